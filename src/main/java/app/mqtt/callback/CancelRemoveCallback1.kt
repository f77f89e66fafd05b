/*
 * Hands timeStamp to BaseApi.removeCallback whenever invoked, ignoring the cause, null included.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

class CancelRemoveCallback1(val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }

}
