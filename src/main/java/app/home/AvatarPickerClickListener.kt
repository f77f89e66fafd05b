package app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.alnonix.lmiotappv4.R

class AvatarPickerClickListener(
    val host: PersonalFragment2
) : (View) -> Unit {
    /**
     * requireActivity and viewLifecycleOwner both throw unless the fragment is attached and its
     * view exists. The listed order fixes the positions: take photo first, gallery second.
     */
    override fun invoke(it: View) {
        val fragment: Fragment = host
        val activity = fragment.requireActivity()
        val dialog = q3.f_2(activity, q3.g_2.a)
        w3.a_2.a(dialog, fragment.viewLifecycleOwner)
        // The trailing int arguments are default-argument masks
        x3.a_2.c0(
            dialog,
            null,
            x3.a_2.e0(
                arrayOf(
                    fragment.getString(R.string.take_photo),
                    fragment.getString(R.string.gallery),
                )
            ),
            null,
            false,
            AvatarPickerDialogItemListener(host),
            13
        )
        q3.f_2.i(dialog, R.string.personal_avatar_select, null, 2)
        n.q_2.j(R.string.cancel, dialog, null, null, 6)
    }
}
