/*
 * Shows the users of a host device, each row in one of three states: no settings, waiting for
 * authorization with agree and refuse buttons, or authorized with transfer-or-copy and remove
 * buttons. bindUser does a full bind. The payload overload handles an "agree" payload by marking
 * the item authorized in place and switching the row to the authorized state. Every button passes
 * the clicked view, the holder and the user to onItemAction, and the transfer button's tag tells
 * whether it means copy or transfer.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.device.HostUserRights
import app.device.HostUserType
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvHostUserBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.visible
import com.taltatro.mqtt.sdk.bean.host.HostUserList

class HostUserAdapter(
    val onItemAction: (View, HostUserViewHolder, HostUserList.Recv.User) -> Unit
) : BaseListAdapter<RecyclerView.ViewHolder, HostUserList.Recv.User>() {

    inner class HostUserViewHolder(val binding: ItemRvHostUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRvHostUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HostUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as HostUserViewHolder) {
            bindUser(this, position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        with(holder as HostUserViewHolder) {
            // RecyclerView passes an empty payload list when a change carries no payload, so this
            // case takes the full bind.
            if (payloads.isEmpty()) {
                bindUser(this, position)
            } else {
                // Only the first payload is read, matched by its string form; any other value
                // leaves the row as it was.
                when (payloads[0].toString()) {
                    "agree" -> {
                        val data = items[position]
                        // Writes the authorized flag into the list item itself, so later full
                        // binds of this position also show the authorized state.
                        data.sspen = "1"
                        holder.binding.apply {
                            authorizationSettingsGroup.gone()
                            userSettingsGroup.visible()
                            userNameTv.text = data.phoneOs
                            // The same four user types get copy here as in bindUser, and every
                            // other type gets transfer; keep both checks in step.
                            if (data.userType == HostUserType.tm.name || data.userType == HostUserType.dingdong.name || data.userType == HostUserType.bgmusic.name || data.userType == HostUserType.xiaobai.name) {
                                transferBtn.tag = "copy"
                                transferBtn.setImageResource(R.drawable.svg_copy)
                            } else {
                                transferBtn.tag = "transfer"
                                transferBtn.setImageResource(R.drawable.svg_reply)
                            }
                            // Only transfer and remove are rewired here; agree and refuse keep the
                            // listeners from the last full bind.
                            transferBtn.clickWithTrigger {
                                onItemAction(it, this@with, data)
                            }
                            removeBtn.clickWithTrigger {
                                onItemAction(it, this@with, data)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bindUser(holder: HostUserViewHolder, position: Int) {
        val data = items[position]
        holder.binding.apply {
            // valueOf throws on a userType that matches no constant, so such users get the phone
            // icon.
            val type = try {
                HostUserType.valueOf(data.userType)
            } catch (e: Exception) {
                HostUserType.phone
            }
            iconIv.setImageResource(type.iconResId)
            userNameTv.text = data.phoneOs
            userIdTv.text = data.id
            // Users with the first rights level get neither settings group
            if (HostUserRights.values()[0].name.equals(data.userRights, false)) {
                authorizationSettingsGroup.gone()
                userSettingsGroup.gone()
            } else {
                // sspen "0" means the user waits for authorization and the name line becomes a
                // waiting message built around phoneOs; any other sspen value shows the authorized
                // controls.
                if ("0".equals(data.sspen, false)) {
                    authorizationSettingsGroup.visible()
                    userSettingsGroup.gone()
                    userNameTv.text =
                        root.context.getString(R.string.host_users_item_authorization_wait, data.phoneOs)
                } else {
                    authorizationSettingsGroup.gone()
                    userSettingsGroup.visible()
                    with(data) {
                        if (userType == HostUserType.tm.name || userType == HostUserType.dingdong.name || userType == HostUserType.bgmusic.name || userType == HostUserType.xiaobai.name) {
                            transferBtn.tag = "copy"
                            transferBtn.setImageResource(R.drawable.svg_copy)
                        } else {
                            transferBtn.tag = "transfer"
                            transferBtn.setImageResource(R.drawable.svg_reply)
                        }
                    }
                }
            }
            // All four buttons are wired on every bind, visible or not, so each listener refers to
            // the data at this position.
            agreeBtn.clickWithTrigger {
                onItemAction(it, holder, data)
            }
            refuseBtn.clickWithTrigger {
                onItemAction(it, holder, data)
            }
            transferBtn.clickWithTrigger {
                onItemAction(it, holder, data)
            }
            removeBtn.clickWithTrigger {
                onItemAction(it, holder, data)
            }
        }
    }
}
