/*
 * Passes a parsed lock-status message to the cloud report listener; MessageParseTask queues it for
 * cmd 6010 only when that listener is set.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRequestUnlockRecv;

public final class NBLockStatusTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final NBLockRequestUnlockRecv recv;

    public NBLockStatusTask(ReportDispatcher dispatcher, NBLockRequestUnlockRecv lockStatus) {
        this.dispatcher = dispatcher;
        this.recv = lockStatus;
    }

    @Override
    public void run() {
        this.dispatcher.cloudReport.onNBLockStatusReport(this.recv);
    }
}
