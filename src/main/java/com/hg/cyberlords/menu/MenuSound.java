package com.hg.cyberlords.menu;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Options;
import com.hg.framework.FrameworkWrapper;

/**
 * <p>
 * This is a class for playing looping ambient sound while the Main Menu is
 * open.
 * </p>
 */
public class MenuSound implements MediaPlayer.OnCompletionListener {

	private int musicID;
	
	/**
	 * The actual loop player.
	 */
	private MediaPlayer mLoop = null;
	/**
	 * The intro player.
	 */
	private MediaPlayer mIntro = null;

	/**
	 * The singleton instance.
	 */
	private static MenuSound sInstance;
	/**
	 * Stores the reference to the application context.
	 */
	private static Context appContext;

	private MenuSound() {
	}
	
	/**
     * Public Singleton accessor. Will instantiate the singleton if not done
     * already.
     * 
     * @return The MenuSound instance
     */
    public static MenuSound getInstance() {
        if (sInstance == null) {
            sInstance = new MenuSound();
        }
        return sInstance;
    }

	/**
	 * @param bitType Flags selecting which volume options are taken into account
	 *                (0x10: option 4, 0x20: option 5).
	 * @return The volume that should be set for music
	 */
	public static float getCurrentVolume(int bitType) {
         // Bit 0x10 reads option 4 and bit 0x20 reads option 5. With both set, the louder one
         // wins: option 4 = 40 and option 5 = 70 give 0.7. An option of 0 or less leaves the
         // volume at 0.
         boolean musicFlag = (bitType & 0x10) != 0;
         boolean sfxFlag = (bitType & 0x20) != 0;
         float volume = 0f;
         if (musicFlag) {
             byte mus = HG.getOption(Options.SOUND_VOLUME_BGM,
                                FrameworkWrapper.getActivity());
             if (mus > 0) {
                 volume = mus / 100.0f;
            }
        }
        if (sfxFlag) {
            byte sfx = HG.getOption(Options.SOUND_VOLUME_SFX,
                           FrameworkWrapper.getActivity());
             if (sfx > 0) {
                 volume = Math.max(volume, (float) sfx / 100.0f);
             }
        }
        return volume;
     }
	
	/**
	 * Initialise the loop player.
	 * @param context The Application Context, needed to get the MediaPlayer instance
	 * @param music The ID of the resource
	 */
	public void onInit(Context context, int music) {
		if (mLoop == null){
			// Flag 16 selects only the music option.
			float vol = MenuSound.getCurrentVolume(16);
			mLoop = MediaPlayer.create(context,music);
			mLoop.setLooping(true);
			mLoop.setVolume(vol, vol);
			mLoop.start();
			
			appContext = context;
		} else {
			// A different resource replaces the loop player. The same ID keeps the running player
			// as it is.
			if (music != musicID){
				mLoop.stop();
				mLoop.release();
				
				float vol = MenuSound.getCurrentVolume(16);
				mLoop = MediaPlayer.create(context,music);
				mLoop.setLooping(true);
				mLoop.setVolume(vol, vol);
				mLoop.start();
			}
		}
		// A negative ID is not stored, so onStart and onUpdateVolume keep restarting with the last
		// valid ID.
		if (music >= 0) {
			musicID = music;
		}
	}

	/**
	 * Update and set the state of the music volume if the music is played.
	 * @param context The Application Context, needed to get the MediaPlayer instance
	 * @param reset Start the music if it is not playing yet.
	 */
	public void onUpdateVolume(Context context, boolean reset) {			
		if (reset && mLoop == null) {
			onInit(context, musicID);
		}
		
		if (mLoop != null) {
			float vol = MenuSound.getCurrentVolume(16);
			// A zero music volume pauses the loop instead of releasing it, so the loop can resume
			// when the volume is raised.
			if (vol == 0f){
				onStop(context);
			} else {
				// Only a reset restarts a paused loop. Otherwise only the volume is changed.
				if (!mLoop.isPlaying() && reset){
					onStart(context);
				} else {
					mLoop.setVolume(vol, vol);					
				}
			}
		}
	}
	
	/**
	 * Initiates ambient sound. If the intro has not been played yet, it will be
	 * played. Otherwise the loop will be played directly.
	 * 
	 * @param context
	 */
	public void onStart(Context context) {
		
		if (mLoop == null){
			onInit(context, musicID);
		}
		
		// The finally block marks the intro as played even if playback throws, so this branch runs
		// at most once.
		if (!sHasPlayedIntro) {
			try {
				final float vol = MenuSound.getCurrentVolume(16);					
				if (vol > 0f) {
	    			mIntro.setVolume(vol, vol);
	    			mLoop.setVolume(vol, vol);
					if (mIntro != null && !mIntro.isPlaying()) {
						mIntro.start();
					}
				}
			} catch (IllegalStateException e) {
				Log.e("Aporkalypse", "Sound playback not introing!");
			} finally {
				sHasPlayedIntro = true;
			}
		}

		else {
			if (mLoop != null && !mLoop.isPlaying()) {
				try {
					final float vol = MenuSound.getCurrentVolume(16);
					// A volume of zero never starts the loop.
					if (vol > 0f ){
		    			mLoop.setVolume(vol, vol);
						mLoop.start();
					}
				} catch (IllegalStateException e) {
					Log.e("Aporkalypse", "Sound playback not working!");
				}	 
			} 
		}
	}
	
	/**
	 * Pauses ambient sound when the Menu Activity is not shown.
	 * @param context The Application Context, needed to get the MediaPlayer instance
	 */
	public void onStop(Context context){
		if (mLoop != null){
			if (mLoop.isPlaying()){
				try{
					// Pausing keeps the player prepared so onStart can resume it.
					mLoop.pause();
				} catch (IllegalStateException e){
					Log.e("Aporkalypse", "Sound pause not working!");
				}

			}

		}
	}
	/**
	 * Stops and releases the loop player.
	 * @param context The Application Context, needed to get the MediaPlayer instance
	 */
	public void onDestroy(Context context){
		if (mLoop != null){
			try{
				mLoop.stop();
				mLoop.release();
				// Clearing the field lets a later onInit create a new player.
				mLoop = null;
			} catch(IllegalStateException e) {
				Log.e("Aporkalypse", "Sound release not working!");
			}

			
		}
	}
	
	public static final float STEP_SCALAR = 0.965f;
	
	/**
	 * Saves, if the intro has been played or not. Starts as true, so the intro is skipped.
	 */
	private static boolean sHasPlayedIntro = true;
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// When the intro ends, its player is released and the loop takes over.
		if (mp == mIntro && mLoop != null) {
			mIntro.release();
			mIntro = null;
			
			mLoop.start();
		} 
	}
	
}
