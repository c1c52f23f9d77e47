/*
 * Checks the static design tables for repeated IDs, reading each row's ID from column 0, then runs
 * every design event once. checkForDoubleIDs marks IDs in the shared idCheck bit set and passes
 * each repeat to callWarning. resetIDs must therefore come before each group whose IDs need be
 * unique only among themselves. checkCurrentArea separately checks the current area's trigger
 * areas and random drop settings.
 */
package com.hg.cyberlords.game;

public class DesignChecker {
	public static int[] idCheck;

	/**
	 * All item kinds and implants share one reset, so an ID must be unique across weapons, armor,
	 * special, ammo and quest items and implants together; each later table gets a fresh set.
	 */
	public static void checkDesignData() {
		resetIDs();
		checkForDoubleIDs(GameDesignItems.weapons, "DOUBLE ID AT WEAPONS.");
		checkForDoubleIDs(GameDesignItems.armor, "DOUBLE ID AT ARMOR.");
		checkForDoubleIDs(GameDesignItems.specialItems, "DOUBLE ID AT SPECIAL ITEMS.");
		checkForDoubleIDs(GameDesignItems.ammo, "DOUBLE ID AT AMMO ITEMS.");
		checkForDoubleIDs(GameDesignItems.questItems, "DOUBLE ID AT QUEST ITEMS.");
		checkForDoubleIDs(GameDesignImplants.implants, "DOUBLE ID AT IMPLANTS.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignEvents.events, "DOUBLE ID AT EVENTS.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignDialogs.dialogs, "DOUBLE ID AT DIALOGS.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignDialogs.threads, "DOUBLE ID AT DIALOGS-THREADS.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignHeroes.heroes, "DOUBLE ID AT HEROES.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignINC.incs, "DOUBLE ID AT INCS.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignIO.interactiveObjects, "DOUBLE ID AT INTERACTIVE OBJECTS.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignDO.decorationObjects, "DOUBLE ID AT DECORATION OBJECTS.");
		
		resetIDs();
		checkForDoubleIDs(GameDesignQuests.quests, "DOUBLE ID AT QUESTS.");

		idCheck = null;
		
		// Each event row is wrapped in an EventQueue and run once, in table order.
		for (int i = 0; i < GameDesignEvents.events.length; i++) {
			EventQueue tempEvent = new EventQueue(GameDesignEvents.events[i], 1, 0, 0, true);
			tempEvent.run();
		}

	}
	
	public static void resetIDs() {
		// 10000 ints of 30 bits each hold IDs 0 to 299999; a negative ID or one of 300000 or more
		// indexes outside the array.
		idCheck = new int[10000];
	}
	
	// bit set with 30 ids per int
	public static void addID(int id) {
		// For ID 95, divi is 3 and rest is 5, so bit 5 of idCheck[3] is set; only 30 bits per int
		// are used, which keeps 1 << rest positive for the > 0 test in hasID.
		int divi = id / 30;
		int rest = id % 30;
		idCheck[divi] |= 1 << rest;
	}
	
	public static boolean hasID(int id) {
		int divi = id / 30;
		int rest = id % 30;
		if ((idCheck[divi] & (1 << rest)) > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static void checkForDoubleIDs(int[][] array, String message) {
		int tempID;
		// The first row with an ID is kept; each later row with the same ID is reported with its
		// row index and not added again.
		for (int i = 0; i < array.length; i++) {
			tempID = array[i][0];
			if (hasID(tempID)) {
				callWarning(message + " ID IS: " + tempID + " AT ELEMENT NO.: " + i);
			}
			else {
				addID(tempID);
			}
		}
	}
	
	/**
	 * Checks trigger area slots 0 to 6 for ones without an event, then that each random item pool
	 * holds at least as many entries as placements to pick, and that a cash drop chance comes with
	 * a nonzero min or max cash.
	 */
	public static void checkCurrentArea() {
		for (int i = 0; i < 7; i++) {
			if (Game.atm.areas[i] != null && !Game.atm.areas[i].setEvent) {
				callWarning("EXISTING TRIGGER AREA " + i + " DOES NOT HAVE AN EVENT!");
			}
		}
		
		if (GameDesignAreas.randomObjectItems.size() < GameDesignAreas.pickForRandomObjects) {
			callWarning("TOO LESS RANDOM ITEMS FOR " + GameDesignAreas.pickForRandomObjects + " PLACEMENTS IN INTERACTIVE OBJECTS");
		}
		if (GameDesignAreas.randomEnemyItems.size() < GameDesignAreas.pickForRandomEnemys) {
			callWarning("TOO LESS RANDOM ITEMS FOR " + GameDesignAreas.pickForRandomEnemys + " PLACEMENTS IN ENEMYS");
		}
		
		if (((GameDesignAreas.chanceForCashDrop > 0) && (GameDesignAreas.minCashPerEnemy == 0) && (GameDesignAreas.maxCashPerEnemy == 0))) {
			callWarning("NO CASH VALUE FOR RANDOM CASH DROP CHANCE. CHANCE IS: " + GameDesignAreas.chanceForCashDrop + " %");
		}
		
	}
	
	public static void callWarning(String message) {
		
	}

}
