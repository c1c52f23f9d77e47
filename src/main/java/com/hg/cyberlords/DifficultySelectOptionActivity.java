/*
 * Difficulty screen that changes the setting in place. Each start unlocks the ultra button only
 * when bit 0x80 of the saved game status is set and highlights the current difficulty. A click on
 * a difficulty button sets it on Game and recolors the buttons, while other clicks go to the base
 * class.
 */
package com.hg.cyberlords;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.menu.FontButton;

public class DifficultySelectOptionActivity extends CustomMenuActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.difficulty_select_menu);
        super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
        // Checked on every start, so a save status change made while the screen was stopped shows
        // on return.
        FontButton nightmareButton = (FontButton)findViewById(R.id.button_difficulty_ultra);
        /*
         * Enable nightmare mode
         */
        if((SaveGameManager.saveGameStatus & 0x80) > 0)
        {
        	nightmareButton.setClickable(true);
        	nightmareButton.setTextColor(Color.WHITE);
        }
        /*
         * Disable nightmare mode
         */
        else
        {
        	nightmareButton.setClickable(false);
        	nightmareButton.setTextColor(0x80808080);
        }
		
		updateDifficulty(Game.difficultyStep);
	}
	
	public void updateDifficulty(int pDifficulty) {
		// k is the difficulty value: 0 easy, 1 normal, 2 hard, 3 ultra, the same numbers
		// onButtonClick uses.
		for (int k = 0; k < 4; k++) {
			int touchedBtnId = -1;		
	
			switch(k)
			{		
				case 0:
				{
					touchedBtnId = R.id.button_difficulty_easy;
					break;
				}
				
				case 1:
				{
					touchedBtnId = R.id.button_difficulty_normal;
					break;
				}
				
				case 2:
				{
					touchedBtnId = R.id.button_difficulty_hard;
					break;
				}
				
				case 3: 
				{				
					touchedBtnId = R.id.button_difficulty_ultra;
					break;
				}
			}

			switch (touchedBtnId) {
				case R.id.button_difficulty_easy:
				case R.id.button_difficulty_normal:
				case R.id.button_difficulty_hard:
				case R.id.button_difficulty_ultra:
					break;
				default:
					Log.i("Cyberlords", "btn_UNKNOWN");
					break;
			}

			if (touchedBtnId > 0) {
				FontButton btn = (FontButton) findViewById(touchedBtnId);
				// Example: difficulty 1 with ultra locked colors normal yellow, easy and hard
				// white, and ultra in the locked color.
				if (btn.isClickable()) { 
					if (k == pDifficulty) {
						btn.setTextColor(Color.YELLOW);
					} else {
						btn.setTextColor(Color.WHITE);
					}
				}
				else {
					btn.setTextColor(0x80808080);
				}
			}
		}	
	}
	

	@Override
	public void onButtonClick(View v) {
		int difficulty = -1;
		
		switch (v.getId()) {
			case R.id.button_difficulty_easy:
				difficulty = 0;
				
				break;
			case R.id.button_difficulty_normal:
				difficulty = 1;
				
				break;
			case R.id.button_difficulty_hard:
				difficulty = 2;
				
				break;
			case R.id.button_difficulty_ultra:
				difficulty = 3;
				
				break;
			default:
				super.onButtonClick(v);
				return;
		}
    	
    	if (difficulty >= 0) {
			// Game is updated first, then the highlight moves to the chosen button.
			Game.setDifficulty(difficulty);
			updateDifficulty(difficulty);
		}
	}

}
