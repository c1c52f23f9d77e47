/*
 * Draws a slider from bitmaps: a bar (highlighted while focused) and a knob whose x position
 * follows progress in proportion. onMeasure sizes the view to the scaled bar width and to the
 * taller of knob and bar, replacing the size SeekBar computed.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.hg.cyberlords.CyberlordsApp;
import com.hg.cyberlords.R;

public class CustomSlider extends SeekBar
{
	private Paint mPaint = null;
	
	private BitmapDrawable bdSliderIcon = null;
	private BitmapDrawable bdBackgroundSel = null;
	private BitmapDrawable bdBackground = null;
	private float mDensity;
	
	public CustomSlider(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		mDensity = CyberlordsApp.getApplication().getDensity();
		
		bdSliderIcon = ((BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_slider));
		bdBackground = ((BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_soundbar));
		bdBackgroundSel = ((BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_soundbar_sel));
		
		// Each key press moves progress by 5 units.
		setKeyProgressIncrement(5);
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The result of super.onMeasure is overwritten right away; the call still runs SeekBar's
		// own measuring.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		setMeasuredDimension((int)(bdBackground.getIntrinsicWidth() * mDensity), (int)(Math.max(bdSliderIcon.getIntrinsicHeight(), bdBackground.getIntrinsicHeight()) * mDensity));
	}
	
	protected void onDraw(Canvas canvas)
	{
		Bitmap icon = bdSliderIcon.getBitmap();
		Bitmap background = null;
		
		if(isFocused())
			background = bdBackgroundSel.getBitmap();
		else
			background = bdBackground.getBitmap();
		
		Matrix m = new Matrix();
		
		// The bar is centred vertically on the knob by half the height difference. For example, a
		// knob of 20, a bar of 10 and a density of 2 give y = 10.
		m.preTranslate(0, ((icon.getHeight() - background.getHeight()) * mDensity) / 2);
		m.preScale(mDensity, mDensity);
		
		canvas.drawBitmap(background, m, null); //Background
		
		// The knob's travel range is the view width minus its scaled width. With a width of 200, a
		// knob of 20 at density 1, and progress 50 of 100, x is 90.
		float delta = (getWidth() - (mDensity * icon.getWidth()));
		float delta2 = ((float)getProgress()) * delta / ((float)getMax());
		
		m.reset();
		m.preTranslate(delta2, 0);
		m.preScale(mDensity, mDensity);
		canvas.drawBitmap(icon, m, null); //Icon
	}
}
