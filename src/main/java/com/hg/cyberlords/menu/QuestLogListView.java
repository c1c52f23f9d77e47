/*
 * A list view that, when built from layout attributes, fills itself with one row per quest, each
 * holding the quest's localized name and description with special characters removed, and shows
 * them through a QuestLogAdapter with the questlog_item row layout.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hg.cyberlords.R;
import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.QuestItem;
import com.hg.cyberlords.util.Language;

import java.util.ArrayList;

public class QuestLogListView extends ListView {

	private QuestLogAdapter adapter;

	/**
	 * Builds no adapter, so a list made with this constructor starts with no rows.
	 */
	public QuestLogListView(Context context) {
		super(context);
	}

	public QuestLogListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QuestLogListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		ArrayList<QuestLogItem> items = new ArrayList<QuestLogItem>();
		int counterAllQuests = Game.qm.getNumberOfQuets();
		QuestLogItem[] logItems = new QuestLogItem[counterAllQuests];
		// Rows keep the order of the quests vector, from index 0 up to the count.
		for(int i = 0; i < counterAllQuests; i++)
		{
			QuestItem qi = (QuestItem) Game.qm.quests.elementAt(i);
			logItems[i] = new QuestLogItem();
			logItems[i].setQuestName(Language.removeSpecialChars(Language.get(qi.name)));
			logItems[i].setQuestDescription(Language.removeSpecialChars(Language.get(qi.description)));
			items.add(logItems[i]);
		}

		adapter = new QuestLogAdapter(context, R.layout.questlog_item, items);
		
		setAdapter(adapter);

		setFocusable(true);
		setClickable(true);
	}

}
