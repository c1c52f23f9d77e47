/*
 * Axis-aligned box stored as start and end corners, where end = start + size; a box at x 10 with
 * size 16 spans 10 to 26. CollisionManager's inclusive corner tests treat both ends as part of the
 * box.
 */
package com.hg.cyberlords.game;

public class CollisionObject {

    public int startX;
    public int startY;
    public int endX;
    public int endY;
    /**
     * CollisionManager skips pairs with equal unitGroup unless it was built with ignoreSameGroup
     * true.
     */
    public int unitGroup;
    public boolean isCollectable;

    public CollisionObject(int startX, int startY, int sizeX, int sizeY, int unitGroup, boolean isCollectable) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX + sizeX;
        this.endY = startY + sizeY;
        this.isCollectable = isCollectable;
        this.unitGroup = unitGroup;

    }

    //move object by given offset
    public void move(int relativeX, int relativeY) {
        endX += relativeX;
        endY += relativeY;
        startX += relativeX;
        startY += relativeY;
    }

    //move object to given position
    public void setPosition(int absoluteX, int absoluteY) {
        // Shifting the end by the change in start keeps the size: moving the box above to 30 sets
        // endX to 46.
        endX += absoluteX - startX;
        endY += absoluteY - startY;
        startX = absoluteX;
        startY = absoluteY;
    }
}
