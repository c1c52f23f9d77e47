package com.hg.cyberlords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.PlayStoreBillingStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The host's part for running the program under Robolectric, shared by the start runner and the
 * tests: starts Main as a launcher would, launches the activities the app starts with
 * startActivity (Robolectric does not) and closes them when they finish, registers the sounds with
 * the media player, binds the billing store stand-in as the Play Store's billing service, draws
 * the screen (activity plus shown dialogs) once per frame, and delivers taps and keys.
 * Classes that use it need @Config(qualifiers = Host.SCREEN, shadows = {
 * Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class}) and
 * @GraphicsMode(NATIVE).
 */
public final class Host {

	public static final String SCREEN = "w800dp-h480dp-land-mdpi";

	/** One display frame. */
	public static final int FRAME_MS = 40;

	/**
	 * LocalActivityManager (Main embeds its screens with it) fails on SDK 35 inside this check; no
	 * intent here is a sandbox activity.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class ShadowSdkSandboxActivityAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	/**
	 * Robolectric's own ActivityGroup shadow answers getCurrentActivity() from a field of its own
	 * (null here); with this one, ActivityGroup runs as it is, so Main hands keys to its embedded
	 * screen.
	 */
	@Implements(ActivityGroup.class)
	public static class ShadowActivityGroupAsIs extends ShadowActivity {
	}

	/** The billing service the app binds to. */
	public final PlayStoreBillingStandIn store = new PlayStoreBillingStandIn();

	/** Main first, then the activities started on top of it. */
	private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();

	private final boolean realTime;
	private Bitmap frame;

	/**
	 * @param realTime whether each frame also waits its 40 ms, so the app's own timer threads keep
	 *            pace with the drawn frames
	 */
	public Host(boolean realTime) {
		this.realTime = realTime;
	}

	/** Starts the program as the launcher does and runs its first frame. */
	public Main start() {
		Application app = RuntimeEnvironment.getApplication();
		registerSounds(app);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), store);
		shadowOf(app).clearNextStartedActivities();
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		stack.clear();
		stack.add(main);
		run(FRAME_MS);
		return main.get();
	}

	/** Each res/raw sound becomes a one-second media file for MediaPlayer.create(context, id). */
	private static void registerSounds(Context context) {
		for (Field f : R.raw.class.getFields()) {
			try {
				ShadowMediaPlayer.addMediaInfo(
						DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + f.getInt(null)),
						new ShadowMediaPlayer.MediaInfo(1000, 0));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Runs the program for the given time, frame by frame. */
	public void run(long millis) {
		for (long t = 0; t < millis && !ended(); t += FRAME_MS) {
			long frameEnd = System.currentTimeMillis() + FRAME_MS;
			runFrameTasks();
			long rest = frameEnd - System.currentTimeMillis();
			if (realTime && rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			launchStarted();
			closeFinished();
			if (!ended()) {
				draw();
			}
		}
	}

	/**
	 * Runs the main thread's tasks that fall due within one frame, then moves its clock to the
	 * frame's end. The game loop posts itself again at once (callSerially), so the queue never
	 * empties: a frame also ends once it has taken its time on the wall clock, which the game's
	 * frame pacing reads.
	 */
	private void runFrameTasks() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long wallEnd = System.currentTimeMillis() + FRAME_MS;
		Duration frameEnd = Duration.ofMillis(SystemClock.uptimeMillis() + FRAME_MS);
		while (System.currentTimeMillis() < wallEnd) {
			Duration next = looper.getNextScheduledTaskTime();
			if (next.isZero() || next.compareTo(frameEnd) > 0) {
				break;
			}
			looper.runOneTask();
		}
		long ahead = frameEnd.toMillis() - SystemClock.uptimeMillis();
		if (ahead > 0) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(ahead));
		}
	}

	/**
	 * Runs the main thread's tasks that are due now, for at most one frame's wall time: unlike
	 * idle(), this ends while the game loop keeps posting itself.
	 */
	private void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long wallEnd = System.currentTimeMillis() + FRAME_MS;
		Duration now = Duration.ofMillis(SystemClock.uptimeMillis());
		while (System.currentTimeMillis() < wallEnd) {
			Duration next = looper.getNextScheduledTaskTime();
			if (next.isZero() || next.compareTo(now) > 0) {
				break;
			}
			looper.runOneTask();
		}
	}

	private void launchStarted() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent;
		while (!ended() && (intent = shadowOf(app).getNextStartedActivity()) != null) {
			ComponentName component = intent.getComponent();
			if (component == null || !component.getPackageName().equals(app.getPackageName())) {
				System.out.println("host: not an activity of the app, not started: " + intent);
				continue;
			}
			Class<? extends Activity> clazz;
			try {
				clazz = Class.forName(component.getClassName()).asSubclass(Activity.class);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			ActivityController<? extends Activity> below = top();
			below.pause();
			stack.add(Robolectric.buildActivity(clazz, intent).setup());
			below.stop();
			settle();
		}
	}

	private void closeFinished() {
		while (!ended() && top().get().isFinishing()) {
			ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1);
			finished.pause();
			if (!ended()) {
				top().restart().resume();
			}
			finished.stop().destroy();
			settle();
		}
	}

	private ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	/** Leaves the program as the system ends it: every activity is stopped and destroyed. */
	public void close() {
		if (!ended()) {
			top().pause().stop();
		}
		while (!ended()) {
			stack.remove(stack.size() - 1).destroy();
		}
		settle();
	}

	/** True once Main has finished: the program has ended. */
	public boolean ended() {
		return stack.isEmpty();
	}

	/** The activity on screen: the top started one, or the screen embedded in Main. */
	public Activity screen() {
		Activity a = top().get();
		if (a instanceof Main) {
			Activity embedded = ((Main) a).getCurrentActivity();
			if (embedded != null) {
				return embedded;
			}
		}
		return a;
	}

	/** The topmost shown dialog, or null. */
	public Dialog dialog() {
		Dialog shown = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				shown = d;
			}
		}
		return shown;
	}

	/** Where a dialog's window sits: centred on the screen. */
	private int[] dialogOffset(View dialogView, View screenView) {
		return new int[] {(screenView.getWidth() - dialogView.getWidth()) / 2,
				(screenView.getHeight() - dialogView.getHeight()) / 2};
	}

	/** One display refresh: the activity's window, then each shown dialog over a dimmed screen. */
	private void draw() {
		View screenView = top().get().getWindow().getDecorView();
		int w = screenView.getWidth(), h = screenView.getHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
			frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(frame);
		canvas.drawColor(Color.BLACK);
		screenView.draw(canvas);
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				View dialogView = d.getWindow().getDecorView();
				int[] offset = dialogOffset(dialogView, screenView);
				canvas.drawColor(0x99000000);
				canvas.save();
				canvas.translate(offset[0], offset[1]);
				dialogView.draw(canvas);
				canvas.restore();
			}
		}
	}

	/** Writes the last drawn frame as a PNG. */
	public void shot(File file) throws IOException {
		draw();
		file.getParentFile().mkdirs();
		OutputStream os = new FileOutputStream(file);
		try {
			frame.compress(Bitmap.CompressFormat.PNG, 100, os);
		} finally {
			os.close();
		}
	}

	/** A tap at screen position x, y (to the dialog if one is shown), then one frame. */
	public void tap(int x, int y) {
		Dialog d = dialog();
		long now = SystemClock.uptimeMillis();
		MotionEvent down, up;
		if (d != null) {
			int[] offset = dialogOffset(d.getWindow().getDecorView(), top().get().getWindow().getDecorView());
			down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - offset[0], y - offset[1], 0);
			up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - offset[0], y - offset[1], 0);
			d.dispatchTouchEvent(down);
			d.dispatchTouchEvent(up);
		} else {
			down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
			up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
			top().get().dispatchTouchEvent(down);
			top().get().dispatchTouchEvent(up);
		}
		down.recycle();
		up.recycle();
		run(FRAME_MS);
	}

	/** A finger drawn from x1, y1 to x2, y2 in a quarter second, then one frame. */
	public void swipe(int x1, int y1, int x2, int y2) {
		Activity a = top().get();
		long start = SystemClock.uptimeMillis();
		int steps = 10;
		for (int i = 0; i <= steps; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent ev = MotionEvent.obtain(start, start + i * 25, action,
					x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps, 0);
			a.dispatchTouchEvent(ev);
			ev.recycle();
		}
		run(FRAME_MS);
	}

	/** A tap on the middle of one of the game's touch boxes, then half a second. */
	public void tapBox(int box) {
		int[] b = com.hg.cyberlords.game.Pointer.pointerBox[box];
		tap((b[0] + b[2]) / 2, (b[1] + b[3]) / 2);
		run(500);
	}

	/** A tap on the middle of a view of the screen or its dialog, scrolled into sight first. */
	public void tap(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		run(FRAME_MS);
		int[] pos = new int[2];
		v.getLocationInWindow(pos);
		int x = pos[0] + v.getWidth() / 2, y = pos[1] + v.getHeight() / 2;
		Dialog d = dialog();
		if (d != null) {
			int[] offset = dialogOffset(d.getWindow().getDecorView(), top().get().getWindow().getDecorView());
			x += offset[0];
			y += offset[1];
		}
		tap(x, y);
	}

	/**
	 * A key pressed and released (to the dialog if one is shown, else through Main's window as a
	 * device delivers it, so MENU opens the options menu), then one frame.
	 */
	public void key(int keyCode) {
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
		Dialog d = dialog();
		View target = d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView();
		target.dispatchKeyEvent(down);
		target.dispatchKeyEvent(up);
		run(FRAME_MS);
	}

	/**
	 * A gamepad stick held at X,Y (each -1 to 1) for the given time, reported each frame as a
	 * stick does while it is held, then centred, then one frame.
	 */
	public void stick(float x, float y, long millis) {
		for (long t = 0; t < millis; t += FRAME_MS) {
			stickAt(x, y);
			run(FRAME_MS);
		}
		stickAt(0, 0);
		run(FRAME_MS);
	}

	private void stickAt(float x, float y) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
		coords[0].setAxisValue(MotionEvent.AXIS_X, x);
		coords[0].setAxisValue(MotionEvent.AXIS_Y, y);
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, properties, coords, 0, 0,
				1f, 1f, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
		top().get().getWindow().getDecorView().dispatchGenericMotionEvent(ev);
		ev.recycle();
	}

	/**
	 * Starts the program and takes a new user's route into a new game: consent, main menu, New
	 * game, Normal, the intro skipped by a tap; then runs until the game is in state GAME in
	 * area 0 (at most 60 s of frames) and a second more, so the world and HUD are drawn.
	 */
	public Main newGame() {
		Main main = start();
		Dialog consent = dialog();
		if (consent instanceof android.app.AlertDialog) {
			tap(((android.app.AlertDialog) consent).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
		}
		for (int t = 0; t < 10000 && !(screen() instanceof MainMenuActivity); t += 200) {
			run(200);
		}
		newGameFromMainMenu();
		return main;
	}

	/** From the main menu: New game, Normal, the intro skipped by a tap, then as newGame. */
	public void newGameFromMainMenu() {
		tap(screen().findViewById(R.id.button_main_new_game));
		run(200);
		tap(screen().findViewById(R.id.button_difficulty_normal));
		run(500);
		tap(screen().findViewById(R.id.story_city_view));
		awaitGame();
	}

	/** Runs until HG is in state GAME, not loading, with its heroes (at most 60 s), then one second more. */
	public void awaitGame() {
		for (int t = 0; t < 60000 && !inGame(); t += FRAME_MS) {
			run(FRAME_MS);
		}
		if (!inGame()) {
			throw new IllegalStateException("no game after 60 s: " + describe());
		}
		run(1000);
	}

	private boolean inGame() {
		return screen() instanceof com.hg.j2me.J2MEActivity && HG.getState() == 0 && HG.baseResourcesAvailable
				&& com.hg.cyberlords.game.Game.hcr != null && com.hg.cyberlords.game.Game.hud != null;
	}

	/** The program goes to the background (home key): its screens are paused and stopped. */
	public void leave() {
		top().pause().stop();
		settle();
	}

	/** The program comes back to the front after {@link #leave()}, then one frame. */
	public void comeBack() {
		top().restart().resume();
		run(FRAME_MS);
	}

	/** A key held down for the given time (through Main's window), then released, then one frame. */
	public void hold(int keyCode, long millis) {
		long now = SystemClock.uptimeMillis();
		View window = top().get().getWindow().getDecorView();
		window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		run(millis);
		now = SystemClock.uptimeMillis();
		window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
		run(FRAME_MS);
	}

	/** What is on screen, for logs. */
	public String describe() {
		if (ended()) {
			return "program ended";
		}
		String s = screen().getClass().getSimpleName();
		if (screen() != top().get()) {
			s = top().get().getClass().getSimpleName() + " > " + s;
		}
		return dialog() != null ? s + " + dialog" : s;
	}
}
