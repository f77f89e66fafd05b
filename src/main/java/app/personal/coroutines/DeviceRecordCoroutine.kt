/*
 * Fetches a device's records for a host, converts them with Record.handleRecordData using the
 * application context, and emits the outcome on the host-records flow. A failure is re-wrapped
 * with its original throwable.
 */
package app.personal.coroutines

import android.app.Application
import app.ui.Result
import com.alnonix.lmiotappv4.data.host.Record
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.RecordViewModel
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord

suspend fun deviceRecordCoroutine(
    model: RecordViewModel,
    hostId: String,
    deviceId: String
) {
    // The success value is cast to ObjectRecord.Recv, and a null config is converted as an empty
    // list.
    when (val result = model.deviceRepository.getDeviceRecord(hostId, deviceId, true)) {
        is Result.Failure -> model.hostRecordsState.emit(Result.Failure(result.throwable))
        is Result.Success -> model.hostRecordsState.emit(
            Result.Success(
                Record.handleRecordData(
                    model.getApplication<Application>(),
                    (result.value as ObjectRecord.Recv).config ?: ArrayList()
                )
            )
        )
    }
}
