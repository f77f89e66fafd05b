/*
 * Unregisters the BaseApi callback under timeStamp, regardless of the given cause.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

class RemoveCallbackOnCancelGamma(private val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
