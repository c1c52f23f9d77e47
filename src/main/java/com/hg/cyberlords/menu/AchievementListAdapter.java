/*
 * Fills each row of the achievement list with an achievement's title, progress and image. getView
 * reuses the recycled row or inflates a new one, finds its three child views and fills them from
 * the item at that position. The title and progress label strings are looked up by adding the
 * item's kind to a fixed resource ID. Achieved items also show their score and their own image,
 * while the others share one placeholder image.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.cyberlords.R;
import com.hg.cyberlords.game.AchievementItem;
import com.hg.cyberlords.util.Language;

import java.util.ArrayList;

/**
 * Zuständig für die Achievement-Liste.
 * 
 */
public class AchievementListAdapter extends ArrayAdapter<AchievementItem> {

	/**
	 * Same list passed to the constructor; getView reads it by position.
	 */
	private ArrayList<AchievementItem> items;

	/**
	 * Used to inflate rows and to read strings and drawables.
	 */
	private Context context;

	
	
	public AchievementListAdapter(Context context, int textViewResourceId,
			ArrayList<AchievementItem> items) {

		super(context, textViewResourceId, items);
		this.items = items;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		// A row is inflated only when there is no recycled view to reuse.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.achievementlist_item, null);
		}

		AchievementItem aItem = items.get(position);
		// A null item returns the row without setting any of its views.
		if (aItem != null) {
			TextView toptext = (TextView) v
					.findViewById(R.id.achievementitem_toptext);
			TextView bottomtext = (TextView) v
					.findViewById(R.id.achievementitem_bottomtext);

			ImageView image = (ImageView) v
					.findViewById(R.id.achievementitem_image);

			// Titel-, Beschreibungs- und Bild-Ressourcen liegen je Achievement-Art fortlaufend
			if (toptext != null) {
				toptext.setTextColor(0xffe0e0e0);

				// Achieved items append their score in parentheses, e.g. "Title (250)".
				if (aItem.isAchieved)
					toptext
							.setText(Language.removeSpecialChars((String) context
									.getResources()
									.getText(aItem.kind + 2131755023))
									+ " ("
									+ aItem.score
									+ ")");
				else
					toptext.setText(Language
							.removeSpecialChars((String) context
									.getResources().getText(
											aItem.kind + 2131755023)));
			}
			if (bottomtext != null) {
				bottomtext.setTextColor(0xffc0c0c0);
				// Math.min caps the count shown: amount 7 with maximum 5 displays "5/5".
				bottomtext.setText(Language
						.removeSpecialChars((String) context.getResources()
								.getText(aItem.kind + 2131755042))
						+ ": "
						+ Math.min(aItem.getAmmount(), aItem.getMaxAmmount()) 
						+ "/" + aItem.getMaxAmmount());
			}

			if (image != null) {
				// Unachieved items all show the ach_00 placeholder instead of their own image.
				if (aItem.isAchieved)
					image.setImageDrawable((BitmapDrawable) getContext()
							.getResources().getDrawable(
									aItem.kind + 2131165277));
				else
					image.setImageDrawable((BitmapDrawable) getContext()
							.getResources().getDrawable(R.drawable.ach_00));
			}
		}
		return v;

	}

}
