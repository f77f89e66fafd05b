/*
 * Click handler that reports its scene to the scene adapter's onItemClick. It uses the position at
 * tap time and the direct flag false.
 */
package app.ui.devices

import android.view.View
import com.alnonix.lmiotappv4.model.Scene

class SceneItemClick(
    private val sceneAdapter: SceneAdapter,
    private val view: View,
    private val scene: Scene,
) : (View) -> Unit {

    override fun invoke(p1: View) {
        val itemClick = sceneAdapter.onItemClick
        itemClick?.invoke(sceneAdapter.bindingAdapterPosition, view, scene, false)
    }

}
