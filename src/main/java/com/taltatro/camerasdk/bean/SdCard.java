package com.taltatro.camerasdk.bean;

/**
 * The camera's SD card: total and free space in MB and its state (0 none or unformatted, 1 ready,
 * 2 recording, 3 file system error, 4 formatting).
 */
public class SdCard {
    private int sdTotal;
    private int sdFree;
    private int recordSdStatus;

    public int getSdTotal() {
        return sdTotal;
    }

    public void setSdTotal(int sdTotal) {
        this.sdTotal = sdTotal;
    }

    public int getSdFree() {
        return sdFree;
    }

    public void setSdFree(int sdFree) {
        this.sdFree = sdFree;
    }

    public int getRecordSdStatus() {
        return recordSdStatus;
    }

    public void setRecordSdStatus(int recordSdStatus) {
        this.recordSdStatus = recordSdStatus;
    }
}
