/*
 * Builds an ammunition item by scanning GameDesignItems.ammo for the row whose first column equals
 * the id, copying its text, value, category and image columns; it stacks up to 9999, is consumed
 * whole when used, and sorts inside the ammo band.
 */
package com.hg.cyberlords.game;

public class InventoryItemAmmo extends InventoryItem{
    public static final int BULLETS = 0;
    
    public static final int MAX_AMMO_KINDS = 1;
    
    public InventoryItemAmmo(int ammoId,int stackSize){
        this.id = ammoId;
        this.stackSize = stackSize;
        // search for item
        for (int i =0; i< GameDesignItems.ammo.length;i++){
            if (GameDesignItems.ammo[i][0] == ammoId){
                this.name = GameDesignItems.ammo[i][2];
                this.description = GameDesignItems.ammo[i][3];
                this.value = GameDesignItems.ammo[i][1];
                this.category = GameDesignItems.ammo[i][4];
                this.img = GameDesignItems.ammo[i][5];
                this.frm = GameDesignItems.ammo[i][6];
            }
        }
        // Value offsets the sort key within the ammo band, e.g. value 30 gives 500030.
        this.sortOrder = this.value + SORT_ORDER_AMMO;
        this.maxStackSize = 9999;
        this.consume = 1; // 0:not at all, 1: all, 2:one
        this.isKnowledge = false; 
    }
    public InventoryItem clone(){
        return new InventoryItemAmmo(this.id,this.stackSize);        
    }
   
}
