package com.hg.cyberlords.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hg.cyberlords.AnimationController;
import com.hg.cyberlords.HG;
import com.hg.cyberlords.Host;
import com.hg.cyberlords.OutroScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The areas, their events and the story dialogs, on a new game started as a player starts it; other
 * areas are entered through the fade and load an area's exit starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AreasTest {

	private final AreaZero areaZero = new AreaZero();
	private final Host host = areaZero.host;

	@Before
	public void newGame() {
		areaZero.newGame();
	}

	/** Unlike a process, the game's state outlives a test: a screen, dialog or message left open would carry into the next game. */
	@After
	public void closeScreens() {
		Game.characterInventoryMode = Game.dialogMode = Game.messageOptionSelectMode = false;
	}

	/** Fades to the area as an area's exit does, then runs until it is loaded. */
	private void enter(int area) {
		HG.fadeScreen(0, 8195, area);
		loaded();
	}

	/** Runs until the game is back with a new HUD after a fade to another area. */
	private void loaded() {
		HUD hud = Game.hud;
		areaZero.until(30000, () -> Game.hud != hud);
		host.awaitGame();
	}

	/** Talks to the NPC with the given dialog through all lines and picks the option. */
	private static void talk(int dialog, int option) {
		for (int i = 0; i < Game.gom.gameObjectsINC.size(); i++) {
			MovingObjectINC inc = (MovingObjectINC) Game.gom.gameObjectsINC.elementAt(i);
			if (inc.dialog == dialog) Game.hcr.startDialogScreen(inc.dialog, inc.x, inc.y);
		}
		while (Game.hcr.dScreen.dialogCounter < Game.hcr.dScreen.maxDialogsCounter - 1) Game.hcr.dScreen.doOption(0);
		Game.hcr.dScreen.doOption(option);
	}

	/** Runs the event row with that id, as a dialog option or trigger starts it. */
	private static void runEvent(int id) {
		for (int[] row : GameDesignEvents.events) {
			if (row[0] == id) new EventQueue(row, 1, 0, 0, false).run();
		}
	}

	/** The list position of the first item with that id. */
	private static int indexOf(Inventory inventory, int id) {
		int i = 0;
		while (((InventoryItem) inventory.items.elementAt(i)).id != id) i++;
		return i;
	}

	/** Taps the cell twice, as the trade screen wants, and picks the offer of the box that opens. */
	private static void trade(int selection, int part, int offer) {
		HeroCharacterScreen s = Game.hcr.cScreen;
		s.selectedItem = selection;
		s.selectedPart = part;
		s.inv.selectedItem = part;
		s.activate();
		s.activate();
		for (Object o : Game.mm.messages[Game.mm.currentMessage].options) {
			if (((MessageOption) o).option == offer) ((MessageOption) o).activate();
		}
	}

	/** Puts the party into trigger slot i of the area, lets the trigger manager see it, runs until the next area is loaded. */
	private void walkInto(int i) {
		AreaTrigger t = Game.atm.areas[i];
		Game.hcr.moveGroupTo((t.startX + t.endX) / 2 / Game.realTilesize, (t.startY + t.endY) / 2 / Game.realTilesize);
		Game.atm.run(Game.hcr);
		loaded();
	}

	@Test
	public void walkingIntoATransitionLoadsTheNextAreaAutosavesAndWalkingBackReturns() {
		walkInto(3);
		assertEquals(16, Game.changeX);
		assertEquals(2, SaveGameManager.saveGameArea[0]);
		assertTrue((SaveGameManager.saveGameStatus & 1) != 0);
		walkInto(0);
		assertEquals(9, Game.changeX);
		assertEquals(0, Game.area);
		assertEquals(Game.realTilesize * 9 + Game.realTilesize / 2, Game.hcr.activeHeroes[0].x);
	}

	@Test
	public void talkingToTheGuideGivesTheCityMapWhichOpensFromTheInventory() {
		enter(2);
		talk(15, GameDesignEvents.EVENT_DIRECTION_QUESTION_01);
		talk(15, GameDesignEvents.EVENT_DIRECTION_ANSWER_01);
		assertTrue(Game.hcr.groupInventory.hasItem(new InventoryItemQuest(2014, 1)));
		Game.hcr.startCharacterInventoryScreen();
		Game.hcr.cScreen.showItemInfo(new InventoryItemQuest(2014, 1));
		boolean map = false;
		for (Object c : Game.mm.messages[Game.mm.currentMessage].messageBox.content) {
			map |= c instanceof SmartboxComponentMap;
		}
		assertTrue(map);
	}

	@Test
	public void killingTheGuardSolvesTheQuestRewardsAndMovesTheStoryOn() {
		Game.qm.addQuest(GameDesignQuests.QUEST_03_KILL_GUARD);
		for (int i = 0; i < Game.gom.gameObjectsINC.size(); i++) {
			MovingObjectINC inc = (MovingObjectINC) Game.gom.gameObjectsINC.elementAt(i);
			if (inc.id == 0) inc.hitPoints = 0;
		}
		Game.ed.moveAll();
		int xp = Game.hcr.activeHeroes[0].xp;
		Game.qm.run();
		assertTrue(Game.hcr.activeHeroes[0].xp > xp);
		assertEquals(GameDesignQuests.QUEST_05_CLINIC_ESCAPE, ((QuestItem) Game.qm.quests.elementAt(0)).id);
		Game.hcr.startDialogScreen(4, 0, 0);
		assertEquals(6, Game.hcr.dScreen.currentThread.id);
	}

	@Test
	public void genjisLastChoiceShowsTheOutroAndUnlocksUltra() throws InterruptedException {
		enter(39);
		runEvent(GameDesignEvents.EVENT_GENJI_FINAL);
		talk(34, GameDesignEvents.EVENT_END_GAME);
		assertTrue((SaveGameManager.saveGameStatus & 0x80) != 0);
		host.run(400);
		assertTrue(host.screen() instanceof OutroScreenActivity);
		// The story's steps run on the main thread, where it is drawn and the screen is switched.
		Thread[] stepThread = {null};
		AnimationController.getInstance().register(step -> stepThread[0] = Thread.currentThread());
		Thread.sleep(200);
		host.run(200);
		assertEquals(Thread.currentThread(), stepThread[0]);
	}

	@Test
	public void tradingWithBulletBuysSellsAndBuysBack() {
		enter(4);
		Inventory inv = Game.hcr.groupInventory;
		inv.addItem(new InventoryItemCash(1000));
		talk(7, GameDesignEvents.EVENT_TRADE_BULLET);
		Trade bullet = Game.hcr.cScreen.tradingInventory;
		assertEquals(GameDesignTrade.TRADE_BULLET, bullet.id);
		InventoryItem armor = new InventoryItemArmor(3200);
		int cash = inv.totalCash, listed = bullet.tradeInventory.items.size();
		trade(HeroCharacterScreen.SELECTION_TRADING, 3, MessageOption.OPTION_BUY);
		assertTrue(inv.hasItem(armor));
		assertEquals(cash - armor.value / 100, inv.totalCash);
		assertEquals(listed - 1, bullet.tradeInventory.items.size());
		trade(HeroCharacterScreen.SELECTION_INVENTORY, indexOf(inv, armor.id), MessageOption.OPTION_SELL);
		assertFalse(inv.hasItem(armor));
		assertEquals(cash - armor.value / 100 + armor.value / 200, inv.totalCash);
		trade(HeroCharacterScreen.SELECTION_TRADING, Game.hcr.cScreen.tradingSlotRebuy, MessageOption.OPTION_REBUY);
		assertTrue(inv.hasItem(armor));
		assertEquals(cash - armor.value / 100, inv.totalCash);
		assertNull(bullet.rebuyItem);
	}

	@Test
	public void tradesAreTheSameAfterSavingAndLoading() {
		enter(4);
		Inventory inv = Game.hcr.groupInventory;
		inv.addItem(new InventoryItemCash(1000));
		runEvent(GameDesignEvents.EVENT_SLUG); // Slug's trade option
		Trade slug = Game.hcr.cScreen.tradingInventory;
		trade(HeroCharacterScreen.SELECTION_TRADING, indexOf(slug.tradeInventory, GameDesignItems.WEAPON_MG_02), MessageOption.OPTION_BUY);
		closeScreens();
		talk(7, GameDesignEvents.EVENT_TRADE_BULLET); // sells the gun to Bullet; its id 3 is also Travis' trade id
		trade(HeroCharacterScreen.SELECTION_INVENTORY, indexOf(inv, GameDesignItems.WEAPON_MG_02), MessageOption.OPTION_SELL);
		closeScreens(); // back in the area, where the quick menu saves
		int[] flags = Game.tm.trades.stream().mapToInt(t -> ((Trade) t).flags[0]).toArray();

		SaveGameManager.performSaveFromView(1); // as the quick menu's save and load buttons do
		host.run(2000);
		closeScreens(); // the pop-ups the sale and the save bring
		SaveGameManager.performLoadFromView(1);
		loaded();
		assertArrayEquals(flags, Game.tm.trades.stream().mapToInt(t -> ((Trade) t).flags[0]).toArray());
		assertEquals(GameDesignItems.WEAPON_MG_02, ((Trade) Game.tm.trades.elementAt(0)).rebuyItem.id);
	}

	@Test
	public void dianasOptionHiresHer() {
		runEvent(GameDesignEvents.QUEST_TRIGGER_INTRO_06_CLINIC_ESCAPE);
		enter(2);
		int heroes = Game.hcr.numberOfHeroes;
		talk(4, GameDesignEvents.EVENT_HIRE_DIANA);
		assertEquals(heroes + 1, Game.hcr.numberOfHeroes);
		assertEquals(2, Game.hcr.activeHeroes[heroes].id);
	}
}
