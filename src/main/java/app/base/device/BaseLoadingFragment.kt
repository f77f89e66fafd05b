package app.base.device

import androidx.fragment.app.Fragment
import com.alnonix.lmiotappv4.R
import com.afollestad.materialdialogs.MaterialDialog as f_2
import com.afollestad.materialdialogs.ModalDialog as g_2

open class BaseLoadingFragment(layoutId: Int) : Fragment(layoutId) {

    var loadingDialog: f_2? = null

    fun showLoading() {
        // The dialog is built only on the first call and reused afterwards, where it is just shown
        // again.
        if (loadingDialog == null) {
            loadingDialog = f_2(requireActivity(), g_2.a).apply {
                w3.a_2.a(this@apply, this@BaseLoadingFragment)
                t4.e_2.E(this@apply, R.layout.dialog_loading_progress_circle, null, false, false, false, false, 62)
                show()
            }
        } else {
            loadingDialog!!.show()
        }
    }

    /**
     * Does nothing if showLoading never ran or the dialog is already hidden.
     */
    fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
