/*
 * A bound service that relays host reports from ReportMsgApi to listener lists kept on one binder.
 * onCreate registers a host-report handler and a LAN-search handler. Each callback walks the
 * matching list on the binder, and firmware update statuses 109 and 106 also post a notification.
 * onDestroy clears all four lists and sets the host-report handler to null. The companion flag
 * isRunning is true between onCreate and onDestroy.
 */
package com.alnonix.lmiotappv4.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.alnonix.lmiotappv4.R
import com.taltatro.mqtt.sdk.api.ReportMsgApi
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync
import com.taltatro.mqtt.sdk.bean.udp.UDPFind
import com.taltatro.mqtt.sdk.constant.HostAuthorizationResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.device2.CloudSessionProvider
import app.bell.NotificationHelper

@AndroidEntryPoint
class HostReportService : Hilt_HostReportService() {

    /**
     * Being lazy, one binder instance serves onBind, every report callback and onDestroy. It is
     * created on first use, even if no client ever binds.
     */
    private val binder: Lazy<HostReportBinder> = lazy {
        HostReportBinder()
    }

    @Inject
    lateinit var mMqtt: CloudSessionProvider

    override fun onBind(intent: Intent): IBinder {
        return binder.value
    }

    override fun onCreate() {
        super.onCreate()
        // isRunning lives in the companion object, so it can be read without an instance of the
        // service.
        isRunning = true
        // Fails early if the MQTT client has not been injected.
        mMqtt
        // Each callback reads binder.value at the moment a report arrives, so listeners added
        // after onCreate are still reached.
        ReportMsgApi.setOnHostReport(object : ReportMsgApi.OnHostReport {
            override fun onSyncChildHostData(recv: HostSlaveSync.Recv) {
                // Listeners must not add or remove themselves from this ArrayList inside the
                // callback. Changing an ArrayList while iterating over it throws
                // ConcurrentModificationException.
                for (listener in binder.value.hostSlaveListeners) {
                    listener.onSyncChildHost(recv)
                }
            }

            override fun onApplyAuthorization(hostId: String, authorUserId: String) {
                // Only the apply fields are passed, so dispatchHostEvent calls only
                // onApplyAuthorization on each home-host listener.
                HostReportBinder.dispatchHostEvent(
                    binder.value,
                    applyHostId = hostId,
                    applyUserId = authorUserId
                )
            }

            override fun onAuthorizationResult(hostId: String, result: HostAuthorizationResult) {
                HostReportBinder.dispatchHostEvent(
                    binder.value,
                    authorizationHostId = hostId,
                    authorizationResult = result
                )
            }

            override fun onSessionOverdue(hostId: String) {
                HostReportBinder.dispatchHostEvent(binder.value, sessionOverdueHostId = hostId)
            }

            override fun onTransferAdmin(hostId: String) {
                HostReportBinder.dispatchHostEvent(binder.value, transferAdminHostId = hostId)
            }

            override fun onUpdateVersion(hostId: String, status: Int) {
                // Listeners receive every status. Only 109 and 106 also post a notification, each
                // with its own string, and any other status posts none.
                for (listener in binder.value.updateProgressListeners) {
                    listener.onUpdateProgress(hostId, status)
                }
                if (status == 109) {
                    showUpdateNotification(
                        hostId,
                        getString(R.string.host_update_notification_updating)
                    )
                } else if (status == 106) {
                    showUpdateNotification(
                        hostId,
                        getString(R.string.host_update_notification_update_success)
                    )
                }
            }

            override fun onSearchChildHost(recv: HostSlaveSearch.Recv) {
                for (listener in binder.value.hostSlaveListeners) {
                    listener.onSearchChildHost2(recv)
                }
            }
        })
        mMqtt
        ReportMsgApi.setOnHostLanSearchReport(object : ReportMsgApi.OnHostLanSearchReport {
            // A full search and a single search both go through the same dispatch, so listeners
            // cannot tell which kind produced the result.
            override fun searchAll(recv: UDPFind.Recv) {
                binder.value.dispatchLanSearch(recv)
            }

            override fun search(recv: UDPFind.Recv) {
                binder.value.dispatchLanSearch(recv)
            }
        })
    }

    override fun onDestroy() {
        // Reading binder.value here creates the binder if it was never used. The lists are emptied
        // before the host-report handler is removed.
        val binderValue = binder.value
        binderValue.updateProgressListeners.clear()
        binderValue.hostSlaveListeners.clear()
        binderValue.lanSearchListeners.clear()
        binderValue.homeHostListeners.clear()
        mMqtt
        ReportMsgApi.setOnHostReport(null)
        super.onDestroy()
        isRunning = false
    }

    private fun showUpdateNotification(hostId: String, text: String) {
        // Both statuses for one host use hostId.hashCode() as the notification id, so they share
        // one id. The title is a fixed prefix followed by the host id, sent on the
        // "CHANNEL_ID_HOST_UPDATE" channel.
        NotificationHelper.postNotification(
            this,
            hostId.hashCode(),
            NotificationHelper.buildNotificationWithDefaults(
                this,
                "\u7f51\u5173 " + hostId,
                text,
                "CHANNEL_ID_HOST_UPDATE"
            )
        )
    }

    /**
     * The four listener lists are plain, unsynchronized ArrayLists. Adding the same listener twice
     * makes it fire twice. Each remove takes out only the first matching occurrence.
     */
    class HostReportBinder : Binder() {
        val updateProgressListeners: MutableList<HostUpdateProgressListener> = ArrayList()
        val hostSlaveListeners: MutableList<HostSlaveListener> = ArrayList()
        val lanSearchListeners: MutableList<HostLanSearchListener> = ArrayList()
        val homeHostListeners: MutableList<HomeHostListener> = ArrayList()

        fun addOnHostUpdateProgressListener(listener: HostUpdateProgressListener) {
            updateProgressListeners.add(listener)
        }

        fun removeOnHostUpdateProgressListener(listener: HostUpdateProgressListener) {
            updateProgressListeners.remove(listener)
        }

        fun addHostSlaveListeners(listener: HostSlaveListener) {
            hostSlaveListeners.add(listener)
        }

        fun removeHostSlaveListeners(listener: HostSlaveListener) {
            hostSlaveListeners.remove(listener)
        }

        fun addHostLanSearchListeners(listener: HostLanSearchListener) {
            lanSearchListeners.add(listener)
        }

        fun removeHostLanSearchListeners(listener: HostLanSearchListener) {
            lanSearchListeners.remove(listener)
        }

        fun addHomeHostListeners(listener: HomeHostListener) {
            homeHostListeners.add(listener)
        }

        fun removeHomeHostListeners(listener: HomeHostListener) {
            homeHostListeners.remove(listener)
        }

        /**
         * Every registered LAN-search listener receives the same recv object, in the order the
         * listeners were added.
         */
        fun dispatchLanSearch(recv: UDPFind.Recv) {
            for (listener in lanSearchListeners) {
                listener.onLanSearch(recv)
            }
        }

        interface HostUpdateProgressListener {
            fun onUpdateProgress(hostId: String, progress: Int)
        }

        interface HostSlaveListener {
            fun onSyncChildHost(recv: HostSlaveSync.Recv)
            fun onSearchChildHost2(recv: HostSlaveSearch.Recv)
        }

        /**
         * Because this is a fun interface, a listener can be passed as a Kotlin lambda.
         */
        fun interface HostLanSearchListener {
            fun onLanSearch(recv: UDPFind.Recv)
        }

        interface HomeHostListener {
            fun onSessionOverdue(hostId: String)
            fun onAuthorizationResult(hostId: String, resultCode: HostAuthorizationResult)
            fun onTransferAdmin(hostId: String)
            fun onApplyAuthorization(hostId: String, userId: String)
        }

        companion object {
            @JvmStatic
            fun dispatchHostEvent(
                binder: HostReportBinder,
                sessionOverdueHostId: String? = null,
                authorizationHostId: String? = null,
                authorizationResult: HostAuthorizationResult? = null,
                transferAdminHostId: String? = null,
                applyHostId: String? = null,
                applyUserId: String? = null
            ) {
                // For each listener, every group of arguments that is complete fires its callback.
                // The authorization and apply callbacks need both of their values. The order is
                // overdue, authorization, transfer, then apply. A call with no event arguments
                // invokes nothing.
                for (listener in binder.homeHostListeners) {
                    if (sessionOverdueHostId != null) {
                        listener.onSessionOverdue(sessionOverdueHostId)
                    }
                    if (authorizationHostId != null && authorizationResult != null) {
                        listener.onAuthorizationResult(authorizationHostId, authorizationResult)
                    }
                    if (transferAdminHostId != null) {
                        listener.onTransferAdmin(transferAdminHostId)
                    }
                    if (applyHostId != null && applyUserId != null) {
                        listener.onApplyAuthorization(applyHostId, applyUserId)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var isRunning: Boolean = false
    }
}
