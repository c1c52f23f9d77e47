/*
 * Command ids in three ranges: NOTHING is -1, game and cheat commands sit in 1–25, and system
 * commands sit in 4098–4106. Ids 13 and 23 are unused in the low range.
 */
package com.hg.cyberlords.conf;

public interface Command {
	final int NOTHING = -1;
	
	final int NULL = 1;
	final int START_GAME = 2;
	final int CONTINUE_GAME = 3;
	final int CLOSE_GAME = 4;

	final int SAVE_AND_CLOSE_GAME = 5;
	final int SAVE = 6;
	final int LOAD_FROM_MENU = 7;
	final int LOAD_INGAME = 8;
	final int MOREGAMES_DISPLAY = 9;
	final int SET_LANGUAGE = 10;
	final int CONTROL_MENU = 11;
	final int SET_DIFFICULTY = 12;

	final int CHEAT_ITEMS = 14;
	final int CHEAT_DOORS = 15;
	final int CHEAT_HEAL = 16;
	final int CHEAT_XP = 17;
	final int CHEAT_SPEED_UP = 18;
	final int CHEAT_SPEED_DOWN = 19;
	final int CHEAT_PARTY = 20;
	final int FINISH_GAME = 21;
	final int OPEN_SAVEGAME_MENU = 22;
	
	final int SOUND_ENABLE = 24;
	final int SOUND_DISABLE = 25;

	
	
	
	final int EXIT = 4100;

	final int BACK = 4101;
	final int ACTION = 4102;

	/**
	 * SAVE_OPTIONS and RESTORE_OPTIONS take 4098 and 4099, just below EXIT's 4100. Together they
	 * make the high range run from 4098 to 4106 with no gaps, so a new system command fits at 4107
	 * without clashing.
	 */
	final int SAVE_OPTIONS = 4098;
	final int RESTORE_OPTIONS = 4099;

	final int SCRIPT_DBG_ACK = 4103;
	final int SCRIPT_DBG_SKIP = 4104;
	
	final int TOGGLE_PROFILER = 4105;
	final int DEBUG_CONOSLE = 4106;
}
