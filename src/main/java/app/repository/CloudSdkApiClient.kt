package app.repository

import com.taltatro.mqtt.sdk.BaseApi

/** Drops the SDK callback of a request whose caller was cancelled. */
object CloudSdkApiClient {
    fun cancelRemoveCallback(requestId: Long) {
        BaseApi.removeCallback(requestId)
    }
}
