package com.alnonix.lmiotappv4.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityZalreRiaCreateBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.Result
import app.device.HostUserType

/**
 * Every way into this screen must pass a "hostId" extra (see createIntent); without it the screen
 * closes at once.
 */
@AndroidEntryPoint
class ZalreRiaCreateActivity : Hilt_ZalreRiaCreateActivity() {

    companion object {
        /**
         * Spinner positions index this array, so its order is the order shown to the user.
         * Reordering it changes which type each row maps to.
         */
        private val userTypes = arrayOf(
            HostUserType.tm,
            HostUserType.dingdong,
            HostUserType.xiaobai,
            HostUserType.bgmusic,
            HostUserType.mz,
            HostUserType.xiaodu
        )

        fun createIntent(context: Context, hostId: String?): Intent {
            return Intent(context, ZalreRiaCreateActivity::class.java).apply {
                putExtra("hostId", hostId)
            }
        }
    }

    private val binding: ActivityZalreRiaCreateBinding by ActivityViewBinding(
        ActivityZalreRiaCreateBinding::class.java,
        this
    )
    private val viewModel: ZalreRiaViewModel by viewModels()

    private lateinit var hostId: String

    /**
     * Used until the spinner reports a selection, so it should match the type of the first entry
     * in userTypes.
     */
    private var userType = ThirdPartyUserType.TM

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.string.complete, 0, R.string.complete)
            .setShowAsAction()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.string.complete) {
            val userName = binding.userNameEt.text?.toString()
            if (userName.isNullOrEmpty()) {
                toast(R.string.host_users_create_hint)
                return true
            }

            // The new user's id is the current epoch time in milliseconds as decimal digits. Two
            // creates in the same millisecond would get the same id.
            val userId = System.currentTimeMillis().toString()
            showLoadingDialog()
            viewModel.createOtherUser(hostId, userId, userName, userType)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        // `return finish()` leaves initData with hostId still unset. The screen is finishing, so
        // hostId is never read.
        hostId = intent.getStringExtra("hostId") ?: return finish()
        val updateResult = viewModel.updateResult
        val lifecycle = lifecycle
        lifecycleScope.launch {
            // CREATED keeps collecting while the activity is stopped. updateResult has no replay,
            // so a result emitted with no collector would be lost and the loading dialog would
            // stay up.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                updateResult.collect { result ->
                    when (result) {
                        is Result.Failure -> toast(R.string.operation_failure)
                        is Result.Success -> {
                            setResult(Activity.RESULT_OK)
                            toast(R.string.operation_success)
                            finish()
                        }

                        else -> Unit
                    }

                    // Runs for every result, including the ignored kinds, so the dialog opened in
                    // onOptionsItemSelected is always closed.
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun initView() {
        binding.apply {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(binding.root)

            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()

            userTypeSpinner.apply {
                adapter = ArrayAdapter(
                    this@ZalreRiaCreateActivity,
                    android.R.layout.simple_list_item_1,
                    userTypes.map { get -> getString(get.nameResId) },
                )
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        userTypes[position].apply {
                            userType = this.type
                            binding.userIconIv.setImageResource(this.iconResId)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                }
            }
        }
    }
}
