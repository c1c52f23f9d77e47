/*
 * Draws the left-hand party panel and the bottom softkey hints, and registers pointer hit boxes
 * for what it draws. draw splits the canvas height into equal slots and layers each filled slot in
 * order: frame, inventory outline, portrait, upgrade marker, status icon, highlight and stats. It
 * reads flags from the roster and from Game's global mode state. drawSoftkeys picks hint frames
 * from those same mode flags, draws them, then sets pointer boxes only for the hints it shows.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.j2me.lcdui.Graphics;

public class HUD {

	public static final int standard_scale = 2;
	public static final int scale = Config.SCALE;
	public int height, width;

	public HeroCharacterRoster hcr;

	public HUD(int height, int width, HeroCharacterRoster hcr) {
		this.height = height;
		this.width = width;
		this.hcr = hcr;
	}

	public void draw(Graphics g) {

		// draw HUD Rect
		g.setColor(0x100E08);
		g.fillRect(0, 0, this.width, Gfx.canvasHeight);

		for (int i = 0; i < 4; i++) {
			int cx = 0;
			// Slot height is canvasHeight / MAX_NUMBER_OF_HEROES, with one pixel of gap above and
			// below: a 320-pixel canvas and 4 heroes put slot 1 at y 81, 78 pixels tall.
			int cy = Gfx.canvasHeight / HeroCharacterRoster.MAX_NUMBER_OF_HEROES * i + 1;
			int cWidth = this.width;
			int cHeight = Gfx.canvasHeight / HeroCharacterRoster.MAX_NUMBER_OF_HEROES - 2;
			int outlineStyle = 0;
			// Slots at or past numberOfHeroes get only the empty frame and no pointer box.
			if (i < hcr.numberOfHeroes) {

				// set pointer box for character portrait slots
				Pointer.setPointerBox(Pointer.POINTER_PORTRAIT_BOX_0 + i, cx, cy, cWidth, cHeight);

				// active slots
				// only some HUD styles show a status icon
				boolean showIcon = (hcr.activeHeroes[i].showHudStyle != 0) && (hcr.activeHeroes[i].showHudStyle != 5);
				// A dead hero uses outline style 2 and never shows the status icon, whatever its
				// showHudStyle.
				if (hcr.activeHeroes[i].isDead) {
					outlineStyle = 2;
					// dead
					DrawFunctions.drawTiledSlot(g, cx, cy, cWidth, cHeight, outlineStyle, 69);
					showIcon = false;
				} else {
					if (i == hcr.currentHeroSelectable) {
						if (!Game.characterInventoryMode) {

							// Outline 1 appears only for the roster's current selectable hero,
							// outside inventory mode, with control mode 1; every other live case
							// uses 0.
							if (KeyHandler.getControlMode() == 1) {
								// selectable in LCD-UI
								outlineStyle = 1;
							} else {
								outlineStyle = 0;
							}
						} else {
							// selectable in Inventory
							outlineStyle = 0;
						}
					} else {
						// not selectable
						outlineStyle = 0;
					}

					DrawFunctions.drawTiledSlot(g, cx, cy, cWidth, cHeight, outlineStyle, 69);

				}

				// selected in Inventory
				if (hcr.activeHeroes[i].isSelected && Game.characterInventoryMode) {
					// Drawn over the first frame, so a selected hero in inventory mode gets
					// outline 1 even when dead.
					DrawFunctions.drawTiledSlot(g, cx, cy, cWidth, cHeight, 1, 69);
				}

				int slotBottom = cy + cHeight;
				int portraitBottom = slotBottom + 1;

				// Draw Portrait Image
				Gfx.drawImage(g, cx + cWidth / 2 - scale * (3) / 2, portraitBottom - scale * (2) / 2 - 1, hcr.activeHeroes[i].portraitImage, hcr.activeHeroes[i].portraitFrame, Graphics.HCENTER | Graphics.BOTTOM);

				// Possible Upgrade available
				if (hcr.activeHeroes[i].showPossibleUpgrade) {
					// The marker frame flips between 0 and 1 every 500 ms of gameTime: at 1700,
					// 700 / 500 gives frame 1.
					Gfx.drawImage(g, cx + cWidth - scale * 11 / 2, slotBottom - scale * (2) / 2, 68, Game.gameTime % 1000 / (1000 / 2), Graphics.BOTTOM | Graphics.RIGHT);
				}

				// status icon with background and optional overlay, centered in the slot
				if (showIcon) {
					Gfx.drawImage(g, cx + cWidth / 2 - scale * (3) / 2, cy + cHeight / 2, 87, 0, Graphics.HCENTER | Graphics.VCENTER);
					Gfx.drawImage(g, cx + cWidth / 2 - scale * (3) / 2, cy + cHeight / 2, hcr.activeHeroes[i].showHudIconImage, hcr.activeHeroes[i].showHudIconFrame, Graphics.HCENTER | Graphics.VCENTER);
					// A negative overlay image index means no overlay is drawn.
					if (hcr.activeHeroes[i].showHudIconOverlayImage >= 0) {
						Gfx.drawImage(g, cx + cWidth / 2 - scale * (4) / 2, cy + cHeight / 2, hcr.activeHeroes[i].showHudIconOverlayImage, hcr.activeHeroes[i].showHudIconOverlayFrame, Graphics.HCENTER | Graphics.VCENTER);
					}
				}

				// highlight the selected hero
				if (hcr.activeHeroes[i].isSelected) {
					// Highlight style 3 shows outside inventory mode; in inventory mode it shows
					// only while the global roster's character screen has selectedItem 6.
					if (!Game.characterInventoryMode) {
						DrawFunctions.drawTiledSlot(g, cx, cy, cWidth, cHeight, 3, 69);
					}
					if (Game.characterInventoryMode && Game.hcr.cScreen.selectedItem == 6) {

						DrawFunctions.drawTiledSlot(g, cx, cy, cWidth, cHeight, 3, 69);
					}
				}

				// *** Draw Hero Stats
				DrawFunctions.drawStats(g, cx + cWidth - (scale * (9) / 2) - 1, cy + (scale * (2) / 2), cHeight - (scale * (4) / 2), (scale) * (4) / 2, hcr.activeHeroes[i], false);

			} else {
				// inactive slots
				DrawFunctions.drawTiledSlot(g, cx, cy, cWidth, cHeight, outlineStyle, 69);
			}

		}

	}

	public void drawSoftkeys(Graphics g) {
		// draw softkey hints
		int lskFrame = -1;
		int rskFrame = -1;
		int rskXOffset = 0;
		// Dialog mode leaves both frames at -1, so no hint is drawn and no pointer box is set.
		if (!Game.dialogMode) {
			if (Game.characterInventoryMode) {

				// Draw Select Key Hint
				if (Game.hcr.cScreen != null) {
					if (!Game.messageOptionSelectMode) {
						// Frame 0 while nothing is confirmed, 1 once confirmedObject is set; the
						// offset moves the glyph right by scale * 5 / 8, which is 1 pixel at scale
						// 2.
						rskFrame = Game.hcr.cScreen.confirmedObject == null ? 0 : 1;
						rskXOffset = scale * 5 / 8;
					}
				}

			} else {
				// determine which left key hint to show

				lskFrame = ((Game.cursorIngameMode || Game.cursorTargetSelectMode || Game.optionMode) && !Game.cameraDriveMode) ? ((Game.sleepMode && Game.gameTime % 1024 >= 512) ? 2 : 3) : -1;
			}
		}

		// Draw Key-Hints
		if (lskFrame >= 0) {
			// The left hint needs a cursor, target-select or option mode without camera drive; in
			// sleep mode its frame alternates 2 and 3 every 512 gameTime units, otherwise it stays
			// 3.
			Gfx.drawImage(g, 0 + Game.hudWidth, Gfx.canvasHeight - Gfx.getImageHeight(135) + 0, 135, 0, 20);

			// Draw LSK center
			Gfx.drawImage(g, 0 + Game.hudWidth + (Gfx.getImageWidth(135) / 2), Gfx.canvasHeight - Gfx.getImageHeight(135) / 2 + 0, 134, lskFrame, 3);

			if (HG.isSonyXperiaPlayDevice()) {
				Gfx.drawImage(g, 0 + Game.hudWidth + Gfx.getImageWidth(135), Gfx.canvasHeight - Gfx.getImageHeight(129) + 0, 129, 0, 20);
			}
		}

		// RSK
		if (rskFrame >= 0) {
			final int KEY_RIGHT_BOUND = 0;

			Gfx.drawImage(g, Gfx.canvasWidth - KEY_RIGHT_BOUND - Gfx.getImageWidth(103), Gfx.canvasHeight - Gfx.getImageHeight(103) + 0, 103, 0, 20);

			Gfx.drawImage(g, Gfx.canvasWidth - KEY_RIGHT_BOUND - (Gfx.getImageWidth(103) / 2) + rskXOffset, Gfx.canvasHeight - Gfx.getImageHeight(103) / 2 + 0, 134, rskFrame, 3);

			if (HG.isSonyXperiaPlayDevice()) {
				Gfx.drawImage(g, Gfx.canvasWidth - KEY_RIGHT_BOUND - Gfx.getImageWidth(103), Gfx.canvasHeight - Gfx.getImageHeight(130) + 0, 130, 0, 24);
			}
		}

		final int softkeyWidth = Config.POINTER_SOFTKEY_WIDTH;
		final int softkeyHeight = Config.POINTER_SOFTKEY_HEIGHT;
		
		// Both boxes take the larger of the configured softkey size and image 135's size; the left
		// one starts at hudWidth and the right one ends at the canvas edge.
		int rect_width = Math.max(softkeyWidth, Gfx.getImageWidth(135));
        int rect_height = Math.max(softkeyHeight, Gfx.getImageHeight(135));

		if (lskFrame >= 0) {
			Pointer.setPointerBox(Pointer.POINTER_LSK_BOX, Game.hudWidth, Gfx.canvasHeight - rect_height, rect_width, rect_height);
		}
		if (rskFrame >= 0) {
			Pointer.setPointerBox(Pointer.POINTER_RSK_BOX, Gfx.canvasWidth - rect_width, Gfx.canvasHeight - rect_height, rect_width, rect_height);
		}
	}

}
