/*
 * Checks that the help center and the user agreement load their pages from the local HTTP host
 * started by Hosts.start. It also checks that the agreement page's WebViewClient keeps a link on
 * the same page inside the WebView and hands an outside URL to a started activity.
 */
package com.alnonix.lmiotappv4.ui.html

import android.content.Intent
import com.alnonix.lmiotappv4.ui.splash.UserAgreementDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.hosts.Hosts

/** The help center and the agreement page load their pages from the HTTP host (the stand-in here). */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun helpAndAgreementPagesComeFromTheHttpHost() {
        // Hosts.start() returns the running host; its http field supplies the port of the loopback
        // base URL.
        val base = "http://127.0.0.1:" + Hosts.start().http + "/"
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        // Only the prefix is compared, because the rest of the help page name after Index_ comes
        // from the activity.
        assertTrue(shadowOf(help.mViewBinding.webView).lastLoadedUrl.startsWith(base + "Index_"))
        val intent = Intent(RuntimeEnvironment.getApplication(), UserAgreementDetailActivity::class.java).putExtra("flag", 1)
        val agreement = Robolectric.buildActivity(UserAgreementDetailActivity::class.java, intent).setup().get()
        assertTrue(shadowOf(agreement.mViewBinding.webView).lastLoadedUrl.startsWith(base + "agreement/"))
    }

    @Test
    fun aLinkOffThePageGoesToTheBrowserNotTheWebView() {
        // Built without intent extras, unlike the agreement screen in the test above.
        val page = Robolectric.buildActivity(UserAgreementDetailActivity::class.java).setup().get()
        val web = shadowOf(page.mViewBinding.webView)
        // Appending a query to the current page keeps the link on the same host and path.
        val own = web.lastLoadedUrl + "&page=2"
        // shouldOverrideUrlLoading is called directly, as WebView would call it for a navigation,
        // once for each URL.
        web.webViewClient.shouldOverrideUrlLoading(page.mViewBinding.webView, own)
        web.webViewClient.shouldOverrideUrlLoading(page.mViewBinding.webView, "https://outside.example/")
        // The last load is the same-page URL, so the outside URL never went into the WebView.
        assertEquals(own, web.lastLoadedUrl)
        // The outside URL went out as the data of a started activity instead.
        assertEquals("https://outside.example/", shadowOf(page).nextStartedActivity.dataString)
    }
}
