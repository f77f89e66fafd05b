package app.ui.devices

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.ItemListAdapter
import app.ui.adapter.TypedListItem
import app.ui.home.HomeHeaderItem
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger

/**
 * Holder of the OEM scenes row (HomeHeaderItem) in ItemListAdapter. taltatro_item_scene_layout is
 * an empty LinearLayout, so each bind fills it with one entry per scene, the security entry when
 * shown, and the import entry.
 */
class SceneAdapter(
    val onItemClick: ((Int, View, TypedListItem, Boolean) -> Unit)?,
    val onItemLongClick: ((Int, View, TypedListItem, Boolean) -> Boolean?)?,
    itemView: View,
) : ItemListAdapter.ItemViewHolder(itemView) {

    override fun onBindItemView(adapterItem: TypedListItem) {
        val header = adapterItem as HomeHeaderItem
        val row = itemView as ViewGroup
        row.removeAllViews()
        header.scenes?.forEach { scene ->
            row.addView(entry(scene.name).apply { clickWithTrigger(block = SceneItemClick(this@SceneAdapter, this, scene)) })
        }
        if (header.showSecurity) {
            val text = when (header.securityState) {
                0 -> R.string.host_detail_security_states_disarm
                1 -> R.string.host_detail_security_states_arming
                else -> R.string.host_detail_security_states_none
            }
            row.addView(entry(itemView.context.getString(text)).apply { clickWithTrigger(block = SecurityClick(this@SceneAdapter, this)) })
        }
        row.addView(entry("+").apply { clickWithTrigger(block = SceneTriggerClick(header)) })
    }

    private fun entry(text: String) = TextView(itemView.context).apply { this.text = text }
}
