package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

/**
 * Class to display robot parts destroyed in a blast.
 *
 * A cloud of these objects is created after a robot explodes to display all different parts of it,
 * which generates a much more realistic particle effect.
 */
public class ParticleFXRobotPart extends GameObject {
	/**  Current relative position of the part on the x-axis.*/
	int xpos;
	/**  Current relative position of the part on the y-axis.*/
	int ypos;
	/**  Current relative position of the part on the z-axis.*/
	int zpos;

	/**  Gravity impact on the part.*/
	int gravity;

	/**  Current direction to which the part is flying on the x-axis.*/
	int xDir;
	/**  Current direction to which the part is flying on the y-axis.*/
	int yDir;
	/**  Current direction to which the part is flying on the z-axis.*/
	int zDir;

	/**  Identification number for the part.*/
	int part;

	/**
	 * Constructor for a part.
	 * @param x pixel position of the part on the x-axis
	 * @param y pixel position of the part on the y-axis
	 */
	public ParticleFXRobotPart(int x, int y) {
		this.x = x;
		this.y = y;

		// A part starts half a tile above the ground.
		z = Game.realTilesize / 2;
		gravity = 3000;

		//Basic values are guidelines to simulate a proper particle effect
		xDir = Util.random(4000)-2000;
		yDir = Util.random(500)-250;
		zDir = Util.random(15000)+20000;

		part = Util.random(6);
	}

	/**
	 * Applies gravity to zDir and moves the part along its current directions.
	 */
	public void update() {
		// Speeds are scaled by the frame delay divided by 100 and summed in thousandths of a
		// pixel. With xDir 1500 and a delay of 50, 750 is added, and nothing moves until the sum
		// reaches 1000.
		zDir-= gravity * HG.CURRENT_DELAY / 100;

		int xSpeed = xDir * HG.CURRENT_DELAY / 100;
		int ySpeed = yDir * HG.CURRENT_DELAY / 100;
		int zSpeed = zDir * HG.CURRENT_DELAY / 100;

		subX+= xSpeed;
		subY+= ySpeed;
		subZ+= zSpeed;

		x+= subX / 1000;
		y+= subY / 1000;
		z+= subZ / 1000;

		// % keeps the remainder's sign, so negative motion also carries over between frames.
		subX%= 1000;
		subY%= 1000;
		subZ%= 1000;

		if (zpos < 0) {
			zpos = 0;
			xDir = 0;
			yDir = 0;
			zDir = 0;
		}
	}

	/**
	 * Draws the part.
	 * @param g the graphics object to draw on
	 * @param dX the x shift on the map that was used to determine camera position
	 * @param dY the y shift on the map that was used to determine camera position
	 * @param shiftX additional x offset on the screen
	 * @param shiftY additional y offset on the screen
	 */
	@Override
	public void draw(Graphics g, int dX, int dY, int shiftX, int shiftY){
		// Subtracting z raises the sprite by its height above the ground; part picks the frame.
		Gfx.drawImage(g, x-dX+xOffset+shiftX, y-dY-z+shiftY+yOffset, 341, part, 33);
	}
}
