package com.taltatro.mqtt.sdk.constant;

/**
 * 自动类型
 */
public enum AutoType {
    /**
     * 时间
     */
    time,
    /**
     * 设备
     */
    device,
    /**
     * 联动
     */
    linkage
}
