/*
 * Builds a weapon from the GameDesignItems.weapons row matching the id, then derives runtime
 * state: a reload time no shorter than the shot time, a full clip and timers at their maxima. The
 * sort key blends value and range, and the grenade and medikit categories become stackable
 * consumables.
 */
package com.hg.cyberlords.game;

public class InventoryItemWeapon extends InventoryItem{

    public static final int IMAGE_CATEGORY_STRIKE = 0;
    public static final int IMAGE_CATEGORY_SHOOT = 1;
    public static final int IMAGE_CATEGORY_SPECIAL = 2;
    public static final int IMAGE_CATEGORY_FULLY_INTEGRATED = 3;
    public static final int IMAGE_CATEGORY_NOT_VISIBLE = 4;
    
    public static final int PISTOL = 0;
    public static final int KNIFE = 1;
    public static final int GRANADE = 10;
    
    public static final int MEDIKIT = 50;
    public static final int SELF_DESTRUCT = 98;
    public static final int POWER = 99;
    
    
    public int maxRange;
    public int minPrecission;
    public int maxPrecission;
    public int minDamage;
    public int maxDamage;
    public int projectile;
    public int maxShootTime; // the time of one fire cycle
    public int maxReloadTime; // the time of one reload cycle (at least maxShootTime)
    public int energyCosts;
    public int clipSize; // the size of the ammo-clip
    
    public int imageCategory;
    public int imageGroup;
    public int sound;
    
    public int currentClipCounter; // starts with the clip size
    
    public int shootTime;
    public int reloadTime;
    
    public InventoryItemWeapon(int weaponId,int stackSize){
        this.id = weaponId;
        this.stackSize = stackSize;
        
        // search for item
        int i;
        for (i =0; i< GameDesignItems.weapons.length;i++){
            if (GameDesignItems.weapons[i][0] == weaponId){
                this.name = GameDesignItems.weapons[i][2];
                this.description = GameDesignItems.weapons[i][3];
                this.value = GameDesignItems.weapons[i][1];
                this.category = GameDesignItems.weapons[i][4];
                this.img = GameDesignItems.weapons[i][5];
                this.frm = GameDesignItems.weapons[i][6];
                this.maxRange = GameDesignItems.weapons[i][7];
                
                
                // Columns are not in field order here: maxPrecission comes from column 8 and
                // minPrecission from 9, shoot time from 12 and projectile from 13.
                this.minPrecission = GameDesignItems.weapons[i][9];
                this.maxPrecission= GameDesignItems.weapons[i][8];
                this.minDamage = GameDesignItems.weapons[i][10];
                this.maxDamage = GameDesignItems.weapons[i][11];
                this.projectile = GameDesignItems.weapons[i][13];
                this.maxShootTime = GameDesignItems.weapons[i][12];
                this.energyCosts = GameDesignItems.weapons[i][14];
                this.clipSize = GameDesignItems.weapons[i][15];
                
                this.maxReloadTime = GameDesignItems.weapons[i][16];
                
                this.imageCategory = GameDesignItems.weapons[i][17];
                this.imageGroup = GameDesignItems.weapons[i][18];
                this.sound = GameDesignItems.weapons[i][19];
            }
        }
        // check if the image is available on the current phone
        this.img = this.substituteImageWhenMissing(img);
         
        // Clamps reload so a cycle never takes less than one shot; e.g. shoot 400 and reload 300
        // become reload 400.
        if (maxReloadTime<maxShootTime){
            maxReloadTime = maxShootTime;
        }
        reloadTime = maxReloadTime;
        this.currentClipCounter = clipSize;
        
        this.shootTime = this.maxShootTime;
        
        // common values
        // formula to sort the weapons
        this.sortOrder = value/200 + SORT_ORDER_WEAPONS+maxRange*150;
        if (category == MEDIKIT){
            this.sortOrder = value/200 + SORT_ORDER_WEAPONS+90000;
        }
        this.maxStackSize = 1;
        this.consume = 0; // 0:not at all, 1: all, 2:one
        this.isKnowledge = false; 
        
        if (this.category == GRANADE){
            this.maxStackSize = 50;
            this.consume =1; 
        }
        if (this.category == MEDIKIT){
            this.maxStackSize = 50;
            this.consume =1; 
       }
    }
    public InventoryItem clone(){
        // The copy keeps id and stack size but starts with a full clip and reset timers.
        return new InventoryItemWeapon(this.id,this.stackSize);        
    }
    
    public int getDamagePerSecond(){
        int dmg = (this.maxDamage+this.minDamage)/2;
        
        // Average damage times clip size, divided by the time to fire the clip (clip size minus
        // one shot intervals) plus one reload, scaled by 1000 before integer division; e.g. damage
        // 10 to 20, clip 6, shoot 500, reload 1500 gives 15*6*1000/(5*500+1500) = 22.
        return dmg*this.clipSize*1000/((this.clipSize-1)*this.maxShootTime+this.maxReloadTime);
    }
}
