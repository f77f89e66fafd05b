/*
 * Wraps an electric box command request and its string-valued reply.
 */
package com.taltatro.mqtt.sdk.bean.device._485.electric_box;

import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

public class ElectricBoxControl {

    public static class Publish extends _485Publish {
        /**
         * Built the same way as the air controller command: the caller's addressing, sub-command
         * and value, then empty config, op command "10000", type "app" and the subtype argument on
         * DataPublish. Here the op code is "x", and seq stays unset.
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
            super.setOpCode("x");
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
