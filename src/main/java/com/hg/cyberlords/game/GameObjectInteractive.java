/*
 * Builds an interactive map object from the row of GameDesignIO.interactiveObjects that matches
 * its kind, and handles what happens when it is used. The constructor copies image, frame, size,
 * offsets, the door/container/terminal flag bits (1, 2 and 4 in column 9), the event and the using
 * offsets from that row. use() first checks isLocked. When unlocked, the object acts by its flags:
 * a container fills the hero inventory, a terminal drives the camera to the objects it controls,
 * an attached event queue runs, and a door opens its whole row of door tiles. When locked, it
 * looks for the key item in Game.hcr.groupInventory or points the camera at the unlocking object.
 * getDoorSize and openDoor serve the door path, and draw picks the image from isUsed, animCounter
 * and animationState.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.j2me.lcdui.Graphics;

/**
 * A special StaticGameObject that implements features for interacting with the player.
 */
public class GameObjectInteractive extends StaticGameObject {

    public EventQueue eventQueue; //The event that is triggered if the object is used
    public boolean isLocked; //Indicates if the objects is locked
    public InventoryItem unlockedByItem; //The item needed to unlock the object
    public int unlockedByObjectID; //The object that needs to be used to unlock
    public int usingOffsets; //The number of usage offsets

    /**
     * Compared with unlockedByObjectID of other interactive objects and disabledByObjectID of
     * MovingObjectINC objects when this object is used as a terminal.
     */
    public int id;

    /**
     * Set the first time a container is used or a door is opened; it switches draw to the used
     * image set and keeps the container achievement from counting twice.
     */
    public boolean isUsed;

    /**
     * draw only slides an opened door while this is above 0; the share of the slide already done
     * is (animationStateMax - animationState) / animationStateMax.
     */
    public int animationState;

    public int animationStateMax;

    public boolean isDoor;

    public boolean isContainer;

    public boolean isTerminal;

    /**
     * Using offsets in pixels, one X/Y pair per entry, scaled from design percentages of a tile.
     */
    public int[] usingOffsetX;

    public int[] usingOffsetY;

    /**
     * Created only for containers and null for every other kind.
     */
    public Inventory inventory;
    /**
     * Creates a new GameObjectInteractive
     *
     * @param startX the start x position (automatically adjusted to place on a tile)
     * @param startY the start y position (automatically adjusted to place on a tile)
     * @param objectKind the object type (from GameDesignIO)
     */
    public GameObjectInteractive(int startX, int startY, int objectKind, int id) {

        // Stays 0 when no row matches objectKind, so an unknown kind falls back to the first
        // design row.
        int ref = 0;

        for (int c =0; c < GameDesignIO.interactiveObjects.length; c++) {
            if (objectKind == GameDesignIO.interactiveObjects[c][0]) {
                ref = c;
                // Pushing c past the end leaves the loop at the first matching row.
                c = GameDesignIO.interactiveObjects.length; //To stop looping
            }
        }

        // Column 11 holds the number of using offsets; their X/Y pairs start at column 12.
        int numberOfUsingOffsets = GameDesignIO.interactiveObjects[ref][11];

        usingOffsetX = new int[numberOfUsingOffsets];
        usingOffsetY = new int[numberOfUsingOffsets];


        kind=objectKind;

        this.id = id;

        x = startX;
        y = startY;
        animFrmX = 0;
        animFrmY = 0;
        eventQueue = null;
        usingOffsets = numberOfUsingOffsets;
        isUsed = false;
        isLocked = false;
        unlockedByItem = null;
        unlockedByObjectID = -1;
        animationState = 0;
        animationStateMax = 1000;
        isDoor = false;
        isContainer = false;
        isTerminal = false;
        animImage = GameDesignIO.interactiveObjects[ref][2];

        if ((GameDesignIO.interactiveObjects[ref][9] & 2) > 0) {
            isContainer = true;
        }

        if ((GameDesignIO.interactiveObjects[ref][9] & 1) > 0) {
            isDoor = true;
        }

        if ((GameDesignIO.interactiveObjects[ref][9] & 4) > 0) {
            isTerminal = true;
        }


        animFrame = GameDesignIO.interactiveObjects[ref][3];

        // Frames are counted across a sheet 16 columns wide: frame 35 gives animFrmX 3 and
        // animFrmY 2.
        animFrmX = animFrame % 16;
        animFrmY = animFrame / 16;

        animCounter = 0;

        // Column 7 moves y by a percentage of a tile, less one pixel: with realTilesize 32 and a
        // value of 50, y grows by 15.
        y += ((GameDesignIO.interactiveObjects[ref][7] * Game.realTilesize) / 100) - 1;
        draworderYOffset = ((GameDesignIO.interactiveObjects[ref][6] * Game.realTilesize) / 100);

        fieldWidth = (byte)GameDesignIO.interactiveObjects[ref][4];
        fieldHeight = (byte)GameDesignIO.interactiveObjects[ref][5];

        // Centres objects wider than one tile: a 3-tile-wide object with realTilesize 32 gets an
        // xOffset of 32.
        xOffset = (((fieldWidth - 1) * Game.realTilesize) / 2);

        // -1 means no event; otherwise the loop keeps the last event row with that id, and the
        // queue is built at the already adjusted x and y.
        int usedEventID = GameDesignIO.interactiveObjects[ref][10];

        if (usedEventID != -1) {
           for (int c =0; c < GameDesignEvents.events.length; c++) {
               if (GameDesignEvents.events[c][0] == usedEventID) {
                   eventQueue = new EventQueue(GameDesignEvents.events[c], 1, x, y, false);
               }
           }
        }

        for (int c =0; c < numberOfUsingOffsets; c++) {
            // Offset c reads X from column 2c+12 and Y from column 2c+13, so offset 1 uses columns
            // 14 and 15, each scaled as a percentage of a tile.
            usingOffsetY[c] = (GameDesignIO.interactiveObjects[ref][(c*2)+13] * Game.realTilesize) / 100;
            usingOffsetX[c] = (GameDesignIO.interactiveObjects[ref][(c*2)+12] * Game.realTilesize) / 100;
        }

        if (isContainer) {
          inventory = new Inventory(true, true, this);
        }

        animSpeed = GameDesignIO.interactiveObjects[ref][8];

        // Only animated objects register with Game.gom for the standard animation, so Game.gom
        // must already exist when such an object is built.
        if (animSpeed > 0)
        {
          Game.gom.addStandardAnimation(this);
        }
    }

    /*
     * Locks the object against usage
     * @param unlockedByItem the item needed to unlock the object
    */
    public void lock(InventoryItem unlockedByItem) {
        // Only sets the key item; unlockedByObjectID is left unchanged, and in use() a non-null
        // item is checked before it.
        isLocked = true;
        this.unlockedByItem = unlockedByItem;
    }

    /*
     * Triggers the event that is connected to the object's usage
     *
     * @param level the current tiled map
     * @param hcr the heroTeam object
     * @param gom the gameObjectManager
     * @param nodeManager the nodeManager object
     * @param wsm the worldStatusManager object
     * @param fromPlayer indicates if the usage was triggered by the player
     */
    public void use(BasicMap level, HeroCharacterRoster hcr, GameObjectManager gom, NodeManager nodeManager, WorldStatusManager wsm, boolean fromPlayer) {

        // Calls that do not come from the player record status 1, then unlock the object with a
        // sound before the normal handling, so they never reach the locked branch.
        if (!fromPlayer)
        {
          wsm.setStatus(gom, Game.area, this, 1,true);

          if (isLocked)
          {
            isLocked = false;

            Sound.queueSound(24);
          }
        }

        if (!isLocked) {

          if (isContainer)
          {
                      // Only the player receives the contents; any other caller just empties the
                      // inventory.
                      if (fromPlayer){

                            boolean hasItems = inventory != null && inventory.items != null && inventory.items.size()>0;

                            if (hasItems) {
                                //Collect item
                                Game.mm.createNewMessage(0);
                                // The message lists the items before the hero roster receives
                                // them.
                                Game.mm.addTxtForItems(inventory);
                                Game.mm.addItems(inventory);
                                Game.mm.finishNewMessage();

                                hcr.recieveItems(inventory);
                                Sound.queueSound(25);
                            } else {
                                //Empty
                                Game.mm.createNewMessage(0);
                                Game.mm.addTxt(Language.get(540), 2);
                                Game.mm.finishNewMessage();
                            }

                        } else if (inventory.items != null) {
                            inventory.items.removeAllElements();
                        }

              // The achievement counter goes up only on the first use of this container, whoever
              // triggers it.
              if (!isUsed) {

                isUsed = true;

                //Achievements
                Game.ach.add(17, 1);
               }

              // Status 2 is recorded on every use of the container.
              wsm.setStatus(gom, Game.area, this, 2,true);
            }


          if (isTerminal)
          {
              // Builds a camera drive over every still-locked object whose unlockedByObjectID is
              // this id and every living MovingObjectINC whose disabledByObjectID is this id. If
              // none qualify, the drive is dropped and camera drive mode is switched off.
              Sound.queueSound(26);
            //Camera
              Game.cd = new CameraDrive(1000, Game.cameraX, Game.cameraY, false);

              for (int c =0; c < gom.gameObjectsInteractive.size(); c++) {

                  GameObjectInteractive gaInt = (GameObjectInteractive)gom.gameObjectsInteractive.elementAt(c);

                  if (gaInt.unlockedByObjectID == id) {

                      if (gaInt.isLocked) {
                          Game.cd.add(gaInt);
                      }
                  }
              }

              for (int c =0; c < gom.gameObjectsINC.size(); c++) {

                  MovingObjectINC movInc = (MovingObjectINC)gom.gameObjectsINC.elementAt(c);

                  if (movInc.disabledByObjectID == id) {

                      if (!movInc.isDead) {
                          Game.cd.add(movInc);
                      }
                  }
              }

              if (Game.cd.visits.size() == 0) {
                  Game.cameraDriveMode = false;
                  Game.cd = null;
              }
          }


          // The attached event runs only for the player, even though other callers also reach this
          // point.
          if ((eventQueue!=null) && fromPlayer) {
              eventQueue.run();
          }


          if (isDoor) {

              //Search the borders of the door
               Vector2D vDoorBorders = getDoorSize(level, x, y);

                for (int c=vDoorBorders.x; c<=vDoorBorders.y; c++) {

                    GameObjectInteractive gaInt = (GameObjectInteractive)gom.getObjectAt(c*Game.realTilesize, y);

                    gaInt.openDoor(level,true);
                    wsm.setStatus(gom, Game.area, gaInt, 1, true);
                    wsm.setStatus(gom, Game.area, gaInt, 2, true);
                }

                Sound.queueSound(28);

                //Fix nodes
                nodeManager.addNodesForDoor(vDoorBorders, y);
            }


        } else {
            //Is Locked
            boolean unlocked=false;
            // With a key item, the group inventory is scanned for an item with the same id.
            if (unlockedByItem != null) {

                for (int c=0; c < Game.hcr.groupInventory.items.size(); c++) {
                   InventoryItem item = (InventoryItem)Game.hcr.groupInventory.items.elementAt(c);
                    //Check if the right item is present
                        if (item.id == unlockedByItem.id) {

                         //Check if the key is consumed on use
                           if (item.consume>0) {
                               //Check if the player has enough cash
                               if (item instanceof InventoryItemCash) {
                                   
                                  // Cash keys use up unlockedByItem.stackSize units, and other
                                  // consumable keys go through the one-argument consumeItem; both
                                  // need hasItem to pass first. A key whose consume is 0 unlocks
                                  // without being used up.
                                  if (Game.hcr.groupInventory.hasItem(unlockedByItem)) {
                                      Game.hcr.groupInventory.consumeItem(unlockedByItem, unlockedByItem.stackSize);
                                      unlocked = true;
                                  }
                               } else {
                                    if (Game.hcr.groupInventory.hasItem(unlockedByItem)) {
                                     Game.hcr.groupInventory.consumeItem(unlockedByItem);
                                     unlocked = true;
                                    }
                               }
                               
                           } else unlocked = true;
                          //Unlock the object/door
                          if (unlocked) {

                              // A locked door unlocks every tile of its run but stays closed; it
                              // opens only on a later use.
                              if (isDoor) {

                                  //Search the borders of the door
                                   Vector2D vDoorBorders = getDoorSize(level, x, y);

                                    for (int d=vDoorBorders.x; d<=vDoorBorders.y; d++) {
                                      ((GameObjectInteractive)gom.getObjectAt(d*Game.realTilesize, y)).isLocked=false;
                                    }

                              } else {
                                  isLocked=false;
                              }

                              wsm.setStatus(gom, Game.area, this, 1,true);

                              // Ends the outer scan after the first key that unlocks.
                              c=Game.hcr.groupInventory.items.size();

                              Game.mm.createNewMessage(0);
                              Game.mm.addTxt(Language.get(566)+": ", 2);
                              Game.mm.addItems(unlockedByItem);
                              Game.mm.addTxt(Language.get(unlockedByItem.name), 2);
                              Game.mm.finishNewMessage();
                          }
                      }
                   }

                // Also reached when the key item is present but hasItem fails, so the player sees
                // the same missing-key message.
                if (!unlocked) {
                    //No item found
                    Game.mm.createNewMessage(0);
                    Game.mm.addTxt(Language.get(555), 2);
                    Game.mm.addItems(unlockedByItem);
                    Game.mm.addTxt(Language.get(unlockedByItem.name), 2);
                    Game.mm.finishNewMessage();
                }
            } else {

                // Without a key item but with an unlocking object id, message 557 is shown and the
                // camera is driven to every object carrying that id.
                if (unlockedByObjectID >= 0) {

                    Game.mm.createNewMessage(0);
                    Game.mm.addTxt(Language.get(557), 2);
                    Game.mm.finishNewMessage();

                    //Camera
                    Game.cd = new CameraDrive(1500, Game.cameraX, Game.cameraY, true);

                    for (int c =0; c < gom.gameObjectsInteractive.size(); c++) {

                        GameObjectInteractive gaInt = (GameObjectInteractive)gom.gameObjectsInteractive.elementAt(c);

                        if (gaInt.id == unlockedByObjectID ) {
                            Game.cd.add(gaInt);
                        }

                    }

                } else {
                    // Locked with neither a key item nor an unlocking object id.
                    Game.mm.createNewMessage(0);
                    Game.mm.addTxt(Language.get(556), 2);
                    Game.mm.finishNewMessage();
                }
            }

            // Plays for every attempt on a locked object, including one that unlocks it.
            Sound.queueSound(24);
          }
    }

    /**
     * Returns the tile columns of the run of BASIC_DOOR_VERTICAL tiles around objectX on row
     * yObject / realTilesize, with the leftmost in x and the rightmost in y. The start tile itself
     * is not tested: with door tiles at columns 4 to 6 and a start at column 5, the result is (4,
     * 6).
     */
    public Vector2D getDoorSize(BasicMap level, int objectX, int yObject) {
     boolean borderNotFound = true;
                    int c = objectX / Game.realTilesize;
                    int d = objectX / Game.realTilesize;

                    //Going left
                    while(borderNotFound){

                        // Stops at column 0 so the left scan stays inside mapData.
                        if (c > 0) {
                            if (level.mapData[c - 1][yObject/Game.realTilesize] == BasicMap.BASIC_DOOR_VERTICAL) {
                                c--;
                            } else {
                                borderNotFound = false;
                            }
                        } else {
                            borderNotFound = false;
                        }
                    }

                    borderNotFound = true;

                    //Going right
                    while(borderNotFound){
                    // Stops at column getWidth() - 1 so the right scan stays inside the map.
                    if (d + 1 < level.getWidth()) {
                        if (level.mapData[d + 1][yObject/Game.realTilesize] == BasicMap.BASIC_DOOR_VERTICAL) {
                            d++;
                        } else {
                            borderNotFound = false;
                        }
                    } else {
                        borderNotFound = false;
                    }
                    }

                    return new Vector2D(c,d);
    }

     /**
      * Writes 0x30 into this object's tile in mapData, marks the object used and, when asked,
      * registers the using animation with Game.gom.
      */
     public void openDoor(BasicMap level, boolean withAnimation) {

       level.mapData[x / Game.realTilesize][y / Game.realTilesize] = 0x30;

       isUsed = true;

       if (withAnimation)
       {
        Game.gom.addUsingAnimation(this);
       }
    }

    /**
     * Draws addition information that need to be drawn at the very top, defined by the
     * subclass.
     * 
     * @param g the Graphics object
     * @param cX the x position of the Camera
     * @param cY the y position of the Camera
     * @param dX the x offset for drawing
     * @param dY the y offset for drawing
     */
    @Override
    public void drawExtraInformation(Graphics g, int cX, int cY, int dX, int dY) {

    }

    /**
     * Draws the static object on the screen.
     * 
     * @param g the Graphics object
     * @param cX the x position of the Camera
     * @param cY the y position of the Camera
     * @param dX the x offset for drawing
     * @param dY the y offset for drawing
     */
    @Override
    public void draw(Graphics g, int cX, int cY, int dX, int dY) {

        // Subclass hook; it is called before the object image is drawn.
        drawExtraInformation(g, cX, cY, dX, dY);

        int rAnimImage = animImage;
        int rAnimFrame = animFrame;

        // For an animated object, the image after the base is shown once animCounter reaches
        // animSpeed; a used object starts from base + 2 when that image exists. The frame is
        // (animCounter - animSpeed) / animSpeed, so animSpeed 4 and animCounter 12 give frame 2.
        if (animSpeed > 0) {
            if (!isUsed)
          {

            if (animCounter >= animSpeed)
            {
               rAnimImage++;
               rAnimFrame = ((animCounter - animSpeed) / animSpeed);
            }

          } else
          {
            if (Gfx.isImageAvailable(animImage+2))
            {
              rAnimImage+=2;
            }

            if (animCounter >= animSpeed)
            {
               rAnimImage++;
               rAnimFrame = ((animCounter - animSpeed) / animSpeed);
            }

          }
        }

        // Objects that are not doors draw the image and frame chosen above.
        if (!isDoor) {
            Gfx.drawImage(g, x - cX + dX + xOffset,
                             y - cY - z + dY + yOffset, rAnimImage,
                             rAnimFrame, Graphics.HCENTER | Graphics.BOTTOM);
        }

        if (isDoor) {
            // A closed door always draws frame 0 of its base image.
            if (!isUsed) {
                Gfx.drawImage(g, x - cX + dX + xOffset,
                                 y - cY - z + dY + yOffset,
                                 animImage, 0,
                                 Graphics.HCENTER | Graphics.BOTTOM);
            } else {

                // An opened door slides up by as much as two tiles while animationState falls
                // toward 0, clipped to the image height above its base line; at 0 nothing is
                // drawn. With animationStateMax 1000, animationState 250 and realTilesize 32, the
                // shift is (750 * 64) / 1000 = 48.
                if (animationState > 0) {

                    int scrollDistance = 2 * Game.realTilesize;

                    int dynAnimScrollY = ((animationStateMax - animationState) * scrollDistance) / animationStateMax;

                    g.setClip(0, y - cY - z + dY + yOffset - Gfx.getImageHeight(animImage), Gfx.canvasWidth, Gfx.getImageHeight(animImage), true);
                    Gfx.drawImage(g, x - cX + dX + xOffset,
                             (y - cY - z + dY + yOffset) - dynAnimScrollY, animImage, 0,
                             Graphics.HCENTER | Graphics.BOTTOM);
                    g.resetClip();
                }
       }
      }
    }
}
