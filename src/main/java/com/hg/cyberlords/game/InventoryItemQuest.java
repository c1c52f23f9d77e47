/*
 * Builds a quest item from the GameDesignItems.questItems row matching the id; unlike the other
 * item kinds it reads its consume mode from the table (column 7), stacks up to 500, and falls back
 * to a lower image when its own is unavailable.
 */
package com.hg.cyberlords.game;

public class InventoryItemQuest extends InventoryItem{
    public static final int QUEST = 200;
    public InventoryItemQuest(int questItemId ,int stackSize){
        this.stackSize = stackSize;
        this.maxStackSize = 500;
        this.isKnowledge = false;
         // search for item
        int i;
        for (i =0; i< GameDesignItems.questItems.length;i++){
            if (GameDesignItems.questItems[i][0] == questItemId){
                this.name = GameDesignItems.questItems[i][2];
                this.description = GameDesignItems.questItems[i][3];
                this.value = GameDesignItems.questItems[i][1];
                this.category = GameDesignItems.questItems[i][4];
                this.img = GameDesignItems.questItems[i][5];
                this.frm = GameDesignItems.questItems[i][6];
                this.consume =  GameDesignItems.questItems[i][7]; // 0:not at all, 1: all, 2:one
            }
        }
        this.img = this.substituteImageWhenMissing(img);
        this.id = questItemId;
        // Example: value 250 gives sort key 100250, in the lowest of the band constants.
        this.sortOrder = this.value + SORT_ORDER_QUESTITEMS;
    }
    public InventoryItem clone(){
        return new InventoryItemQuest(this.id,this.stackSize);        
    }
}
