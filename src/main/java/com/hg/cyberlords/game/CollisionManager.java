package com.hg.cyberlords.game;

import java.util.Vector;

/**
 * Keeps axis-aligned boxes and reports the first one a box would touch. Results are indices into
 * coList, valid only until the list changes.
 */
public class CollisionManager {

    /**
     * Only pairs whose start corners are under 3 tiles apart in x and 2 in y are tested, measured
     * before any virtual offset. Larger boxes or large offsets can miss contacts.
     */
    public static int MAX_COLLISION_SIZE_X = Game.realTilesize * 3; //objects farther apart than this are not tested
    public static int MAX_COLLISION_SIZE_Y = Game.realTilesize * 2; //objects farther apart than this are not tested
    public static int COLLISION_WITH_BGM = 999; //value that shoud collide with backgroundmap
    Vector coList;
    GameObjectManager gom;
    BackgroundMap bgm;
    boolean checkBackgroundMapCollisions;
    boolean ignoreSameUnitGroup;

    public CollisionManager(BackgroundMap bgm, boolean checkBackgroundMapCollisions, boolean ignoreSameGroup) {
        coList = new Vector();
        this.bgm = bgm;
        this.checkBackgroundMapCollisions = checkBackgroundMapCollisions;
        this.ignoreSameUnitGroup = ignoreSameGroup;
    }

    public CollisionObject createCollisionObject(Object o) {
        CollisionObject c = null;
        if (o instanceof MovingObjectHero) {
            MovingObjectHero p = (MovingObjectHero) o;
            if (p.kind == 0) {
                // One-tile box with its bottom centre at (x, y); with tile size 16, x 100 and y
                // 200 give 92..108 by 184..200. Other kinds get null, which is not added.
                c = new CollisionObject(p.x - (Game.realTilesize / 2), p.y - (Game.realTilesize), Game.realTilesize, Game.realTilesize,
                        0, false);
            }
        }
        if (o instanceof GameObjectDecoration) {
            GameObjectDecoration p = (GameObjectDecoration) o;
            if (p.kind == 0) {
                c = new CollisionObject(p.x - (Game.realTilesize / 2), p.y - (Game.realTilesize), Game.realTilesize, Game.realTilesize,
                        0, false);
            }
        }

        addCollisionObject(c);
        return c;
    }

    public void addCollisionObject(CollisionObject o) {
        if (o != null) {
            coList.addElement(o);
        }
    }

    public void removeCollisionObject(Object o) {
        // CollisionObject does not override equals, so only the same instance is removed.
        coList.removeElement(o);
    }

    /**
     * Test if the given object collides when shifted by the given offset
     *
     * @param a Object to test collision with
     * @param virtualOffX Shift of the given object in X direction
     * @param virtualOffY Shift of the given object in Y direction
     * @return Object index that the given one collides with. If no collision
     * occurs, -1 will be returned.
     */
    public int testAdvancedCollision(CollisionObject a, int virtualOffX, int virtualOffY) {
        return testCollision(a, virtualOffX, virtualOffY);
    }

    /**
     * Test if a collision with the current object list occours
     *
     * @param testObject Object to test
     * @return Object index that testObject collides with. If testObject not
     * collides, -1 will be returned.
     */
    public int testBasicCollision(CollisionObject testObject) {
        return testCollision(testObject, 0, 0);
    }

    /**
     * Main collision detection program to test a given box with a virtual shift
     * (used for testAdvancedCollision) and a small list of objects.
     *
     * @param a Main collision object
     * @param virtualOffX Shift of the given object in X direction
     * @param virtualOffY Shift of the given object in Y direction
     * @return Object index that a collides with. If a not collides,
     * -1 will be returned.
     */
    public int testCollision(CollisionObject a, int virtualOffX, int virtualOffY) {
        int tested = -1;
        int touched = -1;

        //check object to object collisions
        for (int i = 0; i < coList.size(); i++) {
            CollisionObject b = (CollisionObject) coList.elementAt(i);
            // Skips the box itself and, unless ignoreSameUnitGroup, its own unit group.
            if (b != a && (b.unitGroup != a.unitGroup || ignoreSameUnitGroup)) {
                //only test if object has similar position (for better performance)
                if (Math.abs(b.startX - a.startX) < MAX_COLLISION_SIZE_X
                        && Math.abs(b.startY - a.startY) < MAX_COLLISION_SIZE_Y) {
                    tested = i; // object number who was tested
                    // First pass checks corners of b inside a shifted by the offset, done by
                    // shifting b the other way.
                    if (boxCheck(b, a, -virtualOffX, -virtualOffY)) { // determine if collision between A and B
                        touched = tested; // object number that is touched

                        break; // if a collision is detected once, it's enough for our plan
                    }
                }
            }
        }
        // no corner of b lies in a: check the corners of a against b too
        if (touched == -1 && tested != -1) {
            // This pass catches a lying wholly inside b. Boxes that cross without either having a
            // corner inside the other are not reported.
            for (int i = 0; i < coList.size(); i++) {
                CollisionObject b = (CollisionObject) coList.elementAt(i);
                if (b != a && (b.unitGroup != a.unitGroup || ignoreSameUnitGroup) && Math.abs(b.startX - a.startX) < MAX_COLLISION_SIZE_X && Math.abs(b.startY - a.startY) < MAX_COLLISION_SIZE_Y) {
                    if (boxCheck(a, b, virtualOffX, virtualOffY)) { // determine if collision between A and B
                        tested = i; // object which was tested
                        touched = tested;

                        break; // if a collision is found again, it's enough.
                    }
                }
            }
        }

        return touched;
    }

    //check if a corner of box a lies within box b
    public boolean boxCheck(CollisionObject a, CollisionObject b, int virtualOffX, int virtualOffY) {
        // Edges are inclusive, so boxes that only share an edge collide: endX 16 touches startX
        // 16.
        if ((a.startX + virtualOffX >= b.startX && a.startX + virtualOffX <= b.endX && a.endY + virtualOffY >= b.startY && a.endY + virtualOffY <= b.endY)
                || (a.startX + virtualOffX >= b.startX && a.startX + virtualOffX <= b.endX && a.startY + virtualOffY >= b.startY && a.startY + virtualOffY <= b.endY)
                || (a.endX + virtualOffX >= b.startX && a.endX + virtualOffX <= b.endX && a.startY + virtualOffY >= b.startY && a.startY + virtualOffY <= b.endY)
                || (a.endX + virtualOffX >= b.startX && a.endX + virtualOffX <= b.endX && a.endY + virtualOffY >= b.startY && a.endY + virtualOffY <= b.endY)) {
            return true;
        }
        return false;
    }
}
