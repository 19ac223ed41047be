/*
 * Runs a camera setup screen that finds cameras on the local network by UDP multicast, lists them,
 * and lets the user log in over RTSP, play a stream, change addresses or credentials, restore
 * factory settings and activate cameras. onCreate copies helper binaries, builds the UI, and 500
 * ms later posts message 1, which fakes a tap on the refresh button; refresh clears the list,
 * sends the multicast probe and waits until 2 s pass with no reply before showing the results.
 * Choosing a row fills the fields and sets which action buttons are enabled, and most actions
 * first pass an RTSP login probe through onCheckUserName. To reach cameras on other subnets,
 * newSetIp adds eth0 alias addresses through a root shell, and culIpList records the /24 prefixes
 * already reachable so that each prefix gets an alias only once.
 */
package com.mireren.dhplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.company.NetSDK.NetSDKLib;
import com.example.dxactivtols.ToolDxUch;
import com.org.wlt.appsphoto.Tools;
import com.mireren.comntion.CommonUtil;
import com.mireren.comntion.HeadView;
import com.mireren.comntion.HeapActivity;
import com.mireren.rtsp.RtspClass;
import com.mireren.rtsp.RtspData;
import com.mireren.tools.CopyFileTools;
import com.mireren.tools.SaoInfor;
import com.mireren.tools.SaxJson;
import com.mireren.tools.TUdpRecevier;
import com.mireren.tools.TUdpSender;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * Serves as the click listener for every button that initId registers, dispatching on the view id
 * in onClick.
 */
public class EditRtspActivity extends HeapActivity implements View.OnClickListener {

	public LayoutInflater layoutInflater;

	public AutoCompleteTextView userEditText;
	private AutoCompleteTextView passwordEditText;
	public EditText localIPEditText;
	public AutoCompleteTextView subnet_maskEditText, gatewayEditText;
	private AutoCompleteTextView serial_numberEditText;

	private AlertDialog.Builder builder;
	private ListViewAdapter adapter1;

	private String sdcard, system;
	private String dh_s, dh_c;
	private String oldUser, oldPassword;
	public static final String DAHUA = "dahua";
	private Button refreshButton, showButton, restore_cButton;
	public Button sureButton;

	public Button play, revise_ip, revise_name;

	private Button activationButton;
	private Resources resources;
	/**
	 * Bound to the main looper in onCreate. Message 1 fakes a tap on the refresh button and
	 * message 2 rebinds the views and reloads the saved login.
	 */
	private static Handler messageHandler;
	private DigitalClock now_time;
	private ImageButton exitButton;
	private ProgressBar progressBar1;

	private AutoCompleteTextView rtspEditText;

	/**
	 * Loaded in initId from the "dhmmm" preferences, with defaults of 192, 168, 0 and 64.
	 */
	public int ipxg, ipxg2, ipxg3, ipxg4;

	public String ip;
	public PSRoot psRoot;
	public String readString;
	public Thread thread;

	private RtspData rtspData;

	private Pattern ipPattern = Pattern.compile("(2[5][0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})");

	public static int widthPixels, heightPixels;

	public final String rtspCfg = "rtsp";
	public final String userCfg = "userName";
	public final String passwordCfg = "password";

	/**
	 * The receiver callback writes this and the discovery thread polls it. It is volatile so the
	 * polling loop sees each new reply time.
	 */
	volatile long lastReceiveTime;

	/**
	 * Names of the server and client helper binaries. On the second brand branch, onCreate swaps
	 * them for the _a64 variants.
	 */
	public String serverDh = "dh_s";// 服务
	public String serverDh_a64 = "dh_s_a64";
	public String clientDh = "dh_c";
	public String clientDh_a64 = "dh_c_a64";

	public static final String filepath_a64 = "/mnt/sdcard/serverDh";
	/**
	 * Output path passed to the server binary by HkThread. The exit button deletes the same file
	 * through the /mnt/<sdcard>/serverDh path.
	 */
	public static String filepath = "/mnt/internal_sd/serverDh";
	/**
	 * Static copies of the login, set just before VideoMenuDialogHelper.showOSDDialog() is called
	 * for style 5.
	 */
	public static String vname = "", vpassword = "";
	/**
	 * Index into rtspData.rtspStreamData of the chosen stream. play resets it to 0 when it is past
	 * the end of the new list.
	 */
	private int isMainStream = 0;
	private String oldRtsp;

	String[] items = null;
	private boolean isHD = false;
	private boolean isReady = false;

	private String gatewayValue;
	private String subnetMaskValue;
	private String localIpValue;
	private String serialNumberValue;

	String ipPrefix, ipPrefixWith248;

	// 刷新
	private ListView resultListView;

	/**
	 * Suffix of the newest eth0 alias. It is either "eth0:N" from the ifconfig parse or a bare "N"
	 * from newSetIp, and newSetIp strips "eth0:" so it can read both forms.
	 */
	private String mEth = null;
	/**
	 * Set when an ifconfig line names an eth0 alias and cleared once that alias's "inet addr" line
	 * is read, so each address is paired with the alias line above it.
	 */
	private String findEth;

	public String wd = null;
	/**
	 * /24 prefixes the device already has an address on, for example "192.168.1". A camera IP
	 * whose prefix is missing here causes newSetIp to add an alias.
	 */
	private ArrayList<String> culIpList = new ArrayList<String>();// 已有ip列表
	/**
	 * Alias numbers found or created. The network-change callbacks bring each one down.
	 */
	private ArrayList<String> ethlist = new ArrayList<String>();

	/**
	 * Remembered passwords, stored in the "DH" preferences under "memory" as one comma-separated
	 * string.
	 */
	private ArrayList<String> passList = new ArrayList<String>();
	private SharedPreferences mPreferences = null;
	private String serial;
	private int size;
	/**
	 * Collects discovery replies while a refresh runs. The UI callback copies it into arrayList
	 * once replies stop.
	 */
	ArrayList<SaoInfor> saolist;
	private int num = 0;
	public ArrayList<SaoInfor> arrayList = null;
	public Set<String> arraySet = null;
	private ProgressDialog mProgressDialog = null;

	/**
	 * Message 99 kills the process whose id is carried in msg.obj, through the root shell.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 99:
				System.out.println(msg.obj + "  pid ");
				rootCmd("kill -9 " + msg.obj.toString());
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Set by the password field's text watcher. onSaveMemory stores a password only while this is
	 * true and then resets it.
	 */
	private boolean isChange = false;

	private int selectedPosition;
	/**
	 * MAC, type and serial of the selected row, passed to ScanAddressDialog for a single-camera
	 * address change.
	 */
	private String mMac = "";
	private String mType, mSi;
	/**
	 * Map key that activation_p reads the serial from.
	 */
	private int size2 = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "DH" preferences hold the remembered passwords ("memory") and the activation
		// password ("acpassword").
		mPreferences = getSharedPreferences("DH", MODE_PRIVATE);
		// The brand prefix chooses the storage directory, the remount target, the discovery output
		// path and which binary variants to copy.
		if (Build.BRAND.startsWith("Wlt-K2")) {
			sdcard = "internal_sd";
			system = "";
			dh_s = "dh_s";// 服务
			dh_c = "dh_c";

		} else if (Build.BRAND.startsWith("Wlt-A6")) {
			sdcard = "sdcard";
			system = " /system";
			filepath = filepath_a64;
			dh_s = "dh_s_a64";// 服务
			dh_c = "dh_c_a64";
			serverDh = serverDh_a64;
			clientDh = clientDh_a64;
		}
		// Remounts /system read-write so CopyFile can write into /system/bin. On the second brand,
		// system is " /system", giving "mount -o remount,rw /system /system".
		rootCmd("mount -o remount,rw /system" + system);
		// Copies the helper binaries only when the stored "isOld" value is below minCode, so
		// raising minCode forces one more copy. The new value is committed before the copies run,
		// so the next start skips them whatever their outcome.
		int minCode = 6;// 系统内 文件的最小版本
		int code = getSharedPreferences("isPush", MODE_PRIVATE).getInt("isOld",
				0);
		if (code < minCode) {
			System.out.println("--ss--");
			getSharedPreferences("isPush", MODE_PRIVATE).edit()
					.putInt("isOld", minCode).commit();
			CopyFileTools.CopyFile(EditRtspActivity.this, dh_s,
					"/system/bin/", "777");
			CopyFileTools.CopyFile(EditRtspActivity.this, dh_c,
					"/system/bin/", "777");
			CopyFileTools.CopyFile(EditRtspActivity.this, "Tee", "/system/bin/",
					"777");
		}

		// Locks the screen to landscape before the layout is inflated.
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		Intent intent = getIntent();
		// When true, seletRate refuses streams whose encoding lacks "264" and launches the HD
		// player URI.
		isHD = intent.getBooleanExtra("isHd", false);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Kept static. The activation dialog reads widthPixels and is set to 700 px wide on
		// 800-pixel-wide screens.
		heightPixels = dm.heightPixels;
		widthPixels = dm.widthPixels;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Tools.getInstance().setBround(findViewById(android.R.id.content),
					getContentResolver(), this);
		}
		// The RTSP layer is initialised before any probe. The exit button calls exitEnv.
		RtspClass.initEnv();
		System.out.println("初始化rtsp");
		setContentView(R.layout.activity_main);

		// HeadView builds the title bar. Its exit button and clock are taken out below so this
		// activity can attach handlers to them.
		HeadView titleViewActivity = new HeadView(this,
				findViewById(R.id.toview), new HeadView.onTitleBn() {
					public void onclick() {
						Tools.getInstance().setbtnViewPop(null,
								EditRtspActivity.this, 0);
					}
				});
		titleViewActivity.setTitle(R.drawable.ddh, R.string.app_name_dh);
		exitButton = titleViewActivity.outButton;
		now_time = titleViewActivity.now_time;

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		exitButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Exit path: deletes the discovery output file, shuts down RTSP, on the second
				// brand restores 1000M full-duplex link settings, cleans up NetSDKLib when
				// activation is enabled, then ends the process with System.exit.
				rootCmd("rm /mnt/" + sdcard + "/serverDh");// 移除缓存
				RtspClass.exitEnv();
				if (Build.BRAND.startsWith("Wlt-A6")) {
					try {
						Thread.sleep(200);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					String value = getProp("WltDisabled1000M");
					// Any one of three signs of a 100M limit triggers the reset: a build type
					// containing "-100M", the property WltDisabled1000M equal to "true", or
					// wlt.net.bandwidth equal to "100".
					if (Build.TYPE.contains("-100M")
							|| value.equals("true")
							|| "100".equals(getProp("wlt.net.bandwidth"))) {
						System.out.println("限制一百兆");
						rootCmd("eth0_info -s eth0 autoneg on speed 1000 duplex full");
					}
				}

				if (MainActivity.isActivit) {
					NetSDKLib.getInstance().cleanup();
				}
				System.exit(0);

			}
		});
		now_time.setOnClickListener(new View.OnClickListener() {

			// Tapping the clock sends a synthetic down and up pair to a point 5 px inside the exit
			// button's left and top edges, so it has the same effect as pressing exit.
			public void onClick(View arg0) {// 隐藏按钮
				exitButton.dispatchTouchEvent(MotionEvent.obtain(
						SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_DOWN, exitButton.getLeft() + 5,
						exitButton.getTop() + 5, 0));
				exitButton.dispatchTouchEvent(MotionEvent.obtain(
						SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_UP, exitButton.getLeft() + 5,
						exitButton.getTop() + 5, 0));
			}
		});
		initId();// 初始化Id
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// Uses the current (main) looper, so MessageHandler's work runs on the UI thread.
		Looper looper = Looper.myLooper();
		messageHandler = new MessageHandler(looper);
		// Waits 500 ms and then posts message 1, which starts the first discovery by faking a
		// refresh tap.
		new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = 1;
				messageHandler.sendMessage(message);
			}
		}.start();

		culIpList.clear();
		ethlist.clear();

		String cip = getLocalIpAddress();
		if (checkIP(cip)) {
			culIpList.add(cip.substring(0, cip.lastIndexOf(".")));
		}
		CommonUtil.getInstance().rootCmd2("busybox ifconfig",
				new CommonUtil.HandlerCmdText() {
			public void doHandler(String arg0) {
				if (arg0.contains("eth0:")) {
					mEth = arg0.split(" ")[0];
					findEth = mEth;
					try {
						ethlist.add(mEth.split(":")[1]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (arg0.contains("inet addr") && findEth != null) {
					String ip = arg0.split("inet addr:")[1].split(" ")[0];
					culIpList.add(ip.substring(0, ip.lastIndexOf(".")));
					findEth = null;
				}
			}
		});
		// On the second brand only, losing the network brings every recorded alias down and
		// empties culIpList, so later actions add aliases again. This runs off the UI thread
		// because rootCmd spawns a shell.
		if (Build.BRAND.startsWith("Wlt-A6")) {
			titleViewActivity.addNetChange(new HeadView.onNetWorkChange() {
				public void onDoubleChange(String statues1, String statues2) {
					// Both link statuses must differ from "1" before the aliases are removed.
					if (!"1".equals(statues1) && !"1".equals(statues2)) {
						new Thread() {
							public void run() {
								culIpList.clear();
								mEth = null;
								for (int i = 0; i < ethlist.size(); i++) {
									rootCmd("busybox ifconfig eth0:"
											+ ethlist.get(i)
											+ " down");
								}
							};
						}.start();
					}

				}

				public void onChange(int connect) {
					// A connect value of -1 triggers the same teardown as onDoubleChange.
					if (connect == -1) {
						new Thread() {
							public void run() {
								culIpList.clear();
								mEth = null;
								for (int i = 0; i < ethlist.size(); i++) {
									rootCmd("busybox ifconfig eth0:"
											+ ethlist.get(i)
											+ " down");
								}
							};
						}.start();
					}
				}
			});
		}
	}

	private modifyAdapter myAdapter = null;

	/**
	 * Binds the views, builds a fresh arrayList and adapter, and loads the stored login. Message 2
	 * runs it again on every refresh, so the list and adapter objects are replaced each time.
	 */
	private void initId() {
		resources = getResources();

		layoutInflater = getLayoutInflater();

		resultListView = (ListView) findViewById(R.id.listView2);
		arrayList = new ArrayList<SaoInfor>();
		arraySet = new HashSet<String>();
		adapter1 = new ListViewAdapter(this, arrayList);
		resultListView.setAdapter(adapter1);

		rtspEditText = (AutoCompleteTextView) findViewById(R.id.rtspEditText);
		// oldRtsp is the last URL handed to the player by inVideo.
		rtspEditText.setText(oldRtsp);

		refreshButton = (Button) findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(this);

		showButton = (Button) findViewById(R.id.showButton);
		showButton.setOnClickListener(this);

		sureButton = (Button) findViewById(R.id.sureButton);
		sureButton.setOnClickListener(this);
		// The confirm and action buttons stay disabled, and changeBac(0) greys them, until a row
		// selection enables them.
		sureButton.setEnabled(false);

		play = (Button) findViewById(R.id.play);
		play.setOnClickListener(this);

		revise_ip = (Button) findViewById(R.id.revise_ip);
		revise_ip.setOnClickListener(this);

		revise_name = (Button) findViewById(R.id.revise_name);
		revise_name.setOnClickListener(this);

		restore_cButton = (Button) findViewById(R.id.restore_cButton);
		restore_cButton.setOnClickListener(this);
		activationButton = (Button) findViewById(R.id.jihuobtn);
		activationButton.setOnClickListener(this);

		activationButton.setEnabled(false);
		activationButton.setBackgroundResource(R.drawable.onbtn_none);
		activationButton.setTextColor(Color.DKGRAY);

		changeBac(0);

		if (MainActivity.isActivit) {
			activationButton.setVisibility(View.VISIBLE);
		} else {
			activationButton.setVisibility(View.GONE);
		}
		// The "dhmmm" preferences keep the last successful login, with defaults of admin/admin1234
		// here.
		SharedPreferences sharedPreference = getSharedPreferences("dhmmm",
				Context.MODE_PRIVATE);
		oldUser = sharedPreference.getString("USER_NAME", "admin");
		oldPassword = sharedPreference.getString("PASSWORD", "admin1234");

		ipxg = sharedPreference.getInt("IP", 192);
		ipxg2 = sharedPreference.getInt("IP2", 168);
		ipxg3 = sharedPreference.getInt("IP3", 0);
		ipxg4 = sharedPreference.getInt("IP4", 64);
		userEditText = (AutoCompleteTextView) findViewById(R.id.userEditText);
		userEditText.setText(oldUser);
		// Login and address fields stay disabled until a camera row is chosen.
		userEditText.setEnabled(false);

		passwordEditText = (AutoCompleteTextView) findViewById(R.id.passwordEditText);

		passwordEditText.setText(oldPassword);
		passwordEditText.setEnabled(false);

		localIPEditText = (EditText) findViewById(R.id.localIPEditText);

		localIPEditText.setText(localIpValue);
		localIPEditText.setEnabled(false);

		subnet_maskEditText = (AutoCompleteTextView) findViewById(R.id.subnet_maskEditText);
		subnet_maskEditText.setText(subnetMaskValue);
		subnet_maskEditText.setEnabled(false);

		gatewayEditText = (AutoCompleteTextView) findViewById(R.id.gatewayEditText);
		gatewayEditText.setText(gatewayValue);
		gatewayEditText.setEnabled(false);
		serial_numberEditText = (AutoCompleteTextView) findViewById(R.id.serial_numberEditText);
		serial_numberEditText.setText(serialNumberValue);
		serial_numberEditText.setOnClickListener(this);
		serial_numberEditText.setEnabled(false);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// Long-press and text selection are turned off, so the password text cannot be copied from
		// the field.
		passwordEditText.setLongClickable(false);
		passwordEditText.setTextIsSelectable(false);

		// A release over the right-hand compound drawable opens the remembered-password list. For
		// example, with a width of 300, right padding of 10 and an icon of 40, any x above 250
		// hits it. Other touches return false and pass through normally.
		passwordEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean back = false;

				Drawable drawable = passwordEditText
						.getCompoundDrawables()[2];
				if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
					if (event.getX() > (passwordEditText.getWidth()
							- passwordEditText.getPaddingRight() - drawable
								.getIntrinsicWidth())) {
						onShowMemoryPassword();
						back = true;
					}
				}
				return back;
			}
		});
		passwordEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				isChange = true;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Copies the row's address, mask, gateway and serial into the fields and marks the row.
		// mDcActivated 1 enables the activation button and greys the action buttons; 0 does the
		// reverse. loadSavedLogin then replaces the user and password with the stored values.
		resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long id) {
				SaoInfor sao = adapter1.arrayList.get(position);
				String sn = sao.mDcSerial;
				int z =  sao.mDcActivated;
				serial = sn;
				localIPEditText.setText(sao.mDcIp);
				subnet_maskEditText.setText(sao.mDcMask);
				gatewayEditText.setText(sao.mDcGate);
				serial_numberEditText.setText(sn);
				userEditText.setText(oldUser);
				passwordEditText.setText(oldPassword);
				userEditText.setEnabled(true);
				passwordEditText.setEnabled(true);
				serial_numberEditText.setEnabled(true);
				// TYPE_NULL stops the keyboard from opening. A click on the field shows the serial
				// through serial_number.
				serial_numberEditText.setInputType(InputType.TYPE_NULL);
				isReady = false;
				mMac = sao.mDcMac;
				mType = sao.mDcType;
				mSi = sao.mDcSerial;
				adapter1.setPosition(position);
				adapter1.notifyDataSetChanged();
				System.out.println("zzzzzzzzzzz:"+z);
				if(z == 1){
					activationButton.setEnabled(true);
					activationButton.setBackgroundResource(R.drawable.button);
					activationButton.setTextColor(Color.WHITE);
					changeBac(0);
				}else if (z == 0) {
					activationButton.setEnabled(false);
					activationButton.setBackgroundResource(R.drawable.onbtn_none);
					activationButton.setTextColor(Color.DKGRAY);
					changeBac(1);
				}
				loadSavedLogin();
				// isReady was just set to false, so this call leaves the button states that
				// changeBac already set.
				enableActions(isReady);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Posts message 2, which runs after this handler returns, then starts discovery at once.
		// The progress bar and disabled button are reset in onNewCheckData's UI callback.
		case R.id.refreshButton:// 刷新
			System.out.println("点击刷新按钮");
			Message message = Message.obtain();
			message.what = 2;
			messageHandler.sendMessage(message);
			progressBar1.setVisibility(View.VISIBLE);
			refreshButton.setEnabled(false);
			onNewCheckData();
			break;
		case R.id.serial_numberEditText:// 序列号
			serial_number();
			break;
		case R.id.showButton: // 显示密码
			setPasswordVisible();
			break;
		case R.id.sureButton: // 确定
			// The style argument picks the action that runs after a successful login probe: 0
			// opens the play choice, 1 the address-change choice, 2 the name dialog, 3 factory
			// restore and 5 the OSD menu.
			onCheckUserName(5);
			break;

		case R.id.play:// 播放视频
			onCheckUserName(0);

			break;
		case R.id.revise_ip:// 修改IP
			// Unlike the other actions, the address change skips the login probe. The positive
			// button edits unactivated cameras in a batch, and the negative button edits only the
			// selected one.
			builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.xiugai);
			builder.setPositiveButton(R.string.revise_p,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							int cameraCount = adapter1.arrayList.size();
							System.out.println("摄像机个数：" + cameraCount);
							DhmodifyDialog();
						}

					});
			builder.setNegativeButton(R.string.revise,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							new ScanAddressDialog(EditRtspActivity.this,mMac,mType,mSi);
						}
					});
			builder.show();
			break;

		case R.id.revise_name:// 修改用户名和密码
			onCheckUserName(2);
			break;

		case R.id.restore_cButton:// 恢复出厂设置
			onCheckUserName(3);
			break;

		case R.id.jihuobtn:
			// The positive button activates every camera flagged for activation (style 1); the
			// negative button activates only the selected row (style 0).
			builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.jihuo);
			builder.setPositiveButton(R.string.activation_p, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					activation(1);
				}
			});
			builder.setNegativeButton(R.string.activation, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					activation(0);
				}
			});
			builder.show();
			break;

		}
	}
	/**
	 * Shows a confirmation dialog first, then a credential dialog. The username comes from
	 * userEditText, and the password is prefilled from "acpassword" and saved back on OK.
	 */
	private void activation(final int style){
		AlertDialog.Builder builder = new AlertDialog.Builder(
				EditRtspActivity.this);
		builder.setMessage(R.string.activate_camera);
		builder.setTitle(R.string.tips);
		builder.setPositiveButton(R.string.dialog_sure,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						selectedPosition = adapter1.getPosition();
						View mw = layoutInflater.inflate(
								R.layout.xgtitle, null);
						final EditText eex = (EditText) mw
								.findViewById(R.id.password);
						final EditText ecx = (EditText) mw
								.findViewById(R.id.edphone);
						TextView tcx = (TextView) mw
								.findViewById(R.id.xcct);
						final EditText ecx2 = (EditText) mw
								.findViewById(R.id.email);
						TextView tcx2 = (TextView) mw
								.findViewById(R.id.xcct2);
						// When Build.USER is "ideal", both the phone and email inputs are hidden.
						if(Build.USER.equals("ideal"))	{
							ecx.setVisibility(View.GONE);
							tcx.setVisibility(View.GONE);
							ecx2.setVisibility(View.GONE);
							tcx2.setVisibility(View.GONE);
						}
						// For the batch case, the loop tags cameras with mDcActivated 1 as "B"
						// (mFind "B") or "A" (anything else) and stops once both are seen. Only B
						// hides the phone field, only A or no camera hides email, and both keeps
						// both fields; for example mFind values "B" then "X" give "BA".
						if (style != 0) {
							String isA = "";
							for (SaoInfor sao : arrayList) {
								if (sao.mDcActivated != 1) {
									continue;
								}
								if("B".equals(sao.mFind)){
									if (!isA.contains("B")) {
										isA +="B";
									}
								}else {
									if (!isA.contains("A")) {
										isA += "A";
									}
								}
								if (isA.contains("AB") || isA.contains("BA")) {
									break;
								}
							}
							if (!isA.contains("AB") && !isA.contains("BA")) {
								if (isA.contains("B")) {
									ecx.setVisibility(View.GONE);
									tcx.setVisibility(View.GONE);
								} else {
									ecx2.setVisibility(View.GONE);
									tcx2.setVisibility(View.GONE);
								}
							}
						} else {
							// For a single camera, its own mFind decides: "B" keeps email and
							// hides phone, anything else keeps phone.
							if ("B".equals(arrayList.get(selectedPosition).mFind)) {
								ecx.setVisibility(View.GONE);
								tcx.setVisibility(View.GONE);
							} else {
								ecx2.setVisibility(View.GONE);
								tcx2.setVisibility(View.GONE);
							}
						}

						String xpass = mPreferences.getString("acpassword",
								"admin1234");
						if (xpass != null && xpass.length() > 0) {
							eex.setText(xpass);
						}

						AlertDialog.Builder builder = new AlertDialog.Builder(
								EditRtspActivity.this);
						builder.setView(mw);
						builder.setTitle(R.string.activation);
						builder.setPositiveButton(R.string.dialog_sure,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										final String xusername = userEditText
												.getText().toString();
										final String xpassword = eex.getText()
												.toString();
										String phone = ecx.getText().toString();
										String email = ecx2.getText().toString();
										hideSoftKeyboard(EditRtspActivity.this);
										if (xusername != null
												&& xpassword != null) {
											mPreferences.edit()
													.putString("acpassword", xpassword)
													.commit();
											if (style == 0) {
												// A single activation needs a selected index inside
												// the adapter and a non-null MAC. Otherwise nothing
												// is started.
												if (selectedPosition >= 0
														&& selectedPosition < adapter1
														.getCount()
														&& arrayList.get(selectedPosition).mDcMac != null) {
													new AsyActivationTask()
															.execute(arrayList.get(selectedPosition).mDcMac,xusername,
																	xpassword,arrayList.get(selectedPosition).mDcIp,phone,email, arrayList.get(selectedPosition).mFind);
												}
											} else {
												new AsyActivation_P_Task()
														.execute(xusername,xpassword,phone,email);
											}
										}
									}
								});
						builder.setNegativeButton(R.string.dialog_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						Dialog dialog2 = builder.create();
						dialog2.show();
						// Only screens exactly 800 px wide get the fixed 700 px dialog width.
						if (widthPixels == 800) {
							dialog2.getWindow().setLayout(700, LayoutParams.WRAP_CONTENT);
						}
					}
				});
		builder.setNegativeButton(R.string.dialog_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		Dialog dialog = builder.create();
		dialog.show();

	}
    /**
     * Takes the serial from the map entry at key size2, but only when the map is not empty and
     * size is at least size2.
     */
    private void activation_p(HashMap<Integer, String> list){
    	System.out.println("数组大小："+list.size()+"---"+size+"---"+size2);
    	if(list.size()>0&&size>=size2){
    		serial = list.get(size2).toString();
    		System.out.println("激活的序列号："+serial);
    	}
     }
    /**
     * Parameters arrive in the order MAC, username, password, IP, phone, email, mFind. The IP must
     * contain at least three dots, or the prefix split throws.
     */
    class AsyActivationTask extends AsyncTask<String, String, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(EditRtspActivity.this,
					R.style.loading_dialog);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String mac = params[0];
			String username = params[1];
			String password = params[2];
			String ip = params[3];
			String phone = params[4];
			String email = params[5];
			String mfind = params[6];
			System.out.println("mac:" + mac + " ip:" + ip);

			String[] s = ip.split("\\.");

			wd = s[0] + "." + s[1] + "." + s[2];
			boolean isCanAdd = false;
			for (int i = 0; i < culIpList.size(); i++) {
				if (wd.equals(culIpList.get(i))) {
					isCanAdd = true;
					break;
				}
			}
			// A camera on a subnet the device has no address on gets an alias through newSetIp
			// first, so the activation traffic can reach it.
			if (!isCanAdd) {
				newSetIp(ip);
			}
			boolean result = false;
			// Only one contact channel is sent: "B" cameras drop the phone and all others drop the
			// email.
			if("B".equals(mfind)){
				phone = null;
			}else {
				email = null;
			}
			if (mac != null && username != null && password != null) {
				// initSDK2 is tried first. Only when it returns false is initSDK tried with the
				// camera IP as well.
				result = ToolDxUch.initSDK2(mac, username, password, phone,
						email);
				if (!result) {
					result = ToolDxUch.initSDK(mac, username, password, ip,
							phone, email);
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			super.onPostExecute(result);
			if (mProgressDialog != null) {
				mProgressDialog.cancel();
			}
			// The result is not shown to the user. A refresh reloads the list so each camera's new
			// state appears.
			refreshButton.performClick();
		}
	}
    /**
     * Activates every listed camera with mDcActivated 1 and a MAC, running in the background over
     * arrayList. The returned value is the result for the last camera attempted.
     */
    class AsyActivation_P_Task extends AsyncTask<String, String, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(EditRtspActivity.this,
					R.style.loading_dialog);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String username = params[0];
			String password = params[1];
			String phone = params[2];
			String email = params[3];
			boolean result = false;
			for (int i = 0; i < arrayList.size(); i++) {
				// Phone and email are reset from params for each camera, so nulling one for a "B"
				// camera does not carry over to the next.
				String xphone = params[2];
				String xemail = params[3];
				System.out.println("iii--------->"+i);
				SaoInfor sao = arrayList.get(i);
				int z = sao.mDcActivated;
			
                if(z == 1&&sao.mDcMac != null){
                	boolean isCanAdd = false;
                	String[] s2 = sao.mDcIp.split("\\.");
         			wd = s2[0] + "." + s2[1] + "." + s2[2];
                	for (int b = 0; b < culIpList.size(); b++) {
                		if (wd.equals(culIpList.get(b))) {
                				isCanAdd = true;
                				break;
                			}
                		}
                		if (!isCanAdd) {
                			culIpList.add(wd);
                			newSetIp(sao.mDcIp);
                		}
				 // Here both "B" and "b" count as the email-only kind.
				 if ("B".equals(sao.mFind)||"b".equals(sao.mFind)) {
					xphone=null;
				}else {
					xemail=null;
				}
			 if (sao.mDcMac != null && username != null && password != null) {
				System.out.println("---------phone"+xphone+" email:"+xemail);
				result = ToolDxUch.initSDK2(sao.mDcMac, username, password, xphone,
						xemail);
				if (!result) {
					result = ToolDxUch.initSDK(sao.mDcMac, username, password, sao.mDcIp,
							xphone, xemail);
				}
		     }
               
			}}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			super.onPostExecute(result);
			if (mProgressDialog != null) {
				mProgressDialog.cancel();
			}
			refreshButton.performClick();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回键
			exitButton.performClick();
			break;
		}
		return true;
	}

	public void serial_number() {
		ToastDialog.dialogShow(this, serial);
	}

	/**
	 * Only a true argument changes button states, so calls with false leave the buttons as they
	 * are.
	 */
	public void enableActions(boolean isReady) {
		if (isReady) {
			sureButton.setEnabled(false);
			play.setEnabled(true);// 播放
			revise_ip.setEnabled(true);// 修改Ip
			revise_name.setEnabled(true);// 修改用户名
			restore_cButton.setEnabled(true);// 恢复出厂设置
		}
	}

	/**
	 * 恢复出场设置
	 */
	public void restore_c() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				EditRtspActivity.this);
		builder.setTitle(R.string.chuchang).setNegativeButton(
				R.string.dialog_cancel, null);
		builder.setIcon(R.drawable.tis);
		builder.setMessage(R.string.restore_ts);
		builder.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						// DevMaintenance(2) runs on the UI thread. "success" shows a toast and
						// refreshes 3 s later, "false" shows the failure text, and any other reply
						// shows nothing.
						String r = RtspClass.DevMaintenance(2);
						System.out.println("++++++++++++++++" + r);
						if (r.equals("success")) {
							ToastDialog.dialogShow(EditRtspActivity.this,
									getString(R.string.restore_cg));
							Message message = Message.obtain();
							message.what = 1;
							messageHandler.sendMessageDelayed(message, 3000);
							enableActions(false);
						} else if (r.equals("false")) {
							ToastDialog.dialogShow(EditRtspActivity.this,
									getString(R.string.restore_sb));
						}
					}
				});
		builder.show();
	}

	/**
	 * Saves the entered login, then probes on a worker thread and fetches the stream list only
	 * when the probe returns 0. Back on the UI thread, any non-empty stream list opens the rate
	 * chooser, and otherwise the message mapped from the code is shown.
	 */
	public void play() {
		final String ip = localIPEditText.getText().toString();
		final String name = userEditText.getText().toString();
		final String passwd = passwordEditText.getText().toString();
		SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(this,
				"dhmmm");
		spfl.putValue("USER_NAME", name);
		spfl.putValue("PASSWORD", passwd);
		new Thread(new Runnable() {
			public void run() {
				rtspData = new RtspData();
				final int ret = RtspClass.rtspProbe(ip, name, passwd);
				System.out.println("onClick:" + ret);
				if (ret == 0) {
					rtspData = RtspClass.getUrl(rtspData);
				}
				runOnUiThread(new Runnable() {
					public void run() {
						String text = "";
						// 28 and unknown codes map to the timeout text, 7 to not-able, -1 to
						// failed, and 104 opens show_LOCKED_HAIKANG_dialog with the text left
						// empty.
						switch (ret) {
						case 28:
							text = getString(R.string.time_out_rtsp);
							break;
						case 7:
							text = getString(R.string.not_able_rtsp);
							break;
						case -1:
							text = getString(R.string.failed_rtsp);
							break;
						case 104:
							show_LOCKED_HAIKANG_dialog();
							break;
						default:
							text = getString(R.string.time_out_rtsp);
							break;
						}
						if (rtspData != null
								&& rtspData.rtspStreamData.size() > 0) {
							// 有rtsp
							String[] items1 = new String[rtspData.rtspStreamData
									.size()];

							for (int i = 0; i < rtspData.rtspStreamData.size(); i++) {
								// Labels read like "<main text>(1920x1080 H264)" for index 0 and
								// "<other text>2(...)" for index 2, built from each stream's
								// width, height and encoding.
								if (i == 0) {
									items1[i] = getString(R.string.rate_main_text)
											+ "("
											+ rtspData.rtspStreamData.get(i).strWidth
											+ "x"
											+ rtspData.rtspStreamData.get(i).strHeight
											+ " "
											+ rtspData.rtspStreamData.get(i).strEncoding
											+ ")";
								} else {
									items1[i] = getString(R.string.rate_other_text)
											+ i
											+ "("
											+ rtspData.rtspStreamData.get(i).strWidth
											+ "x"
											+ rtspData.rtspStreamData.get(i).strHeight
											+ " "
											+ rtspData.rtspStreamData.get(i).strEncoding
											+ ")";
								}
								System.out
										.println("------url: "
												+ rtspData.rtspStreamData.get(i).strUrl);
							}
							items = items1;
							if (isMainStream >= items.length)
								isMainStream = 0;
							seletRate(items);
						} else {
							ToastDialog.dialogShow(EditRtspActivity.this, text);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * ret 106 starts the player at once with a fixed port-554 realmonitor URL built from the field
	 * IP and the stored oldUser and oldPassword. Any other code fetches the URL list and plays
	 * stream 0 once a non-empty URL comes back.
	 */
	public void play2(final int ret) {
		final String ip = localIPEditText.getText().toString();
		final String name = userEditText.getText().toString();
		final String passwd = passwordEditText.getText().toString();
		if (ret == 106) {
			Intent intent = new Intent();
			Uri uri = Uri.parse("privateVideo-id://fdfads");
			intent.setAction("android.intent.action.TIGERTIAN");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(uri);
			intent.putExtra("isRtsp", true);
			intent.putExtra("rtsp", "rtsp://" + ip
					+ ":554/cam/realmonitor?channel=1&subtype=0&unicast=true&proto=Onvif");
			intent.putExtra("userName", oldUser);
			intent.putExtra("password", oldPassword);
			startActivity(intent);
		} else {
			new Thread(new Runnable() {
				public void run() {
					rtspData = new RtspData();
					rtspData = RtspClass.getUrl(rtspData);
					runOnUiThread(new Runnable() {
						public void run() {
							String text = "";
							if (rtspData != null
									&& rtspData.rtspStreamData.size() > 0) {
								// 有rtsp流
								oldUser = name;
								oldPassword = passwd;
								new Thread(new Runnable() {
									public void run() {
										isMainStream = 0;
										final String urlt = RtspClass
												.getStreamUrl(isMainStream);
										runOnUiThread(new Runnable() {
											public void run() {
												if (urlt != null
														&& !urlt.trim().equals(
														"")) {
													rtspEditText.setText(urlt);
													System.out.println("播放！！！！！");
													inVideo("privateVideo-id://fdfads");
												} else {
													ToastDialog
															.dialogShow(
																	EditRtspActivity.this,
																	getString(R.string.time_out_rtsp));
												}
												rtspData = null;
											}
										});
									}
								}).start();
							} else {
								ToastDialog.dialogShow(EditRtspActivity.this,
										text);
							}
						}
					});
				}
			}).start();
		}
	}

	/**
	 * Reloads user and password from "dhmmm" into both the fields and oldUser and oldPassword, so
	 * any unsaved edit is discarded.
	 */
	public void loadSavedLogin() {
		SharedPreferencesForLogin sharedPreference = new SharedPreferencesForLogin(
				this, "dhmmm");
		oldUser = sharedPreference.getString("USER_NAME", "admin");
		oldPassword = sharedPreference.getString("PASSWORD", "admin123");
		userEditText.setText(oldUser);
		passwordEditText.setText(oldPassword);
	}

	/**
	 * "false" schedules a refresh after 3 s. "true" shows the success toast, then runs
	 * DevMaintenance(3) and shows another message when it returns "NULL". An empty string shows
	 * the failure text.
	 */
	public void iptishi(String result) {
		System.out.println("进入到修改ip结果提示：" + result);
		if (result.equals("false")) {
			Message message = Message.obtain();
			message.what = 1;
			messageHandler.sendMessageDelayed(message, 3000);
			enableActions(false);
		} else if (result.equals("true")) {
			ToastDialog.dialogShow(EditRtspActivity.this, getString(R.string.ip_cc));
			String str = RtspClass.DevMaintenance(3);
			if (str.equals("NULL")) {
				ToastDialog.dialogShow(EditRtspActivity.this, getString(R.string.cq));
			}
		} else if (result.equals("")) {
			System.out.println("null-------------!!!!!!!!!!!!!!!");
			ToastDialog.dialogShow(EditRtspActivity.this, getString(R.string.ip_s));
		}
	}

	public void onReflush() {
		Message message = Message.obtain();
		message.what = 1;
		messageHandler.sendMessage(message);
	}

	/**
	 * "success" shows the changed message and refreshes 3 s later. "false" shows the failure
	 * message.
	 */
	public void nametishi(String u) {
		if (u.equals("success")) {
			ToastDialog.dialogShow(EditRtspActivity.this,
					getString(R.string.name_password_c));
			Message message = Message.obtain();
			message.what = 1;
			messageHandler.sendMessageDelayed(message, 3000);
			enableActions(false);
		} else if (u.equals("false")) {
			ToastDialog.dialogShow(EditRtspActivity.this,
					getString(R.string.name_password_s));
		}
	}

	private int passwordFlag = 0;

	/**
	 * passwordFlag records which input type is active: 1 for the visible password, 0 for the hidden
	 * one.
	 */
	public void setPasswordVisible() {
		if (passwordFlag == 0) {
			showButton.setText(getString(R.string.hide));
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			passwordFlag = 1;
		} else {
			showButton.setText(getString(R.string.show));
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			passwordFlag = 0;
		}
	}

	private void newSetIp(final String ip) {
		// only a well-formed IPv4 address may reach the shell commands below
		if (!checkIP(ip)) {
			return;
		}
		// Alias numbers count up from the last one: "eth0:2" or "2" becomes "3", and no previous
		// alias gives "1". A non-numeric suffix makes parseInt throw.
		if (mEth != null) {
			int e = Integer.parseInt(mEth.replace("eth0:", ""));
			mEth = (e + 1) + "";
		} else {
			mEth = "1";
		}
		ethlist.add(mEth);
		int r = new Random().nextInt(45) + 200;

		String[] s = ip.split("\\.");
		String np = s[0] + "." + s[1] + "." + s[2];
		if (Build.BRAND.startsWith("Wlt-K2")) {
			rootCmd("ifconfig eth0:" + mEth + " " + np + "." + r);
		} else {
			rootCmd("busybox ifconfig eth0:" + mEth + " " + np + "." + r);
			rootCmd("ip route add " + np + ".0/24 dev eth0 proto static scope link src " + np + "."
					+ r + " table 1004");
		}
	}

	/**
	 * Empties the list, runs the server binary with the output path, then waits one second.
	 */
	class HkThread extends Thread {

		@Override
		public void run() {
			arrayList.clear();
			rootCmd(serverDh + " " + filepath);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/* 提示框 */
	public void show_LOCKED_HAIKANG_dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_DARK);
		builder.setMessage(R.string.camera_Lock_msg);
		builder.setTitle(getString(R.string.tips));
		builder.setPositiveButton(getString(R.string.sure),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						AlertDialog.Builder builder = new AlertDialog.Builder(
								EditRtspActivity.this, AlertDialog.THEME_HOLO_DARK);
						builder.setMessage(getString(R.string.modify_IP));
						builder.setTitle(getString(R.string.tips));
						builder.setPositiveButton(getString(R.string.sure),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										try {
											Intent intent = new Intent();
											intent.putExtra("num", 2);
											intent.setComponent(new ComponentName(
													"com.mireren.sys.setting",
													"com.mireren.sys.setting.SysSettingActivity"));
											startActivity(intent);
										} catch (Exception e) {

										}
									}
								});
						builder.setNegativeButton(getString(R.string.dialog_cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						builder.create().show();
					}
				});

		builder.create().show();

	}

	/**
	 * Sends the chosen URL, stream size and stored login to the player through the TIGERTIAN
	 * action, using the given URI. Without stream data, the size is 0x0; any failure to start,
	 * including an index past the stream list, shows the test message instead.
	 */
	private void inVideo(String ff) {
		try {
			Intent intent = new Intent();
			Uri uri = Uri.parse(ff);
			intent.setAction("android.intent.action.TIGERTIAN");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(uri);

			if (rtspData != null && rtspData.rtspStreamData.size() > 0) {
				intent.putExtra("iStreamWidth",
						rtspData.rtspStreamData.get(isMainStream).strWidth);
				intent.putExtra("iStreamHeight",
						rtspData.rtspStreamData.get(isMainStream).strHeight);
			} else {
				System.out.println("9999999999");
				intent.putExtra("iStreamWidth", 0);
				intent.putExtra("iStreamHeight", 0);
			}

			// The trimmed field text becomes oldRtsp, which initId shows again the next time it
			// runs.
			oldRtsp = rtspEditText.getText().toString().trim();
			intent.putExtra("isRtsp", true);
			intent.putExtra("rtsp", oldRtsp);
			intent.putExtra("userName", oldUser);
			intent.putExtra("password", oldPassword);
			startActivity(intent);
		} catch (Exception e) {
			ToastDialog.dialogShow(EditRtspActivity.this, getString(R.string.update_ipc_test));
		}
	}

	// 当前网络连接类型
	public int isConnectingToInternet() {
		// Returns TYPE_WIFI or TYPE_ETHERNET for a connected network of that kind, and -1 for
		// none, not connected or any other type.
		int connectionType = -1;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnected()) {
				switch (netInfo.getType()) {
				case ConnectivityManager.TYPE_WIFI:
					connectionType = ConnectivityManager.TYPE_WIFI;
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					connectionType = ConnectivityManager.TYPE_ETHERNET;
					break;
				default:
					break;
				}
			} else {
				System.out.println("网络错误");
			}
		}
		return connectionType;
	}

	/**
	 * Broadcasts a "com.gpio.broadcast.set" intent carrying the IO number and the up or down
	 * value. Nothing here waits for a receiver.
	 */
	public static void sendGipoBroadcast(Context c, int numIO, int upOrDown) {
		Intent intent = new Intent("com.gpio.broadcast.set");
		intent.putExtra("numIO", numIO);
		intent.putExtra("upOrDown", upOrDown);
		c.sendBroadcast(intent);
	}

	class MessageHandler extends Handler {
		public MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			switch (msg.what) {
			case 1:
				System.out.println("模拟按键  按下刷新");
				refreshButton.dispatchTouchEvent(MotionEvent.obtain(
						SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_DOWN, refreshButton.getLeft() + 5,
						refreshButton.getTop() + 5, 0));
				refreshButton.dispatchTouchEvent(MotionEvent.obtain(
						SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_UP, refreshButton.getLeft() + 5,
						refreshButton.getTop() + 5, 0));
				break;
			case 2:
				initId();// 初始化Id
				loadSavedLogin();
				break;
			}
		}
	}

	class SDCardFileObserver extends FileObserver {
		public SDCardFileObserver(String path, int mask) {
			super(path, mask);
		}

		public SDCardFileObserver(String path) {
			super(path);
		}

		@Override
		public void onEvent(int event, String path) {
			// Masking with ALL_EVENTS removes flag bits, so a modify event still matches MODIFY.
			// Only that event is logged.
			int action = event & FileObserver.ALL_EVENTS;
			switch (action) {
			case FileObserver.MODIFY:
				System.out.println("event: 文件或目录被修改, path: " + path);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Starts a shell, writes the command followed by "exit" to its input, and closes the stream.
	 * It neither waits for the process nor reads its output, so it returns before the command
	 * finishes, and errors are only printed.
	 */
	public static void rootCmd(String cmd) {
		System.out.println("命令执行函数：" + cmd);
		Process process = null;
		DataOutputStream os = null;
		Runtime runtime = Runtime.getRuntime();
		try {
			// On the "user" build type, a different executable is started instead of su.
			if (Build.TYPE.equals("user")) {
				process = runtime.exec("deadbeef");
			} else {
				process = runtime.exec("su");// 切换到root帐号
			}
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(cmd + "\n");
			os.writeBytes("exit\n");
			os.flush();
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean checkIP(String nowIP) {
		Matcher matcher = null;
		boolean b = false;
		// A null address returns false instead of throwing.
		if (nowIP != null) {
			matcher = ipPattern.matcher(nowIP);
			if (matcher.matches()) {
				b = true;
			}
		}
		return b;
	}

	private int tempPositon = 0;

	/**
	 * The highlighted choice goes into tempPositon and reaches isMainStream only on OK, so Cancel
	 * keeps the previous stream.
	 */
	private void seletRate(final String[] items) {
		System.out.println("qwwwwwwwwwwwwwwwwwwwww" + items);
		tempPositon = isMainStream;
		new AlertDialog.Builder(EditRtspActivity.this)
				.setTitle(getString(R.string.rate_title_text))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(items, isMainStream,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								System.out.println("which = " + which);
								tempPositon = which;
							}
						})
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								isMainStream = tempPositon;
								// In HD mode, a stream whose encoding string lacks "264" is
								// refused with a toast and is not played.
								if (isHD
										&& rtspData.rtspStreamData.get(isMainStream).strEncoding
												.indexOf("264") == -1) {
									ToastDialog.dialogShow(EditRtspActivity.this,
											getString(R.string.no_hd_text));
								} else {
									// The URL lookup runs on a worker thread. rtspData is cleared
									// afterwards on the UI thread, whether it succeeded or not.
									new Thread(new Runnable() {
										public void run() {
											final String urlt = RtspClass
													.getStreamUrl(isMainStream);
											runOnUiThread(new Runnable() {
												public void run() {
													if (urlt != null
															&& !urlt.trim()
																	.equals("")) {
														rtspEditText
																.setText(urlt);
														if (isHD) {
															System.out.println("播放！！！！！");
															inVideo("privateVideoHD-id://fdfads");
														} else {
															System.out.println("播放！！！！！");
															inVideo("privateVideo-id://fdfads");
														}

													} else {
														ToastDialog
																.dialogShow(
																		EditRtspActivity.this,
																		getString(R.string.time_out_rtsp));
													}
													rtspData = null;
												}
											});
										}
									}).start();

								}
							}
						}).setNegativeButton(getString(R.string.cancel_text), null)
				.show();
	}

	/**
	 * Runs getprop through the same shell choice as rootCmd and joins every output line with no
	 * separator. Any failure leaves an empty string, which callers compare with equals.
	 */
	public String getProp(String key) {
		Runtime runtime = Runtime.getRuntime();
		StringBuilder result = new StringBuilder();
		Process process = null;
		try {
			if (Build.TYPE.equals("user")) {
				process = runtime.exec("deadbeef");
			} else {
				process = runtime.exec("su");
			}
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			os.writeBytes("getprop " + key + "\n");
			os.writeBytes("exit\n");
			os.flush();
			InputStream inputStream = process.getInputStream();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				result.append(line);
			}
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Also closes the streams that an error left open.
			if (process != null) {
				process.destroy();
			}
		}
		return result.toString();
	}

	/**
	 * Returns the first IPv4 address that is neither site-local nor loopback, and stops searching
	 * once it finds one. Otherwise it returns the last site-local IPv4 address seen, or null when
	 * there is none.
	 */
	public String getRealIp() throws SocketException {
		String localip = null;// 本地IP
		String netip = null;// 外网IP
		Enumeration<NetworkInterface> netInterfaces = NetworkInterface
				.getNetworkInterfaces();
		InetAddress ip = null;
		boolean finded = false;// 是否找到外网IP
		while (netInterfaces.hasMoreElements() && !finded) {
			NetworkInterface ni = netInterfaces.nextElement();
			Enumeration<InetAddress> address = ni.getInetAddresses();
			while (address.hasMoreElements()) {
				ip = address.nextElement();
				if (!ip.isSiteLocalAddress() && !ip.isLoopbackAddress()
						&& ip.getHostAddress().indexOf(":") == -1) {// 外网IP
					netip = ip.getHostAddress();
					finded = true;
					break;
				} else if (ip.isSiteLocalAddress() && !ip.isLoopbackAddress()
						&& ip.getHostAddress().indexOf(":") == -1) {// 内网IP
					localip = ip.getHostAddress();
				}
			}
		}

		if (netip != null && !"".equals(netip)) {
			return netip;
		} else {
			return localip;
		}
	}

	/**
	 * Returns the first non-loopback IPv4 address in interface order. It returns null when there
	 * is none or when the enumeration throws SocketException.
	 */
	public String getLocalIpAddress() {
		try {
			ArrayList<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface ni : nilist)
			{
				ArrayList<InetAddress> ialist = Collections.list(ni.getInetAddresses());
				for (InetAddress address : ialist){
					if (!address.isLoopbackAddress())
					{
						String ipv4 = address.getHostAddress();
						if(InetAddressUtils.isIPv4Address(ipv4))
							return ipv4;
					}
				}		
			}
		} catch (SocketException ex){
		}
		return null;
	}

	/**
	 * Runs the Tee binary with eight quoted arguments in a fixed order: local IPv4, destination
	 * IP, gateway, mask, password, MAC, type and serial.
	 */
	public static void modify(final String mac, String destIp, String gateway,
			String submask, String password,String type,String si) {
		System.out.println("gate:" + gateway+" mac:"+mac+" type:"+type);
		rootCmd(
				"Tee " + shellQuote(CommonUtil.getInstance().getV4Ip()) + " " + shellQuote(destIp) + " "
						+ shellQuote(gateway) + " " + shellQuote(submask) + " " + shellQuote(password) + " "
						+ shellQuote(mac) + " " + shellQuote(type) + " " + shellQuote(si));
	}

	/**
	 * Wraps a value in single quotes and rewrites each inner quote as '\'' so the shell reads it
	 * as plain text. For example, ab'c becomes 'ab'\''c', and null becomes 'null'.
	 */
	private static String shellQuote(String value) {
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}

	public static boolean isMobile(String number) { // 判断手机号码是否合理
		String num = "[1][34578]\\d{9}";// "[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是9位数字
		if (TextUtils.isEmpty(number)) {
			return false;
		} else {
			return number.matches(num);
		}
	}

	// 存放要改变的
	public ArrayList<Modify> modifyList = new ArrayList<Modify>();
	public Dialog modifyDialog = null;

	/**
	 * Lists only cameras with mDcActivated 0. A tap flips a row's flag, and OK passes the checked
	 * cameras to ScanAddressDialog2 only when at least one is checked.
	 */
	private void DhmodifyDialog() {
		modifyList.clear();
		for (int i = 0; i < arrayList.size(); i++) {
			SaoInfor sao = arrayList.get(i);
			if (sao.mDcActivated == 0) {
				Modify mModify = new Modify();
				mModify.message = sao;
				modifyList.add(mModify);
			}
		}
		ListView modifyListView = new ListView(EditRtspActivity.this);
		myAdapter = new modifyAdapter();
		modifyListView.setAdapter(myAdapter);
		modifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (modifyList.get(arg2).number == 0) {
					modifyList.get(arg2).number = 1;
				} else {
					modifyList.get(arg2).number = 0;
				}
				myAdapter.notifyDataSetChanged();

			}
		});
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.hik_select2);
		builder.setView(modifyListView)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								ArrayList<SaoInfor> nlist = new ArrayList<SaoInfor>();
								for (int i = 0; i < modifyList.size(); i++) {
									if (modifyList.get(i).number == 1) {
										nlist.add(modifyList.get(i).message);
									}
								}
								if (nlist.size() > 0) {
									new ScanAddressDialog2(EditRtspActivity.this, nlist);
								}
							}
						}).setNegativeButton(android.R.string.cancel, null);
		modifyDialog = builder.create();
		modifyDialog.show();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Dialog height follows the screen height: 320 gives 300, 480 or 540 gives 400, 1536 gives
		// 800, and any other height gives 600.
		if (dm.heightPixels == 320) {
			modifyDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, 300);
		} else if (dm.heightPixels == 480 | dm.heightPixels == 540) {
			modifyDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, 400);
		} else if (dm.heightPixels == 1536) {
			modifyDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, 800);
		} else {
			modifyDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, 600);
		}
		modifyDialog.getWindow().setGravity(Gravity.CENTER);
	}

	public static void hideSoftKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/* 判断当前焦点的view，当点击屏幕时，系统便会调用onTouchEvent。 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean b = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			b = super.dispatchTouchEvent(ev);
		} else {
			if (getWindow().superDispatchTouchEvent(ev)) {
				b = true;
			} else {
				b = onTouchEvent(ev);
			}
		}
		return b;
	}

	/**
	 * The check uses the view's window position and the event's getX and getY, with strict
	 * comparisons, so a touch exactly on an edge counts as outside. A focused view that is not an
	 * EditText never hides the keyboard.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		boolean b = false;
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				b = false;
			} else {
				b = true;
			}
			return b;
		}
		return false;
	}

	Dialog oDialgo = null;

	private void onCheckOpen(int style) {

	}

	/**
	 * Each action here depends on a successful RTSP probe with the trimmed field values.
	 * onOnvifCheck runs first on the UI thread so the camera's subnet has an alias before the
	 * probe.
	 */
	private void onCheckUserName(final int style) {
		if (localIPEditText == null || userEditText == null
				|| passwordEditText == null) {
			return;
		}
		final String ip = localIPEditText.getText().toString().trim();
		final String name = userEditText.getText().toString().trim();
		final String passwd = passwordEditText.getText().toString().trim();
		onOnvifCheck();
		System.out.println("name:" + name);
		// The probe can block until its timeout, so it runs off the UI thread.
		new Thread(new Runnable() {
			public void run() {
				final int ret = RtspClass.rtspProbe(ip, name, passwd);
				runOnUiThread(new Runnable() {
					public void run() {
						String text = getString(R.string.time_out_rtsp);
						// Only -2 gets its own user-error text. Every other failing code shows the
						// timeout text in an OK dialog.
						switch (ret) {
						case -2:
							text = getString(R.string.user_error_rtsp);
							break;
						default:
							break;
						}

						// 0 and 106 both count as a successful login. The credentials are saved to
						// "dhmmm", and a changed password is added to the remembered list.
						if (ret == 0 || ret == 106) {
							// 登录成功
							SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(EditRtspActivity.this,
									"dhmmm");
							spfl.putValue("USER_NAME", name);
							spfl.putValue("PASSWORD", passwd);
							onSaveMemory(passwd);
							if (style == 0) {
								onNewOnvifORIpc(name, passwd, ip, ret);
							} else if (style == 1) {
								builder = new AlertDialog.Builder(EditRtspActivity.this);
								builder.setTitle(R.string.xiugai);
								builder.setPositiveButton(R.string.revise_p, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0, int arg1) {
										int cameraCount = adapter1.arrayList.size();
										System.out.println("摄像机个数：" + cameraCount);
										DhmodifyDialog();
									}
								});
								builder.setNegativeButton(R.string.revise, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0, int arg1) {
										new ScanAddressDialog(EditRtspActivity.this, mMac, mType, mSi);
									}
								});
								builder.show();
							} else if (style == 2) {
								new ScanNameDialog(EditRtspActivity.this);
							} else if (style == 3) {// 恢复出场设置
								restore_c();
							} else if (style == 5) {
								try {
									VideoMenuDialogHelper videoMenuDialogHelper = new VideoMenuDialogHelper(
											EditRtspActivity.this);
									vname = userEditText.getText().toString().trim();
									vpassword = passwordEditText.getText().toString().trim();
									videoMenuDialogHelper.showOSDDialog();
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						} else {
							AlertDialog.Builder erbuilder = new AlertDialog.Builder(EditRtspActivity.this).setMessage(text)
									.setPositiveButton(R.string.ok, null);
							erbuilder.show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Style 0 greys and disables the five action buttons, and any other value restores their
	 * normal look and enables them.
	 */
	private void changeBac(int style) {
		if (style == 0) {
			play.setBackgroundResource(R.drawable.onbtn_none);
			play.setTextColor(Color.DKGRAY);
			play.setEnabled(false);
			revise_ip.setBackgroundResource(R.drawable.onbtn_none);
			revise_ip.setTextColor(Color.DKGRAY);
			revise_ip.setEnabled(false);
			revise_name.setBackgroundResource(R.drawable.onbtn_none);
			revise_name.setTextColor(Color.DKGRAY);
			revise_name.setEnabled(false);
			restore_cButton.setBackgroundResource(R.drawable.onbtn_none);
			restore_cButton.setTextColor(Color.DKGRAY);
			restore_cButton.setEnabled(false);
			sureButton.setBackgroundResource(R.drawable.onbtn_none);
			sureButton.setTextColor(Color.DKGRAY);
			sureButton.setEnabled(false);
		} else {
			play.setBackgroundResource(R.drawable.button);
			play.setTextColor(Color.WHITE);
			play.setEnabled(true);
			revise_ip.setBackgroundResource(R.drawable.button);
			revise_ip.setTextColor(Color.WHITE);
			revise_ip.setEnabled(true);
			revise_name.setBackgroundResource(R.drawable.button);
			revise_name.setTextColor(Color.WHITE);
			revise_name.setEnabled(true);
			restore_cButton.setBackgroundResource(R.drawable.button);
			restore_cButton.setTextColor(Color.WHITE);
			restore_cButton.setEnabled(true);
			sureButton.setBackgroundResource(R.drawable.button);
			sureButton.setTextColor(Color.WHITE);
			sureButton.setEnabled(true);
		}
	}

	/**
	 * Adds the password to the remembered list only when it was edited. The list is rebuilt from a
	 * HashSet, so its stored order can change, and when it grows past 8 the entry at index 0 is
	 * dropped.
	 */
	private void onSaveMemory(String password) {
		if (isChange) {
			passList.clear();
			Set<String> set = new HashSet<String>();
			String ps = mPreferences.getString("memory", null);
			if (ps != null) {
				String[] sname = ps.trim().split(",");
				for (String s : sname) {
					set.add(s.trim());
				}
				set.add(password);
				// The set grows only when the password is new. For example, stored "aa, bb" plus
				// "cc" gives a size of 3 against 2, so the list is rewritten.
				if (set.size() > sname.length) {
					passList.addAll(set);
					if (passList.size() > 8)
						passList.remove(0);
					// The list's toString without brackets is stored as "aa, cc, bb", and the trim
					// when parsing removes the spaces after the commas.
					String result = passList.toString().replace("[", "")
							.replace("]", "").trim();
					if (result != null) {
						mPreferences.edit().putString("memory", result).commit();
					}
				}
			} else {
				String s = password.trim();
				passList.add(s);
				mPreferences.edit().putString("memory", s).commit();
			}
		}
		isChange = false;
	}

	private int pos = -1;

	private void onShowMemoryPassword() {
		if (mPreferences != null) {
			String result = mPreferences.getString("memory", null);
			if (result != null) {
				String[] s = result.trim().split(",");
				passList.clear();
				for (String ss : s) {
					passList.add(ss);
				}
			}
		}
		// pos starts at -1, so no entry is preselected unless one equals the current field text.
		pos = -1;
		if (passList.size() == 0) {
			return;
		}
		String[] items = new String[passList.size()];
		String sp = passwordEditText.getText().toString().trim();
		for (int i = 0; i < passList.size(); i++) {
			String x = passList.get(i).trim();
			items[i] = x;
			if (sp.equals(x)) {
				pos = i;
			}
		}
		if (items != null) {
			System.out.println("pos:" + pos);
			new AlertDialog.Builder(EditRtspActivity.this)
					.setTitle(R.string.password1)
					.setSingleChoiceItems(items, pos,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									pos = which;
								}
							})
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// OK without a selection does nothing. Otherwise the chosen
									// entry goes into the password field.
									if (pos < 0 || pos >= passList.size()) {
										return;
									}
									String pa = passList.get(pos);
									if (pa != null) {
										pa = pa.trim();
										passwordEditText.setText(pa);
									}
								}
							})
					.setNegativeButton(android.R.string.cancel,
							null)
					.setNeutralButton(R.string.dialog_delete,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									if (pos < 0 || pos >= passList.size()) {
										return;
									}
									passList.remove(pos);
									String result = passList.toString()
											.replace("[", "").replace("]", "")
											.trim();
									if (result != null) {
										result = result.trim();
										// Deleting the last entry calls clear(), which removes
										// every key in the "DH" preferences, "acpassword"
										// included.
										if (result.length() <= 0) {
											mPreferences.edit().clear().commit();
										} else {
											mPreferences.edit()
													.putString("memory", result)
													.commit();
										}
									}
								}
							}).show();
		}

	}

	/**
	 * Offers two ways to open the camera: IPC, through play2 with the probe code, or an external
	 * Onvif app. For the Onvif app, the code tries com.mireren.mutilvideoonvif first and then
	 * com.mireren.onviftooljs. A missing app returns a null intent, which throws and moves on to the
	 * next choice.
	 */
	private void onNewOnvifORIpc(final String username, final String password, final String ip, final int ret) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = getLayoutInflater().inflate(R.layout.ipconvifitem, null);
		builder.setView(v);
		oDialgo = builder.create();
		oDialgo.show();
		v.findViewById(R.id.ipcbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The probe's return code is passed on, so 106 launches the player directly while
				// other codes fetch the stream list.
				play2(ret);
				if (oDialgo != null) {
					oDialgo.dismiss();
				}
			}
		});
		v.findViewById(R.id.onvifbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (oDialgo != null) {
					oDialgo.dismiss();
				}
				try {
					Intent intent = getPackageManager()
							.getLaunchIntentForPackage("com.mireren.mutilvideoonvif");
					intent.putExtra("username", username);
					intent.putExtra("password", password);
					intent.putExtra("addIp", ip);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					try {
						Intent intent = getPackageManager()
								.getLaunchIntentForPackage("com.mireren.onviftooljs");
						intent.putExtra("username", username);
						intent.putExtra("password", password);
						intent.putExtra("addIp", ip);
						startActivity(intent);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Needs an entered IP with at least three dots, or the prefix split throws. The prefix is
	 * recorded in culIpList before newSetIp, so the next check on the same subnet adds nothing.
	 */
	private void onOnvifCheck() {
		Log.v("HIK", "---a");

		String ip = localIPEditText.getText().toString();
		String[] s = ip.split("\\.");
		ipPrefix = s[0] + "." + s[1] + "." + s[2];
		ipPrefixWith248 = ipPrefix + ".248";
		boolean isCanAdd = false;
		for (int i = 0; i < culIpList.size(); i++) {
			if (ipPrefix.equals(culIpList.get(i))) {
				isCanAdd = true;
				break;
			}
		}
		if (!isCanAdd) {
			culIpList.add(ipPrefix);
			newSetIp(ip);
		}

	}

	/**
	 * Starts a fresh collection list, clears the shown list and the map, and stamps the start time
	 * before sending, so the quiet-period wait counts from the probe.
	 */
	private void onNewCheckData() {
		saolist = new ArrayList<SaoInfor>();
		arrayList.clear();
		adapter1.notifyDataSetChanged();
		map.clear();
		lastReceiveTime = System.currentTimeMillis();
		if (tUdpSender == null) {
			tUdpSender = new TUdpSender(this);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String content = new String(tUdpSender.sendbuff);
				tUdpSender.DoSendGroupMsg(tUdpSender.groupIp, tUdpSender.groupPort, content);
				// Spins until 2000 ms pass with no reply, and each reply resets the stamp. For
				// example, replies at 300 ms and 1500 ms end the wait at about 3500 ms.
				while (System.currentTimeMillis() - lastReceiveTime <= 2000) {

				}
				runOnUiThread(new Runnable() {
					public void run() {
						progressBar1.setVisibility(View.INVISIBLE);
						refreshButton.setEnabled(true);
						// The copy uses the same lock as the receiver callback, so it cannot
						// interleave with a reply being parsed into saolist.
						synchronized (EditRtspActivity.this) {
							arrayList.addAll(saolist);
						}
						adapter1.notifyDataSetChanged();
						// Clicking the first row fills the fields from it, so a refresh that finds
						// any camera always leaves one selected.
						if (adapter1 != null && adapter1.arrayList.size() > 0) {
							resultListView.performItemClick(resultListView.getChildAt(0), 0, resultListView.getItemIdAtPosition(0));
						}
					}
				});
			}
		}).start();

		// The receiver is created once and restarted by DoStart on every refresh.
		if (udpRecevier == null) {
			udpRecevier = new TUdpRecevier(new TUdpRecevier.onCallBackData() {
				public void onCallBack(byte[] buffer) {
					// Removes the HEADER_SIZE-byte header and parses the rest as JSON. A buffer
					// shorter than the header makes the array size negative and throws.
					byte[] b = new byte[buffer.length - TUdpSender.HEADER_SIZE];
					System.arraycopy(buffer, TUdpSender.HEADER_SIZE, b, 0, b.length);
					synchronized (EditRtspActivity.this) {
						SaxJson.getJson(new String(b, 0, b.length), saolist, map);
						lastReceiveTime = System.currentTimeMillis();
					}
				}
			});
		}
		udpRecevier.DoStart();
	}

	/**
	 * defaultValue is returned only when the reflective call throws. Otherwise the result of
	 * SystemProperties.get is returned, with "unknown" as that call's fallback.
	 */
	public static String getProperty(String key, String defaultValue) {
		String value = defaultValue;
		try {
			try {
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class, String.class);
				value = (String) (get.invoke(c, key, "unknown"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return value;
	}

	/**
	 * Created on the first refresh and reused after that.
	 */
	TUdpSender tUdpSender = null;
	TUdpRecevier udpRecevier = null;

	/**
	 * Filled by SaxJson together with saolist and cleared at the start of each refresh.
	 */
	private HashMap<String, String> map = new HashMap<>();

	class modifyAdapter extends BaseAdapter {

		class ViewHolder {
			TextView t1;
			TextView t2;
			TextView t3;
			CheckBox box;

		}

		public modifyAdapter() {

		}

		@Override
		public int getCount() {
			return modifyList.size();
		}

		@Override
		public Object getItem(int position) {
			return modifyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are reused through a ViewHolder tag. Each row shows a 1-based index, checks its box
		 * when the flag is 1, and shows type and IP when a camera is attached.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			final int pos = position;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.modifylist, null);
				holder.t1 = (TextView) convertView.findViewById(R.id.bian);
				holder.t2 = (TextView) convertView.findViewById(R.id.leixing);
				holder.t3 = (TextView) convertView.findViewById(R.id.dizhi);
				holder.box = (CheckBox) convertView.findViewById(R.id.zhuangtai);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.t1.setText("" + (position + 1));

			if (modifyList.get(pos).number == 1) {
				holder.box.setChecked(true);
			} else {
				holder.box.setChecked(false);
			}
			SaoInfor sao = modifyList.get(position).message;
			if (sao != null) {
				holder.t2.setText(sao.mDcType);
				holder.t3.setText(sao.mDcIp);
			}

			return convertView;
		}
	}

}
