/*
 * Lays out and draws a scrollable box of mixed content: text lines, images, spacers, inventory
 * items, whole inventories, image-and-text components and maps. Each add method measures its item,
 * writes the measured width and height into the caller's int[] descriptor, and appends the item
 * and the descriptor to two parallel vectors while growing content_width and content_height. paint
 * is called every frame. It advances the scroll state unless the game is paused, clamps or wraps
 * that state against the content size, then walks the vectors from the top, skipping items above
 * the view. scrollBoxToY, setScrollPosition and snapHeight change that state between frames.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

import java.util.Vector;

public class Smartbox {

	/**
	 * Items in display order; each element is a String, Byte, Integer, InventoryItem, Inventory,
	 * SmartboxComponentImageText or SmartboxComponentMap, and paint picks how to draw it by its
	 * runtime type.
	 */
	Vector content;
	/**
	 * Parallel to content: the element at the same index is that item's int[] descriptor, read
	 * with the CONTENT_DATA_* indices, so every add must append to both vectors or paint pairs
	 * items with the wrong sizes.
	 */
	Vector content_data;

	int flags;              // various flags:                              
	// > 0x01 - word wrapping turned off                           
	// > 0x02 - cyclic scrolling                                                       
	int width, height;

	int content_width, content_height;      // the width and height of the content of the listbox

	int scroll_x, scroll_y;                 // the scroll offset of the box
	int scroll_to_y;                        // the target scroll offset of the box along y

	int scroll_x_speed, scroll_y_speed;     // the scroll speed of the box along the X and Y axis
	int scroll_arrows;                      // the sprite to use to draw arrows around the border of the listbox.  no arrows drawn if zero

	int scrollbar_x_offset;                                                     // the horizontal offset of the scroll arrows  
	int scroll_x_delay;                                                         // delay before next scroll text starts            
	int scroll_y_delay;                                                         // delay before next smartbox scroll starts        
	int scrollingStyle;                                                         // regular scrolling or easing towards scroll_to_y        

	public static final int SMARTBOX_SIZE			= 10;
	public static final int SMARTBOX_GROW			= 10;

	public static final int BOX_REGULAR_SCROLL		= 0;
	public static final int BOX_FAST_SCROLL			= 1;

	public static final int BOX_FLAGS_DEFAULT		= 0;
	public static final int BOX_FLAG_NO_WORD_WRAP	= 0x1;
	public static final int BOX_FLAG_SCROLL_WRAP	= 0x2;
	/**
	 * Holds bits 0x1 and 0x4, so the equality test in addText matches only when both are set; that
	 * test sits inside the no-word-wrap branch, which bit 0x1 already selects.
	 */
	public static final int BOX_FLAG_HORIZONTAL		= 0x5;

	/**
	 * The ratio scale / standard_scale scales the image-text gap passed by addImageAndText, e.g.
	 * Config.SCALE 4 gives 2 * 4 / 2 = 4 pixels.
	 */
	private static final int standard_scale			= 2;
	private static final int scale					= Config.SCALE;

	/**
	 * Indices into each item's int[] descriptor: slots 0 to 2 are shared by every item type, while
	 * slots from 3 up mean different things per type, so a descriptor must be laid out for the add
	 * method it is passed to.
	 */
	public static final int CONTENT_DATA_ALIGNMENT = 0;
	public static final int CONTENT_DATA_WIDTH = 1;
	public static final int CONTENT_DATA_HEIGHT = 2;
	public static final int CONTENT_DATA_MINIMUM_PROPS = 3;

	public static final int CONTENT_DATA_TEXT_FONT = 3;
	public static final int CONTENT_DATA_TEXT_STYLE = 4;
	public static final int CONTENT_DATA_TEXT_COLOR_FG = 5;
	public static final int CONTENT_DATA_TEXT_COLOR_BG = 6;
	/**
	 * Each *_PROPS value is the slot count for that layout, one past its highest index; text reads
	 * up to slot 6, so a text descriptor needs 7 ints.
	 */
	public static final int CONTENT_DATA_TEXT_PROPS = 7;

	public static final int CONTENT_DATA_IMAGE_STYLE = 3;
	public static final int CONTENT_DATA_IMAGE_COLOR_FG = 4;
	public static final int CONTENT_DATA_IMAGE_COLOR_BG = 5;
	public static final int CONTENT_DATA_IMAGE_PROPS = 6;

	public static final int CONTENT_DATA_SPACER_PROPS = 3;

	public static final int CONTENT_DATA_IMAGETEXTPAIR_FONT = 3;
	public static final int CONTENT_DATA_IMAGETEXTPAIR_STYLE = 4;
	public static final int CONTENT_DATA_IMAGETEXTPAIR_COLOR_FG = 5;
	public static final int CONTENT_DATA_IMAGETEXTPAIR_COLOR_BG = 6;
	public static final int CONTENT_DATA_IMAGETEXTPAIR_LAYOUT = 7;
	public static final int CONTENT_DATA_IMAGETEXTPAIR_SPACER = 8;
	public static final int CONTENT_DATA_IMAGETEXTPAIR_PROPS = 9;

	public static final int CONTENT_STYLE_PLAIN = 0;
	public static final int CONTENT_STYLE_OUTLINE = 1;
	public static final int CONTENT_STYLE_SHADOW = 2;
	public static final int CONTENT_STYLE_RELIEF = 3;
	public static final int CONTENT_STYLE_INSET = 4;

	public static final int CONTENT_LAYOUT_PARALEL = 0;
	public static final int CONTENT_LAYOUT_BLOCK = 1;

	/**
	 * Both vectors start with room for 10 elements and grow by 10; scroll_arrows is set to a
	 * non-zero sprite so arrows are drawn and their width is reserved when text is wrapped.
	 */
	public Smartbox(int width, int height, int flags, int autogrow) {
		this.flags = flags;
		this.width = width;
		this.height = height;

		scroll_arrows = 100;
		content = new Vector(10, 10);
		content_data = new Vector(10, 10);

		scrollingStyle = BOX_REGULAR_SCROLL;
		scroll_to_y = 0;
	}
	
	private Smartbox() {
		width = 0;
		height = 0;
		content = null;
		content_data = null;
		flags = 0x0;
	}

	/**
	 * Empties both vectors and the content size so the same box can be refilled; scroll_x,
	 * scroll_y and scrollingStyle keep their values until paint next clamps or wraps them.
	 */
	public void reinitialize(int width, int height, int flags) {
		this.flags = flags;
		this.width = width;
		this.height = height;

		content.removeAllElements();
		content_data.removeAllElements();
		content_width = 0;
		content_height = 0;

		scroll_to_y = 0;
	}

	/**
	 * Overrides the measured width; later add calls still grow it by max or sum, and paint uses it
	 * for the empty-box check and the horizontal scroll range.
	 */
	public void setContentWidth(int width) {
		content_width = width;
	}

	/**
	 * The font is read from slot CONTENT_DATA_TEXT_FONT, and slots WIDTH and HEIGHT of added_data
	 * are overwritten; the array is stored by reference, not copied.
	 */
	public void addText(String text, int[] added_data) {

		int fontHeight = Gfx.getFontHeight(added_data[CONTENT_DATA_TEXT_FONT]);

		// Without word wrap the whole string becomes one item, and its width is measured before
		// special characters are removed, so the stored width is that of the text as passed in.
		if ((flags & BOX_FLAG_NO_WORD_WRAP) == BOX_FLAG_NO_WORD_WRAP) {
			int width = Gfx.getFont(added_data[CONTENT_DATA_TEXT_FONT]).stringWidth(text);

			added_data[CONTENT_DATA_WIDTH] = width;
			added_data[CONTENT_DATA_HEIGHT] = fontHeight;

			// don't draw the symbols of the unsupported characters
			text = Language.removeSpecialChars(text);

			content.addElement(text);
			content_data.addElement(added_data);

			// Horizontal boxes lay items side by side, adding widths and keeping the tallest
			// height; otherwise items stack, e.g. strings 40 and 60 wide in a 12-pixel font give
			// 60 by 24.
			if ((flags & BOX_FLAG_HORIZONTAL) == BOX_FLAG_HORIZONTAL) {
				content_width += width;
				content_height = Math.max(content_height, fontHeight);
			} else {
				content_width = Math.max(content_width, width);
				content_height += fontHeight;
			}
		} else {

			// Lines are broken to the box width minus the arrow sprite's width, leaving room for
			// the scroll arrows at the side.
			int arrowsWidth = Gfx.getImageWidth(scroll_arrows);
			String[] strings = Language.breakLines(text, Gfx.getFont(added_data[CONTENT_DATA_TEXT_FONT]),
					width - arrowsWidth
			);

			// Every wrapped line is recorded as the full box width, and all lines share the one
			// added_data array, so changing that array changes the descriptor of every line.
			int width = this.width;

			added_data[CONTENT_DATA_WIDTH] = width;
			added_data[CONTENT_DATA_HEIGHT] = fontHeight;

			for (int i = 0; i < strings.length; i++) {
				content.addElement(strings[i]);
				content_data.addElement(added_data);

				content_height += fontHeight;
			}

			content_width = Math.max(content_width, width);
		}
	}

	/**
	 * A spacer adds vertical room only: its byte value is the height, a negative byte shrinks
	 * content_height, and its width counts as 1.
	 */
	public void addSpacer(Byte spacer, int[] added_data) {
		byte height = spacer.byteValue();
		added_data[CONTENT_DATA_WIDTH] = 1;
		added_data[CONTENT_DATA_HEIGHT] = height;

		content.addElement(new Byte(spacer.byteValue()));
		content_data.addElement(added_data);

		content_width = Math.max(content_width, added_data[CONTENT_DATA_WIDTH]);
		content_height += height;
	}

	/**
	 * Id and frame are packed into one Integer that paint unpacks with / 65536 and & 0xffff, e.g.
	 * image 3, frame 2 is 196610; the frame must lie in 0..65535 to come back unchanged.
	 */
	public void addImage(int imageID, int frame, int[] added_data) {
		int height = Gfx.getImageHeight(imageID);
		int width = Gfx.getImageWidth(imageID);

		// image id in the upper 16 bits, frame in the lower 16 bits
		Integer frameAndID = new Integer(imageID * 65536 + frame);

		added_data[CONTENT_DATA_WIDTH] = width;
		added_data[CONTENT_DATA_HEIGHT] = height;

		content.addElement(frameAndID);
		content_data.addElement(added_data);

		content_width = Math.max(content_width, width);
		content_height += height;
	}

	/**
	 * The component wraps its own text to the box width less the arrow width and the scaled gap;
	 * its totalHeight becomes this item's height, and content_width is set to the box width.
	 */
	public void addImageAndText(String imageText, int imageID, int frame, int textID, int[] added_data, Object parent, Boolean animated) {
		SmartboxComponentImageText imageText2 = new SmartboxComponentImageText(imageID, frame, textID, imageText, added_data, width,
				Gfx.getImageWidth(scroll_arrows), 2 * scale / standard_scale, parent, animated);
		int height = imageText2.totalHeight;

		added_data[CONTENT_DATA_WIDTH] = content_width;
		added_data[CONTENT_DATA_HEIGHT] = height;

		content.addElement(imageText2);
		content_data.addElement(added_data);

		content_width = width;
		content_height += height;
	}

	/**
	 * The map is sized to the box width less the arrow width; its totalHeight becomes the item
	 * height, and content_width is set to the box width.
	 */
	public void addMap(int mapID, int[] added_data) {
		SmartboxComponentMap map = new SmartboxComponentMap(mapID, added_data, width - Gfx.getImageWidth(scroll_arrows));
		int height = map.totalHeight;

		added_data[CONTENT_DATA_WIDTH] = content_width;
		added_data[CONTENT_DATA_HEIGHT] = height;

		content.addElement(map);
		content_data.addElement(added_data);

		content_width = width;
		content_height += height;
	}

	/**
	 * The slot is 2 pixels taller than the item, and paint draws the item 1 pixel below the slot
	 * top.
	 */
	public void addItem(InventoryItem item, int[] added_data) {
		int height = InventoryItem.INVENTORY_ITEM_STANDARD_HEIGHT + 2;
		int width = InventoryItem.INVENTORY_ITEM_STANDARD_WIDTH;
		added_data[CONTENT_DATA_WIDTH] = width;
		added_data[CONTENT_DATA_HEIGHT] = height;

		content.addElement(item);
		content_data.addElement(added_data);

		content_width = Math.max(content_width, width);
		content_height += height;
	}

	/**
	 * A whole inventory is one row whose width is the item count times (standard width + 1), the
	 * same 1-pixel gaps paint leaves, e.g. 4 items 16 wide give 68; the size is fixed here even if
	 * the inventory changes later.
	 */
	public void addItems(Inventory items, int[] added_data) {
		int height = InventoryItem.INVENTORY_ITEM_STANDARD_HEIGHT + 2;
		int width = items.items.size() * (InventoryItem.INVENTORY_ITEM_STANDARD_WIDTH + 1);
		added_data[CONTENT_DATA_WIDTH] = width;
		added_data[CONTENT_DATA_HEIGHT] = height;

		content.addElement(items);
		content_data.addElement(added_data);

		content_width = Math.max(content_width, width);
		content_height += height;
	}

	// main text display routine, takes box coordinates plus anchor
	public void paint(Graphics g, int x, int y, int anchor) {
		if ((content_width == 0) || (content_height == 0)) {
			return;
		}

		// anchor bits: 1 horizontal centre, 8 right, 2 vertical centre, 32 bottom
		if (anchor != 0) {
			int offset;
			// Example: a box 100 wide drawn at x 120 with anchor 1 starts at x 70; if both the
			// centre and right bits are set, centre wins, and the vertical bits work the same way.
			if ((anchor & 1) == 1) {
				offset = width / 2;
				x -= offset;
			} else if ((anchor & 8) == 8) {
				offset = width;
				x -= offset;
			}
			if ((anchor & 2) == 2) {
				offset = height / 2;
				y -= offset;
			} else if ((anchor & 32) == 32) {
				offset = height;
				y -= offset;
			}
		}

		// do the smartbox scroll
		if (!HG.isPaused()) {
			// Regular scrolling moves by a fixed speed on each unpaused frame once its delay has
			// counted down; x moves only when the content is wider than the box.
			if (scrollingStyle == BOX_REGULAR_SCROLL) {
				if (content_width > width) {
					if (scroll_x_delay > 0) {
						--scroll_x_delay;
					} else {
						scroll_x += scroll_x_speed;
					}
				}
				if (scroll_y_delay > 0) {
					--scroll_y_delay;
				} else {
					scroll_y += scroll_y_speed;
				}
			}

			// vertical scrolling towards scroll_to_y
			if (scrollingStyle == BOX_FAST_SCROLL) {
				// Each frame closes half the remaining gap, at least 1 pixel: going from 0 to 40
				// the offset becomes 20, 30, 35, 37, 38, 39, 40.
				if (scroll_to_y < scroll_y) {
					int add = (scroll_y - scroll_to_y) / 2;
					if (add == 0)
						add = 1;
					scroll_y -= add;
				}

				if (scroll_to_y > scroll_y) {
					int add = (scroll_to_y - scroll_y) / 2;
					if (add == 0)
						add = 1;
					scroll_y += add;
				}
			}

			// check the scrolling
			if ((flags & BOX_FLAG_SCROLL_WRAP) == BOX_FLAG_SCROLL_WRAP)        // cyclic scroll
			{
				// The early return above keeps both sizes non-zero here; Java's % keeps the sign,
				// so -5 with height 100 stays -5 and is then lifted to 95.
				scroll_x %= content_width;
				scroll_y %= content_height;

				// deal with negatives
				if (scroll_x < 0) {
					scroll_x += content_width;
				}
				if (scroll_y < 0) {
					scroll_y += content_height;
				}
			} else {
				// Unwrapped single-line text checks only the far end: once it has scrolled past
				// content_width it restarts at -content_width and slides back in.
				if ((flags & BOX_FLAG_NO_WORD_WRAP) == BOX_FLAG_NO_WORD_WRAP) {
					if (scroll_x > content_width) {
						scroll_x = -content_width;
					}
				} else {
					// Offsets are clamped with Util.clip between 0 and the content size minus the
					// box size.
					scroll_x = Util.clip(scroll_x, 0, (content_width - width));
					scroll_y = Util.clip(scroll_y, 0, (content_height - height));

					// clip the scroll target as well
					if (scrollingStyle == BOX_FAST_SCROLL) {
						// When eased scrolling reaches an end, the target is pulled back to that
						// end, since scrollBoxToY lets the target go one step beyond the edge.
						if (scroll_y <= 0) {
							scroll_to_y = 0;
						}
						if (scroll_y >= content_height - height) {
							scroll_to_y = content_height - height;
						}
					}
				}
			}
		}

		// Intersects the current clip with the box, e.g. a clip from x 0 and 240 wide and a box at
		// x 20 and 100 wide give x1 20 and w min(220, 100) = 100; an empty overlap draws nothing.
		int x1 = g.getClipX();
		int y1 = g.getClipY();
		int h = g.getClipHeight();
		int w = g.getClipWidth();

		// When the box top is above the screen, y1 takes the box's y, so h becomes the smaller of
		// the clip height and the box height.
		if (y < 0) {
			y1 = y;
		}
		w = Math.min((x1 - x) + w, width);
		h = Math.min((y1 - y) + h, height);
		x1 = Math.max(x1, x);
		y1 = Math.max(y1, y);

		if ((w <= 0) || (h <= 0)) {
			return;
		}

		// The vertical layout is used when scroll_x_speed is 0; otherwise the branch below draws
		// the items as one horizontal row of text.
		if (scroll_x_speed == 0) {
			int crnt_y = scroll_y, crnt2_y;
			// The loop ends once crnt_y, the running item offset, exceeds bottom_limit.
			int bottom_limit = scroll_y + height;
			int i = 0, j = 0;
			int[] added_data;
			Object print_content;
			int align;

			int arrowsWidth = Gfx.getImageWidth(scroll_arrows);
			int arrowsHeight = Gfx.getImageHeight(scroll_arrows);

			// crnt_y is the top of the current item relative to the view, starting at -scroll_y;
			// items whose bottom is still above 0 only advance it.
			crnt_y = -crnt_y;
			while (i < content.size()) {
				// print content sequentially while within bounds
				print_content = content.elementAt(i);
				added_data = (int[]) content_data.elementAt(i++);
				crnt2_y = crnt_y + added_data[CONTENT_DATA_HEIGHT];

				if (crnt2_y < 0)        // skip content above the valid area
				{
					crnt_y = crnt2_y;
					continue;
				}
				
				// crnt2_y is reused as the item's screen y, measured from y1.
				crnt2_y = crnt_y + y1;

				if (print_content instanceof String) {
					// alignment bits: 1 centre, 8 right, otherwise left
					align = added_data[CONTENT_DATA_ALIGNMENT] & 0xd;
					int drawX_String;
					int drawAnchor;
					int arrowsWidthString;
					switch (align) {
						default:
							drawAnchor = 20;    // top | left
							drawX_String = x1;
							break;
						case 1:
							drawAnchor = 17;    // top | horizontal centre
							// When either arrow can show (scrolled down, or content left below),
							// centred text is moved left by half the arrow width less 1, and
							// right-aligned text by the whole arrow width.
							if (scroll_y > 0 || height < content_height - scroll_y) {
								arrowsWidthString = arrowsWidth / 2 - 1;
							} else {
								arrowsWidthString = 0;
							}

							drawX_String = x1 + w / 2 - arrowsWidthString;
							break;
						case 8:
							drawAnchor = 24;    // top | right
							if (scroll_y > 0 || height < content_height - scroll_y) {
								arrowsWidthString = arrowsWidth;
							} else {
								arrowsWidthString = 0;
							}

							drawX_String = x1 + w - arrowsWidthString;
							break;
					}

					Gfx.drawString(g, drawX_String, crnt2_y, (String) print_content,
							added_data[CONTENT_DATA_TEXT_FONT],
							drawAnchor,
							added_data[CONTENT_DATA_TEXT_STYLE ],
							added_data[CONTENT_DATA_TEXT_COLOR_FG ],
							added_data[CONTENT_DATA_TEXT_COLOR_BG ]);
				}

				// Images follow the same alignment and arrow-width rules as text; the drawn id and
				// frame come from the packed Integer.
				if (print_content instanceof Integer) {
					align = added_data[CONTENT_DATA_ALIGNMENT] & 0xd;
					int drawX_Image;
					int drawAnchor;
					int arrowsWidthImage;
					switch (align) {
						default:
							drawAnchor = 20;    // top | left
							drawX_Image = x1;
							break;
						case 1:
							drawAnchor = 17;    // top | horizontal centre
							if (scroll_y > 0 || height < content_height - scroll_y) {
								arrowsWidthImage = arrowsWidth / 2 - 1;
							} else {
								arrowsWidthImage = 0;
							}

							drawX_Image = x1 + w / 2 - arrowsWidthImage;
							break;
						case 8:
							drawAnchor = 24;    // top | right
							if (scroll_y > 0 || height < content_height - scroll_y) {
								arrowsWidthImage = arrowsWidth;
							} else {
								arrowsWidthImage = 0;
							}

							drawX_Image = x1 + w - arrowsWidthImage;
							break;
					}

					Integer imageAndFrame = (Integer) print_content;
					Gfx.drawImage(g, drawX_Image, crnt2_y,
							imageAndFrame.intValue() / 65536,
							imageAndFrame.intValue() & 0xffff,
							drawAnchor);
				}

				if (print_content instanceof Byte) {
					// spacers only take up room
				}

				// Single items are centred in the clipped width.
				if (print_content instanceof InventoryItem) {
					InventoryItem item = (InventoryItem) print_content;

					item.draw(g,
							x1 + w / 2 - InventoryItem.INVENTORY_ITEM_STANDARD_WIDTH / 2, crnt2_y + 1,
							InventoryItem.INVENTORY_ITEM_STANDARD_WIDTH,
							InventoryItem.INVENTORY_ITEM_STANDARD_HEIGHT,
							false);
				}

				if (print_content instanceof Inventory) {
					Inventory items = (Inventory) print_content;

					// The row is centred from the inventory's current item count rather than the
					// width stored by addItems.
					int item_x = x1 + w / 2 - (items.items.size() * (InventoryItem.INVENTORY_ITEM_STANDARD_WIDTH + 1)) / 2;
					for (j = 0; j < items.items.size(); ++j) {
						((InventoryItem) (items.items.elementAt(j))).draw(g,
								item_x, crnt2_y + 1,
								InventoryItem.INVENTORY_ITEM_STANDARD_WIDTH,
								InventoryItem.INVENTORY_ITEM_STANDARD_HEIGHT,
								false);
						item_x += InventoryItem.INVENTORY_ITEM_STANDARD_WIDTH + 1;
					}
				}

				if (print_content instanceof SmartboxComponentImageText) {
					((SmartboxComponentImageText) print_content).draw(g, x1, crnt2_y);
				}

				if (print_content instanceof SmartboxComponentMap) {
					((SmartboxComponentMap) print_content).draw(g, x1, crnt2_y);
				}

				crnt_y += added_data[CONTENT_DATA_HEIGHT];

				if (crnt_y > bottom_limit)
					break;
			} // end of while

			// Arrows show only when the content is taller than the box: frame 0 when scrolled
			// down, frame 1 while content remains below the view. The clip is widened to the
			// canvas width so arrows shifted by scrollbar_x_offset past the box stay visible.
			// Anchor 36 is bottom-left, so the top arrow is placed one sprite height down to keep
			// it inside the box.
			if (scroll_arrows != 0) {
				// draw the scroll arrows on the box
				g.setClip(x1, y1, Gfx.canvasWidth, h, true );

				if (height < content_height) {
					if (scroll_y > 0) {
						Gfx.drawImage(g, x1 + scrollbar_x_offset, y1 + arrowsHeight,
								scroll_arrows, 0, 36); // top arrow, bottom | left
					}

					if (scroll_y + h < content_height) {
						Gfx.drawImage(g, x1 + scrollbar_x_offset, y1 + h,
								scroll_arrows, 1, 36); // bottom arrow, bottom | left
					}
				}

				g.resetClip();
			}
		} else   // horizontal scrolling
		{
			// crnt_x is each item's left edge relative to the view, starting at -scroll_x; only
			// String items are drawn, each at the top of the clipped area.
			int crnt_x = scroll_x, crnt2_x;
			int limit_x = scroll_x + width;
			int i = 0;
			int[] added_data;
			Object print;
			int align, drawAnchor;

			crnt_x = -crnt_x;
			while (i < content.size()) {
				// print content sequentially while within bounds
				print = content.elementAt(i);
				added_data = (int[]) content_data.elementAt(i++);
				crnt2_x = crnt_x + added_data[CONTENT_DATA_WIDTH];

				if (crnt2_x < 0)        // skip content left of the valid area
				{
					crnt_x = crnt2_x;
					continue;
				}

				crnt2_x = crnt_x + x1;

				if (print instanceof String) {

					align = added_data[CONTENT_DATA_ALIGNMENT] & 0xd;
					int drawX_String;
					switch (align) {
						default:
							drawAnchor = 20;    // top | left
							drawX_String = x1;
							break;
						case 1:
							drawX_String = x1 + w / 2;
							drawAnchor = 17;    // top | horizontal centre
							break;
						case 8:
							drawAnchor = 24;    // top | right
							drawX_String = x1 + w;
							break;
					}
					if (width < content_width) {
						// scrolling text is drawn left aligned at its current position
						drawAnchor = 20;
						drawX_String = crnt2_x;
					}

					Gfx.drawString(g, drawX_String, y1, (String) print,
							added_data[CONTENT_DATA_TEXT_FONT],
							drawAnchor,
							added_data[CONTENT_DATA_TEXT_STYLE ],
							added_data[CONTENT_DATA_TEXT_COLOR_FG ],
							added_data[CONTENT_DATA_TEXT_COLOR_BG ]);
				}

				crnt_x += added_data[CONTENT_DATA_WIDTH];

				if (crnt_x > limit_x)
					break;
			} // end of while
		}
	}

	private static final void logMessage(String str) {
	}

	/**
	 * Delays count paint calls, not milliseconds; in regular scrolling each unpaused frame
	 * decrements them before that axis starts moving.
	 */
	public void setScrollDelay(int x, int y) {
		scroll_x_delay = x;
		scroll_y_delay = y;
	}

	public void setScrollSpeed(int x, int y) {
	}

	/**
	 * Switches to easing and moves the target, letting it overshoot by up to one step at either
	 * end. Example: content 200, box 80, step 20: a target of 140 stays at 140, and paint then
	 * clamps scroll_y to 120 and pulls the target back to 120.
	 */
	public void scrollBoxToY(int step) {
		scrollingStyle = BOX_FAST_SCROLL;
		scroll_to_y += step;

		if (scroll_to_y > content_height - height + Math.abs(step))
			scroll_to_y = content_height - height + Math.abs(step);
		if (scroll_to_y < -Math.abs(step))
			scroll_to_y = -Math.abs(step);
	}

	public void setScrollbarOffset(int offset) {
		scrollbar_x_offset = offset;
	}

	/**
	 * Jumps straight to an offset and leaves easing mode; scroll_to_y is unchanged, so a later
	 * scrollBoxToY steps from the old target.
	 */
	public void setScrollPosition(int newScrollXPos, int newScrollYPos) {
		scroll_x = newScrollXPos;
		scroll_y = newScrollYPos;

		scrollingStyle = BOX_REGULAR_SCROLL;
	}

	/**
	 * Fits the box to its content within bounds, e.g. content 300 with bounds 40..120 gives 120,
	 * and content 10 gives 40.
	 */
	public void snapHeight(int min_h, int max_h) {
		height = Math.min(content_height, max_h);
		height = Math.max(height, min_h);
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int newHeight) {
		height = newHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getFlags() {
		return flags;
	}

	public int getContentHeight() {
		return content_height;
	}
}
