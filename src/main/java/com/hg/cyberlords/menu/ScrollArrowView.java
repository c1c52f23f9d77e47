/*
 * Draws one arrow bitmap, centred vertically against the left or right edge as arrowAlign picks,
 * with opacity from fadeStatus and a pulse from tickStatus; onDraw only reads these public fields.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ScrollArrowView extends View {

	/**
	 * The image to draw
	 */
	public Drawable img;
	/**
	 * If we align the arrow to the left
	 */
	public boolean alignLeft;
	/**
	 * If we align the arrow to the right
	 */
	public boolean alignRight;
	/**
	 * Base opacity of the arrow
	 */
	public int fadeStatus;
	/**
	 * Animation tick counter
	 */
	public int tickStatus;

	public ScrollArrowView(Context context) {
		super(context);
	}

	public ScrollArrowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		readAttributes(attrs);
	}

	public ScrollArrowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	/**
	 * Matches attributes by bare name; image resource id 0 leaves img unset, and an arrowAlign
	 * other than left or right leaves both flags false, so nothing is drawn.
	 */
	private void readAttributes(AttributeSet attrs) {
		int attrsNum = attrs.getAttributeCount();

		for (int i = 0; i < attrsNum; i++) {
			if (attrs.getAttributeName(i).equals("image")) {
				int drawable_id = attrs.getAttributeResourceValue(i, 0);
				if (drawable_id != 0) {
					img = getResources().getDrawable(drawable_id);
				}
			}
			if (attrs.getAttributeName(i).equals("arrowAlign")) {
				String align_id = attrs.getAttributeValue(i);
				if (align_id.equals("right")) {
					alignRight = true;
					alignLeft = false;
				}
				if (align_id.equals("left")) {
					alignRight = false;
					alignLeft = true;
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Needs img set; for example a 40-pixel-wide image gives a width of 60.
		setMeasuredDimension((int) (img.getIntrinsicWidth() * 1.5f),
				getMeasuredHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = new Paint();
		int alpha = fadeStatus;
		int arrowOffset = 0;

		// In each 100-tick cycle, ticks 81 to 89 raise offset and alpha and 90 to 99 lower them;
		// with a 60-pixel image, tick 185 gives offset 5 and alpha plus 10, tick 190 gives offset
		// 10 and alpha plus 20.
		if (alpha > 0) {
			if (tickStatus % 100 > 80 && tickStatus % 100 < 90) {
				arrowOffset = (int) (img.getIntrinsicWidth()
						* (tickStatus % 100 - 80) / 60.0f);
				alpha += 2 * (tickStatus % 100 - 80);
			}
			if (tickStatus % 100 >= 90) {
				arrowOffset = (int) (img.getIntrinsicWidth()
						* (100 - tickStatus % 100) / 60.0f);
				alpha += 2 * (100 - tickStatus % 100);
			}
		}

		p.setAlpha(alpha);

		// The offset pushes a left arrow further left and a right arrow further right.
		if (alignLeft) {
			canvas.drawBitmap(((BitmapDrawable) img).getBitmap(), 0
					- arrowOffset,
					this.getHeight() / 2 - img.getIntrinsicHeight() / 2, p);
		}
		if (alignRight) {
			canvas.drawBitmap(((BitmapDrawable) img).getBitmap(), this
					.getWidth()
					- img.getIntrinsicWidth() + arrowOffset, this.getHeight()
					/ 2 - img.getIntrinsicHeight() / 2, p);
		}
	}
}
