package com.alnonix.lmiotappv4.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.google.android.material.internal.ViewUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityLockBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import camera.core.InsetsCallbacks
import app.bell.DataStoreUtils

class LockActivity : BaseActivity() {

    companion object {}

    private val vb by ActivityViewBinding(ActivityLockBinding::class.java,
        this)

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.root.setPadding(0, getStatusBarHeight(), 0, 0)
        ViewUtils.doOnApplyWindowInsets(vb.root, InsetsCallbacks.four)

        // A missing stored value becomes an empty string, so the comparison below never sees null.
        val password = DataStoreUtils.readSync(DataStoreUtils.gestureLockPassword).orEmpty()
        vb.patternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {
            }

            override fun onComplete(list: MutableList<PatternLockView.Dot>?) {
                // Only an exact match between the stored password and the MD5 of the drawn dots
                // (the form the gesture settings store) unlocks the screen.
                if(PatternLockUtils.patternToMD5(vb.patternLockView, list) != password){
                    // 2 is the "wrong pattern" view mode
                    vb.patternLockView.setViewMode(2)
                    vb.lockLabelTv.setText(R.string.personal_pattern_incorrect)
                    // After one second the pattern and the error label are cleared, so another
                    // attempt can start from a blank grid.
                    vb.patternLockView.postDelayed({
                        vb.patternLockView.clearPattern()
                        vb.lockLabelTv.text = ""
                    }, 1000)
                }else{
                    // On a correct pattern the screen closes through the normal back path after
                    // the same one-second delay.
                    vb.patternLockView.postDelayed({
                        onBackPressed()
                    }, 1000)
                }
            }

            override fun onProgress(list: MutableList<PatternLockView.Dot>?) {
            }

            override fun onCleared() {
            }
        })

    }
}
