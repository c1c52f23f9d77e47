/*
 * Builds the achievement list from Game.ach and attaches an AchievementListAdapter to it. Achieved
 * entries come first, then unachieved ones, each group in index order. The one-argument
 * constructor sets no adapter.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hg.cyberlords.R;
import com.hg.cyberlords.game.AchievementItem;
import com.hg.cyberlords.game.Game;

import java.util.ArrayList;

public class AchievementListView extends ListView {
	private AchievementListAdapter adapter;

	public AchievementListView(Context context) {
		super(context);
	}

	public AchievementListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AchievementListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		ArrayList<AchievementItem> achItem = new ArrayList<AchievementItem>();

		// Fixed count: Game.ach.achievements needs at least 19 entries, and entries past index 18
		// are never listed.
		final int ammountAchievements = 19;
		for (int i = 0; i < ammountAchievements; i++) {
			if (Game.ach.achievements[i].isAchieved)
				achItem.add(Game.ach.achievements[i]);
		}
		// Second pass appends the remaining unachieved entries after all achieved ones.
		for (int i = 0; i < ammountAchievements; i++) {
			if (!Game.ach.achievements[i].isAchieved)
				achItem.add(Game.ach.achievements[i]);
		}

		adapter = new AchievementListAdapter(context,
				R.layout.achievementlist_item, achItem);
		setAdapter(adapter);
	}

}
