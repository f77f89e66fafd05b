/*
 * Groups two host-level commands that share a config envelope; each carries a status flag that
 * starts as true.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * Two config commands on subtype alnonix-config, both with op code "x": recovery uses op cmd "10060"
 * and setting uses "10059".
 */
public class HostGroup {
    public static class HostGroupRecoverPublish extends DataPublish {
        /**
         * This is a boxed Boolean, unlike the primitive in the setting class, so setStatus(null)
         * is accepted here. With Gson's default settings, a null status key is then left out of
         * the output entirely instead of being sent as false.
         */
        private Boolean status =true;
        public HostGroupRecoverPublish(String userId, String hostId){
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("10060");
            setOpCode("x");
            setSubtype("alnonix-config");
            setType("config");
        }

        public Boolean getStatus() {
            return status;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

    public static class HostGroupSettingPublish extends DataPublish {
        /**
         * This is a primitive, so status can never be null. The constructor leaves it true, and
         * only setStatus can change it.
         */
        private boolean status = true;
        public HostGroupSettingPublish(String userId,String hostId){
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("10059");
            setOpCode("x");
            setSubtype("alnonix-config");
            setType("config");
        }

        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
