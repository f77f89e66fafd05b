/*
 * Runs the view model's selectDefaultHost as a private suspending step, nothing more.
 */
package ui.main

import com.alnonix.lmiotappv4.ui.main.MainViewModel

/**
 * 获取网关列表
 */
private suspend fun MainViewModel.fetchHostList() {
    selectDefaultHost()
}
