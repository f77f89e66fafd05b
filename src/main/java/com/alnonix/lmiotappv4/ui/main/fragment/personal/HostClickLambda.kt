/*
 * Click handler that ignores the clicked view and passes its stored host to the adapter's
 * onHostClick.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.view.View
import com.alnonix.lmiotappv4.model.Host

/** 主机点击事件 */
class HostClickLambda(
    private val adapter: FindHostsActivity.HostAdapter,
    private val host: Host
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.onHostClick(host)
    }
}
