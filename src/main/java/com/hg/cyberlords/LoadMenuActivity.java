/*
 * Lists the four save slots and starts the game loading the chosen one: each slot button is
 * labelled from SaveGameManager and is clickable only when its bit in saveGameStatus is set. A
 * click fills Game's request fields with loading state 2, the slot number and a resource-load
 * flag, stops menu sound and swaps the host to J2MEActivity; the autosave label here also passes
 * through Language.removeSpecialChars.
 */
package com.hg.cyberlords;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.menu.MenuSound;
import com.hg.cyberlords.util.Language;
import com.hg.j2me.J2MEActivity;

public class LoadMenuActivity extends CustomMenuActivity {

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
				statusMsg = Language.removeSpecialChars(getResources().getString(R.string.T_MENU_AUTOSAVE)) + " - ";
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
			// Bit i stands for slot i, so status 9 (binary 1001) enables the autosave and slot 3
			// and leaves slots 1 and 2 with the unused text and not clickable.
			if ((SaveGameManager.saveGameStatus & (1 << (i))) > 0) {
				// Savegame Info holen:

				statusMsg = statusMsg + SaveGameManager.getSavegameStringFromMenu(i, this);
				btn.setClickable(true);
			} else {
				statusMsg = statusMsg + Language.removeSpecialChars(getResources().getString(R.string.T_MENU_UNUSED));
				btn.setClickable(false);
			}

			btn.setText(statusMsg);
		}
	}

	@Override
	public void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.button_load_auto:
			Game.requestedLoadingState = 2;
			Game.requestedSavegame = 0;
			Game.requestedApplicationLoadResources = true;
			onActivityChange();
			break;
		case R.id.button_load_1:
			Game.requestedLoadingState = 2;
			Game.requestedSavegame = 1;
			Game.requestedApplicationLoadResources = true;
			onActivityChange();
			break;
		case R.id.button_load_2:
			Game.requestedLoadingState = 2;
			Game.requestedSavegame = 2;
			Game.requestedApplicationLoadResources = true;
			onActivityChange();
			break;
		case R.id.button_load_3:
			Game.requestedLoadingState = 2;
			Game.requestedSavegame = 3;
			Game.requestedApplicationLoadResources = true;
			onActivityChange();
			break;
		// Any other id goes to the parent's click handling.
		default:
			super.onButtonClick(v);
			break;
		}
	}

	private void onActivityChange() {
		MenuSound.getInstance().onStop(this);
		HG.paused = false;
		Main.switchActivity(J2MEActivity.class);
		stopForcedByUser = true;
		finish();
		ReflectAPI.overridePendingTransition(this, R.anim.activity_enter, R.anim.activity_exit);
	}

	protected void onDraw(Canvas c) {
	}

	/**
	 * When this menu was opened from within the game, back leads to the main menu instead of the
	 * parent's back handling.
	 */
	@Override
	public void onBack() {
		if (ingameMenuActivity) {
			Main.switchActivity(MainMenuActivity.class);
		} else {
			super.onBack();
		}
	}
}
