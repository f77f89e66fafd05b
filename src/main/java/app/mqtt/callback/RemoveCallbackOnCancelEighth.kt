/*
 * On invocation with any Throwable or null, hands the stored timeStamp to BaseApi.removeCallback.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi
import kotlin.jvm.internal.Lambda

internal class RemoveCallbackOnCancelEighth(
    private val timeStamp: Long
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
