/*
 * Lets the user view and edit a camera's on-screen text overlays through a chain of dialogs.
 * showOSDDialog reads the overlays, overlay options and device time from RtspClass, pads the list
 * with blank slots up to the device capacity and shows it. Tapping an entry opens
 * showOSDModifyDialog, whose radio buttons pick a preset position and a font size. Choosing the
 * custom position opens showChooseOSDLocateDialog, where the text is dragged over a snapshot and
 * its spot is written back to the overlay as normalized coordinates. Confirming sends the overlay
 * to the device, closes the list and, after two seconds, shows a full-screen snapshot; setPrePhoto
 * fetches every snapshot over HTTP with digest authentication.
 */
package com.mireren.dhplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.burgstaller.okhttp.AuthenticationCacheInterceptor;
import com.burgstaller.okhttp.CachingAuthenticatorDecorator;
import com.burgstaller.okhttp.DispatchingAuthenticator;
import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import com.hello.jnitest.DevInfo.OsdManagement;
import com.hello.jnitest.DevInfo.OsdOptions;
import com.hello.jnitest.DevInfo.Time;
import com.mireren.comntion.CommonUtil;
import com.mireren.rtsp.RtspClass;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the state of the dialog on screen in fields, so each showOSDModifyDialog call resets them
 * and its click handlers read them back when the user confirms.
 */
public class VideoMenuDialogHelper {
	
	Activity act;
	/**
	 * List dialog built by the first showOSDDialog call and reused after; the modify dialog's OK
	 * handler dismisses it, so showOSDDialog must have run before that handler fires.
	 */
	AlertDialog osdDialog;
	List<RadioButton> locationRbuttons,fontRbuttons;
	/**
	 * Index into locationRbuttons of the chosen position: 0 to 4 select an entry of osdXYList, and
	 * 5 means the custom position set by dragging.
	 */
	int defaultLocateIndex=0;
	/**
	 * Preset {x, y} pairs in normalized coordinates with y pointing up, so the 0.888888 entries
	 * sit near the top and the -0.858888 entries near the bottom.
	 */
	List<Float[]> osdXYList;
	/**
	 * Font sizes indexed by defaultFontIndex; each call fills it with five entries, while
	 * fontRbuttons has four buttons.
	 */
	List<Integer> fontSizeList;
	
	int defaultFontIndex=0;
	
	ListView osdDialoglistView;
	
	AlertDialog dialogOSDModify;
	
	ViewDialog chooseOSDLocateDialog;
	
	public VideoMenuDialogHelper(Activity act){
		this.act=act;
	}
	
	/**
	 * Opens the edit dialog for one overlay, with size limits taken from option; the selection
	 * fields reset here are read by the OK handler when the user confirms.
	 */
	public void showOSDModifyDialog(final OsdManagement osd,OsdOptions option){
		// Index 4 holds the overlay's own current position and index 3 its current font size, so
		// an existing overlay opens unchanged; a new one starts at the first preset.
		defaultLocateIndex=4;
		defaultFontIndex=3;
		if(osd.isNew==true)
		    defaultLocateIndex=0;
		AlertDialog.Builder builder=new AlertDialog.Builder(act);
		final View view=act.getLayoutInflater().inflate(R.layout.dialog_osd_modify,null);
		
		builder.setView(view);
		locationRbuttons=new ArrayList<RadioButton>();
		fontRbuttons=new ArrayList<RadioButton>();
		
		locationRbuttons.add((RadioButton)view.findViewById(R.id.radio1));
		locationRbuttons.add((RadioButton)view.findViewById(R.id.radio2));
		locationRbuttons.add((RadioButton)view.findViewById(R.id.radio3));
		locationRbuttons.add((RadioButton)view.findViewById(R.id.radio4));
		locationRbuttons.add((RadioButton)view.findViewById(R.id.radio5));
		locationRbuttons.add((RadioButton)view.findViewById(R.id.radio6));
		
		fontRbuttons.add((RadioButton)view.findViewById(R.id.radio7));
		fontRbuttons.add((RadioButton)view.findViewById(R.id.radio8));
		fontRbuttons.add((RadioButton)view.findViewById(R.id.radio9));
		fontRbuttons.add((RadioButton)view.findViewById(R.id.radio10));
		
		
		osdXYList=new ArrayList<Float[]>();
		
		osdXYList.add(new Float[]{ -0.958888f,0.888888f});
		osdXYList.add(new Float[]{ -0.988888f,-0.858888f});
		osdXYList.add(new Float[]{ 0.65f,0.888888f});
		osdXYList.add(new Float[]{ 0.65f,-0.858888f});
		// A new overlay has no stored position, so slot 4 repeats preset 0; otherwise the stored
		// strings are parsed, and a non-numeric value throws NumberFormatException.
		if(osd.isNew==true)
		   osdXYList.add(new Float[]{ -0.958888f,0.888888f});
		else
		   osdXYList.add(new Float[]{ Float.parseFloat(osd.x),Float.parseFloat(osd.y)});
		
		
		fontSizeList=new ArrayList<Integer>();
		int defaultFontSize=0;
		
		// With both limits known the entries are max, max/2 (integer division), min and the
		// current size or max/2. Example: max "64", min "16", current "32" gives 64, 32, 16, 32.
		if(option.FontSizeRangeMax!=null&&option.FontSizeRangeMin!=null){
			fontSizeList.add(Integer.parseInt(option.FontSizeRangeMax));
			fontSizeList.add(Integer.parseInt(option.FontSizeRangeMax)/2);
			fontSizeList.add(Integer.parseInt(option.FontSizeRangeMin));
			if(osd.FontSize!=null){
				fontSizeList.add(Integer.parseInt(osd.FontSize));
			}
			else{
				fontSizeList.add(Integer.parseInt(option.FontSizeRangeMax)/2);
			}
		}
		else{
			// Without a size range all four entries are 0, and the font layout and the third font
			// button are hidden.
			System.out.println("GGGG:"+fontRbuttons.size());
			view.findViewById(R.id.layout_font1).setVisibility(View.GONE);
			fontRbuttons.get(2).setVisibility(View.GONE);
			fontSizeList.add(0);
			fontSizeList.add(0);
			fontSizeList.add(0);
			fontSizeList.add(0);
		}
		
			// Appends the fifth entry; when the overlay has no size and the minimum is missing,
			// the selection also falls back to the first button. defaultFontSize is still 0 here.
			if(osd.FontSize!=null){
				fontSizeList.add(Integer.parseInt(osd.FontSize));
			}
			else{
				if(option.FontSizeRangeMin==null){
					fontSizeList.add(0);
					defaultFontIndex=0;
				}
				else{
				fontSizeList.add(defaultFontSize);
				}
			}
		
		
		
		final EditText editText=(EditText) view.findViewById(R.id.editext1);
		editText.setText(osd.PlainText);
		// Time overlays take their text from the device clock in showOSDDialog, so the field is
		// read-only for them.
		if(osd.isTimeType())
			editText.setEnabled(false);
		
			locationRbuttons.get(defaultLocateIndex).setChecked(true);
		
		if(option.FontSizeRangeMin==null){
			view.findViewById(R.id.layout_font1).setVisibility(View.GONE);
			fontRbuttons.get(2).setVisibility(View.GONE);
		}
		fontRbuttons.get(defaultFontIndex).setChecked(true);
		
		for(int i=0;i<locationRbuttons.size();i++){
			final int k=i;
			final RadioButton radioButton=locationRbuttons.get(i);
			// Unchecks every button before checking the clicked one, so exactly one position stays
			// selected.
			radioButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					for(RadioButton button:locationRbuttons){
						button.setChecked(false);
					}
					radioButton.setChecked(true);
					
					// the last option lets the user drag the text to a custom position
					if(k==5){
						showChooseOSDLocateDialog(editText.getText().toString(),osd);
					}
					// Stored for the OK handler, which reads it when the user confirms.
					defaultLocateIndex=k;
				}
			});
		}
		for(int i=0;i<fontRbuttons.size();i++){
			final int k=i;
			final RadioButton radioButton=fontRbuttons.get(i);
			radioButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					for(RadioButton button:fontRbuttons){
						button.setChecked(false);
					}
					radioButton.setChecked(true);
					
					defaultFontIndex=k;
				}
			});
		}
		
		
				// Copies the chosen text, position and size into osd, then creates the overlay on
				// the device if it has no token, else updates it with the call matching its type.
				builder.setPositiveButton(act.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						osd.PlainText=editText.getText().toString();
						// For the custom position osd.x and osd.y keep whatever the drag dialog's
						// OK button last wrote, or their earlier values.
						if(defaultLocateIndex!=5){
							osd.x=osdXYList.get(defaultLocateIndex)[0]+"";
							osd.y=osdXYList.get(defaultLocateIndex)[1]+"";
						}
						System.out.println("fontSizeList:"+fontSizeList.size()+"  default:"+defaultFontIndex);
						// Stored as a decimal string; with the example sizes above, button 0
						// writes "64".
						osd.FontSize=fontSizeList.get(defaultFontIndex)+"";
						if(osd.token==null){
							// Math.random() lies in [0,1), so the suffix is a decimal from 200 up
							// to but not including 300, such as "OsdToken_247.5".
							osd.token="OsdToken_"+(200+Math.random()*100);
						RtspClass.CreateOSD(osd);
						}
						else{
							if(osd.isTimeType())
							RtspClass.SetOsdDateAndTime(osd);
							else
							RtspClass.SetOsd(osd);
						}
						
						// Closes the list dialog; the modify dialog closes itself because this is
						// an AlertDialog button handler.
						osdDialog.dismiss();
						
						// The snapshot view is inflated now but filled and shown only after the
						// two-second wait.
						final View vis = act.getLayoutInflater().inflate(R.layout.xg_back, null);
						final ImageView iv = (ImageView) vis.findViewById(R.id.iv);
						final ProgressDialog mProgressDialog = new ProgressDialog(act, R.style.loading_dialog);
						mProgressDialog.setProgress(0);
						mProgressDialog.show();
						
						//注意在loading的时候，有一个模态进度对话框，中断（dimiss）进度对话框的操作应该在消息队列之中
						new Thread(){
							public void run() {
								try {
									Thread.sleep(2000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								act.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										// Starts the snapshot fetch; the image appears later, when
										// the HTTP response arrives.
										setPrePhoto(iv);
										
										
										if (mProgressDialog != null)
											mProgressDialog.dismiss();
										final Dialog mBbdialog = new Dialog(act,
												R.style.loading_dialog);
										mBbdialog.setContentView(vis);
										mBbdialog.show();
										mBbdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
												ViewGroup.LayoutParams.MATCH_PARENT);
										// Tapping the snapshot closes the full-screen dialog.
										iv.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if (mBbdialog != null) {
													mBbdialog.dismiss();
												}
											}
										});
										
									}
								});
							};
						}.start();
					}
				});
				// Cancel only closes the dialog and leaves osd untouched.
				builder.setNegativeButton(act.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
				
				dialogOSDModify=builder.create();
				dialogOSDModify.show();
			WindowManager.LayoutParams l=dialogOSDModify.getWindow().getAttributes();
			// A dim amount of 0 leaves the screen behind the dialog undarkened.
			l.dimAmount=0f;
			dialogOSDModify.getWindow().setAttributes(l);
			
			// Posted so it runs after the dialog's views are attached: hides the keyboard and puts
			// the cursor after the last character.
			editText.post(new Runnable() {
				
				@Override
				public void run() {
					CommonUtil.getInstance().hideKeyBroad(act, editText);
					editText.setSelection(editText.getText().toString().length());
				}
			});
			
			// Returning false leaves the touch event unconsumed after the keyboard is hidden.
			view.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					CommonUtil.getInstance().hideKeyBroad(act, editText);
					return false;
				}
			});
			
	}
	
	/**
	 * Rebuilds the overlay list from the device on every call; if GetOSDs returns null, only a
	 * not-supported toast is shown.
	 */
	public void showOSDDialog(){
		System.out.println("ggggggggggggg");
		Object [] obj=RtspClass.GetOSDs();
		
		final OsdOptions option=RtspClass.GetOSDOptions();
		Time t=RtspClass.GetDevTime();
		
		final List<OsdManagement> osdManagements=new ArrayList<OsdManagement>();
		if(obj!=null){
			OsdManagement management;
		for(int i=0;i<obj.length;i++){
			management=(OsdManagement) obj[i];
			if(management.isTimeType())
			{
			// Time overlays display the device's current time, its fields joined without zero
			// padding.
			management.PlainText=t.year+"/"+t.month+"/"+t.day+" "+t.hour+":"+t.minute+":"+t.second;
			}
			if(management.PlainText==null)
				management.PlainText="";
			// A null token marks an overlay the device has not created yet; the OK handler then
			// creates it.
			if(management.token==null)
				management.isNew=true;
			osdManagements.add(management);
		}
		
		
		if(option!=null&&option.PlainTextNum!=null){
			// Blank slots fill the list up to the device's total OSD capacity. For example, 2 text
			// plus 1 date slot with 1 existing OSD gives 2 new entries. If existing OSDs reach or
			// exceed the capacity, count is zero or negative and nothing is added. A missing date
			// count counts as none.
			int count=Integer.parseInt(option.PlainTextNum)+(option.DateAndTimeNum==null?0:Integer.parseInt(option.DateAndTimeNum))-osdManagements.size();
			for(int i=0;i<count;i++){
				osdManagements.add(new OsdManagement(true));
			}
		}
		
		// The dialog and its list view are built once; later calls reuse them and only replace the
		// adapter and click listener, so the list shows the freshly read entries.
		if(osdDialog==null){
			final AlertDialog.Builder osd_Builder=new AlertDialog.Builder(act);
			View view=act.getLayoutInflater().inflate(R.layout.dialog_osd,null);
			osd_Builder.setView(view);
			
			osdDialoglistView=(ListView) view.findViewById(R.id.listview1);
			ImageView ibv = (ImageView)view.findViewById(R.id.biv);
			// The header snapshot is fetched only when the dialog is first built.
			setPrePhoto(ibv);
			
			osdDialog=osd_Builder.create();
			
			Button vbtn = (Button)view.findViewById(R.id.back);
			vbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (osdDialog != null) {
						osdDialog.dismiss();
					}
				}
			});
		}
		
			osdDialoglistView.setAdapter(new BaseAdapter() {
				
				@SuppressLint("ViewHolder")
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View view=act.getLayoutInflater().inflate(R.layout.osditem, null);
					TextView textView=(TextView) view.findViewById(android.R.id.text1);
					// Labels are 1-based: a time overlay at position 0 reads "1. <time label>
					// text", a non-time entry at position 1 gets the name label after "2.", and
					// others read like "3. text".
					if(osdManagements.get(position).isTimeType()){
						textView.setText((position+1)+". <"+act.getString(R.string.osd_time)+"> "+osdManagements.get(position).PlainText);
					}else if(position==1){
						textView.setText("2."+act.getString(R.string.osd_name)+" "+osdManagements.get(position).PlainText);
					}
					else
					textView.setText((position+1)+". "+osdManagements.get(position).PlainText);
					
					return view;
				}
				
				@Override
				public long getItemId(int position) {
					// Clicks index osdManagements by position directly, not through getItem or
					// getItemId.
					return 0;
				}
				
				@Override
				public Object getItem(int position) {
					return null;
				}
				
				@Override
				public int getCount() {
					return osdManagements.size();
				}
			});
			
			osdDialoglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
					showOSDModifyDialog(osdManagements.get(pos), option);
				}
			});
			
			
			// Showing is skipped when already visible; the window is sized to fill the screen
			// after show.
			if(!osdDialog.isShowing()){
				osdDialog.show();
				osdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			}
		}else{
			ToastDialog.singleDialogShow(act, act.getString(R.string.osd_not_support));
		}
	}
	
	/**
	 * Height in pixels of the drag area, computed in showChooseOSDLocateDialog and read by its
	 * listeners.
	 */
	double photoH;
	/**
	 * Fraction of the screen width and height used for the drag dialog and its area.
	 */
	double times=0.8;
	/**
	 * Shows the snapshot with the overlay text placed at osd's position and lets the user drag it;
	 * OK converts the text's spot back into osd.x and osd.y.
	 */
	private void showChooseOSDLocateDialog(String str,final OsdManagement osd)
	{
		final View view=act.getLayoutInflater().inflate(R.layout.dialog_osd_chooselocate, null);
		
		int twoW=CommonUtil.getInstance().getWidthPixels(act);
		int twoH=CommonUtil.getInstance().getHeightPixels(act);
		
		// Example: a 1920x1080 screen with heightPixels above 800 gives photoW = 1536-30 = 1506
		// and photoH = 864-135 = 729.
		final double photoW=(twoW*times)-30;
		
		// The height margin is chosen by EditRtspActivity.heightPixels: 135 above 800, 100 at
		// exactly 800, 55 at 320, and 75 otherwise.
		if(EditRtspActivity.heightPixels > 800){
			photoH=(twoH*times)-135;
		}else if(EditRtspActivity.heightPixels == 800){
			photoH=(twoH*times)-100;
		}else if(EditRtspActivity.heightPixels == 320){
			photoH=(twoH*times)-55;
		}else{
			photoH=(twoH*times)-75;
		}
		
		
		chooseOSDLocateDialog=new ViewDialog(act,view,times,times);
		final TextView textView=(TextView) view.findViewById(R.id.textview1);
		textView.setText(str);
		// Hidden until the delayed placement below has positioned it.
		textView.setVisibility(View.GONE);
		ImageView imageView=(ImageView) view.findViewById(R.id.imageview1);
		setPrePhoto(imageView);
		
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses the top edge, or the bottom edge once the bottom is below the middle.
				// Example with photoW 1506 and photoH 729: left 1129 gives onvifX about 0.5, and
				// bottom 729 gives onvifY -1.
				int x=textView.getLeft();
				int y=textView.getTop();
				
				int bottomY=textView.getBottom();
				if(bottomY>photoH/2)
					y=bottomY;
				
				// map the view position to ONVIF normalized coordinates (-1..1, y pointing up)
				double onvifX=(x-(photoW/2))/(photoW/2);
				double onvifY=-((y-(photoH/2))/(photoH/2));
				System.out.println("onvifX "+onvifX+" "+onvifY);
				osd.x=onvifX+"";
				osd.y=onvifY+"";
				
				chooseOSDLocateDialog.getDialog().dismiss();
			}
		});
		view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chooseOSDLocateDialog.getDialog().dismiss();
			}
		});
		
		textView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				//获取相对按钮的坐标.  
				int x = (int) event.getX();
				int y = (int) event.getY();
				
				// lastX and lastY are reset to 0 on every event, so the offset equals the touch
				// point inside the view; subtracting half the size centres the text on the finger.
				// Example: a 100-wide view at left 200 touched at x 80 moves to left 230.
				int lastX = 0,lastY = 0;
				
				switch (event.getAction()) {
				
				case MotionEvent.ACTION_MOVE:
					
					//获取移动时的相对偏移量
					int offsetX = x - lastX;
					int offsetY = y - lastY;
					
					//移动按钮, 以左上角为坐标参照.  
					int left = textView.getLeft()+offsetX-textView.getWidth()/2;
					int top = textView.getTop()+offsetY-textView.getHeight()/2;
					int right = textView.getRight()+offsetX-textView.getWidth()/2;
					int bottom = textView.getBottom()+offsetY-textView.getHeight()/2;

					// Keeps the box inside the drag area: left and top stay between 0 and the area
					// size minus the text size, right and bottom between the text size and the
					// area size.
					if (left<=0) {
						left = 0;
					}
					
					if (right<=textView.getWidth()) {
						right = textView.getWidth();
					}
					
					if (top<=0) {
						top = 0;
					}
					
					if (bottom <= textView.getHeight()) {
						bottom = textView.getHeight();
					}
					
					if (left>=photoW-textView.getWidth()) {
						left = (int) (photoW-textView.getWidth());
					}
					
					if (right>= photoW) {
						right = (int) (photoW);
					}
					
					if (top>= photoH-textView.getHeight()) {
						top = (int) (photoH-textView.getHeight());
					}
					
					if (bottom>= photoH) {
						bottom = (int) (photoH);
					}
					
					textView.layout(left, top, right, bottom);
					
			         break;                 
				}
				// Consuming every event, ACTION_DOWN included, is what lets this view receive the
				// following ACTION_MOVE events.
				return true;
			}
		});
		
		
		chooseOSDLocateDialog.showDialog();
		// Fullscreen flags are applied to the window once the dialog is showing.
		chooseOSDLocateDialog.getDialog().getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Waits 1.5 s so the dialog is laid out, since getWidth and getHeight return 0 before
		// layout, then inverts the OK mapping. Example: osd.x 0.65 with photoW 1506 gives 1242,
		// pulled back to 1206 if the text is 300 wide.
		textView.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				int x=(int) (((Double.parseDouble(osd.x)*(photoW/2))+(photoW/2)));
				
				int y=(int) ((-(Double.parseDouble(osd.y)*(photoH/2))+(photoH/2)));
				
				RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)textView.getLayoutParams();
				if((x+textView.getWidth())>photoW){
					x=(int)(photoW-textView.getWidth());
				}
				if((y+textView.getHeight())>photoH){
					y=(int) (photoH-textView.getHeight());
				}
				// On screens under 800 pixels high the text is raised by half its height.
				if(EditRtspActivity.heightPixels<800){
					y=y-(textView.getHeight()/2);
				}
				lp.setMargins(x, y, textView.getWidth()+x,textView.getHeight()+y );
				textView.setLayoutParams(lp);
				textView.setVisibility(View.VISIBLE);
			}
		}, 1500);
	}

	/**
	 * Latest snapshot, held softly so the garbage collector may reclaim it under memory pressure.
	 */
	SoftReference<Bitmap> softBitmap = null;
    /**
     * Holds a single key, "bitmap", which each completed fetch overwrites.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * Fetches a camera snapshot asynchronously and shows it in imageView; a failed or unsuccessful
	 * request leaves the view as it was.
	 */
	private void setPrePhoto(final ImageView imageView){
		final String username = EditRtspActivity.vname;
		final String password = EditRtspActivity.vpassword;
		final String url = RtspClass.GetSnapshootUri();
		
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// The same map goes to the caching decorator and the interceptor, so they share cached
		// digest state; it is new on each call, so nothing carries over between calls.
		final Map<String, CachingAuthenticator> authCache = new ConcurrentHashMap<>();
		Credentials credentials = new Credentials(username, password);
		DigestAuthenticator digestAuthenticator = new DigestAuthenticator(credentials);
		
		DispatchingAuthenticator authenticator = new DispatchingAuthenticator.Builder()
		        .with("digest", digestAuthenticator)
		        .build();
		        
		
		final Request request = new Request.Builder()
		        .url(url)
		        .get()
		        .build();
		
		final OkHttpClient client = builder.authenticator(new CachingAuthenticatorDecorator(authenticator, authCache))
		        .addInterceptor(new AuthenticationCacheInterceptor(authCache)).build();
		// The callbacks run on OkHttp's background thread; onFailure does nothing, so the image
		// stays unchanged.
		client.newCall(request).enqueue(new Callback() {
		    @Override
		    public void onFailure(Call call, IOException e) {
		    	
		    }
		
		    @Override
		    public void onResponse(Call call, Response response) throws IOException {
			    if (!response.isSuccessful()) {
			    	response.close();
			    	return;
			    }
			    // bytes() reads the whole body into memory; decodeByteArray returns null if the
			    // data is not an image, which later clears the view.
			    byte[] temp = response.body().bytes();
			    Bitmap bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length);
			    System.out.println("bitm;;;;"+String.valueOf(imageView));
			    softBitmap = new SoftReference<Bitmap>(bitmap);
                imageCache.put("bitmap", softBitmap);
                
                // The runnable reads the shared entry when it runs, so it shows whichever snapshot
                // was stored last, and get() returns null if the soft reference has been cleared.
                act.runOnUiThread(new Runnable() {
				    @Override
				    public void run() {
				    	if (imageCache.get("bitmap") != null) {
			    		   imageView.setImageBitmap(imageCache.get("bitmap").get());
			    		}
				    }
			    });
		    }
		});
		
	}
	
}
