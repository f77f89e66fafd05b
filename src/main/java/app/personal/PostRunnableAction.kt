package app.personal

import android.view.View

/**
 * 将 [Runnable] 投递到 View 的消息队列。
 */
internal class PostRunnableAction(
    private val r: Runnable
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The runnable runs later on the UI thread, not within this call.
        view.post(r)
    }
}
