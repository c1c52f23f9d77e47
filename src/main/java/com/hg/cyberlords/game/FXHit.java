/*
 * Spawns one short-lived hit particle at a struck object and animates it. The constructor rolls a
 * random launch velocity that grows with the hit's speed. Each tick, run() applies gravity and
 * moves the particle in fixed-point steps. draw() picks an animation frame from the time elapsed
 * on the shared countdown.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

public class FXHit extends GameObjectFX {

    public int xDir, yDir, zDir;
    public int gravity;
    public boolean dontMoveParticles = false;

    public FXHit(int x, int y, MovingGameObject object, int a, int speed) {
        super();
        this.x = x;
        this.y = y;
        this.z = object.z;

        // the horizontal offset is rolled but never applied to x
        int particleWidth = -Gfx.getImageWidth(object.animImage) / 4 + Util.random(Gfx.getImageWidth(object.animImage) / 2);
        int particleHeight = Gfx.getImageHeight(object.animImage) / 8 + Util.random(Gfx.getImageHeight(object.animImage) / 2);

        this.z += particleHeight;

        // Faster hits fall harder: speed 2 gives 1000 + 2000/4 = 1500.
        this.gravity = 1000 + speed * 1000 / 4;

        this.xDir = Util.random(4000) - 2000;
        this.yDir = Util.random(500) - 250;
        this.zDir = 1000 * (speed + 1) + Util.random(2000);

        this.animationState = HIT_ANIMATION_DURATION;
        this.animationStateMax = animationState;
        // A positive a lifts the countdown above its maximum, and run() and draw() ignore the
        // particle until it drops back, so a = 200 delays it by 200 and staggers several
        // particles.
        this.animationState += a;

        animImage = 343;
        if (object instanceof MovingObjectINC) {
            MovingObjectINC inc = (MovingObjectINC) object;
            if ((inc.subclass == 2) || (inc.subclass == -1)) {
                animImage = 342;
                dontMoveParticles = true;
            }
        }

        if (object instanceof GameObjectPlaceableHelper) {
            animImage = 342;
            dontMoveParticles = true;
        }
    }
    public static final int HIT_ANIMATION_DURATION = 599;

    public void run() {
        animationState -= HG.CURRENT_DELAY;
        if (animationState < animationStateMax) {
            if (dontMoveParticles == false) {
                zDir -= gravity * HG.CURRENT_DELAY / 100;
                int xMove = xDir * HG.CURRENT_DELAY / 100;
                int yMove = yDir * HG.CURRENT_DELAY / 100;
                int zMove = zDir * HG.CURRENT_DELAY / 100;

                subX += xMove;
                subY += yMove;
                subZ += zMove;

                // Velocities are in thousandths of a unit per 100 of delay, and only whole units
                // are applied while the remainder carries over. For example, xDir 1500 at delay 50
                // adds 750 to subX, which moves nothing until the next tick reaches 1500; that
                // tick moves x by 1 and keeps 500.
                this.x += subX / 1000;
                this.y += subY / 1000;
                this.z += subZ / 1000;

                subX %= 1000;
                subY %= 1000;
                subZ %= 1000;

                if (this.z < 0) {
                    this.z = 0;
                }
            }
        }
    }

    public void draw(Graphics g, int drawTransX, int drawTransY, int drawTransXAdd, int drawTransYAdd) {
        if (animationState <= animationStateMax) {
            // A new frame starts every 200, so over the 599 duration the frame is 0, 1 or 2.
            animFrame = (animationStateMax - animationState) / 200;
            Gfx.drawImage(g, x - drawTransX + xOffset + drawTransXAdd, y - drawTransY - z + drawTransYAdd + yOffset, animImage, animFrame, 33);
        }
    }
}
