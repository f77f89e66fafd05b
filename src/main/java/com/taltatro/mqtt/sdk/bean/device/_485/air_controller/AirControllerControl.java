/*
 * Wraps the air controller's write command and its reply as nested classes.
 */
package com.taltatro.mqtt.sdk.bean.device._485.air_controller;

import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

public class AirControllerControl {

    public static class Publish extends _485Publish {
        /**
         * Copies the caller's addressing, sub-command and value into the request, then fixes the
         * header fields: empty config, op command "10000", op code "w" and type "app". The subtype
         * argument goes to DataPublish and is separate from deviceSubtype, and seq is left unset.
         */
        public Publish(String userId, String hostId, String deviceId, String deviceType, String deviceSubtype,
                       String commMode, String subtype, String subCmd, String value) {
            super.setCommMode(commMode);
            super.setDeviceId(deviceId);
            super.setDeviceSubtype(deviceSubtype);
            super.setDeviceType(deviceType);
            super.setSubCmd(subCmd);
            super.setValue(value);

            super.setUserId(userId);
            super.setHostId(hostId);

            super.setConfig("");
            super.setOpCmd("10000");
            super.setOpCode("w");
            super.setSubtype(subtype);
            super.setType("app");
        }
    }

    /**
     * A reply whose value is read as a plain string.
     */
    public static class Recv extends _485Recv<String> {

    }
}
