/*
 * Builds the quest definition table in the static quests array. It stays null until initBigVersion
 * assigns it, so that method has to run before anything reads quests. Each row holds a quest
 * number, teaser and solution text numbers, an event queue number or NO_EVENT_QUEUE, and further
 * quest data, followed by a variable-length list of conditions built from the CONDITION_* codes.
 */
package com.hg.cyberlords.game;

public class GameDesignQuests {

		/**
		 * Null until initBigVersion runs; each call replaces the whole array with a fresh one.
		 * Rows are jagged, so a reader must use each row's own length.
		 */
		public static int quests[][];
		
		/**
		 * Condition codes as stored in a row after column 5. Each code used in the table with
		 * parameters takes exactly two: for example CONDITION_ENEMY_DEAD 1, 0 or
		 * CONDITION_HAS_QUEST_ITEM 2006, 1. CONDITION_ONLY_BY_COMMAND appears with none.
		 */
		public static final int CONDITION_NONE = 0;
		public static final int CONDITION_GAME_TRIGGER_SET = 1;
		public static final int CONDITION_HAS_QUEST_ITEM = 2;
		public static final int CONDITION_HAS_AMMO = 3;
		public static final int CONDITION_HAS_ARMOR = 4;
		public static final int CONDITION_HAS_WEAPON = 5;
		public static final int CONDITION_HAS_SPECIAL_ITEM = 6;
		public static final int CONDITION_HAS_CASH = 7;
		public static final int CONDITION_HAS_KNOWLEDGE_ITEM = 10;
		
		public static final int CONDITION_ENEMY_DEAD = 11;
		public static final int CONDITION_ENEMY_KINDS_KILLED = 12;
		public static final int CONDITION_ONLY_BY_COMMAND = 13;
		
		/**
		 * Stored in column 3 of a row in place of an event queue number.
		 */
		public static final int NO_EVENT_QUEUE = -1;
		

		// quest numbers start on 1 not 0
		public static final int QUEST_01_KILL = 1;
		/**
		 * Quest numbers start at 1 and identify a row through column 0. Table order follows the
		 * numbers, but QUEST_08_PASSWORD_LAB has no row, so from QUEST_09 on a row's position is
		 * not the number minus one.
		 */
		public static final int QUEST_02_FIND_KNIFE = 2;
		public static final int QUEST_03_KILL_GUARD = 3;
		public static final int QUEST_04_RESCUE_HANK = 4;
		public static final int QUEST_05_CLINIC_ESCAPE = 5;
		public static final int QUEST_06_FIND_HEADQUARTERS = 6;
		public static final int QUEST_07_HIRE_JADE = 7;
		public static final int QUEST_08_PASSWORD_LAB = 8;
		public static final int QUEST_09_FIND_PROTOTYPE = 9;
		public static final int QUEST_10_ARENA = 10;
		public static final int QUEST_11_RIOT_ESCAPE = 11;
		public static final int QUEST_12_BACK_TO_HQ = 12;
		public static final int QUEST_13_KILLTON = 13;
		public static final int QUEST_14_LAB = 14;
		public static final int QUEST_15_BEN = 15;
		public static final int QUEST_16_MINDCONTROL = 16;
		public static final int QUEST_17_PASS_LEVEL_2 = 17;
		public static final int QUEST_18_SMUGGLER = 18;
		public static final int QUEST_19_LEVEL_2 = 19;
		public static final int QUEST_20_RESEARCH_LAB = 20;
		public static final int QUEST_21_EFFECTORY = 21;
		public static final int QUEST_22_HQ = 22;
		public static final int QUEST_23_BOMB = 23;
		public static final int QUEST_24_MEDIA = 24;
		public static final int QUEST_25_PASS_LEVEL_3 = 25;
		public static final int QUEST_26_JANE = 26;
		public static final int QUEST_27_LEVEL_3 = 27;
		public static final int QUEST_28_GUARDS_1 = 28;
		public static final int QUEST_29_GUARDS_2 = 29;
		public static final int QUEST_30_GUARDS_3 = 30;
		public static final int QUEST_31_GUARDS_4 = 31;
		public static final int QUEST_32_DATACENTER = 32;
		public static final int QUEST_33_EFFECTORY_4 = 33;
		
		
		/**
		 * Assigns a new 32-row table to quests. Row length is 6 plus the conditions: QUEST_01_KILL
		 * has three CONDITION_ENEMY_DEAD entries of three values each, giving 15 entries, while a
		 * CONDITION_ONLY_BY_COMMAND row has 7.
		 */
		public static void initBigVersion() {
			// Worked row, QUEST_02_FIND_KNIFE: number 2, teaser 596, solution 597, queue 6, then
			// 50 and 1, then CONDITION_HAS_WEAPON with parameters 1 and 1. The first parameter
			// equals WEAPON_KNIFE_01, and QUEST_33's 100 equals WEAPON_FRAG_GUN. Item parameters
			// are literals matching GameDesignItems ids (2006, 2008, 2011, 2012, 2013), so
			// changing an id there requires editing these rows too. QUEST_29 to QUEST_31 reuse
			// solution number 65703.
			quests = new int[][] {
					// Quest Nr, teaser text, solution text, event queue, further quest data, then the conditions with their parameters
					{QUEST_01_KILL, 594, 595, 5, 0, 1, CONDITION_ENEMY_DEAD, 1, 0, CONDITION_ENEMY_DEAD, 1, 1, CONDITION_ENEMY_DEAD, 1, 2 },
					{QUEST_02_FIND_KNIFE, 596, 597, 6, 50, 1, CONDITION_HAS_WEAPON, 1, 1 },
					{QUEST_03_KILL_GUARD, 598, 599, 7, 75, 1, CONDITION_ENEMY_DEAD, 0, 0 },
					{QUEST_04_RESCUE_HANK, 600, 601, NO_EVENT_QUEUE, 150, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_05_CLINIC_ESCAPE, 602, 603, 401, 150, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_06_FIND_HEADQUARTERS, 604, 605, NO_EVENT_QUEUE, 100, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_07_HIRE_JADE, 606, 607, NO_EVENT_QUEUE, 150, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_09_FIND_PROTOTYPE, 580, 581, NO_EVENT_QUEUE, 150, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_10_ARENA, 582, 583, 28, 100, 1, CONDITION_ENEMY_DEAD, 5, 0 },
					{QUEST_11_RIOT_ESCAPE, 584, 585, NO_EVENT_QUEUE, 100, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_12_BACK_TO_HQ, 586, 587, NO_EVENT_QUEUE, 100, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_13_KILLTON, 588, 589, 30, 250, 1, CONDITION_HAS_QUEST_ITEM, 2006, 1 },
					{QUEST_14_LAB, 590, 591, 38, 200, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_15_BEN, 592, 593, 34, 100, 1, CONDITION_ENEMY_KINDS_KILLED, 9, 5 },
					{QUEST_16_MINDCONTROL, 65678, 65679, NO_EVENT_QUEUE, 100, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_17_PASS_LEVEL_2, 65680, 65681, 50, 200, 1, CONDITION_HAS_QUEST_ITEM, 2008, 1 },
					{QUEST_18_SMUGGLER, 65682, 65683, 41, 150, 1, CONDITION_ENEMY_KINDS_KILLED, 11, 20 },
					{QUEST_19_LEVEL_2, 65684, 65685, 51, 100, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_20_RESEARCH_LAB, 65686, 65687, 59, 350, 1, CONDITION_HAS_QUEST_ITEM, 2011, 1 },
					{QUEST_21_EFFECTORY, 65688, 65689, NO_EVENT_QUEUE, 250, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_22_HQ, 65690, 65691, NO_EVENT_QUEUE, 150, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_23_BOMB, 65692, 65693, NO_EVENT_QUEUE, 250, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_24_MEDIA, 65694, 65695, 404, 300, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_25_PASS_LEVEL_3, 65696, 65697, 70, 250, 1, CONDITION_HAS_QUEST_ITEM, 2012, 1 },
					{QUEST_26_JANE, 65698, 65699, 86, 250, 1, CONDITION_HAS_QUEST_ITEM, 2013, 1 },
					{QUEST_27_LEVEL_3, 65700, 65701, 90, 250, 1, CONDITION_ENEMY_DEAD, 38, 11 },
					{QUEST_28_GUARDS_1, 65702, 65703, 76, 100, 1, CONDITION_ENEMY_DEAD, 38, 2, CONDITION_ENEMY_DEAD, 38, 3 },
					{QUEST_29_GUARDS_2, 65704, 65703, 77, 100, 1, CONDITION_ENEMY_DEAD, 38, 0, CONDITION_ENEMY_DEAD, 38, 1 },
					{QUEST_30_GUARDS_3, 65705, 65703, 78, 100, 1, CONDITION_ENEMY_DEAD, 38, 4, CONDITION_ENEMY_DEAD, 38, 5 },
					{QUEST_31_GUARDS_4, 65706, 65703, NO_EVENT_QUEUE, 100, 1, CONDITION_ENEMY_DEAD, 38, 6 },
					{QUEST_32_DATACENTER, 65707, 65708, 105, 250, 1, CONDITION_ONLY_BY_COMMAND },
					{QUEST_33_EFFECTORY_4, 65709, 65710, NO_EVENT_QUEUE, 250, 1, CONDITION_HAS_WEAPON, 100, 1 },
			};
		}
}
