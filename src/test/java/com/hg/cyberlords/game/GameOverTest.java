/*
 * Drives a new game to game over by setting the first hero's hit points to zero, then answers the
 * game-over dialog with AreaZero's option taps and checks which screen follows. Both tests share
 * partyDies: it turns off until()'s automatic accepting, waits for the death, steps through
 * earlier tutorials with the action key and stops once gameOverShown holds. Without a save the
 * dialog has two options, and option 0 opens difficulty selection. After a quick-menu save it has
 * three: option 0 opens the load menu and option 2 the main menu.
 */
package com.hg.cyberlords.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hg.cyberlords.DifficultySelectStartGameActivity;
import com.hg.cyberlords.Host;
import com.hg.cyberlords.LoadMenuActivity;
import com.hg.cyberlords.MainMenuActivity;
import com.hg.cyberlords.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Game over once every hero is dead: its dialog's restart, load and main-menu choices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameOverTest {

	private final AreaZero areaZero = new AreaZero();

	/** The party's last hero takes a lethal hit; the game-over dialog follows. */
	private void partyDies(String shot) {
		// Left on, until() would press the action key on any shown options, the game-over dialog's
		// among them; pickOption restores this value, so it stays off for the rest of the test.
		areaZero.acceptMessages = false;
		AreaZero.hero().hitPoints = 0;
		assertTrue(areaZero.until(2000, () -> AreaZero.hero().isDead));
		// tutorials (low health) go first; then the game-over dialog
		for (int t = 0; t < 8000 && !gameOverShown(); t += 300) {
			if (Game.messageOptionSelectMode) {
				areaZero.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
			}
			areaZero.host.run(300);
		}
		assertTrue(gameOverShown());
		areaZero.host.run(1000);
		areaZero.shot(shot);
	}

	private static boolean gameOverShown() {
		return Game.dialogMode && Game.hcr.dScreen.id >= 991 && Game.messageOptionSelectMode;
	}

	@Test
	public void withoutASaveGameOverOffersRestart() {
		areaZero.newGame();
		partyDies("gameover-nosave");
		assertEquals(2, Game.mm.messages[Game.mm.currentSelectMessage].options.size());
		areaZero.pickOption(0);
		areaZero.host.run(1000);
		assertEquals(DifficultySelectStartGameActivity.class, areaZero.host.screen().getClass());
	}

	@Test
	public void withASaveGameOverOffersLoadAndMainMenu() {
		areaZero.newGame();
		areaZero.host.tapBox(Pointer.POINTER_BOX_QUICK_MENU_TOP);
		areaZero.host.tapBox(Pointer.POINTER_BOX_QUICK_MENU_SLOT_0 + 2);
		areaZero.host.tap(areaZero.host.screen().findViewById(R.id.button_save_1));
		areaZero.host.run(2000);
		partyDies("gameover-saved");
		assertEquals(3, Game.mm.messages[Game.mm.currentSelectMessage].options.size());
		areaZero.pickOption(0);
		areaZero.host.run(1000);
		assertEquals(LoadMenuActivity.class, areaZero.host.screen().getClass());

		areaZero.host.tap(areaZero.host.screen().findViewById(R.id.button_load_1));
		areaZero.host.awaitGame();
		partyDies("gameover-loaded");
		areaZero.pickOption(2);
		areaZero.host.run(1000);
		assertEquals(MainMenuActivity.class, areaZero.host.screen().getClass());
	}
}
