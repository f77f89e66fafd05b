/*
 * Calls BaseApi.removeCallback with the stored timeStamp each time it runs, cause ignored.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

internal class CallbackCanceller13(private val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
