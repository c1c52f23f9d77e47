package com.hg.cyberlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.GameDesignHeroes;
import com.hg.cyberlords.game.MovingObjectHero;
import com.hg.cyberlords.game.Pointer;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.sound.AndroidSound;
import com.hg.cyberlords.sound.Sound;
import com.hg.j2me.J2MEActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The in-game jobs of a new game in area 0, each through Main as the program joins them: touch
 * and keys go through the game screen's view and key path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest {

	private final Host host = new Host(false);

	private void shot(String name) throws Exception {
		host.shot(new File("target/jobs/" + name + ".png"));
	}

	/** A tap on the map at world position x, y. */
	private void tapWorld(int x, int y) {
		host.tap(x - Game.cameraX + Game.hudWidth, y - Game.cameraY);
	}

	private MovingObjectHero hero() {
		return Game.hcr.activeHeroes[0];
	}

	private void quickMenuSlot(int slot) {
		host.tapBox(Pointer.POINTER_BOX_QUICK_MENU_TOP);
		assertTrue(Game.qmenu.activated);
		host.tapBox(Pointer.POINTER_BOX_QUICK_MENU_SLOT_0 + slot);
	}

	private void tapButton(int id) {
		host.tap(host.screen().findViewById(id));
		host.run(500);
	}

	@Test
	public void newGameReachesAreaZeroWithHeroesAndHud() throws Exception {
		host.newGame();
		shot("newgame");
		assertEquals(0, Game.area);
		assertTrue(Game.hcr.numberOfHeroes >= 1);
		assertEquals(20, hero().x / Game.realTilesize);
		assertEquals(16, hero().y / Game.realTilesize);
		// the HUD is drawn: portrait and quick-menu tab take taps
		assertTrue(Pointer.pointerBox[Pointer.POINTER_PORTRAIT_BOX_0][0] >= 0);
		assertTrue(Pointer.pointerBox[Pointer.POINTER_BOX_QUICK_MENU_TOP][0] >= 0);
	}

	@Test
	public void leavingTheGamePausesItAndATapResumes() throws Exception {
		host.newGame();
		host.leave();
		host.comeBack();
		host.run(500);
		shot("paused");
		assertTrue(HG.isPaused());
		int time = Game.gameTime;
		host.run(1000);
		assertEquals(time, Game.gameTime);
		host.tap(400, 240);
		host.run(1000);
		assertFalse(HG.isPaused());
		assertTrue(Game.gameTime > time);
	}

	@Test
	public void aSoundStoppedWhileTheGameIsAwayStaysStoppedOnComingBack() throws Exception {
		host.newGame();
		assertTrue(AndroidSound.sounds[Sound.getLastPlayingLoop()].isPlaying());
		// leaving pauses the area loop; the game then stops all sounds, as a music change does
		host.leave();
		Sound.stopAll();
		host.comeBack();
		// a tap resumes the game and its paused sounds: the stopped loop is not among them
		host.tap(400, 240);
		host.run(500);
		assertFalse(HG.isPaused());
		for (MediaPlayer p : AndroidSound.sounds) {
			assertTrue(p == null || !p.isPlaying());
		}
	}

	@Test
	public void aGamepadStickMovesTheSelector() throws Exception {
		host.newGame();
		int x = Game.selectorX, y = Game.selectorY;
		host.stick(1, 0, 1000);
		assertTrue(Game.selectorX > x + 50);
		assertEquals(y, Game.selectorY);
	}

	@Test
	public void menuKeyOpensAndClosesTheQuickMenu() throws Exception {
		host.newGame();
		host.key(KeyEvent.KEYCODE_MENU);
		host.run(500);
		assertTrue(Game.qmenu.activated);
		host.key(KeyEvent.KEYCODE_MENU);
		host.run(500);
		assertFalse(Game.qmenu.activated);
		// MENU on the main menu prepares that screen's options menu; in the next game it is the game's
		quickMenuSlot(4);
		host.run(1000);
		chooseOption(2);
		host.key(KeyEvent.KEYCODE_MENU);
		host.newGameFromMainMenu();
		host.key(KeyEvent.KEYCODE_MENU);
		host.run(500);
		assertTrue(Game.qmenu.activated);
	}

	@Test
	public void moveTheParty() throws Exception {
		host.newGame();
		int tx = hero().x / Game.realTilesize - 3, ty = hero().y / Game.realTilesize - 2;
		tapWorld(tx * Game.realTilesize + Game.realTilesize / 2, ty * Game.realTilesize + Game.realTilesize / 2);
		host.run(5000);
		shot("moved");
		assertEquals(tx, hero().x / Game.realTilesize);
		assertEquals(ty, hero().y / Game.realTilesize);
	}

	@Test
	public void selectHeroesAndPan() throws Exception {
		MovingObjectHero second = secondHeroSelectedAlone();
		assertTrue(second.isSelected);
		assertFalse(hero().isSelected);
		host.key(KeyEvent.KEYCODE_BUTTON_Y);
		assertTrue(hero().isSelected && second.isSelected);

		int camX = Game.cameraX, camY = Game.cameraY;
		host.swipe(500, 300, 300, 200);
		host.run(1000);
		shot("panned");
		assertTrue(Game.cameraX > camX);
		assertTrue(Game.cameraY > camY);
	}

	@Test
	public void theSelectedHeroLeavesAndTheOtherIsSelected() throws Exception {
		MovingObjectHero second = secondHeroSelectedAlone();
		// it leaves the party, as event -38 removes one
		Game.hcr.removeHeroFromRoster(second.id);
		host.run(500);
		assertEquals(1, Game.hcr.numberOfHeroes);
		assertTrue(hero().isSelected);
		// the one left still moves on a tap
		int x = hero().x;
		tapWorld(x - 3 * Game.realTilesize, hero().y);
		host.run(3000);
		assertNotEquals(x, hero().x);
	}

	/** A new game; a second hero joins, as event -37 adds one, and is selected alone by its portrait. */
	private MovingObjectHero secondHeroSelectedAlone() {
		host.newGame();
		MovingObjectHero second = Game.hcr.addHeroToRoster(GameDesignHeroes.HERO_2, hero().x + Game.realTilesize, hero().y);
		host.run(500);
		host.tapBox(Pointer.POINTER_PORTRAIT_BOX_0 + 1);
		assertEquals(1, Game.hcr.lastSelectedSingle);
		return second;
	}

	/** BACK on a screen opened over the game: the game is shown again, paused as it was left; a tap resumes it. */
	private void backToGame() {
		host.key(KeyEvent.KEYCODE_BACK);
		host.run(500);
		assertEquals(J2MEActivity.class, host.screen().getClass());
		assertFalse(Game.qmenu.activated);
		assertTrue(HG.isPaused());
		host.tap(400, 240);
		host.run(500);
		assertFalse(HG.isPaused());
	}

	@Test
	public void quickMenuOpensQuestLogLoadSaveSettingsAndExitDialog() throws Exception {
		host.newGame();
		quickMenuSlot(0);
		shot("questlog");
		assertEquals(QuestlogActivity.class, host.screen().getClass());
		backToGame();
		quickMenuSlot(1);
		assertEquals(LoadIngameMenuActivity.class, host.screen().getClass());
		backToGame();
		quickMenuSlot(2);
		assertEquals(SaveIngameMenuActivity.class, host.screen().getClass());
		backToGame();
		quickMenuSlot(3);
		assertEquals(OptionsActivity.class, host.screen().getClass());
		backToGame();

		// the exit dialog: load menu, restart, main menu, cancel
		quickMenuSlot(4);
		host.run(1000);
		shot("exitdialog");
		assertTrue(Game.dialogMode);
		chooseOption(3);
		assertFalse(Game.dialogMode);
		quickMenuSlot(4);
		host.run(1000);
		chooseOption(2);
		host.run(1000);
		assertEquals(MainMenuActivity.class, host.screen().getClass());
	}

	/** Taps a dialog option twice: the first tap selects it, the second accepts it. */
	private void chooseOption(int option) {
		host.tapBox(Pointer.POINTER_MESSAGE_OPTION_BOX_0 + option);
		host.tapBox(Pointer.POINTER_MESSAGE_OPTION_BOX_0 + option);
		host.run(1000);
	}

	@Test
	public void saveToASlotAndLoadItBackInGame() throws Exception {
		host.newGame();
		int x = hero().x, y = hero().y;
		quickMenuSlot(2);
		tapButton(R.id.button_save_1);
		host.run(2000);
		assertTrue((SaveGameManager.saveGameStatus & (1 << 1)) != 0);

		tapWorld(x - 3 * Game.realTilesize, y);
		host.run(4000);
		assertNotEquals(x, hero().x);
		quickMenuSlot(1);
		tapButton(R.id.button_load_1);
		host.awaitGame();
		shot("loaded");
		assertEquals(x, hero().x);
		assertEquals(y, hero().y);
	}

	@Test
	public void loadASavedSlotFromTheMainMenuAfterARestart() throws Exception {
		host.newGame();
		tapWorld(hero().x - 3 * Game.realTilesize, hero().y);
		host.run(4000);
		int x = hero().x, y = hero().y;
		quickMenuSlot(2);
		tapButton(R.id.button_save_2);
		host.run(2000);
		host.close();

		Host second = new Host(false);
		second.start();
		second.run(4000);
		assertEquals(MainMenuActivity.class, second.screen().getClass());
		second.tap(second.screen().findViewById(R.id.button_main_load));
		second.run(500);
		second.tap(second.screen().findViewById(R.id.button_load_2));
		second.awaitGame();
		second.shot(new File("target/jobs/loaded-after-restart.png"));
		assertEquals(0, Game.area);
		assertEquals(x, hero().x);
		assertEquals(y, hero().y);
	}

	@Test
	public void longPressOfGamepadStartOpensTheDebugConsole() throws Exception {
		host.newGame();
		host.key(KeyEvent.KEYCODE_BUTTON_START);
		assertTrue(Game.qmenu.activated);
		host.key(KeyEvent.KEYCODE_BUTTON_START);
		assertFalse(Game.qmenu.activated);
		host.hold(KeyEvent.KEYCODE_BUTTON_START, 1500);
		host.run(500);
		shot("console");
		java.lang.reflect.Field f = HG.class.getDeclaredField("systemState");
		f.setAccessible(true);
		assertEquals(6, f.getInt(null));
		host.key(KeyEvent.KEYCODE_BUTTON_START);
		host.run(500);
		assertEquals(0, f.getInt(null));
	}
}
