package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Util;

import java.util.Vector;

public class INCDirector {
	
	public BasicMap bm;
	public BackgroundMap bgm;
	public GameObjectManager gom;
	public HeroCharacterRoster hcr;
	public CollisionManager cm;
	public WorldStatusManager wsm;
	public int enemyDifficulty;
	public int enemyHitPointMultiplier;
	public int[] enemyKillList;
	public int maxSpawningPointID;
	public int currentEnemySelectable;
	public int currentEnemySelectableRange;
	public int enemyDifficultyValue;
	public int enemyDifficultyValueCounter;
	
	public Vector redirectorPoints = new Vector();
	public int[] spawningPointsAmmount = new int[7];
	public int unitGroupCounter = 0;
	
	public INCDirector(BasicMap bm, BackgroundMap bgm, GameObjectManager gom, HeroCharacterRoster hcr, WorldStatusManager wsm, int enemyDifficulty) {
		//initialize
		this.bm = bm;
		this.gom = gom;
		this.hcr = hcr;
		this.wsm = wsm;
		this.enemyDifficulty = enemyDifficulty;
	} //END CONSTRUCTOR
	
	
	public void removeINC(int id) {
		//remove an INC
		
		for (int i=0; i<gom.gameObjectsINC.size(); i++) {
			MovingObjectINC mo = (MovingObjectINC) gom.gameObjectsINC.elementAt(i);
			
			if (mo.id==id) {
				gom.gameObjectsINC.removeElement(mo);
				gom.gameObjectsDraworder.removeElement(mo);
			}
		}
	}
	
	
	public void setAggressive(int id, boolean b) {
		//set an INC aggro
		
		for (int i=0; i<gom.gameObjectsINC.size(); i++) {
			MovingObjectINC mo = (MovingObjectINC) gom.gameObjectsINC.elementAt(i);
			
			if (mo.id==id) {
				mo.setAggressive(b);
			}
		}	
	}
	
	
	public void moveAll() {
		//move all INCs
		
		for (int i=0; i<gom.gameObjectsINC.size(); i++) {
			MovingObjectINC mo = (MovingObjectINC) gom.gameObjectsINC.elementAt(i);
			
			mo.showEnergyDamageTaken -= HG.CURRENT_DELAY;
			mo.showHealthDamageTaken -= HG.CURRENT_DELAY;
			
			//check if enemy is dead
			if (mo.hitPoints<=0 && !mo.isDead) {
				//set death animation
				mo.animImage = mo.deathImage;
				mo.animFrmX = 0;
				mo.animFrmY = 0;
				mo.animFrame = 0;
				mo.isDead = true;
				mo.isAggressive = true;
				mo.isInDyingAnimation = true;
				
				//set world status
				Game.wsm.setStatus(gom, Game.area, mo, 1, true);
				Game.wsm.setStatus(gom, Game.area, mo, 4, true);
				
				//killed one
				Game.kcm.addKill(mo.kind);
				
				//set xp value in combat
				Game.hcr.xpCombatCounter += mo.xp;
				
				//play sound
				if (mo.subclass==1) Sound.queueSound(Util.random(4) + 18);
				if (mo.subclass==2) Sound.queueSound(27);
				
				//if a weapon is used on death, set up the weapon
				if (mo.weaponUseOnDeath>=0) {
					mo.activeHand = 0;
					mo.useSlots[0] = mo.inventory.createItemByID(mo.weaponUseOnDeath, 1);
					
					//shoot
					Game.pm.createNewShot(mo.x, mo.y, 0, mo, mo, 1, 6);
					// Units firing a weapon on death linger 200. Others linger 1000, or 2000 when
					// they carry no items.
					mo.isInDyingAnimationCounterMax = 200;
				} else {
					//set standart death delay
					mo.isInDyingAnimationCounterMax = 1000;
					
					//add delay for nonlooters
					if (mo.inventory.items.size()==0) mo.isInDyingAnimationCounterMax += 1000;
				}
				
				// The dying phase ends when this counter reaches 0.
				mo.isInDyingAnimationCounter = mo.isInDyingAnimationCounterMax; 
			}
			else if (mo.isInDyingAnimation) {
				//keep dying animation
				if (mo.z != 0) mo.move(); else {
					mo.proceedDyingAnimation();
					mo.triggerDeathFX();
				}
				
				//check if dying animation is over
				if (mo.isInDyingAnimationCounter<=0) {
					mo.isInDyingAnimation = false;
					mo.isInDyingAnimationCounter = 0;
					
					// Empty units are removed; units with items stay as loot.
					if (mo.inventory.items.size()==0) {
						//remove enemy
						gom.gameObjectsINC.removeElement(mo);
						gom.gameObjectsDraworder.removeElement(mo);
						// Step back so the element that shifted into slot i is not skipped.
						i--;
					} else {
						//create loot object
						mo.convertToLoot();
					}
				}
			}
			else if (!mo.isDead) {
				//reset frames
				mo.animImage = mo.walkImage;
				
				//refresh combat mode
				mo.combatCounter = mo.combatCounter - HG.CURRENT_DELAY;
				if (mo.combatCounter<=0) {
					mo.isInCombat = false;
				}
				
				//set speed based on walking behavior
				if (mo.isOnPatrol) mo.speed = mo.maxSpeed * GameDesignAreas.patrolSpeed / 100;
				else mo.speed = mo.maxSpeed;
				
				//check for control
				int timeScalePercent = 100;
		    	if (mo.controlStateCounter>=1 && mo.controlStateCounter<40000) {
		    		// Counter values 1..39999 scale speed down linearly. For example, a counter of
		    		// 20000 gives (39999-19999)/39999, so a speed of 100 becomes 50 and
		    		// timeScalePercent becomes 50.
		    		mo.speed = mo.speed * (39999 - (mo.controlStateCounter-1)) / 39999;
		    		timeScalePercent = ((39999 - (mo.controlStateCounter-1)) * 100) / 39999;
		    	}
		    	// At 40000 and above the unit stands still. At 60000 and above it runs at half
		    	// time scale and targets other INCs (see the shot type and INC search below).
		    	if (mo.controlStateCounter>=40000) {
		    		mo.speed = 0;
		    	}
		    	if (mo.controlStateCounter>=60000) {
		    		timeScalePercent = 50;
		    	}
		    	
				gom.correctDrawOrder(mo, mo.move());
				
				//run AI for aggressive units
				if (mo.isAggressive) {
					
					//run calculation of control
					mo.controlStateCounter -= HG.CURRENT_DELAY * 2000 * (mo.controlResistance/1000+100) / 10000;
					if (mo.controlStateCounter<0) {
						mo.controlStateCounter = 0;
						mo.isControlledBy = null;
					}
					
					// AI is skipped only while the unit is controlled and the counter is in
					// 40000..59999.
					if ((mo.isControlledBy==null || mo.controlStateCounter<40000 || mo.controlStateCounter>=60000)) {
						//run aggro manager
						mo.am.run();
						mo.isDetecting = false;
						
						
						//get default setup
						int closestDistance = 0;
						int defaultRange = mo.detectingRange;
						int defaultShotType = 17;
						if (mo.primaryAttackTarget instanceof MovingObjectINC) defaultShotType = 19;
						if (mo.controlStateCounter>=60000) defaultShotType = 6;
						
						//get weapon in combat mode
						InventoryItemWeapon eW = null;
						if (mo.useSlots[mo.activeHand] instanceof InventoryItemWeapon) {
							eW = (InventoryItemWeapon) mo.useSlots[mo.activeHand];
							// Weapon timers run at the unit's time scale, so a unit at 50 percent
							// reloads at half speed.
							eW.reloadTime = eW.reloadTime - HG.CURRENT_DELAY * timeScalePercent / 100;
							eW.shootTime = eW.shootTime - HG.CURRENT_DELAY * timeScalePercent / 100;
							// The search radius starts at weapon reach. Without a weapon it stays
							// 0, so no dist<0 test passes and only an explicit primaryAttackTarget
							// can become closestTarget.
							closestDistance = eW.maxRange * Game.realTilesize / 10;
						} else eW = null;
						
						MovingGameObject closestTarget = null;
						// A unit at 60000 or above ignores heroes and sentries and only looks for
						// INCs below.
						if (mo.controlStateCounter<60000) {
							for (int j=0; j<hcr.numberOfHeroes; j++) {
								//always reset we are detected
								if (hcr.activeHeroes[j].isDetectedBy==mo) {
									hcr.activeHeroes[j].isDetectedBy = null;
								}
								
								int dist = Game.nm.getCosts(mo.x, mo.y, hcr.activeHeroes[j].x, hcr.activeHeroes[j].y);
								// Status 5 inflates the distance seen. For example, level 1 gives
								// 140 percent, so a dist of 100 counts as 140.
								if (hcr.activeHeroes[j].heroStatus[5]) dist = dist * (125+15*hcr.activeHeroes[j].heroStatusLevel[5]) / 100;
								
								//hero got detected
								if (hcr.activeHeroes[j].heroStatus[1] && dist<defaultRange) {
									hcr.activeHeroes[j].isDetected = true;
									hcr.activeHeroes[j].isDetectedBy = mo;
									mo.isDetecting = true;
								}
								
								//check for hero that is within attack range
								if (hcr.activeHeroes[j].heroStatus[1]==false && (
										(mo.primaryAttackTarget==null && (
												dist<closestDistance || //regular attack reach
												dist<defaultRange)) || //Detect other unit
										(mo.primaryAttackTarget==hcr.activeHeroes[j]) //target is set to this unit so ignore normal rule
									)) {
									boolean conFound = Game.nm.hasConnection(mo.x, mo.y, hcr.activeHeroes[j].x, hcr.activeHeroes[j].y, true);
									
									if ( (conFound && 
											dist<closestDistance) || //Attack reach
										 mo.primaryAttackTarget==hcr.activeHeroes[j] //target is set to this unit
										) {
										if (hcr.activeHeroes[j].isDead==false) {
											closestTarget = hcr.activeHeroes[j];
											closestDistance = dist;
										} else {
											hcr.activeHeroes[j].refreshCombatMode();
										}
									}
									if (conFound && dist<defaultRange) {
										//this INC will detect something
										mo.am.addAggro(hcr.activeHeroes[j], 4, HG.CURRENT_DELAY);
										mo.refreshCombatMode();
									}
								}
								
							} //END ITERATE THROUGH HEROES
							
							//now iterate through the placeable helper objects
							for (int j=0; j<gom.gameObjectsPlaceableHelpers.size(); j++) {
								GameObjectPlaceableHelper tO = (GameObjectPlaceableHelper) gom.gameObjectsPlaceableHelpers.elementAt(j);
								if (tO!=null && tO instanceof GameObjectSentry) {
									int dist = Game.nm.getCosts(mo.x, mo.y, tO.x, tO.y);
									//helper got detected
									if (
											((dist<closestDistance || //regular attack reach
												dist<defaultRange) && //Detect other unit
											(mo.primaryAttackTarget==null)) || //Detect other unit
										(mo.primaryAttackTarget==tO) //target is set to this unit
										) {
										boolean conFound = Game.nm.hasConnection(mo.x, mo.y, tO.x, tO.y, true);
										
										if ((conFound &&
												dist<closestDistance) ||
											mo.primaryAttackTarget==tO) {
											
											closestTarget = tO;
											closestDistance = dist;
										}
										if (conFound && dist<defaultRange) {
											//this INC will detect something
											mo.am.addAggro(tO, 4, HG.CURRENT_DELAY);
										}
										
									}
								} //END IS SENTRY GUN
							}
							
							//mark all heroes detected by this INC
							if (mo.isDetecting) {
								for (int k=0; k<hcr.numberOfHeroes; k++) {
									if (hcr.activeHeroes[k].isDetectedBy==mo) hcr.activeHeroes[k].isDetected = true;
								}
							}
						}
						
						
						//find opposing INC to combat
						if (mo.primaryAttackTarget instanceof MovingObjectINC || mo.controlStateCounter>=60000) {
							// closestDistance carries over from the hero search, so an INC
							// replaces the target only if it is nearer still.
							for (int j=0; j<gom.gameObjectsINC.size(); j++) {
								MovingObjectINC oE = (MovingObjectINC) gom.gameObjectsINC.elementAt(j);
								
								if (oE!=null && oE!=mo) {
									int dist = Game.nm.getCosts(mo.x, mo.y, oE.x, oE.y);
									//INC got detected
									if (dist<closestDistance &&
											Game.nm.hasConnection(mo.x, mo.y, oE.x, oE.y, true)) {
										
										//that's a close one. Fight!
										if (dist<closestDistance && !mo.isDead) {
											closestTarget = oE;
											closestDistance = dist;
										}
										
									} //END DETECTED RANGE
									
								}
							}
						} //END FIND OPPOSING INCS
						
						
						//check aggression
						if (eW!=null && eW.shootTime<=0 && eW.reloadTime<=0) {
							// Clamp so negative leftover time does not shorten the next cycle.
							eW.shootTime = 0;
							eW.reloadTime = 0;
							
							//shoot on aggro target
							if (closestTarget!=null) {
								// Re-check reach because a forced primaryAttackTarget can be
								// chosen beyond weapon range.
								if (closestDistance<eW.maxRange*Game.realTilesize/10) {
									//we are in range
									if (Game.pm.createNewShot(mo.x, mo.y, 0, mo, closestTarget, closestDistance, defaultShotType)) {
										//stop the unit while shooting
										mo.stopMovement();
										mo.setOnPatrol(false);
									}
								} else {
									//unit aggro but too far away
									if (!mo.isOnPath) {
										//find a path to enemy and hope we find an attacking point
										mo.commandTarget = closestTarget;
										mo.command = 2;
										
										//plot path
										mo.currentPath = new Path2D();
										mo.currentPath = Game.nm.findPath(mo, closestTarget.x, closestTarget.y);
										mo.gotNewPath();
									}
								}
							} else {
								// Units frozen by control keep their current strategy.
								if (mo.speed>0) {
									updateStrategy(mo);
								} //END RUN STRATEGY
							}
							
						} //END SHOOTING
						
					} //END USE AI
					
				} //END DO AGGRESSION
				
			} //end not dead
			else if (mo.isDead) {
				//add movement for jumping dead units
				if (mo.z != 0) mo.move(); else {
					mo.triggerDeathFX();
				}
				
				//check for lootable unit
				if (mo.isLootable) {
					boolean lootFound = false;
					
					for (int j=0; j<hcr.numberOfHeroes; j++) {
						// A living hero within two thirds of a tile on both axes picks up the
						// loot; setting j ends the loop.
						if (!hcr.activeHeroes[j].isDead && Math.abs(hcr.activeHeroes[j].x - mo.x) < Game.realTilesize*2/3 && Math.abs(hcr.activeHeroes[j].y - mo.y) < Game.realTilesize*2/3) {
							lootFound = true;
							j = hcr.numberOfHeroes;
						}
					}
					
					//loot found
					if (lootFound) {
						//open message
						Game.mm.createNewMessage(0);
						Game.mm.addTxtForItems(mo.inventory);
						Game.mm.addItems(mo.inventory);
						Game.mm.finishNewMessage();
						
						//create items for the heroes
						hcr.recieveItems(mo.inventory);
						
						//set looted in world status
						wsm.setStatus(gom, Game.area, mo, 2, true);
						
						//delete this lootable
						gom.gameObjectsINC.removeElement(mo);
						gom.gameObjectsDraworder.removeElement(mo);
						// Step back so the element that shifted into slot i is not skipped.
						i--;
						
						//play sound
						Sound.queueSound(25);
					} //END LOOT FOUND
					
				} //END IS LOOTABLE
				
			} //end isDead
			
		}
		
		
	} //END MOVE ALL
	
	
	public void updateStrategy(MovingObjectINC mo) {
		//units on patrol
		if (mo.aiPrototype==1 && !mo.isOnPath) {
			// closestWP.x is the route index (negative when none was found) and closestWP.y is the
			// waypoint index on that route.
			Vector2D closestWP = Game.wpm.findClosest(mo.x, mo.y, mo.lastPatrolRoute);
			int closestWPn = closestWP.y;
			
			//create path points
			if (closestWP.x>=0) {
				//create path
				mo.currentPath = new Path2D();
				
				if (mo.patrolDirection==0) mo.patrolDirection = +1;
				
				//check for circle route waypoint
				if (Game.wpm.isCircle[closestWP.x]) {
					//set advancing direction
					if (mo.patrolDirection==+1 && closestWPn==Game.wpm.wayPointRoutes[closestWP.x].length-1) closestWPn = 0;
					if (mo.patrolDirection==-1 && closestWPn==0) closestWPn = Game.wpm.wayPointRoutes[closestWP.x].length-1;
				}
				else {
					//change direction
					mo.patrolDirection *= -1;
					if (mo.patrolDirection==+1 && closestWPn==Game.wpm.wayPointRoutes[closestWP.x].length-1) mo.patrolDirection = -1;
					if (mo.patrolDirection==-1 && closestWPn==0) mo.patrolDirection = +1;
				}
				
				//create path
				mo.currentPath.add(mo.x,mo.y);
				
				if (mo.patrolDirection==+1) {
					for (int i=closestWPn; i<Game.wpm.wayPointRoutes[closestWP.x].length; i++) {
						mo.currentPath.add(Game.wpm.wayPointRoutes[closestWP.x][i].x, Game.wpm.wayPointRoutes[closestWP.x][i].y);
					}
				}
				
				if (mo.patrolDirection==-1) {
					for (int i=closestWPn; i>=0; i--) {
						mo.currentPath.add(Game.wpm.wayPointRoutes[closestWP.x][i].x, Game.wpm.wayPointRoutes[closestWP.x][i].y);
					}
				}
				
				//set new route
				mo.lastPatrolRoute = (byte) closestWP.x;
				mo.setOnPatrol(true);
				mo.gotNewPath();
			} else {
				//go back to origon
				mo.patrolDirection = 0;
				mo.setOnPatrol(false);
				
				mo.currentPath = new Path2D();
				mo.currentPath = Game.nm.findPath(mo, mo.origonX, mo.origonY);
				mo.gotNewPath();
			}
			
			
		} //END USE PATROL AI
		
		//passive units that only fight back
		if (mo.aiPrototype==0) {
			//check if we are to far away from origon
			if ((mo.x < mo.origonX - Game.realTilesize/2 || mo.y < mo.origonY - Game.realTilesize/2 ||
					mo.x > mo.origonX + Game.realTilesize/2 || mo.y > mo.origonY + Game.realTilesize/2) &&
					!mo.isOnPath) {
				//go back to origon
				mo.currentPath = new Path2D();
				mo.currentPath = Game.nm.findPath(mo, mo.origonX, mo.origonY);
				mo.gotNewPath();
				
			}	
			
		} //END USE AI NONE
		
		//use random walk
		if (mo.aiPrototype==2 && !mo.isOnPath) {
			
			//find random point
			int nPointX = mo.x + Util.random(Game.realTilesize*10)-Game.realTilesize*5;
			int nPointY = mo.y + Util.random(Game.realTilesize*10)-Game.realTilesize*5;
			
			// The target must lie strictly inside the map.
			if (nPointX>0 && nPointY>0 && nPointX<Game.bm.width*Game.realTilesize && nPointY<Game.bm.height*Game.realTilesize) {
				//make sure we are not stuck
				if (bm.isFree(mo.x, mo.y, false, false)==false) {
					mo.unstuck();
				}
				
				//go to random point - check if allowed to go there
				if (bm.isFree(nPointX, nPointY, false, false) &&
					bm.isFree(nPointX, nPointY-Game.realTilesize/2, false, false) &&
					Game.nm.hasConnection(mo.x, mo.y, nPointX, nPointY, true) &&
					Game.nm.hasConnection(mo.origonX, mo.origonY, nPointX, nPointY, true)) {
					
					//plot path
					mo.currentPath = new Path2D();
					mo.currentPath = Game.nm.findPath(mo, nPointX, nPointY);
					mo.gotNewPath();
					
					//set walker status
					if (mo.currentPath!=null) mo.setOnPatrol(true);
				}
			}
			
		} //END USE AI RANDOM WALKER
		
		//use follower
		if (mo.aiPrototype==3 && !mo.isOnPath) {
			//follow hero[0]
			if (Game.hcr.oneAlive) {
				// Heroes are followed only when they are in the same area as the unit.
				if (Game.nm.areaMap[Game.hcr.activeHeroes[0].x / Game.realTilesize][Game.hcr.activeHeroes[0].y / Game.realTilesize] == 
					Game.nm.areaMap[mo.x / Game.realTilesize][mo.y / Game.realTilesize]) {
					mo.currentPath = new Path2D();
					mo.currentPath = Game.nm.findPath(mo, Game.hcr.activeHeroes[0].x, Game.hcr.activeHeroes[0].y);
					mo.gotNewPath();
				}
			} else {
				//go back to origon
				mo.currentPath = new Path2D();
				mo.currentPath = Game.nm.findPath(mo, mo.origonX, mo.origonY);
				mo.gotNewPath();
			}
			
		} //END USE FOLLOWER STRATEGY
		
	} //END UPDATE AI
	
	
	/**
	 * Picks the INC nearest to (x,y) within the selection radius. It returns the action for it, or
	 * oldOption when none qualifies. currentEnemySelectable holds the chosen index or -1.
	 */
	public int updateSelectorOption(int oldOption, int x, int y, int DEFAULT_ENEMY_UNITTYPE, boolean CHECK_ARROW) {
		//set up
		int radius = Game.scale*12/2;
		int baseTreshold = radius*radius;
		int treshold = baseTreshold;
		if (CHECK_ARROW) treshold = 2*treshold;
		
		currentEnemySelectable = -1;
		currentEnemySelectableRange = 99999;
		
		int result = oldOption;
		
		//iterate through enemies
		for (int i=0; i<gom.gameObjectsINC.size(); i++) {
			MovingObjectINC mo = (MovingObjectINC) gom.gameObjectsINC.elementAt(i);
			
			if (mo!=null) {
				mo.canBeSelected = false;
				
				//check first if we have this object in our hand
				boolean trueFound = false;
				if (CHECK_ARROW) {
					//went through precheck so check if really found
					int d = (mo.x-x)*(mo.x-x);
					// The arrow check uses an ellipse shifted down by a third of the radius, with
					// the vertical part weighted by 2/3.
					d += (mo.y-mo.yOffset-y-radius/3)*(mo.y-mo.yOffset-y-radius/3)*2/3;
					if (d<baseTreshold) trueFound = true;
				} else trueFound = true;
				
				if (trueFound) {
					int range = (mo.x-x)*(mo.x-x) + (mo.y-mo.yOffset-y)*(mo.y-mo.yOffset-y);
					
					if (range<treshold) {
						// && binds tighter: type 0 accepts any unit, while other types need a
						// matching subclass and an aggressive unit.
						if (DEFAULT_ENEMY_UNITTYPE==0 || mo.subclass==DEFAULT_ENEMY_UNITTYPE && mo.isAggressive) {
							currentEnemySelectable = i;
							currentEnemySelectableRange = range;
							// Shrinking the threshold makes the nearest match win.
							treshold = range;
						}
					}
				} //END WE FOUND SOMETHING OVER ARROW
				
			} //end exists
		} //end for
		
		//an enemy was found in range
		if (currentEnemySelectable>=0) {
			MovingObjectINC mo = (MovingObjectINC) gom.gameObjectsINC.elementAt(currentEnemySelectable);
			mo.canBeSelected = true;
			
			//get selection action for the unit type
			if (DEFAULT_ENEMY_UNITTYPE==0) {
				if (mo.isAggressive==true) {
					if (mo.isDead==false) result = 3; else result = 0;
				} else {
					if (mo.dialog>0) {
						//normal speak option only come with dialog attached
						result = 9;
					}
					else {
						result = 1;
					}
				}
			}
			else if (DEFAULT_ENEMY_UNITTYPE==1) {
				// Dead units of types 1 and 2 leave the result at oldOption.
				if (mo.isDead==false) result = 5;
			}
			else if (DEFAULT_ENEMY_UNITTYPE==2) {
				if (mo.isDead==false) result = 6;
			}
		} //END FOUND INC
		
		//return result
		return result;
	}


	public boolean isCollsionObject(int i) {
		return true;
	}


}
