/*
 * Base for the menu screens: subclasses set their layout before calling onCreate, which then sets
 * the background density, shows the Psx back icon only when DecisionMaker reports Psx keys and
 * handles button focus. Start and regained focus resume game sound when an in-game menu exists, or
 * menu music otherwise. Resume hides the system UI and starts a 40 ms timer that advances the
 * shared animation controller while the background view, registered as a step listener, is
 * visible.
 */
package com.hg.cyberlords;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.hg.android.Framework;
import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.menu.BackgroundMenuView;
import com.hg.cyberlords.menu.DecisionMaker;
import com.hg.cyberlords.menu.MenuSound;
import com.hg.cyberlords.sound.Sound;

import java.util.Timer;
import java.util.TimerTask;

public class CustomMenuActivity extends BasicMenuActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			//only available on API Level 17+
			getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);
		}
		else {
			getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		}
		((BackgroundMenuView)findViewById(R.id.bgn_custom_menu)).setDensity(CyberlordsApp.getApplication().getDensity());
		
		ImageView pxsBackButton = (ImageView)findViewById(R.id.psx_back_button); 
		if (DecisionMaker.getInstance().hasPsxKeys()) {
			pxsBackButton.setVisibility(View.VISIBLE);
		}
		else {
			pxsBackButton.setVisibility(View.GONE);
		}
		
		View b = findViewById(R.id.custom_back);
		b.setFocusable(false);
		// The info button may be absent from a layout, hence the null check; the back button must
		// exist.
		b = findViewById(R.id.button_help_info);
		if (b != null) {
			b.setFocusable(false);
		}
	}
	
	@Override
    public void onStart() {
    	super.onStart();
    	
    	/** Play menu background sound */	
    	((BackgroundMenuView)this.findViewById(R.id.bgn_custom_menu)).onGfxShow();

    	if(Game.qmenu != null)
    	{
    		Sound.resume();
    	}
    	else
    	{
    		MenuSound.getInstance().onStart(this);
    	}
    }
    
	@Override
    public void onStop() {	
        super.onStop();
        ((BackgroundMenuView)this.findViewById(R.id.bgn_custom_menu)).onGfxHidden();    
    }
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus)
		{
			if(Game.qmenu == null)
			{
				MenuSound.getInstance().onStart(this);
			}
			else
			{
				Sound.resume();
			}
		}
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    
	    Framework.getInstance().hideSystemUI(this);	    
		
	    final BackgroundMenuView bmView =(BackgroundMenuView)findViewById(R.id.bgn_custom_menu);
		TimerTask 	task = new TimerTask() {
	    	@Override
	    	public void run() {
	    		// Ticks while the view is hidden leave the step unchanged.
	    		if(bmView.getVisibility() == View.VISIBLE)
	    			animController.nextStep();    		
	    	 };
	    	}; 	 
	    	 
	    	 //Register listener on change of animation steps	    	 
	    animController.register(bmView);
	    
	    timer = new Timer();
	    // First tick after 40 ms, then every 40 ms, about 25 steps a second, on the timer's own
	    // thread.
	    timer.scheduleAtFixedRate(task, 40, 40);	  
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onButtonClick(View v) {
		switch (v.getId()) {
			case R.id.custom_back:
				onBack();
				break;
				
			// View.NO_ID is -1, so this case logs clicks from views without an id.
			case  -1:
				Log.i("Cyberlords", "btn_UNKNOWN");
				break;
				
		}
	}

}
