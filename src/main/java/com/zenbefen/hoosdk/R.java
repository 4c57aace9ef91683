package com.zenbefen.hoosdk;

public final class R {
	
	private R() {
	}
	
	
	public static final class anim {
		public static int dcloud_page_close_enter = 2130772005;
		public static int dcloud_page_close_exit = 2130772006;
		public static int dcloud_page_open_enter = 2130772007;
		public static int dcloud_page_open_exit = 2130772008;
		public static int dcloud_pop_in = 2130772009;
		public static int dcloud_pop_in_out = 2130772010;
		public static int dcloud_pop_out = 2130772011;
		public static int dcloud_slide_in_from_right = 2130772012;
		public static int dcloud_slide_in_from_top = 2130772013;
		public static int dcloud_slide_out_to_right = 2130772014;
		public static int dcloud_slide_out_to_top = 2130772015;
		public static int dcloud_slide_right_in = 2130772016;
		public static int dcloud_slide_right_out = 2130772017;
		public static int dcloud_slide_static = 2130772018;
		public static int dcloud_unimp_close_exit = 2130772019;
		public static int dcloud_unimp_def_motionless = 2130772020;
		public static int dcloud_unimp_host_close_exit = 2130772021;
		public static int dcloud_unimp_host_open_enter = 2130772022;
		public static int dcloud_unimp_open_enter = 2130772023;
		public static int image_dialog_enter = 2130772041;
		public static int image_dialog_exit = 2130772042;
		public static int image_fade_in = 2130772043;
		public static int image_fade_out = 2130772044;

		private anim() {
		}
	}


	public static final class attr {
		public static int actionSheetBackground = 2130968613;
		public static int actionSheetPadding = 2130968614;
		public static int actionSheetStyle = 2130968615;
		public static int actionSheetTextSize = 2130968616;
		public static int authPlay = 2130968657;
		public static int cancelButtonBackground = 2130968770;
		public static int cancelButtonMarginTop = 2130968771;
		public static int cancelButtonTextColor = 2130968772;
		public static int destructiveButtonTextColor = 2130969122;
		public static int freezesAnimation = 2130969387;
		public static int gifSource = 2130969398;
		public static int gifSrc = 2130969399;
		public static int image_color = 2130969503;
		public static int image_gallery_select_shade = 2130969505;
		public static int image_gallery_span_count = 2130969506;
		public static int image_stroke_color = 2130969507;
		public static int isOpaque = 2130969532;
		public static int loopCount = 2130969700;
		public static int otherButtonBottomBackground = 2130969978;
		public static int otherButtonMiddleBackground = 2130969979;
		public static int otherButtonSingleBackground = 2130969980;
		public static int otherButtonSpacing = 2130969981;
		public static int otherButtonTextColor = 2130969982;
		public static int otherButtonTitleBackground = 2130969983;
		public static int otherButtonTopBackground = 2130969984;
		public static int playCount = 2130970045;
		public static int sb_background = 2130970169;
		public static int sb_border_width = 2130970170;
		public static int sb_button_color = 2130970171;
		public static int sb_checked = 2130970172;
		public static int sb_checked_color = 2130970173;
		public static int sb_checkline_color = 2130970174;
		public static int sb_checkline_width = 2130970175;
		public static int sb_effect_duration = 2130970176;
		public static int sb_enable_effect = 2130970177;
		public static int sb_shadow_color = 2130970178;
		public static int sb_shadow_effect = 2130970179;
		public static int sb_shadow_offset = 2130970180;
		public static int sb_shadow_radius = 2130970181;
		public static int sb_show_indicator = 2130970182;
		public static int sb_uncheck_color = 2130970183;
		public static int sb_uncheckcircle_color = 2130970184;
		public static int sb_uncheckcircle_radius = 2130970185;
		public static int sb_uncheckcircle_width = 2130970186;
		public static int titleButtonTextColor = 2130970633;

		private attr() {
		}
	}


	public static final class bool {
		public static int weex_is_right_to_left = 2131034117;

		private bool() {
		}
	}


	public static final class color {
		public static int dadada = 2131100240;
		public static int dcloud_gallery_default_text_color = 2131100264;
		public static int dcloud_slt_about_text_color = 2131100265;
		public static int e4e4e4 = 2131100355;
		public static int ffffff = 2131100371;
		public static int image_color_accent = 2131100436;
		public static int image_color_backgroud = 2131100437;
		public static int image_color_black = 2131100438;
		public static int image_color_blue = 2131100439;
		public static int image_color_cyan = 2131100440;
		public static int image_color_green = 2131100441;
		public static int image_color_primary = 2131100442;
		public static int image_color_purple = 2131100443;
		public static int image_color_red = 2131100444;
		public static int image_color_text = 2131100445;
		public static int image_color_white = 2131100446;
		public static int image_color_yellow = 2131100447;
		public static int image_pick_title_btn_normal = 2131100450;
		public static int image_pick_title_btn_pressed = 2131100451;
		public static int ime_background = 2131100452;
		public static int nightBG = 2131101436;
		public static int nightBlueBtnTitle = 2131101437;
		public static int nightLightBtnTitle = 2131101438;
		public static int nightLine = 2131101439;
		public static int nightText = 2131101440;

		private color() {
		}
	}


	public static final class dimen {
		public static int dcloud_wel_base_content_space = 2131165331;
		public static int dcloud_wel_base_content_space_2 = 2131165332;
		public static int dcloud_wel_base_content_text_min_size = 2131165333;
		public static int image_color = 2131165693;
		public static int image_color_margin = 2131165694;
		public static int image_mode_space = 2131165697;

		private dimen() {
		}
	}


	public static final class drawable {
		public static int dcloud_about_buttons_bg = 2131231183;
		public static int dcloud_about_buttons_button_bg = 2131231184;
		public static int dcloud_actionsheet_bottom_normal = 2131231185;
		public static int dcloud_actionsheet_bottom_pressed = 2131231186;
		public static int dcloud_actionsheet_middle_normal = 2131231187;
		public static int dcloud_actionsheet_middle_pressed = 2131231188;
		public static int dcloud_actionsheet_single_normal = 2131231189;
		public static int dcloud_actionsheet_single_pressed = 2131231190;
		public static int dcloud_actionsheet_top_normal = 2131231191;
		public static int dcloud_actionsheet_top_pressed = 2131231192;
		public static int dcloud_as_bg_ios6 = 2131231193;
		public static int dcloud_as_cancel_bt_bg = 2131231194;
		public static int dcloud_as_other_bt_bg = 2131231195;
		public static int dcloud_assistan_loc = 2131231196;
		public static int dcloud_circle_black_progress = 2131231197;
		public static int dcloud_circle_white_progress = 2131231198;
		public static int dcloud_custom_rich_dialog_button_bg_selecter = 2131231199;
		public static int dcloud_custom_rich_dialog_button_text_selecter = 2131231200;
		public static int dcloud_debug_shape = 2131231201;
		public static int dcloud_dialog_loading = 2131231202;
		public static int dcloud_dialog_shape = 2131231203;
		public static int dcloud_dialog_shape_bg = 2131231204;
		public static int dcloud_gallery_action_btn = 2131231205;
		public static int dcloud_gallery_btn_selected = 2131231206;
		public static int dcloud_gallery_btn_selected_drawable = 2131231207;
		public static int dcloud_gallery_btn_unselected = 2131231208;
		public static int dcloud_gallery_default_check = 2131231209;
		public static int dcloud_gallery_default_image = 2131231210;
		public static int dcloud_gallery_ic_back = 2131231211;
		public static int dcloud_gallery_permission_add = 2131231212;
		public static int dcloud_gallery_text_indicator = 2131231213;
		public static int dcloud_gallery_video = 2131231214;
		public static int dcloud_left_arrow = 2131231215;
		public static int dcloud_longding_bg = 2131231216;
		public static int dcloud_point_dd524d = 2131231217;
		public static int dcloud_point_f32720 = 2131231218;
		public static int dcloud_recent = 2131231219;
		public static int dcloud_record_border = 2131231220;
		public static int dcloud_record_view_line = 2131231221;
		public static int dcloud_right_arrow = 2131231222;
		public static int dcloud_shadow_left = 2131231223;
		public static int dcloud_shortcut_guide_huawei = 2131231224;
		public static int dcloud_shortcut_guide_meizu = 2131231225;
		public static int dcloud_shortcut_guide_xiaomi = 2131231226;
		public static int dcloud_slt_as_ios7_cancel_bt = 2131231227;
		public static int dcloud_slt_as_ios7_other_bt_bottom = 2131231228;
		public static int dcloud_slt_as_ios7_other_bt_middle = 2131231229;
		public static int dcloud_slt_as_ios7_other_bt_single = 2131231230;
		public static int dcloud_slt_as_ios7_other_bt_title = 2131231231;
		public static int dcloud_slt_as_ios7_other_bt_top = 2131231232;
		public static int dcloud_snow_black = 2131231233;
		public static int dcloud_snow_black_progress = 2131231234;
		public static int dcloud_snow_white = 2131231235;
		public static int dcloud_snow_white_progress = 2131231236;
		public static int dcloud_streamapp_about_feedback = 2131231237;
		public static int dcloud_streamapp_about_first_start_short_cut_checkbox = 2131231238;
		public static int dcloud_streamapp_about_first_start_short_cut_cheked = 2131231239;
		public static int dcloud_streamapp_about_first_start_short_cut_normal = 2131231240;
		public static int dcloud_streamapp_about_right_arrow = 2131231241;
		public static int dcloud_streamapp_about_share = 2131231242;
		public static int dcloud_streamapp_about_update = 2131231243;
		public static int dcloud_streamapp_icon = 2131231244;
		public static int dcloud_streamapp_icon_appdefault = 2131231245;
		public static int dcloud_tabbar_badge = 2131231246;
		public static int dcloud_tabbar_dot = 2131231247;
		public static int dcloud_webview_activity_title_bg = 2131231248;
		public static int default_logo = 2131231250;
		public static int icon_uni_error_hint = 2131232531;
		public static int icon_uni_loading_plane = 2131232532;
		public static int icon_uni_permission_denied = 2131232533;
		public static int image_bg_bottom = 2131232555;
		public static int image_bg_edit_check = 2131232556;
		public static int image_bg_top = 2131232557;
		public static int image_btn_finish = 2131232558;
		public static int image_btn_undo = 2131232559;
		public static int image_edit_cursor = 2131232560;
		public static int image_edit_trans_background = 2131232561;
		public static int next_img = 2131232843;
		public static int offline_pin = 2131232876;
		public static int offline_pin_round = 2131232877;
		public static int pre_img = 2131232955;
		public static int shape_loading_dot_dark = 2131233281;
		public static int shape_loading_dot_light = 2131233282;
		public static int shortcut_permission_guide_bg = 2131233422;
		public static int shortcut_permission_guide_close = 2131233423;
		public static int shortcut_permission_guide_play = 2131233424;
		public static int side_bar_bg = 2131233425;
		public static int side_bar_close = 2131233426;
		public static int side_bar_closebar = 2131233427;
		public static int side_bar_custom_menu_item_bg = 2131233428;
		public static int side_bar_custom_menu_item_line = 2131233429;
		public static int side_bar_custom_menu_item_selected = 2131233430;
		public static int side_bar_favorite = 2131233431;
		public static int side_bar_home = 2131233432;
		public static int side_bar_openbar = 2131233433;
		public static int side_bar_refresh = 2131233434;
		public static int side_bar_share = 2131233435;
		public static int sidebar_shortcut = 2131233436;
		public static int toast_bg = 2131233450;
		public static int weex_audio_pause = 2131233623;
		public static int weex_audio_play_btn = 2131233624;
		public static int weex_audio_playing = 2131233625;
		public static int weex_audio_speed_bg = 2131233626;
		public static int weex_error = 2131233627;
		public static int weex_loading = 2131233628;
		public static int weex_seekbar_style = 2131233629;
		public static int weex_seekbar_thumb = 2131233630;
		public static int wx_audio_thumb = 2131233635;

		private drawable() {
		}
	}


	public static final class id_2 {
		public static int audio_new_layout = 2131361944;
		public static int audio_seekbar = 2131361947;
		public static int audio_state = 2131361948;
		public static int back = 2131361961;
		public static int bar_title = 2131361974;
		public static int bg = 2131361994;
		public static int bgImg = 2131361995;
		public static int bottom = 2131362001;
		public static int bottom_content_layout = 2131362010;
		public static int btn_back = 2131362022;
		public static int btn_clip = 2131362025;
		public static int btn_custom_privacy_cancel = 2131362028;
		public static int btn_custom_privacy_sure = 2131362029;
		public static int btn_custom_privacy_visitor = 2131362030;
		public static int btn_sample_dialog_cancel = 2131362051;
		public static int btn_sample_dialog_sure = 2131362052;
		public static int btn_text = 2131362058;
		public static int btn_undo = 2131362060;
		public static int cancel = 2131362077;
		public static int category_btn = 2131362113;
		public static int cb_box = 2131362114;
		public static int cb_original = 2131362117;
		public static int cg_colors = 2131362126;
		public static int check_image = 2131362136;
		public static int check_layout = 2131362137;
		public static int check_origin_image = 2131362138;
		public static int check_origin_image_layout = 2131362139;
		public static int checkbox = 2131362140;
		public static int close = 2131362195;
		public static int content = 2131362219;
		public static int contentWrapper = 2131362223;
		public static int cover = 2131362241;
		public static int cr_red = 2131362243;
		public static int cr_white = 2131362244;
		public static int current_position = 2131362252;
		public static int customLayout = 2131362254;
		public static int dcloud_dialog_btn1 = 2131362291;
		public static int dcloud_dialog_btn2 = 2131362292;
		public static int dcloud_dialog_icon = 2131362293;
		public static int dcloud_dialog_msg = 2131362294;
		public static int dcloud_dialog_rootview = 2131362295;
		public static int dcloud_dialog_title = 2131362296;
		public static int dcloud_gallery_permission_bar = 2131362297;
		public static int dcloud_gallery_permission_bar_permission_request = 2131362298;
		public static int dcloud_guide_close = 2131362299;
		public static int dcloud_guide_gifview = 2131362300;
		public static int dcloud_guide_play = 2131362301;
		public static int dcloud_guide_play_layout = 2131362302;
		public static int dcloud_guide_tip = 2131362303;
		public static int dcloud_image_edit_foot = 2131362304;
		public static int dcloud_image_edit_head = 2131362305;
		public static int dcloud_iv_loading = 2131362306;
		public static int dcloud_pb_loading = 2131362307;
		public static int dcloud_pd_root = 2131362308;
		public static int dcloud_record_address_view_1 = 2131362309;
		public static int dcloud_record_address_view_2 = 2131362310;
		public static int dcloud_record_address_view_3 = 2131362311;
		public static int dcloud_record_arrow_left = 2131362312;
		public static int dcloud_record_arrow_left_layout = 2131362313;
		public static int dcloud_record_arrow_right = 2131362314;
		public static int dcloud_record_arrow_right_layout = 2131362315;
		public static int dcloud_record_arrows = 2131362316;
		public static int dcloud_record_line_1 = 2131362317;
		public static int dcloud_record_line_2 = 2131362318;
		public static int dcloud_record_scroll_view = 2131362319;
		public static int dcloud_record_view_1 = 2131362320;
		public static int dcloud_record_view_2 = 2131362321;
		public static int dcloud_tv_loading = 2131362322;
		public static int dcloud_view_seaparator = 2131362323;
		public static int debugTV = 2131362324;
		public static int delete = 2131362333;
		public static int desc = 2131362338;
		public static int dialog_title = 2131362358;
		public static int done = 2131362370;
		public static int duration_tv = 2131362385;
		public static int et_text = 2131362456;
		public static int favoriteIcon = 2131362520;
		public static int footer = 2131362616;
		public static int gallery_preview_edit = 2131362637;
		public static int gif_info = 2131362676;
		public static int guide_title = 2131362770;
		public static int ib_clip_cancel = 2131362797;
		public static int ib_clip_done = 2131362798;
		public static int ib_clip_rotate = 2131362799;
		public static int iconfontTV = 2131362829;
		public static int image = 2131362838;
		public static int image_btn_enable = 2131362842;
		public static int image_canvas = 2131362843;
		public static int image_menu_done = 2131362844;
		public static int image_rv_menu = 2131362846;
		public static int indicator = 2131362868;
		public static int itemBadge = 2131362885;
		public static int itemDot = 2131362886;
		public static int iv_close = 2131363000;
		public static int iv_next = 2131363139;
		public static int iv_play = 2131363164;
		public static int iv_pre = 2131363175;
		public static int iv_uni_icon = 2131363271;
		public static int layout_footer = 2131363317;
		public static int layout_op_sub = 2131363323;
		public static int leftLayout = 2131363336;
		public static int ll_buttons = 2131363409;
		public static int ll_buttons_with_visitor = 2131363410;
		public static int ll_content_layout = 2131363433;
		public static int ll_title_bar = 2131363543;
		public static int loading = 2131363574;
		public static int loading_background = 2131363576;
		public static int logs = 2131363591;
		public static int mask_view = 2131363613;
		public static int media_image = 2131363658;
		public static int menu = 2131363665;
		public static int midBTN = 2131363670;
		public static int name = 2131363781;
		public static int next_img = 2131363815;
		public static int page = 2131363878;
		public static int pager = 2131363879;
		public static int path = 2131363886;
		public static int photoview = 2131363905;
		public static int play_layout = 2131363923;
		public static int play_view = 2131363924;
		public static int pre_img = 2131363943;
		public static int preview = 2131363945;
		public static int progressBar = 2131363958;
		public static int query_page = 2131364008;
		public static int rb_doodle = 2131364016;
		public static int rb_mosaic = 2131364017;
		public static int rb_select = 2131364019;
		public static int recycler_view = 2131364047;
		public static int refresh = 2131364059;
		public static int rg_modes = 2131364079;
		public static int rightLayout = 2131364084;
		public static int rl_notification = 2131364166;
		public static int root = 2131364230;
		public static int rv_images = 2131364274;
		public static int select_origin_image_text = 2131364360;
		public static int select_text = 2131364361;
		public static int set_priority = 2131364372;
		public static int sideBarButtonsLayout = 2131364394;
		public static int sideBarCloseLayout = 2131364395;
		public static int sideBarFavoriteLayout = 2131364396;
		public static int sideBarHomeLayout = 2131364397;
		public static int sideBarOpenOrCloseIV = 2131364398;
		public static int sideBarOpenOrCloseLayout = 2131364399;
		public static int sideBarOpenOrCloseTipIV = 2131364400;
		public static int sideBarReFreshLayout = 2131364401;
		public static int sideBarShareLayout = 2131364402;
		public static int size = 2131364406;
		public static int speed_layout = 2131364434;
		public static int speed_num = 2131364435;
		public static int start_manage = 2131364462;
		public static int status_bar_view = 2131364476;
		public static int sure = 2131364500;
		public static int tab0 = 2131364513;
		public static int tab1 = 2131364514;
		public static int tab2 = 2131364515;
		public static int tab3 = 2131364516;
		public static int tabIV = 2131364517;
		public static int tabIconTV = 2131364518;
		public static int tabTV = 2131364520;
		public static int text = 2131364543;
		public static int textView_gif = 2131364554;
		public static int textView_size = 2131364555;
		public static int text_bar = 2131364556;
		public static int textview_1 = 2131364573;
		public static int time = 2131364580;
		public static int title = 2131364584;
		public static int top = 2131364619;
		public static int tv_album_folder = 2131364721;
		public static int tv_cancel = 2131364773;
		public static int tv_clip_reset = 2131364792;
		public static int tv_custom_privacy_title = 2131364836;
		public static int tv_done = 2131364853;
		public static int tv_name = 2131365028;
		public static int tv_preview = 2131365119;
		public static int tv_privacy_content = 2131365123;
		public static int tv_sample_dialog_content = 2131365178;
		public static int tv_sample_dialog_title = 2131365179;
		public static int tv_uni_devicetoken = 2131365300;
		public static int tv_uni_error_hint = 2131365301;
		public static int tv_uni_loading = 2131365302;
		public static int tv_uni_name = 2131365303;
		public static int video_info = 2131365427;
		public static int viewpager = 2131365490;
		public static int vs_op = 2131365515;
		public static int vs_op_sub = 2131365516;
		public static int vs_tips_stub = 2131365517;
		public static int webview = 2131365524;

		private id_2() {
		}
	}


	public static final class layout {
		public static int activity_hoo_app_welcone = 2131558470;
		public static int dcloud_activity_main_market = 2131558630;
		public static int dcloud_custom_alert_dialog_layout = 2131558631;
		public static int dcloud_custom_notification = 2131558632;
		public static int dcloud_custom_notification_dark = 2131558633;
		public static int dcloud_custom_notification_mi = 2131558634;
		public static int dcloud_custom_notification_transparent = 2131558635;
		public static int dcloud_custom_notification_white = 2131558636;
		public static int dcloud_custom_privacy_dialog_layout = 2131558637;
		public static int dcloud_custom_privacy_second_dialog_layout = 2131558638;
		public static int dcloud_dialog = 2131558639;
		public static int dcloud_dialog_loading = 2131558640;
		public static int dcloud_gallery_folders_view_item = 2131558641;
		public static int dcloud_gallery_media_view_item = 2131558642;
		public static int dcloud_gallery_picker_actionbar = 2131558643;
		public static int dcloud_gallery_picker_main = 2131558644;
		public static int dcloud_gallery_preview_actionbar = 2131558645;
		public static int dcloud_gallery_preview_bottombar = 2131558646;
		public static int dcloud_gallery_preview_fragment_item = 2131558647;
		public static int dcloud_gallery_preview_main = 2131558648;
		public static int dcloud_loadingview = 2131558649;
		public static int dcloud_main_test_activity = 2131558650;
		public static int dcloud_market_fragment_base = 2131558651;
		public static int dcloud_record_address = 2131558652;
		public static int dcloud_record_default = 2131558653;
		public static int dcloud_sample_dialog = 2131558654;
		public static int dcloud_shortcut_permission_guide_layout = 2131558655;
		public static int dcloud_snow_black_progress = 2131558656;
		public static int dcloud_snow_white_progress = 2131558657;
		public static int dcloud_streamapp_custom_dialog_layout = 2131558658;
		public static int dcloud_tabbar_item = 2131558659;
		public static int dcloud_tabbar_mid = 2131558660;
		public static int dcloud_weex_debug_progress = 2131558661;
		public static int image_color_layout = 2131558866;
		public static int image_edit_activity = 2131558869;
		public static int image_edit_clip_layout = 2131558870;
		public static int image_edit_opt_layout = 2131558871;
		public static int image_gallery_activity = 2131558872;
		public static int image_inc_gallery_request_permission = 2131558873;
		public static int image_layout_gallery_menu_item = 2131558874;
		public static int image_layout_gallery_pop = 2131558875;
		public static int image_layout_image = 2131558876;
		public static int image_text_dialog = 2131558877;
		public static int normal_notification = 2131559622;
		public static int side_bar_layout = 2131559759;
		public static int webview_layout = 2131559809;
		public static int weex_audio = 2131559810;
		public static int weex_recycler_layout = 2131559811;

		private layout() {
		}
	}


	public static final class menu {
		public static int image_menu_gallery = 2131689472;

		private menu() {
		}
	}


	public static final class mipmap {
		public static int banner = 2131755015;
		public static int close = 2131755018;
		public static int dcloud_gallery_edit_back = 2131755025;
		public static int dcloud_gallery_edit_cancel = 2131755026;
		public static int dcloud_gallery_edit_clip = 2131755027;
		public static int dcloud_gallery_edit_doodle = 2131755028;
		public static int dcloud_gallery_edit_mosaic = 2131755029;
		public static int dcloud_gallery_edit_ok = 2131755030;
		public static int dcloud_gallery_edit_revert = 2131755031;
		public static int dcloud_gallery_edit_rotate = 2131755032;
		public static int dcloud_gallery_edit_text = 2131755033;
		public static int image_ic_adjust = 2131755178;
		public static int image_ic_delete = 2131755179;
		public static int image_ic_undo = 2131755180;
		public static int image_ic_undo_disable = 2131755181;
		public static int next = 2131755207;
		public static int pause = 2131755219;
		public static int play = 2131755220;
		public static int prev = 2131755226;

		private mipmap() {
		}
	}


	public static final class string {
		public static int app_name = 2131951766;
		public static int dcloud_Init_fail_tips = 2131952077;
		public static int dcloud_audio_abnormal_rebuild = 2131952078;
		public static int dcloud_audio_no_mp3_module_added = 2131952079;
		public static int dcloud_audio_not_aac_recording = 2131952080;
		public static int dcloud_audio_not_mp3_recording = 2131952081;
		public static int dcloud_audio_play_error = 2131952082;
		public static int dcloud_audio_timeout = 2131952083;
		public static int dcloud_base_debug_wgt_not_confusion = 2131952084;
		public static int dcloud_choose_an_action = 2131952085;
		public static int dcloud_common_allow = 2131952086;
		public static int dcloud_common_app_check_failed = 2131952087;
		public static int dcloud_common_app_not_installed = 2131952088;
		public static int dcloud_common_app_not_oaid = 2131952089;
		public static int dcloud_common_app_open_now = 2131952090;
		public static int dcloud_common_app_res_download_failed = 2131952091;
		public static int dcloud_common_app_target_tips = 2131952092;
		public static int dcloud_common_app_test_tips = 2131952093;
		public static int dcloud_common_app_tips1 = 2131952094;
		public static int dcloud_common_app_tips2 = 2131952095;
		public static int dcloud_common_app_trust_tips = 2131952096;
		public static int dcloud_common_cancel = 2131952097;
		public static int dcloud_common_certificate_continue = 2131952098;
		public static int dcloud_common_close = 2131952099;
		public static int dcloud_common_copy_clipboard = 2131952100;
		public static int dcloud_common_copy_link = 2131952101;
		public static int dcloud_common_download = 2131952102;
		public static int dcloud_common_download_complete = 2131952103;
		public static int dcloud_common_download_do_file = 2131952104;
		public static int dcloud_common_download_failed = 2131952105;
		public static int dcloud_common_download_tips1 = 2131952106;
		public static int dcloud_common_download_tips2 = 2131952107;
		public static int dcloud_common_download_tips3 = 2131952108;
		public static int dcloud_common_exit = 2131952109;
		public static int dcloud_common_fail = 2131952110;
		public static int dcloud_common_file_not_exist = 2131952111;
		public static int dcloud_common_ignore = 2131952112;
		public static int dcloud_common_in_the_buffer = 2131952113;
		public static int dcloud_common_inside_error = 2131952114;
		public static int dcloud_common_into = 2131952115;
		public static int dcloud_common_missing_parameter = 2131952116;
		public static int dcloud_common_msg_unread_prompt = 2131952117;
		public static int dcloud_common_no_allow = 2131952118;
		public static int dcloud_common_no_network_tips = 2131952119;
		public static int dcloud_common_not_sd_card = 2131952120;
		public static int dcloud_common_not_supported = 2131952121;
		public static int dcloud_common_ok = 2131952122;
		public static int dcloud_common_open = 2131952123;
		public static int dcloud_common_open_browser = 2131952124;
		public static int dcloud_common_open_web = 2131952125;
		public static int dcloud_common_parameter_error = 2131952126;
		public static int dcloud_common_press_again_tips1 = 2131952127;
		public static int dcloud_common_press_again_tips2 = 2131952128;
		public static int dcloud_common_refresh = 2131952129;
		public static int dcloud_common_retry = 2131952130;
		public static int dcloud_common_run_app_failed = 2131952131;
		public static int dcloud_common_safety_warning = 2131952132;
		public static int dcloud_common_screenshot_blank = 2131952133;
		public static int dcloud_common_screenshot_fail = 2131952134;
		public static int dcloud_common_sd_not_space = 2131952135;
		public static int dcloud_common_search = 2131952136;
		public static int dcloud_common_set_network = 2131952137;
		public static int dcloud_common_set_up = 2131952138;
		public static int dcloud_common_setting_download_failed = 2131952139;
		public static int dcloud_common_share = 2131952140;
		public static int dcloud_common_share_page = 2131952141;
		public static int dcloud_common_soon_open = 2131952142;
		public static int dcloud_common_tips = 2131952143;
		public static int dcloud_common_unknown_error = 2131952144;
		public static int dcloud_common_user_cancel = 2131952145;
		public static int dcloud_common_user_refuse_api = 2131952146;
		public static int dcloud_common_view_details = 2131952147;
		public static int dcloud_common_zip_image_output_failed = 2131952148;
		public static int dcloud_current_address = 2131952149;
		public static int dcloud_debug_break_off_reason = 2131952150;
		public static int dcloud_debug_cannot_connect = 2131952151;
		public static int dcloud_debug_connecting = 2131952152;
		public static int dcloud_debug_possible_causes = 2131952153;
		public static int dcloud_debug_reconnection_service = 2131952154;
		public static int dcloud_dialog_loading = 2131952155;
		public static int dcloud_drop_down_refresh1 = 2131952156;
		public static int dcloud_drop_down_refresh2 = 2131952157;
		public static int dcloud_drop_down_refresh3 = 2131952158;
		public static int dcloud_feature_barcode2_no_camera_permission = 2131952159;
		public static int dcloud_feature_error_tips = 2131952160;
		public static int dcloud_feature_error_tips2 = 2131952161;
		public static int dcloud_feature_weex_jsfk_not_found_tips = 2131952167;
		public static int dcloud_feature_weex_msg_cannot_find_file_by_path = 2131952168;
		public static int dcloud_feature_weex_msg_page_destroyed = 2131952169;
		public static int dcloud_feature_weex_msg_param_empty = 2131952170;
		public static int dcloud_feature_weex_msg_param_invalid = 2131952171;
		public static int dcloud_gallery_Next = 2131952172;
		public static int dcloud_gallery_all_dir_name = 2131952173;
		public static int dcloud_gallery_all_image = 2131952174;
		public static int dcloud_gallery_all_video = 2131952175;
		public static int dcloud_gallery_cant_play_video = 2131952176;
		public static int dcloud_gallery_count_string = 2131952177;
		public static int dcloud_gallery_done = 2131952178;
		public static int dcloud_gallery_edit = 2131952179;
		public static int dcloud_gallery_edit_image_all_photo = 2131952180;
		public static int dcloud_gallery_edit_image_cancel = 2131952181;
		public static int dcloud_gallery_edit_image_clip = 2131952182;
		public static int dcloud_gallery_edit_image_done = 2131952183;
		public static int dcloud_gallery_edit_image_doodle = 2131952184;
		public static int dcloud_gallery_edit_image_enable_storage_permission = 2131952185;
		public static int dcloud_gallery_edit_image_enable_storage_tips = 2131952186;
		public static int dcloud_gallery_edit_image_mosaic = 2131952187;
		public static int dcloud_gallery_edit_image_mosaic_tip = 2131952188;
		public static int dcloud_gallery_edit_image_original = 2131952189;
		public static int dcloud_gallery_edit_image_preview = 2131952190;
		public static int dcloud_gallery_edit_image_reset = 2131952191;
		public static int dcloud_gallery_edit_image_rotate = 2131952192;
		public static int dcloud_gallery_edit_image_text = 2131952193;
		public static int dcloud_gallery_edit_image_undo = 2131952194;
		public static int dcloud_gallery_library_name = 2131952195;
		public static int dcloud_gallery_msg_amount_limit = 2131952196;
		public static int dcloud_gallery_msg_size_limit = 2131952197;
		public static int dcloud_gallery_permission_explainer = 2131952198;
		public static int dcloud_gallery_permission_grant_button = 2131952199;
		public static int dcloud_gallery_preview = 2131952200;
		public static int dcloud_gallery_read_external_storage = 2131952201;
		public static int dcloud_gallery_select = 2131952202;
		public static int dcloud_gallery_select_image_title = 2131952203;
		public static int dcloud_gallery_select_null = 2131952204;
		public static int dcloud_gallery_select_title = 2131952205;
		public static int dcloud_gallery_select_video_title = 2131952206;
		public static int dcloud_gallery_video = 2131952207;
		public static int dcloud_gallery_video_dir_name = 2131952208;
		public static int dcloud_geo_current_address = 2131952209;
		public static int dcloud_geo_fail = 2131952210;
		public static int dcloud_geo_loading = 2131952211;
		public static int dcloud_geo_open_permissions = 2131952212;
		public static int dcloud_geo_open_service = 2131952213;
		public static int dcloud_geo_permission_failed = 2131952214;
		public static int dcloud_geo_provider_invalid = 2131952215;
		public static int dcloud_io_coding_error = 2131952216;
		public static int dcloud_io_file_not_found = 2131952217;
		public static int dcloud_io_file_not_read = 2131952218;
		public static int dcloud_io_grammar_mistakes = 2131952219;
		public static int dcloud_io_invalid_modification = 2131952220;
		public static int dcloud_io_invalid_state = 2131952221;
		public static int dcloud_io_no_modification_allowed = 2131952222;
		public static int dcloud_io_path_exists = 2131952223;
		public static int dcloud_io_path_not_exist = 2131952224;
		public static int dcloud_io_perform_error = 2131952225;
		public static int dcloud_io_type_mismatch = 2131952226;
		public static int dcloud_io_unknown_error = 2131952227;
		public static int dcloud_io_without_authorization = 2131952228;
		public static int dcloud_io_write_non_base64 = 2131952229;
		public static int dcloud_native_obj_load_failed = 2131952230;
		public static int dcloud_native_obj_path_cannot_empty = 2131952231;
		public static int dcloud_native_obj_path_not_network = 2131952232;
		public static int dcloud_nf_afternoon = 2131952233;
		public static int dcloud_nf_desktop_icon_corner = 2131952234;
		public static int dcloud_nf_evening = 2131952235;
		public static int dcloud_nf_forenoon = 2131952236;
		public static int dcloud_nf_midnight = 2131952237;
		public static int dcloud_nf_morning = 2131952238;
		public static int dcloud_nf_night = 2131952239;
		public static int dcloud_nf_noon = 2131952240;
		public static int dcloud_oauth_authentication_failed = 2131952241;
		public static int dcloud_oauth_empower_failed = 2131952242;
		public static int dcloud_oauth_logout_tips = 2131952243;
		public static int dcloud_oauth_oauth_not_empower = 2131952244;
		public static int dcloud_oauth_token_failed = 2131952245;
		public static int dcloud_offline_fail_tips = 2131952246;
		public static int dcloud_onlone_fail_tips = 2131952247;
		public static int dcloud_onlone_fail_tips_all = 2131952248;
		public static int dcloud_package_name_base_application = 2131952249;
		public static int dcloud_permission_read_phone_state_message = 2131952250;
		public static int dcloud_permission_write_external_storage_message = 2131952251;
		public static int dcloud_permissions_album_whether_allow = 2131952252;
		public static int dcloud_permissions_camera_whether_allow = 2131952253;
		public static int dcloud_permissions_checkbox_close_tips = 2131952254;
		public static int dcloud_permissions_geo_retry_tips = 2131952255;
		public static int dcloud_permissions_informs_whether_allow = 2131952256;
		public static int dcloud_permissions_njs_tips1 = 2131952257;
		public static int dcloud_permissions_njs_whether_allow = 2131952258;
		public static int dcloud_permissions_phone_call_whether_allow = 2131952259;
		public static int dcloud_permissions_reauthorization = 2131952260;
		public static int dcloud_permissions_record_whether_allow = 2131952261;
		public static int dcloud_permissions_reopened = 2131952262;
		public static int dcloud_permissions_retry_tips = 2131952263;
		public static int dcloud_permissions_short_cut_close_tips = 2131952264;
		public static int dcloud_permissions_short_cut_tips = 2131952265;
		public static int dcloud_permissions_short_cut_tips2 = 2131952266;
		public static int dcloud_permissions_sms_whether_allow = 2131952267;
		public static int dcloud_permissions_whether_allow = 2131952268;
		public static int dcloud_privacy_prompt_accept_button_text = 2131952269;
		public static int dcloud_privacy_prompt_button_visitor_mode = 2131952270;
		public static int dcloud_privacy_prompt_message = 2131952271;
		public static int dcloud_privacy_prompt_title = 2131952272;
		public static int dcloud_record_address_current = 2131952273;
		public static int dcloud_record_address_home = 2131952274;
		public static int dcloud_record_address_unit = 2131952275;
		public static int dcloud_runtime_not_manifest = 2131952276;
		public static int dcloud_runtime_not_update_tips = 2131952277;
		public static int dcloud_scan_no_permission_text = 2131952278;
		public static int dcloud_share_content_not_empty = 2131952279;
		public static int dcloud_share_local_path = 2131952280;
		public static int dcloud_short_cut_abandon_install = 2131952281;
		public static int dcloud_short_cut_chuizi1 = 2131952282;
		public static int dcloud_short_cut_create_desktop_icon = 2131952283;
		public static int dcloud_short_cut_create_error = 2131952284;
		public static int dcloud_short_cut_create_error_tips = 2131952285;
		public static int dcloud_short_cut_create_error_tips2 = 2131952286;
		public static int dcloud_short_cut_create_error_tips3 = 2131952287;
		public static int dcloud_short_cut_create_error_tips4 = 2131952288;
		public static int dcloud_short_cut_created = 2131952289;
		public static int dcloud_short_cut_created_removed_manually = 2131952290;
		public static int dcloud_short_cut_created_tip = 2131952291;
		public static int dcloud_short_cut_err1 = 2131952292;
		public static int dcloud_short_cut_exists = 2131952293;
		public static int dcloud_short_cut_goto_pms = 2131952294;
		public static int dcloud_short_cut_goto_run = 2131952295;
		public static int dcloud_short_cut_if_create_tips = 2131952296;
		public static int dcloud_short_cut_it_set = 2131952297;
		public static int dcloud_short_cut_not_install = 2131952298;
		public static int dcloud_short_cut_open_pms_tips = 2131952299;
		public static int dcloud_short_cut_open_pms_title = 2131952300;
		public static int dcloud_short_cut_open_set_pms = 2131952301;
		public static int dcloud_short_cut_pms_unauthorized_tips1 = 2131952302;
		public static int dcloud_short_cut_pms_unauthorized_tips2 = 2131952303;
		public static int dcloud_short_cut_pms_unauthorized_tips3 = 2131952304;
		public static int dcloud_short_cut_pms_unauthorized_tips4 = 2131952305;
		public static int dcloud_short_cut_qiku1 = 2131952306;
		public static int dcloud_short_cut_set_pms = 2131952307;
		public static int dcloud_short_cut_set_up = 2131952308;
		public static int dcloud_short_cut_tips = 2131952309;
		public static int dcloud_short_cut_vivo1 = 2131952310;
		public static int dcloud_short_cut_vivo2 = 2131952311;
		public static int dcloud_statistics_service_invalid = 2131952312;
		public static int dcloud_storage_ceiling_error = 2131952313;
		public static int dcloud_storage_key_error = 2131952314;
		public static int dcloud_storage_native_error = 2131952315;
		public static int dcloud_storage_no_db_error = 2131952316;
		public static int dcloud_storage_not_find_error = 2131952317;
		public static int dcloud_storage_success = 2131952318;
		public static int dcloud_storage_write_big_error = 2131952319;
		public static int dcloud_sync_debug_message = 2131952320;
		public static int dcloud_tips_certificate = 2131952321;
		public static int dcloud_tips_package_name = 2131952322;
		public static int dcloud_titlenview_back_button_description = 2131952323;
		public static int dcloud_ua_version_verify_fail_tips = 2131952324;
		public static int dcloud_ui_webview_not_finished = 2131952325;
		public static int dcloud_unimp_appid_not_empty = 2131952326;
		public static int dcloud_unimp_manifest_not_found = 2131952327;
		public static int dcloud_unimp_wgt_appid_no_match = 2131952328;
		public static int dcloud_unimp_wgt_file_not_found = 2131952329;
		public static int dcloud_unimp_wgt_invalid_format_for_appid = 2131952330;
		public static int dcloud_unimp_wgt_non_resources = 2131952331;
		public static int dcloud_unimp_wgt_non_v3_model = 2131952332;
		public static int dcloud_wgt_appid_legal = 2131952333;
		public static int dcloud_wgt_format_error = 2131952334;
		public static int dcloud_wgt_manifest_format_error = 2131952335;
		public static int dcloud_wgt_not_manifest = 2131952336;
		public static int dcloud_wgt_not_update_file = 2131952337;
		public static int dcloud_wgt_update_appid_error = 2131952338;
		public static int dcloud_wgt_update_format_error = 2131952339;
		public static int dcloud_wgt_update_version_error = 2131952340;
		public static int dcloud_wgt_version_error = 2131952341;
		public static int dcloud_wgtu_appid_legal = 2131952342;
		public static int dcloud_wgtu_manifest_format_error = 2131952343;
		public static int dcloud_wgtu_not_manifest = 2131952344;
		public static int dcloud_wgtu_version_error = 2131952345;
		public static int dcloud_x5_download_progress = 2131952346;
		public static int dcloud_x5_download_without_wifi = 2131952347;
		public static int dcloud_x5_install_progress_tips = 2131952348;
		public static int in_package = 2131952605;
		public static int stream_my = 2131953501;

		private string() {
		}
	}


	public static final class style {
		public static int ActionSheetStyleIOS6 = 2132017156;
		public static int ActionSheetStyleIOS7 = 2132017157;
		public static int DCloudMPActivityTheme = 2132017477;
		public static int DCloudTheme = 2132017478;
		public static int DeviceDefault = 2132017479;
		public static int DeviceDefault_Light = 2132017480;
		public static int ImageDialogAnimation = 2132017519;
		public static int ImageEditTheme = 2132017520;
		public static int ImageGalleryTheme = 2132017521;
		public static int ImageTextDialog = 2132017523;
		public static int NotificationText = 2132017557;
		public static int NotificationText_Dark = 2132017558;
		public static int NotificationTitle = 2132017559;
		public static int NotificationTitle_Dark = 2132017560;
		public static int Null_Animation = 2132017561;
		public static int OpenStreamAppTransferActivityTheme = 2132017562;
		public static int ThemeNoTitleBar = 2132017986;
		public static int TranslucentTheme = 2132018111;
		public static int UniMPTheme = 2132018115;
		public static int UniMPTheme1 = 2132018116;
		public static int dcloud_anim_dialog_window_in_out = 2132018543;
		public static int dcloud_defalut_dialog = 2132018544;
		public static int dialog_transparent = 2132018549;
		public static int featureLossDialog = 2132018550;
		public static int streamDelete19DarkDialog = 2132018588;
		public static int streamDelete19Dialog = 2132018589;
		public static int textAppearance = 2132018590;
		public static int uniMPHostWindowAnimation = 2132018593;
		public static int uniMPWindowAnimation = 2132018594;

		private style() {
		}
	}


	public static final class styleable {
		public static int[] ActionSheet = {
			2130968613,
			2130968614,
			2130968616,
			2130968770,
			2130968771,
			2130968772,
			2130969122,
			2130969978,
			2130969979,
			2130969980,
			2130969981,
			2130969982,
			2130969983,
			2130969984,
			2130970633
		};
		public static int ActionSheet_actionSheetBackground = 0;
		public static int ActionSheet_actionSheetPadding = 1;
		public static int ActionSheet_actionSheetTextSize = 2;
		public static int ActionSheet_cancelButtonBackground = 3;
		public static int ActionSheet_cancelButtonMarginTop = 4;
		public static int ActionSheet_cancelButtonTextColor = 5;
		public static int ActionSheet_destructiveButtonTextColor = 6;
		public static int ActionSheet_otherButtonBottomBackground = 7;
		public static int ActionSheet_otherButtonMiddleBackground = 8;
		public static int ActionSheet_otherButtonSingleBackground = 9;
		public static int ActionSheet_otherButtonSpacing = 10;
		public static int ActionSheet_otherButtonTextColor = 11;
		public static int ActionSheet_otherButtonTitleBackground = 12;
		public static int ActionSheet_otherButtonTopBackground = 13;
		public static int ActionSheet_titleButtonTextColor = 14;
		public static int[] ActionSheets = {
			2130968615
		};
		public static int ActionSheets_actionSheetStyle = 0;
		public static int[] GIFVIEW = {
			2130968657,
			2130969399,
			2130970045
		};
		public static int GIFVIEW_authPlay = 0;
		public static int GIFVIEW_gifSrc = 1;
		public static int GIFVIEW_playCount = 2;
		public static int[] GifTextureView = {
			2130969398,
			2130969532
		};
		public static int GifTextureView_gifSource = 0;
		public static int GifTextureView_isOpaque = 1;
		public static int[] GifView = {
			2130969387,
			2130969700
		};
		public static int GifView_freezesAnimation = 0;
		public static int GifView_loopCount = 1;
		public static int[] IMGColorRadio = {
			2130969503,
			2130969507
		};
		public static int IMGColorRadio_image_color = 0;
		public static int IMGColorRadio_image_stroke_color = 1;
		public static int[] SwitchButton = {
			2130970169,
			2130970170,
			2130970171,
			2130970172,
			2130970173,
			2130970174,
			2130970175,
			2130970176,
			2130970177,
			2130970178,
			2130970179,
			2130970180,
			2130970181,
			2130970182,
			2130970183,
			2130970184,
			2130970185,
			2130970186
		};
		public static int SwitchButton_sb_background = 0;
		public static int SwitchButton_sb_border_width = 1;
		public static int SwitchButton_sb_button_color = 2;
		public static int SwitchButton_sb_checked = 3;
		public static int SwitchButton_sb_checked_color = 4;
		public static int SwitchButton_sb_checkline_color = 5;
		public static int SwitchButton_sb_checkline_width = 6;
		public static int SwitchButton_sb_effect_duration = 7;
		public static int SwitchButton_sb_enable_effect = 8;
		public static int SwitchButton_sb_shadow_color = 9;
		public static int SwitchButton_sb_shadow_effect = 10;
		public static int SwitchButton_sb_shadow_offset = 11;
		public static int SwitchButton_sb_shadow_radius = 12;
		public static int SwitchButton_sb_show_indicator = 13;
		public static int SwitchButton_sb_uncheck_color = 14;
		public static int SwitchButton_sb_uncheckcircle_color = 15;
		public static int SwitchButton_sb_uncheckcircle_radius = 16;
		public static int SwitchButton_sb_uncheckcircle_width = 17;

		private styleable() {
		}
	}


	public static final class xml {
		public static int dcloud_file_provider = 2132148227;

		private xml() {
		}
	}

}
