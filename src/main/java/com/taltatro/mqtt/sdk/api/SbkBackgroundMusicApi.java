/*
 * Sends control and query commands to one kind of background music device and registers a typed
 * callback for each reply. Every method builds a message body, publishes it to the host with
 * publish(hostId, "1010", ...), and passes the result to addCallback along with a numeric request
 * code and the class the reply should be parsed into. String-valued commands share the private
 * getMsg builder. playOne and playScene build an SBKPublish by hand because their value is an
 * SBKSong object rather than a string. Each method returns the long value from addCallback to the
 * caller.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKCurrentSongInfoRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKSongListRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKPublish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKSong;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class SbkBackgroundMusicApi extends BaseApi {

    /**
     * A boolean becomes the string "on" or "off" under the sub-command "power_ctrl", with
     * operation code "x". The reply is delivered as a plain String.
     */
    public static long controlPower(String hostId, String deviceId, String deviceType, String deviceSubtype, boolean on, IBaseCallback<String> callback) {
        return addCallback(
                661,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "power_ctrl", on ? "on" : "off")),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Builds the common body for every command in this class that takes a string value. The
     * communication mode comes from getAddDeviceType applied to type and subtype joined as plain
     * strings, so type "a" with subtype "b" is looked up as "ab". The sequence is random for each
     * call, so two identical commands still get different sequence numbers.
     */
    private static _485Publish getMsg(String hostId, String deviceId, String deviceType, String deviceSubtype, String opCode, String subCmd, String value) {
        _485Publish target = new _485Publish();
        target.setCommMode(getAddDeviceType(deviceType + deviceSubtype));
        target.setDeviceId(deviceId);
        target.setDeviceSubtype(deviceSubtype);
        target.setDeviceType(deviceType);
        target.setSeq(getRandomSeq());
        target.setOpCmd("10000");
        target.setOpCode(opCode);
        target.setSubCmd(subCmd);
        target.setValue(value);
        target.setType("app");
        target.setSubtype("music");
        target.setUserId(getUserId());
        target.setHostId(hostId);
        return target;
    }


    /**
     * Read requests use operation code "r" and send an empty value. The sub-command, here
     * "power_stat", selects what the device reports.
     */
    public static long getPowerStatus(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        return addCallback(
                662,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "power_stat", "")),
                callback,
                getCallbackType(BackgroundMusicPlayStateRecv.class)
        );
    }

    /**
     * Uses the same "scene_music" sub-command as playScene, but reads with "r" where playScene
     * writes with "w". The reply is parsed as a song list type.
     */
    public static long getScenes(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicSBKSongListRecv> callback) {
        return addCallback(
                641,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "scene_music", "")),
                callback,
                getCallbackType(BackgroundMusicSBKSongListRecv.class)
        );
    }

    /**
     * Reads the song now playing. The reply type carries the current song information rather than
     * a list.
     */
    public static long getSongInfo(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicSBKCurrentSongInfoRecv> callback) {
        return addCallback(
                636,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "song_info", "")),
                callback,
                getCallbackType(BackgroundMusicSBKCurrentSongInfoRecv.class)
        );
    }

    /**
     * Reads the song list. The reply type is the same one getScenes uses.
     */
    public static long getSongList(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicSBKSongListRecv> callback) {
        return addCallback(
                637,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "song_list", "")),
                callback,
                getCallbackType(BackgroundMusicSBKSongListRecv.class)
        );
    }

    /**
     * Sends the "play_list" action with an empty value. The device decides what it plays.
     */
    public static long playList(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        return addCallback(
                642,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_list", "")),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Same fields and constants as getMsg, but the value is an SBKSong built from the given id and
     * name. The host id goes only to publish and is not set on the message body.
     */
    public static long playOne(String hostId, String deviceId, String deviceType, String deviceSubtype, String songId, String songName, IBaseCallback<String> callback) {
        SBKSong sbkSong = new SBKSong(songId,songName);

        SBKPublish target = new SBKPublish();
        target.setCommMode(getAddDeviceType(deviceType + deviceSubtype));
        target.setDeviceId(deviceId);
        target.setDeviceSubtype(deviceSubtype);
        target.setDeviceType(deviceType);
        target.setSeq(getRandomSeq());
        target.setOpCmd("10000");
        target.setOpCode("x");
        target.setSubCmd("play_one");
        target.setValue(sbkSong);
        target.setType("app");
        target.setSubtype("music");
        target.setUserId(getUserId());

        return addCallback(
                634,
                publish(hostId, "1010", target),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Passes the path as the raw string value of the "play_path" action.
     */
    public static long playPrompt(String hostId, String deviceId, String deviceType, String deviceSubtype, String path, IBaseCallback<String> callback) {
        return addCallback(
                642,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_path", path)),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Writes a scene with operation code "w" rather than the "x" used by the play actions. Like
     * playOne, the body is built here because the value is an SBKSong.
     */
    public static long playScene(String hostId, String deviceId, String deviceType, String deviceSubtype, String songId, String songName, IBaseCallback<String> callback) {

        SBKSong sbkSong = new SBKSong(songId,songName);

        SBKPublish target = new SBKPublish();
        target.setCommMode(getAddDeviceType(deviceType + deviceSubtype));
        target.setDeviceId(deviceId);
        target.setDeviceSubtype(deviceSubtype);
        target.setDeviceType(deviceType);
        target.setSeq(getRandomSeq());
        target.setOpCmd("10000");
        target.setOpCode("w");
        target.setSubCmd("scene_music");
        target.setValue(sbkSong);
        target.setType("app");
        target.setSubtype("music");
        target.setUserId(getUserId());

        return addCallback(
                640,
                publish(hostId, "1010", target),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Sends the text unchanged as the value of "play_tts". The reply is a plain String.
     */
    public static long playTTS(String hostId, String deviceId, String deviceType, String deviceSubtype, String text, IBaseCallback<String> callback) {
        return addCallback(
                642,
                publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_tts", text)),
                callback,
                getCallbackType(String.class)
        );
    }
}
