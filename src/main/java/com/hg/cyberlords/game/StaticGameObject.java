/*
 * A GameObject that adds a kind and a byte-sized field width and height.
 */
package com.hg.cyberlords.game;

public class StaticGameObject extends GameObject {

    public int kind;

    public byte fieldWidth;

    public byte fieldHeight;
}
