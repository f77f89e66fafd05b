/*
 * Gathers the string keys that name device control properties, such as power, mode, temperatures,
 * lighting, fans, disinfection and timers. As const vals they are inlined into callers at compile
 * time, so changing a value takes effect only after callers recompile.
 */
package com.alnonix.lmiotappv4.extensions

/**
 * Values are case-sensitive lowercase strings. Most use snake case, but onoff and fanspeed have no
 * underscore, so copy them exactly.
 */
object DeviceControlKey {

    /**
     * 开关属性
     */
    const val ON_OFF = "onoff"
    /**
     * MODE is "mode" and MODEL is "model". They are separate keys and must not be swapped.
     */
    const val MODE = "mode"
    const val TEMP_UNIT = "temp_unit"
    const val TIME_FORMAT = "time_format"
    const val DURATION = "duration"
    const val TEMP = "temp"
    const val HEAT_TEMP = "heat_temp"
    const val DELAY_TIME = "delay_time"
    const val HEATING_TIME = "heating_time"
    const val COOL_TEMP = "cool_temp"
    const val CFG_LUMEN = "cfg_lumen"
    const val COLOR_LAMP = "color_lamp"
    const val COLOR_LAMP_COLOR = "color_lamp_color"
    const val COLOR_TEMP = "color_temp"
    const val LOCK_TIME = "lock_time"
    const val NIGHT_LIGHT = "night_light"

    const val SIREN_LEVEL = "siren_level"
    const val DUTY_CYCLE = "duty_cycle"
    const val AUTO_STERILIZE = "auto_sterilize"
    const val LIGHT_ON_TIME = "light_on_time"
    const val LIGHT_OFF_TIME = "light_off_time"
    const val WARN_MODE = "warn_mode"
    const val AUTO_EXHAUST_FAN = "auto_exhaust_fan"
    const val INFRARED_TEMP = "infrared_temp"
    const val EXHAUST_FAN = "exhaust_fan"
    const val TRANS_TIME = "trans_time"
    const val ELECTRIC_LEAKAGE = "electric_leakage"
    const val STATUS = "status"
    const val CHILD_LOCK = "child_lock"
    const val WIND = "wind" //风力
    const val DISINFECTION = "disinfection"
    const val AIR_CHANGE = "air_change"
    const val CURTAIN_DIRE = "curtain_dire"
    const val INFRARED = "infrared"
    /**
     * Unlike WIND_SPEED, this value has no underscore between its words.
     */
    const val FAN_SPEED = "fanspeed"
    const val DISINFECTION_TIME = "disinfection_time"
    const val OZONE = "ozone"
    const val LOW_WARM = "low_warm"
    const val HIGH_WARM = "high_warm"
    const val WORK_TIMING = "work_timing"
    const val LIGHTING = "lighting"
    const val HEATING = "heating"
    const val WIND_SPEED = "wind_speed"
    const val WIND_TIME = "wind_time"
    const val ANION = "anion"
    const val STEAM_TEMP = "steam_temp"
    const val STEAM = "steam"
    const val SHOWER = "shower"
    const val WET_DEPART = "wet_depart"
    const val MOTOR = "motor"
    const val SPRAY = "spray"
    /**
     * Differs from MODE by one letter.
     */
    const val MODEL = "model"
    const val ATOM_SWITCH = "atom_switch"
    const val TIMED_SHUTDOWN = "timed_shutdown"
}
