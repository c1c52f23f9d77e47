/*
 * Builds a single, non-stacking armor piece from the GameDesignItems.armor row matching the id,
 * including health and energy bonuses from columns 7 and 8, and swaps in a lower available image
 * if its own is absent.
 */
package com.hg.cyberlords.game;

public class InventoryItemArmor extends InventoryItem{
    public static final int HEAD_ARMOR = 0;
    public static final int BODY_ARMOR = 1;
    public static final int LEG_ARMOR = 2;
        
    public static final int MAX_ARMOR_PARTS = 3;
    
    public int healthBonus;
    public int energyBonus;
    
    public InventoryItemArmor(int id){
        // search for item
        this.id = id;
        // No break: if several rows share the id the last one wins; with no match every copied
        // field keeps its zero default.
        for (int i =0; i< GameDesignItems.armor.length;i++){
            if (GameDesignItems.armor[i][0] == id){
                name = GameDesignItems.armor[i][2];
                description = GameDesignItems.armor[i][3];
                value = GameDesignItems.armor[i][1];
                category = GameDesignItems.armor[i][4];
                img = GameDesignItems.armor[i][5];
                frm = GameDesignItems.armor[i][6];
                healthBonus = GameDesignItems.armor[i][7];
                energyBonus = GameDesignItems.armor[i][8];
            }
        }
        img  = this.substituteImageWhenMissing(img);
        stackSize = 1;
        maxStackSize = 1;
        consume = 0; // 0:not at all, 1: all, 2:one
        isKnowledge = false; 
        sortOrder = this.value + SORT_ORDER_ARMOR;
    }
    
    public InventoryItem clone(){
        // The copy is rebuilt from the table by id alone.
        return new InventoryItemArmor(this.id);
    }
}
