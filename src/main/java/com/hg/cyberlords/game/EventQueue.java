package com.hg.cyberlords.game;

import com.hg.cyberlords.DifficultySelectStartGameActivity;
import com.hg.cyberlords.HG;
import com.hg.cyberlords.LoadMenuActivity;
import com.hg.cyberlords.MainMenuActivity;
import com.hg.cyberlords.OutroScreenActivity;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Runs one event script stored as an int array. source[0] holds the script id, which is used for
 * lookups and warnings. Every opcode is negative and is followed by its parameters. Each case must
 * advance i past its own parameters, or they would be read as opcodes.
 */
public class EventQueue {
	public static final int RESULT_WRONG_SCRIPT = 0x01;
	public static final int RESULT_HAS_MOVE = 0x02;
	
	public int[] source;
	public int start;
	public boolean justForPreCheck;
	public int x;
	public int y;
	
	public int moveDestination;
	
	
	
	public EventQueue (int[] source, int start, int x, int y, boolean justForPreCheck) {
		this.source = source;
		this.start = start;
		this.x = x;
		this.y = y;
		this.justForPreCheck = justForPreCheck;
	}
	
	
	public void createGiveMessage (InventoryItem iItem) {
		Game.mm.createNewMessage (0);
		Game.mm.addTxtForItems (iItem);
		Game.mm.addItems (iItem);
		Game.mm.finishNewMessage();
	}
	
	
	/**
	 * Runs the script with every side effect suppressed, to validate it and collect result flags.
	 * -42 also sets moveDestination. The flag is restored so a queue built for real execution
	 * still executes afterwards.
	 */
	public int runPrecheck () {
		boolean oldJustForPreCheck = justForPreCheck; 
		justForPreCheck = true;
		int result = run();
		justForPreCheck = oldJustForPreCheck;
		return result;
	}
	
	
	public int run() {
		
		InventoryItem iItem;
		int result = 0;
		int i;
		
		for (i = start; i < source.length; i++) {
			
			// every opcode is negative; a non-negative value here means the parameter count is off
			if (source[i] >= 0 && justForPreCheck) { 
				DesignChecker.callWarning ("SCRIPT CONTAINS WRONG PARAMETERS. SCRIPT ID: " + source[0]);
				result |= RESULT_WRONG_SCRIPT;
				i = source.length - 1;
				continue;
			}
			
			switch (source[i]) {
			
				// no operation
				case -1:
					break;
				
				
				///// MAIN MENU /////////////////////////////////////////////////////////////////
				
				// closes the game screen and opens the main menu
				case -64:
				case -62:
					if (!justForPreCheck) HG.closeJ2MEActivity(MainMenuActivity.class, false);
					break;
					
					
				///// NEW GAME /////////////////////////////////////////////////////////////////
				
				// closes the game screen and opens the difficulty selection
				case -63:
					if (!justForPreCheck) HG.closeJ2MEActivity(DifficultySelectStartGameActivity.class, false);
					break;
					
				
				///// LOAD GAME /////////////////////////////////////////////////////////////////
				
				// loadGame []  closes the game screen and opens the load menu
				case -61:
					if (!justForPreCheck) HG.closeJ2MEActivity(LoadMenuActivity.class, false);
					break;
					
					
				///// OUTRO /////////////////////////////////////////////////////////////////
					
				// outro [game end] closes game screen and opens outro screen
				case -60:
					if (!justForPreCheck) {
						Game.ach.add (0, 1);
						if (Game.difficultyStep == 3) { 
							Game.ach.add (1, 1);
						}
						// The status bit and achievements are written before the activity closes.
						SaveGameManager.saveGameStatus |= 0x80;
						SaveGameManager.writeAvailable();
						SaveGameManager.writeAchievements();
						
						Game.requestedGameEnd = source[i + 1];
						HG.closeJ2MEActivity (OutroScreenActivity.class, true);
					}
					// Skipped outside the block so that a precheck also steps over the parameter.
					i += 1;
					break;
					
					
				// destroy event target [area / object id]
				case -59:
					if (!justForPreCheck) {					
						Game.wsm.setObjectStatus (source[i + 1], source[i + 2], 1, false);
						Game.wsm.setObjectStatus (source[i + 1], source[i + 2], 2, false);
						// World state is updated for any area. Only the current area has loaded
						// objects, so those are changed directly as well.
						if (source[i + 1] == Game.area) {
							for (int u = 0; u < Game.gom.gameObjectsInteractive.size(); u++) {
								GameObjectInteractive goI = (GameObjectInteractive) Game.gom.gameObjectsInteractive.elementAt(u);
								if (goI.id == source[i + 2]) {
									goI.isLocked = true;
									goI.isUsed = false;
								}
							}
						}
					}
					i += 2;
					break;
				
				// repair event target [area / object id]
				case -55:
					if (!justForPreCheck) {
						Game.wsm.setObjectStatus (source[i + 1], source[i + 2], 1, true);
						Game.wsm.setObjectStatus (source[i + 1], source[i + 2], 2, true);
						if (source[i + 1] == Game.area) {
							for (int u = 0; u < Game.gom.gameObjectsInteractive.size(); u++) {
								GameObjectInteractive goI = (GameObjectInteractive) Game.gom.gameObjectsInteractive.elementAt(u);
								if (goI.id == source[i + 2]) {
									goI.isLocked = false;
									goI.use (Game.bm, Game.hcr, Game.gom, Game.nm, Game.wsm, false);
								}
							}
						}
					}
					i += 2;
					break;
					
				// countdown [time in seconds / triggered event id] starts a countdown
				case -47:
					if (!justForPreCheck) {
						for (int u = 0; u < GameDesignEvents.events.length; u++) {
							if (GameDesignEvents.events[u][0] == source[i + 2]) {
								Game.countdownRunning = true;
								// Converts seconds to milliseconds, for example 30 becomes 30000.
								// If several events share the id, the last match wins. If none
								// matches, no countdown starts.
								Game.countdownTimer = source[i + 1] * 1000;
								// Starts at index 1 so that the event id at index 0 is not run as
								// an opcode.
								Game.countdownEvent = new EventQueue (GameDesignEvents.events[u], 1, x, y, false);
							}
						}
					}
					i += 2;
					break;
					
				// countdown deactivate [] stops the countdown
				case -48:
					if (!justForPreCheck) Game.countdownRunning = false;
					break;
					
				// start self destruction [] explosions all over the screen, all heroes die
				case -49:
					if (!justForPreCheck) {
						for (int j = 0; j < 250; j++) {
							// Spreads the explosions over three times the center offset, starting
							// half of it before the camera.
							int centerX = Game.cameraX - Game.centerX / 2 + Util.random (Game.centerX * 3);
							int centerY = Game.cameraY - Game.centerY / 2 + Util.random (Game.centerY * 3);
							// Each explosion starts 4 ms after the previous one. Only the one with
							// j == 50 vibrates, so the device vibrates once.
							Game.gom.addFXAnimation (new FXExplosion (centerX, centerY, 0, j * 4, j == 50, 800));
						}
						
						for (int u = 0; u < Game.hcr.numberOfHeroes; u++) {
							// Set far below zero so that every hero dies whatever its current hit
							// points.
							Game.hcr.activeHeroes[u].hitPoints = -1000000;
						}
					}
					break;
					
				/////////////// INC //////////////////////////////////////////			
				
				// INC aggressive [area / INC id]
				case -40:
					// Status slot 4 is stored in the world state. The loaded INC is changed only
					// when the INC is in the current area.
					if (!justForPreCheck) Game.wsm.setINCStatus (source[i + 1], source[i + 2], 4, true);
					if (!justForPreCheck && source[i + 1] == Game.area) Game.ed.setAggressive (source[i + 2], true);
					i += 2;
					break;
					
				// INC not aggressive [area / INC id]
				case -41:
					if (!justForPreCheck) Game.wsm.setINCStatus (source[i + 1], source[i + 2], 4, false);
					if (!justForPreCheck && source[i + 1] == Game.area) Game.ed.setAggressive (source[i + 2], false);
					i += 2;
					break;
					
				// camera drive [tile X / tile Y] moves the camera to the center of the tile
				case -52:
					if (!justForPreCheck) {
						Game.cd = new CameraDrive(1500, Game.cameraX, Game.cameraY, true);
						// Tile to pixel center, for example tile 3 with a tile size of 32 gives
						// 3*32+16 = 112.
						Game.cd.add(new Vector2D (source[i + 1] * Game.realTilesize + Game.realTilesize / 2, source[i + 2] * Game.realTilesize + Game.realTilesize / 2));
					}
					i += 2;
					break;
					
				// INC kill [INC id] sets the hit points of the INC to 0
				case -45:
					if (!justForPreCheck) {
						for (int u = 0; u < Game.gom.gameObjectsINC.size(); u++) {
							MovingObjectINC gMOE = ((MovingObjectINC) Game.gom.gameObjectsINC.elementAt(u));
							if (gMOE.id == source[i + 1]) {
								gMOE.hitPoints = 0;
							}
						}
					}
					i += 1;
					break;
					
					
				// INC destroyed [area / INC id] deletes INC
				case -39:
					// Status slot 3 marks the INC as destroyed so it stays removed. It is removed
					// at once if it is in the current area.
					if (!justForPreCheck) Game.wsm.setINCStatus (source[i + 1], source[i + 2], 3, true);
					if (!justForPreCheck && source[i + 1] == Game.area) Game.ed.removeINC (source[i + 2]);
					i += 2;
					break;
					
				///// GAME PROGRAM CONTROL /////////////////////////////////////////////////////////////////
				
				// script jump [script id] continues with another script
				case -50:
					if (!justForPreCheck) {
						for (int u = 0; u < GameDesignEvents.events.length; u++) {
							if (GameDesignEvents.events[u][0] == source[i + 1]) {
								// Replaces this queue's script, so a later save stores the
								// jumped-to script. If no event has that id, execution continues
								// in the current script.
								source = GameDesignEvents.events[u];
									// Ends the search at the first match.
									u = GameDesignEvents.events.length;
									i = -1;
							}
						}
					}
					i += 1;
					break;
					
				// trigger execution [triggered id] 
				case -44:
					if (!justForPreCheck) Game.gtm.setGameTrigger (source[i + 1]);
					i += 1;
					break;
					
				// trigger execution of the current dScreen id []
				case -56:
					if (!justForPreCheck) Game.gtm.setGameTrigger (Game.hcr.dScreen.id);
					break;
					
				// reset trigger [triggered id] 
				case -53:
					if (!justForPreCheck) Game.gtm.resetGameTrigger (source[i + 1]);
					i += 1;
					break;
					
				// dialog jump [dialog id] queues a dialog
				case -43:
					if (!justForPreCheck) Game.queuedDialogID = source[i + 1];
					i += 1;
					break;
					
				// event jump [event id] queues an event
				case -54:
					if (!justForPreCheck) Game.queuedEventID = source[i + 1];
					i += 1;
					break;
					
					
				// change background song group
				case -58:
					if (!justForPreCheck) Sound.setBackgroundLoopGroup (source[i + 1]);
					i += 1;
					break;
					
				// unlock event target [area / object id]
				case -34:
					if (!justForPreCheck) {					
						Game.wsm.setObjectStatus (source[i + 1], source[i + 2], 1, true);
						if (source[i + 1] == Game.area) for (int u = 0; u < Game.gom.gameObjectsInteractive.size(); u++) {
							GameObjectInteractive goI = (GameObjectInteractive)Game.gom.gameObjectsInteractive.elementAt(u);
							
							if (goI.id == source[i + 2]) {
								goI.isLocked = false;
							}
						}
					}
					i += 2;
					break;

				// remove thread from dialog [dialog id / thread id]
				case -33:
					if (!justForPreCheck) Game.dm.removeThreadFromDialog (source[i+1], source[i+2]);
					i += 2;
					break;

				// add thread to dialog [dialog id / thread id]
				case -32:
					if (!justForPreCheck) Game.dm.addThreadToDialog (source[i+1], source[i+2]);
					i += 2;
					break;


				///// QUESTS /////////////////////////////////////////////////////////////////
				
				// add quest [quest ID]
				case -31:
					if (!justForPreCheck) Game.qm.addQuest(source[i + 1]);
					i += 1;
					break;

				// solve quest [quest ID]
				case -30:
					if (!justForPreCheck) Game.qm.setQuestToSolved(source[i + 1]);
					i += 1;
					break;

				//// TRANSFER /////////////////////////////////////////////////////////////////
				
				// make trade available [a / b / c]
				case -51:
					if (!justForPreCheck) Game.tm.makeAvailable (source[i + 1], source[i + 2], source[i + 3]);
					i += 3;
					break;
					
				// party rest [] only possible when all heroes are out of combat and one is alive
				case -57:
					if (!justForPreCheck && Game.hcr.allOutOfCombat && Game.hcr.oneAlive) {
						Game.mm.createNewMessage (0);
						Game.mm.addTxt (Language.get(564), 2);
						Game.mm.finishNewMessage();
						Game.partyRestMode = true;
					} else if (!justForPreCheck) {
						Game.mm.createNewMessage (0);
						Game.mm.addTxt (Language.get(565), 2);
						Game.mm.finishNewMessage();
					}
					break;
					
				// start trading [character type] starts the trading screen
				case -35:
					if (!justForPreCheck) {
						Game.hcr.startCharacterTradingScreen (source[i + 1]);
					}
					i += 1;
					break;
					
				// start show member knowledge [] starts the knowledge screen of the group
				case -36:
					if (!justForPreCheck) {
						// A negative value means no single hero is selected, so one is chosen
						// before the screen opens.
						if(Game.hcr.lastSelectedSingle < 0) {
							Game.hcr.switchHero();
						}
						Game.hcr.startCharacterKnowledgeScreen();
					}
					break;
					
					
				// recover heroes [] heals the party
				case -46:
					if (!justForPreCheck) {
						Game.mm.createNewMessage (0);
						Game.mm.addTxt (Language.get(38), 2);
						Game.mm.finishNewMessage();
						Game.hcr.healParty();
					}
					break;	
					
				// move group [area / target X / target Y] moves within the area or fades to another area
				case -42:
					// Set in a precheck too, so callers learn that the script moves the group
					// before it runs.
					result |= RESULT_HAS_MOVE;
					if (!justForPreCheck) {
						if (source[i + 1] == Game.area) {
							Game.hcr.moveGroupTo (source[i + 2], source[i + 3]);
							i += 3;
						} else {
							Game.changeX = source[i + 2];
							Game.changeY = source[i + 3];
							HG.fadeScreen(0, 8195, source[i + 1]);
							i += 3;
						}
					} else {
						moveDestination = source[i + 1];
						i += 3;
					}
					break;
					
					
				// packaging /////////////////////////////////////////////////////////////////
					
				// give weapon a / b [a / b] gives new item to target
				case -16:
					if (!justForPreCheck) {
						iItem = new InventoryItemWeapon (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.addItem (iItem);
						createGiveMessage (iItem);
					}
					i += 2;
					break;
					
				// give ammo a / b [a / b] gives new item to target
				case -11:
					if (!justForPreCheck) {
						iItem = new InventoryItemAmmo (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.addItem (iItem);
						createGiveMessage (iItem);
					}
					i += 2;
					break;
					
				// give cash [cash] gives new item to target
				case -10:
					if (!justForPreCheck) {
						iItem = new InventoryItemCash (source[i + 1]);
						Game.hcr.groupInventory.addItem (iItem);
						createGiveMessage (iItem);
					}
					i += 1;
					break;
					
				// give armor [armor] gives new item to target
				case -12:
					if (!justForPreCheck) {
						iItem = new InventoryItemArmor (source[i + 1]);
						Game.hcr.groupInventory.addItem (iItem);
						createGiveMessage (iItem);
					}
					i += 1;
					break;
					
				// give implants [implants] gives new item to target
				case -13:
					if (!justForPreCheck) {
						iItem = new InventoryItemImplants (source[i + 1]);
						// Implants go to the group knowledge, not the inventory. The matching
						// consume case removes them from there too.
						Game.hcr.groupKnowledge.addItem (iItem);
						createGiveMessage (iItem);
					}
					i += 1;
					break;
					
				// give special item [special item / condition] gives new item to target
				case -15:
					if (!justForPreCheck) {
						iItem = new InventoryItemSpecial (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.addItem (iItem);
						createGiveMessage (iItem);
					}
					i += 2;
					break;
					
				// give quest item [quest item / solved] gives new item to target
				case -14:
					if (!justForPreCheck) {
						iItem = new InventoryItemQuest (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.addItem (iItem);
						createGiveMessage (iItem);
					}
					i += 2;
					break;
					
				// consume weapon [a / b] consumes item from inventory
				case -26:
					if (!justForPreCheck) {
						// A new item with the same parameters identifies what to remove from the
						// inventory.
						iItem = new InventoryItemWeapon (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.consumeFullItem (iItem);
					}
					i += 2;
					break;
					
				// consume ammo [a, b] consumes item from inventory
				case -21:
					if (!justForPreCheck) {
						iItem = new InventoryItemAmmo (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.consumeFullItem (iItem);
					}
					i += 2;
					break;
					
				// consume cash [cash] consumes item from inventory
				case -20:
					if (!justForPreCheck) {
						iItem = new InventoryItemCash (source[i + 1]);
						Game.hcr.groupInventory.consumeFullItem (iItem);
					}
					i += 1;
					break;
					
				// consume armor [armor] consumes item from inventory
				case -22:
					if (!justForPreCheck) {
						iItem = new InventoryItemArmor (source[i + 1]);
						Game.hcr.groupInventory.consumeFullItem (iItem);
					}
					i += 1;
					break;
					
				// consume implants [implants] consumes item from knowledge
				case -23:
					if (!justForPreCheck) {
						iItem = new InventoryItemImplants (source[i + 1]);
						Game.hcr.groupKnowledge.consumeFullItem (iItem);
					}
					i += 1;
					break;
					
				// consume special [special / condition] consumes item from inventory
				case -25:
					if (!justForPreCheck) {
						iItem = new InventoryItemSpecial (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.consumeFullItem (iItem);
					}
					i += 2;
					break;
					
				// consume quest [quest / solved] consumes item from inventory
				case -24:
					if (!justForPreCheck) {
						iItem = new InventoryItemQuest (source[i + 1], source[i + 2]);
						Game.hcr.groupInventory.consumeFullItem (iItem);
					}
					i += 2;
					break;
					
				// add hero to roster [hero id]
				case -37:
					if (!justForPreCheck) Game.hcr.addHeroToRoster (source[i + 1], x, y);
					i += 1;
					break;
					
				// remove hero from roster [hero id]
				case -38:
					if (!justForPreCheck) Game.hcr.removeHeroFromRoster (source[i + 1]);
					i += 1;
					break;
			}
		}
		
		// When the last opcode claims more parameters than remain, i ends past the end. For
		// example, with length 5 and a two-parameter opcode at index 4, i reaches 7. Most opcodes
		// read no parameters in a precheck, so this check catches the overrun.
		if (i > source.length && justForPreCheck) {
			result |= RESULT_WRONG_SCRIPT;
			DesignChecker.callWarning ("SCRIPT CONTAINS WRONG PARAMETERS. SCRIPT ID: " + source[0]);
		}
		
		return result;
	}
	
	
	

	/**
	 * Layout: x, y, start, length, then each entry. load reads them back in this order.
	 */
	public void save (DataOutputStream out) {
		try {
			out.writeInt (x);
			out.writeInt (y);
			out.writeInt (start);
			out.writeInt (source.length);

			for (int i = 0; i < source.length; i++) {
				out.writeInt (source[i]);
			}
		} catch (Throwable t) {
			HG.handleError(t, "write InventoryItem");
		}
	}


	public void load (DataInputStream in, int saveGameVersion) {
		try {
			if (saveGameVersion >= 2) {
				x = in.readInt();
				y = in.readInt();
			} else {
				// Saves older than version 2 used another scale. Multiplying before dividing keeps
				// precision, for example 100 * 3 / 2 = 150.
				x = in.readInt() * Game.scale / Game.scaleSavegame1;
				y = in.readInt() * Game.scale / Game.scaleSavegame1;
			}
			start = in.readInt();
			
			int howMany = in.readInt();
			// The array is sized from the stored length, which becomes the new script.
			source = new int[howMany];
			for (int i = 0; i < howMany; i++) {
				source[i] = in.readInt();
			}
		} catch (Throwable t) {
			HG.handleError(t, "write InventoryItem");
		}
	}


}
