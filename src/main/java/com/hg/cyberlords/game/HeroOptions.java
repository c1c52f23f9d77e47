/*
 * Builds and runs a radial option menu around one hero, offering inventory, implant abilities,
 * special use-slot items, a weapon swap and select-all. The constructor fills the options array
 * once from the hero's implants, use slots and hero count. The owner then calls updateOptions each
 * frame to animate the opening, closing and scrolling, and calls drawOptions to place the icons on
 * a circle. Input arrives through moveLeft, moveRight, acceptTopItem or selectOption, which change
 * Game mode flags or the hero's implant state. A non-null subMenu takes over updating, selection
 * and closing, and is drawn on top.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;

public class HeroOptions
{
	public static final int OPTION_NO_OPTION = 0;
	public static final int OPTION_INVENTORY = 1;
	public static final int OPTION_START_UPLINK = 2;
	public static final int OPTION_START_MINDCONTROL = 3;
	public static final int OPTION_SWITCH_PRIMARY_WEAPON = 4;
	
	/**
	 * Index 5 is unused, so these codes keep the same number as their END_ partner minus
	 * ADD_FOR_DISABLE.
	 */
	public static final int OPTION_START_SHIELD = 6;
	public static final int OPTION_START_INVISIBILITY = 7;
	public static final int OPTION_START_ATTACKSPEED = 8;
	public static final int OPTION_START_PRECISSION = 9;

	public static final int OPTION_USE_MEDIC = 10;
	public static final int OPTION_USE_MEDIC_RANGE = 11;
	
	public static final int OPTION_USE_SENTRY = 12;
	public static final int OPTION_USE_MINES = 13;

	public static final int OPTION_SELECT_ALL = 15;

	public static final int OPTION_SLOT_MAX_SLOTS = 6;

	
	/**
	 * An option value of start code plus ADD_FOR_DISABLE marks an implant that is already running,
	 * and selecting it switches the implant off.
	 */
	public static final int OPTION_END_UPLINK = 102;
	public static final int OPTION_END_MINDCONTROL = 103;
	
	public static final int OPTION_END_SHIELD = 106;
	public static final int OPTION_END_INVISIBILITY = 107;
	public static final int OPTION_END_ATTACKSPEED = 108;
	public static final int OPTION_END_PRECISSION = 109;


	public static final int ADD_FOR_DISABLE = 100;


	public static final int DIRECTION_UP = 0;
	public static final int DIRECTION_DOWN = 1;
	public static final int DIRECTION_LEFT = 2;
	public static final int DIRECTION_RIGHT = 3;
	
	public static final int standard_scale = 2;
	/**
	 * Image id and frame pairs indexed by option code times two, so option 6 reads entries 12 and
	 * 13, giving image 86, frame 16.
	 */
	public static int scale = Config.SCALE;
	// image and frame per option
	public static final int[] imageLookUp = 
	{
		// no option
		-1,-1,
		// inventory
		88,0,
		// start uplink
		86,1,
		// start mind control
		86,2,
		// switch primary weapon
		86,3,

		// empty
		-1,-1,

		// start shield
		86,16,
		// start invisibility
		86,17,
		// start attack speed
		86,18,
		// start precision
		86,19,

		// use medic
		89,0,
		// use medic range
		89,4,
		// use sentry
		89,2,
		// use mines
		89,1,
	
		// empty
		-1,-1,

		// select all
		88,1,
	};

	/**
	 * An x and y step for each DIRECTION_ constant, two entries per direction, in the order up,
	 * down, left, right.
	 */
	public static final int[] offsetLookUp = 
	{
		0,-1,
		0,1,
		-1,0,
		1,0,
	};

	public static final int[] keyLookUp = new int[]{
		2, 5, 3, 4
	};

	public final static int maxAnim = 200;
	/**
	 * Radius of the fully opened circle, which is 24 at scale 2.
	 */
	public static int maxDistance = scale * 24 / standard_scale;
	
	
	public int centerX;
	public int centerY;
	public int optionModeAnim;
	public int optionModeAnimDirection;
	public int currentDistance;
	
	public Object parent;
	public HeroOptions subMenu;

	public MovingObjectHero hc;
	public int[] options;
	public int lastSelectedOption;
	public int numberOfOptions;

	public int topItem;
	public int topItemTarget;
	/**
	 * Scroll progress between topItem and its neighbour, in thousandths of one slot step, signed
	 * by the scroll direction.
	 */
	public int topItemSubOffset;
	public int topItemScrollDirection;

	/**
	 * Parallel to options, this holds the inventory item behind a sentry, mine or medic entry so
	 * selectOption can read its id.
	 */
	public InventoryItem[] optionsRef;
	public InventoryItem switchToSlotWeapon;

	/**
	 * The menu centre is offset from the hero's position and lifted by half the hero's image
	 * height. Only a menu whose parent is not a HeroOptions gets options; any other menu keeps
	 * numberOfOptions at zero.
	 */
	public HeroOptions(MovingObjectHero hc, Object parent, int centerX, int centerY)
	{
		this.hc = hc;
		this.parent = parent;
		this.subMenu = null;
		this.centerX = hc.x + centerX ;
		this.centerY = hc.y + centerY - Gfx.getImageHeight(hc.animImage) / 2;
		this.options = new int[OPTION_SLOT_MAX_SLOTS];
		this.optionsRef = new InventoryItem[OPTION_SLOT_MAX_SLOTS];
		this.optionModeAnim = 0;
		this.optionModeAnimDirection = 1;
		this.numberOfOptions = 0;
		topItem = 0;
		topItemTarget = 0;
		topItemSubOffset = 0;
		topItemScrollDirection = 0;
		for (int i = 0; i < OPTION_SLOT_MAX_SLOTS; i++)
		{
			options[i] = OPTION_NO_OPTION;
		}

		// options offered by the equipped implants
		int implant1 = -1;
		if (hc.implants[0] != null)
		{
			switch (hc.implants[0].category)
			{
				case 1:
					implant1 = OPTION_START_UPLINK;
					break;
			
				case 2:
					implant1 = OPTION_START_MINDCONTROL;
					break;
			}
		}

		
		int implant2 = -1;
		if (hc.implants[1] != null)
		{
			switch (hc.implants[1].category)
			{
			
				case 11:
					implant2 = OPTION_START_SHIELD;
					break;
			
				case 12:
					implant2 = OPTION_START_INVISIBILITY;
					break;
			}
			// An implant that is already active is stored with ADD_FOR_DISABLE added, so its
			// button later turns it off and is drawn with the active overlay.
			if (hc.implants[1].isActive && implant2 >= 0)
			{
				implant2 += ADD_FOR_DISABLE;
			}
		}

		
		int implant3 = -1;
		if (hc.implants[2] != null)
		{
			switch (hc.implants[2].category)
			{
			
				case 21:
					implant3 = OPTION_START_ATTACKSPEED;
					break;
					
				case 22:
					implant3 = OPTION_START_PRECISSION;
					break;
			}
			if (hc.implants[2].isActive && implant3 >= 0)
			{
				implant3 += ADD_FOR_DISABLE;
			}
		}


		// add suboptions if no parent set -> highest level
		if (!(parent instanceof HeroOptions))
		{
			// default #inventory
			options[numberOfOptions] = OPTION_INVENTORY;
			numberOfOptions++;

			// special slots
			int numberOfReg = 0;
			// Slot items with category below 50 count as regular weapons, and those from 50 up are
			// special items that get their own buttons.
			int numberOfSpecial = 0;
			int[] specialOption = new int[2];
			InventoryItem[] specialItems = new InventoryItem[2];
			// There are at most 1 inventory, 2 special, 3 implant and 1 select-all entries.
			// Special items and the weapon swap are mutually exclusive, so the first six always
			// fit and select-all is added only if a slot is left.
			for (int i = 0; i < 2; i++)
			{
				specialOption[i] = -1;
				if (hc.useSlots[i] != null)
				{
					if (hc.useSlots[i].category < 50)
					{
						numberOfReg++;
					}
					if (hc.useSlots[i].category >= 50)
					{
						numberOfSpecial++;
						specialOption[i] = hc.useSlots[i].category;
						specialItems[i] = hc.useSlots[i];
					}
				}
			}
			if (numberOfSpecial > 0)
			{
				for (int i = 0; i < 2; i++)
				{
					if (specialOption[i] >= 0)
					{
						boolean added = false;
						switch (specialOption[i])
						{
							case 50:
							{
								// medic item, chosen by item id
								int itemId = specialItems[i].id;
								switch (itemId)
								{
									case 1000:
										options[numberOfOptions] = OPTION_USE_MEDIC;
										break;
									
									case 1050:
										options[numberOfOptions] = OPTION_USE_MEDIC_RANGE;
										break;
								}
								added = true;
								break;
							}

							case 100:
								options[numberOfOptions] = OPTION_USE_SENTRY;
								added = true;
								break;
								
							case 101:
								options[numberOfOptions] = OPTION_USE_MINES;
								added = true;
								break;
						}

						if (added)
						{
							optionsRef[numberOfOptions] = specialItems[i];
							numberOfOptions++;
							// mark slot as handled
							specialOption[i] = -1;
						}
					}					
				}
			}
			else
			{
				// The weapon swap is offered only when both slots hold regular weapons, and it
				// shows the weapon held in the inactive hand.
				if (numberOfReg == 2)
				{
					options[numberOfOptions] = OPTION_SWITCH_PRIMARY_WEAPON;
					numberOfOptions++;
					
					switchToSlotWeapon = hc.useSlots[1 - hc.activeHand];
				}
			}
			
			if (implant1 >= 0)
			{
				options[numberOfOptions] = implant1;
				numberOfOptions++;
			}
			if (implant2 >= 0)
			{
				options[numberOfOptions] = implant2;
				numberOfOptions++;
			}
			if (implant3 >= 0)
			{
				options[numberOfOptions] = implant3;
				numberOfOptions++;
			}
			if (Game.hcr.numberOfHeroes > 1 && numberOfOptions < OPTION_SLOT_MAX_SLOTS)
			{
				options[numberOfOptions] = OPTION_SELECT_ALL;
				numberOfOptions++;
			}				
		}
	}

	public void moveLeft()
	{
		if (numberOfOptions > 1)
		{
			// Wraps around: with 4 options and topItem 0, the target becomes 3. The actual
			// movement happens in updateOptions.
			topItemTarget = (topItem - 1 + numberOfOptions) % numberOfOptions;
			topItemScrollDirection = -1;
		}
	}
	public void moveRight()
	{
		if (numberOfOptions > 1)
		{
			topItemTarget = (topItem + 1) % numberOfOptions;
			topItemScrollDirection = 1;
		}
	}
	public void acceptTopItem()
	{
		int selectedOption = topItem;
		// If a scroll is more than halfway to the next slot (sub offset beyond ±500 of 1000), that
		// neighbour is chosen instead of topItem.
		if (topItemScrollDirection == 1)
		{
			if (topItemSubOffset > 500)
			{
				selectedOption++;
				selectedOption %= numberOfOptions;
			}
		}
		if (topItemScrollDirection == -1)
		{
			if (topItemSubOffset < -500)
			{
				selectedOption = (selectedOption + numberOfOptions - 1) % numberOfOptions;
			}			
		}
		selectOption(selectedOption);
	}
	
	public void selectOption(int optionNumber)
	{
		if (subMenu == null)
		{
			lastSelectedOption = optionNumber;
			if (options[optionNumber] != OPTION_NO_OPTION)
			{
				// Removing ADD_FOR_DISABLE first restores the start code, which switchOption needs
				// in order to match its cases.
				if (options[optionNumber] >= ADD_FOR_DISABLE)
				{
					options[lastSelectedOption] -= ADD_FOR_DISABLE;
					switchOption(lastSelectedOption, false);
					Game.cursorIngameMode = true;
					Game.optionMode = false;
				}
				else
				{
					Game.optionMode = false;
					// hero uses the options:
					switch (options[lastSelectedOption])
					{

						case OPTION_START_UPLINK :
							Game.cursorTargetSelectMode = true;
							Game.cursorTargetKind = 2;
							break;
	
						case OPTION_START_MINDCONTROL :
							Game.cursorTargetSelectMode = true;
							Game.cursorTargetKind = 1;
							break;

						case OPTION_INVENTORY :
							Game.hcr.startCharacterInventoryScreen();
							break;
						
						case OPTION_START_SHIELD:
						case OPTION_START_ATTACKSPEED:
						case OPTION_START_PRECISSION:
							switchOption(lastSelectedOption, true);
							Game.cursorIngameMode = true;
							break;

						case OPTION_START_INVISIBILITY:
							// At status level 2 this gives 3000 + 2000 = 5000, and the current
							// value starts full.
							hc.maxInvisibility = 3000 + 1000 * hc.heroStatusLevel[1];
							hc.currentInvisibility = hc.maxInvisibility;
							Game.cursorIngameMode = true;
							switchOption(lastSelectedOption, true);
							Game.cursorIngameMode = true;
							break;

						case OPTION_SELECT_ALL:
							for (int i = 0; i < Game.hcr.numberOfHeroes; i++)
							{
								Game.hcr.activeHeroes[i].isSelected = true;
							}
							Game.hcr.lastSelectedSingle = -1;
							Game.optionMode = false;
							Game.cursorIngameMode = true;
							break;
						
						case OPTION_SWITCH_PRIMARY_WEAPON:
							hc.activeHand = 1 - hc.activeHand;
							hc.switchToRegularWeapon();
							Game.cursorIngameMode = true;
							break;

							
						case OPTION_USE_MEDIC_RANGE	:
						case OPTION_USE_MEDIC :
							// select the target to heal
							Game.cursorTargetSelectMode = true;
							Game.cursorTargetKind = 3;
							break;

						case OPTION_USE_SENTRY:
						{
							// The item reference was stored by the constructor for this slot; the
							// object created here is placed later via target selection with kind
							// -1.
							InventoryItemSpecial item = (InventoryItemSpecial) optionsRef[lastSelectedOption];
							hc.targetCreation = new GameObjectSentry(0, 0, item.id, hc);
							Game.cursorTargetSelectMode = true;
							Game.cursorTargetKind = -1;
							break;
						}

						case OPTION_USE_MINES :
						{
							InventoryItemSpecial item = (InventoryItemSpecial) optionsRef[lastSelectedOption];
							hc.targetCreation = new GameObjectMine(0, 0, item.id, hc);
							Game.cursorTargetSelectMode = true;
							Game.cursorTargetKind = -1;
							break;
						}
							
	
						default:
							break;
					}				
				}

			}
		}
		else
		{
			subMenu.selectOption(optionNumber);
		}		
		// Set after every selection, including one handled by a submenu.
		Game.justKeypressed = 500;
	}
	
	/**
	 * Shield and invisibility share implant slot 1, and attack speed and precision share slot 2.
	 * Any other code changes nothing but, when switching off, still reaches the tutorial step.
	 */
	public void switchOption(int optionNumber, boolean onOff)
	{
		switch (options[optionNumber])
		{
			case OPTION_START_SHIELD :
				hc.switchImplantStatus(1, onOff);
			break;
			case OPTION_START_INVISIBILITY:
				hc.switchImplantStatus(1, onOff);
			break;
			case OPTION_START_ATTACKSPEED:
				hc.switchImplantStatus(2, onOff);
			break;
			case OPTION_START_PRECISSION:
				hc.switchImplantStatus(2, onOff);
			break;

		default :
			break;
		}
		// turning an implant off: trigger tutorial help
		if (!onOff)
		{
			// Trigger 116 is queued only while it is not yet set, so switching off repeatedly does
			// not queue it again.
			if (!Game.gtm.getGameTrigger(116))
			{
				Game.gtm.addTutorialTriggerToQueue(116);
			}
		}
	}
	
	public void drawOptions(Graphics g, int xOffset, int yOffset)
	{
		// The 512 angle units are split evenly among the options, and the fade follows the opening
		// radius from transparent to opaque.
		int singleStep = 512 / numberOfOptions;
		g.setAlpha(255 * currentDistance / maxDistance);

		int w = Gfx.getImageWidth(87);
		int h = Gfx.getImageHeight(87);
		Pointer.setPointerBox(Pointer.POINTER_CIRCLE_OPTION_CENTER, centerX - xOffset - currentDistance + w / 2 , centerY - yOffset - currentDistance + h / 2, currentDistance, currentDistance);

		// The scroll fraction rotates the ring smoothly: with 4 options, topItem 1 and sub offset
		// 500, this gives -(128 + 64) = -192.
		int degree = -((topItem) * singleStep + topItemSubOffset * singleStep / 1000);
		
		// The side arrows appear only in control mode 1 while the ring is at rest and there is
		// more than one option to scroll to.
		if (KeyHandler.getControlMode() == 1)
		{
			if (topItemScrollDirection == 0)
			{
				if (numberOfOptions > 1)
				{
					int topItemsDownOffset = (scale*standard_scale/2);
					// arrows
					Gfx.drawImage(
						 g
						,centerX - xOffset 
						- Gfx.getImageWidth(imageLookUp[OPTION_INVENTORY * 2])/2
						- topItemsDownOffset
						,centerY - yOffset
						-currentDistance
						,131, 0
						,10
					);
					Gfx.drawImage(
						 g
						,centerX - xOffset 
						+ Gfx.getImageWidth(imageLookUp[OPTION_INVENTORY * 2])/2
						+ topItemsDownOffset
						,centerY - yOffset
						-currentDistance
						,131, 1
						,6
					);
				}
			}			
		}

		for (int i = 0; i < numberOfOptions; i++)
		{
			// position of the option on the circle
			int x = centerX - xOffset + Util.sinLook(degree) * currentDistance / 65536; 
			// sinLook and cosLook are scaled down by 65536, and y is subtracted, so the item at
			// angle 0 sits straight above the centre.
			int y = centerY - yOffset - Util.cosLook(degree) * currentDistance / 65536;

			// calculate image frame
			int icon = imageLookUp[((options[i] * 2) 		% 100)];
			int iconFrame = imageLookUp[((options[i] * 2 + 1)	% 100)];

			if (options[i] != OPTION_NO_OPTION)
			{
				w = Gfx.getImageWidth(87);
				h = Gfx.getImageHeight(87);
				
				// A touch box is registered per filled slot, indexed by slot number from
				// POINTER_CIRCLE_OPTION_BOX_0.
				Pointer.setPointerBox(Pointer.POINTER_CIRCLE_OPTION_BOX_0 + i, x - w / 2 , y - h / 2, w, h);
			}
			
			// display normal button
			Gfx.drawImage(g, x, y, 87,DIRECTION_UP, 3);
			
			// draw icon	
			if (options[i] != OPTION_NO_OPTION)
			{
				Gfx.drawImage(g, x, y, icon,iconFrame, 3);
			}

			// selector button active
			if (options[i] >= ADD_FOR_DISABLE)
			{
				Gfx.drawImage(g, x, y, 88,DIRECTION_LEFT, 3);
			}

			
			// The swap button also shows the image of the weapon it would switch to.
			if (options[i] == OPTION_SWITCH_PRIMARY_WEAPON)
			{
				InventoryItem item = switchToSlotWeapon;
				if (item != null)
				{
					Gfx.drawImage(g, x, y, item.img,item.frm, 3);
				}
			}
		
			degree += singleStep;
		}

		if (subMenu != null)
		{
			subMenu.drawOptions(g, xOffset, yOffset);
		}
		g.setAlpha(255);
	}
	
	public boolean updateOptions()
	{
		// Returns false once a closing animation reaches zero, telling the caller to drop this
		// menu; while a submenu exists, only it advances.
		boolean stillInMenu = true;

		if (subMenu != null)
		{
			if (!subMenu.updateOptions())
			{
				subMenu = null;
			}
		}
		else
		{
			optionModeAnim += HG.CURRENT_DELAY * optionModeAnimDirection;
			// The opening stops at maxAnim, and direction 0 then holds the menu fully open.
			if (optionModeAnimDirection == 1 && optionModeAnim >= maxAnim)
			{
				optionModeAnim = maxAnim;
				optionModeAnimDirection = 0;
			}			
			
			if (optionModeAnimDirection == -1 && optionModeAnim <= 0)
			{
				optionModeAnim = 0;
				stillInMenu = false;
			}
			currentDistance = maxDistance * optionModeAnim / maxAnim;
			
			if (topItemScrollDirection != 0)
			{
				// Each update adds 5 times the frame delay, so one slot step of 1000 takes 200
				// delay units, and the loop stops when topItem reaches topItemTarget.
				topItemSubOffset += topItemScrollDirection * HG.CURRENT_DELAY * 5;

				if (topItemSubOffset > 1000)
				{
					topItemSubOffset -= 1000;
					topItem = (topItem + 1) % numberOfOptions;
					if (topItem == topItemTarget)
					{
						topItemScrollDirection = 0;
						topItemSubOffset = 0;
					}					
				}
				if (topItemSubOffset < -1000)
				{
					topItemSubOffset += 1000;
					topItem = (topItem - 1 + numberOfOptions) % numberOfOptions;
					if (topItem == topItemTarget)
					{
						topItemScrollDirection = 0;
						topItemSubOffset = 0;
					}					
				}
			}
		}
		
		return stillInMenu;
	}
	
	/**
	 * Sets every menu in the chain to closing, but a parent starts its own fade only after its
	 * submenu has finished and been dropped in updateOptions.
	 */
	public void closeAllMenus()
	{
		optionModeAnimDirection = -1;
		if (subMenu != null)
		{
			subMenu.closeAllMenus();
		}
	}

	/**
	 * Closes only the deepest open menu, so its parent stays visible.
	 */
	public void closeActiveMenu()
	{
		if (subMenu != null)
		{
			subMenu.closeActiveMenu();
		}
		else
		{
			optionModeAnimDirection = -1;
		}
	}

}
