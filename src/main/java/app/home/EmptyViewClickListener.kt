/*
 * A shared click handler that ignores the tapped view and does nothing.
 */
package app.home

import android.view.View

object EmptyViewClickListener : (View) -> Unit {

    override fun invoke(it: View) {}

}
