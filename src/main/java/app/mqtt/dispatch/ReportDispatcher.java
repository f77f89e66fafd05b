/*
 * Process-wide singleton holding the report listeners and stored request callbacks that
 * MessageParseTask routes messages to. Callers store a callback together with the request id it
 * belongs to. When the matching report arrives, a method here queues the callback on the MQTT
 * message thread and then removes that id from RequestManager's pending requests. Each report
 * method returns whether the message was consumed, which decides if MessageParseTask still matches
 * it against pending requests. Most queued work goes through runOnMessageThread, which catches
 * task exceptions.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.api.ReportMsgApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixPasswordRecv;
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ReportDispatcher {
    /**
     * Holder idiom: INSTANCE is created on first use of InstanceHolder, and JVM class
     * initialisation makes that thread-safe.
     */
    public static final class InstanceHolder {
        public static final ReportDispatcher INSTANCE = new ReportDispatcher();
    }

    /**
     * Each request id field pairs with the callback of matching name. After that callback fires on
     * the message thread, the id is passed to RequestManager.removeRequest so the reply is not
     * also matched as a pending request.
     */
    public String additionRequestId;
    public String applyRequestId;
    /**
     * cloudReport, deviceReport, hostReport, lanSearchReport and infraredReport receive
     * unsolicited reports, and a null listener means that kind of report is skipped.
     */
    public ReportMsgApi.OnCloudReport cloudReport;
    public IBaseCallback<String> configCallback;
    public String configRequestId;
    public ReportMsgApi.OnDeviceReport deviceReport;
    public String deleteRequestId;
    public IBaseCallback<String> deleteCallback;
    public String deviceAddFirstRequestId;
    public IBaseCallback<DeviceAdd.Recv> deviceAddFirstCallback;
    public String deviceAddSecondRequestId;
    public IBaseCallback<DeviceAdd.Recv> deviceAddSecondCallback;
    public String freezeRequestId;
    public IBaseCallback<String> freezeCallback;
    public ReportMsgApi.OnHostReport hostReport;
    public ReportMsgApi.OnHostLanSearchReport lanSearchReport;
    public IBaseCallback<String> additionCallback;
    public IBaseCallback<String> applyCallback;
    public IBaseCallback<InfraredForwarderLearing.Recv> infraredStudyCallback;
    public ReportMsgApi.OnInfraredReport infraredReport;
    public String galriRixRequestId;
    public IBaseCallback<GalriRixPasswordRecv> galriRixPasswordCallback;
    public IBaseCallback<HostUpdateProgressRecv> updateProgressCallback;
    public String updateProgressRequestId;
    public String infraredRequestId;

    /**
     * Private, so the holder's instance is the only one the code here creates.
     */
    private ReportDispatcher() {
    }

    /**
     * Returns an empty string rather than null when host_id is absent.
     */
    public static String extractHostId(JsonObject json) {
        JsonElement hostIdNode = json.get("host_id");
        return hostIdNode == null ? "" : hostIdNode.getAsString();
    }

    /**
     * Wraps the task so any exception it throws is swallowed and printed only in debug mode.
     * Listener calls therefore run on the message thread's executor, never on the parsing thread.
     */
    public final void runOnMessageThread(final Runnable task) {
        TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    if (TaltatroMqtt.getInstance().isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Acts only when the replying session is the stored session of the message's host, the errcode
     * is 1000b, and a host listener is set. It then queues onSessionOverdue and calls
     * unsubscribeAuto for hostId + "mqtt" (host H1 gives H1mqtt) and for the host session id,
     * ignoring both outcomes.
     */
    public final void handleSessionOverdue(String sessionId, String errcode, JsonObject json) {
        final String hostId = extractHostId(json);
        String hostSessionId = TaltatroMqtt.getInstance().getHostSessionId(hostId);
        if (hostSessionId != null && hostSessionId.equals(sessionId) && "1000b".equals(errcode) && this.hostReport != null) {
            runOnMessageThread(new Runnable() {
                @Override
                public void run() {
                    hostReport.onSessionOverdue(hostId);
                }
            });
            TaltatroMqtt.getInstance().unsubscribeAuto(hostId, hostId + "mqtt", new OnMqttActionListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
            TaltatroMqtt.getInstance().unsubscribeAuto(hostId, hostSessionId, new OnMqttActionListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        }
    }

    /**
     * cmd 1027 goes to the update-progress callback and clears its request, while 1025 goes to the
     * host listener's onUpdateVersion. Either returns true whenever progress is present, even with
     * no receiver, and false otherwise, so the message can still answer a pending request.
     */
    public final boolean reportProgress(String cmd, final JsonObject json) {
        final String hostId = extractHostId(json);
        if ("1027".equals(cmd) && json.has("progress")) {
            if (this.updateProgressCallback != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        // progress is read inside the task, so a non-numeric value throws on the
                        // message thread and is swallowed by runOnMessageThread.
                        int progress = json.get("progress").getAsInt();
                        HostUpdateProgressRecv recv = new HostUpdateProgressRecv();
                        recv.setHostId(hostId);
                        recv.setProgress(progress);
                        updateProgressCallback.onSuccess(recv, 216, "00000");
                        RequestManager.InstanceHolder.INSTANCE.removeRequest(updateProgressRequestId);
                    }
                });
                return true;
            }
            return true;
        } else if ("1025".equals(cmd) && json.has("progress")) {
            if (this.hostReport != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        int progress = json.get("progress").getAsInt();
                        hostReport.onUpdateVersion(hostId, progress);
                    }
                });
                return true;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a UDPFind.Recv only when id, host_mac and host_ip are all present, and drops the
     * message otherwise; group_id is optional.
     */
    public final void reportLanSearch(final String cmd, final JsonObject json) {
        boolean validPayload = json.has("id") && json.has("host_mac") && json.has("host_ip");
        if (validPayload) {
            String idVal = json.get("id").getAsString();
            String hostMacVal = json.get("host_mac").getAsString();
            String hostIpVal = json.get("host_ip").getAsString();
            final UDPFind.Recv recv = new UDPFind.Recv(idVal, hostMacVal, hostIpVal);
            recv.setCmd(cmd);
            JsonElement groupNode = json.get("group_id");
            if (groupNode != null) {
                recv.setGroupId(groupNode.getAsString());
            }
            // Posts straight to the handler without runOnMessageThread's catch, and reads
            // lanSearchReport when the task runs rather than when it is queued.
            TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
                @Override
                public void run() {
                    if (lanSearchReport != null) {
                        // cmd 0000 is reported through search, and any other cmd through
                        // searchAll.
                        if ("0000".equals(cmd)) {
                            lanSearchReport.search(recv);
                        } else {
                            lanSearchReport.searchAll(recv);
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles 0100D device-action replies and the 01014 password reply, and the return value tells
     * MessageParseTask whether to skip the pending-request match.
     */
    public final boolean reportDeviceAction(String cmd, final JsonObject json) {
        if ("0100D".equals(cmd)) {
            final String hostId = extractHostId(json);
            // id, and cmdstatus below, are read without checks, so a 0100D message lacking them
            // throws into MessageParseTask's catch.
            final String id = json.get("id").getAsString();
            JsonElement actionNode = json.get("action");
            // With no action field the message is always consumed, and the config callback fires
            // only if the data also has config.
            if (actionNode == null) {
                if (json.has("config") && this.configCallback != null) {
                    runOnMessageThread(new Runnable() {
                        @Override
                        public void run() {
                            configCallback.onSuccess("", 650, "0");
                            RequestManager.InstanceHolder.INSTANCE.removeRequest(configRequestId);
                        }
                    });
                }
                return true;
            }
            String action = actionNode.getAsString();
            String cmdStatus = json.get("cmdstatus").getAsString();
            // Only the exact cmdstatus success counts; any other value sends the addition, freeze
            // or delete callback to onFailure.
            final boolean success = "success".equals(cmdStatus);
            if ("addition".equals(action)) {
                if (this.additionCallback != null) {
                    runOnMessageThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                additionCallback.onSuccess("", 653, "0");
                            } else {
                                additionCallback.onFailure(653, "0");
                            }
                            RequestManager.InstanceHolder.INSTANCE.removeRequest(additionRequestId);
                        }
                    });
                    return true;
                }
                return false;
            } else if ("freeze".equals(action)) {
                if (this.freezeCallback != null) {
                    runOnMessageThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                freezeCallback.onSuccess("", 652, "0");
                            } else {
                                freezeCallback.onFailure(652, "0");
                            }
                            RequestManager.InstanceHolder.INSTANCE.removeRequest(freezeRequestId);
                        }
                    });
                    return true;
                }
                return false;
            } else if (!"delete".equals(action)) {
                if ("unlock".equals(action) && this.deviceReport != null) {
                    final DeviceStateRecv recv = new DeviceStateRecv();
                    recv.setHostId(hostId);
                    recv.setId(id);
                    recv.setStatus(cmdStatus);
                    runOnMessageThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceReport.onStatusReport(recv);
                        }
                    });
                    return true;
                }
                return false;
            } else if (this.deleteCallback != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            deleteCallback.onSuccess("", 655, "0");
                        } else {
                            deleteCallback.onFailure(655, "0");
                        }
                        RequestManager.InstanceHolder.INSTANCE.removeRequest(deleteRequestId);
                    }
                });
                return true;
            } else {
                return false;
            }
        } else if ("01014".equals(cmd) && this.galriRixPasswordCallback != null) {
            final GalriRixPasswordRecv recv = JsonUtils.Holder.INSTANCE.fromJson(json.toString(), GalriRixPasswordRecv.class);
            if (recv != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        galriRixPasswordCallback.onSuccess(recv, 607, "0");
                        RequestManager.InstanceHolder.INSTANCE.removeRequest(galriRixRequestId);
                    }
                });
            }
            return true;
        } else {
            // Reached for 01015 and 01016, and for 01014 without a callback, so those stay
            // unconsumed.
            return false;
        }
    }

    /**
     * Fires the first or second device-add step callback for 01001 or 01002 when the data has a
     * status field. It returns true on every path, and MessageParseTask does not use the result.
     */
    public final boolean reportDeviceAdd(String cmd, final JsonObject json) {
        if (json.has("status")) {
            if ("01001".equals(cmd) && this.deviceAddFirstCallback != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing happens on the message thread, and a null parse leaves both the
                        // callback and the request untouched.
                        DeviceAdd.Recv recv = JsonUtils.Holder.INSTANCE.fromJson(json.toString(), DeviceAdd.Recv.class);
                        if (recv != null) {
                            deviceAddFirstCallback.onSuccess(recv, 607, "0");
                            RequestManager.InstanceHolder.INSTANCE.removeRequest(deviceAddFirstRequestId);
                        }
                    }
                });
            } else if ("01002".equals(cmd) && this.deviceAddSecondCallback != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceAdd.Recv recv = JsonUtils.Holder.INSTANCE.fromJson(json.toString(), DeviceAdd.Recv.class);
                        if (recv != null) {
                            deviceAddSecondCallback.onSuccess(recv, 608, "0");
                            RequestManager.InstanceHolder.INSTANCE.removeRequest(deviceAddSecondRequestId);
                        }
                    }
                });
            }
            return true;
        }
        return true;
    }

    /**
     * onoff is read without a check, so a missing field throws to the caller. open_study and
     * close_study answer the infrared study callback, and ir_study goes to the infrared listener.
     * Both return true even with no receiver, and other values return false.
     */
    public final boolean reportInfraredStudy(final JsonObject json) {
        String action = json.get("onoff").getAsString();
        if ("open_study".equals(action) || "close_study".equals(action)) {
            if (this.infraredStudyCallback != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        InfraredForwarderLearing.Recv recv = JsonUtils.Holder.INSTANCE.fromJson(json.toString(), InfraredForwarderLearing.Recv.class);
                        if (recv != null) {
                            infraredStudyCallback.onSuccess(recv, 616, "0");
                            RequestManager.InstanceHolder.INSTANCE.removeRequest(infraredRequestId);
                        }
                    }
                });
            }
            return true;
        } else if ("ir_study".equals(action)) {
            if (this.infraredReport != null) {
                runOnMessageThread(new Runnable() {
                    @Override
                    public void run() {
                        InfraredForwarderLearing.Recv recv = JsonUtils.Holder.INSTANCE.fromJson(json.toString(), InfraredForwarderLearing.Recv.class);
                        if (recv != null) {
                            infraredReport.onInfraredStudyReport(recv);
                        }
                    }
                });
            }
            return true;
        } else {
            return false;
        }
    }
}
