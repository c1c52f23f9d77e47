/*
 * Runs the per-frame motion, animation, command handling, damage, item use, save/load and drawing
 * for objects that walk, fly or stand in the level. Each frame, move() advances the position in
 * steps of a thousandth of a unit. While a path is active it calls setMovementVectorForPath, which
 * asks updateCommand whether the target is in range yet. That step may fire a shot, start using
 * something or end the path. startUsing picks a duration and calls finishUsing at once when that
 * duration is zero; finishUsing places, collects or operates the object. getsDamaged scales
 * incoming damage and handles healing, mind control, energy shielding and aggro, and draw() paints
 * shadow, body, weapon and head in a facing-dependent order, or a death pose.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.DataOutputStream;

//Common state and behaviour of heroes, enemies and other moving objects
public class MovingGameObject extends GameObject {
	
	public static final int SUBCLASS_NO_PERSON = -1;
	public static final int SUBCLASS_SENTRY = 11;
	public static final int SUBCLASS_MINE = 12;
	
	public static final int SUBCLASS_ALL = 0;
	public static final int SUBCLASS_HUMAN = 1;
	public static final int SUBCLASS_ROBOT = 2;
	public static final int SUBCLASS_HEROES = 3;
	public static final int SUBCLASS_INC = 4;
	
	public static final int SUBCLASS_ALL_HELPER = 10;
	
	/**
	 * Milliseconds of dying animation after which the body counts as lying flat.
	 * proceedDyingAnimation lays it down on the frame that crosses this mark, and draw shows the
	 * last death frame from then on.
	 */
	public static final int LAST_DYING_FRAME = 700;
	
	/**
	 * Command codes held in command. For each code, updateCommand decides which distance counts as
	 * reached and what action starts there.
	 */
	public static final int COMMAND_WALK = 0;
	public static final int COMMAND_WALK_CLOSE = 1;
	public static final int COMMAND_ATTACK = 2;
	public static final int COMMAND_USE = 3;
	public static final int COMMAND_MINDCONTROL = 4;
	public static final int COMMAND_UPLINK_ENEMY = 5;
	public static final int COMMAND_HEAL = 6;
	public static final int COMMAND_PLACE_STH = 7;
	public static final int COMMAND_PICKUP_STH = 8;
	public static final int COMMAND_TALK = 9;
	public static final int COMMAND_UPLINK_TERMINAL = 10;
	
	/**
	 * Using states. startUsing chooses the duration for each state, finishUsing applies the effect
	 * for PLACE, COLLECT and USE, and NONE means idle.
	 */
	public static final int USING_STATE_NONE = 0;
	public static final int USING_STATE_USE = 1;
	public static final int USING_STATE_PLACE = 2;
	public static final int USING_STATE_COLLECT = 3;
	public static final int USING_STATE_EQUIP = 4;
	public static final int USING_STATE_TALK = 5;
		
	/**
	 * Codes read once by triggerDeathFX. The robot and camera codes produce the same effect.
	 */
	public static final int FX_ROBOT_EXPLOSION = 1;
	public static final int FX_CAMERA_EXPLOSION = 2;
	public static final int FX_BLOOD_FOUNTAIN = 3;
	public static final int NO_FX = 0;
	
	/**
	 * Values stored in drawOrderParts. draw() walks one row of four of them per facing.
	 */
	public static final int DRAWING_PART_SHADOW = 0;
	public static final int DRAWING_PART_BODY = 1;
	public static final int DRAWING_PART_WEAPON = 2;
	public static final int DRAWING_PART_HEAD = 3;
	
	/**
	 * Indices into useSlots, matching the values activeHand takes.
	 */
	public static final int SLOT_PRIMARY = 0;
	public static final int SLOT_SECONDARY = 1;
	
	//Hero data (or common data)
	public Path2D currentPath;
	
	public int lastMovingDirection;
	public int movingDirection;
	public int lastX;
	public int lastY;
			
	public boolean isOnPath;
	public boolean movementBlocked;
	public boolean hasRegularWeapon;
	
	public int standImage;
	public int standImageAnim;
	public int walkImage;
	public int shootImage;
	public int strikeImage;
	public int deathImage;
	public int headImage;
	
	public boolean isAggressive;
	public boolean canBeSelected = true;
	public boolean isLootable;
	
	public int kind;
	public int subclass;
	
	/**
	 * Armor adds 1000 to these per bonus point, matching the 1000-fold scaling of incoming damage
	 * in getsDamaged.
	 */
	public int hitPoints;
	public int energyPoints;
	
	/**
	 * Base maxima without armor. updateArmorStats rebuilds maxHitPoints and maxEnergyPoints from
	 * them every time it runs.
	 */
	public int basicMaxHitPoints;
	public int basicMaxEnergyPoints;
	
	public int maxHitPoints;
	public int maxEnergyPoints;
	
	/**
	 * getsDamaged raises controlStateCounter when a mind-control shot lands, and controlResistance
	 * is subtracted from the random range of that raise.
	 */
	public int controlStateCounter;
	public int controlResistance;
	
	public MovingGameObject isControlledBy;
	public MovingGameObject isControlling;
	
	/**
	 * move() spends the countdown in milliseconds and adds healOverTimePerSecond pro rata per
	 * frame while it is positive.
	 */
	public int healOverTimeCountdown;
	public int healOverTimePerSecond;
	
	/**
	 * Set to 200 when health is lost or healed, or energy is drained, in move and getsDamaged.
	 */
	public int showHealthDamageTaken;
	public int showEnergyDamageTaken;
	
	/**
	 * Movement per 100 ms in thousandths of a unit. move() multiplies by CURRENT_DELAY / 100, so
	 * speed does not depend on the frame rate.
	 */
	public int xDir;
	public int yDir;
	public int zDir;
	
	/**
	 * Direction of the last attack. move() uses it to face the shooting animation instead of the
	 * walking direction.
	 */
	public int xDirLastAttack;
	public int yDirLastAttack;

	/**
	 * setDirection uses speed to size the movement vector.
	 */
	public int maxSpeed;
	public int speed;
	public int currentSpeed;
	/**
	 * When above zero, move() keeps z bobbing around this height on a sine curve.
	 */
	public int flightHeight;
	
	public int deathFX;
	
	/**
	 * Position at the start of move(), in thousandths, kept so the frame's movement can be
	 * measured.
	 */
	public int oldX;
	public int oldY;
	public int oldZ;
	
	/**
	 * Indexed as [weapon type][weapon group][row * 2] for x and [row * 2 + 1] for y, then
	 * multiplied by scale / 4. Type 0 has four groups, type 1 five and type 2 one. draw forces
	 * type 2 with group 0 when the hand is empty or holds a special item.
	 */
	public static final int[][][] weaponImageOffset = {{{12,4, -20,4, -4,0, 20,-12}, 
										{12,4, -20,4, -4,0, 20,-12}, 
										{12,4, -20,4, -4,0, 20,-12}, 
										{24,16, -8,16, 4,16, 16,0}},
										{{20,16, -16,16, 0,8, 16,-8},
										{20,16, -16,16, 0,8, 16,-8},
										{20,16, -16,16, 0,8, 16,-8},
										{24,16, 0,16, 12,24, 12,24},
										{24,16, 0,16, 12,24, 12,24}},
										{{24,16, -8,16, 4,16, 16,0}}};
	
	/**
	 * One row per facing row (animFrmY + aniGrp): 0 right, 1 left (mirrored), 2 positive y, 3
	 * negative y. Row 3 paints the weapon before head and body, so the body covers the weapon in
	 * that facing.
	 */
	public static final int[][] drawOrderParts = {{0,1,2,3}, {0,1,2,3}, {0,1,2,3}, {0,2,3,1}};
	/**
	 * Rows are facing rows; each row holds x,y pairs for up to four walk frames, added to the
	 * weapon offset while walking out of combat.
	 */
	public static final int[][] weaponOffsetsForWalking = {{-2,0,0,0,2,0,0,0}, {2,0,0,0,-2,0,0,0}, {0,-2,0,0,0,2,0,0}, {0,2,0,0,0,-2,0,0}};
	/**
	 * Same layout as the walking weapon offsets, applied to the head so it bobs with the walk
	 * frames.
	 */
	public static final int[][] headOffsetsForWalking = {{0,0,-1,0,0,0,-1,0}, {0,0,1,0,0,0,1,0}, {0,0,0,-1,0,0,0,-1}, {0,0,0,-1,0,0,0,-1}};
	/**
	 * Indexed by weapon imageCategory, with 2 used when no weapon is held, then by facing row
	 * pairs.
	 */
	public static final int[][] headOffsetsForAttack = {{1,0,-1,0,0,1,0,-1}, {0,0,0,0,0,0,0,0}, {0,0,0,0,0,0,0,0}};
	public static final int[] flightFrameHeightOffsets = {0, -1, 0, 1};
		
	public static final int standard_scale = 2;
	public static final int scale = Config.SCALE;
	/**
	 * Grows linearly with Config.SCALE: 4 at scale 2, 8 at scale 4.
	 */
	public static final int MOVING_OBJECT_WIDTH = 4 * scale / standard_scale;
		
	/**
	 * Holds a MovingGameObject, GameObjectInteractive or Vector2D. updateCommand branches on its
	 * runtime type.
	 */
	public Object commandTarget;
	public int command;
	/**
	 * The enemy that setMovementVectorForPath chases again when an ATTACK path ends and that enemy
	 * is still alive.
	 */
	public MovingGameObject primaryAttackTarget;

	/**
	 * Two entries, primary and secondary, matching the loops over i < 2. activeHand picks the one
	 * in use.
	 */
	public InventoryItem[] useSlots;
	public int activeHand;
	
	public Inventory inventory;
	/**
	 * updateArmorStats reads exactly three entries.
	 */
	public InventoryItemArmor[] armor;
	
	/**
	 * startUsing sets currentUsingTime equal to maxUsingTime. Being hit while using pushes
	 * currentUsingTime halfway back toward maxUsingTime.
	 */
	public int usingState;
	public int currentUsingTime;
	public int maxUsingTime;
	public Object usingObject;
	public boolean usingStateStoppable;
	
	public int combatCounter;
	public boolean isInCombat;
	public boolean isDead;
	public boolean isInShootingAnimation;
	/**
	 * Counts down in milliseconds from the max. move() maps the elapsed fraction onto the weapon
	 * animation frame.
	 */
	public int isInShootingAnimationCounter;
	public int isInShootingAnimationCounterMax;
	public boolean isInDyingAnimation;
	public int isInDyingAnimationCounter;
	public int isInDyingAnimationCounterMax;
	
	/**
	 * The placeable object that updateCommand moves to the chosen spot before starting
	 * USING_STATE_PLACE; it must be set before a PLACE_STH command reaches its target.
	 */
	public GameObject targetCreation;
	
	public boolean move() {
		
		// Whole and fractional parts are combined into thousandths, so x = 5 with subX = 250 gives
		// 5250.
		oldX = x * 1000 + subX;
		oldY = y * 1000 + subY;
		oldZ = this.z * 1000 + subZ;
		
		//If the object is dead, it falls down to the ground
		int newX = oldX;
		// newX and newY only change when the object actually moves. Comparing them with the old
		// values later picks the stand or walk animation.
		int newY = oldY;

		if (isDead) {
			// A dead object accelerates downward by 20 * realTilesize per frame, capped at 100
			// times that. When z drops below ground, both the speed and z are reset to 0.
			zDir = zDir - 20 * Game.realTilesize;
			if (zDir < -20 * Game.realTilesize * 100) {
				zDir = -20 * Game.realTilesize * 100;
			}
			if (this.z < 0) {
				zDir = 0;
				this.z = 0;
			}
		} else {
			if (healOverTimeCountdown > 0) {
				healOverTimeCountdown -= HG.CURRENT_DELAY;
				// With a 50 ms frame and 2000 per second, each frame adds 100. The counter is only
				// shown when the cap is not hit.
				hitPoints = hitPoints + HG.CURRENT_DELAY * healOverTimePerSecond  / 1000;
				
				if (hitPoints > maxHitPoints) {
					hitPoints = maxHitPoints;
				} else {
					showHealthDamageTaken = 200;
				}
			}
		}
		
		//Let's walk
		if (!movementBlocked) {
			//Scale the movement vector with the frame delay
			int xChange = xDir * HG.CURRENT_DELAY / 100;
			// With yDir 300 and a 50 ms frame, yChange is 150 thousandths.
			int yChange = yDir * HG.CURRENT_DELAY / 100;
			int zChange = zDir * HG.CURRENT_DELAY / 100;
			
			//Apply movement vector
			if (xChange != 0 || yChange != 0 || zChange != 0) {
				
				subX += xChange;
				subY += yChange;
				subZ += zChange;
				
				newX += xChange;
				newY += yChange;
				
				// Any movement cancels a running shooting animation.
				isInShootingAnimation = false;
				
				// Whole units carry from the sub-position into the position. subX 900 + 150 = 1050
				// moves x by 1 and leaves 50; Java's sign-keeping % makes -1050 move x by -1 and
				// leave -50.
				x += (subX) / 1000;
				y += (subY) / 1000;
				this.z += (subZ) / 1000;
				subX = subX % 1000;
				subY = subY % 1000;
				subZ = subZ % 1000;
			}
			
			//Also check the current pathfinder to get a new vector
			if (isOnPath) {
				// The vector is recomputed after each step. False means the path ended or the
				// command stopped walking, so the path is dropped.
				if (!setMovementVectorForPath()) {
					stopMovement();
				}
			}
		
		} else {
			// A block suppresses movement for this one frame only and then clears itself.
			movementBlocked = false;
		}

		//Pick the animation frame
		animFrmX = 0;

		if (isInShootingAnimation) {
			setAttackImage();

			isInShootingAnimationCounter -= HG.CURRENT_DELAY;

			addForInvert = 0;
			animFrmX = 0;
			
			if (flightHeight > 0) {
				this.z = flightHeight + (Util.sinLook((Game.gameTime % 2048) / 4) * scale * standard_scale / 2) / 65536;
			}
			
			// getFrmY gives 0 right, 1 left, 2 positive y, 3 negative y. After the decrement, left
			// shares row 0 and is mirrored via the 512 group offset, while the vertical facings
			// become rows 1 and 2.
			animFrmY = getFrmY(xDirLastAttack, yDirLastAttack);
			if (animFrmY > 0) {
				animFrmY--;
				if (animFrmY == 0) {
					addForInvert = 512;
				}
			}

			// On the first frame, if one frame's delay already used up the whole animation, the
			// counter is held at 1 so at least one shooting frame is shown.
			if (isInShootingAnimationCounter + HG.CURRENT_DELAY == isInShootingAnimationCounterMax) {
				if (isInShootingAnimationCounter <= 0) {
					isInShootingAnimationCounter = 1;
				}
			}
			
			if (isInShootingAnimationCounter > 0) {
				// Frame = frame count * elapsed / max. With 4 frames, max 400 and counter 100,
				// that is 4 * 300 / 400 = 3.
				animFrmX = (Gfx.getImageProperty(animImage, 2)) *
						(isInShootingAnimationCounterMax - isInShootingAnimationCounter) / isInShootingAnimationCounterMax;
				
			} else {
				isInShootingAnimation = false;
				animImage = standImage;
			}
			
		} else {
			
			if (oldX == newX && oldY == newY) {

				animImage = standImage;
				animFrmX = 0;
				
				//to animate the standing animations if there are some
				if (animImage == standImageAnim) {
					animFrmX = 0;
				} else {
					int standingImageFrames = Gfx.getImageProperty(standImageAnim, 2) + 1;
					
					animFrmX = ((Game.gameTime % (512*standingImageFrames)) / 512);
					if (animFrmX > 0) {
						animFrmX--;
						animImage = standImageAnim;
					}
				}
				
				animStep = 0;
			} else {
	
				//Walking animation, direction dependent
				animImage = walkImage;
				
				// animStep grows by 7 per thousandth moved along the longer axis and wraps at
				// frames * 100000. Moving one full unit adds 7000, so a frame lasts about 14 units
				// of travel.
				animStep += Math.max(Math.abs(oldX - newX), Math.abs(oldY - newY)) * 7;
				animStep = animStep % (Gfx.getImageProperty(animImage, 2) * 100 * 1000);
	
				animFrmX = animStep / 100000;
				animFrmY = getFrmY(newX - oldX, newY - oldY);
				addForInvert = 0;
				if (animFrmY > 0) {
					animFrmY--;
					if (animFrmY == 0) {
						addForInvert = 512;
					}
				}
			
			}
			
			if (!isDead) {
				// A living flyer always uses the walk image, cycling one frame per 512 ms of game
				// time, and its z is re-bobbed around flightHeight.
				if (flightHeight > 0) {
					animImage = walkImage;
					animFrmX = (Game.gameTime % (512 * Gfx.getImageProperty(animImage, 2))) / 512;
					this.z = flightHeight + (Util.sinLook((Game.gameTime % 2048) / 4) * scale * standard_scale / 2) / 65536;
				}
			}
		}

		animFrame = getFrame(animFrmX, animFrmY, addForInvert, animImage);
		
		// True when the object moved toward smaller y this frame.
		return oldY > newY;
	
	}
	
	/**
	 * Chooses the strike image for imageCategory 0 and the shoot image for 1. Any other category,
	 * a non-weapon item or an empty slot keeps the stand image. useSlots must not be null.
	 */
	public void setAttackImage() {

		animImage = standImage;
		
		InventoryItem currentItem = useSlots[activeHand];
		
		if (currentItem instanceof InventoryItemWeapon) {
			int weaponImageType = ((InventoryItemWeapon)currentItem).imageCategory;
			
			switch (weaponImageType) {
			case 0 : {
				animImage = strikeImage;
				break;
			}
			case 1 : {
				animImage = shootImage;
				break;
			}
			}
		}
	}

	public void setDirection(int newX, int newY) {
				
		if (newX == 0 && newY == 0) {
			xDir = 0;
			yDir = 0;
		} else {
			int maxStep = 0;
			if (Math.abs(newX) > Math.abs(newY)) {
				// The longer axis is scaled to speed, the other one proportionally, then converted
				// from normalized to real tile size. newX 3, newY 1, speed 200 and equal tile
				// sizes give maxStep 66666, xDir 199 and yDir 66.
				maxStep = speed * 1000 / Math.abs(newX);  
			} else {
				maxStep = speed * 1000 / Math.abs(newY);
			}
			
			xDir = newX * maxStep * Game.realTilesize / (Game.normalizedTilesize * 1000);
			yDir = newY * maxStep * Game.realTilesize / (Game.normalizedTilesize * 1000);
		}
	}

	/* 
	 * 
	 * Returns true if character can continue its walking tour
	 * 
	 * */
	public boolean updateCommand() {
		
		boolean canContinuePath = true;
		
		boolean targetInReach = false;
		boolean useRangedAttack = false;
		int currentCost = 0;
		int maxCost = 0;
		
		// With no target the object simply walks and keeps no attack target.
		if (commandTarget == null) {
			command = COMMAND_WALK;
			primaryAttackTarget = null;
		}
		
		//If you get a new command, check if the target is reachable.
		if (commandTarget instanceof MovingGameObject) {
				
			MovingGameObject targetPerson = (MovingGameObject) commandTarget;
			// A dead target cancels the order. Because command becomes WALK, none of the range
			// checks below match it.
			if (targetPerson.isDead) {
				commandTarget = null;
				primaryAttackTarget = null;
				command = COMMAND_WALK; 
				canContinuePath = false;
			}
			
			if (command == COMMAND_ATTACK || command == COMMAND_UPLINK_ENEMY || command == COMMAND_MINDCONTROL || command == COMMAND_HEAL || command == COMMAND_PICKUP_STH || command == COMMAND_TALK) {
								
				if (command  == COMMAND_ATTACK) {
								
					// Attacking needs a regular weapon. Without one, the order falls back to
					// walking close, which the WALK_CLOSE block below handles in this same call.
					switchToRegularWeapon();
					if (!hasRegularWeapon) {
						command = COMMAND_WALK_CLOSE;
					}
				}
				
				if (command == COMMAND_UPLINK_ENEMY || command == COMMAND_MINDCONTROL) {
					//Use the secondary slot
					activeHand = 1;
				}
				
				if (command == COMMAND_ATTACK || command == COMMAND_UPLINK_ENEMY || command == COMMAND_MINDCONTROL || command == COMMAND_HEAL) {
					
					if (command == COMMAND_HEAL) {
						switchToMedicUse();
					}
				
					// For these commands the active slot must hold a weapon or be empty, since the
					// item is cast without a type check.
					InventoryItemWeapon currentWeapon = (InventoryItemWeapon) useSlots[activeHand];
				
					if (currentWeapon != null) {
					
						// The shot waits until both the shoot timer and the reload timer are zero.
						// The unit still stops when in range, so it stands and waits for the next
						// ready frame.
						if (currentWeapon.shootTime > 0 || currentWeapon.reloadTime > 0) {
							//Can't shoot yet
							targetInReach = false;
						} else {
							//Shoot time
							targetInReach = true;
							useRangedAttack = true;
						}
						
						// maxRange is in tenths of a tile: maxRange 50 with realTilesize 16 gives
						// 80, compared with the navigation cost from getCosts.
						maxCost = currentWeapon.maxRange * Game.realTilesize / 10;
						currentCost = Game.nm.getCosts(targetPerson.x, targetPerson.y, x, y);
					}
				}				
				
				if (command == COMMAND_PICKUP_STH || command == COMMAND_TALK) {
					
					if (command == COMMAND_PICKUP_STH) { 
						// Pickup needs to be within half a tile of cost, while talking further
						// down allows a full tile.
						maxCost = 5 * Game.realTilesize / 10;
						currentCost = Game.nm.getCosts(targetPerson.x, targetPerson.y, x, y);
						targetInReach = true;
						primaryAttackTarget = null; 
					} else {
						maxCost = 10 * Game.realTilesize / 10;
						currentCost = Game.nm.getCosts(targetPerson.x, targetPerson.y, x, y);
						targetInReach = true; 
					}
				} 
				
				// The target counts as reached only when the cost is below the range and the
				// navigation mesh reports a connection between both points.
				if (currentCost < maxCost) {
					if (Game.nm.hasConnection(targetPerson.x, targetPerson.y, x, y, true)) {
						//You can reach the target now, stop movement and act
						if (currentPath != null) {
							currentPath.lastPositionReached = true;
						}

						if (targetInReach) {
							// The value is passed to createNewShot; attacks use a different value
							// from the other shot commands.
							int imageEffect = 127;
							if (command == COMMAND_ATTACK) {
								imageEffect = 102;
							}
							
							if (useRangedAttack) {
								//Shoot!
								if (!Game.pm.createNewShot(x,y, 0, this, targetPerson, maxCost, imageEffect)) {
									command = COMMAND_WALK_CLOSE;
								} else {
									//Reload the weapon
									if (useSlots[activeHand] != null) {
										InventoryItemWeapon tmpweapon = (InventoryItemWeapon) useSlots[activeHand];
										tmpweapon.currentClipCounter = tmpweapon.clipSize;
										tmpweapon.reloadTime = 0;
									}
								}
							}

							// Pickup and talk start their using state as soon as the target is in
							// reach.
							if (command == COMMAND_PICKUP_STH) {
								startUsing(USING_STATE_COLLECT, commandTarget, false);
							}
							
							if (command == COMMAND_TALK) {
								//Stop moving to talk
								if (currentPath != null) {
									currentPath.lastPositionReached = true;
								}
								startUsing(USING_STATE_TALK, commandTarget, false);
							}
						}
						
						canContinuePath = false;
					}
				}
			} 
			
			if (command == COMMAND_WALK_CLOSE) {
				targetInReach = true;
				// Walking close stops within two tiles of cost. The attack target is also cleared,
				// so the path end does not re-chase.
				maxCost = 20 * Game.realTilesize / 10;
				currentCost = Game.nm.getCosts(targetPerson.x, targetPerson.y, x, y);
				
				if (currentCost < maxCost) {
					if (Game.nm.hasConnection(targetPerson.x, targetPerson.y, x, y, true)) {
						//Close enough, stop movement
						if (currentPath != null) {
							currentPath.lastPositionReached = true;
						}
						canContinuePath = false;
					}
				}
				
				primaryAttackTarget = null;
			}
		}
				
		if (commandTarget instanceof GameObjectInteractive) {
			GameObjectInteractive targetTerminal = (GameObjectInteractive) commandTarget;
			
			if (command == COMMAND_UPLINK_TERMINAL) {
				// Terminals can be used from up to four tiles of cost away.
				maxCost = 40 * Game.realTilesize / 10;
				currentCost = Game.nm.getCosts(targetTerminal.x, targetTerminal.y, x, y);
				targetInReach = true;
				
				if (currentCost < maxCost) {
					if (Game.nm.hasConnection(targetTerminal.x, targetTerminal.y, x, y, true)) {
						//Close enough to the terminal, stop movement and use it
						if (currentPath != null) {
							currentPath.lastPositionReached = true;
						}
						
						if (targetInReach) {
							
							startUsing(USING_STATE_USE, commandTarget, false);
							
							canContinuePath = false;
						}
						
					}
				}
				
				primaryAttackTarget = null;
			} 
							
		}
		
		if (commandTarget instanceof Vector2D) {
			Vector2D targetPerson = (Vector2D) commandTarget;
			
			if (command == COMMAND_PLACE_STH) {
				maxCost = 5 * Game.realTilesize / 10;
				currentCost = Game.nm.getCosts(targetPerson.x, targetPerson.y, x, y);
				targetInReach = true;
										
				if (currentCost < maxCost) {
					if (Game.nm.hasConnection(targetPerson.x, targetPerson.y, x, y, true)) {
						//Close enough to place it, stop movement
						if (currentPath != null) {
							currentPath.lastPositionReached = true;
						}
						
						if (targetInReach) {
							
							// The placeable is moved onto the chosen point before placing starts.
							targetCreation.x = targetPerson.x;
							targetCreation.y = targetPerson.y;
							
							startUsing(USING_STATE_PLACE, targetCreation, false);
							
							canContinuePath = false;
						}
						
					}
				}
				
				primaryAttackTarget = null;
			}
							
		}

		return canContinuePath;
	}
	
	public boolean setMovementVectorForPath() {
		
		boolean canUpdateDirection = false;
		
		if (currentPath != null) {
			
			Vector2D nextTile = currentPath.getCurrent();
			
			int xTarget = nextTile.x - x;
			int yTarget = nextTile.y - y;
			
			boolean isXTargetReachedAlongDirection = false;
			boolean isYTargetReachedAlongDirection = false;
	
			if (speed > 0) {
				// These flags catch an overshoot: integer steps can jump past the tile, so a
				// coordinate counts as reached once it is at or beyond the tile in the direction
				// of travel. With zero speed both flags stay false.
				if (x >= nextTile.x && xDir > 0) {
					isXTargetReachedAlongDirection = true;
				}
				if (x <= nextTile.x && xDir < 0) {
					isXTargetReachedAlongDirection = true;
				}
	
				if (y >= nextTile.y && yDir > 0) {
					isYTargetReachedAlongDirection = true;
				}
				if (y <= nextTile.y && yDir < 0) {
					isYTargetReachedAlongDirection = true;
				}
			}
			
			// Called every frame while on a path, so range checks and shots happen during the
			// walk, not just at its end.
			boolean commandAllowsWalking = updateCommand();
			
			//Only reset the direction if you are still walking the planed path eg. the enemy still exists
			if (commandAllowsWalking) {
				// Both axes reached: the object snaps onto the tile and the path advances.
				if ((isXTargetReachedAlongDirection || xTarget == 0) && (isYTargetReachedAlongDirection || yTarget == 0)) {
						x = nextTile.x;
						y = nextTile.y;
						
						currentPath.moveCurrent();
						if (currentPath.isLastPositionReached()) {
							
							// At the end of a USE path the object is operated and the command
							// drops back to plain walking.
							if (command == COMMAND_USE) {
								//Stop moving if you are close enough to doors or containers
								startUsing(USING_STATE_USE, commandTarget, false);
								command = COMMAND_WALK;
							}
							
							//Keep chasing an enemy that is still alive
							if (command == COMMAND_ATTACK && primaryAttackTarget != null && primaryAttackTarget instanceof MovingObjectINC) {
								MovingObjectINC attackTarget = (MovingObjectINC) primaryAttackTarget;
								
								if (!attackTarget.isDead) {
									currentPath = new Path2D();
								
									// The path is rebuilt toward the enemy's current position. The
									// chase continues only if the new path has more than one
									// point; updateCommand then runs again and gotNewPath re-arms
									// isOnPath.
									currentPath = Game.nm.findPath(this, primaryAttackTarget.x, primaryAttackTarget.y);
								
									if (currentPath.path.size() > 1) {
										command = COMMAND_ATTACK;
												
										commandTarget = attackTarget;
										primaryAttackTarget = attackTarget;
										updateCommand();
										
										gotNewPath();
										canUpdateDirection = true;
									}
								}
							}
						} else {
						
							//Update the current Path, if you can update the the current command
							
							nextTile = currentPath.getCurrent();
								
							xTarget = nextTile.x - x;
							yTarget = nextTile.y - y;
							canUpdateDirection = true;
						}
				} else {
					// Tile not reached yet, so the direction is recomputed toward the same tile.
					canUpdateDirection = true;
				}
					
				setDirection(xTarget, yTarget);
			}
		}
			
		return canUpdateDirection;
	}
	
	/**
	 * Health and energy keep their percentage across the change. 30000 of 60000 is 50%; a
	 * healthBonus of 10 raises the maximum to 70000, and with wearFinished health becomes 30000 +
	 * 5000 = 35000.
	 */
	public void updateArmorStats(boolean wearFinished) {

		//Get the old Health/Energy values into a percentage form
		int healthPercentage = 100;
		// A zero maximum counts as full, which avoids a division by zero.
		if (maxHitPoints > 0) {
			healthPercentage = hitPoints * 100 / maxHitPoints;
		}
		
		int energyPercentage = 100;
		if (maxEnergyPoints > 0) {
			energyPercentage = energyPoints * 100 / maxEnergyPoints; 
		}
		
		maxHitPoints = basicMaxHitPoints;
		maxEnergyPoints = basicMaxEnergyPoints;
		
		//Only recalculate the health/energy if the armor/implants were just worn during the game, otherwise you will not load the plain character but his old status
		if (wearFinished) {
		
			hitPoints = maxHitPoints * healthPercentage / 100;
			energyPoints = maxEnergyPoints * energyPercentage / 100;
		}
		
		// armor must have at least three entries.
		for (int i=0; i<3; i++) {
		
			if (armor[i] != null) {
				
				//This does not work after loading the character
				//This is necessary when wearing new items
				if (wearFinished) {
					hitPoints += 1000 * armor[i].healthBonus * healthPercentage / 100;
				}
				maxHitPoints += 1000 * armor[i].healthBonus;
				if (wearFinished) {
					energyPoints += 1000 * armor[i].energyBonus * energyPercentage / 100;
				}
				maxEnergyPoints += 1000 * armor[i].energyBonus;
				
			}
		}
		
		//Limit the values to updated maximum.
		
		if (hitPoints > maxHitPoints) {
			hitPoints = maxHitPoints;
		}
		if (energyPoints > maxEnergyPoints) {
			energyPoints = maxEnergyPoints;
		}
		
		//A living object must not end up with zero health
		if (!isDead && hitPoints == 0) {
			hitPoints = 1;
		}

	}
		
	public void refreshCombatMode() {
		combatCounter = 4000;
		isInCombat = true;
	}
	
	/**
	 * Returns 0 for right, 1 for left, 2 for positive y and 3 for negative y. Ties go to the
	 * vertical branch, so (3, -3) gives 3 and (0, 0) gives 0.
	 */
	public int getFrmY(int xDirLocal, int yDirLocal) {
		int frm = 0;

		if (Math.abs(xDirLocal) > Math.abs(yDirLocal)) {
			if (xDirLocal < 0) {
				frm = 1;
			} else {
				frm = 0;
			}
		} else {
			if (yDirLocal > 0) {
				frm = 2;
			}
			if (yDirLocal < 0) {
				frm = 3;
			}
		}
				
		return frm;
	}

	
	public int getFrame(int x, int y, int aniGroup, int animImage) {
		
		int numberOfAniGroups = 16;
		int xFrames = Gfx.getImageProperty(animImage, 2);
		int yFrames = Gfx.getImageProperty(animImage, 3);
		
		// Column and row are clamped to the image's frame counts (properties 2 and 3), with rows
		// 16 apart and the mirrored group added. Column 5 on a 4-wide image, row 1 and group 512
		// give 3 + 16 + 512 = 531.
		return Math.min(x,xFrames-1) + Math.min(y,yFrames-1) * numberOfAniGroups + aniGroup;
	}
	
	public int getCurrentWeaponRange() {
		
		int range = 0;
		
		if (useSlots != null) {
			if (useSlots[activeHand] instanceof InventoryItemWeapon) {
				InventoryItemWeapon tmpWeapon = (InventoryItemWeapon) useSlots[activeHand];
				// Range in the same cost units as updateCommand. Without a weapon in the active
				// hand the result is 0.
				range = tmpWeapon.maxRange * Game.realTilesize / 10;
			}
		}
		
		return range;
		
	}
	
	public void getsDamaged(GameObjectShots currentShot) {
				
		// Non-aggressive objects ignore shots entirely.
		if (isAggressive) {
			
			int damageTaken = currentShot.damage;
						
			if (currentShot.source instanceof MovingObjectINC) {
				MovingObjectINC hurtingUnit = (MovingObjectINC) currentShot.source;
								
				if (currentShot.target instanceof MovingObjectINC) {
					// Damage 10 from a level 2 unit at difficulty 1000 gives 10 * 1000 * 120 / 100
					// = 12000. Other targets use difficulty where INC targets use 2000 -
					// difficulty.
					damageTaken = damageTaken * (2000 - Game.difficulty) * (100 + hurtingUnit.level * 10) / 100;
				} else {
					damageTaken = damageTaken * Game.difficulty * (100 + hurtingUnit.level * 10) / 100;
				}
			} else if (currentShot.source instanceof GameObjectPlaceableHelper || currentShot.source instanceof MovingObjectHero) {
				// Hero and helper shots are scaled by 2000 - difficulty without a level bonus; any
				// other source uses a flat 1000.
				damageTaken = damageTaken * (2000 - Game.difficulty);
			} else {
				damageTaken = damageTaken * 1000;
			}
			
			// Power 2, or power 1 against a sentry, heals instead of hurting.
			if (currentShot.specialPower == 2 || (currentShot.specialPower == 1 && currentShot.target instanceof GameObjectSentry)) {
				//Special Defense, Healing
				if (currentShot.target instanceof MovingGameObject) {
					
					MovingGameObject tmpHelper = (MovingGameObject) currentShot.target;
					if (!tmpHelper.isDead) {
						
						//Start the healing animation
						Game.gom.addFXAnimation(new FXHeal(tmpHelper.x, tmpHelper.y + 1, tmpHelper, 0));
						Game.gom.addFXAnimation(new FXHeal(tmpHelper.x - 3 * scale * standard_scale / 2, tmpHelper.y + 1, tmpHelper, 200));
						Game.gom.addFXAnimation(new FXHeal(tmpHelper.x + 3 * scale * standard_scale / 2, tmpHelper.y + 1, tmpHelper, 200));
						healOverTimeCountdown = 1000;
						// The heal spreads over one second at damage percent of the target's
						// maximum. Damage 20 on a 50000 maximum gives 10000 per second, added by
						// move() in frame-sized pieces.
						healOverTimePerSecond = currentShot.damage * tmpHelper.maxHitPoints / 100;
						
						Sound.queueSound(17);
						
						
						if (currentShot.target instanceof MovingObjectHero && currentShot.source instanceof MovingObjectHero) {
							Game.ach.add(11, 1);
						}
						
						
						//Set existing enemies to have aggro to the medic
						for (int i=0; i<Game.gom.gameObjectsINC.size(); i++) {
							
							// Only enemies already holding aggro on someone gain aggro on the
							// healer, at damage * 1000.
							MovingObjectINC tmpEnemy = (MovingObjectINC) Game.gom.gameObjectsINC.elementAt(i);
							
							if (!tmpEnemy.isDead) {
								if (tmpEnemy.isAggressive) {
									if (tmpEnemy.am.aggressors.size() > 0) {
										tmpEnemy.am.addAggro(currentShot.source, 1, currentShot.damage * 1000);
									}
								}
							}
						}
						
					}
				}
			} else {
				if (currentShot.specialPower == 1) {
					//Special Defense, Mindcontrol 
					//Adjust mindcontrol if object is an hero

					int controlResistancePerc = controlResistance;

					int controlTimerPerc = 0;

					if (currentShot.source instanceof MovingObjectHero) {
						MovingObjectHero srcHero = (MovingObjectHero) currentShot.source;
						// Hero duration range: 40000 plus 20000 per implant level and power level.
						// Level 1 with power 0 gives 60000, minus resistance before the random
						// roll.
						controlTimerPerc = 40000 + (srcHero.implants[0].itemLevel + srcHero.implantsPowerLevel[0]) * 20000;
					}

					//The mind control of enemy units is fixed
					if (currentShot.source instanceof MovingObjectINC) {
						controlTimerPerc = 60000 - 1;
					}

					int controlTimerLength = Util.random(controlTimerPerc-controlResistancePerc);

					// The longer of the running and the new control time is kept.
					if (controlTimerLength > controlStateCounter) {
						controlStateCounter = controlTimerLength;
					}

					// Delay 50 and resistance 10000 add 50 * 1500 * 110 / 10000 = 825.
					controlStateCounter += HG.CURRENT_DELAY * 1500 * ((controlResistance / 1000) + 100) / 10000;

					isControlledBy = currentShot.source;

					// Mind control does no health damage.
					damageTaken = 0;
				}   
				
				//Calculate damage modifiers for heroes depending on the activated Abilities
				if (currentShot.target instanceof MovingObjectHero) {
					MovingObjectHero tmpHero = (MovingObjectHero) currentShot.target;
					
					if (tmpHero.heroStatus[0]) {
						
						//Part of the damage is taken from the energy instead
						if (damageTaken > 0) {
							tmpHero.refreshCombatMode();
						}
						
						// The shield pays 40% of the damage plus a level term in energy. For
						// damage 10000 at level 0 it costs 4000 energy and cuts the damage by 2500
						// to 7500. With too little energy, nothing is paid and the full damage
						// applies.
						int energyDamage = (damageTaken * 40 + tmpHero.heroStatusLevel[0] * 5) / 100;
						
						if (tmpHero.energyPoints > energyDamage) {
							tmpHero.energyPoints -= energyDamage;
							//Reduce the damage by 25% for abilityLevel 0 
							damageTaken -= (damageTaken * 25 + tmpHero.heroStatusLevel[0] * 10) / 100;
						}
						tmpHero.showEnergyDamageTaken = 200;
					}
				}
				
				//Adjust aggro
				if (currentShot.target instanceof MovingObjectINC) {
					MovingObjectINC tmpEnemy = (MovingObjectINC) currentShot.target;
		
					// The second argument is 1 for INC sources, 2 for placeable helpers and 0 for
					// heroes.
					if (currentShot.source instanceof MovingObjectINC) {
						tmpEnemy.am.addAggro(currentShot.source, 1, damageTaken);
					}

					if (currentShot.source instanceof GameObjectPlaceableHelper) {
						tmpEnemy.am.addAggro(currentShot.source, 2, damageTaken);
					}
					
					if (currentShot.source instanceof MovingObjectHero) {
						tmpEnemy.am.addAggro(currentShot.source, 0, damageTaken);
					}
									
					if (damageTaken > 0) {
						tmpEnemy.refreshCombatMode();
						
						//This hit kills the enemy
						if (hitPoints <= damageTaken && hitPoints > 0) {
							
							if (tmpEnemy.isAutoTarget) {
								Game.ach.add(2, 1);
								Game.ach.add(3, 1);
								Game.ach.add(4, 1);
								
								if (currentShot.source instanceof GameObjectSentry) {
									Game.ach.add(8, 1);
								}
								
								if (currentShot.source instanceof MovingObjectINC) {
									Game.ach.add(10, 1);
								}
							}
						}
					}
				}
			
				hitPoints = hitPoints - damageTaken;
					
				if (damageTaken > 0) {
					showHealthDamageTaken = 200;
														
					if (usingState > 0 && usingStateStoppable && usingState != USING_STATE_PLACE) {
						//Getting hit sets the using progress back
						currentUsingTime = (currentUsingTime + maxUsingTime) / 2;
					}
							
					int hitYOffset = 1;
					
					// When the shooter sits mostly in line above the target on the y axis, the hit
					// effect is placed one unit above instead of below.
					if (currentShot.target.y - currentShot.source.y > Math.abs(currentShot.target.x - currentShot.source.x)) {
						hitYOffset = -1;
					}
					
					Game.gom.addFXAnimation(new FXHit(x, y + hitYOffset, this, 0, 0));
				}
			}
		}
	}
	
	public void stopMovement() {
		
		// Clearing the path and vector stops the object; move() keeps applying the vector until
		// then.
		isOnPath = false;
		currentPath = null;
		xDir = 0;
		yDir = 0;
		
	}
	
	public void switchToRegularWeapon() {
		
		int hand = this.activeHand;
		int newActiveHand = -1;
		
		// Tries the active hand, then the other hand, then the active hand again. Setting i to 2
		// ends the loop after the first match, so the active hand wins when both slots qualify.
		for (int i=0; i<=2; i++) {
			int newHand = (hand + i) % 2;
			if (useSlots[newHand] != null) {
				if (useSlots[newHand].isRegularWeapon()) {
					newActiveHand = newHand;
					i=2; 
				}
			}
		}
		
		if (newActiveHand >= 0) {
			activeHand = newActiveHand;
			hasRegularWeapon = true;
		} else {
			hasRegularWeapon = false;
		}
		
	}
	
	public void switchToMedicUse() {
		
		// Selects the last slot holding a category 50 item, so slot 1 wins when both do.
		// activeHand stays unchanged if neither does.
		for (int hand=0; hand<2; hand++) {
			if (this.useSlots[hand] != null) {
				if (this.useSlots[hand].category == 50) {
					activeHand = hand;
				}
			}
		}
		
	}
	
	public void gotNewPath() {
		if (currentPath != null) {
			// An empty path is dropped instead of starting a walk.
			if (currentPath.path.size() > 0) {
				isOnPath = true;
			} else {
				currentPath = null;
			}					
		}
	}

	public void startUsing(int usingState, Object usingObject, boolean instantUsing) {
		
		this.usingState = usingState;
		
		this.usingObject = usingObject;
		
		//Getting hit may interrupt using unless this is switched off
		usingStateStoppable = true;
		
		animFrmX = 0;
		if (usingObject instanceof GameObject) {
			GameObject objUsing = (GameObject) usingObject;
			// The object turns to face what it uses, with the same row and mirror mapping as
			// move().
			animFrmY = getFrmY(objUsing.x - x, objUsing.y - y);
			addForInvert = 0;
			if (animFrmY > 0) {
				animFrmY--; 
				if (animFrmY == 0) {
					addForInvert = 512;
				}
			}
		}
		animFrame = getFrame(animFrmX, animFrmY, addForInvert, animImage);
		
		// Using clears heroStatus[1], the flag draw() renders as pulsing transparency.
		if (this instanceof MovingObjectHero) {
			((MovingObjectHero) this).heroStatus[1] = false;
		}
		
		switch (usingState) {
		
		case USING_STATE_USE : {
			if (usingObject instanceof GameObjectInteractive) {
				
				GameObjectInteractive objectActuallyUsing = (GameObjectInteractive) usingObject;
				
				// Locked objects take 1000 ms, or 2500 ms if the group inventory holds an item
				// with the unlocking item's id.
				if (objectActuallyUsing.isLocked) {
					maxUsingTime = 1000;

					if (objectActuallyUsing.unlockedByItem != null) {
					
						for (int i=0; i<Game.hcr.groupInventory.items.size(); i++) {
							InventoryItem extrItem = (InventoryItem) Game.hcr.groupInventory.items.elementAt(i);
							if (extrItem.id == objectActuallyUsing.unlockedByItem.id) {
								maxUsingTime = 2500;
							}
						}
					}
					
				} else {
				
					// Unlocked: containers 1000, terminals 2000, doors 500. A later flag overrides
					// an earlier one, and an object with none of them finishes at once.
					maxUsingTime = 0;
					
					if (objectActuallyUsing.isContainer) {
						maxUsingTime = 1000;
						
						Sound.queueSound(30);
					}
					if (objectActuallyUsing.isTerminal) {
						maxUsingTime = 2000;
					}
					if (objectActuallyUsing.isDoor) {
						maxUsingTime = 500;
					}
				}
			}
			
			break;
		}
		
		case USING_STATE_PLACE : {
			
			if (usingObject instanceof GameObjectSentry) {
				maxUsingTime = 1000;
			}
			
			if (usingObject instanceof GameObjectMine) {
				maxUsingTime = 1000;
			}
			
			break;
		}
		
		case USING_STATE_COLLECT : {
			
			if (usingObject instanceof GameObjectSentry) {
				maxUsingTime = 1000;
			}
			
			if (usingObject instanceof GameObjectMine) {
				maxUsingTime = 1000;
			}
			
			break;
		}
		
		case USING_STATE_EQUIP : {
			
			// Equipping takes 500 ms out of combat and 2000 ms in combat, and getting hit cannot
			// set it back.
			if (Game.hcr.allOutOfCombat) {
				maxUsingTime = 500;
			} else {
				maxUsingTime = 2000;
			}
			
			usingStateStoppable = false;
			
			break;
		}
		
		case USING_STATE_TALK : {

			if (usingObject instanceof MovingObjectINC) {
				
				//Talking starts right away without a using time
				this.usingState = 0;
				
				maxUsingTime = 0;

				MovingObjectINC tmpObject = (MovingObjectINC) usingObject;
				
				if (Game.hcr.allOutOfCombat) {
					Game.hcr.startDialogScreen(tmpObject.dialog, tmpObject.x, tmpObject.y);
				} else {
					
					Game.mm.createNewMessage(0);
					Game.mm.addTxt(Language.get(539), 2);
					Game.mm.finishNewMessage();				
				}
			}
			
			
			break;
		}
		
		}
		
		if (this instanceof MovingObjectHero) {
			MovingObjectHero tmpHero = (MovingObjectHero) this;
			if (tmpHero.heroStatus[4]) {
				// This ability scales the time to 80% minus 10% per level: 1000 ms at level 2
				// becomes 600.
				int usingTimePercent = 80 - tmpHero.heroStatusLevel[4] * 10;
				maxUsingTime = (maxUsingTime * usingTimePercent) / 100;
			}
		}

		if (instantUsing) {
			maxUsingTime = 0;
		}
		
		currentUsingTime = maxUsingTime;
		
		// A zero duration applies the effect immediately inside this call.
		if (currentUsingTime == 0) {
			finishUsing();
		}
	}
	
	public void finishUsing() {
		
		int oldState = usingState;
		boolean resetState = true;
		
		switch (oldState) {
		case USING_STATE_PLACE: {
			if (usingObject != null) {
				
				// usingObject must be a GameObjectPlaceableHelper here.
				GameObjectPlaceableHelper tmpPlaceableHelper = (GameObjectPlaceableHelper) usingObject;
				
				Game.gom.addNewGameObject(tmpPlaceableHelper);
				
				InventoryItemSpecial tmpSentry = new InventoryItemSpecial(tmpPlaceableHelper.kind, 1);
				
				//Now remove item from Inventory
				boolean foundItem = Game.hcr.groupInventory.consumeOneOfItem(tmpSentry);
				
				// If the group inventory had no matching item, the first hand slot holding one
				// with the same id is emptied instead.
				if (!foundItem) {
					for (int i=0; i<2; i++) {
						if (useSlots[i] != null) {
							
							if (useSlots[i].id == tmpSentry.id) {
								useSlots[i] = null;
								//Stop searching
								i = 2;
							}
						}
					}
				}
				
				Game.mm.createNewMessage(0);
				Game.mm.addTxt(Language.get(562), 2);
				Game.mm.finishNewMessage();
				Sound.queueSound(34);
			}
			
			break;
		}
		case USING_STATE_COLLECT: {
			
			if (usingObject instanceof GameObjectPlaceableHelper) {			
				
				boolean pickupSuccessful = false;
				
				GameObjectPlaceableHelper tmpPlaceableHelper = (GameObjectPlaceableHelper) usingObject;
				InventoryItemSpecial tmpNewSpecial = new InventoryItemSpecial(tmpPlaceableHelper.kind, 1);
				
				// Only the owner can take it back into a hand. Slot 0 is always allowed, slot 1
				// only with heroStatus[4], and otherwise it goes to the group inventory. The owner
				// must be a hero for the cast below.
				if (tmpPlaceableHelper.owner == this) {
					for (int i=0; i<2; i++) {
						if (tmpPlaceableHelper.owner.useSlots[i] == null) {
							
							MovingObjectHero tmpPlayer = (MovingObjectHero) tmpPlaceableHelper.owner;
							
							if (i == 0 || (i == 1 && tmpPlayer.heroStatus[4])) {
								
								tmpPlaceableHelper.owner.useSlots[i] = tmpNewSpecial;
								pickupSuccessful = true;
								i = 2;
							}
						}
					}
				}
				
				if (!pickupSuccessful) {
					Game.hcr.groupInventory.addItem(tmpNewSpecial);
				}
				
				//Remove item from World
				Game.gom.gameObjectsPlaceableHelpers.removeElement(tmpPlaceableHelper);
				Game.gom.gameObjectsDraworder.removeElement(tmpPlaceableHelper);
				
				Game.mm.createNewMessage(0);
				Game.mm.addTxt(Language.get(536), 2);
				Game.mm.finishNewMessage();
				Sound.queueSound(25);
			}
			
			break;
		}
		case USING_STATE_USE : {
			
			if (usingObject instanceof GameObjectInteractive) {
				GameObjectInteractive objectActuallyUsing = (GameObjectInteractive) usingObject;

				boolean wasLocked = objectActuallyUsing.isLocked;
				
				objectActuallyUsing.use(Game.bm, Game.hcr, Game.gom, Game.nm, Game.wsm, true);
				
				//If it got unlocked, use it right away
				if (wasLocked && !objectActuallyUsing.isLocked) {
					
					startUsing(USING_STATE_USE, objectActuallyUsing, true);
					resetState = false;
					
				}
				
				if (objectActuallyUsing.isDoor) {
					
					// Using any door sets game trigger 113, once.
					if (!Game.gtm.getGameTrigger(113)) {
						Game.gtm.setGameTrigger(113);
					}
				}
			}
			break;
		}
		
		}
		
		if (resetState) {
			usingState = USING_STATE_NONE;
		}

	}
	
	public void proceedDyingAnimation() {
		
		// True on exactly one frame: the one where elapsed time passes 700. With max 2000 and a 50
		// ms delay, counter 1290 gives elapsed 710 and previous 660, so it fires.
		if (isInDyingAnimationCounterMax - isInDyingAnimationCounter > LAST_DYING_FRAME && isInDyingAnimationCounterMax - isInDyingAnimationCounter - HG.CURRENT_DELAY <= LAST_DYING_FRAME) {
			
			layDownForDraworder();
							
			if (headImage > 0) {
				
				//Do a move down until the body is on the floor
				while (!Game.bm.isFree(x, y - yOffset - 14 * scale / standard_scale, false, false)) {
					y += 2 * scale / standard_scale;
					Game.gom.correctDrawOrder(this, false);
				}
			}
		}
		
		isInDyingAnimationCounter -= HG.CURRENT_DELAY;
	}
	
	public void layDownForDraworder() {
		// Sorting a full tile higher lets objects on the same row draw over the corpse.
		draworderYOffset = -Game.realTilesize;
		
		Game.gom.correctDrawOrder(this, true);
	}
	
	public void standUpForDraworder() {
		draworderYOffset = 0;
		
		Game.gom.correctDrawOrder(this, false);
	}
	
	public void triggerDeathFX() {
		// Each effect plays at most once, because deathFX is cleared afterwards.
		if (deathFX > 0) {
			switch (deathFX) {
			case FX_ROBOT_EXPLOSION :
			case FX_CAMERA_EXPLOSION : {
				Game.gom.addFXAnimation(new FXRobotExplosion(x, y + 1));
				
				Sound.queueSound(16);
				
				for (int i=0; i<5; i++) {
					
					// Five explosions spread out by half a tile each, the fourth argument stepping
					// by 200 per explosion.
					Game.gom.addFXAnimation(new FXExplosion(x, y, Game.realTilesize / 2 * i, 200 * i + 200, i == 0, 500));
				}
				break;
			}
			case FX_BLOOD_FOUNTAIN : { 
				for (int i=0; i<12; i++) {
					
					// Twelve hit effects alternating between one unit below and one above, with
					// the fourth argument stepping by 25.
					Game.gom.addFXAnimation(new FXHit(x, y + 1 - (i % 2) * 2, this, 25 * i + 50, i + 2));
					
				}
				break;
			}
			}
			deathFX = 0;
		}
	}
	
	public int getShadow() {
		
		return this instanceof GameObjectSentry ? 300 : 299;
	}
	
	/**
	 * Field order: x, y, z, xDir, yDir, an on-path byte, a path-present byte followed by the path,
	 * then hitPoints, energyPoints and the subclass data. load must read in the same order.
	 */
	public void save(DataOutputStream savegame) {
		try {
		
			savegame.writeInt(x);
			savegame.writeInt(y);
			savegame.writeInt(z);
			savegame.writeInt(xDir);
			savegame.writeInt(yDir);
			if (isOnPath) {
				savegame.writeByte(1);
			} else {
				savegame.writeByte(0);
			}
			
			if (currentPath != null) {
				savegame.writeByte(1);
				currentPath.save(savegame);
			} else {
				savegame.writeByte(0);
			}
			savegame.writeInt(hitPoints);
			savegame.writeInt(energyPoints);
			
			saveSpecific(savegame);
		}
		catch(Throwable e) {
			HG.handleError(e, "write MovingGameObject");
		}
	}

	
	/**
	 * Empty here. load calls it last, so it reads whatever an overriding saveSpecific wrote after
	 * the common fields.
	 */
	public void loadSpecific(DataInputStream savegame) {
		
	}
	
	public void saveSpecific(DataOutputStream savegame) {
		
	}
	
	public void load(DataInputStream savegame, int version) {
		try {
			
			// Saves before version 2 stored positions at another scale and are converted by scale
			// / scaleSavegame1.
			if (version >= 2) {
				x = savegame.readInt();
				y = savegame.readInt();
				z = savegame.readInt();
			} else {
				x = savegame.readInt() * Game.scale / Game.scaleSavegame1;
				y = savegame.readInt() * Game.scale / Game.scaleSavegame1;
				z = savegame.readInt() * Game.scale / Game.scaleSavegame1;
			}
			
			this.xDir = savegame.readInt();
			this.yDir = savegame.readInt();
			
			int isOnPathInt = savegame.readByte();
			// Only the byte 1 counts as true.
			if (isOnPathInt == 1) {
				isOnPath = true;
			} else {
				isOnPath = false;
			}
			
			int path = savegame.readByte();
			
			if (path == 1) {
				currentPath = new Path2D();
				currentPath.load(savegame, version);
			} else {
				currentPath = null;
			}
						
			hitPoints = savegame.readInt();
			energyPoints = savegame.readInt();
			
			loadSpecific(savegame);
		}
		catch(Throwable e) {
			HG.handleError(e, "write MovingGameObject");
		}

	}
	
	@Override
	public void draw(Graphics g, int scrX, int scrY, int cx, int cy) {

		int aniGrp = 0;
		// aniGrp is 1 for every facing except right, so animFrmY + aniGrp gives rows 0 to 3 as in
		// drawOrderParts.
		if (addForInvert > 0 || animFrmY > 0) {
			aniGrp = 1;
		}
		
		drawExtraInformation(g, scrX, scrY, cx, cy);

		int saveAlpha = 255;
		
		//Invisible heroes are drawn pulsing and transparent
		if (this instanceof MovingObjectHero) {
			MovingObjectHero tmpObject = (MovingObjectHero) this;
			if (tmpObject.heroStatus[1]) {
				// The cosine table result times 32, divided by 65536, is added to 96, so the alpha
				// pulses around 96 as game time advances.
				int alpha = 96 + (Util.cosLook(((Game.gameTime / 3) % 512)) * 32)/65536;
				g.setAlpha(alpha);
				saveAlpha = alpha;
			}
			
		}
		
		if (!isDead) {
			
			for (int i=0; i<4; i++) {
				switch (drawOrderParts[animFrmY+aniGrp][i]) {
				case DRAWING_PART_SHADOW : {
				
					// The shadow ignores z so it stays on the ground, while the body is lifted by
					// z.
					int drawX = x - scrX + cx;
					int adjustedShadowFrame = 0;
	
					int drawY = y - scrY + cy;
						
					Gfx.drawImage(g, drawX, drawY + yOffset, getShadow(), adjustedShadowFrame, Graphics.HCENTER | Graphics.BOTTOM);
					break;
				}
				case DRAWING_PART_BODY : {
					int drawX = x - scrX + cx;
					int drawY = y - scrY - this.z + cy;
							
					Gfx.drawImage(g, drawX, drawY + yOffset, 
							animImage, getFrame(animFrmX, animFrmY, addForInvert, animImage),
								Graphics.HCENTER | Graphics.BOTTOM);
						
					break;
				}
				case DRAWING_PART_WEAPON : {
					
					InventoryItem currentItem = useSlots[activeHand];
					int tmpWeaponGroup = 27;
					int itemWeaponGroup = -1;
					int tmpWeaponType;
					int weaponGroup;
					
					if (currentItem instanceof InventoryItemWeapon) {
						
						InventoryItemWeapon tmpWeapon = (InventoryItemWeapon) currentItem;
						
						int firstWeaponImage = -1;
						// Base image per category: 0 for 0, 12 for 1 and 27 for 2, with three
						// images per group for the three drawn directions. Category 1, group 2,
						// row 3 gives 12 + 6 + 2 = 20.
						switch (tmpWeapon.imageCategory) {
						case 0 : {
							firstWeaponImage = 0;
							break;
						}
						case 1 : {
							firstWeaponImage = 12;
							break;
						}
						case 2 : {
							firstWeaponImage = 27;
							break;
						}
						}
						
						tmpWeaponType = tmpWeapon.imageCategory;
						
						weaponGroup = tmpWeapon.imageGroup;
						if (weaponGroup >= 0) {
							itemWeaponGroup = firstWeaponImage + weaponGroup * 3;
							
							// Non-aggressive objects holding a weapon show image 27, type 2, group
							// 0 instead.
							if (!isAggressive && itemWeaponGroup >= 0) {
								weaponGroup = 0;
								itemWeaponGroup = 27;
								tmpWeaponType = 2;
							}
						}
					} else {
						weaponGroup = -1;
						tmpWeaponType = -1;
					}

					// An empty hand or a special item keeps image 27. A weapon with a negative
					// imageGroup yields -1, so no weapon is drawn.
					if (currentItem != null && !(currentItem instanceof InventoryItemSpecial)) {
						tmpWeaponGroup = itemWeaponGroup;
					} else {
						weaponGroup = 0;
						tmpWeaponType = 2;
					}
					
					if (tmpWeaponGroup >= 0) {
						int invertFrame = 0;
						switch (animFrmY + aniGrp) {
						case 1 : {
							invertFrame = 512;
							break;
						}
						case 2 : {
							tmpWeaponGroup += 1;
							break;
						}
						case 3 : {
							tmpWeaponGroup += 2;
							break;
						}
						}
						
						int weaponXOffset = weaponImageOffset[tmpWeaponType][weaponGroup][(animFrmY+aniGrp) * 2] * scale / 4;
						int weaponYOffset = weaponImageOffset[tmpWeaponType][weaponGroup][(animFrmY+aniGrp) * 2 + 1] * scale / 4;
						
						// The weapon bobs with the walk frames only out of combat, on the ground
						// and while walking.
						if (!isInCombat && flightHeight == 0 && animImage != standImage && animImage != standImageAnim) {
							weaponXOffset = weaponXOffset + weaponOffsetsForWalking[animFrmY+aniGrp][animFrmX * 2] * scale / 4;
							weaponYOffset = weaponYOffset + weaponOffsetsForWalking[animFrmY+aniGrp][animFrmX * 2 + 1] * scale / 4;
						}

						int currentShootingFrame = 0;
						
						if (isInShootingAnimation) {
							// While shooting, the frame runs from 1 to the last frame over the
							// animation. Otherwise frame 0 is used, and 512 is added to mirror it
							// for the left-facing row.
							currentShootingFrame = 1 + (Gfx.getImageProperty(tmpWeaponGroup, 2) - 1) * (isInShootingAnimationCounterMax - isInShootingAnimationCounter) / isInShootingAnimationCounterMax;
						} 
						
						currentShootingFrame = Math.min(Gfx.getImageProperty(tmpWeaponGroup, 2) - 1, 0 + currentShootingFrame) + invertFrame;
						
						Gfx.drawImage(g, x - scrX - Gfx.getImageWidth(animImage)/2 + weaponXOffset + cx, y - scrY - this.z + cy + yOffset - Gfx.getImageHeight(animImage) + weaponYOffset, tmpWeaponGroup, currentShootingFrame, 20);
					}
					
					break;
				}
				case DRAWING_PART_HEAD : {
					int headXOffset = 0;
					int headYOffset = 0;
						
					if (isInShootingAnimation) {
							
						InventoryItem currentItem = useSlots[activeHand];
						int tmpWeaponGroup = 2;
							
						if (currentItem instanceof InventoryItemWeapon) {
							tmpWeaponGroup = ((InventoryItemWeapon)currentItem).imageCategory;
						}
							
						// While shooting, the head offset follows the weapon category (2 with no
						// weapon). Otherwise it follows the facing row and the walk frame.
						headXOffset = headOffsetsForAttack[tmpWeaponGroup][(animFrmY+aniGrp) * 2];
						headYOffset = headOffsetsForAttack[tmpWeaponGroup][(animFrmY+aniGrp) * 2 + 1];
					} else {
						headXOffset = headOffsetsForWalking[animFrmY+aniGrp][animFrmX * 2];
						headYOffset = headOffsetsForWalking[animFrmY+aniGrp][animFrmX * 2 + 1];
					}
						
					int drawX = x - scrX + 4 * scale / standard_scale - Gfx.getImageWidth(animImage)/2 + headXOffset * scale / 4 + cx;
					int drawY = y - scrY - this.z + cy + yOffset - 4 * scale / standard_scale - Gfx.getImageHeight(animImage) + headYOffset * scale / 4;
					Gfx.drawImage(g, drawX, drawY, this.headImage, addForInvert + animFrmY * 16, 20);
						
					break;
				}
				}
			}
		} else {

			int deathAnimation = isInDyingAnimationCounterMax - isInDyingAnimationCounter;
			
			int deathAni = 0;
			
			// Death stages: 0 up to 200 ms, 1 up to 700 ms, 2 after that, capped by the death
			// image's frame count.
			if (deathAnimation > 200 && deathAnimation <= LAST_DYING_FRAME) {
				deathAni = 1;
			}
			
			if (deathAnimation > LAST_DYING_FRAME) { 
				
				//Fade out empty enemy corpses
				if (this instanceof MovingObjectINC && isInDyingAnimationCounter < 512 && inventory.items.size() == 0) {
					int alpha = isInDyingAnimationCounter / 2;
					g.setAlpha(alpha);
					saveAlpha = alpha;
				}
				
				deathAni = 2;
			}
			
			deathAni = Math.min(deathAni, Gfx.getImageProperty(deathImage, 2) - 1);

			// The shadow rises 2 * scale / standard_scale per death stage as the body sinks.
			Gfx.drawImage(g, x - scrX + cx, y - scrY - this.z + cy + yOffset - deathAni * 2 * scale / standard_scale, 299, 0, Graphics.HCENTER | Graphics.BOTTOM);
			
			Gfx.drawImage(g, x - scrX + cx, y - scrY - this.z + cy + yOffset, deathImage, deathAni, Graphics.HCENTER | Graphics.BOTTOM);
			
			if (headImage > 0) {
				// The head (image headImage + 1) uses frame 0 and rises or falls with the first
				// two stages, then frame 1 lower down once the body is flat.
				if (deathAni < 2) {
					Gfx.drawImage(g, x - scrX + 4 * scale / standard_scale - Gfx.getImageWidth(animImage)/2 + cx,
							y - scrY - this.z + cy + yOffset - Gfx.getImageHeight(animImage) + (deathAni - 1) * 4 * scale / standard_scale, 
							this.headImage + 1, 0, 20);
				} else {
					Gfx.drawImage(g, x - scrX + 4 * scale / standard_scale - Gfx.getImageWidth(animImage)/2 + cx,
							y - scrY - this.z + cy + yOffset - Gfx.getImageHeight(animImage) + 6 * scale / standard_scale, 
							this.headImage + 1, 1, 20);
				}
			}
		}
		
		// Alpha is reset so later drawing is not left transparent.
		if (saveAlpha != 255) {
			g.setAlpha(255);
		}
	}
}
