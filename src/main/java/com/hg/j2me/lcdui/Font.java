package com.hg.j2me.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.hg.j2me.J2MEActivity;

import java.util.HashMap;

/**
 * MIDP font over a Paint. Face, style and size take MIDP's values; the heights of the three sizes
 * are set with setFontDimensions, in pixels at 160 dpi (scaled by the game activity's density).
 */
public final class Font {

	private static final HashMap<Integer, Font> fonts = new HashMap<Integer, Font>();
	private static int small = 9, medium = 13, large = 18;

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Line height: the whole box from the top of the ascent to the bottom of the descent. */
	private final int height;
	/** Distance from the top of the box to the baseline. */
	final int ascent;

	private Font(int face, int style, int size) {
		// SIZE_SMALL 8, SIZE_LARGE 16, else SIZE_MEDIUM
		int px = (size & 8) != 0 ? small : (size & 16) != 0 ? large : medium;
		J2MEActivity activity = J2MEActivity.getInstance();
		height = Math.max(1, Math.round(px * (activity == null ? 160 : activity.getDensity()) / 160f));
		// FACE_MONOSPACE 32, FACE_PROPORTIONAL 64, else FACE_SYSTEM; STYLE_BOLD 1 and STYLE_ITALIC 2
		// are Android's too, STYLE_UNDERLINED 4
		paint.setTypeface(Typeface.create(face == 32 ? Typeface.MONOSPACE
				: face == 64 ? Typeface.SANS_SERIF : Typeface.DEFAULT, style & 3));
		paint.setUnderlineText((style & 4) != 0);
		// text size that makes the box as high as asked
		paint.setTextSize(height);
		Paint.FontMetrics m = paint.getFontMetrics();
		paint.setTextSize(height * height / (m.descent - m.ascent));
		ascent = Math.round(-paint.getFontMetrics().ascent);
	}

	public static Font getDefaultFont() {
		return getFont(0, 0, 0);
	}

	public static synchronized Font getFont(int face, int style, int size) {
		Integer key = (face << 16) | (style << 8) | size;
		Font font = fonts.get(key);
		if (font == null) {
			font = new Font(face, style, size);
			fonts.put(key, font);
		}
		return font;
	}

	/** Sets the pixel heights of SIZE_SMALL, SIZE_MEDIUM and SIZE_LARGE for fonts got after. */
	public static synchronized void setFontDimensions(int smallSize, int mediumSize, int largeSize) {
		small = smallSize;
		medium = mediumSize;
		large = largeSize;
		fonts.clear();
	}

	public int getHeight() {
		return height;
	}

	/** The advance of the character, in whole pixels. */
	public int charWidth(char c) {
		synchronized (paint) {
			return Math.round(paint.measureText(String.valueOf(c)));
		}
	}

	/** The sum of the character widths. */
	public int stringWidth(String s) {
		int w = 0;
		for (int i = 0; i < s.length(); i++) {
			w += charWidth(s.charAt(i));
		}
		return w;
	}
}
