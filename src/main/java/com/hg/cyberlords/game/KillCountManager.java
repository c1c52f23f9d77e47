/*
 * Counts kills per kind in a list of Vector2D pairs where x is the kind and y the count; addKill
 * creates an entry at 1 or increments it, lookups give 0 for unseen kinds, and save and load use a
 * count followed by x,y int pairs.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class KillCountManager{
    public Vector kills;
    
    public KillCountManager(){
        kills = new Vector();
    }
    public void addKill(int kind){
        Vector2D ref = getRefForKind(kind);
        if (ref == null){
            ref = new Vector2D(kind,1);
            kills.addElement(ref);
            System.out.println("kind:"+kind+" added.");
        }else{
            ref.y++;
            System.out.println("kind:"+ref.x+" +1:"+ref.y);
        }
    }
    /**
     * Only updates an existing entry; a kind never killed is not added.
     */
    public void setNumberOfKills(int kind,int numberKills){
         Vector2D ref = getRefForKind(kind);
        if (ref != null){
            ref.y = numberKills;
        }
    }
    public int getNumberOfKills(int kind){
        int kills = 0;
        Vector2D ref = getRefForKind(kind);
        if (ref != null){
            kills = ref.y;
        }
        return kills;
    }
    /**
     * Linear scan without break, so with duplicate kinds the last entry is returned; null when the
     * kind is absent.
     */
    public Vector2D getRefForKind(int kind){
        Vector2D result = null;
        for (int i=0; i< kills.size();i++){
            Vector2D k = (Vector2D)kills.elementAt(i);
            if (k.x == kind){
                result = k;
            }
        }
        return result;
    }
    /* saves the current KillManager to the stream
     */
    public void save(DataOutputStream out){
        try{
            // write kill list
            out.writeInt(kills.size());
            for (int i=0;i<kills.size();i++){
                Vector2D ref = (Vector2D)kills.elementAt(i);
                out.writeInt(ref.x);
                out.writeInt(ref.y);
            }
        }catch (Throwable e){
            HG.handleError(e,"write KillManager");
        }
        
    }
    
    /* loads all kills to the current KillManager
     */
    public void load(DataInputStream in,int version){
        try{
            // read kill list
            int numberOfEntries = in.readInt();
            for (int i=0;i<numberOfEntries;i++){
                int x,y;
                if (version >= 2){
                    x = in.readInt();
                    y = in.readInt();
                }else{
                    x = in.readInt();
                    y = in.readInt();
                }
                Vector2D killRef = new Vector2D(x,y);
                kills.addElement(killRef);
            }
        }catch (Throwable e){
            HG.handleError(e,"read KillManager");
            System.out.println("UNABLE TO LOAD");
        }
    } 
}
