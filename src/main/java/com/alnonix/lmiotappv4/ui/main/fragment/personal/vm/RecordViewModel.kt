/*
 * Holds result channels for record screens: host records, device records, lock users, a single
 * string and a settings map. Nothing in the class emits; each public mutable flow is written
 * elsewhere and observed through its paired result.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.alnonix.lmiotappv4.data.host.Record
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUserList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.repository.DeviceRepository
import app.repository.HostRepository
import app.ui.Result

class RecordViewModel(
		application: Application,
		val deviceRepository: DeviceRepository,
		val hostRepository: HostRepository
) : AndroidViewModel(application) {

	val hostRecordsState: MutableSharedFlow<Result<List<Record>>> = MutableSharedFlow()
	val hostRecordsResult = hostRecordsState.asRepositoryResultSharedFlow()

	val deviceRecordsState: MutableSharedFlow<Result<List<Record>>> = MutableSharedFlow()
	val deviceRecordsResult = deviceRecordsState.asRepositoryResultSharedFlow()

	val lockUsersState: MutableSharedFlow<Result<List<NBLockUserList.Recv.User>>> = MutableSharedFlow()
	val lockUsersResult = lockUsersState.asRepositoryResultSharedFlow()

	val stringState: MutableSharedFlow<Result<String>> = MutableSharedFlow()
	val stringResult = stringState.asRepositoryResultSharedFlow()

	/**
	 * Unlike the other states, this carries a plain map rather than a Result. It is therefore
	 * exposed through asSharedFlow as a read-only view instead of through
	 * asRepositoryResultSharedFlow.
	 */
	val settingsMapState: MutableSharedFlow<HashMap<String, String>> = MutableSharedFlow()
	val settingsMapResult = settingsMapState.asSharedFlow()
}
