/*
 * Assigns background music groups and registers every game sound with the Sound module.
 * soundGroups lists, for each group constant, the sound ids that setSounds registers for that
 * group. updateSoundGroup turns a selector id into one of these groups and passes it to
 * Sound.setBackgroundLoopGroup. setSounds binds each numeric sound id to a raw resource and two
 * configuration values.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.R;
import com.hg.cyberlords.sound.Sound;

/**
 * Stores general data associated with the sound groups in the game.
 */

public class GameDesignSound
{
	public static int SOUND_GROUP_MENU = 0;
	public static int SOUND_GROUP_MISSION_1 = 1;
	public static int SOUND_GROUP_MISSION_2 = 2;
	public static int SOUND_GROUP_MISSION_3 = 3;
	public static int SOUND_GROUP_HEADQUARTER = 4;
	public static int SOUND_GROUP_STREETS = 5;
	public static int SOUND_GROUP_BOSS = 6;
	public static int SOUND_GROUP_STORY = 7;	
	public static int SOUND_GROUP_MISSION_ALL = 8;
	public static int SOUND_GROUP_PEACE = 9;
	
	/**
	 * Column 0 is the group constant and the remaining columns are sound ids; group 8 combines the
	 * mission loops 2, 3 and 4, and group 9 combines the headquarter and streets loops 5 and 6.
	 */
	public static int[][] soundGroups = {
		{SOUND_GROUP_MENU, 1},
		{SOUND_GROUP_MISSION_1, 2},
		{SOUND_GROUP_MISSION_2, 3},
		{SOUND_GROUP_MISSION_3, 4},
		{SOUND_GROUP_HEADQUARTER, 5},
		{SOUND_GROUP_STREETS, 6},
		{SOUND_GROUP_BOSS, 35},
		{SOUND_GROUP_STORY, 36},
		{SOUND_GROUP_MISSION_ALL, 2, 3, 4},
		{SOUND_GROUP_PEACE, 5, 6}
	};
	
	/**
	 * Prepares the changing to another background loop group.
	 * @param id selector of the background loop group
	 */
	public static void updateSoundGroup(int id)
	{
		// Any id without a case keeps this default, so id 7 selects group 8.
		int group = SOUND_GROUP_MISSION_ALL;
		
		switch(id)
		{
			case 1:
				group = SOUND_GROUP_BOSS;
				break;
			case 2:
				group = SOUND_GROUP_PEACE;
				break;
				
			case 3:
				group = SOUND_GROUP_STORY;
				break;
				
			case 17:
			case 18:
				group = SOUND_GROUP_PEACE;
				break;
				
			case 5:
				group = SOUND_GROUP_BOSS;
				break;
				
			case 15:
			case 20:
				group = SOUND_GROUP_PEACE;
				break;
			
			case 39:
				group = SOUND_GROUP_STORY;
				break;
				
			case 41:
				group = SOUND_GROUP_PEACE;
				break;
		}
		// Every branch yields a group from 6 to 9, so the call is made for each id.
		if(group >= 0)Sound.setBackgroundLoopGroup(group);
	}
	
	/**
	 * Exact configuration of the sounds, see {@link Sound} for help.
	 */
	public static void setSounds()
	{
		// The second argument is 1 for every id that soundGroups references, 0 for the effect
		// clips 7 to 34, and 2 for id 37; ids 0 and 1 share menu_loop and differ only in the last
		// argument.
		Sound.setSound(0, 1, R.raw.menu_loop, 0);
		Sound.setSound(1, 1, R.raw.menu_loop, 1);
		Sound.setSound(2, 1, R.raw.mission_1, 2);
		Sound.setSound(3, 1, R.raw.mission_2, 2);
		Sound.setSound(4, 1, R.raw.mission_3, 2);
		Sound.setSound(5, 1, R.raw.headquarter_loop, 2);
		Sound.setSound(6, 1, R.raw.streets_loop, 2);
		// Ids 35 and 36 are listed with the loops because soundGroups references them for the boss
		// and story groups.
		Sound.setSound(35, 1, R.raw.hurry_and_boss, 2);
		Sound.setSound(36, 1, R.raw.quest_dialog, 2);
		// The last argument is 3 for the weapon, explosion, heal and death sounds and 4 for the
		// interaction sounds from 23 onward.
		Sound.setSound(7, 0, R.raw.blade_sword, 3);
		Sound.setSound(8, 0, R.raw.blade_claw, 3);
		Sound.setSound(9, 0, R.raw.blade_knife, 3);
		Sound.setSound(10, 0, R.raw.gun_shot_pistol, 3);
		Sound.setSound(12, 0, R.raw.gun_shot_rifle, 3);
		Sound.setSound(11, 0, R.raw.gun_shot_shotgun, 3);
		Sound.setSound(13, 0, R.raw.rapid_shot, 3);
		Sound.setSound(15, 0, R.raw.rapid_shot_mg, 3);
		Sound.setSound(14, 0, R.raw.rapid_shot_mp, 3);
		Sound.setSound(16, 0, R.raw.explosion, 3);
		Sound.setSound(17, 0, R.raw.heal, 3);
		Sound.setSound(18, 0, R.raw.man_down_1, 3);
		Sound.setSound(19, 0, R.raw.man_down_2, 3);
		Sound.setSound(20, 0, R.raw.man_down_3, 3);
		Sound.setSound(21, 0, R.raw.man_down_4, 3);
		Sound.setSound(22, 0, R.raw.woman_down, 3);
		Sound.setSound(23, 0, R.raw.alarm, 4);
		Sound.setSound(24, 0, R.raw.computer_switch, 4);
		Sound.setSound(25, 0, R.raw.collect_item, 4);
		Sound.setSound(26, 0, R.raw.activate, 4);
		Sound.setSound(27, 0, R.raw.deactivate, 4);
		Sound.setSound(28, 0, R.raw.open, 4);
		Sound.setSound(29, 0, R.raw.quest_solved, 4);
		Sound.setSound(30, 0, R.raw.search_item, 4);
		Sound.setSound(31, 0, R.raw.select, 4);
		Sound.setSound(32, 0, R.raw.upgrade, 4);
		Sound.setSound(33, 0, R.raw.cash, 4);
		Sound.setSound(34, 0, R.raw.place_sentry_gun, 4);
		Sound.setSound(37, 2, R.raw.game_over, 2);
	}
}
