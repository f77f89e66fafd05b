package app.device2

import com.taltatro.mqtt.sdk.TaltatroMqtt

class CloudSessionProvider {
    fun getCloudSessionId(): String? {
        return TaltatroMqtt.getInstance().cloudSessionId
    }
}
