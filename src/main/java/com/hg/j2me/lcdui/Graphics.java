package com.hg.j2me.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * MIDP Graphics drawing through an android.graphics.Canvas, so that the canvas matrix (HG scales it
 * for screen fades) applies to everything. Besides MIDP: an alpha for images, shapes and text, a
 * clip stack (setClip with push, resetClip) and access to the canvas.
 */
public class Graphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	/**
	 * For each MIDP transform (TRANS_NONE 0, MIRROR_ROT180, MIRROR, ROT180, MIRROR_ROT270, ROT90,
	 * ROT270, MIRROR_ROT90 7) the factors a, b, c, d that map a point (u, v) of the source region to
	 * (a*u + b*v, c*u + d*v), before the region is moved into place.
	 */
	private static final int[] TRANSFORMS = {
		1, 0, 0, 1,
		1, 0, 0, -1,
		-1, 0, 0, 1,
		-1, 0, 0, -1,
		0, 1, 1, 0,
		0, -1, 1, 0,
		0, 1, -1, 0,
		0, -1, -1, 0,
	};

	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint();
	private final Paint textPaint = new Paint();
	private final Rect source = new Rect();
	private final Rect target = new Rect();
	private final Matrix matrix = new Matrix();
	private final float[] values = { 0, 0, 0, 0, 0, 0, 0, 0, 1 };
	/** Clips pushed by this Graphics: the canvas save count before the push and the clip before. */
	private final ArrayList<int[]> clips = new ArrayList<int[]>();
	private int color;
	private int alpha = 255;
	private Font font;
	private int clipX, clipY, clipWidth, clipHeight;

	/** A Graphics in default state (black, opaque, default font, clip of the whole area). */
	Graphics(android.graphics.Canvas canvas, int width, int height) {
		this.canvas = canvas;
		clipWidth = width;
		clipHeight = height;
		paint.setStrokeWidth(1);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		setFont(Font.getDefaultFont());
	}

	public android.graphics.Canvas getCanvas() {
		return canvas;
	}

	/** Sets the colour 0xRRGGBB; the high byte is ignored. */
	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
	}

	/** Sets the opacity (0 to 255) of everything drawn after. */
	public void setAlpha(int a) {
		alpha = Math.max(0, Math.min(255, a));
	}

	public void setFont(Font f) {
		font = f;
		textPaint.set(f.paint);
	}

	public int getTranslateX() {
		return 0;
	}

	public int getTranslateY() {
		return 0;
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	/** Replaces the clip. */
	public void setClip(int x, int y, int w, int h) {
		setClip(x, y, w, h, false);
	}

	/**
	 * With push, narrows the clip to the rectangle until the next resetClip. Without, drops the
	 * clips pushed so far and then does the same.
	 */
	public void setClip(int x, int y, int w, int h, boolean push) {
		if (!push && !clips.isEmpty()) {
			while (clips.size() > 1) {
				clips.remove(clips.size() - 1);
			}
			resetClip();
		}
		clips.add(new int[] { canvas.save(), clipX, clipY, clipWidth, clipHeight });
		canvas.clipRect(x, y, x + w, y + h);
		int right = Math.min(clipX + clipWidth, x + w);
		int bottom = Math.min(clipY + clipHeight, y + h);
		clipX = Math.max(clipX, x);
		clipY = Math.max(clipY, y);
		clipWidth = Math.max(0, right - clipX);
		clipHeight = Math.max(0, bottom - clipY);
	}

	/** Goes back to the clip before the last push; does nothing if nothing is pushed. */
	public void resetClip() {
		if (!clips.isEmpty()) {
			int[] c = clips.remove(clips.size() - 1);
			canvas.restoreToCount(c[0]);
			clipX = c[1];
			clipY = c[2];
			clipWidth = c[3];
			clipHeight = c[4];
		}
	}

	public void fillRect(int x, int y, int w, int h) {
		fillRect(x, y, w, h, 255);
	}

	/** fillRect with an opacity of its own (0 to 255) on top of the alpha set. */
	public void fillRect(int x, int y, int w, int h, int a) {
		if (w > 0 && h > 0) {
			canvas.drawRect(x, y, x + w, y + h, paint(Paint.Style.FILL, a));
		}
	}

	/** Outlines a rectangle that covers w + 1 by h + 1 pixels. */
	public void drawRect(int x, int y, int w, int h) {
		drawRect(x, y, w, h, 255);
	}

	public void drawRect(int x, int y, int w, int h, int a) {
		if (w >= 0 && h >= 0) {
			canvas.drawRect(x + .5f, y + .5f, x + w + .5f, y + h + .5f, paint(Paint.Style.STROKE, a));
		}
	}

	/** Draws a line that includes both end points. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1 + .5f, y1 + .5f, x2 + .5f, y2 + .5f, paint(Paint.Style.STROKE, 255));
	}

	/** Draws the image placed by the anchor (0 means TOP | LEFT). */
	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap b = img.bitmap;
		canvas.drawBitmap(b, anchorX(x, b.getWidth(), anchor), anchorY(y, b.getHeight(), anchor),
				paint(Paint.Style.FILL, 255));
	}

	/**
	 * Draws a region of the image transformed by a MIDP transform (other values draw it
	 * untransformed), with the anchor placing the transformed region.
	 */
	public void drawRegion(Image src, int xs, int ys, int w, int h, int transform, int xd, int yd,
			int anchor) {
		int t = transform < 0 || transform > 7 ? 0 : transform * 4;
		int a = TRANSFORMS[t], b = TRANSFORMS[t + 1], c = TRANSFORMS[t + 2], d = TRANSFORMS[t + 3];
		// the transformed width and height; they swap when the region is turned by 90 degrees
		int tw = a != 0 ? w : h, th = a != 0 ? h : w;
		values[0] = a;
		values[1] = b;
		values[2] = anchorX(xd, tw, anchor) + (a < 0 || b < 0 ? tw : 0);
		values[3] = c;
		values[4] = d;
		values[5] = anchorY(yd, th, anchor) + (c < 0 || d < 0 ? th : 0);
		matrix.setValues(values);
		source.set(xs, ys, xs + w, ys + h);
		target.set(0, 0, w, h);
		canvas.save();
		canvas.concat(matrix);
		canvas.drawBitmap(src.bitmap, source, target, paint(Paint.Style.FILL, 255));
		canvas.restore();
	}

	/**
	 * Draws the string placed by the anchor, the box being the string width (sum of its character
	 * widths) by the font height. Each character goes to its place by those widths.
	 */
	public void drawString(String s, int x, int y, int anchor) {
		int left = anchorX(x, font.stringWidth(s), anchor);
		int baseline = anchorY(y, font.getHeight(), anchor) + font.ascent;
		textPaint.setColor(0xFF000000 | color);
		textPaint.setAlpha(alpha);
		for (int i = 0; i < s.length(); i++) {
			canvas.drawText(s, i, i + 1, left, baseline, textPaint);
			left += font.charWidth(s.charAt(i));
		}
	}

	public void drawChar(char c, int x, int y, int anchor) {
		drawString(String.valueOf(c), x, y, anchor);
	}

	private Paint paint(Paint.Style style, int a) {
		paint.setStyle(style);
		paint.setColor(0xFF000000 | color);
		paint.setAlpha(alpha * a / 255);
		return paint;
	}

	private static int anchorX(int x, int w, int anchor) {
		return (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static int anchorY(int y, int h, int anchor) {
		return (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
	}
}
