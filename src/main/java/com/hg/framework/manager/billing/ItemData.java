package com.hg.framework.manager.billing;

import org.json.JSONObject;

/**
 * A purchasable item of a billing module: whether it can be bought again once consumed,
 * and the name and price the store reports for it.
 */
public class ItemData {

	private final boolean mConsumable;
	private String mItemName;
	private String mItemPriceString;

	ItemData(boolean consumable) {
		mConsumable = consumable;
		mItemName = "";
		mItemPriceString = "";
	}

	boolean isConsumable() {
		return mConsumable;
	}

	/**
	 * Takes the name and price from the store's item details ("title", "price"); absent values
	 * keep the previous ones.
	 */
	public void updateFromJsonObject(JSONObject details) {
		mItemName = details.optString("title", mItemName);
		mItemPriceString = details.optString("price", mItemPriceString);
	}

	public String getItemName() {
		return mItemName;
	}

	public String getItemPriceString() {
		return mItemPriceString;
	}
}
