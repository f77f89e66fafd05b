/*
 * Forwards recorded audio chunks to the camera through PPPPTalkAudioData, but only while the play
 * activity's talking flag is set and the chunk length is positive; other chunks are dropped.
 */
package com.taltatro.camerasdk.ui;

import com.taltatro.camerasdk.util.CameraAudioRecorder;

import vstc2.nativecaller.NativeCaller;

public class TalkAudioSender implements CameraAudioRecorder.AudioRecordResultCallback {
    public final CameraPlayActivity.AudioCallback owner;

    public TalkAudioSender(CameraPlayActivity.AudioCallback audioCallback) {
        this.owner = audioCallback;
    }

    @Override
    public void AudioRecordData(byte[] data, int length) {
        if (this.owner.activity.talking && length > 0) {
            NativeCaller.PPPPTalkAudioData(this.owner.activity.cameraId, data, length);
        }
    }
}
