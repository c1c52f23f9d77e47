package com.hg.cyberlords.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hg.cyberlords.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The radial menu's implant powers (a boost switched on and off, the uplink on a terminal) and the medic's heal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadialMenuTest {

	private final AreaZero areaZero = new AreaZero();

	@Test
	public void boostImplantSwitchesOnAndOffAndUplinkUsesATerminalFromAfar() {
		areaZero.newGame();
		final MovingObjectHero boosted = AreaZero.hire(GameDesignHeroes.HERO_2, -2); // precision implant in the arm
		final MovingObjectHero linked = AreaZero.hire(GameDesignHeroes.HERO_4, 2); // uplink implant in the head

		areaZero.openRadial(boosted);
		areaZero.shot("radial-implants");
		// a hired hero's implant is on: the menu offers to switch it off, then on again
		areaZero.chooseRadial(HeroOptions.OPTION_START_PRECISSION + HeroOptions.ADD_FOR_DISABLE);
		assertFalse(boosted.heroStatus[MovingObjectHero.HERO_STATUS_PRECISSION_BOOSTED]);
		areaZero.openRadial(boosted);
		areaZero.chooseRadial(HeroOptions.OPTION_START_PRECISSION);
		assertTrue(boosted.heroStatus[MovingObjectHero.HERO_STATUS_PRECISSION_BOOSTED]);

		final GameObjectInteractive terminal = AreaZero.object(2);
		areaZero.openRadial(linked);
		areaZero.chooseRadial(HeroOptions.OPTION_START_UPLINK);
		assertTrue(Game.cursorTargetSelectMode);
		assertEquals(2, Game.cursorTargetKind);
		areaZero.tapWorld(terminal.x, terminal.y - Game.realTilesize / 2);
		assertEquals(MovingGameObject.COMMAND_UPLINK_TERMINAL, linked.command);
		assertTrue(areaZero.until(20000, () -> AreaZero.object(1).isUsed)); // the door it opens
	}

	@Test
	public void medicHealsAHurtHero() {
		areaZero.newGame();
		MovingObjectHero medic = AreaZero.hero();
		medic.useSlots[0] = Game.hcr.groupInventory.createItemByID(GameDesignItems.MEDIKIT_SIMPLE, 1); // a medikit, equipped as the inventory screen does
		final MovingObjectHero hurt = AreaZero.hire(GameDesignHeroes.HERO_2, -3);
		hurt.hitPoints = hurt.maxHitPoints / 4;
		final int before = hurt.hitPoints;

		areaZero.openRadial(medic);
		areaZero.chooseRadial(HeroOptions.OPTION_USE_MEDIC);
		assertTrue(Game.cursorTargetSelectMode);
		assertEquals(3, Game.cursorTargetKind);
		areaZero.tapWorld(hurt.x, hurt.y - Game.realTilesize / 2);
		assertEquals(MovingGameObject.COMMAND_HEAL, medic.command);
		assertTrue(areaZero.until(15000, () -> hurt.hitPoints > before));
		areaZero.shot("medic-healed");
	}

	@Test
	public void fullyEquippedHeroOpensItsRadialMenuInAParty() {
		areaZero.newGame();
		MovingObjectHero hero = AreaZero.hero();
		// two special items in the use slots and all three power implants, as the inventory and implant screens equip them
		hero.useSlots[0] = Game.hcr.groupInventory.createItemByID(GameDesignItems.MEDIKIT_SIMPLE, 1);
		hero.useSlots[1] = Game.hcr.groupInventory.createItemByID(GameDesignItems.MINES_SIMPLE, 1);
		hero.implants[0] = new InventoryItemImplants(GameDesignImplants.IMPLANT_UPLINK_LVL_1);
		hero.implants[1] = new InventoryItemImplants(GameDesignImplants.IMPLANT_SHIELD_LVL_1);
		hero.implants[2] = new InventoryItemImplants(GameDesignImplants.IMPLANT_PRECISSION_LVL_1);
		AreaZero.hire(GameDesignHeroes.HERO_2, -2); // with a party the wheel would also offer "select all"

		areaZero.openRadial(hero);
		assertTrue(Game.optionMode && Game.ho != null && Game.ho.hc == hero); // opened, not thrown away by an exception
		// the wheel's six places: inventory, the two items and the three implants
		assertArrayEquals(new int[] {HeroOptions.OPTION_INVENTORY, HeroOptions.OPTION_USE_MEDIC, HeroOptions.OPTION_USE_MINES,
				HeroOptions.OPTION_START_UPLINK, HeroOptions.OPTION_START_SHIELD, HeroOptions.OPTION_START_PRECISSION}, Game.ho.options);
	}
}
