package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

/** Base class of all object types on the map. */
public class GameObject
{
	public int x, y, z;
	public int xOffset, yOffset;
	public int subX, subY, subZ;
	public int animFrmX, animFrmY;
	public int animImage, animFrame;
	public int draworderYOffset = 0;
	public int lastDrawOrder;

	/** animation information */
	public int animCounter = 0;
	/** animation information */
	public int animSpeed = 0;
	/** animation information */
	public int animStep;
	
	public int addForInvert; 

	public void draw(Graphics g, int pcX, int pcY, int cx, int cy)
	{
		drawExtraInformation(g, pcX, pcY, cx, cy);
		// Extra information is drawn first so the sprite covers it. z lifts the sprite, which is
		// anchored at its bottom centre.
		Gfx.drawImage(g, x - pcX + cx + xOffset, y - pcY + cy + yOffset - z, animImage, animFrame, Graphics.BOTTOM|Graphics.HCENTER);
	}
	
	public void drawBottomLayer(Graphics g, int pcX, int pcY, int cx, int cy)
	{
		
	}
	
	public void drawTopLayer(Graphics g, int pcX, int pcY, int cx, int cy)
	{
		
	}
	
	public void drawExtraInformation(Graphics g, int pcX, int pcY, int cx, int cy)
	{
		
	}
	
	/**
	 * Initialize position
	 * @param xx x
	 * @param yy y
	 */
	public void initPosition(int xx, int yy)
	{
		x = xx;
		y = yy;
		z = subX = subY = subZ = 0;
	}
	
	/** Moves the object along a growing spiral until it stands on a free position. */
	public void unstuck()
	{
		int r = 0;
		int dx = 0;
		int dy = 0;
		while (!Game.bm.isFree(x + dx, y + dy, false, false))
		{
			r ++;
			int rt = r * 32;
			// The angle grows by 32 per step, and the radius is r/4 of the tile-size ratio, with
			// cosLook scaled by 65536. With equal tile sizes, r below 4 gives radius 0, so the
			// starting spot is retested.
			dx = Util.cosLook(rt) * (r*Game.realTilesize/(4*Game.normalizedTilesize))/65536;
			dy = Util.sinLook(rt) * (r*Game.realTilesize/(4*Game.normalizedTilesize))/65536;
		}
		if (dx != 0 || dy != 0)
		{
			x += dx;
			y += dy;
		}
	}
}
