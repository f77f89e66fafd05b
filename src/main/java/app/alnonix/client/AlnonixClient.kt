/*
 * Fetches configuration, app-update and firmware OTA metadata from remote HTTP endpoints and
 * downloads files to disk, turning each JSON reply into a bean or returning null. Every endpoint
 * URL is built through base(), so one system property can point all of them at another host. The
 * GET and form-POST helpers run each call through await() and turn a CallResult.Failure into null.
 * parse then decodes the body with a Gson built on first use and shared through GsonAdapters. A
 * failed call and undecodable JSON both end as null, so callers only learn whether a result
 * arrived.
 */
package app.alnonix.client

import android.util.Log
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import log.AppLog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.network.http.bean.host.CheckDeviceOtaUpdate
import com.alnonix.lmiotappv4.network.http.bean.host.HostDeviceOta
import com.alnonix.lmiotappv4.network.http.bean.alnonix.AppUpdate
import com.alnonix.lmiotappv4.network.http.bean.alnonix.DownloadQrCodePictureUrl
import com.alnonix.lmiotappv4.network.http.bean.alnonix.FirTestAppUpdate
import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate
import com.alnonix.lmiotappv4.network.http.bean.alnonix.AlnonixData
import com.alnonix.lmiotappv4.network.http.bean.alnonix.data2AppUpdate
import com.alnonix.lmiotappv4.network.http.bean.alnonix.data2DownloadQrCodePictureUrl
import com.alnonix.lmiotappv4.network.http.bean.alnonix.data2MqttServerUrl
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * [AppNetworkApi] 的實作：持有底層 OkHttpClient。
 */
class AlnonixClient(private val okHttpClient: OkHttpClient) : AppNetworkApi {

    // The setting lmiot.http.base (e.g. http://127.0.0.1:8080) replaces the hosts named below.
    private fun base(host: String): String = System.getProperty("lmiot.http.base") ?: host

    // ---- 場景／智能等 H5 頁面 ----

    override suspend fun getH5PageUpdate(): H5PageUpdate? {
        // The number passed first is only attached as the OkHttp request tag; the method returns
        // null when the call fails, without trying to parse.
        val json = get(
            2452,
            "${base("http://appadmin.vendor.example")}/download/SceneAndAuto/SceneH5PageDownload.json"
        ) ?: return null
        // parse swallows any Gson exception, so a malformed or unexpected body also yields null.
        return parse<H5PageUpdate>(json)
    }

    /**
     * Returns the raw response text unparsed; the caller is left to interpret it.
     */
    override suspend fun getServerUrl(): String? {
        // The v query value is the current time in milliseconds, so each request URL differs from
        // the last and cannot match a cached response for an earlier one.
        val path =
            "${base("http://config.vendor.example")}/AppDevConfig/vendor/app_ui_config.json?v=${System.currentTimeMillis()}"
        return get(2451, path)
    }

    override suspend fun downloadFile(
        urlString: String,
        destPath: String,
        progressh: suspend (progress: Int) -> Unit
    ): File? {
        val request = Request.Builder()
            .method("GET", null)
            .url(urlString)
            .build()
        val file = File(destPath)
        // mkdir creates only the last directory level, so a destPath whose grandparent is missing
        // leaves the parent uncreated and the later file creation fails.
        file.parent?.let { parent ->
            if (parent.isNotEmpty()) {
                val dir = File(parent)
                if (!dir.exists()) {
                    dir.mkdir()
                }
            }
        }
        // An existing file at destPath is not removed here; FileOutputStream below truncates it
        // when the download starts.
        if (!file.exists()) {
            file.createNewFile()
        }
        var fs: FileOutputStream? = null
        var `is`: InputStream? = null
        try {
            val response = okHttpClient.newCall(request).execute()
            // A non-2xx status is turned into an exception so that it reaches the same catch block
            // as I/O errors, which deletes the partial file.
            if (!response.isSuccessful) {
                response.close()
                throw java.io.IOException("HTTP ${response.code}")
            }
            `is` = response.body!!.byteStream()
            fs = FileOutputStream(file)
            // contentLength is made a Float so the progress division below is done in floating
            // point rather than integer arithmetic.
            val length = response.body!!.contentLength() * 1.0f
            var count = 0
            // progressh is called once with 0 before any bytes are read, then after every chunk.
            progressh(0)
            var b = 0
            val buf = ByteArray(1024 * 8)
            b = `is`.read(buf)
            while (b != -1) {
                fs.write(buf, 0, b)
                count += b
                // Example: with a 16384-byte body, the first 8192-byte read gives 8192 / 16384 *
                // 100 = 50, and the second gives 100.
                val progress = (count / length * 100f).toInt()
                progressh(progress)
                b = `is`.read(buf)
            }
            // The return inside try still runs finally, so both streams are closed on success as
            // well as on failure.
            fs.flush()
            return file
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Any failure, including a bad status, removes the file so no partial download is left
            // at destPath.
            file.delete()
        } finally {
            fs?.close()
            `is`?.close()
        }
        return null
    }

    override suspend fun fetchH5PageUpdate(model: String): H5PageUpdate? {
        val path =
            "${base("http://appadmin.vendor.example")}/download/h5AddDev_${model}.json"
        val json = get(2453, path) ?: return null
        return parse<H5PageUpdate>(json)
    }

    // ---- APP 更新 ----

    override suspend fun getFirTestAppUpdate(bundleId: String): FirTestAppUpdate? {
        val app = "api_token=YOUR_FIR_API_TOKEN"
        val path = "${base("http://api.bq04.com")}/apps/latest/$bundleId?$app"
        val json = get(2456, path) ?: return null
        return parse<FirTestAppUpdate>(json)
    }

    // ---- 主機韌體 OTA ----

    override suspend fun checkDeviceOtaUpdate(vararg updates: CheckDeviceOtaUpdate): HostDeviceOta? {
        // Builds a body shaped {"device_list":[{"device_id","ver_date","module_id"}, ...]}, one
        // object per argument in argument order; ver_date comes from dataCode.
        val jsonArray = JSONArray()
        for (ardUpdate in updates) {
            val jsonObject = JSONObject()
            jsonObject.put("device_id", ardUpdate.deviceId)
            jsonObject.put("ver_date", ardUpdate.dataCode)
            jsonObject.put("module_id", ardUpdate.moduleId)
            jsonArray.put(jsonObject)
        }
        val jsonObject = JSONObject()
        jsonObject.put("device_list", jsonArray)
        val json = jsonObject.toString()
        val body = json.toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url("${base("http://module.vendor.example")}/api/ModuleOta/GetModuleOtaInfoBatch")
            .post(body)
            .tag(2449)
            .build()
        // Unlike the get and post helpers, this builds its own JSON POST and uses its own tag, but
        // maps results the same way: failure becomes null.
        return when (val result = okHttpClient.newCall(request).await()) {
            is CallResult.Success -> parse<HostDeviceOta>(result.data)
            is CallResult.Failure -> null
        }
    }

    // ---- 後台 serverlist ----

    override suspend fun getAppUpdate(application: String): AppUpdate? {
        var alnonixData: AlnonixData? = null
        val argsParams = hashMapOf<String, String>()
        argsParams["application"] = application
        var rel: AppUpdate? = null
        // Sends the form field application and returns null if the call fails.
        val json = post(
            2457,
            "${base("http://appadmin.vendor.example")}/app/getserverlist",
            argsParams
        ) ?: return null
        // If parsing fails, alnonixData is null, the let block is skipped, and rel is returned as
        // null without logging.
        alnonixData = parse<AlnonixData>(json)
        alnonixData?.let {
            // The branch conditions compare fixed strings, so only the first branch can run: the
            // loop returns the first entry whose serverType is AppUpdateUrl, converted by
            // data2AppUpdate.
            for (info in alnonixData!!.list) {
                if ("AppUpdate" == "AppUpdate") {
                    if (info.serverType == "AppUpdateUrl") {
                        rel = data2AppUpdate(info)
                        break
                    }
                } else if ("AppUpdate" == "DownloadQrCodePictureUrl") {
                    if (info.serverType == "app_down_url") {
                        rel = data2DownloadQrCodePictureUrl(info) as AppUpdate
                        break
                    }
                } else if ("AppUpdate" == "MqttServerUrl") {
                    if (info.serverType == "MqttServerUrl") {
                        rel = data2MqttServerUrl(info) as AppUpdate
                        break
                    }
                }
            }
            // Reached when the list has no AppUpdateUrl entry; the error is logged only when
            // AppLog.enabled is set.
            if (rel == null) {
                val tag = "AlnonixClient"
                val errorInfo = "AppUpdate" + " can't format"
                if (AppLog.enabled) Log.e(tag, errorInfo)
                return null
            }
        }
        return rel
    }

    override suspend fun getQrCodePictureUrl(application: String): DownloadQrCodePictureUrl? {
        var alnonixData: AlnonixData? = null
        val argsParams = hashMapOf<String, String>()
        argsParams["application"] = application
        var rel: DownloadQrCodePictureUrl? = null
        val json = post(
            2455,
            "${base("http://appadmin.vendor.example")}/app/getserverlist",
            argsParams
        ) ?: return null
        // Same flow as getAppUpdate against the same endpoint, differing only in the request tag
        // and the entry it picks.
        alnonixData = parse<AlnonixData>(json)
        alnonixData?.let {
            for (info in alnonixData!!.list) {
                if ("DownloadQrCodePictureUrl" == "AppUpdate") {
                    if (info.serverType == "AppUpdateUrl") {
                        rel = data2AppUpdate(info) as DownloadQrCodePictureUrl
                        break
                    }
                } else if ("DownloadQrCodePictureUrl" == "DownloadQrCodePictureUrl") {
                    if (info.serverType == "app_down_url") {
                        rel = data2DownloadQrCodePictureUrl(info)
                        break
                    }
                } else if ("DownloadQrCodePictureUrl" == "MqttServerUrl") {
                    if (info.serverType == "MqttServerUrl") {
                        rel = data2MqttServerUrl(info) as DownloadQrCodePictureUrl
                        break
                    }
                }
            }
            // No app_down_url entry in the list gives a logged error and null.
            if (rel == null) {
                val tag = "AlnonixClient"
                val errorInfo = "DownloadQrCodePictureUrl" + " can't format"
                if (AppLog.enabled) Log.e(tag, errorInfo)
                return null
            }
        }
        return rel
    }

    /**
     * Shared GET used by the page, config and app-update lookups; it returns the body text on
     * success and null on any CallResult.Failure.
     */
    suspend fun get(tag: Any, url: String): String? {
        val request = Request.Builder()
            .url(url)
            .method("GET", null)
            .tag(tag)
            .build()
        return when (val result = okHttpClient.newCall(request).await()) {
            is CallResult.Success -> result.data
            is CallResult.Failure -> null
        }
    }

    suspend fun post(tag: Any, url: String, params: HashMap<String, String>): String? {
        val builder = FormBody.Builder()
        // Entries are added in HashMap iteration order, so the field order in the encoded form is
        // not fixed.
        for (entry in params) {
            builder.add(entry.key, entry.value)
        }
        val request = Request.Builder()
            .url(url)
            .method("POST", builder.build())
            .tag(tag)
            .build()
        return when (val result = okHttpClient.newCall(request).await()) {
            is CallResult.Success -> result.data
            is CallResult.Failure -> null
        }
    }

    // Shared Gson instance, created on first use
    private fun gson(): Gson {
        // The instance is stored in GsonAdapters.gson, so later calls, from this class or
        // elsewhere, reuse the first one built; StringAdapterFactory is registered on every
        // instance created here.
        return GsonAdapters.gson ?: run {
            GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
                .also { GsonAdapters.gson = it }
        }
    }

    /**
     * reified T lets T::class.java reach Gson at the call site; all exceptions are caught, so
     * callers see null both for bad JSON and for a type mismatch.
     */
    private inline fun <reified T> parse(json: String): T? {
        return try {
            gson().fromJson(json, T::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
