package com.hg.j2me.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.hg.j2me.J2MEActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * MIDP image over a Bitmap. Images are decoded at the pixel size of their file, from a resource
 * and from bytes alike.
 */
public class Image {

	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		if (bitmap == null) {
			throw new IllegalArgumentException("image cannot be decoded");
		}
		this.bitmap = bitmap;
	}

	/** Decodes the image file at the class-path name, e.g. "/mg/game1.png". */
	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException(name + " not found");
		}
		try {
			return new Image(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

	/** Decodes PNG or JPEG data. */
	public static Image createImage(byte[] data, int off, int len) {
		return new Image(BitmapFactory.decodeByteArray(data, off, len));
	}

	/**
	 * Decodes a drawable of the application's resources. Without options it is not scaled by
	 * density.
	 */
	public static Image createImage(int resId, BitmapFactory.Options opts) {
		if (opts == null) {
			opts = new BitmapFactory.Options();
			opts.inScaled = false;
		}
		return new Image(BitmapFactory.decodeResource(
				J2MEActivity.getInstance().getApplication().getResources(), resId, opts));
	}

	/** A mutable image, white, to draw on with getGraphics. */
	public static Image createImage(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		return new Image(b);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** A Graphics that draws on this image; only mutable images have one. */
	public Graphics getGraphics() {
		return new Graphics(new android.graphics.Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight());
	}

	public void getRGB(int[] rgb, int off, int scan, int x, int y, int w, int h) {
		bitmap.getPixels(rgb, off, scan, x, y, w, h);
	}
}
