package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

import java.io.DataOutputStream;

/**
 * Base for every inventory entry. Subclass constructors fill the fields from the game-design
 * tables by id, and clone() rebuilds from id, so only table values and stackSize survive a clone.
 */
public abstract class InventoryItem {
    // name & Description are indices from texts
    public int name;
    public int description;
    public int id; // this is the id from the game design
    public int img;
    public int frm;
    public int sortOrder;
    public int value;
    
    public int maxStackSize;
    public int stackSize;
    // if it is consumed (all or one) when used
    public int consume;   // 0:not at all, 1: all, 2:one
    public boolean isKnowledge; // no item, only knownledge
    public int category;
    
    public static final int standard_scale = 2; // standard scale
    public static final int scale = Config.SCALE; // global scale
    /**
     * Slot size scales with Config.SCALE: at SCALE 2 a slot is 20 px, at SCALE 4 it is 40 px.
     */
    public static final int INVENTORY_ITEM_STANDARD_HEIGHT = scale*20/standard_scale;
    public static final int INVENTORY_ITEM_STANDARD_WIDTH = scale*20/standard_scale;
    
    // used for sorting
    public static final int SORT_ORDER_QUESTITEMS = 100000;
    public static final int SORT_ORDER_ARMOR = 200000;
    public static final int SORT_ORDER_WEAPONS = 300000;
    public static final int SORT_ORDER_SPECIALS = 400000;
    public static final int SORT_ORDER_AMMO = 500000;
    public static final int SORT_ORDER_CASH = 600000;
    
    /**
     * this method tries to subsitute an missing image by the next lower
     * image that is available.
     */
    public int substituteImageWhenMissing(int missing){
        // The result never drops below 0; 0 or a negative id is returned unchanged without
        // checking availability.
        if( missing > 0){
            while (!Gfx.isImageAvailable(missing) && missing > 0 ){
                // search for a lower image that exists
                missing--; 
            }
        }
        return missing;
    }
    
    public void draw(Graphics g,int screenX,int screenY,int width,int height,boolean drawBorder){
        if (drawBorder){
            Gfx.drawImage(g, screenX, screenY, 70, 0, 20);
        }
        // draw the icon
        int xCenter = screenX+width/2;
        int yCenter = screenY+height/2;
        Gfx.drawImage(g, xCenter, yCenter, img, frm, 3);
        // A stack of 1 shows no number; 2 to 999 use number style 90, two scaled pixels above the
        // slot bottom.
        if (stackSize > 1 && stackSize < 1000){
            Gfx.drawNumber(g, xCenter, screenY+height-2*Game.scale/standard_scale, stackSize, 33, 90);
        }
        // Four or more digits switch to style 91, one scaled pixel higher.
        if (stackSize >= 1000){ // it has 4 or more digits
            Gfx.drawNumber(g, xCenter, screenY+height-3*Game.scale/standard_scale, stackSize, 33, 91);
        }
    }
    public boolean isRegularWeapon(){
        // MEDIKIT is category 50, so medikits do not count as regular weapons.
        return (category < 50); // pistol,knife,ammo..
    }
    
    public abstract InventoryItem clone();
    
    /**
     * Only id and stackSize are written; a loader must rebuild the item through its constructor.
     * Write errors go to HG.handleError and are not rethrown.
     */
    public void save(DataOutputStream out){
        try{
            out.writeInt(id);
            out.writeInt(stackSize);
        }catch (Throwable e){
            HG.handleError(e,"write InventoryItem");
        }
        
    }
    
    
}
