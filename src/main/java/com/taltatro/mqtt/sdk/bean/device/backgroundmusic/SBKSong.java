package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

/**
 * One song of an SBK background-music player's list; also the value of a play-song request.
 */
public class SBKSong {
    private String id;
    private String name;

    public SBKSong(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
