/*
 * Lets a non-player object decide whom to attack from accumulated aggro. Actions add aggro per
 * aggressor through addAggro; run() decays it every tick, picks a new primaryAttackTarget at
 * random intervals, and every 2000 periodically alerts idle allies in the same area. Targets are
 * ranked by a mix of path distance, the aggressor's missing health and its aggro, weighted by the
 * parent's battleIQ.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Util;

import java.util.Vector;

public class AggroManager {
	public static final int ACTION_HERO_SHOOT = 0;
	public static final int ACTION_OVERTAKEN_ENEMY_SHOOT = 1;
	public static final int ACTION_HELPER_SHOOT = 2;
	public static final int ACTION_HEAL = 3;
	public static final int ACTION_SEE_ENEMY = 4;
	public static final int ACTION_GETTING_CALLED = 5;

	/**
	 * Base aggro per action, indexed by the ACTION_ constants and multiplied by the duration
	 * passed to addAggro.
	 */
	public static final int[] aggroAdds = { 50, 25, 75, 50, 100, 55 };

	public static final int MAX_AGGRO = 1000000;
	public static final int aggroReleaseValue = 50;

	public int countdownForUpdate;
	public int countdownForCalling;
	public Vector aggressors;
	public MovingObjectINC parent;

	public AggroManager(MovingObjectINC object) {
		aggressors = new Vector();
		parent = object;
	}

	/**
	 * Both countdowns drop by HG.CURRENT_DELAY each call. Aggro is released first, so dead or
	 * cooled-down aggressors are gone before a target is chosen.
	 */
	public void run() {
		countdownForUpdate -= HG.CURRENT_DELAY;
		countdownForCalling -= HG.CURRENT_DELAY;

		releaseAggro();

		if (countdownForUpdate <= 0) {
			MovingGameObject newTarget = chooseTarget();
			parent.primaryAttackTarget = newTarget;

			if (newTarget != null) {
				parent.setOnPatrol(false);
				parent.isOnPath = false;
			}

			// The next re-evaluation comes 1500 plus Util.random(1500) later, so several objects
			// do not retarget in lockstep.
			countdownForUpdate = Util.random(1500) + 1500;
		}

		// countdownForCalling is reset to 2000 before the loop, so each ally that is called gets
		// 55 * 2000 = 110000 aggro toward the first listed aggressor. Its update countdown is set
		// to 1 so it retargets on its next run, and its own calling waits 5000.
		if (countdownForCalling <= 0 && parent.controlStateCounter < 1) {
			countdownForCalling = 2000;
			if (aggressors.size() > 0) {
				// alert idle allies in range that share the aggressor's area
				for (int i = 0; i < Game.gom.gameObjectsINC.size(); i++) {
					MovingObjectINC r = (MovingObjectINC) Game.gom.gameObjectsINC.elementAt(i);
					if ((r != parent) && (r.am.aggressors.size() == 0) && (r.isAutoTarget == true)) {
						int distance = Game.nm.getCosts(parent.x, parent.y, r.x, r.y);
						if (distance < parent.allertingRange) {
							AggroObject aggressor = (AggroObject) aggressors.elementAt(0);
							if (Game.nm.areaMap[aggressor.aggressor.x / Game.realTilesize][aggressor.aggressor.y
									/ Game.realTilesize] == Game.nm.areaMap[r.x / Game.realTilesize][r.y
									/ Game.realTilesize]) {
								r.am.addAggro(aggressor.aggressor, ACTION_GETTING_CALLED, countdownForCalling);
								r.am.countdownForUpdate = 1;
								r.am.countdownForCalling = 5000;
							}
						}
					}
				}
				if (!parent.isAutoTarget && parent.speed == 0 && parent.detectingRange > 0) {
					Sound.queueSound(23);
				}
			}
		}
	}

	/**
	 * Aggro is aggroAdds[action] * duration; for example ACTION_HERO_SHOOT with duration 100 gives
	 * 5000. A zero result adds nothing. A known aggressor accumulates up to MAX_AGGRO, and an
	 * unknown one gets a new entry.
	 */
	public void addAggro(MovingGameObject aggressor, int action, int duration) {
		int newAggro = aggroAdds[action];
		newAggro *= duration;

		if (newAggro > 0) {
			boolean found = false;
			for (int i = 0; i < aggressors.size(); i++) {
				AggroObject pair = (AggroObject) aggressors.elementAt(i);
				if (pair.aggressor == aggressor) {
					pair.addAggro(newAggro);
					found = true;
				}
			}

			if (!found) {
				AggroObject aggro = new AggroObject(aggressor, newAggro);
				aggressors.addElement(aggro);
			}
		}
	}

	/**
	 * Each entry decays by CURRENT_DELAY * 50 and is dropped at zero or when its aggressor is
	 * dead. i-- revisits the slot that the removal shifted.
	 */
	public void releaseAggro() {
		for (int i = 0; i < aggressors.size(); i++) {
			AggroObject pair = (AggroObject) aggressors.elementAt(i);
			if (pair.releaseAggro()) {
				aggressors.removeElementAt(i);
				i--;
			}
		}
	}

	/**
	 * Returns null while controlStateCounter is 60000 or more. Otherwise it picks the highest
	 * positive preference; ties keep the earlier entry, and if no value is above 0 the result is
	 * null.
	 */
	public MovingGameObject chooseTarget() {
		if (parent.controlStateCounter < 60000) {

			int currentValue = 0;
			MovingGameObject target = null;
			for (int i = 0; i < aggressors.size(); i++) {
				AggroObject pair = (AggroObject) aggressors.elementAt(i);
				int newValue = getPreferValue(pair);
				if (newValue > currentValue) {
					target = pair.aggressor;
					currentValue = newValue;
				}
			}

			return target;
		} else {
			return null;
		}
	}

	/**
	 * distValue falls as the path cost rises, with a floor of 1. healthValue is 0 at full health
	 * and rises as the aggressor is hurt. The aggro term is aggro / 5000, since 5000 is larger
	 * than aggroAdds[2].
	 */
	public int getPreferValue(AggroObject pair) {
		int aggro = pair.aggroValue;

		int distance = Game.nm.getCosts(parent.x, parent.y, pair.aggressor.x, pair.aggressor.y);
		int distValue = Math.max(5 * Game.normalizedTilesize - distance * Game.normalizedTilesize
				/ Game.realTilesize, 1);
		int healthValue = 100
				- 100
				* (pair.aggressor.hitPoints)
				/ (pair.aggressor.maxHitPoints);
		int baseWeighting = 100;

		// Example: battleIQ 40, distValue 10, aggressor at 50/100 HP, aggro 110000 gives 80*10 +
		// 20*50 + 40*22 = 2680.
		return (baseWeighting - parent.battleIQ / 2) * (distValue) + parent.battleIQ / 2 * healthValue + parent.battleIQ
				* (aggro / Math.max(aggroAdds[ACTION_HELPER_SHOOT], 5000));
	}
}
