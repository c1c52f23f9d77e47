/*
 * Holds one quest unpacked from an int array: the first six entries are id, name text, description
 * text, event id, xp and achievement points, and every entry from index 6 on is a condition code
 * followed by its own arguments. checkForSolve checks each condition against shared game state
 * (triggers, group inventory, cash, INC status, kill counts). If all conditions pass, or the quest
 * is already marked solved, it grants the rewards and runs the linked event.
 */
package com.hg.cyberlords.game;

public class QuestItem
{
	public int id, value;
	public int name, description, eventID, xp, achievementPoints;
	public int[] source;
	public boolean hasBeenSolved;
	/**
	 * valueCounter becomes the kill-count baseline, and -1 means it has not been sampled yet.
	 */
	public QuestItem(int[] source, int valueCounter)
	{
		this.source = source;
		this.id = source[0];
		this.name = source[1];
		this.description = source[2];
		this.eventID = source[3];
		this.xp = source[4];
		this.achievementPoints = source[5];
		this.value = valueCounter;
		hasBeenSolved = false;
	}
	public boolean checkForSolve()
	{
		boolean hasBeenCompleted = true;
		// Each case moves i past its own arguments, so the loop's i++ lands on the next code; for
		// example {…, 1, 7, 12, 3, 5} checks trigger 7 and then kill counter 3 with a count of 5.
		for(int i = 6; i < source.length; i++)
		{
			switch(source[i])
			{
			case 0:
				// do nothing
				break;

			case 1:
				if(!Game.gtm.getGameTrigger(source[i+1]))
					hasBeenCompleted = false;
				i++;
				break;

			case 6: // special item
			{
				InventoryItemSpecial item = new InventoryItemSpecial(source[i+1], source[i+2]);
				if(!Game.hcr.groupInventory.hasItem(item))
					hasBeenCompleted = false;
				i += 2;				
			}
			break;

			case 7:
				if(Game.hcr.groupInventory.totalCash < source[i+1])
					hasBeenCompleted = false;
				i++;
				break;

			case 11:
				if(!Game.wsm.getINCStatus(source[i+1], source[i+2], 1))
					hasBeenCompleted = false;
				i += 2;
				break;

			// Code 13 always fails, so a quest holding it returns true only through hasBeenSolved.
			case 13:
				hasBeenCompleted = false;
				break;

			case 4:
			{
				InventoryItemArmor aitem = new InventoryItemArmor(source[i+1]);
				if(!Game.hcr.groupInventory.hasItem(aitem))
					hasBeenCompleted = false;
			}
			i++;
			break;

			case 5: // weapon items
			{
				InventoryItemWeapon item = new InventoryItemWeapon(source[i+1], source[i+2]);
				if(!Game.hcr.groupInventory.hasItem(item))
					hasBeenCompleted = false;
				i += 2;				
			}
			break;

			case 3: // ammo items
			{
				InventoryItemAmmo aitem = new InventoryItemAmmo(source[i+1], source[i+2]);
				if(!Game.hcr.groupInventory.hasItem(aitem))
					hasBeenCompleted = false;
				i += 2;				
			}
			break;

			case 10:
			{
				InventoryItemImplants aitem = new InventoryItemImplants(source[i+1]);
				if(!Game.hcr.groupKnowledge.hasItem(aitem))
					hasBeenCompleted = false;
			}
			i++;
			break;

			case 12: // kill counter

				if(value == -1)
				{
					// The first check stores the current kills as the baseline, so only later
					// kills count.
					value = Game.kcm.getNumberOfKills(source[i+1]);
				}

				// Example: with a baseline of 4 and source[i+2] of 3, the condition holds once at
				// least 7 kills are recorded.
				if(Game.kcm.getNumberOfKills(source[i+1]) < value + source[i+2])
				{
					hasBeenCompleted = false;
				}
				i += 2;
				break;

			case 2: // quest items
			{
				InventoryItemQuest aitem = new InventoryItemQuest(source[i+1], source[i+2]);
				if(!Game.hcr.groupInventory.hasItem(aitem))
					hasBeenCompleted = false;
				i += 2;				
			}
			break;

			default:
				// unknown type: its argument count is unknown, so the scan ends here
				i = source.length;
				break;
			}
		}

		// if(quest is completed or has been solved already)
		if(hasBeenCompleted || hasBeenSolved)
		{
			// if (quest gives xp)
			if(xp > 0)
				Game.hcr.gainXP(xp, this);

			// special quest achievements
			if(id == 11)
				Game.ach.add(5, 1);

			if(id == 32)
				Game.ach.add(6, 1);

			// if (we have an eventid set)
			if(eventID != -1)
			{
				// try to find event
				for(int i = 0; i < GameDesignEvents.events.length; i++)
				{
					// found?
					if(GameDesignEvents.events[i][0] == eventID)
					{
						// start event in queue
						EventQueue evt = new EventQueue(GameDesignEvents.events[i], 1, Game.hcr.activeHeroes[0].x, Game.hcr.activeHeroes[0].y,false);
						// Runs every events row whose id matches, not just the first, at the first
						// active hero's position.
						evt.run();							
					}
				}
			}

		}

		// Rewards and the event are applied on each call that returns true.
		return (hasBeenCompleted || hasBeenSolved);
	}
}
