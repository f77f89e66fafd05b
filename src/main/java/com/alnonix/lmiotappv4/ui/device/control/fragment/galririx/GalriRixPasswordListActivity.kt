/*
 * Shows the passwords stored on one lock device and lets the user add, sync, freeze or unfreeze,
 * and delete them. The activity puts its device id into the view model and collects the resolved
 * device. The first device it receives triggers the initial list load. Each user action calls a
 * view model task while a loading dialog is shown. Separate result flows then show a toast, close
 * the dialog and either reload the list or change one row in the adapter. The device reference is
 * shared by every action, and each action does nothing while that reference is still null.
 */
package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx

import app.base.device.BaseListAdapter
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityDeviceLockJdPasswordListBinding
import com.alnonix.lmiotappv4.databinding.ItemRvDeviceLockJdPwdBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel
import com.taltatro.device.ble.galririx.BleGalriRixApi
import com.taltatro.mqtt.sdk.api.LockApi
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixPasswordRecv
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapter.ListDividerDecoration
import app.galririx.GalriRixCreatePwdDialog
import kotlinx.coroutines.launch
import app.ui.Result
import app.ui.errorMessage

@AndroidEntryPoint
class GalriRixPasswordListActivity : Hilt_GalriRixPasswordListActivity() {

    companion object {
        /**
         * The extra key written here must match the key read by deviceId, or the screen gets no
         * device id.
         */
        fun start(context: Context, deviceId: String) {
            val intent = Intent(context, GalriRixPasswordListActivity::class.java)
            intent.putExtra("EXTRA_DEVICE_ID", deviceId)
            context.startActivity(intent)
        }
    }

    private val mViewBinding by ActivityViewBinding(ActivityDeviceLockJdPasswordListBinding::class.java, this)
    /**
     * Built lazily on the first tap of the add menu item. The callback encrypts the entered
     * password with LockApi.lockPasswordXor and formats both dates with
     * BleGalriRixApi.DATE_FORMAT_2 before calling addUserTask. It only dismisses the dialog when a
     * device is loaded; otherwise nothing happens and the dialog stays open.
     */
    private val addPwdDialog: GalriRixCreatePwdDialog by unsafeLazy {
        GalriRixCreatePwdDialog(
            this, 1
        ) { pwdType, startDate, endDate, password ->
            device?.let {
                showLoadingDialog()
                val encryptPwd = LockApi.lockPasswordXor(password)
                val sdf = BleGalriRixApi.DATE_FORMAT_2
                val start = sdf.format(startDate)
                val end = sdf.format(endDate)
                viewModel.addUserTask(
                    it.hostId,
                    it.deviceId,
                    it.deviceType,
                    it.zoneId,
                    encryptPwd,
                    pwdType,
                    start,
                    end,
                )
                addPwdDialog.dismiss()
            }
        }
    }
    /**
     * Read once from the launch intent, using the key that start writes.
     */
    private val deviceId by unsafeLazy {
        intent.getStringExtra("EXTRA_DEVICE_ID") ?: ""
    }
    private val viewModel by viewModels<DeviceControlGalriRixViewModel>()

    /**
     * Stays null until viewModel.currentDevice emits. Every action and loadPasswords is wrapped in
     * device?.let, so taps made before then are ignored.
     */
    private var device: Device? = null

    private var adapter: PasswordAdapter? = null
    /**
     * Limits the automatic list fetch to the first device emission. Later emissions only replace
     * the device reference.
     */
    private var firstLoad = true

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource id serves as both the menu item id and its title, which is why
        // onOptionsItemSelected matches on R.string ids.
        val addPwdMenu = menu.add(
            0,
            R.string.device_control_jd_lock_control_add_pwd,
            0,
            R.string.device_control_jd_lock_control_add_pwd,
        )
        addPwdMenu.setShowAsAction()
        val syncUserMenu = menu.add(
            0,
            R.string.device_control_jd_lock_control_sync,
            0,
            R.string.device_control_jd_lock_control_sync,
        )
        syncUserMenu.setShowAsAction()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the adapter from the RecyclerView when the activity is destroyed.
        mViewBinding.recyclerView.adapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.device_control_jd_lock_control_add_pwd -> {
                addPwdDialog.show()
            }
            R.string.device_control_jd_lock_control_sync -> {
                device?.let {
                    showLoadingDialog()
                    // The outcome arrives on unitResults. On success that collector shows a toast
                    // and reloads the list.
                    viewModel.syncUserDataTask(
                        it.hostId,
                        it.deviceId,
                        it.deviceType,
                        it.zoneId,
                    )
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun initData() {
        // Setting the id here is what lets currentDevice resolve a device, which the first
        // collector below waits for.
        viewModel.deviceIdFlow.value = deviceId
        lifecycleScope.apply {
            launch {
                // With CREATED, each collector stays active from creation until destruction.
                // Results that arrive while the screen is stopped still update the list and close
                // the loading dialog.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.currentDevice.collect {
                        device = it
                        if (firstLoad) {
                            loadPasswords()
                            firstLoad = false
                        }
                    }
                }
            }
            // 同步密码
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.unitResults.collect {
                        when (it) {
                            is Result.Failure -> {
                                toast(it.errorMessage())
                            }
                            is Result.Success -> {
                                toast(R.string.device_control_jd_lock_control_sync_pwd_success)
                                loadPasswords()
                            }
                        }
                        // Runs on both outcomes, so the dialog opened by the sync action is always
                        // closed.
                        dismissLoadingDialog()
                    }
                }
            }
            // 加载密码列表
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.passwordResults.collect {
                        when (it) {
                            is Result.Failure -> {
                                toast(it.errorMessage())
                            }
                            is Result.Success -> {
                                // A null config is shown as an empty list. The refresh spinner on
                                // the next line is cleared for both success and failure.
                                adapter?.setData(it.value.config ?: emptyList())
                            }
                        }
                        mViewBinding.refreshLayout.isRefreshing = false
                    }
                }
            }
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.intResults.collect {
                        when (it) {
                            is Result.Failure -> {
                                toast(R.string.operation_failure)
                            }
                            is Result.Success -> {
                                toast(R.string.operation_success)
                                adapter?.apply {
                                    // The success value is treated as the position of the deleted
                                    // row. The bounds check skips stale positions: with 3 items,
                                    // value 2 removes the third row, while value 3 removes nothing
                                    // but still shows the success toast.
                                    if (it.value in 0 until this.itemCount) {
                                        items.removeAt(it.value)
                                        notifyItemRemoved(it.value)
                                    }
                                }
                            }
                        }
                        dismissLoadingDialog()
                    }
                }
            }
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.integerListResults.collect {
                        when (it) {
                            is Result.Failure -> {
                                toast(R.string.operation_failure)
                            }
                            is Result.Success -> {
                                adapter?.apply {
                                    // The success value carries a row position and a state flag. A
                                    // flag of 1 marks the password disabled and any other value
                                    // marks it enabled. The success toast and the row refresh only
                                    // happen when the position is still within the list.
                                    if (it.value.position in 0 until this.itemCount) {
                                        toast(R.string.operation_success)
                                        val mPwd = items[it.value.position]
                                        mPwd.isDisable = it.value.value == 1
                                        notifyItemChanged(it.value.position)
                                    }
                                }
                            }
                        }
                        dismissLoadingDialog()
                    }
                }
            }
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.clearResults.collect {
                        when (it) {
                            is Result.Failure -> {
                                toast(it.errorMessage())
                            }

                            is Result.Success -> {
                                // On success the whole list is fetched again rather than changed
                                // in place.
                                loadPasswords()
                            }
                        }
                        dismissLoadingDialog()
                    }
                }
            }
        }
    }

    override fun initView() {
        val binding = mViewBinding
        setSupportActionBar(binding.toolbar.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(binding.toolbar)
        setFullScreenBottomMargin(binding.recyclerView)
        binding.refreshLayout.setOnRefreshListener { loadPasswords() }
        binding.recyclerView.addItemDecoration(ListDividerDecoration(this))
        // The freeze callback requests the opposite of the current isDisable state, so one button
        // toggles between freezing and unfreezing. Both callbacks pass the holder through to the
        // view model task.
        val mAdapter = PasswordAdapter(
            { pwd, holder ->
                device?.let {
                    viewModel.setFreezeTask(
                        it.hostId,
                        it.deviceId,
                        it.deviceType,
                        it.zoneId,
                        !pwd.isDisable,
                        pwd.id,
                        holder,
                    )
                    showLoadingDialog()
                }
            },
            { pwd, holder ->
                device?.let {
                    // Deletion sends the password's permission code together with its id.
                    viewModel.deleteUserTask(
                        it.hostId,
                        it.deviceId,
                        it.deviceType,
                        it.zoneId,
                        pwd.permission,
                        pwd.id,
                        holder,
                    )
                    showLoadingDialog()
                }
            }
        )
        adapter = mAdapter
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Does nothing while device is null. Its result comes back on passwordResults, which refills
     * the adapter and ends the pull-to-refresh spinner.
     */
    fun loadPasswords() {
        device?.let {
            viewModel.getCachedUserTask(
                it.hostId,
                it.deviceId,
                it.deviceType,
                it.zoneId,
            )
        }
    }

    /**
     * Renders GalriRixPasswordRecv.Pwd rows from BaseListAdapter's items. Freeze and remove taps
     * are sent back to the activity through the two callbacks.
     */
    class PasswordAdapter(
        private val freezeAction: (GalriRixPasswordRecv.Pwd, PasswordViewHolder) -> Unit,
        private val removeAction: (GalriRixPasswordRecv.Pwd, PasswordViewHolder) -> Unit
    ) : BaseListAdapter<PasswordAdapter.PasswordViewHolder, GalriRixPasswordRecv.Pwd>() {

        class PasswordViewHolder(val binding: ItemRvDeviceLockJdPwdBinding): RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(
            holder: PasswordViewHolder,
            position: Int
        ) {
            val item = items[position]
            holder.binding.apply {
                nameTv.text = item.id
                // Starts with the client icon and the raw permission code. Known codes replace
                // these with a localized label and a matching icon. For example, "addAdmin" gets
                // the root label and root icon, "normal" gets a label but keeps the client icon,
                // and an unknown code is shown as-is.
                var iconId = R.drawable.ic_device_lock_jd_user_client
                var permission = item.permission
                when (item.permission) {
                    "onepassword" -> {
                        permission = idTv.context.getString(R.string.device_control_jd_lock_control_one)
                        iconId = R.drawable.ic_device_lock_jd_user_one_pwd
                    }
                    "normal" -> {
                        permission = idTv.context.getString(R.string.device_control_jd_lock_control_normal)
                    }
                    "addAdmin" -> {
                        permission = idTv.context.getString(R.string.device_control_jd_lock_control_root)
                        iconId = R.drawable.ic_device_lock_jd_user_root
                    }
                    else -> {}
                }
                idTv.text = permission
                iconIv.setImageResource(iconId)
                // Shows start and end times on two lines, each after its localized prefix.
                timeTv.text = "${timeTv.context.getString(R.string.device_control_jd_lock_control_time_start)}${item.startTime}\n${timeTv.context.getString(R.string.device_control_jd_lock_control_time_end)}${item.endTime}"
                // The button label reflects the current state, so a disabled password offers
                // "unfreeze".
                freezeBtn.text = if (item.isDisable) {
                    freezeBtn.context.getString(R.string.device_control_jd_lock_control_unfreeze)
                } else {
                    freezeBtn.context.getString(R.string.device_control_jd_lock_control_freeze)
                }
                // Listeners are set again on every bind, so a recycled holder acts on the item it
                // currently shows.
                freezeBtn.clickWithTrigger { freezeAction(item, holder) }
                removeBtn.clickWithTrigger { removeAction(item, holder) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasswordViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            val binding = ItemRvDeviceLockJdPwdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PasswordViewHolder(binding)
        }
    }
}
