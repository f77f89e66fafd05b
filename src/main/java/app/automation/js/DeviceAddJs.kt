package app.automation.js

import android.webkit.JavascriptInterface
import app.camera.TaskRunnable
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import org.json.JSONArray
import com.alnonix.lmiotappv4.data.js.DeviceAddTypes
import org.json.JSONObject

/**
 * The bridge of the add-device page: each call opens the add flow the page picked (gateway, device
 * types on the host, camera, Bluetooth mesh) on the UI thread, or keeps the Wi-Fi the page was given
 * for the device being added.
 */
class DeviceAddJs(activity: DeviceAddActivity) : BaseWebJs(activity) {

    private val activity: DeviceAddActivity? get() = activityRef.get() as DeviceAddActivity?

    @JavascriptInterface
    fun jsAddHost(data: String) {
        activity?.let { it.runOnUiThread(ActivityLaunchRunnable(it, 0)) }
    }

    /** data: a JSON array of the types to add, e.g. [{"device_type":"switch","zone_id":"light_1"}] (DeviceNormalAddActivity's DeviceAddTypes). */
    @JavascriptInterface
    fun jsAddDevice(data: String) {
        val activity = activity ?: return
        val array = JSONArray(data)
        val types = ArrayList<DeviceAddTypes>()
        for (i in 0 until array.length()) array.getJSONObject(i).let { types.add(DeviceAddTypes(it.optString("device_type"), it.optString("zone_id"))) }
        activity.runOnUiThread(TaskRunnable(this, activity, types, 3))
    }

    @JavascriptInterface
    fun jsAddCamera(data: String) {
        activity?.let { it.runOnUiThread(DeviceAddRunnable(it, 0)) }
    }

    @JavascriptInterface
    fun jsAddBleDevice(data: String) {
        activity?.let { it.runOnUiThread(DeviceAddRunnable(it, 1)) }
    }

    /** data: {"ssid": "...", "password": "..."}. */
    @JavascriptInterface
    fun jsSetWifi(data: String) {
        val activity = activity ?: return
        val obj = JSONObject(data)
        activity.wifiSsid = obj.optString("ssid")
        activity.wifiPassword = obj.optString("password")
    }
}
