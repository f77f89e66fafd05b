package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;

import java.util.ArrayList;

import gson.m_2;
import gson.p_2;
import gson.s_2;

public final class DeviceStatusListTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final s_2 message;

    public DeviceStatusListTask(ReportDispatcher dispatcher, s_2 dataObj) {
        this.dispatcher = dispatcher;
        this.message = dataObj;
    }

    @Override
    public void run() {
        m_2 devList = this.message.a.get("dev_list").i();
        ArrayList<DeviceStateRecv> recvList = new ArrayList<>();
        // Entries that fail to parse are skipped, so the listener may receive a shorter or empty
        // list. Parsing happens on the message thread.
        for (p_2 elem : devList) {
            DeviceState.State devState = JsonUtils.Holder.INSTANCE.fromJson(elem.toString(), DeviceState.State.class);
            if (devState != null) {
                recvList.add(DeviceStateRecv.convert(devState));
            }
        }
        this.dispatcher.deviceReport.onGetStatusReport(recvList);
    }
}
