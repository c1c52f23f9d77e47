/*
 * Keeps the party: builds one MovingObjectHero per entry of GameDesignHeroes.heroes, lets up to
 * MAX_NUMBER_OF_HEROES of them join the packed activeHeroes array (counted by numberOfHeroes), and
 * registers each joining hero with the GameObjectManager. On each call, moveAll updates every
 * active hero: death, the dying animation, using objects, weapon timers, target search and shots,
 * and revival once the fight is over; it then hands pooled combat XP to gainXP. moveSelectedHeroes
 * paths the first selected hero with the NodeManager, reuses that path for the other selected
 * heroes and spreads their end points around the goal. Selection lives in lastSelectedSingle and
 * the heroes' isSelected flags, which changeHero, switchHero and the screen starters share; those
 * screens also work on the group inventory and knowledge.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;

import java.util.Vector;

public class HeroCharacterRoster
{
	public static final int standard_scale = 2;
	/**
	 * Multiplies pixel offsets; defaultOffsets below divides by 2, so at scale 2 its pairs are
	 * (0,-10), (-7,-3), (7,3), (0,10), one x,y pair per roster slot.
	 */
	public static final int scale = Config.SCALE;

	//default offsets for moving goups to creat a formation
	public static final int[] defaultOffsets = new int[]
	{
		0, -10 * scale / 2,
		-7 * scale / 2, -3 * scale / 2,
		7 * scale / 2, 3 * scale / 2,
		0, 10 * scale / 2
	};

	/**
	 * Sizes activeHeroes when a roster is built and caps addHeroToRoster; defaultOffsets holds
	 * exactly four pairs, which moveGroupTo reads by slot index.
	 */
	public static int MAX_NUMBER_OF_HEROES = 4;
	/**
	 * Packed from index 0: slots below numberOfHeroes are filled and the rest are null, and
	 * removeHeroFromRoster shifts later heroes down to keep it that way. The entries are the same
	 * objects held in heroes.
	 */
	public MovingObjectHero[] activeHeroes = new MovingObjectHero[MAX_NUMBER_OF_HEROES];
	//is true when the player WANTS a hero, not the hero is actually in the roster
	public boolean[] heroActive;

	public int numberOfHeroes = 0;

	/**
	 * Index into activeHeroes of the one hero chosen alone, or -1 while the heroes are selected as
	 * a group (see switchHero).
	 */
	public int lastSelectedSingle = -1;
	/**
	 * Set by updateSelectorOption to the hero nearest the cursor, or -1 when none;
	 * currentHeroSelectableRange holds that hero's squared distance, or 99999 when none.
	 */
	public int currentHeroSelectable = -1;
	public int currentHeroSelectableRange;

	/**
	 * Every hero defined in GameDesignHeroes.heroes, built once in the constructor;
	 * addHeroToRoster reuses these objects, so a hero keeps its state across leaving and rejoining
	 * the roster.
	 */
	public Vector heroes = new Vector();

	//the game object manager the active heroes are registered with
	public GameObjectManager gom;

	public Inventory groupInventory;
	public Inventory groupKnowledge;

	//keeps track of shared ammunition
	//array index = category
	public int[] groupAmmoCounter;
	/**
	 * Both arrays have one element, so only ammo category 0 is tracked; updateAmmoAmmount
	 * refreshes the count and can raise the max.
	 */
	public int[] groupAmmoCounterMax;

	//to stop the game when no heroes are alive
	public boolean oneAlive;
	/**
	 * Recomputed at the start of every moveAll call: oneAlive is true if some active hero is not
	 * dead, allOutOfCombat if none has isInCombat set. With no heroes they come out false and
	 * true.
	 */
	public boolean allOutOfCombat;

	/**
	 * Combat XP pooled during a fight; moveAll passes it to gainXP and resets it to zero once
	 * every hero is out of combat.
	 */
	public int xpCombatCounter;

	/**
	 * Countdown in HG.CURRENT_DELAY units: reset to 2500 on every moveAll call while a hero lives,
	 * then reduced on each call with no living hero until it reaches zero and a game-over dialog
	 * is queued.
	 */
	public int gameFailedDelayCount;

	public DialogScreen dScreen;
	public HeroCharacterScreen cScreen;

	public HeroCharacterRoster(GameObjectManager gom)
	{
		this.gom = gom;
		for (int i = 0; i < GameDesignHeroes.heroes.length; i++)
		{
			// Each hero is built from the first value of its GameDesignHeroes row at (0,0);
			// addHeroToRoster sets its real position later.
			heroes.addElement(new MovingObjectHero(0, 0, GameDesignHeroes.heroes[i][0]));
		}

		//Init roster inventory
		groupInventory = new Inventory(true, false, this);
		groupKnowledge = new Inventory(false, true, this);

		groupAmmoCounter = new int[1];
		groupAmmoCounterMax = new int[1];
	}

	/**
	 * Returns the hero placed, or null when that id is already active, the roster is full, or no
	 * built hero has that id. The joining hero is selected, gets tx and ty directly as its x and y
	 * (without the tile conversion moveGroupTo applies) and is registered with gom.
	 */
	public MovingObjectHero addHeroToRoster(int id, int tx, int ty)
	{
		boolean alreadyInRoster = false;
		MovingObjectHero addedHero = null;

		// Scans every slot, not just the filled ones, so null slots are skipped explicitly.
		for (int i = 0; i < activeHeroes.length; i++)
		{
			if (activeHeroes[i] != null)
			{
				if (activeHeroes[i].id == id)
				{
					alreadyInRoster = true;
				}
			}
		}

		if (numberOfHeroes < MAX_NUMBER_OF_HEROES && !alreadyInRoster)
		{
			for (int i = 0; i < heroes.size(); i++)
			{
				MovingObjectHero temp = (MovingObjectHero) heroes.elementAt(i);
				if (temp.id == id)
				{
					activeHeroes[numberOfHeroes] = temp;
					activeHeroes[numberOfHeroes].isSelected = true;
					activeHeroes[numberOfHeroes].x = tx;
					activeHeroes[numberOfHeroes].y = ty;
					numberOfHeroes++;
					gom.addNewGameObject(temp);

					addedHero = temp;
				}
			}
		}

		return addedHero;
	}

	/**
	 * Takes the hero out of gom's hero and draw-order lists and closes the gap so activeHeroes
	 * stays packed. lastSelectedSingle follows the shift: with heroes 0 to 3 and hero 2 selected,
	 * removing hero 2 leaves three heroes, lastSelectedSingle drops to 1, and switchHero then
	 * selects index 2, which is the former hero 3.
	 */
	public void removeHeroFromRoster(int id)
	{
		for (int i = 0; i < numberOfHeroes; i++)
		{
			if (activeHeroes[i].id == id)
			{
				gom.gameObjectsHero.removeElement(activeHeroes[i]);
				gom.gameObjectsDraworder.removeElement(activeHeroes[i]);
				for (int j = i; j < numberOfHeroes - 1; j++)
				{
					activeHeroes[j] = activeHeroes[j + 1];
				}
				activeHeroes[numberOfHeroes - 1] = null;
				numberOfHeroes--;
				if (lastSelectedSingle == i)
				{
					lastSelectedSingle--;
					switchHero();
				}
				else if (lastSelectedSingle > i)
					lastSelectedSingle--;
			}
		}
	}

	/**
	 * Places the group directly, with no path: tx and ty are tile coordinates turned into the tile
	 * centre, and hero i is set to that centre plus its defaultOffsets pair. With realTilesize 32
	 * and scale 2, tile (3,4) gives centre (112,144), and hero 1 lands at (105,141).
	 */
	public void moveGroupTo(int tx, int ty)
	{
		//get coordinates that are the middle of the tile
		tx = tx * Game.realTilesize + Game.realTilesize/2;
		ty = ty * Game.realTilesize + Game.realTilesize/2;
		
		for (int i = 0; i < numberOfHeroes; i++)
		{
			// The whole move is applied at once; dy is kept only to tell correctDrawOrder the
			// vertical direction: false when the hero moved down, true otherwise.
			int dx = (tx + defaultOffsets[i * 2]) - activeHeroes[i].x;
			int dy = (ty + defaultOffsets[i * 2 + 1]) - activeHeroes[i].y;

			activeHeroes[i].x += dx;
			activeHeroes[i].y += dy;

			if (dy > 0)
				Game.gom.correctDrawOrder(activeHeroes[i], false);
			else
				Game.gom.correctDrawOrder(activeHeroes[i], true);
		}

		// Aims the camera at the group centre minus the selector position.
		Game.gotoCameraX = tx - Game.selectorX;
		Game.gotoCameraY = ty - Game.selectorY;
	}

	/**
	 * Returns the index of the hero whose path became the template, or -1 if no selected hero,
	 * tried from startIndex with wrap-around, was in the target's area and got a path of two or
	 * more points. tx and ty are pixels here, divided by realTilesize for the areaMap lookup. The
	 * other selected heroes reuse the template and get end points offset around its goal.
	 */
	public int moveSelectedHeroes(int tx, int ty, NodeManager nm, int startIndex)
	{
		// Random start angle, turned by 60 for each step of startIndex; each follower adds 60
		// more, and the search loop adds 16 per try.
		int moveToAngle = Util.random(360);
		moveToAngle = (moveToAngle + 60 * startIndex) % 360;

		int firstHeroIndex = -1;
		// Stays true until a template path is stored; the first selected hero that yields one
		// clears it.
		boolean foundFirst = true;

		//pull the rest of the group behind the first selected hero
		int goalX = 0, goalY = 0;
		// Points taken from the template path: its start (element 0), its second point, its goal
		// (last) and the point before the goal. Followers test their connections against these.
		int goalStartX = 0, goalStartY = 0;
		int goalNeighbourX = 0, goalNeighbourY = 0;
		int goalPreLastX = 0, goalPreLastY = 0;

		// Visits every hero once, starting at startIndex and wrapping with the modulo, so
		// startIndex decides which selected hero leads.
		for (int i = startIndex; i < startIndex + numberOfHeroes; i++)
		{
			int index = i % numberOfHeroes;

			if (activeHeroes[index].isSelected)
			{
				//use the first path as a template
				if (foundFirst)
				{
					// Only a hero whose tile lies in the same areaMap region as the target tile
					// asks for a path; otherwise it gets no new path, and the next selected hero
					// is tried as the template.
					boolean closeEnough = false;

					//the hero has to be in the same area as the target
					if (nm.areaMap[activeHeroes[index].x / Game.realTilesize][activeHeroes[index].y / Game.realTilesize] == nm.areaMap[tx / Game.realTilesize][ty / Game.realTilesize])
						closeEnough = true;

					if (closeEnough)
					{
						activeHeroes[index].currentPath = new Path2D();
						activeHeroes[index].currentPath = nm.findPath(activeHeroes[index], tx, ty);

						// At least two points are needed because the point before the goal,
						// elementAt(size - 2), is read below.
						if (activeHeroes[index].currentPath.path.size() > 1)
						{
							activeHeroes[index].gotNewPath();

							goalNeighbourX = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(1)).x;
							goalNeighbourY = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(1)).y;

							goalStartX = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(0)).x;
							goalStartY = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(0)).y;

							goalX = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(activeHeroes[index].currentPath.path.size() - 1)).x;
							goalY = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(activeHeroes[index].currentPath.path.size() - 1)).y;

							goalPreLastX = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(activeHeroes[index].currentPath.path.size() - 2)).x;
							goalPreLastY = ((Vector2D) activeHeroes[index].currentPath.path.elementAt(activeHeroes[index].currentPath.path.size() - 2)).y;

							foundFirst = false;
							firstHeroIndex = index;
						}
					}
				}
				else
				{
					//set the path (the first two path-positions) if one hero lies on the first path
					if (nm.hasConnection(activeHeroes[index].x, activeHeroes[index].y, goalNeighbourX, goalNeighbourY, false))
					{
						// The follower connects to the template's second point: build it from the
						// template's createDuplicate and replace the start with the follower's own
						// position, so it joins the shared route there.
						Path2D newPath = new Path2D();
						newPath.createDuplicate(activeHeroes[firstHeroIndex].currentPath);
						newPath.path.removeElementAt(0);
						newPath.path.insertElementAt(new Vector2D(activeHeroes[index].x, activeHeroes[index].y), 0);
						activeHeroes[index].currentPath = newPath;
					}
					//prepend the hero's position if it can reach the start of the first path
					else if (nm.hasConnection(activeHeroes[index].x, activeHeroes[index].y, goalStartX, goalStartY, false))
					{
						// The follower reaches the template's start: its position is put before
						// the whole template, and lastPosition is incremented along with the
						// insertion.
						Path2D newPath = new Path2D();
						newPath.createDuplicate(activeHeroes[firstHeroIndex].currentPath);
						newPath.path.insertElementAt(new Vector2D(activeHeroes[index].x, activeHeroes[index].y), 0);
						newPath.lastPosition++;
						activeHeroes[index].currentPath = newPath;
					}
					else
					{
						// Neither shared point is reachable, so the follower gets its own path to
						// the target from findPath.
						activeHeroes[index].currentPath = new Path2D();
						activeHeroes[index].currentPath = nm.findPath(activeHeroes[index], tx, ty);
					}


					if (activeHeroes[index].currentPath != null)
					{

						//recreate the last step in the path at an angle
						moveToAngle += 60;
						// The search radius starts at one tile. For command 2 it is capped at
						// three quarters of the weapon range, so a range of 40 gives 30.
						int moveToRange = 8 * Game.realTilesize / 8;
						//command 2: attack position
						if (activeHeroes[index].command == 2)
							moveToRange = Math.min(moveToRange, activeHeroes[index].getCurrentWeaponRange() * 3 / 4);
						boolean pathSet = false;
						// This loop ends only when a connected point is found. Each try turns the
						// angle by 16; after every 512 the angle wraps and the radius grows by an
						// eighth of a tile, starting from one tile (or less for an attack position).
						while (!pathSet)
						{
							moveToAngle += 16;
							if (moveToAngle > 512)
							{
								moveToAngle -= 512;
								moveToRange += Game.realTilesize / 8;
							}

							// Offset on a circle of radius moveToRange around the goal: the lookup
							// value is divided by 65536, so a lookup of 32768 with a 32-pixel
							// range gives 16.
							int nx = Util.cosLook(moveToAngle) * moveToRange / 65536;
							int ny = Util.sinLook(moveToAngle) * moveToRange / 65536;
							Vector2D newTarget = new Vector2D(goalX + nx, goalY + ny);

							// Only points strictly inside the map, whose size is Game.bm width and
							// height in tiles times realTilesize, are considered.
							if (newTarget.x > 0 && newTarget.y > 0 && newTarget.x < Game.bm.width * Game.realTilesize && newTarget.y < Game.bm.height * Game.realTilesize)
							{
								//exchange goal
								if (nm.hasConnection(newTarget.x, newTarget.y, goalPreLastX, goalPreLastY, false)
										&& activeHeroes[index].currentPath.path.size() > 1)
								{
									// The new point connects to the point before the goal, so it
									// replaces the goal: the last point is removed, lastPosition
									// is decremented, and the point is appended with add.
									activeHeroes[index].currentPath.path.removeElementAt(activeHeroes[index].currentPath.path.size() - 1);
									activeHeroes[index].currentPath.lastPosition--;
									activeHeroes[index].currentPath.add(newTarget);
									pathSet = true;
								}
								//exchange last neighbour
								else if (nm.hasConnection(newTarget.x, newTarget.y, goalX, goalY, false))
								{
									// Otherwise, if the new point connects to the goal itself, it
									// is appended after the goal, so the follower walks on from
									// the goal to the offset point.
									activeHeroes[index].currentPath.add(newTarget);
									pathSet = true;
								}
								//else try again
							}
						}
						activeHeroes[index].gotNewPath();
					}
				}
			}
		}

		return firstHeroIndex;

	}

	/**
	 * One update step for the whole roster, with time taken from HG.CURRENT_DELAY. The two flags
	 * are computed before any hero updates, so a hero that dies during this call still counts as
	 * alive until the next call.
	 */
	public void moveAll()
	{
		oneAlive = false;
		allOutOfCombat = true;

		//first check if any hero is in combat and if one is still alive
		for (int i = 0; i < numberOfHeroes; i++)
		{
			if (activeHeroes[i].isInCombat)
			{
				allOutOfCombat = false;
			}
			if (!activeHeroes[i].isDead)
			{
				oneAlive = true;
				// Refilled on every call while anyone lives, so the countdown only starts after
				// the last hero has fallen.
				gameFailedDelayCount = 2500;
			}
		}

		//give XP
		if (allOutOfCombat)
		{
			//fight is over
			if (xpCombatCounter > 0)
			{
				// Passing this roster as the reason makes gainXP skip the quest line, which it
				// adds only for a QuestItem.
				gainXP(xpCombatCounter, this);

				xpCombatCounter = 0;

				Game.showAllertAmmoGone = false;
			}
		}

		// Each tutorial trigger is queued only while getGameTrigger reports it unset: here once
		// gameTime reaches 210000, below once it reaches 300000, and when three or more heroes are
		// in a fight.
		if (!Game.gtm.getGameTrigger(113))
		{
			if (Game.gameTime >= 210000)
			{
				Game.gtm.addTutorialTriggerToQueue(113);
			}
		}

		if (!Game.gtm.getGameTrigger(119))
		{
			if (Game.gameTime >= 300000)
			{
				Game.gtm.addTutorialTriggerToQueue(119);
			}
		}

		if (!Game.gtm.getGameTrigger(118))
		{
			if (numberOfHeroes >= 3 && !allOutOfCombat)
			{
				Game.gtm.addTutorialTriggerToQueue(118);
			}
		}


		if (!oneAlive)
		{
			// With 2500 set while anyone lives and, for example, a delay of 50 per call, the
			// dialog is queued about 50 calls after the last hero dies; which of the two dialogs
			// depends on whether SaveGameManager.saveGameStatus is positive.
			gameFailedDelayCount -= HG.CURRENT_DELAY;
			if (gameFailedDelayCount <= 0)
			{
				if (SaveGameManager.saveGameStatus > 0)
					Game.queuedDialogID = 992;
				else
					Game.queuedDialogID = 991;
			}
		}

		for (int i = 0; i < numberOfHeroes; i++)
		{
			// update runs for every hero, dead or alive, before the state branches below.
			activeHeroes[i].update();

			// A hero is marked dead only on the first call where its hit points reach zero; its
			// targets are cleared and a dying animation with a counter of 1000 starts.
			if (activeHeroes[i].hitPoints <= 0 && !activeHeroes[i].isDead) //just died now
			{

				activeHeroes[i].isDead = true;
				activeHeroes[i].animFrmX = 0;
				activeHeroes[i].animFrmY = 0;
				activeHeroes[i].animFrame = 0;
				activeHeroes[i].animImage = activeHeroes[i].deathImage;

				activeHeroes[i].commandTarget = null;
				activeHeroes[i].primaryAttackTarget = null;

				//play dying animation
				activeHeroes[i].isInDyingAnimation = true;
				activeHeroes[i].isInDyingAnimationCounter = 1000;
				activeHeroes[i].isInDyingAnimationCounterMax = 1000;

				//play scream sound
				if (activeHeroes[i].headImage < 57)
					Sound.queueSound(18 + Util.random(4));
				else
					Sound.queueSound(22);
			}
			else if (activeHeroes[i].isInDyingAnimation)
			{
				// proceedDyingAnimation counts the animation down. At zero the hero stays dead but
				// leaves this branch, so the revival branch below can reach it.
				activeHeroes[i].proceedDyingAnimation();
				if (activeHeroes[i].isInDyingAnimationCounter <= 0)
				{
					activeHeroes[i].isInDyingAnimation = false;
					activeHeroes[i].isInDyingAnimationCounter = 0;
				}
			}
			else if ((!activeHeroes[i].isDead))
			{
				//set default image
				activeHeroes[i].animImage = activeHeroes[i].walkImage;

				// While using an object, the hero stands and faces it and does not move. Once
				// currentUsingTime drops below zero, finishUsing is called.
				if (activeHeroes[i].usingState > 0)
				{
					activeHeroes[i].animImage = activeHeroes[i].standImage;
					activeHeroes[i].animFrmX = 0;

					//set directions of using
					if (activeHeroes[i].usingObject instanceof GameObject)
					{
						GameObject go = (GameObject) activeHeroes[i].usingObject;
						activeHeroes[i].animFrmY = activeHeroes[i].getFrmY(go.x - activeHeroes[i].x, go.y - activeHeroes[i].y);
						activeHeroes[i].addForInvert = 0;
						// getFrmY's result is shifted down by one for the stand image; a result of
						// 1 becomes 0 and sets addForInvert to 512.
						if (activeHeroes[i].animFrmY > 0)
						{
							activeHeroes[i].animFrmY--;
							if (activeHeroes[i].animFrmY == 0)
								activeHeroes[i].addForInvert = 512;
						}
					}

					activeHeroes[i].animFrame = activeHeroes[i].getFrame(activeHeroes[i].animFrmX, activeHeroes[i].animFrmY, 0, activeHeroes[i].animImage);

					activeHeroes[i].currentUsingTime -= HG.CURRENT_DELAY;
					if (activeHeroes[i].currentUsingTime < 0)
						activeHeroes[i].finishUsing();
				}
				else
				{

					//test if the hero finished moving
					if (activeHeroes[i].currentPath != null && activeHeroes[i].currentPath.isLastPositionReached())
					{
						// A finished path is dropped; this also allows a regular weapon to fire,
						// since that needs currentPath to be null.
						activeHeroes[i].currentPath = null;
					}

					boolean shoot = false;
					InventoryItemWeapon usedWeapon = null;
					// Weapon timers only run while a weapon is in the active hand. Both must be at
					// or below zero before it may fire, and they are then clamped to zero.
					if (activeHeroes[i].useSlots[activeHeroes[i].activeHand] != null && activeHeroes[i].useSlots[activeHeroes[i].activeHand] instanceof InventoryItemWeapon)
					{
						usedWeapon = (InventoryItemWeapon) activeHeroes[i].useSlots[activeHeroes[i].activeHand];

						usedWeapon.shootTime -= HG.CURRENT_DELAY;
						usedWeapon.reloadTime -= HG.CURRENT_DELAY;

						if (usedWeapon.shootTime <= 0 && usedWeapon.reloadTime <= 0)
						{
							usedWeapon.shootTime = 0;
							usedWeapon.reloadTime = 0;

							// A regular weapon fires only when the hero is standing and
							// hasRegularWeapon is set; categories 99 and 50 below override this.
							shoot = activeHeroes[i].currentPath == null && activeHeroes[i].hasRegularWeapon;

							//shoot mines (switch back to your regular weapon afterwards)
							if (usedWeapon.category == 99)
							{
								// Category 99 fires at a living primary target even while the hero
								// is moving; with no target or a dead one, the hero switches back
								// to its regular weapon.
								if (activeHeroes[i].primaryAttackTarget != null)
								{
									if (!activeHeroes[i].primaryAttackTarget.isDead)
									{
										shoot = true;
									}
									else
									{
										activeHeroes[i].switchToRegularWeapon();
									}
								}
								else
								{
									activeHeroes[i].switchToRegularWeapon();
								}
							}

							//heal gun
							if (usedWeapon.category == 50)
							{
								//to heal, you need to have a target
								if (activeHeroes[i].primaryAttackTarget == null)
								{
									activeHeroes[i].switchToRegularWeapon();
								}
								else
								{
									//is the target in need off healing?
									int numberOfValeableHeals = getNumberOfValueableHeals(activeHeroes[i].primaryAttackTarget, usedWeapon);

									// Category 50 fires only while getNumberOfValueableHeals finds
									// at least one worthwhile heal; otherwise the target is
									// dropped and the hero switches back.
									if (numberOfValeableHeals >= 1)
									{
										shoot = true;
									}
									else
									{
										//stop attack on this target
										activeHeroes[i].primaryAttackTarget = null;
										activeHeroes[i].switchToRegularWeapon();
									}

								}
							}

							//drop a dead target and stop
							if (activeHeroes[i].primaryAttackTarget != null)
							{
								// shoot may already be true here; with the target cleared, the
								// search below falls back to auto-targeted INCs.
								if (activeHeroes[i].primaryAttackTarget.isDead)
								{
									activeHeroes[i].primaryAttackTarget = null;
									activeHeroes[i].commandTarget = null;
									activeHeroes[i].command = 0;
								}
							}
						}
					}
					//with hero status flag 1 set, only INC targets are shot at
					if (!(activeHeroes[i].primaryAttackTarget instanceof MovingObjectINC) && activeHeroes[i].heroStatus[1])
					{
						shoot = false;
					}

					//SHOOTING
					if (shoot)
					{

						//find nearest enemy in range
						int nearestRange = usedWeapon.maxRange * Game.realTilesize / 10;
						// nearestRange starts at maxRange times realTilesize over 10, so maxRange
						// counts tenths of a tile: 50 means five tiles. target stays null unless a
						// candidate passes both the range test and the connection test.
						MovingGameObject target = null;

						//determine which list to search
						int loopEnd = gom.gameObjectsINC.size();
						//allegiance flags passed on to the shot
						int allegiance = 127;

						// The list searched follows the type of the primary target: heroes,
						// placeable helpers, or INCs by default, which includes having no target
						// at all.
						if (activeHeroes[i].primaryAttackTarget instanceof MovingObjectHero)
						{
							loopEnd = numberOfHeroes;
						}
						if (activeHeroes[i].primaryAttackTarget instanceof GameObjectPlaceableHelper)
						{
							loopEnd = gom.gameObjectsPlaceableHelpers.size();
						}
						boolean searchlimited = activeHeroes[i].primaryAttackTarget instanceof MovingObjectINC;
						if (activeHeroes[i].primaryAttackTarget == null)
							allegiance = 123;

						// Set by a qualifying candidate and cleared after its range test. A hero
						// or helper qualifies only as the living primary target; an INC qualifies
						// if it is aggressive, alive, and either auto-targeted or the primary
						// target.
						boolean searchapproved = false;

						for (int j = 0; j < loopEnd; j++)
						{
							MovingGameObject candidate;
							//Choose searchType
							if (activeHeroes[i].primaryAttackTarget instanceof MovingObjectHero)
							{
								MovingObjectHero heroTemp = activeHeroes[j];
								if (!heroTemp.isDead && heroTemp == activeHeroes[i].primaryAttackTarget)
									searchapproved = true;
								candidate = heroTemp;
							}
							else if (activeHeroes[i].primaryAttackTarget instanceof GameObjectPlaceableHelper)
							{
								GameObjectPlaceableHelper candTemp = (GameObjectPlaceableHelper) gom.gameObjectsPlaceableHelpers.elementAt(j);
								if (!candTemp.isDead && candTemp == activeHeroes[i].primaryAttackTarget)
									searchapproved = true;
								candidate = candTemp;

							}
							else
							{
								MovingObjectINC candTemp = (MovingObjectINC) gom.gameObjectsINC.elementAt(j);
								if (candTemp.isAggressive && !candTemp.isDead && (candTemp.isAutoTarget || candTemp == activeHeroes[i].primaryAttackTarget))
								{
									// allegiance starts at 127, is 123 with no primary target, and
									// is masked with 0x66 once any INC qualifies; createNewShot
									// receives the result.
									allegiance &= 0x66;
									searchapproved = true;
								}
								candidate = candTemp;
							}


							//Is searchType valid ?
							if (searchapproved)
							{
								// The distance is nm.getCosts between candidate and hero, compared
								// in the same units as nearestRange.
								int tempRange = Game.nm.getCosts(candidate.x, candidate.y, activeHeroes[i].x, activeHeroes[i].y);
								searchapproved = false;

								//Is target nearest and in range
								if (tempRange < nearestRange && activeHeroes[i].primaryAttackTarget == null || candidate == activeHeroes[i].primaryAttackTarget && tempRange < usedWeapon.maxRange * Game.realTilesize / 10)
								{
									//Is there a connection
									if (Game.nm.hasConnection(candidate.x, candidate.y, activeHeroes[i].x, activeHeroes[i].y, true))
									{
										target = candidate;
										nearestRange = tempRange;
									}
									// The condition reads (nearer and no primary target) or (is
									// the primary target and in range), since && binds tighter
									// than ||. Reaching the primary target ends the loop by
									// setting j to loopEnd, whether or not it had a connection.
									if (candidate == activeHeroes[i].primaryAttackTarget)
									{
										j = loopEnd;
									}
								}
							}
						}

						if (target != null)
						{

							//shoot
							if (!Game.pm.createNewShot(activeHeroes[i].x, activeHeroes[i].y, 0, activeHeroes[i], target, nearestRange, allegiance))
							{
								//switch back to regular weapon and keep searching for enemies
								activeHeroes[i].switchToRegularWeapon();
								activeHeroes[i].command = 1;
							}
						}

					}
					// Movement happens after shooting, and move's result is passed on to
					// correctDrawOrder.
					gom.correctDrawOrder(activeHeroes[i], activeHeroes[i].move());
				}
			}
			else if (allOutOfCombat && oneAlive)
			{
				// Fallen heroes come back with 1 hit point, but only when this call found no one
				// in combat and someone alive; a hero still in its dying animation waits until the
				// animation ends.
				activeHeroes[i].hitPoints = 1;
				activeHeroes[i].isDead = false;
				activeHeroes[i].standUpForDraworder();

				activeHeroes[i].animFrmX = 0;
				activeHeroes[i].animFrmY = 1;

				activeHeroes[i].animImage = activeHeroes[i].standImage;
				activeHeroes[i].animFrame = activeHeroes[i].getFrame(activeHeroes[i].animFrmX, activeHeroes[i].animFrmY, 0, activeHeroes[i].animImage);

				if (!Game.gtm.getGameTrigger(112))
					Game.gtm.addTutorialTriggerToQueue(112);
			}
		}
	}

	/**
	 * Selects only the hero at index; index must be below numberOfHeroes, or it hits a null slot
	 * or the array bound.
	 */
	public void changeHero(int index)
	{
		for (int i = 0; i < numberOfHeroes; i++)
			activeHeroes[i].isSelected = false;

		activeHeroes[index].isSelected = true;
	}

	/**
	 * Cycles the selection 0, 1, and so on up to the last hero. After that, the field selects all
	 * heroes together (-1), while the character screen wraps back to 0. From -1 the next step is
	 * 0; with no heroes, -1 stays.
	 */
	public void switchHero()
	{
		if (lastSelectedSingle == numberOfHeroes - 1)
		{
			//Select CHARACTER SELECTION MODE
			if (Game.characterInventoryMode)
			{
				lastSelectedSingle = 0;
				changeHero(lastSelectedSingle);
			}
			else
			{
				for (int i = 0; i < numberOfHeroes; i++)
				{
					if (activeHeroes[i] != null)
						activeHeroes[i].isSelected = true;
				}
				lastSelectedSingle = -1;
			}
		}
		else
		{
			lastSelectedSingle++;
			changeHero(lastSelectedSingle);
		}
	}

	/**
	 * Finds the hero nearest x,y, measuring the squared distance to its drawn point (y minus
	 * yOffset), that lies under the limit. It marks that hero canBeSelected and returns selector
	 * mode 4; otherwise selectorMode comes back unchanged. With Game.scale 2 the radius is 12, so
	 * the limit is 144.
	 */
	public int updateSelectorOption(int selectorMode, int x, int y, int currentCursorMode, boolean sphere)
	{
		//SELECTION
		//Select Character
		int selectorRadius = (12 * Game.scale) / 2;

		int selectorRange = selectorRadius * selectorRadius;
		int nearestRange = selectorRange;

		// With sphere, the distance limit doubles (288 at scale 2). A hero must also fall inside
		// an ellipse whose centre sits a third of the radius off the cursor in y, with the y
		// distance weighted by two thirds.
		if(sphere){
			nearestRange *= 2;
		}

		currentHeroSelectable = -1;
		currentHeroSelectableRange = 99999;
		//cursor mode 3: normal
		if (currentCursorMode == 3)
		{
			for (int i = 0; i < numberOfHeroes; i++)
			{
				// Every hero's canBeSelected is cleared first, so only the nearest one ends up
				// set.
				activeHeroes[i].canBeSelected = false;
				boolean insideEllipse = false;
				if(sphere){
					insideEllipse = true;
					if (( activeHeroes[i].x - x) * (activeHeroes[i].x - x)+ (((activeHeroes[i].y - activeHeroes[i].yOffset - y - selectorRadius/3)*(activeHeroes[i].y - activeHeroes[i].yOffset - y - selectorRadius/3)*2)/3 ) >= selectorRange) //spherical search
						insideEllipse = false;
				}
				if(!sphere || insideEllipse){
					if ((activeHeroes[i].x - x) * (activeHeroes[i].x - x) + (activeHeroes[i].y - activeHeroes[i].yOffset - y) * (activeHeroes[i].y - activeHeroes[i].yOffset - y) < nearestRange)
					{
						currentHeroSelectable = i;
						nearestRange = (activeHeroes[i].x - x) * (activeHeroes[i].x - x) + (activeHeroes[i].y - activeHeroes[i].yOffset - y) * (activeHeroes[i].y - activeHeroes[i].yOffset - y);
						currentHeroSelectableRange = nearestRange;
					}
				}

			}

			if (currentHeroSelectable >= 0)
			{
				activeHeroes[currentHeroSelectable].canBeSelected = true;
				//selector mode 4: select object
				selectorMode = 4;
			}
		}
		return selectorMode;
	}

	//recounts the shared ammunition from the group inventory
	public void updateAmmoAmmount()
	{
		// Only category 0 is recounted. groupAmmoCounterMax only rises and is capped at 1000:
		// counts of 300, then 1200, give maxima of 300, then 1000.
		for (int i = 0; i < 1; i++)
		{
			groupAmmoCounter[i] = 0;
			for (int j = 0; j < groupInventory.items.size(); j++)
			{
				InventoryItem temp = (InventoryItem) groupInventory.items.elementAt(j);
				if (temp instanceof InventoryItemAmmo && temp.category == i)
				{
					groupAmmoCounter[i] += temp.stackSize;
				}
			}
			if (groupAmmoCounter[i] > groupAmmoCounterMax[i])
				groupAmmoCounterMax[i] = Math.min(groupAmmoCounter[i], 1000);
		}
	}

	//adds items to the group inventory
	public void recieveItems(Inventory inv)
	{
		groupInventory.transferItems(inv);
		groupKnowledge.transferItems(inv);
	}

	/**
	 * mhp is the missing health in percent; a heal counts while half the average heal is still
	 * below what is missing. At 40 of 100 hit points with damage 20 to 30, mhp is 60 and the
	 * average is 25: 12<60, 12<35, then 12<10 fails, giving 2.
	 */
	public int getNumberOfValueableHeals(MovingGameObject mgo, InventoryItemWeapon w)
	{
		int mhp = 100 - (100 * mgo.hitPoints) / mgo.maxHitPoints;
		int averageHeal = (w.minDamage + w.maxDamage) / 2;
		int usefulHeals = 0;

		while (averageHeal * 50 / 100 < mhp)
		{
			usefulHeals++;
			mhp -= averageHeal;
		}
		return usefulHeals;
	}

	/**
	 * Adds xp to every active hero, dead ones included, then counts affordable implant upgrades.
	 * For each of the four slots, each level above the current power level, up to level 2, is paid
	 * in turn from the hero's total xp, which restarts for every slot. When the count exceeds the
	 * hero's last count, showPossibleUpgrade is set.
	 */
	public void gainXP(int xp, Object reason)
	{
		for (int i = 0; i < numberOfHeroes; i++)
		{
			activeHeroes[i].xp += xp;

			int openUpgradeSlots = 0;

			//now check what can be upgraded
			for (int j = 0; j < 4; j++)
			{
				int leftXP = activeHeroes[i].xp;
				InventoryItemImplants imp = activeHeroes[i].implants[j];

				if (imp != null)
				{
					// With 500 xp, power level 0 and xpToUpgrade {200,400}, level 1 costs 200 and
					// leaves 300, while level 2 needs 400, so this slot adds one.
					for (int k = 1; k < 3; k++)
					{
						if (k > activeHeroes[i].implantsPowerLevel[j])
						{
							if (leftXP >= imp.xpToUpgrade[k - 1])
							{
								leftXP -= imp.xpToUpgrade[k - 1];
								openUpgradeSlots++;
							}
						}
					}

				}

			}

			//update last counter
			if (openUpgradeSlots > activeHeroes[i].lastCountOpenUpgradeSlots)
			{
				activeHeroes[i].lastCountOpenUpgradeSlots = openUpgradeSlots;
				activeHeroes[i].showPossibleUpgrade = true;

				if (!Game.gtm.getGameTrigger(107))
					Game.gtm.addTutorialTriggerToQueue(107);
			}
		}

		// Builds one message: an optional quest line when the reason is a QuestItem, then the XP
		// line. createNewMessage comes first and finishNewMessage last.
		Game.mm.createNewMessage(0);

		if (reason instanceof QuestItem)
		{
			Game.mm.addTxt(Language.get(563)+": "+Language.get(((QuestItem) reason).name), 7, 2500);
			Sound.queueSound(29);
		}

		Game.mm.addTxt(Language.get(573)+": "+xp, 2);

		Game.mm.finishNewMessage();
	}

	/**
	 * When the group is selected as a whole, switchHero first moves the selection to a single hero
	 * before the screen opens.
	 */
	public void startCharacterInventoryScreen()
	{
		if (Game.hcr.lastSelectedSingle < 0)
			Game.hcr.switchHero();

		cScreen = new HeroCharacterScreen(groupInventory, this, true);
		Game.characterInventoryMode = true;
		Game.cursorIngameMode = false;
	}

	public void startCharacterKnowledgeScreen()
	{
		if (Game.hcr.lastSelectedSingle < 0)
			Game.hcr.switchHero();

		cScreen = new HeroCharacterScreen(groupKnowledge, this, true);
		Game.characterInventoryMode = true;
		Game.cursorIngameMode = false;
	}

	/**
	 * Unlike the other two screens, this one leaves the selection as it is and passes false as the
	 * third argument.
	 */
	public void startCharacterTradingScreen(int gom_id)
	{
		cScreen = new HeroCharacterScreen(groupInventory, this, false);
		cScreen.setTradingInventory(gom_id);

		Game.characterInventoryMode = true;
		Game.cursorIngameMode = false;
	}

	/**
	 * Replaces any earlier dialog screen and takes the cursor out of in-game mode.
	 */
	public void startDialogScreen(int id, int gameObjID, int dialogType)
	{
		dScreen = new DialogScreen(id, Game.dm, gameObjID, dialogType);
		Game.dialogMode = true;
		Game.cursorIngameMode = false;
	}

	//restores HP and EP of all living heroes
	public void healParty()
	{
		// Dead heroes are skipped and stay dead; the living ones are refilled to their maximum hit
		// and energy points.
		for (int i = 0; i < numberOfHeroes; i++)
		{
			if (activeHeroes[i].isDead)
				continue;
			activeHeroes[i].energyPoints = activeHeroes[i].maxEnergyPoints;
			activeHeroes[i].hitPoints = activeHeroes[i].maxHitPoints;
		}
	}
}
