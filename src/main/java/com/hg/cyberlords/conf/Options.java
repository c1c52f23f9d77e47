/*
 * Option slot ids 0 to 10. COUNT (11) equals the number of ids, so it can size a per-option array.
 */
package com.hg.cyberlords.conf;

public interface Options {
	//const
	final int SOUND_OFF = 0;
	final int SOUND_MUSIC = 1;
	final int SOUND_SFX = 2;
	/**
	 * SOUND_SFX_MUSIC equals SOUND_MUSIC | SOUND_SFX, that is 1 | 2 = 3.
	 */
	final int SOUND_SFX_MUSIC = 3;
	//const
	
	final int SOUND_VOLUME_BGM = 4;
	final int SOUND_VOLUME_SFX = 5;
	final int VIBRATION = 6;
	final int BACKLIGHT = 7;
	final int TUTORIAL = 8;
	final int LANGUAGE = 9;
	
	final int ADS_OFF = 10;
	
	final int COUNT = 11;
}
