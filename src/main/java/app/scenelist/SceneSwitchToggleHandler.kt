/*
 * Switch handler for scene rows. When a switch is turned on, it launches controlScene in the view
 * model's scope for that row's scene; turning it off does nothing.
 */
package app.scenelist

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.scene.SceneListActivity
import kotlinx.coroutines.launch

internal class SceneSwitchToggleHandler(
    private val activity: SceneListActivity
) : Function4<Int, View, TypedListItem, Boolean, Unit> {
    override fun invoke(position: Int, view: View, item: TypedListItem, checked: Boolean) {
        // The cast throws ClassCastException for any item that is not a Scene.
        val scene = item as Scene
        if (checked) {
            val model = activity.viewModel
            val hostId = scene.hostId
            val sceneId = scene.id
            model.viewModelScope.launch {
                model.controlScene(hostId, sceneId)
            }
        }
    }
}
