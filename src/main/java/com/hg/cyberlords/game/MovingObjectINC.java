/*
 * Builds a non-player character from the GameDesignINC.incs row whose first column matches its
 * type, then draws its markers and status overlays and saves its patrol and detection state. The
 * constructor fills stats, images, ranges and weapons from that row before it sets up animation,
 * armor stats, hit points and the AggroManager. Many drawing calls use Game.scale / 2 as their
 * unit, so sizes grow with the scale.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MovingObjectINC extends MovingGameObject {

	/**
	 * Also picks the head image in the constructor, as id modulo the number of allowed heads.
	 */
	public int id;
	public byte level;
	public byte battleIQ;
	public byte aiPrototype;
	public int dialog;
	public int origonX, origonY;
	public byte patrolDirection; 
	public byte lastPatrolRoute; 
	public boolean isFollowing; 
	public boolean isGuardingSpot;
	public boolean isOnPatrol;
	public boolean isDetecting;

	public AggroManager am;
	
	public boolean isAutoTarget;
	/**
	 * Starts at -1 in the constructor.
	 */
	public int disabledByObjectID;
	
	public int respawnChance = 0;

	/**
	 * Both ranges are in the same units as Game.realTilesize, scaled from tenths of a tile.
	 */
	public int detectingRange;
	public int allertingRange;

	public int weaponUseOnDeath;

	public int xp;
	// AI prototypes 
	public static final int AI_GUARD = 0;
	public static final int AI_PATROL = 1;
	public static final int AI_SEARCH = 2;
	public static final int AI_SEEK = 3;
		
	public MovingObjectINC (int origonX, int origonY, int type, int id, int level, int battleIQ, int aiPrototype, int respawnChance, int dialog) {
		armor = new InventoryItemArmor[3];
		useSlots = new InventoryItem[2];
		inventory = new Inventory(true, true, this); 
		
		this.id = id;
		this.kind = type;
		
		this.level = (byte)level;
		this.battleIQ = (byte)battleIQ;
		this.respawnChance = (byte)respawnChance;
		this.aiPrototype = (byte)aiPrototype;
		this.dialog = dialog;
		
		initPosition(origonX, origonY);
		this.origonX = origonX;
		this.origonY = origonY;
		zDir = 0;
		lastPatrolRoute = -1;
		isAggressive = false;
		isDead = false;
		isLootable = false;
		canBeSelected = false;
		isDetecting = false;
		isAutoTarget = false;
		disabledByObjectID = -1; 
		
		// The loop does not stop at a match, so if several rows share a type the last one wins. If
		// no row matches, the table-driven fields keep their defaults.
		for (int i=0; i<GameDesignINC.incs.length; ++i ) {
			if ( type == GameDesignINC.incs[i][ 0 ] ){

				// Hit and energy points are table values times 1100, so a table value of 5 gives
				// 5500.
				basicMaxHitPoints = GameDesignINC.incs[ i ][ 7 ] * 1100;
				basicMaxEnergyPoints = GameDesignINC.incs[ i ][ 8 ] * 1100;
				maxSpeed = GameDesignINC.incs[ i ][ 14 ];

				standImage = GameDesignINC.incs[ i ][ 1 ] & 0xffff;
				standImageAnim = standImage;
				// bit 16 marks a separate animated stand image
				if ( ( GameDesignINC.incs[ i ][ 1 ] & 0x10000 ) > 0 ) {
					standImageAnim += 1;
				}
				
				walkImage = standImageAnim + 1;
				shootImage = standImageAnim + 2;
				strikeImage = standImageAnim + 3;
				deathImage = standImageAnim + 4;
				

				// Falls back to the plain stand image when the extra animated one is not loaded.
				if ( !Gfx.isImageAvailable( standImageAnim ) && standImageAnim != standImage ) {
					standImageAnim = standImage;
				}
				// For stand images 290, 251 and 250 the walk, shoot, strike and death images come
				// from columns 2, 4, 5 and 3 rather than following the stand image in sequence.
				if ( standImage == 290 || standImage == 251 || standImage == 250 ) {
					walkImage = GameDesignINC.incs[ i ][ 2 ];
					shootImage = GameDesignINC.incs[ i ][ 4 ];
					strikeImage = GameDesignINC.incs[ i ][ 5 ];
					deathImage = GameDesignINC.incs[ i ][ 3 ];
				}
				
				subclass = GameDesignINC.incs[ i ][ 11 ];
				// Evaluates as (value * realTilesize) / 10, so a table value of 25 with a tile
				// size of 32 gives 80.
				detectingRange = GameDesignINC.incs[ i ][ 13 ] * Game.realTilesize / 10;
				allertingRange = GameDesignINC.incs[ i ][ 19 ] * Game.realTilesize / 10;
				
				deathFX = GameDesignINC.incs[ i ][ 20 ];
				
				yOffset = Game.scale * GameDesignINC.incs[ i ][ 15 ] / 2;
				controlResistance = GameDesignINC.incs[ i ][ 12 ] * 1000;
				flightHeight = Game.scale * GameDesignINC.incs[ i ][ 16 ] / 2;
				z = flightHeight;
				weaponUseOnDeath= GameDesignINC.incs[ i ][ 18 ];
				
				xp = GameDesignINC.incs[ i ][ 21 ];
				
				if ( GameDesignINC.incs[ i ][ 17 ] > 0 ) {
					// Set only when column 17 is positive and never reset here.
					isAutoTarget = true;
				}
				// A negative item id in column 9 or 10 leaves that use slot empty.
				if ( GameDesignINC.incs[ i ][ 9 ] >= 0 ) {
					useSlots[0] = inventory.createItemByID( GameDesignINC.incs[ i ][ 9 ], 1 );
				}
				if( GameDesignINC.incs[ i ][ 10 ] >= 0 )  {
					useSlots[1] = inventory.createItemByID( GameDesignINC.incs[ i ][ 10 ], 1 );
				}

				// bit mask of allowed head images; the id picks one of the set bits
				int head_images = GameDesignINC.incs[ i ][ 6 ];
				if ( head_images > 0 ) {
					int nbImages = 0;
					for (int j=0; j<16; ++j ) {
						if ( ( head_images & ( 0x0001 << j ) ) > 0 ) {
							nbImages++;
						}
					}
					// Example: mask 0b1010 has two set bits; id 5 gives slot 1, the second set bit
					// is j = 3, so headImage = 33 + 6 = 39. Setting j to 16 ends the loop once the
					// head is found.
					int slot = id % nbImages;
					int current = 0;
					for (int j=0; j<16; ++j ) {
						if ( ( head_images & ( 0x0001 << j) ) > 0 ) {
							if ( slot == current ) {
								headImage = 33 + j * 2;
								j = 16;
							} else {
								current++;
							}
						}
					}
				} else {
					headImage = -1;					
				}
			}
		}
		
		animImage = standImage;
		animFrmX = 0;
		animFrmY = 1;
		animFrame = getFrame(animFrmX, animFrmY, 0, animImage);
		
		// maxHitPoints and maxEnergyPoints are read only after updateArmorStats(true) and the
		// weapon switch, so the character starts with full points.
		updateArmorStats(true);
		
		// switch to the regular weapons
		switchToRegularWeapon();
		
		hitPoints = maxHitPoints;
		energyPoints = maxEnergyPoints;

		speed = maxSpeed;
		isOnPath = false;
		
		am = new AggroManager(this);

	}


	public void setAggressive(boolean aggressive) {
		isAggressive = aggressive;
	}


	public void setOnPatrol(boolean onPatrol) {
		isOnPatrol = onPatrol;
	}

	/**
	 * Resets the animation to frame 0 and empties both pools, so the body stays as a lootable
	 * object.
	 */
	public void convertToLoot() {
		animFrmX = 0;
		animFrmY = 0;
		animFrame = 0;
		
		isLootable = true;
		hitPoints = 0;
		energyPoints = 0;
	}
	
	@Override
	public void saveSpecific(DataOutputStream out) {		
		try {
			out.writeByte(patrolDirection);
			out.writeByte(lastPatrolRoute);

			if ( isDetecting ) {
				out.writeByte(1);
			} else {
				out.writeByte(0);
			}
		} catch (Throwable e) {
			HG.handleError(e, "write MovingGameObject INCs");
		}
		
	}


	@Override
	public void loadSpecific(DataInputStream in) {
		try {
			patrolDirection = in.readByte();
			lastPatrolRoute = in.readByte();
			// Any byte other than 1 counts as not detecting.
			if ( in.readByte() == 1 ) {
				isDetecting = true;
			} else {
				isDetecting = false;
			}
		} catch (Throwable e) {
			HG.handleError(e, "read MovingGameObject INCs");
		}

	}
	
	@Override
	public void drawExtraInformation( Graphics g, int startX, int startY, int scrStartX, int scrStartY ) {

		final int BAR_WIDTH = 12 * Game.scale / 2;
		final int iconX = x;
		final int halfBarWidth = BAR_WIDTH / 2;
		final int iconY = y - startY - z + scrStartY + yOffset - Gfx.getImageHeight( animImage );
		
		// AGGRO BUBBLE
		if ( dialog > 0 && ! isAggressive ) {
			Gfx.drawImage( g, x - startX + scrStartX,
					iconY - 2 * Game.scale / 2, 95, 2, 33 );
		}
		
		// DETECTING BUBBLE
        if ( !isDead && detectingRange > 0){
			final int ATTACK_IND = 1;
				
        	// Only one indicator is drawn: the control bar first, then the combat icon, then the
        	// detecting icon.
        	if ( controlStateCounter > 0 ) {

        		int controlIndex = -1;
        		g.setColor(255); // 0x0000ff
        		g.fillRect( x - startX - 10 * Game.scale / 2 + Gfx.getImageWidth(97) / 2 + scrStartX, iconY - 12 * Game.scale / 2, 20 * Game.scale / 2, 4 * Game.scale / 2);
        		g.setColor(10526975); // 0xa0a0ff
        		// The inner fill is 18 * controlStateCounter * scale / 200000 wide, so at scale 2
        		// a counter of 50000 gives 9 and 100000 fills the full 18.
        		g.fillRect( x - startX - 9 * Game.scale / 2 + Gfx.getImageWidth(97) / 2 + scrStartX, iconY - 11 * Game.scale / 2, 18 * controlStateCounter * Game.scale / 200000, 2 * Game.scale / 2);
        		if ( subclass == 2 ) {
        			controlIndex = 19;
        		}
        		if ( subclass == 1 ) {
        			controlIndex = 17;
        		}
           		// The control icon appears only for subclass 1 or 2. Other subclasses get the bar
           		// alone.
           		if ( controlIndex >= 0 ) {
           			Gfx.drawImage( g, x - startX - 12 * Game.scale / 2 + scrStartX, 
               				iconY - 10 * Game.scale / 2,
               				97, controlIndex, 3 );
           		} 
        	} else 	if ( isInCombat ) {
        				Gfx.drawImage( g, x - startX + scrStartX, 
        						iconY - 8 * Game.scale / 2,
        						95, ATTACK_IND, 33 );
			} else if (isDetecting ){
				Gfx.drawImage( g, x - startX + scrStartX, 
						iconY - 8 * Game.scale / 2,
						95, 0, 33 );
			} 
		}

    }
	
	
	@Override
	public void drawBottomLayer (Graphics g, int startX, int startY, int scrStartX, int scrStartY) {
		if (canBeSelected) {
			// A dead, empty body fades out: alpha is the dying counter halved, so it stays under
			// 256 while the counter is below 512.
			if ((isDead) && (isInDyingAnimationCounter < 512) && ( inventory.items.size() == 0)) {
				g.setAlpha(isInDyingAnimationCounter / 2);
			}
			if (isAggressive) { 
				Gfx.drawImage( g, x - startX + scrStartX, y - startY + scrStartY + yOffset + 2 * Game.scale / 2,  96 , 2, 33 );
			}else{
				Gfx.drawImage( g, x - startX + scrStartX, y - startY + scrStartY + yOffset + 2 * Game.scale / 2,  96 , 1, 33 );
			}
			// Alpha is reset so that later drawing is fully opaque.
			g.setAlpha( 255 );
		}
	}


	@Override
	public void drawTopLayer(Graphics g, int startX, int startY, int scrStartX, int scrStartY) {
		final int BAR_WIDTH = 12 * Game.scale / 2;
		final int posX = x - startX - BAR_WIDTH / 2 + scrStartX;
		final int posY = y - startY - z + scrStartY + yOffset - Gfx.getImageHeight(animImage);
		// The stat bar is drawn only while aggressive and alive, centered on x and 6 * scale / 2
		// above the sprite's top edge.
		if (isAggressive) {
			if ( hitPoints > 0 ) {
				DrawFunctions.drawStats( g, posX, posY - 6 * Game.scale / 2, BAR_WIDTH, 3 * Game.scale / 2, this, true );
			} 
		} 
	}

	
	

}
