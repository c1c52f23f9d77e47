package com.hg.cyberlords.sound;

import android.media.MediaPlayer;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Options;
import com.hg.framework.FrameworkWrapper;
import com.hg.j2me.J2MEActivity;

/**
 * This is the Android implementation of the ISound interface, which is Android
 * specific and so, this implementation is used on Android platform only.
 */
public class AndroidSound implements ISound, MediaPlayer.OnCompletionListener {

	/**
	 * The sound definitions, six entries per sound.
	 */
	private static int[] soundTable;
	/**
	 * Contains the number of defined sounds in the soundTable, i.e.
	 * soundTable.length/6 .
	 */
	private static int numberOfSounds;

	/**
	 * When this many sound effects have been started, the playing sound
	 * effects are stopped and released before the next one starts.
	 */
	private static final int MAX_SOUNDS_AT_ONCE = 12;
	/**
	 * The counter for the number of started sound effects, to determine
	 * whether the limit is reached.
	 */
	public static int numberOfPlayedSFX;
	private static int bgm;
	
	public static MediaPlayer[] sounds;

	/**
	 * Constructor
	 */
	public AndroidSound() {
		// This is the same array as Sound.soundTable, so flag changes made here are visible there.
		soundTable = Sound.soundTable;
		numberOfSounds = soundTable.length / 6;

		sounds = new MediaPlayer[numberOfSounds];
	}

	public void prefetch(int sound) {
		try {
			// Each sound uses six ints: index 0 holds the type and index 4 holds the flags. A
			// value of -1 at index 4 marks the sound as disabled.
			int one = sound * 6;
			int sTableID = soundTable[one + 4];
			boolean disabled = (sTableID == -1);

			// Prefetch the audio file for this sound, if it is not done before.
			if (sounds[sound] == null && !disabled) {
				sounds[sound] = MediaPlayer.create(J2MEActivity.getInstance(),
						Sound.getSoundResource(sound));

				try {
					sounds[sound].setLooping(false);
				} catch (Throwable t) {
				}
				sounds[sound].setOnCompletionListener(this);
			}
		} catch (Throwable t) {
			// Errors while prefetching are ignored.
		}
	}

	public void play(int sound) {
		try {
			MediaPlayer p = sounds[sound];
			if (p == null)
				return;

			int one = sound * 6;
			int type = soundTable[one + 0];
			// Types 1 and 2 use the music option (4) and type 0 uses the effects option (5). Any
			// other type plays at volume 0.
			boolean music = type == 1 || type == 2;
			boolean sfx = type == 0;

			float volume = 0.0f;
			if (music) {
				int vol = HG.getOption(Options.SOUND_VOLUME_BGM, FrameworkWrapper
						.getActivity());
				if (vol > 0) {
					volume = (float) vol / 100.0f;
				}
			}
			if (sfx) {
				int vol = HG.getOption(Options.SOUND_VOLUME_SFX, FrameworkWrapper
						.getActivity());
				if (vol > 0) {
					volume = Math.max(volume, (float) vol / 100.0f);
				}

				// Flag 16 marks an effect counted toward the limit. After 12 counted effects,
				// every counted type-0 effect is stopped, unflagged and released, then counting
				// restarts. The current sound lacks flag 16 here, so it is never among those
				// released.
				if ((soundTable[one + 4] & 16) == 0) {
					if (numberOfPlayedSFX >= MAX_SOUNDS_AT_ONCE) {
						for (int i = 0; i < sounds.length; i++) {
							if ((soundTable[i * 6 + 4] & 16) > 0
									&& soundTable[i * 6 + 0] == 0) {
								stop(i);
								soundTable[i * 6 + 4] &= ~16;
								if (sounds[i] != null) {
									sounds[i].setOnCompletionListener(null);
									sounds[i].release();
									sounds[i] = null;
								}
							}
						}
						numberOfPlayedSFX = 0;
					}
					numberOfPlayedSFX++;
					soundTable[one + 4] |= 16;
				}
			}

			if (p != null) {
				p.setVolume(volume, volume);
				p.start();
				// Flag 8 marks the sound as playing. stop() clears it.
				soundTable[one + 4] |= 8;
			}
		} catch (Throwable t) {
			HG.handleError(t, "JSR135Sound.PLAY" + sound + "(#" + t + ")");
		}
	}

	public void stop(int sound) {
		try {
			MediaPlayer p = sounds[sound];
			boolean muted = (soundTable[sound * 6 + 4] & (1 << 2)) != 0;
			soundTable[sound * 6 + 4] &= ~(8 | (1 << 2)); // clear the playing and muted flags
			if (p.isPlaying() || muted) {
				p.stop();
				
					// Without flag 1 the player is released, and play() then does nothing until it
					// is prefetched again. With flag 1 the player is re-prepared and rewound for
					// reuse.
					if ((soundTable[sound * 6 + 4] & 1) == 0) {
						try {
							// release the player
							p.setOnCompletionListener(null);
							p.release();
							sounds[sound] = null;
							System.gc();
						} catch (Throwable t) {
							HG.handleError(t, "JSR135Sound.stop(" + sound
									+ ")#close");
						}
					} else {
						// keep the player and rewind it
						try {
							p.prepare();
							p.seekTo(0);
						} catch (Exception e) {
						}
					}
			}
		} catch (Throwable t) {
		}
	}

	public void updateVolume(int sound, float volume) {
		// Only a playing sound gets the new volume. play() sets the volume again on every start.
		if (sound >= 0 && sounds[sound] != null) {
			if (sounds[sound].isPlaying()) {
				sounds[sound].setVolume(volume, volume);
			}
		}
	}

	public void updateOptions() {
	}

	public void updateOptionsVolume(int option, int val) {
	}

	public void loadSounds(){
		// Release sounds without flag 2, prefetch the ones that have it.
		for (int i = 0; i < sounds.length; i++) {
			if ((soundTable[i * 6 + 4] & 2) == 0) {
				if (sounds[i] != null) {
					sounds[i].release();
				}
				sounds[i] = null;
			} else if ((soundTable[i * 6 + 4] & 2) > 0) {
				if (sounds[i] == null) {
					prefetch(i);
				}
			}
			// Progress runs from 95 to 99 across the loop. For example, with 40 sounds, i = 20
			// reports 97.
			HG.updateLoadingProgress((5 * i) / sounds.length + 95);
		}
	}

	/**
	 * Pause all playing sounds and set the paused-by-mute flag to be able to
	 * resume the sounds again later.
	 */
	public void mute(){
		for (int i=0; i<Sound.soundCount; i++) {

			if( sounds[i] != null 
					&& sounds[i].isPlaying()){
				sounds[i].pause();
				soundTable[i*6+4] |= (1 << 2);
			}
		}
	}

	/**
	 * Resume all sounds which had been paused by mute() before.
	 */
	public void resume(){	
		for (int i=0; i<Sound.soundCount; i++) {

			// mask out all but Flag 4
			if( ((soundTable[i*6+4] & (1 << 2)))
					> 0 ){

				if(sounds[i]!=null) {
					// Only sounds that still have a player are resumed. The others keep the muted
					// flag.
					soundTable[i*6+4] &= ~(1 << 2);
					sounds[i].start();
				}
			}
		}
	}

	public void onCompletion(MediaPlayer mp) {
		try {
			int index = -1;
			// The finished player is matched to its index by identity. An unknown player is
			// ignored.
			for(int i=0; i<Sound.soundCount; i++) {
				if(sounds[i] == mp) {
					index = i;
					break;
				}
			}
			if (index != -1) {
				Sound.onSoundFinished(index);
			}
		} catch (Throwable t) {
			HG.handleError(t, "JSR135Sound.playerUpdate");
		}	
	}
}
