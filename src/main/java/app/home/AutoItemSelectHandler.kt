/*
 * Click callback that ignores the view and holder and asks the host to start editing the selected
 * Auto.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.model.Auto

class AutoItemSelectHandler(private val host: AutoFragment) : (View, AutoFragment.AutoViewHolder, Auto) -> Unit {
    override fun invoke(view: View, holder: AutoFragment.AutoViewHolder, auto: Auto) {
        host.startAutoEdit(auto)
    }
}
