/*
 * Holds one level's loot setup in static fields and fills it in a single call. init first puts
 * every field back to a fixed baseline. A chain of independent level checks then adds item objects
 * to the object and enemy lists, sets the pick counts and cash-drop bounds, and writes an event
 * number and a required-people value into successive entries of Game.atm.areas. Other code reads
 * these fields after init returns, so init must run for a level before that code does, and its
 * values last until the next call. Game.atm.areas must already hold non-null entries up to the
 * highest index the chosen level writes, or the setter calls throw.
 */
package com.hg.cyberlords.game;

import java.util.Vector;

/**
 * Has no instance state. Every field is static, so all code shares one set of values, and each
 * init call replaces that set wholesale.
 */
public class GameDesignAreas {

    /**
     * Set to 15, 20 or 25 by the levels that configure cash. Levels 1, 2, 3, 15, 17, 18, 20, 39
     * and 41 leave it at the baseline 0, as does any level value without a branch.
     */
    public static int chanceForCashDrop;

    /**
     * Paired with randomObjectItems. In every level branch it is at least 1 and never larger than
     * that list's size. Level 2, for example, adds five objects and sets 3, while level 0 adds ten
     * and sets 10. Levels that add no object items leave it at 0.
     */
    public static int pickForRandomObjects;

    /**
     * Paired with randomEnemyItems and, in every branch that sets it, no larger than that list's
     * size. Level 40, for example, adds fourteen enemy items and sets 11. Levels 1, 2, 3, 15, 17,
     * 18, 20, 27, 39 and 41 add no enemy items and leave it at 0.
     */
    public static int pickForRandomEnemys;

    /**
     * Lower cash bound, set together with maxCashPerEnemy and chanceForCashDrop. Every branch that
     * sets one of the three sets all three, and in each of them the minimum is no greater than the
     * maximum. The values used are 5, 10 and 15.
     */
    public static int minCashPerEnemy;

    /**
     * Upper cash bound. It takes 20, 30, 40 or 50 depending on the level, and stays 0 where no
     * cash is configured.
     */
    public static int maxCashPerEnemy;

    /**
     * Built as a new Vector on each init call rather than cleared. Code that kept the previous
     * reference therefore still sees the previous level's items. Entries can repeat: level 2 adds
     * two Weapon(1000, 5) objects, and the Vector holds both as separate elements.
     */
    public static Vector randomObjectItems;

    /**
     * Same lifecycle as randomObjectItems: a fresh Vector per init call. Some levels leave it
     * empty even while setting cash fields, such as level 27.
     */
    public static Vector randomEnemyItems;

    /**
     * Recreated as an empty Vector on every init call, discarding whatever the previous level
     * held.
     */
    public static Vector fixedItems;

    /**
     * Reset to null by init on every call, so code running after init must treat null as a
     * possible value.
     */
    public static int[] fixedItemInObjectsPlacementList;

    /**
     * Reset to null on every init call, like the objects placement list above.
     */
    public static int[] fixedItemInEnemysPlacementList;

    /**
     * Reset to 50 by init. No level branch assigns a different value, so each level starts with
     * 50.
     */
    public static int patrolSpeed;

    /**
     * Resets the loot tables and cash drop settings, then fills them and the
     * area events for the given level.
     */
    public static void init(int _level) {
        // Each call builds fresh Vectors and zeroes the counters because the level branches below
        // set only the fields they need. Level 2, for instance, never touches the cash fields.
        // Without these resets it would inherit level 0's range of 10 to 50 and its chance of 20
        // whenever the two ran one after the other.
        randomObjectItems = new Vector();
        randomEnemyItems = new Vector();
        fixedItems = new Vector();
        pickForRandomObjects = 0;
        pickForRandomEnemys = 0;
        minCashPerEnemy = 0;
        maxCashPerEnemy = 0;
        chanceForCashDrop = 0;
        // The only assignment of patrolSpeed in init.
        patrolSpeed = 50;
        // Both placement lists go back to null here, whichever level follows.
        fixedItemInObjectsPlacementList = null;
        fixedItemInEnemysPlacementList = null;

        // The branches are separate ifs, not else-ifs, so every comparison is evaluated, but a
        // single _level value can match at most one. Level 0 fills both loot lists, sets the cash
        // fields and writes areas 0 through 6. Seven entries is the most any level writes; level 2
        // also writes seven. Game.atm.areas therefore needs at least seven usable entries when
        // level 0 is initialised.
        if (_level == 0) {
            randomObjectItems.addElement(new InventoryItemArmor(3000));
            randomObjectItems.addElement(new InventoryItemArmor(3100));
            // The first argument of InventoryItemWeapon varies from entry to entry across levels,
            // while InventoryItemAmmo always receives 4000 as its first argument and only its
            // second changes.
            randomObjectItems.addElement(new InventoryItemWeapon(1, 1));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 20));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 30));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 40));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemCash(50));
            randomObjectItems.addElement(new InventoryItemCash(25));
            randomObjectItems.addElement(new InventoryItemCash(10));
            // Here the pick count equals the list size, 10 of 10. Only two other spots match that
            // way: level 20's objects (1 of 1) and level 34's objects (2 of 2).
            pickForRandomObjects = 10;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemArmor(3100));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemCash(11));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 20));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemWeapon(0, 1));
            // Five picks against a list of eight enemy entries.
            pickForRandomEnemys = 5;
            // Each area receives an event number and a flag, then a required-people value. Across
            // this method a false flag is always followed by 1 and a true flag by -1. Areas 0 and
            // 1 both receive event 4, so one event number may be given to several areas.
            Game.atm.areas[0].setEventForArea(4, false);
            Game.atm.areas[0].setRequiredPeopleForArea(1);
            Game.atm.areas[1].setEventForArea(4, false);
            Game.atm.areas[1].setRequiredPeopleForArea(1);
            Game.atm.areas[2].setEventForArea(8, false);
            Game.atm.areas[2].setRequiredPeopleForArea(1);
            // First flagged event of the method. Every event passed with true anywhere in init is
            // 301 or higher, and every event passed with false is 201 or lower.
            Game.atm.areas[3].setEventForArea(301, true);
            Game.atm.areas[3].setRequiredPeopleForArea(-1);
            Game.atm.areas[4].setEventForArea(319, true);
            Game.atm.areas[4].setRequiredPeopleForArea(-1);
            Game.atm.areas[5].setEventForArea(201, false);
            Game.atm.areas[5].setRequiredPeopleForArea(1);
            Game.atm.areas[6].setEventForArea(87, false);
            Game.atm.areas[6].setRequiredPeopleForArea(1);
            // Enemy cash for level 0 runs from 10 to 50 with chance 20. These are the only
            // non-zero cash settings before the level 4 branch.
            minCashPerEnemy = 10;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 20;
        }
        // Level 1 adds no items and sets no cash, so both lists stay empty and the picks and cash
        // fields keep the baseline zeros. It writes only area 0. This method writes only the
        // indices each branch lists, so higher entries of Game.atm.areas are not changed by this
        // call.
        if (_level == 1) {
            Game.atm.areas[0].setEventForArea(3, false);
            Game.atm.areas[0].setRequiredPeopleForArea(1);
        }
        // Level 2 fills only the object list: five entries with a pick of 3. The enemy list and
        // cash fields stay at the baseline. It writes seven areas; the first five get flagged
        // events with -1, the last two unflagged events with 1.
        if (_level == 2) {
            randomObjectItems.addElement(new InventoryItemCash(25));
            // Two identical Weapon(1000, 5) entries follow. Vector keeps both, so the list holds
            // five elements rather than four distinct ones.
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 40));
            pickForRandomObjects = 3;
            Game.atm.areas[0].setEventForArea(302, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(311, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(305, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            Game.atm.areas[3].setEventForArea(329, true);
            Game.atm.areas[3].setRequiredPeopleForArea(-1);
            Game.atm.areas[4].setEventForArea(303, true);
            Game.atm.areas[4].setRequiredPeopleForArea(-1);
            // Areas 5 and 6 take unflagged events 10 and 200, each with required people 1, the
            // highest false-flag event numbers in the method after 201.
            Game.atm.areas[5].setEventForArea(10, false);
            Game.atm.areas[5].setRequiredPeopleForArea(1);
            Game.atm.areas[6].setEventForArea(200, false);
            Game.atm.areas[6].setRequiredPeopleForArea(1);
        }
        // Level 3 adds three object entries with a pick of 2 and three flagged areas, 0 to 2. The
        // enemy list, enemy pick and cash fields all remain at the empty or zero baseline.
        if (_level == 3) {
            randomObjectItems.addElement(new InventoryItemArmor(3000));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 100));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            pickForRandomObjects = 2;
            Game.atm.areas[0].setEventForArea(304, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(331, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(353, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
        }
        // Level 4 writes its three flagged areas first and its loot settings after. It sets cash 5
        // to 20 at chance 25, nine object entries with a pick of 3, and nine enemy entries with a
        // pick of 4.
        if (_level == 4) {
            Game.atm.areas[0].setEventForArea(306, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(307, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(309, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            minCashPerEnemy = 5;
            // A maximum of 20 is the lowest upper cash bound any level sets; every other level
            // that configures cash uses 30 or more.
            maxCashPerEnemy = 20;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemArmor(3000));
            randomObjectItems.addElement(new InventoryItemArmor(3200));
            randomObjectItems.addElement(new InventoryItemWeapon(7, 1));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 20));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 30));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemCash(50));
            randomObjectItems.addElement(new InventoryItemCash(25));
            // The same first argument 1000 recurs with second arguments 1, 2, 3, 4, 5 and 10 in
            // different levels, so both values together identify an entry.
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 1));
            pickForRandomObjects = 3;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemArmor(3100));
            randomEnemyItems.addElement(new InventoryItemArmor(3200));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemCash(11));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 20));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemWeapon(0, 1));
            pickForRandomEnemys = 4;
        }
        // No branch tests for 5, so level 5 gets only the baseline from the top of init: empty
        // lists, zero picks and cash, and no area writes. Level 6 sets cash 5 to 40 at chance 25,
        // five object entries with a pick of 2, four enemy entries with a pick of 2, and two
        // areas.
        if (_level == 6) {
            minCashPerEnemy = 5;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 25));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 30));
            randomObjectItems.addElement(new InventoryItemCash(10));
            randomObjectItems.addElement(new InventoryItemCash(25));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            pickForRandomObjects = 2;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemArmor(3000));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            pickForRandomEnemys = 2;
            Game.atm.areas[0].setEventForArea(308, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            // Area 1 takes unflagged event 17 with required people 1, following the false/1
            // pairing used throughout.
            Game.atm.areas[1].setEventForArea(17, false);
            Game.atm.areas[1].setRequiredPeopleForArea(1);
        }
        // Level 7 sets cash 5 to 50 at chance 25, the same triple levels 8, 9 and 10 use. It adds
        // ten object entries with a pick of 6, eight enemy entries with a pick of 6, and a single
        // flagged area.
        if (_level == 7) {
            minCashPerEnemy = 5;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 40));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 70));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemCash(25));
            // Weapon(1000, 5) appears twice in this list, at 0-based positions 3 and 5. Weapon(50,
            // 5) also appears twice, at the end, at positions 8 and 9.
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            // A second argument of 10 is the largest given to InventoryItemWeapon anywhere in
            // init; every other weapon entry uses 5 or less.
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 10));
            randomObjectItems.addElement(new InventoryItemWeapon(15, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            pickForRandomObjects = 6;

            // Four of the eight enemy entries are Weapon(1000, n) objects, two of them identical,
            // so these entries account for half the list's elements.
            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 5));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 5));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 3));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3101));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            pickForRandomEnemys = 6;
            Game.atm.areas[0].setEventForArea(310, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
        }
        // Level 8 adds four object entries with a pick of 2 and six enemy entries with a pick of
        // 2. It writes three flagged areas with consecutive events 312 to 314.
        if (_level == 8) {
            minCashPerEnemy = 5;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 30));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemCash(25));
            randomObjectItems.addElement(new InventoryItemWeapon(7, 1));
            pickForRandomObjects = 2;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 5));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 3));
            randomEnemyItems.addElement(new InventoryItemArmor(3200));
            randomEnemyItems.addElement(new InventoryItemCash(5));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            // Two picks from six enemy entries, a lower ratio than level 7's six of eight.
            pickForRandomEnemys = 2;
            Game.atm.areas[0].setEventForArea(312, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(313, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(314, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
        }
        // Level 9 adds seven object entries with a pick of 4 and six enemy entries with a pick of
        // 2. It writes three flagged areas with consecutive events 315 to 317.
        if (_level == 9) {
            minCashPerEnemy = 5;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 10));
            // Three identical Weapon(1000, 5) entries appear in a row, making three of the list's
            // seven elements the same pair of arguments.
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemCash(25));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(8, 1));
            pickForRandomObjects = 4;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3001));
            randomEnemyItems.addElement(new InventoryItemCash(5));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 20));
            pickForRandomEnemys = 2;
            Game.atm.areas[0].setEventForArea(315, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(316, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(317, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
        }

        // Level 10 adds nine object entries with a pick of 7 and seven enemy entries with a pick
        // of 5. It writes one flagged area, event 318.
        if (_level == 10) {
            minCashPerEnemy = 5;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 40));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 1));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemWeapon(15, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            pickForRandomObjects = 7;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 3));
            randomEnemyItems.addElement(new InventoryItemWeapon(2, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3200));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            pickForRandomEnemys = 5;
            Game.atm.areas[0].setEventForArea(318, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
        }
        // Level 11 is the first branch, in file order, with a minimum cash of 15; it uses 15 to 40
        // at chance 25. It adds twelve object entries with a pick of 6 and eight enemy entries
        // with a pick of 5. It writes three areas; the third takes unflagged event 97.
        if (_level == 11) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 40));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(13, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(16, 1));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(3, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3200));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            // These enemy ammo entries use second arguments 10, 15 and 20, the smallest set in any
            // enemy list at or after level 11.
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 10));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 20));
            pickForRandomEnemys = 5;
            Game.atm.areas[0].setEventForArea(320, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(321, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(97, false);
            Game.atm.areas[2].setRequiredPeopleForArea(1);
        }

        // Level 12 keeps cash at 15 to 40 with chance 25. It adds eleven object entries with a
        // pick of 7 and eight enemy entries with a pick of 6, two of them identical Ammo(4000,
        // 40). It writes flagged areas 0 and 1.
        if (_level == 12) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 1));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(5, 1));
            pickForRandomObjects = 7;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(2, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3200));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            pickForRandomEnemys = 6;
            Game.atm.areas[0].setEventForArea(322, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(323, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }
        // Level 13 uses the same cash triple as levels 11 and 12. It adds eleven object entries
        // with a pick of 7 and eight enemy entries with a pick of 6. Area 0 takes flagged event
        // 324 and area 1 unflagged event 37.
        if (_level == 13) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 40));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 70));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 1));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(18, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            pickForRandomObjects = 7;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(6, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3101));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            pickForRandomEnemys = 6;
            Game.atm.areas[0].setEventForArea(324, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(37, false);
            Game.atm.areas[1].setRequiredPeopleForArea(1);
        }
        // Level 15's branch sits before level 14's. Each branch is an independent equality test on
        // _level, so their order in the file has no effect. Level 15 adds four object entries with
        // a pick of 2, no enemy entries and no cash, and writes four flagged areas, 0 to 3.
        if (_level == 15) {

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            pickForRandomObjects = 2;
            Game.atm.areas[0].setEventForArea(330, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(332, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(333, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            Game.atm.areas[3].setEventForArea(381, true);
            Game.atm.areas[3].setRequiredPeopleForArea(-1);

        }
        // Level 14 sets cash 15 to 40 at chance 25. It adds twelve object entries with a pick of 7
        // and eight enemy entries with a pick of 6, and writes one flagged area.
        if (_level == 14) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 25;
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 55));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(18, 1));
            // The first InventoryItemSpecial entries in file order. Both use 1100 and 1, a pair
            // that recurs in later levels alongside entries built with 1200.
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            pickForRandomObjects = 7;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 5));
            randomEnemyItems.addElement(new InventoryItemWeapon(5, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3001));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 20));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            pickForRandomEnemys = 6;
            Game.atm.areas[0].setEventForArea(328, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
        }
        // Level 16 shares cash settings with level 14. Its enemy list is entry-for-entry the same
        // as level 14's, eight elements with a pick of 6. Its object list differs: thirteen
        // entries with a pick of 7. It writes one flagged area, event 326.
        if (_level == 16) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 25;
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 55));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(8, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(10, 1));
            pickForRandomObjects = 7;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 5));
            randomEnemyItems.addElement(new InventoryItemWeapon(5, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3001));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 20));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            pickForRandomEnemys = 6;

            Game.atm.areas[0].setEventForArea(326, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
        }

        // Level 17 adds four object entries with a pick of 3 and leaves the enemy list and cash
        // fields at the baseline. It writes four flagged areas with events 334, 335, 337 and 379.
        if (_level == 17) {
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            pickForRandomObjects = 3;

            Game.atm.areas[0].setEventForArea(334, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(335, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(337, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            Game.atm.areas[3].setEventForArea(379, true);
            Game.atm.areas[3].setRequiredPeopleForArea(-1);

        }
        // Level 18 adds eleven object entries with a pick of 6, with no enemy entries and no cash.
        // It writes five flagged areas, 0 to 4, the most flagged writes in one branch together
        // with level 27.
        if (_level == 18) {

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 55));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(8, 1));
            pickForRandomObjects = 6;

            Game.atm.areas[0].setEventForArea(336, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(340, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(355, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            Game.atm.areas[3].setEventForArea(346, true);
            Game.atm.areas[3].setRequiredPeopleForArea(-1);
            Game.atm.areas[4].setEventForArea(387, true);
            Game.atm.areas[4].setRequiredPeopleForArea(-1);
        }
        // Level 19 is the first branch with cash 15 to 50 at chance 25, a triple most later levels
        // reuse. It adds thirteen object entries with a pick of 6 and ten enemy entries with a
        // pick of 6, and writes four flagged areas.
        if (_level == 19) {

            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 55));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            // First Weapon(1050, ...) entry in file order. This list holds three Weapon(1050, 1)
            // entries among its thirteen elements.
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 5));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(8, 1));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemCash(30));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 5));
            randomEnemyItems.addElement(new InventoryItemWeapon(21, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3001));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 20));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            // The first InventoryItemSpecial built with 1200 in file order. Two identical copies
            // are added to the enemy list.
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomEnemys = 6;

            Game.atm.areas[0].setEventForArea(338, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(339, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(342, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            Game.atm.areas[3].setEventForArea(391, true);
            Game.atm.areas[3].setRequiredPeopleForArea(-1);
        }
        // Level 20 adds a single Cash(150) entry, the largest cash argument in init, and sets a
        // pick of 1, equal to the list size. No enemy entries or cash fields are set, and one
        // flagged area is written.
        if (_level == 20) {

            randomObjectItems.addElement(new InventoryItemCash(150));

            pickForRandomObjects = 1;

            Game.atm.areas[0].setEventForArea(341, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
        }
        // Level 21 uses cash 15 to 50 at chance 25. It adds thirteen object entries with a pick of
        // 6 and ten enemy entries with a pick of 6, ending with two Special(1200, 1) entries. It
        // writes flagged areas 0 and 1.
        if (_level == 21) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemCash(30));
            randomObjectItems.addElement(new InventoryItemCash(10));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(11, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(21, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3101));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomEnemys = 6;

            Game.atm.areas[0].setEventForArea(343, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(344, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }

        // Level 22 has the same cash as level 21. Its object list holds the same entries as level
        // 21's apart from Weapon(6, 1) in place of Weapon(11, 1) and a swapped order of the first
        // two weapons. It keeps a pick of 6 over thirteen entries and ten enemy entries with a
        // pick of 6. It writes three areas; the middle one is unflagged.
        if (_level == 22) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemCash(30));
            randomObjectItems.addElement(new InventoryItemCash(10));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(6, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(3, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3201));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomEnemys = 6;

            Game.atm.areas[0].setEventForArea(345, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            // Unflagged event 55 sits between two flagged ones, so flagged and unflagged areas can
            // alternate within a level.
            Game.atm.areas[1].setEventForArea(55, false);
            Game.atm.areas[1].setRequiredPeopleForArea(1);
            Game.atm.areas[2].setEventForArea(389, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
        }
        // Level 23 uses cash 15 to 50 at chance 25. It adds eleven object entries with a pick of 6
        // and nine enemy entries with a pick of 6, two of them armor with 3001 and 3201. It writes
        // flagged areas with events 347 and 349.
        if (_level == 23) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemCash(20));
            randomObjectItems.addElement(new InventoryItemCash(10));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(16, 1));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 5));
            randomEnemyItems.addElement(new InventoryItemWeapon(13, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3001));
            randomEnemyItems.addElement(new InventoryItemArmor(3201));
            randomEnemyItems.addElement(new InventoryItemCash(15));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            pickForRandomEnemys = 6;

            Game.atm.areas[0].setEventForArea(347, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);

            Game.atm.areas[1].setEventForArea(349, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }
        // Level 24 keeps the same cash triple. It adds eleven object entries with a pick of 6 and
        // eight enemy entries with a pick of 6, and writes flagged areas 0 and 1 with consecutive
        // events 350 and 351.
        if (_level == 24) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(15));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(16, 1));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(13, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3001));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            pickForRandomEnemys = 6;

            Game.atm.areas[0].setEventForArea(350, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(351, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }
        // Level 25 keeps the same cash triple. It adds eleven object entries with a pick of 6 and
        // eight enemy entries with a pick of 6. Area 0 takes flagged event 352 and area 1
        // unflagged event 58.
        if (_level == 25) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemCash(35));
            randomObjectItems.addElement(new InventoryItemCash(15));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(16, 1));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(13, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3001));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            pickForRandomEnemys = 6;

            Game.atm.areas[0].setEventForArea(352, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(58, false);
            Game.atm.areas[1].setRequiredPeopleForArea(1);
        }
        // Level 26 keeps the same cash triple. It adds twelve object entries with a pick of 5 and
        // eleven enemy entries with a pick of 7. Area 0 takes flagged event 354 and area 1
        // unflagged event 79.
        if (_level == 26) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 55));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 70));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemCash(25));
            randomObjectItems.addElement(new InventoryItemCash(10));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(16, 1));
            pickForRandomObjects = 5;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(6, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3101));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            // Ammo(4000, 100) carries the largest second argument in any enemy list; the only
            // other 100 is in level 3's object list.
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 100));
            randomEnemyItems.addElement(new InventoryItemArmor(3201));

            pickForRandomEnemys = 7;

            Game.atm.areas[0].setEventForArea(354, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(79, false);
            Game.atm.areas[1].setRequiredPeopleForArea(1);
        }
        // Level 27 sets cash 15 to 40 at chance 20 but adds no enemy entries, so randomEnemyItems
        // stays empty and pickForRandomEnemys stays 0. It adds twelve object entries with a pick
        // of 3. It writes five flagged areas, 0 to 4, whose events do not rise with the index:
        // 356, 367, 365, 357, 363.
        if (_level == 27) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 20;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 45));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemCash(25));
            randomObjectItems.addElement(new InventoryItemCash(10));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(9, 1));
            pickForRandomObjects = 3;

            Game.atm.areas[0].setEventForArea(356, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(367, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(365, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            Game.atm.areas[3].setEventForArea(357, true);
            Game.atm.areas[3].setRequiredPeopleForArea(-1);
            Game.atm.areas[4].setEventForArea(363, true);
            Game.atm.areas[4].setRequiredPeopleForArea(-1);
        }
        // Level 28 uses cash 15 to 50 at chance 25. It adds four object entries with a pick of 2.
        // Its eleven enemy entries take a pick of 7 and include four identical Special(1100, 1)
        // entries. It writes flagged areas 0 and 1.
        if (_level == 28) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 55));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            pickForRandomObjects = 2;

            // Four identical Special(1100, 1) entries follow the single weapon, each a separate
            // object in the Vector.
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 7;

            Game.atm.areas[0].setEventForArea(358, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(359, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }
        // Level 29 builds object and enemy lists identical entry-for-entry to level 28's. Only the
        // picks differ: 1 instead of 2 for objects and 5 instead of 7 for enemies. It writes
        // flagged events 360 and 361.
        if (_level == 29) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 55));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 3));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            // A pick of 1 from four object entries, the smallest non-zero object pick ratio in
            // init.
            pickForRandomObjects = 1;

            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 5;

            Game.atm.areas[0].setEventForArea(360, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(361, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }
        // Level 30 reuses the eleven-entry enemy list of levels 28 and 29 with a larger pick of 8.
        // It adds five object entries with a pick of 3 and writes flagged events 362 and 364.
        if (_level == 30) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            pickForRandomObjects = 3;

            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 8;

            Game.atm.areas[0].setEventForArea(362, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(364, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }
        // Level 31 is the first branch with a cash chance of 15, using a range of 15 to 40. It
        // adds eleven object entries with a pick of 6 and nine enemy entries with a pick of 5, and
        // writes flagged events 368 and 369.
        if (_level == 31) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 15;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 4));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 5));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemArmor(3102));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 5;

            Game.atm.areas[0].setEventForArea(368, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(369, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }
        // Level 32 keeps cash 15 to 40 at chance 15. It adds five object entries with a pick of 3
        // and nine enemy entries with a pick of 5, and writes flagged events 370 and 371.
        if (_level == 32) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 40;
            chanceForCashDrop = 15;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            pickForRandomObjects = 3;

            randomEnemyItems.addElement(new InventoryItemArmor(3202));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(50, 2));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 5;

            Game.atm.areas[0].setEventForArea(370, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(371, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }

        // Level 33 starts the cash triple 15 to 30 at chance 15, which levels 34 to 38 repeat. It
        // adds eleven object entries with a pick of 9 and twelve enemy entries with a pick of 10,
        // and writes flagged events 372 and 373.
        if (_level == 33) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 30;
            chanceForCashDrop = 15;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(12, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            pickForRandomObjects = 9;

            randomEnemyItems.addElement(new InventoryItemArmor(3002));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(50, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(22, 1));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            // Ten picks from twelve enemy entries, together with level 35's ten of eleven, the
            // highest enemy pick ratios in init.
            pickForRandomEnemys = 10;

            Game.atm.areas[0].setEventForArea(372, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(373, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }

        // Level 34 adds only two object entries and a pick of 2, so pick equals size. Its nine
        // enemy entries match level 32's enemy list entry-for-entry, with the same pick of 5. It
        // writes flagged events 374 and 375.
        if (_level == 34) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 30;
            chanceForCashDrop = 15;


            randomObjectItems.addElement(new InventoryItemWeapon(19, 1));
            randomObjectItems.addElement(new InventoryItemArmor(3002));
            pickForRandomObjects = 2;

            randomEnemyItems.addElement(new InventoryItemArmor(3202));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(50, 2));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 5;

            Game.atm.areas[0].setEventForArea(374, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(375, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
        }

        // Level 35 adds twelve object entries with a pick of 9 and eleven enemy entries with a
        // pick of 10. It writes three flagged areas with events 366, 376 and 377; the first is
        // lower than the other two.
        if (_level == 35) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 30;
            chanceForCashDrop = 15;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 4));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 4));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(12, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(4, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            pickForRandomObjects = 9;

            randomEnemyItems.addElement(new InventoryItemArmor(3002));
            randomEnemyItems.addElement(new InventoryItemWeapon(1000, 3));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(50, 3));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 10;

            Game.atm.areas[0].setEventForArea(366, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(376, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(377, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
        }

        // Level 36 adds eleven object entries with a pick of 6 and twelve enemy entries with a
        // pick of 8, the enemy list opening with Weapon(9, 1). It writes one flagged area, event
        // 378.
        if (_level == 36) {

            minCashPerEnemy = 15;
            maxCashPerEnemy = 30;
            chanceForCashDrop = 15;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 4));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(12, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            pickForRandomObjects = 6;

            randomEnemyItems.addElement(new InventoryItemWeapon(9, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3002));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(50, 2));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 8;

            Game.atm.areas[0].setEventForArea(378, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
        }

        // Level 37 adds eleven object entries with a pick of 4 and eleven enemy entries with a
        // pick of 5. It writes five areas: three flagged, then unflagged events 71 and 72 with
        // required people 1.
        if (_level == 37) {

            minCashPerEnemy = 15;
            maxCashPerEnemy = 30;
            chanceForCashDrop = 15;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 65));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(20, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 2));
            pickForRandomObjects = 4;

            randomEnemyItems.addElement(new InventoryItemWeapon(23, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(50, 3));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 5;


            Game.atm.areas[0].setEventForArea(380, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(382, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);
            Game.atm.areas[2].setEventForArea(383, true);
            Game.atm.areas[2].setRequiredPeopleForArea(-1);
            // The unflagged events 71 and 72 continue in level 38 as 73, 74 and 75, so these
            // numbers run on across consecutive levels.
            Game.atm.areas[3].setEventForArea(71, false);
            Game.atm.areas[3].setRequiredPeopleForArea(1);
            Game.atm.areas[4].setEventForArea(72, false);
            Game.atm.areas[4].setRequiredPeopleForArea(1);
        }

        // Level 38 adds six object entries with a pick of 2 and nine enemy entries with a pick of
        // 5. It writes five areas: a flagged event, three unflagged events 73 to 75, then another
        // flagged event.
        if (_level == 38) {

            minCashPerEnemy = 15;
            maxCashPerEnemy = 30;
            chanceForCashDrop = 15;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 50));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 35));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));

            randomObjectItems.addElement(new InventoryItemWeapon(1050, 1));
            randomObjectItems.addElement(new InventoryItemSpecial(1100, 1));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));

            pickForRandomObjects = 2;

            randomEnemyItems.addElement(new InventoryItemArmor(3002));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemSpecial(1100, 1));
            randomEnemyItems.addElement(new InventoryItemWeapon(50, 2));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 30));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 35));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 40));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            pickForRandomEnemys = 5;

            Game.atm.areas[0].setEventForArea(384, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(73, false);
            Game.atm.areas[1].setRequiredPeopleForArea(1);
            Game.atm.areas[2].setEventForArea(74, false);
            Game.atm.areas[2].setRequiredPeopleForArea(1);
            Game.atm.areas[3].setEventForArea(75, false);
            Game.atm.areas[3].setRequiredPeopleForArea(1);
            Game.atm.areas[4].setEventForArea(385, true);
            Game.atm.areas[4].setRequiredPeopleForArea(-1);


        }
        // Level 39 adds no items and no cash, leaving every loot field at the baseline. It writes
        // only area 0, with flagged event 386.
        if (_level == 39) {

            Game.atm.areas[0].setEventForArea(386, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);

        }
        // Level 40 uses cash 15 to 50 at chance 25. It adds seven object entries with a pick of 3
        // and fourteen enemy entries with a pick of 11. That enemy list, shared in size with level
        // 43, is the largest in init. It writes one flagged area.
        if (_level == 40) {
            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemCash(30));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomObjects = 3;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 55));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3102));
            pickForRandomEnemys = 11;

            Game.atm.areas[0].setEventForArea(390, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
        }
        // Level 41 adds five object entries with a pick of 1 and no enemy entries or cash. It
        // writes one flagged area, event 388.
        if (_level == 41) {

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemCash(30));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomObjects = 1;

            Game.atm.areas[0].setEventForArea(388, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);

        }
        // Level 42 repeats level 40's seven object entries and pick of 3. Its enemy list is level
        // 40's without the trailing armor entry: thirteen elements with the same pick of 11. It
        // writes flagged events 392 and 393.
        if (_level == 42) {

            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemCash(30));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomObjects = 3;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 55));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomEnemys = 11;

            Game.atm.areas[0].setEventForArea(392, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);
            Game.atm.areas[1].setEventForArea(393, true);
            Game.atm.areas[1].setRequiredPeopleForArea(-1);

        }
        // Level 43 repeats level 40's object entries with a pick of 5, and level 40's enemy list
        // with Armor(3202) in place of Armor(3102), keeping fourteen elements and a pick of 11.
        // Any _level with no branch, such as 5, 44 or a negative value, reaches the end of init
        // with only the baseline set at its top.
        if (_level == 43) {

            minCashPerEnemy = 15;
            maxCashPerEnemy = 50;
            chanceForCashDrop = 25;

            randomObjectItems.addElement(new InventoryItemAmmo(4000, 60));
            randomObjectItems.addElement(new InventoryItemAmmo(4000, 75));
            randomObjectItems.addElement(new InventoryItemWeapon(1000, 2));
            randomObjectItems.addElement(new InventoryItemWeapon(1050, 2));
            randomObjectItems.addElement(new InventoryItemCash(30));
            randomObjectItems.addElement(new InventoryItemWeapon(50, 3));
            randomObjectItems.addElement(new InventoryItemSpecial(1200, 1));
            pickForRandomObjects = 5;

            randomEnemyItems.addElement(new InventoryItemCash(20));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemWeapon(1050, 2));
            randomEnemyItems.addElement(new InventoryItemCash(25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 55));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 25));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 60));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 50));
            randomEnemyItems.addElement(new InventoryItemAmmo(4000, 75));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemSpecial(1200, 1));
            randomEnemyItems.addElement(new InventoryItemArmor(3202));
            pickForRandomEnemys = 11;

            Game.atm.areas[0].setEventForArea(394, true);
            Game.atm.areas[0].setRequiredPeopleForArea(-1);

        }
    }
}
