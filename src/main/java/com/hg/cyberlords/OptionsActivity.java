package com.hg.cyberlords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.hg.cyberlords.conf.Options;
import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.menu.CustomCheckBox;
import com.hg.cyberlords.menu.CustomSlider;
import com.hg.cyberlords.menu.MenuSound;

/**
 * Music and sound volume, vibration, tutorial and difficulty. Opened from the main menu and from
 * the in-game quick menu; every change is stored at once through HG.setOption/writeOptions.
 * Option 8 is the tutorial flag (GameTriggerManager reads it so).
 */
public class OptionsActivity extends CustomMenuActivity implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.options_menu);
		super.onCreate(savedInstanceState);

		CustomSlider musicSlider = (CustomSlider) findViewById(R.id.slider_music);
		musicSlider.setMax(100);
		musicSlider.setProgress(HG.getOption(Options.SOUND_VOLUME_BGM, this));
		musicSlider.setOnSeekBarChangeListener(this);

		CustomSlider soundSlider = (CustomSlider) findViewById(R.id.slider_sound);
		soundSlider.setMax(100);
		soundSlider.setProgress(HG.getOption(Options.SOUND_VOLUME_SFX, this));
		soundSlider.setOnSeekBarChangeListener(this);

		((CustomCheckBox) findViewById(R.id.checkbox_vibration)).setChecked(HG.getOption(Options.VIBRATION, this) != 0);
		((CustomCheckBox) findViewById(R.id.checkbox_tutorial)).setChecked(HG.getOption(Options.TUTORIAL, this) != 0);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar.getId() == R.id.slider_music) {
			HG.setOption(Options.SOUND_VOLUME_BGM, progress, this);
			HG.writeOptions(this);
			if (Game.qmenu == null) {
				MenuSound.getInstance().onUpdateVolume(this, true);
			}
		} else {
			HG.setOption(Options.SOUND_VOLUME_SFX, progress, this);
			HG.writeOptions(this);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.checkbox_vibration:
			HG.setOption(Options.VIBRATION, ((CustomCheckBox) v).isChecked() ? 1 : 0, this);
			HG.writeOptions(this);
			// The option stays off on a device without vibration.
			((CustomCheckBox) v).setChecked(HG.getOption(Options.VIBRATION, this) != 0);
			break;
		case R.id.checkbox_tutorial:
			HG.setOption(Options.TUTORIAL, ((CustomCheckBox) v).isChecked() ? 1 : 0, this);
			HG.writeOptions(this);
			break;
		case R.id.button_options_difficulty:
			stopForcedByUser = true;
			Main.startActivityWithTransition(new Intent(this, DifficultySelectOptionActivity.class),
					R.anim.activity_enter, R.anim.activity_exit);
			break;
		default:
			super.onButtonClick(v);
			break;
		}
	}

	/**
	 * In the game, back closes the quick menu too and fades back to the game.
	 */
	@Override
	public void onBack() {
		if (Game.qmenu == null) {
			super.onBack();
			return;
		}
		finish();
		Game.qmenu.deactivate();
		stopForcedByUser = true;
		ReflectAPI.overridePendingTransition(this, R.anim.fadein, R.anim.fadeout);
	}
}
