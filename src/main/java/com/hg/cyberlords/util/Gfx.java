package com.hg.cyberlords.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.game.Game;
import com.hg.j2me.J2MEActivity;
import com.hg.j2me.lcdui.Font;
import com.hg.j2me.lcdui.Graphics;
import com.hg.j2me.lcdui.Image;
import com.hg.j2me.lcdui.game.Sprite;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

public final class Gfx {

	public static void clearScreen(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, canvasWidth, canvasHeight);
	}

	public static void resetClip(Graphics g) {
		g.setClip(0, 0, canvasWidth, canvasHeight, false);
	}

	public static void drawTiledBox(Graphics g, int iX, int iY, int iWidth, int iHeight, int iID) {
		drawTiledBox(g, iX, iY, iWidth, iHeight, iID, Graphics.LEFT | Graphics.RIGHT | Graphics.TOP | Graphics.BOTTOM, -1, false);
	}

	/**
	 * Draws a box using a 3x3 tile image (corners, borders and content).
	 * Frame ids used below are x | (y << 4).
	 * @param iBorders LEFT, RIGHT, TOP and BOTTOM flags for the borders to draw
	 * @param iFillColor color for the content, -1 to fill with the center tile
	 * @param bInside true to draw the borders inside the given area
	 */
	public static void drawTiledBox(Graphics g, int iX, int iY, int iWidth, int iHeight, int iID, int iBorders, int iFillColor, boolean bInside) {
		// tiles have the cell size of the image, used as a 3x3 sheet: 0, 1, 2 top row, 16, 17, 18
		// middle row, 32, 33, 34 bottom row.
		final int tw = getImageWidth(iID);
		final int th = getImageHeight(iID);
		// with bInside the box shrinks by one tile per side so the border lies inside the
		// rectangle; otherwise it is drawn around it.
		if (bInside) {
			iWidth -= tw * 2;
			iHeight -= th * 2;
			iX += tw;
			iY += th;
		}
		final int iX2 = iX + iWidth;
		final int iY2 = iY + iHeight;
		final int iTopY = iY - th;
		final int iLeftX = iX - tw;
		g.getClipX();
		g.getClipY();
		g.getClipWidth();
		g.getClipHeight();
		// left border
		if ((iBorders & Graphics.LEFT) != 0) {
			if ((iBorders & Graphics.TOP) != 0) {
				drawImage(g, iLeftX, iTopY, iID, 0);
			}
			g.setClip(iLeftX, iY, tw, iHeight, true);
			int y = iY;
			// the do-while draws at least one tile even for a zero height; the clip cuts the last
			// partial tile.
			do {
				drawImage(g, iLeftX, y, iID, 16);
				y += th;
			} while (y < iY2);
			g.resetClip();
			if ((iBorders & Graphics.BOTTOM) != 0) {
				drawImage(g, iLeftX, iY2, iID, 32);
			}
		}
		// top border
		final boolean bTop = (iBorders & Graphics.TOP) != 0;
		if (bTop) {
			g.setClip(iX, iTopY, iWidth, th, true);
			int x = iX;
			do {
				drawImage(g, x, iTopY, iID, 1);
				x += tw;
			} while (x < iX2);
			g.resetClip();
		}
		// content
		if (iFillColor == -1) {
			g.setClip(iX, iY, iWidth, iHeight, true);
			int x = iX;
			do {
				int y = iY;
				do {
					drawImage(g, x, y, iID, 17);
					y += th;
				} while (y < iY2);
				x += tw;
			} while (x < iX2);
			g.resetClip();
		} else {
			g.setColor(iFillColor);
			g.fillRect(iX, iY, iWidth, iHeight);
		}
		// bottom border
		final boolean bBottom = (iBorders & Graphics.BOTTOM) != 0;
		if (bBottom) {
			g.setClip(iX, iY2, iWidth, th, true);
			do {
				drawImage(g, iX, iY2, iID, 33);
				// iX is advanced in place and later steps use only iX2, so the bottom border has
				// to stay after the top border and the content.
				iX += tw;
			} while (iX < iX2);
			g.resetClip();
		}
		// right border
		if ((iBorders & Graphics.RIGHT) != 0) {
			if (bTop) {
				drawImage(g, iX2, iTopY, iID, 2);
			}
			g.setClip(iX2, iY, tw, iHeight, true);
			do {
				drawImage(g, iX2, iY, iID, 18);
				// iY is advanced in place, so the right border stays last.
				iY += th;
			} while (iY < iY2);
			g.resetClip();
			if (bBottom) {
				drawImage(g, iX2, iY2, iID, 34);
			}
		}
	}

	/**
	 * frame 0 is the left cap, 1 the repeated middle, 2 the right cap. iWidth 50 with 10 px tiles
	 * puts caps at 0 and 40 and middles at 10, 20, 30.
	 */
	public static void drawTiledBarX(Graphics g, int iX, int iY, int iWidth, int iID) {
		final int tw = getImageWidth(iID);
		final int iEndX = iX + iWidth - tw;
		drawImage(g, iX, iY, iID, 0);
		// the clip ends where the right cap starts, so a partial middle tile never covers it.
		g.setClip(iX, iY, iWidth - getImageWidth(iID), getImageHeight(iID), true);
		while (true) {
			iX += tw;
			if (iX >= iEndX) {
				break;
			}
			drawImage(g, iX, iY, iID, 1);
		}
		g.resetClip();
		drawImage(g, iEndX, iY, iID, 2);
	}

	/**
	 * hatches the area with diagonal lines two pixels apart, running down-left.
	 */
	public static final void drawRaster(Graphics g, int iX, int iY, int iWidth, int iHeight) {
		final int iX2 = iX + iWidth;
		final int iY2 = iY + iHeight;
		// diagonal lines starting at the top edge
		int d = (iWidth & 1) + iWidth;
		while (true) {
			d -= 2;
			if (d < 0) {
				break;
			}
			int x1 = iX + d;
			int y2 = iY + d;
			int x2;
			// lines longer than the height are cut at the bottom edge, moving their end right by
			// the same amount.
			if (y2 > iY2) {
				x2 = y2 - iY2 + iX;
				y2 = iY2;
			} else {
				x2 = iX;
			}
			g.drawLine(x1, iY, x2, y2);
		}
		// diagonal lines starting at the right edge
		d = iHeight + ((iWidth + iHeight) & 1);
		while (true) {
			d -= 2;
			if (d < 0) {
				return;
			}
			int y1 = iY + d;
			int y2 = y1 + iWidth;
			int x2;
			if (y2 > iY2) {
				x2 = y2 - iY2 + iX;
				y2 = iY2;
			} else {
				x2 = iX;
			}
			g.drawLine(iX2, y1, x2, y2);
		}
	}

	public static final int getColor(int index) {
		return colors[index];
	}

	public static final int toRGB(int r, int g, int b) {
		// components are not masked; each must stay in 0..255 or it spills into the next channel.
		return r << 16 | g << 8 | b;
	}

	public static final int toGray(int c) {
		int y = ((76 * ((c >> 16) & 0xFF)) // Red 76 = 30%
		+ (150 * ((c >> 8) & 0xFF)) // 10010110 Green 150 = 59%
				+ (29 * (c & 0xFF))) // 11101 Blue 29 = 11%
				>> 8; // scale the weighted sum back to 8 bit
		// the weights sum to 255 but are divided by 256, so white 0xFFFFFF becomes 254 per
		// channel.
		return toRGB(y, y, y);
	}

	// --------------------------------------------------------------------------------------------

	/**
	 * Progress between two colors
	 * @param a start color
	 * @param b end color
	 * @param p progess value from 0 till 100
	 * @return the resulting color between a and b, using progess p
	 */
	public final static int fadeColor(int a, int b, int p) {
		return fadeColor(a, b, p, 100);
	}

	/**
	 * Progress between two colors
	 * @param a start color
	 * @param b end color
	 * @param iProgress progress value from 0 till progressRange
	 * @param progressRange progress value at which the end color is reached
	 * @return the resulting color between a and b, using progress iProgress
	 */
	public final static int fadeColor(int a, int b, int iProgress, int progressRange) {
		// integer division truncates: fading 0x000000 to 0xFF0000 at 50 of 100 gives red 127.
		// progressRange must not be 0, and progress outside 0..progressRange gives channels
		// outside 0..255.
		final int aR = ((a >> 16) & 0xFF), aG = ((a >> 8) & 0xFF), aB = ((a >> 0) & 0xFF);
		final int dstR = aR + (((((b >> 16) & 0xFF) - aR) * iProgress) / progressRange), dstG = aG + (((((b >> 8) & 0xFF) - aG) * iProgress) / progressRange), dstB = aB + (((((b >> 0) & 0xFF) - aB) * iProgress) / progressRange);
		return toRGB(dstR, dstG, dstB);
	}

	// --------------------------------------------------------------------------------------------
	// resolve fonts
	public static Font getFont(final int resID) {
		// a missing font table or an id out of range falls back to the default font.
		return (fonts == null || resID >= fonts.length || resID < 0) ? Font.getDefaultFont() : fonts[resID];
	}

	public static int getFont() {
		return currentFont;
	}

	public static void setFont(final Graphics g, final int resID) {
		if (fonts != null && resID < fonts.length && resID >= 0) {
			currentFont = resID;
			g.setFont(fonts[resID]);
		} else {
			// -1 marks the default font for getFont().
			currentFont = -1;
			g.setFont(Font.getDefaultFont());
		}
	}

	public static int getStringWidth(final String txt, final Font font) {
		int width = 0;
		final int len = txt.length();
		// a null txt throws on length().
		for (int i = len; --i >= 0;) {
			width += font.charWidth(txt.charAt(i));
		}
		return width;
	}

	// font height including the offset correction
	public static int getFontHeight(final int resID) {
		// the corrected height built by createFontOffsets, not Font.getHeight().
		return (fonts == null || resID >= fonts.length || resID < 0) ? Font.getDefaultFont().getHeight() : (fontOffsets[resID][3]);
	}

	/**
	 * must run exactly once per font chunk, since a second run adds slot 2 again. Height -1 on a
	 * 12 px font with slot 2 = 2 gives 14.
	 */
	private static void createFontOffsets() {
		final int len = fonts.length;
		for (int i = 0; i < len; i++) {
			if (fontOffsets[i][3] == -1) {
				fontOffsets[i][3] = fonts[i].getHeight();
			}
			fontOffsets[i][3] += fontOffsets[i][2];
		}
		System.gc();
	}

	// ************************************************************************************

	public static void readGraphicsTable(final String resFile) {
		InputStream is = Util.getResourceAsStream(resFile);
		if (is == null) {
			HG.logWarning("Config file not found: " + resFile);
			return;
		}
		try {
			DataInputStream in = new DataInputStream(is);
			// file format check
			short fileType = in.readShort();
			short fileVersion = in.readShort();
			if (fileType != RESOURCE_FILE_TYPE_GT || fileVersion != RESOURCE_FILE_VERSION_0501) {
				return;
			}
			// read till the last byte
			while (true) {
				// check the chunk type
				short chunkType = in.readShort();
				// file end is set
				if (chunkType == -1) {
					// -1 ends the chunk list; without it the loop runs until readShort throws
					// EOFException, which goes to the error handler.
					break;
				}
				// read chunk size
				short chunkSize = in.readShort();
				// chunkSize is used only to skip unknown chunks; known chunks are parsed by their
				// own counts, so their sizes must agree with those counts.
				switch (chunkType) {
					case GT_CHUNK_COLOR_TABLE:
						short cnt = in.readShort();
						// a chunk of a known type replaces the table read before it.
						colors = new int[cnt];
						for (int i = 0; i < cnt; i++) {
							colors[i] = in.readInt();
						}
						break;
					case GT_CHUNK_PALETTE_TABLE:
						cnt = in.readShort();
						palettes = new int[cnt][];
						for (int i = 0; i < palettes.length; ++i) {
							cnt = in.readShort();
							palettes[i] = new int[cnt];
							for (int j = 0; j < cnt; j++) {
								palettes[i][j] = in.readInt();
							}
						}
						break;
					case GT_CHUNK_FONT_TABLE:
						cnt = in.readShort();
						fonts = new Font[cnt];
						fontOffsets = new int[cnt][4];
						for (int i = 0; i < cnt; i++) {
							// get font data byte
							byte fontDef = in.readByte();
							// differ between a MIDP default font and a custom
							// font
							if (fontDef == -1) {
								fonts[i] = Font.getDefaultFont();
							} else {
								fonts[i] = Font.getFont(fontDef & FONTDEF_MASK_FACE, fontDef & FONTDEF_MASK_STYLE, fontDef & FONTDEF_MASK_SIZE);
							}
							// read offset correction
							fontOffsets[i][0] = in.readByte();
							fontOffsets[i][1] = in.readByte();
							fontOffsets[i][2] = in.readByte();
							// slot 3 is the height, -1 meaning the font's own height;
							// createFontOffsets then adds slot 2 to it.
							fontOffsets[i][3] = in.readByte();
						}
						createFontOffsets();
						break;
					case GT_CHUNK_IMAGE_TABLE:
						cnt = in.readShort();
						imageTable = new int[cnt][];
						images = new Image[cnt];
						for (int i = 0; i < cnt; i++) {
							// image type byte
							short imgType = (short) in.readByte();
							// -1 is sign for not used image
							if (imgType != -1) {
								imageTable[i] = new int[IMAGE_PROPERTY_COUNT];
								// the type byte moves to the high byte, where
								// IMAGE_FLAG_USE_COLORIZER (0x100) and IMAGE_FLAG_REFERENCE
								// (0x200) test it; the low byte takes the extra flags read below.
								imgType <<= 8;
								// reference to image, no process, only copy
								// properties
								if ((imgType & IMAGE_FLAG_REFERENCE) != 0) {
									short parent = in.readShort();
									// a reference copies all properties of its parent, so the
									// parent needs a lower id; a parent entry that is still null
									// throws here and the load ends in the error handler.
									System.arraycopy(imageTable[parent], 0, imageTable[i], 0, imageTable[i].length);
									// add the own flags to the copied ones
									imageTable[i][IMAGE_PROPERTY_FLAGS] |= imgType;
									imageTable[i][IMAGE_PROPERTY_PARENT] = parent;
								}
								// process new image with properties
								else {
									// additional flags and attributes
									int flags = in.readByte();
									// frame count
									int frames = in.readByte();
									// put in the additional flags to the image
									// flags
									imageTable[i][IMAGE_PROPERTY_FLAGS] = (short) (flags | imgType);
									// one byte holds both frame counts, columns in the high nibble
									// and rows in the low one, so at most 15 each: 0x42 means 4
									// columns and 2 rows.
									imageTable[i][IMAGE_PROPERTY_FRAMES_X] = (short) ((frames >> 4) & 0xF);
									imageTable[i][IMAGE_PROPERTY_FRAMES_Y] = (short) ((frames >> 0) & 0xF);
									// anchor point
									imageTable[i][IMAGE_PROPERTY_ANCHOR] = (short) in.readByte();
									// center offset
									imageTable[i][IMAGE_PROPERTY_OFFSET_X] = in.readShort();
									imageTable[i][IMAGE_PROPERTY_OFFSET_Y] = in.readShort();
									// image groups
									imageTable[i][IMAGE_PROPERTY_GROUPS] = in.readShort();
									// file name
									String filename = in.readUTF();
									// getIdentifier returns 0 when no drawable has that name,
									// which triggers the second lookup with the "img_" prefix.
									imageTable[i][IMAGE_PROPERTY_RESOURCE_ID] = J2MEActivity.getInstance().getResources().getIdentifier(filename, "drawable", J2MEActivity.getInstance().getPackageName());
									if (imageTable[i][IMAGE_PROPERTY_RESOURCE_ID] == 0) {
										imageTable[i][IMAGE_PROPERTY_RESOURCE_ID] = J2MEActivity.getInstance().getResources().getIdentifier("img_" + filename, "drawable", J2MEActivity.getInstance().getPackageName());
									}
									/* *****************************************************
									 * COLORIZER Support
									 * ****************************************************
									 */
									// detect the colorizer flag
									if ((imgType & IMAGE_FLAG_USE_COLORIZER) != 0) {
										// Reference for the colorizing
										imageTable[i][IMAGE_PROPERTY_PARENT] = in.readShort();
										// colorizer processing type and value
										imageTable[i][IMAGE_PROPERTY_COLORIZER_PROC] = in.readByte();
									}
								}
							}
						}
						break;
					case GT_CHUNK_ANIMATION_TABLE:
						cnt = in.readShort();
						animationTable = new short[cnt][];
						for (int i = 0; i < cnt; i++) {
							short len = in.readShort();
							// each entry is [image id, next animation id, frames...], so len
							// frames take len + 2 shorts.
							animationTable[i] = new short[ANIMATION_TABLE_SEQUENCE_BEGIN + len];
							for (int j = 0; j < animationTable[i].length; j++) {
								animationTable[i][j] = in.readShort();
							}
						}
						break;
					case GT_CHUNK_FRAME_TABLE:
						cnt = in.readShort();
						// one flat array with FRAME_PROPERTY_COUNT shorts per frame, so frame n
						// starts at n * 7.
						frameTable = new short[cnt * FRAME_PROPERTY_COUNT];
						for (int i = 0; i < cnt; ++i) {
							int base = i * FRAME_PROPERTY_COUNT;
							// the file stores x, y, width, height, offsets and transform in this
							// order, while the slots start with width and height. Position and
							// size are unsigned bytes (0..255), offsets and transform signed.
							frameTable[base + FRAME_PROPERTY_FRAME_X] = (short) in.readUnsignedByte();
							frameTable[base + FRAME_PROPERTY_FRAME_Y] = (short) in.readUnsignedByte();
							frameTable[base + FRAME_PROPERTY_WIDTH] = (short) in.readUnsignedByte();
							frameTable[base + FRAME_PROPERTY_HEIGHT] = (short) in.readUnsignedByte();
							frameTable[base + FRAME_PROPERTY_OFFSET_X] = (short) in.readByte();
							frameTable[base + FRAME_PROPERTY_OFFSET_Y] = (short) in.readByte();
							frameTable[base + FRAME_PROPERTY_TRANSFORM] = (short) in.readByte();
						}
						break;
					default:
						in.skip(chunkSize);
						break;
				}
			}
			// it is possible to get an exception
		} catch (Throwable t) {
			HG.handleError(t, "Gfx.readGraphicsTable()");
		} finally {
			// we must close the decoder stream
			try {
				// closing is also ends the DataInputStream reading from it; errors on close are
				// ignored.
				is.close();
			} catch (Throwable t) {
			}
		}
	}

	public static void resetImageRequests() {
		// 0xFFFF covers all 16 group bits, so every image in any group is released; images with a
		// group mask of 0 are left as they are.
		requestImageGroups(Short.MAX_VALUE * 2 + 1, false);
	}

	public static void requestImage(final int iImageID, boolean bRequest) {
		// avoid range errors.
		if (iImageID >= 0 && imageTable[iImageID] != null) {
			if (bRequest) {
				if (images[iImageID] == null && (imageTable[iImageID][IMAGE_PROPERTY_FLAGS] & (IMAGE_FLAG_USE_COLORIZER | IMAGE_FLAG_REFERENCE)) != 0) {
					// the parent of a not loaded linked image is marked as requested by its children
					if (imageTable[iImageID][IMAGE_PROPERTY_PARENT] != iImageID) {
						// loadImages keeps the raw file bytes only for images flagged
						// REQUEST_BY_CHILDREN, so the parent is flagged and its current image
						// dropped to force a reload through that path.
						imageTable[imageTable[iImageID][IMAGE_PROPERTY_PARENT]][IMAGE_PROPERTY_REQUESTED] |= REQUEST_BY_CHILDREN;
						images[imageTable[iImageID][IMAGE_PROPERTY_PARENT]] = null;
					}
				}
			}
			if (bRequest) {
				imageTable[iImageID][IMAGE_PROPERTY_REQUESTED] |= REQUEST_BY_APPLICATION;
			} else {
				// releasing clears the application and the children flag alike.
				imageTable[iImageID][IMAGE_PROPERTY_REQUESTED] = 0;
			}
		}
	}

	public static void requestImageGroups(final int iGroupMask, boolean bRequest) {
		for (int iID = imageTable.length; --iID >= 0;) {
			if (imageTable[iID] != null && (imageTable[iID][IMAGE_PROPERTY_GROUPS] & iGroupMask) != 0) {
				requestImage(iID, bRequest);
			}
		}
	}

	/**
	 * two passes: the first releases every image whose request flags are 0 (progress 5 to 30), the
	 * second loads requested images not loaded yet (progress 30 to 95).
	 */
	public static void loadImages(final boolean bShowProgress) {
		System.gc();
		Thread.yield();
		for (int i = 0; i < images.length; i++) {
			if (imageTable[i] != null && imageTable[i][IMAGE_PROPERTY_REQUESTED] == 0) {
				boolean bDeleted = images[i] != null;
				images[i] = null;
				HG.updateLoadingProgress(i * 25 / images.length + 5);
				if (bDeleted) {
					// gc only runs when an image was actually released.
					System.gc();
					Thread.yield();
				}
				if (imagePermutations != null) {
					imagePermutations[i] = null;
				}
			}
		}
		byte[] buf = null;
		byte[] colorBuf = null;
		int crc32[] = null;
		int size = 0;
		for (int i = 0; i < imageTable.length; i++) {
			int[] imgConfig = imageTable[i];
			if (imgConfig == null) {
				continue;
			}
			try {
				final int type = imgConfig[IMAGE_PROPERTY_FLAGS];
				Image img = null;
				final int iRequested = imgConfig[IMAGE_PROPERTY_REQUESTED];
				if (iRequested != 0 && !isImageLoaded(i)) {
					// read the image by the type
					final BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
					try {
						// linked images are created from their parent below
						if ((type & (IMAGE_FLAG_USE_COLORIZER | IMAGE_FLAG_REFERENCE)) != 0 && imgConfig[IMAGE_PROPERTY_PARENT] != i) {
						}
						// load the file
						else {
							// default file name creation
							String filename = createImageFilename(i);
							// the raw bytes are only needed when child images colorize this image
							if ((iRequested & REQUEST_BY_CHILDREN) != 0) {
								ByteArrayOutputStream bOut = new ByteArrayOutputStream();
								InputStream in = Util.getResourceAsStream(filename);
								while (true) {
									final int c = in.read();
									if (c == -1) {
										break;
									}
									bOut.write(c);
								}
								// buf keeps the bytes of the last image loaded this way; colorized
								// children further down in the same pass read it, so a colorized
								// image relies on its parent having a lower id and being the last
								// such parent loaded before it.
								buf = bOut.toByteArray();
								size = bOut.size();
								bOut.close();
								in.close();
								img = Image.createImage(buf, 0, size);
							} else {
								img = Image.createImage(imgConfig[IMAGE_PROPERTY_RESOURCE_ID], null);
							}
						}
						// reference image load and BMP or PNG files are in use
						if ((type & IMAGE_FLAG_REFERENCE) != 0) {
							// a reference shares its parent's Image object, so the parent has to
							// be loaded by now and needs a lower id.
							img = images[imgConfig[IMAGE_PROPERTY_PARENT]];
						} else if ((type & IMAGE_FLAG_USE_COLORIZER) != 0) {
							if (imgConfig[IMAGE_PROPERTY_COLORIZER_PROC] == -1) {
							}
							// Check colorizer flag, search for "PLTE" chunk and replace colors
							else {
								// colorBuf is only ever grown and reused between images; size
								// marks its valid part. buf stays untouched, so every child of the
								// same parent starts from the original bytes.
								if (colorBuf == null || colorBuf.length < buf.length) {
									colorBuf = new byte[buf.length];
								}
								System.arraycopy(buf, 0, colorBuf, 0, size);
								// search the "PLTE" chunk
								int index = 0;
								while (true) {
									if (++index > size - 4) {
										index = -1;
										break;
									}
									if (buf[index] == 'P' && buf[index + 1] == 'L' && buf[index + 2] == 'T' && buf[index + 3] == 'E') {
										break;
									}
								}
								// Replace the palette of the image only, if the palette exists
								if (index != -1) {
									// bits 12 to 14 select the processing type, the low 12 bits
									// its parameter (a palette index or a 0xRGB filter color).
									final int processingType = imgConfig[IMAGE_PROPERTY_COLORIZER_PROC] & 0x7000;
									final int processingValue = imgConfig[IMAGE_PROPERTY_COLORIZER_PROC] & 0x0FFF;
									// buffpos starts on the 'E' of the chunk type and each step
									// moves to the next triplet. With palSize 6, endOfPalette is
									// index + 9 and the triplets sit at index + 4..6 and index +
									// 7..9.
									int buffpos = index + 3;
									// the four bytes in front of the chunk type hold the chunk
									// length, as in every PNG chunk.
									final int b1 = buf[index - 4] & 0xFF, b2 = buf[index - 3] & 0xFF, b3 = buf[index - 2] & 0xFF, b4 = buf[index - 1] & 0xFF;
									// read the chunk length (big endian)
									final int palSize = (b1 << 24) | (b2 << 16) | (b3 << 8) | (b4 << 0);
									final int endOfPalette = buffpos + palSize;
									int[] paletteData;
									int palettePos = 0;
									int replaceColor;
									// number of colors in the palette
									int colorsInPalette = (palSize) / 3;
									// Read and replace all colors
									while (buffpos < endOfPalette) {
										buffpos++;
										//Read color triplet
										int r = buf[buffpos] & 0xFF, g = buf[buffpos + 1] & 0xFF, b = buf[buffpos + 2] & 0xFF;
										buffpos += 2;
										int origColor = (r << 16) | (g << 8) | (b << 0);
										replaceColor = -1;
										switch (processingType) {
											case COLORIZER_PROC_PALETTE:
												paletteData = palettes[processingValue];
												// index 0 of every palette holds its type, the
												// colors follow from index 1.
												int paletteType = paletteData[0];
												if (paletteType == COLORIZER_PALETTE_TYPE_MAPPING) {
													// palettemapping
													// search for the source color in the palette and use the
													// color paired with it as target color.
													for (int j = 1; j < paletteData.length; j += 2) {
														if (origColor == paletteData[j]) {
															// use the paired target color
															replaceColor = paletteData[j + 1];
															break;
														}
													}
												} else if (paletteType == COLORIZER_PALETTE_TYPE_REPLACE) {
													// palettereplacing
													// replace the color with the palette color of the same index,
													// a palette shorter than the image palette causes index overflows
													replaceColor = paletteData[palettePos + 1];
												}
												break;
											case COLORIZER_PROC_GREYSCALE:
												// plain average of the three channels, unlike the
												// weighted toGray; the bytes are written here and
												// replaceColor reset so the shared replace step
												// below does nothing.
												replaceColor = (r + g + b) / 3;
												colorBuf[buffpos - 2] = (byte) replaceColor;
												colorBuf[buffpos - 1] = (byte) replaceColor;
												colorBuf[buffpos] = (byte) replaceColor;
												replaceColor = -1;
												break;
											case COLORIZER_PROC_INVERT:
												colorBuf[buffpos - 2] = (byte) (255 - r);
												colorBuf[buffpos - 1] = (byte) (255 - g);
												colorBuf[buffpos] = (byte) (255 - b);
												replaceColor = -1;
												break;
											case COLORIZER_PROC_COLORFILTER:
												// each 4-bit channel is scaled by 17 to 0..255 (0xF
												// gives 255) and averaged with the original: r = 100
												// with a channel of 0xF gives 50 + 127 = 177.
												int addR = ((processingValue >> 8) & 0x0F) * 17, addG = ((processingValue >> 4) & 0x0F) * 17, addB = ((processingValue >> 0) & 0x0F) * 17;
												colorBuf[buffpos - 2] = (byte) ((r / 2) + addR / 2);
												colorBuf[buffpos - 1] = (byte) ((g / 2) + addG / 2);
												colorBuf[buffpos] = (byte) ((b / 2) + addB / 2);
												replaceColor = -1;
											default:
												//Unsupported colorizer method
												replaceColor = -1;
												break;
										}
										// replace current color - if set
										if (replaceColor != -1) {
											colorBuf[buffpos - 2] = (byte) ((replaceColor >> 16) & 0xFF);
											colorBuf[buffpos - 1] = (byte) ((replaceColor >> 8) & 0xFF);
											colorBuf[buffpos] = (byte) ((replaceColor >> 0) & 0xFF);
										}
										palettePos++;
									}
									int value = -1;
									if (crc32 == null) {
										crc32 = new int[256];
										// generate crc32 lookup table
										for (int n = 0; n < 256; n++) {
											long c = n;
											for (int k = 0; k < 8; k++) {
												if ((c & 1) == 1) {
													c = 0xedb88320L ^ (c >> 1);
												} else {
													c = c >> 1;
												}
											}
											crc32[n] = (int) c;
										}
									}
									// Replace the CRC now with generating the CRC Checksum with the new palette color values
									int crc;
									// CRC-32 over the chunk type and the palette data, from the
									// "PLTE" bytes at index up to endOfPalette inclusive, as PNG
									// defines it for a chunk; value starts at -1 and is inverted
									// after the loop.
									for (crc = index; crc <= endOfPalette; crc++) {
										int val = colorBuf[crc];
										value = crc32[(value ^ val) & 0xFF] ^ (value >>> 8);
									}
									value = value ^ 0xFFFFFFFF;
									// write the new CRC behind the palette data
									colorBuf[endOfPalette + 1] = (byte) ((value >> 24) & 0xFF);
									colorBuf[endOfPalette + 2] = (byte) ((value >> 16) & 0xFF);
									colorBuf[endOfPalette + 3] = (byte) ((value >> 8) & 0xFF);
									// Low Byte
									colorBuf[endOfPalette + 4] = (byte) ((value >> 0) & 0xFF);
								}
								img = Image.createImage(colorBuf, 0, size);
							}
						}
					} catch (Throwable t) {
						// a failing image leaves img null and loading goes on; the outer handler
						// below stops the whole pass.
						HG.handleError(t, "Gfx.loadImages()\nloading image #" + i);
					}
					// set image size
					if (img != null) {
						// width and height become the size of one frame cell: a 64x32 sheet with 4
						// columns and 2 rows gives 16x16. A frame count of 0 throws
						// ArithmeticException.
						imgConfig[IMAGE_PROPERTY_WIDTH] = (short) (img.getWidth() / getImageProperty(i, IMAGE_PROPERTY_FRAMES_X));
						imgConfig[IMAGE_PROPERTY_HEIGHT] = (short) (img.getHeight() / getImageProperty(i, IMAGE_PROPERTY_FRAMES_Y));
					}
					// create the image permutations
					final Image[] permutation = Game.createImagePermutations(i, img);
					// a non-empty result replaces the loaded image with permutation 0 and keeps
					// all permutations for drawImage.
					if (permutation != null && permutation.length > 0) {
						if (imagePermutations == null) {
							imagePermutations = new Image[images.length][]; // images[index][permutation]
						}
						imagePermutations[i] = permutation;
						// override the standard image
						img = permutation[0];
					}
					// set final image!
					images[i] = img;
				}
				if (bShowProgress) {
					// next progress step
					HG.updateLoadingProgress(i * 65 / images.length + 30);
				}
			} catch (Throwable t) {
				HG.handleError(t, "Gfx.loadImages()");
				return;
			}
		}
	}

	// ************************************************************************************

	private static String createImageFilename(int iID) {
		// default file name creation
		String filename;
		// ids are zero-padded to three digits: 7 gives "/007", 42 gives "/042", 123 gives "/123".
		if (iID < 10) {
			filename = "/00" + iID;
		} else if (iID < 100) {
			filename = "/0" + iID;
		} else {
			filename = "/" + iID;
		}
		// the low nibble of the flags picks the extension: 0 png, 1 jpg, any other value none.
		int fileType = imageTable[iID][IMAGE_PROPERTY_FLAGS] & 0x0F;
		switch (fileType) {
			case 0:
				filename += ".png";
				break;
			case 1:
				filename += ".jpg";
				break;
			default:
				break;
		}
		return filename;
	}

	// ************************************************************************************

	public static int getImageCount() {
		return imageTable.length;
	}

	public static boolean isImageAvailable(final int iID) {
		return imageTable[iID] != null;
	}

	public static boolean isImageLoaded(final int iID) {
		return images[iID] != null;
	}

	public static int getImageWidth(final int iID) {
		return imageTable[iID][IMAGE_PROPERTY_WIDTH];
	}

	public static int getImageHeight(final int iID) {
		return imageTable[iID][IMAGE_PROPERTY_HEIGHT];
	}

	public static int getImageProperty(final int iID, final int iIndex) {
		return imageTable[iID][iIndex];
	}

	public static void setImageProperty(final int iID, final int iIndex, final int iValue) {
		imageTable[iID][iIndex] = (short) iValue;
	}

	public static int[] getRgbDataOf(final Image img) {
		int rgbData[] = new int[img.getWidth() * img.getHeight()];
		img.getRGB(rgbData, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		return rgbData;
	}

	public static int getImagePermutations(final int iID) {
		return imagePermutations != null && imagePermutations[iID] != null ? imagePermutations[iID].length : 0;
	}

	public static int getPermutedImageWidth(final int iID, final int iPerm) {
		if (imagePermutations == null) {
			return 0;
		}
		return imagePermutations[iID][iPerm].getWidth() / getImageProperty(iID, IMAGE_PROPERTY_FRAMES_X);
	}

	public static int getPermutedImageHeight(final int iID, final int iPerm) {
		if (imagePermutations == null) {
			return 0;
		}
		return imagePermutations[iID][iPerm].getHeight() / getImageProperty(iID, IMAGE_PROPERTY_FRAMES_Y);
	}

	// ************************************************************************************

	public static int getFrameWidth(final int iID, final int iFlippedFrameId) {
		// a frame table entry with width 0, and every packed id, falls back to the cell width of
		// the image.
		final int i = getFrameIdIndex(iFlippedFrameId);
		if (i != -1) {
			final int w = frameTable[i * FRAME_PROPERTY_COUNT + FRAME_PROPERTY_WIDTH];
			if (w != 0) {
				return w;
			}
		}
		return getImageWidth(iID);
	}

	public static int getFrameHeight(final int iID, final int iFlippedFrameId) {
		final int i = getFrameIdIndex(iFlippedFrameId );
		if (i != -1) {
			final int h = frameTable[i * FRAME_PROPERTY_COUNT + FRAME_PROPERTY_HEIGHT];
			if (h != 0) {
				return h;
			}
		}
		return getImageHeight(iID);
	}

	/**
	 * packed ids have no frame table entry and give -1.
	 */
	public static int getFrameProperty(final int iFlippedFrameId, final int iIndex) {
		final int i = getFrameIdIndex(iFlippedFrameId);
		if (i != -1) {
			return frameTable[i * FRAME_PROPERTY_COUNT + iIndex];
		}
		return -1;
	}

	// ************************************************************************************

	/**
	 * @param g Graphics object to draw to
	 * @param iX x position in absolute pixels
	 * @param iY y position in absolute pixels
	 * @param iID id of the image
	 */
	public static void drawImage(Graphics g, int iX, int iY, int iID) {
		final Image img = images[iID];
		if (img != null) {
			int[] data = imageTable[iID];
			g.drawImage(img, iX + data[IMAGE_PROPERTY_OFFSET_X], iY + data[IMAGE_PROPERTY_OFFSET_Y], data[IMAGE_PROPERTY_ANCHOR]);
		}
	}

	/**
	 * @param g Graphics object to draw to
	 * @param iX x position
	 * @param iY y position
	 * @param iID id of the image
	 * @param iFlippedFrameId Flipped frame id (containing frame x + y and transform)
	 */
	public static void drawImage(Graphics g, int iX, int iY, int iID, int iFlippedFrameId) {
		drawImage(g, iX, iY, iID, iFlippedFrameId, 0);
	}

	/**
	 * @param g Graphics object to draw to
	 * @param iX x position
	 * @param iY y position
	 * @param iID id of the image
	 * @param iFlippedFrameId Flipped frame id (containing frame x+y and transform)
	 * @param iAnchor position anchor
	 */
	public static void drawImage(final Graphics g, int iX, int iY, int iID, final int iFlippedFrameId, final int iAnchor) {
		if (iID == -1) {
			return;
		}
		// bits 16 to 23 of iID select a permutation, the low 16 bits the image: (2 << 16) | 7
		// draws permutation 2 of image 7. Images without permutations always use 0.
		int iPerm = (iID >> 16) & 0xFF;
		// Cutting lower word from longvalue
		iID = iID & 0xFFFF;
		if (imagePermutations == null || imagePermutations[iID] == null) {
			iPerm = 0;
		}
		if (!isImageLoaded(iID) || iFlippedFrameId == -1) {
			return;
		}
		int[] data = imageTable[iID];
		final int i = getFrameIdIndex(iFlippedFrameId);
		// default anchor
		int anchor = (iAnchor == 0 ? data[IMAGE_PROPERTY_ANCHOR] : iAnchor);
		int
		// Frame position + size to draw in source image
		fx, fy, fw, fh;
		// Draw image using a frame
		int transform;
		if (i != -1) {
			final int j = i * FRAME_PROPERTY_COUNT;
			fx = frameTable[j + FRAME_PROPERTY_FRAME_X];
			fy = frameTable[j + FRAME_PROPERTY_FRAME_Y];
			fw = frameTable[j + FRAME_PROPERTY_WIDTH];
			fh = frameTable[j + FRAME_PROPERTY_HEIGHT];
			transform = frameTable[j + FRAME_PROPERTY_TRANSFORM];
			// frame offset
			iX += frameTable[j + FRAME_PROPERTY_OFFSET_X];
			iY += frameTable[j + FRAME_PROPERTY_OFFSET_Y];
			// when width is zero the frame position is given in frame steps
			if (fw == 0) {
				fw = data[IMAGE_PROPERTY_WIDTH];
				fh = data[IMAGE_PROPERTY_HEIGHT];
				// frame x 3 on a 16 px wide cell gives source x 48.
				fx *= fw;
				fy *= fh;
			}
		}
		// Draw image using a flipped frame
		else {
			// get flipped frame data
			fx = getFrameIdX(iFlippedFrameId);
			fy = getFrameIdY(iFlippedFrameId);
			transform = getFrameIdTransform(iFlippedFrameId );
			// a permutation is cut into cells of its own size.
			fw = (iPerm == 0 ? data[IMAGE_PROPERTY_WIDTH] : getPermutedImageWidth(iID, iPerm));
			fh = (iPerm == 0 ? data[IMAGE_PROPERTY_HEIGHT] : getPermutedImageHeight(iID, iPerm));
			// calculate position
			fx = fw * fx;
			fy = fh * fy;
		}
		// handle anchor
		if (anchor != 0) {
			if ((anchor & Graphics.HCENTER) != 0) {
				iX -= (fw >> 1);
			} else if ((anchor & Graphics.RIGHT) != 0) {
				iX -= fw;
			}
			if ((anchor & Graphics.VCENTER) != 0) {
				iY -= (fh >> 1);
			} else if ((anchor & Graphics.BOTTOM) != 0) {
				iY -= fh;
			}
		}
		// handle offset
		iX += data[IMAGE_PROPERTY_OFFSET_X];
		iY += data[IMAGE_PROPERTY_OFFSET_Y];
		// skip drawing when the frame is completely outside the canvas
		if (iX > canvasWidth - g.getTranslateX() || iY > canvasHeight - g.getTranslateY() || iX + fw - g.getTranslateX() < 0 || iY + fh - g.getTranslateY() < 0) {
			return;
		}
		// transforms are passed only when Config.GRAPHICS_USE_TRANSFORMS is set; otherwise frames
		// are drawn untransformed.
		g.drawRegion((iPerm == 0 ? images[iID] : imagePermutations[iID][iPerm]), fx, fy, fw, fh, Config.GRAPHICS_USE_TRANSFORMS ? transform : 0, iX, iY, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * @param g Graphics object to draw to
	 * @param iX x position
	 * @param iY y position
	 * @param iID id of the image
	 * @param iFrameId packed tile x, tile y and transformation
	 */
	public static final void drawTile(final Graphics g, int iX, int iY, int iID, int iFrameId) {
		// same layout as createFrameId: x in bits 0 to 3, y in 4 to 7, transform in 8 to 11.
		// Unlike drawImage, no anchor, image offset or culling is applied.
		drawTile(g, iX, iY, iID, iFrameId & 0xF, iFrameId >> 4 & 0xF, iFrameId >> 8 & 0xF);
	}

	/**
	 * @param g Graphics object to draw to
	 * @param iX x position
	 * @param iY y position
	 * @param iID id of the image
	 * @param iTileX x coordinate of the tile
	 * @param iTileY y coordinate of the tile
	 * @param iTransform transformation flags
	 */
	public static final void drawTile(final Graphics g, int iX, int iY, int iID, final int iTileX, final int iTileY, final int iTransform) {
		if (iID == -1) {
			return;
		}

		final Image img = images[iID];
		int[] data = imageTable[iID];

		if (img == null) {
			return;
		}

		final int fw = data[IMAGE_PROPERTY_WIDTH];
		final int fh = data[IMAGE_PROPERTY_HEIGHT];
		final int fx = iTileX * fw;
		final int fy = iTileY * fh;

		g.drawRegion(img, fx, fy, fw, fh, iTransform, iX, iY, Graphics.LEFT | Graphics.TOP);
	}

	// ------------------------------------------------------------------------------------------------------------------------------------------------
	// Helper for animation class

	public static short[] getAnimation(int iAnimationId) {
		return animationTable[iAnimationId];
	}

	public static void setAnimation(short[] animation, int firstFrameOffset, int animID) {
		if (animID != Gfx.ANIMATION_NONE) {
			short[] a = animationTable[animID];
			short imageID = a[ANIMATION_TABLE_IMAGE_ID];
			animation[firstFrameOffset + ANIMATABLE_IMAGE_FRAME] = a[ANIMATION_TABLE_SEQUENCE_BEGIN];
			if (imageID != -1) {
				animation[firstFrameOffset + ANIMATABLE_IMAGE_ID] = (short) (animation[firstFrameOffset + ANIMATABLE_IMAGE_OFFSET] + imageID);
			}
			animation[firstFrameOffset + ANIMATABLE_ANIMATION_STEP] = ANIMATION_TABLE_SEQUENCE_BEGIN;
		}
		animation[firstFrameOffset + ANIMATABLE_ANIMATION_ID] = (short) animID;
	}

	public static void updateAnimation(short[] animation, int offset) {
		short id = animation[offset + ANIMATABLE_ANIMATION_ID];
		if (id != Gfx.ANIMATION_NONE) {
			short[] anim = animationTable[id];
			short step = (short) (animation[offset + ANIMATABLE_ANIMATION_STEP] + 1);
			if (step >= anim.length) {
				short nextID = anim[ANIMATION_TABLE_NEXT_ANIM];
				if (nextID == id) {
					step = ANIMATION_TABLE_SEQUENCE_BEGIN;
					// animate current
					animation[offset + ANIMATABLE_IMAGE_FRAME] = anim[ANIMATION_TABLE_SEQUENCE_BEGIN];

				} else {
					// animate other
					setAnimation(animation, offset, nextID);
					return;
				}
			} else {
				animation[offset + ANIMATABLE_IMAGE_FRAME] = anim[step];
			}
			animation[offset + ANIMATABLE_ANIMATION_STEP] = step;
		}
	}

	// ------------------------------------------------------------------------------------------------------------------------------------------------
	// text drawing with special style attributes

	/**
	 * This method draws a string at one point
	 * 
	 * @param g The Graphics object, that draws the text
	 * @param iX x position
	 * @param iY y position
	 * @param txt The text to draw
	 * @param textColor color of the text
	 */
	public static void drawString(Graphics g, int iX, int iY, String txt, int textColor) {
		drawString(g, iX, iY, txt, -1, Graphics.TOP | Graphics.LEFT, TEXT_NO_STYLE, textColor, 0);
	}

	public static void drawString(Graphics g, int iX, int iY, String txt, final int font, int iFlags, final int textStyle, final int textColor, final int textStyleColor) {
		if (txt == null) {
			return;
		}
		// handle alignment
		int width = 0;
		Font f;
		// load font resource
		if (font == -1) {
			f = Font.getDefaultFont();
		} else {
			// slots 0 and 1 shift the drawing position; font -1 uses the default font without
			// offsets.
			f = getFont(font);
			// handle offset
			iX += fontOffsets[font][0];
			iY += fontOffsets[font][1];
		}
		if ((iFlags & Graphics.HCENTER) != 0) {
			width = getStringWidth(txt, f) >> 1;
			iX -= width;
		} else if ((iFlags & Graphics.RIGHT) != 0) {
			width = getStringWidth(txt, f);
			iX -= width;
		}
		// handle vertical position
		if ((iFlags & Graphics.VCENTER) != 0) {
			// vertical alignment uses the corrected height from getFontHeight.
			width = getFontHeight(font) >> 1;
			iY -= width;
		} else if ((iFlags & Graphics.BOTTOM) != 0) {
			width = getFontHeight(font);
			iY -= width;
		}
		// set font
		setFont(g, font);
		// handle text styles
		switch (textStyle) {
			case TEXT_STYLE_OUTLINED:
				// eight copies in the style color around (iX + 1, iY), then the text in textColor
				// in their middle, so the text lands one pixel right of iX.
				int iStyledNameX = iX + 1, iStyledNameY = iY - 1;
				g.setColor(textStyleColor);
				g.drawString(txt, iStyledNameX - 1, iStyledNameY, Graphics.TOP | Graphics.LEFT);
				g.drawString(txt, iStyledNameX + 1, iStyledNameY, Graphics.TOP | Graphics.LEFT);
				g.drawString(txt, iStyledNameX + 1, iStyledNameY + 2, Graphics.TOP | Graphics.LEFT);
				g.drawString(txt, iStyledNameX - 1, iStyledNameY + 2, Graphics.TOP | Graphics.LEFT);
				g.drawString(txt, iStyledNameX, iStyledNameY, Graphics.TOP | Graphics.LEFT);
				g.drawString(txt, iStyledNameX, iStyledNameY + 2, Graphics.TOP | Graphics.LEFT);
				g.drawString(txt, iStyledNameX - 1, iStyledNameY + 1, Graphics.TOP | Graphics.LEFT);
				g.drawString(txt, iStyledNameX + 1, iStyledNameY + 1, Graphics.TOP | Graphics.LEFT);
				g.setColor(textColor);
				g.drawString(txt, iStyledNameX, iY, Graphics.TOP | Graphics.LEFT);
				break;
			// the shadow goes one pixel down-right in the style color, under the text.
			case TEXT_STYLE_SHADOW_SO:
				g.setColor(textStyleColor);
				g.drawString(txt, iX + 1, iY + 1, Graphics.TOP | Graphics.LEFT);
				g.setColor(textColor);
				g.drawString(txt, iX, iY, Graphics.TOP | Graphics.LEFT);
				break;
			// textColor goes down-right and the style color is drawn on top at the original
			// position.
			case TEXT_STYLE_ETCHED:
				g.setColor(textColor);
				g.drawString(txt, iX + 1, iY + 1, Graphics.TOP | Graphics.LEFT);
				g.setColor(textStyleColor);
				g.drawString(txt, iX, iY, Graphics.TOP | Graphics.LEFT);
				break;
			case TEXT_NO_STYLE:
			default:
				// just draw the text using normal draw method
				g.setColor(textColor);
				g.drawString(txt, iX, iY, Graphics.TOP | Graphics.LEFT);
		}

	}

	// ************************************************************************************

	public static int drawNumber (Graphics g, int iX, int iY, int number, int iFormatFlags, int imageId) {
		int iNumberWidth;
		int iNumberHeight;
		
		// without an image the menu font (1) is used
		if( imageId != -1 ) {
			iNumberWidth = Gfx.getImageWidth(imageId);
		} else {
			iNumberWidth = Gfx.getStringWidth("0", Gfx.getFont(1));
		}
		
		if( imageId != -1 ) {
			iNumberHeight = Gfx.getImageHeight(imageId);
		} else {
			iNumberHeight = Gfx.getFontHeight(1);
		}

		int n = 0;

		boolean isNegative = false;
		if (number < 0) {
			isNegative = true;
			number = -number;
		}

		// width of the drawn number
		int iPx = 2;

		if( imageId == -1 ) {
			iY += 0;
		}
		
		// from here iX is the left edge of the rightmost digit; digits are drawn leftwards.
		if ((iFormatFlags & Graphics.RIGHT) != 0) {
			// start number in the right corner
			iX -= iNumberWidth;
		} else {
			// width of all digits but the last one
			int iDigitsWidth = 0;
			int rest = number;
			while (true) {
				rest /= 10;
				if (rest <= 0) {
					break;
				}
				iDigitsWidth += iNumberWidth;
			}
			if ((iFormatFlags & Graphics.LEFT) != 0) {
				iX += iDigitsWidth;
			} else if ((iFormatFlags & Graphics.HCENTER) != 0) {
				// 3 digits of 8 px give a digits width of 16 and move iX by 4, so the number spans
				// the given center minus 12 to plus 12.
				iX += (iDigitsWidth - iNumberWidth) / 2;
			}
		}
		// handle vertical position
		if ((iFormatFlags & Graphics.BOTTOM) != 0) {
			iY -= iNumberHeight;
		}
		else if ((iFormatFlags & Graphics.VCENTER) != 0) {
			iY -= iNumberHeight / 2;
		}

		// set font (for normal Sting drawing)
		setFont(g, 1);

		// draw digits from right to left
		do {
			n = number % 10;
			number /= 10;
			iPx += iNumberWidth;
			// Draw as image
			if (imageId != -1) {
				Gfx.drawImage(g, iX, iY, imageId, n, Graphics.TOP | Graphics.LEFT);
			} else {
				// Getting the Char representing this number
				char[] cNumber = new char[1];
				// 48 is '0'.
				cNumber[0] = (char) (n + 48);
				g.drawChar(cNumber[0], iX, iY, Graphics.TOP | Graphics.LEFT);
			}
			iX += (-iNumberWidth);
		} while (number > 0);

		// draw negative sign?
		if (isNegative) {
			if (imageId != -1) {
				Gfx.drawImage(g, iX, iY, imageId, 10, Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawChar('-', iX, iY, Graphics.TOP | Graphics.LEFT);
			}
			iPx += iNumberWidth;
		}
		return iPx;
	}

	// ************************************************************************************

	public static short createFrameId( final int iFrameX, final int iFrameY, final int iTransform ) {
		// x and y take 4 bits each, the transform bits 8 to 11; values above 15 spill into the
		// next field. Bit 14 stays clear, so the result is always a packed id, never a frame table
		// index.
		return (short) ((iFrameX << 0) | (iFrameY << 4) | (iTransform << 8));
	}
	
	public static short createFrameId(final int iFrameX, final int iFrameY) {
		return (short) ((iFrameX << 0) | (iFrameY << 4));
	}

	public static int getFrameIdIndex(final int iFrameId) {
		// bit 14 marks an index into frameTable held in the lower 14 bits; minus binds tighter
		// than &, so the mask is 0x3FFF. 0x4005 gives 5, 0x0021 gives -1.
		return ((iFrameId & (1 << 14)) != 0) ? (iFrameId & (1 << 14) - 1) : (-1);
	}

	public static int getFrameIdTransform(final int iFlippedFrameId) {
		return (iFlippedFrameId >> 8) & 0xF;
	}

	public static int getFrameIdX(final int iFlippedFrameId) {
		return (iFlippedFrameId >> 0) & 0xF;
	}

	public static int getFrameIdY(final int iFlippedFrameId) {
		return (iFlippedFrameId >> 4) & 0xF;
	}

	// ************************************************************************************

	public static void drawTextbox(Graphics g, int[] textboxSetup, String text, int imageID) {
		// call once per frame with the array from defineTextbox; the scroll offset and delay
		// advance in that array.
		final int iX = textboxSetup[TEXTBOX_POSITION_X];
		int iY = textboxSetup[TEXTBOX_POSITION_Y];

		final int iWidth = textboxSetup[TEXTBOX_WIDTH];
		int iHeight = textboxSetup[TEXTBOX_HEIGHT];

		int iAlign = textboxSetup[TEXTBOX_ALIGN];
		int iOffset = textboxSetup[TEXTBOX_SCROLL_OFFSET];

		// handle alignment
		final int iY2 = (iAlign & Graphics.VCENTER) != 0 ? (iY + (iHeight / 2)) : ((iAlign & Graphics.BOTTOM) != 0 ? (iY + iHeight) : iY);

		// get actual clip size - avoid overflows
		final int iClipY1 = g.getClipY();
		final int iClipY2 = iClipY1 + g.getClipHeight();
		// only the vertical extent is trimmed to the current clip.
		if (iClipY1 > iY) {
			final int iDiff = iClipY1 - iY;
			iY += iDiff;
			iHeight -= iDiff;
		}
		if (iHeight > 0) {
			final int iEndY = iY + iHeight;
			if (iClipY2 < iEndY) {
				iHeight -= iEndY - iClipY2;
			}
		}
		// draw only when some height is visible
		if (iHeight > 0) {
			g.setClip(iX, iY, iWidth, iHeight, false);
			// imageID is passed as the font id.
			drawString(g, iX - iOffset, iY2, text, imageID, iAlign, textboxSetup[TEXTBOX_STYLE], textboxSetup[TEXTBOX_COLOR_1], textboxSetup[TEXTBOX_COLOR_2]);
			if (textboxSetup[TEXTBOX_DELAY] > 0) {
				// defineTextbox sets 1000, so scrolling starts after 40 calls.
				textboxSetup[TEXTBOX_DELAY] -= 25;
			} else {
				final int iScrollOffset = textboxSetup[TEXTBOX_SCROLL_SPEED];
				iOffset += iScrollOffset;
				if (iOffset > textboxSetup[TEXTBOX_STRING_WIDTH]) {
					// once the text has left on the left it re-enters from the right edge of the
					// box.
					iOffset = -textboxSetup[TEXTBOX_WIDTH];
				}
			}
			// save the new offset
			textboxSetup[TEXTBOX_SCROLL_OFFSET] = iOffset;
		}
	}

	/**
	 * reuses setup when given; the array has 13 slots, one per TEXTBOX_* index.
	 */
	public static int[] defineTextbox(int[] setup, String txt, int imageID, int iX, int iY, int iWidth, int iHeight, final int iAlign, final int textStyle, int textColor, int textStyleColor) {
		if (setup == null) {
			setup = new int[13];
		}

		// set information
		setup[TEXTBOX_POSITION_X] = iX;
		setup[TEXTBOX_POSITION_Y] = iY;
		setup[TEXTBOX_WIDTH] = iWidth;
		// a height of 0 or less defaults to the font height plus 2.
		setup[TEXTBOX_HEIGHT] = iHeight > 0 ? iHeight : (getFontHeight(imageID) + 2);
		setup[TEXTBOX_STRING_WIDTH] = getStringWidth(txt, getFont(imageID));
		setup[TEXTBOX_STRING_HEIGHT] = getFontHeight(imageID);
		int tmpStrWidth = setup[TEXTBOX_STRING_WIDTH];
		setup[TEXTBOX_SCROLL_OFFSET] = 0;

		// set pixel speed per frame (marquee)
		setup[TEXTBOX_SCROLL_SPEED] = tmpStrWidth > iWidth ? 2 : 0;

		// set alignment flags
		setup[TEXTBOX_ALIGN] = (tmpStrWidth > iWidth ? (iAlign & ~Graphics.HCENTER & ~Graphics.RIGHT) : iAlign);

		// set text styles
		setup[TEXTBOX_STYLE] = textStyle;
		setup[TEXTBOX_COLOR_1] = textColor;
		setup[TEXTBOX_COLOR_2] = textStyleColor;

		// set scrolling delay time
		setup[TEXTBOX_DELAY] = 1000;

		// set the base offset for a centered text
		if (setup[TEXTBOX_STRING_WIDTH] <= setup[TEXTBOX_WIDTH]) {
			if ((Graphics.HCENTER & setup[TEXTBOX_ALIGN]) != 0) {
				setup[TEXTBOX_SCROLL_OFFSET] = -(setup[TEXTBOX_WIDTH] / 2);
			}
			if ((Graphics.RIGHT & setup[TEXTBOX_ALIGN]) != 0) {
				setup[TEXTBOX_SCROLL_OFFSET] = -setup[TEXTBOX_WIDTH];
			}
		}

		return setup;
	}

	// ************************************************************************************
	// member data
	public static Image[] images = null;
	public static int canvasWidth, canvasHeight;
	// colors
	private static int[] colors;
	private static Font[] fonts;
	private static int[][] fontOffsets = null;
	private static int currentFont = -1;
	private static Image[][] imagePermutations = null;
	private static int[][] imageRgbData = null;
	private static int[][] imageTable = null;
	private static short[] frameTable = null;
	private static short[][] animationTable = null;
	private static int[][] palettes = null;
	// Colorize values
	private static final int COLORIZER_PALETTE_TYPE_MAPPING = 1;
	private static final int COLORIZER_PALETTE_TYPE_REPLACE = 2;
	// textbox private static data positions
	private static final int TEXTBOX_POSITION_X = 0;
	private static final int TEXTBOX_POSITION_Y = 1;
	private static final int TEXTBOX_WIDTH = 2;
	private static final int TEXTBOX_HEIGHT = 3;
	private static final int TEXTBOX_STRING_WIDTH = 4;
	private static final int TEXTBOX_STRING_HEIGHT = 5;
	private static final int TEXTBOX_SCROLL_OFFSET = 6;
	private static final int TEXTBOX_SCROLL_SPEED = 7;
	private static final int TEXTBOX_ALIGN = 8;
	private static final int TEXTBOX_STYLE = 9;
	private static final int TEXTBOX_COLOR_1 = 10;
	private static final int TEXTBOX_COLOR_2 = 11;
	private static final int TEXTBOX_DELAY = 12;
	private static Sprite[] sprites = null;
	public static final int TEXT_NO_STYLE = 0;
	public static final int TEXT_STYLE_OUTLINED = 1;
	public static final int TEXT_STYLE_SHADOW_SO = 2;
	public static final int TEXT_STYLE_ETCHED = 3;

	public static final int FRAME_PROPERTY_WIDTH = 0;
	public static final int FRAME_PROPERTY_HEIGHT = 1;
	public static final int FRAME_PROPERTY_FRAME_X = 2;
	public static final int FRAME_PROPERTY_FRAME_Y = 3;
	public static final int FRAME_PROPERTY_OFFSET_X = 4;
	public static final int FRAME_PROPERTY_OFFSET_Y = 5;
	public static final int FRAME_PROPERTY_TRANSFORM = 6;
	public static final int FRAME_PROPERTY_COUNT = 7; // width, height, x, y, offset x, offset y, transform

	// resource file format types
	public static final int RESOURCE_FILE_TYPE_GT = 0x4754;
	// resource version
	public static final int RESOURCE_FILE_VERSION_0501 = 0x0501;
	// chunk types
	public static final int GT_CHUNK_PALETTE_TABLE = 0x504C;
	public static final int GT_CHUNK_COLOR_TABLE = 0x434F;
	public static final int GT_CHUNK_IMAGE_TABLE = 0x4954;
	public static final int GT_CHUNK_FONT_TABLE = 0x464E;
	public static final int GT_CHUNK_ANIMATION_TABLE = 0x414E;
	public static final int GT_CHUNK_FRAME_TABLE = 0x4654;

	// font properties
	private static final int FONTDEF_MASK_FACE = 0x60;
	private static final int FONTDEF_MASK_STYLE = 0x07;
	private static final int FONTDEF_MASK_SIZE = 0x18;
	// image flags
	private static final int IMAGE_FLAG_REFERENCE = 0x0200;
	private static final int IMAGE_FLAG_USE_COLORIZER = 0x0100;
	private static final int IMAGE_FLAG_USE_DRAWRGB = 0x1000;
	// image types
	private static final int FILE_TYPE_PNG = 0x00;
	private static final int FILE_TYPE_JPEG = 0x01;
	private static final int FILE_TYPE_GIF = 0x02;
	// image table properties
	public static final int IMAGE_PROPERTY_WIDTH = 0;
	public static final int IMAGE_PROPERTY_HEIGHT = 1;
	public static final int IMAGE_PROPERTY_FRAMES_X = 2;
	public static final int IMAGE_PROPERTY_FRAMES_Y = 3;
	public static final int IMAGE_PROPERTY_ANCHOR = 4;
	public static final int IMAGE_PROPERTY_OFFSET_X = 5;
	public static final int IMAGE_PROPERTY_OFFSET_Y = 6;
	public static final int IMAGE_PROPERTY_FLAGS = 7;
	public static final int IMAGE_PROPERTY_GROUPS = 8;
	public static final int IMAGE_PROPERTY_REQUESTED = 9;
	public static final int IMAGE_PROPERTY_PARENT = 10;
	public static final int IMAGE_PROPERTY_COLORIZER_PROC = 11;
	public static final int IMAGE_PROPERTY_RESOURCE_ID = 12;
	/**
	 * slots in every imageTable row.
	 */
	private static final int IMAGE_PROPERTY_COUNT = 13;
	// image request flags
	private static final short REQUEST_BY_APPLICATION = 0x01;
	private static final short REQUEST_BY_CHILDREN = 0x02;
	// animation flags
	public static final int ANIMATION_NONE = -1;
	public static final int ANIMATABLE_ANIMATION_ID = 0;
	public static final int ANIMATABLE_ANIMATION_STEP = 1;
	public static final int ANIMATABLE_IMAGE_OFFSET = 2;
	public static final int ANIMATABLE_IMAGE_ID = 3;
	public static final int ANIMATABLE_IMAGE_FRAME = 4;
	public static final int ANIMATABLE_DATA_SIZE = 5;
	/**
	 * slots of an animationTable entry.
	 */
	public static final int ANIMATION_TABLE_SEQUENCE_BEGIN = 2;
	public static final int ANIMATION_TABLE_NEXT_ANIM = 1;
	public static final int ANIMATION_TABLE_IMAGE_ID = 0;
	// font display offset
	private static final int FONT_DRAW_OFFSET = 7;
	private static final String FONT_OFFSET_TEXT = "Äg)";
	// colorizer processing values
	public static final int COLORIZER_PROC_PALETTE = 0x0000;
	public static final int COLORIZER_PROC_GREYSCALE = 0x1000;
	public static final int COLORIZER_PROC_INVERT = 0x2000;
	public static final int COLORIZER_PROC_COLORFILTER = 0x3000;
}
