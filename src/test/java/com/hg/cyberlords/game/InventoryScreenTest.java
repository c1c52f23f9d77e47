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

	@Test
	public void armourTakenOffStaysOffAfterSavingAndLoading() {
		j.newGame();
		j.acceptMessages = false;
		MovingObjectHero diana = Game.hcr.addHeroToRoster(GameDesignHeroes.HERO_3, AreaZero.hero().x + Game.realTilesize, AreaZero.hero().y); // as event -37 hires her
		assertEquals(3100, diana.armor[0].id); // she comes with a helmet

		j.host.key(KeyEvent.KEYCODE_SEARCH);
		j.host.run(1000);
		j.dismissMessages(); // its tutorial
		j.host.tapBox(Pointer.POINTER_PORTRAIT_BOX_0 + 1);
		j.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_HEAD, 0);
		j.tapSlot(HeroCharacterScreen.INVENTORY_SLOT_HEAD, 0);
		j.pickOption(1); // remove
		assertNull(diana.armor[0]);
		j.host.run(1000);
		j.dismissMessages(); // the head armour tutorial
		j.host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Game.characterInventoryMode);

		SaveGameManager.performSaveFromView(1); // as the quick menu's save and load buttons do
		j.host.run(2000);
		HeroCharacterRoster saved = Game.hcr;
		SaveGameManager.performLoadFromView(1);
		j.until(30000, () -> Game.hcr != saved);
		j.host.awaitGame();
		assertNull(Game.hcr.activeHeroes[1].armor[0]);
		assertTrue(AreaZero.groupHas(3100));
	}
}
