/*
 * Sets up a placed mine as a stationary, aggressive placeable object configured from the row of
 * GameDesignItems.specialItems that matches its kind. Every animation image comes from column 7,
 * base hit points from column 8 times 1000, the weapon from column 9 and triggerArea from column
 * 10. Drawing shows only the current image and, while the mine can be selected, a shadow beneath
 * it.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

public class GameObjectMine extends GameObjectPlaceableHelper {

    public int triggerArea;

    public GameObjectMine(int x, int y, int objectKind, MovingGameObject owner) {
        armor = new InventoryItemArmor[3];
        useSlots = new InventoryItem[2];
        
        super.initPosition(x,y);

        isAggressive=true;
        maxSpeed = 0;

        this.owner = owner;
        kind = objectKind;

        // The last matching row wins; with no match, ref keeps its default of 0.
        for (int c = 0; c < GameDesignItems.specialItems.length; c++) {
            if (GameDesignItems.specialItems[c][0] == objectKind) {
                ref = c;
            }
        }

        group = GROUP_MINE;

        shootImage = GameDesignItems.specialItems[ref][7];
        strikeImage = GameDesignItems.specialItems[ref][7];
        walkImage = GameDesignItems.specialItems[ref][7];
        standImage = GameDesignItems.specialItems[ref][7];
        standImageAnim = standImage;
        deathImage = GameDesignItems.specialItems[ref][7];

        headImage = -1;

        animImage = standImage;
        animFrmX = 0;
        animFrame = animFrmX;

        yOffset = (4 * Game.scale) / 2;

        useSlots[0] = new InventoryItemWeapon(
                GameDesignItems.specialItems[ref][9],
                1);

        // The design value is scaled by 1000, so 5 becomes 5000 base hit points.
        basicMaxHitPoints = GameDesignItems.specialItems[ref][8]*1000;
        basicMaxEnergyPoints = 0;

        triggerArea = GameDesignItems.specialItems[ref][10];

        speed = maxSpeed;
        isOnPath = false;

        // Runs before hitPoints and energyPoints are copied from the maxima.
        updateArmorStats(true);

        hitPoints = this.maxHitPoints;
        energyPoints = this.maxEnergyPoints;
    }

    @Override
    public void drawBottomLayer(Graphics g, int cX, int cY, int dX, int dY) {
        //Draw canBeSelectedShadow
        if (canBeSelected)
        {
                // The shadow is image 96 frame 1, placed 2 * Game.scale below the mine's base.
                Gfx.drawImage(g, x - cX + dX, y - cY + dY + yOffset + (((4 * Game.scale) / 2)), 96, 1, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    @Override
    public void draw(Graphics g, int cX, int cY, int dX, int dY) {

        Gfx.drawImage(g, x - cX + dX + xOffset,
                         y - cY - z + dY + yOffset, animImage,
                         animFrame, Graphics.HCENTER | Graphics.BOTTOM);
    }

}
