package com.mireren.comntion;

/** Application assets (files, images, ... ) can be accessed using @[package:]type:name
 syntax in an XML file.
 <p>
 Here are some examples:
   <ul>
     <li>@string/hello_world refers to the string named "hello_world"
	     in the current package.
     <li>@android:string/ok specifies the platform string named "ok".
   </ul>
*/
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int exit=0x7f02000a;
        public static final int exitimg=0x7f02000b;
        public static final int exitimgpress=0x7f02000c;
        public static final int newexitimg=0x7f020011;
        public static final int not_sdcard=0x7f020012;
        public static final int power=0x7f02001b;
        public static final int power1=0x7f02001c;
        public static final int power2=0x7f02001d;
        public static final int power3=0x7f02001e;
        public static final int power4=0x7f02001f;
        public static final int power5=0x7f020020;
        public static final int power6=0x7f020021;
        public static final int sdcard_in=0x7f020023;
        public static final int sdcard_out=0x7f020024;
        public static final int stat_sys_battery_0=0x7f020026;
        public static final int stat_sys_battery_100=0x7f020027;
        public static final int stat_sys_battery_15=0x7f020028;
        public static final int stat_sys_battery_28=0x7f020029;
        public static final int stat_sys_battery_43=0x7f02002a;
        public static final int stat_sys_battery_57=0x7f02002b;
        public static final int stat_sys_battery_71=0x7f02002c;
        public static final int stat_sys_battery_85=0x7f02002d;
        public static final int stat_sys_battery_charge_anim0=0x7f02002e;
        public static final int stat_sys_battery_charge_anim100=0x7f02002f;
        public static final int stat_sys_battery_charge_anim15=0x7f020030;
        public static final int stat_sys_battery_charge_anim28=0x7f020031;
        public static final int stat_sys_battery_charge_anim43=0x7f020032;
        public static final int stat_sys_battery_charge_anim57=0x7f020033;
        public static final int stat_sys_battery_charge_anim71=0x7f020034;
        public static final int stat_sys_battery_charge_anim85=0x7f020035;
        public static final int stat_sys_ethernet_error=0x7f020036;
        public static final int stat_sys_ethernet_error1=0x7f020037;
        public static final int stat_sys_ethernet_error2=0x7f020038;
        public static final int stat_sys_ethernet_established=0x7f020039;
        public static final int stat_sys_ethernet_established1=0x7f02003a;
        public static final int stat_sys_ethernet_established2=0x7f02003b;
        public static final int twobg=0x7f02003e;
        public static final int videoing1=0x7f020041;
        public static final int videoing2=0x7f020042;
        public static final int wifi=0x7f020043;
        public static final int wifi1=0x7f020044;
        public static final int wifi2=0x7f020045;
        public static final int wifi3=0x7f020046;
    }
    public static final class id {
        public static final int battery_image=0x7f08003d;
        public static final int connect_net=0x7f08003b;
        public static final int connect_net2=0x7f08003c;
        public static final int exitBtn=0x7f08003f;
        public static final int now_time=0x7f08003e;
        public static final int p_not=0x7f080040;
        public static final int sdcard_image=0x7f08003a;
        public static final int title=0x7f080041;
        public static final int title_image=0x7f080039;
        public static final int title_name_word=0x7f080001;
    }
    public static final class layout {
        public static final int titleview=0x7f04000b;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        
        /**
            Base application theme, dependent on API level. This theme is replaced
            by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
        */
        public static final int AppBaseTheme=0x7f070000;
        
        /**
            Application theme.
            All customizations that are NOT specific to a particular API-level can go here.
        */
        public static final int AppTheme=0x7f070001;
    }
}
