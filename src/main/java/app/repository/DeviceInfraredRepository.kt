/*
 * Wraps each callback-based infrared repeater call of the MQTT SDK in a suspending function that
 * returns a Result. Every method takes the same path: inside suspendCancellableCoroutine it
 * creates a CallbackResultHolder, hands it with the continuation to a method-specific callback
 * object, stores the callback id returned by InfraredRepeaterApi in the holder, and registers a
 * cancellation handler built from that id. Once resumed, a null holder value becomes
 * Result.Failure through errorMessage; any other value becomes Result.Success. The child-device
 * methods also update the local device table, and only after the remote call has succeeded.
 */
package app.repository

import app.base.BaseRepository
import app.device2.CloudSessionProvider
import app.mqtt.callback.CallbackRemover7
import app.mqtt.callback.CallbackRemovalHandlerI
import app.mqtt.callback.CallbackCanceller10
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.CancelRemoveCallback7
import app.mqtt.callback.InfraredForwarderCallback
import app.mqtt.callback.InfraredForwarderCodeCallback
import app.mqtt.callback.InfraredForwarderLearnedKeysCallback
import app.mqtt.callback.InfraredForwarderListCallback
import app.mqtt.callback.InfraredLearningCallback
import app.mqtt.callback.RemoveCallbackCancelSeven
import app.mqtt.callback.RemoveCallbackOnCancel102
import app.mqtt.callback.RemoveCallbackOnCancel8
import app.mqtt.callback.RemoveCallbackOnCancelEighth
import app.mqtt.callback.RemoveCallbackOnCancelH
import app.mqtt.callback.RemoveCallbackOnCancelI2
import app.mqtt.callback.RemoveCallbackOnCancelKappa
import app.mqtt.callback.RemoveCallbackOnCancelTwentieth
import app.mqtt.callback.RemoveCallbackTimeoutSeven
import app.mqtt.callback.ResumeCallbackUnitF
import app.mqtt.callback.StringAckCallback9
import app.mqtt.callback.StringAckCallbackD
import app.mqtt.callback.StringReplyCallback
import app.mqtt.callback.StringResultCallbackSeven
import app.mqtt.callback.UnitResultCallbackP7
import app.mqtt.callback.UnitStringCallbackB
import app.mqtt.callback.UnitStringCallbackG
import app.ui.Result
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.mapper.toDbDevice
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mqtt.sdk.api.InfraredRepeaterApi
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderDeviceList
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderFit
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnSettingKeyNamePublish
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only addChild, getChildren, removeChild and setChildName touch the database; the other methods
 * pass the SDK reply through unchanged.
 */
class DeviceInfraredRepository(
	val database: AppDatabase,
	private val remoteSource: CloudSessionProvider
) : BaseRepository() {

	/**
	 * Registers a sub-device on the repeater and then inserts a matching local Device whose id and
	 * icon are built from pid and subDeviceId.
	 */
	suspend fun addChild(
		homeId: String,
		pid: String,
		subDeviceId: String,
		deviceName: String
	): Result<Unit> {
		// Only StringAckCallback9 receives the continuation, so this suspension ends only when
		// that callback resumes it; the holder it resumes with is the result read below.
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.addSubDevice(
				homeId,
				pid,
				subDeviceId,
				deviceName,
				StringAckCallback9(continuation, holder)
			)
			// The id exists only after addSubDevice returns, so it is set after the call rather
			// than when the holder is created.
			holder.callbackId = callbackId
			// This handler runs only if the caller's coroutine is cancelled before the callback
			// resumes; it gets the same id the SDK returned, and the same shape is repeated in
			// every method below.
			continuation.invokeOnCancellation(CallbackRemover7(callbackId))
		}
		// Returning here on a null value skips the local insert, so a rejected add leaves the
		// device table unchanged.
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		// The local child id is the two parts joined by a hyphen, for example pid "p1" and
		// subDeviceId "3#a" give "p1-3#a"; removeChild and setChildName rebuild the same shape
		// from remoteId and keyName.
		val childId = "$pid-$subDeviceId"
		// Any id containing "default_device" gets icon "it_subdev_0"; otherwise the text before
		// the first "#" is appended, so "3#a" gives "it_subdev_3", and an id with no "#" is
		// appended whole.
		val icon = if (subDeviceId.contains("default_device")) {
			"it_subdev_0"
		} else {
			"it_subdev_" + subDeviceId.split("#")[0]
		}
		val device = Device(
			homeId,
			childId,
			deviceName,
			icon,
			"",
			communicationMode = "infrared_child",
			content = ""
		)
		// The single new device is wrapped in a one-element list for the DAO's insertAndNotify
		// call.
		database.deviceDao().insertAndNotify(listOf(device))
		return Result.Success(payload)
	}

	/**
	 * Sends a code string for a device and reports only success or failure; unlike controlKey it
	 * takes no remote id and no key state.
	 */
	suspend fun controlInfraredCode(
		deviceId: String,
		deviceName: String,
		code: String
	): Result<Unit> {
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.controlKeyValue(
				deviceId,
				deviceName,
				code,
				UnitResultCallbackP7(continuation, holder)
			)
			holder.callbackId = callbackId
			continuation.invokeOnCancellation(CancelRemoveCallback7(callbackId))
		}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Triggers a named key on a remote with the given state string; the reply carries no data
	 * beyond success.
	 */
	suspend fun controlKey(
		deviceId: String,
		remoteId: String,
		keyName: String,
		state: String
	): Result<Unit> {
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.controlSubDeviceKey(
				deviceId,
				remoteId,
				keyName,
				state,
				StringResultCallbackSeven(continuation, holder)
			)
			holder.callbackId = callbackId
			continuation.invokeOnCancellation(RemoveCallbackTimeoutSeven(callbackId))
		}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Fetches the repeater's sub-device list and converts each entry to a Device for homeId.
	 */
	suspend fun getChildren(
		homeId: String,
		deviceId: String,
		forceRefresh: Boolean
	): Result<List<Device>> {
		val result: CallbackResultHolder<InfraredForwarderDeviceList.Recv> =
			suspendCancellableCoroutine { continuation ->
				val holder = CallbackResultHolder<InfraredForwarderDeviceList.Recv>()
				val callbackId = InfraredRepeaterApi.getSubDeviceList(
					homeId,
					deviceId,
					InfraredForwarderListCallback(continuation, holder)
				)
				holder.callbackId = callbackId
				continuation.invokeOnCancellation(RemoveCallbackOnCancel102(callbackId))
			}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		// An empty config list yields an empty result list, which is still returned as Success.
		val devices = payload.config.map { it.toDbDevice(homeId) }
		// Without forceRefresh the mapped list is returned but not stored; with it, the list is
		// inserted even when it is empty.
		if (forceRefresh) {
			database.deviceDao().insertAll(devices)
		}
		return Result.Success(devices)
	}

	/**
	 * Returns the SDK's code reply unchanged; currentKey is passed through with keyName to select
	 * which codes are requested.
	 */
	suspend fun getInfraredCode(
		deviceId: String,
		deviceName: String,
		remoteId: String,
		keyName: String,
		currentKey: String
	): Result<InfraredForwarderCode.Recv> {
		val result: CallbackResultHolder<InfraredForwarderCode.Recv> =
			suspendCancellableCoroutine { continuation ->
				val holder = CallbackResultHolder<InfraredForwarderCode.Recv>()
				val callbackId = InfraredRepeaterApi.getInfraredCodeList(
					deviceId,
					deviceName,
					remoteId,
					keyName,
					currentKey,
					InfraredForwarderCodeCallback(continuation, holder)
				)
				holder.callbackId = callbackId
				continuation.invokeOnCancellation(RemoveCallbackOnCancelEighth(callbackId))
			}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Returns the learned-key list for one remote as the SDK reply object, without touching the
	 * database.
	 */
	suspend fun getLearnedKeys(
		deviceId: String,
		deviceName: String,
		remoteId: String
	): Result<InfraredForwarderLearnedKeys.Recv> {
		val result: CallbackResultHolder<InfraredForwarderLearnedKeys.Recv> =
			suspendCancellableCoroutine { continuation ->
				val holder = CallbackResultHolder<InfraredForwarderLearnedKeys.Recv>()
				val callbackId = InfraredRepeaterApi.getStudyInfraredKeyList(
					deviceId,
					deviceName,
					remoteId,
					InfraredForwarderLearnedKeysCallback(continuation, holder)
				)
				holder.callbackId = callbackId
				continuation.invokeOnCancellation(RemoveCallbackOnCancelTwentieth(callbackId))
			}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Requests the configuration step data for one key of a remote and returns the reply
	 * unchanged.
	 */
	suspend fun getSubDeviceConfigStep(
		deviceId: String,
		deviceName: String,
		remoteId: String,
		keyName: String
	): Result<InfraredForwarderFit.Recv> {
		val result: CallbackResultHolder<InfraredForwarderFit.Recv> =
			suspendCancellableCoroutine { continuation ->
				val holder = CallbackResultHolder<InfraredForwarderFit.Recv>()
				val callbackId = InfraredRepeaterApi.getSubDeviceConfigStep(
					deviceId,
					deviceName,
					remoteId,
					keyName,
					InfraredForwarderCallback(continuation, holder)
				)
				holder.callbackId = callbackId
				continuation.invokeOnCancellation(CallbackCanceller10(callbackId))
			}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Deletes the sub-device on the repeater first; the local row is removed only if that call
	 * returns a non-null value.
	 */
	suspend fun removeChild(deviceId: String, remoteId: String, keyName: String): Result<Unit> {
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.deleteSubDevice(
				deviceId,
				remoteId,
				keyName,
				UnitStringCallbackB(continuation, holder)
			)
			holder.callbackId = callbackId
			continuation.invokeOnCancellation(CallbackRemovalHandlerI(callbackId))
		}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		// Built the same way as in addChild, so a child added with pid and subDeviceId is found
		// here when remoteId and keyName carry those values.
		val childId = "$remoteId-$keyName"
		// On failure the early return above skips this delete, keeping the local row.
		database.deviceDao().delete(childId)
		return Result.Success(payload)
	}

	/**
	 * Deletes one learned key on the repeater; no local data is changed.
	 */
	suspend fun removeLearnedKey(
		deviceId: String,
		deviceName: String,
		remoteId: String,
		keyName: String
	): Result<Unit> {
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.deleteStudyInfraredKey(
				deviceId,
				deviceName,
				remoteId,
				keyName,
				StringAckCallbackD(continuation, holder)
			)
			holder.callbackId = callbackId
			continuation.invokeOnCancellation(RemoveCallbackCancelSeven(callbackId))
		}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Renames the sub-device remotely, then updates the stored name under the rebuilt child id
	 * only after success.
	 */
	suspend fun setChildName(
		deviceId: String,
		remoteId: String,
		keyName: String,
		deviceName: String
	): Result<Unit> {
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.editSubDeviceName(
				deviceId,
				remoteId,
				keyName,
				deviceName,
				StringReplyCallback(continuation, holder)
			)
			holder.callbackId = callbackId
			continuation.invokeOnCancellation(RemoveCallbackOnCancel8(callbackId))
		}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		val childId = "$remoteId-$keyName"
		// If no row has this child id, the remote rename has already succeeded and Success is
		// still returned.
		database.deviceDao().updateHomeItemNames(childId, deviceName)
		return Result.Success(payload)
	}

	/**
	 * Sends the whole keys list in one request, so all keys are updated by a single callback
	 * reply; an empty list is passed on as is.
	 */
	suspend fun setKeysAttribute(
		deviceId: String,
		keys: List<InfraredForwarderLearnSettingKeyNamePublish>
	): Result<Unit> {
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.editStudyInfraredKey(
				deviceId,
				keys,
				UnitStringCallbackG(continuation, holder)
			)
			holder.callbackId = callbackId
			continuation.invokeOnCancellation(RemoveCallbackOnCancelH(callbackId))
		}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Renames a learned key from keyName to newName on the repeater; no local data is changed.
	 */
	suspend fun setLearnedKeyName(
		deviceId: String,
		deviceName: String,
		remoteId: String,
		keyName: String,
		newName: String
	): Result<Unit> {
		val result: CallbackResultHolder<Unit> = suspendCancellableCoroutine { continuation ->
			val holder = CallbackResultHolder<Unit>()
			val callbackId = InfraredRepeaterApi.editStudyInfraredKeyName(
				deviceId,
				deviceName,
				remoteId,
				keyName,
				newName,
				ResumeCallbackUnitF(continuation, holder)
			)
			holder.callbackId = callbackId
			continuation.invokeOnCancellation(RemoveCallbackOnCancelI2(callbackId))
		}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}

	/**
	 * Starts a learning run by default; callers pass isStart = false through the same call and
	 * callback.
	 */
	suspend fun startLearning(
		deviceId: String,
		deviceName: String,
		remoteId: String,
		keyName: String,
		metadataId: String,
		currentKey: String,
		selectedKey: String,
		isStart: Boolean = true
	): Result<InfraredForwarderLearing.Recv> {
		// The learning reply is returned as is, so any progress or captured code it holds is read
		// by the caller.
		val result: CallbackResultHolder<InfraredForwarderLearing.Recv> =
			suspendCancellableCoroutine { continuation ->
				val holder = CallbackResultHolder<InfraredForwarderLearing.Recv>()
				val callbackId = InfraredRepeaterApi.studyInfrared(
					deviceId,
					deviceName,
					remoteId,
					keyName,
					metadataId,
					currentKey,
					selectedKey,
					isStart,
					InfraredLearningCallback(continuation, holder)
				)
				holder.callbackId = callbackId
				continuation.invokeOnCancellation(RemoveCallbackOnCancelKappa(callbackId))
			}
		val payload = result.value
			?: return Result.Failure(
				errorMessage(result),
				null
			)
		return Result.Success(payload)
	}
}
