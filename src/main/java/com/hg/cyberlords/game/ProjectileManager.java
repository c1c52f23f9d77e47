package com.hg.cyberlords.game;

import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;

public class ProjectileManager
{
	public GameObjectManager gom = null;
	
	public ProjectileManager(GameObjectManager gom)
	{
		super();
		this.gom = gom;
	}
	
	/**
	 * Returns true when a shot object was created. Ammo, energy and clip are spent only for
	 * weapons; a special item in the active hand always fires. target must be non-null, since its
	 * position sets the attack direction.
	 */
	public boolean createNewShot(int x, int y, int z, MovingGameObject shooter,
			GameObject target, int range, int projectile)
	{
		boolean success = false;
		boolean createShot = false;
		int shootTime = 200;

		// if shooter has weapon in a hand
		if(shooter.useSlots[shooter.activeHand] instanceof InventoryItemWeapon)
		{
			InventoryItemWeapon wep = (InventoryItemWeapon) shooter.useSlots[shooter.activeHand];
			// ammo -1 means no ammo is needed. Projectiles 10 to 13 draw one unit per shot from
			// ammo slot 0.
			int ammo = -1, ammoHasLeft = 0;
			
			// if (we need ammo for this weapon)
			if(wep.projectile == 10 || wep.projectile == 11 ||
					wep.projectile == 12 || wep.projectile == 13)
			{
				ammo = 0;
				ammoHasLeft = 1;
			}
			
			// now the correct shoot times for each animation type
			if(wep.projectile == 10)
				shootTime = 300;
			// shootTime is the shooter's animation length, not the weapon cooldown.
			if(wep.projectile == 12)
				shootTime = 50;
			if(wep.projectile == 11)
				shootTime = 150;
			
			boolean showHudEquipment = true; 
			int reloadFactor = 100; // in percent. 100 = no change in reload time
			
			// if (shooter is a hero)
			if(shooter instanceof MovingObjectHero)
			{
				// Only heroes track ammo; other shooters fire without it.
				MovingObjectHero hero = (MovingObjectHero) shooter;
				
				// if we don't have any ammo left
				if(ammo >= 0 && Game.hcr.groupAmmoCounter[ammo] < ammoHasLeft)
				{
					// show message only once (only for hero, not for enemies)
					if(!Game.showAllertAmmoGone)
					{
						Game.mm.createNewMessage(0);
						Game.mm.addTxt(Language.get(533), 2);
						Game.mm.finishNewMessage();
						// The flag limits the out-of-ammo alert to one showing.
						Game.showAllertAmmoGone = true;
					}
					
					// no more ammo => no more shoot
					showHudEquipment = false;
				}
				
				// if (there is ammo available)
				else if(ammo >= 0 && wep.energyCosts <= hero.energyPoints)
				{
					// consume ammo
					Game.hcr.groupAmmoCounter[ammo] -= ammoHasLeft;
					Game.hcr.groupInventory.consumeFullItem(new InventoryItemAmmo(4000, ammoHasLeft));
					
					// if (have stopair status active AND there is enough energy left)
					if(hero.heroStatus[2] &&
							hero.energyPoints >= (2000 - (250 * (hero.heroStatusLevel[2]))) + wep.energyCosts) 
					{
						// E.g. status level 2 costs 2000 - 500 = 1500 energy and gives factor 75,
						// cutting shoot and reload times to 75%.
						reloadFactor = 100 - (15 + (5 * hero.heroStatusLevel[2]));
					
						// consume oxygen
						hero.energyPoints -= (2000 - (250 * (hero.heroStatusLevel[2])));
					}

					// if (ammo is running low, check the warning thresholds)
					if(Game.hcr.groupAmmoCounter[ammo] < Game.hcr.groupAmmoCounterMax[ammo] / 3)
					{
						// Thresholds for a = 3 down to 0 are tenths of capacity, rounded down to
						// tens above 5 and to fifties above 100. With capacity 200 they are 60,
						// 40, 20 and 0, and a match at 0 shows the out-of-ammo text. They are
						// checked only below a third of capacity.
						for(int a = 3; a + 1 >= 1; a--)
						{
							int ammoThreshold = Game.hcr.groupAmmoCounterMax[ammo] * a / 10;

							// if (we have enough ammo left)
							if(ammoThreshold > 5 && ammoThreshold <= 30)
							{
								// round ammo to the tens
								ammoThreshold -= ammoThreshold % 10;
							}

							// if (we have enough ammo left)
							if(ammoThreshold > 30 && ammoThreshold <= 100)
							{
								// round ammo to the tens
								ammoThreshold -= ammoThreshold % 10;
							}

							// if (we have enough ammo left)
							if(ammoThreshold > 100)
							{
								// round ammo to the 50er
								ammoThreshold -= ammoThreshold % 50;
							}

							// if (ammo has reached this threshold)
							if(Game.hcr.groupAmmoCounter[ammo] == ammoThreshold)
							{
								Game.mm.createNewMessage(0);

								// if (we are checking against a higher number limit)
								if(a > 0)
									Game.mm.addTxt(Language.get(534) + ": " + ammoThreshold, 2);
								else
									Game.mm.addTxt(Language.get(533), 2);
								Game.mm.finishNewMessage();

								// Ends the loop, so at most one warning shows per shot.
								a = -1;//reset ammocounter
							}
						}
					}
				}
				
				// if should create shot, activate animation
				if(showHudEquipment)
				{						
					// inform the hero to render this equipment
					hero.setShowHud(wep.img, wep.frm, -1, -1, 2, 1000);
				}
			}
			
			createShot = showHudEquipment; // if false, don't create shot

			// if(we have enough energy to cover the usage and we can create a shot)
			if(wep.energyCosts <= shooter.energyPoints && createShot)
			{
				// consume energypoints
				shooter.energyPoints -= wep.energyCosts;

				// create shootanimation
				wep.shootTime = wep.maxShootTime * reloadFactor / 100;
				
				wep.currentClipCounter--;

				// if (clip is empty, start reloading)
				if(wep.currentClipCounter <= 0)
				{
					// The clip refills at once; the reload time is what blocks firing.
					wep.currentClipCounter = wep.clipSize;
					wep.reloadTime = (wep.maxReloadTime * reloadFactor / 100);
				}

				// play sounds
				switch(wep.projectile)
				{
				// Only projectile 0 and projectiles 10 to 13 play the weapon sound.
				case 0:
					// set new sound
					Sound.queueSound(wep.sound);
					break;
				case 10:
				case 11:
				case 12:
				case 13:
					// set new sound
					Sound.queueSound(wep.sound);
					break;
				default:
					break;
				}

				// we did create a shot
				success = true;
			}
		}

		// either the weapon we're using is broken or we've no ammo left
		createShot = success;

		// special weapons don't need ammo 
		if(shooter.useSlots[shooter.activeHand] instanceof InventoryItemSpecial)
			createShot = true;
		
		// if(enough energy for shoot and it is a weapon OR if it is a special item)
		if(createShot)
		{
			// generate shots
			GameObjectShots s = new GameObjectShots(x, y, z, shooter, target, range, projectile);
			Game.gom.addNewGameObject(s);

			// for charakter animation, activate shooting animation
			shooter.isInShootingAnimation = true;
			shooter.isInShootingAnimationCounterMax = shootTime;
			shooter.isInShootingAnimationCounter = shooter.isInShootingAnimationCounterMax;

			// set landing position for bullet
			shooter.xDirLastAttack = target.x - s.x;
			shooter.yDirLastAttack = target.y - s.y;

			// we did create a shot
			success = true;
		}

		return success;
	}
	
	/**
	 * A shot stays listed after reaching its target. Damage is applied once, guarded by
	 * damageDone, and the shot is removed only when currentStepsToResolve runs out.
	 */
	public void moveShots()
	{
		// for every shot present
		for(int s = 0; s < gom.gameObjectsShot.size(); s++)
		{
			// get next shot
			GameObjectShots sh = (GameObjectShots) gom.gameObjectsShot.elementAt(s);
			
			// perform move
			boolean hasMoved = sh.move();
			
			// correct draw if necessary
			gom.correctDrawOrder(sh, hasMoved);
			
			// if (shot has reached target)
			if(sh.currentStepsToTarget <= 0)
			{
				// if(we have not yet done damage by ourselves)
				if(!sh.damageDone) 
				{
					// hitFlag bits choose who an area hit damages: 1 heroes, 2 auto-targeted INCs,
					// 4 other INCs, 8 mines, 0x10 sentries. The original target is hit even
					// outside the area if its bit matches and a connection exists.
					sh.damageDone = true;

					// if no aoerange and flag to follow target
					if(sh.aoeRange <= 0 && sh.followTarget)
					{
						// if(the target of the shot still exists, is hit and it is a MovingGameObject)
						if(sh.target != null && sh.hits && sh.target instanceof MovingGameObject)
						{
							// A single-target hit needs sh.hits, and a target already at zero hit
							// points is left alone.
							MovingGameObject mgo = (MovingGameObject) sh.target;
							
							// if (target is not dead already)
							if(mgo.hitPoints > 0)
							{
								mgo.getsDamaged(sh);
							}
						}
					}
					else
					{
						// damage all INCs in range
						for(int t = 0; t < gom.gameObjectsINC.size(); t++)
						{
							// get next INC
							MovingObjectINC m2 = (MovingObjectINC) gom.gameObjectsINC.elementAt(t);
							
							// if (INC in aoerange OR is the original target) AND (INC is alive) AND INC is aggressive AND (INC might get damage by this shot) AND has connection to shot
							if((Game.nm.getCosts(sh.x, sh.y, m2.x, m2.y) < sh.aoeRange || m2 == sh.target) &&
									m2 != null && m2.hitPoints > 0 && m2.isAggressive &&
									((m2.isAutoTarget && (sh.hitFlag & 2) > 0)
									|| (!m2.isAutoTarget && (sh.hitFlag & 4) > 0)) && 
									Game.nm.hasConnection(sh.x, sh.y, m2.x, m2.y, true))
							{
								m2.getsDamaged(sh);
							}
						}
						
						// damage all placeable helpers in range
						for (int h = 0; h < gom.gameObjectsPlaceableHelpers.size(); h++)
						{
							GameObjectPlaceableHelper h2 = (GameObjectPlaceableHelper) gom.gameObjectsPlaceableHelpers.elementAt(h);
							// if (helper in aoerange or is the original target) AND is alive AND helper might be damaged by this shot AND it can reach damager
							if((Game.nm.getCosts(sh.x, sh.y, h2.x, h2.y) < sh.aoeRange || h2 == sh.target) &&
									h2 != null && h2.hitPoints > 0 && ((h2 instanceof GameObjectMine && (sh.hitFlag & 8) > 0)
									|| (h2 instanceof GameObjectSentry && (sh.hitFlag & 0x10) > 0))
									&& Game.nm.hasConnection(sh.x, sh.y, h2.x, h2.y, true))
							{
								h2.getsDamaged(sh);
							}
						}
						
						// damage all heroes in range
						for(int h = 0; h < Game.hcr.numberOfHeroes; h++)
						{
							// get next hero
							MovingObjectHero h2 = Game.hcr.activeHeroes[h];

							// if (hero in aoerange OR is the original target) AND (hero is alive) AND (hero might be damaged by this projectile) AND hero has connection to shot target
							if((Game.nm.getCosts(sh.x, sh.y, h2.x, h2.y) < sh.aoeRange || h2 == sh.target) && h2 != null && h2.hitPoints > 0 
									&& ((sh.hitFlag & 1) > 0 ) && Game.nm.hasConnection(sh.x, sh.y, h2.x, h2.y, true))
							{
								h2.getsDamaged(sh);
							}
						}
						
						// if (this aoe is big)
						if(sh.aoeRange >= Game.realTilesize * 11 / 10)
						{
							Sound.queueSound(16); // using big explosion sound effect
						}
						
						// add star explosions
						if(sh.aoeRange > Game.realTilesize / 2)
						{
							// number of explosion rings
							int range = ((sh.aoeRange / (Game.realTilesize / 2)) - 1);

							// draw the explosion rings
							int stepLookup = 0;
							// Rings sit at i half-tiles. E.g. aoeRange of 3 tiles gives range 5
							// and rings 1 to 4. stepLookup carries over from ring to ring instead
							// of restarting.
							boolean killVisualObstacle = false;
							for(int i = 1; i < range; i++)
							{
								// define step size for this ring
								int rangeStepLookup = Math.max(64 - i * 4, 8) * 12 / 12;

								// draw one wave
								for(int j = 0; j <= 512 / rangeStepLookup; j++)
								{
									// calculate next position on circle
									stepLookup += rangeStepLookup;

									// Lookup values are divided by 65536, so they are fixed point
									// with 65536 as one.
									int dx = Util.cosLook(stepLookup) * (Game.realTilesize * i / 2) / 65536;
									int dy = Util.sinLook(stepLookup) * (Game.realTilesize * i / 2) / 65536;

									//activate kill obstacle if we come to the last middle jump
									if(i == (range + 1) / 2 && j == 0)
										killVisualObstacle = true;

									if(Game.nm.hasConnection(sh.x, sh.y, sh.x + dx, sh.y + dy, killVisualObstacle))
									{
										Game.gom.addFXAnimation(new FXExplosion(sh.x + dx, sh.y + dy, 0, 100 * i, killVisualObstacle, (100 * sh.aoeRange / Game.realTilesize + 100)));
										// Only the first connected point from the middle ring
										// onward gets the obstacle-clearing flag.
										killVisualObstacle = false;
									}
								}							
							}
						}
					}						
				}
				// if(last animation has played and we're already finished)
				else if(sh.currentStepsToResolve <= 0)
				{
					gom.gameObjectsShot.removeElement(sh); // remove from this game object manager
					gom.gameObjectsDraworder.removeElement(sh); // remove from the game object manager list that keeps the draw order
					s--;
				}
			}
		}
	}
	
}
