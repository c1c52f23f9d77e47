package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

/**
 * This class consists of a pair of an aggressor and an aggro value. It is used by the aggro manager to store aggro
 */

public class AggroObject {
	public int aggroValue;
	public MovingGameObject aggressor;

	public AggroObject(MovingGameObject aggressor, int startValue) {
		this.aggressor = aggressor;
		aggroValue = startValue;
	}

	/**
	 * Capped at MAX_AGGRO (1000000).
	 */
	public void addAggro(int aggro) {
		aggroValue += aggro;
		if (aggroValue >= AggroManager.MAX_AGGRO)
			aggroValue = AggroManager.MAX_AGGRO;
	}

	/**
	 * Decays by 50 per unit of frame delay and drops to 0 at once when the aggressor is dead.
	 * Returns true when the entry should be removed.
	 */
	public boolean releaseAggro() {
		aggroValue -= HG.CURRENT_DELAY * AggroManager.aggroReleaseValue;
		if (aggroValue < 0 || aggressor.isDead)
			aggroValue = 0;
		if (aggroValue == 0)
			return true;
		else
			return false;
	}
}
