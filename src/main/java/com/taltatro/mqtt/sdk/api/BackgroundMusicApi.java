/*
 * Builds and sends background-music commands to a host. Every public method assembles one
 * _485Publish through getMsg and publishes it to the host under command "1010", wrapped in a
 * one-element array. It then registers the caller's callback with addCallback under a fixed
 * per-operation mark and returns addCallback's result. Calls whose opcode is "r" send an empty
 * value and decode the reply as BackgroundMusicPlayStateRecv; all the others expect a String
 * reply. No state is kept here: the user id and the sequence come from BaseApi on each call.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

/**
 * 背景音乐
 */
public final class BackgroundMusicApi extends BaseApi {

    /**
     * Fills every field the message needs; only opCode, subCmd and value differ between callers.
     * The comm mode is looked up from deviceType and deviceSubtype joined with no separator. So
     * type "a" with subtype "b" looks up "ab", the same key as type "ab" with an empty subtype.
     * Each message draws its own sequence from getRandomSeq, so two identical commands are still
     * built as separate messages.
     */
    private static _485Publish getMsg(String hostId, String deviceId, String deviceType, String deviceSubtype, String opCode, String subCmd, String value) {
        _485Publish data = new _485Publish();
        data.setCommMode(getAddDeviceType(deviceType + deviceSubtype));
        data.setDeviceId(deviceId);
        data.setDeviceSubtype(deviceSubtype);
        data.setDeviceType(deviceType);
        data.setSeq(getRandomSeq());
        data.setOpCmd("10000");
        data.setOpCode(opCode);
        data.setSubCmd(subCmd);
        data.setValue(value);
        data.setType("app");
        data.setSubtype("music");
        data.setUserId(getUserId());
        data.setHostId(hostId);
        return data;
    }

    /**
     * 上一首
     */
    public static long prevSong(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        // Sends subCmd play_prev with opcode "x" and an empty value; the reply is decoded as a
        // plain String and reported under mark 624.
        return addCallback(624, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_prev", "")}), callback, getCallbackType(String.class));
    }

    /**
     * 下一首
     */
    public static long nextSong(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        // Mirrors prevSong except for subCmd play_next and mark 625.
        return addCallback(625, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_next", "")}), callback, getCallbackType(String.class));
    }

    /**
     * 播放暂停
     */
    public static long playOrPause(String hostId, String deviceId, String deviceType, String deviceSubtype, boolean isPlay, IBaseCallback<String> callback) {
        // isPlay sets the value string: true sends "1" and false sends "0". Both go out under the
        // same play_pause subCmd and mark 623.
        return  addCallback(623, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_pause", (isPlay ? "1" : "0"))}), callback, getCallbackType(String.class));
    }

    /**
     * 设置循环模式
     */
    public static long setLoopModel(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        // Uses opcode "w" but takes no mode parameter, so the value field is always empty for this
        // write.
        return addCallback(630, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "loop_mode", "")}), callback, getCallbackType(String.class));
    }

    /**
     * 查询循环模式
     */
    public static long getLoopModel(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        // Same loop_mode subCmd as setLoopModel, but with opcode "r". The reply is parsed into
        // BackgroundMusicPlayStateRecv rather than kept as a String.
        return addCallback(631, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "loop_mode", "")}), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * 设置音量
     */
    public static long setVolume(String hostId, String deviceId, String deviceType, String deviceSubtype, String volume, IBaseCallback<String> callback) {
        // volume is passed through as the value string with no range or format check, so "35" is
        // sent exactly as "35" and an empty string is sent as empty.
        return addCallback(632, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "volume", volume)}), callback, getCallbackType(String.class));
    }

    /**
     * 查询音量
     */
    public static long getVolume(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        return addCallback(633, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "volume", "")}), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * 设置播放进度
     */
    public static long setProgress(String hostId, String deviceId, String deviceType, String deviceSubtype, String progress, IBaseCallback<String> callback) {
        // progress is forwarded as given, unchecked. This write uses mark 664 while the matching
        // read uses 663.
        return addCallback(664, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "progress", progress)}), callback, getCallbackType(String.class));
    }

    /**
     * 查询播放进度
     */
    public static long getProgress(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        return addCallback(663, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "progress", "")}), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * 设置播放源
     */
    public static long setPlaySource(String hostId, String deviceId, String deviceType, String deviceSubtype, String uri, IBaseCallback<String> callback) {
        // uri is sent verbatim under subCmd audio_source; nothing here validates or encodes it.
        return addCallback(671, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "audio_source", uri)}), callback, getCallbackType(String.class));
    }

    /**
     * 查询播放源
     */
    public static long getPlaySource(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        return addCallback(672, publish(hostId, "1010", new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "audio_source", "")}), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }
}
