package com.hg.j2me.lcdui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.hg.j2me.J2MEActivity;
import com.hg.j2me.midlet.MIDlet;

import java.util.WeakHashMap;

/**
 * The screen of one MIDlet: a view in the game activity that shows the current canvas, and the
 * UI-thread queue for callSerially.
 */
public class Display {

	private static final WeakHashMap<MIDlet, Display> displays = new WeakHashMap<MIDlet, Display>();

	private final Activity activity;
	private final View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Canvas current;
	private boolean shown;
	/** A callSerially runnable that came due while hidden; it runs when shown again. */
	private Runnable held;

	private Display() {
		activity = J2MEActivity.getInstance();
		view = new Screen(activity);
	}

	/** The display of the MIDlet, made in the activity that is current at the first call. */
	public static synchronized Display getDisplay(MIDlet m) {
		Display display = displays.get(m);
		if (display == null) {
			display = new Display();
			displays.put(m, display);
		}
		return display;
	}

	public void setCurrent(Canvas canvas) {
		current = canvas;
		canvas.view = view;
		if (shown) {
			canvas.showNotify();
		}
		view.postInvalidate();
	}

	public Canvas getCurrent() {
		return current;
	}

	/**
	 * Runs r on the UI thread after the repaint asked for before (a posted message waits for the
	 * frame that invalidate scheduled). While the screen is hidden r is kept and runs on show;
	 * once the activity is destroyed it is dropped.
	 */
	public void callSerially(final Runnable r) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (activity.isDestroyed()) {
					return;
				}
				if (shown) {
					r.run();
				} else {
					held = r;
				}
			}
		});
	}

	/** The view that shows the current canvas; J2MEActivity puts it into its window. */
	public View getView() {
		return view;
	}

	/** Called by J2MEActivity on resume (true) and pause (false). */
	public void setShown(boolean show) {
		shown = show;
		if (current != null) {
			if (show) {
				current.showNotify();
			} else {
				current.hideNotify();
			}
		}
		if (show && held != null) {
			callSerially(held);
			held = null;
		}
	}

	private class Screen extends View {

		Screen(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(android.graphics.Canvas canvas) {
			if (current != null) {
				int count = canvas.save();
				current.paint(new Graphics(canvas, getWidth(), getHeight()));
				canvas.restoreToCount(count);
			}
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (current != null) {
				current.sizeChanged(w, h);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (current == null) {
				return false;
			}
			int x = (int) event.getX(), y = (int) event.getY();
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					current.pointerPressed(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					current.pointerDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					current.pointerReleased(x, y);
					break;
			}
			return true;
		}
	}
}
