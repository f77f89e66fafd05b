/*
 * Reads a host's read-attribute timeout setting, using the same op cmd "01013" as
 * HostReadAttributeTimeoutPublish but with op code "r" instead of "x". Recv returns cnt and flag.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostReadAttributeTimeoutGet {
    public static class Publish extends DataPublish{
        public Publish(String userId,String hostId){
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("01013");
            setOpCode("r");
            setType("app");
            setSubtype("alnonix-zigbee");
        }
    }

    public static class Recv extends DataRecv{
        private int cnt;//重试次数
        /**
         * These are primitive fields, so a reply missing cnt or flag yields 0 or false, which
         * cannot be told apart from those values actually being sent.
         */
        private boolean flag;

        public int getCnt() {
            return cnt;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
