/*
 * Click handler that opens the area settings of the given fragment.
 */
package app.home

import android.view.View

class ClickLambda(private val fragment: AreaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.openAreaSettings()
    }
}
