package app.viewmodel.task

import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.PersonalViewModel

suspend fun personalUserPhoneTask(viewModel: PersonalViewModel) {
    when (val result = viewModel.userRepository.getUserPhoneNumber()) {
        is Result.Failure -> {
            // A failed lookup emits null, so collectors receive no error detail.
            viewModel.nameState.emit(null)
        }

        is Result.Success -> {
            viewModel.nameState.emit(result.value.userPhone)
        }
    }
}
