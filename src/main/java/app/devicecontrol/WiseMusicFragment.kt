/*
 * Shows a background-music device's song list and a play bar, and opens a full-height bottom sheet
 * with playback controls. showDevice loads the song list and then calls syncPlayState, which asks
 * for play state, song name and artist one second apart. updateDeviceState repeats that sync and
 * applies the loop mode and volume from a received state. Row, button and seek bar handlers send
 * commands through the view model. Four flows collected in onViewCreated write the results into
 * both the play bar and the sheet, so the two views always show the same values.
 */
package app.devicecontrol

import app.galririx.task.play
import app.galririx.task.getPlayState
import app.galririx.task.getSongName
import app.galririx.task.getArtist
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlMusicPlayBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlMusicSbkBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicWiseViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.WiseSong
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import app.ui.adapter.ListDividerDecoration
import app.ui.listeners.ThemedBottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WiseMusicFragment : HiltRoomFragment(R.layout.fragment_device_control_music_sbk), DeviceCallback {
    private val mViewBinding by FragmentViewBindingDelegate { fragment ->
        FragmentDeviceControlMusicSbkBinding.bind(fragment.requireView())
    }

    /**
     * Inflated once per fragment instance rather than per view, so the sheet's views outlive view
     * recreation and can be updated while the sheet is hidden.
     */
    private val mPlayViewBinding by unsafeLazy {
        DialogDeviceControlMusicPlayBinding.inflate(layoutInflater)
    }

    private val playSheet by unsafeLazy { ThemedBottomSheetDialog(requireActivity()) }

    /**
     * Full physical screen height in pixels, used to make the sheet content fill the display.
     */
    private val screenHeight by unsafeLazy {
        Resources.getSystem().displayMetrics.heightPixels
    }

    val wiseViewModel by viewModels<DeviceControlMusicWiseViewModel>()

    init {
        controller = this
        autoRefresh = false
    }

    /**
     * Also reached from the pull-to-refresh listener, so a refresh reloads the list and resyncs
     * the play bar.
     */
    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        mPlayViewBinding.deviceNameTv.text = device.deviceName
        wiseViewModel.getSongList(
            device.hostId,
            deviceId,
            device.deviceType,
            device.zoneId,
        )
        syncPlayState()
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        syncPlayState()
        val loopMode = status.loopMode;
        // A missing loop mode becomes an empty string, which updateLoopModeIcon maps to the
        // default loop icon.
        updateLoopModeIcon(loopMode ?: "")
        // The volume arrives as text: "35" sets progress 35, while null or non-numeric text such
        // as "abc" sets 0.
        mPlayViewBinding.volumeSeekBar.progress = status.volume?.toIntOrNull() ?: 0
    }

    /**
     * Rows are plain TextViews built in code, so no layout file or view binding is involved. Taps
     * are reported through onSongClick with the bound song and its position.
     */
    class WiseSongAdapter(
        val onSongClick: (
            view: View,
            song: WiseSong,
            pos: Int,
        ) -> Unit,
    ) :
        BaseListAdapter<RecyclerView.ViewHolder, WiseSong>() {
        /**
         * Resolved once per adapter and reused by every row, so the theme lookup is not repeated
         * for each view holder.
         */
        private var selectableBackground: TypedValue? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            textView.setPadding(16.dp.toInt(), 0, 16.dp.toInt(), 0)
            textView.gravity = Gravity.CENTER_VERTICAL
            if (selectableBackground == null) {
                selectableBackground = TypedValue()
                parent.context.theme.resolveAttribute(
                    R.attr.selectableItemBackground, selectableBackground!!,
                    true
                )
            }
            // Gives each row the theme's touch-feedback background.
            textView.setBackgroundResource(selectableBackground!!.resourceId)
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                64.dp.toInt()
            )
            return SongViewHolder(textView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            ((holder as SongViewHolder).itemView as TextView).text = item.name
            // The listener captures the item and position at bind time. A recycled row gets a new
            // listener on its next bind.
            holder.itemView.clickWithTrigger(block = OnSongClickListener(item, position))
        }

        inner class OnSongClickListener(
            private val item: WiseSong,
            private val position: Int,
        ) : (View) -> Unit {
            override fun invoke(it: View) {
                onSongClick(it, item, position)
            }
        }

        class SongViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)
    }

    override fun getDetailView(): View = mViewBinding.header.settingsIv

    override fun onDestroyView() {
        if (playSheet.isShowing) {
            playSheet.dismiss()
        }
        // Detaching the adapter lets the RecyclerView and its rows be released with the destroyed
        // view.
        mViewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.refreshLayout.setOnRefreshListener { device?.let { showDevice(it) } }
        mViewBinding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                requireActivity(),
                0,
            )
        )
        // A tap sends the song's own id as pos, not its adapter position.
        val adapter = WiseSongAdapter { it, item, pos ->
            with(device!!) {
                lifecycleScope.launch { wiseViewModel.play(
                    hostId = hostId, deviceId = this@WiseMusicFragment.deviceId,
                    deviceType = deviceType, zoneId = zoneId, pos = item.id
                ) }
            }
        }
        mViewBinding.recyclerView.adapter = adapter

        mViewBinding.playBarPauseBtn.clickWithTrigger {
            device?.run {
                wiseViewModel.playOrPause(
                    hostId, deviceId, deviceType, zoneId, true
                )
            }
        }

        // The content, dim amount and height are applied on every tap before showing. Matching
        // layout params to screenHeight makes the sheet fill the screen.
        mViewBinding.playBarLayout.clickWithTrigger {
            playSheet.setContentView(mPlayViewBinding.root)
            playSheet.window?.setDimAmount(0f)
            mPlayViewBinding.root.layoutParams.also {
                it.height = screenHeight
                mPlayViewBinding.root.layoutParams = it
            }
            // design_bottom_sheet is the Material dialog's sheet container. Forcing STATE_EXPANDED
            // opens it fully rather than at the peek height.
            playSheet.findViewById<View>(R.id.design_bottom_sheet)?.also {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Guards against showing the same dialog twice when the bar is tapped repeatedly.
            if (!playSheet.isShowing) {
                playSheet.show()
            }
        }
        mPlayViewBinding.pausePlayBtn.clickWithTrigger {
            device?.run {
                wiseViewModel.playOrPause(
                    hostId, deviceId, deviceType, zoneId, true
                )
            }
        }

        mPlayViewBinding.nextBtn.clickWithTrigger {
            device?.run {
                wiseViewModel.next(
                    hostId, deviceId, deviceType, zoneId
                )
            }
        }
        mPlayViewBinding.prevBtn.clickWithTrigger {
            device?.run {
                wiseViewModel.prev(
                    hostId, deviceId, deviceType, zoneId
                )
            }
        }

        mPlayViewBinding.volumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // required by interface
            }

            // Volume is sent only when the drag ends, giving one command per gesture. Progress 40
            // is sent as "40".
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                device?.run {
                    wiseViewModel.setVolume(
                        hostId, deviceId, deviceType, zoneId, "${seekBar?.progress}"
                    )
                }
            }

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // required by interface
            }
        })
        // Dismissing only hides the dialog; mPlayViewBinding keeps its state for the next open.
        mPlayViewBinding.backIv.clickWithTrigger { playSheet.dismiss() }
        mPlayViewBinding.loopModeIv.clickWithTrigger {
            device?.run {
                wiseViewModel.switchLoopMode(
                    hostId, deviceId, deviceType, zoneId
                )
            }
        }

        wiseViewModel.run {
            // Each collector is bound to the view lifecycle, so it is cancelled when the view is
            // destroyed and restarted for a new view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    titleResultsFlow.collect {
                        when (it) {
                            is Result.Success -> {
                                // The comparison is case-sensitive. "play" or "1" shows the pause
                                // icon because music is playing. Anything else, such as "PLAY" or
                                // "0", shows the play icon.
                                val img = if (
                                    "play".equals(it.value, false)
                                    || "1".equals(it.value, false)
                                ) {
                                    R.drawable.svg_pause
                                } else {
                                    R.drawable.svg_play
                                }
                                mViewBinding.playBarPauseBtn.setImageResource(img)
                                mPlayViewBinding.pausePlayBtn.setImageResource(img)
                            }
                            else -> Unit
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    stateResultsFlow.collect {
                        when (it) {
                            is Result.Success -> {
                                // A successful result sets the song title in both places. A
                                // failure shows "??". Any other result leaves the previous text.
                                mViewBinding.playBarMusicNameTv.text = it.value
                                mPlayViewBinding.musicNameTv.text = it.value
                            }
                            is Result.Failure -> {
                                mViewBinding.playBarMusicNameTv.text = "??"
                                mPlayViewBinding.musicNameTv.text = "??"
                            }
                            else -> Unit
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    nameResultsFlow.collect {
                        when (it) {
                            is Result.Success -> {
                                // The artist result follows the same rules: the value on success,
                                // "??" on failure, and no change otherwise.
                                mViewBinding.playBarArtistNameTv.text = it.value
                                mPlayViewBinding.artistNameTv.text = it.value
                            }
                            is Result.Failure -> {
                                mViewBinding.playBarArtistNameTv.text = "??"
                                mPlayViewBinding.artistNameTv.text = "??"
                            }
                            else -> Unit
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    loopModeResults.collect {
                        when (it) {
                            is Result.Success -> {
                                updateLoopModeIcon(it.value)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's, so the sequence is not tied to the
     * view. The three queries are spaced one second apart, and their answers arrive through the
     * flows collected in onViewCreated.
     */
    private fun syncPlayState() {
        this.device?.run {
            lifecycleScope.launch {
                wiseViewModel.run {
                    getPlayState(
                        hostId, this@WiseMusicFragment.deviceId, deviceType, zoneId,
                    )
                    delay(1000)
                    getSongName(
                        hostId, this@WiseMusicFragment.deviceId, deviceType, zoneId,
                    )
                    delay(1000)
                    getArtist(
                        hostId, this@WiseMusicFragment.deviceId, deviceType, zoneId,
                    )
                }
            }
        }
    }

    /**
     * Only "in_order", "shuffle" and "repeat_one" get their own icons. Any other value, including
     * an empty string, shows the loop icon.
     */
    private fun updateLoopModeIcon(loopMode: String) {
        mPlayViewBinding.loopModeIv.setImageResource(
            when (loopMode) {
                "in_order" -> R.drawable.ic_device_state_background_music_loop_mode_list
                "shuffle" -> R.drawable.ic_device_state_background_music_loop_mode_random
                "repeat_one" -> R.drawable.ic_device_state_background_music_loop_mode_repeat
                else -> R.drawable.ic_device_state_background_music_loop_mode_loop
            }
        )
    }

}
