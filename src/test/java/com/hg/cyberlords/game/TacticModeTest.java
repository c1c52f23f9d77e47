/*
 * Drives tactic mode with the gamepad X key. The first press sets Game.sleepMode and raises the
 * tutorial message, and dismissing it sets game trigger 117. A walk order given while frozen
 * creates a path, but the hero does not move. The second press clears sleepMode, and the hero then
 * reaches tile column 16. A third and a fourth press toggle the mode again without any message,
 * since the tutorial is shown only once.
 */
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

	private final AreaZero areaZero = new AreaZero();

	@Test
	public void tacticModeFreezesOrdersAndShowsItsTutorialOnce() {
		areaZero.newGame();
		areaZero.acceptMessages = false;
		areaZero.host.key(KeyEvent.KEYCODE_BUTTON_X);
		assertTrue(Game.sleepMode);
		assertTrue(areaZero.until(2000, () -> Game.messageOptionSelectMode));
		areaZero.shot("tactic-tutorial");
		areaZero.dismissMessages();
		assertTrue(Game.gtm.getGameTrigger(117));

		final MovingObjectHero hero = AreaZero.hero();
		int x = hero.x, y = hero.y;
		areaZero.tapTile(16, 16);
		assertNotNull(hero.currentPath);
		areaZero.host.run(2000);
		areaZero.shot("tactic-frozen");
		assertEquals(x, hero.x);
		assertEquals(y, hero.y);

		areaZero.host.key(KeyEvent.KEYCODE_BUTTON_X);
		assertFalse(Game.sleepMode);
		// hero.x / Game.realTilesize is the hero's tile column. For example, with a tile size of
		// 32, x from 512 to 543 counts as column 16.
		assertTrue(areaZero.until(8000, () -> hero.x / Game.realTilesize == 16));

		// the second time, no tutorial
		areaZero.host.key(KeyEvent.KEYCODE_BUTTON_X);
		// The frozen mode is given a second of running so that a message, had one been raised,
		// would be open before the check.
		areaZero.host.run(1000);
		assertTrue(Game.sleepMode);
		assertFalse(Game.messageOptionSelectMode);
		areaZero.host.key(KeyEvent.KEYCODE_BUTTON_X);
		assertFalse(Game.sleepMode);
	}
}
