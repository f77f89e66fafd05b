/*
 * Shows the agreement screen that SplashActivity opens until the user has agreed. Two links open
 * UserAgreementDetailActivity with a "flag" extra that chooses which document it shows. Agreeing
 * with both boxes checked stores the flag SplashActivity reads and moves to the main screen, while
 * disagreeing just closes the screen.
 */
package com.alnonix.lmiotappv4.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivitySplashUserAgreementBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.alnonix.lmiotappv4.utils.ThemeManager
import kotlinx.coroutines.launch

class UserAgreementActivity : AppCompatActivity() {

    val mViewBinding by ActivityViewBinding(ActivitySplashUserAgreementBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window and the views inflated through the
        // binding pick it up.
        setTheme(ThemeManager.currentTheme.res)
        super.onCreate(savedInstanceState)

        with(mViewBinding) {
            val appName = getString(R.string.app_name)
            titleTv.text = getString(R.string.splash_user_agreement_title, appName)
            subtitleTv.text = getString(R.string.splash_user_agreement_subtitle, appName)
            // Flag 1 selects the user agreement; the privacy link below passes flag 2 for the
            // privacy policy.
            userTv.clickWithTrigger {
                startActivity(
                    Intent(
                        this@UserAgreementActivity,
                        UserAgreementDetailActivity::class.java
                    ).putExtra("flag", 1)
                )
            }
            privacyTv.clickWithTrigger {
                startActivity(
                    Intent(
                        this@UserAgreementActivity,
                        UserAgreementDetailActivity::class.java
                    ).putExtra("flag", 2)
                )
            }

            agreeBtn.clickWithTrigger {
                if (userCb.isChecked && privacyCb.isChecked) {
                    // The write runs in a coroutine tied to this activity and navigation follows
                    // it, so the main screen opens only after writeSync returns. Without the
                    // write, the next launch would show this screen again.
                    lifecycleScope.launch {
                        DataStoreUtils.writeSync(DataStoreUtils.agreeEveryThings, true)
                        startActivity(Intent(this@UserAgreementActivity, MainActivity::class.java))
                        finish()
                    }
                } else {
                    toast(R.string.splash_user_agreement_agree_above)
                }
            }
            disagreeBtn.clickWithTrigger {
                finish()
            }
        }
    }
}
