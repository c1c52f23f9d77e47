package com.hg.cyberlords.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hg.cyberlords.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A fight in area 0 and what follows it: damage, XP after combat, a fallen hero's revival, looting the dead enemy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FightTest {

	private final AreaZero areaZero = new AreaZero();

	@Test
	public void fightDamagesGivesXpAfterCombatRevivesTheFallenAndTheDeadAreLooted() {
		areaZero.newGame();
		final MovingObjectHero first = AreaZero.hero();
		final MovingObjectHero second = AreaZero.hire(GameDesignHeroes.HERO_2, -1); // armed with a pistol
		first.hitPoints = 1000; // one point left: the first hit fells him

		// the terminal opens the door to the enemies' room
		GameObjectInteractive terminal = AreaZero.object(2);
		areaZero.tapWorld(terminal.x, terminal.y);
		assertTrue(areaZero.until(15000, () -> AreaZero.object(1).isUsed && !Game.cameraDriveMode));

		// the area's random items went to at least one of the three enemies: fight one that carries some
		MovingObjectINC carrier = AreaZero.inc(11);
		for (int id : new int[] {1, 0}) {
			if (carrier.inventory.items.size() == 0) {
				carrier = AreaZero.inc(id);
			}
		}
		final MovingObjectINC enemy = carrier;
		int enemyHp = enemy.hitPoints;
		areaZero.host.key(KeyEvent.KEYCODE_BUTTON_Y); // select all
		areaZero.tapWorld(enemy.x, enemy.y);
		assertEquals(MovingGameObject.COMMAND_ATTACK, second.command);
		assertTrue(areaZero.until(30000, () -> enemy.hitPoints < enemyHp || enemy.isDead));
		areaZero.shot("fight-damage");
		assertTrue(areaZero.until(60000, () -> first.isDead));
		areaZero.shot("fight-fallen");
		assertTrue(areaZero.until(60000, () -> enemy.isDead));
		assertTrue(areaZero.until(60000, () -> Game.hcr.allOutOfCombat));
		areaZero.host.run(1000);
		areaZero.shot("fight-over");
		assertTrue(second.xp > 0);
		assertFalse(first.isDead);
		assertTrue(first.hitPoints > 0);

		// the dead enemy is looted by walking over it
		int units = units();
		areaZero.host.key(KeyEvent.KEYCODE_BUTTON_R1); // one hero, so no formation spreads the party around the corpse
		areaZero.tapWorld(enemy.x, enemy.y);
		boolean looted = areaZero.until(20000, () -> !Game.gom.gameObjectsINC.contains(enemy));
		assertTrue(looted);
		assertTrue(units() > units);
		areaZero.shot("fight-looted");
	}

	/** All units of all items the group carries (loot may stack onto what it has). */
	private static int units() {
		int n = 0;
		for (Object o : Game.hcr.groupInventory.items) {
			n += ((InventoryItem) o).stackSize;
		}
		return n;
	}
}
