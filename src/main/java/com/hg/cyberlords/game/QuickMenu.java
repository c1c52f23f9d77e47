/*
 * Quick menu bar that slides up from the bottom of the canvas over the area right of the HUD,
 * showing five slot icons. activate and deactivate only set a flag, and run moves offsetY toward
 * its limit each tick and, in control mode 2, times out the highlighted slot. draw paints the bar
 * at the current offset and registers pointer boxes for the top button and each slot.
 * performAction opens the screen for selectedItem, whose values 0 to 4 match the QUICKSLOT
 * constants and the slot index in draw.
 */
package com.hg.cyberlords.game;

import android.content.Intent;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.LoadIngameMenuActivity;
import com.hg.cyberlords.Main;
import com.hg.cyberlords.OptionsActivity;
import com.hg.cyberlords.QuestlogActivity;
import com.hg.cyberlords.R;
import com.hg.cyberlords.SaveIngameMenuActivity;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.j2me.J2MEActivity;
import com.hg.j2me.lcdui.Graphics;

public class QuickMenu
{
      /* QUICK MENU STAFF */
      public static final int ID_ADD= 1000;

      public final static int SCROLL_DIRECTION_UP = 1;
      public final static int SCROLL_DIRECTION_DOWN = -1;
      
      public final static int QUICKSLOT_QUESTLOG = 0;
      public final static int QUICKSLOT_LOAD = 1;
      public final static int QUICKSLOT_SAVE = 2;
      public final static int QUICKSLOT_SETTINGS = 3;
      public final static int QUICKSLOT_EXIT = 4;
      
      public final static int QUICKSLOT_VIEW_NORMAL = 0;
      public final static int QUICKSLOT_VIEW_QUESTLOG = 1;
      public final static int QUICKSLOT_VIEW_LOAD = 2;
      public final static int QUICKSLOT_VIEW_SAVE = 3;
      public final static int QUICKSLOT_VIEW_SETTINGS = 4;
      public final static int QUICKSLOT_VIEW_EXIT = 5;
      
      public final static int SHOW_LAST_SELECTED_TICKS = 5;

      /**
       * -1 means no slot is highlighted.
       */
      public int selectedItem = 0;
      public int offsetY = 0;
      public int scrollDirection = 0;
      public boolean activated = false;
      /**
       * How far the bar rises when fully open; with Game.scale 2 this is 2*20/2 = 20.
       */
      public int maxOffsetY = Game.scale * 20 / 2;

      /**
       * Ticks left before the highlight is cleared in control mode 2.
       */
      public int selectedItemCounter = 0;
      
      /**
       * The bar starts at the HUD's right edge and stretches to the canvas's right edge, with its
       * baseline at the canvas bottom; these are read once when the menu is created.
       */
      public int x = Game.hudWidth;
      public int y = Gfx.canvasHeight;
      public int maxWidth = Gfx.canvasWidth - x;
      
      /**
       * Slot count that draw uses both for layout and for the pointer boxes it resets.
       */
      public int maxItems = 5;

      public int view = QUICKSLOT_VIEW_NORMAL;

      public void activate()
      {
            if (activated == false)
            {
                  activated = true;
                  // In control mode 1 a slot is always highlighted on opening, falling back to
                  // slot 0 if none was; in other modes the highlight is cleared.
                  if (KeyHandler.getControlMode() == 1)
                  {
                        if (selectedItem == -1)
                              selectedItem = 0;
                        selectedItemCounter = SHOW_LAST_SELECTED_TICKS;
                  }
                  else
                  {
                        selectedItem = -1;
                  }
            }
      }

      public void deactivate()
      {
            // Only the flag changes; run slides the bar back down.
            if (activated == true)
                  activated = false;
      }

      public void run()
      {
            if (activated)
            {
                  // Steps by a share of maxOffsetY in proportion to HG.CURRENT_DELAY, reaching
                  // fully open once the delays add up to 200; with maxOffsetY 20 and a delay of
                  // 50, each step is 5 and the bar opens in four runs.
                  offsetY += maxOffsetY * HG.CURRENT_DELAY / 200;
                  if (offsetY > maxOffsetY)
                        offsetY = maxOffsetY;

            }
            else
            {
                  offsetY -= maxOffsetY * HG.CURRENT_DELAY / 200;
                  if (offsetY < 0)
                        offsetY = 0;
            }
            
            // The countdown runs whether or not the menu is open, and reaching zero clears the
            // highlight.
            if (KeyHandler.getControlMode() == 2)
            {
                  if (selectedItemCounter > 0)
                  {
                        selectedItemCounter--;
                        if (selectedItemCounter <= 0)
                        {
                              selectedItemCounter = 0;
                              selectedItem = -1;
                        }
                            
                        
                  }
            }
          
      }

      public void setSelectedItem(int selectedItem)
      {
            this.selectedItem = selectedItem;
      }

      public void performAction()
      {
            J2MEActivity instance;
            Intent intent;
            // Any value other than 0 to 4, including -1, matches no case, so nothing happens.
            switch (selectedItem)
            {
                  case QUICKSLOT_QUESTLOG:
                        instance = J2MEActivity.getInstance();
                        intent = new Intent(instance, QuestlogActivity.class);
                        intent.setFlags(131072);
                        instance.setActivityTransition();
                        Main.startActivityWithTransition(intent, R.anim.fadein, R.anim.fadeout);
                        break;
                  case QUICKSLOT_LOAD:
                        instance = J2MEActivity.getInstance();
                        intent = new Intent(instance, LoadIngameMenuActivity.class);
                        intent.setFlags(131072);
                        instance.setActivityTransition();
                        Main.startActivityWithTransition(intent, R.anim.fadein, R.anim.fadeout);
                        break;
                  case QUICKSLOT_SAVE:
                        instance = J2MEActivity.getInstance();
                        intent = new Intent(instance, SaveIngameMenuActivity.class);
                        intent.setFlags(131072);
                        instance.setActivityTransition();
                        Main.startActivityWithTransition(intent, R.anim.fadein, R.anim.fadeout);
                        break;
                  case QUICKSLOT_SETTINGS:
                        instance = J2MEActivity.getInstance();
                        intent = new Intent(instance, OptionsActivity.class);
                        intent.setFlags(131072);
                        instance.setActivityTransition();
                        Main.startActivityWithTransition(intent, R.anim.fadein, R.anim.fadeout);
                        break;
                  case QUICKSLOT_EXIT:
                        // The menu is closed before the exit dialog opens.
                        deactivate();
                        Game.hcr.startDialogScreen(993, 0, 0);
                        break;
            }
      }

      public void performBack()
      {
            deactivate();
      }
      
      
      public void draw(Graphics g)
      {
            // While any of these modes is on, the bar is not drawn and every pointer box of the
            // menu is set to -1 values before returning.
            if (Game.characterInventoryMode || Game.dialogMode || Game.optionMode
                        || Game.cameraDriveMode)
            {
                  Pointer.setPointerBox(Pointer.POINTER_BOX_QUICK_MENU_TOP, -1, -1,
                              -1, -1);
                  for (int i = 0; i < maxItems; i++)
                  {
                        Pointer.setPointerBox(Pointer.POINTER_BOX_QUICK_MENU_SLOT_0 + i,
                                    -1, -1, -1, -1);
                  }
                  return;
            }
            
            int baseX = x;
            
            // Each vertical position subtracts offsetY from y, so at offset 0 the bar sits at the
            // canvas bottom and it rises as the menu opens.
            Gfx.drawTiledBarX(g, x, y - offsetY, maxWidth, 101);
            Gfx.drawImage(g, x + maxWidth - Gfx.getImageWidth(103),
                        y
                        - offsetY
                        - Gfx.getImageHeight(103), 103, 0, 20);
            Gfx.drawImage(g, x + maxWidth - Gfx.getImageWidth(103) / 2, y
                        - offsetY - Gfx.getImageHeight(103) / 2
                        - Game.scale * 2 / 2, 104, 0,
                        3);
            if (HG.isSonyXperiaPlayDevice())
            {
                  Gfx.drawImage(g, x + maxWidth - Gfx.getImageWidth(103), y - offsetY - Gfx.getImageHeight(130), 130, 0, 24);
            }
                      
            // The top button's box covers image 103 at the right end of the bar, the same spot
            // where that image is drawn.
            Pointer.setPointerBox(Pointer.POINTER_BOX_QUICK_MENU_TOP, x + maxWidth - Gfx.getImageWidth(103), y
                        - offsetY - Gfx.getImageHeight(103), Gfx.getImageWidth(103), Gfx.getImageHeight(103));
                        
                        

            
            for (int i = 0; i < maxItems; i++)
            {
                  
                  // Centres slot i in the i-th of maxItems equal columns; with maxWidth 500 and
                  // five items, slot 2 lands at x + 200 + 50 = x + 250.
                  int px = baseX +  maxWidth *i/maxItems +  maxWidth/2/maxItems;
   
                  // The highlight is drawn before the icon, so the icon appears on top of it.
                  if (selectedItem == i)
                  {
                        Gfx.drawImage(g, px, y - offsetY
                                    + Gfx.getImageHeight(103) / 2
                                    + Game.scale * 7 / 8, 132,
                                    0, 3);
                  }     
                        
                  Gfx.drawImage(g, px, y - offsetY
                              + Gfx.getImageHeight(103) / 2
                              + Game.scale * 7 / 8, 102, i,
                              3);
                  // The slot box is as wide and tall as image 103, centred on px and starting at y
                  // - offsetY, where the bar is drawn.
                  Pointer.setPointerBox(Pointer.POINTER_BOX_QUICK_MENU_SLOT_0 + i, px - Gfx.getImageWidth(103) / 2, y
                        - offsetY, Gfx.getImageWidth(103), Gfx.getImageHeight(103));
                  
            }
      }


}
