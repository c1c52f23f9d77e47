package com.hg.cyberlords.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hg.cyberlords.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The implant screen: install for cash and upgrade with XP, the achievement pop-up, and BACK out of
 * the screen. In a class of its own, as each game test class is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImplantScreenTest {

	private final AreaZero areaZero = new AreaZero();

	/** Taps an equipment cell; if it is not the confirmed one yet, a second tap (info) follows. */
	private void info(int slot, int part) {
		HeroCharacterScreen screen = Game.hcr.cScreen;
		if (screen.confirmedItem != slot || screen.confirmedPart != part) {
			areaZero.tapSlot(slot, part);
		}
		areaZero.tapSlot(slot, part);
	}

	@Test
	public void implantInstalledForCashAndUpgradedWithXpToTheAchievement() {
		areaZero.newGame();
		Game.hcr.groupInventory.addItem(new InventoryItemCash(100)); // found
		Game.hcr.gainXP(2250, this); // as after fights: enough for three upgrades
		final MovingObjectHero hero = AreaZero.hero();
		int body = HeroCharacterScreen.INVENTORY_SLOT_BODY;

		// the implant doctor's dialog option runs this event
		Game.queuedEventID = GameDesignEvents.DIALOG_EVENT_MALCOLM;
		assertTrue(areaZero.until(3000, () -> Game.characterInventoryMode));
		assertTrue(Game.hcr.cScreen.inv == Game.hcr.groupKnowledge);
		areaZero.host.run(1000);
		areaZero.dismissMessages();
		areaZero.acceptMessages = false;

		areaZero.tapSlot(body, 1);
		areaZero.tapRow(AreaZero.carried(GameDesignImplants.IMPLANT_INVISIBILITY_LVL_1));
		areaZero.shot("implant-install");
		areaZero.pickOption(0);
		assertEquals(GameDesignImplants.IMPLANT_INVISIBILITY_LVL_1, hero.implants[1].id);
		assertEquals(100 + 15 - 25, Game.hcr.groupInventory.totalCash);

		for (int level = 1; level <= 3; level++) {
			info(body, 1);
			areaZero.pickOption(0);
			assertEquals(level, hero.implantsPowerLevel[1]);
		}
		assertEquals(0, hero.xp);
		assertTrue(Game.ach.achievements[13].isAchieved);
		assertTrue(areaZero.until(3000, () -> Game.dialogMode && Game.hcr.dScreen.id == 163));
		areaZero.host.run(1000);
		areaZero.shot("achievement");

		// BACK answers the pop-up, then drops the confirmed implant, then closes the screen
		areaZero.host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertTrue(areaZero.until(1000, () -> !Game.dialogMode && !Game.messageOptionSelectMode));
		areaZero.host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertTrue(Game.characterInventoryMode && Game.hcr.cScreen.confirmedObject == null);
		areaZero.host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertTrue(!Game.characterInventoryMode && Game.hcr.cScreen == null && Game.cursorIngameMode);
		areaZero.host.run(500);
	}
}
