package com.alnonix.lmiotappv4.ui.host

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.host.coroutines.deleteHostCoroutine
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.launch

/**
 * OK on the remove-timeout dialog: the gateway did not answer, so the host is deleted locally and
 * the screen closes with RESULT_OK.
 */
class HostRemoveTimeoutCallback(private val activity: HostDetailActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val hostId = activity.mHost.id
        activity.hostDetailViewModel.run {
            viewModelScope.launch { deleteHostCoroutine(hostId) }
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
