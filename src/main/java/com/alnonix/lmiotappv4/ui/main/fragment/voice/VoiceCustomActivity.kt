/*
 * Lists a host's custom voice commands and lets the user add, edit, confirm removal of, and enable
 * or disable them. initData hands the host id from the intent to the view model and copies each
 * emitted voices list into the adapter. initView must assign mAdapter before that collector
 * receives a list, because it is a lateinit that the collector writes to. Taps and the add menu
 * open AddVoiceCommandActivity, and switch toggles send the updated voice to the view model.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.voice

import app.voice.VoiceSaveAction
import app.ui.adapter.CustomVoiceAdapter
import app.ui.adapter.ListDividerDecoration
import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityVoiceCustomBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.model.Voice
import com.alnonix.lmiotappv4.ui.main.fragment.voice.vm.VoiceCustomViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VoiceCustomActivity : VoiceActivity() {

    private val mViewBinding: ActivityVoiceCustomBinding by ActivityViewBinding(ActivityVoiceCustomBinding::class.java, this)
    val viewModel by viewModels<VoiceCustomViewModel>()

    private lateinit var mAdapter: CustomVoiceAdapter
    /**
     * Filled in initData and passed to every AddVoiceCommandActivity launch; it is an empty string
     * when the intent has no "hostId" extra.
     */
    private lateinit var mHostId: String


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Passes -1 and an empty command, where an item tap passes that item's entityId and
            // command; let { true } reports the menu event as handled.
            R.id.menu_add -> AddVoiceCommandActivity.start(this, mHostId, -1, "").let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mHostId = intent.getStringExtra("hostId") ?: ""
        viewModel.hostQuery.value = mHostId
        val lifecycle = lifecycle
        lifecycle.coroutineScope.launch {
            // Collection runs while the lifecycle is at least CREATED, so the list keeps updating
            // while the screen is stopped and is cancelled only on destroy.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.voices.collect {
                    // The empty-list text is hidden as soon as any voice arrives.
                    if (it.isNotEmpty()) mViewBinding.nullVoiceTextView.gone()
                    mAdapter.voices = it
                    // Each emission replaces the whole list, so a full refresh is used, which is
                    // why the lint warning is suppressed.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView() {
        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(mViewBinding.appbarLayout)
        setFullScreenBottomMargin(mViewBinding.root)
        mViewBinding.nullVoiceTextView.setText(R.string.main_voice_custom_empty)
        mAdapter = CustomVoiceAdapter()
        mViewBinding.recyclerView.adapter = mAdapter
        mViewBinding.recyclerView.addItemDecoration(ListDividerDecoration(this))
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Long click asks for confirmation before deleting the voice command
        mAdapter.onItemLongClick = { _, position ->
            val voice = mAdapter.voices[position!!]
            InputDialog(this, AlarmDialogCallback).run {
                title(R.string.notice)
                message(text = getString(R.string.delete_vocie_command, voice.command))
                // The positive button runs VoiceSaveAction with the long-pressed voice.
                positiveButton(R.string.ok, click = VoiceSaveAction(this@VoiceCustomActivity, voice))
                negativeButton(R.string.cancel)
                show()
            }
        }
        // position!! throws if the adapter reports a null position.
        mAdapter.onItemClick = { _, position ->
            mAdapter.voices[position!!].let {
                AddVoiceCommandActivity.start(this, mHostId, it.entityId, it.command)
            }
        }
        // The Voice object is changed in place before being sent to updateVoiceEnable, so the
        // adapter's list already holds the new state.
        mAdapter.onSwitchChanged = { voice: Voice, boolean, _ ->
            voice.isEnable = boolean
            viewModel.updateVoiceEnable(voice)
        }

    }

    companion object


}
