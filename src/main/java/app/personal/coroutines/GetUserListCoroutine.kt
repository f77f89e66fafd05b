/*
 * Builds a map from user id to phone OS for a host's users and emits it on settingsMapState, only
 * when the host passes isAdmin. A missing host, a non-admin host, a failed request, or a null or
 * empty user list each emit an empty map instead.
 */
package app.personal.coroutines

import app.bell.GsonAdapters as GsonHolder
import app.bell.StringAdapterFactory
import app.ui.Result
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.RecordViewModel

suspend fun RecordViewModel.getUserListCoroutine(hostId: String) {
    //检查自己是否是Admin
    val host = hostRepository.getHost(hostId)
    if (host == null || !host.isAdmin()) {
        settingsMapState.emit(HashMap())
        return
    }
    //请求用户列表
    val result = hostRepository.getUserList(hostId)
    if (result is Result.Failure) {
        settingsMapState.emit(HashMap())
        return
    }
    // A result that is neither Success nor Failure returns without emitting anything.
    if (result !is Result.Success) {
        return
    }
    // Lazily build and cache the shared Gson instance
    var gson = GsonHolder.gson
    if (gson == null) {
        val builder = GsonBuilder()
        builder.registerTypeAdapterFactory(StringAdapterFactory())
        gson = builder.create()
        GsonHolder.gson = gson
    }
    // The shared Gson is used here only to print the whole result.
    println(gson!!.toJson(result))
    val userList = result.value.userList
    if (userList == null) {
        settingsMapState.emit(HashMap())
        return
    }
    if (userList.isEmpty()) {
        settingsMapState.emit(HashMap())
        return
    }
    val map = HashMap<String, String>()
    for (user in userList) {
        // If two users share an id, the later one's phoneOs wins.
        map[user.id] = user.phoneOs
    }
    settingsMapState.emit(map)
}
