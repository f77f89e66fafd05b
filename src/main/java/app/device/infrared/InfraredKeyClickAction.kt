/*
 * Handles a click on one learned infrared key by passing the key to the adapter, and ignores the
 * click while drag sorting is enabled.
 */
package app.device.infrared

import android.view.View
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import kotlin.jvm.internal.Lambda

class InfraredKeyClickAction(
        private val adapter: AirConditioningCompanionFragment.InfraredKeyAdapter,
        private val key: InfraredForwarderLearnedKeys.Recv.Key
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        if (!adapter.dragSortEnabled) adapter.onKeyClick(key)
    }
}
