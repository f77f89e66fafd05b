package com.taltatro.mqtt.sdk.constant;

/**
 * Kinds of non-phone users a gateway can register (HostApi.registerOtherUser). type is the
 * register "type" the gateway keeps and lists back as the user's type (app.device.HostUserType
 * names: xiaodu, tm, mz, dingdong, xiaobai, bgmusic); prefix starts the generated user name.
 */
public enum ThirdPartyUserType {
    XIAO_DU("xiaodu", "xiaodu"),
    TM("tm", "tm"),
    MJ("mz", "mz"),
    DING_DONG("dingdong", "dingdong"),
    XIAO_BAI("xiaobai", "xiaobai"),
    BG_MUSIC("bgmusic", "bgmusic");

    public final String prefix;
    public final String type;

    ThirdPartyUserType(String prefix, String type) {
        this.prefix = prefix;
        this.type = type;
    }
}
