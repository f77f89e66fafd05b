/*
 * Shows a camera's current firmware version and lets the user start an update. initView requests
 * parameter group 13 and registers this activity as the bridge firmware callback; callBackFirmware
 * stores the reported version and posts FirmwareVersionFetcher to the UI thread. The update button
 * only shows a toast until firmwareUrl and firmwareName are both set; otherwise it opens a
 * confirmation dialog and disables itself.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;

import app.camera2.FirmwareVersionFetcher;

import dialogs.DialogConfirmListener;
import taltatro.blewifi.devicelambdas.FormatConfirmListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import vstc2.nativecaller.NativeCaller;

public class CameraFirmwareUpdateActivity extends CameraBaseActivity implements BridgeService.FirmwareCallback {
    public String cameraId;
    /**
     * Holds noinfo until the camera reports a version.
     */
    public String currentVersion = "noinfo";
    /**
     * Nothing in this class assigns these; while either is empty, the update button only shows a
     * toast.
     */
    public String firmwareUrl;
    public String firmwareName;
    public String latestVersion;
    public TextView currentVersionView;
    public Button updateButton;
    public TextView latestVersionView;

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        Toolbar toolbar = findViewById(R.id.camera_firmware_update_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);
        currentVersionView = findViewById(R.id.camera_firmware_update_cur_version_tv);
        latestVersionView = findViewById(R.id.camera_firmware_update_last_version_tv);
        updateButton = findViewById(R.id.camera_firmware_update_btn);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(firmwareUrl) || TextUtils.isEmpty(firmwareName)) {
                    showToast("信息不完整，无法升级");
                    return;
                }
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(CameraFirmwareUpdateActivity.this);
                builder.setTitle("注意");
                builder.setMessage("是否更新?");
                builder.setPositiveButton("确定", new DialogConfirmListener(CameraFirmwareUpdateActivity.this, 3));
                builder.setNegativeButton("取消", new FormatConfirmListener(CameraFirmwareUpdateActivity.this, 2));
                builder.show();
                // The button is disabled as soon as the dialog opens, whichever answer is chosen,
                // and nothing in this class enables it again.
                updateButton.setEnabled(false);
            }
        });
        NativeCaller.PPPPGetSystemParams(cameraId, 13);
        BridgeService.setFirmware(this);
    }

    /**
     * The camera's firmware version: shown, then the latest version is looked up for it.
     */
    @Override
    public void callBackFirmware(String did, String sysVersion) {
        // Reports for other cameras are ignored.
        if (!cameraId.equals(did)) {
            return;
        }
        currentVersion = sysVersion;
        // The version is stored before the fetcher is posted, so the fetcher sees the new value.
        runOnUiThread(new FirmwareVersionFetcher(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_firmware_update;
    }
}
