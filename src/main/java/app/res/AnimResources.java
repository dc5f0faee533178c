/*
 * Holds a fixed table of named integer constants for animation entries, one public static final
 * int per name, with no methods or mutable state. The values rise by exactly one per line,
 * starting at 2130771968, and the names run in alphabetical order alongside them, so every value
 * is distinct. Callers read these fields directly by name. Because each field is a compile-time
 * constant, Java copies its value into any class that uses it, so a changed value only reaches
 * callers once they are recompiled.
 */
package app.res;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static.
 */
public final class AnimResources {
    /**
     * This is the first and lowest value in the run. Each later field equals this value plus its
     * position, for example abc_tooltip_exit is 2130771968 + 11 = 2130771979.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The btn_ names continue the run with no gap, going from 2130771979 to 2130771980, so the
     * sequence is unbroken across name prefixes.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771982;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771989;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771990;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771991;
    /**
     * Entries named as interpolators share the same int type and the same numbering as the rest.
     * Nothing in this class tells one kind of entry from another apart from its name.
     */
    public static final int cycle_interpolator = 2130771992;
    public static final int design_bottom_sheet_slide_in = 2130771993;
    public static final int design_bottom_sheet_slide_out = 2130771994;
    public static final int design_snackbar_in = 2130771995;
    public static final int design_snackbar_out = 2130771996;
    public static final int mtrl_bottom_sheet_slide_in = 2130771997;
    public static final int mtrl_bottom_sheet_slide_out = 2130771998;
    public static final int mtrl_card_lowers_interpolator = 2130771999;
    /**
     * These names carry on at 2130772000, which is the base plus 32. Consecutive numbering means
     * any new entry needs a value no other field already uses, or two names would become
     * indistinguishable by value.
     */
    public static final int powerads_fade_in = 2130772000;
    public static final int powerads_fade_out = 2130772001;
    public static final int rich_ad_anim_out = 2130772002;
    public static final int rich_ad_shake = 2130772003;
    public static final int rich_ad_slide_up = 2130772004;
    public static final int scale_btn_press = 2130772005;
    public static final int scale_into_root = 2130772006;
    public static final int slide_in_right = 2130772007;
    /**
     * The youfacemake_ prefix covers the rest of the table, from 2130772008 to 2130772056, which
     * is 48 + 1 = 49 constants.
     */
    public static final int youfacemake_fade_hide = 2130772008;
    public static final int youfacemake_pre_anim_listgame_alpha = 2130772009;
    public static final int youfacemake_pre_bottobar_in_animation = 2130772010;
    public static final int youfacemake_pre_bottobar_out_animation = 2130772011;
    public static final int youfacemake_pre_dialog_main_hide_amination = 2130772012;
    public static final int youfacemake_pre_dialog_main_show_amination = 2130772013;
    public static final int youfacemake_pre_dialog_root_hide_amin = 2130772014;
    public static final int youfacemake_pre_dialog_root_show_amin = 2130772015;
    public static final int youfacemake_pre_disappear = 2130772016;
    public static final int youfacemake_pre_fadein = 2130772017;
    public static final int youfacemake_pre_fadeout = 2130772018;
    public static final int youfacemake_pre_grow_from_bottom = 2130772019;
    public static final int youfacemake_pre_grow_from_bottomleft_to_topright = 2130772020;
    public static final int youfacemake_pre_grow_from_bottomright_to_topleft = 2130772021;
    public static final int youfacemake_pre_grow_from_top = 2130772022;
    public static final int youfacemake_pre_grow_from_topleft_to_bottomright = 2130772023;
    public static final int youfacemake_pre_grow_from_topright_to_bottomleft = 2130772024;
    public static final int youfacemake_pre_progress_indeterminate_animation = 2130772025;
    public static final int youfacemake_pre_pump_bottom = 2130772026;
    public static final int youfacemake_pre_pump_top = 2130772027;
    /**
     * Names are used exactly as spelled. Renaming a field breaks callers at compile time, while
     * callers compiled earlier keep using the inlined integer unchanged.
     */
    public static final int youfacemake_pre_retorehandrobo_toast_left2 = 2130772028;
    public static final int youfacemake_pre_retorehandrobo_toast_right2 = 2130772029;
    public static final int youfacemake_pre_scale_in_vf = 2130772030;
    public static final int youfacemake_pre_scale_out_vf = 2130772031;
    public static final int youfacemake_pre_shrink_from_bottom = 2130772032;
    public static final int youfacemake_pre_shrink_from_bottomleft_to_topright = 2130772033;
    public static final int youfacemake_pre_shrink_from_bottomright_to_topleft = 2130772034;
    public static final int youfacemake_pre_shrink_from_top = 2130772035;
    public static final int youfacemake_pre_shrink_from_topleft_to_bottomright = 2130772036;
    public static final int youfacemake_pre_shrink_from_topright_to_bottomleft = 2130772037;
    public static final int youfacemake_pre_snackbar_hide_animation = 2130772038;
    public static final int youfacemake_pre_snackbar_show_animation = 2130772039;
    public static final int youfacemake_pre_trans2_in_animation_left = 2130772040;
    public static final int youfacemake_pre_trans2_in_animation_right = 2130772041;
    public static final int youfacemake_pre_trans2_out_animation_left = 2130772042;
    public static final int youfacemake_pre_trans2_out_animation_right = 2130772043;
    public static final int youfacemake_pre_trans_in_animation_left = 2130772044;
    public static final int youfacemake_pre_trans_in_animation_right = 2130772045;
    public static final int youfacemake_pre_trans_out_animation_left = 2130772046;
    public static final int youfacemake_pre_trans_out_animation_right = 2130772047;
    /**
     * Past this point the youfacemake_pre_ names end, and the plain youfacemake_ names continue
     * the same ascending count.
     */
    public static final int youfacemake_push_in = 2130772048;
    public static final int youfacemake_push_out = 2130772049;
    public static final int youfacemake_push_right_in = 2130772050;
    public static final int youfacemake_push_right_out = 2130772051;
    public static final int youfacemake_show_list_alpha = 2130772052;
    public static final int youfacemake_slide_out = 2130772053;
    public static final int youfacemake_tooltip_enter = 2130772054;
    public static final int youfacemake_tooltip_exit = 2130772055;
    /**
     * This is the last and highest value, 2130772056, the base plus 88, which gives 89 constants
     * in all.
     */
    public static final int youfacemake_twinkle = 2130772056;
}
