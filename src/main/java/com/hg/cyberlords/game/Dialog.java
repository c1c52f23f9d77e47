/*
 * Holds one dialog's active threads; ref is the row of GameDesignDialogs.dialogs whose column 0 is
 * the id and whose later columns list default thread IDs.
 */
package com.hg.cyberlords.game;

import java.util.Vector;

public class Dialog {
	public int id;
	public int ref;
	
	public Vector threads;

	public Dialog (int id, int ref) {
		super();
		
		this.id = id;
		this.ref = ref;
		
		this.threads = new Vector();
	}
	
	public void initThreads() {
		for (int i = 1; i < GameDesignDialogs.dialogs[ref].length; i++) {
			addThread(GameDesignDialogs.dialogs[ref][i]);
		}
	}
	
	/**
	 * Skips a thread already present; otherwise adds a DialogThread for each threads-table row
	 * with that ID, so an unknown ID adds nothing.
	 */
	public void addThread(int threadID) {
		boolean exists = false;
		for (int i = 0; i < threads.size(); i++) {
			if (((DialogThread)threads.elementAt(i)).id == threadID) {
				exists = true;
			}
		}
		
		if (!exists) {
			for (int i = 0; i < GameDesignDialogs.threads.length; i++) {
				if (GameDesignDialogs.threads[i][0] == threadID) {
					DialogThread tempThread = new DialogThread(threadID, i);
					threads.addElement(tempThread);
				}
			}
		}
		
	}
	
	public void removeThread(int threadID) {
		for (int i = 0; i < threads.size(); i++) {
			if (((DialogThread)threads.elementAt(i)).id == threadID) {
				threads.removeElementAt(i);
				// Steps back so the element shifted into slot i is checked too.
				i--;
			}
		}
	}
}
