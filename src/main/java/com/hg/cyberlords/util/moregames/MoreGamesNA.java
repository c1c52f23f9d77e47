package com.hg.cyberlords.util.moregames;

import android.view.Menu;

import com.hg.j2me.lcdui.Graphics;

/**
 * Unavailable more games with empty implementation.
 */
public final class MoreGamesNA implements IMoreGames {

	/**
	 * Adds no menu entry.
	 */
	@Override
	public void initMoreGamesItem(Menu menu) {
	}

	// =============================================================
	// Implemented methods
	// =============================================================

	public MoreGamesNA() {
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#init()
	 */
	@Override
	public void init() {
	}

	@Override
	public void onLoad() {
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onCommand(int, int)
	 */
	@Override
	public boolean onCommand(int cmd, int dx) {
		// Never handles a command, so MoreGames.onCommand always clears the active flag with this
		// implementation.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onEnter()
	 */
	@Override
	public void onEnter() {
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onRun()
	 */
	@Override
	public void onRun() {
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onPaint(com.hg.j2me.lcdui.Graphics)
	 */
	@Override
	public void onPaint(Graphics g) {
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#paintLoading(com.hg.j2me.lcdui.Graphics)
	 */
	@Override
	public void paintLoading(Graphics g) {
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#display(int)
	 */
	@Override
	public void display(int dx) {
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onKeyPressed(int, boolean)
	 */
	@Override
	public boolean onKeyPressed(int vkeyCode, boolean performedClick) {
		// Never consumes a key, so an active more games still closes on key code 8 through
		// MoreGames.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onKeyReleased(int)
	 */
	@Override
	public boolean onKeyReleased(int vkeyCode) {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onPointerPressed(int, int, boolean, boolean)
	 */
	@Override
	public boolean onPointerPressed(int x, int y, boolean performedClick, boolean multiTouch) {
		// Pointer input is never consumed.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onPointerReleased(int, int)
	 */
	@Override
	public boolean onPointerReleased(int x, int y) {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onPointerMove(int, int, int, int)
	 */
	@Override
	public boolean onPointerMove(int x, int y, int oldX, int oldY) {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.hg.cyberlords.util.moregames.IMoreGames#onSizeChanged()
	 */
	@Override
	public void onSizeChanged() {
		// A size change is treated as a reload, which does nothing here.
		onLoad();
	}
}
