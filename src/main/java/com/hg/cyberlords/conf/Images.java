/*
 * Defines integer ids for image assets (weapon frames, heads, HUD parts, icons, map objects,
 * character bodies, portraits, effects and tiles, going by their names), each paired with a
 * boolean constant of the same name plus an _AVAILABLE suffix. The ids run consecutively from 0 to
 * 428 in declaration order. They fall into families whose members sit at fixed offsets from a
 * family base, so an id can be computed from a base plus an index as well as named directly. Every
 * value is a literal, so it is copied into any class that reads it; callers see a changed value
 * only after they are recompiled. The interface holds no state and no methods, and nothing here is
 * computed at run time.
 */
package com.hg.cyberlords.conf;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written on
 * each line below add nothing. A class can implement Images to use the names unqualified, or write
 * Images.NAME. Because each initializer is a literal, each field is a constant variable: javac
 * inlines its value at every use. This also lets the int ids serve as case labels in a switch
 * statement.
 */
public interface Images {
  
  /**
   * Each flag is a compile-time constant, so the compiler resolves a test such as if
   * (WEAPON_STRIKE_1_1_AVAILABLE) itself. When a flag is false, javac may leave the guarded branch
   * out of the reading class entirely. Flipping a flag therefore changes behavior only in classes
   * compiled after the change, and no flag value alters the id beside it.
   */
  public static final boolean  WEAPON_STRIKE_1_1_AVAILABLE                            = true;
  /**
   * The first id is 0, and the sequence never skips or repeats a number up to 428, so an id can
   * double as a zero-based position. Any array meant to hold one entry per id needs 429 slots, one
   * more than the final id. Inserting a constant anywhere shifts every id after it by one, unless
   * the later values are renumbered by hand.
   */
  public static final int      WEAPON_STRIKE_1_1                                      = 0;
  /**
   * WEAPON_STRIKE_r_c ids form a 4-by-3 grid numbered row by row from 0, so id = (r - 1) * 3 + (c
   * - 1). For example, WEAPON_STRIKE_3_2 is 2 * 3 + 1 = 7, and the last entry, WEAPON_STRIKE_4_3,
   * is 3 * 3 + 2 = 11. All twelve flags in this grid are true.
   */
  public static final boolean  WEAPON_STRIKE_1_2_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_1_2                                      = 1;
  public static final boolean  WEAPON_STRIKE_1_3_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_1_3                                      = 2;
  public static final boolean  WEAPON_STRIKE_2_1_AVAILABLE                            = true;
  /**
   * Within a row the column index c moves the id by one, so the three columns of row 1 are 0, 1
   * and 2. Moving down one row adds three: WEAPON_STRIKE_2_1 is 3, directly after
   * WEAPON_STRIKE_1_3 at 2.
   */
  public static final int      WEAPON_STRIKE_2_1                                      = 3;
  public static final boolean  WEAPON_STRIKE_2_2_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_2_2                                      = 4;
  public static final boolean  WEAPON_STRIKE_2_3_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_2_3                                      = 5;
  public static final boolean  WEAPON_STRIKE_3_1_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_3_1                                      = 6;
  public static final boolean  WEAPON_STRIKE_3_2_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_3_2                                      = 7;
  public static final boolean  WEAPON_STRIKE_3_3_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_3_3                                      = 8;
  /**
   * Row 4 is the last strike row and covers ids 9 to 11. The strike formula with r = 5 would give
   * 12, which is already WEAPON_SHOOT_1_1, so a row index for the strike grid must stay within 1
   * to 4.
   */
  public static final boolean  WEAPON_STRIKE_4_1_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_4_1                                      = 9;
  public static final boolean  WEAPON_STRIKE_4_2_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_4_2                                      = 10;
  public static final boolean  WEAPON_STRIKE_4_3_AVAILABLE                            = true;
  public static final int      WEAPON_STRIKE_4_3                                      = 11;
  /**
   * WEAPON_SHOOT_r_c continues straight after the strike grid as a 5-by-3 grid based at 12, so id
   * = 12 + (r - 1) * 3 + (c - 1). For example, WEAPON_SHOOT_2_3 is 12 + 3 + 2 = 17. All fifteen
   * shoot flags are true.
   */
  public static final boolean  WEAPON_SHOOT_1_1_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_1_1                                       = 12;
  public static final boolean  WEAPON_SHOOT_1_2_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_1_2                                       = 13;
  public static final boolean  WEAPON_SHOOT_1_3_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_1_3                                       = 14;
  /**
   * The shoot grid keeps the same three columns as the strike grid, so converting a strike id s in
   * 0 to 11 to the shoot id with the same row and column is s + 12. For example, strike 4 (row 2,
   * column 2) maps to shoot 16, WEAPON_SHOOT_2_2.
   */
  public static final boolean  WEAPON_SHOOT_2_1_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_2_1                                       = 15;
  public static final boolean  WEAPON_SHOOT_2_2_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_2_2                                       = 16;
  public static final boolean  WEAPON_SHOOT_2_3_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_2_3                                       = 17;
  public static final boolean  WEAPON_SHOOT_3_1_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_3_1                                       = 18;
  public static final boolean  WEAPON_SHOOT_3_2_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_3_2                                       = 19;
  public static final boolean  WEAPON_SHOOT_3_3_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_3_3                                       = 20;
  /**
   * The shoot grid has a fifth row that the strike grid lacks. Adding 12 to a strike id therefore
   * never reaches row 5, and shoot ids 24 to 26 have no strike counterpart.
   */
  public static final boolean  WEAPON_SHOOT_4_1_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_4_1                                       = 21;
  public static final boolean  WEAPON_SHOOT_4_2_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_4_2                                       = 22;
  public static final boolean  WEAPON_SHOOT_4_3_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_4_3                                       = 23;
  /**
   * WEAPON_SHOOT_5_3 at 12 + 12 + 2 = 26 is the highest shoot id. The shoot grid spans 15 ids,
   * from 12 to 26, and the hand row starts immediately after at 27.
   */
  public static final boolean  WEAPON_SHOOT_5_1_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_5_1                                       = 24;
  public static final boolean  WEAPON_SHOOT_5_2_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_5_2                                       = 25;
  public static final boolean  WEAPON_SHOOT_5_3_AVAILABLE                             = true;
  public static final int      WEAPON_SHOOT_5_3                                       = 26;
  /**
   * WEAPON_HAND_1_c is a single row of three with ids 27 to 29, so id = 27 + (c - 1). For example,
   * WEAPON_HAND_1_2 is 28. A second hand row by the grid rule would start at 30, which is
   * WEAPON_GRENADE.
   */
  public static final boolean  WEAPON_HAND_1_1_AVAILABLE                              = true;
  public static final int      WEAPON_HAND_1_1                                        = 27;
  public static final boolean  WEAPON_HAND_1_2_AVAILABLE                              = true;
  public static final int      WEAPON_HAND_1_2                                        = 28;
  public static final boolean  WEAPON_HAND_1_3_AVAILABLE                              = true;
  public static final int      WEAPON_HAND_1_3                                        = 29;
  /**
   * Grenade, mine and healing drone take one id each: 30, 31 and 32. They have no row or column
   * variants and sit outside every grid formula above, so they can only be referred to by name.
   */
  public static final boolean  WEAPON_GRENADE_AVAILABLE                               = true;
  public static final int      WEAPON_GRENADE                                         = 30;
  public static final boolean  WEAPON_MINE_AVAILABLE                                  = true;
  public static final int      WEAPON_MINE                                            = 31;
  public static final boolean  WEAPON_HEALING_DRONE_AVAILABLE                         = true;
  public static final int      WEAPON_HEALING_DRONE                                   = 32;
  /**
   * Male head ids come in pairs: a normal id, then a DEATH id one higher. For head n the normal id
   * is 33 + 2 * (n - 1) and the death id is that plus one. Head 7 gives 33 + 12 = 45, with
   * PLAYER_M_HEAD_DEATH_7 at 46.
   */
  public static final boolean  PLAYER_M_HEAD_1_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_1                                        = 33;
  public static final boolean  PLAYER_M_HEAD_DEATH_1_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_1                                  = 34;
  public static final boolean  PLAYER_M_HEAD_2_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_2                                        = 35;
  public static final boolean  PLAYER_M_HEAD_DEATH_2_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_2                                  = 36;
  public static final boolean  PLAYER_M_HEAD_3_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_3                                        = 37;
  public static final boolean  PLAYER_M_HEAD_DEATH_3_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_3                                  = 38;
  /**
   * Throughout the male heads, normal ids are odd (33, 35, ... 55) and death ids are even (34, 36,
   * ... 56). Stepping by 2 from 33 visits only normal heads, and stepping by 2 from 34 visits only
   * death variants.
   */
  public static final boolean  PLAYER_M_HEAD_4_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_4                                        = 39;
  public static final boolean  PLAYER_M_HEAD_DEATH_4_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_4                                  = 40;
  public static final boolean  PLAYER_M_HEAD_5_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_5                                        = 41;
  public static final boolean  PLAYER_M_HEAD_DEATH_5_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_5                                  = 42;
  public static final boolean  PLAYER_M_HEAD_6_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_6                                        = 43;
  public static final boolean  PLAYER_M_HEAD_DEATH_6_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_6                                  = 44;
  public static final boolean  PLAYER_M_HEAD_7_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_7                                        = 45;
  public static final boolean  PLAYER_M_HEAD_DEATH_7_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_7                                  = 46;
  public static final boolean  PLAYER_M_HEAD_8_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_8                                        = 47;
  public static final boolean  PLAYER_M_HEAD_DEATH_8_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_8                                  = 48;
  public static final boolean  PLAYER_M_HEAD_9_AVAILABLE                              = true;
  public static final int      PLAYER_M_HEAD_9                                        = 49;
  public static final boolean  PLAYER_M_HEAD_DEATH_9_AVAILABLE                        = true;
  public static final int      PLAYER_M_HEAD_DEATH_9                                  = 50;
  /**
   * Head 10 sits at 33 + 18 = 51 and head 12 at 33 + 22 = 55, with its death id at 56. A loop over
   * twelve male heads must stop there, because the next id, 57, opens the female heads.
   */
  public static final boolean  PLAYER_M_HEAD_10_AVAILABLE                             = true;
  public static final int      PLAYER_M_HEAD_10                                       = 51;
  public static final boolean  PLAYER_M_HEAD_DEATH_10_AVAILABLE                       = true;
  public static final int      PLAYER_M_HEAD_DEATH_10                                 = 52;
  public static final boolean  PLAYER_M_HEAD_11_AVAILABLE                             = true;
  public static final int      PLAYER_M_HEAD_11                                       = 53;
  public static final boolean  PLAYER_M_HEAD_DEATH_11_AVAILABLE                       = true;
  public static final int      PLAYER_M_HEAD_DEATH_11                                 = 54;
  public static final boolean  PLAYER_M_HEAD_12_AVAILABLE                             = true;
  public static final int      PLAYER_M_HEAD_12                                       = 55;
  public static final boolean  PLAYER_M_HEAD_DEATH_12_AVAILABLE                       = true;
  public static final int      PLAYER_M_HEAD_DEATH_12                                 = 56;
  /**
   * Female heads repeat the interleaved normal/death pattern from base 57, but only four heads
   * exist: PLAYER_W_HEAD_n = 57 + 2 * (n - 1). Head 3 is therefore 61, with its death id at 62.
   */
  public static final boolean  PLAYER_W_HEAD_1_AVAILABLE                              = true;
  public static final int      PLAYER_W_HEAD_1                                        = 57;
  public static final boolean  PLAYER_W_HEAD_DEATH_1_AVAILABLE                        = true;
  public static final int      PLAYER_W_HEAD_DEATH_1                                  = 58;
  public static final boolean  PLAYER_W_HEAD_2_AVAILABLE                              = true;
  public static final int      PLAYER_W_HEAD_2                                        = 59;
  public static final boolean  PLAYER_W_HEAD_DEATH_2_AVAILABLE                        = true;
  public static final int      PLAYER_W_HEAD_DEATH_2                                  = 60;
  public static final boolean  PLAYER_W_HEAD_3_AVAILABLE                              = true;
  public static final int      PLAYER_W_HEAD_3                                        = 61;
  public static final boolean  PLAYER_W_HEAD_DEATH_3_AVAILABLE                        = true;
  public static final int      PLAYER_W_HEAD_DEATH_3                                  = 62;
  /**
   * PLAYER_W_HEAD_DEATH_4 at 64 closes the head section. Applying the female formula to a fifth
   * head would give 65, which is HUD_BG, so the female head count is bounded at four by the
   * numbering itself.
   */
  public static final boolean  PLAYER_W_HEAD_4_AVAILABLE                              = true;
  public static final int      PLAYER_W_HEAD_4                                        = 63;
  public static final boolean  PLAYER_W_HEAD_DEATH_4_AVAILABLE                        = true;
  public static final int      PLAYER_W_HEAD_DEATH_4                                  = 64;
  /**
   * HUD ids 65 to 72 are eight separate names with no arithmetic relation between them. Nothing
   * gives them a base or a step, so each must be used by its own name.
   */
  public static final boolean  HUD_BG_AVAILABLE                                       = true;
  public static final int      HUD_BG                                                 = 65;
  public static final boolean  HUD_BG_BOTTOM_AVAILABLE                                = true;
  public static final int      HUD_BG_BOTTOM                                          = 66;
  public static final boolean  HUD_INV_BODY_AVAILABLE                                 = true;
  public static final int      HUD_INV_BODY                                           = 67;
  public static final boolean  HUD_ITEM_UPGRADE_AVAILABLE                             = true;
  public static final int      HUD_ITEM_UPGRADE                                       = 68;
  public static final boolean  HUD_PORTRAIT_SLOTS_AVAILABLE                           = true;
  public static final int      HUD_PORTRAIT_SLOTS                                     = 69;
  /**
   * HUD_SLOTS (70) and HUD_PORTRAIT_SLOTS (69) are adjacent but not related by any offset shared
   * with another family. The scanline and slot-link ids after them, 71 and 72, end the HUD run.
   */
  public static final boolean  HUD_SLOTS_AVAILABLE                                    = true;
  public static final int      HUD_SLOTS                                              = 70;
  public static final boolean  HUD_BG_SCANLINE_AVAILABLE                              = true;
  public static final int      HUD_BG_SCANLINE                                        = 71;
  public static final boolean  HUD_SLOT_LINK_AVAILABLE                                = true;
  public static final int      HUD_SLOT_LINK                                          = 72;
  /**
   * Inventory icon sets are numbered in triples: weapons at 73 to 75, armor at 76 to 78 and keys
   * at 79 to 81. Within a category the id is base + (n - 1); for example, ICONS_INVENTORY_ARMOR_2
   * is 76 + 1 = 77.
   */
  public static final boolean  ICONS_INVENTORY_WEAPONS_1_AVAILABLE                    = true;
  public static final int      ICONS_INVENTORY_WEAPONS_1                              = 73;
  public static final boolean  ICONS_INVENTORY_WEAPONS_2_AVAILABLE                    = true;
  public static final int      ICONS_INVENTORY_WEAPONS_2                              = 74;
  public static final boolean  ICONS_INVENTORY_WEAPONS_3_AVAILABLE                    = true;
  public static final int      ICONS_INVENTORY_WEAPONS_3                              = 75;
  /**
   * The three triples are back to back, so the category base itself steps by three: weapons at 73,
   * armor at 76, keys at 79. The id of key 3, 81, is 73 + 2 * 3 + 2.
   */
  public static final boolean  ICONS_INVENTORY_ARMOR_1_AVAILABLE                      = true;
  public static final int      ICONS_INVENTORY_ARMOR_1                                = 76;
  public static final boolean  ICONS_INVENTORY_ARMOR_2_AVAILABLE                      = true;
  public static final int      ICONS_INVENTORY_ARMOR_2                                = 77;
  public static final boolean  ICONS_INVENTORY_ARMOR_3_AVAILABLE                      = true;
  public static final int      ICONS_INVENTORY_ARMOR_3                                = 78;
  public static final boolean  ICONS_INVENTORY_KEY_1_AVAILABLE                        = true;
  public static final int      ICONS_INVENTORY_KEY_1                                  = 79;
  public static final boolean  ICONS_INVENTORY_KEY_2_AVAILABLE                        = true;
  public static final int      ICONS_INVENTORY_KEY_2                                  = 80;
  public static final boolean  ICONS_INVENTORY_KEY_3_AVAILABLE                        = true;
  public static final int      ICONS_INVENTORY_KEY_3                                  = 81;
  /**
   * From ICONS_INVENTORY_DISK (82) up to ICONS_INVENTORY_CONSUMABLES (89), each icon name holds a
   * single id with no numbered siblings. The general ICONS_INVENTORY id (88) falls after the
   * numbered inventory triples, not before them.
   */
  public static final boolean  ICONS_INVENTORY_DISK_AVAILABLE                         = true;
  public static final int      ICONS_INVENTORY_DISK                                   = 82;
  public static final boolean  ICONS_CITYMAP_AVAILABLE                                = true;
  public static final int      ICONS_CITYMAP                                          = 83;
  public static final boolean  ICONS_TOPSECRET_AVAILABLE                              = true;
  public static final int      ICONS_TOPSECRET                                        = 84;
  public static final boolean  ICONS_MONEY_AMMO_AVAILABLE                             = true;
  public static final int      ICONS_MONEY_AMMO                                       = 85;
  public static final boolean  ICONS_AUGMENTATIONS_AVAILABLE                          = true;
  public static final int      ICONS_AUGMENTATIONS                                    = 86;
  public static final boolean  ICON_BOX_AVAILABLE                                     = true;
  public static final int      ICON_BOX                                               = 87;
  public static final boolean  ICONS_INVENTORY_AVAILABLE                              = true;
  public static final int      ICONS_INVENTORY                                        = 88;
  public static final boolean  ICONS_INVENTORY_CONSUMABLES_AVAILABLE                  = true;
  public static final int      ICONS_INVENTORY_CONSUMABLES                            = 89;
  /**
   * The two font ids are adjacent: FONT_01 is 90 and FONT_01_SMALL is 90 + 1 = 91. The box,
   * selector, waypoint and scroll-arrow ids that follow, up to 100, are standalone names.
   */
  public static final boolean  FONT_01_AVAILABLE                                      = true;
  public static final int      FONT_01                                                = 90;
  public static final boolean  FONT_01_SMALL_AVAILABLE                                = true;
  public static final int      FONT_01_SMALL                                          = 91;
  public static final boolean  INFOBOX_AVAILABLE                                      = true;
  public static final int      INFOBOX                                                = 92;
  /**
   * In the TEXTBOX pair, EMPTY (93) comes before FULL (94). The LOADING_BAR pair further down uses
   * the opposite order, FULL (136) then EMPTY (137), so one offset rule cannot serve both pairs.
   */
  public static final boolean  TEXTBOX_EMPTY_AVAILABLE                                = true;
  public static final int      TEXTBOX_EMPTY                                          = 93;
  public static final boolean  TEXTBOX_FULL_AVAILABLE                                 = true;
  public static final int      TEXTBOX_FULL                                           = 94;
  public static final boolean  INC_STATUS_ICONS_AVAILABLE                             = true;
  public static final int      INC_STATUS_ICONS                                       = 95;
  public static final boolean  CHAR_SELECTOR_AVAILABLE                                = true;
  public static final int      CHAR_SELECTOR                                          = 96;
  public static final boolean  ICONS_SELECTOR_AVAILABLE                               = true;
  public static final int      ICONS_SELECTOR                                         = 97;
  public static final boolean  WAYPOINTS_AVAILABLE                                    = true;
  public static final int      WAYPOINTS                                              = 98;
  /**
   * The two SCROLLARROWS ids put HORIZONTAL at 99 and VERTICAL at 100. VERTICAL is the first id
   * with three digits, which matters only where ids are formatted or parsed as text.
   */
  public static final boolean  SCROLLARROWS_HORIZONTAL_AVAILABLE                      = true;
  public static final int      SCROLLARROWS_HORIZONTAL                                = 99;
  public static final boolean  SCROLLARROWS_VERTICAL_AVAILABLE                        = true;
  public static final int      SCROLLARROWS_VERTICAL                                  = 100;
  /**
   * The quick-menu ids run from 101 to 104: background, icons, background top, then the pause
   * icon. The background top image is not adjacent to the background image, so no plus-one rule
   * links them.
   */
  public static final boolean  QUICKMENU_BACKGROUND_AVAILABLE                         = true;
  public static final int      QUICKMENU_BACKGROUND                                   = 101;
  public static final boolean  QUICKMENU_ICONS_AVAILABLE                              = true;
  public static final int      QUICKMENU_ICONS                                        = 102;
  public static final boolean  QUICKMENU_BACKGROUND_TOP_AVAILABLE                     = true;
  public static final int      QUICKMENU_BACKGROUND_TOP                               = 103;
  public static final boolean  QUICKMENU_PAUSE_ICON_AVAILABLE                         = true;
  public static final int      QUICKMENU_PAUSE_ICON                                   = 104;
  /**
   * Achievement images start with an EMPTY entry at 105, then ACHIEVEMENT_nn = 105 + nn for nn
   * from 01 to 19. For example, ACHIEVEMENT_01 is 106 and ACHIEVEMENT_10 is 115. Because numbering
   * begins at 01, the number in the name can be added to the EMPTY id directly.
   */
  public static final boolean  ACHIEVEMENT_EMPTY_AVAILABLE                            = true;
  public static final int      ACHIEVEMENT_EMPTY                                      = 105;
  public static final boolean  ACHIEVEMENT_01_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_01                                         = 106;
  public static final boolean  ACHIEVEMENT_02_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_02                                         = 107;
  public static final boolean  ACHIEVEMENT_03_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_03                                         = 108;
  public static final boolean  ACHIEVEMENT_04_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_04                                         = 109;
  public static final boolean  ACHIEVEMENT_05_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_05                                         = 110;
  public static final boolean  ACHIEVEMENT_06_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_06                                         = 111;
  /**
   * ACHIEVEMENT_07 is 105 + 7 = 112. All twenty achievement ids, the EMPTY slot included, have
   * true flags, which makes 105 to 124 one unbroken available run.
   */
  public static final boolean  ACHIEVEMENT_07_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_07                                         = 112;
  public static final boolean  ACHIEVEMENT_08_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_08                                         = 113;
  public static final boolean  ACHIEVEMENT_09_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_09                                         = 114;
  public static final boolean  ACHIEVEMENT_10_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_10                                         = 115;
  public static final boolean  ACHIEVEMENT_11_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_11                                         = 116;
  public static final boolean  ACHIEVEMENT_12_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_12                                         = 117;
  public static final boolean  ACHIEVEMENT_13_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_13                                         = 118;
  public static final boolean  ACHIEVEMENT_14_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_14                                         = 119;
  public static final boolean  ACHIEVEMENT_15_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_15                                         = 120;
  public static final boolean  ACHIEVEMENT_16_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_16                                         = 121;
  public static final boolean  ACHIEVEMENT_17_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_17                                         = 122;
  public static final boolean  ACHIEVEMENT_18_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_18                                         = 123;
  /**
   * ACHIEVEMENT_19 at 124 is the last achievement. Adding a number above 19 to the EMPTY id runs
   * into ICON_BUY at 125, so the achievement count is capped by the next family's position.
   */
  public static final boolean  ACHIEVEMENT_19_AVAILABLE                               = true;
  public static final int      ACHIEVEMENT_19                                         = 124;
  /**
   * The buy and sell icons, the two TRANSITION ids and the remaining button, menu, softkey and
   * loading-bar ids from 125 to 137 are individual names. None of them is reachable from a base by
   * arithmetic.
   */
  public static final boolean  ICON_BUY_AVAILABLE                                     = true;
  public static final int      ICON_BUY                                               = 125;
  public static final boolean  ICON_SELL_AVAILABLE                                    = true;
  public static final int      ICON_SELL                                              = 126;
  public static final boolean  TRANSITION_DOWN_AVAILABLE                              = true;
  public static final int      TRANSITION_DOWN                                        = 127;
  /**
   * TRANSITION_DOWN (127) and TRANSITION_RIGHT (128) are a plain adjacent pair. They carry no left
   * or up counterparts in the table.
   */
  public static final boolean  TRANSITION_RIGHT_AVAILABLE                             = true;
  public static final int      TRANSITION_RIGHT                                       = 128;
  public static final boolean  PSX_BUTTON_TACTICMODE_AVAILABLE                        = true;
  public static final int      PSX_BUTTON_TACTICMODE                                  = 129;
  public static final boolean  PSX_BUTTON_BACK_AVAILABLE                              = true;
  public static final int      PSX_BUTTON_BACK                                        = 130;
  public static final boolean  ACTION_MENU_ARROWS_AVAILABLE                           = true;
  public static final int      ACTION_MENU_ARROWS                                     = 131;
  public static final boolean  QUICK_MENU_SELETOR_AVAILABLE                           = true;
  public static final int      QUICK_MENU_SELETOR                                     = 132;
  /**
   * ADMOB_BORDER (133), MENU_ICONS (134) and SOFTKEY_BOX (135) are single ids with true flags. The
   * loading-bar pair at 136 and 137 closes the run of ids whose flags are all true.
   */
  public static final boolean  ADMOB_BORDER_AVAILABLE                                 = true;
  public static final int      ADMOB_BORDER                                           = 133;
  public static final boolean  MENU_ICONS_AVAILABLE                                   = true;
  public static final int      MENU_ICONS                                             = 134;
  public static final boolean  SOFTKEY_BOX_AVAILABLE                                  = true;
  public static final int      SOFTKEY_BOX                                            = 135;
  public static final boolean  LOADING_BAR_FULL_AVAILABLE                             = true;
  public static final int      LOADING_BAR_FULL                                       = 136;
  public static final boolean  LOADING_BAR_EMPTY_AVAILABLE                            = true;
  public static final int      LOADING_BAR_EMPTY                                      = 137;
  /**
   * From 138, each map object owns a block of four ids in a fixed order: the object at base + 0,
   * ANIM at + 1, OPEN at + 2 and OPEN_ANIM at + 3. The k-th object, counting from 0, starts at 138
   * + 4 * k. OBJ_BURNING_BARREL is k = 0 and is the first id in the table with a false flag in its
   * block.
   */
  public static final boolean  OBJ_BURNING_BARREL_AVAILABLE                           = true;
  public static final int      OBJ_BURNING_BARREL                                     = 138;
  /**
   * Only four objects in the run have a true ANIM flag: the burning barrel, the terminal, the news
   * station and the ventilation. None of the four has a true OPEN flag. Across all 28 blocks,
   * OPEN_ANIM is false in every case.
   */
  public static final boolean  OBJ_BURNING_BARREL_ANIM_AVAILABLE                      = true;
  public static final int      OBJ_BURNING_BARREL_ANIM                                = 139;
  /**
   * Every block keeps all four ids even when a variant's flag is false, as the OPEN and OPEN_ANIM
   * entries show here. The id stays reserved, so switching a flag on or off never moves any other
   * id; only the flag says whether the slot is marked available.
   */
  public static final boolean  OBJ_BURNING_BARREL_OPEN_AVAILABLE                      = false;
  public static final int      OBJ_BURNING_BARREL_OPEN                                = 140;
  public static final boolean  OBJ_BURNING_BARREL_OPEN_ANIM_AVAILABLE                 = false;
  public static final int      OBJ_BURNING_BARREL_OPEN_ANIM                           = 141;
  /**
   * OBJ_BARREL (k = 1, 138 + 4 = 142) shows the closed-and-open pattern: the base and OPEN flags
   * are true, and both animation flags are false. Seven objects follow this pattern: barrel, box,
   * locker, desk, refuse container, filing cabinet and shutter cabinet.
   */
  public static final boolean  OBJ_BARREL_AVAILABLE                                   = true;
  public static final int      OBJ_BARREL                                             = 142;
  public static final boolean  OBJ_BARREL_ANIM_AVAILABLE                              = false;
  public static final int      OBJ_BARREL_ANIM                                        = 143;
  public static final boolean  OBJ_BARREL_OPEN_AVAILABLE                              = true;
  public static final int      OBJ_BARREL_OPEN                                        = 144;
  public static final boolean  OBJ_BARREL_OPEN_ANIM_AVAILABLE                         = false;
  public static final int      OBJ_BARREL_OPEN_ANIM                                   = 145;
  /**
   * OBJ_BOX is k = 2, so its base is 138 + 8 = 146 and OBJ_BOX_OPEN is 146 + 2 = 148. The OPEN id
   * of any block is always two above its base, whatever the flags say.
   */
  public static final boolean  OBJ_BOX_AVAILABLE                                      = true;
  public static final int      OBJ_BOX                                                = 146;
  public static final boolean  OBJ_BOX_ANIM_AVAILABLE                                 = false;
  public static final int      OBJ_BOX_ANIM                                           = 147;
  public static final boolean  OBJ_BOX_OPEN_AVAILABLE                                 = true;
  public static final int      OBJ_BOX_OPEN                                           = 148;
  public static final boolean  OBJ_BOX_OPEN_ANIM_AVAILABLE                            = false;
  public static final int      OBJ_BOX_OPEN_ANIM                                      = 149;
  /**
   * OBJ_GLASTANK (k = 3, 150) is the first block with only its base flag true. Seventeen of the 28
   * blocks follow this base-only pattern, each keeping three reserved ids that are flagged false.
   */
  public static final boolean  OBJ_GLASTANK_AVAILABLE                                 = true;
  public static final int      OBJ_GLASTANK                                           = 150;
  public static final boolean  OBJ_GLASTANK_ANIM_AVAILABLE                            = false;
  public static final int      OBJ_GLASTANK_ANIM                                      = 151;
  public static final boolean  OBJ_GLASTANK_OPEN_AVAILABLE                            = false;
  public static final int      OBJ_GLASTANK_OPEN                                      = 152;
  public static final boolean  OBJ_GLASTANK_OPEN_ANIM_AVAILABLE                       = false;
  public static final int      OBJ_GLASTANK_OPEN_ANIM                                 = 153;
  /**
   * OBJ_LOCKER is k = 4 at 154, with its OPEN id at 156. Given any id in the object run, the
   * block's base is 138 + 4 * ((id - 138) / 4) using integer division, and the variant is (id -
   * 138) % 4. For example, 156 gives base 154 and variant 2, OPEN.
   */
  public static final boolean  OBJ_LOCKER_AVAILABLE                                   = true;
  public static final int      OBJ_LOCKER                                             = 154;
  public static final boolean  OBJ_LOCKER_ANIM_AVAILABLE                              = false;
  public static final int      OBJ_LOCKER_ANIM                                        = 155;
  public static final boolean  OBJ_LOCKER_OPEN_AVAILABLE                              = true;
  public static final int      OBJ_LOCKER_OPEN                                        = 156;
  public static final boolean  OBJ_LOCKER_OPEN_ANIM_AVAILABLE                         = false;
  public static final int      OBJ_LOCKER_OPEN_ANIM                                   = 157;
  /**
   * OBJ_DESK is the sixth object, k = 5, so it starts at 138 + 20 = 158, with OBJ_DESK_OPEN at
   * 160. Its flags follow the closed-and-open pattern.
   */
  public static final boolean  OBJ_DESK_AVAILABLE                                     = true;
  public static final int      OBJ_DESK                                               = 158;
  public static final boolean  OBJ_DESK_ANIM_AVAILABLE                                = false;
  public static final int      OBJ_DESK_ANIM                                          = 159;
  public static final boolean  OBJ_DESK_OPEN_AVAILABLE                                = true;
  public static final int      OBJ_DESK_OPEN                                          = 160;
  public static final boolean  OBJ_DESK_OPEN_ANIM_AVAILABLE                           = false;
  public static final int      OBJ_DESK_OPEN_ANIM                                     = 161;
  public static final boolean  OBJ_REFUSECONTAINER_AVAILABLE                          = true;
  public static final int      OBJ_REFUSECONTAINER                                    = 162;
  public static final boolean  OBJ_REFUSECONTAINER_ANIM_AVAILABLE                     = false;
  public static final int      OBJ_REFUSECONTAINER_ANIM                               = 163;
  public static final boolean  OBJ_REFUSECONTAINER_OPEN_AVAILABLE                     = true;
  public static final int      OBJ_REFUSECONTAINER_OPEN                               = 164;
  public static final boolean  OBJ_REFUSECONTAINER_OPEN_ANIM_AVAILABLE                = false;
  public static final int      OBJ_REFUSECONTAINER_OPEN_ANIM                          = 165;
  /**
   * OBJ_ROADBLOCK (k = 7, 166) is base-only. Its ANIM, OPEN and OPEN_ANIM ids, 167 to 169, exist
   * but are flagged false.
   */
  public static final boolean  OBJ_ROADBLOCK_AVAILABLE                                = true;
  public static final int      OBJ_ROADBLOCK                                          = 166;
  public static final boolean  OBJ_ROADBLOCK_ANIM_AVAILABLE                           = false;
  public static final int      OBJ_ROADBLOCK_ANIM                                     = 167;
  public static final boolean  OBJ_ROADBLOCK_OPEN_AVAILABLE                           = false;
  public static final int      OBJ_ROADBLOCK_OPEN                                     = 168;
  public static final boolean  OBJ_ROADBLOCK_OPEN_ANIM_AVAILABLE                      = false;
  public static final int      OBJ_ROADBLOCK_OPEN_ANIM                                = 169;
  /**
   * OBJ_TERMINAL sits at block k = 8, 138 + 32 = 170. Its ANIM flag at 171 is true, making it one
   * of the four animated objects, while its OPEN slot at 172 is false.
   */
  public static final boolean  OBJ_TERMINAL_AVAILABLE                                 = true;
  public static final int      OBJ_TERMINAL                                           = 170;
  public static final boolean  OBJ_TERMINAL_ANIM_AVAILABLE                            = true;
  public static final int      OBJ_TERMINAL_ANIM                                      = 171;
  public static final boolean  OBJ_TERMINAL_OPEN_AVAILABLE                            = false;
  public static final int      OBJ_TERMINAL_OPEN                                      = 172;
  public static final boolean  OBJ_TERMINAL_OPEN_ANIM_AVAILABLE                       = false;
  public static final int      OBJ_TERMINAL_OPEN_ANIM                                 = 173;
  public static final boolean  OBJ_BED_AVAILABLE                                      = true;
  public static final int      OBJ_BED                                                = 174;
  public static final boolean  OBJ_BED_ANIM_AVAILABLE                                 = false;
  public static final int      OBJ_BED_ANIM                                           = 175;
  public static final boolean  OBJ_BED_OPEN_AVAILABLE                                 = false;
  public static final int      OBJ_BED_OPEN                                           = 176;
  public static final boolean  OBJ_BED_OPEN_ANIM_AVAILABLE                            = false;
  public static final int      OBJ_BED_OPEN_ANIM                                      = 177;
  /**
   * OBJ_ELEVATOR is k = 10, at 138 + 40 = 178. Like the bed before it and the feeder pillar after
   * it, only the base flag is true.
   */
  public static final boolean  OBJ_ELEVATOR_AVAILABLE                                 = true;
  public static final int      OBJ_ELEVATOR                                           = 178;
  public static final boolean  OBJ_ELEVATOR_ANIM_AVAILABLE                            = false;
  public static final int      OBJ_ELEVATOR_ANIM                                      = 179;
  public static final boolean  OBJ_ELEVATOR_OPEN_AVAILABLE                            = false;
  public static final int      OBJ_ELEVATOR_OPEN                                      = 180;
  public static final boolean  OBJ_ELEVATOR_OPEN_ANIM_AVAILABLE                       = false;
  public static final int      OBJ_ELEVATOR_OPEN_ANIM                                 = 181;
  public static final boolean  OBJ_FEEDERPILLAR_AVAILABLE                             = true;
  public static final int      OBJ_FEEDERPILLAR                                       = 182;
  public static final boolean  OBJ_FEEDERPILLAR_ANIM_AVAILABLE                        = false;
  public static final int      OBJ_FEEDERPILLAR_ANIM                                  = 183;
  public static final boolean  OBJ_FEEDERPILLAR_OPEN_AVAILABLE                        = false;
  public static final int      OBJ_FEEDERPILLAR_OPEN                                  = 184;
  public static final boolean  OBJ_FEEDERPILLAR_OPEN_ANIM_AVAILABLE                   = false;
  public static final int      OBJ_FEEDERPILLAR_OPEN_ANIM                             = 185;
  /**
   * OBJ_FILINGCABINET is k = 12, starting at 186, with OBJ_FILINGCABINET_OPEN at 188 flagged true.
   * It is the sixth of the seven closed-and-open objects.
   */
  public static final boolean  OBJ_FILINGCABINET_AVAILABLE                            = true;
  public static final int      OBJ_FILINGCABINET                                      = 186;
  public static final boolean  OBJ_FILINGCABINET_ANIM_AVAILABLE                       = false;
  public static final int      OBJ_FILINGCABINET_ANIM                                 = 187;
  public static final boolean  OBJ_FILINGCABINET_OPEN_AVAILABLE                       = true;
  public static final int      OBJ_FILINGCABINET_OPEN                                 = 188;
  public static final boolean  OBJ_FILINGCABINET_OPEN_ANIM_AVAILABLE                  = false;
  public static final int      OBJ_FILINGCABINET_OPEN_ANIM                            = 189;
  public static final boolean  OBJ_MARKERPOST_AVAILABLE                               = true;
  public static final int      OBJ_MARKERPOST                                         = 190;
  public static final boolean  OBJ_MARKERPOST_ANIM_AVAILABLE                          = false;
  public static final int      OBJ_MARKERPOST_ANIM                                    = 191;
  public static final boolean  OBJ_MARKERPOST_OPEN_AVAILABLE                          = false;
  public static final int      OBJ_MARKERPOST_OPEN                                    = 192;
  public static final boolean  OBJ_MARKERPOST_OPEN_ANIM_AVAILABLE                     = false;
  public static final int      OBJ_MARKERPOST_OPEN_ANIM                               = 193;
  /**
   * In the OBJ_PLANT block, the base id is declared before the ANIM pair and its flag comes after
   * it, unlike the flag-then-id order used elsewhere. Declaration order has no effect on constant
   * values, so the block still occupies 194 to 197 (k = 14, 138 + 56 = 194), and
   * OBJ_PLANT_AVAILABLE is true.
   */
  public static final int      OBJ_PLANT                                              = 194;
  public static final boolean  OBJ_PLANT_ANIM_AVAILABLE                               = false;
  public static final int      OBJ_PLANT_ANIM                                         = 195;
  public static final boolean  OBJ_PLANT_AVAILABLE                                    = true;
  public static final boolean  OBJ_PLANT_OPEN_AVAILABLE                               = false;
  public static final int      OBJ_PLANT_OPEN                                         = 196;
  public static final boolean  OBJ_PLANT_OPEN_ANIM_AVAILABLE                          = false;
  public static final int      OBJ_PLANT_OPEN_ANIM                                    = 197;
  /**
   * OBJ_SHUTTERCABINET is k = 15 at 198, with its OPEN id at 200 flagged true. It is the last
   * closed-and-open object; every later block is either base-only or animated.
   */
  public static final boolean  OBJ_SHUTTERCABINET_AVAILABLE                           = true;
  public static final int      OBJ_SHUTTERCABINET                                     = 198;
  public static final boolean  OBJ_SHUTTERCABINET_ANIM_AVAILABLE                      = false;
  public static final int      OBJ_SHUTTERCABINET_ANIM                                = 199;
  public static final boolean  OBJ_SHUTTERCABINET_OPEN_AVAILABLE                      = true;
  public static final int      OBJ_SHUTTERCABINET_OPEN                                = 200;
  public static final boolean  OBJ_SHUTTERCABINET_OPEN_ANIM_AVAILABLE                 = false;
  public static final int      OBJ_SHUTTERCABINET_OPEN_ANIM                           = 201;
  public static final boolean  OBJ_STREETLIGHT_AVAILABLE                              = true;
  public static final int      OBJ_STREETLIGHT                                        = 202;
  public static final boolean  OBJ_STREETLIGHT_ANIM_AVAILABLE                         = false;
  public static final int      OBJ_STREETLIGHT_ANIM                                   = 203;
  public static final boolean  OBJ_STREETLIGHT_OPEN_AVAILABLE                         = false;
  public static final int      OBJ_STREETLIGHT_OPEN                                   = 204;
  public static final boolean  OBJ_STREETLIGHT_OPEN_ANIM_AVAILABLE                    = false;
  public static final int      OBJ_STREETLIGHT_OPEN_ANIM                              = 205;
  public static final boolean  OBJ_COUCH_AVAILABLE                                    = true;
  public static final int      OBJ_COUCH                                              = 206;
  public static final boolean  OBJ_COUCH_ANIM_AVAILABLE                               = false;
  public static final int      OBJ_COUCH_ANIM                                         = 207;
  public static final boolean  OBJ_COUCH_OPEN_AVAILABLE                               = false;
  public static final int      OBJ_COUCH_OPEN                                         = 208;
  public static final boolean  OBJ_COUCH_OPEN_ANIM_AVAILABLE                          = false;
  public static final int      OBJ_COUCH_OPEN_ANIM                                    = 209;
  /**
   * OBJ_NEWSSTATION is k = 18, at 138 + 72 = 210. Its ANIM id at 211 has a true flag, and its OPEN
   * and OPEN_ANIM ids at 212 and 213 are false.
   */
  public static final boolean  OBJ_NEWSSTATION_AVAILABLE                              = true;
  public static final int      OBJ_NEWSSTATION                                        = 210;
  public static final boolean  OBJ_NEWSSTATION_ANIM_AVAILABLE                         = true;
  public static final int      OBJ_NEWSSTATION_ANIM                                   = 211;
  public static final boolean  OBJ_NEWSSTATION_OPEN_AVAILABLE                         = false;
  public static final int      OBJ_NEWSSTATION_OPEN                                   = 212;
  public static final boolean  OBJ_NEWSSTATION_OPEN_ANIM_AVAILABLE                    = false;
  public static final int      OBJ_NEWSSTATION_OPEN_ANIM                              = 213;
  public static final boolean  OBJ_PLANTER_AVAILABLE                                  = true;
  public static final int      OBJ_PLANTER                                            = 214;
  public static final boolean  OBJ_PLANTER_ANIM_AVAILABLE                             = false;
  public static final int      OBJ_PLANTER_ANIM                                       = 215;
  public static final boolean  OBJ_PLANTER_OPEN_AVAILABLE                             = false;
  public static final int      OBJ_PLANTER_OPEN                                       = 216;
  public static final boolean  OBJ_PLANTER_OPEN_ANIM_AVAILABLE                        = false;
  public static final int      OBJ_PLANTER_OPEN_ANIM                                  = 217;
  public static final boolean  OBJ_SINK_AVAILABLE                                     = true;
  public static final int      OBJ_SINK                                               = 218;
  public static final boolean  OBJ_SINK_ANIM_AVAILABLE                                = false;
  public static final int      OBJ_SINK_ANIM                                          = 219;
  public static final boolean  OBJ_SINK_OPEN_AVAILABLE                                = false;
  public static final int      OBJ_SINK_OPEN                                          = 220;
  public static final boolean  OBJ_SINK_OPEN_ANIM_AVAILABLE                           = false;
  public static final int      OBJ_SINK_OPEN_ANIM                                     = 221;
  public static final boolean  OBJ_TABLE_AVAILABLE                                    = true;
  public static final int      OBJ_TABLE                                              = 222;
  public static final boolean  OBJ_TABLE_ANIM_AVAILABLE                               = false;
  public static final int      OBJ_TABLE_ANIM                                         = 223;
  public static final boolean  OBJ_TABLE_OPEN_AVAILABLE                               = false;
  public static final int      OBJ_TABLE_OPEN                                         = 224;
  public static final boolean  OBJ_TABLE_OPEN_ANIM_AVAILABLE                          = false;
  public static final int      OBJ_TABLE_OPEN_ANIM                                    = 225;
  /**
   * OBJ_TREENICE (k = 22, 226) and OBJ_TREEUGLY (k = 23, 230) are separate four-id blocks. They
   * share no ids, even though both are base-only.
   */
  public static final boolean  OBJ_TREENICE_AVAILABLE                                 = true;
  public static final int      OBJ_TREENICE                                           = 226;
  public static final boolean  OBJ_TREENICE_ANIM_AVAILABLE                            = false;
  public static final int      OBJ_TREENICE_ANIM                                      = 227;
  public static final boolean  OBJ_TREENICE_OPEN_AVAILABLE                            = false;
  public static final int      OBJ_TREENICE_OPEN                                      = 228;
  public static final boolean  OBJ_TREENICE_OPEN_ANIM_AVAILABLE                       = false;
  public static final int      OBJ_TREENICE_OPEN_ANIM                                 = 229;
  public static final boolean  OBJ_TREEUGLY_AVAILABLE                                 = true;
  public static final int      OBJ_TREEUGLY                                           = 230;
  public static final boolean  OBJ_TREEUGLY_ANIM_AVAILABLE                            = false;
  public static final int      OBJ_TREEUGLY_ANIM                                      = 231;
  public static final boolean  OBJ_TREEUGLY_OPEN_AVAILABLE                            = false;
  public static final int      OBJ_TREEUGLY_OPEN                                      = 232;
  public static final boolean  OBJ_TREEUGLY_OPEN_ANIM_AVAILABLE                       = false;
  public static final int      OBJ_TREEUGLY_OPEN_ANIM                                 = 233;
  /**
   * OBJ_VENTILATION is k = 24, at 138 + 96 = 234. Its ANIM flag at 235 is the last true ANIM flag
   * among the four-id blocks.
   */
  public static final boolean  OBJ_VENTILATION_AVAILABLE                              = true;
  public static final int      OBJ_VENTILATION                                        = 234;
  public static final boolean  OBJ_VENTILATION_ANIM_AVAILABLE                         = true;
  public static final int      OBJ_VENTILATION_ANIM                                   = 235;
  public static final boolean  OBJ_VENTILATION_OPEN_AVAILABLE                         = false;
  public static final int      OBJ_VENTILATION_OPEN                                   = 236;
  public static final boolean  OBJ_VENTILATION_OPEN_ANIM_AVAILABLE                    = false;
  public static final int      OBJ_VENTILATION_OPEN_ANIM                              = 237;
  public static final boolean  OBJ_DRAIN_AVAILABLE                                    = true;
  public static final int      OBJ_DRAIN                                              = 238;
  public static final boolean  OBJ_DRAIN_ANIM_AVAILABLE                               = false;
  public static final int      OBJ_DRAIN_ANIM                                         = 239;
  public static final boolean  OBJ_DRAIN_OPEN_AVAILABLE                               = false;
  public static final int      OBJ_DRAIN_OPEN                                         = 240;
  public static final boolean  OBJ_DRAIN_OPEN_ANIM_AVAILABLE                          = false;
  public static final int      OBJ_DRAIN_OPEN_ANIM                                    = 241;
  public static final boolean  OBJ_MACHINE_AVAILABLE                                  = true;
  public static final int      OBJ_MACHINE                                            = 242;
  public static final boolean  OBJ_MACHINE_ANIM_AVAILABLE                             = false;
  public static final int      OBJ_MACHINE_ANIM                                       = 243;
  public static final boolean  OBJ_MACHINE_OPEN_AVAILABLE                             = false;
  public static final int      OBJ_MACHINE_OPEN                                       = 244;
  public static final boolean  OBJ_MACHINE_OPEN_ANIM_AVAILABLE                        = false;
  public static final int      OBJ_MACHINE_OPEN_ANIM                                  = 245;
  /**
   * OBJ_PIPES is the last four-id block, k = 27, covering 246 to 249. The 28 blocks of four ids
   * take 112 ids in all, from 138 up to 249.
   */
  public static final boolean  OBJ_PIPES_AVAILABLE                                    = true;
  public static final int      OBJ_PIPES                                              = 246;
  public static final boolean  OBJ_PIPES_ANIM_AVAILABLE                               = false;
  public static final int      OBJ_PIPES_ANIM                                         = 247;
  public static final boolean  OBJ_PIPES_OPEN_AVAILABLE                               = false;
  public static final int      OBJ_PIPES_OPEN                                         = 248;
  public static final boolean  OBJ_PIPES_OPEN_ANIM_AVAILABLE                          = false;
  public static final int      OBJ_PIPES_OPEN_ANIM                                    = 249;
  /**
   * OBJ_EXPLOSIVE_BARREL breaks the four-id pattern: it is a single id, 250, with no ANIM or OPEN
   * slots. The formula 138 + 4 * k can never produce it, since 250 - 138 = 112 is a block start,
   * and the block it would start does not exist.
   */
  public static final boolean  OBJ_EXPLOSIVE_BARREL_AVAILABLE                         = true;
  public static final int      OBJ_EXPLOSIVE_BARREL                                   = 250;
  /**
   * The security camera has three ids: base 251, ANIM 252 and DEATH 253, with all three flags
   * true. Its third slot is a DEATH image rather than OPEN, so the +2 OPEN offset of the object
   * blocks does not apply here.
   */
  public static final boolean  OBJ_SECURITYCAM_AVAILABLE                              = true;
  public static final int      OBJ_SECURITYCAM                                        = 251;
  public static final boolean  OBJ_SECURITYCAM_ANIM_AVAILABLE                         = true;
  public static final int      OBJ_SECURITYCAM_ANIM                                   = 252;
  public static final boolean  OBJ_SECURITYCAM_DEATH_AVAILABLE                        = true;
  public static final int      OBJ_SECURITYCAM_DEATH                                  = 253;
  /**
   * From 254, each character owns five consecutive ids in the order STAND, WALK, SHOOT, STRIKE,
   * DEATH, so id = base + action with action from 0 to 4. PLAYER_W_BODY starts at 254, and its
   * DEATH id is 254 + 4 = 258.
   */
  public static final boolean  PLAYER_W_BODY_STAND_AVAILABLE                          = true;
  public static final int      PLAYER_W_BODY_STAND                                    = 254;
  public static final boolean  PLAYER_W_BODY_WALK_AVAILABLE                           = true;
  public static final int      PLAYER_W_BODY_WALK                                     = 255;
  public static final boolean  PLAYER_W_BODY_SHOOT_AVAILABLE                          = true;
  public static final int      PLAYER_W_BODY_SHOOT                                    = 256;
  public static final boolean  PLAYER_W_BODY_STRIKE_AVAILABLE                         = true;
  public static final int      PLAYER_W_BODY_STRIKE                                   = 257;
  public static final boolean  PLAYER_W_BODY_DEATH_AVAILABLE                          = true;
  public static final int      PLAYER_W_BODY_DEATH                                    = 258;
  /**
   * PLAYER_M_BODY follows at 259, after the female body. This is the opposite of the head section,
   * where male heads (from 33) precede female heads (from 57), so a male/female choice cannot use
   * the same ordering in both sections.
   */
  public static final boolean  PLAYER_M_BODY_STAND_AVAILABLE                          = true;
  public static final int      PLAYER_M_BODY_STAND                                    = 259;
  public static final boolean  PLAYER_M_BODY_WALK_AVAILABLE                           = true;
  public static final int      PLAYER_M_BODY_WALK                                     = 260;
  public static final boolean  PLAYER_M_BODY_SHOOT_AVAILABLE                          = true;
  public static final int      PLAYER_M_BODY_SHOOT                                    = 261;
  public static final boolean  PLAYER_M_BODY_STRIKE_AVAILABLE                         = true;
  public static final int      PLAYER_M_BODY_STRIKE                                   = 262;
  public static final boolean  PLAYER_M_BODY_DEATH_AVAILABLE                          = true;
  public static final int      PLAYER_M_BODY_DEATH                                    = 263;
  /**
   * GANGSTER_M_BODY starts at 264, five above PLAYER_M. Its SHOOT id is 264 + 2 = 266, the same
   * offset SHOOT has for every five-slot body.
   */
  public static final boolean  GANGSTER_M_BODY_STAND_AVAILABLE                        = true;
  public static final int      GANGSTER_M_BODY_STAND                                  = 264;
  public static final boolean  GANGSTER_M_BODY_WALK_AVAILABLE                         = true;
  public static final int      GANGSTER_M_BODY_WALK                                   = 265;
  public static final boolean  GANGSTER_M_BODY_SHOOT_AVAILABLE                        = true;
  public static final int      GANGSTER_M_BODY_SHOOT                                  = 266;
  public static final boolean  GANGSTER_M_BODY_STRIKE_AVAILABLE                       = true;
  public static final int      GANGSTER_M_BODY_STRIKE                                 = 267;
  public static final boolean  GANGSTER_M_BODY_DEATH_AVAILABLE                        = true;
  public static final int      GANGSTER_M_BODY_DEATH                                  = 268;
  /**
   * SECURITY_n_M_BODY bases follow 269 + 5 * (n - 1). SECURITY_1 starts at 269, and its STRIKE id
   * is 269 + 3 = 272.
   */
  public static final boolean  SECURITY_1_M_BODY_STAND_AVAILABLE                      = true;
  public static final int      SECURITY_1_M_BODY_STAND                                = 269;
  public static final boolean  SECURITY_1_M_BODY_WALK_AVAILABLE                       = true;
  public static final int      SECURITY_1_M_BODY_WALK                                 = 270;
  public static final boolean  SECURITY_1_M_BODY_SHOOT_AVAILABLE                      = true;
  public static final int      SECURITY_1_M_BODY_SHOOT                                = 271;
  public static final boolean  SECURITY_1_M_BODY_STRIKE_AVAILABLE                     = true;
  public static final int      SECURITY_1_M_BODY_STRIKE                               = 272;
  public static final boolean  SECURITY_1_M_BODY_DEATH_AVAILABLE                      = true;
  public static final int      SECURITY_1_M_BODY_DEATH                                = 273;
  /**
   * SECURITY_2 starts at 274 and SECURITY_3 at 279, so SECURITY_3_M_BODY_STRIKE is 279 + 3 = 282.
   */
  public static final boolean  SECURITY_2_M_BODY_STAND_AVAILABLE                      = true;
  public static final int      SECURITY_2_M_BODY_STAND                                = 274;
  public static final boolean  SECURITY_2_M_BODY_WALK_AVAILABLE                       = true;
  public static final int      SECURITY_2_M_BODY_WALK                                 = 275;
  public static final boolean  SECURITY_2_M_BODY_SHOOT_AVAILABLE                      = true;
  public static final int      SECURITY_2_M_BODY_SHOOT                                = 276;
  public static final boolean  SECURITY_2_M_BODY_STRIKE_AVAILABLE                     = true;
  public static final int      SECURITY_2_M_BODY_STRIKE                               = 277;
  public static final boolean  SECURITY_2_M_BODY_DEATH_AVAILABLE                      = true;
  public static final int      SECURITY_2_M_BODY_DEATH                                = 278;
  public static final boolean  SECURITY_3_M_BODY_STAND_AVAILABLE                      = true;
  public static final int      SECURITY_3_M_BODY_STAND                                = 279;
  public static final boolean  SECURITY_3_M_BODY_WALK_AVAILABLE                       = true;
  public static final int      SECURITY_3_M_BODY_WALK                                 = 280;
  public static final boolean  SECURITY_3_M_BODY_SHOOT_AVAILABLE                      = true;
  public static final int      SECURITY_3_M_BODY_SHOOT                                = 281;
  public static final boolean  SECURITY_3_M_BODY_STRIKE_AVAILABLE                     = true;
  public static final int      SECURITY_3_M_BODY_STRIKE                               = 282;
  public static final boolean  SECURITY_3_M_BODY_DEATH_AVAILABLE                      = true;
  public static final int      SECURITY_3_M_BODY_DEATH                                = 283;
  /**
   * SECURITY_4 starts at 284, and its DEATH id, 284 + 4 = 288, closes the four security bodies. A
   * fifth security body by the formula would start at 289, which is ROBOT_BODY_STAND.
   */
  public static final boolean  SECURITY_4_M_BODY_STAND_AVAILABLE                      = true;
  public static final int      SECURITY_4_M_BODY_STAND                                = 284;
  public static final boolean  SECURITY_4_M_BODY_WALK_AVAILABLE                       = true;
  public static final int      SECURITY_4_M_BODY_WALK                                 = 285;
  public static final boolean  SECURITY_4_M_BODY_SHOOT_AVAILABLE                      = true;
  public static final int      SECURITY_4_M_BODY_SHOOT                                = 286;
  public static final boolean  SECURITY_4_M_BODY_STRIKE_AVAILABLE                     = true;
  public static final int      SECURITY_4_M_BODY_STRIKE                               = 287;
  public static final boolean  SECURITY_4_M_BODY_DEATH_AVAILABLE                      = true;
  public static final int      SECURITY_4_M_BODY_DEATH                                = 288;
  /**
   * ROBOT_BODY keeps all five slots, 289 to 293. Its ROBOT_BODY_STRIKE_AVAILABLE is the only false
   * flag among the five-slot character bodies. The STRIKE id 292 stays reserved, so
   * ROBOT_BODY_DEATH remains at base + 4.
   */
  public static final boolean  ROBOT_BODY_STAND_AVAILABLE                             = true;
  public static final int      ROBOT_BODY_STAND                                       = 289;
  public static final boolean  ROBOT_BODY_WALK_AVAILABLE                              = true;
  public static final int      ROBOT_BODY_WALK                                        = 290;
  public static final boolean  ROBOT_BODY_SHOOT_AVAILABLE                             = true;
  public static final int      ROBOT_BODY_SHOOT                                       = 291;
  public static final boolean  ROBOT_BODY_STRIKE_AVAILABLE                            = false;
  public static final int      ROBOT_BODY_STRIKE                                      = 292;
  public static final boolean  ROBOT_BODY_DEATH_AVAILABLE                             = true;
  public static final int      ROBOT_BODY_DEATH                                       = 293;
  /**
   * The sentry has only three ids: STAND 294, SHOOT 295 and DEATH 296, with no WALK or STRIKE. The
   * five-slot offsets do not hold here; SENTRY_SHOOT is base + 1, not base + 2 as SHOOT is for the
   * bodies above.
   */
  public static final boolean  SENTRY_STAND_AVAILABLE                                 = true;
  public static final int      SENTRY_STAND                                           = 294;
  public static final boolean  SENTRY_SHOOT_AVAILABLE                                 = true;
  public static final int      SENTRY_SHOOT                                           = 295;
  public static final boolean  SENTRY_DEATH_AVAILABLE                                 = true;
  public static final int      SENTRY_DEATH                                           = 296;
  /**
   * DOCTOR_M_BODY_0_STAND (297) and MERCHANT_M_BODY_0_STAND (298) each have only a STAND id.
   * Neither reserves slots for other actions, so no action offset may be added to them.
   */
  public static final boolean  DOCTOR_M_BODY_0_STAND_AVAILABLE                        = true;
  public static final int      DOCTOR_M_BODY_0_STAND                                  = 297;
  public static final boolean  MERCHANT_M_BODY_0_STAND_AVAILABLE                      = true;
  public static final int      MERCHANT_M_BODY_0_STAND                                = 298;
  /**
   * The two shadow ids form a plain pair: PLAYER_SHADOW at 299, then PLAYER_SHADOW_SMALL at 300.
   */
  public static final boolean  PLAYER_SHADOW_AVAILABLE                                = true;
  public static final int      PLAYER_SHADOW                                          = 299;
  public static final boolean  PLAYER_SHADOW_SMALL_AVAILABLE                          = true;
  public static final int      PLAYER_SHADOW_SMALL                                    = 300;
  /**
   * Portraits come in triples: a base image, then SPEAK1 and SPEAK2 at + 1 and + 2.
   * PORTRAITS_HEROES takes 301 to 303, and the numbered portraits follow so that PORTRAITS_nn =
   * 301 + 3 * nn. For example, PORTRAITS_01 is 304 and PORTRAITS_05 is 316, with SPEAK2 at 318.
   */
  public static final boolean  PORTRAITS_HEROES_AVAILABLE                             = true;
  public static final int      PORTRAITS_HEROES                                       = 301;
  public static final boolean  PORTRAITS_HEROES_SPEAK1_AVAILABLE                      = true;
  public static final int      PORTRAITS_HEROES_SPEAK1                                = 302;
  public static final boolean  PORTRAITS_HEROES_SPEAK2_AVAILABLE                      = true;
  public static final int      PORTRAITS_HEROES_SPEAK2                                = 303;
  public static final boolean  PORTRAITS_01_AVAILABLE                                 = true;
  public static final int      PORTRAITS_01                                           = 304;
  public static final boolean  PORTRAITS_01_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_01_SPEAK1                                    = 305;
  public static final boolean  PORTRAITS_01_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_01_SPEAK2                                    = 306;
  /**
   * Because HEROES occupies the slot a portrait numbered 00 would take, the number in the name
   * multiplies directly into the offset. For example, PORTRAITS_02 is 301 + 6 = 307 and
   * PORTRAITS_02_SPEAK1 is 308.
   */
  public static final boolean  PORTRAITS_02_AVAILABLE                                 = true;
  public static final int      PORTRAITS_02                                           = 307;
  public static final boolean  PORTRAITS_02_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_02_SPEAK1                                    = 308;
  public static final boolean  PORTRAITS_02_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_02_SPEAK2                                    = 309;
  public static final boolean  PORTRAITS_03_AVAILABLE                                 = true;
  public static final int      PORTRAITS_03                                           = 310;
  public static final boolean  PORTRAITS_03_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_03_SPEAK1                                    = 311;
  public static final boolean  PORTRAITS_03_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_03_SPEAK2                                    = 312;
  public static final boolean  PORTRAITS_04_AVAILABLE                                 = true;
  public static final int      PORTRAITS_04                                           = 313;
  public static final boolean  PORTRAITS_04_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_04_SPEAK1                                    = 314;
  public static final boolean  PORTRAITS_04_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_04_SPEAK2                                    = 315;
  public static final boolean  PORTRAITS_05_AVAILABLE                                 = true;
  public static final int      PORTRAITS_05                                           = 316;
  public static final boolean  PORTRAITS_05_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_05_SPEAK1                                    = 317;
  public static final boolean  PORTRAITS_05_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_05_SPEAK2                                    = 318;
  public static final boolean  PORTRAITS_06_AVAILABLE                                 = true;
  public static final int      PORTRAITS_06                                           = 319;
  public static final boolean  PORTRAITS_06_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_06_SPEAK1                                    = 320;
  public static final boolean  PORTRAITS_06_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_06_SPEAK2                                    = 321;
  /**
   * With triple spacing, the nn-th portrait's SPEAK2 id is 303 + 3 * nn. For example,
   * PORTRAITS_07_SPEAK2 is 303 + 21 = 324.
   */
  public static final boolean  PORTRAITS_07_AVAILABLE                                 = true;
  public static final int      PORTRAITS_07                                           = 322;
  public static final boolean  PORTRAITS_07_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_07_SPEAK1                                    = 323;
  public static final boolean  PORTRAITS_07_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_07_SPEAK2                                    = 324;
  public static final boolean  PORTRAITS_08_AVAILABLE                                 = true;
  public static final int      PORTRAITS_08                                           = 325;
  public static final boolean  PORTRAITS_08_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_08_SPEAK1                                    = 326;
  public static final boolean  PORTRAITS_08_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_08_SPEAK2                                    = 327;
  /**
   * PORTRAITS_09 is 301 + 27 = 328. Every portrait flag, SPEAK variants included, is true across
   * 301 to 339.
   */
  public static final boolean  PORTRAITS_09_AVAILABLE                                 = true;
  public static final int      PORTRAITS_09                                           = 328;
  public static final boolean  PORTRAITS_09_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_09_SPEAK1                                    = 329;
  public static final boolean  PORTRAITS_09_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_09_SPEAK2                                    = 330;
  public static final boolean  PORTRAITS_10_AVAILABLE                                 = true;
  public static final int      PORTRAITS_10                                           = 331;
  public static final boolean  PORTRAITS_10_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_10_SPEAK1                                    = 332;
  public static final boolean  PORTRAITS_10_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_10_SPEAK2                                    = 333;
  public static final boolean  PORTRAITS_11_AVAILABLE                                 = true;
  public static final int      PORTRAITS_11                                           = 334;
  public static final boolean  PORTRAITS_11_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_11_SPEAK1                                    = 335;
  public static final boolean  PORTRAITS_11_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_11_SPEAK2                                    = 336;
  /**
   * PORTRAITS_12 is the last portrait at 301 + 36 = 337, and its SPEAK2 at 339 sits directly
   * before EXPLOSION at 340. A thirteenth portrait would collide with the effect ids.
   */
  public static final boolean  PORTRAITS_12_AVAILABLE                                 = true;
  public static final int      PORTRAITS_12                                           = 337;
  public static final boolean  PORTRAITS_12_SPEAK1_AVAILABLE                          = true;
  public static final int      PORTRAITS_12_SPEAK1                                    = 338;
  public static final boolean  PORTRAITS_12_SPEAK2_AVAILABLE                          = true;
  public static final int      PORTRAITS_12_SPEAK2                                    = 339;
  /**
   * The explosion and effect ids from 340 to 344 are standalone names. EXPLOSION_PARTS (341)
   * directly follows EXPLOSION, and the three FX ids take 342 to 344.
   */
  public static final boolean  EXPLOSION_AVAILABLE                                    = true;
  public static final int      EXPLOSION                                              = 340;
  public static final boolean  EXPLOSION_PARTS_AVAILABLE                              = true;
  public static final int      EXPLOSION_PARTS                                        = 341;
  public static final boolean  FX_METAL_HIT_AVAILABLE                                 = true;
  public static final int      FX_METAL_HIT                                           = 342;
  public static final boolean  FX_BLOOD_HIT_AVAILABLE                                 = true;
  public static final int      FX_BLOOD_HIT                                           = 343;
  public static final boolean  FX_HEAL_AVAILABLE                                      = true;
  public static final int      FX_HEAL                                                = 344;
  /**
   * Tile sets occupy blocks of ten ids in a fixed order: WALL 0, WALL_VAR 1, DOOR 2, SIDEWALK 3,
   * SIDEWALK_VAR 4, SIDEWALK_DOOR 5, FLOOR 6, FLOOR_VAR 7, ROOF 8, DOOR_CENTER 9. STREET set s
   * starts at 345 + 10 * (s - 1).
   */
  public static final boolean  TILE_STREET_1_WALL_AVAILABLE                           = true;
  public static final int      TILE_STREET_1_WALL                                     = 345;
  public static final boolean  TILE_STREET_1_WALL_VAR_AVAILABLE                       = true;
  public static final int      TILE_STREET_1_WALL_VAR                                 = 346;
  public static final boolean  TILE_STREET_1_DOOR_AVAILABLE                           = true;
  public static final int      TILE_STREET_1_DOOR                                     = 347;
  public static final boolean  TILE_STREET_1_SIDEWALK_AVAILABLE                       = true;
  public static final int      TILE_STREET_1_SIDEWALK                                 = 348;
  public static final boolean  TILE_STREET_1_SIDEWALK_VAR_AVAILABLE                   = true;
  public static final int      TILE_STREET_1_SIDEWALK_VAR                             = 349;
  public static final boolean  TILE_STREET_1_SIDEWALK_DOOR_AVAILABLE                  = true;
  public static final int      TILE_STREET_1_SIDEWALK_DOOR                            = 350;
  public static final boolean  TILE_STREET_1_FLOOR_AVAILABLE                          = true;
  public static final int      TILE_STREET_1_FLOOR                                    = 351;
  public static final boolean  TILE_STREET_1_FLOOR_VAR_AVAILABLE                      = true;
  public static final int      TILE_STREET_1_FLOOR_VAR                                = 352;
  /**
   * ROOF is false in every tile set, including sets whose other flags are all true. Its slot stays
   * reserved, so DOOR_CENTER keeps offset 9 in each block; for example, STREET_1_DOOR_CENTER is
   * 345 + 9 = 354.
   */
  public static final boolean  TILE_STREET_1_ROOF_AVAILABLE                           = false;
  public static final int      TILE_STREET_1_ROOF                                     = 353;
  public static final boolean  TILE_STREET_1_DOOR_CENTER_AVAILABLE                    = true;
  public static final int      TILE_STREET_1_DOOR_CENTER                              = 354;
  /**
   * STREET_2 starts at 345 + 10 = 355, so TILE_STREET_2_FLOOR is 355 + 6 = 361 and its variant
   * FLOOR_VAR is 362. Each _VAR id is one above the tile it varies, for wall, sidewalk and floor
   * alike.
   */
  public static final boolean  TILE_STREET_2_WALL_AVAILABLE                           = true;
  public static final int      TILE_STREET_2_WALL                                     = 355;
  public static final boolean  TILE_STREET_2_WALL_VAR_AVAILABLE                       = true;
  public static final int      TILE_STREET_2_WALL_VAR                                 = 356;
  public static final boolean  TILE_STREET_2_DOOR_AVAILABLE                           = true;
  public static final int      TILE_STREET_2_DOOR                                     = 357;
  public static final boolean  TILE_STREET_2_SIDEWALK_AVAILABLE                       = true;
  public static final int      TILE_STREET_2_SIDEWALK                                 = 358;
  public static final boolean  TILE_STREET_2_SIDEWALK_VAR_AVAILABLE                   = true;
  public static final int      TILE_STREET_2_SIDEWALK_VAR                             = 359;
  public static final boolean  TILE_STREET_2_SIDEWALK_DOOR_AVAILABLE                  = true;
  public static final int      TILE_STREET_2_SIDEWALK_DOOR                            = 360;
  public static final boolean  TILE_STREET_2_FLOOR_AVAILABLE                          = true;
  public static final int      TILE_STREET_2_FLOOR                                    = 361;
  public static final boolean  TILE_STREET_2_FLOOR_VAR_AVAILABLE                      = true;
  public static final int      TILE_STREET_2_FLOOR_VAR                                = 362;
  public static final boolean  TILE_STREET_2_ROOF_AVAILABLE                           = false;
  public static final int      TILE_STREET_2_ROOF                                     = 363;
  public static final boolean  TILE_STREET_2_DOOR_CENTER_AVAILABLE                    = true;
  public static final int      TILE_STREET_2_DOOR_CENTER                              = 364;
  /**
   * STREET_3 and STREET_4 (365 to 384) have every flag false. Their twenty ids still hold the
   * block layout, so INDOOR_1 starts where the fifth ten-id block falls, 345 + 40 = 385.
   */
  public static final boolean  TILE_STREET_3_WALL_AVAILABLE                           = false;
  public static final int      TILE_STREET_3_WALL                                     = 365;
  public static final boolean  TILE_STREET_3_WALL_VAR_AVAILABLE                       = false;
  public static final int      TILE_STREET_3_WALL_VAR                                 = 366;
  public static final boolean  TILE_STREET_3_DOOR_AVAILABLE                           = false;
  public static final int      TILE_STREET_3_DOOR                                     = 367;
  public static final boolean  TILE_STREET_3_SIDEWALK_AVAILABLE                       = false;
  public static final int      TILE_STREET_3_SIDEWALK                                 = 368;
  public static final boolean  TILE_STREET_3_SIDEWALK_VAR_AVAILABLE                   = false;
  public static final int      TILE_STREET_3_SIDEWALK_VAR                             = 369;
  public static final boolean  TILE_STREET_3_SIDEWALK_DOOR_AVAILABLE                  = false;
  public static final int      TILE_STREET_3_SIDEWALK_DOOR                            = 370;
  public static final boolean  TILE_STREET_3_FLOOR_AVAILABLE                          = false;
  public static final int      TILE_STREET_3_FLOOR                                    = 371;
  public static final boolean  TILE_STREET_3_FLOOR_VAR_AVAILABLE                      = false;
  public static final int      TILE_STREET_3_FLOOR_VAR                                = 372;
  public static final boolean  TILE_STREET_3_ROOF_AVAILABLE                           = false;
  public static final int      TILE_STREET_3_ROOF                                     = 373;
  public static final boolean  TILE_STREET_3_DOOR_CENTER_AVAILABLE                    = false;
  public static final int      TILE_STREET_3_DOOR_CENTER                              = 374;
  /**
   * STREET_4 starts at 345 + 30 = 375, and its DOOR_CENTER is 384. Across all eight full tile
   * blocks, block b (counting from 0) starts at 345 + 10 * b.
   */
  public static final boolean  TILE_STREET_4_WALL_AVAILABLE                           = false;
  public static final int      TILE_STREET_4_WALL                                     = 375;
  public static final boolean  TILE_STREET_4_WALL_VAR_AVAILABLE                       = false;
  public static final int      TILE_STREET_4_WALL_VAR                                 = 376;
  public static final boolean  TILE_STREET_4_DOOR_AVAILABLE                           = false;
  public static final int      TILE_STREET_4_DOOR                                     = 377;
  public static final boolean  TILE_STREET_4_SIDEWALK_AVAILABLE                       = false;
  public static final int      TILE_STREET_4_SIDEWALK                                 = 378;
  public static final boolean  TILE_STREET_4_SIDEWALK_VAR_AVAILABLE                   = false;
  public static final int      TILE_STREET_4_SIDEWALK_VAR                             = 379;
  public static final boolean  TILE_STREET_4_SIDEWALK_DOOR_AVAILABLE                  = false;
  public static final int      TILE_STREET_4_SIDEWALK_DOOR                            = 380;
  public static final boolean  TILE_STREET_4_FLOOR_AVAILABLE                          = false;
  public static final int      TILE_STREET_4_FLOOR                                    = 381;
  public static final boolean  TILE_STREET_4_FLOOR_VAR_AVAILABLE                      = false;
  public static final int      TILE_STREET_4_FLOOR_VAR                                = 382;
  public static final boolean  TILE_STREET_4_ROOF_AVAILABLE                           = false;
  public static final int      TILE_STREET_4_ROOF                                     = 383;
  public static final boolean  TILE_STREET_4_DOOR_CENTER_AVAILABLE                    = false;
  public static final int      TILE_STREET_4_DOOR_CENTER                              = 384;
  /**
   * INDOOR sets continue the same ten-slot layout from 385, so INDOOR set i starts at 385 + 10 *
   * (i - 1). The indoor blocks keep the SIDEWALK slots too, and in sets 1 to 3 those flags are
   * true.
   */
  public static final boolean  TILE_INDOOR_1_WALL_AVAILABLE                           = true;
  public static final int      TILE_INDOOR_1_WALL                                     = 385;
  public static final boolean  TILE_INDOOR_1_WALL_VAR_AVAILABLE                       = true;
  public static final int      TILE_INDOOR_1_WALL_VAR                                 = 386;
  public static final boolean  TILE_INDOOR_1_DOOR_AVAILABLE                           = true;
  public static final int      TILE_INDOOR_1_DOOR                                     = 387;
  public static final boolean  TILE_INDOOR_1_SIDEWALK_AVAILABLE                       = true;
  public static final int      TILE_INDOOR_1_SIDEWALK                                 = 388;
  public static final boolean  TILE_INDOOR_1_SIDEWALK_VAR_AVAILABLE                   = true;
  public static final int      TILE_INDOOR_1_SIDEWALK_VAR                             = 389;
  public static final boolean  TILE_INDOOR_1_SIDEWALK_DOOR_AVAILABLE                  = true;
  public static final int      TILE_INDOOR_1_SIDEWALK_DOOR                            = 390;
  public static final boolean  TILE_INDOOR_1_FLOOR_AVAILABLE                          = true;
  public static final int      TILE_INDOOR_1_FLOOR                                    = 391;
  public static final boolean  TILE_INDOOR_1_FLOOR_VAR_AVAILABLE                      = true;
  public static final int      TILE_INDOOR_1_FLOOR_VAR                                = 392;
  public static final boolean  TILE_INDOOR_1_ROOF_AVAILABLE                           = false;
  public static final int      TILE_INDOOR_1_ROOF                                     = 393;
  public static final boolean  TILE_INDOOR_1_DOOR_CENTER_AVAILABLE                    = true;
  public static final int      TILE_INDOOR_1_DOOR_CENTER                              = 394;
  /**
   * INDOOR_2 starts at 395, so TILE_INDOOR_2_WALL_VAR is 396 and TILE_INDOOR_2_DOOR_CENTER is 395
   * + 9 = 404.
   */
  public static final boolean  TILE_INDOOR_2_WALL_AVAILABLE                           = true;
  public static final int      TILE_INDOOR_2_WALL                                     = 395;
  public static final boolean  TILE_INDOOR_2_WALL_VAR_AVAILABLE                       = true;
  public static final int      TILE_INDOOR_2_WALL_VAR                                 = 396;
  public static final boolean  TILE_INDOOR_2_DOOR_AVAILABLE                           = true;
  public static final int      TILE_INDOOR_2_DOOR                                     = 397;
  public static final boolean  TILE_INDOOR_2_SIDEWALK_AVAILABLE                       = true;
  public static final int      TILE_INDOOR_2_SIDEWALK                                 = 398;
  public static final boolean  TILE_INDOOR_2_SIDEWALK_VAR_AVAILABLE                   = true;
  public static final int      TILE_INDOOR_2_SIDEWALK_VAR                             = 399;
  public static final boolean  TILE_INDOOR_2_SIDEWALK_DOOR_AVAILABLE                  = true;
  public static final int      TILE_INDOOR_2_SIDEWALK_DOOR                            = 400;
  public static final boolean  TILE_INDOOR_2_FLOOR_AVAILABLE                          = true;
  public static final int      TILE_INDOOR_2_FLOOR                                    = 401;
  public static final boolean  TILE_INDOOR_2_FLOOR_VAR_AVAILABLE                      = true;
  public static final int      TILE_INDOOR_2_FLOOR_VAR                                = 402;
  public static final boolean  TILE_INDOOR_2_ROOF_AVAILABLE                           = false;
  public static final int      TILE_INDOOR_2_ROOF                                     = 403;
  public static final boolean  TILE_INDOOR_2_DOOR_CENTER_AVAILABLE                    = true;
  public static final int      TILE_INDOOR_2_DOOR_CENTER                              = 404;
  /**
   * INDOOR_3 starts at 405, so TILE_INDOOR_3_SIDEWALK_DOOR is 405 + 5 = 410. Like sets 1 and 2,
   * its only false flag is ROOF at 413.
   */
  public static final boolean  TILE_INDOOR_3_WALL_AVAILABLE                           = true;
  public static final int      TILE_INDOOR_3_WALL                                     = 405;
  public static final boolean  TILE_INDOOR_3_WALL_VAR_AVAILABLE                       = true;
  public static final int      TILE_INDOOR_3_WALL_VAR                                 = 406;
  public static final boolean  TILE_INDOOR_3_DOOR_AVAILABLE                           = true;
  public static final int      TILE_INDOOR_3_DOOR                                     = 407;
  public static final boolean  TILE_INDOOR_3_SIDEWALK_AVAILABLE                       = true;
  public static final int      TILE_INDOOR_3_SIDEWALK                                 = 408;
  public static final boolean  TILE_INDOOR_3_SIDEWALK_VAR_AVAILABLE                   = true;
  public static final int      TILE_INDOOR_3_SIDEWALK_VAR                             = 409;
  public static final boolean  TILE_INDOOR_3_SIDEWALK_DOOR_AVAILABLE                  = true;
  public static final int      TILE_INDOOR_3_SIDEWALK_DOOR                            = 410;
  public static final boolean  TILE_INDOOR_3_FLOOR_AVAILABLE                          = true;
  public static final int      TILE_INDOOR_3_FLOOR                                    = 411;
  public static final boolean  TILE_INDOOR_3_FLOOR_VAR_AVAILABLE                      = true;
  public static final int      TILE_INDOOR_3_FLOOR_VAR                                = 412;
  public static final boolean  TILE_INDOOR_3_ROOF_AVAILABLE                           = false;
  public static final int      TILE_INDOOR_3_ROOF                                     = 413;
  public static final boolean  TILE_INDOOR_3_DOOR_CENTER_AVAILABLE                    = true;
  public static final int      TILE_INDOOR_3_DOOR_CENTER                              = 414;
  /**
   * INDOOR_4 (415 to 424) is entirely false, like STREET_3 and STREET_4. Its ids are reserved, so
   * the single INDOOR_5 entry that follows still starts at 425.
   */
  public static final boolean  TILE_INDOOR_4_WALL_AVAILABLE                           = false;
  public static final int      TILE_INDOOR_4_WALL                                     = 415;
  public static final boolean  TILE_INDOOR_4_WALL_VAR_AVAILABLE                       = false;
  public static final int      TILE_INDOOR_4_WALL_VAR                                 = 416;
  public static final boolean  TILE_INDOOR_4_DOOR_AVAILABLE                           = false;
  public static final int      TILE_INDOOR_4_DOOR                                     = 417;
  public static final boolean  TILE_INDOOR_4_SIDEWALK_AVAILABLE                       = false;
  public static final int      TILE_INDOOR_4_SIDEWALK                                 = 418;
  public static final boolean  TILE_INDOOR_4_SIDEWALK_VAR_AVAILABLE                   = false;
  public static final int      TILE_INDOOR_4_SIDEWALK_VAR                             = 419;
  public static final boolean  TILE_INDOOR_4_SIDEWALK_DOOR_AVAILABLE                  = false;
  public static final int      TILE_INDOOR_4_SIDEWALK_DOOR                            = 420;
  public static final boolean  TILE_INDOOR_4_FLOOR_AVAILABLE                          = false;
  public static final int      TILE_INDOOR_4_FLOOR                                    = 421;
  public static final boolean  TILE_INDOOR_4_FLOOR_VAR_AVAILABLE                      = false;
  public static final int      TILE_INDOOR_4_FLOOR_VAR                                = 422;
  public static final boolean  TILE_INDOOR_4_ROOF_AVAILABLE                           = false;
  public static final int      TILE_INDOOR_4_ROOF                                     = 423;
  public static final boolean  TILE_INDOOR_4_DOOR_CENTER_AVAILABLE                    = false;
  public static final int      TILE_INDOOR_4_DOOR_CENTER                              = 424;
  /**
   * TILE_INDOOR_5 has only a DOOR_CENTER id, 425, not a ten-id block. By the block formula
   * INDOOR_5 would start at 425 and its DOOR_CENTER would be 434, so this id must be used by name
   * and not computed from the set number.
   */
  public static final boolean  TILE_INDOOR_5_DOOR_CENTER_AVAILABLE                    = true;
  public static final int      TILE_INDOOR_5_DOOR_CENTER                              = 425;
  /**
   * The three TOP tile ids, 426 to 428, close the table, and TILE_TOP at 428 is the highest id. An
   * image appended after it would take 429, raising the count of ids to 430.
   */
  public static final boolean  TILE_TOP_BLACK_AVAILABLE                               = true;
  public static final int      TILE_TOP_BLACK                                         = 426;
  public static final boolean  TILE_TOP_END_AVAILABLE                                 = true;
  public static final int      TILE_TOP_END                                           = 427;
  public static final boolean  TILE_TOP_AVAILABLE                                     = true;
  public static final int      TILE_TOP                                               = 428;

}
