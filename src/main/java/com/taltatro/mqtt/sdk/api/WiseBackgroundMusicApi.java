/*
 * Sends read, write and play commands to a background music device through its host. Each public
 * method builds a _485Publish with getMsg, publishes it on "1010" to the given host, and returns
 * addCallback's result for that request paired with a fixed number and the reply type. Reads use
 * op code "r" with an empty value, writes use "w", and play commands use "x".
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseRoomRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseSongListRecv;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

/**
 * Wise 背景音乐
 *
 */
public class WiseBackgroundMusicApi extends BaseApi {

  /**
   * Reads the "eq_onoff" setting; the reply is parsed as BackgroundMusicPlayStateRecv, as it is
   * for the other single-value reads.
   */
  public static long getEQ(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
    return addCallback(669, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "eq_onoff", "")), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
  }

  /**
   * Reads "eq_style" under its own callback number.
   */
  public static long getEQStyle(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
    return addCallback(667, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "eq_style", "")), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
  }

  /**
   * The comm mode comes from the type and subtype joined as strings, so "A" and "B" pass "AB" to
   * getAddDeviceType. Every call draws a new seq, and op cmd "10000", type "app" and subtype
   * "music" are fixed.
   */
  private static _485Publish getMsg(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, String opCode, String subCmd, String value) {
    _485Publish param = new _485Publish();
    param.setCommMode(getAddDeviceType(deviceType + deviceSubtype));
    param.setDeviceId(deviceId);
    param.setDeviceSubtype(deviceSubtype);
    param.setDeviceType(deviceType);
    param.setSeq(getRandomSeq());
    param.setOpCmd("10000");
    param.setOpCode(opCode);
    param.setSubCmd(subCmd);
    param.setValue(value);
    param.setType("app");
    param.setSubtype("music");
    param.setUserId(getUserId());
    param.setHostId(hostId);
    return param;
  }

  /**
   * Reads "play_stat".
   */
  public static long getPlayStatus(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
    return addCallback(626, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "play_stat", "")), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
  }

  /**
   * Reads "room"; this is one of only two reads whose reply is parsed as a type other than
   * BackgroundMusicPlayStateRecv.
   */
  public static long getRoomInfo(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicWiseRoomRecv> callback) {
    return addCallback(670, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "room", "")), callback, getCallbackType(BackgroundMusicWiseRoomRecv.class));
  }

  /**
   * Reads "artist".
   */
  public static long getSinger(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
    return addCallback(628, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "artist", "")), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
  }

  /**
   * Reads "duration".
   */
  public static long getSongDuration(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
    return addCallback(665, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "duration", "")), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
  }

  /**
   * Reads "song_list" and parses the reply as BackgroundMusicWiseSongListRecv.
   */
  public static long getSongLis(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicWiseSongListRecv> callback) {
    return addCallback(629, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "song_list", "")), callback, getCallbackType(BackgroundMusicWiseSongListRecv.class));
  }

  /**
   * Reads "song".
   */
  public static long getSongName(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
    return addCallback(627, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "song", "")), callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
  }

  /**
   * The index is sent unchanged as the value; this method and playSongWithName both register under
   * 622.
   */
  public static long playSongWithIndex(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, String index, IBaseCallback<String> callback) {
    return addCallback(622, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_pos", index)), callback, getCallbackType(String.class));
  }

  /**
   * The song name is sent unchanged as the value of "play_name".
   */
  public static long playSongWithName(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, String songName, IBaseCallback<String> callback) {
    return addCallback(622, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_name", songName)), callback, getCallbackType(String.class));
  }

  /**
   * true is sent as "1" and false as "0".
   */
  public static long setEQ(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, boolean open, IBaseCallback<String> callback) {
    return addCallback(668, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "eq_onoff", open ? "1" : "0")), callback, getCallbackType(String.class));
  }

  /**
   * The style value is passed through unchecked.
   */
  public static long setEQStyle(final String hostId, final String deviceId, final String deviceType, final String deviceSubtype, String value, IBaseCallback<String> callback) {
    return addCallback(666, publish(hostId, "1010", getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "eq_style", value)), callback, getCallbackType(String.class));
  }

  public static long syncDeviceInfo(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
    return -1;
  }
}
