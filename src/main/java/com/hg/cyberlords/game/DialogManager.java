/*
 * Keeps one Dialog per row of the dialog design table and lets callers add or remove threads by
 * dialog ID. The constructor makes dialogs without threads, so fillDialogs must run to give them
 * their defaults, unless load rebuilds the list from a save. save and load share one stream
 * format: the dialog count, then for each dialog its id, a byte thread count and the thread IDs.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class DialogManager {

	public GameObjectManager gom;
	public Vector dialogs; // Vec<Dialog>
	
	public DialogManager(GameObjectManager gom) {
		super();
		this.gom = gom;
		
		dialogs = new Vector();
		for (int i = 0; i < GameDesignDialogs.dialogs.length; i++) {
			Dialog temp = new Dialog(GameDesignDialogs.dialogs[i][0], i);
			dialogs.addElement(temp);
		}
	}
	
	public void fillDialogs() {
		for (int i = 0; i < dialogs.size(); i++) {
			((Dialog)dialogs.elementAt(i)).initThreads();
		}
	}
	
	public void addThreadToDialog(int threadID, int dialogID) {
		for (int i = 0; i < dialogs.size(); i++) {
			Dialog tempDialog = (Dialog)dialogs.elementAt(i);
			if (tempDialog.id == dialogID) {
				tempDialog.addThread(threadID);
			}
		}
	}
	
	public void removeThreadFromDialog(int threadID, int dialogID) {
		for (int i = 0; i < dialogs.size(); i++) {
			Dialog tempDialog = (Dialog)dialogs.elementAt(i);
			if (tempDialog.id == dialogID) {
				tempDialog.removeThread(threadID);
				if (tempDialog.threads.size() == 0) {
					DesignChecker.callWarning("DIALOG HAS NO THREADS LEFT. DIALOG ID: " + dialogID);
				}
			}
		}
	}
	
	public void save(DataOutputStream dos) {
		try {
			dos.writeInt(dialogs.size());
			
			for (int i = 0; i < dialogs.size(); i++) {
				Dialog temp = ((Dialog)dialogs.elementAt(i));
				dos.writeInt(temp.id);
				
				// The count is written as one byte and read back signed, so a dialog must keep
				// fewer than 128 threads for load to stay aligned.
				dos.writeByte(temp.threads.size());
				for (int k = 0; k < temp.threads.size(); k++) {
					dos.writeInt(((DialogThread)temp.threads.elementAt(k)).id);
				}
			}
		}
		catch (Throwable t) {
			HG.handleError(t, "write Dialogs");
		}
	}
	
	public void load(DataInputStream dis) {
		dialogs = new Vector();
		try {
			int dialogS = dis.readInt();
			int ID;
			byte threadS;
			
			for (int i = 0; i < dialogS; i++) {
				ID = dis.readInt();
				threadS = dis.readByte();
				boolean matched = false;
				
				// A saved ID with no design row builds no Dialog, but its thread IDs are still
				// read below so the next dialog starts at the right position.
				for (int k = 0; k < GameDesignDialogs.dialogs.length; k++) {
					if (GameDesignDialogs.dialogs[k][0] == ID) {
						matched = true;
						Dialog temp = new Dialog(GameDesignDialogs.dialogs[k][0], k);
						
						int readID;
						for (int q = 0; q < threadS; q++) {
							readID = dis.readInt();
							temp.addThread(readID);
						}
						
						dialogs.addElement(temp);
					}
				}
				
				if (!matched) {
					for (int q = 0; q < threadS; q++) {
						dis.readInt();
					}
				}
			}
			
			// dialogs missing from the save or without threads get their default threads
			for (int i = 0; i < GameDesignDialogs.dialogs.length; i++)
			{
				boolean exists = false;
				for (int k = 0; k < dialogs.size(); k++) {
					Dialog temp = (Dialog)dialogs.elementAt(k);
					
					if ((temp.id == GameDesignDialogs.dialogs[i][0]) && (temp.threads.size() > 0)) {
						exists = true;
					}
				}
				
				// A saved dialog with no threads stays in the list and a fresh copy with default
				// threads is appended after it, so both entries share the id.
				if (!exists) {
					Dialog temp = new Dialog(GameDesignDialogs.dialogs[i][0], i);
					temp.initThreads();
					dialogs.addElement(temp);
				}
			}
		}	
		catch (Throwable t) {
			HG.handleError(t, "write Dialogs");
		}
	}
}
