/*
 * Holds fixed int identifiers, one per named animation, as compile-time constants with no
 * behaviour, so callers can pass them where an animation id is expected or use them as switch case
 * labels. Names keep their underscored form, and the prefix of each name groups related entries
 * together. The values rise by one in declaration order but the sequence is not continuous, so an
 * id cannot be worked out from its position in the list.
 */
package app.anims;

public final class AnimIds {
    /**
     * Values run upward from here; the next constant after tooltip exit skips one value rather
     * than following on directly.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Checkbox entries come as a set: three for the checked direction and three for the unchecked
     * direction.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;
    /**
     * Radio entries pair off and on, with matching dot group, outer ring and outer ring path
     * entries in each direction.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;
    /**
     * Bottom sheet and snackbar entries each come as an in and out pair.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f010019;
    public static final int design_bottom_sheet_slide_out = 0x7f01001a;
    public static final int design_snackbar_in = 0x7f01001b;
    public static final int design_snackbar_out = 0x7f01001c;
    /**
     * Fragment entries cover open and close, each with enter and exit, plus a fade pair and one
     * extra entry.
     */
    public static final int fragment_close_enter = 0x7f01001d;
    public static final int fragment_close_exit = 0x7f01001e;
    public static final int fragment_fade_enter = 0x7f01001f;
    public static final int fragment_fade_exit = 0x7f010020;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010021;
    public static final int fragment_open_enter = 0x7f010022;
    public static final int fragment_open_exit = 0x7f010023;
    /**
     * These values jump ahead of the fragment block rather than continuing from it.
     */
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010029;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01002a;
    public static final int mtrl_card_lowers_interpolator = 0x7f01002b;
    /**
     * Navigation defaults come as four: enter, exit, pop enter and pop exit.
     */
    public static final int nav_default_enter_anim = 0x7f01002c;
    public static final int nav_default_exit_anim = 0x7f01002d;
    public static final int nav_default_pop_enter_anim = 0x7f01002e;
    public static final int nav_default_pop_exit_anim = 0x7f01002f;
    /**
     * Slide entries close the list, with one more skip in value before them.
     */
    public static final int slide_from_left = 0x7f010031;
    public static final int slide_from_right = 0x7f010032;
    public static final int slide_in_down = 0x7f010033;
    public static final int slide_out_up = 0x7f010034;
    public static final int slide_to_left = 0x7f010035;
    public static final int slide_to_right = 0x7f010036;
}
