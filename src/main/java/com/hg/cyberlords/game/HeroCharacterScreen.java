/*
 * Runs the hero equipment screen and the trading screen, which share one layout: five body slots
 * around the center, each with an equipment cell on top and an implant cell below, an inventory
 * strip on the right edge, a hero list reached by moving left and, when trading, a 4 by 3 grid of
 * offered goods. moveSelection and moveThroughTrading move the keyboard selection,
 * updateGotoXYSelector turns it into a cursor target, and run() eases the cursor there each frame.
 * activate() works in two steps: the first choice becomes the confirmed cell and updateStatus
 * flags, in slotStatus and inventoryStatus, the cells its item can go to; a second choice on a
 * flagged cell equips at once or opens a question, and acceptActivate, acceptRemove, acceptSell
 * and acceptBuy then change the current hero (parent.lastSelectedSingle) and the inventories.
 * clearStatus has to follow any change to the inventory so the flag array matches its size again.
 * drawCharacterScreen paints everything from this state.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.cyberlords.util.Language;
import com.hg.j2me.lcdui.Graphics;

public class HeroCharacterScreen {

	/**
	 * Selection codes for the areas outside the body; they follow the body slot indices 0 to 4, so
	 * a selectedItem, confirmedItem or activateItem of 0 to 4 means a body slot and 5 to 7 means
	 * the inventory strip, the hero list or the trading grid.
	 */
	public static final int SELECTION_INVENTORY = 5;
	public static final int SELECTION_CHARACTERS = 6;
	public static final int SELECTION_TRADING = 7;

	/**
	 * Bit flags kept in slotStatus and inventoryStatus: bit 1 marks a cell the confirmed item can
	 * move to, bit 2 marks the confirmed cell itself; drawCharacterScreen picks the cell frame
	 * from them.
	 */
	public static final int SLOT_FLAG_SELECTABLE = 1;
	public static final int SLOT_FLAG_HIGHLIGHTED = 2;

	/**
	 * Each body slot has two stacked cells: part 0 (top) holds equipment and part 1 (bottom) holds
	 * an implant. For the trading grid the part is instead the cell index.
	 */
	public static final int SELECTED_PART_TOP = 0;
	public static final int SELECTED_PART_BOTTOM = 1;

	public boolean isInventoryScreen;
	public boolean isTradingScreen;

	/**
	 * Where the on-screen cursor is heading; updateGotoXYSelector sets it from the selection and
	 * run() moves cursorX/cursorY toward it.
	 */
	public int gotoCursorX, gotoCursorY;

	public Inventory inv;
	public HeroCharacterRoster parent;

	/**
	 * Target of the activation in progress, copied from the selection by activate() and read again
	 * later by acceptActivate and acceptRemove.
	 */
	public int activateItem, activatePart;
	/**
	 * First-step choice made by an earlier activate. SELECTION_CHARACTERS with part 0 is the reset
	 * state clearStatus sets; confirmedObject is the item in that cell, or null for an empty cell.
	 */
	public int confirmedItem, confirmedPart;
	public InventoryItem confirmedObject;
	/**
	 * Drag state: draggingItem/draggingPart name the dragged cell, drawCharacterScreen fills
	 * draggingObject from that cell while drawing and then paints it at the pointer, shifted down
	 * by draggingItemOffsetY.
	 */
	public boolean itemDragging;
	public int draggingItem, draggingPart;
	public InventoryItem draggingObject;
	public int draggingItemOffsetY;

	/**
	 * Current keyboard selection: a selection code plus a part, which is a body slot half, a
	 * trading cell index or, after moving left into the hero list, the hero index.
	 */
	public int selectedItem;
	public int selectedPart;

	/**
	 * Selection to return to when leaving the hero list or the inventory strip; updated before
	 * each move inside the body slots or the grid.
	 */
	public int lastSelectedItem, lastSelectedPart;

	/**
	 * Edge the inventory strip sits on; the constructor sets RIGHT, and moveSelection,
	 * moveThroughTrading and updateGotoXYSelector branch on it.
	 */
	public int inventoryOrientation;

	/**
	 * Middle of the area between the HUD and the inventory strip; body slots and the trading grid
	 * are laid out around it.
	 */
	public int centerX;
	public int centerY;

	/**
	 * Grid size in cells, its top-left pixel, and the index of the cell reserved for buying back
	 * the last sold item.
	 */
	public int tradingSlotsX, tradingSlotsY;
	public int startTradingX, startTradingY;
	public int tradingSlotRebuy;
	public Trade tradingInventory;
	public int tradingInventoryID;

	public int cursorX;
	public int cursorY;

	/**
	 * Height of the scanline image in thousandths of a pixel; run() moves it and
	 * drawCharacterScreen divides by 1000.
	 */
	public int scanlineY;
	public boolean requestRatemeNotification;

	public static final boolean USE_GFX_FOR_SLOTS = true;

	/**
	 * Graphics scale from Config, read once at class load; the static tables below are computed
	 * from it at that moment, and scale 2 leaves their base values unchanged.
	 */
	public static int scale = Config.SCALE;
	public static final int standard_scale = 2;

	/**
	 * Body slot indices, used both as selection codes and as the first index of slotStatus;
	 * INVENTORY_SLOT_MAX_SLOTS is the count, 5.
	 */
	public static final int INVENTORY_SLOT_HEAD = 0;
	public static final int INVENTORY_SLOT_RIGHT_ARM = 1;
	public static final int INVENTORY_SLOT_LEFT_ARM = 2;
	public static final int INVENTORY_SLOT_BODY = 3;
	public static final int INVENTORY_SLOT_LEGS = 4;
	public static final int INVENTORY_SLOT_MAX_SLOTS = 5;

	/**
	 * Decoration lines around the body slots, read in groups of four (x1, y1, x2, y2) relative to
	 * centerX/centerY and scaled by scale / 4, so the 24 values give 6 lines.
	 */
	public static final int inventoryLines[] = {
			-41, -80, -2,
			-80, 60, -9,
			60, 2, 26,
			2, 60, 2,
			-60, 10, -60,
			2, -60, 2,
			-26, 2, 22,
			70, 42, 70 };

	/**
	 * x/y offset pairs from the center per body slot, indexed by slot * 2. At scale 2 the head
	 * sits at (-30, -24), right arm (-30, 24), left arm (30, -24), body (0, 0), legs (30, 24).
	 */
	public static final int inventorySlotPositions[] = {
			-30 * scale / 2, -24 * scale / 2,
			-30 * scale / 2, 24 * scale / 2,
			30 * scale / 2, -24 * scale / 2,
			0, 0,
			30 * scale / 2, 24 * scale / 2, };

	/**
	 * Maps a body slot to its index in the hero's implants and implantsPowerLevel arrays: head 0,
	 * both arms 2, body 1, legs 3, so the two arms share one implant.
	 */
	public static final int inventorySlotItems[] = { 0, 2, 2, 1, 3 };

	/**
	 * Height of one implant power pip; the three pips stack upward by this amount.
	 */
	public static final int implantPowerSize = 6 * scale / 2;

	/**
	 * Flag words per body slot and part, and per inventory entry; clearStatus and updateStatus
	 * reallocate both, sizing inventoryStatus from inv.items.size() at that moment, so they must
	 * be rebuilt after the inventory changes.
	 */
	public int[][] slotStatus;
	public int[] inventoryStatus;

	/**
	 * Values for inventoryOrientation: strip along the bottom or along the right edge.
	 */
	public static final int INVENTORY_ORIENTATION_BOTTOM = 0;
	public static final int INVENTORY_ORIENTATION_RIGHT = 1;

	/**
	 * Builds the screen over one inventory; any screen that is not the inventory screen is treated
	 * as the trading screen. Layout is fixed here from the canvas size, so a different canvas size
	 * needs a new instance.
	 */
	public HeroCharacterScreen(Inventory inv, HeroCharacterRoster parent,
			boolean isInventoryScreen) {
		super();
		this.inv = inv;
		this.parent = parent;
		this.isInventoryScreen = isInventoryScreen;

		int totalWidth = Gfx.canvasHeight;

		int scanlineWidth = 20 * scale / standard_scale;

		if (!isInventoryScreen) {
			isTradingScreen = true;
		}

		selectedItem = SELECTION_INVENTORY;
		int imageHeight = 94 * scale / standard_scale;
		if (Gfx.isImageAvailable(67))
			imageHeight = Gfx.getImageHeight(67);
		inventoryOrientation = INVENTORY_ORIENTATION_RIGHT;
		// Lays the inventory out as a strip scanlineWidth wide at the right edge of the canvas,
		// matching INVENTORY_ORIENTATION_RIGHT set just above.
		inv.prepareDraw(Gfx.canvasWidth - scanlineWidth, 0, scanlineWidth, Gfx.canvasHeight
				- Gfx.getImageWidth(135), this);

		// Horizontal middle between the HUD on the left and the strip on the right.
		centerX = (Gfx.canvasWidth + Game.hudWidth - scanlineWidth) / 2;
		centerY = Gfx.canvasHeight / 2;

		// Starts with nothing confirmed, the same state clearStatus sets.
		confirmedItem = SELECTION_CHARACTERS;
		confirmedPart = 0;
		System.out.println("PART ON CREATE:" + confirmedPart);
		itemDragging = false;

		slotStatus = new int[INVENTORY_SLOT_MAX_SLOTS][2];
		// Flag storage sized to the current inventory; indices follow inv.items.
		inventoryStatus = new int[inv.items.size()];

		updateGotoXYSelector();

		// The cursor starts on its target so the first frame does not animate in from the origin.
		cursorX = gotoCursorX;
		cursorY = gotoCursorY;

		if (isTradingScreen) {
			// A 4 by 3 grid gives 12 cells; the last, index 11, is the buy-back cell. Leaving the
			// hero list returns to cell 10, and the grid is centered on centerX/centerY, e.g. with
			// fieldSize 20 startTradingX is centerX - 40.
			tradingSlotsX = 4;
			tradingSlotsY = 3;
			tradingSlotRebuy = tradingSlotsX * tradingSlotsY - 1;
			lastSelectedItem = SELECTION_TRADING;
			lastSelectedPart = 10;
			startTradingX = centerX - tradingSlotsX * Inventory.fieldSize / 2;
			startTradingY = centerY - tradingSlotsY * Inventory.fieldSize / 2;
		}

		if (isInventoryScreen) {
			// Leaving the hero list returns to the body slot's implant cell. Tutorial trigger 115
			// is queued only while it is unset and the group inventory holds more than one item.
			lastSelectedItem = 3;
			lastSelectedPart = 1;
			if (isInventoryScreen
					&& !Game.gtm
							.getGameTrigger(115)
					&& parent.groupInventory.items.size() > 1) {
				Game.gtm.addTutorialTriggerToQueue(115);
			}
		}

		requestRatemeNotification = false;
	}

	/**
	 * Looks up the trade with this id in Game.tm.trades; the last match wins. If none matches,
	 * tradingInventory keeps its earlier value, so the id must exist before this is called.
	 */
	public void setTradingInventory(int ID) {
		tradingInventoryID = ID;
		for (int i = 0; i < Game.tm.trades.size(); i++) {
			Trade trade = ((Trade) Game.tm.trades.elementAt(i));
			if (trade.id == tradingInventoryID) {
				tradingInventory = trade;
			}
		}
		tradingInventory.updateInventory();
	}

	/**
	 * Moves the equipment out of the confirmed body slot back into the inventory. Acts only for a
	 * body slot's top cell and takes the slot from activateItem, so activate() must have run on
	 * that slot first. For the right arm while heroStatus[6] is set the shared arm implant is
	 * cleared first; an empty slot changes nothing.
	 */
	public void acceptRemove() {
		if (confirmedItem != SELECTION_INVENTORY && confirmedPart == 0) {
			if (confirmedItem == INVENTORY_SLOT_RIGHT_ARM
					&& parent.activeHeroes[parent.lastSelectedSingle].heroStatus[6]) {
				putKnowledgeItemToSlot(null, activateItem);
			}
			InventoryItem o = getInventoryItemFromSlot(activateItem);
			if (o != null) {
				inv.addItem(o);
				inv.updateDraw();
				putInventoryItemToSlot(null, activateItem);
				// Flags are rebuilt because the inventory size changed.
				clearStatus();
			}
		}
	}

	/**
	 * Drops the confirmation and ends any drag; the drag fields are reset on Game.hcr.cScreen,
	 * which need not be this instance.
	 */
	public void unselectItem() {
		clearStatus();
		Game.hcr.cScreen.draggingItem = -1;
		Game.hcr.cScreen.draggingPart = -1;
		Game.hcr.cScreen.itemDragging = false;
	}

	/**
	 * Carries out the pending action. Choosing the confirmed cell again on an implant buys its
	 * next power level; otherwise it swaps between the inventory entry and the body slot held in
	 * confirmed* and activate*, in whichever order the two were chosen.
	 */
	public void acceptActivate() {
		if (confirmedItem == activateItem && confirmedPart == activatePart) {
			if (confirmedObject instanceof InventoryItemImplants) {
				InventoryItemImplants ii = (InventoryItemImplants) confirmedObject;
				// Cost is the xpToUpgrade entry for the current level: at level 1 the hero pays
				// xpToUpgrade[1] and reaches level 2. XP is not checked here; showItemInfo adds
				// option 1 only when xp covers the price.
				int slot = inventorySlotItems[confirmedItem];
				int price = ii.xpToUpgrade[parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[slot]];
				parent.activeHeroes[parent.lastSelectedSingle].xp -= price;
				parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[slot]++;
				parent.activeHeroes[parent.lastSelectedSingle].update();
				requestRatemeNotification = true;
				// Reaching level 3 in this slot, or in all four implant slots, adds an achievement
				// and withdraws the rate-me request set just above.
				if (parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[slot] == 3) {
					Game.ach.add(13, 1);
					requestRatemeNotification = false;
				}
				boolean allMax = true;
				// Implant slots run 0 to 3, as in inventorySlotItems.
				for (int i = 0; i < 4; i++) {
					if (parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[i] < 3) {
						allMax = false;
					}
				}
				if (allMax) {
					Game.ach.add(15, 1);
					requestRatemeNotification = false;
				}
				Sound.queueSound(32);
			}
		} else {
			if (getStatus(activateItem, activatePart, SLOT_FLAG_SELECTABLE)) {
				// Second choice was an inventory entry: it goes into the confirmed body slot.
				if (activateItem == SELECTION_INVENTORY) {
					InventoryItem o = (InventoryItem) inv.items
							.elementAt(activatePart);
					// Equipment swap. A set heroStatus[6] blocks changing the right arm with text
					// 570; the swap needs an item already in the slot, since activate() equips
					// into an empty slot directly.
					if (!o.isKnowledge) {
						if (confirmedItem == INVENTORY_SLOT_RIGHT_ARM
								&& parent.activeHeroes[parent.lastSelectedSingle].heroStatus[6]) {
							Game.mm.createNewMessage(1);
							Game.mm.addTxt(Language.get(570), 2);
							Game.mm.addOption(this, 0);
							Game.mm.finishNewMessage();
						} else {
							if (confirmedObject != null) {
								// Clone before consuming so the equipped copy is a single unit
								// (stackSize 1) while the inventory stack loses one.
								InventoryItem oi = o.clone();
								inv.consumeOneOfItem(o);
								oi.stackSize = 1;
								putInventoryItemToSlot(oi, confirmedItem);
								// The replaced item returns to the inventory.
								inv.addItem(confirmedObject);
								inv.updateDraw();
								clearStatus();
							}
						}
					}
					// Implant install. Category 23 requires a right-arm weapon that
					// isRegularWeapon and is not category 10; an empty right arm or a non-weapon
					// also refuses, with text 571.
					if (o.isKnowledge) {
						boolean applyForNanogear = true;
						if (o.category == 23) {
							InventoryItem head = getInventoryItemFromSlot(INVENTORY_SLOT_RIGHT_ARM);
							if (head instanceof InventoryItemWeapon) {
								InventoryItemWeapon iw = (InventoryItemWeapon) head;
								if (!iw.isRegularWeapon()
										|| iw.category == 10) {
									applyForNanogear = false;
								}
							} else {
								applyForNanogear = false;
							}
						}
						if (applyForNanogear) {
							InventoryItem oi = o.clone();
							// Left-hand side effects run before the implant is stored, then its
							// costsToImplant is taken from the group inventory as cash.
							effectsOnReplaceImplant(oi);
							putKnowledgeItemToSlot(oi, confirmedItem);
							InventoryItemImplants io = (InventoryItemImplants) oi;
							parent.groupInventory.consumeFullItem(new InventoryItemCash(
									io.costsToImplant));
						} else {
							Game.mm.createNewMessage(1);
							Game.mm.addTxt(Language.get(571), 2);
							Game.mm.addOption(this, 0);
							Game.mm.finishNewMessage();
						}
						clearStatus();
					}
				} else {
					// Second choice was the slot itself: the confirmed inventory entry goes into
					// it with the same right-arm block and single-unit split, and again only when
					// the slot is occupied.
					if (activatePart == 0) {
						InventoryItem oi = getInventoryItemFromSlot(activateItem);
						if (activateItem == INVENTORY_SLOT_RIGHT_ARM
								&& parent.activeHeroes[parent.lastSelectedSingle].heroStatus[6]) {
							Game.mm.createNewMessage(1);
							Game.mm.addTxt(Language.get(570), 2);
							Game.mm.addOption(this, 0);
							Game.mm.finishNewMessage();
						} else {
							if (oi != null) {
								InventoryItem o = confirmedObject.clone();
								inv.consumeOneOfItem(confirmedObject);
								o.stackSize = 1;
								putInventoryItemToSlot(o, activateItem);
								inv.addItem(oi);
								inv.updateDraw();
								clearStatus();
							}
						}
					}
					// Implant into the slot's bottom cell, under the same category 23 rule as
					// above.
					if (activatePart == 1) {
						boolean applyForNanogear = true;
						if (confirmedObject.category == 23) {
							InventoryItem head = getInventoryItemFromSlot(INVENTORY_SLOT_RIGHT_ARM);
							if (head instanceof InventoryItemWeapon) {
								InventoryItemWeapon iw = (InventoryItemWeapon) head;
								if (!iw.isRegularWeapon()
										|| iw.category == 10) {
									applyForNanogear = false;
								}
							} else {
								applyForNanogear = false;
							}
						}
						if (applyForNanogear) {
							System.out.println("IMPLANTED AS NANOGEAR");
							InventoryItem o = confirmedObject.clone();
							effectsOnReplaceImplant(o);
							putKnowledgeItemToSlot(o, activateItem);
							InventoryItemImplants io = (InventoryItemImplants) o;
							parent.groupInventory.consumeFullItem(new InventoryItemCash(
									io.costsToImplant));
						} else {
							Game.mm.createNewMessage(1);
							Game.mm.addTxt(Language.get(571), 2);
							Game.mm.addOption(this, 0);
							Game.mm.finishNewMessage();
						}
						clearStatus();
					}
				}
			}
			// Sound 31 plays for every activation outside the upgrade path, including one on a
			// cell that was not a valid target.
			Sound.queueSound(31);
		}
	}
	
	public void rejectActivate() {
	}

	/**
	 * Sells count units of the confirmed item at half value: price = value * 50 * count / 10000,
	 * so value 1000 and count 3 give 15, and integer division turns small values into 0. The sold
	 * units become the trade's buy-back item, replacing the previous one, and achievement 16 grows
	 * by the price.
	 */
	public void acceptSell(int count) {
		if (confirmedObject != null) {
			int price = (confirmedObject.value * 50 * count) / 10000;
			InventoryItem o = confirmedObject.clone();
			o.stackSize = count;
			tradingInventory.rebuyItem = o;
			inv.consumeFullItem(o);
			inv.addItem(new InventoryItemCash(price));
			inv.updateDraw();
			Game.ach.add(16, price);
			tradingInventory.updateInventory();
			Sound.queueSound(33);
		}
		clearStatus();
	}

	/**
	 * Buys the whole stack of the confirmed cell at full value (value * stackSize / 100), or at
	 * the selling rate from the buy-back cell, so buying back costs what selling paid: value 1000
	 * and stack 2 cost 20 normally, 10 as buy-back. Cash is not checked here.
	 */
	public void acceptBuy(boolean buyback) {
		if (confirmedObject != null) {
			int price = confirmedObject.value * 100 * confirmedObject.stackSize
					/ 10000;
			if (buyback)
				price = (confirmedObject.value * 50 * confirmedObject.stackSize) / 10000;
			InventoryItem o = confirmedObject.clone();
			inv.addItem(o);
			inv.consumeFullItem(new InventoryItemCash(price));
			inv.updateDraw();
			// A list cell maps through positionInList to the trade's own index before flag 2 is
			// set on it; the buy-back cell is simply emptied.
			if (confirmedPart != tradingSlotRebuy) {
				int index = ((Integer) tradingInventory.positionInList
						.elementAt(confirmedPart));
				tradingInventory.setFlag(index, 2);
			} else {
				tradingInventory.rebuyItem = null;
			}
			tradingInventory.updateInventory();
			Sound.queueSound(33);
		}
		clearStatus();
	}

	/**
	 * Handles the action key on the current selection in two steps: the first choice becomes the
	 * confirmed cell through updateStatus, and a second choice on a flagged cell either acts at
	 * once or opens a question. Choosing the confirmed cell again shows information instead.
	 */
	public void activate() {
		activateItem = selectedItem;
		activatePart = selectedPart;

		// Inventory and hero list parts come from their own selectors, not from selectedPart.
		if (activateItem == SELECTION_INVENTORY) {
			activatePart = inv.selectedItem;
		}

		if (activateItem == SELECTION_CHARACTERS) {
			activatePart = parent.lastSelectedSingle;
		}
		if (confirmedItem == activateItem && confirmedPart == activatePart) {
			if (confirmedItem == SELECTION_CHARACTERS) {
				Game.mm.createNewMessage(1);
				Game.mm.addTxt(
						Language
								.get(parent.activeHeroes[confirmedPart].name),
						7);
				// Hit and energy points are held in thousandths, so 45500 shows as 45.
				Game.mm.addTxt(
						"" + Language.get(334)
								+ ": "
								+ parent.activeHeroes[parent.lastSelectedSingle].hitPoints
								/ 1000
								+ "/"
								+ parent.activeHeroes[parent.lastSelectedSingle].maxHitPoints
								/ 1000, 5);
				Game.mm.addTxt(
						""
								+ Language
										.get(333)
								+ ": "
								+ parent.activeHeroes[parent.lastSelectedSingle].energyPoints
								/ 1000
								+ "/"
								+ parent.activeHeroes[parent.lastSelectedSingle].maxEnergyPoints
								/ 1000, 5);
				Game.mm.addSmallSpacer();
				Game.mm.addTxt(
						""
								+ Language.get(538)
								+ ": "
								+ parent.activeHeroes[parent.lastSelectedSingle].xp,
						5);
				Game.mm.addOption(this, 0);
				Game.mm.finishNewMessage();
			} else {
				if (confirmedObject != null) {
					if (isInventoryScreen)
						showItemInfo(confirmedObject);
					if (isTradingScreen)
						showTradeInfo(confirmedObject);
				} else {
					// Empty body slot: a help text is picked per slot and cell, both arms sharing
					// 611 for the implant cell; with no text no message opens.
					if (confirmedItem < SELECTION_INVENTORY) {
						int text = -1;
						if (confirmedItem == INVENTORY_SLOT_HEAD
								&& confirmedPart == 0)
							text = 613;
						if (confirmedItem == INVENTORY_SLOT_HEAD
								&& confirmedPart == 1)
							text = 614;
						if (confirmedItem == INVENTORY_SLOT_BODY
								&& confirmedPart == 0)
							text = 608;
						if (confirmedItem == INVENTORY_SLOT_BODY
								&& confirmedPart == 1)
							text = 609;
						if (confirmedItem == INVENTORY_SLOT_RIGHT_ARM
								&& confirmedPart == 0)
							text = 612;
						if ((confirmedItem == INVENTORY_SLOT_RIGHT_ARM || confirmedItem == INVENTORY_SLOT_LEFT_ARM)
								&& confirmedPart == 1)
							text = 611;
						if (confirmedItem == INVENTORY_SLOT_LEFT_ARM
								&& confirmedPart == 0)
							text = 610;
						if (confirmedItem == INVENTORY_SLOT_LEGS
								&& confirmedPart == 0)
							text = 615;
						if (confirmedItem == INVENTORY_SLOT_LEGS
								&& confirmedPart == 1)
							text = 616;
						if (text >= 0) {
							Game.mm.createNewMessage(1);
							Game.mm.addTxt(Language.get(text), 5);
							Game.mm.addOption(this, 0);
							Game.mm.finishNewMessage();
						}
					}
				}
			}
		} else {
			// The trading grid is never flagged, so a grid cell counts as a target only when it
			// holds a list item; the buy-back cell passes only if the list reaches its index, and
			// otherwise falls to updateStatus.
			if (getStatus(activateItem, activatePart, SLOT_FLAG_SELECTABLE)
					|| (activateItem == SELECTION_TRADING && activatePart < tradingInventory.tradeInventory.items
							.size())) {
				if (activateItem == SELECTION_INVENTORY) {
					InventoryItem o = (InventoryItem) inv.items
							.elementAt(activatePart);
					if (!o.isKnowledge) {
						// An empty confirmed slot takes one unit at once; an occupied one asks
						// first with the stats compared.
						if (confirmedObject == null) {
							InventoryItem oi = o.clone();
							inv.consumeOneOfItem(o);
							inv.updateDraw();
							oi.stackSize = 1;
							putInventoryItemToSlot(oi, confirmedItem);
							clearStatus();
						} else
							askForChange(confirmedObject, o);
					}
					if (o.isKnowledge) {
						askForImplant((InventoryItemImplants) o);
					}
				} else if (activateItem == SELECTION_TRADING) {
					// Choosing a grid cell only confirms it.
					confirmedObject = (InventoryItem) tradingInventory.tradeInventory.items
							.elementAt(activatePart);
					updateStatus(activateItem, activatePart, false);
				} else {
					// Equipment cell of a slot: equip directly into an empty slot, otherwise ask.
					if (activatePart == 0) {
						InventoryItem oi = getInventoryItemFromSlot(activateItem);
						if (oi == null) {
							InventoryItem o = confirmedObject.clone();
							inv.consumeOneOfItem(confirmedObject);
							inv.updateDraw();
							o.stackSize = 1;
							putInventoryItemToSlot(o, activateItem);
							clearStatus();
						} else {
							askForChange(oi, confirmedObject);
						}
					}
					if (activatePart == 1) {
						askForImplant((InventoryItemImplants) confirmedObject);
					}
				}
			} else {
				updateStatus(activateItem, activatePart, false);
			}
		}
		Sound.queueSound(31);
	}

	/**
	 * Resets flags and confirmation; the flag array is resized to the current inventory.
	 */
	public void clearStatus() {
		slotStatus = new int[INVENTORY_SLOT_MAX_SLOTS][2];
		inventoryStatus = new int[inv.items.size()];
		confirmedItem = SELECTION_CHARACTERS;
		confirmedPart = 0;
		confirmedObject = null;
	}

	/**
	 * Makes (activateItem, activatePart) the confirmed cell and flags each cell the confirmed item
	 * could move to; both flag arrays are rebuilt first, so older flags never carry over. With
	 * askForOonfirmationForSave set, a confirmed body slot flags no inventory entries and leaves
	 * confirmedObject unchanged.
	 */
	public void updateStatus(int activateItem, int activatePart,
			boolean askForOonfirmationForSave) {

		slotStatus = new int[INVENTORY_SLOT_MAX_SLOTS][2];
		inventoryStatus = new int[inv.items.size()];

		confirmedItem = activateItem;
		confirmedPart = activatePart;

		if (confirmedItem == SELECTION_INVENTORY) {
			confirmedObject = (InventoryItem) inv.items.elementAt(activatePart);
			// Armor categories: 0 head, 1 body, 2 legs.
			if (confirmedObject instanceof InventoryItemArmor) {
				int category = confirmedObject.category;
				switch (category) {
				case 0:
					setStatus(INVENTORY_SLOT_HEAD, 0, SLOT_FLAG_SELECTABLE,
							true);
					break;
				case 1:
					setStatus(INVENTORY_SLOT_BODY, 0, SLOT_FLAG_SELECTABLE,
							true);
					break;
				case 2:
					setStatus(INVENTORY_SLOT_LEGS, 0, SLOT_FLAG_SELECTABLE,
							true);
					break;
				}
			}
			// Weapons and specials fit the right arm, and the left arm only while the current hero
			// has heroStatus[4] set.
			if (confirmedObject instanceof InventoryItemSpecial
					|| confirmedObject instanceof InventoryItemWeapon) {
				setStatus(INVENTORY_SLOT_RIGHT_ARM, 0, SLOT_FLAG_SELECTABLE,
						true);
				if (parent.lastSelectedSingle >= 0
						&& parent.activeHeroes[parent.lastSelectedSingle].heroStatus[4])
					setStatus(INVENTORY_SLOT_LEFT_ARM, 0,
							SLOT_FLAG_SELECTABLE, true);
			}
			// Implants go to the bottom cell of the slot matching their slot number; slot 2 fits
			// either arm.
			if (confirmedObject instanceof InventoryItemImplants) {
				int slot = ((InventoryItemImplants) confirmedObject).slot;
				switch (slot) {
				case 0:
					setStatus(INVENTORY_SLOT_HEAD, 1, SLOT_FLAG_SELECTABLE,
							true);
					break;
				case 1:
					setStatus(INVENTORY_SLOT_BODY, 1, SLOT_FLAG_SELECTABLE,
							true);
					break;
				case 3:
					setStatus(INVENTORY_SLOT_LEGS, 1, SLOT_FLAG_SELECTABLE,
							true);
					break;
				case 2:
					setStatus(INVENTORY_SLOT_LEFT_ARM, 1,
							SLOT_FLAG_SELECTABLE, true);
					setStatus(INVENTORY_SLOT_RIGHT_ARM, 1,
							SLOT_FLAG_SELECTABLE, true);
					break;
				}
			}
		} else if (confirmedItem == SELECTION_CHARACTERS) {

		} else if (confirmedItem == SELECTION_TRADING) {
			// The buy-back cell shows rebuyItem, but a list item at the same index takes
			// precedence.
			confirmedObject = null;
			if (confirmedPart == tradingSlotRebuy) {
				confirmedObject = tradingInventory.rebuyItem;
			}
			if (confirmedPart < tradingInventory.tradeInventory.items.size()) {
				confirmedObject = (InventoryItem) tradingInventory.tradeInventory.items
						.elementAt(confirmedPart);
			}
		} else {
			// A body slot was confirmed: part 0 flags inventory equipment that fits it, part 1
			// flags inventory implants with a matching slot, by the same rules as above.
			if (!askForOonfirmationForSave) {
				if (activatePart == 0) {
					confirmedObject = getInventoryItemFromSlot(activateItem);
					for (int i = 0; i < inventoryStatus.length; i++) {
						InventoryItem o = (InventoryItem) inv.items
								.elementAt(i);
						boolean isArmorSlot = false;
						if (activateItem == INVENTORY_SLOT_BODY
								&& o instanceof InventoryItemArmor
								&& o.category == 1) {
							isArmorSlot = true;
						}
						if (activateItem == INVENTORY_SLOT_HEAD
								&& o instanceof InventoryItemArmor
								&& o.category == 0) {
							isArmorSlot = true;
						}
						if (activateItem == INVENTORY_SLOT_LEGS
								&& o instanceof InventoryItemArmor
								&& o.category == 2) {
							isArmorSlot = true;
						}
						if ((activateItem == INVENTORY_SLOT_RIGHT_ARM)
								&& (o instanceof InventoryItemSpecial || o instanceof InventoryItemWeapon)) {
							isArmorSlot = true;
						}
						if (parent.activeHeroes[parent.lastSelectedSingle].heroStatus[4]
								&& activateItem == INVENTORY_SLOT_LEFT_ARM
								&& (o instanceof InventoryItemSpecial || o instanceof InventoryItemWeapon)) {
							isArmorSlot = true;
						}
						if (isArmorSlot) {
							setStatus(SELECTION_INVENTORY, i,
									SLOT_FLAG_SELECTABLE, true);
						}
					}
				}
				if (activatePart == 1) {
					int slot = inventorySlotItems[confirmedItem];
					// The implant currently installed for this slot, or null.
					confirmedObject = parent.activeHeroes[parent.lastSelectedSingle].implants[slot];
					for (int i = 0; i < inventoryStatus.length; i++) {
						InventoryItem o = (InventoryItem) inv.items
								.elementAt(i);
						if (o instanceof InventoryItemImplants) {
							boolean isArmorSlot = false;
							InventoryItemImplants implant = (InventoryItemImplants) o;
							if (activateItem == INVENTORY_SLOT_BODY
									&& implant.slot == 1) {
								isArmorSlot = true;
							}
							if (activateItem == INVENTORY_SLOT_HEAD
									&& implant.slot == 0) {
								isArmorSlot = true;
							}
							if (activateItem == INVENTORY_SLOT_LEGS
									&& implant.slot == 3) {
								isArmorSlot = true;
							}
							if ((activateItem == INVENTORY_SLOT_RIGHT_ARM || activateItem == INVENTORY_SLOT_LEFT_ARM)
									&& implant.slot == 2) {
								isArmorSlot = true;
							}
							if (isArmorSlot) {
								setStatus(SELECTION_INVENTORY, i,
										SLOT_FLAG_SELECTABLE, true);
							}
						}
					}
				}
			}
		}
		// The confirmed cell is marked highlighted; setStatus ignores this for the hero list and
		// the trading grid.
		if (confirmedItem != -1 && confirmedPart != -1) {
			setStatus(confirmedItem, confirmedPart, SLOT_FLAG_HIGHLIGHTED,
					true);
		}
	}

	/**
	 * Returns the current hero's equipment in a body slot: armor[0], [1], [2] for head, body and
	 * legs, useSlots[0] and [1] for right and left arm; any other value gives null.
	 */
	public InventoryItem getInventoryItemFromSlot(int slot) {
		InventoryItem result = null;
		switch (slot) {
		case INVENTORY_SLOT_HEAD:
			result = parent.activeHeroes[parent.lastSelectedSingle].armor[0];
			break;
		case INVENTORY_SLOT_RIGHT_ARM:
			result = parent.activeHeroes[parent.lastSelectedSingle].useSlots[0];
			break;
		case INVENTORY_SLOT_LEFT_ARM:
			result = parent.activeHeroes[parent.lastSelectedSingle].useSlots[1];
			break;
		case INVENTORY_SLOT_BODY:
			result = parent.activeHeroes[parent.lastSelectedSingle].armor[1];
			break;
		case INVENTORY_SLOT_LEGS:
			result = parent.activeHeroes[parent.lastSelectedSingle].armor[2];
			break;
		}
		return result;
	}

	/**
	 * Stores an item, or null to empty the slot, on the current hero. Armor slots cast to
	 * InventoryItemArmor, so only armor may go there. An arm change clears commandTarget; stats
	 * are recomputed in every case, and startUsing(4, ...) runs only when an item was placed.
	 */
	public void putInventoryItemToSlot(InventoryItem io, int slot) {
		switch (slot) {
		case INVENTORY_SLOT_HEAD:
			parent.activeHeroes[parent.lastSelectedSingle].armor[0] = (InventoryItemArmor) io;
			break;
		case INVENTORY_SLOT_RIGHT_ARM:
			parent.activeHeroes[parent.lastSelectedSingle].useSlots[0] = io;
			parent.activeHeroes[parent.lastSelectedSingle].commandTarget = null;
			break;
		case INVENTORY_SLOT_LEFT_ARM:
			parent.activeHeroes[parent.lastSelectedSingle].useSlots[1] = io;
			parent.activeHeroes[parent.lastSelectedSingle].commandTarget = null;
			break;
		case INVENTORY_SLOT_BODY:
			parent.activeHeroes[parent.lastSelectedSingle].armor[1] = (InventoryItemArmor) io;
			break;
		case INVENTORY_SLOT_LEGS:
			parent.activeHeroes[parent.lastSelectedSingle].armor[2] = (InventoryItemArmor) io;
			break;
		}

		parent.activeHeroes[parent.lastSelectedSingle].updateArmorStats(true);
		if (io != null)
			parent.activeHeroes[parent.lastSelectedSingle]
					.startUsing(4, null, false);
	}

	/**
	 * Installs an implant or, with null, removes it. Both arm slots map to implants[2] through
	 * inventorySlotItems. The hero is updated before startUsing and setToDefaultState run, and
	 * game trigger 106 is set on each install.
	 */
	public void putKnowledgeItemToSlot(InventoryItem io, int slot) {
		InventoryItemImplants iio = (InventoryItemImplants) io;

		parent.activeHeroes[parent.lastSelectedSingle].implants[inventorySlotItems[slot]] = iio;
		parent.activeHeroes[parent.lastSelectedSingle].update();

		if (iio != null) {
			parent.activeHeroes[parent.lastSelectedSingle]
					.startUsing(4, null, false);
			iio.setToDefaultState(parent.activeHeroes[parent.lastSelectedSingle]);
			Game.gtm.setGameTrigger(106);
		}
	}

	/**
	 * Adjusts the left hand (useSlots[1]) before an implant is installed: categories 1 and 2 empty
	 * it, returning a copy to the group inventory unless its category is 99; category 3 removes it
	 * only when it is category 99. Other categories leave it alone.
	 */
	public void effectsOnReplaceImplant(InventoryItem io) {
		InventoryItemImplants iio = (InventoryItemImplants) io;
		if (iio.category == 1
				|| iio.category == 2) {
			if (parent.activeHeroes[parent.lastSelectedSingle].useSlots[1] != null) {
				if (parent.activeHeroes[parent.lastSelectedSingle].useSlots[1].category != 99) {
					InventoryItem oi = parent.activeHeroes[parent.lastSelectedSingle].useSlots[1]
							.clone();
					Game.hcr.groupInventory.addItem(oi);
				}
				parent.activeHeroes[parent.lastSelectedSingle].useSlots[1] = null;
			}
		}
		if (iio.category == 3) {
			if (parent.activeHeroes[parent.lastSelectedSingle].useSlots[1] != null
					&& parent.activeHeroes[parent.lastSelectedSingle].useSlots[1].category == 99) {
				parent.activeHeroes[parent.lastSelectedSingle].useSlots[1] = null;
			}
		}
	}

	/**
	 * Sets or clears one flag bit. The clear mask 127 - flag removes that bit from the low seven,
	 * e.g. flag 2 gives 125. The hero list and trading grid have no storage, so calls for them do
	 * nothing.
	 */
	public void setStatus(int status, int slot, int flag, boolean enable) {
		if (status == SELECTION_INVENTORY) {
			if (enable) {
				inventoryStatus[slot] |= flag;
			} else {
				inventoryStatus[slot] &= (127 - flag);
			}
		} else if (status == SELECTION_CHARACTERS || status == SELECTION_TRADING) {

		} else {
			if (enable) {
				slotStatus[status][slot] |= flag;
			} else {
				slotStatus[status][slot] &= (127 - flag);
			}
		}
	}

	/**
	 * Reads one flag bit; false for the hero list and trading grid in every case.
	 */
	public boolean getStatus(int status, int slot, int flag) {
		if (status == SELECTION_INVENTORY)
			return (inventoryStatus[slot] & flag) > 0;
		if (status == SELECTION_CHARACTERS || status == SELECTION_TRADING)
			return false;
		return (slotStatus[status][slot] & flag) > 0;
	}

	/**
	 * Asks whether to swap: the new item's stats are shown with differences against the old one,
	 * and options 1 and 2 are offered.
	 */
	public void askForChange(InventoryItem oldItem, InventoryItem newItem) {
		Game.mm.createNewMessage(1);
		addItemSpecToMessage(newItem, oldItem);
		Game.mm.addSmallSpacer();
		Game.mm.addTxt(Language.get(554), 7);
		Game.mm.addOption(this, 1);
		Game.mm.addOption(this, 2);
		Game.mm.finishNewMessage();
	}

	/**
	 * Shows the implant, its cost and the group's cash. When the cost exceeds the cash, warning
	 * 558 appears and only option 2 is offered; otherwise text 561 and options 1 and 2.
	 */
	public void askForImplant(InventoryItemImplants oldItem) {
		Game.mm.createNewMessage(1);
		addItemSpecToMessage(oldItem, null);
		Game.mm.addSmallSpacer();
		if (oldItem.costsToImplant > parent.groupInventory.totalCash) {
			Game.mm.addTxt(Language.get(558), 7);
			Game.mm.addSmallSpacer();
		}
		Game.mm.addTxt(Language.get(560)
				+ ": " + oldItem.costsToImplant, 5);
		Game.mm.addTxt(Language.get(537)
				+ ": " + parent.groupInventory.totalCash, 5);
		if (oldItem.costsToImplant > parent.groupInventory.totalCash) {
			Game.mm.addOption(this, 2);
		} else {
			Game.mm.addSmallSpacer();
			Game.mm.addTxt(Language.get(561), 5);
			Game.mm.addOption(this, 1);
			Game.mm.addOption(this, 2);
		}
		Game.mm.finishNewMessage();
	}

	/**
	 * Asks before removal, offering options 3 and 2.
	 */
	public void askForConfirmRemove() {
		Game.mm.createNewMessage(1);
		Game.mm.addSmallSpacer();
		Game.mm.addTxt(Language.get(572), 7);
		Game.mm.addOption(this, 3);
		Game.mm.addOption(this, 2);
		Game.mm.finishNewMessage();
	}

	/**
	 * Item details with option 0 alone.
	 */
	public void showImplantInfo(InventoryItem io) {
		Game.mm.createNewMessage(1);
		addItemSpecToMessage(io, null);
		Game.mm.addOption(this, 0);
		Game.mm.finishNewMessage();
	}

	/**
	 * Builds the trade dialog for the confirmed item: an inventory item is offered for sale, a
	 * grid cell for purchase. Buy and buy-back options appear only when the price is within the
	 * group's cash, and the trading side ends with option 2.
	 */
	public void showTradeInfo(InventoryItem io) {
		Game.mm.createNewMessage(1);
		addItemSpecToMessage(io, null);
		if (confirmedItem == SELECTION_INVENTORY) {
			// Quest items, cash and zero-value items cannot be sold.
			if (confirmedObject instanceof InventoryItemQuest
					|| confirmedObject instanceof InventoryItemCash
					|| confirmedObject.value == 0) {
				Game.mm.addSmallSpacer();
				Game.mm.addTxt(Language.get(547), 7);
				Game.mm.addOption(this, 0);
			} else {
				int price = (io.value * 50 * io.stackSize) / 10000;
				Game.mm.addSmallSpacer();
				// A single unit is sold whole through option 5 with count 1.
				if (io.stackSize == 1) {
					Game.mm.addTxt(Language.get(549)
							+ ": " + price, 7);
					Game.mm.addSmallSpacer();
					Game.mm.addTxt(Language.get(553), 5);
					Game.mm.addOption(this, 5, 1, 134, 0);
					Game.mm.addOption(this, 2);
				} else {
					// The unit price is hidden when it rounds to 0, e.g. value 150 gives 150 * 50
					// / 10000 = 0.
					int oneprice = (io.value * 50) / 10000;
					if (oneprice > 0)
						Game.mm.addTxt(Language.get(551)
								+ ": " + oneprice, 7);
					Game.mm.addTxt(Language.get(550)
							+ ": " + price, 7);
					Game.mm.addSmallSpacer();
					// Count step for the sell option grows with the stack: 1 below 20, 5 from 20,
					// 10 from 50, 50 from 200.
					int stepsize = 1;
					if (io.stackSize >= 20 && io.stackSize < 50)
						stepsize = 5;
					if (io.stackSize >= 50 && io.stackSize < 200)
						stepsize = 10;
					if (io.stackSize >= 200)
						stepsize = 50;
					Game.mm.addTxt(Language.get(545), 5);
					Game.mm.addOption(this, 5, stepsize);
					Game.mm.addOption(this, 5, io.stackSize);
					Game.mm.addOption(this, 2);
				}
			}
		}
		if (confirmedItem == SELECTION_TRADING) {
			Game.mm.addSmallSpacer();
			// Buy-back costs the selling rate (half value); other cells cost the full value.
			if (confirmedPart == tradingSlotRebuy) {
				int price = (io.value * 50 * io.stackSize) / 10000;
				if (price > parent.groupInventory.totalCash) {
					Game.mm.addTxt(Language.get(543), 7);
					Game.mm.addSmallSpacer();
				}
				Game.mm.addTxt(Language.get(548)
						+ ": " + price, 7);
				Game.mm.addTxt(Language.get(537)
						+ ": " + inv.totalCash, 7);
				if (price <= parent.groupInventory.totalCash) {
					Game.mm.addSmallSpacer();
					Game.mm.addTxt(Language.get(552), 5);
					Game.mm.addOption(this, 7);
				}
			} else {
				int price = (io.value * 100 * io.stackSize) / 10000;
				if (price > parent.groupInventory.totalCash) {
					Game.mm.addTxt(Language.get(543), 7);
					Game.mm.addSmallSpacer();
				}
				Game.mm.addTxt(Language.get(548)
						+ ": " + price, 7);
				Game.mm.addTxt(Language.get(537)
						+ ": " + inv.totalCash, 7);
				if (price <= parent.groupInventory.totalCash) {
					Game.mm.addSmallSpacer();
					Game.mm.addTxt(Language.get(544), 5);
					Game.mm.addOption(this, 6);
				}
			}
			Game.mm.addOption(this, 2);
		}
		Game.mm.finishNewMessage();
	}

	/**
	 * Shows an item. For an implant seen from a body slot it offers the next power upgrade
	 * (options 1 and 2) when the hero's xp covers xpToUpgrade at the current level, otherwise
	 * option 0. Other items get option 0, plus option 3 (4 for the right arm while heroStatus[6]
	 * is set) when seen from a body slot and inv.mayContainItems holds.
	 */
	public void showItemInfo(InventoryItem io) {
		Game.mm.createNewMessage(1);
		addItemSpecToMessage(io, null);

		if (io instanceof InventoryItemImplants
				&& confirmedItem != SELECTION_INVENTORY) {
			InventoryItemImplants ii = (InventoryItemImplants) io;
			// implantsPowerLevel is indexed by the implant's own slot, which equals
			// inventorySlotItems for the body slot it sits in, so this price matches the one
			// acceptActivate charges.
			if (parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[ii.slot] < 3) {
				int slot = inventorySlotItems[ii.slot];
				int price = ii.xpToUpgrade[parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[ii.slot]];
				int xpleft = parent.activeHeroes[parent.lastSelectedSingle].xp;
				if (parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[ii.slot] < 3) {
					Game.mm.addTxt(Language.get(568) + ": " + price, 5);
				} else {
					Game.mm.addTxt(Language.get(567), 5);
				}
				Game.mm.addTxt("" + Language.get(538) + ": "
						+ xpleft, 5);
				if (xpleft >= price
						&& parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[ii.slot] < 3) {
					Game.mm.addSmallSpacer();
					Game.mm.addTxt(Language.get(569), 5);
					Game.mm.addOption(this, 1);
					Game.mm.addOption(this, 2);
				} else {
					Game.mm.addOption(this, 0);
				}
			} else {
				Game.mm.addOption(this, 0);
			}
		} else {
			Game.mm.addOption(this, 0);

			if (confirmedItem != SELECTION_INVENTORY && inv.mayContainItems) {
				if (confirmedItem == INVENTORY_SLOT_RIGHT_ARM
						&& parent.activeHeroes[parent.lastSelectedSingle].heroStatus[6]) {
					Game.mm.addOption(this, 4);
				} else {
					Game.mm.addOption(this, 3);
				}
			}
		}
		Game.mm.finishNewMessage();
	}

	/**
	 * Adds name, description and stats of oldItem; when newItem is of the same kind each stat also
	 * shows oldItem minus newItem, e.g. average damage 12 against 9 shows (+3).
	 */
	public void addItemSpecToMessage(InventoryItem oldItem,
			InventoryItem newItem) {
		Game.mm.addTxt(Language.get(oldItem.name), 7);
		if (oldItem instanceof InventoryItemQuest
				&& (oldItem.id == 2014 || oldItem.id == 2015)) {
			Game.mm.addMap(oldItem.id - 2014, 7);
		}
		Game.mm.addTxt(Language.get(oldItem.description), 5);
		if (oldItem instanceof InventoryItemWeapon) {
			InventoryItemWeapon iio1 = (InventoryItemWeapon) oldItem;
			// Damage is the average of min and max. Dps and range go through addSingleComponent
			// with decimal 10: dps is multiplied by 10 first so 7 reads 7.0, while range is passed
			// as is, so maxRange 35 reads 3.5.
			int danger1 = (iio1.minDamage + iio1.maxDamage) / 2;
			int dangerd = 0;
			if (iio1.category != 50) {
				int dps1 = iio1.getDamagePerSecond();
				int dpsd = 0;
				int rangeRange1 = iio1.maxRange;
				int rangeRanged = 0;
				int critical = (iio1.minPrecission + iio1.maxPrecission) / 2;
				int criticald = 0;
				if (newItem instanceof InventoryItemWeapon
						&& newItem.category != 50) {
					InventoryItemWeapon iio2 = (InventoryItemWeapon) newItem;
					dangerd = danger1 - (iio2.minDamage + iio2.maxDamage) / 2;
					dpsd = dps1 - iio2.getDamagePerSecond();
					rangeRanged = rangeRange1 - iio2.maxRange;
					criticald = critical - (iio2.minPrecission + iio2.maxPrecission)
							/ 2;
				}
				Game.mm.addSmallSpacer();
				addSingleComponent(Language.get(335) + ": ", danger1, dangerd);
				addSingleComponent(Language.get(336) + ": ", dps1 * 10, dpsd * 10, 10);
				addSingleComponent(Language.get(339) + ": ", rangeRange1, rangeRanged, 10);
				addSingleComponent(Language.get(338) + "(%): ", critical, criticald);
			}
			// Category 50 shows only the average as a percentage, with no difference.
			if (iio1.category == 50) {
				Game.mm.addSmallSpacer();
				addSingleComponent(Language.get(337) + "(%): ", danger1, dangerd);
			}
		}
		// Armor compares its health and energy bonus.
		if (oldItem instanceof InventoryItemArmor) {
			InventoryItemArmor iio1 = (InventoryItemArmor) oldItem;
			int armor1 = iio1.healthBonus;
			int armor2 = iio1.energyBonus;
			int armord = 0;
			int armord2 = 0;
			if (newItem instanceof InventoryItemArmor) {
				InventoryItemArmor iio2 = (InventoryItemArmor) newItem;
				armord = armor1 - iio2.healthBonus;
				armord2 = armor2 - iio2.energyBonus;
			}
			Game.mm.addSmallSpacer();
			addSingleComponent(Language.get(334) + ": ", armor1, armord);
			addSingleComponent(Language.get(333) + ": ", armor2, armord2);
		}
		if (oldItem instanceof InventoryItemSpecial) {
			if (newItem instanceof InventoryItemSpecial) {
			}
		}
	}

	/**
	 * Whole-number form.
	 */
	public void addSingleComponent(String text, int value, int display) {
		addSingleComponent(text, value, display, 1);
	}

	/**
	 * Appends text, value and the difference in brackets. With decimal 1 the value prints as is
	 * and a zero difference is left out. Any other decimal prints tenths: value 37 gives 3.7 and
	 * difference -12 gives (-1.2), the sign written apart from the absolute value.
	 */
	public void addSingleComponent(String text, int value, int display,
			int decimal) {
		String msg = "";
		if (decimal == 1) {
			msg += text + value;
			if (display < 0)
				msg += " (" + display + ")";
			if (display > 0)
				msg += " (+" + display + ")";
		} else {
			msg += text + value / 10 + ".";
			msg += value % 10;
			if (display != 0) {
				if (display < 0)
					msg += " (-";
				if (display > 0)
					msg += " (+";
				msg += Math.abs(display) / 10 + ".";
				msg += Math.abs(display) % 10;
				msg += ")";
			}
		}
		Game.mm.addTxt(msg, 5);
	}

	/**
	 * Per-frame update: runs the inventory, eases the cursor toward its target, moves the scanline
	 * and clears the hero's showPossibleUpgrade flag on the inventory screen.
	 */
	public void run() {
		// Step as a percentage of the remaining distance per frame, from the frame delay and
		// capped by Game.
		int baseSpeed = HG.CURRENT_DELAY * 2 / 3;
		baseSpeed = Game.capChangeSpeedBasedOnTimeSpan(baseSpeed);

		inv.run();

		int stepX = (gotoCursorX - cursorX) * baseSpeed / 100;
		// When the percentage step truncates to 0 the cursor still moves 1 pixel toward the
		// target, so it always arrives: distance 7 at speed 10 gives 70 / 100 = 0, then step 1.
		if (((gotoCursorX) - (cursorX)) != 0 && stepX == 0)
			stepX = (gotoCursorX - cursorX)
					/ Math.abs((gotoCursorX - cursorX));
		cursorX += stepX;
		int stepY = (gotoCursorY - cursorY) * baseSpeed / 100;
		if (((gotoCursorY) - (cursorY)) != 0 && stepY == 0)
			stepY = (gotoCursorY - cursorY)
					/ Math.abs((gotoCursorY - cursorY));
		cursorY += stepY;

		// Moves up by CURRENT_DELAY * scale * 25 thousandths per frame; delay 40 at scale 2 gives
		// 2000, two pixels. Once it is more than half a screen above the top it restarts 1.5
		// screens down.
		scanlineY -= HG.CURRENT_DELAY * (scale * 50000) / standard_scale / 1000;
		if (scanlineY < -(Gfx.canvasHeight * 1000 / 2)) {
			scanlineY = Gfx.canvasHeight * 1000 * 3 / 2;
		}

		if (parent.lastSelectedSingle >= 0 && isInventoryScreen)
			parent.activeHeroes[parent.lastSelectedSingle].showPossibleUpgrade = false;
	}

	/**
	 * Turns the selection into a cursor target; a selection that matches no case keeps the old
	 * target.
	 */
	public void updateGotoXYSelector() {
		if (selectedItem >= 0 && selectedItem <= 4) {
			gotoCursorX = centerX;
			gotoCursorY = centerY;
			gotoCursorX += inventorySlotPositions[selectedItem * 2];
			gotoCursorY += inventorySlotPositions[selectedItem * 2 + 1];
			// The top cell is half a field above the slot position, the bottom cell half a field
			// below.
			if (selectedPart == SELECTED_PART_TOP)
				gotoCursorY += -Inventory.fieldSize / 2;
			if (selectedPart == SELECTED_PART_BOTTOM)
				gotoCursorY += Inventory.fieldSize / 2;
		}
		if (selectedItem == SELECTION_CHARACTERS) {
			gotoCursorX = 0;
			gotoCursorY = Gfx.canvasHeight / 2;
		}
		// The inventory target is the middle of the edge the strip sits on.
		if (selectedItem == SELECTION_INVENTORY) {
			if (inventoryOrientation == INVENTORY_ORIENTATION_BOTTOM) {
				gotoCursorX = Gfx.canvasWidth / 2;
				gotoCursorY = Gfx.canvasHeight;
			}
			if (inventoryOrientation == INVENTORY_ORIENTATION_RIGHT) {
				gotoCursorX = Gfx.canvasWidth;
				gotoCursorY = Gfx.canvasHeight / 2;
			}
		}
		if (selectedItem == SELECTION_TRADING) {
			// Center of the grid cell: part 6 with 4 columns is column 2, row 1, so x =
			// startTradingX + 2 * fieldSize + fieldSize / 2.
			gotoCursorX = startTradingX + selectedPart % tradingSlotsX
					* Inventory.fieldSize + Inventory.fieldSize / 2;
			gotoCursorY = startTradingY + selectedPart / tradingSlotsX
					* Inventory.fieldSize + Inventory.fieldSize / 2;
		}
	}

	/**
	 * 0 is up, 1 is down, 2 is left, 3 is right
	 *
	 * @param direction
	 */
	public void moveSelection(int direction) {
		// Up: scrolls the strip when it is on the right, or returns to the center when it is at
		// the bottom; in the hero list it picks the previous hero, clamped at 0.
		// Game.justKeypressed is set to 300 on each move.
		if (direction == 0) {
			Game.justKeypressed = 300;
			if (selectedItem == SELECTION_INVENTORY) {
				if (inventoryOrientation == INVENTORY_ORIENTATION_RIGHT)
					inv.selectorGotoPosition -= Inventory.fieldSize;
				if (inventoryOrientation == INVENTORY_ORIENTATION_BOTTOM)
					jumpBackToCenter();
			} else if (selectedItem == SELECTION_CHARACTERS) {
				clearStatus();
				parent.lastSelectedSingle = Math.max(
						parent.lastSelectedSingle - 1, 0);
				confirmedPart = parent.lastSelectedSingle;
				parent.changeHero(parent.lastSelectedSingle);
				Game.justKeypressed = 300;
			} else {
				// A bottom cell goes to the top cell of the same slot first. From a top cell the
				// part flips to bottom on the slot above; head, left arm and body lead to the hero
				// list.
				if (selectedPart == SELECTED_PART_BOTTOM && isInventoryScreen) {
					selectedPart = SELECTED_PART_TOP;
				} else {
					lastSelectedPart = selectedPart;
					lastSelectedItem = selectedItem;
					if (isInventoryScreen) {
						selectedPart = 1 - selectedPart;
						switch (selectedItem) {
						case INVENTORY_SLOT_HEAD:
						case INVENTORY_SLOT_LEFT_ARM:
						case INVENTORY_SLOT_BODY:
							selectedItem = SELECTION_CHARACTERS;
							break;
						case INVENTORY_SLOT_RIGHT_ARM:
							selectedItem = INVENTORY_SLOT_HEAD;
							break;
						case INVENTORY_SLOT_LEGS:
							selectedItem = INVENTORY_SLOT_LEFT_ARM;
							break;
						}
					}
					// The trading grid moves by rows instead.
					if (isTradingScreen)
						moveThroughTrading(0, -1);
				}
			}
		}
		// Down: next hero, clamped to the last one, only with the strip on the right; elsewhere
		// the mirror of up.
		if (direction == 1) {
			Game.justKeypressed = 300;
			if (selectedItem == SELECTION_CHARACTERS) {
				if (inventoryOrientation == INVENTORY_ORIENTATION_RIGHT) {
					clearStatus();
					parent.lastSelectedSingle = Math.min(
							parent.lastSelectedSingle + 1,
							parent.numberOfHeroes - 1);
					confirmedPart = parent.lastSelectedSingle;
					parent.changeHero(parent.lastSelectedSingle);
					Game.justKeypressed = 300;
				}
			} else
				if (selectedItem == SELECTION_INVENTORY) {
					if (inventoryOrientation == INVENTORY_ORIENTATION_RIGHT)
						inv.selectorGotoPosition += Inventory.fieldSize;
				} else {
					// A top cell goes to the bottom cell first. From a bottom cell the part flips
					// to top on the slot below; right arm, body and legs have no slot below, so
					// they go to the strip when it is at the bottom and otherwise stay on their
					// bottom cell.
					if (selectedPart == SELECTED_PART_TOP && isInventoryScreen) {
						selectedPart = SELECTED_PART_BOTTOM;
					} else {
						lastSelectedPart = selectedPart;
						lastSelectedItem = selectedItem;

						if (isInventoryScreen) {
							selectedPart = 1 - selectedPart;
							switch (selectedItem) {
							case INVENTORY_SLOT_HEAD:
								selectedItem = INVENTORY_SLOT_RIGHT_ARM;
								break;
							case INVENTORY_SLOT_RIGHT_ARM:
							case INVENTORY_SLOT_BODY:
							case INVENTORY_SLOT_LEGS:
								if (inventoryOrientation == INVENTORY_ORIENTATION_BOTTOM)
									selectedItem = SELECTION_INVENTORY;
								if (inventoryOrientation == INVENTORY_ORIENTATION_RIGHT)
									selectedPart = SELECTED_PART_BOTTOM;
								break;
							case INVENTORY_SLOT_LEFT_ARM:
								selectedItem = INVENTORY_SLOT_LEGS;
								break;
							}
						}
						if (isTradingScreen)
							moveThroughTrading(0, 1);
					}
				}
		}
		// Left: on the strip it scrolls (bottom orientation) or returns to the center (right
		// orientation); in the hero list nothing happens.
		if (direction == 2) {
			if (selectedItem == SELECTION_INVENTORY) {
				if (inventoryOrientation == INVENTORY_ORIENTATION_BOTTOM)
					inv.selectorGotoPosition -= Inventory.fieldSize;
				if (inventoryOrientation == INVENTORY_ORIENTATION_RIGHT)
					jumpBackToCenter();
				Game.justKeypressed = 300;
			} else if (selectedItem != SELECTION_CHARACTERS) {
				Game.justKeypressed = 300;
				lastSelectedPart = selectedPart;
				lastSelectedItem = selectedItem;
				if (isInventoryScreen) {
					switch (selectedItem) {
					// Left arm top goes to the head, its bottom to the body's top; legs top goes
					// to the body's bottom, legs bottom to the right arm's bottom.
					case INVENTORY_SLOT_LEFT_ARM:
						if (selectedPart == SELECTED_PART_TOP) {
							selectedItem = INVENTORY_SLOT_HEAD;
						} else if (selectedPart == SELECTED_PART_BOTTOM) {
							selectedItem = INVENTORY_SLOT_BODY;
							selectedPart = SELECTED_PART_TOP;
						}
						break;
					case INVENTORY_SLOT_LEGS:
						if (selectedPart == SELECTED_PART_TOP) {
							selectedItem = INVENTORY_SLOT_BODY;
							selectedPart = SELECTED_PART_BOTTOM;
						} else if (selectedPart == SELECTED_PART_BOTTOM) {
							selectedItem = INVENTORY_SLOT_RIGHT_ARM;
						}
						break;
					// The body lands on the opposite part: body top goes to head bottom, body
					// bottom to right arm top.
					case INVENTORY_SLOT_BODY:
						if (selectedPart == SELECTED_PART_TOP) {
							selectedItem = INVENTORY_SLOT_HEAD;
						} else if (selectedPart == SELECTED_PART_BOTTOM) {
							selectedItem = INVENTORY_SLOT_RIGHT_ARM;
						}
						selectedPart = 1 - selectedPart;
						break;
					// Head and right arm are the leftmost slots; moving past them enters the hero
					// list with selectedPart holding the current hero index.
					case INVENTORY_SLOT_HEAD:
					case INVENTORY_SLOT_RIGHT_ARM:
						selectedPart = parent.lastSelectedSingle;
						confirmedPart = parent.lastSelectedSingle;
						selectedItem = SELECTION_CHARACTERS;
						break;
					}
				}
				// In the grid this steps one column left, or into the hero list from column 0.
				if (isTradingScreen)
					moveThroughTrading(-1, 0);
			}
		}
		// Right: from the hero list the remembered selection returns; from legs or left arm the
		// strip on the right is entered.
		if (direction == 3) {
			if (selectedItem == SELECTION_INVENTORY) {
				if (inventoryOrientation == INVENTORY_ORIENTATION_BOTTOM)
					inv.selectorGotoPosition += Inventory.fieldSize;
				Game.justKeypressed = 300;
			} else if (selectedItem == SELECTION_CHARACTERS) {
				selectedItem = lastSelectedItem;
				selectedPart = lastSelectedPart;
				Game.justKeypressed = 300;
			} else {
				Game.justKeypressed = 300;
				lastSelectedPart = selectedPart;
				lastSelectedItem = selectedItem;
				if (isInventoryScreen) {
					switch (selectedItem) {
					case INVENTORY_SLOT_HEAD:
						if (selectedPart == SELECTED_PART_TOP) {
							selectedItem = INVENTORY_SLOT_LEFT_ARM;
						} else if (selectedPart == SELECTED_PART_BOTTOM) {
							selectedItem = INVENTORY_SLOT_BODY;
							selectedPart = SELECTED_PART_TOP;
						}
						break;
					case INVENTORY_SLOT_RIGHT_ARM:
						if (selectedPart == SELECTED_PART_TOP) {
							selectedItem = INVENTORY_SLOT_BODY;
							selectedPart = SELECTED_PART_BOTTOM;
						} else if (selectedPart == SELECTED_PART_BOTTOM) {
							selectedItem = INVENTORY_SLOT_LEGS;
						}
						break;
					// Body top goes to left arm bottom, body bottom to legs top.
					case INVENTORY_SLOT_BODY:
						if (selectedPart == SELECTED_PART_TOP) {
							selectedItem = INVENTORY_SLOT_LEFT_ARM;
						} else if (selectedPart == SELECTED_PART_BOTTOM) {
							selectedItem = INVENTORY_SLOT_LEGS;
						}
						selectedPart = 1 - selectedPart;
						break;
					case INVENTORY_SLOT_LEGS:
					case INVENTORY_SLOT_LEFT_ARM:
						if (inventoryOrientation == INVENTORY_ORIENTATION_RIGHT)
							selectedItem = SELECTION_INVENTORY;
						Game.justKeypressed = 300;
						break;
					}
				}
				// Tests !isInventoryScreen where the other directions test isTradingScreen; the
				// constructor makes the two opposite.
				if (!isInventoryScreen)
					moveThroughTrading(1, 0);
			}
		}

		// The target is refreshed after every direction; run() then eases the cursor there.
		updateGotoXYSelector();

	}

	/**
	 * Steps through the grid by (x, y) on the cell index split into column and row. The move takes
	 * effect only if the new cell is inside the grid; at an edge it either clamps, leaving the
	 * selection as it was, or hands over to the hero list (left of column 0) or to the strip (past
	 * the side it sits on). Cell 3 moving right gives column 4, so with the strip on the right the
	 * inventory is selected.
	 */
	public void moveThroughTrading(int x, int y) {
		int xx = selectedPart % tradingSlotsX;
		int yy = selectedPart / tradingSlotsX;
		xx += x;
		yy += y;
		boolean changeCheck = true;
		if (yy < 0) {
			yy = 0;
			changeCheck = false;
		}
		if (xx < 0) {
			selectedItem = SELECTION_CHARACTERS;
			changeCheck = false;
		}
		if (inventoryOrientation == HeroCharacterScreen.INVENTORY_ORIENTATION_BOTTOM) {
			if (xx >= tradingSlotsX) {
				xx = tradingSlotsX - 1;
				changeCheck = false;
			}
			if (yy >= tradingSlotsY) {
				selectedItem = SELECTION_INVENTORY;
				changeCheck = false;
			}
		}
		if (inventoryOrientation == HeroCharacterScreen.INVENTORY_ORIENTATION_RIGHT) {
			if (xx >= tradingSlotsX) {
				selectedItem = SELECTION_INVENTORY;
				changeCheck = false;
			}
			if (yy >= tradingSlotsY) {
				yy = tradingSlotsY - 1;
				changeCheck = false;
			}
		}
		if (changeCheck) {
			selectedItem = SELECTION_TRADING;
			selectedPart = yy * tradingSlotsX + xx;
		}
	}

	/**
	 * Returns from the strip to the body slots. With an item confirmed on the inventory screen it
	 * jumps to the first selectable cell, scanning slots 0 to 4 and top before bottom, so the
	 * cursor lands where the item can go; otherwise the remembered selection is restored.
	 */
	public void jumpBackToCenter() {
		boolean noDragging = true;
		if (confirmedObject != null && isInventoryScreen) {
			for (int x = 0; x < INVENTORY_SLOT_MAX_SLOTS; x++) {
				for (int y = 0; y < 2; y++) {
					if ((slotStatus[x][y] & 1) > 0) {
						noDragging = false;
						selectedItem = x;
						selectedPart = y;
						// Pushing both counters past their limits ends both loops after the first
						// hit.
						y = 2;
						x = INVENTORY_SLOT_MAX_SLOTS;
					}
				}
			}
		}
		if (noDragging) {
			selectedItem = lastSelectedItem;
			selectedPart = lastSelectedPart;
		}
	}

	/**
	 * Draws the screen back to front, with the cursor and dragged item last. It also registers
	 * pointer boxes for every body and trading cell, and fills draggingObject from the dragged
	 * cell during the same pass that paints it at the end.
	 */
	public void drawCharacterScreen(Graphics g) {
		int hero = parent.lastSelectedSingle;
		// Image 66 is tiled along the bottom edge, then image 65 is tiled upward above it until
		// the top is covered.
		for (int x = 0; x < Gfx.canvasWidth; x += Gfx.getImageWidth(66)) {
			Gfx.drawImage(g, x, Gfx.canvasHeight, 66, 0,
					Graphics.BOTTOM | Graphics.LEFT);
		}

		for (int y = Gfx.canvasHeight
				- Gfx.getImageHeight(66)
				- Gfx.getImageHeight(65); y >= -Gfx.getImageHeight(65); y -= Gfx.getImageHeight(65)) {
			for (int x = 0; x < Gfx.canvasWidth; x += Gfx
					.getImageWidth(65)) {
				Gfx.drawImage(g, x, y, 65, 0,
						Graphics.TOP | Graphics.LEFT);
			}
		}

		if (isInventoryScreen)
			Gfx.drawImage(g, centerX, centerY, 67, 0,
					Graphics.HCENTER | Graphics.VCENTER);

		// The scanline image is tiled across the width at its current height.
		for (int x = 0; x < Gfx.canvasWidth; x += Gfx.getImageWidth(71)) {
			Gfx.drawImage(g, x, scanlineY / 1000, 71, 0,
					Graphics.VCENTER | Graphics.LEFT);
		}

		// The strip highlights its selector only while the inventory is selected, and draws its
		// flags from inventoryStatus.
		inv.draw(g, selectedItem == SELECTION_INVENTORY, inventoryStatus);

		if (isInventoryScreen) {
			g.setColor(0xD6C25A);
			// 6 lines from inventoryLines, offsets scaled by scale / 4.
			for (int i = 0; i < inventoryLines.length / 4; i++) {
				g.drawLine(centerX + inventoryLines[i * 4] * scale / 4, centerY
						+ inventoryLines[i * 4 + 1] * scale / 4, centerX
						+ inventoryLines[i * 4 + 2] * scale / 4, centerY
						+ inventoryLines[i * 4 + 3] * scale / 4);
			}

			for (int h = 0; h < INVENTORY_SLOT_MAX_SLOTS; h++) {

				// Shifting by half a field centers the slot's cells on its position horizontally;
				// vertically the top cell ends and the bottom cell starts at that position.
				int fixX = -Inventory.fieldSize / 2;
				int fixY = -Inventory.fieldSize / 2;

				int slotX = fixX + inventorySlotPositions[h * 2];
				int slotY = fixY + inventorySlotPositions[h * 2 + 1];

				int slot = inventorySlotItems[h];

				InventoryItemImplants implants = parent.activeHeroes[parent.lastSelectedSingle].implants[slot];
				InventoryItem cpu = getInventoryItemFromSlot(h);

				for (int i = 0; i < 2; i++) {
					// Box ids run POINTER_EQUIPMENT_SLOT_BOX_0 + slot * 2 + part, ten in all.
					Pointer.setPointerBox(Pointer.POINTER_EQUIPMENT_SLOT_BOX_0
							+ h * 2 + i, centerX
							+ slotX, centerY + slotY - Inventory.fieldSize / 2
							+ Inventory.fieldSize * i, Inventory.fieldSize,
							Inventory.fieldSize);
					// Frame 1 marks the confirmed cell, otherwise the selectable blink; the left
					// arm's top cell uses frame 3 while heroStatus[4] is unset, every other cell
					// the plain frame.
					if ((slotStatus[h][i] & SLOT_FLAG_HIGHLIGHTED) > 0)
						Gfx.drawImage(g, centerX + slotX, centerY + slotY
								- Inventory.fieldSize / 2
								+ Inventory.fieldSize * i,
								70, 1,
								Graphics.TOP | Graphics.LEFT);
					else if ((slotStatus[h][i] & SLOT_FLAG_SELECTABLE) > 0)
						// blinking frame for slots the selected item fits into
						Gfx.drawImage(g, centerX + slotX, centerY + slotY
								- Inventory.fieldSize / 2
								+ Inventory.fieldSize * i,
								70, 0
										+ 2
										* (Game.gameTime % 1000 / 500),
										Graphics.TOP | Graphics.LEFT);
					else if (h == 2 && !parent.activeHeroes[parent.lastSelectedSingle].heroStatus[4]
							&& i != 1) {
						drawEmptySlot(g, centerX + slotX, centerY + slotY
								- Inventory.fieldSize / 2
								+ Inventory.fieldSize * i, false);
					} else {
						drawEmptySlot(g, centerX + slotX, centerY + slotY
								- Inventory.fieldSize / 2
								+ Inventory.fieldSize * i, true);
					}
				}
				// Image 72 sits just right of the slot, centered where its two cells meet.
				Gfx.drawImage(g, centerX + slotX + Inventory.fieldSize - 1,
						centerY + slotY + Inventory.fieldSize / 2,
						72, 0, Graphics.VCENTER | Graphics.LEFT);

				// A dragged equipment item is left out of its cell and kept for the drag overlay.
				if (itemDragging && draggingItem == h
						&& draggingPart == SELECTED_PART_TOP) {
					draggingObject = cpu;
					cpu = null;
				}
				// Left arm equipment is not drawn while heroStatus[4] is unset.
				if (cpu != null
						&& !(h == 2 && !parent.activeHeroes[parent.lastSelectedSingle].heroStatus[4]))
					cpu.draw(g, centerX + slotX, centerY + slotY
							- Inventory.fieldSize / 2, Inventory.fieldSize,
							Inventory.fieldSize, false);

				if (implants != null) {
					implants.draw(g, centerX + slotX, centerY + slotY
							+ Inventory.fieldSize / 2, Inventory.fieldSize,
							Inventory.fieldSize, false);
					// Three power pips left of the bottom cell, drawn upward from its lower edge.
					// Owned levels are filled; unowned ones blink when the remaining xp covers
					// them, spent level by level: at level 1 with xp 500 and costs 300 and 400,
					// the second pip blinks and the third stays empty with 200 left.
					int sx = centerX + slotX - implantPowerSize;
					int sy = centerY + slotY + Inventory.fieldSize * 3 / 2
							- implantPowerSize;
					int xpleft = parent.activeHeroes[parent.lastSelectedSingle].xp;
					for (int g2 = 0; g2 < 3; g2++) {
						int x2 = sx + 1;
						int y2 = sy + 1;
						Gfx.drawImage(g, x2, y2, 68, 0,
								Graphics.TOP | Graphics.LEFT);
						if (parent.activeHeroes[parent.lastSelectedSingle].implantsPowerLevel[slot] > g2) {
							Gfx.drawImage(g, x2, y2, 68, 1,
									Graphics.TOP | Graphics.LEFT);
						} else {
							int price = implants.xpToUpgrade[g2];
							if (xpleft >= price) {
								if (HG.NOW % 1000 < 500) {
									Gfx.drawImage(g, x2, y2,
											68, 1,
											Graphics.TOP | Graphics.LEFT);
								}
								xpleft -= price;
							}
						}
						sy -= implantPowerSize;
					}
				}
			}
		}

		if (isTradingScreen) {
			// Image 85 and the cash total sit above the grid, at half of startTradingY.
			Gfx.drawImage(g, 0 + centerX, startTradingY / 2, 85, 0,
					Graphics.HCENTER | Graphics.VCENTER);
			Gfx.drawNumber(g, 0 + centerX, startTradingY / 2 + 5 * scale / 2,
					inv.totalCash, 3, 90);

			// Cells are numbered row by row, i = row * tradingSlotsX + column, matching
			// moveThroughTrading and updateGotoXYSelector.
			for (int i = 0, h = 0, w; h < tradingSlotsY; h++) {
				for (w = 0; w < tradingSlotsX; w++, i++) {
					if (tradingInventory != null) {
						Pointer.setPointerBox(Pointer.POINTER_TRADING_SLOT_BOX_0
								+ i, startTradingX + Inventory.fieldSize
								* w, startTradingY + Inventory.fieldSize * h,
								Inventory.fieldSize, Inventory.fieldSize);

						InventoryItem o = null;
						int price = 0;
						// Cells past the trade list stay empty except the buy-back cell, which
						// shows rebuyItem at half value; list cells show the full price.
						if (i < tradingInventory.tradeInventory.items.size()
								|| i == tradingSlotRebuy) {
							if (i != tradingSlotRebuy) {
								o = (InventoryItem) tradingInventory.tradeInventory.items
										.elementAt(i);
								price = o.value * 100 * o.stackSize / 10000;
							}
							if (i == tradingSlotRebuy
									&& tradingInventory.rebuyItem != null) {
								o = tradingInventory.rebuyItem;
								price = o.value * 50 * o.stackSize / 10000;
							}
							if (o != null && confirmedPart == i
									&& confirmedItem == SELECTION_TRADING)
								Gfx.drawImage(g,
										startTradingX + Inventory.fieldSize
												* w, startTradingY
												+ Inventory.fieldSize * h,
										70, 1,
										Graphics.TOP | Graphics.LEFT);
							else
								Gfx.drawImage(g,
										startTradingX + Inventory.fieldSize
												* w, startTradingY
												+ Inventory.fieldSize * h,
										70, 0,
										Graphics.TOP | Graphics.LEFT);

							if (itemDragging && draggingItem == SELECTION_TRADING
									&& draggingPart == i) {
								draggingObject = o;
								o = null;
							}
							if (o != null) {
								o.draw(g, startTradingX + Inventory.fieldSize
										* w, startTradingY + Inventory.fieldSize
										* h, Inventory.fieldSize,
										Inventory.fieldSize, false);

								// Frame 3 marks items the group cannot pay for; affordable items
								// marked showAsInfinite, and the buy-back item, get frame 5.
								if (price > Game.hcr.groupInventory.totalCash) {
									Gfx.drawImage(g,
											startTradingX
													+ Inventory.fieldSize
													* w,
											startTradingY
													+ Inventory.fieldSize
													* h,
											70, 3,
											Graphics.TOP | Graphics.LEFT);
								} else {
									if (i != tradingSlotRebuy
											&& (Boolean) tradingInventory.showAsInfinite
													.elementAt(i)) {
										Gfx.drawImage(
												g,
												startTradingX
														+ Inventory.fieldSize
														* w,
												startTradingY
														+ Inventory.fieldSize
														* h,
												70, 5,
												Graphics.TOP | Graphics.LEFT);
									}
									if (i == tradingSlotRebuy) {
										Gfx.drawImage(
												g,
												startTradingX
														+ Inventory.fieldSize
														* w,
												startTradingY
														+ Inventory.fieldSize
														* h,
												70, 5,
												Graphics.TOP | Graphics.LEFT);
									}
								}
							}
						} else {
							Gfx.drawImage(
									g,
									startTradingX + Inventory.fieldSize * w,
									startTradingY + Inventory.fieldSize * h,
									70, 0,
									Graphics.TOP | Graphics.LEFT);
						}
					}
				}
			}

			// Preview of the confirmed item with its price: the sell price for an inventory item,
			// the buy or buy-back price for a grid cell. It sits halfway between the grid bottom
			// (startTradingY + 3 fields) and the canvas bottom; unsellable items get no preview.
			if (confirmedObject != null) {
				int confPosition = 0;
				int price = 0;
				if (confirmedItem == SELECTION_INVENTORY) {
					price = confirmedObject.value * 50
							* confirmedObject.stackSize / 10000;
					confPosition = 126;
				}
				if (confirmedItem == SELECTION_TRADING) {
					if (confirmedPart == tradingSlotRebuy)
						price = confirmedObject.value * 50
								* confirmedObject.stackSize / 10000;
					else
						price = confirmedObject.value * 100
								* confirmedObject.stackSize / 10000;
					confPosition = 125;
				}
				if (!(confirmedObject instanceof InventoryItemQuest)
						&& !(confirmedObject instanceof InventoryItemCash)
						&& confirmedObject.value != 0) {
					int cX = -Inventory.fieldSize * 3 / 2;
					int cY = Gfx.canvasHeight;
					cY += (startTradingY + Inventory.fieldSize * 3);
					cY /= 2;
					confirmedObject.draw(g, centerX + cX, cY - Inventory.fieldSize
							/ 2, Inventory.fieldSize, Inventory.fieldSize,
							false);
					Gfx.drawImage(g, centerX + cX + Inventory.fieldSize
							* 3 / 2, cY, confPosition, 0,
							Graphics.HCENTER | Graphics.VCENTER);
					Gfx.drawImage(g, centerX + cX + Inventory.fieldSize
							* 4 / 2 + Gfx.getImageWidth(confPosition), cY,
							85, 0, Graphics.HCENTER | Graphics.VCENTER);
					Gfx.drawNumber(g, centerX + cX + Inventory.fieldSize
							* 4 / 2 + Gfx.getImageWidth(confPosition), cY + 5
							* scale / 2, price, 3, 90);
				}
			}
		}

		// The cursor is drawn only over the area between the HUD and the strip, and only with the
		// strip on the right.
		if (cursorX > Game.hudWidth && cursorX < inv.startDrawingX
				&& inventoryOrientation == INVENTORY_ORIENTATION_RIGHT) {
			Gfx.drawImage(g, cursorX, cursorY, 70, 4,
					Graphics.HCENTER | Graphics.VCENTER);
		}

		// The dragged item follows the pointer, centered on it and shifted by draggingItemOffsetY.
		if (itemDragging) {
			if (draggingObject != null) {
				int cX = KeyHandler.getPointerX() - Inventory.fieldSize / 2;
				int cY = KeyHandler.getPointerY() - Inventory.fieldSize / 2;
				draggingObject.draw(g, cX, cY + draggingItemOffsetY,
						Inventory.fieldSize, Inventory.fieldSize, false);
			}
		}

	}

	/**
	 * Empty cell frame: 0 when clear, 3 otherwise.
	 */
	public void drawEmptySlot(Graphics g, int x, int y, boolean clear) {
		Gfx.drawImage(g, x, y, 70, clear ? 0 : 3,
				Graphics.TOP | Graphics.LEFT);
	}

}
