/*
 * Lists voice commands as rows with an enable switch, and forwards taps, long presses and switch
 * flips to callbacks set by the owner. Binding clears the switch listener, sets the checked state
 * and only then attaches a new listener that carries the adapter, voice and position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvVoiceCustomBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.model.Voice

class CustomVoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var voices: List<Voice> = emptyList()

    var onItemLongClick: ((View, Int) -> Unit)? = null

    var onItemClick: ((View, Int) -> Unit)? = null

    var onSwitchChanged: ((Voice, Boolean, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return voices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = (holder as CustomVoiceViewHolder)
        val voice = voices[position]
        myHolder.binding.apply {
            commandTv.text = voice.command
            // A recycled row still holds the previous row's listener, so without this the
            // isChecked write below would report a flip for the wrong voice.
            switchCompat.setOnCheckedChangeListener(null)
            switchCompat.isChecked = voice.isEnable
            root.setOnLongClickListener(SwitchLoopModeCancelHandler(this@CustomVoiceAdapter, myHolder, position))
            root.clickWithTrigger {
                // The position is captured at bind time, so the callback gets the index this row
                // had when it was last bound.
                onItemClick?.invoke(myHolder.root, position)
            }
            // It is attached after isChecked is set, so only flips made by the user reach it.
            switchCompat.setOnCheckedChangeListener(SwitchLoopModeCallback(this@CustomVoiceAdapter, voice, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.item_rv_voice_custom, parent, false)
        return CustomVoiceViewHolder(root)
    }

    inner class CustomVoiceViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val binding = ItemRvVoiceCustomBinding.bind(root)
    }
}
