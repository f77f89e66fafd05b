/*
 * Calls BaseApi.removeCallback with the timestamp given at construction whenever invoked,
 * regardless of the Throwable passed.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi
import kotlin.jvm.internal.Lambda

internal class RemoveCallbackOnCancelNineteenth(
    private val timeStamp: Long
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
