/*
 * Turns a scanned QR string into a CameraInfo. Text starting with { or [ is parsed as JSON for the
 * ID, WiFi and DT keys. A string beginning with one of the listed vst prefixes, in any case,
 * becomes both ID and name in lowercase with an empty Wi-Fi value. Any other input yields a
 * CameraInfo with nothing set.
 */
package com.taltatro.camerasdk.util;

import com.taltatro.camerasdk.bean.CameraInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraQRParser {
    public static CameraInfo parse(String qrString) {
        CameraInfo ci = new CameraInfo();
        JSONObject jsonObj;

        String tmpStr = qrString.toLowerCase();
        // The brace test uses the original string. Text starting with "[" also goes to JSONObject,
        // which throws JSONException, and that exception is rethrown.
        if (qrString.startsWith("{") || qrString.startsWith("[")) {
            try {
                jsonObj = new JSONObject(qrString);
                // getString throws when a key is missing, so all three keys are required.
                String cameraId = jsonObj.getString("ID");
                String wifiSsid = jsonObj.getString("WiFi");
                String cameraName = jsonObj.getString("DT");

                ci.setCameraId(cameraId);
                ci.setCameraName(cameraName);
                ci.setWifi(wifiSsid);
            } catch (JSONException e) {
                // Rethrow the checked exception without declaring it
                throw sneakyThrow(e);
            }
        }
        else if (tmpStr.startsWith("vsta") || tmpStr.startsWith("vstd") || tmpStr.startsWith("vste") || tmpStr.startsWith("vstf") ||
                tmpStr.startsWith("vstg") || tmpStr.startsWith("vstb") || tmpStr.startsWith("vstc")) {
            // The stored ID is lowercased; for example, "VSTC123" is stored as "vstc123".
            ci.setCameraId(tmpStr);
            ci.setCameraName(tmpStr);
            ci.setWifi("");
        }

        return ci;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
