/*
 * Holds one device's reported state as a flat set of optional values, filled either by Gson from a
 * JSON message or by convert from a DeviceState.State. Each @SerializedName gives the exact,
 * case-sensitive JSON key for its field; unannotated fields use their own Java name under Gson's
 * default field naming. Every value except rssi and abbBind is kept as the raw String it arrived
 * as, so parsing numbers, flags or units is left to callers. A key missing from the JSON leaves
 * its field at the Java default, null for Strings, while rssi keeps its Integer.MAX_VALUE
 * initializer. Beyond convert, the class has only plain accessors, so no call order is required.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import com.taltatro.mqtt.sdk.bean.device.mc.ABB;

import com.google.gson.annotations.SerializedName;

/**
 * Extends DataRecv, whose setOpCmd is used by convert, so each instance carries an op command
 * alongside the state fields. Instances are mutable and have no synchronization, so sharing one
 * across threads needs coordination outside this class.
 */
public class DeviceStateRecv extends DataRecv {

   /**
    * Filled from the JSON key onoff or, in convert, from State.getOnoff, so the two types name the
    * same value differently.
    */
   @SerializedName("onoff")
   private String onOrOff;
   private String status;
   /**
    * The JSON key is onoffline; the value stays a String, so callers compare text rather than a
    * boolean.
    */
   @SerializedName("onoffline")
   private String online;
   /**
    * This is the only primitive numeric field. Gson creates instances through the implicit
    * no-argument constructor, so this initializer runs and remains when the message has no rssi
    * key. Integer.MAX_VALUE therefore marks a reading that was never reported, distinct from a
    * reported value such as -60. A non-numeric rssi in the JSON makes Gson fail the whole parse
    * instead of keeping the default. convert overwrites this value with State.getRssi in every
    * case.
    */
   private int rssi = Integer.MAX_VALUE;
   private String id;
   /**
    * The JSON key errcode is fixed by the annotation, so the Java name can change without
    * affecting parsing.
    */
   @SerializedName("errcode")
   private String errorCode;
   /**
    * The readings under elect_quantity, rms_voltage and active_power are stored unparsed. The
    * energy, voltage and power fields further down take different keys, so the two groups never
    * fill each other.
    */
   @SerializedName("elect_quantity")
   private String electricQuantity;
   @SerializedName("rms_voltage")
   private String rmsVoltage;
   private String remote;
   @SerializedName("active_power")
   private String realTimePower;
   private String percent;
   private String heating;
   private String shower;
   private String wind;
   private String lighting;
   @SerializedName("high_warm")
   private String highWarm;
   @SerializedName("low_warm")
   private String lowWarm;
   private String infrared;
   @SerializedName("infrared_temp")
   private String infraredTemp;
   @SerializedName("env_temp")
   private String envTemp;
   private String spray;
   @SerializedName("water_level")
   private String waterLevel;
   private String disinfection;
   @SerializedName("night_light")
   private String nightLight;
   /**
    * Heating and disinfection durations arrive as text under heating_time and disinfection_time.
    * Their units are not fixed here, so callers must know the device's convention before
    * converting them.
    */
   @SerializedName("heating_time")
   private String heatingTime;
   @SerializedName("disinfection_time")
   private String disinfectionTime;
   @SerializedName("steam_temp")
   private String steamTemp;
   private String steam;
   private String ozone;
   @SerializedName("child_lock")
   private String childLock;
   /**
    * Filled from the key pm_25. The separate pm25 field takes sensor_pm_25, so the names cross:
    * pm25_1 is the plain key and pm25 is the sensor-prefixed one.
    */
   @SerializedName("pm_25")
   private String pm25_1;
   @SerializedName("run_time")
   private String runTime;
   @SerializedName("count_down")
   private String countDownTime;
   /**
    * Filled from real_time_temp. It is independent of envTemp, infraredTemp, indoorTemp and the
    * sensor temp field, each of which has its own key.
    */
   @SerializedName("real_time_temp")
   private String realtimeTemp;
   @SerializedName("temp_unit")
   private String tempUnit;
   /**
    * inTDS, outTDS and totalML have no annotation, so the JSON keys must match these mixed-case
    * names exactly; a key such as intds would leave the field null.
    */
   private String inTDS;
   private String outTDS;
   private String totalML;
   @SerializedName("filter_pct")
   private String filterPCT;
   @SerializedName("filter2_pct")
   private String filter2PCT;
   @SerializedName("filter_time")
   private String filterTime;
   @SerializedName("filter2_time")
   private String filter2Time;
   @SerializedName("curtain_dire")
   private String curtainDire;
   /**
    * Filled from sensor_pm_25, not pm_25; see pm25_1 for the plain key.
    */
   @SerializedName("sensor_pm_25")
   private String pm25;
   @SerializedName("sensor_voc")
   private String voc;
   /**
    * Filled from sensor_humi. humidityLevel, filled from humid, is a different field, so a message
    * may fill either one, both, or neither.
    */
   @SerializedName("sensor_humi")
   private String hum;
   /**
    * Filled from sensor_temp. The bare JSON key temp goes to settingTemp instead, so a plain temp
    * value never lands here.
    */
   @SerializedName("sensor_temp")
   private String temp;
   @SerializedName("sensor_lumen")
   private String lumen;
   private String energy;
   private String voltage;
   private String power;
   /**
    * hue, saturate and lumin are unannotated, so their keys are exactly these names.
    */
   private String hue;
   private String saturate;
   private String lumin;
   /**
    * color_temp and its min and max bounds are separate Strings. Comparing them needs numeric
    * parsing first, because string order puts "10" before "9".
    */
   @SerializedName("color_temp")
   private String colorTemp;
   @SerializedName("color_temp_min")
   private String colorTempMin;
   @SerializedName("color_temp_max")
   private String colorTempMax;
   private String model;
   private String leakage;
   private String anion;
   /**
    * The field starts with a capital letter, but the JSON key exhaust_fan is fixed by the
    * annotation, so the capitalisation has no effect on parsing.
    */
   @SerializedName("exhaust_fan")
   private String ExhaustFan;
   @SerializedName("color_lamp")
   private String colorLamp;
   /**
    * The key color_lamp_color fills colorLampValue, while color_lamp fills colorLamp. They are two
    * independent values.
    */
   @SerializedName("color_lamp_color")
   private String colorLampValue;
   @SerializedName("air_mode_type")
   private String airModeType;
   @SerializedName("cool_temp")
   private String coolTemp;
   @SerializedName("cool_temp_max")
   private String coolTempMax;
   @SerializedName("cool_temp_min")
   private String coolTempMin;
   @SerializedName("warn_mode")
   private String warnMode;
   @SerializedName("siren_level")
   private String sirenLevel;
   private String duration;
   @SerializedName("duty_cycle")
   private String dutyCycle;
   /**
    * The keys in this block are four-character codes. Each field gets a leading underscore because
    * a Java identifier cannot begin with a digit. Matching is exact and case-sensitive, so a key
    * written 000a would not fill _000A.
    */
   @SerializedName("0000")
   private String _0000;
   @SerializedName("0001")
   private String _0001;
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
   /**
    * This block continues from _0021 with _0024. Gson skips JSON keys that have no matching field,
    * so keys such as 0022 and 0023 are dropped during parsing.
    */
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
    * power_memory, indicator_switch, indicator_reverse and is_onoff_mode are flags kept as text,
    * not booleans.
    */
   @SerializedName("power_memory")
   private String powerMemory;
   @SerializedName("indicator_switch")
   private String indicatorSwitch;
   @SerializedName("indicator_reverse")
   private String indicatorReverse;
   @SerializedName("is_onoff_mode")
   private String isOnOffMode;
   /**
    * There are eight binding slots, numbered 0 to 7, each filled from switch_bind_N with the same
    * N. A ninth slot in the JSON would be ignored.
    */
   @SerializedName("switch_bind_0")
   private String switchBind0;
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
    * This is the only nested object. Gson builds an ABB.ABBBind from the JSON object under
    * abb_bind, and a JSON string or number at that key makes the parse fail. If the key is absent,
    * the field stays null.
    */
   @SerializedName("abb_bind")
   private ABB.ABBBind abbBind;
   @SerializedName("wind_speed")
   private String windSpeed;
   @SerializedName("wind_speed_seq")
   private String windSpeedSeq;
   @SerializedName("indoor_temp")
   private String indoorTemp;
   /**
    * Filled from the bare key temp. The field named temp takes sensor_temp, so the Java names and
    * the JSON keys do not line up here.
    */
   @SerializedName("temp")
   private String settingTemp;
   @SerializedName("model_timer")
   private String modelTimer;
   private String current;
   @SerializedName("wind_time")
   private String windTime;
   @SerializedName("wind_position")
   private String windPosition;
   @SerializedName("wind_position2")
   private String windPosition2;
   @SerializedName("work_timing")
   private String workTime;
   @SerializedName("report_time")
   private String reportTime;
   @SerializedName("date_code")
   private String dateCode;
   /**
    * Filled from trans_time, so the Java name and the JSON key share no words.
    */
   @SerializedName("trans_time")
   private String changeDuration;
   @SerializedName("air_change")
   private String airChange;
   /**
    * Filled from hnnk_dev_num; the value is stored as given.
    */
   @SerializedName("hnnk_dev_num")
   private String hnnkDeviceNumber;
   @SerializedName("cool_heat_type")
   private String coolHeatType;
   @SerializedName("light_off_time")
   private String lightOffTime;
   @SerializedName("heat_temp")
   private String heatTemp;
   @SerializedName("heat_temp_max")
   private String heatTempMax;
   @SerializedName("delay_time")
   private String delayTime;

   /**
    * lock_time, cfg_lumen and motor_pos are stored as text like the rest. cfgLumen and the sensor
    * lumen field are separate values.
    */
   @SerializedName("lock_time")
   private String lockTime;
   @SerializedName("cfg_lumen")
   private String cfgLumen;
   @SerializedName("motor_pos")
   private String motorPos;
   @SerializedName("heat_temp_min")
   private String heatTempMin;
   private String comfortable;
   @SerializedName("change_val")
   private String changeVal;

   /**
    * sensorReportTime, sensitivity and warning have no annotation, so they use camelCase keys.
    * That differs from the snake_case keys used by most fields, such as report_time for
    * reportTime.
    */
   private String sensorReportTime;
   private String sensitivity;
   private String warning;

   private String sensorReportStatusType;
   private String modeOptional;
   /**
    * Filled from humid. It is separate from hum, which takes sensor_humi.
    */
   @SerializedName("humid")
   private String humidityLevel;

   @SerializedName("atom_switch")
   private String atomSwitch;
   /**
    * sensorReportStatus, volume and loopMode are unannotated, so their keys are the exact
    * camelCase field names.
    */
   private String sensorReportStatus;
   private String volume;
   private String loopMode;
   /**
    * AlarmMask is the only key here with a leading capital letter. Because matching is
    * case-sensitive, alarmMask or alarm_mask in the JSON would leave this field null.
    */
   @SerializedName("AlarmMask")
   private String alarmMask;
   @SerializedName("electric_leakage")
   private String electricLeakage;
   private String motor;
   @SerializedName("light_on_time")
   private String lightOnTime;

   public static DeviceStateRecv convert(DeviceState.State state) {
      DeviceStateRecv deviceStateRecv = new DeviceStateRecv();
      // setOpCmd comes from DataRecv, so the result carries the State's op command as well as its
      // device fields.
      deviceStateRecv.setOpCmd(state.getOpCmd());
      deviceStateRecv.setDateCode(state.getDateCode());
      deviceStateRecv.setId(state.getId());
      deviceStateRecv.setOnOrOff(state.getOnoff());
      deviceStateRecv.setStatus(state.getStatus());
      deviceStateRecv.setOnline(state.getOnline());
      // This replaces the Integer.MAX_VALUE default with whatever State reports. A caller that
      // checks for MAX_VALUE sees it only if State itself returns that value.
      deviceStateRecv.setRssi(state.getRssi());
      deviceStateRecv.setElectricQuantity(state.getElectricQuantity());
      deviceStateRecv.setRmsVoltage(state.getRmsVoltage());
      deviceStateRecv.setRealTimePower(state.getRealTimePower());

      deviceStateRecv.setPercent(state.getStatus());
      deviceStateRecv.setHeating(state.getHeating());
      deviceStateRecv.setWind(state.getWind());
      deviceStateRecv.setLighting(state.getLighting());

      deviceStateRecv.setDisinfection(state.getDisinfection());
      deviceStateRecv.setMotor(state.getMotor());
      deviceStateRecv.setMotorPos(state.getMotorPos());
      deviceStateRecv.setHeatingTime(state.getHeatingTime());
      deviceStateRecv.setWindTime(state.getWindTime());
      deviceStateRecv.setDisinfection(state.getDisinfection());

      // The wind and temperature values are copied one to one. settingTemp takes getSettingTemp,
      // which is separate from getTemp further down.
      deviceStateRecv.setWindSpeed(state.getWindSpeed());
      deviceStateRecv.setWindSpeedSeq(state.getWindSpeedSeq());
      deviceStateRecv.setIndoorTemp(state.getIndoorTemp());
      deviceStateRecv.setSettingTemp(state.getSettingTemp());

      // The lighting values are copied as plain Strings. No check is made that the colour
      // temperature lies between its min and max.
      deviceStateRecv.setModel(state.getModel());
      deviceStateRecv.setLumin(state.getLumin());
      deviceStateRecv.setColorTemp(state.getColorTemp());
      deviceStateRecv.setColorTempMin(state.getColorTempMin());
      deviceStateRecv.setColorTempMax(state.getColorTempMax());

      deviceStateRecv.setChangeDuration(state.getChangeDuration());
      // The cooling and heating targets and their bounds are copied independently, so a State with
      // a min above its max passes through unchanged.
      deviceStateRecv.setCoolTemp(state.getCoolTemp());
      deviceStateRecv.setCoolTempMax(state.getCoolTempMax());
      deviceStateRecv.setCoolTempMin(state.getCoolTempMin());
      deviceStateRecv.setHeatTemp(state.getHeatTemp());
      deviceStateRecv.setHeatTempMax(state.getHeatTempMax());
      deviceStateRecv.setHeatTempMin(state.getHeatTempMin());
      deviceStateRecv.setShower(state.getShower());
      deviceStateRecv.setNightLight(state.getNightLight());
      deviceStateRecv.setLowWarm(state.getLowWarm());
      deviceStateRecv.setHighWarm(state.getHighWarm());
      deviceStateRecv.setAirChange(state.getAirChange());
      deviceStateRecv.setModelTimer(state.getModelTimer());
      deviceStateRecv.setInfrared(state.getInfrared());
      deviceStateRecv.setInfraredTemp(state.getInfraredTemp());
      deviceStateRecv.setRealtimeTemp(state.getRealtimeTemp());
      deviceStateRecv.setTempUnit(state.getTempUnit());
      deviceStateRecv.setAnion(state.getAnion());
      deviceStateRecv.setExhaustFan(state.getExhaustFan());
      deviceStateRecv.setColorLamp(state.getColorLamp());
      deviceStateRecv.setColorLampValue(state.getColorLampValue());
      deviceStateRecv.setWorkTime(state.getWorkTime());
      deviceStateRecv.setCurrent(state.getCurrent());
      deviceStateRecv.setSteam(state.getSteam());
      deviceStateRecv.setSteamTemp(state.getSteamTemp());
      deviceStateRecv.setOzone(state.getOzone());
      deviceStateRecv.setEnvTemp(state.getEnvTemp());
      deviceStateRecv.setSpray(state.getSpray());
      deviceStateRecv.setWaterLevel(state.getWaterLevel());
      deviceStateRecv.setChildLock(state.getChildLock());
      // The two PM2.5 values keep their own fields: setPm25 takes getPm25 and setPm25_1 takes
      // getPm25_1. Swapping them would mix up the sensor_pm_25 and pm_25 readings.
      deviceStateRecv.setPm25(state.getPm25());
      deviceStateRecv.setRunTime(state.getRunTime());
      deviceStateRecv.setCountDownTime(state.getCountDownTime());
      deviceStateRecv.setInTDS(state.getInTDS());
      deviceStateRecv.setOutTDS(state.getOutTDS());
      deviceStateRecv.setTotalML(state.getTotalML());
      deviceStateRecv.setFilterPCT(state.getFilterPCT());
      deviceStateRecv.setFilter2PCT(state.getFilter2PCT());
      deviceStateRecv.setFilterTime(state.getFilterTime());
      deviceStateRecv.setFilter2Time(state.getFilter2Time());
      deviceStateRecv.setCurtainDire(state.getCurtainDire());
      deviceStateRecv.setPm25_1(state.getPm25_1());
      deviceStateRecv.setVoc(state.getVoc());
      deviceStateRecv.setHum(state.getHum());
      // This temp is the sensor temperature, serialized as sensor_temp. The target temperature was
      // already copied into settingTemp above.
      deviceStateRecv.setTemp(state.getTemp());
      deviceStateRecv.setLumen(state.getLumen());
      deviceStateRecv.setEnergy(state.getEnergy());
      deviceStateRecv.setVoltage(state.getVoltage());
      deviceStateRecv.setPower(state.getPower());
      deviceStateRecv.setHue(state.getHue());
      deviceStateRecv.setSaturate(state.getSaturate());

      // The siren settings, duration, duty cycle, level and warn mode, are copied as given, with
      // no validation of range or format.
      deviceStateRecv.setDuration(state.getDuration());
      deviceStateRecv.setDutyCycle(state.getDutyCycle());
      deviceStateRecv.setSirenLevel(state.getSirenLevel());
      deviceStateRecv.setWarnMode(state.getWarnMode());
      deviceStateRecv.setAirModeType(state.getAirModeType());
      deviceStateRecv.setCoolHeatType(state.getCoolHeatType());
      deviceStateRecv.setWindPosition(state.getWindPosition());
      deviceStateRecv.setWindPosition2(state.getWindPosition2());
      deviceStateRecv.setHumidityLevel(state.getHumidityLevel());
      deviceStateRecv.setErrorCode(state.getErrorCode());
      deviceStateRecv.setCfgLumen(state.getCfgLumen());
      deviceStateRecv.setModeOptional(state.getModeOptional());
      deviceStateRecv.setComfortable(state.getComfortable());
      // setAbbBind stores the reference it receives. The result and the State may therefore point
      // to the same ABBBind object, and changes made through one are seen through the other.
      deviceStateRecv.setAbbBind(state.getAbbBind());
      // Each code field is copied from the State getter with the same suffix, from _0001 through
      // _002F, following the same set of codes the fields declare.
      deviceStateRecv.set_0001(state.get_0001());
      deviceStateRecv.set_0002(state.get_0002());
      deviceStateRecv.set_0003(state.get_0003());
      deviceStateRecv.set_0004(state.get_0004());
      deviceStateRecv.set_0005(state.get_0005());
      deviceStateRecv.set_0006(state.get_0006());
      deviceStateRecv.set_0007(state.get_0007());
      deviceStateRecv.set_0008(state.get_0008());
      deviceStateRecv.set_0009(state.get_0009());
      deviceStateRecv.set_000A(state.get_000A());
      deviceStateRecv.set_000B(state.get_000B());
      deviceStateRecv.set_000C(state.get_000C());
      deviceStateRecv.set_000D(state.get_000D());
      deviceStateRecv.set_000E(state.get_000E());
      deviceStateRecv.set_000F(state.get_000F());
      deviceStateRecv.set_0010(state.get_0010());
      deviceStateRecv.set_0011(state.get_0011());
      deviceStateRecv.set_0012(state.get_0012());
      deviceStateRecv.set_0013(state.get_0013());
      deviceStateRecv.set_0014(state.get_0014());
      deviceStateRecv.set_0015(state.get_0015());
      deviceStateRecv.set_0016(state.get_0016());
      deviceStateRecv.set_0017(state.get_0017());
      deviceStateRecv.set_0018(state.get_0018());
      deviceStateRecv.set_0019(state.get_0019());
      deviceStateRecv.set_0020(state.get_0020());
      deviceStateRecv.set_0021(state.get_0021());
      deviceStateRecv.set_0024(state.get_0024());
      deviceStateRecv.set_0025(state.get_0025());
      deviceStateRecv.set_0026(state.get_0026());
      deviceStateRecv.set_0027(state.get_0027());
      deviceStateRecv.set_0028(state.get_0028());
      deviceStateRecv.set_0029(state.get_0029());
      deviceStateRecv.set_002A(state.get_002A());
      deviceStateRecv.set_002B(state.get_002B());
      deviceStateRecv.set_002C(state.get_002C());
      deviceStateRecv.set_002D(state.get_002D());
      deviceStateRecv.set_002E(state.get_002E());
      deviceStateRecv.set_002F(state.get_002F());
      // The eight binding slots are copied in order, slot N to slot N.
      deviceStateRecv.setSwitchBind0(state.getSwitchBind0());
      deviceStateRecv.setSwitchBind1(state.getSwitchBind1());
      deviceStateRecv.setSwitchBind2(state.getSwitchBind2());
      deviceStateRecv.setSwitchBind3(state.getSwitchBind3());
      deviceStateRecv.setSwitchBind4(state.getSwitchBind4());
      deviceStateRecv.setSwitchBind5(state.getSwitchBind5());
      deviceStateRecv.setSwitchBind6(state.getSwitchBind6());
      deviceStateRecv.setSwitchBind7(state.getSwitchBind7());
      deviceStateRecv.setPowerMemory(state.getPowerMemory());
      deviceStateRecv.setIndicatorSwitch(state.getIndicatorSwitch());
      deviceStateRecv.setIndicatorReverse(state.getIndicatorReverse());
      deviceStateRecv.setIsOnOffMode(state.getIsOnOffMode());
      // The alarm, sensitivity, change value, delay and lock settings are copied unchanged as
      // Strings.
      deviceStateRecv.setAlarmMask(state.getAlarmMask());
      deviceStateRecv.setSensitivity(state.getSensitivity());
      deviceStateRecv.setChangeVal(state.getChangeVal());
      deviceStateRecv.setDelayTime(state.getDelayTime());
      deviceStateRecv.setLockTime(state.getLockTime());
      deviceStateRecv.setHnnkDeviceNumber(state.getHnnkDeviceNumber());
      deviceStateRecv.setElectricLeakage(state.getElectricLeakage());
      deviceStateRecv.setAtomSwitch(state.getAtomSwitch());
      deviceStateRecv.setLightOnTime(state.getLightOnTime());
      deviceStateRecv.setLightOffTime(state.getLightOffTime());
      // Returns a new object on every call. Calling setters on the result does not change the
      // State, except through the shared abbBind reference.
      return deviceStateRecv;
   }

   public String getOnOrOff() {
      return onOrOff;
   }

   public void setOnOrOff(String onOrOff) {
      this.onOrOff = onOrOff;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public String getOnline() {
      return online;
   }

   public void setOnline(String online) {
      this.online = online;
   }

   /**
    * Returns Integer.MAX_VALUE when no rssi was ever set. Check for that value before treating the
    * result as a signal reading.
    */
   public int getRssi() {
      return rssi;
   }

   public void setRssi(int rssi) {
      this.rssi = rssi;
   }

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getErrorCode() {
      return errorCode;
   }

   public void setErrorCode(String errorCode) {
      this.errorCode = errorCode;
   }

   /**
    * The value comes from the JSON key work_timing.
    */
   public String getWorkTime() {
      return workTime;
   }

   public void setWorkTime(String workTime) {
      this.workTime = workTime;
   }

   /**
    * Returns the text from elect_quantity. It is unrelated to getEnergy, which reads the key
    * energy.
    */
   public String getElectricQuantity() {
      return electricQuantity;
   }

   public void setElectricQuantity(String electricQuantity) {
      this.electricQuantity = electricQuantity;
   }

   public String getRmsVoltage() {
      return rmsVoltage;
   }

   public void setRmsVoltage(String rmsVoltage) {
      this.rmsVoltage = rmsVoltage;
   }

   public String getRemote() {
      return remote;
   }

   public void setRemote(String remote) {
      this.remote = remote;
   }

   public String getRealTimePower() {
      return realTimePower;
   }

   public void setRealTimePower(String realTimePower) {
      this.realTimePower = realTimePower;
   }

   public String getPercent() {
      return percent;
   }

   public void setPercent(String percent) {
      this.percent = percent;
   }

   public String getHeating() {
      return heating;
   }

   public void setHeating(String heating) {
      this.heating = heating;
   }

   public String getShower() {
      return shower;
   }

   public void setShower(String shower) {
      this.shower = shower;
   }

   public String getWind() {
      return wind;
   }

   public void setWind(String wind) {
      this.wind = wind;
   }

   public String getLighting() {
      return lighting;
   }

   public void setLighting(String lighting) {
      this.lighting = lighting;
   }

   public String getHighWarm() {
      return highWarm;
   }

   public void setHighWarm(String highWarm) {
      this.highWarm = highWarm;
   }

   public String getLowWarm() {
      return lowWarm;
   }

   public void setLowWarm(String lowWarm) {
      this.lowWarm = lowWarm;
   }

   public String getInfrared() {
      return infrared;
   }

   public void setInfrared(String infrared) {
      this.infrared = infrared;
   }

   public String getInfraredTemp() {
      return infraredTemp;
   }

   public void setInfraredTemp(String infraredTemp) {
      this.infraredTemp = infraredTemp;
   }

   public String getEnvTemp() {
      return envTemp;
   }

   public void setEnvTemp(String envTemp) {
      this.envTemp = envTemp;
   }

   public String getSpray() {
      return spray;
   }

   public void setSpray(String spray) {
      this.spray = spray;
   }

   public String getWaterLevel() {
      return waterLevel;
   }

   public void setWaterLevel(String waterLevel) {
      this.waterLevel = waterLevel;
   }

   public String getDisinfection() {
      return disinfection;
   }

   public void setDisinfection(String disinfection) {
      this.disinfection = disinfection;
   }

   public String getNightLight() {
      return nightLight;
   }

   public void setNightLight(String nightLight) {
      this.nightLight = nightLight;
   }

   public String getHeatingTime() {
      return heatingTime;
   }

   public void setHeatingTime(String heatingTime) {
      this.heatingTime = heatingTime;
   }

   public String getSteamTemp() {
      return steamTemp;
   }

   public void setSteamTemp(String steamTemp) {
      this.steamTemp = steamTemp;
   }

   public String getSteam() {
      return steam;
   }

   public void setSteam(String steam) {
      this.steam = steam;
   }

   public String getOzone() {
      return ozone;
   }

   public void setOzone(String ozone) {
      this.ozone = ozone;
   }

   public String getChildLock() {
      return childLock;
   }

   public void setChildLock(String childLock) {
      this.childLock = childLock;
   }

   /**
    * Returns the value from the plain key pm_25; getPm25 returns the sensor_pm_25 value.
    */
   public String getPm25_1() {
      return pm25_1;
   }

   public void setPm25_1(String pm25_1) {
      this.pm25_1 = pm25_1;
   }

   public String getRunTime() {
      return runTime;
   }

   public void setRunTime(String runTime) {
      this.runTime = runTime;
   }

   public String getCountDownTime() {
      return countDownTime;
   }

   public void setCountDownTime(String countDownTime) {
      this.countDownTime = countDownTime;
   }

   public String getRealtimeTemp() {
      return realtimeTemp;
   }

   public void setRealtimeTemp(String realtimeTemp) {
      this.realtimeTemp = realtimeTemp;
   }

   public String getTempUnit() {
      return tempUnit;
   }

   public void setTempUnit(String tempUnit) {
      this.tempUnit = tempUnit;
   }

   public String getInTDS() {
      return inTDS;
   }

   public void setInTDS(String inTDS) {
      this.inTDS = inTDS;
   }

   public String getOutTDS() {
      return outTDS;
   }

   public void setOutTDS(String outTDS) {
      this.outTDS = outTDS;
   }

   public String getTotalML() {
      return totalML;
   }

   public void setTotalML(String totalML) {
      this.totalML = totalML;
   }

   public String getCfgLumen() {
      return cfgLumen;
   }

   public void setCfgLumen(String cfgLumen) {
      this.cfgLumen = cfgLumen;
   }

   public String getFilterPCT() {
      return filterPCT;
   }

   public void setFilterPCT(String filterPCT) {
      this.filterPCT = filterPCT;
   }

   public String getFilter2PCT() {
      return filter2PCT;
   }

   public void setFilter2PCT(String filter2PCT) {
      this.filter2PCT = filter2PCT;
   }

   public String getHeatTemp() {
      return heatTemp;
   }

   public void setHeatTemp(String heatTemp) {
      this.heatTemp = heatTemp;
   }

   public String getHeatTempMax() {
      return heatTempMax;
   }

   public void setHeatTempMax(String heatTempMax) {
      this.heatTempMax = heatTempMax;
   }

   public String getHeatTempMin() {
      return heatTempMin;
   }

   public void setHeatTempMin(String heatTempMin) {
      this.heatTempMin = heatTempMin;
   }

   public String getFilterTime() {
      return filterTime;
   }

   public void setFilterTime(String filterTime) {
      this.filterTime = filterTime;
   }

   public String getFilter2Time() {
      return filter2Time;
   }

   public void setFilter2Time(String filter2Time) {
      this.filter2Time = filter2Time;
   }

   public String getCurtainDire() {
      return curtainDire;
   }

   public void setCurtainDire(String curtainDire) {
      this.curtainDire = curtainDire;
   }

   /**
    * Returns the value from sensor_pm_25, or null if the message did not have that key.
    */
   public String getPm25() {
      return pm25;
   }

   public void setPm25(String pm25) {
      this.pm25 = pm25;
   }

   public String getVoc() {
      return voc;
   }

   public void setVoc(String voc) {
      this.voc = voc;
   }

   public String getHum() {
      return hum;
   }

   public void setHum(String hum) {
      this.hum = hum;
   }

   /**
    * Returns the sensor reading from sensor_temp, not the target temperature; for that, use
    * getSettingTemp.
    */
   public String getTemp() {
      return temp;
   }

   public void setTemp(String temp) {
      this.temp = temp;
   }

   public String getLumen() {
      return lumen;
   }

   public void setLumen(String lumen) {
      this.lumen = lumen;
   }

   public String getEnergy() {
      return energy;
   }

   public void setEnergy(String energy) {
      this.energy = energy;
   }

   public String getVoltage() {
      return voltage;
   }

   public void setVoltage(String voltage) {
      this.voltage = voltage;
   }

   public String getPower() {
      return power;
   }

   public void setPower(String power) {
      this.power = power;
   }

   public String getHue() {
      return hue;
   }

   public void setHue(String hue) {
      this.hue = hue;
   }

   public String getSaturate() {
      return saturate;
   }

   public void setSaturate(String saturate) {
      this.saturate = saturate;
   }

   public String getLumin() {
      return lumin;
   }

   public void setLumin(String lumin) {
      this.lumin = lumin;
   }

   /**
    * Returns unparsed text. Parse it before comparing it with getColorTempMin or getColorTempMax.
    */
   public String getColorTemp() {
      return colorTemp;
   }

   public void setColorTemp(String colorTemp) {
      this.colorTemp = colorTemp;
   }

   public String getColorTempMin() {
      return colorTempMin;
   }

   public void setColorTempMin(String colorTempMin) {
      this.colorTempMin = colorTempMin;
   }

   public String getColorTempMax() {
      return colorTempMax;
   }

   public void setColorTempMax(String colorTempMax) {
      this.colorTempMax = colorTempMax;
   }

   public String getModel() {
      return model;
   }

   public void setModel(String model) {
      this.model = model;
   }

   public String getLeakage() {
      return leakage;
   }

   public void setLeakage(String leakage) {
      this.leakage = leakage;
   }

   public String getDuration() {
      return duration;
   }

   public void setDuration(String duration) {
      this.duration = duration;
   }

   public String getDutyCycle() {
      return dutyCycle;
   }

   public void setDutyCycle(String dutyCycle) {
      this.dutyCycle = dutyCycle;
   }

   public String getSirenLevel() {
      return sirenLevel;
   }

   public void setSirenLevel(String sirenLevel) {
      this.sirenLevel = sirenLevel;
   }

   public String getWarnMode() {
      return warnMode;
   }

   public void setWarnMode(String warnMode) {
      this.warnMode = warnMode;
   }

   /**
    * The value comes from air_mode_type as raw text; this class defines no enumeration of its
    * values.
    */
   public String getAirModeType() {
      return airModeType;
   }

   public void setAirModeType(String airModeType) {
      this.airModeType = airModeType;
   }

   public String getWindPosition() {
      return windPosition;
   }

   public void setWindPosition(String windPosition) {
      this.windPosition = windPosition;
   }

   public String getWindPosition2() {
      return windPosition2;
   }

   public void setWindPosition2(String windPosition2) {
      this.windPosition2 = windPosition2;
   }

   /**
    * Returns the value from the JSON key humid, separate from getHum.
    */
   public String getHumidityLevel() {
      return humidityLevel;
   }

   public void setHumidityLevel(String humidityLevel) {
      this.humidityLevel = humidityLevel;
   }

   public String getModeOptional() {
      return modeOptional;
   }

   public void setModeOptional(String modeOptional) {
      this.modeOptional = modeOptional;
   }

   public String getComfortable() {
      return comfortable;
   }

   public void setComfortable(String comfortable) {
      this.comfortable = comfortable;
   }

   /**
    * Returns the stored reference, which is null if abb_bind was absent. Changes made to the
    * returned object are seen by this instance.
    */
   public ABB.ABBBind getAbbBind() {
      return abbBind;
   }

   /**
    * Stores the given reference without copying it.
    */
   public void setAbbBind(ABB.ABBBind abbBind) {
      this.abbBind = abbBind;
   }

   /**
    * Returns null unless the key 0000 was in the parsed JSON or set_0000 was called, because
    * convert does not touch this field.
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

   public String getPowerMemory() {
      return powerMemory;
   }

   public void setPowerMemory(String powerMemory) {
      this.powerMemory = powerMemory;
   }

   public String getIndicatorSwitch() {
      return indicatorSwitch;
   }

   public void setIndicatorSwitch(String indicatorSwitch) {
      this.indicatorSwitch = indicatorSwitch;
   }

   public String getIndicatorReverse() {
      return indicatorReverse;
   }

   public void setIndicatorReverse(String indicatorReverse) {
      this.indicatorReverse = indicatorReverse;
   }

   public String getIsOnOffMode() {
      return isOnOffMode;
   }

   public void setIsOnOffMode(String isOnOffMode) {
      this.isOnOffMode = isOnOffMode;
   }

   /**
    * Filled only from the key AlarmMask, spelled exactly, or by convert.
    */
   public String getAlarmMask() {
      return alarmMask;
   }

   public void setAlarmMask(String alarmMask) {
      this.alarmMask = alarmMask;
   }

   public String getSwitchBind0() {
      return switchBind0;
   }

   public void setSwitchBind0(String switchBind0) {
      this.switchBind0 = switchBind0;
   }

   public String getSwitchBind1() {
      return switchBind1;
   }

   public void setSwitchBind1(String switchBind1) {
      this.switchBind1 = switchBind1;
   }

   public String getSwitchBind2() {
      return switchBind2;
   }

   public void setSwitchBind2(String switchBind2) {
      this.switchBind2 = switchBind2;
   }

   public String getSwitchBind3() {
      return switchBind3;
   }

   public void setSwitchBind3(String switchBind3) {
      this.switchBind3 = switchBind3;
   }

   public String getSwitchBind4() {
      return switchBind4;
   }

   public void setSwitchBind4(String switchBind4) {
      this.switchBind4 = switchBind4;
   }

   public String getSwitchBind5() {
      return switchBind5;
   }

   public void setSwitchBind5(String switchBind5) {
      this.switchBind5 = switchBind5;
   }

   public String getSwitchBind6() {
      return switchBind6;
   }

   public void setSwitchBind6(String switchBind6) {
      this.switchBind6 = switchBind6;
   }

   public String getSwitchBind7() {
      return switchBind7;
   }

   public void setSwitchBind7(String switchBind7) {
      this.switchBind7 = switchBind7;
   }

   public String getWindSpeed() {
      return windSpeed;
   }

   public void setWindSpeed(String windSpeed) {
      this.windSpeed = windSpeed;
   }

   public String getWindSpeedSeq() {
      return windSpeedSeq;
   }

   public void setWindSpeedSeq(String windSpeedSeq) {
      this.windSpeedSeq = windSpeedSeq;
   }

   public String getIndoorTemp() {
      return indoorTemp;
   }

   public void setIndoorTemp(String indoorTemp) {
      this.indoorTemp = indoorTemp;
   }

   /**
    * Returns the value from the bare JSON key temp.
    */
   public String getSettingTemp() {
      return settingTemp;
   }

   public void setSettingTemp(String settingTemp) {
      this.settingTemp = settingTemp;
   }

   public String getModelTimer() {
      return modelTimer;
   }

   public void setModelTimer(String modelTimer) {
      this.modelTimer = modelTimer;
   }

   public String getCoolTemp() {
      return coolTemp;
   }

   public void setCoolTemp(String coolTemp) {
      this.coolTemp = coolTemp;
   }

   public String getCoolTempMax() {
      return coolTempMax;
   }

   public void setCoolTempMax(String coolTempMax) {
      this.coolTempMax = coolTempMax;
   }

   public String getCoolTempMin() {
      return coolTempMin;
   }

   public void setCoolTempMin(String coolTempMin) {
      this.coolTempMin = coolTempMin;
   }

   /**
    * Returns the value from trans_time.
    */
   public String getChangeDuration() {
      return changeDuration;
   }

   public void setChangeDuration(String changeDuration) {
      this.changeDuration = changeDuration;
   }

   public String getDateCode() {
      return dateCode;
   }

   public void setDateCode(String dateCode) {
      this.dateCode = dateCode;
   }

   public String getHnnkDeviceNumber() {
      return hnnkDeviceNumber;
   }

   public void setHnnkDeviceNumber(String hnnkDeviceNumber) {
      this.hnnkDeviceNumber = hnnkDeviceNumber;
   }

   public String getLightOffTime() {
      return lightOffTime;
   }

   public void setLightOffTime(String lightOffTime) {
      this.lightOffTime = lightOffTime;
   }

   public String getWindTime() {
      return windTime;
   }

   public void setWindTime(String windTime) {
      this.windTime = windTime;
   }

   public String getDelayTime() {
      return delayTime;
   }

   public void setDelayTime(String delayTime) {
      this.delayTime = delayTime;
   }

   public String getLockTime() {
      return lockTime;
   }

   public void setLockTime(String lockTime) {
      this.lockTime = lockTime;
   }

   public String getMotorPos() {
      return motorPos;
   }

   public void setMotorPos(String motorPos) {
      this.motorPos = motorPos;
   }

   public String getColorLamp() {
      return colorLamp;
   }

   public void setColorLamp(String colorLamp) {
      this.colorLamp = colorLamp;
   }

   /**
    * Returns the value from color_lamp_color; getColorLamp returns the separate color_lamp value.
    */
   public String getColorLampValue() {
      return colorLampValue;
   }

   public void setColorLampValue(String colorLampValue) {
      this.colorLampValue = colorLampValue;
   }

   public String getAtomSwitch() {
      return atomSwitch;
   }

   public void setAtomSwitch(String atomSwitch) {
      this.atomSwitch = atomSwitch;
   }

   public String getSensitivity() {
      return sensitivity;
   }

   public void setSensitivity(String sensitivity) {
      this.sensitivity = sensitivity;
   }

   public String getWarning() {
      return warning;
   }

   public void setWarning(String warning) {
      this.warning = warning;
   }

   public String getVolume() {
      return volume;
   }

   public void setVolume(String volume) {
      this.volume = volume;
   }

   public String getCurrent() {
      return current;
   }

   public void setCurrent(String current) {
      this.current = current;
   }

   public String getExhaustFan() {
      return ExhaustFan;
   }

   /**
    * The assignment needs no this prefix because the field ExhaustFan and the parameter exhaustFan
    * differ in case. If the parameter were renamed to ExhaustFan, this line would assign the
    * parameter to itself and leave the field unchanged.
    */
   public void setExhaustFan(String exhaustFan) {
      ExhaustFan = exhaustFan;
   }

   public String getAnion() {
      return anion;
   }

   public void setAnion(String anion) {
      this.anion = anion;
   }

   /**
    * Returns the value from the key sensorReportTime, which is distinct from getReportTime and its
    * snake_case key report_time.
    */
   public String getSensorReportTime() {
      return sensorReportTime;
   }

   public void setSensorReportTime(String sensorReportTime) {
      this.sensorReportTime = sensorReportTime;
   }

   public String getSensorReportStatusType() {
      return sensorReportStatusType;
   }

   public void setSensorReportStatusType(String sensorReportStatusType) {
      this.sensorReportStatusType = sensorReportStatusType;
   }

   public String getDisinfectionTime() {
      return disinfectionTime;
   }

   public void setDisinfectionTime(String disinfectionTime) {
      this.disinfectionTime = disinfectionTime;
   }

   public String getChangeVal() {
      return changeVal;
   }

   public void setChangeVal(String changeVal) {
      this.changeVal = changeVal;
   }

   public String getLoopMode() {
      return loopMode;
   }

   public void setLoopMode(String loopMode) {
      this.loopMode = loopMode;
   }

   public String getCoolHeatType() {
      return coolHeatType;
   }

   public void setCoolHeatType(String coolHeatType) {
      this.coolHeatType = coolHeatType;
   }

   /**
    * Returns the value from report_time; see getSensorReportTime for the separate camelCase value.
    */
   public String getReportTime() {
      return reportTime;
   }

   public void setReportTime(String reportTime) {
      this.reportTime = reportTime;
   }

   /**
    * Returns the value from air_change, stored as text.
    */
   public String getAirChange() {
      return airChange;
   }

   public void setAirChange(String airChange) {
      this.airChange = airChange;
   }

   public String getElectricLeakage() {
      return electricLeakage;
   }

   public void setElectricLeakage(String electricLeakage) {
      this.electricLeakage = electricLeakage;
   }

   public String getSensorReportStatus() {
      return sensorReportStatus;
   }

   public void setSensorReportStatus(String sensorReportStatus) {
      this.sensorReportStatus = sensorReportStatus;
   }

   public String getMotor() {
      return motor;
   }

   public void setMotor(String motor) {
      this.motor = motor;
   }

   /**
    * Pairs with getLightOffTime, which reads light_off_time. Each is stored separately, with no
    * check on how the two relate.
    */
   public String getLightOnTime() {
      return lightOnTime;
   }

   public void setLightOnTime(String lightOnTime) {
      this.lightOnTime = lightOnTime;
   }
}
