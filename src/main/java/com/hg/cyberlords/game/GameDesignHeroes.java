/*
 * Holds the starting data for the playable heroes and sets up the opening party. Each row of
 * heroes has 29 values, read through the HERO_* index constants. initBasicGroup places the first
 * hero on the map and fills the group's inventory and its list of known implants.
 */
package com.hg.cyberlords.game;

public class GameDesignHeroes {

	public static final int		HERO_ID = 0;
	public static final int		HERO_NAME = 1;
	public static final int		HERO_XP = 2;
	public static final int		HERO_SPEED = 3;
	public static final int		HERO_OLD = 4;
	/**
	 * HERO_OLD and HERO_HITPOINTS both index column 4.
	 */
	public static final int		HERO_HITPOINTS = 4;
	public static final int		HERO_ENERGY = 5;
	public static final int		HERO_IMAGE_WALK = 6;
	public static final int		HERO_IMAGE_DEATH = 7;
	public static final int		HERO_IMAGE_STAND = 8;
	public static final int		HERO_IMAGE_SHOOT = 9;
	public static final int		HERO_IMAGE_STRIKE = 10;
	public static final int		HERO_IMAGE_HEAD = 11;
	public static final int		HERO_USE_SLOT_PRIMARY = 12;
	public static final int		HERO_USE_SLOT_SECONDARY = 13;
	public static final int		HERO_ARMOR_HEAD = 14;
	public static final int		HERO_ARMOR_BODY = 15;
	public static final int		HERO_ARMOR_LEGS = 16;
	public static final int		HERO_IMPLANTS_HEAD = 17;
	public static final int		HERO_IMPLANTS_HEAD_POWER_LEVEL = 18;
	public static final int		HERO_IMPLANTS_BODY = 19;
	public static final int		HERO_IMPLANTS_BODY_POWER_LEVEL = 20;
	public static final int		HERO_IMPLANTS_ARM = 21;
	public static final int		HERO_IMPLANTS_ARM_POWER_LEVEL = 22;
	public static final int		HERO_IMPLANTS_LEGS = 23;
	public static final int		HERO_IMPLANTS_LEGS_POWER_LEVEL = 24;
	public static final int		HERO_OFFSET_Y = 25;
	public static final int		HERO_DEATH_FX = 26;
	public static final int		HERO_PORTRAIT_IMAGE = 27;
	public static final int		HERO_PORTRAIT_FRAME = 28;
	
	public static final int		ANIMATED_STAND_FRAME = 0x10000; 
	
	/**
	 * Each of these IDs equals its hero's row index in heroes; the fifth row uses ID 4, which has
	 * no constant.
	 */
	public static final int 	HERO_1 = 0;
	public static final int 	HERO_2 = 1;
	public static final int 	HERO_3 = 2;
	public static final int 	HERO_4 = 3;

		
	// one row per hero, columns indexed by the HERO_* field constants above
	public static int[][]	heroes = new int[][] {

			// ID	name	xp		spd		HP		EP		walk	death	stand	shoot	strk	head
			{	HERO_1,	87,		0,		10000,	100,	100,	260,	263,	259,	261,	262,	33,
			//	prim	scnd	ArmHd	ArmBody	ArmLegs	ImHed	ImHedPow	ImBody	ImBodyPow	ImArm	ImArmPow	ImLegs	ImLegsPow	offsetY	DeathFx	Portrait	Frame
				-1,		-1,		-1,		-1,		-1,		-1,		0,			-1,		0,			-1,		0,			10031,	0,			4,		0,		301,		0,
			},

			{	HERO_2,	89,		0,		10000,	100,	100,	260,	263,	259,	261,	262,	35,
				0,		-1,		-1,		-1,		-1,		-1,		0,			-1,		0,			10022,	0,			-1,		0,			4,		0,		301,		2,
			},

			{	HERO_3,	90,		0,		10000,	100,	100,	255,	258,	254,	256,	257,	59,
				0,		50,		3100,	-1,		3200,	10003,	0,			-1,		0,			-1,		0,			-1,		0,			4,		0,		301,		3,
			},

			{	HERO_4,	88,		0,		10000,	100,	100,	255,	258,	254,	256,	257,	57,
				0,		-1,		3100,	-1,		-1,		10000,	0,			-1,		0,			-1,		0,			-1,		0,			4,		0,		301,		1,
			},

			{	4,		87,		0,		10000,	100,	100,	260,	263,	259,	261,	262,	33,
				21,		-1,		-1,		-1,		-1,		-1,		0,			-1,		0,			-1,		0,			-1,		0,			4,		0,		301,		0,
			},
		};

	
	/**
	 * Places HERO_1 at tile (20, 16) in pixels, for example (320, 256) with a 16-pixel tile. It
	 * then gives the group ammo, 15 cash and five known implants.
	 */
	public static void initBasicGroup( HeroCharacterRoster aRoster ) {
		aRoster.addHeroToRoster( HERO_1, Game.realTilesize * 20, Game.realTilesize * 16 );

		// add default items to inventory
		aRoster.groupInventory.addItem( new InventoryItemAmmo( 4000, 500 ) );
		aRoster.groupInventory.addItem(  new InventoryItemCash( 15 ) );

		// Each known implant is paired with a Game.ach.add call using 14 and a different second
		// value. 10031, 10022 and 10003 are the implants preset in the first three heroes' rows.
		aRoster.groupKnowledge.addItem( new InventoryItemImplants( 10031 ) );	Game.ach.add( 14, 9 );
		aRoster.groupKnowledge.addItem( new InventoryItemImplants( 10021 ) );	Game.ach.add( 14, 6 );
		aRoster.groupKnowledge.addItem( new InventoryItemImplants( 10022 ) );	Game.ach.add( 14, 7 );
		aRoster.groupKnowledge.addItem( new InventoryItemImplants( 10003 ) );	Game.ach.add( 14, 2 );
		
		aRoster.groupKnowledge.addItem( new InventoryItemImplants( 10012 ) );	Game.ach.add( 14, 4 );
		// Runs after the items are added, so the ammo item above is already in the inventory.
		aRoster.updateAmmoAmmount();
	}

}
