/*
 * Collects waypoints into seven kinds and orders each kind into a route. createNewWayPoint
 * converts tile positions to tile-centre coordinates and adds them to that kind's vector.
 * createRoutes picks a start point, then orders the rest by repeatedly taking the cheapest
 * reachable remaining point through Game.nm, emptying the vectors as it goes. findClosest searches
 * the built routes for the cheapest reachable point from a position.
 */
package com.hg.cyberlords.game;

import java.util.Vector;

public class WayPointManager {

    public static final int MAX_WAY_POINT_KINDS = 7;

    public Vector[] wayPointCollections;

    public WayPoint[][] wayPointRoutes;

    /**
     * For each kind, whether the route has no end point with a single connection; set by
     * createRoutes.
     */
    public boolean[] isCircle;

    public WayPointManager() {
        wayPointCollections = new Vector[MAX_WAY_POINT_KINDS];
        wayPointRoutes = new WayPoint[MAX_WAY_POINT_KINDS][];
        isCircle = new boolean[MAX_WAY_POINT_KINDS];
        // init
        for(int i = 0; i < MAX_WAY_POINT_KINDS; i++) {
            wayPointCollections[i] = new Vector();
        }
    }

    public void createNewWayPoint(int tileX, int tileY, int kind) {
        // This is the centre of the tile; with realTilesize 16, tile 3 gives 56.
        WayPoint wp = new WayPoint(tileX * Game.realTilesize + Game.realTilesize / 2,
                tileY * Game.realTilesize + Game.realTilesize / 2);
        wayPointCollections[kind].addElement(wp);
    }

    public void createRoutes() {
        for(int i = 0; i < MAX_WAY_POINT_KINDS; i++) {
            if(wayPointCollections[i].size() > 0) {
                // copy to array
                WayPoint[] array = new WayPoint[wayPointCollections[i].size()];
                    for(int j = 0; j < array.length; j++) {
                        WayPoint refP = (WayPoint)wayPointCollections[i].elementAt(j);
                        array[j] = new WayPoint(refP.x, refP.y);
                    }

                if(array.length <= 2) {
                    isCircle[i] = true;
                }

                // found the best starting point
                // - check how many connections exist to other way points
                int maxIndex = 0;
                // Counts, for each point, how many other points connect to it; any point with
                // exactly one connection marks the route as not a circle and becomes the start,
                // with the last such point winning. If there is no such point, the start stays at
                // index 0.
                if(array.length > 2) {
                    isCircle[i] = true;
                    for(int j = 0; j < array.length; j++) {
                        int connectionCount = 0;
                        for(int k = 0; k < array.length; k++) {
                            if(j == k) {
                                continue;
                            }
                            if(Game.nm.hasConnection(array[j].x, array[j].y, array[k].x, array[k].y, false)) {
                                connectionCount++;
                            }
                        }
                        if(connectionCount == 1) {
                            // a way point with a single connection is an end of the route
                            isCircle[i] = false;
                            maxIndex = j;
                        }
                    }
                }

                // find the closest way point to the starting point
                WayPoint tempWayPoint = null;
                wayPointRoutes[i] = new WayPoint[array.length];
                // Indexes in array and in the vector still match here, because nothing has been
                // removed yet.
                WayPoint refPoint = (WayPoint)wayPointCollections[i].elementAt(maxIndex);
                wayPointRoutes[i][0] = new WayPoint(refPoint.x, refPoint.y);
                wayPointCollections[i].removeElementAt(maxIndex);
                WayPoint lastPoint = wayPointRoutes[i][0];
                int waypointCounter = 1;
                // Greedy nearest-neighbour ordering: each pass appends the lowest-cost remaining
                // point reachable from the last point added, so the route gets one slot for each
                // collected point.
                while (wayPointCollections[i].size() > 0) {
                    int currentCosts = 99999999;
                    for(int j = 0; j < wayPointCollections[i].size(); j++) {
                        refPoint = (WayPoint)wayPointCollections[i].elementAt(j);
                        if (Game.nm.hasConnection(lastPoint.x, lastPoint.y, refPoint.x, refPoint.y, true)) {
                            int tempCosts = Game.nm.getCosts(lastPoint.x, lastPoint.y, refPoint.x, refPoint.y);
                            if (tempCosts < currentCosts) {
                                currentCosts = tempCosts;
                                tempWayPoint = refPoint;
                            }
                        }
                    }
                    // and add it to the route
                    wayPointRoutes[i][waypointCounter] = new WayPoint(tempWayPoint.x, tempWayPoint.y);
                    wayPointCollections[i].removeElement(tempWayPoint);
                    // use as new refPoint
                    lastPoint = wayPointRoutes[i][waypointCounter];
                    // increment
                    waypointCounter++;
                }
            }

        }
    }

    public Vector2D findClosest(int x, int y, byte filterKind) {
        int currentCost = 99999;
        int currentKind = -1;
        int currentIndex = 0;
        for(int i = 0; i < MAX_WAY_POINT_KINDS; i++) {
            // A filterKind of -1 searches all kinds; kinds with no built route are skipped.
            if((filterKind == -1 || filterKind == i) && wayPointRoutes[i] != null) {
                for(int j = 0; j < wayPointRoutes[i].length; j++) {
                    if (Game.nm.hasConnection(x, y, wayPointRoutes[i][j].x, wayPointRoutes[i][j].y, true)) {
                        int tempCosts = Game.nm.getCosts(x, y, wayPointRoutes[i][j].x, wayPointRoutes[i][j].y);
                        if (tempCosts < currentCost) {
                            currentCost = tempCosts;
                            currentKind = i;
                            currentIndex = j;
                        }
                    }
                }
            }
        }
        // The kind stays -1 when no reachable point costs less than 99999, and the index is then
        // 0.
        return new Vector2D(currentKind, currentIndex);
    }
}
