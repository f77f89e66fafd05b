/*
 * Maps the app's drawable resource names to the integer IDs that Android calls taking a drawable
 * resource accept, so code refers to a drawable by a checked name rather than a raw number. Each
 * value has 0x7f in its top byte, the package ID Android gives an app's own resources, and 0x08 in
 * the next byte, the type byte shared by these drawables; the low 16 bits are the entry index.
 * There are two kinds of field: ones with hex initializers, which are compile-time constants, and
 * blank finals given decimal values in the static initializer. Both kinds share one numbering, and
 * the values rise in the order the names sort.
 */
package com.alnonix.lmiotappv4;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or created.
 * Callers read IDs statically, as R$drawable.ic_edit, and Android resolves each ID against the
 * app's packaged resource table. If an ID has no entry there, a lookup such as
 * Resources.getDrawable throws Resources.NotFoundException, so any value edited here must still
 * match that table.
 */
public final class R$drawable {
  /**
   * The value splits into package byte 0x7f, type byte 0x08 and entry 0x0007. Because the field is
   * static final with a constant initializer, it is a compile-time constant. javac copies
   * 0x7f080007 into every class that reads it, so changing the value here leaves callers compiled
   * earlier with the old number until they are rebuilt.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * A name sorts before any longer name that starts with it. So abc_btn_check_material is
   * 0x7f08000a and abc_btn_check_material_anim comes next at 0x7f08000b.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The trailing digits _000 and _015 belong to the names only and do not feed into the IDs. The
   * two entries just take the next indexes, 0x7f08000c and 0x7f08000d.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  /**
   * Name length has no effect on the number. abc_list_selector_background_transition_holo_dark is
   * 0x7f080031, ahead of abc_list_selector_disabled_holo_dark at 0x7f080033, because "b" sorts
   * before "d".
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  /**
   * An underscore (0x5f) sorts below the letter f (0x66). So abc_text_select_handle_right_mtrl
   * takes 0x7f08004f, and abc_textfield_activated_mtrl_alpha follows at 0x7f080050.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The abc_ prefix has no range of its own, and one count runs through all the names.
   * app_download is 0x7f080056, directly after abc_vector_test at 0x7f080055.
   */
  public static final int app_download = 0x7f080056;

  public static final int avd_hide_password = 0x7f080057;

  public static final int avd_show_password = 0x7f080058;

  public static final int btn_checkbox_checked_mtrl = 0x7f080059;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005a;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08005b;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005c;

  public static final int btn_radio_off_mtrl = 0x7f08005d;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08005e;

  public static final int btn_radio_on_mtrl = 0x7f08005f;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080060;

  /**
   * The 22 camera_ic_ entries take 0x7f080061 through 0x7f080076 with no break: 0x76 minus 0x61 is
   * 21, plus one for the first entry.
   */
  public static final int camera_ic_add = 0x7f080061;

  public static final int camera_ic_device_logo_camera = 0x7f080062;

  public static final int camera_ic_video_control_center = 0x7f080063;

  public static final int camera_ic_video_control_down = 0x7f080064;

  public static final int camera_ic_video_control_left = 0x7f080065;

  public static final int camera_ic_video_control_right = 0x7f080066;

  public static final int camera_ic_video_control_up = 0x7f080067;

  public static final int camera_ic_video_full_screen = 0x7f080068;

  public static final int camera_ic_video_mirror_lef_right_normal = 0x7f080069;

  public static final int camera_ic_video_mirror_up_down_normal = 0x7f08006a;

  public static final int camera_ic_video_monitor_normal = 0x7f08006b;

  public static final int camera_ic_video_night_vision_normal = 0x7f08006c;

  public static final int camera_ic_video_night_vision_press = 0x7f08006d;

  public static final int camera_ic_video_picture = 0x7f08006e;

  public static final int camera_ic_video_play_back = 0x7f08006f;

  public static final int camera_ic_video_record_normal = 0x7f080070;

  public static final int camera_ic_video_remote_record = 0x7f080071;

  public static final int camera_ic_video_remote_record_move = 0x7f080072;

  public static final int camera_ic_video_settings = 0x7f080073;

  public static final int camera_ic_video_small_screen = 0x7f080074;

  public static final int camera_ic_video_take_picture_normal = 0x7f080075;

  public static final int camera_ic_video_talk_normal = 0x7f080076;

  public static final int camera_shape_main_item_bg = 0x7f080077;

  public static final int circle_shape = 0x7f080078;

  public static final int color_temp_seek_bar_background = 0x7f080079;

  /**
   * The IDs are not consecutive here: color_temp_seek_bar_background is 0x7f080079 and this one is
   * 0x7f08007b. A drawable's ID therefore can't be found by adding one to a neighbour's ID.
   */
  public static final int design_fab_background = 0x7f08007b;

  public static final int design_ic_visibility = 0x7f08007c;

  public static final int design_ic_visibility_off = 0x7f08007d;

  public static final int design_password_eye = 0x7f08007e;

  public static final int design_snackbar_background = 0x7f08007f;

  public static final int device_connect_state_bg = 0x7f080080;

  public static final int device_online_shape = 0x7f080081;

  public static final int dimming_seek_bar_background = 0x7f080082;

  public static final int human_control_bg = 0x7f080083;

  /**
   * ic_add_24 is 0x7f080084 and the next hex field is 0x7f080086. The 0x85 between them is
   * ic_app_notify, a blank final set in the static initializer, because "ic_ad" < "ic_ap" <
   * "ic_ar". This shows the two kinds of field sharing one sequence.
   */
  public static final int ic_add_24 = 0x7f080084;

  public static final int ic_area_icon_all_off = 0x7f080086;

  public static final int ic_area_icon_all_on = 0x7f080087;

  /**
   * ic_area_icon_all_on ends at 0x87 and this field starts at 0xac. The 36 blank finals
   * ic_area_logo_01 to ic_area_logo_36 fill 0x88 through 0xab, since 0x88 plus 35 is 0xab.
   */
  public static final int ic_bluetooth_24 = 0x7f0800ac;

  public static final int ic_bottom_dialog_all_turn_off = 0x7f0800ad;

  public static final int ic_bottom_dialog_all_turn_on = 0x7f0800ae;

  public static final int ic_bottom_dialog_detail = 0x7f0800af;

  public static final int ic_bottom_dialog_history = 0x7f0800b0;

  public static final int ic_bottom_dialog_home = 0x7f0800b1;

  /**
   * ic_bottom_dialog_home is 0xb1 and this is 0xb3. 0xb2 is ic_bottom_dialog_host, set in the
   * static initializer, and "home" < "host" < "remove".
   */
  public static final int ic_bottom_dialog_remove = 0x7f0800b3;

  public static final int ic_bottom_dialog_rename = 0x7f0800b4;

  public static final int ic_clock_black_24dp = 0x7f0800b5;

  public static final int ic_common_icon_add = 0x7f0800b6;

  public static final int ic_device_air_cleaner_model = 0x7f0800b7;

  public static final int ic_device_air_cleaner_on = 0x7f0800b8;

  public static final int ic_device_air_cleaner_settings = 0x7f0800b9;

  public static final int ic_device_air_cleaner_wind_speed = 0x7f0800ba;

  /**
   * ic_device_air_cleaner_wind_speed is 0xba and this is 0xc0. The static initializer fills the
   * five values between: air_cool, air_dry, air_fan and air_heat at 0xbb to 0xbe, then
   * host_update_check at 0xbf.
   */
  public static final int ic_device_human_presence_light = 0x7f0800c0;

  public static final int ic_device_human_presence_sensitivity = 0x7f0800c1;

  /**
   * ic_device_human_presence_sensitivity is 0xc1 and this is 0xc6. The four human_presence_state_
   * blank finals take 0xc2 to 0xc5, because "sensitivity" < "state" < "variation".
   */
  public static final int ic_device_human_presence_variation = 0x7f0800c6;

  public static final int ic_device_lock_jd_control_bind = 0x7f0800c7;

  public static final int ic_device_lock_jd_control_join = 0x7f0800c8;

  public static final int ic_device_lock_jd_control_leave = 0x7f0800c9;

  public static final int ic_device_lock_jd_control_sync = 0x7f0800ca;

  public static final int ic_device_lock_jd_control_unbind = 0x7f0800cb;

  /**
   * Among ic_device_logo_ names, only this one has a hex initializer. Its neighbours
   * ic_device_logo_lock (0xef) and ic_device_logo_normal (0xf1) are blank finals. So a switch over
   * device logos can use this ID as a case label but not theirs.
   */
  public static final int ic_device_logo_msg = 0x7f0800f0;

  /**
   * ic_device_state_auto takes 0x11f, just below this 0x120, because "auto" sorts before
   * "background".
   */
  public static final int ic_device_state_background_music_logo = 0x7f080120;

  /**
   * The four background_music_loop_mode_ blank finals take 0x121 to 0x124. "loop" sorts after
   * "logo" and before "play", so this one lands at 0x125.
   */
  public static final int ic_device_state_background_music_play = 0x7f080125;

  public static final int ic_device_state_bathroom_color_light = 0x7f080126;

  public static final int ic_device_state_bathroom_disinfect = 0x7f080127;

  public static final int ic_device_state_bathroom_fan = 0x7f080128;

  public static final int ic_device_state_bathroom_infrared = 0x7f080129;

  public static final int ic_device_state_bathroom_light = 0x7f08012a;

  public static final int ic_device_state_bathroom_master_bathe = 0x7f08012b;

  public static final int ic_device_state_bathroom_master_blow = 0x7f08012c;

  public static final int ic_device_state_bathroom_master_breathe = 0x7f08012d;

  public static final int ic_device_state_bathroom_master_light = 0x7f08012e;

  public static final int ic_device_state_bathroom_master_light_night = 0x7f08012f;

  public static final int ic_device_state_bathroom_master_power = 0x7f080130;

  public static final int ic_device_state_bathroom_master_warm_strong = 0x7f080131;

  public static final int ic_device_state_bathroom_master_warm_weak = 0x7f080132;

  public static final int ic_device_state_bathroom_spray = 0x7f080133;

  public static final int ic_device_state_bathroom_steam = 0x7f080134;

  public static final int ic_device_state_bathroom_temp = 0x7f080135;

  public static final int ic_device_state_bathroom_time = 0x7f080136;

  /**
   * ic_device_state_closes_tool_ sorts before ic_device_state_clothes_ because "s" precedes "t".
   * The last closes_tool_ entry, water_temp, is 0x145, and clothes_drying_rack_disinfect follows
   * at 0x146.
   */
  public static final int ic_device_state_closes_tool_adjust = 0x7f080137;

  public static final int ic_device_state_closes_tool_clean_child = 0x7f080138;

  public static final int ic_device_state_closes_tool_clean_man = 0x7f080139;

  public static final int ic_device_state_closes_tool_clean_time = 0x7f08013a;

  public static final int ic_device_state_closes_tool_clean_wide = 0x7f08013b;

  public static final int ic_device_state_closes_tool_clean_woman = 0x7f08013c;

  public static final int ic_device_state_closes_tool_drying = 0x7f08013d;

  public static final int ic_device_state_closes_tool_flush = 0x7f08013e;

  public static final int ic_device_state_closes_tool_health_data = 0x7f08013f;

  public static final int ic_device_state_closes_tool_health_measurement = 0x7f080140;

  public static final int ic_device_state_closes_tool_pause = 0x7f080141;

  public static final int ic_device_state_closes_tool_pipeline = 0x7f080142;

  public static final int ic_device_state_closes_tool_seat_temp = 0x7f080143;

  public static final int ic_device_state_closes_tool_water_pressure = 0x7f080144;

  public static final int ic_device_state_closes_tool_water_temp = 0x7f080145;

  public static final int ic_device_state_clothes_drying_rack_disinfect = 0x7f080146;

  public static final int ic_device_state_clothes_drying_rack_drying = 0x7f080147;

  public static final int ic_device_state_clothes_drying_rack_light = 0x7f080148;

  public static final int ic_device_state_clothes_drying_rack_wind = 0x7f080149;

  /**
   * This 0x158 sits between two blank finals: rssi_weak at 0x157 and sensor_connect at 0x159.
   * "broken" sorts before "connect".
   */
  public static final int ic_device_state_sensor_broken = 0x7f080158;

  /**
   * ic_device_state_temp is 0x15b. The temp_controller_ blank finals that extend its name follow
   * at 0x15c to 0x15f.
   */
  public static final int ic_device_state_temp = 0x7f08015b;

  /**
   * ic_device_state_towel_rack_ai starts at 0x160, right after temp_controller_winding at 0x15f in
   * the static initializer.
   */
  public static final int ic_device_state_towel_rack_ai = 0x7f080160;

  public static final int ic_device_state_towel_rack_air = 0x7f080161;

  public static final int ic_device_state_towel_rack_disinfect = 0x7f080162;

  public static final int ic_device_state_towel_rack_drying = 0x7f080163;

  public static final int ic_device_state_towel_rack_on = 0x7f080164;

  public static final int ic_device_state_towel_rack_standby = 0x7f080165;

  public static final int ic_device_state_towel_rack_timing = 0x7f080166;

  public static final int ic_done_all = 0x7f080167;

  public static final int ic_edit = 0x7f080168;

  /**
   * ic_fragment_auto_adapter_time, a blank final, is 0x169, so the home header entries begin at
   * 0x16a.
   */
  public static final int ic_fragment_home_header_logo = 0x7f08016a;

  public static final int ic_fragment_home_header_menu = 0x7f08016b;

  /**
   * Among the ic_fragment_personal_ IDs, this 0x16f falls between help at 0x16e and lock at 0x170.
   * Both neighbours are set in the static initializer.
   */
  public static final int ic_fragment_personal_language = 0x7f08016f;

  public static final int ic_home_bottom_dialog_all_off = 0x7f080179;

  public static final int ic_home_bottom_dialog_all_on = 0x7f08017a;

  public static final int ic_home_bottom_dialog_rename = 0x7f08017b;

  public static final int ic_home_bottom_dialog_settings = 0x7f08017c;

  public static final int ic_home_bottom_dialog_share = 0x7f08017d;

  public static final int ic_home_bottom_dialog_update = 0x7f08017e;

  public static final int ic_home_bottom_dialog_users = 0x7f08017f;

  public static final int ic_home_bottom_dialog_web = 0x7f080180;

  /**
   * ic_host_user_pad, 0x183, is the only ic_host_user_ field with a hex initializer. mirror at
   * 0x182 and phone at 0x184 come from the static initializer.
   */
  public static final int ic_host_user_pad = 0x7f080183;

  public static final int ic_info_24 = 0x7f080187;

  /**
   * ic_info_24 is 0x187. The 0x188 between it and this 0x189 is a notification icon field assigned
   * 2131231112 in the static initializer.
   */
  public static final int ic_keyboard_black_24dp = 0x7f080189;

  public static final int ic_launcher_background = 0x7f08018a;

  public static final int ic_launcher_foreground = 0x7f08018b;

  public static final int ic_m3_chip_check = 0x7f08018c;

  public static final int ic_m3_chip_checked_circle = 0x7f08018d;

  public static final int ic_m3_chip_close = 0x7f08018e;

  /**
   * The auto navigation icon is 0x18f from the static initializer, while its pressed form here is
   * 0x190. For home, personal and room, both the plain and the pressed IDs are hex constants
   * (0x191 to 0x196), so only the auto pair is split between the two kinds.
   */
  public static final int ic_main_navigation_auto_press = 0x7f080190;

  public static final int ic_main_navigation_home = 0x7f080191;

  public static final int ic_main_navigation_home_press = 0x7f080192;

  public static final int ic_main_navigation_personal = 0x7f080193;

  public static final int ic_main_navigation_personal_press = 0x7f080194;

  public static final int ic_main_navigation_room = 0x7f080195;

  public static final int ic_main_navigation_room_press = 0x7f080196;

  public static final int ic_main_navigation_voice = 0x7f080197;

  public static final int ic_mtrl_checked_circle = 0x7f080198;

  public static final int ic_mtrl_chip_checked_black = 0x7f080199;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08019a;

  public static final int ic_mtrl_chip_close_circle = 0x7f08019b;

  public static final int ic_power_24 = 0x7f08019c;

  public static final int ic_qr_code_24 = 0x7f08019d;

  public static final int ic_qr_code_scanner_24 = 0x7f08019e;

  public static final int ic_remove = 0x7f08019f;

  public static final int ic_rename = 0x7f0801a0;

  /**
   * ic_rename is 0x1a0. The 50 ic_scene_logo_ blank finals take 0x1a1 through 0x1d2 (0x1a1 plus
   * 49), so ic_sync_24 lands at 0x1d3.
   */
  public static final int ic_sync_24 = 0x7f0801d3;

  public static final int ic_wifi_24 = 0x7f0801d4;

  public static final int img = 0x7f0801dc;

  public static final int layer_device_water_purifier_filter_progress = 0x7f0801e4;

  public static final int layer_list_brightness_progress = 0x7f0801e5;

  public static final int layer_list_msg_history_line = 0x7f0801e6;

  public static final int layer_splash = 0x7f0801e7;

  public static final int layer_web_progress = 0x7f0801e8;

  public static final int logo_switch_01 = 0x7f0801e9;

  public static final int logo_switch_02 = 0x7f0801ea;

  public static final int logo_switch_03 = 0x7f0801eb;

  /**
   * The m3_ names sort after layer_ and logo_ because "l" precedes "m". They come before
   * main_adapter_item_bg because the digit 3 (0x33) sorts below the letter a.
   */
  public static final int m3_appbar_background = 0x7f0801ec;

  public static final int m3_popupmenu_background_overlay = 0x7f0801ed;

  public static final int m3_radiobutton_ripple = 0x7f0801ee;

  public static final int m3_selection_control_ripple = 0x7f0801ef;

  public static final int m3_tabs_background = 0x7f0801f0;

  public static final int m3_tabs_line_indicator = 0x7f0801f1;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0801f2;

  public static final int m3_tabs_transparent_background = 0x7f0801f3;

  public static final int main_adapter_item_bg = 0x7f0801f4;

  public static final int material_cursor_drawable = 0x7f0801f5;

  public static final int material_ic_calendar_black_24dp = 0x7f0801f6;

  public static final int material_ic_clear_black_24dp = 0x7f0801f7;

  public static final int material_ic_edit_black_24dp = 0x7f0801f8;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801f9;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801fa;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801fb;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801fc;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801fd;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801fe;

  /**
   * md_ sorts after material_ because "a" precedes "d", so md_btn_selected takes 0x1ff, just after
   * the material_ entries end at 0x1fe.
   */
  public static final int md_btn_selected = 0x7f0801ff;

  public static final int md_btn_selected_dark = 0x7f080200;

  public static final int md_btn_selector = 0x7f080201;

  public static final int md_btn_selector_dark = 0x7f080202;

  public static final int md_btn_shape = 0x7f080203;

  public static final int md_item_selected = 0x7f080204;

  public static final int md_item_selected_dark = 0x7f080205;

  public static final int md_item_selector = 0x7f080206;

  public static final int md_item_selector_dark = 0x7f080207;

  public static final int md_item_shape = 0x7f080208;

  public static final int md_nav_back = 0x7f080209;

  public static final int md_transparent = 0x7f08020a;

  public static final int mtrl_dialog_background = 0x7f08020b;

  public static final int mtrl_dropdown_arrow = 0x7f08020c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08020d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08020e;

  public static final int mtrl_ic_cancel = 0x7f08020f;

  public static final int mtrl_ic_error = 0x7f080210;

  public static final int mtrl_navigation_bar_item_background = 0x7f080211;

  public static final int mtrl_popupmenu_background = 0x7f080212;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080213;

  public static final int mtrl_tabs_default_indicator = 0x7f080214;

  public static final int navigation_empty_icon = 0x7f080215;

  public static final int notification_action_background = 0x7f080216;

  public static final int notification_bg = 0x7f080217;

  public static final int notification_bg_low = 0x7f080218;

  public static final int notification_bg_low_normal = 0x7f080219;

  public static final int notification_bg_low_pressed = 0x7f08021a;

  public static final int notification_bg_normal = 0x7f08021b;

  public static final int notification_bg_normal_pressed = 0x7f08021c;

  public static final int notification_icon_background = 0x7f08021d;

  public static final int notification_template_icon_bg = 0x7f08021e;

  public static final int notification_template_icon_low_bg = 0x7f08021f;

  public static final int notification_tile_bg = 0x7f080220;

  public static final int notify_panel_notification_icon_bg = 0x7f080221;

  public static final int permission_shape_wait_background = 0x7f080222;

  public static final int pic_device_control_bathroom_circle_panel = 0x7f080224;

  /**
   * The pic_ names alternate between kinds. app_download_qr is 0x223 (static),
   * device_control_bathroom_circle_panel is 0x224 (hex), fragment_home_header_bg is 0x225
   * (static), and splash is 0x226 here.
   */
  public static final int pic_splash = 0x7f080226;

  public static final int ripple_device_control_door_lock_btn = 0x7f080227;

  public static final int ripple_device_control_power_btn = 0x7f080228;

  public static final int seek_bar_thumb = 0x7f080229;

  public static final int select_main_nav_auto = 0x7f08022a;

  public static final int select_main_nav_home = 0x7f08022b;

  public static final int select_main_nav_personal = 0x7f08022c;

  public static final int select_main_nav_room = 0x7f08022d;

  public static final int selector_device_control_meter_section = 0x7f08022e;

  public static final int selector_device_control_power_btn = 0x7f08022f;

  public static final int shape_device_control_air_cleaner_pm_desc_bg = 0x7f080230;

  public static final int shape_device_control_air_cleaner_status_msg_bg = 0x7f080231;

  /**
   * shape_device_control_arc_seek_bar_thumb is a blank final at 0x232. This longer name, which
   * extends it, follows at 0x233.
   */
  public static final int shape_device_control_arc_seek_bar_thumb_transparent = 0x7f080233;

  public static final int shape_device_control_door_lock_btn = 0x7f080234;

  public static final int shape_device_control_power_btn_off = 0x7f080235;

  public static final int shape_device_control_power_btn_on = 0x7f080236;

  public static final int shape_device_control_sensor_alarm_bg = 0x7f080237;

  /**
   * This is 0x238. Its _off variant is a blank final at 0x239, and shape_device_msg_count_bg
   * follows at 0x23a, because "logo" sorts before "msg".
   */
  public static final int shape_device_logo_normal = 0x7f080238;

  public static final int shape_device_msg_count_bg = 0x7f08023a;

  public static final int shape_device_water_purifier_fun_bg = 0x7f08023b;

  public static final int shape_home_taltatro_item_bg = 0x7f08023c;

  public static final int shape_host_update_progress = 0x7f08023d;

  public static final int shape_logo_bg = 0x7f08023e;

  public static final int shape_msg_history_circle = 0x7f08023f;

  public static final int shape_msg_history_line = 0x7f080240;

  public static final int shape_msg_history_msg_bg = 0x7f080241;

  public static final int shape_record_gray_bg_circle = 0x7f080242;

  /**
   * svg_add is set in the static initializer to 0x243, so svg_add_circle follows at 0x244.
   */
  public static final int svg_add_circle = 0x7f080244;

  public static final int svg_arrow_back = 0x7f080245;

  public static final int svg_arrow_downward = 0x7f080246;

  public static final int svg_arrow_upward = 0x7f080247;

  public static final int svg_battery_alert = 0x7f080248;

  /**
   * svg_check (0x249) and svg_chevron_right (0x24b) are blank finals on either side of this 0x24a.
   * svg_copy at 0x24c, also static, comes before svg_create at 0x24d.
   */
  public static final int svg_chevron_left = 0x7f08024a;

  public static final int svg_create = 0x7f08024d;

  public static final int svg_delete = 0x7f08024e;

  public static final int svg_error = 0x7f08024f;

  public static final int svg_next = 0x7f080250;

  public static final int svg_note = 0x7f080251;

  /**
   * svg_pause (0x252) and svg_play (0x253) come from the static initializer and precede this
   * 0x254.
   */
  public static final int svg_power = 0x7f080254;

  public static final int svg_previous = 0x7f080255;

  public static final int svg_qr_code_scanner = 0x7f080256;

  public static final int svg_remove_circle = 0x7f080257;

  public static final int svg_search = 0x7f080259;

  public static final int svg_settings = 0x7f08025a;

  /**
   * svg_visibility at 0x25b and svg_visibility_off at 0x25c, both blank finals, come just before
   * this 0x25d.
   */
  public static final int svg_volume_mute = 0x7f08025d;

  public static final int svg_warning = 0x7f08025e;

  public static final int switch_background = 0x7f08025f;

  public static final int switch_background_enable = 0x7f080260;

  public static final int switch_background_selector = 0x7f080261;

  public static final int switch_item_press_bg = 0x7f080262;

  public static final int switch_selector = 0x7f080263;

  public static final int test_custom_background = 0x7f080264;

  public static final int test_level_drawable = 0x7f080265;

  public static final int tooltip_frame_dark = 0x7f080266;

  public static final int tooltip_frame_light = 0x7f080267;

  public static final int zxl_flashlight_off = 0x7f080269;

  public static final int zxl_flashlight_on = 0x7f08026a;

  /**
   * 0x7f08026b is the largest ID in the class. The largest value in the static initializer,
   * svg_visibility_off, is 0x7f08025c.
   */
  public static final int zxl_flashlight_selector = 0x7f08026b;

  /**
   * From here on the fields are blank finals. Java requires each to be assigned exactly once in
   * the static initializer; dropping or repeating an assignment is a compile error. They are not
   * compile-time constants, so they can't be switch case labels or annotation values. Each read
   * goes through the class, which triggers its initialization.
   */
  public static final int ic_app_notify;

  public static final int ic_area_logo_01;

  public static final int ic_area_logo_02;

  public static final int ic_area_logo_03;

  public static final int ic_area_logo_04;

  public static final int ic_area_logo_05;

  public static final int ic_area_logo_06;

  public static final int ic_area_logo_07;

  public static final int ic_area_logo_08;

  public static final int ic_area_logo_09;

  public static final int ic_area_logo_10;

  public static final int ic_area_logo_11;

  public static final int ic_area_logo_12;

  public static final int ic_area_logo_13;

  public static final int ic_area_logo_14;

  public static final int ic_area_logo_15;

  public static final int ic_area_logo_16;

  public static final int ic_area_logo_17;

  public static final int ic_area_logo_18;

  public static final int ic_area_logo_19;

  public static final int ic_area_logo_20;

  public static final int ic_area_logo_21;

  public static final int ic_area_logo_22;

  public static final int ic_area_logo_23;

  public static final int ic_area_logo_24;

  public static final int ic_area_logo_25;

  public static final int ic_area_logo_26;

  public static final int ic_area_logo_27;

  public static final int ic_area_logo_28;

  public static final int ic_area_logo_29;

  public static final int ic_area_logo_30;

  public static final int ic_area_logo_31;

  public static final int ic_area_logo_32;

  public static final int ic_area_logo_33;

  public static final int ic_area_logo_34;

  public static final int ic_area_logo_35;

  public static final int ic_area_logo_36;

  public static final int ic_bottom_dialog_host;

  public static final int ic_device_air_cool;

  public static final int ic_device_air_dry;

  public static final int ic_device_air_fan;

  public static final int ic_device_air_heat;

  public static final int ic_device_host_update_check;

  public static final int ic_device_human_presence_state_exist;

  public static final int ic_device_human_presence_state_life_fallow;

  public static final int ic_device_human_presence_state_move;

  public static final int ic_device_human_presence_state_none;

  public static final int ic_device_lock_jd_user_client;

  public static final int ic_device_lock_jd_user_one_pwd;

  public static final int ic_device_lock_jd_user_root;

  public static final int ic_device_logo_air_cleaner;

  public static final int ic_device_logo_air_controller;

  public static final int ic_device_logo_audible_alarm;

  public static final int ic_device_logo_background_music;

  public static final int ic_device_logo_bath;

  public static final int ic_device_logo_bathroom_master;

  public static final int ic_device_logo_camera;

  public static final int ic_device_logo_commode;

  public static final int ic_device_logo_curtain;

  public static final int ic_device_logo_drying_rack;

  public static final int ic_device_logo_drying_rack_heating;

  public static final int ic_device_logo_electric_box;

  public static final int ic_device_logo_electric_main;

  public static final int ic_device_logo_electric_meter;

  public static final int ic_device_logo_electric_second;

  public static final int ic_device_logo_induction_card;

  public static final int ic_device_logo_infrared;

  public static final int ic_device_logo_infrared_air_1;

  public static final int ic_device_logo_infrared_type_1;

  public static final int ic_device_logo_infrared_type_10;

  public static final int ic_device_logo_infrared_type_2;

  public static final int ic_device_logo_infrared_type_3;

  public static final int ic_device_logo_infrared_type_4;

  public static final int ic_device_logo_infrared_type_5;

  public static final int ic_device_logo_infrared_type_6;

  public static final int ic_device_logo_infrared_type_7;

  public static final int ic_device_logo_infrared_type_8;

  public static final int ic_device_logo_infrared_type_9;

  public static final int ic_device_logo_infrared_type_learn;

  public static final int ic_device_logo_light;

  public static final int ic_device_logo_light_rgb;

  public static final int ic_device_logo_light_room;

  public static final int ic_device_logo_lock;

  public static final int ic_device_logo_normal;

  public static final int ic_device_logo_pm25;

  public static final int ic_device_logo_power_control;

  public static final int ic_device_logo_scene;

  public static final int ic_device_logo_scene_2;

  public static final int ic_device_logo_scene_8;

  public static final int ic_device_logo_security;

  public static final int ic_device_logo_sensor_body;

  public static final int ic_device_logo_sensor_co;

  public static final int ic_device_logo_sensor_door;

  public static final int ic_device_logo_sensor_gas;

  public static final int ic_device_logo_sensor_illumination;

  public static final int ic_device_logo_sensor_smoke;

  public static final int ic_device_logo_sensor_sos;

  public static final int ic_device_logo_sensor_temp;

  public static final int ic_device_logo_sensor_water;

  public static final int ic_device_logo_socket;

  public static final int ic_device_logo_stream;

  public static final int ic_device_logo_switch_change_00;

  public static final int ic_device_logo_switch_change_01;

  public static final int ic_device_logo_switch_change_02;

  public static final int ic_device_logo_switch_change_03;

  public static final int ic_device_logo_switch_change_04;

  public static final int ic_device_logo_switch_change_05;

  public static final int ic_device_logo_switch_change_06;

  public static final int ic_device_logo_switch_change_07;

  public static final int ic_device_logo_switch_change_08;

  public static final int ic_device_logo_switch_change_09;

  public static final int ic_device_logo_switch_change_10;

  public static final int ic_device_logo_switch_change_11;

  public static final int ic_device_logo_switch_change_12;

  public static final int ic_device_logo_switch_change_13;

  public static final int ic_device_logo_switch_change_14;

  public static final int ic_device_logo_switch_change_15;

  public static final int ic_device_logo_switch_on;

  public static final int ic_device_logo_thermostat_air;

  public static final int ic_device_logo_thermostat_cooler;

  public static final int ic_device_logo_thermostat_heart;

  public static final int ic_device_logo_water_meter;

  public static final int ic_device_logo_water_purifier;

  public static final int ic_device_logo_wifi;

  public static final int ic_device_nb_un_lock_way_1;

  public static final int ic_device_nb_un_lock_way_2;

  public static final int ic_device_nb_un_lock_way_3;

  public static final int ic_device_nb_un_lock_way_4;

  public static final int ic_device_nb_un_lock_way_5;

  public static final int ic_device_state_auto;

  public static final int ic_device_state_background_music_loop_mode_list;

  public static final int ic_device_state_background_music_loop_mode_loop;

  public static final int ic_device_state_background_music_loop_mode_random;

  public static final int ic_device_state_background_music_loop_mode_repeat;

  public static final int ic_device_state_infrared_fit_menu;

  public static final int ic_device_state_infrared_fit_pause;

  public static final int ic_device_state_infrared_fit_photo;

  public static final int ic_device_state_infrared_fit_play;

  public static final int ic_device_state_infrared_fit_power;

  public static final int ic_device_state_infrared_fit_volume_1;

  public static final int ic_device_state_infrared_fit_volume_2;

  public static final int ic_device_state_infrared_key;

  public static final int ic_device_state_lock_lock;

  public static final int ic_device_state_lock_unlock;

  public static final int ic_device_state_offline;

  public static final int ic_device_state_rssi_weak;

  public static final int ic_device_state_sensor_connect;

  public static final int ic_device_state_sensor_disconnect;

  public static final int ic_device_state_temp_controller_cool;

  public static final int ic_device_state_temp_controller_dehumidifition;

  public static final int ic_device_state_temp_controller_heating;

  public static final int ic_device_state_temp_controller_winding;

  public static final int ic_fragment_auto_adapter_time;

  public static final int ic_fragment_personal_about;

  public static final int ic_fragment_personal_device;

  public static final int ic_fragment_personal_help;

  public static final int ic_fragment_personal_lock;

  public static final int ic_fragment_personal_message;

  public static final int ic_fragment_personal_phone;

  public static final int ic_fragment_personal_scene;

  public static final int ic_fragment_personal_setting;

  public static final int ic_fragment_personal_sound;

  public static final int ic_fragment_personal_theme;

  public static final int ic_fragment_personal_update;

  public static final int ic_fragment_personal_vibrate;

  public static final int ic_host_user_background_music;

  public static final int ic_host_user_mirror;

  public static final int ic_host_user_phone;

  public static final int ic_host_user_robot;

  public static final int ic_host_user_speaker;

  public static final int ic_jpush_notification;

  public static final int ic_main_navigation_auto;

  public static final int ic_scene_logo_01;

  public static final int ic_scene_logo_02;

  public static final int ic_scene_logo_03;

  public static final int ic_scene_logo_04;

  public static final int ic_scene_logo_05;

  public static final int ic_scene_logo_06;

  public static final int ic_scene_logo_07;

  public static final int ic_scene_logo_08;

  public static final int ic_scene_logo_09;

  public static final int ic_scene_logo_10;

  public static final int ic_scene_logo_11;

  public static final int ic_scene_logo_12;

  public static final int ic_scene_logo_13;

  public static final int ic_scene_logo_14;

  public static final int ic_scene_logo_15;

  public static final int ic_scene_logo_16;

  public static final int ic_scene_logo_17;

  public static final int ic_scene_logo_18;

  public static final int ic_scene_logo_19;

  public static final int ic_scene_logo_20;

  public static final int ic_scene_logo_21;

  public static final int ic_scene_logo_22;

  public static final int ic_scene_logo_23;

  public static final int ic_scene_logo_24;

  public static final int ic_scene_logo_25;

  public static final int ic_scene_logo_26;

  public static final int ic_scene_logo_27;

  public static final int ic_scene_logo_28;

  public static final int ic_scene_logo_29;

  public static final int ic_scene_logo_30;

  public static final int ic_scene_logo_31;

  public static final int ic_scene_logo_32;

  public static final int ic_scene_logo_33;

  public static final int ic_scene_logo_34;

  public static final int ic_scene_logo_35;

  public static final int ic_scene_logo_36;

  public static final int ic_scene_logo_37;

  public static final int ic_scene_logo_38;

  public static final int ic_scene_logo_39;

  public static final int ic_scene_logo_40;

  public static final int ic_scene_logo_41;

  public static final int ic_scene_logo_42;

  public static final int ic_scene_logo_43;

  public static final int ic_scene_logo_44;

  public static final int ic_scene_logo_45;

  public static final int ic_scene_logo_46;

  public static final int ic_scene_logo_47;

  public static final int ic_scene_logo_48;

  public static final int ic_scene_logo_49;

  public static final int ic_scene_logo_50;

  /**
   * Like every field in this run, it stays 0 until the static initializer assigns it. Code that
   * reads it while this class is still being initialized would see 0, which is not a valid
   * resource ID.
   */
  public static final int pic_app_download_qr;

  public static final int pic_fragment_home_header_bg;

  public static final int shape_device_control_arc_seek_bar_thumb;

  public static final int shape_device_logo_normal_off;

  public static final int svg_add;

  public static final int svg_check;

  public static final int svg_chevron_right;

  public static final int svg_copy;

  public static final int svg_pause;

  public static final int svg_play;

  public static final int svg_reply;

  public static final int svg_visibility;

  public static final int svg_visibility_off;

  static {
    // The assignments run once, in order, when the class is first initialized. To read a decimal
    // value here as an ID, subtract 2131230720, which is 0x7f080000. Here 2131230853 − 2131230720
    // = 133 = 0x85, which places ic_app_notify between ic_add_24 (0x84) and ic_area_icon_all_off
    // (0x86).
    ic_app_notify = 2131230853;
    ic_area_logo_01 = 2131230856;
    ic_area_logo_02 = 2131230857;
    ic_area_logo_03 = 2131230858;
    ic_area_logo_04 = 2131230859;
    ic_area_logo_05 = 2131230860;
    ic_area_logo_06 = 2131230861;
    ic_area_logo_07 = 2131230862;
    ic_area_logo_08 = 2131230863;
    ic_area_logo_09 = 2131230864;
    ic_area_logo_10 = 2131230865;
    ic_area_logo_11 = 2131230866;
    ic_area_logo_12 = 2131230867;
    ic_area_logo_13 = 2131230868;
    ic_area_logo_14 = 2131230869;
    ic_area_logo_15 = 2131230870;
    ic_area_logo_16 = 2131230871;
    ic_area_logo_17 = 2131230872;
    ic_area_logo_18 = 2131230873;
    ic_area_logo_19 = 2131230874;
    ic_area_logo_20 = 2131230875;
    ic_area_logo_21 = 2131230876;
    ic_area_logo_22 = 2131230877;
    ic_area_logo_23 = 2131230878;
    ic_area_logo_24 = 2131230879;
    ic_area_logo_25 = 2131230880;
    ic_area_logo_26 = 2131230881;
    ic_area_logo_27 = 2131230882;
    ic_area_logo_28 = 2131230883;
    ic_area_logo_29 = 2131230884;
    ic_area_logo_30 = 2131230885;
    ic_area_logo_31 = 2131230886;
    ic_area_logo_32 = 2131230887;
    ic_area_logo_33 = 2131230888;
    ic_area_logo_34 = 2131230889;
    ic_area_logo_35 = 2131230890;
    ic_area_logo_36 = 2131230891;
    // 2131230898 − 2131230720 = 178 = 0xb2, the value between the hex fields ic_bottom_dialog_home
    // (0xb1) and ic_bottom_dialog_remove (0xb3).
    ic_bottom_dialog_host = 2131230898;
    ic_device_air_cool = 2131230907;
    ic_device_air_dry = 2131230908;
    ic_device_air_fan = 2131230909;
    ic_device_air_heat = 2131230910;
    ic_device_host_update_check = 2131230911;
    ic_device_human_presence_state_exist = 2131230914;
    ic_device_human_presence_state_life_fallow = 2131230915;
    ic_device_human_presence_state_move = 2131230916;
    ic_device_human_presence_state_none = 2131230917;
    ic_device_lock_jd_user_client = 2131230924;
    ic_device_lock_jd_user_one_pwd = 2131230925;
    ic_device_lock_jd_user_root = 2131230926;
    ic_device_logo_air_cleaner = 2131230927;
    ic_device_logo_air_controller = 2131230928;
    ic_device_logo_audible_alarm = 2131230929;
    ic_device_logo_background_music = 2131230930;
    ic_device_logo_bath = 2131230931;
    ic_device_logo_bathroom_master = 2131230932;
    ic_device_logo_camera = 2131230933;
    ic_device_logo_commode = 2131230934;
    ic_device_logo_curtain = 2131230935;
    ic_device_logo_drying_rack = 2131230936;
    ic_device_logo_drying_rack_heating = 2131230937;
    ic_device_logo_electric_box = 2131230938;
    ic_device_logo_electric_main = 2131230939;
    ic_device_logo_electric_meter = 2131230940;
    ic_device_logo_electric_second = 2131230941;
    ic_device_logo_induction_card = 2131230942;
    ic_device_logo_infrared = 2131230943;
    ic_device_logo_infrared_air_1 = 2131230944;
    // Names compare character by character, so "type_10" sorts before "type_2". type_1 is
    // 2131230945 (0xe1), type_10 is 2131230946 (0xe2), and type_2 is 2131230947 (0xe3). The number
    // in a name therefore doesn't give the order of its ID.
    ic_device_logo_infrared_type_1 = 2131230945;
    ic_device_logo_infrared_type_10 = 2131230946;
    ic_device_logo_infrared_type_2 = 2131230947;
    ic_device_logo_infrared_type_3 = 2131230948;
    ic_device_logo_infrared_type_4 = 2131230949;
    ic_device_logo_infrared_type_5 = 2131230950;
    ic_device_logo_infrared_type_6 = 2131230951;
    ic_device_logo_infrared_type_7 = 2131230952;
    ic_device_logo_infrared_type_8 = 2131230953;
    ic_device_logo_infrared_type_9 = 2131230954;
    ic_device_logo_infrared_type_learn = 2131230955;
    ic_device_logo_light = 2131230956;
    ic_device_logo_light_rgb = 2131230957;
    ic_device_logo_light_room = 2131230958;
    ic_device_logo_lock = 2131230959;
    // 2131230961 is 0xf1. The 0xf0 below it belongs to the hex field ic_device_logo_msg, and lock
    // at 2131230959 (0xef) sits just below that.
    ic_device_logo_normal = 2131230961;
    ic_device_logo_pm25 = 2131230962;
    ic_device_logo_power_control = 2131230963;
    ic_device_logo_scene = 2131230964;
    ic_device_logo_scene_2 = 2131230965;
    ic_device_logo_scene_8 = 2131230966;
    ic_device_logo_security = 2131230967;
    ic_device_logo_sensor_body = 2131230968;
    ic_device_logo_sensor_co = 2131230969;
    ic_device_logo_sensor_door = 2131230970;
    ic_device_logo_sensor_gas = 2131230971;
    ic_device_logo_sensor_illumination = 2131230972;
    ic_device_logo_sensor_smoke = 2131230973;
    ic_device_logo_sensor_sos = 2131230974;
    ic_device_logo_sensor_temp = 2131230975;
    ic_device_logo_sensor_water = 2131230976;
    ic_device_logo_socket = 2131230977;
    ic_device_logo_stream = 2131230978;
    // The 16 switch_change_ values run from 2131230979 (0x103) to 2131230994 (0x112), one apart,
    // so switch_on lands at 0x113.
    ic_device_logo_switch_change_00 = 2131230979;
    ic_device_logo_switch_change_01 = 2131230980;
    ic_device_logo_switch_change_02 = 2131230981;
    ic_device_logo_switch_change_03 = 2131230982;
    ic_device_logo_switch_change_04 = 2131230983;
    ic_device_logo_switch_change_05 = 2131230984;
    ic_device_logo_switch_change_06 = 2131230985;
    ic_device_logo_switch_change_07 = 2131230986;
    ic_device_logo_switch_change_08 = 2131230987;
    ic_device_logo_switch_change_09 = 2131230988;
    ic_device_logo_switch_change_10 = 2131230989;
    ic_device_logo_switch_change_11 = 2131230990;
    ic_device_logo_switch_change_12 = 2131230991;
    ic_device_logo_switch_change_13 = 2131230992;
    ic_device_logo_switch_change_14 = 2131230993;
    ic_device_logo_switch_change_15 = 2131230994;
    ic_device_logo_switch_on = 2131230995;
    ic_device_logo_thermostat_air = 2131230996;
    ic_device_logo_thermostat_cooler = 2131230997;
    ic_device_logo_thermostat_heart = 2131230998;
    ic_device_logo_water_meter = 2131230999;
    ic_device_logo_water_purifier = 2131231000;
    ic_device_logo_wifi = 2131231001;
    // The five unlock-way values 2131231002 to 2131231006 are 0x11a to 0x11e. ic_device_state_auto
    // follows at 0x11f.
    ic_device_nb_un_lock_way_1 = 2131231002;
    ic_device_nb_un_lock_way_2 = 2131231003;
    ic_device_nb_un_lock_way_3 = 2131231004;
    ic_device_nb_un_lock_way_4 = 2131231005;
    ic_device_nb_un_lock_way_5 = 2131231006;
    ic_device_state_auto = 2131231007;
    ic_device_state_background_music_loop_mode_list = 2131231009;
    ic_device_state_background_music_loop_mode_loop = 2131231010;
    ic_device_state_background_music_loop_mode_random = 2131231011;
    ic_device_state_background_music_loop_mode_repeat = 2131231012;
    // 2131231051 − 2131230720 = 331 = 0x14b, above ic_device_state_clothes_drying_rack_wind at
    // 0x149 in the hex fields.
    ic_device_state_infrared_fit_menu = 2131231051;
    ic_device_state_infrared_fit_pause = 2131231052;
    ic_device_state_infrared_fit_photo = 2131231053;
    ic_device_state_infrared_fit_play = 2131231054;
    ic_device_state_infrared_fit_power = 2131231055;
    ic_device_state_infrared_fit_volume_1 = 2131231056;
    ic_device_state_infrared_fit_volume_2 = 2131231057;
    ic_device_state_infrared_key = 2131231058;
    ic_device_state_lock_lock = 2131231059;
    ic_device_state_lock_unlock = 2131231060;
    ic_device_state_offline = 2131231061;
    // rssi_weak is 0x157 (2131231063 − 2131230720 = 343). The hex field
    // ic_device_state_sensor_broken at 0x158 separates it from sensor_connect at 0x159.
    ic_device_state_rssi_weak = 2131231063;
    ic_device_state_sensor_connect = 2131231065;
    ic_device_state_sensor_disconnect = 2131231066;
    ic_device_state_temp_controller_cool = 2131231068;
    ic_device_state_temp_controller_dehumidifition = 2131231069;
    ic_device_state_temp_controller_heating = 2131231070;
    ic_device_state_temp_controller_winding = 2131231071;
    // 2131231081 is 0x169, one below the hex field ic_fragment_home_header_logo at 0x16a.
    ic_fragment_auto_adapter_time = 2131231081;
    ic_fragment_personal_about = 2131231084;
    ic_fragment_personal_device = 2131231085;
    ic_fragment_personal_help = 2131231086;
    ic_fragment_personal_lock = 2131231088;
    ic_fragment_personal_message = 2131231089;
    ic_fragment_personal_phone = 2131231090;
    ic_fragment_personal_scene = 2131231091;
    ic_fragment_personal_setting = 2131231092;
    ic_fragment_personal_sound = 2131231093;
    ic_fragment_personal_theme = 2131231094;
    ic_fragment_personal_update = 2131231095;
    ic_fragment_personal_vibrate = 2131231096;
    ic_host_user_background_music = 2131231105;
    ic_host_user_mirror = 2131231106;
    ic_host_user_phone = 2131231108;
    ic_host_user_robot = 2131231109;
    ic_host_user_speaker = 2131231110;
    ic_jpush_notification = 2131231112;
    ic_main_navigation_auto = 2131231119;
    // 2131231137 − 2131230720 = 417 = 0x1a1, just above the hex field ic_rename at 0x1a0. The run
    // ends with ic_scene_logo_50 at 2131231186, which is 0x1d2.
    ic_scene_logo_01 = 2131231137;
    ic_scene_logo_02 = 2131231138;
    ic_scene_logo_03 = 2131231139;
    ic_scene_logo_04 = 2131231140;
    ic_scene_logo_05 = 2131231141;
    ic_scene_logo_06 = 2131231142;
    ic_scene_logo_07 = 2131231143;
    ic_scene_logo_08 = 2131231144;
    ic_scene_logo_09 = 2131231145;
    ic_scene_logo_10 = 2131231146;
    ic_scene_logo_11 = 2131231147;
    ic_scene_logo_12 = 2131231148;
    ic_scene_logo_13 = 2131231149;
    ic_scene_logo_14 = 2131231150;
    ic_scene_logo_15 = 2131231151;
    ic_scene_logo_16 = 2131231152;
    ic_scene_logo_17 = 2131231153;
    ic_scene_logo_18 = 2131231154;
    ic_scene_logo_19 = 2131231155;
    ic_scene_logo_20 = 2131231156;
    ic_scene_logo_21 = 2131231157;
    ic_scene_logo_22 = 2131231158;
    ic_scene_logo_23 = 2131231159;
    ic_scene_logo_24 = 2131231160;
    ic_scene_logo_25 = 2131231161;
    ic_scene_logo_26 = 2131231162;
    ic_scene_logo_27 = 2131231163;
    ic_scene_logo_28 = 2131231164;
    ic_scene_logo_29 = 2131231165;
    ic_scene_logo_30 = 2131231166;
    ic_scene_logo_31 = 2131231167;
    ic_scene_logo_32 = 2131231168;
    ic_scene_logo_33 = 2131231169;
    ic_scene_logo_34 = 2131231170;
    ic_scene_logo_35 = 2131231171;
    ic_scene_logo_36 = 2131231172;
    ic_scene_logo_37 = 2131231173;
    ic_scene_logo_38 = 2131231174;
    ic_scene_logo_39 = 2131231175;
    ic_scene_logo_40 = 2131231176;
    ic_scene_logo_41 = 2131231177;
    ic_scene_logo_42 = 2131231178;
    ic_scene_logo_43 = 2131231179;
    ic_scene_logo_44 = 2131231180;
    ic_scene_logo_45 = 2131231181;
    ic_scene_logo_46 = 2131231182;
    ic_scene_logo_47 = 2131231183;
    ic_scene_logo_48 = 2131231184;
    ic_scene_logo_49 = 2131231185;
    ic_scene_logo_50 = 2131231186;
    // 2131231267 is 0x223, between the hex fields permission_shape_wait_background (0x222) and
    // pic_device_control_bathroom_circle_panel (0x224).
    pic_app_download_qr = 2131231267;
    pic_fragment_home_header_bg = 2131231269;
    shape_device_control_arc_seek_bar_thumb = 2131231282;
    shape_device_logo_normal_off = 2131231289;
    // 2131231299 − 2131230720 = 579 = 0x243, one below the hex field svg_add_circle.
    svg_add = 2131231299;
    svg_check = 2131231305;
    svg_chevron_right = 2131231307;
    svg_copy = 2131231308;
    svg_pause = 2131231314;
    svg_play = 2131231315;
    svg_reply = 2131231320;
    svg_visibility = 2131231323;
    // 2131231324 is 0x25c, the largest value set here and one below the hex field svg_volume_mute
    // at 0x25d.
    svg_visibility_off = 2131231324;
  }

  /**
   * The constructor has no callers in the class, and being private, it keeps the class from ever
   * being instantiated.
   */
  private R$drawable() {}
}
