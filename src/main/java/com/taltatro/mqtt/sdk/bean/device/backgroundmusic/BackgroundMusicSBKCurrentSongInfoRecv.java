/*
 * A reply whose value is parsed into a single SBKSongState object.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

public class BackgroundMusicSBKCurrentSongInfoRecv extends _485Recv<SBKSongState> {
}
