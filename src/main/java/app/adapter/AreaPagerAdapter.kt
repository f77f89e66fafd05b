/*
 * Supplies one page fragment per area to a ViewPager2 pager, giving each page its area, the number
 * of areas and its own index as serialized arguments.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.area.ui.AreaItemFragment
import com.alnonix.lmiotappv4.model.Area

class AreaPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * Has no custom setter, so assigning a new list does not refresh the pager by itself.
     */
    var areas: List<Area> = emptyList()

    override fun getItemCount(): Int = areas.size

    override fun createFragment(position: Int): Fragment {
        return AreaItemFragment().apply {
            arguments = Bundle().apply {
                // Reads areas[position], so position must lie in 0 until areas.size.
                putSerializable("area", areas[position])
                putSerializable("totalAreaCount", areas.size)
                putSerializable("selectIndex", position)
            }
        }
    }
}
