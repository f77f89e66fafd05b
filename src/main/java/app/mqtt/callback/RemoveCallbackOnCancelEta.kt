/*
 * Drops the BaseApi callback keyed by timeStamp; the cause is never read.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

class RemoveCallbackOnCancelEta(private val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
