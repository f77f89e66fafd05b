/*
 * Parses one incoming MQTT payload and routes it. The head supplies cmd and time_stamp, the first
 * attribute supplies errcode, and the first datas entry is the message data. Unsolicited reports
 * go to ReportDispatcher, which queues listener or callback calls on the MQTT message thread. Any
 * message left unconsumed is matched by time_stamp against RequestManager's pending requests and
 * answered through a ResultTask or FailureTask, with lookup and removal done under the manager's
 * lock. Any exception is caught and logged, so a bad payload is dropped.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRequestUnlockRecv;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class MessageParseTask implements Runnable {
    /**
     * Owns the pending-request map that replies are matched against, and serves as the lock for
     * that matching.
     */
    public final RequestManager dispatcher;
    /**
     * Session the payload arrived on; it is compared with the host and cloud session ids to decide
     * whether a 1000b error ends that session.
     */
    public final String sessionId;
    public final String payload;

    public MessageParseTask(RequestManager dispatcher, String unused, String sessionId, String payload) {
        this.dispatcher = dispatcher;
        this.sessionId = sessionId;
        this.payload = payload;
    }

    @Override
    public void run() {
        RequestManager manager = this.dispatcher;
        String sessionId = this.sessionId;
        String payload = this.payload;
            try {
                // Each node is read without a null check and cast directly. A missing or wrongly
                // typed head, body, attributes, datas, status, cmd, time_stamp or errcode, or an
                // empty attributes or datas array, throws into the catch below, which only logs.
                JsonObject root = JsonParser.parseString(payload).getAsJsonObject();
                JsonObject headNode = (JsonObject) root.get("head");
                JsonObject bodyNode = (JsonObject) root.get("body");
                String cmd = headNode.get("cmd").getAsString();
                // time_stamp is the key that ties a reply to the request it answers in
                // pendingRequests.
                String timeStamp = headNode.get("time_stamp").getAsString();
                JsonArray attrs = (JsonArray) bodyNode.get("attributes");
                JsonObject firstAttr = attrs.get(0).getAsJsonObject();
                JsonObject attrStatus = (JsonObject) firstAttr.get("status");
                String errcode = attrStatus.get("errcode").getAsString();
                JsonArray datas = (JsonArray) bodyNode.get("datas");
                JsonObject dataObj = datas.get(0).getAsJsonObject();
                // When no report handler consumes the message, it is treated as a reply to a pending request
                boolean consumed = false;
                // This cmd is marked consumed with no further action, so it never reaches the
                // pending-request match.
                if ("1029".equals(cmd)) {
                    consumed = true;
                } else if ("1014".equals(cmd)) {
                    ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                    JsonElement actionNode = dataObj.get("action");
                    // Without an action field the message stays unconsumed and goes on to the
                    // pending-request match; with one it is consumed even when no host listener is
                    // registered.
                    if (actionNode != null) {
                        if (reports.hostReport != null) {
                            reports.runOnMessageThread(new HostAuthorizationTask(reports, dataObj, actionNode));
                        }
                        consumed = true;
                    }
                } else if ("1025".equals(cmd) || "1027".equals(cmd)) {
                    // reportProgress consumes the message only when it carries a progress field.
                    consumed = ReportDispatcher.InstanceHolder.INSTANCE.reportProgress(cmd, dataObj);
                } else if ("2003".equals(cmd)) {
                    String opCmd = RequestManager.getOpCmd(dataObj);
                    String opCode = RequestManager.getOpCode(dataObj);
                    // This branch never sets consumed, so after DeviceStatusListTask is queued the
                    // same data can still answer a pending request with this time_stamp.
                    if ("0100C".equals(opCmd)) {
                        ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                        if (reports.deviceReport != null && dataObj.has("dev_list")) {
                            reports.runOnMessageThread(new DeviceStatusListTask(reports, dataObj));
                        }
                    } else if ("10000".equals(opCmd) && "r".equals(opCode)) {
                        // The return of handleDeviceState is not used here. The message is
                        // consumed only when value or subcmd is absent; otherwise it also answers
                        // a pending request.
                        RequestManager.handleDeviceState(dataObj);
                        if (!dataObj.has("value") || !dataObj.has("subcmd")) {
                            consumed = true;
                        }
                    } else if ("0100D".equals(opCmd) || "01014".equals(opCmd) || "01015".equals(opCmd) || "01016".equals(opCmd)) {
                        // reportDeviceAction returns false when no callback or listener fits,
                        // which lets the reply fall through to the pending-request match.
                        consumed = ReportDispatcher.InstanceHolder.INSTANCE.reportDeviceAction(opCmd, dataObj);
                    }
                } else if ("2004".equals(cmd)) {
                    String opCmd = RequestManager.getOpCmd(dataObj);
                    String opCode = RequestManager.getOpCode(dataObj);
                    if ("01008".equals(opCmd)) {
                        ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                        // Data is parsed through dataObj.toString() into a typed bean. A null
                        // result or a missing listener skips the report, but the message is still
                        // consumed; the branches below follow the same pattern.
                        DeviceStateRecv status = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), DeviceStateRecv.class);
                        if (status != null && reports.deviceReport != null) {
                            reports.runOnMessageThread(new DeviceStateTask(reports, status));
                        }
                        consumed = true;
                    } else if ("01009".equals(opCmd)) {
                        ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                        DeviceAdd2HostRecv addInfo = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), DeviceAdd2HostRecv.class);
                        if (addInfo != null && reports.deviceReport != null) {
                            // The raw op code is passed on, and AddDeviceTask reports d as a
                            // delete and w as an add.
                            reports.runOnMessageThread(new AddDeviceTask(reports, addInfo, opCode));
                        }
                        consumed = true;
                    } else if ("00055".equals(opCmd)) {
                        ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                        DeviceSensorReportRecv sensorInfo = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), DeviceSensorReportRecv.class);
                        if (sensorInfo != null && reports.deviceReport != null) {
                            reports.runOnMessageThread(new SensorReportTask(reports, sensorInfo));
                        }
                        consumed = true;
                    } else if ("0100E".equals(opCmd)) {
                        // reportInfraredStudy consumes only for the onoff values open_study,
                        // close_study and ir_study, and a missing onoff throws into the catch
                        // below.
                        consumed = ReportDispatcher.InstanceHolder.INSTANCE.reportInfraredStudy(dataObj);
                    } else if ("10000".equals(opCmd) || "10002".equals(opCmd)) {
                        // Any remaining 10000 or 10002 takes handleDeviceState's return as the
                        // consumed flag.
                        consumed = RequestManager.handleDeviceState(dataObj);
                    } else if ("10053".equals(opCmd) && "r".equals(opCode)) {
                        ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                        HostSlaveSearch.Recv searchResult = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), HostSlaveSearch.Recv.class);
                        if (searchResult != null && reports.hostReport != null) {
                            reports.runOnMessageThread(new SearchChildHostTask(reports, searchResult));
                        }
                        consumed = true;
                    } else if ("01017".equals(opCmd) && "r".equals(opCode)) {
                        ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                        HostSlaveSync.Recv syncResult = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), HostSlaveSync.Recv.class);
                        if (syncResult != null && reports.hostReport != null) {
                            reports.runOnMessageThread(new SyncChildHostTask(reports, syncResult));
                        }
                        consumed = true;
                    } else if ("10013".equals(opCmd)) {
                        ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                        DeviceBindRecv bindInfo = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), DeviceBindRecv.class);
                        if (bindInfo != null && reports.deviceReport != null) {
                            reports.runOnMessageThread(new OfflineMutualControlTask(reports, bindInfo));
                        }
                        consumed = true;
                    } else if (!"01001".equals(opCmd) && !"01002".equals(opCmd)) {
                        if ("0100D".equals(opCmd) || "01014".equals(opCmd) || "01015".equals(opCmd) || "01016".equals(opCmd)) {
                            consumed = ReportDispatcher.InstanceHolder.INSTANCE.reportDeviceAction(opCmd, dataObj);
                        } else if ("0101D".equals(opCmd)) {
                            ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                            // An OTA report is consumed only when it has op code r, parses, and a
                            // device listener exists; otherwise it falls through to the
                            // pending-request match.
                            if ("r".equals(opCode)) {
                                DeviceOta.Report otaInfo = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), DeviceOta.Report.class);
                                if (otaInfo != null && reports.deviceReport != null) {
                                    reports.runOnMessageThread(new OtaReportTask(reports, otaInfo));
                                    consumed = true;
                                }
                            }
                        }
                    } else {
                        // 01001 and 01002 are always consumed, and reportDeviceAdd fires the
                        // stored step callback only when the data has a status field.
                        ReportDispatcher.InstanceHolder.INSTANCE.reportDeviceAdd(opCmd, dataObj);
                        consumed = true;
                    }
                } else if (!"6010".equals(cmd)) {
                    if ("1010".equals(cmd)) {
                        String opCmd = RequestManager.getOpCmd(dataObj);
                        if ("01001".equals(opCmd) || "01002".equals(opCmd)) {
                            consumed = true;
                        }
                    }
                } else {
                    ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                    NBLockRequestUnlockRecv lockStatus = JsonUtils.Holder.INSTANCE.fromJson(dataObj.toString(), NBLockRequestUnlockRecv.class);
                    if (lockStatus != null && reports.cloudReport != null) {
                        reports.runOnMessageThread(new NBLockStatusTask(reports, lockStatus));
                    }
                    consumed = true;
                }
                if (!consumed) {
                    // Lookup and removal of the pending entry run under the manager's lock. The
                    // callbacks are only queued here and run later on the message thread.
                    synchronized (manager) {
                        RequestManager.PendingRequest pending = manager.pendingRequests.get(timeStamp);
                        if (pending != null) {
                            // Error codes that count as a successful reply
                            boolean isSuccess = "0".equals(errcode) || "1024".equals(errcode) || "10001".equals(errcode) || "10017".equals(errcode) || "10014".equals(errcode) || "00000".equals(errcode);
                            if (isSuccess) {
                                // On success, ResultTask gets the raw data JSON along with the
                                // request's response type, callback and code.
                                RequestManager.runOnMessageThread(new ResultTask(manager, pending.responseType, pending.callback, pending.code, errcode, dataObj.toString()));
                            } else {
                                ReportDispatcher reports = ReportDispatcher.InstanceHolder.INSTANCE;
                                // Before the failure callback, a 1000b error on a host session
                                // takes the host session-overdue path. The same error on the cloud
                                // session tells the cloud listener and unsubscribes that session
                                // with empty listeners.
                                reports.handleSessionOverdue(sessionId, errcode, dataObj);
                                String cloudSessionId = TaltatroMqtt.getInstance().getCloudSessionId();
                                if (cloudSessionId != null && cloudSessionId.equals(sessionId) && "1000b".equals(errcode) && reports.cloudReport != null) {
                                    reports.runOnMessageThread(new CloudSessionOverdueTask(reports));
                                    TaltatroMqtt.getInstance().getMainService().unsubscribe(cloudSessionId, new OnMqttActionListener() { public void onSuccess() { } public void onFailure(Throwable e) { } });
                                }
                                RequestManager.runOnMessageThread(new FailureTask(manager, pending.callback, pending.code, errcode));
                            }
                        }
                        // Removal runs after the reply task is queued, and also when no entry
                        // matched this time_stamp.
                        manager.removeRequest(timeStamp);
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or routing is only logged, and no callback is told.
                MqttLog.logError("MessageParser-parse2", e);
            }
    }
}
