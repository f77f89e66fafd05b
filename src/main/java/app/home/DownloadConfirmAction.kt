/*
 * Confirmation handler that shows a toast and then asks the personal view model's common
 * repository to download the given URL. The dialog argument is not read.
 */
package app.home

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.extensions.toast

class DownloadConfirmAction(
    private val fragment: PersonalFragment2,
    private val downloadUrl: String
) : (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        fragment.toast("正在后台下载")
        fragment.personalViewModel.commonRepository.download(downloadUrl)
    }
}
