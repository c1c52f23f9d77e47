/*
 * Moves one decorative vehicle horizontally across the menu screen using positions kept in
 * thousandths of a pixel. The constructor picks a side, a lane height by kind and a speed; run
 * advances it each frame and returns false once it has passed the far edge, and draw converts back
 * to whole pixels.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

public class MenuBackgroundVehicle{
    public static final int CAR_FRONT_1 = 0;
    public static final int CAR_FRONT_2 = 1;
    public static final int CAR_BACK_1 = 2;
    public int kind;
    public int y; // in pixel/1000 on screen
    public int x; // in pixel/1000 on screen
    public int frmY; // y-frame to select
    public int img;
    public int speed; // in pixel/1000 on screen
    public int direction;
    
    public static final int MICRO_PIXEL_SIZE = 1000;
    public MenuBackgroundVehicle(int kind){
        this.kind = kind;
        direction = 2*Util.random(2)-1;
        img = 0;
        // Direction 1 starts half an image left of the screen and moves right; -1 starts half an
        // image past the right edge, moves left and uses frame 16.
        if (direction == 1){
            x = (0- (Gfx.getImageWidth(img))/2)*MICRO_PIXEL_SIZE;
            frmY = 0;
        }
        if ( direction == -1){
            x = (Gfx.canvasWidth + Gfx.getImageWidth(img)/2)*MICRO_PIXEL_SIZE;
            frmY = 16;
        }
        switch (kind){
            case CAR_FRONT_1:
            case CAR_FRONT_2:
                y = (Gfx.canvasHeight-(80-Util.random(60))*Game.scale/2)*MICRO_PIXEL_SIZE;
            break;
            case CAR_BACK_1:
                y = (Gfx.canvasHeight-(40-Util.random(20))*Game.scale/2)*MICRO_PIXEL_SIZE;
            break;
        }
        // greater kinds are slower
        speed = (2-kind)*20*MICRO_PIXEL_SIZE + 10*MICRO_PIXEL_SIZE+Util.random(10*MICRO_PIXEL_SIZE);
    }
    public boolean run(){
        // move vehicles
        x+=(direction*speed*HG.CURRENT_DELAY)/1000;
        // return false to signal that it this vehicle should be deleted
        return !(direction == 1 && x > (Gfx.canvasWidth + Gfx.getImageWidth(img)/2)*MICRO_PIXEL_SIZE|| 
                direction == -1 &&  x <(0-Gfx.getImageWidth(img)/2)*MICRO_PIXEL_SIZE );
    }
    public void draw(Graphics g){
        Gfx.drawImage(g, x / MICRO_PIXEL_SIZE, y / MICRO_PIXEL_SIZE,img,frmY, 3);
    }
    
}
