/*
 * Click handler that sends a tap to the scene adapter's item callback, with a placeholder item
 * typed as SECURITY and the direct flag false.
 */
package app.ui.devices

import android.view.View
import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem

class SecurityClick(private val sceneAdapter: SceneAdapter, private val view: View) :
    (View) -> Unit {

    override fun invoke(v: View) {
        val itemClick = sceneAdapter.onItemClick
        // The stored view is passed on rather than v, and the position is read at tap time.
        itemClick?.invoke(sceneAdapter.bindingAdapterPosition, view, object : TypedListItem {
            override val viewHolderType = HomeViewType.SECURITY
        }, false)
    }

}
