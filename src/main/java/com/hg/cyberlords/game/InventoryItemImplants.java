/*
 * Describes an implant read from GameDesignImplants.implants by id, with slot, level, implant cost
 * and three upgrade thresholds, plus a timer starting at 0 and an active flag starting true.
 * Implants are flagged as knowledge, never stack, and sort by raw value with no band offset; draw
 * shows the icon without a stack count.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

public class InventoryItemImplants extends InventoryItem{
    public int style;
    public int xpToUpgrade[] ;
    public boolean isActive;
    public int itemLevel;
    public int slot;
    public int costsToImplant;
    public int timer;
    public InventoryItemImplants(int implantId){
        xpToUpgrade = new int[3];
        // search for item
        for (int i =0; i< GameDesignImplants.implants.length;i++){
            if (GameDesignImplants.implants[i][0] == implantId){
                name = GameDesignImplants.implants[i][2];
                description = GameDesignImplants.implants[i][3];
                value = GameDesignImplants.implants[i][1];
                category = GameDesignImplants.implants[i][4];
                img = GameDesignImplants.implants[i][7];
                frm = GameDesignImplants.implants[i][8];
                itemLevel = GameDesignImplants.implants[i][6];
                slot = GameDesignImplants.implants[i][5];
                costsToImplant = GameDesignImplants.implants[i][9];
                for (int j =0; j<3; j++){
                    xpToUpgrade[j] = GameDesignImplants.implants[i][10+j];
                }
            } 
        }
        // The id is assigned after the scan, so it is set even when no table row matched.
        id = implantId;
        
        timer = 0;
        isActive=true;
        
        // common values
        stackSize = 1;
        maxStackSize = 1;
        this.sortOrder = value;
        this.isKnowledge = true;
    }
    
    public void setToDefaultState(MovingObjectHero h){
        // Categories 11, 21 and 22 set status flags 0, 2 and 3 to true, and 12 sets flag 1 to
        // false; any other category leaves the hero unchanged.
        switch (category){
            case 11:
                h.heroStatus[0] = true;
                break;
            case 12:
                h.heroStatus[1] = false;
                break;
            case 21:
                h.heroStatus[2] = true;
                break;
            case 22:
                h.heroStatus[3] = true;
                break;
        }
    }

    public void draw(Graphics g,int screenX,int screenY,int width,int height,boolean drawBorder) {
        if (drawBorder){
            Gfx.drawImage(g, screenX, screenY, 70, 0, 20);
        }
        // draw the icon
        int xCenter = screenX+width/2;
        int yCenter = screenY+height/2;
        Gfx.drawImage(g, xCenter, yCenter, img, frm, 3);
    }
    
    public InventoryItem clone(){
        // Only the id carries over, so timer and isActive return to 0 and true in the copy.
        return new InventoryItemImplants(this.id);
        
    }
    
   
}
