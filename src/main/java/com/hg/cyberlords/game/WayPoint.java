/*
 * An x, y position used as a waypoint.
 */
package com.hg.cyberlords.game;

public class WayPoint {

    public int x;

    public int y;

    public WayPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
