/*
 * Turns the dev_list array of a status-list message into DeviceStateRecv objects and hands the
 * whole list to the device listener in one call.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DeviceStatusListTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final JsonObject message;

    public DeviceStatusListTask(ReportDispatcher dispatcher, JsonObject dataObj) {
        this.dispatcher = dispatcher;
        this.message = dataObj;
    }

    @Override
    public void run() {
        // MessageParseTask checks has("dev_list") before queuing, but a dev_list that is not an
        // array still throws here, and runOnMessageThread swallows that.
        JsonArray devList = this.message.get("dev_list").getAsJsonArray();
        ArrayList<DeviceStateRecv> recvList = new ArrayList<>();
        for (JsonElement elem : devList) {
            DeviceState.State devState = JsonUtils.Holder.INSTANCE.fromJson(elem.toString(), DeviceState.State.class);
            // Entries that parse to null are skipped, so the reported list may be shorter than
            // dev_list, or empty.
            if (devState != null) {
                recvList.add(DeviceStateRecv.convert(devState));
            }
        }
        this.dispatcher.deviceReport.onGetStatusReport(recvList);
    }
}
