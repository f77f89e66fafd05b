/*
 * Prepares adding a camera over the phone's Wi-Fi in two phases, then opens an input dialog. The
 * first phase stores the connected SSID in bssid and derives encodedWifiInfo from BSSID octets. If
 * is5GHz reports true, no BSSID can be found, or anything throws, an alert dialog appears and the
 * method returns. The second phase matches scan results against the current SSID to set mode. The
 * input dialog opens only when bssid is non-empty and mode is non-zero.
 */
package com.taltatro.camerasdk.ui;

import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.util.CameraLogger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.camera2.CameraAddDialogClickListener;
import app.camera2.CameraInputDialogListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WifiStatusChecker implements Runnable {
    public final CameraAddActivity.WifiCheckTask owner;

    public WifiStatusChecker(CameraAddActivity.WifiCheckTask wifiCheckTask) {
        this.owner = wifiCheckTask;
    }

    @Override
    public void run() {
        CameraAddActivity cameraAddActivity = this.owner.activity;
        int defaultFlag = CameraAddActivity.defaultFlag;
        Objects.requireNonNull(cameraAddActivity);
        // Cleared by each of the three rejection paths below.
        boolean supported = true;
        try {
            // Fetched lazily here but fetched again unconditionally before the security scan.
            if (cameraAddActivity.wifiManager == null) {
                cameraAddActivity.wifiManager = (WifiManager) cameraAddActivity.getApplicationContext().getSystemService("wifi");
            }
            if (!cameraAddActivity.is5GHz(cameraAddActivity.wifiManager)) {
                WifiInfo connectionInfo = cameraAddActivity.wifiManager.getConnectionInfo();
                // Only a completed connection updates bssid, which from here on holds SSID text;
                // otherwise the earlier value stays.
                if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    cameraAddActivity.bssid = connectionInfo.getSSID();
                }
                // Strips surrounding double quotes only when the value is longer than two
                // characters, so "Home" with quotes becomes Home.
                if (cameraAddActivity.bssid.length() > 2 && cameraAddActivity.bssid.charAt(0) == '\"') {
                    String current = cameraAddActivity.bssid;
                    if (current.charAt(current.length() - 1) == '\"') {
                        String quoted = cameraAddActivity.bssid;
                        cameraAddActivity.bssid = quoted.substring(1, quoted.length() - 1);
                    }
                }
                List<ScanResult> scanResults = cameraAddActivity.wifiManager.getScanResults();
                // Collects every scanned BSSID; the narrowing loop below removes entries from it.
                ArrayList arrayList = new ArrayList();
                arrayList.clear();
                for (int index = 0; index < scanResults.size(); index++) {
                    arrayList.add(scanResults.get(index).BSSID);
                }
                String bssid = connectionInfo.getBSSID();
                // A null or empty BSSID is looked up as the first scan result whose SSID equals
                // bssid; if none matches, it stays empty and the network is rejected below.
                if (TextUtils.isEmpty(bssid)) {
                    int index = 0;
                    while (true) {
                        if (index >= scanResults.size()) {
                            break;
                        } else if (scanResults.get(index).SSID.equals(cameraAddActivity.bssid)) {
                            bssid = scanResults.get(index).BSSID;
                            break;
                        } else {
                            index++;
                        }
                    }
                } else if (bssid.equals("00:00:00:00:00:00") || bssid.equals("")) {
                    // An all-zero BSSID is treated as missing and resolved through the scan list
                    // the same way.
                    int index = 0;
                    while (true) {
                        if (index >= scanResults.size()) {
                            break;
                        } else if (scanResults.get(index).SSID.equals(cameraAddActivity.bssid)) {
                            bssid = scanResults.get(index).BSSID;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                if (!TextUtils.isEmpty(bssid)) {
                    String[] split = bssid.split(":");
                    // Starts at the last octet index, which is 5 for a six-octet address.
                    int length = bssid.split(":").length - 1;
                    // Narrow the scanned BSSIDs octet by octet until this network's one is unique
                    while (true) {
                        // If two or more entries still share every octet, the loop ends here
                        // without setting encodedWifiInfo.
                        if (length <= -1) {
                            break;
                        }
                        // Walking backwards lets remove(size) run without skipping entries. The
                        // connected BSSID is never removed, and removals accumulate, so each pass
                        // compares one more octet from the end.
                        for (int size = arrayList.size() - 1; size > -1; size--) {
                            if (!bssid.equals(arrayList.get(size)) && !split[length].equals(((String) arrayList.get(size)).split(":")[length])) {
                                arrayList.remove(size);
                            }
                        }
                        // Example: own aa:bb:cc:dd:ee:ff and a neighbour ending 55:ff. Pass 5
                        // keeps both, since both end in ff. Pass 4 drops the neighbour and leaves
                        // one, so encodedWifiInfo becomes eeff. A count of zero also stops the
                        // loop.
                        if (arrayList.size() == 1 || arrayList.size() == 0) {
                            if (length == 5) {
                                cameraAddActivity.encodedWifiInfo = split[length];
                            } else if (length == 4) {
                                cameraAddActivity.encodedWifiInfo = split[length] + split[length + 1];
                            } else {
                                // From index 3 down, the last three octets are joined in reverse,
                                // for example ffeedd.
                                cameraAddActivity.encodedWifiInfo = split[5] + split[4] + split[3];
                            }
                            break;
                        } else {
                            length--;
                        }
                    }
                } else {
                    // Reached when no BSSID was found from the connection or the scan.
                    cameraAddActivity.showToast("\u4e0d\u652f\u6301\u8be5\u65e0\u7ebf\u7f51\u7edc");
                    supported = false;
                }
            } else {
                supported = false;
            }
        } catch (Exception e) {
            // Any exception in the first phase is logged under getWifiInfo and leads to the same
            // alert dialog.
            CameraLogger.e(e, "getWifiInfo");
            cameraAddActivity.showToast("\u4e0d\u652f\u6301\u8be5\u65e0\u7ebf\u7f51\u7edc");
            supported = false;
        }
        if (!supported) {
            // Shown for every rejection path; the return that follows means no input dialog opens.
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(cameraAddActivity);
            builder.setTitle("\u6ce8\u610f");
            builder.setMessage("\u5f53\u524d\u6444\u50cf\u5934\u4e0d\u652f\u6301 5G \u4fe1\u53f7\u7684\u65e0\u7ebf\u7f51\u7edc, \u8bf7\u5207\u6362\u624b\u673a\u7684\u65e0\u7ebf\u7f51\u7edc\u4e3a 2.4G \u4fe1\u53f7");
            CameraAddDialogClickListener cameraAddDialogClickListener = new CameraAddDialogClickListener(cameraAddActivity, 1);
            builder.setPositiveButton("\u786e\u5b9a", cameraAddDialogClickListener);
            builder.show();
            return;
        }
        // Fetched anew here, whatever the first phase did.
        cameraAddActivity.wifiManager = (WifiManager) cameraAddActivity.getApplicationContext().getSystemService("wifi");
        if (cameraAddActivity.wifiManager.isWifiEnabled()) {
            String ssid = cameraAddActivity.wifiManager.getConnectionInfo().getSSID();
            int ssidLength = ssid.length();
            // Quotes are stripped again so the SSID can match the unquoted scan SSIDs.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssidLength - 1);
            }
            List<ScanResult> scanResults = cameraAddActivity.wifiManager.getScanResults();
            int count = scanResults.size();
            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                }
                ScanResult scanResult = scanResults.get(index);
                // Only results with the same SSID are examined; the first one with a known
                // security type sets mode and stops the scan.
                if (scanResult.SSID.equals(ssid)) {
                    boolean wpaPsk = scanResult.capabilities.contains("WPA-PSK");
                    boolean wpa2Psk = scanResult.capabilities.contains("WPA2-PSK");
                    boolean wpaEap = scanResult.capabilities.contains("WPA-EAP");
                    boolean wpa2Eap = scanResult.capabilities.contains("WPA2-EAP");
                    // Mode codes are WEP 1, WPA plus WPA2 PSK 9, WPA2-PSK 7, WPA-PSK 4, both EAP
                    // 8, WPA2-EAP 6 and WPA-EAP 3. Mixed pairs are tested before single types, so
                    // capabilities with both WPA-PSK and WPA2-PSK give 9, not 7.
                    if (scanResult.capabilities.contains("WEP")) {
                        cameraAddActivity.mode = 1;
                        break;
                    } else if (wpaPsk && wpa2Psk) {
                        cameraAddActivity.mode = 9;
                        break;
                    } else if (wpa2Psk) {
                        cameraAddActivity.mode = 7;
                        break;
                    } else if (wpaPsk) {
                        cameraAddActivity.mode = 4;
                        break;
                    } else if (wpaEap && wpa2Eap) {
                        cameraAddActivity.mode = 8;
                        break;
                    } else if (wpa2Eap) {
                        cameraAddActivity.mode = 6;
                        break;
                    } else if (wpaEap) {
                        cameraAddActivity.mode = 3;
                        break;
                    } else {
                        // An unknown type sets 0 but keeps scanning, so a later entry with the
                        // same SSID can still set a mode.
                        cameraAddActivity.mode = 0;
                    }
                }
                index++;
            }
        }
        // If Wi-Fi is off or no SSID matched, mode keeps its previous value; a zero mode or an
        // empty bssid ends here with a toast.
        if (TextUtils.isEmpty(cameraAddActivity.bssid) || cameraAddActivity.mode == 0) {
            cameraAddActivity.showToast("\u8bf7\u5c06\u624b\u673a\u8fde\u63a5\u81f3\u4f60\u9700\u8981\u7684\u65e0\u7ebf\u7f51\u7edc");
            return;
        }
        View contentView = cameraAddActivity.findContentView();
        // Inflated against the content view with attachToRoot false, so it gets layout params
        // without being added to that view.
        View dialogView = LayoutInflater.from(cameraAddActivity).inflate(R.layout.dialog_input_layout, (ViewGroup) contentView, false);
        final EditText editText = (EditText) dialogView.findViewById(R.id.edit_text);
        AlertDialog.Builder inputBuilder = new MaterialAlertDialogBuilder(cameraAddActivity);
        inputBuilder.setTitle("\u8bf7\u8f93\u5165\u65e0\u7ebf\u7f51\u7edc\u7684\u5bc6\u7801");
        StringBuilder messageBuilder = new StringBuilder("\u5f53\u524d\u65e0\u7ebf\u7f51\u7edc: ");
        // The message shows bssid, which holds SSID text rather than a BSSID.
        messageBuilder.append(cameraAddActivity.bssid);
        String message = messageBuilder.toString();
        inputBuilder.setMessage(message);
        inputBuilder.setView(dialogView);
        // The listener receives the EditText, so it can read the typed text when the positive
        // button is pressed.
        CameraInputDialogListener cameraInputDialogListener = new CameraInputDialogListener(cameraAddActivity, editText, 0);
        inputBuilder.setPositiveButton("\u786e\u5b9a", cameraInputDialogListener);
        // A null listener makes the negative button just dismiss the dialog.
        inputBuilder.setNegativeButton("\u53d6\u6d88", null);
        inputBuilder.show();
    }
}
