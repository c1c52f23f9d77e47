package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.hg.cyberlords.CyberlordsApp;

/**
 * A Structure View that can show part of a single Drawable's area.
 * 
 * This is IMPORTANT for e.g. Button sprites that are stored 
 * as one Drawable.
 */
public class ImageFrameView extends View
{
	/**
	 * Must be a BitmapDrawable, because onDraw casts it.
	 */
	private Drawable img;//the drawable to show
	private int framesX = 1;
	private int framesY = 1;
	private int frameX = 0;
	private int frameY = 0;

	private int imageWidth;//the Drawable image width
	private int imageHeight;//the Drawable Image Height
	private float mDensity;

	public ImageFrameView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Density must be set before readAttributes, since the scaled image size is computed
		// there.
		mDensity = CyberlordsApp.getApplication().getDensity();
		readAttributes(attrs);
	}

	public ImageFrameView(Context context)
	{
		// This constructor leaves no image and a zero density, so nothing is drawn.
		super(context);
	}

	public ImageFrameView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	private void readAttributes(AttributeSet attrs)
	{
		for (int i = 0; i < attrs.getAttributeCount(); i++)
		{
			// Names are matched case-sensitively. Unparsable frame values become 0, which turns
			// off measuring and drawing below.
			if (attrs.getAttributeName(i).equals("image"))
			{
				int c = attrs.getAttributeResourceValue(i,0);
				if(c != 0)
				{
					img = CyberlordsApp.getApplication().getResources().getDrawable(c);
					imageHeight = (int)(img.getIntrinsicHeight() * mDensity);
					imageWidth = (int)(img.getIntrinsicWidth() * mDensity);
				}
			}
			if (attrs.getAttributeName(i).equals("framesX"))
				framesX = attrs.getAttributeIntValue(i,0);
			if (attrs.getAttributeName(i).equals("framesY"))
				framesY = attrs.getAttributeIntValue(i,0);
			if (attrs.getAttributeName(i).equals("frameX"))
				frameX = attrs.getAttributeIntValue(i,0);
			if (attrs.getAttributeName(i).equals("frameY"))
				frameY = attrs.getAttributeIntValue(i,0);
		}
	}

	/**
	 * Keeps the measured width and uses the height of a single frame
	 * (the scaled image height divided by framesY) when an image is set.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (img != null && framesX > 0 && framesY > 0)
		{
			widthMeasureSpec = getMeasuredWidth();
			// One frame high: the scaled image height divided by framesY, using integer division.
			heightMeasureSpec = ((int)(img.getIntrinsicHeight() * mDensity) / framesY);
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (img != null && framesX > 0 && framesY > 0)
		{
			//throw the whole picture at it.
			//we have to position the picture so that only 
			//1 / frames is visible. (by offsetting the center
			//using the framesX and Y)
			//And the frameX and frameY are used to determine which frame.
			Matrix m = new Matrix();
			// Centres one frame, then shifts left by frameX frame widths. With view 100, image 300
			// and framesX 3, the frame is 100, so frameX 2 gives x = -200.
			float x = ((getWidth() - imageWidth / framesX) / 2) - imageWidth / framesX * frameX;
			float y = ((getHeight() - imageHeight / framesY) / 2) - imageHeight / framesY * frameY;
			m.preTranslate(x, y);
			m.preScale(mDensity, mDensity);

			canvas.save();
			// Clips to the centred frame rectangle so neighbouring frames stay hidden.
			canvas.clipRect((getWidth() - imageWidth / framesX) / 2, (getHeight() - imageHeight / framesY) / 2,
					(getWidth() + imageWidth / framesX) / 2, (getHeight() + imageHeight / framesY) / 2);
			canvas.drawBitmap(((BitmapDrawable)img).getBitmap(), m, null);
			canvas.restore();
		}
	}
}
