/*
 * Shows the app-download QR code for a host and opens a test entrance. initData reads the host id
 * from the launching intent. It fetches the QR image URL on the IO dispatcher and loads it into
 * qrIv on the main thread, with a bundled placeholder. initView sets up the toolbar, the
 * full-screen insets, the seven-click handler and the image width.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.alnonix.client.AppNetworkApi
import coil.load
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityDownloadBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.screenWidth
import com.alnonix.lmiotappv4.extensions.sevenClicks
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import app.device2.DeviceIdentity

@AndroidEntryPoint
class DownloadActivity : Hilt_DownloadActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityDownloadBinding::class.java, this)

    @Inject
    lateinit var mAlnonixClient: AppNetworkApi

    private lateinit var mHostId: String

    override fun initData() {
        // A missing extra becomes an empty string, so mHostId is always set once initData has run.
        mHostId = intent.getStringExtra("hostId").orEmpty()
        // 拉取二维码图片
        lifecycleScope.launch(Dispatchers.IO) {
            // A null result or an empty URL ends the coroutine without loading anything into qrIv.
            val pictureUrl = mAlnonixClient.getQrCodePictureUrl(DeviceIdentity.mOEM.getCompanyConfig().updateMark) ?: return@launch
            if (pictureUrl.url.isEmpty()) return@launch
            // The view and the image load are touched only after switching back to the main
            // thread.
            withContext(Dispatchers.Main) {
                val defPic = R.drawable.pic_app_download_qr
                mViewBinding.qrIv.load(pictureUrl.url) {
                    placeholder(defPic)
                }
            }
        }
    }

    override fun initView() {
        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(mViewBinding.toolbar)
        setFullScreenBottomMargin(mViewBinding.root)

        // This reads mHostId, which only initData sets; as a lateinit it throws if read earlier.
        mViewBinding.toolbar.toolbar.sevenClicks {
            val i = Intent(this, TestEntranceActivity::class.java)
            i.putExtra("hostId", mHostId)
            startActivity(i)
        }
        mViewBinding.qrIv.updateLayoutParams<ViewGroup.LayoutParams> {
            // On a 1080 px wide screen, 1080 × 0.78 = 842.4, which truncates to 842 px.
            width = (screenWidth * 0.78).toInt()
        }
    }

    companion object
}
