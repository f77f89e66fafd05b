/*
 * Shows 36 area icons, each with a label, and reports the icon key the user picks. The keys are
 * the strings "0" through "35". A row's position selects both its key in icons and its label in
 * areaNameIds, and AreaLogo.getLogo turns the key into a drawable. Tapping a row passes its key to
 * onIconSelected, and the adapter keeps no selection of its own.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvAreaSettingsIconSelectBinding
import com.alnonix.lmiotappv4.extensions.AreaLogo
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setDrawable

/**
 * 功能说明：区域图标选择列表 Adapter
 */
class AreaIconAdapter(val onIconSelected: (my: String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each key is its position written as decimal text, so position 7 gives "7". The count of 36
     * must match the length of areaNameIds.
     */
    private val icons = (0..35).map { it.toString() }

    override fun getItemCount(): Int {
        return icons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only IconViewHolder is ever created, so this cast always sees that holder type.
        holder as IconViewHolder
        val icon = icons[position]
        holder.binding.item.apply {
            // The icon is passed to setDrawable as the top drawable, above the label text.
            setDrawable(top = ContextCompat.getDrawable(context, AreaLogo.getLogo(icon)))
            // The label is looked up by position, not by key, so the two arrays are matched only
            // by index.
            setText(areaNameIds[position])
        }
        // The listener is set again on every bind, so a recycled row reports the key for its
        // current position.
        holder.binding.root.clickWithTrigger {
            onIconSelected(icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IconViewHolder(
            ItemRvAreaSettingsIconSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IconViewHolder(val binding: ItemRvAreaSettingsIconSelectBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Holds label string resource ids indexed by row position. Its length must stay equal to
         * the number of icon keys.
         */
        val areaNameIds = intArrayOf(
            R.string.area_name_01, R.string.area_name_02, R.string.area_name_03, R.string.area_name_04,
            R.string.area_name_05, R.string.area_name_06, R.string.area_name_19, R.string.area_name_08,
            R.string.area_name_09, R.string.area_name_10, R.string.area_name_11, R.string.area_name_12,
            R.string.area_name_13, R.string.area_name_14, R.string.area_name_15, R.string.area_name_16,
            R.string.area_name_17, R.string.area_name_18, R.string.area_name_07, R.string.area_name_20,
            R.string.area_name_21, R.string.area_name_22, R.string.area_name_23, R.string.area_name_24,
            R.string.area_name_25, R.string.area_name_26, R.string.area_name_27, R.string.area_name_28,
            R.string.area_name_29, R.string.area_name_30, R.string.area_name_31, R.string.area_name_32,
            R.string.area_name_33, R.string.area_name_34, R.string.area_name_35, R.string.area_name_36,
        )
    }
}
