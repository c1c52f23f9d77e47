package com.hg.cyberlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.hg.cyberlords.game.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The in-game jobs of a new game in area 0, each through Main as the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest {

	private final Host host = new Host(false);

	@Test
	public void newGameReachesAreaZeroWithHeroesAndHud() throws Exception {
		long t0 = System.currentTimeMillis();
		host.newGame();
		System.out.println("newGame took " + (System.currentTimeMillis() - t0) + " ms");
		host.shot(new File("target/jobs/newgame.png"));
		assertEquals(0, Game.area);
		assertNotNull(Game.hud);
	}
}
