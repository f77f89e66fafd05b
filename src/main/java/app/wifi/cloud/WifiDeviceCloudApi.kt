/*
 * Wraps callback-based cloud requests for WiFi devices as suspend functions that return ApiResult,
 * plus one publish that expects no reply. Each suspending method starts a CloudApi request inside
 * suspendCancellableCoroutine and gives a callback object both the continuation and a fresh
 * CallbackResultHolder. It then stores the returned id in the holder and registers a cancellation
 * handler built from that same id. Once resumed, a null holder value becomes a Failure from
 * toError(), and anything else becomes a Success. fetchWifiDevices also rewrites the stored Device
 * table from the response.
 */
package app.wifi.cloud

import app.api.ApiResult
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.RemoveAddDeviceCallbackOnCancel
import app.mqtt.callback.RemoveCallbackCancelOne
import app.mqtt.callback.RemoveCallbackOnCancelGamma
import app.mqtt.callback.RemoveListCallbackOnCancel
import app.mqtt.callback.TextResultCallbackOne
import app.mqtt.callback.VolumeAckCallback
import app.mqtt.callback.WifiDeviceAddCallback
import app.mqtt.callback.WifiDeviceListCallback
import app.util.JsonUtil
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.data.bean.DeviceStatus
import com.taltatro.mivera.data.database.DataBase
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.CloudApi
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * mqtt is used only by sendAppCommand, and database only by fetchWifiDevices.
 */
class WifiDeviceCloudApi(
	val mqtt: TaltatroMqtt,
	val database: DataBase
) {
	
	suspend fun addDevice(device: WifiDevice): ApiResult<WifiDeviceAdd.Recv> {
		
		val cbr =
			suspendCancellableCoroutine<CallbackResultHolder<WifiDeviceAdd.Recv>> { cont ->
				val cbr = CallbackResultHolder<WifiDeviceAdd.Recv>()
				val id = CloudApi.addWifiDevice("",
					device,
					WifiDeviceAddCallback(cont, cbr),
					"WifiCommands001")
				// The same id goes into the holder and into the cancellation handler, so both
				// refer to this one pending request.
				cbr.callbackId = id
				cont.invokeOnCancellation(
					RemoveAddDeviceCallbackOnCancel(id))
			}
		// A null value means no result arrived, so the holder's own toError() supplies the
		// Failure.
		val recv = cbr.value ?: return ApiResult.Failure(cbr.toError())
		return ApiResult.Success(recv)
	}
	
	suspend fun editWifiDeviceWifiName(
		deviceId: String,
		wifiName: String,
	): ApiResult<Unit> {
		val cbr =
			suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
				val cbr = CallbackResultHolder<Unit>()
				// Only the "wifi_name" attribute of the given device is changed, and it is set to
				// wifiName.
				val id = CloudApi.editWifiDeviceAttributes("",
					deviceId,
					"wifi_name",
					wifiName,
					TextResultCallbackOne(cont, cbr),
					"WifiCommands001")
				cbr.callbackId = id
				cont.invokeOnCancellation(
					RemoveCallbackCancelOne(id))
			}
		val recv = cbr.value ?: return ApiResult.Failure(cbr.toError())
		return ApiResult.Success(recv)
	}
	
	suspend fun fetchWifiDevices(): ApiResult<WifiDeviceList.Recv> {
		
		val cbr =
			suspendCancellableCoroutine<CallbackResultHolder<WifiDeviceList.Recv>> { cont ->
				val cbr = CallbackResultHolder<WifiDeviceList.Recv>()
				val id = CloudApi.getWifiDevice("",
					WifiDeviceListCallback(cont, cbr),
					"WifiCommands001")
				cbr.callbackId = id
				cont.invokeOnCancellation(
					RemoveListCallbackOnCancel(id))
			}
		// On failure this returns before touching the database, so the stored devices stay as they
		// were.
		val recv = cbr.value ?: return ApiResult.Failure(cbr.toError())
		
		// Replace the locally stored devices with the fetched list.
		val deviceEntities = recv.config.map { d ->
			Device(
				deviceName = d.deviceName,
				deviceId = d.deviceId,
				deviceMac = d.deviceMac,
				deviceType = d.deviceType,
				deviceUser = d.deviceUser,
				accountType = d.accountTypeCode,
				wifiName = d.wifiName
			)
		}
		val dao = database.dao()
		// Because all rows are deleted before inserting, devices missing from the response are
		// dropped locally, and an empty config leaves the table empty.
		dao.deleteAllDevices()
		dao.insertDevices(deviceEntities)
		
		return ApiResult.Success(recv)
	}
	
	/**
	 * Not suspending and registers no callback, so the caller gets no result. For example,
	 * deviceId "abc" publishes to "wifi/abc/AppCommands".
	 */
	fun sendAppCommand(deviceId: String, userId: String?) {
		// The current time in milliseconds, as a string, serves as the sequence value.
		val seq = System.currentTimeMillis().toString()
		val topic = "wifi/$deviceId/AppCommands"
		mqtt.publishAuto("",
			topic,
			JsonUtil.toJson(DeviceStatus.Publish().apply {
				this.userId = userId
				// The deviceId is sent as the mac field, and userId may be null.
				mac = deviceId
				this.seq = seq
			}))
	}
	
	/**
	 * A Success here carries only Unit, so it tells the caller just that VolumeAckCallback set a
	 * value.
	 */
	suspend fun removeDevice(deviceId: String): ApiResult<Unit> {
		val cbr =
			suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
				val cbr = CallbackResultHolder<Unit>()
				val id = CloudApi.deleteWifiDevice("",
					deviceId,
					VolumeAckCallback(cont, cbr),
					"WifiCommands001")
				cbr.callbackId = id
				cont.invokeOnCancellation(
					RemoveCallbackOnCancelGamma(id))
			}
		val recv = cbr.value ?: return ApiResult.Failure(cbr.toError())
		return ApiResult.Success(recv)
	}
}
