/*
 * Checks how J2MEActivity runs the MIDlet named in its activity metadata. Loop's run queues itself
 * again through callSerially, so each main-looper task is one pass. The test counts passes while
 * moving the activity through resume, pause, resume and destroy. The counts show that queued
 * passes run while resumed, are held during a pause and carry on after it, and are dropped once
 * the activity is destroyed. The back key reaches the current Canvas as key code 4. Loop's
 * counters are static because the activity creates the MIDlet instance itself.
 */
package com.hg.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.hg.j2me.lcdui.Canvas;
import com.hg.j2me.lcdui.Display;
import com.hg.j2me.lcdui.Graphics;
import com.hg.j2me.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class J2MEActivityTest {

	/** A MIDlet whose loop hands each pass to callSerially, as HG's does. */
	public static class Loop extends MIDlet {
		static int passes;
		static String keys = "";

		public static boolean getMidletDisplayMetrics(DisplayMetrics metrics) {
			metrics.densityDpi = 240;
			return true;
		}

		public void startApp() {
			// startApp runs on every resume; this check sets the canvas and starts the loop only
			// the first time, so a later resume does not start a second chain of passes.
			if (passes == 0) {
				Display.getDisplay(this).setCurrent(new Canvas() {
					public void paint(Graphics g) {
					}

					public void keyPressed(int keyCode) {
						keys += keyCode;
					}
				});
				run();
			}
		}

		public void run() {
			// stops after 20 passes so that a looper running all it has cannot hang the test
			if (++passes < 20) {
				Display.getDisplay(this).callSerially(this);
			}
		}

		public void pauseApp() {
		}

		public void destroyApp(boolean unconditional) {
			notifyDestroyed();
		}

		public void keyboardHidden() {
		}

		public void keyboardShown() {
		}
	}

	@Test
	public void theLoopRunsOnlyWhileShownAndEndsWithTheActivity() {
		ActivityInfo info = new ActivityInfo();
		info.name = J2MEActivity.class.getName();
		info.packageName = RuntimeEnvironment.getApplication().getPackageName();
		info.metaData = new Bundle();
		info.metaData.putString(J2MEActivity.MIDLET, Loop.class.getName());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);

		ActivityController<J2MEActivity> controller = Robolectric.buildActivity(J2MEActivity.class).create().start().resume();
		J2MEActivity activity = controller.get();
		assertEquals(1, Loop.passes); // the first pass ran in startApp, the next one is queued
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// keys is a string that each press appends its code to, so "4" means exactly one press
		// with KEYCODE_BACK, whose value is 4.
		assertEquals("4", Loop.keys);
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(2, Loop.passes);
		controller.pause();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, Loop.passes); // held while hidden
		controller.resume();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(3, Loop.passes);
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, Loop.passes); // dropped with the activity
		assertFalse(activity.isFinishing());
	}
}
