/*
 * Draws a box of any size by cutting the txtbox_0 image into a 3x3 grid of tiles. The corner tiles
 * go at the view's corners, the edge tiles repeat along each side, and the centre tile fills the
 * inside. onDraw loads the image on demand through onGfxShow. onGfxHidden drops it, so the next
 * onDraw loads it again.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hg.cyberlords.CyberlordsApp;
import com.hg.cyberlords.R;

/**
 * Zeichnet ne Box
 */
public class BackgroundBoxView extends View {

	/**
	 * Holds all nine tiles in one image; it is null until onGfxShow or the first onDraw.
	 */
	BitmapDrawable TXTBOX_0;

	public float glowY;

	/**
	 * Konstruktor
	 * 
	 * @param context
	 *            Der Kontext
	 */
	public BackgroundBoxView(Context context) {
		super(context);
	}

	/**
	 * Konstruktor
	 * 
	 * @param context
	 *            Der Kontext
	 * @param attrs
	 *            Attribute-Set
	 */
	public BackgroundBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Konstruktor
	 * 
	 * @param context
	 *            Der Kontext
	 * @param attrs
	 *            Attribute-Set
	 * @param defStyle
	 *            Style
	 */
	public BackgroundBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int nw, int nh, int ow, int oh) {
		super.onSizeChanged(nw, nh, ow, oh);

		synchronized (this) {

		}

	}

	public void onGfxShow() {
		// Grafiken initialisieren
		if (TXTBOX_0 == null)
			TXTBOX_0 = (BitmapDrawable) CyberlordsApp.getApplication()
			.getResources().getDrawable(R.drawable.txtbox_0);
	}

	public void onGfxHidden() {
		// ...und wieder freigeben
		TXTBOX_0 = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();

		if (TXTBOX_0 == null)
			onGfxShow();
		
		final int cols = 3;
		final int rows = 3;

		// Tile size is one third of the image, e.g. a 96x96 image gives 32x32 tiles.
		int boxWidth = TXTBOX_0.getIntrinsicWidth() / cols;
		int boxHeight = TXTBOX_0.getIntrinsicHeight() / rows;

		int x = 0;
		int y = 0;

		drawBox(canvas, x, y, 0, 0);
		x += boxWidth;
		// Middle tiles repeat while a whole tile fits before the right corner. The corner is drawn
		// at w - boxWidth, so it may overlap the last middle tile.
		while (x < w - boxWidth) {
			drawBox(canvas, x, y, 1, 0);
			x += boxWidth;
		}
		drawBox(canvas, w - boxWidth, y, 2, 0);
		x = 0;
		y += boxHeight;
		// Each pass draws one inner row: a left edge, repeated centre tiles and a right edge.
		while (y < h - boxHeight) {
			drawBox(canvas, x, y, 0, 1);
			x += boxWidth;
			while (x < w - boxWidth) {
				drawBox(canvas, x, y, 1, 1);
				x += boxWidth;
			}
			drawBox(canvas, w - boxWidth, y, 2, 1);
			x = 0;
			y += boxHeight;
		}
		// Rand rechts und unten bündig am View-Rand
		y = h - boxHeight;
		drawBox(canvas, x, y, 0, 2);
		x += boxWidth;
		while (x < w - boxWidth) {
			drawBox(canvas, x, y, 1, 2);
			x += boxWidth;
		}
		drawBox(canvas, w - boxWidth, y, 2, 2);

	}

	/**
	 * Clips to one tile-sized rectangle at (x, y) and draws the whole image shifted left by c
	 * tiles and up by r tiles, so only tile (c, r) shows. For example, c=2, r=1 with 32px tiles
	 * draws the image at (x-64, y-32).
	 */
	public void drawBox(Canvas canvas, int x, int y, int c, int r) {
		canvas.save();
		int w = TXTBOX_0.getIntrinsicWidth() / 3;
		int h = TXTBOX_0.getIntrinsicHeight() / 3;
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(TXTBOX_0.getBitmap(),
				x - c * TXTBOX_0.getIntrinsicWidth() / 3,
				y - r * TXTBOX_0.getIntrinsicHeight() / 3, null);
		// Restoring removes this tile's clip before the next tile is drawn.
		canvas.restore();
	}

}
