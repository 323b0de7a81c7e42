/*
 * Holds literal integer view ids for the account-editing screen's fields, toolbar, refresh
 * container and email-state views, written as fixed numbers rather than read from R.
 */
package app.main.profile;

/**
 * View id resources used by EditAccountActivity, EditAccountActivity_ViewBinding.
 */
public final class ViewIds {
    /**
     * Like every field here, this is a fixed literal, so it does not follow R if the generated ids
     * change.
     */
    public static final int action_edit_account_info = 2131361852;
    public static final int et_edit_account_birthday = 2131362013;
    public static final int et_edit_account_email_address = 2131362014;
    public static final int et_edit_account_first_name = 2131362015;
    public static final int et_edit_account_gender = 2131362016;
    public static final int et_edit_account_last_name = 2131362017;
    public static final int et_edit_account_mobile_number = 2131362018;
    public static final int ll_edit_account_email_address_state_container = 2131362178;
    public static final int srl_edit_account_container = 2131362361;
    public static final int toolbar = 2131362417;
    public static final int tv_edit_account_email_address_state = 2131362471;
    public static final int tv_edit_account_email_address_state_instruction = 2131362472;
}
