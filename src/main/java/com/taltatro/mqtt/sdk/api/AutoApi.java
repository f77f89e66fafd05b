/*
 * Sends automation and trigger-condition requests for a host and hands each reply to the caller's
 * callback. Each call builds a request object and passes it to publish, then registers the
 * callback through addCallback. Condition create, detail and delete requests go under "1021";
 * every other request, including the condition list, goes under "1022". Compound operations chain
 * calls through nested callbacks: getDetail reads the automation and then its first condition,
 * delete reads the detail before removing the automation and then its condition, and the
 * builder-based edit saves the condition before the automation. The nested builders assemble the
 * request objects, and AutoBuilder keeps its ConditionBuilder so edit can send both.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionAction;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionCreatePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionDeletePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionDetail;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionList;
import com.taltatro.mqtt.sdk.bean.auto.AutoCreatePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoDetail;
import com.taltatro.mqtt.sdk.bean.auto.AutoEnablePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoFullDetail;
import com.taltatro.mqtt.sdk.bean.auto.AutoList;
import com.taltatro.mqtt.sdk.bean.auto.AutoRemovePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoSettingNamePublish;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.AutoType;
import com.taltatro.mqtt.sdk.constant.Weekdays;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * All methods are static. When edit or editCondition rejects its input before sending anything, it
 * reports through callback.onFailure and returns -1; otherwise a method returns whatever
 * addCallback or getDetail returns.
 */
public final class AutoApi extends BaseApi {

  /**
   * 删除自动化
   *
   * @param autoId   自动化id
   * @param callback 回调
   */
  public static long delete(String hostId, final String autoId, IBaseCallback<String> callback) {
    // The detail is fetched first only to learn the id of the automation's first condition. The
    // automation is then deleted, and the condition is deleted only after that succeeds, so a
    // failed automation delete leaves the condition in place. The returned value comes from the
    // initial detail request, not from either deletion.
    return getDetail(hostId, autoId, new IBaseCallback<AutoFullDetail>() {
      @Override
      public void onFailure(int i, String errorCode) {
        // Every failure along the chain reaches the caller with code 502, including getDetail's
        // own "-1" when the automation has no config or no condition.
        callback.onFailure(502, errorCode);
      }

      @Override
      public void onSuccess(AutoFullDetail data, int i, String message) {
        if (data != null && !data.getConditionList().isEmpty()) {
          final String conditionId = data.getConditionList().get(0).getConditionId();
          deleteAuto(hostId, autoId, new IBaseCallback<String>() {

            @Override
            public void onFailure(int ii, String errorCode) {
              callback.onFailure(502, errorCode);
            }

            @Override
            public void onSuccess(String data, int i, String message) {
              deleteCondition(hostId, conditionId, new IBaseCallback<String>() {
                @Override
                public void onFailure(int i, String errorCode) {
                  callback.onFailure(502, errorCode);
                }

                @Override
                public void onSuccess(String data, int i, String message) {
                  callback.onSuccess(data, 502, message);
                }
              });
            }
          });
        } else {
          callback.onSuccess("", 502, message);
        }

      }
    });
  }

  /**
   * 修改自动化详情
   *
   * @param builder  {@link AutoBuilder}
   * @param callback 回调
   */
  public static long edit(final String hostId, final AutoBuilder builder,
                          final IBaseCallback<String> callback) {
    // Three checks run before anything is sent, and each reports 505 with "-30003" and returns -1:
    // a null builder, a builder without a ConditionBuilder, and a build() that throws because the
    // automation lacks a condition or lacks any non-notification action or scene.
    if (builder == null) {
      callback.onFailure(505, "-30003");
      return -1;
    }
    final ConditionBuilder conditionBuilder = builder.getConditionBuilder();
    if (conditionBuilder == null) {
      callback.onFailure(505, "-30003");
      return -1;
    }
    final DataPublish publish;
    try {
      // Building before the condition request means a rejected automation never leaves a newly
      // saved condition behind.
      publish = builder.build();
    } catch (IllegalArgumentException e) {
      callback.onFailure(505, "-30003");
      return -1;
    }
    // the condition is saved first, then the automation itself
    return editCondition(hostId, conditionBuilder, new IBaseCallback<String>() {
      @Override
      public void onSuccess(String data, int i, String message) {
        // The automation was built and checked before the condition was saved.
        publish.setUserId(getUserId());
        // The user and host ids are stamped only here, after the condition save has succeeded, so
        // they reflect getUserId() at send time rather than when the builder was made.
        publish.setHostId(hostId);
        // This ends in the same request as the public edit(hostId, publisher) overload: the same
        // 505 code, the "1022" string and the 20000L argument.
        addCallback(505,
                publish(hostId, "1022", publish),
                20000L,
                callback,
                getCallbackType(String.class));
      }

      @Override
      public void onFailure(int i, String errorCode) {
        // If the condition save fails, the automation request is never sent, and the caller gets
        // the condition's error code under 505.
        callback.onFailure(505, errorCode);
      }
    });
  }

  /**
   * 暂停/恢复自动化
   *
   * @param autoId   自动化id
   * @param enable   暂停/恢复
   * @param callback 回调
   */
  public static long editAutoStatus(String hostId, final String autoId, final boolean enable,
                                    IBaseCallback<String> callback) {
    // enable is sent as the string "1" or "0". Only the user id and automation id go into the
    // request with it; the host id is used only for publish.
    AutoEnablePublish publish =
        new AutoEnablePublish(getUserId(), autoId, enable ? "1" : "0");
    return addCallback(504,
        publish(hostId, "1022", publish),
        callback,
        getCallbackType(String.class));
  }

  /**
   * This is the builder-based condition save used by edit. Unlike the public editCondition
   * overload, it stamps the user id, creator id and host id onto the request. This overwrites the
   * creator id that ConditionBuilder set when it was constructed.
   */
  private static long editCondition(String hostId, ConditionBuilder builder,
                                    IBaseCallback<String> callback) {
    if (builder == null) {
      callback.onFailure(508, "-30003");
      return -1;
    }
    // build() refreshes the update date and returns the builder's own object, so the setters below
    // change that shared object rather than a copy.
    AutoConditionCreatePublish publish = builder.build();
    publish.setUserId(getUserId());
    publish.setCreateUserId(getUserId());
    publish.setHostId(hostId);
    return addCallback(508,
        publish(hostId, "1021", publish),
        20000L,
        callback,
        getCallbackType(String.class));
  }

  /**
   * 修改自动化名字
   *
   * @param autoId   自动化id
   * @param name     名字
   * @param callback 回调
   */
  public static long editName(String hostId, final String autoId, final String name,
                              IBaseCallback<String> callback) {
    AutoSettingNamePublish publish =
        new AutoSettingNamePublish(getUserId(), hostId, autoId, name);
    // Like editAutoStatus and the query methods, this call omits the 20000L argument that the edit
    // and delete requests pass.
    return addCallback(503,
        publish(hostId, "1022", publish),
        callback,
        getCallbackType(String.class));
  }

  private static long getAutoDetail(String homeId, String autoId,
                                    IBaseCallback<AutoDetail.Recv> callback) {
    return addCallback(501,
        publish(homeId, "1022",
            new AutoDetail.Publish(getUserId(), homeId, autoId)),
        callback,
        getCallbackType(AutoDetail.Recv.class));
  }

  private static long getConditionDetail(final String homeId, final String conditionId,
                                         IBaseCallback<AutoConditionDetail.Recv> callback) {
    return addCallback(507,
        publish(homeId, "1021",
            new AutoConditionDetail.Publish(getUserId(), homeId, conditionId)),
        callback,
        getCallbackType(AutoConditionDetail.Recv.class));
  }

  /**
   * Condition list queries use "1022", while the other condition requests in this class use
   * "1021".
   */
  private static long getConditionList(String hostId, IBaseCallback<AutoConditionList.Recv> callback) {
    return addCallback(506,
        publish(hostId, "1022",
            new AutoConditionList.Publish(getUserId(), hostId)),
        callback,
        getCallbackType(AutoConditionList.Recv.class));
  }

  /**
   * 查询自动化详情
   *
   * @param autoId   自动化id
   * @param callback 回调
   */
  public static long getDetail(String hostId,final String autoId, final IBaseCallback<AutoFullDetail> callback) {
    // Two requests run in sequence. The automation detail supplies the actions, the scenes and the
    // id of the first condition reference; that condition's detail then supplies the condition
    // entries. Only the first config entry and the first condition reference are used, and any
    // others are ignored.
    return getAutoDetail(hostId, autoId, new IBaseCallback<AutoDetail.Recv>() {
      @Override
      public void onSuccess(AutoDetail.Recv data, int i, String message) {
        // This calls the anonymous class's own onFailure, so the caller receives 501 with "-1"
        // when the reply has no config or no condition reference.
        if (data == null || data.getConfig().isEmpty()) {
          onFailure(501, "-1");
          return;
        }
        AutoDetail.Recv.Content config = data.getConfig().get(0);
        List<AutoDetail.Recv.Content.Condition> list = config.getConditionList();
        if (list == null || list.isEmpty()) {
          onFailure(501, "-1");
          return;
        }
        // fullDetail is filled in two stages and reaches the caller only after the second request
        // succeeds. Null action or scene lists become empty lists.
        final AutoFullDetail fullDetail = new AutoFullDetail();
        ArrayList<AutoFullDetail.Action> actions = new ArrayList<>();
        if (config.getActionList() != null) {
          for (AutoDetail.Recv.Content.Action action : config.getActionList()) {
            actions.add(new AutoFullDetail.Action(action));
          }
        }
        fullDetail.setActionList(actions);
        ArrayList<AutoFullDetail.Scene> scenes = new ArrayList<>();
        if (config.getSceneList() != null) {
          for (AutoDetail.Recv.Content.Scene scene : config.getSceneList()) {
            scenes.add(new AutoFullDetail.Scene(scene));
          }
        }
        fullDetail.setSceneList(scenes);
        getConditionDetail(hostId, list.get(0).getId(), new IBaseCallback<AutoConditionDetail.Recv>() {
          @Override
          public void onFailure(int i, String errorCode) {
            callback.onFailure(501, errorCode);
          }

          @Override
          public void onSuccess(AutoConditionDetail.Recv data, int i, String message) {
            // Here onFailure belongs to the inner callback, which forwards 501 and "-1" to the
            // caller when the condition detail has no config or no entries.
            if (data == null || data.getConfig().isEmpty() || data.getConfig().get(0).getConditionList().isEmpty()) {
              onFailure(501, "-1");
              return;
            }
            ArrayList<AutoFullDetail.Condition> conditions = new ArrayList<>();
            for (AutoConditionAction action : data.getConfig().get(0).getConditionList()) {
              conditions.add(new AutoFullDetail.Condition(action));
            }
            fullDetail.setConditionList(conditions);
            // A successful lookup reports code 501 and message "00000", whatever codes the two
            // replies carried.
            callback.onSuccess(fullDetail, 501, "00000");
          }
        });
      }

      @Override
      public void onFailure(int i, String errorCode) {
        callback.onFailure(501, errorCode);
      }
    });
  }

  /**
   * 获取自动化列表
   *
   * @param callback 回调
   */
  public static long getList(String hostId, IBaseCallback<AutoList.Recv> callback) {
    return addCallback(500,
        publish(hostId, "1022",
            new AutoList.Publish(getUserId(), hostId, "all")),
        callback,
        getCallbackType(AutoList.Recv.class));
  }

  /**
   * 修改自动化详情
   *
   * @param publisher {@link AutoCreatePublish}
   * @param callback  回调
   */
  public static long edit(String hostId, final AutoCreatePublish publisher,
                          final IBaseCallback<String> callback) {
    // The publisher is sent as given. Unlike the builder-based edit, no user or host id is stamped
    // on it and no condition is saved, so it goes out with whatever ids it already holds.
    if (publisher == null) {
      callback.onFailure(505, "-30003");
      return -1;
    }
    return addCallback(505,
        publish(hostId, "1022", publisher),
        20000L,
        callback,
        getCallbackType(String.class));
  }

  /**
   * 修改自动化条件
   *
   * @param publisher {@link AutoConditionCreatePublish}
   * @param callback  回调
   */
  public static long editCondition(String hostId, final AutoConditionCreatePublish publisher,
                                   IBaseCallback<String> callback) {
    // As with the public edit overload, the request keeps its own user, creator and host ids; only
    // the private builder overload fills them in.
    if (publisher == null) {
      callback.onFailure(508, "-30003");
      return -1;
    }
    return addCallback(508,
        publish(hostId, "1021", publisher),
        20000L,
        callback,
        getCallbackType(String.class));
  }

  /**
   * Only delete calls this, after the detail lookup; deleteCondition runs only when this request
   * succeeds.
   */
  private static long deleteAuto(String hostId, String autoId, IBaseCallback<String> callback) {
    return addCallback(502,
        publish(hostId, "1022",
            new AutoRemovePublish(BaseApi.getUserId(), hostId, autoId)),
        20000L,
        callback,
        getCallbackType(String.class));
  }

  private static long deleteCondition(String hostId, String conditionId,
                                      IBaseCallback<String> callback) {
    return addCallback(509,
        publish(hostId, "1021",
            new AutoConditionDeletePublish(getUserId(), hostId, conditionId)),
        20000L,
        callback,
        getCallbackType(String.class));
  }

  /**
   * Holds the automation request and a separate Config whose lists build() serializes into the
   * request. The ConditionBuilder is kept so that edit can save the condition as well.
   */
  public static class AutoBuilder {

    private final AutoCreatePublish mTarget;
    private final AutoCreatePublish.Config mConfig;
    private ConditionBuilder mConditionBuilder;

    /**
     * Uses the given automation id; the no-argument constructor generates a random UUID instead.
     */
    public AutoBuilder(String id) {
      mTarget = new AutoCreatePublish();
      mTarget.setAutoId(id);
      mConfig = new AutoCreatePublish.Config();
    }

    public AutoBuilder() {
      mTarget = new AutoCreatePublish();
      mTarget.setAutoId(UUID.randomUUID().toString());
      mConfig = new AutoCreatePublish.Config();
    }


    /**
     * Example: a single AutoMessageActionBuilder action with no scenes throws, and so do null or
     * empty action and scene lists. Adding one action with any other device type, or one scene,
     * passes. Each call returns the same mTarget object.
     */
    public AutoCreatePublish build() {
      if (mConfig.getConditionList() == null || mConfig.getConditionList().isEmpty()) {
        throw new IllegalArgumentException("自动化必须设置触发条件");
      }
      boolean isError = mConfig.getSceneList() == null || mConfig.getSceneList().isEmpty();
      // push-message actions do not count as device actions
      boolean isActionEmpty = true;
      if (mConfig.getActionList() != null) {
        for (AutoCreatePublish.Action action : mConfig.getActionList()) {
          // Any action whose device type is not "auto_push_msg" counts as a real action, including
          // one with a null device type.
          if (!"auto_push_msg".equals(action.getDeviceType())) {
            isActionEmpty = false;
            break;
          }
        }
      }
      if (isActionEmpty && isError) {
        throw new IllegalArgumentException("自动化必须设置至少一个设备动作或者至少一个情景动作");
      }
      // The JSON is written only here, so Config changes made after build() reach the request only
      // on the next build() call.
      mTarget.setConfig(toJson(mConfig));
      return mTarget;
    }

    /**
     * 设置自动化是否通知
     *
     * @param enable true:通知
     */
    public AutoBuilder enablePushMessage(boolean enable) {
      mTarget.setAutoPushMsg(enable ? "1" : "0");
      return this;
    }

    /**
     * 设置自动化开启
     *
     * @param enable true:开启
     */
    public AutoBuilder enable(boolean enable) {
      mTarget.setStatus(enable ? "1" : "0");
      return this;
    }

    public ConditionBuilder getConditionBuilder() {
      return mConditionBuilder;
    }

    /**
     * 设置动作
     */
    public AutoBuilder setActions(List<AutoActionBuilder> builders) {
      // This replaces the whole action list. A null list throws NullPointerException in the loop.
      // An empty list leaves no actions, so build() then needs at least one scene.
      ArrayList<AutoCreatePublish.Action> actions = new ArrayList<>();
      for (AutoActionBuilder builder : builders) {
        actions.add(builder.build());
      }
      mConfig.setActionList(actions);
      return this;
    }

    /**
     * 设置条件
     */
    public AutoBuilder setCondition(final ConditionBuilder builder) {
      // Only the condition's id and name are copied into the automation, with img and order index
      // set to "0". A name given to the ConditionBuilder after this call is not copied, so set it
      // first. The list always holds exactly this one condition, and builder.build() here also
      // refreshes the condition's update date.
      mConditionBuilder = builder;
      ArrayList<AutoCreatePublish.Condition> conditions = new ArrayList<>();
      AutoConditionCreatePublish conditionPublish = builder.build();
      AutoCreatePublish.Condition condition = new AutoCreatePublish.Condition();
      condition.setId(conditionPublish.getId());
      condition.setName(conditionPublish.getName());
      condition.setImg("0");
      condition.setOrderIndex("0");
      conditions.add(condition);
      mConfig.setConditionList(conditions);
      return this;
    }

    /**
     * This replaces the kept ConditionBuilder without touching mConfig's condition list. The
     * automation can then reference a different condition id from the one edit saves.
     */
    public void setConditionBuilder(ConditionBuilder mConditionBuilder) {
      this.mConditionBuilder = mConditionBuilder;
    }

    /**
     * 设置创建时间
     *
     * @param date 时间
     */
    public AutoBuilder setCreateDate(Date date) {
      mTarget.setCreateDate(getCurrentTime(date));
      return this;
    }

    /**
     * 设置自动化名字
     *
     * @param name 名字
     */
    public AutoBuilder setName(String name) {
      mTarget.setAutoName(name);
      return this;
    }

    /**
     * 设置情景
     */
    public AutoBuilder setScenes(List<AutoSceneBuilder> builders) {
      // An empty list counts as having no scenes when build() checks.
      ArrayList<AutoCreatePublish.Scene> scenes = new ArrayList<>();
      for (AutoSceneBuilder builder : builders) {
        scenes.add(builder.build());
      }
      mConfig.setSceneList(scenes);
      return this;
    }

    public AutoBuilder setType(AutoType type) {
      // The enum constant's name is sent, so renaming an AutoType constant changes the value that
      // is sent.
      mTarget.setAutoType(type.name());
      return this;
    }

  }

  /**
   * Builds the condition request. The creator id is taken from getUserId() at construction, and
   * only setAction writes the config JSON.
   */
  public static class ConditionBuilder {

    private final AutoConditionCreatePublish mTarget;

    public ConditionBuilder(String id) {
      mTarget = new AutoConditionCreatePublish();
      mTarget.setCreateUserId(getUserId());
      mTarget.setId(id);
    }

    public ConditionBuilder() {
      mTarget = new AutoConditionCreatePublish();
      mTarget.setCreateUserId(getUserId());
      mTarget.setId(UUID.randomUUID().toString());
    }

    public AutoConditionCreatePublish build() {
      // Stamps the current time on every call and returns the same object. Repeated builds, as in
      // setCondition and then editCondition, each move the update date forward.
      mTarget.setUpdateDate(getCurrentTime());
      return mTarget;
    }

    public ConditionBuilder setAction(List<ConditionActionBuilder> builders) {
      // Each action's conditionId is set to this condition's id, which is fixed at construction. A
      // second call replaces the whole config rather than appending to it.
      ArrayList<AutoConditionAction> actions = new ArrayList<>();
      AutoConditionAction action;
      for (ConditionActionBuilder builder : builders) {
        action = builder.build();
        action.setConditionId(mTarget.getId());
        actions.add(action);
      }
      AutoConditionCreatePublish.ActionList actionList =
          new AutoConditionCreatePublish.ActionList();
      actionList.setActionList(actions);
      mTarget.setConfig(toJson(actionList));
      return this;
    }

    public ConditionBuilder setCreateDate(Date date) {
      mTarget.setCreateDate(getCurrentTime(date));
      return this;
    }

    public ConditionBuilder setDescription(String description) {
      mTarget.setDesc(description);
      return this;
    }

    public ConditionBuilder setName(String name) {
      mTarget.setName(name);
      return this;
    }

  }

  /**
   * AutoBuilder.setActions calls build() once per builder, at the time setActions is called.
   */
  public interface AutoActionBuilder {

    AutoCreatePublish.Action build();
  }

  public interface ConditionActionBuilder {
    AutoConditionAction build();
  }

  public static class AutoSceneBuilder {

    private final AutoCreatePublish.Scene mTarget;

    public AutoSceneBuilder(String id) {
      mTarget = new AutoCreatePublish.Scene();
      mTarget.setId(id);
    }

    public AutoCreatePublish.Scene build() {
      return mTarget;
    }

    public AutoSceneBuilder setImg(String img) {
      mTarget.setImg(img);
      return this;
    }

    public AutoSceneBuilder setName(String name) {
      mTarget.setName(name);
      return this;
    }


    public AutoSceneBuilder setOrderIndex(String orderIndex) {
      mTarget.setOrderIndex(orderIndex);
      return this;
    }

  }

  /**
   * This is the notification action. build() fixes the device type to "auto_push_msg", which
   * AutoBuilder.build does not count as a device action, so an automation also needs a device
   * action or a scene.
   */
  public static class AutoMessageActionBuilder implements AutoActionBuilder {

    private final AutoCreatePublish.Action target = new AutoCreatePublish.Action();

    public AutoMessageActionBuilder() {
      target.setId(UUID.randomUUID().toString());
    }

    @Override
    public AutoCreatePublish.Action build() {
      // These fields are overwritten on every build, so only the message from setMessage varies
      // between actions.
      target.setAttrId("00");
      target.setDeviceId("0");
      target.setDeviceType("auto_push_msg");
      target.setDelayTime("0");
      target.setOrderIndex("0");
      return target;
    }

    /**
     * 设置自动化通知消息
     */
    public AutoMessageActionBuilder setMessage(String message) {
      target.setAttrValue(message);
      return this;
    }

  }

  /**
   * build() adds nothing, so any field the caller leaves unset stays null in the Action.
   */
  public static class AutoDeviceActionBuilder implements AutoActionBuilder {

    private final AutoCreatePublish.Action mTarget;

    public AutoDeviceActionBuilder() {
      mTarget = new AutoCreatePublish.Action();
      mTarget.setId(UUID.randomUUID().toString());
    }

    @Override
    public AutoCreatePublish.Action build() {
      return mTarget;
    }

    /**
     * 设置延迟执行时间
     *
     * @param time 延迟时间
     */
    public AutoDeviceActionBuilder setDelayTime(String time) {
      mTarget.setDelayTime(time);
      return this;
    }

    public AutoDeviceActionBuilder setDeviceId(String id) {
      mTarget.setDeviceId(id);
      return this;
    }

    /**
     * 设置设备类型
     *
     * @param type 设备类型
     */
    public AutoDeviceActionBuilder setDeviceType(String type) {
      // Passing "auto_push_msg" here makes AutoBuilder.build treat this action as a notification,
      // not as a device action.
      mTarget.setDeviceType(type);
      return this;
    }

    public AutoDeviceActionBuilder setKey(String key) {
      mTarget.setAttrId(key);
      return this;
    }

    public AutoDeviceActionBuilder setOrderIndex(String orderIndex) {
      mTarget.setOrderIndex(orderIndex);
      return this;
    }

    public AutoDeviceActionBuilder setValue(String value) {
      mTarget.setAttrValue(value);
      return this;
    }

  }

  /**
   * Device trigger entry. build() resets the expression, the operator and the remark to empty
   * strings and the status to "1" on every call, overwriting anything set earlier.
   */
  public static class ConditionDeviceActionBuilder implements ConditionActionBuilder {

    private final AutoConditionAction mTarget;

    public ConditionDeviceActionBuilder(String id) {
      mTarget = new AutoConditionAction();
      mTarget.setConditionDetailId(id);
    }

    public ConditionDeviceActionBuilder() {
      mTarget = new AutoConditionAction();
      mTarget.setConditionDetailId(UUID.randomUUID().toString());
    }

    @Override
    public AutoConditionAction build() {
      mTarget.setConditionExpress("");
      mTarget.setAttrOperChar("");
      mTarget.setStatus("1");
      mTarget.setRemark("");
      return mTarget;
    }

    /**
     * 设置条件描述
     *
     * @param description 描述
     */
    public ConditionDeviceActionBuilder setDescription(String description) {
      mTarget.setConditionDesc(description);
      return this;
    }

    public ConditionDeviceActionBuilder setDeviceId(String id) {
      mTarget.setObjId(id);
      return this;
    }

    /**
     * 设置设备名字
     *
     * @param name 设备名字
     */
    public ConditionDeviceActionBuilder setDeviceName(String name) {
      mTarget.setObjName(name);
      return this;
    }

    /**
     * 设置设备类型
     *
     * @param type 设备类型
     */
    public ConditionDeviceActionBuilder setDeviceType(String type) {
      mTarget.setObjType(type);
      return this;
    }

    public ConditionDeviceActionBuilder setKey(String key) {
      mTarget.setAttrId(key);
      return this;
    }

    public ConditionDeviceActionBuilder setValue(String value) {
      mTarget.setAttrValue(value);
      return this;
    }

  }

  /**
   * Time trigger entry. setTime fills attrValue and setWeekdays fills attrId. build() derives the
   * operator from attrValue, so call setTime before build.
   */
  public static class ConditionTimeActionBuilder implements ConditionActionBuilder {

    private final AutoConditionAction mTarget;


    public ConditionTimeActionBuilder(String id) {
      mTarget = new AutoConditionAction();
      mTarget.setConditionDetailId(id);
    }

    public ConditionTimeActionBuilder() {
      mTarget = new AutoConditionAction();
      mTarget.setConditionDetailId(UUID.randomUUID().toString());
    }

    @Override
    public AutoConditionAction build() {
      mTarget.setObjType("time");
      mTarget.setConditionExpress("");
      // Every build() call generates a new random object id, so building the same builder twice
      // yields different ids.
      mTarget.setObjId(UUID.randomUUID().toString());
      // a single time point uses "in", a time range "start-end" uses "Open"
      String value = mTarget.getAttrValue();
      // A null value also gets "Open". Example: setTime("07:30") gives "in", while setTime(start,
      // end) with 07:30 and 08:00 stores "07:30-08:00" and gives "Open".
      if (value == null || value.contains("-")) {
        mTarget.setAttrOperChar("Open");
      }else{
        mTarget.setAttrOperChar("in");
      }
      mTarget.setStatus("1");
      mTarget.setRemark("");
      return mTarget;
    }

    /**
     * 设置条件描述
     *
     * @param description 描述
     */
    public ConditionTimeActionBuilder setDescription(String description) {
      mTarget.setConditionDesc(description);
      return this;
    }

    /**
     * 设置名字
     *
     * @param name 名字
     */
    public ConditionTimeActionBuilder setName(String name) {
      mTarget.setObjName(name);
      return this;
    }

    public ConditionTimeActionBuilder setTime(Date date) {
      // Formats in 24-hour HH:mm using the JVM's default time zone, such as "19:05". The formatter
      // is a local created on each call, so it is never shared between calls.
      SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
      mTarget.setAttrValue(sf.format(date));
      return this;
    }

    public ConditionTimeActionBuilder setWeekdays(Weekdays... days) {
      // Joins each day's day value with commas; two days whose values are 1 and 3 give "1,3". At
      // least one day is needed, because with none substring(0, -1) throws
      // StringIndexOutOfBoundsException.
      StringBuilder builder = new StringBuilder();
      for (Weekdays day : days) {
        builder.append(day.day).append(",");
      }
      mTarget.setAttrId(builder.substring(0, builder.length()-1));
      return this;
    }

    public ConditionTimeActionBuilder setTime(Date start, Date end) {
      SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
      // Produces "start-end", such as "07:30-08:00"; the dash makes build() choose "Open".
      mTarget.setAttrValue(sf.format(start) + "-" + sf.format(end));
      return this;
    }

    /**
     * The string is stored unchanged; build() picks "Open" only if it is null or contains a dash.
     */
    public ConditionTimeActionBuilder setTime(String time) {
      mTarget.setAttrValue(time);
      return this;
    }

    /**
     * The string is stored as given in attrId, the same field that the Weekdays overload fills
     * with a comma-separated list.
     */
    public ConditionTimeActionBuilder setWeekdays(String weekdays) {
      mTarget.setAttrId(weekdays);
      return this;
    }
  }
}
