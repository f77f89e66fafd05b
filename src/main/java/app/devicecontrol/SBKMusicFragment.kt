/*
 * Shows a background-music device: a header, a song list and a compact play bar, plus a
 * full-height bottom sheet with playback, volume and loop-mode controls. Each time a device is
 * shown it asks the view model, one second apart, for the scene, current song, local music list
 * and loop mode. Four view-model flows, collected in the view lifecycle scope, fill the list, song
 * text, play/pause icons and loop icon, and turn control results into toasts. The shared playState
 * string, where "1" means playing, decides what togglePlay sends.
 */
package app.devicecontrol

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import app.ui.adapter.ListDividerDecoration
import app.ui.errorMessage
import app.ui.listeners.ThemedBottomSheetDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlMusicPlayBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlMusicSbkBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicSbkViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKSong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SBKMusicFragment : HiltDelegateFragment(R.layout.fragment_device_control_music_sbk),
    DeviceCallback {

    val viewModel4: DeviceControlMusicSbkViewModel by viewModels()
    private val viewBinding by FragmentViewBindingDelegate {
        FragmentDeviceControlMusicSbkBinding.bind(it.requireView())
    }

    /**
     * System display height in pixels, used so the play sheet's content is as tall as the screen.
     */
    private val screenHeight by unsafeLazy { Resources.getSystem().displayMetrics.heightPixels }
    /**
     * Inflated once per fragment instance and reused as the sheet content every time the play bar
     * is tapped, so it outlives view recreation.
     */
    private val playBarBinding by unsafeLazy {
        DialogDeviceControlMusicPlayBinding.inflate(
            layoutInflater
        )
    }
    private val playDialog by unsafeLazy { ThemedBottomSheetDialog(requireActivity()) }
    /**
     * Written by updateDeviceState and the current-song collector, read by togglePlay; any value
     * other than "1" counts as not playing.
     */
    private var playState = "0"

    /**
     * Sets the inherited controller to this instance and autoRefresh to false before any lifecycle
     * callback runs.
     */
    init {
        controller = this
        autoRefresh = false
    }

    private fun currentDeviceId() = deviceId

    /**
     * Also run by pull-to-refresh. The four requests run in one coroutine on the fragment's
     * lifecycleScope and take about three seconds in all, so a quick second refresh starts a
     * second sequence that overlaps the first.
     */
    override fun showDevice(device: Device) {
        viewBinding.header.deviceNameTv.text = device.deviceName

        playBarBinding.deviceNameTv.text = device.deviceName

        // Query the device one request per second
        lifecycleScope.launch {
            viewModel4.getScene(
                device.hostId,
                currentDeviceId(),
                device.deviceType,
                device.zoneId
            )
            delay(1000)
            viewModel4.getCurrentSong(
                device.hostId,
                currentDeviceId(),
                device.deviceType,
                device.zoneId
            )
            delay(1000)
            viewModel4.getLocalMusicList(
                device.hostId,
                currentDeviceId(),
                device.deviceType,
                device.zoneId
            )
            delay(1000)
            viewModel4.getLoopMode(
                device.hostId,
                currentDeviceId(),
                device.deviceType,
                device.zoneId
            )
        }
    }

    /**
     * Starts at 0, so the first status received always triggers a song request.
     */
    private var lastStatusTime = 0L

    /**
     * Stores the pushed play state, with null read as "0", and updates the loop icon on every
     * push; a null loopMode becomes "" and shows the default loop icon.
     */
    override fun updateDeviceState(status: DeviceStateRecv) {
        playState = status.status ?: "0"

        // Throttles song requests to one per second: pushes at 0 ms, 400 ms and 1100 ms give
        // requests at 0 and 1100 only, because 400 - 0 is below 1000.
        if (System.currentTimeMillis() - lastStatusTime >= 1000) {
            device?.run {
                viewModel4.getCurrentSong(hostId, deviceId, deviceType, zoneId)
            }
            lastStatusTime = System.currentTimeMillis()
        }

        updateLoopModeIcon(status.loopMode ?: "")
    }

    override fun getDetailView(): View = viewBinding.header.settingsIv

    /**
     * The dialog holds playBarBinding's views, so it is closed before the view goes; clearing the
     * adapter drops the RecyclerView's hold on the click lambda, which captures this fragment.
     */
    override fun onDestroyView() {
        if (playDialog.isShowing) {
            playDialog.dismiss()
        }
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is cleared by the song-list collector after its next emission, not here.
        viewBinding.refreshLayout.setOnRefreshListener {
            device?.let { showDevice(it) }
        }

        viewBinding.recyclerView.addItemDecoration(ListDividerDecoration(requireActivity()))

        // Clicks pass view, item and index; only the item is used.
        val adapter = SongAdapter { view, item, index ->
            // The "-1" entry opens the local music list
            if (item.id.equals("-1", ignoreCase = true)) {
                // Tied to the view lifecycle so the picker closes with the view. The names come
                // from localSongs as they are at the moment of the click.
                val builder = MaterialDialog(requireActivity(), BottomSheet())
                builder.lifecycleOwner(viewLifecycleOwner)
                builder.title(R.string.device_control_background_music_local_music)
                val items = viewModel4.localSongs.map { it.name }
                builder.listItems(
                    items = items,
                    selection = SongSelectListener(this)
                )
                builder.show()
            } else {
                // Any real song entry starts a scene using that song's id and name.
                device?.run {
                    viewModel4.setScene(
                        hostId,
                        deviceId,
                        deviceType,
                        zoneId,
                        item.id,
                        item.name
                    )
                }
            }
        }
        viewBinding.recyclerView.adapter = adapter

        viewBinding.playBarPauseBtn.clickWithTrigger {
            togglePlay()
        }

        viewBinding.playBarLayout.clickWithTrigger {
            // The same root view is set as content on every tap; the dim is removed so the screen
            // behind stays undimmed.
            playDialog.setContentView(playBarBinding.root)
            playDialog.window?.setDimAmount(0.0f)
            playBarBinding.root.layoutParams = playBarBinding.root.layoutParams.apply {
                height = screenHeight
            }
            // design_bottom_sheet is the Material sheet container; forcing STATE_EXPANDED opens
            // the screen-height content fully instead of at peek height.
            playDialog.findViewById<View>(R.id.design_bottom_sheet)
                ?.also { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
            // Guards repeated taps from calling show on a dialog already showing.
            if (!playDialog.isShowing) {
                playDialog.show()
            }
        }

        playBarBinding.pausePlayBtn.clickWithTrigger {
            togglePlay()
        }

        playBarBinding.nextBtn.clickWithTrigger {
            device?.run {
                viewModel4.next(hostId, deviceId, deviceType, zoneId)
            }
        }

        playBarBinding.prevBtn.clickWithTrigger {
            device?.run {
                viewModel4.prev(hostId, deviceId, deviceType, zoneId)
            }
        }

        playBarBinding.volumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Volume is sent only when the user releases the thumb, so one drag sends one command
            // carrying the final progress as a string.
            override fun onStopTrackingTouch(seek: SeekBar?) {
                device?.run {
                    viewModel4.setVolume(hostId, deviceId, deviceType, zoneId, seek?.progress.toString())
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
            }
        })

        playBarBinding.backIv.clickWithTrigger {
            playDialog.dismiss()
        }

        playBarBinding.loopModeIv.clickWithTrigger {
            device?.run {
                viewModel4.switchLoopMode(hostId, deviceId, deviceType, zoneId)
            }
        }

        viewModel4.run {
            // Each collector is cancelled when the view is destroyed; repeatOnLifecycle restarts
            // collection if the lifecycle drops below CREATED and comes back.
            viewLifecycleOwner.lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    songListResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())
                            is Result.Success -> adapter.setData(it.value +
                                    SBKSong(
                                        "-1",
                                        getString(R.string.device_control_background_music_local_music)
                                    )
                            )
                            else -> {}
                        }
                        // Runs after every emission, including states that are neither success nor
                        // failure, so the refresh spinner always stops.
                        viewBinding.refreshLayout.isRefreshing = false
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {

                    currentSongResults.collect {
                        // Non-success results and a null song are ignored; missing name or artist
                        // show as "??".
                        if (it is Result.Success){
                            it.value?.apply {
                                viewBinding.playBarMusicNameTv.text = name ?: "??"
                                viewBinding.playBarArtistNameTv.text = artist ?: "??"

                                playBarBinding.musicNameTv.text = name ?: "??"
                                playBarBinding.artistNameTv.text = artist ?: "??"

                                // A volume of "35" sets 35; a null or non-numeric volume such as
                                // "abc" sets 0.
                                playBarBinding.volumeSeekBar.progress = volume?.toIntOrNull() ?: 0

                                playState = this.stat ?: "0"
                                // Case-sensitive match: stat "1" means playing, so the pause icon
                                // shows; anything else, including null, shows the play icon. Both
                                // buttons always get the same icon.
                                val playResId = if ("1".equals(this.stat ?: "0", ignoreCase = false))
                                    R.drawable.svg_pause else R.drawable.svg_play
                                viewBinding.playBarPauseBtn.setImageResource(playResId)
                                playBarBinding.pausePlayBtn.setImageResource(playResId)
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    loopModeResults.collect {
                        if (it is Result.Success) {
                            updateLoopModeIcon(it.value)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    controlResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())
                            is Result.Success -> toast(R.string.device_control_background_music_play_scene_scene)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Unknown or empty modes fall back to the loop icon; only the sheet's loop button is updated,
     * not the compact bar.
     */
    private fun updateLoopModeIcon(mode: String) {
        val loopModeIcon = when (mode) {
            "repeat_one" -> R.drawable.ic_device_state_background_music_loop_mode_repeat
            "shuffle" -> R.drawable.ic_device_state_background_music_loop_mode_random
            "in_order" -> R.drawable.ic_device_state_background_music_loop_mode_list
            else -> R.drawable.ic_device_state_background_music_loop_mode_loop
        }
        playBarBinding.loopModeIv.setImageResource(loopModeIcon)
    }

    /**
     * Passes the negation of the current state: playState "1" sends false and "0" sends true.
     * Returns null without sending anything when no device is set.
     */
    private fun togglePlay() = device?.run {
        viewModel4.playOrPause(
            hostId,
            deviceId,
            deviceType,
            zoneId,
            !"1".equals(playState, ignoreCase = false)
        )
    }

    /**
     * Items are stored as Any and cast to SBKSong when bound.
     */
    class SongAdapter(val onSongClick: (View, SBKSong, Int) -> Unit) : BaseListAdapter<RecyclerView.ViewHolder, Any>() {

        /**
         * Cached per adapter instance, so the theme attribute is resolved only on the first
         * onCreateViewHolder.
         */
        private var selectableBackground: TypedValue? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                setPadding(16.dp.toInt(), 0, 16.dp.toInt(), 0)
                gravity = Gravity.CENTER_VERTICAL
                // Resolve the ripple background once and reuse it
                if (selectableBackground == null) {
                    selectableBackground = TypedValue()
                    parent.context.theme.resolveAttribute(
                        R.attr.selectableItemBackground,
                        selectableBackground,
                        true
                    )
                }
                // The value is never null here, because it is set on the first creation and kept
                // after that.
                setBackgroundResource(selectableBackground!!.resourceId)

                // Each row is a full-width TextView with a fixed height of 64 dp.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 64.dp.toInt()
                )
            }

            return SongViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as SongViewHolder
            // Throws ClassCastException if a non-SBKSong item is in the list.
            val item = items[position] as SBKSong
            (holder.itemView as TextView).text = item.name
            // The listener is replaced on each bind, and the position it holds is the one at bind
            // time.
            holder.itemView.clickWithTrigger {
                onSongClick(it, item, position)
            }
        }

        class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
