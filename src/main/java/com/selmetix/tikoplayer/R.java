package com.selmetix.tikoplayer;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 0x7f01001c;
        public static final int fade_out = 0x7f01001d;

        private anim() {
        }
    }

    public static final class array {
        public static final int font_color = 0x7f030000;
        public static final int font_size = 0x7f030001;
        public static final int outline_color = 0x7f030002;
        public static final int outline_width = 0x7f030003;

        private array() {
        }
    }

    public static final class attr {
        public static final int tab_icon = 0x7f0404be;
        public static final int tab_text = 0x7f0404bf;

        private attr() {
        }
    }

    public static final class color {
        public static final int C_000121214 = 0x7f060000;
        public static final int C_000FEF2E0 = 0x7f060001;
        public static final int C_008F1E1A4 = 0x7f060002;
        public static final int C_020959BA6 = 0x7f060003;
        public static final int C_03214161A = 0x7f060004;
        public static final int C_040FB3867 = 0x7f060005;
        public static final int C_05014161A = 0x7f060006;
        public static final int C_050212223 = 0x7f060007;
        public static final int C_0509B9C9D = 0x7f060008;
        public static final int C_050D8D8D8 = 0x7f060009;
        public static final int C_060212223 = 0x7f06000a;
        public static final int C_070212223 = 0x7f06000b;
        public static final int C_070656667 = 0x7f06000c;
        public static final int C_070FAFCFF = 0x7f06000d;
        public static final int C_080000000 = 0x7f06000e;
        public static final int C_080121214 = 0x7f06000f;
        public static final int C_080212223 = 0x7f060010;
        public static final int C_080FF003D = 0x7f060011;
        public static final int C_10000C763 = 0x7f060012;
        public static final int C_1000BCD75 = 0x7f060013;
        public static final int C_100111111 = 0x7f060014;
        public static final int C_100121214 = 0x7f060015;
        public static final int C_10014161A = 0x7f060016;
        public static final int C_10015161A = 0x7f060017;
        public static final int C_10018191E = 0x7f060018;
        public static final int C_100191921 = 0x7f060019;
        public static final int C_100191A1A = 0x7f06001a;
        public static final int C_1001A1818 = 0x7f06001b;
        public static final int C_1001B1B1B = 0x7f06001c;
        public static final int C_1001C1D22 = 0x7f06001d;
        public static final int C_1001D1D21 = 0x7f06001e;
        public static final int C_100212223 = 0x7f06001f;
        public static final int C_100222326 = 0x7f060020;
        public static final int C_100222426 = 0x7f060021;
        public static final int C_100266EFF = 0x7f060022;
        public static final int C_10028282E = 0x7f060023;
        public static final int C_100291702 = 0x7f060024;
        public static final int C_100333333 = 0x7f060025;
        public static final int C_1003B414D = 0x7f060026;
        public static final int C_1004E5666 = 0x7f060027;
        public static final int C_100555555 = 0x7f060028;
        public static final int C_100593712 = 0x7f060029;
        public static final int C_1005C5F66 = 0x7f06002a;
        public static final int C_100626C80 = 0x7f06002b;
        public static final int C_100656667 = 0x7f06002c;
        public static final int C_1006F7480 = 0x7f06002d;
        public static final int C_100733E00 = 0x7f06002e;
        public static final int C_100757982 = 0x7f06002f;
        public static final int C_100768199 = 0x7f060030;
        public static final int C_1007F4500 = 0x7f060031;
        public static final int C_100834509 = 0x7f060032;
        public static final int C_100838485 = 0x7f060033;
        public static final int C_100858C99 = 0x7f060034;
        public static final int C_1008D8E8F = 0x7f060035;
        public static final int C_1008F581F = 0x7f060036;
        public static final int C_1008F91A3 = 0x7f060037;
        public static final int C_100959BA6 = 0x7f060038;
        public static final int C_100999999 = 0x7f060039;
        public static final int C_1009B9C9D = 0x7f06003a;
        public static final int C_1009BA3B3 = 0x7f06003b;
        public static final int C_1009C9CA0 = 0x7f06003c;
        public static final int C_100B0B0B3 = 0x7f06003d;
        public static final int C_100B16822 = 0x7f06003e;
        public static final int C_100B2B2B2 = 0x7f06003f;
        public static final int C_100B3B3B3 = 0x7f060040;
        public static final int C_100CA3900 = 0x7f060041;
        public static final int C_100CED0D1 = 0x7f060042;
        public static final int C_100DCDCDC = 0x7f060043;
        public static final int C_100E1C190 = 0x7f060044;
        public static final int C_100E4E7EB = 0x7f060045;
        public static final int C_100E6E6E6 = 0x7f060046;
        public static final int C_100EBD0A4 = 0x7f060047;
        public static final int C_100EBEBEB = 0x7f060048;
        public static final int C_100EBECED = 0x7f060049;
        public static final int C_100EDD4AD = 0x7f06004a;
        public static final int C_100EEEEF0 = 0x7f06004b;
        public static final int C_100EEEFF0 = 0x7f06004c;
        public static final int C_100EFF1F2 = 0x7f06004d;
        public static final int C_100EFF4F7 = 0x7f06004e;
        public static final int C_100F0234F = 0x7f06004f;
        public static final int C_100F0BE6E = 0x7f060050;
        public static final int C_100F2BC67 = 0x7f060051;
        public static final int C_100F2F2F2 = 0x7f060052;
        public static final int C_100F3C77B = 0x7f060053;
        public static final int C_100F3F4F5 = 0x7f060054;
        public static final int C_100F53F6B = 0x7f060055;
        public static final int C_100F5DCA3 = 0x7f060056;
        public static final int C_100F5F6F7 = 0x7f060057;
        public static final int C_100F8EAD4 = 0x7f060058;
        public static final int C_100F91449 = 0x7f060059;
        public static final int C_100F9F9FC = 0x7f06005a;
        public static final int C_100FA3B53 = 0x7f06005b;
        public static final int C_100FAC47D = 0x7f06005c;
        public static final int C_100FB3867 = 0x7f06005d;
        public static final int C_100FC5079 = 0x7f06005e;
        public static final int C_100FC5874 = 0x7f06005f;
        public static final int C_100FCCDA2 = 0x7f060060;
        public static final int C_100FCCEA2 = 0x7f060061;
        public static final int C_100FD653E = 0x7f060062;
        public static final int C_100FD7F2A = 0x7f060063;
        public static final int C_100FE147E = 0x7f060064;
        public static final int C_100FEDFA1 = 0x7f060065;
        public static final int C_100FEE2B7 = 0x7f060066;
        public static final int C_100FEE39A = 0x7f060067;
        public static final int C_100FEE6A9 = 0x7f060068;
        public static final int C_100FEF0DA = 0x7f060069;
        public static final int C_100FEF9C7 = 0x7f06006a;
        public static final int C_100FEFADE = 0x7f06006b;
        public static final int C_100FF003D = 0x7f06006c;
        public static final int C_100FF3868 = 0x7f06006d;
        public static final int C_100FF4370 = 0x7f06006e;
        public static final int C_100FF4D78 = 0x7f06006f;
        public static final int C_100FF7621 = 0x7f060070;
        public static final int C_100FF7925 = 0x7f060071;
        public static final int C_100FF8800 = 0x7f060072;
        public static final int C_100FFA659 = 0x7f060073;
        public static final int C_100FFB419 = 0x7f060074;
        public static final int C_100FFC726 = 0x7f060075;
        public static final int C_100FFD99F = 0x7f060076;
        public static final int C_100FFDBA0 = 0x7f060077;
        public static final int C_100FFDBE4 = 0x7f060078;
        public static final int C_100FFDD80 = 0x7f060079;
        public static final int C_100FFE045 = 0x7f06007a;
        public static final int C_100FFE0E8 = 0x7f06007b;
        public static final int C_100FFE277 = 0x7f06007c;
        public static final int C_100FFE4B8 = 0x7f06007d;
        public static final int C_100FFEBB8 = 0x7f06007e;
        public static final int C_100FFEBEF = 0x7f06007f;
        public static final int C_100FFF04D = 0x7f060080;
        public static final int C_100FFF0F3 = 0x7f060081;
        public static final int C_100FFF2F5 = 0x7f060082;
        public static final int C_100FFF4E8 = 0x7f060083;
        public static final int C_100FFF7EB = 0x7f060084;
        public static final int C_100FFF9ED = 0x7f060085;
        public static final int C_100FFFFFF = 0x7f060086;
        public static final int C_100bfbbb8 = 0x7f060087;
        public static final int C_10_black = 0x7f060088;
        public static final int C_10_white = 0x7f060089;
        public static final int C_15_white = 0x7f06008a;
        public static final int C_20_black = 0x7f06008b;
        public static final int C_20_white = 0x7f06008c;
        public static final int C_30_black = 0x7f06008d;
        public static final int C_30_white = 0x7f06008e;
        public static final int C_35_black = 0x7f06008f;
        public static final int C_40834509 = 0x7f060090;
        public static final int C_40FCCDA2 = 0x7f060091;
        public static final int C_40FEE2B7 = 0x7f060092;
        public static final int C_40_black = 0x7f060093;
        public static final int C_40_white = 0x7f060094;
        public static final int C_50_black = 0x7f060095;
        public static final int C_50_white = 0x7f060096;
        public static final int C_5_white = 0x7f060097;
        public static final int C_60_black = 0x7f060098;
        public static final int C_60_white = 0x7f060099;
        public static final int C_70_black = 0x7f06009a;
        public static final int C_70_white = 0x7f06009b;
        public static final int C_80_white = 0x7f06009c;
        public static final int C_90_black = 0x7f06009d;
        public static final int C_90_white = 0x7f06009e;
        public static final int C_95_white = 0x7f06009f;
        public static final int alivc_common_font_black = 0x7f0600bb;
        public static final int alivc_common_font_black_alpha_30 = 0x7f0600bc;
        public static final int alivc_common_font_black_alpha_70 = 0x7f0600bd;
        public static final int appBg = 0x7f0600c0;
        public static final int app_dialog_bg = 0x7f0600c1;
        public static final int black = 0x7f0600c6;
        public static final int color_episode_lock = 0x7f0600d9;
        public static final int color_mine_balance_block = 0x7f0600da;
        public static final int color_recharge_item_bg = 0x7f0600db;
        public static final int color_recharge_item_border1 = 0x7f0600dc;
        public static final int color_recharge_item_border2 = 0x7f0600dd;
        public static final int color_recharge_item_bottom1 = 0x7f0600de;
        public static final int color_recharge_item_bottom2 = 0x7f0600df;
        public static final int color_recharge_item_bottom_text1 = 0x7f0600e0;
        public static final int color_recharge_item_bottom_text2 = 0x7f0600e1;
        public static final int color_recharge_item_give = 0x7f0600e2;
        public static final int color_recharge_item_mark1 = 0x7f0600e3;
        public static final int color_recharge_item_mark2 = 0x7f0600e4;
        public static final int color_recharge_text1 = 0x7f0600e5;
        public static final int color_recharge_text2 = 0x7f0600e6;
        public static final int color_state_view_content = 0x7f0600e7;
        public static final int feed_page_bg = 0x7f060130;
        public static final int main_nav_bg = 0x7f0602d2;
        public static final int main_nav_color_normal = 0x7f0602d3;
        public static final int main_nav_color_sel = 0x7f0602d4;
        public static final int purple_200 = 0x7f0603b3;
        public static final int purple_500 = 0x7f0603b4;
        public static final int purple_700 = 0x7f0603b5;
        public static final int selector_nav_main_color = 0x7f0603bc;
        public static final int teal_200 = 0x7f0603c3;
        public static final int teal_700 = 0x7f0603c4;
        public static final int white = 0x7f0603cc;

        private color() {
        }
    }

    public static final class drawable {
        public static final int aliyun_little_video_backgroud_circle_shape = 0x7f08007a;
        public static final int aliyun_little_video_play = 0x7f08007b;
        public static final int app_bg_confirm_dialog = 0x7f08007d;
        public static final int bg_recharge_act = 0x7f080080;
        public static final int bg_recharge_acts = 0x7f080081;
        public static final int bg_recharge_first = 0x7f080082;
        public static final int bg_seekbar_thumb = 0x7f080083;
        public static final int bg_seekbar_thumb_home = 0x7f080084;
        public static final int bg_splash_conf = 0x7f080085;
        public static final int bg_splash_top = 0x7f080086;
        public static final int bg_update_top = 0x7f080087;
        public static final int bg_video_guild = 0x7f080088;
        public static final int bg_video_label = 0x7f080089;
        public static final int bg_video_lock = 0x7f08008a;
        public static final int bg_video_locked = 0x7f08008b;
        public static final int bg_welcome = 0x7f08008c;
        public static final int bg_welcome_logo = 0x7f08008d;
        public static final int btn_login = 0x7f080092;
        public static final int btn_recharge = 0x7f080097;
        public static final int btn_update = 0x7f080098;
        public static final int check_style = 0x7f080099;
        public static final int common_dialog_loading_anim = 0x7f0800b1;
        public static final int common_dialog_shape_bg = 0x7f0800b2;
        public static final int common_loading_dialog_bg = 0x7f0800c6;
        public static final int horizontal_progressbar = 0x7f0800ce;
        public static final int ic_arrow_top = 0x7f0800d1;
        public static final int ic_avatar_1 = 0x7f0800d2;
        public static final int ic_avatar_2 = 0x7f0800d3;
        public static final int ic_avatar_3 = 0x7f0800d4;
        public static final int ic_avatar_4 = 0x7f0800d5;
        public static final int ic_back = 0x7f0800d6;
        public static final int ic_banner_play = 0x7f0800d7;
        public static final int ic_close = 0x7f0800e0;
        public static final int ic_copy = 0x7f0800e1;
        public static final int ic_default = 0x7f0800e2;
        public static final int ic_episodes = 0x7f0800e4;
        public static final int ic_err_def = 0x7f0800e5;
        public static final int ic_home_logo = 0x7f0800e6;
        public static final int ic_home_more = 0x7f0800e7;
        public static final int ic_home_tiko = 0x7f0800e8;
        public static final int ic_login_check_nor = 0x7f0800ea;
        public static final int ic_login_check_sel = 0x7f0800eb;
        public static final int ic_login_facebook = 0x7f0800ec;
        public static final int ic_login_google = 0x7f0800ed;
        public static final int ic_mine_arrow_r = 0x7f0800f1;
        public static final int ic_mine_avatar_def = 0x7f0800f2;
        public static final int ic_mine_coin = 0x7f0800f3;
        public static final int ic_mine_collect = 0x7f0800f4;
        public static final int ic_mine_pri = 0x7f0800f5;
        public static final int ic_mine_setting = 0x7f0800f6;
        public static final int ic_mine_use = 0x7f0800f7;
        public static final int ic_mine_watch_his = 0x7f0800f8;
        public static final int ic_pause = 0x7f0800fd;
        public static final int ic_play = 0x7f0800fe;
        public static final int ic_ratio = 0x7f0800ff;
        public static final int ic_recharge_coin = 0x7f080100;
        public static final int ic_recharge_emoji = 0x7f080101;
        public static final int ic_render = 0x7f080102;
        public static final int ic_set_account_close = 0x7f080104;
        public static final int ic_tab_explore_nor = 0x7f080105;
        public static final int ic_tab_explore_sel = 0x7f080106;
        public static final int ic_tab_explore_selector = 0x7f080107;
        public static final int ic_tab_home_nor = 0x7f080108;
        public static final int ic_tab_home_sel = 0x7f080109;
        public static final int ic_tab_home_selector = 0x7f08010a;
        public static final int ic_tab_list_nor = 0x7f08010b;
        public static final int ic_tab_list_sel = 0x7f08010c;
        public static final int ic_tab_list_selector = 0x7f08010d;
        public static final int ic_tab_mine_nor = 0x7f08010e;
        public static final int ic_tab_mine_sel = 0x7f08010f;
        public static final int ic_tab_mine_selector = 0x7f080110;
        public static final int ic_tab_uc_nor = 0x7f080111;
        public static final int ic_tab_uc_sel = 0x7f080112;
        public static final int ic_update_close = 0x7f080113;
        public static final int ic_video_collect = 0x7f080114;
        public static final int ic_video_collect_right = 0x7f080115;
        public static final int ic_video_collected = 0x7f080116;
        public static final int ic_video_collected_right = 0x7f080117;
        public static final int ic_video_list_right = 0x7f080118;
        public static final int ic_video_lock = 0x7f080119;
        public static final int ic_video_locked = 0x7f08011a;
        public static final int ic_video_pause = 0x7f08011b;
        public static final int red_dot = 0x7f08016e;
        public static final int seekbar_bar = 0x7f08016f;
        public static final int seekbar_bar_home = 0x7f080170;
        public static final int seekbar_thumb = 0x7f080171;
        public static final int seekbar_thumb_home = 0x7f080172;
        public static final int shape_banner_bottom = 0x7f080173;
        public static final int shape_bottom = 0x7f080174;
        public static final int shape_collect = 0x7f080175;
        public static final int shape_episode_bg = 0x7f080176;
        public static final int shape_episode_ind = 0x7f080177;
        public static final int shape_episode_item_bg_sel = 0x7f080178;
        public static final int shape_episodes_bg = 0x7f080179;
        public static final int shape_loading_bottom = 0x7f08017a;
        public static final int shape_loading_oval = 0x7f08017b;
        public static final int shape_loading_r4 = 0x7f08017c;
        public static final int shape_loading_r8 = 0x7f08017d;
        public static final int shape_loading_white_r3 = 0x7f08017e;
        public static final int shape_login_bg = 0x7f08017f;
        public static final int shape_login_top = 0x7f080180;
        public static final int shape_play_bg = 0x7f080181;
        public static final int shape_recharge_bottom = 0x7f080182;
        public static final int shape_recharge_item = 0x7f080183;
        public static final int shape_seekbar_thumb = 0x7f080185;
        public static final int shape_update_bottom = 0x7f080186;
        public static final int shape_update_version_bg = 0x7f080187;
        public static final int shape_video_unlock_btn = 0x7f080188;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bold = 0x7f090000;
        public static final int medium = 0x7f090001;
        public static final int regular = 0x7f090002;
        public static final int semi_bold = 0x7f090003;

        private font() {
        }
    }

    public static final class id {
        public static final int banner = 0x7f0a0065;
        public static final int bottom = 0x7f0a006e;
        public static final int btn_close = 0x7f0a007a;
        public static final int btn_collect = 0x7f0a007b;
        public static final int btn_facebook = 0x7f0a007c;
        public static final int btn_google = 0x7f0a007d;
        public static final int btn_list = 0x7f0a007e;
        public static final int btn_play = 0x7f0a007f;
        public static final int btn_renderRota = 0x7f0a0080;
        public static final int btn_tip = 0x7f0a0081;
        public static final int cb_login = 0x7f0a008b;
        public static final int cl_coverPath = 0x7f0a0098;
        public static final int cl_full = 0x7f0a0099;
        public static final int cl_root = 0x7f0a009a;
        public static final int composeView = 0x7f0a00ac;
        public static final int episodes = 0x7f0a00f1;
        public static final int fl_main = 0x7f0a0101;
        public static final int fl_root = 0x7f0a0102;
        public static final int gp_immersion = 0x7f0a010d;
        public static final int horView = 0x7f0a011b;
        public static final int imageView = 0x7f0a0125;
        public static final int img_thumb = 0x7f0a0126;
        public static final int indicator = 0x7f0a012a;
        public static final int iv_avatar = 0x7f0a0133;
        public static final int iv_back = 0x7f0a0134;
        public static final int iv_back_l = 0x7f0a0135;
        public static final int iv_banner = 0x7f0a0136;
        public static final int iv_close = 0x7f0a0137;
        public static final int iv_collect = 0x7f0a0138;
        public static final int iv_coverPath = 0x7f0a0139;
        public static final int iv_episodes = 0x7f0a013a;
        public static final int iv_icon = 0x7f0a013b;
        public static final int iv_lock = 0x7f0a013c;
        public static final int iv_logo = 0x7f0a013d;
        public static final int iv_pause = 0x7f0a013e;
        public static final int iv_pic = 0x7f0a013f;
        public static final int iv_play = 0x7f0a0140;
        public static final int iv_play_icon = 0x7f0a0141;
        public static final int iv_tiko = 0x7f0a0142;
        public static final int iv_top = 0x7f0a0143;
        public static final int left = 0x7f0a0149;
        public static final int line = 0x7f0a014d;
        public static final int listPlayerView = 0x7f0a0152;
        public static final int list_player_recyclerview = 0x7f0a0154;
        public static final int list_player_root = 0x7f0a0155;
        public static final int list_player_textureview = 0x7f0a0156;
        public static final int ll_collect = 0x7f0a0157;
        public static final int ll_guild = 0x7f0a0158;
        public static final int ll_top = 0x7f0a0159;
        public static final int login_fb = 0x7f0a0161;
        public static final int lottieView = 0x7f0a0162;
        public static final int mListStateView = 0x7f0a0165;
        public static final int mWatchedStateView = 0x7f0a0166;
        public static final int mineView = 0x7f0a0184;
        public static final int oval = 0x7f0a01cd;
        public static final int pb_loading = 0x7f0a01d9;
        public static final int right = 0x7f0a01eb;
        public static final int rl_empty_view = 0x7f0a01ef;
        public static final int root_view = 0x7f0a01f0;
        public static final int rv_episode = 0x7f0a01f3;
        public static final int rv_home = 0x7f0a01f4;
        public static final int rv_hor = 0x7f0a01f5;
        public static final int rv_my_list = 0x7f0a01f6;
        public static final int rv_record = 0x7f0a01f7;
        public static final int rv_video = 0x7f0a01f8;
        public static final int rv_watched = 0x7f0a01f9;
        public static final int seek_bar = 0x7f0a020e;
        public static final int srl_home = 0x7f0a0233;
        public static final int srl_record = 0x7f0a0234;
        public static final int srl_video = 0x7f0a0236;
        public static final int stateView = 0x7f0a023c;
        public static final int tab_episode = 0x7f0a0246;
        public static final int tab_home = 0x7f0a0247;
        public static final int tab_list = 0x7f0a0248;
        public static final int tab_main = 0x7f0a0249;
        public static final int tab_mine = 0x7f0a024a;
        public static final int tab_record = 0x7f0a024b;
        public static final int tab_watch = 0x7f0a024c;
        public static final int textView = 0x7f0a0261;
        public static final int textView2 = 0x7f0a0262;
        public static final int textView3 = 0x7f0a0263;
        public static final int top = 0x7f0a0272;
        public static final int topView = 0x7f0a0274;
        public static final int touch_view = 0x7f0a0276;
        public static final int tv_coin = 0x7f0a027f;
        public static final int tv_collect = 0x7f0a0280;
        public static final int tv_content = 0x7f0a0281;
        public static final int tv_date = 0x7f0a0282;
        public static final int tv_des = 0x7f0a0283;
        public static final int tv_episode = 0x7f0a0284;
        public static final int tv_index = 0x7f0a0285;
        public static final int tv_label = 0x7f0a0286;
        public static final int tv_list = 0x7f0a0287;
        public static final int tv_money = 0x7f0a0288;
        public static final int tv_more = 0x7f0a0289;
        public static final int tv_my_coin = 0x7f0a028a;
        public static final int tv_name = 0x7f0a028b;
        public static final int tv_need_coin = 0x7f0a028c;
        public static final int tv_net_speed = 0x7f0a028d;
        public static final int tv_order = 0x7f0a028e;
        public static final int tv_policy = 0x7f0a028f;
        public static final int tv_red = 0x7f0a0291;
        public static final int tv_refresh = 0x7f0a0292;
        public static final int tv_speed = 0x7f0a0293;
        public static final int tv_text = 0x7f0a0295;
        public static final int tv_tip = 0x7f0a0296;
        public static final int tv_title = 0x7f0a0297;
        public static final int tv_total = 0x7f0a0298;
        public static final int tv_user = 0x7f0a0299;
        public static final int tv_value = 0x7f0a029a;
        public static final int tv_video_name = 0x7f0a029c;
        public static final int video_view = 0x7f0a02a9;
        public static final int view = 0x7f0a02aa;
        public static final int view1 = 0x7f0a02ab;
        public static final int view2 = 0x7f0a02ac;
        public static final int view3 = 0x7f0a02ad;
        public static final int view4 = 0x7f0a02ae;
        public static final int view5 = 0x7f0a02af;
        public static final int view_bottom = 0x7f0a02b0;
        public static final int vp_episode = 0x7f0a02ba;
        public static final int vp_record = 0x7f0a02bb;
        public static final int vp_video = 0x7f0a02bc;
        public static final int wind_video = 0x7f0a02bf;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_account_record = 0x7f0d001c;
        public static final int activity_main = 0x7f0d001d;
        public static final int activity_privacy = 0x7f0d001e;
        public static final int activity_video_more = 0x7f0d001f;
        public static final int activity_video_tencent = 0x7f0d0020;
        public static final int activity_video_watch = 0x7f0d0021;
        public static final int activity_watch_collect = 0x7f0d0022;
        public static final int activity_watch_history = 0x7f0d0023;
        public static final int activity_watch_wind = 0x7f0d0024;
        public static final int activity_welcome = 0x7f0d0025;
        public static final int dialog_episode_llist = 0x7f0d003f;
        public static final int dialog_login = 0x7f0d0040;
        public static final int dialog_recharge = 0x7f0d0041;
        public static final int fragment_episode_list = 0x7f0d0042;
        public static final int fragment_home = 0x7f0d0043;
        public static final int fragment_home_my_list = 0x7f0d0044;
        public static final int fragment_home_watch = 0x7f0d0045;
        public static final int fragment_home_watch_item = 0x7f0d0046;
        public static final int fragment_mine = 0x7f0d0047;
        public static final int fragment_record_item = 0x7f0d0048;
        public static final int fragment_video = 0x7f0d0049;
        public static final int item_episode = 0x7f0d004c;
        public static final int item_home_banner = 0x7f0d004d;
        public static final int item_home_title = 0x7f0d004e;
        public static final int item_home_video = 0x7f0d004f;
        public static final int item_home_video_full = 0x7f0d0050;
        public static final int item_home_video_hor = 0x7f0d0051;
        public static final int item_hor_view = 0x7f0d0052;
        public static final int item_recent_watched = 0x7f0d0053;
        public static final int item_recharge = 0x7f0d0054;
        public static final int item_record = 0x7f0d0055;
        public static final int item_video_more = 0x7f0d0056;
        public static final int layout_home_loading = 0x7f0d0059;
        public static final int layout_list_player = 0x7f0d005a;
        public static final int layout_list_player_recyclerview = 0x7f0d005b;
        public static final int layout_list_player_recyclerview_item = 0x7f0d005c;
        public static final int layout_list_player_view = 0x7f0d005d;
        public static final int layout_no_more = 0x7f0d005f;
        public static final int layout_video_controller = 0x7f0d0060;
        public static final int layout_video_guild = 0x7f0d0061;
        public static final int tab_episode_title = 0x7f0d00b3;
        public static final int tab_record_title = 0x7f0d00b4;
        public static final int view_header_home = 0x7f0d00b6;
        public static final int widget_home_video_view = 0x7f0d00b7;
        public static final int widget_hor_view = 0x7f0d00b8;
        public static final int widget_tab_main_bottom = 0x7f0d00b9;
        public static final int widget_tab_main_bottom_item = 0x7f0d00ba;
        public static final int widget_video = 0x7f0d00bb;
        public static final int widget_video_view = 0x7f0d00bc;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int alivc_player_tip_last_video = 0x7f12001b;
        public static final int app_name = 0x7f12001d;
        public static final int default_web_client_id = 0x7f120087;
        public static final int facebook_app_id = 0x7f120090;
        public static final int facebook_client_token = 0x7f120091;
        public static final int fb_login_protocol_scheme = 0x7f120095;
        public static final int firebase_database_url = 0x7f120096;
        public static final int gcm_defaultSenderId = 0x7f120097;
        public static final int google_api_key = 0x7f120098;
        public static final int google_app_id = 0x7f120099;
        public static final int google_crash_reporting_api_key = 0x7f12009a;
        public static final int google_storage_bucket = 0x7f12009b;
        public static final int licence_key = 0x7f1200a2;
        public static final int licence_url = 0x7f1200a3;
        public static final int msg_code_google_pay_error_a = 0x7f1200cc;
        public static final int msg_code_network_error = 0x7f1200cd;
        public static final int msg_code_recharge_google_response_a = 0x7f1200ce;
        public static final int msg_code_recharge_google_response_b = 0x7f1200cf;
        public static final int msg_code_recharge_google_response_c = 0x7f1200d0;
        public static final int msg_code_recharge_google_response_d = 0x7f1200d1;
        public static final int msg_code_recharge_loading = 0x7f1200d2;
        public static final int project_id = 0x7f120126;
        public static final int str_account_close_confirm_btn = 0x7f120144;
        public static final int str_account_close_confirm_btn2 = 0x7f120145;
        public static final int str_account_close_confirm_tip1 = 0x7f120146;
        public static final int str_account_close_confirm_tip2 = 0x7f120147;
        public static final int str_account_close_confirm_tip3 = 0x7f120148;
        public static final int str_account_close_confirm_tip4 = 0x7f120149;
        public static final int str_account_close_confirm_tip5 = 0x7f12014a;
        public static final int str_account_close_confirm_tip6 = 0x7f12014b;
        public static final int str_account_close_confirm_tip7 = 0x7f12014c;
        public static final int str_account_close_tip1 = 0x7f12014d;
        public static final int str_account_close_tip2 = 0x7f12014e;
        public static final int str_account_close_tip3 = 0x7f12014f;
        public static final int str_account_close_tip4 = 0x7f120150;
        public static final int str_app_exit_again_tip = 0x7f120151;
        public static final int str_balance = 0x7f120152;
        public static final int str_balance_title = 0x7f120153;
        public static final int str_cleared = 0x7f120154;
        public static final int str_collect = 0x7f120155;
        public static final int str_collect2 = 0x7f120156;
        public static final int str_collected = 0x7f120157;
        public static final int str_copy_success = 0x7f120158;
        public static final int str_facebook = 0x7f120159;
        public static final int str_go_to_home = 0x7f12015a;
        public static final int str_google = 0x7f12015b;
        public static final int str_home_library = 0x7f12015c;
        public static final int str_login_agree = 0x7f12015d;
        public static final int str_login_agree_tip = 0x7f12015e;
        public static final int str_login_and = 0x7f12015f;
        public static final int str_login_pri = 0x7f120160;
        public static final int str_login_success = 0x7f120161;
        public static final int str_login_user = 0x7f120162;
        public static final int str_main_tab_home = 0x7f120163;
        public static final int str_main_tab_mine = 0x7f120164;
        public static final int str_main_tab_my_list = 0x7f120165;
        public static final int str_main_tab_my_list1 = 0x7f120166;
        public static final int str_main_tab_watch = 0x7f120167;
        public static final int str_mine_login = 0x7f120168;
        public static final int str_more = 0x7f120169;
        public static final int str_my_collect = 0x7f12016a;
        public static final int str_no_data = 0x7f12016b;
        public static final int str_no_more_data = 0x7f12016c;
        public static final int str_no_network = 0x7f12016d;
        public static final int str_order_tip = 0x7f12016e;
        public static final int str_recently_watched = 0x7f12016f;
        public static final int str_recharge = 0x7f120170;
        public static final int str_recharge_balance = 0x7f120171;
        public static final int str_recharge_coin = 0x7f120172;
        public static final int str_recharge_consume = 0x7f120173;
        public static final int str_recharge_premium_pack = 0x7f120174;
        public static final int str_recharge_record = 0x7f120175;
        public static final int str_recharge_success = 0x7f120176;
        public static final int str_recharge_tip = 0x7f120177;
        public static final int str_recharge_title = 0x7f120178;
        public static final int str_record_recharge = 0x7f120179;
        public static final int str_reload = 0x7f12017a;
        public static final int str_reload_try = 0x7f12017b;
        public static final int str_set = 0x7f12017c;
        public static final int str_set_account_cancel = 0x7f12017d;
        public static final int str_set_account_close = 0x7f12017e;
        public static final int str_set_clear = 0x7f12017f;
        public static final int str_set_contact_us = 0x7f120180;
        public static final int str_set_logout = 0x7f120181;
        public static final int str_set_update = 0x7f120182;
        public static final int str_setting = 0x7f120183;
        public static final int str_unlick_tp = 0x7f120184;
        public static final int str_unlock_look_login = 0x7f120185;
        public static final int str_unlock_look_recharge = 0x7f120186;
        public static final int str_update = 0x7f120187;
        public static final int str_update_now = 0x7f120188;
        public static final int str_video_balance = 0x7f120189;
        public static final int str_video_coin = 0x7f12018a;
        public static final int str_video_guild = 0x7f12018b;
        public static final int str_video_list = 0x7f12018c;
        public static final int str_video_removed = 0x7f12018d;
        public static final int str_video_update_tip = 0x7f12018e;
        public static final int str_watch_go_home = 0x7f12018f;
        public static final int str_watch_his = 0x7f120190;
        public static final int str_welcome = 0x7f120191;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogFragment = 0x7f130123;
        public static final int LoadingDialogStyle = 0x7f130127;
        public static final int Theme_TiKoPlayer = 0x7f13028b;
        public static final int Theme_TiKoPlayer_SplashScreen = 0x7f13028c;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] MainBottomTab = new int[]{R.attr.tab_icon, R.attr.tab_text};
        public static final int MainBottomTab_tab_icon = 0;
        public static final int MainBottomTab_tab_text = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150002;
        public static final int locale_config = 0x7f150005;
        public static final int network_security_config = 0x7f150006;

        private xml() {
        }
    }
}
