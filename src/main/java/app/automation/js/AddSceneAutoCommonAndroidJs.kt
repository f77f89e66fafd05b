/*
 * Connects a WebView page to the app. Most @JavascriptInterface methods take a JSON string from
 * the page, read areas from the local database or send a device query through an MQTT API, and
 * answer by calling a named JavaScript response function on the activity. Each device query runs
 * inside suspendCancellableCoroutine: the continuation and a CallbackResultHolder go to a callback
 * object, the API returns a callback id kept in the holder, and the reply is read from the
 * holder's data. All work runs in one IO scope, which onDestroy cancels. Replies carry code "0"
 * with data, or "-1" when nothing came back.
 */
package app.automation.js

import android.webkit.JavascriptInterface
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import app.device2.CloudSessionProvider
import app.mqtt.callback.BackgroundMusicSongListCallback
import app.mqtt.callback.BackgroundMusicWiseCallback
import app.mqtt.callback.InfraredForwarderLearnedKeysCallback
import app.mqtt.callback.InfraredForwarderListCallback
import app.mqtt.callback.InfraredStudyKeyListCancelHandler
import app.mqtt.callback.InfraredSubDeviceListCancelHandler
import app.mqtt.callback.SbkScenesCancelHandler
import app.mqtt.callback.WiseSongListCancelHandler
import app.mqtt.callback.CallbackResultHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.data.js.H5InfraredForwarderStudy
import com.alnonix.lmiotappv4.data.js.H5Result
import com.alnonix.lmiotappv4.data.js.H5SceneAreas
import com.alnonix.lmiotappv4.data.js.H5SendData
import com.alnonix.lmiotappv4.model.mapper.toH5Area
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.ui.html.WebActivity
import com.taltatro.mqtt.sdk.api.InfraredRepeaterApi
import com.taltatro.mqtt.sdk.api.SbkBackgroundMusicApi
import com.taltatro.mqtt.sdk.api.WiseBackgroundMusicApi
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKSongListRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseSongListRecv
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderDeviceList
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject

open class AddSceneAutoCommonAndroidJs<A : WebActivity>(
    val database: AppDatabase,
    val session: CloudSessionProvider,
    activity: A
) : BaseWebJs(activity) {

    /**
     * Resolved on first access from activityRef and cast unchecked to A, so it is read after
     * construction rather than captured from the constructor argument.
     */
    val activity: A by lazy { activityRef.get() as A }

    /**
     * Created lazily on Dispatchers.IO, so database reads and MQTT waits stay off the main thread.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    override fun onDestroy() {
        // Cancelling the scope stops every launched request; a request still suspended runs its
        // invokeOnCancellation handler with its callback id.
        scope.cancel()
    }

    // Shared Gson instance, created on first use
    private val gson: Gson
        get() {
            // The instance is stored in GsonAdapters.gson and reused by any other code that reads
            // that field.
            var cached = GsonAdapters.gson
            if (cached == null) {
                // StringAdapterFactory is registered so parsing the page's input and serializing
                // replies use the same adapters.
                cached = GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
                GsonAdapters.gson = cached
            }
            return cached
        }

    /**
     * The payload is serialized to JSON and then quoted as a JavaScript string literal, so the
     * page receives text to parse; for example, a payload that serializes to {"a":1} yields
     * f("{\"a\":1}").
     */
    private fun jsCall(function: String, payload: Any): String =
        "$function(${JSONObject.quote(gson.toJson(payload))})"

    @JavascriptInterface
    fun jsGetAreaList(data: String) {
        scope.launch {
            // first() waits for the flow's first emission of top-level areas, which is then
            // followed by the child areas of the same host in one list.
            val allAreas = database.areaDao().observeTopAreas(getHostId()).first() + database.areaDao().getChildAreas(getHostId())
            val h5Areas = H5SceneAreas(allAreas.map { it.toH5Area() })
            activity.callJsFunction(jsCall("jsRespondsAreaList", h5Areas))
        }
    }

    @Throws(JSONException::class)
    @JavascriptInterface
    fun jsGetInfraredChildDevices(data: String) {
        // A missing device_id key or malformed JSON throws JSONException back to the bridge caller
        // before any reply is sent.
        val deviceId = JSONObject(data).getString("device_id")
        if (deviceId.isEmpty()) {
            // An empty id gets an immediate error reply built by hand in single quotes instead of
            // going through jsCall.
            activity.callJsFunction("jsRespondsGetInfraredChildDevices('{\"errorCode\":\"-1\"}')")
            return
        }
        scope.launch {
            // The call resumes only through the callback; the id returned by getSubDeviceList is
            // what the cancel handler uses to drop the pending request.
            val result = suspendCancellableCoroutine<CallbackResultHolder<InfraredForwarderDeviceList.Recv>> {
                val prams = CallbackResultHolder<InfraredForwarderDeviceList.Recv>()
                val callback = InfraredForwarderListCallback(it, prams)
                prams.callbackId = InfraredRepeaterApi.getSubDeviceList(getHostId(), deviceId, callback)
                it.invokeOnCancellation(InfraredSubDeviceListCancelHandler(prams.callbackId))
            }.data
            // Success needs both a reply and a non-null config; either one missing sends code
            // "-1".
            if (result?.config != null) {
                val h5Result = H5Result("0", result.config)
                activity.callJsFunction(jsCall("jsRespondsGetInfraredChildDevices", h5Result))
            } else {
                val h5Result = H5Result<Any>("-1")
                activity.callJsFunction(jsCall("jsRespondsGetInfraredChildDevices", h5Result))
            }
        }
    }

    @JavascriptInterface
    fun jsGetInfraredDevStudyKeyList(data: String) {
        // Malformed input, or empty input for which Gson returns null, ends the call silently, so
        // the page gets no response at all.
        val studyParams = try {
            gson.fromJson(data, H5InfraredForwarderStudy::class.java)
        } catch (ignore: Exception) {
            null
        } ?: return
        scope.launch {
            val result = suspendCancellableCoroutine<CallbackResultHolder<InfraredForwarderLearnedKeys.Recv>> {
                val prams = CallbackResultHolder<InfraredForwarderLearnedKeys.Recv>()
                val callback = InfraredForwarderLearnedKeysCallback(it, prams)
                prams.callbackId = InfraredRepeaterApi.getStudyInfraredKeyList(
                    getHostId(), studyParams.deviceId,
                    studyParams.typeId, callback
                )
                it.invokeOnCancellation(InfraredStudyKeyListCancelHandler(prams.callbackId))
            }.data

            // Only a missing reply counts as failure here, so a reply with null config is still
            // sent with code "0".
            if (result != null) {
                val h5Result = H5Result("0", result.config)
                activity.callJsFunction(jsCall("jsRespondsGetInfraredDevStudyKeyList", h5Result))
            } else {
                val h5Result = H5Result<Any>("-1")
                activity.callJsFunction(jsCall("jsRespondsGetInfraredDevStudyKeyList", h5Result))
            }
        }
    }

    @JavascriptInterface
    fun jsGetMusicList(data: String) {
        val deviceStudyParams = try {
            gson.fromJson(data, H5SendData.H5Device::class.java)
        } catch (ignore: Exception) {
            null
        } ?: return
        scope.launch {
            val result = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicWiseSongListRecv>> {
                val prams = CallbackResultHolder<BackgroundMusicWiseSongListRecv>()
                val callback = BackgroundMusicWiseCallback(it, prams)
                // The zone id is passed along with the device id and type to pick which song list
                // is fetched.
                prams.callbackId = WiseBackgroundMusicApi.getSongLis(
                    getHostId(),
                    deviceStudyParams.deviceId,
                    deviceStudyParams.deviceType,
                    deviceStudyParams.zoneId,
                    callback
                )
                it.invokeOnCancellation(WiseSongListCancelHandler(prams.callbackId))
            }.data

            if (result != null) {
                // The song list goes into the third H5Result argument while the second stays null,
                // unlike the infrared replies.
                val infraredResult = H5Result("0", null, result.value)
                activity.callJsFunction(jsCall("jsRespondsToGetMusicList", infraredResult))
            } else {
                val infraredResult = H5Result<Any>("-1")
                activity.callJsFunction(jsCall("jsRespondsToGetMusicList", infraredResult))
            }
        }
    }

    @JavascriptInterface
    fun jsGetMusicSceneList(data: String) {
        val deviceStudyParams = try {
            gson.fromJson(data, H5SendData.H5Device::class.java)
        } catch (ignore: Exception) {
            null
        } ?: return
        scope.launch {
            val result = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicSBKSongListRecv>> {
                val prams = CallbackResultHolder<BackgroundMusicSBKSongListRecv>()
                val callback = BackgroundMusicSongListCallback(it, prams)
                // Same request flow as jsGetMusicList, but it goes through the SBK API and its own
                // cancel handler.
                prams.callbackId = SbkBackgroundMusicApi.getScenes(
                    getHostId(),
                    deviceStudyParams.deviceId,
                    deviceStudyParams.deviceType,
                    deviceStudyParams.zoneId,
                    callback
                )
                it.invokeOnCancellation(SbkScenesCancelHandler(prams.callbackId))
            }.data

            if (result != null) {
                val infraredResult = H5Result("0", null, result.value)
                activity.callJsFunction(jsCall("jsRespondsGetMusicSceneList", infraredResult))
            } else {
                val infraredResult = H5Result<Any>("-1")
                activity.callJsFunction(jsCall("jsRespondsGetMusicSceneList", infraredResult))
            }
        }
    }

    @JavascriptInterface
    override fun jsReturn() {
        // Returning from the page reloads the WebView instead of closing the activity.
        activity.reloadWebView()
    }
}
