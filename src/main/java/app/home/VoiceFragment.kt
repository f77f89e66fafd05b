/*
 * Runs a voice-command screen that shows recognized speech as chat messages and hands it to the
 * voice view model for processing. A granted permission starts recognition through the shared
 * SpeechHelper recognizer. Its listener records the text in command, launches
 * ProcessCommandCoroutine in the view model's scope and appends a user message. onViewCreated sets
 * SpeechHelper.condomContext and builds the adapter, which must happen before any result arrives
 * because addMessageItem writes to adapter. It then starts one coroutine per view-model flow on
 * the view lifecycle, and two of these keep devices and scenes current.
 */
package app.home

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import android.content.Intent
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.ui.main.fragment.voice.VoiceCustomActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.bell.DateFormats
import app.ui.adapter.ChatAdapter
import app.viewmodel.task.ProcessCommandCoroutine
import app.voice.SpeechHelper
import app.bell.LocationCondomKit
import com.oasisfeng.condom.CondomContext
import com.oasisfeng.condom.CondomOptions
import com.oasisfeng.condom.kit.NullDeviceIdKit
import com.iflytek.cloud.RecognizerResult
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentVoiceBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.vm.VoiceViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

class VoiceFragment : VoiceHiltFragment(R.layout.fragment_voice) {

    val voiceViewModel by viewModels<VoiceViewModel>()

    val mainViewModel by activityViewModels<MainViewModel>()

    val viewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentVoiceBinding.bind(fragment.requireView())
    }

    /**
     * Holds the last recognized utterance; each non-empty recognition result overwrites it before
     * it is passed to ProcessCommandCoroutine.
     */
    var command: String = ""

    lateinit var adapter: ChatAdapter

    /**
     * The devicesFlow collector in onViewCreated replaces this list with each emission; it stays
     * empty until the first emission arrives.
     */
    var devices: List<Device> = emptyList()

    var scenes: List<Scene> = emptyList()

    /**
     * Within this class it is only read by the custom-voice menu item, where null becomes an empty
     * hostId extra.
     */
    var host: Host? = null

    /**
     * Being a property initializer, this registration happens before the fragment is created, as
     * the ActivityResult API requires. A grant starts recognition, and a denial only shows a short
     * toast.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        run {

            if (granted) {
                startListening2()
            } else {
                Toast.makeText(requireContext(), "未获取到相关权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Built on first access and reused for every recognition session that startListening2 starts.
     */
    val recognizerListener: SpeechHelper.SpeechListener by unsafeLazy {
        object : SpeechHelper.SpeechListener() {

            override fun onEndOfSpeech() {
                viewBinding.tipTextView.gone()
                viewBinding.rippleView.gone()
                viewBinding.rippleView.startRipple()
            }

            override fun onResult(recognizerResult: RecognizerResult, isLast: Boolean) {
                super.onResult(recognizerResult, isLast)
                viewBinding.tipTextView.gone()
                viewBinding.rippleView.gone()
                viewBinding.rippleView.startRipple()
                // An empty result ends here, without adding a chat message or changing command.
                if (recognizerResult.resultString.isEmpty()) {
                    return
                }

                if (recognizerResult.resultString.isNotEmpty()) {
                    val speechRecognizer = SpeechHelper.speechRecognizer
                    // Text has arrived, so any session still running is ended before the command
                    // is processed.
                    if (speechRecognizer.isListening) {
                        speechRecognizer.stopListening()
                    }
                    command = recognizerResult.resultString
                    // This runs in the view model's scope rather than the view's, so destroying
                    // the fragment's view does not cancel it; it is cancelled only when the view
                    // model is cleared.
                    voiceViewModel.viewModelScope.launch { ProcessCommandCoroutine(voiceViewModel, command)() }

                }
                // Item type 1 renders as the user's bubble, and because of the early return above,
                // only non-empty results reach this line.
                addMessage(1, command)

            }
        }
    }

    /**
     * The default time is formatted from a new Date at each call, so every message is stamped with
     * the moment it is added.
     */
    fun addMessage(
        itemType: Int,
        content: String,
        time: String = DateFormats.run { Date().formatDateTime() }
    ) {
        addMessageItem(itemType, content, time)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addMessageItem(itemType: Int, content: String, time: String) {
        // Any itemType other than 1 becomes a MACHINE item, for example the 2 used by
        // showNotSupported.
        adapter.items += ChatAdapter.Item(if (itemType == 1) ChatAdapter.ItemType.YOU else ChatAdapter.ItemType.MACHINE, content, time)
        adapter.notifyDataSetChanged()
    }

    /**
     * Decoded once, on first access, from avatar/avatar.jpg under the external files directory;
     * null when that file does not exist.
     */
    val avatarBitmap by unsafeLazy {
        val file =
            File(requireActivity().getExternalFilesDir(), "/avatar/avatar.jpg")
        if (file.exists()) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else {
            null
        }
    }

    fun showNotSupported() {
        val notSupport = getString(R.string.main_voice_not_support)
        // The same text is both appended as a machine message and spoken aloud.
        addMessage(2, notSupport)
        SpeechHelper.speak(notSupport)
        // addMessage has just appended an item, so itemCount is at least 1 here and this scrolls
        // to the new message.
        viewBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    fun startListening2() {
        viewBinding.rippleView.visible()
        viewBinding.tipTextView.visible()
        viewBinding.rippleView.stopRipple()
        val listener = recognizerListener
        val speechRecognizer = SpeechHelper.speechRecognizer
        // Nothing is started while a session is already running, so repeated calls do not restart
        // recognition.
        if (!speechRecognizer.isListening) {
            val startListening = speechRecognizer.startListening(listener)
            // A non-zero code from startListening is only logged, and the ripple and tip stay
            // visible.
            if (startListening != 0) {
                Log.d(javaClass.simpleName, "resultCode:${startListening}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the speech engines are built on first use from this context (SpeechHelper.condomContext)
        SpeechHelper.condomContext = CondomContext.wrap(requireContext().applicationContext, "iFlytek", CondomOptions().addKit(LocationCondomKit()).addKit(NullDeviceIdKit()))
        setFullScreenTopPadding(viewBinding.appbarLayout)

        adapter = ChatAdapter()
        // This is the first read of avatarBitmap, so the file is decoded here during view
        // creation.
        adapter.avatarBitmap = avatarBitmap
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.recyclerView.adapter = adapter

        viewBinding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_custom_voice -> {
                    startActivity(Intent(requireActivity(), VoiceCustomActivity::class.java).putExtra("hostId", host?.id ?: ""))
                }
                R.id.menu_keeper -> {}
                else -> {}
            }
            // Returns true for every item, so unmatched ids are also reported as handled.
            true
        }

        val mainViewModelFlow = mainViewModel.mainHostFlow
        // Each collector gets the view lifecycle with State.CREATED and runs in its lifecycle
        // scope, which is cancelled when the view is destroyed.
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycle.coroutineScope.launch {
            lifecycle.collectVoiceHosts(this@VoiceFragment, Lifecycle.State.CREATED, mainViewModelFlow)
        }

        val devicesFlow = voiceViewModel.devicesFlow
        lifecycle.coroutineScope.launch {
            // Each emission replaces devices, and collection continues until the view lifecycle is
            // destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { devicesFlow.collect { devices = it } }
        }
        val scenesFlow = voiceViewModel.scenesFlow
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { scenesFlow.collect { scenes = it } }
        }
        val voiceFlow = voiceViewModel.voiceFlow
        lifecycle.coroutineScope.launch {
            VoiceLifecycleCoroutine(lifecycle, Lifecycle.State.CREATED, voiceFlow, this@VoiceFragment)
        }
        val messageFlow = voiceViewModel.actionEventFlow
        lifecycle.coroutineScope.launch {
            lifecycle.collectVoiceResults(this@VoiceFragment, Lifecycle.State.CREATED, messageFlow)
        }
        val removeEventFlow = voiceViewModel.removeEventFlow
        lifecycle.coroutineScope.launch {
            VoiceFlowCollectOne(lifecycle, Lifecycle.State.CREATED, removeEventFlow, this@VoiceFragment)
        }
        val voiceEventFlow = voiceViewModel.voiceEventFlow
        lifecycle.coroutineScope.launch {
            collectVoiceExecute(lifecycle, Lifecycle.State.CREATED, voiceEventFlow)
        }
        val stringEventFlow = voiceViewModel.stringEventFlow
        lifecycle.coroutineScope.launch {
            collectVoiceCommand(lifecycle, Lifecycle.State.CREATED, stringEventFlow)
        }
    }

}
