/*
 * Wraps an Android Dialog around one content view and sizes its window each time it is shown.
 * Every constructor stores the view and optional size settings, then initDialog builds a
 * non-cancelable Holo-themed dialog. showDialog sets the window up once, shows the dialog, applies
 * the size and adds a back-key handler. Screen-relative sizing casts the context to Activity, so
 * those paths need an Activity context.
 */
package com.mireren.dhplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mireren.comntion.CommonUtil;

@SuppressLint("InflateParams")
public class ViewDialog {
	private Dialog dialog;
	WindowManager.LayoutParams layoutParams;
	Window window;
	/**
	 * Zero unless the (Context, View, int, int) constructor sets them.
	 */
	private int w = 0, h = 0;
	/**
	 * Fractions of the screen size; a non-zero widthTimes overrides w and h in showDialog.
	 */
	double widthTimes = 0, heightTimes = 0;
	private Context context;
	View view;

	public ViewDialog(Context c, int layoutId) {
		this.context = c;
		this.view = LayoutInflater.from(context).inflate(layoutId, null);
		initDialog();
	}

	public ViewDialog(Context c, View view) {
		this.context = c;
		this.view = view;
		initDialog();
	}

	public ViewDialog(Context c, View view, double widthTimes, double heightTimes) {
		this.context = c;
		this.view = view;
		this.widthTimes = widthTimes;
		this.heightTimes = heightTimes;
		initDialog();
	}

	public ViewDialog(Context c, View view, int w, int h) {
		this.context = c;
		this.view = view;
		this.w = w;
		this.h = h;
		initDialog();
	}
	

	/**
	 * 初始化对话框
	 */
	@SuppressLint("InlinedApi")
	public void initDialog() {
		// The null check makes repeated calls reuse the existing dialog.
		if(dialog == null){
			dialog = new Dialog(context,android.R.style.Theme_Holo_Dialog);
			dialog.setCancelable(false);
		}
	}

	/**
	 * 显示对话框
	 */
	public void showDialog() {
		if(!dialog.isShowing())
		{
			// Setup runs only on the first show, because requestFeature must come before
			// setContentView and throws once content is set.
			if(window == null){
				window = dialog.getWindow();
				window.requestFeature(Window.FEATURE_NO_TITLE);
				window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				dialog.setContentView(view);
			}

			dialog.show();
			// The size is computed after show() and written back by setAttributes at the end of
			// this block.
			layoutParams = window.getAttributes();
			// When w is zero the width falls back to half the screen, e.g. 1080 px gives 540;
			// otherwise w and h are the size in pixels.
			if(w == 0)
			{
				layoutParams.width = (int)(CommonUtil.getInstance().getWidthPixels((Activity) context) * 0.5);
				layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT ;
			}else {
				layoutParams.width = w;
				layoutParams.height = h;
			}
			// Screen fractions win over w and h, e.g. widthTimes 0.8 on a 1080 px screen gives 864
			// px; a heightTimes of zero leaves the height wrapping content.
			if (widthTimes != 0) {
				layoutParams.width = (int) (CommonUtil.getInstance().getWidthPixels((Activity) context) * widthTimes);
				if (heightTimes != 0) {
					layoutParams.height = (int) (CommonUtil.getInstance().getHeightPixels((Activity) context) * heightTimes);
				}else {
					layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT ;
				}
			}

			// The dialog is not cancelable, so this listener is what lets back close it; returning
			// false still passes the key on.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							dialog.dismiss();
							break;
						default:
							break;
					}
					return false;
				}
			});
			
			window.setAttributes(layoutParams);
		}
	}

	public void setOutSideDismiss(boolean b){
		dialog.setCanceledOnTouchOutside(b);
	}
	/**
	 * 关闭对话框
	 */
	public void closeDialog() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	

	public boolean isShowing(){
		return dialog.isShowing();
	}
	
	public Dialog getDialog() {
        return dialog;
    }
	
	/**
	 * 获取view对话框视图
	 */
	public View getView(){
		return view;
	}
}
