/*
 * Wraps Android device services: vibration, which runs only while the vibration option is nonzero,
 * and platform requests, made either directly or on a separate thread.
 */
package com.hg.cyberlords.util;

import android.os.Vibrator;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Options;
import com.hg.framework.FrameworkWrapper;
import com.hg.j2me.J2MEActivity;

public final class Device
{
	public static final int VIBRATION_API_NONE = 0;
	public static final int VIBRATION_API_MIDP2 = 1;

	public static final int BACKLIGHT_API_NONE = 0;
	public static final int BACKLIGHT_API_MIDP2 = 1;
	public static final int BACKLIGHT_API_NOKIA = 2;

	/**
	 * Triggers vibration
	 * 
	 * @param ms
	 *            time in milliseconds
	 * @return true, if ok. false, if vibrator is disabled or not available.
	 */
	public static final boolean vibrate(int ms)
	{
		// When the option is zero, the call returns false without contacting the vibrator service.
		if (HG.getOption(Options.VIBRATION, FrameworkWrapper.getActivity()) != 0)
		{
			Vibrator v = (Vibrator) J2MEActivity.getInstance().getSystemService(
					android.content.Context.VIBRATOR_SERVICE);
			if (v != null)
			{
				v.vibrate(ms);
				return true;
			}
		}
		// Reached when vibration is turned off or the service gives no vibrator.
		return false;
	}

	/**
	 * Stops vibration
	 */
	public static final void stopVibra()
	{
		if (HG.getOption(Options.VIBRATION, FrameworkWrapper.getActivity()) != 0)
		{
			Vibrator v = (Vibrator) J2MEActivity.getInstance().getSystemService(
					android.content.Context.VIBRATOR_SERVICE);
			if (v != null)
			{
				v.cancel();
			}
		}
	}

	public static final void updateOptions()
	{

	}

	public static void doPlatformRequest(String url)
	{
		// A null or empty url skips the request but still sends the command below.
		if (url != null && url.length() > 0)
		{
			try
			{
				HG.instance.platformRequest(url);
			}
			catch (Exception e)
			{
				HG.handleError(e, "Device.doPlatformRequest()");
			}
		}

		// Sent after every call, whether or not the request ran or failed.
		HG.handleCommand(4100, 0);
	}

	/**
	 * Performs a platform request on its own thread.
	 */
	public static class PlatformThread extends Thread
	{
		/**
		 * Holds the value returned by platformRequest once run finishes; it stays false if the
		 * call throws.
		 */
		public boolean must_exit = false;
		private String request = null;

		public PlatformThread(String r)
		{
			request = r;
		}

		public void run()
		{
			try
			{
				must_exit = HG.instance.platformRequest(request);
			}
			catch (Exception e)
			{
				HG.handleError(e, "Device.doPlatformRequest()");
			}
		}
	};
}
