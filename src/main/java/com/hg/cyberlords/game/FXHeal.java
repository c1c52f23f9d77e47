/*
 * Animates a heal effect that rises while its countdown runs, with draw picking the frame from the
 * elapsed time.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

public class FXHeal extends GameObjectFX {

	public static final int HEAL_ANIMATION_DURATION = 999;
	
	public int gravity;
	public int zDir;

	
	public FXHeal (int x, int y, MovingGameObject entity, int startOffset) {

		this.x = x;
		this.y = y;
		this.z = 0;

		// Lifting by the entity image height draws the effect from the top of its sprite.
		z += Gfx.getImageHeight (entity.animImage);
		this.zDir = 1000;
		
		animationState = HEAL_ANIMATION_DURATION;
		animationStateMax = animationState;
		animationState += startOffset;
		
		animImage = 344;
	}
	
	
	public void run() {
		animationState -= HG.CURRENT_DELAY;
		
		if (animationState < animationStateMax) {
			// subZ holds thousandths of a pixel: with zDir 1000 and a delay of 50, zStep is 500,
			// so z rises one pixel every second tick.
			int zStep = zDir * HG.CURRENT_DELAY / 100;
			subZ += zStep;
			z += subZ / 1000;
			subZ = subZ % 1000;
		}
	}

	
	public void draw (Graphics g, int cameraX, int cameraY, int targetX, int targetY) {
		if (animationState >= animationStateMax) return;
		
		animFrame = (animationStateMax - animationState) / 100;
		
		Gfx.drawImage (g, x - cameraX + xOffset + targetX + 0, y - cameraY - z + targetY + yOffset, animImage, animFrame, Graphics.HCENTER | Graphics.VCENTER);
	}
	
}
