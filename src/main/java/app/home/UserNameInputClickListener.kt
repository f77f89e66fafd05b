package app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.simpleInput

class UserNameInputClickListener(
    val host: PersonalFragment2
) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment: Fragment = host
        // requireActivity and viewLifecycleOwner throw unless the fragment is attached with a live
        // view, so this runs only while the view exists.
        val activity = fragment.requireActivity()
        val dialog = q3.f_2(activity, q3.g_2.a)
        w3.a_2.a(dialog, fragment.viewLifecycleOwner)
        // The trailing int arguments are default-argument masks
        q3.f_2.i(dialog, R.string.personal_input_user_name_title, null, 2)
        dialog.simpleInput(listener = UserNameInputListener(host))
        q3.f_2.g(dialog, R.string.ok, null, null, 6)
        n.q_2.j(R.string.cancel, dialog, null, null, 6)
    }
}
