package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

/**
 * Reply to WiseBackgroundMusicApi.getRoomInfo (subcmd "room"); value is the player's room data as
 * the device sends it.
 */
public class BackgroundMusicWiseRoomRecv extends _485Recv<Object> {
}
