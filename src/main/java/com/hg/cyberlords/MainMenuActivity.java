package com.hg.cyberlords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hg.android.Framework;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.menu.BackgroundCityView;
import com.hg.cyberlords.menu.MenuHorizontalScrollView;
import com.hg.cyberlords.menu.MenuSound;
import com.hg.cyberlords.menu.ScrollArrowView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The main menu: the city background, the scrolling button strip and the menu music. It is
 * embedded in Main; the screens it opens are started on top of Main and finish to return.
 */
public class MainMenuActivity extends BasicMenuActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		// The screens opened from here read the achievements and the slot overview.
		if (SaveGameManager.saveGameTime == null) {
			SaveGameManager.saveGameTime = new int[SaveGameManager.SAVEGAME_SLOT_MAX_SLOTS];
			SaveGameManager.saveGameArea = new int[SaveGameManager.SAVEGAME_SLOT_MAX_SLOTS];
		}
		SaveGameManager.loadWithContext(this, SaveGameManager.RS_ACHIEVEMENTS);
		SaveGameManager.loadWithContext(this, SaveGameManager.RS_AVAILABLE);

		MenuHorizontalScrollView scrollView = (MenuHorizontalScrollView) findViewById(R.id.main_menu_scroll);
		// setArrows(l, r) shows r while content is hidden on the left and l while content is
		// hidden on the right, so the right-edge arrow goes first.
		scrollView.setArrows((ScrollArrowView) findViewById(R.id.main_menu_arrow_right),
				(ScrollArrowView) findViewById(R.id.main_menu_arrow_left));

		MenuSound.getInstance().onInit(this, R.raw.menu_loop);
	}

	@Override
	public void onStart() {
		super.onStart();
		((BackgroundCityView) findViewById(R.id.main_menu_city)).onGfxShow();
		MenuSound.getInstance().onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		((BackgroundCityView) findViewById(R.id.main_menu_city)).onGfxHidden();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Framework.getInstance().hideSystemUI(this);

		final BackgroundCityView cityView = (BackgroundCityView) findViewById(R.id.main_menu_city);
		// 25 animation steps per second while the city is visible. The step runs on the UI thread,
		// because the city view's car lists are also walked by onDraw.
		final Runnable step = new Runnable() {
			@Override
			public void run() {
				if (cityView.getVisibility() == View.VISIBLE)
					animController.nextStep();
			}
		};
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(step);
			}
		};
		animController.register(cityView);
		animController.register((MenuHorizontalScrollView) findViewById(R.id.main_menu_scroll));

		timer = new Timer();
		timer.scheduleAtFixedRate(task, 40, 40);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			MenuSound.getInstance().onStart(this);
	}

	public void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.button_main_new_game:
			onActivityChange(DifficultySelectStartGameActivity.class);
			break;
		case R.id.button_main_load:
			onActivityChange(LoadMenuActivity.class);
			break;
		case R.id.button_main_options:
			onActivityChange(OptionsActivity.class);
			break;
		case R.id.button_main_help:
			onActivityChange(HelpMenuActivity.class);
			break;
		case R.id.button_main_achievements:
			onActivityChange(AchievementMenuActivity.class);
			break;
		case R.id.button_main_exit:
			onBack();
			break;
		default:
			break;
		}
	}

	private void onActivityChange(Class<? extends Activity> clazz) {
		stopForcedByUser = true;
		Main.startActivityWithTransition(new Intent(this, clazz), R.anim.activity_enter, R.anim.activity_exit);
	}

	/**
	 * Back and the exit entry ask before the program ends.
	 */
	@Override
	public void onBack() {
		new AlertDialog.Builder(getParent() != null ? getParent() : this)
				.setMessage(R.string.T_MENU_EXIT_QUESTION)
				.setPositiveButton(R.string.T_MENU_YES, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						stopForcedByUser = true;
						MenuSound.getInstance().onDestroy(MainMenuActivity.this);
						Main.getMainInstance().finish();
					}
				})
				.setNegativeButton(R.string.T_MENU_NO, null)
				.show();
	}
}
