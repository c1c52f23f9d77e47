/*
 * Routes clicks from the save and load menu buttons to SaveGameManager by view id. Save buttons
 * map to slots 1–3, and load buttons map to slots 1–3 plus the auto slot 0. Other ids do nothing.
 */
package com.hg.cyberlords.menu;

import android.view.View;

import com.hg.cyberlords.R;
import com.hg.cyberlords.game.SaveGameManager;

public class MenuButtonClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		int viewid = v.getId();
		System.out.println("Button clicked at: " + viewid);
		switch(viewid)
		{
			//Save buttons
			case R.id.button_save_1:
				SaveGameManager.performSaveFromView(1);
				break;
			case R.id.button_save_2:
				SaveGameManager.performSaveFromView(2);
				break;
			case R.id.button_save_3:
				SaveGameManager.performSaveFromView(3);
				break;
			
			//Load buttons	
			case R.id.button_load_auto:
				// Slot 0 can only be loaded here; no save button maps to it.
				SaveGameManager.performLoadFromView(0);
				break;
			case R.id.button_load_1:
				SaveGameManager.performLoadFromView(1);
				break;
			case R.id.button_load_2:
				SaveGameManager.performLoadFromView(2);
				break;
			case R.id.button_load_3:
				SaveGameManager.performLoadFromView(3);
				break;
				
		}
	}
}
