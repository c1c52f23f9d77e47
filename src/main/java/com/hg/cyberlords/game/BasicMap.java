/*
 * Holds a grid of tile bytes, either loaded from a map resource or generated for tests, and
 * answers movement and interaction questions about it. Each byte packs a category as value / 32
 * (free, floor, blocked, blocked-but-casual), a way point path in its low three bits and a
 * variation in bits 3 and 4. The constructor must receive the trigger and way point managers
 * before loading, because loading feeds way points and areas into them. Tile queries take tile
 * indices, while isFree and getOptionForField take pixel coordinates and divide them by
 * Game.realTilesize before looking tiles up.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class  BasicMap {

    /**
     * Indexed as mapData[x][y], column first, even though the file stores the tiles row by row.
     */
    public byte mapData[][];
    public byte width;
    public byte height;

    /**
     * The category of a code is its value divided by CATEGORY_SIZE. Doors (72, 80) and the at-wall
     * object codes (94, 95) therefore count as blocked, walkthroughs (48, 56) count as floor, and
     * only the plain object codes (96, 97) count as blocked-but-casual.
     */
    public static final int BASIC_FREE = 0 * 32;
    public static final int BASIC_FLOOR = 1 * 32;
    public static final int BASIC_WALL = 2 * 32;
    public static final int BASIC_DOOR_VERTICAL = 2 * 32 + 8;
    public static final int BASIC_DOOR_HORIZONTAL = 2 * 32 + 16;
    public static final int BASIC_WALKTHROUGH_VERTICAL = 1 * 32 + 16;
    public static final int BASIC_WALKTHROUGH_HORIZONTAL = 1 * 32 + 24;
    public static final int BASIC_VIRTUAL_WALL_BLOCK = 2 * 32 + 3 * 8;
    public static final int BASIC_WALL_V1 = 2 * 32 + 1;
    public static final int BASIC_WALL_V2 = 2 * 32 + 2;
    public static final int BASIC_WALL_V3 = 2 * 32 + 3;
    public static final int BASIC_OBJECT_DECORATION = 3 * 32;
    public static final int BASIC_OBJECT_INTERACTION = 3 * 32 + 1;
    public static final int BASIC_OBJECT_AT_WALL_DECORATION = 2 * 32 + 3 * 8 + 6;
    public static final int BASIC_OBJECT_AT_WALL_INTERACTION = 2 * 32 + 3 * 8 + 7;

    public static final int CATEGORY_SIZE = 32;
    public static final int CATEGORY_FREE = BASIC_FREE / CATEGORY_SIZE;
    public static final int CATEGORY_FLOOR = BASIC_FLOOR / CATEGORY_SIZE;
    public static final int CATEGORY_BLOCKED = BASIC_WALL / CATEGORY_SIZE;
    public static final int CATEGORY_BLOCKED_BUT_CASUAL = BASIC_OBJECT_DECORATION / CATEGORY_SIZE;

    /**
     * Bit flags combined in the doors argument of createDummyHouse; 5, for example, means north
     * plus south.
     */
    public static final int DOOR_NORTH = 1 << 0;
    public static final int DOOR_EAST = 1 << 1;
    public static final int DOOR_SOUTH = 1 << 2;
    public static final int DOOR_WEST = 1 << 3;

    /**
     * Masks for the packed bits: getPath keeps value & 7, and getVariation gives (value & 24) / 8,
     * a number from 0 to 3.
     */
    public static final int FLAG_PATH = 1;
    public static final int FLAG_ALL_PATHES = 7;
    public static final int FLAG_VARIATION = 8;
    public static final int FLAG_ALL_VARIATIONS = 24;

    /**
     * Results of getOptionForField, which in this class only ever returns OPTION_WALK,
     * OPTION_BLOCK or OPTION_USE.
     */
    public static final int OPTION_WALK = 0;
    public static final int OPTION_BLOCK = 1;
    public static final int OPTION_USE = 2;
    public static final int OPTION_ATTACK = 3;
    public static final int OPTION_CHARSELECT = 4;
    public static final int OPTION_MINDCONTROL = 5;
    public static final int OPTION_UPLINK_ENEMY = 6;
    public static final int OPTION_PLACE_STH = 7;
    public static final int OPTION_COLLECT_STH = 8;
    public static final int OPTION_NPC_SELECT = 9;
    public static final int OPTION_UPLINK_TERMINAL = 10;

    public AreaTriggerManager atm;
    public WayPointManager wpm;

    public BasicMap(int mapIndex, AreaTriggerManager areaTriggerManager, WayPointManager wayPointManager) {

        // Both managers are stored before loadMap runs, since loading creates way points and
        // trigger areas through them; reversing the order would dereference null fields.
        atm = areaTriggerManager;
        wpm = wayPointManager;

        loadMap(mapIndex);
    }

    public byte getHeight() {
        return height;
    }

    public byte getWidth() {
        return width;
    }

    /**
     * No bounds check; an index outside 0..width-1 or 0..height-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public byte get(int x, int y) {
        return mapData[x][y];
    }

    /**
     * Bounds-checked raw value, with -1 for any cell off the map.
     */
    public byte getProofed(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            // outside map scope
            return -1;
        }
        return mapData[x][y];
    }

    /**
     * Like getCategory, except for a cell one step outside an edge. That cell becomes
     * CATEGORY_FREE when the neighbouring inside cell is free or floor, or when an inside cell
     * diagonally next to it is blocked; every other outside cell stays CATEGORY_BLOCKED. Example:
     * at (-1, 5), a floor tile at (0, 5) or a wall at (0, 4) or (0, 6) makes the result free.
     * After the first test, later tests only ever switch the value to free, so one match is
     * enough. Corner cells recurse once through an edge cell before reaching the map.
     */
    public byte getProofedCategory(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            // outside map scope
            byte walltype = CATEGORY_BLOCKED;
            // Limit the edges if they may intersect with a path
            if (x == -1 && y > 0) {
                walltype = (byte) (getProofedCategory(0, y) < CATEGORY_BLOCKED ? CATEGORY_FREE : CATEGORY_BLOCKED);
                // Check diagonal intersection too
                walltype = getProofedCategory(0, y - 1) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }
            if (x == -1 && y < height - 1) {
                walltype = getProofedCategory(0, y) < CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
                // Check diagonal intersection too
                walltype = getProofedCategory(0, y + 1) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }
            if (x == width && y > 0) {
                walltype = getProofedCategory(width - 1, y) < CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
                // Check diagonal intersection too
                walltype = getProofedCategory(width - 1, y - 1) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }
            if (x == width && y < height - 1) {
                walltype = getProofedCategory(width - 1, y) < CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
                // Check diagonal intersection too
                walltype = getProofedCategory(width - 1, y + 1) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }
            if (y == -1 && x > 0) {
                walltype = getProofedCategory(x, 0) < CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
                // Check diagonal intersection too
                walltype = getProofedCategory(x - 1, 0) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }
            if (y == -1 && x < width - 1) {
                walltype = getProofedCategory(x, 0) < CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
                // Check diagonal intersection too
                walltype = getProofedCategory(x + 1, 0) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }
            if (y == height && x > 0) {
                walltype = getProofedCategory(x, height - 1) < CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
                // Check diagonal intersection too
                walltype = getProofedCategory(x - 1, height - 1) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }
            if (y == height && x < width - 1) {
                walltype = getProofedCategory(x, height - 1) < CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
                // Check diagonal intersection too
                walltype = getProofedCategory(x + 1, height - 1) == CATEGORY_BLOCKED ? CATEGORY_FREE : walltype;
            }

            return walltype;
        }
        // Integer division drops the packed bits: 35 / 32 gives category 1.
        return (byte) (mapData[x][y] / CATEGORY_SIZE);
    }

    /**
     * Off-map cells count as blocked; isFree and getOptionForField rely on this to stop at the
     * borders.
     */
    public byte getCategory(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            // outside map scope
            return CATEGORY_BLOCKED;
        }
        return (byte) (mapData[x][y] / CATEGORY_SIZE);
    }

    /**
     * Returns the low three bits; loadMap has already cleared them on tiles it read below
     * BASIC_WALL.
     */
    public byte getPath(int x, int y) {
        return (byte) ((mapData[x][y] & FLAG_ALL_PATHES) / FLAG_PATH);
    }

    public byte getVariation(int x, int y) {
        return (byte) ((mapData[x][y] & FLAG_ALL_VARIATIONS) / FLAG_VARIATION);
    }

    /**
     * Reads "/h4h-" + mapIndex + ".m": a width byte, a height byte, then height rows of width tile
     * bytes, then seven trigger area slots. An IOException is printed and swallowed, leaving
     * whatever had been read up to that point.
     */
    private void loadMap(int mapIndex) {

        String mnumber = "" + mapIndex;

        DataInputStream is = null;
        InputStream ir = null;
        try {

            ir = Util.getResourceAsStream("/h4h-" + mnumber + ".m");
            is = new DataInputStream(ir);

            this.width = is.readByte();
            this.height = is.readByte();
            mapData = new byte[width][height];

            for (int yy = 0; yy < this.height; yy++) {
                for (int xx = 0; xx < this.width; xx++) {

                    short b = is.readByte();

                     // Only free and floor codes (below 64) carry a way point number. Example: 35
                     // has path 3, so the stored tile becomes 32 (plain floor) and way point path
                     // index 2 is created at this cell.
                     if (b < BASIC_WALL) {
                    // the lowest bits of a floor field hold a way point
                    byte path = (byte) (b % 8);
                                            if (path > 0) {
                                                b -= path;
                                                wpm.createNewWayPoint(xx, yy, path-1);
                                            }
                    }


                    mapData[xx][yy] = (byte) b;
                }
            }
            // Each of the seven slots starts with its aX byte. A value of -1 marks an empty slot
            // and consumes only that byte; otherwise aY, sX and sY follow and are passed to atm
            // under the slot number.
            for (int i = 0; i < 7; i++) {
                int aX = is.readByte();
                if (aX != -1) {
                    int aY = is.readByte();
                    int sX = is.readByte();
                    int sY = is.readByte();
                    atm.addArea(i, aX, aY, sX, sY);
                }
            }

            is.close();
            ir.close();

        } catch (IOException e) {

            e.printStackTrace();
        }


    }

    /**
     * createDummyMap - creates a generated test map
     */
    public void createDummyMap(int mapType) {

        // Test maps are 40 by 40 and start as all BASIC_FREE. mapType 0 and 1 build fixed layouts,
        // any larger value scatters Util.random(5) + 3 random straight walls, and a negative value
        // leaves the map empty.
        width = 40;
        height = 40;
        mapData = new byte[width][height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                mapData[x][y] = BASIC_FREE;
            }
        }

        if (mapType == 0) {

            // Door mask 5 means north and south doors. The other two houses lie on the first one's
            // area, so their walls are drawn over its floor.
            createDummyHouse(10, 10, 20, 20, 5);
            createDummyHouse(25, 10, 5, 5, 5);
            createDummyHouse(15, 15, 10, 10, 5);

            createDummyWall(5, 5, 7, 5);
            createDummyWall(6, 4, 6, 6);
            createDummyWall(5, 34, 35, 34);
            createDummyWall(35, 10, 35, 20);

        }
        if (mapType == 1) {
            // Mask 1 gives this house a single north door.
            createDummyHouse(10, 10, 20, 20, 1);
            atm.addArea(0, 10, 5, 30, 10);
        }

        if (mapType > 1) {
            int wallNumber = Util.random(5) + 3;

            for (int i = 0; i < wallNumber; i++) {
                // Util.random(2) chooses between a horizontal wall (shared y) and a vertical wall
                // (shared x). The end points may come in either order, because createDummyWall
                // sorts them.
                if (Util.random(2) == 0) {
                    int y = Util.random(height);
                    createDummyWall(Util.random(width), y, Util.random(width), y);
                } else {
                    int x = Util.random(width);
                    createDummyWall(x, Util.random(height), x, Util.random(height));
                }
            }

        }

    }

    /**
     * createDummyWall - fills the area between the given corners with walls
     */
    public void createDummyWall(int x1, int y1, int x2, int y2) { //just make the given line a wall

        // Swapping puts the smaller coordinate first so the inclusive loops run at all; the
        // corners must lie inside the map, as nothing is checked. Example: (7, 5, 5, 5) fills (5,
        // 5), (6, 5) and (7, 5).
        if (x2 < x1) {
            int i = x1;
            x1 = x2;
            x2 = i;
        }
        if (y2 < y1) {
            int i = y1;
            y1 = y2;
            y2 = i;
        }

        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                mapData[x][y] = BASIC_WALL;
            }
        }


    }

    /**
     * createDummyHouse - creates a walled house with floor and the given doors
     */
    public void createDummyHouse(int x, int y, int wi, int hi, int doors) {
        int i, j;

        // Border cells become walls and inner cells become floor. A border cell that already holds
        // a door or walkthrough code keeps it, so an overlapping house does not wall up doors
        // placed by an earlier one.
        for (i = 0; i < wi; i++) {
            for (j = 0; j < hi; j++) {
                //check borders (= walls)
                if (i == 0 || j == 0 || i == wi - 1 || j == hi - 1) {
                    //set wall if no door
                    if (mapData[x + i][y + j] != BASIC_DOOR_HORIZONTAL && mapData[x + i][y + j] != BASIC_DOOR_VERTICAL
                            && mapData[x + i][y + j] != BASIC_WALKTHROUGH_HORIZONTAL && mapData[x + i][y + j] != BASIC_WALKTHROUGH_VERTICAL) {
                        mapData[x + i][y + j] = BASIC_WALL;
                    }
                } else {
                    //else floor
                    mapData[x + i][y + j] = BASIC_FLOOR;
                }

            }
        }

        // North gets two door cells side by side, at x + wi / 2 and the cell after it; each other
        // side gets one cell at its middle. Subtracting CATEGORY_SIZE times Util.random(1) keeps
        // the low bits but drops the code one category per unit drawn, so 72 would become 40, a
        // floor-category value.
        if ((doors & BasicMap.DOOR_NORTH) > 0) {
            byte type = (byte) (BASIC_DOOR_VERTICAL - (CATEGORY_SIZE * Util.random(1)));
            mapData[x + (wi / 2)][y] = type;
            mapData[x + (wi / 2) + 1][y] = type;
        }
        if ((doors & BasicMap.DOOR_SOUTH) > 0) {
            mapData[x + (wi / 2)][y + hi - 1] = (byte) (BASIC_DOOR_VERTICAL - (CATEGORY_SIZE * Util.random(1)));
        }
        if ((doors & BasicMap.DOOR_WEST) > 0) {
            mapData[x][y + (hi / 2)] = (byte) (BASIC_DOOR_HORIZONTAL - (CATEGORY_SIZE * Util.random(1)));
        }
        if ((doors & BasicMap.DOOR_EAST) > 0) {
            mapData[x + wi - 1][y + (hi / 2)] = (byte) (BASIC_DOOR_HORIZONTAL - (CATEGORY_SIZE * Util.random(1)));
        }
    }

    /**
     * Marks a wi by hi block at (x, y) as an object: onWall true uses the interaction codes, false
     * the decoration codes. The block is stored as blocked-but-casual only if it avoids row and
     * column 0, leaves a cell to its right and below inside the map, and no cell in it or in the
     * ring around it is blocked or casual. Otherwise the block gets the at-wall codes, whose
     * category is blocked.
     */
    public void createObject(int x, int y, int wi, int hi, boolean onWall) {

        boolean canBePutted = true;
        int i, j;



        // x + wi >= width rejects a block that reaches the last column; for example, width 40 with
        // x 38 and wi 2 fails, while x 37 passes.
        if (x == 0 || y == 0 || x + wi >= width || y + hi >= height) {
            canBePutted = false;
        }


        // check existings
        for (j = y - 1; j <= y + hi; j++) {
            // Scans the block plus a one-cell margin on all sides, skipping cells that lie off the
            // map.
            for (i = x - 1; i <= x + wi; i++) {
                if (i >= 0 && j >= 0 && i < width && j < height) {

                    int cat = getCategory(i, j);
                    if (cat == CATEGORY_BLOCKED) {
                        canBePutted = false;
                    } else if (cat == CATEGORY_BLOCKED_BUT_CASUAL) {
                        // A neighbouring casual object is rewritten to an at-wall code chosen by
                        // this call's onWall, so touching objects all end up blocked. For example,
                        // a 1x1 decoration at (5, 5) stores 96; a second one at (6, 5) then turns
                        // (5, 5) into 94 and stores 94 at (6, 5).
                        canBePutted = false;
                        if (onWall) {
                            mapData[i][j] = (byte) BASIC_OBJECT_AT_WALL_INTERACTION;
                        } else {
                            mapData[i][j] = (byte) BASIC_OBJECT_AT_WALL_DECORATION;
                        }

                    }
                }
            }
        }


        // if possible write new objects / mark already blocking ones as blocked
        for (j = 0; j < hi; j++) {
            for (i = 0; i < wi; i++) {
                if (canBePutted) {
                    if (onWall) {
                        mapData[x + i][y + j] = (byte) BASIC_OBJECT_INTERACTION;
                    } else {
                        mapData[x + i][y + j] = (byte) BASIC_OBJECT_DECORATION;
                    }

                } else {
                    if (onWall) {
                        mapData[x + i][y + j] = (byte) BASIC_OBJECT_AT_WALL_INTERACTION;
                    } else {
                        mapData[x + i][y + j] = (byte) BASIC_OBJECT_AT_WALL_DECORATION;
                    }
                }
            }
        }
    }

    /**
     * checks, if the field is free for just walking on it or its neighbors
     * using casuals is for example possible with an open door or an control
     * panel on a wall
     */
    public boolean isFree(int x, int y, boolean casualsAllowed, boolean usingCasualsAllowed) {
        // Uses MovingGameObject.MOVING_OBJECT_WIDTH as the probe distance.
        return isFree(x, y, casualsAllowed, usingCasualsAllowed, MovingGameObject.MOVING_OBJECT_WIDTH);
    }

    /**
     * x and y are pixels. It tests the tile at x - checkDistance and, when checkDistance is above
     * 0, the tile at x + checkDistance, both in the row of y. A blocked tile fails unless
     * usingCasualsAllowed is set, a blocked-but-casual tile fails unless casualsAllowed is set,
     * and off-map tiles count as blocked.
     */
    public boolean isFree(int x, int y, boolean casualsAllowed, boolean usingCasualsAllowed, int checkDistance) {
        boolean canWalk = true;
        // A negative offset is mapped to tile -1 explicitly, because integer division would
        // truncate, for example, -5 / tilesize to tile 0 and let the probe pass the left border.
        int leftCell = x - checkDistance < 0 ? -1 : (x - checkDistance) / Game.realTilesize;
        if ((getCategory(leftCell, y / Game.realTilesize) == CATEGORY_BLOCKED && !usingCasualsAllowed)
                || (getCategory(leftCell, y / Game.realTilesize) == CATEGORY_BLOCKED_BUT_CASUAL && !casualsAllowed)) {
            canWalk = false;
        }
        // With checkDistance 0 both probes would hit the same tile, so the second one is skipped.
        if (checkDistance > 0 && canWalk) {
            if ((getCategory((x + checkDistance) / Game.realTilesize, y / Game.realTilesize) == CATEGORY_BLOCKED && !usingCasualsAllowed)
                    || (getCategory((x + checkDistance) / Game.realTilesize, y / Game.realTilesize) == CATEGORY_BLOCKED_BUT_CASUAL && !casualsAllowed)) {
                canWalk = false;
            }
        }
        return canWalk;
    }

    /**
     * Probes pixel (x, y) with the mover width on each side. The tile at x + width blocks if it
     * lies in the map and is blocked or holds a plain or at-wall decoration. The tile at x - width
     * blocks in the same way, unless that offset is at or left of pixel 0. Points with x or y at
     * or below 0, or beyond the map, give OPTION_BLOCK.
     */
    public int getOptionForField(int x, int y) {
        int part = OPTION_BLOCK;
        if (x > 0 && y > 0 && x < width * Game.realTilesize && y < height * Game.realTilesize) {
            // option given by the right side; only used if the left side is not blocked
            int sideOption = OPTION_WALK;
            if (x + MovingGameObject.MOVING_OBJECT_WIDTH < width * Game.realTilesize
                    && (getCategory((x + MovingGameObject.MOVING_OBJECT_WIDTH) / Game.realTilesize, y / Game.realTilesize) == CATEGORY_BLOCKED
                    || get((x + MovingGameObject.MOVING_OBJECT_WIDTH) / Game.realTilesize, y / Game.realTilesize) == BASIC_OBJECT_DECORATION
                    || get((x + MovingGameObject.MOVING_OBJECT_WIDTH) / Game.realTilesize, y / Game.realTilesize) == BASIC_OBJECT_AT_WALL_DECORATION)) {
                sideOption = OPTION_BLOCK;
            }
            // The right-side result is taken only when the left probe is clear; a blocked left
            // tile keeps OPTION_BLOCK whatever the right side holds.
            if (MovingGameObject.MOVING_OBJECT_WIDTH <= 0 || x - MovingGameObject.MOVING_OBJECT_WIDTH <= 0
                    || (getCategory((x - MovingGameObject.MOVING_OBJECT_WIDTH) / Game.realTilesize, y / Game.realTilesize) != CATEGORY_BLOCKED
                    && get((x - MovingGameObject.MOVING_OBJECT_WIDTH) / Game.realTilesize, y / Game.realTilesize) != BASIC_OBJECT_DECORATION
                    && get((x - MovingGameObject.MOVING_OBJECT_WIDTH) / Game.realTilesize, y / Game.realTilesize) != BASIC_OBJECT_AT_WALL_DECORATION)) {
                part = sideOption;
            }
            // An interaction object, at-wall interaction object or vertical door directly under
            // the point overrides both probes with OPTION_USE, but only for points inside the map.
            if (get(x / Game.realTilesize, y / Game.realTilesize) == BASIC_OBJECT_INTERACTION
                    || get(x / Game.realTilesize, y / Game.realTilesize) == BASIC_OBJECT_AT_WALL_INTERACTION
                    || get(x / Game.realTilesize, y / Game.realTilesize) == BASIC_DOOR_VERTICAL) {
                part = OPTION_USE;
            }
        }
        return part;
    }
}
