/*
 * Activity adding nothing to its base class; all behaviour is inherited.
 */
package com.alnonix.lmiotappv4.ui.device.detail.activity

import com.alnonix.lmiotappv4.base.BaseActivity

class GalriRixPasswordListActivity : BaseActivity() {
}
