/*
 * Holds a list of game items and knowledge entries with a running cash total, and renders it as a
 * scrollable strip of cells in one row or one column. Items enter through addItem, which tops up
 * existing stacks with the same id, splits the rest into new stacks no larger than maxStackSize
 * and inserts them by sortOrder. They leave through the consumeItem family, which drains matching
 * stacks from the end of the list. createItemByID builds the matching item class from an id, and
 * transferItems moves accepted entries in from another inventory. For display, prepareDraw must
 * run before run and draw, because it sets the layout that run's scrolling and draw's clipping
 * read; updateDraw recomputes that layout from the current item count.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

import java.util.Vector;

public class Inventory {
	public final static int standard_scale = 2;
	public final static int scale = Config.SCALE;
	/**
	 * Edge length of one square item cell in pixels; at the standard scale of 2 it is 20, and it
	 * grows in proportion with Config.SCALE.
	 */
	public final static int fieldSize = scale * 20 / standard_scale;
	public final static int arrowSize = scale * 0 / standard_scale;

	/**
	 * Cursor position in pixels inside the visible window; selectorOffset is how far the window
	 * has scrolled, so their sum is the cursor's position along the whole strip.
	 */
	public int selectorPosition = 0;
	/**
	 * Absolute pixel target the cursor glides toward in run; flick input pushes it, and run clamps
	 * it to the first and last cell.
	 */
	public int selectorGotoPosition;
	public int selectorOffset = 0;;
	/**
	 * Index of the cell under the cursor, recomputed at the end of every run.
	 */
	public int selectedItem = 0;

	/**
	 * Acceptance flags checked by transferItems: knowledge entries and ordinary items are taken
	 * only when the matching flag is set.
	 */
	public boolean mayContainKnowledge;

	public boolean mayContainItems;

	public Vector items = new Vector();

	/**
	 * Sum of cash amounts, kept in step by addItem, consumeItem and transferItems rather than
	 * recounted from the stacks.
	 */
	public int totalCash = 0;

	/**
	 * Owner of the inventory; only when it is a HeroCharacterRoster does addItem queue tutorial
	 * triggers and achievements.
	 */
	public Object parent;

	public Inventory(boolean may_contain_items, boolean may_contain_knowledge,
			Object parent) {
		mayContainKnowledge = may_contain_knowledge;
		mayContainItems = may_contain_items;
		this.parent = parent;
	}

	/**
	 * Walks the other inventory by index and steps i back after each removal, so the element that
	 * slides into slot i is not skipped. Knowledge entries are added only if this inventory does
	 * not already hold that many, yet they are removed from the source either way; other items are
	 * always added. Entries this inventory does not accept stay in the source.
	 */
	public void transferItems(Inventory items_container) {
		InventoryItem item;
		for (int i = 0; i < items_container.items.size(); i++) {
			item = (InventoryItem) items_container.items.elementAt(i);
			if (item.isKnowledge && mayContainKnowledge) {
				if (!hasItem(item))
					addItem(item);
				items_container.items.removeElement(item);
				i--;
			}
			if (!item.isKnowledge && mayContainItems) {
				addItem(item);
				// Keeps the source's cash total in step with the cash item leaving it.
				if (item instanceof InventoryItemCash)
					items_container.totalCash -= item.stackSize;
				items_container.items.removeElement(item);
				i--;
			}
		}
	}

	/**
	 * Builds a copy whose items are clones of this inventory's, added through addItem so stacks
	 * re-merge and totalCash is rebuilt; the copy's parent is this inventory, not this inventory's
	 * parent.
	 */
	public Inventory clone() {
		Inventory new_inventory = new Inventory(mayContainItems,
				mayContainKnowledge, this);
		for (int i = 0; i < items.size(); i++) {
			new_inventory.addItem(((InventoryItem) (items.elementAt(i)))
					.clone());
		}
		return new_inventory;
	}

	/**
	 * Checks every design table in turn, comparing the id with column 0 of each row; a match in a
	 * later table replaces an earlier one, and the id ranges below override them all. Returns null
	 * when nothing matches. Armor and implant items ignore itemStackSize.
	 */
	public InventoryItem createItemByID(int newItemID, int itemStackSize) {
		InventoryItem newItem = null;

		for (int i = 0; i < GameDesignItems.weapons.length; i++) {
			if (newItemID == GameDesignItems.weapons[i][0]) {
				newItem = new InventoryItemWeapon(newItemID, itemStackSize);
			}
		}
		for (int i = 0; i < GameDesignItems.specialItems.length; i++) {
			if (newItemID == GameDesignItems.specialItems[i][0]) {
				newItem = new InventoryItemSpecial(newItemID, itemStackSize);
			}
		}
		for (int i = 0; i < GameDesignItems.ammo.length; i++) {
			if (newItemID == GameDesignItems.ammo[i][0]) {
				newItem = new InventoryItemAmmo(newItemID, itemStackSize);
			}
		}
		for (int i = 0; i < GameDesignItems.questItems.length; i++) {
			if (newItemID == GameDesignItems.questItems[i][0]) {
				newItem = new InventoryItemQuest(newItemID, itemStackSize);
			}
		}
		for (int i = 0; i < GameDesignItems.armor.length; i++) {
			if (newItemID == GameDesignItems.armor[i][0]) {
				newItem = new InventoryItemArmor(newItemID);
			}
		}
		for (int i = 0; i < GameDesignImplants.implants.length; i++) {
			if (newItemID == GameDesignImplants.implants[i][0]) {
				newItem = new InventoryItemImplants(newItemID);
			}
		}

		// ids 9001..9500 encode a cash amount, 4001..4500 an ammo amount
		if (newItemID == 9000) {
			newItem = new InventoryItemCash(itemStackSize);
		} else if ((newItemID > 9000)
				&& (newItemID <= 9500)) {
			// The id itself carries the amount: 9250 gives a cash item of 250, and itemStackSize
			// is ignored.
			newItem = new InventoryItemCash(newItemID
					- 9000);
		} else if ((newItemID > 4000)
				&& (newItemID <= 4500)) {
			// Likewise 4120 becomes an ammo item with id 4000 and a count of 120.
			newItem = new InventoryItemAmmo(4000,
					newItemID - 4000);
		}
		return newItem;
	}

	public void addItem(InventoryItem newItem) {
		addItem(newItem, true);
	}

	/**
	 * With autostack false no existing stack is topped up, but the insert position still follows
	 * sortOrder. newItem itself is never inserted; fresh objects of its class are, and newItem's
	 * stackSize is overwritten with the size of the last new stack.
	 */
	public void addItem(InventoryItem newItem, boolean autostack) {
		int itemCountToBeAdded = newItem.stackSize;

		boolean isCashItem = newItem instanceof InventoryItemCash;

		if (isCashItem) {
			totalCash += itemCountToBeAdded;
		}

		int firstIndex = -1;
		int lastPostion = -1;
		for (int i = 0; i < items.size(); i++) {
			InventoryItem inventoryItem = (InventoryItem) items.elementAt(i);
			// Example with maxStackSize 10: an existing stack of 8 takes 2 of 5 incoming, leaving
			// 3 for new stacks, and firstIndex points at that stack so new stacks go right after
			// it.
			if (inventoryItem.id == newItem.id && autostack) {
				if (inventoryItem.stackSize <= inventoryItem.maxStackSize) {
					int diff2max_stack = inventoryItem.maxStackSize
							- inventoryItem.stackSize;
					int diff_stack = Math.min(diff2max_stack,
							itemCountToBeAdded);
					inventoryItem.stackSize += diff_stack;
					itemCountToBeAdded -= diff_stack;
					firstIndex = i;
				}
				// An autostacked implant whose id is already held adds nothing.
				if (newItem instanceof InventoryItemImplants) {
					itemCountToBeAdded = 0;
				}
			}
			// Until a stack match is found, remembers the first item with a lower sortOrder, so
			// the new item goes before it and higher sortOrder values stay ahead of lower ones.
			if ((newItem.sortOrder > inventoryItem.sortOrder)
					&& (firstIndex < 0) && (lastPostion < 0)) {
				lastPostion = i;
			}
		}

		if (firstIndex >= 0) {
			lastPostion = firstIndex + 1;
		}

		// No lower-ranked item and no match: append at the end.
		if (lastPostion == -1) {
			lastPostion = items.size();
		}

		// Splits what is left into stacks of at most maxStackSize; for example, 23 with a maximum
		// of 10 gives 10, 10 and 3, each inserted in sequence at lastPostion.
		int dummyCount = itemCountToBeAdded;
		while (dummyCount > 0) {
			int diff_stack = Math.min(newItem.maxStackSize, dummyCount);
			newItem.stackSize = diff_stack;
			dummyCount -= diff_stack;

			// Armor and implant constructors take no count, so these entries are built from the id
			// alone.
			if (newItem instanceof InventoryItemArmor) {
				InventoryItemArmor appendItem = new InventoryItemArmor(
						newItem.id);
				items.insertElementAt(appendItem, lastPostion);
			}

			if (newItem instanceof InventoryItemWeapon) {
				InventoryItemWeapon appendItem = new InventoryItemWeapon(
						newItem.id, diff_stack);
				items.insertElementAt(appendItem, lastPostion);
			}
			if (newItem instanceof InventoryItemSpecial) {
				InventoryItemSpecial appendItem = new InventoryItemSpecial(
						newItem.id, diff_stack);
				items.insertElementAt(appendItem, lastPostion);
			}

			if (isCashItem) {
				InventoryItemCash cashItem = new InventoryItemCash(diff_stack);
				items.insertElementAt(cashItem, lastPostion);
			}

			if (newItem instanceof InventoryItemQuest) {
				InventoryItemQuest appendItem = new InventoryItemQuest(
						newItem.id, diff_stack);
				items.insertElementAt(appendItem, lastPostion);
			}

			if (newItem instanceof InventoryItemAmmo) {
				InventoryItemAmmo appendItem = new InventoryItemAmmo(newItem.id,
						diff_stack);
				items.insertElementAt(appendItem, lastPostion);
			}

			if (newItem instanceof InventoryItemImplants) {
				InventoryItemImplants appendItem = new InventoryItemImplants(
						newItem.id);

				items.insertElementAt(appendItem, lastPostion);

				// Only the hero's own inventory queues the implant's tutorial trigger and calls
				// Game.ach.add with 14 and an index, both chosen by implant id.
				if (Game.gtm != null && this.parent instanceof HeroCharacterRoster) {
					int tutorialtrigger = -1;
					int achievementIndex = -1;
					switch (appendItem.id) {
					case 10000:
						tutorialtrigger = 121;
						achievementIndex = 0;
						break;
					case 10002:
						tutorialtrigger = 122;
						achievementIndex = 1;
						break;
					case 10003:
						tutorialtrigger = 123;
						achievementIndex = 2;
						break;
					case 10011:
						tutorialtrigger = 124;
						achievementIndex = 3;
						break;
					case 10012:
						tutorialtrigger = 125;
						achievementIndex = 4;
						break;
					case 10013:
						tutorialtrigger = 126;
						achievementIndex = 5;
						break;
					case 10021:
						tutorialtrigger = 127;
						achievementIndex = 6;
						break;
					case 10022:
						tutorialtrigger = 128;
						achievementIndex = 7;
						break;
					case 10023:
						tutorialtrigger = 129;
						achievementIndex = 8;
						break;
					case 10031:
						tutorialtrigger = 130;
						achievementIndex = 9;
						break;
					case 10032:
						tutorialtrigger = 131;
						achievementIndex = 10;
						break;
					case 10033:
						tutorialtrigger = 132;
						achievementIndex = 11;
						break;
					default:
						tutorialtrigger = -1;
						break;
					}
					Game.gtm.addTutorialTriggerToQueue(tutorialtrigger);
					if (achievementIndex >= 0) {
						Game.ach.add(
								14,
								achievementIndex);
					}
				}
			}

			// Advances the insertion point so later chunks follow the one just inserted.
			lastPostion += 1;
		}

		// Refreshes the hero's ammo count after every add, whichever inventory received the item.
		if (Game.hcr != null) {
			Game.hcr.updateAmmoAmmount();
		}

		// Queues first-time tutorials by item class and category for the hero's inventory; only
		// trigger 103 is also marked as set here.
		if (parent instanceof HeroCharacterRoster && Game.gtm != null) {
			if (newItem instanceof InventoryItemArmor) {
				if (!Game.gtm
						.getGameTrigger(100)
						&& newItem.category == 0) {
					Game.gtm.addTutorialTriggerToQueue(100);
				}
				if (!Game.gtm
						.getGameTrigger(101)
						&& newItem.category == 1) {
					Game.gtm.addTutorialTriggerToQueue(101);
				}
				if (!Game.gtm
						.getGameTrigger(102)
						&& newItem.category == 2) {
					Game.gtm.addTutorialTriggerToQueue(102);
				}

			}
			if (newItem instanceof InventoryItemWeapon) {
				if (!Game.gtm
						.getGameTrigger(103)
						&& newItem.category == 0) {
					Game.gtm.addTutorialTriggerToQueue(103);
					Game.gtm.setGameTrigger(103);
				}
			}

			if (newItem instanceof InventoryItemImplants) {
				if (!Game.gtm
						.getGameTrigger(106)) {
					Game.gtm.addTutorialTriggerToQueue(106);
				}
			}

			if (newItem instanceof InventoryItemWeapon) {
				if (!Game.gtm
						.getGameTrigger(120)
						&& newItem.category == 10) {
					Game.gtm.addTutorialTriggerToQueue(120);
				}
				if (!Game.gtm
						.getGameTrigger(109)
						&& newItem.category == 50) {
					Game.gtm.addTutorialTriggerToQueue(109);
				}
			}

			if (newItem instanceof InventoryItemSpecial) {
				if (!Game.gtm
						.getGameTrigger(108)
						&& newItem.category == 101) {
					Game.gtm.addTutorialTriggerToQueue(108);
				}

				if (!Game.gtm
						.getGameTrigger(110)
						&& newItem.category == 100) {
					Game.gtm.addTutorialTriggerToQueue(110);
				}
			}
		}
	}

	/**
	 * Sums the stack sizes of every entry with the same id; asking for 5 while holding stacks of 3
	 * and 4 leaves -2 and returns true. A request of 0 or less is always met.
	 */
	public boolean hasItem(InventoryItem itemRequiered) {
		int requiredItemCount = itemRequiered.stackSize;

		for (int i = items.size() - 1; i >= 0; i--) {
			InventoryItem currentItem = (InventoryItem) items.elementAt(i);
			if (currentItem.id == itemRequiered.id) {
				requiredItemCount -= currentItem.stackSize;
			}
		}

		return !(requiredItemCount > 0);
	}

	public boolean consumeFullItem(InventoryItem consumedItem) {
		return consumeItem(consumedItem, consumedItem.stackSize);
	}

	public boolean consumeItem(InventoryItem consumedItem) {
		// Takes the per-use amount stored in the item's consume field.
		return consumeItem(consumedItem, consumedItem.consume);
	}

	public boolean consumeOneOfItem(InventoryItem consumedItem) {
		return consumeItem(consumedItem, 1);
	}

	/**
	 * totalCash is reduced by the full requested amount before the stacks are walked. Walking
	 * backwards lets removeElementAt run without skipping entries and drains the last stacks
	 * first: with stacks of 10 and 3, consuming 5 removes the 3 and leaves 8. Returns false when
	 * too few were held, after removing every matching stack.
	 */
	public boolean consumeItem(InventoryItem consumedItem, int stackSize) {
		int itemStackSize = stackSize;

		if (consumedItem instanceof InventoryItemCash) {
			totalCash -= itemStackSize;
		}

		for (int i = items.size() - 1; i >= 0; i--) {
			InventoryItem currentItem = (InventoryItem) items.elementAt(i);
			if (currentItem.id == consumedItem.id) {
				if (itemStackSize >= currentItem.stackSize) {
					itemStackSize -= currentItem.stackSize;
					currentItem.stackSize = 0;
					items.removeElementAt(i);
				} else {
					currentItem.stackSize -= itemStackSize;
					itemStackSize = 0;
				}
			}
		}

		return !(itemStackSize > 0);
	}

	/**
	 * Advances the cursor by one frame; it relies on numberOfDrawableFields and requiredItemSize
	 * having been set by prepareDraw or updateDraw.
	 */
	public void run() {
		if (Game.inventoryFlickMoveCounter > 0) {
			Game.inventoryFlickMoveCounter--;
			selectorGotoPosition += Game.inventoryFlickMoveDirection;
			// slow down
			Game.inventoryFlickMoveDirection = (int) (Game.inventoryFlickMoveDirection * 0.75f);
		}

		// Percentage of the remaining distance covered in each frame.
		int justifySpeed = Game
				.capChangeSpeedBasedOnTimeSpan(HG.CURRENT_DELAY / 2);

		// Pulls the scroll back when the window would run past the last cell, for example after
		// items were removed.
		if (selectorOffset + numberOfDrawableFields * fieldSize > items.size()
				* fieldSize) { // scrollOffset correction
			selectorOffset = items.size() * fieldSize
					- numberOfDrawableFields * fieldSize;
		}

		if (selectorGotoPosition < 0) { // goto correction
			selectorGotoPosition = 0;
		}

		if (selectorGotoPosition > (items.size() - 1) * fieldSize) {
			selectorGotoPosition = (items.size() - 1) * fieldSize;
		}

		// Moves the cursor justifySpeed percent of the way toward the goal, at least one pixel.
		// Once it passes the window centre (requiredItemSize/2 - fieldSize/2), the excess scrolls
		// the window instead. If the scroll would exceed its maximum, the excess goes back into
		// the cursor, so near the ends the cursor leaves the centre.
		if (selectorPosition + selectorOffset < selectorGotoPosition) { // move
																		// to
																		// the
																		// half
			int justify = (selectorGotoPosition - (selectorPosition + selectorOffset))
					* justifySpeed / 100;
			if (justify == 0) {
				justify = 1;
			}
			selectorPosition += justify;
			if (selectorPosition > requiredItemSize / 2 - fieldSize / 2) {
				selectorOffset += selectorPosition
						- (requiredItemSize / 2 - fieldSize / 2);
				selectorPosition = requiredItemSize / 2 - fieldSize / 2;
			}
			if (selectorOffset > items.size() * fieldSize - requiredItemSize) {
				selectorPosition += selectorOffset
						- (items.size() * fieldSize - requiredItemSize);
				selectorOffset = items.size() * fieldSize - requiredItemSize;
			}
		}

		// Mirror of the case above for moving backwards: justify is negative here, and any
		// negative scroll is handed back to the cursor.
		if (selectorPosition + selectorOffset > selectorGotoPosition) { // move
																		// to
																		// the
																		// half
			int justify = (selectorGotoPosition - (selectorPosition + selectorOffset))
					* justifySpeed / 100;
			if (justify == 0) {
				justify = -1;
			}
			selectorPosition += justify;
			if (selectorPosition < requiredItemSize / 2 - fieldSize / 2) {
				selectorOffset += selectorPosition
						- (requiredItemSize / 2 - fieldSize / 2);
				selectorPosition = requiredItemSize / 2 - fieldSize / 2;
			}
			if (selectorOffset < 0) {
				selectorPosition += selectorOffset;
				selectorOffset = 0;
			}
		}

		// Rounds to the nearest cell: with fieldSize 20, an absolute position of 50 gives (50 +
		// 10) / 20 = 3.
		selectedItem = (selectorPosition + selectorOffset + fieldSize / 2)
				/ fieldSize;
	}

	public int drawingWidth;
	public int drawingHeight;
	public int startDrawingX, startDrawingY;
	public int startDrawingOffsetX, startDrawingOffsetY;
	public int yDir, xDir;
	public int requiredItemSize;
	public int requiredTotalSize;
	public int numberOfDrawableFields;
	public int numberOfDrawableItems;
	public HeroCharacterScreen drawingParent;

	/**
	 * Stores the drawing area and picks the layout direction: an area wider than it is tall lays
	 * cells along x, otherwise along y. xDir and yDir are the unit steps draw uses.
	 */
	public void prepareDraw(int x, int y, int width, int height,
			HeroCharacterScreen parent) {
		drawingParent = parent;
		drawingWidth = width;
		drawingHeight = height;
		this.startDrawingX = x;
		this.startDrawingY = y;
		startDrawingOffsetX = 0;
		startDrawingOffsetY = 0;

		if (width > height) {
			xDir = 1;
			yDir = 0;
		} else {
			xDir = 0;
			yDir = 1;
		}

		updateDraw();
	}

	/**
	 * Fits as many whole cells as the long side allows, capped at the item count, and centres
	 * them. A 130-pixel-wide area with 20-pixel cells holds 6 cells (120 pixels, offset 5); with
	 * only 3 items it holds 3 (offset 35).
	 */
	public void updateDraw() {
		if (drawingWidth > drawingHeight) {
			numberOfDrawableFields = (drawingWidth - 2 * arrowSize) / fieldSize;
			if (numberOfDrawableFields > items.size()) {
				numberOfDrawableFields = items.size();
			}
			requiredTotalSize = 2 * arrowSize + numberOfDrawableFields
					* fieldSize;
			requiredItemSize = numberOfDrawableFields * fieldSize;
			startDrawingOffsetX = (drawingWidth - requiredTotalSize) / 2;
		} else {
			numberOfDrawableFields = (drawingHeight - 2 * arrowSize)
					/ fieldSize;
			if (numberOfDrawableFields > items.size()) {
				numberOfDrawableFields = items.size();
			}
			requiredTotalSize = 2 * arrowSize + numberOfDrawableFields
					* fieldSize;
			requiredItemSize = numberOfDrawableFields * fieldSize;
			startDrawingOffsetY = (drawingHeight - requiredTotalSize) / 2;
		}
	}

	/**
	 * itemFlags, when given, needs an entry per item: bit 2 picks frame 1 of image 70 as the cell
	 * background and wins over bit 1, which picks frame 2; otherwise frame 0 is used.
	 */
	public void draw(Graphics g, boolean drawSelector, int[] itemFlags) {
		int nextItemX = startDrawingX + startDrawingOffsetX;
		int nextItemY = startDrawingY + startDrawingOffsetY;

		if (arrowSize > 0) {
			g.setColor(0xFFFF00);
			g.fillRect(nextItemX + 1, nextItemY + 1, fieldSize - xDir
					* arrowSize - 2, fieldSize - yDir * arrowSize - 2);
		}

		nextItemY += yDir * arrowSize;
		nextItemX += xDir * arrowSize;
		int clipXOffset = 0;
		int clipYOffset = 0;

		// Clips to the visible window and shifts cells back by selectorOffset, so scrolling is a
		// pure translation; the same box is registered with Pointer for touch input.
		if (drawingWidth > drawingHeight) { // horizontal view
			g.setClip(nextItemX, nextItemY, requiredItemSize, drawingHeight,
					true);
			clipXOffset -= selectorOffset;
			Pointer.setPointerBox(Pointer.POINTER_INVENTORY_HORIZONTAL_BOX,
					nextItemX, nextItemY, requiredItemSize, drawingHeight);
		} else {
			g.setClip(nextItemX, nextItemY, drawingWidth, requiredItemSize,
					true);
			clipYOffset -= selectorOffset;
			Pointer.setPointerBox(Pointer.POINTER_INVENTORY_VERTICAL_BOX,
					nextItemX, nextItemY, drawingWidth, requiredItemSize);
		}

		for (int i = 0; i < items.size(); i++) {
			InventoryItem item = (InventoryItem) (items.elementAt(i));
			// draw item

			if (itemFlags != null) {
				if ((itemFlags[i] & 2) > 0) {

					Gfx.drawImage(g, nextItemX + clipXOffset, nextItemY
							+ clipYOffset,
							70, 1, 20);
				} else if ((itemFlags[i] & 1) > 0) {
					Gfx.drawImage(g, nextItemX + clipXOffset, nextItemY
							+ clipYOffset,
							70, 2, 20);
				} else {
					Gfx.drawImage(g, nextItemX + clipXOffset, nextItemY
							+ clipYOffset,
							70, 0, 20);
				}
			}

			// The cell being dragged is not drawn in place; it is handed to the screen as
			// draggingObject instead.
			if (drawingParent.itemDragging
					&& drawingParent.draggingItem == 5
					&& drawingParent.draggingPart == i) {
				drawingParent.draggingObject = item;
			} else {
				if (item != null) {
					item.draw(g, nextItemX + clipXOffset, nextItemY
							+ clipYOffset, fieldSize, fieldSize, false);
				}
			}
			nextItemY += yDir * fieldSize;
			nextItemX += xDir * fieldSize;
		}

		// draw arrows
		int arrowOffset = (2 * scale / standard_scale)
				* Util.sinLook((Game.gameTime / 2) % 512) / 65536;

		// The arrows bob by an offset taken from Util.sinLook over a 512-step cycle of half the
		// game time, scaled by 2 * scale / standard_scale and divided by 65536. The back arrow
		// shows once the window has scrolled. The forward arrow shows while selectorOffset +
		// requiredItemSize is still short of the strip length.
		if (drawingWidth > drawingHeight) { // horizontal view
			if (clipXOffset < 0) {
				Gfx.drawImage(g, startDrawingX
						+ startDrawingOffsetX
						+ arrowSize
						+ Gfx.getImageWidth(99) + arrowOffset,
						nextItemY + fieldSize / 2, 99,
						0,
						3);
			}
			if (clipXOffset - requiredItemSize > -items.size() * fieldSize) {
				Gfx.drawImage(g, startDrawingX + startDrawingOffsetX
						+ requiredItemSize + arrowSize
						- Gfx.getImageWidth(99) - arrowOffset,
						nextItemY + fieldSize / 2, 99,
						1,
						3);
			}
			// The selector frame is drawn only when requested and the key handler is in control
			// mode 1, at selectorPosition inside the window.
			if (drawSelector
					&& KeyHandler.getControlMode() == 1) {
				Gfx.drawImage(g, startDrawingX + startDrawingOffsetX
						+ arrowSize + selectorPosition, nextItemY, 70,
						4, 20);
			}
		} else { // vertical view
			if (clipYOffset < 0) {
				Gfx.drawImage(g, nextItemX + fieldSize / 2,
						(startDrawingY + startDrawingOffsetY + arrowSize + arrowOffset)
								+ Gfx.getImageWidth(100),
						100,
						0, 3);
			}
			if (clipYOffset - requiredItemSize > -items.size() * fieldSize) {
				Gfx.drawImage(g, fieldSize / 2 + nextItemX,
						startDrawingY + startDrawingOffsetY + arrowSize
								- Gfx.getImageWidth(100)
								+ requiredItemSize - arrowOffset,
						100,
						1, 3);
			}
			if (drawSelector
					&& KeyHandler.getControlMode() == 1) {
				Gfx.drawImage(g, nextItemX, startDrawingY + startDrawingOffsetY
						+ arrowSize + selectorPosition, 70,
						4, 20);
			}
		}

		// The clip is dropped only after the arrows and the selector are drawn, so they are cut to
		// the window too.
		g.resetClip();

		// Moves past the end of the strip, where a trailing arrow box would go.
		if (drawingWidth > drawingHeight) { // horizontal view
			nextItemX = startDrawingX + startDrawingOffsetX + arrowSize
					+ requiredItemSize;
		} else {
			nextItemY = startDrawingY + startDrawingOffsetY + arrowSize
					+ requiredItemSize;
		}

		// draw arrows
		if (arrowSize > 0) {
			g.setColor(0xFFFF00);
			g.fillRect(nextItemX + 1, nextItemY + 1, fieldSize - xDir
					* arrowSize - 2, fieldSize - yDir * arrowSize - 2);
		}
	}
}
