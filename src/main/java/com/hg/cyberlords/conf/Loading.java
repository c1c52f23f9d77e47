/*
 * Loading phase ids 0 to 4, plus three interval values kept apart from them.
 */
package com.hg.cyberlords.conf;

public interface Loading {
	final int APPLICATION = 0;
	final int MAIN_MENU = 4;
	final int AREA_SWITCH = 3;
	final int SAVEGAME = 2;
	final int INGAME = 1;
	final int INTERVAL_GRAPHICS = 30;
	final int INTERVAL_DATA = 5;
	final int INTERVAL_SOUNDS = 95;
}
