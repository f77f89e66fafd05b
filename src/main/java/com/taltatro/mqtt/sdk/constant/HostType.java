package com.taltatro.mqtt.sdk.constant;

/**
 * Gateway types for HostApi.editType(String, HostType, ...), sent as name(). The gateway reports
 * its own list of types (bean.host.HostType.Recv), so the app calls the String overload and no
 * fixed constants are declared here.
 */
public enum HostType {
}
