/*
 * Cash uses fixed text indices, image and id instead of a table lookup; it stacks up to 9999, is
 * consumed whole, and sorts in the cash band.
 */
package com.hg.cyberlords.game;

public class InventoryItemCash extends InventoryItem{
  
    public InventoryItemCash(int stackSize){
        this.name= 374;
        this.description=375;
        this.stackSize = stackSize;
        this.maxStackSize = 9999;
        this.consume = 1; // 0:not at all, 1: all, 2:one
        this.img = 85;
        this.frm = 0;
        this.id = 9000;
        isKnowledge = false; 
        sortOrder = SORT_ORDER_CASH;
    }
    
    public InventoryItem clone(){
        return new InventoryItemCash(this.stackSize);        
    }
}
