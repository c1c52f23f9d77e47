/*
 * Turns raw touch input into game actions by matching points against rectangular hit boxes kept in
 * one shared table, with each handler branching on the pointer mode the caller passes in. A
 * gesture runs through the handlers in order: press records what was touched, move scrolls or pans
 * and can turn a press into an item drag, hold opens hero menus, and release either starts a flick
 * or completes a drop. Static fields carry state between these calls, such as the portrait hit at
 * press time and the last movement step. Taps are routed through soft keys, quick menu, portraits
 * and finally the map or list, often by sending the same key codes that key presses use.
 * initPointerBox must run before any hit test, since it creates the table.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.j2me.lcdui.Graphics;

/**
 * Pointer Events Handling
 */
public class Pointer {

    private static final int standard_scale = 2;
    /**
     * Margin added on every side by hitsPointerBoxExpanded, growing with the screen scale; with
     * SCALE 4 and STANDARD_SCALE 2 it is 4 pixels. Computed once, when the class loads.
     */
    public static int POINTER_EXPANDED = Config.SCALE * 2 / Config.STANDARD_SCALE;

    public static int lastPlacingPositionX = -1;
    public static int lastPlacingPositionY = -1;
    public static int lastCheatCorner = -1;
    public static boolean pointerMovingModeDrag = false;
    public static boolean pointerMovingModePlace = false;
    public static int scale = Config.SCALE;
    /**
     * Index of the portrait hit at press time, or -1; cleared on every press and read by the move
     * and hold handlers, so a drag that starts on a portrait does not pan the camera.
     */
    private static int pointerPressSelection = -1;

    // used for small instant velocity
    private static int lastMoveDiffX = 0;
    private static int lastMoveDiffY = 0;
    /**
     * Time of the last tap that fired an area trigger; taps within 300 ms of it check triggers
     * with tile info off.
     */
    private static int recentAreaTriggerTime = 0;
    /**
     * Time of the last map tap; Integer.MIN_VALUE means no tap yet, which showSelector tests for
     * explicitly.
     */
    private static int pointerSelectorTime = Integer.MIN_VALUE;
    /**
     * World position (camera plus screen offset) of the last map tap, so the marker stays on the
     * tapped spot while the camera moves.
     */
    private static int lastPointerMapX = 0;
    private static int lastPointerMapY = 0;

    /**
     * One row per box id holding start and end coordinates at the column indices
     * POINTER_BOX_START_X to POINTER_BOX_END_Y; null until initPointerBox runs, so every hit test
     * before that fails with an exception.
     */
    public static int[][] pointerBox;

    public static boolean draggedOnSignBox = false;

    public static boolean draggedOnGlobalBox = false;

    public static int firstPositionInfoBoxXResetTimer = 0;

    public static int firstPositionDragInfoBoxX = 0;
    public static int firstPositionDragInfoBoxY = 0;
    public static int lastPositionDragInfoBoxX = 0;
    public static int lastPositionDragInfoBoxY = 0;

    public static int firstPositionDragPlayfieldX = 0;
    public static int firstPositionDragPlayfieldY = 0;
    public static int lastPositionDragPlayfieldX = 0;
    public static int lastPositionDragPlayfieldY = 0;

    public static int durationDragInfoBox = 0;

    /**
     * Recreates the whole table, so every box set earlier is lost; the full-screen box takes the
     * canvas size at the moment of the call.
     */
    public static void initPointerBox() {
        pointerBox = new int[POINTER_BOX_MAX][POINTER_BOX_MAX_PROPS];

        for (int i = 0; i < POINTER_BOX_MAX; i++) {
            // Marks each box unused: start -1 and end -2 on both axes, a range no point can fall
            // in, so hitsPointerBox never matches a box that was not set.
            setPointerBox(i, -1, -1, -1, -1);
        }
        // the whole screen
        setPointerBox(POINTER_FULL_SCREEN_BOX, 0, 0, Gfx.canvasWidth, Gfx.canvasHeight);

    }

    /**
     * Stores corners rather than size; for x 10 and w 20 the end is 30.
     */
    public static void setPointerBox(int id, int x, int y, int w, int h) {
        pointerBox[id][POINTER_BOX_START_X] = x;
        pointerBox[id][POINTER_BOX_START_Y] = y;
        pointerBox[id][POINTER_BOX_END_X] = x + w;
        pointerBox[id][POINTER_BOX_END_Y] = y + h;
    }

    public static boolean hitsPointerBox(int id, int x, int y) {
        // Both edges are inclusive, so a box set with x 10 and w 20 matches x from 10 through 30,
        // one pixel more than w.
        if (x >= pointerBox[id][POINTER_BOX_START_X] && x <= pointerBox[id][POINTER_BOX_END_X]) {
            if (y >= pointerBox[id][POINTER_BOX_START_Y] && y <= pointerBox[id][POINTER_BOX_END_Y]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test with the box grown by POINTER_EXPANDED on each side; the circular menu uses it so
     * that near misses still count.
     */
    public static boolean hitsPointerBoxExpanded(int id, int x, int y) {
        if (x >= pointerBox[id][POINTER_BOX_START_X] - POINTER_EXPANDED && x <= pointerBox[id][POINTER_BOX_END_X] + POINTER_EXPANDED) {
            if (y >= pointerBox[id][POINTER_BOX_START_Y] - POINTER_EXPANDED && y <= pointerBox[id][POINTER_BOX_END_Y] + POINTER_EXPANDED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has an empty body, so calling it draws nothing.
     */
    public static void drawPointerBoxes(Graphics g) {
    }
    /**
     * Column indices into each row of pointerBox.
     */
    public static int POINTER_BOX_START_X = 0;

    public static int POINTER_BOX_START_Y = 1;

    public static int POINTER_BOX_END_X = 2;

    public static int POINTER_BOX_END_Y = 3;

    public static int POINTER_BOX_MAX_PROPS = 4;
    /**
     * Number of box ids; the id ranges below fit inside it, for example portraits 13 to 16, circle
     * options 17 to 22, trading slots 23 to 34 and equipment slots 35 to 44.
     */
    public static int POINTER_BOX_MAX = 54;

    /**
     * Ids of single boxes; initPointerBox fills only the full-screen box, the others hold no area
     * until setPointerBox is called for them.
     */
    public static int POINTER_FULL_SCREEN_BOX = 3;
    public static int POINTER_RSK_BOX = 1;
    public static int POINTER_LSK_BOX = 0;
    public static int POINTER_PAUSE_BOX = 2;

    public static int POINTER_TOP_RIGHT_BOX = 5;
    public static int POINTER_TOP_LEFT_BOX = 4;

    public static int POINTER_BOTTOM_RIGHT_BOX = 6;
    public static int POINTER_BOTTOM_LEFT_BOX = 7;

    public static int POINTER_MESSAGE_BOX = 8;
    /**
     * First id of a group; member i of a group uses the base id plus i, so ids 9 to 12 are the
     * message options.
     */
    public static int POINTER_MESSAGE_OPTION_BOX_0 = 9;
    public static int POINTER_MESSAGE_OPTION_BOX_COUNT = 4;

    public static int POINTER_PORTRAIT_BOX_0 = 13;
    public static int POINTER_PORTRAIT_COUNT = 4;

    public static int POINTER_TRADING_SLOT_BOX_0 = 23;
    public static int POINTER_TRADING_SLOT_COUNT = 12;

    public static int POINTER_EQUIPMENT_SLOT_BOX_0 = 35;
    public static int POINTER_EQUIPMENT_SLOT_COUNT = 10;

    public static int POINTER_INVENTORY_HORIZONTAL_BOX = 45;

    public static int POINTER_INVENTORY_VERTICAL_BOX = 46;

    public static int POINTER_CIRCLE_OPTION_BOX_0 = 17;
    public static int POINTER_CIRCLE_OPTION_COUNT = 6;

    public static int POINTER_CIRCLE_OPTION_CENTER = 47;

    public static int POINTER_BOX_QUICK_MENU_TOP = 48;
    /**
     * Quick menu slot i uses id 49 plus i; with 54 ids in total, only ids 49 to 53 exist for
     * slots, which is five at most.
     */
    public static int POINTER_BOX_QUICK_MENU_SLOT_0 = 49;

    /**
     * Pointer modes passed as the type argument of each event handler; a handler acts only on the
     * modes it has a case for and ignores the rest.
     */
    public static final int POINTER_MODE_NULL = 0;
    public static final int POINTER_MODE_MAP = 1;
    public static final int POINTER_MODE_MESSAGE_OPTION_SELECT = 2;

    public static final int POINTER_MODE_CIRCULAR_MENU = 3;
    public static final int POINTER_MODE_INVENTORY = 4;
    public static final int POINTER_MODE_CAMERA_DRIVE = 5;
    public static final int POINTER_MODE_GLOBAL_INFO = 99;

    /**
     * Handle a pointer drag
     */
    public static boolean gamePointerMoveEvent(int type, int x, int y, int lastX, int lastY) {
        // Only the latest step is kept, not a running total; the release handler uses it to decide
        // on a flick.
        lastMoveDiffX = x - lastX;
        lastMoveDiffY = y - lastY;

        switch (type) {

            case POINTER_MODE_MESSAGE_OPTION_SELECT:
                // The message box scrolls only when the gesture began inside it, judged by the
                // press point rather than the current point; lastY - y is positive when the finger
                // moves up.
                Message m = Game.mm.messages[Game.mm.currentSelectMessage];
                if (m != null) {
                    int fx = KeyHandler.getPointerPressX();
                    int fy = KeyHandler.getPointerPressY();
                    if (hitsPointerBox(POINTER_MESSAGE_BOX, fx, fy)) {
                        m.messageBox.scrollBoxToY(lastY - y);
                    }
                }
                break;
            case POINTER_MODE_INVENTORY:

                // handle drag information
                {
                    // The press position, not the current one, decides whether the list scrolls,
                    // so a drag that leaves the list keeps scrolling it.
                    int fx = KeyHandler.getPointerPressX();
                    int fy = KeyHandler.getPointerPressY();

                    if (hitsPointerBox(POINTER_INVENTORY_VERTICAL_BOX, fx, fy)) {
                        if (!Game.hcr.cScreen.itemDragging) {
                            // Subtracting the step makes the list follow the finger: moving down 8
                            // pixels lowers the goto position by 8.
                            Game.hcr.cScreen.inv.selectorGotoPosition -= lastMoveDiffY;

                            // moved far enough along the list to count as scrolling, so no item drag
                            if (Math.abs(fy - y) > Inventory.fieldSize) {
                                Game.hcr.cScreen.draggingItem = -1;
                                Game.hcr.cScreen.draggingPart = -1;
                            }
                        }

                    }

                    // Leaving the list area while the press left a drag source (not cleared above
                    // as a scroll) turns the gesture into an item drag; updateStatus runs only
                    // once because itemDragging is set first.
                    if (!hitsPointerBox(POINTER_INVENTORY_VERTICAL_BOX, x, y)) {
                        // consider item dragging on
                        if (Game.hcr.cScreen.draggingItem != -1 && Game.hcr.cScreen.draggingPart != -1) {
                            if (!Game.hcr.cScreen.itemDragging) {
                                Game.hcr.cScreen.itemDragging = true;
                                Game.hcr.cScreen.updateStatus(Game.hcr.cScreen.draggingItem, Game.hcr.cScreen.draggingPart, true);
                            }
                        }

                    }
                }
                break;
            case POINTER_MODE_MAP:

                // Drags that start on a portrait do nothing here; the hold handler deals with
                // them.
                if (pointerPressSelection == -1) {
                    if (Game.qmenu.view == 0) {
                        gamePointerQuickMenuOver(x, y, false);
                    }
                    // The camera target moves opposite to the finger so the map follows it; with
                    // the quick menu open the drag only changes the hovered slot.
                    if (!Game.qmenu.activated) {
                        Game.gotoCameraX -= lastMoveDiffX;
                        Game.gotoCameraY -= lastMoveDiffY;
                    }
                }

                break;

            // Same behaviour as map mode.
            case POINTER_MODE_CIRCULAR_MENU:

                if (pointerPressSelection == -1) {
                    if (Game.qmenu.view == 0) {
                        gamePointerQuickMenuOver(x, y, false);
                    }
                    if (!Game.qmenu.activated) {
                        Game.gotoCameraX -= lastMoveDiffX;
                        Game.gotoCameraY -= lastMoveDiffY;
                    }
                }

                break;

        }
        // Always false, whatever the mode.
        return false;
    }

    /**
     * Handle a long press of the pointer
     */
    public static boolean gamePointerHoldEvent(int type, int x, int y) {
        boolean consumed = false;
        switch (type) {
            case POINTER_MODE_MAP:

                // needed for Quick Menu
                gamePointerQuickMenuOver(x, y, false);

                if (!Game.cursorTargetSelectMode) {
                    // Acts only once the press has lasted more than 400 ms; before that only the
                    // quick menu hover above runs.
                    if ((HG.NOW - KeyHandler.getPointerPressTime()) > 400) {
                        // Converts the screen point to map coordinates: cameraX plus x minus the
                        // HUD width, since the map starts to the right of the HUD.
                        Game.hcr.updateSelectorOption(-1, Game.cameraX + x - Game.hudWidth, Game.cameraY + y, 3, true);
                        if (x <= Game.hudWidth) {
                            // Needs the finger still on the same portrait it pressed;
                            // pointerPressSelection comes from gamePointerPressEvent.
                            if (hitsPointerBox(POINTER_PORTRAIT_BOX_0 + pointerPressSelection, x, y)) {
                                // change selection
                                Game.hcr.lastSelectedSingle = pointerPressSelection;
                                Game.hcr.changeHero(Game.hcr.lastSelectedSingle);
                                // go to selected hero
                                Game.gotoCameraX = Game.hcr.activeHeroes[pointerPressSelection].x - Game.selectorX;
                                // Targets the hero's position minus the selector offset, with a
                                // further 2 * scale taken from y (6 when scale is 3).
                                Game.gotoCameraY = Game.hcr.activeHeroes[pointerPressSelection].y - scale * 4 / 2 - Game.selectorY;
                                // activate Options Menu
                                Game.activateOptionMenu(pointerPressSelection);
                                consumed = true;
                            }
                        }

                        // Checked independently of the portrait branch: any hero index of 0 or
                        // more in currentHeroSelectable gets the same selection, camera move and
                        // options menu, so both branches can run on one hold.
                        if (Game.hcr.currentHeroSelectable >= 0) {
                            // change selection
                            Game.hcr.lastSelectedSingle = Game.hcr.currentHeroSelectable;
                            Game.hcr.changeHero(Game.hcr.lastSelectedSingle);
                            // go to selected hero
                            Game.gotoCameraX = Game.hcr.activeHeroes[Game.hcr.currentHeroSelectable].x - Game.selectorX;
                            Game.gotoCameraY = Game.hcr.activeHeroes[Game.hcr.currentHeroSelectable].y - scale * 4 / 2 - Game.selectorY;
                            // activate Options Menu
                            Game.activateOptionMenu(Game.hcr.currentHeroSelectable);
                            consumed = true;
                        }

                    }
                }
                break;

        }
        // True when an options menu was opened.
        return consumed;
    }

    /**
     * Handle a pointer press
     */
    public static boolean gamePointerPressEvent(int type, int x, int y) {

        // Cleared first so a portrait index from the previous gesture cannot leak into move or
        // hold handling.
        pointerPressSelection = -1;
        switch (type) {
            case POINTER_MODE_MAP:

                // check Quick Menu Events //
                {
                    // Hovering on press highlights the slot under the finger at once.
                    gamePointerQuickMenuOver(x, y, false);
                    if (!Game.qmenu.activated) {

                        // Inside the HUD only the touched portrait, if any, is recorded; the early
                        // false matches the final return.
                        if (x <= Game.hudWidth) {
                            for (int i = 0; i < POINTER_PORTRAIT_COUNT; i++) {
                                if (hitsPointerBox(POINTER_PORTRAIT_BOX_0 + i, x, y)) {
                                    pointerPressSelection = i;
                                    break;
                                }
                            }
                            return false;
                        }
                    }
                }

                break;

            case POINTER_MODE_INVENTORY:

                // check Trading inventory Events //
                {
                    // find start position of drag & drop
                    int dropActionItem = -1;
                    // The pair (item, part) encodes the drag source: item 7 with part as trading
                    // slot, items 0 to 4 with part 0 for an equipment slot, item 5 with part as
                    // list row; -1 means nothing draggable.
                    int dropActionPart = -1;

                    for (int i = 0; i < POINTER_TRADING_SLOT_COUNT; i++) {
                        if (hitsPointerBox(POINTER_TRADING_SLOT_BOX_0 + i, x, y)) {
                            // A trading slot is draggable only if it holds an item, or if it is
                            // the rebuy slot and a rebuy item exists.
                            if (i < Game.hcr.cScreen.tradingInventory.tradeInventory.items.size() && Game.hcr.cScreen.tradingInventory.tradeInventory.items.elementAt(i) != null) {
                                dropActionPart = i;
                                dropActionItem = 7;

                            }
                            if (i == Game.hcr.cScreen.tradingSlotRebuy && Game.hcr.cScreen.tradingInventory.rebuyItem != null) {
                                dropActionPart = i;
                                dropActionItem = 7;

                            }
                        }
                    }
                    // check equipment inventory Events
                    for (int i = 0; i < POINTER_EQUIPMENT_SLOT_COUNT; i++) {
                        if (hitsPointerBox(POINTER_EQUIPMENT_SLOT_BOX_0 + i, x, y)) {
                            // Equipment boxes come in pairs: box i belongs to slot i / 2 with part
                            // i % 2, so box 4 is slot 2, part 0; only part 0 of an occupied slot,
                            // in an inventory that may hold items, starts a drag.
                            int part = i % 2;
                            if (part == 0
                                    && Game.hcr.cScreen.getInventoryItemFromSlot(i / 2) != null
                                    && Game.hcr.cScreen.inv.mayContainItems) {
                                dropActionPart = part;
                                dropActionItem = i / 2;
                            }
                        }

                    }

                    // drag start
                    if (hitsPointerBox(POINTER_INVENTORY_VERTICAL_BOX, x, y)) {
                        // Row under the finger in list coordinates: with box top 100, y 150,
                        // selectorOffset 30 and fieldSize 40, (150 - 100 + 30) / 40 gives row 2.
                        // Checked last, the list wins over any earlier match.
                        dropActionPart = (y - pointerBox[POINTER_INVENTORY_VERTICAL_BOX][POINTER_BOX_START_Y] + Game.hcr.cScreen.inv.selectorOffset) / Inventory.fieldSize;
                        dropActionItem = 5;
                    }

                    // Stored even when -1, which clears any source left from an earlier press.
                    Game.hcr.cScreen.draggingItem = dropActionItem;
                    Game.hcr.cScreen.draggingPart = dropActionPart;

                }

                break;
        }
        return false;
    }

    /**
     * Handle a pointer release
     */
    public static void gamePointerReleaseEvent(int type, int x, int y) {

        // Cleared by branches that finish a drop with their own selection, so the trailing
        // unselectItem is skipped for them.
        boolean unSelect = true;

        // Squared-step threshold for a flick, evaluated left to right in integer math: with
        // CURRENT_DELAY 50 and both scales 2, 2500 / 10 * 10 * 4 / 4 / 100 gives 25, so a last
        // step longer than 5 pixels flicks.
        int dragCoefficient = HG.CURRENT_DELAY * HG.CURRENT_DELAY / 10 * 10 * Config.SCALE * Config.SCALE / Config.STANDARD_SCALE / Config.STANDARD_SCALE / 100;

        switch (type) {
            case POINTER_MODE_CIRCULAR_MENU:
            case POINTER_MODE_MAP:

                if (!Game.qmenu.activated) {

                    // No flick when the press began on a portrait.
                    if (pointerPressSelection == -1) {
                        if (lastMoveDiffX * lastMoveDiffX + lastMoveDiffY * lastMoveDiffY > dragCoefficient) {
                            Game.ingameFlickMoveCounter = 10;
                            // Speed grows with the step and shrinks with the frame delay: a step
                            // of 10 pixels at delay 50 gives -5, opposite to the finger like the
                            // panning in the move handler.
                            Game.ingameFlickMoveDirectionX = -lastMoveDiffX * 25 / HG.CURRENT_DELAY;
                            Game.ingameFlickMoveDirectionY = -lastMoveDiffY * 25 / HG.CURRENT_DELAY;
                        }
                    }
                }
                break;

            case POINTER_MODE_INVENTORY:

                if (!Game.hcr.cScreen.itemDragging) {

                    // flick -> keep scrolling the inventory list
                    if (lastMoveDiffX * lastMoveDiffX + lastMoveDiffY * lastMoveDiffY > dragCoefficient) {
                        int fx = KeyHandler.getPointerPressX();
                        int fy = KeyHandler.getPointerPressY();

                        // Only when the press started inside the list; the list keeps moving while
                        // the counter runs.
                        if (hitsPointerBox(POINTER_INVENTORY_VERTICAL_BOX, fx, fy)) {
                            Game.inventoryFlickMoveCounter = 5;
                            Game.inventoryFlickMoveDirection = -lastMoveDiffY;
                        }

                    }
                } else {

                    // find target position of drag & drop
                    if (Game.hcr.cScreen.draggingItem != -1 && Game.hcr.cScreen.draggingPart != -1) {

                        // Dropping on the trading slot the item came from cancels; dropping a list
                        // item (item 5) on any trading slot confirms it as both source and
                        // selection and opens its trade info.
                        for (int i = 0; i < POINTER_TRADING_SLOT_COUNT; i++) {
                            if (hitsPointerBox(POINTER_TRADING_SLOT_BOX_0 + i, x, y)) {
                                if (Game.hcr.cScreen.draggingItem == 7 && Game.hcr.cScreen.draggingPart == i) {
                                    Game.hcr.cScreen.unselectItem();
                                } else if (Game.hcr.cScreen.draggingItem == 5) {
                                    Game.hcr.cScreen.confirmedItem = Game.hcr.cScreen.draggingItem;
                                    Game.hcr.cScreen.confirmedPart = Game.hcr.cScreen.draggingPart;
                                    Game.hcr.cScreen.selectedItem = Game.hcr.cScreen.draggingItem;
                                    Game.hcr.cScreen.selectedPart = Game.hcr.cScreen.draggingPart;
                                    Game.hcr.cScreen.showTradeInfo(Game.hcr.cScreen.draggingObject);
                                    unSelect = false;
                                }
                            }
                        }

                        // Dropping on the same equipment box cancels; any other equipment box
                        // confirms the dragged source, selects the box's slot and part, and hands
                        // both to activate().
                        for (int i = 0; i < POINTER_EQUIPMENT_SLOT_COUNT; i++) {
                            if (hitsPointerBox(POINTER_EQUIPMENT_SLOT_BOX_0 + i, x, y)) {
                                if (Game.hcr.cScreen.draggingItem == i / 2 && Game.hcr.cScreen.draggingPart == i % 2) {
                                    Game.hcr.cScreen.unselectItem();
                                } else {
                                    Game.hcr.cScreen.confirmedItem = Game.hcr.cScreen.draggingItem;
                                    Game.hcr.cScreen.confirmedPart = Game.hcr.cScreen.draggingPart;
                                    Game.hcr.cScreen.selectedItem = i / 2;
                                    Game.hcr.cScreen.selectedPart = i % 2;

                                    Game.hcr.cScreen.activate();
                                    unSelect = false;
                                }

                            }
                        }

                        // Dropping back on the list: item 5 with part 0 cancels; an equipped item
                        // (0 to 4, part 0) is taken off through acceptRemove; a trading item (7)
                        // opens its trade info.
                        if (hitsPointerBox(POINTER_INVENTORY_VERTICAL_BOX, x, y)) {
                            if (Game.hcr.cScreen.draggingItem == 5 && Game.hcr.cScreen.draggingPart == 0) {
                                Game.hcr.cScreen.unselectItem();
                            } else {
                                // an equipped item dragged back into the inventory gets removed from its slot
                                if (Game.hcr.cScreen.draggingItem >= 0 && Game.hcr.cScreen.draggingItem < 5
                                        && Game.hcr.cScreen.draggingPart == 0) {
                                    // These fields are set just before acceptRemove and reset to
                                    // -1 right after it, so their values exist only for that call.
                                    Game.hcr.cScreen.confirmedItem = Game.hcr.cScreen.draggingItem;
                                    Game.hcr.cScreen.activateItem = Game.hcr.cScreen.draggingItem;
                                    Game.hcr.cScreen.confirmedPart = Game.hcr.cScreen.draggingPart;
                                    Game.hcr.cScreen.acceptRemove();
                                    Game.hcr.cScreen.activateItem = -1;
                                    Game.hcr.cScreen.confirmedItem = -1;
                                    Game.hcr.cScreen.confirmedPart = -1;

                                    unSelect = false;
                                }
                                if (Game.hcr.cScreen.draggingItem == 7) {
                                    Game.hcr.cScreen.confirmedItem = Game.hcr.cScreen.draggingItem;
                                    Game.hcr.cScreen.confirmedPart = Game.hcr.cScreen.draggingPart;
                                    Game.hcr.cScreen.selectedItem = Game.hcr.cScreen.draggingItem;
                                    Game.hcr.cScreen.selectedPart = Game.hcr.cScreen.draggingPart;
                                    Game.hcr.cScreen.showTradeInfo(Game.hcr.cScreen.draggingObject);
                                    unSelect = false;
                                }
                            }

                        }

                        // The source is cleared whatever the target, and a drop that no branch
                        // claimed ends in unselectItem.
                        Game.hcr.cScreen.draggingItem = -1;
                        Game.hcr.cScreen.draggingPart = -1;

                        if (unSelect) {
                            Game.hcr.cScreen.unselectItem();
                        }
                    }

                    // Also reached when no source was set, so a drag never outlives its release.
                    Game.hcr.cScreen.itemDragging = false;
                }

                break;
        }

        // Reset so the next release sees no movement unless a move event comes in between; a plain
        // tap therefore never flicks.
        lastMoveDiffX = 0;
        lastMoveDiffY = 0;

    }

    /**
     * Update the canvas pointer or perform action
     */
    public static boolean gamePointerClickEvent(int type, int x, int y, boolean isRepeated) {
        boolean consumed = false;

        switch (type) {
            case POINTER_MODE_GLOBAL_INFO:
                break;

            case POINTER_MODE_MESSAGE_OPTION_SELECT:
                Message m = Game.mm.messages[Game.mm.currentSelectMessage];
                if (m != null) {

                    // The first tap on the message body only turns on the options selector;
                    // options then need a tap of their own.
                    if (!m.showOptionsSelector && hitsPointerBox(POINTER_MESSAGE_BOX, x, y)) {
                        // initiate event mode
                        m.showOptionsSelector = true;
                        consumed = true;
                    }

                    for (int i = 0; i < POINTER_MESSAGE_OPTION_BOX_COUNT; i++) {
                        if (hitsPointerBox(POINTER_MESSAGE_OPTION_BOX_0 + i, x, y)) {
                            // A second tap on the option already selected confirms it by sending
                            // key 6; a tap on another option only moves the selection.
                            // justKeypressed is zeroed after each sent key here and below.
                            if (m.selectedOption == i && m.showOptionsSelector) {
                                Game.onKeyPressed(6, false, false);
                                Game.justKeypressed = 0;
                            } else {
                                m.selectedOption = i;
                                // initial message selection confine
                                m.showOptionsSelector = true;
                            }
                            consumed = true;
                        }
                    }
                    // A tap on neither body nor options clears the selection to -1; onLeaveControl
                    // later restores 0 when control moves to 2.
                    if (!consumed) {
                        m.selectedOption = -1;
                    }
                }
                break;
            case POINTER_MODE_MAP:

                // Order of precedence: soft keys, then quick menu slots, then, only while the
                // quick menu is closed, portraits and last the map itself.
                consumed = gamePointerSoftkeyClick(x, y, isRepeated, type);
                if (!consumed) {
                    consumed = gamePointerQuickMenuSlotClick(x, y, isRepeated);
                }
                if (!Game.qmenu.activated) {
                    if (!consumed) {
                        consumed = gamePointerPortraitClick(x, y, isRepeated);
                    }
                    if (!consumed) {
                        int mapX = x - Game.hudWidth;
                        // Taps on the HUD strip give a negative mapX and are dropped.
                        if (mapX >= 0) {
                            Game.updateCursorSelection(mapX, y);
                            DrawFunctions.updateSelectorGfx();
                            // area trigger
                            {
                                // Taps at 1000 and 1200 ms, the first one firing a trigger, leave
                                // 200 ms between them, so the second is checked with tile info
                                // off.
                                boolean permitTileInfo = HG.NOW - recentAreaTriggerTime > 300;
                                if (Game.atm.checkAllAreaTriggers(mapX, y, permitTileInfo)) {
                                    recentAreaTriggerTime = HG.NOW;
                                }

                            }
                            // The timestamp and world position below feed showSelector.
                            pointerSelectorTime = HG.NOW;
                            Game.actionKeyPress(mapX, y);
                            // Stored in world coordinates so the marker stays on the tapped tile
                            // as the camera pans.
                            lastPointerMapX = Game.cameraX + mapX;
                            lastPointerMapY = Game.cameraY + y;

                        }
                    }
                } else {
                    // Handle the deactivation
                    if (!consumed) {
                        // With the quick menu open, a tap that nothing took closes it.
                        Game.qmenu.deactivate();
                    }
                }

                break;

            case POINTER_MODE_CAMERA_DRIVE:
                break;

            case POINTER_MODE_CIRCULAR_MENU:
                consumed = gamePointerSoftkeyClick(x, y, isRepeated, type);

                if (!consumed) {
                    // the default selection wheel
                    for (int i = 0; i < POINTER_CIRCLE_OPTION_COUNT; i++) {
                        // An exact hit only moves the wheel's selection; it does not run the
                        // option.
                        if (hitsPointerBox(POINTER_CIRCLE_OPTION_BOX_0 + i, x, y)) {
                            if (Game.ho != null) {
                                Game.ho.selectOption(i);
                            }
                            consumed = true;
                            break;
                        }
                    }

                    // The center runs the current selection by sending key 6.
                    if (hitsPointerBox(POINTER_CIRCLE_OPTION_CENTER, x, y)) {
                        // activate selection
                        Game.onKeyPressed(6, isRepeated, false);
                        Game.justKeypressed = 0;
                        consumed = true;
                    }
                }

                if (!consumed) {
                    // activate selection
                    for (int i = 0; i < POINTER_CIRCLE_OPTION_COUNT; i++) {
                        // Near misses inside the expanded margin run the option at once through
                        // its key from HeroOptions.keyLookUp, unlike the exact hit above, which
                        // only selects.
                        if (hitsPointerBoxExpanded(POINTER_CIRCLE_OPTION_BOX_0 + i, x, y)) {
                            Game.onKeyPressed(HeroOptions.keyLookUp[i], isRepeated, false);
                            Game.justKeypressed = 0;
                            consumed = true;
                            break;
                        }
                    }
                }

                if (!consumed) {
                    // tap outside the wheel
                    Game.onKeyPressed(8, isRepeated, false);
                    Game.justKeypressed = 0;
                }
                break;

            case POINTER_MODE_INVENTORY:

                consumed = gamePointerSoftkeyClick(x, y, isRepeated, type);

                if (!consumed) {
                    // check hero palettes
                    int dropActionItem = -1;
                    // Same encoding as the press handler, plus item 6 for a hero portrait with
                    // part as hero index; each later check overrides earlier ones, so the list
                    // wins over equipment, equipment over trading and trading over portraits.
                    int dropActionPart = -1;

                    if (x <= Game.hudWidth) {
                        for (int i = 0; i < POINTER_PORTRAIT_COUNT; i++) {
                            if (hitsPointerBox(POINTER_PORTRAIT_BOX_0 + i, x, y)) {
                                dropActionPart = i;
                                dropActionItem = 6;
                                consumed = true;
                            }
                        }
                    }

                    for (int i = 0; i < POINTER_TRADING_SLOT_COUNT; i++) {
                        if (hitsPointerBox(POINTER_TRADING_SLOT_BOX_0 + i, x, y)) {
                            dropActionItem = 7;
                            dropActionPart = i;
                            consumed = true;
                        }
                    }

                    // check equipment inventory Events
                    for (int i = 0; i < POINTER_EQUIPMENT_SLOT_COUNT; i++) {
                        if (hitsPointerBox(POINTER_EQUIPMENT_SLOT_BOX_0 + i, x, y)) {
                            dropActionItem = i / 2;
                            dropActionPart = i % 2;
                            consumed = true;
                        }
                    }

                    if (hitsPointerBox(POINTER_INVENTORY_VERTICAL_BOX, x, y)) {
                        // Same row formula as in gamePointerPressEvent.
                        dropActionPart = (y - pointerBox[POINTER_INVENTORY_VERTICAL_BOX][POINTER_BOX_START_Y] + Game.hcr.cScreen.inv.selectorOffset) / Inventory.fieldSize;
                        dropActionItem = 5;
                        consumed = true;
                    }

                    if (dropActionItem != -1) {
                        Game.hcr.cScreen.selectedItem = dropActionItem;
                        Game.hcr.cScreen.selectedPart = dropActionPart;
                        // For the list the row is also copied into the inventory's own selection.
                        if (dropActionItem == 5) {
                            Game.hcr.cScreen.inv.selectedItem = dropActionPart;
                        }

                        // switch from ongoing Hero to a different one
                        if (dropActionItem == 6 && Game.hcr.lastSelectedSingle != dropActionPart) {
                            // clearStatus runs before the hero changes, and confirmedPart takes
                            // the new hero index.
                            Game.hcr.cScreen.clearStatus();
                            Game.hcr.lastSelectedSingle = dropActionPart;
                            Game.hcr.cScreen.confirmedPart = Game.hcr.lastSelectedSingle;
                            Game.hcr.changeHero(Game.hcr.lastSelectedSingle);
                        } else {
                            // Any other target, including the portrait of the hero already
                            // selected, is activated by sending key 6.
                            Game.onKeyPressed(6, isRepeated, false);
                            Game.justKeypressed = 0;
                        }
                        Game.hcr.cScreen.updateGotoXYSelector();
                        // reset cursor
                        Game.hcr.cScreen.cursorX = Game.hcr.cScreen.gotoCursorX;
                        Game.hcr.cScreen.cursorY = Game.hcr.cScreen.gotoCursorY;

                    }
                }
                break;
        }

        return consumed;
    }

    /**
     * Highlights the slot under the point and sets selectedItemCounter to 5; when several slots
     * match, the last wins. Unlike slot clicks it does not check the view itself.
     */
    public static void gamePointerQuickMenuOver(int x, int y, boolean isRepeated) {
        for (int i = 0; i < Game.qmenu.maxItems; i++) {
            if (hitsPointerBox(POINTER_BOX_QUICK_MENU_SLOT_0 + i, x, y)) {
                Game.qmenu.selectedItem = i;
                Game.qmenu.selectedItemCounter = 5;
            }
        }
    }

    /**
     * Runs a slot's action only when view is 0; selectedItem is set only for performAction and
     * returned to -1 afterwards, which also drops the hover highlight.
     */
    public static boolean gamePointerQuickMenuSlotClick(int x, int y, boolean isRepeated) {
        boolean consumed = false;
        for (int i = 0; i < Game.qmenu.maxItems; i++) {
            if (Game.qmenu.view == 0) {
                if (hitsPointerBox(POINTER_BOX_QUICK_MENU_SLOT_0 + i, x, y)) {
                    Game.qmenu.selectedItem = i;
                    Game.qmenu.performAction();
                    Game.qmenu.selectedItem = -1;
                    consumed = true;
                }
            }
        }
        return consumed;
    }

    /**
     * check the Soft Key
     */
    public static boolean gamePointerSoftkeyClick(int x, int y, boolean isRepeated, int type) {
        boolean consumed = false;

        switch (type) {
            case POINTER_MODE_MAP:
                // In map mode the quick menu toggle replaces the right soft key, and the left soft
                // key (key 7) responds only while qmenu.offsetY is 0; both checks run, so one tap
                // could hit both.
                if (hitsPointerBox(POINTER_BOX_QUICK_MENU_TOP, x, y)) {
                    // toggle the quick menu
                    if (Game.qmenu.activated) {
                        Game.qmenu.deactivate();
                    } else {
                        Game.qmenu.activate();
                    }
                    consumed = true;
                }
                if (hitsPointerBox(POINTER_LSK_BOX, x, y) && Game.qmenu.offsetY == 0) {
                    //left soft key / skip
                    Game.onKeyPressed(7, isRepeated, false);
                    Game.justKeypressed = 0;
                    consumed = true;
                }
                break;
            default:
                // Other modes use else-if, so at most one of the keys 7 and 8 is sent per tap.
                if (hitsPointerBox(POINTER_LSK_BOX, x, y)) {
                    //left soft key / skip
                    Game.onKeyPressed(7, isRepeated, false);
                    Game.justKeypressed = 0;
                    consumed = true;
                } else if (hitsPointerBox(POINTER_RSK_BOX, x, y)) {
                    //right soft key / options
                    Game.onKeyPressed(8, isRepeated, false);
                    Game.justKeypressed = 0;
                    consumed = true;
                }
        }
        return consumed;
    }

    /**
     * react on hitting the portrait field
     */
    private static boolean gamePointerPortraitClick(int x, int y, boolean isRepeated) {
        boolean consumed = false;
        if (x <= Game.hudWidth) {
            for (int i = 0; i < POINTER_PORTRAIT_COUNT; i++) {

                if (hitsPointerBox(POINTER_PORTRAIT_BOX_0 + i, x, y)) {

                    // In target selection mode, target kind 3 calls actionKeyHeal with the
                    // selected hero and the tapped one; any other kind leaves target mode and
                    // switches to cursor in-game mode.
                    if (Game.cursorTargetSelectMode) {
                        if (Game.cursorTargetKind == 3) {
                            Game.actionKeyHeal(Game.hcr.lastSelectedSingle, i);
                        } else {
                            Game.cursorTargetSelectMode = false;
                            Game.cursorIngameMode = true;
                        }
                    } else {
                        // short tap: select the hero, or open its menu if it is already selected
                        if ((HG.NOW - KeyHandler.getPointerPressTime()) < 400) {
                            // A short tap on another hero selects it and moves the camera there;
                            // on the hero already selected it calls hashKeyPress.
                            if (Game.hcr.lastSelectedSingle != i) {
                                // change selection
                                Game.hcr.lastSelectedSingle = i;
                                Game.hcr.changeHero(Game.hcr.lastSelectedSingle);
                                // go to selected hero
                                Game.gotoCameraX = Game.hcr.activeHeroes[i].x - Game.selectorX;
                                Game.gotoCameraY = Game.hcr.activeHeroes[i].y - scale * 4 / 2 - Game.selectorY;
                                if (Game.hcr.cScreen != null) {
                                    Game.hcr.cScreen.clearStatus();
                                }

                            } else {
                                // activate Options Menu
                                Game.hashKeyPress();
                            }
                        } else {
                            // Presses of 400 ms or more select the hero and open its options menu
                            // directly; exactly 400 lands here, while the hold handler needs more
                            // than 400.
                            Game.hcr.lastSelectedSingle = i;
                            Game.hcr.changeHero(Game.hcr.lastSelectedSingle);

                            // go to selected hero
                            Game.gotoCameraX = Game.hcr.activeHeroes[i].x - Game.selectorX;
                            Game.gotoCameraY = Game.hcr.activeHeroes[i].y - scale * 4 / 2 - Game.selectorY;

                            // activate the options menu
                            Game.activateOptionMenu(i);
                            if (Game.hcr.cScreen != null) {
                                Game.hcr.cScreen.clearStatus();
                            }

                        }
                    }
                    // Any portrait hit counts as consumed, even in target mode.
                    consumed = true;
                }

            }
        }
        return consumed;
    }

    /**
     * Track the corner tap sequence for the cheat menu
     */
    public static boolean checkOnCheatMenu(int x, int y) {
        boolean consumed = false;
        // The sequence runs top-left, top-right, bottom-right, bottom-left, with lastCheatCorner
        // counting steps 0 to 3; ids 5, 6 and 7 are checked in loop order, so step i expects box 5
        // plus i.
        if (hitsPointerBox(POINTER_TOP_LEFT_BOX, x, y)) {
            if (lastCheatCorner != 3) {
                lastCheatCorner = 0;
                consumed = true;
            } else {
                // A top-left tap after a complete sequence resets to -1 and is not consumed; in
                // any other state it starts the sequence again at 0.
                lastCheatCorner = -1;
                consumed = false;
            }
        }

        for (int i = 0; i < 3; i++) {
            if (hitsPointerBox(POINTER_TOP_RIGHT_BOX + i, x, y)) {
                // A corner out of order resets to -1; for example state 0 followed by bottom-right
                // (i = 1) resets rather than advancing.
                if (lastCheatCorner == i) {
                    lastCheatCorner = i + 1;
                    consumed = true;
                } else {
                    lastCheatCorner = -1;
                    consumed = false;
                }
            }
        }

        // True only when the tap started or advanced the sequence.
        return consumed;
    }

    /**
     * Returns the color unchanged.
     */
    public static int pointerTextReplace(int color) {
        return color;
    }

    public static boolean onLeaveControl(int nextControl) {
        boolean repaint = false;

        switch (nextControl) {
            // When control moves to 2, a message with no chosen option gets option 0; only this
            // case asks for a repaint.
            case 2:
                Message m = Game.mm.messages[Game.mm.currentSelectMessage];
                if (m != null && m.selectedOption == -1) {
                    m.selectedOption = 0;
                    repaint = true;
                }
                break;
        }
        // snap the lists to the nearest row
        if (Game.hcr != null) {
            if (Game.hcr.groupInventory != null) {
                // Snaps each list's goto position to the nearest multiple of fieldSize: with
                // fieldSize 40, 95 goes down to 80 and 110 up to 120; a remainder of exactly 20
                // rounds up.
                int row = Game.hcr.groupInventory.selectorGotoPosition % Inventory.fieldSize;
                if (row < (Inventory.fieldSize / 2)) {
                    Game.hcr.groupInventory.selectorGotoPosition -= row;
                } else {
                    Game.hcr.groupInventory.selectorGotoPosition += Inventory.fieldSize - row;
                }
            }
            if (Game.hcr.groupKnowledge != null) {
                int row = Game.hcr.groupKnowledge.selectorGotoPosition % Inventory.fieldSize;
                if (row < (Inventory.fieldSize / 2)) {
                    Game.hcr.groupKnowledge.selectorGotoPosition -= row;
                } else {
                    Game.hcr.groupKnowledge.selectorGotoPosition += Inventory.fieldSize - row;
                }
            }
        }
        
        // The snapping has no effect on the return value.
        return repaint;
    }

    public static void showSelector(Graphics g, int x, int y) {
        // The sentinel test is needed because HG.NOW minus Integer.MIN_VALUE overflows to a
        // negative number for any positive NOW and would pass the 300 ms check; the marker is
        // drawn at the stored world point minus the current camera.
        if (pointerSelectorTime != Integer.MIN_VALUE && HG.NOW - pointerSelectorTime < 300) {
            DrawFunctions.drawSelector(g, lastPointerMapX - Game.cameraX, lastPointerMapY - Game.cameraY, x, y);
        }
    }

    public static boolean onEnterControl(int nextControl) {
        // Always false.
        return false;
    }
}
