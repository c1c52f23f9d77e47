/*
 * Holds up to ten items offered in one trade, keeps each item's flags packed into an int, and
 * builds the list shown to the player from them. addItem stores items in order and can mark them
 * infinite. setFlag, removeFlag and getFlag change and read the bits. updateInventory then
 * rebuilds tradeInventory together with the parallel showAsInfinite and positionInList vectors.
 */
package com.hg.cyberlords.game;

import java.util.Vector;

public class Trade {
    public static final int FLAG_INFINITE = 0;

    public static final int FLAG_AVAILABLE = 1;

    public static final int FLAG_BOUGHT = 2;

    public static final int FLAG_MAX_FLAGS = 3;

    public static final int MAX_ITEMS_PER_FLAG = 10;

    public static final int MAX_ITEMS = 10;

    public int id;

    public int[] flags;

    public InventoryItem[] tradeItems;

    public int itemCount;

    // (optional) bought item to rebuy
    public InventoryItem rebuyItem;

    // computed inventory which considers bought flags etc
    public Inventory tradeInventory;

    // vector of boolean values that signal for each item if
    // it shall be displayed as infinite or not...
    public Vector showAsInfinite;

    // vector of integer values with length of tradeInventory.items.size
    // and tells, to which position in tradeItems those items belong
    public Vector positionInList;

    public Trade(int id) {
        this.id = id;
        tradeItems = new InventoryItem[MAX_ITEMS];
        itemCount = 0;

        // One int holds three flag bits for each of ten items (30 bits), so item ids must be 0 to
        // 9.
        flags = new int[1];
    }

    public void addItem(InventoryItem item, boolean infinite) {
        // An eleventh item throws ArrayIndexOutOfBoundsException, since tradeItems holds MAX_ITEMS
        // slots.
        tradeItems[itemCount] = item;
        if(infinite) {
            setFlag(itemCount, FLAG_INFINITE);
        }
        itemCount++;
    }

    public void updateInventory() {
        tradeInventory = new Inventory(true, false, this);
        showAsInfinite = new Vector();
        positionInList = new Vector();
        // rebuy items
        for(int i = 0; i < MAX_ITEMS; i++) {
            if(getFlag(i, FLAG_INFINITE) && getFlag(i, FLAG_AVAILABLE)) {
                if(tradeItems[i] != null) {
                    tradeInventory.items.addElement(tradeItems[i]);
                    showAsInfinite.addElement(new Boolean(getFlag(i, FLAG_INFINITE)));
                    positionInList.addElement(new Integer(i));
                } else {
                    continue;
                }
            }
        }
        // buy items
        for(int i = 0; i < MAX_ITEMS; i++) {
            if(!getFlag(i, FLAG_INFINITE) && !getFlag(i, FLAG_BOUGHT) && getFlag(i, FLAG_AVAILABLE)) {
                if(tradeItems[i] != null) {
                    tradeInventory.items.addElement(tradeItems[i]);
                    showAsInfinite.addElement(new Boolean(getFlag(i, FLAG_INFINITE)));
                    positionInList.addElement(new Integer(i));
                } else {
                    continue;
                }
            }
        }
    }

    public void removeFlag(int id, int flag) {
        int pos = id / 10;
        // The bit index is the item slot times three plus the flag; for example, item 4 with
        // FLAG_BOUGHT uses bit 14 of flags[0].
        int code = 1 << ((id % 10) * FLAG_MAX_FLAGS + flag);
        flags[pos] &= ~code;
        return;
    }

    public void setFlag(int id, int flag) {
        int pos = id / 10;
        int code = 1 << ((id % 10) * FLAG_MAX_FLAGS + flag);
        flags[pos] |= code;
        return;
    }

    public boolean getFlag(int id, int flag) {
        int pos = id / 10;
        int code = 1 << ((id % 10) * FLAG_MAX_FLAGS + flag);
        return (code & flags[pos]) > 0;
    }

}
