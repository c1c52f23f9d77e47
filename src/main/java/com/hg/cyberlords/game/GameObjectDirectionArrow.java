/*
 * Draws animated arrows on the map. The kind, 0 to 3, chooses the image, the frame and a unit
 * direction. draw renders three copies of the arrow along that direction, and both their spacing
 * and their alpha pulse with Game.gameTime. An unlisted kind leaves the image at 0 and the
 * direction at zero.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

/**
 * Animated arrows on the map pointing in one of four directions.
 */

public class GameObjectDirectionArrow extends StaticGameObject
{
	public int xDir, yDir;
	
	public GameObjectDirectionArrow(int x, int y, int arrowKind)
	{
		kind = arrowKind;
		this.x = x;
		this.y = y;
		animFrmX = 0;
		animFrmY = 0;
		animFrame = 0;
		switch(arrowKind)
		{
			case 0:
			{
				animImage = 127;
				animFrame = 784;
				xDir = 0;
				yDir = -1;
			}
			break;
			
			case 1:
				animImage = 127;
				animFrame = 768;
				xDir = 0;
				yDir = 1;
				break;
				
			case 3:
				animImage = 128;
				animFrame = 769;
				xDir = 1;
				yDir = 0;
				// Sideways arrows are lifted by three quarters of a tile.
				this.y -= (Game.realTilesize * 3) / 4;
				break;
				
			case 2:
				animImage = 128;
				animFrame = 768;
				xDir = -1;
				yDir = 0;
				this.y -= (Game.realTilesize * 3) / 4;
				break;
		}
	}
	
	@Override
	public void draw(Graphics g, int pcX, int pcY, int cx, int cy)
	{
		// The first copy starts six scaled pixels behind the position, against the arrow's
		// direction.
		int dx = -xDir*6*Game.scale;
		int dy = -yDir*6*Game.scale;
		int off = 2;
		for (int i = 0; i < 3; i++)
		{
			// Each copy moves 2 * scale further along the direction, plus a pulsing extra of 2 *
			// scale times |cosLook| / 65536.
			dx += off*xDir*Game.scale + off*xDir*Math.abs(Util.cosLook((Game.gameTime/7)%512))*Game.scale/65536;
			dy += off*yDir*Game.scale + off*yDir*Math.abs(Util.cosLook((Game.gameTime/7)%512))*Game.scale/65536;
			// Base alphas are 64, 96 and 128 for the three copies, plus cosLook * 24 / 65536.
			g.setAlpha(i*32+64+Util.cosLook((Game.gameTime/3)%512)*24/65536);
			Gfx.drawImage(g, x-pcX+cx+dx, y-pcY+cy+dy, animImage, animFrame, Graphics.VCENTER|Graphics.HCENTER);
		}
		// Resets the alpha to 255 so that later drawing is opaque.
		g.setAlpha(255);
	}
}
