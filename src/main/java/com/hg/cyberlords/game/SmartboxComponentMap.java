/*
 * Draws a small grid of numbered boxes joined by lines, with one layout for each map number. The
 * constructor works out the row count, box size and grid size from the chosen row of mapDataStruct
 * and a width. draw then walks that row cell by cell, using getCenterCoordX and getCenterCoordY
 * both to place each box and to end each connection line at a neighbouring cell centre. Each cell
 * value holds a number in its low five bits and connection directions in bits 5 to 8. A box blinks
 * when its number matches the mapLookUp entry for Game.area.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

public class SmartboxComponentMap {
    /**
     * Each row is one layout, read in row-major order with three cells per grid row; a negative
     * value marks an empty cell.
     */
    public int[][] mapDataStruct = new int[][] {

            {-1, 33, -1, -1, 34, 35, 0x64, 0xE5, 38, 7, 40, 9, -1, 10, -1}, {
            0x2B, 172, 141, 78, 111, 16, 0x51, 0x52, 19 }
    };

    public int tilesX = 3;

    public int tilesY;
    public int spacer;
    public int boxW;
    public int boxH;
    public int totalWidth;

    public int totalHeight;

    /**
     * Bits 5 to 8 of a cell value; each set bit draws a line from the cell centre to the
     * neighbouring centre below, to the right, down-right or down-left.
     */
    public static final int CONNECTION_DOWN = 1 << 5;
    public static final int CONNECTION_RIGHT = 1 << 6;
    public static final int CONNECTION_RIGHT_DOWN = 1 << 8;
    public static final int CONNECTION_LEFT_DOWN = 1 << 7;

    public static final int MAP_MAX = (1 << 5) - 1; // since 5 bits being used for number

    public int mapNo;

    public int[] added_data;

    public SmartboxComponentMap(int mapNo, int added_data[], int newWitdh) {
        // With three columns, a 15-entry layout gives 5 rows; any entries left over by the
        // division are never drawn.
        this.tilesY = mapDataStruct[mapNo].length / tilesX;
        // After the integer math spacer equals Game.scale, and each row is boxH plus two spacers,
        // so scale 2 gives a spacer of 2, boxes 8 high and rows of 12.
        this.spacer = Game.scale * 2 / 2;
        this.boxW = newWitdh / 10;
        this.boxH = (this.spacer * 4);
        this.totalHeight = tilesY * (boxH + 2 * spacer);
        this.added_data = added_data;
        this.totalWidth = newWitdh / 2;
        this.mapNo = mapNo;
    }

    public int[] mapLookUp = {2, 3, 5, 4, 8, 8, 8, 8, 6, 3, 3, 1, 1, 1, 10, 7, 9, 14, 15, 14, 15,
            14, 14, 16, 16, 16, 4, 18, 18, 18, 18, 17, 17, 17, 17, 19, 19, 14, 13, 11, 11,
    };

    public void draw(Graphics g, int startX, int startY) {
        int id = 0;

        // draw tiles
        for (int iY = 0; iY < tilesY; iY++) {
            for (int iX = 0; iX < tilesX; iX++) {
                int value = mapDataStruct[mapNo][id++];
                // id is advanced before the skip, so later cells stay aligned with their grid
                // positions.
                if (value < 0) {
                    continue;
                }

                int centerPointX = startX + getCenterCoordX(iX);
                int centerPointY = startY + getCenterCoordY(iY);

                g.setColor(13746268);

                if ((value & CONNECTION_DOWN) > 0) {
                    g.drawLine(centerPointX, centerPointY, startX + getCenterCoordX(iX), startY + getCenterCoordY(iY + 1));
                }
                if ((value & CONNECTION_RIGHT) > 0) {
                    g.drawLine(centerPointX, centerPointY, startX + getCenterCoordX(iX + 1), startY + getCenterCoordY(iY));
                }
                if ((value & CONNECTION_RIGHT_DOWN) > 0) {
                    g.drawLine(centerPointX, centerPointY, startX + getCenterCoordX(iX + 1), startY + getCenterCoordY(iY + 1));
                }
                if ((value & CONNECTION_LEFT_DOWN) > 0) {
                    g.drawLine(centerPointX, centerPointY, startX + getCenterCoordX(iX - 1), startY + getCenterCoordY(iY + 1));
                }

                g.setColor(0);

                // True only during the first 1000 of every 2000 units of Game.gameTime, when
                // Game.area indexes mapLookUp and the cell number equals that entry.
                boolean highLightItem = Game.gameTime % 2000 < 1000 && Game.area < mapLookUp.length && ((value & MAP_MAX) == mapLookUp[Game.area]) ? true : false;
                if (highLightItem) {
                    g.setColor(13746268);
                }
                int shapeSize = boxW;

                // rectangle
                g.fillRect(centerPointX - shapeSize / 2, centerPointY - boxH / 2, shapeSize, boxH);
                g.setColor(DrawFunctions.colorLookUp[0]);
                g.drawRect(centerPointX - shapeSize / 2, centerPointY - boxH / 2, shapeSize - 1, boxH - 1);

                // The shown number is the cell number minus ten per map number; for example, value
                // 37 (32 plus 5) on map 0 shows 5 and also has CONNECTION_DOWN set.
                Gfx.drawNumber(g, centerPointX, centerPointY, ((value & MAP_MAX) - mapNo * 10), 3, 90);
            }
        }
    }

    public int getCenterCoordX(int x) {
        // Columns sit in the right half of the area, shifted by totalWidth/2; with totalWidth 120
        // the centres are 80, 120 and 160, and column -1, used for down-left lines, is 40.
        return totalWidth / 2 + x * totalWidth / tilesX + totalWidth / tilesX / 2;
    }

    public int getCenterCoordY(int y) {
        return y * totalHeight / tilesY + totalHeight / tilesY / 2;
    }

}
