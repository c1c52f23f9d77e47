/*
 * Links a start Node to an end Node with a movement cost and a temporary flag that starts false.
 */
package com.hg.cyberlords.game;

public class Edge {

  public Node startNode;
  public Node endNode;
  public int costs; // costs for moving along this edge
  public boolean temporary;

  public Edge(Node start, Node end, int aCosts) {
    startNode = start;
    endNode = end;
    costs = aCosts;
    temporary = false;
  }

  public void setTemporary() {
    temporary = true;
  }
}
