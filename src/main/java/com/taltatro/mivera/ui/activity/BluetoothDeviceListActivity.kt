/*
 * Shows the user's Bluetooth mesh devices in a RecyclerView and keeps each item's online flag
 * current from mesh messages. The activity registers itself with BleMeshManager as a
 * MessageListener in onCreate and unregisters in onDestroy. Share, add and remove reports ask the
 * view model to refetch. Status and reset reports flip a matching item's online flag in place.
 * collectFlow rebuilds the adapter items from deviceListFlow in the same order as deviceList, so
 * one index addresses both lists in the callbacks and the click handler.
 */
package com.taltatro.mivera.ui.activity

import app.devices.adapter.MainAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.king.zxing.util.CodeUtils
import com.taltatro.mivera.R
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mivera.data.bean.DeviceStatus
import com.taltatro.mivera.databinding.ActivityBleDeviceListBinding
import com.taltatro.mivera.ext.ActivityViewBindingDelegate
import com.taltatro.mivera.ext.SwitchLogo
import com.taltatro.mivera.vm.MainViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import com.taltatro.mivera.mesh.BleMeshManager
import app.util.JsonUtil
import com.taltatro.mivera.mesh.MessageListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.Result as ApiResult
import app.session.UserSession

@AndroidEntryPoint
class BluetoothDeviceListActivity : Hilt_BluetoothDeviceListActivity() , MessageListener {



    private val viewBinding by ActivityViewBindingDelegate(ActivityBleDeviceListBinding::class.java, this)
    val viewModel by viewModels<MainViewModel>()

    /**
     * Its items are rebuilt in collectFlow from deviceList by a plain map, so positions match
     * deviceList one to one.
     */
    private val adapter = MainAdapter()
    /**
     * Replaced by a fresh copy on each deviceListFlow emission; the listener callbacks search it
     * by deviceMac and use the found index on adapter.items.
     */
    private var deviceList = mutableListOf<Device>()




    override fun onDeviceSharedReport(message: String) {
        super.onDeviceSharedReport(message)
        // launchWhenResumed holds the toast and refetch until the activity is resumed, so a report
        // that arrives while paused is handled once it returns to the foreground.
        lifecycleScope.launchWhenResumed {
            Toast.makeText(this@BluetoothDeviceListActivity,getString(R.string.shared_device_successed),Toast.LENGTH_SHORT).show()
            viewModel.fetchWifiDevices()
        }
    }


    override fun onDeviceAddReport(message:String){
        super.onDeviceAddReport(message)
        lifecycleScope.launchWhenResumed {
            viewModel.fetchWifiDevices()
        }
    }

    // 设备上报状态
    override fun onDeviceStatus(message: String) {
        try {
            // Gson returns null for blank input, which the next check handles; malformed JSON
            // throws and ends in the catch below.
            val recv = JsonUtil.gson.fromJson(message, DeviceStatus.Recv::class.java)
            if(null ==recv){
                return
            }
           // The loop does not stop at the first hit, so every entry with the reported MAC is
           // marked online. The flag is set on the calling thread and only the notify is posted to
           // the UI thread.
           deviceList.forEachIndexed { index, device ->
               if(device.deviceMac == recv.bleMac){
                   adapter.items[index].online = true
                   runOnUiThread {
                       adapter.notifyItemChanged(index)
                   }
               }
           }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only forwards to the interface default; this screen takes its list from deviceListFlow.
     */
    override fun onWifiDeviceList(recv: WifiDeviceList.Recv) {
        super.onWifiDeviceList(recv)
    }

    //taltatro 手动重置
    override fun onDeviceManualReset(obj: DeviceManualReset.Recv) {
        // -1 means no match. Because the loop never breaks, the last match wins: if entries 1 and
        // 3 share the MAC, index ends at 3.
        var index =-1
        deviceList.forEachIndexed { index1, device ->
            if(device.deviceMac == obj.mac){
                index =index1
            }
        }
        if(index==-1){
            return
        }
        // Here both the flag change and the notify run on the UI thread. A manual reset marks the
        // device online.
        runOnUiThread {
            adapter.items[index].online = true
            adapter.notifyItemChanged(index)
        }
    }

    //taltatro 上报重置
    override fun onDeviceReportReset(reportReset: DeviceReportReset.Recv) {
        // Same lookup as the manual reset, but a reported reset marks the device offline.
        var index =-1
        deviceList.forEachIndexed { index1, device ->
            if(device.deviceMac == reportReset.mac){
                index =index1
            }
        }
        if(index==-1){
            return
        }
        runOnUiThread {
            adapter.items[index].online = false
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Unlike the other reports, this one does not call super before refetching.
     */
    override fun onDeviceRemoveReport(message: String) {
        lifecycleScope.launchWhenResumed {
            viewModel.fetchWifiDevices()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy.
        BleMeshManager.register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        BleMeshManager.unregister(this)
    }
    /**
     * Starts two collectors, then issues the first fetch after both have been launched.
     */
    override fun collectFlow() {

        lifecycleScope.launch {
            // CREATED keeps the collection running while the activity is stopped but not yet
            // destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.deviceListFlow.collect {
                    deviceList = it.toMutableList()
                    val newData = deviceList.map {
                        val name = it.deviceName
                        val mac = it.deviceMac
                        // Maps type codes to SwitchLogo names. An unknown type yields an empty
                        // name, which valueOf rejects, so the catch falls back to logo_switch_03.
                        // For example, type "022001" gets that fallback logo.
                        val logoName = when(it.deviceType){
                            "0201" -> "SWITCH_01"
                            "0202" -> "SWITCH_02"
                            "0203" -> "SWITCH_03"
                            else->{
                                ""}
                        }
                        val resId = try {
                            SwitchLogo.valueOf(logoName).drawable
                        }catch (e:Exception){
                            e.printStackTrace()
                            R.drawable.logo_switch_03
                        }
                        MainAdapter.MainItem(name,mac,resId)

                    }
                    // replace the whole list and notify the removed and inserted ranges
                    adapter.notifyItemRangeRemoved(0, adapter.itemCount)
                    // The removal above uses the old itemCount before clearing, and the insertion
                    // uses the new one. For example, with 4 old and 3 new devices, range 0–4 is
                    // removed and range 0–3 is inserted.
                    adapter.items.clear()
                    adapter.items.addAll(newData)
                    adapter.notifyItemRangeInserted(0, adapter.itemCount)

                    // Runs after the adapter update on each emission and passes the same list with
                    // the session user id.
                    viewModel.syncDeviceList(
                        deviceList,
                        userId = UserSession.getUserId()
                    )
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.fetchWifiDevicesFlow.collect {
                    when (it) {
                        is ApiResult.Success -> {

                            val recv = it.value!!
                            // Success and failure both stop the pull-to-refresh spinner; the
                            // returned value is not used here.
                            viewBinding.refreshLayout.isRefreshing = false
                            Log.i(TAG,"fetchWifiDevicesFlow::Result::onSuccess")

                        }

                        is ApiResult.Failure -> {
                            viewBinding.refreshLayout.isRefreshing = false
                            Log.i(TAG,"fetchWifiDevicesFlow::Result::onFailure")
                        }
                    }
                }
            }
        }
        viewModel.fetchWifiDevices()
    }

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()

        // The toolbar must be the support action bar before setTitle and setupActionBar act on it.
        setSupportActionBar(viewBinding.toolbar)
        viewBinding.apply {
            setTitle(R.string.ble_device_list)

            setupActionBar()
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@BluetoothDeviceListActivity)

            adapter.onItemClickListener = { view, mainItem, pos ->
                try {
                    // Type 022001 opens TaltatroDeviceActivity and every other type opens
                    // DeviceActivity. pos indexes deviceList, and an out-of-range position is
                    // caught and only logged.
                    if(deviceList[pos].deviceType == "022001"){
                        val device = deviceList[pos]
                        val intent = Intent(this@BluetoothDeviceListActivity, TaltatroDeviceActivity::class.java)
                        intent.putExtra("EXTRA_DEVICE", device)
                        startActivity(intent)
                    }else{
                        val device = deviceList[pos]
                        val intent = Intent(this@BluetoothDeviceListActivity, DeviceActivity::class.java)
                        intent.putExtra("EXTRA_DEVICE", device)
                        startActivity(intent)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // A swipe only triggers a refetch; the spinner is cleared by the fetchWifiDevicesFlow
            // collector.
            refreshLayout.setOnRefreshListener {
                viewModel.fetchWifiDevices()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_add) {
            val intent = Intent(this, AddDeviceActivity::class.java)
            startActivity(intent)
            return true
        }
        if (item.itemId == R.id.menu_qr_code) {
            // The session user id is encoded into a 600-pixel QR bitmap and shown above it as
            // text.
            val qrcodeValue = UserSession.getUserId()
            val bitmap = CodeUtils.createQRCode(qrcodeValue, 600)
            val imageView = ImageView(this)
            imageView.setImageBitmap(bitmap)
            val textView = TextView(this)
            textView.gravity = Gravity.CENTER
            textView.text = "USER ID:${qrcodeValue}"
            val linearLayout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(imageView)
                addView(textView)
            }
            val dialog = MaterialDialog(this@BluetoothDeviceListActivity, ModalDialog)
            dialog.customView(view = linearLayout)
            dialog.positiveButton { it.dismiss() }
            // Copies the id to the clipboard with the label "USER ID".
            dialog.negativeButton(R.string.copy_user_id) {
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("USER ID", qrcodeValue))
            }
            // With auto-dismiss off, the dialog stays open after a copy; only the positive button
            // closes it.
            dialog.noAutoDismiss()
            dialog.show()

            return true
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }




}
