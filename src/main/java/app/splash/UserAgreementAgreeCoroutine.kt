/*
 * Sets the agreeEveryThings flag to true through DataStoreUtils, then opens MainActivity and
 * finishes the agreement screen.
 */
package app.splash

import android.content.Intent
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.alnonix.lmiotappv4.ui.splash.UserAgreementActivity

/**
 * 保存用户已同意协议的状态后进入主界面
 */
suspend fun UserAgreementActivity.agreeCoroutine() {
    DataStoreUtils.write(DataStoreUtils.agreeEveryThings, true)
    startActivity(Intent(this, MainActivity::class.java))
    // The suspend write has already returned before navigation starts.
    finish()
}
