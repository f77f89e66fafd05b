/*
 * Filters the cached brand list by name and publishes the matches on brandListFlow.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.data.infraredtransponder.Brand
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun searchBrand(viewModel: DeviceControlInfraredViewModel, search: String?) {
  // The most recent brand list replayed by the flow, or none yet
  val brands: List<Brand> =
    if (viewModel.brandsFlow.replayCache.isEmpty())
      emptyList()
    else
      viewModel.brandsFlow.replayCache[0]
  // A null or empty query republishes the whole cached list, which is empty if nothing was
  // replayed.
  if (search.isNullOrEmpty()) {
    viewModel.brandListFlow.emit(brands)
    return
  }

  val matched = ArrayList<Brand>()
  for (brand in brands) {
    // The substring test is case-sensitive, so the query "So" keeps "Sony" but not "sony".
    if (brand.name.contains(search)) {
      matched.add(brand)
    }
  }

  viewModel.brandListFlow.emit(matched)
}
