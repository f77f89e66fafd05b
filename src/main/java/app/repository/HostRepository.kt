/*
 * Turns the callback-style host requests of HostApi into suspend calls that return Result, and
 * reads or writes host rows through appDatabase.hostDao(). Each request creates a
 * CallbackResultHolder and sends the request with a callback built from the continuation and that
 * holder. It stores the returned callback id on the holder and registers a cancellation handler
 * that removes that id from BaseApi. When the callback resumes the coroutine with the holder,
 * present data becomes Result.Success and null data becomes Result.Failure. Some methods write to
 * the hostDao only after a successful reply, and deleteHost, getHost, observeHosts,
 * fetchHostZigbeeInfo and saveHosts touch only the local database.
 */
package app.repository

import android.app.Application
import app.base.BaseRepository
import app.device2.CloudSessionProvider
import app.device2.DeviceIdentity
import app.mqtt.callback.AddChildHostCallback
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.ControlAckCallback
import app.mqtt.callback.DeleteChildHostCallback
import app.mqtt.callback.DeleteUserCallback
import app.mqtt.callback.EditDutiesCallback
import app.mqtt.callback.EditSecurityModeCallback
import app.mqtt.callback.EditTypeCallback
import app.mqtt.callback.HostAdminAuthorizationCallback
import app.mqtt.callback.HostDetailCallback
import app.mqtt.callback.HostLoginCallback
import app.mqtt.callback.HostReadAttributeTimeoutGetCallback
import app.mqtt.callback.HostRegisterCallback
import app.mqtt.callback.HostSlaveListCallback
import app.mqtt.callback.HostTimeCallback
import app.mqtt.callback.HostTypeCallback
import app.mqtt.callback.HostUpdateProgressCallback
import app.mqtt.callback.HostUserListCallback
import app.mqtt.callback.HostVersionCallback
import app.mqtt.callback.OtaStatusCallback
import app.mqtt.callback.RegisterOtherUserCallback
import app.mqtt.callback.ResetAckCallback
import app.mqtt.callback.ResetGroupCallback
import app.mqtt.callback.RestartCallback
import app.mqtt.callback.ResumeHostSecurityCallback
import app.mqtt.callback.SearchChildHostCallback
import app.mqtt.callback.SetHostMqttUrlCallback
import app.mqtt.callback.SettingAckCallback
import app.mqtt.callback.StringNotifyCallback
import app.mqtt.callback.SyncChildHostDataCallback
import app.mqtt.callback.TransferCallback
import app.mqtt.callback.UpgradeCallback
import app.mqtt.callback.WebLoginCallback
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mqtt.sdk.BaseApi
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.HostApi
import com.taltatro.mqtt.sdk.bean.host.HasDeviceOtaUpdating
import com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization
import com.taltatro.mqtt.sdk.bean.host.HostDetail
import com.taltatro.mqtt.sdk.bean.host.HostLogin
import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutGet
import com.taltatro.mqtt.sdk.bean.host.HostRegister
import com.taltatro.mqtt.sdk.bean.host.HostSecurity
import com.taltatro.mqtt.sdk.bean.host.HostSlaveList
import com.taltatro.mqtt.sdk.bean.host.HostTime
import com.taltatro.mqtt.sdk.bean.host.HostType
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv
import com.taltatro.mqtt.sdk.bean.host.HostUserList
import com.taltatro.mqtt.sdk.bean.host.HostVersion
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the host requests of HostApi as suspend functions that return Result, and keeps the local
 * host rows reached through groupDao in step with the replies. Every request follows one pattern:
 * the callback fills a CallbackResultHolder and resumes the coroutine, and a null data field is
 * reported as Result.Failure.
 */
class HostRepository(private val application: Application, val appDatabase: AppDatabase, private val client: CloudSessionProvider) : BaseRepository() {
    /**
     * For Unit results the callback has to store Unit in data to signal success, because the
     * holder is converted by to() and a null data field becomes Result.Failure.
     */
    suspend fun webLogin(id: String): Result<Unit> = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
        // The holder is created inside the suspend block, so each call gets a fresh holder that
        // the callback fills and hands back when it resumes the continuation.
        CallbackResultHolder<Unit>().apply {
            // The id returned by the request is kept on the holder so that the cancellation
            // handler attached just after it can unregister this exact callback; apply runs before
            // also, so the id is already set when the handler is registered.
            callbackId = HostApi.loginWeb(id, WebLoginCallback(it, this))
        }.also { result ->
            it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
        }
    }.to()

    /**
     * Asks host id to add a child host described by its IP address, Zigbee address, name and type;
     * the reply carries no payload, so any delivered data maps to Result.Success(Unit).
     */
    suspend fun addSlaveHost(
            id: String,
            ipAddr: String,
            zigbeeAddr: String,
            name: String,
            type: String
    ): Result<Unit> = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
        CallbackResultHolder<Unit>().apply {
            // The four child-host fields are passed in the same order as the parameters; swapping
            // ipAddr and zigbeeAddr here would still compile because both are String.
            callbackId = HostApi.addChildHost(
                    id,
                    ipAddr,
                    zigbeeAddr,
                    name,
                    type,
                    AddChildHostCallback(it, this)
            )
        }.also { result ->
            it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
        }
    }.to()

    /**
     * Registers another user on host id with a name, password and ThirdPartyUserType; the result
     * only tells whether RegisterOtherUserCallback stored data before resuming.
     */
    suspend fun createOtherUser(
            id: String,
            name: String,
            password: String,
            thirdPartyUserType: ThirdPartyUserType
    ): Result<Unit> = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
        CallbackResultHolder<Unit>().apply {
            callbackId = HostApi.registerOtherUser(
                    id,
                    name,
                    password,
                    thirdPartyUserType,
                    RegisterOtherUserCallback(it, this)
            )
        }.also { result ->
            it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
        }
    }.to()

    /**
     * Sends an authorization decision for userId on host id, with enable choosing the direction,
     * and returns the reply object from HostAdminAuthorizationCallback unchanged.
     */
    suspend fun dealAuthorization(
            id: String,
            userId: String,
            enable: Boolean
    ): Result<HostAdminDealAuthorization.Recv> = suspendCancellableCoroutine<CallbackResultHolder<HostAdminDealAuthorization.Recv>> {
        CallbackResultHolder<HostAdminDealAuthorization.Recv>().apply {
            callbackId = HostApi.dealAuthorization(
                    id,
                    userId,
                    enable,
                    HostAdminAuthorizationCallback(it, this)
            )
        }.also { result ->
            it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
        }
    }.to()

    /**
     * Local-only removal: nothing is sent to the host. The database row goes first, then the
     * cached avatar file for the same id.
     */
    suspend fun deleteHost(id: String) {
        appDatabase.hostDao().delete(id)
        // The avatar path is derived from the host id, for example id "h1" gives avatar/h1.jpg
        // under the app's external files directory.
        val hostPortrait =
                File(application.getExternalFilesDir(), "/avatar/$id.jpg")

        // The existence check keeps a missing avatar from being treated as anything but a no-op;
        // the Boolean from delete() is not used.
        if (hostPortrait.exists()) {
            hostPortrait.delete()
        }
    }

    /**
     * Reads one host row by id; no network request is made and the result is whatever findHost
     * returns for a missing id.
     */
    suspend fun getHost(id: String) = appDatabase.hostDao().findHost(id)

    /**
     * Exposes the hostDao stream of all host rows, so callers see the writes made by saveHosts,
     * renameHost, getHostDetail and the delete methods.
     */
    fun observeHosts(): Flow<List<Host>> = appDatabase.hostDao().observeHosts()

    /**
     * Returns a two-element array read from the local row, with index 0 the Zigbee MAC and index 1
     * the Zigbee channel.
     */
    suspend fun fetchHostZigbeeInfo(id: String) =
            (appDatabase.hostDao().findHost(id)?.let {
                // When findHost yields no row, the elvis branch still returns two elements, so
                // callers can read indexes 0 and 1 without a size check.
                arrayOf(it.zigbeeMac, it.zigbeeChannel)
            }) ?: arrayOf("", "")

    /**
     * Requests the list of child hosts attached to host id and returns the HostSlaveList.Recv
     * reply as delivered by HostSlaveListCallback.
     */
    suspend fun getChildHostList(id: String): Result<HostSlaveList.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostSlaveList.Recv>> {
                CallbackResultHolder<HostSlaveList.Recv>().apply {
                    callbackId = HostApi.getChildHostList(
                            id,
                            HostSlaveListCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Fetches host details and, on success, copies name, IP address and Zigbee settings from the
     * first config entry into the local row before returning the reply.
     */
    suspend fun getHostDetail(id: String): Result<HostDetail.Recv> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<HostDetail.Recv>> {
            CallbackResultHolder<HostDetail.Recv>().apply {
                callbackId = HostApi.getDetail(id, HostDetailCallback(it, this))
            }.also { holder ->
                it.invokeOnCancellation { BaseApi.removeCallback(holder.callbackId) }
            }
        }

        // The holder is unpacked by hand instead of through to() so the database updates run only
        // when data is present; null data goes straight to Result.Failure.
        return result.data?.let {
            // Only the first config entry is used: a config of three entries updates the row from
            // entry 0, while a null or empty config leaves info null.
            val info = (it.config?.run { if (isNotEmpty()) this[0] else null })

            // With no usable config entry the local row is left untouched, but the reply is still
            // returned as Success.
            if (info != null) {
                // Three separate DAO updates are made, not one transaction, so they are applied
                // one after another in this order.
                appDatabase.hostDao().updateHostName(id, info.hostName)
                appDatabase.hostDao().updateHostAddress(id, info.ipAddr)
                appDatabase.hostDao().updateZigbee(
                        id,
                        info.zigbeeMac,
                        info.zigbeeChannel
                )
            }
            // The returned value is the full reply, including any config entries beyond the first
            // that were not written to the database.
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * Reads the host's read-attribute timeout settings; the matching write is
     * setHostReadTimeoutSettings.
     */
    suspend fun getHostReadTimeoutSettings(id: String): Result<HostReadAttributeTimeoutGet.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostReadAttributeTimeoutGet.Recv>> {
                CallbackResultHolder<HostReadAttributeTimeoutGet.Recv>().apply {
                    callbackId = HostApi.getReadTime(
                            id,
                            HostReadAttributeTimeoutGetCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Reads the host's security mode through ResumeHostSecurityCallback; setHostSecurityMode
     * changes it.
     */
    suspend fun getHostSecurityMode(id: String): Result<HostSecurity.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostSecurity.Recv>> {
                CallbackResultHolder<HostSecurity.Recv>().apply {
                    callbackId = HostApi.getSecurityMode(
                            id,
                            ResumeHostSecurityCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Reads the host's clock as HostTime.Recv; updateHostTime sets it from a Date.
     */
    suspend fun getHostTime(id: String): Result<HostTime.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostTime.Recv>> {
                CallbackResultHolder<HostTime.Recv>().apply {
                    callbackId = HostApi.getTime(id, HostTimeCallback(it, this))
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Reads the host type; setHostType writes it and setSlaveHostType sends an editDuties request.
     */
    suspend fun getHostType(id: String): Result<HostType.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostType.Recv>> {
                CallbackResultHolder<HostType.Recv>().apply {
                    callbackId = HostApi.getType(id, HostTypeCallback(it, this))
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Polls firmware upgrade progress for host id; this is a single reading per call, so callers
     * that track progress must call it repeatedly.
     */
    suspend fun getHostUpdateProgress(id: String): Result<HostUpdateProgressRecv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostUpdateProgressRecv>> {
                CallbackResultHolder<HostUpdateProgressRecv>().apply {
                    callbackId = HostApi.getUpgradeProgress(
                            id,
                            HostUpdateProgressCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Reads the host's version information; updateHostVersion starts an upgrade.
     */
    suspend fun getHostVersion(id: String): Result<HostVersion.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostVersion.Recv>> {
                CallbackResultHolder<HostVersion.Recv>().apply {
                    callbackId = HostApi.getVersion(
                            id,
                            HostVersionCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Lists the users registered on host id; the ids in the reply can be passed to removeUser,
     * transfer or dealAuthorization.
     */
    suspend fun getUserList(id: String): Result<HostUserList.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HostUserList.Recv>> {
                CallbackResultHolder<HostUserList.Recv>().apply {
                    callbackId = HostApi.getUserList(
                            id,
                            HostUserListCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Asks whether any device on host id has an OTA update in progress, returning the reply from
     * OtaStatusCallback.
     */
    suspend fun hasDeviceOtaUpdating(id: String): Result<HasDeviceOtaUpdating.Recv> =
            suspendCancellableCoroutine<CallbackResultHolder<HasDeviceOtaUpdating.Recv>> {
                CallbackResultHolder<HasDeviceOtaUpdating.Recv>().apply {
                    callbackId = HostApi.hasDeviceOtaUpdating(
                            id,
                            OtaStatusCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Writes the given rows through insertAll; how duplicates with an existing id are handled is
     * decided by the DAO.
     */
    suspend fun saveHosts(hosts: List<Host>) {
        appDatabase.hostDao().insertAll(hosts)
    }

    /**
     * Logs in to host id and, on success, stores the user rights from the reply in the local row.
     */
    suspend fun loginHost(id: String): Result<HostLogin.Recv> {
        // Before a new login is sent, the callback BaseApi holds under the SDK's
        // lastTimeLoginHostTimeStamp is removed, so the new request's own id, stored on the holder
        // below, is the one left to resume this coroutine.
        BaseApi.removeCallback(TaltatroMqtt.getInstance().lastTimeLoginHostTimeStamp)

        // The holder is unpacked by hand so that the user type is written only when login data
        // arrived.
        val result = suspendCancellableCoroutine<CallbackResultHolder<HostLogin.Recv>> {
            CallbackResultHolder<HostLogin.Recv>().apply {
                callbackId = HostApi.login(
                        id,
                        "123456",
                        HostLoginCallback(it, this)
                )
            }.also { holder ->
                it.invokeOnCancellation { BaseApi.removeCallback(holder.callbackId) }
            }
        }

        // On null data nothing is written and the failure message comes from errorMessage applied
        // to the holder.
        return result.data?.let {
            // userRights from the reply becomes the row's user type code, so later reads of the
            // row reflect the rights of this login.
            appDatabase.hostDao().updateUserTypeCode(id, it.userRights)
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * Registers with host id using the same fixed second argument as loginHost; unlike loginHost,
     * nothing is written locally.
     */
    suspend fun registerHost(id: String): Result<HostRegister.Recv> {
        // Mirrors loginHost: the callback under lastTimeRegisterHostTimeStamp is removed before a
        // new register request is sent.
        BaseApi.removeCallback(TaltatroMqtt.getInstance().lastTimeRegisterHostTimeStamp)
        return suspendCancellableCoroutine<CallbackResultHolder<HostRegister.Recv>> {
            CallbackResultHolder<HostRegister.Recv>().apply {
                callbackId = HostApi.register(
                        id,
                        "123456",
                        HostRegisterCallback(it, this)
                )
            }.also { result ->
                it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
            }
        }.to()
    }

    /**
     * Asks host id to delete the child host childId; the local database is not changed.
     */
    suspend fun removeChildHost(id: String, childId: String): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId = HostApi.deleteChildHost(
                            id,
                            childId,
                            DeleteChildHostCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Deletes this device's own user from host id and, only if the host acknowledges, removes the
     * local host row.
     */
    suspend fun removeHost(id: String): Result<Unit> {
        // The cached device id is passed as the user id of deleteUser, which is what makes this
        // request remove the current device rather than another user.
        val deviceId = DeviceIdentity.getCachedDeviceId()

        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
            CallbackResultHolder<Unit>().apply {
                callbackId = HostApi.deleteUser(
                        id,
                        deviceId,
                        DeleteUserCallback(it, this)
                )
            }.also { holder ->
                it.invokeOnCancellation { BaseApi.removeCallback(holder.callbackId) }
            }
        }

        // The row is deleted only after the host replies with data, so a failed request leaves the
        // host listed locally.
        return result.data?.let {
            appDatabase.hostDao().delete(id)
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * Uses the same deleteUser request as removeHost but with an explicit userId and without
     * touching the local database.
     */
    suspend fun removeUser(id: String, userId: String): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId = HostApi.deleteUser(
                            id,
                            userId,
                            DeleteUserCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Renames host id on the device and then in the local row.
     */
    suspend fun renameHost(id: String, name: String): Result<Unit> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
            CallbackResultHolder<Unit>().apply {
                callbackId = HostApi.editName(
                        id,
                        name,
                        ControlAckCallback(it, this)
                )
            }.also { holder ->
                it.invokeOnCancellation { BaseApi.removeCallback(holder.callbackId) }
            }
        }

        // The local row receives the name that was sent, not a value read from the reply, and only
        // when the acknowledgement carried data.
        return result.data?.let {
            appDatabase.hostDao().updateHostName(id, name)
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * Sends a resetGroup request for host id; the reply carries no payload.
     */
    suspend fun resetGroup(id: String): Result<Unit> {
        return suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
            CallbackResultHolder<Unit>().apply {
                callbackId =
                        HostApi.resetGroup(id, ResetGroupCallback(it, this))
            }.also { result ->
                it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
            }
        }.to()
    }

    /**
     * Sends a restart to host id and returns as soon as RestartCallback resumes, with no wait for
     * the host to come back.
     */
    suspend fun restartHost(id: String): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId =
                            HostApi.restart(id, RestartCallback(it, this))
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Starts or stops the search for child hosts depending on enable.
     */
    suspend fun searchChildHost(id: String, enable: Boolean): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId = HostApi.searchChildHost(
                            id,
                            enable,
                            SearchChildHostCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Sends a setGroup request for host id; its reply is handled by StringNotifyCallback and only
     * checked for presence of data.
     */
    suspend fun setGroup(id: String): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId =
                            HostApi.setGroup(id, StringNotifyCallback(it, this))
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Points host id at a new MQTT url of the given type, then sends a restart once that change is
     * acknowledged.
     */
    suspend fun setHostMqttUrl(id: String, url: String, type: String): Result<Unit> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
            CallbackResultHolder<Unit>().apply {
                callbackId = HostApi.setHostMqttUrl(
                        id,
                        url,
                        type,
                        SetHostMqttUrlCallback(it, this)
                )
            }.also { holder ->
                it.invokeOnCancellation { BaseApi.removeCallback(holder.callbackId) }
            }
        }

        // The restart is sent only inside let, so a failed URL change never triggers it.
        return result.data?.let {
            // The host is restarted so that it picks up the new address; the restart's own result is not checked.
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                CallbackResultHolder<Unit>().apply {
                    // The restart gets its own holder and cancellation handler; the holder is
                    // dropped after the coroutine resumes.
                    callbackId = HostApi.restart(id, RestartCallback(continuation, this))
                }.also { holder ->
                    continuation.invokeOnCancellation { BaseApi.removeCallback(holder.callbackId) }
                }
            }
            // The returned Success wraps the Unit from the URL request, so callers see success as
            // soon as that change and the restart reply have both arrived.
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * Writes the read-attribute timeout settings, where enable switches the timeout and timeout is
     * passed on as an Int unchanged; the reply is handled by ResetAckCallback.
     */
    suspend fun setHostReadTimeoutSettings(
            id: String,
            enable: Boolean,
            timeout: Int
    ): Result<Unit> = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
        CallbackResultHolder<Unit>().apply {
            callbackId = HostApi.editReadTime(
                    id,
                    enable,
                    timeout,
                    ResetAckCallback(it, this)
            )
        }.also { result ->
            it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
        }
    }.to()

    /**
     * Turns the host's security mode on or off; the current value can be read back with
     * getHostSecurityMode.
     */
    suspend fun setHostSecurityMode(id: String, enable: Boolean): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId = HostApi.editSecurityMode(
                            id,
                            enable,
                            EditSecurityModeCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Writes the host type string given by type for host id.
     */
    suspend fun setHostType(id: String, type: String): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId = HostApi.editType(
                            id,
                            type,
                            EditTypeCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Sends type for host id through editDuties, handled by EditDutiesCallback.
     */
    suspend fun setSlaveHostType(id: String, type: String): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId =
                            HostApi.editDuties(id, type, EditDutiesCallback(it, this))
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Sends data, tagged with dutyType, to be synchronised to the child hosts of host id; both
     * strings are passed on as given.
     */
    suspend fun syncChildHostData(
            id: String,
            dutyType: String,
            data: String
    ): Result<Unit> = suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
        CallbackResultHolder<Unit>().apply {
            callbackId = HostApi.syncChildHostData(
                    id,
                    dutyType,
                    data,
                    SyncChildHostDataCallback(it, this)
            )
        }.also { result ->
            it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
        }
    }.to()

    /**
     * Transfers host id to userId, passing buildExt on unchanged; the local row is not updated.
     */
    suspend fun transfer(id: String, userId: String, buildExt: Boolean): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId = HostApi.transfer(
                            id,
                            userId,
                            buildExt,
                            TransferCallback(it, this)
                    )
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Sets the host clock from time; the Date is passed to updateTime as it is, with any
     * conversion left to HostApi.
     */
    suspend fun updateHostTime(id: String, time: Date): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId =
                            HostApi.updateTime(id, time, SettingAckCallback(it, this))
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    /**
     * Starts a firmware upgrade on host id; progress is read separately through
     * getHostUpgradeProgress.
     */
    suspend fun updateHostVersion(id: String): Result<Unit> =
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> {
                CallbackResultHolder<Unit>().apply {
                    callbackId =
                            HostApi.upgrade(id, UpgradeCallback(it, this))
                }.also { result ->
                    it.invokeOnCancellation { BaseApi.removeCallback(result.callbackId) }
                }
            }.to()

    // Success when the callback delivered data, otherwise an Error carrying the failure message.
    private fun <T> CallbackResultHolder<T>.to(): Result<T> =
            data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(this), null)
}
