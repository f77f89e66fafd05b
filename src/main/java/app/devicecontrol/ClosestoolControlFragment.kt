/*
 * Drives a smart toilet device screen. MQTT state pushed through updateDeviceState fills the main
 * labels, the mode buttons and the seek bars of a settings bottom sheet. Taps on buttons and
 * seek-bar points become sendCommand calls that pair a four-digit property code with a value
 * string. A second bottom sheet hosts a WebView for health pages. The fragment pushes measurement
 * data into that page with runWebScript, and the page calls back through a bridge object
 * registered as androidNotify. The fragment's own view and the settings sheet are both refreshed
 * from the same state object, so they stay in step.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.ui.listeners.ThemedBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnonix.lmiotappv4.BuildConfig
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlClosesToolAdjustBinding
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlClosesToolHtmlBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlClosesToolBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.html.loadSameOriginOrView
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import converters.toHexCode
import com.taltatro.mqtt.sdk.TaltatroMqtt
import java.lang.ref.WeakReference
import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
class ClosestoolControlFragment : BaseDeviceFragment(R.layout.fragment_device_control_closes_tool), DeviceCallback {

    private val viewBinding: FragmentDeviceControlClosesToolBinding by FragmentViewBindingDelegate { fragment ->
        FragmentDeviceControlClosesToolBinding.bind(fragment.requireView())
    }

    init {
        // Assigns this fragment to the base class's controller property as soon as it is
        // constructed, before any view exists.
        controller = this
    }

    /**
     * Updated on every state report from property 0016. Only "01" counts as on, and anything else,
     * including null, counts as off.
     */
    private var powerOn = false

    private val adjustBinding by unsafeLazy {
        DialogDeviceControlClosesToolAdjustBinding.inflate(LayoutInflater.from(requireActivity()))
    }

    private val adjustDialog by unsafeLazy {
        ThemedBottomSheetDialog(requireActivity())
    }

    /**
     * Uses the system display height in pixels. Both bottom sheets set their root to this height,
     * so they open full screen.
     */
    private val screenHeight by unsafeLazy { Resources.getSystem().displayMetrics.heightPixels }

    override fun showDevice(device: Device) {
        viewBinding.header.deviceNameTv.text = device.deviceName
        // The settings sheet always shows a fixed title, whatever the device is named.
        adjustBinding.deviceNameTv.text = "智能马桶设置"
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        // Seek bars get an index. Properties 0014, 0006, 0002 and 0003 are already indices in
        // decimal. Null or non-numeric values fall back to 0.
        adjustBinding.seatTempSeekBar.selectItem(status.get_0014()?.toIntOrNull() ?: 0)
        // Drying time arrives as seconds in hex. For example "5A" parses to 90, toDryingLevel maps
        // that to index 2, and that index is the 90s point in timerSeconds.
        adjustBinding.dryingTimeSeekBar.selectItem(status.get_0007()?.toIntOrNull(16)?.let { it.toDryingLevel() } ?: 0)
        adjustBinding.dryingGearSeekBar.selectItem(status.get_0006()?.toIntOrNull() ?: 0)
        adjustBinding.waterTempSeekBar.selectItem(status.get_0002()?.toIntOrNull() ?: 0)
        adjustBinding.waterPressureSeekBar.selectItem(status.get_0003()?.toIntOrNull() ?: 0)
        adjustBinding.cleanTimeSeekBar.selectItem(status.get_0005()?.toIntOrNull(16)?.let { it.toDryingLevel() } ?: 0)

        // 马桶温度
        viewBinding.seatTempTv.text = seatTempLabels[status.get_0014()?.toIntOrNull() ?: 0]
        // 烘干时间
        viewBinding.dryingTimeTv.text = "${status.get_0007()?.toIntOrNull(16) ?: "0"}s"
        // 水温
        viewBinding.waterTempTv.text = waterTempLabels[status.get_0002()?.toIntOrNull() ?: 0]
        // 冲洗压力
        viewBinding.waterPressureTv.text = pressureLevels[status.get_0003()?.toIntOrNull() ?: 0]
        // 管道压力
        viewBinding.pipelineTv.text = pressureLevels[status.get_0004()?.toIntOrNull() ?: 0]
        // 冲洗时间
        viewBinding.cleanTimeTv.text = "${status.get_0005()?.toIntOrNull(16) ?: "0"}s"

        // Property 000B holds the remaining work time in hex seconds. When it is missing, the
        // label shows online or offline status at once.
        if (!status.get_000B().isNullOrEmpty()) {
            val workLeftTime = status.get_000B()?.toIntOrNull(16) ?: 0
            // Above 5 seconds the countdown is shown. At 5 or below, the online or offline text
            // replaces it only after a 5-second delay. onDestroyView clears these pending posts.
            if (workLeftTime > 5) {
                viewBinding.stateTv.text = "工作剩余时间${workLeftTime}s"
            } else {
                viewBinding.stateTv.postDelayed({
                    viewBinding.stateTv.text = if ("online".equals(status.online ?: "", false)) "设备在线" else "设备已离线"
                }, 5000L)
            }
        } else {
            viewBinding.stateTv.text = if ("online".equals(status.online ?: "", false)) "设备在线" else "设备已离线"
        }

        powerOn = "01".equals(status.get_0016() ?: "", false)
        viewBinding.powerBtn.setSelected(powerOn)

        // The mode code in 0001 ("01" to "05") checks exactly one of the five mode buttons. While
        // power is off, all five are unchecked, whatever the mode code says.
        if (powerOn) {
            viewBinding.cleanManBtn.setCheck("01".equals(status.get_0001() ?: "", false))
            viewBinding.cleanWomanBtn.setCheck("02".equals(status.get_0001() ?: "", false))
            viewBinding.cleanChildBtn.setCheck("03".equals(status.get_0001() ?: "", false))
            viewBinding.cleanWideBtn.setCheck("04".equals(status.get_0001() ?: "", false))
            viewBinding.dryingBtn.setCheck("05".equals(status.get_0001() ?: "", false))
        } else {
            viewBinding.cleanManBtn.setCheck(false)
            viewBinding.cleanWomanBtn.setCheck(false)
            viewBinding.cleanChildBtn.setCheck(false)
            viewBinding.cleanWideBtn.setCheck(false)
            viewBinding.dryingBtn.setCheck(false)
        }



        // Every report pushes progress to the page, even one without 000E, in which case "00" is
        // sent. Resistance and heart rate are sent only when their properties are present.
        measureProgress =  status.get_000E() ?: "00"

        // The value goes unescaped into a JSON string inside a single-quoted JS string literal.
        runWebScript(String.format("jsReportClosestoolMeasurePorgress('{\"measureProgress\":\"%s\"}')", measureProgress))

        status.get_000C()?.let {
            runWebScript(String.format("jsReportClosestoolMeasureResult('{\"resistance\":\"%s\"}')", it))
        }

        status.get_000D()?.let {
            runWebScript(String.format("jsReportClosestoolMeasureResult('{\"heartRate\":\"%s\"}')", it))
        }
    }

    /**
     * Reading htmlBinding here inflates the web sheet if it does not exist yet. Posting to the
     * WebView runs the script on its UI thread, which lets the bridge and state callbacks call
     * this method.
     */
    fun runWebScript(script : String) {
        val webView = htmlBinding.webView
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }

    override fun getDetailView(): View {
        return viewBinding.header.settingsIv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.header.headerLine.setBackgroundColor(
            ThemeManager.resolvePrimaryColor(requireActivity())
        )
        // Both health buttons open the same web sheet. They append the current cloud session id as
        // a query parameter, using an empty string if there is none.
        viewBinding.healthMeasurementTv.clickWithTrigger {
            val token = TaltatroMqtt.getInstance().cloudSessionId ?: ""
            showHtmlDialog("https://health.example/Toilet/CheckPage?sessionId=$token")
        }

        viewBinding.healthDataTv.clickWithTrigger {
            val token = TaltatroMqtt.getInstance().cloudSessionId ?: ""
            showHtmlDialog("https://health.example/Toilet/Index?sessionId=$token")
        }

        // Reattaches the settings content, removes dimming and forces the sheet fully expanded on
        // each tap. show() runs only when the sheet is not already visible.
        viewBinding.adjustBtn.clickWithTrigger {
            adjustDialog.setContentView(adjustBinding.root)
            adjustDialog.window?.setDimAmount(0f)
            adjustBinding.root.apply { layoutParams = layoutParams.apply { height = screenHeight } }

            // 设置弹出的高度
            adjustDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)?.let { frameLayout ->
                BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (!adjustDialog.isShowing) {
                adjustDialog.show()
            }
        }

        viewBinding.cleanManBtn.clickWithTrigger {
            sendCommand("0001", "01")
        }
        viewBinding.cleanWomanBtn.clickWithTrigger {
            sendCommand("0001", "02")
        }
        viewBinding.cleanChildBtn.clickWithTrigger {
            sendCommand("0001", "03")
        }
        viewBinding.cleanWideBtn.clickWithTrigger {
            sendCommand("0001", "04")
        }
        viewBinding.dryingBtn.clickWithTrigger {
            sendCommand("0001", "05")
        }


        viewBinding.flushBtn.clickWithTrigger {
            sendCommand("0009", "01")
        }
        viewBinding.pauseBtn.clickWithTrigger {
            // Pause reuses the mode property 0001 with value "00", which unchecks every mode
            // button on the next state report.
            sendCommand("0001", "00")
        }

        adjustBinding.apply {

            backIv.clickWithTrigger {
                adjustDialog.dismiss()
            }

            // Index 0 is labelled "OFF" rather than the first label, but it still sends "00". That
            // keeps the seek-bar positions in line with the indices used for seatTempLabels and
            // waterTempLabels.
            waterTempSeekBar.pointList = (
                listOf(
                    "OFF",
                    waterTempLabels[1],
                    waterTempLabels[2],
                    waterTempLabels[3]
                )
            )
            // Pressure has five points, 0 to 4. That matches the indices updateDeviceState reads
            // from 0003 and 0004.
            waterPressureSeekBar.pointList = (pressureLevels.toList())
            cleanTimeSeekBar.pointList = (timerSeconds.map { "${it}s" })
            seatTempSeekBar.pointList = (
                listOf(
                    "OFF",
                    seatTempLabels[1],
                    seatTempLabels[2],
                    seatTempLabels[3]
                )
            )
            dryingTimeSeekBar.pointList = (timerSeconds.map { "${it}s" })
            dryingGearSeekBar.pointList = (gearLabels.toList())

            // The position becomes a two-character value by prefixing "0". For example, position 3
            // sends "03". The largest position here is 4.
            waterTempSeekBar.setOnBubbleItemClickListener { _, position ->
                sendCommand("0002", "0${position}")
            }
            waterPressureSeekBar.setOnBubbleItemClickListener { _, position ->
                sendCommand("0003", "0${position}")
            }
            // Timer seek bars send seconds, not indices. Position 1 sends 60 through toHexCode,
            // and the state handler reads that value back as base 16.
            cleanTimeSeekBar.setOnBubbleItemClickListener { _, position ->
                sendCommand("0005", timerSeconds[position].toHexCode())
            }
            seatTempSeekBar.setOnBubbleItemClickListener { _, position ->
                sendCommand("0014", "0${position}")
            }
            dryingTimeSeekBar.setOnBubbleItemClickListener { _, position ->
                sendCommand("0007", timerSeconds[position].toHexCode())
            }
            dryingGearSeekBar.setOnBubbleItemClickListener { _, position ->
                sendCommand("0006", "0${position}")
            }
        }
    }

    private val htmlDialog by unsafeLazy {
        ThemedBottomSheetDialog(requireActivity())
    }

    /**
     * Returning true always stops the WebView from loading the URL by itself. loadSameOriginOrView
     * decides where the URL goes.
     */
    class InPlaceWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // 同源的 URL 在当前 WebView 中加载，其他的交给外部浏览器
            view.loadSameOriginOrView(url)
            return true
        }
    }

    /**
     * Built once, on the first call to runWebScript, showHtmlDialog or onDestroyView. The bridge
     * captures the device's hostId at that moment, or an empty string if there is no device.
     */
    private val htmlBinding by FragmentViewBindingDelegate { _: ClosestoolControlFragment ->
        DialogDeviceControlClosesToolHtmlBinding.inflate(LayoutInflater.from(requireActivity())).apply {
            // 启用 JavaScript
            webView.settings.javaScriptEnabled = true

            webView.settings.apply {
                javaScriptEnabled = true  // 启用 JavaScript
                setSupportZoom(true)  // 支持缩放

                useWideViewPort = true  // 将宽视图设置为 true 来启用 'viewport' HTML 元标记的支持
                cacheMode = WebSettings.LOAD_NO_CACHE  // 不使用缓存
                loadWithOverviewMode = true  // 缩放至屏幕的大小
                allowFileAccess = true  // 允许访问文件
                allowContentAccess = true  // 允许内容访问
                setAppCacheEnabled(true)  // 启用缓存
                domStorageEnabled = true  // 启用 DOM storage API
                saveFormData = false  // 不保存表单数据

                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }

            // Remote debugging of web contents is turned on only in debug builds.
            if (BuildConfig.DEBUG) WebView.setWebContentsDebuggingEnabled(true)
            webView.apply {

                // Strips three interface names that some older WebView builds expose by default.
                // After that, androidNotify is the only bridge added here.
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")

                webViewClient = InPlaceWebViewClient()
                addJavascriptInterface(ClosestoolJsBridge(this@ClosestoolControlFragment).apply { hostId = device?.hostId ?: "" }, "androidNotify")
            }
        }
    }

    /**
     * Holds the last progress value sent to the page. It resets to "00" whenever a report lacks
     * 000E.
     */
    var measureProgress: String = "00"


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the delayed status-text update scheduled in updateDeviceState, so it cannot touch
        // a destroyed view.
        viewBinding.stateTv.handler?.apply {
            removeCallbacksAndMessages(null)
        }

        // Unregisters the bridge, detaches the WebView from its parent and destroys it. After this
        // the WebView cannot be reused.
        htmlBinding.apply {
            webView.removeJavascriptInterface("androidNotify")
            webView.handler?.apply {
                removeCallbacksAndMessages(null)
            }
            webView.clearHistory()
            webViewParent.removeView(webView)
            webView.destroy()
        }
    }

    /**
     * The page calls these methods on a WebView background thread, so each one moves to the UI
     * thread. The weak reference lets the fragment be collected while the page still holds the
     * bridge. Calls that arrive after that do nothing.
     */
    class ClosestoolJsBridge(hostFragment: ClosestoolControlFragment) {
        var fragmentRef = WeakReference(hostFragment)
        var hostId: String? = null

        @JavascriptInterface
        fun jsGetClosestoolMeasurePorgress(data: String) {
            fragmentRef.get()?.let {
                // MeasureHealthRunnable gets mode 1 for a progress request.
                // jsStartClosestoolMeasureHealth passes 0.
                it.requireActivity().runOnUiThread(MeasureHealthRunnable(it, 1))
            }
        }

        @JavascriptInterface
        fun jsGetConfig(data: String) {
            fragmentRef.get()?.let {
                it.requireActivity().runOnUiThread {
                    // Answers the page's config request by calling jsReportClosestoolConfig with
                    // the hostId as a JSON string.
                    it.runWebScript(String.format(Locale.getDefault(), "jsReportClosestoolConfig(\'{\"hostId\":\"%s\"}\')", hostId ?: "")
                    )
                }
            }
        }

        @JavascriptInterface
        fun jsReturn() {
            fragmentRef.get()?.let { f ->
                f.requireActivity().runOnUiThread {
                    f.htmlDialog.dismiss()
                }
            }
        }

        @JavascriptInterface
        fun jsStartClosestoolMeasureHealth(data: String) {
            fragmentRef.get()?.let {
                it.requireActivity().runOnUiThread(MeasureHealthRunnable(it, 0))
            }
        }
    }

    // Maps a time in seconds to the index of the nearest timer option.
    private fun Int.toDryingLevel(): Int {
        // The ranges split at the midpoints between neighbouring timerSeconds entries. For
        // example, 45 maps to 0 (30s) and 46 maps to 1 (60s). Anything above 150, or negative,
        // maps to 4 (180s).
        return when (this) {
            in 0..45 -> 0 // 0
            in 46..75 -> 1 // 1
            in 76..105 -> 2 // 2
            in 106..150 -> 3 // 3
            else -> 4 // 4
        }
    }

    /**
     * Sizes and expands the sheet like the settings sheet does. Clearing history before loading
     * means a new page never navigates back to an earlier health page.
     */
    private fun showHtmlDialog(url: String) {
        htmlDialog.setContentView(htmlBinding.root)
        htmlDialog.window?.setDimAmount(0f)
        htmlBinding.root.apply { layoutParams = layoutParams.apply { height = screenHeight } }

        // 设置弹出的高度
        htmlDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)?.let { frameLayout ->
            BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
        htmlBinding.webView.clearHistory()
        htmlBinding.webView.loadUrl(url)
        if (!htmlDialog.isShowing) {
            htmlDialog.show()
        }
    }

    companion object {
        private val seatTempLabels = arrayOf("常温", "34℃", "37℃", "40℃")
        private val waterTempLabels = arrayOf("常温", "33℃", "36℃", "39℃")
        private val pressureLevels = arrayOf("1挡", "2挡", "3挡", "4挡", "5挡")
        private val gearLabels = arrayOf("常", "低", "中", "高")
        /**
         * Five timer options. Their positions match the five indices that toDryingLevel returns,
         * and the same list feeds both the drying and cleaning time seek bars.
         */
        private val timerSeconds = arrayOf(30, 60, 90, 120, 180)
    }

}
