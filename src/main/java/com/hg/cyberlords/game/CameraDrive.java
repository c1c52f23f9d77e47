/*
 * Plays a scripted camera tour: entries passed to add are visited in order by setting
 * Game.gotoCameraX/Y to the entry's position minus the selector offset. run is called repeatedly;
 * it waits until the camera has reached the target, counts HG.CURRENT_DELAY up to timeToLast,
 * moves to the next entry, and returns true once the last entry is passed. Unless showOnly is set,
 * an interactive object or MovingObjectINC is acted on once the camera has arrived at it. Creating
 * an instance switches Game.cameraDriveMode on.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.sound.Sound;

import java.util.Vector;

public class CameraDrive {

    //route data
    public Vector visits;
    public int timeToLast;
    public boolean showOnly;
    //current status
    public int currentTimer;
    public int currentPosition;
    public int maxPosition;
    public boolean fastRun;
    public boolean positionReached;
    public int oldX;
    public int oldY;

    public CameraDrive(int timeToLast, int oldX, int oldY, boolean showOnly) {
        this.timeToLast = timeToLast;
        this.oldX = oldX;
        this.oldY = oldY;
        this.showOnly = showOnly;

        visits = new Vector();

        // Starting at -1 with the timer already at timeToLast makes the first run call move
        // straight to entry 0.
        currentPosition = -1;
        maxPosition = 0;
        currentTimer = timeToLast;
        positionReached = true;
        fastRun = false;
        Game.cameraDriveMode = true;
    }

    /**
     * maxPosition counts the added entries, mirroring visits.size().
     */
    public void add(Object o) {
        visits.addElement(o);
        maxPosition++;
    }

    public boolean run() {
        boolean end = false;
        if (positionReached) {
            // Open door watched
            if (currentPosition >= 0 && currentTimer == 0 && !showOnly) {
                Object last = visits.elementAt(currentPosition);
                if (last instanceof GameObjectInteractive) {
                    GameObjectInteractive o = (GameObjectInteractive) last;
                    if (o.isLocked) {
                        Sound.queueSound(24);
                    }
                    Game.wsm.setStatus(Game.gom, Game.area, o, 1, true);
                    o.isLocked = false;

                    // Check all other parts of the door too
                    if (o.isDoor) {
                        Vector2D doorSize = o.getDoorSize(Game.bm, o.x, o.y);
                        GameObjectInteractive p;
                        for (int x = doorSize.x; x <= doorSize.y; x++) {
                            p = (GameObjectInteractive) Game.gom.getObjectAt(x * Game.realTilesize, o.y);
                            p.openDoor(Game.bm, true);
                            Game.wsm.setStatus(Game.gom, Game.area, p, 2, true);
                            Game.wsm.setStatus(Game.gom, Game.area, p, 1, true);
                            Sound.queueSound(28);
                        }
                        Game.nm.addNodesForDoor(doorSize, o.y);
                    }
                }
                if (last instanceof MovingObjectINC) {
                    ((MovingObjectINC) last).hitPoints = 0;
                }

            }

            currentTimer += HG.CURRENT_DELAY;
            // fastRun skips the dwell time and, further down, snaps the camera straight to the
            // target.
            if (currentTimer >= timeToLast || fastRun) {
                currentTimer = 0;
                currentPosition++;
                if (currentPosition >= maxPosition) {
                    end = true;
                } else {
                    Object next = visits.elementAt(currentPosition);
                    if (next instanceof Vector2D) {
                        Vector2D position = (Vector2D) next;

                        Game.gotoCameraX = position.x;
                        Game.gotoCameraY = position.y;
                        Game.gotoCameraX -= Game.selectorX;
                        Game.gotoCameraY -= Game.selectorY;

                    }
                    if (next instanceof GameObjectInteractive) {
                        GameObjectInteractive o = (GameObjectInteractive) next;

                        //if object is used (animating) => wait for animation
                        if (o.isUsed) {
                            // A used object gets no camera move. Setting the timer above
                            // timeToLast both skips its action (the timer is not 0) and lets the
                            // next call move on to the following entry.
                            currentTimer = timeToLast + 1;
                        } else {
                            Game.gotoCameraX = o.x;
                            Game.gotoCameraY = o.y;
                            Game.gotoCameraX -= Game.selectorX;
                            Game.gotoCameraY -= Game.selectorY;
                        }
                    }
                    if (next instanceof MovingObjectINC) {
                        MovingObjectINC o = (MovingObjectINC) next;

                        Game.gotoCameraX = o.x;
                        Game.gotoCameraY = o.y;
                        Game.gotoCameraX -= Game.selectorX;
                        Game.gotoCameraY -= Game.selectorY;
                    }
                    if (fastRun) {
                        Game.cameraX = Game.gotoCameraX;
                        Game.cameraY = Game.gotoCameraY;
                    }

                }
                positionReached = false;
            }
        }

        // The target counts as reached only when the camera matches it exactly on both axes.
        if (Game.cameraX == Game.gotoCameraX && Game.cameraY == Game.gotoCameraY) {
            positionReached = true;
        }

        return end;

    }
}
