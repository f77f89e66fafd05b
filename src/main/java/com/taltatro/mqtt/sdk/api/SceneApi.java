/*
 * Creates, edits, queries, runs and deletes scenes on a host, and binds scenes to slots on a
 * switch device. Callers assemble a scene with SceneBuilder, adding actions through a list of
 * SceneActionBuilder objects. The builder serializes those actions into a JSON config string, and
 * edit publishes the finished SceneCreatePublish. Every public static method publishes a request
 * body to the host and registers a typed callback with addCallback under a numeric request code.
 * Scene bodies go under "1012", running a scene under "1013", switch binding under "1010", and
 * reading bindings under "2003".
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.scene.SceneChangeNamePublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneControlPublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneCreatePublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneDeletePublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail;
import com.taltatro.mqtt.sdk.bean.scene.SceneList;
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBind;
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBindUnbindPublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class SceneApi extends BaseApi {

    /**
     * Wraps one mutable action object. Each setter returns the builder, so calls can be chained.
     */
    public static class SceneActionBuilder {
        private final SceneCreatePublish.Content.Action mTarget;

        /**
         * Without an explicit id, each new action gets a random UUID string, so two builders never
         * share an id.
         */
        public SceneActionBuilder() {
            mTarget = new SceneCreatePublish.Content.Action();
            mTarget.setActionId(UUID.randomUUID().toString());
        }

        public SceneActionBuilder(String actionId) {
            mTarget = new SceneCreatePublish.Content.Action();
            mTarget.setActionId(actionId);
        }

        /**
         * Sets the condition id to "0" on every call and returns the same object, not a copy.
         * Later setter calls on this builder still change an action that was already built.
         */
        public SceneCreatePublish.Content.Action build() {
            mTarget.setCondId("0");
            return mTarget;
        }

        public SceneActionBuilder setAttrId(String attrId) {
            mTarget.setAttrId(attrId);
            return this;
        }

        public SceneActionBuilder setAttrValue(String attrValue) {
            mTarget.setAttrValue(attrValue);
            return this;
        }

        public SceneActionBuilder setDelayTime(String delayTime) {
            mTarget.setDelayTime(delayTime);
            return this;
        }

        public SceneActionBuilder setDeviceId(String deviceId) {
            mTarget.setDeviceId(deviceId);
            return this;
        }

        /**
         * The device name is stored in the action's remark field. There is no separate name field.
         */
        public SceneActionBuilder setDeviceName(String deviceName) {
            mTarget.setRemark(deviceName);
            return this;
        }

        public SceneActionBuilder setDeviceType(String deviceType) {
            mTarget.setDeviceType(deviceType);
            return this;
        }

        public SceneActionBuilder setOrder(String order) {
            mTarget.setOrder(order);
            return this;
        }
    }

    /**
     * The two constructors split new scenes from existing ones. The one-argument form creates a
     * fresh scene id and sets both dates to now. The two-argument form keeps the given scene id
     * and sets only the update date, so the create date stays unset unless setCreateDate is
     * called.
     */
    public static class SceneBuilder {
        private final SceneCreatePublish mTarget;

        public SceneBuilder(String hostId) {
            mTarget = new SceneCreatePublish(getUserId(), hostId);
            mTarget.setSceneUserId(getUserId());
            mTarget.setSceneId(UUID.randomUUID().toString());
            mTarget.setCreateDate(getCurrentTime());
            mTarget.setUpdateDate(getCurrentTime());
        }

        public SceneBuilder(String hostId, String sceneId) {
            mTarget = new SceneCreatePublish(getUserId(), hostId);
            mTarget.setSceneUserId(getUserId());
            mTarget.setSceneId(sceneId);
            mTarget.setUpdateDate(getCurrentTime());
        }

        /**
         * Every call resets the remark to an empty string and the status to "0". Any remark set
         * earlier is overwritten.
         */
        public SceneCreatePublish build() {
            mTarget.setRemark("");
            mTarget.setStatus("0");
            return mTarget;
        }

        /**
         * Calls build() on each action builder in list order, so every action gets condition id
         * "0". The actions are wrapped in a Content object and stored as a JSON string, not as
         * objects. An empty list yields an empty action list. Each call replaces the whole config,
         * so all actions must be passed at once.
         */
        public SceneBuilder setConfig(List<SceneActionBuilder> list) {
            SceneCreatePublish.Content content = new SceneCreatePublish.Content();
            ArrayList<SceneCreatePublish.Content.Action> arrayList = new ArrayList<>();
            for (SceneActionBuilder next : list) {
                arrayList.add(next.build());
            }
            content.setActionList(arrayList);
            mTarget.setConfig(toJson(content));
            return this;
        }

        /**
         * Converts the given date with getCurrentTime(date) to the same format the constructors
         * use for the current time.
         */
        public SceneBuilder setCreateDate(Date date) {
            mTarget.setCreateDate(getCurrentTime(date));
            return this;
        }

        public SceneBuilder setImg(String img) {
            mTarget.setSceneImg(img);
            return this;
        }

        public SceneBuilder setName(String name) {
            mTarget.setSceneName(name);
            return this;
        }
    }

    /**
     * Chooses one of eight scene slots on the switch. Index 1 to 7 picks that slot, and any other
     * value, such as 0, -1 or 9, falls through to slot 0. Only the chosen slot is filled in the
     * request body.
     */
    public static long bindScene(String hostId, String deviceId, String deviceType, String sceneId, int index, IBaseCallback<String> callback) {
        SceneSwitchBindUnbindPublish target = new SceneSwitchBindUnbindPublish(hostId, getUserId(), deviceId, deviceType);
        switch (index) {
            case 1:
                target.setSceneId1(sceneId);
                break;
            case 2:
                target.setSceneId2(sceneId);
                break;
            case 3:
                target.setSceneId3(sceneId);
                break;
            case 4:
                target.setSceneId4(sceneId);
                break;
            case 5:
                target.setSceneId5(sceneId);
                break;
            case 6:
                target.setSceneId6(sceneId);
                break;
            case 7:
                target.setSceneId7(sceneId);
                break;
            default:
                target.setSceneId0(sceneId);
                break;
        }
        return addCallback(
                307,
                publish(hostId, "1010", target),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Runs the scene immediately. This is the only request here published under "1013".
     */
    public static long control(String hostId, String sceneId, IBaseCallback<String> callback) {
        return addCallback(
                304,
                publish(
                        hostId,
                        "1013",
                        new SceneControlPublish(
                                getUserId(),
                                hostId,
                                sceneId
                        )
                ),
                callback,
                getCallbackType(String.class)
        );
    }

    public static long delete(String hostId, String sceneId, IBaseCallback<String> callback) {
        return addCallback(
                302,
                publish(
                        hostId,
                        "1012",
                        new SceneDeletePublish(
                                getUserId(),
                                hostId,
                                sceneId
                        )
                ),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * A null builder fails at once: the callback gets code 305 and "-30003" on the calling thread,
     * nothing is published and -1 is returned. The callback itself must therefore not be null.
     * Otherwise build() is called here, which resets the remark and status. The addCallback
     * overload used takes an extra 20000L argument that most calls in this file do not pass.
     */
    public static long edit(String hostId, SceneBuilder builder, IBaseCallback<String> callback) {
        if (builder == null) {
            callback.onFailure(305, "-30003");
            return -1;
        }
        return addCallback(
                305,
                publish(
                        hostId,
                        "1012",
                        builder.build()
                ),
                20000L,
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Takes a body that is already built, such as an earlier result of SceneBuilder.build(). Null
     * input is handled the same way as in the builder overload.
     */
    public static long edit(String hostId, SceneCreatePublish target, IBaseCallback<String> callback) {
        if (target == null) {
            callback.onFailure(305, "-30003");
            return -1;
        }
        return addCallback(
                305,
                publish(hostId, "1012", target),
                20000L,
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * Sends only the scene id and the new name, so the rest of the scene is left as it is.
     */
    public static long editName(String hostId, String sceneId, String sceneName, IBaseCallback<String> callback) {
        return addCallback(
                303,
                publish(
                        hostId,
                        "1012",
                        new SceneChangeNamePublish(
                                getUserId(),
                                hostId,
                                sceneId,
                                sceneName
                        )
                ),
                callback,
                getCallbackType(String.class)
        );
    }

    /**
     * The request body carries only the user, host and device ids. The reply lists the scenes
     * bound to that switch.
     */
    public static long getBindScenes(String hostId, String deviceId, String deviceType, IBaseCallback<SceneSwitchBind.BindSceneRecv> callback) {
        return addCallback(
                306,
                publish(
                        hostId,
                        "2003",
                        new SceneSwitchBind.Publish(
                                getUserId(),
                                hostId,
                                deviceId
                        )
                ),
                callback,
                getCallbackType(SceneSwitchBind.BindSceneRecv.class)
        );
    }

    public static long getDetail(String hostId, String sceneId, IBaseCallback<SceneDetail.Recv> callback) {
        return addCallback(
                301,
                publish(
                        hostId,
                        "1012",
                        new SceneDetail.Publish(
                                getUserId(),
                                hostId,
                                sceneId
                        )
                ),
                callback,
                getCallbackType(SceneDetail.Recv.class)
        );
    }

    public static long getList(String hostId, IBaseCallback<SceneList.Recv> callback) {
        return addCallback(
                300,
                publish(
                        hostId,
                        "1012",
                        new SceneList.Publish(
                                getUserId(),
                                hostId
                        )
                ),
                callback,
                getCallbackType(SceneList.Recv.class)
        );
    }

    /**
     * Uses the same slot rule as bindScene, including the fall-back to slot 0, and clears the slot
     * by writing an empty string. It uses request code 308 where binding uses 307.
     */
    public static long unbindScene(String hostId, String deviceId, String deviceType, int index, IBaseCallback<String> callback) {
        SceneSwitchBindUnbindPublish target = new SceneSwitchBindUnbindPublish(hostId, getUserId(), deviceId, deviceType);
        switch (index) {
            case 1:
                target.setSceneId1("");
                break;
            case 2:
                target.setSceneId2("");
                break;
            case 3:
                target.setSceneId3("");
                break;
            case 4:
                target.setSceneId4("");
                break;
            case 5:
                target.setSceneId5("");
                break;
            case 6:
                target.setSceneId6("");
                break;
            case 7:
                target.setSceneId7("");
                break;
            default:
                target.setSceneId0("");
                break;
        }
        return addCallback(
                308,
                publish(hostId, "1010", target),
                callback,
                getCallbackType(String.class)
        );
    }

}
