package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;

/**
 * Delivers a device state report (01008, or a 485 air-conditioner / electric-box state turned into
 * one) to deviceReport. Scheduled only when that listener is set.
 */
public final class DeviceStateTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final DeviceStateRecv recv;

    public DeviceStateTask(ReportDispatcher dispatcher, DeviceStateRecv recv) {
        this.dispatcher = dispatcher;
        this.recv = recv;
    }

    @Override
    public void run() {
        this.dispatcher.deviceReport.onStatusReport(this.recv);
    }
}
