/*
 * Coil target that sets a loaded drawable as the background of the child at index in the binding's
 * linearLayout, ignoring start and error placeholders.
 */
package app.ui.settings

import android.graphics.drawable.Drawable
import coil.target.Target
import com.taltatro.app.oem.taltatro.databinding.ActivityDefaultBackgroundSelectBinding

class ChildBackgroundTarget(
    private val binding: ActivityDefaultBackgroundSelectBinding,
    private val index: Int
) : Target {
    override fun onSuccess(result: Drawable) {
        binding.linearLayout.getChildAt(index).background = result
    }

    override fun onStart(placeholder: Drawable?) {}

    override fun onError(error: Drawable?) {}
}
