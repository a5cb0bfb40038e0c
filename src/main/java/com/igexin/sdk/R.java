package com.igexin.sdk;

public final class R {
    public static final class id {
        public static final int getui_notification_bg=0x7f0d013b;

        public static final int getui_notification_icon=0x7f0d013c;

        public static final int getui_notification_icon2=0x7f0d013e;

        public static final int getui_notification_date=0x7f0d013d;

        public static final int getui_notification_style1=0x7f0d013f;

        public static final int getui_notification_style1_title=0x7f0d0140;

        public static final int getui_notification_style1_content=0x7f0d0141;

        public static final int getui_notification_style2=0x7f0d0142;

        public static final int getui_notification__style2_title=0x7f0d0143;

        public static final int getui_notification_style3=0x7f0d0144;

        public static final int getui_notification_style3_content=0x7f0d0145;

        public static final int getui_notification_style4=0x7f0d0146;

        public static final int getui_notification_download_content=0x7f0d0147;

        public static final int getui_notification_download_progressbar=0x7f0d0148;

        public static final int getui_bigview_expanded=0x7f0d0149;

        public static final int getui_bigview_banner=0x7f0d014a;

        public static final int getui_notification_headsup=0x7f0d014b;

        public static final int getui_headsup_banner=0x7f0d014c;

        public static final int getui_big_imageView_headsup2=0x7f0d014d;

        public static final int getui_icon_headsup=0x7f0d014e;

        public static final int getui_title_headsup=0x7f0d014f;

        public static final int getui_time_headsup=0x7f0d0150;

        public static final int getui_message_headsup=0x7f0d0151;

        public static final int getui_big_imageView_headsup=0x7f0d0152;

        public static final int getui_big_text_headsup=0x7f0d0153;

        public static final int getui_big_default_Content=0x7f0d0154;

        public static final int getui_big_defaultView=0x7f0d0155;

        public static final int getui_big_notification_icon=0x7f0d0156;

        public static final int getui_big_notification_date=0x7f0d0157;

        public static final int getui_big_notification_icon2=0x7f0d0158;

        public static final int getui_big_notification=0x7f0d0159;

        public static final int getui_big_notification_title=0x7f0d015a;

        public static final int getui_big_notification_title_center=0x7f0d015b;

        public static final int getui_big_notification_content=0x7f0d015c;

        public static final int getui_big_bigview_defaultView=0x7f0d015d;

        public static final int getui_big_bigtext_defaultView=0x7f0d015e;

        public static final int m_background=0x7f0d015f;

        public static final int app_name_title=0x7f0d0160;

        public static final int app_logo=0x7f0d0161;

        public static final int app_logo_province=0x7f0d0162;

        public static final int app_name=0x7f0d0163;

        public static final int app_version=0x7f0d0164;

        public static final int app_size=0x7f0d0165;

        public static final int app_need_size=0x7f0d0166;

        public static final int app_progress=0x7f0d0167;

        public static final int click_upload=0x7f0d0168;

        public static final int upload_status=0x7f0d0169;

        public static final int update=0x7f0d016a;

        public static final int update_msg=0x7f0d016b;

        public static final int update_msg1=0x7f0d016c;

        public static final int update_msg2=0x7f0d016d;

        public static final int down_click_linearLayout=0x7f0d016e;

        public static final int manage_app=0x7f0d0170;

        public static final int other_operation=0x7f0d016f;

        public static final int next_time=0x7f0d0172;

        public static final int wifi_download=0x7f0d0171;

        public static final int click_down=0x7f0d0173;

        public static final int click_down_img=0x7f0d0174;

        public static final int maybe=0x7f0d0175;

        public static final int maybe_list=0x7f0d0176;

        public static final int recommend_lin1=0x7f0d0177;

        public static final int recommend_logo1=0x7f0d0178;

        public static final int recommend_pro1=0x7f0d017a;

        public static final int status1=0x7f0d017b;

        public static final int rec_install1=0x7f0d0179;

        public static final int recommend1=0x7f0d017c;

        public static final int recommend_lin2=0x7f0d017d;

        public static final int recommend_logo2=0x7f0d017e;

        public static final int recommend_pro2=0x7f0d0180;

        public static final int status2=0x7f0d0181;

        public static final int rec_install2=0x7f0d017f;

        public static final int recommend2=0x7f0d0182;

        public static final int recommend_lin3=0x7f0d0183;

        public static final int recommend_logo3=0x7f0d0184;

        public static final int recommend_pro3=0x7f0d0186;

        public static final int status3=0x7f0d0187;

        public static final int rec_install3=0x7f0d0185;

        public static final int recommend3=0x7f0d0188;

        public static final int recommend_lin4=0x7f0d0189;

        public static final int recommend_logo4=0x7f0d018a;

        public static final int recommend_pro4=0x7f0d018c;

        public static final int status4=0x7f0d018d;

        public static final int rec_install4=0x7f0d018b;

        public static final int recommend4=0x7f0d018e;

        public static final int close=0x7f0d018f;

        public static final int download_layout=0x7f0d01da;

        public static final int status=0x7f0d01db;

        public static final int status_img=0x7f0d01dc;

        public static final int status_txt=0x7f0d01dd;

        public static final int download_app_name=0x7f0d01de;

        public static final int download_app_version=0x7f0d01df;

        public static final int downlaod_progress_horizontal=0x7f0d01e0;

        public static final int setup_layout=0x7f0d01e1;

        public static final int setup_app_name=0x7f0d01e2;

        public static final int setup_app_version=0x7f0d01e3;

        public static final int setup_message=0x7f0d01e4;

        public static final int setup_icon=0x7f0d01e5;

        public static final int setup_text=0x7f0d01e6;

        public static final int notification_background=0x7f0d01cd;

        public static final int notification_layout=0x7f0d01ce;

        public static final int notification_icon=0x7f0d01cf;

        public static final int notification_right=0x7f0d01d0;

        public static final int notification_right_left=0x7f0d01d1;

        public static final int notification_right_top_left=0x7f0d01d2;

        public static final int notification_name=0x7f0d01d3;

        public static final int notification_version=0x7f0d01d4;

        public static final int notification_right_under_left=0x7f0d01d5;

        public static final int notification_fullsize=0x7f0d01d6;

        public static final int notification_diffsize=0x7f0d01d7;

        public static final int notification_update_icon=0x7f0d01d8;

        public static final int notification_update_text=0x7f0d01d9;
  }
  public static final class layout {

	public static final int getui_notification=0x7f04004a;

	public static final int increment_popup_dialog=0x7f04004c;

	public static final int notification_inc=0x7f04005b;


}

}
