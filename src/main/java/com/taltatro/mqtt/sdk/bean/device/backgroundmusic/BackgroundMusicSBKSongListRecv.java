/*
 * A reply whose value is a JSON array parsed into SBKSong elements.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

import java.util.List;

public class BackgroundMusicSBKSongListRecv extends _485Recv<List<SBKSong>> {
}
