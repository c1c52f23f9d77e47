/*
 * Checks that a mine and a sentry gun can each be placed and picked up again, in one new game, by
 * driving the game through AreaZero. placeAndPickUp does the whole round trip: it equips the item
 * in the hero's first use slot, chooses it on the radial menu, taps a tile to place it, then walks
 * aside and taps the placed object to take it back. Its checks read state shared across the game:
 * Game's target-select flags, the object manager's placeable list and the hero's slot. Because of
 * this, each call needs that list to be empty when it starts.
 */
package com.hg.cyberlords.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hg.cyberlords.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Mines and sentry guns: placed through the radial menu and a tap on the ground, picked up with a tap on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceablesTest {

	private final AreaZero areaZero = new AreaZero();

	private void placeAndPickUp(int itemId, int option, Class<?> placed, int tx, int ty) {
		final MovingObjectHero hero = AreaZero.hero();
		hero.useSlots[0] = new InventoryItemSpecial(itemId, 1); // equipped, as the inventory screen does
		areaZero.openRadial(hero);
		areaZero.shot("radial-" + itemId);
		areaZero.chooseRadial(option);
		assertTrue(Game.cursorTargetSelectMode);
		assertEquals(-1, Game.cursorTargetKind);

		areaZero.tapTile(tx, ty);
		// Placing is asynchronous after the tap, so the list is polled for up to 15 seconds rather
		// than checked at once.
		assertTrue(areaZero.until(15000, () -> Game.gom.gameObjectsPlaceableHelpers.size() == 1));
		final GameObjectPlaceableHelper helper = (GameObjectPlaceableHelper) Game.gom.gameObjectsPlaceableHelpers.elementAt(0);
		assertEquals(placed, helper.getClass());
		assertEquals(hero, helper.owner);
		assertNull(hero.useSlots[0]);
		areaZero.host.run(1000);
		areaZero.shot("placed-" + itemId);

		areaZero.tapTile(tx + 2, ty + 1); // step aside, then pick it up
		// This wait is not asserted; it only gives the walk up to 8 seconds to end before the
		// helper is tapped.
		areaZero.until(8000, () -> hero.currentPath == null);
		areaZero.tapWorld(helper.x, helper.y);
		assertTrue(areaZero.until(15000, () -> Game.gom.gameObjectsPlaceableHelpers.size() == 0));
		// Picking up puts an item with the same id back in the emptied first slot.
		assertEquals(itemId, hero.useSlots[0].id);
	}

	@Test
	public void mineAndSentryArePlacedAndPickedUp() {
		areaZero.newGame();
		placeAndPickUp(1100, HeroOptions.OPTION_USE_MINES, GameObjectMine.class, 17, 15);
		placeAndPickUp(1200, HeroOptions.OPTION_USE_SENTRY, GameObjectSentry.class, 17, 17);
	}
}
