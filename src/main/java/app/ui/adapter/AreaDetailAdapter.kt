/*
 * Backs a pager whose page count is the size of AreaDetailActivity.tabTitles, where each page is a
 * RecyclerView filled by a new HomeListAdapter. Pages 0, 2 and 3 show device lists taken from
 * devicesByPosition, page 1 shows scenes, and any other position gets no adapter. Each inner
 * adapter is stored when its page binds, so refreshPage can later push new data into it without
 * rebinding the page. Checks and taps inside a page are forwarded to the constructor callbacks
 * along with the Device or Scene item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.databinding.ItemPagerAreaDetailBinding
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.area.AreaDetailActivity

class AreaDetailAdapter(
    val onCheckedChange: (Boolean, Any) -> Unit,
    val onItemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Device lists keyed by page position; a page with no entry binds an empty list.
     */
    val devicesByPosition = HashMap<Int, ArrayList<Device>>()
    /**
     * Holds the latest inner adapter for each device page, replaced every time that page binds;
     * refreshPage reads from it.
     */
    val adaptersByPosition = HashMap<Int, HomeListAdapter>()
    /**
     * Set only when page 1 binds; until then refreshPage(1) does nothing.
     */
    var sceneAdapter: HomeListAdapter? = null
    var devices: List<Device>? = null
    var scenes: List<Scene>? = null

    override fun getItemCount() = AreaDetailActivity.tabTitles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PagerViewHolder(
            ItemPagerAreaDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PagerViewHolder
        val recyclerView = holder.binding.recyclerView
        val context = recyclerView.context
        // Holders are recycled, so the divider is added only when none is present, which keeps
        // decorations from stacking on rebind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ListDividerDecoration(context, height = 2))
        }
        when (position) {
            0, 2, 3 -> {   // 0 ,2 ,3 类型的设备列表
                val adapter = HomeListAdapter().apply {
                    // The item is cast to Device here, so a page 0, 2 or 3 list must contain only
                    // Device objects.
                    onItemChecked = { _, _, item, check ->
                        onCheckedChange(check, item as Device)
                    }
                    onItemAction = { _, _, item ->
                        onItemClick(item as Device)
                    }
                    items = devicesByPosition[position] ?: arrayListOf()
                }.also {
                    adaptersByPosition[position] = it
                }
                recyclerView.adapter = adapter
            }
            1 -> {  //场景
                val adapter = HomeListAdapter().apply {
                    onItemChecked = { _, _, item, check ->
                        onCheckedChange(check, item as Scene)
                    }
                    onItemAction = { _, _, item ->
                        onItemClick(item as Scene)
                    }
                    items = scenes ?: arrayListOf()
                }.also {
                    sceneAdapter = it
                }
                recyclerView.adapter = adapter
            }
            else -> recyclerView.adapter = null
        }
    }

    /** Hands a page its current list (devicesByPosition, or scenes for page 1) and redraws it. */
    fun refreshPage(position: Int) {
        // Returns without effect when the page has not bound yet: for example, refreshPage(2)
        // before page 2 is first shown finds no adapter and exits.
        val adapter = (if (position == 1) sceneAdapter else adaptersByPosition[position]) ?: return
        adapter.items = (if (position == 1) scenes else devicesByPosition[position]) ?: arrayListOf()
        adapter.notifyDataSetChanged()
    }


    class PagerViewHolder(val binding: ItemPagerAreaDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
