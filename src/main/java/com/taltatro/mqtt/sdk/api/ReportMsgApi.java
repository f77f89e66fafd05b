/*
 * Holds the listeners that receive reports which are not answers to a specific request. Each
 * static setter writes one listener into a field of the shared ReportDispatcher instance, which
 * then calls the matching interface method when that kind of report arrives. The five nested
 * interfaces group those callbacks by source: LAN search, devices, infrared learning, hosts and
 * the cloud. Listeners can be set in any order and at any time, because each setter only touches
 * its own field.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRequestUnlockRecv;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.constant.HostAuthorizationResult;

import java.util.List;

import app.mqtt.dispatch.ReportDispatcher;

public final class ReportMsgApi {
    /**
     * Each setter overwrites the field, so there is one listener per report kind and the last one
     * set replaces any earlier one. The other four setters follow the same rule for their own
     * fields.
     */
    public static void setOnCloudReport(OnCloudReport report) {
        ReportDispatcher.InstanceHolder.INSTANCE.cloudReport = report;
    }

    public static void setOnDeviceReport(OnDeviceReport report) {
        ReportDispatcher.InstanceHolder.INSTANCE.deviceReport = report;
    }

    public static void setOnHostLanSearchReport(OnHostLanSearchReport lanSearchReport) {
        ReportDispatcher.InstanceHolder.INSTANCE.lanSearchReport = lanSearchReport;
    }

    public static void setOnInfraredReport(OnInfraredReport infraredReport) {
        ReportDispatcher.InstanceHolder.INSTANCE.infraredReport = infraredReport;
    }

    public static void setOnHostReport(OnHostReport report) {
        ReportDispatcher.InstanceHolder.INSTANCE.hostReport = report;
    }

    /**
     * Both methods receive the same UDPFind.Recv type, so an implementation cannot tell which kind
     * of search a result came from except by which method was called.
     */
    public interface OnHostLanSearchReport {
        void search(UDPFind.Recv recv);

        void searchAll(UDPFind.Recv recv);
    }

    /**
     * Device add and delete reports carry the host id separately from the device, while state,
     * sensor, OTA and binding reports arrive as their parsed payloads alone.
     */
    public interface OnDeviceReport {
        void onAdd(String hostId, DeviceAdd2HostRecv.AddDevice device);

        void onDelete(String hostId, DeviceAdd2HostRecv.AddDevice device);

        void onGetStatusReport(List<DeviceStateRecv> deviceStateList);

        void onSensorStatusReport(DeviceSensorReportRecv report);

        void onStatusReport(DeviceStateRecv state);

        void onOta(DeviceOta.Report report);

        void onOfflineMutualControlSettingReport(DeviceBindRecv report);

        /**
         * 背景音乐设备上报信息
         */
        void onBackgroundMusicReport(BackgroundMusicReport report);
    }

    /**
     * 红外转发学习
     */
    public interface OnInfraredReport {
        /**
         * 红外转发学习上报
         */
        void onInfraredStudyReport(InfraredForwarderLearing.Recv report);
    }


    /**
     * Unlike OnCloudReport.onSessionOverdue, this variant receives the host id, so a listener can
     * tell which host session expired.
     */
    public interface OnHostReport {
        void onApplyAuthorization(String hostId, String userId);

        void onAuthorizationResult(String hostId, HostAuthorizationResult authResult);

        void onUpdateVersion(String hostId, int version);

        void onSearchChildHost(HostSlaveSearch.Recv recv);

        void onSyncChildHostData(HostSlaveSync.Recv recv);

        void onTransferAdmin(String hostId);

        void onSessionOverdue(String hostId);
    }

    public interface OnCloudReport {
        void onNBLockStatusReport(NBLockRequestUnlockRecv report);

        void onSessionOverdue();
    }
}
