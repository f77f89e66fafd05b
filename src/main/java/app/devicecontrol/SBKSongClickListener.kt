/*
 * Binds one song and its list position to a view tap, forwarding both to the adapter's
 * onSongClick.
 */
package app.devicecontrol

import android.view.View
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKSong

class SBKSongClickListener(
    private val songAdapter: SBKMusicFragment.SongAdapter,
    private val song: SBKSong,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        songAdapter.onSongClick(view, song, position)
    }
}
