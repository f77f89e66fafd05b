package app.devicecontrol

import com.afollestad.materialdialogs.MaterialDialog as f_2

class SongSelectListener(
    private val fragment: SBKMusicFragment
) : (f_2, Int, CharSequence) -> Unit {
    /**
     * index must be a valid position in localSongs. Without a device, nothing is played.
     */
    override fun invoke(dialog: f_2, index: Int, text: CharSequence) {
        val song = fragment.viewModel4.localSongs[index]
        fragment.device?.let { device ->
            fragment.viewModel4.playMusic(
                device.hostId,
                device.deviceId,
                device.deviceType,
                device.zoneId,
                song.id,
                song.name
            )
        }
    }
}
