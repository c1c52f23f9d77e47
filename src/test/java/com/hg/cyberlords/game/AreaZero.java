package com.hg.cyberlords.game;

import com.hg.cyberlords.Host;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/** What the in-game job tests of this package share: a new game in area 0 and taps on its world. */
final class AreaZero {

	final Host host = new Host(false);

	void newGame() {
		host.newGame();
	}

	/** Pans the camera over a world point as a drag does, then taps it. */
	void tapWorld(int wx, int wy) {
		Game.gotoCameraX = wx - Game.centerX;
		Game.gotoCameraY = wy - Game.centerY;
		host.run(1500);
		until(10000, () -> hero().usingState == 0);
		if (acceptMessages) {
			dismissMessages();
		}
		host.tap(Game.hudWidth + wx - Game.cameraX, wy - Game.cameraY);
	}

	/** Accepts the shown message options (tutorials, pop-ups) with the action key. */
	void dismissMessages() {
		for (int i = 0; i < 20 && Game.messageOptionSelectMode; i++) {
			host.key(android.view.KeyEvent.KEYCODE_DPAD_CENTER);
			host.run(300);
		}
	}

	/** Picks option i of the shown message: a tap on its box selects it, a tap on the selected one accepts it. */
	void pickOption(int i) {
		boolean acceptAll = acceptMessages;
		acceptMessages = false;
		until(3000, () -> Game.messageOptionSelectMode && Game.mm.messages[Game.mm.currentSelectMessage] != null
				&& !Game.mm.messages[Game.mm.currentSelectMessage].countingToFadeOut);
		acceptMessages = acceptAll;
		Message m = Game.mm.messages[Game.mm.currentSelectMessage];
		host.tapBox(Pointer.POINTER_MESSAGE_OPTION_BOX_0 + i);
		if (!m.countingToFadeOut) {
			host.tapBox(Pointer.POINTER_MESSAGE_OPTION_BOX_0 + i);
		}
	}

	/** Taps an equipment cell of the inventory screen: part 0 the item, part 1 the implant below it. */
	void tapSlot(int slot, int part) {
		host.tapBox(Pointer.POINTER_EQUIPMENT_SLOT_BOX_0 + slot * 2 + part);
	}

	/** Taps the row of an item in the inventory screen's list. */
	void tapRow(InventoryItem item) {
		Inventory inv = Game.hcr.cScreen.inv;
		int[] b = Pointer.pointerBox[Pointer.POINTER_INVENTORY_VERTICAL_BOX];
		int row = inv.items.indexOf(item);
		host.tap((b[0] + b[2]) / 2, b[1] + row * Inventory.fieldSize + Inventory.fieldSize / 2 - inv.selectorOffset);
		host.run(500);
	}

	/** Opens a hero's radial option menu as a player does: a tap on the hero, a second one if it only selected him. */
	void openRadial(MovingObjectHero h) {
		for (int i = 0; i < 3 && !Game.optionMode; i++) {
			tapWorld(h.x, h.y - Game.realTilesize / 2);
			host.run(300);
		}
		host.run(700); // the wheel unfolds
		dismissMessages(); // the first time, its tutorial
		host.run(300);
	}

	/** Taps an item of the open radial menu. */
	void chooseRadial(int option) {
		for (int i = 0; i < Game.ho.numberOfOptions; i++) {
			if (Game.ho.options[i] == option) {
				host.tapBox(Pointer.POINTER_CIRCLE_OPTION_BOX_0 + i);
				return;
			}
		}
		throw new AssertionError("no radial item " + option + " in " + java.util.Arrays.toString(Game.ho.options) + " of " + Game.ho.hc.name);
	}

	/** Taps the middle of a tile. */
	void tapTile(int tx, int ty) {
		tapWorld(tx * Game.realTilesize + Game.realTilesize / 2, ty * Game.realTilesize + Game.realTilesize / 2);
	}

	/** Whether until() accepts message options (tutorials, pop-ups) on its way. */
	boolean acceptMessages = true;

	/** Runs frames until the condition holds (at most the given time); returns whether it does. */
	boolean until(long millis, Callable<Boolean> c) {
		try {
			for (long t = 0; t < millis && !c.call(); t += Host.FRAME_MS) {
				if (acceptMessages && Game.messageOptionSelectMode) {
					dismissMessages();
				}
				host.run(Host.FRAME_MS);
			}
			return c.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static GameObjectInteractive object(int id) {
		for (int i = 0; i < Game.gom.gameObjectsInteractive.size(); i++) {
			GameObjectInteractive o = (GameObjectInteractive) Game.gom.gameObjectsInteractive.elementAt(i);
			if (o.id == id) {
				return o;
			}
		}
		return null;
	}

	static MovingObjectINC inc(int id) {
		for (int i = 0; i < Game.gom.gameObjectsINC.size(); i++) {
			MovingObjectINC o = (MovingObjectINC) Game.gom.gameObjectsINC.elementAt(i);
			if (o.id == id) {
				return o;
			}
		}
		return null;
	}

	static boolean groupHas(int itemId) {
		for (int i = 0; i < Game.hcr.groupInventory.items.size(); i++) {
			if (((InventoryItem) Game.hcr.groupInventory.items.elementAt(i)).id == itemId) {
				return true;
			}
		}
		return false;
	}

	/** The item of that id in the list the inventory screen shows, or null. */
	static InventoryItem carried(int id) {
		for (Object o : Game.hcr.cScreen.inv.items) {
			if (((InventoryItem) o).id == id) {
				return (InventoryItem) o;
			}
		}
		return null;
	}

	static MovingObjectHero hero() {
		return Game.hcr.activeHeroes[0];
	}

	/** Hires a hero dx tiles beside the first, as the hire event (-37) does. */
	static MovingObjectHero hire(int heroId, int dx) {
		MovingObjectHero first = hero();
		Game.hcr.addHeroToRoster(heroId, first.x + dx * Game.realTilesize, first.y);
		return Game.hcr.activeHeroes[Game.hcr.numberOfHeroes - 1];
	}

	void shot(String name) {
		try {
			host.shot(new File("target/jobs/" + name + ".png"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
