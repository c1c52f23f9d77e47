package com.hg.cyberlords.game;

import com.hg.cyberlords.HG;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * Ordered list of points with a cursor. lastPosition always equals the point count minus one, so
 * an empty path has -1.
 */
public class Path2D
{
	Vector path = new Vector();
	
	int currentPosition = 0; // get the current position
	int lastPosition = -1; //get the last position of the path
	boolean lastPositionReached = false; // true if last position was tried to reach
	
	public void add(Vector2D vector2d)
	{
		path.addElement(vector2d);
		lastPosition++;
	}
	public void add(int x, int y)
	{
		Vector2D p = new Vector2D(x, y);
		path.addElement(p);
		lastPosition++;
	}
	/**
	 * get the current vector
	 * @return the vector at the current position
	 */
	public Vector2D getCurrent()
	{
		// Needs at least one point, because an empty path gives index -1. Once the end is reached,
		// the cursor stays on the last point.
		return (Vector2D)path.elementAt(Math.min(currentPosition, lastPosition));
	}
	/**
	 * get the next vector
	 * @return the vector after the current position, or the last one
	 */
	public Vector2D getNext()
	{
		// On the last point this returns that same point, never an index past the end.
		return (Vector2D)path.elementAt(Math.min(currentPosition + 1, lastPosition));
	}
	
	/**
	 * At the last point the cursor stays put and only the flag is set, so arrival is reported one
	 * call after the last point becomes current.
	 */
	public void moveCurrent()
	{
		if(currentPosition == lastPosition)
		{
			lastPositionReached = true;
		}
		else if(currentPosition < lastPosition)
		{
			currentPosition++;
		}
	}
	
	public boolean isLastPositionReached()
	{
		// if (last position is -1) or (lastPositionReached is true)
		return (lastPositionReached | lastPosition == -1);
	}
	
	/**
	 * Points are kept; only the cursor and the flag rewind.
	 */
	public void resetPath()
	{
		currentPosition = 0;
		lastPositionReached = false;
	}
	
	/**
	 * Appends copies after any existing points rather than replacing them.
	 */
	public void createDuplicate(Path2D p)
	{
		for (int i = 0; i < p.path.size(); i++)
		{
			Vector2D v = (Vector2D)p.path.elementAt(i);
			this.add(new Vector2D(v.x, v.y));
		}
	}
	
	/**
	 * Sum of navigation costs between consecutive points; 0 for fewer than two points.
	 */
	public int getLength()
	{
		int l = 0;
		for (int i = 0; i < path.size() - 1; i++)
		{
			Vector2D startPos = (Vector2D)path.elementAt(i);
			Vector2D endPos = (Vector2D)path.elementAt(i + 1);
			
			l += Game.nm.getCosts(startPos.x, startPos.y, endPos.x, endPos.y);
		}
		return l;
	}
	
	public void save(DataOutputStream output)
	{
		try
		{
			// write data so that we can recreate this object
			output.writeInt(currentPosition);
			output.writeInt(lastPosition);
			if(lastPositionReached)
				output.writeByte(1);
			else
				output.writeByte(0);
			
			// Layout: cursor, last index, flag byte, then lastPosition + 1 pairs of x and y. load
			// reads in this same order.
			for(int i = 0; i <= lastPosition; i++)
			{
				Vector2D v = (Vector2D) path.elementAt(i);
				output.writeInt(v.x);
				output.writeInt(v.y);
			}
		}
		catch (Throwable e)
		{
			HG.handleError(e, "write MovingGameObject");			
		}		
	}
	
	public void load(DataInputStream input, int savegameVersion)
	{
		try
		{
			// read data so that we can recreate this object
			currentPosition = input.readInt();
			// Used only as the loop bound. lastPosition is rebuilt by add, so loading into a
			// non-empty path appends.
			int loadLastPosition = input.readInt();
			
			if(input.readByte() == 1)
				lastPositionReached = true;
			else
				lastPositionReached = false;
			for(int i = 0; i <= loadLastPosition; i++)
			{
				// old savegames store coordinates in a different scale
				int x, y;
				if(savegameVersion >= 2)
				{
					x = input.readInt();
					y = input.readInt();
				}
				else
				{
					// Multiplying before dividing keeps precision; the result still truncates.
					x = input.readInt() * Game.scale / Game.scaleSavegame1;
					y = input.readInt() * Game.scale / Game.scaleSavegame1;					
				}
				
				add(x, y);
			}
		}
		catch (Throwable e)
		{
			HG.handleError(e, "write MovingGameObject");			
		}		
	}
}
