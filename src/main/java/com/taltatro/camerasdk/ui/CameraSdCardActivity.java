/*
 * Shows SD card capacity and status for one camera. It also offers formatting, the remote
 * recording list, and the record plan screen. Listener registration and the params request with
 * code 22 are queued to run after initView. SdCardListener stores the reply in the shared sdCard
 * field and posts the UI update. The format dialog opens only while canFormat is true, and it
 * starts false.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.SdCard;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import taltatro.blewifi.devicelambdas.CancelClickListener;
import taltatro.blewifi.devicelambdas.FormatConfirmListener;

import vstc2.nativecaller.NativeCaller;

 /**
 * SD卡详细页面
 *
 */
public class CameraSdCardActivity extends CameraBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    //SD卡信息
    public TextView totalTextView;
    public TextView remainTextView;
    public TextView stateTextView;

    public final String[] stateNames = {
            "没有插卡或者需要格式化",
            "SD卡已经插入",
            "录像中",
            "文件系统错误",
            "SD卡正在格式化中"
    };

    //设备基本信息
    public String cameraId;
    public String cameraPwd;

    /**
     * Gates the format button. While it is false, taps do nothing.
     */
    public boolean canFormat = false;

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_sd_card;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SD card callback is cleared after super.onDestroy, so replies stop reaching this
        // activity.
        BridgeService.setSDCardInterface(null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        cameraPwd = intent.getStringExtra("cameraPwd");

        Toolbar toolbar = findViewById(R.id.camera_sd_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);

        totalTextView = findViewById(R.id.camera_sd_card_total_tv);
        remainTextView = findViewById(R.id.camera_sd_card_remain_tv);
        stateTextView = findViewById(R.id.camera_sd_card_state_tv);
        Button stateButton = findViewById(R.id.camera_sd_card_state_btn);
        stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canFormat) {
                    // Format requires confirmation. The confirm listener gets this activity and
                    // the value 3, and cancel uses the shared CancelClickListener instance.
                    new MaterialAlertDialogBuilder(CameraSdCardActivity.this).setTitle("注意").
                            setMessage("格式化SD卡大约需要30秒, 是否格式化?").
                            setPositiveButton("确定", new FormatConfirmListener(CameraSdCardActivity.this, 3)).
                            setNegativeButton("取消", CancelClickListener.INSTANCE).create().show();
                }
            }
        });
        //录像
        findViewById(R.id.camera_sd_card_record_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens CameraRecordActivity in remote mode, listing files from this
                // camera's SD card.
                CameraRecordActivity.start(CameraSdCardActivity.this, cameraId, 2);
            }
        });

        //录像计划
        findViewById(R.id.camera_sd_card_record_plan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plan screen receives both the camera id and the password from this
                // activity's intent.
                Intent planIntent = new Intent(CameraSdCardActivity.this, CameraSdCardPlanActivity.class);
                planIntent.putExtra("cameraId", cameraId);
                planIntent.putExtra("cameraPwd", cameraPwd);
                startActivity(planIntent);
            }
        });

        // Registering the listener before sending the request means the reply always has a
        // receiver.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                //注册监听器
                BridgeService.setSDCardInterface(sdCardListener);

                //获取SD卡信息
                NativeCaller.PPPPGetSystemParams(cameraId, 22);
            }
        });
    }

    /**
     * Built at field initialisation with a reference to this activity. It is registered with the
     * bridge only in the posted runnable.
     */
    public final BridgeService.SdCardInterface sdCardListener = new SdCardListener(this);

    //设备SD卡信息
    public final SdCard sdCard = new SdCard();

}
