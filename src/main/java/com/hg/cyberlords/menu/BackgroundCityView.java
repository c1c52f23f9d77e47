/*
 * Draws an animated city backdrop for the menu and advances it from nextAnimationStep. onDraw
 * paints layers back to front: dark fill, a bottom-aligned sky gradient, a glow band at glowY,
 * horizon tiles spreading from the centre, skyline strips up both edges, a clipped front sky
 * between the city sides, background cars, the two city images, front cars and a pulsing title. It
 * then calls invalidate so that drawing repeats. nextAnimationStep moves the glow upward, steps
 * and spawns cars through moveCars, and drives the title scale that onDraw reads. onGfxShow loads
 * the drawables and fresh car lists when BG_CITY_LEFT is null, onGfxHidden drops the drawables,
 * and onDraw reloads them on demand.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hg.cyberlords.AnimationController;
import com.hg.cyberlords.CyberlordsApp;
import com.hg.cyberlords.R;
import com.hg.cyberlords.util.Util;

import java.util.ArrayList;

public class BackgroundCityView extends View implements
		AnimationController.AnimationStepListener {
	
	/**
	 * Vertical centre of the glow band in pixels. Each animation step lowers it by 6 × density,
	 * and onDraw moves it back below the bottom once the band is fully above the top.
	 */
	private float glowY = 0;

	/**
	 * Steps left before moveCars spawns another car; starting at 0 makes the first call spawn one.
	 */
	private float nextCarIn = 0;

	/**
	 * Scale factor applied to every intrinsic bitmap size, read from the application on each call.
	 */
	public float getDensity() {
		return CyberlordsApp.getApplication().getDensity();
	}

	public BitmapDrawable BG_CITY_LEFT;
	public BitmapDrawable BG_CITY_RIGHT;
	public BitmapDrawable BG_SKY_BACK;
	public BitmapDrawable BG_SKY_FRONT;
	public BitmapDrawable BG_CITY_HORIZON;
	public BitmapDrawable BG_GLOW;
	public BitmapDrawable BG_SKYLINES_LEFT;
	public BitmapDrawable BG_SKYLINES_RIGHT;
	public BitmapDrawable BG_TITLE;
	public BitmapDrawable[] MENU_X_CAR_BACK_A;
	public BitmapDrawable[] MENU_X_CAR_BACK_B;
	public BitmapDrawable[] MENU_X_CAR_FRONT_A;
	public BitmapDrawable[] MENU_X_CAR_FRONT_B;
	public BitmapDrawable[] MENU_X_CAR_FRONT_C;

	/**
	 * The title scale starts at 0, so the logo first appears as a point and grows;
	 * nextAnimationStep drives its curve.
	 */
	private float headlineScale = 0;
	private float headlineScaleSpeed = 0.01f;
	private float headlineScaleDirection = 1;
	
	public BackgroundCityView(Context context) {
		super(context);
	}
	
	/**
	 * Used for XML inflation.
	 */
	public BackgroundCityView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Used for XML inflation.
	 */
	public BackgroundCityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Loads all drawables only when BG_CITY_LEFT is null, so repeated calls keep the loaded set.
	 * Each reload also replaces both car lists with empty ones and sets forceFF so the traffic is
	 * refilled on the next animation step.
	 */
	public void onGfxShow() {
		if(BG_CITY_LEFT == null) {
			BG_CITY_LEFT = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_3_city_left);
			BG_CITY_RIGHT = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_3_city_right);
			BG_SKY_BACK = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_0_sky_gradient_back);
			BG_SKY_FRONT = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_4_sky_gradient_front);
			BG_CITY_HORIZON  = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_2_city_horizon);
			BG_GLOW = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_1_glow);
			BG_SKYLINES_LEFT = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_3_sky_lines_left);
			BG_SKYLINES_RIGHT = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_3_sky_lines_right);
			BG_TITLE = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_5_logo);
			MENU_X_CAR_BACK_A = new BitmapDrawable[4];
			MENU_X_CAR_BACK_B = new BitmapDrawable[4];
			MENU_X_CAR_FRONT_A = new BitmapDrawable[4];
			MENU_X_CAR_FRONT_B = new BitmapDrawable[4];
			MENU_X_CAR_FRONT_C = new BitmapDrawable[4];
			MENU_X_CAR_BACK_A[0] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_a_01);
			MENU_X_CAR_BACK_A[1] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_a_02);
			MENU_X_CAR_BACK_A[2] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_a_03);
			MENU_X_CAR_BACK_A[3] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_a_04);
			MENU_X_CAR_BACK_B[0] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_b_01);
			MENU_X_CAR_BACK_B[1] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_b_02);
			MENU_X_CAR_BACK_B[2] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_b_03);
			MENU_X_CAR_BACK_B[3] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_back_b_04);
			MENU_X_CAR_FRONT_A[0] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_a_01);
			MENU_X_CAR_FRONT_A[1] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_a_02);
			MENU_X_CAR_FRONT_A[2] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_a_03);
			MENU_X_CAR_FRONT_A[3] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_a_04);
			MENU_X_CAR_FRONT_B[0] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_b_01);
			MENU_X_CAR_FRONT_B[1] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_b_02);
			MENU_X_CAR_FRONT_B[2] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_b_03);
			MENU_X_CAR_FRONT_B[3] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_b_04);
			MENU_X_CAR_FRONT_C[0] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_c_01);
			MENU_X_CAR_FRONT_C[1] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_c_02);
			MENU_X_CAR_FRONT_C[2] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_c_03);
			MENU_X_CAR_FRONT_C[3] = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_x_car_front_c_04);
			
			// New lists discard any cars that existed before onGfxHidden.
			backgroundCars = new ArrayList<MenuCarObject>();
			frontCars = new ArrayList<MenuCarObject>();
			
			forceFF = true;
		}

	}
	
	/**
	 * Releases the bitmap references only; the car lists and animation state stay, and onDraw
	 * reloads the drawables when it next runs.
	 */
	public void onGfxHidden() {
		BG_CITY_LEFT = null;
		BG_CITY_RIGHT = null;
		BG_SKY_BACK = null;
		BG_SKY_FRONT = null;
		BG_CITY_HORIZON = null;
		BG_GLOW = null;
		BG_SKYLINES_LEFT = null;
		BG_SKYLINES_RIGHT = null;
		BG_TITLE = null;
		MENU_X_CAR_BACK_A = null;
		MENU_X_CAR_BACK_B = null;
		MENU_X_CAR_FRONT_A = null;
		MENU_X_CAR_FRONT_B = null;
		MENU_X_CAR_FRONT_C = null;
	}
	
	public float realCanvasHeight;
	public float realCanvasWidth;
	public float virtualCanvasHeight;
	public float virtualCanvasWidth;
	public float virtualRealRelation;
	
	@Override
	protected void onDraw(Canvas canvas) {	
		if(BG_CITY_LEFT == null) {
			onGfxShow();
		}
		// Virtual and real sizes both equal the canvas size here, so virtualRealRelation is 1 for
		// the car drawing calls.
		virtualCanvasHeight = canvas.getHeight(); 
		virtualCanvasWidth = canvas.getWidth(); 
		realCanvasHeight = canvas.getHeight(); 
		realCanvasWidth = canvas.getWidth();
		virtualRealRelation = 1;
		Paint fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xFF100E08);
		Matrix m = new Matrix();
		
		canvas.drawRect(0, 0, virtualCanvasWidth, virtualCanvasHeight, fillPaint);
		
		// Draw Sky gradient
		float startX = 0;
		// One row of sky gradient sits on the bottom edge and repeats to the right until the width
		// is covered.
		float startY = virtualCanvasHeight - BG_SKY_BACK.getIntrinsicHeight() * getDensity();
		while(startX < canvas.getWidth()) {
			m.reset();
			m.preTranslate(startX, startY);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_SKY_BACK.getBitmap(), m, null);
			startX += BG_SKY_BACK.getIntrinsicWidth() * getDensity();
		}
		
		// Draw glow
		startY = glowY;
		startX = 0;
		while(startX < virtualCanvasWidth) {
			m.reset();
			// Subtracting half the tile height centres the band on glowY.
			m.preTranslate(startX, startY - BG_GLOW.getIntrinsicHeight() * getDensity() / 2);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_GLOW.getBitmap(), m, null);
			startX += BG_GLOW.getIntrinsicWidth() * getDensity();
		}
		
		// Draw Horizon
		startX = virtualCanvasWidth / 2;
		startY = virtualCanvasHeight - BG_CITY_HORIZON.getIntrinsicHeight() * getDensity();
		while(startX < virtualCanvasWidth) {
			m.reset();
			m.preTranslate(startX, startY);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_CITY_HORIZON.getBitmap(), m, null);
			startX += BG_CITY_HORIZON.getIntrinsicWidth() * getDensity();
		}
		// Draw horizon the other way
		startX = virtualCanvasWidth / 2;
		startY = virtualCanvasHeight - BG_CITY_HORIZON.getIntrinsicHeight() * getDensity();
		float tileWidth = BG_CITY_HORIZON.getIntrinsicWidth() * getDensity();
		// Stepping left before drawing keeps the tile at the centre from being drawn twice. For
		// example, width 800 and tile 300 give tiles at 100, -200 and -500, after which startX no
		// longer exceeds -300.
		while(startX > - tileWidth) {
			startX -= tileWidth;
			m.reset();
			m.preTranslate(startX, startY);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_CITY_HORIZON.getBitmap(), m, null);
		}
		
		// Draw Skylines
		startY = virtualCanvasHeight - BG_CITY_LEFT.getIntrinsicHeight()* getDensity();
		float tileHeight = BG_SKYLINES_LEFT.getIntrinsicHeight() * getDensity();
		float rightTileWidth = BG_SKYLINES_RIGHT.getIntrinsicWidth() * getDensity();
		while(startY > -tileHeight) {
			m.reset();
			startY -= tileHeight; 
			m.preTranslate(0, startY);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_SKYLINES_LEFT.getBitmap(), m, null);
			
			startX = virtualCanvasWidth - rightTileWidth;
			m.reset();
			m.preTranslate(startX, startY);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_SKYLINES_RIGHT.getBitmap(), m, null);
		}
		
		// Draw sky front between the city sides
		startY = virtualCanvasHeight - BG_CITY_HORIZON.getIntrinsicHeight() * getDensity();
		startX = BG_CITY_LEFT.getIntrinsicWidth() * getDensity();
		// Width of the gap between the two city images; the clip keeps the front sky tiles inside
		// that gap and above the horizon. A zero or negative gap draws no tiles.
		float maxClip = virtualCanvasWidth - (BG_CITY_LEFT.getIntrinsicWidth() + BG_CITY_RIGHT.getIntrinsicWidth()) * getDensity();
		canvas.save();
		canvas.clipRect(startX, 0, startX+maxClip, startY);
		float localClip = 0f;
		while(localClip < maxClip) {
			m.reset();
			// Each tile's bottom edge sits on the top of the horizon.
			m.preTranslate(startX + localClip, startY - BG_SKY_FRONT.getIntrinsicHeight() * getDensity());
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_SKY_FRONT.getBitmap(), m, null);
			localClip += BG_SKY_FRONT.getIntrinsicWidth() * getDensity();
		}
		canvas.restore();
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xFF100E08);
		// Paints the part of the gap above the front sky gradient with the same dark colour as the
		// base fill.
		canvas.drawRect(startX, 0, startX+maxClip,  startY - BG_SKY_FRONT.getIntrinsicHeight() * getDensity(), fillPaint);
		
		// Background cars are drawn before the city images so the buildings cover them; front cars
		// are drawn after.
		for(int i = 0; i < backgroundCars.size(); i++) {
			backgroundCars.get(i).draw(canvas, virtualRealRelation);
		}
		
		m.reset();
		m.preTranslate(0, virtualCanvasHeight - BG_CITY_LEFT.getIntrinsicHeight() * getDensity());
		m.preScale(getDensity(), getDensity());
		canvas.drawBitmap(BG_CITY_LEFT.getBitmap(), m, null);
		
		m.reset();
		m.preTranslate(virtualCanvasWidth - BG_CITY_RIGHT.getIntrinsicWidth() * getDensity(), virtualCanvasHeight - BG_CITY_RIGHT.getIntrinsicHeight() * getDensity());
		m.preScale(getDensity(), getDensity());
		canvas.drawBitmap(BG_CITY_RIGHT.getBitmap(), m, null);
		
		for(int i = 0; i < frontCars.size(); i++) {
			frontCars.get(i).draw(canvas, virtualRealRelation);
		}
		
		Paint paint = new Paint();
		// Alpha rises with scale: 127 at scale 0, and 255 from scale 1 upward (127 + 128 = 255).
		paint.setAlpha((int)Math.min(255, 127 + headlineScale * 128));
		m.reset();
		// Centres the scaled logo horizontally and puts its vertical centre at half the
		// density-scaled logo height, so at the final scale, equal to density, its top touches the
		// top edge.
		m.preTranslate(realCanvasWidth * 0.5f - (BG_TITLE.getIntrinsicWidth() * headlineScale) / 2, BG_TITLE.getIntrinsicHeight() * CyberlordsApp.getApplication().getDensity() / 2 - (BG_TITLE.getIntrinsicHeight() * headlineScale) / 2);
		m.preScale(headlineScale, headlineScale);
		canvas.drawBitmap( BG_TITLE.getBitmap(), m, paint);
		
		// Once the band's centre is a full band height above the top, it restarts one band height
		// below the bottom.
		if(glowY < 0-BG_GLOW.getIntrinsicHeight() * getDensity()) {
			glowY = virtualCanvasHeight + BG_GLOW.getIntrinsicHeight() * getDensity();
		}
		
		// Requesting another frame here makes the view redraw continuously.
		invalidate();
	}
	
	@Override
	public void nextAnimationStep(int millis) {
		// Skips steps until layout has given the view a width.
		if (getWidth() <= 0)
			return;
		
		// The glow moves a fixed distance per step; millis is not used.
		glowY -= getDensity() * 6;
		
		moveCars();
		
		// Fast-forward the traffic once so cars are already on screen
		if(virtualCanvasHeight > 0) {
			if(forceFF) {
				for(int i = 0; i < 500; i++) {
					moveCars();
				}
				forceFF = false;
			}
		}
		
		// Speed starts at 0.01 and grows by 0.001 × density each step. The scale grows until it
		// reaches 1.25 × density, then shrinks back to density. With density 1 the scale first
		// passes 1.25 at step 41 (0.41 + 0.861 = 1.271), and that same step already subtracts the
		// new speed of 0.051.
		if(headlineScaleDirection != 0) {
			headlineScaleSpeed += (0.001f * getDensity());
			if(headlineScale < 2*getDensity() && headlineScaleDirection > 0) {
				headlineScale += headlineScaleSpeed;
			}
			
			if(headlineScale >= 1.25f*getDensity()) {
				headlineScaleDirection = -1;
			}
			
			if(headlineScale > 1*getDensity() && headlineScaleDirection < 0) {
				headlineScale -= headlineScaleSpeed;
			}
			
			// Clamping to exactly density keeps the title at its final size, and direction 0 stops
			// all further scale updates.
			if(headlineScale <= 1*getDensity() && headlineScaleDirection < 0) {
				headlineScale = 1*getDensity();
				headlineScaleDirection = 0;
			}
		}
	}
	
	private ArrayList<MenuCarObject> backgroundCars;
	private ArrayList<MenuCarObject> frontCars;
	
	private boolean forceFF;

	/**
	 * Steps every car and removes those whose run returns false, then counts down nextCarIn and
	 * spawns one car when it drops below 0.
	 */
	public void moveCars() {
		for(int i = 0; i < backgroundCars.size(); i++) {
			if(!backgroundCars.get(i).run()) {
				// Decrementing i after a removal keeps the element that shifted into slot i from
				// being skipped.
				backgroundCars.remove(i);
				i--;
			}
		}
		
		for(int i = 0; i < frontCars.size(); i++) {
			if(!frontCars.get(i).run()) {
				frontCars.remove(i);
				i--;
			}
		}
		
		nextCarIn-= 1;
		if(nextCarIn < 0) {
			// Values 0, 5, 6 and 7 add a back-A car, 1, 8, 9 and 10 add a back-B car, and 2, 3 and
			// 4 add one front car each; the first constructor argument is the matching type index
			// 0 to 4.
			switch(Util.random(11)) {
				case 0:
				case 5:
				case 6:
				case 7:
				{
					MenuCarObject nc = new MenuCarObject(0, MENU_X_CAR_BACK_A, this);
					backgroundCars.add(nc);
					break;
				}
				case 1:
				case 8:
				case 9:
				case 10:
				{
					MenuCarObject nc = new MenuCarObject(1, MENU_X_CAR_BACK_B, this);
					backgroundCars.add(nc);
					break;
				}
				case 2:
				{
					MenuCarObject nc = new MenuCarObject(2, MENU_X_CAR_FRONT_A, this);
					frontCars.add(nc);
					break;
				}
				case 3:
				{
					MenuCarObject nc = new MenuCarObject(3, MENU_X_CAR_FRONT_B, this);
					frontCars.add(nc);
					break;
				}
				case 4:
				{
					MenuCarObject nc = new MenuCarObject(4, MENU_X_CAR_FRONT_C, this);
					frontCars.add(nc);
					break;
				}
			}
			// 24*5/6 is the integer 20; because the counter must fall below 0, a car spawns every
			// 21 calls.
			nextCarIn = 24*5/6;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		synchronized(this) {
		}
	}
}
