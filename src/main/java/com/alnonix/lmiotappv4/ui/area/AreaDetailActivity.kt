/*
 * Shows one area's devices and scenes in a four-tab pager, with a menu that opens an import
 * chooser. initView reads the Area from the intent, hands it to the view model, and starts three
 * collectors that live for the whole lifecycle. Device lists are sorted into per-tab buckets: tab
 * 0 for general devices, 2 for sensors and 3 for meters and scene switches. Scenes go to tab 1,
 * and scene control results redraw single rows. While resumed, a status listener patches the state
 * of a matching device row. initData reads mArea, so it depends on initView having assigned it.
 */
package com.alnonix.lmiotappv4.ui.area

import app.ui.adapter.AreaDetailAdapter
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityAreaDetailBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.area.vm.AreaDetailViewModel
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.ImportActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.Result
import kotlinx.coroutines.launch
import app.ui.errorMessage

@AndroidEntryPoint
class AreaDetailActivity : Hilt_AreaDetailActivity() {

    companion object {

        /**
         * Array index equals pager position. The same numbers are used by devicesByPosition and
         * refreshPage, so reordering this array changes which tab shows which data.
         */
        val tabTitles = arrayOf(
            R.string.area_detail_tab_device,
            R.string.area_detail_tab_scene,
            R.string.area_detail_tab_sensor,
            R.string.area_detail_tab_other
        )

    }

    private val mViewBinding by ActivityViewBinding(ActivityAreaDetailBinding::class.java, this)

    /**
     * Built once on first use. Choosing index 0 passes item type 4 to ImportActivity, and any
     * other index passes 3, together with the area and its hostId.
     */
    private val importDialog: MaterialDialog by unsafeLazy {
        MaterialDialog(this).apply {
            listItems(res = R.array.area_import_items) { _, index, _ ->
                val itemType = if (index == 0) {
                    4
                } else {
                    3
                }
                ImportActivity.start(this@AreaDetailActivity, mArea.hostId, itemType, mArea)
            }
        }
    }

    private val viewModel by viewModels<AreaDetailViewModel>()

    private lateinit var mTabLayoutMediator: TabLayoutMediator
    private lateinit var mAreaDetailPagerAdapter: AreaDetailAdapter
    private lateinit var mArea: Area

    /**
     * The string resource id R.string.add serves as both the item id and its title, and
     * onOptionsItemSelected matches on that same id.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val mu = R.string.add
        menu.add(Menu.NONE, mu, Menu.NONE, mu).apply {
            setShowAsAction(this)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Detaching the mediator and clearing the pager adapter releases their references to the tab
     * layout and pages.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTabLayoutMediator.detach()
        mViewBinding.viewPager.adapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.string.add -> {
                importDialog.show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // Registered with this activity as the key each time the activity resumes. Each tab
        // adapter's items are scanned in turn, and the first device whose deviceId equals id has
        // its row updated. For example, a match at index 5 in one tab calls updateDeviceState(5,
        // state), and the return stops the scan of every remaining tab.
        DeviceStatusManager.addListener(this) { id, state ->
            mAreaDetailPagerAdapter.adaptersByPosition.values.forEach {
                val datas = it.items
                val count = datas.size
                for (index in 0 until count) {
                    val device = datas[index] as Device
                    if (device.deviceId == id) {
                        it.updateDeviceState(index, state)
                        // only the first matching device is updated
                        return@addListener
                    }
                }
            }
        }
    }

    override fun initView() {
        // Without an "area" extra the activity finishes and returns before the view model or the
        // collectors are touched.
        mArea = intent.getSerializableExtra("area") as Area? ?: run {
            finish()
            return
        }
        viewModel.selectedArea.value = mArea

        val devicesLifecycle = lifecycle
        devicesLifecycle.coroutineScope.launch {
            // CREATED keeps collecting from creation until destruction, so updates still reach the
            // adapter while the activity is stopped.
            devicesLifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.devices.collect {
                    mAreaDetailPagerAdapter.devices = it
                    // A null list is still stored on the adapter, but the buckets keep their
                    // previous contents and no page is refreshed.
                    if (it != null) {
                        // Each emission rebuilds the buckets from scratch, so a repeated list does
                        // not duplicate rows.
                        mAreaDetailPagerAdapter.devicesByPosition.clear()
                        it.forEach {
                            val type = it.combineType()
                            // For example, "waterMeter" goes to position 3 and "sensor" to 2. Any
                            // type not listed falls to position 0.
                            val position = when (type) {
                                "sensor" -> {
                                    2
                                }
                                "ammeter", "waterMeter", "sceneSwitch" -> {
                                    3
                                }
                                else -> {
                                    0
                                }
                            }
                            mAreaDetailPagerAdapter.devicesByPosition.getOrPut(position) {
                                arrayListOf()
                            }.add(it)
                        }
                        // Only the three device tabs are redrawn; the scene tab 1 is left alone.
                        mAreaDetailPagerAdapter.refreshPage(0)
                        mAreaDetailPagerAdapter.refreshPage(2)
                        mAreaDetailPagerAdapter.refreshPage(3)
                    }
                }
            }
        }
        val scenesLifecycle = lifecycle
        scenesLifecycle.coroutineScope.launch {
            scenesLifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.scenes.collect {
                    // Scenes are not bucketed: the whole list is stored and only page 1 is
                    // redrawn.
                    mAreaDetailPagerAdapter.scenes = it
                    mAreaDetailPagerAdapter.refreshPage(1)
                }
            }
        }
        val resultsLifecycle = lifecycle
        resultsLifecycle.coroutineScope.launch {
            resultsLifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.sceneResults.collect {
                    when (it) {
                        is Result.Success -> {
                            // A success carrying a null scene changes nothing. Otherwise the row
                            // is found by equality in the scene adapter's items, and the scene is
                            // passed as the payload.
                            it.value?.let { scene ->
                                val position =
                                    mAreaDetailPagerAdapter.sceneAdapter?.items?.indexOf(scene)
                                if (position != null) {
                                    mAreaDetailPagerAdapter.sceneAdapter?.notifyItemChanged(
                                        position, scene
                                    )
                                }
                            }
                        }
                        is Result.Failure -> {
                            // Failures are only reported as a toast; no row is changed.
                            toast(it.errorMessage())
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewBinding.apply {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            title = mArea.name

            // When isControl is true for a device, an "onoff" "toggle" command is sent through the
            // view model; when false, the device control screen opens. A scene reacts only when
            // isControl is true.
            mAreaDetailPagerAdapter = AreaDetailAdapter(onCheckedChange = { isControl, data ->
                if (data is Device) {
                    if (isControl) {
                        viewModel.controlDevice(
                            data.hostId, data.deviceId, data.deviceType,
                            data.zoneId, "onoff", "toggle"
                        )
                    } else {
                        DeviceControlActivity.start(
                            this@AreaDetailActivity, data.deviceId, data.combineType()
                        )
                    }
                } else if (data is Scene && isControl) {
                    viewModel.controlScene(data)
                }
            }, onItemClick = {
                when (it) {
                    is Device -> DeviceControlActivity.start(
                        this@AreaDetailActivity, it.deviceId, it.combineType()
                    )
                    is Scene -> SceneAddActivity.start(
                        this@AreaDetailActivity, it.hostId, 2, it
                    )
                    else -> {}
                }
            })

            // With four tabs this is 3, so every page stays alive and can be refreshed even when
            // it is not visible.
            viewPager.offscreenPageLimit = tabTitles.size - 1
            viewPager.adapter = mAreaDetailPagerAdapter

            tabLayout.tabMode = TabLayout.MODE_FIXED

            // Labels each tab with the title at the same position in tabTitles.
            mTabLayoutMediator =
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.setText(tabTitles[position])
                }
            mTabLayoutMediator.attach()
        }
    }

}
