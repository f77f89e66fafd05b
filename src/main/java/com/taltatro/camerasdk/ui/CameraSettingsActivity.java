/*
 * Settings hub for one camera. Clicking a row opens the matching screen, except the restart row,
 * which asks for confirmation first. cameraId and cameraPwd come from the launching intent. Every
 * screen opened here receives cameraId, and only the SD card and alarm screens also receive
 * cameraPwd.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import action.DialogActionListener;

import com.alnonix.camerasdk.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class CameraSettingsActivity extends CameraBaseActivity implements View.OnClickListener {

    public String cameraId;
    public String cameraPwd;

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_settings;
    }

    /**
     * The activity itself is the click listener for all seven rows, and onClick tells them apart
     * by view id.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        cameraPwd = intent.getStringExtra("cameraPwd");

        Toolbar toolbar = findViewById(R.id.camera_settings_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);

        findViewById(R.id.camera_settings_change_pwd).setOnClickListener(this);
        findViewById(R.id.camera_settings_change_wifi).setOnClickListener(this);
        findViewById(R.id.camera_settings_sd_card).setOnClickListener(this);
        findViewById(R.id.camera_settings_remote_record).setOnClickListener(this);
        findViewById(R.id.camera_settings_update).setOnClickListener(this);
        findViewById(R.id.camera_settings_restart).setOnClickListener(this);
        findViewById(R.id.camera_settings_alarm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_settings_change_pwd) {
            Intent intent = new Intent(this, CameraPwdSettingsActivity.class);
            intent.putExtra("cameraId", cameraId);
            startActivity(intent);
        } else if (id == R.id.camera_settings_change_wifi) {
            Intent intent = new Intent(this, CameraWifiSettingsActivity.class);
            intent.putExtra("cameraId", cameraId);
            startActivity(intent);
        } else if (id == R.id.camera_settings_sd_card) {
            Intent intent = new Intent(this, CameraSdCardActivity.class);
            intent.putExtra("cameraId", cameraId);
            intent.putExtra("cameraPwd", cameraPwd);
            startActivity(intent);
        } else if (id == R.id.camera_settings_remote_record) {
            // Remote recording starts through CameraRecordActivity.start with the camera id and 2,
            // instead of an explicit intent built here.
            CameraRecordActivity.start(this, cameraId, 2);
        } else if (id == R.id.camera_settings_restart) {
            // Restart acts only through the positive button's DialogActionListener. The negative
            // button has no listener and just dismisses the dialog.
            new MaterialAlertDialogBuilder(this)
                    .setTitle("是否重启摄像头")
                    .setPositiveButton("确定", new DialogActionListener(this, 4))
                    .setNegativeButton("取消", null)
                    .show();
        } else if (id == R.id.camera_settings_alarm) {
            Intent intent = new Intent(this, CameraAlarmSettingsActivity.class);
            intent.putExtra("cameraId", cameraId);
            intent.putExtra("cameraPwd", cameraPwd);
            startActivity(intent);
        } else if (id == R.id.camera_settings_update) {
            Intent intent = new Intent(this, CameraFirmwareUpdateActivity.class);
            intent.putExtra("cameraId", cameraId);
            startActivity(intent);
        }
    }
}
