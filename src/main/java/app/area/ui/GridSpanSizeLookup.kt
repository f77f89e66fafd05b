package app.area.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.HomeViewType

// Partition and scene rows take all 4 columns of the area grid; every other row takes 1.
class GridSpanSizeLookup(private val fragment: AreaItemFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (fragment.adapter.items[position].viewHolderType) {
            HomeViewType.PARTITION, HomeViewType.SCENE -> 4
            else -> 1
        }
}
