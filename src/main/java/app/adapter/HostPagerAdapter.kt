/*
 * Feeds a pager that always has exactly one page: an empty-area fragment for the given host, which
 * receives hostId as its "hostId" argument.
 */
package app.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.area.ui.TaltatroAreaEmptyItemFragment

class HostPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val hostId: String) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * Fixed at one page, so createFragment ignores position.
     */
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return TaltatroAreaEmptyItemFragment().apply {
            arguments = bundleOf("hostId" to hostId)
        }
    }
}
