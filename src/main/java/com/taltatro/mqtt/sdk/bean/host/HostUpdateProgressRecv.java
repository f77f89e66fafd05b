/*
 * Reply model for a host's update progress. Unlike the other replies here, it does not extend
 * DataRecv, so it holds only host_id and progress.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;

public class HostUpdateProgressRecv{

    @SerializedName("host_id")
    private String hostId;
    /**
     * Starts at -1. Gson runs this initializer through the implicit no-arg constructor, so the
     * value stays -1 when the JSON has no progress key.
     */
    private int progress = -1;

    public String getHostId() {
        return hostId;
    }

    public int getProgress() {
        return progress;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
