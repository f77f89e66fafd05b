/*
 * Builds a test screen that shows the current gateway configuration and offers debug switches, H5
 * test page entry, scene and automation detail tests, a config reset, child test screens, and
 * update and crash checks. initView reads the gateway id from the launching intent and wires each
 * control. Most controls either open a MaterialDialog whose result goes to an action class, or ask
 * TestViewModel to load data. initData collects the view model's update, crash, scene and
 * automation flows and turns each emission into a dialog, so a button starts a load and a
 * collector shows its result. The mode constants tie openPage, showPicker and loadTestData
 * together.
 */
package com.alnonix.lmiotappv4.ui.test

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityTestEnteranceBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.sevenClicks
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.model.Scene
import app.device2.DeviceIdentity
import dagger.hilt.android.AndroidEntryPoint
import app.bell.DataStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.test.coroutines.ActivityCheckedListener
import app.test.coroutines.UserIdInputDialog as AdminPasswordAction
import app.test.coroutines.AppUpdateDownloadAction
import app.test.coroutines.AutoPickerAction
import app.test.coroutines.DebugModeListener
import app.test.coroutines.ResetHostConfigAction
import app.test.coroutines.ScenePickerAction
import app.test.coroutines.TestUrlNavigationAction
import app.test.coroutines.checkFirAppUpdate
import app.test.coroutines.loadLastCrashReport
import app.test.coroutines.loadScenes
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class TestEntranceActivity : Hilt_TestEntranceActivity() {
    /**
     * Set from the "hostId" intent extra at the start of initView; the click handlers pass it to
     * child screens and to the scene and automation loads, so it must be assigned before any of
     * them run.
     */
    lateinit var mHostId: String
    private val mViewBinding by ActivityViewBinding(ActivityTestEnteranceBinding::class.java, this)
    /**
     * Activity-scoped view model whose flows are collected in initData and whose loads are started
     * from the buttons in initView.
     */
    val viewModel by viewModels<TestViewModel>()

    override fun initData() {

        // app 最新版本更新信息回调
        lifecycle.coroutineScope.launch {
            // repeatOnLifecycle(CREATED) keeps the collector running while the activity is at
            // least CREATED and cancels it on destroy, so no dialog is built for a destroyed
            // activity.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.appUpdate.collect {
                    // Closes the loading dialog shown by the update check button.
                    dismissLoadingDialog()
                    // updateAt is multiplied by 1000 because Date takes milliseconds, so updateAt
                    // = 60 becomes Date(60000), one minute after the epoch; each newline in the
                    // changelog gets a tab after it, so every changelog line sits indented under
                    // its heading.
                    val message = "更新时间: ${SimpleDateFormat.getDateInstance().format(Date(it.updateAt * 1000L))}" +
                            "\n更新内容:\n\t ${it.changelog.replace("\n", "\n\t")}" +
                            "\n最新版本: ${it.version}"
                    MaterialDialog(this@TestEntranceActivity).show {
                        lifecycleOwner(this@TestEntranceActivity)
                        message(text = message)
                        // The action receives the emitted update info and runs when the update
                        // button is pressed.
                        positiveButton(text = "更新", click = AppUpdateDownloadAction(this@TestEntranceActivity, it))
                        negativeButton(R.string.cancel)
                    }
                }
            }
        }
        // 最近一次app 奔溃信息回调
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each crash report emission opens its own dialog showing the start time, crash
                // time, stack trace and thread name.
                viewModel.result.collect {
                    MaterialDialog(this@TestEntranceActivity).show {
                        lifecycleOwner(this@TestEntranceActivity)
                        message(
                            text = "APP启动时间: ${it.appStartTime}\n奔溃时间: ${it.appErrorTime}\n奔溃信息: ${it.stackTrace}\n" +
                                    "线程: ${it.threadName}"
                        )
                        positiveButton(R.string.ok)
                    }
                }
            }
        }
        // 获取到的 scenes
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Scene lists loaded by the scene detail button arrive here; showPicker ignores a
                // null or empty list.
                viewModel.scenes.collect {
                    showPicker(TEST_SCENE, scenes = it)
                }
            }
        }
        // 获取到的 autos
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.autos.collect {
                    showPicker(TEST_AUTO, autos = it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A missing extra gives an empty string, so the lateinit field is always set here.
        mHostId = intent.getStringExtra("hostId") ?: ""
        // toolbar
        setFullScreenTopPadding(mViewBinding.toolbar)
        setFullScreenBottomMargin(mViewBinding.root)
        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        title = "测试(请不要随意设置)"

        // 当前配置信息
        mViewBinding.currentAppHostConfigTv.text = """
        网关标识: ${DeviceIdentity.getHostMark()}
        MQTT 服务地址: ${DeviceIdentity.getServerIp()?.replace(".cn", "*")?.replace(".com", "*")?.replace(":1883", "*")}
        更新标识: ${DeviceIdentity.getConfig().updateMark}
        用户 ID: ${DeviceIdentity.getCachedDeviceId()}
        当前网关 ID ：$mHostId
      """.trimIndent()

        // 连续点击七次后输入管理员密码
        mViewBinding.currentAppHostConfigTv.sevenClicks {
            MaterialDialog(this).show {
                lifecycleOwner(this@TestEntranceActivity)
                title(text = "输入管理员密码")
                simpleInput(
                    hint = "",
                    waitForPositiveButton = true,
                    allowEmpty = false,
                    callback = AdminPasswordAction(this@TestEntranceActivity)
                ).positiveButton(R.string.ok)
            }
        }
        // 调试模式
        mViewBinding.debugEnableCb.setOnCheckedChangeListener(DebugModeListener.INSTANCE)
        // H5 调试
        lifecycleScope.launch {
            // The stored H5 flag drives both the checkbox and WebView content debugging for every
            // WebView in the app; a missing value counts as false.
            DataStoreUtils.observe(DataStoreUtils.html5TestEnable).collect {
                val enable = it ?: false
                // Once the listener below is attached, assigning isChecked here also notifies it
                // whenever the value actually changes.
                mViewBinding.h5DebugCb.isChecked = enable
                WebView.setWebContentsDebuggingEnabled(enable)
            }
        }
        mViewBinding.h5DebugCb.setOnCheckedChangeListener(ActivityCheckedListener(this, 0))
        // 场景测试
        mViewBinding.sceneTestBtn.clickWithTrigger {
            // The URL given here becomes the dialog hint and is also passed to the navigation
            // action; the input itself is prefilled with the last stored URL for this mode.
            openPage(TEST_SCENE, edit = false, testUrl = "http://192.168.2.130:8082")
        }
        // 自动化测试
        mViewBinding.autoTestBtn.clickWithTrigger {
            openPage(TEST_AUTO, edit = false, testUrl = "http://192.168.2.130:8082")
        }
        // 场景详情测试
        mViewBinding.sceneDetailTestBtn.clickWithTrigger { loadTestData(TEST_SCENE) }
        // 自动化详情测试
        mViewBinding.autoDetailTestBtn.clickWithTrigger { loadTestData(TEST_AUTO) }
        // 设备测试
        mViewBinding.addDeviceTestBtn.clickWithTrigger {
            openPage(TEST_DEVICE, edit = false, testUrl = "http://192.168.2.130:8083")
        }
        // 重置配置
        mViewBinding.resetHostConfigBtn.clickWithTrigger {
            // The reset runs only through ResetHostConfigAction when OK is pressed; cancel just
            // closes the dialog.
            MaterialDialog(this).show {
                lifecycleOwner(this@TestEntranceActivity)
                message(text = "是否重置配置的网关信息")
                positiveButton(R.string.ok, click = ResetHostConfigAction(this@TestEntranceActivity))
                negativeButton(R.string.cancel)
            }
        }
        // 数据上报测试
        mViewBinding.monitoringDataReportBtn.clickWithTrigger {
            // The gateway id is forwarded so the report screen works on the same gateway as this
            // one.
            val intent = Intent(this, TestMonitorDateReportActivity::class.java)
            intent.putExtra("hostId", mHostId)
            startActivity(intent)
        }
        // 网关操作记录
        mViewBinding.operationRecordBtn.clickWithTrigger {
            val intent = Intent(this, TestDeviceRecordsActivity::class.java)
            intent.putExtra("hostId", mHostId)
            startActivity(intent)
        }
        // 检查 app 更新
        mViewBinding.checkFirUpdateBtn.clickWithTrigger {
            // Paired with dismissLoadingDialog in the appUpdate collector, which runs once the
            // check emits a result.
            showLoadingDialog()
            viewModel.viewModelScope.launch { viewModel.checkFirAppUpdate() }
        }
        // 检查 app 奔溃信息
        mViewBinding.checkLastCrashBtn.clickWithTrigger {
            // The crash report is read on the IO dispatcher; its result comes back through
            // viewModel.result to the collector in initData.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadLastCrashReport() }
        }
    }

    /**
     * Picks the stored-URL key by mode: scene and automation share one key, device add has its
     * own, and any other mode has no key and an empty prefill. The dialog shows testUrl as the
     * hint, accepts empty input, and hands the text with mode, edit, scene and auto to
     * TestUrlNavigationAction after OK.
     */
    fun openPage(mode: Int, scene: Scene? = null, auto: Auto? = null, edit: Boolean, testUrl: String) {
        val key = when (mode) {
            TEST_SCENE, TEST_AUTO -> DataStoreUtils.keyH5TestUrlSceneAuto
            TEST_DEVICE -> DataStoreUtils.keyH5TestUrlDeviceAdd
            else -> null
        }
        val history = if (key == null) "" else DataStoreUtils.readSync(key)
        MaterialDialog(this).show {
            lifecycleOwner(this@TestEntranceActivity)
            title(text = "输入测试 HTML 地址")
            simpleInput(
                hint = testUrl,
                prefill = history,
                waitForPositiveButton = true,
                allowEmpty = true,
                callback = TestUrlNavigationAction(testUrl, mode, this@TestEntranceActivity, edit, scene, auto)
            ).positiveButton(R.string.ok)
        }
    }

    private fun showPicker(mode: Int, scenes: List<Scene>? = null, autos: List<Auto>? = null) {
        when (mode) {
            TEST_SCENE -> {
                // A null or empty scene list returns without showing a dialog.
                val s = scenes ?: return
                if (s.isEmpty()) return
                // Names keep list order, so an index picked in the dialog matches the same index
                // in s, which ScenePickerAction receives; waitForPositiveButton delays the
                // selection until OK is pressed.
                val name = s.map { it.name }

                MaterialDialog(this).show {
                    lifecycleOwner(this@TestEntranceActivity)
                    title(text = "选择情景")
                    listItems(items = name, waitForPositiveButton = true, selection = ScenePickerAction(this@TestEntranceActivity, mode, s))
                    positiveButton(R.string.ok)
                }
            }
            TEST_AUTO -> {
                val a = autos ?: return
                if (a.isEmpty()) return
                // Same order rule as for scenes: AutoPickerAction gets the full list a to map the
                // picked index back to an Auto.
                val name = a.map { it.name }
                MaterialDialog(this).show {
                    lifecycleOwner(this@TestEntranceActivity)
                    title(text = "选择自动化")
                    listItems(items = name, waitForPositiveButton = true, selection = AutoPickerAction(this@TestEntranceActivity, mode, a))
                    positiveButton(R.string.ok)
                }
            }
            else -> {}
        }
    }

    /**
     * Starts the load behind a picker; results return through the scenes and autos flows collected
     * in initData, and any other mode does nothing.
     */
    private fun loadTestData(mode: Int) {
        when (mode) {
            TEST_SCENE -> {
                // loadScenes is launched in viewModelScope, while getAutos is called directly.
                viewModel.viewModelScope.launch { viewModel.loadScenes(mHostId) }
            }
            TEST_AUTO -> {
                viewModel.getAutos(mHostId)
            }
            else -> {}
        }
    }

    /**
     * Mode values shared by openPage, showPicker and loadTestData; any other value falls
     * through to no action.
     */
    companion object {
        private const val TEST_SCENE = 1
        private const val TEST_AUTO = 2
        private const val TEST_DEVICE = 3
    }
}
