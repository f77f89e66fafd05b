package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.TaltatroMqtt;

import java.util.logging.Logger;

/**
 * Logs only while the TaltatroMqtt instance is in debug mode. Otherwise errors and warnings are
 * dropped.
 */
public final class MqttLog {

    public static final y4.j_2 gson;

    public static final Logger logger;

    static {
        Logger logger2 = Logger.getLogger("Taltatro-Mqtt-SDK");
        logger = logger2;
        y4.k_2 gsonBuilder = new y4.k_2();
        gsonBuilder.j = true;
        gson = gsonBuilder.a();
    }

    public static void logError(String str, Throwable th) {
        TaltatroMqtt taltatroMqtt = TaltatroMqtt.getInstance();
        if (taltatroMqtt.isDebug()) {
            logger.severe(str);
            // The stack trace goes to standard error, not through the logger.
            th.printStackTrace();
        }
    }

    public static void logWarning(String str) {
        TaltatroMqtt taltatroMqtt = TaltatroMqtt.getInstance();
        if (taltatroMqtt.isDebug()) {
            logger.warning(str);
        }
    }
}
