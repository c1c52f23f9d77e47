/*
 * Builds a special item from the GameDesignItems.specialItems row matching the id, remembering
 * that row's index in ref; it is consumed whole, falls back to a lower image if needed, and sorts
 * in the specials band.
 */
package com.hg.cyberlords.game;

public class InventoryItemSpecial extends InventoryItem{
    public static final int SPECIAL_SENTRY = 100;
    public static final int SPECIAL_MINES = 101;
    public int ref;
    public InventoryItemSpecial(int SpecialId, int stackSize){
        this.id = SpecialId;
        this.stackSize = stackSize;
        // search for item
        for (int i =0; i< GameDesignItems.specialItems.length;i++){
            if (GameDesignItems.specialItems[i][0] == SpecialId){
                // Holds the table row index; with several matches the last one wins, and it stays
                // 0 when none match.
                ref = i;
                this.name = GameDesignItems.specialItems[i][2];
                this.description = GameDesignItems.specialItems[i][3];
                this.value = GameDesignItems.specialItems[i][1];
                this.category = GameDesignItems.specialItems[i][4];
                this.img = GameDesignItems.specialItems[i][5];
                this.frm = GameDesignItems.specialItems[i][6];
            }
        }
        this.img = this.substituteImageWhenMissing(img);
        this.sortOrder = this.value + SORT_ORDER_SPECIALS;
        this.consume = 1; // 0:not at all, 1: all, 2:one
        this.isKnowledge = false; 
        
        // Only categories 100 and 101 get a stack limit of 50; any other category keeps
        // maxStackSize at its 0 default.
        switch(this.category){
            case SPECIAL_SENTRY:
                this.maxStackSize = 50;
                break;
            case SPECIAL_MINES:
                this.maxStackSize = 50;
            break;
        }
        
    }
    public InventoryItem clone(){
        return new InventoryItemSpecial(this.id,this.stackSize);        
    }
}
