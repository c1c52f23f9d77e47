package com.hg.cyberlords.game;

import com.hg.cyberlords.util.Util;

import java.util.Vector;

/** NodeManager is responsible for navigation inside the map and A* path finding. */
public class NodeManager {
	/** The map manager of this game. */
	public BasicMap bm;
	/** The background map of this game. */
	public BackgroundMap bgm;
	/** Amount of tiles of the map in x direction. */
	int mapWidth;
	/** Amount of tiles of the map in y direction. */
	int mapHeight;

	/** The nodes in this game. */
	Vector nodes = new Vector();
	/** The edges in this game. */
	Vector edges = new Vector();

	/** Helper field for the open list of the A* path finding. */
	Vector openList;
	/** Helper field for the closed list of the A* path finding. */
	Vector closedList;

	/** Start x position for the current area detection. */
	int roomStartX;
	/** Start y position for the current area detection. */
	int roomStartY;

	/** Index of the current area for the current area detection.*/
	byte globalID;
	
	/** Data structure to store the area index of each field in the whole map. */
	byte[][] areaMap;
	/** Data structure to store walls which have been detected already when adding nodes. */
	byte[][] wallMap;
	
	/** Translation Table for the four possible directions. */
	public static final int[] directionMoveTranslate = {1, 0, 0, 1, -1, 0, 0, -1};

	/** Direction east. */
	public static final int DIRECTION_EAST = 0;
	/** Direction south. */
	public static final int DIRECTION_SOUTH = 1;
	/** Direction west. */
	public static final int DIRECTION_WEST = 2;
	/** Direction north. */
	public static final int DIRECTION_NORTH = 3;

	/** Constant indicating that the current node is not reachable from the starting node. */
	public static final int NEVER_REACHABLE = 63;
	
	/**
	 * Scans through the whole map and searches for walls. Then creates nodes from the walls.
	 */
	public void createNodesFromMap(BasicMap bm, BackgroundMap bgm) {
		// The map references are kept because addNode, hasConnection and the flood fill query them
		// after this call returns.
		this.bm = bm;
		this.bgm = bgm;

		mapHeight = bm.getHeight();
		mapWidth = bm.getWidth();

		// A fresh wallMap is needed per build: 0 means a wall tile not yet traced, a positive
		// value counts trace visits, and -1 marks a floor tile that already holds a node.
		wallMap = new byte[mapWidth][mapHeight];

		startAreaDetection();

		// Only wall tiles that no earlier contour visited start a trace, so each connected wall
		// outline is traced once.
		for (int y=0; y<bm.getHeight(); y++) {
			for (int x=0; x<bm.getWidth(); x++) {
				if (bm.getCategory(x, y) == 2 && wallMap[x][y] == 0) {
					getNodesForWalls(bm, x, y);
				}
			}
		}
		
		// Edges are built only after every wall node exists, so each pair is tested exactly once.
		createEdgesForAllNodes();
	}

	/**
	 * Searches for all floor fields in the map and detects areas/rooms.  
	 * 
	 * Each room is colored with an unique color. Implemented as a basic floodfill. 
	 */
	public void startAreaDetection() {
		// A new areaMap restarts the numbering; 0 means no area assigned. IDs are bytes, so a
		// count past 127 wraps to negative values.
		areaMap = new byte[mapWidth][mapHeight];
		byte areaID = 0;

		for (int x=0; x<bm.getWidth(); x++) {
			for (int y=0; y<bm.getHeight(); y++) {
				// Only categories 0 and 1 start a new area. Category 3 tiles are joined by the
				// fill but never seed an area of their own.
				if ((bm.getCategory(x, y) == 1 || bm.getCategory(x, y) == 0) && areaMap[x][y] == 0){
					roomStartX = x;
					roomStartY = y;
					areaID++;
					globalID = areaID;
					
					scanlineFillAreaDetection(roomStartX, roomStartY);
				}
			}
		}
	}
	
	/**
	 * Recursive function for filling rooms in the map with identical IDs.
	 *
	 * Each room has a unique ID. Algorithm is a basic floodfill variant. To increase speed a scanline
	 * algorithm is used. This way not each floor field is checked by itself. But the algorithm
	 * just gets to the border of the room and the fills it line by line (vertical lines are scanned
	 * to be the recursive 'step').
	 * 
	 * @param x start x tile position for recursively filling of the area
	 * @param y start y tile position for recursively filling of the area
	 */
	public void scanlineFillAreaDetection(int x, int y) {
		// Spans re-seed their neighbours, so stopping on an already coloured seed is what ends the
		// recursion.
		if (areaMap[x][y] == globalID) {
			return;
		}

		areaMap[x][y] = globalID;

		//Search for left edge
		int leftX = x;
		// Grow the span left over categories 0, 1 and 3 until the map border, a blocked tile or a
		// tile already in this area.
		while (leftX > 0 && areaMap[leftX-1][y] != globalID && (bm.getCategory(leftX-1, y) == 1 || bm.getCategory(leftX-1, y) == 0 || bm.getCategory(leftX-1, y) == 3)) {
			leftX--;
			areaMap[leftX][y] = globalID;
		}
		
		//Search for right edge
		int rightX = x;
		while (rightX < bm.getWidth()-1 && areaMap[rightX+1][y] != globalID && (bm.getCategory(rightX+1, y) == 1 || bm.getCategory(rightX+1, y) == 0 || bm.getCategory(rightX+1, y) == 3)) {
			rightX++;
			areaMap[rightX][y] = globalID;
		}

		//Starts next line check recursively (2x; above and below of current line)
		for (int direction=-1; direction<=1; direction+=2) {
			int scanPos = y + direction;
			
			boolean line = false;
			int line_min = -1;
			
			//Run from left to right in the new line
			for (int xPos=leftX; xPos<=rightX; xPos++) {
				// The row check sits inside the loop, so a row above or below the map skips the
				// whole span.
				if (scanPos > bm.getHeight()-1 || scanPos < 0) {
					continue;
				}

				// A blocked or already coloured tile closes the current run. Its leftmost tile
				// seeds a recursive fill, which widens the run in both directions by itself.
				if (areaMap[xPos][scanPos] == globalID || (bm.getCategory(xPos, scanPos) != 1 && bm.getCategory(xPos, scanPos) != 0 && bm.getCategory(xPos, scanPos) != 3)) {
					if (line) {
						line = false;
						scanlineFillAreaDetection(line_min, scanPos);
					}
					continue;
				}

				if (line) {
					continue;
				}

				line = true;
				line_min = xPos;
			}

			// A run that reaches rightX has no closing tile and is seeded here.
			if (line) {
				scanlineFillAreaDetection(line_min, scanPos);
			}
		} //Next scanline
	}

	/**
	 * Detects whether a field is a wall and creates nodes for walls if necessary. 
	 * 
	 * If the field is part of a wall the neighbor fields are also scanned to create a more useful
	 * set of nodes than just nodes for each field of the wall alone.
	 * 
	 * @param bm the currently loaded map manager
	 * @param x0 x tile position on the map to scan
	 * @param y0 y tile position on the map to scan.
	 */
	public void getNodesForWalls(BasicMap bm, int x0, int y0) {
		int x = x0;
		int y = y0;
		int dir = DIRECTION_EAST;
		
		//Array showing if a node should be added as corner node
		boolean[] addCornerNode = {true, true, true, true};
		
		/* Start direction of the wall contour
		 * 
		 * dir = 0 --> east  	(alpha=  0)
		 * dir = 1 --> south 	(alpha= 90)
		 * dir = 2 --> west 	(alpha=180)
		 * dir = 3 --> north 	(alpha=270)
		 */
		//Decide where to start the wall contour
		if (y < bm.getHeight()-1 && bm.getCategory(x, y+1) != 2 && wallMap[x][y+1] == 0) {
			// These tests run in the order south, west, north, east, and each overwrites dir. The
			// last open, untraced neighbour in that order sets the start direction, so east wins
			// when it qualifies.
			dir = DIRECTION_SOUTH;
		}
		if (y < bm.getHeight()-1 && bm.getCategory(x, y+1) == 2) {
			// Corner indices are 0 = (x-1,y-1), 1 = (x+1,y-1), 2 = (x+1,y+1), 3 = (x-1,y+1). A
			// wall next to the tile suppresses both diagonals on that side.
			addCornerNode[2] = false;
			addCornerNode[3] = false;
		}
		if (x > 0 && bm.getCategory(x-1, y) != 2 && wallMap[x-1][y] == 0) {
			dir = DIRECTION_WEST;
		}
		if (x > 0 && bm.getCategory(x-1, y) == 2) {
			addCornerNode[0] = false;
			addCornerNode[3] = false;
		}
		if (y > 0 && bm.getCategory(x, y-1) != 2 && wallMap[x][y-1] == 0) {
			dir = DIRECTION_NORTH;
		}
		if (y > 0 && bm.getCategory(x, y-1) == 2) {
			addCornerNode[0] = false;
			addCornerNode[1] = false;
		}
		if (x < bm.getWidth()-1 && bm.getCategory(x+1, y) != 2 && wallMap[x+1][y] == 0) {
			dir = DIRECTION_EAST;
		}
		if (x < bm.getWidth()-1 && bm.getCategory(x+1, y) == 2) {
			addCornerNode[1] = false;
			addCornerNode[2] = false;
		}

		//Add corner nodes for wall
		if (addCornerNode[0]) {
			addNodeAsFullField(x-1, y-1);
		}
		if (addCornerNode[1]) {
			addNodeAsFullField(x+1, y-1);
		}
		if (addCornerNode[2]) {
			addNodeAsFullField(x+1, y+1);
		}
		if (addCornerNode[3]) {
			addNodeAsFullField(x-1, y+1);
		}
		
		int moveX = 0;
		int moveY = 0;
		boolean finished = false;
		
		//Main loop to get all wall fields and add nodes
		while (!finished) {			
			// Candidates are tried relative to the heading: left turn (dir-1), straight, right
			// turn, then reverse (dir+2). This follows the wall with a left-hand rule.
			int direction = dir-1;
			int directionFound = 0;
			int fourDir = dir;

			//Check each field in this order: left, up, right, down
			//If no match occurs after these checks, the contour is finished.
			while (directionFound == 0) {
				// Java's % keeps the dividend's sign, so -1 % 4 is -1. Adding 4 maps it to 3,
				// which is north.
				fourDir = direction % 4;
				if (fourDir < 0) {
					fourDir += 4;
				}
				moveX = directionMoveTranslate[2 * fourDir];
				moveY = directionMoveTranslate[2 * fourDir + 1];
				int wallX = x + moveX;
				int wallY = y + moveY; 
	
				if (wallX >= 0 && wallX < bm.getWidth() && wallY >= 0 && wallY < bm.getHeight() && bm.getCategory(wallX, wallY) == 2) {
					if (direction == dir-1 && wallMap[wallX][wallY] == 0) {
						directionFound = 1;
					}
					if (direction == dir && wallMap[wallX][wallY] == 0) {
						directionFound = 1;
					}
					if (direction == dir+1 && wallMap[wallX][wallY] == 0) {
						directionFound = 1;
					}
					if (direction == dir+2 && wallMap[wallX][wallY] == 0) {
						directionFound = 1;
					}
				}
				if (directionFound == 0) {
					direction++;
					// If all four candidates fail, direction reaches dir+3, and that value ends
					// the contour.
					if (direction == dir+3) {
						directionFound = 1;
					}	
				}
			}
			
			//Add nodes. If there is a convex corner add two nodes to get a better path to inner corners.
			if (direction == dir-1 || direction == dir+1) {
				// On a turn, the node goes at heading offset minus turn offset. Heading east (1,0)
				// and turning north (0,-1) gives (x+1, y+1). Turning south gives (x+1, y-1).
				addNodeAsFullField(x + directionMoveTranslate[2 * dir] - directionMoveTranslate[2 * fourDir],
						   		   y + directionMoveTranslate[2 * dir + 1] - directionMoveTranslate[2 * fourDir + 1]);
			}
			if (direction == dir+2) {
				// On a reversal, both diagonals ahead get a node. Heading east gives (x+1, y+1)
				// and (x+1, y-1).
				addNodeAsFullField(x + directionMoveTranslate[2 * dir] + directionMoveTranslate[2 * dir + 1],
						  		   y + directionMoveTranslate[2 * dir + 1] + directionMoveTranslate[2 * dir]);
				
				addNodeAsFullField(x + directionMoveTranslate[2 * dir] - directionMoveTranslate[2 * dir + 1],
		   		   				   y + directionMoveTranslate[2 * dir + 1] - directionMoveTranslate[2 * dir]);
			}

			if (direction != dir+3) {
				// Any nonzero count keeps this tile from being picked again, whether by this trace
				// or a later one.
				wallMap[x][y]++;
			} else {
				finished = true;
			}

			x += moveX;
			y += moveY;
			// The next step keeps the heading that was just taken.
			dir = fourDir;
		}
	}

	/**
	 * Adds a node as a full field.
	 * @param nodeX field tile position x of the node
	 * @param nodeY field tile position y of the node
	 * @return true if node has been added, else false
	 */
	public boolean addNodeAsFullField(int nodeX, int nodeY) {
		// Converts a tile to its pixel centre. With a tile size of 16, tile 3 gives 3*16+8 = 56.
		return addNode(nodeX * Game.realTilesize + Game.realTilesize / 2, nodeY * Game.realTilesize + Game.realTilesize / 2);
	}
	
	/**
	 * Tries to add a node to the map.
	 * 
	 * @param x pixel position x of the node to add
	 * @param y pixel position y of the node to add
	 * @return true when the node is added, else false.
	 */
	public boolean addNode(int x, int y) {
		int nodeX = x / Game.realTilesize;
		int nodeY = y / Game.realTilesize;

		// Only category 0 or 1 tiles inside the map may hold a node. Setting -1 allows one node
		// per tile, so repeat calls for the same tile return false.
		if (nodeX >= 0 && nodeX < mapWidth && nodeY >= 0 && nodeY < mapHeight && (bm.getCategory(nodeX, nodeY) == 0 || bm.getCategory(nodeX, nodeY) == 1) && wallMap[nodeX][nodeY] >= 0) {
			nodes.addElement(new Node(x, y));
			wallMap[nodeX][nodeY] = -1;

			return true;
		}

		return false;
	}

	/**
	 * Determines cost of a path between two points.
	 * @param x0 pixel position x1
	 * @param y0 pixel position y1
	 * @param x1 pixel position x2
	 * @param y1 pixel position y2
	 * @return the pathfinding cost for linking these two points
	 */
	public int getCosts(int x0, int y0, int x1, int y1) {
		// Straight-line distance. For (0,0) to (30,40), Util.sqrt receives 2500. A squared
		// difference overflows int once points are more than 46340 pixels apart.
		return Util.sqrt((x1-x0) * (x1-x0) / 1 + (y1-y0) * (y1-y0) / 1);
	}

	/**
	 * Creates an edge between two nodes in path finding.
	 * @param n1 first node 
	 * @param n2 second node
	 */
	public void createEdge(Node n1, Node n2) {
			// Only n1's temporary flag is copied to the edge, so callers pass the temporary node
			// first.
			if (hasConnection(n1.x, n1.y, n2.x, n2.y, true)) {
				int costs = getCosts(n1.x, n1.y, n2.x, n2.y);
				Edge newEdge = new Edge(n1, n2, costs);
	
				if (n1.temporary) {
					newEdge.setTemporary();
				}
				// Edges are undirected: both nodes and the global list share one Edge.
				n1.addEdge(newEdge);
				n2.addEdge(newEdge);
	
				edges.addElement(newEdge);
			}
	}

	/**
	 * Connects all nodes with edges.
	 */
	public void createEdgesForAllNodes() {
		for (int i = 0; i < nodes.size(); i++) {
			Node cNode = (Node) nodes.elementAt(i);
			
			for (int j = i+1; j < nodes.size(); j++) {
				Node otherNode = (Node) nodes.elementAt(j);
	
				createEdge(cNode, otherNode);
			}    
		}
	}

	/**
	 * Returns whether there is a connection between two nodes.
	 * This is given, if a game object can move from the node's location to the other node's location directly.
	 * @param x1 pixel center x of node 1
	 * @param y1 pixel center y of node 1
	 * @param x2 pixel center x of node 2
	 * @param y2 pixel center y of node 2
	 * @return true if the nodes are connected, else false.
	 */
	public boolean hasConnection(int x1, int y1, int x2, int y2, boolean doorOnly) {
		// The line is sampled ten times per tile along the longer axis. At a tile size of 16 and
		// 40 px apart, checks = 10*40/16+1 = 26. The +1 keeps the divisor at least 1 when the
		// points coincide. The loop is inclusive, so both endpoints are tested.
		int checks = 10 * Math.max(Math.abs(x1-x2), Math.abs(y1-y2)) / Game.realTilesize + 1;

		boolean connection = true;

		for (int i=0; i<=checks; i++) {
			int cX = x1 + i * (x2-x1) / checks;
			int cY = y1 + i * (y2-y1) / checks;

			if (!bm.isFree(cX, cY, doorOnly, false)) {
				connection = false;
				// Setting i to checks leaves the loop after the first blocked sample.
				i = checks;
			}
		}

		return connection;
	}

	/**
	 * Tries to find the shortest path for a moving game object to reach a target and
	 * returns this path.
	 * @param go the game object to move
	 * @param toX x position to go to
	 * @param toY y position to go to
	 * @return a path to reach this position as fast as possible as a Path2D element
	 * @see Path2D
	 */
	public Path2D findPath(GameObject go, int toX, int toY) {
		if (!Game.bm.isFree(go.x, go.y, false, false)) {
			// If the start spot is blocked, the object is moved before its position is read as the
			// start.
			go.unstuck();
		}

		return findPath(go.x, go.y, toX, toY);
	}
	
	/**
	 * Tries to find the shortest path for a moving game object to reach a target and
	 * returns this path.
	 * @param fromX x position to start from
	 * @param fromY y position to start from
	 * @param toX x position to go to
	 * @param toY y position to go to
	 * @return a path to reach this position as fast as possible as a Path2D element
	 * @see Path2D
	 */
	public Path2D findPath(int fromX, int fromY, int toX, int toY) {
		Path2D path = new Path2D();
		
		Node start, end;
		int startX, startY, endX, endY;
		
		// Only toX is clamped, to MOVING_OBJECT_WIDTH from either map edge. toY is passed through
		// unchanged.
		toX = Math.max(Math.min(toX, Game.bm.width * Game.realTilesize-1-MovingGameObject.MOVING_OBJECT_WIDTH), MovingGameObject.MOVING_OBJECT_WIDTH);

		// If the straight line is clear, a two-point path is built with no graph search.
		if (!hasConnection(fromX, fromY, toX, toY, true)) {
			//Create start node
			start = new Node(fromX, fromY);
			start.setTemporary();
			nodes.addElement(start);

			//Calculate edges of all nodes from temporary start node
			for (int i=0; i<nodes.size()-1; i++) {
				Node cNode = (Node) nodes.elementAt(i);
				
				createEdge(start, cNode);
			}

			//Create target node
			end = new Node(toX, toY);
			end.setTemporary();
			nodes.addElement(end);

			//Calculate edges of all nodes from temporary target node
			for (int i=0; i<nodes.size()-1; i++) {
				Node cNode = (Node) nodes.elementAt(i);
				
				createEdge(end, cNode);
			}

			//Prepare structures
			openList = new Vector();
			closedList = new Vector();
			
			// g is the cost so far, h the straight-line estimate to end, and f = g + h. openList
			// stays sorted ascending by f, so element 0 is always the best candidate.
			start.g = 0;
			start.h = getCosts(start.x, start.y, end.x, end.y);
			start.f = start.g + start.h;
			sort(openList, start);

			boolean pathFound = false;

			// The search ends when end is expanded or the open list runs empty. In the empty case
			// the path has no points.
			while (!pathFound) {
				Node current = (Node) openList.elementAt(0);
				openList.removeElement(current);
				closedList.addElement(current);

				for (int i=0; i<current.edges.size(); i++) {
					Edge costEdge = (Edge)current.edges.elementAt(i);
					Node costNode = costEdge.startNode;

					// Because edges are undirected, the neighbour is whichever end is not current.
					if (costNode == current) {
						costNode = costEdge.endNode;
					}
					
					if (closedList.contains(costNode)) {
						continue;
					}
					
					int cost = costEdge.costs;

					if (openList.contains(costNode)) {
						// A cheaper route to a node already open replaces its parent edge. The
						// node is re-inserted so the list stays sorted.
						if (costNode.g > current.g + cost) {
							costNode.edgeToBestPath = costEdge;
							costNode.g = current.g + cost;
							costNode.h = getCosts(costNode.x, costNode.y, end.x, end.y);
							costNode.f = costNode.g + costNode.h;

							openList.removeElement(costNode);
							sort(openList, costNode);
						}
					} else {
						// Permanent nodes keep g and f from earlier searches. Those values are
						// overwritten here on first discovery, so stale values are never compared.
						costNode.edgeToBestPath = costEdge;
						costNode.g = current.g + cost;
						costNode.h = getCosts(costNode.x, costNode.y, end.x, end.y);
						costNode.f = costNode.g + costNode.h;

						sort(openList, costNode);
					}
				}

				if (openList.size() == 0) {
					//Path could not be found
					pathFound = true; 
				}

				if (current == end) {
					pathFound = true;

					//Target node has been reached --> create path.
					createInvertedPath(path, start, end);
				}
			}

			//Remove temporary nodes and edges.
			for (int i=0; i<edges.size(); i++) {
				Edge edge = (Edge)edges.elementAt(i);

				if (edge.temporary) {
					// Decrementing i after a removal keeps the index on the element that moved
					// into this slot.
					edges.removeElementAt(i);
					i--;
				}
			}

			for (int i=0; i<nodes.size(); i++) {
				Node node = (Node)nodes.elementAt(i);
				
				if (node.hasTemporaryEdges) {
					// Nodes also drop their own references to temporary edges; otherwise later
					// searches would follow them.
					node.removeTemporaryEdges();
				}
			}

			// Removing both temporary nodes leaves the permanent graph as it was for the next
			// search.
			nodes.removeElement(start);
			nodes.removeElement(end);
		} else {
			//Prestage: add direct connection
			startX = fromX;
			startY = fromY;

			endX = toX;
			endY = toY;
			
			path.add(startX, startY);
			path.add(endX, endY);
		}

		evadeCasuals(path);
		return path;
	}

	/**
	 * Updates path given by the pathfinding algorithm so that it will be walkable by casual objects.
	 * 
	 * Looks up which points of the path are not walkable due to casual objects on the way,
	 * given by the current map. Then evaluates some points on the map to create a short
	 * detour. After successfully creating a detour this detour is inserted instead of the original path.
	 * @param path the path to update
	 */
	public void evadeCasuals(Path2D path) {
		//Check each part of current path
		for (int i=0; i<path.lastPosition; i++) {
			Vector2D from = (Vector2D)path.path.elementAt(i);
			Vector2D to = (Vector2D)path.path.elementAt(i+1);
			
			int fX, fY, tX, tY;
			
			fX = from.x;
			fY = from.y;
			tX = to.x;
			tY = to.y;

			// Unlike hasConnection there is no +1. A segment shorter than a tenth of a tile gives
			// 0 checks and is skipped, so there is no division by zero.
			int checks = 10 * Math.max(Math.abs(fX-tX), Math.abs(fY-tY)) / Game.realTilesize;

			//Check for each tile in this path part
			for (int j=0; j<checks; j++) {
				int cX = fX + j * (tX-fX) / checks;
				int cY = fY + j * (tY-fY) / checks;

				// The fourth argument is true here, unlike in hasConnection.
				if (!bm.isFree(cX, cY, false, true)) {
					// cX1/cY1 is the sample just before the blocked run.
					int cX1 = fX + (j-1) * (tX-fX) / checks;
					int cY1 = fY + (j-1) * (tY-fY) / checks;

					j++;
					cX = fX + j * (tX-fX) / checks;
					cY = fY + j * (tY-fY) / checks;

					while (!bm.isFree(cX, cY, false, true)) {
						cX = fX + j * (tX-fX) / checks;
						cY = fY + j * (tY-fY) / checks;

						j++;
					}

					// cX2/cY2 is one sample past the first free point after the run.
					int cX2 = fX + (j+1) * (tX-fX) / checks;
					int cY2 = fY + (j+1) * (tY-fY) / checks;

					//Middle of blocked area
					int bX = (cX1 + cX2)/(Game.realTilesize * 2);
					int bY = (cY1 + cY2)/(Game.realTilesize * 2);

					int bXright = bX;
					int bXleft = bX;
					int bYup = bY;
					int bYdown = bY;

					//Search boundaries for blocked area (left/right/up/down)
					while (!bm.isFree(bXright * Game.realTilesize + Game.realTilesize / 2, bY * Game.realTilesize + Game.realTilesize / 2, false, true)){
						bXright++;
					}
					while (!bm.isFree(bXleft * Game.realTilesize + Game.realTilesize / 2, bY * Game.realTilesize + Game.realTilesize / 2, false, true)){
						bXleft--;  
					}
					while (!bm.isFree(bX * Game.realTilesize + Game.realTilesize / 2, bYup * Game.realTilesize + Game.realTilesize / 2, false, true)){
						bYup--;
					}
					while (!bm.isFree(bX * Game.realTilesize + Game.realTilesize / 2, bYdown * Game.realTilesize + Game.realTilesize / 2, false, true)){
						bYdown++;
					}

					//Corner nodes of the blocked area
					Vector2D [] corners = new Vector2D[4];
					//Connection info from inside/outside to edges of the blocked area
					int[] cornerConFrom = {-1, -1, -1, -1};
					int[] cornerConTo = {-1, -1, -1, -1};
					int n1 = 0, n2 = 0;

					//Calculate corner nodes
					bXleft++;
					bYup++;
					// Corners run clockwise from top-left: 0, 1, 2, 3. They are pushed a tenth of
					// a tile outward, plus the object width horizontally, so a moving object
					// clears the area.
					corners[0] = new Vector2D(bXleft * Game.realTilesize - Game.realTilesize/10 - MovingGameObject.MOVING_OBJECT_WIDTH, bYup * Game.realTilesize - Game.realTilesize/10);
					corners[1] = new Vector2D(bXright * Game.realTilesize + Game.realTilesize/10 + MovingGameObject.MOVING_OBJECT_WIDTH, bYup * Game.realTilesize - Game.realTilesize/10);
					corners[2] = new Vector2D(bXright * Game.realTilesize + Game.realTilesize/10 + MovingGameObject.MOVING_OBJECT_WIDTH, bYdown * Game.realTilesize + Game.realTilesize/10);
					corners[3] = new Vector2D(bXleft * Game.realTilesize - Game.realTilesize/10 - MovingGameObject.MOVING_OBJECT_WIDTH, bYdown * Game.realTilesize + Game.realTilesize/10);

					//Calculate reachable edges of the blocked area
					for (int x=0; x<4; x++) {
						if (hasConnection(cX1, cY1, corners[x].x, corners[x].y, false)) {
							cornerConFrom[n1] = x;
							n1++;
						}
						if (hasConnection(cX2, cY2, corners[x].x, corners[x].y, false)) {
							cornerConTo[n2] = x;
							n2++;
						}
					}

					//If more than two nodes are reachable: create logic connections
					//First for all the "from" side...
					while (n1 > 2) {
						int lowCost = 99999;
						int lowCostID = -1;

						for (byte n=0; n<n1; n++) {
							int distance = getCosts(cX1, cY1, corners[cornerConFrom[n]].x, corners[cornerConFrom[n]].y);

							if (distance < lowCost) {
								lowCostID = n;
								lowCost = distance;
							}
						}

						for (int n=lowCostID; n<n1-1; n++) {
							cornerConFrom[n] = cornerConFrom[n+1];
						}
						n1--;
					}

					//... and all the "to" side
					while (n2 > 2) {
						int lowCost = 99999;
						int lowCostID = -1;
						
						for (int n=0; n<n2; n++) {
							int distance = getCosts(cX2, cY2, corners[cornerConTo[n]].x, corners[cornerConTo[n]].y);

							if (distance < lowCost) {
								lowCostID = n;
								lowCost = distance;
							}
						}

						for (int n=lowCostID; n<n2-1; n++) {
							cornerConTo[n] = cornerConTo[n+1];
						}
						n2--;
					}

					//Try to determine best edge without casuals blocking the way:
					Vector2D[] bestInsertPath = new Vector2D[0];
					int bestInsertCosts = 9999999;

					//Check for both possible edges: clockwise or counter-clockwise from border
					for (int n=0; n<2 && n<n1; n++) {
						int bestInsertCornerStart = cornerConFrom[n];

						// A corner reachable from both sides gives a detour through that single
						// corner.
						if (cornerConFrom[n] == cornerConTo[0] || cornerConFrom[n] == cornerConTo[1]) {
							bestInsertPath = new Vector2D[]{new Vector2D(cX1, cY1), new Vector2D(corners[bestInsertCornerStart].x, corners[bestInsertCornerStart].y), new Vector2D(cX2, cY2)};
							break;
						}

						int dir = -1;
						// Go around in the direction that does not lead to the other reachable
						// from-corner.
						if ((cornerConFrom[n] + 1)%4 != cornerConFrom[1 -n]) {
							dir = 1;
						}
						
						// The +4 keeps the modulo non-negative when dir is -1: corner 0 steps back
						// to 3.
						int currentInsertCornerStart = (bestInsertCornerStart + 4 + dir) % 4;
						int currentInsertCosts = getCosts(cX1, cY1, corners[bestInsertCornerStart].x, corners[bestInsertCornerStart].y) + getCosts(corners[bestInsertCornerStart].x, corners[bestInsertCornerStart].y, corners[currentInsertCornerStart].x, corners[currentInsertCornerStart].y);
						if (cornerConTo[0] == currentInsertCornerStart || cornerConTo[1] == currentInsertCornerStart) {
							currentInsertCosts += getCosts(corners[currentInsertCornerStart].x, corners[currentInsertCornerStart].y, cX2, cY2);

							if (currentInsertCosts < bestInsertCosts) {
								bestInsertCosts = currentInsertCosts;
								bestInsertPath = new Vector2D[]{new Vector2D(cX1, cY1), new Vector2D(corners[bestInsertCornerStart].x, corners[bestInsertCornerStart].y), new Vector2D(corners[currentInsertCornerStart].x, corners[currentInsertCornerStart].y), new Vector2D(cX2, cY2)};
							}
						}
					}

					//Insert the final set of nodes into the path leading to start and end of the blocked area
					for (int n=0; n<bestInsertPath.length; n++) {
						// Each insertion grows lastPosition. Afterwards i skips past the inserted
						// points, which include cX1/cY1 and cX2/cY2.
						path.path.insertElementAt(bestInsertPath[n], i+n+1);
						path.lastPosition++;
					}

					i += bestInsertPath.length;
				}
			}
		}
	}

	/** Creates an 'inverted' path from the end node to the start node. */
	public void createInvertedPath(Path2D path, Node start, Node end) {
		// The recursion runs back to start before adding points, so the path comes out ordered
		// from start to end. Every node on the chain except start must have edgeToBestPath set.
		if (end != start) {
			Edge edge = end.edgeToBestPath;
			if (edge.startNode != end) {
				createInvertedPath(path, start, edge.startNode);
			} else {
				createInvertedPath(path, start, edge.endNode);
			}
		}

		path.add(end.x, end.y);
	}

	/**
	 * Adds corner and border nodes of a newly opened door.
	 * 
	 * @param modWall x positions of the left and right nodes to add
	 * @param y y position of the nodes to add
	 * @see Vector2D
	 */
	public void addNodesForDoor(Vector2D modWall, int y) {
		int nodesAdded = 0;			
		
		// modWall.x and modWall.y are tile columns. Nodes go two tile rows above y's tile and one
		// row below it.
		if (addNodeAsFullField(modWall.x, y/Game.realTilesize-2))
			nodesAdded++;
		if (addNodeAsFullField(modWall.y, y/Game.realTilesize+1))
			nodesAdded++;
		if (modWall.x != modWall.y) {
			if (addNodeAsFullField(modWall.y, y/Game.realTilesize-2)) {
				nodesAdded++;
			}
			if (addNodeAsFullField(modWall.x, y/Game.realTilesize+1)) {
				nodesAdded++;
			}
		}

		// The last nodesAdded entries are the new nodes. Each is linked to every node before it,
		// including earlier new ones, so each pair is tested once.
		for (int n=0; n<nodesAdded; n++) {
			Node newNode = (Node)nodes.elementAt(nodes.size()-nodesAdded+n);
			for (int i=0; i<nodes.size()-nodesAdded+n; i++) {
				Node cNode = (Node) nodes.elementAt(i);
				createEdge(newNode, cNode);
			}
		}
		// Area IDs are recomputed because an opened door changes which tiles connect.
		startAreaDetection();
	}

	/**
	 * Sort a node into a vector of nodes according to the nodes' f value.
	 * @param list the current list of nodes
	 * @param node the node to add
	 */
	public void sort(Vector list, Node node) {
		boolean insert = false;

		for (int i=0; i<list.size(); i++) {
			Node insertNode = (Node) list.elementAt(i);
			// Using <= puts a new node ahead of nodes with equal f. The insert flag stops a second
			// insertion as the loop continues.
			if (node.f <= insertNode.f && !insert) {
				list.insertElementAt(node, i);
				insert = true;
			}
		}
		if (!insert) {
			list.addElement(node);
		}
	}
}
