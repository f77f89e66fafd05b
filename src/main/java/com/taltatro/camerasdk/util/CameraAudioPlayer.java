/*
 * Plays queued 8000 Hz mono 16-bit PCM through an AudioTrack on a background thread. Producers
 * push CameraAudioBufferData chunks into a shared CameraAudioBuffer. audioPlayStart launches
 * AudioPlayThread, which opens the device via initAudioDev and then drains the queue oldest-first,
 * sleeping 10 ms whenever it is empty. audioPlayStop clears the mIsAudioPlaying flag that the loop
 * polls and joins the thread, which then stops and releases the track on its normal exit path.
 */
package com.taltatro.camerasdk.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.LinkedList;
import java.util.List;

public class CameraAudioPlayer {
    private boolean mIsAudioPlaying = false;
    private Thread mAudioThread = null;
    private CameraAudioBuffer mCameraAudioBuffer;
    private AudioTrack mAudioTrack = null;

    public CameraAudioPlayer(CameraAudioBuffer cameraAudioBuffer) {
        mCameraAudioBuffer = cameraAudioBuffer;
    }

    /**
     * Always returns true, and a repeat call while already playing starts no second thread.
     */
    public boolean audioPlayStart() {
        synchronized (this) {
            if (mIsAudioPlaying)
                return true;

            mAudioThread = new Thread(new AudioPlayThread());
            mAudioThread.start();

            mIsAudioPlaying = true;
            return true;
        }
    }

    /**
     * Clearing the flag lets the play loop finish its current write and exit. The join blocks the
     * caller, while it still holds this monitor, until the thread has stopped the track.
     */
    public void audioPlayStop() {
        synchronized (this) {
            if (!mIsAudioPlaying || mAudioThread == null)
                return;

            mIsAudioPlaying = false;
            try {
                mAudioThread.join();
            } catch (Exception ex) {
                CameraLogger.e(ex, "audioPlayStop");
            }
            mAudioThread = null;
        }
    }

    public static class CameraAudioBufferData {
        public static class CustomBufferHead {
            public int startCode;
            // Number of audio bytes in data to play
            public int length;
        }

        public CustomBufferHead head;
        public byte[] data;
    }

    public static class CameraAudioBuffer {
        /**
         * A FIFO queue guarded by the buffer's own monitor, so producers and the play thread can
         * use it at the same time.
         */
        private List<CameraAudioBufferData> DataBuffer = new LinkedList<>();

        // Call this to cache audio data for playback
        public boolean addData(CameraAudioBufferData cabd) {
            synchronized (this) {
                DataBuffer.add(cabd);
            }
            return true;
        }

        // Call this to get audio data to write to the speakers
        public CameraAudioBufferData removeData() {
            synchronized (this) {
                if (DataBuffer.isEmpty())
                    return null;
                return DataBuffer.remove(0);
            }
        }

        public void clearAll() {
            synchronized (this) {
                DataBuffer.clear();
            }
        }
    }

    /**
     * The track buffer is twice the reported minimum; for example, a minimum of 640 bytes gives
     * 1280. On an error code this returns false and the thread ends without playing. play() runs
     * before any write, so in stream mode sound starts as soon as data arrives.
     */
    public boolean initAudioDev() {
        int mMinBufSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        CameraLogger.d("audio, mini buffer size=" + mMinBufSize);
        if ((mMinBufSize == AudioTrack.ERROR_BAD_VALUE) || (mMinBufSize == AudioTrack.ERROR)) {
            CameraLogger.d("初始化失败");
            return false;
        }
        try {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 2 * mMinBufSize, AudioTrack.MODE_STREAM);
        } catch (IllegalArgumentException ex) {
            CameraLogger.e(ex, "initAudioDev");
            return false;
        }

        mAudioTrack.play();
        return true;
    }

    public class AudioPlayThread implements Runnable {
        @Override
        public void run() {
            if (!initAudioDev())
                return;

            while (mIsAudioPlaying) {
                CameraAudioBufferData abd = mCameraAudioBuffer.removeData();
                if (abd == null) {
                    try {
                        // When the queue is empty, it is polled again every 10 ms rather than
                        // blocking.
                        Thread.sleep(10);
                    } catch (Exception ex) {
                        CameraLogger.e(ex, "AudioPlayThread-run");
                        mAudioTrack.stop();
                        return;
                    }
                } else {
                    // Only head.length bytes are written, so data may be longer than the payload.
                    // Blocking writes in stream mode pace the loop.
                    mAudioTrack.write(abd.data, 0, abd.head.length);
                }
            }

            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    public boolean isAudioPlaying() {
        return mIsAudioPlaying;
    }
}
