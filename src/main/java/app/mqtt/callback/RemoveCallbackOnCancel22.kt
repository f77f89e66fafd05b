/*
 * Handler of type (Throwable?) -> Unit that always calls BaseApi.removeCallback(timeStamp),
 * whatever the cause.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

class RemoveCallbackOnCancel22(private val timeStamp: Long): Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
