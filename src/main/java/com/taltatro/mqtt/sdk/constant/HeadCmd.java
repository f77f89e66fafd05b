/*
 * Four-digit string codes for message types, grouped loosely by leading digit. 1 covers host,
 * device, area and automation operations plus one cloud code; 2 covers alarms; 3 covers the cloud
 * account, binding and the host list; 5 covers push and system messages plus the verification
 * code; 6 covers NB locks and WiFi devices; 7 covers backups; 8 and 9 cover infrared and device
 * search. Because they are Strings, compare them with equals against a cmd parsed from a message.
 * Names often repeat CallbackMark's, but the numbering is independent: HOST_REGISTER is 1001 here
 * and 200 there.
 */
package com.taltatro.mqtt.sdk.constant;

/**
 * 消息类型
 */
@SuppressWarnings("ALL")
public class HeadCmd {

    //******************警报相关********************//
    //******************报警信息********************//
    public static final String _2003 = "2003";
    public static final String _2004 = "2004";
    //*********************应答*********************//
    public static final String MSG_PUSH_ENABLE = "5002";//开启报警推送
    /**
     * Message codes skip 5004 and 5007, and the system message list has a single code here while
     * CallbackMark keeps three list marks.
     */
    public static final String MSG_PUSH_SETTING_CONFIG = "5003";//设置报警背景音乐
    public static final String MSG_SYSTEM_LIST = "5005";//消息列表
    public static final String MSG_SYSTEM_DEAL = "5006";//已处理消息
    public static final String MSG_SYSTEM_UN_DEAL_COUNT = "5008";//未处理消息数量
    public static final String MSG_SYSTEM_DEAL_ALL = "5009";//已处理消息所有
    //******************注册相关********************//
    //********************登录*********************//
    public static final String CLOUD_REGISTER = "3001";//注册
    public static final String CLOUD_LOGIN = "3002";//登录
    //******************绑定云端*******************//
    public static final String USER_BIND_PHONE = "3003";//绑定
    public static final String USER_UNBIND_PHONE = "3005";//解绑
    public static final String USER_GET_ID_BY_PHONE = "3004";//根据手机号获取用户id
    //******************用户信息******************//
    public static final String USER_VERIFICATION_CODE = "5001";//用户验证码
    public static final String USER_INFO = "3006";//用户信息
    public static final String USER_SETTING_INFO = "3007";//用户配置信息
    //**************主机信息*******************//
    public static final String CLOUD_HOST_LIST = "3010";//主机列表
    /**
     * Its value, 1018, is the same as HOST_DELETE_USER below, so a received cmd of 1018 matches
     * both constants and cannot tell them apart on its own.
     */
    public static final String CLOUD_HOST_REMOVE = "1018";//解除对主机的授权
    //****************门锁*****************//

    public static final String NB_STATE = "6009";//  获取锁状态
    /**
     * Lock codes are 6008 to 6013 plus 6015, after the WiFi codes 6001 to 6007, so only the last
     * two digits separate lock messages from WiFi messages.
     */
    public static final String NB_REQUEST_UNLOCK = "6010";// 发起请求开锁
    public static final String NB_RECORD = "6008";//    获取记录信息
    public static final String NB_REMARK_USER = "6011";// 手机添加用户（备注）
    public static final String NB_REMOVE_USER_INFO = "6012";// 手机删除用户(备注)
    public static final String NB_REMARK_LIST = "6013"; // 手机获取用户信息(备注)
    public static final String NB_TRANSFER_USER = "6015";//  手机将用户给他人(备注)
    //****************WIFI设备****************//
    public static final String WIFI_DEVICE_ADD = "6001";//添加
    public static final String WIFI_DEVICE_LIST = "6002";//设备列表
    public static final String WIFI_DEVICE_SETTING_NAME = "6003";//设置设备名称
    public static final String WIFI_DEVICE_REMOVE = "6004";//删除设备
    public static final String WIFI_DEVICE_AUTHORIZATION = "6005";//授权
    public static final String WIFI_DEVICE_ADMIN = "6006";//转交授权
    public static final String WIFI_DEVICE_USER_LIST = "6007";//获取设备用户列表
    //************************主机操作***********************//
    public static final String HOST_REGISTER = "1001";//主机注册
    public static final String HOST_LOGIN = "1002";//APP管理员登陆
    public static final String HOST_AUTHORIZATION = "1014";//授权
    public static final String HOST_TRANSFER = "1017";//转交
    public static final String HOST_DELETE_USER = "1018";//删除用户
    public static final String HOST_USER_LIST = "1019";//用户列表
    public static final String HOST_CHECK_VERSION = "1024";//检测版本
    public static final String HOST_UPDATE_VERSION = "1025";//更新版本
    public static final String HOST_TIME = "1026";//校准时间
    public static final String HOST_UPDATE_PROGRESS = "1027";//更新进度
    /**
     * 1020 is declared after 1027; in value order the host codes run 1001, 1002, 1014, 1017 to
     * 1020, 1024 to 1027, then 1029.
     */
    public static final String HOST_WEB_LOGIN = "1020";//APP管理员密码登录
    public static final String HOST_TYPE = "1029";   //硬件设备类型
    //**********************设备操作*********************//
    public static final String COMMON_EXECUTION = "1013";//公用被执行
    public static final String DEVICE_ATTRIBUTE_CHANGE = "1010";//设备属性改变

    /**
     * One code here stands for many operations, just as AREA_COMMON below stands against the
     * eleven area marks 400 to 410 in CallbackMark.
     */
    public static final String COMMON_READ_WRITE = "1012";//公用读写
    //***********************区域相关*********************//
    public static final String AREA_COMMON = "1016";//区域

    //*************************自动*********************//
    public static final String AUTO_COMMON = "1022";//自动

    /**
     * Automation conditions use 1021, one below AUTO_COMMON at 1022, matching CallbackMark's split
     * between 500 to 505 and 506 to 509.
     */
    public static final String AUTO_CONDITION_COMMON = "1021";//自动条件
    //********************扫描设备并添加至主机进行管理*********************//
    public static final String DEVICE_SEARCH_ADD_2_HOST = "9001";//扫描设备并添加至主机进行管理
    public static final String INFRARED_FORWARDER_CODE = "8010";// 红外转发---公版红外编码请求
    public static final String INFRARED_FORWARDER_FIT = "8011";// 红外转发---兼容红外设备
    public static final String CLOUD_AUTO_DEVICE_TYPE = "9002";// 自动上报设备类型

    public static final String CLOUD_UPLOAD_PHONE_INFO = "7005";//请求上传手机信息至云端
    public static final String CLOUD_UPLOAD_BACKUP = "7001";//请求上传备份文件至云端
    public static final String CLOUD_CHECK_BACKUP = "7002";//请求检查备份文件是否存在云端
    public static final String CLOUD_DELETE_BACKUP = "7003";//请求删除云端备份文件
    public static final String CLOUD_DOWNLOAD_BACKUP = "7004";//请求从云端下载备份文件
}
