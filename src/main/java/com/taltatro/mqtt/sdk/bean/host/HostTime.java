package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * Gateway system time (cmd 1026). The request reads with opCode "r"; updateTime sets "w" and the
 * time ("yyyy-MM-dd HH:mm:ss"). The reply carries the gateway's time in the same form.
 */
public class HostTime {

    public static class Publish extends DataPublish {
        private String time;

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setOpCode("r");
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class Recv extends DataRecv {
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
