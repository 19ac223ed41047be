/*
 * Builds a status bar inside a host RelativeLayout and keeps its SD card, battery and network
 * icons in step with system broadcasts. The constructor inflates the layout, looks up the views,
 * and sets the first icons. It then registers receivers for battery, media, connectivity and RSSI
 * events, plus a second ethernet receiver when dual-ethernet mode is on. Connection changes are
 * passed on to a static NetWorkStatueListener and an optional onNetWorkChange callback. System
 * properties are read by reflection, and they switch dual mode on and add a suffix to titles. The
 * static isConnectingToInternet(Context) also records the last connection type in static fields
 * for other callers.
 */
package com.mireren.comntion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Title-bar controller that inflates R.layout.titleview into a host layout and keeps its battery,
 * storage, clock and network icons current via broadcast receivers. Every receiver registered in
 * the constructor is unregistered from the exit button handler, or when the bar leaves its window
 * as the host closes.
 */
public class HeadView {

    /**
     * rootView is the titleview layout inflated by getView; xline is looked up with the same id as
     * title, so both fields refer to one view.
     */
    public View rootView, xline;
    private RelativeLayout title;
    public TextView titleNameTextView;
    public ImageButton outButton;
    public ImageView titleView, batteryView;
    ImageView sdcardView;
    public BroadcastReceiver broadcastReceiver;
    public BroadcastReceiver mReceiver;
    public SDCARDBroadcast sdCARDBroadcastReceive;
    /**
     * culNetWorkState and isNetwork are written only by the static
     * isConnectingToInternet(Context), never by the instance methods here.
     */
    public static int culNetWorkState = -1;
    ConnectivityManager connMgr;
    NetworkInfo info;
    public static boolean isNetwork = false;
    /**
     * Starts at 0 and holds the last computed percentage, so a battery broadcast with bad extras
     * reuses the previous level.
     */
    int level;
    Context context;
    ImageView netConnect, netConnect2;
    /**
     * Static, so one listener is shared by every HeadView instance; setNetWorkStatueListener on
     * any instance replaces it for all of them.
     */
    static NetWorkStatueListener netWorkStatueListener;
    public DigitalClock now_time;
    /**
     * Holds only the battery filter; the constructor declares a local filter of the same name for
     * media events.
     */
    private IntentFilter intentFilter;
    OnExitClickListener exitClickListener;
    private WifiInfo wifiInfo;
    private WifiManager wifimanager;
    public TextView tv_middle;
    boolean isMutilNetWork = false;// 是否有两个以太网
    private onNetWorkChange workChange = null;
    public onTitleBn titleBn = null;
    NetWork2BroadcastReceiver netWork2BroadcastReceiver;
    /**
     * Order matters: getView must set rootView before init looks up views, and init must run
     * before the icon setters write to those views. initNetWork creates mReceiver, which is
     * registered right after it, and handlerNetWord2 needs isMutilNetWork already set.
     */
    public HeadView(Context context, View v, onTitleBn titleBn) {
        this.context = context;
        this.titleBn = titleBn;
        rootView = getView(context, (RelativeLayout) v);
        
        // Dual mode is on only when the property reads exactly "2"; a missing or unreadable
        // property yields the default "0" and leaves single mode.
        String datFlag = getProperty("wlt.ethernet.pn", "0");
        if("2".equals(datFlag)){
        	isMutilNetWork = true;
        }        
        init();
        initBattery();
        sdCardScaner();
        initNetWork();
        // One receiver, mReceiver, handles both connectivity changes and wifi signal-strength
        // changes.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(mReceiver, mFilter);
        sdCARDBroadcastReceive = new SDCARDBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media broadcasts carry file: URIs, so without this data scheme the filter would not
        // match them.
        intentFilter.addDataScheme("file");
        context.registerReceiver(sdCARDBroadcastReceive, intentFilter);
        // mReceiver reads wifimanager only when an RSSI broadcast arrives, to get the signal level
        // of the current wifi connection.
        wifimanager = (WifiManager) context
                .getSystemService(context.WIFI_SERVICE);
        handlerNetWord2();
        // Covers closing the host without the exit button: when the bar leaves its window, any
        // receiver still held is released.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Receivers already released by the exit button are null and skipped. Nulling them
                // afterwards keeps a later pass from unregistering them again, which Android
                // rejects with IllegalArgumentException.
                for (BroadcastReceiver receiver : new BroadcastReceiver[] { sdCARDBroadcastReceive,
                        broadcastReceiver, mReceiver, netWork2BroadcastReceiver }) {
                    if (receiver != null) {
                        context.unregisterReceiver(receiver);
                    }
                }
                sdCARDBroadcastReceive = null;
                broadcastReceiver = null;
                mReceiver = null;
                netWork2BroadcastReceiver = null;
            }
        });
        // From API 24 the status icons, clock and title image are hidden and the bar is made
        // transparent with white text.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){// android 7.0 及以上隐藏头部状态图标
            // Runs last in the constructor, so it also hides netConnect2 after handlerNetWord2 may
            // have made it visible.
            if(sdcardView!= null) sdcardView.setVisibility(View.GONE);
            if(netConnect!= null) netConnect.setVisibility(View.GONE);
            if(netConnect2!= null) netConnect2.setVisibility(View.GONE);
            if(now_time!= null)now_time.setVisibility(View.GONE);
            if(batteryView!= null)batteryView.setVisibility(View.GONE);
            if(title!= null)title.setBackgroundColor(Color.TRANSPARENT);
            if(titleView!= null)titleView.setVisibility(View.GONE);
            if(titleNameTextView!= null)titleNameTextView.setTextColor(Color.WHITE);
            if(outButton!= null)outButton.setImageResource(R.drawable.newexitimg);
        }
    }
    /**
     * Keeps a single callback, replacing any earlier one; updateTitle and
     * NetWork2BroadcastReceiver both call it.
     */
    public void addNetChange(onNetWorkChange workChange){
        this.workChange = workChange;
    }
    /**
     * netConnect2 is looked up here, not in init, and starts hidden; the dual-ethernet branch
     * below is the only one that shows it.
     */
    private void handlerNetWord2(){
        netConnect2 = (ImageView) rootView.findViewById(R.id.connect_net2);
        if(netConnect2 != null) netConnect2.setVisibility(View.GONE);
        // Runs only if the active network at construction is not wifi and dual mode is on.
        // Otherwise netWork2BroadcastReceiver stays null and both unregister paths skip it.
        if(isConnectingToInternet() != ConnectivityManager.TYPE_WIFI && isMutilNetWork){// 不是无线网络
            netWork2BroadcastReceiver = new NetWork2BroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.mireren.network.ethernet.changed");// 以太网改变
            context.registerReceiver(netWork2BroadcastReceiver, intentFilter);
            netConnect2.setVisibility(View.VISIBLE);
            // Property p0 drives netConnect and p1 drives netConnect2; "1" picks the established
            // icon, and any other value, or the "0" default, picks the error icon.
            String datFlag = getProperty("wlt.ethernet.p0", "0");
            if("1".equals(datFlag)){
                netConnect.setBackgroundResource(R.drawable.stat_sys_ethernet_established1);
            }
            else{
                netConnect.setBackgroundResource(R.drawable.stat_sys_ethernet_error1);
            }
            netConnect2.setVisibility(View.VISIBLE);
            datFlag = getProperty("wlt.ethernet.p1", "0");
            if("1".equals(datFlag)){
                netConnect2.setBackgroundResource(R.drawable.stat_sys_ethernet_established2);
            }
            else{
                netConnect2.setBackgroundResource(R.drawable.stat_sys_ethernet_error2);
            }
        }
    }
    /**
     * Only one exit callback is kept; it runs before the receivers are released on each tap of the
     * exit button.
     */
    public void setOnExitClickListener(OnExitClickListener exitClickListener) {
        this.exitClickListener = exitClickListener;
    }

    /**
     * Must run before initBattery, sdCardScaner and initNetWork, which write to the views found
     * here.
     */
    private void init() {
        outButton = (ImageButton) rootView.findViewById(R.id.exitBtn);
        sdcardView = (ImageView) rootView.findViewById(R.id.sdcard_image);
        titleNameTextView = (TextView) rootView
                .findViewById(R.id.title_name_word);
        batteryView = (ImageView) rootView.findViewById(R.id.battery_image);
        titleView = (ImageView) rootView.findViewById(R.id.title_image);
        netConnect = (ImageView) rootView.findViewById(R.id.connect_net);
        title = (RelativeLayout) rootView.findViewById(R.id.title);
        xline = rootView.findViewById(R.id.title);
        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A null titleBn is allowed, and title-image clicks are then ignored.
                if (titleBn != null) {
                    titleBn.onclick();
                }
            }
        });
        tv_middle = (TextView) rootView.findViewById(R.id.p_not);
        outButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so it still sees the receivers registered while it
                // handles the exit.
                if (exitClickListener != null)
                    exitClickListener.onClick();
                // Each receiver is nulled after unregistering so a second tap does not unregister
                // it twice.
                if (sdCARDBroadcastReceive != null) {
                    context.unregisterReceiver(sdCARDBroadcastReceive);
                    sdCARDBroadcastReceive = null;
                }
                if (broadcastReceiver != null) {
                    context.unregisterReceiver(broadcastReceiver);
                    broadcastReceiver = null;
                }
                if (mReceiver != null) {
                    context.unregisterReceiver(mReceiver);
                    mReceiver = null;
                }
                if(netWork2BroadcastReceiver != null){
                    context.unregisterReceiver(netWork2BroadcastReceiver);
                    netWork2BroadcastReceiver = null;
                }
            }
        });
        // now_time is used in this class only by the constructor's API 24 block, which hides it.
        now_time = (DigitalClock) rootView.findViewById(R.id.now_time);
    }

    // 扫描sdcard的状态
    private void sdCardScaner() {
        try {
            File file = null;
            // Only the two brand prefixes map to a mount path. For any other brand file stays
            // null, and the catch leaves sdcardView with its inflated background.
            if (android.os.Build.BRAND.startsWith("Wlt-K"))
                file = new File("/mnt/external_sd/");
            else if (android.os.Build.BRAND.startsWith("Wlt-A6"))
                file = new File("/mnt/extsd/");

            // A path with no mounted volume reports a total space of 0 and gets the no-card icon;
            // any positive size counts as a card being present.
            if (file.getTotalSpace() > 0) {
                sdcardView.setBackgroundResource(R.drawable.sdcard_in);

            } else {
                sdcardView.setBackgroundResource(R.drawable.not_sdcard);
            }
        } catch (Exception e) {
        }
    }

    // 电池状态广播
    private void initBattery() {
        // Called from the constructor; the receiver is kept in broadcastReceiver so that the exit
        // and detach paths can release it.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int rawlevel = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                int status = intent.getIntExtra("status", -1);
                // 获得手机电量
                if (rawlevel >= 0 && scale > 0) {
                    // Scales the raw reading to a percentage with integer division, for example
                    // rawlevel 45 and scale 50 give 4500 / 50 = 90. Missing extras (-1) skip the
                    // update.
                    level = (rawlevel * 100) / scale;
                }
                // A missing status (-1) or an unknown status falls to default and leaves the icon
                // unchanged.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        // Charging uses seven bands with upper bounds 6, 15, 33, 50, 67, 84 and
                        // 100; for example level 40 falls in 33–50 and shows power3.
                        if (level >= 0 && level <= 6) {
                            batteryView
                                    .setBackgroundResource(R.drawable.power);
                        } else if (level > 6 && level <= 15) {
                            batteryView
                                    .setBackgroundResource(R.drawable.power1);
                        } else if (level > 15 && level <= 33) {
                            batteryView
                                    .setBackgroundResource(R.drawable.power2);
                        } else if (level > 33 && level <= 50) {
                            batteryView
                                    .setBackgroundResource(R.drawable.power3);
                        } else if (level > 50 && level <= 67) {
                            batteryView
                                    .setBackgroundResource(R.drawable.power4);
                        } else if (level > 67 && level <= 84) {
                            batteryView
                                    .setBackgroundResource(R.drawable.power5);
                        } else if (level > 84 && level <= 100) {
                            batteryView
                                    .setBackgroundResource(R.drawable.power6);
                        }
                        try {

                            // Restarts the charging animation on the new background; if that
                            // background is not an AnimationDrawable, the cast fails and the catch
                            // skips the animation.
                            AnimationDrawable anim = (AnimationDrawable) batteryView
                                    .getBackground();
                            anim.stop();
                            anim.start();
                        } catch (Exception e) {
                        }
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        // Discharging and not-charging share the stat_sys_battery bands. For
                        // example level 90 falls in 85–99 and shows stat_sys_battery_85, and only
                        // exactly 100 shows stat_sys_battery_100.
                        if (level >= 0 && level <= 15) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_0);
                        } else if (level > 15 && level <= 28) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_15);
                        } else if (level > 28 && level <= 43) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_28);
                        } else if (level > 43 && level <= 57) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_43);
                        } else if (level > 57 && level <= 71) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_57);
                        } else if (level > 71 && level <= 85) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_71);
                        } else if (level > 85 && level < 100) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_85);
                        } else if (level == 100) {
                            batteryView
                                    .setBackgroundResource(R.drawable.stat_sys_battery_100);
                        }
                        break;
                    // A full battery always shows the 100 icon, whatever the computed level.
                    case BatteryManager.BATTERY_STATUS_FULL:
                        batteryView
                                .setBackgroundResource(R.drawable.stat_sys_battery_100);
                        break;
                    default:
                        break;
                }
            }
        };
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and sets the icon without waiting for a change.
        intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    // 本地网络链接状态观测者去监听wifi
    private void initNetWork() {
        // The first icon here checks isAvailable rather than isConnected, so it can differ from
        // what updateTitle shows after the first connectivity broadcast.
        connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        info = connMgr.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            netConnect
                    .setBackgroundResource(R.drawable.stat_sys_ethernet_established);
        } else {
            netConnect
                    .setBackgroundResource(R.drawable.stat_sys_ethernet_error);
        }
        // Only created here; the constructor registers it with the connectivity and RSSI filter.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(
                        ConnectivityManager.CONNECTIVITY_ACTION)) {
                    updateTitle();
                }
                if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
                    // Signal strength is shown only while wifi is the active connection. For
                    // example rssi -60 is in (-70, -50] and shows wifi3, and -95 shows wifi1.
                    if (isConnectingToInternet() == ConnectivityManager.TYPE_WIFI) {

                        wifiInfo = wifimanager.getConnectionInfo();
                        int rssi = wifiInfo.getRssi();
                        System.out.println("-------------rssi=" + rssi);
                        if (rssi > -50) {
                            netConnect.setBackgroundResource(R.drawable.wifi);
                        } else if (rssi > -70 && rssi <= -50) {
                            netConnect.setBackgroundResource(R.drawable.wifi3);
                        } else if (rssi <= -70 && rssi > -90) {
                            netConnect.setBackgroundResource(R.drawable.wifi2);
                        } else if (rssi <= -90) {
                            netConnect.setBackgroundResource(R.drawable.wifi1);
                        }
                    }
                }
            }
        };
    }

    /**
     * Maps the current connection to icons and callbacks: -1 for none, 1 for wifi, 9 for ethernet.
     * No connection reports false to netWorkStatueListener, and in dual mode ethernet leaves the
     * icons to NetWork2BroadcastReceiver.
     */
    private void updateTitle() {
        switch (isConnectingToInternet()) {
            case -1:
                if(isMutilNetWork){
                    // In dual mode with no connection, both ports show their error icons;
                    // netConnect2 is made visible even if handlerNetWord2 left it hidden.
                    netConnect2.setVisibility(View.VISIBLE);
                    netConnect2.setBackgroundResource(R.drawable.stat_sys_ethernet_error2);
                    netConnect.setBackgroundResource(R.drawable.stat_sys_ethernet_error1);
                }
                else{
                    netConnect.setBackgroundResource(R.drawable.stat_sys_ethernet_error);
                }
                if (netWorkStatueListener != null){
                    netWorkStatueListener.getNetWorkStatue(false);
                }
                if(workChange != null){// 多网络
                    workChange.onChange(-1);
                }
                break;
            case ConnectivityManager.TYPE_WIFI://wifi 网络
                // Shows the full-strength wifi icon; later RSSI broadcasts to mReceiver replace it
                // with the matching strength icon.
                netConnect.setBackgroundResource(R.drawable.wifi);
                if (netWorkStatueListener != null){
                    netWorkStatueListener.getNetWorkStatue(true);
                }
                if(isMutilNetWork){
                    netConnect2.setVisibility(View.GONE);
                }
                break;
            case ConnectivityManager.TYPE_ETHERNET://以太网
                if(!isMutilNetWork){
                    netConnect.setBackgroundResource(R.drawable.stat_sys_ethernet_established);
                    if (netWorkStatueListener != null)
                        netWorkStatueListener.getNetWorkStatue(true);
                }
                // workChange gets 1 for ethernet in both single and dual mode, while
                // netWorkStatueListener is called only in single mode.
                if(workChange != null){// 多网络
                    workChange.onChange(1);
                }
                break;
        }
    }

    /**
     * 作用：检测网络是否连接
     */

    public int isConnectingToInternet() {
        // Returns 1 (TYPE_WIFI) or 9 (TYPE_ETHERNET) for a connected network of those types. No
        // service, no connection, or any other type such as mobile gives -1, and no static state
        // is changed.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        return ConnectivityManager.TYPE_WIFI;
                    case ConnectivityManager.TYPE_ETHERNET:
                        return ConnectivityManager.TYPE_ETHERNET;
                }
            } else {
                System.out.println("网络错误");
            }
        }
        return -1;
    }

    /**
     * Same mapping as the instance method, but it also updates the static isNetwork and
     * culNetWorkState, and any exception gives -1.
     */
    public static int isConnectingToInternet(Context context) {
        try {

            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    switch (info.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            culNetWorkState = ConnectivityManager.TYPE_WIFI;
                            isNetwork = true;
                            return ConnectivityManager.TYPE_WIFI;
                        case ConnectivityManager.TYPE_ETHERNET:
                            isNetwork = true;
                            culNetWorkState = ConnectivityManager.TYPE_ETHERNET;
                            return ConnectivityManager.TYPE_ETHERNET;
                        // A connected network of another type clears isNetwork but leaves
                        // culNetWorkState at its last wifi or ethernet value.
                        default:
                            isNetwork = false;
                            return -1;
                    }
                } else {
                    System.out.println("网络错误");
                    isNetwork = false;
                    return -1;
                }
            }
        } catch (Exception e) {

        }
        // Reached when there is no connectivity service or an exception was caught;
        // culNetWorkState again keeps its previous value.
        isNetwork = false;
        return -1;
    }

    /**
     * Writes the static field, so the listener applies to every HeadView, not just this one.
     */
    public void setNetWorkStatueListener(
            NetWorkStatueListener mCallBack) {
        netWorkStatueListener = mCallBack;
    }

    public View getView(Context ctx, RelativeLayout v) {
        // Inflating with a null parent drops the layout root's XML layout params, so addView gives
        // the child the RelativeLayout's default params.
        View child = LayoutInflater.from(ctx).inflate(R.layout.titleview, null);
        v.addView(child);
        return child;
    }

    /**
     * Resolves the string resource and then adds the same property suffix as the String overload.
     */
    public void setTitle(int drawbleid, int text) {
        titleView.setImageResource(drawbleid);
        String s = context.getResources().getString(text);
        // The suffix defaults to empty, so when the property is unset or unreadable the title
        // shows the text alone.
        titleNameTextView.setText(s + getProperty("persist.sys.wlt.test", ""));
    }

    public void setTitle(int drawbleid, String text) {
        titleView.setImageResource(drawbleid);
        titleNameTextView.setText(text + getProperty("persist.sys.wlt.test", ""));
    }

    /**
     * 通过反射读取系统属性 name，读取失败时返回 def
     */
    public static String getProperty(String name, String def) {
        String retrunValue = def;
        try {
            // The class object n is passed as the receiver, which Method.invoke ignores for the
            // static get. Any exception or error leaves retrunValue at def, and the return in
            // finally discards it.
            Class<?> n = Class.forName("android.os.SystemProperties");
            Method get = n.getMethod("get", String.class, String.class);
            retrunValue = (String) get.invoke(n, name, def);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        } finally {
            return retrunValue;
        }
    }
    /**
     * Receives true for wifi, or for ethernet in single mode, and false when there is no
     * connection; it is not called for ethernet in dual mode.
     */
    public interface NetWorkStatueListener {
        void getNetWorkStatue(boolean netWorkstatue);
    }

    /**
     * The catch covers any failure while handling an event, such as a broadcast with no action;
     * the icon then stays as it was.
     */
    public class SDCARDBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                String intentAciton = intent.getAction();
                if (intentAciton.equals(android.content.Intent.ACTION_MEDIA_REMOVED)
                        || intentAciton.equals(android.content.Intent.ACTION_MEDIA_BAD_REMOVAL)) {
                    sdcardView.setBackgroundResource(R.drawable.not_sdcard);
                }

                // Eject also switches to the empty icon.
                if (intentAciton.equals(android.content.Intent.ACTION_MEDIA_EJECT) && !intentAciton.equals(android.content.Intent.ACTION_MEDIA_REMOVED)) {
                    sdcardView.setBackgroundResource(R.drawable.not_sdcard);
                }

                // Unmounted still shows the card as present; only removal, bad removal or eject
                // switch to the empty icon.
                if (intentAciton.equals(android.content.Intent.ACTION_MEDIA_UNMOUNTED)) {
                    sdcardView.setBackgroundResource(R.drawable.sdcard_in);
                }

                if (intentAciton.equals(android.content.Intent.ACTION_MEDIA_MOUNTED)) {
                    sdcardView.setBackgroundResource(R.drawable.sdcard_in);
                }
            } catch (Exception e) {
            }


        }
    }
    /**
     * onChange is called from updateTitle with 1 or -1; onDoubleChange gets the raw status0 and
     * status1 extras from the ethernet broadcast, which may be null.
     */
    public interface onNetWorkChange{
        void onChange(int result);/*1以太网  -1没有网络*/
        void onDoubleChange(String one,String two);
    }
    /**
     * Called when the title image is clicked.
     */
    public interface onTitleBn{
        void onclick();
    }
    public interface OnExitClickListener {
        void onClick();
    }
    /**
     * Registered only in dual-ethernet mode. It reports the two port states to workChange before
     * updating either icon.
     */
    class NetWork2BroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status1 = intent.getStringExtra("status0");
            String status2 = intent.getStringExtra("status1");
            if (workChange != null) {// 多网络
                workChange.onDoubleChange(status1, status2);
            }
            // Only the exact string "1" counts as up; a missing extra (null) or any other value
            // shows the error icon for that port.
            if ("1".equals(status1)) {
                netConnect.setBackgroundResource(R.drawable.stat_sys_ethernet_established1);
            } else {
                netConnect.setBackgroundResource(R.drawable.stat_sys_ethernet_error1);
            }
            if ("1".equals(status2)) {
                netConnect2.setBackgroundResource(R.drawable.stat_sys_ethernet_established2);
            } else {
                netConnect2.setBackgroundResource(R.drawable.stat_sys_ethernet_error2);
            }
        }
    }
}
