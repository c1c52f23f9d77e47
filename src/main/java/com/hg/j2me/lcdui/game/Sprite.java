package com.hg.j2me.lcdui.game;

/**
 * MIDP sprite type. The game only names it (an unused array in Gfx) and draws its frames with
 * Graphics.drawRegion.
 */
public class Sprite {
}
