/*
 * Keeps the fixed table of achievements, updates their progress, and queues a dialog the first
 * time each one is reached. add() moves an item past its threshold, marks it shown, saves, and
 * queues dialog ID 150 + kind. run() is then called repeatedly and starts one queued dialog at a
 * time, but only while no message or option choice is active. updateScore() totals the scores of
 * every item and of the achieved items.
 */
package com.hg.cyberlords.game;

import com.hg.j2me.lcdui.Graphics;

import java.util.Vector;

public class Achievements {
	/**
	 * The array is indexed by the ACHIEVEMENT_ constants, and each item's kind equals its index.
	 */
	public AchievementItem[] achievements = new AchievementItem[ACHIEVEMENT_MAX_ACHIEVEMENTS];
	public int totalScore;
	public int maxTotalScore;
	public Vector achievementsTriggerQueue;

	public static final int ACHIEVEMENT_WINNER = 0;
	public static final int ACHIEVEMENT_CYBERLORD = 1;
	public static final int ACHIEVEMENT_KILLER_1 = 2;
	public static final int ACHIEVEMENT_KILLER_2 = 3;
	public static final int ACHIEVEMENT_KILLER_3 = 4;
	public static final int ACHIEVEMENT_SIDE_QUEST_RIOTS_DEN = 5;
	public static final int ACHIEVEMENT_SIDE_QUEST_DPC = 6;
	public static final int ACHIEVEMENT_MINES = 7;
	public static final int ACHIEVEMENT_AUTO_GUNS = 8;
	public static final int ACHIEVEMENT_SNEAK_ATTACK = 9;
	public static final int ACHIEVEMENT_MANIPULATE = 10;
	public static final int ACHIEVEMENT_MEDIKITS = 11;
	public static final int ACHIEVEMENT_INVISIBLE = 12;
	public static final int ACHIEVEMENT_SLOT_FULL = 13;
	public static final int ACHIEVEMENT_ALL_UPGRADES = 14;
	public static final int ACHIEVEMENT_ALL_SLOTS_FULL = 15;
	public static final int ACHIEVEMENT_SALESMAN = 16;
	public static final int ACHIEVEMENT_OBJECTS_SEARCHED = 17;
	public static final int ACHIEVEMENT_RESTED = 18;

	public static final int ACHIEVEMENT_MAX_ACHIEVEMENTS = 19;
	public static final int ADDITIONAL_OFFSET_FOR_DIALOGS = 150;

	/**
	 * The arguments are kind, threshold, score and bit-flag mode. Only item 14 uses bits, and it
	 * needs 12 distinct bits. The scores add up to 200, which becomes maxTotalScore.
	 */
	public Achievements() {
		achievements[0] = new AchievementItem(0, 1, 10, false);
		achievements[1] = new AchievementItem(1, 1, 25, false);
		achievements[2] = new AchievementItem(2, 50, 5, false);
		achievements[3] = new AchievementItem(3, 500, 10, false);
		achievements[4] = new AchievementItem(4, 1000, 20, false);
		achievements[5] = new AchievementItem(5, 1, 5, false);
		achievements[6] = new AchievementItem(6, 1, 10, false);
		achievements[7] = new AchievementItem(7, 10, 10, false);
		achievements[8] = new AchievementItem(8, 10, 10, false);
		achievements[9] = new AchievementItem(9, 25, 10, false);
		achievements[10] = new AchievementItem(10, 10, 10, false);
		achievements[11] = new AchievementItem(11, 25, 10, false);
		achievements[12] = new AchievementItem(12, 300, 10, false);
		achievements[13] = new AchievementItem(13, 1, 5, false);
		achievements[14] = new AchievementItem(14, 12, 20, true);
		achievements[15] = new AchievementItem(15, 1, 10, false);
		achievements[16] = new AchievementItem(16, 2500, 10, false);
		achievements[17] = new AchievementItem(17, 10, 5, false);
		achievements[18] = new AchievementItem(18, 3, 5, false);

		achievementsTriggerQueue = new Vector();
	}

	/**
	 * A linear scan skips IDs already waiting, so each dialog ID is queued at most once at a time.
	 */
	public void addAchievementTriggerToQueue(int triggerID) {
		boolean doRun = false;
		for (int i = 0; i < achievementsTriggerQueue.size(); i++) {
			int saveCounter = ((Integer) achievementsTriggerQueue.elementAt(i)).intValue();
			if (triggerID == saveCounter) {
				doRun = true;
			}
		}
		if (!doRun) {
			achievementsTriggerQueue.addElement(new Integer(triggerID));
		}
	}

	/**
	 * The head of the queue is removed only after its dialog starts, so a blocked dialog waits for
	 * a later call. The dialog is placed at the first active hero's position.
	 */
	public void run() {
		if (achievementsTriggerQueue.size() > 0) {
			if (!Game.messageOptionSelectMode && !Game.mm.hasAnyMessage) {
				Integer saveCounterUncasted = ((Integer) achievementsTriggerQueue.elementAt(0));
				Game.hcr.startDialogScreen(saveCounterUncasted, Game.hcr.activeHeroes[0].x,
						Game.hcr.activeHeroes[0].y);
				achievementsTriggerQueue.removeElementAt(0);
			}
		}
	}

	/**
	 * isAchieved is set again on every call at or above the threshold. wasShown makes sure the
	 * dialog and the save happen only once; for example ACHIEVEMENT_MINES (kind 7) queues dialog
	 * 157.
	 */
	public void add(int achievementID, int ammount) {
		achievements[achievementID].add(ammount);
		if (achievements[achievementID].getAmmount() >= achievements[achievementID].getMaxAmmount()) {
			achievements[achievementID].isAchieved = true;

			if (!achievements[achievementID].wasShown) {
				addAchievementTriggerToQueue(ADDITIONAL_OFFSET_FOR_DIALOGS + achievements[achievementID].kind);
				achievements[achievementID].wasShown = true;
				SaveGameManager.writeAchievements();
			}
		}
	}

	/**
	 * Both totals are rebuilt from zero on each call, so repeated calls give the same result.
	 */
	public void updateScore() {
		totalScore = 0;
		maxTotalScore = 0;
		for (int i = 0; i < ACHIEVEMENT_MAX_ACHIEVEMENTS; i++) {
			maxTotalScore += achievements[i].score;

			if (achievements[i].isAchieved) {
				totalScore += achievements[i].score;
			}
		}
	}

	public void draw(Graphics g) {
	}
}
