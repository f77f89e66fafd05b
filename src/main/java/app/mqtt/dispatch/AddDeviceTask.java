/*
 * Delivers a device add-to-host message to the device report listener, choosing delete or add from
 * the op code that MessageParseTask passes in; ReportDispatcher runs it on the MQTT message
 * thread.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv;

public final class AddDeviceTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final DeviceAdd2HostRecv recv;

    public final String action;

    public AddDeviceTask(ReportDispatcher dispatcher, DeviceAdd2HostRecv addInfo, String opCode) {
        this.dispatcher = dispatcher;
        this.recv = addInfo;
        this.action = opCode;
    }

    @Override
    public void run() {
        String hostId = recv.getHostId();
        // Only the first config entry is reported, and any op code other than d and w does
        // nothing.
        if ("d".equals(this.action)) {
            this.dispatcher.deviceReport.onDelete(hostId, (DeviceAdd2HostRecv.AddDevice) this.recv.getConfig().get(0));
            return;
        }
        if ("w".equals(this.action)) {
            this.dispatcher.deviceReport.onAdd(hostId, (DeviceAdd2HostRecv.AddDevice) this.recv.getConfig().get(0));
        }
    }
}
