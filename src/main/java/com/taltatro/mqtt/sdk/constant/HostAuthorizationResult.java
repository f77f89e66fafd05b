/*
 * Answers to a host authorization request; get turns a received string into a constant.
 */
package com.taltatro.mqtt.sdk.constant;

/**
 * 主机授予权限结果
 */
public enum HostAuthorizationResult {
    /**
     * 同意
     */
    agree,
    /**
     * 拒绝
     */
    reject,
    /**
     * 申请，向主机apply说明只是申请权限
     */
    apply,
    /**
     * 删除
     */
    delete,
    /**
     * 副管理员
     */
    pt_admin;

    /**
     * The name must match exactly, case included; an unknown name returns null, while a null
     * argument makes valueOf throw NullPointerException, which is not caught here.
     */
    public static HostAuthorizationResult get(String value) {
        try {
            return HostAuthorizationResult.valueOf(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
