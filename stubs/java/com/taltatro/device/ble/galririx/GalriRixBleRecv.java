/*
 * Holds one lock password entry: the index and user id are fixed when it is built, and the mode,
 * type, freeze flag, validity times and password are plain settable values.
 */
package com.taltatro.device.ble.galririx;

/**
 * Stand-in for the GalriRix lock's BLE SDK reply class GalriRixBleRecv (not served). Only the
 * password entry the app builds in its create-password dialog.
 */
public class GalriRixBleRecv {

    public static class Password {
        private int index;
        private int userId;
        private String mode;
        private String type;
        private boolean isFreeze;
        private String startTime;
        private String endTime;
        private String pwd;

        public Password(int index, int userId) {
            this.index = index;
            this.userId = userId;
        }

        public int getIndex() { return index; }
        public int getUserId() { return userId; }
        public String getMode() { return mode; }
        public void setMode(String mode) { this.mode = mode; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public boolean isFreeze() { return isFreeze; }
        public void setFreeze(boolean freeze) { isFreeze = freeze; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
        public String getPwd() { return pwd; }
        public void setPwd(String pwd) { this.pwd = pwd; }
    }
}
