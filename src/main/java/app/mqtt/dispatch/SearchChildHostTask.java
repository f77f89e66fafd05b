/*
 * Hands a child host search result to the host listener; MessageParseTask queues it for opCmd
 * 10053 with op code r when that listener is set.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;

public final class SearchChildHostTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final HostSlaveSearch.Recv recv;

    public SearchChildHostTask(ReportDispatcher dispatcher, HostSlaveSearch.Recv searchResult) {
        this.dispatcher = dispatcher;
        this.recv = searchResult;
    }

    @Override
    public void run() {
        this.dispatcher.hostReport.onSearchChildHost(this.recv);
    }
}
