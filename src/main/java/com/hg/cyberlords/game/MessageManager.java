/*
 * Keeps up to six Message slots and the static style tables their content uses. Callers build a
 * message in steps. createNewMessage picks a slot and makes it currentMessage. The add methods
 * then append text, images, items, spacers or options to that message's Smartbox, and most of them
 * extend the timer and call updateHeight. finishNewMessage shifts the other bottom messages
 * upward. Every add method writes to messages[currentMessage], so createNewMessage must come
 * first. Each frame, run() advances all messages, clears finished slots and sets
 * Game.messageOptionSelectMode from whether any live message has options. draw() paints the slots
 * in index order, so a later slot covers an earlier one.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.j2me.lcdui.Graphics;

public class MessageManager
{

	public static final int MAX_MESSAGES = 6;
	public final static int globalInfoBoxStandardHeight = 0;
	/**
	 * Static tables shared by every instance; the constructor rebuilds them through
	 * setSmartboxStyles.
	 */
	public static int standardText[][], standardImg[], standardSpacer[], largeSpacer[], standardSpecial[], iconBarData[], employeeData[], comboBarData[], finalStatsData[], textAndCashData[], standardImageTextPairs[][];
	public static final int SMARTBOX_TEXTSTYLE_WHITE_LEFT = 0;
	public static final int SMARTBOX_TEXTSTYLE_RED_LEFT = 1;
	public static final int SMARTBOX_TEXTSTYLE_WHITE_CENTER = 2;
	public static final int SMARTBOX_TEXTSTYLE_AWESOME = 3;
	public static final int SMARTBOX_TEXTSTYLE_GRAY_LEFT = 4;
	public static final int SMARTBOX_TEXTSTYLE_GRAY_CENTER = 5;
	public static final int SMARTBOX_TEXTSTYLE_CAPTION_LEFT = 6;
	public static final int SMARTBOX_TEXTSTYLE_CAPTION_CENTER = 7;
	public static final int SMARTBOX_MAX_TEXTSTYLES = 8;
	private static final int scale = Config.SCALE;
	private static final int standard_scale = 2;
	/**
	 * 20 pixels at the standard scale of 2; used as the height of every option button.
	 */
	public static final int OPTIONS_HEIGHT = 20 * scale / standard_scale;

	public Message[] messages = new Message[MAX_MESSAGES];

	/**
	 * currentMessage is the slot every add method writes to; currentSelectMessage is the slot
	 * whose options take input.
	 */
	public int currentMessage, currentStyle, currentSelectMessage, characterImg;
	public boolean hasAnyMessage;
	public int smartboxTextStyle; //not being used?


	/**
	 * Each standardText row holds seven ints that addText receives as a copy. The rows for
	 * RED_LEFT and AWESOME are never filled here and stay all zero. Index 3 is 1 for the standard
	 * rows and 2 for the caption rows.
	 */
	public static void setSmartboxStyles()
	{
		standardText = new int[8][7];
		standardImg = new int[6];
		standardSpecial = new int[3];
		// Only rows 0, 4 and 5 of standardImageTextPairs are filled; row 0 also sets indices 7 and
		// 8.
		standardImageTextPairs = new int[8][9];

		// standard text white, left
		standardText[SMARTBOX_TEXTSTYLE_WHITE_LEFT][0] = 20;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_LEFT][1] = 16 * scale / standard_scale;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_LEFT][2] = 0;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_LEFT][3] = 1;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_LEFT][4] = 0; //border color
		standardText[SMARTBOX_TEXTSTYLE_WHITE_LEFT][5] = 0xFFFFFF;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_LEFT][6] = 0x8080FF;

		// standard text white, center
		standardText[SMARTBOX_TEXTSTYLE_WHITE_CENTER][0] = 17;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_CENTER][1] = 16 * scale / standard_scale;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_CENTER][2] = 0;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_CENTER][3] = 1;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_CENTER][4] = 0; //border color
		standardText[SMARTBOX_TEXTSTYLE_WHITE_CENTER][5] = 0xFFFFFF;
		standardText[SMARTBOX_TEXTSTYLE_WHITE_CENTER][6] = 0x8080FF;

		// standard text gray, left
		standardText[SMARTBOX_TEXTSTYLE_GRAY_LEFT][0] = 20;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_LEFT][1] = 16 * scale / standard_scale;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_LEFT][2] = 0;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_LEFT][3] = 1;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_LEFT][4] = 0; //border color
		standardText[SMARTBOX_TEXTSTYLE_GRAY_LEFT][5] = 0xA0A0A0; //grey color
		standardText[SMARTBOX_TEXTSTYLE_GRAY_LEFT][6] = 0x8080FF;

		// standard text gray, center
		standardText[SMARTBOX_TEXTSTYLE_GRAY_CENTER][0] = 17;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_CENTER][1] = 16 * scale / standard_scale;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_CENTER][2] = 0;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_CENTER][3] = 1;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_CENTER][4] = 0; //border color
		standardText[SMARTBOX_TEXTSTYLE_GRAY_CENTER][5] = 0xA0A0A0;
		standardText[SMARTBOX_TEXTSTYLE_GRAY_CENTER][6] = 0x8080FF;

		// caption, left
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_LEFT][0] = 20;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_LEFT][1] = 16 * scale / standard_scale;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_LEFT][2] = 0;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_LEFT][3] = 2;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_LEFT][4] = 0; //border color
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_LEFT][5] = 0xA0A0A0;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_LEFT][6] = 0x8080FF;

		// caption, center
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_CENTER][0] = 17;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_CENTER][1] = 16 * scale / standard_scale;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_CENTER][2] = 0;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_CENTER][3] = 2;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_CENTER][4] = 0; //border color
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_CENTER][5] = 0xFFFFFF;
		standardText[SMARTBOX_TEXTSTYLE_CAPTION_CENTER][6] = 0x8080FF;

		// standard icon
		standardImg[0] = 17;
		standardImg[5] = 0; //border color

		standardImg[5] = 0; //border color

		standardImg[3] = 0; //borderSize

		// icon + text combination, white
		standardImageTextPairs[0][0] = 20;
		standardImageTextPairs[0][1] = 16 * scale / standard_scale;
		standardImageTextPairs[0][2] = 0;
		standardImageTextPairs[0][3] = 1;
		standardImageTextPairs[0][4] = 0; //border color
		standardImageTextPairs[0][5] = 0xFFFFFF;
		standardImageTextPairs[0][6] = 0x8080FF;
		standardImageTextPairs[0][7] = 0;
		standardImageTextPairs[0][8] = 2 * scale / standard_scale;

		// icon + text combination, gray left
		standardImageTextPairs[4][0] = 20;
		standardImageTextPairs[4][1] = 16 * scale / standard_scale;
		standardImageTextPairs[4][2] = 0;
		standardImageTextPairs[4][3] = 1;
		standardImageTextPairs[4][4] = 0; //border color
		standardImageTextPairs[4][5] = 0xA0A0A0; //grey color
		standardImageTextPairs[4][6] = 0x8080FF;

		// icon + text combination, gray center
		standardImageTextPairs[5][0] = 17;
		standardImageTextPairs[5][1] = 16 * scale / standard_scale;
		standardImageTextPairs[5][2] = 0;
		standardImageTextPairs[5][3] = 1;
		standardImageTextPairs[5][4] = 0; //border color
		standardImageTextPairs[5][5] = 0xA0A0A0;
		standardImageTextPairs[5][6] = 0x8080FF;

		// These arrays are allocated with six entries and left zeroed; the spacer and item methods
		// pass copies of them.
		standardSpacer = new int[6];
		finalStatsData = new int[6];
		textAndCashData = new int[6];
		largeSpacer = new int[6];
		iconBarData = new int[6];
		employeeData = new int[6];
		comboBarData = new int[6];
	}

	public MessageManager()
	{
		hasAnyMessage = false;

		setSmartboxStyles();
	}


	/**
	 * A bottom message takes the lowest free slot. A confirm message takes the highest free slot,
	 * scanning down to slot 1. If no slot is found, currentMessage stays 0 and that slot is
	 * replaced.
	 */
	public void createNewMessage(int style)
	{
		currentMessage = 0; currentStyle = style;
		if (style == Message.STYLE_BOTTOM)
		{
			for (int i = 0; i < MAX_MESSAGES; ++i) //find new free slot
			{
				if (messages[i] == null)
				{
					currentMessage = i;
					// Setting the index past the limit ends the loop at the first free slot.
					i = MAX_MESSAGES; //break
				}
			}
		}
		//hint: for style != BOTTOM only
		if (style == Message.STYLE_CENTER_CONFIRM)
		{
			for (int i = MAX_MESSAGES - 1; i > 0; --i) //find new free slot
			{
				if (messages[i] == null)
				{
					currentMessage = i;
					i = 0; //break
				}
			}
		}
		// Starts at the bottom edge, right of the HUD, with height 0; updateHeight later gives it
		// the moveY that lifts it into view.
		if (style == Message.STYLE_BOTTOM)
			messages[currentMessage] = new Message(Game.hudWidth + 0 * scale / standard_scale, Gfx.canvasHeight, Gfx.canvasWidth - Game.hudWidth - 0 * scale / standard_scale, 0, currentStyle);
		if (style == Message.STYLE_CENTER_CONFIRM)
		{
			// Starts just past the right edge and slides left. With a canvas 480 wide, hudWidth 80
			// and scale 2, the width is 396 and moveX is -398, so it ends at x 82 with its right
			// edge at 478.
			messages[currentMessage] = new Message(Gfx.canvasWidth, (Gfx.canvasHeight - OPTIONS_HEIGHT) / 2, Gfx.canvasWidth - Game.hudWidth - 4 * scale / standard_scale, 0, currentStyle);
			messages[currentMessage].moveX = -(Gfx.canvasWidth - Game.hudWidth - 2 * scale / standard_scale);
		}
	}


	/**
	 * Call after the content has been added: each other bottom message moves up by the new
	 * message's full height plus a one-pixel gap, which stacks them.
	 */
	public void finishNewMessage() //move older bottom messages up
	{
		if (currentStyle == Message.STYLE_BOTTOM)
		{
			for (int i = 0; i < MAX_MESSAGES; ++i) //move messages up
			{
				if (messages[i] != null && i != currentMessage)
				{
					if (messages[i].style == Message.STYLE_BOTTOM)
					{
						messages[i].moveY -= messages[currentMessage].messageBox.height + 1 + 2 * messages[currentMessage].spacerY;
					}
				}
			}
		}
	}


	/**
	 * When several messages have options, currentSelectMessage ends as the highest such slot.
	 */
	public void run()
	{
		boolean anyOption = false, anyVisible = false;
		for (int i = 0; i < MAX_MESSAGES; ++i)
		{
			if (messages[i] != null)
			{
				if (!messages[i].run())
					messages[i] = null;
				else
				{
					if (messages[i].options.size() > 0)
					{
						currentSelectMessage = i;
						anyOption = true;
					}
					anyVisible = true;
				}
			}
		}
		// This runs only on the frame select mode ends, when the flag is still set but no live
		// message has options: the images listed are requested and loaded before the flag is
		// cleared below.
		if (!anyOption && Game.messageOptionSelectMode)
		{
			Gfx.requestImageGroups(64, false);
			Gfx.requestImage(106, false);
			Gfx.requestImage(107, false);
			Gfx.requestImage(108, false);
			Gfx.requestImage(109, false);
			Gfx.requestImage(110, false);
			Gfx.requestImage(111, false);
			Gfx.requestImage(112, false);
			Gfx.requestImage(113, false);
			Gfx.requestImage(114, false);
			Gfx.requestImage(115, false);
			Gfx.requestImage(116, false);
			Gfx.requestImage(117, false);
			Gfx.requestImage(118, false);
			Gfx.requestImage(119, false);
			Gfx.requestImage(120, false);
			Gfx.requestImage(121, false);
			Gfx.requestImage(122, false);
			Gfx.requestImage(123, false);
			Gfx.requestImage(124, false);
			Gfx.requestImage(105, false);
			Gfx.requestImage(301, true);
			Gfx.requestImage(302, true);
			Gfx.requestImage(303, true);
			Gfx.loadImages(false);
		}
		// Reassigned every frame, so select mode stays on exactly while some live message has
		// options.
		Game.messageOptionSelectMode = anyOption;
		hasAnyMessage = anyVisible;
	}


	public void draw(Graphics g)
	{
		for (int i = 0; i < MAX_MESSAGES; ++i)
		{
			if (messages[i] != null)
				messages[i].draw(g);
		}
	}


	public void updateHeight()
	{
		// Content taller than maxHeight is cut to maxHeight.
		messages[currentMessage].messageBox.height = Math.min(messages[currentMessage].messageBox.content_height, messages[currentMessage].maxHeight);
		// moveY is set, not added to, from the total content each time. With a content height of
		// 50 and spacerY 4, a bottom message gets -58, rising fully into view, and a confirm
		// message gets -29, keeping it centred.
		if (messages[currentMessage].style == Message.STYLE_BOTTOM)
			messages[currentMessage].moveY = -(messages[currentMessage].messageBox.height + 2 * messages[currentMessage].spacerY);
		if (messages[currentMessage].style == Message.STYLE_CENTER_CONFIRM)
			messages[currentMessage].moveY = -(messages[currentMessage].messageBox.height + 2 * messages[currentMessage].spacerY) / 2;
	}


	public void addTxt(String txt, int style, int duration)
	{
		// Copying the row means nothing the Smartbox does to the array can change the shared
		// table.
		int[] st = new int[standardText[style].length];
		for (int u = 0; u < standardText[style].length; u++)
			st[u] = standardText[style][u];
		messages[currentMessage].messageBox.addText(txt, st);
		messages[currentMessage].increaseTimer(duration);
		updateHeight();
	}


	/**
	 * Uses a default duration of 500.
	 */
	public void addTxt(String txt, int style)
	{
		addTxt(txt, style, 500);
	}


	public void addImage(int imgID, int frm)
	{
		// Passes the shared standardImg array itself, and neither extends the timer nor recomputes
		// the height.
		messages[currentMessage].messageBox.addImage(imgID, frm, standardImg);
	}


	public void addImageAndTxt(String txt, int imgID, int frm, int imageWidth, int style, boolean centerImage)
	{
		int[] st = createDuplicateOfStyle(standardText[style]);
		messages[currentMessage].messageBox.addImageAndText(txt, imgID, frm, imageWidth, st, messages[currentMessage], centerImage);
		// Image-and-text lines always add 750 to the timer, whatever the text length.
		messages[currentMessage].increaseTimer(750);
		updateHeight();
	}


	public void addMap(int type, int style)
	{
		int[] st = createDuplicateOfStyle(standardText[style]);
		messages[currentMessage].messageBox.addMap(type, st);
		messages[currentMessage].increaseTimer(2000);
		updateHeight();
	}



	public void addTxtForItems(Inventory it)
	{
		// Appends localized string 546 followed by ": " through the game's shared Game.mm, in
		// white centred style with the default duration.
		Game.mm.addTxt(Language.get(546) + ": ", SMARTBOX_TEXTSTYLE_WHITE_CENTER);
	}


	public void addTxtForItems(InventoryItem it)
	{
		// Implant items use localized string 559 in place of 546.
		if (it instanceof InventoryItemImplants)
			Game.mm.addTxt(Language.get(559) + ": ", SMARTBOX_TEXTSTYLE_WHITE_CENTER);
		else
			Game.mm.addTxt(Language.get(546) + ": ", SMARTBOX_TEXTSTYLE_WHITE_CENTER);
	}


	public void addSmallSpacer()
	{
		int[] st = createDuplicateOfStyle(standardSpacer);
		// The spacer height, 4 pixels at scale 2, is passed as a Byte.
		messages[currentMessage].messageBox.addSpacer(new Byte((byte) (4 * scale / standard_scale)), st);
		updateHeight();
	}


	public void addLargeSpacer()
	{
		int[] st = createDuplicateOfStyle(largeSpacer);
		messages[currentMessage].messageBox.addSpacer(new Byte((byte) (8 * scale / standard_scale)), st);
		updateHeight();
	}


	public void addItems(Inventory it)
	{
		int[] st = createDuplicateOfStyle(standardSpecial);
		// The Smartbox receives it.clone() rather than it. Each item adds 500, so 3 items extend
		// the timer by 1500.
		Inventory tmp = it.clone();
		messages[currentMessage].messageBox.addItems(tmp, st);
		messages[currentMessage].increaseTimer(tmp.items.size() * 500);
		updateHeight();
	}


	public void addItems(InventoryItem it)
	{
		int[] st = createDuplicateOfStyle(standardSpecial);
		messages[currentMessage].messageBox.addItem(it.clone(), st);
		messages[currentMessage].increaseTimer(500);
		updateHeight();
	}



	//add options
	public void addOption(Object obj, int img)
	{
		// The four addOption overloads differ only in which of the last four constructor arguments
		// get real values and which get -1.
		MessageOption opt = new MessageOption(obj, messages[currentMessage], img, -1, -1, -1);
		messages[currentMessage].options.addElement(opt);
		updateHeight();
		// Enters select mode at once and points input at this message; run() recomputes both on
		// the next frame.
		Game.messageOptionSelectMode = true;
		currentSelectMessage = currentMessage;
	}


	public void addOption(Object obj, int img, int frm)
	{
		MessageOption opt = new MessageOption(obj, messages[currentMessage], img, frm, -1, -1);
		messages[currentMessage].options.addElement(opt);
		updateHeight();
		Game.messageOptionSelectMode = true;
		currentSelectMessage = currentMessage;
	}


	public void addOption(Object obj, int img, int imgWidth, int frm)
	{
		MessageOption opt = new MessageOption(obj, messages[currentMessage], img, -1, imgWidth, frm);
		messages[currentMessage].options.addElement(opt);
		updateHeight();
		Game.messageOptionSelectMode = true;
		currentSelectMessage = currentMessage;
	}


	public void addOption(Object obj, int img, int frm, int imgWidth, int imgHeight)
	{
		MessageOption opt = new MessageOption(obj, messages[currentMessage], img, frm, imgWidth, imgHeight);
		messages[currentMessage].options.addElement(opt);
		updateHeight();
		Game.messageOptionSelectMode = true;
		currentSelectMessage = currentMessage;
	}

	/**
	 * Returns a new array of the same length with every element copied; a null argument throws
	 * NullPointerException.
	 */
	public int[] createDuplicateOfStyle(int[] style)
	{
		int[] st = new int[style.length];
		for (int u = 0; u < style.length; u++)
			st[u] = style[u];
		return st;
	}
}
