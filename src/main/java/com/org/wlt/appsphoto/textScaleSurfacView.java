/*
 * Makes a TextureView pinch-zoomable and draggable inside a W x H viewport, and can draw a
 * thumbnail overlay that marks the visible part. Each touch event passed to onTounchHandler drives
 * a mode field. One finger drags by moving the view, and a second finger switches to zoom, which
 * resizes the view's layout params step by step. Lifting fingers runs the border checks, which
 * either snap the view back to W x H or pull its edges back over the viewport. After each event
 * the thumbnail's red rectangle is recomputed from the view's position and size, and double taps
 * go to an onDoubleTap callback.
 */
package com.org.wlt.appsphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class textScaleSurfacView {
	private TextureView surface;
	/**
	 * Current gesture, NONE, DRAG or ZOOM: set on down and pointer events and read on MOVE and UP.
	 */
	private int mode;
	private final int NONE = 0;
	private final int DRAG = 1;
	private final int ZOOM = 2;
	/**
	 * Finger distance at the last applied zoom step; each step compares against it and then moves
	 * it forward, so zoom is incremental.
	 */
	private float twoBeganMoveDistance;
	private float twoEndMoveDistance;
	private float touchBeganX, touchBeganY;
	/**
	 * Viewport size from setSize; it must be set before any touch, since the scale and border
	 * checks divide by it and compare against it.
	 */
	private int W, H;
	/**
	 * Thumbnail frame size, a control_in fraction of the display, set in setHumbnail.
	 */
	private int MW, MH;
	private float MAX_scale = 5;
	/**
	 * Fractional step per zoom event: zooming in multiplies the size by 1 + scale and zooming out
	 * by 1 - scale, so 1.04 and 0.96 by default.
	 */
	private float scale = 0.04f;
	private static final float MIN_scale = 0.7f;
	private int C = 1;
	private static final int FRAME_INSET = 8;
	/**
	 * Current zoom as surface width over W, rounded to two decimals.
	 */
	private float mScale = 1f;
	private boolean _moveX = false, _moveY = false;
	private static final String PX = "x ";
	private TextView scaleText;
	private framedScale roundCase;
	private DecimalFormat df = new DecimalFormat("#0.00");
	private GestureDetector gestureDetector = new GestureDetector(
			new GestureListener());
	private onDoubleTap doubleTap;
	private float control_in=0.2f;
	private int dx=1;
	public textScaleSurfacView(TextureView surface) {
		this.surface = surface;
	}

	public void setSize(int w, int h) {
		W = w;
		H = h;
	}

	/**
	 * The zoom is computed from the width before this resize, so the range test uses the prior
	 * size; outside the range the size is clamped to W and H times the limit.
	 */
	private void setScale(float scale, int style) {
				
		// df writes the locale's decimal separator, which may be a comma; parseFloat needs a dot.
		mScale = Float.parseFloat(df.format((float) surface.getWidth()
				/ (W * 1.0f)).replace(',', '.'));
		// Growth at mScale == MAX_scale is refused, so zooming in stops there while zooming out
		// can leave it; at MIN_scale it is the other way round.
		if (mScale > MIN_scale && mScale < MAX_scale || (mScale == MAX_scale && style == 0)
				|| (mScale == MIN_scale && style == 1)) {

			ViewGroup.LayoutParams lp = surface.getLayoutParams();
			// Example: width 1000 with scale 1.04 becomes 1040; getWidth reports the new size only
			// after the next layout pass.
			lp.width = (int) (surface.getWidth() * scale);
			lp.height = (int) (surface.getHeight() * scale);
			surface.setLayoutParams(lp);

		} else if (mScale < MIN_scale) {

			ViewGroup.LayoutParams lp = surface.getLayoutParams();
			lp.width = (int) (W * MIN_scale);
			lp.height = (int) (H * MIN_scale);
			surface.setLayoutParams(lp);
			mScale = MIN_scale;
		} else if (mScale > MAX_scale) {
			ViewGroup.LayoutParams lp = surface.getLayoutParams();
			lp.width = (int) (W * MAX_scale);
			lp.height = (int) (H * MAX_scale);
			surface.setLayoutParams(lp);
			mScale = MAX_scale;
		}

	}

	/**
	 * Handles one touch event, then refreshes the thumbnail and passes the event to the double-tap
	 * detector.
	 */
	public void onTounchHandler(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touchBeganX = event.getX();
			touchBeganY = event.getY();
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger during a pinch ends zoom mode, so the remaining finger does not
			// drag until a new press.
			mode = NONE;
			twoBeganMoveDistance = 0;
			scaleBorderChecks();
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			mode = ZOOM;
			// spacing reads pointers 0 and 1, so it is only called once two fingers are down.
			twoBeganMoveDistance = spacing(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == ZOOM) {
				// ignore pinches with fingers too close together
				if (spacing(event) > 100) {
					twoEndMoveDistance = spacing(event);
					float gapLenght = twoEndMoveDistance - twoBeganMoveDistance;
					// Changes of 5 pixels or less keep the old baseline, so slow pinches add up
					// until they pass the threshold.
					if (Math.abs(gapLenght) > 5) {
						if (gapLenght > 0) {
							setScale(scale + 1, 1);
						} else {
							setScale(1 - scale, 0);
						}
						twoBeganMoveDistance = twoEndMoveDistance;
					}
				}
			} else if (mode == DRAG) {
				// Adds the finger's offset from its press point to the view's position.
				float endx = surface.getX() + (event.getX() - touchBeganX);
				float endy = surface.getY() + (event.getY() - touchBeganY);
				surface.setX(endx);
				surface.setY(endy);
			}

			break;
		case MotionEvent.ACTION_UP:
			if (mode == DRAG) {
				moveBorderChecks();
			}
			mode = NONE;
			break;
		}
		checkHumbnail();
		gestureDetector.onTouchEvent(event);
	}

	private void scaleBorderChecks() {
		// A view not larger than the viewport in both directions is reset to exactly W x H at the
		// origin with zoom 1.
		if (surface.getWidth() > W && surface.getHeight() > H) {
			moveBorderChecks();
		} else {
			ViewGroup.LayoutParams lp = surface.getLayoutParams();
			lp.width = W;
			lp.height = H;
			surface.setLayoutParams(lp);
			mScale=1;
			surface.setX(0);
			surface.setY(0);
			if(scaleText!=null){
				scaleText.setText(getModulus());
			}
			if(roundCase!=null){
				roundCase.reSetSize();
			}
		}
	}

	// keeps the enlarged surface covering the visible W x H area
	private void moveBorderChecks() {
		_moveX = false;
		_moveY = false;
		float _x = surface.getX();
		float left = _x;
		float _y = surface.getY();
		float top = _y;
		
		if (left > 0) {
			_moveX = true;
			_x = 0;
		}
		if (top > 0) {
			_moveY = true;
			_y = 0;
		}
		// Right edge inside the viewport: with W 1000, width 1500 and left -600 the gap is -100,
		// so x becomes -500.
		if (surface.getWidth() - W + left < 0) {
			_moveX = true;
			_x = (surface.getWidth() - W) * -1;
		}
		if (surface.getHeight() - H + top < 0) {
			_moveY = true;
			_y = (surface.getHeight() - H) * -1;
		}

		if (_moveX) {
			surface.setX(_x);
		}
		if (_moveY) {
			surface.setY(_y);
		}
		if(mScale==1){
			if(roundCase!=null){
				roundCase.reSetSize();
			}
		}	
		
		if (_moveX || _moveY) {
			onReflush();
		}

	}

	/**
	 * Thumbnail view that draws a yellow border around the whole MW x MH frame and a red rectangle
	 * at l, t, r, b for the visible region; its constructor reads MW and MH, so it must be built
	 * after they are set.
	 */
	class framedScale extends View {
		private Paint mPaint = new Paint();
		private Paint nPaint;
		private float l;
		private float t;
		private float r;
		private float b;

		public framedScale(Context context) {
			super(context);
			mPaint.setColor(Color.YELLOW);
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(FRAME_INSET);
			nPaint = new Paint();
			nPaint.setColor(Color.RED);
			nPaint.setStyle(Style.STROKE);
			nPaint.setStrokeWidth(5);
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

		public void reSetSize() {
			l = FRAME_INSET;
			t = FRAME_INSET;
			r = MW - FRAME_INSET;
			b = MH - FRAME_INSET;
			invalidate();
		}

	}

	public void setHumbnail(RelativeLayout _rela, Context context) {
		if(_rela!=null){
			// Alpha 150 of 255 makes the container's background partly transparent.
			_rela.getBackground().setAlpha(150);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// control_in must be set before this call to change the frame size; the default 0.2 gives
		// a fifth of the display.
		MW = (int) ((wm.getDefaultDisplay().getWidth()) * control_in);
		MH = (int) ((wm.getDefaultDisplay().getHeight()) * control_in);
		
		RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		tp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		scaleText = new TextView(context);
		// The fixed id lets the frame be placed under the label with the BELOW rule.
		scaleText.setId(1);
		scaleText.setLayoutParams(tp);
		scaleText.setText(getModulus());
		scaleText.setTextColor(Color.WHITE);
		scaleText.setTextSize(25);
		_rela.addView(scaleText);
		roundCase = new framedScale(context);
		
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(MW, MH);
		rp.addRule(RelativeLayout.BELOW, scaleText.getId());
		roundCase.setLayoutParams(rp);
		_rela.addView(roundCase);
		_rela.invalidate();
	}
	}

	private void checkHumbnail() {
		if (mode == ZOOM) {
			if(scaleText!=null){
			// During zoom the label puts the x before the number, while getModulus puts it after.
			scaleText.setText(PX + df.format(mScale));
			}
		}
		if (mode == ZOOM||mode==DRAG) {
			onReflush();
		}

	}

	// maps the visible part of the surface onto the thumbnail frame
	private void onReflush() {
		
		// When zoomed in, the view's x and y are negative, so the sign is flipped to give positive
		// offsets inside the frame.
		if(mScale>1){
			dx=-1;
		}else {
			dx=1;
		}
		float benx = surface.getX();
		float beny = surface.getY();
		float xrate = W * 1.0f / surface.getWidth();
		float yrate = H * 1.0f / surface.getHeight();
		// Example: MW 200, x -500, width 2000 and zoom 2 give left 200*500/2000 + 8 = 58 and a
		// frame width of 200*0.5 - 16 = 84.
		float left = MW * benx / surface.getWidth()*dx + C
				* FRAME_INSET;
		float top = MH * beny / surface.getHeight()*dx + C
				* FRAME_INSET;
		float _width = MW * xrate - (C + 1) * FRAME_INSET;
		float _height = MH * yrate - (C + 1) * FRAME_INSET;
		if(roundCase!=null){
		roundCase.setSize(left, top, left + _width, top + _height);
		roundCase.invalidate();
		}

	}

	/**
	 * Forwards double taps to the registered callback, if one is set.
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if(doubleTap!=null){
				doubleTap.onDonTap();
			}
			System.out.println("onDoubleTap");
			return super.onDoubleTap(e);
		}
	}

	public void setDoubleTap(onDoubleTap doubleTap) {
		this.doubleTap = doubleTap;
	}

	public interface onDoubleTap {
		public void onDonTap();
	}

	private String getModulus() {
		return df.format(mScale) + PX;
	}

	/**
	 * Euclidean distance between the first two pointers.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public void setControl_in_size(float rate) {
		control_in=rate;
	}
	public void setMax(float max) {
		MAX_scale=max;		
	}
	/**
	 * Sets the zoom step used by setScale; for example 0.1 makes each step 10 percent.
	 */
	public void setScaleRate(float scale) {
		this.scale=scale;
	}
}
