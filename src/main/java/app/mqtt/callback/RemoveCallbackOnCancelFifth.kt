/*
 * Invoking it calls BaseApi.removeCallback with the stored timeStamp; the Throwable argument is
 * unused.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi
import kotlin.jvm.internal.Lambda

internal class RemoveCallbackOnCancelFifth(
    private val timeStamp: Long
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
