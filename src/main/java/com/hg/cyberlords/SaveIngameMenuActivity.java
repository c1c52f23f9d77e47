/*
 * Save-slot menu: onCreate labels the three slot buttons from the bits of
 * SaveGameManager.saveGameStatus. Tapping a slot stores its number in requestedSaveGame, clears
 * HG.paused, passes the slot to SaveGameManager.performSaveFromView and closes the screen. Back
 * closes the screen without saving and deactivates Game.qmenu.
 */
package com.hg.cyberlords;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.util.Language;

/**
 * Menu screen for choosing the slot to save the game to.
 */

public class SaveIngameMenuActivity extends CustomMenuActivity {

    /**
     * Stays -1 until a slot is tapped, then holds 1, 2 or 3.
     */
    public int requestedSaveGame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.save_game_menu);
        super.onCreate(savedInstanceState);
        int id = 0;
        // Slot i is counted as used when bit i of saveGameStatus is set, so a status of 10 (binary
        // 1010) marks slots 1 and 3 used and slot 2 empty; bit 0 is never checked.
        for(int i = 1; i < 4; i++) {
            switch(i) {
                case 1:
                    id = R.id.button_save_1;
                    break;
                case 2:
                    id = R.id.button_save_2;
                    break;
                case 3:
                    id = R.id.button_save_3;
                    break;
            }
            // Used slots show their save description, empty ones the text 531
            ((Button)findViewById(id)).setText((SaveGameManager.saveGameStatus & (1 << i)) > 0 ? SaveGameManager.getSavegameStringFromMenu(i, this) : Language.removeSpecialChars(Language.get(531)));
        }

        requestedSaveGame = -1;
    }

    @Override
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_save_1:
                requestedSaveGame = 1;
                onActivityChange();
                break;

            case R.id.button_save_2:
                requestedSaveGame = 2;
                onActivityChange();
                break;

            case R.id.button_save_3:
                requestedSaveGame = 3;
                onActivityChange();
                break;

            case R.id.custom_back:
                onBack();
                break;

            case View.NO_ID:
                Log.i("Cyberlords", "btn_UNKNOWN");
                break;
        }
    }

    @Override
    public void onBack() {
        finish();
        // Unlike choosing a slot, back deactivates Game.qmenu and leaves HG.paused as it is.
        Game.qmenu.deactivate();
        stopForcedByUser = true;
        ReflectAPI.overridePendingTransition(this, R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Clears the pause flag and marks the stop as user-forced before the save call and before the
     * activity finishes.
     */
    private void onActivityChange() {
        HG.paused = false;
        stopForcedByUser = true;
        SaveGameManager.performSaveFromView(requestedSaveGame);
        finish();
        ReflectAPI.overridePendingTransition(this, R.anim.fadein, R.anim.fadeout);
    }
}
