/*
 * Holds the implant table together with the slot, column, category and ID constants used to read
 * it. Each implants row has thirteen ints in IMPLANT_ITEM_* column order, and the table has three
 * implants for each of the four body slots. In every row the category's tens digit equals the slot
 * index, so categories 1–3 go in the head slot, 11–13 body, 21–23 arm and 31–33 leg.
 */
package com.hg.cyberlords.game;

public class GameDesignImplants 
{
	public static final int IMPLANTS_SLOT_HEAD = 0;
	public static final int IMPLANTS_SLOT_BODY = 1;
	public static final int IMPLANTS_SLOT_ARM = 2;
	public static final int IMPLANTS_SLOT_LEG = 3;
	
	public static final int IMPLANT_ITEM_ID = 0;
	public static final int IMPLANT_ITEM_VALUE = 1;
	public static final int IMPLANT_ITEM_NAME = 2;
	public static final int IMPLANT_ITEM_DESCRIPTION = 3;
	public static final int IMPLANT_ITEM_CATEGORY = 4;
	public static final int IMPLANT_ITEM_SLOT = 5;
	public static final int IMPLANT_ITEM_ITEM_LEVEL = 6;
	public static final int IMPLANT_ITEM_IMAGE = 7;
	public static final int IMPLANT_ITEM_FRAME = 8;
	public static final int IMPLANT_ITEM_COSTS_TO_IMPLANT = 9;
	/**
	 * The three XP levels are 500, 750 and 1000 in every row. Every row also has item level 0,
	 * implant cost 25 and image 86, so the rows differ in their frame.
	 */
	public static final int IMPLANT_ITEM_REQUIRED_XP_LEVEL_1 = 10;
	public static final int IMPLANT_ITEM_REQUIRED_XP_LEVEL_2 = 11;
	public static final int IMPLANT_ITEM_REQUIRED_XP_LEVEL_3 = 12;
	
	// Implants
		// Categories
	public static final int IMPLANT_CATEGORY_EMPTY = 0;
	public static final int IMPLANT_CATEGORY_UPLINK = 1;
	public static final int IMPLANT_CATEGORY_MINDCONTROL = 2;
	public static final int IMPLANT_CATEGORY_DUAL_WIELD = 3;
	public static final int IMPLANT_CATEGORY_SHIELD = 11;
	public static final int IMPLANT_CATEGORY_INVISIBILITY = 12;
	public static final int IMPLANT_CATEGORY_AUTO_REGENERATION = 13;
	public static final int IMPLANT_CATEGORY_ATTACKSPEED = 21;	
	public static final int IMPLANT_CATEGORY_PRECISSION = 22;
	public static final int IMPLANT_CATEGORY_WEAPON_LINK = 23;	
	public static final int IMPLANT_CATEGORY_MOVESPEED = 31;
	public static final int IMPLANT_CATEGORY_EVASION = 32;
	public static final int IMPLANT_CATEGORY_SNEAK = 33;
		// IDs
	public static final int IMPLANT_UPLINK_LVL_1 = 10000;
	public static final int IMPLANT_MINDCONTROL_LVL_1 = 10002;
	public static final int IMPLANT_DUAL_WIELD_LVL_1 = 10003;
	public static final int IMPLANT_SHIELD_LVL_1 = 10011;
	public static final int IMPLANT_INVISIBILITY_LVL_1 = 10012;
	public static final int IMPLANT_AUTO_REGENERATION_LVL_1 = 10013;
	public static final int IMPLANT_ATTACKSPEED_LVL_1 = 10021;
	public static final int IMPLANT_PRECISSION_LVL_1 = 10022;
	public static final int IMPLANT_WEAPON_LINK_LVL_1 = 10023;
	public static final int IMPLANT_MOVESPEED_LVL_1 = 10031;
	public static final int IMPLANT_EVASION_LVL_1 = 10032;
	public static final int IMPLANT_SNEAK_LVL_1 = 10033;

	/**
	 * The array is public and not final, so its rows can be changed while running. Rows are
	 * grouped three per slot in head, body, arm, leg order, matching IMPLANTS_SLOT_* 0 to 3, which
	 * also leaves them in ascending ID order.
	 */
	public static int[][] implants =
	{
		{IMPLANT_UPLINK_LVL_1,11,396,397,IMPLANT_CATEGORY_UPLINK,IMPLANTS_SLOT_HEAD, 0,86,1,25,500,750,1000},		
		{IMPLANT_MINDCONTROL_LVL_1,10,384,385,IMPLANT_CATEGORY_MINDCONTROL,IMPLANTS_SLOT_HEAD, 0,86,2,25,500,750,1000},
		{IMPLANT_DUAL_WIELD_LVL_1,12,378,379,IMPLANT_CATEGORY_DUAL_WIELD,IMPLANTS_SLOT_HEAD, 0,86,3,25,500,750,1000},
		
		{IMPLANT_SHIELD_LVL_1,5,390,391,IMPLANT_CATEGORY_SHIELD,IMPLANTS_SLOT_BODY, 0,86,16,25,500,750,1000},
		{IMPLANT_INVISIBILITY_LVL_1,6,382,383,IMPLANT_CATEGORY_INVISIBILITY,IMPLANTS_SLOT_BODY, 0,86,17,25,500,750,1000},
		{IMPLANT_AUTO_REGENERATION_LVL_1,4,388,389,IMPLANT_CATEGORY_AUTO_REGENERATION,IMPLANTS_SLOT_BODY, 0,86,0,25,500,750,1000},
		
		{IMPLANT_ATTACKSPEED_LVL_1,8,376,377,IMPLANT_CATEGORY_ATTACKSPEED,IMPLANTS_SLOT_ARM, 0,86,18,25,500,750,1000},
		{IMPLANT_PRECISSION_LVL_1,9,386,387,IMPLANT_CATEGORY_PRECISSION,IMPLANTS_SLOT_ARM, 0,86,19,25,500,750,1000},
		{IMPLANT_WEAPON_LINK_LVL_1,7,398,399,IMPLANT_CATEGORY_WEAPON_LINK,IMPLANTS_SLOT_ARM, 0,86,32,25,500,750,1000},
		
		{IMPLANT_MOVESPEED_LVL_1,3,394,395,IMPLANT_CATEGORY_MOVESPEED,IMPLANTS_SLOT_LEG, 0,86,34,25,500,750,1000},
		{IMPLANT_EVASION_LVL_1,1,380,381,IMPLANT_CATEGORY_EVASION,IMPLANTS_SLOT_LEG, 0,86,33,25,500,750,1000},
		{IMPLANT_SNEAK_LVL_1,2,392,393,IMPLANT_CATEGORY_SNEAK,IMPLANTS_SLOT_LEG, 0,86,35,25,500,750,1000},
	};
}
