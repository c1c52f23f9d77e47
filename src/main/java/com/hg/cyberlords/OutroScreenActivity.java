package com.hg.cyberlords;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.menu.MenuSound;
import com.hg.cyberlords.menu.StoryCityView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The story screen at the end of the game, in the style of the ending reached
 * (Game.requestedGameEnd: 1 explosions, 2 searchlights, 3 the cyberlord picture). When the text
 * is over, or on a tap or back, it switches to the main menu.
 */
public class OutroScreenActivity extends BasicMenuActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_story_screen);

		final StoryCityView scView = (StoryCityView) findViewById(R.id.story_city_view);
		scView.setStyle(Game.requestedGameEnd, CyberlordsApp.getApplication().getDensity());

		MenuSound.getInstance().onInit(this, R.raw.quest_dialog);
	}

	@Override
	public void onStart() {
		super.onStart();
		((StoryCityView) findViewById(R.id.story_city_view)).onGfxShow();
		MenuSound.getInstance().onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		((StoryCityView) findViewById(R.id.story_city_view)).onGfxHidden();
	}

	@Override
	protected void onResume() {
		super.onResume();
		final StoryCityView scView = (StoryCityView) findViewById(R.id.story_city_view);

		// The step runs on the UI thread, where the story view draws and the switch is made.
		final Runnable step = new Runnable() {
			@Override
			public void run() {
				if (scView.getVisibility() == View.VISIBLE) {
					if (scView.textOver) {
						scView.textOver = false;
						onActivityChange();
					} else {
						animController.nextStep();
					}
				}
			}
		};
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(step);
			}
		};

		animController.register(scView);

		timer = new Timer();
		timer.scheduleAtFixedRate(task, 40, 40);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			MenuSound.getInstance().onStart(this);
	}

	@Override
	public void onBack() {
		onActivityChange();
	}

	public void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.story_city_view:
			onActivityChange();
			break;
		default:
			Log.i("Cyberlords", "btn_UNKNOWN");
			break;
		}
	}

	private void onActivityChange() {
		stopForcedByUser = true;
		Main.switchActivity(MainMenuActivity.class);
		ReflectAPI.overridePendingTransition(this, R.anim.activity_enter, R.anim.story_activity_exit);
	}
}
