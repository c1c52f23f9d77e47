/*
 * Defines decoration objects as a static table of int rows, plus style values and ID constants.
 * The DECORATION_OBJECT_* constants index the columns of each row, and the DECO_* constants name
 * the IDs held in column 0.
 */
package com.hg.cyberlords.game;

public class GameDesignDO {

	public static final int		DECORATION_OBJECT_ID = 0;
	public static final int		DECORATION_OBJECT_NAME = 1;
	public static final int		DECORATION_OBJECT_IMAGE = 2;
	public static final int		DECORATION_OBJECT_FIELD_WIDTH = 3;
	public static final int		DECORATION_OBJECT_FIELD_HEIGHT = 4;
	public static final int		DECORATION_OBJECT_OFFSET_Y = 5;	
	public static final int		DECORATION_OBJECT_MOVE_Y = 6;
	public static final int		DECORATION_OBJECT_ANIMATION_SPEED = 7;	
	public static final int		DEOCRATION_OBJECT_STYLE = 8;

	public static final int		DECORATION_OBJECT_STYLE_GROUND = 1;	
	public static final int		DECORATION_OBJECT_STLYE_REGULAR = 0;	
	
	/**
	 * Rows are not in ID order (ID 8 follows 10), so a row's index is not its ID minus one. IDs 8
	 * and 13 share image 222 but differ in height and offsetY. Row 17's offset is computed once,
	 * when the class is initialised, from Game.realTilesize at that moment.
	 */
	public static int[][]	decorationObjects = new int[][] {

			// ID	name	image	width	height		offsetY	moveY	speed
			{ 1,	-1,		138,	1,		1,			0,		33,		200		}, 
			{ 2,	-1,		150,	1,		1,			0,		33,		0		}, 
			{ 3,	-1,		166,	3,		1,			0,		50,		0		}, 
			{ 4,	-1,		170,	2,		1,			0,		50,		200		}, 
			{ 5,	-1,		182,	1,		1,			0,		50,		0		}, 
			{ 6,	-1,		190,	1,		1,			0,		50,		0		}, 
			{ 7,	-1,		194,	1,		1,			0,		50,		0		}, 
			{ 9,	-1,		202,	1,		1,			0,		50,		0		}, 
			{ 10,	-1,		206,	2,		1,			0,		50,		0		}, 

			
			{ 8,	-1,		222,	2,		2,			0,		16,		0		}, 
			{ 11,	-1,		214,	2,		1,			0,		50,		0		}, 
			{ 12,	-1,		218,	2,		1,			0,		50,		0		}, 
			{ 13,	-1,		222,	2,		1,			-16,	50,		0		}, 
			{ 14,	-1,		226,	2,		1,			0,		50,		0		}, 
			{ 15,	-1,		230,	2,		1,			0,		50,		0		}, 
			{ 16,	-1,		234,	2,		1,			0,		50,		200		}, 

			
			{ 17,	-1,		238,	2,		2,			-Game.realTilesize * 3,		50,		0		}, 
			{ 18,	-1,		242,	2,		2,			0,		50,		0		}, 
			{ 19,	-1,		246,	2,		2,			0,		50,		0		}, 
	};
	
	public static final int		DECO_BARREL_BURN = 1;
	public static final int		DECO_GLASTANK = 2;
	public static final int		DECO_ROADBLOCK = 3;
	public static final int		DECO_COMPUTER = 4;
	public static final int		DECO_FEEDER_PILLAR = 5;
	public static final int		DECO_MARKER_POST = 6;
	public static final int		DECO_PLANT= 7;
	public static final int		DECO_STREET_LIGHT = 9;
	public static final int		DECO_COUCH = 10;
	/**
	 * DECO_COUCH_TABLE is 8, the ID of the row placed after ID 10 in the table.
	 */
	public static final int		DECO_COUCH_TABLE = 8;
	public static final int		DECO_PLANTER = 11;
	public static final int		DECO_SINK = 12;
	public static final int		DECO_TABLE = 13;
	public static final int		DECO_TREE_NICE = 14;
	public static final int		DECO_TREE_UGLY = 15;
	public static final int		DECO_VENTILATION = 16;
	public static final int		DECO_DRAIN  = 17;
	public static final int		DECO_MACHINE = 18;
	public static final int		DECO_PIPES = 19;
			

	
}
