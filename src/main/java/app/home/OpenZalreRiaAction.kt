/*
 * Starts ZalreRiaActivity with the fragment's current host id; if the fragment has no host, the
 * tap does nothing and the dialog stays open.
 */
package app.home

import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class OpenZalreRiaAction(private val homeHostFragment: HomeHostFragment) : (InputDialog) -> Unit {

    override fun invoke(it: InputDialog) {
        homeHostFragment.host?.let { host ->
            ZalreRiaActivity.start(homeHostFragment.requireActivity(), host.id, 0, null)
        }
    }

}
