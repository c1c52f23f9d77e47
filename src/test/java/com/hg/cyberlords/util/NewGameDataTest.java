package com.hg.cyberlords.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.hg.cyberlords.conf.Images;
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
 * The images the game recolours from a parent's palette, read from the graphics table /gt as the
 * loading thread reads them, on the start screen (160 dpi).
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
	public void aRecolouredImageKeepsItsParentsSizeButNotItsColours() {
		ActivityInfo info = new ActivityInfo();
		info.name = J2MEActivity.class.getName();
		info.packageName = RuntimeEnvironment.getApplication().getPackageName();
		info.metaData = new Bundle();
		info.metaData.putString(J2MEActivity.MIDLET, Still.class.getName());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
		Robolectric.buildActivity(J2MEActivity.class).create();

		Gfx.readGraphicsTable("/gt");
		for (int group = 1; group <= 8; group <<= 1) {
			Gfx.requestImageGroups(group, true);
		}
		Gfx.loadImages(false);

		assertEquals(Gfx.getImageWidth(Images.PLAYER_M_HEAD_1), Gfx.getImageWidth(Images.PLAYER_M_HEAD_2));
		assertFalse(Arrays.equals(Gfx.getRgbDataOf(Gfx.images[Images.PLAYER_M_HEAD_1]),
				Gfx.getRgbDataOf(Gfx.images[Images.PLAYER_M_HEAD_2])));
	}
}
