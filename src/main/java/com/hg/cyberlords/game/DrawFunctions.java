/*
 * Static drawing helpers for the game screen that share their state through static fields.
 * drawStats paints health and energy bars for a MovingGameObject, drawScreenBlendHD covers a
 * rectangle or rings its edge with the given color, drawPleaseWait shows a sliding loading banner,
 * and drawTiledSlot builds a framed panel from sprite frames. updateSelectorGfx must run before
 * drawSelector, since it writes selectorImage, selectorFrame and additionalNumberInfo for
 * drawSelector to read. For the map, updateBackgroundMapSize sets the buffer size,
 * createBackgroundBuffer paints every tile once, and drawBackgroundMap blits backgroundImg offset
 * by the camera.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.j2me.lcdui.Graphics;
import com.hg.j2me.lcdui.Image;

public class DrawFunctions {
  /**
   * Pre-rendered map that drawBackgroundMap draws in a single call.
   */
  public static Image backgroundImg;
  public static int backgroundMapMaxWidth;
  public static int backgroundMapMaxHeight;
  public static Graphics backgroundG;
  public static final int standard_scale = 2;
  /**
   * Two groups of five colors, one group per stat, read at statType * 5 + k. For k = 0 to 3 the
   * colors fill basic max, bonus max, current within basic and current above basic. k = 4 is the
   * target every color is faded toward.
   */
  public static final int[] colorLookUp = {
    0x5F4E3F, 0x453A36, 0xF22C0A, 0xFF761A, 0xFF962A,
    0x5F4E3F, 0x453A36, 0xA0AECA, 0xBACDF4, 0xE0EAFF
  };
  public static int scale = Config.SCALE;
  /**
   * Sprite id and frame chosen by updateSelectorGfx; the number is drawn by drawSelector only when
   * it exceeds 1.
   */
  public static int selectorImage = 0;
  public static int selectorFrame = 0;
  public static int additionalNumberInfo = 0;

  protected static int[] alphaBlendData = null;
  protected static int alphaBlendColor = 0;

  /**
   * Draw health and energy bars at the given position with given dimensions for the given target
   *
   * @param g Graphics object to draw on
   * @param x x coordinate of stat area
   * @param y y coordinate of stat area
   * @param w width of stat area
   * @param h height of stat area
   * @param mgobj Moving game object to display stats for
   * @param isHorizontal whether the bars are drawn horizontally
   */
  public static void drawStats(
      Graphics g, int x, int y, int w, int h, MovingGameObject mgobj, boolean isHorizontal) {
    int pixH;
    int basicPixH;
    int plusPixH;
    int usePt;
    boolean valueAvailable;

    int biggestVal;

    usePt = 0;
    basicPixH = 0;

    // With scale 2 the border is 1 pixel; with scale 1 it is 0 and the fill touches the frame.
    int border = (scale / 2);

    int innerW = w - (2 * border);

    pixH = 0;
    plusPixH = 0;
    // Health is drawn first, then energy. After each drawn bar y (horizontal) or x (vertical)
    // moves by h - 1, so the two bars share one frame line. A stat whose maximum is 0 is skipped
    // and leaves no gap.
    for (int statType = 0; statType < 2; statType++) {
      valueAvailable = false;

      if (statType == 0 && mgobj.maxHitPoints > 0) {
        // Example: innerW 20, basicMaxHitPoints 50, maxHitPoints 100, hitPoints 75 gives basicPixH
        // 10, pixH 15, plusPixH 10. So 10 pixels get color 2 and 5 pixels get color 3.
        basicPixH = innerW * mgobj.basicMaxHitPoints / mgobj.maxHitPoints;
        pixH = innerW * mgobj.hitPoints / mgobj.maxHitPoints;
        usePt = mgobj.showHealthDamageTaken;
        plusPixH = innerW - basicPixH;
        valueAvailable = true;
      }

      if (statType == 1 && mgobj.maxEnergyPoints > 0) {
        basicPixH = innerW * mgobj.basicMaxEnergyPoints / mgobj.maxEnergyPoints;
        pixH = innerW * mgobj.energyPoints / mgobj.maxEnergyPoints;
        usePt = mgobj.showEnergyDamageTaken;
        plusPixH = innerW - basicPixH;
        valueAvailable = true;
      }

      // Negative points would give a negative width, so the bar is held at zero.
      if (pixH < 0) {
        pixH = 0;
      }

      // draw stat bar
      if (valueAvailable && isHorizontal) {
        // draw rectangle
        g.setColor(0xD1BD5C);
        g.drawRect(x, y, w - 1, h - 1);

        g.setColor(0x000000);
        g.fillRect(x + 1, y + 1, w - 2, h - 2);

        // A negative damage value counts as 0. Backgrounds pass a quarter of it to fadeColor and
        // foregrounds half, so the current-value part fades twice as far.
        biggestVal = Math.max(usePt, 0) / 4;

        g.setColor(Gfx.fadeColor(colorLookUp[0 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
        g.fillRect(x + border, y + border, basicPixH, h - (2 * border));
        g.setColor(Gfx.fadeColor(colorLookUp[1 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
        g.fillRect(x + border + basicPixH, y + border, plusPixH, h - (2 * border));

        biggestVal = Math.max(usePt, 0) / 2;

        g.setColor(Gfx.fadeColor(colorLookUp[2 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
        g.fillRect(x + border, y + border, Math.min(pixH, basicPixH), h - (2 * border));
        if (pixH > basicPixH) {
          g.setColor(Gfx.fadeColor(colorLookUp[3 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
          g.fillRect(x + border + basicPixH, y + border, pixH - basicPixH, h - (2 * border));
        }

        // height correction
        y = y + h - 1;
      }

      // draw stat bar
      if (valueAvailable && !isHorizontal) {
        // draw rectangle
        g.setColor(0xD1BD5C);
        // Width and height swap in vertical mode: the bar is h wide and w tall. Each fill is
        // offset by innerW minus its length, so values grow upward from the bottom.
        g.drawRect(x, y, h - 1, w - 1);

        g.setColor(0x000000);
        g.fillRect(x + 1, y + 1, h - 2, w - 2);

        biggestVal = Math.max(usePt, 0) / 4;

        g.setColor(Gfx.fadeColor(colorLookUp[0 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
        g.fillRect(x + border, y + border + (innerW - basicPixH), h - (2 * border), basicPixH);
        g.setColor(Gfx.fadeColor(colorLookUp[1 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
        // The bonus section sits at the top, above the basic section.
        g.fillRect(x + border, y + border, h - (2 * border), plusPixH);

        biggestVal = Math.max(usePt, 0) / 2;

        g.setColor(Gfx.fadeColor(colorLookUp[2 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
        g.fillRect(
            x + border,
            y + border + (innerW - Math.min(pixH, basicPixH)),
            h - (2 * border),
            Math.min(pixH, basicPixH));
        if (pixH > basicPixH) {
          g.setColor(Gfx.fadeColor(colorLookUp[3 + statType * 5], colorLookUp[4 + statType * 5], biggestVal));
          g.fillRect(x + border, y + border + (innerW - pixH), h - (2 * border), pixH - basicPixH);
        }

        // width correction
        x = x + h - 1;
      }
    }
  }

  /**
   * With fullBlend, percent goes straight to one fillRect. Otherwise Game.scale * 5 outlines are
   * drawn, each inset by one more pixel, with their value falling by 255 / (scale * 5) per ring
   * from percent + 63. Example: scale 2, percent 0 gives 63, 38, then 12, which is skipped, so
   * only the outer rings show.
   */
  public static void drawScreenBlendHD(
      Graphics g, int x, int y, int w, int h, int percent, int color, boolean fullBlend) {

    int localAlpha;

    g.setColor(color);
    if (fullBlend) {
      g.fillRect(x, y, w, h, percent);
    } else {
      for (int i = 0; i < Game.scale * 5; i++) {
        localAlpha = percent + 63 - (i * 255 / (Game.scale * 5));
        localAlpha = Math.min(Math.max(localAlpha, 1), 255);
        if (localAlpha > 15) {
          g.drawRect(x + 1 * i, y + 1 * i, w - 2 * i, h - 2 * i, localAlpha);
        }
      }
    }
  }

  /**
   * text is a Language key. A black band, a red band and the string are offset by
   * MAX_SHOW_LOADING_DELAY minus saveLoadingProcessDelay. With multiplier 2 and a difference of 0,
   * the black top is fontHeight + 6 above the bottom and the red top is fontHeight + 5. A larger
   * difference moves all three down.
   */
  public static void drawPleaseWait(Graphics g, int text) {
    int multiplier;

    multiplier = Game.scale;

    String tmp = Language.get(text);
    tmp = Language.removeSpecialChars(tmp);

    g.setColor(0);
    g.fillRect(
        0,
        Gfx.canvasHeight
            - Gfx.getFontHeight(2)
            - ((6 - (SaveGameManager.MAX_SHOW_LOADING_DELAY - SaveGameManager.saveLoadingProcessDelay)) * multiplier)
            / 2,
        Gfx.canvasWidth,
        Gfx.getFontHeight(2) + (multiplier * 4) / 2);
    g.setColor(0xF72D08);
    g.fillRect(
        0,
        Gfx.canvasHeight
            - Gfx.getFontHeight(2)
            - ((5 - (SaveGameManager.MAX_SHOW_LOADING_DELAY - SaveGameManager.saveLoadingProcessDelay)) * multiplier)
            / 2,
        Gfx.canvasWidth,
        Gfx.getFontHeight(2) + (multiplier * 2) / 2);
    Gfx.drawString(
        g,
        Gfx.canvasWidth / 2,
        Gfx.canvasHeight
            - ((4 - (SaveGameManager.MAX_SHOW_LOADING_DELAY - SaveGameManager.saveLoadingProcessDelay)) * multiplier)
            / 2,
        tmp,
        2,
        Graphics.BOTTOM | Graphics.HCENTER,
        0,
        0xFFFFFF,
        0);
  }

  /**
   * Nine-slice panel from one sprite. The frame is typ * 3 plus a part offset with a row stride of
   * 16: 0, 1, 2 for top, 16, 17, 18 for middle, 32, 33, 34 for bottom. The passes draw in order:
   * the interior with its left and top edges, then the right column, then the bottom row, then the
   * corner.
   */
  public static void drawTiledSlot(
      Graphics g, int x, int y, int w, int h, int typ, int identifier) {
    int img = 0;
    int i;
    int j;
    int offs;

    offs = typ * 3;

    // The clip stops short of the last tile width and height, so repeated tiles are cut off rather
    // than covering the right column and bottom row.
    g.setClip(x, y, w - Gfx.getImageWidth(identifier), h - Gfx.getImageHeight(identifier), true);
    for (j = 0; j < h - Gfx.getImageHeight(identifier); j += Gfx.getImageHeight(identifier)) {
      for (i = 0; i < w - Gfx.getImageWidth(identifier); i += Gfx.getImageWidth(identifier)) {
        // left top
        if (i == 0 && j == 0) {
          img = 0;
        }
        // top
        if (i > 0 && j == 0) {
          img = 1;
        }
        // left
        if (i == 0 && j > 0) {
          img = 16;
        }
        // middle
        if (i > 0 && j > 0) {
          img = 17;
        }
        Gfx.drawImage(g, x + i, y + j, identifier, offs + img, Graphics.TOP | Graphics.LEFT);
      }
    }
    g.resetClip();

    g.setClip(x, y, w, h - Gfx.getImageHeight(identifier), true);
    // The right column is placed exactly one tile from the right edge, which can overlap the last
    // interior tile.
    i = w - Gfx.getImageWidth(identifier);
    for (j = 0; j < h - Gfx.getImageHeight(identifier); j += Gfx.getImageHeight(identifier)) {
      // right top
      if (j == 0) {
        img = 2;
      }
      // right
      if (j > 0) {
        img = 18;
      }
      Gfx.drawImage(g, x + i, y + j, identifier, offs + img, Graphics.TOP | Graphics.LEFT);
    }
    g.resetClip();

    g.setClip(x, y, w - Gfx.getImageWidth(identifier), h, true);
    j = h - Gfx.getImageHeight(identifier);
    for (i = 0; i < w - Gfx.getImageWidth(identifier); i += Gfx.getImageWidth(identifier)) {
      // left bottom
      if (i == 0) {
        img = 32;
      }
      // bottom
      if (i > 0) {
        img = 33;
      }
      Gfx.drawImage(g, x + i, y + j, identifier, offs + img, Graphics.TOP | Graphics.LEFT);
    }
    g.resetClip();

    // right bottom corner
    Gfx.drawImage(
        g,
        x + w,
        y + h,
        identifier,
        offs + 34,
        Graphics.BOTTOM | Graphics.RIGHT);
  }

  /**
   * The selector centers on the marker's bottom-right corner. The count sits 8 pixels above it at
   * standard scale, 16 at scale 4.
   */
  public static void drawSelector(Graphics g, int markerx, int markery, int markerw, int markerh) {
    int idx;
    int posx;
    int posy;
    posx = markerx + markerw;
    posy = markery + markerh;

    Gfx.drawImage(g, posx, posy, selectorImage, selectorFrame, Graphics.HCENTER | Graphics.VCENTER);

    idx = additionalNumberInfo;
    if (idx > 1) {
      Gfx.drawNumber(
          g,
          posx,
          posy - (8 * scale) / standard_scale,
          idx,
          Graphics.HCENTER | Graphics.VCENTER,
          90);
    }
  }

  /**
   * All three fields are reset first, so any option not listed leaves image 0, frame 0 and no
   * number.
   */
  public static void updateSelectorGfx() {
    selectorImage = 0;
    selectorFrame = 0;
    additionalNumberInfo = 0;

    switch (Game.selectorOption) {
      case 0:
        selectorImage = 97;
        selectorFrame = 1;
        break;

      case 1:
        selectorImage = 97;
        selectorFrame = 0;
        break;

      case 2:
        selectorImage = 97;
        selectorFrame = 2;
        break;

      case 3:
        selectorImage = 97;
        selectorFrame = 18;
        break;

      case 4:
        if (Game.cursorIngameMode == true) {
          selectorImage = 97;
          selectorFrame = 3;
        } else {
          selectorImage = 97;
          selectorFrame = 16;
          // activeHand is saved, switchToMedicUse runs, the heal count is read through the
          // resulting hand slot, then activeHand is restored. Only activeHand is restored. The
          // cast throws ClassCastException if that slot holds anything else.
          if (Game.hcr.lastSelectedSingle >= 0) {

            // Switch mode and get numbers of heals
            int oldUseMode = Game.hcr.activeHeroes[Game.hcr.lastSelectedSingle].activeHand;
            Game.hcr.activeHeroes[Game.hcr.lastSelectedSingle].switchToMedicUse();
            additionalNumberInfo =
                Game.hcr.getNumberOfValueableHeals(
                    Game.hcr.activeHeroes[Game.hcr.currentHeroSelectable],
                    (InventoryItemWeapon)
                        Game.hcr.activeHeroes[Game.hcr.lastSelectedSingle]
                            .useSlots[Game.hcr.activeHeroes[Game.hcr.lastSelectedSingle].activeHand]);
            Game.hcr.activeHeroes[Game.hcr.lastSelectedSingle].activeHand = oldUseMode;
          }
        }
        break;

      case 5:
        selectorImage = 97;
        selectorFrame = 17;
        break;

      case 6:
      case 10:
        selectorImage = 97;
        selectorFrame = 19;
        break;

      case 7:
      case 8:
        selectorImage = 97;
        selectorFrame = 2;
        break;

      case 9:
        selectorImage = 97;
        selectorFrame = 3;
        break;

      default:
        break;
    }
  }

  /**
   * Example: camX 100 with clipX 0 draws the image at x = -100, so map column 100 appears at the
   * clip's left edge.
   */
  public static void drawBackgroundMap(
      Graphics g, int camX, int camY, int clipX, int clipY) {
    // buffered as one image
    g.drawImage(backgroundImg, clipX - camX, clipY - camY, Graphics.TOP | Graphics.LEFT);
  }

  /**
   * The buffer is cleared to black, so tiles with a negative background value stay black. Values 0
   * and 1 use sprite 351 frame 0. Stairs 2 to 7 use 352, doors 20 to 31 use 349, and fences 32 and
   * up use 350.
   */
  public static void createBackgroundBuffer(Graphics g) {
    int drawId;
    int frameNr;
    int imgvar;
    int variation;
    int drawX;
    int drawY;

    g.setColor(0);
    g.fillRect(0, 0, backgroundMapMaxWidth, backgroundMapMaxHeight);

    for (int y = 0; y < Game.bm.getHeight(); y++) {
      for (int x = 0; x < Game.bm.getWidth(); x++) {
        drawX = Game.realTilesize * x;
        drawY = Game.realTilesize * y;

        imgvar = Game.bgm.getBackground(x, y);
        variation = Game.bgm.getVariation(x, y);
        if (imgvar >= 0) {
          drawId = 351;
          frameNr = 0;

          // Stairs
          if (imgvar >= 2 && imgvar < 8) {
            drawId = 352;
            frameNr = imgvar - 2;
          }

          // Tiles
          if (imgvar >= 8 && imgvar < 20) {
            drawId = 348;
            // The tile sheet holds four frames per 16-wide row. imgvar 13 gives 1 + 1 * 16 = frame
            // 17.
            frameNr = (imgvar - 8) % 4 + ((imgvar - 8) / 4) * 16;
          }

          // Doors
          if (imgvar >= 20 && imgvar < 32) {
            drawId = 349;
            frameNr = imgvar - 20;
          }

          // Fences
          if (imgvar >= 32) {
            frameNr = imgvar - 32;
            // draw join to the background tiles
            if (imgvar == 32) {
              // Fence value 32 first draws a join tile using the variation of the tile above. A
              // low nibble of 15 means no join.
              int imgvar0 = Game.bgm.getVariation(x, y - 1) & 15;
              if (imgvar0 != 15) {
                Gfx.drawImage(g, drawX, drawY, 351 + 10 * imgvar0, frameNr, Graphics.TOP | Graphics.LEFT);
              }
            }
            drawId = 350;
          }

          // The low 4 bits of the variation select a sprite set 10 ids apart. Variation 3 adds 30.
          Gfx.drawImage(g, drawX, drawY, drawId + 10 * (variation & 15), frameNr, Graphics.TOP | Graphics.LEFT);
        }
      }
    }
  }

  /**
   * Sized for a 50 by 50 tile map; createBackgroundBuffer clears only this area.
   */
  public static void updateBackgroundMapSize() {
    backgroundMapMaxWidth = Game.realTilesize * 50;
    backgroundMapMaxHeight = Game.realTilesize * 50;
  }
}
