/*
 * Draws onto a 12 by 12 ARGB bitmap through the lcdui Graphics wrapper and compares the pixels
 * read back as eight-digit hex strings. row builds a one-pixel-high test image by encoding pixels
 * to PNG and loading them with Image.createImage. line and column read a horizontal or vertical
 * run of pixels.
 */
package com.hg.j2me.lcdui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {

	private final Bitmap screen = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
	private final Graphics g = new Graphics(new android.graphics.Canvas(screen), 12, 12);

	/** An image one pixel high with the given colours from left to right. */
	private static Image row(int... colors) {
		Bitmap b = Bitmap.createBitmap(colors.length, 1, Bitmap.Config.ARGB_8888);
		b.setPixels(colors, 0, colors.length, 0, 0, colors.length, 1);
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, png);
		return Image.createImage(png.toByteArray(), 0, png.size());
	}

	private String column(int x, int y0, int y1) {
		StringBuilder s = new StringBuilder();
		for (int y = y0; y <= y1; y++) {
			s.append(String.format("%08X ", screen.getPixel(x, y)));
		}
		return s.toString().trim();
	}

	private String line(int y, int x0, int x1) {
		StringBuilder s = new StringBuilder();
		for (int x = x0; x <= x1; x++) {
			s.append(String.format("%08X ", screen.getPixel(x, y)));
		}
		return s.toString().trim();
	}

	@Test
	public void anchorsPlaceTheImageBox() {
		Image img = row(Color.RED, Color.RED, Color.RED, Color.RED);
		g.drawImage(img, 0, 0, 0); // 0 is TOP | LEFT
		// Centring at (6,3) puts the 4-pixel image's left edge at 6 - 4/2 = 4, so row 3 is red at
		// x 4 to 7, as line(3,3,8) shows.
		g.drawImage(img, 6, 3, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(img, 12, 12, Graphics.RIGHT | Graphics.BOTTOM);
		assertEquals("FFFF0000 FFFF0000 FFFF0000 FFFF0000 00000000", line(0, 0, 4));
		assertEquals("00000000 FFFF0000 FFFF0000 FFFF0000 FFFF0000 00000000", line(3, 3, 8));
		assertEquals("00000000 FFFF0000 FFFF0000 FFFF0000 FFFF0000", line(11, 7, 11));
	}

	@Test
	public void regionsAreMirroredAndRotated() {
		// the region is the middle three pixels of five
		Image img = row(Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.WHITE);
		g.drawRegion(img, 1, 0, 3, 1, 2, 0, 0, Graphics.TOP | Graphics.LEFT); // TRANS_MIRROR
		// Mirrored, the red, green, blue region reads blue, green, red from x 0.
		assertEquals("FF0000FF FF00FF00 FFFF0000 00000000", line(0, 0, 3));
		// TRANS_ROT90 turns it clockwise; the anchor places the turned 1 x 3 box
		g.drawRegion(img, 1, 0, 3, 1, 5, 12, 12, Graphics.BOTTOM | Graphics.RIGHT);
		// After the quarter turn, the 1 by 3 box anchored bottom right fills x 11 at y 9 to 11,
		// red at the top.
		assertEquals("00000000 FFFF0000 FF00FF00 FF0000FF", column(11, 8, 11));
	}

	@Test
	public void clipPushAndResetInsideAScaledCanvas() {
		g.getCanvas().save();
		g.getCanvas().scale(2, 2);
		g.setColor(0xFFFFFF);
		g.setClip(1, 1, 2, 2, true);
		assertEquals(2, g.getClipWidth());
		g.fillRect(0, 0, 6, 6);
		g.resetClip();
		g.fillRect(5, 0, 1, 1);
		g.resetClip(); // nothing pushed: does nothing
		g.getCanvas().restore(); // the fade scale is still there to undo
		g.fillRect(0, 11, 1, 1);
		// Under scale 2 the clip (1,1,2,2) covers device pixels 2 to 5, so column 2 is white only
		// there, although the fill asked for more.
		assertEquals("00000000 00000000 FFFFFFFF FFFFFFFF FFFFFFFF FFFFFFFF 00000000", column(2, 0, 6));
		// After resetClip, the 1 by 1 fill at (5,0) still scales to device pixels 10 and 11.
		assertEquals("FFFFFFFF FFFFFFFF", line(0, 10, 11));
		assertEquals("FFFFFFFF 00000000", line(11, 0, 1));
	}

	@Test
	public void alphaAppliesToImages() {
		g.fillRect(0, 0, 12, 12);
		g.setAlpha(300); // above 255 counts as opaque
		g.drawImage(row(Color.WHITE), 0, 0, 0);
		g.setAlpha(0x80);
		g.drawImage(row(Color.WHITE), 1, 0, 0);
		// FF808080 shows the first fill was opaque black, which white at alpha 0x80 blends to 0x80
		// per channel.
		assertEquals("FFFFFFFF FF808080", line(0, 0, 1));
	}
}
