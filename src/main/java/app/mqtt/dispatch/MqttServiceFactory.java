/*
 * Creates an IMqttService configured from the given ConnectOption.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.IMqttService;

public interface MqttServiceFactory {
    IMqttService createService(ConnectOption connectOption);
}
