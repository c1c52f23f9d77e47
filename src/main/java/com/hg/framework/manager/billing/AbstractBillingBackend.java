package com.hg.framework.manager.billing;

import com.hg.framework.FrameworkWrapper;

import java.util.HashMap;

/**
 * Base of the billing backends. The items come from the module settings
 * "billingmanager.managed.item.<index>" (bought once) and
 * "billingmanager.consumable.item.<index>" (can be bought again once consumed), each index
 * counting from 0 until the first gap. The value is the item id, which the game and the store
 * share.
 */
public abstract class AbstractBillingBackend {

	private static final String KEY_MANAGED_ITEM = "billingmanager.managed.item.";
	private static final String KEY_CONSUMABLE_ITEM = "billingmanager.consumable.item.";

	protected final String mModuleIdentifier;

	/** The module's items by store id. */
	protected final HashMap<String, ItemData> mItemData = new HashMap<String, ItemData>();

	public AbstractBillingBackend(String identifier, HashMap<String, String> backendKeys) {
		mModuleIdentifier = identifier;
		readItems(KEY_MANAGED_ITEM, false, backendKeys);
		readItems(KEY_CONSUMABLE_ITEM, true, backendKeys);
	}

	private void readItems(String keyPrefix, boolean consumable, HashMap<String, String> backendKeys) {
		String item;
		for (int i = 0; (item = FrameworkWrapper.getStringProperty(keyPrefix + i, backendKeys, null)) != null; i++) {
			mItemData.put(item, new ItemData(consumable));
		}
	}

	public abstract void init();

	public abstract void dispose();

	/** Answers through BillingManager.fireOnInAppPurchaseSupported. */
	public abstract void isBillingSupported();

	public abstract void requestItemInformation();

	public abstract void requestPurchase(String itemIdentifier);

	public abstract void consumePurchase(String itemIdentifier);

	public abstract void requestRestoreTransactions();

	/** The game and the store share item ids. */
	protected String getGameItemIdentifier(String storeItemIdentifier) {
		return storeItemIdentifier;
	}

	/** The game and the store share item ids. */
	protected String getStoreItemIdentifier(String gameItemIdentifier) {
		return gameItemIdentifier;
	}

	protected boolean isConsumeableItem(String storeItemIdentifier) {
		ItemData item = mItemData.get(storeItemIdentifier);
		return item != null && item.isConsumable();
	}

	protected void logPurchaseableItems(StringBuilder builder) {
		for (String item : mItemData.keySet()) {
			builder.append("    Item: ").append(item);
			builder.append(mItemData.get(item).isConsumable() ? " (consumable)\n" : " (managed)\n");
		}
	}
}
