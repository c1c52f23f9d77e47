/*
 * Build-wide constant table for the game, covering screen size, debug switches, pointer and key
 * handling, HUD, player and tile asset choices, sound limits, record-store names, and graphics and
 * device flags. Almost every field is static final. Nine are plain static fields and can be
 * reassigned at run time by any code: the two scales, the pointer click tolerance, the four
 * pointer softkey sizes and two graphics flags. A few values are fixed from other fields of this
 * class. The key tables are flat arrays read by position: KEYHANDLER_KEY_MAP in pairs,
 * KEYHANDLER_VIRTUAL_KEY_MAP in triples.
 */
package com.hg.cyberlords.conf;

public class Config {
	
	public static final String BUILDREVISION = "6e4c3c46c6df+ 721+";
	public static final String BUILDTIME = "20-12-2010 11:41:13";
	public static final String PREFERENCE_NAME = "CyberlordsSettings";
	
	public static final String MOREGAMES_DATAFILE_NAME = "mi";
	public static final String MOREGAMES_DATAFOLDER_NAME = "mg/";
	public static final String MOREGAMES_IMAGE_PREFIX = "game";
	public static final String MOREGAMES_IMAGE_ICONS = "softkeyicons";
	public static final String MOREGAMES_IMAGE_OPERATOR = "operator";
	public static final String MOREGAMES_IMAGE_EXT = ".png";
	
	
	public static final int MIDP2_0 = 1;
	
	/**
	 * WIDTH by HEIGHT is 480 by 800, taller than wide. VIDEO_WIDTH and VIDEO_HEIGHT further down
	 * are a separate 240 by 320 pair, not derived from these.
	 */
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	
	public static final int USER_MESSAGE_BORDER = 5;
	
	public static final int PIXELSIZE = 1000;
	/**
	 * Unlike PIXELSIZE, STANDARD_SCALE and SCALE are not final, so a value read early may differ
	 * from one read after another class assigns them.
	 */
	public static int STANDARD_SCALE = 2;
	public static int SCALE = 6;
	
	public static final String ALPHA_FILE_EXTENSION = "";
	
	/**
	 * DEBUG and DEBUG_CONSOLE are separate fields with opposite values here, and neither is
	 * derived from the other in this class. Each debug feature pairs an enable flag with its own
	 * key value: 20 for the console and 19 for the diashow.
	 */
	public static final boolean DEBUG = false;
	public static final boolean DEBUG_CONSOLE = true;				//enable console
	public static final int DEBUG_CONSOLE_LOG_SIZE = 1000;			//maximum lines for log
	public static final int DEBUG_CONSOLE_KEY = 20;
	
	public static final boolean DEBUG_DIASHOW = false;
	public static final int DEBUG_DIASHOW_KEY = 19;
	
	public static final boolean DEBUG_GRAPHICS = false;
	public static final boolean DEBUG_SCRIPTS = false;
	public static final boolean DEBUG_PROFILER = false;
	public static final boolean DEBUG_MOREGAMES = false;
	
	
	/**
	 * POINTER_CLICK_TOLERANCE is mutable while POINTER_CLICK_TIME is final, so the tolerance can
	 * be changed at run time without touching the time limit.
	 */
	public static final boolean DEBUG_POINTER_BOXES = false;
	public static int POINTER_CLICK_TOLERANCE = 5;
	public static final int POINTER_CLICK_TIME = 400;
	public static final boolean POINTER_STORE_MORE_DATA = true;
	public static final boolean USE_POINTER_NO_PRESSED_HANDLING_HACK = false;
	

	public static final boolean ANIMATE_PAUSE = true;
	public static final int PLEASE_WAIT_BAR_SPACING = 0;
	public static final int LOADINGSPLASH = 0;
	
	public static final int FX_DENSITY = 10;
	
	public static final int HUD_ITEMS_VARIATIONS = 3;
	
	/**
	 * The three USE_MGROUP_ flags line up with MGROUP_MAIN, MGROUP_LARGE and MGROUP_POINTER (0, 1,
	 * 2) further down and with the three MACROGROUP_NAMES entries.
	 */
	public static final boolean USE_MACROGROUPS = true;
	public static final boolean USE_MGROUP_MAIN = true;
	public static final boolean USE_MGROUP_LARGE = true;
	public static final boolean USE_MGROUP_POINTER = true;
	
	public static final boolean SUPPORT_MULTI_LANGUAGES = false;
	public static final boolean VIDEO_VERSION = false;
	public static final boolean HAS_BIG_VERSION = true;
	public static final boolean CONTROL_OUTPUT_VERSION = false;
	
	public static final int MAX_INGAME_LOOPS = 5;
	public static final int VIDEO_WIDTH = 240;
	public static final int VIDEO_HEIGHT = 320;
	
	public static final int GENERAL_GAMESPEED = 100;				//value in percent
	/**
	 * Each softkey size starts as a copy of its _BASE value when the class is initialised. Later
	 * writes to a _BASE field do not update the matching size, so code that changes a base must
	 * also reassign that size.
	 */
	public static int POINTER_SOFTKEY_WIDTH_BASE = 32;
	public static int POINTER_SOFTKEY_WIDTH = POINTER_SOFTKEY_WIDTH_BASE;
	public static int POINTER_SOFTKEY_HEIGHT_BASE = 32;
	public static int POINTER_SOFTKEY_HEIGHT = POINTER_SOFTKEY_HEIGHT_BASE;
	public static final int POINTER_FLICK_DISTANCE_MILLISECONDS = 10;
	public static final int POINTER_FLICK_INCREASE_FACTOR = 5;

	/**
	 * Seven description slots, 0 to 6. KEYHANDLER_KEY_DESC below has the same count of rows, so
	 * adding a DESC_ id without adding a row would leave the two out of step.
	 */
	public static final int DESC_ACTION = 0;
	public static final int DESC_MOVE_UP = 1;
	public static final int DESC_MOVE_DOWN = 2;
	public static final int DESC_MOVE_LEFT = 3;
	public static final int DESC_MOVE_RIGHT = 4;
	public static final int DESC_PAUSE = 5;
	public static final int DESC_CLOSE = 6;
	
	public static final boolean WA_USE_SMARTBOX_TEXT_APPEAR_EFFECT = true;
	
	public static final int TEXTBOX_INITIAL_DELAY = 1000;
	public static final int TEXTBOX_INITIAL_OFFSET = 0;
	public static final int TEXTBOX_SCROLLING_SPEED = 2;
	
	/**
	 * SELECTOR_SPEED_MIN (2500) is below SELECTOR_SPEED_MAX (6000). Keep that order when retuning,
	 * or the span from min to max becomes empty or inverted.
	 */
	public static final int SELECTOR_SPEED_MIN = 2500;
	public static final int SELECTOR_SPEED_MAX = 6000;
	
	
	/**
	 * The WA_ switches are independent booleans. The only one any field in this class derives from
	 * is WA_DRAW_NUMBER_STRINGS, which USE_GFX_DRAWSTRING_IN_DRAW_NUMBERS reads.
	 */
	public static final boolean WA_MUTE_SOUND_BEFORE_PAUSE = false;
	
	public static final boolean WA_NO_PORTRAITS = false;
	public static final boolean WA_NO_DECORATION_OBJECTS = false;
	public static final boolean WA_NO_COSLOOK = false;
	public static final boolean WA_FIX_SIZE_CHANGED_CALCULATION = false;
	
	public static final boolean WA_SIZE_CHANGED_CHECK_FOR_EXACT_SWITCH = false;
	public static final boolean WA_REDUCED_EXPLOSIONS = false;
	public static final boolean WA_THREADED_MOREGAMES = false;
	
	
	public static final boolean SOUND_HAS_BGM = true;
	public static final boolean SOUND_HAS_INTRO = true;
	public static final boolean SOUND_HAS_SFX = true;
	
	public static final int TUTORIAL_DEFAULT_SETTING = 1;
	
	
	public static final boolean OBJECTS_HAVE_ANIMATION_GFX = true;
	public static final boolean OBJECTS_HAVE_USED_GFX = true;
	public static final boolean HUD_SHOW_SCANLINE = true;
	public static final boolean HUD_SHOW_BODY = true;
	public static final boolean HUD_SHOW_BACKGROUND = true;
	
	public static final boolean PLAYERS_ROBOT_FULL_ANIMATION = true;
	public static final boolean PLAYERS_GUARD_COLOR_VARIATIONS = true;
	public static final int PLAYERS_MALE_HEADS = 12;
	public static final int PLAYERS_FEMALE_HEADS = 4;
	public static final boolean PLAYERS_FEMALE_BODIES = true;
	public static final boolean PLAYERS_HAVE_SHADOW = true;
	
	public static final boolean TILES_WALLS = true;
	public static final int TILES_OUTDOOR = 2;
	public static final int TILES_INDOOR = 3;
	public static final boolean TILES_VARIATIONS = true;
	public static final boolean TILES_VISUAL_AREA_TRANSITIONS = true;
	
	public static final boolean USE_MENU_CARS = true;
	public static final boolean USE_MENU_GLOW = true;
	public static final int USE_MENU_LAYERS = 2;
	
	/**
	 * Navigation, softkey, back and search codes fill -1 to -9 with no gaps: NAVKEY is -1 to -5,
	 * SOFTKEY is -6 and -7, back is -8 and search is -9. Being negative, they never collide with
	 * the positive KEY_NUM_ values below.
	 */
	public static final int KEY_NAVKEY_UP = -1;
	public static final int KEY_NAVKEY_DOWN = -2;
	public static final int KEY_NAVKEY_LEFT = -3;
	public static final int KEY_NAVKEY_RIGHT = -4;
	public static final int KEY_NAVKEY_CENTER = -5;
	
	public static final int KEY_BACK_KEY = -8;
	public static final int KEY_SEARCH_KEY = -9;
	public static final int KEY_SOFTKEY_LEFT = -6;
	public static final int KEY_SOFTKEY_RIGHT = -7;
	public static final boolean KEY_ALLOW_MULTIPLE_KEYPRESS = true;
	public static final int KEY_DOUBLECLICK_TOLERANCE = 500;
	
	// Input mappings
	public static final int KEY_NUM_0 = 46;
	/**
	 * Each KEY_NUM_ code is paired in KEYHANDLER_KEY_MAP with a value. 0 through 9 map in order to
	 * 474 through 483, while STAR takes 485 and HASH takes 484.
	 */
	public static final int KEY_NUM_1 = 117;
	public static final int KEY_NUM_2 = 105;
	public static final int KEY_NUM_3 = 111;
	public static final int KEY_NUM_4 = 106;
	public static final int KEY_NUM_5 = 107;
	public static final int KEY_NUM_6 = 108;
	public static final int KEY_NUM_7 = 109;
	public static final int KEY_NUM_8 = 58;
	public static final int KEY_NUM_9 = 39;
	public static final int KEY_NUM_STAR = 44;
	/**
	 * The key map below holds 19 code/value pairs, 38 ints, so a reader must step by two. Its
	 * mapped values cover 469 to 487, each exactly once, so no two keys share a value. The array
	 * reference is final, but its elements can still be written.
	 */
	public static final int KEY_NUM_HASH = 63;
	
	//pairs of key code and mapped value
	public static final int[] KEYHANDLER_KEY_MAP = {
		Config.KEY_SOFTKEY_LEFT,     486,
		Config.KEY_SOFTKEY_RIGHT,    487,
		Config.KEY_NAVKEY_UP,        473,
		Config.KEY_NAVKEY_LEFT,      471,
		Config.KEY_NAVKEY_RIGHT,     472,
		Config.KEY_NAVKEY_DOWN,      470,
		Config.KEY_NAVKEY_CENTER,    469,
		Config.KEY_NUM_0,            474,
		Config.KEY_NUM_1,            475,
		Config.KEY_NUM_2,            476,
		Config.KEY_NUM_3,            477,
		Config.KEY_NUM_4,            478,
		Config.KEY_NUM_5,            479,
		Config.KEY_NUM_6,            480,
		Config.KEY_NUM_7,            481,
		Config.KEY_NUM_8,            482,
		Config.KEY_NUM_9,            483,
		Config.KEY_NUM_STAR,         485,
		Config.KEY_NUM_HASH,         484,
	};
	
	/**
	 * Seven rows; only the last two hold a value (575 and 491), and the first five have length
	 * zero, so any reader must handle an empty row. The virtual key table after it holds 21
	 * triples (63 ints), each with 0 in its middle slot and 1, 3 or 5 in its first.
	 */
	public static final int[][] KEYHANDLER_KEY_DESC = {
			{  }, 
			{  },
			{  }, 
			{  },
			{  },
			{ 575 }, 
			{ 491 },
	};
	
	//entries in groups of three
	public static final int[] KEYHANDLER_VIRTUAL_KEY_MAP = {
		1, 0, 524227,
		1, 0, 128,
		3, 0, 516,
		3, 0, 2056,
		3, 0, 8208,
		3, 0, 32800,
		5, 0, 4160,
		1, 0, 1,
		1, 0, 2,
		1, 0, 128,
		1, 0, 256,
		1, 0, 512,
		1, 0, 1024,
		1, 0, 2048,
		1, 0, 4096,
		1, 0, 8192,
		1, 0, 16384,
		1, 0, 32768,
		1, 0, 65536,
		1, 0, 131072,
		3, 0, 262144,
	};
	
	/**
	 * Each device capability flag comes with an API selector: no backlight with API 0, and
	 * vibration enabled with API 1.
	 */
	public static final boolean DEVICE_HAS_BACKLIGHT = false;
	public static final int DEVICE_BACKLIGHT_API = 0;
	public static final boolean DEVICE_HAS_VIBRATION = true;
	public static final int DEVICE_VIBRATION_API = 1;
	public static final boolean DEVICE_HAS_POINTER = true;
	
	/**
	 * The volume range 0 to 100 in steps of 10 gives eleven levels. Both slider defaults of 50
	 * fall exactly on the fifth step.
	 */
	public static final int SOUND_MIN_VOLUME = 0;
	public static final int SOUND_MAX_VOLUME = 100;
	public static final int SOUND_VOLUME_STEPPING = 10;
	
	public static final int SOUND_SLIDER_BGM_DEFAULT = 50;
	public static final int SOUND_SLIDER_SFX_DEFAULT = 50;
	public static final int SOUND_MAX_SIMULTANOUS_SOUND_SFX = 8;
	public static final int SOUND_MAX_NUMBER_OF_SFX = 12;
	
	public static final String SOUND_CLASS = "JSR135Sound";
	
	/**
	 * MG_ values from -1 to 3 are distinct mode ids, not bit flags. Since 3 equals 1 | 2, OR-ing
	 * two modes would yield MG_NOT_AVAILABLE.
	 */
	public static final int MG_NONE = -1;
	public static final int MG_USING_SINGLE_URL = 0;
	public static final int MG_USING_JAD_ENTRY = 1;
	public static final int MG_USING_STATE_SYSTEM = 2;
	public static final int MG_NOT_AVAILABLE = 3;
	public static final boolean MOREGAMES_ENABLED = true;
	public static final int MOREGAMES_INSERT_STATE = 12;
	public static final int MOREGAMES_INSERT_INDEX = 1;
	public static final String MOREGAMES_CLASS = "MoreGamesHG";
	public static final int MOREGAMES_TEXT_SPACER = 2;
	
	public static final String RECORDSTORE_NAME = "h4hstore";
	public static final int RECORDSTORE_NUM_RECORDS = 8;
	
	public static final String CANVAS_CLASS = "AndroidCanvas";
	public static final int DELAY = 25;
	
	/**
	 * GRAPHICS_USE_ALPHA_TRANS and GRAPHICS_USE_TRANSFORMS are the only non-final GRAPHICS_ flags,
	 * so only these two can be switched at run time.
	 */
	public static boolean GRAPHICS_USE_ALPHA_TRANS = true;
	public static final boolean GRAPHICS_USE_SPRITECLASS = false;
	public static final boolean GRAPHICS_CLIP_IMAGES_TO_SCREEN = false;
	public static boolean GRAPHICS_USE_TRANSFORMS = true;
	public static final boolean GRAPHICS_USE_DRAWREGION = true;
	/**
	 * With SPRITECLASS false, DRAWREGION true and CLIP false, this is true & false & true, which
	 * is false. It becomes true only when all three inputs are false. The non-short-circuit &
	 * changes nothing because the operands have no side effects.
	 */
	public static final boolean GRAPHICS_USE_DRAWRGB = (!GRAPHICS_USE_SPRITECLASS & !GRAPHICS_USE_DRAWREGION & !GRAPHICS_CLIP_IMAGES_TO_SCREEN);
	public static final boolean GRAPHICS_USE_NOKIA_UI_API = false;
	public static final boolean GRAPHICS_SUPPORT_FULLSCREEN = true;
	public static final int GRAPHICS_ADJUST_LABEL_Y = 0;
	public static final int GRAPHICS_SHIFT_FONT_Y = 0;
	public static final boolean GRAPHICS_DRAWSTRING_SUPPORT_SHADOWS = true;
	public static final boolean GRAPHICS_DRAWSTRING_SUPPORT_OUTLINES = true;
	public static final boolean WA_DRAW_NUMBER_STRINGS = false;
	/**
	 * false && anything is false, so this stays false whatever WA_DRAW_NUMBER_STRINGS holds. The
	 * second operand only matters once the literal false is replaced.
	 */
	public static final boolean USE_GFX_DRAWSTRING_IN_DRAW_NUMBERS = false && !WA_DRAW_NUMBER_STRINGS;
	
	public static final int GRAPHICS_FRAMETABLE_DATATYPE = 8;
	public static final int GRAPHICS_IMAGELENGTH_DATATYPE = 16;
	public static final boolean GRAPHICS_SUPPORT_COLORIZER = true;
	public static final boolean GRAPHICS_SUPPORT_COLORIZER_PROC_COLORFILTER = true;
	public static final boolean GRAPHICS_SUPPORT_COLORIZER_PROC_GREYSCALE = true;
	public static final boolean GRAPHICS_SUPPORT_COLORIZER_PROC_INVERT = true;
	public static final boolean GRAPHICS_SUPPORT_DYNAMIC_IMAGE_LOADING = true;
	
	public static final boolean WA_ALTERNATE_ASCII_ENCODING = false;
	public static final boolean WA_MOTOROLA_KEYCODE_CORRECTION = false;
	
	public static final boolean SOUND_STOP_ON_CLOSE_APP = false;
	public static final boolean SOUND_SET_MEDIA_TIME_AFTER_START = false;
	public static final boolean SOUND_SET_MEDIA_TIME_BEFORE_START = false;
	/**
	 * RS_OPTIONS and RS_SAVEGAME are ids 0 and 1, both below RECORDSTORE_NUM_RECORDS of 8.
	 */
	public static final int RS_OPTIONS = 0;
	public static final int RS_SAVEGAME = 1;
	public static final boolean SOUND_SUPPORT_VOLUME_CONTROL = true;
	public static final boolean SOUND_SUPPORT_VOLUME_CONTROL_SINGLE = false;
	public static final boolean SOUND_SUPPORT_SIMULTANOUS_SOUNDS = true;
	public static final boolean SOUND_KILL_PLAYER_ON_ERROR = true;
	public static final boolean SOUND_USE_SOUND_LENGTH = false;
	public static final int SOUND_USE_ONE_SOUND_PER_FRAMES = 0;
	public static final boolean SOUND_SUPPORT_DYNAMIC_LOADING = true;
	public static final boolean SOUND_DEALLOCATE_PLAYER = false;
	
	public static final int SCRIPTING_STACK_SIZE = 8;
	public static final boolean SHOW_KEYHELP = false;
	public static final boolean USE_THREAD_YIELD_FOR_PAD_FRAME_TIME = true;
	/**
	 * MACROGROUP_NUM (3) equals the length of MACROGROUP_NAMES and of MACROGROUP_LOADING. Their
	 * entries line up as MAIN, LARGE, POINTER with the MGROUP_ ids 0, 1, 2 below.
	 */
	public static final int MACROGROUP_NUM = 3;
	public static final String[] MACROGROUP_NAMES = {"MAIN", "LARGE", "POINTER"};
	public static final int MACROGROUP_LOADING[] = {1, 1, 1};

	/**
	 * Each MGROUP_*_LOADING value is 1 and matches the MACROGROUP_LOADING entry at the same index.
	 * Change both places together to keep them in step.
	 */
	public static final int MGROUP_MAIN = 0;
	public static final int MGROUP_MAIN_LOADING = 1;
	public static final int MGROUP_LARGE = 1;
	public static final int MGROUP_LARGE_LOADING = 1;
	public static final int MGROUP_POINTER = 2;
	public static final int MGROUP_POINTER_LOADING = 1;
	
	public static final boolean USE_PACKED_IMAGES = false;
	public static final boolean USE_PACKED_SOUNDS = false;

	public static final boolean USE_SINGLE_RECORDSTORE = false;
	public static final boolean USE_RECORDSTORE_ENUMERATION = false;

	public static final boolean HAS_AUTOSAVE = true;
	public static final boolean WA_DISABLE_ALPHA_BLEND_FX = false;
	
	public static final boolean WA_POINTER_SLEEP_IN_THREAD = false;
	public static final boolean WA_CALLSERIALLY_IN_PAINT = false;
	public static final boolean WA_HUD_SIMPLE_TEXTBOX = false;
	public static final boolean WA_MIDP_2_0_FONT_OFFSETS = false;
	public static final boolean WA_SUPPORT_SIZE_CHANGED_SOFTKEYS = false;
	public static final boolean WA_SUPPORT_SIZE_CHANGED = false;
	public static final boolean WA_SUPPORT_LANDSCAPE_MODE = true;
	public static final int WA_SOFTKEYS_AS_COMMANDS_LSK_PRIORITY = 0;
	public static final int WA_SOFTKEYS_AS_COMMANDS_RSK_PRIORITY = 1;
	public static final boolean WA_USE_CANVAS_KEY_ACTIONS = false;
	public static final boolean WA_SET_MEDIATIME_BEFORE_STOP = false;
	public static final boolean WA_DRAW_TILES_AS_FILLRECTS = false;
	public static final boolean WA_USE_SAME_ARMAMENTS = false;
	public static final boolean WA_PLAYERS_ALL_HUMANS_ARE_EQUAL = false;
	public static final boolean WA_DONT_INTERRUPT_SFX_SOUNDS = true;
	public static final boolean WA_PLATFORMREQUEST_THREADED = false;
	public static final int WA_SCROLL_SPEED_CORRECTION = 0;
	public static final int WA_ALTERNATE_PAUSE_TIMEOUT = 0;
	public static final boolean WA_PLATFORMREQUEST_CLOSE_APP = true;
	
	public static final int WA_MINIMUM_SLEEP_DELAY = 5;
	public static final boolean WA_DELETE_IGG_ON_ENTER_MENU = false;
	public static final boolean WA_PLATFORMREQUEST_JOIN_THREAD = false;
	public static final boolean WA_UPDATE_SOUND_OPTIONS_ON_ENTER = false;
}
