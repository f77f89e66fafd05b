/*
 * Plain holder for a background music player's state, tied to one host and device by its
 * constructor. The artist, song, loop, volume, play state and progress fields start null and are
 * filled through setters. It has no SerializedName annotations and no base class, unlike the
 * request and reply beans, so any JSON made from it uses the field names as keys.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

public class BackgroundMusicReport {
    private String artist;
    private String songName;
    private String songId;
    private String songPath;
    private String loopModel;
    private String volume;
    private String playState;
    private String progress;
    private String hostId;
    private String deviceId;

    /**
     * As the only constructor, it makes every report name its host and device up front, though
     * setters can still change both later.
     */
    public BackgroundMusicReport(String hostId, String deviceId) {
        this.hostId = hostId;
        this.deviceId = deviceId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }

    public String getLoopModel() {
        return loopModel;
    }

    public void setLoopModel(String loopModel) {
        this.loopModel = loopModel;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPlayState() {
        return playState;
    }

    public void setPlayState(String playState) {
        this.playState = playState;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
