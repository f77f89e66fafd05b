/*
 * Click handler that ignores the clicked view and runs the header item's onClick.
 */
package app.ui.devices

import android.view.View
import app.ui.home.HomeHeaderItem

class SceneTriggerClick(private val scene: HomeHeaderItem) : (View) -> Unit {

    override fun invoke(p1: View) {
        scene.onClick.invoke()
    }

}
