/*
 * Connects a WebView page for adding or editing an automation to the native automation API. The
 * page calls each @JavascriptInterface method with a JSON string. The method does its work in a
 * coroutine on the inherited scope and replies by building a call to a named JavaScript function,
 * which it passes to activity.callJsFunction. The device and scene lists are held in mutable
 * fields that must be assigned before the page asks for them. The edit, delete and save paths act
 * on the automation held by the activity and turn callback-based AutoApi calls into suspending
 * calls. Every method builds the shared Gson with StringAdapterFactory on first use and caches it
 * in GsonAdapters.gson.
 */
package app.automation.js

import android.app.Activity
import android.webkit.JavascriptInterface
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import app.device2.CloudSessionProvider
import app.device2.DeviceIdentity
import app.mqtt.callback.AutoConditionEditCancelHandler
import app.mqtt.callback.AutoDeleteCancelHandler
import app.mqtt.callback.AutoDetailCancelHandler
import app.mqtt.callback.AutoEditCancelHandler
import app.mqtt.callback.AutoFullDetailCallback
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.ResumeWithStatusZero
import app.mqtt.callback.StringCallback5
import app.mqtt.callback.StringResultCallback
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.js.H5AutoDetail
import com.alnonix.lmiotappv4.data.js.H5AutoDetailRecv
import com.alnonix.lmiotappv4.data.js.H5SendData
import com.alnonix.lmiotappv4.data.js.H5Type
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.ui.html.AutoAddActivity
import com.taltatro.mqtt.sdk.api.AutoApi
import com.taltatro.mqtt.sdk.bean.auto.AutoDetail
import com.taltatro.mqtt.sdk.bean.auto.AutoFullDetail
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AddAutoAndroidJs(
    database: AppDatabase,
    val repository: CloudSessionProvider,
    activity: AutoAddActivity
) : AddSceneAutoCommonAndroidJs<AutoAddActivity>(database, repository, activity) {
    /**
     * jsGetDevList sends one of these lists according to the requested subtype. They start empty,
     * so a request made before they are assigned receives an empty array.
     */
    var ccdDevices = emptyList<H5SendData.H5Device>()
    var sensorDevices = emptyList<H5SendData.H5Device>()
    var actionDevices = emptyList<H5SendData.H5Device>()
    /**
     * Scenes are sent only with the "auto_action" subtype, together with actionDevices.
     */
    var scenes = emptyList<H5SendData.H5Scene>()
    @JavascriptInterface
    fun jsGetDevList(data: String) {
        // Parsing happens inside the coroutine. Malformed JSON or a null result ends the coroutine
        // without any reply to the page.
        scope.launch {
        var obj: H5Type?
        try {
            var gson = GsonAdapters.gson
            if (gson == null) {
                gson = GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
                GsonAdapters.gson = gson
            }
            obj = gson.fromJson(data, H5Type::class.java)
        } catch (e: Exception) {
            return@launch
        }

        if (obj == null) {
            return@launch
        }
        val type = obj.type
        // Only requests whose type is "auto" are answered, and any other type gets no response.
        if (type != "auto") {
            return@launch
        }
        val subtype = obj.subtype
        val h5 = H5SendData()
        h5.type = type
        h5.subtype = subtype
        // The subtype selects which lists are filled. For example, "auto_cond_ccd" sends
        // ccdDevices with no sceneList. An unrecognised subtype is still answered, echoing type
        // and subtype with the lists left at their H5SendData defaults.
        if ("auto_cond_sensor" == subtype) {
            h5.deviceList = sensorDevices
        } else if ("auto_cond_ccd" == subtype) {
            h5.deviceList = ccdDevices
        } else if ("auto_action" == subtype) {
            h5.deviceList = actionDevices
            h5.sceneList = scenes
        }
        var gson = GsonAdapters.gson
        if (gson == null) {
            gson = GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
            GsonAdapters.gson = gson
        }
        // jsQuoted wraps the JSON as a single-quoted JavaScript string literal, so the page
        // function receives a string that it must parse itself.
        val js = "jsRespondsToGetSceneDevList(${jsQuoted(gson.toJson(h5))})"
        activity.callJsFunction(js)
        }
    }

    @JavascriptInterface
    fun jsGetEditAutoInfo(data: String) {
        // This check runs before launching, so with no automation being edited the page gets no
        // reply at all.
        if (activity.auto == null) {
            return
        }
        scope.launch {
            val h5 = H5AutoDetail()
            // The callback id is stored in the holder and also passed to the cancellation handler,
            // so cancelling this coroutine cancels the pending request. A null value in the holder
            // is reported to the page as errorCode "-1".
            val result = suspendCancellableCoroutine<CallbackResultHolder<AutoFullDetail>> {
                val holder = CallbackResultHolder<AutoFullDetail>()
                val callbackId = AutoApi.getDetail(hostId, activity.auto!!.id, AutoFullDetailCallback(it, holder))
                holder.callbackId = callbackId
                it.invokeOnCancellation(AutoDetailCancelHandler(callbackId))
            }.value as AutoFullDetail?
            if (result == null) {
                h5.errorCode = "-1"
            } else {
                // Each fetched condition is copied into a Condition bound to the current
                // automation id, with its objName as the name and an empty image.
                val conditionList = mutableListOf<AutoDetail.Recv.Content.Condition>()
                result.conditionList.forEach { c ->
                    conditionList.add(AutoDetail.Recv.Content.Condition().apply {
                        autoId = activity.auto!!.id
                        id = c.conditionId
                        name = c.objName
                        img = ""
                    })
                }
                val actionList = result.actionList
                val sceneList = result.sceneList
                val automation = H5AutoDetail.Automation(H5AutoDetail.Automation.Config(sceneList, conditionList, actionList))
                automation.id = activity.auto!!.id
                automation.name = activity.auto!!.name
                automation.type = activity.auto!!.type
                automation.img = activity.auto!!.icon
                automation.autoPushMsg = activity.auto!!.autoPushMsg
                automation.createDate = activity.auto!!.createDate
                // The boolean enable flag is sent as the string "1" or "0".
                automation.status = if (activity.auto!!.enable) "1" else "0"
                automation.xor = activity.auto!!.xor
                automation.execStatus = activity.auto!!.execStatus
                automation.execType = activity.auto!!.execType
                automation.userId = DeviceIdentity.getCachedDeviceId()
                automation.remark = activity.auto!!.remark
                h5.automation = automation
                // The trigger takes the id of the first condition, or "" when there are no
                // conditions, and carries the full condition list.
                h5.trigger = H5AutoDetail.Trigger(result.conditionList.firstOrNull()?.conditionId ?: "", "", "", activity.auto?.id ?: "", result.conditionList)
                h5.errorCode = "0"
            }
            var gson = GsonAdapters.gson
            if (gson == null) {
                gson = GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
                GsonAdapters.gson = gson
            }
            val js = "jsRespondsGetEditAutoInfo(${jsQuoted(gson.toJson(h5))})"
            activity.callJsFunction(js)
        }
    }

    @JavascriptInterface
    fun jsDeleteAuto(data: String) {
        scope.launch {
            // With no current automation the coroutine ends and the page receives no reply.
            val automation = activity.auto ?: return@launch
            val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                val holder = CallbackResultHolder<Unit>()
                val callbackId = AutoApi.delete(hostId, automation.id, StringResultCallback(it, holder))
                holder.callbackId = callbackId
                it.invokeOnCancellation(AutoDeleteCancelHandler(callbackId))
            }
            // A null holder value means failure and gives errorCode "-1". On success the activity
            // also marks RESULT_OK and reloads the WebView.
            if (result.value == null) {
                val js = "jsRespondsDeleteAuto('{\"errorCode\":\"${"-1"}\"}')"
                activity.callJsFunction(js)
            } else {
                val js = "jsRespondsDeleteAuto('{\"errorCode\":\"${"0"}\"}')"
                activity.callJsFunction(js)
                activity.setResult(Activity.RESULT_OK)
                activity.reloadWebView()
            }
        }
    }

    @JavascriptInterface
    fun jsSaveAuto(data: String) {
        // Unlike the other entry points, this method parses on the calling thread before
        // launching. Bad or null JSON returns silently without replying.
        val obj: H5AutoDetailRecv? = try {
            var gson = GsonAdapters.gson
            if (gson == null) {
                gson = GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
                GsonAdapters.gson = gson
            }
            gson.fromJson(data, H5AutoDetailRecv::class.java)
        } catch (e: Exception) {
            return
        }
        if (obj == null) {
            return
        }
        scope.launch {
            val result1 = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                val holder = CallbackResultHolder<Unit>()
                // The first trigger entry is saved first. If that fails, the page gets "-1" and a
                // failure message, and the automation itself is not edited.
                val callbackId = AutoApi.editCondition(hostId, obj.trigger[0], StringCallback5(it, holder))
                holder.callbackId = callbackId
                it.invokeOnCancellation(AutoConditionEditCancelHandler(callbackId))
            }
            if (result1.value == null) {
                val js = "jsRespondsToSaveAuto('{\"errorCode\":\"${"-1"}\"}')"
                activity.callJsFunction(js)
                activity.postProgress(R.string.auto_add_failure)
                return@launch
            }
            val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                val holder = CallbackResultHolder<Unit>()
                // This step runs only after the condition edit succeeded and sends only the first
                // automation entry.
                val callbackId = AutoApi.edit(hostId, obj.automation[0], ResumeWithStatusZero(it, holder))
                holder.callbackId = callbackId
                it.invokeOnCancellation(AutoEditCancelHandler(callbackId))
            }
            // The outcome of this second call alone decides the success or failure reply. A
            // non-null value produces errorCode "0", the success message, RESULT_OK and a reload.
            if (result.value != null) {
                val js = "jsRespondsToSaveAuto('{\"errorCode\":\"${"0"}\"}')"
                activity.callJsFunction(js)
                activity.postProgress(R.string.auto_add_success)
                activity.setResult(Activity.RESULT_OK)
                activity.reloadWebView()
            } else {
                val js = "jsRespondsToSaveAuto('{\"errorCode\":\"${"-1"}\"}')"
                activity.callJsFunction(js)
                activity.postProgress(R.string.auto_add_failure)
            }
        }
    }

    /**
     * Escapes backslash, single quote, CR, LF and U+2028/U+2029, all of which would break or end a
     * single-quoted JavaScript literal, then adds the surrounding quotes. For example, a'b becomes
     * 'a\'b'. The builder capacity is only a starting size.
     */
    private fun jsQuoted(text: String): String {
        val sb = StringBuilder(text.length + 2).append('\'')
        for (ch in text) {
            when (ch) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(ch)
            }
        }
        return sb.append('\'').toString()
    }
}
