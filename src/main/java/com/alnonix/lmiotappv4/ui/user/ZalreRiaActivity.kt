package com.alnonix.lmiotappv4.ui.user

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bell.DataStoreUtils
import app.device.HostUserType
import app.ui.Result
import app.ui.adapter.HostUserAdapter
import app.zalreria.handlers.CreateUserClickHandler
import app.zalreria.handlers.UserActionClickListener
import app.zalreria.handlers.UserItemSelectListener
import app.zalreria.handlers.UserStatusOffListener
import app.zalreria.handlers.UserStatusOnListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.qr.BackgroundMusicHostConfig
import com.alnonix.lmiotappv4.databinding.ActivityZalreRiaBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.taltatro.mqtt.sdk.api.HostApi
import com.taltatro.mqtt.sdk.bean.host.HostUserList
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The users of one host: agree to or refuse a waiting user, remove a user, transfer the host to a
 * user (keeping or leaving one's own account) and copy a third-party user's id; the menu opens
 * ZalreRiaCreateActivity. Opened in mode 1 with a background-music host config (from a QR code),
 * it asks which background-music user that host should log in as and sends it the account.
 * Extras "hostId", "mode" (0 or 1) and "config" (BackgroundMusicHostConfig, mode 1 only).
 */
@AndroidEntryPoint
class ZalreRiaActivity : Hilt_ZalreRiaActivity() {

    companion object {
        fun start(context: Context, hostId: String, mode: Int, config: BackgroundMusicHostConfig?) {
            context.startActivity(Intent(context, ZalreRiaActivity::class.java).apply {
                putExtra("hostId", hostId)
                putExtra("mode", mode)
                putExtra("config", config)
            })
        }

        fun refuseUser(activity: ZalreRiaActivity, userId: String, viewHolder: HostUserAdapter.HostUserViewHolder) {
            activity.showLoadingDialog()
            activity.viewModel.refuseUser(activity.mHostId, userId, viewHolder)
        }

        /** Transfers the host to userId; keep says whether one's own account stays on the host. */
        fun updateUserMode(activity: ZalreRiaActivity, userId: String, keep: Boolean) {
            activity.showLoadingDialog()
            activity.deleteSelf = !keep
            activity.viewModel.transfer(activity.mHostId, userId, !keep)
        }

        /**
         * Hands the background-music host the account it logs in with: on the LAN by UDP to the
         * config's ip and port, otherwise on the config's topic.
         */
        fun sendBackgroundMusicInfo(activity: ZalreRiaActivity, hostMark: String?, serverIp: String?, userId: String) {
            val config = activity.bgMusicConfig ?: return
            val password = DataStoreUtils.readSync(DataStoreUtils.mqttServerUserPwd) ?: ""
            if (BackgroundMusicHostConfig.MODE_LAN == config.mode && config.ip != null && config.port != null) {
                HostApi.sendUserInfo(activity.mHostId, hostMark, serverIp, userId, password, config.ip, config.port)
            } else {
                HostApi.sendUserInfo(activity.mHostId, hostMark, serverIp, userId, password, config.topic ?: config.ip)
            }
            activity.toast(R.string.operation_success)
        }
    }

    private val mViewBinding: ActivityZalreRiaBinding by ActivityViewBinding(ActivityZalreRiaBinding::class.java, this)
    val viewModel: ZalreRiaViewModel by viewModels()

    lateinit var mHostId: String
    private var mode = 0
    private var bgMusicConfig: BackgroundMusicHostConfig? = null
    private var deleteSelf = false
    private var users: List<HostUserList.Recv.User> = emptyList()

    private val adapter = HostUserAdapter { view, holder, user -> onItemAction(view.id, holder, user) }

    val createUserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.getUsers(mHostId)
            }
        }

    fun getViewModel(): ZalreRiaViewModel = viewModel

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.string.add, 0, R.string.add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.string.add) {
            createUserLauncher.launch(ZalreRiaCreateActivity.createIntent(this, mHostId))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        mHostId = intent.getStringExtra("hostId") ?: return finish()
        mode = intent.getIntExtra("mode", 0)
        bgMusicConfig = intent.getSerializableExtra("config") as? BackgroundMusicHostConfig

        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(mViewBinding.toolbar)
        setFullScreenBottomMargin(mViewBinding.root)

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.refreshLayout.setOnRefreshListener { viewModel.getUsers(mHostId) }
    }

    override fun initData() {
        if (!::mHostId.isInitialized) return
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.users.collect { result ->
                        mViewBinding.refreshLayout.isRefreshing = false
                        when (result) {
                            is Result.Success -> {
                                users = result.value.userList ?: emptyList()
                                adapter.setData(users)
                                if (mode == 1) {
                                    askBackgroundMusicUser()
                                }
                            }
                            is Result.Failure -> toast(R.string.operation_failure)
                        }
                    }
                }
                launch {
                    // Agreed: the row turns into a normal user row.
                    viewModel.countResult.collect { result ->
                        dismissLoadingDialog()
                        val position = result.value ?: -1
                        if (result is Result.Success && position >= 0) {
                            adapter.notifyItemChanged(position, "agree")
                        } else if (result is Result.Failure) {
                            toast(R.string.operation_failure)
                        }
                    }
                }
                launch {
                    // Refused or removed: the row goes.
                    viewModel.idResult.collect { result ->
                        dismissLoadingDialog()
                        val position = result.value ?: -1
                        if (result is Result.Success && position >= 0 && position < adapter.items.size) {
                            adapter.items.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        } else if (result is Result.Failure) {
                            toast(R.string.operation_failure)
                        }
                    }
                }
                launch {
                    viewModel.addResult.collect { result ->
                        dismissLoadingDialog()
                        if (result is Result.Success) {
                            toast(R.string.operation_success)
                            if (deleteSelf) finish() else viewModel.getUsers(mHostId)
                        } else {
                            toast(R.string.operation_failure)
                        }
                    }
                }
            }
        }
        mViewBinding.refreshLayout.isRefreshing = true
        viewModel.getUsers(mHostId)
    }

    private fun onItemAction(viewId: Int, holder: HostUserAdapter.HostUserViewHolder, user: HostUserList.Recv.User) {
        val binding = holder.binding
        when (viewId) {
            binding.agreeBtn.id -> {
                showLoadingDialog()
                viewModel.agreeUser(mHostId, user.id, holder)
            }
            binding.refuseBtn.id -> MaterialDialog(this).show {
                title(R.string.host_users_item_authorization_refuse)
                message(text = user.phoneOs)
                positiveButton(R.string.ok, click = UserActionClickListener(this@ZalreRiaActivity, user, holder))
                negativeButton(R.string.cancel)
            }
            binding.removeBtn.id -> MaterialDialog(this).show {
                title(R.string.host_users_item_remove)
                message(text = user.phoneOs)
                positiveButton(R.string.ok) {
                    showLoadingDialog()
                    viewModel.removeUser(mHostId, user.id, holder)
                }
                negativeButton(R.string.cancel)
            }
            binding.transferBtn.id -> if ("copy" == binding.transferBtn.tag) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(user.phoneOs, user.id))
                toast(R.string.host_users_item_copy)
            } else {
                MaterialDialog(this).show {
                    title(R.string.host_users_item_transfer)
                    message(R.string.host_users_transfer_desc)
                    positiveButton(R.string.host_users_transfer_keep, click = UserStatusOnListener(this@ZalreRiaActivity, user))
                    negativeButton(R.string.host_users_transfer_dont_keep, click = UserStatusOffListener(this@ZalreRiaActivity, user))
                }
            }
        }
    }

    private fun askBackgroundMusicUser() {
        val bgMusicUsers = users.filter { it.userType == HostUserType.bgmusic.name }
        if (bgMusicUsers.isEmpty()) {
            MaterialDialog(this).show {
                title(R.string.host_users_bg_music_host_config_received)
                message(R.string.host_users_bg_music_host_config_no_users)
                positiveButton(R.string.host_users_bg_music_host_config_create_user, click = CreateUserClickHandler(this@ZalreRiaActivity))
                negativeButton(R.string.cancel)
            }
        } else {
            // Asked once there is a user to pick; with none, the list after a create asks again.
            mode = 0
            MaterialDialog(this).show {
                title(R.string.host_users_bg_music_host_config_select_user)
                listItems(items = bgMusicUsers.map { "${it.phoneOs}\n${it.id}" }, selection = UserItemSelectListener(bgMusicUsers, this@ZalreRiaActivity))
                negativeButton(R.string.cancel)
            }
        }
    }
}
