/*
 * Shows a chat list in which each Item's sender picks one of two row layouts. getItemViewType
 * returns the sender's ordinal, onCreateViewHolder inflates the matching layout from that number,
 * and onBindViewHolder casts the holder back by the same sender before filling in content and
 * time. Only the user row shows an avatar, drawn as a circle from the shared avatarBitmap.
 */
package app.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvVoiceMachineBinding
import com.alnonix.lmiotappv4.databinding.ItemRvVoiceYouBinding

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every user row shares this bitmap; while it is null, binding leaves the icon's current image
     * untouched.
     */
    var avatarBitmap: Bitmap? = null

    /**
     * Count, view type and bind all read this list on each call; assigning a new list posts no
     * change notification from this class.
     */
    var items: List<Item> = mutableListOf()

    // Sender of a chat line; its ordinal is used as the view type
    enum class ItemType {
        YOU,
        MACHINE
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].itemType) {
            ItemType.YOU -> {
                // The cast holds because onCreateViewHolder built this holder from the same
                // ordinal that getItemViewType returned for this position.
                val yh = holder as VoiceYouViewHolder
                val item = items[position]
                yh.binding.apply {
                    // RelativeCornerSize(0.5f) sets each corner radius to half the view's size, so
                    // a square icon is drawn as a circle; e.g. a 48px icon gets 24px radii.
                    iconIv.shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setAllCornerSizes(RelativeCornerSize(0.5f))
                        .build()
                    contentTv.text = item.content
                    timeTv.text = item.time
                    avatarBitmap?.let {
                        iconIv.setImageBitmap(it)
                    }
                }
            }
            ItemType.MACHINE -> {
                val mh = holder as VoiceMachineViewHolder
                val item = items[position]
                mh.binding.apply {
                    contentTv.text = item.content
                    timeTv.text = item.time
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.YOU.ordinal -> {
                val ych = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_rv_voice_you,
                    parent,
                    false
                )
                VoiceYouViewHolder(ych)
            }
            ItemType.MACHINE.ordinal -> {
                val mch =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_rv_voice_machine,
                        parent,
                        false
                    )
                VoiceMachineViewHolder(mch)
            }
            else -> {
                val ych = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_rv_voice_you,
                    parent,
                    false
                )
                VoiceYouViewHolder(ych)
            }
        }
    }

    inner class VoiceYouViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvVoiceYouBinding.bind(view)
    }

    inner class VoiceMachineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvVoiceMachineBinding.bind(view)
    }

    /**
     * One chat line; content and time are shown exactly as given, so time must already be display
     * text.
     */
    data class Item(
        val itemType: ItemType,
        val content: String,
        val time: String
    )
}
