/*
 * Maps each icon constant to an Android drawable resource ID held in iconResId. The first sixteen
 * constants, _0 to _15, form a numbered series whose digits match the suffix of a switch_change
 * drawable. The rest are named after a device kind plus a variant index, and different constants
 * can share one drawable, as the two that use the heating drying-rack image do. Looking a constant
 * up by name with valueOf throws IllegalArgumentException for any undeclared name. iconResId comes
 * from the generated R class and may differ between builds, so the constant name is the stable
 * value to store.
 */
package app.device

import com.alnonix.lmiotappv4.R

/**
 * 设备图标
 */
enum class DeviceIcon(
    val iconResId: Int
) {

    /*****************************  开关图标  *****************************/

    _0(R.drawable.ic_device_logo_switch_change_00),

    /**
     * Each series constant's number equals its drawable's two-digit suffix, so _1 uses
     * switch_change_01; keep that pairing when adding or reordering entries.
     */
    _1(R.drawable.ic_device_logo_switch_change_01),

    _2(R.drawable.ic_device_logo_switch_change_02),

    _3(R.drawable.ic_device_logo_switch_change_03),

    _4(R.drawable.ic_device_logo_switch_change_04),

    _5(R.drawable.ic_device_logo_switch_change_05),

    _6(R.drawable.ic_device_logo_switch_change_06),

    _7(R.drawable.ic_device_logo_switch_change_07),

    _8(R.drawable.ic_device_logo_switch_change_08),

    _9(R.drawable.ic_device_logo_switch_change_09),

    /**
     * From _10 on, the constant and the drawable suffix share the same digits with no zero
     * padding, e.g. _12 uses switch_change_12.
     */
    _10(R.drawable.ic_device_logo_switch_change_10),

    _11(R.drawable.ic_device_logo_switch_change_11),

    _12(R.drawable.ic_device_logo_switch_change_12),

    _13(R.drawable.ic_device_logo_switch_change_13),

    _14(R.drawable.ic_device_logo_switch_change_14),

    /**
     * _15 ends the numbered series and the device icons follow, so inserting a constant here
     * shifts the ordinal of every later constant, including UN_KNOWN.
     */
    _15(R.drawable.ic_device_logo_switch_change_15),


    /*****************************  设备图标 *****************************/

    // 普通开关
    _switch_0(R.drawable.ic_device_logo_switch_on),

    // 照明开关
    _switch_1(R.drawable.ic_device_logo_light),

    // 彩色开关
    _switch_2(R.drawable.ic_device_logo_light_rgb),

    // 普通插座
    _socket_0(R.drawable.ic_device_logo_socket),

    // 窗帘电机
    _curtain_0(R.drawable.ic_device_logo_curtain),

    // N键开关
    _sceneSwitch_0(R.drawable.ic_device_logo_scene),

    // 自定义N键开关
    _sceneSwitch_1(R.drawable.ic_device_logo_scene_8),

    // 智能N键开关
    _sceneSwitch_2(R.drawable.ic_device_logo_scene_2),

    //电表
    _ammeter_0(R.drawable.ic_device_logo_electric_meter),

    // 水表
    _waterMeter_0(R.drawable.ic_device_logo_water_meter),

    // 智能插座
    _powerCtl_0(R.drawable.ic_device_logo_power_control),

    // 门锁
    _gateLock_0(R.drawable.ic_device_logo_lock),

    // 智能电箱
    _electricBox_0(R.drawable.ic_device_logo_electric_box),

    // 智能电箱（总）
    _electricBox_1(R.drawable.ic_device_logo_electric_main),

    // 智能电箱（三级）
    _electricBox_2(R.drawable.ic_device_logo_electric_second),

    // 空调控制器
    _485AC_0(R.drawable.ic_device_logo_air_controller),

    // 路由器
    _router_0(R.drawable.ic_device_logo_wifi),

    // 背景音乐
    _bgMusic_0(R.drawable.ic_device_logo_background_music),


    /*****************************  传感器  *****************************/

    // 门磁
    _sensor_doorsensor_0(R.drawable.ic_device_logo_sensor_door),

    // 水浸
    _sensor_waterlogging_0(R.drawable.ic_device_logo_sensor_water),

    // 可燃气体
    _sensor_combustibleGas_0(R.drawable.ic_device_logo_sensor_gas),

    // 烟雾
    _sensor_smoke_0(R.drawable.ic_device_logo_sensor_smoke),

    // SOS
    _sensor_sos_0(R.drawable.ic_device_logo_sensor_sos),

    // 人体
    _sensor_humanBodyInfrared_0(R.drawable.ic_device_logo_sensor_body),

    // 一氧化碳
    _sensor_CO_0(R.drawable.ic_device_logo_sensor_co),

    // 温湿度
    _sensor_temAndHum_0(R.drawable.ic_device_logo_sensor_temp),

    // 空气质量传感器
    _sensor_airQuality_0(R.drawable.ic_device_logo_pm25),

    // 光照检测
    _sensor_illumination_0(R.drawable.ic_device_logo_sensor_illumination),

    // 红外转发器
    _infraredTransponder_0(R.drawable.ic_device_logo_infrared),

    // 空调伴侣
    _infraredTransponder_1(R.drawable.ic_device_logo_infrared_air_1),

    // 红外子设备
    _it_subdev_1(R.drawable.ic_device_logo_infrared_type_1),

    // 红外子设备
    _it_subdev_2(R.drawable.ic_device_logo_infrared_type_2),

    // 红外子设备
    _it_subdev_3(R.drawable.ic_device_logo_infrared_type_3),

    // 红外子设备
    _it_subdev_4(R.drawable.ic_device_logo_infrared_type_4),

    // 红外子设备
    _it_subdev_5(R.drawable.ic_device_logo_infrared_type_5),

    // 红外子设备
    _it_subdev_6(R.drawable.ic_device_logo_infrared_type_6),

    // 红外子设备
    _it_subdev_7(R.drawable.ic_device_logo_infrared_type_7),

    // 红外子设备
    _it_subdev_8(R.drawable.ic_device_logo_infrared_type_8),

    // 红外子设备
    _it_subdev_9(R.drawable.ic_device_logo_infrared_type_9),

    // 红外子设备
    _it_subdev_10(R.drawable.ic_device_logo_infrared_type_10),

    // 红外子设备 -- 学习
    _it_subdev_0(R.drawable.ic_device_logo_infrared_type_learn),


    /*****************************  卫生间设备  *****************************/

    // 浴缸
    _bathroom_bathtub_0(R.drawable.ic_device_logo_bath),

    // 蒸汽房
    _bathroom_steamRoom_0(R.drawable.ic_device_logo_stream),

    // 摄像头
    _camera_0(R.drawable.ic_device_logo_camera),

    // 智能马桶
    _closestool_0(R.drawable.ic_device_logo_commode),

    // 晾衣架
    _clothesDryer_0(R.drawable.ic_device_logo_drying_rack),

    // 晾衣架
    _clothesDryer_1(R.drawable.ic_device_logo_drying_rack_heating),

    // 带声光报警的普通开关
    _acoustoOpticAlarm_0(R.drawable.ic_device_logo_audible_alarm),

    // 温控器
    _thermostat_0(R.drawable.ic_device_logo_thermostat_cooler),

    // 温控器
    _thermostat_1(R.drawable.ic_device_logo_thermostat_heart),

    // 新风
    _thermostat_2(R.drawable.ic_device_logo_thermostat_air),

    // 感应卡
    _inductionCard_0(R.drawable.ic_device_logo_induction_card),

    // 浴室大师
    _bathroomMaster_0(R.drawable.ic_device_logo_bathroom_master),

    // 毛巾架
    _towelRack_0(R.drawable.ic_device_logo_drying_rack_heating),

    // 照明房
    _bathroom_lightRoom_0(R.drawable.ic_device_logo_light_room),

    // 换气
    _airCleaner_0(R.drawable.ic_device_logo_air_cleaner),

    // 净水器
    _waterPurifier_0(R.drawable.ic_device_logo_water_purifier),

    // 未知 -- 默认图标
    UN_KNOWN(R.drawable.ic_device_logo_normal)
}
