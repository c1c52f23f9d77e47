package com.hg.cyberlords.game;

/**
 * Mutable pair of ints: a point, or any two values kept together.
 */
public class Vector2D {

    public int x;

    public int y;

    public Vector2D(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
