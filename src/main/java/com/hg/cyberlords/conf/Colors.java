/*
 * Color slot ids for the splash screens, the more-games screen and the menu elements. The ids run
 * from 0 to 25 with no gaps and no duplicates.
 */
package com.hg.cyberlords.conf;

public interface Colors {
	final int SPLASH_0 = 0;
	final int SPLASH_1 = 1;
	final int SPLASH_2 = 2;
	final int SPLASH_3 = 3;
	final int SPLASH_4 = 4;
	
	final int MOREGAMES_TEXT = 5;
	final int MOREGAMES_TEXT_EFFECT = 6;
	final int MOREGAMES_TEXT_SEL = 7;
	final int MOREGAMES_TEXT_SEL_EFFECT = 8;

	final int MENU_BACKGROUND = 9;
	final int MENU_TITLE_TEXT = 10;
	final int MENU_TITLE_TEXT_EFFECT = 11;
	final int MENU_TEXT = 12;
	
	final int MENU_ITEM_BACKGROUND = 13;
	final int MENU_ITEM_TEXT = 14;
	final int MENU_ITEM_TEXT_EFFECT = 15;
	final int MENU_ITEM_DISABLED = 16;
	
	final int MENU_SELECTED_ITEM_BACKGROUND = 17;
	final int MENU_SELECTED_ITEM_TEXT = 18;
	final int MENU_SELECTED_ITEM_TEXT_EFFECT = 19;

	final int MENU_SELECTED_ITEM_BORDER = 20;
	
	final int MENU_SLIDER_TERMINATOR = 21;
	final int MENU_SLIDER_HORIZONTAL_BAR = 22;
	final int MENU_SLIDER_CURRENT_BAR = 23;
	
	final int MENU_PAUSE_TEXT = 24;
	/**
	 * The highest id is 25, so there are 26 slots; a new color appended as 26 keeps the numbering
	 * dense.
	 */
	final int MENU_PAUSE_TEXT_EFFECT = 25;
}
