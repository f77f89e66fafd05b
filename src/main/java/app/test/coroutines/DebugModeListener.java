/*
 * Stateless shared listener that passes each checked change straight to the debug flag of the MQTT
 * SDK's singleton instance.
 */
package app.test.coroutines;

import android.widget.CompoundButton;

import com.taltatro.mqtt.sdk.TaltatroMqtt;

public final class DebugModeListener implements CompoundButton.OnCheckedChangeListener {
    public static final DebugModeListener INSTANCE = new DebugModeListener();

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TaltatroMqtt.getInstance().setDebug(isChecked);
    }
}
