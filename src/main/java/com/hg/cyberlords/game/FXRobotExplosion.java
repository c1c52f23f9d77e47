/*
 * Plays a robot's destruction: a central blast, then two side blasts and a spray of part particles
 * 300 time units later. run() counts the shared state down, spawns the parts once and steps and
 * culls them. draw() chooses the blasts from the same countdown and then draws the parts still
 * alive.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

import java.util.Vector;

public class FXRobotExplosion extends GameObjectFX {

	public int WAGON_PARTS = 20;
	public Vector robotParts;
	public static final int WAGON_PARTS_ANIMATION_DURATION = 4000;
	public boolean partsCreated;

	public FXRobotExplosion( int x, int y ) {

		super();
		this.x = x;
		this.y = y;
		this.z = 0;

		this.robotParts = new Vector();
		partsCreated = false;

		WAGON_PARTS = 20;

		this.animationState = WAGON_PARTS_ANIMATION_DURATION;
		this.animationStateMax = animationState;
	}

	public void run() {

		animationState -= HG.CURRENT_DELAY;

		if( animationState < animationStateMax - 300 ) {
			if( partsCreated == false ) {
				// a runs from -10 to 10, so 21 parts spread over one tile width: with a 32-pixel
				// tile, a = -10 sits at x + 16 and a = 10 at x - 16.
				for( int a = -WAGON_PARTS / 2; a <= WAGON_PARTS / 2; a++ ) {
					ParticleFXRobotPart particle = new ParticleFXRobotPart( ( this.x - ( Game.realTilesize * a / WAGON_PARTS ) ), this.y );
					robotParts.addElement( particle );
				}
				partsCreated = true;

			}
		}

		for( int a = 0; a < robotParts.size(); a++ ) {
			ParticleFXRobotPart particle = (ParticleFXRobotPart) robotParts.elementAt( a );
			particle.update();
			if( particle.zDir <= 0 && particle.z < 0 ) {
				// A part is dropped once it is falling and below ground, and a-- makes the loop
				// recheck the index the removed part vacated.
				robotParts.removeElement( particle );
				a--;
			}
		}
	}

	public void draw( Graphics g, int drawTransX, int drawTransY, int drawTransXAdd, int drawTransYAdd ) {
		animImage = 340;

		// Image property 2 times 100 is the length of this blast's window, and a new frame starts
		// every 100 of elapsed time.
		if( animationState > ( animationStateMax - Gfx.getImageProperty( animImage, 2 ) * 100 ) ) {
			animFrame = ( animationStateMax - animationState ) / 100;
			Gfx.drawImage( g, x - drawTransX + xOffset + drawTransXAdd, y - drawTransY - z + drawTransYAdd + yOffset - Game.realTilesize / 2, animImage, animFrame, 33 );
		}

		// The side blasts start 300 in, when the parts spawn, and sit a quarter tile left and
		// right of centre and a quarter tile up.
		if( animationState > ( animationStateMax - Gfx.getImageProperty( animImage, 2 ) * 100 - 300 ) && animationState < ( animationStateMax - 300 ) ) {
			animFrame = ( animationStateMax - animationState - 300 ) / 100;
			Gfx.drawImage( g, x - drawTransX + xOffset + drawTransXAdd - Game.realTilesize / 4, y - drawTransY - z + drawTransYAdd + yOffset - Game.realTilesize / 4, animImage, animFrame, 33 );
			Gfx.drawImage( g, x - drawTransX + xOffset + drawTransXAdd + Game.realTilesize / 4, y - drawTransY - z + drawTransYAdd + yOffset - Game.realTilesize / 4, animImage, animFrame, 33 );
		}

		for( int a = 0; a < robotParts.size(); a++ ) {
			ParticleFXRobotPart particle = (ParticleFXRobotPart) robotParts.elementAt( a );
			particle.draw( g, drawTransX, drawTransY, drawTransXAdd, drawTransYAdd );
		}
	}
}
