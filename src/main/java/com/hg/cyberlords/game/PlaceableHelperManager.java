package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

public class PlaceableHelperManager
{
	public GameObjectManager gom = null;
	public int currentHelperSelectable, currentHelperSelectableRange;
	
	public PlaceableHelperManager(GameObjectManager gom)
	{
		super();
		this.gom = gom;
	}
	
	/**
	 * Marks the helper nearest the mouse as selectable and returns 8, or returns currentSelector
	 * unchanged when none is in range. placeableObjectId 10 matches every helper, 11 only sentries
	 * and 12 only mines.
	 */
	public int updateSelectorOption(int currentSelector, int xMouseWorld, int yMouseWorld, int placeableObjectId, boolean fromSky)
	{
		// size of selector
		int distance = Game.scale * 12 / 2;

		// mouse comes from sky
		if(fromSky)
			yMouseWorld += distance / 3;
		
		// set default selectable and range
		currentHelperSelectable = -1;
		// Stays 99999 with index -1 when nothing is found.
		currentHelperSelectableRange = 99999;
		
		// The limit starts as the squared selector radius and shrinks to each closer hit, so the
		// nearest helper wins; the strict comparison keeps the earlier one on a tie. From the sky
		// only the vertical term is scaled by 2/3, so vertical offset counts less.
		int distanceInNumbers = distance * distance;
		for(int i = 0; i < gom.gameObjectsPlaceableHelpers.size(); i++)
		{
			// get next helper
			GameObjectPlaceableHelper helper = (GameObjectPlaceableHelper) gom.gameObjectsPlaceableHelpers.elementAt(i);
			
			// if (helper exists) and (selection type matches the helper type)
			if(helper != null && (placeableObjectId == 10 ||
					(placeableObjectId == 11 && helper instanceof GameObjectSentry) ||
					(placeableObjectId == 12 && helper instanceof GameObjectMine)))
			{
				// set default selectable flag
				helper.canBeSelected = false;
				
				// default selectable range
				int rangeSelected = 0;
				
				// if (mouse coords comes from ground)
				if(!fromSky)
					rangeSelected = ((helper.x - xMouseWorld) * (helper.x - xMouseWorld)) +
				((helper.y - helper.yOffset - yMouseWorld) * (helper.y - helper.yOffset - yMouseWorld));
				
				// if (mouse comes from sky)
				if(fromSky)				
					rangeSelected = ((helper.x - xMouseWorld) * (helper.x - xMouseWorld)) +
								((helper.y - helper.yOffset - yMouseWorld) * (helper.y - helper.yOffset - yMouseWorld))
								* 2 / 3;
				
				// if (selectable range is smaller defaults
				if(rangeSelected < distanceInNumbers)
				{
					currentHelperSelectable = i;
					currentHelperSelectableRange = rangeSelected;
					distanceInNumbers = rangeSelected;
				}
			}
		}
		
		// if (we have selected an object)
		if(currentHelperSelectable >= 0)
		{
			// mark found object selectable
			((GameObjectPlaceableHelper)gom.gameObjectsPlaceableHelpers.elementAt(currentHelperSelectable)).canBeSelected = true;
			return 8;
		}
		
		return currentSelector;
	}
	
	/**
	 * Per frame, a helper with no hit points starts a 1000 ms dying phase and counts it down. It
	 * is removed on the frame after the phase ends. Only alive helpers move and act.
	 */
	public void moveAll()
	{
		for(int q = 0; q < gom.gameObjectsPlaceableHelpers.size(); q++)
		{
			GameObjectPlaceableHelper h = (GameObjectPlaceableHelper) gom.gameObjectsPlaceableHelpers.elementAt(q);
			
			// if (object no more alive)
			if(h.hitPoints <= 0 && !h.isDead)
			{
				// start dying animation
				h.isDead = true;
				h.isInDyingAnimation = true;
				h.isInDyingAnimationCounter = 1000;
				h.isInDyingAnimationCounterMax = 1000;
				
				// is an mine?
				if(h instanceof GameObjectMine)
				{
					// activate explosion
					Game.pm.createNewShot(h.x, h.y, 0, h, h, 1, 6);
					
					Game.ach.add(7, 1);
				}
			}
			// currently in dying animation?
			else if(h.isInDyingAnimation)
			{
				// Counted down by the frame delay. The helper stays listed until a later frame
				// reaches the removal branch.
				h.isInDyingAnimationCounter -= HG.CURRENT_DELAY;
				if(h.isInDyingAnimationCounter <= 0)
				{
					// stop dying animation
					h.isInDyingAnimation = false;
					h.isInDyingAnimationCounter = 0;
				}
			}
			else if(!h.isDead)
			{
				// move object
				boolean hasMoved = h.move();

				// perform draw order change
				gom.correctDrawOrder(h, hasMoved);
				
				// if (this is an aggressive helper)
				if(h.isAggressive)
				{
					// update counter
					h.controlStateCounter -= HG.CURRENT_DELAY;
					int range = 0;
					
					// is sentry?
					if(h instanceof GameObjectSentry)
					{
						// if(gun is found)
						if(h.useSlots[h.activeHand] instanceof InventoryItemWeapon)
						{
							// get the gun
							InventoryItemWeapon wep = (InventoryItemWeapon) h.useSlots[h.activeHand];
							
							// substract shoot and reload time
							wep.shootTime -= HG.CURRENT_DELAY;
							// Both timers run down every frame; they are clamped to 0 only when
							// both have expired and a target search runs.
							wep.reloadTime -= HG.CURRENT_DELAY;
							
							// if (gun is reloaded and ready for shot)
							if(wep.shootTime <= 0 && wep.reloadTime <= 0)
							{
								wep.shootTime = 0; // reset shoot time
								wep.reloadTime = 0; // reset reload time
								
								// reset shoot range
								range = wep.maxRange * Game.realTilesize / 10;
								
								// Range starts at the weapon reach and shrinks to each nearer
								// opponent. The shot goes at the closest connected auto-targeted
								// enemy and carries its path cost as range.
								MovingObjectINC tarObj = null;
								for(int t = 0; t < gom.gameObjectsINC.size(); t++)
								{
									MovingObjectINC m = (MovingObjectINC) gom.gameObjectsINC.elementAt(t);
									
									// if (object is an alive, aggressive and auto targeted opponent)
									if(m != null && !m.isDead && m.isAggressive && m.isAutoTarget)
									{
										// calculate distance to opponent
										int costsToOpponent = Game.nm.getCosts(h.x, h.y, m.x, m.y);
										
										// if (opponent is nearer than the current range and opponent has connection to our sentry node)
										if(costsToOpponent < range && Game.nm.hasConnection(h.x, h.y, m.x, m.y, true))
										{
											range = costsToOpponent;
											tarObj = m;
										}
									}
								}
								
								// if found a target
								if(tarObj != null)
								{
									// activate shot
									Game.pm.createNewShot(h.x, h.y, 0, h, tarObj, range, 6);
								}
							}				
						}
					}
					
					// is a mine?
					if(h instanceof GameObjectMine)
					{
						GameObjectMine m = (GameObjectMine) h;
						
						// Unlike the sentry, any alive aggressive opponent sets it off,
						// auto-targeted or not.
						boolean triggerMine = false;
						
						// check for all gameobjectsINC
						for(int t = 0; t < gom.gameObjectsINC.size(); t++)
						{
							MovingObjectINC m2 = (MovingObjectINC) gom.gameObjectsINC.elementAt(t);
							
							// only check for alive opponents
							if(m2 != null && !m2.isDead && m2.isAggressive)
							{
								// calculate distance to opponent
								int costsToOpponent = Game.nm.getCosts(h.x, h.y, m2.x, m2.y);
								
								// if (opponent comes into firing range)
								if(costsToOpponent < (m.triggerArea * Game.realTilesize / 10)
										&& Game.nm.hasConnection(h.x, h.y, m2.x, m2.y, true))
								{
									triggerMine = true;
								}
							}
						}
						
						if(triggerMine)
						{
							// Negative hit points send the mine into the dying branch next frame,
							// which fires the explosion with the mine as both shooter and target.
							h.hitPoints = -1; // trigger death animation
						}						
					}
				}
				
			}
			// last action for objects to delete
			else if(h.isDead)
			{
				gom.gameObjectsPlaceableHelpers.removeElement(h); // remove from this game object manager
				gom.gameObjectsDraworder.removeElement(h); // remove from the game object manager list that keeps the draw order
				// Step back so the element shifted into this slot is not skipped.
				q--;
			}
		}
	}
	
}
