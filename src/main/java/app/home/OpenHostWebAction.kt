/*
 * Dialog action that builds an http URI from the stored host IP and opens it with an ACTION_VIEW
 * intent; the dialog is not dismissed.
 */
package app.home

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class OpenHostWebAction(
    private val hostIp: String,
    private val homeHostFragment: HomeHostFragment
) : (InputDialog) -> Unit {

    override fun invoke(it: InputDialog) {
        val uri = Uri.parse("http://${hostIp}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        homeHostFragment.startActivity(intent)
    }
}
