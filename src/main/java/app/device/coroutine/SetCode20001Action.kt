/*
 * Invoked as a no-argument function, sets the view model's error code to 20001.
 */
package app.device.coroutine

import com.taltatro.mivera.vm.DeviceViewModel

class SetCode20001Action(private val viewModel: DeviceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableErrorCode.value = 20001
    }
}
