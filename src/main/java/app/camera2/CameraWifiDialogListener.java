/*
 * Button handler that applies a Wi-Fi password to a camera, with the behaviour chosen by the
 * action code. Action 0 serves CameraAddActivity: it builds a set_wifi.cgi request for the chosen
 * SSID, sends it over OkHttp and leaves the outcome to WifiSetCallback. Any other code serves
 * CameraWifiSettingsActivity: it fills the password into a WifiCurrent according to its auth type
 * and passes every field to NativeCaller.PPPPWifiSetting.
 */
package app.camera2;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import com.taltatro.camerasdk.bean.WifiCurrent;
import com.taltatro.camerasdk.ui.CameraAddActivity;
import com.taltatro.camerasdk.ui.CameraBaseActivity;
import com.taltatro.camerasdk.ui.CameraWifiSettingsActivity;
import com.taltatro.camerasdk.util.CameraLogger;

import java.util.Objects;

import http.HttpClient;
import okhttp3.Request;

import vstc2.nativecaller.NativeCaller;

public final class CameraWifiDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Holds a String SSID for action 0 and a WifiCurrent for other actions; the cast in onClick
     * fails if the type does not match.
     */
    public final Object data;
    public final Object target;
    public final EditText input;

    public CameraWifiDialogListener(CameraBaseActivity cameraBaseActivity, EditText editText, Object obj, int i) {
        this.action = i;
        this.target = cameraBaseActivity;
        this.input = editText;
        this.data = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                CameraAddActivity activity = (CameraAddActivity) target;
                EditText pwdInput = input;
                String targetSsid = (String) data;
                int defaultFlag = CameraAddActivity.defaultFlag;
                Objects.requireNonNull(activity);
                // The trimmed password is used twice, as key1 and as wpa_psk. Uri.encode escapes
                // it and the SSID, so characters such as & or spaces cannot split the query
                // string.
                String pwd = pwdInput.getText().toString().trim();
                // Sends the Wi-Fi credentials to the camera's own access point
                String url = "http://192.168.168.1:81/set_wifi.cgi?enable=1&ssid=" + Uri.encode(targetSsid) + "&encrypt=0&defkey=0&key1=" + Uri.encode(pwd) + "&key2=&key3=&key4=&authtype=1&keyformat=0&key1_bits=0&key2_bits=0&key3_bits=0&key4_bits=0&channel=0&mode=0&wpa_psk=" + Uri.encode(pwd) + "&loginuse=admin&loginpas=888888&next_url=";

                Request.Builder builder = new Request.Builder();
                builder.url(url);
                Request request = builder.build();
                // enqueue is asynchronous, so the dialog is dismissed at once, before the camera
                // answers; WifiSetCallback handles both outcomes.
                HttpClient.client.newCall(request).enqueue(new WifiSetCallback(activity));
                dialog.dismiss();
                return;
            default:
                CameraWifiSettingsActivity settingsActivity = (CameraWifiSettingsActivity) target;
                EditText passwordInput = input;
                WifiCurrent wifiInfo = (WifiCurrent) data;
                int settingsFlag = CameraWifiSettingsActivity.ZERO;
                Objects.requireNonNull(settingsActivity);
                String newPassword = passwordInput.getText().toString().trim();
                // When the activity title already equals the selected SSID, nothing is sent and
                // the user is told no change is needed.
                if (TextUtils.equals(settingsActivity.title, wifiInfo.getSsid())) {
                    settingsActivity.showToast("无线网络没有更改, 不需要设置");
                    return;
                }
                int authType = wifiInfo.getAuthType();
                // authType 0 clears both keys and needs no password. Otherwise an empty password
                // stops here; authType 1 stores the password in key1, and any other type stores it
                // in wpaPsk.
                if (authType == 0) {
                    wifiInfo.setWpaPsk("");
                    wifiInfo.setKey1("");
                } else {
                    if (TextUtils.isEmpty(newPassword)) {
                        settingsActivity.showToast("密码不能为空");
                        return;
                    }
                    if (authType != 1) {
                        wifiInfo.setWpaPsk(newPassword);
                    } else {
                        wifiInfo.setKey1(newPassword);
                    }
                }
                try {
                    NativeCaller.PPPPWifiSetting(wifiInfo.getCameraId(), wifiInfo.getEnable(), wifiInfo.getSsid(), wifiInfo.getChannel(), wifiInfo.getMode(), wifiInfo.getAuthType(), wifiInfo.getEncrypt(), wifiInfo.getKeyFormat(), wifiInfo.getDefKey(), wifiInfo.getKey1(), wifiInfo.getKey2(), wifiInfo.getKey3(), wifiInfo.getKey4(), wifiInfo.getKey1Bits(), wifiInfo.getKey2Bits(), wifiInfo.getKey3Bits(), wifiInfo.getKey4Bits(), wifiInfo.getWpaPsk());
                    // The progress dialog is shown only after the native call returns without
                    // throwing.
                    settingsActivity.showProgressDialog("稍等");
                    return;
                } catch (Exception e) {
                    settingsActivity.showToast("无线网络扫描失败");
                    CameraLogger.e(e, "setWifi");
                    return;
                }
        }
    }
}
