package com.talrovio.platform.jygame;

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int privacy_bottom_in = 2130771980;
		public static final int privacy_bottom_out = 2130771981;

		private anim() {
		}
	}

	public static final class color {


		public static final int color_0069FF = 2130968617;
		public static final int color_00ffffff = 2130968618;
		public static final int color_333333 = 2130968619;
		public static final int color_eaeaea = 2130968620;
		public static final int color_ffffff = 2130968621;

		private color() {
		}
	}

	public static final class dimen {
		public static final int common_dimen_dp1 = 2131034187;
		public static final int common_dimen_dp13 = 2131034188;
		public static final int common_dimen_dp150 = 2131034189;
		public static final int common_dimen_dp20 = 2131034190;
		public static final int common_dimen_dp35 = 2131034191;
		public static final int common_dimen_dp4 = 2131034192;
		public static final int common_dimen_dp57 = 2131034193;

		private dimen() {
		}
	}

	public static final class drawable {


		public static final int background_short = 2131099732;
		public static final int btn_reload = 2131099734;
		public static final int btn_short_dark = 2131099735;
		public static final int btn_short_light = 2131099736;
		public static final int love_guest_return = 2131099738;
		public static final int onesdk_web_close = 2131099751;
		public static final int shape_agree = 2131099753;
		public static final int shape_cancel = 2131099754;
		public static final int shape_ensure_user_pri = 2131099755;
		public static final int shape_user_protocol = 2131099756;
		public static final int sv_bar_privacy = 2131099758;
		public static final int tip_loginning = 2131099759;

		private drawable() {
		}
	}

	public static final class id {

		public static final int bcore_webAv_wv = 2131165214;
		public static final int bnt_exit = 2131165217;
		public static final int bnt_read = 2131165218;
		public static final int iv_back = 2131165255;
		public static final int iv_loading = 2131165257;
		public static final int ll_back = 2131165264;
		public static final int ll_content = 2131165265;
		public static final int ll_verify = 2131165266;
		public static final int sv_privacy = 2131165311;
		public static final int tv_verify_content = 2131165328;
		public static final int view_top = 2131165332;
		public static final int vv_loading = 2131165333;

		private id() {
		}
	}

	public static final class layout {
		public static final int dialog_ensure_user_privacy = 2131296284;
		public static final int dialog_loading = 2131296285;
		public static final int dialog_privacy_sv = 2131296286;
		public static final int lovesdk_verify_view = 2131296290;
		public static final int onesdk_splashview = 2131296297;
		public static final int onesdk_webview_activity = 2131296298;

		private layout() {
		}
	}

	public static final class string {

		public static final int agree_enter = 2131427367;
		public static final int cancel = 2131427370;
		public static final int certify_btn = 2131427371;
		public static final int certify_id_tip = 2131427372;
		public static final int certify_name_tip = 2131427373;
		public static final int certify_success = 2131427374;
		public static final int certify_tip = 2131427375;
		public static final int certify_title = 2131427376;
		public static final int com_failed_try_again = 2131427377;
		public static final int conf_certify = 2131427378;
		public static final int confirm = 2131427379;
		public static final int exit_certify = 2131427380;
		public static final int login_failed_contact_customer = 2131427381;
		public static final int logout = 2131427382;
		public static final int network_week_try_again = 2131427383;
		public static final int not_agree = 2131427384;
		public static final int pay_failed_not_real_name = 2131427386;
		public static final int quit = 2131427387;
		public static final int reload = 2131427388;
		public static final int sure_logout = 2131427391;
		public static final int sure_quit_game = 2131427392;
		public static final int user_privacy_policy = 2131427393;
		public static final int user_privacy_policy_content = 2131427394;

		private string() {
		}
	}

	public static final class style {
		public static final int privacy_dialog = 2131493212;
		public static final int update_privacy = 2131493213;

		private style() {
		}
	}
}
