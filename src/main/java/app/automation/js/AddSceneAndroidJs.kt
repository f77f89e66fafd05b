/*
 * Bridges a scene-editing web page to the automation host. The page calls the
 * `@JavascriptInterface` methods, and each of them launches a coroutine on `scope`. Callback-based
 * `SceneApi` and `AreaApi` requests are wrapped in `suspendCancellableCoroutine`, and the result
 * is sent back by calling a named JS function through `activity.callJsFunction`, with errorCode
 * "0" for success or "-1" for failure. A save first edits the scene, then imports it into its area
 * or removes it from the area, then mirrors it into the local home-item table. `initialize` must
 * finish before the page asks for devices, and the first successful scene-detail fetch is cached
 * in `sceneInfo`.
 */
package app.automation.js

import android.webkit.JavascriptInterface
import app.mqtt.callback.DeleteRoomObjectsCallback
import app.mqtt.callback.DeleteRoomObjectsCancelHandler
import app.mqtt.callback.DeleteSceneCallback
import app.mqtt.callback.DeleteSceneCancelHandler
import app.mqtt.callback.EditSceneCallback
import app.mqtt.callback.EditSceneCancelHandler
import app.mqtt.callback.ImportRoomObjectCallback
import app.mqtt.callback.ImportRoomObjectCancelHandler
import app.mqtt.callback.SceneDetailCallback
import app.mqtt.callback.SceneDetailCancelHandler
import app.mqtt.callback.CallbackResultHolder
import app.device2.CloudSessionProvider
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.js.H5SceneDetail
import com.alnonix.lmiotappv4.data.js.H5SendData
import com.alnonix.lmiotappv4.data.js.H5Type
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.mapper.toH5Device
import com.alnonix.lmiotappv4.model.mapper.toSceneInfo
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import com.taltatro.mqtt.sdk.api.AreaApi
import com.taltatro.mqtt.sdk.api.SceneApi
import com.taltatro.mqtt.sdk.bean.scene.SceneCreatePublish
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail
import com.taltatro.mqtt.sdk.constant.AreaObjectType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.lang.reflect.Type

/** The home-item table, under the name this bridge uses. */
private val AppDatabase.roomDao get() = homeItemDao()

class AddSceneAndroidJs(
    private val db: AppDatabase,
    private val sessionHolder: CloudSessionProvider,
    activity: SceneAddActivity
) : AddSceneAutoCommonAndroidJs<SceneAddActivity>(db, sessionHolder, activity) {

    // Stays null until `jsGetEditSceneInfo` fetches the detail successfully; after that, later
    // calls answer from this value without asking the host again.
    var sceneInfo: H5SceneDetail.SceneInfo? = null
    // Reading this before `initialize` has set it throws `UninitializedPropertyAccessException`,
    // so the page must not ask for devices earlier.
    lateinit var devices: List<Device>

    /** Loads the host's controllable devices that jsGetDevList offers to the page. */
    suspend fun initialize() {
        // A null result becomes an empty list, and null entries are dropped.
        devices = db.deviceDao().getAutoActionDevices(hostId).orEmpty().filterNotNull()
    }

    @JavascriptInterface
    fun jsSaveScene(data: String) {
        // A `TypeToken` keeps the generic element type, which `List::class.java` would lose to
        // erasure.
        val type: Type = object : TypeToken<List<SceneCreatePublish>>() {}.type
        val list: List<SceneCreatePublish>? = try {
            // Reuses the shared Gson; if none exists yet, builds one with `StringAdapterFactory`
            // and stores it so the other methods reuse the same instance.
            val gson = GsonAdapters.gson
                ?: GsonBuilder()
                    .registerTypeAdapterFactory(StringAdapterFactory())
                    .create()
                    .also {
                        GsonAdapters.gson = it
                    }
            gson.fromJson<List<SceneCreatePublish>>(data, type)
        } catch (e: Exception) {
            // Malformed JSON ends the call silently, and the page receives no
            // `jsRespondsToSaveScene` answer.
            null
        }
        if (list == null) return
        scope.launch {
            // Only the first entry is saved, so the page must send a non-empty array.
            val info = list[0]

            // The coroutine suspends until `EditSceneCallback` resumes it. The request id is kept
            // so that cancelling the coroutine hands it to the cancel handler, and a null value
            // means the host reported failure.
            val callbackResult = suspendCancellableCoroutine<CallbackResultHolder<Unit?>> {
                val callbackResult = CallbackResultHolder<Unit?>()
                callbackResult.requestId = SceneApi.edit(
                    hostId,
                    info,
                    EditSceneCallback(it, callbackResult)
                )
                it.invokeOnCancellation(EditSceneCancelHandler(callbackResult.requestId))
            }
            if (callbackResult.value == null) {
                respondSaveFailure()
                return@launch
            }

            // Because `first` is checked first, a save with flag 1 never dereferences
            // `activity.scene`.
            val first = activity.flag == 1
            // The page cleared the area of a scene that had one: take the old area so the scene is removed from it
            val removeFromArea: Boolean
            // Example: editing a scene stored with secondaryAreaId "r1" while the page sends ""
            // gives removeFromArea = true, and info takes back the old ids so the delete request
            // knows which area to leave.
            if (first || !info.secondaryAreaId.isNullOrEmpty() || activity.scene!!.secondaryAreaId.isNullOrEmpty()) {
                removeFromArea = false
            } else {
                removeFromArea = true
                info.primaryAreaId = activity.scene!!.primaryAreaId
                info.secondaryAreaId = activity.scene!!.secondaryAreaId
            }
            // Saves that end with no area skip the area step, such as a new scene without one or a
            // scene that never had one.
            if (info.secondaryAreaId.isNullOrEmpty()) {
                onSaveSceneSuccess(info)
                return@launch
            }
            // Imports the scene into the page's area, including when the area is unchanged.
            val callbackResult2 = if (!removeFromArea) {
                val areaObjectBuilder = AreaApi.AreaObjectBuilder(info.secondaryAreaId)
                    .setId(info.sceneId)
                    .setName(info.sceneName)
                suspendCancellableCoroutine<CallbackResultHolder<Unit?>> {
                    val callbackResult2 = CallbackResultHolder<Unit?>()
                    callbackResult2.requestId = AreaApi.importRoomObject(
                        hostId,
                        info.secondaryAreaId,
                        info.primaryAreaId,
                        AreaObjectType.scene,
                        areaObjectBuilder,
                        ImportRoomObjectCallback(it, callbackResult2)
                    )
                    it.invokeOnCancellation(ImportRoomObjectCancelHandler(callbackResult2.requestId))
                }
            } else {
                // The old ids are copied to locals for the delete request, and info is reset to no
                // area.
                val secondaryAreaId = info.secondaryAreaId
                info.secondaryAreaId = ""
                val primaryAreaId = info.primaryAreaId
                info.primaryAreaId = ""
                val sceneId = info.sceneId
                suspendCancellableCoroutine<CallbackResultHolder<Unit?>> {
                    val callbackResult2 = CallbackResultHolder<Unit?>()
                    callbackResult2.requestId = AreaApi.deleteRoomObjects(
                        hostId,
                        secondaryAreaId,
                        primaryAreaId,
                        AreaObjectType.scene,
                        sceneId,
                        DeleteRoomObjectsCallback(it, callbackResult2)
                    )
                    it.invokeOnCancellation(DeleteRoomObjectsCancelHandler(callbackResult2.requestId))
                }
            }
            // The area request decides the outcome even though the scene edit itself already
            // succeeded.
            if (callbackResult2.value != null) {
                onSaveSceneSuccess(info)
            } else {
                respondSaveFailure()
            }
        }
    }

    // The home-item insert runs in its own IO coroutine, so the page answer and reload below do
    // not wait for it.
    private fun onSaveSceneSuccess(sceneCreatePublish: SceneCreatePublish) {
        scope.launch(Dispatchers.IO) {
            db.roomDao.insert(
                listOf(
                    HomeItem(
                        hostId,
                        id = sceneCreatePublish.sceneId,
                        icon = sceneCreatePublish.sceneImg,
                        name = sceneCreatePublish.sceneName
                    )
                )
            )
        }
        // The JSON sits inside a single-quoted JS string, which is safe only because errorCode is
        // a fixed digit string.
        activity.callJsFunction(String.format("jsRespondsToSaveScene('{\"errorCode\":\"%s\"}')", "0"))
        activity.postProgress(R.string.scene_add_success)
        activity.reloadWebView()
    }

    // Tells the page the save failed, shows the failure message and reloads the page, just as the
    // success path does.
    private fun respondSaveFailure() {
        activity.callJsFunction(String.format("jsRespondsToSaveScene('{\"errorCode\":\"%s\"}')", "-1"))
        activity.postProgress(R.string.scene_add_failure)
        activity.reloadWebView()
    }

    @JavascriptInterface
    fun jsDeleteScene(data: String) {
        // A missing "scene_id" throws `JSONException` on the bridge thread before any request is
        // sent.
        val sceneId = JSONObject(data).getString("scene_id")
        scope.launch {
            val callbackResult =
                suspendCancellableCoroutine<CallbackResultHolder<Unit?>> {
                    val callbackResult = CallbackResultHolder<Unit?>()
                    callbackResult.requestId = SceneApi.delete(
                        hostId,
                        sceneId,
                        DeleteSceneCallback(it, callbackResult)
                    )
                    it.invokeOnCancellation(DeleteSceneCancelHandler(callbackResult.requestId))
                }
            if (callbackResult.value != null) {
                // The local home item is removed only after the host confirms the delete, and the
                // page reloads only in that case.
                db.homeItemDao().deleteItem(hostId, sceneId)
                activity.callJsFunction(String.format("jsRespondsDeleteScene('{\"errorCode\":\"%s\"}')", "0"))
                activity.reloadWebView()
            } else {
                activity.callJsFunction(String.format("jsRespondsDeleteScene('{\"errorCode\":\"%s\"}')", "-1"))
            }
        }
    }

    @JavascriptInterface
    fun jsEditObjToHomePage(data: String) {
        // editHomePage "0" inserts a new home item, "1" updates the existing one, and any other
        // value changes nothing.
        val jsonObject = JSONObject(data)
        val editHomePage = jsonObject.getString("editHomePage")
        val objInfo = jsonObject.getJSONObject("objInfo")
        val sceneId = objInfo.getString("scene_id")
        val name = objInfo.getString("scene_name")
        val icon = objInfo.getString("scene_img")
        scope.launch {
            val homeItem =
                HomeItem(hostId, id = sceneId, icon = icon, name = name)
            if (editHomePage == "0") {
                db.roomDao.insert(listOf(homeItem))
            } else if (editHomePage == "1") {
                db.roomDao.update(homeItem)
            }
        }
    }

    @JavascriptInterface
    fun jsGetDevList(data: String) {
        scope.launch {
            // Requires `devices` to have been set by `initialize`.
            val list = devices.map { device -> device.toH5Device() }
            val gson =
                GsonAdapters.gson ?: GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory())
                    .create().also { GsonAdapters.gson = it }
            val type = try {
                gson.fromJson<H5Type>(data, H5Type::class.java)
            } catch (e: Exception) {
                null
            } ?: return@launch
            val h5SendData = H5SendData(type.type, type.subtype, list)
            val toJson = gson.toJson(h5SendData)
            // `JSONObject.quote` turns the JSON into a quoted, escaped JS string literal, so
            // quotes inside names cannot break the call.
            activity.callJsFunction(String.format("jsRespondsToGetSceneDevList(%s)", JSONObject.quote(toJson)))
        }
    }

    private fun respondEditSceneInfo(errorCode: String, h5Devices: List<H5SendData.H5Device>) {
        // `sceneInfo` is still null when this is called after a failed fetch, so the page then
        // gets only the error code and the devices.
        val h5SceneDetail = H5SceneDetail(errorCode, sceneInfo, h5Devices)
        val gson =
            GsonAdapters.gson ?: GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory())
                .create().also { GsonAdapters.gson = it }
        val toJson = gson.toJson(h5SceneDetail)
        activity.callJsFunction(String.format("jsRespondsGetEditSceneInfo(%s)", JSONObject.quote(toJson)))
    }

    @JavascriptInterface
    fun jsGetEditSceneInfo() {
        // `devices` is read on the bridge thread before the coroutine starts, so an uninitialized
        // list throws here rather than inside the launch.
        val list = devices.map { device -> device.toH5Device() }
        scope.launch {
            // The scene details are only fetched once
            if (sceneInfo != null) {
                respondEditSceneInfo("0", list)
                return@launch
            }
            // This path serves editing an existing scene, so the activity must already hold it.
            val scene = activity.scene!!
            val callbackResult =
                suspendCancellableCoroutine<CallbackResultHolder<SceneDetail.Recv>> {
                    val callbackResult =
                        CallbackResultHolder<SceneDetail.Recv>()
                    callbackResult.requestId =
                        SceneApi.getDetail(hostId, scene.id, SceneDetailCallback(it, callbackResult))
                    it.invokeOnCancellation(SceneDetailCancelHandler(callbackResult.requestId))
                }
            val recv = callbackResult.value
            if (recv == null) {
                respondEditSceneInfo("-1", list)
                return@launch
            }

            // The database lookup runs on the IO dispatcher; its result only tells whether the
            // scene is already on the home page.
            val homeItem = withContext(Dispatchers.IO) {
                db.roomDao.getHomeItem(hostId, activity.scene!!.id)
            }
            // "1" marks a scene already on the home page, which steers the page's later
            // `jsEditObjToHomePage` call to update instead of insert.
            val editHomePage = if (homeItem != null) "1" else "0"
            this@AddSceneAndroidJs.sceneInfo =
                activity.scene!!.toSceneInfo(recv.config).apply { this.editHomePage = editHomePage }
            respondEditSceneInfo("0", list)
        }
    }
}
