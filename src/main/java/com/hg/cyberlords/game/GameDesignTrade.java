/*
 * Fills a TradingManager with the stock of three traders. For each trader, addTrade is called with
 * its id first, then addItemToTrade once per item, and makeAvailable last. The two ammo entries
 * and the weapon 1000 entry appear with the same arguments in every trader's stock.
 */
package com.hg.cyberlords.game;

public class GameDesignTrade {

	/**
	 * Ids of the traders.
	 */
	final public static int TRADE_BULLET = 1;
	final public static int TRADE_SLUG = 2;
	final public static int TRADE_TRAVIS = 3;
	
	/**
	 * Bullet ends up with eight entries, Slug with nine and Travis with ten; makeAvailable
	 * receives 0 and then 6, 8 and 7 respectively.
	 */
	public static void initTraders(TradingManager tm)
	{
		tm.addTrade(TRADE_BULLET);
		// Ammo, the weapons 1000 and 50 and the special items are passed with the extra true
		// argument, while armor and the single weapons use the two-argument call.
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemAmmo(4000, 100), true);
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemAmmo(4000, 500), true); 
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemWeapon(1000, 10), true);
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemArmor(3200));
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemArmor(3000));
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemWeapon(8, 1));
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemWeapon(13, 1));
		tm.addItemToTrade(TRADE_BULLET, new InventoryItemSpecial(1100, 5), true);
		tm.makeAvailable(TRADE_BULLET, 0, 6);
		
		tm.addTrade(TRADE_SLUG);
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemAmmo(4000, 100), true);
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemAmmo(4000, 500), true);
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemWeapon(1000, 10), true);
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemSpecial(1100, 5), true);
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemArmor(3201));
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemArmor(3001));
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemWeapon(6, 1));
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemWeapon(16, 1));
		tm.addItemToTrade(TRADE_SLUG, new InventoryItemWeapon(3, 1));
		tm.makeAvailable(TRADE_SLUG, 0, 8);
		
		// Only Travis stocks weapon 50 and special 1200 in addition to the shared entries.
		tm.addTrade(TRADE_TRAVIS);
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemAmmo(4000, 100), true);
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemAmmo(4000, 500), true);
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemWeapon(1000, 10), true);
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemWeapon(50, 10), true);
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemArmor(3101));
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemArmor(3001));
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemWeapon(10, 1));
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemWeapon(101, 1));
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemSpecial(1200, 1), true);
		tm.addItemToTrade(TRADE_TRAVIS, new InventoryItemSpecial(1100, 5), true);
		tm.makeAvailable(TRADE_TRAVIS, 0, 7);
	}
}
