package com.hg.cyberlords.menu;

/**
 * One row of the quest log: the quest's name and description, already as text.
 */
public class QuestLogItem {

	private String questName;

	private String questDescription;

	public QuestLogItem() {
	}

	public String getQuestName() {
		return questName;
	}

	public void setQuestName(String questName) {
		this.questName = questName;
	}

	public String getQuestDescription() {
		return questDescription;
	}

	public void setQuestDescription(String questDescription) {
		this.questDescription = questDescription;
	}
}
