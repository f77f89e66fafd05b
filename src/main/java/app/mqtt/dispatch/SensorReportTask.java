/*
 * Delivers a parsed sensor report to the device listener; MessageParseTask queues it for opCmd
 * 00055 only when that listener is registered.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv;

public final class SensorReportTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final DeviceSensorReportRecv recv;

    public SensorReportTask(ReportDispatcher dispatcher, DeviceSensorReportRecv sensorInfo) {
        this.dispatcher = dispatcher;
        this.recv = sensorInfo;
    }

    @Override
    public void run() {
        this.dispatcher.deviceReport.onSensorStatusReport(this.recv);
    }
}
