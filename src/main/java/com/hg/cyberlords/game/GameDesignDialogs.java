/*
 * Builds the game's dialog content as two static int tables, filled together by one call that
 * chooses touch or key texts. The dialogs table is the entry point: each row names a dialog and
 * the threads it opens with. The threads table holds the content of each thread: its lines and its
 * answer options. Both tables link to other game data by value: speakers by character number,
 * texts through Texts, events through GameDesignEvents and icons through Images. The tutorial rows
 * also copy text ids out of GameDesignImplants.implants, so that table must already be built when
 * initBigVersion runs.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.conf.Images;
import com.hg.cyberlords.conf.Texts;
import com.hg.cyberlords.util.KeyHandler;

/**
 * Dialog tables. A dialog row is its id followed by the threads it starts with; more threads are
 * added and removed by the events (COMMAND_ADD_THREAD / COMMAND_REMOVE_THREAD). A thread row is
 * its id, its priority (the highest one of a dialog is shown), one pair per line (minus the
 * speaker, text id) and one triple per option (event id, icon image, icon frame).
 * Speakers are the characters of Texts.CHARACTER_NAME_01..25: 1 the hero, 2 Jade, 3 Hank,
 * 4 Diana, 5 Malcolm, 6 Gibson, 7 Bullet, 8 Wallet, 9 Chen, 10 Petrov, 11 Ben, 12 the guide,
 * 13 Slug, 14 Chris, 15 Travis, 16 Morris, 17 Frank, 18 a guard, 19 the media man, 20 Jane,
 * 21 Genji, 22 Donovan, 23 Kovacs, 24 the barkeeper, 25 a computer voice.
 */
public class GameDesignDialogs
{
	/**
	 * Holds null until initBigVersion runs, and each call replaces it with a new array. Rows have
	 * different lengths: the first entry is the dialog id and every further entry is a thread id
	 * it opens with, e.g. {9, 18, 26, 27, 28} opens dialog 9 with four threads, while {4, 1} opens
	 * dialog 4 with thread 1 alone.
	 */
	public static int[][] dialogs;
	/**
	 * Built in the same call as dialogs. A row's length is 2 + 2 × lines + 3 × options, so thread
	 * 14 with two lines and two options has 2 + 4 + 6 = 12 entries. Speakers are stored negated,
	 * e.g. -7 is character 7, which keeps them apart from the positive text ids that follow them.
	 * When a row is edited, its pair and triple counts must stay whole, because the position of
	 * every later entry depends on them.
	 */
	public static int[][] threads;

	/**
	 * Portrait code per speaker (index speaker - 1): 1..4 hero portraits, 5..16 PORTRAITS_01..12,
	 * 128 and up a frame of ICONS_AUGMENTATIONS.
	 */
	public static final int[] SPEAKER_LOOK_UP = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 5, 6, 7, 8, 9, 10, 11, 12, 128 };

	/**
	 * Builds both tables in one pass and reads the control mode just once, at the start. The touch
	 * or key variant of each text is therefore fixed when the arrays are built, and a later change
	 * of control mode keeps the old texts until this method runs again. The method also reads
	 * GameDesignImplants.implants[0..11][2] and [3]. That table must be non-null and hold at least
	 * 12 rows of 4 or more entries; if it does not, the call throws before threads is assigned.
	 */
	public static void initBigVersion()
	{
		// touch screens get the texts that explain the touch controls
		boolean pointer = KeyHandler.getControlMode() == KeyHandler.CTRL_MODE_POINTER;

		// Story dialogs 1..42 open with a few threads, and the threads listed under them in the
		// threads table but not here are left for events to add. Dialog 9, for instance, opens
		// with 18, 26, 27 and 28, while 29 and 30 wait. From id 100 up, each row is {n, n}: the
		// dialog opens with the single thread that has the same id. This covers the tutorial hints
		// 100..132 and 200..201, the rows 150..168, and the system questions 990..993.
		dialogs = new int[][]
		{
				{ 1, 10, 501 },
				{ 4, 1 },
				{ 6, 12, 506 },
				{ 7, 14, 507 },
				{ 8, 16, 50, 508 },
				{ 9, 18, 26, 27, 28 },
				{ 10, 20 },
				{ 11, 511 },
				{ 12, 512 },
				{ 13, 513 },
				{ 14, 514 },
				{ 15, 515 },
				{ 16, 516 },
				{ 17, 517 },
				{ 18, 518 },
				{ 19, 519 },
				{ 20, 520 },
				{ 21, 521 },
				{ 22, 522 },
				{ 23, 523 },
				{ 24, 524 },
				{ 25, 525 },
				{ 26, 526 },
				{ 27, 527 },
				{ 28, 528 },
				{ 29, 529 },
				{ 30, 530 },
				{ 31, 531 },
				{ 32, 532 },
				{ 33, 533 },
				{ 34, 534 },
				{ 35, 535 },
				{ 36, 536 },
				{ 37, 537 },
				{ 38, 538 },
				{ 39, 539 },
				{ 40, 540 },
				{ 41, 541 },
				{ 42, 542 },
				{ 100, 100 },
				{ 101, 101 },
				{ 102, 102 },
				{ 103, 103 },
				{ 104, 104 },
				{ 105, 105 },
				{ 106, 106 },
				{ 107, 107 },
				{ 108, 108 },
				{ 109, 109 },
				{ 110, 110 },
				{ 111, 111 },
				{ 112, 112 },
				{ 113, 113 },
				{ 114, 114 },
				{ 115, 115 },
				{ 116, 116 },
				{ 117, 117 },
				{ 118, 118 },
				{ 119, 119 },
				{ 120, 120 },
				{ 121, 121 },
				{ 122, 122 },
				{ 123, 123 },
				{ 124, 124 },
				{ 125, 125 },
				{ 126, 126 },
				{ 127, 127 },
				{ 128, 128 },
				{ 129, 129 },
				{ 130, 130 },
				{ 131, 131 },
				{ 132, 132 },
				{ 150, 150 },
				{ 151, 151 },
				{ 152, 152 },
				{ 153, 153 },
				{ 154, 154 },
				{ 155, 155 },
				{ 156, 156 },
				{ 157, 157 },
				{ 158, 158 },
				{ 159, 159 },
				{ 160, 160 },
				{ 161, 161 },
				{ 162, 162 },
				{ 163, 163 },
				{ 164, 164 },
				{ 165, 165 },
				{ 166, 166 },
				{ 167, 167 },
				{ 168, 168 },
				{ 200, 200 },
				{ 201, 201 },
				{ 990, 990 },
				{ 991, 991 },
				{ 992, 992 },
				{ 993, 993 },
		};

		// The priority decides which open thread shows. In dialog 9 the open threads have
		// priorities 10, 9, 8 and 5, so thread 18 (priority 10) comes first. Threads 29 and 30,
		// once added, rank at 6 and 7, between 28 and 27. Thread 68 has priority 70 and outranks
		// every other thread of dialog 6, whose highest otherwise is 69. Rows 150..168 hold a
		// single line with speaker -99999 and text 0, which lies outside the speakers 1..25. Rows
		// 991..993 give two, three and four options, mixing MENU_ICONS and QUICKMENU_ICONS frames.
		threads = new int[][]
		{
				// dialog 1
				{ 10, 2, -5, Texts.DIALOG_MEET_MALCOLM_01, -5, Texts.DIALOG_MEET_MALCOLM_02, -5,
					Texts.DIALOG_MEET_MALCOLM_03, GameDesignEvents.DIALOG_EVENT_MEET_MALCOLM, Images.MENU_ICONS,
					0 },
				{ 501, 0, -5, Texts.DIALOG_MALCOLM, GameDesignEvents.DIALOG_EVENT_MALCOLM, Images.MENU_ICONS,
					0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 4
				{ 1, 1, -1, Texts.DIALOG_INTRO_01, -1, Texts.DIALOG_INTRO_02, -1, Texts.DIALOG_INTRO_03, -1,
					Texts.DIALOG_INTRO_04, GameDesignEvents.EVENT_DIALOG_OPTION_INTRO_01, Images.MENU_ICONS, 0 },
				{ 2, 2, -1, Texts.DIALOG_INTRO_05, -1, Texts.DIALOG_INTRO_05B, -1,
					(pointer ? Texts.POINTER_DIALOG_INTRO_06 : Texts.DIALOG_INTRO_06), -1, Texts.DIALOG_INTRO_07,
					GameDesignEvents.EVENT_DIALOG_OPTION_INTRO_02, Images.MENU_ICONS, 0 },
				{ 3, 3, -1, Texts.DIALOG_INTRO_08, -1, Texts.DIALOG_INTRO_09, -1, Texts.DIALOG_INTRO_10,
					GameDesignEvents.EVENT_DIALOG_OPTION_INTRO_03, Images.MENU_ICONS, 0 },
				{ 4, 4, -1, Texts.DIALOG_INTRO_11, -1, Texts.DIALOG_INTRO_12, -1, Texts.DIALOG_INTRO_13,
					GameDesignEvents.EVENT_DIALOG_OPTION_INTRO_04, Images.MENU_ICONS, 0 },
				{ 5, 5, -1, Texts.DIALOG_INTRO_14, -1,
					(pointer ? Texts.POINTER_DIALOG_INTRO_15 : Texts.DIALOG_INTRO_15),
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 6, 6, -1, Texts.DIALOG_INTRO_16, -1, Texts.DIALOG_INTRO_17, -1, Texts.DIALOG_INTRO_18,
					GameDesignEvents.QUEST_TRIGGER_INTRO_05_SHOW_HANK, Images.MENU_ICONS, 0 },
				{ 7, 7, -3, Texts.DIALOG_HANK_01, -1, Texts.DIALOG_INTRO_19, -3, Texts.DIALOG_HANK_02,
					GameDesignEvents.QUEST_TRIGGER_INTRO_06_CLINIC_ESCAPE, Images.MENU_ICONS, 0 },
				{ 9, 9, -4, Texts.DIALOG_MEET_DIANA_01, -4, Texts.DIALOG_MEET_DIANA_02, -4,
					Texts.DIALOG_MEET_DIANA_03, -4, Texts.DIALOG_MEET_DIANA_04, -4, Texts.DIALOG_MEET_DIANA_05,
					-1, Texts.DIALOG_INTRO_20, -4, Texts.DIALOG_MEET_DIANA_06, -4, Texts.DIALOG_MEET_DIANA_07, -4,
					Texts.DIALOG_MEET_DIANA_08, -4, Texts.DIALOG_MEET_DIANA_09, -4, Texts.DIALOG_MEET_DIANA_10,
					GameDesignEvents.EVENT_HIRE_DIANA, Images.MENU_ICONS, 0 },
				{ 32, 32, -1, Texts.DIALOG_KILLTON_01, -1, Texts.DIALOG_KILLTON_02,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 39, 39, -1, Texts.DIALOG_GUY_CONTROL_01, -1, Texts.DIALOG_GUY_CONTROL_02, -1,
					Texts.DIALOG_GUY_CONTROL_03, -1, Texts.DIALOG_GUY_CONTROL_04, -1, Texts.DIALOG_GUY_CONTROL_05,
					-1, Texts.DIALOG_GUY_CONTROL_06, -1, Texts.DIALOG_GUY_CONTROL_07, -1,
					Texts.DIALOG_GUY_CONTROL_08, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 40, 40, -1, Texts.DIALOG_MINDCONTROL_01, -1, Texts.DIALOG_MINDCONTROL_02, -1,
					Texts.DIALOG_MINDCONTROL_03, -1, Texts.DIALOG_MINDCONTROL_04, -1, Texts.DIALOG_MINDCONTROL_05,
					-1, Texts.DIALOG_MINDCONTROL_06, -1, Texts.DIALOG_MINDCONTROL_07, -1,
					Texts.DIALOG_MINDCONTROL_08, -1, Texts.DIALOG_MINDCONTROL_09, -1, Texts.DIALOG_MINDCONTROL_10,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 59, 59, -1, Texts.DIALOG_FIND_PASS_LEVEL_2, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 60, 60, -1, Texts.DIALOG_LEVEL_2_01, -1, Texts.DIALOG_LEVEL_2_02, -1,
					Texts.DIALOG_LEVEL_2_03, -1, Texts.DIALOG_LEVEL_2_04, -1, Texts.DIALOG_LEVEL_2_05, -1,
					Texts.DIALOG_INTRO_21, -1, Texts.DIALOG_INTRO_22, -1, Texts.DIALOG_INTRO_23, -1,
					Texts.DIALOG_INTRO_24, -1, Texts.DIALOG_INTRO_25, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				// dialog 6
				{ 12, 12, -6, Texts.DIALOG_MEET_GIBSON_01, -6, Texts.DIALOG_MEET_GIBSON_02, -6,
					Texts.DIALOG_MEET_GIBSON_03, -6, Texts.DIALOG_MEET_GIBSON_04,
					GameDesignEvents.DIALOG_EVENT_GIBSON_01, Images.MENU_ICONS, 0 },
				{ 506, 0, -6, Texts.DIALOG_GIBSON_01, -6, Texts.DIALOG_GIBSON_02, -6, Texts.DIALOG_GIBSON_03,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 31, 31, -6, Texts.DIALOG_GIBSON_QUEST_12_01, -6, Texts.DIALOG_GIBSON_QUEST_12_02, -6,
					Texts.DIALOG_GIBSON_QUEST_12_03, -6, Texts.DIALOG_GIBSON_QUEST_12_04, -6,
					Texts.DIALOG_GIBSON_QUEST_12_05, GameDesignEvents.EVENT_GIBSON_KILLTON, Images.MENU_ICONS, 0 },
				{ 41, 41, -6, Texts.DIALOG_GIBSON_MINDCONTROL_01, -6, Texts.DIALOG_GIBSON_MINDCONTROL_02, -6,
					Texts.DIALOG_GIBSON_MINDCONTROL_03, -6, Texts.DIALOG_GIBSON_MINDCONTROL_04, -6,
					Texts.DIALOG_GIBSON_MINDCONTROL_05, GameDesignEvents.EVENT_GIBSON_MINDCONTROL,
					Images.MENU_ICONS, 0 },
				{ 67, 67, -6, Texts.DIALOG_GIBSON_MINDCHIP_01, -6, Texts.DIALOG_GIBSON_MINDCHIP_02, -6,
					Texts.DIALOG_GIBSON_MINDCHIP_03, -6, Texts.DIALOG_GIBSON_MINDCHIP_04, -6,
					Texts.DIALOG_GIBSON_MINDCHIP_05, GameDesignEvents.EVENT_GIBSON_BOMB, Images.MENU_ICONS, 0 },
				{ 68, 70, -6, Texts.DIALOG_GIBSON_MINDCHIP_06, -6, Texts.DIALOG_GIBSON_MINDCHIP_07, -6,
					Texts.DIALOG_GIBSON_MINDCHIP_08, -6, Texts.DIALOG_GIBSON_MINDCHIP_09,
					GameDesignEvents.EVENT_GIBSON_MINDCHIP, Images.MENU_ICONS, 0 },
				{ 69, 69, -6, Texts.DIALOG_GIBSON_BOMB_01, -6, Texts.DIALOG_GIBSON_BOMB_02,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 7
				{ 14, 2, -7, Texts.DIALOG_BULLET_01, -7, Texts.DIALOG_BULLET_02,
					GameDesignEvents.EVENT_TRADE_BULLET, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 507, 0, -7, Texts.DIALOG_BULLET_03, GameDesignEvents.EVENT_TRADE_BULLET, Images.MENU_ICONS,
					0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 25, 25, -7, Texts.DIALOG_BULLET_RIOTS_01, -7, Texts.DIALOG_BULLET_RIOTS_02, -7,
					Texts.DIALOG_BULLET_RIOTS_03, -7, Texts.DIALOG_BULLET_RIOTS_04,
					GameDesignEvents.EVENT_BULLET_RIOTS, Images.MENU_ICONS, 0 },
				// dialog 8
				{ 16, 16, -2, Texts.DIALOG_JADE_02, -2, Texts.DIALOG_JADE_03, -2, Texts.DIALOG_JADE_04,
					GameDesignEvents.EVENT_MEET_JADE, Images.MENU_ICONS, 0 },
				{ 50, 50, -2, Texts.DIALOG_JADE_01, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 508, 0, -2, Texts.DIALOG_JADE_09, -2, Texts.DIALOG_JADE_10,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 19, 19, -2, Texts.DIALOG_JADE_05, -2, Texts.DIALOG_JADE_06, -2, Texts.DIALOG_JADE_07, -2,
					Texts.DIALOG_JADE_08, GameDesignEvents.EVENT_HIRE_JADE, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 9
				{ 18, 10, -8, Texts.DIALOG_WALLET_01, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 26, 9, -8, Texts.DIALOG_WALLET_02, GameDesignEvents.EVENT_WALLET_RIOTS, Images.MENU_ICONS, 0 },
				{ 27, 8, -8, Texts.DIALOG_WALLET_RIOTS_01, -8, Texts.DIALOG_WALLET_RIOTS_02, -8,
					Texts.DIALOG_WALLET_RIOTS_03, GameDesignEvents.EVENT_WALLET_ARENA, Images.MENU_ICONS, 0 },
				{ 28, 5, -8, Texts.DIALOG_WALLET_RIOTS_04, -8, Texts.DIALOG_WALLET_RIOTS_05,
					GameDesignEvents.EVENT_WALLET_ARENA_FINISH_3, Images.MENU_ICONS, 0 },
				{ 29, 6, -8, Texts.DIALOG_WALLET_RIOTS_06, -8, Texts.DIALOG_WALLET_RIOTS_07,
					GameDesignEvents.EVENT_WALLET_ARENA_FINISH_4, Images.MENU_ICONS, 0 },
				{ 30, 7, -8, Texts.DIALOG_WALLET_RIOTS_08, -8, Texts.DIALOG_WALLET_03,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 10
				{ 20, 1, -9, Texts.DIALOG_CHEN_01, -9, Texts.DIALOG_CHEN_02,
					GameDesignEvents.EVENT_QUEST_CHEN_NEW, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 21, 21, -9, Texts.DIALOG_CHEN_03, -9, Texts.DIALOG_CHEN_04,
					GameDesignEvents.EVENT_QUEST_CHEN, Images.MENU_ICONS, 0 },
				{ 22, 22, -9, Texts.DIALOG_CHEN_05, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 23, 23, -9, Texts.DIALOG_CHEN_06, -9, Texts.DIALOG_CHEN_07,
					GameDesignEvents.EVENT_QUEST_CHEN_FINISH, Images.MENU_ICONS, 0 },
				{ 24, 24, -9, Texts.DIALOG_CHEN_08, -9, Texts.DIALOG_CHEN_09,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 11
				{ 511, 0, -10, Texts.DIALOG_CITY_01, GameDesignEvents.EVENT_PETROV_ADD, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 34, 1, -10, Texts.DIALOG_CITY_02, -10, Texts.DIALOG_CITY_03, -10, Texts.DIALOG_CITY_04, -10,
					Texts.DIALOG_CITY_05, -10, Texts.DIALOG_CITY_06, GameDesignEvents.EVENT_PETROV_REMOVE,
					Images.MENU_ICONS, 0 },
				// dialog 12
				{ 512, 0, -11, Texts.DIALOG_BEN_01, GameDesignEvents.EVENT_QUEST_BEN, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 36, 1, -11, Texts.DIALOG_BEN_02, GameDesignEvents.EVENT_QUEST_BEN_GIVEN, Images.MENU_ICONS,
					0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 37, 2, -11, Texts.DIALOG_BEN_03, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 38, 3, -11, Texts.DIALOG_BEN_04, GameDesignEvents.EVENT_QUEST_BEN_FINISH, Images.MENU_ICONS,
					0 },
				// dialog 13
				{ 513, 0, -18, Texts.DIALOG_SECURITY_01, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 43, 1, -18, Texts.DIALOG_SECURITY_02, -18, Texts.DIALOG_SECURITY_03, -18,
					Texts.DIALOG_SECURITY_04, GameDesignEvents.EVENT_QUEST_SMUGGLER_NEW, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 44, 2, -18, Texts.DIALOG_SECURITY_05, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 45, 3, -18, Texts.DIALOG_SECURITY_06, -18, Texts.DIALOG_SECURITY_07,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 14
				{ 514, 0, -18, Texts.DIALOG_SMUGGLER, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 47, 1, -18, Texts.DIALOG_SMUGGLER, -18, Texts.DIALOG_ROADBLOCK_02,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 15
				{ 515, 0, -12, Texts.DIALOG_DIRECTION_01, GameDesignEvents.EVENT_DIRECTION_QUESTION_01,
					Images.MENU_ICONS, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 49, 1, -12, Texts.DIALOG_DIRECTION_02, -12, Texts.DIALOG_DIRECTION_03,
					GameDesignEvents.EVENT_DIRECTION_ANSWER_01, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 85, 2, -12, Texts.DIALOG_DIRECTION_04, GameDesignEvents.EVENT_DIRECTION_QUESTION_02,
					Images.MENU_ICONS, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 86, 3, -12, Texts.DIALOG_DIRECTION_05, -12, Texts.DIALOG_DIRECTION_06,
					GameDesignEvents.EVENT_DIRECTION_ANSWER_02, Images.MENU_ICONS, 0 },
				// dialog 16
				{ 516, 0, -13, Texts.DIALOG_ROADBLOCK_01, GameDesignEvents.EVENT_SLUG, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 17
				{ 517, 0, -14, Texts.DIALOG_CHRIS_MEET, GameDesignEvents.EVENT_CHRIS_01, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 53, 1, -14, Texts.DIALOG_CHRIS_01, GameDesignEvents.EVENT_CHRIS_02, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 87, 2, -14, Texts.DIALOG_CHRIS_02, GameDesignEvents.EVENT_CHRIS_03, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 88, 3, -14, Texts.DIALOG_CHRIS_01, -14, Texts.DIALOG_CHRIS_02,
					GameDesignEvents.EVENT_CHRIS_04, Images.MENU_ICONS, 0 },
				// dialog 18
				{ 518, 0, -15, Texts.DIALOG_TRAVIS, GameDesignEvents.EVENT_TRAVIS, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 19
				{ 519, 0, -16, Texts.DIALOG_MORRIS_01, GameDesignEvents.EVENT_MORRIS_01, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 56, 1, -16, Texts.DIALOG_MORRIS_02, -16, Texts.DIALOG_MORRIS_03,
					GameDesignEvents.EVENT_MORRIS_02, Images.MENU_ICONS, 0, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 1 },
				{ 57, 2, -16, Texts.DIALOG_MORRIS_04, -16, Texts.DIALOG_MORRIS_05, -16, Texts.DIALOG_MORRIS_06,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 20
				{ 520, 0, -18, Texts.DIALOG_ROADBLOCK_01, -18, Texts.DIALOG_ROADBLOCK_02,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 21
				{ 521, 0, -17, Texts.DIALOG_FRANK_01, GameDesignEvents.EVENT_FRANK_01, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 62, 1, -17, Texts.DIALOG_FRANK_02, -17, Texts.DIALOG_FRANK_03,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 22
				{ 522, 0, -1, Texts.DIALOG_BARREL_TRANSPORT_01, -1, Texts.DIALOG_BARREL_TRANSPORT_02, -1,
					Texts.DIALOG_BARREL_TRANSPORT_03, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 64, 1, -1, Texts.DIALOG_BARREL_TRANSPORT_04, -1, Texts.DIALOG_BARREL_TRANSPORT_05, -1,
					Texts.DIALOG_BARREL_TRANSPORT_06, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 410, 2, -1, Texts.DIALOG_BARREL_TRANSPORT_06, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				// dialog 23
				{ 523, 0, -18, Texts.DIALOG_RESEARCH_CONTROL_01, -18, Texts.DIALOG_RESEARCH_CONTROL_02, -18,
					Texts.DIALOG_RESEARCH_CONTROL_03, -18, Texts.DIALOG_RESEARCH_CONTROL_04, -18,
					Texts.DIALOG_RESEARCH_CONTROL_05, -18, Texts.DIALOG_RESEARCH_CONTROL_06,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 66, 1, -1, Texts.DIALOG_MINDCHIP_01, -1, Texts.DIALOG_MINDCHIP_02, -1,
					Texts.DIALOG_MINDCHIP_03, -1, Texts.DIALOG_MINDCHIP_04, -1, Texts.DIALOG_MINDCHIP_05, -1,
					Texts.DIALOG_MINDCHIP_06, -1, Texts.DIALOG_MINDCHIP_07, -1, Texts.DIALOG_MINDCHIP_08,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 24
				{ 524, 0, -25, Texts.DIALOG_BOMB_01, -25, Texts.DIALOG_BOMB_02, GameDesignEvents.EVENT_BOMB_01,
					Images.MENU_ICONS, 0 },
				{ 71, 1, -25, Texts.DIALOG_BOMB_03, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				// dialog 25
				{ 525, 0, -19, Texts.DIALOG_MEDIA_01, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 73, 1, -19, Texts.DIALOG_MEDIA_02, -19, Texts.DIALOG_MEDIA_03, -19, Texts.DIALOG_MEDIA_04,
					-19, Texts.DIALOG_MEDIA_05, GameDesignEvents.EVENT_MEDIA_01, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 74, 2, -19, Texts.DIALOG_MEDIA_QUEST_01, -19, Texts.DIALOG_MEDIA_QUEST_02, -19,
					Texts.DIALOG_MEDIA_QUEST_03, -19, Texts.DIALOG_MEDIA_QUEST_04, -19,
					Texts.DIALOG_MEDIA_QUEST_05, -19, Texts.DIALOG_MEDIA_QUEST_06, -19,
					Texts.DIALOG_MEDIA_QUEST_07, -19, Texts.DIALOG_MEDIA_QUEST_08,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 26
				{ 526, 0, -18, Texts.DIALOG_SECURITY_PRISON_01, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 411, 1, -18, Texts.DIALOG_SECURITY_PRISON_02, -18, Texts.DIALOG_SECURITY_PRISON_03, -18,
					Texts.DIALOG_SECURITY_PRISON_04, GameDesignEvents.EVENT_PRISON, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 27
				{ 527, 0, -18, Texts.DIALOG_PRISON_01, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 76, 1, -18, Texts.DIALOG_PRISON_02, -18, Texts.DIALOG_PRISON_03,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 77, 2, -18, Texts.DIALOG_PRISON_04, -18, Texts.DIALOG_PRISON_05,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 28
				{ 528, 0, -20, Texts.DIALOG_JANE_01, -20, Texts.DIALOG_JANE_02, -20, Texts.DIALOG_JANE_03, -20,
					Texts.DIALOG_JANE_04, -20, Texts.DIALOG_JANE_05, -20, Texts.DIALOG_JANE_06,
					GameDesignEvents.EVENT_JANE, Images.MENU_ICONS, 0, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 1 },
				{ 79, 1, -20, Texts.DIALOG_JANE_07, -20, Texts.DIALOG_JANE_08, -20, Texts.DIALOG_JANE_09, -20,
					Texts.DIALOG_JANE_10, -20, Texts.DIALOG_JANE_11, -20, Texts.DIALOG_JANE_12,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 29
				{ 529, 0, -22, Texts.DIALOG_DONOVAN_01, -22, Texts.DIALOG_DONOVAN_02, -22,
					Texts.DIALOG_DONOVAN_03, -22, Texts.DIALOG_DONOVAN_04, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 81, 1, -22, Texts.DIALOG_DONOVAN_05, -22, Texts.DIALOG_DONOVAN_06, -22,
					Texts.DIALOG_DONOVAN_07, -22, Texts.DIALOG_DONOVAN_08, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 82, 2, -22, Texts.DIALOG_DONOVAN_09, -22, Texts.DIALOG_DONOVAN_10, -22,
					Texts.DIALOG_DONOVAN_11, -22, Texts.DIALOG_DONOVAN_12, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 83, 3, -22, Texts.DIALOG_DONOVAN_13, -22, Texts.DIALOG_DONOVAN_14, -22,
					Texts.DIALOG_DONOVAN_15, -22, Texts.DIALOG_DONOVAN_16, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 84, 4, -22, Texts.DIALOG_DONOVAN_17, -22, Texts.DIALOG_DONOVAN_18, -22,
					Texts.DIALOG_DONOVAN_19, -22, Texts.DIALOG_DONOVAN_20, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 97, 5, -22, Texts.DIALOG_DONOVAN_21, -22, Texts.DIALOG_DONOVAN_22, -22,
					Texts.DIALOG_DONOVAN_23, -22, Texts.DIALOG_DONOVAN_24, -22, Texts.DIALOG_DONOVAN_25, -22,
					Texts.DIALOG_DONOVAN_26, -22, Texts.DIALOG_DONOVAN_27, -22, Texts.DIALOG_DONOVAN_28,
					GameDesignEvents.EVENT_GENJI_FINAL, Images.MENU_ICONS, 0 },
				// dialog 30
				{ 530, 0, -25, Texts.DIALOG_ELEVATOR, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				// dialog 31
				{ 531, 0, -25, Texts.DIALOG_NEWS_01, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 91, 1, -25, Texts.DIALOG_NEWS_02, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 92, 2, -25, Texts.DIALOG_NEWS_03, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 93, 3, -25, Texts.DIALOG_NEWS_04, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				{ 94, 4, -25, Texts.DIALOG_NEWS_05, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				// dialog 32
				{ 532, 0, -1, Texts.DIALOG_FIND_PASS_LEVEL_3, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				// dialog 33
				{ 533, 0, -3, Texts.DIALOG_LAB_GUARD, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS,
					0 },
				// dialog 34
				{ 534, 0, -21, Texts.DIALOG_GENJI_01, -21, Texts.DIALOG_GENJI_02, -21, Texts.DIALOG_GENJI_03,
					-21, Texts.DIALOG_GENJI_04, -21, Texts.DIALOG_GENJI_05, -21, Texts.DIALOG_GENJI_06, -21,
					Texts.DIALOG_GENJI_07, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				{ 99, 1, -21, Texts.DIALOG_GENJI_08, -21, Texts.DIALOG_GENJI_09, -21, Texts.DIALOG_GENJI_10,
					-21, Texts.DIALOG_GENJI_11, -21, Texts.DIALOG_GENJI_12, -21, Texts.DIALOG_GENJI_13, -21,
					Texts.DIALOG_GENJI_14, -1, Texts.DIALOG_END_01, -1, Texts.DIALOG_END_02, -1,
					Texts.DIALOG_END_03, GameDesignEvents.EVENT_END_GAME, Images.MENU_ICONS, 0 },
				// dialog 35
				{ 535, 0, -3, Texts.DIALOG_HANK_FINAL_01, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 401, 1, -3, Texts.DIALOG_HANK_FINAL_01, -3, Texts.DIALOG_HANK_FINAL_02,
					GameDesignEvents.EVENT_HANK_FINAL, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 36
				{ 536, 0, -4, Texts.DIALOG_DIANA_FINAL_01, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 404, 1, -4, Texts.DIALOG_DIANA_FINAL_01, -4, Texts.DIALOG_DIANA_FINAL_02,
					GameDesignEvents.EVENT_DIANA_FINAL, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 37
				{ 537, 0, -2, Texts.DIALOG_JADE_FINAL_01, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 407, 1, -2, Texts.DIALOG_JADE_FINAL_01, -2, Texts.DIALOG_JADE_FINAL_02,
					GameDesignEvents.EVENT_JADE_FINAL, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 38
				{ 538, 0, -25, Texts.DIALOG_CAMERA_01, -25, Texts.DIALOG_CAMERA_02, -25,
					Texts.DIALOG_CAMERA_03, GameDesignEvents.EVENT_CAMERA_02, Images.MENU_ICONS, 0 },
				// dialog 39
				{ 539, 0, -25, Texts.DIALOG_BAR_AUTOMAT, GameDesignEvents.EVENT_BAR_AUTOMAT_2,
					Images.MENU_ICONS, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 40
				{ 540, 0, -24, Texts.DIALOG_BARKEEPER, GameDesignEvents.EVENT_SLEEP_01, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 41
				{ 541, 0, -23, Texts.DIALOG_KOVACS_01, GameDesignEvents.EVENT_KOVACS_QUESTION,
					Images.MENU_ICONS, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 415, 1, -23, Texts.DIALOG_KOVACS_02, -23, Texts.DIALOG_KOVACS_03,
					GameDesignEvents.EVENT_KOVACS_QUEST, Images.MENU_ICONS, 0,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				{ 416, 3, -23, Texts.DIALOG_KOVACS_05, -23, Texts.DIALOG_KOVACS_06,
					GameDesignEvents.EVENT_KOVACS_QUEST_SOLVED, Images.MENU_ICONS, 0 },
				{ 417, 2, -23, Texts.DIALOG_KOVACS_04, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				{ 418, 4, -23, Texts.DIALOG_KOVACS_07, -23, Texts.DIALOG_KOVACS_08, -23,
					Texts.DIALOG_KOVACS_09, -23, Texts.DIALOG_KOVACS_10, GameDesignEvents.DIALOG_EVENT_NOTHING,
					Images.MENU_ICONS, 0 },
				// dialog 42
				{ 542, 0, -25, Texts.DIALOG_DATACENTER_01, -25, Texts.DIALOG_DATACENTER_02, -25,
					Texts.DIALOG_DATACENTER_03, -25, Texts.DIALOG_DATACENTER_04,
					GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 100
				{ 100, 0, -25, Texts.TUTORIAL_FIRST_HEAD_ARMOR, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 101
				{ 101, 0, -25, Texts.TUTORIAL_FIRST_BODY_ARMOR, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 102
				{ 102, 0, -25, Texts.TUTORIAL_FIRST_LEG_ARMOR, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 103
				{ 103, 0, -25, Texts.TUTORIAL_GUN, GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS,
					0 },
				// dialog 104
				{ 104, 0, -25, (pointer ? Texts.POINTER_TUTORIAL_ACTION_MENU : Texts.TUTORIAL_ACTION_MENU),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 105
				{ 105, 0, -25, Texts.TUTORIAL_HEALTH_LOW, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 106
				{ 106, 0, -25, Texts.TUTORIAL_FIRST_IMPLANT, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 107
				{ 107, 0, -25,
					(pointer ? Texts.POINTER_TUTORIAL_FIRST_LEVEL_UP : Texts.TUTORIAL_FIRST_LEVEL_UP),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 108
				{ 108, 0, -25, Texts.TUTORIAL_FIRST_MINE, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 109
				{ 109, 0, -25, Texts.TUTORIAL_FIRST_HEALTH, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 110
				{ 110, 0, -25, Texts.TUTORIAL_FIRST_SENTRY, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 111
				{ 111, 0, -25, Texts.TUTORIAL_ENERGY_OFF, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 112
				{ 112, 0, -25, Texts.TUTORIAL_SURVIVED_BUT_DEAD_01, -25, Texts.TUTORIAL_SURVIVED_BUT_DEAD_02,
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 113
				{ 113, 0, -25, (pointer ? Texts.POINTER_TUTORIAL_OPEN_DOOR : Texts.TUTORIAL_OPEN_DOOR),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 114
				{ 114, 0, -25, Texts.TUTORIAL_NO_WEAPON, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 115
				{ 115, 0, -25, Texts.TUTORIAL_INVENTORY_01, -25,
					(pointer ? Texts.POINTER_TUTORIAL_INVENTORY_02 : Texts.TUTORIAL_INVENTORY_02),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 116
				{ 116, 0, -25, Texts.TUTORIAL_IMPLANT_DEACTIVATED, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 117
				{ 117, 0, -25, Texts.TUTORIAL_TACTIC_MODE_ACTIVATED_01, -25,
					(pointer ? Texts.POINTER_TUTORIAL_TACTIC_MODE_ACTIVATED_02 : Texts.TUTORIAL_TACTIC_MODE_ACTIVATED_02),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 118
				{ 118, 0, -25, Texts.TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_01, -25,
					(pointer ? Texts.POINTER_TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_02 : Texts.TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_02),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 119
				{ 119, 0, -25, Texts.TUTORIAL_USE_SAVEGAME, GameDesignEvents.EVENT_TUTORIAL_DEFAULT,
					Images.MENU_ICONS, 0 },
				// dialog 120
				{ 120, 0, -25, Texts.TUTORIAL_FIRST_GRENADE_01, -25, Texts.TUTORIAL_FIRST_GRENADE_02,
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 121
				{ 121, 0, -25, GameDesignImplants.implants[0][2], -25, GameDesignImplants.implants[0][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 122
				{ 122, 0, -25, GameDesignImplants.implants[1][2], -25, GameDesignImplants.implants[1][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 123
				{ 123, 0, -25, GameDesignImplants.implants[2][2], -25, GameDesignImplants.implants[2][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 124
				{ 124, 0, -25, GameDesignImplants.implants[3][2], -25, GameDesignImplants.implants[3][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 125
				{ 125, 0, -25, GameDesignImplants.implants[4][2], -25, GameDesignImplants.implants[4][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 126
				{ 126, 0, -25, GameDesignImplants.implants[5][2], -25, GameDesignImplants.implants[5][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 127
				{ 127, 0, -25, GameDesignImplants.implants[6][2], -25, GameDesignImplants.implants[6][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 128
				{ 128, 0, -25, GameDesignImplants.implants[7][2], -25, GameDesignImplants.implants[7][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 129
				{ 129, 0, -25, GameDesignImplants.implants[8][2], -25, GameDesignImplants.implants[8][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 130
				{ 130, 0, -25, GameDesignImplants.implants[9][2], -25, GameDesignImplants.implants[9][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 131
				{ 131, 0, -25, GameDesignImplants.implants[10][2], -25, GameDesignImplants.implants[10][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 132
				{ 132, 0, -25, GameDesignImplants.implants[11][2], -25, GameDesignImplants.implants[11][3],
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 150
				{ 150, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 151
				{ 151, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 152
				{ 152, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 153
				{ 153, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 154
				{ 154, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 155
				{ 155, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 156
				{ 156, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 157
				{ 157, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 158
				{ 158, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 159
				{ 159, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 160
				{ 160, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 161
				{ 161, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 162
				{ 162, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 163
				{ 163, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 164
				{ 164, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 165
				{ 165, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 166
				{ 166, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 167
				{ 167, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 168
				{ 168, 0, -99999, 0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 0 },
				// dialog 200
				{ 200, 0, -25, (pointer ? Texts.POINTER_TUTORIAL_QUESTLOG : Texts.TUTORIAL_QUESTLOG),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 201
				{ 201, 0, -25,
					(pointer ? Texts.POINTER_TUTORIAL_SECOND_PLAYER_01 : Texts.TUTORIAL_SECOND_PLAYER_01), -25,
					(pointer ? Texts.POINTER_TUTORIAL_SECOND_PLAYER_02 : Texts.TUTORIAL_SECOND_PLAYER_02),
					GameDesignEvents.EVENT_TUTORIAL_DEFAULT, Images.MENU_ICONS, 0 },
				// dialog 990
				{ 990, 0, -1, Texts.DIALOG_SLEEP_QUESTION, GameDesignEvents.EVENT_SLEEP_02, Images.MENU_ICONS,
					0, GameDesignEvents.DIALOG_EVENT_NOTHING, Images.MENU_ICONS, 1 },
				// dialog 991
				{ 991, 0, -1, Texts.MESSAGE_GAME_OVER_RESTART, GameDesignEvents.EVENT_RESTART_GAME,
					Images.MENU_ICONS, 5, GameDesignEvents.EVENT_OPEN_MAIN_MENU, Images.QUICKMENU_ICONS, 4 },
				// dialog 992
				{ 992, 0, -1, Texts.MESSAGE_GAME_OVER_LOAD, GameDesignEvents.EVENT_OPEN_LOAD_MENU,
					Images.QUICKMENU_ICONS, 1, GameDesignEvents.EVENT_RESTART_GAME, Images.MENU_ICONS, 5,
					GameDesignEvents.EVENT_OPEN_MAIN_MENU, Images.QUICKMENU_ICONS, 4 },
				// dialog 993
				{ 993, 0, -1, Texts.MENU_EXIT_QUESTION, GameDesignEvents.EVENT_OPEN_LOAD_MENU,
					Images.QUICKMENU_ICONS, 1, GameDesignEvents.EVENT_RESTART_GAME, Images.MENU_ICONS, 5,
					GameDesignEvents.EVENT_OPEN_MAIN_MENU, Images.QUICKMENU_ICONS, 4,
					GameDesignEvents.EVENT_CLOSE_QUICKMENU, Images.MENU_ICONS, 1 },
		};
	}
}
