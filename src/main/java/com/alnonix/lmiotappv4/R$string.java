/*
 * Maps each name to a fixed int value and does nothing else: no methods run, no state changes, and
 * no instance can be built. Each field is a compile-time constant, so a class that reads one gets
 * the number copied into its own bytecode and does not load it from here at run time. The values
 * share the upper 16 bits 0x7f11 and climb down the list from 0x7f110000 to 0x7f1104a5, in step
 * with the character order of the names. Nothing links a value to its neighbours by meaning, so
 * code should refer to each one by its name and not by its number.
 */
package com.alnonix.lmiotappv4;

/**
 * Declared final, with only static members, so nothing can be subclassed or overridden and no call
 * order matters: reading one field never depends on another having been read first. Every field is
 * public static final with a constant initializer, so each can serve as a case label in a switch
 * over an int. The values strictly increase down the list, so they are pairwise distinct and such
 * a switch cannot hit a duplicate label. Because constants are inlined, a changed number here
 * reaches a calling class only after that class is recompiled.
 */
public final class R$string {
    /**
     * This is the lowest value, 0x7f110000, which is 2131820544 in decimal. The low 16 bits start
     * at zero here and rise by one per line, apart from a few jumps marked further down. The top
     * value 0x7f1104a5 is 2131821733, still below Integer.MAX_VALUE (2147483647). Every value is
     * therefore a positive int, and a log line or a comparison needs no unsigned handling.
     */
    public final static int abc_action_bar_home_description = 0x7f110000;
    /**
     * One above the line before, because "abc_action_bar_home" sorts ahead of "abc_action_bar_up"
     * ('h' comes before 'u'). Which of two related names gets the lower value depends only on
     * where the name falls in the sorted list, not on what the name suggests.
     */
    public final static int abc_action_bar_up_description = 0x7f110001;
    public final static int abc_action_menu_overflow_description = 0x7f110002;
    public final static int abc_action_mode_done = 0x7f110003;
    public final static int abc_activity_chooser_view_see_all = 0x7f110004;
    /**
     * abc_activity_chooser_view_see_all (0x7f110004) comes before this name (0x7f110005) because,
     * at the first position where they differ, '_' (0x5f) is lower than 'c' (0x63). Throughout the
     * list an underscore sorts ahead of any lowercase letter, and a digit sorts ahead of both.
     */
    public final static int abc_activitychooserview_choose_application = 0x7f110005;
    public final static int abc_capital_off = 0x7f110006;
    public final static int abc_capital_on = 0x7f110007;
    public final static int abc_menu_alt_shortcut_label = 0x7f110008;
    public final static int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public final static int abc_menu_delete_shortcut_label = 0x7f11000a;
    public final static int abc_menu_enter_shortcut_label = 0x7f11000b;
    public final static int abc_menu_function_shortcut_label = 0x7f11000c;
    public final static int abc_menu_meta_shortcut_label = 0x7f11000d;
    public final static int abc_menu_shift_shortcut_label = 0x7f11000e;
    public final static int abc_menu_space_shortcut_label = 0x7f11000f;
    public final static int abc_menu_sym_shortcut_label = 0x7f110010;
    public final static int abc_prepend_shortcut_label = 0x7f110011;
    public final static int abc_search_hint = 0x7f110012;
    public final static int abc_searchview_description_clear = 0x7f110013;
    public final static int abc_searchview_description_query = 0x7f110014;
    public final static int abc_searchview_description_search = 0x7f110015;
    public final static int abc_searchview_description_submit = 0x7f110016;
    public final static int abc_searchview_description_voice = 0x7f110017;
    public final static int abc_shareactionprovider_share_with = 0x7f110018;
    public final static int abc_shareactionprovider_share_with_application = 0x7f110019;
    public final static int abc_toolbar_collapse_description = 0x7f11001a;
    public final static int act_label_user_list = 0x7f11001b;
    public final static int add = 0x7f11001c;
    /**
     * add is 0x7f11001c and add_device is 0x7f11001d. A name that is a whole prefix of another
     * always sorts first, so the bare word sits just above all the longer names that extend it.
     * add_device_failed (0x7f11001e) then follows in the same way.
     */
    public final static int add_device = 0x7f11001d;
    public final static int add_device_failed = 0x7f11001e;
    public final static int add_host = 0x7f11001f;
    public final static int androidx_camera_default_config_provider = 0x7f110020;
    public final static int androidx_startup = 0x7f110021;
    public final static int app_download = 0x7f110022;
    public final static int app_info = 0x7f110023;
    public final static int app_name = 0x7f110024;
    public final static int appbar_scrolling_view_behavior = 0x7f110025;
    public final static int area = 0x7f110026;
    public final static int area_add = 0x7f110027;
    public final static int area_add_host_not_connect = 0x7f110028;
    public final static int area_detail_tab_device = 0x7f110029;
    public final static int area_detail_tab_other = 0x7f11002a;
    public final static int area_detail_tab_scene = 0x7f11002b;
    public final static int area_detail_tab_sensor = 0x7f11002c;
    public final static int area_empty = 0x7f11002d;
    public final static int area_list_menu_remove = 0x7f11002e;
    public final static int area_list_menu_settings = 0x7f11002f;
    public final static int area_list_menu_turn_off = 0x7f110030;
    public final static int area_list_menu_turn_on = 0x7f110031;
    /**
     * Opens the run area_name_01 to area_name_36, whose values are consecutive from 0x7f110032 to
     * 0x7f110055 (0x55 - 0x32 + 1 = 36 entries). The two-digit zero padding keeps character order
     * equal to numeric order, so area_name_09 (0x7f11003a) sits directly before area_name_10
     * (0x7f11003b). For n from 1 to 36, 0x7f110031 + n matches area_name_n only while this run has
     * no break. An explicit array of these names does not depend on that.
     */
    public final static int area_name_01 = 0x7f110032;
    public final static int area_name_02 = 0x7f110033;
    public final static int area_name_03 = 0x7f110034;
    public final static int area_name_04 = 0x7f110035;
    public final static int area_name_05 = 0x7f110036;
    public final static int area_name_06 = 0x7f110037;
    public final static int area_name_07 = 0x7f110038;
    public final static int area_name_08 = 0x7f110039;
    public final static int area_name_09 = 0x7f11003a;
    public final static int area_name_10 = 0x7f11003b;
    public final static int area_name_11 = 0x7f11003c;
    public final static int area_name_12 = 0x7f11003d;
    public final static int area_name_13 = 0x7f11003e;
    public final static int area_name_14 = 0x7f11003f;
    public final static int area_name_15 = 0x7f110040;
    public final static int area_name_16 = 0x7f110041;
    public final static int area_name_17 = 0x7f110042;
    public final static int area_name_18 = 0x7f110043;
    public final static int area_name_19 = 0x7f110044;
    public final static int area_name_20 = 0x7f110045;
    public final static int area_name_21 = 0x7f110046;
    public final static int area_name_22 = 0x7f110047;
    public final static int area_name_23 = 0x7f110048;
    public final static int area_name_24 = 0x7f110049;
    public final static int area_name_25 = 0x7f11004a;
    public final static int area_name_26 = 0x7f11004b;
    public final static int area_name_27 = 0x7f11004c;
    public final static int area_name_28 = 0x7f11004d;
    public final static int area_name_29 = 0x7f11004e;
    public final static int area_name_30 = 0x7f11004f;
    public final static int area_name_31 = 0x7f110050;
    public final static int area_name_32 = 0x7f110051;
    public final static int area_name_33 = 0x7f110052;
    public final static int area_name_34 = 0x7f110053;
    public final static int area_name_35 = 0x7f110054;
    public final static int area_name_36 = 0x7f110055;
    /**
     * area_name_36 (0x7f110055) sorts just above this name (0x7f110056) because at the seventh
     * character 'a' comes before 'o'. That is why the numbered run ends cleanly here and nothing
     * is slotted between its last entry and the area_no_ names.
     */
    public final static int area_no_host_bind = 0x7f110056;
    public final static int area_no_host_desc = 0x7f110057;
    /**
     * The value jumps from 0x7f110057 on the line above to 0x7f11005a here, so 0x7f110058 and
     * 0x7f110059 belong to no name in this class. Two names on adjacent lines therefore do not
     * always differ by one. Stepping from one value to the next by adding 1 can land on a number
     * nothing here declares.
     */
    public final static int area_settings_floor_empty = 0x7f11005a;
    public final static int area_settings_icon_empty = 0x7f11005b;
    public final static int area_settings_name_empty = 0x7f11005c;
    public final static int area_settings_select_background_from_default = 0x7f11005d;
    public final static int area_settings_select_background_from_gallery = 0x7f11005e;
    public final static int area_settings_title_background = 0x7f11005f;
    public final static int area_settings_title_floor = 0x7f110060;
    public final static int area_settings_title_floor_select = 0x7f110061;
    public final static int area_settings_title_icon = 0x7f110062;
    public final static int area_settings_title_name = 0x7f110063;
    public final static int area_settings_title_name_default = 0x7f110064;
    public final static int area_unset = 0x7f110065;
    /**
     * auto (0x7f110066) sorts before auto_add, auto_desc and the other auto_ names for the same
     * prefix rule as add. The auto_ names then run without a break to auto_no_host_desc at
     * 0x7f110073, which is 14 values (0x73 - 0x66 + 1).
     */
    public final static int auto = 0x7f110066;
    public final static int auto_add = 0x7f110067;
    public final static int auto_add_failure = 0x7f110068;
    public final static int auto_add_success = 0x7f110069;
    public final static int auto_desc = 0x7f11006a;
    public final static int auto_empty_add = 0x7f11006b;
    public final static int auto_empty_desc = 0x7f11006c;
    public final static int auto_list_menu_details = 0x7f11006d;
    public final static int auto_list_menu_history = 0x7f11006e;
    public final static int auto_list_menu_remove = 0x7f11006f;
    public final static int auto_list_menu_rename = 0x7f110070;
    public final static int auto_list_rename_hint = 0x7f110071;
    public final static int auto_no_host_bind = 0x7f110072;
    public final static int auto_no_host_desc = 0x7f110073;
    /**
     * The bind_phone_ names fill 0x7f110074 through 0x7f110082, which is 0x82 - 0x74 + 1 = 15
     * consecutive values. Within the run the btn_ entries come out as complete, next, resend,
     * unbind, which is plain alphabetical order. Their relative values say nothing about any
     * sequence a screen might follow.
     */
    public final static int bind_phone_bind_failed = 0x7f110074;
    public final static int bind_phone_btn_complete = 0x7f110075;
    public final static int bind_phone_btn_next = 0x7f110076;
    public final static int bind_phone_btn_resend = 0x7f110077;
    public final static int bind_phone_btn_unbind = 0x7f110078;
    public final static int bind_phone_code_input = 0x7f110079;
    public final static int bind_phone_code_input_format = 0x7f11007a;
    public final static int bind_phone_get_code_failed = 0x7f11007b;
    public final static int bind_phone_get_code_timeout = 0x7f11007c;
    public final static int bind_phone_get_message_failed = 0x7f11007d;
    public final static int bind_phone_hint_input_code = 0x7f11007e;
    public final static int bind_phone_hint_input_number = 0x7f11007f;
    public final static int bind_phone_hint_input_number_format = 0x7f110080;
    public final static int bind_phone_notice_code_send = 0x7f110081;
    public final static int bind_phone_remainder_time = 0x7f110082;
    public final static int ble_device_list = 0x7f110083;
    public final static int ble_is_not_enable = 0x7f110084;
    public final static int ble_mac_label = 0x7f110085;
    public final static int ble_scan_need_gps = 0x7f110086;
    public final static int bottom_sheet_behavior = 0x7f110087;
    public final static int bottomsheet_action_expand_halfway = 0x7f110088;
    public final static int can_not_find_wifi = 0x7f110089;
    /**
     * Short names with no prefix, such as cancel, are mixed among the prefixed groups wherever the
     * alphabet puts them: cancel (0x7f11008a) falls between can_not_find_wifi and
     * change_device_wifi_name_failed. Any grouping seen in this list comes only from sorting.
     */
    public final static int cancel = 0x7f11008a;
    public final static int change_device_wifi_name_failed = 0x7f11008b;
    public final static int character_counter_content_description = 0x7f11008c;
    public final static int character_counter_overflowed_content_description = 0x7f11008d;
    public final static int character_counter_pattern = 0x7f11008e;
    public final static int check_version_failure = 0x7f11008f;
    public final static int checked_host_version_failure = 0x7f110090;
    public final static int chip_text = 0x7f110091;
    public final static int clear_text_end_icon_content_description = 0x7f110092;
    public final static int color_temp = 0x7f110093;
    public final static int complete = 0x7f110094;
    public final static int config_wifi_failed = 0x7f110095;
    public final static int configure = 0x7f110096;
    public final static int connected_mqtt_server = 0x7f110097;
    public final static int connected_mqtt_server_failed = 0x7f110098;
    public final static int connected_mqtt_server_lost = 0x7f110099;
    public final static int connected_wifi = 0x7f11009a;
    public final static int connecting_mqtt_server = 0x7f11009b;
    public final static int control_success = 0x7f11009c;
    public final static int copy_to_clipboard = 0x7f11009d;
    public final static int copy_user_id = 0x7f11009e;
    public final static int create_mutual_group = 0x7f11009f;
    public final static int dark_mode = 0x7f1100a0;
    /**
     * Another jump: dark_mode on the line above is 0x7f1100a0 and this line is 0x7f1100a2, so
     * 0x7f1100a1 has no name here. Six such jumps appear in the file. Together they account for
     * all 17 values between 0x7f110000 and 0x7f1104a5 that no field uses: 1190 slots minus the
     * 1173 declared fields.
     */
    public final static int delete_device = 0x7f1100a2;
    public final static int delete_device_failed = 0x7f1100a3;
    public final static int delete_mutual_group = 0x7f1100a4;
    public final static int delete_or_not = 0x7f1100a5;
    public final static int delete_vocie_command = 0x7f1100a6;
    public final static int device = 0x7f1100a7;
    public final static int device_add = 0x7f1100a8;
    public final static int device_add_add_successed = 0x7f1100a9;
    public final static int device_add_camera_add_message = 0x7f1100aa;
    public final static int device_add_camera_add_personal = 0x7f1100ab;
    public final static int device_add_camera_add_personal_message = 0x7f1100ac;
    public final static int device_add_camera_add_reset_password_input = 0x7f1100ad;
    public final static int device_add_camera_add_reset_password_notice = 0x7f1100ae;
    public final static int device_add_camera_id = 0x7f1100af;
    public final static int device_add_camera_name = 0x7f1100b0;
    public final static int device_add_camera_password = 0x7f1100b1;
    public final static int device_add_chioce_add_means = 0x7f1100b2;
    public final static int device_add_fill_in_camera_info = 0x7f1100b3;
    public final static int device_add_host_first = 0x7f1100b4;
    public final static int device_add_input_camera_info = 0x7f1100b5;
    public final static int device_add_lan_search = 0x7f1100b6;
    public final static int device_add_local_html_downloading_msg = 0x7f1100b7;
    public final static int device_add_local_html_unzip_msg = 0x7f1100b8;
    public final static int device_add_local_html_update_msg = 0x7f1100b9;
    public final static int device_add_normal_local_area_settings_title = 0x7f1100ba;
    public final static int device_add_normal_local_jd_lock = 0x7f1100bb;
    public final static int device_add_normal_local_join_net_success = 0x7f1100bc;
    public final static int device_add_normal_local_light_test = 0x7f1100bd;
    public final static int device_add_normal_local_qr_scan = 0x7f1100be;
    public final static int device_add_normal_local_search = 0x7f1100bf;
    public final static int device_add_normal_local_search_start = 0x7f1100c0;
    public final static int device_add_normal_local_search_start_failure = 0x7f1100c1;
    public final static int device_add_normal_local_wait = 0x7f1100c2;
    public final static int device_add_qr_scan = 0x7f1100c3;
    public final static int device_area = 0x7f1100c4;
    public final static int device_area_null = 0x7f1100c5;
    public final static int device_audible_alarm_settings_duration = 0x7f1100c6;
    public final static int device_audible_alarm_settings_duty_cycle = 0x7f1100c7;
    public final static int device_audible_alarm_settings_mode = 0x7f1100c8;
    public final static int device_audible_alarm_settings_siren_level = 0x7f1100c9;
    public final static int device_bind = 0x7f1100ca;
    public final static int device_bind_sensor_action = 0x7f1100cb;
    public final static int device_bind_success = 0x7f1100cc;
    public final static int device_bind_unbind = 0x7f1100cd;
    public final static int device_bind_whether_to_bind = 0x7f1100ce;
    public final static int device_bind_whether_to_unbind = 0x7f1100cf;
    public final static int device_bound = 0x7f1100d0;
    public final static int device_camera_remove_cache_pwd = 0x7f1100d1;
    public final static int device_camera_share = 0x7f1100d2;
    /**
     * The five device_common_rssi_ names read excellent, good, medium, poor, unknown and take
     * 0x7f1100d3 to 0x7f1100d7. That sequence is alphabetical, so comparing these values, or
     * adding an offset to the first one, carries no ranking. A mapping from a reading to one of
     * these names needs an explicit table or branch.
     */
    public final static int device_common_rssi_excellent = 0x7f1100d3;
    public final static int device_common_rssi_good = 0x7f1100d4;
    public final static int device_common_rssi_medium = 0x7f1100d5;
    public final static int device_common_rssi_poor = 0x7f1100d6;
    public final static int device_common_rssi_unknown = 0x7f1100d7;
    public final static int device_control_air_cleaner_menu_auto_mode = 0x7f1100d8;
    public final static int device_control_air_cleaner_menu_manual_mode = 0x7f1100d9;
    public final static int device_control_air_cleaner_menu_sleep_mode = 0x7f1100da;
    /**
     * speed_level1, speed_level2 and speed_level3 are consecutive at 0x7f1100db to 0x7f1100dd, and
     * speed_mode follows at 0x7f1100de because 'l' sorts before 'm'. The single-digit suffixes
     * keep numeric and character order the same here. A tenth level would break that, because it
     * would sort between level1 and level2.
     */
    public final static int device_control_air_cleaner_menu_speed_level1 = 0x7f1100db;
    public final static int device_control_air_cleaner_menu_speed_level2 = 0x7f1100dc;
    public final static int device_control_air_cleaner_menu_speed_level3 = 0x7f1100dd;
    public final static int device_control_air_cleaner_menu_speed_mode = 0x7f1100de;
    public final static int device_control_air_cleaner_mode = 0x7f1100df;
    public final static int device_control_air_cleaner_on = 0x7f1100e0;
    /**
     * device_control_air_cleaner_pm_2_5 (0x7f1100e1) comes first, then its _1, _2 and _3
     * extensions at 0x7f1100e2 to 0x7f1100e4. The shorter name leads because it is a prefix of the
     * other three.
     */
    public final static int device_control_air_cleaner_pm_2_5 = 0x7f1100e1;
    public final static int device_control_air_cleaner_pm_2_5_1 = 0x7f1100e2;
    public final static int device_control_air_cleaner_pm_2_5_2 = 0x7f1100e3;
    public final static int device_control_air_cleaner_pm_2_5_3 = 0x7f1100e4;
    public final static int device_control_air_cleaner_settings = 0x7f1100e5;
    public final static int device_control_air_cleaner_speed = 0x7f1100e6;
    public final static int device_control_air_cleaner_speed_value = 0x7f1100e7;
    public final static int device_control_air_conditioning_companion_air_status_off = 0x7f1100e8;
    public final static int device_control_air_conditioning_companion_air_status_on = 0x7f1100e9;
    public final static int device_control_air_conditioning_companion_air_status_running = 0x7f1100ea;
    public final static int device_control_air_conditioning_companion_drag_sort = 0x7f1100eb;
    public final static int device_control_air_conditioning_companion_is_off = 0x7f1100ec;
    public final static int device_control_air_conditioning_companion_power = 0x7f1100ed;
    public final static int device_control_air_conditioning_companion_socket_status_off = 0x7f1100ee;
    public final static int device_control_air_conditioning_companion_socket_status_on = 0x7f1100ef;
    public final static int device_control_air_conditioning_companion_sort = 0x7f1100f0;
    public final static int device_control_air_controller_actual_mode = 0x7f1100f1;
    public final static int device_control_air_controller_actual_temp = 0x7f1100f2;
    public final static int device_control_air_controller_actual_wind_speed = 0x7f1100f3;
    public final static int device_control_air_controller_control_after_turn_on = 0x7f1100f4;
    public final static int device_control_air_controller_fan_speed_auto = 0x7f1100f5;
    public final static int device_control_air_controller_fan_speed_high = 0x7f1100f6;
    public final static int device_control_air_controller_fan_speed_low = 0x7f1100f7;
    public final static int device_control_air_controller_fan_speed_mid = 0x7f1100f8;
    public final static int device_control_air_controller_high = 0x7f1100f9;
    public final static int device_control_air_controller_low = 0x7f1100fa;
    /**
     * mode_can_not_control_temp sits between mode_auto and mode_cool only because of its spelling.
     * The six values from 0x7f1100fb to 0x7f110100 therefore cannot be read as a block of the
     * single-word mode_ names: mode_auto is 0x7f1100fb, and mode_cool is 0x7f1100fd, not
     * 0x7f1100fc.
     */
    public final static int device_control_air_controller_mode_auto = 0x7f1100fb;
    public final static int device_control_air_controller_mode_can_not_control_temp = 0x7f1100fc;
    public final static int device_control_air_controller_mode_cool = 0x7f1100fd;
    public final static int device_control_air_controller_mode_dry = 0x7f1100fe;
    public final static int device_control_air_controller_mode_fan = 0x7f1100ff;
    public final static int device_control_air_controller_mode_heat = 0x7f110100;
    public final static int device_control_air_controller_setting_temp = 0x7f110101;
    public final static int device_control_background_music_local_music = 0x7f110102;
    public final static int device_control_background_music_play_scene_scene = 0x7f110103;
    public final static int device_control_bathroom_master_bathe = 0x7f110104;
    public final static int device_control_bathroom_master_blow = 0x7f110105;
    public final static int device_control_bathroom_master_breathe = 0x7f110106;
    public final static int device_control_bathroom_master_device_turn_off = 0x7f110107;
    public final static int device_control_bathroom_master_device_turn_on = 0x7f110108;
    public final static int device_control_bathroom_master_light = 0x7f110109;
    public final static int device_control_bathroom_master_light_night = 0x7f11010a;
    public final static int device_control_bathroom_master_turn_off = 0x7f11010b;
    public final static int device_control_bathroom_master_warm_strong = 0x7f11010c;
    public final static int device_control_bathroom_master_warm_weak = 0x7f11010d;
    public final static int device_control_cable_protector_off = 0x7f11010e;
    public final static int device_control_cable_protector_on = 0x7f11010f;
    public final static int device_control_cable_protector_remote_reset = 0x7f110110;
    public final static int device_control_camera_password_hint = 0x7f110111;
    public final static int device_control_clothes_drying_rack_disinfect = 0x7f110112;
    public final static int device_control_clothes_drying_rack_down = 0x7f110113;
    public final static int device_control_clothes_drying_rack_drying = 0x7f110114;
    public final static int device_control_clothes_drying_rack_light = 0x7f110115;
    /**
     * motor_pos_bottom, motor_pos_middle and motor_pos_top take 0x7f110116, 0x7f110117 and
     * 0x7f110118. This order comes from the alphabet alone ('b' before 'm' before 't'). Code that
     * relies on these three values rising together is relying on spelling.
     */
    public final static int device_control_clothes_drying_rack_motor_pos_bottom = 0x7f110116;
    public final static int device_control_clothes_drying_rack_motor_pos_middle = 0x7f110117;
    public final static int device_control_clothes_drying_rack_motor_pos_top = 0x7f110118;
    public final static int device_control_clothes_drying_rack_stop = 0x7f110119;
    public final static int device_control_clothes_drying_rack_time_picker_title = 0x7f11011a;
    public final static int device_control_clothes_drying_rack_up = 0x7f11011b;
    public final static int device_control_clothes_drying_rack_wind = 0x7f11011c;
    public final static int device_control_door_lock_unlock_failure = 0x7f11011d;
    public final static int device_control_door_lock_unlock_input_pwd_title = 0x7f11011e;
    public final static int device_control_door_lock_unlock_pwd_error = 0x7f11011f;
    public final static int device_control_door_lock_unlock_pwd_too_weak = 0x7f110120;
    public final static int device_control_door_lock_unlock_success = 0x7f110121;
    public final static int device_control_door_lock_unlock_timeout = 0x7f110122;
    public final static int device_control_electric_box_control_notice = 0x7f110123;
    public final static int device_control_electric_box_control_remote = 0x7f110124;
    public final static int device_control_electric_box_current = 0x7f110125;
    public final static int device_control_electric_box_energy = 0x7f110126;
    public final static int device_control_electric_box_leakage = 0x7f110127;
    public final static int device_control_electric_box_power = 0x7f110128;
    public final static int device_control_electric_box_temp = 0x7f110129;
    public final static int device_control_electric_box_voltage = 0x7f11012a;
    /**
     * The warn_ suffixes sort as text, not as numbers. warn_1 is 0x7f11012b, warn_10 is
     * 0x7f11012c, and warn_10 through warn_15 run up to 0x7f110131. Only then comes warn_2 at
     * 0x7f110132, and warn_9 ends the digits at 0x7f110139. For n = 2, the first value plus (n -
     * 1) gives 0x7f11012c, which is warn_10, not warn_2. A lookup by warning number has to name
     * each field explicitly.
     */
    public final static int device_control_electric_box_warn_1 = 0x7f11012b;
    public final static int device_control_electric_box_warn_10 = 0x7f11012c;
    public final static int device_control_electric_box_warn_11 = 0x7f11012d;
    public final static int device_control_electric_box_warn_12 = 0x7f11012e;
    public final static int device_control_electric_box_warn_13 = 0x7f11012f;
    public final static int device_control_electric_box_warn_14 = 0x7f110130;
    public final static int device_control_electric_box_warn_15 = 0x7f110131;
    public final static int device_control_electric_box_warn_2 = 0x7f110132;
    public final static int device_control_electric_box_warn_3 = 0x7f110133;
    public final static int device_control_electric_box_warn_4 = 0x7f110134;
    public final static int device_control_electric_box_warn_5 = 0x7f110135;
    public final static int device_control_electric_box_warn_6 = 0x7f110136;
    public final static int device_control_electric_box_warn_7 = 0x7f110137;
    public final static int device_control_electric_box_warn_8 = 0x7f110138;
    public final static int device_control_electric_box_warn_9 = 0x7f110139;
    /**
     * warn_null (0x7f11013a) comes after warn_9 (0x7f110139) because the letter 'n' (0x6e) sorts
     * above the digit '9' (0x39). In every numbered series in this list, a non-numeric suffix
     * sorts after all the numbered ones.
     */
    public final static int device_control_electric_box_warn_null = 0x7f11013a;
    public final static int device_control_infrared_brand_search_hint = 0x7f11013b;
    public final static int device_control_infrared_child_add = 0x7f11013c;
    public final static int device_control_infrared_child_learn_add = 0x7f11013d;
    public final static int device_control_infrared_child_learn_name_hint = 0x7f11013e;
    public final static int device_control_infrared_learn_key_add = 0x7f11013f;
    public final static int device_control_infrared_learn_key_create = 0x7f110140;
    public final static int device_control_infrared_learn_key_remove = 0x7f110141;
    public final static int device_control_infrared_learn_key_rename = 0x7f110142;
    public final static int device_control_infrared_learn_key_rename_hint = 0x7f110143;
    public final static int device_control_infrared_learn_state_learning = 0x7f110144;
    public final static int device_control_infrared_learn_state_success = 0x7f110145;
    public final static int device_control_infrared_learn_state_timeout = 0x7f110146;
    public final static int device_control_infrared_learn_tips = 0x7f110147;
    public final static int device_control_infrared_match_all_devices = 0x7f110148;
    public final static int device_control_infrared_match_default_title = 0x7f110149;
    public final static int device_control_infrared_match_device_count = 0x7f11014a;
    public final static int device_control_infrared_match_response = 0x7f11014b;
    public final static int device_control_infrared_match_response_null = 0x7f11014c;
    /**
     * The infrared type_ names repeat the warn_ pattern. type_1 is 0x7f11014d and type_10 is
     * 0x7f11014e, then type_2 through type_9 run from 0x7f11014f to 0x7f110156, and type_learn
     * closes the run at 0x7f110157. Index n = 10 sits second in value order, not tenth.
     */
    public final static int device_control_infrared_type_1 = 0x7f11014d;
    public final static int device_control_infrared_type_10 = 0x7f11014e;
    public final static int device_control_infrared_type_2 = 0x7f11014f;
    public final static int device_control_infrared_type_3 = 0x7f110150;
    public final static int device_control_infrared_type_4 = 0x7f110151;
    public final static int device_control_infrared_type_5 = 0x7f110152;
    public final static int device_control_infrared_type_6 = 0x7f110153;
    public final static int device_control_infrared_type_7 = 0x7f110154;
    public final static int device_control_infrared_type_8 = 0x7f110155;
    public final static int device_control_infrared_type_9 = 0x7f110156;
    public final static int device_control_infrared_type_learn = 0x7f110157;
    /**
     * Thirty-eight names that share this line's prefix run from 0x7f110158 to 0x7f11017d without a
     * break (0x17d - 0x158 + 1 = 38). Names that extend another, such as the _2 and _3 forms,
     * follow their base directly because a prefix sorts first.
     */
    public final static int device_control_jd_lock_add = 0x7f110158;
    public final static int device_control_jd_lock_add_desc = 0x7f110159;
    public final static int device_control_jd_lock_add_failure = 0x7f11015a;
    public final static int device_control_jd_lock_add_failure_2 = 0x7f11015b;
    public final static int device_control_jd_lock_add_wake_up = 0x7f11015c;
    public final static int device_control_jd_lock_control_add_pwd = 0x7f11015d;
    public final static int device_control_jd_lock_control_add_pwd_2 = 0x7f11015e;
    public final static int device_control_jd_lock_control_add_pwd_3 = 0x7f11015f;
    public final static int device_control_jd_lock_control_add_pwd_6_hint = 0x7f110160;
    public final static int device_control_jd_lock_control_add_pwd_hint = 0x7f110161;
    public final static int device_control_jd_lock_control_add_pwd_timeout = 0x7f110162;
    public final static int device_control_jd_lock_control_add_pwd_timeout_hint = 0x7f110163;
    public final static int device_control_jd_lock_control_add_pwd_timeout_null = 0x7f110164;
    public final static int device_control_jd_lock_control_add_pwd_type = 0x7f110165;
    public final static int device_control_jd_lock_control_ble = 0x7f110166;
    public final static int device_control_jd_lock_control_ble_failure = 0x7f110167;
    public final static int device_control_jd_lock_control_freeze = 0x7f110168;
    public final static int device_control_jd_lock_control_join = 0x7f110169;
    public final static int device_control_jd_lock_control_leave = 0x7f11016a;
    public final static int device_control_jd_lock_control_normal = 0x7f11016b;
    public final static int device_control_jd_lock_control_one = 0x7f11016c;
    public final static int device_control_jd_lock_control_pwd_list = 0x7f11016d;
    public final static int device_control_jd_lock_control_remove = 0x7f11016e;
    public final static int device_control_jd_lock_control_remove_normal = 0x7f11016f;
    public final static int device_control_jd_lock_control_remove_root = 0x7f110170;
    public final static int device_control_jd_lock_control_root = 0x7f110171;
    public final static int device_control_jd_lock_control_sync = 0x7f110172;
    public final static int device_control_jd_lock_control_sync_pwd = 0x7f110173;
    public final static int device_control_jd_lock_control_sync_pwd_2 = 0x7f110174;
    public final static int device_control_jd_lock_control_sync_pwd_success = 0x7f110175;
    public final static int device_control_jd_lock_control_time_end = 0x7f110176;
    public final static int device_control_jd_lock_control_time_start = 0x7f110177;
    public final static int device_control_jd_lock_control_unbind = 0x7f110178;
    public final static int device_control_jd_lock_control_unfreeze = 0x7f110179;
    public final static int device_control_jd_lock_enable_ble = 0x7f11017a;
    public final static int device_control_jd_lock_enable_location = 0x7f11017b;
    public final static int device_control_jd_lock_list = 0x7f11017c;
    public final static int device_control_jd_lock_pwd_list = 0x7f11017d;
    public final static int device_control_light_room_count_down_time = 0x7f11017e;
    /**
     * The light_room and steam_room colour names look parallel but are not aligned. Here the
     * colour entries are base, auto, blue, green, orange, purple, red, white, yellow at 0x7f11017f
     * to 0x7f110187. The steam_room set adds turn_off between red and white. As a result, auto
     * differs by 0x52 between the two sets (0x7f1101d2 - 0x7f110180), but white differs by 0x53
     * (0x7f1101d9 - 0x7f110186). No single offset converts one set into the other.
     */
    public final static int device_control_light_room_function_color_light = 0x7f11017f;
    public final static int device_control_light_room_function_color_light_auto = 0x7f110180;
    public final static int device_control_light_room_function_color_light_blue = 0x7f110181;
    public final static int device_control_light_room_function_color_light_green = 0x7f110182;
    public final static int device_control_light_room_function_color_light_orange = 0x7f110183;
    public final static int device_control_light_room_function_color_light_purple = 0x7f110184;
    public final static int device_control_light_room_function_color_light_red = 0x7f110185;
    public final static int device_control_light_room_function_color_light_white = 0x7f110186;
    public final static int device_control_light_room_function_color_light_yellow = 0x7f110187;
    public final static int device_control_light_room_function_disinfect = 0x7f110188;
    public final static int device_control_light_room_function_fan = 0x7f110189;
    public final static int device_control_light_room_function_infrared = 0x7f11018a;
    public final static int device_control_light_room_function_light = 0x7f11018b;
    public final static int device_control_light_room_nav_temp = 0x7f11018c;
    public final static int device_control_light_room_setting_temp = 0x7f11018d;
    public final static int device_control_light_room_temp_unit = 0x7f11018e;
    public final static int device_control_light_room_time_unit = 0x7f11018f;
    public final static int device_control_light_room_turn_on = 0x7f110190;
    public final static int device_control_light_room_work_time = 0x7f110191;
    /**
     * meter_day (0x7f110192), meter_month (0x7f110197) and meter_year (0x7f11019c) are five values
     * apart each time, because the electric_ names fall between day and month, and more, null and
     * the water_ names fall between month and year. The three periods are not adjacent values.
     */
    public final static int device_control_meter_day = 0x7f110192;
    public final static int device_control_meter_electric_current = 0x7f110193;
    public final static int device_control_meter_electric_total = 0x7f110194;
    public final static int device_control_meter_electric_use = 0x7f110195;
    public final static int device_control_meter_electric_voltage = 0x7f110196;
    public final static int device_control_meter_month = 0x7f110197;
    public final static int device_control_meter_more = 0x7f110198;
    public final static int device_control_meter_null = 0x7f110199;
    public final static int device_control_meter_water_total = 0x7f11019a;
    public final static int device_control_meter_water_use = 0x7f11019b;
    public final static int device_control_meter_year = 0x7f11019c;
    public final static int device_control_power_controller_temp = 0x7f11019d;
    public final static int device_control_scene_switch_bind = 0x7f11019e;
    public final static int device_control_scene_switch_bind_remind = 0x7f11019f;
    public final static int device_control_scene_switch_bind_title = 0x7f1101a0;
    public final static int device_control_sensor_alarm_detail = 0x7f1101a1;
    public final static int device_control_sensor_alarm_eliminate = 0x7f1101a2;
    /**
     * alarm_notice_1 to alarm_notice_6 are consecutive at 0x7f1101a3 to 0x7f1101a8. With single
     * digits and no suffix above 9, character order and numeric order agree, so this is one of the
     * runs where notice_n equals 0x7f1101a2 + n for n from 1 to 6.
     */
    public final static int device_control_sensor_alarm_notice_1 = 0x7f1101a3;
    public final static int device_control_sensor_alarm_notice_2 = 0x7f1101a4;
    public final static int device_control_sensor_alarm_notice_3 = 0x7f1101a5;
    public final static int device_control_sensor_alarm_notice_4 = 0x7f1101a6;
    public final static int device_control_sensor_alarm_notice_5 = 0x7f1101a7;
    public final static int device_control_sensor_alarm_notice_6 = 0x7f1101a8;
    public final static int device_control_sensor_alarm_overly_permission = 0x7f1101a9;
    public final static int device_control_sensor_alarm_overly_permission_msg = 0x7f1101aa;
    public final static int device_control_sensor_alarm_overly_permission_settings = 0x7f1101ab;
    /**
     * sensor_broken (0x7f1101ac) is followed at once by sensor_broken_1 (0x7f1101ad). The same
     * prefix pairing appears a few lines down for sensor_low_power (0x7f1101b1) and
     * sensor_low_power_1 (0x7f1101b2).
     */
    public final static int device_control_sensor_broken = 0x7f1101ac;
    public final static int device_control_sensor_broken_1 = 0x7f1101ad;
    public final static int device_control_sensor_connect = 0x7f1101ae;
    public final static int device_control_sensor_device_record = 0x7f1101af;
    public final static int device_control_sensor_disconnect = 0x7f1101b0;
    public final static int device_control_sensor_low_power = 0x7f1101b1;
    public final static int device_control_sensor_low_power_1 = 0x7f1101b2;
    public final static int device_control_sensor_no_record = 0x7f1101b3;
    public final static int device_control_sensor_record_alarm = 0x7f1101b4;
    public final static int device_control_sensor_record_body_have = 0x7f1101b5;
    public final static int device_control_sensor_record_door_close = 0x7f1101b6;
    public final static int device_control_sensor_record_door_open = 0x7f1101b7;
    public final static int device_control_sensor_record_electric_quantity = 0x7f1101b8;
    public final static int device_control_sensor_record_hum = 0x7f1101b9;
    public final static int device_control_sensor_record_lumen = 0x7f1101ba;
    public final static int device_control_sensor_record_no_value = 0x7f1101bb;
    public final static int device_control_sensor_record_normal = 0x7f1101bc;
    /**
     * record_pm25 (0x7f1101bd) leads the entries record_pm25_bad, _excellent, _good and _no, which
     * run up to 0x7f1101c1 in alphabetical order. The record_voc_ names use the same four suffixes
     * at 0x7f1101c3 to 0x7f1101c6, but record_temp (0x7f1101c2) sits between the two groups.
     */
    public final static int device_control_sensor_record_pm25 = 0x7f1101bd;
    public final static int device_control_sensor_record_pm25_bad = 0x7f1101be;
    public final static int device_control_sensor_record_pm25_excellent = 0x7f1101bf;
    public final static int device_control_sensor_record_pm25_good = 0x7f1101c0;
    public final static int device_control_sensor_record_pm25_no = 0x7f1101c1;
    public final static int device_control_sensor_record_temp = 0x7f1101c2;
    public final static int device_control_sensor_record_voc_bad = 0x7f1101c3;
    public final static int device_control_sensor_record_voc_excellent = 0x7f1101c4;
    public final static int device_control_sensor_record_voc_good = 0x7f1101c5;
    public final static int device_control_sensor_record_voc_no = 0x7f1101c6;
    public final static int device_control_sensor_status = 0x7f1101c7;
    public final static int device_control_sound_light_alarm_demolish = 0x7f1101c8;
    public final static int device_control_sound_light_alarm_on = 0x7f1101c9;
    public final static int device_control_sound_light_alarm_siren = 0x7f1101ca;
    public final static int device_control_sound_light_alarm_strobe = 0x7f1101cb;
    public final static int device_control_sound_light_alarm_strobe_siren = 0x7f1101cc;
    public final static int device_control_state_close = 0x7f1101cd;
    public final static int device_control_state_open = 0x7f1101ce;
    public final static int device_control_state_stop = 0x7f1101cf;
    /**
     * steam_room's numbered layout differs from light_room's in more than colours. Its functions
     * include spray_all, spray_down, spray_up and steam (0x7f1101de to 0x7f1101e1), which have no
     * counterpart in the light_room names. So even the counts of function entries in the two
     * groups differ.
     */
    public final static int device_control_steam_room_count_down_time = 0x7f1101d0;
    public final static int device_control_steam_room_function_color_light = 0x7f1101d1;
    public final static int device_control_steam_room_function_color_light_auto = 0x7f1101d2;
    public final static int device_control_steam_room_function_color_light_blue = 0x7f1101d3;
    public final static int device_control_steam_room_function_color_light_green = 0x7f1101d4;
    public final static int device_control_steam_room_function_color_light_orange = 0x7f1101d5;
    public final static int device_control_steam_room_function_color_light_purple = 0x7f1101d6;
    public final static int device_control_steam_room_function_color_light_red = 0x7f1101d7;
    /**
     * color_light_turn_off at 0x7f1101d8 sits between red (0x7f1101d7) and white (0x7f1101d9).
     * This one extra entry is what pushes white and yellow one value further from their light_room
     * namesakes than auto through red.
     */
    public final static int device_control_steam_room_function_color_light_turn_off = 0x7f1101d8;
    public final static int device_control_steam_room_function_color_light_white = 0x7f1101d9;
    public final static int device_control_steam_room_function_color_light_yellow = 0x7f1101da;
    public final static int device_control_steam_room_function_disinfect = 0x7f1101db;
    public final static int device_control_steam_room_function_fan = 0x7f1101dc;
    public final static int device_control_steam_room_function_light = 0x7f1101dd;
    public final static int device_control_steam_room_function_spray_all = 0x7f1101de;
    public final static int device_control_steam_room_function_spray_down = 0x7f1101df;
    public final static int device_control_steam_room_function_spray_up = 0x7f1101e0;
    public final static int device_control_steam_room_function_steam = 0x7f1101e1;
    public final static int device_control_steam_room_nav_temp = 0x7f1101e2;
    public final static int device_control_steam_room_steam_temp = 0x7f1101e3;
    public final static int device_control_steam_room_temp_unit = 0x7f1101e4;
    public final static int device_control_steam_room_time_unit = 0x7f1101e5;
    public final static int device_control_steam_room_turn_on = 0x7f1101e6;
    public final static int device_control_steam_room_work_time = 0x7f1101e7;
    /**
     * Of the switch_ names, color_light_brightness, color_light_color_temp and the plain
     * color_temp take 0x7f1101e8 to 0x7f1101ea. color_light_* precedes color_temp because at the
     * first differing position 'l' sorts before 't'.
     */
    public final static int device_control_switch_color_light_brightness = 0x7f1101e8;
    public final static int device_control_switch_color_light_color_temp = 0x7f1101e9;
    public final static int device_control_switch_color_temp = 0x7f1101ea;
    public final static int device_control_switch_current = 0x7f1101eb;
    public final static int device_control_switch_electric_quantity = 0x7f1101ec;
    public final static int device_control_switch_electric_quantity_reset = 0x7f1101ed;
    public final static int device_control_switch_power = 0x7f1101ee;
    public final static int device_control_switch_voltage = 0x7f1101ef;
    public final static int device_control_temp_controller_control_after_turn_on = 0x7f1101f0;
    public final static int device_control_temp_controller_control_wind_speed_under_dehumidification = 0x7f1101f1;
    public final static int device_control_temp_controller_indoor_temp = 0x7f1101f2;
    public final static int device_control_temp_controller_model = 0x7f1101f3;
    public final static int device_control_temp_controller_model_cool = 0x7f1101f4;
    public final static int device_control_temp_controller_model_dehumidification = 0x7f1101f5;
    public final static int device_control_temp_controller_model_heating = 0x7f1101f6;
    public final static int device_control_temp_controller_model_winding = 0x7f1101f7;
    public final static int device_control_temp_controller_off = 0x7f1101f8;
    public final static int device_control_temp_controller_on = 0x7f1101f9;
    public final static int device_control_temp_controller_switch = 0x7f1101fa;
    public final static int device_control_temp_controller_wind_speed = 0x7f1101fb;
    public final static int device_control_temp_controller_wind_speed_auto = 0x7f1101fc;
    public final static int device_control_temp_controller_wind_speed_high = 0x7f1101fd;
    public final static int device_control_temp_controller_wind_speed_low = 0x7f1101fe;
    public final static int device_control_temp_controller_wind_speed_min = 0x7f1101ff;
    public final static int device_control_temp_controller_wind_speed_open = 0x7f110200;
    public final static int device_control_towel_rack_fun_ai = 0x7f110201;
    public final static int device_control_towel_rack_fun_air = 0x7f110202;
    public final static int device_control_towel_rack_fun_disinfect = 0x7f110203;
    public final static int device_control_towel_rack_fun_drying = 0x7f110204;
    public final static int device_control_towel_rack_fun_off = 0x7f110205;
    public final static int device_control_towel_rack_fun_standby = 0x7f110206;
    /**
     * The towel_rack timer names sort as text: 1_hour 0x7f110207, 2_hour 0x7f110208, 30_min
     * 0x7f110209, 3_hour 0x7f11020a, 45_min 0x7f11020b, 4_hour 0x7f11020c, 60_min 0x7f11020d. By
     * value, 30_min lands between 2_hour and 3_hour, so value order is not duration order. A
     * picker that lists durations must order them itself.
     */
    public final static int device_control_towel_rack_fun_time_1_hour = 0x7f110207;
    public final static int device_control_towel_rack_fun_time_2_hour = 0x7f110208;
    public final static int device_control_towel_rack_fun_time_30_min = 0x7f110209;
    public final static int device_control_towel_rack_fun_time_3_hour = 0x7f11020a;
    public final static int device_control_towel_rack_fun_time_45_min = 0x7f11020b;
    public final static int device_control_towel_rack_fun_time_4_hour = 0x7f11020c;
    public final static int device_control_towel_rack_fun_time_60_min = 0x7f11020d;
    public final static int device_control_towel_rack_fun_timer = 0x7f11020e;
    public final static int device_detail = 0x7f11020f;
    /**
     * siren_level_0 to siren_level_3 take 0x7f110210 to 0x7f110213, and type_0 to type_2 follow at
     * 0x7f110214 to 0x7f110216. Both runs start at suffix 0, so siren_level_n is 0x7f110210 + n
     * for n from 0 to 3.
     */
    public final static int device_detail_audible_alarm_siren_level_0 = 0x7f110210;
    public final static int device_detail_audible_alarm_siren_level_1 = 0x7f110211;
    public final static int device_detail_audible_alarm_siren_level_2 = 0x7f110212;
    public final static int device_detail_audible_alarm_siren_level_3 = 0x7f110213;
    public final static int device_detail_audible_alarm_type_0 = 0x7f110214;
    public final static int device_detail_audible_alarm_type_1 = 0x7f110215;
    public final static int device_detail_audible_alarm_type_2 = 0x7f110216;
    public final static int device_detail_device_communication_mode = 0x7f110217;
    public final static int device_detail_device_join_net_date = 0x7f110218;
    public final static int device_detail_device_serial_number = 0x7f110219;
    public final static int device_detail_device_type = 0x7f11021a;
    public final static int device_detail_device_version_date = 0x7f11021b;
    public final static int device_detail_manufacturer = 0x7f11021c;
    public final static int device_detail_ota = 0x7f11021d;
    public final static int device_detail_ota_check = 0x7f11021e;
    public final static int device_detail_ota_check_device_ota_state = 0x7f11021f;
    public final static int device_detail_ota_check_failed = 0x7f110220;
    public final static int device_detail_ota_not_need_update = 0x7f110221;
    public final static int device_detail_ota_update = 0x7f110222;
    public final static int device_detail_ota_update_notice = 0x7f110223;
    public final static int device_detail_ota_update_state_device_restart_timeout = 0x7f110224;
    public final static int device_detail_ota_update_state_device_restarting = 0x7f110225;
    public final static int device_detail_ota_update_state_download_ota_pack = 0x7f110226;
    public final static int device_detail_ota_update_state_ota_pack_downloaded = 0x7f110227;
    public final static int device_detail_ota_update_with = 0x7f110228;
    public final static int device_detail_reboot = 0x7f110229;
    public final static int device_detail_remove = 0x7f11022a;
    public final static int device_detail_remove_from_area = 0x7f11022b;
    public final static int device_detail_rename = 0x7f11022c;
    public final static int device_detail_set_area = 0x7f11022d;
    public final static int device_detail_socket_clear_electricity_success = 0x7f11022e;
    public final static int device_electric_meter_address_settings = 0x7f11022f;
    public final static int device_electric_meter_address_settings_notice = 0x7f110230;
    public final static int device_function_helper_bind_air_conditioning = 0x7f110231;
    public final static int device_function_helper_bind_floor_heating = 0x7f110232;
    public final static int device_function_helper_bind_fresh_air = 0x7f110233;
    public final static int device_function_helper_firmware_version_not_support_offline_mutual_control = 0x7f110234;
    public final static int device_function_helper_history = 0x7f110235;
    public final static int device_human_light = 0x7f110236;
    public final static int device_human_presence_change_duration = 0x7f110237;
    public final static int device_human_presence_change_duration_with_value = 0x7f110238;
    public final static int device_human_presence_duration_input = 0x7f110239;
    /**
     * device_human_presence_lockTime (0x7f11023a) comes before
     * device_human_presence_lock_time_with_value (0x7f11023b). The sort compares raw character
     * codes, and the uppercase 'T' (0x54) is lower than '_' (0x5f). Mixed-case names can therefore
     * land in places a case-insensitive reading would not expect.
     */
    public final static int device_human_presence_lockTime = 0x7f11023a;
    public final static int device_human_presence_lock_time_with_value = 0x7f11023b;
    public final static int device_human_sensitivity = 0x7f11023c;
    public final static int device_human_state_exist = 0x7f11023d;
    public final static int device_human_state_life_fallow = 0x7f11023e;
    public final static int device_human_state_move = 0x7f11023f;
    public final static int device_human_state_none = 0x7f110240;
    public final static int device_human_variation = 0x7f110241;
    public final static int device_info = 0x7f110242;
    public final static int device_light_intensity = 0x7f110243;
    public final static int device_list = 0x7f110244;
    public final static int device_list_find = 0x7f110245;
    public final static int device_list_find_click = 0x7f110246;
    public final static int device_list_get_failure = 0x7f110247;
    public final static int device_list_search_hint = 0x7f110248;
    public final static int device_lock_label = 0x7f110249;
    public final static int device_lock_label_notice = 0x7f11024a;
    /**
     * device_lock_lock_00 to device_lock_lock_17 are consecutive from 0x7f11024b to 0x7f11025c,
     * which is 0x25c - 0x24b + 1 = 18 values. The two-digit padding keeps 09 (0x7f110254) directly
     * before 10 (0x7f110255). After 17, the letter suffixes success and user resume at 0x7f11025d.
     */
    public final static int device_lock_lock_00 = 0x7f11024b;
    public final static int device_lock_lock_01 = 0x7f11024c;
    public final static int device_lock_lock_02 = 0x7f11024d;
    public final static int device_lock_lock_03 = 0x7f11024e;
    public final static int device_lock_lock_04 = 0x7f11024f;
    public final static int device_lock_lock_05 = 0x7f110250;
    public final static int device_lock_lock_06 = 0x7f110251;
    public final static int device_lock_lock_07 = 0x7f110252;
    public final static int device_lock_lock_08 = 0x7f110253;
    public final static int device_lock_lock_09 = 0x7f110254;
    public final static int device_lock_lock_10 = 0x7f110255;
    public final static int device_lock_lock_11 = 0x7f110256;
    public final static int device_lock_lock_12 = 0x7f110257;
    public final static int device_lock_lock_13 = 0x7f110258;
    public final static int device_lock_lock_14 = 0x7f110259;
    public final static int device_lock_lock_15 = 0x7f11025a;
    public final static int device_lock_lock_16 = 0x7f11025b;
    public final static int device_lock_lock_17 = 0x7f11025c;
    public final static int device_lock_lock_success = 0x7f11025d;
    public final static int device_lock_lock_user = 0x7f11025e;
    public final static int device_lock_lock_user_add = 0x7f11025f;
    public final static int device_lock_lock_user_delete = 0x7f110260;
    public final static int device_lock_lock_user_edit = 0x7f110261;
    /**
     * The warn_ suffixes here are four digits: 0001 to 0008, then 0010 and 0020. That is 10
     * consecutive values from 0x7f110262 to 0x7f11026b. The numbers themselves are not
     * consecutive, so warn_0010 is only one value above warn_0008. Any mapping from the number in
     * the name to a field must list each pair.
     */
    public final static int device_lock_lock_warn_0001 = 0x7f110262;
    public final static int device_lock_lock_warn_0002 = 0x7f110263;
    public final static int device_lock_lock_warn_0003 = 0x7f110264;
    public final static int device_lock_lock_warn_0004 = 0x7f110265;
    public final static int device_lock_lock_warn_0005 = 0x7f110266;
    public final static int device_lock_lock_warn_0006 = 0x7f110267;
    public final static int device_lock_lock_warn_0007 = 0x7f110268;
    public final static int device_lock_lock_warn_0008 = 0x7f110269;
    public final static int device_lock_lock_warn_0010 = 0x7f11026a;
    public final static int device_lock_lock_warn_0020 = 0x7f11026b;
    /**
     * way_00 to way_17 mirror the lock_ run with 18 consecutive values, 0x7f11026c to 0x7f11027d.
     * way_failure (0x7f11027e) and way_success (0x7f11027f) follow because letters sort after
     * digits.
     */
    public final static int device_lock_lock_way_00 = 0x7f11026c;
    public final static int device_lock_lock_way_01 = 0x7f11026d;
    public final static int device_lock_lock_way_02 = 0x7f11026e;
    public final static int device_lock_lock_way_03 = 0x7f11026f;
    public final static int device_lock_lock_way_04 = 0x7f110270;
    public final static int device_lock_lock_way_05 = 0x7f110271;
    public final static int device_lock_lock_way_06 = 0x7f110272;
    public final static int device_lock_lock_way_07 = 0x7f110273;
    public final static int device_lock_lock_way_08 = 0x7f110274;
    public final static int device_lock_lock_way_09 = 0x7f110275;
    public final static int device_lock_lock_way_10 = 0x7f110276;
    public final static int device_lock_lock_way_11 = 0x7f110277;
    public final static int device_lock_lock_way_12 = 0x7f110278;
    public final static int device_lock_lock_way_13 = 0x7f110279;
    public final static int device_lock_lock_way_14 = 0x7f11027a;
    public final static int device_lock_lock_way_15 = 0x7f11027b;
    public final static int device_lock_lock_way_16 = 0x7f11027c;
    public final static int device_lock_lock_way_17 = 0x7f11027d;
    public final static int device_lock_lock_way_failure = 0x7f11027e;
    public final static int device_lock_lock_way_success = 0x7f11027f;
    public final static int device_lock_nb_shape = 0x7f110280;
    public final static int device_lock_threat = 0x7f110281;
    public final static int device_lock_unlock_success = 0x7f110282;
    public final static int device_lux = 0x7f110283;
    public final static int device_name = 0x7f110284;
    public final static int device_not_support = 0x7f110285;
    /**
     * device_off (0x7f110286) comes just before device_on (0x7f110287) because 'f' sorts before
     * 'n'. device_not_support (0x7f110285) comes ahead of both because "no" sorts before "of".
     */
    public final static int device_off = 0x7f110286;
    public final static int device_on = 0x7f110287;
    public final static int device_ota_update_failed = 0x7f110288;
    public final static int device_ota_update_finished = 0x7f110289;
    public final static int device_ota_update_md5_error = 0x7f11028a;
    public final static int device_ota_update_no_response = 0x7f11028b;
    public final static int device_remove_probable = 0x7f11028c;
    public final static int device_rssi_get = 0x7f11028d;
    public final static int device_rssi_get_not_needed = 0x7f11028e;
    public final static int device_socket_reset = 0x7f11028f;
    public final static int device_sort = 0x7f110290;
    public final static int device_switch_curtain_bind = 0x7f110291;
    public final static int device_switch_curtain_bind_not = 0x7f110292;
    public final static int device_switch_curtain_reverse = 0x7f110293;
    public final static int device_switch_curtain_reverse_forward = 0x7f110294;
    public final static int device_switch_curtain_reverse_notice = 0x7f110295;
    public final static int device_switch_curtain_reverse_reverse = 0x7f110296;
    public final static int device_switch_light_color_atom_switch = 0x7f110297;
    /**
     * atom_switch_off (0x7f110298) and atom_switch_on (0x7f110299) follow their bare prefix
     * atom_switch (0x7f110297). atom_switch_whether (0x7f11029a) closes the group because 'w'
     * sorts after 'o'.
     */
    public final static int device_switch_light_color_atom_switch_off = 0x7f110298;
    public final static int device_switch_light_color_atom_switch_on = 0x7f110299;
    public final static int device_switch_light_color_atom_switch_whether = 0x7f11029a;
    public final static int device_switch_light_color_change_duration = 0x7f11029b;
    public final static int device_switch_light_color_change_duration_input = 0x7f11029c;
    public final static int device_switch_light_color_light_off_time = 0x7f11029d;
    public final static int device_switch_light_color_light_on_time = 0x7f11029e;
    public final static int device_switch_light_color_lumen_target_value = 0x7f11029f;
    public final static int device_switch_light_color_lumen_target_value_close = 0x7f1102a0;
    public final static int device_switch_light_color_lumen_target_value_close_1 = 0x7f1102a1;
    public final static int device_switch_light_color_lumen_target_value_title = 0x7f1102a2;
    public final static int device_switch_mutual_control_cur_device = 0x7f1102a3;
    public final static int device_switch_mutual_control_cur_device_disable = 0x7f1102a4;
    public final static int device_switch_mutual_control_cur_device_enable = 0x7f1102a5;
    public final static int device_switch_mutual_control_cur_device_enable_title = 0x7f1102a6;
    public final static int device_switch_mutual_control_group_disable = 0x7f1102a7;
    public final static int device_switch_mutual_control_group_remove = 0x7f1102a8;
    public final static int device_switch_mutual_control_hint_group_name = 0x7f1102a9;
    public final static int device_switch_mutual_control_local = 0x7f1102aa;
    public final static int device_switch_mutual_control_max_device_count = 0x7f1102ab;
    public final static int device_switch_mutual_control_no_device = 0x7f1102ac;
    public final static int device_switch_mutual_control_no_support_device = 0x7f1102ad;
    public final static int device_switch_mutual_control_remote = 0x7f1102ae;
    public final static int device_switch_mutual_control_select_device = 0x7f1102af;
    public final static int device_type = 0x7f1102b0;
    public final static int device_unbind = 0x7f1102b1;
    public final static int device_unbind_or_not = 0x7f1102b2;
    public final static int device_unbind_success = 0x7f1102b3;
    public final static int device_version = 0x7f1102b4;
    public final static int device_work_state = 0x7f1102b5;
    public final static int dimming = 0x7f1102b6;
    public final static int download_update_package = 0x7f1102b7;
    public final static int downloading = 0x7f1102b8;
    public final static int edit = 0x7f1102b9;
    public final static int edit_shortcut_save_completed = 0x7f1102ba;
    public final static int edit_shortcut_tips = 0x7f1102bb;
    public final static int edit_shortcut_title = 0x7f1102bc;
    /**
     * empty is a field name like any other. Its value 0x7f1102bd is an ordinary positive id and
     * says nothing about the content behind it.
     */
    public final static int empty = 0x7f1102bd;
    public final static int error_icon_content_description = 0x7f1102be;
    public final static int exposed_dropdown_menu_content_description = 0x7f1102bf;
    public final static int extra_air_controller_indoor_temp = 0x7f1102c0;
    public final static int extra_air_controller_setting_temp = 0x7f1102c1;
    public final static int extra_air_controller_temp_unit = 0x7f1102c2;
    public final static int fab_transformation_scrim_behavior = 0x7f1102c3;
    public final static int fab_transformation_sheet_behavior = 0x7f1102c4;
    public final static int fetch_device_info = 0x7f1102c5;
    public final static int fetch_update_package_failed = 0x7f1102c6;
    public final static int file_provider_authorities = 0x7f1102c7;
    public final static int follow_system = 0x7f1102c8;
    public final static int function = 0x7f1102c9;
    public final static int gallery = 0x7f1102ca;
    public final static int get_wifi_list_need_open_gps = 0x7f1102cb;
    public final static int get_wifi_list_need_permission = 0x7f1102cc;
    public final static int has_new_version = 0x7f1102cd;
    public final static int hide_bottom_view_on_scroll_behavior = 0x7f1102ce;
    public final static int home = 0x7f1102cf;
    public final static int home_import = 0x7f1102d0;
    public final static int home_message_item = 0x7f1102d1;
    /**
     * The value jumps from 0x7f1102d1 on the line above to 0x7f1102d7 here, leaving five values,
     * 0x7f1102d2 to 0x7f1102d6, with no name in this class. This is the widest of the six jumps in
     * the list.
     */
    public final static int home_settings = 0x7f1102d7;
    public final static int home_settings_background_title = 0x7f1102d8;
    public final static int home_settings_home_name_title = 0x7f1102d9;
    public final static int home_settings_host_share = 0x7f1102da;
    public final static int home_settings_host_title = 0x7f1102db;
    public final static int home_settings_select_background_by_take_photo = 0x7f1102dc;
    /**
     * The value skips 0x7f1102dd: home_settings_select_background_by_take_photo is 0x7f1102dc and
     * this name is 0x7f1102de, even though the two names sit on adjacent lines.
     */
    public final static int home_settings_select_background_from_gallery = 0x7f1102de;
    public final static int home_settings_user_list = 0x7f1102df;
    public final static int home_settings_user_title = 0x7f1102e0;
    public final static int home_user_share_title = 0x7f1102e1;
    public final static int host_add = 0x7f1102e2;
    public final static int host_add_host_check_network = 0x7f1102e3;
    public final static int host_add_host_failure = 0x7f1102e4;
    public final static int host_add_host_has = 0x7f1102e5;
    public final static int host_add_host_mark_inconsistent = 0x7f1102e6;
    public final static int host_add_host_not_wifi = 0x7f1102e7;
    public final static int host_add_host_select_host = 0x7f1102e8;
    public final static int host_add_host_send_search_message_again = 0x7f1102e9;
    public final static int host_add_host_success = 0x7f1102ea;
    public final static int host_add_host_unregister = 0x7f1102eb;
    public final static int host_add_host_use_qr = 0x7f1102ec;
    public final static int host_add_host_wait_for_authorization = 0x7f1102ed;
    public final static int host_detail = 0x7f1102ee;
    public final static int host_detail_bind_devices = 0x7f1102ef;
    public final static int host_detail_communication = 0x7f1102f0;
    public final static int host_detail_firmware_version = 0x7f1102f1;
    public final static int host_detail_firmware_version_cur = 0x7f1102f2;
    public final static int host_detail_firmware_version_last = 0x7f1102f3;
    public final static int host_detail_function = 0x7f1102f4;
    public final static int host_detail_ip_location = 0x7f1102f5;
    public final static int host_detail_mac_location = 0x7f1102f6;
    public final static int host_detail_manufacturer = 0x7f1102f7;
    public final static int host_detail_permission = 0x7f1102f8;
    public final static int host_detail_reboot = 0x7f1102f9;
    public final static int host_detail_reboot_confirm = 0x7f1102fa;
    public final static int host_detail_remove = 0x7f1102fb;
    public final static int host_detail_remove_admin_has_other_user = 0x7f1102fc;
    public final static int host_detail_remove_confirm = 0x7f1102fd;
    public final static int host_detail_remove_timeout = 0x7f1102fe;
    public final static int host_detail_rename = 0x7f1102ff;
    public final static int host_detail_rename_hint = 0x7f110300;
    public final static int host_detail_rssi = 0x7f110301;
    public final static int host_detail_security = 0x7f110302;
    public final static int host_detail_security_settings_arming = 0x7f110303;
    public final static int host_detail_security_settings_disarm = 0x7f110304;
    public final static int host_detail_security_states_arming = 0x7f110305;
    public final static int host_detail_security_states_disarm = 0x7f110306;
    public final static int host_detail_security_states_none = 0x7f110307;
    public final static int host_detail_slave_host_settings = 0x7f110308;
    public final static int host_detail_slave_host_settings_reduction = 0x7f110309;
    public final static int host_detail_system_time = 0x7f11030a;
    public final static int host_detail_system_time_update = 0x7f11030b;
    public final static int host_detail_type = 0x7f11030c;
    public final static int host_has_new_version_update = 0x7f11030d;
    public final static int host_list = 0x7f11030e;
    public final static int host_manage = 0x7f11030f;
    public final static int host_read_attr_timeout_settings = 0x7f110310;
    public final static int host_read_settings_label = 0x7f110311;
    public final static int host_type_select = 0x7f110312;
    public final static int host_update = 0x7f110313;
    public final static int host_update_background = 0x7f110314;
    public final static int host_update_confirm = 0x7f110315;
    public final static int host_update_description = 0x7f110316;
    /**
     * host_update_error_1 to host_update_error_4 are consecutive at 0x7f110317 to 0x7f11031a. With
     * single digits the numeric and value orders agree, and host_update_failure (0x7f11031b)
     * follows only because 'f' sorts after the digits.
     */
    public final static int host_update_error_1 = 0x7f110317;
    public final static int host_update_error_2 = 0x7f110318;
    public final static int host_update_error_3 = 0x7f110319;
    public final static int host_update_error_4 = 0x7f11031a;
    public final static int host_update_failure = 0x7f11031b;
    public final static int host_update_msg = 0x7f11031c;
    public final static int host_update_notification_update_success = 0x7f11031d;
    public final static int host_update_notification_updating = 0x7f11031e;
    public final static int host_update_remind = 0x7f11031f;
    public final static int host_update_remind_notice = 0x7f110320;
    public final static int host_update_start = 0x7f110321;
    public final static int host_update_start_download_firmware = 0x7f110322;
    public final static int host_update_start_install = 0x7f110323;
    public final static int host_update_start_reboot = 0x7f110324;
    public final static int host_update_start_reboot_complete = 0x7f110325;
    public final static int host_update_success = 0x7f110326;
    public final static int host_users = 0x7f110327;
    /**
     * The host_users_ names begin with the bg_music_host_config_ entries (0x7f110328 to
     * 0x7f11032d), because "bg" sorts before "cr", "it" and "tr". The create_, item_, transfer_
     * and type_ entries then follow in that order.
     */
    public final static int host_users_bg_music_host_config_confirm = 0x7f110328;
    public final static int host_users_bg_music_host_config_create_user = 0x7f110329;
    public final static int host_users_bg_music_host_config_no_users = 0x7f11032a;
    public final static int host_users_bg_music_host_config_received = 0x7f11032b;
    public final static int host_users_bg_music_host_config_resend = 0x7f11032c;
    public final static int host_users_bg_music_host_config_select_user = 0x7f11032d;
    public final static int host_users_create_hint = 0x7f11032e;
    public final static int host_users_create_user = 0x7f11032f;
    public final static int host_users_item_authorization_agree = 0x7f110330;
    public final static int host_users_item_authorization_refuse = 0x7f110331;
    public final static int host_users_item_authorization_wait = 0x7f110332;
    public final static int host_users_item_copy = 0x7f110333;
    public final static int host_users_item_remove = 0x7f110334;
    public final static int host_users_item_transfer = 0x7f110335;
    public final static int host_users_transfer_desc = 0x7f110336;
    public final static int host_users_transfer_dont_keep = 0x7f110337;
    public final static int host_users_transfer_keep = 0x7f110338;
    public final static int host_users_type_bgmusic = 0x7f110339;
    public final static int host_users_type_dingdong = 0x7f11033a;
    public final static int host_users_type_mz = 0x7f11033b;
    public final static int host_users_type_phone = 0x7f11033c;
    public final static int host_users_type_tm = 0x7f11033d;
    public final static int host_users_type_xiaobai = 0x7f11033e;
    public final static int host_users_type_xiaodu = 0x7f11033f;
    public final static int host_version_update = 0x7f110340;
    public final static int icon_content_description = 0x7f110341;
    public final static int init_mqtt_server = 0x7f110342;
    public final static int input_error = 0x7f110343;
    public final static int item_view_role_description = 0x7f110344;
    /**
     * The value jumps from 0x7f110344 on the line above to 0x7f110349 here, so 0x7f110345 to
     * 0x7f110348 have no name in this class. That is four unused values between two adjacent
     * lines.
     */
    public final static int lib_name = 0x7f110349;
    public final static int load_more = 0x7f11034a;
    public final static int loading = 0x7f11034b;
    public final static int logging_mqtt_server = 0x7f11034c;
    public final static int login_failure = 0x7f11034d;
    public final static int login_success = 0x7f11034e;
    /**
     * The m3_ names (0x7f11034f to 0x7f110367) all come before main_ (0x7f110368 onward). At the
     * second character, '3' (0x33) sorts below 'a' (0x61), and digits in general sort ahead of
     * letters.
     */
    public final static int m3_ref_typeface_brand_display_regular = 0x7f11034f;
    public final static int m3_ref_typeface_brand_medium = 0x7f110350;
    public final static int m3_ref_typeface_brand_regular = 0x7f110351;
    public final static int m3_ref_typeface_plain_medium = 0x7f110352;
    public final static int m3_ref_typeface_plain_regular = 0x7f110353;
    public final static int m3_sys_motion_easing_accelerated = 0x7f110354;
    public final static int m3_sys_motion_easing_decelerated = 0x7f110355;
    public final static int m3_sys_motion_easing_emphasized = 0x7f110356;
    public final static int m3_sys_motion_easing_linear = 0x7f110357;
    public final static int m3_sys_motion_easing_standard = 0x7f110358;
    /**
     * The m3_sys_typescale_ names form 15 consecutive values from 0x7f110359 to 0x7f110367. Within
     * them the size words large, medium and small sort alphabetically inside each role, so
     * body_large is 0x7f110359 and body_small is 0x7f11035b.
     */
    public final static int m3_sys_typescale_body_large_font = 0x7f110359;
    public final static int m3_sys_typescale_body_medium_font = 0x7f11035a;
    public final static int m3_sys_typescale_body_small_font = 0x7f11035b;
    public final static int m3_sys_typescale_display_large_font = 0x7f11035c;
    public final static int m3_sys_typescale_display_medium_font = 0x7f11035d;
    public final static int m3_sys_typescale_display_small_font = 0x7f11035e;
    public final static int m3_sys_typescale_headline_large_font = 0x7f11035f;
    public final static int m3_sys_typescale_headline_medium_font = 0x7f110360;
    public final static int m3_sys_typescale_headline_small_font = 0x7f110361;
    public final static int m3_sys_typescale_label_large_font = 0x7f110362;
    public final static int m3_sys_typescale_label_medium_font = 0x7f110363;
    public final static int m3_sys_typescale_label_small_font = 0x7f110364;
    public final static int m3_sys_typescale_title_large_font = 0x7f110365;
    public final static int m3_sys_typescale_title_medium_font = 0x7f110366;
    public final static int m3_sys_typescale_title_small_font = 0x7f110367;
    public final static int main_bottom_detail_info = 0x7f110368;
    public final static int main_home_bottom_title_bg = 0x7f110369;
    public final static int main_home_bottom_title_change_host = 0x7f11036a;
    public final static int main_home_bottom_title_change_host_home_manager = 0x7f11036b;
    public final static int main_home_bottom_title_msg = 0x7f11036c;
    public final static int main_home_bottom_title_off = 0x7f11036d;
    public final static int main_home_bottom_title_on = 0x7f11036e;
    public final static int main_home_bottom_title_rename = 0x7f11036f;
    public final static int main_home_bottom_title_share = 0x7f110370;
    public final static int main_home_bottom_title_update = 0x7f110371;
    public final static int main_home_bottom_title_users = 0x7f110372;
    public final static int main_home_bottom_title_web = 0x7f110373;
    public final static int main_home_host_authorize_agree = 0x7f110374;
    public final static int main_home_host_authorize_apply = 0x7f110375;
    public final static int main_home_host_authorize_apply_deal = 0x7f110376;
    public final static int main_home_host_authorize_apply_deal_wait = 0x7f110377;
    public final static int main_home_host_authorize_become_admin = 0x7f110378;
    public final static int main_home_host_authorize_delete = 0x7f110379;
    public final static int main_home_host_authorize_reject = 0x7f11037a;
    public final static int main_home_host_bound = 0x7f11037b;
    public final static int main_home_host_empty = 0x7f11037c;
    public final static int main_home_host_empty_bind = 0x7f11037d;
    public final static int main_home_host_empty_desc = 0x7f11037e;
    public final static int main_home_host_id = 0x7f11037f;
    public final static int main_home_host_login_state_logging = 0x7f110380;
    public final static int main_home_host_login_state_login_failure = 0x7f110381;
    public final static int main_home_host_login_state_mark_error = 0x7f110382;
    public final static int main_home_host_login_state_remove_by_admin = 0x7f110383;
    public final static int main_home_host_login_state_remove_by_admin_re_register = 0x7f110384;
    public final static int main_home_host_login_state_remove_by_admin_remove = 0x7f110385;
    public final static int main_home_host_login_state_wait_authorize = 0x7f110386;
    public final static int main_home_host_not_login = 0x7f110387;
    public final static int main_home_host_situation_unread_message_count = 0x7f110388;
    public final static int main_home_host_situation_unset_area_device_count = 0x7f110389;
    public final static int main_home_host_situation_unset_area_scene_count = 0x7f11038a;
    public final static int main_home_server_state_connect_failure = 0x7f11038b;
    public final static int main_home_server_state_connected = 0x7f11038c;
    public final static int main_home_server_state_connecting = 0x7f11038d;
    public final static int main_home_web_error = 0x7f11038e;
    public final static int main_home_web_to_browser = 0x7f11038f;
    /**
     * The five main_nav_title_ names, area, auto, home, personal and voice, take 0x7f110390 to
     * 0x7f110394 in alphabetical order. If a navigation bar orders its items by these values, it
     * shows them in that order, whatever order the screens use.
     */
    public final static int main_nav_title_area = 0x7f110390;
    public final static int main_nav_title_auto = 0x7f110391;
    public final static int main_nav_title_home = 0x7f110392;
    public final static int main_nav_title_personal = 0x7f110393;
    public final static int main_nav_title_voice = 0x7f110394;
    public final static int main_personal_settings_item_find_host = 0x7f110395;
    public final static int main_personal_settings_item_find_host_sync = 0x7f110396;
    public final static int main_personal_settings_item_find_host_sync_complete = 0x7f110397;
    public final static int main_personal_settings_item_find_user_id = 0x7f110398;
    public final static int main_personal_settings_item_find_user_id_confirm = 0x7f110399;
    public final static int main_personal_settings_item_find_user_id_confirm_again = 0x7f11039a;
    public final static int main_personal_settings_item_find_user_id_empty = 0x7f11039b;
    public final static int main_personal_settings_item_find_user_id_failure = 0x7f11039c;
    public final static int main_personal_settings_item_find_user_id_user_info = 0x7f11039d;
    public final static int main_personal_settings_item_host_mqtt_notice = 0x7f11039e;
    public final static int main_personal_settings_item_host_mqtt_url = 0x7f11039f;
    public final static int main_personal_settings_item_language = 0x7f1103a0;
    public final static int main_personal_settings_item_ota = 0x7f1103a1;
    public final static int main_personal_settings_item_theme = 0x7f1103a2;
    public final static int main_voice_command_success = 0x7f1103a3;
    public final static int main_voice_custom = 0x7f1103a4;
    public final static int main_voice_custom_empty = 0x7f1103a5;
    public final static int main_voice_custom_enable = 0x7f1103a6;
    public final static int main_voice_custom_scene = 0x7f1103a7;
    public final static int main_voice_custom_voice = 0x7f1103a8;
    public final static int main_voice_custom_voice_hint = 0x7f1103a9;
    public final static int main_voice_custom_voice_length = 0x7f1103aa;
    public final static int main_voice_custom_voice_only_chinese = 0x7f1103ab;
    public final static int main_voice_execute_failure = 0x7f1103ac;
    public final static int main_voice_execute_success = 0x7f1103ad;
    public final static int main_voice_not_enable = 0x7f1103ae;
    public final static int main_voice_not_support = 0x7f1103af;
    public final static int main_voice_off_success = 0x7f1103b0;
    public final static int main_voice_on_failure = 0x7f1103b1;
    public final static int main_voice_on_success = 0x7f1103b2;
    public final static int main_voice_tips = 0x7f1103b3;
    public final static int manufacturer_info = 0x7f1103b4;
    public final static int material_clock_display_divider = 0x7f1103b5;
    public final static int material_clock_toggle_content_description = 0x7f1103b6;
    public final static int material_hour_selection = 0x7f1103b7;
    public final static int material_hour_suffix = 0x7f1103b8;
    public final static int material_minute_selection = 0x7f1103b9;
    public final static int material_minute_suffix = 0x7f1103ba;
    public final static int material_motion_easing_accelerated = 0x7f1103bb;
    public final static int material_motion_easing_decelerated = 0x7f1103bc;
    public final static int material_motion_easing_emphasized = 0x7f1103bd;
    public final static int material_motion_easing_linear = 0x7f1103be;
    public final static int material_motion_easing_standard = 0x7f1103bf;
    public final static int material_slider_range_end = 0x7f1103c0;
    public final static int material_slider_range_start = 0x7f1103c1;
    public final static int material_timepicker_am = 0x7f1103c2;
    public final static int material_timepicker_clock_mode_description = 0x7f1103c3;
    public final static int material_timepicker_hour = 0x7f1103c4;
    public final static int material_timepicker_minute = 0x7f1103c5;
    public final static int material_timepicker_pm = 0x7f1103c6;
    public final static int material_timepicker_select_time = 0x7f1103c7;
    public final static int material_timepicker_text_input_mode_description = 0x7f1103c8;
    public final static int message_pattern_cleared = 0x7f1103c9;
    public final static int message_pattern_detected = 0x7f1103ca;
    public final static int message_pattern_dot_added = 0x7f1103cb;
    public final static int message_pattern_started = 0x7f1103cc;
    public final static int message_push_settings = 0x7f1103cd;
    public final static int message_push_settings_host = 0x7f1103ce;
    public final static int message_push_settings_host_notice = 0x7f1103cf;
    public final static int message_push_settings_host_update = 0x7f1103d0;
    public final static int message_push_settings_host_update_notice = 0x7f1103d1;
    public final static int message_push_settings_notice = 0x7f1103d2;
    public final static int message_read_all_notice = 0x7f1103d3;
    /**
     * min (0x7f1103d4) sits between message_read_all_notice (0x7f1103d3) and
     * mqtt_server_discconect (0x7f1103d5). "mi" sorts after "me" and before "mq", so a short name
     * can split two unrelated groups.
     */
    public final static int min = 0x7f1103d4;
    public final static int mqtt_server_discconect = 0x7f1103d5;
    public final static int mtrl_badge_numberless_content_description = 0x7f1103d6;
    public final static int mtrl_chip_close_icon_content_description = 0x7f1103d7;
    public final static int mtrl_exceed_max_badge_number_content_description = 0x7f1103d8;
    public final static int mtrl_exceed_max_badge_number_suffix = 0x7f1103d9;
    /**
     * The mtrl_picker_ names are 31 consecutive values from 0x7f1103da to 0x7f1103f8 (0x3f8 -
     * 0x3da + 1 = 31). mtrl_timepicker_confirm follows at 0x7f1103f9 because "picker" sorts before
     * "timepicker".
     */
    public final static int mtrl_picker_a11y_next_month = 0x7f1103da;
    public final static int mtrl_picker_a11y_prev_month = 0x7f1103db;
    public final static int mtrl_picker_announce_current_selection = 0x7f1103dc;
    public final static int mtrl_picker_cancel = 0x7f1103dd;
    public final static int mtrl_picker_confirm = 0x7f1103de;
    public final static int mtrl_picker_date_header_selected = 0x7f1103df;
    public final static int mtrl_picker_date_header_title = 0x7f1103e0;
    public final static int mtrl_picker_date_header_unselected = 0x7f1103e1;
    public final static int mtrl_picker_day_of_week_column_header = 0x7f1103e2;
    public final static int mtrl_picker_invalid_format = 0x7f1103e3;
    public final static int mtrl_picker_invalid_format_example = 0x7f1103e4;
    public final static int mtrl_picker_invalid_format_use = 0x7f1103e5;
    public final static int mtrl_picker_invalid_range = 0x7f1103e6;
    public final static int mtrl_picker_navigate_to_year_description = 0x7f1103e7;
    public final static int mtrl_picker_out_of_range = 0x7f1103e8;
    public final static int mtrl_picker_range_header_only_end_selected = 0x7f1103e9;
    public final static int mtrl_picker_range_header_only_start_selected = 0x7f1103ea;
    public final static int mtrl_picker_range_header_selected = 0x7f1103eb;
    public final static int mtrl_picker_range_header_title = 0x7f1103ec;
    public final static int mtrl_picker_range_header_unselected = 0x7f1103ed;
    public final static int mtrl_picker_save = 0x7f1103ee;
    public final static int mtrl_picker_text_input_date_hint = 0x7f1103ef;
    public final static int mtrl_picker_text_input_date_range_end_hint = 0x7f1103f0;
    public final static int mtrl_picker_text_input_date_range_start_hint = 0x7f1103f1;
    public final static int mtrl_picker_text_input_day_abbr = 0x7f1103f2;
    public final static int mtrl_picker_text_input_month_abbr = 0x7f1103f3;
    public final static int mtrl_picker_text_input_year_abbr = 0x7f1103f4;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1103f5;
    public final static int mtrl_picker_toggle_to_day_selection = 0x7f1103f6;
    public final static int mtrl_picker_toggle_to_text_input_mode = 0x7f1103f7;
    public final static int mtrl_picker_toggle_to_year_selection = 0x7f1103f8;
    public final static int mtrl_timepicker_confirm = 0x7f1103f9;
    public final static int negate = 0x7f1103fa;
    public final static int nothing = 0x7f1103fb;
    public final static int notice = 0x7f1103fc;
    /**
     * ok is 0x7f1103fd, 2131821565 in decimal. That is the form it takes if it is printed as a
     * plain int. Converting back to hex gives the 0x7f11 upper half and 0x03fd as the low 16 bits.
     */
    public final static int ok = 0x7f1103fd;
    public final static int operation_failure = 0x7f1103fe;
    public final static int operation_success = 0x7f1103ff;
    public final static int password_toggle_content_description = 0x7f110400;
    public final static int path_password_eye = 0x7f110401;
    public final static int path_password_eye_mask_strike_through = 0x7f110402;
    public final static int path_password_eye_mask_visible = 0x7f110403;
    public final static int path_password_strike_through = 0x7f110404;
    public final static int pending_task = 0x7f110405;
    public final static int pending_task_not_set_area_device = 0x7f110406;
    public final static int pending_task_not_set_area_scene = 0x7f110407;
    public final static int pending_task_select_area = 0x7f110408;
    public final static int pending_task_setting_successed = 0x7f110409;
    public final static int permission_denied = 0x7f11040a;
    /**
     * The permission_name_ entries are 11 consecutive values from 0x7f11040b to 0x7f110415.
     * permission_requesting (0x7f110416) comes after them because "re" sorts after "na".
     */
    public final static int permission_name_activity_recognition = 0x7f11040b;
    public final static int permission_name_calendar = 0x7f11040c;
    public final static int permission_name_call_log = 0x7f11040d;
    public final static int permission_name_camera = 0x7f11040e;
    public final static int permission_name_contacts = 0x7f11040f;
    public final static int permission_name_location = 0x7f110410;
    public final static int permission_name_microphone = 0x7f110411;
    public final static int permission_name_phone = 0x7f110412;
    public final static int permission_name_sensors = 0x7f110413;
    public final static int permission_name_sms = 0x7f110414;
    public final static int permission_name_storage = 0x7f110415;
    public final static int permission_requesting = 0x7f110416;
    public final static int personal = 0x7f110417;
    public final static int personal_avatar_select = 0x7f110418;
    public final static int personal_cancel_gesture_lock = 0x7f110419;
    public final static int personal_clear_host_network = 0x7f11041a;
    public final static int personal_clear_host_network_confirm = 0x7f11041b;
    public final static int personal_clear_host_network_confirm_not = 0x7f11041c;
    public final static int personal_downloading_apk = 0x7f11041d;
    public final static int personal_gesture_lock_enable_label = 0x7f11041e;
    public final static int personal_group_title_about = 0x7f11041f;
    public final static int personal_group_title_host = 0x7f110420;
    public final static int personal_group_title_security = 0x7f110421;
    public final static int personal_group_title_setting = 0x7f110422;
    public final static int personal_input_user_name_title = 0x7f110423;
    public final static int personal_item_apk_download = 0x7f110424;
    public final static int personal_item_bind = 0x7f110425;
    public final static int personal_item_ble_devices = 0x7f110426;
    public final static int personal_item_devices = 0x7f110427;
    public final static int personal_item_help_center = 0x7f110428;
    public final static int personal_item_lock = 0x7f110429;
    public final static int personal_item_message = 0x7f11042a;
    public final static int personal_item_scenes = 0x7f11042b;
    public final static int personal_item_settings = 0x7f11042c;
    public final static int personal_item_sound = 0x7f11042d;
    public final static int personal_item_version = 0x7f11042e;
    public final static int personal_item_vibrate = 0x7f11042f;
    public final static int personal_max_name_input = 0x7f110430;
    public final static int personal_pattern_incorrect = 0x7f110431;
    public final static int personal_setting_gesture_lock = 0x7f110432;
    public final static int personal_unbind = 0x7f110433;
    public final static int plz_open_device_power = 0x7f110434;
    public final static int qr = 0x7f110435;
    public final static int qr_desc = 0x7f110436;
    public final static int qr_parse_cant_handle = 0x7f110437;
    public final static int qr_parse_error = 0x7f110438;
    public final static int qr_picture_parse = 0x7f110439;
    public final static int qr_scan_camera_id = 0x7f11043a;
    public final static int qr_scan_camera_name = 0x7f11043b;
    public final static int qr_scan_is_camera_connected_network = 0x7f11043c;
    public final static int read_search_slave_host_list = 0x7f11043d;
    public final static int reboot_ok = 0x7f11043e;
    public final static int record_auto_show = 0x7f11043f;
    public final static int record_count = 0x7f110440;
    public final static int record_today = 0x7f110441;
    public final static int record_yesterday = 0x7f110442;
    public final static int register_user_account_failure = 0x7f110443;
    public final static int register_user_account_success = 0x7f110444;
    public final static int registering_user_account = 0x7f110445;
    public final static int remove = 0x7f110446;
    public final static int remove_all_shortcut = 0x7f110447;
    public final static int remove_device = 0x7f110448;
    public final static int remove_device_success = 0x7f110449;
    public final static int remove_ok = 0x7f11044a;
    public final static int rename = 0x7f11044b;
    public final static int reset_device = 0x7f11044c;
    public final static int rssi_text = 0x7f11044d;
    public final static int save = 0x7f11044e;
    public final static int scan_wifi_empty = 0x7f11044f;
    public final static int scan_wifi_failure = 0x7f110450;
    public final static int scene = 0x7f110451;
    public final static int scene_add = 0x7f110452;
    public final static int scene_add_failure = 0x7f110453;
    public final static int scene_add_success = 0x7f110454;
    public final static int scene_list = 0x7f110455;
    public final static int scene_list_menu_details = 0x7f110456;
    public final static int scene_list_menu_home_show = 0x7f110457;
    public final static int scene_list_menu_remove = 0x7f110458;
    public final static int scene_list_menu_rename = 0x7f110459;
    public final static int scene_list_search_hint = 0x7f11045a;
    public final static int search_menu_title = 0x7f11045b;
    public final static int setting = 0x7f11045c;
    public final static int setting_area = 0x7f11045d;
    public final static int setting_success = 0x7f11045e;
    public final static int settings = 0x7f11045f;
    public final static int shared_device = 0x7f110460;
    public final static int shared_device_failed = 0x7f110461;
    public final static int shared_device_successed = 0x7f110462;
    public final static int shared_device_to_other_user = 0x7f110463;
    /**
     * show_on_home_label2_page (0x7f110464) precedes show_on_home_label_page (0x7f110465) because
     * the digit '2' (0x32) sorts below '_' (0x5f). A name with a digit appended can therefore come
     * before its own plain form.
     */
    public final static int show_on_home_label2_page = 0x7f110464;
    public final static int show_on_home_label_page = 0x7f110465;
    /**
     * show_switch_0201_name to show_switch_0203_name take 0x7f110466 to 0x7f110468. The suffixes
     * are digits, so they sort before the slave_host_ names that follow at 0x7f110469.
     */
    public final static int show_switch_0201_name = 0x7f110466;
    public final static int show_switch_0202_name = 0x7f110467;
    public final static int show_switch_0203_name = 0x7f110468;
    public final static int slave_host_add_slave_host_successed = 0x7f110469;
    public final static int slave_host_child_host_list_empty = 0x7f11046a;
    public final static int slave_host_remove_slave_host_successed = 0x7f11046b;
    public final static int slave_host_sync_child_host_data = 0x7f11046c;
    public final static int slave_host_sync_child_host_data_successed = 0x7f11046d;
    public final static int sort_area = 0x7f11046e;
    public final static int sort_default = 0x7f11046f;
    public final static int sort_name = 0x7f110470;
    public final static int sort_type = 0x7f110471;
    public final static int splash_user_agreement_agree = 0x7f110472;
    public final static int splash_user_agreement_agree_above = 0x7f110473;
    public final static int splash_user_agreement_desc = 0x7f110474;
    public final static int splash_user_agreement_privacy = 0x7f110475;
    public final static int splash_user_agreement_reject = 0x7f110476;
    public final static int splash_user_agreement_subtitle = 0x7f110477;
    public final static int splash_user_agreement_title = 0x7f110478;
    public final static int splash_user_agreement_user = 0x7f110479;
    public final static int ssid_is_not_empty = 0x7f11047a;
    public final static int start_search = 0x7f11047b;
    public final static int start_search_slave_host = 0x7f11047c;
    public final static int status_bar_notification_info_overflow = 0x7f11047d;
    /**
     * The eight step_label_ names occupy 0x7f11047e to 0x7f110485 in alphabetical order:
     * add_device, change_wifi_info, completed, config_mqtt_server_direction, config_wifi,
     * connect_ble, get_device_info, send_wifi_info. Code that shows these as ordered steps must
     * keep its own sequence, because the values follow spelling.
     */
    public final static int step_label_add_device = 0x7f11047e;
    public final static int step_label_change_wifi_info = 0x7f11047f;
    public final static int step_label_completed = 0x7f110480;
    public final static int step_label_config_mqtt_server_direction = 0x7f110481;
    public final static int step_label_config_wifi = 0x7f110482;
    public final static int step_label_connect_ble = 0x7f110483;
    public final static int step_label_get_device_info = 0x7f110484;
    public final static int step_label_send_wifi_info = 0x7f110485;
    public final static int stop_search = 0x7f110486;
    public final static int stop_search_slave_host = 0x7f110487;
    public final static int sync_slave_host = 0x7f110488;
    public final static int take_photo = 0x7f110489;
    public final static int theme_activity = 0x7f11048a;
    public final static int timeout = 0x7f11048b;
    public final static int unknow_device_type = 0x7f11048c;
    public final static int unknown_error = 0x7f11048d;
    public final static int update = 0x7f11048e;
    public final static int user_id = 0x7f11048f;
    public final static int user_id_code = 0x7f110490;
    /**
     * The value jumps from 0x7f110490 on the line above to 0x7f110495 here, the last of the six
     * jumps, leaving 0x7f110491 to 0x7f110494 without a name in this class.
     */
    public final static int version_with = 0x7f110495;
    public final static int voice_custom_title = 0x7f110496;
    public final static int wait = 0x7f110497;
    public final static int water_purifier_clean_title = 0x7f110498;
    public final static int water_purifier_detail = 0x7f110499;
    public final static int water_purifier_device_type = 0x7f11049a;
    /**
     * water_purifier_filter_rest_day_title (0x7f11049b) comes before filter_title_1 and
     * filter_title_2 (0x7f11049c, 0x7f11049d) because 'r' sorts before 't'.
     */
    public final static int water_purifier_filter_rest_day_title = 0x7f11049b;
    public final static int water_purifier_filter_title_1 = 0x7f11049c;
    public final static int water_purifier_filter_title_2 = 0x7f11049d;
    public final static int water_purifier_tds_in_title = 0x7f11049e;
    public final static int whether_to_add_a_device_with = 0x7f11049f;
    public final static int wifi_id = 0x7f1104a0;
    public final static int wifi_mac_label = 0x7f1104a1;
    public final static int wifi_not_supported = 0x7f1104a2;
    public final static int wifi_password = 0x7f1104a3;
    public final static int yes = 0x7f1104a4;
    /**
     * This is the highest value, 0x7f1104a5, which is 2131821733 in decimal. Its low 16 bits are
     * 0x04a5 (1189). Slots 0 through 1189 make 1190 values, of which 1173 are taken by the fields
     * above; the six jumps account for the other 17.
     */
    public final static int zigbee = 0x7f1104a5;

    /**
     * A private constructor with an empty body, so no other class can create an instance, and no
     * instance is needed to read the static fields.
     */
    private R$string() {

    }
}
