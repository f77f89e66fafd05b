/*
 * Routes the launch to the next screen and finishes itself, so back navigation never returns here.
 * When the company config asks for an agreement page, the stored agreement flag decides between
 * the main screen and the agreement screen.
 */
package com.alnonix.lmiotappv4.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bell.DataStoreUtils
import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.ui.main.MainActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (DeviceIdentity.mOEM.getCompanyConfig().hasUserAgreementPage) {
            true -> {
                // A missing stored value counts as not agreed, so a first launch shows the
                // agreement page.
                val agreeEveryThings =
                    DataStoreUtils.readSync(DataStoreUtils.agreeEveryThings) ?: false
                if (agreeEveryThings) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, UserAgreementActivity::class.java))
                    finish()
                }
            }
            false -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
