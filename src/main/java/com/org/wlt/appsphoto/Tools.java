/*
 * Singleton helper that reads settings from other apps' content providers and opens a draggable
 * popup showing a local HTML help page. Each setting is fetched by calling ContentResolver.getType
 * on a fixed content URI, and parsed as an integer where needed; any exception is swallowed and a
 * default is returned. setBround sets either a color background or an image decoded by readBitMap,
 * which keeps one shared bitmap and recycles the previous one. setbtnViewPop and setbtnViewPop2
 * turn the caller's package name into an index stored in the shared ben field, then run showPop at
 * once or on a button click. showPop replaces any earlier popup with a new layout holding close
 * and move buttons, a web page or an error text, and a touch mask that drags the window.
 */
package com.org.wlt.appsphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.org.wlt.tools.MResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Most methods return the single shared instance so calls can be chained, and the popup and index
 * fields live on that instance, so every caller shares them.
 */
public class Tools {
	private int ben = -1;
	private String packName = "";
	private static Tools tools = null;
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static Tools getInstance() {
		
		if(tools == null){
			tools = new Tools();
		}
		return tools;
	}
	/**
	 * Base URI of the desk config provider; key names such as IMG and CONTANS_BACK are appended as
	 * the last path segment.
	 */
	private final static String content = "content://com.czm.desk.config.data/";
	/**背景设置 */
	private final static String IMG = "img";
	private final static String saveName = "bnground";
	private final static String appPath = "/mnt/sdcard/aG";
	private final static String CONTANS_BACK = "content_back";
	/**
	 * Kept across calls so setBround can detach the previous background drawable before loading a
	 * new one.
	 */
	private static Drawable drawable; 
	private final static String CONTANS_PACK = "content_packge";
	public final static String CONTANS_ICON = "content_icon";
	private final static String content_sys = "content://com.czm.system.config.ip/";
	private final static String IDEAL = "idealmainver";
	private final static String CONTENT_SDCARD = "SDCARD_OPTION";
	/**本地jobs 查询调用 */
	private final static String content_jobs = "content://com.jobs.config.path/";
	/**设置背景 */
	public Tools setBround( View mainLayout,ContentResolver reser,Context context){
		try {
			Uri url = Uri.parse(content + IMG);
			// The provider returns the value as a string through getType rather than a MIME type;
			// a null or non-numeric reply throws, and the catch then sets the teal fallback.
			String imgType = reser.getType(url);
			// Type 0 selects a solid color; any other number loads the saved image file instead.
			if(Integer.parseInt(imgType) == 0){//color
				url = Uri.parse(content + CONTANS_BACK);
				imgType = reser.getType(url);
				int color = Integer.parseInt(imgType);
				System.out.println("color:"+color);
				// A stored color of 0, which is fully transparent, is replaced by opaque black.
				if(color == 0){
					mainLayout.setBackgroundColor(Color.BLACK);
				}else{
				mainLayout.setBackgroundColor(color);
				}
				
			}else{//local bground
				if(drawable != null){
					// Clearing the callback detaches the old drawable from the view it was drawing
					// into before the reference is dropped.
					drawable.setCallback(null);
					drawable = null;
				}
				drawable = readBitMap(appPath+File.separator+saveName,context);
				if(drawable != null){
					mainLayout.setBackground(drawable);
				}else{
					// Opaque teal (64,128,128) is used when the file is missing or decoding runs
					// out of memory.
					mainLayout.setBackgroundColor(Color.argb(255,64,128,128));
				}
			}
		} catch (Exception e) {
			mainLayout.setBackgroundColor(Color.argb(255,64,128,128));
		}
		return tools;
	}

	/**
	 * One bitmap shared by every readBitMap call; each call recycles the previous one before
	 * decoding a new one.
	 */
	private static Bitmap mBitmapm = null;

	/**
	 * Decodes the file at name into a BitmapDrawable and returns null when the file is absent or
	 * memory runs out; the finally block closes the stream on every path.
	 */
	public Drawable readBitMap(String name,Context context/*回收使用，否则奔溃*/) {
		InputStream is = null;
		Drawable drawable = null; 
		try {
			Options options = new Options();  // 初始化一个空的Options对象
			// RGB_565 stores 2 bytes per pixel instead of 4, halving the memory a full-screen
			// image needs.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			is = new FileInputStream(name);
			
			try {
				// Recycling here invalidates any drawable built earlier from this bitmap, which is
				// why setBround swaps the background right after this call.
				if (mBitmapm != null) {
					mBitmapm.recycle();
					System.gc();
				}
				mBitmapm = BitmapFactory.decodeStream(is, null, options);
				drawable = new BitmapDrawable(context.getResources(), mBitmapm); 
				return drawable;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				return null;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace(); 
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				}
		}
		return null; 
	}
	/**设置显示的App */
	public Tools setbtnViewPop(View btn ,final Context context,int num){
		if(context != null){
			// With a null context, packName keeps the value from an earlier call.
			packName = context.getPackageName();
		}
		// The loop runs once per known package name. For the special package the switch gives the
		// same result on every pass; for other apps the last matching entry wins. When nothing
		// matches, ben keeps its earlier value rather than going back to -1.
		for(int i =0; i< Contenst.AllPackName.length;i++){
			// Here num alone picks the entry: for example num 3 sets ben to 20, and any num
			// outside 0 to 7 gives -1.
			if(packName.equals("com.mireren.network")){//网络
				switch (num) {
				case 0:
					ben = 15;
					break;
				case 1:
					ben = 16;
					break;
				case 2:
					ben = 17;
					break;
				case 3:
					ben = 20;
					break;
				case 4:
					ben = 18;
					break;
				case 5:
					ben = 21;
					break;
				case 6:
					ben = 19;
					break;
				case 7:
					ben = 14;
					break;
				default:
					ben = -1;
					break;
				}
			}else{
				if(packName.equals(Contenst.AllPackName[i])){
					ben = i;
				}
			}
		}
		if(btn != null){
			// The listener reads ben at click time rather than when it is attached, so a later
			// call on the shared instance changes what an earlier button opens.
			btn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(ben != -1){
						showPop(context, ben);
					}
				}
			});
		}else{
			if(ben != -1){
				showPop(context, ben);
			}
		}
		return tools;
	}
	/**
	 * @param btn  按钮控件LIST
	 * @param context 上下文 获取包名
	 */
	public Tools setbtnViewPop2(View []btn ,final Context context,int num){
		if(context != null){
			packName = context.getPackageName();
		}
		for(int i =0; i< Contenst.AllPackName.length;i++){
			if(packName.equals("com.mireren.network")){//网络
				switch (num) {
				case 0:
					ben = 16;
					break;
				case 1:
					ben = 15;
					break;
				case 2:
					ben = 17;
					break;
				case 3:
					ben = 20;
					break;
				case 4:
					ben = 18;
					break;
				case 5:
					ben = 21;
					break;
				case 6:
					ben = 19;
					break;
				default:
					ben = -1;
					break;
				}
			}else{
				if(packName.equals(Contenst.AllPackName[i])){
					ben = i;
				}
			}
		}
		if(btn != null){
			for(View tem:btn){
				if(tem != null) 
					tem.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							if(ben != -1){
								showPop(context, ben);
							}
						}
					});
			}
		}else{
		// This branch calls showPop even when ben is -1; showPop then builds no file path and
		// shows the error text.
		showPop(context, ben);
		}
		return tools;
	}
	/**获取外部存储类型 /0 -》内部  1-》外部 */
	public int getExstSd(ContentResolver reser){
		try {
			Uri url = Uri.parse(content_sys + CONTENT_SDCARD);
			String  type = reser.getType(url);
			int sd = Integer.parseInt(type);
			if(sd != 0 && sd != 1){
				sd = 0;
			}
			return sd;
		} catch (Exception e) {
		}
		return 0;
	}
	/**版本号查询 */
	public String getIDEALMainVersion(ContentResolver reser){
		try {
			Uri url = Uri.parse(content_sys + IDEAL);
			String  type = reser.getType(url);
			return type;
		} catch (Exception e) {
		}
		return null;
	}
	/**外部程序 调用 本地 jobs 读取表映射的值 */
	public String getJobs(ContentResolver reser,String KEY){
		try {
			Uri url = Uri.parse(content_jobs + KEY);
			String  type = reser.getType(url);
			return type;
		} catch (Exception e) {
		}
		return null;
	}
	/**依据返回Int类型 判断当前icon 应该显示 哪种 */
	public int getIconId(ContentResolver resor,String ip){
		try {
			Uri uri  = Uri.parse(content + CONTANS_PACK);
			// The provider's delete call serves as a query: ip is passed as the selection, and the
			// returned count is the icon choice. A count of 0 or less, or an exception, gives 0.
			int  k = resor.delete(uri, ip, null);
			if(k >0){
				return k;
			}
		} catch (Exception e) {
		}
		return 0;
	}
	/**获取对应的本地配置 */
	public static String  getDeskDate(Context context,int num) {
		String strReturn = "";
		try {
			String strUri = "content://com.wilson.show.app.config.data/" + num;
			Uri uri = Uri.parse(strUri);
			ContentResolver contentResolver = context.getContentResolver();
			strReturn = contentResolver.getType(uri);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return strReturn;
	}

	/**
	 * Popup state; showPop rebuilds all of these views on every call.
	 */
	private PopupWindow popupWindow;
	int mScreenX = 0;
	int mScreenY = 0;
	private int width;
	private int height;
	/**
	 * The popup takes this fraction of the screen's width and height, and xrate sets the button
	 * size as a fraction of screen height.
	 */
	private float scale = 0.7f;
	private float xrate = 0.06f;
	private ImageView out_img, _move;
	private boolean isCheckMove = false;
	private TextView txback;
	private String error = "";
	/**
	 * Builds and shows the help popup for entry num, dismissing any popup that is already open.
	 */
	private void showPop(final Context context,int num) {
		if(popupWindow != null){
			popupWindow.dismiss();
		}
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		RelativeLayout rela = new RelativeLayout(context);
		rela.setBackgroundResource(MResource.getIdByName(context, "drawable",
				"win_back2"));
		RelativeLayout rela_in = new RelativeLayout(context);
		rela_in.setPadding(15, 15, 75, 15);
		// A 540-pixel-high display gets less right padding, a larger button ratio and a smaller
		// top margin.
		if(height == 540){
			rela_in.setPadding(15, 15, 40, 15);
		}
		rela.addView(rela_in);
		//关闭按钮
		out_img = new ImageView(context);
		out_img.setImageResource(MResource.getIdByName(context, "drawable",
				"exit"));
		// For example, a 720-high screen gives 43-pixel buttons (720 * 0.06 = 43.2), and at 540
		// the size is also 43 (540 * 0.08 = 43.2).
		int size = (int) (height * xrate);
		if(height == 540){
			size = (int) (0.08 * height);
		}
		LayoutParams rlimg = new LayoutParams(size, size);
		rlimg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		out_img.setLayoutParams(rlimg);
		// Id 1 lets the move button's BELOW rule place it under the close button.
		out_img.setId(1);
		rela.addView(out_img);
		out_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(popupWindow != null){
					popupWindow.dismiss();
				}
			}
		});
		_move = new ImageView(context);
		_move.setImageResource(MResource.getIdByName(context, "drawable",
				"op_s"));
		LayoutParams rlscale = new LayoutParams(size, size);
		_move.setLayoutParams(rlscale);
		rlscale.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlscale.addRule(RelativeLayout.BELOW,1);
		rlscale.setMargins(0, 50, 0, 0);
		if(height == 540){
			rlscale.setMargins(0, 20, 0, 0);
		}
		rela.addView(_move);
		_move.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(txback != null ){
					// Toggles the transparent mask over the page: while the mask is visible,
					// touches drag the window instead of reaching the web view.
					if(!isCheckMove){
						txback.setVisibility(View.VISIBLE);
						_move.setImageResource(MResource.getIdByName(context, "drawable",
								"op_m"));
						isCheckMove = true;
					}else{
						txback.setVisibility(View.GONE);
						_move.setImageResource(MResource.getIdByName(context, "drawable",
								"op_s"));
						isCheckMove = false;
					}
				}
			}
		});
		WebView webView = new WebView(context);
		LayoutParams rl = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(rl);
		setWebSytle(webView);
		
		
		// 获取应用程序的语言标识
		Locale locale = context.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		// 输出应用程序的语言標示
		System.out.println("language:"+language);
		String _path = "";
		// A num at or past the table length leaves _path empty and error at its earlier value; a
		// negative num sets error but leaves _path empty.
		if(num < Contenst._path.length){
			// Builds whose Build.USER is "ideal" choose among seven language folders, and a
			// language outside those seven leaves _path empty; other builds choose only Chinese or
			// English.
			if(Build.USER.equals("ideal")){//给用户 内部开放
				if(language.endsWith("zh")){
					//当前说明书版本太低，请先将说明书升级到最新版本!
					error = "当前说明书版本太低，请先将说明书升级到最新版本!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml/"+Contenst._path[num];
					}
				}else if(language.endsWith("en")) {
					//The current specification version is too low, please first upgrade to the latest version!
					error = "The current specification version is too low, please first upgrade to the latest version!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml_en/"+Contenst._path[num];
					}
				}else if(language.endsWith("es")) {
					//La versión de la especificación actual es demasiado baja, por favor primero actualice a la última versión!
					error = "La versión de la especificación actual es demasiado baja, por favor primero actualice a la última versión!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml_es/"+Contenst._path[num];
					}
				}else if(language.endsWith("de")) {
					//"Die aktuelle Spezifikationsversion ist zu niedrig, bitte zuerst auf die neueste Version upgraden!";
					error = "Die aktuelle Spezifikationsversion ist zu niedrig, bitte zuerst auf die neueste Version upgraden!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml_de/"+Contenst._path[num];
					}
				}else if(language.endsWith("it")) {
					//La versione attuale della specifica è troppo bassa, per favore prima aggiorna alla versione più recente!
					error = "La versione attuale della specifica è troppo bassa, per favore prima aggiorna alla versione più recente!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml_it/"+Contenst._path[num];
					}
				}else if(language.endsWith("fr")) {
					//"La version de spécification actuelle est trop basse, veuillez d'abord mettre à jour vers la dernière version!
					error = "La version de spécification actuelle est trop basse, veuillez d'abord mettre à jour vers la dernière version!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml_fr/"+Contenst._path[num];
					}
				}else if(language.endsWith("pt")) {
					//"A versão atual da especificação é muito baixa, primeiro atualize para a versão mais recente!";
					error = "A versão atual da especificação é muito baixa, primeiro atualize para a versão mais recente!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml_pt/"+Contenst._path[num];
					}
				}
			}else{
				if(language.endsWith("zh")){
					//当前说明书版本太低，请先将说明书升级到最新版本!
					error = "当前说明书版本太低，请先将说明书升级到最新版本!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml/"+Contenst._path[num];
					}
				}else{
					//The current specification version is too low, please first upgrade to the latest version!
					error = "The current specification version is too low, please first upgrade to the latest version!";
					if(num >= 0){
						_path = "/mnt/sdcard/inshtml_en/"+Contenst._path[num];
					}
				}
			}
		}
		
		
		// An empty _path names no file, so exists() is false and the error message is shown
		// instead.
		File file = new File(_path);
		if(file.exists()){
			webView.loadUrl("file://"+_path);
			rela_in.addView(webView);
		}else{
			TextView tx = new TextView(context);
			tx.setTextSize(20);
			tx.setTextColor(Color.BLACK);
			tx.setText(error);
			rela_in.addView(tx);
		}	
		//mask
		txback = new TextView(context);
		rl = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		txback.setLayoutParams(rl);
		txback.setVisibility(View.GONE);
		rela_in.addView(txback);
		// The popup is 70% of the screen: for example, 1280x720 gives 896x504.
		popupWindow = new PopupWindow(rela, (int) (scale * width), (int) (scale*height), true);  
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);  
        // 设置无边框效果  
        popupWindow.setBackgroundDrawable(dw);  
        popupWindow.setAnimationStyle(android.R.style.Animation);  // 设置动画  
        popupWindow.update(); 
        // Focus is turned off after construction, so key events stay with the underlying window
        // while the popup is shown.
        popupWindow.setFocusable(false);  
        popupWindow.setOutsideTouchable(false);  
        popupWindow.showAtLocation(rela, Gravity.NO_GRAVITY, 0, 0);  
		txback.setOnTouchListener(new OnTouchListener() {
			int lastX = 0;
			int lastY = 0;
			int dx = 0;
			int dy = 0;
		 // On ACTION_DOWN the touch offset inside the mask is stored; on each move the window's
		 // top-left is placed at the raw screen point minus that offset. For example, grabbing at
		 // (100,50) and moving to raw (400,300) moves the window to (300,250).
		 public boolean onTouch(View view, MotionEvent event) {
		     switch (event.getAction()) {
		         case MotionEvent.ACTION_DOWN:
		              lastX = (int) event.getX();
		              lastY = (int) event.getY();
		             break;
		         case MotionEvent.ACTION_MOVE:
		             //event.getRawX : 手指在触摸屏上的X坐标，其坐标系位于整个手机屏幕触摸区域
		        	  dx = ((int) event.getRawX() - lastX);
		              dy = ((int) event.getRawY() - lastY);
		             popupWindow.update(dx, dy, -1, -1, true);
		         	break;
		         case MotionEvent.ACTION_UP:
		         	break;
		     }
		     // Returning true consumes every event, so nothing passes to the web view beneath the
		     // mask.
		     return true;
		 }
		});
		 // Consuming the long click keeps the web view from starting its own long-press handling.
		 webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
	}

	/**
	 * Sets up the page view: JavaScript on, no caching, pinch zoom without on-screen zoom buttons,
	 * and a wide viewport fitted to the overview width.
	 */
	private void setWebSytle(WebView mWebView){
		WebSettings settings = mWebView.getSettings();
		settings.setTextSize(TextSize.LARGER);// 设置字体大小
		settings.setAppCacheEnabled(false);
		settings.setBlockNetworkLoads(false);	// 设置 WebView 是否阻止网络数据加载。
		
		
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
		
		settings.setDisplayZoomControls(false);//缩放放大按钮	
		settings.setJavaScriptEnabled(true);// 设置 WebView JavaScript 可用性的开关。
		settings.setSupportZoom(true);//支持缩放
		settings.setBuiltInZoomControls(true); // 设置是否支持缩放，导致页面不能控制显示
		settings.setUseWideViewPort(true);// 支持 viewport 宽度
		settings.setLoadWithOverviewMode(true);//设置 WebView 以概览模式加载页面默认大小
	}
}
