/*
 * Builds the brand list for one infrared device type from two bundled asset files. Brands come
 * from IrBrand.txt and brand-to-remote relations come from IrBrandRemoteRel.txt. Both are parsed
 * with a Gson instance that is created on first use and cached in GsonHolder. Relations whose
 * deviceTypeId matches typeId are grouped by brandId into remotesByType, which is cleared first.
 * The Brand objects for those keys are then emitted on brandsFlow.
 */
package app.galririx.task

import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.data.infraredtransponder.Brand
import com.alnonix.lmiotappv4.data.infraredtransponder.Remote
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import app.bell.GsonAdapters as GsonHolder
import app.bell.StringAdapterFactory as GsonTypeAdapterFactory
import kotlinx.coroutines.runBlocking

suspend fun DeviceControlInfraredViewModel.loadInfraredBrand(typeId: String) {
    val brandMapById = HashMap<String, Brand?>()
    remotesByType.clear()
    // runBlocking waits for the asset read. A missing or unreadable file gives null here, and the
    // elvis below turns that into an empty list, as it does for a JSON parse exception.
    val brandString = runBlocking {
        parserFile("infrared_forwarder/IrBrand.txt")
    }
    val brands = brandString?.let {
        try {
            // Lazily create and cache the shared Gson instance
            var gson = GsonHolder.gson
            if (gson == null) {
                gson = GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create()
                GsonHolder.gson = gson
            }
            gson.fromJson<List<Brand>>(it, BrandListType().type)
        } catch (e: Exception) {
            null
        }
    } ?: emptyList()
    val remoteString = runBlocking {
        parserFile("infrared_forwarder/IrBrandRemoteRel.txt")
    }
    val remoteRels = remoteString?.let {
        try {
            var gson = GsonHolder.gson
            if (gson == null) {
                gson = GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create()
                GsonHolder.gson = gson
            }
            gson.fromJson<List<Remote>>(it, RemoteListType().type)
        } catch (e: Exception) {
            null
        }
    } ?: emptyList()
    for (brand in brands) {
        brandMapById[brand.id] = brand
    }
    for (remote in remoteRels) {
        // The match is exact and case-sensitive. For example, typeId "2" with relations (A,2),
        // (A,2), (B,3) gives remotesByType {A: [both A remotes]} and emits [brand A].
        if (typeId.equals(remote.deviceTypeId, false)) {
            val list = remotesByType[remote.brandId]
            if (list == null) {
                remotesByType[remote.brandId] = ArrayList<Remote>().also {
                    it.add(remote)
                }
            } else {
                list.add(remote)
            }
        }
    }
    if (remotesByType.isNotEmpty()) {
        // Every brandId kept in remotesByType must exist in IrBrand.txt, otherwise the !! throws.
        brandsFlow.emit(remotesByType.keys.map { brandMapById[it]!! })
    } else {
        brandsFlow.emit(emptyList())
    }
}
