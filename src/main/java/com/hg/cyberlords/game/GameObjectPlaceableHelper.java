/*
 * Serves as the base for objects that heroes place, such as mines and sentries, holding the owner,
 * a group code and the design row index. Saving writes only the owner's hero id, or -1 when the
 * owner is not a MovingObjectHero. Loading reads that id back and relinks owner to the active hero
 * with the same id, leaving owner null when there is no match.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GameObjectPlaceableHelper extends MovingGameObject {

    /**
     * Values for group, set by the subclass constructors.
     */
    public static final byte GROUP_MINE = 1;
    public static final byte GROUP_SENTRY = 2;

    public MovingGameObject owner;
    public int group;
    public int ref;


     //Save/load
    @Override
    public void saveSpecific(DataOutputStream out)
    {
      try
      {
        if (owner instanceof MovingObjectHero)
        {
          out.writeInt(((MovingObjectHero)owner).id);
        } else
        {
          out.writeInt(-1);
        }
      } catch (Throwable e) { HG.handleError(e,"write MovingGameObject"); }
    }

    @Override
    public void loadSpecific(DataInputStream in)
    {
      try
      {
        int heroId = in.readInt();

        owner = null;

        if (heroId >= 0)
        {
          for (int c=0; c < Game.hcr.numberOfHeroes; c++)
          {
            if (Game.hcr.activeHeroes[c].id == heroId)
            {
              owner = Game.hcr.activeHeroes[c];
            }
          }
        }
      } catch (Throwable e) { HG.handleError(e,"write MovingGameObject"); }

    }

}
