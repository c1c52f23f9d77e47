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

	private final AreaZero j = new AreaZero();

	/** The party's last hero takes a lethal hit; the game-over dialog follows. */
	private void partyDies(String shot) {
		j.acceptMessages = false;
		AreaZero.hero().hitPoints = 0;
		assertTrue(j.until(2000, () -> AreaZero.hero().isDead));
		// tutorials (low health) go first; then the game-over dialog
		for (int t = 0; t < 8000 && !gameOverShown(); t += 300) {
			if (Game.messageOptionSelectMode) {
				j.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
			}
			j.host.run(300);
		}
		assertTrue(gameOverShown());
		j.host.run(1000);
		j.shot(shot);
	}

	private static boolean gameOverShown() {
		return Game.dialogMode && Game.hcr.dScreen.id >= 991 && Game.messageOptionSelectMode;
	}

	@Test
	public void withoutASaveGameOverOffersRestart() {
		j.newGame();
		partyDies("gameover-nosave");
		assertEquals(2, Game.mm.messages[Game.mm.currentSelectMessage].options.size());
		j.pickOption(0);
		j.host.run(1000);
		assertEquals(DifficultySelectStartGameActivity.class, j.host.screen().getClass());
	}

	@Test
	public void withASaveGameOverOffersLoadAndMainMenu() {
		j.newGame();
		j.host.tapBox(Pointer.POINTER_BOX_QUICK_MENU_TOP);
		j.host.tapBox(Pointer.POINTER_BOX_QUICK_MENU_SLOT_0 + 2);
		j.host.tap(j.host.screen().findViewById(R.id.button_save_1));
		j.host.run(2000);
		partyDies("gameover-saved");
		assertEquals(3, Game.mm.messages[Game.mm.currentSelectMessage].options.size());
		j.pickOption(0);
		j.host.run(1000);
		assertEquals(LoadMenuActivity.class, j.host.screen().getClass());

		j.host.tap(j.host.screen().findViewById(R.id.button_load_1));
		j.host.awaitGame();
		partyDies("gameover-loaded");
		j.pickOption(2);
		j.host.run(1000);
		assertEquals(MainMenuActivity.class, j.host.screen().getClass());
	}
}
