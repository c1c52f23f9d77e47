/*
 * Draws a checkbox menu row by hand: the label text at the left edge, centred vertically, and a
 * box image at the right edge, scaled by the app's screen density and swapped for a highlighted
 * image while focused. When checked, a tick taken from a narrow strip of a larger sprite sheet is
 * clipped and drawn inside the box. Every image is loaded once in the constructor, so onDraw only
 * picks and places them.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.hg.cyberlords.CyberlordsApp;
import com.hg.cyberlords.R;

public class CustomCheckBox extends CheckBox
{
	private Paint mPaint;
	
	private Paint textPaint = null;
	private BitmapDrawable checkBoxIcon = null;
	private BitmapDrawable checkBoxIconSel = null;
	private BitmapDrawable checkBoxCheckIcon = null;
	private float mDensity;
	
	public CustomCheckBox (Context context, AttributeSet attrs)
	{
    	super(context, attrs);
    	
    	mDensity = CyberlordsApp.getApplication().getDensity();
     
		checkBoxIcon = ((BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_checkbox));
		checkBoxIconSel = ((BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.menu_checkbox_sel));
		checkBoxCheckIcon = ((BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.softkeys));
		
		textPaint = new Paint();
		textPaint.setTypeface(getTypeface());
		textPaint.setTextSize(getTextSize());
		textPaint.setTextScaleX(getTextScaleX());
		// The colour value has no alpha byte, so the setAlpha call that follows is what makes the
		// text opaque.
		textPaint.setColor(0xFFFFFF);
		textPaint.setAlpha(0xFF);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setAntiAlias(true);
	}
	
	protected void onDraw (Canvas canvas)
	{
		Bitmap bitmap;
		
		if(isFocused())
			bitmap = checkBoxIconSel.getBitmap();
		else
			bitmap = checkBoxIcon.getBitmap();
		
		float margin = 0;
		
		// The baseline sits at half the height plus half the ascent's size, because ascent is
		// negative. For example, a height of 40 and an ascent of -20 give a baseline of 30.
		canvas.drawText(getText().toString(), margin, -textPaint.ascent() / 2 + getHeight() / 2, textPaint);
		
		Matrix m = new Matrix();
		float checkBoxPadding = 6 * mDensity;
		float viewWidth = getWidth(); 
		// The bitmap is scaled first and then shifted, so its right edge meets the view's right
		// edge. For example, a width of 300, an intrinsic width of 32 and a density of 1.5 give x
		// = 252.
		m.preTranslate(viewWidth - (checkBoxIcon.getIntrinsicWidth() * mDensity), 0);
		m.preScale(mDensity, mDensity);
		canvas.drawBitmap(bitmap, m, mPaint); //Checkbox
		
		if(isChecked())
		{
			m.reset();
			// The tick strip is one sixth of the sheet's scaled width and ends checkBoxPadding
			// short of the right edge.
			m.preTranslate(viewWidth - (checkBoxCheckIcon.getIntrinsicWidth() * mDensity) / 6 - checkBoxPadding, 0);
			m.preScale(mDensity, mDensity);
			// The clip confines drawing to that strip so the rest of the sheet stays hidden, and
			// restore removes the clip again.
			canvas.save();
			canvas.clipRect(viewWidth - (checkBoxCheckIcon.getIntrinsicWidth() * mDensity) / 6 - checkBoxPadding, 0, viewWidth - checkBoxPadding, checkBoxCheckIcon.getIntrinsicHeight() * mDensity);
			canvas.drawBitmap(checkBoxCheckIcon.getBitmap(), m, mPaint); //Icon
			canvas.restore();
		}	
	}
}
