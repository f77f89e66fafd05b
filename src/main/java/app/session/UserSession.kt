package app.session

import android.os.Build
import com.taltatro.mivera.R
import com.taltatro.mqtt.sdk.TaltatroMqtt

object UserSession {
    var themeResId = R.style.Theme_TaltatroAppMiveRa

    init {
        val model = Build.MODEL
    }

    // Read from TaltatroMqtt on every access, so a later login's id is seen
    private val cachedUserId: String
        get() = TaltatroMqtt.getInstance().userId

    /**
     * Returns the id TaltatroMqtt holds now.
     */
    fun getUserId(): String {
        return cachedUserId
    }
}
