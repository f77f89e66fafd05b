/*
 * Any invocation passes the stored timeStamp to BaseApi.removeCallback, ignoring the Throwable.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi

/**
     * 取消当前协程处理：
     */
class RemoveCallbackOnCancelD(val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
