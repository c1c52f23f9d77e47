/*
 * Tracks progress toward one achievement, either as a running sum or as a set of distinct bits,
 * along with its score and whether it is done and was shown.
 */
package com.hg.cyberlords.game;

public class AchievementItem {
	public int kind;
	public int ammount;
	public int score;
	public boolean isBitFlag;
	public int maxAmmount;

	public boolean isAchieved;
	public boolean wasShown;

	public AchievementItem(int kind, int maxAmmount, int score, boolean isBitFlag) {
		this.kind = kind;
		this.maxAmmount = maxAmmount;
		this.isBitFlag = isBitFlag;
		this.score = score;
		ammount = 0;
		isAchieved = false;
		wasShown = false;
	}

	/**
	 * In sum mode the value is added; in bit-flag mode it is a bit number to set, so adding the
	 * same number twice counts once.
	 */
	public void add(int add) {
		if (!isBitFlag) {
			ammount += add;
		} else {
			ammount = ammount | (1 << add);
		}
	}

	/**
	 * In bit-flag mode this counts the set bits below maxAmmount; for example add(0), add(3) and
	 * add(3) leave 0b1001, and the count is 2.
	 */
	public int getAmmount() {
		if (!isBitFlag) {
			return ammount;
		} else {
			int count = 0;
			for (int i = 0; i < maxAmmount; i++) {
				if ((ammount & (1 << i)) > 0)
					count++;
			}
			return count;
		}
	}

	public int getMaxAmmount() {
		return maxAmmount;
	}
}
