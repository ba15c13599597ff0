/*
 * Holds int constants named after string resources, grouped into general entries and, after the
 * marker comment, the entries prefixed tedpermission. The class is final and has only static final
 * fields, so it is only read through the constant names. Because each field is a compile-time
 * constant, code that reads it gets the value inlined when compiled, so changing a number here
 * takes effect in that code only after it is compiled again. Each value is the number for its
 * named resource, and two names must not share one value.
 */
package app.permission;

public final class StringResources {

    public static final int abc_action_bar_home_description = 2131623936;

    public static final int abc_action_bar_up_description = 2131623937;

    public static final int abc_action_menu_overflow_description = 2131623938;

    public static final int abc_action_mode_done = 2131623939;

    public static final int abc_activity_chooser_view_see_all = 2131623940;

    public static final int abc_activitychooserview_choose_application = 2131623941;

    public static final int abc_capital_off = 2131623942;

    public static final int abc_capital_on = 2131623943;

    public static final int abc_search_hint = 2131623954;

    public static final int abc_searchview_description_clear = 2131623955;

    public static final int abc_searchview_description_query = 2131623956;

    public static final int abc_searchview_description_search = 2131623957;

    public static final int abc_searchview_description_submit = 2131623958;

    public static final int abc_searchview_description_voice = 2131623959;

    public static final int abc_shareactionprovider_share_with = 2131623960;

    public static final int abc_shareactionprovider_share_with_application = 2131623961;

    public static final int abc_toolbar_collapse_description = 2131623962;

    public static final int app_name = 2131623964;

    public static final int search_menu_title = 2131624012;

    public static final int status_bar_notification_info_overflow = 2131624013;


    // ted permission

    public static final int tedpermission_close = 2131624014;

    public static final int tedpermission_confirm = 2131624015;

    public static final int tedpermission_setting = 2131624016;

}
