package com.hg.j2me.lcdui;

import android.view.View;

/**
 * MIDP canvas, shown by Display in the game activity's screen view. paint runs when that view
 * draws, and the view passes its touch and size changes on; keys come from J2MEActivity as
 * Android key codes.
 */
public abstract class Canvas {

	/** One joystick event: action is a MotionEvent action code. */
	public static class PointerData {
		public int action;
		public float touchX, touchY, prevTouchX, prevTouchY;
	}

	/** The view that shows this canvas, set by Display.setCurrent. */
	View view;

	/**
	 * Width of the drawing area. Before the view is laid out (the activity is still being embedded)
	 * the display width is used.
	 */
	public int getWidth() {
		int w = view.getWidth();
		return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		int h = view.getHeight();
		return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
	}

	/** Asks for paint to be called; it runs later, on the UI thread. */
	public void repaint() {
		view.postInvalidate();
	}

	public abstract void paint(Graphics g);

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
	}

	public void pointerDragged(int x, int y) {
	}

	public void joystickEvent(int joystick, PointerData pointerData) {
	}

	public void showNotify() {
	}

	public void hideNotify() {
	}

	public void sizeChanged(int w, int h) {
	}
}
