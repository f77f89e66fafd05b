/*
 * Maps each drawable name to a fixed int constant that other code can reference by name. Every
 * field is a public static final int, and the only other member is a private empty constructor, so
 * the class has no state, no instances and no behaviour; callers only read its fields. Names run
 * in alphabetical order and the hex values rise down the list, so related families with a shared
 * prefix sit together with neighbouring values. Nothing here checks which kind of id an int is, so
 * a caller must pass these only where an id of this kind is expected.
 */
package com.taltatro.app.business.jpush;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated from
 * outside. All access goes through static field reads such as R$drawable.ic_edit. Adding a name
 * means adding another public static final int with its own value, and existing values should stay
 * stable because other code compares against them.
 */
public final class R$drawable {
  /**
   * Each field is a static final int set from a constant expression, which makes it a Java
   * constant variable: code that reads it takes the value in when that code is compiled, and it
   * may be used as a case label in a switch. Changing a value here without recompiling the readers
   * leaves them holding the old number. All values are below 0x80000000, so they are positive
   * ints; for example 0x7f080007 is 2131230727 in decimal, which is how a log printing this field
   * with plain int formatting would show it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * The check family has three forms: a plain drawable, an _anim variant, and two frames whose
   * names end in 000 and 015. Each form has its own value, so code that switches between the
   * static and animated look must pick a different constant rather than derive one from the other.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The 000 and 015 suffixes do not map to value steps: abc_btn_check_to_on_mtrl_000 is 0x7f08000c
   * and abc_btn_check_to_on_mtrl_015 is 0x7f08000d, only one apart. Code must not compute the
   * second from the first by adding the suffix difference of 15.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  /**
   * The radio family mirrors the check family above, with a plain, an _anim and two numbered
   * frames, taking values 0x7f080010 through 0x7f080013 in name order.
   */
  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The same rule holds for the switch frames: 00001 is 0x7f080014 and 00012 is 0x7f080015, one
   * apart even though the suffixes differ by 11.
   */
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

  /**
   * Scrubber frames 000 and 005 are again adjacent values, 0x7f08003d and 0x7f08003e; the suffix
   * is part of the name and carries no arithmetic meaning for the id.
   */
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

  /**
   * The left, middle and right handle names sort alphabetically, so their values 0x7f08004d,
   * 0x7f08004e and 0x7f08004f follow the letters of the words and not their positions on screen.
   */
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * From here names with other prefixes follow the abc_ block, still in alphabetical order, so
   * each new prefix picks up where the previous one ended in value.
   */
  public static final int app_download = 0x7f080056;

  /**
   * The hide and show variants are a pair of separate ids; toggling between them means swapping
   * one constant for the other, not adding or subtracting.
   */
  public static final int avd_hide_password = 0x7f080057;

  public static final int avd_show_password = 0x7f080058;

  /**
   * Checkbox and radio entries come in still states and state-to-state animations. For the
   * checkbox there are two stills (checked, unchecked) and two transitions, one for each
   * direction, at 0x7f080059 to 0x7f08005c; the radio group repeats the pattern at 0x7f08005d to
   * 0x7f080060.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080059;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005a;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08005b;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005c;

  public static final int btn_radio_off_mtrl = 0x7f08005d;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08005e;

  public static final int btn_radio_on_mtrl = 0x7f08005f;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080060;

  /**
   * The camera_ entries run from 0x7f080061 to 0x7f080076 in name order, so the direction controls
   * center, down, left, right and up appear alphabetically and not in any spatial order.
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

  /**
   * The night-vision control has both a _normal and a _press id; code showing the pressed look
   * must switch to the second constant, as the two values 0x7f08006c and 0x7f08006d are unrelated
   * apart from being adjacent.
   */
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

  public static final int design_fab_background = 0x7f08007b;

  /**
   * design_ic_visibility and design_ic_visibility_off are separate from svg_visibility and
   * svg_visibility_off further down; the four names hold four different values, so choosing a
   * prefix chooses a different drawable id.
   */
  public static final int design_ic_visibility = 0x7f08007c;

  public static final int design_ic_visibility_off = 0x7f08007d;

  public static final int design_password_eye = 0x7f08007e;

  public static final int design_snackbar_background = 0x7f08007f;

  public static final int device_connect_state_bg = 0x7f080080;

  public static final int device_online_shape = 0x7f080081;

  public static final int dimming_seek_bar_background = 0x7f080082;

  public static final int human_control_bg = 0x7f080083;

  /**
   * The ic_ block is the largest family and spans from 0x7f080084 up to 0x7f0801d4, grouped
   * further by the word after ic_ such as area, device, fragment, home and scene.
   */
  public static final int ic_add_24 = 0x7f080084;

  public static final int ic_app_notify = 0x7f080085;

  /**
   * The all_off and all_on area icons are a pair with values 0x7f080086 and 0x7f080087, distinct
   * from the bottom-dialog all_turn_off and all_turn_on entries below.
   */
  public static final int ic_area_icon_all_off = 0x7f080086;

  public static final int ic_area_icon_all_on = 0x7f080087;

  /**
   * The 36 area logos form one unbroken run: the two-digit suffix and the value both advance by
   * one per entry. Worked example: ic_area_logo_01 is 0x7f080088 and ic_area_logo_36 is 0x7f080088
   * + 35 = 0x7f0800ab. Because the suffix is zero-padded, alphabetical order equals numeric order
   * here, which is what keeps the run contiguous; inserting another name between these would shift
   * that relation.
   */
  public static final int ic_area_logo_01 = 0x7f080088;

  public static final int ic_area_logo_02 = 0x7f080089;

  public static final int ic_area_logo_03 = 0x7f08008a;

  public static final int ic_area_logo_04 = 0x7f08008b;

  public static final int ic_area_logo_05 = 0x7f08008c;

  public static final int ic_area_logo_06 = 0x7f08008d;

  public static final int ic_area_logo_07 = 0x7f08008e;

  public static final int ic_area_logo_08 = 0x7f08008f;

  public static final int ic_area_logo_09 = 0x7f080090;

  public static final int ic_area_logo_10 = 0x7f080091;

  public static final int ic_area_logo_11 = 0x7f080092;

  public static final int ic_area_logo_12 = 0x7f080093;

  public static final int ic_area_logo_13 = 0x7f080094;

  public static final int ic_area_logo_14 = 0x7f080095;

  public static final int ic_area_logo_15 = 0x7f080096;

  public static final int ic_area_logo_16 = 0x7f080097;

  public static final int ic_area_logo_17 = 0x7f080098;

  public static final int ic_area_logo_18 = 0x7f080099;

  public static final int ic_area_logo_19 = 0x7f08009a;

  public static final int ic_area_logo_20 = 0x7f08009b;

  public static final int ic_area_logo_21 = 0x7f08009c;

  public static final int ic_area_logo_22 = 0x7f08009d;

  public static final int ic_area_logo_23 = 0x7f08009e;

  public static final int ic_area_logo_24 = 0x7f08009f;

  public static final int ic_area_logo_25 = 0x7f0800a0;

  public static final int ic_area_logo_26 = 0x7f0800a1;

  public static final int ic_area_logo_27 = 0x7f0800a2;

  public static final int ic_area_logo_28 = 0x7f0800a3;

  public static final int ic_area_logo_29 = 0x7f0800a4;

  public static final int ic_area_logo_30 = 0x7f0800a5;

  public static final int ic_area_logo_31 = 0x7f0800a6;

  public static final int ic_area_logo_32 = 0x7f0800a7;

  public static final int ic_area_logo_33 = 0x7f0800a8;

  public static final int ic_area_logo_34 = 0x7f0800a9;

  public static final int ic_area_logo_35 = 0x7f0800aa;

  public static final int ic_area_logo_36 = 0x7f0800ab;

  public static final int ic_bluetooth_24 = 0x7f0800ac;

  /**
   * Bottom-dialog icons with the ic_bottom_dialog_ prefix sit at 0x7f0800ad to 0x7f0800b4; a
   * second, similarly named set with ic_home_bottom_dialog_ appears later with different values.
   */
  public static final int ic_bottom_dialog_all_turn_off = 0x7f0800ad;

  public static final int ic_bottom_dialog_all_turn_on = 0x7f0800ae;

  public static final int ic_bottom_dialog_detail = 0x7f0800af;

  public static final int ic_bottom_dialog_history = 0x7f0800b0;

  public static final int ic_bottom_dialog_home = 0x7f0800b1;

  public static final int ic_bottom_dialog_host = 0x7f0800b2;

  public static final int ic_bottom_dialog_remove = 0x7f0800b3;

  public static final int ic_bottom_dialog_rename = 0x7f0800b4;

  public static final int ic_clock_black_24dp = 0x7f0800b5;

  public static final int ic_common_icon_add = 0x7f0800b6;

  /**
   * The air cleaner group carries model, on, settings and wind speed ids; the following cool, dry,
   * fan and heat entries are a separate mode set under ic_device_air_.
   */
  public static final int ic_device_air_cleaner_model = 0x7f0800b7;

  public static final int ic_device_air_cleaner_on = 0x7f0800b8;

  public static final int ic_device_air_cleaner_settings = 0x7f0800b9;

  public static final int ic_device_air_cleaner_wind_speed = 0x7f0800ba;

  public static final int ic_device_air_cool = 0x7f0800bb;

  public static final int ic_device_air_dry = 0x7f0800bc;

  public static final int ic_device_air_fan = 0x7f0800bd;

  public static final int ic_device_air_heat = 0x7f0800be;

  public static final int ic_device_host_update_check = 0x7f0800bf;

  /**
   * Human-presence ids split into settings-like icons (light, sensitivity, variation) and four
   * state icons; the state names exist, life_fallow, move and none sort alphabetically, giving
   * 0x7f0800c2 to 0x7f0800c5.
   */
  public static final int ic_device_human_presence_light = 0x7f0800c0;

  public static final int ic_device_human_presence_sensitivity = 0x7f0800c1;

  public static final int ic_device_human_presence_state_exist = 0x7f0800c2;

  public static final int ic_device_human_presence_state_life_fallow = 0x7f0800c3;

  public static final int ic_device_human_presence_state_move = 0x7f0800c4;

  public static final int ic_device_human_presence_state_none = 0x7f0800c5;

  public static final int ic_device_human_presence_variation = 0x7f0800c6;

  /**
   * Eight lock_jd ids follow: five control actions (bind, join, leave, sync, unbind) and three
   * user kinds (client, one_pwd, root). The odd names are used exactly as written, and any
   * reference must match that spelling.
   */
  public static final int ic_device_lock_jd_control_bind = 0x7f0800c7;

  public static final int ic_device_lock_jd_control_join = 0x7f0800c8;

  public static final int ic_device_lock_jd_control_leave = 0x7f0800c9;

  public static final int ic_device_lock_jd_control_sync = 0x7f0800ca;

  public static final int ic_device_lock_jd_control_unbind = 0x7f0800cb;

  public static final int ic_device_lock_jd_user_client = 0x7f0800cc;

  public static final int ic_device_lock_jd_user_one_pwd = 0x7f0800cd;

  public static final int ic_device_lock_jd_user_root = 0x7f0800ce;

  /**
   * The device logo family starts here and runs to ic_device_logo_wifi at 0x7f080119; each logo is
   * an independent constant, so a device kind must be mapped to its logo explicitly rather than by
   * offset from another entry.
   */
  public static final int ic_device_logo_air_cleaner = 0x7f0800cf;

  public static final int ic_device_logo_air_controller = 0x7f0800d0;

  public static final int ic_device_logo_audible_alarm = 0x7f0800d1;

  public static final int ic_device_logo_background_music = 0x7f0800d2;

  public static final int ic_device_logo_bath = 0x7f0800d3;

  public static final int ic_device_logo_bathroom_master = 0x7f0800d4;

  public static final int ic_device_logo_camera = 0x7f0800d5;

  public static final int ic_device_logo_commode = 0x7f0800d6;

  public static final int ic_device_logo_curtain = 0x7f0800d7;

  public static final int ic_device_logo_drying_rack = 0x7f0800d8;

  public static final int ic_device_logo_drying_rack_heating = 0x7f0800d9;

  public static final int ic_device_logo_electric_box = 0x7f0800da;

  public static final int ic_device_logo_electric_main = 0x7f0800db;

  public static final int ic_device_logo_electric_meter = 0x7f0800dc;

  public static final int ic_device_logo_electric_second = 0x7f0800dd;

  public static final int ic_device_logo_induction_card = 0x7f0800de;

  public static final int ic_device_logo_infrared = 0x7f0800df;

  /**
   * The numbered infrared types follow string order, not number order: after type_1 (0x7f0800e1)
   * comes type_10 (0x7f0800e2), and only then type_2 (0x7f0800e3) up to type_9 (0x7f0800ea). Code
   * that turns a type number n into an id by adding n - 1 to type_1 would land on the wrong
   * drawable for every n from 2 up; a lookup by name or an explicit table keeps the mapping right.
   */
  public static final int ic_device_logo_infrared_air_1 = 0x7f0800e0;

  public static final int ic_device_logo_infrared_type_1 = 0x7f0800e1;

  public static final int ic_device_logo_infrared_type_10 = 0x7f0800e2;

  public static final int ic_device_logo_infrared_type_2 = 0x7f0800e3;

  public static final int ic_device_logo_infrared_type_3 = 0x7f0800e4;

  public static final int ic_device_logo_infrared_type_4 = 0x7f0800e5;

  public static final int ic_device_logo_infrared_type_5 = 0x7f0800e6;

  public static final int ic_device_logo_infrared_type_6 = 0x7f0800e7;

  public static final int ic_device_logo_infrared_type_7 = 0x7f0800e8;

  public static final int ic_device_logo_infrared_type_8 = 0x7f0800e9;

  public static final int ic_device_logo_infrared_type_9 = 0x7f0800ea;

  /**
   * The _learn entry sorts after all the numbered types, at 0x7f0800eb, one past type_9.
   */
  public static final int ic_device_logo_infrared_type_learn = 0x7f0800eb;

  public static final int ic_device_logo_light = 0x7f0800ec;

  public static final int ic_device_logo_light_rgb = 0x7f0800ed;

  public static final int ic_device_logo_light_room = 0x7f0800ee;

  public static final int ic_device_logo_lock = 0x7f0800ef;

  public static final int ic_device_logo_msg = 0x7f0800f0;

  public static final int ic_device_logo_normal = 0x7f0800f1;

  public static final int ic_device_logo_pm25 = 0x7f0800f2;

  public static final int ic_device_logo_power_control = 0x7f0800f3;

  /**
   * The scene logos here sort as scene, scene_2, scene_8; the suffixes are not contiguous, so they
   * cannot be reached by counting from the plain entry.
   */
  public static final int ic_device_logo_scene = 0x7f0800f4;

  public static final int ic_device_logo_scene_2 = 0x7f0800f5;

  public static final int ic_device_logo_scene_8 = 0x7f0800f6;

  public static final int ic_device_logo_security = 0x7f0800f7;

  public static final int ic_device_logo_sensor_body = 0x7f0800f8;

  public static final int ic_device_logo_sensor_co = 0x7f0800f9;

  public static final int ic_device_logo_sensor_door = 0x7f0800fa;

  public static final int ic_device_logo_sensor_gas = 0x7f0800fb;

  public static final int ic_device_logo_sensor_illumination = 0x7f0800fc;

  public static final int ic_device_logo_sensor_smoke = 0x7f0800fd;

  public static final int ic_device_logo_sensor_sos = 0x7f0800fe;

  public static final int ic_device_logo_sensor_temp = 0x7f0800ff;

  public static final int ic_device_logo_sensor_water = 0x7f080100;

  public static final int ic_device_logo_socket = 0x7f080101;

  public static final int ic_device_logo_stream = 0x7f080102;

  /**
   * The sixteen switch_change logos, 00 to 15, form a contiguous run because their two-digit
   * suffixes sort numerically: ic_device_logo_switch_change_00 is 0x7f080103 and _15 is 0x7f080103
   * + 15 = 0x7f080112. ic_device_logo_switch_on comes next at 0x7f080113, so adding 16 to the
   * first value leads out of the run into a different icon.
   */
  public static final int ic_device_logo_switch_change_00 = 0x7f080103;

  public static final int ic_device_logo_switch_change_01 = 0x7f080104;

  public static final int ic_device_logo_switch_change_02 = 0x7f080105;

  public static final int ic_device_logo_switch_change_03 = 0x7f080106;

  public static final int ic_device_logo_switch_change_04 = 0x7f080107;

  public static final int ic_device_logo_switch_change_05 = 0x7f080108;

  public static final int ic_device_logo_switch_change_06 = 0x7f080109;

  public static final int ic_device_logo_switch_change_07 = 0x7f08010a;

  public static final int ic_device_logo_switch_change_08 = 0x7f08010b;

  public static final int ic_device_logo_switch_change_09 = 0x7f08010c;

  public static final int ic_device_logo_switch_change_10 = 0x7f08010d;

  public static final int ic_device_logo_switch_change_11 = 0x7f08010e;

  public static final int ic_device_logo_switch_change_12 = 0x7f08010f;

  public static final int ic_device_logo_switch_change_13 = 0x7f080110;

  public static final int ic_device_logo_switch_change_14 = 0x7f080111;

  public static final int ic_device_logo_switch_change_15 = 0x7f080112;

  public static final int ic_device_logo_switch_on = 0x7f080113;

  public static final int ic_device_logo_thermostat_air = 0x7f080114;

  public static final int ic_device_logo_thermostat_cooler = 0x7f080115;

  public static final int ic_device_logo_thermostat_heart = 0x7f080116;

  public static final int ic_device_logo_water_meter = 0x7f080117;

  public static final int ic_device_logo_water_purifier = 0x7f080118;

  public static final int ic_device_logo_wifi = 0x7f080119;

  /**
   * Five unlock-way ids, 1 to 5, sit at 0x7f08011a to 0x7f08011e; the single-digit suffixes sort
   * numerically, so way_n equals way_1 plus n - 1 for these five.
   */
  public static final int ic_device_nb_un_lock_way_1 = 0x7f08011a;

  public static final int ic_device_nb_un_lock_way_2 = 0x7f08011b;

  public static final int ic_device_nb_un_lock_way_3 = 0x7f08011c;

  public static final int ic_device_nb_un_lock_way_4 = 0x7f08011d;

  public static final int ic_device_nb_un_lock_way_5 = 0x7f08011e;

  /**
   * The state icons begin here, grouped by device kind (background music, bathroom, closes tool,
   * drying rack, infrared, lock, sensor, temperature, towel rack), each group ordered
   * alphabetically within itself.
   */
  public static final int ic_device_state_auto = 0x7f08011f;

  public static final int ic_device_state_background_music_logo = 0x7f080120;

  /**
   * The four loop modes list, loop, random and repeat have consecutive values 0x7f080121 to
   * 0x7f080124 in alphabetical order; code cycling through modes must keep its own sequence, since
   * this order follows spelling only.
   */
  public static final int ic_device_state_background_music_loop_mode_list = 0x7f080121;

  public static final int ic_device_state_background_music_loop_mode_loop = 0x7f080122;

  public static final int ic_device_state_background_music_loop_mode_random = 0x7f080123;

  public static final int ic_device_state_background_music_loop_mode_repeat = 0x7f080124;

  public static final int ic_device_state_background_music_play = 0x7f080125;

  public static final int ic_device_state_bathroom_color_light = 0x7f080126;

  public static final int ic_device_state_bathroom_disinfect = 0x7f080127;

  public static final int ic_device_state_bathroom_fan = 0x7f080128;

  public static final int ic_device_state_bathroom_infrared = 0x7f080129;

  public static final int ic_device_state_bathroom_light = 0x7f08012a;

  /**
   * The bathroom_master entries have their own sub-prefix and so sit together after the shorter
   * bathroom_ names, while bathroom_spray, steam, temp and time follow them alphabetically.
   */
  public static final int ic_device_state_bathroom_master_bathe = 0x7f08012b;

  public static final int ic_device_state_bathroom_master_blow = 0x7f08012c;

  public static final int ic_device_state_bathroom_master_breathe = 0x7f08012d;

  public static final int ic_device_state_bathroom_master_light = 0x7f08012e;

  public static final int ic_device_state_bathroom_master_light_night = 0x7f08012f;

  public static final int ic_device_state_bathroom_master_power = 0x7f080130;

  /**
   * The warm_strong and warm_weak icons are a separate pair of ids, 0x7f080131 and 0x7f080132, so
   * the two heat levels each need their own constant.
   */
  public static final int ic_device_state_bathroom_master_warm_strong = 0x7f080131;

  public static final int ic_device_state_bathroom_master_warm_weak = 0x7f080132;

  public static final int ic_device_state_bathroom_spray = 0x7f080133;

  public static final int ic_device_state_bathroom_steam = 0x7f080134;

  public static final int ic_device_state_bathroom_temp = 0x7f080135;

  public static final int ic_device_state_bathroom_time = 0x7f080136;

  /**
   * Fifteen closes_tool ids follow, ending with water_pressure and water_temp; the name is used
   * exactly as spelled, and it sorts before the clothes_drying_rack group because s comes before
   * t.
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

  /**
   * Drying-rack state icons for disinfect, drying, light and wind run from 0x7f080146 to
   * 0x7f080149.
   */
  public static final int ic_device_state_clothes_drying_rack_disinfect = 0x7f080146;

  public static final int ic_device_state_clothes_drying_rack_drying = 0x7f080147;

  public static final int ic_device_state_clothes_drying_rack_light = 0x7f080148;

  public static final int ic_device_state_clothes_drying_rack_wind = 0x7f080149;

  /**
   * Infrared fit icons include two volume ids with suffixes 1 and 2, at 0x7f080150 and 0x7f080151,
   * alongside menu, pause, photo, play and power.
   */
  public static final int ic_device_state_infrared_fit_menu = 0x7f08014b;

  public static final int ic_device_state_infrared_fit_pause = 0x7f08014c;

  public static final int ic_device_state_infrared_fit_photo = 0x7f08014d;

  public static final int ic_device_state_infrared_fit_play = 0x7f08014e;

  public static final int ic_device_state_infrared_fit_power = 0x7f08014f;

  public static final int ic_device_state_infrared_fit_volume_1 = 0x7f080150;

  public static final int ic_device_state_infrared_fit_volume_2 = 0x7f080151;

  public static final int ic_device_state_infrared_key = 0x7f080152;

  /**
   * Lock and unlock are a pair of ids, 0x7f080153 and 0x7f080154; showing the current lock state
   * means choosing between these two constants.
   */
  public static final int ic_device_state_lock_lock = 0x7f080153;

  public static final int ic_device_state_lock_unlock = 0x7f080154;

  public static final int ic_device_state_offline = 0x7f080155;

  /**
   * rssi_weak is an independent id, 0x7f080157, and not an offset from the offline entry above.
   */
  public static final int ic_device_state_rssi_weak = 0x7f080157;

  public static final int ic_device_state_sensor_broken = 0x7f080158;

  public static final int ic_device_state_sensor_connect = 0x7f080159;

  public static final int ic_device_state_sensor_disconnect = 0x7f08015a;

  public static final int ic_device_state_temp = 0x7f08015b;

  /**
   * The four temperature-controller modes cool, dehumidifition, heating and winding take
   * 0x7f08015c to 0x7f08015f; names must be matched exactly as written.
   */
  public static final int ic_device_state_temp_controller_cool = 0x7f08015c;

  public static final int ic_device_state_temp_controller_dehumidifition = 0x7f08015d;

  public static final int ic_device_state_temp_controller_heating = 0x7f08015e;

  public static final int ic_device_state_temp_controller_winding = 0x7f08015f;

  /**
   * Towel-rack icons ai, air, disinfect, drying, on, standby and timing run from 0x7f080160 to
   * 0x7f080166 in spelling order.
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
   * The fragment icons cover an auto adapter, the home header logo and menu, and a personal list
   * from about to vibrate, whose values 0x7f08016c to 0x7f080178 follow alphabetical order and not
   * any on-screen order.
   */
  public static final int ic_fragment_auto_adapter_time = 0x7f080169;

  public static final int ic_fragment_home_header_logo = 0x7f08016a;

  public static final int ic_fragment_home_header_menu = 0x7f08016b;

  public static final int ic_fragment_personal_about = 0x7f08016c;

  public static final int ic_fragment_personal_device = 0x7f08016d;

  public static final int ic_fragment_personal_help = 0x7f08016e;

  public static final int ic_fragment_personal_language = 0x7f08016f;

  public static final int ic_fragment_personal_lock = 0x7f080170;

  public static final int ic_fragment_personal_message = 0x7f080171;

  public static final int ic_fragment_personal_phone = 0x7f080172;

  public static final int ic_fragment_personal_scene = 0x7f080173;

  public static final int ic_fragment_personal_setting = 0x7f080174;

  public static final int ic_fragment_personal_sound = 0x7f080175;

  public static final int ic_fragment_personal_theme = 0x7f080176;

  public static final int ic_fragment_personal_update = 0x7f080177;

  public static final int ic_fragment_personal_vibrate = 0x7f080178;

  /**
   * These ic_home_bottom_dialog_ entries resemble the ic_bottom_dialog_ set but hold different
   * values; for example all_off here is 0x7f080179 while ic_bottom_dialog_all_turn_off is
   * 0x7f0800ad, so choosing one name never yields the other.
   */
  public static final int ic_home_bottom_dialog_all_off = 0x7f080179;

  public static final int ic_home_bottom_dialog_all_on = 0x7f08017a;

  public static final int ic_home_bottom_dialog_rename = 0x7f08017b;

  public static final int ic_home_bottom_dialog_settings = 0x7f08017c;

  public static final int ic_home_bottom_dialog_share = 0x7f08017d;

  public static final int ic_home_bottom_dialog_update = 0x7f08017e;

  public static final int ic_home_bottom_dialog_users = 0x7f08017f;

  public static final int ic_home_bottom_dialog_web = 0x7f080180;

  /**
   * Host user icons for six kinds (background music, mirror, pad, phone, robot, speaker) take
   * consecutive values 0x7f080181 to 0x7f080186.
   */
  public static final int ic_host_user_background_music = 0x7f080181;

  public static final int ic_host_user_mirror = 0x7f080182;

  public static final int ic_host_user_pad = 0x7f080183;

  public static final int ic_host_user_phone = 0x7f080184;

  public static final int ic_host_user_robot = 0x7f080185;

  public static final int ic_host_user_speaker = 0x7f080186;

  public static final int ic_info_24 = 0x7f080187;

  public static final int ic_jpush_notification = 0x7f080188;

  public static final int ic_keyboard_black_24dp = 0x7f080189;

  public static final int ic_launcher_background = 0x7f08018a;

  public static final int ic_launcher_foreground = 0x7f08018b;

  /**
   * The ic_m3_chip_ and ic_mtrl_chip_ entries are separate families; check, checked circle and
   * close icons appear in both with different ids.
   */
  public static final int ic_m3_chip_check = 0x7f08018c;

  public static final int ic_m3_chip_checked_circle = 0x7f08018d;

  public static final int ic_m3_chip_close = 0x7f08018e;

  /**
   * Main navigation icons come in pairs, a plain id and a _press id with the next value, such as
   * auto at 0x7f08018f and auto_press at 0x7f080190; the voice entry at 0x7f080197 stands alone.
   */
  public static final int ic_main_navigation_auto = 0x7f08018f;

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
   * The fifty scene logos form one unbroken run with zero-padded suffixes: ic_scene_logo_01 is
   * 0x7f0801a1 and ic_scene_logo_50 is 0x7f0801a1 + 49 = 0x7f0801d2, so logo n equals logo 01 plus
   * n - 1 for n from 1 to 50. ic_sync_24 follows at 0x7f0801d3, so any offset of 50 or more leaves
   * the run.
   */
  public static final int ic_scene_logo_01 = 0x7f0801a1;

  public static final int ic_scene_logo_02 = 0x7f0801a2;

  public static final int ic_scene_logo_03 = 0x7f0801a3;

  public static final int ic_scene_logo_04 = 0x7f0801a4;

  public static final int ic_scene_logo_05 = 0x7f0801a5;

  public static final int ic_scene_logo_06 = 0x7f0801a6;

  public static final int ic_scene_logo_07 = 0x7f0801a7;

  public static final int ic_scene_logo_08 = 0x7f0801a8;

  public static final int ic_scene_logo_09 = 0x7f0801a9;

  public static final int ic_scene_logo_10 = 0x7f0801aa;

  public static final int ic_scene_logo_11 = 0x7f0801ab;

  public static final int ic_scene_logo_12 = 0x7f0801ac;

  public static final int ic_scene_logo_13 = 0x7f0801ad;

  public static final int ic_scene_logo_14 = 0x7f0801ae;

  public static final int ic_scene_logo_15 = 0x7f0801af;

  public static final int ic_scene_logo_16 = 0x7f0801b0;

  public static final int ic_scene_logo_17 = 0x7f0801b1;

  public static final int ic_scene_logo_18 = 0x7f0801b2;

  public static final int ic_scene_logo_19 = 0x7f0801b3;

  public static final int ic_scene_logo_20 = 0x7f0801b4;

  public static final int ic_scene_logo_21 = 0x7f0801b5;

  public static final int ic_scene_logo_22 = 0x7f0801b6;

  public static final int ic_scene_logo_23 = 0x7f0801b7;

  public static final int ic_scene_logo_24 = 0x7f0801b8;

  public static final int ic_scene_logo_25 = 0x7f0801b9;

  public static final int ic_scene_logo_26 = 0x7f0801ba;

  public static final int ic_scene_logo_27 = 0x7f0801bb;

  public static final int ic_scene_logo_28 = 0x7f0801bc;

  public static final int ic_scene_logo_29 = 0x7f0801bd;

  public static final int ic_scene_logo_30 = 0x7f0801be;

  public static final int ic_scene_logo_31 = 0x7f0801bf;

  public static final int ic_scene_logo_32 = 0x7f0801c0;

  public static final int ic_scene_logo_33 = 0x7f0801c1;

  public static final int ic_scene_logo_34 = 0x7f0801c2;

  public static final int ic_scene_logo_35 = 0x7f0801c3;

  public static final int ic_scene_logo_36 = 0x7f0801c4;

  public static final int ic_scene_logo_37 = 0x7f0801c5;

  public static final int ic_scene_logo_38 = 0x7f0801c6;

  public static final int ic_scene_logo_39 = 0x7f0801c7;

  public static final int ic_scene_logo_40 = 0x7f0801c8;

  public static final int ic_scene_logo_41 = 0x7f0801c9;

  public static final int ic_scene_logo_42 = 0x7f0801ca;

  public static final int ic_scene_logo_43 = 0x7f0801cb;

  public static final int ic_scene_logo_44 = 0x7f0801cc;

  public static final int ic_scene_logo_45 = 0x7f0801cd;

  public static final int ic_scene_logo_46 = 0x7f0801ce;

  public static final int ic_scene_logo_47 = 0x7f0801cf;

  public static final int ic_scene_logo_48 = 0x7f0801d0;

  public static final int ic_scene_logo_49 = 0x7f0801d1;

  public static final int ic_scene_logo_50 = 0x7f0801d2;

  public static final int ic_sync_24 = 0x7f0801d3;

  public static final int ic_wifi_24 = 0x7f0801d4;

  public static final int img = 0x7f0801dc;

  /**
   * The jpush_ entries form their own alphabetical group from 0x7f0801dd to 0x7f0801e3, covering
   * action icons, rich-push action bar parts, a button selector and a progress bar.
   */
  public static final int jpush_ic_action_cancle = 0x7f0801dd;

  public static final int jpush_ic_action_close = 0x7f0801de;

  public static final int jpush_ic_action_close2 = 0x7f0801df;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0801e0;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0801e1;

  public static final int jpush_richpush_btn_selector = 0x7f0801e2;

  public static final int jpush_richpush_progressbar = 0x7f0801e3;

  /**
   * The layer_ entries cover a filter progress, a brightness progress, a history line, a splash
   * and a web progress, each a separate id.
   */
  public static final int layer_device_water_purifier_filter_progress = 0x7f0801e4;

  public static final int layer_list_brightness_progress = 0x7f0801e5;

  public static final int layer_list_msg_history_line = 0x7f0801e6;

  public static final int layer_splash = 0x7f0801e7;

  public static final int layer_web_progress = 0x7f0801e8;

  /**
   * Three switch logos with suffixes 01 to 03 take consecutive values 0x7f0801e9 to 0x7f0801eb.
   */
  public static final int logo_switch_01 = 0x7f0801e9;

  public static final int logo_switch_02 = 0x7f0801ea;

  public static final int logo_switch_03 = 0x7f0801eb;

  /**
   * The m3_ entries sit before main_ and material_ because the digit 3 sorts before any letter.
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
   * The md_ entries pair each light drawable with a _dark one at the next value, such as
   * md_btn_selected 0x7f0801ff and md_btn_selected_dark 0x7f080200; supporting a dark look means
   * selecting the other constant, since nothing here switches between them.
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

  /**
   * The notification_ entries give backgrounds in normal and low variants with pressed forms, plus
   * icon and tile backgrounds, all as separate ids from 0x7f080216 to 0x7f080220.
   */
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

  public static final int pic_app_download_qr = 0x7f080223;

  public static final int pic_device_control_bathroom_circle_panel = 0x7f080224;

  public static final int pic_fragment_home_header_bg = 0x7f080225;

  public static final int pic_splash = 0x7f080226;

  /**
   * Two ripple ids, for a door lock button and a power button, are separate from the shape_ and
   * selector_ power button entries below, which hold their own values.
   */
  public static final int ripple_device_control_door_lock_btn = 0x7f080227;

  public static final int ripple_device_control_power_btn = 0x7f080228;

  public static final int seek_bar_thumb = 0x7f080229;

  /**
   * Four select_main_nav_ ids for auto, home, personal and room share their words with the
   * ic_main_navigation_ pairs, but each has its own value, 0x7f08022a to 0x7f08022d.
   */
  public static final int select_main_nav_auto = 0x7f08022a;

  public static final int select_main_nav_home = 0x7f08022b;

  public static final int select_main_nav_personal = 0x7f08022c;

  public static final int select_main_nav_room = 0x7f08022d;

  public static final int selector_device_control_meter_section = 0x7f08022e;

  /**
   * The power button appears under three prefixes with three values:
   * ripple_device_control_power_btn 0x7f080228, selector_device_control_power_btn 0x7f08022f, and
   * the shape pair off 0x7f080235 and on 0x7f080236.
   */
  public static final int selector_device_control_power_btn = 0x7f08022f;

  public static final int shape_device_control_air_cleaner_pm_desc_bg = 0x7f080230;

  public static final int shape_device_control_air_cleaner_status_msg_bg = 0x7f080231;

  public static final int shape_device_control_arc_seek_bar_thumb = 0x7f080232;

  public static final int shape_device_control_arc_seek_bar_thumb_transparent = 0x7f080233;

  public static final int shape_device_control_door_lock_btn = 0x7f080234;

  public static final int shape_device_control_power_btn_off = 0x7f080235;

  public static final int shape_device_control_power_btn_on = 0x7f080236;

  public static final int shape_device_control_sensor_alarm_bg = 0x7f080237;

  /**
   * Device logo shapes come as a normal and a normal_off pair, 0x7f080238 and 0x7f080239.
   */
  public static final int shape_device_logo_normal = 0x7f080238;

  public static final int shape_device_logo_normal_off = 0x7f080239;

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
   * The svg_ family holds generic icons from svg_add to svg_warning, 0x7f080243 to 0x7f08025e,
   * each a standalone id sorted by spelling.
   */
  public static final int svg_add = 0x7f080243;

  public static final int svg_add_circle = 0x7f080244;

  public static final int svg_arrow_back = 0x7f080245;

  public static final int svg_arrow_downward = 0x7f080246;

  public static final int svg_arrow_upward = 0x7f080247;

  public static final int svg_battery_alert = 0x7f080248;

  public static final int svg_check = 0x7f080249;

  public static final int svg_chevron_left = 0x7f08024a;

  public static final int svg_chevron_right = 0x7f08024b;

  public static final int svg_copy = 0x7f08024c;

  public static final int svg_create = 0x7f08024d;

  public static final int svg_delete = 0x7f08024e;

  public static final int svg_error = 0x7f08024f;

  public static final int svg_next = 0x7f080250;

  public static final int svg_note = 0x7f080251;

  public static final int svg_pause = 0x7f080252;

  public static final int svg_play = 0x7f080253;

  public static final int svg_power = 0x7f080254;

  public static final int svg_previous = 0x7f080255;

  public static final int svg_qr_code_scanner = 0x7f080256;

  public static final int svg_remove_circle = 0x7f080257;

  public static final int svg_reply = 0x7f080258;

  public static final int svg_search = 0x7f080259;

  public static final int svg_settings = 0x7f08025a;

  public static final int svg_visibility = 0x7f08025b;

  public static final int svg_visibility_off = 0x7f08025c;

  public static final int svg_volume_mute = 0x7f08025d;

  public static final int svg_warning = 0x7f08025e;

  /**
   * The switch_ entries combine backgrounds, an enabled background, a background selector, a press
   * background and a selector, in the values 0x7f08025f to 0x7f080263.
   */
  public static final int switch_background = 0x7f08025f;

  public static final int switch_background_enable = 0x7f080260;

  public static final int switch_background_selector = 0x7f080261;

  public static final int switch_item_press_bg = 0x7f080262;

  public static final int switch_selector = 0x7f080263;

  public static final int test_custom_background = 0x7f080264;

  public static final int test_level_drawable = 0x7f080265;

  /**
   * Tooltip frames come as a dark and light pair with adjacent values 0x7f080266 and 0x7f080267.
   */
  public static final int tooltip_frame_dark = 0x7f080266;

  public static final int tooltip_frame_light = 0x7f080267;

  /**
   * The flashlight entries give off and on drawables plus a selector, three ids in alphabetical
   * order: off 0x7f080269, on 0x7f08026a, selector 0x7f08026b.
   */
  public static final int zxl_flashlight_off = 0x7f080269;

  public static final int zxl_flashlight_on = 0x7f08026a;

  public static final int zxl_flashlight_selector = 0x7f08026b;

  /**
   * A private constructor with an empty body replaces the default public one, so no instance can
   * be created outside this class; the fields are static and need none.
   */
  private R$drawable() {}
}
