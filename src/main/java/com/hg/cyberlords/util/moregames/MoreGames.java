package com.hg.cyberlords.util.moregames;

import android.view.Menu;

import com.hg.cyberlords.HG;
import com.hg.j2me.lcdui.Graphics;
import com.hg.j2me.lcdui.Image;

/**
 * Public API to access and use our more games menu.
 */
public final class MoreGames {

	/** a instance of a more games implementation */
	private static IMoreGames moregames = null;

	/** is true when more games is running */
	private static boolean isActive = false;

	/** @return true when more games is available and running */
	public static boolean isActive() {
		// Reports false whenever no implementation is loaded, whatever the flag holds.
		return (moregames != null) ? isActive : false;
	}

	/**
	 * Call this if you don't want to wait that more games quits. For example if the user presses <code>EXIT</code> you could
	 * force more games to terminate.
	 */
	public static void quitMoreGames() {
		// Only clears the flag. The loaded implementation stays in place.
		isActive = false;
	}

	/** pulls the correct version of more games. */
	public static void init() {
		try {
			String moregamesClass = "MoreGamesHG";
			if (moregamesClass != null) {
				// The implementation is picked by class name through reflection. It needs a public
				// no-argument constructor and must implement IMoreGames. Any failure goes to
				// HG.handleError, and every call below then does nothing while moregames is null.
				moregames = (IMoreGames)Class.forName("com.hg.cyberlords.util.moregames." + moregamesClass).newInstance();
				if (moregames != null) {
					moregames.init();
				}
			}
		} catch (Throwable e) {
			HG.handleError(e, "MoreGames.<init>()");
		}
	}

	public static void initMoreGamesItem(Menu menu) {
		if (moregames != null) {
			moregames.initMoreGamesItem(menu);
		}
	}

	/**
	 * Simple method for loading images shared across all implementations. Note that images have to be located inside a
	 * 'mg' directory.
	 *
	 * @param filename image name
	 * @return <tt>Image</tt> instance or <code>null</code>
	 */
	public static Image loadImage(String filename) {
		Image image = null;
		try {
			logMessage("/mg/" + filename );
			// Every name is looked up under /mg/. On failure the result is null, so callers must
			// check it.
			image = Image.createImage("/mg/" + filename);
		} catch (Exception err) {
			logError("<loadImage>() " + err);
		}
		return image;
	}

	/**
	 * Passes a command to more games; more games stays active if the command was handled.
	 *
	 * @see IMoreGames#onCommand(int, int)
	 */
	public static void onCommand(int cmd, int dx) {
		if (moregames != null) {
			// Each command overwrites the active flag with the handler's result.
			isActive = moregames.onCommand(cmd, dx);
		}
	}

	/** called when more games is entered */
	public static void onEnter() {
		if (moregames != null) {
			moregames.onEnter();
		}
	}

	/** updates the more games */
	public static void onRun() {
		if (moregames != null) {
			moregames.onRun();
		}
	}

	public static void onLoad() {
		if (moregames != null) {
			moregames.onLoad();
		}
	}

	
	public static void onSizeChanged() {
		if (moregames != null) {
			moregames.onSizeChanged();
		}
	}

	/**
	 * Displays more games with the given id.
	 *
	 * @param dx the id of the content to display or display the content list.
	 */
	public static void display(int dx) {
		if (moregames != null) {
			moregames.display(dx);
		}
	}

	/** paint the menu */
	public static void onPaint(Graphics g) {
		if (moregames != null) {
			moregames.onPaint(g);
		}
	}

	public static void paintLoading(Graphics g) {
		if (moregames != null) {
			moregames.paintLoading(g);
		}
	}

	public static boolean onKeyPressed(int vkeyCode, boolean performedClick) {
		boolean pressed = false;
		if (moregames != null) {
			pressed = moregames.onKeyPressed(vkeyCode, performedClick);

			// an unhandled back key (8) closes more games
			if (!pressed && moregames != null) {
				// If more games is already inactive, the key falls through and false is returned.
				if (vkeyCode == 8) {
					if (isActive) {
						isActive = false;
						return true;
					}
				}
			}
		}
		return pressed;
	}

	public static boolean onKeyReleased(int vkeyCode) {
		// Without an implementation, input is never reported as consumed.
		return (moregames == null) ? false : moregames.onKeyReleased(vkeyCode);
	}

	public static boolean onPointerPressed(int x, int y, boolean vibrationAllowed, boolean multiTouch) {
		return (moregames == null) ? false : moregames.onPointerPressed(x, y, vibrationAllowed, multiTouch);
	}

	public static boolean onPointerReleased(int x, int y) {
		return (moregames == null) ? false : moregames.onPointerReleased(x, y);
	}

	public static boolean onPointerMove(int x, int y, int oldX, int oldY) {
		return (moregames == null) ? false : moregames.onPointerMove(x, y, oldX, oldY);
	}

	/** invoked by <code>loadImage()</code> calls */
	private static final void logMessage(String message) {
	}

	/** invoked by <code>loadImage()</code> calls */
	private static final void logError(String message) {
	}
}
