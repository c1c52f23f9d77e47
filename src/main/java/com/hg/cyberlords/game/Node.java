/*
 * Vertex of a path-search graph: a position, its outgoing edges and the g, h, f scores and
 * best-path edge filled in during a search. Temporary edges can be stripped again.
 */
package com.hg.cyberlords.game;

import java.util.Vector;

public class Node {

	public int x, y;
	
	public boolean temporary;
	
	public Vector edges;
	public boolean hasTemporaryEdges;

	
	// path search parameters: 
	
	public int g, h, f;
	public Edge edgeToBestPath;
	

	public Node (int x, int y ) {
		this.x = x;
		this.y = y;

		temporary = false;
		hasTemporaryEdges = false;
		edges = new Vector();

	}

	public void setTemporary() {
		temporary = true;
	}
	
	public void addEdge(Edge e) {
		this.edges.addElement(e);
		// Marks the node so callers can tell whether cleanup is needed.
		if ( e.temporary ) {
			hasTemporaryEdges = true;
		}
	}
	
	public void removeTemporaryEdges() {
		for ( int i = 0; i < this.edges.size(); ++i) {		
			Edge currentEdge = ( Edge ) this.edges.elementAt( i );
			if (currentEdge.temporary) {
				this.edges.removeElementAt(i);
				// Removal shifts later elements down, so the index steps back to check the element
				// now at i.
				--i;
			}
		}
		hasTemporaryEdges = false;
	}
	
	
}
