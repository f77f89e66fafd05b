/*
 * Static logging helpers for the SDK that check the TaltatroMqtt debug flag on each call, so a
 * change of debug mode takes effect at the next log call.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.TaltatroMqtt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.logging.Logger;

/**
 * Logs only while the TaltatroMqtt instance is in debug mode. Otherwise errors and warnings are
 * dropped.
 */
public final class MqttLog {

    public static final Gson gson;

    public static final Logger logger;

    static {
        // All messages go to the java.util.logging logger named Taltatro-Mqtt-SDK.
        Logger logger2 = Logger.getLogger("Taltatro-Mqtt-SDK");
        logger = logger2;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        gson = gsonBuilder.create();
    }

    public static void logError(String str, Throwable th) {
        TaltatroMqtt taltatroMqtt = TaltatroMqtt.getInstance();
        if (taltatroMqtt.isDebug()) {
            logger.severe(str);
            // The stack trace is printed to standard error, not through the logger.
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
