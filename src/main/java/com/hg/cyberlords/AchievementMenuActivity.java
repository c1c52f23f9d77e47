/*
 * Shows the achievement list: the layout is set before the shared menu setup, overscroll on the
 * list is turned off through reflection, and each start refreshes the score header and calls
 * onGfxShow on the background box view, which onStop reverses with onGfxHidden.
 */
package com.hg.cyberlords;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.menu.BackgroundBoxView;

import java.lang.reflect.Method;

public class AchievementMenuActivity extends CustomMenuActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, since the parent looks up views in this layout.
		setContentView(R.layout.achievementlist);
		super.onCreate(savedInstanceState);
		
		//disable over-scrolling (2 = OVER_SCROLL_NEVER), looked up reflectively
		//since the method is missing on older API levels
		try {
			Method m = ViewGroup.class.getMethod("setOverScrollMode", int.class);
			if (m != null) {
				ViewGroup scrollView = (ViewGroup)findViewById(R.id.help_scroll_view);
				m.invoke(scrollView, 2);
			}
		}
		catch (Exception e) {}
	}
	
	@Override
    public void onStart() {
    	super.onStart();
    	
    	((BackgroundBoxView)this.findViewById(R.id.box_help_item_menu)).onGfxShow();
    	
    	// Called first so the header holds current totals, for example the title followed by
    	// (12/50).
    	Game.ach.updateScore();
    	((TextView)findViewById(R.id.achievementlist_toptext)).setText(
   			this.getResources().getString(R.string.T_MENU_ACHIEVEMENTS) + " " +	"("+Game.ach.totalScore+"/"+Game.ach.maxTotalScore+")");
    
    	ListView listView = (ListView)findViewById(R.id.help_scroll_view);
    	listView.setVerticalScrollBarEnabled(true); 
    	listView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_OVERLAY); 
    }
    
	@Override
    public void onStop() {	
        super.onStop();
        ((BackgroundBoxView)this.findViewById(R.id.box_help_item_menu)).onGfxHidden();
    }
}
