/*
 * Handler that ignores its Throwable cause and calls BaseApi.removeCallback with timeStamp.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

internal class RemoveCallbackOnCancelA2(
    val timeStamp: Long
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
