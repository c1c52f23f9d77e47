/*
 * Defines the stat table for each non-player character type, along with the named column,
 * head-flag and ID constants used to read it. Each row of incs describes one character type in 22
 * ints, read through the INCS_* column indices below. Column INCS_ID holds one of the BAD_* or
 * NPC_* IDs. Rows are not in ID order (the first row is ID 12, the next ID 0), so a row is found
 * by matching column INCS_ID, not by using the ID as a row index. Rows put -1 in columns they
 * leave empty, such as a roboter's strike image and head.
 */
package com.hg.cyberlords.game;

public class GameDesignINC 
{
	// NPC images
	public static final int ANIMATED_STAND_FRAME = 65536;
	// BAD NPCs
	public static final int [][] incs = 
	{
		// ID, stand_img, walk_img, death_img, shoot_img, strike_img, head_img, hp, energy, primary_weapon, secondary_weapon, subclass, control_resistance, max_detect_range, max_speed, offset_y, flight_height, auto_target, self_destruct, max_allert_range, death_fx, xp
		{12, 264, 265, 268, 266, 267, 2120, 15, 0, 55,-1, 1, 15, 40, 5000, 4, 0, 1, -1, 40, 3, 0 },		// attacker
		{0, 264, 265, 268, 266, 267, 7, 15, 0, 55,-1, 1, 15, 40,10000, 4, 0, 1, -1, 40, 3, 5 }, 		// punk
		{2, 269, 270, 273, 271, 272, 56, 15, 0, 55,-1,1, 15, 40,10000, 4, 0, 1, -1, 40, 3, 5 },		// guard
		{3, 264, 265, 268, 266, 267, 2048, 50, 0, 54,-1, 1, 15, 00,10000, 4, 0, 1, -1, 40, 3, 10 },		// arenaguy
		{6, 284, 285, 288, 286, 287, 1028, 25, 0, 55,-1, 1,15, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },		// street security
		{15, 269, 270, 273, 271, 272, 3606, 30, 0, 58,-1, 1, 15, 40, 10000, 4, 0, 1, -1, 40, 3, 8 },		// mp effectory
		{14, 269, 270, 273, 271, 272, 3606, 30, 0, 57,-1, 1,15, 40, 10000, 4, 0, 1, -1, 40, 3, 10 },	// shotgun effectory
		{5, 264, 265, 268, 266, 267, 2138, 25, 0, 55,-1, 1, 15, 40,10000, 4, 0, 1, -1, 40, 3, 5 },		// riot pistol 
		{4, 264, 265, 268, 266, 267, 2138, 25, 0, 54,-1, 1, 15, 40,10000, 4, 0, 1, -1, 40, 3, 5 },		// riot knife
		{7, 284, 285, 288, 286, 287, 3873, 50, 0, 55,-1, 1, 15, 40, 10000, 4, 0, 1, -1, 40, 3, 6 },	// hotel security
		{8, 274, 275, 278, 276, 277, 1700, 50, 0, 56,-1, 1, 15, 40, 10000, 4, 0, 1, -1, 40, 3, 6 },	// hotel mg
		{9, 259, 260, 263, 261, 262, 28, 30, 0, 55,-1, 1, 15, 40, 10000, 4, 0, 1, -1, 40, 3, 8 },		// ben
		{10, 279, 280, 283, 281, 282, 1024, 250, 0, 50,-1, 1, 50, 40, 10000, 4, 0, 1, -1, 40, 3, 20 },	// guy under control
		{11, 259, 260, 263, 261, 262, 376, 75, 0, 55,-1, 1, 15, 40, 10000, 4, 0, 1, -1, 40, 3, 7 },	// smuggler
		
		{1, 290, 290, 293, 291,-1,-1, 60, 0, 52,-1, 2, 15, 30, 10000, 4,4, 1, -1, 50, 1, 10 },			// roboter
		{13, 290, 290, 293, 291,-1,-1, 75, 0, 53,-1, 2, 15, 30, 10000, 4,4, 1, -1, 50, 1, 15 },			// roboter grenade
		
		// FX NPCS
		{50, 250, 250, 250, 250, 250,-1, 1, 0,-1,-1,-1, 0, 0, 0, 4, 0, 0, 1150, 0, 0, 0 },				// explosive "barrel"
		{60, 65787, 251, 253, 251, 251,-1, 25, 0,-1,-1, 2, 40, 45, 0, 4, 0, 0, -1, 90, 2, 0 },			// cam		
		
		// good guys
		{100, 259, 260, 263, 261, 262, 2, 100, 100, 0,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },		// hank
		{101, 254, 255, 263, 256, 257, 8192, 100, 100, 0,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },	// diana
		{102, 297, 297, 297, 297, 297, 128, 100, 0,0,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },		// malcolm		
		{103, 259, 260, 263, 261, 262, 2048, 100, 0,0,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },		// gibson
		{104, 259, 260, 263, 261, 262, 8, 100, 0,0,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },			// bullet
		{105, 298, 260, 263, 261, 262,16, 100, 0,0,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },			// wallet
		{106, 254, 255, 258, 256, 257, 4096, 100, 100,0,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },		// jade
		{107,259, 260, 263, 261, 262,64, 50, 0,54,-1, 1,15, 40, 10000,4, 0, 1, -1, 40, 0, 5 },			// Chen
		{108,259, 260, 263, 261, 262, 1024, 50, 0,-1,-1, 1, 15, 10,0, 4, 0, 0, -1, 60, 0, 5 },			// Petrov
		{109,259, 260, 263, 261, 262, 32, 50, 0,-1,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },			// Ben
		{110,259, 260, 263, 261, 262,1024, 50, 0,-1,-1, 1, 15, 10,0, 4, 0, 0, -1, 60, 0, 5 },			// Direction
		{111,298, 260, 263, 261, 262, 64, 50, 0,-1,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },			// Slug
		{112, 259, 260, 263, 261, 262,16, 50, 0,-1,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },			// Chris
		{114, 259, 260, 263, 261, 262, 256, 50, 0,-1,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },		// Morris
		{113, 298, 260, 263, 261, 262,  8, 50, 0,-1,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },			// Travis
		{115, 269, 270, 273, 271, 272, 4, 50, 0, 58,-1, 1, 75, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },		// NPC_LAB_GUARD
		{116, 259, 260, 263, 261, 262, 4, 50, 0,-1,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },			// NPC_FRANK
		{117, 269, 270, 273, 271, 272, 128, 75, 0, 57,-1, 1, 75, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },	// NPC_MEDIA
		{119, 284, 285, 288, 286, 287,4, 75, 0, 57,-1, 1, 75, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },		// NPC_PRISON
		{118, 274, 275, 278, 276, 277,4, 75, 0, 57,-1, 1, 75, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },		// NPC_SECURITY_LEVEL_2
		{120, 254, 255, 258, 256, 257, 16384, 75, 0,57,-1, 1, 75, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },	// NPC_JANE
		{121, 297, 255, 258, 256, 257, 2048, 75, 0,57,-1, 1, 75, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },	// NPC_GENJI
		{16, 279, 280, 283, 281, 282, 256, 1000, 0,58,-1, 1, 85, 40, 10000, 4, 0, 1, -1, 40, 3, 20 },	// BAD_DONOVAN
		{123, 297, 255, 258, 256, 257,32, 75, 0,57,-1, 1, 75, 40, 10000, 4, 0, 1, -1, 40, 3, 5 },		// NPC_KOVACS
		{122, 259, 260, 263, 261, 262, 1024, 50, 0,57,-1, 1, 15, 10, 0, 4, 0, 0, -1, 60, 0, 5 },	// NPC_BARKEEPER

	};
	
	// Headdb
	public static final int	NO_HEAD = -1;
	/**
	 * Matches the sixteen HEAD_* flags below, twelve male and four female, each a distinct power
	 * of two from 1 to 32768.
	 */
	public static final int HEAD_MAX_HEADS = 16;
		//M heads
	public static final int HEAD_M_1_JESSE = 1;
	/**
	 * Each head ID is a single bit, so one INCS_HEAD_IMAGE value can hold several heads. The hank
	 * row uses 2, this flag alone, while the attacker row's 2120 is HEAD_M_12_BOLD +
	 * HEAD_M_7_HEADBAND + HEAD_M_4_PUNK (2048 + 64 + 8).
	 */
	public static final int HEAD_M_2_HANK = 2;
	public static final int HEAD_M_3_SECURITY = 4;
	public static final int HEAD_M_4_PUNK = 8;
	public static final int HEAD_M_5_SPIKEY = 16;
	public static final int HEAD_M_6_BLUE = 32;
	public static final int HEAD_M_7_HEADBAND = 64;
	public static final int HEAD_M_8_OLD = 128; 	
	public static final int HEAD_M_9_BROWN  = 256;
	public static final int HEAD_M_10_DUKE = 512;
	public static final int HEAD_M_11_AGENT = 1024; 
	public static final int HEAD_M_12_BOLD = 2048; 
		// W heads
	public static final int HEAD_W_1_JADE = 4096;
	/**
	 * The female flags continue the bit sequence above the male ones, so the jade row uses 4096,
	 * diana 8192 and jane 16384.
	 */
	public static final int HEAD_W_2_DIANA = 8192;
	public static final int HEAD_W_3_JADESSISTER = 16384; 
	public static final int HEAD_W_4_BROWN = 32768; 
	
	// NPC stats
		// INCS stats
	public static final int INCS_ID = 0;
	/**
	 * Column indices run 0 to 21 without gaps, so every incs row needs exactly 22 values in this
	 * order. A stand image may have ANIMATED_STAND_FRAME (65536) added on top: the cam row's 65787
	 * is 65536 + 251, and 251 is also its walk and shoot image.
	 */
	public static final int INCS_STAND_IMAGE = 1;
	public static final int INCS_WALK_IMAGE = 2;
	public static final int INCS_DEATH_IMAGE = 3;
	public static final int INCS_SHOOT_IMAGE = 4;
	public static final int INCS_STRIKE_IMAGE = 5;
	/**
	 * This column holds HEAD_* flags rather than an image number. For example, 3606 in the
	 * effectory rows is 2048 + 1024 + 512 + 16 + 4 + 2, six heads together, while the roboter,
	 * barrel and cam rows use -1.
	 */
	public static final int INCS_HEAD_IMAGE = 6;
	public static final int INCS_HP = 7;
	/**
	 * Only the hank, diana and jade rows set energy, to 100; every other row has 0.
	 */
	public static final int INCS_ENERGY = 8;
	public static final int INCS_PRIMARY_WEAPON = 9;
	public static final int INCS_SECONDARY_WEAPON = 10;
	/**
	 * Humanoid rows use 1 here, the roboter and cam rows 2, and the explosive barrel -1.
	 */
	public static final int INCS_SUBCLASS = 11;
	public static final int INCS_CONTROL_RESISTANCE = 12;
	/**
	 * The arena guy row writes this value as 00, which is an octal literal equal to 0.
	 */
	public static final int INCS_MAX_DETECT_RANGE = 13;
	/**
	 * The barrel, the cam and talking NPCs such as hank have 0 here; armed rows use 10000, except
	 * the attacker, which uses 5000.
	 */
	public static final int INCS_MAX_SPEED = 14;
	public static final int INCS_OFFSET_Y = 15;
	public static final int INCS_FLIGHT_HEIGHT = 16;
	public static final int INCS_AUTO_TARGET = 17;
	/**
	 * Only the explosive barrel sets a value here (1150); every other row has -1.
	 */
	public static final int INCS_SELF_DESTRUCT = 18;
	public static final int INCS_MAX_ALLERT_RANGE = 19;
	public static final int INCS_DEATH_FX = 20;
	/**
	 * The attacker row gives 0 XP even though it reuses the punk images. The guy under control and
	 * BAD_DONOVAN give the most, 20.
	 */
	public static final int INCS_XP = 21;
	
	// BAD
	public static final int BAD_PUNK = 0;
	/**
	 * These IDs are what column INCS_ID holds. The BAD_* IDs cover 0 to 16 without gaps, with the
	 * two FX types set apart at 50 and 60.
	 */
	public static final int BAD_ROBOTER = 1;
	public static final int BAD_GUARD = 2;
	public static final int BAD_ARENA_GUY = 3;
	public static final int BAD_RIOT_KNIFE = 4;
	public static final int BAD_RIOT_PISTOL = 5;
	public static final int BAD_SECURITY_STREETS = 6;
	public static final int BAD_HOTEL_PISTOL = 7;
	public static final int BAD_HOTEL_MG = 8;
	public static final int BAD_BEN = 9;
	public static final int BAD_GUY_UNDER_CONTROL = 10;
	public static final int BAD_SMUGGLER = 11;
	public static final int BAD_ATTACKER = 12;
	public static final int BAD_ROBOTER_GRENADE = 13;
	public static final int BAD_EFFECTORY_SHOTGUN = 14;
	public static final int BAD_EFFECTORY_MP = 15;
	/**
	 * Donovan's row sits among the good-guy rows in incs but uses this BAD_* ID, and its 1000 HP
	 * is the highest in the table.
	 */
	public static final int BAD_DONOVAN = 16;

	public static final int BAD_BARREL_EXPLOSIVE = 50;
	public static final int BAD_CAM = 60;
	
	// Good
	public static final int NPC_HANK = 100;
	/**
	 * Good-guy IDs cover 100 to 123. NPC_BEN (109) is a separate type from BAD_BEN (9), and each
	 * has its own row.
	 */
	public static final int NPC_DIANA = 101;
	public static final int NPC_MALCOLM = 102;
	public static final int NPC_GIBSON = 103;
	public static final int NPC_BULLET = 104;
	public static final int NPC_WALLET = 105;
	public static final int NPC_JADE = 106;
	public static final int NPC_CHEN = 107;
	public static final int NPC_PETROV = 108;
	public static final int NPC_BEN = 109;
	public static final int NPC_DIRECTION = 110;
	public static final int NPC_SLUG = 111;
	public static final int NPC_CHRIS = 112;
	public static final int NPC_TRAVIS = 113;	
	public static final int NPC_MORRIS = 114;
	public static final int NPC_LAB_GUARD = 115;
	public static final int NPC_FRANK = 116;
	public static final int NPC_MEDIA = 117;
	public static final int NPC_SECURITY_LEVEL_2 = 118;
	public static final int NPC_PRISON = 119;
	public static final int NPC_JANE = 120;
	public static final int NPC_GENJI = 121;
	public static final int NPC_BARKEEPER = 122;
	public static final int NPC_KOVACS = 123;
}
