/*
 * Holds hand-written int constants that other code uses in place of generated Android resource IDs
 * for the emoji panel, chat input and related styles, strings, layouts, colors, drawables and view
 * IDs. The constants are grouped by resource kind into nested classes. Nothing here reads or
 * checks the values: each is a fixed literal, so it stays correct only while it matches the ID the
 * app's resources actually receive. As static final ints with constant initializers, they are
 * compile-time constants that Java copies into every class that reads them, so changing a value
 * means recompiling those callers too.
 */
package com.alnedex.libemojicon;

/**
 * Final holder with no members of its own; callers reach the constants through the nested classes,
 * as in EmojiconR.EmojiDrawableRes.emoji_1.
 */
public final class EmojiconR
{
	/**
	 * Style constants ascend in the text order of their names, with capitalised names first, so
	 * AgreementDialog 0x7f080074 precedes AppTheme 0x7f080079, which precedes
	 * chat_content_date_style 0x7f08013e.
	 */
	public static final class StyleRes{
		public static final int AppTheme = 0x7f080079;
		public static final int chat_text_date_style = 0x7f08013f;
		public static final int chat_text_name_style = 0x7f080140;
		public static final int chat_content_date_style = 0x7f08013e;
		public static final int AgreementDialog = 0x7f080074;
		public static final int item_text_info = 0x7f080143;
	}
	  
	public static final class StringRes {
		public static final int app_name = 0x7f060053;
		public static final int publish_maxlenth_alter = 0x7f0600bf;
		public static final int publish_input_size = 0x7f0600be;
	}
	
	/**
	 * Emoji images and a few panel icons share this class and the 0x7f0300xx range; emoji_1
	 * through emoji_112 appear with no gaps in the numbering, followed by the face_del, voice_rcd
	 * and face_comment entries.
	 */
	public static final class EmojiDrawableRes{
		/**
		 * Values follow the names sorted as text, not the number in the name: emoji_1 is
		 * 0x7f030004, emoji_10 is 0x7f030005, emoji_100 is 0x7f030006, emoji_11 is 0x7f030010 and
		 * emoji_2 is 0x7f03001c, so an ID cannot be computed as a base plus N and each must be
		 * looked up by name.
		 */
		public static final int emoji_1 = 0x7f030004;

		public static final int emoji_2 = 0x7f03001c;

		public static final int emoji_3 = 0x7f030027;

		public static final int emoji_4 = 0x7f030032;

		public static final int emoji_5 = 0x7f03003d;

		public static final int emoji_6 = 0x7f030048;

		public static final int emoji_7 = 0x7f030053;

		public static final int emoji_8 = 0x7f03005e;

		public static final int emoji_9 = 0x7f030069;

		public static final int emoji_10 = 0x7f030005;

		public static final int emoji_11 = 0x7f030010;

		public static final int emoji_12 = 0x7f030014;

		public static final int emoji_13 = 0x7f030015;

		public static final int emoji_14 = 0x7f030016;

		public static final int emoji_15 = 0x7f030017;

		public static final int emoji_16 = 0x7f030018;

		public static final int emoji_17 = 0x7f030019;

		public static final int emoji_18 = 0x7f03001a;

		public static final int emoji_19 = 0x7f03001b;

		public static final int emoji_20 = 0x7f03001d;

		public static final int emoji_21 = 0x7f03001e;

		public static final int emoji_22 = 0x7f03001f;

		public static final int emoji_23 = 0x7f030020;

		public static final int emoji_24 = 0x7f030021;

		public static final int emoji_25 = 0x7f030022;

		public static final int emoji_26 = 0x7f030023;

		public static final int emoji_27 = 0x7f030024;

		public static final int emoji_28 = 0x7f030025;

		public static final int emoji_29 = 0x7f030026;

		public static final int emoji_30 = 0x7f030028;

		public static final int emoji_31 = 0x7f030029;

		public static final int emoji_32 = 0x7f03002a;

		public static final int emoji_33 = 0x7f03002b;

		public static final int emoji_34 = 0x7f03002c;

		public static final int emoji_35 = 0x7f03002d;

		public static final int emoji_36 = 0x7f03002e;

		public static final int emoji_37 = 0x7f03002f;

		public static final int emoji_38 = 0x7f030030;

		public static final int emoji_39 = 0x7f030031;

		public static final int emoji_40 = 0x7f030033;

		public static final int emoji_41 = 0x7f030034;

		public static final int emoji_42 = 0x7f030035;

		public static final int emoji_43 = 0x7f030036;

		public static final int emoji_44 = 0x7f030037;

		public static final int emoji_45 = 0x7f030038;

		public static final int emoji_46 = 0x7f030039;

		public static final int emoji_47 = 0x7f03003a;

		public static final int emoji_48 = 0x7f03003b;

		public static final int emoji_49 = 0x7f03003c;

		public static final int emoji_50 = 0x7f03003e;

		public static final int emoji_51 = 0x7f03003f;

		public static final int emoji_52 = 0x7f030040;

		public static final int emoji_53 = 0x7f030041;

		public static final int emoji_54 = 0x7f030042;

		public static final int emoji_55 = 0x7f030043;

		public static final int emoji_56 = 0x7f030044;

		public static final int emoji_57 = 0x7f030045;

		public static final int emoji_58 = 0x7f030046;

		public static final int emoji_59 = 0x7f030047;

		public static final int emoji_60 = 0x7f030049;

		public static final int emoji_61 = 0x7f03004a;

		public static final int emoji_62 = 0x7f03004b;

		public static final int emoji_63 = 0x7f03004c;

		public static final int emoji_64 = 0x7f03004d;

		public static final int emoji_65 = 0x7f03004e;

		public static final int emoji_66 = 0x7f03004f;

		public static final int emoji_67 = 0x7f030050;

		public static final int emoji_68 = 0x7f030051;

		public static final int emoji_69 = 0x7f030052;

		public static final int emoji_70 = 0x7f030054;

		public static final int emoji_71 = 0x7f030055;

		public static final int emoji_72 = 0x7f030056;

		public static final int emoji_73 = 0x7f030057;

		public static final int emoji_74 = 0x7f030058;

		public static final int emoji_75 = 0x7f030059;

		public static final int emoji_76 = 0x7f03005a;

		public static final int emoji_77 = 0x7f03005b;

		public static final int emoji_78 = 0x7f03005c;

		public static final int emoji_79 = 0x7f03005d;

		public static final int emoji_80 = 0x7f03005f;

		public static final int emoji_81 = 0x7f030060;

		public static final int emoji_82 = 0x7f030061;

		public static final int emoji_83 = 0x7f030062;

		public static final int emoji_84 = 0x7f030063;

		public static final int emoji_85 = 0x7f030064;

		public static final int emoji_86 = 0x7f030065;

		public static final int emoji_87 = 0x7f030066;

		public static final int emoji_88 = 0x7f030067;

		public static final int emoji_89 = 0x7f030068;

		public static final int emoji_90 = 0x7f03006a;

		public static final int emoji_91 = 0x7f03006b;

		public static final int emoji_92 = 0x7f03006c;

		public static final int emoji_93 = 0x7f03006d;

		public static final int emoji_94 = 0x7f03006e;

		public static final int emoji_95 = 0x7f03006f;

		public static final int emoji_96 = 0x7f030070;

		public static final int emoji_97 = 0x7f030071;

		public static final int emoji_98 = 0x7f030072;

		public static final int emoji_99 = 0x7f030073;

		/**
		 * emoji_100 to emoji_109 fill 0x7f030006 to 0x7f03000f, between emoji_10 and emoji_11,
		 * again because the names are ordered as text.
		 */
		public static final int emoji_100 = 0x7f030006;

		public static final int emoji_101 = 0x7f030007;

		public static final int emoji_102 = 0x7f030008;

		public static final int emoji_103 = 0x7f030009;

		public static final int emoji_104 = 0x7f03000a;

		public static final int emoji_105 = 0x7f03000b;

		public static final int emoji_106 = 0x7f03000c;

		public static final int emoji_107 = 0x7f03000d;

		public static final int emoji_108 = 0x7f03000e;

		public static final int emoji_109 = 0x7f03000f;

		/**
		 * emoji_110 to emoji_112 take 0x7f030011 to 0x7f030013, between emoji_11 at 0x7f030010 and
		 * emoji_12 at 0x7f030014.
		 */
		public static final int emoji_110 = 0x7f030011;

		public static final int emoji_111 = 0x7f030012;

		public static final int emoji_112 = 0x7f030013;

		
		/**
		 * The icons stay in the same text-ordered sequence: face_comment_emoji 0x7f030074 and
		 * face_comment_keyboard 0x7f030075 come right after emoji_99 at 0x7f030073, then the two
		 * face_del_ico entries, with the voice_rcd pair further on at 0x7f0300d1 and 0x7f0300d2.
		 */
		public static final int face_del_ico_dafeult = 0x7f030076;
		public static final int face_del_ico_pressed = 0x7f030077;
		public static final int voice_rcd_btn_nor = 0x7f0300d1;
		public static final int voice_rcd_btn_pressed = 0x7f0300d2;
		public static final int face_comment_keyboard = 0x7f030075;
		public static final int face_comment_emoji = 0x7f030074;
	}
	    

	/**
	 * Layout constants, also ascending in the text order of their names.
	 */
	public static final class LayoutRes{
		public static final int item_face = 0x7f04004d;
		public static final int custom_facerelativelayout = 0x7f040035;
		public static final int topic_facerelativelayout = 0x7f040070;
	}
	

	/**
	 * In each text_color name, the hex-looking suffix is part of the name only; the int value is a
	 * separate literal that does not contain it, and nothing here ties the two together.
	 */
	public static final class ColorRes{
	      public static final int elegant_black = 0x7f0c0029;
	      public static final int normal_text = 0x7f0c0055;
	      
	      public static final int user_list_public_bg = 0x7f0c00a0;
	      public static final int user_detail_public_bg = 0x7f0c009f;
	      
	      
	      public static final int text_color_baise_fffefe = 0x7f0c007e;
	      public static final int text_color_hongse_ff4318 = 0x7f0c0082;
	      public static final int text_color_qianhui_a3a4a4 = 0x7f0c0086;
	      public static final int text_color_shurukuang_aeb6bd = 0x7f0c0088;
	      public static final int text_color_heise_504f4f = 0x7f0c0081;
	      public static final int text_color_shenhui_677582 = 0x7f0c0087;
	      public static final int text_color_zhongheise_461bd4 = 0x7f0c0089;
	      public static final int text_color_zhonghongse_461b04 = 0x7f0c008a;
	      public static final int text_color_huangse_ff8800 = 0x7f0c0083;
	}
	  
	  
	  
	/**
	 * Drawables outside the emoji group use their own 0x7f0200xx range, ascending in the text
	 * order of their names, from chat_footer_bg 0x7f02003b to user_fragment_list_bg 0x7f0200cd.
	 */
	public static final class DrawableRes{
		public static final int chat_footer_bg = 0x7f02003b;
		public static final int chat_send_btn = 0x7f02003c;
		public static final int chat_send_time_bg = 0x7f02003d;
		public static final int chatto_bg_normal = 0x7f02003e;
		public static final int d1 = 0x7f02003f;
		public static final int d2 = 0x7f020040;
		public static final int face_del_icon = 0x7f020043;
	
		public static final int iv_face = 0x7f020052;
		  
		public static final int iv_face_pressed = 0x7f020053;
		  
		public static final int main_shapeed_normal = 0x7f02005d;
		  
		public static final int user_fragment_list_bg = 0x7f0200cd;
		  
		public static final int login_edit_normal = 0x7f020054;
	       
	}
	  
	  
	  /**
	   * Unlike the other groups, these values do not follow the text order of the names:
	   * FaceRelativeLayout 0x7f0d0108 and rl_input 0x7f0d0109 come first, item_iv_face stands
	   * alone at 0x7f0d0190, and FaceTopicRelativeLayout through content_edt_tip_tv run together
	   * from 0x7f0d020a to 0x7f0d020e.
	   */
	  public static final class IdRes{
		public static final int btn_send = 0x7f0d010b;
		public static final int content_edt = 0x7f0d020b;
		public static final int emoji_menu_imageview = 0x7f0d020d;
		public static final int et_sendmessage = 0x7f0d010c;
		public static final int ll_facechoose = 0x7f0d010d;
		public static final int vp_contains = 0x7f0d010e;
		public static final int iv_image = 0x7f0d010f;
		public static final int btn_face = 0x7f0d010a;
		public static final int emoji_menu_layout = 0x7f0d020c;
		public static final int FaceTopicRelativeLayout = 0x7f0d020a;
		public static final int FaceRelativeLayout = 0x7f0d0108;
		public static final int content_edt_tip_tv = 0x7f0d020e;
		public static final int item_iv_face = 0x7f0d0190;
		public static final int rl_input = 0x7f0d0109;
	  }
}
