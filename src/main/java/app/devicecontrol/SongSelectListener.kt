/*
 * Handles a pick from a song list dialog: the index selects from viewModel4.localSongs, and that
 * song is played on the fragment's device; with no device, nothing is sent.
 */
package app.devicecontrol

import com.afollestad.materialdialogs.MaterialDialog

class SongSelectListener(
    private val fragment: SBKMusicFragment
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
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
