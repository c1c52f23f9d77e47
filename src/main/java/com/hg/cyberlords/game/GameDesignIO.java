/*
 * Holds the design table for interactive map objects such as doors, containers and terminals,
 * along with the column indices and ID constants used to read it. Each interactiveObjects row
 * starts with twelve fixed columns read through the INTERACTIVE_OBJECT_* indices. After them comes
 * a variable-length tail of x/y offset pairs, whose count is stored in column
 * INTERACTIVE_OBJECT_USING_OFFSETS. Rows are not ordered by ID, so an object is found by matching
 * column 0.
 */
package com.hg.cyberlords.game;

public class GameDesignIO 
{
	public static final int INTERACTIVE_OBJECT_ID = 0;
	public static final int INTERACTIVE_OBJECT_NAME = 1;
	public static final int INTERACTIVE_OBJECT_IMAGE = 2;
	public static final int INTERACTIVE_OBJECT_FRAME = 3;
	public static final int INTERACTIVE_OBJECT_FIELD_WIDTH = 4;
	public static final int INTERACTIVE_OBJECT_FIELD_HEIGHT = 5;
	public static final int INTERACTIVE_OBJECT_OFFSET_Y = 6;
	public static final int INTERACTIVE_OBJECT_MOVE_Y = 7;
	public static final int INTERACTIVE_OBJECT_ANIMATION_SPEED = 8;
	public static final int INTERACTIVE_OBJECT_FUNCTION = 9;
	/**
	 * Rows with no event hold -1 (NO_EVENT_QUEUE) here. Terminals such as the elevator carry an
	 * event number, and IO_COMPUTER_NEWS and IO_NEWS_STATION share event 85.
	 */
	public static final int INTERACTIVE_OBJECT_EVENT = 10;
	/**
	 * Row length is 12 plus twice this count. A door row with 2 has the offsets (0,-100) and
	 * (0,100), giving 16 entries, while a terminal with 1 has the single pair (50,50) and 14
	 * entries.
	 */
	public static final int INTERACTIVE_OBJECT_USING_OFFSETS = 11;
	
	// Interactive Objects
	public static final int NO_EVENT_QUEUE = -1;
	// Functions
	public static final int FUNCTION_DOOR = 1;
	/**
	 * The function values 1, 2 and 4 are distinct bits; the hospital bed row uses 0, which matches
	 * none of them.
	 */
	public static final int FUNCTION_CONTAINER = 2;
	public static final int FUNCTION_TERMINAL = 4;
	// IDs
	public static final int IO_CONTAINER = 1;
	/**
	 * The IDs cover each value from 1 to 29 exactly once, though they are declared and placed in
	 * the table out of numeric order.
	 */
	public static final int IO_DOOR_STREET_1 = 2;
	public static final int IO_DOOR_STREET_2 = 11;
	public static final int IO_DOOR_STORAGE = 14;
	public static final int IO_DOOR_LAB = 12;
	public static final int IO_DOOR_OFFICE = 13;
	public static final int IO_HOSPITAL_BED = 3;
	public static final int IO_COMPUTER_TERMINAL = 4;
	public static final int IO_COMPUTER_CONTAINER = 10;
	public static final int IO_BARREL = 9;
	public static final int IO_REFUSE = 7;
	public static final int IO_BOX  = 5;
	public static final int IO_DESK = 6;
	public static final int IO_ELEVATOR = 8;
	
	public static final int IO_COMPUTER_RESEARCH = 17;
	public static final int IO_BARREL_TRANSPORT = 16;
	public static final int IO_BOX_FRANK = 15;
	public static final int IO_COMPUTER_BOMB = 18;
	public static final int IO_COMPUTER_MEDIA = 19;
	public static final int IO_COMPUTER_MEDIA_ELEVATOR = 20;
	public static final int IO_COMPUTER_SECURITY = 22;
	public static final int IO_COMPUTER_MINDCONTROL = 23;
	public static final int IO_COMPUTER_NEWS = 21;
	public static final int IO_FILING_CABINET = 24;
	public static final int IO_SHUTTER_CABINET = 25;
	public static final int IO_NEWS_STATION = 26;
	public static final int IO_COMPUTER_BAR = 28;
	public static final int IO_DOOR_PRISON = 27;
	public static final int IO_COMPUTER_DATACENTER = 29;

	/**
	 * The array is public, static and not final, so any code that reaches it can change rows at
	 * run time. The name column is -1 in every row. Doors use frame 16 and animation speed 0,
	 * while every other object uses frame 0 and speed 200.
	 */
	public static int[][] interactiveObjects =
	{
		// ID,NAME,IMAGE,FRAME,FIELD_WIDTH,FIELD_HEIGHT,OFFSET_Y,MOVE_Y,ANIMATION_SPEED,FUNCTION,EVENT,USING_OFFSETS, then USING_OFFSETS pairs of x/y offsets
		{IO_CONTAINER,-1,154,0,1,1,0,50,200,FUNCTION_CONTAINER,-1,1, 0,50},		
		{IO_DOOR_STREET_1,-1,354,16,1,1,0,50,0,FUNCTION_DOOR,-1,2,0,-100,0,100},		
		{IO_DOOR_STREET_2,-1,364,16,1,1,0,50,0,FUNCTION_DOOR,-1,2,0,-100,0,100},		
		{IO_DOOR_STORAGE,-1,394,16,1,1,0,50,0,FUNCTION_DOOR,-1,2,0,-100,0,100},
		{IO_DOOR_LAB,-1,404,16,1,1,0,50,0,FUNCTION_DOOR,-1,2,0,-100,0,100},
		{IO_DOOR_OFFICE,-1,414,16,1,1,0,50,0,FUNCTION_DOOR,-1,2,0,-100,0,100},
		{IO_HOSPITAL_BED,-1,174,0,2,2,1,50,200,0,1,2,200,-100,-100,-100},
		{IO_COMPUTER_TERMINAL,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,-1,1,50,50},
		{IO_COMPUTER_CONTAINER,-1,170,0,2,1,0,50,200,FUNCTION_CONTAINER,-1,1,50,50},
		{IO_BARREL,-1,142,0,1,1,0,50,200,FUNCTION_CONTAINER,-1,1, 0,50},		
		{IO_REFUSE,-1,162,0,2,1,0,50,200,FUNCTION_CONTAINER,-1,1, 50,50},		
		{IO_BOX,-1,146,0,1,1,0,50,200,FUNCTION_CONTAINER,-1,1, 0,50},				
		{IO_DESK,-1,158,0,2,1,0,50,200,FUNCTION_CONTAINER,-1,1, 50,50},	
		{IO_ELEVATOR,-1,178,0,2,2,0,50,200,FUNCTION_TERMINAL,84,1, 50,50},	
		
		{IO_BOX_FRANK,-1,146,0,1,1,0,50,200,FUNCTION_CONTAINER,54,1, 0,50},	
		
		{IO_BARREL_TRANSPORT,-1,142,0,1,1,0,50,200,FUNCTION_TERMINAL,56,1, 0,50},	
		{IO_COMPUTER_RESEARCH,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,57,1,50,50},
		{IO_COMPUTER_BOMB,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,63,1,50,50},
		{IO_COMPUTER_MEDIA,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,66,1,50,50},
		{IO_COMPUTER_MEDIA_ELEVATOR,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,67,1,50,50},		
		{IO_COMPUTER_SECURITY,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,89,1,50,50},		
		{IO_COMPUTER_MINDCONTROL,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,95,1,50,50},		
		{IO_COMPUTER_NEWS,-1,210,0,2,1,0,50,200,FUNCTION_TERMINAL,85,1,50,50},
		{IO_FILING_CABINET,-1,186,0,1,1,0,50,200,FUNCTION_CONTAINER,-1,1, 0,50},
		{IO_SHUTTER_CABINET,-1,198,0,1,1,0,50,200,FUNCTION_CONTAINER,-1,1, 0,50},		
		{IO_NEWS_STATION,-1,210,0,2,1,0,50,200,FUNCTION_TERMINAL,85,1,50,50},		
		{IO_COMPUTER_BAR,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,99,1,50,50},		
		{IO_DOOR_PRISON,-1,425,16,1,1,0,50,0,FUNCTION_DOOR,-1,2,0,-100,0,100},			
		{IO_COMPUTER_DATACENTER,-1,170,0,2,1,0,50,200,FUNCTION_TERMINAL,104,1,50,50},	
	};
}
