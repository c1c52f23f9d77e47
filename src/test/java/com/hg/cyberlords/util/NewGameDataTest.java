package com.hg.cyberlords.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.hg.cyberlords.conf.Images;
import com.hg.cyberlords.conf.Texts;
import com.hg.j2me.J2MEActivity;
import com.hg.j2me.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The data a new game starts from: the texts and the graphics tables with their images, read as
 * HG.initialize and the loading thread read them, on the start screen (160 dpi, tiles of 48 px).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class NewGameDataTest {

	/** Only gives the game screen its density; HG's own loop is not needed to read the data. */
	public static class Still extends MIDlet {
		public static boolean getMidletDisplayMetrics(DisplayMetrics metrics) {
			metrics.densityDpi = 160;
			return true;
		}

		public void startApp() {
		}

		public void pauseApp() {
		}

		public void destroyApp(boolean unconditional) {
		}

		public void keyboardHidden() {
		}

		public void keyboardShown() {
		}

		public void run() {
		}
	}

	@Test
	public void textsAndEveryImageOfTheTableLoad() {
		ActivityInfo info = new ActivityInfo();
		info.name = J2MEActivity.class.getName();
		info.packageName = RuntimeEnvironment.getApplication().getPackageName();
		info.metaData = new Bundle();
		info.metaData.putString(J2MEActivity.MIDLET, Still.class.getName());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
		Robolectric.buildActivity(J2MEActivity.class).create();

		Gfx.readGraphicsTable("/gt");
		Language.init();
		Gfx.readGraphicsTable("/c");
		Gfx.readGraphicsTable("/f");
		for (int group = 1; group <= 8; group <<= 1) {
			Gfx.requestImageGroups(group, true);
		}
		Gfx.loadImages(false);

		assertEquals("New game", Language.get(Texts.MENU_NEW_GAME));
		for (int i = 0; i < Gfx.getImageCount(); i++) {
			assertEquals("image " + i, Gfx.isImageAvailable(i), Gfx.isImageLoaded(i));
		}
		assertEquals(48, Gfx.getImageWidth(Images.TILE_INDOOR_1_FLOOR));
		assertEquals(48, Gfx.getImageHeight(Images.TILE_INDOOR_1_WALL));
		// a head recoloured from its parent's palette keeps the parent's size but not its colours
		assertEquals(Gfx.getImageWidth(Images.PLAYER_M_HEAD_1), Gfx.getImageWidth(Images.PLAYER_M_HEAD_2));
		assertFalse(Arrays.equals(Gfx.getRgbDataOf(Gfx.images[Images.PLAYER_M_HEAD_1]),
				Gfx.getRgbDataOf(Gfx.images[Images.PLAYER_M_HEAD_2])));
	}
}
