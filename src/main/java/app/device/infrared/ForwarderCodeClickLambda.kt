/*
 * Handles a click on one infrared code row; the clicked View is ignored, and only the code
 * captured at construction reaches the adapter's onCodeClick callback, so each row needs its own
 * instance.
 */
package app.device.infrared

import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode
import android.view.View

//点击时把对应的红外码交给回调
internal class ForwarderCodeClickLambda(private val listener:InfraredNormalChildFragment.InfraredCodeAdapter, private val code:InfraredForwarderCode.Recv.Code) : Function1<View, Unit> {
    override fun invoke(it: View) {
        listener.onCodeClick.invoke(code)
    }
}
