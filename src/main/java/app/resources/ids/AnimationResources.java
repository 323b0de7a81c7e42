/*
 * Holds named int ids for animation resources, so other code can refer to an animation by name
 * rather than by a literal number. The values rise by one in alphabetical order of name. Four
 * fields, bottom_to_mid, mid_to_bottom, mid_to_top and top_to_mid, are assigned in the static
 * block instead of on their declarations.
 */
package app.resources.ids;

public final class AnimationResources {
    /**
     * A constant expression like this one is copied into the code of each class that reads it, so
     * changing it needs those classes rebuilt.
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
     * Assigned in the static block, so it is not a compile-time constant: readers load it from
     * this class at run time, and it cannot serve as a switch case label.
     */
    public static final int bottom_to_mid;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
    public static final int design_bottom_sheet_slide_in = 2130771993;
    public static final int design_bottom_sheet_slide_out = 2130771994;
    public static final int design_snackbar_in = 2130771995;
    public static final int design_snackbar_out = 2130771996;
    public static final int fragment_close_enter = 2130771997;
    public static final int fragment_close_exit = 2130771998;
    public static final int fragment_fade_enter = 2130771999;
    public static final int fragment_fade_exit = 2130772000;
    public static final int fragment_fast_out_extra_slow_in = 2130772001;
    public static final int fragment_open_enter = 2130772002;
    public static final int fragment_open_exit = 2130772003;
    public static final int left_to_mid = 2130772004;
    /**
     * Set in the static block like bottom_to_mid, so it is read at run time and is not usable as a
     * case label.
     */
    public static final int mid_to_bottom;
    public static final int mid_to_left = 2130772006;
    public static final int mid_to_right = 2130772007;
    /**
     * Also left to the static block, with the same run-time reading as the other three.
     */
    public static final int mid_to_top;
    public static final int mtrl_bottom_sheet_slide_in = 2130772009;
    public static final int mtrl_bottom_sheet_slide_out = 2130772010;
    public static final int mtrl_card_lowers_interpolator = 2130772011;
    public static final int nav_default_enter_anim = 2130772012;
    public static final int nav_default_exit_anim = 2130772013;
    public static final int nav_default_pop_enter_anim = 2130772014;
    public static final int nav_default_pop_exit_anim = 2130772015;
    public static final int right_to_mid = 2130772016;
    public static final int slide_from_left = 2130772017;
    public static final int slide_from_right = 2130772018;
    public static final int slide_in_down = 2130772019;
    public static final int slide_out_up = 2130772020;
    public static final int slide_to_left = 2130772021;
    public static final int slide_to_right = 2130772022;
    /**
     * The last static-block field; its value, the highest here, keeps it last in the alphabetical
     * run.
     */
    public static final int top_to_mid;

    static {
        // 2130771980 sits between abc_tooltip_exit at 2130771979 and the first btn_checkbox id at
        // 2130771981, keeping the sequence unbroken.
        bottom_to_mid = 2130771980;
        mid_to_bottom = 2130772005;
        mid_to_top = 2130772008;
        // Each of the four values fills the gap left by its name, for example mid_to_top between
        // mid_to_right and mtrl_bottom_sheet_slide_in.
        top_to_mid = 2130772023;
    }
}
