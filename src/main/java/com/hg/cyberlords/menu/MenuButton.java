/*
 * Button that draws its XML background and an optional icon named by a custom "src" attribute. The
 * background is taken out of the normal View slot, so onMeasure can set its bounds and onDraw can
 * paint it itself. When an icon exists, onMeasure grows the height to fit it unless the height is
 * exact. It then centres the background vertically at its height before growing and pins the icon
 * to the top-right corner.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

public class MenuButton extends Button
{
	private Drawable src;
	private Drawable background;
	private TextPaint p;
	private StaticLayout text;
	private int backgroundHeight;

	public MenuButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		parseAttributes(attrs);
		setFocusable(true);
		setClickable(true);
	}

	public MenuButton(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * This constructor skips parseAttributes, so both drawables stay null and only the plain
	 * Button drawing happens.
	 */
	public MenuButton(Context context)
	{
		super(context);
	}

	private void parseAttributes(AttributeSet attrs)
	{
		for (int i = 0; i < attrs.getAttributeCount(); i++)
		{
			if (attrs.getAttributeName(i).equals("src"))
			{
				int c = attrs.getAttributeResourceValue(i, 0);
				if(c != 0)
				{
					src = getResources().getDrawable(c);
				}
				// Only the first "src" attribute is used, even if it has no resource value.
				break;
			}
		}
		background = getBackground();
		// The normal background is cleared so it is not stretched to the grown height; onDraw
		// paints the kept copy instead.
		setBackgroundDrawable(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		// This is the height before any growth for the icon, and it becomes the background's
		// height.
		backgroundHeight = h;
		//grow to fit the icon unless the height is fixed
		if (heightMode != MeasureSpec.EXACTLY)
		{
			if (src != null)
			{
				// For example, paddings of 4 and 4 and an icon 48 tall give 56.
				int matchH = getCompoundPaddingTop() + getCompoundPaddingBottom() + src.getIntrinsicHeight();
				if (h < matchH)
				{
					h = matchH;
					setMeasuredDimension(w, h);
				}
			}
		}
		if (src != null && background != null)
		{
			// For example, h = 56 and a background 40 tall give backTop = 8.
			int backTop = (h - backgroundHeight) / 2;
			// The background ends at the middle of the icon, so the icon overlaps half of it.
			background.setBounds(0, backTop, w - src.getIntrinsicWidth() / 2,
					backTop + backgroundHeight);
			int l = getMeasuredWidth() - src.getIntrinsicWidth();
			src.setBounds(l, 0, l + src.getIntrinsicWidth(), src.getIntrinsicHeight());
		}
		else if (background != null)
		{
			background.setBounds(0, 0, w, h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		//background first, then the text, then the icon on top
		if (background != null)
			background.draw(canvas);
		super.onDraw(canvas);
		if (src != null)
			src.draw(canvas);
	}
}
