package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import java.util.HashMap;

public class FontButton extends Button
{

	private static final String FONTFACE_ATTRIBUTE_NAME = "fontname";
	/**
	 * Attribute names are matched case-insensitively and in any namespace.
	 */
	private static final String TEXT_AUTOMATIC_SCALING = "textautoscale";
	private static final String FONTFILE_ENDING = ".ttf";

	//Multiple Fonts
	private static HashMap<String, Typeface> readyFonts;
	
	
	//text Scaling
	/**
	 * This is the maximum percentage the button text is allowed to take.
	 * If the text is wider than this percentage of the button, it will be scaled down on runtime.
	 */
	private static final float MAX_PERCENTAGE_OF_WIDTH = 90;
	private static final float MIN_PERCENTAGE_OF_ORIGINAL_TEXT_SIZE = 50;
	float originalTextSize = -1;
	private boolean useTextAutomaticScaling = false;

	/**
	 * This constructor reads no attributes, so auto scaling stays off.
	 */
	public FontButton(Context context)
	{

		super(context);
	}

	public FontButton(Context context, AttributeSet attrs)
	{

		super(context, attrs);
		readAttributes(attrs);
	}

	public FontButton(Context context, AttributeSet attrs, int defStyle)
	{

		super(context, attrs, defStyle);
		readAttributes(attrs);
	}


	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
	}

	private void readAttributes(AttributeSet attrs)
	{

		//read all the attributes from the MenuButton Start here:
		int attributes = attrs.getAttributeCount();

		for (int i = 0; i < attributes; i++)
		{
			String attributeName = attrs.getAttributeName(i);

			//Look for the Font face name (read, but not applied)
			if (FONTFACE_ATTRIBUTE_NAME.equalsIgnoreCase(attributeName))
			{
				attrs.getAttributeValue(i);
			}

			//look for TextAutoscaling
			if (TEXT_AUTOMATIC_SCALING.equalsIgnoreCase(attributeName))
			{
				useTextAutomaticScaling = attrs.getAttributeBooleanValue(i, false);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{

		if (!useTextAutomaticScaling)
		{
			super.onSizeChanged(w, h, oldw, oldh);
			return;
		}

		//do we have to reset the size first?
		if (originalTextSize != -1)
		{
			setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
			originalTextSize = -1;//reset save value
		}

		super.onSizeChanged(w, h, oldw, oldh);

		Paint paint = new Paint();
		paint.setTypeface(getTypeface());
		paint.setTextSize(getTextSize());
		paint.setTextScaleX(getTextScaleX());

		// Measured with the current typeface, size and horizontal scale.
		float neededWidth = paint.measureText(this.getText().toString());

		//if text is bigger than maximum percentage of button width...
		if (neededWidth > ((w * MAX_PERCENTAGE_OF_WIDTH) / 100))
		{
			//we need to remember the size on the fly..
			originalTextSize = this.getTextSize();

			// Scales the text so it fills 90% of the width. At w 200 (limit 180), text 240 px wide
			// at size 24 becomes size 18.
			float newTextSize = (w * MAX_PERCENTAGE_OF_WIDTH) / 100 * originalTextSize / neededWidth;

			// Below half the original size the text is left unscaled. originalTextSize is still
			// kept, so the next restore is harmless.
			if (newTextSize > (MIN_PERCENTAGE_OF_ORIGINAL_TEXT_SIZE * originalTextSize) / 100)
			{
				this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
			}
		}
	}
}
