package com.hg.cyberlords.canvas;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.j2me.lcdui.Canvas;
import com.hg.j2me.lcdui.Graphics;

/**
 * Forwards canvas callbacks to HG and to KeyHandler.
 */
public class AndroidCanvas extends Canvas {

	@Override
	public void paint(Graphics g) {

		HG.paint(g);
	}

	@Override
	public void keyPressed(int keyCode) {
		
		keyCode = translateKeyCode(keyCode);
		// Integer.MAX_VALUE marks a key that translateKeyCode does not handle, and such keys are
		// dropped.
		if (keyCode < Integer.MAX_VALUE) {
			KeyHandler.handleKey(keyCode, true);
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		
		keyCode = translateKeyCode(keyCode); 
		if (keyCode < Integer.MAX_VALUE) {
			KeyHandler.handleKey(keyCode, false);
		}
	}

	@Override
	public void pointerPressed(int x, int y) {

		// The pointer state codes passed are 2 for press, 1 for release and 3 for drag.
		KeyHandler.updatePointerState(x, y, 2);
	}

	@Override
	public void pointerReleased(int x, int y) {

		KeyHandler.updatePointerState(x, y, 1);
	}

	@Override
	public void pointerDragged(int x, int y) {

		KeyHandler.updatePointerState(x, y, 3);
	}

	@Override
	public void joystickEvent(int joystick, PointerData pointerData) {

		KeyHandler.updateJoystickState(joystick, pointerData);
	}

	@Override
	public void hideNotify() {

		// HG is paused whenever the canvas is hidden.
		HG.instance.pauseApp();
	}

	@Override
	public void showNotify() {

		// The size is applied again on show, because it may have changed while the canvas was
		// hidden.
		HG.handleSizeChanged(getWidth(), getHeight());
	}

	@Override
	public void sizeChanged(int w, int h) {

		HG.handleSizeChanged(w, h);
	}

	/**
	 * Translate Android key codes to internal key values.
	 * 
	 * @param systemKeyCode
	 *            the key code passed by the Android system (see
	 *            {@link android.view.KeyEvent})
	 * @return the key code that is used internally, or Integer.MAX_VALUE
	 *         if the key is not handled
	 */
	private int translateKeyCode(int systemKeyCode) {

		switch (systemKeyCode) {
		
			// The D-pad keys map to negative values and the other keys map to characters. Menu and
			// gamepad start both produce '?', and search and gamepad select both produce '.'.
			case 19:              return -1;  // D-pad up
			case 20:              return -2;  // D-pad down
			case 21:              return -3;  // D-pad left
			case 22:              return -4;  // D-pad right
			case 23:              return -5;  // D-pad center
			case 4:               return ',';  // back
			case 82:                             // menu
			case 108:             return '?';  // gamepad start
			case 84:                             // search
			case 109:             return '.';  // gamepad select
			case 99:              return 'o';  // gamepad X
			case 100:             return 'u';  // gamepad Y
			case 102:             return 'm';  // gamepad L1
			case 103:             return '\''; // gamepad R1

			default:              return Integer.MAX_VALUE;
		}
	}
}
