package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

/**
 * A shot from source to target. It flies for maxStepsToTarget steps, counted down by
 * HG.CURRENT_DELAY on each move, then spends maxStepsToResolve steps in the resolve (explosion)
 * phase.
 */
public class GameObjectShots extends MovingGameObject {
	
	public static final int SPECIAL_POWER_NONE = 0;
	public static final int SPECIAL_POWER_CONTROL = 1;
	public static final int SPECIAL_POWER_HEAL = 2;
	
	public static final int MELEE_COMBAT = 0;
	
	public static final int PISTOL_SHELL_SLOW = 10;
	public static final int PISTOL_SHELL_NORMAL = 11;
	public static final int PISTOL_SHELL_FAST = 12;
	
	public static final int SHOTGUN_SHELL = 13;
	public static final int DELAYED_SELF_DESTRUCT = 75;
	public static final int EXPLOSIVES = 50;
	public static final int GRANADE = 30;
	
	public static final int HEALTH_SHOT_MELEE = 90;
	public static final int HEALTH_SHOT_RANGED = 91;
	
	public static final int WAVE_MINDCONTROL = 100;
	public static final int WAVE_UPLINK = 101;
	
	/**
	 * Bit mask: ENEMY (6) is AUTOAGGRO (2) plus NOT_AUTOAGGRO (4), PLAYER_HELPER (24) is MINES (8)
	 * plus SENTRY (16), and ALL (127) sets bits 0 to 6.
	 */
	public static final int HIT_FLAG_ALL = 127;
	public static final int HIT_FLAG_PLAYER = 1;
	public static final int HIT_FLAG_ENEMY = 6;
	public static final int HIT_FLAG_MINES = 8;
	public static final int HIT_FLAG_SENTRY = 16;
	public static final int HIT_FLAG_ENEMY_NOT_AUTOAGGRO = 4;
	public static final int HIT_FLAG_ENEMY_AUTOAGGRO = 2;
	public static final int HIT_FLAG_PLAYER_HELPER = 24;
	
	public GameObject target;
	
	public MovingGameObject source;
	public int hitFlag;
	public boolean followTarget;
	
	public boolean damageDone;
	public boolean resolve;
	public boolean hits;
	public int maxRange, minPrecission, maxPrecission;
	
	public int startX, startY;
	public int endX, endY;
	public int maxStepsToTarget;
	public int currentStepsToTarget;
	public int maxStepsToResolve;
	public int currentStepsToResolve;
	
	public int projectile;
	public int aoeRange;
	public int specialPower;
	public int damage;
	
	public GameObjectShots(int startX, int startY, int startZ, MovingGameObject source, GameObject target, int range, int hitFlag) {
		super();
		
		x = startX;
		y = startY;
		z = startZ;
		this.target = target;
		this.source = source;
		this.hitFlag = hitFlag;
		
		followTarget = true;
		
		damageDone = false;
		resolve = false;
		hits = false;
		
		// refresh source to retrive current equipment
		source.refreshCombatMode();
		final InventoryItem item = source.useSlots[source.activeHand];
		
		int extraDamage = 0;
		int precisionBonus = 0;
		int defenseMod = 0;
		// share of the flight time that does not depend on the distance to the target
		int fixedStepsShare = 10;
		
		// Hero specific
		if (source instanceof MovingObjectHero) {
			
			final MovingObjectHero hero = (MovingObjectHero) source;
			
			// one-time status that boosts the damage of the next melee attack
			if (hero.heroStatus[1]) { 
				// The status is used up on any shot, but the bonus applies only when the active
				// weapon is melee.
				hero.heroStatus[1] = false;
				
				if (item instanceof InventoryItemWeapon && ((InventoryItemWeapon) item).projectile == MELEE_COMBAT) {
					
					Game.ach.add(9, 1);
					// Percent added to the damage, so +300% multiplies it by four (20 becomes 80).
					// The bonus at line 151 adds to this value.
					extraDamage = 300;
				}
			}
		}
		
		// target is a hero
		if (target instanceof MovingObjectHero) {
			
			final MovingObjectHero enemy = (MovingObjectHero) target;
			enemy.refreshCombatMode();
			
			// chance to block the shot
			if (enemy.heroStatus[7]) {
				
				// Block chance in percent, e.g. level 2 gives 20%.
				defenseMod = enemy.heroStatusLevel[7] * 5 + 10;
			}
		}
		
		// weapon attack
		if (item instanceof InventoryItemWeapon) {
			
			final InventoryItemWeapon weapon = (InventoryItemWeapon) item;
			// Weapon range is in tenths of a tile, e.g. 50 with a 16 px tile gives 80 px. It is a
			// divisor below, so it must not come out as 0.
			this.maxRange = weapon.maxRange * Game.realTilesize / 10;
			this.minPrecission = weapon.minPrecission;
			this.maxPrecission = weapon.maxPrecission;
			this.projectile = weapon.projectile;
			
			aoeRange = 0;
			specialPower = SPECIAL_POWER_NONE;
			
			// Hero specific
			if (source instanceof MovingObjectHero) {
				
				final MovingObjectHero hero = (MovingObjectHero) source;
				
				// precision bonus paid with energy
				if (hero.heroStatus[3]) {
					
					// Cost falls by 250 per level, e.g. level 2 costs 1500 energy for +25
					// precision. Without enough energy, nothing is charged and no bonus is given.
					final int focusPowerConsume = 2000 + (-250 * hero.heroStatusLevel[3]);
					if (focusPowerConsume <= hero.energyPoints) {
						
						hero.energyPoints -= focusPowerConsume;
						precisionBonus += (15 + (hero.heroStatusLevel[3] * 5));
					}
				}
				
				// damage bonus
				if (hero.heroStatus[6]) {
					
					extraDamage += (20 + (hero.heroStatusLevel[6] * 6));
				}
			}
			
			damage = weapon.minDamage + (Util.random(weapon.maxDamage - weapon.minDamage));
			// Integer percent, so fractions are cut off, e.g. 7 * 38 / 100 adds 2.
			damage += (damage * extraDamage / 100);
			
			// Weapon specific
			switch (projectile) {
				
				case MELEE_COMBAT:
					
					maxStepsToResolve = 0;
					maxStepsToTarget = 100;
					fixedStepsShare = 100;
					break;
					
				case PISTOL_SHELL_SLOW:
				case PISTOL_SHELL_NORMAL:
				case PISTOL_SHELL_FAST:
					
					maxStepsToResolve = 0;
					maxStepsToTarget = 300;
					break;
					
				case SHOTGUN_SHELL:
					
					maxStepsToResolve = 0;
					maxStepsToTarget = 300;
					aoeRange = 10 * Game.realTilesize / 10;
					break;
					
				case DELAYED_SELF_DESTRUCT:
					
					maxStepsToResolve = 1000;
					maxStepsToTarget = 300;
					aoeRange = 31 * Game.realTilesize / 10;
					fixedStepsShare = 0;
					break;
					
				case GRANADE:
					
					maxStepsToResolve = 1000;
					maxStepsToTarget = 1000;
					aoeRange = 20 * Game.realTilesize / 10;
					fixedStepsShare = 50;
					break;
					
				case HEALTH_SHOT_MELEE:
					
					maxStepsToResolve = 0;
					maxStepsToTarget = 100;
					specialPower = SPECIAL_POWER_HEAL;
					break;
					
				case HEALTH_SHOT_RANGED:
					
					maxStepsToResolve = 0;
					maxStepsToTarget = 1000;
					specialPower = SPECIAL_POWER_HEAL;
					break;
					
				case WAVE_MINDCONTROL:
					
					maxStepsToResolve = 0;
					maxStepsToTarget = 300;
					specialPower = SPECIAL_POWER_CONTROL;
					break;
					
				case WAVE_UPLINK:
					
					maxStepsToResolve = 0;
					maxStepsToTarget = 300;
					specialPower = SPECIAL_POWER_CONTROL;
					break;
					
				default:
					
					fixedStepsShare = 0;
					break;
			}
			
			// current precission = current min precission + precission spread * (max range - range to target)
			int currentPrecission = precisionBonus + minPrecission + (maxPrecission - minPrecission) * (maxRange - range) / maxRange;
			
			// hit
			if (Util.random(100) < currentPrecission) {
				
				hits = true;
			}
			
			// block
			if (Util.random(100) < defenseMod) {
				
				hits = false;
			}
			
			// except: heal will always hit
			if (specialPower == SPECIAL_POWER_HEAL) {
				
				hits = true;
			}
			
		} // no weapon
		else {
			
			fixedStepsShare = 0;
		}
		
		// projectile speed depending on start to target distance
		this.maxStepsToTarget = (fixedStepsShare * maxStepsToTarget + (100 - fixedStepsShare) * maxStepsToTarget * range / maxRange) / 100;
		
		// Interpolation starts at the source's position, while x and y hold the given start point
		// until the first move.
		this.startX = source.x;
		this.startY = source.y;
		
		currentStepsToTarget = maxStepsToTarget;
		currentStepsToResolve = maxStepsToResolve;
		
		// is that a consumeable item ?
		if (source instanceof MovingObjectHero && item.consume > 0) {
			
			// consume item or set hand item to null
			if (!Game.hcr.groupInventory.consumeItem(item)) {
				
				source.useSlots[source.activeHand] = null;
				source.primaryAttackTarget = null;
				source.commandTarget = null;
			}
		}
	}
	
	@Override
	public boolean move() {
		
		// The old y is needed for the scroll check at the end.
		oldX = x;
		oldY = y;
		oldZ = z;
		
		// follow target during flight
		if (followTarget) {
			
			// The end point follows the target only until resolve. After that it stays fixed, so
			// the explosion does not move with the target.
			if (target != null && !resolve) {
				
				endX = target.x;
				endY = target.y + target.yOffset;
			}
			
			if (target == null) {
				
				followTarget = false;
			}
		}
		
		// progress on curve
		currentStepsToTarget -= HG.CURRENT_DELAY;
		
		// resolve curve
		if (currentStepsToTarget <= 0) {
			
			// The clamp keeps the interpolation exactly at the end point and keeps draw's 256ths
			// ratio within 0 to 256.
			currentStepsToTarget = 0;
			resolve = true;
			
			// resolve explosion
			currentStepsToResolve -= HG.CURRENT_DELAY;
			
			// The resolve countdown only runs after the flight has ended.
			if (currentStepsToResolve <= 0) {
				
				currentStepsToResolve = 0;
			}
		}
		
		// update position
		x = maxStepsToTarget == 0 ? endX : (startX * currentStepsToTarget + endX * (maxStepsToTarget - currentStepsToTarget)) / maxStepsToTarget;
		// Linear blend: all start at current = max, all end at 0. A flight of 0 steps lands at the end point at once.
		y = maxStepsToTarget == 0 ? endY : (startY * currentStepsToTarget + endY * (maxStepsToTarget - currentStepsToTarget)) / maxStepsToTarget;
		z = z;
		
		// if resolving center explosion on ground
		if (resolve) {
			
			// y is recomputed on every move, so this is a constant one pixel offset that does not
			// build up.
			y ++; 
		}
		
		// scroll on y change
		if (oldY > y) {
			
			// True only when the shot moved up the screen.
			return true;
		}
		
		return false;
	}
	
	@Override
	public void draw(Graphics g, int xPos, int yPos, int xMaxPos, int yMaxPos) {
		
		// vertical graps for curve
		final int curveHeight = Game.realTilesize * 3;
		final int startHeight = Game.realTilesize / 2;
		int height = 0;
		
		switch (projectile) {
			case GRANADE:
				
				// combine curve of sin and line for projectile simulation (with correct orientation)
				final int fixOut = 256-((currentStepsToTarget*256)/maxStepsToTarget);
				final int sin = Util.sinLook(fixOut);
				final int linear = ((currentStepsToTarget*256)/maxStepsToTarget);
				height = (linear * startHeight/256);
				height += (sin * (curveHeight*75/100)/(256*256));	
				break;
			}
		
		// heal wave is simulated only through particles
		if (projectile == HEALTH_SHOT_RANGED) {
			
			height = startHeight;
		}
				
		// during flight
		switch (projectile) {

			case DELAYED_SELF_DESTRUCT:
				
				// no flight, draw initial explosion
				drawExplosion(g, xPos, yPos, xMaxPos, yMaxPos);
				break;
		
			case GRANADE:
			
				// while moving
				if (currentStepsToTarget > 0) {
					
					// draw shadow
					g.setColor(0);
					// The shadow stays at ground y, while the figure is lifted by z plus height.
					g.drawLine(x-xPos-4+xMaxPos, y-yPos+yMaxPos, x-xPos+4+xMaxPos, y-yPos+yMaxPos);
					
					// draw figure
					Gfx.drawImage(g, x-xPos+xMaxPos, y-yPos-z-height+yMaxPos, 30, 0, 33);
				}
				
				// explosion
				drawExplosion(g, xPos, yPos, xMaxPos, yMaxPos);
				break;
			
			case HEALTH_SHOT_RANGED:
				
				// just draw some particles
				// draw shadow
				g.setColor(0);
				g.drawLine(x-xPos-4+xMaxPos, y-yPos+yMaxPos, x-xPos+4+xMaxPos, y-yPos+yMaxPos);
				
				// draw figure
				Gfx.drawImage(g, x-xPos+xMaxPos, y-yPos-z-height+yMaxPos, 32, 0, 33);		
				break;
				
			case WAVE_MINDCONTROL:
			case WAVE_UPLINK:
				
				// nothing to draw
				break;
				
			case MELEE_COMBAT:
			case PISTOL_SHELL_SLOW:
			case PISTOL_SHELL_NORMAL:
			case PISTOL_SHELL_FAST:	
			default:
				// melee combat and regular bullet doesnt need to be drawed
				break;
		}
	}
	
	public void drawExplosion(Graphics g, int xPos, int yPos, int xMaxPos, int yMaxPos) {
		
		if (currentStepsToTarget <= 0) {
			
			final int explosionAnimationSteps = Gfx.getImageProperty(340, 2);
			// Frame index grows with elapsed resolve time, e.g. 8 frames and 500 of 1000 steps
			// gives frame 3. maxStepsToResolve must not be 0, which only GRANADE and
			// DELAYED_SELF_DESTRUCT ensure.
			final int explosionAnimationSpeed = (explosionAnimationSteps-1) * (maxStepsToResolve - currentStepsToResolve) / maxStepsToResolve;
			Gfx.drawImage(g, x-xPos+xMaxPos, y-yPos+yMaxPos, 340, explosionAnimationSpeed, 33);
		}
	}
}
