package com.hg.cyberlords.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hg.cyberlords.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Tactic mode on the gamepad X key: the world stands still while orders are given, with its tutorial pop-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TacticModeTest {

	private final AreaZero j = new AreaZero();

	@Test
	public void tacticModeFreezesOrdersAndShowsItsTutorialOnce() {
		j.newGame();
		j.acceptMessages = false;
		j.host.key(KeyEvent.KEYCODE_BUTTON_X);
		assertTrue(Game.sleepMode);
		assertTrue(j.until(2000, () -> Game.messageOptionSelectMode));
		j.shot("tactic-tutorial");
		j.dismissMessages();
		assertTrue(Game.gtm.getGameTrigger(117));

		final MovingObjectHero hero = AreaZero.hero();
		int x = hero.x, y = hero.y;
		j.tapTile(16, 16);
		assertNotNull(hero.currentPath);
		j.host.run(2000);
		j.shot("tactic-frozen");
		assertEquals(x, hero.x);
		assertEquals(y, hero.y);

		j.host.key(KeyEvent.KEYCODE_BUTTON_X);
		assertFalse(Game.sleepMode);
		assertTrue(j.until(8000, () -> hero.x / Game.realTilesize == 16));

		// the second time, no tutorial
		j.host.key(KeyEvent.KEYCODE_BUTTON_X);
		j.host.run(1000);
		assertTrue(Game.sleepMode);
		assertFalse(Game.messageOptionSelectMode);
		j.host.key(KeyEvent.KEYCODE_BUTTON_X);
		assertFalse(Game.sleepMode);
	}
}
