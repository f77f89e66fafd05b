/*
 * Shows either the user agreement or the privacy policy as a web page, reusing WebActivity and
 * adding a toolbar on top. The "flag" extra picks the page, the base address comes from the
 * lmiot.http.base system property with a fixed fallback, and the company config's updateMark is
 * sent as the identification query parameter.
 */
package com.alnonix.lmiotappv4.ui.splash

import androidx.constraintlayout.widget.ConstraintLayout
import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.ui.html.WebActivity
import com.alnonix.lmiotappv4.widget.AlnonixToolbar

class UserAgreementDetailActivity : WebActivity() {

    override fun initData() {
        val toolbarTop = AlnonixToolbar(this)
        // Inserted at index 0 of the root's children, spanning the full width with content height.
        mViewBinding.root.addView(
            toolbarTop, 0, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )
        setFullScreenTopPadding(this@UserAgreementDetailActivity, toolbarTop)
        setSupportActionBar(toolbarTop.toolbar)
        enableHomeAsUp()
        // A missing or unknown flag falls back to the user agreement page, because only 2 selects
        // the privacy policy.
        val flag = intent.getIntExtra("flag", 1)

        super.initData()

        val identification = DeviceIdentity.mOEM.getCompanyConfig().updateMark

        when (flag) {
            2 -> {
                setTitle(getString(R.string.splash_user_agreement_privacy))
                mViewBinding.webView.loadUrl("${System.getProperty("lmiot.http.base") ?: "http://policy.example"}/agreement/privacyPolicy.html?identification=$identification")
            }
            else -> {
                setTitle(getString(R.string.splash_user_agreement_user))
                mViewBinding.webView.loadUrl("${System.getProperty("lmiot.http.base") ?: "http://policy.example"}/agreement/userAgreement.html?identification=$identification")
            }
        }
    }
}
