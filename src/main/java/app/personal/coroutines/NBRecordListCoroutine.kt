/*
 * Loads one page of lock records by device id and page index, converts the log list with
 * Record.handleNBRecordData using the application context, and emits success or failure on the
 * device-records flow.
 */
package app.personal.coroutines

import android.app.Application
import app.ui.Result
import com.alnonix.lmiotappv4.data.host.Record
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.RecordViewModel
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRecord

suspend fun nbRecordListCoroutine(
    model: RecordViewModel,
    hostId: String,
    deviceId: String,
    pageIndex: Int
) {
    // The success value is cast to NBLockRecord.Recv, and a null logList is passed to the
    // converter as an empty list.
    when (val result = model.deviceRepository.getNbLockRecord(deviceId, pageIndex)) {
        is Result.Failure -> model.deviceRecordsState.emit(Result.Failure(result.throwable))
        is Result.Success -> model.deviceRecordsState.emit(
            Result.Success(
                Record.handleNBRecordData(
                    model.getApplication<Application>(),
                    (result.value as NBLockRecord.Recv).logList ?: ArrayList()
                )
            )
        )
    }
}
