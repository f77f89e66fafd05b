/*
 * Gathers an automation's actions, conditions and scenes into one holder filled by copying reply
 * objects field by field. Action and Scene extend the AutoDetail reply item types, and Condition
 * extends AutoConditionAction. Each copy constructor takes its parent type and copies every field
 * that type declares, sharing the same String values without keeping a link to the source.
 * Conditions here are detail rows, not AutoDetail's Content.Condition.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import java.util.List;

public class AutoFullDetail {

    /**
     * These lists carry no SerializedName, so under Gson's default naming their keys are the field
     * names, unlike action_list in AutoDetail.Recv.Content. All three are null until set.
     */
    private List<Action> actionList;
    private List<Condition> conditionList;
    private List<Scene> sceneList;

    public List<Action> getActionList() {
        return actionList;
    }

    public List<Condition> getConditionList() {
        return conditionList;
    }

    public List<Scene> getSceneList() {
        return sceneList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public void setConditionList(List<Condition> conditionList) {
        this.conditionList = conditionList;
    }

    public void setSceneList(List<Scene> sceneList) {
        this.sceneList = sceneList;
    }

    public static class Action extends AutoDetail.Recv.Content.Action {

        /**
         * Reads from action at once, so a null argument throws NullPointerException; the copy
         * covers all eight fields of the parent.
         */
        public Action(AutoDetail.Recv.Content.Action action) {
            setAutoId(action.getAutoId());
            setId(action.getId());
            setDeviceId(action.getDeviceId());
            setDeviceType(action.getDeviceType());
            setAttrId(action.getAttrId());
            setAttrValue(action.getAttrValue());
            setDelayTime(action.getDelayTime());
            setOrderIndex(action.getOrderIndex());
        }
    }

    public static class Condition extends AutoConditionAction {

        /**
         * Copies all twelve fields through the setters, so an explicit null in the source replaces
         * the empty-string defaults for expression, description and remark.
         */
        public Condition(AutoConditionAction action) {
            setConditionId(action.getConditionId());
            setConditionDetailId(action.getConditionDetailId());
            setConditionExpress(action.getConditionExpress());
            setConditionDesc(action.getConditionDesc());
            setObjId(action.getObjId());
            setObjName(action.getObjName());
            setObjType(action.getObjType());
            setAttrId(action.getAttrId());
            setAttrValue(action.getAttrValue());
            setAttrOperChar(action.getAttrOperChar());
            setStatus(action.getStatus());
            setRemark(action.getRemark());
        }
    }

    public static class Scene extends AutoDetail.Recv.Content.Scene {
        /**
         * Copies all five scene fields, link_id included; a null scene throws
         * NullPointerException.
         */
        public Scene(AutoDetail.Recv.Content.Scene scene) {
            setAutoId(scene.getAutoId());
            setId(scene.getId());
            setName(scene.getName());
            setImg(scene.getImg());
            setOrderIndex(scene.getOrderIndex());
        }
    }
}
