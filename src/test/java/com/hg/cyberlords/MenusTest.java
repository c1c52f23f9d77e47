/*
 * Drives the program through Host from launch to the main menu and its screens, checking which
 * activity class is on screen after each tap or BACK key. Paths are built from toMainMenu, open
 * and back, which tap, then run a few more frames so that started or finished activities are
 * launched or closed before the check. Some tests set stored state first, such as the save
 * overview or the option values, and read it back through the screens.
 */
package com.hg.cyberlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import com.hg.cyberlords.game.SaveGameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start and the main menu's screens, each through Main as the program runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {

	// With false, a frame does not sleep out the rest of its 40 ms after its due tasks, so the
	// tests move faster than the wall clock.
	private final Host host = new Host(false);

	// Expects an AlertDialog to be showing: with none, the cast of null fails at getButton.
	private void confirmConsent(Host h) {
		h.tap(((AlertDialog) h.dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
	}

	// The 4000 ms of frames let the splash screen hand over to the main menu, as the first test
	// checks step by step.
	private void toMainMenu() {
		host.start();
		confirmConsent(host);
		host.run(4000);
		assertEquals(MainMenuActivity.class, host.screen().getClass());
	}

	// The tap already runs one frame, in which Host launches any started activity; the 200 ms more
	// let Main's embedded screen change before the class check.
	private void open(int buttonId, Class<?> screen) {
		host.tap(host.screen().findViewById(buttonId));
		host.run(200);
		assertEquals(screen, host.screen().getClass());
	}

	// BACK reaches the dialog if one is shown, else Main's window, and Host closes whatever
	// finishes during the following frames.
	private void back(Class<?> screen) {
		host.key(KeyEvent.KEYCODE_BACK);
		host.run(200);
		assertEquals(screen, host.screen().getClass());
	}

	@Test
	public void firstStartAsksConsentThenSplashLeadsToMainMenuAndSecondStartDoesNotAsk() {
		host.start();
		assertNotNull(host.dialog());
		confirmConsent(host);
		assertEquals(SplashActivity.class, host.screen().getClass());
		host.run(4000);
		assertEquals(MainMenuActivity.class, host.screen().getClass());
		// Every activity is destroyed before the second Host starts Main again in the same
		// application, so what the first start stored on consent is still there and no dialog is
		// expected.
		host.close();

		Host second = new Host(false);
		second.start();
		assertNull(second.dialog());
		assertEquals(SplashActivity.class, second.screen().getClass());
	}

	@Test
	public void eachMainMenuEntryOpensItsScreenAndBackReturns() {
		toMainMenu();
		open(R.id.button_main_new_game, DifficultySelectStartGameActivity.class);
		back(MainMenuActivity.class);
		open(R.id.button_main_load, LoadMenuActivity.class);
		back(MainMenuActivity.class);
		open(R.id.button_main_options, OptionsActivity.class);
		back(MainMenuActivity.class);
		open(R.id.button_main_help, HelpMenuActivity.class);
		back(MainMenuActivity.class);
		open(R.id.button_main_achievements, AchievementMenuActivity.class);
		back(MainMenuActivity.class);
	}

	@Test
	public void newGameShowsTheIntroWhoseStepsRunOnTheMainThread() throws InterruptedException {
		toMainMenu();
		open(R.id.button_main_new_game, DifficultySelectStartGameActivity.class);
		open(R.id.button_difficulty_normal, IntroScreenActivity.class);
		// A one-element array, so the lambda can record the thread it ran on.
		Thread[] stepThread = {null};
		AnimationController.getInstance().register(step -> stepThread[0] = Thread.currentThread());
		Thread.sleep(200);
		host.run(200);
		// This passes only if an animation step ran during the frames, and on the thread that runs
		// the main looper's tasks.
		assertEquals(Thread.currentThread(), stepThread[0]);
	}

	@Test
	public void exitAsksAndEndsTheProgram() {
		toMainMenu();
		host.tap(host.screen().findViewById(R.id.button_main_exit));
		// Confirming runs a frame in which Main finishes and is removed, which empties Host's
		// stack.
		host.tap(((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(host.ended());
	}

	@Test
	public void optionsAreStoredAndReadBack() {
		toMainMenu();
		open(R.id.button_main_options, OptionsActivity.class);
		SeekBar music = (SeekBar) host.screen().findViewById(R.id.slider_music);
		int before = music.getProgress();
		int[] pos = new int[2];
		music.getLocationInWindow(pos);
		// A tap at a quarter of the width could leave a progress of 25 unchanged, so in that case
		// it goes to three quarters instead.
		host.tap(pos[0] + music.getWidth() * (before == 25 ? 3 : 1) / 4, pos[1] + music.getHeight() / 2);
		int volume = music.getProgress();
		assertTrue(volume != before);
		CheckBox tutorial = (CheckBox) host.screen().findViewById(R.id.checkbox_tutorial);
		// The state the checkbox should have after the tap, and should still have when the screen
		// is opened again.
		boolean tutorialOn = !tutorial.isChecked();
		host.tap(tutorial);
		back(MainMenuActivity.class);

		// The value is read straight from the stored settings, and then again through a new
		// options screen.
		assertEquals(volume, RuntimeEnvironment.getApplication()
				.getSharedPreferences("CyberlordsSettings", Context.MODE_PRIVATE).getInt("VolumeMusic", -1));
		open(R.id.button_main_options, OptionsActivity.class);
		assertEquals(volume, ((SeekBar) host.screen().findViewById(R.id.slider_music)).getProgress());
		assertEquals(tutorialOn, ((CheckBox) host.screen().findViewById(R.id.checkbox_tutorial)).isChecked());
	}

	@Test
	public void helpPageOpens() {
		toMainMenu();
		open(R.id.button_main_help, HelpMenuActivity.class);
		open(R.id.button_help_control, HelpMenuItemActivity.class);
		back(HelpMenuActivity.class);
	}

	@Test
	public void achievementsListShows() {
		toMainMenu();
		open(R.id.button_main_achievements, AchievementMenuActivity.class);
		ListView list = (ListView) host.screen().findViewById(R.id.help_scroll_view);
		// One adapter row per achievement; a child count above zero shows that rows were laid out.
		assertEquals(com.hg.cyberlords.game.Game.ach.achievements.length, list.getAdapter().getCount());
		assertTrue(list.getChildCount() > 0);
	}

	@Test
	public void loadListsSlotsWithEmptyOnesDisabled() {
		// A save overview with slot 1 used, as the game writes it.
		SaveGameManager.saveGameTime = new int[4];
		SaveGameManager.saveGameArea = new int[4];
		// Bit 1 marks slot 1 as used; 90 × 60000 ms is 90 minutes, which the button shows as "1:30
		// ".
		SaveGameManager.saveGameStatus = 1 << 1;
		SaveGameManager.saveGameTime[1] = 90 * 60000;
		assertTrue(SaveGameManager.writeAvailable());
		// The static status is cleared after the write, so slot 1 shows as used only through what
		// was written.
		SaveGameManager.saveGameStatus = 0;

		toMainMenu();
		open(R.id.button_main_load, LoadMenuActivity.class);
		Button used = (Button) host.screen().findViewById(R.id.button_load_1);
		assertTrue(used.isClickable());
		assertTrue(used.getText().toString().startsWith("1:30 "));
		// The auto slot and slots 2 and 3 have no bit set in the written status, so their buttons
		// take no clicks.
		assertFalse(host.screen().findViewById(R.id.button_load_auto).isClickable());
		assertFalse(host.screen().findViewById(R.id.button_load_2).isClickable());
		assertFalse(host.screen().findViewById(R.id.button_load_3).isClickable());
	}
}
