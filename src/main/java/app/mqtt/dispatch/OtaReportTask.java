/*
 * Delivers a parsed OTA report to the device listener; it is queued only for opCmd 0101D with op
 * code r, and only when the listener is set.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.DeviceOta;

public final class OtaReportTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final DeviceOta.Report report;

    public OtaReportTask(ReportDispatcher dispatcher, DeviceOta.Report report) {
        this.dispatcher = dispatcher;
        this.report = report;
    }

    @Override
    public void run() {
        this.dispatcher.deviceReport.onOta(this.report);
    }
}
