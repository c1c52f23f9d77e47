/*
 * Plays one dialog as a series of messages. The constructor picks the dialog's thread of highest
 * priority, preloads speaker portraits, counts its lines and shows the first through
 * prepareDialog. A thread row holds its id and priority, then pairs of negated speaker code and
 * text ID while the value is -1 or lower, then triples of option ID, target ID and target event.
 * doOption takes the chosen option: 0 steps to the next line, any other ends the dialog after
 * running its event.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.j2me.lcdui.Graphics;

public class DialogScreen {

	public DialogScreen(int id, DialogManager dm, int x, int y) {
		super();
		
		this.id = id;
		this.dm = dm;
		
		this.locationX = x;
		this.locationY = y;
		
		ref = 0;
		for (int i = 0; i < dm.dialogs.size(); i++) {
			Dialog temp = (Dialog)dm.dialogs.elementAt(i);
			if (temp.id == id) {
				ref = i;
				currentDialog = temp;
			}
		}
		
		// Strict > keeps the first of equal priorities, and starting at -1 means a thread needs
		// priority 0 or more to be picked.
		int maxPrio =  -1;
		for (int i = 0; i < currentDialog.threads.size(); i++){
			DialogThread temp = (DialogThread)currentDialog.threads.elementAt(i);
			if (temp.priority > maxPrio) {
				currentThread = temp;
				maxPrio = temp.priority;
			}
		}
		
		maxDialogsCounter = 0;
		int index = 2;
		// Marker pairs such as -99998 and -99999 are also -1 or lower, so they count as lines here
		// too.
		while (GameDesignDialogs.threads[currentThread.ref][index] <= -1) {
			int speaker = -GameDesignDialogs.threads[currentThread.ref][index];
			if (speaker < 128) {
				speaker = GameDesignDialogs.SPEAKER_LOOK_UP[speaker-1];
			}
			if (speaker > 4 && speaker < 128) {
				for (int i = 0; i < 3; i++) {
					Gfx.requestImage(304 + (speaker - 5) * 3 + i, true);
				}
			}
			index += 2;
			maxDialogsCounter++;
		}
		
		if (currentThread.id >= 150 && currentThread.id < 169) {
			Gfx.requestImage(106 + currentThread.id - 150, true);
		}

		Gfx.loadImages(false);
		
		// Example: a row of length 11 with 3 line pairs leaves 11 - 8 = 3 values, one option
		// triple.
		maxOptions = GameDesignDialogs.threads[currentThread.ref].length - (2 + maxDialogsCounter *2);
		maxOptions /= 3;
		
		dialogEvents = new EventQueue[maxOptions];
		dialogOptions = new int[maxOptions];
		
		if (prepareDialog(dialogCounter)) {
			dialogCounter++;
		}
		
	}
	
	public int dialogCounter = 0;
	public int maxDialogsCounter = 0;
	
	public int id;
	public DialogManager dm;
	
	public int ref;
	
	public Dialog currentDialog;
	public DialogThread currentThread;
	
	public int maxOptions;
	
	public EventQueue dialogEvents[];
	public int dialogOptions[];
	
	public int locationX;
	public int locationY;
	
	/**
	 * Shows line counter and returns true when a leading music-change pair was consumed, so the
	 * caller skips that pair by advancing dialogCounter once more.
	 */
	public boolean prepareDialog(int counter) {
		
		boolean doTwice = false;
		// -99998 marks a background music change before the next line
		if (GameDesignDialogs.threads[currentThread.ref][counter*2+2] == -99998) {
			Sound.setBackgroundLoopGroup(GameDesignDialogs.threads[currentThread.ref][counter*2+3]);
			doTwice = true;
			counter++;
		}
		
		if (GameDesignDialogs.threads[currentThread.ref][counter*2+2] != -99999) {
			int speaker = -GameDesignDialogs.threads[currentThread.ref][counter*2+2];
			int tempSpeaker = speaker;
			if (speaker < 128) {
				tempSpeaker = GameDesignDialogs.SPEAKER_LOOK_UP[speaker-1];
			}
			
			int speakerInaccessible =  86 + speaker;
			int image = 0;
			int frame = 0;
			
			if (tempSpeaker >= 1 && tempSpeaker <= 4) {
				image = 301;
				frame = tempSpeaker - 1;
			}
			if (tempSpeaker > 4 && tempSpeaker < 128) {
				image = 304 + (tempSpeaker-5) * 3;
				frame = 0;
			}
			boolean inaccessibleImage = true;
			
			// Codes of 128 or more take a frame from image 86: the index wraps by
			// getImageProperty(86, 2) with each wrap 16 frames further on, so if that value were
			// 8, index 19 gives 3 + 2 * 16 = 35.
			if (tempSpeaker >= 128) {
				inaccessibleImage = false;
				tempSpeaker -= 128;
				frame = tempSpeaker % Gfx.getImageProperty(86, 2) + (tempSpeaker / Gfx.getImageProperty(86, 2)) * 16;
				image = 86;
			}
			
			Game.mm.createNewMessage(1);
			Game.mm.addImageAndTxt(Language.get(GameDesignDialogs.threads[currentThread.ref][counter*2+3]), image, frame, speakerInaccessible, 7, inaccessibleImage);
			
			// Lines before the last get only a continue option with ID 0; the last line lists the
			// thread's options.
			if (counter < maxDialogsCounter - 1) {
				Game.mm.addOption(this, 0);
			}
			else {
				for (int i = 0; i < maxOptions; i++) {
					int eventIndex = -1;
					// The option ID also names the event to run: the last event row with that ID
					// wins, and no match leaves a null event.
					for (int k = 0; k < GameDesignEvents.events.length; k++) {
						if (GameDesignEvents.events[k][0] == GameDesignDialogs.threads[currentThread.ref][2+(maxDialogsCounter*2)+0+i*3]) {
							eventIndex = k;
						}
					}
					
					int targetID = GameDesignDialogs.threads[currentThread.ref][2+(maxDialogsCounter*2)+1+i*3];
					int targetEvent = GameDesignDialogs.threads[currentThread.ref][2+(maxDialogsCounter*2)+2+i*3];
					dialogEvents[i] = eventIndex >= 0 ? new EventQueue(GameDesignEvents.events[eventIndex], 1, locationX, locationY, false) : null;
					dialogOptions[i] = GameDesignDialogs.threads[currentThread.ref][2+(maxDialogsCounter*2)+0+i*3];
					Game.mm.addOption(this, GameDesignDialogs.threads[currentThread.ref][2+(maxDialogsCounter*2)+0+i*3], targetID, targetEvent);
				}
				
			}
			
		}
		else if (currentThread.id >= 150 && currentThread.id < 169) {
			// A -99999 pair in a thread with ID 150 to 168 shows that achievement's picture and
			// full progress in place of a spoken line.
			int achievement = currentThread.id - 150;
			Game.mm.createNewMessage(1);
			Game.mm.addImage(106 + achievement, 0);
			Game.mm.addTxt(Language.get(0 + achievement), 2);
			Game.mm.addSmallSpacer();
			Game.mm.addTxt(Language.get(19 + achievement) + ": \\" + Game.ach.achievements[achievement].maxAmmount + "\\/\\" + Game.ach.achievements[achievement].maxAmmount, 5);
			Game.mm.addOption(this, 1);
		}
		
		Game.mm.finishNewMessage();
		
		return doTwice;
	}
	
	public void run() {
		
	}
	
	public void doOption(int ID) {
		boolean quit = false;
		if (ID == 0) {
			if (dialogCounter < maxDialogsCounter) {
				dialogCounter++;
				if (prepareDialog(dialogCounter)) {
					dialogCounter++;
				}
			}
			else {
				quit = true;
			}
		}
		else {
			int index = -1;
			for (int i = 0; i < maxOptions; i++) {
				if (dialogOptions[i] == ID) {
					index = i;
				}
			}
			if (index >= 0 && dialogEvents[index] != null) {
				dialogEvents[index].run();
			}
			quit = true;
		}
		// Closing leaves dialog mode and returns to the in-game cursor only when neither inventory
		// nor option mode is open.
		if (quit) {
			if (!Game.characterInventoryMode && !Game.optionMode) {
				Game.cursorIngameMode = true;
			}
			Game.dialogMode = false;
		}
	}
	
	public void rejectActivate(int i) {
		
	}
	
	public void draw(Graphics g) {
		
	}
	
}
