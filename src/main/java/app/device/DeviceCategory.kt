package app.device

import app.devicecontrol.AirCleanerControlFragment
import app.devicecontrol.AirControllerFragment
import app.devicecontrol.StandaloneAirControllerFragment
import app.devicecontrol.BathroomMasterFragment
import devicecontrol.BathtubControlFragment
import app.devicecontrol.CameraControlFragment
import app.devicecontrol.ClosestoolControlFragment
import app.devicecontrol.ColorSwitchFragment
import app.devicecontrol.CurtainSwitchFragment
import app.devicecontrol.DeviceControlClothesDryingRackFragment
import app.devicecontrol.DoorLockZigbeeFragment
import app.devicecontrol.ElectricBoxFragment
import app.devicecontrol.ElectricBranchFragment
import app.devicecontrol.ElectricMeterFragment
import app.devicecontrol.HouseNumberControlFragment
import app.devicecontrol.HumanPresenceFragment
import app.devicecontrol.LightRoomControlFragment
import app.devicecontrol.LightSwitchFragment
import app.devicecontrol.LightSensorSwitchFragment
import app.devicecontrol.NormalSwitchControlFragment
import app.devicecontrol.NormalSwitchFragment
import app.devicecontrol.PowerControllerFragment
import app.devicecontrol.SBKMusicFragment
import app.devicecontrol.SceneSwitchFragment
import app.devicecontrol.SensorFragment
import app.devicecontrol.SensorIlluminationFragment
import app.devicecontrol.SteamRoomControlFragment
import app.devicecontrol.SteamRoomFragment
import app.devicecontrol.TowelRackControlFragment
import app.devicecontrol.WaterMeterFragment
import app.devicecontrol.WaterPurifierFragment
import app.devicecontrol.WiseMusicFragment
import app.device.infrared.AirConditioningCompanionFragment
import app.device.infrared.InfraredLearnChildFragment
import app.device.infrared.InfraredNormalChildFragment
import app.device.infrared.InfraredTransponderFragment
import app.device.control.FloorHeatingFragment
import app.device.control.FreshAirControlFragment
import app.device.control.FreshAirFragment
import app.device.control.TempControllerFragment
import app.device.control.StandaloneThermostatFragment
import app.mimemex.sceneswitch.MimemexSceneSwitchFragment
import app.mimemex.sceneswitch.MimemexSocketFragment
import app.mimemex.sceneswitch.MimemexSwitchFragment
import scbc.control.SouthChinaBrainControlBedFragment

/**
 * 设备类型与其控制页面类名的对应
 */
enum class DeviceCategory(
    val className: String
) {

    /*****************************  可控设备  *****************************/

    // 普通开关
    _switch_(NormalSwitchFragment::class.java.name),

    // 普通2路开关
    _switch_L0002(NormalSwitchFragment::class.java.name),

    // 彩色开关
    _switch_color(ColorSwitchFragment::class.java.name),

    // 照明开关
    _switch_light(LightSwitchFragment::class.java.name),

    // 暖白光开关
    _switch_cct(ColorSwitchFragment::class.java.name),

    // 彩白光开关
    _switch_rgbcw(ColorSwitchFragment::class.java.name),

    // 电器开关
    _switch_electric(NormalSwitchFragment::class.java.name),

    // 照明开关（仿灯泡）
    _switch_lightElectric(LightSwitchFragment::class.java.name),

    // 光线感应开关
    _switch_light_sensor(LightSensorSwitchFragment::class.java.name),

    // 普通插座
    _socket_(NormalSwitchFragment::class.java.name),

    // 智能插座
    _powerCtl_(PowerControllerFragment::class.java.name),

    // 保护套
    _powerCtl_cable_protector(PowerControllerFragment::class.java.name),

    // 窗帘电机
    _curtain_(CurtainSwitchFragment::class.java.name),

    // 窗帘电机（百分比定位）
    _curtain_progress(CurtainSwitchFragment::class.java.name),

    // N键开关
    _sceneSwitch_nSwitch(SceneSwitchFragment::class.java.name),

    // 自定义N键开关
    _sceneSwitch_csSwitch(SceneSwitchFragment::class.java.name),

    // 智能N键开关
    _sceneSwitch_icSwitch(SceneSwitchFragment::class.java.name),

    // 立方体开关
    _sceneSwitch_cube(SceneSwitchFragment::class.java.name),

    //电表
    _ammeter_(ElectricMeterFragment::class.java.name),

    // 水表
    _waterMeter_waterMeter_0(WaterMeterFragment::class.java.name),

    // ZIGBEE门锁
    _gateLock_gateLock_zigbee(DoorLockZigbeeFragment::class.java.name),

    // 物联网卡门锁
    _gateLock_gateLock_nbiot(""),

    // 门锁 Zigbee
    _gateLock_gateLock_zigbee_jd(DoorLockZigbeeFragment::class.java.name),

    // 智能电箱（总）
    _electricBox_main(ElectricBoxFragment::class.java.name),

    // 智能电箱（三级）
    _electricBox_subbranch(ElectricBranchFragment::class.java.name),

    // 智能电箱（分级）
    _electricBox_mainBranch(ElectricBranchFragment::class.java.name),

    // 空调控制器
    _485AC_485AC_0(AirControllerFragment::class.java.name),

    // 独立售卖空调控制器
    _485AC_485AC_1(StandaloneAirControllerFragment::class.java.name),

    // 路由器
    _router_("直接跳转设备详情"),

    // 微思音乐
    _bgMusic_wise(WiseMusicFragment::class.java.name),

    // SBK音乐
    _bgMusic_sbk(SBKMusicFragment::class.java.name),


    /*****************************  传感器  *****************************/

    // 门磁
    _sensor_doorsensor(SensorFragment::class.java.name),

    // 水浸
    _sensor_waterlogging(SensorFragment::class.java.name),

    // 可燃气体
    _sensor_combustibleGas(SensorFragment::class.java.name),

    // 烟雾
    _sensor_smoke(SensorFragment::class.java.name),

    // SOS
    _sensor_sos(SensorFragment::class.java.name),

    // 人体
    _sensor_humanBodyInfrared(SensorFragment::class.java.name),

    // 一氧化碳
    _sensor_CO(SensorFragment::class.java.name),

    // 温湿度
    _sensor_temAndHum(SensorFragment::class.java.name),

    // 空气质量传感器
    _sensor_airQuality(SensorFragment::class.java.name),

    // 空气质量传感器 -- 新
    _sensor_airQuality_1(SensorFragment::class.java.name),

    // 光照检测
    _sensor_illumination(SensorIlluminationFragment::class.java.name),

    // 红外转发器
    _infraredTransponder_infraredTransponder_1(AirConditioningCompanionFragment::class.java.name),

    // 老红外转发器
    _infraredTransponder_infraredTransponder_0(InfraredTransponderFragment::class.java.name),

    // 红外子设备 -- 学习
    _it_subdev_it_subdev_0(InfraredLearnChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_1(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_2(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_3(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_4(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_5(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_6(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_7(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_8(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_9(InfraredNormalChildFragment::class.java.name),

    // 红外子设备
    _it_subdev_it_subdev_10(InfraredNormalChildFragment::class.java.name),

    /*****************************  卫生间设备  *****************************/

    // 浴缸
    _bathroom_bathtub(BathtubControlFragment::class.java.name),

    // 蒸汽房
    _bathroom_steamRoom(SteamRoomFragment::class.java.name),

    // 蒸汽房
    _bathroom_steamRoom_1(SteamRoomControlFragment::class.java.name),

    // 照明房
    _bathroom_lightRoom_0(LightRoomControlFragment::class.java.name),

    // 浴室大师
    _bathroomMaster_(BathroomMasterFragment::class.java.name),

    // 摄像头
    _camera_vst_camera(CameraControlFragment::class.java.name),

    // 智能马桶
    _closestool_(ClosestoolControlFragment::class.java.name),

    // 晾衣架
    _clothesDryer_clothesDryer_0(DeviceControlClothesDryingRackFragment::class.java.name),

    // 晾衣架
    _clothesDryer_clothesDryer_1(DeviceControlClothesDryingRackFragment::class.java.name),

    // 晾衣架
    _clothesDryer_clothesDryer_2(DeviceControlClothesDryingRackFragment::class.java.name),

    // 晾衣架
    _clothesDryer_clothesDryer_3(DeviceControlClothesDryingRackFragment::class.java.name),

    // 毛巾架
    _towelRack_towelRack_0(TowelRackControlFragment::class.java.name),

    // 带声光报警的普通开关
    _acoustoOpticAlarm_(NormalSwitchControlFragment::class.java.name),

    // 户内门牌
    _houseNumber_(HouseNumberControlFragment::class.java.name),

    // 温控器
    _thermostat_thermostat_0(TempControllerFragment::class.java.name),

    // 温控器
    _thermostat_thermostat_1(TempControllerFragment::class.java.name),

    // 温控器
    _thermostat_thermostat_2(TempControllerFragment::class.java.name),

    // 温控器
    _thermostat_thermostat_3(TempControllerFragment::class.java.name),


    // 温控器
    _thermostat_thermostat_8(TempControllerFragment::class.java.name),

    // 温控器
    _thermostat_thermostat_11(TempControllerFragment::class.java.name),

    // 新风
    _thermostat_thermostat_4(FreshAirControlFragment::class.java.name),

    // 新风（集成温控器）
    _thermostat_thermostat_5(FreshAirControlFragment::class.java.name),

    // 新风（集成温控器，仅控制风量）
    _thermostat_thermostat_6(FreshAirFragment::class.java.name),

    // 新风防冻版（集成温控器，仅控制风量）
    _thermostat_thermostat_10(FreshAirFragment::class.java.name),

    // 地暖
    _thermostat_thermostat_7(FloorHeatingFragment::class.java.name),

    // 地暖（集成温控器）
    _thermostat_thermostat_9(FloorHeatingFragment::class.java.name),

    // 温控器(独立)
    _thermostat_thermostat_14(StandaloneThermostatFragment::class.java.name),

    // 温控器
    _thermostat_thermostat_15(StandaloneThermostatFragment::class.java.name),

    // 温控器
    _thermostat_thermostat_16(StandaloneThermostatFragment::class.java.name),

    // 感应卡
    _inductionCard_("直接跳转设备详情"),

    // 换气
    _airCleaner_airCleaner_0(AirCleanerControlFragment::class.java.name),

    // 空气净化器
    _airCleaner_airCleaner_1(AirCleanerControlFragment::class.java.name),

    // 净水器
    _waterPurifier_waterPurifier_0(WaterPurifierFragment::class.java.name),

    // 人体存在雷达传感器
    _sensor_humanPresence(HumanPresenceFragment::class.java.name),

    // 变频有计量开关
    _switch_variableMeteringSwitch(MimemexSwitchFragment::class.java.name),

    // 变频无计量开关
    _switch_variableSwitch(MimemexSwitchFragment::class.java.name),

    // 云米场景开关
    _sceneSwitch_ym(MimemexSceneSwitchFragment::class.java.name),

    // 云米插座
    _socket_socket_1(MimemexSocketFragment::class.java.name),

    // 医疗床
    _bed_(SouthChinaBrainControlBedFragment::class.java.name)
}
