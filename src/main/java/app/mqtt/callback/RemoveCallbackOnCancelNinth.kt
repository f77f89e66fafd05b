/*
 * Handler of type (Throwable?) -> Unit that passes timeStamp to BaseApi.removeCallback on every
 * invocation.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.BaseApi
import kotlin.jvm.internal.Lambda

internal class RemoveCallbackOnCancelNinth(
    private val timeStamp: Long
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        BaseApi.removeCallback(timeStamp)
    }
}
