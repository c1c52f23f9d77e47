/*
 * A view that draws the menu_2_city_horizon bitmap at its top-left corner and reports a fixed
 * measured height of 500 pixels, while keeping the width its superclass measured.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hg.cyberlords.R;

public class QuestLogView extends View {
	
	public QuestLogView(Context context){
		super(context);
	}
	
	public QuestLogView(Context context, AttributeSet attrs){
	 	this(context, attrs, 0);
	}  
	
	public QuestLogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Keeps the measured width and fixes the height to 500 pixels.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass pass has to run first so that getMeasuredWidth() returns the width it
		// chose from widthMeasureSpec.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			int width = getMeasuredWidth();
			
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
				int height = getMeasuredHeight();

			setMeasuredDimension(width, 500);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

			// The bitmap is looked up from resources on every draw and drawn unscaled at 0,0.
			Bitmap cityHorizon = ((BitmapDrawable)getContext().getResources().getDrawable(R.drawable.menu_2_city_horizon)).getBitmap();
			canvas.drawBitmap(cityHorizon, 0, 0, null);

	}
}
