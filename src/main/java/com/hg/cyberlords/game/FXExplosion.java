/*
 * Plays an explosion animation at a world point: run counts animationState down each tick, draw
 * maps it to a frame, and the device vibrates once.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Device;
import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

public class FXExplosion extends GameObjectFX {

	int explosionImage;
	boolean toVibra;
	int vibraLength;
	
	
	public FXExplosion (int x, int y, int z, int startOffset, boolean toVibra, int vibraLength) {
		this.x = x;
		this.y = y;
		this.z = z;
		
		explosionImage = 340;
		
		// If image property 2 is 5, the state starts at 499; startOffset adds a wait before the
		// first visible frame.
		animationState = Gfx.getImageProperty (explosionImage, 2) * 100 - 1;
		animationStateMax = animationState;
		animationState += startOffset;

		this.toVibra = toVibra;
		this.vibraLength = vibraLength;
	}
	
	
	public void run() {
		animationState -= HG.CURRENT_DELAY;
		
		// Fires on the first tick after the wait ends, then toVibra stays false.
		if (animationState < animationStateMax && toVibra) {
			Device.vibrate (vibraLength);
			toVibra = false;
		}
	}

	
	public void draw (Graphics g, int cameraX, int cameraY, int targetX, int targetY) {
		if (animationState > animationStateMax) return;
		Gfx.drawImage (g, x - cameraX + xOffset + targetX, y - cameraY - z + targetY + yOffset, explosionImage, (animationStateMax - animationState) / 100, Graphics.HCENTER | Graphics.BOTTOM);
	}
	
}
