/*
 * Lets the user pick one of eight built-in backgrounds and returns its index to the caller. Coil
 * loads each drawable into a target built from the binding and that drawable's index. onClick
 * keeps at most one child of the linear layout selected, and the complete menu item returns the
 * selected child's index as RETURN_POSITION and then closes the screen.
 */
package com.taltatro.app.oem.taltatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.ui.settings.ChildBackgroundTarget
import coil.Coil
import coil.request.ImageRequest
import coil.size.PixelSize
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.ActivityDefaultBackgroundSelectBinding

class DefaultBackgroundSelectActivity : BaseActivity() {

    companion object {
        /** The result extra holding the chosen background's index. */
        const val RETURN_POSITION = "IMAGE_INDEX"
    }
    
    private val mViewBinding: ActivityDefaultBackgroundSelectBinding by ActivityViewBinding(
        ActivityDefaultBackgroundSelectBinding::class.java,
        this
    )

    /**
     * Order matters, because a drawable's position here is the index handed to its Coil target.
     */
    private val backgroundResIds = arrayOf(
        R.drawable.default_bg,
        R.drawable.image_1,
        R.drawable.image_2,
        R.drawable.image_3,
        R.drawable.image_4,
        R.drawable.image_5,
        R.drawable.image_6,
        R.drawable.image_7
    )
    
    /**
     * Clicking a view that is already selected leaves it selected, since it is cleared and then
     * set again.
     */
    fun onClick(view: View) {
        val linearLayout = mViewBinding.linearLayout
        val count = linearLayout.childCount

        for (i in 0 until count){
            val imageView = linearLayout.getChildAt(i)
            imageView.isSelected = false
        }
        view.isSelected = true
    }
    
    override fun initData() {
        setSupportActionBar(mViewBinding.toolBar.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(mViewBinding.toolBar)
        
        // 使用Coil加载默认背景图片
        val bindingLocal = mViewBinding
        // The requests are enqueued asynchronously and may finish in any order. Each target gets
        // its own index, and every image is decoded at 400 by 400 pixels.
        backgroundResIds.forEachIndexed { index, resId ->
            Coil.imageLoader(this).enqueue(
                ImageRequest.Builder(this)
                    .data(resId)
                    .size(PixelSize(400, 400))
                    .target( ChildBackgroundTarget(bindingLocal,index))
                    .build()
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.complete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_complete) {
            val linearLayout = mViewBinding.linearLayout
            val count = linearLayout.childCount
            for (i in 0 until count) {
                val childView = linearLayout.getChildAt(i)
                if (childView.isSelected){
                    // Only the first selected child counts. If the third child is selected, i is 2
                    // and IMAGE_INDEX is 2, the same index the R.drawable.image_2 request gave its
                    // target.
                    setResult(Activity.RESULT_OK,Intent().putExtra(RETURN_POSITION,i))
                    break
                }
            }
            // With no selection, setResult is never called and the caller gets the default
            // RESULT_CANCELED. The result has to be set before this call closes the screen.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
