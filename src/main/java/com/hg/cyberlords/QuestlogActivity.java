/*
 * Quest log menu screen. The box view's graphics are shown in onStart and hidden in onStop, so
 * they follow the activity's visibility. The back button and onBack both close the screen,
 * deactivate Game.qmenu, set stopForcedByUser and fade out through ReflectAPI.
 */
package com.hg.cyberlords;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.menu.BackgroundBoxView;

/**
 * Menu screen that shows the quest log.
 */

public class QuestlogActivity extends CustomMenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.questlog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((BackgroundBoxView)findViewById(R.id.box_help_item_menu)).onGfxShow();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BackgroundBoxView)findViewById(R.id.box_help_item_menu)).onGfxHidden();
    }

    @Override
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.custom_back:
                onBack();
                break;

            // Views without an id are only logged, and other ids fall through with no action.
            case View.NO_ID:
                Log.i("Cyberlords", "btn_UNKNOWN");
                break;
        }
    }

    @Override
    public void onBack() {
        finish();
        Game.qmenu.deactivate();
        stopForcedByUser = true;
        ReflectAPI.overridePendingTransition(this, R.anim.fadein, R.anim.fadeout);
    }

}
