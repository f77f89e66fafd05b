/*
 * Keeps one shared, in-memory table of device-type entries and answers per-device capability
 * questions from it. The table is parsed from a JSON text file at mJsonTextPathPrefix + "/" +
 * getJsonFileName(). That file is filled either by copying the bundled classpath resource
 * (loadConfigFromAssetsFileWithResult) or by updateConfig, which also replaces the in-memory
 * table. getAutoDeviceTypeConfig parses the file lazily on first use. Every query resolves a
 * caller's key to one entry through getAutoDeviceType1 and an LruCache, then reads a field or a
 * flag from that entry. setJsonFilePathPrefix has to run before the first read or write, because
 * the path is rebuilt on each file access.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.bean.cloud.CloudAutoDeviceType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.mqtt.dispatch.JsonUtils;
import app.mqtt.dispatch.MqttLog;

import android.util.LruCache;

/**
 * 用来获取设备设备类型和资源信息
 */
public final class DeviceTypeUtils {

    /**
     * Every boolean capability check compares a config flag to exactly this string, so null,
     * "true", "01" or any other text counts as unsupported. ENABLE.equals(x) also returns false
     * for a null x instead of throwing.
     */
    private static final String ENABLE = "1";

    public static final String TYPE_LOCK = "gateLock";
    public static final String SUBTYPE_LOCK_ZIGBEE = "gateLock_zigbee";//Zigbee版锁
    public static final String SUBTYPE_LOCK_NB = "gateLock_nbiot";//Nb版锁
    public static final String SUBTYPE_LOCK_ZIGBEE_JD = "gateLock_zigbee_jd";//Zigbee版锁-JD

    public static final String TYPE_ROUTER = "router";

    public static final String TYPE_CAMERA = "camera";
    public static final String SUBTYPE_CAMERA_VST = "vst_camera"; //VST摄像头

    public static final String TYPE_ELECTRIC_BOX = "electricBox"; //配电箱
    public static final String SUBTYPE_ELECTRIC_BOX_MAIN = "main"; //配电箱-主设备
    public static final String SUBTYPE_ELECTRIC_BOX_BRANCH_MAIN = "mainBranch"; //配电箱-主电箱
    public static final String SUBTYPE_ELECTRIC_BOX_BRANCH_SUB = "subbranch"; //配电箱-分电箱

    public static final String TYPE_POWER_CONTROL = "powerCtl"; //总控开关
    public static final String SUBTYPE_POWER_CONTROL_CABLE_PROTECTOR = "cable_protector"; //线盘

    public static final String TYPE_TOWEL_RACK = "towelRack"; //毛巾架
    public static final String SUBTYPE_TOWEL_RACK_0 = "towelRack_0";//公共毛巾架

    public static final String TYPE_AIR_CLEANER = "airCleaner"; //空气净化器
    public static final String SUBTYPE_AIR_CLEANER_0 = "airCleaner_0";//空气净化器
    public static final String SUBTYPE_AIR_CLEANER_1 = "airCleaner_1";//空气净化器

    public static final String TYPE_WATER_PURIFIER = "waterPurifier"; //水净化器
    public static final String SUBTYPE_WATER_PURIFIER_0 = "waterPurifier_0";//水净化器
    
    public static final String TYPE_AUDIBLE_ALARM = "acoustoOpticAlarm";//声光报警器

    public static final String TYPE_HOUSE_NUMBER = "houseNumber";

    public static final String TYPE_BED = "bed";//智能床

    public static final String COMM_MODE_CLOUD = "wifi_cloud"; //云端方式
    public static final String COMM_MODE_INFRARED_CHILD = "infrared_child"; //红外子设备方式

    public static final String TYPE_DRYING_RACK = "clothesDryer"; //晾衣架
    public static final String SUBTYPE_DRYING_RACK_LIGHT = "clothesDryer_1"; //晾衣架-灯系列
    public static final String SUBTYPE_DRYING_RACK_0 = "clothesDryer_0"; //晾衣架
    public static final String SUBTYPE_DRYING_RACK_HEATING = "clothesDryer_2"; //晾衣架-升降加热系列
    public static final String SUBTYPE_DRYING_RACK_FULL = "clothesDryer_3"; //晾衣架-全新智能系列

    public static final String TYPE_BATHROOM_MASTER = "bathroomMaster"; //主浴霸（组合）
    public static final String TYPE_BATHROOM = "bathroom"; //单个浴霸设备
    public static final String SUBTYPE_BATHROOM_LIGHT_ROOM = "lightRoom_0"; //灯系浴霸
    public static final String SUBTYPE_BATHROOM_BATHTUB = "bathtub"; //浴缸
    public static final String SUBTYPE_BATHROOM_STEAM_ROOM = "steamRoom";//蒸汽房
    public static final String SUBTYPE_BATHROOM_STEAM_ROOM_1 = "steamRoom_1";//蒸汽房

    public static final String TYPE_COMMODE = "closestool"; //坐便器

    public static final String TYPE_SCENE = "sceneSwitch";//场景开关
    public static final String TYPE_INDUCTION_CARD = "inductionCard";//感应卡片
    public static final String SUBTYPE_SCENE_YM = "ym";//优曼场景开关（4键）
    public static final String SUBTYPE_SCENE_CUBE = "cube";//优曼魔方
    public static final String SUBTYPE_SCENE_IC = "icSwitch";//晶典场景开关
    public static final String SUBTYPE_SCENE_CS = "csSwitch";//开关场景开关
    public static final String SUBTYPE_SCENE_N = "nSwitch";//能耗场景开关

    /**
     * getColorType falls back to COLOR_TYPE_RGB whenever there is no entry, no special block or no
     * colorType value.
     */
    public static final String COLOR_TYPE_RGB = "0";//灯光颜色调节(RGB)
    public static final String COLOR_TYPE_TEMP = "1";//灯光颜色调节(色温)
    public static final String COLOR_TYPE_RGB_TEMP = "2";//灯光颜色调节(RGBTemp)

    public static final String TYPE_CURTAIN = "curtain"; //窗帘

    public static final String TYPE_SOCKET = "socket"; //插座
    public static final String SUBTYPE_SOCKET_1 = "socket_1"; //嵌入式单孔插座

    public static final String TYPE_AIR_CONTROLLER = "485AC"; //暖通
    public static final String SUBTYPE_AIR_CONTROLLER_0 = "485AC_0"; //暖通LM6030
    public static final String SUBTYPE_AIR_CONTROLLER_1 = "485AC_1"; //暖通LM6033
    public static final String SUBTYPE_AIR_CONTROLLER_2 = "485AC_2"; //暖通LM6035(总控连接设备)
    public static final String SUBTYPE_AIR_CONTROLLER_2_0 = "485AC_2_0"; //暖通LM6035(风机盘管设备)
    public static final String SUBTYPE_AIR_CONTROLLER_2_1 = "485AC_2_1"; //暖通LM6035(新风)
    public static final String SUBTYPE_AIR_CONTROLLER_2_2 = "485AC_2_2"; //暖通LM6035(地暖设备)


    public static final String TYPE_THERMOSTAT = "thermostat"; //温控器（空调）
    public static final String SUBTYPE_THERMOSTAT_0 = "thermostat_0"; //地暖温控器BSH41-101
    public static final String SUBTYPE_THERMOSTAT_1 = "thermostat_1"; //地暖温控器BSH41-201
    public static final String SUBTYPE_THERMOSTAT_2 = "thermostat_2"; //地暖温控器BSH41-102
    public static final String SUBTYPE_THERMOSTAT_3 = "thermostat_3"; //新风温控器NDF
    public static final String SUBTYPE_THERMOSTAT_4 = "thermostat_4"; //新风温控器FSR
    public static final String SUBTYPE_THERMOSTAT_5 = "thermostat_5"; //防爆桥连接散热片
    public static final String SUBTYPE_THERMOSTAT_6 = "thermostat_6"; //防爆温控器
    public static final String SUBTYPE_THERMOSTAT_7 = "thermostat_7"; //液晶温控器(24A-KTVR38)
    public static final String SUBTYPE_THERMOSTAT_8 = "thermostat_8"; //Vent-Temp-Sensor传感器
    public static final String SUBTYPE_THERMOSTAT_9 = "thermostat_9"; //U6600-LM6033和F开头的温控器连接U6700-LM6030
    public static final String SUBTYPE_THERMOSTAT_10 = "thermostat_10"; //温控器雅泰软温控器
    public static final String SUBTYPE_THERMOSTAT_11 = "thermostat_11"; //温控器维凯S01
    public static final String SUBTYPE_THERMOSTAT_12 = "thermostat_12"; //温控器智联416492
    public static final String SUBTYPE_THERMOSTAT_13 = "thermostat_13"; //温控器maxapex CERIC-4APP3 PLUS
    public static final String SUBTYPE_THERMOSTAT_14 = "thermostat_14"; //温控器WALEED-02H
    public static final String SUBTYPE_THERMOSTAT_15 = "thermostat_15"; //温控器智联417090
    public static final String SUBTYPE_THERMOSTAT_16 = "thermostat_16"; //温控器ECO1_EO
    
    public static final String TYPE_SENSOR = "sensor";
    public static final String SUBTYPE_SENSOR_TEMP_HUM= "temAndHum";//温湿度传感器
    public static final String SUBTYPE_SENSOR_AIR_QUALITY = "airQuality";//空气质量传感器
    public static final String SUBTYPE_SENSOR_AIR_QUALITY_1 = "airQuality_1";//空气质量传感器
    public static final String SUBTYPE_SENSOR_HUMAN_BODY_INFRARED = "humanBodyInfrared";//人体红外传感器
    public static final String SUBTYPE_SENSOR_HUMAN_PRESENCE = "humanPresence";//人体存在感应传感器
    public static final String SUBTYPE_SENSOR_WATER_LOGGING = "waterlogging";//水浸传感器
    public static final String SUBTYPE_SENSOR_SMOKE = "smoke";//烟雾传感器
    public static final String SUBTYPE_SENSOR_COMBUSTIBLE_GAS = "combustibleGas";//可燃气体
    public static final String SUBTYPE_SENSOR_SOS = "sos";//SOS
    public static final String SUBTYPE_SENSOR_CO= "CO";//CO
    public static final String SUBTYPE_SENSOR_DOOR = "doorsensor";//门磁

    public static final String TYPE_ABB = "abb_0";//ABB

    public static final String TYPE_SWITCH = "switch"; //开关  下面讲开关分为多个类型
    public static final String SUBTYPE_SWITCH_LIGHT = "light";//灯
    public static final String SUBTYPE_SWITCH_LIGHT_ELECTRIC = "lightElectric";//灯/电器
    public static final String SUBTYPE_SWITCH_VARIABLE = "variableSwitch";//变频开关
    public static final String SUBTYPE_SWITCH_VARIABLE_METERING = "variableMeteringSwitch";//变频计量开关
    public static final String SUBTYPE_SWITCH_CCT = "cct";//灯
    public static final String SUBTYPE_SWITCH_L0002 = "L0002";//灯 support - light,electricity,power(根据传了几路决定多少个绑定)
    public static final String SUBTYPE_SWITCH_RGBCW = "rgbcw";//灯
    public static final String SUBTYPE_SWITCH_ELECTRIC = "electric";//插座
    public static final String SUBTYPE_SWITCH_COLOR = "color";//colorful light
    public static final String SUBTYPE_SWITCH_LIGHT_SENSOR = "light_sensor";//光线感应开关
    public static final String SUBTYPE_SWITCH_BLE_MESH = "ble_mesh";//BLE-MESH灯
    public static final String SUBTYPE_SWITCH_BLE_WIFI = "ble_wifi";//wifi蓝牙灯

    /**
     * Any key that contains this text anywhere, such as "it_subdev_3", is looked up by the entry's
     * deviceSubtype alone. Every other key is matched against deviceType + deviceSubtype.
     */
    public static final String TYPE_INFRARED_CHILD = "it_subdev"; //红外转发器 子设备
    public static final String SUBTYPE_INFRARED_STUDY = "it_subdev_0"; //红外学习
    public static final String SUBTYPE_INFRARED_1 = "it_subdev_1"; //红外空调
    public static final String SUBTYPE_INFRARED_2 = "it_subdev_2"; //红外风扇
    public static final String SUBTYPE_INFRARED_3 = "it_subdev_3"; //红外机顶盒
    public static final String SUBTYPE_INFRARED_4 = "it_subdev_4"; //红外投影仪
    public static final String SUBTYPE_INFRARED_5 = "it_subdev_5"; //红外浴霸
    public static final String SUBTYPE_INFRARED_6 = "it_subdev_6"; //红外热水器
    public static final String SUBTYPE_INFRARED_7 = "it_subdev_7"; //红外风扇灯
    public static final String SUBTYPE_INFRARED_8 = "it_subdev_8"; //红外空调6
    public static final String SUBTYPE_INFRARED_9 = "it_subdev_9"; //红外电视
    public static final String SUBTYPE_INFRARED_10 = "it_subdev_10"; //红外幕布

    public static final String TYPE_INFRARED_FORWARDER = "infraredTransponder"; //红外转发器 主设备
    public static final String SUBTYPE_INFRARED_FORWARDER_0 = "infraredTransponder_0"; //红外转发器
    public static final String SUBTYPE_INFRARED_FORWARDER_1 = "infraredTransponder_1"; //645红外转发器

    public static final String TYPE_WATER_METER = "waterMeter"; //水表
    public static final String TYPE_ELECTRIC_METER = "ammeter"; //电表

    public static final String TYPE_BACKGROUND_MUSIC = "bgMusic"; //背景音乐
    public static final String SUBTYPE_BACKGROUND_MUSIC_SBK = "sbk"; //深步科
    public static final String SUBTYPE_BACKGROUND_MUSIC_WISE = "wise"; //背景音乐

    /**
     * Found entries are cached under the exact subType string passed in. Misses are not cached, so
     * an unknown subType rescans the whole config on every call. updateConfig clears this cache,
     * so entries are looked up again in the new config once it is replaced.
     */
    private final LruCache<String, CloudAutoDeviceType.Recv.AutoDeviceType> mDeviceTypeLruCache = new LruCache<>(16);
    /**
     * Directory part of the cache file path. Changing it after mConfig has been loaded does not
     * reload anything; only later reads and writes use the new location.
     */
    private String mJsonTextPathPrefix = "";

    /**
     * Private, so InstanceHolder.instance is the only object, and all callers share its cache and
     * config.
     */
    private DeviceTypeUtils() {
    }

    /**
     * Not checked or normalised; the value is joined with "/" and the file name on every read and
     * write.
     */
    public final void setJsonFilePathPrefix(final String prefix) {
        mJsonTextPathPrefix = prefix;
    }

    /**
     * The JVM initializes InstanceHolder once, on first access, so the instance is created lazily
     * and every caller gets the same object.
     */
    public static DeviceTypeUtils getInstant() {
        return InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final DeviceTypeUtils instance = new DeviceTypeUtils();
    }


    /**
     * Stays null until a file parse or updateConfig yields a non-null result. Once set, only
     * updateConfig replaces it, so later file changes are not picked up.
     */
    private CloudAutoDeviceType.Recv mConfig;

    /**
     * Lazy load. While mConfig is null, each call reads the file again and parses it. A null parse
     * result leaves mConfig null, so the next call tries the file again rather than caching the
     * failure.
     */
    public final CloudAutoDeviceType.Recv getAutoDeviceTypeConfig() {
        if (mConfig == null) {
            // read returns an empty string when the file is missing or unreadable, and that text
            // is handed to the parser as it is.
            String data = read();
            final CloudAutoDeviceType.Recv recv = JsonUtils.Holder.INSTANCE.fromJson(data, CloudAutoDeviceType.Recv.class);
            if (recv != null) {
                mConfig = recv;
                return mConfig;
            }
        }
        return mConfig;
    }

    /**
     * Same copy as loadConfigFromAssetsFileWithResult, with the success flag discarded.
     */
    public final void loadConfigFromAssetsFile() {
        loadConfigFromAssetsFileWithResult();
    }

    /**
     * Copies the bundled resource into the cache file and returns write's result, or false if
     * anything throws first. It never parses the text and never touches mConfig or the LruCache,
     * so the copy only takes effect if mConfig is still null at the next lookup.
     */
    public final boolean loadConfigFromAssetsFileWithResult() {
        boolean result = false;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            String fileName = "/auto_device_config.json";
            // A leading slash resolves the name from the classpath root. If the resource is
            // absent, the null stream makes the InputStreamReader constructor throw, and the catch
            // below turns that into false.
            inputStream = DeviceTypeUtils.class.getResourceAsStream(fileName);
            // No charset is given, so bytes are decoded with the platform default. read later
            // decodes the copied file as UTF-8.
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line terminators and nothing is appended between lines, so the lines
            // are joined. For example, "{", "\"a\":1" and "}" become {"a":1} in the file that is
            // written.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            String data = builder.toString();
            // The text is written without being parsed, so malformed resource content still
            // replaces the cache file; it only fails later, in getAutoDeviceTypeConfig.
            result = write(data);
        } catch (Exception e) {
            MqttLog.logError("loadConfigFromAssetsFile", e);
        } finally {
            // Closing the BufferedReader also closes the reader and stream it wraps, so the two
            // closes that follow only matter when an earlier wrapper was never created.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Uses the same dispatch as getAutoDeviceType1, written inline. subType must be non-null
     * because contains is called on it. Returns true only when the entry's createScene flag is
     * "1".
     */
    public final boolean supportCreateScene(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = subType.contains(TYPE_INFRARED_CHILD) ? getAutoDeviceTypeBySubtype(subType) : getAutoDeviceType(subType);
        if (deviceType == null) {
            return false;
        }
        return ENABLE.equals(deviceType.getCreateScene());
    }

    /**
     * Same dispatch and rule as supportCreateScene, reading the createAutoTrigger flag.
     */
    public final boolean supportAutoTrigger(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = subType.contains(TYPE_INFRARED_CHILD) ? getAutoDeviceTypeBySubtype(subType) : getAutoDeviceType(subType);
        if (deviceType == null) {
            return false;
        }
        return ENABLE.equals(deviceType.getCreateAutoTrigger());
    }

    /**
     * Same dispatch and rule as supportCreateScene, reading the createAutoAction flag.
     */
    public final boolean supportAutoAction(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = subType.contains(TYPE_INFRARED_CHILD) ? getAutoDeviceTypeBySubtype(subType) : getAutoDeviceType(subType);
        if (deviceType == null) {
            return false;
        }
        return ENABLE.equals(deviceType.getCreateAutoAction());
    }

    /**
     * Defaults to 1 when there is no entry or no special block, so unknown devices are treated as
     * single-way.
     */
    public final int supportSwitchCount(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return 1;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return 1;
        }
        int count = 1;
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, and the
            // catch keeps count at 1. For example, "3" gives 3 and "two" gives 1. Negative text
            // such as "-1" passes through unchanged.
            count = Integer.parseInt(special.getSwitchCount());
        } catch (NumberFormatException e) {
            // 无法解析时按单路处理
        }
        return count;
    }

    /**
     * Returns 0 when there is no entry or no special block. Otherwise it returns the entry's
     * electricityCalType unchanged, with no range check.
     */
    public final int supportElectricityType(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return 0;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return 0;
        }
        return special.getElectricityCalType();
    }

    /**
     * Falls back to COLOR_TYPE_RGB at each of three points: no entry, no special block, or a null
     * colorType. Any non-null value, even one outside the three COLOR_TYPE constants, is returned
     * as it is.
     */
    public final String getColorType(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return COLOR_TYPE_RGB;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return COLOR_TYPE_RGB;
        }
        String colorType = special.getColorType();
        if (colorType == null) {
            return COLOR_TYPE_RGB;
        }
        return colorType;
    }

    /**
     * Reads the same electricity flag as supportElectricity, so the two methods always give the
     * same answer for the same key.
     */
    public final boolean supportSensorElectricity(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getElectricity());
    }

    /**
     * This check and the ones after it follow one pattern: resolve the entry through
     * getAutoDeviceType1, take its special block, return false if either is missing, and return
     * true only when the chosen flag equals "1".
     */
    public final boolean supportLight(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getLight());
    }

    public final boolean supportLightOnTime(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getLightOnTime());
    }

    public final boolean supportLightOffTime(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getLightOffTime());
    }

    public final boolean supportElectricity(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getElectricity());
    }

    public final boolean supportPower(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getPower());
    }

    public final boolean supportProgress(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getProgress());
    }

    /**
     * The flag read here is mutualCtl.
     */
    public final boolean supportMutualControl(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getMutualCtl());
    }

    public final boolean supportAtomSwitch(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = autoDeviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getAtomSwitch());
    }

    /**
     * The flag read here is preDis.
     */
    public final boolean supportBroken(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getPreDis());
    }

    /**
     * The flag read here is enableBind.
     */
    public final boolean supportBind(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getEnableBind());
    }

    public final boolean supportColor(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return false;
        }
        return ENABLE.equals(special.getColor());
    }

    /**
     * Returns 0 when there is no entry or no special block. Otherwise it returns the entry's
     * emergencyAlert value unchanged.
     */
    public final int getEmergencyAlert(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType deviceType = getAutoDeviceType1(subType);
        if (deviceType == null) {
            return 0;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = deviceType.getSpecial();
        if (special == null) {
            return 0;
        }
        return special.getEmergencyAlert();
    }

    /**
     * Picks the lookup from the key's text. "it_subdev_1" contains TYPE_INFRARED_CHILD and goes to
     * getAutoDeviceTypeBySubtype; "switchlight" does not and goes to getAutoDeviceType. A null
     * subType throws at contains.
     */
    public final CloudAutoDeviceType.Recv.AutoDeviceType getAutoDeviceType1(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType result;
        if (subType.contains(TYPE_INFRARED_CHILD)) {
            result = getAutoDeviceTypeBySubtype(subType);
        } else {
            result = getAutoDeviceType(subType);
        }
        return result;
    }

    /**
     * Returns a cached entry if there is one. Otherwise it scans the config list in order and
     * takes the first entry whose deviceType + deviceSubtype equals the key. An entry with type
     * "switch" and subtype "light" therefore matches "switchlight". Java string concatenation
     * turns a null subtype into "null", so such an entry matches "switchnull".
     */
    public final CloudAutoDeviceType.Recv.AutoDeviceType getAutoDeviceType(final String subType) {
        // LruCache.get also marks the key as recently used. The cache is shared with
        // getAutoDeviceTypeBySubtype and keyed only by the caller's string, so a hit here can be
        // an entry that the other lookup stored.
        if (mDeviceTypeLruCache.get(subType) != null) {
            return mDeviceTypeLruCache.get(subType);
        }
        // Each getAutoDeviceTypeConfig call can trigger a file read while mConfig is still null.
        if (getAutoDeviceTypeConfig() == null) {
            return null;
        }
        if (getAutoDeviceTypeConfig().getConfig() == null) {
            return null;
        }
        for (CloudAutoDeviceType.Recv.AutoDeviceType type : getAutoDeviceTypeConfig().getConfig()) {
            if ((type.getDeviceType() + type.getDeviceSubtype()).equals(subType)) {
                // Only hits are stored; the cache holds at most 16 keys and evicts the least
                // recently used key first.
                mDeviceTypeLruCache.put(subType, type);
                return type;
            }
        }
        return null;
    }

    /**
     * Same cache-first, first-match scan as getAutoDeviceType, but it compares the key to
     * deviceSubtype alone. Entries with a null subtype are skipped instead of being matched as
     * "null".
     */
    public final CloudAutoDeviceType.Recv.AutoDeviceType getAutoDeviceTypeBySubtype(final String subType) {
        if (mDeviceTypeLruCache.get(subType) != null) {
            return mDeviceTypeLruCache.get(subType);
        }
        if (getAutoDeviceTypeConfig() == null) {
            return null;
        }
        if (getAutoDeviceTypeConfig().getConfig() == null) {
            return null;
        }
        for (CloudAutoDeviceType.Recv.AutoDeviceType type : getAutoDeviceTypeConfig().getConfig()) {
            String value = type.getDeviceSubtype();
            if (value != null && value.equals(subType)) {
                mDeviceTypeLruCache.put(subType, type);
                return type;
            }
        }
        return null;
    }

    /**
     * Ignores null or empty input and text that parses to null, and leaves the current config
     * untouched in those cases. Otherwise it swaps in the new config and then persists the raw
     * text. The memory update stands even if writing the file fails, because write's result is
     * ignored.
     */
    public final void updateConfig(String jsonData) {
        if (jsonData == null || jsonData.isEmpty()) {
            return;
        }
        final CloudAutoDeviceType.Recv recv = JsonUtils.Holder.INSTANCE.fromJson(jsonData, CloudAutoDeviceType.Recv.class);
        if (recv == null) {
            return;
        }
        mConfig = recv;
        // Without this, keys looked up earlier would keep returning entries from the replaced
        // config until they were evicted from the cache.
        mDeviceTypeLruCache.evictAll();
        write(jsonData);//写入缓存
    }

    /**
     * Returns an empty string only when no entry matches the key. A found entry's value is
     * returned unchanged.
     */
    public final String getAppDeviceType(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getAppDeviceType();
    }

    public final String getAppDeviceSubtype(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getAppDeviceSubtype();
    }

    /**
     * Can trigger the lazy file load. Returns an empty string only when no config could be
     * obtained.
     */
    public final String getAndroidSupportVersion() {
        if (getAutoDeviceTypeConfig() == null) {
            return "";
        }
        return getAutoDeviceTypeConfig().getAndroidSupportVersion();
    }

    public final String getConfigVersion() {
        if (getAutoDeviceTypeConfig() == null) {
            return "";
        }
        return getAutoDeviceTypeConfig().getConfigVersion();
    }

    public final String getAddDeviceType(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getAddDeviceType();
    }

    public final String getDeviceType(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getDeviceType();
    }

    public final String getDeviceTypeName(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getDeviceName();
    }

    public final String getModeType(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getModeType();
    }

    public final String getModeSubtype(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = getAutoDeviceType1(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getModeSubtype();
    }

    /**
     * Inline form of the getAutoDeviceType1 dispatch. It returns the entry's deviceImgCode, or an
     * empty string when no entry matches.
     */
    public final String getAppDeviceImageCode(String subType) {
        CloudAutoDeviceType.Recv.AutoDeviceType autoDeviceType = subType.contains(TYPE_INFRARED_CHILD) ? getAutoDeviceTypeBySubtype(subType) : getAutoDeviceType(subType);
        if (autoDeviceType == null) {
            return "";
        }
        return autoDeviceType.getDeviceImgCode();
    }

    /*---------------------I/O--------------------*/

    public final String getJsonFileName() {
        // read and write both use this fixed name, so the loader and both writers always work on
        // the same file under the prefix.
        return "home_os_auto_device_config.txt";
    }

    /**
     * Returns the whole file as UTF-8 text. It returns an empty string when the file is missing or
     * when any step throws; such errors are logged rather than propagated.
     */
    private String read() {
        String result = "";
        FileInputStream inputStream = null;
        try {
            String path = mJsonTextPathPrefix + "/" + getJsonFileName();
            File file = new File(path);
            if (!file.exists()) {
                return result;
            }
            inputStream = new FileInputStream(file);
            // The buffer is sized from available(), and one read call is made into it before the
            // bytes are decoded.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String data = new String(buffer, "UTF-8");
            result = data;
        } catch (Exception e) {
            MqttLog.logError("read", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    MqttLog.logError("read-close", e);
                }
            }
        }
        return result;
    }

    /**
     * Replaces the cache file by deleting it, creating it again and writing the text as bytes.
     * Returns true only if every step, including the first close, finishes without an exception.
     */
    private boolean write(String value) {
        boolean result = false;
        FileOutputStream outputStream = null;
        try {
            String path = mJsonTextPathPrefix + "/" + getJsonFileName();
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            // getBytes() with no argument encodes using the platform default charset.
            outputStream.write(value.getBytes());
            // Closing inside the try means a close failure also leaves result false. The close in
            // finally then runs again on an already closed stream.
            outputStream.close();
            result = true;
        } catch (Exception e) {
            MqttLog.logError("write", e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    MqttLog.logError("write-close", e);
                }
            }
        }
        return result;
    }
}
