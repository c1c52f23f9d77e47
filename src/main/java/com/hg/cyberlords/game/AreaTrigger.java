/*
 * Describes one rectangular map region that fires an event when enough heroes stand in it. Tile
 * bounds become inclusive pixel bounds, and setEventForArea loads the event and decides from a
 * persistent game trigger whether the region starts active. setActive checks whether the event
 * moves the party and, if so, places a direction arrow on the map edge the region touches.
 */
package com.hg.cyberlords.game;

public class AreaTrigger {
	public static final int FULL_GROUP = -1;
	
	public int startX;
	public int startY;
	public int endX;
	public int endY;
	public EventQueue event;
	public boolean active;
	public boolean reset;
	public boolean repeatable;
	public boolean setEvent;
	public int requiredMinPeople;
	public int count;
	public int moveDestination;
	public boolean hasMoveEvent;

	/**
	 * Converts tiles to inclusive pixels; with realTilesize 16, tiles 2 to 3 give 32 to 63. count
	 * is the slot index that is later used in the game trigger ID.
	 */
	public AreaTrigger(int startTileX, int startTileY, int endTileX, int endTileY, int count) {
		startX = startTileX * Game.realTilesize;
		startY = startTileY * Game.realTilesize;
		endX = (endTileX+1) * Game.realTilesize - 1;
		endY = (endTileY+1) * Game.realTilesize - 1;
		this.count = count;
		active = false;
		repeatable = true;
		reset = true;
		setEvent = false;
		requiredMinPeople = 1;
	}

	/**
	 * If several event rows share eventID, the last match wins; with no match, event stays as it
	 * was.
	 */
	public void setEventForArea(int eventID, boolean repeatable) {
		setEvent = true;
		this.repeatable = repeatable;

		for (int i = 0; i < GameDesignEvents.events.length; i++) {
			if (GameDesignEvents.events[i][0] == eventID) {
				event = new EventQueue(GameDesignEvents.events[i], 1, (startX + endX) / 2, (startY + endY) / 2, false);
			}
		}
		// The persistent trigger ID is 150 + area * 7 + slot; for example area 2, slot 3 gives
		// 167. A one-shot region that has already fired starts inactive.
		if (Game.gtm.getGameTrigger(150 + (Game.area * 7) + count) && !repeatable) {
			setActive(false);
		} else {
			setActive(true);
		}
	}

	public void setEventForArea(int eventID) {
		setEventForArea(eventID, true);		
	}
	
	public void setRequiredPeopleForArea(int min) {
		requiredMinPeople = min;
	}

	public void setActive(boolean active) {
		this.active = active;
		if (null != event) {
			int dummy = event.runPrecheck();

			hasMoveEvent = false;
			
			// movement event: place a direction arrow at the map border
			if ((dummy & 2) > 0 && this.active) {
				hasMoveEvent = true;
				moveDestination = event.moveDestination;
				// Later edge checks override earlier ones, so the priority runs bottom, right,
				// top, then left. A region that touches no edge gets no arrow.
				int direction = -1;
				if (startX / Game.realTilesize == 0) {
					direction = 2;
				}
				if (startY / Game.realTilesize == 0) {
					direction = 0;
				}
				if (endX / Game.realTilesize == Game.bm.width - 1) {
					direction = 3;
				}

				if (endY / Game.realTilesize == Game.bm.height - 1) {
					direction = 1;
				}

				if (direction >= 0) {
					GameObjectDirectionArrow dA = new GameObjectDirectionArrow((startX + endX) / 2,
							(startY + endY) / 2, direction);
					Game.gom.addNewGroundObject(dA);
				}
			}
		}
	}

	/**
	 * All four bounds are inclusive.
	 */
	public boolean isHit(int x, int y) {
		return (x >= startX && y >= startY && x <= endX && y <= endY);
	}
}
