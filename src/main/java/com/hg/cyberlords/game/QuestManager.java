/*
 * Keeps the list of active quests, each built from a matching row of GameDesignQuests.quests. run
 * polls each quest and drops those whose checkForSolve returns true, and setQuestToSolved flags
 * quests by id. save and load pass the list through a data stream in one shared record layout.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class QuestManager
{
      public Vector quests;

      public QuestManager()
      {
            quests = new Vector();
      }

      public void run()
      {
            for (int i = 0; i < quests.size(); i++)
            {
                  QuestItem questItem = (QuestItem) quests.elementAt(i);
                  if (questItem.checkForSolve())
                  {
                        // Removing shifts later items down one place, so i is stepped back to
                        // visit the item that moved into slot i.
                        quests.removeElementAt(i);
                        i--;
                  }
            }
      }

      public void addQuest(int id)
      {
            addQuest(id, -1);
      }

      public void addQuest(int id, int value)
      {
            // Adds one QuestItem for each table row whose first entry equals id, so an id with no
            // row adds nothing.
            for (int i = 0; i < GameDesignQuests.quests.length; i++)
            {
                  if (GameDesignQuests.quests[i][0] == id)
                  {
                        QuestItem questItem = new QuestItem(GameDesignQuests.quests[i],
                                    value);
                        quests.addElement(questItem);

                  }
            }

      }

      public int getNumberOfQuets()
      {
            return quests.size();
      }

      public void setQuestToSolved(int id)
      {
            // Flags every held quest with this id, not just the first; an id not in the list
            // changes nothing.
            for (int i = 0; i < quests.size(); i++)
            {
                  QuestItem questItem = (QuestItem) quests.elementAt(i);
                  if (questItem.id == id)
                  {
                        questItem.hasBeenSolved = true;
                  }
            }
      }

      public void save(DataOutputStream dataoutputstream)
      {
            try
            {
                  // Record layout is an int count, then per quest an int id, an int value and a
                  // byte that is 1 if solved, else 0; load reads in this same order.
                  dataoutputstream.writeInt(quests.size());
                  for (int i = 0; i < quests.size(); i++)
                  {
                        QuestItem questItem = (QuestItem) quests.elementAt(i);
                        dataoutputstream.writeInt(questItem.id);
                        dataoutputstream.writeInt(questItem.value);
                        if (questItem.hasBeenSolved == true)
                        {
                              dataoutputstream.writeByte(1);
                        }
                        else
                        {
                              dataoutputstream.writeByte(0);
                        }
            
                  }
            }
            catch (Throwable throwable)
            {
                  HG.handleError(throwable, "write MovingGameObject INCs");
            }
      }

      public void load(DataInputStream datainputstream)
      {
            try
            {
                  int dataSize = datainputstream.readInt();
                  for (int i = 0; i < dataSize; i++)
                  {
                        int id = datainputstream.readInt();
                        // Appends to the current list rather than replacing it, and the id is
                        // looked up again in the design table, so a saved id with no table row
                        // yields no quest.
                        addQuest(id,datainputstream.readInt());

                        if (datainputstream.readByte() == 1)
                              setQuestToSolved(id);
                  }
            }
            catch (Throwable throwable)
            {
                  HG.handleError(throwable, "write MovingGameObject INCs");
            }
      }



}
