/*
 * Invoked as a no-argument function, sets the view model's error code to 20003.
 */
package app.device.coroutine

import com.taltatro.mivera.vm.DeviceViewModel

class SetCode20003Action(private val viewModel: DeviceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableErrorCode.value = 20003
    }
}
