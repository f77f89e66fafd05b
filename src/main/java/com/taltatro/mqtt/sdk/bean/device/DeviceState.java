/*
 * Defines the JSON shapes of a device-state exchange for Gson: a Publish request that carries a
 * list of device ids, types and zones, and a Recv reply whose "dev_list" holds one State per
 * device. State is a flat bag of optional properties for many kinds of device. Each field binds to
 * one JSON key, through @SerializedName or, when unannotated, through its own field name. A key
 * missing from a message leaves the field null. Publish fills its inherited envelope through
 * setters in its constructors, so a request is complete once built; Recv only exposes the parsed
 * list. No method here computes or converts a value; each getter or setter reads or writes exactly
 * one field.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import com.taltatro.mqtt.sdk.bean.device.mc.ABB;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 设备状态和信息
 */
public class DeviceState {

    //服务器属性获取
    public static class State {
                                        //******************************通用相关
        @SerializedName("devID")
        private String id;//设备id
        /**
         * Holds the "device_type" key, which Publish.DeviceInfo also uses. Besides setDeviceType,
         * only the two-argument constructor sets it; otherwise it is filled from JSON.
         */
        @SerializedName("device_type")
        private String deviceType;
        /**
         * No annotation, so under Gson's default naming the JSON key is the field name "model"
         * itself, matched case by case. The same rule binds every unannotated field below, such as
         * onoff, power, wind, totalML and rssi.
         */
        private String model;
        /**
         * The wire key is "onoffline", not "online". Renaming this field is harmless, but changing
         * the annotation would stop incoming online flags from binding.
         */
        @SerializedName("onoffline")
        private String online;
        /**
         * Bound to "hnnk_dev_num". Its setter names the parameter deviceName, but it writes this
         * field and nothing else.
         */
        @SerializedName("hnnk_dev_num")
        private String hnnkDeviceNumber;
        /**
         * Key "onoff", kept as text like every String field here. Callers must parse or compare it
         * themselves; nothing in this class checks its value.
         */
        private String onoff;//开关
        private String power;
        private String voltage;
        private String lumin;//亮度
        private String hue;//色调
        /**
         * Careful: the JSON key "temp" lands in settingTemp, the target value, not in the field
         * called temp. A message carrying both "temp" and "sensor_temp" fills two different
         * fields.
         */
        @SerializedName("temp")
        private String settingTemp;//设置温度
        /**
         * The field named temp is bound to "sensor_temp", so getTemp returns the measured room
         * value. Anyone looking for the configured value must use getSettingTemp instead.
         */
        @SerializedName("sensor_temp")
        private String temp;//室温
        /**
         * Measured humidity from "sensor_humi". This is separate from humidityLevel, which binds
         * "humid", so both can be present in one state at once.
         */
        @SerializedName("sensor_humi")
        private String hum;//湿度
        /**
         * Live ambient light from "sensor_lumen". cfgLumen further down holds the configured value
         * from "cfg_lumen"; the two are never compared or synced here.
         */
        @SerializedName("sensor_lumen")
        private String lumen;//环境光 - 实时
        /**
         * Current colour temperature, read from "color_temp". colorTempMin and colorTempMax hold
         * the range, but nothing here clamps this value into it.
         */
        @SerializedName("color_temp")
        private String colorTemp;//色温相关
        /**
         * Kept verbatim from "errcode". No code here interprets it, and its value has no effect on
         * the other fields.
         */
        @SerializedName("errcode")
        private String errorCode;//错误码
        /**
         * This opCmd belongs to one device state, read from "opcmd". It is distinct from the
         * envelope command Publish sets through its inherited setOpCmd.
         */
        @SerializedName("opcmd")
        private String opCmd;//操作命令
        @SerializedName("rms_voltage")
        private String rmsVoltage;//交流电压
        /**
         * Bound to "active_power", while the unannotated power field above binds the plain "power"
         * key. The two are independent values.
         */
        @SerializedName("active_power")
        private String realTimePower;//实时功率
        @SerializedName("duty_cycle")
        private String dutyCycle;//占空比
        @SerializedName("date_code")
        private String dateCode;//日期码
        /**
         * Bound to "status". Like the rest it is plain text, so several meanings can share the
         * field without any parsing here.
         */
        @SerializedName("status")
        private String status;//工作状态 工作模式
        /**
         * 光感
         */                            //******************************光感相关
        @SerializedName("cfg_lumen")
        private String cfgLumen;//光感配置 环境光 - 设置值
        //********************************色温范围
        @SerializedName("color_temp_max")
        private String colorTempMax;
        /**
         * Lower end of the colour-temperature range, paired with colorTempMax. Both are strings,
         * so comparing them with colorTemp needs numeric parsing first.
         */
        @SerializedName("color_temp_min")
        private String colorTempMin;
        /**
         * Indicator settings come as two keys, "indicator_reverse" and "indicator_switch". Each
         * can arrive without the other, leaving its partner null.
         */
        @SerializedName("indicator_reverse")
        private String indicatorReverse;
        @SerializedName("indicator_switch")
        private String indicatorSwitch;
        /**
         * 阳台模组
         */                            //******************************阳台模组相关
        @SerializedName("warn_mode")
        private String warnMode;
        /**
         * 窗帘
         */                            //******************************窗帘相关
        @SerializedName("motor_pos")
        private String motorPos;
        /**
         * 空气净化器
         */                            //******************************空气净化器相关
        @SerializedName("sensor_voc")
        private String voc; //VOC
        /**
         * Bound to "sensor_pm_25". pm25_1 below binds the different key "pm_25". Neither is copied
         * into the other, so callers must check whichever key their device sends.
         */
        @SerializedName("sensor_pm_25")
        private String pm25;
        @SerializedName("pm_25")
        private String pm25_1;
        /**
         * Unannotated, so it binds the exact key "ozone".
         */
        private String ozone;
        /**
         * 操作模组
         */                            //******************************操作模组相关
        @SerializedName("switch_bind_0")
        private String switchBind0;
        /**
         * The switch bindings are eight separate fields for keys "switch_bind_0" through
         * "switch_bind_7", not an array. Supporting a ninth slot needs a new field, annotation and
         * accessor pair.
         */
        @SerializedName("switch_bind_1")
        private String switchBind1;
        @SerializedName("switch_bind_2")
        private String switchBind2;
        @SerializedName("switch_bind_3")
        private String switchBind3;
        @SerializedName("switch_bind_4")
        private String switchBind4;
        @SerializedName("switch_bind_5")
        private String switchBind5;
        @SerializedName("switch_bind_6")
        private String switchBind6;
        @SerializedName("switch_bind_7")
        private String switchBind7;
        /**
         * abb模组
         */                            //******************************abb模组相关
        @SerializedName("abb_bind")
        private ABB.ABBBind abbBind;//绑定信息
        /**
         * 晾衣架
         */                             //******************************晾衣架相关
        @SerializedName("curtain_dire")
        private String curtainDire;//窗帘方向
        /**
         * Bound to "trans_time", not "change_duration". Any rename of the key must change this
         * annotation.
         */
        @SerializedName("trans_time")
        private String changeDuration;//切换时间
        /**
         * Bound to "change_val". Kept as text; nothing here applies it as a threshold.
         */
        @SerializedName("change_val")
        private String changeVal;//变化阀值
        //******************************红外模块相关
        @SerializedName("lock_time")
        private String lockTime;
        /**
         * The fields from here through lightOffTime each bind one snake_case key. None has a
         * default value, so an absent key reads back as null.
         */
        @SerializedName("child_lock")
        private String childLock;
        @SerializedName("heating_time")
        private String heatingTime;
        @SerializedName("disinfection_time")
        private String disinfectionTime;
        /**
         * Bound to "is_onoff_mode". The getter keeps the Is prefix, giving getIsOnOffMode rather
         * than a boolean-style name.
         */
        @SerializedName("is_onoff_mode")
        private String isOnOffMode;
        @SerializedName("light_on_time")
        private String lightOnTime;
        @SerializedName("light_off_time")
        private String lightOffTime;


        /**
         * Fields named after hex-style keys get a leading underscore, because a Java identifier
         * cannot start with a digit. The keys run "0002"–"0019", then "0020", "0021" and
         * "0024"–"002F", with "0000"/"0001" further down. Keys such as "001A" or "0022" have no
         * field, so Gson skips them when parsing.
         */
        @SerializedName("0002")
        private String _0002;
        @SerializedName("0003")
        private String _0003;
        @SerializedName("0004")
        private String _0004;
        @SerializedName("0005")
        private String _0005;
        @SerializedName("0006")
        private String _0006;
        @SerializedName("0007")
        private String _0007;
        @SerializedName("0008")
        private String _0008;
        @SerializedName("0009")
        private String _0009;
        @SerializedName("000A")
        private String _000A;
        @SerializedName("000B")
        private String _000B;
        @SerializedName("000C")
        private String _000C;
        @SerializedName("000D")
        private String _000D;
        @SerializedName("000E")
        private String _000E;
        @SerializedName("000F")
        private String _000F;
        @SerializedName("0010")
        private String _0010;
        @SerializedName("0011")
        private String _0011;
        @SerializedName("0012")
        private String _0012;
        @SerializedName("0013")
        private String _0013;
        @SerializedName("0014")
        private String _0014;
        @SerializedName("0015")
        private String _0015;
        @SerializedName("0016")
        private String _0016;
        @SerializedName("0017")
        private String _0017;
        @SerializedName("0018")
        private String _0018;
        @SerializedName("0019")
        private String _0019;
        @SerializedName("0020")
        private String _0020;
        @SerializedName("0021")
        private String _0021;
        @SerializedName("0024")
        private String _0024;
        @SerializedName("0025")
        private String _0025;
        @SerializedName("0026")
        private String _0026;
        @SerializedName("0027")
        private String _0027;
        @SerializedName("0028")
        private String _0028;
        @SerializedName("0029")
        private String _0029;
        @SerializedName("002A")
        private String _002A;
        @SerializedName("002B")
        private String _002B;
        @SerializedName("002C")
        private String _002C;
        @SerializedName("002D")
        private String _002D;
        @SerializedName("002E")
        private String _002E;
        @SerializedName("002F")
        private String _002F;
        /**
         * "0000" and "0001" are declared after the rest. Field order does not affect which key
         * Gson binds, and each still has its own get_/set_ pair near the end.
         */
        @SerializedName("0000")
        private String _0000;
        @SerializedName("0001")
        private String _0001;
        /**
         * The field name is capitalised, but binding goes through the annotation, so only
         * "exhaust_fan" matters on the wire. Its setter assigns without this because the parameter
         * name differs only in case.
         */
        @SerializedName("exhaust_fan")
        private String ExhaustFan;
        /**
         * The key "AlarmMask" is mixed case. Gson matches key names exactly, so a message spelling
         * it "alarm_mask" or "alarmmask" leaves this field null.
         */
        @SerializedName("AlarmMask")
        private String alarmMask;
        /**
         * Bound to "siren_level" and kept as text.
         */
        @SerializedName("siren_level")
        private String sirenLevel;




        /**
         * These four fields are unannotated, so they bind the literal keys "wind", "energy",
         * "outTDS" and "inTDS", case included. A lower-case "outtds" would not bind.
         */
        private String wind;
        private String energy;
        private String outTDS;
        private String inTDS;

        //恒温柜环境温度
        @SerializedName("env_temp")
        private String envTemp;
        /**
         * Three separate temperature keys sit together here: "env_temp", "indoor_temp" and
         * "real_time_temp". None is derived from another or from sensor_temp.
         */
        @SerializedName("indoor_temp")
        private String indoorTemp;
        @SerializedName("real_time_temp")
        private String realtimeTemp;

        //开水器
        private String steam;
        /**
         * Bound to "steam_temp", while the unannotated steam field above binds the plain "steam"
         * key.
         */
        @SerializedName("steam_temp")
        private String steamTemp;
        private String heating;

        /**
         * Unannotated, so it binds the exact key "current".
         */
        private String current;

        private String saturate;
        private String spray;//喷嘴
        private String shower;

        /**
         * Bound to "electric_leakage". Kept as text; the class does not react to it.
         */
        @SerializedName("electric_leakage")
        private String electricLeakage;//漏电保护
        /**
         * The key is "elect_quantity", abbreviated unlike the Java name.
         */
        @SerializedName("elect_quantity")
        private String electricQuantity;
        @SerializedName("power_memory")
        private String powerMemory;//上电记忆
        @SerializedName("temp_unit")
        private String tempUnit;//温度单位

        /**
         * Bound to "color_lamp_color", while colorLamp binds "color_lamp". The value and the lamp
         * state travel as two keys and can arrive separately.
         */
        @SerializedName("color_lamp_color")
        private String colorLampValue;//色灯颜色
        @SerializedName("color_lamp")
        private String colorLamp;//色灯
        @SerializedName("night_light")
        private String nightLight;//夜灯

        private String comfortable;//舒适模式
        /**
         * The cooling and heating setpoints below each come with their own min and max keys. They
         * are stored as given, and no check keeps a setpoint inside its range.
         */
        @SerializedName("cool_heat_type")
        private String coolHeatType;//冷热模式
        @SerializedName("cool_temp")
        private String coolTemp;//制冷温度
        @SerializedName("cool_temp_min")
        private String coolTempMin;
        @SerializedName("cool_temp_max")
        private String coolTempMax;
        @SerializedName("heat_temp")
        private String heatTemp;//制热温度
        @SerializedName("heat_temp_min")
        private String heatTempMin;
        @SerializedName("heat_temp_max")
        private String heatTempMax;
        private String sensitivity;//灵敏度
        @SerializedName("delay_time")
        private String delayTime;//延时
        @SerializedName("model_timer")
        private String modelTimer;//模式定时
        /**
         * Bound to "count_down", so the Java name countDownTime does not match the wire key.
         */
        @SerializedName("count_down")
        private String countDownTime;//倒计时
        @SerializedName("run_time")
        private String runTime;//运行时长
        /**
         * Bound to "work_timing", while runTime binds "run_time". They are two independent
         * durations.
         */
        @SerializedName("work_timing")
        private String workTime;//工作时间

        //********************************新风机
        @SerializedName("air_mode_type")
        private String airModeType;
        /**
         * Unannotated, so the wire key is "modeOptional" in camel case, unlike the snake_case keys
         * around it.
         */
        private String modeOptional;//多模式
        @SerializedName("wind_speed")
        private String windSpeed;//风量风速
        @SerializedName("wind_position")
        private String windPosition;//风位
        @SerializedName("wind_position2")
        private String windPosition2;//风位2
        @SerializedName("wind_time")
        private String windTime;//风时间
        /**
         * The key is "humid". It is separate from hum, which carries the measured "sensor_humi"
         * value.
         */
        @SerializedName("humid")
        private String humidityLevel;//湿度等级
        /**
         * The two filters each have a percentage and a time key: "filter_pct"/"filter_time" and
         * "filter2_pct"/"filter2_time". Each of the four can arrive alone.
         */
        @SerializedName("filter_pct")
        private String filterPCT;//过滤器百分比
        @SerializedName("filter_time")
        private String filterTime;//滤网时间
        @SerializedName("filter2_pct")
        private String filter2PCT;//过滤器百分比2
        @SerializedName("filter2_time")
        private String filter2Time;//滤网时间2
        /**
         * Bound to "wind_speed_seq" and kept as one string. Any splitting into a sequence happens
         * outside this class.
         */
        @SerializedName("wind_speed_seq")
        private String windSpeedSeq;//风量序列
        @SerializedName("low_warm")
        private String lowWarm;//低档温度
        @SerializedName("high_warm")
        private String highWarm;//高档温度
        @SerializedName("air_change")
        private String airChange;//对流状态

        //********************************水泵
        private String totalML;
        private int rssi = Integer.MAX_VALUE;//蓝牙强度
        @SerializedName("atom_switch")
        private String atomSwitch;//原子雾化开关

        /**
         * lighting and infrared are unannotated, so they bind their own names. infraredTemp binds
         * "infrared_temp".
         */
        private String lighting;
        @SerializedName("infrared_temp")
        private String infraredTemp;
        private String infrared;

        @SerializedName("water_level")
        private String waterLevel;//水位

        //恒温柜
        private String disinfection;//消毒

        /**
         * Unannotated, so it binds "duration". It is distinct from delayTime, disinfectionTime and
         * the other timing keys.
         */
        private String duration;

        private String anion;//负离子开关
        private String motor;//马达状态

        /**
         * Sets only the id. Every String field starts null, abbBind starts null and rssi starts at
         * Integer.MAX_VALUE.
         */
        public State(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Overwrites the id set by a constructor or by the "devID" key. Nothing ties it to
         * deviceType.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * Sets the id and device type; all other fields stay at their defaults. Neither
         * constructor takes no arguments, so building a State always needs at least an id.
         */
        public State(String id, String deviceType){
            this.id = id;
            this.deviceType = deviceType;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getModel() {
            return model;
        }

        public String getHnnkDeviceNumber() {
            return hnnkDeviceNumber;
        }

        /**
         * The parameter is named deviceName, but it is stored into the "hnnk_dev_num" field.
         */
        public void setHnnkDeviceNumber(String deviceName) {
            this.hnnkDeviceNumber = deviceName;
        }

        public String getOnoff() {
            return onoff;
        }

        public void setOnoff(String onoff) {
            this.onoff = onoff;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        /**
         * Returns the stored ABB.ABBBind reference itself, so changes made through it also show in
         * this State.
         */
        public ABB.ABBBind getAbbBind() {
            return abbBind;
        }

        public void setAbbBind(ABB.ABBBind abbBind) {
            this.abbBind = abbBind;
        }

        /**
         * Returns the value parsed from "onoffline".
         */
        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public String getModeOptional() {
            return modeOptional;
        }

        public void setModeOptional(String modeOptional) {
            this.modeOptional = modeOptional;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getWindPosition() {
            return windPosition;
        }

        public void setWindPosition(String windPosition) {
            this.windPosition = windPosition;
        }

        public String getWindTime() {
            return windTime;
        }

        public void setWindTime(String windTime) {
            this.windTime = windTime;
        }

        /**
         * Returns the "humid" level, not the "sensor_humi" reading that getHum returns.
         */
        public String getHumidityLevel() {
            return humidityLevel;
        }

        public void setHumidityLevel(String humidityLevel) {
            this.humidityLevel = humidityLevel;
        }

        public String getFilterPCT() {
            return filterPCT;
        }

        public void setFilterPCT(String filterPCT) {
            this.filterPCT = filterPCT;
        }

        public String getFilterTime() {
            return filterTime;
        }

        public void setFilterTime(String filterTime) {
            this.filterTime = filterTime;
        }

        public String getTotalML() {
            return totalML;
        }

        public void setTotalML(String totalML) {
            this.totalML = totalML;
        }

        public String getWindSpeedSeq() {
            return windSpeedSeq;
        }

        public void setWindSpeedSeq(String windSpeedSeq) {
            this.windSpeedSeq = windSpeedSeq;
        }

        public String getLowWarm() {
            return lowWarm;
        }

        public void setLowWarm(String lowWarm) {
            this.lowWarm = lowWarm;
        }

        public String getHighWarm() {
            return highWarm;
        }

        public void setHighWarm(String highWarm) {
            this.highWarm = highWarm;
        }

        public String getAirChange() {
            return airChange;
        }

        public void setAirChange(String airChange) {
            this.airChange = airChange;
        }

        public String getLumin() {
            return lumin;
        }

        public void setLumin(String lumin) {
            this.lumin = lumin;
        }

        public String getDutyCycle() {
            return dutyCycle;
        }

        public void setDutyCycle(String dutyCycle) {
            this.dutyCycle = dutyCycle;
        }

        public String getRealTimePower() {
            return realTimePower;
        }

        public void setRealTimePower(String realTimePower) {
            this.realTimePower = realTimePower;
        }

        public String getHue() {
            return hue;
        }

        public void setHue(String hue) {
            this.hue = hue;
        }

        /**
         * Returns the "sensor_temp" reading; getSettingTemp returns the "temp" key.
         */
        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getHum() {
            return hum;
        }

        public void setHum(String hum) {
            this.hum = hum;
        }

        public String getWaterLevel() {
            return waterLevel;
        }

        public void setWaterLevel(String waterLevel) {
            this.waterLevel = waterLevel;
        }

        public String getColorTemp() {
            return colorTemp;
        }

        public void setColorTemp(String colorTemp) {
            this.colorTemp = colorTemp;
        }

        public String getColorTempMax() {
            return colorTempMax;
        }

        public void setColorTempMax(String colorTempMax) {
            this.colorTempMax = colorTempMax;
        }

        public String getColorTempMin() {
            return colorTempMin;
        }

        public void setColorTempMin(String colorTempMin) {
            this.colorTempMin = colorTempMin;
        }

        /**
         * Returns the value bound to the JSON key "temp".
         */
        public String getSettingTemp() {
            return settingTemp;
        }

        public void setSettingTemp(String settingTemp) {
            this.settingTemp = settingTemp;
        }

        public String getCfgLumen() {
            return cfgLumen;
        }

        public void setCfgLumen(String cfgLumen) {
            this.cfgLumen = cfgLumen;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        /**
         * Returns the live "sensor_lumen" value; getCfgLumen returns the configured one.
         */
        public String getLumen() {
            return lumen;
        }

        public void setLumen(String lumen) {
            this.lumen = lumen;
        }

        public String getChildLock() {
            return childLock;
        }

        public void setChildLock(String childLock) {
            this.childLock = childLock;
        }

        public String getDisinfectionTime() {
            return disinfectionTime;
        }

        public void setDisinfectionTime(String disinfectionTime) {
            this.disinfectionTime = disinfectionTime;
        }

        public String getIsOnOffMode() {
            return isOnOffMode;
        }

        public void setIsOnOffMode(String isOnOffMode) {
            this.isOnOffMode = isOnOffMode;
        }

        public String getLightOnTime() {
            return lightOnTime;
        }

        public void setLightOnTime(String lightOnTime) {
            this.lightOnTime = lightOnTime;
        }

        public String getLightOffTime() {
            return lightOffTime;
        }

        public void setLightOffTime(String lightOffTime) {
            this.lightOffTime = lightOffTime;
        }

        public String getModelTimer() {
            return modelTimer;
        }

        public void setModelTimer(String modelTimer) {
            this.modelTimer = modelTimer;
        }

        public String getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(String countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getAirModeType() {
            return airModeType;
        }

        public void setAirModeType(String airModeType) {
            this.airModeType = airModeType;
        }

        public String getWindPosition2() {
            return windPosition2;
        }

        public void setWindPosition2(String windPosition2) {
            this.windPosition2 = windPosition2;
        }

        public String getFilter2PCT() {
            return filter2PCT;
        }

        public void setFilter2PCT(String filter2PCT) {
            this.filter2PCT = filter2PCT;
        }

        public String getFilter2Time() {
            return filter2Time;
        }

        public void setFilter2Time(String filter2Time) {
            this.filter2Time = filter2Time;
        }

        public String getIndoorTemp() {
            return indoorTemp;
        }

        public void setIndoorTemp(String indoorTemp) {
            this.indoorTemp = indoorTemp;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getAtomSwitch() {
            return atomSwitch;
        }

        public void setAtomSwitch(String atomSwitch) {
            this.atomSwitch = atomSwitch;
        }

        public String getSaturate() {
            return saturate;
        }

        public void setSaturate(String saturate) {
            this.saturate = saturate;
        }

        public String getDisinfection() {
            return disinfection;
        }

        public void setDisinfection(String disinfection) {
            this.disinfection = disinfection;
        }

        public String getOutTDS() {
            return outTDS;
        }

        public void setOutTDS(String outTDS) {
            this.outTDS = outTDS;
        }

        public String getInTDS() {
            return inTDS;
        }

        public void setInTDS(String inTDS) {
            this.inTDS = inTDS;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getSteam() {
            return steam;
        }

        public void setSteam(String steam) {
            this.steam = steam;
        }

        public String getMotor() {
            return motor;
        }

        public void setMotor(String motor) {
            this.motor = motor;
        }

        public String getAnion() {
            return anion;
        }

        public void setAnion(String anion) {
            this.anion = anion;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public String getRmsVoltage() {
            return rmsVoltage;
        }

        public void setRmsVoltage(String rmsVoltage) {
            this.rmsVoltage = rmsVoltage;
        }

        public String getDateCode() {
            return dateCode;
        }

        public void setDateCode(String dateCode) {
            this.dateCode = dateCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns Integer.MAX_VALUE when a constructor ran and neither setRssi nor a parsed value
         * replaced the initial value.
         */
        public int getRssi() {
            return rssi;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public String getLighting() {
            return lighting;
        }

        public void setLighting(String lighting) {
            this.lighting = lighting;
        }

        public String getChangeDuration() {
            return changeDuration;
        }

        public void setChangeDuration(String changeDuration) {
            this.changeDuration = changeDuration;
        }

        public String getChangeVal() {
            return changeVal;
        }

        public void setChangeVal(String changeVal) {
            this.changeVal = changeVal;
        }

        public String getMotorPos() {
            return motorPos;
        }

        public void setMotorPos(String motorPos) {
            this.motorPos = motorPos;
        }

        public String getInfraredTemp() {
            return infraredTemp;
        }

        public void setInfraredTemp(String infraredTemp) {
            this.infraredTemp = infraredTemp;
        }

        public String getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(String sensitivity) {
            this.sensitivity = sensitivity;
        }

        public String getHeating() {
            return heating;
        }

        public void setHeating(String heating) {
            this.heating = heating;
        }

        public String getHeatingTime() {
            return heatingTime;
        }

        public void setHeatingTime(String heatingTime) {
            this.heatingTime = heatingTime;
        }

        public String getColorLampValue() {
            return colorLampValue;
        }

        public void setColorLampValue(String colorLampValue) {
            this.colorLampValue = colorLampValue;
        }

        public String getColorLamp() {
            return colorLamp;
        }

        public void setColorLamp(String colorLamp) {
            this.colorLamp = colorLamp;
        }

        public String getSpray() {
            return spray;
        }

        public void setSpray(String spray) {
            this.spray = spray;
        }

        public String getShower() {
            return shower;
        }

        public void setShower(String shower) {
            this.shower = shower;
        }

        public String getElectricLeakage() {
            return electricLeakage;
        }

        public void setElectricLeakage(String electricLeakage) {
            this.electricLeakage = electricLeakage;
        }

        public String getElectricQuantity() {
            return electricQuantity;
        }

        public void setElectricQuantity(String electricQuantity) {
            this.electricQuantity = electricQuantity;
        }

        public String getPowerMemory() {
            return powerMemory;
        }

        public void setPowerMemory(String powerMemory) {
            this.powerMemory = powerMemory;
        }

        public String getNightLight() {
            return nightLight;
        }

        public void setNightLight(String nightLight) {
            this.nightLight = nightLight;
        }

        public String getWarnMode() {
            return warnMode;
        }

        public void setWarnMode(String warnMode) {
            this.warnMode = warnMode;
        }

        public String getSwitchBind7() {
            return switchBind7;
        }

        public void setSwitchBind7(String switchBind7) {
            this.switchBind7 = switchBind7;
        }

        public String getSwitchBind6() {
            return switchBind6;
        }

        public void setSwitchBind6(String switchBind6) {
            this.switchBind6 = switchBind6;
        }

        public String getSwitchBind5() {
            return switchBind5;
        }

        public void setSwitchBind5(String switchBind5) {
            this.switchBind5 = switchBind5;
        }

        public String getSwitchBind4() {
            return switchBind4;
        }

        public void setSwitchBind4(String switchBind4) {
            this.switchBind4 = switchBind4;
        }

        public String getSwitchBind3() {
            return switchBind3;
        }

        public void setSwitchBind3(String switchBind3) {
            this.switchBind3 = switchBind3;
        }

        public String getSwitchBind2() {
            return switchBind2;
        }

        public void setSwitchBind2(String switchBind2) {
            this.switchBind2 = switchBind2;
        }

        public String getSwitchBind1() {
            return switchBind1;
        }

        public void setSwitchBind1(String switchBind1) {
            this.switchBind1 = switchBind1;
        }

        public String getSwitchBind0() {
            return switchBind0;
        }

        public void setSwitchBind0(String switchBind0) {
            this.switchBind0 = switchBind0;
        }

        public String getCurtainDire() {
            return curtainDire;
        }

        public void setCurtainDire(String curtainDire) {
            this.curtainDire = curtainDire;
        }

        public String getLockTime() {
            return lockTime;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        /**
         * The hex-key accessors are named get_ or set_ plus the key, such as get_0002 for "0002".
         * Each reads or writes only its own field.
         */
        public String get_0002() {
            return _0002;
        }

        public void set_0002(String _0002) {
            this._0002 = _0002;
        }

        public String get_0003() {
            return _0003;
        }

        public void set_0003(String _0003) {
            this._0003 = _0003;
        }

        public String get_0004() {
            return _0004;
        }

        public void set_0004(String _0004) {
            this._0004 = _0004;
        }

        public String get_0005() {
            return _0005;
        }

        public void set_0005(String _0005) {
            this._0005 = _0005;
        }

        public String get_0006() {
            return _0006;
        }

        public void set_0006(String _0006) {
            this._0006 = _0006;
        }

        public String get_0007() {
            return _0007;
        }

        public void set_0007(String _0007) {
            this._0007 = _0007;
        }

        public String get_0008() {
            return _0008;
        }

        public void set_0008(String _0008) {
            this._0008 = _0008;
        }

        public String get_0009() {
            return _0009;
        }

        public void set_0009(String _0009) {
            this._0009 = _0009;
        }

        public String get_000A() {
            return _000A;
        }

        public void set_000A(String _000A) {
            this._000A = _000A;
        }

        public String get_000B() {
            return _000B;
        }

        public void set_000B(String _000B) {
            this._000B = _000B;
        }

        public String get_000C() {
            return _000C;
        }

        public void set_000C(String _000C) {
            this._000C = _000C;
        }

        public String get_000D() {
            return _000D;
        }

        public void set_000D(String _000D) {
            this._000D = _000D;
        }

        public String get_000E() {
            return _000E;
        }

        public void set_000E(String _000E) {
            this._000E = _000E;
        }

        public String get_000F() {
            return _000F;
        }

        public void set_000F(String _000F) {
            this._000F = _000F;
        }

        public String get_0010() {
            return _0010;
        }

        public void set_0010(String _0010) {
            this._0010 = _0010;
        }

        public String get_0011() {
            return _0011;
        }

        public void set_0011(String _0011) {
            this._0011 = _0011;
        }

        public String get_0012() {
            return _0012;
        }

        public void set_0012(String _0012) {
            this._0012 = _0012;
        }

        public String get_0013() {
            return _0013;
        }

        public void set_0013(String _0013) {
            this._0013 = _0013;
        }

        public String get_0014() {
            return _0014;
        }

        public void set_0014(String _0014) {
            this._0014 = _0014;
        }

        public String get_0015() {
            return _0015;
        }

        public void set_0015(String _0015) {
            this._0015 = _0015;
        }

        public String get_0016() {
            return _0016;
        }

        public void set_0016(String _0016) {
            this._0016 = _0016;
        }

        public String get_0017() {
            return _0017;
        }

        public void set_0017(String _0017) {
            this._0017 = _0017;
        }

        public String get_0018() {
            return _0018;
        }

        public void set_0018(String _0018) {
            this._0018 = _0018;
        }

        public String get_0019() {
            return _0019;
        }

        public void set_0019(String _0019) {
            this._0019 = _0019;
        }

        public String get_0020() {
            return _0020;
        }

        public void set_0020(String _0020) {
            this._0020 = _0020;
        }

        public String get_0021() {
            return _0021;
        }

        public void set_0021(String _0021) {
            this._0021 = _0021;
        }

        public String get_0024() {
            return _0024;
        }

        public void set_0024(String _0024) {
            this._0024 = _0024;
        }

        public String get_0025() {
            return _0025;
        }

        public void set_0025(String _0025) {
            this._0025 = _0025;
        }

        public String get_0026() {
            return _0026;
        }

        public void set_0026(String _0026) {
            this._0026 = _0026;
        }

        public String get_0027() {
            return _0027;
        }

        public void set_0027(String _0027) {
            this._0027 = _0027;
        }

        public String get_0028() {
            return _0028;
        }

        public void set_0028(String _0028) {
            this._0028 = _0028;
        }

        public String get_0029() {
            return _0029;
        }

        public void set_0029(String _0029) {
            this._0029 = _0029;
        }

        public String get_002A() {
            return _002A;
        }

        public void set_002A(String _002A) {
            this._002A = _002A;
        }

        public String get_002B() {
            return _002B;
        }

        public void set_002B(String _002B) {
            this._002B = _002B;
        }

        public String get_002C() {
            return _002C;
        }

        public void set_002C(String _002C) {
            this._002C = _002C;
        }

        public String get_002D() {
            return _002D;
        }

        public void set_002D(String _002D) {
            this._002D = _002D;
        }

        public String get_002E() {
            return _002E;
        }

        public void set_002E(String _002E) {
            this._002E = _002E;
        }

        public String get_002F() {
            return _002F;
        }

        public void set_002F(String _002F) {
            this._002F = _002F;
        }

        public String getIndicatorReverse() {
            return indicatorReverse;
        }

        public void setIndicatorReverse(String indicatorReverse) {
            this.indicatorReverse = indicatorReverse;
        }

        public String getIndicatorSwitch() {
            return indicatorSwitch;
        }

        public void setIndicatorSwitch(String indicatorSwitch) {
            this.indicatorSwitch = indicatorSwitch;
        }

        public String getSteamTemp() {
            return steamTemp;
        }

        public void setSteamTemp(String steamTemp) {
            this.steamTemp = steamTemp;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getSirenLevel() {
            return sirenLevel;
        }

        public void setSirenLevel(String sirenLevel) {
            this.sirenLevel = sirenLevel;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        /**
         * Returns the "pm_25" value, not the "sensor_pm_25" one that getPm25 returns.
         */
        public String getPm25_1() {
            return pm25_1;
        }

        public void setPm25_1(String pm25_1) {
            this.pm25_1 = pm25_1;
        }

        public String getOzone() {
            return ozone;
        }

        public void setOzone(String ozone) {
            this.ozone = ozone;
        }

        public String getInfrared() {
            return infrared;
        }

        public void setInfrared(String infrared) {
            this.infrared = infrared;
        }

        public String getComfortable() {
            return comfortable;
        }

        public void setComfortable(String comfortable) {
            this.comfortable = comfortable;
        }

        public String getCoolHeatType() {
            return coolHeatType;
        }

        public void setCoolHeatType(String coolHeatType) {
            this.coolHeatType = coolHeatType;
        }

        public String getCoolTemp() {
            return coolTemp;
        }

        public void setCoolTemp(String coolTemp) {
            this.coolTemp = coolTemp;
        }

        public String getCoolTempMin() {
            return coolTempMin;
        }

        public void setCoolTempMin(String coolTempMin) {
            this.coolTempMin = coolTempMin;
        }

        public String getCoolTempMax() {
            return coolTempMax;
        }

        public void setCoolTempMax(String coolTempMax) {
            this.coolTempMax = coolTempMax;
        }

        public String getHeatTemp() {
            return heatTemp;
        }

        public void setHeatTemp(String heatTemp) {
            this.heatTemp = heatTemp;
        }

        public String getHeatTempMin() {
            return heatTempMin;
        }

        public void setHeatTempMin(String heatTempMin) {
            this.heatTempMin = heatTempMin;
        }

        public String getHeatTempMax() {
            return heatTempMax;
        }

        public void setHeatTempMax(String heatTempMax) {
            this.heatTempMax = heatTempMax;
        }

        public String getEnvTemp() {
            return envTemp;
        }

        public void setEnvTemp(String envTemp) {
            this.envTemp = envTemp;
        }

        public String getRealtimeTemp() {
            return realtimeTemp;
        }

        public void setRealtimeTemp(String realtimeTemp) {
            this.realtimeTemp = realtimeTemp;
        }

        public String getVoc() {
            return voc;
        }

        public void setVoc(String voc) {
            this.voc = voc;
        }

        public String getTempUnit() {
            return tempUnit;
        }

        public void setTempUnit(String tempUnit) {
            this.tempUnit = tempUnit;
        }

        /**
         * Returns the text bound to the exact key "AlarmMask".
         */
        public String getAlarmMask() {
            return alarmMask;
        }

        public void setAlarmMask(String alarmMask) {
            this.alarmMask = alarmMask;
        }

        /**
         * Accessor for the "0000" key, declared apart from the other hex keys but working the same
         * way.
         */
        public String get_0000() {
            return _0000;
        }

        public void set_0000(String _0000) {
            this._0000 = _0000;
        }

        public String get_0001() {
            return _0001;
        }

        public void set_0001(String _0001) {
            this._0001 = _0001;
        }

        /**
         * Returns the "exhaust_fan" value; the capitalised field name does not affect binding.
         */
        public String getExhaustFan() {
            return ExhaustFan;
        }

        public void setExhaustFan(String exhaustFan) {
            ExhaustFan = exhaustFan;
        }
    }

    /**
     * publish
     */
    public static class Publish extends DataPublish {

        /**
         * The request carries DeviceInfo entries under "dev_list". The reply in Recv reads the
         * same key as a list of State, so the two ends share a key name but not an element shape.
         */
        @SerializedName("dev_list")
        private List<DeviceInfo> deviceList;
        /**
         * The first constructor leaves this null, and Gson by default leaves null fields out of
         * its output. Only the second constructor or setRetCode puts a "retcode" key into the
         * request.
         */
        @SerializedName("retcode")
        private String retCode;

        /**
         * The caller gives user, host and device list. Config, op command, op code, subtype and
         * type are fixed strings here, and retCode stays null.
         */
        public Publish(String userId, String hostId, List<DeviceInfo> deviceList) {
            this.deviceList = deviceList;
            setUserId(userId);
            setHostId(hostId);
            // An empty string is set rather than null, so the value exists. With Gson's default
            // settings, a null field would be dropped from the serialized request.
            setConfig("");//"configure": "", 需要传给服务器
            // Both constructors send the same op command and op code. Only type, subtype and
            // retCode differ between them.
            setOpCmd("0100C");
            setOpCode("r");
            // This constructor hard-codes the subtype and type. The six-argument constructor takes
            // both from the caller instead.
            setSubtype("alnonix-zigbee");
            setType("app");
        }

        /**
         * Returns the same list object given to the constructor or setter; no copy is made. Edits
         * to it change what a later serialization sends.
         */
        public List<DeviceInfo> getDeviceList() {
            return deviceList;
        }

        public String getRetCode() {
            return retCode;
        }

        public void setDeviceList(List<DeviceInfo> deviceList) {
            this.deviceList = deviceList;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        /**
         * Same envelope as the first constructor, except that type, subtype and retCode come from
         * the arguments. Passing null for them lets Gson's default drop those keys from the
         * output.
         */
        public Publish(String userId, String hostId, List<DeviceInfo> deviceList,
                       String type, String subtype, String retCode) {
            this.deviceList = deviceList;
            this.retCode = retCode;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");//"configure": "",
            setOpCmd("0100C");
            setOpCode("r");
            setSubtype(subtype);
            setType(type);
        }

        /**
         * No constructor is declared, so the default no-arg one applies and all three fields start
         * null. Its "devID" and "device_type" keys match those in State.
         */
        public static class DeviceInfo {
            @SerializedName("devID")
            private String id;
            @SerializedName("device_type")
            private String deviceType;

            /**
             * Bound to "zone_id". This key exists only in request entries; State has no zone
             * field, so a reply's zone_id would be dropped.
             */
            @SerializedName("zone_id")
            private String zoneId;

            public String getDeviceType() {
                return deviceType;
            }

            public String getId() {
                return id;
            }

            public String getZoneId() {
                return zoneId;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setZoneId(String zoneId) {
                this.zoneId = zoneId;
            }
        }
    }

    /**
     * receive
     */
    public static class Recv extends DataRecv {

        /**
         * Filled from the reply's "dev_list", one State per element. Keys with no matching State
         * field are skipped, and the list stays null if the key is missing.
         */
        @SerializedName("dev_list")
        private List<State> stateList;

        /**
         * Returns the stored reference, which can be null when the reply held no "dev_list".
         * Callers must check for null before iterating.
         */
        public List<State> getStateList() {
            return stateList;
        }

        /**
         * Replaces the whole list reference without copying or checking it.
         */
        public void setStateList(List<State> stateList) {
            this.stateList = stateList;
        }
    }
}
