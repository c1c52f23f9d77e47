package com.hg.cyberlords.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hg.cyberlords.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Using area 0's objects by tapping them: a terminal and the door it unlocks, containers, a locked desk and its key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObjectsTest {

	private final AreaZero areaZero = new AreaZero();

	@Test
	public void terminalUnlocksDoorThenContainerKeyAndLockedDesk() {
		areaZero.newGame();
		final GameObjectInteractive terminal = AreaZero.object(2), door = AreaZero.object(1), box = AreaZero.object(3),
				key = AreaZero.object(4), desk = AreaZero.object(5);
		assertTrue(door.isLocked);
		assertTrue(desk.isLocked);

		// the door is locked by the terminal: using it shows the terminal
		areaZero.tapWorld(door.x, door.y);
		assertTrue(areaZero.until(15000, () -> Game.cameraDriveMode));
		assertTrue(areaZero.until(15000, () -> !Game.cameraDriveMode));
		assertTrue(door.isLocked);

		// the terminal's camera drive unlocks and opens the door
		areaZero.tapWorld(terminal.x, terminal.y);
		assertTrue(areaZero.until(15000, () -> Game.cameraDriveMode));
		areaZero.shot("objects-terminal-drive");
		assertTrue(areaZero.until(15000, () -> !Game.cameraDriveMode));
		assertFalse(door.isLocked);
		assertTrue(door.isUsed);
		assertEquals(0x30, Game.bm.mapData[door.x / Game.realTilesize][door.y / Game.realTilesize]);

		areaZero.tapWorld(box.x, box.y);
		assertTrue(areaZero.until(15000, () -> box.isUsed));
		assertEquals(0, box.inventory.items.size());

		// the desk opens with the key: the first use unlocks it, the second empties it
		areaZero.tapWorld(key.x, key.y);
		assertTrue(areaZero.until(15000, () -> AreaZero.groupHas(2000)));
		areaZero.tapWorld(desk.x - Game.realTilesize / 3, desk.y - Game.realTilesize / 3);
		assertTrue(areaZero.until(15000, () -> !desk.isLocked));
		assertFalse(AreaZero.groupHas(2000));
		areaZero.tapTile(18, 23); // a hero already at the using point gets no path: step away first
		areaZero.until(10000, () -> AreaZero.hero().currentPath == null);
		areaZero.tapWorld(desk.x - Game.realTilesize / 3, desk.y - Game.realTilesize / 3);
		assertTrue(areaZero.until(15000, () -> desk.isUsed));
		assertEquals(0, desk.inventory.items.size());
		assertTrue(AreaZero.groupHas(1));
		areaZero.shot("objects-desk-opened");
	}
}
