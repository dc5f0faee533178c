/*
 * Gives integer identifiers to drawable names as public static final int fields of one final class
 * that has no methods. All fields but prepare_load have constant initializers, so javac copies
 * their values into any class that references them, and a changed value reaches those classes only
 * when they are recompiled. prepare_load is a blank final set by the static initializer at the
 * end, so reads of it go through this class at run time. As declared, names run in alphabetical
 * order and values rise strictly with them, from 2131230726 to 2131231692 with gaps, so no two
 * fields share a number.
 */
package app.resource.drawable;

/**
 * Being final, the class cannot be subclassed, and it holds only static fields. Every literal
 * stays below Integer.MAX_VALUE of 2147483647; the largest, 2131231692, leaves 16251955 of
 * headroom, so each is a legal positive int.
 */
public final class DrawableIds {
    /**
     * From here through abc_vector_test the values form one unbroken run, each one greater than
     * the line before: 2131230726 to 2131230814 covers 89 numbers for 89 fields. Reusing a
     * neighbour's value would make two names indistinguishable to any code that compares these ids
     * as ints.
     */
    public static final int a0a = 2131230726;
    public static final int a0b = 2131230727;
    public static final int a0b_press = 2131230728;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    public static final int abc_btn_check_material_anim = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    public static final int abc_ic_star_black_16dp = 2131230762;
    public static final int abc_ic_star_black_36dp = 2131230763;
    public static final int abc_ic_star_black_48dp = 2131230764;
    public static final int abc_ic_star_half_black_16dp = 2131230765;
    public static final int abc_ic_star_half_black_36dp = 2131230766;
    public static final int abc_ic_star_half_black_48dp = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230808;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230812;
    public static final int abc_textfield_search_material = 2131230813;
    public static final int abc_vector_test = 2131230814;
    /**
     * The first run ends here: ad_label is 2131230816, so 2131230815 is unused, and the next
     * values skip 2131230817 and 2131230818 before avd_hide_password. Gaps like these recur
     * through the class; the values need only be distinct, and as written they also ascend.
     */
    public static final int ad_label = 2131230816;
    public static final int avd_hide_password = 2131230819;
    public static final int avd_show_password = 2131230820;
    /**
     * These eight btn_ fields take the contiguous values 2131230822 through 2131230829, with
     * 2131230821 left out before them and 2131230830 to 2131230832 left out after them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    /**
     * The com_ block runs from 2131230833 to 2131230845, thirteen consecutive values, and the
     * common_ block that follows continues directly at 2131230846.
     */
    public static final int com_facebook_auth_dialog_background = 2131230833;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230834;
    public static final int com_facebook_auth_dialog_header_background = 2131230835;
    public static final int com_facebook_button_background = 2131230836;
    public static final int com_facebook_button_icon = 2131230837;
    public static final int com_facebook_button_like_background = 2131230838;
    public static final int com_facebook_button_like_icon_selected = 2131230839;
    public static final int com_facebook_button_send_background = 2131230840;
    public static final int com_facebook_button_send_icon_blue = 2131230841;
    public static final int com_facebook_button_send_icon_white = 2131230842;
    public static final int com_facebook_close = 2131230843;
    public static final int com_facebook_favicon_blue = 2131230844;
    public static final int com_facebook_send_button_icon = 2131230845;
    /**
     * From here to common_google_signin_btn_text_light_normal_background the values 2131230846 to
     * 2131230864 are contiguous, 19 fields in all; the next field,
     * design_bottom_navigation_item_background, jumps to 2131230871, skipping six numbers.
     */
    public static final int common_full_open_on_phone = 2131230846;
    public static final int common_google_signin_btn_icon_dark = 2131230847;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230848;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230849;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230850;
    public static final int common_google_signin_btn_icon_disabled = 2131230851;
    public static final int common_google_signin_btn_icon_light = 2131230852;
    public static final int common_google_signin_btn_icon_light_focused = 2131230853;
    public static final int common_google_signin_btn_icon_light_normal = 2131230854;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230855;
    public static final int common_google_signin_btn_text_dark = 2131230856;
    public static final int common_google_signin_btn_text_dark_focused = 2131230857;
    public static final int common_google_signin_btn_text_dark_normal = 2131230858;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230859;
    public static final int common_google_signin_btn_text_disabled = 2131230860;
    public static final int common_google_signin_btn_text_light = 2131230861;
    public static final int common_google_signin_btn_text_light_focused = 2131230862;
    public static final int common_google_signin_btn_text_light_normal = 2131230863;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230864;
    public static final int design_bottom_navigation_item_background = 2131230871;
    public static final int design_fab_background = 2131230872;
    public static final int design_ic_visibility = 2131230873;
    public static final int design_ic_visibility_off = 2131230874;
    public static final int design_password_eye = 2131230875;
    public static final int design_snackbar_background = 2131230876;
    public static final int googleg_disabled_color_18 = 2131230877;
    public static final int googleg_standard_color_18 = 2131230878;
    /**
     * Among the ic_ fields the spacing is uneven: 2131230882 is followed by 2131230887, skipping
     * four values, and the block then steps by one to 2131230893 before skipping 2131230894.
     */
    public static final int ic_calendar_black_24dp = 2131230882;
    public static final int ic_clear_black_24dp = 2131230887;
    public static final int ic_done_white_24dp = 2131230888;
    public static final int ic_edit_black_24dp = 2131230889;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131230890;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131230891;
    public static final int ic_menu_arrow_down_black_24dp = 2131230892;
    public static final int ic_menu_arrow_up_black_24dp = 2131230893;
    public static final int ic_mtrl_checked_circle = 2131230895;
    public static final int ic_mtrl_chip_checked_black = 2131230896;
    public static final int ic_mtrl_chip_checked_circle = 2131230897;
    public static final int ic_mtrl_chip_close_circle = 2131230898;
    public static final int ic_transparent_pattern = 2131230899;
    /**
     * makeup_pro sits at 2131230900, directly between ic_transparent_pattern at 2131230899 and
     * material_btn_cta at 2131230901, so the material_ fields 2131230901 to 2131230907 follow
     * without a gap.
     */
    public static final int makeup_pro = 2131230900;
    public static final int material_btn_cta = 2131230901;
    public static final int material_btn_skip = 2131230902;
    public static final int material_btn_wall = 2131230903;
    public static final int material_ex_btn_common = 2131230904;
    public static final int material_ex_item_selector = 2131230905;
    public static final int material_icon_download = 2131230906;
    public static final int material_selector_dialog_cta = 2131230907;
    public static final int mtrl_dialog_background = 2131230909;
    public static final int mtrl_dropdown_arrow = 2131230910;
    public static final int mtrl_ic_arrow_drop_down = 2131230911;
    public static final int mtrl_ic_arrow_drop_up = 2131230912;
    public static final int mtrl_ic_cancel = 2131230913;
    public static final int mtrl_ic_error = 2131230914;
    public static final int mtrl_popupmenu_background = 2131230915;
    public static final int mtrl_popupmenu_background_dark = 2131230916;
    public static final int mtrl_tabs_default_indicator = 2131230917;
    public static final int navigation_empty_icon = 2131230918;
    /**
     * The twelve notification_ and notify_ fields hold 2131230919 to 2131230930 in declaration
     * order, matching the rule that a later name always carries a larger value.
     */
    public static final int notification_action_background = 2131230919;
    public static final int notification_bg = 2131230920;
    public static final int notification_bg_low = 2131230921;
    public static final int notification_bg_low_normal = 2131230922;
    public static final int notification_bg_low_pressed = 2131230923;
    public static final int notification_bg_normal = 2131230924;
    public static final int notification_bg_normal_pressed = 2131230925;
    public static final int notification_icon_background = 2131230926;
    public static final int notification_template_icon_bg = 2131230927;
    public static final int notification_template_icon_low_bg = 2131230928;
    public static final int notification_tile_bg = 2131230929;
    public static final int notify_panel_notification_icon_bg = 2131230930;
    /**
     * The pibs_ fields fill 2131230932 to 2131230943 without a gap, and the powerads_ fields carry
     * straight on from 2131230944 to 2131230947.
     */
    public static final int pibs_ic_empty = 2131230932;
    public static final int pibs_ic_icon_default = 2131230933;
    public static final int pibs_ic_noti = 2131230934;
    public static final int pibs_ic_progress_bar = 2131230935;
    public static final int pibs_ic_toolbar_back = 2131230936;
    public static final int pibs_ic_toolbar_delete_all = 2131230937;
    public static final int pibs_ic_toolbar_read_all = 2131230938;
    public static final int pibs_vector_next = 2131230939;
    public static final int pibs_vector_play = 2131230940;
    public static final int pibs_vector_play_big = 2131230941;
    public static final int pibs_vector_previous = 2131230942;
    public static final int pibs_vector_setting = 2131230943;
    public static final int powerads_icon_close = 2131230944;
    public static final int powerads_rate = 2131230945;
    public static final int powerads_show_more = 2131230946;
    public static final int powerads_top_sug = 2131230947;
    /**
     * Unlike every other field, prepare_load has no initializer, which makes it a blank final: the
     * compiler rejects the class unless the static block assigns it exactly once. Because it is
     * not a constant variable, it cannot serve as a switch case label or inside other constant
     * expressions, and a read of it causes this class to be initialized if that has not yet
     * happened.
     */
    public static final int prepare_load;
    /**
     * The ten share_ fields take 2131230952 to 2131230961, after 2131230950 and 2131230951 are
     * left unused above prepare_load's 2131230949, and the four sticker_ fields follow at
     * 2131230962 to 2131230965.
     */
    public static final int share_fb = 2131230952;
    public static final int share_insta = 2131230953;
    public static final int share_line = 2131230954;
    public static final int share_messenger = 2131230955;
    public static final int share_sms = 2131230956;
    public static final int share_snapchat = 2131230957;
    public static final int share_telegram = 2131230958;
    public static final int share_twiter = 2131230959;
    public static final int share_wechat = 2131230960;
    public static final int share_whatshap = 2131230961;
    public static final int sticker_ic_close_white_18dp = 2131230962;
    public static final int sticker_ic_flip_white_18dp = 2131230963;
    public static final int sticker_ic_scale_white_18dp = 2131230964;
    public static final int sticker_transparent_background = 2131230965;
    /**
     * After the sticker_ block the spacing widens: test_custom_background is 2131230980, skipping
     * the fourteen values 2131230966 to 2131230979, and the two tooltip_ fields take 2131230982
     * and 2131230983.
     */
    public static final int test_custom_background = 2131230980;
    public static final int tooltip_frame_dark = 2131230982;
    public static final int tooltip_frame_light = 2131230983;
    /**
     * The youfacemake_ fields are the most sparsely numbered: 2131231000, 2131231024, 2131231025,
     * 2131231029, 2131231099, 2131231256, 2131231282, then 2131231690 and 2131231692, so steps of
     * one or two sit beside a jump of 408. A new field placed among them must still take a number
     * no other field in the class uses.
     */
    public static final int youfacemake_bg_splash = 2131231000;
    public static final int youfacemake_btn_bg_dialog = 2131231024;
    public static final int youfacemake_btn_border = 2131231025;
    public static final int youfacemake_btn_bound = 2131231029;
    public static final int youfacemake_btn_simple_bg_dialog = 2131231099;
    public static final int youfacemake_fbads_border = 2131231256;
    public static final int youfacemake_ic_launcher = 2131231282;
    /**
     * At 2131231692 this is the largest value in the class and the last field declaration.
     */
    public static final int youfacemake_trang_alpha = 2131231690;
    public static final int youfacemake_transparent_pattern = 2131231692;

    // Assigned at class initialization, so prepare_load is not a compile-time constant.
    static {
        // The literal 2131230949 falls between powerads_top_sug at 2131230947 and share_fb at
        // 2131230952, so prepare_load keeps the ascending order of the declared fields even though
        // its value is given here. This block runs once, when the class is initialized, and
        // removing the assignment would leave the blank final unassigned, so the class would not
        // compile.
        prepare_load = 2131230949;
    }
}
