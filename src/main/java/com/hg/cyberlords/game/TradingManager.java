/*
 * Keeps the game's trades in a vector, finds them by id with a linear scan, and writes and reads
 * their state. Setup calls addTrade, then addItemToTrade and makeAvailable with the same id. save
 * stores each trade's flag words and optional rebuy item, and load writes them back into trades
 * that already exist.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class TradingManager {

    public Vector trades;

    public TradingManager() {
        trades = new Vector();
    }

    public void addTrade(int id) {
        Trade t = new Trade(id);
        trades.addElement(t);
    }

    public void addItemToTrade(int id, InventoryItem item) {
        addItemToTrade(id, item, false);
    }

    public void addItemToTrade(int id, InventoryItem item, boolean infinite) {
        // Every trade with a matching id receives the item; an unknown id is ignored.
        for(int i = 0; i < trades.size(); i++) {
            Trade t = (Trade)trades.elementAt(i);
            if(t.id == id) {
                t.addItem(item, infinite);
            } else {
                continue;
            }
        }
    }

    public void makeAvailable(int id, int minItem, int maxItem) {
        for(int i = 0; i < trades.size(); i++) {
            Trade t = (Trade)trades.elementAt(i);
            if(t.id == id) {
                // Both bounds are inclusive, so 0 and 2 make items 0, 1 and 2 available.
                for(int j = minItem; j <= maxItem; j++) {
                    t.setFlag(j, Trade.FLAG_AVAILABLE);
                }
            } else {
                continue;
            }
        }
    }

    public void save(DataOutputStream out) {
        try {
            // Layout: the trade count, then for each trade its id, its flag ints, and a marker
            // byte of 1 followed by the rebuy item id and stack size, or -1 when there is none.
            out.writeInt(trades.size());
            for(int i = 0; i < trades.size(); i++) {
                Trade t = (Trade)trades.elementAt(i);
                out.writeInt(t.id);
                for(int j = 0; j < t.flags.length; j++) {
                    out.writeInt(t.flags[j]);
                }
                InventoryItem rebuy = t.rebuyItem;
                if(rebuy != null) {
                    out.writeByte(1);
                    out.writeInt(rebuy.id);
                    out.writeInt(rebuy.stackSize);
                } else {
                    out.writeByte(-1);
                }
            }
        } catch(Throwable t) {
            HG.handleError(t, "write MovingGameObject INCs");
        }
    }

    public void load(DataInputStream in) {
        Inventory inv = new Inventory(true, false, this);
        try {
            // Trades must already be added with the same ids and flag lengths, because a saved
            // trade's flags and marker are only read when a matching trade is found.
            int size = in.readInt();
            for(int i = 0; i < size; i++) {
                int id = in.readInt();
                for(int j = 0; j < trades.size(); j++) {
                    Trade t = (Trade)trades.elementAt(j);
                    if(t.id == id) {
                        for(int k = 0; k < t.flags.length; k++) {
                            t.flags[k] = in.readInt();
                        }
                        // When the marker is not 1, the trade keeps whatever rebuyItem it already
                        // had.
                        if(in.readByte() == 1) {
                            int itemId = in.readInt();
                            int stackSize = in.readInt();
                            InventoryItem it = inv.createItemByID(itemId, stackSize);
                            t.rebuyItem = it;
                        }
                    } else {
                        continue;
                    }
                }
            }
        } catch(Throwable t) {
            HG.handleError(t, "write MovingGameObject INCs");
        }
    }
}
