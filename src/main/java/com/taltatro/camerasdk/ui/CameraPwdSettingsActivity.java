/*
 * Lets the user set a new password for a camera user, admin by default. After the first layout
 * pass it shows a progress dialog, installs PwdSettingsCallback as the bridge user callback and
 * requests parameter group 4. The save button does nothing until sysParamsLoaded is true; it then
 * sends the old user and password with userName and the trimmed new password, which must have at
 * least six characters.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;

import app.camera2.PwdSettingsCallback;

import vstc2.nativecaller.NativeCaller;

public class CameraPwdSettingsActivity extends CameraBaseActivity {
    public String cameraId;
    public EditText passwordInput;
    /**
     * Sent as the current credentials in the change request; empty until assigned outside this
     * class.
     */
    public String oldUser = "";
    public String oldPassword = "";
    /**
     * The save button is ignored until this is true; PwdSettingsCallback sets it once the camera
     * has sent its users.
     */
    public boolean sysParamsLoaded = false;
    /**
     * The user whose password is changed.
     */
    public String userName = "admin";

    @Override
    public void onDestroy() {
        // Unregisters the user callback installed in the posted runnable.
        BridgeService.setUserInterface(null);
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        Toolbar toolbar = findViewById(R.id.camera_pwd_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);
        TextView cameraIdTv = findViewById(R.id.camera_pwd_cur_camera_tv);
        cameraIdTv.setText(String.format("当前摄像头: %s", cameraId));
        passwordInput = findViewById(R.id.camera_pwd_et);
        findViewById(R.id.camera_pwd_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sysParamsLoaded) {
                    return;
                }
                // The input is trimmed, and an empty result is ignored without a message. For
                // example, "  abc  " becomes "abc", three characters, which gets the too-short
                // toast.
                String pwd = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                int strLen = pwd.length();
                if (strLen < 6) {
                    showToast("密码长度不能少于6位");
                    return;
                }
                // Nothing in this class dismisses this dialog except onDestroy in the base class.
                showProgressDialog("稍等");
                NativeCaller.PPPPUserSetting(cameraId, "", "", oldUser, oldPassword, userName, pwd);
            }
        });
        // Posted to the decor view so the dialog and the request run only once the window's view
        // is attached.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showProgressDialog("稍等");
                // The callback is installed before the request is sent, so the reply has a
                // receiver.
                BridgeService.setUserInterface(new PwdSettingsCallback(CameraPwdSettingsActivity.this));
                NativeCaller.PPPPGetSystemParams(cameraId, 4);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_pwd;
    }
}
