/*
 * Dialog callback that ignores its dialog argument and starts the create-user screen via the
 * activity's createUserLauncher.
 */
package app.zalreria.handlers

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.alnonix.lmiotappv4.ui.user.ZalreRiaCreateActivity

public class CreateUserClickListener(
    private val activity: ZalreRiaActivity
) : (InputDialog) -> Unit {
    public override fun invoke(dialog: InputDialog) {
        // The host id comes from the activity at click time, and the launch options are null.
        activity.createUserLauncher.launch(ZalreRiaCreateActivity.createIntent(activity, activity.mHostId), null)
    }
}
