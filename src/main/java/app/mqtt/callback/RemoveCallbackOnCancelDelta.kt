/*
 * Unregisters the BaseApi callback stored under timeStamp; the cause argument goes unused.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

class RemoveCallbackOnCancelDelta(private val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
