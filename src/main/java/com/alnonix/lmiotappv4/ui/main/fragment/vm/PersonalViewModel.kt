package com.alnonix.lmiotappv4.ui.main.fragment.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CommonRepository
import app.repository.DeviceRepository
import app.repository.UserRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.OutputStream

class PersonalViewModel(
    val userRepository: UserRepository,
    val commonRepository: CommonRepository,
    val deviceRepository: DeviceRepository
): ViewModel() {

    // This holds no current value; a collector sees only names emitted after it subscribes.
    val nameState = MutableSharedFlow<String?>()
    val nameFlow = nameState.asSharedFlow()

    val resultEvents = MutableSharedFlow<Result<Unit>>()
    val resultFlow = resultEvents.asRepositoryResultSharedFlow()

    /**
     * Writes a copy of the app database to out (closing it) and emits the outcome on resultFlow; a
     * null stream is a failure.
     */
    fun backup(out: OutputStream?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                val db = deviceRepository.database.openHelper.writableDatabase
                // Moves the write-ahead log into the main file, so the copy holds every write.
                db.query("PRAGMA wal_checkpoint(FULL)").close()
                requireNotNull(out) { "no output stream" }.use { stream ->
                    File(db.path!!).inputStream().use { it.copyTo(stream) }
                }
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Failure<Unit>(e)
            }
            resultEvents.emit(result)
        }
    }

}
