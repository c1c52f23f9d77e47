/*
 * Shows an image beside word-wrapped text and reveals the text at one character per 25 ms of drawn
 * time. The constructor wraps the text around the image, records each line's cumulative character
 * offset and derives the reveal and talk-animation durations. draw is called once per frame and
 * advances both clocks by HG.CURRENT_DELAY. When the parent is a Message, its showOptionsSelector
 * flag is cleared while the text reveals, and setting it from outside makes the next draw finish
 * the reveal.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

public class SmartboxComponentImageText {

	public static final int TIME_PER_CHARACTER = 25;

	public int fontHeight;
	public String[] outputStrings;
	public int[] stringPositions, added_data;
	public int imageWidth, imageHeight, imageID, linesWithImage;
	public int currentTime, maxTime;
		// elapsed and total time of the text reveal, in ms
	public int currentTalkTime, maxTalkTime;
		// the time over which talk animations go on, in ms
	public int totalHeight, totalTextLength, currentTextPosition;
	public int spacer;
	public int frm;
	public boolean animated;
	public int animationImageIDAdd;
	public int animationImageLastChangeTime;
	public Object parent;

	public SmartboxComponentImageText(int imgID, int fr, int x, String text, int[] added_data,
	                                  int block_width, int arrows_width, int imageTextSpacer, Object parent, Boolean animated) {
		fontHeight = Gfx.getFontHeight(added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_FONT]);
		this.imageID = imgID;
		this.frm = fr;
		this.added_data = added_data;
		spacer = imageTextSpacer;

		this.parent = parent;

		this.animated = animated.booleanValue();
		animationImageIDAdd = 0;
		animationImageLastChangeTime = 0;

		if (this.imageID != -1) {
			imageWidth = Gfx.getImageWidth(this.imageID);
			imageHeight = Gfx.getImageHeight(this.imageID);
			// The number of lines beside the image is the image height plus the spacer, divided by
			// the font height and rounded up, e.g. 30 + 2 over a 10-pixel font gives 4 lines.
			linesWithImage = ((imageHeight + imageTextSpacer - 1) / fontHeight) + 1;    // round up
		} else {
			imageWidth = 0;
			linesWithImage = 0;

			// Without an image no line is indented, imageHeight stays 0, and the text is prefixed
			// with the label from Language.get(x).
			text = Language.get(x) + ": " + text;
		}

		outputStrings = Language.breakLines(text, Gfx.getFont(added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_FONT]), block_width - arrows_width - imageTextSpacer, linesWithImage, imageWidth);
		totalHeight = Math.max(outputStrings.length * fontHeight, imageHeight);

		// stringPositions[i] is the character count before line i: lines of 5 and 7 characters
		// give 0, 5, 12, so maxTime is 12 * 25 = 300 ms and maxTalkTime is 600, raised to the 1500
		// minimum.
		stringPositions = new int[outputStrings.length + 1];
		stringPositions[0] = 0;
		for (int i = 0; i < outputStrings.length; i++) {
			stringPositions[i + 1] = stringPositions[i];
			stringPositions[i + 1] += outputStrings[i].length();
		}

		currentTime = 0;
		currentTalkTime = 0;
		maxTime = stringPositions[outputStrings.length] * TIME_PER_CHARACTER;
		maxTalkTime = (maxTime * 200) / 100;
		if (maxTalkTime < 1500) {
			maxTalkTime = 1500;
		}
		if (parent instanceof Message) {
			((Message) parent).showOptionsSelector = false;
		}
	}

	public void draw(Graphics g, int x, int y) {
		if (imageID != -1) {
			if (animated) {
				// While talk time lasts, every 100 ms the image id offset advances by 1 +
				// Util.random(2), taken mod 3; once talk time is over the offset returns to 0.
				if (currentTalkTime < maxTalkTime) {
					currentTalkTime += HG.CURRENT_DELAY;
					if (currentTalkTime > animationImageLastChangeTime + 100) {
						animationImageLastChangeTime += 100;
						int eep = Util.random(2);
						animationImageIDAdd = (animationImageIDAdd + eep + 1) % 3;
					}
				} else {
					animationImageIDAdd = 0;
				}
			}
			int _id = imageID + animationImageIDAdd;
			// With enough lines, the image's bottom sits at the last indented line less the
			// spacer; otherwise the image hangs from the top.
			if (outputStrings.length >= linesWithImage) {
				Gfx.drawImage(g, x, y + (linesWithImage * fontHeight) - spacer, _id, frm, 36);    // bottom | left
			} else {
				Gfx.drawImage(g, x, y, _id, frm, 20);    // top | left
			}
		}

		{for (int i = 0; i < outputStrings.length; i++) {
			int dx = x;
			if (i < linesWithImage) {
				dx += imageWidth + spacer;
			}

			// A line whose end offset has been reached is drawn whole; otherwise (currentTime -
			// start * 25) / 25 characters show, e.g. time 150 on a line starting at offset 5 shows
			// 1.
			if (currentTime >= stringPositions[i + 1] * TIME_PER_CHARACTER) {
				Gfx.drawString(g, dx, y, outputStrings[i], added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_FONT],
						20, added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_STYLE],
						added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_COLOR_FG], added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_COLOR_BG]);
			} else {
				int characters = ((currentTime - stringPositions[i] * TIME_PER_CHARACTER) / TIME_PER_CHARACTER);
				if (characters > 0) {
					Gfx.drawString(g, dx, y, outputStrings[i].substring(0, characters), added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_FONT],
							20, added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_STYLE],
							added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_COLOR_FG], added_data[Smartbox.CONTENT_DATA_IMAGETEXTPAIR_COLOR_BG]);
				}
			}
			y += fontHeight;
		}}

		if (parent instanceof Message) {
			if (((Message) parent).showOptionsSelector) {
				setFinished();
			}
		}
		if (currentTime < maxTime) {
			currentTime += HG.CURRENT_DELAY;
		} else {
			setFinished();
		}
	}

	/**
	 * Jumps the reveal to its end so the next draw shows every line in full.
	 */
	public void setFinished() {
		currentTime = maxTime;

		if (parent instanceof Message) {
			    ((Message) parent).showOptionsSelector = true;
		}
    }
	
}
