/*
 * Plain activity that on creation only inflates the activity_nb_lock_user_list layout as its
 * content and does nothing further.
 */
package com.alnonix.lmiotappv4.ui.device.detail.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnonix.lmiotappv4.R

class NbLockUserListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nb_lock_user_list)
    }
}
