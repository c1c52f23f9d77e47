/*
 * Saves and restores game data through numbered record stores: the achievement list, a slot
 * overview (a bit mask of filled slots plus each slot's time and area), and per-slot savegames
 * that are split over three records each. Each writer is paired with a reader, and both must keep
 * the same field order, because the data streams carry no field tags. loadSavegame rebuilds the
 * map and managers before it reads hero, inventory and object data into them. Saving is a two-step
 * static state machine: writeSavegame first only records the slot and turns on the progress
 * display, and the data is written on a later call made while doSaving is SAVESTATE_DO_SAVE.
 */
package com.hg.cyberlords.game;

import android.content.Context;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Every member is static, so the slot data, the saving state and the progress-bar flags exist as
 * one shared copy for all callers.
 */
public class SaveGameManager {

	/**
	 * This class manages reading/writing/deleting save games and player status and achivements.
	 * 
	 * Additionally this class manages the state in which a progress bar is shown while saving data
	 * 
	 * 
	 */
	
	// Record Store IDs
	public static final int RS_BASIC = 0;
	public static final int RS_ACHIEVEMENTS = 1;
	public static final int RS_AVAILABLE = 2;
	/**
	 * Slot records begin at RS_BASIC + 3, which equals RS_SAVEGAME; slot s uses records 3+3s to
	 * 5+3s, so auto slot 0 uses 3..5 and slot 3 uses 12..14.
	 */
	public static final int RS_SAVEGAME = 3;
	public static final int RS_PRECISE = 2;
	public static final int RS_FLAGGED = 1;
	public static final int RS_MAX_PACKS = 3;

	
	/**
	 * Initial delay for showing the progress data while saving.
	 */
	public static int MAX_SHOW_LOADING_DELAY = 10;
	

	
	public static final int SAVEGAME_TIME_YEAR = 0;
	public static final int SAVEGAME_TIME_MONTH = 1;
	public static final int SAVEGAME_TIME_DAY = 2;
	public static final int SAVEGAME_TIME_HOUR = 3;
	public static final int SAVEGAME_TIME_MINUTE = 4;
	public static final int SAVEGAME_TIME_MAX_PROPS = 5;
	
	public static final int SAVEGAME_FLAG_HARDCORE_ENABLED = 128;
	
	/**
	 * Written as the first int of a slot's first record; loadSavegame parses versions 1 and 2, and
	 * rescales positions read from version 1.
	 */
	public static final int CURRENT_SAVEGAME_VERSION_NUMBER = 2;
	
	/**
	 * flags / used to display savegames / buttons active/locked in the areas selection menu
	 */
	public static int[] saveGameArea;
	/**
	 * saveGameTime and saveGameArea are indexed by slot 0..SAVEGAME_SLOT_MAX_SLOTS-1, and both
	 * must hold at least four entries before loadAvailableInner, writeAvailable or a successful
	 * writeSavegame uses them.
	 */
	public static int[] saveGameTime;
	/**
	 * Bit mask of filled slots: a successful save of slot s ORs in 1 << s, so slot 2 adds 4; if
	 * the overview file is missing, loadWithContext resets the mask to 0.
	 */
	public static int saveGameStatus;
		
	public static final int SAVEGAME_AVAILABLE_FREE_MODE = 1;
	public static final int SAVEGAME_AVAILABLE_CAMPAIGN = 1<<1;
	public static final int SAVEGAME_AVAILABLE_CAMPAIGN_AUTO = 1<<2;
		
	/**
	 * Slot 0 is the automatic slot; writeSavegame gives it its own saveGameMessage value and fires
	 * no game trigger for it.
	 */
	public static final int SAVEGAME_SLOT_AUTO = 0;
	public static final int SAVEGAME_SLOT_1 = 1;
	public static final int SAVEGAME_SLOT_2 = 2;
	public static final int SAVEGAME_SLOT_3 = 3;
	public static final int SAVEGAME_SLOT_MAX_SLOTS = 4;
	

	public static final int SAVESTATE_INIT = 0;
	public static final int SAVESTATE_WAIT_FOR_PAINT_1ST_FRAME = 1;
	public static final int SAVESTATE_WAIT_FOR_PAINT_2ND_FRAME = 2;
	public static final int SAVESTATE_DO_SAVE = 3;
	public static final int SAVESTATE_SAVING_DONE = 4;
	/**
	 * Current step of the save state machine; performSaveFromView forces it back to SAVESTATE_INIT
	 * before a save, and the write block of writeSavegame moves it to SAVESTATE_SAVING_DONE.
	 */
	public static int doSaving = SAVESTATE_INIT;
	public static boolean showLoadingProcess = false;
	/**
	 * Set from MAX_SHOW_LOADING_DELAY each time a save is scheduled.
	 */
	public static int saveLoadingProcessDelay = 0;
	public static int saveGameMessage = 0;
	public static int areasPlayed;
	/**
	 * Slot remembered by the scheduling call of writeSavegame.
	 */
	public static int outstandingSlot = 0;
	public static int loadGame = 0;
	public static boolean needLoading = false;
	/**
	 * Writes the achievments progress to record store #A
	 * @return true if it was successful, otherwise false
	 */
	public static boolean writeAchievements() {
		
		 boolean result = false;
		 
		 try{
			// Record layout: an int count, then for each entry four ints (kind, ammount,
			// maxAmmount, score) and three 0/1 bytes (isBitFlag, isAchieved, wasShown);
			// loadAchievementsInner reads them in exactly this order.
			DataOutputStream os = Util.writeRecordStore(SaveGameManager.RS_ACHIEVEMENTS);
			
			// save the achievements array
			
			os.writeInt(Game.ach.achievements.length);

				for (int i = 0; i < Game.ach.achievements.length; i++) {
					os.writeInt(Game.ach.achievements[i].kind);
					os.writeInt(Game.ach.achievements[i].ammount);
					os.writeInt(Game.ach.achievements[i].maxAmmount);
					os.writeInt(Game.ach.achievements[i].score);
					if(Game.ach.achievements[i].isBitFlag){
						os.writeByte(1);
					}else{
						os.writeByte(0);
					}
					if(Game.ach.achievements[i].isAchieved){
						os.writeByte(1);
					}else{
						os.writeByte(0);
					}
					if(Game.ach.achievements[i].wasShown){
						os.writeByte(1);
					}else{
						os.writeByte(0);
					}
				}

			// result becomes true only if every write and the flush returned without throwing.
			Util.flushRecordStore();
			result = true;
		}catch (Throwable e) {
			HG.handleError(e, "achievements write failed");
		}
		
		return result;
		
	}
	
	
	
    /**
     * Reads the file <filesDir>/h4hstore<recType>/1 straight from app storage rather than through
     * Util, and hands it to the same inner readers the record-store loaders use; any other recType
     * only opens and closes the file.
     */
    public static void loadWithContext(Context context,int recType) {
        String outputString = "h4hstore" + recType;
        File file = context.getFilesDir();
        File recFile = new File(file.getAbsolutePath() + "/" + outputString + "/1" );
        if (recFile.exists()){
            FileInputStream fis = null;
            try {

                fis = new FileInputStream(recFile);
                DataInputStream is = new DataInputStream(fis);

                // Skips one leading int so that the stream is positioned where the inner readers
                // expect their data.
                is.readInt();

                switch (recType){
                    case RS_ACHIEVEMENTS:{
                        loadAchievementsInner(is);
                        break;
                    }
                    case RS_AVAILABLE : {
                        loadAvailableInner(is);
                        break;
                    }
                }
                is.close();
                fis.close();
            }catch (IOException io){
                System.out.println("f exists, but loading failed");
            }finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        else {
                // Without the file, achievements start from a fresh Achievements object and the
                // slot mask becomes 0, so no slot shows as filled.
                switch (recType){
                    case RS_ACHIEVEMENTS:{
                        Game.ach = new Achievements();
                        break;
                    }
                    case RS_AVAILABLE : {
                        saveGameStatus = 0;
                        break;
                    }
                }
            }
        }


	
	 /**
	 * Loads the achievments progress from record store #A
	 * @return true if it was successful, otherwise false
	 */
	public static boolean loadAchievements() {
		
		boolean success = false;
		
		
		
			// success reports only that the record opened and loadAchievementsInner returned; read
			// errors inside that method are caught there and never reach this catch.
			if (Util.doesRecordStoreExist(SaveGameManager.RS_ACHIEVEMENTS)) {
				try {
					DataInputStream is = Util.readRecordStore(SaveGameManager.RS_ACHIEVEMENTS);
					loadAchievementsInner(is);
					success = true;
				} catch (Throwable e) {
					HG.handleError(e,"failed reading highscore");
				}
			}
		
		return success;
		
	}
	
    public static void loadAchievementsInner(DataInputStream is){
        // Starting from a fresh Achievements means entries past the stored count keep their
        // defaults; stored entries are applied by index, so entry i in the stream updates
        // achievements[i].
        Game.ach = new Achievements();
        try{
            int ammountAchievements = is.readInt();
            // The loop trusts the stored count; any exception, such as a short stream or a count
            // larger than the array, ends it silently and keeps the entries read so far.
            for (int i = 0; i < ammountAchievements; i++) {
                Game.ach.achievements[i].kind = is.readInt();
                Game.ach.achievements[i].ammount = is.readInt();
                // the stored maximum is skipped, the current one is kept
                is.readInt();
                Game.ach.achievements[i].score = is.readInt();
                // Any byte other than 1 reads as false, which matches the 0/1 bytes that
                // writeAchievements writes.
                if(is.readByte() == 1){
                    Game.ach.achievements[i].isBitFlag = true;
                }else{
                    Game.ach.achievements[i].isBitFlag = false;
                }
                if(is.readByte() == 1){
                    Game.ach.achievements[i].isAchieved = true;
                }else{
                    Game.ach.achievements[i].isAchieved = false;
                }
                if(is.readByte() == 1){
                    Game.ach.achievements[i].wasShown = true;
                }else{
                    Game.ach.achievements[i].wasShown = false;
                }
            }
        }catch (Throwable t){

        }

    }
	
	public static void resetHighscore() {

	}
	
	
	
	/**
	 * Writes the overview of the savegame slots (which slots contain data, their time and area)
	 * @return true if it was successful, otherwise false
	 */
	
    public static boolean writeAvailable() {
        boolean success = false;

        try {

            DataOutputStream os = Util.writeRecordStore(SaveGameManager.RS_AVAILABLE);

            // Layout: the slot mask, then time and area for each of the four slots;
            // loadAvailableInner must read them in the same order.
            os.writeInt(saveGameStatus);
            for (int i = 0; i < SaveGameManager.SAVEGAME_SLOT_MAX_SLOTS; i++) {

                os.writeInt(saveGameTime[i]);
                os.writeInt(saveGameArea[i]);

            }
            Util.flushRecordStore();
            success = true;

        } catch (Throwable err) {
            HG.handleError(err, "write saving possible failed()");
        }
        return success;

    }

    public static void loadAvailableInner(DataInputStream is) {

        try {

            // If an IOException occurs partway through, earlier slots are already updated and
            // later ones keep their old values.
            saveGameStatus = is.readInt();

            for (int i = 0; i < SaveGameManager.SAVEGAME_SLOT_MAX_SLOTS; i++) {

                saveGameTime[i] = is.readInt();
                saveGameArea[i] = is.readInt();

            }


        } catch (IOException err) {
        }

    }
	
	public static boolean loadAvailable() {
		boolean success = false;
		
			// Returns false when the record is absent, and leaves saveGameStatus and the slot
			// arrays as they were.
			if (Util.doesRecordStoreExist(SaveGameManager.RS_AVAILABLE)) {
				try {

					DataInputStream is = Util.readRecordStore(SaveGameManager.RS_AVAILABLE);
					loadAvailableInner(is);
					success = true;
				} catch (Throwable err) {
				}
			}
		return success;
	}
	
	
	public static boolean writeSavegame(int slot){
		
		boolean success = false;
		
		// one time only
		if(doSaving == SAVESTATE_INIT){

				doSaving = SAVESTATE_DO_SAVE;
				
				outstandingSlot = slot;
				
				// The call that schedules a save leaves the state at
				// SAVESTATE_WAIT_FOR_PAINT_1ST_FRAME, so it skips the write block below and
				// returns false; data is written only by a later call made while doSaving is
				// SAVESTATE_DO_SAVE.
				doSaving = SAVESTATE_WAIT_FOR_PAINT_1ST_FRAME;
				
				// show the progress bar 
				saveLoadingProcessDelay = MAX_SHOW_LOADING_DELAY;
				showLoadingProcess = true;
				saveGameMessage = 522;
				// The auto slot 0 gets its own message value and no trigger; any other slot fires
				// trigger 119 through the trigger manager.
				if(outstandingSlot == 0){
					showLoadingProcess = true;
					saveGameMessage = 535;
				}else{
					Game.gtm.setGameTrigger(119);
				}
			
			
		}
		
		// The write block uses the slot argument, not outstandingSlot, so the later call must pass
		// the same slot for the scheduled slot to be written.
		if(doSaving == SAVESTATE_DO_SAVE){

			// The state moves to SAVESTATE_SAVING_DONE before any writing, so a failed write is
			// not run again by another call.
			doSaving = SAVESTATE_SAVING_DONE;
			
			// The labelled block lets either catch jump straight to the success check with success
			// still false, which leaves the slot mask and the overview unchanged.
			added1:{
				
				// delete old savegame file before writing a new one (in slot)
				
				/*
				
				each slot i uses the records i*3 + 3, i*3 + 4, i*3 + 5
				*/
				
				
				// delete old (if necessary) and save new savegames
				
				try {
					int i = slot;
					// For example, slot 1 clears records 6, 7 and 8; deleting all three first
					// means no record from this slot's previous save survives next to the new
					// data.
					Util.deleteRecordStore(RS_BASIC + 3 + i*3);
					Util.deleteRecordStore(RS_BASIC + 4 + i*3);
					Util.deleteRecordStore(RS_BASIC + 5 + i*3);
					}catch (Throwable error) {
					HG.handleError(error,"writeSavegame()");
					break added1;
				}
				
				try {

					// First record: version, area, difficulty, time, seed, eight camera and
					// selector ints, heroes, active hero ids, ammo, inventory, knowledge,
					// selection, countdown, kill counts and queued ids, in the order loadSavegame
					// reads them.
					DataOutputStream os = Util.writeRecordStore(RS_BASIC + 3 + slot*3);
					
					os.writeInt(CURRENT_SAVEGAME_VERSION_NUMBER);
					
					os.writeInt(Game.area);
					os.writeInt(Game.difficultyStep);
					os.writeInt(Game.gameTime);
					os.writeInt(Game.areaEnterTimeSeed);

					// save camera and selector position
					os.writeInt(Game.cameraX);
					os.writeInt(Game.cameraY);
					os.writeInt(Game.centerX);
					os.writeInt(Game.centerY);
					os.writeInt(Game.selectorX);
					os.writeInt(Game.selectorY);
					os.writeInt(Game.gotoCameraX);
					os.writeInt(Game.gotoCameraY);

					
					// save the characters
					os.writeInt(Game.hcr.heroes.size());
					for(int i = 0; i < Game.hcr.heroes.size(); i++) {
						((MovingObjectHero) Game.hcr.heroes.elementAt(i)).save(os);
					};
					
					// save the individual character groups (array)
					
					os.writeInt(Game.hcr.numberOfHeroes);
					for(int i = 0; i < Game.hcr.numberOfHeroes; i++) {
						os.writeInt(Game.hcr.activeHeroes[i].id);
					}
					
					// save group ammo

					os.writeByte(1);
					// A fixed count byte of 1 comes before the ammo pairs, and only index 0 is
					// written; the loader reads the count and loops over that many pairs.
					for(int i = 0; i < 1; i++) {
						os.writeInt(Game.hcr.groupAmmoCounter[i]);
						os.writeInt(Game.hcr.groupAmmoCounterMax[i]);
					}	
	
					// save inventory
					os.writeInt(Game.hcr.groupInventory.items.size());
					// loadSavegame reads each item back as an id int followed by an amount int, so
					// InventoryItem.save must write exactly those two values.
					for(int i = 0; i < Game.hcr.groupInventory.items.size(); i++) {
						((InventoryItem) Game.hcr.groupInventory.items.elementAt(i)).save(os);
					};
					
					// save knowledge
					os.writeInt(Game.hcr.groupKnowledge.items.size());
					for(int i = 0; i < Game.hcr.groupKnowledge.items.size(); i++) {
						((InventoryItem) Game.hcr.groupKnowledge.items.elementAt(i)).save(os);
					};
					
					os.writeInt(Game.hcr.lastSelectedSingle);
					
					

					// save events and queue
	
					if(Game.countdownRunning){
						// The countdown flag is 1 when a countdown is running and -1 otherwise;
						// the reader tests only for 1.
						os.writeByte(1);
						os.writeInt(Game.countdownTimer);
						Game.countdownEvent.save(os);
					}else{
						os.writeByte(-1);
					}
					
					// save killcountmanager
					Game.kcm.save(os);
					
					os.writeInt(Game.queuedDialogID);
					os.writeInt(Game.queuedEventID);
					
					// Each record is flushed before the next writeRecordStore call reuses os, the
					// same pairing that writeAchievements and writeAvailable use.
					Util.flushRecordStore();

					
					// BASIC + 4 = managers
					os = Util.writeRecordStore(RS_BASIC + 4 + slot*3);
	
					
					// Second record: the managers in the order gtm, wsm, dm, qm, tm, which
					// loadSavegame reads back in the same order.
					Game.gtm.save(os);
					Game.wsm.save(os);
					Game.dm.save(os);
					Game.qm.save(os);
					Game.tm.save(os);

					
					Util.flushRecordStore();
					
					
					// BASIC + 5 dynamic, INC and helper objects
					os = Util.writeRecordStore(RS_BASIC + 5 + slot*3);
					
					// save the objects INC map
					
					os.writeInt(Game.gom.gameObjectsINC.size());
					for (int i = 0; i < Game.gom.gameObjectsINC.size(); i ++ ) {
						MovingObjectINC object = (MovingObjectINC) Game.gom.gameObjectsINC.elementAt(i);
						// Each INC object is keyed by its id, written as one byte; on load that id
						// is matched against the INC objects the map has already created.
						os.writeByte(object.id);
						object.save(os);
					}
					// save the objects Helper map
					os.writeInt(Game.gom.gameObjectsPlaceableHelpers.size());
					for (int i = 0; i < Game.gom.gameObjectsPlaceableHelpers.size(); i ++ ) {
						
						GameObjectPlaceableHelper object =(GameObjectPlaceableHelper) Game.gom.gameObjectsPlaceableHelpers.elementAt(i);
						// Each helper stores its group as a byte and its kind as an int; the
						// loader uses the byte to choose GameObjectMine (1) or GameObjectSentry
						// (2).
						os.writeByte(object.group);
						os.writeInt(object.kind);
						object.save(os);
					}
					
					Util.flushRecordStore();
					
					success = true;

					
				}catch (Throwable error) {
					HG.handleError(error,"writeSavegame()");
					break added1;
				}
			}
			
			
			// The slot mask, time and area change only after all three records are written;
			// writeAvailable then saves them, and its result does not affect the returned value.
			if(success){
				// changing the saveslot appearances
				// AFTER THE SAVING only
				saveGameStatus = saveGameStatus | (1 << slot); // the appropiate flag = 1<<slot
				// the time and place status flag
				saveGameTime[slot] = Game.gameTime;
				saveGameArea[slot] = Game.area;
				// 	save also the overview file : descr. : buttons management available / locked
				writeAvailable();

				
			}
		}
		
		return success;
		
	}
	
	/**
	 * Load a savegame and adapt the game state to the loaded data
	 * @param slot savegame to load 
	 * @return true if load was successful, otherwise false
	 */
	public static boolean loadSavegame(int slot) {
		
		// success starts true and only read errors clear it, so a slot with no first record
		// returns true without changing any game state.
		boolean success = true;
	
			// Used for the object loads if reading the version throws; an unsupported version
			// skips the first record's fields, but the second and third records are still read.
			int version = 2;
			if (Util.doesRecordStoreExist(RS_BASIC + 3 + slot*3)) {
				try {
					DataInputStream is;
					is = Util.readRecordStore(RS_BASIC + 3 + slot*3);
					// version of filestore
					version = is.readInt();
					
					if(version == 1 || version == 2){
						Game.area = is.readInt();
						Game.difficultyStep = is.readInt();

						Game.gameTime = is.readInt();
						Game.areaEnterTimeSeed = is.readInt();
						if(version >= 2){
						    Game.cameraX = is.readInt();
						    Game.cameraY = is.readInt();
						    Game.centerX = is.readInt();
						    Game.centerY = is.readInt();
						    Game.selectorX = is.readInt();
						    Game.selectorY = is.readInt();
						    Game.gotoCameraX = is.readInt();
						    Game.gotoCameraY = is.readInt();
						    
						}else{
							if(version == 1){
							    // Version 1 positions are rescaled by Game.scale /
							    // Game.scaleSavegame1, multiplying before dividing; with scale 3
							    // and scaleSavegame1 2, a stored 100 becomes 150.
							    Game.cameraX = is.readInt()*Game.scale / Game.scaleSavegame1;
							    Game.cameraY = is.readInt()*Game.scale / Game.scaleSavegame1;
							    Game.centerX = is.readInt()*Game.scale / Game.scaleSavegame1;
							    Game.centerY = is.readInt()*Game.scale / Game.scaleSavegame1;
							    Game.selectorX = is.readInt()*Game.scale / Game.scaleSavegame1;
							    Game.selectorY = is.readInt()*Game.scale / Game.scaleSavegame1;
							    Game.gotoCameraX = is.readInt()*Game.scale / Game.scaleSavegame1;
							    Game.gotoCameraY = is.readInt()*Game.scale / Game.scaleSavegame1;

							}
						}
					
						// An out-of-range difficulty falls back to step 1 before setDifficulty
						// uses it as a table index.
						if(Game.difficultyStep >= GameDesignConst.DIFFICULTY_TABLE.length){
							Game.difficultyStep = 1;
						}
						Game.setDifficulty(Game.difficultyStep);
						
						// Map and managers are rebuilt in dependency order: the trigger and
						// waypoint managers are passed into BasicMap, the background map is built
						// from it, and the camera is adjusted only once the map exists.
						Game.atm = new AreaTriggerManager(Game.area);
						Game.wpm = new WayPointManager();
						
						Game.bm = new BasicMap(Game.area, Game.atm, Game.wpm);
						Game.bgm = new BackgroundMap(Game.bm);
						Game.wsm = new WorldStatusManager();
						
						Game.setCameraBorders();
						Game.adjustCamera();
						
						// creating all the other managers
						
						Game.gom = new GameObjectManager(Game.bm, Game.bgm, Game.area, false);
						Game.gom.setRequestedResources(Game.area);
						Game.hcr = new HeroCharacterRoster(Game.gom);
						Game.hud = new HUD(0,Game.hudWidth,Game.hcr);

						
						// loading the map objects from memory
						Game.gom.loadObjects(Game.area);
						
						// patching up the map
						Game.bgm.detectDoors();
						
						// Create the EventDirector / Event Emitter
						Game.ed = new INCDirector(Game.bm, Game.bgm, Game.gom, Game.hcr, Game.wsm, 0);

						
						Game.phm = new PlaceableHelperManager(Game.gom);
						Game.pm = new ProjectileManager(Game.gom);
						Game.kcm = new KillCountManager();
						// now insert the heroes into the gom
						
				
						// now !!! load heroes, heros inventory and countdowner

						int heroesSize = is.readInt();
						// Stored hero data is applied to the roster's heroes by position, so the
						// new HeroCharacterRoster must already hold at least heroesSize heroes, in
						// the order they were saved.
						for(int i = 0; i < heroesSize; i++) {
							((MovingObjectHero) Game.hcr.heroes.elementAt(i)).load(is, version);
						};
						
						// load the activeHeroes[] array

						Game.hcr.numberOfHeroes = is.readInt();

						
						// Each stored id is looked up among all roster heroes; a match fills
						// activeHeroes[i] and adds that hero to the object manager, while an
						// unknown id leaves the entry as it was.
						for(int i = 0; i < Game.hcr.numberOfHeroes; i++) {
							int tmpi = is.readInt();
							// find the appropriate hero for that id
							for(int j = 0; j < Game.hcr.heroes.size(); j++ ){
								MovingObjectHero hero2 = (MovingObjectHero) Game.hcr.heroes.elementAt(j);
								if(hero2.id == tmpi){
									Game.hcr.activeHeroes[i] = hero2;
									Game.gom.addNewGameObject(hero2);
								}
							}
						}	
						
						Game.hcr.groupInventory = new Inventory(true,false,Game.hcr);
						Game.hcr.groupKnowledge = new Inventory(false,true,Game.hcr);
						
						// load group ammo
						int amt = is.readByte();
						for(int i = 0; i < amt; i++) {
							Game.hcr.groupAmmoCounter[i] = is.readInt();
							Game.hcr.groupAmmoCounterMax[i] = is.readInt();
						}
						// load inventory
						int itemcount = is.readInt();
						for(int i = 0; i < itemcount; i++) {
							int key = is.readInt();
							int amount = is.readInt();
							InventoryItem item = Game.hcr.groupInventory.createItemByID(key, amount);
							Game.hcr.groupInventory.addItem(item);
						}
						// load knowledge
						itemcount = is.readInt();
						for(int i = 0; i < itemcount; i++) {
							int key = is.readInt();
							int amount = is.readInt();
							InventoryItem item = Game.hcr.groupKnowledge.createItemByID(key, amount);
							Game.hcr.groupKnowledge.addItem(item);
						}
						Game.hcr.updateAmmoAmmount();
						
						
						int singleSelected = is.readInt();
						Game.hcr.lastSelectedSingle = singleSelected;
						

						// A value of -1 selects every active hero; any other value selects only
						// that index, so 1 selects activeHeroes[1] and clears the rest.
						for(int i = 0; i < Game.hcr.numberOfHeroes; i++) {
							    Game.hcr.activeHeroes[i].isSelected = false;
									if(singleSelected == i||singleSelected == -1){
										Game.hcr.activeHeroes[i].isSelected = true;
								}
						}
				
						if(is.readByte() == 1){
							Game.countdownRunning = true;
							Game.countdownTimer = is.readInt();
							// The countdown event is created empty and then filled from the
							// stream.
							Game.countdownEvent = new EventQueue(null, 0, 0, 0, false);
							Game.countdownEvent.load(is,version);
						}else{
							Game.countdownRunning = false;
							Game.countdownEvent = null;
						}
				
						
						Game.kcm.load(is, version);
						
						Game.queuedDialogID  = is.readInt();
						Game.queuedEventID = is.readInt();
						
						// dialog manager | quest manager | trading manager
						// BASIC + 4 
						
					}
					
					
				}catch (Throwable err) {
					success = false;
					HG.handleError(err,"savegame("+slot+")#read from RS");		
				}
			}else{
				// no savegame in this slot
				return success;
			}
			
			
		// now load managers (may be current from version 1.... )
			if (Util.doesRecordStoreExist(RS_BASIC + 4 + slot*3)) {
				try {
					DataInputStream is;
					is = Util.readRecordStore(RS_BASIC + 4 + slot*3);
					
						// writeSavegame stored gtm, wsm, dm, qm and tm in that order, so the loads
						// below keep it; the calls between them take no stream and read nothing
						// from it.
						Game.dm = new DialogManager(Game.gom);
						Game.qm = new QuestManager();
						Game.tm = new TradingManager();
						Game.gtm = new GameTriggerManager();	
						
						// Load the Managers
						// must have been stored before restoring other data!
						Game.gtm.load(is);
						GameDesignTrade.initTraders(Game.tm);
						GameDesignAreas.init(Game.area);
						
						Game.wsm.load(is);
						Game.wsm.updateArea(Game.gom, Game.area, false);
						
						Game.nm = new NodeManager();
						Game.nm.createNodesFromMap(Game.bm, Game.bgm);
						
						Game.wpm.createRoutes();
						
						// delete all old messages and create a new message manager
						Game.mm = new MessageManager();
						
						Game.dm.load(is);
						Game.qm.load(is);
						Game.tm.load(is);
						
				}catch (Throwable err) {
					success = false;
					HG.handleError(err,"savegame("+slot+")#read from RS");		
				}
			}
			

			// now check if the INC map is up to date - or not
		    int index = slot*3;
			        	if (Util.doesRecordStoreExist(RS_BASIC + 5 + index)) {
			    				try {
			    					DataInputStream is;
			    					is = Util.readRecordStore(RS_BASIC + 5 + index);

			    					// fill the objects INC map
			    					int ndx = is.readInt();
			    					for ( int i = 0; i < ndx; i ++ ) {
			    						int everFound = 0;
			    						byte inc = is.readByte();
			    						// iterate over the well known INC elements
			    						for (int objectIndex = 0; objectIndex < Game.gom.gameObjectsINC.size(); objectIndex ++ ) {
			    							MovingObjectINC object2 = (MovingObjectINC) Game.gom.gameObjectsINC.elementAt(objectIndex);
			    							if(object2.id == inc){
			    								object2.load(is,version);
			    								objectIndex = Game.gom.gameObjectsINC.size();
			    								everFound = 1;

			    							}
				    					}
			    						// INC not present anymore: read its data into a dummy to skip it
			    						if(everFound == 0){
			    							MovingObjectINC o = new MovingObjectINC(0, 0, 0, 0, 0, 0, 0, 0, 0);
			    							o.load(is,version);
			    						}
			    						
			    					}
			    					// fill the objects Helper map
			    					int ndx2 = is.readInt();
			    					for ( int i = 0; i < ndx2; i ++ ) {
			    						byte kind = is.readByte();
			    						int inc = is.readInt();
			    						
			    						GameObjectPlaceableHelper og = null;
			    						// The group byte picks the helper class, and the int read
			    						// after it is the kind passed to the constructor.
			    						switch (kind) {
			    						case 1:
			    							og = new GameObjectMine(0,0,inc, null);
			    							break;
			    						case 2:
			    							og = new GameObjectSentry(0, 0, inc, null);
			    							break;
			    						default:
			    							break;
			    						}
			    						og.load(is,version);
			    						// Helpers are not matched against existing objects; each
			    						// stored helper is added as a new object.
			    						Game.gom.addNewGameObject(og);
			    					}
			    					
			    				}catch (Throwable err) {
									success = false;
									HG.handleError(err,"savegame("+slot+")#read from RS");		
			    				}
			    			}

		
		return success;
		
		}

	/**
	 * Only records the requested slot and starts a screen fade; loadSavegame is not called here.
	 */
	public static void performLoadFromView(int index){
		
		    Game.requestedSavegame = index;
		    HG.fadeScreen(0, 8194);
	}
	
	public static void performSaveFromView(int index){
		
	    Game.requestedSavegame = index;
	    // Resetting to SAVESTATE_INIT makes the next call schedule the save rather than continue a
	    // pending one, so that call returns before any data is written.
	    doSaving = SaveGameManager.SAVESTATE_INIT;
	    writeSavegame(Game.requestedSavegame);
	    Game.qmenu.deactivate();
	    
	}
	


   
    public static String getSavegameString(int savegame) {
    	// Divides by 60000 to get a minute count and shows it as hours:minutes with two minute
    	// digits; 3,780,000 gives 63 minutes and "1:03". The area label is looked up at an offset
    	// from the slot's area.
    	int time = saveGameTime[savegame]/60000;
    	return time/60+":"+(time%60 /10)+(time%10)+" "+Language.get(saveGameArea[savegame]+ 43);
    }
    
    public static String getSavegameStringFromMenu(int savegame,Context activity) {
    	// Uses the same time format, but takes the area label from the Android string resources at
    	// an offset from the area id, with special characters removed by Language.
    	int time = saveGameTime[savegame]/60000;
    	return time/60+":"+(time%60 /10)+(time%10)+" "+ Language.removeSpecialChars(activity.getResources().getString(saveGameArea[savegame] + 2131755067)) ;
    }
    
}
