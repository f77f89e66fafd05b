package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

/**
 * One song of a Wise background-music player's list.
 */
public class WiseSong {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
