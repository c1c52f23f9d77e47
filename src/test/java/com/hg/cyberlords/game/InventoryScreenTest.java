/*
 * Opens the inventory screen with the search key on a new area-0 game and works its equipment
 * cells through AreaZero's taps. A tap on a cell and then on a list row equips or swaps, and two
 * taps on a cell open its info with a remove option. Equipped items leave the list that carried()
 * reads, and removed ones return to it. The second test takes a hired hero's helmet off, saves to
 * slot 1, loads it and checks the loaded roster.
 */
package com.hg.cyberlords.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hg.cyberlords.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The inventory screen: equip, swap, item info, remove. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InventoryScreenTest {

	private final AreaZero areaZero = new AreaZero();

	@Test
	public void equipSwapInfoAndRemoveAWeapon() {
		areaZero.newGame();
		// With this off, until() accepts nothing on its way, so each message here is answered by
		// the test's own steps.
		areaZero.acceptMessages = false;
		Inventory group = Game.hcr.groupInventory; // as if found in the area's containers
		group.addItem(group.createItemByID(0, 1));
		group.addItem(group.createItemByID(1, 1));
		final MovingObjectHero hero = AreaZero.hero();

		areaZero.host.key(KeyEvent.KEYCODE_SEARCH);
		assertTrue(Game.characterInventoryMode);
		areaZero.host.run(1000);
		areaZero.shot("inventory-open");
		areaZero.dismissMessages(); // its tutorial

		// equip: the empty right hand, then the pistol
		areaZero.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		// The right hand is empty, so a row tap equips at once with no confirmation to answer.
		areaZero.tapRow(AreaZero.carried(0));
		assertEquals(0, hero.useSlots[0].id);
		assertNull(AreaZero.carried(0));

		// swap for the knife, confirmed in a message
		areaZero.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		areaZero.tapRow(AreaZero.carried(1));
		assertTrue(Game.messageOptionSelectMode);
		areaZero.shot("inventory-swap");
		areaZero.pickOption(0);
		assertEquals(1, hero.useSlots[0].id);
		assertTrue(AreaZero.carried(0) != null);

		// info on the equipped knife, and remove it from there
		areaZero.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		// The second tap on the same cell opens its info, whose option 1 removes the item.
		areaZero.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		assertTrue(Game.messageOptionSelectMode);
		areaZero.host.run(500);
		areaZero.shot("inventory-info");
		areaZero.pickOption(1);
		assertNull(hero.useSlots[0]);
		assertTrue(AreaZero.carried(1) != null);

		areaZero.host.run(1000);
		areaZero.host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Game.characterInventoryMode);
	}

	@Test
	public void armourTakenOffStaysOffAfterSavingAndLoading() {
		areaZero.newGame();
		areaZero.acceptMessages = false;
		MovingObjectHero diana = AreaZero.hire(GameDesignHeroes.HERO_3, 1);
		assertEquals(3100, diana.armor[0].id); // she comes with a helmet

		areaZero.host.key(KeyEvent.KEYCODE_SEARCH);
		areaZero.host.run(1000);
		areaZero.dismissMessages(); // its tutorial
		// Portrait 1 selects the hired hero, so the head cell tapped next is hers.
		areaZero.host.tapBox(Pointer.POINTER_PORTRAIT_BOX_0 + 1);
		areaZero.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_HEAD, 0);
		areaZero.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_HEAD, 0);
		areaZero.pickOption(1); // remove
		assertNull(diana.armor[0]);
		areaZero.host.run(1000);
		areaZero.dismissMessages(); // the head armour tutorial
		areaZero.host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Game.characterInventoryMode);

		SaveGameManager.performSaveFromView(1); // as the quick menu's save and load buttons do
		areaZero.host.run(2000);
		HeroCharacterRoster saved = Game.hcr;
		SaveGameManager.performLoadFromView(1);
		// Loading builds a new roster, so a changed reference marks the load as done before
		// awaitGame.
		areaZero.until(30000, () -> Game.hcr != saved);
		areaZero.host.awaitGame();
		assertNull(Game.hcr.activeHeroes[1].armor[0]);
		// The helmet is back in the group inventory rather than lost.
		assertTrue(AreaZero.groupHas(3100));
	}
}
