/*
 * Item click handler that casts the clicked list item to Scene. It opens SceneAddActivity with
 * that scene, its host id and the constant 2.
 */
package app.scenelist

import android.view.View
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import com.alnonix.lmiotappv4.ui.scene.SceneListActivity

internal class SceneEditClickHandler(
    private val activity: SceneListActivity
) : Function3<Int, View, TypedListItem, Unit> {
    override fun invoke(position: Int, view: View, item: TypedListItem) {
        // The cast throws ClassCastException if the item is not a Scene.
        val scene = item as Scene
        SceneAddActivity.start(activity, scene.hostId, 2, scene)
    }
}
