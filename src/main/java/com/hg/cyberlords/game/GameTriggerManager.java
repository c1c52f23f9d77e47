/*
 * Keeps game flags as bits packed into an int array, 30 per int, so 1800 triggers fit in 60 ints,
 * and saves and loads that array through data streams. Setting or clearing a trigger in the area
 * range also switches the matching selection area on or off when the player is in that area.
 * Tutorial triggers are queued without duplicates, and each run call handles at most one: it shows
 * its dialog if tutorials are enabled, or else just marks the trigger as set.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Options;
import com.hg.framework.FrameworkWrapper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class GameTriggerManager {
	
	public static final int TRIGGER_GAME = 0;
	
	/**
	 * Area triggers cover 150 to 1599, seven per area, so area n owns triggers 150+7n through
	 * 156+7n.
	 */
	public static final int TRIGGER_AREA = 150;
	public static final int TRIGGER_LOCATIONS_ENTERED = 1600;
	
	public static final int TRIGGER_TUTORIAL = 100;
	public static final int TRIGGER_TUTORIAL_FIRST_HEAD_ARMOR = 100;
	public static final int TRIGGER_TUTORIAL_FIRST_BODY_ARMOR = 101;
	public static final int TRIGGER_TUTORIAL_FIRST_LEG_ARMOR = 102;
	public static final int TRIGGER_TUTORIAL_GUN = 103;
	public static final int TRIGGER_TUTORIAL_ACTION_MENU = 104;
	public static final int TRIGGER_TUTORIAL_HEALTH_LOW = 105;
	public static final int TRIGGER_TUTORIAL_FIRST_IMPLANT = 106;
	public static final int TRIGGER_TUTORIAL_FIRST_LEVEL_UP = 107;
	public static final int TRIGGER_TUTORIAL_FIRST_MINE = 108;
	public static final int TRIGGER_TUTORIAL_FIRST_HEALTH = 109;
	public static final int TRIGGER_TUTORIAL_FIRST_SENTRY = 110;
	public static final int TRIGGER_TUTORIAL_ENERGY_OFF = 111;
	public static final int TRIGGER_TUTORIAL_SURVIVED_BUT_DEAD = 112;
	public static final int TRIGGER_TUTORIAL_OPEN_DOOR = 113;
	public static final int TRIGGER_TUTORIAL_NO_WEAPON = 114;
	public static final int TRIGGER_TUTORIAL_INVENTORY = 115;
	public static final int TRIGGER_TUTORIAL_IMPLANT_DEACTIVATED = 116;
	public static final int TRIGGER_TUTORIAL_TACTIC_MODE_ACTIVATED = 117;
	public static final int TRIGGER_TUTORIAL_FIRST_FIGHT_WITH_THREE_PLAYERS = 118;
	public static final int TRIGGER_TUTORIAL_USE_SAVEGAME = 119;
	public static final int TRIGGER_TUTORIAL_FIRST_GRANADE = 120;
	public static final int TRIGGER_TUTORIAL_IMPLANT_UPLINK = 121;
	public static final int TRIGGER_TUTORIAL_IMPLANT_MINDCONTROL = 122;
	public static final int TRIGGER_TUTORIAL_IMPLANT_DUAL_WIELD = 123;
	public static final int TRIGGER_TUTORIAL_IMPLANT_SHIELD = 124;
	public static final int TRIGGER_TUTORIAL_IMPLANT_INVISIBILITY = 125;
	public static final int TRIGGER_TUTORIAL_IMPLANT_AUTO_REGENERATION = 126;
	public static final int TRIGGER_TUTORIAL_IMPLANT_ATTACKSPEED = 127;
	public static final int TRIGGER_TUTORIAL_IMPLANT_PRECISSION = 128;
	public static final int TRIGGER_TUTORIAL_IMPLANT_WEAPON_LINK = 129;
	public static final int TRIGGER_TUTORIAL_IMPLANT_MOVESPEED = 130;
	public static final int TRIGGER_TUTORIAL_IMPLANT_EVASION = 131;
	public static final int TRIGGER_TUTORIAL_IMPLANT_SNEAK = 132;

	
	// 1800 / 30 bits = 60x int
	public static final int MAX_TRIGGERS = 1800;
	/**
	 * Only 30 bits per int are used, so the highest is 1<<29, which stays below the sign bit and
	 * keeps the > 0 test in getGameTrigger valid.
	 */
	public static final int MAX_TRIGGERS_PER_VALUE = 30;
	
	public int[] gameTrigger;
	public Vector tutorialTriggerQueue;
	
	public GameTriggerManager() {
		
		// 1 per bit
		gameTrigger = new int [MAX_TRIGGERS/MAX_TRIGGERS_PER_VALUE];
		tutorialTriggerQueue = new Vector();
	}
	
	/**
	 * The trigger must be in 0..1799, or the array index is out of bounds. Example: trigger 164
	 * sets bit 14 of gameTrigger[5], and since (164-150)/7 = 2, selection area 0 is deactivated
	 * only while Game.area is 2.
	 */
	public void setGameTrigger(final int trigger) {
		
		final int valueIndex = trigger / MAX_TRIGGERS_PER_VALUE;
		final int bitIndex = trigger % MAX_TRIGGERS_PER_VALUE;
		gameTrigger[valueIndex] = gameTrigger[valueIndex] | (1<<bitIndex);
		
		// deactivate all SelectionPoints that are assigned to this trigger so they cant be used again 
		if (trigger >= TRIGGER_AREA && trigger < TRIGGER_LOCATIONS_ENTERED) {
			
			// 7 triggers per area
			if (Game.area == (trigger-TRIGGER_AREA) / 7) {
				
				// set selection points active = false
				Game.atm.areas[(trigger-TRIGGER_AREA) % 7].setActive(false);
			}
		}
	}
	
	/**
	 * This mirrors setGameTrigger: it clears the bit and reactivates the same selection area if
	 * the player is in the trigger's area.
	 */
	public void resetGameTrigger(final int trigger) {
		
		final int valueIndex = trigger / MAX_TRIGGERS_PER_VALUE;
		final int bitIndex = trigger % MAX_TRIGGERS_PER_VALUE;
		gameTrigger[valueIndex] = gameTrigger[valueIndex] & ~(1<<bitIndex);
		
		// activate all SelectionPoints that are assigned to this trigger
		if (trigger >= TRIGGER_AREA && trigger < TRIGGER_LOCATIONS_ENTERED) {
			
			// 7 triggers per area
			if (Game.area == (trigger-TRIGGER_AREA) / 7) {
				
				// set selection points active = true
				Game.atm.areas[(trigger-TRIGGER_AREA) % 7].setActive(true);
			}
		}
	}
	
	/**
	 * A linear scan keeps the queue free of repeats, so asking twice for one tutorial still gives
	 * a single dialog.
	 */
	public void addTutorialTriggerToQueue(final int trigger) {
		
		boolean triggerFound = false;
		
		for (int i=0; i<tutorialTriggerQueue.size(); i++) {
			
			if (trigger == (Integer) tutorialTriggerQueue.elementAt(i)) {
				
				triggerFound = true;
			}
		}
		
		if (!triggerFound)
			tutorialTriggerQueue.addElement(new Integer(trigger));
	}
	
	public void run() {
		
		// Waits while a message is shown or an option selection is open, so a tutorial dialog
		// never overlaps another one. The queue is handled first in, first out.
		if (tutorialTriggerQueue.size() > 0 && !Game.messageOptionSelectMode && !Game.mm.hasAnyMessage) {
			
			// get settings
			byte tutorialEnabled = HG.getOption(Options.TUTORIAL, FrameworkWrapper.getActivity());
			Integer trigger = (Integer) tutorialTriggerQueue.elementAt(0);
			
			// no action menu tutorial while the inventory is open
			if (trigger.intValue() == TRIGGER_TUTORIAL_ACTION_MENU && Game.characterInventoryMode)
				tutorialEnabled = 0;
			
			// TRIGGER
			if (tutorialEnabled == 1) {
				
				// The dialog is given the trigger id and is placed at the first active hero's
				// position.
				Game.hcr.startDialogScreen(trigger, Game.hcr.activeHeroes[0].x, Game.hcr.activeHeroes[0].y);
			} // SET
			else {
				// With tutorials off, or with the action menu tutorial while the inventory is
				// open, the trigger is marked as set with no dialog.
				Game.gtm.setGameTrigger(trigger);
			}
			
			// The head is removed in both branches, so each call moves the queue forward by
			// exactly one entry.
			tutorialTriggerQueue.removeElementAt(0);
		}
	}
	
	public boolean getGameTrigger(final int trigger) {
		
		final int valueIndex = trigger / MAX_TRIGGERS_PER_VALUE;
		final int bitIndex = trigger % MAX_TRIGGERS_PER_VALUE;
		
		return ((gameTrigger[valueIndex] & (1<<bitIndex)) > 0);
	}
	
	public void save(DataOutputStream dataStream) {
		
		try {
			
			// The count goes first so that load knows how many ints follow.
			dataStream.writeInt(gameTrigger.length);
			
			//// start of game trigger saving ////
			for (int i=0; i<gameTrigger.length; i++)
				dataStream.writeInt(gameTrigger[i]);
			////  end of game trigger saving  ////
			
		} catch (Throwable e) {
			HG.handleError(e, "write GameTrigger");
		}
	}
	
	public void load(DataInputStream dataStream) {
		
		try {
			
			// Only loadSize ints are read. Any later entries keep the values they had before the
			// load.
			int loadSize = dataStream.readInt();
			
			//// start of game trigger loading ////		
			for (int i=0; i<loadSize; i++)
				gameTrigger[i] = dataStream.readInt();			
			////  end of game trigger loading  ////
			
		} catch (Throwable e) {
			HG.handleError(e, "load GameTrigger");
		}
	}
}
