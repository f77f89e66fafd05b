/*
 * Passes a child host sync result to the host listener; it is queued for opCmd 01017 with op code
 * r only when the host listener exists.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;

public final class SyncChildHostTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final HostSlaveSync.Recv recv;

    public SyncChildHostTask(ReportDispatcher dispatcher, HostSlaveSync.Recv syncReport) {
        this.dispatcher = dispatcher;
        this.recv = syncReport;
    }

    @Override
    public void run() {
        this.dispatcher.hostReport.onSyncChildHostData(this.recv);
    }
}
