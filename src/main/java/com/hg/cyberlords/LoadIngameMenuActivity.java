/*
 * Lists the four save slots inside a running game and loads the chosen one in place: slot 0 is the
 * autosave and 1 to 3 are the manual slots. A click stores the slot in requestedLoadGame, finishes
 * the activity, hands the slot to SaveGameManager.performLoadFromView and closes the quick menu in
 * Game.qmenu.
 */
package com.hg.cyberlords;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.util.Language;

public class LoadIngameMenuActivity extends CustomMenuActivity {

	/**
	 * Slot 0 to 3 picked by the last click, or -1 after onCreate until one is picked.
	 */
	public int requestedLoadGame;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.load_game_menu);
		super.onCreate(savedInstanceState);

		int btnID = 0;
		String statusMsg = "";
		Button btn = null;
		
		for (int i = 0; i < 4; i++) {
			statusMsg = "";
			switch (i) {
			case 0:
				btnID = R.id.button_load_auto;
				statusMsg = getResources().getString(R.string.T_MENU_AUTOSAVE) + " - ";
				break;
			case 1:
				btnID = R.id.button_load_1;
				break;
			case 2:
				btnID = R.id.button_load_2;
				break;
			case 3:
				btnID = R.id.button_load_3;
				break;
			}
			
			btn = (Button) findViewById(btnID);
			// Bit i of saveGameStatus marks slot i as used: with status 5 (binary 0101) the
			// autosave and slot 2 show their save info and stay clickable, while slots 1 and 3
			// show the unused text and ignore taps.
			if ((SaveGameManager.saveGameStatus & (1 << (i ))) > 0) {
				// Savegame Info holen:
				statusMsg = statusMsg + SaveGameManager.getSavegameStringFromMenu(i, this);
				btn.setClickable(true);
			} else {
				statusMsg = statusMsg + Language.removeSpecialChars(getResources().getString(R.string.T_MENU_UNUSED));
				btn.setClickable(false);
			}
			
			btn.setText(statusMsg);
		}
		
		// Default:
		requestedLoadGame = -1;
	}

	@Override
	public void onButtonClick(View v) {
		switch (v.getId()) {
		case -1:
			Log.i("Cyberlords", "btn_UNKNOWN");
			break;
		case R.id.button_load_auto:
			requestedLoadGame = 0;
			onActivityChange();
			break;
		case R.id.button_load_1:
			requestedLoadGame = 1;
			onActivityChange();
			break;
		case R.id.button_load_2:
			requestedLoadGame = 2;
			onActivityChange();
			break;
		case R.id.button_load_3:
			requestedLoadGame = 3;
			onActivityChange();
			break;
		case R.id.custom_back:
			onBack();
			break;
		}
	}
	
	/**
	 * Back closes the menu without loading, leaving the quick menu deactivated just as after a
	 * load.
	 */
	@Override
	public void onBack() {
		// user has closed the load menu
		stopForcedByUser = true;
		finish();
		Game.qmenu.deactivate();
		ReflectAPI.overridePendingTransition(this, R.anim.fadein, R.anim.fadeout);
	}

	private void onActivityChange() {
		HG.paused = false;
		stopForcedByUser = true;
		finish();
		SaveGameManager.performLoadFromView(this.requestedLoadGame);
		
		Game.qmenu.deactivate();
		ReflectAPI.overridePendingTransition(this, R.anim.fadein, R.anim.fadeout);
	}
	
}
