/*
 * Font indices and font-property offsets, where several role names share one font index.
 */
package com.hg.cyberlords.conf;

public interface Fonts {
	/**
	 * Four entries per font, matching PROPERTY_ indices 0 to 3.
	 */
	final int OFFSET_ARRAY_ENTRIES = 4;
	
	//properties
	final int PROPERTY_OFFSET_X = 0;
	final int PROPERTY_OFFSET_Y = 1;
	final int PROPERTY_OFFSET_H = 2;
	final int PROPERTY_HEIGHT = 3;
	
	//fonts
	final int DEFAULT = 0;
	final int SMALL = 1;
	
	final int PAUSE = 2;
	/**
	 * INGAME and MENU_TEXT alias SMALL (1), while PAUSE, MENU_OPTIONS and SMALL_BOLD all equal 2.
	 */
	final int INGAME = 1;//SMALL
	
	final int MENU_TITLE = 0;
	final int MENU_OPTIONS = 2;
	final int MENU_TEXT = 1;
	final int MENU_ITEM = 3;

	final int MOREGAMES = 4;
	
	final int MEDIUM = 3;
	final int MEDIUM_BOLD = 4;
	final int SMALL_BOLD = 2;
}
