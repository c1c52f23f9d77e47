/*
 * Horizontal scroll view that, on each AnimationController step, shows or hides a pair of
 * ScrollArrowViews and fades them. setArrows must be called first. Layout values are read on the
 * calling thread, and the arrow changes are posted to run on the UI thread.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.hg.cyberlords.AnimationController;

public class MenuHorizontalScrollView extends HorizontalScrollView implements AnimationController.AnimationStepListener
{
	ScrollArrowView rightArrow;
	ScrollArrowView leftArrow;

	public MenuHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public MenuHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MenuHorizontalScrollView(Context context)
	{
		super(context);
	}

	public void setArrows(ScrollArrowView l, ScrollArrowView r)
	{
		this.leftArrow = l;
		this.rightArrow = r;
	}

	// Look if we should show the scroller arrows
	public void nextAnimationStep(int dT)
	{
		// Steps that arrive before layout are skipped.
		if (this.getWidth() <= 0)
			return;

		// These values are captured as finals, so the posted task uses the values from this step.
		final View child = getChildAt(0);
		final int viewableWidth = this.getWidth();
		final int totalWidth = child.getWidth();
		final int scrollX = this.getScrollX();
		
		post(new Runnable()
		{
			public void run()
			{
				// Any exception inside, such as arrows not yet set, is swallowed so a step never
				// fails.
				try
				{
					if (totalWidth > viewableWidth)
					{
						leftArrow.setVisibility(VISIBLE);
						rightArrow.setVisibility(VISIBLE);
	
						// The fade moves by 4 per step and is clamped to 0 to 163, so a full fade
						// takes about 41 steps.
						if (scrollX > 0)
							rightArrow.fadeStatus += 4;
						else
							rightArrow.fadeStatus -= 4;
	
						if (scrollX < totalWidth - viewableWidth)
							leftArrow.fadeStatus += 4;
						else
							leftArrow.fadeStatus -= 4;
	
						if (rightArrow.fadeStatus > 163)
							rightArrow.fadeStatus = 163;
	
						if (leftArrow.fadeStatus > 163)
							leftArrow.fadeStatus = 163;
	
						if (rightArrow.fadeStatus < 0)
							rightArrow.fadeStatus = 0;
	
						if (leftArrow.fadeStatus < 0)
							leftArrow.fadeStatus = 0;
	
					}
					else
					{
						leftArrow.setVisibility(INVISIBLE);
						rightArrow.setVisibility(INVISIBLE);
						leftArrow.fadeStatus = 0;
						rightArrow.fadeStatus = 0;
					}
	
					// tickStatus advances on every step, even while the arrows are hidden.
					rightArrow.tickStatus++;
					leftArrow.tickStatus++;
				}
				catch(Exception e)
				{
					//NOP
				}
			}
		});
	}
}
