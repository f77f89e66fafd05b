/*
 * Dialog callback that, when the fragment has a host, starts a room-deletion coroutine for the
 * held area, passing the area's parent id as the current area.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import app.viewmodel.task.DeleteRoomCoroutine
import com.alnonix.lmiotappv4.model.Area
import kotlinx.coroutines.launch

class AreaCreateConfirm(fragment: AreaFragment, area: Area) :
    (InputDialog) -> Unit {

    override fun invoke(dialog: InputDialog) {
        val fragment = fragment
        val area = area
        // Without a host, nothing is launched.
        fragment.host?.let { host ->
            val areaViewModel = fragment.areaViewModel
            // viewModelScope ties the task to the view model, so it can outlive the dialog and the
            // fragment's view.
            areaViewModel.viewModelScope.launch(
                block = DeleteRoomCoroutine(
                    areaViewModel,
                    host.id,
                    areaId = area.id,
                    currAreaId = area.parentId
                )
            )
        }
    }

    private val fragment: AreaFragment
    private val area: Area

    init {
        this.fragment = fragment
        this.area = area
    }
}
