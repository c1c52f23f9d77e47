/*
 * Runs one game session from static state: it takes key, pointer and joystick input, loading steps
 * and host commands, then updates and draws the area every tick. Input handlers choose their
 * behaviour from mode flags (message options, quick menu, option menu, character inventory, target
 * selection, camera drive, ingame cursor), and getCurrentPointerMode maps the same flags to a mode
 * handed to Pointer. onLoad builds the area managers in a fixed order and onEnter creates the HUD
 * and quick menu. onRun eases the camera toward its target and runs the managers, but moves the
 * world only while no freezing mode, party rest or quick menu is active. drawGameScreen then draws
 * floor tiles, objects interleaved row by row with walls, overlays and UI. Camera, selector and
 * their fractional parts are shared by onRun, adjustCamera, moveSelector and the input handlers.
 */
package com.hg.cyberlords.game;

import android.view.View;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.R;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Device;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.cyberlords.util.Language;
import com.hg.framework.manager.DialogRequestType;
import com.hg.j2me.J2MEActivity;
import com.hg.j2me.lcdui.Graphics;
import com.hg.j2me.lcdui.Image;

/**
 * Every member is static, so all callers share one session; onLoad and onEnter are the points that
 * replace managers and reset the UI state.
 */
public final class Game {
	/**
	 * difficulty holds a value read from GameDesignConst.DIFFICULTY_TABLE and difficultyStep the
	 * index it came from; both keep these defaults until setDifficulty runs from onCommand 2 or
	 * 12.
	 */
	public static int difficulty = 1000;
	public static int difficultyStep = 1;

	public static boolean disableScrolling = true;

	public static int numberOfPlayers = 4;

	/**
	 * onLoad state 1 creates these managers; state 3 rebuilds atm, wpm, bm, bgm, gom, nm, ed, phm,
	 * pm and mm for the new area, while hcr, wsm, qm, gtm, tm, kcm and dm carry over between
	 * areas.
	 */
	public static BasicMap bm;
	public static BackgroundMap bgm;
	public static GameObjectManager gom;
	public static HeroCharacterRoster hcr;
	public static NodeManager nm;
	public static AreaTriggerManager atm;
	public static HUD hud;

	// UI
	public static HeroOptions ho;
	/**
	 * These flags route input; getCurrentPointerMode and isFreezed read them too. When the key
	 * handlers leave the option menu, dialog, target selection or inventory, they set
	 * cursorIngameMode back to true.
	 */
	public static boolean optionMode;
	public static boolean cursorTargetSelectMode;
	public static int cursorTargetKind;
	public static GameObject cursorTargetCreation;
	public static boolean cursorIngameMode;
	public static boolean characterInventoryMode;
	public static boolean dialogMode;

	// Selector
	public static int selectorX, selectorY;
	/**
	 * These hold movement smaller than one pixel, in units of 1/selectorSubScaling; moveSelector
	 * carries whole pixels over into selectorX and selectorY.
	 */
	public static int selectorSubX, selectorSubY;
	/**
	 * adjustCamera keeps the selector at least this far from every play-area edge.
	 */
	public static int cursorSpacer = 1;

	public static int scaleSavegame1 = Config.SCALE;
	public static final int standard_scale = 2;
	public static int scale = Config.SCALE;
	/**
	 * Tile size in screen pixels: scale 2 gives 2 * 16 / 2 = 16, and scale 4 gives 32.
	 */
	public static int realTilesize = scale * 16 / standard_scale;
	public static int normalizedTilesize = 32;

	/**
	 * hudWidth is subtracted from the canvas width to get the play area, and centerX is half of
	 * that width, so a 480 wide canvas with no HUD gives centerX 240.
	 */
	public static int hudWidth;
	public static int centerX, centerY;

	/**
	 * cameraX and cameraY are the world position of the view's top-left corner; gotoCameraX and
	 * gotoCameraY are the target that adjustCamera eases toward.
	 */
	public static int cameraX, cameraY;
	public static int cameraSubX, cameraSubY;
	public static int gotoCameraX, gotoCameraY;
	public static int gotoCameraSubX, gotoCameraSubY;
	/**
	 * setCameraBorders fills these limits from the map size, and adjustCamera clamps the camera to
	 * them.
	 */
	public static int camMinX, camMinY;
	public static int camMaxX, camMaxY;

	/**
	 * After a new game these are -1, and after use onRun sets them to 0; onRun only starts a
	 * dialog or event while the value is above 0.
	 */
	public static int queuedDialogID;
	public static int queuedEventID;

	// Area states
	public static boolean messageOptionSelectMode;
	public static boolean partyRestMode;
	public static boolean cameraDriveMode;

	public static Achievements ach;
	public static TradingManager tm;
	public static KillCountManager kcm;
	public static INCDirector ed;

	/**
	 * countdownTimer counts milliseconds. onRun lowers it only while the world is moving, and runs
	 * countdownEvent once it reaches zero.
	 */
	public static int countdownTimer;
	public static boolean countdownRunning;
	public static EventQueue countdownEvent;

	public static PlaceableHelperManager phm;
	public static ProjectileManager pm;

	public static MessageManager mm;
	public static QuestManager qm;
	public static WorldStatusManager wsm;
	public static GameTriggerManager gtm;

	public static QuickMenu qmenu;
	public static int area;
	public static DialogManager dm;
	public static CameraDrive cd;

	public static WayPointManager wpm;
	/**
	 * Set to gameTime / 5000 on each area change, so gameTime 12000 gives 2.
	 */
	public static int areaEnterTimeSeed;
	public static int gameTime;
	public static int changeX, changeY;

	/**
	 * updateSelectorSpeed keeps selectorSpeed between these bounds. moveSelector scales the speed
	 * by scale / standard_scale and divides by selectorSubScaling, so at scale 2 a speed of 2500
	 * moves the selector 2.5 pixels per call.
	 */
	public final static int selectorSpeedMin = 2500;
	public final static int selectorSpeedMax = 6000;
	public final static int selectorSubScaling = 1000;
	public static int selectorSpeed;
	public static boolean selectorSpeedIncreased;

	/**
	 * Option code for the point under the selector, set by updateCursorSelection and switched on
	 * in actionKeyPress; 1 means nothing can be done there.
	 */
	public static int selectorOption;
	public static boolean selectorOptionWideRange;

	/**
	 * Input lock in milliseconds. onKeyPressed ignores keys while it is above 0, onRun subtracts
	 * the frame delay, and onKeyReleased clears it at once.
	 */
	public static int justKeypressed = 0;

	// Sounds
	public static int lastHooveredArea = -1;
	/**
	 * onRun updates the sound group for the area once and then sets this flag; onEnter clears it
	 * again.
	 */
	public static boolean musicChangeHandled;

	/**
	 * sleepMode freezes the world. sleepModeShow keeps the blue tint up until freezeColorValue has
	 * faded back to 0.
	 */
	public static boolean sleepMode;
	public static boolean sleepModeShow;
	/**
	 * Overlay strength for the freeze tint. onRun raises it to 96 in sleep mode and to 255 during
	 * party rest, and lowers it back to 0 otherwise.
	 */
	public static int freezeColorValue = 0;
	public static final int FREEZE_COLOR_MAX = 64;

	public static boolean showNodes;
	/**
	 * When true, drawGameScreen draws the floor from the buffer that onLoad state 1 creates,
	 * instead of tile by tile.
	 */
	public static boolean useBackgroundBuffer = false;
	public static boolean requestedApplicationLoadResources;

	/**
	 * Save slot used by SaveGameManager; onCommand 6, 7 and 8 set it from the command value, and
	 * key 8 sets it to 1.
	 */
	public static int requestedSavegame;
	public static int requestedLoadingState;
	public static int requestedLoadingCommand;
	public static int requestedLoadingParameter;
	public static int requestedGameEnd;

	public static boolean showAllertAmmoGone = false;
	public static boolean setStart = true;

	public static final Image[] createImagePermutations(int orig,
			final Image img) {
		return null;
	}

	/**
	 * Handles one key event. Keys are ignored unless HG is in state 0 and the justKeypressed lock
	 * has run out; every path returns false.
	 */
	public static boolean onKeyPressed(int keyCode, final boolean tapMode, final boolean longPress) {
		if (HG.getState() != 0) {
			return false;
		}
		if (justKeypressed > 0) {
			return false;
		}

		// Each key acts on the mode with the highest priority: message options first, then the
		// quick menu, then selector movement, inventory selection or the hero option menu.
		switch (keyCode) {
		case 2: // up
			// In message mode up and down scroll the message box by 2 * scale pixels, which is 4
			// pixels at scale 2, instead of moving the selector.
			if (messageOptionSelectMode) {
				if (mm.messages[mm.currentSelectMessage] != null) {
					mm.messages[mm.currentSelectMessage].messageBox.scrollBoxToY(-scale * 4 / 2);
				}
			} else if (qmenu.activated) {
				// nothing
			} else {
				// The cursor moves by the current selectorSpeed, which updateSelectorSpeed raises
				// while keys keep moving it; camera drives freeze the cursor.
				if (cursorIngameMode || cursorTargetSelectMode) {
					if (!cameraDriveMode) {
						moveSelector(0, -selectorSpeed);
					}
				}
				if (characterInventoryMode) {
					hcr.cScreen.moveSelection(0);
				}
			}
			break;
		case 3: // left
			if (messageOptionSelectMode) {
				// Left only moves the choice once the option selector is shown, and stops at
				// option 0 instead of wrapping.
				if (mm.messages[mm.currentSelectMessage] != null &&
					mm.messages[mm.currentSelectMessage].showOptionsSelector) {
					if (mm.messages[mm.currentSelectMessage].selectedOption > 0) {
						mm.messages[mm.currentSelectMessage].selectedOption--;
						justKeypressed = 300;
					}
				}
			} else if (qmenu.activated) {
				// The quick menu has items 0 to 4 and wraps around. -1 means nothing is chosen, so
				// the first press picks 0; left from 0 goes to 4.
				if (qmenu.selectedItem == -1) {
					qmenu.selectedItem = 0;
				} else if (qmenu.selectedItem != 0) {
					qmenu.selectedItem--;
				} else {
					qmenu.selectedItem = 4;
				}
				// The lock blocks key repeats for 300 ms. selectedItemCounter is reset to 5 on
				// every move.
				justKeypressed = 300;
				qmenu.selectedItemCounter = 5;
			} else {
				if (cursorIngameMode || cursorTargetSelectMode) {
					if (!cameraDriveMode) {
						moveSelector(-selectorSpeed, 0);
					}
				}
				if (characterInventoryMode) {
					hcr.cScreen.moveSelection(2);
				}
				if (optionMode && ho != null) {
					ho.moveLeft();
					justKeypressed = 300;
				}
			}
			break;
		case 4: // right
			if (messageOptionSelectMode) {
				if (mm.messages[mm.currentSelectMessage] != null &&
					mm.messages[mm.currentSelectMessage].showOptionsSelector) {
					// Right stops at the last option (options.size() - 1).
					if (mm.messages[mm.currentSelectMessage].selectedOption < mm.messages[mm.currentSelectMessage].options
							.size() - 1) {
						mm.messages[mm.currentSelectMessage].selectedOption++;
						justKeypressed = 300;
					}
				}
			} else if (qmenu.activated) {
				// Right from 4 wraps to 0, mirroring the left key.
				if (qmenu.selectedItem == -1) {
					qmenu.selectedItem = 0;
				} else if (qmenu.selectedItem != 4) {
					qmenu.selectedItem++;
				} else {
					qmenu.selectedItem = 0;
				}
				justKeypressed = 300;
				qmenu.selectedItemCounter = 5;
			} else {
				if (cursorIngameMode || cursorTargetSelectMode) {
					if (!cameraDriveMode) {
						moveSelector(selectorSpeed, 0);
					}
				}
				if (characterInventoryMode) {
					hcr.cScreen.moveSelection(3);
				}
				if (optionMode && ho != null) {
					ho.moveRight();
					justKeypressed = 300;
				}
			}
			break;
		case 5: // down
			if (messageOptionSelectMode) {
				if (mm.messages[mm.currentSelectMessage] != null) {
					mm.messages[mm.currentSelectMessage].messageBox.scrollBoxToY(4 * scale / 2);
				}
			} else if (qmenu.activated) {
				// nothing
			} else {
				if (cursorIngameMode || cursorTargetSelectMode) {
					if (!cameraDriveMode) {
						moveSelector(0, selectorSpeed);
					}
				}
				if (characterInventoryMode) {
					hcr.cScreen.moveSelection(1);
				}
			}
			break;

		case 6:
			// The action key works at the selector's screen position; actionKeyPress adds the
			// camera offset.
			actionKeyPress(selectorX, selectorY);
			break;

		case 7:
			// In message mode the first press reveals the option selector and a later press
			// activates the highlighted option; nothing happens while the message counts toward
			// fading out.
			if (messageOptionSelectMode) {
				Message msg = mm.messages[mm.currentSelectMessage];
				if (!msg.countingToFadeOut) {
					if (!msg.showOptionsSelector) {
						msg.showOptionsSelector = true;
						justKeypressed = 300;
					} else {
						MessageOption opt = (MessageOption) msg.options.elementAt(msg.selectedOption);
						opt.activate();
					}
				}
			} else if (!characterInventoryMode) {
				// Outside the inventory this key toggles sleep mode. Turning it on shows the tint
				// and queues tutorial trigger 117 unless that trigger is already set.
				sleepMode = !sleepMode;
				if (sleepMode) {
					sleepModeShow = true;
					if (!gtm.getGameTrigger(117))
						gtm.addTutorialTriggerToQueue(117);
				}
			}
			break;
		case 8:
			// The back key handles the first matching state and stops: declining a message option,
			// or speeding up a camera drive.
			if (messageOptionSelectMode) {
				declineOption();
				break;
			}
			if (cameraDriveMode) {
				cd.fastRun = true;
				break;
			}
			if (cursorIngameMode) {
				boolean messageSkipped = false;
				// In ingame mode, any of the six message slots without options whose timer is at
				// least 200 has its timer set to 200. Only if none matched does the key quick-save
				// to slot 1.
				for (int i = 0; i < 6; i++) {
					if (mm.messages[i] != null) {
						if (mm.messages[i].currentTimer >= 200 && mm.messages[i].options.size() == 0) {
							mm.messages[i].currentTimer = 200;
							messageSkipped = true;
						}
					}
				}
				if (!messageSkipped) {
					requestedSavegame = 1;
					SaveGameManager.doSaving = 0;
					SaveGameManager.writeSavegame(requestedSavegame);
				}
			}
			// These checks do not exclude each other; each one that is set returns control to the
			// ingame cursor.
			if (optionMode) {
				optionMode = false;
				cursorIngameMode = true;
			}
			if (dialogMode) {
				dialogMode = false;
				cursorIngameMode = true;
			}
			if (cursorTargetSelectMode) {
				cursorTargetSelectMode = false;
				cursorIngameMode = true;
			}
			if (characterInventoryMode) {
				// With a pending confirmed object, the first back press only clears the status. A
				// second press closes the screen, after asking for the default dialog if the
				// screen flagged requestRatemeNotification.
				if (hcr.cScreen.confirmedObject == null) {
					if (hcr.cScreen.requestRatemeNotification) {
						com.hg.framework.manager.DialogManager.requestDialog("DefaultDialog", DialogRequestType.DIALOG_REQUEST_TYPE_DEFAULT.ordinal());
					}

					hcr.cScreen = null;
					characterInventoryMode = false;
					cursorIngameMode = true;
				} else {
					hcr.cScreen.clearStatus();
				}
			}
			break;
		case 9:
			if (messageOptionSelectMode) {
				// nothing
			} else if (!characterInventoryMode && !cursorTargetSelectMode && !qmenu.activated) {
				// The inventory key opens the character screen except in area 1, and closes it the
				// same way the back key does.
				if (area != 1) {
					hcr.startCharacterInventoryScreen();
				}
			} else if (characterInventoryMode) {
				hcr.cScreen.clearStatus();
				if (hcr.cScreen.requestRatemeNotification) {
					com.hg.framework.manager.DialogManager.requestDialog("DefaultDialog", DialogRequestType.DIALOG_REQUEST_TYPE_DEFAULT.ordinal());
				}
				hcr.cScreen = null;
				characterInventoryMode = false;
				cursorIngameMode = true;
			}
			break;
		case 10:
			// Selects every hero. lastSelectedSingle becomes -1 only when there is more than one
			// hero, so a lone hero stays the single selection.
			if (characterInventoryMode || optionMode || cursorTargetSelectMode || qmenu.activated) {
				// nothing
			} else {
				for (int i = 0; i < hcr.numberOfHeroes; i++) {
					if (hcr.activeHeroes[i] != null) {
						hcr.activeHeroes[i].isSelected = true;
					}
				}
				if (hcr.numberOfHeroes > 1) {
					hcr.lastSelectedSingle = -1;
				}
			}
			break;
		case 12:
			if (characterInventoryMode || qmenu.activated || dialogMode) {
				// nothing
			} else {
				sleepMode = !sleepMode;
				if (sleepMode) {
					sleepModeShow = true;
					if (!gtm.getGameTrigger(117))
						gtm.addTutorialTriggerToQueue(117);
				}
			}
			break;
		case 16:
			// cycle hero group
			if (optionMode || cursorTargetSelectMode || qmenu.activated || cameraDriveMode) {
				// nothing
			} else {
				// Cycles backwards with wrap: 0 or -1 jumps to the last index, so with 3 heroes
				// the next index after 0 is 2.
				if (hcr.lastSelectedSingle == 0 || hcr.lastSelectedSingle == -1) {
					hcr.lastSelectedSingle = hcr.numberOfHeroes - 1;
				} else {
					hcr.lastSelectedSingle--;
				}
				hcr.changeHero(hcr.lastSelectedSingle);
				// The camera target puts the hero under the current selector position, 2 * scale
				// pixels above the hero's y.
				gotoCameraX = hcr.activeHeroes[hcr.lastSelectedSingle].x - selectorX;
				gotoCameraY = (hcr.activeHeroes[hcr.lastSelectedSingle].y - 4 * scale / 2) - selectorY;
				if (hcr.cScreen != null) {
					hcr.cScreen.clearStatus();
				}
			}
			break;
		case 18:
			// cycle hero group
			if (optionMode || cursorTargetSelectMode || qmenu.activated || cameraDriveMode) {
				// nothing
			} else {
				// Cycles forwards: the last index wraps to 0, and -1 becomes 0 through the
				// increment.
				if (hcr.lastSelectedSingle == hcr.numberOfHeroes - 1) {
					hcr.lastSelectedSingle = 0;
				} else {
					hcr.lastSelectedSingle++;
				}
				hcr.changeHero(hcr.lastSelectedSingle);
				gotoCameraX = hcr.activeHeroes[hcr.lastSelectedSingle].x - selectorX;
				gotoCameraY = (hcr.activeHeroes[hcr.lastSelectedSingle].y - 4 * scale / 2) - selectorY;
				if (hcr.cScreen != null) {
					hcr.cScreen.clearStatus();
				}
			}
			break;
		case 19:
			// The menu key goes down a priority chain: decline the message option, close the
			// option menu, leave the inventory, leave target selection, step back in a quick menu
			// sub-view, close the quick menu, and only then open it.
			if (messageOptionSelectMode) {
				declineOption();
			} else if (optionMode) {
				optionMode = false;
				cursorIngameMode = true;
			} else if (characterInventoryMode) {
				if (hcr.cScreen.confirmedObject == null) {
					if (hcr.cScreen.requestRatemeNotification) {
						com.hg.framework.manager.DialogManager.requestDialog("DefaultDialog", DialogRequestType.DIALOG_REQUEST_TYPE_DEFAULT.ordinal());
					}
					hcr.cScreen = null;
					characterInventoryMode = false;
					cursorIngameMode = true;
				} else {
					hcr.cScreen.clearStatus();
				}
			} else if (cursorTargetSelectMode) {
				cursorTargetSelectMode = false;
				cursorIngameMode = true;
			} else if (qmenu.view > 0) {
				qmenu.performBack();
			} else if (qmenu.activated) {
				qmenu.deactivate();
			} else {
				qmenu.activate();
			}
			break;

		case 20:
			// A long press on this key is ignored, so only a short press toggles the quick menu.
			if (!longPress)
				requestMenu();
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Releasing any key clears the lock, so the lock only stops repeats while a key is held.
	 */
	public static boolean onKeyReleased(int keyCode) {
		if (HG.getState() != 0) {
			return false;
		}
		justKeypressed = 0;
		return false;
	}

	public static int joystickUseCounter;
	public static boolean joystickUsed;

	/**
	 * A tap goes to Pointer as a click and returns its result. A press is only reported and is
	 * never marked as handled.
	 */
	public static boolean onPointerPressed(int x, int y, boolean tapMode, boolean startup) {
		boolean result = false;
		int mode = getCurrentPointerMode();

		if (tapMode) {
			result = Pointer.gamePointerClickEvent(mode, x, y, startup);
		} else {
			Pointer.gamePointerPressEvent(mode, x, y);
		}
		return result;
	}

	public static boolean onPointerMove(int x, int y, int relX, int relY) {
		int mode = getCurrentPointerMode();

		Pointer.gamePointerMoveEvent(mode, x, y, relX, relY);
		return false;
	}

	public static boolean onPointerHold(int x, int y) {
		int mode = getCurrentPointerMode();

		return Pointer.gamePointerHoldEvent(mode, x, y);
	}

	public static void onPointerReleased(int x, int y) {
		int mode = getCurrentPointerMode();

		Pointer.gamePointerReleaseEvent(mode, x, y);
	}

	/**
	 * Step in the corner gesture that lifts the pause. -1 means idle, a press in the top-right
	 * corner starts at 0, onPointerMovePause advances it, and every release resets it.
	 */
	private static int pausePointerCheatStep = 0;

	/**
	 * A tap while paused resumes at once. A plain press only arms the gesture when it starts in
	 * the top-right eighth of the screen; on an 800x480 canvas that is x above 700 and y below 60.
	 */
	public static boolean onPointerPressedPause(int x, int y, boolean tapMode) {
		if (tapMode) {
			HG.setPause(false);
			return true;
		} else {
			if (x > Gfx.canvasWidth * 7 / 8 && y < Gfx.canvasHeight / 8) {
				pausePointerCheatStep = 0;
			}
			return false;
		}
	}

	/**
	 * Resumes only if the gesture reached step 5 and the finger is lifted in the top-left eighth.
	 */
	public static void onPointerReleasedPause(int x, int y) {
		if (pausePointerCheatStep == 5) {
			if (x < Gfx.canvasWidth / 8 && y < Gfx.canvasHeight / 8) {
				HG.setPause(false);
			}
		}
		pausePointerCheatStep = -1;
	}

	/**
	 * Each step requires the pointer to stay inside one edge band and advance when it reaches the
	 * next corner: down the right edge, left along the bottom, up the left edge, right along the
	 * top, then back left to the top-left corner. Leaving the band drops the step to -1.
	 */
	public static boolean onPointerMovePause(int x, int y, int cx, int cy) {
		switch (pausePointerCheatStep) {
		case 0:
			// move down the right side
			if (x < Gfx.canvasWidth * 7 / 8) {
				pausePointerCheatStep = -1;
			}
			if (y > Gfx.canvasHeight * 7 / 8) {
				pausePointerCheatStep = 1;
			}
			break;
		case 1:
			// move left on the bottom
			if (y < Gfx.canvasHeight * 7 / 8) {
				pausePointerCheatStep = -1;
			}
			if (x < Gfx.canvasWidth / 8) {
				pausePointerCheatStep = 2;
			}
			break;
		case 2:
			// move up the left side
			if (x > Gfx.canvasWidth / 8) {
				pausePointerCheatStep = -1;
			}
			if (y < Gfx.canvasHeight / 8) {
				pausePointerCheatStep = 3;
			}
			break;
		case 3:
			// move right on top
			if (y > Gfx.canvasHeight / 8) {
				pausePointerCheatStep = -1;
			}
			if (x > Gfx.canvasWidth * 7 / 8) {
				pausePointerCheatStep = 4;
			}
			break;
		case 4:
			// move back left on top
			if (y > Gfx.canvasHeight / 8) {
				pausePointerCheatStep = -1;
			}
			if (x < Gfx.canvasWidth / 8) {
				pausePointerCheatStep = 5;
			}
			break;
		case 5:
			// stay in the top left corner
			if (x > Gfx.canvasWidth / 8) {
				pausePointerCheatStep = -1;
			}
			if (y > Gfx.canvasHeight / 8) {
				pausePointerCheatStep = -1;
			}
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * One code value lifts the pause; every other value is ignored and the method always returns
	 * false.
	 */
	public static boolean onCheatCode(long code) {
		if (code == 4474402L) {
			HG.setPause(false);
		}
		return false;
	}

	/**
	 * State 0 gets a fade length of 10; every other state gets 0.
	 */
	public static int initFade(int state, int direction) {
		switch (state) {
		case 0:
			return 10;
		}
		return 0;
	}

	/**
	 * Runs one loading step per call. States 1 to 3 return 12288 straight after their work, so
	 * only states 0, 4 and unknown states reach the mode flag reset at the end and return -1.
	 */
	public static int onLoad(final int state, final int area) {
		switch (state) {
		case 0:
			// State 0 requests image groups 8 and 4 and image 304 with true; state 4 passes the
			// same requests after six more groups requested with false.
			Gfx.requestImageGroups(8, true);
			Gfx.requestImageGroups(4, true);
			Gfx.requestImage(304, true);
			break;

		case 1:
			// A new game starts with the clock, area and queues reset. gtm is set to null until
			// the roster exists, and it is created again further down.
			gameTime = 0;
			areaEnterTimeSeed = 0;
			Game.area = 0;
			gtm = null;
			queuedDialogID = -1;
			queuedEventID = -1;
			// Construction order follows the arguments: BasicMap needs the trigger and waypoint
			// managers, BackgroundMap needs the map, and GameObjectManager needs both.
			wsm = new WorldStatusManager();
			qm = new QuestManager();
			atm = new AreaTriggerManager(Game.area);
			wpm = new WayPointManager();
			bm = new BasicMap(Game.area, atm, wpm);
			bgm = new BackgroundMap(bm);
			gom = new GameObjectManager(bm, bgm, Game.area, false);
			// Resources are registered and objects loaded before detectDoors and node creation,
			// which read the filled map.
			gom.setRequestedResources(Game.area);
			gom.loadObjects(Game.area);
			bgm.detectDoors();
			nm = new NodeManager();
			nm.createNodesFromMap(bm, bgm);
			wpm.createRoutes();
			// The roster needs gom, and INCDirector needs the map, objects, roster and world
			// status, so they are built in this order.
			hcr = new HeroCharacterRoster(gom);
			GameDesignHeroes.initBasicGroup(hcr);
			gtm = new GameTriggerManager();
			ed = new INCDirector(bm, bgm, gom, hcr, wsm, 0);
			phm = new PlaceableHelperManager(gom);
			pm = new ProjectileManager(gom);
			tm = new TradingManager();
			GameDesignAreas.init(Game.area);
			GameDesignTrade.initTraders(tm);
			wsm.updateArea(gom, Game.area, true);
			mm = new MessageManager();
			kcm = new KillCountManager();
			dm = new DialogManager(gom);
			dm.fillDialogs();

			// With the play area known, the selector starts at its centre. For an 800 pixel wide
			// map with a 480 pixel view, camMaxX is 319 and cameraX starts at (319 - 1) / 2 = 159.
			centerX = (Gfx.canvasWidth - hudWidth) / 2;
			centerY = Gfx.canvasHeight / 2;
			setCameraBorders();
			selectorX = centerX;
			selectorY = centerY;
			cameraX = (camMaxX - camMinX) / 2;
			cameraY = (camMaxY - camMinY) / 2;
			gotoCameraX = cameraX;
			gotoCameraY = cameraY;

			// The background buffer must be filled after the map and objects exist.
			if (useBackgroundBuffer) {
				DrawFunctions.createBackgroundBuffer(DrawFunctions.backgroundG);
			}

			return 12288;

		case 2:
			// Loads the slot that onCommand 7 or 8 stored before starting the fade.
			SaveGameManager.loadSavegame(requestedSavegame);
			return 12288;

		case 3:
			// Change area while running the game!
			Game.area = area;
			// State 3 changes area during play, using the area argument instead of resetting to 0.
			areaEnterTimeSeed = gameTime / 5000;

			// Heroes are stopped and their use state cleared before the old managers are replaced,
			// so no path or action refers to the previous map.
			for (int i = 0; i < hcr.numberOfHeroes; i++) {
				hcr.activeHeroes[i].stopMovement();
				hcr.activeHeroes[i].usingState = 0;
			}

			atm = new AreaTriggerManager(Game.area);
			wpm = new WayPointManager();
			bm = new BasicMap(Game.area, atm, wpm);
			bgm = new BackgroundMap(bm);
			gom = new GameObjectManager(bm, bgm, Game.area, false);
			gom.setRequestedResources(Game.area);
			gom.loadObjects(Game.area);
			bgm.detectDoors();

			// The roster is pointed at the new object manager. Each hero is reset to the first
			// frame of its animation row (animFrmY * 16) and added to it.
			hcr.gom = gom;
			for (int i = 0; i < hcr.numberOfHeroes; i++) {
				hcr.activeHeroes[i].animImage = hcr.activeHeroes[i].standImage;
				hcr.activeHeroes[i].animFrmX = 0;
				hcr.activeHeroes[i].animFrame = hcr.activeHeroes[i].animFrmY * 16;
				gom.addNewGameObject(hcr.activeHeroes[i]);
			}

			ed = new INCDirector(bm, bgm, gom, hcr, wsm, 0);
			phm = new PlaceableHelperManager(gom);
			pm = new ProjectileManager(gom);
			GameDesignAreas.init(Game.area);
			wsm.updateArea(gom, Game.area, true);
			nm = new NodeManager();
			nm.createNodesFromMap(bm, bgm);
			wpm.createRoutes();

			mm = new MessageManager();

			// move group to defined position
			hcr.moveGroupTo(changeX, changeY);
			// After moving the group, the camera jumps to its target and 25 adjustCamera steps
			// settle the border clamping and selector centring before the first frame.
			setCameraBorders();
			cameraX = gotoCameraX;
			cameraY = gotoCameraY;
			for (int i = 0; i < 25; i++) {
				adjustCamera();
			}

			// Entering any area except 1 autosaves to slot 0.
			if (Game.area != 1) {
				SaveGameManager.doSaving = 0;
				SaveGameManager.writeSavegame(0);
			}
			return 12288;

		case 4:
			Gfx.requestImageGroups(128, false);
			Gfx.requestImageGroups(2, false);
			Gfx.requestImageGroups(1, false);
			Gfx.requestImageGroups(32, false);
			Gfx.requestImageGroups(16, false);
			Gfx.requestImageGroups(64, false);
			Gfx.requestImageGroups(8, true);
			Gfx.requestImageGroups(4, true);
			Gfx.requestImage(304, true);
			break;

		default:
			break;
		}

		// Reached only by states 0, 4 and unknown states; it puts the UI in ingame cursor mode
		// with every overlay and pending countdown off.
		optionMode = false;
		cursorIngameMode = true;
		cursorTargetSelectMode = false;
		characterInventoryMode = false;
		messageOptionSelectMode = false;
		sleepMode = false;
		sleepModeShow = false;
		dialogMode = false;
		partyRestMode = false;
		cameraDriveMode = false;
		countdownRunning = false;
		return -1;
	}

	/**
	 * After state 1, the Android view must be changed on the UI thread, so the black background is
	 * posted through runOnUiThread.
	 */
	public static void onLoadingFinished(int state, int param) {
		if (state == 1) {
			// Paint the game layout black on the UI thread
			Runnable setBlackBackground = new Runnable() {
				@Override
				public void run() {
					View view = J2MEActivity.getInstance().findViewById(R.id.game_layout);
					if (view != null) {
						view.setBackgroundColor(0xFF000000);
					}
				}
			};
			J2MEActivity.getInstance().runOnUiThread(setBlackBackground);
		}
	}

	public static void onLeave(int state, int direction) {
	}

	/**
	 * Entering state 0 creates a new HUD and quick menu and clears the option, sleep, alert, music
	 * and flick state.
	 */
	public static void onEnter(int state, int direction) {
		if (state == 0) {
			hud = new HUD(0, hudWidth, hcr);
			qmenu = new QuickMenu();

			optionMode = false;
			cursorIngameMode = true;
			lastHooveredArea = -1;
			showAllertAmmoGone = false;
			sleepMode = false;
			sleepModeShow = false;
			musicChangeHandled = false;

			ingameFlickMoveCounter = 0;
			ingameFlickMoveDirectionX = 0;
			ingameFlickMoveDirectionY = 0;

			inventoryFlickMoveCounter = 0;
			inventoryFlickMoveDirection = 0;
		}
	}

	/**
	 * Handles numbered commands from the host. Several of them, apart from 6 and 12, end by
	 * starting a screen fade.
	 */
	public static void onCommand(int command, int value) {
		switch (command) {
		// Command 2 sets the difficulty and starts a fade with 8193; commands 7 and 8 store the
		// slot and fade with 8194.
		case 2:
			setDifficulty(value);
			HG.fadeScreen(0, 8193);
			break;
		case 6:
			requestedSavegame = value;
			SaveGameManager.doSaving = 0;
			SaveGameManager.writeSavegame(requestedSavegame);
			break;
		case 7:
			requestedSavegame = value;
			HG.fadeScreen(0, 8194);
			break;
		case 8:
			// Command 8 stops every hero before the fade, so no movement runs during loading.
			requestedSavegame = value;
			if (hcr != null) {
				for (int i = 0; i < hcr.numberOfHeroes; i++) {
					if (hcr.activeHeroes[i] != null) {
						hcr.activeHeroes[i].stopMovement();
					}
				}
			}
			HG.fadeScreen(0, 8194);
			break;
		case 12:
			setDifficulty(value);
			break;
		case 14:
			// Give the party a full set of items
			if (hcr != null) {
				hcr.groupInventory.addItem(new InventoryItemWeapon(50, 50));
				hcr.groupInventory.addItem(new InventoryItemSpecial(1100, 50));
				hcr.groupInventory.addItem(new InventoryItemSpecial(1200, 50));
				hcr.groupInventory.addItem(new InventoryItemWeapon(1050, 50));
				hcr.groupInventory.addItem(new InventoryItemAmmo(4000, 1000));

				hcr.groupInventory.addItem(new InventoryItemWeapon(0, 1));

				hcr.groupInventory.addItem(new InventoryItemWeapon(13, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(14, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(15, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(16, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(17, 1));

				hcr.groupInventory.addItem(new InventoryItemWeapon(2, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(3, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(4, 1));

				hcr.groupInventory.addItem(new InventoryItemWeapon(18, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(19, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(20, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(21, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(22, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(23, 1));

				hcr.groupInventory.addItem(new InventoryItemWeapon(1, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(5, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(6, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(7, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(8, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(9, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(10, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(11, 1));
				hcr.groupInventory.addItem(new InventoryItemWeapon(12, 1));

				hcr.groupInventory.addItem(new InventoryItemWeapon(99, 1));

				hcr.groupInventory.addItem(new InventoryItemArmor(3000));
				hcr.groupInventory.addItem(new InventoryItemArmor(3001));
				hcr.groupInventory.addItem(new InventoryItemArmor(3002));
				hcr.groupInventory.addItem(new InventoryItemArmor(3200));
				hcr.groupInventory.addItem(new InventoryItemArmor(3201));
				hcr.groupInventory.addItem(new InventoryItemArmor(3202));
				hcr.groupInventory.addItem(new InventoryItemArmor(3100));
				hcr.groupInventory.addItem(new InventoryItemArmor(3101));
				hcr.groupInventory.addItem(new InventoryItemArmor(3102));

				hcr.groupInventory.addItem(new InventoryItemCash(1000));

				hcr.groupKnowledge.addItem(new InventoryItemImplants(10000));
				hcr.groupKnowledge.addItem(new InventoryItemImplants(10033));
				hcr.groupKnowledge.addItem(new InventoryItemImplants(10023));
				hcr.groupKnowledge.addItem(new InventoryItemImplants(10021));
				hcr.groupKnowledge.addItem(new InventoryItemImplants(10032));
				hcr.groupKnowledge.addItem(new InventoryItemImplants(10031));
				hcr.groupKnowledge.addItem(new InventoryItemImplants(10003));
				hcr.groupKnowledge.addItem(new InventoryItemImplants(10012));

				hcr.groupInventory.addItem(new InventoryItemWeapon(98, 1));
			}
			break;
		case 15:
			// Unlock and open all doors
			if (wsm != null) {
				// Every door that is locked or not yet used is unlocked, set to status 1 in the
				// world status, and used, so the change is kept for the area.
				for (int i = 0; i < gom.gameObjectsInteractive.size(); i++) {
					GameObjectInteractive goi = (GameObjectInteractive) gom.gameObjectsInteractive.elementAt(i);
					if (goi.isDoor && (goi.isLocked || !goi.isUsed)) {
						goi.isLocked = false;
						wsm.setStatus(gom, area, goi, 1, true);
						goi.use(bm, hcr, gom, nm, wsm, false);
					}
				}
			}
			break;
		case 16:
			if (hcr != null) {
				for (int i = 0; i < hcr.numberOfHeroes; i++) {
					// Gives each hero a very large heal-over-time value for 1000 of its countdown.
					hcr.activeHeroes[i].healOverTimePerSecond = 1000000;
					hcr.activeHeroes[i].healOverTimeCountdown = 1000;
				}
			}
			break;
		case 18:
			if (hcr != null) {
				for (int i = 0; i < hcr.numberOfHeroes; i++) {
					// Command 18 sets speed to three times the design speed from column 3 of the
					// hero table and then falls into command 17, which sets xp to 9999.
					hcr.activeHeroes[i].maxSpeed = GameDesignHeroes.heroes[hcr.activeHeroes[i].ref][3];
					hcr.activeHeroes[i].speed = hcr.activeHeroes[i].maxSpeed * 3;
				}
			}
			// falls through
		case 17:
			if (hcr != null) {
				for (int i = 0; i < hcr.numberOfHeroes; i++) {
					hcr.activeHeroes[i].xp = 9999;
				}
			}
			break;
		case 19:
			if (hcr != null) {
				for (int i = 0; i < hcr.numberOfHeroes; i++) {
					// Command 19 puts speed back to the design value.
					hcr.activeHeroes[i].maxSpeed = GameDesignHeroes.heroes[hcr.activeHeroes[i].ref][3];
					hcr.activeHeroes[i].speed = hcr.activeHeroes[i].maxSpeed;
				}
			}
			break;
		case 21:
			// Command 21 runs a one-off event queue built from an event array with first value
			// -60.
			int[] event = {-60, 0};
			new EventQueue(event, 0, 0, 0, false).run();
			break;
		case 24:
			Sound.stopAll();
			Sound.play(0);
			break;
		default:
			break;
		}
	}

	public static void onSizeChanged() {
	}

	public static void onScreenFadeFinished(int state) {
	}

	public static void onStartApplication() {
	}

	/**
	 * Maps the mode flags to a pointer mode in priority order: message options 2, inventory 4,
	 * option menu 3, camera drive 5, cursor modes 1, otherwise 0.
	 */
	private static int getCurrentPointerMode() {
		int pointerMode;
		if (messageOptionSelectMode) {
			pointerMode = 2;
		} else if (characterInventoryMode) {
			pointerMode = 4;
		} else if (optionMode) {
			pointerMode = 3;
		} else if (cameraDriveMode) {
			pointerMode = 5;
		} else if (cursorIngameMode || cursorTargetSelectMode) {
			pointerMode = 1;
		} else {
			pointerMode = 0;
		}

		return pointerMode;
	}

	/**
	 * Only control mode 2, the pointer mode in adjustCamera's comments, involves Pointer: leaving
	 * it and entering it are each reported, and the results are combined with OR.
	 */
	public static boolean onControlModeChanged(int newMode, int oldMode) {
		boolean result = false;

		if (oldMode == 2) {
			result = Pointer.onLeaveControl(getCurrentPointerMode());
		}
		if (newMode == 2) {
			result |= Pointer.onEnterControl(getCurrentPointerMode());
		}
		return result;
	}

	/**
	 * Only state 0 draws anything. The colour cover is opaque at the end of the fade and otherwise
	 * gets alpha time * 255 / fadeTime. The loading bar is drawn empty when direction is 1 and
	 * full otherwise.
	 */
	public static void drawScreenFade(Graphics g, int state, int time,
			int fadeTime, int direction) {
		switch (state) {
		case 0:
			g.setColor(1052168);
			if (time == fadeTime) {
				g.fillRect(0, 0, Gfx.canvasWidth, Gfx.canvasHeight);
				if (direction == 1) {
					drawMultiuseLoadingScreen(g, 0, time * 100 / fadeTime);
				} else {
					drawMultiuseLoadingScreen(g, 100, time * 100 / fadeTime);
				}
			} else {
				// Halfway, with time 5 of fadeTime 10, the cover has alpha 127 and the bar gets
				// 50, which drawMultiuseLoadingScreen treats as invisible; the bar only shows in
				// the second half.
				g.fillRect(0, 0, Gfx.canvasWidth, Gfx.canvasHeight, time *
						255 / fadeTime);
				if (direction == 1) {
					drawMultiuseLoadingScreen(g, 0, time * 100 / fadeTime);
				} else {
					drawMultiuseLoadingScreen(g, 100, time * 100 / fadeTime);
				}
			}
			break;
		}
	}

	/**
	 * Draws the paused game under a colour fill, tiled backgrounds, a rising sprite row and
	 * centred continue text; all but the fill need Gfx.images.
	 */
	public static void drawPauseScreen(Graphics g) {
		int fadeColor = 0;

		HG.paintScreen(g);
		fadeColor = Gfx.getColor(9);
		g.setColor(fadeColor);
		g.fillRect(0, 0, Gfx.canvasWidth, Gfx.canvasHeight);

		int x = 0;
		int y = 0;
		// Background tiles
		if (Gfx.images != null) {
			// Image 66 forms the bottom row, and image 65 fills the rows above it up to the top of
			// the screen.
			for (x = 0; x < Gfx.canvasWidth; x += Gfx.getImageWidth(66)) {
				Gfx.drawImage(g, x, Gfx.canvasHeight, 66, 0, 36);
			}
			for (y = Gfx.canvasHeight - Gfx.getImageHeight(66); y >= 0; y -= Gfx.getImageHeight(65)) {
				for (x = 0; x < Gfx.canvasWidth; x += Gfx.getImageWidth(65)) {
					Gfx.drawImage(g, x, y, 65, 0, 36);
				}
			}

			// Scrolling sprite row
			int rp = Math.abs((int) (System.currentTimeMillis() & 0x7FFFFL)) * 50 * Config.SCALE /
					Config.STANDARD_SCALE / 1000 % (Gfx.canvasHeight + Gfx.getImageHeight(71));
			// rp grows by 50 pixels per second when Config.SCALE equals STANDARD_SCALE, wraps
			// after canvasHeight plus the sprite height, and is flipped so the row rises from the
			// bottom.
			rp = Gfx.canvasHeight - rp;
			for (x = 0; x < Gfx.canvasWidth;) {
				Gfx.drawImage(g, x, rp, 71, 0, 20);
				x += Gfx.getImageWidth(71);
			}

			// Draw continue text
			String continue_string = Language.get(575) + "\n\n" +
					Language.get(131077) + "\n\n";
			// Lines are broken to fit the canvas width minus 10 pixels, then drawn from the last
			// line upward.
			String[] strs = Language.breakLines(continue_string,
					Gfx.getFont(2), Gfx.canvasWidth - 10);
			// currentY starts at the last line's position, so the block is centred in the area
			// below the 48 * scale / standard_scale top band.
			int currentX = Gfx.canvasWidth / 2;
			int currentY = (scale * 48 / standard_scale) +
					(Gfx.canvasHeight - (scale * 48 / standard_scale) +
					(strs.length - 1) * (Gfx.getFontHeight(2))) / 2;

			for (int i = strs.length - 1; i >= 0; i--) {
				Gfx.drawString(g, currentX, currentY, strs[i],
						2, 3, 0,
						Gfx.getColor(24),
						Gfx.getColor(25));
				currentY -= (Gfx.getFontHeight(2));
			}
		}
	}

	/**
	 * load is a percentage that sets the bar length.
	 */
	public static void drawLoadingScreen(Graphics g, int state, int load) {
		/*
		 * state: 0: initial showing of the splash with loading bar,
		 * otherwise: loading with base resources available
		 */
		int barWidth = Gfx.canvasWidth * 2 / 3;
		// The bar is two thirds of the canvas width, centred; at load 40 on a 480 wide canvas it
		// fills 320 * 40 / 100 = 128 pixels.
		int barX = (Gfx.canvasWidth - barWidth) / 2;
		int barHeight = Gfx.canvasHeight * 2 / 3;
		int barLength = barWidth * load / 100;

		switch (state) {
		case 0:
			Image img = HG.getSplash();
			Gfx.clearScreen(g, 0x00FFFFFF);
			g.drawImage(img, Gfx.canvasWidth / 2, Gfx.canvasHeight / 2, 3);
			// In state 0 the bar sits 10 pixels below the centred splash image.
			int barY = (Gfx.canvasHeight + img.getHeight()) / 2 + 10 + 0;

			g.setColor(0x006989AF);
			g.drawRect(barX - 2, barY - 2, barWidth + 3, 8);
			g.fillRect(barX, barY, barLength, 5);

			// Any exception while the text is fetched or drawn is swallowed, so the splash and bar
			// still show.
			try {
				String loadingText = Language.get(522);
				loadingText = Language.removeSpecialChars(loadingText);
				Gfx.drawString(g, Gfx.canvasWidth / 2, barY + 5 + 5,
						loadingText, 2, 17, 0, 0x006989AF, 0x006989AF);
			} catch (Exception ex) {
			}
			break;
		default:
			// Later states draw the shared bar at full visibility, but only once HG reports base
			// resources available.
			if (HG.baseResourcesAvailable) {
				Gfx.clearScreen(g, Gfx.getColor(9));
				drawMultiuseLoadingScreen(g, load, 100);
			}
			break;
		}
	}

	/**
	 * state is the fill percentage and alpha a 0 to 100 visibility value. Nothing is drawn at
	 * alpha 50 or below; above it, the alpha is (alpha - 50) * 255 / 50, so 75 gives 127.
	 */
	public static void drawMultiuseLoadingScreen(Graphics g, int state, int alpha) {
		int height = scale * 12 / standard_scale;
		int width = Gfx.canvasWidth * 2 / 3;
		int x = (Gfx.canvasWidth - width) / 2;
		int y = Gfx.canvasHeight / 2 - height / 2;
		int length = width * state / 100;

		if (alpha > 50) {
			g.setAlpha((alpha - 50) * 255 / 50);
			// The empty bar background (image 137) is left out when the bar is full.
			if (state < 100) {
				Gfx.drawTiledBarX(g, x, y, width, 137);
			}

			if (state > 0) {
				if (state < 100) {
					// A partly filled bar is clipped to its length, so at state 40 of a 300 pixel
					// bar only the first 120 pixels of the fill show.
					g.setClip(x, y, length, height, true);
				}
				Gfx.drawImage(g, x, y, 136, 0);

				// The fill is a left cap (frame 0), middle pieces (frame 1) until one image width
				// before the end, and a right cap (frame 2) placed flush at the end.
				int tx = x;
				int end;
				while (true) {
					tx += Gfx.getImageWidth(136);
					end = x + width;
					if (tx >= end - Gfx.getImageWidth(136)) {
						break;
					}
					Gfx.drawImage(g, tx, y, 136, 1);
				}
				Gfx.drawImage(g, end - Gfx.getImageWidth(136), y, 136, 2);

				if (state < 100) {
					g.resetClip();
				}
			}
		}
		// Alpha is always reset, since the Graphics object is shared with later drawing.
		g.setAlpha(255);
	}

	/**
	 * While any of these modes is on, onRun stops the world; party rest and the quick menu also
	 * stop it, but onRun checks them separately.
	 */
	public static boolean isFreezed() {
		return optionMode || sleepMode ||
				dialogMode ||
				cursorTargetSelectMode ||
				characterInventoryMode;
	}

	/**
	 * level is an index into DIFFICULTY_TABLE, so a level outside the table throws.
	 */
	public static void setDifficulty(int level) {
		difficulty = GameDesignConst.DIFFICULTY_TABLE[level];
		difficultyStep = level;
	}

	/**
	 * Called once per tick. It eases the camera toward gotoCamera, scrolls while the selector is
	 * away from the centre, and finally clamps both to their limits.
	 */
	public static void adjustCamera() {
		// A flick adds its speed to the target and keeps three quarters of it each tick (40, 30,
		// 22, 16...) until the counter runs out.
		if (ingameFlickMoveCounter > 0) {
			ingameFlickMoveCounter--;
			gotoCameraX += ingameFlickMoveDirectionX;
			gotoCameraY += ingameFlickMoveDirectionY;
			ingameFlickMoveDirectionX = (int) ((double) ingameFlickMoveDirectionX * 0.75d);
			ingameFlickMoveDirectionY = (int) ((double) ingameFlickMoveDirectionY * 0.75d);
		}
		// Camera
		if (cameraX < gotoCameraX) {
			// Each tick covers a quarter of the remaining gap, at least 1 pixel; a gap of 10 gives
			// a step of 2.
			int moveValue = (gotoCameraX - cameraX) / 4;
			if (moveValue == 0) {
				moveValue = 1;
			}
			// If the selector sits left of the centre, the selector moves instead of the camera
			// and the target shrinks by the same amount, so the view stays still until the
			// selector is back at the centre.
			if (selectorX < centerX) {
				selectorX += moveValue;
				gotoCameraX -= moveValue;
			} else {
				cameraX += moveValue;
			}
			// Movement past camMaxX is handed to the selector and taken off the target, so the
			// target never stays out of reach.
			if (cameraX > camMaxX) {
				selectorX += cameraX - camMaxX;
				gotoCameraX -= cameraX - camMaxX;
				cameraX = camMaxX;
			}
		}
		if (cameraY < gotoCameraY) {
			int moveValue = (gotoCameraY - cameraY) / 4;
			if (moveValue == 0) {
				moveValue = 1;
			}
			if (selectorY < centerY) {
				selectorY += moveValue;
				gotoCameraY -= moveValue;
			} else {
				cameraY += moveValue;
			}
			if (cameraY > camMaxY) {
				selectorY += cameraY - camMaxY;
				gotoCameraY -= cameraY - camMaxY;
				cameraY = camMaxY;
			}
		}
		if (cameraX > gotoCameraX) {
			// When moving back, the step is negative and at least -1. The minimum-border overshoot
			// is handled the same way as the maximum one.
			int moveValue = (gotoCameraX - cameraX) / 4;
			if (moveValue == 0) {
				moveValue = -1;
			}
			if (selectorX > centerX) {
				selectorX += moveValue;
				gotoCameraX -= moveValue;
			} else {
				cameraX += moveValue;
			}
			if (cameraX < camMinX) {
				selectorX += cameraX - camMinX;
				gotoCameraX -= cameraX - camMinX;
				cameraX = camMinX;
			}
		}
		if (cameraY > gotoCameraY) {
			int moveValue = (gotoCameraY - cameraY) / 4;
			if (moveValue == 0) {
				moveValue = -1;
			}
			if (selectorY > centerY) {
				selectorY += moveValue;
				gotoCameraY -= moveValue;
			} else {
				cameraY += moveValue;
			}
			if (cameraY < camMinY) {
				selectorY += cameraY - camMinY;
				gotoCameraY -= cameraY - camMinY;
				cameraY = camMinY;
			}
		}

		// Scroll the camera while the selector is off the screen center
		if (selectorX > centerX) {
			if (cameraX < camMaxX) {
				// While the selector is off centre, camera and selector move by the same quarter
				// step in opposite directions, so the world point under the selector stays put.
				// The target moves too, so the easing above does not pull back.
				int moveValue = (selectorX - centerX) / 4;
				if (moveValue == 0) {
					moveValue = 1;
				}
				selectorX -= moveValue;
				cameraX += moveValue;
				gotoCameraX += moveValue;
			} else {
				// At a border the selector cannot re-centre. Only in pointer control mode 2 does
				// it jump to the centre; with keys it stays off centre.
				if (KeyHandler.getControlMode() == 2) {
					// In pointer control the selector snaps back to the center
					selectorX = centerX;
				}
			}
		}
		if (selectorY > centerY) {
			if (cameraY < camMaxY) {
				int moveValue = (selectorY - centerY) / 4;
				if (moveValue == 0) {
					moveValue = 1;
				}
				selectorY -= moveValue;
				cameraY += moveValue;
				gotoCameraY += moveValue;
			} else {
				if (KeyHandler.getControlMode() == 2) {
					// In pointer control the selector snaps back to the center
					selectorY = centerY;
				}
			}
		}
		if (selectorX < centerX) {
			if (cameraX > camMinX) {
				int moveValue = (centerX - selectorX) / 4;
				if (moveValue == 0) {
					moveValue = 1;
				}
				selectorX += moveValue;
				cameraX -= moveValue;
				gotoCameraX -= moveValue;
			} else {
				if (KeyHandler.getControlMode() == 2) {
					// In pointer control the selector snaps back to the center
					selectorX = centerX;
				}
			}
		}
		if (selectorY < centerY) {
			if (cameraY > camMinY) {
				int moveValue = (centerY - selectorY) / 4;
				if (moveValue == 0) {
					moveValue = 1;
				}
				selectorY += moveValue;
				cameraY -= moveValue;
				gotoCameraY -= moveValue;
			} else {
				if (KeyHandler.getControlMode() == 2) {
					// In pointer control the selector snaps back to the center
					selectorY = centerY;
				}
			}
		}

		// The selector is kept cursorSpacer pixels inside the play area, whose size is 2 * centerX
		// by 2 * centerY.
		if (selectorX < cursorSpacer) {
			selectorX = cursorSpacer + 0;
		}
		if (selectorY < cursorSpacer) {
			selectorY = cursorSpacer + 0;
		}
		if (selectorY > centerY * 2 - cursorSpacer) {
			selectorY = centerY * 2 - cursorSpacer;
		}
		if (selectorX > centerX * 2 - cursorSpacer) {
			selectorX = centerX * 2 - cursorSpacer;
		}

		// The last clamps take camMaxX over camMinX, so with a map smaller than the view the
		// camera rests at the (lower) maximum.
		if (cameraX < camMinX) {
			cameraX = camMinX;
		}
		if (cameraY < camMinY) {
			cameraY = camMinY;
		}
		if (cameraX >= camMaxX) {
			cameraX = camMaxX;
		}
		if (cameraY >= camMaxY) {
			cameraY = camMaxY;
		}
	}

	/**
	 * Unlike key 10, this always clears lastSelectedSingle, even with one hero.
	 */
	public static void hashKeyPress() {
		if (!characterInventoryMode && !optionMode && !cursorTargetSelectMode) {
			for (int i = 0; i < hcr.numberOfHeroes; i++) {
				if (hcr.activeHeroes[i] != null) {
					hcr.activeHeroes[i].isSelected = true;
				}
			}
			hcr.lastSelectedSingle = -1;
		}
	}

	/**
	 * x and y are play-area screen coordinates. The quick menu, then message options, take the
	 * press first; otherwise it goes to the option menu, inventory or a world action by
	 * selectorOption.
	 */
	public static void actionKeyPress(int x, int y) {
		// Without a highlighted item (-1), a press in the quick menu does nothing.
		if (qmenu.activated) {
			if (qmenu.selectedItem >= 0){
				qmenu.performAction();
			}
		} else if (messageOptionSelectMode) {
			// Same two-step handling as key 7, but here a null message is tolerated.
			Message msg = mm.messages[mm.currentSelectMessage];
			if (msg != null) {
				if (!msg.countingToFadeOut) {
					if (!msg.showOptionsSelector) {
						msg.showOptionsSelector = true;
						justKeypressed = 300;
					} else {
						MessageOption opt = (MessageOption) msg.options.elementAt(msg.selectedOption);
						opt.activate();
					}
				}
			}
		} else {
			// A camera drive is sped up, and the press still goes on to the mode checks below.
			if (cameraDriveMode) {
				cd.fastRun = true;
				justKeypressed = 300;
			}

			if (!cursorIngameMode && !cursorTargetSelectMode) {
				// In the option menu, a press inside a submenu closes it and blocks keys for 500
				// ms; at the top level it accepts the top item.
				if (optionMode) {
					if (ho.subMenu == null) {
						ho.acceptTopItem();
					} else {
						ho.closeActiveMenu();
						justKeypressed = 500;
					}
				} else if (characterInventoryMode) {
					hcr.cScreen.activate();
					justKeypressed = 500;
				}
			} else {
				// From here on the coordinates are world pixels.
				x = x + cameraX;
				y = y + cameraY;
				// Stop any stoppable using command of selected heroes unless
				// a hero is clicked in ingame mode
				if (selectorOption != 4 ||
					!cursorIngameMode) {
					// A selected hero busy with a stoppable use that still has time left drops it
					// with command and targets cleared. Option 4 in ingame mode skips this, so
					// clicking a hero does not interrupt anyone.
					for (int i = 0; i < hcr.numberOfHeroes; i++) {
						if (hcr.activeHeroes[i].isSelected &&
							hcr.activeHeroes[i].usingState > 0 &&
							hcr.activeHeroes[i].currentUsingTime > 0) {

							if (hcr.activeHeroes[i].usingStateStoppable == true) {
								hcr.activeHeroes[i].command = 0;
								hcr.activeHeroes[i].usingState = 0;
								hcr.activeHeroes[i].commandTarget = null;
								hcr.activeHeroes[i].primaryAttackTarget = null;
							}
						}
					}
				}

				switch (selectorOption) {
				// Option 0 is a plain move: selected heroes lose their command and targets, and a
				// failed move vibrates for 100 ms.
				case 0:
					for (int i = 0; i < hcr.numberOfHeroes; i++) {
						if (hcr.activeHeroes[i].isSelected) {
							hcr.activeHeroes[i].command = 0;
							hcr.activeHeroes[i].commandTarget = null;
							hcr.activeHeroes[i].primaryAttackTarget = null;
							hcr.activeHeroes[i].updateCommand();
						}
					}
					if (hcr.moveSelectedHeroes(x, y, nm, 0) < 0) {
						Device.vibrate(100);
					}
					break;
				// Option 1 is "nothing here": ingame mode vibrates and target selection is
				// cancelled.
				case 1:
					if (cursorIngameMode) {
						Device.vibrate(100);
					}
					if (cursorTargetSelectMode) {
						cursorTargetSelectMode = false;
						cursorIngameMode = true;
					}
					break;
				case 2:
				case 10:

					// Options 2 and 10 act on the object under the point. Selected heroes first
					// lose their commands even if the object is not interactive.
					GameObject go = gom.getObjectAt(x, y);

					if (go != null) {
						// Clear all commands
						for (int i = 0; i < hcr.numberOfHeroes; i++) {
							if (hcr.activeHeroes[i].isSelected) {
								hcr.activeHeroes[i].command = 0;
								hcr.activeHeroes[i].commandTarget = null;
								hcr.activeHeroes[i].primaryAttackTarget = null;
							}
						}

						if (go instanceof GameObjectInteractive) {
							GameObjectInteractive goi = (GameObjectInteractive) go;
							// bestHero and targetIndex stay -1 unless some use position can be
							// reached; moveSelectedHeroes returns the moved hero's index or a
							// negative value.
							int bestHero = -1;
							int targetIndex = -1;
							int bestLength = 999999;
							int cLength;
							int retv;
							// Each use offset is tried as a move target, and the shortest path
							// length wins. With lengths 120, a failure and 80 for offsets 0 to 2,
							// offset 2 is chosen.
							for (int i = 0; i < goi.usingOffsets; i++) {
								// Try each possible using position for target using point
								retv = hcr.moveSelectedHeroes(goi.x + goi.usingOffsetX[i], goi.y +
										goi.usingOffsetY[i], nm, 0);
								if (retv >= 0) {
									cLength = hcr.activeHeroes[retv].currentPath.getLength();
									if (cLength < bestLength || bestHero == -1) {
										bestLength = cLength;
										bestHero = retv;
										targetIndex = i;
									}
								}
							}
							if (bestHero >= 0) {
								// Move selected heroes
								x = goi.x + goi.usingOffsetX[targetIndex];
								y = goi.y + goi.usingOffsetY[targetIndex];
								// Each probe issued a real move, so the winning spot is sent again
								// last and the chosen hero gets the object as its target.
								hcr.moveSelectedHeroes(x, y, nm, bestHero);
								hcr.activeHeroes[bestHero].commandTarget = goi;
								// Option 2 gives the hero command 3. Option 10 gives command 10
								// and ends target selection.
								if (selectorOption == 2) {
									hcr.activeHeroes[bestHero].command = 3;
								}
								if (selectorOption == 10) {
									hcr.activeHeroes[bestHero].command = 10;
									cursorIngameMode = true;
									cursorTargetSelectMode = false;
								}
							}
						}
					}
					break;
				// Options 3, 5 and 6 send each selected hero at the highlighted enemy; a
				// highlighted helper replaces the target, and the group moves to the last target's
				// position.
				case 3:
				case 5:
				case 6:
					for (int i = 0; i < hcr.numberOfHeroes; i++) {
						if (hcr.activeHeroes[i].isSelected) {
							if (ed.currentEnemySelectable >= 0) {
								switch (selectorOption) {
								case 3:
									// For option 3 the hero switches to its regular weapon and
									// gets command 2. Without one it gets command 1, and an empty
									// active hand queues tutorial trigger 114 once.
									hcr.activeHeroes[i].switchToRegularWeapon();
									if (hcr.activeHeroes[i].hasRegularWeapon) {
										hcr.activeHeroes[i].command = 2;
									} else {
										hcr.activeHeroes[i].command = 1;
										if (hcr.activeHeroes[i].useSlots[hcr.activeHeroes[i].activeHand] == null) {
											if (!gtm.getGameTrigger(114))
												gtm.addTutorialTriggerToQueue(114);
										}
									}
									break;
								case 5:
									hcr.activeHeroes[i].command = 4;
									break;
								case 6:
									hcr.activeHeroes[i].command = 5;
									break;
								}
								MovingObjectINC e = (MovingObjectINC) gom.gameObjectsINC.elementAt(ed.currentEnemySelectable);
								hcr.activeHeroes[i].commandTarget = e;
								hcr.activeHeroes[i].primaryAttackTarget = e;
								hcr.activeHeroes[i].updateCommand();
								x = e.x;
								y = e.y;
							}
							// A helper only takes command 5 under option 6; under the other
							// options the hero keeps the command set above but targets the helper.
							if (phm.currentHelperSelectable >= 0) {
								switch (selectorOption) {
								case 6:
									hcr.activeHeroes[i].command = 5;
									break;
								}
								GameObjectPlaceableHelper e = (GameObjectPlaceableHelper)
										gom.gameObjectsPlaceableHelpers.elementAt(phm.currentHelperSelectable);
								hcr.activeHeroes[i].commandTarget = e;
								hcr.activeHeroes[i].primaryAttackTarget = e;
								hcr.activeHeroes[i].updateCommand();
								x = e.x;
								y = e.y;
							}
							if (cursorTargetSelectMode) {
								cursorTargetSelectMode = false;
								cursorIngameMode = true;
							}
						}
					}
					// x and y are still the clicked point unless a target set them, so with
					// nothing targeted the heroes simply walk there.
					if (hcr.moveSelectedHeroes(x, y, nm, 0) < 0) {
						Device.vibrate(100);
					}
					break;
				// Option 4 is a hero under the cursor. Clicking the only selected hero opens its
				// option menu; clicking another hero makes it the only selection.
				case 4:
					if (cursorIngameMode) {
						int selectedCount = 0;
						for (int i = 0; i < hcr.numberOfHeroes; i++) {
							if (hcr.activeHeroes[i].isSelected) {
								selectedCount++;
							}
						}
						// The hero with canBeSelected, set by the roster's selector update, is the
						// one under the cursor.
						for (int i = 0; i < hcr.numberOfHeroes; i++) {
							if (hcr.activeHeroes[i].canBeSelected) {
								hcr.lastSelectedSingle = i;
								if (selectedCount == 1 && hcr.activeHeroes[i].isSelected) {
									// selected hero gets menu
									activateOptionMenu(i);
								} else {
									// other hero gets single selected
									for (int j = 0; j < hcr.numberOfHeroes; j++) {
										hcr.activeHeroes[j].isSelected = false;
									}
									hcr.activeHeroes[i].isSelected = true;
								}
							}
						}
					}
					// In target mode, option 4 makes the last single hero heal the highlighted
					// hero, if both indexes are set.
					if (cursorTargetSelectMode) {
						if (hcr.currentHeroSelectable >= 0 && hcr.lastSelectedSingle >= 0) {
							actionKeyHeal(hcr.lastSelectedSingle, hcr.currentHeroSelectable);
						}
					}
					break;
				// Option 7 gives the last single hero a position target, used for target kind -1,
				// and moves only that hero there.
				case 7:
					if (hcr.lastSelectedSingle >= 0) {
						hcr.activeHeroes[hcr.lastSelectedSingle].command = 7;
						hcr.activeHeroes[hcr.lastSelectedSingle].commandTarget = new Vector2D(x, y);
						cursorTargetSelectMode = false;
						cursorIngameMode = true;
						if (hcr.moveSelectedHeroes(x, y, nm, hcr.lastSelectedSingle) < 0) {
							Device.vibrate(100);
						}
					}
					break;
				// Option 8 targets the highlighted helper and looks for a selected hero that owns
				// it; option 9 targets the highlighted enemy.
				case 8:
				case 9:
					MovingGameObject targetEntity = null;
					int commandingHero = -1;
					if (selectorOption == 8) {
						GameObjectPlaceableHelper pe = (GameObjectPlaceableHelper)
								gom.gameObjectsPlaceableHelpers.elementAt(phm.currentHelperSelectable);
						if (pe != null) {
							targetEntity = pe;
							x = pe.x;
							y = pe.y;
							for (int i = 0; i < hcr.numberOfHeroes; i++) {
								if (hcr.activeHeroes[i].isSelected) {
									if (pe.owner == hcr.activeHeroes[i]) {
										commandingHero = i;
									}
								}
							}
						}
					}
					if (selectorOption == 9) {
						MovingObjectINC pe = (MovingObjectINC) gom.gameObjectsINC.elementAt(ed.currentEnemySelectable);
						if (pe != null) {
							targetEntity = pe;
							x = pe.x;
							y = pe.y;
						}
					}
					int movedTo;
					// A selected owner of the helper takes the command without a probe move.
					// Otherwise the hero returned by moveSelectedHeroes does, and a failed move
					// leaves movedTo below 0 so no command is given.
					if (commandingHero >= 0 || (movedTo = hcr.moveSelectedHeroes(x, y, nm, 0)) < 0
							|| hcr.activeHeroes[movedTo].currentPath.getLength() >= 999999 && commandingHero != -1) {
						movedTo = commandingHero;
					}
					if (movedTo >= 0) {
						for (int i = 0; i < hcr.numberOfHeroes; i++) {
							if (hcr.activeHeroes[i].isSelected) {
								hcr.activeHeroes[i].command = 1;
								hcr.activeHeroes[i].commandTarget = targetEntity;
								hcr.activeHeroes[i].commandTarget = null;
								hcr.activeHeroes[i].primaryAttackTarget = null;
							}
						}

						// The chosen hero gets command 9 for an enemy or 8 for a helper, and the
						// move is sent again for it alone.
						if (targetEntity instanceof MovingObjectINC) {
							hcr.activeHeroes[movedTo].command = 9;
						}
						if (targetEntity instanceof GameObjectPlaceableHelper) {
							hcr.activeHeroes[movedTo].command = 8;
						}
						hcr.activeHeroes[movedTo].commandTarget = targetEntity;

						if (hcr.moveSelectedHeroes(x, y, nm, movedTo) < 0) {
							Device.vibrate(100);
						}
					}
					break;
				default:
					break;

				}
			}
		}
	}

	/**
	 * Toggles the quick menu unless the inventory, option menu or a dialog is open, and only once
	 * onEnter has created the menu.
	 */
	public static void requestMenu() {
		if (!characterInventoryMode && !optionMode && !dialogMode) {
			if (qmenu != null) {
				if (!qmenu.activated) {
					qmenu.activate();
				} else {
					qmenu.deactivate();
				}
			}
		}
	}

	/**
	 * The last option counts as the decline choice. With three options and option 0 highlighted,
	 * the first press moves to option 2 and the second activates it; a single option is activated
	 * at once.
	 */
	public static void declineOption() {
		Message msg = mm.messages[mm.currentSelectMessage];
		if (!msg.countingToFadeOut) {
			MessageOption opt = (MessageOption) msg.options.elementAt(msg.selectedOption);
			if (msg.options.size() == 1) {
				opt.activate();
			} else {
				if (msg.selectedOption == msg.options.size() - 1) {
					opt.activate();
				} else {
					msg.selectedOption = msg.options.size() - 1;
				}
			}
		}
	}

	/**
	 * Clamps to 25..75: 10 gives 25, 100 gives 75, and 40 is returned as is.
	 */
	public static int capChangeSpeedBasedOnTimeSpan(int c) {
		if (c < 25) {
			return 25;
		}
		if (c > 75) {
			return 75;
		}
		return c;
	}

	/**
	 * The change is CURRENT_DELAY * 5 per tick, tripled and negative when the selector did not
	 * move. With a 40 ms delay the speed rises 200 per tick, from 2500 to 6000 in 18 ticks, and
	 * falls back in 6.
	 */
	public static void updateSelectorSpeed(boolean increase) {
		int DELAY2 = 500, change4 = (HG.CURRENT_DELAY * DELAY2) / 100;

		if (!increase) {
			change4 *= -3;
		}
		selectorSpeed += change4;

		if (selectorSpeed < Game.selectorSpeedMin) {
			selectorSpeed = Game.selectorSpeedMin;
		}
		if (selectorSpeed > Game.selectorSpeedMax) {
			selectorSpeed = Game.selectorSpeedMax;
		}

		// The flag is cleared each tick, so the speed only keeps rising while moveSelector keeps
		// setting it.
		selectorSpeedIncreased = false;
	}

	/**
	 * The limits leave one pixel at every map edge.
	 */
	public static void setCameraBorders() {
		// Camera boundaries
		camMinX = 0 + 1;
		camMinY = 0 + 1;

		// camMaxX is the map width in pixels minus the play-area width minus 1. A 50 tile map at
		// 16 pixels with a 480 pixel view gives 800 - 480 - 1 = 319.
		camMaxX = bm.width * realTilesize - (Gfx.canvasWidth - hudWidth) - 1;
		// The vertical limit uses the full canvas height, since the HUD width is only taken off
		// the horizontal size.
		camMaxY = ((bm.height + 0) * realTilesize) - Gfx.canvasHeight - 1;
	}

	/**
	 * x and y are speeds in 1/selectorSubScaling pixel units before scaling. At scale 2, two moves
	 * of 2500 add 2 and then 3 pixels (2500 leaves 500, plus 2500 makes 3000). Negative values
	 * truncate toward zero and keep a negative remainder.
	 */
	public static void moveSelector(int x, int y) {
		selectorSubX += x * scale / standard_scale;
		selectorSubY += y * scale / standard_scale;
		selectorX += selectorSubX / selectorSubScaling;
		selectorY += selectorSubY / selectorSubScaling;
		selectorSubX = selectorSubX % selectorSubScaling;
		selectorSubY = selectorSubY % selectorSubScaling;

		selectorSpeedIncreased = true;
	}

	/**
	 * x and y are play-area coordinates. Every highlight is reset to -1 and the option to 1, then
	 * the map and the hero, enemy and helper managers refine the option in turn, each able to
	 * override the one before.
	 */
	public static void updateCursorSelection(int x, int y) {
		boolean cleanHeroes;
		boolean cleanEnemies = true;

		selectorOption = 1;
		selectorOptionWideRange = true;
		ed.currentEnemySelectable = -1;
		phm.currentHelperSelectable = -1;
		gom.currentSelectableUseable = -1;
		hcr.currentHeroSelectable = -1;

		// In normal mode the map field decides the base option, and wide-range matching stays on
		// until a field with option 2 or a non-empty result switches it off.
		if (!cursorTargetSelectMode) {
			// Regular selection mode - move or interact with something
			selectorOption = bm.getOptionForField(cameraX + x, cameraY + y);

			if (selectorOption == 2) {
				selectorOptionWideRange = false;
			}

			selectorOption = hcr.updateSelectorOption(selectorOption, cameraX + x, cameraY + y,
					3, selectorOptionWideRange);
			selectorOption = ed.updateSelectorOption(selectorOption, cameraX + x, cameraY + y,
					0, selectorOptionWideRange);

			if (selectorOption != 1) {
				selectorOptionWideRange = false;
			}

			selectorOption = phm.updateSelectorOption(selectorOption, cameraX + x,
					cameraY + y, 10, selectorOptionWideRange);

			// A highlighted enemy takes precedence over a hero; a highlighted helper takes
			// precedence over an enemy.
			cleanHeroes = ed.currentEnemySelectable >= 0;

			if (phm.currentHelperSelectable < 0) {
				cleanEnemies = false;
			}

		} else {
			// Target selection mode
			boolean helperSelectable = false;
			// In target selection cursorTargetKind is passed to the managers. Kind 2 also checks
			// helpers and usable objects, and turns option 8 into 6.
			cleanHeroes = false;

			selectorOption = hcr.updateSelectorOption(selectorOption, cameraX + x, cameraY + y,
					cursorTargetKind, selectorOptionWideRange);
			selectorOption = ed.updateSelectorOption(selectorOption, cameraX + x, cameraY + y,
					cursorTargetKind, selectorOptionWideRange);

			if (cursorTargetKind == 2) {
				selectorOption = phm.updateSelectorOption(selectorOption, cameraX + x, cameraY + y,
						11, selectorOptionWideRange);
				selectorOption = gom.updateSelectorOption(selectorOption, cameraX + x, cameraY + y,
						2, selectorOptionWideRange);
				if (selectorOption == 8) {
					selectorOption = 6;
				}

				if (phm.currentHelperSelectable != -1 || gom.currentSelectableUseable != -1) {
					helperSelectable = true;
					cleanHeroes = true;
				}
			}
			cleanEnemies = helperSelectable;
			// Kind -1 picks a position: a field with option 0 and no helper there becomes option
			// 7, and both hero and enemy highlights are dropped.
			if (cursorTargetKind == -1) {
				selectorOption = bm.getOptionForField(cameraX + x, cameraY + y);
				if (selectorOption == 0 && phm.updateSelectorOption(-1, cameraX + x, cameraY + y, 10, false) != 8) {
					selectorOption = 7;
					cleanHeroes = true;
					cleanEnemies = true;
				}
			}
		}

		// Drop the hero highlight if something else takes precedence
		if (hcr.currentHeroSelectable >= 0) {
			// Dropping a highlight also clears the object's canBeSelected, so it is not drawn or
			// chosen as highlighted.
			if (cleanHeroes) {
				hcr.activeHeroes[hcr.currentHeroSelectable].canBeSelected = false;
				hcr.currentHeroSelectable = -1;
			}
		}

		// Drop the enemy highlight if something else takes precedence
		if (ed.currentEnemySelectable >= 0) {
			if (cleanEnemies) {
				((MovingObjectINC) gom.gameObjectsINC.elementAt(ed.currentEnemySelectable)).canBeSelected = false;
				ed.currentEnemySelectable = -1;
			}
		}
	}

	/**
	 * Runs one tick. The game part runs only in HG state 0 and outside SaveGameManager.doSaving
	 * values 1 to 3; the joystick counter below always updates.
	 */
	public static void onRun() {
		if (HG.getState() == 0 &&
			(SaveGameManager.doSaving < 1 || SaveGameManager.doSaving > 3)) {

			// Camera easing and selector speed pause while the quick menu is open.
			if (!qmenu.activated) {
				adjustCamera();
				updateSelectorSpeed(selectorSpeedIncreased);
			}

			// The option menu object lives on after optionMode ends only until its menus close;
			// when updateOptions reports false, it is dropped along with optionMode.
			if (ho != null) {
				if (!optionMode) {
					ho.closeAllMenus();
				}

				if (!ho.updateOptions()) {
					optionMode = false;
					ho = null;
				}
			}

			if (characterInventoryMode) {
				hcr.cScreen.run();
			}
			if (dialogMode) {
				hcr.dScreen.run();
			}

			// Sound update
			if (!musicChangeHandled) {
				GameDesignSound.updateSoundGroup(area);
				musicChangeHandled = true;
			}

			// These managers run every tick, even while the world is frozen, so triggers, messages
			// and the quick menu stay live during menus.
			gtm.run();
			mm.run();
			qmenu.run();
			ach.run();

			if (cameraDriveMode) {
				if (cd != null) {
					// When the drive reports it is finished, the camera target returns to the
					// drive's stored position and drive mode ends.
					if (cd.run()) {
						gotoCameraX = cd.oldX;
						gotoCameraY = cd.oldY;
						cd = null;
						cameraDriveMode = false;
					}
				}
			}

			// Screen freeze values
			if (!sleepMode) {
				// Outside sleep the tint fades by CURRENT_DELAY / 5 per tick, 8 at a 40 ms delay,
				// and sleepModeShow ends once it reaches 0.
				if (freezeColorValue > 0) {
					if (!partyRestMode) {
						freezeColorValue -= HG.CURRENT_DELAY / 5;
						if (freezeColorValue <= 0) {
							freezeColorValue = 0;
							if (partyRestMode) {
								partyRestMode = false;
							}
							if (sleepModeShow) {
								sleepModeShow = false;
							}
						}
					}
				}
			} else if (freezeColorValue < 96 && !partyRestMode) {
				// In sleep the tint rises to 96; at 8 per tick that takes 12 ticks.
				freezeColorValue += HG.CURRENT_DELAY / 5;
				if (freezeColorValue > 96) {
					freezeColorValue = 96;
				}
			}

			if (!isFreezed() && !partyRestMode && !qmenu.activated) {
				// A queued dialog or event starts at the first hero's position. At most one starts
				// per tick, and dialogs go first.
				if (queuedDialogID > 0) {
					hcr.startDialogScreen(queuedDialogID, hcr.activeHeroes[0].x, hcr.activeHeroes[0].y);
					queuedDialogID = 0;
				} else if (queuedEventID > 0) {
					// Events are found by their first value; setting i to the length ends the
					// search after the first match.
					for (int i = 0; i < GameDesignEvents.events.length; i++) {
						if (GameDesignEvents.events[i][0] == queuedEventID) {
							EventQueue evqueue = new EventQueue(GameDesignEvents.events[i], 1,
									hcr.activeHeroes[0].x, hcr.activeHeroes[0].y, false);
							evqueue.run();
							i = GameDesignEvents.events.length;
						}
					}
					queuedEventID = 0;
				}

				// World simulation runs in this order: heroes, enemies, shots, helpers, area
				// triggers, quests, then animations.
				hcr.moveAll();
				ed.moveAll();
				pm.moveShots();
				phm.moveAll();
				atm.run(hcr);
				qm.run();
				gom.updateAnimationPool();

				// countdown event handling
				if (countdownRunning) {
					countdownTimer -= HG.CURRENT_DELAY;
					if (countdownTimer <= 0) {
						countdownRunning = false;
						countdownEvent.run();
					}
				}
			} else if (partyRestMode) {
				// Wait until we freezed at 255
				if (freezeColorValue < 255) {
					// During party rest the tint rises to 255; at that point the party is healed,
					// rest ends and achievement 18 gets one more point.
					freezeColorValue += HG.CURRENT_DELAY / 5;
					if (freezeColorValue >= 255) {
						freezeColorValue = 255;
						hcr.healParty();
						partyRestMode = false;
						ach.add(18, 1);
					}
				}
			}

			// In control mode 1, which moveByJoystick switches to, the highlights under the
			// selector are refreshed every tick.
			if (KeyHandler.getControlMode() == 1) {
				updateCursorSelection(selectorX, selectorY);
			}

			if (justKeypressed > 0) {
				justKeypressed -= HG.CURRENT_DELAY;
			}
		}

		// While the joystick is in use the counter grows by half the delay per tick up to 1000;
		// without use it halves each tick.
		if (joystickUsed) {
			joystickUseCounter += HG.CURRENT_DELAY / 2;
			if (joystickUseCounter > 1000) {
				joystickUseCounter = 1000;
			}
			joystickUsed = false;
		} else {
			joystickUseCounter /= 2;
		}
	}

	/**
	 * Moves the selector in the cursor modes and the option menu, except during a camera drive or
	 * with the quick menu open. It also switches to control mode 1.
	 */
	public static void moveByJoystick(float x, float y) {
		if (cursorIngameMode || cursorTargetSelectMode || optionMode) {
			if (!cameraDriveMode && !qmenu.activated) {
				// vecLength is (length + 4) / 5, so a full deflection of length 1 divides by 1.0
				// and small deflections by about 0.8.
				float vecLength = (float) (Math.sqrt(x * x + y * y) + 4.0) / 5.0F;
				// Speed grows from 150 to 250 as joystickUseCounter rises. A full right deflection
				// with counter 0 and a 40 ms delay gives 6000, which moveSelector turns into 6
				// pixels at scale 2.
				final float ABSOLUTE_SPEED = joystickUseCounter / 10 + 150;
				moveSelector(
						(int) (x * ABSOLUTE_SPEED * HG.CURRENT_DELAY / vecLength),
						(int) (y * ABSOLUTE_SPEED * HG.CURRENT_DELAY / vecLength));
				KeyHandler.setControlMode(1);
				joystickUsed = true;
			}
		}
	}

	/**
	 * The source hero gets command 6 with the target hero as both targets. The move goes through
	 * moveSelectedHeroes with 0 like the other commands, and a failed move vibrates.
	 */
	public static void actionKeyHeal(int sourceHero, int targetHero) {
		hcr.activeHeroes[sourceHero].command = 6;
		hcr.activeHeroes[sourceHero].commandTarget = hcr.activeHeroes[targetHero];
		hcr.activeHeroes[sourceHero].primaryAttackTarget = hcr.activeHeroes[targetHero];

		int x = hcr.activeHeroes[targetHero].x,
				y = hcr.activeHeroes[targetHero].y;

		cursorTargetSelectMode = false;
		cursorIngameMode = true;

		if (hcr.moveSelectedHeroes(x, y, nm, 0) < 0) {
			Device.vibrate(100);
		}
	}

	/**
	 * adjustCamera consumes the ingame flick counter and speeds; onEnter zeroes both ingame and
	 * inventory flick state.
	 */
	public static int ingameFlickMoveCounter = 0;
	public static int ingameFlickMoveDirectionX;
	public static int ingameFlickMoveDirectionY;

	public static int inventoryFlickMoveCounter;
	public static int inventoryFlickMoveDirection;

	/**
	 * Opens the option menu for hero i, except in area 1. The first time, it queues tutorial
	 * trigger 104 and marks it set so it only appears once.
	 */
	public static void activateOptionMenu(int i) {
		if (area != 1) {
			cursorIngameMode = false;
			optionMode = true;
			ho = new HeroOptions(hcr.activeHeroes[i], null, 0, 0);
			if (!gtm.getGameTrigger(104)) {
				gtm.addTutorialTriggerToQueue(104);
				gtm.setGameTrigger(104);
			}
		}
	}

	/**
	 * Draws one frame. Pointer's box is reset even when not in state 0, and all world positions
	 * are shifted by -camera and the HUD offset.
	 */
	public static void drawGameScreen(Graphics g) {
		Pointer.initPointerBox();

		if (HG.getState() == 0) {
			int hudOffsetY = hud.height;
			int hudOffsetX = hud.width;

			Gfx.clearScreen(g, 0);

			// sx and sy pad the culling so tiles partly off screen are still drawn.
			int sx = realTilesize, sy = realTilesize, x = 0, y = 0;

			if (!characterInventoryMode) {
				// First layer
				// Background
				int b, v, ev, t, frame;

				if (useBackgroundBuffer) {
					DrawFunctions.drawBackgroundMap(g, cameraX, cameraY, hudOffsetX, hudOffsetY);
				} else {
					for (int yb = 0; yb < bm.getHeight(); yb++) {
						for (int xb = 0; xb < bm.getWidth(); xb++) {
							x = xb * realTilesize - cameraX + hudOffsetX;
							y = yb * realTilesize - cameraY + hudOffsetY;

							// Tiles fully outside the canvas are skipped; the top test allows an
							// extra HUD height above.
							if (x < -sx) continue;
							if (y < -hudOffsetY - sy) continue;
							if (x > Gfx.canvasWidth) continue;
							if (y > Gfx.canvasHeight) continue;

							b = bgm.getBackground(xb, yb);
							v = bgm.getVariation(xb, yb);
							ev = nm.areaMap[xb][yb];

							if (b < 0) continue;

							// Floor codes choose a sheet and frame: 2 to 7 use sheet 352, 8 to 19
							// sheet 348, 20 to 31 sheet 349, 32 and above sheet 350, and the rest
							// sheet 351 frame 0.
							if (b >= 2 && b < 8) {
								t = 352;
								frame = b - 2;
							} else {
								t = 351;
								frame = 0;
							}
							// Codes 8 to 19 sit in a 4-wide block on 16-frame rows: code 13 gives
							// 5 % 4 + 5 / 4 * 16 = 17.
							if (b >= 8 && b < 20) {
								t = 348;
								frame = (b - 8) % 4 + ((b - 8) / 4 * 16);
							}
							if (b >= 20 && b < 32) {
								t = 349;
								frame = b - 20;
							}

							if (b >= 32) {
								t = 350;
								frame = b - 32;
								// Code 32 first draws an underlay from the variation of the tile
								// above; a low nibble of 15 there skips it.
								if (b == 32) {
									int vtemp = bgm.getVariation(xb, yb - 1) & 15;
									if (vtemp != 15) {
										Gfx.drawImage(g, x, y, 351 + (vtemp * 10), frame, 20);
									}
								}
							}

							// The low nibble of the variation shifts the sheet by 10 per step, so
							// variation 3 on sheet 352 draws sheet 382.
							Gfx.drawImage(g, x, y, t + ((v & 0x0F) * 10), frame, 20);
						}
					}

					// Without the background buffer, ground objects and the bottom layer of every
					// object are drawn right after the floor.
					for (int i = 0; i < gom.groundObjectsDraworder.size(); i++) {
						((GameObject) gom.groundObjectsDraworder.elementAt(i)).draw(g, cameraX, cameraY, hudOffsetX, hudOffsetY);
					}
					for (int i = 0; i < gom.gameObjectsDraworder.size(); i++) {
						((GameObject) gom.gameObjectsDraworder.elementAt(i)).drawBottomLayer(g, cameraX, cameraY, hudOffsetX, hudOffsetY);
					}
				}

				// Hero path targets
				for (int i = 0; i < hcr.numberOfHeroes; i++) {
					// Each hero with a path gets an animated marker (image 98, four frames at 100
					// ms each) on its enemy target, lifted by yOffset, or on the last path point.
					if (hcr.activeHeroes[i] != null && hcr.activeHeroes[i].currentPath != null) {

						if (hcr.activeHeroes[i].commandTarget instanceof MovingObjectINC) {
							MovingObjectINC goi = (MovingObjectINC) hcr.activeHeroes[i].commandTarget;
							x = goi.x - cameraX + hudOffsetX;
							y = goi.y - cameraY + hudOffsetY;
							y -= goi.yOffset;
						} else {
							if (hcr.activeHeroes[i].currentPath.path.size() > 1) {
								Vector2D vec = (Vector2D) hcr.activeHeroes[i].currentPath.path
													 .elementAt(hcr.activeHeroes[i].currentPath.path.size() - 1);
								x = vec.x - cameraX + hudOffsetX;
								y = vec.y - cameraY + hudOffsetY;
							}
						}
						Gfx.drawImage(g, x, y, 98, (gameTime / 100) % 4, 3);
					}
				}

				// Game objects and wall tiles (rendered together!)
				int realTilesize3 = realTilesize * 3;
				int objectNum = 0, vx, vy;
				boolean cont;
				GameObject go;

				// Objects and walls are drawn together row by row, so walls in later rows cover
				// objects standing behind them.
				for (int yb = 0; yb < bm.getHeight(); yb++) {
					for (int xb = 0; xb < bm.getWidth(); xb++) {
						vx = xb * realTilesize;
						x = vx - cameraX + hudOffsetX;
						vy = yb * realTilesize;
						y = vy - cameraY + hudOffsetY;

						if (x < -sx) continue;
						if (y < -hudOffsetY - sy) continue;
						if (x > Gfx.canvasWidth) continue;
						// Walls reach two tiles above their base, so rows up to three tiles below
						// the canvas are still visited.
						if (y > Gfx.canvasHeight + realTilesize3) continue;

						// draw objects lying above this tile row
						cont = true;
						// gameObjectsDraworder is walked once per frame: objects whose value from
						// gom.getValueByObject is above the bottom of this row are drawn before
						// its wall, and objectNum carries over to the next row.
						while (cont) {
							if (objectNum < gom.gameObjectsDraworder.size()) {
								go = (GameObject) gom.gameObjectsDraworder.elementAt(objectNum);
								if (gom.getValueByObject(go) < (vy +
										realTilesize)) {
									go.draw(g, cameraX, cameraY, hudOffsetX, hudOffsetY);
									objectNum++;
								} else {
									cont = false;
								}
							} else {
								cont = false;
							}
						}

						b = bgm.getWall(xb, yb);
						v = bgm.getVariation(xb, yb) & 0x0F;

						if (b > 0) {
							// Fade the wall if a hero is close behind it
							int distanceToNearestHero = 9999;
							// Only heroes above the row's bottom edge and within two tiles
							// horizontally count; in the distance the horizontal offset squared is
							// doubled.
							for (int i = 0; i < hcr.numberOfHeroes; i++) {
								if (hcr.activeHeroes[i].y < ((yb + 1) * realTilesize)) {
									if (Math.abs(hcr.activeHeroes[i].x -
											(vx + (realTilesize / 2))) < realTilesize * 2) {
										int cd = (int) Math.sqrt(
												(hcr.activeHeroes[i].y - ((yb + 1) * realTilesize)) *
												(hcr.activeHeroes[i].y - ((yb + 1) * realTilesize)) +
												(((hcr.activeHeroes[i].x - (vx + (realTilesize / 2))) *
												(hcr.activeHeroes[i].x - (vx + (realTilesize / 2))) * 2)));
										if (cd < distanceToNearestHero) {
											distanceToNearestHero = cd;
										}
									}
								}
							}

							int minDistanceTrans = realTilesize * 4;
							int transparentValue;
							if (distanceToNearestHero < minDistanceTrans) {
								// Alpha drops from 255 to 128 as a hero comes closer: with 16
								// pixel tiles a hero 32 pixels away gives 32 * 127 / 64 + 128 =
								// 191.
								transparentValue = ((distanceToNearestHero * 127) / minDistanceTrans) + 128;
							} else {
								transparentValue = 255;
							}

							if (b == 16) {
								g.setAlpha(transparentValue);
								Gfx.drawImage(g, x, y - (realTilesize * 2), 426, 0, 20);
							} else if (b >= 18 && b < 21) {
								g.setAlpha(transparentValue);
								Gfx.drawImage(g, x, y - (realTilesize * 2), 427, b - 18, 20);
							} else {
								if (v != 15) {
									// Wall sheets use rows of 16 frames: the base at frame + 32
									// stays opaque, and the middle (+16) and top (+0) get the fade
									// alpha.
									if (b >= 1 && b < 8) {
										Gfx.drawImage(g, x, y, 345 + (v * 10), b - 1 + 32, 20);

										g.setAlpha(transparentValue);
										Gfx.drawImage(g, x, y - (realTilesize), 345 + (v * 10), b - 1 + 16, 20);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 345 + (v * 10), b - 1 + 0, 20);
									}

									if (b >= 8 && b < 16) {
										Gfx.drawImage(g, x, y, 346 + (v * 10), b - 8 + 32, 20);

										g.setAlpha(transparentValue);

										Gfx.drawImage(g, x, y - (realTilesize), 346 + (v * 10), b - 8 + 16, 20);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 346 + (v * 10), b - 8 + 0, 20);
									}

									if (b == 21) {
										g.setAlpha(transparentValue);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 428, 0, 20);
									}

									if (b == 17) {
										Gfx.drawImage(g, x, y, 345 + (v * 10), 32, 20);

										g.setAlpha(transparentValue);

										Gfx.drawImage(g, x, y - (realTilesize), 345 + (v * 10), 16, 20);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 426, 0, 20);
									}

									if (b == 24) {
										Gfx.drawImage(g, x, y, 347 + (v * 10), 3, 20);

										g.setAlpha(transparentValue);

										Gfx.drawImage(g, x, y - (realTilesize), 347 + (v * 10), 16, 20);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 347 + (v * 10), 0, 20);
									}

									if (b == 25) {
										g.setAlpha(transparentValue);

										Gfx.drawImage(g, x, y - (realTilesize), 347 + (v * 10), 17, 20);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 347 + (v * 10), 1, 20);
									}

									if (b == 26) {
										Gfx.drawImage(g, x, y, 347 + (v * 10), 19, 20);
										g.setAlpha(transparentValue);

										Gfx.drawImage(g, x, y - (realTilesize), 347 + (v * 10), 18, 20);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 347 + (v * 10), 2, 20);
									}
								} else {
									// A variation of 15 draws a black block over the two upper
									// tiles, with an image 428 cap only when the tile above has no
									// wall.
									g.setColor(0x00000000);
									g.fillRect(x, y - realTilesize * 2, realTilesize, realTilesize * 2);

									int bt = bgm.getWall(xb, yb - 1);
									if (bt == 0) {
										g.setAlpha(transparentValue);
										Gfx.drawImage(g, x, y - (realTilesize * 2), 428, 0, 20);
									}
								}
							}
							// Alpha is reset after each wall so the next object or tile is not
							// faded.
							g.setAlpha(255);
						}
					}
				}

				// Second layer objects
				for (int i = 0; i < gom.gameObjectsDraworder.size(); i++) {
					((GameObject) gom.gameObjectsDraworder.elementAt(i)).drawTopLayer(g, cameraX, cameraY, hudOffsetX, hudOffsetY);
				}

				// Path Finding visualization
				if (Game.showNodes) {
					for (int i = 0; i < nm.nodes.size(); i++) {
						Node n = (Node) nm.nodes.elementAt(i);
						int mx = n.x - cameraX + hudOffsetX;
						int my = n.y - cameraY + hudOffsetY;

						// Nodes are drawn as 16 pixel green squares when within 8 pixels of the
						// canvas; edges are drawn if either end is that close.
						if (mx > -8 && my > -8 && mx <= Gfx.canvasWidth + 8 && my <= Gfx.canvasHeight + 8) {
							g.setColor(0x0000ff00);
							g.drawRect(mx - 8, my - 8, 16, 16);
						}

						for (int j = 0; j < n.edges.size(); j++) {
							Edge e = (Edge) n.edges.elementAt(j);
							int mmx, mmy;
							Node on;
							if (n != e.startNode) {
								on = e.startNode;
								mmx = on.x - cameraX + hudOffsetX;
								mmy = on.y - cameraY + hudOffsetY;
							} else {
								on = e.endNode;
								mmx = on.x - cameraX + hudOffsetX;
								mmy = on.y - cameraY + hudOffsetY;
							}

							if (!(mx > -8 && my > -8 && mx <= Gfx.canvasWidth + 8 && my <= Gfx.canvasHeight + 8) &&
								!(mmx > -8 && mmy > -8 && mmx <= Gfx.canvasWidth + 8 && mmy <= Gfx.canvasHeight + 8))
								continue;

							g.setColor(0x0000a000);
							g.drawLine(mx, my, mmx, mmy);
						}
					}
				}

				// The freeze tint is black over the whole canvas unless only sleep is showing; in
				// sleep it is a blue blend over the play area right of the HUD.
				if (Config.GRAPHICS_USE_ALPHA_TRANS) {
					if (freezeColorValue > 0) {
						int color;
						if (!sleepModeShow || partyRestMode) {
							color = 0;
							DrawFunctions.drawScreenBlendHD(g, 0, 0, Gfx.canvasWidth, Gfx.canvasHeight,
									freezeColorValue, color, true);
						}
						if (sleepModeShow) {
							color = 0x008080FF;
							DrawFunctions.drawScreenBlendHD(g, hudWidth, 0, Gfx.canvasWidth - hudWidth, Gfx.canvasHeight, freezeColorValue, color, false);
						}
					}
				}
				g.setAlpha(255);

				// Current selector
				if (KeyHandler.getControlMode() == 2) {
					// In pointer control mode 2 Pointer draws the selector; in the other modes
					// DrawFunctions animates and draws it at selectorX and selectorY.
					if (cursorIngameMode || cursorTargetSelectMode) {
						if (!cameraDriveMode) {
							Pointer.showSelector(g, hudOffsetX, hudOffsetY);
						}
					}
				} else {
					if (cursorIngameMode || cursorTargetSelectMode) {
						if (!cameraDriveMode) {
							DrawFunctions.updateSelectorGfx();
							DrawFunctions.drawSelector(g, selectorX, selectorY, hudOffsetX, hudOffsetY);
						}
					}
				}

				// Draw countdown numbers
				if (countdownRunning) {
					// The countdown shows whole seconds at the top-right corner.
					Gfx.drawNumber(g, Gfx.canvasWidth, 0, countdownTimer / 1000, 24, 90);
				}
			}

			// Character menu if activated
			if (characterInventoryMode) {
				// The character screen is drawn instead of the world, and the option menu is
				// skipped while it is open.
				hcr.cScreen.drawCharacterScreen(g);
			}

			if (ho != null && !characterInventoryMode) {
				ho.drawOptions(g, cameraX - hudOffsetX, cameraY - hudOffsetY);
			}

			// HUD, softkeys, quick menu and messages are drawn last, in this order, so messages
			// end up on top.
			hud.draw(g);
			hud.drawSoftkeys(g);
			qmenu.draw(g);
			mm.draw(g);
		}
	}

}
