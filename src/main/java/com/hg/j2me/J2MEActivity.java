package com.hg.j2me;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hg.cyberlords.R;
import com.hg.j2me.lcdui.Canvas;
import com.hg.j2me.lcdui.Display;
import com.hg.j2me.midlet.MIDlet;

/**
 * The game screen: runs the MIDlet named by the activity's meta-data {@link #MIDLET} (as a J2ME
 * descriptor names its MIDlet), in a window whose RelativeLayout R.id.game_layout holds the
 * canvas view R.id.gamescreen. The MIDlet is started on resume, paused on pause and destroyed
 * with the activity; keys and a gamepad stick go to the current canvas, the options menu to the
 * MIDlet.
 */
public class J2MEActivity extends Activity {

	/** Name of the meta-data whose value is the MIDlet's class name. */
	public static final String MIDLET = "com.hg.j2me.MIDlet";

	private static J2MEActivity instance;

	private MIDlet midlet;
	private Display display;
	private int density;
	/** The stick's last event, handed to the canvas as pad 0's. */
	private final Canvas.PointerData stick = new Canvas.PointerData();

	public static J2MEActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		try {
			Class<?> c = Class.forName(getPackageManager().getActivityInfo(getComponentName(),
					PackageManager.GET_META_DATA).metaData.getString(MIDLET));
			// the MIDlet class fills in the display metrics it runs with
			DisplayMetrics metrics = new DisplayMetrics();
			c.getMethod("getMidletDisplayMetrics", DisplayMetrics.class).invoke(null, metrics);
			density = metrics.densityDpi;
			midlet = (MIDlet) c.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException("cannot create the MIDlet", e);
		}
		display = Display.getDisplay(midlet);
		View screen = display.getView();
		screen.setId(R.id.gamescreen);
		RelativeLayout layout = new RelativeLayout(this);
		layout.setId(R.id.game_layout);
		layout.addView(screen, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		display.setShown(true);
		midlet.startApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		display.setShown(false);
		midlet.pauseApp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		midlet.destroyApp(true);
	}

	/** Passes the key to the canvas and keeps it, BACK too: a finished child would end its host. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Canvas canvas = display.getCurrent();
		if (canvas != null && event.getRepeatCount() == 0) {
			canvas.keyPressed(keyCode);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Canvas canvas = display.getCurrent();
		if (canvas != null) {
			canvas.keyReleased(keyCode);
		}
		return true;
	}

	/**
	 * A gamepad stick's motion (its X and Y axes) goes to the canvas as a joystick event of pad 0:
	 * moved while the stick is off centre, released when it is centred.
	 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		Canvas canvas = display.getCurrent();
		if (canvas == null || !event.isFromSource(InputDevice.SOURCE_JOYSTICK)
				|| event.getActionMasked() != MotionEvent.ACTION_MOVE) {
			return super.onGenericMotionEvent(event);
		}
		stick.touchX = event.getAxisValue(MotionEvent.AXIS_X);
		stick.touchY = event.getAxisValue(MotionEvent.AXIS_Y);
		stick.action = stick.touchX == 0 && stick.touchY == 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
		canvas.joystickEvent(0, stick);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return midlet.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return midlet.onPrepareOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return midlet.onOptionsItemSelected(this, item);
	}

	/** The screen density in dpi, as the MIDlet's display metrics give it. */
	public int getDensity() {
		return density;
	}

	/** The canvas view. */
	public View getView() {
		return display.getView();
	}

	/**
	 * Called before the game starts another activity with its own transition
	 * (Main.startActivityWithTransition); this screen has nothing to set for it.
	 */
	public void setActivityTransition() {
	}
}
