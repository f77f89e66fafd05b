/*
 * Calls the view model's initialize with a null argument inside a private suspending helper.
 */
package ui.main

import com.alnonix.lmiotappv4.ui.main.MainViewModel

/**
 * 登录云服务
 */
private suspend fun MainViewModel.loginCloud() {
    initialize(null)
}
