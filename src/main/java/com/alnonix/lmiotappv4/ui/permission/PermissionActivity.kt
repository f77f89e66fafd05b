/*
 * Acts as a short-lived host for one AndPermission request, chosen by the integer "flag" extra:
 * either the overlay task, or an install task for the APK at the "apkPath" extra. In both request
 * branches the activity finishes whether the user grants or denies.
 */
package com.alnonix.lmiotappv4.ui.permission

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.yanzhenjie.permission.AndPermission
import java.io.File

class PermissionActivity : AppCompatActivity() {

    companion object {
        const val FLAG_NONE = 0
        const val FLAG_REQUEST_PERMISSION = 1
        const val FLAG_INSTALL_APP = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as FLAG_NONE, so the activity closes at once.
        val flag = intent.getIntExtra("flag", FLAG_NONE)
        when (flag) {
            FLAG_NONE -> finish()
            FLAG_REQUEST_PERMISSION -> {
                requestPermission()
            }
            FLAG_INSTALL_APP -> {
                installApp()
            }
        }
    }

    private fun requestPermission() {
        val task = AndPermission.with(this).overlay()
        task.onGranted {
            finish()
        }
        task.onDenied {
            finish()
        }

        task.start()
    }

    private fun installApp() {
        val apkPath = intent.getStringExtra("apkPath")
        // Without a path no install task is built, and the user sees the failure toast instead.
        apkPath
            ?.let { path ->
                val task = AndPermission.with(this).install()
                task.file(File(path))
                task.onGranted {
                    finish()
                }
                task.onDenied {
                    finish()
                }

                task.start()
            }
            ?: kotlin.run {
                toast(R.string.operation_failure)
                finish()
            }
    }
}
