package com.taltatro.mqtt.sdk.constant;

/**
 * 区域设备类型
 */
public enum AreaObjectType {
    /**
     * 全部
     */
    all,
    /**
     * 设备
     */
    device,
    /**
     * 场景
     */
    scene
}
