/*
 * Acts as a launch screen: it shows the loading layout, sets isActivit, then hands off to
 * EditRtspActivity and closes itself. isActivit becomes true only when a particular jar under
 * /system/framework exists and its MD5 equals ContsName.MD5; in that case the NetSDK library is
 * initialised first. Volume and F12 key releases move a pressed state between two buttons and
 * click whichever one is pressed.
 */
package com.mireren.dhplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.company.NetSDK.NetSDKLib;
import com.mireren.comntion.CommonUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	private Button ldButton;
	private Button hdButton;
	private TextView view;
	
	public static boolean  isActivit = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		File file = new File("/system/framework/dxyhb-b12b14403c073febe6bf7f15a3d74d48.jar");
		// Reset on every launch, since this static field outlives the activity instance.
		isActivit = false;
		if(file.exists()){
			if(ContsName.MD5.equals(CommonUtil.getFileMD5(file))){
			//初始化内部的NetSDK文件
				NetSDKLib.getInstance()	.init();
				isActivit = true;
				System.out.println("open live");
			}
			}
		Intent intent = new Intent();
		 Timer  timer = new Timer();//实例化Timer类
		 TimerTask timerTask = new TimerTask()
		  {
		  public void run()
		   {
			  intent.setClass(MainActivity.this,EditRtspActivity.class);
				intent.putExtra("isHd",false);
		
					startActivity(intent);
					timer.cancel();
		   }
		  };
		 // The task runs once, on the Timer's own thread, 10 ms later, and the cancel inside it
		 // ends that thread. finish() runs right away, before the launch happens.
		 timer.schedule(timerTask,10);//10毫秒后
	finish();
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP: {
			System.out.println("KEYCODE_VOLUME_UP");
			keyUpDownHandle();
			break;
		}
		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			System.out.println("KEYCODE_VOLUME_DOWN");
			keyUpDownHandle();
			break;
		}
		case KeyEvent.KEYCODE_F12: {
			System.out.println("ENTER");
			keyEnterHandle();
			break;
		}
		}
		return super.onKeyUp(keyCode, event);
	}

	public void keyUpDownHandle() {
		if (!ldButton.isPressed()) {
			ldButton.setPressed(true);
			hdButton.setPressed(false);
		} else {
			ldButton.setPressed(false);
			hdButton.setPressed(true);
		}
	}

	public void keyEnterHandle() {
		if (ldButton.isPressed()) {
			ldButton.performClick();
		} else {
			hdButton.performClick();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
