package com.mireren.dhplayer;

/**
 * 自动生成; 不可修改
 *
 */
public final class R {

    public static final class attr {
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f050000;

        public static final int activity_vertical_margin = 0x7f050001;
    }

    public static final class drawable {

        public static final int bbgg = 0x7f020000;

        public static final int bg_record = 0x7f020001;

        public static final int button = 0x7f020002;

        public static final int ddh = 0x7f020003;

        public static final int ddh2 = 0x7f020004;

        public static final int dh = 0x7f020005;

        public static final int dh2 = 0x7f020006;

        public static final int edit_bg = 0x7f020007;

        public static final int edit_bg1 = 0x7f020008;

        public static final int edit_bg2 = 0x7f020009;

        public static final int exit = 0x7f02000a;

        public static final int exitimg = 0x7f02000b;

        public static final int exitimgpress = 0x7f02000c;

        public static final int help = 0x7f02000d;

        public static final int ic_action_search = 0x7f02000e;

        public static final int ic_launcher = 0x7f02000f;

        public static final int local_ip_bg = 0x7f020010;

        public static final int newexitimg = 0x7f020011;

        public static final int not_sdcard = 0x7f020012;

        public static final int onbtn_none = 0x7f020013;

        public static final int onbtn_off = 0x7f020014;

        public static final int onbtn_on = 0x7f020015;

        public static final int onvif_btn_bg = 0x7f020016;

        public static final int onvif_btn_bg_select = 0x7f020017;

        public static final int onvif_btn_selector = 0x7f020018;

        public static final int op_m = 0x7f020019;

        public static final int op_s = 0x7f02001a;

        public static final int power = 0x7f02001b;

        public static final int power1 = 0x7f02001c;

        public static final int power2 = 0x7f02001d;

        public static final int power3 = 0x7f02001e;

        public static final int power4 = 0x7f02001f;

        public static final int power5 = 0x7f020020;

        public static final int power6 = 0x7f020021;

        public static final int ronng = 0x7f020022;

        public static final int sdcard_in = 0x7f020023;

        public static final int sdcard_out = 0x7f020024;

        public static final int shape_loading_dialog = 0x7f020025;

        public static final int stat_sys_battery_0 = 0x7f020026;

        public static final int stat_sys_battery_100 = 0x7f020027;

        public static final int stat_sys_battery_15 = 0x7f020028;

        public static final int stat_sys_battery_28 = 0x7f020029;

        public static final int stat_sys_battery_43 = 0x7f02002a;

        public static final int stat_sys_battery_57 = 0x7f02002b;

        public static final int stat_sys_battery_71 = 0x7f02002c;

        public static final int stat_sys_battery_85 = 0x7f02002d;

        public static final int stat_sys_battery_charge_anim0 = 0x7f02002e;

        public static final int stat_sys_battery_charge_anim100 = 0x7f02002f;

        public static final int stat_sys_battery_charge_anim15 = 0x7f020030;

        public static final int stat_sys_battery_charge_anim28 = 0x7f020031;

        public static final int stat_sys_battery_charge_anim43 = 0x7f020032;

        public static final int stat_sys_battery_charge_anim57 = 0x7f020033;

        public static final int stat_sys_battery_charge_anim71 = 0x7f020034;

        public static final int stat_sys_battery_charge_anim85 = 0x7f020035;

        public static final int stat_sys_ethernet_error = 0x7f020036;

        public static final int stat_sys_ethernet_error1 = 0x7f020037;

        public static final int stat_sys_ethernet_error2 = 0x7f020038;

        public static final int stat_sys_ethernet_established = 0x7f020039;

        public static final int stat_sys_ethernet_established1 = 0x7f02003a;

        public static final int stat_sys_ethernet_established2 = 0x7f02003b;

        public static final int tis = 0x7f02003c;

        public static final int touming_white = 0x7f02003d;

        public static final int twobg = 0x7f02003e;

        public static final int u_bg = 0x7f02003f;

        public static final int ut_bg = 0x7f020040;

        public static final int videoing1 = 0x7f020041;

        public static final int videoing2 = 0x7f020042;

        public static final int wifi = 0x7f020043;

        public static final int wifi1 = 0x7f020044;

        public static final int wifi2 = 0x7f020045;

        public static final int wifi3 = 0x7f020046;

        public static final int win_back2 = 0x7f020047;
    }

    public static final class id {

        public static final int activationButton = 0x7f080018;

        public static final int back = 0x7f08001f;

        public static final int battery_image = 0x7f08003d;

        public static final int bgLayout = 0x7f080042;

        public static final int bgLayout2 = 0x7f080033;

        public static final int bian = 0x7f080035;

        public static final int biv = 0x7f08001e;

        public static final int btn_back = 0x7f080022;

        public static final int btn_ok = 0x7f080023;

        public static final int connect_net = 0x7f08003b;

        public static final int connect_net2 = 0x7f08003c;

        public static final int details = 0x7f080005;

        public static final int dizhi = 0x7f080037;

        public static final int editext1 = 0x7f080024;

        public static final int edphone = 0x7f080052;

        public static final int email = 0x7f080054;

        public static final int exitBtn = 0x7f08003f;

        public static final int gatewayEditText = 0x7f08000b;

        public static final int gatewayText = 0x7f08000a;

        public static final int gateway_kk = 0x7f08004a;

        public static final int imageview1 = 0x7f080020;

        public static final int ip_address = 0x7f080006;

        public static final int ip_kk = 0x7f080048;

        public static final int ip_kk2 = 0x7f08004c;

        public static final int ipcbtn = 0x7f080030;

        public static final int iv = 0x7f080044;

        public static final int jihuobtn = 0x7f08001b;

        public static final int layout_font1 = 0x7f08002b;

        public static final int leixing = 0x7f080036;

        public static final int listView2 = 0x7f080004;

        public static final int listview1 = 0x7f08001d;

        public static final int loading = 0x7f080034;

        public static final int loading_dialog = 0x7f080043;

        public static final int localIPEditText = 0x7f080007;

        public static final int name_kk = 0x7f08004e;

        public static final int now_time = 0x7f08003e;

        public static final int onvifbtn = 0x7f080031;

        public static final int p_not = 0x7f080040;

        public static final int passw = 0x7f08004b;

        public static final int password = 0x7f080050;

        public static final int passwordEditText = 0x7f080011;

        public static final int passwordText = 0x7f080010;

        public static final int password_kk = 0x7f08004f;

        public static final int play = 0x7f080015;

        public static final int progressBar1 = 0x7f08001a;

        public static final int radio1 = 0x7f080025;

        public static final int radio10 = 0x7f08002f;

        public static final int radio2 = 0x7f080026;

        public static final int radio3 = 0x7f080028;

        public static final int radio4 = 0x7f080029;

        public static final int radio5 = 0x7f080027;

        public static final int radio6 = 0x7f08002a;

        public static final int radio7 = 0x7f08002c;

        public static final int radio8 = 0x7f08002d;

        public static final int radio9 = 0x7f08002e;

        public static final int refreshButton = 0x7f080002;

        public static final int restore_cButton = 0x7f080019;

        public static final int revise_ip = 0x7f080016;

        public static final int revise_name = 0x7f080017;

        public static final int rtspEditText = 0x7f080013;

        public static final int sdcard_image = 0x7f08003a;

        public static final int serial_number = 0x7f08000c;

        public static final int serial_numberEditText = 0x7f08000d;

        public static final int showButton = 0x7f080012;

        public static final int subnet_kk = 0x7f080049;

        public static final int subnet_maskEditText = 0x7f080009;

        public static final int subnet_maskText = 0x7f080008;

        public static final int sureButton = 0x7f080014;

        public static final int textView1 = 0x7f080032;

        public static final int textview1 = 0x7f080021;

        public static final int title = 0x7f080041;

        public static final int title_image = 0x7f080039;

        public static final int title_name_word = 0x7f080001;

        public static final int tl = 0x7f080003;

        public static final int toview = 0x7f080000;

        public static final int tv_title = 0x7f08001c;

        public static final int userEditText = 0x7f08000f;

        public static final int userText = 0x7f08000e;

        public static final int xcct = 0x7f080051;

        public static final int xcct2 = 0x7f080053;

        public static final int xg_dk = 0x7f080045;

        public static final int xg_dk_list = 0x7f080046;

        public static final int xg_ip = 0x7f080047;

        public static final int xg_name = 0x7f08004d;

        public static final int zhuangtai = 0x7f080038;
    }

    public static final class layout {

        public static final int activity_main = 0x7f040000;

        public static final int dialog_osd = 0x7f040001;

        public static final int dialog_osd_chooselocate = 0x7f040002;

        public static final int dialog_osd_modify = 0x7f040003;

        public static final int ipconvifitem = 0x7f040004;

        public static final int listview_item = 0x7f040005;

        public static final int listview_item1 = 0x7f040006;

        public static final int loading = 0x7f040007;

        public static final int modifylist = 0x7f040008;

        public static final int osditem = 0x7f040009;

        public static final int ports_listview_item = 0x7f04000a;

        public static final int titleview = 0x7f04000b;

        public static final int view_loadingdialog = 0x7f04000c;

        public static final int xg_back = 0x7f04000d;

        public static final int xg_dk = 0x7f04000e;

        public static final int xg_ip = 0x7f04000f;

        public static final int xg_ip2 = 0x7f040010;

        public static final int xg_name = 0x7f040011;

        public static final int xgtitle = 0x7f040012;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }

    public static final class string {

        public static final int a = 0x7f060118;

        public static final int a10 = 0x7f06013c;

        public static final int ac_current = 0x7f06013d;

        public static final int ac_voltage = 0x7f06013e;

        public static final int action_settings = 0x7f060002;

        public static final int activate_camera = 0x7f060068;

        public static final int activate_interface = 0x7f060069;

        public static final int activate_password_error = 0x7f06006e;

        public static final int activate_success = 0x7f06006a;

        public static final int activate_success1 = 0x7f06006b;

        public static final int activated = 0x7f060017;

        public static final int activation = 0x7f060013;

        public static final int activation_p = 0x7f060070;

        public static final int add = 0x7f0600cf;

        public static final int add_no_camer = 0x7f0602d3;

        public static final int adver_alreaylogin = 0x7f060284;

        public static final int adver_dhcp_text = 0x7f060285;

        public static final int adver_help = 0x7f0602a0;

        public static final int adver_hide = 0x7f060289;

        public static final int adver_ip_title = 0x7f060280;

        public static final int adver_ipc = 0x7f06026f;

        public static final int adver_jix_error = 0x7f0602a2;

        public static final int adver_jix_success = 0x7f0602a1;

        public static final int adver_jump = 0x7f06028d;

        public static final int adver_load = 0x7f06028a;

        public static final int adver_login = 0x7f060282;

        public static final int adver_logout = 0x7f060283;

        public static final int adver_name = 0x7f060271;

        public static final int adver_netx = 0x7f06028b;

        public static final int adver_no_ipc = 0x7f060272;

        public static final int adver_please_login = 0x7f060286;

        public static final int adver_tcp = 0x7f060287;

        public static final int adver_title = 0x7f060281;

        public static final int adver_show = 0x7f060288;

        public static final int adver_sort = 0x7f06028c;

        public static final int already = 0x7f0600d4;

        public static final int app_name = 0x7f060000;

        public static final int app_name_Ping = 0x7f060086;

        public static final int app_name_SCAN = 0x7f060077;

        public static final int app_name_SCAN2 = 0x7f060152;

        public static final int app_name_desktop = 0x7f0601f9;

        public static final int app_name_dh = 0x7f060003;

        public static final int app_name_dhcp = 0x7f0600a8;

        public static final int app_name_dhcp2 = 0x7f060155;

        public static final int app_name_dmm = 0x7f06013f;

        public static final int app_name_flashlight = 0x7f060101;

        public static final int app_name_hdmi = 0x7f06005d;

        public static final int app_name_hk = 0x7f060065;

        public static final int app_name_mp3 = 0x7f0600fc;

        public static final int app_name_music = 0x7f0600d9;

        public static final int app_name_nWork = 0x7f060096;

        public static final int app_name_netconnection = 0x7f0600cb;

        public static final int app_name_netconnection2 = 0x7f060153;

        public static final int app_name_nt = 0x7f060076;

        public static final int app_name_opm = 0x7f060043;

        public static final int app_name_poe = 0x7f0600ea;

        public static final int app_name_portFlashing = 0x7f0600a0;

        public static final int app_name_portFlashing2 = 0x7f060154;

        public static final int app_name_power = 0x7f0600f3;

        public static final int app_name_power2 = 0x7f0601d0;

        public static final int app_name_rapid = 0x7f0601e0;

        public static final int app_name_rip = 0x7f060073;

        public static final int app_name_rip2 = 0x7f060158;

        public static final int app_name_tdrWx = 0x7f060107;

        public static final int app_name_tdrWx2 = 0x7f060108;

        public static final int app_name_theme = 0x7f0601e2;

        public static final int app_name_tracert = 0x7f0600c4;

        public static final int app_name_tvout = 0x7f06012f;

        public static final int app_name_vfl = 0x7f0602da;

        public static final int app_name_wxtest = 0x7f060132;

        public static final int app_name_xunxian = 0x7f06014e;

        public static final int atten = 0x7f060115;

        public static final int atten2 = 0x7f060150;

        public static final int auto = 0x7f060049;

        public static final int auto_range = 0x7f060140;

        public static final int b = 0x7f060119;

        public static final int b1 = 0x7f0601e6;

        public static final int b2 = 0x7f0601e7;

        public static final int b3 = 0x7f0601e8;

        public static final int b4 = 0x7f0601e9;

        public static final int b5 = 0x7f0601ea;

        public static final int b6 = 0x7f0601eb;

        public static final int back = 0x7f060181;

        public static final int back_theme = 0x7f0601e3;

        public static final int backmuen = 0x7f060245;

        public static final int beyond_scope = 0x7f060141;

        public static final int biao_app = 0x7f0601fa;

        public static final int brushButton = 0x7f0600a9;

        public static final int buzzer_file = 0x7f06014b;

        public static final int c = 0x7f06011a;

        public static final int cable_t1 = 0x7f06015c;

        public static final int cable_t2 = 0x7f06015d;

        public static final int cable_t3 = 0x7f06015e;

        public static final int cable_t4 = 0x7f06015f;

        public static final int cable_t5 = 0x7f060160;

        public static final int cable_t6 = 0x7f060161;

        public static final int cable_t7 = 0x7f060162;

        public static final int cable_t8 = 0x7f060163;

        public static final int cable_t9 = 0x7f060164;

        public static final int cable_test = 0x7f0601fb;

        public static final int camera_Lock_msg = 0x7f06002c;

        public static final int camera_ip = 0x7f060004;

        public static final int cancel = 0x7f060044;

        public static final int cancel_text = 0x7f06002e;

        public static final int capacitance = 0x7f06014d;

        public static final int checkBox = 0x7f0600aa;

        public static final int check_ip = 0x7f060078;

        public static final int chuchang = 0x7f06001c;

        public static final int clientText = 0x7f0600ab;

        public static final int client_off = 0x7f060097;

        public static final int client_on = 0x7f060098;

        public static final int client_text = 0x7f060099;

        public static final int codeoff = 0x7f060277;

        public static final int codeon = 0x7f060276;

        public static final int color = 0x7f0601ed;

        public static final int contractTime = 0x7f060087;

        public static final int cq = 0x7f060025;

        public static final int customize = 0x7f06017e;

        public static final int d = 0x7f06011b;

        public static final int d_value = 0x7f060045;

        public static final int dc_current = 0x7f060142;

        public static final int default_gw = 0x7f060088;

        public static final int default_locate = 0x7f060175;

        public static final int default_size = 0x7f060176;

        public static final int delet = 0x7f0600d0;

        public static final int delete = 0x7f0600da;

        public static final int delete_sce = 0x7f0600db;

        public static final int delete_toast = 0x7f0600dc;

        public static final int desk = 0x7f0601e5;

        public static final int desk_down = 0x7f060267;

        public static final int desk_link = 0x7f060269;

        public static final int desk_org = 0x7f060268;

        public static final int desk_port = 0x7f060262;

        public static final int desk_quilte = 0x7f060265;

        public static final int desk_speed = 0x7f060264;

        public static final int desk_statue = 0x7f060263;

        public static final int desk_tools = 0x7f0601d9;

        public static final int desk_up = 0x7f060266;

        public static final int desktop_help = 0x7f060290;

        public static final int desktop_jihuo = 0x7f060273;

        public static final int desktop_netback_message = 0x7f06027f;

        public static final int desktop_netback_title = 0x7f06027e;

        public static final int desktop_new_line = 0x7f06028f;

        public static final int desktop_nonjihuo = 0x7f060274;

        public static final int desktop_tp400 = 0x7f060293;

        public static final int desktop_tp7000 = 0x7f060292;

        public static final int details = 0x7f060009;

        public static final int detection = 0x7f060007;

        public static final int dh_along = 0x7f06016d;

        public static final int dh_double = 0x7f0601ba;

        public static final int dh_nosupport_l = 0x7f0601bc;

        public static final int dh_off = 0x7f0601de;

        public static final int dh_on = 0x7f0601df;

        public static final int dh_pmt = 0x7f0601bb;

        public static final int dh_right = 0x7f0601b9;

        public static final int dhcpText = 0x7f0600ac;

        public static final int dhcpserver = 0x7f0601d7;

        public static final int dialog_cancel = 0x7f060029;

        public static final int dialog_delete = 0x7f060067;

        public static final int dialog_sure = 0x7f060028;

        public static final int differential_measurement = 0x7f060143;

        public static final int diode = 0x7f06014c;

        public static final int dnsIpTextError = 0x7f0600ad;

        public static final int dnsText = 0x7f0600ae;

        public static final int dt_name = 0x7f06018d;

        public static final int edit_ip = 0x7f06009a;

        public static final int em_along = 0x7f060185;

        public static final int employerSize = 0x7f060089;

        public static final int employerViews = 0x7f06008a;

        public static final int endIpText = 0x7f0600af;

        public static final int endIpTextError = 0x7f0600b0;

        public static final int end_ip = 0x7f060079;

        public static final int enter_password = 0x7f06006c;

        public static final int enter_password1 = 0x7f06006d;

        public static final int entry = 0x7f06002f;

        public static final int entry_y = 0x7f060022;

        public static final int ethernet = 0x7f0601d6;

        public static final int evasive_1 = 0x7f0602db;

        public static final int evasive_2 = 0x7f0602dc;

        public static final int exit = 0x7f0600a3;

        public static final int exit_app = 0x7f0601fc;

        public static final int fail = 0x7f06007a;

        public static final int failed_rtsp = 0x7f060030;

        public static final int fbl = 0x7f060063;

        public static final int fepeat = 0x7f0600dd;

        public static final int file_01 = 0x7f060229;

        public static final int file_02 = 0x7f06022a;

        public static final int file_03 = 0x7f06022b;

        public static final int file_04 = 0x7f06022c;

        public static final int file_05 = 0x7f06022d;

        public static final int file_06 = 0x7f06022e;

        public static final int file_07 = 0x7f06022f;

        public static final int file_name_empty = 0x7f06004a;

        public static final int file_name_exists = 0x7f06004b;

        public static final int file_name_valid = 0x7f06004c;

        public static final int file_not_exist = 0x7f06004d;

        public static final int filename = 0x7f060230;

        public static final int flashlight_desktop = 0x7f0601fd;

        public static final int folder = 0x7f060223;

        public static final int force_qit = 0x7f06021b;

        public static final int full_page = 0x7f060232;

        public static final int g_ideal_1 = 0x7f06023c;

        public static final int g_ideal_2 = 0x7f06023d;

        public static final int g_ideal_3 = 0x7f06023e;

        public static final int g_ideal_4 = 0x7f06023f;

        public static final int g_ideal_5 = 0x7f060240;

        public static final int g_ideal_6 = 0x7f060241;

        public static final int g_ideal_7 = 0x7f060242;

        public static final int g_ideal_8 = 0x7f060243;

        public static final int g_name_1 = 0x7f060233;

        public static final int g_name_2 = 0x7f060234;

        public static final int g_name_3 = 0x7f060235;

        public static final int g_name_4 = 0x7f060236;

        public static final int g_name_5 = 0x7f060237;

        public static final int g_name_6 = 0x7f060238;

        public static final int g_name_7 = 0x7f060239;

        public static final int g_name_8 = 0x7f06023a;

        public static final int gaoji = 0x7f06010f;

        public static final int gateway = 0x7f060006;

        public static final int gateway_ts = 0x7f060027;

        public static final int gggggg_tip = 0x7f060066;

        public static final int gggggg_ts = 0x7f060026;

        public static final int glow = 0x7f0601fe;

        public static final int good = 0x7f0601f3;

        public static final int guanggonglvji_app = 0x7f0601ff;

        public static final int gwIpTextError = 0x7f0600b1;

        public static final int gwText = 0x7f0600b2;

        public static final int h_t = 0x7f06011e;

        public static final int hdmiout = 0x7f0601da;

        public static final int hello_world = 0x7f060001;

        public static final int help_a = 0x7f06011f;

        public static final int help_b = 0x7f060120;

        public static final int help_bb = 0x7f060121;

        public static final int help_c = 0x7f060122;

        public static final int help_cc = 0x7f060123;

        public static final int help_d = 0x7f060124;

        public static final int help_dd = 0x7f060125;

        public static final int help_e = 0x7f060126;

        public static final int help_ee = 0x7f060127;

        public static final int help_f = 0x7f060128;

        public static final int help_ff = 0x7f060129;

        public static final int help_g = 0x7f06012a;

        public static final int help_gg = 0x7f06012b;

        public static final int hide = 0x7f060031;

        public static final int hik_activit_error = 0x7f0601ad;

        public static final int hik_activit_success = 0x7f0601ac;

        public static final int hik_all = 0x7f0601aa;

        public static final int hik_b_light = 0x7f0601c0;

        public static final int hik_brate = 0x7f0601af;

        public static final int hik_burate = 0x7f0601b7;

        public static final int hik_center = 0x7f0601b6;

        public static final int hik_closed = 0x7f0601b3;

        public static final int hik_error = 0x7f0601ab;

        public static final int hik_fl = 0x7f0601b4;

        public static final int hik_help = 0x7f06016c;

        public static final int hik_ipc = 0x7f060184;

        public static final int hik_light = 0x7f0601bd;

        public static final int hik_light_title = 0x7f0601c2;

        public static final int hik_mody_send = 0x7f0601cb;

        public static final int hik_more = 0x7f0601a6;

        public static final int hik_more_preview = 0x7f0601a9;

        public static final int hik_more_reset = 0x7f0601a7;

        public static final int hik_more_video = 0x7f0601a8;

        public static final int hik_n_open = 0x7f0601c3;

        public static final int hik_onvif = 0x7f060183;

        public static final int hik_onvif_off = 0x7f060168;

        public static final int hik_onvif_on = 0x7f060169;

        public static final int hik_onvif_open = 0x7f06016b;

        public static final int hik_onvif_up_error = 0x7f06016a;

        public static final int hik_over = 0x7f06019e;

        public static final int hik_port = 0x7f0601a5;

        public static final int hik_r_light = 0x7f0601c1;

        public static final int hik_rate = 0x7f0601ae;

        public static final int hik_restore_pad = 0x7f0601ca;

        public static final int hik_select2 = 0x7f06016e;

        public static final int hik_sqeue = 0x7f0601b8;

        public static final int hik_test_onvif = 0x7f060167;

        public static final int hik_time_all_set = 0x7f0601cf;

        public static final int hik_time_local = 0x7f0601ce;

        public static final int hik_time_select = 0x7f0601cd;

        public static final int hik_time_set = 0x7f0601cc;

        public static final int hik_ud = 0x7f0601b5;

        public static final int hik_way = 0x7f06016f;

        public static final int hik_width_level = 0x7f0601bf;

        public static final int hik_width_mode = 0x7f0601be;

        public static final int hostapd = 0x7f0600d8;

        public static final int ideal_m = 0x7f06024c;

        public static final int imp = 0x7f060117;

        public static final int in = 0x7f060131;

        public static final int inactive = 0x7f060018;

        public static final int input = 0x7f0600ee;

        public static final int input_n = 0x7f0600d3;

        public static final int input_name = 0x7f06004e;

        public static final int input_p = 0x7f0600a6;

        public static final int intnet_error = 0x7f06009b;

        public static final int intstall_ing = 0x7f06021a;

        public static final int io_error = 0x7f060200;

        public static final int ip = 0x7f0600cd;

        public static final int ipAddress = 0x7f0600b3;

        public static final int ip_address = 0x7f06000d;

        public static final int ip_address1 = 0x7f06000e;

        public static final int ip_c = 0x7f06001d;

        public static final int ip_cc = 0x7f06001e;

        public static final int ip_error = 0x7f060032;

        public static final int ip_format = 0x7f06007b;

        public static final int ip_gw_format = 0x7f06008b;

        public static final int ip_s = 0x7f06001f;

        public static final int ipadvance_title_dhcp = 0x7f0602d8;

        public static final int ipc_ben_ip = 0x7f0602be;

        public static final int ipc_complete = 0x7f060256;

        public static final int ipc_dh_title = 0x7f060261;

        public static final int ipc_end_ip = 0x7f0602bf;

        public static final int ipc_hk_title = 0x7f060260;

        public static final int ipc_jihuo_title = 0x7f0602bc;

        public static final int ipc_last = 0x7f0602c3;

        public static final int ipc_load = 0x7f0602bb;

        public static final int ipc_modify_ip = 0x7f0602bd;

        public static final int ipc_new_all = 0x7f06029d;

        public static final int ipc_new_auto = 0x7f06029f;

        public static final int ipc_new_local = 0x7f060299;

        public static final int ipc_new_one = 0x7f06029c;

        public static final int ipc_new_ping = 0x7f06029a;

        public static final int ipc_new_reset = 0x7f06029e;

        public static final int ipc_new_t1 = 0x7f060297;

        public static final int ipc_new_t2 = 0x7f060298;

        public static final int ipc_new_time = 0x7f06029b;

        public static final int ipc_retest = 0x7f0602d4;

        public static final int ipc_same_net = 0x7f0602c4;

        public static final int ipc_start = 0x7f060255;

        public static final int ipc_success = 0x7f0602c1;

        public static final int ipc_success_path = 0x7f0602c2;

        public static final int ipc_title_dahua = 0x7f0602cc;

        public static final int ipc_title_hik = 0x7f0602c0;

        public static final int ipstyle = 0x7f060166;

        public static final int is_save = 0x7f0600fd;

        public static final int jihuo = 0x7f060071;

        public static final int l_t = 0x7f06011c;

        public static final int large_size = 0x7f060177;

        public static final int length = 0x7f060114;

        public static final int length2 = 0x7f06014f;

        public static final int level_camera_para_set = 0x7f0601d2;

        public static final int level_error = 0x7f06024b;

        public static final int light_mode = 0x7f0602dd;

        public static final int line1 = 0x7f0602de;

        public static final int line2 = 0x7f0602df;

        public static final int line_finder = 0x7f060201;

        public static final int loading_test = 0x7f060062;

        public static final int local = 0x7f0600c5;

        public static final int localIPError = 0x7f06008c;

        public static final int localIpConfigButton = 0x7f0600b4;

        public static final int localIpText = 0x7f0600b5;

        public static final int local_ip = 0x7f060033;

        public static final int locking = 0x7f060046;

        public static final int locking_dmm = 0x7f060144;

        public static final int long_press_handle_dialog_cancel = 0x7f060202;

        public static final int long_press_handle_dialog_sure = 0x7f060203;

        public static final int long_press_handle_dialog_toast = 0x7f060204;

        public static final int long_press_handle_dialog_toast1 = 0x7f060205;

        public static final int loss = 0x7f0600a7;

        public static final int lower_left_corner = 0x7f060172;

        public static final int lower_right_corner = 0x7f060174;

        public static final int macAddress = 0x7f0600b6;

        public static final int manual = 0x7f06004f;

        public static final int manual_range = 0x7f060145;

        public static final int mask_key1 = 0x7f0602c5;

        public static final int mask_key2 = 0x7f0602c6;

        public static final int mask_key3 = 0x7f0602c7;

        public static final int mask_key4 = 0x7f0602c8;

        public static final int mask_key5 = 0x7f0602c9;

        public static final int mask_key6 = 0x7f0602ca;

        public static final int mask_key7 = 0x7f0602cb;

        public static final int mid_size = 0x7f060178;

        public static final int min = 0x7f0602e0;

        public static final int minute = 0x7f060102;

        public static final int mode1 = 0x7f0601f7;

        public static final int mode2 = 0x7f0601f8;

        public static final int model = 0x7f06024d;

        public static final int model1 = 0x7f06024e;

        public static final int modex = 0x7f0601dc;

        public static final int modify_IP = 0x7f06002d;

        public static final int move = 0x7f0601e4;

        public static final int movebtn = 0x7f060246;

        public static final int movefell = 0x7f06021f;

        public static final int ms_name = 0x7f06019f;

        public static final int name = 0x7f060014;

        public static final int name_password_c = 0x7f060020;

        public static final int name_password_error = 0x7f060159;

        public static final int name_password_s = 0x7f060021;

        public static final int name_x = 0x7f06002b;

        public static final int name_xxx = 0x7f060042;

        public static final int nativeIP = 0x7f06008d;

        public static final int net_sort = 0x7f06019c;

        public static final int networkError = 0x7f0600b7;

        public static final int network_error = 0x7f06007c;

        public static final int network_error_text = 0x7f060034;

        public static final int network_tools = 0x7f060206;

        public static final int newaddmore = 0x7f060249;

        public static final int newcode = 0x7f060275;

        public static final int newfolder = 0x7f060224;

        public static final int newpower = 0x7f06023b;

        public static final int newtitle = 0x7f060247;

        public static final int newtitle1 = 0x7f060248;

        public static final int nmove = 0x7f060222;

        public static final int no = 0x7f0600a5;

        public static final int noCheckBox = 0x7f0600b8;

        public static final int noDomain = 0x7f0600ca;

        public static final int no_hd_text = 0x7f060035;

        public static final int no_intsall_play = 0x7f0600fe;

        public static final int no_memory = 0x7f060050;

        public static final int no_memory_card = 0x7f060051;

        public static final int no_result_hit = 0x7f0601d4;

        public static final int no_song = 0x7f0600de;

        public static final int no_video_signal = 0x7f060052;

        public static final int none = 0x7f0600c8;

        public static final int normal_mode = 0x7f0602e1;

        public static final int not = 0x7f06007d;

        public static final int not_able_rtsp = 0x7f060036;

        public static final int not_camara_ip = 0x7f0601d5;

        public static final int not_file = 0x7f0600df;

        public static final int not_installed = 0x7f060053;

        public static final int not_sdcard = 0x7f060207;

        public static final int not_support_restore_pwd = 0x7f0601c9;

        public static final int not_supported = 0x7f0600f2;

        public static final int nowd = 0x7f0601f4;

        public static final int nowork = 0x7f0600c9;

        public static final int nub = 0x7f0600cc;

        public static final int number = 0x7f06000a;

        public static final int number_g = 0x7f06000b;

        public static final int numn = 0x7f0600c7;

        public static final int nurmaltools = 0x7f060221;

        public static final int off = 0x7f0600a2;

        public static final int off_poe = 0x7f0600f4;

        public static final int ok = 0x7f0600d2;

        public static final int on = 0x7f0600a1;

        public static final int on_poe = 0x7f0600f5;

        public static final int onviftooljs = 0x7f060075;

        public static final int open = 0x7f0600d7;

        public static final int open_i2c_error = 0x7f060047;

        public static final int open_i2c_error_poe = 0x7f0600eb;

        public static final int optionswifi = 0x7f0601d8;

        public static final int order = 0x7f0600e0;

        public static final int osd_font_locate = 0x7f06017c;

        public static final int osd_font_size = 0x7f06017b;

        public static final int osd_modify = 0x7f06017a;

        public static final int osd_name = 0x7f060180;

        public static final int osd_not_support = 0x7f060170;

        public static final int osd_setting = 0x7f06017d;

        public static final int osd_success = 0x7f0601a4;

        public static final int osd_time = 0x7f06017f;

        public static final int out = 0x7f060130;

        public static final int output = 0x7f0600ef;

        public static final int over = 0x7f0600e1;

        public static final int page = 0x7f060231;

        public static final int password1 = 0x7f060015;

        public static final int photo = 0x7f060054;

        public static final int photo_storage = 0x7f060055;

        public static final int photo_theme = 0x7f0601ee;

        public static final int play = 0x7f06001b;

        public static final int playback = 0x7f060056;

        public static final int please_input = 0x7f060182;

        public static final int please_input_ip = 0x7f060037;

        public static final int poeG = 0x7f0600ec;

        public static final int poe_input = 0x7f06015a;

        public static final int poe_output = 0x7f06015b;

        public static final int poer_low1 = 0x7f060226;

        public static final int poer_low2 = 0x7f060227;

        public static final int poer_low3 = 0x7f060228;

        public static final int port = 0x7f06007e;

        public static final int ports_ip = 0x7f06007f;

        public static final int ports_ip_hint = 0x7f060080;

        public static final int power = 0x7f0600f1;

        public static final int power_error = 0x7f060208;

        public static final int power_error2 = 0x7f060209;

        public static final int power_on = 0x7f06020a;

        public static final int power_on_new = 0x7f06020b;

        public static final int power_on_new12 = 0x7f060219;

        public static final int power_shuat = 0x7f060244;

        public static final int pppoetx = 0x7f0601db;

        public static final int private_app = 0x7f06020c;

        public static final int prompt = 0x7f060048;

        public static final int prompt_shoudian = 0x7f060103;

        public static final int prompt_tdr = 0x7f06012c;

        public static final int psepoe = 0x7f0600ed;

        public static final int pulse_mode = 0x7f0602e2;

        public static final int quick_title = 0x7f060291;

        public static final int r_hint = 0x7f0600e2;

        public static final int r_hint_no = 0x7f0600e3;

        public static final int r_hint_yes = 0x7f0600e4;

        public static final int range = 0x7f060146;

        public static final int range_ability = 0x7f060147;

        public static final int range_selection = 0x7f060148;

        public static final int rate_main_text = 0x7f060038;

        public static final int rate_other_text = 0x7f060039;

        public static final int rate_title_text = 0x7f06003a;

        public static final int rdio1 = 0x7f0601f5;

        public static final int rdio2 = 0x7f0601f6;

        public static final int rebutton = 0x7f0601e1;

        public static final int redocer_linein = 0x7f060186;

        public static final int redocer_mic = 0x7f060187;

        public static final int ref = 0x7f060116;

        public static final int refresh = 0x7f060008;

        public static final int remaining_time = 0x7f0602e3;

        public static final int remoteGWError = 0x7f06008e;

        public static final int remoteIPError = 0x7f06008f;

        public static final int remoteIp = 0x7f060090;

        public static final int rename = 0x7f060057;

        public static final int resistance = 0x7f06014a;

        public static final int restore_c = 0x7f060016;

        public static final int restore_cg = 0x7f060023;

        public static final int restore_sb = 0x7f060024;

        public static final int restore_ts = 0x7f060041;

        public static final int result = 0x7f060081;

        public static final int result_to_cankao = 0x7f0601d3;

        public static final int revise = 0x7f060012;

        public static final int revise_ip = 0x7f060019;

        public static final int revise_name = 0x7f06001a;

        public static final int revise_p = 0x7f06006f;

        public static final int rktoask1 = 0x7f060225;

        public static final int safe_state = 0x7f06000f;

        public static final int save = 0x7f06013a;

        public static final int saveButton = 0x7f0600b9;

        public static final int save_report = 0x7f06013b;

        public static final int scan_ing = 0x7f060082;

        public static final int scan_ip = 0x7f060083;

        public static final int scan_range = 0x7f060084;

        public static final int scan_to = 0x7f0600e5;

        public static final int scaning = 0x7f0600e6;

        public static final int sdcard_in = 0x7f060058;

        public static final int sdcard_mounted = 0x7f06020d;

        public static final int sdcard_out = 0x7f060059;

        public static final int sdcard_out_dialog = 0x7f06020e;

        public static final int sdcard_removed = 0x7f06020f;

        public static final int sdcard_toast = 0x7f060210;

        public static final int sdcard_unmounted = 0x7f060211;

        public static final int sdi2 = 0x7f06021c;

        public static final int serial_number = 0x7f060011;

        public static final int serial_tools = 0x7f060212;

        public static final int server_ip = 0x7f06009c;

        public static final int server_off = 0x7f06009d;

        public static final int server_on = 0x7f06009e;

        public static final int server_text = 0x7f06009f;

        public static final int set = 0x7f06005a;

        public static final int set1 = 0x7f0601f0;

        public static final int set2 = 0x7f0601f1;

        public static final int set3 = 0x7f0601f2;

        public static final int set_key_sound = 0x7f0602d2;

        public static final int set_key_t1 = 0x7f0602cf;

        public static final int set_key_t2 = 0x7f0602d0;

        public static final int set_key_t3 = 0x7f0602d1;

        public static final int set_key_title = 0x7f0602ce;

        public static final int set_onkey = 0x7f0602cd;

        public static final int set_theme = 0x7f060213;

        public static final int setback12 = 0x7f060220;

        public static final int setipin = 0x7f0601dd;

        public static final int setting_hdmi_out = 0x7f06027b;

        public static final int setting_more = 0x7f060279;

        public static final int setting_normal = 0x7f06026d;

        public static final int setting_notconnect = 0x7f06027a;

        public static final int setting_sp = 0x7f06026b;

        public static final int setting_sp1 = 0x7f06026c;

        public static final int setting_spe2 = 0x7f06026e;

        public static final int setting_strong1 = 0x7f0602a3;

        public static final int setting_strong2 = 0x7f0602a4;

        public static final int setting_strong3 = 0x7f0602a5;

        public static final int setting_strong4 = 0x7f0602a6;

        public static final int setting_tester_control = 0x7f06027c;

        public static final int setting_tester_screem = 0x7f06027d;

        public static final int shetheme = 0x7f06021e;

        public static final int shooting = 0x7f06005b;

        public static final int show = 0x7f06003b;

        public static final int shuffle = 0x7f0600e7;

        public static final int skew = 0x7f06012d;

        public static final int skew_wx = 0x7f06012e;

        public static final int slid_sure = 0x7f0601ec;

        public static final int small_size = 0x7f060179;

        public static final int song_to = 0x7f0600e8;

        public static final int sta = 0x7f060113;

        public static final int start = 0x7f060074;

        public static final int startEedGwIpTextError = 0x7f0600ba;

        public static final int startEedIpTextError = 0x7f0600bb;

        public static final int startEedLocalIpTextError = 0x7f0600bc;

        public static final int startIpText = 0x7f0600bd;

        public static final int startIpTextError = 0x7f0600be;

        public static final int start_d = 0x7f060109;

        public static final int start_ip = 0x7f060085;

        public static final int start_l = 0x7f06010a;

        public static final int state = 0x7f060010;

        public static final int status = 0x7f0600ce;

        public static final int steady_mode = 0x7f060104;

        public static final int stop = 0x7f06005c;

        public static final int subnet_mask = 0x7f060005;

        public static final int sucess = 0x7f0601ef;

        public static final int sumask_calucer = 0x7f0602b1;

        public static final int sumask_ip = 0x7f0602ae;

        public static final int sumask_mask = 0x7f0602b7;

        public static final int sumask_name = 0x7f0602b3;

        public static final int sumask_need_ip = 0x7f0602b8;

        public static final int sumask_reset = 0x7f0602b2;

        public static final int sumask_sixteen = 0x7f0602b5;

        public static final int sumask_sum = 0x7f0602af;

        public static final int sumask_sum_all = 0x7f0602ba;

        public static final int sumask_ten = 0x7f0602b4;

        public static final int sumask_tip = 0x7f0602b0;

        public static final int sumask_title = 0x7f0602ad;

        public static final int sumask_ttile1 = 0x7f0602a7;

        public static final int sumask_ttile2 = 0x7f0602a8;

        public static final int sumask_ttile3 = 0x7f0602a9;

        public static final int sumask_ttile4 = 0x7f0602aa;

        public static final int sumask_ttile5 = 0x7f0602ab;

        public static final int sumask_ttile6 = 0x7f0602ac;

        public static final int sumask_two = 0x7f0602b6;

        public static final int sumask_use_ip = 0x7f0602b9;

        public static final int sure = 0x7f06003c;

        public static final int sys_aduio_closed = 0x7f0602d7;

        public static final int sys_aduio_connect = 0x7f0602d5;

        public static final int sys_aduio_open = 0x7f0602d6;

        public static final int sys_shutdown_b = 0x7f060257;

        public static final int sys_shutdown_c = 0x7f060258;

        public static final int system_settings = 0x7f060214;

        public static final int sysv1 = 0x7f06024f;

        public static final int sysv2 = 0x7f060250;

        public static final int sysv3 = 0x7f060251;

        public static final int sysv4 = 0x7f060252;

        public static final int sysv5 = 0x7f060253;

        public static final int sysv6 = 0x7f060254;

        public static final int taiwan_play = 0x7f0600e9;

        public static final int tape_error = 0x7f0600ff;

        public static final int tape_ing = 0x7f060100;

        public static final int target = 0x7f0600c6;

        public static final int tdr2_statue = 0x7f06028e;

        public static final int tdr_create_doc = 0x7f06018f;

        public static final int tdr_nettitle = 0x7f06026a;

        public static final int tdr_preview = 0x7f06019b;

        public static final int tdr_rvv_1 = 0x7f060294;

        public static final int tdr_rvv_2 = 0x7f060295;

        public static final int tdr_rvv_3 = 0x7f060296;

        public static final int tdr_title_about = 0x7f060198;

        public static final int tdr_title_address = 0x7f060193;

        public static final int tdr_title_auther = 0x7f060192;

        public static final int tdr_title_message = 0x7f060196;

        public static final int tdr_title_name = 0x7f060191;

        public static final int tdr_title_net = 0x7f060197;

        public static final int tdr_title_other = 0x7f060195;

        public static final int tdr_title_phone = 0x7f060194;

        public static final int tdr_title_time = 0x7f060199;

        public static final int tdr_title_version = 0x7f06019a;

        public static final int tdr_view_title = 0x7f060190;

        public static final int test_no = 0x7f060133;

        public static final int testing = 0x7f060151;

        public static final int themeset = 0x7f06021d;

        public static final int time = 0x7f060105;

        public static final int timeBoundText = 0x7f0600bf;

        public static final int timeIn = 0x7f0600c0;

        public static final int timeIpText = 0x7f0600c1;

        public static final int timeIpTextError = 0x7f0600c2;

        public static final int time_off = 0x7f0602e4;

        public static final int time_out_rtsp = 0x7f06003d;

        public static final int time_warning_text = 0x7f0600f6;

        public static final int timeout = 0x7f060091;

        public static final int timing_mode = 0x7f060106;

        public static final int tips = 0x7f06002a;

        public static final int titleText = 0x7f0600c3;

        public static final int title_text = 0x7f060215;

        public static final int toastContractTime = 0x7f060092;

        public static final int toastEmployerSize = 0x7f060093;

        public static final int toastEmployerViews = 0x7f060094;

        public static final int toastTimeout = 0x7f060095;

        public static final int toast_text = 0x7f0600f7;

        public static final int toast_text2 = 0x7f0601d1;

        public static final int toast_title = 0x7f06003e;

        public static final int tong_ptz = 0x7f0602e8;

        public static final int tool = 0x7f060216;

        public static final int tools_allvideo = 0x7f0601a3;

        public static final int tools_brcast = 0x7f0601a1;

        public static final int tools_video = 0x7f0601a2;

        public static final int top_left_corner = 0x7f060171;

        public static final int top_right_corner = 0x7f060173;

        public static final int tp_link = 0x7f0601a0;

        public static final int tst_all_netcom = 0x7f06018a;

        public static final int tst_all_type = 0x7f060189;

        public static final int tst_base = 0x7f0601c7;

        public static final int tst_brate_l = 0x7f0601b2;

        public static final int tst_brate_r = 0x7f0601b1;

        public static final int tst_code = 0x7f0601c6;

        public static final int tst_netcom_closed = 0x7f06018c;

        public static final int tst_netcom_open = 0x7f06018b;

        public static final int tst_private = 0x7f0601c8;

        public static final int tst_videotitle = 0x7f0601b0;

        public static final int tsttools = 0x7f060188;

        public static final int tvtitle = 0x7f0600d1;

        public static final int type = 0x7f06000c;

        public static final int type_cross = 0x7f060135;

        public static final int type_direct = 0x7f060136;

        public static final int type_ether = 0x7f060137;

        public static final int type_jc = 0x7f060110;

        public static final int type_l = 0x7f06010d;

        public static final int type_lj = 0x7f06010e;

        public static final int type_reversion = 0x7f060138;

        public static final int type_s = 0x7f06010b;

        public static final int type_ss = 0x7f06010c;

        public static final int type_unknown = 0x7f060139;

        public static final int type_wx = 0x7f060134;

        public static final int type_zt = 0x7f060111;

        public static final int unv_modify_new = 0x7f0601c4;

        public static final int unv_modify_old = 0x7f0601c5;

        public static final int update_ipc_test = 0x7f06003f;

        public static final int update_play_text = 0x7f06005e;

        public static final int update_sysupdate = 0x7f0602d9;

        public static final int update_toast = 0x7f060278;

        public static final int user_error_rtsp = 0x7f060040;

        public static final int victor = 0x7f0600d5;

        public static final int victor2 = 0x7f060156;

        public static final int video = 0x7f060217;

        public static final int video_is_buffering = 0x7f060270;

        public static final int video_no = 0x7f060064;

        public static final int video_signal = 0x7f06005f;

        public static final int video_storage = 0x7f060060;

        public static final int videotape = 0x7f060061;

        public static final int voltage = 0x7f0600f0;

        public static final int voltage_manual = 0x7f06025b;

        public static final int voltage_name = 0x7f060259;

        public static final int voltage_report = 0x7f06025c;

        public static final int voltage_title = 0x7f06025a;

        public static final int volts_d_c_ = 0x7f060149;

        public static final int warnimg2 = 0x7f0602e5;

        public static final int warning1 = 0x7f0602e7;

        public static final int warning_text = 0x7f060218;

        public static final int warning_text1 = 0x7f0600f8;

        public static final int warning_text2 = 0x7f0600f9;

        public static final int warning_text3 = 0x7f0600fa;

        public static final int warning_vfl = 0x7f0602e6;

        public static final int warning_w = 0x7f0600fb;

        public static final int worng = 0x7f0600d6;

        public static final int worng2 = 0x7f060157;

        public static final int x8title = 0x7f06024a;

        public static final int xd = 0x7f060112;

        public static final int xiugai = 0x7f060072;

        public static final int xm_name = 0x7f06018e;

        public static final int y_t = 0x7f06011d;

        public static final int yes = 0x7f0600a4;

        public static final int ys_test_tool = 0x7f060165;

        public static final int zw_tools = 0x7f06019d;
    }

    public static final class style {

        public static final int AppBaseTheme = 0x7f070000;

        public static final int AppTheme = 0x7f070001;

        public static final int loading_dialog = 0x7f070002;
    }
}
