/*
 * Contract for a more-games implementation that the game drives through lifecycle hooks, painting
 * into a Graphics, and key and pointer input. The static MoreGames wrapper treats a false
 * onKeyPressed result as unhandled and stores the result of onCommand as its active flag.
 */
package com.hg.cyberlords.util.moregames;

import android.view.Menu;

import com.hg.j2me.lcdui.Graphics;

/** a generic api for the more games directory.
 * 
 * @see MoreGames
 */
public interface IMoreGames {

	public abstract void init();

	public abstract void initMoreGamesItem(Menu menu);

	public abstract boolean onKeyPressed(int vkeyCode, boolean performedClick);

	public abstract boolean onKeyReleased(int vkeyCode);

	public abstract boolean onPointerPressed(int x, int y, boolean vibrationAllowed, boolean multiTouch);

	public abstract boolean onPointerReleased(int x, int y);

	public abstract boolean onPointerMove(int x, int y, int oldX, int oldY);

	public abstract void display(int dx);

	public abstract void paintLoading(Graphics g);

	public abstract void onPaint(Graphics g);

	public abstract void onEnter();

	public abstract void onRun();

	public abstract void onLoad();

	public abstract boolean onCommand(int cmd, int dx);

	public abstract void onSizeChanged();

}
