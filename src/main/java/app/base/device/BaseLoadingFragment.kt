/*
 * Fragment base that lazily builds one modal loading dialog and reuses it for later `showLoading`
 * calls. `dismissLoading` hides it only when it is showing and does nothing before the first
 * `showLoading`.
 */
package app.base.device

import androidx.fragment.app.Fragment
import com.alnonix.lmiotappv4.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

open class BaseLoadingFragment(layoutId: Int) : Fragment(layoutId) {

    var loadingDialog: MaterialDialog? = null

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = MaterialDialog(requireActivity(), ModalDialog).apply {
                // Binding the dialog to the fragment's lifecycle lets the dialogs library dismiss
                // it when the fragment is destroyed.
                lifecycleOwner(this@BaseLoadingFragment)
                customView(R.layout.dialog_loading_progress_circle)
                show()
            }
        } else {
            loadingDialog!!.show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
