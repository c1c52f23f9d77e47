/*
 * Keeps per-area world state across visits: which enemies are dead, looted or aggressive, which
 * interactive objects are unlocked or used, and which item goes into which container or enemy.
 * Flags are packed into int arrays through the get/set helpers, with three bits per enemy and two
 * bits per object. updateArea runs when an area is entered. The first time (game trigger 1600 plus
 * the area index unset) it picks item placements and records aggression; on every entry it applies
 * placements, cash, deaths, respawns and object states to the given manager's objects. setStatus
 * records changes during play, and save and load stream all 200 areas in one fixed order.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class WorldStatusManager
{
    
    /**
     * The three enemy flags are distinct bits, so they share one three-bit group per enemy; a
     * combined mask such as 3 tests whether either bit is set.
     */
    public static final int ENEMY_FLAG_DEAD = 1;
    
    public static final int ENEMY_FLAG_LOOTED = 2;
    
    public static final int ENEMY_FLAG_AGGRESSIVE = 4;
    
    /**
     * The two object flags fill one two-bit group per object.
     */
    public static final int OBJECT_FLAG_UNLOCKED = 1;
    
    public static final int OBJECT_FLAG_USED = 2;
    
    /**
     * Offset added to a placement's item index to mark it as fixed. Values below 64 index
     * randomObjectItems or randomEnemyItems, and values from 64 up index fixedItems after
     * subtracting 64.
     */
    public static final int FIXED_ITEM = 64;
    
    /**
     * Powers of 8, so enemy k within an int owns bits 3k to 3k+2, and ten enemies use 30 bits. For
     * example, enemy 23 is position 3 of int 2, and the aggressive flag there is 512 * 4 = 2048,
     * which is bit 11.
     */
    public static final int[] enemyValueLookup = new int[] { 1, 8, 64, 512, 4096, 32768, 262144, 2097152, 16777216, 134217728, };
    
    /**
     * Powers of 4, so object k within an int owns bits 2k and 2k+1, and fifteen objects use 30
     * bits, below the sign bit.
     */
    public static final int[] objectValueLookup = new int[] { 1, 4, 16, 64, 256, 1024, 4096, 16384, 65536, 262144, 1048576, 4194304, 16777216, 67108864,
            268435456, };
    
    /**
     * Areas are indexed 0 to 199 in every per-area array and in the 1600-based game triggers.
     */
    public static final int MAX_AREAS = 200;
    
    public static final int MAX_ENEMY_ID = 60;
    
    public static final int MAX_OBJECT_ID = 60;
    
    /**
     * Enemy ids must lie in 0 to 59; larger ids index past the packed ints and throw.
     */
    public static final int MAX_ENEMYS_PER_VALUE = 10;
    
    public static final int MAX_OBJECTS_PER_VALUE = 15;
    
    /**
     * Per area, a Vector2D list of (object id, item index) placements, kept null until the area is
     * first initialised or loaded.
     */
    public Vector[] itemInObjectLocations = new Vector[MAX_AREAS];
    
    /**
     * The same kind of list for enemies, as (enemy id, item index) pairs.
     */
    public Vector[] itemInEnemyLocations = new Vector[MAX_AREAS];
    
    /**
     * Indexed [area][id / 10], giving 6 ints per area.
     */
    public int[][] enemyStatus;
    
    /**
     * Indexed [area][id / 15], giving 4 ints per area.
     */
    public int[][] interactiveObjectsStatus;
    
    // <areaindex><objectindex>
    
    public WorldStatusManager()
    {
        enemyStatus = new int[MAX_AREAS][MAX_ENEMY_ID / MAX_ENEMYS_PER_VALUE];
        interactiveObjectsStatus = new int[MAX_AREAS][MAX_OBJECT_ID / MAX_OBJECTS_PER_VALUE];
    }
    
    /**
     * allowRespawn gates whether dead, already-looted enemies may come back on this entry.
     * Game.areaEnterTimeSeed must already be set for this entry, because the cash drops are
     * replayed from it.
     */
    public void updateArea( GameObjectManager gom, int screenIndex, boolean allowRespawn )
    {
        // game triggers from 1600 on mark areas whose item placement has been initialised
        if( !Game.gtm.getGameTrigger( 1600 + screenIndex ) )
        {
            
            // init
            
            itemInObjectLocations[screenIndex] = new Vector();
            itemInEnemyLocations[screenIndex] = new Vector();
            
            Vector objectPool = gom.gameObjectsInteractive;
            Vector enemyPool = gom.gameObjectsINC;
            
            int a, b;
            
            int objectPoolSize = gom.gameObjectsInteractive.size();
            int enemyPoolSize = gom.gameObjectsINC.size();
            int itemObjectPoolSize = GameDesignAreas.randomObjectItems.size();
            int itemEnemyPoolSize = GameDesignAreas.randomEnemyItems.size();
            
            // These counts must not exceed the item pool sizes, or the probing loops below never
            // find a free index.
            int objectsNeeded = GameDesignAreas.pickForRandomObjects;
            int enemysNeeded = GameDesignAreas.pickForRandomEnemys;
            
            // track used item indexes in separate arrays
            
            boolean[] objectUsed = new boolean[itemObjectPoolSize];
            boolean[] enemyUsed = new boolean[itemEnemyPoolSize];
            for( a = 0; a < itemObjectPoolSize; a++ )
            {
                objectUsed[a] = false;
            }
            for( a = 0; a < itemEnemyPoolSize; a++ )
            {
                enemyUsed[a] = false;
            }
            
            // here we pick slots for items to contain
            
            Util.setRandomSeed();
            
            // Marks objectsNeeded distinct item indexes by linear probing. With a pool of 5 and
            // index 4 taken, a draw of 4 wraps to 0.
            for( a = 0; a < objectsNeeded; a++ )
            {
                b = Util.random( itemObjectPoolSize );
                while( objectUsed[b] ) b = ( b + 1 ) % itemObjectPoolSize;
                objectUsed[b] = true;
            }
            
            for( a = 0; a < enemysNeeded; a++ )
            {
                b = Util.random( itemEnemyPoolSize );
                while( enemyUsed[b] ) b = ( b + 1 ) % itemEnemyPoolSize;
                enemyUsed[b] = true;
            }
            
            // fixed items
            if( GameDesignAreas.fixedItemInObjectsPlacementList != null )
            {
                // The placement list holds flat (id, item) pairs, so a list {7, 2} stores
                // Vector2D(7, 66), which later resolves to fixedItems index 2.
                for( a = 0; a < GameDesignAreas.fixedItemInObjectsPlacementList.length / 2; a++ )
                {
                    itemInObjectLocations[screenIndex].addElement( new Vector2D( GameDesignAreas.fixedItemInObjectsPlacementList[a * 2],
                            GameDesignAreas.fixedItemInObjectsPlacementList[a * 2 + 1] + FIXED_ITEM ) );
                }
            }
            if( GameDesignAreas.fixedItemInEnemysPlacementList != null )
            {
                for( a = 0; a < GameDesignAreas.fixedItemInEnemysPlacementList.length / 2; a++ )
                {
                    itemInEnemyLocations[screenIndex].addElement( new Vector2D( GameDesignAreas.fixedItemInEnemysPlacementList[a * 2],
                            GameDesignAreas.fixedItemInEnemysPlacementList[a * 2 + 1] + FIXED_ITEM ) );
                }
            }
            // now we pick the objects
            
            int slot = 0;
            
            // Chosen containers are random, but the item indexes are handed out in ascending
            // order, because slot walks forward to the next marked index. The loop needs at least
            // one container with an empty inventory, or it never ends.
            for( a = 0; a < objectsNeeded; a++ )
            {
                Vector2D pick = null;
                GameObjectInteractive io;
                boolean done = false;
                while( !done )
                {
                    b = Util.random( objectPoolSize );
                    io = (GameObjectInteractive)objectPool.elementAt( b );
                    if( io.isContainer )
                    {
                        if( io.inventory.items.size() == 0 ) // has not been randomised to contain another random item and
                        // does not originally contain one
                        {
                            while( objectUsed[slot] == false ) ++slot;
                            pick = new Vector2D( io.id, slot );
                            itemInObjectLocations[screenIndex].addElement( pick );
                            done = true;
                            slot++;
                        }
                    }
                }
            }
            // and we pick the enemies
            slot = 0;
            for( a = 0; a < enemysNeeded; a++ )
            {
                Vector2D pick = null;
                MovingObjectINC me;
                boolean done = false;
                while( !done )
                {
                    b = Util.random( enemyPoolSize );
                    me = (MovingObjectINC)enemyPool.elementAt( b );
                    
                    // Only enemies that are both aggressive and auto-targeting receive random
                    // items, and at least one must have an empty inventory for the loop to finish.
                    if( me.isAggressive && me.isAutoTarget )
                    {
                        if( me.inventory.items.size() == 0 ) // has not been randomised to contain another random item and
                                                             // does not originally contain one
                        {
                            while( enemyUsed[slot] == false ) ++slot;
                            pick = new Vector2D( me.id, slot );
                            itemInEnemyLocations[screenIndex].addElement( pick );
                            done = true;
                            slot++;
                        }
                    }
                }
            }
            
            // store the aggressive state of all enemies
            
            for( b = 0; b < gom.gameObjectsINC.size(); b++ )
            {
                // The aggressive flag is set for aggressive enemies and cleared for the others, so
                // later visits restore each one's starting state.
                MovingObjectINC me = (MovingObjectINC)gom.gameObjectsINC.elementAt( b );
                if( me.isAggressive )
                {
                    setINCStatus( screenIndex, me.id, ENEMY_FLAG_AGGRESSIVE, true );
                }
                else
                {
                    setINCStatus( screenIndex, me.id, ENEMY_FLAG_AGGRESSIVE, false );
                }
            }
            
            // Setting the trigger makes this block run once per area; save writes the placements
            // only for areas whose trigger is set.
            Game.gtm.setGameTrigger( 1600 + screenIndex );
        }
        
        // evaluate items
        for( int i = 0; i < itemInObjectLocations[screenIndex].size(); i++ )
        {
            // Each placement adds its item to every object whose id matches. Items are added again
            // on each entry, so the lists must shrink (see setStatus) once a container is used.
            Vector2D pair = (Vector2D)itemInObjectLocations[screenIndex].elementAt( i );
            int source = pair.x;
            int itemSlot = pair.y;
            
            for( int j = 0; j < gom.gameObjectsInteractive.size(); j++ )
            {
                GameObjectInteractive io = (GameObjectInteractive)gom.gameObjectsInteractive.elementAt( j );
                if( io.id == source )
                {
                    // Slots below 64 come from the random pool; 64 and above come from the fixed
                    // list.
                    if( itemSlot < FIXED_ITEM )
                    {
                        io.inventory.items.addElement( GameDesignAreas.randomObjectItems.elementAt( itemSlot ) );
                    }
                    else
                    {
                        io.inventory.items.addElement( GameDesignAreas.fixedItems.elementAt( itemSlot - FIXED_ITEM ) );
                    }
                }
            }
        }
        
        for( int i = 0; i < itemInEnemyLocations[screenIndex].size(); i++ )
        {
            Vector2D pair = (Vector2D)itemInEnemyLocations[screenIndex].elementAt( i );
            int source = pair.x;
            int itemSlot = pair.y;
            for( int j = 0; j < gom.gameObjectsINC.size(); j++ )
            {
                MovingObjectINC me = (MovingObjectINC)gom.gameObjectsINC.elementAt( j );
                if( me.id == source )
                {
                    if( itemSlot < FIXED_ITEM )
                    {
                        me.inventory.items.addElement( GameDesignAreas.randomEnemyItems.elementAt( itemSlot ) );
                    }
                    else
                    {
                        me.inventory.items.addElement( GameDesignAreas.fixedItems.elementAt( itemSlot - FIXED_ITEM ) );
                    }
                }
            }
        }
        
        // now we tell the enemys to change to aggressive
        
        for( int j = 0; j < gom.gameObjectsINC.size(); j++ )
        {
            MovingObjectINC me = (MovingObjectINC)gom.gameObjectsINC.elementAt( j );
            // Enemies with dialog 0 are made aggressive, and the flag is recorded, so the restore
            // step below also keeps them aggressive.
            if( me.dialog == 0 )
            {
                setINCStatus( screenIndex, me.id, ENEMY_FLAG_AGGRESSIVE, true );
                me.setAggressive( true );
            }
        }
        
        // evaluate status of enemys
        
        // cash drops are derived from the area enter seed so we dont need to save them
        
        int[] enemysCash = new int[MAX_ENEMY_ID];
        // Seeding from the area-enter seed makes the cash sequence repeat for the same seed. Both
        // random calls run for every id, so each id's amount does not depend on earlier drop
        // outcomes.
        Util.setSeed( Game.areaEnterTimeSeed );
        for( int i = 0; i < MAX_ENEMY_ID; i++ )
        {
            // With min 10 and max 30 this is random(20) + 10, giving 10 to 29; ids that miss the
            // drop chance keep 0.
            int cash = Util.random( GameDesignAreas.maxCashPerEnemy - GameDesignAreas.minCashPerEnemy ) + GameDesignAreas.minCashPerEnemy;
            if( Util.random( 100 ) < GameDesignAreas.chanceForCashDrop )
            {
                enemysCash[i] = cash;
            }
        }
        
        for( int i = 0; i < gom.gameObjectsINC.size(); i++ )
        {
            MovingObjectINC me = (MovingObjectINC)gom.gameObjectsINC.elementAt( i );
            int enemyId = me.id;
            // Dead enemies either stay as a lootable corpse, respawn, or are removed; living ones
            // only get their stored aggression back.
            if( getINCStatus( screenIndex, enemyId, ENEMY_FLAG_DEAD ) )
            {
                // A dead enemy that is not looted and still carries items is shown lying down as
                // loot rather than replaying its death.
                if( !getINCStatus( screenIndex, enemyId, ENEMY_FLAG_LOOTED ) && me.inventory.items.size() != 0 )
                {
                    me.isDead = true;
                    me.deathFX = 0;
                    me.isInDyingAnimationCounterMax = 9999;
                    me.isInDyingAnimationCounter = 0;
                    me.layDownForDraworder();
                    me.convertToLoot();
                }
                else
                {
                    // enemy can respawn if allowed
                    if( me.respawnChance > Util.random( 100 ) && allowRespawn )
                    {
                        // resurrect
                        setINCStatus( screenIndex, enemyId, ENEMY_FLAG_DEAD, false );
                        // Reached when respawnChance exceeds a 0–99 draw (respawnChance 25 gives
                        // 25%) and respawn is allowed; the draw is taken even when respawn is not
                        // allowed. The respawned enemy carries that id's seeded cash, which may be
                        // 0.
                        me.inventory.addItem( new InventoryItemCash( enemysCash[me.id] ) );
                        
                    }
                    else
                    {
                        // remove enemy
                        gom.gameObjectsINC.removeElementAt( i );
                        // The enemy is also taken out of the draw order, and the index steps back
                        // so the element shifted into position i is not skipped.
                        gom.gameObjectsDraworder.removeElement( me );
                        i--;
                    }
                    
                }
            }
            else
            {
                // restore the stored aggressive state
                if( getINCStatus( screenIndex, enemyId, ENEMY_FLAG_AGGRESSIVE ) )
                {
                    me.isAggressive = true;
                }
                else
                {
                    me.isAggressive = false;
                }
            }
        }
        
        // evaluate status of objects
        
        for( int i = 0; i < gom.gameObjectsInteractive.size(); i++ )
        {
            GameObjectInteractive io = (GameObjectInteractive)gom.gameObjectsInteractive.elementAt( i );
            int objectId = io.id;
            if( getObjectStatus( screenIndex, objectId, OBJECT_FLAG_UNLOCKED ) )
            {
                io.isLocked = false;
            }
            if( getObjectStatus( screenIndex, objectId, OBJECT_FLAG_USED ) )
            {
                io.isUsed = true;
                if( io.isDoor )
                {
                    io.openDoor( Game.bm, false );
                }
                if( io.isContainer )
                {
                    io.inventory = null;
                }
            }
        }
        // Reseeds randomly so later game randomness does not follow the area-enter seed.
        Util.setRandomSeed();
    }
    
    /**
     * Returns true if any bit of flag is set for the enemy. Packed values stay below bit 31, so
     * the masked result is never negative.
     */
    public boolean getINCStatus( int screenIndex, int enemyId, int flag )
    {
        int byteIndex = enemyId / MAX_ENEMYS_PER_VALUE;
        int bitIndex = enemyId % MAX_ENEMYS_PER_VALUE;
        
        // For example, id 17 with ENEMY_FLAG_LOOTED is int 1, position 7: 2097152 * 2 = 4194304,
        // which is bit 22.
        int value = enemyValueLookup[bitIndex] * flag;
        
        return ( enemyStatus[screenIndex][byteIndex] & value ) > 0;
        
    }
    
    public boolean getObjectStatus( int screenIndex, int objectId, int flag )
    {
        // For example, id 16 is int 1, position 1, so OBJECT_FLAG_USED is 4 * 2 = 8, which is bit
        // 3.
        int byteIndex = objectId / MAX_OBJECTS_PER_VALUE;
        int bitIndex = objectId % MAX_OBJECTS_PER_VALUE;
        
        int value = objectValueLookup[bitIndex] * flag;
        
        return ( interactiveObjectsStatus[screenIndex][byteIndex] & value ) > 0;
        
    }
    
    /**
     * Sets or clears the flag bits of one enemy without touching its neighbours in the same int.
     */
    public void setINCStatus( int screenIndex, int enemyId, int flag, boolean set )
    {
        int byteIndex = enemyId / MAX_ENEMYS_PER_VALUE;
        int bitIndex = enemyId % MAX_ENEMYS_PER_VALUE;
        
        int value = enemyValueLookup[bitIndex] * flag;
        
        if( set )
        {
            enemyStatus[screenIndex][byteIndex] |= value;
        }
        else
        {
            // Subtracting from 0x7fffffff builds a mask with every bit except value's bits (and
            // bit 31) set, so only those bits are cleared.
            enemyStatus[screenIndex][byteIndex] &= ( 0x7fffffff - value );
        }
    }
    
    /**
     * Object counterpart of setINCStatus, using two-bit groups.
     */
    public void setObjectStatus( int screenIndex, int objectId, int flag, boolean set )
    {
        int byteIndex = objectId / MAX_OBJECTS_PER_VALUE;
        int bitIndex = objectId % MAX_OBJECTS_PER_VALUE;
        
        int value = objectValueLookup[bitIndex] * flag;
        
        if( set )
        {
            interactiveObjectsStatus[screenIndex][byteIndex] |= value;
        }
        else
        {
            interactiveObjectsStatus[screenIndex][byteIndex] &= ( 0x7fffffff - value );
        }
    }
    
    /**
     * Looks up the object by identity in the manager's lists to get its id. If it is not found, id
     * stays -1 and nothing is recorded.
     */
    public void setStatus( GameObjectManager gom, int screenIndex, GameObject go, int flag, boolean set )
    {
        boolean isINC = ( go instanceof MovingObjectINC );
        MovingObjectINC me;
        GameObjectInteractive io;
        int id = -1;
        
        if( isINC )
        {
            for( int i = 0; i < gom.gameObjectsINC.size(); i++ )
            {
                me = (MovingObjectINC)gom.gameObjectsINC.elementAt( i );
                if( me == go )
                {
                    id = me.id;
                }
            }
            if( id >= 0 )
            {
                setINCStatus( screenIndex, id, flag, set );
                // Dropping a looted enemy's placements stops updateArea from handing it items
                // again on later entries.
                if( flag == ENEMY_FLAG_LOOTED && set ) // a looted enemy keeps no item placements
                {
                    me = (MovingObjectINC)go;
                    for( int i = 0; i < itemInEnemyLocations[screenIndex].size(); i++ )
                    {
                        Vector2D item = (Vector2D)itemInEnemyLocations[screenIndex].elementAt( i );
                        if( me.id == item.x )
                        {
                            itemInEnemyLocations[screenIndex].removeElementAt( i );
                            i--;
                        }
                    }
                }
            }
        }
        // Interactive objects are handled separately and reuse id, which is still -1 unless set by
        // the enemy branch.
        if( go instanceof GameObjectInteractive )
        {
            for( int i = 0; i < gom.gameObjectsInteractive.size(); i++ )
            {
                io = (GameObjectInteractive)gom.gameObjectsInteractive.elementAt( i );
                if( io == go )
                {
                    id = io.id;
                }
            }
            if( id >= 0 )
            {
                setObjectStatus( screenIndex, id, flag, set );
                // Only used containers lose their placements, since updateArea also discards their
                // inventory.
                if( flag == OBJECT_FLAG_USED && set )
                {
                    io = (GameObjectInteractive)go;
                    if( io.isContainer )
                    {
                        for( int i = 0; i < itemInObjectLocations[screenIndex].size(); i++ )
                        {
                            Vector2D item = (Vector2D)itemInObjectLocations[screenIndex].elementAt( i );
                            if( io.id == item.x )
                            {
                                itemInObjectLocations[screenIndex].removeElementAt( i );
                                i--;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Writes each area in index order: a marker byte, then placements if the area was initialised,
     * then 6 enemy ints and 4 object ints. load must read in exactly this order.
     */
    public void save( DataOutputStream d )
    {
        for( int a = 0; a < MAX_AREAS; a++ )
        {
            try
            {
                if( Game.gtm.getGameTrigger( 1600 + a ) )
                {
                    // Counts, ids and item indexes go out as single bytes, and load reads them
                    // back signed, so values must lie in 0 to 127 to round-trip.
                    d.writeByte( 1 );
                    d.writeByte( itemInObjectLocations[a].size() );
                    for( int i = 0; i < itemInObjectLocations[a].size(); i++ )
                    {
                        Vector2D item = (Vector2D)itemInObjectLocations[a].elementAt( i );
                        d.writeByte( item.x );
                        d.writeByte( item.y );
                    }
                    d.writeByte( itemInEnemyLocations[a].size() );
                    for( int i = 0; i < itemInEnemyLocations[a].size(); i++ )
                    {
                        Vector2D item = (Vector2D)itemInEnemyLocations[a].elementAt( i );
                        d.writeByte( item.x );
                        d.writeByte( item.y );
                    }
                }
                else
                {
                    // Marker for an area that has not been initialised: no placement data follows,
                    // only the status ints.
                    d.writeByte( -1 );
                }
                for( int j = 0; j < MAX_ENEMY_ID / MAX_ENEMYS_PER_VALUE; j++ )
                    d.writeInt( enemyStatus[a][j] );
                for( int j = 0; j < MAX_OBJECT_ID / MAX_OBJECTS_PER_VALUE; j++ )
                    d.writeInt( interactiveObjectsStatus[a][j] );
            }
            catch( Throwable t )
            {
                // On any error, later areas are not written and the stream stops mid-record.
                HG.handleError( t, "write MovingGameObject INCs" );
                break;
            }
        }
    }
    
    /**
     * Mirrors save. Areas whose marker is not 1 keep their current placement lists, but their
     * status ints are always overwritten.
     */
    public void load( DataInputStream d )
    {
        for( int a = 0; a < MAX_AREAS; a++ )
        {
            try
            {
                byte b = d.readByte();
                if( b == 1 )
                {
                    itemInObjectLocations[a] = new Vector();
                    itemInEnemyLocations[a] = new Vector();
                    // A count read from a byte above 127 would come back negative, and the loop
                    // would then add nothing.
                    byte size = d.readByte();
                    for( int i = 0; i < size; i++ )
                    {
                        byte x = d.readByte();
                        byte y = d.readByte();
                        Vector2D item = new Vector2D( x, y );
                        itemInObjectLocations[a].addElement( item );
                    }
                    size = d.readByte();
                    for( int i = 0; i < size; i++ )
                    {
                        byte x = d.readByte();
                        byte y = d.readByte();
                        Vector2D item = new Vector2D( x, y );
                        itemInEnemyLocations[a].addElement( item );
                    }
                }
                // The status ints follow whether or not placement data was present, matching save.
                for( int j = 0; j < MAX_ENEMY_ID / MAX_ENEMYS_PER_VALUE; j++ )
                    enemyStatus[a][j] = d.readInt();
                for( int j = 0; j < MAX_OBJECT_ID / MAX_OBJECTS_PER_VALUE; j++ )
                    interactiveObjectsStatus[a][j] = d.readInt();
            }
            catch( Throwable t )
            {
                // As in save, an error stops loading, and the remaining areas keep their previous
                // state.
                HG.handleError( t, "write MovingGameObject INCs" );
                break;
            }
        }
    }
}
