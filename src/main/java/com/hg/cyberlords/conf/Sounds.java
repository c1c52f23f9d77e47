/*
 * Sound ids for music loops, effects and jingles, numbered densely from 0 to 37.
 */
package com.hg.cyberlords.conf;

public interface Sounds {
	final int INTRO = 0;
	final int MENU_LOOP_1 = 1;
	final int IGM_LOOP_1 = 2;
	final int IGM_LOOP_2 = 3;
	final int IGM_LOOP_3 = 4;
	final int IGM_LOOP_HEADQUARTER = 5;
	final int IGM_LOOP_STREET = 6;
	
	
	final int BLADE = 7;
	final int CLAWS = 8;
	final int KNIFE = 9;
	final int GUN_SHOT_PISTOL = 10;
	final int GUN_SHOT_SHOTGUN = 11;
	final int GUN_SHOT_RIFLE = 12;
	final int RAPID_SHOT_NORMAL = 13;
	final int RAPID_SHOT_MG = 14;
	final int RAPID_SHOT_MP = 15;
	final int EXPLOSION = 16;
	final int HEAL = 17;
	final int MAN_DOWN_1 = 18;
	final int MAN_DOWN_2 = 19;
	final int MAN_DOWN_3 = 20;
	final int MAN_DOWN_4 = 21;
	final int WOMAN_DOWN = 22;

	final int ALARM = 23;
	final int UNLOCK = 24;
	final int COLLECT_ITEM = 25;

	final int ACTIVATE = 26;
	final int DEACTIVATE = 27;
	final int OPEN = 28;
	final int QUEST_SOLVED = 29;
	final int SEARCH_ITEM = 30;
	final int SELECT = 31;
	final int UPGRADE = 32;
	final int CASH = 33;
	final int PLACE_HELPER = 34;
	/**
	 * The boss and relax loops sit after the effects, so loop ids do not form one contiguous
	 * range. A range check over 1 to 6 would miss them.
	 */
	final int IGM_LOOP_BOSS = 35;

	final int IGM_LOOP_RELAX = 36;
	final int JINGLE_GAME_OVER = 37;
	
	/**
	 * Equals 38, one past the highest id 37, so it can size a per-sound array. A new sound must
	 * take id 38 and raise this value by one.
	 */
	final int SOUNDS_MAX_SOUNDS = 38;
}
