/*
 * Difficulty screen that starts a new game: choosing a difficulty sets it on Game, requests
 * loading state 1 with resource loading, stops menu music and switches to the intro screen with a
 * custom transition. The ultra lock is checked once in onCreate, and the current choice is not
 * highlighted.
 */
package com.hg.cyberlords;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.menu.FontButton;
import com.hg.cyberlords.menu.MenuSound;

public class DifficultySelectStartGameActivity extends CustomMenuActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.difficulty_select_menu);
        super.onCreate(savedInstanceState);
                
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
        	nightmareButton.setTextColor(0xA0A0A0A0);
        }
	}
	
	@Override
	public void onButtonClick(View v) {
		int pDifficulty = -1;
		
		switch (v.getId()) {
			case R.id.button_difficulty_easy:
				pDifficulty = 0;
				
				break;
			case R.id.button_difficulty_normal:
				pDifficulty = 1;
				
				break;
			case R.id.button_difficulty_hard:
				pDifficulty = 2;
				
				break;
			case R.id.button_difficulty_ultra:
				pDifficulty = 3;
				
				break;
			default:
				super.onButtonClick(v);
				return;
		}
    	
    	if (pDifficulty >= 0) {
			Game.setDifficulty(pDifficulty);
			
			/*
	    	 * Hand over post loading task	    	 
             */
            Game.requestedLoadingState = 1;
            Game.requestedApplicationLoadResources = true;
            
            onActivityChange();
		}
	}
	
	private void onActivityChange() {
	    MenuSound.getInstance().onStop(this);
    	stopForcedByUser = true;
    	
    	HG.paused = false;
		
		Main.switchActivity(IntroScreenActivity.class);	
	    finish();
	    // Called right after finish so this transition replaces the default one.
	    ReflectAPI.overridePendingTransition(this, R.anim.story_activity_enter, R.anim.activity_exit);
	}
	
	@Override
    public void onBack() {
    	// When opened from the in-game menu, back first switches to the main menu and then runs
    	// the base handling.
    	if (ingameMenuActivity) {
    		Main.switchActivity(MainMenuActivity.class);
    	}
    	
    	super.onBack();
	}

}
