/*
 * Sets up a placed sentry, stationary and aggressive, configured like the mine from the matching
 * row of GameDesignItems.specialItems. It has its own shoot image (column 7 plus 1) and death
 * image (column 7 plus 2). While alive it draws a hit point bar above itself.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

public class GameObjectSentry extends GameObjectPlaceableHelper {

    public GameObjectSentry(int x, int y, int objectKind, MovingGameObject owner) {
        armor      = new InventoryItemArmor[3];
        useSlots   = new InventoryItem[2];
        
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

        group = GROUP_SENTRY;

        shootImage = GameDesignItems.specialItems[ref][7]+1;
        strikeImage = GameDesignItems.specialItems[ref][7];
        walkImage = GameDesignItems.specialItems[ref][7];
        standImage = GameDesignItems.specialItems[ref][7];
        standImageAnim = standImage;
        deathImage = GameDesignItems.specialItems[ref][7]+2;

        headImage = -1;

        animImage = standImage;
        animFrmX = 0;
        animFrame = animFrmX;

        yOffset = (4 * Game.scale) / 2;

        useSlots[0] = new InventoryItemWeapon(
                GameDesignItems.specialItems[ref][9],
                1);

        // The design value is scaled by 1000, so 3 becomes 3000 base hit points.
        basicMaxHitPoints = GameDesignItems.specialItems[ref][8]*1000;
        basicMaxEnergyPoints = 0;

        speed = maxSpeed;
        isOnPath = false;
        updateArmorStats(true);

        hitPoints = maxHitPoints;
        energyPoints = maxEnergyPoints;
    }

   /**
    * Ignores every argument and returns image property 2 of the current image minus one, so the
    * chosen frame depends only on animImage.
    */
   public int getFrame(int direction, int frame, int animationMode) {
        return (Gfx.getImageProperty(animImage, 2)-1);
   }

    @Override
    public void drawExtraInformation(Graphics g, int cX, int cY, int dX, int dY) {

        // The bar is 6 * Game.scale wide and centred on x, and sits 3 * Game.scale above the image
        // top; with scale 2 it is 12 pixels wide, 3 pixels tall and 6 pixels up.
        int hpRectWidth = (12*Game.scale) / 2;
        int hpRectX = (x - cX + dX) - (hpRectWidth / 2);
        int hpRectY = (y - cY - z + dY + yOffset -((6 * Game.scale) / 2)-Gfx.getImageHeight(animImage));

        if (hitPoints>0) {
         DrawFunctions.drawStats(g, hpRectX, hpRectY, hpRectWidth, (3*Game.scale) / 2, this, true);
        }
    }

    @Override
    public void drawBottomLayer(Graphics g, int cX, int cY, int dX, int dY) {
        //Draw canBeSelectedShadow
        if (canBeSelected)
        {
                // The shadow sits Game.scale below the sentry's base, half the mine's offset.
                Gfx.drawImage(g, x - cX + dX, y - cY + dY + yOffset + (((2 * Game.scale) / 2)), 96, 1, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

}
