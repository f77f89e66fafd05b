/*
 * Captures microphone audio as 8000 Hz mono 16-bit PCM and hands each chunk it reads to a callback
 * on a background thread. The constructor builds the AudioRecord and one reusable byte buffer of
 * the minimum size. startRecord launches RecordThread, which starts recording and keeps reading
 * while mIsRecordThreadRunning is set. stopRecord clears that flag and joins the thread.
 * releaseRecord frees the AudioRecord, which the thread uses, so it belongs after stopRecord.
 */
package com.taltatro.camerasdk.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class CameraAudioRecorder {
    private Thread mRecordThread = null;
    private boolean mIsRecordThreadRunning = false;
    private int mInBufferSize = 0;
    private byte[] mInBytes = null;
    private AudioRecord mAudioRecord = null;
    private AudioRecordResultCallback mAudioRecordResultCallback;

    public interface AudioRecordResultCallback {
        // 录音数据回调接口
        void AudioRecordData(byte[] data, int length);
    }

    public CameraAudioRecorder(AudioRecordResultCallback audioRecordResultCallback) {
        mAudioRecordResultCallback = audioRecordResultCallback;
        initRecorder();
    }

    /**
     * The read buffer equals the minimum buffer size, so each read asks for at most that many
     * bytes. Always returns true.
     */
    public boolean initRecorder() {
        CameraLogger.i("initRecorder()");
        // get the number of bytes we need for our audio buffer
        mInBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // create an audiorecord object
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, mInBufferSize);
        // create an byte array that we can use for our audio buffer
        mInBytes = new byte[mInBufferSize];

        return true;
    }

    public void releaseRecord() {
        CameraLogger.d("releaseRecord");
        mAudioRecord.release();
        mAudioRecord = null;
    }

    public class RecordThread implements Runnable {
        @Override
        public void run() {
            CameraLogger.i("startRecording");
            mAudioRecord.startRecording();

            int readBytes = 0;
            while (mIsRecordThreadRunning) {
                // Every read reuses the same mInBytes array, and only its first readBytes bytes
                // are valid. A callback that keeps the data must copy it before returning.
                readBytes = mAudioRecord.read(mInBytes, 0, mInBufferSize);
                // A zero-byte read ends the thread at once, skipping the stop() below.
                if (readBytes == 0)
                    return;

                if (mAudioRecordResultCallback != null) {
                    //监听数据
                    mAudioRecordResultCallback.AudioRecordData(mInBytes, readBytes);
                }

            }

            mAudioRecord.stop();
        }
    }

    public void startRecord() {
        synchronized (this) {
            if (mIsRecordThreadRunning)
                return;
            mIsRecordThreadRunning = true;

            mRecordThread = new Thread(new RecordThread());
            mRecordThread.start();
        }
    }

    /**
     * The join waits for the loop to finish its current blocking read and call stop().
     */
    public void stopRecord() {
        synchronized (this) {
            if (!mIsRecordThreadRunning)
                return;

            mIsRecordThreadRunning = false;
            try {
                mRecordThread.join();
            } catch (Exception ex) {
                CameraLogger.e(ex, "stopRecord");
            }
        }
    }
}
