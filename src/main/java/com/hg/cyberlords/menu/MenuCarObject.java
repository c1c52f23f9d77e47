/*
 * One animated car crossing the menu's city background. The constructor picks a direction and
 * starts the car just off the opposite edge of the parent's canvas. It takes a lane band and base
 * speed from style, then scales the speed by a random factor. run() is called each tick: it moves
 * x, sweeps the frame index up and down, and returns false once the car is 48 density units past
 * the far edge, so the caller can drop it.
 */
package com.hg.cyberlords.menu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import com.hg.cyberlords.util.Util;

public class MenuCarObject
{
	public int style;
	public float x, y, speed;
	public int direction;
	public int animationDirection;
	public int animation;

	public final int maxAnimation = 4;
	public final int animationScale = 2;

	public BitmapDrawable[] carGfx;
	public BackgroundCityView parent;

	public MenuCarObject(int style, BitmapDrawable[] bdArray, BackgroundCityView parent)
	{
		this.style = style;

		this.carGfx = bdArray;
		this.parent = parent;
		this.animation = 0;
		this.animationDirection = 1;
		// 2r - 1 maps 0 to -1 and 1 to +1; the switch below only handles those two values.
		this.direction = (2 * (Util.random(2))) - 1;
		switch (direction)
		{
		case 1:
			this.x = -(64 * parent.getDensity());
			break;
		case -1:
			this.x = parent.realCanvasWidth + (64 * parent.getDensity());
			break;
		}

		this.speed = 2;

		switch (style)
		{

		case 0:
			this.y = (parent.getHeight() * 0.65f) + Util.random(parent.getHeight() / 8);
			this.speed = 1;
			break;
		case 1:
			this.y = (parent.getHeight() * 0.65f) + Util.random(parent.getHeight() / 8);
			this.speed = 0.75f;
			break;
		case 2:
			this.y = (parent.getHeight() * 0.5f) + Util.random(parent.getHeight() / 4);
			this.speed = 2;
			break;
		case 3:
			this.y = (parent.getHeight() * 0.5f) + Util.random(parent.getHeight() / 4);
			this.speed = 1.75f;
			break;
		case 4:
			this.y = (parent.getHeight() * 0.5f) + Util.random(parent.getHeight() / 4);
			this.speed = 1.5f;
			break;
		}

		// For example, a base speed of 2 and a random value of 25 give a speed of 1.5.
		this.speed = this.speed * (50 + Util.random(50)) / 100f;
	}

	// Return if object is still on canvas
	public boolean run()
	{

		this.x += parent.getDensity() * (this.speed * direction);

		// The counter rises to 7 and then turns back. Java division rounds toward zero, so (-1)/2
		// is 0, and the counter falls to -1 before turning up again.
		if ((animation + animationDirection) / 2 >= maxAnimation)
			animationDirection = -1;

		if ((animation + animationDirection) / 2 < 0)
			animationDirection = 1;

		animation += animationDirection;

		if (this.x > parent.realCanvasWidth + (48 * parent.getDensity()) && direction == 1)
			return false;

		if (this.x < -(48 * parent.getDensity()) && direction == -1)
			return false;

		return true;
	}

	public void draw(Canvas canvas, float backgroundX)
	{
		Matrix m = new Matrix();

		if (direction == 1)
		{
			m.preTranslate(x, y);
			m.preScale(parent.getDensity(), parent.getDensity());
		}

		if (direction == -1)
		{
			// The negative x scale mirrors the car so it faces left. The flipped image spans
			// leftward from x.
			m.postTranslate(x, y);
			m.preScale(-parent.getDensity(), parent.getDensity());
		}

		// Counters from -1 to 7, divided by 2, pick frames 0 to 3, so carGfx needs at least four
		// entries.
		canvas.drawBitmap(carGfx[animation / animationScale].getBitmap(), m, null);
	}

}
