/*
 * When invoked with any throwable or null, it hands its timestamp to BaseApi.removeCallback.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi
import kotlin.jvm.internal.Lambda

class RemoveCallbackOnCancel3(val timeStamp: Long) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }

}
