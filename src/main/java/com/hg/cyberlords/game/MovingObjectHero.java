/*
 * A player-controlled hero built from the row of GameDesignHeroes.heroes whose first column
 * matches its id. The constructor copies stats, images and starting armor, weapons and implants
 * from that row. Each update call counts down combat and HUD timers by HG.CURRENT_DELAY,
 * regenerates energy, and reapplies every installed implant's effect to heroStatus,
 * heroStatusLevel, speed and the second use slot. switchImplantStatus toggles the switchable
 * statuses and starts a HUD pop-up through setShowHud. saveSpecific and loadSpecific write and
 * read the same field order, so a change to one must be mirrored in the other.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MovingObjectHero extends MovingGameObject {
	
	public static final int HERO_STATUS_SHIELDED = 0;
	public static final int HERO_STATUS_INVISIBLE = 1;
	public static final int HERO_STATUS_ATTACKSPEED_BOOSTED = 2;
	public static final int HERO_STATUS_PRECISSION_BOOSTED = 3;
	public static final int HERO_STATUS_DUAL_HANDED = 4;
	public static final int HERO_STATUS_SNEAKING = 5;
	public static final int HERO_STATUS_WEAPON_LINKED = 6;
	public static final int HERO_STATUS_EVADING = 7;
	public static final int HERO_STATUS_MAX_STATUS = 8;
	
	public static final int IMPLANTS_HEAD = 0;
	public static final int IMPLANTS_BODY = 1;
	public static final int IMPLANTS_ARM = 2;
	public static final int IMPLANTS_LEG = 3;
	public static final int IMPLANTS_MAX_IMPLANTS = 4;
	
	public boolean isSelected;
	
	public int ref;
	
	public int id; // persistent way to identify a hero

	public int name;
	
	public int xp;
	
	/**
	 * Indexed by the HERO_STATUS_* constants. heroStatusLevel holds the matching strength, which
	 * update sets to the slot's power level plus the implant's item level.
	 */
	public boolean[] heroStatus;
	public int[] heroStatusLevel;
	/**
	 * Indexed by the IMPLANTS_* slot constants, and a null slot has no implant. implantsPowerLevel
	 * holds a per-slot bonus that is added to the implant's item level.
	 */
	public InventoryItemImplants[] implants;
	public int[] implantsPowerLevel;

	public int portraitImage;
	public int portraitFrame;
	
	public int lastCountOpenUpgradeSlots; // what was it last frame (to recognize changes)
		
	/**
	 * While invisible, update reads this flag and then clears it. The detection therefore counts
	 * only for the call that follows it.
	 */
	public boolean isDetected;
	public MovingObjectINC isDetectedBy;
	public int maxInvisibility;
	public int currentInvisibility;
	
	// data for the hud pop-up showing an icon with an optional overlay icon
	
	public int showHudIconImage;
	public int showHudIconFrame;
	public int showHudIconOverlayImage;	
	public int showHudIconOverlayFrame;
	
	public int showHudStyle;
	public static final int SHOW_HUD_STYLE_EMPTY = 0;
	public static final int SHOW_HUD_STYLE_IMPLANT_DEACTIVATED = 1;
	public static final int SHOW_HUD_STYLE_COMMAND = 2;
	public static final int SHOW_HUD_STYLE_IMPLANT_STATUS_CHANGED = 3;	
	public static final int SHOW_HUD_STYLE_IMPLANT_UPGRADE_POSSIBLE = 4;
	public static final int SHOW_HUD_STYLE_NOTHING = 5;
	
	/**
	 * update lowers this by HG.CURRENT_DELAY, and once it is below zero the style resets to
	 * SHOW_HUD_STYLE_EMPTY.
	 */
	public int showHudCounter;
	public int showHudMaxCounter;
	public boolean showPossibleUpgrade;

	
	public MovingObjectHero(int x, int y, int id) {
		super();
		isSelected = true;
		ref = 0;
		armor = new InventoryItemArmor[3];
		useSlots = new InventoryItem[2];
		heroStatus = new boolean[HERO_STATUS_MAX_STATUS];
		heroStatusLevel = new int[HERO_STATUS_MAX_STATUS];
		implants = new InventoryItemImplants[IMPLANTS_MAX_IMPLANTS];
		implantsPowerLevel = new int[IMPLANTS_MAX_IMPLANTS];
		implants[IMPLANTS_HEAD] = null;
		implants[IMPLANTS_BODY] = null;
		implants[IMPLANTS_ARM] = null;		
		implants[IMPLANTS_LEG] = null;

			
		initPosition(x, y);
		isAggressive = true;
		this.id = id;
		kind = id;

		
			
			// now search in data for that hero:
			for (int i = 0 ; i < GameDesignHeroes.heroes.length; i++) {
				// Linear search in which setting i to the length ends the loop. If no row matches,
				// ref stays 0 and the first row's data is used.
				if (GameDesignHeroes.heroes[i][0] == id) {
					ref = i;
					i = GameDesignHeroes.heroes.length;
				}
			}
			
			name = GameDesignHeroes.heroes[ref][1];
			// The low 16 bits give the stand image, and bit 0x10000 marks a separate stand
			// animation image. The walk, shoot, strike and death images follow it in order: 40
			// with the bit set gives stand 40, anim 41, walk 42 and death 45.
			standImage = GameDesignHeroes.heroes[ref][8] & 0xffff;
			standImageAnim = standImage;
			if ((GameDesignHeroes.heroes[ref][8] & 0x10000) > 0) {
				standImageAnim++;
			}
			walkImage = standImageAnim + 1;
			shootImage = standImageAnim + 2;
			strikeImage = standImageAnim + 3;
			deathImage = standImageAnim + 4;

			headImage = GameDesignHeroes.heroes[ref][11];
			while (!Gfx.isImageAvailable(headImage)) headImage--;
			
			deathFX = GameDesignHeroes.heroes[ref][26];

			
			xp = GameDesignHeroes.heroes[ref][2];
			maxSpeed = GameDesignHeroes.heroes[ref][3];

			// Hit and energy points are kept multiplied by 1000, so a design value of 5 becomes
			// 5000.
			basicMaxHitPoints = GameDesignHeroes.heroes[ref][4] * 1000;
			basicMaxEnergyPoints = GameDesignHeroes.heroes[ref][5] * 1000;
			hitPoints = basicMaxHitPoints;
			energyPoints = basicMaxEnergyPoints;

			yOffset = (GameDesignHeroes.heroes[ref][25] * scale) / 2;
			
		// Columns 14-16 hold armor ids, 12-13 hold weapon ids, and 17-24 hold, for each implant
		// slot, an implant id followed by its power level. A negative id leaves that slot empty.
		for (int i = 0 ; i < armor.length; i++) {
			if (GameDesignHeroes.heroes[ref][14 + i] >= 0) {
				armor[i] = new InventoryItemArmor(GameDesignHeroes.heroes[ref][14 + i]);
			}
		}
		Inventory inventoryWeapons = new Inventory(true, false, this);
		for (int i = 0 ; i < useSlots.length; i++) {
			if (GameDesignHeroes.heroes[ref][12 + i] >= 0) {
				useSlots[i] = inventoryWeapons.createItemByID(GameDesignHeroes.heroes[ref][12 + i], 1);
			}
		}

		for (int i = 0 ; i < implants.length; i++) {
			if (GameDesignHeroes.heroes[ref][17 + i * 2] >= 0) {
				implants[i] = new InventoryItemImplants(GameDesignHeroes.heroes[ref][17 + i * 2]);
				implants[i].setToDefaultState(this);
			}
			implantsPowerLevel[i] = GameDesignHeroes.heroes[ref][17 + i * 2 + 1];
		}

		portraitImage = GameDesignHeroes.heroes[ref][27];
		portraitFrame = GameDesignHeroes.heroes[ref][28];

		updateArmorStats(true);
		switchToRegularWeapon();
		
		speed = maxSpeed;
		isOnPath = false;
		
		lastCountOpenUpgradeSlots = 0;

		
		animFrame = 0;
		animFrmX = 0;
		animFrmY = 0;
		
		animImage = standImage;

	}

	public void gotNewPath() {
		isOnPath = true;
		switchToRegularWeapon();
	}


	public void update() {
		
		
		// These four flags are cleared on every call and set again only while a matching implant
		// is installed. Shield, invisibility and both boosts are not reset here;
		// switchImplantStatus toggles them instead.
		heroStatus[HERO_STATUS_DUAL_HANDED] = false;
		heroStatus[HERO_STATUS_SNEAKING] = false;
		heroStatus[HERO_STATUS_WEAPON_LINKED] = false;
		heroStatus[HERO_STATUS_EVADING] = false;
		
		combatCounter -= HG.CURRENT_DELAY;
		showEnergyDamageTaken -= HG.CURRENT_DELAY;
		showHealthDamageTaken -= HG.CURRENT_DELAY;
		// Speed is reset first so the leg speed implant applies to maxSpeed each call instead of
		// compounding.
		speed = maxSpeed;
		
		if (combatCounter <= 0) {
			isInCombat = false;
		}
		if (!isInCombat && !isDead) {
			if (!heroStatus[HERO_STATUS_INVISIBLE]) {
				// maxEnergyPoints/10000 is truncated before the multiply. For example, 20000 max
				// with delay 50 adds 100, while any maximum under 10000 adds nothing.
				energyPoints += (maxEnergyPoints / 10000) * HG.CURRENT_DELAY;
				if (energyPoints > maxEnergyPoints) {
					energyPoints = maxEnergyPoints;
				}
			} else {
				// Calls Game.ach.add(12, 1) each time gameTime is about to pass a multiple of
				// 1000. For example, gameTime 1980 with delay 40 reaches 2020: 20 is below 500 and
				// 980 is at least 500.
				if (((Game.gameTime + HG.CURRENT_DELAY) % 1000) < 500) {
					if ((Game.gameTime % 1000) >= 500) {
						Game.ach.add(12, 1);
					}
				}
			}
		}
		
		for (int i = 0; i < implants.length; i++) {
			if (implants[i] != null) {
				// 100 at item level 1 and 10 less per level, so level 3 gives 80. It scales the
				// energy drain of invisibility.
				int powerLevel = 100 - (implants[i].itemLevel - 1 ) * 10;
				switch(implants[i].category) {
					case 1:
						// Categories 1 and 2 put weapon 9999 or 9998 into an empty second use
						// slot, so that slot is refilled on any call where it is empty.
						if (useSlots[1] == null) {
							useSlots[1] = new InventoryItemWeapon(9999, 1);
						}
						break;
					case 2:
						if (useSlots[1] == null) {
							useSlots[1] = new InventoryItemWeapon(9998, 1);
						}
						break;
					case 3:
						// Status levels read the implant in the slot the category belongs to, not
						// implants[i]. Categories 1-3 use head, 11-13 body, 21-23 arm and 31-33
						// leg.
						heroStatusLevel[HERO_STATUS_DUAL_HANDED] = implantsPowerLevel[IMPLANTS_HEAD] + implants[IMPLANTS_HEAD].itemLevel;
						heroStatus[HERO_STATUS_DUAL_HANDED] = true;
						break;
					case 11:
						heroStatusLevel[HERO_STATUS_SHIELDED] = implantsPowerLevel[IMPLANTS_BODY] + implants[IMPLANTS_BODY].itemLevel;
						implants[i].isActive = heroStatus[HERO_STATUS_SHIELDED];
						break;
					case 12:
						// invisibility drains energy and wears off while detected
						heroStatusLevel[HERO_STATUS_INVISIBLE] = implantsPowerLevel[IMPLANTS_BODY] + implants[IMPLANTS_BODY].itemLevel;
						if (heroStatus[HERO_STATUS_INVISIBLE]) {
							// The drain per call is delay*800*powerLevel/10000, so delay 50 at
							// powerLevel 100 costs 400 points. Running dry ends invisibility.
							energyPoints -= HG.CURRENT_DELAY * 800 * powerLevel / 10000;
							if (energyPoints < 0) {
								energyPoints = 0;
								heroStatus[HERO_STATUS_INVISIBLE] = false;
							}
							// Each call spent detected subtracts the delay from
							// currentInvisibility. Undetected calls refill it up to
							// maxInvisibility.
							if (isDetected) {
								currentInvisibility -= HG.CURRENT_DELAY;
								if (currentInvisibility < 0) {
									heroStatus[HERO_STATUS_INVISIBLE] = false;
								}
								isDetected = false;
							} else {
								currentInvisibility += HG.CURRENT_DELAY;
								if (currentInvisibility > maxInvisibility) {
									currentInvisibility = maxInvisibility;
								}
							}
						}
						implants[i].isActive = heroStatus[HERO_STATUS_INVISIBLE];
						break;
					case 13:
						if (!isInCombat && !isDead) {
							// Health regenerates up to (power+level)*15+25 percent of
							// maxHitPoints, which is 40% at power 0 and level 1. Each call adds
							// maxHitPoints/100*delay/100 while below the cap, so health can end up
							// to one step above it.
							int powerRange = (implantsPowerLevel[IMPLANTS_BODY] + implants[IMPLANTS_BODY].itemLevel) * 15 + 25;
							int maxAcceptableHealth = (maxHitPoints * powerRange) / 100;
							if (hitPoints < maxAcceptableHealth) {
								hitPoints += (maxHitPoints / 100) * HG.CURRENT_DELAY / 100; // regenerate health outside of combat up to a level dependent limit
							}
						}
						break;
					case 21:
						heroStatusLevel[HERO_STATUS_ATTACKSPEED_BOOSTED] = implantsPowerLevel[IMPLANTS_ARM] + implants[IMPLANTS_ARM].itemLevel;
						implants[i].isActive = heroStatus[HERO_STATUS_ATTACKSPEED_BOOSTED];
						break;
					case 22:
						heroStatusLevel[HERO_STATUS_PRECISSION_BOOSTED] = implantsPowerLevel[IMPLANTS_ARM] + implants[IMPLANTS_ARM].itemLevel;
						implants[i].isActive = heroStatus[HERO_STATUS_PRECISSION_BOOSTED];
						break;
					case 23:
						heroStatusLevel[HERO_STATUS_WEAPON_LINKED] = implantsPowerLevel[IMPLANTS_ARM] + implants[IMPLANTS_ARM].itemLevel;
						heroStatus[HERO_STATUS_WEAPON_LINKED] = true;
						break;
					case 31: {
						// Speed becomes (power+level)*10+115 percent of maxSpeed, for example 125%
						// at power 0 and level 1.
						int speedPercentage = (implantsPowerLevel[IMPLANTS_LEG] + implants[IMPLANTS_LEG].itemLevel) * 10 + 115;
						speed = (maxSpeed * speedPercentage) / 100;
						break;
					}
					case 32:
						heroStatusLevel[HERO_STATUS_EVADING] = implantsPowerLevel[IMPLANTS_LEG] + implants[IMPLANTS_LEG].itemLevel;
						heroStatus[HERO_STATUS_EVADING] = true;
						break;
					case 33:
						heroStatusLevel[HERO_STATUS_SNEAKING] = implantsPowerLevel[IMPLANTS_LEG] + implants[IMPLANTS_LEG].itemLevel;
						heroStatus[HERO_STATUS_SNEAKING] = true;
						break;
				}
			}
		}
		
		showHudCounter -= HG.CURRENT_DELAY;
		if (showHudCounter < 0) {
			showHudStyle = SHOW_HUD_STYLE_EMPTY;
		}
		
		// tutorial hints for low health and low energy
		
		if (!Game.gtm.getGameTrigger(105) && hitPoints < (maxHitPoints / 2) && Game.area != 1) {
			Game.gtm.addTutorialTriggerToQueue(105);
		}
		if (!Game.gtm.getGameTrigger(111) && energyPoints < (maxEnergyPoints / 10)) {
			Game.gtm.addTutorialTriggerToQueue(111);
		}
				
	}
	
	
	/**
	 * Resets showHudCounter to the full duration, so a pop-up already showing is replaced and
	 * restarted.
	 */
	public void setShowHud(int showHudIconImage, int showHudIconFrame, int showHudIconOverlayImage, int showHudIconOverlayFrame, int showHudStyle, int showHudMaxCounter) {
		this.showHudIconImage = showHudIconImage;
		this.showHudIconFrame = showHudIconFrame;
		this.showHudIconOverlayImage = showHudIconOverlayImage;
		this.showHudIconOverlayFrame = showHudIconOverlayFrame;
		this.showHudStyle = showHudStyle;
		this.showHudMaxCounter = showHudMaxCounter;
		this.showHudCounter = showHudMaxCounter;
	}
	
	public void switchImplantStatus(int implantIndex, boolean status) {
		
		// The slot must hold an implant. Only categories 11, 12, 21 and 22 change a status; any
		// other category still plays a sound and shows the icon.
		int implantType = implants[implantIndex].category;
		
		switch (implantType) {
		case 11:
			heroStatus[HERO_STATUS_SHIELDED] = status;
			break;
		case 12:
			heroStatus[HERO_STATUS_INVISIBLE] = status;
			break;
		case 21:
			heroStatus[HERO_STATUS_ATTACKSPEED_BOOSTED] = status;
			break;
		case 22:
			heroStatus[HERO_STATUS_PRECISSION_BOOSTED] = status;
			break;
		}
		
		if (status == true) {
			Sound.queueSound(26);
			setShowHud(implants[implantIndex].img, implants[implantIndex].frm, -1,-1, MovingObjectHero.SHOW_HUD_STYLE_IMPLANT_STATUS_CHANGED, 1000);
		}
		if (status == false) {
			Sound.queueSound(27);
			// Switching off adds overlay image 88, frame 2 over the implant icon.
			setShowHud(implants[implantIndex].img, implants[implantIndex].frm, 88,2, MovingObjectHero.SHOW_HUD_STYLE_IMPLANT_STATUS_CHANGED, 1000);
		}

	}
	
	public void saveSpecific(DataOutputStream out) {
		try {
			// Each optional item is preceded by a marker byte, 1 followed by the item's own save
			// or -1 for empty. After the armor come the use slots, activeHand, implants each with
			// a power level, status flags with levels, xp, id, the detection byte, the detector
			// marker, then current and max invisibility.
			for (int i = 0; i < armor.length; i++) {
				if (armor[i] != null) {
					out.writeByte(1);
					armor[i].save(out);
				} else {
					out.writeByte(-1);
				}
			}

			for (int i = 0; i < useSlots.length; i++) {
				if (useSlots[i] != null) {
					out.writeByte(1);
					useSlots[i].save(out);
				} else {
					out.writeByte(-1);
				}
			}
			out.writeInt(activeHand);

			for (int i = 0; i < implants.length; i++) {
				if (implants[i] != null) {
					out.writeByte(1);
					implants[i].save(out);
				} else {
					out.writeByte(-1);
				}				
				out.writeInt(implantsPowerLevel[i]);
			}
			
			for (int i = 0; i < heroStatus.length; i++) {
				if (heroStatus[i]) {
					out.writeByte(1);
				} else {
					out.writeByte(0);
				}
				out.writeInt(heroStatusLevel[i]);
			}
			
			out.writeInt(xp);
			out.writeInt(id);

			if (isDetected) {
				out.writeByte(1);
			} else {
				out.writeByte(0);				
			}

			if (isDetectedBy != null) {
				out.writeByte(1);
				// writeByte keeps only the low 8 bits of the detector's id.
				out.writeByte(isDetectedBy.id);				
			} else {
				out.writeByte(-1);				
			}
			
			out.writeInt(currentInvisibility);
			out.writeInt(maxInvisibility);

			
		} catch(Throwable e) {
			// On any failure the remaining fields are not written and the error goes to
			// HG.handleError.
			HG.handleError( e, "write MovingGameObject Heroes");
		}
		
	}
	
	/**
	 * Reads the layout written by saveSpecific, each item as two ints handed to createItemByID. A
	 * slot whose marker is not 1 is left empty. A record of the wrong item
	 * type throws on the cast and ends loading through HG.handleError.
	 */
	public void loadSpecific(DataInputStream in) {
		
		Inventory inventoryState = new Inventory(true, true, this);
		
		try {
		
			for (int i = 0; i < armor.length; i++) {
				if (in.readByte() == 1) {
					InventoryItem item = inventoryState.createItemByID(in.readInt(), in.readInt());
					armor[i] = (InventoryItemArmor)item;
				} else {
					armor[i] = null;
				}
			}

			for (int i = 0; i < useSlots.length; i++) {
				if (in.readByte() == 1) {
					InventoryItem item = inventoryState.createItemByID(in.readInt(), in.readInt());
					useSlots[i] = item;
				} else {
					useSlots[i] = null;
				}
			}
			activeHand = in.readInt();

			for (int i = 0; i < implants.length; i++) {
				if (in.readByte() == 1) {
					InventoryItem item = inventoryState.createItemByID(in.readInt(), in.readInt());
					implants[i] = (InventoryItemImplants)item;
				} else {
					implants[i] = null;
				}
				implantsPowerLevel[i] = in.readInt();				
			}
			
			for (int i = 0; i < heroStatus.length; i++) {
				if (in.readByte() == 1) {
					heroStatus[i] = true;
				} else {
					heroStatus[i] = false;		
				}
				heroStatusLevel[i] = in.readInt();
			}
			
			xp = in.readInt();
			id = in.readInt();

			if (in.readByte() == 1) {
				isDetected = true;
			} else {
				isDetected = false;		
			}

			// The detector byte is read to keep the stream aligned, but it is applied only to an
			// already set isDetectedBy. A null detector stays null.
			if (in.readByte() == 1) {
				int temp = in.readByte();
				if (isDetectedBy != null) {
					isDetectedBy.id = temp;
				}
			}
						
			currentInvisibility = in.readInt();
			maxInvisibility = in.readInt();

			updateArmorStats(false);
			
		} catch(Throwable e) {
			HG.handleError( e, "write MovingGameObject Heroes");
		}
		
	}	
	
	//drawBottomLayer
	public void drawBottomLayer(Graphics g,  int cameraX, int cameraY, int xOffs, int yOffs) {
		
		int xp = x - cameraX + xOffs;
		int yp = y - cameraY - z + yOffs + yOffset;
		
		// Selectable heroes in control mode 1 get marker frame 1 and the selected hero gets frame
		// 0. While invisible, both markers show only in the first 500 of every 1000 gameTime, so
		// they blink.
		if (canBeSelected && KeyHandler.getControlMode() == 1) {
			if ((!heroStatus[HERO_STATUS_INVISIBLE] || ((Game.gameTime % 1000) < 500))) {
				Gfx.drawImage(g, xp, yp + (2 * Game.scale)/2, 96, 1, 33);
			}
		}
		
		if (isSelected) {
			if ((!heroStatus[HERO_STATUS_INVISIBLE] || ((Game.gameTime % 1000) < 500))) {
				Gfx.drawImage(g, xp, yp + (2 * Game.scale)/2, 96, 0, 33);
			}
		}
	}
	
	// draws the progress bar while the hero is using something
	public void drawTopLayer(Graphics g, int cameraX, int cameraY, int xOffs, int yOffs) {
		if (usingState > 0) {
			if (!isDead) {
				if (maxUsingTime > 0) {
					int energyBarWidth = (18 * Game.scale) / 2;
					// The fill covers currentUsingTime/maxUsingTime of the inner bar. At scale 2
					// the width is 18, so half-way fills 7 of the 14 inner pixels. The
					// maxUsingTime > 0 check guards this division.
					int energyWithinBarWidth = ((energyBarWidth - 4) * currentUsingTime) / maxUsingTime;
					int energyBarHeight = (5 * scale) / 2;
					int y = this.y - cameraY - this.z + yOffs - (28*Game.scale)/2;
					int x = this.x - cameraX - energyBarWidth / 2 + xOffs;
					
					g.setColor(13746268);
					g.drawRect(x, y, energyBarWidth - 1, energyBarHeight - 1);
					g.setColor(0);
					g.fillRect(x + 1, y + 1, energyBarWidth - 2, energyBarHeight - 2);
					g.setColor(13746268);
					g.fillRect(x + 2, y + 2, energyWithinBarWidth, energyBarHeight - 4);
					g.setColor(DrawFunctions.colorLookUp[0]);
					g.fillRect(x + 2 + energyWithinBarWidth, y + 2, energyBarWidth - energyWithinBarWidth - 4, energyBarHeight - 4);
					
				}
				
			}
		}
		
		
		
		
	}	
	/**
	 * Draws nothing for a hero.
	 */
	public void drawExtraInformation(Graphics g,  int cameraX, int cameraY, int xOffs, int yOffs) {
		
		
		
	}
	
}
