/*
 * Fetches the user's phone number and emits it to nameState, or emits null instead when the
 * repository call fails.
 */
package app.viewmodel.task

import kotlinx.coroutines.CoroutineScope
import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.PersonalViewModel

class PersonalUserPhoneTask(private val viewModel: PersonalViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // Each of the two Result branches emits once, so nameState receives one value per invocation.
    when (val result = viewModel.userRepository.getUserPhoneNumber()) {
        is Result.Failure -> {
            viewModel.nameState.emit(null)
        }

        is Result.Success -> {
            viewModel.nameState.emit(result.value.userPhone)
        }
    }
    }
}
