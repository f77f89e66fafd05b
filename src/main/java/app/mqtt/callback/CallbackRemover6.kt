/*
 * When invoked, removes the SDK callback registered under timeStamp; ignores the throwable.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

class CallbackRemover6(
    val timeStamp: Long
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
