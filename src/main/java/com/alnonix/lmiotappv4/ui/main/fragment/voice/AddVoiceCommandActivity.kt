/*
 * Screen for creating or editing a voice command that triggers a scene on a host. The Launcher
 * passes the host id, an entity id (-1 for a new voice) and an optional prefilled command as
 * extras. initView reads them, sets the scene query to the host, and collects three view-model
 * flows: scenes rebuild the radio group, selectedVoice fills the form when editing, and voices
 * closes the screen after a save. The complete menu item validates the input, copies it into the
 * held Voice, and calls updateVoice or addVoice.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.voice

import com.alnonix.lmiotappv4.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityAddVoiceCommandBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.isOnlyChinese
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.model.Voice
import com.alnonix.lmiotappv4.ui.main.fragment.voice.vm.AddVoiceCommandViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

@AndroidEntryPoint
class AddVoiceCommandActivity : Hilt_AddVoiceCommandActivity() {
    companion object Launcher {
        /**
         * Pass -1 as entityId to create a voice; any other value loads that voice and saves
         * through updateVoice. An empty command leaves the text box blank.
         */
        fun start(context: Context, hostId: String, entityId: Int, command: String) {
            val intent = Intent(context, AddVoiceCommandActivity::class.java)
            intent.putExtra("hostId", hostId)
            intent.putExtra("command", command)
            intent.putExtra("entityId", entityId)
            context.startActivity(intent)
        }
    }

    private val viewBinding by ActivityViewBinding(ActivityAddVoiceCommandBinding::class.java, this)
    private val viewModel by viewModels<AddVoiceCommandViewModel>()

    /**
     * Delegates.notNull throws if this is read before initView assigns it.
     */
    private var entityId by Delegates.notNull<Int>()
    private lateinit var command: String
    private var shouldFinish = false

    // 可选的情景列表
    private var scenes: List<Scene> = emptyList()

    // 选中的情景的id
    private var sceneId = ""

    // 创建或者编辑的那条语音状态，用于初始值
    private var voice = Voice()

    // 当前关联的主机的id
    private lateinit var hostId: String

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.complete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_complete) {
            // The trim drops spaces and control characters at both ends. The checks run in order:
            // empty, over 20 characters, not only Chinese, no scene chosen. The first failure
            // shows a toast and skips the save; for example "  开灯  " becomes "开灯" (2 characters)
            // and passes the length check.
            val s = viewBinding.editText.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(s)) {
                toast(R.string.main_voice_custom_voice_hint)
            } else if (s.length > 20) {
                toast(R.string.main_voice_custom_voice_length)
            } else if (!s.isOnlyChinese()) {
                toast(R.string.main_voice_custom_voice_only_chinese)
            } else if (sceneId.isEmpty()) {
                toast(R.string.main_voice_custom_scene)
            } else {
                // This changes the held voice in place, so when editing, fields not set here keep
                // the values of the loaded voice.
                voice.also {
                    it.command = s
                    it.hostId = hostId
                    it.sceneId = sceneId
                    it.isEnable = viewBinding.switchCompat.isChecked
                }
                if (entityId != -1) {
                    viewModel.updateVoice(voice)
                } else {
                    viewModel.addVoice(voice)
                }
                // The flag only marks the request; the screen finishes on the next emission
                // collected from viewModel.voices. The method returns true even when validation
                // fails, so the item still counts as handled.
                shouldFinish = true
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        command = intent.getStringExtra("command")!!
        entityId = intent.getIntExtra("entityId", -1)
        hostId = intent.getStringExtra("hostId")!!

        // Gives the scene query this host before the collectors start.
        viewModel.sceneQuery.value = hostId

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.voices.collect {
                    if (shouldFinish) {
                        finish()
                    }
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.scenes.collect {
                    scenes = it
                    // Clearing first keeps repeated emissions from stacking duplicate buttons.
                    // Each button's tag carries its scene id, which the checked-change listener
                    // reads back as a String.
                    viewBinding.radioGroup.removeAllViews()
                    for (i in scenes.indices) {
                        val radioButton =
                            RadioButton(this@AddVoiceCommandActivity).also { rb ->
                                scenes[i].let { rb.text = it.name;rb.tag = it.id }
                            }
                        viewBinding.radioGroup.addView(radioButton)
                    }
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.selectedVoice.collect {
                    // A null value means no voice has been loaded, so the form is left untouched.
                    if (it == null)
                        return@collect
                    voice = it
                    sceneId = voice.sceneId
                    viewBinding.editText.setText(voice.command)
                    viewBinding.editText.selectAll()
                    viewBinding.switchCompat.isChecked = voice.isEnable
                    // Only buttons that already exist are matched, so if scenes arrive after the
                    // voice, no button is checked, although sceneId is still set.
                    for (i in 0 until viewBinding.radioGroup.childCount) {
                        val radioButton = viewBinding.radioGroup[i] as RadioButton
                        if (voice.sceneId == radioButton.tag) {
                            radioButton.isChecked = voice.isEnable
                        }
                    }
                }
            }
        }

        // Loads only in edit mode, after the collectors are running, so the loaded voice reaches
        // the form.
        if (entityId != -1) {
            viewModel.loadVoice(entityId)
        }
    }

    override fun initData() {
        // The radio listener ignores a cleared selection (no view found for the id), so sceneId
        // keeps its last value.
        viewBinding.apply {
            setSupportActionBar(toolbar)
            enableHomeAsUp()

            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)

            // 选中情景时记录其id
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                group.findViewById<RadioButton>(checkedId)?.let { sceneId = it.tag as String }
            }

            // selectAll lets typing replace the prefilled text. In edit mode, a later
            // selectedVoice emission overwrites it with the stored command.
            if (command.isNotEmpty()) {
                editText.setText(command)
                viewBinding.editText.selectAll()
            }
        }
    }
}
