/*
 * Forwards a parsed device bind message to the device listener as an offline mutual control
 * setting report; it is queued for opCmd 10013 only when that listener exists.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv;

public final class OfflineMutualControlTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final DeviceBindRecv recv;

    public OfflineMutualControlTask(ReportDispatcher dispatcher, DeviceBindRecv bindInfo) {
        this.dispatcher = dispatcher;
        this.recv = bindInfo;
    }

    @Override
    public void run() {
        this.dispatcher.deviceReport.onOfflineMutualControlSettingReport(this.recv);
    }
}
