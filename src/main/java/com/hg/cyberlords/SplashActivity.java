/*
 * Splash screen: onCreate loads the fade-out animation and sets its start DURATION_MILLISECS in
 * the future, keeping the last frame once it ends. A redraw is posted for that same moment, so the
 * view draws again when the fade is due. When the animation ends, onAnimationEnd switches to
 * MainMenuActivity through Main.switchActivity. The back key closes the splash and the menu key is
 * swallowed.
 */
package com.hg.cyberlords;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.hg.android.Framework;

/**
 * Shows the splash image and switches to the main menu once it has faded out.
 */

public class SplashActivity extends Activity implements Animation.AnimationListener {

    /**
     * The image stays fully shown for this many milliseconds (3000, that is 3 seconds) before the
     * fade begins.
     */
    private static final int DURATION_MILLISECS = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        final ImageView view = (ImageView)findViewById(R.id.view_splash_image);
        Animation fadeOutAnimation= AnimationUtils.loadAnimation(this, R.anim.activity_exit);
        // A start time in the future makes the loaded animation wait instead of running at once.
        fadeOutAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + DURATION_MILLISECS);
        // Keeps the image in its faded-out state after the animation ends, until the menu replaces
        // this screen.
        fadeOutAnimation.setFillAfter(true);
        view.setAnimation(fadeOutAnimation);
        // Schedules invalidation for the moment the delayed start arrives, so a draw happens then
        // and the fade actually runs.
        view.postInvalidateDelayed(DURATION_MILLISECS);
        // Attached after setAnimation but well before the delayed start, so the end callback still
        // fires.
        fadeOutAnimation.setAnimationListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the system bars are hidden again each time the screen comes
        // back.
        Framework.getInstance().hideSystemUI(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {

            case View.NO_ID:
                Log.i("Cyberlords", "btn_UNKNOWN");
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // Consuming the menu key keeps the default menu handling from running.
                return true;
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        // The menu is opened only from this callback, so the switch happens once the fade has
        // finished.
        Main.switchActivity(intent);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
}
