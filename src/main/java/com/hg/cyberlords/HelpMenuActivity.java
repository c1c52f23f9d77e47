/*
 * Help hub screen: each topic button, or gamepad Y for the info topic, stops menu music, stores a
 * topic number in HG.helpState and opens the help item screen with a transition. The back key
 * calls onBack, the menu key is swallowed, and all other keys go to the base class.
 */
package com.hg.cyberlords;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.hg.cyberlords.menu.DecisionMaker;
import com.hg.cyberlords.menu.MenuSound;

public class HelpMenuActivity extends CustomMenuActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.help_menu);
        super.onCreate(savedInstanceState);
        
        ImageView pxsInfoButton = (ImageView)findViewById(R.id.psx_info_button); 
		// The info icon shows only when DecisionMaker reports Psx keys, like the back icon in the
		// base class.
		if (DecisionMaker.getInstance().hasPsxKeys()) {
			pxsInfoButton.setVisibility(View.VISIBLE);
		}
		else {
			pxsInfoButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onButtonClick(View v) {
		switch (v.getId()) {
			case R.id.button_help_actions:
				onActivityChange(1);
				break;
			case R.id.button_help_status:
				onActivityChange(2);
				break;
			case R.id.button_help_nanogear:
				onActivityChange(3);
				break;
			case R.id.button_help_control:
				onActivityChange(0);
				break;
			case R.id.button_help_info:
				onActivityChange(4);
				break;
			default:
				super.onButtonClick(v);
				break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				onBack();
				return true;
			case KeyEvent.KEYCODE_MENU:
				return true;
			case KeyEvent.KEYCODE_BUTTON_Y:
				onActivityChange(4);
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_VOLUME_UP:
				break;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	private void onActivityChange(int state) {
		MenuSound.getInstance().onStop(this);
		
		HG.paused = false;
		// Topic numbers: 0 control, 1 actions, 2 status, 3 nanogear, 4 info.
		HG.helpState = state;
		
    	Intent intent = new Intent(this, HelpMenuItemActivity.class);
		Main.startActivityWithTransition(intent, R.anim.activity_enter, R.anim.activity_exit);
    	
		// Set after the item screen is started, before this one stops.
		stopForcedByUser = true;
	}
}
