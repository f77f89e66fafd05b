/*
 * Plays back a recording from the camera's SD card. initView reads the camera id, file name and
 * size, builds a GL renderer and an audio player, registers the playback and date-time callbacks,
 * requests system params with code 4, and starts native playback into a play_back cache folder.
 * Frames of type 1 are drawn on the GL surface; any other type is decoded as a bitmap into the
 * ImageView. Both kinds update the time label and seek bar on the main thread. Packets of type 0
 * with index 6 are also queued into audioBuffer. isPlaying gates drawing and is toggled by onPause
 * and onResume, which pause and resume native playback and audio together.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.util.CameraAudioPlayer;
import com.taltatro.camerasdk.util.CameraCacheUtils;
import com.taltatro.camerasdk.util.CameraDensityUtils;
import com.taltatro.camerasdk.util.CameraUtils;
import com.taltatro.camerasdk.util.CameraVideoRender;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import executor.AppExecutors;

import vstc2.nativecaller.NativeCaller;

public class CameraRemotePlayActivity extends CameraBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ImageView imageView;
    public GLSurfaceView surfaceView;
    public TextView timeTextView;
    public SeekBar seekBar;

    public String cameraId;

    /**
     * Starts as true, so the first onResume after creation does nothing. Only onPause sets it
     * false, and only onResume sets it back.
     */
    public boolean isPlaying = true;

    public CameraVideoRender videoRender;
    public CameraAudioPlayer.CameraAudioBuffer audioBuffer;
    public CameraAudioPlayer audioPlayer;

    /**
     * Default zone for formatting frame times until receivedTimeZone replaces it.
     * TimeZone.getTimeZone falls back to GMT for ids it cannot parse.
     */
    public String timeZone = "GMT+08:00";

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_remote_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These flags are set before super.onCreate so the layout is drawn fullscreen behind a
        // transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Native playback is stopped first. Audio is then cleared and stopped while holding the
        // same lock used in onPause and onResume, so these steps never interleave.
        NativeCaller.StopPlayBack(cameraId);

        synchronized (this) {
            audioBuffer.clearAll();
            audioPlayer.audioPlayStop();
        }

        BridgeService.setPlayBackInterface(null);
        BridgeService.setDateTimeInterface(null);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The guard stops a repeated pause from re-sending the pause request. In this class the
        // second argument is 1 to pause and 0 to resume.
        if (isPlaying) {
            synchronized (this) {
                audioBuffer.clearAll();
                audioPlayer.audioPlayStop();
            }
            NativeCaller.PausePlayBack(cameraId, 1);
            isPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPlaying) {
            NativeCaller.PausePlayBack(cameraId, 0);
            synchronized (this) {
                // The buffer is emptied before audio restarts, so packets queued before the pause
                // are not played.
                audioBuffer.clearAll();
                audioPlayer.audioPlayStart();
            }
            isPlaying = true;

        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        String fileName = intent.getStringExtra("fileName");
        int fileSize = intent.getIntExtra("fileSize", 0);

        // The toolbar title is the recording's file name taken from the intent.
        setTitle(fileName);

        imageView = findViewById(R.id.camera_remote_play_iv);
        surfaceView = findViewById(R.id.camera_remote_play_sf);
        timeTextView = findViewById(R.id.camera_remote_play_time_tv);
        seekBar = findViewById(R.id.camera_remote_play_sb);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("SeekBar", "onStopTrackingTouch:progress = " + seekBar.getProgress());
                if (isPlaying) {
                    // Maps progress to a 0–1 fraction and clamps it. For example, progress 45
                    // gives 0.45, and a progress of 250 would clamp to 1.
                    float pos = seekBar.getProgress() / 100f;
                    if (pos > 1) {
                        pos = 1;
                    } else if (pos < 0) {
                        pos = 0;
                    }
                    // The value returned for the fraction is passed straight to SetPlayBackPos to
                    // jump there.
                    long size = NativeCaller.PlayBackMovePos(cameraId, pos);
                    NativeCaller.SetPlayBackPos(cameraId, size);
                }
            }
        });

        // The renderer must be attached to the surface before any frames are written to it.
        videoRender = new CameraVideoRender(surfaceView);
        surfaceView.setRenderer(videoRender);

        // The buffer is shared: the playback callback adds audio packets to it and the player
        // drains them.
        audioBuffer = new CameraAudioPlayer.CameraAudioBuffer();
        audioPlayer = new CameraAudioPlayer(audioBuffer);

        //注册回调
        BridgeService.setPlayBackInterface(playBackListener);
        // Both callbacks are registered before the time request and StartPlayBack, so their
        // replies have a receiver.
        BridgeService.setDateTimeInterface(dateTimeListener);

        //请求时间
        NativeCaller.PPPPGetSystemParams(cameraId, 4);

        String filePath = CameraCacheUtils.getDiskFileCacheDir(this,
                Environment.DIRECTORY_MOVIES);
        // Playback cache folder; it is created when missing, and the mkdirs result is not checked.
        filePath = filePath + "/vst_camera/play_back";

        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // DEFAULT_INDEX 0 is passed as the index argument, along with the device's SDK level and
        // phone memory as reported by CameraUtils.
        NativeCaller.StartPlayBack(cameraId, fileName, DEFAULT_INDEX, fileSize, file.getAbsolutePath(),
                CameraUtils.getSDKIntForPlayBack(), CameraUtils.getPhoneMemoryForPlayBack(this));
    }

    public final BridgeService.PlayBackInterface playBackListener = new BridgeService.PlayBackInterface() {

        @Override
        public void callBackPlaybackVideoData(final byte[] data, int type, final int length,
                final int offset, final int size, final int time, int index,
                int bufLen, final float pos, final float cachePos) {
            // Type 1 frames are encoded video for the GL renderer. The work is posted to the main
            // thread because views are touched.
            if (type == 1) {
                Log.i("mPlayBackInterface", "callBackPlaybackVideoData:pos = " + pos + " cachePOS = " + cachePos);
                AppExecutors.getInstance().mainThread.execute(new Runnable() {

                    @Override
                    public void run() {
                        // Frames that arrive while paused are dropped rather than drawn.
                        if (!isPlaying) {
                            return;
                        }
                        imageView.setVisibility(View.GONE);
                        surfaceView.setVisibility(View.VISIBLE);

                        // Only the bytes from offset through size within data are handed to the
                        // renderer.
                        videoRender.writeSample(data, offset, size);
                        isPlaying = true;
                        // A time of 0 means no timestamp, so the label keeps its last value.
                        if (time != 0) {
                            timeTextView.setText(formatTime(CameraRemotePlayActivity.this, time, timeZone));
                        }
                        // A video frame at pos 0 leaves the seek bar untouched. At pos 0.37 with
                        // cachePos 0.8 the bar shows 37 and secondary 80.
                        if (pos != 0f) {
                            seekBar.setProgress((int) (pos * 100));
                            seekBar.setSecondaryProgress((int) (cachePos * 100));
                        }
                    }
                });
            } else {
                AppExecutors.getInstance().mainThread.execute(new Runnable() {

                    @Override
                    public void run() {
                        if (!isPlaying) {
                            return;
                        }
                        // Decodes the first length bytes. A null result means the bytes are not a
                        // decodable image, and the frame is skipped.
                        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, length);
                        if (bmp == null) {
                            return;
                        }
                        // Scaled to the full screen width and height, ignoring the source aspect
                        // ratio.
                        bmp = Bitmap.createScaledBitmap(bmp, CameraDensityUtils.getScreenWidth(),
                                CameraDensityUtils.getScreenHeight(), true);

                        surfaceView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(bmp);

                        isPlaying = true;
                        if (time != 0) {
                            timeTextView.setText(formatTime(CameraRemotePlayActivity.this, time, timeZone));
                        }

                        // Unlike the video path, image frames update the seek bar even when pos is
                        // 0.
                        seekBar.setProgress((int) (pos * 100));
                        seekBar.setSecondaryProgress((int) (cachePos * 100));
                    }
                });
            }
            // Type 0 packets with index 6 are audio. They are queued only while the player reports
            // it is playing; otherwise they are discarded.
            if (type == 0) {
                if (index == 6) { //如果是音频
                    if (!audioPlayer.isAudioPlaying()) {
                        return;
                    }
                    CameraAudioPlayer.CameraAudioBufferData customBufferHead = new CameraAudioPlayer.CameraAudioBufferData();
                    CameraAudioPlayer.CameraAudioBufferData.CustomBufferHead customBufferHead1 = new CameraAudioPlayer.CameraAudioBufferData.CustomBufferHead();
                    customBufferHead1.length = length;
                    // Each queued packet carries a head holding this start code and the packet
                    // length, with the data array attached as its body.
                    customBufferHead1.startCode = 0x00FF00FF;
                    customBufferHead.head = customBufferHead1;
                    customBufferHead.data = data;
                    audioBuffer.addData(customBufferHead);
                }
            }
        }
    };

    public final BridgeService.DateTimeInterface dateTimeListener = new BridgeService.DateTimeInterface() {

        @Override
        public void receivedTimeZone(String dateTimeStr) {
            // Later formatTime calls use this string, so earlier frames keep the zone that was in
            // effect when they were shown.
            timeZone = dateTimeStr;
            Log.i("mDateTimeInterface", "timeZone:" + dateTimeStr);
        }
    };

    /**
     * time is in seconds and is converted to milliseconds. For example, 3600 in GMT+08:00 gives
     * "1970-01-01 09:00:00". A new formatter is made on each call because SimpleDateFormat holds
     * mutable state.
     */
    public static String formatTime(CameraRemotePlayActivity activity, long time, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return sdf.format(new Date(time * 1000L));
    }
}
