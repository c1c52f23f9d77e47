/*
 * Declares the int identifiers used for the program's texts as constants of one interface, with no
 * methods and no state. The values fall into three numeric groups that never overlap: a first run
 * from 0x0000 to 0x0289, a second from 0x10000 to 0x100AE and a third from 0x20000 to 0x2001D. One
 * further set of names all share the value -1. Within each group the values, read in ascending
 * order, follow the alphabetical order of the names, even where the source lists them in a
 * different order. Because the fields are compile-time constants, every class that reads one
 * carries its own copy of the number.
 */
package com.hg.cyberlords.conf;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written on
 * each line change nothing. A class can read a constant as Texts.NAME, or unqualified if it
 * implements this interface. Each value is a primitive compile-time constant, so the compiler
 * copies it into every class that uses it. Renumbering an entry therefore takes effect only in
 * classes that are recompiled afterwards. Java does not check that the values are distinct. Two
 * names with the same number compile without error, and only a switch that lists both as case
 * labels is rejected.
 */
public interface Texts {

    // IDs fuer Texte
    public static final int ANDROID_ACHIEVEMENT_01 = 0x0000;
    public static final int ANDROID_ACHIEVEMENT_02 = 0x0001;
    public static final int ANDROID_ACHIEVEMENT_03 = 0x0002;
    public static final int ANDROID_ACHIEVEMENT_04 = 0x0003;
    public static final int ANDROID_ACHIEVEMENT_05 = 0x0004;
    public static final int ANDROID_ACHIEVEMENT_06 = 0x0005;
    public static final int ANDROID_ACHIEVEMENT_07 = 0x0006;
    public static final int ANDROID_ACHIEVEMENT_08 = 0x0007;
    public static final int ANDROID_ACHIEVEMENT_09 = 0x0008;
    public static final int ANDROID_ACHIEVEMENT_10 = 0x0009;
    public static final int ANDROID_ACHIEVEMENT_11 = 0x000a;
    public static final int ANDROID_ACHIEVEMENT_12 = 0x000b;
    public static final int ANDROID_ACHIEVEMENT_13 = 0x000c;
    public static final int ANDROID_ACHIEVEMENT_14 = 0x000d;
    public static final int ANDROID_ACHIEVEMENT_15 = 0x000e;
    public static final int ANDROID_ACHIEVEMENT_16 = 0x000f;
    public static final int ANDROID_ACHIEVEMENT_17 = 0x0010;
    public static final int ANDROID_ACHIEVEMENT_18 = 0x0011;
    public static final int ANDROID_ACHIEVEMENT_19 = 0x0012;
    /**
     * The INFO partners come after all nineteen achievement names, so each INFO value is exactly
     * 19 (0x13) above its partner. For example, ANDROID_ACHIEVEMENT_05 is 0x0004 and
     * ANDROID_ACHIEVEMENT_INFO_05 is 0x0004 + 0x13 = 0x0017. Adding a twentieth achievement name
     * in sorted position would push every INFO value, and everything after it, up by one.
     */
    public static final int ANDROID_ACHIEVEMENT_INFO_01 = 0x0013;
    public static final int ANDROID_ACHIEVEMENT_INFO_02 = 0x0014;
    public static final int ANDROID_ACHIEVEMENT_INFO_03 = 0x0015;
    public static final int ANDROID_ACHIEVEMENT_INFO_04 = 0x0016;
    public static final int ANDROID_ACHIEVEMENT_INFO_05 = 0x0017;
    public static final int ANDROID_ACHIEVEMENT_INFO_06 = 0x0018;
    public static final int ANDROID_ACHIEVEMENT_INFO_07 = 0x0019;
    public static final int ANDROID_ACHIEVEMENT_INFO_08 = 0x001a;
    public static final int ANDROID_ACHIEVEMENT_INFO_09 = 0x001b;
    public static final int ANDROID_ACHIEVEMENT_INFO_10 = 0x001c;
    public static final int ANDROID_ACHIEVEMENT_INFO_11 = 0x001d;
    public static final int ANDROID_ACHIEVEMENT_INFO_12 = 0x001e;
    public static final int ANDROID_ACHIEVEMENT_INFO_13 = 0x001f;
    public static final int ANDROID_ACHIEVEMENT_INFO_14 = 0x0020;
    public static final int ANDROID_ACHIEVEMENT_INFO_15 = 0x0021;
    public static final int ANDROID_ACHIEVEMENT_INFO_16 = 0x0022;
    public static final int ANDROID_ACHIEVEMENT_INFO_17 = 0x0023;
    public static final int ANDROID_ACHIEVEMENT_INFO_18 = 0x0024;
    public static final int ANDROID_ACHIEVEMENT_INFO_19 = 0x0025;
    /**
     * ANDROID_HEAL_GROUP sorts after ANDROID_ACHIEVEMENT_INFO_19 because 'H' comes after 'A', so
     * it takes the next value in the run, 0x0026.
     */
    public static final int ANDROID_HEAL_GROUP = 0x0026;
    /**
     * APPNAME without a suffix sorts before APPNAME_01, and the underscore sorts before 'F', so
     * APPNAME_FREE follows APPNAME_02 at 0x002a.
     */
    public static final int APPNAME = 0x0027;
    public static final int APPNAME_01 = 0x0028;
    public static final int APPNAME_02 = 0x0029;
    public static final int APPNAME_FREE = 0x002a;
    /**
     * AREA_NAME_01 to _44 are 44 consecutive values, 0x002b to 0x0056, so _nn holds 0x002a + nn.
     * For example, _44 is 0x002a + 44 = 0x0056. The two-digit numbering keeps alphabetical order
     * equal to numeric order; a name such as AREA_NAME_1 would sort differently.
     */
    public static final int AREA_NAME_01 = 0x002b;
    public static final int AREA_NAME_02 = 0x002c;
    public static final int AREA_NAME_03 = 0x002d;
    public static final int AREA_NAME_04 = 0x002e;
    public static final int AREA_NAME_05 = 0x002f;
    public static final int AREA_NAME_06 = 0x0030;
    public static final int AREA_NAME_07 = 0x0031;
    public static final int AREA_NAME_08 = 0x0032;
    public static final int AREA_NAME_09 = 0x0033;
    public static final int AREA_NAME_10 = 0x0034;
    public static final int AREA_NAME_11 = 0x0035;
    public static final int AREA_NAME_12 = 0x0036;
    public static final int AREA_NAME_13 = 0x0037;
    public static final int AREA_NAME_14 = 0x0038;
    public static final int AREA_NAME_15 = 0x0039;
    public static final int AREA_NAME_16 = 0x003a;
    public static final int AREA_NAME_17 = 0x003b;
    public static final int AREA_NAME_18 = 0x003c;
    public static final int AREA_NAME_19 = 0x003d;
    public static final int AREA_NAME_20 = 0x003e;
    public static final int AREA_NAME_21 = 0x003f;
    public static final int AREA_NAME_22 = 0x0040;
    public static final int AREA_NAME_23 = 0x0041;
    public static final int AREA_NAME_24 = 0x0042;
    public static final int AREA_NAME_25 = 0x0043;
    public static final int AREA_NAME_26 = 0x0044;
    public static final int AREA_NAME_27 = 0x0045;
    public static final int AREA_NAME_28 = 0x0046;
    public static final int AREA_NAME_29 = 0x0047;
    public static final int AREA_NAME_30 = 0x0048;
    public static final int AREA_NAME_31 = 0x0049;
    public static final int AREA_NAME_32 = 0x004a;
    public static final int AREA_NAME_33 = 0x004b;
    public static final int AREA_NAME_34 = 0x004c;
    public static final int AREA_NAME_35 = 0x004d;
    public static final int AREA_NAME_36 = 0x004e;
    public static final int AREA_NAME_37 = 0x004f;
    public static final int AREA_NAME_38 = 0x0050;
    public static final int AREA_NAME_39 = 0x0051;
    public static final int AREA_NAME_40 = 0x0052;
    public static final int AREA_NAME_41 = 0x0053;
    public static final int AREA_NAME_42 = 0x0054;
    public static final int AREA_NAME_43 = 0x0055;
    public static final int AREA_NAME_44 = 0x0056;
    /**
     * CHARACTER_NAME_01 to _25 run from 0x0057 to 0x006f, so _nn holds 0x0056 + nn; for example,
     * _25 is 0x0056 + 25 = 0x006f.
     */
    public static final int CHARACTER_NAME_01 = 0x0057;
    public static final int CHARACTER_NAME_02 = 0x0058;
    public static final int CHARACTER_NAME_03 = 0x0059;
    public static final int CHARACTER_NAME_04 = 0x005a;
    public static final int CHARACTER_NAME_05 = 0x005b;
    public static final int CHARACTER_NAME_06 = 0x005c;
    public static final int CHARACTER_NAME_07 = 0x005d;
    public static final int CHARACTER_NAME_08 = 0x005e;
    public static final int CHARACTER_NAME_09 = 0x005f;
    public static final int CHARACTER_NAME_10 = 0x0060;
    public static final int CHARACTER_NAME_11 = 0x0061;
    public static final int CHARACTER_NAME_12 = 0x0062;
    public static final int CHARACTER_NAME_13 = 0x0063;
    public static final int CHARACTER_NAME_14 = 0x0064;
    public static final int CHARACTER_NAME_15 = 0x0065;
    public static final int CHARACTER_NAME_16 = 0x0066;
    public static final int CHARACTER_NAME_17 = 0x0067;
    public static final int CHARACTER_NAME_18 = 0x0068;
    public static final int CHARACTER_NAME_19 = 0x0069;
    public static final int CHARACTER_NAME_20 = 0x006a;
    public static final int CHARACTER_NAME_21 = 0x006b;
    public static final int CHARACTER_NAME_22 = 0x006c;
    public static final int CHARACTER_NAME_23 = 0x006d;
    public static final int CHARACTER_NAME_24 = 0x006e;
    public static final int CHARACTER_NAME_25 = 0x006f;
    /**
     * The seven CHEAT_ constants are sorted by name, so SPEEDDOWN (0x0074) precedes SPEEDUP
     * (0x0075). Their numeric order says nothing about how they relate in play.
     */
    public static final int CHEAT_DOORS = 0x0070;
    public static final int CHEAT_HEAL = 0x0071;
    public static final int CHEAT_ITEMS = 0x0072;
    public static final int CHEAT_PARTY = 0x0073;
    public static final int CHEAT_SPEEDDOWN = 0x0074;
    public static final int CHEAT_SPEEDUP = 0x0075;
    public static final int CHEAT_XP = 0x0076;
    /**
     * The first group's DIALOG_ entries span 0x0077 to 0x011e. DIALOG_BARKEEPER comes before
     * DIALOG_BAR_AUTOMAT because 'K' (0x4B) sorts below '_' (0x5F) in ASCII, which is the ordering
     * the values follow.
     */
    public static final int DIALOG_BARKEEPER = 0x0077;
    public static final int DIALOG_BAR_AUTOMAT = 0x0078;
    public static final int DIALOG_BEN_01 = 0x0079;
    public static final int DIALOG_BEN_02 = 0x007a;
    public static final int DIALOG_BEN_03 = 0x007b;
    public static final int DIALOG_BEN_04 = 0x007c;
    public static final int DIALOG_BULLET_01 = 0x007d;
    public static final int DIALOG_BULLET_02 = 0x007e;
    public static final int DIALOG_BULLET_03 = 0x007f;
    public static final int DIALOG_BULLET_RIOTS_01 = 0x0080;
    public static final int DIALOG_BULLET_RIOTS_02 = 0x0081;
    public static final int DIALOG_BULLET_RIOTS_03 = 0x0082;
    public static final int DIALOG_BULLET_RIOTS_04 = 0x0083;
    public static final int DIALOG_CAMERA_01 = 0x0084;
    public static final int DIALOG_CAMERA_02 = 0x0085;
    public static final int DIALOG_CAMERA_03 = 0x0086;
    public static final int DIALOG_CHEN_01 = 0x0087;
    public static final int DIALOG_CHEN_02 = 0x0088;
    public static final int DIALOG_CHEN_03 = 0x0089;
    public static final int DIALOG_CHEN_04 = 0x008a;
    public static final int DIALOG_CHEN_05 = 0x008b;
    public static final int DIALOG_CHEN_06 = 0x008c;
    public static final int DIALOG_CHEN_07 = 0x008d;
    public static final int DIALOG_CHEN_08 = 0x008e;
    public static final int DIALOG_CHEN_09 = 0x008f;
    public static final int DIALOG_CHRIS_01 = 0x0090;
    public static final int DIALOG_CHRIS_02 = 0x0091;
    public static final int DIALOG_CHRIS_MEET = 0x0092;
    public static final int DIALOG_CITY_01 = 0x0093;
    public static final int DIALOG_CITY_02 = 0x0094;
    public static final int DIALOG_CITY_03 = 0x0095;
    public static final int DIALOG_CITY_04 = 0x0096;
    public static final int DIALOG_CITY_05 = 0x0097;
    public static final int DIALOG_CITY_06 = 0x0098;
    public static final int DIALOG_DATACENTER_01 = 0x0099;
    public static final int DIALOG_DATACENTER_02 = 0x009a;
    public static final int DIALOG_DATACENTER_03 = 0x009b;
    public static final int DIALOG_DATACENTER_04 = 0x009c;
    public static final int DIALOG_DIRECTION_01 = 0x009d;
    public static final int DIALOG_DIRECTION_02 = 0x009e;
    public static final int DIALOG_DIRECTION_03 = 0x009f;
    public static final int DIALOG_DIRECTION_04 = 0x00a0;
    public static final int DIALOG_DIRECTION_05 = 0x00a1;
    public static final int DIALOG_DIRECTION_06 = 0x00a2;
    public static final int DIALOG_ELEVATOR = 0x00a3;
    public static final int DIALOG_FIND_PASS_LEVEL_2 = 0x00a4;
    public static final int DIALOG_GIBSON_01 = 0x00a5;
    public static final int DIALOG_GIBSON_02 = 0x00a6;
    public static final int DIALOG_GIBSON_03 = 0x00a7;
    public static final int DIALOG_GIBSON_QUEST_12_01 = 0x00a8;
    public static final int DIALOG_GIBSON_QUEST_12_02 = 0x00a9;
    public static final int DIALOG_GIBSON_QUEST_12_03 = 0x00aa;
    public static final int DIALOG_GIBSON_QUEST_12_04 = 0x00ab;
    public static final int DIALOG_GIBSON_QUEST_12_05 = 0x00ac;
    /**
     * Only 01, 02, 06, 07 and 08 of DIALOG_GUY_CONTROL are in this group, as the consecutive
     * values 0x00ad to 0x00b1. Numbers 03 to 05 sit in the second group at 0x1004C to 0x1004E. As
     * a result, the suffix number and the value do not rise together across the series.
     */
    public static final int DIALOG_GUY_CONTROL_01 = 0x00ad;
    public static final int DIALOG_GUY_CONTROL_02 = 0x00ae;
    public static final int DIALOG_GUY_CONTROL_06 = 0x00af;
    public static final int DIALOG_GUY_CONTROL_07 = 0x00b0;
    public static final int DIALOG_GUY_CONTROL_08 = 0x00b1;
    public static final int DIALOG_HANK_01 = 0x00b2;
    public static final int DIALOG_HANK_02 = 0x00b3;
    public static final int DIALOG_INTRO_01 = 0x00b4;
    public static final int DIALOG_INTRO_02 = 0x00b5;
    public static final int DIALOG_INTRO_03 = 0x00b6;
    public static final int DIALOG_INTRO_04 = 0x00b7;
    public static final int DIALOG_INTRO_05 = 0x00b8;
    /**
     * DIALOG_INTRO_05B falls between _05 and _06 in both name and value (0x00b9). The later INTRO
     * entries are therefore one higher than their suffix alone would suggest: _06 is 0x00ba rather
     * than 0x00b9.
     */
    public static final int DIALOG_INTRO_05B = 0x00b9;
    public static final int DIALOG_INTRO_06 = 0x00ba;
    public static final int DIALOG_INTRO_07 = 0x00bb;
    public static final int DIALOG_INTRO_08 = 0x00bc;
    public static final int DIALOG_INTRO_09 = 0x00bd;
    public static final int DIALOG_INTRO_10 = 0x00be;
    public static final int DIALOG_INTRO_11 = 0x00bf;
    public static final int DIALOG_INTRO_12 = 0x00c0;
    public static final int DIALOG_INTRO_13 = 0x00c1;
    public static final int DIALOG_INTRO_14 = 0x00c2;
    public static final int DIALOG_INTRO_15 = 0x00c3;
    public static final int DIALOG_INTRO_16 = 0x00c4;
    public static final int DIALOG_INTRO_17 = 0x00c5;
    public static final int DIALOG_INTRO_18 = 0x00c6;
    public static final int DIALOG_INTRO_19 = 0x00c7;
    public static final int DIALOG_INTRO_20 = 0x00c8;
    public static final int DIALOG_INTRO_21 = 0x00c9;
    public static final int DIALOG_INTRO_22 = 0x00ca;
    public static final int DIALOG_INTRO_23 = 0x00cb;
    public static final int DIALOG_INTRO_24 = 0x00cc;
    public static final int DIALOG_INTRO_25 = 0x00cd;
    public static final int DIALOG_JADE_01 = 0x00ce;
    public static final int DIALOG_JADE_02 = 0x00cf;
    public static final int DIALOG_JADE_03 = 0x00d0;
    public static final int DIALOG_JADE_04 = 0x00d1;
    public static final int DIALOG_JADE_05 = 0x00d2;
    public static final int DIALOG_JADE_06 = 0x00d3;
    public static final int DIALOG_JADE_07 = 0x00d4;
    public static final int DIALOG_JADE_08 = 0x00d5;
    public static final int DIALOG_JADE_09 = 0x00d6;
    public static final int DIALOG_JADE_10 = 0x00d7;
    public static final int DIALOG_KILLTON_01 = 0x00d8;
    public static final int DIALOG_KILLTON_02 = 0x00d9;
    public static final int DIALOG_KOVACS_01 = 0x00da;
    public static final int DIALOG_KOVACS_02 = 0x00db;
    public static final int DIALOG_KOVACS_03 = 0x00dc;
    public static final int DIALOG_KOVACS_04 = 0x00dd;
    public static final int DIALOG_KOVACS_05 = 0x00de;
    public static final int DIALOG_KOVACS_06 = 0x00df;
    public static final int DIALOG_KOVACS_07 = 0x00e0;
    public static final int DIALOG_KOVACS_08 = 0x00e1;
    public static final int DIALOG_KOVACS_09 = 0x00e2;
    public static final int DIALOG_KOVACS_10 = 0x00e3;
    public static final int DIALOG_LEVEL_2_01 = 0x00e4;
    public static final int DIALOG_LEVEL_2_02 = 0x00e5;
    public static final int DIALOG_LEVEL_2_03 = 0x00e6;
    public static final int DIALOG_LEVEL_2_04 = 0x00e7;
    public static final int DIALOG_LEVEL_2_05 = 0x00e8;
    public static final int DIALOG_MALCOLM = 0x00e9;
    public static final int DIALOG_MEET_DIANA_01 = 0x00ea;
    public static final int DIALOG_MEET_DIANA_02 = 0x00eb;
    public static final int DIALOG_MEET_DIANA_03 = 0x00ec;
    public static final int DIALOG_MEET_DIANA_04 = 0x00ed;
    public static final int DIALOG_MEET_DIANA_05 = 0x00ee;
    public static final int DIALOG_MEET_DIANA_06 = 0x00ef;
    public static final int DIALOG_MEET_DIANA_07 = 0x00f0;
    public static final int DIALOG_MEET_DIANA_08 = 0x00f1;
    public static final int DIALOG_MEET_DIANA_09 = 0x00f2;
    public static final int DIALOG_MEET_DIANA_10 = 0x00f3;
    public static final int DIALOG_MEET_GIBSON_01 = 0x00f4;
    public static final int DIALOG_MEET_GIBSON_02 = 0x00f5;
    public static final int DIALOG_MEET_GIBSON_03 = 0x00f6;
    public static final int DIALOG_MEET_GIBSON_04 = 0x00f7;
    public static final int DIALOG_MEET_MALCOLM_01 = 0x00f8;
    public static final int DIALOG_MEET_MALCOLM_02 = 0x00f9;
    public static final int DIALOG_MEET_MALCOLM_03 = 0x00fa;
    /**
     * DIALOG_MINDCONTROL_07 to _10 hold 0x00fb to 0x00fe here, while _01 to _06 are in the second
     * group at 0x10075 to 0x1007A. The series is split across two ranges, and comparing values
     * across it does not follow the suffix order.
     */
    public static final int DIALOG_MINDCONTROL_07 = 0x00fb;
    public static final int DIALOG_MINDCONTROL_08 = 0x00fc;
    public static final int DIALOG_MINDCONTROL_09 = 0x00fd;
    public static final int DIALOG_MINDCONTROL_10 = 0x00fe;
    /**
     * DIALOG_NEWS_01 at 0x00ff is the last value below 0x0100, and _02 moves into 0x0100 with no
     * break. The run stays consecutive across the byte boundary.
     */
    public static final int DIALOG_NEWS_01 = 0x00ff;
    public static final int DIALOG_NEWS_02 = 0x0100;
    public static final int DIALOG_NEWS_03 = 0x0101;
    public static final int DIALOG_NEWS_04 = 0x0102;
    public static final int DIALOG_NEWS_05 = 0x0103;
    public static final int DIALOG_ROADBLOCK_01 = 0x0104;
    public static final int DIALOG_ROADBLOCK_02 = 0x0105;
    public static final int DIALOG_SECURITY_01 = 0x0106;
    public static final int DIALOG_SECURITY_02 = 0x0107;
    public static final int DIALOG_SECURITY_03 = 0x0108;
    public static final int DIALOG_SECURITY_04 = 0x0109;
    public static final int DIALOG_SECURITY_05 = 0x010a;
    public static final int DIALOG_SECURITY_06 = 0x010b;
    public static final int DIALOG_SECURITY_07 = 0x010c;
    public static final int DIALOG_SECURITY_PRISON_01 = 0x010d;
    public static final int DIALOG_SECURITY_PRISON_02 = 0x010e;
    public static final int DIALOG_SECURITY_PRISON_03 = 0x010f;
    public static final int DIALOG_SECURITY_PRISON_04 = 0x0110;
    public static final int DIALOG_SLEEP_QUESTION = 0x0111;
    public static final int DIALOG_SMUGGLER = 0x0112;
    public static final int DIALOG_TRAVIS = 0x0113;
    public static final int DIALOG_WALLET_01 = 0x0114;
    public static final int DIALOG_WALLET_02 = 0x0115;
    public static final int DIALOG_WALLET_03 = 0x0116;
    public static final int DIALOG_WALLET_RIOTS_01 = 0x0117;
    public static final int DIALOG_WALLET_RIOTS_02 = 0x0118;
    public static final int DIALOG_WALLET_RIOTS_03 = 0x0119;
    public static final int DIALOG_WALLET_RIOTS_04 = 0x011a;
    public static final int DIALOG_WALLET_RIOTS_05 = 0x011b;
    public static final int DIALOG_WALLET_RIOTS_06 = 0x011c;
    public static final int DIALOG_WALLET_RIOTS_07 = 0x011d;
    public static final int DIALOG_WALLET_RIOTS_08 = 0x011e;
    /**
     * Only EPILOGUE_TEXT_01 and _04 are in this group (0x011f and 0x0120). _02 and _03 are
     * declared further down at 0x1008C and 0x1008D, so the four epilogue values are not in numeric
     * sequence.
     */
    public static final int EPILOGUE_TEXT_01 = 0x011f;
    public static final int EPILOGUE_TEXT_04 = 0x0120;
    public static final int FACEBOOK = 0x0121;
    /**
     * A name without a suffix sorts before its numbered variants, so HELP_ACTION_MENU (0x0122)
     * precedes HELP_ACTION_MENU_01 to _08 (0x0123 to 0x012a). The same holds for HELP_CONTROLS,
     * HELP_HUD and HELP_NANOGEAR below.
     */
    public static final int HELP_ACTION_MENU = 0x0122;
    public static final int HELP_ACTION_MENU_01 = 0x0123;
    public static final int HELP_ACTION_MENU_02 = 0x0124;
    public static final int HELP_ACTION_MENU_03 = 0x0125;
    public static final int HELP_ACTION_MENU_04 = 0x0126;
    public static final int HELP_ACTION_MENU_05 = 0x0127;
    public static final int HELP_ACTION_MENU_06 = 0x0128;
    public static final int HELP_ACTION_MENU_07 = 0x0129;
    public static final int HELP_ACTION_MENU_08 = 0x012a;
    /**
     * HELP_CONTROLS_ACTION (0x012c) sorts before HELP_CONTROLS_ACTIONS (0x012d), because a name
     * that is a prefix of another sorts first. All of the ACTIONS_ variants follow, up to 0x0135.
     */
    public static final int HELP_CONTROLS = 0x012b;
    public static final int HELP_CONTROLS_ACTION = 0x012c;
    public static final int HELP_CONTROLS_ACTIONS = 0x012d;
    public static final int HELP_CONTROLS_ACTIONS_ATTACK = 0x012e;
    public static final int HELP_CONTROLS_ACTIONS_FAIL = 0x012f;
    public static final int HELP_CONTROLS_ACTIONS_HEAL = 0x0130;
    public static final int HELP_CONTROLS_ACTIONS_MINDCONTROL = 0x0131;
    public static final int HELP_CONTROLS_ACTIONS_MOVE = 0x0132;
    public static final int HELP_CONTROLS_ACTIONS_TALK = 0x0133;
    public static final int HELP_CONTROLS_ACTIONS_UPLINK = 0x0134;
    public static final int HELP_CONTROLS_ACTIONS_USE = 0x0135;
    public static final int HELP_CONTROLS_ALL = 0x0136;
    public static final int HELP_CONTROLS_CANCEL = 0x0137;
    public static final int HELP_CONTROLS_CONFIRM = 0x0138;
    public static final int HELP_CONTROLS_DISPLAY_KEYS = 0x0139;
    public static final int HELP_CONTROLS_MENU = 0x013a;
    public static final int HELP_CONTROLS_MOVE = 0x013b;
    public static final int HELP_CONTROLS_SWITCH = 0x013c;
    public static final int HELP_CONTROLS_TACTICS_MODE = 0x013d;
    /**
     * HELP_HUD_01 to _11 are 0x013f to 0x0149, one above HELP_HUD at 0x013e; so _nn holds 0x013e +
     * nn.
     */
    public static final int HELP_HUD = 0x013e;
    public static final int HELP_HUD_01 = 0x013f;
    public static final int HELP_HUD_02 = 0x0140;
    public static final int HELP_HUD_03 = 0x0141;
    public static final int HELP_HUD_04 = 0x0142;
    public static final int HELP_HUD_05 = 0x0143;
    public static final int HELP_HUD_06 = 0x0144;
    public static final int HELP_HUD_07 = 0x0145;
    public static final int HELP_HUD_08 = 0x0146;
    public static final int HELP_HUD_09 = 0x0147;
    public static final int HELP_HUD_10 = 0x0148;
    public static final int HELP_HUD_11 = 0x0149;
    public static final int HELP_NANOGEAR = 0x014a;
    public static final int HELP_NANOGEAR_01 = 0x014b;
    public static final int HELP_NANOGEAR_02 = 0x014c;
    /**
     * The seven INFO_ constants, 0x014d to 0x0153, are named labels rather than _INFO partners.
     * They have no matching base name in this interface.
     */
    public static final int INFO_BONUS_ENERGY = 0x014d;
    public static final int INFO_BONUS_LIFE = 0x014e;
    public static final int INFO_DAMAGE = 0x014f;
    public static final int INFO_DAMAGE_PER_SECOND = 0x0150;
    public static final int INFO_HEAL = 0x0151;
    public static final int INFO_PRECISION = 0x0152;
    public static final int INFO_RANGE = 0x0153;
    /**
     * The ITEM_ entries span 0x0154 to 0x01d4. An _INFO name does not always follow directly after
     * its base name, and not every base name has one. For example, ITEM_WEAPON_BLADE_01 has
     * _01_INFO at 0x01a5, while _02 and _03 sit at 0x01a6 and 0x01a7 with no INFO.
     */
    public static final int ITEM_AMMO = 0x0154;
    public static final int ITEM_AMMO_INFO = 0x0155;
    public static final int ITEM_ARMOR_BODY_01 = 0x0156;
    public static final int ITEM_ARMOR_BODY_02 = 0x0157;
    public static final int ITEM_ARMOR_BODY_03 = 0x0158;
    public static final int ITEM_ARMOR_BODY_INFO = 0x0159;
    public static final int ITEM_ARMOR_HEAD_01 = 0x015a;
    public static final int ITEM_ARMOR_HEAD_02 = 0x015b;
    public static final int ITEM_ARMOR_HEAD_03 = 0x015c;
    public static final int ITEM_ARMOR_HEAD_INFO = 0x015d;
    public static final int ITEM_ARMOR_LEGS_01 = 0x015e;
    public static final int ITEM_ARMOR_LEGS_02 = 0x015f;
    public static final int ITEM_ARMOR_LEGS_03 = 0x0160;
    public static final int ITEM_ARMOR_LEGS_INFO = 0x0161;
    public static final int ITEM_KEY_01 = 0x0162;
    public static final int ITEM_KEY_01_INFO = 0x0163;
    public static final int ITEM_KEY_02 = 0x0164;
    public static final int ITEM_KEY_02_INFO = 0x0165;
    public static final int ITEM_KEY_03 = 0x0166;
    public static final int ITEM_KEY_03_INFO = 0x0167;
    /**
     * Because '4' sorts below 'I', ITEM_KEY_EFFECTORY_4 and its INFO come between
     * ITEM_KEY_EFFECTORY (0x0168) and ITEM_KEY_EFFECTORY_INFO (0x016b). The base name and its INFO
     * partner here are therefore three apart, not one.
     */
    public static final int ITEM_KEY_EFFECTORY = 0x0168;
    public static final int ITEM_KEY_EFFECTORY_4 = 0x0169;
    public static final int ITEM_KEY_EFFECTORY_4_INFO = 0x016a;
    public static final int ITEM_KEY_EFFECTORY_INFO = 0x016b;
    public static final int ITEM_KEY_LAB_TERMINAL_01 = 0x016c;
    public static final int ITEM_KEY_LAB_TERMINAL_01_INFO = 0x016d;
    public static final int ITEM_KEY_MEDIA = 0x016e;
    public static final int ITEM_KEY_MEDIA_INFO = 0x016f;
    public static final int ITEM_KILLTON_BACK = 0x0170;
    public static final int ITEM_KILLTON_BACK_INFO = 0x0171;
    public static final int ITEM_KILLTON_FRONT = 0x0172;
    public static final int ITEM_KILLTON_FRONT_INFO = 0x0173;
    public static final int ITEM_MINDCHIP_DOCUMENTS = 0x0174;
    public static final int ITEM_MINDCHIP_DOCUMENTS_INFO = 0x0175;
    public static final int ITEM_MONEY = 0x0176;
    public static final int ITEM_MONEY_INFO = 0x0177;
    /**
     * Each NANOGEAR item has a base name ending _01 and an INFO name ending _INFO without the
     * number, and the two sit next to each other. For example, ITEM_NANOGEAR_ATTACKSPEED_01 is
     * 0x0178 and ITEM_NANOGEAR_ATTACKSPEED_INFO is 0x0179.
     */
    public static final int ITEM_NANOGEAR_ATTACKSPEED_01 = 0x0178;
    public static final int ITEM_NANOGEAR_ATTACKSPEED_INFO = 0x0179;
    public static final int ITEM_NANOGEAR_DUAL_WIELD_01 = 0x017a;
    public static final int ITEM_NANOGEAR_DUAL_WIELD_INFO = 0x017b;
    public static final int ITEM_NANOGEAR_EVADE_01 = 0x017c;
    public static final int ITEM_NANOGEAR_EVADE_INFO = 0x017d;
    public static final int ITEM_NANOGEAR_INVISIBILITY_01 = 0x017e;
    public static final int ITEM_NANOGEAR_INVISIBILITY_INFO = 0x017f;
    public static final int ITEM_NANOGEAR_MINDCONTROL_01 = 0x0180;
    public static final int ITEM_NANOGEAR_MINDCONTROL_INFO = 0x0181;
    public static final int ITEM_NANOGEAR_PRECISION_01 = 0x0182;
    public static final int ITEM_NANOGEAR_PRECISION_INFO = 0x0183;
    public static final int ITEM_NANOGEAR_REGENERATION_01 = 0x0184;
    public static final int ITEM_NANOGEAR_REGENERATION_INFO = 0x0185;
    public static final int ITEM_NANOGEAR_SHIELD_01 = 0x0186;
    public static final int ITEM_NANOGEAR_SHIELD_INFO = 0x0187;
    public static final int ITEM_NANOGEAR_SNEAK_01 = 0x0188;
    public static final int ITEM_NANOGEAR_SNEAK_INFO = 0x0189;
    public static final int ITEM_NANOGEAR_SPEED_01 = 0x018a;
    public static final int ITEM_NANOGEAR_SPEED_INFO = 0x018b;
    public static final int ITEM_NANOGEAR_UPLINK_01 = 0x018c;
    public static final int ITEM_NANOGEAR_UPLINK_INFO = 0x018d;
    public static final int ITEM_NANOGEAR_WEAPONLINK_01 = 0x018e;
    public static final int ITEM_NANOGEAR_WEAPONLINK_INFO = 0x018f;
    /**
     * The pass, plan and password (PW_) items each come as a base name plus an INFO partner one
     * value higher, from ITEM_PASS_LEVEL_2 at 0x0190 to ITEM_PW_TERMINAL_RESEARCH_INFO at 0x01a3.
     */
    public static final int ITEM_PASS_LEVEL_2 = 0x0190;
    public static final int ITEM_PASS_LEVEL_2_INFO = 0x0191;
    public static final int ITEM_PASS_LEVEL_3 = 0x0192;
    public static final int ITEM_PASS_LEVEL_3_INFO = 0x0193;
    public static final int ITEM_PLAN_LEVEL_1 = 0x0194;
    public static final int ITEM_PLAN_LEVEL_1_INFO = 0x0195;
    public static final int ITEM_PLAN_LEVEL_2 = 0x0196;
    public static final int ITEM_PLAN_LEVEL_2_INFO = 0x0197;
    public static final int ITEM_PW_CLINIC = 0x0198;
    public static final int ITEM_PW_CLINIC_INFO = 0x0199;
    public static final int ITEM_PW_DATACENTER = 0x019a;
    public static final int ITEM_PW_DATACENTER_INFO = 0x019b;
    public static final int ITEM_PW_LAB = 0x019c;
    public static final int ITEM_PW_LAB_INFO = 0x019d;
    public static final int ITEM_PW_PRISON = 0x019e;
    public static final int ITEM_PW_PRISON_INFO = 0x019f;
    public static final int ITEM_PW_TERMINAL_LAB = 0x01a0;
    public static final int ITEM_PW_TERMINAL_LAB_INFO = 0x01a1;
    public static final int ITEM_PW_TERMINAL_RESEARCH = 0x01a2;
    public static final int ITEM_PW_TERMINAL_RESEARCH_INFO = 0x01a3;
    public static final int ITEM_WEAPON_BLADE_01 = 0x01a4;
    public static final int ITEM_WEAPON_BLADE_01_INFO = 0x01a5;
    public static final int ITEM_WEAPON_BLADE_02 = 0x01a6;
    public static final int ITEM_WEAPON_BLADE_03 = 0x01a7;
    public static final int ITEM_WEAPON_CLAW_01 = 0x01a8;
    public static final int ITEM_WEAPON_CLAW_01_INFO = 0x01a9;
    public static final int ITEM_WEAPON_CLAW_02 = 0x01aa;
    public static final int ITEM_WEAPON_CLAW_03 = 0x01ab;
    public static final int ITEM_WEAPON_GRENADES_01 = 0x01ac;
    public static final int ITEM_WEAPON_GRENADES_01_INFO = 0x01ad;
    /**
     * Unlike the other weapons, all three ITEM_WEAPON_IMBAGUN levels have their own INFO entry, so
     * the series takes six values (0x01ae to 0x01b3) instead of four.
     */
    public static final int ITEM_WEAPON_IMBAGUN_01 = 0x01ae;
    public static final int ITEM_WEAPON_IMBAGUN_01_INFO = 0x01af;
    public static final int ITEM_WEAPON_IMBAGUN_02 = 0x01b0;
    public static final int ITEM_WEAPON_IMBAGUN_02_INFO = 0x01b1;
    public static final int ITEM_WEAPON_IMBAGUN_03 = 0x01b2;
    public static final int ITEM_WEAPON_IMBAGUN_03_INFO = 0x01b3;
    /**
     * ITEM_WEAPON_KNIFE_01 and _02 each have an INFO partner, but _03 at 0x01b8 has none. The
     * KNIFE series is therefore five values long, not six or four.
     */
    public static final int ITEM_WEAPON_KNIFE_01 = 0x01b4;
    public static final int ITEM_WEAPON_KNIFE_01_INFO = 0x01b5;
    public static final int ITEM_WEAPON_KNIFE_02 = 0x01b6;
    public static final int ITEM_WEAPON_KNIFE_02_INFO = 0x01b7;
    public static final int ITEM_WEAPON_KNIFE_03 = 0x01b8;
    public static final int ITEM_WEAPON_MEDIPACK_01 = 0x01b9;
    public static final int ITEM_WEAPON_MEDIPACK_01_INFO = 0x01ba;
    public static final int ITEM_WEAPON_MEDIPACK_02 = 0x01bb;
    public static final int ITEM_WEAPON_MEDIPACK_02_INFO = 0x01bc;
    public static final int ITEM_WEAPON_MG_01 = 0x01bd;
    public static final int ITEM_WEAPON_MG_01_INFO = 0x01be;
    public static final int ITEM_WEAPON_MG_02 = 0x01bf;
    public static final int ITEM_WEAPON_MG_03 = 0x01c0;
    public static final int ITEM_WEAPON_MINES_01 = 0x01c1;
    public static final int ITEM_WEAPON_MINES_01_INFO = 0x01c2;
    public static final int ITEM_WEAPON_MP_01 = 0x01c3;
    public static final int ITEM_WEAPON_MP_01_INFO = 0x01c4;
    public static final int ITEM_WEAPON_MP_02 = 0x01c5;
    public static final int ITEM_WEAPON_MP_03 = 0x01c6;
    public static final int ITEM_WEAPON_PISTOL_01 = 0x01c7;
    public static final int ITEM_WEAPON_PISTOL_01_INFO = 0x01c8;
    public static final int ITEM_WEAPON_PISTOL_02 = 0x01c9;
    public static final int ITEM_WEAPON_PISTOL_03 = 0x01ca;
    public static final int ITEM_WEAPON_RIFLE_01 = 0x01cb;
    public static final int ITEM_WEAPON_RIFLE_01_INFO = 0x01cc;
    public static final int ITEM_WEAPON_RIFLE_02 = 0x01cd;
    public static final int ITEM_WEAPON_RIFLE_03 = 0x01ce;
    public static final int ITEM_WEAPON_SENTRY_01 = 0x01cf;
    public static final int ITEM_WEAPON_SENTRY_01_INFO = 0x01d0;
    public static final int ITEM_WEAPON_SHOTGUN_01 = 0x01d1;
    public static final int ITEM_WEAPON_SHOTGUN_01_INFO = 0x01d2;
    public static final int ITEM_WEAPON_SHOTGUN_02 = 0x01d3;
    public static final int ITEM_WEAPON_SHOTGUN_03 = 0x01d4;
    /**
     * There are 19 KEY_ constants, 0x01d5 to 0x01e7: five NAVKEY, ten NUM digits, HASH, STAR and
     * two SOFTKEY. KEY_NUM_n holds 0x01da + n; for example, KEY_NUM_9 is 0x01da + 9 = 0x01e3.
     */
    public static final int KEY_NAVKEY_CENTER = 0x01d5;
    public static final int KEY_NAVKEY_DOWN = 0x01d6;
    public static final int KEY_NAVKEY_LEFT = 0x01d7;
    public static final int KEY_NAVKEY_RIGHT = 0x01d8;
    public static final int KEY_NAVKEY_UP = 0x01d9;
    public static final int KEY_NUM_0 = 0x01da;
    public static final int KEY_NUM_1 = 0x01db;
    public static final int KEY_NUM_2 = 0x01dc;
    public static final int KEY_NUM_3 = 0x01dd;
    public static final int KEY_NUM_4 = 0x01de;
    public static final int KEY_NUM_5 = 0x01df;
    public static final int KEY_NUM_6 = 0x01e0;
    public static final int KEY_NUM_7 = 0x01e1;
    public static final int KEY_NUM_8 = 0x01e2;
    public static final int KEY_NUM_9 = 0x01e3;
    public static final int KEY_NUM_HASH = 0x01e4;
    public static final int KEY_NUM_STAR = 0x01e5;
    public static final int KEY_SOFTKEY_LEFT = 0x01e6;
    public static final int KEY_SOFTKEY_RIGHT = 0x01e7;
    /**
     * The MENU_ entries run from 0x01e8 to 0x0214 in name order, so related choices such as
     * MENU_YES (0x0214) and MENU_NO (0x01fd) are far apart in value.
     */
    public static final int MENU_ACHIEVEMENTS = 0x01e8;
    public static final int MENU_ACTIVATE_SOUND = 0x01e9;
    public static final int MENU_AUTOSAVE = 0x01ea;
    public static final int MENU_BACK = 0x01eb;
    public static final int MENU_BUY_NOW = 0x01ec;
    public static final int MENU_CLOSE = 0x01ed;
    public static final int MENU_CLOSE_QUESTION = 0x01ee;
    public static final int MENU_DIFFICULTY = 0x01ef;
    /**
     * The difficulty levels are numbered by name, giving EASY 0x01f0, HARD 0x01f1, NORMAL 0x01f2
     * and ULTRA 0x01f3. Ascending value is therefore not ascending difficulty, and no ordering of
     * levels can be read from these numbers.
     */
    public static final int MENU_DIFFICULTY_EASY = 0x01f0;
    public static final int MENU_DIFFICULTY_HARD = 0x01f1;
    public static final int MENU_DIFFICULTY_NORMAL = 0x01f2;
    public static final int MENU_DIFFICULTY_ULTRA = 0x01f3;
    public static final int MENU_DIFFICULTY_ULTRA_FAIL = 0x01f4;
    public static final int MENU_EXIT = 0x01f5;
    public static final int MENU_EXIT_QUESTION = 0x01f6;
    public static final int MENU_HELP = 0x01f7;
    public static final int MENU_HELPTEXT = 0x01f8;
    public static final int MENU_INFO = 0x01f9;
    public static final int MENU_LOAD = 0x01fa;
    public static final int MENU_MOREGAMES = 0x01fb;
    public static final int MENU_NEW_GAME = 0x01fc;
    public static final int MENU_NO = 0x01fd;
    public static final int MENU_OFF = 0x01fe;
    public static final int MENU_OK = 0x01ff;
    public static final int MENU_ON = 0x0200;
    public static final int MENU_OPTIONS = 0x0201;
    /**
     * The MENU_OPTIONS_SOUND_ choices MUSIC, NONE, SFX and SFXMUSIC (0x0204 to 0x0207) are sorted
     * alphabetically after MENU_OPTIONS_SOUND at 0x0203.
     */
    public static final int MENU_OPTIONS_BACKLIGHT = 0x0202;
    public static final int MENU_OPTIONS_SOUND = 0x0203;
    public static final int MENU_OPTIONS_SOUND_MUSIC = 0x0204;
    public static final int MENU_OPTIONS_SOUND_NONE = 0x0205;
    public static final int MENU_OPTIONS_SOUND_SFX = 0x0206;
    public static final int MENU_OPTIONS_SOUND_SFXMUSIC = 0x0207;
    public static final int MENU_OPTIONS_TUTORIAL = 0x0208;
    public static final int MENU_OPTIONS_VIBRATION = 0x0209;
    public static final int MENU_PLEASE_WAIT = 0x020a;
    public static final int MENU_QUESTLOG = 0x020b;
    public static final int MENU_RESUME = 0x020c;
    public static final int MENU_SAVE = 0x020d;
    public static final int MENU_SAVEGAME = 0x020e;
    public static final int MENU_SAVEGAME_AUTO = 0x020f;
    public static final int MENU_SAVEGAME_MANUAL = 0x0210;
    public static final int MENU_SAVE_FAIL = 0x0211;
    public static final int MENU_START = 0x0212;
    public static final int MENU_UNUSED = 0x0213;
    public static final int MENU_YES = 0x0214;
    /**
     * The MESSAGE_ entries span 0x0215 to 0x023d. The names are used exactly as spelled, so a
     * renamed constant must be changed in every class that refers to it.
     */
    public static final int MESSAGE_AMMO_GONE = 0x0215;
    public static final int MESSAGE_AMMO_LOW = 0x0216;
    public static final int MESSAGE_AUTOSAVE = 0x0217;
    public static final int MESSAGE_COLLECTING_FINISHED = 0x0218;
    public static final int MESSAGE_CURRENT_CASH = 0x0219;
    public static final int MESSAGE_CURRENT_XP = 0x021a;
    public static final int MESSAGE_DIALOG_FAIL = 0x021b;
    public static final int MESSAGE_EMPTY = 0x021c;
    public static final int MESSAGE_GAME_OVER_LOAD = 0x021d;
    public static final int MESSAGE_GAME_OVER_RESTART = 0x021e;
    public static final int MESSAGE_ITEM_BUY_FAIL = 0x021f;
    public static final int MESSAGE_ITEM_BUY_QUESION = 0x0220;
    public static final int MESSAGE_ITEM_COUNT_SELL = 0x0221;
    public static final int MESSAGE_ITEM_NEW = 0x0222;
    public static final int MESSAGE_ITEM_NOT_FOR_SALE = 0x0223;
    public static final int MESSAGE_ITEM_PRICE_BUY = 0x0224;
    public static final int MESSAGE_ITEM_PRICE_SELL = 0x0225;
    public static final int MESSAGE_ITEM_PRICE_SELL_ALL = 0x0226;
    public static final int MESSAGE_ITEM_PRICE_SELL_SINGLE = 0x0227;
    public static final int MESSAGE_ITEM_REBUY_QUESION = 0x0228;
    public static final int MESSAGE_ITEM_SELL_QUESTION = 0x0229;
    public static final int MESSAGE_ITEM_SWITCH = 0x022a;
    public static final int MESSAGE_LOCKED_BY = 0x022b;
    public static final int MESSAGE_LOCKED_BY_SOMETHING = 0x022c;
    public static final int MESSAGE_LOCKED_CAMERA = 0x022d;
    public static final int MESSAGE_NANOGEAR_FAIL = 0x022e;
    public static final int MESSAGE_NANOGEAR_NEW = 0x022f;
    public static final int MESSAGE_NANOGEAR_PRICE = 0x0230;
    public static final int MESSAGE_NANOGEAR_QUESTION = 0x0231;
    public static final int MESSAGE_PLACING_FINISHED = 0x0232;
    public static final int MESSAGE_QUEST_SOLVED = 0x0233;
    public static final int MESSAGE_SLEEP = 0x0234;
    public static final int MESSAGE_SLEEP_FAIL = 0x0235;
    public static final int MESSAGE_UNLOCKED = 0x0236;
    public static final int MESSAGE_UPGRADE_MAX = 0x0237;
    public static final int MESSAGE_UPGRADE_PRICE = 0x0238;
    public static final int MESSAGE_UPGRADE_QUESTION = 0x0239;
    public static final int MESSAGE_WEAPON_LINK_FAIL_01 = 0x023a;
    public static final int MESSAGE_WEAPON_LINK_FAIL_02 = 0x023b;
    public static final int MESSAGE_WEAPON_LINK_REMOVE = 0x023c;
    /**
     * MESSAGE_XP at 0x023d is the last value before the only gap in the first group. 0x023e is
     * assigned to MOREGAMES_DEFAULT_URL, the last declaration in the interface.
     */
    public static final int MESSAGE_XP = 0x023d;
    /**
     * PAUSE takes 0x023f, two above MESSAGE_XP, because 0x023e is taken elsewhere. From here on,
     * each first-group entry is one higher than its position in the source order.
     */
    public static final int PAUSE = 0x023f;
    public static final int PAUSE_PRESSKEY = 0x0240;
    public static final int PROLOGUE = 0x0241;
    /**
     * This interface declares no QUEST_01 to QUEST_07 names; the first group starts its numbered
     * quests at QUEST_08. Each quest here is an even value with its INFO at the following odd
     * value; for example, QUEST_08 is 0x0242 and QUEST_08_INFO is 0x0243.
     */
    public static final int QUEST_08 = 0x0242;
    public static final int QUEST_08_INFO = 0x0243;
    public static final int QUEST_09 = 0x0244;
    public static final int QUEST_09_INFO = 0x0245;
    public static final int QUEST_10 = 0x0246;
    public static final int QUEST_10_INFO = 0x0247;
    public static final int QUEST_11 = 0x0248;
    public static final int QUEST_11_INFO = 0x0249;
    public static final int QUEST_12 = 0x024a;
    public static final int QUEST_12_INFO = 0x024b;
    public static final int QUEST_13 = 0x024c;
    public static final int QUEST_13_INFO = 0x024d;
    public static final int QUEST_14 = 0x024e;
    public static final int QUEST_14_INFO = 0x024f;
    public static final int QUEST_15 = 0x0250;
    public static final int QUEST_15_INFO = 0x0251;
    /**
     * QUEST_INTRO_01 to _07 follow the same pattern, from 0x0252 to 0x025f. QUEST_INTRO_nn holds
     * 0x0250 + 2 × nn and its INFO one more; for example, _07 is 0x0250 + 14 = 0x025e.
     */
    public static final int QUEST_INTRO_01 = 0x0252;
    public static final int QUEST_INTRO_01_INFO = 0x0253;
    public static final int QUEST_INTRO_02 = 0x0254;
    public static final int QUEST_INTRO_02_INFO = 0x0255;
    public static final int QUEST_INTRO_03 = 0x0256;
    public static final int QUEST_INTRO_03_INFO = 0x0257;
    public static final int QUEST_INTRO_04 = 0x0258;
    public static final int QUEST_INTRO_04_INFO = 0x0259;
    public static final int QUEST_INTRO_05 = 0x025a;
    public static final int QUEST_INTRO_05_INFO = 0x025b;
    public static final int QUEST_INTRO_06 = 0x025c;
    public static final int QUEST_INTRO_06_INFO = 0x025d;
    public static final int QUEST_INTRO_07 = 0x025e;
    public static final int QUEST_INTRO_07_INFO = 0x025f;
    /**
     * The nine SLOT_ constants, 0x0260 to 0x0268, are ordered by name, so the armour and nanogear
     * slots for one body part are not adjacent in value.
     */
    public static final int SLOT_BODY_ARMOR = 0x0260;
    public static final int SLOT_BODY_NANOGEAR = 0x0261;
    public static final int SLOT_HAND_LEFT = 0x0262;
    public static final int SLOT_HAND_NANOGEAR = 0x0263;
    public static final int SLOT_HAND_RIGHT = 0x0264;
    public static final int SLOT_HEAD_ARMOR = 0x0265;
    public static final int SLOT_HEAD_NANOGEAR = 0x0266;
    public static final int SLOT_LEGS_ARMOR = 0x0267;
    public static final int SLOT_LEGS_NANOGEAR = 0x0268;
    /**
     * The TUTORIAL_ entries span 0x0269 to 0x0285. Several of them share their name, after a
     * prefix, with entries of the third group, such as TUTORIAL_QUESTLOG at 0x027e and
     * POINTER_TUTORIAL_QUESTLOG at 0x2000B.
     */
    public static final int TUTORIAL_ACTION_MENU = 0x0269;
    public static final int TUTORIAL_ENERGY_OFF = 0x026a;
    public static final int TUTORIAL_FIRST_BODY_ARMOR = 0x026b;
    public static final int TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_01 = 0x026c;
    public static final int TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_02 = 0x026d;
    public static final int TUTORIAL_FIRST_GRENADE_01 = 0x026e;
    public static final int TUTORIAL_FIRST_GRENADE_02 = 0x026f;
    public static final int TUTORIAL_FIRST_HEAD_ARMOR = 0x0270;
    public static final int TUTORIAL_FIRST_HEALTH = 0x0271;
    public static final int TUTORIAL_FIRST_IMPLANT = 0x0272;
    public static final int TUTORIAL_FIRST_LEG_ARMOR = 0x0273;
    public static final int TUTORIAL_FIRST_LEVEL_UP = 0x0274;
    public static final int TUTORIAL_FIRST_MINE = 0x0275;
    public static final int TUTORIAL_FIRST_SENTRY = 0x0276;
    public static final int TUTORIAL_GUN = 0x0277;
    public static final int TUTORIAL_HEALTH_LOW = 0x0278;
    public static final int TUTORIAL_IMPLANT_DEACTIVATED = 0x0279;
    public static final int TUTORIAL_INVENTORY_01 = 0x027a;
    public static final int TUTORIAL_INVENTORY_02 = 0x027b;
    public static final int TUTORIAL_NO_WEAPON = 0x027c;
    public static final int TUTORIAL_OPEN_DOOR = 0x027d;
    public static final int TUTORIAL_QUESTLOG = 0x027e;
    public static final int TUTORIAL_SECOND_PLAYER_01 = 0x027f;
    public static final int TUTORIAL_SECOND_PLAYER_02 = 0x0280;
    public static final int TUTORIAL_SURVIVED_BUT_DEAD_01 = 0x0281;
    public static final int TUTORIAL_SURVIVED_BUT_DEAD_02 = 0x0282;
    public static final int TUTORIAL_TACTIC_MODE_ACTIVATED_01 = 0x0283;
    public static final int TUTORIAL_TACTIC_MODE_ACTIVATED_02 = 0x0284;
    public static final int TUTORIAL_USE_SAVEGAME = 0x0285;
    public static final int VENDOR = 0x0286;
    /**
     * WA_NO_PORTRAIT_MODE at 0x0289 is the highest value of the first group.
     */
    public static final int WA_NO_LANDSCAPE_MODE = 0x0287;
    public static final int WA_NO_LANDSCAPE_MODE_2 = 0x0288;
    public static final int WA_NO_PORTRAIT_MODE = 0x0289;
    
    /**
     * The second group begins at 0x10000 and runs without gaps to 0x100AE, but its entries are
     * declared out of value order, and this block sits in the middle of its range. QUEST_16 is
     * 0x1008E, which is 65678 in decimal, and its INFO is 0x1008F. QUEST_16 to _18 continue the
     * even-base, odd-INFO pattern.
     */
    public static final int QUEST_16 = 0x1008E;
    public static final int QUEST_16_INFO = 0x1008F;

    public static final int QUEST_17 = 0x10090;
    public static final int QUEST_17_INFO = 0x10091;

    public static final int QUEST_18 = 0x10092;
    public static final int QUEST_18_INFO = 0x10093;
    
    /**
     * DIALOG_BOMB_01 to _03 take 0x10006 to 0x10008. By name they fall between
     * DIALOG_BARREL_TRANSPORT_06 (0x10005) and DIALOG_DIANA_FINAL_01 (0x10009), which are declared
     * further down.
     */
    public static final int DIALOG_BOMB_01 = 0x10006;
    public static final int DIALOG_BOMB_02 = 0x10007;
    public static final int DIALOG_BOMB_03 = 0x10008;

    /**
     * The third group starts here. It holds 30 consecutive values, 0x20000 to 0x2001D, but is
     * declared in mixed order. Sorted by value, every POINTER_ name (0x20000 to 0x2000E) comes
     * before every XPERIAPLAY_ name (0x2000F to 0x2001D), since 'P' sorts below 'X'.
     */
    public static final int XPERIAPLAY_DIALOG_INTRO_15 = 0x20011;
    public static final int XPERIAPLAY_TUTORIAL_QUESTLOG = 0x20019;
    /**
     * POINTER_PAUSE at 0x20005 shares its name after the prefix with PAUSE at 0x023f in the first
     * group; the two values differ.
     */
    public static final int POINTER_PAUSE = 0x20005;
    public static final int XPERIAPLAY_TUTORIAL_OPEN_DOOR = 0x20018;
    public static final int POINTER_TUTORIAL_QUESTLOG = 0x2000B;
    /**
     * XPERIAPLAY_TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_02 is 0x20016, and its POINTER_
     * counterpart on the next line is 0x20007. Only the _02 part of this tutorial pair appears in
     * this group; _01 exists only in the first group.
     */
    public static final int XPERIAPLAY_TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_02 = 0x20016;
    public static final int POINTER_TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS_02 = 0x20007;
    public static final int POINTER_TUTORIAL_TACTIC_MODE_ACTIVATED_02 = 0x2000E;
    public static final int XPERIAPLAY_TUTORIAL_TACTIC_MODE_ACTIVATED_02 = 0x2001C;
    
    /**
     * XPERIAPLAY_TUTORIAL_SECOND_PLAYER_01 and _02 are 0x2001A and 0x2001B, directly after
     * XPERIAPLAY_TUTORIAL_QUESTLOG (0x20019). They are followed by TACTIC_MODE_ACTIVATED_02 at
     * 0x2001C.
     */
    public static final int XPERIAPLAY_TUTORIAL_SECOND_PLAYER_01 = 0x2001A;
    public static final int XPERIAPLAY_TUTORIAL_SECOND_PLAYER_02 = 0x2001B;
    public static final int XPERIAPLAY_TUTORIAL_INVENTORY_02 = 0x20017;
    public static final int XPERIAPLAY_TUTORIAL_ACTION_MENU = 0x20015;
    /**
     * XPERIAPLAY_SELECT, _L, _R, _CIRCLE and _X have no counterpart among the first-group KEY_
     * constants by name. Their values sit among the other XPERIAPLAY_ entries in name order, from
     * 0x2000F (CIRCLE) to 0x2001D (X).
     */
    public static final int XPERIAPLAY_SELECT = 0x20014;
    public static final int XPERIAPLAY_L = 0x20012;
    public static final int XPERIAPLAY_R = 0x20013;
    public static final int XPERIAPLAY_CIRCLE = 0x2000F;
    public static final int XPERIAPLAY_X = 0x2001D;
    
    /**
     * The POINTER_TUTORIAL_ entries continue here, out of source order. SECOND_PLAYER_01 and _02
     * are 0x2000C and 0x2000D, while INVENTORY_02 is 0x20009 and ACTION_MENU 0x20006.
     */
    public static final int POINTER_TUTORIAL_SECOND_PLAYER_01 = 0x2000C;
    public static final int POINTER_TUTORIAL_SECOND_PLAYER_02 = 0x2000D;
    public static final int POINTER_TUTORIAL_INVENTORY_02 = 0x20009;
    public static final int POINTER_TUTORIAL_ACTION_MENU = 0x20006;
    public static final int POINTER_TUTORIAL_FIRST_LEVEL_UP = 0x20008;
    public static final int POINTER_TUTORIAL_OPEN_DOOR = 0x2000A;
    /**
     * POINTER_HELP_CONTROLS_01 to _03 are 0x20002 to 0x20004. The first group has no
     * HELP_CONTROLS_01 to _03, only named HELP_CONTROLS_ variants.
     */
    public static final int POINTER_HELP_CONTROLS_01 = 0x20002;
    public static final int POINTER_HELP_CONTROLS_02 = 0x20003;
    public static final int POINTER_HELP_CONTROLS_03 = 0x20004;
    /**
     * POINTER_DIALOG_INTRO_06 is 0x20000, the lowest value of the third group.
     * POINTER_DIALOG_INTRO_15 follows at 0x20001.
     */
    public static final int POINTER_DIALOG_INTRO_06 = 0x20000;
    public static final int POINTER_DIALOG_INTRO_15 = 0x20001;
    public static final int XPERIAPLAY_DIALOG_INTRO_06 = 0x20010;
    /**
     * The second group resumes here. DIALOG_BARREL_TRANSPORT_01 at 0x10000 is its lowest value,
     * and _nn holds 0x0FFFF + nn up to _06 at 0x10005.
     */
    public static final int DIALOG_BARREL_TRANSPORT_01 = 0x10000;
    public static final int DIALOG_BARREL_TRANSPORT_02 = 0x10001;
    public static final int DIALOG_BARREL_TRANSPORT_03 = 0x10002;
    public static final int DIALOG_BARREL_TRANSPORT_04 = 0x10003;
    public static final int DIALOG_BARREL_TRANSPORT_05 = 0x10004;
    public static final int DIALOG_BARREL_TRANSPORT_06 = 0x10005;
    public static final int DIALOG_DIANA_FINAL_01 = 0x10009;
    public static final int DIALOG_DIANA_FINAL_02 = 0x1000A;
    /**
     * DIALOG_DONOVAN_01 to _28 are 28 consecutive values starting at 0x1000B, so _nn holds 0x1000A
     * + nn. For example, _28 is 0x1000A + 0x1C = 0x10026. The next value, 0x10027, belongs to
     * DIALOG_END_01, declared far below.
     */
    public static final int DIALOG_DONOVAN_01 = 0x1000B;
    public static final int DIALOG_DONOVAN_02 = 0x1000C;
    public static final int DIALOG_DONOVAN_03 = 0x1000D;
    public static final int DIALOG_DONOVAN_04 = 0x1000E;
    public static final int DIALOG_DONOVAN_05 = 0x1000F;
    public static final int DIALOG_DONOVAN_06 = 0x10010;
    public static final int DIALOG_DONOVAN_07 = 0x10011;
    public static final int DIALOG_DONOVAN_08 = 0x10012;
    public static final int DIALOG_DONOVAN_09 = 0x10013;
    public static final int DIALOG_DONOVAN_10 = 0x10014;
    public static final int DIALOG_DONOVAN_11 = 0x10015;
    public static final int DIALOG_DONOVAN_12 = 0x10016;
    public static final int DIALOG_DONOVAN_13 = 0x10017;
    public static final int DIALOG_DONOVAN_14 = 0x10018;
    public static final int DIALOG_DONOVAN_15 = 0x10019;
    public static final int DIALOG_DONOVAN_16 = 0x1001A;
    public static final int DIALOG_DONOVAN_17 = 0x1001B;
    public static final int DIALOG_DONOVAN_18 = 0x1001C;
    public static final int DIALOG_DONOVAN_19 = 0x1001D;
    public static final int DIALOG_DONOVAN_20 = 0x1001E;
    public static final int DIALOG_DONOVAN_21 = 0x1001F;
    public static final int DIALOG_DONOVAN_22 = 0x10020;
    public static final int DIALOG_DONOVAN_23 = 0x10021;
    public static final int DIALOG_DONOVAN_24 = 0x10022;
    public static final int DIALOG_DONOVAN_25 = 0x10023;
    public static final int DIALOG_DONOVAN_26 = 0x10024;
    public static final int DIALOG_DONOVAN_27 = 0x10025;
    public static final int DIALOG_DONOVAN_28 = 0x10026;
    /**
     * DIALOG_FRANK_01 starts at 0x1002B because 0x1002A is taken by DIALOG_FIND_PASS_LEVEL_3,
     * which sorts between END and FRANK but is declared near the end of the interface.
     */
    public static final int DIALOG_FRANK_01 = 0x1002B;
    public static final int DIALOG_FRANK_02 = 0x1002C;
    public static final int DIALOG_FRANK_03 = 0x1002D;
    /**
     * DIALOG_GENJI_01 to _14 occupy 0x1002E to 0x1003B, so _nn holds 0x1002D + nn; for example,
     * _14 is 0x1002D + 14 = 0x1003B.
     */
    public static final int DIALOG_GENJI_01 = 0x1002E;
    public static final int DIALOG_GENJI_02 = 0x1002F;
    public static final int DIALOG_GENJI_03 = 0x10030;
    public static final int DIALOG_GENJI_04 = 0x10031;
    public static final int DIALOG_GENJI_05 = 0x10032;
    public static final int DIALOG_GENJI_06 = 0x10033;
    public static final int DIALOG_GENJI_07 = 0x10034;
    public static final int DIALOG_GENJI_08 = 0x10035;
    public static final int DIALOG_GENJI_09 = 0x10036;
    public static final int DIALOG_GENJI_10 = 0x10037;
    public static final int DIALOG_GENJI_11 = 0x10038;
    public static final int DIALOG_GENJI_12 = 0x10039;
    public static final int DIALOG_GENJI_13 = 0x1003A;
    public static final int DIALOG_GENJI_14 = 0x1003B;
    /**
     * The three GIBSON_ series follow one another in name order: BOMB at 0x1003C to 0x1003D,
     * MINDCHIP _01 to _09 at 0x1003E to 0x10046, and MINDCONTROL _01 to _05 at 0x10047 to 0x1004B.
     */
    public static final int DIALOG_GIBSON_BOMB_01 = 0x1003C;
    public static final int DIALOG_GIBSON_BOMB_02 = 0x1003D;
    public static final int DIALOG_GIBSON_MINDCHIP_01 = 0x1003E;
    public static final int DIALOG_GIBSON_MINDCHIP_02 = 0x1003F;
    public static final int DIALOG_GIBSON_MINDCHIP_03 = 0x10040;
    public static final int DIALOG_GIBSON_MINDCHIP_04 = 0x10041;
    public static final int DIALOG_GIBSON_MINDCHIP_05 = 0x10042;
    public static final int DIALOG_GIBSON_MINDCHIP_06 = 0x10043;
    public static final int DIALOG_GIBSON_MINDCHIP_07 = 0x10044;
    public static final int DIALOG_GIBSON_MINDCHIP_08 = 0x10045;
    public static final int DIALOG_GIBSON_MINDCHIP_09 = 0x10046;
    public static final int DIALOG_GIBSON_MINDCONTROL_01 = 0x10047;
    public static final int DIALOG_GIBSON_MINDCONTROL_02 = 0x10048;
    public static final int DIALOG_GIBSON_MINDCONTROL_03 = 0x10049;
    public static final int DIALOG_GIBSON_MINDCONTROL_04 = 0x1004A;
    public static final int DIALOG_GIBSON_MINDCONTROL_05 = 0x1004B;
    /**
     * DIALOG_GUY_CONTROL_03 to _05 fill 0x1004C to 0x1004E. They complete, by name, the series
     * whose other members are 0x00ad to 0x00b1 in the first group.
     */
    public static final int DIALOG_GUY_CONTROL_03 = 0x1004C;
    public static final int DIALOG_GUY_CONTROL_04 = 0x1004D;
    public static final int DIALOG_GUY_CONTROL_05 = 0x1004E;
    /**
     * The HANK_FINAL and JADE_FINAL pairs (0x1004F to 0x10052) belong to the same names as
     * DIALOG_HANK_ and DIALOG_JADE_ in the first group, but the numbers are unrelated to those.
     */
    public static final int DIALOG_HANK_FINAL_01 = 0x1004F;
    public static final int DIALOG_HANK_FINAL_02 = 0x10050;
    public static final int DIALOG_JADE_FINAL_01 = 0x10051;
    public static final int DIALOG_JADE_FINAL_02 = 0x10052;
    /**
     * DIALOG_JANE_01 to _12 are 0x10053 to 0x1005E, so _nn holds 0x10052 + nn. DIALOG_LAB_GUARD
     * takes the single value 0x1005F that follows.
     */
    public static final int DIALOG_JANE_01 = 0x10053;
    public static final int DIALOG_JANE_02 = 0x10054;
    public static final int DIALOG_JANE_03 = 0x10055;
    public static final int DIALOG_JANE_04 = 0x10056;
    public static final int DIALOG_JANE_05 = 0x10057;
    public static final int DIALOG_JANE_06 = 0x10058;
    public static final int DIALOG_JANE_07 = 0x10059;
    public static final int DIALOG_JANE_08 = 0x1005A;
    public static final int DIALOG_JANE_09 = 0x1005B;
    public static final int DIALOG_JANE_10 = 0x1005C;
    public static final int DIALOG_JANE_11 = 0x1005D;
    public static final int DIALOG_JANE_12 = 0x1005E;
    public static final int DIALOG_LAB_GUARD = 0x1005F;
    /**
     * DIALOG_MEDIA_01 to _05 (0x10060 to 0x10064) come before DIALOG_MEDIA_QUEST_01 to _08
     * (0x10065 to 0x1006C), because '0' sorts below 'Q'.
     */
    public static final int DIALOG_MEDIA_01 = 0x10060;
    public static final int DIALOG_MEDIA_02 = 0x10061;
    public static final int DIALOG_MEDIA_03 = 0x10062;
    public static final int DIALOG_MEDIA_04 = 0x10063;
    public static final int DIALOG_MEDIA_05 = 0x10064;
    public static final int DIALOG_MEDIA_QUEST_01 = 0x10065;
    public static final int DIALOG_MEDIA_QUEST_02 = 0x10066;
    public static final int DIALOG_MEDIA_QUEST_03 = 0x10067;
    public static final int DIALOG_MEDIA_QUEST_04 = 0x10068;
    public static final int DIALOG_MEDIA_QUEST_05 = 0x10069;
    public static final int DIALOG_MEDIA_QUEST_06 = 0x1006A;
    public static final int DIALOG_MEDIA_QUEST_07 = 0x1006B;
    public static final int DIALOG_MEDIA_QUEST_08 = 0x1006C;
    /**
     * DIALOG_MINDCHIP_01 to _08 (0x1006D to 0x10074) are a separate series from
     * DIALOG_GIBSON_MINDCHIP_01 to _09 above, and the suffixes do not line up between the two.
     */
    public static final int DIALOG_MINDCHIP_01 = 0x1006D;
    public static final int DIALOG_MINDCHIP_02 = 0x1006E;
    public static final int DIALOG_MINDCHIP_03 = 0x1006F;
    public static final int DIALOG_MINDCHIP_04 = 0x10070;
    public static final int DIALOG_MINDCHIP_05 = 0x10071;
    public static final int DIALOG_MINDCHIP_06 = 0x10072;
    public static final int DIALOG_MINDCHIP_07 = 0x10073;
    public static final int DIALOG_MINDCHIP_08 = 0x10074;
    /**
     * DIALOG_MINDCONTROL_01 to _06 end at 0x1007A. _07 to _10 carry first-group values from
     * 0x00fb, so a test such as value > DIALOG_MINDCONTROL_06 would not capture the later members
     * of this series.
     */
    public static final int DIALOG_MINDCONTROL_01 = 0x10075;
    public static final int DIALOG_MINDCONTROL_02 = 0x10076;
    public static final int DIALOG_MINDCONTROL_03 = 0x10077;
    public static final int DIALOG_MINDCONTROL_04 = 0x10078;
    public static final int DIALOG_MINDCONTROL_05 = 0x10079;
    public static final int DIALOG_MINDCONTROL_06 = 0x1007A;
    public static final int DIALOG_MORRIS_01 = 0x1007B;
    public static final int DIALOG_MORRIS_02 = 0x1007C;
    public static final int DIALOG_MORRIS_03 = 0x1007D;
    public static final int DIALOG_MORRIS_04 = 0x1007E;
    public static final int DIALOG_MORRIS_05 = 0x1007F;
    public static final int DIALOG_MORRIS_06 = 0x10080;
    /**
     * DIALOG_PRISON_01 to _05 (0x10081 to 0x10085) and DIALOG_RESEARCH_CONTROL_01 to _06 (0x10086
     * to 0x1008B) close the DIALOG_ part of the second group.
     */
    public static final int DIALOG_PRISON_01 = 0x10081;
    public static final int DIALOG_PRISON_02 = 0x10082;
    public static final int DIALOG_PRISON_03 = 0x10083;
    public static final int DIALOG_PRISON_04 = 0x10084;
    public static final int DIALOG_PRISON_05 = 0x10085;
    public static final int DIALOG_RESEARCH_CONTROL_01 = 0x10086;
    public static final int DIALOG_RESEARCH_CONTROL_02 = 0x10087;
    public static final int DIALOG_RESEARCH_CONTROL_03 = 0x10088;
    public static final int DIALOG_RESEARCH_CONTROL_04 = 0x10089;
    public static final int DIALOG_RESEARCH_CONTROL_05 = 0x1008A;
    public static final int DIALOG_RESEARCH_CONTROL_06 = 0x1008B;
    /**
     * EPILOGUE_TEXT_02 and _03 are 0x1008C and 0x1008D, directly before QUEST_16 at 0x1008E. _01
     * and _04 are 0x011f and 0x0120 in the first group.
     */
    public static final int EPILOGUE_TEXT_02 = 0x1008C;
    public static final int EPILOGUE_TEXT_03 = 0x1008D;
    /**
     * QUEST_19 to _21 continue the even-base, odd-INFO pairs from 0x10094 to 0x10099, after
     * QUEST_18_INFO at 0x10093, which is declared near the top of this block.
     */
    public static final int QUEST_19 = 0x10094;
    public static final int QUEST_19_INFO = 0x10095;
    public static final int QUEST_20 = 0x10096;
    public static final int QUEST_20_INFO = 0x10097;
    public static final int QUEST_21 = 0x10098;
    public static final int QUEST_21_INFO = 0x10099;
    /**
     * DIALOG_END_01 to _03 (0x10027 to 0x10029) and DIALOG_FIND_PASS_LEVEL_3 (0x1002A) fill the
     * values between the DONOVAN and FRANK series. Their position in the source has no effect on
     * their values.
     */
    public static final int DIALOG_END_01 = 0x10027;
    public static final int DIALOG_END_02 = 0x10028;
    public static final int DIALOG_END_03 = 0x10029;
    public static final int DIALOG_FIND_PASS_LEVEL_3 = 0x1002A;
    /**
     * QUEST_22 to _28 keep the pattern of even base and odd INFO, from 0x1009A to 0x100A7.
     * QUEST_nn holds 0x1008E + 2 × (nn − 16); for example, QUEST_28 is 0x1008E + 24 = 0x100A6.
     */
    public static final int QUEST_22 = 0x1009A;
    public static final int QUEST_22_INFO = 0x1009B;
    public static final int QUEST_23 = 0x1009C;
    public static final int QUEST_23_INFO = 0x1009D;
    public static final int QUEST_24 = 0x1009E;
    public static final int QUEST_24_INFO = 0x1009F;
    public static final int QUEST_25 = 0x100A0;
    public static final int QUEST_25_INFO = 0x100A1;
    public static final int QUEST_26 = 0x100A2;
    public static final int QUEST_26_INFO = 0x100A3;
    public static final int QUEST_27 = 0x100A4;
    public static final int QUEST_27_INFO = 0x100A5;
    public static final int QUEST_28 = 0x100A6;
    public static final int QUEST_28_INFO = 0x100A7;
    /**
     * QUEST_29, _30 and _31 have no INFO partner in this interface and take one value each,
     * 0x100A8 to 0x100AA. This breaks the parity from QUEST_16 to _28: QUEST_32 starts at the odd
     * value 0x100AB, and its INFO is the even 0x100AC.
     */
    public static final int QUEST_29 = 0x100A8;
    public static final int QUEST_30 = 0x100A9;
    public static final int QUEST_31 = 0x100AA;
    public static final int QUEST_32 = 0x100AB;
    public static final int QUEST_32_INFO = 0x100AC;
    /**
     * QUEST_33_INFO at 0x100AE is the highest value of the second group; QUEST_33 itself is
     * 0x100AD.
     */
    public static final int QUEST_33 = 0x100AD;
    public static final int QUEST_33_INFO = 0x100AE;

    /**
     * These nine MG_ names all hold -1, so no comparison by value can tell them apart, and at most
     * one of them can serve as a case label in a switch. Because -1 is negative, it cannot equal
     * any of the non-negative values in the three groups above.
     */
    public static final int MG_ADDITIONAL_GAMES = -1;
    public static final int MG_SK_NO = -1;
    public static final int MG_SK_BACK = -1;
    public static final int MG_SK_YES = -1;
    public static final int MG_SK_VISIT = -1;
    public static final int MG_WARN_APP_EXIT = -1;
    public static final int MG_WARN_JARSIZE = -1;
    public static final int MG_WARN_JARSIZE_MIDP1 = -1;
    public static final int MG_WARN_NO_BROWSER = -1;
    /**
     * MOREGAMES_DEFAULT_URL is 0x023e, the one value skipped in the first group between MESSAGE_XP
     * (0x023d) and PAUSE (0x023f). It completes that group as an unbroken run from 0x0000 to
     * 0x0289, even though it is declared after the -1 set.
     */
    public static final int MOREGAMES_DEFAULT_URL = 0x023e;
}
