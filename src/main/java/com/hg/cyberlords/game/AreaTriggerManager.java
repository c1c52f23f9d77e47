/*
 * Holds up to seven area triggers per map and runs them each frame against the hero positions. A
 * trigger fires once when its head count is reached and rearms only after the area empties. In
 * control mode 1 it also shows the destination text for movement areas under the selector, and
 * lastHooveredArea keeps one area from repeating its message.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.KeyHandler;
import com.hg.cyberlords.util.Language;

public class AreaTriggerManager {
	public static final int MAX_AREA_TRIGGERS = 7;
	public AreaTrigger[] areas;

	public AreaTriggerManager(int maxAreaTriggers) {
		areas = new AreaTrigger[MAX_AREA_TRIGGERS];
	}

	/**
	 * areaNumber is both the array slot and the trigger's count, and it replaces any area already
	 * in that slot.
	 */
	public void addArea(int areaNumber, int startX, int startY, int endX, int endY) {
		AreaTrigger heart = new AreaTrigger(startX, startY, endX, endY, areaNumber);
		areas[areaNumber] = heart;
	}

	public void run(HeroCharacterRoster hcr) {
		boolean anyBeingShown = false;
		for (int i = 0; i < MAX_AREA_TRIGGERS; i++) {
			if (areas[i] != null) {
				if (areas[i].event != null && areas[i].active == true) {
					int numberOfCharactersInArea = 0;
					for (int o = 0; o < hcr.numberOfHeroes; o++) {
						if (areas[i].isHit(hcr.activeHeroes[o].x, hcr.activeHeroes[o].y)) {
							numberOfCharactersInArea++;

						}
					}

					if (numberOfCharactersInArea == 0) {
						areas[i].reset = true;
					}

					// FULL_GROUP (-1) passes the first test for any head count, so the inner check
					// then demands every hero. A one-shot trigger is recorded before it runs, so
					// setEventForArea later keeps it inactive.
					if (numberOfCharactersInArea >= areas[i].requiredMinPeople && areas[i].reset) {
						if ((areas[i].requiredMinPeople == AreaTrigger.FULL_GROUP)
								&& numberOfCharactersInArea < Game.hcr.numberOfHeroes) {
							// not enough people
						} else {
							if (!areas[i].repeatable)
								Game.gtm.setGameTrigger(150 + (Game.area * 7) + i);
	
							areas[i].event.run();
							areas[i].reset = false;
						}

					}
					// control mode 1: selector driven
					if (KeyHandler.getControlMode() == 1) {
						anyBeingShown |= checkAreaHit(i, Game.selectorX, Game.selectorY);
					}
				}
			}
		}
		// Clearing lastHooveredArea when nothing is hovered lets the message show again when the
		// selector returns.
		if (KeyHandler.getControlMode() == 1) {
			if (!anyBeingShown) {
				Game.lastHooveredArea = -1;
			}
		}
	}

	/**
	 * Selector coordinates are offset by the camera to get map coordinates. The text, Language
	 * entry 43 + moveDestination, is shown only when the hovered area changes and selectorSpeed is
	 * 2500.
	 */
	public boolean checkAreaHit(int i, int x, int y) {
		boolean retValue = false;
		if (areas[i].isHit(x + Game.cameraX, y + Game.cameraY)
				&& areas[i].hasMoveEvent) {
			retValue = true;
			if (Game.lastHooveredArea != i
					&& Game.selectorSpeed == 2500) {
				Game.lastHooveredArea = i;

				Game.mm.createNewMessage(0);
				Game.mm.addTxt(Language.get(43 + areas[i].moveDestination),
						2, 1500);

				Game.mm.finishNewMessage();
			}
		}
		return retValue;
	}
	
	/**
	 * Unlike run, this does not require active or an event, though hasMoveEvent is set only for
	 * triggers that were active. Passing true forgets the last hovered area, so the message can
	 * appear again.
	 */
	public boolean checkAllAreaTriggers(int x, int y, boolean activateNewMessage) {
		if (activateNewMessage) {
			Game.lastHooveredArea = -1;
		}
		boolean returnValue = false;
		for (int i = 0; i < MAX_AREA_TRIGGERS; i++) {
			if (areas[i] != null) {
				returnValue |= checkAreaHit(i, x, y);
			}
		}
		return returnValue;
	}
}
