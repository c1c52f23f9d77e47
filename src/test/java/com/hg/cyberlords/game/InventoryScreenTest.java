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

	private final AreaZero j = new AreaZero();

	@Test
	public void equipSwapInfoAndRemoveAWeapon() {
		j.newGame();
		j.acceptMessages = false;
		Inventory group = Game.hcr.groupInventory; // as if found in the area's containers
		group.addItem(group.createItemByID(0, 1));
		group.addItem(group.createItemByID(1, 1));
		final MovingObjectHero hero = AreaZero.hero();

		j.host.key(KeyEvent.KEYCODE_SEARCH);
		assertTrue(Game.characterInventoryMode);
		j.host.run(1000);
		j.shot("inventory-open");
		j.dismissMessages(); // its tutorial

		// equip: the empty right hand, then the pistol
		j.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		j.tapRow(AreaZero.carried(0));
		assertEquals(0, hero.useSlots[0].id);
		assertNull(AreaZero.carried(0));

		// swap for the knife, confirmed in a message
		j.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		j.tapRow(AreaZero.carried(1));
		assertTrue(Game.messageOptionSelectMode);
		j.shot("inventory-swap");
		j.pickOption(0);
		assertEquals(1, hero.useSlots[0].id);
		assertTrue(AreaZero.carried(0) != null);

		// info on the equipped knife, and remove it from there
		j.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		j.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_RIGHT_ARM, 0);
		assertTrue(Game.messageOptionSelectMode);
		j.host.run(500);
		j.shot("inventory-info");
		j.pickOption(1);
		assertNull(hero.useSlots[0]);
		assertTrue(AreaZero.carried(1) != null);

		j.host.run(1000);
		j.host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Game.characterInventoryMode);
	}
}
