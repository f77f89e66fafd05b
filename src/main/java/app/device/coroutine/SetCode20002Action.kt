/*
 * Invoked as a no-argument function, sets the view model's error code to 20002.
 */
package app.device.coroutine

import com.taltatro.mivera.vm.DeviceViewModel

class SetCode20002Action(private val viewModel: DeviceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableErrorCode.value = 20002
    }
}
