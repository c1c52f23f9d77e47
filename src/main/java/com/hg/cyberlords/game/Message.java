/*
 * Shows one on-screen message box: a Smartbox of content with an optional row of option buttons
 * under it. The constructor picks colours, padding, timer and maximum height from the style. Each
 * frame, run() eases the box toward its target by the remaining moveX/moveY offsets. For
 * STYLE_BOTTOM, run() also counts the timer down, slides the box right once the timer drops below
 * DISAPPEARS_AT, and returns false after it goes below zero. draw() paints the background,
 * registers pointer boxes, paints the Smartbox and splits the width evenly among the options.
 * MessageManager sets the offsets and extends the timer through increaseTimer.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

import java.util.Vector;

public class Message
{

	public static final int STYLE_BOTTOM = 0;
	public static final int STYLE_CENTER_CONFIRM = 1;
	/**
	 * Pixel sizes here are written for a scale of 2 and multiplied by scale / standard_scale, so
	 * with Config.SCALE 4 a 4-pixel spacer becomes 8.
	 */
	private static final int standard_scale = 2;
	private static final int scale = Config.SCALE;
	public static final int DISAPPEARS_AT = 200; //the message slides out of the screen at this time if the style is STYLE_BOTTOM

	/**
	 * moveX and moveY hold the offset still to travel; run() adds part of it to x and y each frame
	 * until it reaches zero.
	 */
	public int
		x, y, moveX, moveY, width, height, style, selectedOption;
	public boolean showOptionsSelector, countingToFadeOut;
	public Vector options;
	/**
	 * maxTimer starts as a copy of the initial currentTimer and rises with it in increaseTimer;
	 * only currentTimer counts down.
	 */
	public int currentTimer, maxTimer;
	public int bgColor, outlineColor, img, spacerX, spacerY, maxHeight, alphaValue;
	public Smartbox messageBox;

	public Message(int x, int y, int width, int height, int style)
	{
		this.x = x; this.y = y;
		this.moveX = 0; this.moveY = 0;
		this.width = width;
		this.height = height;
		this.style = style;
		options = new Vector();
		selectedOption = 0;
		showOptionsSelector = true;
		switch (style)
		{
			case STYLE_BOTTOM:
				currentTimer = 1000;
				bgColor = 0x151A24; outlineColor = 0xA0AABB; //TODO make outlinecolor flexible?
				img = 92;
				spacerX = 4 * scale / standard_scale;
				spacerY = 4 * scale / standard_scale;
				countingToFadeOut = true;
				maxHeight = Gfx.canvasHeight / 2;
				alphaValue = 192;
				break;
			case STYLE_CENTER_CONFIRM:
				// countingToFadeOut is false for this style, so run() never decrements this timer.
				currentTimer = 201;
				bgColor = 0x27230F; outlineColor = 0xD5C25D; //TODO make outlinecolor flexible?
				img = 93;
				spacerX = 4 * scale / standard_scale;
				spacerY = 4 * scale / standard_scale;
				countingToFadeOut = false;
				// Leaves room below the content for the option row plus a margin.
				maxHeight = Gfx.canvasHeight - MessageManager.OPTIONS_HEIGHT  - 12 * scale / standard_scale;
				alphaValue = 255;
				break;
		}
		// The Smartbox fills the box minus spacerX on each side and spacerY above and below; its
		// height is set later by MessageManager.updateHeight.
		messageBox = new Smartbox(this.width - this.spacerX * 2, this.height - this.spacerY * 2, 0, 0);
		messageBox.setScrollDelay(0, 0);
		messageBox.setContentWidth(this.width - this.spacerX * 2);
		messageBox.setScrollbarOffset(this.width - this.spacerX * 2 - Gfx.getImageWidth(100));
		maxTimer = currentTimer;
	}


	/**
	 * Only bottom messages use a timer; both values rise together so the remaining time grows by
	 * the same amount as the total.
	 */
	public void increaseTimer(int amount)
	{
		if (style == STYLE_BOTTOM)
		{
			maxTimer += amount;
			currentTimer += amount;
		}
	}

	public void draw(Graphics g)
	{
		int tmpx = x;
		int tmpy = y;
		g.setAlpha(alphaValue);

		switch (style)
		{
			case STYLE_CENTER_CONFIRM:
			case STYLE_BOTTOM:
				// The drawn height comes from the padding plus the Smartbox height, not from the
				// height field; a negative img falls back to a plain rectangle, and a negative
				// bgColor skips the fill.
				if (img >= 0)
					DrawFunctions.drawTiledSlot(g, tmpx, tmpy, width, spacerY * 2 + messageBox.height, 0, img);
				else
				{
					if (bgColor >= 0)
					{
						g.setColor(bgColor);
						g.fillRect(tmpx, tmpy, width, spacerY * 2 + messageBox.height);
					}
					g.setColor(outlineColor);
					g.drawRect(tmpx + 2, tmpy + 2, width - 5, spacerY * 2 - 5 + messageBox.height);
				}
				break;
		}

		// The pointer box is registered again on every draw, so it follows the box while it moves.
		Pointer.setPointerBox(Pointer.POINTER_MESSAGE_BOX, tmpx + spacerX, tmpy + spacerY, messageBox.width, messageBox.height);
		messageBox.paint(g, tmpx + spacerX, tmpy + spacerY, Graphics.LEFT|Graphics.TOP);

		//draw options
		if (options.size() > 0)
		{
			// The option row starts directly under the content area.
			tmpy += spacerY * 2 + messageBox.height;
			for (int i = 0; i < options.size(); ++i)
			{
				MessageOption option = (MessageOption) options.elementAt(i);
				// Cumulative integer division makes the widths add up to exactly width; for width
				// 100 and 3 options the starts are 0, 33 and 66 and the widths are 33, 33 and 34.
				int tmpw = width * i / options.size();
				int tmpwb = width * (i+1) / options.size() - tmpw;
				int tmpimg = img;
				// Only the first POINTER_MESSAGE_OPTION_BOX_COUNT options get a pointer box.
				if (i < Pointer.POINTER_MESSAGE_OPTION_BOX_COUNT)
					Pointer.setPointerBox(Pointer.POINTER_MESSAGE_OPTION_BOX_0 + i, x + tmpw, tmpy, tmpwb, MessageManager.OPTIONS_HEIGHT);
				if (img >= 0)
				{
					// The selected option is drawn with the next image index, img + 1.
					if (selectedOption == i && showOptionsSelector)
						++tmpimg;
					DrawFunctions.drawTiledSlot(g, x + tmpw, tmpy, tmpwb, MessageManager.OPTIONS_HEIGHT, 0, tmpimg);
				}
				else
				{
					if (bgColor >= 0)
					{
						g.setColor(bgColor);
						if (selectedOption == i && showOptionsSelector)
							g.setColor(0x876F2F);
						g.fillRect(x + tmpw, tmpy, tmpwb, MessageManager.OPTIONS_HEIGHT);
					}
					g.setColor(outlineColor);
					g.drawRect(x + tmpw + 2, tmpy + 2, tmpwb - 5, MessageManager.OPTIONS_HEIGHT - 5);
				}
				// The icon needs both img and frm to be non-negative; a number, if present, is
				// drawn at the same centre.
				if (option.img >= 0 && option.frm >= 0)
					Gfx.drawImage(g, x + tmpw + tmpwb / 2, tmpy + MessageManager.OPTIONS_HEIGHT / 2, option.img, option.frm, Graphics.HCENTER|Graphics.VCENTER);
				if (option.number >= 0)
					Gfx.drawNumber(g, x + tmpw + tmpwb / 2, tmpy + MessageManager.OPTIONS_HEIGHT / 2, option.number, Graphics.HCENTER|Graphics.VCENTER, 90);
			}
		}

		g.setAlpha(255);
	}

	public boolean run() //returns false if the message has disappeared
	{
		//move box to target position
		if (moveX != 0)
		{
			// Moves a fraction of the remaining offset each frame, scaled by frame time; for a
			// negative offset min() and for a positive one max() forces a step of at least one
			// pixel, so the offset still reaches zero once the fraction rounds to nothing.
			int step = Game.capChangeSpeedBasedOnTimeSpan(HG.CURRENT_DELAY) * moveX / 100;
			step = moveX > 0 ? Math.max(step, 1) : Math.min(step, -1);
			x += step;
			moveX -= step;
		}
		if (moveY != 0)
		{
			// Same easing as for moveX, on the vertical axis.
			int step = Game.capChangeSpeedBasedOnTimeSpan(HG.CURRENT_DELAY) * moveY / 100;
			step = moveY > 0 ? Math.max(step, 1) : Math.min(step, -1);
			y += step;
			moveY -= step;
		}

		//fade out after time is up
		if (countingToFadeOut)
		{
			// The countdown pauses while the game is in option-select mode and this message has no
			// options, unless the message has already started sliding out.
			if (!Game.messageOptionSelectMode || options.size() > 0 || currentTimer < DISAPPEARS_AT)
				currentTimer -= HG.CURRENT_DELAY;
			if (currentTimer < DISAPPEARS_AT)
			{
				// Moves CURRENT_DELAY * canvasWidth / 200 pixels per frame, one full canvas width
				// over the last 200 timer units; with a delay of 50 on a 240-wide canvas that is
				// 60 pixels per frame.
				x += HG.CURRENT_DELAY * Gfx.canvasWidth / DISAPPEARS_AT;
			}
			if (currentTimer < 0)
				return false;
		}
		return true;
	}
}
