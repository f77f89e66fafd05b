package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

/**
 * The current song of an SBK player (value of BackgroundMusicSBKCurrentSongInfoRecv); the same
 * keys as a song_info report: stat, artist, id, name, path, volume.
 */
public class SBKSongState {
    private String stat;
    private String artist;
    private String id;
    private String name;
    private String path;
    private String volume;

    public String getStat() {
        return stat;
    }

    public String getArtist() {
        return artist;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getVolume() {
        return volume;
    }
}
