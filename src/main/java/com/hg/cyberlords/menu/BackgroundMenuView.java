/*
 * Draws a tiled menu backdrop with a moving scanline. onDrawSS lays a gradient row along the
 * bottom edge, stacks fill rows up to the top, then draws a scanline band centred on glowY, while
 * nextAnimationStep moves that band upward. The drawables load lazily in onGfxShow, called
 * directly or from onDrawSS when BG_BOTTOM is null, and onGfxHidden releases them. onDrawSS is a
 * separate method from View.onDraw, so it paints only where it is called.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hg.cyberlords.AnimationController;
import com.hg.cyberlords.CyberlordsApp;
import com.hg.cyberlords.R;

public class BackgroundMenuView extends View implements AnimationController.AnimationStepListener {
	
	public BackgroundMenuView(Context context) {
		super(context);
	}
	
	/**
	 * Used for XML inflation.
	 */
	public BackgroundMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Used for XML inflation.
	 */
	public BackgroundMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	BitmapDrawable BG_BOTTOM;
	BitmapDrawable BG_FILL;
	BitmapDrawable BG_GLOW;

	/**
	 * Multiplies every intrinsic tile size. It stays 0 until setDensity is called, and the tiling
	 * loops advance by tile size times this value, so it must be positive before drawing.
	 */
	private float mDensity;

	private float glowY = 0;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		synchronized(this) {
		}
	}
	
	public float getDensity() {
		return mDensity;
	}
	
	public void setDensity(float density) {
		mDensity = density;
	}
	
	public void onGfxShow() {
		if(BG_BOTTOM == null) {
			BG_BOTTOM = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.inv_gradient_bottom);
			BG_FILL = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.inv_bg);
			BG_GLOW = (BitmapDrawable)CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.inv_scanline);

		}

	}
	
	public void onGfxHidden() {
		BG_BOTTOM = null;
		BG_FILL = null;
		BG_GLOW = null;
	}
	
	protected void onDrawSS(Canvas canvas) {
		
		if(BG_BOTTOM == null) {
			onGfxShow();
		}
		
		Matrix m = new Matrix();
		// Draw bottom
		int startY = canvas.getHeight() - (int)(BG_BOTTOM.getIntrinsicHeight() * getDensity());
		int startX = 0;
		while(startX < canvas.getWidth()) {
			m.reset();
			m.preTranslate(startX, startY);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_BOTTOM.getBitmap(), m, null);
			startX = (int) (startX + BG_BOTTOM.getIntrinsicWidth() * getDensity());
		}
		
		// Draw fill
		while(startY > 0) {
			startY = (int) ((float)startY - BG_FILL.getIntrinsicHeight() * getDensity());
			startX = 0;
			while(startX < canvas.getWidth()) {
				m.reset();
				m.preTranslate(startX, startY);
				m.preScale(getDensity(), getDensity());
				canvas.drawBitmap(BG_FILL.getBitmap(), m, null);
				startX = (int) (startX + BG_FILL.getIntrinsicWidth() * getDensity());
			}
		}
		
		// Draw glow
		startY = (int)(glowY - BG_GLOW.getIntrinsicHeight() * getDensity() / 2);
		startX = 0;
		while(startX < canvas.getWidth()) {
			m.reset();
			m.preTranslate(startX, startY);
			m.preScale(getDensity(), getDensity());
			canvas.drawBitmap(BG_GLOW.getBitmap(), m, null);
			startX = (int) (startX + BG_GLOW.getIntrinsicWidth() * getDensity());
		}
		
		if(glowY < 0-BG_GLOW.getIntrinsicHeight() * getDensity()) {
			// Restarting at 1.5 × height plus one band height puts the band well below the bottom,
			// which leaves a pause before it reappears.
			glowY = 1.5f * canvas.getHeight() + BG_GLOW.getIntrinsicHeight() * getDensity();
		}
		
		invalidate();
	}
	
	@Override
	public void nextAnimationStep(int millis) {
		if (getWidth() <= 0)
			return;
		
		// Moves the band 6 × density pixels up per step; millis is not used.
		glowY -= getDensity() * 6;
		
	}
}
