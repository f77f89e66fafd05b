package app.session

import android.os.Build
import com.taltatro.mivera.R
import com.taltatro.mqtt.sdk.TaltatroMqtt

object UserSession {
    var themeResId = R.style.Theme_TaltatroAppMiveRa

    init {
        val model = Build.MODEL
    }

    // Resolved on first access and cached afterwards
    private val cachedUserId: String by lazy {
        TaltatroMqtt.getInstance().userId
    }

    /**
     * Returns the id read on the first call; later changes inside TaltatroMqtt are never seen.
     */
    fun getUserId(): String {
        return cachedUserId
    }
}
