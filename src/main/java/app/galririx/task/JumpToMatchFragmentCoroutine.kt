/*
 * Stores a list of remotes in the view model, then emits a Bundle on argsFlow. The Bundle holds
 * host, parent, type and brand identifiers plus a fragment class name.
 */
package app.galririx.task

import android.os.Bundle
import app.device.infrared.InfraredChildCreateMatchFragment
import com.alnonix.lmiotappv4.data.infraredtransponder.Remote
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun DeviceControlInfraredViewModel.jumpToMatchFragment(remoteList: ArrayList<Remote>, hostId: String,
                                                               parentId: String,
                                                               typeId: String,
                                                               brandId: String?,
                                                               brandName: String?) {
    // Clearing first leaves remotes holding exactly remoteList, rather than adding to entries from
    // earlier calls.
    remotes.clear()
    remotes.addAll(remoteList)
    val args = Bundle()
    args.putString("EXTRA_HOST_ID", hostId)
    args.putString("EXTRA_PARENT_ID", parentId)
    args.putString("EXTRA_TYPE_ID", typeId)
    // brandId and brandName may be null, and Bundle.putString stores that null under the key.
    args.putString("EXTRA_BRAND_ID", brandId)
    args.putString("EXTRA_BRAND_NAME", brandName)
    // Stores the fully qualified class name of InfraredChildCreateMatchFragment alongside the ids.
    args.putString("EXTRA_FRAGMENT_NAME", InfraredChildCreateMatchFragment::class.java.name)
    argsFlow.emit(args)
}
