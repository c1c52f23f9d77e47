/*
 * Binds each QuestLogItem of the list to a questlog_item row. getView reuses the recycled row the
 * list passes in, or inflates a new one when there is none, then copies the item's name and
 * description into the row's two text views.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hg.cyberlords.R;

import java.util.ArrayList;

/**
 * Fills the quest log rows (questlog_item) with each quest's name and description.
 */
public class QuestLogAdapter extends ArrayAdapter<QuestLogItem> {

	private ArrayList<QuestLogItem> items;

	private Context context;

	public QuestLogAdapter(Context context, int textViewResourceId,
			ArrayList<QuestLogItem> items) {

		super(context, textViewResourceId, items);
		this.items = items;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.questlog_item, null);
		}

		// A null entry skips both setText calls, so a recycled row keeps showing the texts it
		// showed before.
		QuestLogItem item = items.get(position);
		if (item != null) {
			TextView name = (TextView) v.findViewById(R.id.questlogitem_toptext);
			TextView description = (TextView) v.findViewById(R.id.questlogitem_bottomtext);
			if (name != null)
				name.setText(item.getQuestName());
			if (description != null)
				description.setText(item.getQuestDescription());
		}
		return v;
	}
}
