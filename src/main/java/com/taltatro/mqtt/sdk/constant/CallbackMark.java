/*
 * Integer marks naming each SDK operation, grouped by hundreds: the 100s hold cloud account, user,
 * message, WiFi device, NB lock and backup marks; the 200s host; the 300s scenes; the 400s areas;
 * the 500s automation; the 600s devices and their special kinds; and a few marks are four-digit
 * values. All are compile-time constants, so Java inlines them into calling classes, and a changed
 * value only takes effect there after those classes are recompiled. Every value in the class is
 * currently distinct, but nothing checks this, so a new mark must be picked from unused values.
 * Declaration order does not follow value order.
 */
package com.taltatro.mqtt.sdk.constant;

/**
 * 回调标记
 */
@SuppressWarnings("ALL")
public class CallbackMark {
    /**
     * The 100 series has gaps: 107, 114, 115, 123 and 135 are unassigned.
     */
    public static final int CLOUD_REGISTER = 100;
    public static final int CLOUD_LOGIN = 101;
    public static final int CLOUD_HOST_LIST = 102;
    public static final int USER_INFO = 103;
    /**
     * Bind is 104 and unbind is 105 here, while HeadCmd uses 3003 and 3005 under the same names;
     * the two classes number them independently.
     */
    public static final int USER_BIND_PHONE = 104;
    public static final int USER_UNBIND_PHONE = 105;
    public static final int USER_VERIFICATION_CODE = 106;
    /**
     * System message marks are split: the count and dealing marks sit here at 108 to 110, and the
     * three list marks sit at four-digit values near the end of the class.
     */
    public static final int MSG_SYSTEM_UN_DEAL_COUNT = 108;
    public static final int MSG_SYSTEM_DEAL_ALL = 109;
    public static final int MSG_SYSTEM_DEAL = 110;
    //******************消息***********************//
    public static final int MSG_PUSH_SETTING_CONFIG = 111;
    /**
     * Push settings run from 111 to 113; 114 and 115 stay free before the WiFi marks begin at 116.
     */
    public static final int MSG_PUSH_ENABLE_HOST_CONFIG = 112;
    public static final int MSG_PUSH_ENABLE_HOST_UPDATE = 113;
    //******************wifi设备*********************//
    public static final int WIFI_DEVICE_ADD = 116;
    /**
     * WiFi marks use 116 to 121 without gaps, but WIFI_DEVICE_LIST lies outside this block at
     * 1152.
     */
    public static final int WIFI_DEVICE_SETTING_NAME = 117;
    public static final int WIFI_DEVICE_REMOVE = 118;
    public static final int WIFI_DEVICE_ADMIN = 119;
    public static final int WIFI_DEVICE_USER_LIST = 120;
    public static final int WIFI_DEVICE_AUTHORIZATION = 121;
    //******************门锁*********************//
    public static final int NB_UNLOCK = 122;
    /**
     * NB_UNLOCK is 122 and the state mark skips to 124, leaving 123 unused; the lock marks then
     * run without gaps to NB_ADD_USER at 130.
     */
    public static final int NB_STATE = 124;
    public static final int NB_RECORD = 125;
    public static final int NB_REMARK_LIST = 126;
    public static final int NB_REMARK_USER = 127;
    public static final int NB_REMOVE_USER = 128;
    public static final int NB_TRANSFER_USER = 129;
    public static final int NB_ADD_USER = 130;
    /**
     * From 131 on, the 100 series carries cloud marks again, directly after the lock marks with no
     * separator.
     */
    public static final int CLOUD_AUTO_DEVICE_TYPE = 131;
    public static final int CLOUD_HOST_REMOVE = 132;
    public static final int CLOUD_UPLOAD_PHONE_INFO = 133;
    public static final int CLOUD_UPLOAD_BACKUP = 134;
    /**
     * Backup marks skip 135: upload is 134, check is 136, delete is 137 and download is 138.
     */
    public static final int CLOUD_CHECK_BACKUP = 136;
    public static final int CLOUD_DELETE_BACKUP = 137;
    public static final int CLOUD_DOWNLOAD_BACKUP = 138;
    /**
     * User marks sit in three places: 103 to 106, this 139, and USER_SETTING_INFO at 1071.
     */
    public static final int USER_GET_ID_BY_PHONE_NUMBER = 139;
    //******************区域*********************//
    /**
     * 创建区域
     */
    public static final int AREA_CREATE_PRIMARY = 400;
    /**
     * 创建次区域
     */
    public static final int AREA_CREATE_SECONDARY = 401;
    /**
     * 全部区域
     */
    public static final int AREA_PRIMARY_LIST = 402;
    /**
     * 设置区域名称
     */
    public static final int AREA_SETTING_PRIMARY_NAME = 403;
    /**
     * 设置次区域名称
     */
    public static final int AREA_SETTING_SECONDARY_NAME = 404;
    /**
     * 删除区域
     */
    public static final int AREA_REMOVE_PRIMARY = 405;
    /**
     * 删除次区域
     */
    public static final int AREA_REMOVE_SECONDARY = 406;
    /**
     * 区域一键控制
     */
    public static final int AREA_CONTROL_ALL = 407;
    /**
     * 获取全部区域设备与场景
     */
    public static final int AREA_ALL_OBJECTS = 408;
    /**
     *  导入区域设备
     */
    public static final int AREA_IMPORT_OBJECTS = 409;
    /**
     * 移除区域设备
     */
    public static final int AREA_REMOVE_OBJECTS = 410;
    //******************设备*********************//
    public static final int DEVICE_LIST = 600;
    /**
     * Core device marks fill 600 to 609 consecutively, starting at DEVICE_LIST.
     */
    public static final int DEVICE_CONTROL = 601;
    public static final int DEVICE_STATE = 602;
    public static final int DEVICE_SETTING_NAME = 603;
    public static final int DEVICE_REMOVE = 604;
    public static final int DEVICE_RECORD = 605;
    public static final int DEVICE_REMOVE_ALL = 606;
    public static final int DEVICE_ADD_START = 607;
    public static final int DEVICE_ADD_STOP = 608;
    public static final int DEVICE_ADD_BY_QR = 609;
    //******************红外转发*******************//
    public static final int INFRARED_FORWARDER_DEVICE_LIST = 612;
    public static final int INFRARED_FORWARDER_ADD_DEVICE = 613;
    public static final int INFRARED_FORWARDER_REMOVE_DEVICE = 614;
    public static final int INFRARED_FORWARDER_SETTING_NAME = 615;
    public static final int INFRARED_FORWARDER_OPEN_CLOSE_LEARNING = 616;
    public static final int INFRARED_FORWARDER_LEARNED_KEY = 617;
    /**
     * Infrared marks run from 612 to 617 and then 619; no constant uses 618.
     */
    public static final int INFRARED_FORWARDER_CONTROL = 619;
    /**
     * The next three infrared marks are four-digit values, so a test that a mark lies in 600 to
     * 699 misses them; for 6183, integer division by 100 gives 61, not 6.
     */
    public static final int INFRARED_FORWARDER_CODE = 6183;
    public static final int INFRARED_FORWARDER_LEARNED_REMOVE_KEY = 6182;
    public static final int INFRARED_FORWARDER_LEARNED_SETTING_KEY_NAME = 6181;
    //******************电箱***********************//
    public static final int ELECTRIC_BOX_STATE = 620;
    /**
     * Electric box marks 620 and 621 are declared before the air controller's 610 and 611, one
     * case where file order differs from value order.
     */
    public static final int ELECTRIC_BOX_CONTROL = 621;
    //******************空气净化*******************//
    public static final int AIR_CONTROLLER_CONTROL = 610;
    public static final int AIR_CONTROLLER_STATE = 611;
    //******************音乐*********************//
    public static final int BACKGROUND_MUSIC_WISE_PLAY_POS = 622;
    /**
     * Music marks run from 622 to 637 consecutively and resume at 640; 638 and 639 are free, while
     * 643 to 647 belong to the mutual control marks further down.
     */
    public static final int BACKGROUND_MUSIC_WISE_PLAY_PAUSE = 623;
    public static final int BACKGROUND_MUSIC_PREV = 624;
    public static final int BACKGROUND_MUSIC_NEXT = 625;
    public static final int BACKGROUND_MUSIC_WISE_PLAY_STATE = 626;
    public static final int BACKGROUND_MUSIC_WISE_SONG_NAME = 627;
    public static final int BACKGROUND_MUSIC_WISE_ARTIST = 628;
    public static final int BACKGROUND_MUSIC_WISE_SONG_LIST = 629;
    public static final int BACKGROUND_MUSIC_LOOP_MODE_SET = 630;
    public static final int BACKGROUND_MUSIC_LOOP_MODE_GET = 631;
    public static final int BACKGROUND_MUSIC_VOLUME_SET = 632;
    public static final int BACKGROUND_MUSIC_VOLUME_GET = 633;
    public static final int BACKGROUND_MUSIC_SBK_PLAY_ONE = 634;
    public static final int BACKGROUND_MUSIC_SBK_PLAY_PAUSE = 635;
    public static final int BACKGROUND_MUSIC_SBK_PLAY_CUR_SONG_INFO = 636;
    public static final int BACKGROUND_MUSIC_SBK_SONG_LIST = 637;
    public static final int BACKGROUND_MUSIC_SBK_SCENE_SET = 640;
    public static final int BACKGROUND_MUSIC_SBK_SCENE_GET = 641;
    public static final int BACKGROUND_MUSIC_SBK_PLAY_LIST = 642;

    //******************自动*********************//
    public static final int AUTO_LIST = 500;
    /**
     * Automation uses 500 to 509 consecutively: six marks for automations themselves, then four
     * condition marks starting at 506.
     */
    public static final int AUTO_DETAIL = 501;
    public static final int AUTO_REMOVE = 502;
    public static final int AUTO_SETTING_NAME = 503;
    public static final int AUTO_ENABLE = 504;
    public static final int AUTO_CREATE = 505;
    public static final int AUTO_CONDITION_LIST = 506;
    public static final int AUTO_CONDITION_DETAIL = 507;
    public static final int AUTO_CONDITION_CREATE = 508;
    public static final int AUTO_CONDITION_DELETE = 509;
    //******************场景*********************//
    public static final int SCENE_LIST = 300;
    /**
     * Scene marks fill 300 to 308; the last three concern scene switches.
     */
    public static final int SCENE_DETAIL = 301;
    public static final int SCENE_DELETE = 302;
    public static final int SCENE_SETTING_NAME = 303;
    public static final int SCENE_CONTROL = 304;
    public static final int SCENE_CREATE = 305;
    public static final int SCENE_SWITCH_BOUND = 306;
    public static final int SCENE_SWITCH_BIND = 307;
    public static final int SCENE_SWITCH_UNBIND = 308;
    //******************主机*********************//
    public static final int HOST_REGISTER = 200;
    /**
     * Host marks take 200 to 219 without gaps and continue through the slave, settings and group
     * marks up to 231.
     */
    public static final int HOST_LOGIN = 201;
    public static final int HOST_SETTING_NAME = 202;
    public static final int HOST_USER_LIST = 203;
    public static final int HOST_AUTHORIZATION = 204;
    public static final int HOST_TRANSFER = 205;
    public static final int HOST_DELETE_USER = 206;
    public static final int HOST_CHECK_VERSION = 207;
    public static final int HOST_UPDATE_VERSION = 208;
    public static final int HOST_UPDATE_PROGRESS = 209;
    public static final int HOST_CHECK_TIME = 210;
    public static final int HOST_SETTING_TIME = 211;
    public static final int HOST_REBOOT = 212;
    public static final int HOST_WEB_LOGIN = 213;
    public static final int HOST_TYPE = 214;
    public static final int HOST_SETTING_TYPE = 215;
    public static final int HOST_UPDATE_PROGRESS_GET = 216;
    public static final int HOST_DETAIL = 217;
    public static final int HOST_SECURITY = 218;
    public static final int HOST_SECURITY_SETTINGS = 219;
    //********************副设备子设备********************//
    public static final int HOST_SLAVE_SEARCH = 220;
    /**
     * Slave marks continue at 220 to 225, right after HOST_SECURITY_SETTINGS at 219.
     */
    public static final int HOST_SLAVE_ADD = 221;
    public static final int HOST_SLAVE_REMOVE = 222;
    public static final int HOST_SLAVE_LIST = 223;
    public static final int HOST_SLAVE_SYNC = 224;
    public static final int HOST_SLAVE_TYPE = 225;
    //*********************主机设置*********************//
    public static final int HOST_REST = 226;
    public static final int HOST_READ_ATTR_TIMEOUT = 227;
    public static final int HOST_READ_ATTR_TIMEOUT_GET = 228;
    public static final int HOST_HAS_DEVICE_OTA_UPDATING = 229;
    //********************分组*****************//
    public static final int HOST_GROUP_SETTING = 230;
    /**
     * HOST_GROUP_RECOVER at 231 is the highest host mark; no constant uses 232 or above in the
     * 200s.
     */
    public static final int HOST_GROUP_RECOVER = 231;
    //******************红外，利用600系列**********************//
    public static final int INFRARED_FORWARDER_FIT = 659;
    //******************设备属性，利用600系列**********************//
    /**
     * 更新设备属性
     */
    public static final int DEVICE_CHANGE_ATTRIBUTE = 648;
    //******************电表，利用600系列**********************//
    public static final int ELECTRICAL_AMMETER_ADDRESS_SETTINGS = 649;

    //******************门锁，利用600系列**********************//
    public static final int JD_LOCK_SYNC_USER_DATA = 650;
    /**
     * JD lock marks use 650 to 653 and 655 to 657, skipping 654; DEVICE_REBOOT then takes 658.
     */
    public static final int JD_LOCK_SYNC_RECORD = 651;
    public static final int JD_LOCK_FREEZE = 652;
    public static final int JD_LOCK_ADD_USER = 653;
    public static final int JD_LOCK_REMOVE_USER = 655;
    public static final int JD_LOCK_GET_USER_DATA = 656;
    public static final int JD_LOCK_GET_RECORD = 657;
    /**
     * 设备重启
     */
    public static final int DEVICE_REBOOT = 658;
    //******************配对附近设备，利用600系列*********************//
    public static final int DEVICE_ADD_TO_HOST = 660;
    //******************背景音乐，利用600系列**********************//
    public static final int BACKGROUND_MUSIC_SBK_POWER_CTRL = 661;
    /**
     * These background music marks fill 661 to 673 consecutively and are separate from the 622 to
     * 642 music block above.
     */
    public static final int BACKGROUND_MUSIC_SBK_POWER_GET = 662;
    public static final int BACKGROUND_MUSIC_PROGRESS_GET = 663;
    public static final int BACKGROUND_MUSIC_PROGRESS_SET = 664;
    public static final int BACKGROUND_MUSIC_DURATION_GET = 665;
    public static final int BACKGROUND_MUSIC_EQ_STYLE_SET = 666;
    public static final int BACKGROUND_MUSIC_EQ_STYLE_GET = 667;
    public static final int BACKGROUND_MUSIC_EQ_SET = 668;
    public static final int BACKGROUND_MUSIC_EQ_GET = 669;
    public static final int BACKGROUND_MUSIC_ROOM_GET = 670;
    public static final int BACKGROUND_MUSIC_SOURCE_SET = 671;
    public static final int BACKGROUND_MUSIC_SOURCE_GET = 672;
    /**
     * 设备固件更新
     */
    public static final int DEVICE_OTA = 673;
    /**
     * 设备固件更新进度
     */
    public static final int DEVICE_OTA_PROGRESS = 674;
    /**
     * 设置主机mqtt地址
     */
    public static final int HOST_MQTT_URL_SET = 675;

    //******************间控*********************//
    /**
     * 创建一个间接控制分组
     */
    public static final int MUTUAL_CONTROL_GROUP_CREATE = 645;
    /**
     * 移除一个间接控制分组
     */
    public static final int MUTUAL_CONTROL_GROUP_REMOVE = 644;
    /**
     * 获取间接控制分组内的设备
     */
    public static final int MUTUAL_CONTROL_GROUP_DEVICES_GET = 643;
    /**
     * 向分组添加间接设备
     */
    public static final int MUTUAL_CONTROL_GROUP_ADD_DEVICE = 646;
    /**
     * 从分组中移除间接控制设备
     */
    public static final int MUTUAL_CONTROL_GROUP_REMOVE_DEVICE = 647;


    /**
     * From here on, the marks are four-digit values: 1142 and 1152 here, then 1141, 1072, 1151 and
     * 1071. A new four-digit mark must avoid all six of these as well as 6181 to 6183.
     */
    public static final int DEVICE_SEARCH_ADD_2_HOST = 1142;
    public static final int WIFI_DEVICE_LIST = 1152;
    //*************************系统消息*********************//
    /**
     * 未处理消息列表
     */
    public static final int MSG_SYSTEM_LIST_UN_DEAL = 1141;
    /**
     * These list marks are not ordered by value: 1141 is declared before 1072 and 1151.
     */
    public static final int MSG_SYSTEM_LIST_ALL = 1072;
    public static final int MSG_SYSTEM_LIST_DEAL = 1151;
    //*************************用户*********************//
    public static final int USER_SETTING_INFO = 1071;
}
