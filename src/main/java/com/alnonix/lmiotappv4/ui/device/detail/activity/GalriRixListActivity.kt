/*
 * Activity whose creation only defers to the base class; it sets no layout itself.
 */
package com.alnonix.lmiotappv4.ui.device.detail.activity

import android.os.Bundle
import com.alnonix.lmiotappv4.base.BaseActivity

class GalriRixListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
