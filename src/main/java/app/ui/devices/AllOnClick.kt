/*
 * Click handler that sends a tap to the scene adapter's item callback, with a placeholder item
 * typed as ALL_ON and the direct flag false.
 */
package app.ui.devices

import android.view.View
import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem

class AllOnClick(private val sceneAdapter: SceneAdapter, private val view: View) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        val itemClick = sceneAdapter.onItemClick
        // The position is read when tapped, and the stored view is passed on, not the clicked
        // view.
        itemClick?.invoke(sceneAdapter.bindingAdapterPosition, view, object : TypedListItem {
            override val viewHolderType = HomeViewType.ALL_ON
        }, false)
    }

}
