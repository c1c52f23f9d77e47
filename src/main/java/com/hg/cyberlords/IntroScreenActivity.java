/*
 * Plays the story intro before the game: onResume registers the story view with the shared
 * AnimationController and starts a Timer that ticks every 40 ms, about 25 times a second. Each
 * tick runs on the UI thread and advances the animation one step, or, once the view has set
 * textOver, switches the host to the game activity. Tapping the story view or pressing back makes
 * the same switch at once.
 */
package com.hg.cyberlords;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.hg.cyberlords.menu.MenuSound;
import com.hg.cyberlords.menu.StoryCityView;
import com.hg.j2me.J2MEActivity;

import java.util.Timer;
import java.util.TimerTask;

public class IntroScreenActivity extends BasicMenuActivity {

	AnimationController animController = AnimationController.getInstance();
	
	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_story_screen);
		
		DisplayMetrics dm = new DisplayMetrics();
		if (Build.VERSION.SDK_INT >= 17) {
			getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		} else {
			getWindowManager().getDefaultDisplay().getMetrics(dm);
		}
		final StoryCityView scView = (StoryCityView)findViewById(R.id.story_city_view);
		scView.setStyle(0, CyberlordsApp.getApplication().getDensity());
		
		// Menu sound is prepared with the quest_dialog sound here and started in onStart and again
		// whenever the window regains focus.
		MenuSound.getInstance().onInit(this, R.raw.quest_dialog);		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		final StoryCityView scView = (StoryCityView)findViewById(R.id.story_city_view);
		scView.onGfxShow();
		MenuSound.getInstance().onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		final StoryCityView scView = (StoryCityView)findViewById(R.id.story_city_view);
		scView.onGfxHidden();
	}

	@Override
	protected void onResume() {	
		super.onResume();
		final StoryCityView scView = (StoryCityView)findViewById(R.id.story_city_view);
		
		// The Timer thread hands each step to the UI thread, where the story view draws and the
		// switch is made. It only acts while the story view is visible.
		final Runnable step = new Runnable() {
			@Override
			public void run() {
				if (scView.getVisibility() == View.VISIBLE) {
					// textOver is cleared before switching so that a following tick doesn't
					// request the switch again.
					if(scView.textOver) {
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
		// The first tick comes after 40 ms, then one every 40 ms at a fixed rate; a new timer is
		// created on each resume.
		timer.scheduleAtFixedRate(task, 40, 40);
	}

	@Override
	protected void onPause() {		
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus)
			MenuSound.getInstance().onStart(this);
	}

	@Override
	public void onBack() {
		onActivityChange();
	}
	
	public void onButtonClick(View v) {
		switch (v.getId()) {
		case -1:
			Log.i("Cyberlords", "btn_UNKNOWN");
			break;
		case R.id.story_city_view:
			onActivityChange();
			break;
		default:
			break;
		}

	}
	
	/**
	 * Shared by the timer, back and tap paths, so each of them leaves the intro the same way.
	 */
	private void onActivityChange() {
		HG.paused = false;
		Main.switchActivity(J2MEActivity.class);
		stopForcedByUser = true;
		ReflectAPI.overridePendingTransition(this, R.anim.activity_enter, R.anim.story_activity_exit);
		MenuSound.getInstance().onStop(this);
	}
}
