/*
 * Holds integer resource identifiers as public static final int constants, sorted into nested
 * holder classes by resource kind: layouts, views, drawables, strings, dimensions, colors,
 * animations and styles. Nothing is computed or stored at run time, so there is no shared state
 * and no call order to respect. Each field is a compile-time constant, so the compiler copies its
 * value into every class that reads it, and a value edited here reaches callers only once they are
 * recompiled. A caller picks the group through the nested class name, which lets one field name
 * sit in two groups without a clash. No two fields in a group share a value, and each group's
 * values lie in a numeric range that overlaps no other group's.
 */
package com.alnedex.resources;

/**
 * Serves only as a namespace for the nested groups below; it declares no fields or methods of its
 * own, and callers reach every constant through a path such as
 * ResourceIds.LayoutIds.activity_main.
 */
public final class ResourceIds {
	/**
	 * Layout identifiers; the twenty umeng_ entries run one apart from 2130968690 to 2130968709,
	 * and activity_main sits below them at 2130968615, so all twenty-one values are distinct.
	 */
	public final static class LayoutIds {
		/**
		 * Because this is a constant variable, it may be used as a case label in a switch, and a
		 * switch that listed two fields with equal values would not compile; keeping every value
		 * in a group unique avoids that.
		 */
		public static final int activity_main = 2130968615;
		/**
		 * The umeng_bak_ entries here and the umeng_socialize_ entries below form one run with no
		 * gaps, so adding a field between them means picking a value outside 2130968690 to
		 * 2130968709 or breaking the no-repeat rule.
		 */
		public static final int umeng_bak_at_list = 2130968690;
		public static final int umeng_bak_at_list_item = 2130968691;
		public static final int umeng_bak_platform_item_simple = 2130968692;
		public static final int umeng_bak_platform_selector_dialog = 2130968693;
		public static final int umeng_socialize_at_item = 2130968694;
		public static final int umeng_socialize_at_overlay = 2130968695;
		public static final int umeng_socialize_at_view = 2130968696;
		public static final int umeng_socialize_base_alert_dialog = 2130968697;
		public static final int umeng_socialize_base_alert_dialog_button = 2130968698;
		public static final int umeng_socialize_bind_select_dialog = 2130968699;
		public static final int umeng_socialize_composer_header = 2130968700;
		public static final int umeng_socialize_failed_load_page = 2130968701;
		public static final int umeng_socialize_full_alert_dialog = 2130968702;
		public static final int umeng_socialize_full_alert_dialog_item = 2130968703;
		public static final int umeng_socialize_full_curtain = 2130968704;
		public static final int umeng_socialize_oauth_dialog = 2130968705;
		public static final int umeng_socialize_post_share = 2130968706;
		public static final int umeng_socialize_shareboard_item = 2130968707;
		public static final int umeng_socialize_simple_spinner_item = 2130968708;
		/**
		 * The spelling titile_bar is part of the identifier, and a caller must match it exactly;
		 * correcting it here alone would break every caller that uses the present name.
		 */
		public static final int umeng_socialize_titile_bar = 2130968709;
	}
	
	/**
	 * View identifiers, listed by name rather than by value; apart from title, every value lies in
	 * the unbroken run 2131558927 to 2131558994, sixty-eight entries one apart with no repeats.
	 */
	public final static class ViewIds {
		/**
		 * header is 2131558958, between umeng_socialize_bind_cancel at 2131558957 and
		 * umeng_xp_ScrollView at 2131558959; the order of the lines says nothing about value order
		 * in this group.
		 */
		public static final int header = 2131558958;
		public static final int listView = 2131558944;
		public static final int progress_bar_parent = 2131558969;
		public static final int search_text = 2131558943;
		public static final int section = 2131558941;
		public static final int slideBar = 2131558945;
		/**
		 * title is the only view identifier outside the 2131558927 to 2131558994 run, at
		 * 2131558489, and it has a separate counterpart umeng_socialize_title at 2131558937, so
		 * the two must not be confused.
		 */
		public static final int title = 2131558489;
		/**
		 * The three alert parts take neighbouring values: body 2131558948, footer 2131558949 and
		 * button 2131558950, even though button is listed before footer.
		 */
		public static final int umeng_socialize_alert_body = 2131558948;
		public static final int umeng_socialize_alert_button = 2131558950;
		public static final int umeng_socialize_alert_footer = 2131558949;
		public static final int umeng_socialize_avatar_imv = 2131558932;
		/**
		 * The bind group fills 2131558951 to 2131558957 in the order qzone, tel, sina, renren,
		 * douban, no_tip, cancel, which differs from the alphabetical order of the lines.
		 */
		public static final int umeng_socialize_bind_cancel = 2131558957;
		public static final int umeng_socialize_bind_douban = 2131558955;
		public static final int umeng_socialize_bind_no_tip = 2131558956;
		public static final int umeng_socialize_bind_qzone = 2131558951;
		public static final int umeng_socialize_bind_renren = 2131558954;
		public static final int umeng_socialize_bind_sina = 2131558953;
		public static final int umeng_socialize_bind_tel = 2131558952;
		public static final int umeng_socialize_first_area = 2131558961;
		public static final int umeng_socialize_first_area_title = 2131558960;
		public static final int umeng_socialize_follow = 2131558966;
		/**
		 * The same name umeng_socialize_follow_check also appears in DrawableIds with value
		 * 2130837650, so a static import of both groups would leave the simple name ambiguous and
		 * the reference would need its class qualifier.
		 */
		public static final int umeng_socialize_follow_check = 2131558967;
		public static final int umeng_socialize_follow_layout = 2131558973;
		public static final int umeng_socialize_full_alert_dialog_divider = 2131558964;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 2131558934;
		public static final int umeng_socialize_full_alert_dialog_item_status = 2131558936;
		public static final int umeng_socialize_full_alert_dialog_item_text = 2131558935;
		/**
		 * The spelling line_serach is part of the identifier and callers must match it as written.
		 */
		public static final int umeng_socialize_line_serach = 2131558942;
		public static final int umeng_socialize_list_fds = 2131558929;
		public static final int umeng_socialize_list_fds_root = 2131558931;
		public static final int umeng_socialize_list_progress = 2131558930;
		public static final int umeng_socialize_list_recently_fds_root = 2131558928;
		/**
		 * umeng_socialize_location_ic also exists in DrawableIds as 2130837656; the two are
		 * different constants, and passing one where the other is expected compiles without
		 * complaint because both are plain int.
		 */
		public static final int umeng_socialize_location_ic = 2131558975;
		public static final int umeng_socialize_location_progressbar = 2131558976;
		public static final int umeng_socialize_platforms_lv = 2131558939;
		public static final int umeng_socialize_platforms_lv_second = 2131558940;
		public static final int umeng_socialize_post_fetch_image = 2131558983;
		public static final int umeng_socialize_progress = 2131558946;
		public static final int umeng_socialize_second_area = 2131558963;
		public static final int umeng_socialize_second_area_title = 2131558962;
		public static final int umeng_socialize_share_at = 2131558977;
		public static final int umeng_socialize_share_bottom_area = 2131558972;
		public static final int umeng_socialize_share_edittext = 2131558981;
		public static final int umeng_socialize_share_info = 2131558938;
		public static final int umeng_socialize_share_location = 2131558974;
		public static final int umeng_socialize_share_previewImg = 2131558978;
		public static final int umeng_socialize_share_previewImg_progressbar = 2131558980;
		public static final int umeng_socialize_share_previewImg_remove = 2131558979;
		public static final int umeng_socialize_share_root = 2131558970;
		public static final int umeng_socialize_share_titlebar = 2131558971;
		public static final int umeng_socialize_share_word_num = 2131558982;
		public static final int umeng_socialize_shareboard_image = 2131558984;
		/**
		 * The spelling pltform_name is part of the identifier and must be kept as written.
		 */
		public static final int umeng_socialize_shareboard_pltform_name = 2131558985;
		public static final int umeng_socialize_spinner_img = 2131558986;
		public static final int umeng_socialize_spinner_txt = 2131558987;
		public static final int umeng_socialize_switcher = 2131558927;
		public static final int umeng_socialize_text_view = 2131558933;
		public static final int umeng_socialize_tipinfo = 2131558947;
		public static final int umeng_socialize_title = 2131558937;
		/**
		 * The title bar entries run 2131558988 to 2131558994 in the order leftBt, middleTv,
		 * middle_tab, middle_left, middle_right, rightBt, rightBt_progress.
		 */
		public static final int umeng_socialize_title_bar_leftBt = 2131558988;
		public static final int umeng_socialize_title_bar_middleTv = 2131558989;
		public static final int umeng_socialize_title_bar_middle_tab = 2131558990;
		public static final int umeng_socialize_title_bar_rightBt = 2131558993;
		public static final int umeng_socialize_title_bar_rightBt_progress = 2131558994;
		public static final int umeng_socialize_title_middle_left = 2131558991;
		public static final int umeng_socialize_title_middle_right = 2131558992;
		public static final int umeng_socialize_titlebar = 2131558965;
		public static final int umeng_xp_ScrollView = 2131558959;
		/**
		 * webView at 2131558968 sits inside the umeng_ run, between umeng_socialize_follow_check
		 * at 2131558967 and progress_bar_parent at 2131558969.
		 */
		public static final int webView = 2131558968;
	}
	
	/**
	 * Drawable identifiers; after ic_launcher the seventy-eight umeng_socialize_ entries run one
	 * apart from 2130837628 to 2130837705 in the same order as the lines, so the value of each can
	 * be checked by counting from the first.
	 */
	public final static class DrawableIds {

        /**
         * ic_launcher at 2130837585 stands apart from the run that follows, forty-three below its
         * first entry.
         */
        public static final int ic_launcher = 2130837585;
        /**
         * Several icons come in a base, normal and selected triple, as here at 2130837628,
         * 2130837629 and 2130837630; each is its own constant and no code here links them.
         */
        public static final int umeng_socialize_action_back = 2130837628;
        public static final int umeng_socialize_action_back_normal = 2130837629;
        public static final int umeng_socialize_action_back_selected = 2130837630;
        public static final int umeng_socialize_at_button = 2130837631;
        public static final int umeng_socialize_at_normal = 2130837632;
        public static final int umeng_socialize_at_selected = 2130837633;
        public static final int umeng_socialize_bind_bg = 2130837634;
        public static final int umeng_socialize_button_blue = 2130837635;
        public static final int umeng_socialize_button_grey = 2130837636;
        public static final int umeng_socialize_button_grey_blue = 2130837637;
        public static final int umeng_socialize_button_login = 2130837638;
        public static final int umeng_socialize_button_login_normal = 2130837639;
        public static final int umeng_socialize_button_login_pressed = 2130837640;
        public static final int umeng_socialize_button_red = 2130837641;
        public static final int umeng_socialize_button_red_blue = 2130837642;
        public static final int umeng_socialize_button_white = 2130837643;
        public static final int umeng_socialize_button_white_blue = 2130837644;
        public static final int umeng_socialize_default_avatar = 2130837645;
        /**
         * The platform icons come in off and on pairs whose values differ by one, off first, such
         * as 2130837646 and 2130837647 here.
         */
        public static final int umeng_socialize_douban_off = 2130837646;
        public static final int umeng_socialize_douban_on = 2130837647;
        public static final int umeng_socialize_facebook = 2130837648;
        public static final int umeng_socialize_fetch_image = 2130837649;
        public static final int umeng_socialize_follow_check = 2130837650;
        public static final int umeng_socialize_follow_off = 2130837651;
        public static final int umeng_socialize_follow_on = 2130837652;
        public static final int umeng_socialize_google = 2130837653;
        public static final int umeng_socialize_light_bar_bg = 2130837654;
        public static final int umeng_socialize_light_bar_bg_pad = 2130837655;
        public static final int umeng_socialize_location_ic = 2130837656;
        public static final int umeng_socialize_location_off = 2130837657;
        public static final int umeng_socialize_location_on = 2130837658;
        public static final int umeng_socialize_nav_bar_bg = 2130837659;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130837660;
        public static final int umeng_socialize_oauth_check = 2130837661;
        public static final int umeng_socialize_oauth_check_off = 2130837662;
        public static final int umeng_socialize_oauth_check_on = 2130837663;
        public static final int umeng_socialize_qq_off = 2130837664;
        public static final int umeng_socialize_qq_on = 2130837665;
        public static final int umeng_socialize_qzone_off = 2130837666;
        public static final int umeng_socialize_qzone_on = 2130837667;
        /**
         * The spelling refersh is part of the identifier and callers must match it exactly.
         */
        public static final int umeng_socialize_refersh = 2130837668;
        public static final int umeng_socialize_renren_off = 2130837669;
        public static final int umeng_socialize_renren_on = 2130837670;
        public static final int umeng_socialize_search_icon = 2130837671;
        public static final int umeng_socialize_shape_solid_black = 2130837672;
        public static final int umeng_socialize_shape_solid_grey = 2130837673;
        public static final int umeng_socialize_share_music = 2130837674;
        public static final int umeng_socialize_share_pic = 2130837675;
        public static final int umeng_socialize_share_to_button = 2130837676;
        public static final int umeng_socialize_share_transparent_corner = 2130837677;
        public static final int umeng_socialize_share_video = 2130837678;
        public static final int umeng_socialize_shareboard_item_background = 2130837679;
        public static final int umeng_socialize_sidebar_normal = 2130837680;
        public static final int umeng_socialize_sidebar_selected = 2130837681;
        public static final int umeng_socialize_sidebar_selector = 2130837682;
        public static final int umeng_socialize_sina_off = 2130837683;
        public static final int umeng_socialize_sina_on = 2130837684;
        public static final int umeng_socialize_title_back_bt = 2130837685;
        public static final int umeng_socialize_title_back_bt_normal = 2130837686;
        public static final int umeng_socialize_title_back_bt_selected = 2130837687;
        public static final int umeng_socialize_title_right_bt = 2130837688;
        public static final int umeng_socialize_title_right_bt_normal = 2130837689;
        public static final int umeng_socialize_title_right_bt_selected = 2130837690;
        public static final int umeng_socialize_title_tab_button_left = 2130837691;
        public static final int umeng_socialize_title_tab_button_right = 2130837692;
        public static final int umeng_socialize_title_tab_left_normal = 2130837693;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837694;
        public static final int umeng_socialize_title_tab_right_normal = 2130837695;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837696;
        public static final int umeng_socialize_twitter = 2130837697;
        public static final int umeng_socialize_tx_off = 2130837698;
        public static final int umeng_socialize_tx_on = 2130837699;
        public static final int umeng_socialize_wechat = 2130837700;
        public static final int umeng_socialize_wechat_gray = 2130837701;
        public static final int umeng_socialize_window_shadow_pad = 2130837702;
        public static final int umeng_socialize_wxcircle = 2130837703;
        public static final int umeng_socialize_wxcircle_gray = 2130837704;
        /**
         * umeng_socialize_x_button closes the drawable run at 2130837705; a new drawable needs a
         * value not already taken in this group.
         */
        public static final int umeng_socialize_x_button = 2130837705;
    }
	
	/**
	 * String identifiers; app_name and hello_world stand alone, the four pull_to_refresh_ labels
	 * run 2131099843 to 2131099846, and the fifty-five umeng_ entries run one apart from
	 * 2131099881 to 2131099935.
	 */
	public final static class StringIds {

        /**
         * app_name 2131099731 and hello_world 2131099751 are twenty apart, and neither falls
         * inside a run below, so neither clashes with another string value.
         */
        public static final int app_name = 2131099731;
        public static final int hello_world = 2131099751;
        /**
         * The four pull_to_refresh_ labels are pull, refreshing, release and tap, at 2131099843,
         * 2131099844, 2131099845 and 2131099846, following the order of the lines.
         */
        public static final int pull_to_refresh_pull_label = 2131099843;
        public static final int pull_to_refresh_refreshing_label = 2131099844;
        public static final int pull_to_refresh_release_label = 2131099845;
        public static final int pull_to_refresh_tap_label = 2131099846;
        /**
         * The umeng_ string run starts here at 2131099881 and rises by one per line down to
         * 2131099935, so a value can be traced by counting lines from this entry.
         */
        public static final int umeng_example_home_btn_plus = 2131099881;
        public static final int umeng_socialize_back = 2131099882;
        public static final int umeng_socialize_cancel_btn_str = 2131099883;
        public static final int umeng_socialize_comment = 2131099884;
        public static final int umeng_socialize_comment_detail = 2131099885;
        public static final int umeng_socialize_content_hint = 2131099886;
        public static final int umeng_socialize_friends = 2131099887;
        public static final int umeng_socialize_img_des = 2131099888;
        public static final int umeng_socialize_login = 2131099889;
        public static final int umeng_socialize_login_qq = 2131099890;
        public static final int umeng_socialize_msg_hor = 2131099891;
        public static final int umeng_socialize_msg_min = 2131099892;
        public static final int umeng_socialize_msg_sec = 2131099893;
        /**
         * The mixed case in near_At is part of the identifier; Java names are case-sensitive, so
         * near_at would not resolve.
         */
        public static final int umeng_socialize_near_At = 2131099894;
        public static final int umeng_socialize_network_break_alert = 2131099895;
        public static final int umeng_socialize_send = 2131099896;
        public static final int umeng_socialize_send_btn_str = 2131099897;
        public static final int umeng_socialize_share = 2131099898;
        public static final int umeng_socialize_share_content = 2131099899;
        public static final int umeng_socialize_text_add_custom_platform = 2131099900;
        public static final int umeng_socialize_text_authorize = 2131099901;
        public static final int umeng_socialize_text_choose_account = 2131099902;
        public static final int umeng_socialize_text_comment_hint = 2131099903;
        public static final int umeng_socialize_text_douban_key = 2131099904;
        public static final int umeng_socialize_text_friend_list = 2131099905;
        public static final int umeng_socialize_text_loading_message = 2131099906;
        public static final int umeng_socialize_text_login_fail = 2131099907;
        public static final int umeng_socialize_text_qq_key = 2131099908;
        public static final int umeng_socialize_text_qq_zone_key = 2131099909;
        public static final int umeng_socialize_text_renren_key = 2131099910;
        public static final int umeng_socialize_text_sina_key = 2131099911;
        public static final int umeng_socialize_text_tencent_key = 2131099912;
        public static final int umeng_socialize_text_tencent_no_connection = 2131099913;
        public static final int umeng_socialize_text_tencent_no_install = 2131099914;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131099915;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131099916;
        public static final int umeng_socialize_text_ucenter = 2131099917;
        public static final int umeng_socialize_text_unauthorize = 2131099918;
        public static final int umeng_socialize_text_visitor = 2131099919;
        public static final int umeng_socialize_text_waitting = 2131099920;
        public static final int umeng_socialize_text_waitting_message = 2131099921;
        public static final int umeng_socialize_text_waitting_qq = 2131099922;
        public static final int umeng_socialize_text_waitting_qzone = 2131099923;
        public static final int umeng_socialize_text_waitting_redirect = 2131099924;
        public static final int umeng_socialize_text_waitting_share = 2131099925;
        public static final int umeng_socialize_text_waitting_weixin = 2131099926;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131099927;
        public static final int umeng_socialize_text_waitting_yixin = 2131099928;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131099929;
        public static final int umeng_socialize_text_weixin_circle_key = 2131099930;
        public static final int umeng_socialize_text_weixin_key = 2131099931;
        public static final int umeng_socialize_tip_blacklist = 2131099932;
        public static final int umeng_socialize_tip_loginfailed = 2131099933;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131099934;
        /**
         * Last of the string run at 2131099935; a new string needs a value not already used in
         * this group.
         */
        public static final int umeng_socialize_ucenter_login_title_platform = 2131099935;
    }
	
	/**
	 * Dimension identifiers: alphabet_size at 2131165258 and the two pad window sizes at
	 * 2131165314 and 2131165315, height one below width.
	 */
	public final static class DimenIds {

        /**
         * A constant naming a dimension resource, not a size itself; the int holds no measurement
         * and has to be resolved through whatever reads resources.
         */
        public static final int alphabet_size = 2131165258;
        public static final int umeng_socialize_pad_window_height = 2131165314;
        public static final int umeng_socialize_pad_window_width = 2131165315;
    }
	/**
	 * Color identifiers, thirteen entries running one apart from 2131493010 to 2131493022 in the
	 * same order as the lines.
	 */
	public final static class ColorIds {

        /**
         * Holds the identifier of a color resource, not a color value, so it cannot be used as a
         * color without looking it up first.
         */
        public static final int umeng_socialize_color_group = 2131493010;
        public static final int umeng_socialize_comments_bg = 2131493011;
        /**
         * umeng_socialize_divider is also a field of StyleIds with value 2131231062; this one is
         * 2131493012, and qualifying the reference with its group is what picks the right one.
         */
        public static final int umeng_socialize_divider = 2131493012;
        public static final int umeng_socialize_edit_bg = 2131493013;
        public static final int umeng_socialize_grid_divider_line = 2131493014;
        public static final int umeng_socialize_list_item_bgcolor = 2131493015;
        public static final int umeng_socialize_list_item_textcolor = 2131493016;
        public static final int umeng_socialize_text_friends_list = 2131493017;
        public static final int umeng_socialize_text_share_content = 2131493018;
        public static final int umeng_socialize_text_time = 2131493019;
        public static final int umeng_socialize_text_title = 2131493020;
        public static final int umeng_socialize_text_ucenter = 2131493021;
        public static final int umeng_socialize_ucenter_bg = 2131493022;
    }
	
	/**
	 * Animation identifiers, six entries running one apart from 2131034132 to 2131034137, with
	 * each in entry directly followed by its out partner.
	 */
	public final static class AnimIds {

        /**
         * The fade pair takes 2131034132 and 2131034133, the shareboard pair 2131034134 and
         * 2131034135, and the slide pair 2131034136 and 2131034137.
         */
        public static final int umeng_socialize_fade_in = 2131034132;
        public static final int umeng_socialize_fade_out = 2131034133;
        public static final int umeng_socialize_shareboard_animation_in = 2131034134;
        public static final int umeng_socialize_shareboard_animation_out = 2131034135;
        public static final int umeng_socialize_slide_in_from_bottom = 2131034136;
        public static final int umeng_socialize_slide_out_from_bottom = 2131034137;
    }
	/**
	 * Style identifiers; the two Theme_ entries sit at 2131230958 and 2131230959, and the eleven
	 * umeng_socialize_ entries run one apart from 2131231057 to 2131231067.
	 */
	public final static class StyleIds {

        /**
         * The upper-case Theme_ prefix is part of the identifier; these two values lie
         * ninety-eight below the rest of the group, so no style value repeats.
         */
        public static final int Theme_UMDefault = 2131230958;
        public static final int Theme_UMDialog = 2131230959;
        public static final int umeng_socialize_action_bar_item_im = 2131231057;
        public static final int umeng_socialize_action_bar_item_tv = 2131231058;
        public static final int umeng_socialize_action_bar_itemlayout = 2131231059;
        public static final int umeng_socialize_dialog_anim_fade = 2131231060;
        public static final int umeng_socialize_dialog_animations = 2131231061;
        /**
         * Shares its name with ColorIds.umeng_socialize_divider; this one is 2131231062, so a
         * caller that wants a style must qualify it with StyleIds.
         */
        public static final int umeng_socialize_divider = 2131231062;
        public static final int umeng_socialize_edit_padding = 2131231063;
        public static final int umeng_socialize_list_item = 2131231064;
        public static final int umeng_socialize_popup_dialog = 2131231065;
        public static final int umeng_socialize_popup_dialog_anim = 2131231066;
        /**
         * umeng_socialize_shareboard_animation closes the style run at 2131231067, one above
         * umeng_socialize_popup_dialog_anim.
         */
        public static final int umeng_socialize_shareboard_animation = 2131231067;
    }
}
