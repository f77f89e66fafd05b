/*
 * Shows a live view of one camera and controls it. The activity reads the camera id and password
 * from the launching intent, starts BridgeService, registers three callbacks with it and queues
 * the connection tasks on the network executor. Status reports reach onClientStateChanged on the
 * main thread; a successful connect starts the live stream, and every report is broadcast to the
 * app. PlayCallback receives frames and audio, while button clicks and swipes send pan, mirror,
 * audio, talk and local recording commands through NativeCaller. The pause and resume hooks stop
 * and restart the stream, and onDestroy unregisters the callbacks, stops audio and recording, and
 * ends the session off the main thread.
 */
package com.taltatro.camerasdk.ui;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.ResultPbuf;
import com.taltatro.camerasdk.util.CameraAudioPlayer;
import com.taltatro.camerasdk.util.CameraAudioRecorder;
import com.taltatro.camerasdk.util.CameraCacheUtils;
import com.taltatro.camerasdk.util.CameraLogger;
import com.taltatro.camerasdk.util.CameraUtils;
import com.taltatro.camerasdk.util.CameraVideoRender;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera2.IrCutMenuListener;
import app.camera2.InitPpppTask;
import app.camera2.StartConnectionTask;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

import executor.AppExecutors;

import vstc2.nativecaller.NativeCaller;

/**
 * Listens both for clicks on every control button and for touches on the video surface. Most of
 * its state is held in public fields that the nested callback classes and the executor tasks read
 * and write directly.
 */
public class CameraPlayActivity extends CameraBaseActivity implements View.OnClickListener, View.OnTouchListener {

    public static final int defaultCode = 0;

    public ImageView fullScreenButton;
    public ImageView smallScreenButton;
    public ImageView nightVisionButton;
    public ImageView mirrorLeftRightButton;
    public ImageView mirrorUpDownButton;
    public ImageView talkButton;
    public ImageView monitorButton;
    public ImageView takePictureButton;
    public ImageView recordButton;

    /**
     * These icons are created lazily by the update*Icon methods. Each is wrapped and mutated so
     * that tinting it does not change other drawables loaded from the same resource.
     */
    public Drawable mirrorLeftRightIcon;
    public Drawable mirrorUpDownIcon;
    public Drawable talkIcon;
    public Drawable monitorIcon;
    public Drawable takePictureIcon;
    public Drawable recordIcon;

    /**
     * Both colors are filled in initView: the normal one from a color resource, and the active one
     * from the theme's colorPrimary. Every toggle icon switches between them.
     */
    public int normalIconColor;
    public int activeIconColor;

    public TextView recordNoticeView;

    public String username = "admin";

    public GLSurfaceView surfaceView;

    /**
     * 摄像机 id
     */
    public String cameraId;
    /**
     * 摄像机密码
     */
    public String cameraPassword;
    /**
     * Created in initView on surfaceView and installed as its renderer before any connection task
     * is queued.
     */
    public CameraVideoRender videoRender;
    /**
     * Non-null only when needsService was true in initView; onDestroy stops the service through
     * it.
     */
    public Intent serviceIntent;
    /**
     * 默认 true, 开启服务
     */
    public boolean needsService = true;

    /**
     * 水平翻转标志
     */
    public boolean mirrorLeftRight;
    /**
     * 垂直翻转标志
     */
    public boolean mirrorUpDown;

    /**
     * 全屏标志
     */
    public boolean fullScreen = false;
    /**
     * 全屏前的宽
     */
    public int savedWidth;
    /**
     * 全屏前的高
     */
    public int savedHeight;
    /**
     * 音频录制对象
     */
    public CameraAudioRecorder audioRecorder = null;
    /**
     * 对讲标志
     */
    public boolean talking = false;
    /**
     * 音频播放缓存
     */
    public CameraAudioPlayer.CameraAudioBuffer audioBuffer = null;
    /**
     * 音频播放对象
     */
    public CameraAudioPlayer audioPlayer = null;
    /**
     * 触摸摄像头坐标
     */
    public int touchDownX;
    /**
     * 触摸摄像头坐标
     */
    public int touchDownY;

    public int codecType;

    /**
     * 摄像头连接标志
     */
    public boolean cameraReady = false;

    /**
     * 视频流状态:true:播放完成或者关闭, false:正在播放或打开
     */
    public boolean livestreamStopped = false;

    public boolean flag_gesture = true;

    /**
     * Holds the most recent frame buffer. PlayCallback overwrites it and frameLength for every
     * frame before it posts FrameDisplayTask to the main thread.
     */
    public byte[] preImage = null;

    public int frameLength;
    public int frameWidth;
    public int frameHeight;

    public boolean isDeviceIamge;
    /**
     * 是否监听中
     */
    public boolean isMonitoring = false;

    /**
     * Toggled by the record button. While it is true, onDestroy ends the local recording before
     * tearing down the session.
     */
    public boolean isRecording = false;

    /**
     * Set by the picture button; this class only ever sets it. While it is true, PlayCallback
     * decodes each incoming frame and hands it to PictureSaver.
     */
    public boolean isTakePicture = false;

    /**
     * Derived from the ircut value in ircutCallback; it only drives the night-vision button tint.
     */
    public boolean nightMode;

    public boolean fluentModel = true;

    /**
     * Built on first use and kept, so later reconnects reshow the same dialog instead of stacking
     * new ones.
     */
    public AlertDialog initialPasswordDialog;

    /**
     * Keyed by cameraId. setStreamQuality leaves a single quality name mapped to true for each
     * camera.
     */
    public Map<String, Map<Object, Object>> mGroupQualityMap = new HashMap<>();
    /**
     * Split on commas into six names and, on the next line, two names.
     */
    public String[] resolutionRate = "max,high,middle,p720,vga1,qvga1".split(",");
    public String[] resolutionRateOld = "vga,qvga".split(",");
    public int qualityIndex;
    /**
     * The first frame of type 1 or 2 requests the system params once.
     */
    public boolean requestParamsPending = true;
    public boolean firstFrameReceived;
    public boolean frameHandled;


    /**
     * Indexed directly by the status code msgParam, from 0 to 9; its length of 10 matches the
     * range check in onClientStateChanged. initView shows entry 0 while the connection is
     * starting.
     */
    public final String[] statusMessages = {
            "正在连接",
            "已连接, 正在初始化",
            "连接成功",
            "连接失败",
            "断线",
            "ID 号无效",
            "摄像机不在线",
            "连接超时",
            "密码错误",
            "未知状态"
    };

    /**
     * Formats the current time as zero-padded 24-hour yyyy-MM-dd-HH-mm-ss in the default time
     * zone. The activity argument is not read.
     */
    public static String getCurrentTime(CameraPlayActivity activity) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_play;
    }

    /**
     * Only an ircut value of 2 counts as night mode and tints the button with the active color;
     * any other value tints it normal.
     */
    public final ResultPbuf.ResultPbufCallback ircutCallback =
            new ResultPbuf.ResultPbufCallback() {
                @Override
                public void result(Map<String, Integer> map) {
                    Integer ircut = map.get("ircut");
                    nightMode = ircut == 2;
                    nightVisionButton.getDrawable().setTint(nightMode ? activeIconColor : normalIconColor);
                }
            };

    /**
     * Native status reports are re-posted to the main thread, because the handler shows toasts and
     * dialogs and sets the activity result.
     */
    public final BridgeService.IpcamClientInterface clientStateListener = new BridgeService.IpcamClientInterface() {
        public void onStatusChanged(String uid, int msgType, int msgParam) {
            AppExecutors.getInstance().mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    onClientStateChanged(uid, msgType, msgParam);
                }
            });
        }
    };

    /**
     * 处理摄像机连接状态变化, 并广播连接结果
     */
    private void onClientStateChanged(String uid, int msgType, int msgParam) {
        Log.i("CameraPlayActivity", "onClientStateChanged():msgParam = " + msgParam + " msgType = " + msgType);
        // The state stays 0 for message types other than 0 and 7, and for status codes outside 1
        // to 9, and 0 is still broadcast in those cases.
        int resCode = 0;
        if (msgType == 0 || msgType == 7) {
            // Code 0, meaning connecting, is skipped here. The upper bound keeps the index inside
            // statusMessages.
            if (msgParam > 0 && msgParam < 10) {
                showToast(statusMessages[msgParam]);
                switch (msgParam) {
                    // On connect, the status request goes to the reporting uid, and the stream
                    // start and parameter requests go to cameraId. cameraReady must become true
                    // here, because onClick, onPause and onResume all check it.
                    case 2:
                        NativeCaller.TransferMessage(uid,
                                "get_status.cgi?loginuse=admin&loginpas=" + cameraPassword
                                        + "&user=admin&pwd=" + cameraPassword, 1);
                        cameraReady = true;
                        NativeCaller.StartPPPPLivestream(cameraId, 10, 1);
                        // Clearing the flag lets onPause know there is a running stream to stop.
                        livestreamStopped = false;
                        NativeCaller.PPPPGetSystemParams(cameraId, 2);
                        // 使用初始密码时提醒修改
                        if (TextUtils.equals(cameraPassword, "123456") || TextUtils.equals(cameraPassword, "888888")) {
                            // Shows the dialog only when it is not already visible, reusing the
                            // stored instance after the first time.
                            if (initialPasswordDialog == null || !initialPasswordDialog.isShowing()) {
                                if (initialPasswordDialog == null) {
                                    initialPasswordDialog = new MaterialAlertDialogBuilder(
                                            this)
                                            .setTitle("注意")
                                            .setMessage("当前正在使用初始密码，请及时前往设置界面修改")
                                            .setPositiveButton("好的", (dialog, which) -> dialog.dismiss())
                                            .show();
                                } else {
                                    initialPasswordDialog.show();
                                }
                            }
                            // The activity result tells the caller whether a default password was
                            // used (102) or not (100). Code 8 below sets 101 instead.
                            setResult(102);
                        } else {
                            setResult(100);
                        }
                        resCode = 1;
                        break;
                    // Each failure code maps to a fixed negative state. For example, msgParam 8,
                    // whose message is the wrong-password text, broadcasts -1 and sets result 101.
                    case 3:
                        resCode = -2;
                        break;
                    case 4:
                        resCode = -5;
                        break;
                    case 5:
                        resCode = -6;
                        break;
                    case 6:
                        resCode = -4;
                        break;
                    case 7:
                        resCode = -3;
                        break;
                    case 8:
                        resCode = -1;
                        setResult(101);
                        break;
                    case 9:
                        resCode = -10;
                        break;
                    default:
                        break;
                }
                // Codes 3, 5, 6, 7 and 8 end the session for this uid. Codes 4 and 9 only
                // broadcast, leaving the session in place.
                if (msgParam == 5 || msgParam == 3 || msgParam == 6 || msgParam == 7 || msgParam == 8) {
                    NativeCaller.StopPPPP(uid);
                }
            }
        }
        // 广播当前连接状态
        Intent intent = new Intent();
        // setPackage limits delivery to receivers in this app. The extras carry the state code
        // plus the camera id and password, so a receiver can tell which camera reported.
        intent.setAction("com.taltatro.camerasdk.broadcast.CAMERA_CONNECT_STATE");
        intent.putExtra("state", resCode);
        intent.putExtra("cameraId", cameraId);
        intent.putExtra("cameraPassword", cameraPassword);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public final BridgeService.PlayInterface playInterface = new PlayCallback(this);

    /**
     * 设置分辨率
     */
    public final void setStreamQuality(String query) {
        // Replaces whatever was stored for the current camera with a one-entry map. For example,
        // calling it with "p720" leaves {cameraId: {"p720": true}}.
        if (!mGroupQualityMap.isEmpty()) {
            mGroupQualityMap.remove(cameraId);
        }
        Map<Object, Object> hashMap = new HashMap<>();
        hashMap.put(query, true);
        mGroupQualityMap.put(cameraId, hashMap);
    }

    /**
     * 检查分辨率集合
     */
    public final void checkQualityKeys() {
        if (!mGroupQualityMap.containsKey(cameraId)) return;
        Map<Object, Object> map = mGroupQualityMap.get(cameraId);
        if (map == null) return;
        if (map.containsKey("qvga") || map.containsKey("vga")
                || map.containsKey("qvga1") || map.containsKey("vga1")
                || map.containsKey("p720") || map.containsKey("high")
                || map.containsKey("middle")) {
        } else if (map.containsKey("max")) {
        }
    }


    /**
     * Runs on the network executor so the one-second sleep does not block the UI. The move code is
     * sent, then commands 27 and 29 follow a second later. If the sleep is interrupted, only the
     * move code has been sent.
     */
    public final void moveCamera(int type) {
        AppExecutors.getInstance().networkIO.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NativeCaller.PPPPPTZControl(cameraId, type);
                    Thread.sleep(1000);
                    NativeCaller.PPPPPTZControl(cameraId, 27);
                    NativeCaller.PPPPPTZControl(cameraId, 29);
                } catch (InterruptedException e) {
                    CameraLogger.e(e, "moveShot");
                }
            }
        });

    }

    /**
     * The width and height are saved before the surface is stretched to MATCH_PARENT, and exiting
     * full screen restores those exact pixel sizes. smallScreenButton is visible only while
     * fullScreen is true.
     */
    public final void toggleFullScreen() {
        if (fullScreen) {
            // 退出全屏
            if (fullScreen) {
                CameraUtils.showActionBar(this);
                CameraUtils.scanForActivity(this)
                        .setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) surfaceView
                        .getLayoutParams();
                layoutParams.width = savedWidth;
                layoutParams.height = savedHeight;
                surfaceView.setLayoutParams(layoutParams);
            }
            fullScreen = false;
            smallScreenButton.setVisibility(View.GONE);
        } else {
            // 全屏
            if (!fullScreen) {
                CameraUtils.hideActionBar(this);
                CameraUtils.scanForActivity(this).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // The size is read before the layout params change, because afterwards the view
                // would report its full-screen size.
                savedWidth = surfaceView.getWidth();
                savedHeight = surfaceView.getHeight();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) surfaceView
                        .getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                surfaceView.setLayoutParams(layoutParams);
            }
            fullScreen = true;
            smallScreenButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tints each mirror icon from its own flag and sets it on its button when the button exists.
     */
    public final void updateMirrorIcons() {
        if (mirrorLeftRightIcon == null) {
            mirrorLeftRightIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.camera_ic_video_mirror_lef_right_normal)).mutate();
        }
        if (mirrorUpDownIcon == null) {
            mirrorUpDownIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.camera_ic_video_mirror_up_down_normal)).mutate();
        }
        mirrorLeftRightIcon.setTint(mirrorLeftRight ? activeIconColor : normalIconColor);
        mirrorUpDownIcon.setTint(mirrorUpDown ? activeIconColor : normalIconColor);
        if (mirrorLeftRightButton != null) {
            mirrorLeftRightButton.setImageDrawable(mirrorLeftRightIcon);
        }
        if (mirrorUpDownButton != null) {
            mirrorUpDownButton.setImageDrawable(mirrorUpDownIcon);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first; only a second back press finishes the activity.
        if (fullScreen) {
            toggleFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Every button waits for the connected state, including navigation and the disconnect
        // button, but swipes in onTouch do not.
        if (!(cameraReady)) {
            showToast("请等待摄像头连接完成");
            return;
        }
        int id = v.getId();
        // The four pan checks are separate ifs. Their ids match none of the else-if chain below,
        // so each click still runs exactly one branch.
        if (id == R.id.camera_play_control_left) {
            moveCamera(4);
        }
        if (id == R.id.camera_play_control_right) {
            moveCamera(6);
        }
        if (id == R.id.camera_play_control_up) {
            moveCamera(0);
        }
        if (id == R.id.camera_play_control_down) {
            moveCamera(2);
        }
        if (id == R.id.camera_play_mirror_left_right) {
            // The value sent encodes the state after the toggle: action = 2 × new left-right flag
            // + new up-down flag. For example, with both flags off, left-right becomes on, so 2 ×
            // 1 + 0 = 2. The up-down branch below uses the same formula.
            int action;
            if (mirrorLeftRight) {
                if (mirrorUpDown) {
                    action = 1;
                } else {
                    action = 0;
                }
            } else {
                if (mirrorUpDown) {
                    action = 3;
                } else {
                    action = 2;
                }
            }
            // The native command is sent before the flag flips, so the icon only changes after the
            // request has gone out.
            NativeCaller.PPPPCameraControl(cameraId, 5, action);
            mirrorLeftRight = !mirrorLeftRight;
            updateMirrorIcons();
        } else if (id == R.id.camera_play_mirror_up_down) {
            // Same encoding as above. For example, with up-down off and left-right on, both end up
            // on, giving 2 × 1 + 1 = 3.
            int action;
            if (mirrorUpDown) {
                if (mirrorLeftRight) {
                    action = 2;
                } else {
                    action = 0;
                }
            } else {
                if (mirrorLeftRight) {
                    action = 3;
                } else {
                    action = 1;
                }
            }
            NativeCaller.PPPPCameraControl(cameraId, 5, action);
            mirrorUpDown = !mirrorUpDown;
            updateMirrorIcons();
        } else if (id == R.id.camera_play_full_screen) {
            toggleFullScreen();
        } else if (id == R.id.camera_play_small_screen) {
            toggleFullScreen();
        } else if (id == R.id.camera_play_night_vision) {
            // IrCutMenuListener handles the chosen menu item for this activity.
            PopupMenu irCutPopup = new PopupMenu(this, nightVisionButton);
            irCutPopup.getMenuInflater().inflate(R.menu.camera_menu_ircut, irCutPopup.getMenu());
            irCutPopup.setOnMenuItemClickListener(new IrCutMenuListener(this));
            irCutPopup.show();
        } else if (id == R.id.camera_play_talk) {
            // A library grant check comes first. On API 23 and above it is confirmed against
            // checkPermission and the AppOps mode, so a permission that is granted but blocked by
            // AppOps still counts as missing.
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            boolean hasPermission = AndPermission.hasPermissions(this, permissions);
            if (hasPermission) {
                List<String> permissionList = Arrays.asList(permissions);
                boolean result = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    AppOpsManager appOpsManager = null;
                    for (String p : permissionList) {
                        // A denied permission skips the AppOps test and falls through to result =
                        // false. A permission with no matching op name passes on its grant alone.
                        if (checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_DENIED) {
                            String permissionToOp = AppOpsManager.permissionToOp(p);
                            if (TextUtils.isEmpty(permissionToOp)) {
                                continue;
                            }
                            if (appOpsManager == null) {
                                appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                            }
                            int mode = appOpsManager.checkOpNoThrow(permissionToOp, Process.myUid(), getPackageName());
                            // Only these three AppOps modes count as allowed; any other mode marks
                            // the permission as missing.
                            if (mode == 0 || mode == 4 || mode == 5) {
                                continue;
                            }
                        }
                        // 权限被拒绝或 AppOps 未允许
                        result = false;
                        break;
                    }
                }
                hasPermission = result;
            }
            // When the check fails, the runtime request runs first. Its grant callback then
            // toggles talk the same way as the branch below, which means requestTalkPermission
            // asks a second time before recording starts.
            if (!hasPermission) {
                RuntimeOption runtimeOption = AndPermission.with(this).runtime();
                String[] permissions_2 = {Manifest.permission.RECORD_AUDIO};
                PermissionRequest permissionRequest = runtimeOption.permission(permissions_2);
                Action<List<String>> grantedAction = new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> obj) {
                        List<String> permissions = (List) obj;
                        if (talking) {
                            stopTalk();
                        } else {
                            requestTalkPermission();
                        }
                    }
                };
                PermissionRequest request = permissionRequest;
                request.onGranted(grantedAction);
                request.onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> obj) {
                        List<String> deniedPermissions = (List) obj;
                        showToast("未获取到相关的权限");
                    }
                });
                request.start();
            } else {
                if (talking) {
                    stopTalk();
                } else {
                    requestTalkPermission();
                }
            }
        } else if (id == R.id.camera_play_monitor) {
            if (isMonitoring) {
                stopMonitor();
            } else {
                // The buffer and player are created once and reused across monitor sessions. This
                // lock is shared with stopMonitor.
                if (audioBuffer == null)
                    audioBuffer = new CameraAudioPlayer.CameraAudioBuffer();
                if (audioPlayer == null) audioPlayer = new CameraAudioPlayer(audioBuffer);
                synchronized (this) {
                    showToast("开始监听");
                    // The buffer is cleared and the player started before the native audio start.
                    // isMonitoring is set last, so callBackAudioData drops any audio that arrives
                    // before this point.
                    audioBuffer.clearAll();
                    audioPlayer.audioPlayStart();
                    NativeCaller.PPPPStartAudio(cameraId);
                    isMonitoring = true;
                    updateMonitorIcon();
                }
            }
        } else if (id == R.id.camera_play_take_picture) {
            // Nothing is captured here; PlayCallback saves the next frame that arrives while the
            // flag is set.
            if (!isTakePicture) {
                isTakePicture = true;
            }
            updatePictureIcon();
        } else if (id == R.id.camera_play_record) {
            if (isRecording) {
                // An empty path with mode 0 ends the local recording; mode 1 with a file path
                // starts one.
                NativeCaller.RecordLocal(cameraId, "", 0);
                showToast("录像结束");
                isRecording = false;
                updateRecordIcon();
            } else {
                // The vst_camera folder under the movies cache directory is created on first use.
                String cacheDir_path = CameraCacheUtils.getDiskFileCacheDir(this, Environment.DIRECTORY_MOVIES) + "/vst_camera";
                File file = new File(cacheDir_path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Produces, for example,
                // <cache>/vst_camera/<cameraId>_<yyyy-MM-dd-HH-mm-ss>_<epoch millis>.mp4. The
                // millisecond suffix keeps two recordings started within the same second apart.
                String path = cacheDir_path + "/" + cameraId + "_" + new SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss").format(new Date(
                        System.currentTimeMillis()
                )) + "_" + System.currentTimeMillis() + ".mp4"; // 视频录制的路径
                NativeCaller.RecordLocal(cameraId, path, 1);
                showToast("开始录像");
                isRecording = true;
                updateRecordIcon();
            }

        } else if (id == R.id.camera_play_picture) {
            Intent intent = new Intent(this, CameraLocalPictureActivity.class);
            intent.putExtra("cameraId", cameraId);
            startActivity(intent);
        } else if (id == R.id.camera_play_play_back) {
            // The final argument 1 is passed through to CameraRecordActivity.start.
            CameraRecordActivity.start(this, cameraId, 1);
        } else if (id == R.id.camera_play_settings) {
            Intent intent = new Intent(this, CameraSettingsActivity.class);
            intent.putExtra("cameraId", cameraId);
            // The password extra uses the same "cameraPwd" key that initView reads for this
            // activity.
            intent.putExtra("cameraPwd", cameraPassword);
            startActivity(intent);
        } else if (id == R.id.camera_play_disconnect_btn) {
            onBackPressed();
        }
    }

    /**
     * Follows the same pattern as the other update*Icon methods: lazy wrap and mutate, tint from
     * its flag, then set on the button if it exists.
     */
    public final void updateMonitorIcon() {
        if (monitorIcon == null) {
            monitorIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.camera_ic_video_monitor_normal)).mutate();
        }
        monitorIcon.setTint(isMonitoring ? activeIconColor : normalIconColor);
        if (monitorButton != null) monitorButton.setImageDrawable(monitorIcon);
    }

    /**
     * Also shows the recording notice only while a recording runs.
     */
    public final void updateRecordIcon() {
        if (recordIcon == null) {
            recordIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.camera_ic_video_record_normal)).mutate();
        }
        recordIcon.setTint(isRecording ? activeIconColor : normalIconColor);
        if (recordButton != null) recordButton.setImageDrawable(recordIcon);
        if (recordNoticeView != null)
            recordNoticeView.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    public final void updatePictureIcon() {
        if (takePictureIcon == null) {
            takePictureIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.camera_ic_video_take_picture_normal)).mutate();
        }
        takePictureIcon.setTint(isTakePicture ? activeIconColor : normalIconColor);
        if (takePictureButton != null) takePictureButton.setImageDrawable(takePictureIcon);
    }

    public final void updateTalkIcon() {
        if (talkIcon == null) {
            talkIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.camera_ic_video_talk_normal)).mutate();
        }
        talkIcon.setTint(talking ? activeIconColor : normalIconColor);
        if (talkButton != null) {
            talkButton.setImageDrawable(talkIcon);
        }
    }

    /**
     * Recording only starts from the grant callback. The recorder is created once, with its sender
     * chain TalkAudioSender → AudioCallback → this activity. Local capture starts before
     * PPPPStartTalk, and talking is set last.
     */
    public final void requestTalkPermission() {
        // 获取权限
        RuntimeOption runtimeOption = AndPermission.with(this).runtime();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        PermissionRequest talkPermission = runtimeOption.permission(permissions);
        Action<List<String>> grantedAction = new Action<List<String>>() {
            @Override
            public void onAction(List<String> obj) {
                List<String> list = (List) obj;
                if (audioRecorder == null)
                    audioRecorder = new CameraAudioRecorder(new TalkAudioSender(new AudioCallback(CameraPlayActivity.this)));
                audioRecorder.startRecord();
                NativeCaller.PPPPStartTalk(cameraId);
                showToast("开始传话");
                talking = true;
                updateTalkIcon();
            }
        };
        PermissionRequest request = talkPermission;
        request.onGranted(grantedAction);
        request.onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> obj) {
                List<String> deniedPermissions = (List) obj;
                showToast("应用需要必要的权限才能进行使用, 请允许获取");
            }
        });
        request.start();
    }

    /**
     * talking is only set after the recorder exists, so a null recorder means talk never started
     * and nothing is sent.
     */
    public final void stopTalk() {
        if (audioRecorder != null) {
            audioRecorder.stopRecord();
            NativeCaller.PPPPStopTalk(cameraId);
            showToast("结束传话");
            talking = false;
            updateTalkIcon();
        }
    }

    /**
     * Assumes the buffer and player exist. Both callers enter only while isMonitoring is true, and
     * onClick sets that flag only after creating both.
     */
    public final void stopMonitor() {
        synchronized (this) {
            showToast("停止监听");
            audioBuffer.clearAll();
            audioPlayer.audioPlayStop();
            NativeCaller.PPPPStopAudio(cameraId);
            isMonitoring = false;
            updateMonitorIcon();
        }
    }

    @Override
    public void onDestroy() {
        // The callbacks are cleared first so that no more frames or status reports reach this
        // activity while it shuts down.
        BridgeService.setPlayInterface(null);
        BridgeService.setIpcamClientInterface(null);
        if (audioBuffer != null) audioBuffer.clearAll();
        if (audioPlayer != null) audioPlayer.audioPlayStop();
        if (audioRecorder != null) {
            audioRecorder.stopRecord();
            audioRecorder.releaseRecord();
        }
        // stopMonitor clears and stops the player a second time, after the plain stop above.
        if (isMonitoring) {
            stopMonitor();
        }
        if (isRecording) {
            NativeCaller.RecordLocal(cameraId, "",
                    0);
            showToast("录像结束");
            isRecording = false;
            updateRecordIcon();
        }
        if (talking) {
            stopTalk();
        }
        // The native teardown runs on the network executor in order: stop the stream, stop the
        // session, then free the native layer.
        AppExecutors
                .getInstance()
                .networkIO
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        NativeCaller.StopPPPPLivestream(cameraId);
                        livestreamStopped = true;
                        NativeCaller.StopPPPP(cameraId);
                        NativeCaller.Free();
                    }
                });

        // The service is stopped only if initView started it.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The stream is stopped only while connected and running. livestreamStopped flips on the
        // network thread after the native call returns.
        if (cameraReady && !livestreamStopped) {
            AppExecutors
                    .getInstance()
                    .networkIO
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            NativeCaller.StopPPPPLivestream(cameraId);
                            livestreamStopped = true;
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts with the same arguments used on connect, but only if onPause or onDestroy
        // stopped the stream.
        if (cameraReady && livestreamStopped) {
            AppExecutors
                    .getInstance()
                    .networkIO
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            NativeCaller.StartPPPPLivestream(cameraId, 10, 1);
                            livestreamStopped = false;
                        }
                    });
        }
    }

    /**
     * 滑动画面控制摄像头转动
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes ACTION_DOWN; without that, the view would not receive the
        // matching ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                /**判断斜率，是左右移动还是上下移动*/
                int k1 = upX - touchDownX;
                int k2 = upY - touchDownY;
                if (Math.abs(k1) > Math.abs(k2)) {/**向左/右移动*/
                    if (k1 > 0) {
                        Log.i("onTouchUp", "左");
                        moveCamera(4);
                    } else {
                        Log.i("onTouchUp", "右");
                        moveCamera(6);
                    }
                } else {/** 向上/向下移动*/
                    if (k2 > 0) {
                        Log.i("onTouchUp", "上");
                        moveCamera(0);
                    } else {
                        Log.i("onTouchUp", "下");
                        moveCamera(2);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.cameraId = intent.getStringExtra("cameraId");
        this.cameraPassword = intent.getStringExtra("cameraPwd");
        String cameraName = intent.getStringExtra("cameraName");
        TypedValue typedValue = new TypedValue();
        // colorPrimary is resolved to a resource id, which then supplies the active icon color.
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        normalIconColor = ContextCompat.getColor(
                this,
                R.color.CameraColorIconNormal);
        activeIconColor = ContextCompat.getColor(
                this,
                typedValue.resourceId);
        Toolbar toolbar = (Toolbar) findViewById(
                R.id.camera_play_toolbar
        );
        setSupportActionBar(toolbar);
        applyStatusBarTheme(toolbar);
        setupActionBar();
        fullScreenButton = (ImageView) findViewById(
                R.id.camera_play_full_screen
        );
        smallScreenButton = (ImageView) findViewById(
                R.id.camera_play_small_screen
        );
        nightVisionButton = (ImageView) findViewById(
                R.id.camera_play_night_vision
        );
        mirrorLeftRightButton = (ImageView) findViewById(
                R.id.camera_play_mirror_left_right
        );
        mirrorUpDownButton = (ImageView) findViewById(
                R.id.camera_play_mirror_up_down
        );
        talkButton = (ImageView) findViewById(
                R.id.camera_play_talk
        );
        monitorButton = (ImageView) findViewById(
                R.id.camera_play_monitor
        );
        takePictureButton = (ImageView) findViewById(
                R.id.camera_play_take_picture
        );
        recordButton = (ImageView) findViewById(
                R.id.camera_play_record
        );
        recordNoticeView = findViewById(
                R.id.camera_play_record_notice
        );
        fullScreenButton.setOnClickListener(
                this
        );
        smallScreenButton.setOnClickListener(
                this
        );
        nightVisionButton.setOnClickListener(
                this
        );
        mirrorLeftRightButton.setOnClickListener(
                this
        );
        mirrorUpDownButton.setOnClickListener(
                this
        );
        talkButton.setOnClickListener(
                this
        );
        monitorButton.setOnClickListener(
                this
        );
        takePictureButton.setOnClickListener(
                this
        );
        recordButton.setOnClickListener(
                this
        );
        surfaceView = (GLSurfaceView) findViewById(
                R.id.camera_play_sf
        );
        surfaceView.setOnTouchListener(
                this
        );
        findViewById(
                R.id.camera_play_control_left
        ).setOnClickListener(
                this
        );
        findViewById(
                R.id.camera_play_control_right
        ).setOnClickListener(
                this
        );
        findViewById(
                R.id.camera_play_control_up
        ).setOnClickListener(
                this
        );
        findViewById(
                R.id.camera_play_control_down
        ).setOnClickListener(
                this
        );
        findViewById(
                R.id.camera_play_picture
        ).setOnClickListener(
                this
        );
        findViewById(
                R.id.camera_play_play_back
        ).setOnClickListener(
                this
        );
        findViewById(
                R.id.camera_play_settings
        ).setOnClickListener(
                this
        );
        findViewById(
                R.id.camera_play_disconnect_btn
        ).setOnClickListener(
                this
        );

        // The service is started and InitPpppTask is queued only when needsService is set;
        // cameraReady is reset first so clicks wait for the new connection.
        if (needsService) {
            cameraReady = false;
            serviceIntent = new Intent(
                    this,
                    BridgeService.class
            );
            startService(
                    serviceIntent
            );
            AppExecutors
                    .getInstance()
                    .networkIO
                    .execute(
                            new InitPpppTask(
                                    this
                            )
                    );
        }
        // Falls back to the camera id when no name was passed.
        if (!TextUtils.isEmpty(cameraName)) {
            setTitle(cameraName);
        } else {
            setTitle(
                    cameraId
            );
        }
        showToast(
                statusMessages[0]
        );
        videoRender = new CameraVideoRender(
                surfaceView
        );
        surfaceView.setRenderer(videoRender);
        // 设置视频播放流接口
        BridgeService.setPlayInterface(this.playInterface);
        // 设置连接状态接口
        BridgeService.setIpcamClientInterface(clientStateListener);

        BridgeService.setResultPbufCallback(ircutCallback);

        // The native layer is initialised on the main thread before the connection task is queued
        // on the network executor.
        NativeCaller.Init();
        AppExecutors
                .getInstance()
                .networkIO
                .execute(new StartConnectionTask(this
                ));
    }



    /**
     * Receives the live stream: frames go to FrameDisplayTask on the main thread, the camera's
     * mirror state to PlayModeSetter, audio into the monitor buffer while listening. While a
     * picture is asked for, the frame is saved by PictureSaver and the icon refreshed after.
     */
    public static class PlayCallback implements BridgeService.PlayInterface {
        /**
         * Holds a strong reference to the activity; every callback reads and writes its fields.
         */
        public final CameraPlayActivity activity;

        public PlayCallback(CameraPlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void callBackVideoData(byte[] data, int type, int length, int width, int height) {
            // A type 1 frame is treated as raw planar YUV. Any other type is decoded as a
            // compressed image from its first length bytes, and a frame that fails to decode is
            // not saved.
            if (activity.isTakePicture) {
                final android.graphics.Bitmap bitmap = type == 1
                        ? yuvToBitmap(data, width, height)
                        : android.graphics.BitmapFactory.decodeByteArray(data, 0, length);
                if (bitmap != null) {
                    // Saving runs on the network executor. The icon refresh is posted back to the
                    // UI thread only after the save has finished.
                    AppExecutors.getInstance().networkIO.execute(new Runnable() {
                        @Override
                        public void run() {
                            new app.camera2.PictureSaver(activity, bitmap).run();
                            activity.runOnUiThread(new PlayRefresher(PlayCallback.this));
                        }
                    });
                }
            }
            activity.preImage = data;
            activity.frameLength = length;
            // The frame type goes to the UI task, and the data itself is read from preImage and
            // frameLength on the activity.
            activity.runOnUiThread(new FrameDisplayTask(this, type));
        }

        @Override
        public void callBackAudioData(byte[] pcm, int length) {
            // Audio is dropped unless monitoring is on and the buffer exists, which keeps the
            // buffer from filling while nobody plays it.
            if (!activity.isMonitoring || activity.audioBuffer == null) {
                return;
            }
            CameraAudioPlayer.CameraAudioBufferData bufferData = new CameraAudioPlayer.CameraAudioBufferData();
            CameraAudioPlayer.CameraAudioBufferData.CustomBufferHead head = new CameraAudioPlayer.CameraAudioBufferData.CustomBufferHead();
            head.length = length;
            // Each PCM chunk is wrapped with its length and this fixed start code before it is
            // queued for the player.
            head.startCode = 0x00FF00FF;
            bufferData.head = head;
            bufferData.data = pcm;
            activity.audioBuffer.addData(bufferData);
        }

        @Override
        public void callBackCameraParamNotify(String did, int resolution, int flip) {
            // Only the flip value is forwarded; the device id and resolution are not used.
            activity.runOnUiThread(new PlayModeSetter(this, flip));
        }

        /** YUV420 planar to an ARGB bitmap (BT.601). */
        private static android.graphics.Bitmap yuvToBitmap(byte[] yuv, int width, int height) {
            // The buffer must hold a full Y plane, then a quarter-size U plane, then a
            // quarter-size V plane: 1.5 × width × height bytes, or 460800 for 640 × 480.
            int[] argb = new int[width * height];
            int ySize = width * height;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Each 2×2 block of pixels shares one chroma sample. For example, at width 4,
                    // pixel (3,1) uses c = 0 × 2 + 1 = 1.
                    int c = (y / 2) * (width / 2) + x / 2;
                    int l = yuv[y * width + x] & 0xFF;
                    int u = (yuv[ySize + c] & 0xFF) - 128;
                    int v = (yuv[ySize + ySize / 4 + c] & 0xFF) - 128;
                    // Each channel is clamped to 0 to 255, because the float products can
                    // overshoot in either direction.
                    int r = Math.max(0, Math.min(255, (int) (l + 1.402f * v)));
                    int g = Math.max(0, Math.min(255, (int) (l - 0.344f * u - 0.714f * v)));
                    int b = Math.max(0, Math.min(255, (int) (l + 1.772f * u)));
                    // Packs the pixel as opaque ARGB, with red in bits 16–23, green in bits 8–15
                    // and blue in bits 0–7.
                    argb[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
                }
            }
            return android.graphics.Bitmap.createBitmap(argb, width, height, android.graphics.Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * The activity a talk session's recorder sends its audio for.
     */
    public static class AudioCallback {
        /**
         * Kept so that code receiving this object can reach the activity's fields.
         */
        public final CameraPlayActivity activity;

        public AudioCallback(CameraPlayActivity activity) {
            this.activity = activity;
        }
    }
}
