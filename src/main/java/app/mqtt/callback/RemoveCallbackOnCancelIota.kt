/*
 * Removes the BaseApi callback registered for timeStamp; cause is ignored entirely.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

class RemoveCallbackOnCancelIota(private val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
