/*
 * Holds a thread ID, its row in GameDesignDialogs.threads and the priority from column 1.
 */
package com.hg.cyberlords.game;

public class DialogThread {
	public int id;
	public int ref;
	public int priority;


	public DialogThread (int id, int ref) {
		super();
		
		this.id = id;
		this.ref = ref;
		
		this.priority = GameDesignDialogs.threads[ref][1];
	}
}
