/*
 * Lists home hosts. Each row shows a fixed icon, the host's name and its id, and passes a tap to
 * itemClickListener with the row view and its position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvHomeHostListBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getHomeName
import com.alnonix.lmiotappv4.model.Host

class HomeHostListAdapter : RecyclerView.Adapter<HomeHostListAdapter.HomeHostViewHolder>() {

    /**
     * Reassigning this list does not notify the RecyclerView; the caller must refresh it.
     */
    var hosts = listOf<Host>()

    /**
     * While this is null, taps on rows do nothing.
     */
    var itemClickListener : ((View, Int) -> Unit)? = null

    override fun getItemCount(): Int = hosts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHostViewHolder =
        HomeHostViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rv_home_host_list, parent, false)
        )

    override fun onBindViewHolder(holder: HomeHostViewHolder, position: Int) {
        val host = hosts[position]
        // An empty homeName falls back to getHomeName, derived from the host and context. The id
        // line comes from a string resource formatted with host.id.
        with(holder.binding) {
            // 设置图片
            iconIv.setImageResource(R.drawable.ic_bottom_dialog_host)
            // 设置网关名称
            hostNameTv.text = host.homeName.ifEmpty { host.getHomeName(hostNameTv.context) }
            // 设置网关主机id
            hostTv.text = root.context.getString(R.string.main_home_host_id, host.id)
            // 设置点击事件
            root.clickWithTrigger {
                // position is the value captured when the row was bound, not read again at click
                // time.
                itemClickListener?.invoke(root, position)
            }
        }
    }

    inner class HomeHostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder.
         */
        val binding = ItemRvHomeHostListBinding.bind(itemView)
    }
}
