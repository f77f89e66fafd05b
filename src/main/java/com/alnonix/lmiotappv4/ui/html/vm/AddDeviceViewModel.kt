package com.alnonix.lmiotappv4.ui.html.vm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AddDeviceRepository
import app.repository.DeviceRepository
import app.repository.fetchAddDeviceLocalHtmlVersion
import app.bell.DataStoreUtils
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AddDeviceViewModel(
	val application: Application,
	val repository: AddDeviceRepository,
	val deviceRepository: DeviceRepository,
) : ViewModel() {

	var deviceName: String = ""

	/**
	 * Replay of one keeps the latest page URL for a collector that subscribes after the emit. The
	 * event flows below have no replay, so values emitted with no collector are lost.
	 */
	private val htmlUrlFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)
	val htmlUrls = htmlUrlFlow.asSharedFlow()

	val progressFlow = MutableSharedFlow<Int>()
	val progressEvents = progressFlow.asSharedFlow()

	private val messageFlow = MutableSharedFlow<String>()
	val messages = messageFlow.asSharedFlow()

	val successFlow = MutableSharedFlow<Boolean>()
	val successEvents = successFlow.asSharedFlow()

	private val addDeviceResultFlow = MutableSharedFlow<Result<WifiDeviceAdd.Recv>>()
	val addDeviceResults = addDeviceResultFlow.asRepositoryResultSharedFlow()

	private val deviceResultFlow = MutableSharedFlow<Result<Unit>>()
	val deviceResults = deviceResultFlow.asRepositoryResultSharedFlow()

	fun getAddDeviceHtmlUrl(testUrl: String) {
		viewModelScope.launch {
			val mountBase = application.getExternalFilesDir()
			// An empty testUrl selects the local page; any other value is loaded as given.
			if (testUrl.isEmpty()) {
				// Prefer the downloaded page, fall back to the bundled asset
				val local = "$mountBase/web/add_device/Index.html"
				// This is checked on every call, so a page downloaded later is picked up next
				// time.
				val exists = File(local).exists()
				if (exists) htmlUrlFlow.emit("file://$local")
				else htmlUrlFlow.emit("https://appassets.androidplatform.net/assets/add_device/Index.html")
			} else {
				htmlUrlFlow.emit(testUrl)
			}
		}
	}

	/**
	 * Loads the page, then asks the server for the page's version: one other than the stored version
	 * (case ignored) is kept in deviceName and its download url goes to messages.
	 */
	fun loadAddDeviceHtmlUrl(testUrl: String) {
		getAddDeviceHtmlUrl(testUrl)
		viewModelScope.launch {
			val update = repository.fetchAddDeviceLocalHtmlVersion() ?: return@launch
			deviceName = update.version
			if (!deviceName.equals(DataStoreUtils.readSync(DataStoreUtils.deviceHtmlVersion), ignoreCase = true)) messageFlow.emit(update.downloadUrl)
		}
	}

	/** A camera of its own: added as a "camera" Wi-Fi device with no host. */
	fun addCamera(cameraId: String, cameraName: String) {
		viewModelScope.launch {
			addDeviceResultFlow.emit(deviceRepository.addWifiDevice("", cameraId, cameraName, "camera"))
		}
	}

	/** A camera under the host: added to the host as a "camera" device. */
	fun addCamera(hostId: String, cameraId: String, cameraName: String) {
		viewModelScope.launch {
			deviceResultFlow.emit(deviceRepository.addDevice(hostId, DeviceAdd2Publish.Config().apply {
				setMac(cameraId)
				setDeviceType("camera")
				setDeviceName(cameraName)
				setDeviceId(cameraId)
			}))
		}
	}
}
