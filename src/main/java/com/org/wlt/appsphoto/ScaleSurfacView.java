/*
 * Zooms and pans a SurfaceView inside a container of size W×H by resizing its layout params and
 * shifting its X/Y, driven by touch events passed to onTounchHandler or key codes passed to
 * onKeyMove. Touch handling moves through NONE, DRAG and ZOOM modes; setScale does the resizing,
 * moveBorderChecks and scaleBorderChecks pull the surface back so it covers the container or reset
 * it, and onReflush mirrors the visible region into an optional thumbnail. setSize must be called
 * before any input, since every check divides by or compares against W and H; setHumbnail adds the
 * zoom-factor label and the thumbnail box.
 */
package com.org.wlt.appsphoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 可控制放大缩小、拖动的surfaceview<br>
 * 支持双指缩放、单指拖动、按键移动与缩放，可通过 setHumbnail() 显示缩略控制框
 */

public class ScaleSurfacView {
		private SurfaceView surface;
		/**
		 * Touch state: DRAG after one finger goes down, ZOOM after a second one, NONE once a
		 * finger lifts.
		 */
		private final int NONE = 0;// 初始状态
		private final int DRAG = 1;// 拖动
		private final int ZOOM = 2;// 缩放
		private int mode = NONE;		
		private float MAX_scale = 5f;
		/**
		 * Step size: each zoom step multiplies the size by 1+scale or 1-scale, and each key move
		 * shifts by this fraction of the current size.
		 */
		private float scale=0.04f;//单次放大的比例
		private static final float MIN_scale = 0.7f;// 最小比例尺
		private float touchBeganX, touchBeganY;// 手指触摸的XY
		private float twoBeganMoveDistance, twoEndMoveDistance;// 两只手指之间移动的距离
		private framedScale roundCase;
		/**
		 * Thumbnail size in pixels, set in setHumbnail from the display size times control_in;
		 * zero until then.
		 */
		private int MW, MH;
		private final static int FRAME_INSET = 8;
		private int C = 1;
		/**
		 * Surface width over W, rounded to two decimals; recomputed at the start of each setScale,
		 * so it lags one step behind the size just set.
		 */
		private float mScale = 1.0f;
		private Context context;
		private boolean _moveX = false, _moveY = false;
		

		private TextView scaleText;// 显示当前缩放倍率
		private static final String PX = "X ";
		private DecimalFormat df = new DecimalFormat("#0.00");
		private float control_in=0.2f;
		private int W,H;
		
	

	public ScaleSurfacView(SurfaceView surface) {
		this.surface=surface;
	}
	/**设置调用该SurfaceView的容器的尺寸*/
	public void setSize(int w,int h){
		W=w;H=h;
	}
	private void setScale(float s, int MODE) {
		// Worked case with W=800 and MAX_scale 5: width 3960 gives mScale 4.95, so it grows by
		// 1.04 to 4118; the next call sees 5.15 and clamps to 4000 with mScale 5.
		mScale = new BigDecimal((float)surface.getWidth()/(W*1f)).setScale(2,
				BigDecimal.ROUND_HALF_UP).floatValue();
		System.out.println("mmmmmmmmmmmmmm:"+mScale);
		// At exactly MAX_scale, only shrinking (MODE 0) is allowed to go through, and at exactly
		// MIN_scale only growing (MODE 1).
		if ((mScale > MIN_scale && mScale < MAX_scale)
				|| (mScale == MAX_scale && MODE == 0) || (mScale == MIN_scale && MODE == 1)) {
			LayoutParams lp = surface.getLayoutParams();
			
			lp.width = (int) (surface.getWidth() * s);
			lp.height = (int) (surface.getHeight() * s);

			surface.setLayoutParams(lp);
		} else if (mScale < MIN_scale) {
			LayoutParams lp = surface.getLayoutParams();
			lp.width = (int) (W * MIN_scale);
			lp.height = (int) (H * MIN_scale);
			surface.setLayoutParams(lp);
			mScale = MIN_scale;
		} else if (mScale > MAX_scale) {
			LayoutParams lp = surface.getLayoutParams();
			lp.width = (int) (W * MAX_scale);
			lp.height = (int) (H * MAX_scale);
			surface.setLayoutParams(lp);
			mScale = MAX_scale;
		}
	}
	public void onTounchHandler( MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:// 手指按下
			touchBeganX = event.getX();
			touchBeganY = event.getY();
			mode = DRAG;
			break;
		case MotionEvent.ACTION_UP:// 最后一只手指松开
			if (mode == DRAG) {
				moveBorderChecks();
			}
			mode = NONE;
			System.out.println("w:"+W+" h:"+H);
			break;
		case MotionEvent.ACTION_POINTER_UP:// 第二只手指松开
			mode = NONE;
			twoBeganMoveDistance = 0;
			scaleBorderChecks();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:// 第二只手指放下
			mode = ZOOM;
			twoBeganMoveDistance = spacing(event);
			break;
		case MotionEvent.ACTION_MOVE:// 滑动图片
			if (mode == ZOOM){
				// Pinch only counts once the fingers are over 100 px apart; each change above 5 px
				// is one zoom step, and resetting the reference distance makes a long pinch a
				// chain of steps.
				if (spacing(event) > 100) {
					twoEndMoveDistance = spacing(event);
					float gapLenght = twoEndMoveDistance- twoBeganMoveDistance;
						if (Math.abs(gapLenght) > 5f)
						{if (gapLenght > 0) {setScale(scale + 1, 1);} 
							else {setScale(1F - scale, 0);}
							twoBeganMoveDistance = twoEndMoveDistance;
						}
					}
			
			}else if (mode == DRAG) {
					// touchBegan is not updated while dragging, so each move adds the finger's
					// offset from the down point to the current position.
					float endx = surface.getX() + (event.getX() - touchBeganX);
					float endy = surface.getY() + (event.getY() - touchBeganY);
					surface.setX(endx);
					surface.setY(endy);
					
				}
			break;
		}
		checkHumbnail();
		// Every event also goes to the gesture detector, so a double tap reaches the onDoubleTap
		// callback whatever the mode.
		gestureDetector.onTouchEvent(event);
	}

	private void scaleBorderChecks() {
		System.out.println("surface.getwidth:" + surface.getWidth() + "____w:"+ W);
		System.out.println("surfade.getheight:" + surface.getHeight() + "_--h:"+ H);
		// Only a surface larger than the container in both directions keeps its zoom; otherwise it
		// snaps back to W×H at the origin.
		if (surface.getWidth()>W&&surface.getHeight()>H) {
			moveBorderChecks();
		}else{reSetView();}
	}
	public void reSetView(){
		LayoutParams lp = surface.getLayoutParams();
		lp.width = W;
		lp.height = H;
		surface.setLayoutParams(lp);
		mScale = 1.0f;
		surface.setX(0f);
		surface.setY(0f);
		if(scaleText!=null){
			scaleText.setText(getModulus());
		}
		if(roundCase!=null)roundCase.reSetSize();
	}

	private void moveBorderChecks() {
		
		_moveX = false;
		_moveY = false;
		float _x = surface.getX(), _y = surface.getY();
		float left = _x, top = _y;
		if (left > 0) {
			_moveX = true;
			_x = 0f;
		}
		if (top > 0) {
			_moveY = true;
			_y = 0f;
		}
		// Right and bottom checks run after left and top, so they win when both apply; width 1200,
		// W 800, x -500 gives 1200-800-500 < 0 and x becomes -400.
		if (surface.getWidth() - W + left < 0) {
			_moveX = true;
			_x = (surface.getWidth() - W) * -1f;
		}
		if (surface.getHeight() - H + top < 0) {
			_moveY = true;
			_y = (surface.getHeight() - H) * -1f;
		}
		if (_moveX)surface.setX(_x);
		if (_moveY) surface.setY(_y);
		
		if(mScale==1.0f){if(roundCase!=null)roundCase.reSetSize();}
		
		if(_moveX||_moveY)onReflush();
	}

	public void setHumbnail(RelativeLayout _rela,Context context) {
		this.context=context;
		if(_rela!=null){
			_rela.getBackground().setAlpha(150);
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			MW = (int) (wm.getDefaultDisplay().getWidth() * control_in);
			MH = (int) (wm.getDefaultDisplay().getHeight() * control_in);
			
			RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
			
			scaleText = new TextView(context);
			// Fixed id 1 lets the thumbnail box added below be placed BELOW this label.
			scaleText.setId(1);
			scaleText.setLayoutParams(tp);
			scaleText.setText(getModulus());
			scaleText.setTextColor(Color.WHITE);
			scaleText.setTextSize(25f);
			_rela.addView(scaleText);
			
			// framedScale's constructor reads MW and MH for its first red box, so it must be built
			// after they are set.
			roundCase=new framedScale(context);
			RelativeLayout.LayoutParams rp= new RelativeLayout.LayoutParams(
					MW,MH);
			rp.addRule(RelativeLayout.BELOW,1);
			roundCase.setLayoutParams(rp);
			_rela.addView(roundCase);
			_rela.invalidate();
			
		}
	}
	
		
			private void checkHumbnail() {
				if (mode == ZOOM) {if(scaleText!=null)scaleText.setText(PX+df.format(mScale));}
				if (mode == ZOOM || mode == DRAG) {onReflush();}
			}

			private int dx=1;
			/**
			 * Maps the surface offset into thumbnail space; the red box width is MW·W/width minus
			 * 2·FRAME_INSET. dx flips the sign when zoomed in, so a negative offset draws as a
			 * positive one.
			 */
			private void onReflush() {
				if (mScale > 1f) dx=-1;else dx=1;
				float benx = surface.getX();
				float beny = surface.getY();
				float xrate = W* 1f
						/ surface.getWidth();
				float yrate = H * 1f
						/ surface.getHeight();// 比例
				// With W 800, surface width 1600 (mScale 2), x -400 and MW 160: dx is -1, left =
				// 400·160/1600 + 8 = 48 and the box width is 160·0.5 − 16 = 64.
				float left = benx * MW* dx / surface.getWidth()
						+ C * FRAME_INSET;
				float top = beny * MH* dx / surface.getHeight()
						+ C * FRAME_INSET;
				float _width = MW * xrate - (C + 1) * FRAME_INSET;
				float _height = MH * yrate - (C + 1) * FRAME_INSET;
				if(roundCase!=null){
					roundCase.setSize(left, top, left + _width , top + _height );
					roundCase.invalidate();
				}
			}

		private onDoubleTap doubleTap;
		public void setDoubleTap(onDoubleTap doubleTap) {
			this.doubleTap = doubleTap;
		}
		/**
		 * Callback run on each double tap detected by GestureListener.
		 */
		public interface onDoubleTap{
			public void onDonTap();
		}
		private GestureDetector gestureDetector = new GestureDetector(
				new GestureListener());

		class GestureListener extends SimpleOnGestureListener {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if(doubleTap!=null)doubleTap.onDonTap();
				System.out.println("onDoubleTap");
				return super.onDoubleTap(e);
			}
		}

		/**
		 * Thumbnail view: a yellow MW×MH border with stroke FRAME_INSET, and a red box for the
		 * visible part, set by setSize and restored to the full inset frame by reSetSize.
		 */
		class framedScale extends View {
			private Paint mPaint = new Paint();
			private Paint nPaint;
			private float l, t, r, b;

			public framedScale(Context context) {
				super(context);
				mPaint.setColor(Color.YELLOW);
				mPaint.setStyle(Style.STROKE);
				mPaint.setStrokeWidth(FRAME_INSET);
				nPaint = new Paint();
				nPaint.setColor(Color.RED);
				nPaint.setStyle(Style.STROKE);
				nPaint.setStrokeWidth(5f);
				l = FRAME_INSET;
				t = FRAME_INSET;
				r = MW - FRAME_INSET;
				b = MH - FRAME_INSET;
			}
			@Override
			protected void onDraw(Canvas canvas) {
				super.onDraw(canvas);
				canvas.drawRect(l, t, r, b, nPaint);
				canvas.drawRect(0, 0, MW, MH, mPaint);
			}

			public void setSize(float l, float t, float r, float b) {
				this.l = l;
				this.t = t;
				this.r = r;
				this.b = b;
			}
			public void reSetSize(){
				l = FRAME_INSET;
				t = FRAME_INSET;
				r = MW - FRAME_INSET;
				b = MH - FRAME_INSET;
				invalidate();
			}
		}

			private String getModulus() {
				return PX+df.format(mScale);
			}
			public void onKeyMove( int keyCode){
				// Leaving mode at ZOOM makes checkHumbnail update the label and thumbnail for key
				// moves too; it stays ZOOM until the next touch down.
				mode=ZOOM;
				// Pan step is a fraction of the current size: with scale 0.04, a 1000 px wide
				// surface moves 40 px per key.
				float dx=surface.getWidth() * scale,dy=surface.getHeight() * scale;
				switch (keyCode) {
				case 0:
					surface.setX(surface.getX()-dx);//MovewToLift
					break;
				case 1:
					surface.setY(surface.getY()-dy);
					break;
				case 2:
					surface.setX(surface.getX()+dx);
					break;
				case 3:
					surface.setY(surface.getY()+dy);
					break;
				case 4:
					setScale(scale + 1, 1);
					// getWidth here can still give the size from before setScale's layout request
					// is applied, so a zoom that leaves the surface no larger than the container
					// is checked again later through newChecke.
					if(surface.getWidth()>W&&surface.getHeight()>H){}else{newChecke();}
					break;
				case 5:
					setScale(1f - scale, 0);
					if(surface.getWidth()>W&&surface.getHeight()>H){}else{newChecke();}
					break;	
				default:
					break;
				}
				checkHumbnail();
				
				// Only the four move keys clamp the position here.
				if(keyCode<4)moveBorderChecks();
			}
			/**
			 * context is set only by setHumbnail and must be an Activity; the checks run on the UI
			 * thread after a 30 ms pause, once the requested layout has had a chance to apply.
			 */
			private void newChecke() {
				if(context!=null){
					new Thread(){
					public void run() {
						try {Thread.sleep(30);} 
						catch (InterruptedException e) {e.printStackTrace();}
						System.out.println("");
						((Activity) context).runOnUiThread(new Runnable(){
							@Override
							public void run() {
								scaleBorderChecks();checkHumbnail();
							}
						});
					};}.start();
				}
			}
			/**初始化该类时，已经设置初始比例为0.2 既当为800*600时rang图为 160*120 */
			public void setControl_in_size(float s){
				// Read only in setHumbnail, so this must be called before it to change the
				// thumbnail size.
				control_in=s;
			}
			/**设置最大放大倍率*/
			public void setMax(float max){
				// Takes effect on the next setScale call, which clamps the size down if it is
				// already above the new maximum.
				MAX_scale=max;
			}
			/**设置单步移动与缩放的比例*/
			public void setScaleRate(float s){scale=s;}
			
			/**
			 * Euclidean distance between the first two pointers.
			 */
			private float spacing(MotionEvent event) {
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				return (float) Math.sqrt(x * x + y * y);
			}
		

}
