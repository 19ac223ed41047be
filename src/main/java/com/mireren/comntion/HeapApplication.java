/*
 * Logs each activity lifecycle event for the whole application and hides the navigation bar of the
 * first resumed activity it tracks. The activity stays tracked until it is destroyed, and then the
 * next resumed one is tracked. Hiding sets system UI flags on the activity's decor view and adds a
 * listener that sets them again after the bars reappear.
 */
package com.mireren.comntion;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class HeapApplication extends Application {
	/**
	 * The single activity whose navigation bar is managed; null when none is tracked.
	 */
	private Activity mActivtyContext = null;
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("GGGGGG:"+getApplicationContext().getPackageName());
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			
			@Override
			public void onActivityStopped(Activity arg0) {
				System.out.println("activity stop");				
			}
			
			@Override
			public void onActivityStarted(Activity arg0) {
				System.out.println("activity started");				
			}
			
			@Override
			public void onActivitySaveInstanceState(Activity arg0, Bundle arg1) {
				System.out.println("activity save");				
			}
			
			@Override
			public void onActivityResumed(Activity activity) {
				System.out.println("activity resume:"+activity);
				// The first resumed activity is kept and has its bars hidden until it is destroyed;
				// the next one resumed after that takes its place.
				if(mActivtyContext==null){
					mActivtyContext = activity;				
					hideBottomUIMenu();
				}
			}
			
			@Override
			public void onActivityPaused(Activity arg0) {				
				System.out.println("activity paused");
			}
			
			@Override
			public void onActivityDestroyed(Activity arg0) {				
				System.out.println("activity destroyed");
				// Compares by identity, so only the destruction of the tracked activity frees the
				// slot.
				if (arg0 == mActivtyContext) {
					mActivtyContext = null;
				}
			}
			
			@Override
			public void onActivityCreated(Activity activity, Bundle arg1) {
				System.out.println("activity create:"+activity.getComponentName());
			}
		});       
	}
	
	
	/**
	 * On API 24 and up, switches the application's theme to Holo with no action bar.
	 */
	private void onActionBar(Activity actionActivity){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {	//判断安卓版本
			System.out.println("ggggggggggggggggggg-3--");
			setTheme(android.R.style.Theme_Holo_NoActionBar);
		}
	}
	
	
    /**
     * 隐藏系统底部虚拟按键  
     */   
	private void hideBottomUIMenu() {
		try{
			// 隐藏虚拟按键
			if(mActivtyContext!=null) {	
				// On API 12–18 only the hide flag is set; immersive sticky mode needs API 19, so
				// older versions get no re-hide listener effect.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
						&& Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api  
					mActivtyContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// for new api versions.  
					int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
					mActivtyContext.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
				}

				// On API 19 and up, reapplies hide-navigation and immersive sticky whenever system
				// UI visibility changes; on older versions the listener does nothing.
				mActivtyContext.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						// 虚拟按键显示状态变化时重新隐藏
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							// for new api versions.  
							int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
							mActivtyContext.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
						}
					}
				});
			}
		}catch(Exception e){
			e.printStackTrace();
		}		
	}
	
	
}
