package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi
import kotlin.jvm.internal.Lambda

/**
 * Removes the SDK callback registered under [timeStamp].
 */
class CallbackRemovalHandlerC(val timeStamp: Long) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    /**
     * Runs for any cause, including null; the throwable is ignored.
     */
    override fun invoke(it: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
