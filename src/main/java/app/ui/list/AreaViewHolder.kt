/*
 * Binds an Area row with its icon and name, plus all-on and all-off buttons when control is
 * enabled. Each button reports the area with flag true, sets its controlState to 1 and moves the
 * progress bar to a random 85–95. The next bind sees state 1, fills the bar and resets the state.
 * A long press reports the root view.
 */
package app.ui.list

import android.view.View
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.databinding.AreaListItemBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Area

class AreaViewHolder(
    private val onClick: (Int, View, TypedListItem, Boolean) -> Unit,
    @JvmField val onLongClick: (Int, View, TypedListItem) -> Unit,
    private val controlEnabled: Boolean, view: View
) : HomeListAdapter.BaseViewHolder(view) {
    private val vb = AreaListItemBinding.bind(view)

    override fun bind(data: TypedListItem, position: Int) {
        val area = data as Area
        vb.apply {
            itemRvAreaSecondIconIv.setImageResource(area.logo())
            itemRvAreaSecondTitleTv.text = area.name
            // The control layout is shown even when control is disabled; only the progress bar and
            // button listeners depend on controlEnabled.
            itemRvAreaSecondControlLayout.visible()
            if (controlEnabled) {
                itemRvAreaSecondControlProgress.visibility = View.VISIBLE
                // State 1 means a button was tapped since the last bind; this bind completes the
                // bar and clears the flag, so later binds leave the progress alone.
                if (area.controlState == 1) {
                    itemRvAreaSecondControlProgress.progress = 100
                    area.controlState = 0
                }
                itemRvAreaSecondAllOff.clickWithTrigger {
                    onClick(
                        position,
                        itemRvAreaSecondAllOff,
                        area,
                        true
                    )
                    area.controlState = 1
                    // A value such as 90 shows the command as nearly done until the next bind sets
                    // it to 100.
                    itemRvAreaSecondControlProgress.progress = (85..95).random()
                }
                itemRvAreaSecondAllOn.clickWithTrigger {
                    onClick(
                        position,
                        itemRvAreaSecondAllOn,
                        area,
                        true
                    )
                    area.controlState = 1
                    itemRvAreaSecondControlProgress.progress = (85..95).random()
                }
            }
            root.setOnLongClickListener {
                onLongClick(
                    position,
                    root,
                    area
                )
                return@setOnLongClickListener true
            }
        }
    }
}
