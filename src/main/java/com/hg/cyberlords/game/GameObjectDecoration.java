/*
 * Builds a map decoration from the GameDesignDO.decorationObjects row whose column 0 matches the
 * type id. That row supplies the image, animation speed, footprint size, draw-order offset and
 * vertical shift. Decorations with a positive speed are registered with Game.gom for standard
 * animation. When drawing, they switch to image animImage + 1 once the counter reaches the speed.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

/**
 * Static decoration objects, optionally animated.
 */

public class GameObjectDecoration extends StaticGameObject
{

	public GameObjectDecoration(int posx, int posy, int decorationType)
	{
		kind = decorationType;
		x = posx;
		y = posy;
		animFrmX = 0;
		animFrmY = 0;
		animFrame = 0;
		int i = 0;
		// look up the data of this decoration type:
		for (int j = 0; j < GameDesignDO.decorationObjects.length; j++) if (decorationType == GameDesignDO.decorationObjects[j][0])
		{
			// Setting j to the length ends the loop at the first match; if no row matches, i stays
			// 0 and the first row's data is used.
			i = j;
			j = GameDesignDO.decorationObjects.length;
		}
		
		animImage = GameDesignDO.decorationObjects[i][2];
		animSpeed = GameDesignDO.decorationObjects[i][7];
		// Columns 5 and 6 are percentages of a tile; for example, 50 with realTilesize 32 moves y
		// down by 16 - 1 = 15.
		y += GameDesignDO.decorationObjects[i][6] * Game.realTilesize / 100 - 1;
		draworderYOffset = GameDesignDO.decorationObjects[i][5] * Game.realTilesize / 100;
		
		fieldWidth = (byte)GameDesignDO.decorationObjects[i][3];
		fieldHeight = (byte)GameDesignDO.decorationObjects[i][4];
		// With a width of 3 and a tile size of 32, the offset is 32, which centres the image over
		// its footprint.
		xOffset = (fieldWidth - 1) * Game.realTilesize / 2;
		
		if (animSpeed > 0) Game.gom.addStandardAnimation(this);
	}
	
	@Override
	public void draw(Graphics g, int pcX, int pcY, int cx, int cy)
	{
		drawExtraInformation(g, pcX, pcY, cx, cy);
		int frame = animImage;
		int frameRepeat = animFrame;
		// With speed 4 and counter 12, image animImage + 1 is drawn with frame (12 - 4) / 4 = 2.
		if (animSpeed > 0 && animCounter >= animSpeed)
		{
			frame = animImage+1;
			frameRepeat = (animCounter - animSpeed)/animSpeed;
		}
		Gfx.drawImage(g,
				x - pcX + xOffset + cx,
				y - pcY - z + cy + yOffset,
				frame, frameRepeat, Graphics.BOTTOM|Graphics.HCENTER);
	}
}
