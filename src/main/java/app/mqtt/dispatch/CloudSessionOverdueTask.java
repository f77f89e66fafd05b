/*
 * Tells the cloud report listener that the cloud session is overdue; MessageParseTask queues it on
 * a 1000b reply.
 */
package app.mqtt.dispatch;

public final class CloudSessionOverdueTask implements Runnable {
    public final ReportDispatcher dispatcher;

    public CloudSessionOverdueTask(ReportDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        this.dispatcher.cloudReport.onSessionOverdue();
    }
}
