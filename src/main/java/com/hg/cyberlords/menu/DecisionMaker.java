package com.hg.cyberlords.menu;

import android.os.Build;

/**
 * Singleton class that encapsulates device dependent decisions (such as "does this phone need special buttons?")
 *
 */
public class DecisionMaker 
{
	/** whether this device has additional PSX buttons */
	private boolean mHasPSXKeys = false;
	
	private static DecisionMaker sInstance;

	private DecisionMaker() 
	{
		// Any exception while reading Build leaves mHasPSXKeys false.
		try
		{
			//need to know if this phones needs PSX buttons
			if (Build.DEVICE.startsWith("R800") && (Build.MANUFACTURER.equals("Sony Ericsson")))
			{
				mHasPSXKeys = true;
			}
		}
		catch (Exception e)
		{
			//NOP
		}
	}

	/**
	 * Created lazily on first call; later calls return the same instance.
	 */
	public static DecisionMaker getInstance()
	{
		if (sInstance == null) 
		{ 
			sInstance = new DecisionMaker();
		}
		
		return sInstance;
	}

	public boolean hasPsxKeys()
	{
		return mHasPSXKeys;
	}


}
