/*
 * Binds a Scene into a DeviceItemView on the home list in one of two modes, fixed at construction
 * by controlling. In controlling mode the view has no background and shows a progress bar. A click
 * invokes the callback with true, sets scene.controlState to 1 and puts the bar at a random 85–95.
 * A later bind that finds state 1 fills the bar to 100 and resets the state to 0. Otherwise the
 * bar is hidden, the theme's selectable background is applied, and clicks pass false. Both modes
 * set the icon, title, area subtitle and long-click callback.
 */
package app.ui.list

import android.util.TypedValue
import android.view.View
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.widget.compose.DeviceItemView

class SceneViewHolder(
    listener: ((position: Int, view: View, data: TypedListItem, controlling: Boolean) -> Unit),
    onLongClick: ((position: Int, view: View, data: TypedListItem) -> Unit),
    val controlling: Boolean,
    val deviceView: DeviceItemView
) : HomeListAdapter.BaseViewHolder(deviceView) {
    val onItemClick: ((i: Int, view: View, data: TypedListItem, controlling: Boolean) -> Unit) = listener
    @JvmField val onItemLongClick: ((i: Int, view: View, data: TypedListItem) -> Unit) = onLongClick
    /**
     * Holds the theme's selectableItemBackground attribute, read only in the non-controlling
     * branch for its resource id.
     */
    private val selectableBackground by unsafeLazy {
        TypedValue().apply { deviceView.context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true) }
    }

    override fun bind(data: TypedListItem, position: Int) {
        val scene = data as Scene
        deviceView.apply {
            // The mode decides background, progress visibility and the flag passed to the click
            // callback.
            if (controlling) {
                deviceView.background = null
                controlProgress.visibility = View.VISIBLE
                // controlState 1 marks a control started by a click; complete the progress on rebind
                if (scene.controlState == 1) {
                    controlProgress.progress = 100
                    scene.controlState = 0
                }

                itemView.clickWithTrigger {
                    onItemClick.invoke(position, itemView, scene, true)
                    scene.controlState = 1
                    // Stays below 100 so the bar looks unfinished until a bind with controlState 1
                    // sets it to 100.
                    controlProgress.progress = (85..95).random()
                }
            } else {
                controlProgress.visibility = View.GONE
                deviceView.setBackgroundResource(selectableBackground.resourceId)
                itemView.clickWithTrigger { onItemClick.invoke(position, itemView, scene, false) }
            }

            iconIv.setImageResource(scene.logo())
            iconIv.setBackgroundResource(R.drawable.shape_device_logo_normal_off)
            titleTv.text = scene.name
            subtitleTv.text = scene.areaName(itemView.context)

            // Returning true consumes the long press so it does not also count as a click.
            setOnLongClickListener { onItemLongClick.invoke(position, deviceView, scene); true }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
