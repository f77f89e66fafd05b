/*
 * Sends gateway commands and hands each reply to the caller's callback. Each request method builds
 * a payload bean and sends it through BaseApi.publish under a four-digit command string. It then
 * registers a callback with addCallback under a numeric mark and returns the long that addCallback
 * gives. Several methods wrap the caller's callback to reshape the reply: login subscribes before
 * reporting success, getUserList drops the admin entry, and dealAuthorization turns a rejection
 * into a user deletion. getUpgradeProgress and registerOtherUser store the caller's callback in
 * fields of the ReportDispatcher singleton, so success arrives through that dispatcher and only
 * failure comes through the registered callback. LAN search and user-config delivery send a single
 * message over UDP or MQTT and register no callback.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.host.HasDeviceOtaUpdating;
import com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization;
import com.taltatro.mqtt.sdk.bean.host.HostAdminDeleteUserPublish;
import com.taltatro.mqtt.sdk.bean.host.HostAdminTransferPublish;
import com.taltatro.mqtt.sdk.bean.host.HostChangeNamePublish;
import com.taltatro.mqtt.sdk.bean.host.HostDetail;
import com.taltatro.mqtt.sdk.bean.host.HostGroup;
import com.taltatro.mqtt.sdk.bean.host.HostLogin;
import com.taltatro.mqtt.sdk.bean.host.HostMqttUrl;
import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutGet;
import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutPublish;
import com.taltatro.mqtt.sdk.bean.host.HostRebootPublish;
import com.taltatro.mqtt.sdk.bean.host.HostRegister;
import com.taltatro.mqtt.sdk.bean.host.HostSecurity;
import com.taltatro.mqtt.sdk.bean.host.HostSecuritySettingPublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlave;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveAddPublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveCancelPublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveList;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveRemovePublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;
import com.taltatro.mqtt.sdk.bean.host.HostTime;
import com.taltatro.mqtt.sdk.bean.host.HostTypeSettingPublish;
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressPublish;
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv;
import com.taltatro.mqtt.sdk.bean.host.HostUserList;
import com.taltatro.mqtt.sdk.bean.host.HostVersion;
import com.taltatro.mqtt.sdk.bean.host.HostWebLoginPublish;
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.bean.user.UserHostConfig;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.constant.HostType;
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.mqtt.dispatch.ReportDispatcher;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * 网关相关指令
 */
public final class HostApi extends BaseApi {


    /**
     * Adds a sub-gateway under a parent by sending a HostSlave record under command "1010",
     * reported with mark 221. The record is stamped with BaseApi.getCurrentTime() and an empty
     * remark, and only the child fields given here are filled in.
     */
    public static long addChildHost(String parentHostId, String childId, String zigbeeMac, String childIp, String childName, IBaseCallback<String> callback) {
        HostSlave hostSlave = new HostSlave();
        hostSlave.setMasterId(parentHostId);
        hostSlave.setSlaveId(childId);
        hostSlave.setSlaveName(childName);
        hostSlave.setSlaveIp(childIp);
        hostSlave.setSlaveZigbeeMac(zigbeeMac);
        hostSlave.setTime(BaseApi.getCurrentTime());
        hostSlave.setRemark("");
        return addCallback(221, BaseApi.publish(parentHostId, "1010", new HostSlaveAddPublish(BaseApi.getUserId(), parentHostId, hostSlave)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * @param hostId   设备ID,
     * @param userId   新用户id号码,
     */
    public static long dealAuthorization(String hostId, String userId, boolean isAccept, IBaseCallback<HostAdminDealAuthorization.Recv> callback) {
        // A rejection sends no "1014" message. It deletes the requesting user through deleteUser
        // and returns that request's id instead. The wrapper turns the String reply into a Recv
        // that carries only the host id, and it reports both success and failure under mark 204,
        // so the caller sees the same mark either way.
        if (!isAccept) {
            return deleteUser(hostId, userId, new IBaseCallback<String>() {
                @Override
                public void onSuccess(String data, int callBackMark, String errorCode) {
                    HostAdminDealAuthorization.Recv dataRecv= new HostAdminDealAuthorization.Recv();
                    dataRecv.setHostId(hostId);
                    callback.onSuccess(dataRecv,204, errorCode);
                }

                @Override
                public void onFailure(int failureMark, String errorCode) {
                    callback.onFailure(204, errorCode);
                }
            });
        }
        // Only an accepted request reaches this line, so the opcode sent with "1014" is always
        // "1".
        return addCallback(204, publish(hostId, "1014", new HostAdminDealAuthorization.Publish(hostId, getUserId(), userId, "1")), callback, getCallbackType(HostAdminDealAuthorization.Recv.class));
    }

    /**
     * Removes a sub-gateway from the parent, keyed by childId, under command "1010" and mark 222.
     */
    public static long deleteChildHost(String parentHostId, String childId, IBaseCallback<String> callback) {
        return addCallback(222, BaseApi.publish(parentHostId, "1010", new HostSlaveRemovePublish(BaseApi.getUserId(), parentHostId, childId)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * Sends the delete under command "1018" with mark 206. dealAuthorization also calls this
     * method for rejected requests.
     */
    public static long deleteUser(String hostId, String userId, IBaseCallback<String> callback) {
        return addCallback(206, publish(hostId, "1018", new HostAdminDeleteUserPublish(hostId, userId)), callback, getCallbackType(String.class));
    }

    /**
     * Despite its name, this sends a HostSlaveCancelPublish for the child under command "1010"
     * with mark 225.
     */
    public static long editDuties(String parentHostId, String childId, IBaseCallback<String> callback) {
        return addCallback(225, BaseApi.publish(parentHostId, "1010", new HostSlaveCancelPublish(BaseApi.getUserId(), parentHostId, childId)), callback, BaseApi.getCallbackType(String.class));
    }

    public static long editName(String hostId, String hostName, IBaseCallback<String> callback) {
        return addCallback(217, BaseApi.publish(hostId, "1010", new HostChangeNamePublish(hostId, BaseApi.getUserId(), hostName)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * Sends the enable flag together with the timeout in seconds in one payload. getReadTime reads
     * the value back under mark 228.
     */
    public static long editReadTime(String hostId, boolean isEnable, int timeoutSeconds, IBaseCallback<String> callback) {
        return addCallback(227, BaseApi.publish(hostId, "1010", new HostReadAttributeTimeoutPublish(BaseApi.getUserId(), hostId, isEnable, timeoutSeconds)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * Sends the flag with the current time from BaseApi.getCurrentTime() under command "1010" and
     * mark 219. getSecurityMode reads it under mark 218.
     */
    public static long editSecurityMode(String hostId, boolean isEnable, IBaseCallback<String> callback) {
        return addCallback(219, BaseApi.publish(hostId, "1010", new HostSecuritySettingPublish(BaseApi.getUserId(), hostId, isEnable, BaseApi.getCurrentTime())), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * Sends the enum constant's name() as the type string, for example a constant named GATEWAY is
     * sent as "GATEWAY". It uses command "1029" and mark 215, the same as the String overload of
     * editType.
     */
    public static long editType(String parentHostIpString, HostType hostType, IBaseCallback<String> callback) {
        return addCallback(215, BaseApi.publish(parentHostIpString, "1029", new HostTypeSettingPublish(BaseApi.getUserId(), parentHostIpString, hostType.name())), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * Asks the parent for its sub-gateway list and parses the reply into HostSlaveList.Recv under
     * mark 223.
     */
    public static long getChildHostList(String parentHostId, IBaseCallback<HostSlaveList.Recv> callback) {
        return addCallback(223, BaseApi.publish(parentHostId, "1010", new HostSlaveList.Publish(BaseApi.getUserId(), parentHostId)), callback, BaseApi.getCallbackType(HostSlaveList.Recv.class));
    }

    public static long getDetail(String parentHostId, IBaseCallback<HostDetail.Recv> callback) {
        return addCallback(217, BaseApi.publish(parentHostId, "1010", new HostDetail.Publish(BaseApi.getUserId(), parentHostId)), callback, BaseApi.getCallbackType(HostDetail.Recv.class));
    }

    /**
     * The isAll flag picks the scope string sent in the payload: true sends "all" and false sends
     * "one".
     */
    public static long getObjectRecord(String hostId, String objectId, boolean isAll, IBaseCallback<ObjectRecord.Recv> callback) {

        return addCallback(605, publish(hostId, "1010", new ObjectRecord.Publish(BaseApi.getUserId(), hostId, objectId, isAll ? "all" : "one")), callback, getCallbackType(ObjectRecord.Recv.class));
    }

    public static long getReadTime(String hostId, IBaseCallback<HostReadAttributeTimeoutGet.Recv> callback) {
        return addCallback(228, BaseApi.publish(hostId, "1010", new HostReadAttributeTimeoutGet.Publish(BaseApi.getUserId(), hostId)), callback, BaseApi.getCallbackType(HostReadAttributeTimeoutGet.Recv.class));
    }

    public static long getSecurityMode(String hostId, IBaseCallback<HostSecurity.Recv> callback) {
        return addCallback(218, BaseApi.publish(hostId, "1010", new HostSecurity.Publish(BaseApi.getUserId(), hostId)), callback, BaseApi.getCallbackType(HostSecurity.Recv.class));
    }

    /**
     * Reads the host clock under command "1026". updateTime reuses the same payload class and
     * command with opCode "w" to write the clock instead.
     */
    public static long getTime(String parentHostId, IBaseCallback<HostTime.Recv> callback) {
        return addCallback(210, BaseApi.publish(parentHostId, "1026", new HostTime.Publish(BaseApi.getUserId(), parentHostId)), callback, BaseApi.getCallbackType(HostTime.Recv.class));
    }

    /**
     * The fully qualified bean name is needed because the constant enum HostType is already
     * imported under the short name. Command "1029" is shared with editType, and reads use mark
     * 214.
     */
    public static long getType(String hostId, IBaseCallback<com.taltatro.mqtt.sdk.bean.host.HostType.Recv> callback) {
        return addCallback(214, BaseApi.publish(hostId, "1029", new com.taltatro.mqtt.sdk.bean.host.HostType.Publish(BaseApi.getUserId(), hostId)), callback, BaseApi.getCallbackType(com.taltatro.mqtt.sdk.bean.host.HostType.Recv.class));
    }

    /**
     * The publish id is taken first so it can be stored in ReportDispatcher before the reply
     * arrives. The dispatcher matches progress reports by updateProgressRequestId and delivers
     * them to updateProgressCallback.
     */
    public static long getUpgradeProgress(String parentHostId, IBaseCallback<HostUpdateProgressRecv> callback) {
        long callbackMark = publish(parentHostId, "1027", new HostUpdateProgressPublish(BaseApi.getUserId(), parentHostId));

        ReportDispatcher dispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
        // These are single shared fields, so a second call replaces the id and callback of any
        // earlier progress request that is still pending.
        dispatcher.updateProgressRequestId = String.valueOf(callbackMark);
        dispatcher.updateProgressCallback = callback;
        // The registered callback ignores success, because progress results are delivered through
        // the callback stored in ReportDispatcher.
        return addCallback(216, callbackMark, new IBaseCallback<HostUpdateProgressRecv>() {
            @Override
            public void onSuccess(HostUpdateProgressRecv data, int callBackMark, String errorCode) {
                //成功结果经ReportDispatcher中保存的回调返回
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                // On failure the caller is told first. Then both dispatcher fields are cleared so
                // that later reports are not matched to this finished request.
                callback.onFailure(callBackMark, errorCode);
                ReportDispatcher rdispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
                rdispatcher.updateProgressRequestId = null;
                rdispatcher.updateProgressCallback = null;
            }
        }, getCallbackType(HostUpdateProgressRecv.class));
    }

    /**
     * Wraps the caller's callback so that the list it receives never contains an entry whose id is
     * exactly "admin".
     */
    public static long getUserList(String parentHostId, IBaseCallback<HostUserList.Recv> callback) {
        IBaseCallback<HostUserList.Recv> getUserListCallback = new IBaseCallback<HostUserList.Recv>() {
            @Override
            public void onSuccess(HostUserList.Recv data, int callBackMark, String errorCode) {
                List<HostUserList.Recv.User> userList = data.getUserList();
                // A null list is passed on unchanged. Otherwise the iterator's remove is used,
                // because removing from the list inside a for-each loop would throw
                // ConcurrentModificationException. For example, the ids [admin, u1, u2] become
                // [u1, u2].
                if (userList != null) {
                    Iterator<HostUserList.Recv.User> userIterator = userList.iterator();
                    while (userIterator.hasNext()) {
                        HostUserList.Recv.User user = userIterator.next();
                        if ("admin".equals(user.getId())) {
                            userIterator.remove();
                        }
                    }
                    data.setUserList(userList);
                }
                callback.onSuccess(data, callBackMark, errorCode);
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                callback.onFailure(callBackMark, errorCode);
            }
        };
        // The payload takes the host id first and the user id second, the reverse of most payloads
        // in this class. Requests use command "1019" with mark 201's neighbour 203.
        return addCallback(203, BaseApi.publish(parentHostId, "1019",
                new HostUserList.Publish(parentHostId, BaseApi.getUserId())), getUserListCallback, getCallbackType(HostUserList.Recv.class));
    }

    /**
     * Reads the firmware version under command "1024". upgrade sends the same payload class under
     * "1025" to start an update.
     */
    public static long getVersion(String hostId, IBaseCallback<HostVersion.Recv> callback) {
        return addCallback(207, BaseApi.publish(hostId, "1024", new HostVersion.Publish(BaseApi.getUserId(), hostId)), callback, BaseApi.getCallbackType(HostVersion.Recv.class));
    }

    /**
     * Unlike most payloads here, this one carries only the host id and no user id.
     */
    public static long hasDeviceOtaUpdating(String parentHostId, IBaseCallback<HasDeviceOtaUpdating.Recv> callback) {
        return addCallback(229, BaseApi.publish(parentHostId, "1010", new HasDeviceOtaUpdating.Publish(parentHostId)), callback, BaseApi.getCallbackType(HasDeviceOtaUpdating.Recv.class));
    }

    /**
     * The publish id is also saved on TaltatroMqtt as the last host-login timestamp before the
     * callback is registered.
     */
    public static long login(String hostId, String password, IBaseCallback<HostLogin.Recv> callback) {
        long timeStamp = publish(hostId, "1002", new HostLogin.Publish(hostId, getUserId(), password, "phone", "CN"));
        TaltatroMqtt.getInstance().setLastTimeLoginHostTimeStamp(timeStamp);
        return addCallback(201, timeStamp, new IBaseCallback<HostLogin.Recv>() {
            @Override
            public void onSuccess(HostLogin.Recv data, int callBackMark, String errorCode) {
                // Both "00000" and "10014" count as a successful login. For these codes the
                // session id is stored first, so later requests to the host can use it. The caller
                // is told of success only after subscribeAuto for this host and session succeeds.
                if ("00000".equals(errorCode) || "10014".equals(errorCode)) {
                    String hostId = data.getHostId();
                    String sessionId = data.getSessionId();
                    BaseApi.setHostSessionId(data.getHostId(), data.getSessionId());
                    TaltatroMqtt.getInstance().subscribeAuto(hostId, sessionId, new OnMqttActionListener() {
                        @Override
                        public void onSuccess() {
                            callback.onSuccess(data, callBackMark, errorCode);
                        }

                        @Override
                        public void onFailure(Throwable exception) {
                            // If the subscription fails, the login is reported as a failure and
                            // the exception's text stands in as the error code, even though the
                            // host accepted the login.
                            callback.onFailure(callBackMark, exception.toString());
                        }
                    });
                } else {
                    // Any other code is still delivered through onSuccess, with no session stored,
                    // so the caller must check errorCode.
                    callback.onSuccess(data, callBackMark, errorCode);
                }
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                callback.onFailure(callBackMark, errorCode);
            }

        }, getCallbackType(HostLogin.Recv.class));
    }

    /**
     * Sends a web-login request under command "1020" and mark 213, and expects a String reply.
     */
    public static long loginWeb(String parentHostId, IBaseCallback<String> callback) {
        return addCallback(213, BaseApi.publish(parentHostId, "1020", new HostWebLoginPublish(BaseApi.getUserId(), parentHostId)), callback, BaseApi.getCallbackType(String.class));
    }

    public static long register(String hostId, String password, IBaseCallback<HostRegister.Recv> callback) {
        // Pattern.matches needs the whole user id to match, so it must be 6 to 32 ASCII letters or
        // digits. For example, "abc12" with five characters fails here. The failure is reported at
        // once with mark 200 and "-30004", nothing is sent, and -1 is returned.
        if (!Pattern.matches("^[a-zA-Z0-9]{6,32}", BaseApi.getUserId())) {
            callback.onFailure(200, "-30004");
            return -1;
        }

        // Registers as a phone client with region "CN" and the company value from getCompany().
        // The publish id is recorded on TaltatroMqtt as the last host-register timestamp.
        long timeStamp = publish(hostId, "1001", new HostRegister.Publish(hostId, getUserId(), password, "phone", "CN",getCompany()));
        TaltatroMqtt.getInstance().setLastTimeRegisterHostTimeStamp(timeStamp);
        return addCallback(200, timeStamp, callback, getCallbackType(HostRegister.Recv.class));
    }

    public static long registerOtherUser(String hostId, String userId, String taltatroId, ThirdPartyUserType thirdPartyUserType, IBaseCallback<String> callback) {
        // The user name joins the third-party prefix and the caller's id with "_", for example a
        // prefix "p" and an id "42" give "p_42". The prefix is also stored as the remark.
        String userName = thirdPartyUserType.prefix + "_" + userId;
        // A fixed password is sent, and the third-party type's own type string replaces the
        // "phone" value used by register.
        HostRegister.Publish publish = new HostRegister.Publish(hostId, userName, "123456", thirdPartyUserType.type, "CN",getCompany());
        publish.setRemark(thirdPartyUserType.prefix);
        // This four-argument publish also passes taltatroId, which the other requests in this
        // class do not supply.
        long callbackMark = publish(hostId, taltatroId, "1001", publish);

        ReportDispatcher dispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
        // As in getUpgradeProgress, the reply to this request is delivered through applyCallback
        // in ReportDispatcher. A later call overwrites these two fields.
        dispatcher.applyRequestId = String.valueOf(callbackMark);
        dispatcher.applyCallback = callback;
        return addCallback(200, callbackMark, new IBaseCallback<String>() {
            @Override
            public void onSuccess(String data, int callBackMark, String errorCode) {
                //成功结果经ReportDispatcher中保存的回调返回
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                // On failure the caller is notified and the stored request id and callback are
                // cleared, so no late reply is matched to them.
                callback.onFailure(callBackMark, errorCode);
                ReportDispatcher rdispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
                rdispatcher.applyRequestId = null;
                rdispatcher.applyCallback = null;
            }

        }, getCallbackType(String.class));
    }

    /**
     * Sends a group-recover payload under command "1010" with mark 231. setGroup uses the same
     * command with mark 230.
     */
    public static long resetGroup(String hostId, IBaseCallback<String> callback) {
        return addCallback(231, BaseApi.publish(hostId, "1010", new HostGroup.HostGroupRecoverPublish(BaseApi.getUserId(), hostId)), callback, BaseApi.getCallbackType(String.class));
    }

    public static long restart(String parentHostId, IBaseCallback<String> callback) {
        return addCallback(212, BaseApi.publish(parentHostId, "1010", new HostRebootPublish(BaseApi.getUserId(), parentHostId)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * The isEnable flag starts or stops the sub-gateway search.
     */
    public static long searchChildHost(String parentHostId, boolean isEnable, IBaseCallback<String> callback) {
        return addCallback(220, BaseApi.publish(parentHostId, "1010", new HostSlaveSearch.Publish(BaseApi.getUserId(), parentHostId, isEnable)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * Stopping uses command "0002" and starting uses "0000". The message carries only the user id
     * and is sent over UDP through UdpApi with no callback and no return value.
     */
    public static void sendSearchLanHost(boolean isStopSearch) {
        UDPFind.Publish hostSearchPublish = new UDPFind.Publish(BaseApi.getUserId());
        String message = createMessage(System.currentTimeMillis(), "", isStopSearch ? "0002" : "0000", "", hostSearchPublish);
        UdpApi.sendUdpMsg(message);
    }

    /**
     * Packs the server address, credentials, host mark and current user id into a UserHostConfig
     * under command "2261351". It is sent over UDP to the given ip and port. The same millisecond
     * value serves as both the message timestamp and the timeStamp field.
     */
    public static void sendUserInfo(String hostId, String hostMark, String mAcsUrl, String mAcsUsername, String mAcsPassword, String ip, int port) {
        UserHostConfig userHostConfig = new UserHostConfig();
        userHostConfig.setServerIp(mAcsUrl);
        userHostConfig.setHostId(hostId);
        userHostConfig.setHostMark(hostMark);
        userHostConfig.setUsername(mAcsUsername);
        userHostConfig.setPassword(mAcsPassword);
        userHostConfig.setUserId(TaltatroMqtt.getInstance().getUserId());
        long timeStamp = System.currentTimeMillis();
        userHostConfig.setTimeStamp(String.valueOf(timeStamp));
        String message = createMessage(timeStamp, "", "2261351", "", userHostConfig);
        UdpApi.sendUdpMsg(message, ip, port);
    }

    public static long setGroup(String hostId, IBaseCallback<String> callback) {
        return addCallback(230, BaseApi.publish(hostId, "1010", new HostGroup.HostGroupSettingPublish(BaseApi.getUserId(), hostId)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * Sends a new MQTT server URL and user name to the host under command "1012" with mark 675.
     */
    public static long setHostMqttUrl(String hostId, String acsUrl, String acsUsername, IBaseCallback<String> callback) {
        return addCallback(675, BaseApi.publish(hostId, "1012", new HostMqttUrl.Publish(hostId, acsUrl, acsUsername)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * The data string is passed to the parent unchanged, along with the child's id.
     */
    public static long syncChildHostData(String parentHostId, String childHostId, String data, IBaseCallback<String> callback) {
        return addCallback(224, BaseApi.publish(parentHostId, "1010", new HostSlaveSync.Publish(BaseApi.getUserId(), parentHostId, childHostId, data)), callback, BaseApi.getCallbackType(String.class));
    }

    /**
     * @param hostId    设备ID,
     * @param userId    新用户id号码,
     * @param isReserve
     *                  admin 是否保留原来的admin， 0 不保留 1 保留
     */
    public static long transfer(String hostId, String userId, boolean isReserve, IBaseCallback<String> callback) {
        // The boolean becomes the opcode string the host expects, and the request is sent under
        // command "1017" with mark 205.
        String opcode = isReserve ? "1" : "0";
        return addCallback(205, publish(hostId, "1017", new HostAdminTransferPublish(hostId, getUserId(), userId, opcode)), callback, getCallbackType(String.class));
    }

    public static long updateTime(String hostId, Date date, IBaseCallback<String> callback) {
        // Reuses the read payload from getTime and turns it into a write with opCode "w". The time
        // comes from the given Date through BaseApi.getCurrentTime(date), not from the phone's
        // clock.
        HostTime.Publish publish = new HostTime.Publish(BaseApi.getUserId(), hostId);
        publish.setOpCode("w");
        publish.setTime(BaseApi.getCurrentTime(date));
        return addCallback(211, BaseApi.publish(hostId, "1026", publish), callback, BaseApi.getCallbackType(String.class));
    }

    public static long upgrade(String hostId, IBaseCallback<String> callback) {
        return addCallback(208, publish(hostId, "1025", new HostVersion.Publish(getUserId(), hostId)), callback, getCallbackType(String.class));
    }

    /**
     * Takes a raw type string instead of the HostType enum. Otherwise it sends the same command
     * "1029" with mark 215 as the enum overload.
     */
    public static long editType(String hostId, String type, IBaseCallback<String> listener) {
        return addCallback(215, publish(hostId, "1029", new HostTypeSettingPublish(getUserId(), hostId, type)), listener, getCallbackType(String.class));
    }

    /**
     * Builds the same config as the UDP overload, but puts ip in the message's second field and
     * sends it over MQTT through publishAuto with an empty first argument. It registers no
     * callback.
     */
    public static void sendUserInfo(String mDeviceId, String hostMark, String mAcsUrl, String mAcsUsername, String mAcsPassword, String ip) {
        UserHostConfig userHostConfig = new UserHostConfig();
        userHostConfig.setServerIp(mAcsUrl);
        userHostConfig.setHostId(mDeviceId);
        userHostConfig.setHostMark(hostMark);
        userHostConfig.setUsername(mAcsUsername);
        userHostConfig.setPassword(mAcsPassword);
        userHostConfig.setUserId(TaltatroMqtt.getInstance().getUserId());
        long timeStamp = System.currentTimeMillis();
        userHostConfig.setTimeStamp(String.valueOf(timeStamp));
        String message = createMessage(timeStamp, ip, "2261351", "", userHostConfig);
        TaltatroMqtt.getInstance().publishAuto("", ip, message);
    }

    /** getObjectRecord in the lambda form: (requestId, code, message, data). */
    public static long getObjectRecord(String hostId, String objectId, boolean isAll, Function4<Long, Integer, String, ObjectRecord.Recv, Unit> callback) {
        // Adapts the four-argument function into an IBaseCallback and calls the callback overload
        // with it. The request id returned by that call is passed through lambda.id, and its
        // result is returned.
        LambdaCallback<ObjectRecord.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getObjectRecord(hostId, objectId, isAll, lambda));
    }
}
