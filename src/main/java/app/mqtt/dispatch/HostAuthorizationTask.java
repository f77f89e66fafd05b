/*
 * Handles an authorization message for a host. It reads the action value, then either completes
 * this client's own apply request through the dispatcher's stored callback or forwards the event
 * to the host report listener.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.HostAuthorizationResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HostAuthorizationTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final JsonObject message;
    public final JsonElement actionNode;

    public HostAuthorizationTask(ReportDispatcher dispatcher, JsonObject dataObj, JsonElement actionNode) {
        this.dispatcher = dispatcher;
        this.message = dataObj;
        this.actionNode = actionNode;
    }

    @Override
    public void run() {
        String hostId = ReportDispatcher.extractHostId(this.message);
        // The action string is mapped through HostAuthorizationResult.get, and any result other
        // than apply, pt_admin, agree, reject or delete reports nothing.
        HostAuthorizationResult result = HostAuthorizationResult.get(this.actionNode.getAsString());
        if (result == HostAuthorizationResult.apply) {
            String bindUserId = this.message.get("bind_user_id").getAsString();
            // A bind user id containing an underscore, with applyCallback set, counts as the reply
            // to the stored apply request: that callback succeeds, its request id is removed, and
            // the listener is not told.
            if (bindUserId.contains("_")) {
                IBaseCallback<String> callback = this.dispatcher.applyCallback;
                if (callback != null) {
                    callback.onSuccess("", 200, "00000");
                    RequestManager.InstanceHolder.INSTANCE.removeRequest(this.dispatcher.applyRequestId);
                    return;
                }
            }
            this.dispatcher.hostReport.onApplyAuthorization(hostId, bindUserId);
        } else if (result == HostAuthorizationResult.pt_admin) {
            this.dispatcher.hostReport.onTransferAdmin(hostId);
        } else if (result == HostAuthorizationResult.agree || result == HostAuthorizationResult.reject || result == HostAuthorizationResult.delete) {
            this.dispatcher.hostReport.onAuthorizationResult(hostId, result);
        }
    }
}
