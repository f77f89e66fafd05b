/*
 * Click handler object that forwards a tapped view to the adapter's onSongClick, together with the
 * song and position it was built with.
 */
package app.devicecontrol

import android.view.View
import app.devicecontrol.WiseMusicFragment.WiseSongAdapter
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.WiseSong

internal class SongClickListener(
    private val adapter: WiseSongAdapter,
    private val song: WiseSong,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        adapter.onSongClick(p1, song, position)
    }
}
