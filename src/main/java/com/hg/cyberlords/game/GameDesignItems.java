/*
 * Defines the game's item catalogue as public static int tables for weapons, special items, ammo,
 * quest items and armor, with no methods. Every row starts with an item id constant, followed by
 * the value, name, description, category, image and frame columns that the ITEM_* indices name.
 * Columns from 7 onward are read differently per table, through the DATA_WEAPON_*,
 * SPECIAL_MINES_*, SPECIAL_SENTRY_*, DATA_ARMOR_* and QUEST_CONSUMEABLE indices, so a row is only
 * meaningful together with the table it sits in. The arrays are mutable static state shared by
 * every reader.
 */
package com.hg.cyberlords.game;

public class GameDesignItems {

		/**
		 * Column indices 0 to 6, common to rows in all five tables; for example weapons row
		 * WEAPON_PISTOL_01 has ITEM_VALUE 5000 and ITEM_FRAME 3.
		 */
		public static final int ITEM_ID = 0;
		public static final int ITEM_VALUE = 1;
		public static final int ITEM_NAME = 2;
		public static final int ITEM_DESCRIPTION = 3;
		public static final int ITEM_CATEGORY = 4;
		public static final int ITEM_IMAGE = 5;
		public static final int ITEM_FRAME = 6;
		
		// special data for weapons:
		public static final int DATA_WEAPON_IMAGE_GROUP = 18;
		/**
		 * The weapon columns 7 to 19 are declared in reverse order, and each index is used once,
		 * so every weapons row carries 20 entries. Traced on WEAPON_PISTOL_01: range 25, precision
		 * 90 to 50, damage 2 to 9, shoot time 600, projectile 10, energy 0, clip 6, reload 1500,
		 * image category 1, image group 2, sound 10.
		 */
		public static final int DATA_WEAPON_IMAGE_CATEGORY = 17;
		public static final int DATA_WEAPON_CLIP_RELOAD_TIME = 16;
		public static final int DATA_WEAPON_CLIP_SIZE = 15;
		public static final int DATA_WEAPON_ENERGY_COSTS = 14;
		public static final int DATA_WEAPON_PROJECTILE = 13;
		public static final int DATA_WEAPON_SHOOT_TIME = 12;
		public static final int DATA_WEAPON_MAX_DAMAGE = 11;
		public static final int DATA_WEAPON_MIN_DAMAGE = 10;
		public static final int DATA_WEAPON_PRECISSION_END  = 9;
		public static final int DATA_WEAPON_PRECISSION_START = 8;
		public static final int DATA_WEAPON_MAX_RANGE = 7;
		/**
		 * Column 19, the last weapon column; rows without a sound entry store -1, as the grenade,
		 * medikit and uplink rows do.
		 */
		public static final int DATA_WEAPON_SOUND = 19;

		// special data for mines
		public static final int SPECIAL_MINES_IMG = 7;
		/**
		 * specialItems columns for a mine row: traced on MINES_SIMPLE, image 31, hit points 1,
		 * weapon MINES_SIMPLE_SELF_DESTRUCT and range 10. The weapon column holds an id that keys
		 * a row in weapons.
		 */
		public static final int SPECIAL_MINES_HP = 8;
		public static final int SPECIAL_MINES_WEAPON = 9;
		public static final int SPECIAL_MINES_RANGE = 10;
		
		// special data for sentry
		public static final int SPECIAL_SENTRY_IMG = 7;
		/**
		 * Sentry rows reuse columns 7 to 9 but have no column 10, so SPECIAL_MINES_RANGE applies
		 * to mine rows only; the SENTRY_SIMPLE row names WEAPON_SENTRY_GUN as its weapon.
		 */
		public static final int SPECIAL_SENTRY_HP = 8;
		public static final int SPECIAL_SENTRY_WEAPON = 9;

		// special data for armor:
		public static final int DATA_ARMOR_HEALTH_BONUS = 7;
		/**
		 * Armor columns 7 and 8; ARMOR_BODY_2, for example, yields a health bonus of 50 and an
		 * energy bonus of 25, while tiers 1 and 3 store 0 energy bonus.
		 */
		public static final int DATA_ARMOR_ENERGY_BONUS = 8;		

		// special data for quest items:
		public static final int QUEST_CONSUMEABLE = 7;

		/**
		 * Weapon ids are keys in column 0, not row positions: WEAPON_PISTOL_01 is 0 but sits in
		 * the eighth row of weapons, after the WEAPON_BAD_* and robotic rows.
		 */
		public static final int WEAPON_PISTOL_01 = 0;
		public static final int WEAPON_KNIFE_01 = 1;
		public static final int WEAPON_MG_01 = 2;
		public static final int WEAPON_MG_02 = 3;
		public static final int WEAPON_MG_03 = 4;
		public static final int WEAPON_KNIFE_02 = 5;
		public static final int WEAPON_KNIFE_03 = 6;
		public static final int WEAPON_CLAW_01 = 7;
		public static final int WEAPON_CLAW_02 = 8;
		public static final int WEAPON_CLAW_03 = 9;
		public static final int WEAPON_BLADE_01 = 10;
		public static final int WEAPON_BLADE_02 = 11;
		public static final int WEAPON_BLADE_03 = 12;
		public static final int WEAPON_PISTOL_02 = 13;
		public static final int WEAPON_PISTOL_03 = 14;
		public static final int WEAPON_MP_01 = 15;
		public static final int WEAPON_MP_02 = 16;
		public static final int WEAPON_MP_03 = 17;
		public static final int WEAPON_RIFLE_01 = 18;
		public static final int WEAPON_RIFLE_02 = 19;
		public static final int WEAPON_RIFLE_03 = 20;
		public static final int WEAPON_SHOTGUN_01 = 21;
		public static final int WEAPON_SHOTGUN_02 = 22;
		public static final int WEAPON_SHOTGUN_03 = 23;

		public static final int WEAPON_IMBA_GUN = 99;
		public static final int WEAPON_CHEATER_GUN = 98;
		
		public static final int WEAPON_FRAG_GUN = 100;
		public static final int WEAPON_ULTIMATE_GUN = 101;
		public static final int WEAPON_SENTRY_GUN = 199;

		/**
		 * Despite the WEAPON_ prefix, this id's row is in the item section of weapons, next to the
		 * medikit and medidrone rows.
		 */
		public static final int WEAPON_GRANADE = 50;
		
		/**
		 * Together with WEAPON_UPLINK (9999), this id has a full 20-column row in weapons with
		 * ITEM_CATEGORY 99.
		 */
		public static final int WEAPON_MINDCONTROL = 9998;

		public static final int WEAPON_BAD_KNIFE = 54;
		public static final int WEAPON_BAD_PISTOL = 55;
		public static final int WEAPON_BAD_MG = 56;
		public static final int WEAPON_BAD_SHOTGUN = 57;
		public static final int WEAPON_BAD_MP = 58;


		public static final int WEAPON_ROBOTIC_MG = 52;
		public static final int WEAPON_ROBOTIC_GRENADE = 53;
		

		/**
		 * The mine itself is a specialItems row, while MINES_SIMPLE_SELF_DESTRUCT is the weapons
		 * row it fires; that row stores -1 for name, description, image and frame.
		 */
		public static final int MINES_SIMPLE = 1100;
		
		public static final int MINES_SIMPLE_SELF_DESTRUCT = 1150;
		public static final int SENTRY_SIMPLE = 1200;

		
		/**
		 * Both ids are looked up in weapons, not in a table of their own, so they need all 20
		 * weapon columns.
		 */
		public static final int MEDIKIT_SIMPLE = 1000;
		public static final int MEDIDRONE_SIMPLE = 1050;
		/**
		 * Only AMMO_BULLETS has a row (in ammo); AMMO_BULLETS_MAX, CASH and CASH_MAX have no row
		 * in the tables here.
		 */
		public static final int AMMO_BULLETS = 4000;
		public static final int AMMO_BULLETS_MAX = 4500;
		
		public static final int CASH = 9000;
		public static final int CASH_MAX = 9500;
		
		// Armor
		public static final int ARMOR_BODY_1 = 3000;
		public static final int ARMOR_BODY_2 = 3001;
		public static final int ARMOR_BODY_3 = 3002;

		/**
		 * Armor ids are grouped by hundreds per slot: 30xx body, 31xx head and 32xx leg. The
		 * ITEM_FRAME column of each armor row matches that order, 0, 1 and 2, while ITEM_CATEGORY
		 * is 1, 0 and 2.
		 */
		public static final int ARMOR_HEAD_1 = 3100;
		public static final int ARMOR_HEAD_2 = 3101;
		public static final int ARMOR_HEAD_3 = 3102;

		public static final int ARMOR_LEG_1 = 3200;
		public static final int ARMOR_LEG_2 = 3201;
		public static final int ARMOR_LEG_3 = 3202;
		
		// Quest items
		public static final int KEY_1 = 2000;
		/**
		 * Quest item ids lie in 2000 to 2019 but are declared out of numeric order.
		 * GameDesignQuests uses some of them as raw literals, for example 2006 for PW_LAB, so
		 * renumbering here does not carry over.
		 */
		public static final int KEY_2 = 2001;
		public static final int KEY_3 = 2002;
		public static final int KEY_EFFECTORY = 2009;
		public static final int KEY_EFFECTORY_4 = 2018;
		public static final int KEY_MEDIA = 2010;
		public static final int KEY_LAB_TERMINAL_01 = 2007;
		
		public static final int PASS_LEVEL_2 = 2008;
		public static final int PASS_LEVEL_3 = 2012;

		public static final int PW_CLINIC = 2003;
		public static final int PW_LAB = 2006;
		public static final int PW_PRISON = 2013;
		public static final int PW_LAB_TERMINAL = 2016;
		public static final int PW_RESEARCH_TERMINAL = 2017;
		public static final int PW_DATACENTER = 2019;

		public static final int KILLTON_BACK = 2004;
		public static final int KILLTON_FRONT = 2005;
		public static final int MINDCHIP_DOCUMENTS = 2011;
		public static final int PLAN_LEVEL_1 = 2014;
		public static final int PLAN_LEVEL_2 = 2015;

		// Animation groups (DATA_WEAPON_IMAGE_GROUP)
		public static final int GROUP_MP = 0;

		// melee weapons: value equals the index of the animation variant
		public static final int GROUP_KNIFE = 0;

		public static final int GROUP_BIG = 1; // animation variants for big weapons like assault rifle.

		/**
		 * Group values overlap, for example CLAWS and PISTOL are both 2, so a group is read
		 * together with the row's DATA_WEAPON_IMAGE_CATEGORY. Melee rows (knives, claws, blades)
		 * store category 0, and pistol, MP, MG, shotgun and rifle rows store 1. Traced: claw rows
		 * use 0 and 2, pistol rows use 1 and 2.
		 */
		public static final int GROUP_CLAWS = 2;
		public static final int GROUP_EMPTY_HANDS = 0;
		public static final int GROUP_KATANA = 1;

		public static final int GROUP_PISTOL = 2; // One hand weapon

		public static final int GROUP_THROW = 3;

		/**
		 * Shares value 3 with GROUP_THROW; the robotic MG row stores image category 1 and group 3,
		 * while WEAPON_GRANADE stores category 0 and group 3.
		 */
		public static final int GROUP_ROBOTIC_GATLING = 3; // robot MG
		public static final int GROUP_ROBOTIC_GRENADE = 4; // robot Grenade
		
		/**
		 * Stored by the WEAPON_SENTRY_GUN and MINES_SIMPLE_SELF_DESTRUCT rows in the image-group
		 * column.
		 */
		public static final int GROUP_NO_HANDS = -1; // no animation at all (e.g. mines)
		
		public static final int MCGUFFIN = 2222;
		
		public static final int WEAPON_UPLINK = 9999;

		/**
		 * Each row must have 20 entries, indexed by the ITEM_* and DATA_WEAPON_* constants. Rows
		 * are grouped as enemy and robotic weapons, player weapons in tiers 01 to 03, special
		 * guns, consumable items and mind control, uplink, self-destruct and cheat entries. Within
		 * a tier family only the value, name, image and damage columns and a few precisions
		 * change; for example WEAPON_SHOTGUN_01 to 03 step damage from 4-15 to 6-17.
		 */
		public static int[][] weapons = {
				{WEAPON_BAD_PISTOL,			5000,		455,	456,	0,		73,		3,		25,		80,		40,		2,	5,	600,	10,	0,	6,	1500,	1,	2,	10 },
				{WEAPON_BAD_MG,				5000,		445,	446,	0,		73,		4,		30,		80,		65,		1,	3,	300,	12,	0,	50,	1000,	1,	0,	15 },
				{WEAPON_BAD_KNIFE,			2500,		436,	437,	1,		73,		0,		8,		75,		65,		2,	3,	500,	0,	0,	3,	600,	0,	0,	9 },
				{WEAPON_BAD_MP,				8000,		451,	452,	0,		73,		4,		30,		90,		40,		2,	3,	350,	12,	0,	10,	1000,	1,	2,	10 },
				{WEAPON_BAD_SHOTGUN,		10000,		465,	466,	0,		73,		6,		20,		90,		45,		2,	8,	750,	13,	0,	2,	900,	1,	0,	11 },
				{WEAPON_ROBOTIC_MG,			0,			445,	446,	0,		73,		4,		30,		80,		65,		1,	3,	300,	12,	0,	50,	1000,	1,	3,	14 },
				{WEAPON_ROBOTIC_GRENADE,	0,			428,	429,	10,		73,		6,		40,		100,	75,		5,	15,	2000,	30,	0,	1,	2000,	1,	4,	-1 },

				{WEAPON_PISTOL_01,			5000,		455,	456,	0,		73,		3,		25,		90,		50,		2,	9,	600,	10,	0,	6,	1500,	1,	2,	10 },
				{WEAPON_PISTOL_02,			7500,		457,	456,	0,		74,		3,		25,		90,		55,		3,	11,	600,	10,	0,	6,	1500,	1,	2,	10 },
				{WEAPON_PISTOL_03,			10000,		458,	456,	0,		75,		3,		25,		90,		60,		4,	12,	600,	10,	0,	6,	1500,	1,	2,	10 },
				{WEAPON_MP_01,				8000,		451,	452,	0,		73,		4,		30,		90,		40,		3,	6,	400,	12,	0,	10,	1000,	1,	2,	15 },
				{WEAPON_MP_02,				10000,		453,	452,	0,		74,		4,		30,		90,		45,		4,	7,	400,	12,	0,	10,	1000,	1,	2,	15 },
				{WEAPON_MP_03,				12000,		454,	452,	0,		75,		4,		30,		90,		50,		5,	8,	400,	12,	0,	10,	1000,	1,	2,	15 },

				{WEAPON_KNIFE_01,			2500,		436,	437,	1,		73,		0,		8,		80,		80,		2,	5,	400,	0,	0,	3,	600,	0,	0,	9 },
				{WEAPON_KNIFE_02,			6000,		438,	439,	1,		74,		0,		8,		80,		80,		3,	6,	400,	0,	0,	3,	600,	0,	0,	9 },
				{WEAPON_KNIFE_03,			8000,		440,	439,	1,		75,		0,		8,		80,		80,		4,	7,	400,	0,	0,	3,	600,	0,	0,	9 },

				{WEAPON_CLAW_01,			5000,		424,	425,	1,		73,		1,		10,		80,		80,		3,	5,	400,	0,	0,	2,	600,	0,	2,	8 },
				{WEAPON_CLAW_02,			7000,		426,	425,	1,		74,		1,		10,		80,		80,		4,	6,	400,	0,	0,	2,	600,	0,	2,	8 },
				{WEAPON_CLAW_03,			9000,		427,	425,	1,		75,		1,		10,		80,		80,		5,	7,	400,	0,	0,	2,	600,	0,	2,	8 },

				{WEAPON_BLADE_01,			10000,		420,	421,	1,		73,		2,		12,		80,		80,		5,	7,	500,	0,	0,	3,	650,	0,	1,	7 },
				{WEAPON_BLADE_02,			12000,		422,	421,	1,		74,		2,		12,		80,		80,		6,	8,	500,	0,	0,	3,	650,	0,	1,	7 },
				{WEAPON_BLADE_03,			15000,		423,	421,	1,		75,		2,		12,		80,		80,		7,	9,	500,	0,	0,	3,	650,	0,	1,	7 },

				{WEAPON_MG_01,				10000,		445,	446,	0,		73,		5,		35,		90,		40,		3,	6,	350,	12,	0,	20,	1000,	1,	1,	14 },
				{WEAPON_MG_02,				12500,		447,	446,	0,		74,		5,		35,		90,		45,		4,	7,	350,	12,	0,	20,	1000,	1,	1,	14 },
				{WEAPON_MG_03,				15000,		448,	446,	0,		75,		5,		35,		90,		50,		5,	8,	350,	12,	0,	20,	1000,	1,	1,	14 },
				{WEAPON_SHOTGUN_01,			10000,		465,	466,	0,		73,		6,		20,		90,		45,		4,	15,	750,	13,	0,	2,	900,	1,	1,	11 },
				{WEAPON_SHOTGUN_02,			12500,		467,	466,	0,		74,		6,		20,		90,		50,		5,	16,	750,	13,	0,	2,	900,	1,	1,	11 },
				{WEAPON_SHOTGUN_03,			15000,		468,	466,	0,		75,		6,		20,		90,		55,		6,	17,	750,	13,	0,	2,	900,	1,	1,	11 },
				{WEAPON_RIFLE_01,			12000,		459,	460,	0,		73,		8,		40,		90,		60,		7,	12,	600,	12,	0,	2,	800,	1,	1,	12 },
				{WEAPON_RIFLE_02,			14000,		461,	460,	0,		74,		8,		40,		90,		65,		8,	12,	600,	12,	0,	2,	800,	1,	1,	12 },
				{WEAPON_RIFLE_03,			16000,		462,	460,	0,		75,		8,		40,		90,		70,		9,	13,	600,	12,	0,	2,	800,	1,	1,	12 },

				{WEAPON_IMBA_GUN,			0,			430,	431,	0,		73,		7,		35,		100,	75,		3,	6,	350,	12,	0,	20,	1000,	1,	1,	14 },
				{WEAPON_FRAG_GUN,			0,			432,	433,	0,		74,		7,		35,		100,	75,		6,	8,	350,	12,	0,	20,	1000,	1,	1,	14 },
				{WEAPON_ULTIMATE_GUN,		250000,		434,	435,	0,		75,		7,		35,		100,	75,		7,	10,	350,	12,	0,	20,	1000,	1,	1,	14 },

				{WEAPON_SENTRY_GUN,			0,			430,	431,	0,		74,		7,		35,		100,	75,		2,	4,	300,	12,	0,	50,	1000,	1,	-1,	14 },

				// Items
				{MEDIKIT_SIMPLE,			400,		441,	442,	50,		89,		0,		8,		100,	100,	33,	33,	2000,	90,	0,	1,	0,		2,	0,	-1 },
				{MEDIDRONE_SIMPLE,			450,		443,	444,	50,		89,		4,		50,		100,	100,	50,	50,	1500,	91,	0,	1,	0,		0,	3,	-1 },
				{WEAPON_GRANADE,			500,		428,	429,	10,		89,		3,		50,		100,	75,		10,	20,	3000,	30,	0,	1,	0,		0,	3,	-1 },

				{WEAPON_MINDCONTROL,		0,			384,	385,	99,		86,		2,		50,		100,	100,	0,	0,	300,	100,	2000,	1,	0,	0,	3,	-1 },

				{WEAPON_UPLINK,				0,			396,	397,	99,		86,		1,		50,		100,	100,	2,	4,	300,	101,	2000,	1,	0,	0,	3,	-1 },

				{MINES_SIMPLE_SELF_DESTRUCT,	0,		-1,		-1,		98,		-1,		-1,		1,		100,	100,	50,	100,	0,	75,	0,	1,	0,		2,	-1,	-1 },

				{WEAPON_CHEATER_GUN,		0,			430,	431,	0,		75,		7,		100,	100,	100,	50,	100,	200,	30,	0,	50,	600,	1,	1,	14 }
		};
		
		/**
		 * Rows differ in length: the mine row has 11 entries because it carries
		 * SPECIAL_MINES_RANGE, and the sentry row has 10.
		 */
		public static int[][] specialItems = {
				{MINES_SIMPLE,				700,		449,	450,	101,	89,		1,		31,		1,		MINES_SIMPLE_SELF_DESTRUCT,	10},
				{SENTRY_SIMPLE,				1500,		463,	464,	100,	89,		2,		294,	100,	WEAPON_SENTRY_GUN}
		};
		
		/**
		 * Ammo rows use only the seven ITEM_* columns; AMMO_BULLETS has value 20 and frame 1.
		 */
		public static int[][] ammo = {
				{AMMO_BULLETS,				20,			340,	341,	0,		85,		1 },
		};

		/**
		 * Quest item rows have 8 entries, the last one read through QUEST_CONSUMEABLE and set to
		 * either 1 or 0. KILLTON_BACK stores 1 and KILLTON_FRONT stores 0, and the pass,
		 * datacenter and plan rows store 0. The PLAN rows are the only ones with a nonzero value.
		 */
		public static int[][] questItems = {
				{KEY_1,						0,			354,	355,	200,	79,		0,		1 },
				{KEY_2,						0,			356,	357,	200,	80,		0,		1 },
				{KEY_3,						0,			358,	359,	200,	81,		0,		1 },
				{PW_CLINIC,					0,			408,	409,	200,	82,		0,		1 },
				{KILLTON_BACK,				0,			368,	369,	200,	80,		0,		1 },
				{KILLTON_FRONT,				0,			370,	371,	200,	80,		0,		0 },
				{PW_LAB,					0,			412,	413,	200,	82,		0,		1 },
				{KEY_LAB_TERMINAL_01,		0,			364,	365,	200,	79,		0,		1 },
				{PASS_LEVEL_2,				0,			400,	401,	200,	81,		0,		0 },
				{KEY_EFFECTORY,				0,			360,	363,	200,	80,		0,		1 },
				{KEY_MEDIA,					0,			366,	367,	200,	79,		0,		1 },
				{KEY_EFFECTORY_4,			0,			361,	362,	200,	79,		0,		1 },
				{MINDCHIP_DOCUMENTS,		0,			372,	373,	200,	84,		0,		1 },
				{PW_PRISON,					0,			414,	415,	200,	82,		0,		1 },
				{PW_LAB_TERMINAL,			0,			416,	417,	200,	82,		0,		1 },
				{PW_RESEARCH_TERMINAL,		0,			418,	419,	200,	82,		0,		1 },
				{PASS_LEVEL_3,				0,			402,	403,	200,	81,		0,		0 },
				{PW_DATACENTER,				0,			410,	411,	200,	81,		0,		0 },
				{PLAN_LEVEL_1,				399999,		404,	405,	200,	83,		0,		0 },
				{PLAN_LEVEL_2,				399998,		406,	407,	200,	83,		0,		0 }
		};

		/**
		 * Armor rows have 9 entries: the seven ITEM_* columns, then DATA_ARMOR_HEALTH_BONUS and
		 * DATA_ARMOR_ENERGY_BONUS. Higher tiers raise the value and the health bonus, for example
		 * body 25, 50 and 75.
		 */
		public static int[][] armor = {
				{ARMOR_BODY_1,				15000,		342,	345,	1,		76,		0,		25,		0 },
				{ARMOR_BODY_2,				30000,		343,	345,	1,		77,		0,		50,		25 },
				{ARMOR_BODY_3,				50000,		344,	345,	1,		78,		0,		75,		0 },
				{ARMOR_HEAD_1,				10000,		346,	349,	0,		76,		1,		20,		0 },
				{ARMOR_HEAD_2,				25000,		347,	349,	0,		77,		1,		40,		25 },
				{ARMOR_HEAD_3,				35000,		348,	349,	0,		78,		1,		60,		0 },
				{ARMOR_LEG_1,				10000,		350,	353,	2,		76,		2,		20,		0 },
				{ARMOR_LEG_2,				25000,		351,	353,	2,		77,		2,		40,		25 },
				{ARMOR_LEG_3,				35000,		352,	353,	2,		78,		2,		60,		0 }
		};
		
}
