/*
 * Keeps a flat int table of per-sound properties (kind, group, resource, next sound, flags,
 * priority), PROPERTY_COUNT ints per sound, and drives playback through an ISound engine created
 * in init. readSoundTable sizes the table and has GameDesignSound fill it through setSound and the
 * other setters. play skips sounds whose playing bit is set and caps concurrent effects, then
 * records the playing sound and group. When a sound ends, onSoundFinished restarts a random sound
 * of the background group for loops and jingles and chains to the configured next sound. Playback
 * calls do nothing until init has set the engine, while updateOptions, updateOptionsVolume and
 * updateVolume require it to be set.
 */
package com.hg.cyberlords.sound;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Options;
import com.hg.cyberlords.game.GameDesignSound;
import com.hg.cyberlords.util.Util;
import com.hg.framework.FrameworkWrapper;

import java.io.DataInputStream;
import java.io.IOException;

public final class Sound
{
  /**
   * Stored in PROPERTY_NEXT when a sound has no follow-up; onSoundFinished chains to another sound
   * only when the slot holds something else.
   */
  public static final int	NEXT_NONE			= -1;
  public static final int	NEXT_LOOP			= 9999;

  /**
   * Offsets inside one sound's row; a property of sound n lives at n * PROPERTY_COUNT + offset,
   * e.g. the flags of sound 3 sit at 3 * 6 + 4 = 22.
   */
  public static final int	PROPERTY_KIND		= 0;
  public static final int	PROPERTY_GROUP		= 1;
  public static final int	PROPERTY_RESOURCE	= 2;
  public static final int	PROPERTY_NEXT		= 3;
  public static final int	PROPERTY_FLAGS		= 4;
  public static final int	PROPERTY_PRIORITY	= 5;
  public static final int	PROPERTY_COUNT		= 6;

  public static final int	KIND_SFX			= 0;
  public static final int	KIND_LOOP			= 1;
  public static final int	KIND_JINGLE			= 2;

  /**
   * Bit flags combined in the PROPERTY_FLAGS slot of a row.
   */
  public static final int	FLAG_PREFETCH		= 0x0001;
  public static final int	FLAG_REQUESTED		= 0x0002;
  public static final int	FLAG_PAUSED			= 0x0004;
  public static final int	FLAG_PLAYING		= 0x0008;
  public static final int	FLAG_KEEPED			= 0x0010;

  public static final int	FLAG_MUSIC			= 0x0010;
  public static final int	FLAG_SOUND			= 0x0020;
  /**
   * play compares the flags slot with both bits at once and reads the volume options only when at
   * least one of the two is clear.
   */
  public static final int	FLAG_SOUND_AND_MUSIC = FLAG_MUSIC | FLAG_SOUND;

  /**
   * Each queue row holds a sound id, where -1 marks a free row, and a timer counted down by
   * updateQueue.
   */
  private static final int	QUEUELENGTH			= 20;
  private static final int	QUEUE_SOUND_ID		= 0;
  private static final int	QUEUE_SOUND_TIMER	= 1;
  private static final int	QUEUE_MAX_PROPS		= 2;

  private static final int	QUEUE_MAX_TICKS_LIFE = 2;

  private static DataInputStream psIn						= null;
  /**
   * Row-major table of soundCount rows, allocated in readSoundTable before any setter writes to
   * it.
   */
  protected static int[]		soundTable					= null;	// sound table
  protected static long[] soundTimeout = null; // stack-timer
  protected static int		soundCount					= 0;			// number of
																		// sounds
																		// in table
  private static int			currentPackedSound			= -1;			// currently
																		// unpacked
  private static int			lastPlayingLoop				= -1;
  private static int			backgroundGroup				= -1;

  private static int[][]		soundQueue					= null;
  private static long			frameTimeout				= -1; // stack-timer

  /**
   * Playback backend; stays null until init succeeds, and play, stop, stopAll, queueSound,
   * updateQueue, mute and resume return without effect while it is null.
   */
  private static ISound		soundEngine					= null;
  
  /**
   * Index and group of the sound last started by play; stop and stopAll reset both to -1.
   */
  private static int			playingGroup				= -1;
  private static int			playingSound				= -1;

  /**
   * Loads all sound objects
   */
  public static final void readSoundTable()
  {
    // The count is fixed here, and removePlayingFlags walks the same 38 rows.
    Sound.soundCount = 38;

    // The table must exist before setSounds runs, since the setters write straight into it.
    Sound.soundTable = new int[Sound.soundCount * Sound.PROPERTY_COUNT];
    soundTimeout = new long[Sound.soundCount];

    GameDesignSound.setSounds();
  }

  /** Clears the playing and paused flags of all sounds */
  public static final void removePlayingFlags()
  {
    // The null check lets this run before readSoundTable has allocated the table.
    if (Sound.soundTable != null)
    {
      for (int idx = 0; idx < 38; idx++)
      {
        Sound.soundTable[(idx * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS] &= ~Sound.FLAG_PLAYING;
        Sound.soundTable[(idx * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS] &= ~Sound.FLAG_PAUSED;
      }
    }
  }

  /**
   * Fills kind, resource and group of one row and resets next to NEXT_NONE, so setSoundNext must
   * come after this call; flags and priority keep their old values, except that loops lose the
   * prefetch bit.
   */
  public static void setSound(int index, int kind, int sound, int group)
  {
    Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_KIND] = kind;
    Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_RESOURCE] = sound;
    Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_GROUP] = group;
    Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_NEXT] = Sound.NEXT_NONE;
    if (kind == Sound.KIND_LOOP) setSoundPrefetch(index, false);
  }

  public static void setSoundPrefetch(int index, boolean prefetch)
  {
    if (prefetch) Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS] |= Sound.FLAG_PREFETCH;
    else Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS] &= ~Sound.FLAG_PREFETCH;
  }

  public static void setSoundNext(int index, int nextSound)
  {
    Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_NEXT] = nextSound;
  }

  public static void setSoundProperty(int index, int priority)
  {
    Sound.soundTable[(index * Sound.PROPERTY_COUNT) + Sound.PROPERTY_PRIORITY] = priority;
  }

  public static void init()
  {
    try
    {
      // Allocated before clearQueue, which writes into every row.
      soundQueue = new int[QUEUELENGTH][QUEUE_MAX_PROPS];

      clearQueue();
      soundEngine = new AndroidSound();

      if (Sound.psIn != null)
      {
        Sound.psIn.close();
        Sound.psIn = null;
      }
    }
    catch (Throwable t)
    {
      // Any failure, including while creating the engine, is passed to HG.handleError, and
      // soundEngine may then stay null.
      HG.handleError(t, "Sound.init()");
    }
  }

  protected static byte[] getSoundData(int index) throws IOException
  {
    return null;
  }

  protected static int getSoundResource(int index) throws IOException
  {
    return soundTable[(index * PROPERTY_COUNT) + PROPERTY_RESOURCE];
  }

  public static boolean isSoundPlaying(int sound)
  {
    // The playing bit is a low positive bit, so a result above zero means it is set.
    return (soundTable[(sound * PROPERTY_COUNT) + PROPERTY_FLAGS] & FLAG_PLAYING) > 0;
  }

  /** Stops all sounds and sets the background music group, optionally starting it */
  public static void setBackgroundLoopGroup(int bgSound, boolean playSoundNow)
  {
    // Every sound is stopped before the group changes; passing -1 clears the group without
    // starting anything.
    stopAll();

    System.out.println("==>>>> GROUP:" + bgSound);

    Sound.backgroundGroup = bgSound;

    if (Sound.backgroundGroup != -1 && playSoundNow)
    {
      playRandom(Sound.backgroundGroup);
    }
  }
  
  /** Returns sound-group of the background loop */
  public static int getBackgroundLoopGroup()
  {
    return backgroundGroup;
  }

  /** Stops all sounds and starts the given background music group */
  public static void setBackgroundLoopGroup(int bgSound)
  {
    setBackgroundLoopGroup(bgSound, true);
  }

  /** Returns id of last played loop */
  public static int getLastPlayingLoop()
  {
    return Sound.lastPlayingLoop;
  }

  /** Sets id of last played loop */
  public static void setLastPlayingLoop(int lastPlaying)
  {
    Sound.lastPlayingLoop = lastPlaying;
  }
  
  public static int getPlayingSound()
  {
    return Sound.playingSound;
  }
  
  public static int getPlayingGroup()
  {
    return Sound.playingGroup;
  }

  /** Clears all entries in soundqueue */
  public static void clearQueue()
  {
    for (int i = 0; i < Sound.QUEUELENGTH; i++)
    {
      // Only the id is reset; the timer value is left as it was.
      Sound.soundQueue[i][Sound.QUEUE_SOUND_ID] = -1;
    }
  }

  /** Plays the sound immediately */
  public static void queueSound(int sound)
  {
    if (soundEngine != null)
    {
      // Skips the queue and starts the sound at once through play.
      play(sound);
    }
  }

  /** Ages the queued sounds and plays the one with highest priority */
  public static void updateQueue()
  {
    if (soundEngine != null)
    {

      int soundID = -1;
      int highestPrio = -1;

      for (int i = 0; i < Sound.QUEUELENGTH; i++)
      {
        if (Sound.soundQueue[i][Sound.QUEUE_SOUND_ID] >= 0)
        {
          // A timer at 0 drops to -1 and frees its row without playing; a timer at 2 drops to 1
          // and stays a candidate.
          Sound.soundQueue[i][Sound.QUEUE_SOUND_TIMER]--;

          if (Sound.soundQueue[i][Sound.QUEUE_SOUND_TIMER] == -1)
          {
            Sound.soundQueue[i][Sound.QUEUE_SOUND_ID] = -1;
          }
          else
          {
            // The priority is read from the property-table row with the same index as the queue
            // row.
            int prio = Sound.soundTable[(i * Sound.PROPERTY_COUNT) + Sound.PROPERTY_PRIORITY];
            if (prio > highestPrio)
            {
              highestPrio = prio;
              soundID = i;
            }
          }
        }
      }

      // At most one entry plays per call; on equal priority the earlier row wins because the
      // comparison is strict.
      if (highestPrio >= 0)
      {
        play(Sound.soundQueue[soundID][Sound.QUEUE_SOUND_ID]);
        Sound.soundQueue[soundID][Sound.QUEUE_SOUND_ID] = -1;
      }
    }
  }

  /** Plays specified sound if not already playing */
  public static final void play(int sound)
  {
    try
    {
      if (soundEngine == null) return;

      if ((soundTable[(sound * PROPERTY_COUNT) + PROPERTY_FLAGS] & FLAG_SOUND_AND_MUSIC) != FLAG_SOUND_AND_MUSIC)
      {
        if (soundTable[(sound * PROPERTY_COUNT) + PROPERTY_KIND] != KIND_SFX)
        {
          HG.getOption(Options.SOUND_VOLUME_BGM, FrameworkWrapper.getActivity());
        }
        if (soundTable[(sound * PROPERTY_COUNT) + PROPERTY_KIND] == KIND_SFX)
        {
          HG.getOption(Options.SOUND_VOLUME_SFX, FrameworkWrapper.getActivity());
        }
      }

      // Returning here keeps a running sound from being restarted.
      if ((soundTable[(sound * PROPERTY_COUNT) + PROPERTY_FLAGS] & FLAG_PLAYING) > 0)
      {
        return;
      }

      // check number of playing sfx
      if (soundTable[(sound * PROPERTY_COUNT) + PROPERTY_KIND] == KIND_SFX)
      {
        // Counts effects whose playing bit is set; loops and jingles skip this count entirely.
        int countPlaying = 0;
        int minPrioSnd = -1;

        for (int idx = 0; idx < Sound.soundCount; idx++)
        {
          if ((Sound.soundTable[(idx * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS] & Sound.FLAG_PLAYING) > 0)
          {
            if (Sound.soundTable[(idx * Sound.PROPERTY_COUNT) + Sound.PROPERTY_KIND] == Sound.KIND_SFX)
            {
              countPlaying++;

              if (minPrioSnd == -1
                  || Sound.soundTable[(idx * Sound.PROPERTY_COUNT)
                      + Sound.PROPERTY_PRIORITY] < Sound.soundTable[(minPrioSnd * Sound.PROPERTY_COUNT)
                      + Sound.PROPERTY_PRIORITY]) minPrioSnd = idx;
            }
          }
        }

        // With 8 or more effects already playing, the new effect is dropped.
        if (countPlaying >= 8) return;
      }

      soundEngine.prefetch(sound);
      soundEngine.play(sound);

      if (Sound.psIn != null)
      {
        Sound.psIn.close();
        Sound.psIn = null;
      }

      // Recorded only when the engine calls returned without throwing.
      playingSound = sound;
      playingGroup = soundTable[(sound * PROPERTY_COUNT) + PROPERTY_GROUP];
    }
    catch (Throwable t)
    {
      HG.handleError(t, "Sound.play(" + sound + ")");
    }
  }

  /**
   * Looks up the row of GameDesignSound.soundGroups whose first entry equals group and plays one
   * of the sound indices after it; if several rows match, the last one is used.
   */
  public static final void playRandom(int group)
  {
    int size = 0;
    int groupIndex = 0;

    for (int i = 0; i < GameDesignSound.soundGroups.length; i++)
    {
      if (GameDesignSound.soundGroups[i][0] == group)
      {
        size = GameDesignSound.soundGroups[i].length - 1;
        groupIndex = i;
      }
    }

    if (size > 0)
    {
      // The draw is shifted by one to skip the group id in slot 0, e.g. a row {5, 11, 12, 13} has
      // size 3 and a draw of 0 plays sound 11.
      int rand = Util.random(size);
      play(GameDesignSound.soundGroups[groupIndex][(rand + 1)]);
      // strip group and play random sound
      setLastPlayingLoop(GameDesignSound.soundGroups[groupIndex][(rand + 1)]);
    }
    else
    {
      // When no row matches, or the row holds only the group id, sound 2 is played instead.
      play(2);
      setLastPlayingLoop(2);
    }
  }

  /**
   * Stops specified sound
   */
  public static final void stop(int sound)
  {
    if (soundEngine != null)
    {
      soundEngine.stop(sound);
      playingGroup = -1;
      playingSound = -1;
    }
  }

  /** Stops all sounds */
  public static final void stopAll()
  {
    if (soundEngine != null)
    {
      // stop all sounds even if flag is not set...
      for (int i = 0; i < Sound.soundCount; i++)
      {
        // A sound is stopped when either its playing bit is set or its AndroidSound entry reports
        // it is playing, so a stale flag cannot leave a sound running.
        if ((Sound.soundTable[(i * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS]
                & Sound.FLAG_PLAYING) > 0
            || (AndroidSound.sounds[i] != null && AndroidSound.sounds[i].isPlaying())) soundEngine.stop(i);
      }
      playingGroup = -1;
      playingSound = -1;
    }
  }
  
  public static void updateSounds()
  {
  }

  /**
   * Stops the finished sound first, which clears the playing sound and group, before any follow-up
   * starts.
   */
  protected static void onSoundFinished(int sound)
  {
    int index = (sound) * PROPERTY_COUNT;

    stop(sound);

    // Loops and jingles hand back to the background group, e.g. when a jingle ends a random
    // background sound starts.
    if (soundTable[index + PROPERTY_KIND] == KIND_LOOP
        || (soundTable[index + PROPERTY_KIND] == KIND_JINGLE))
    {
      playRandom(getBackgroundLoopGroup());
    }

    // resolve sound dependencies
    if (soundTable[index + PROPERTY_NEXT] != NEXT_NONE)
    {
      // A follow-up that is a loop also becomes the background group, so later loop restarts draw
      // from its group.
      int play_snd = soundTable[index + PROPERTY_NEXT];
      int group = soundTable[(play_snd) * PROPERTY_COUNT + PROPERTY_GROUP];

      if (soundTable[(play_snd) * PROPERTY_COUNT + PROPERTY_KIND] == KIND_LOOP)
      {
        backgroundGroup = group;
      }

      play(play_snd);
    }
  }

  /** Mutes current sound */
  public static final void mute()
  {
    try
    {
      if (Sound.soundEngine != null) Sound.soundEngine.mute();
    }
    catch (Throwable t)
    {
      HG.handleError(t, "Sound.mute()");
    }
  }

  /** Resumes current sound */
  public static final void resume()
  {
    try
    {
      if (Sound.soundEngine != null) Sound.soundEngine.resume();
    }
    catch (Throwable t)
    {
      HG.handleError(t, "Sound.resume()");
    }
  }

  /** Clears the prefetch flag of all sounds */
  public static void resetSoundRequests()
  {
    // Walks every row and clears only the prefetch bit, leaving the other flags as they are.
    for (int i = 0; i < Sound.soundCount; i++)
    {
      Sound.soundTable[(i * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS] &= ~Sound.FLAG_PREFETCH;
    }
  }

  /** Sets flag to requested for sound-group */
  public static void requestSoundGroup(int group)
  {
    // negative groups are ignored
    if (group < 0) return;

    // Requests every sound whose group slot matches; each one still needs its prefetch bit to be
    // marked.
    for (int i = 0; i < Sound.soundCount; i++)
    {
      if (Sound.soundTable[(i * Sound.PROPERTY_COUNT) + Sound.PROPERTY_GROUP] == group)
      {
        Sound.requestSound(i);
      }
    }
  }

  /**
   * Sets flag to requested for sound
   */
  public static void requestSound(int sound)
  {
    requestSound(sound, true);
  }

  /** Sets or clears the requested flag for a prefetchable sound */
  public static void requestSound(int sound, boolean request)
  {
    // Out-of-range indices are ignored instead of touching the table.
    if (sound < 0 || sound >= Sound.soundCount) return;

    // Only sounds with the prefetch bit can be marked requested; for all others the call changes
    // nothing.
    if ((Sound.soundTable[(sound * Sound.PROPERTY_COUNT) + Sound.PROPERTY_FLAGS]
        & Sound.FLAG_PREFETCH) != 0)
    {
      if (request) Sound.soundTable[(sound * Sound.PROPERTY_COUNT)
          + Sound.PROPERTY_FLAGS] |= Sound.FLAG_REQUESTED;
      else Sound.soundTable[(sound * Sound.PROPERTY_COUNT)
          + Sound.PROPERTY_FLAGS] &= ~Sound.FLAG_REQUESTED;
    }
  }

  /** Loads sounds through the sound engine */
  public static void loadSounds()
  {

    try
    {
      // The engine is dereferenced without a null check, and any throw is routed to
      // HG.handleError.
      soundEngine.loadSounds();

      if (Sound.psIn != null)
      {
        Sound.psIn.close();
        Sound.psIn = null;
      }

    }
    catch (Throwable t)
    {
      HG.handleError(t, "loadSounds()");
    }
  }

  /** Updates any options */
  public static void updateOptions()
  {
    soundEngine.updateOptions();
  }

  /** Updates volume-setting for sfx/music */
  public static void updateOptionsVolume(int soundIndex, int volume)
  {
    soundEngine.updateOptionsVolume(soundIndex, volume);
  }

  /** Updates volume-settings for sound */
  public static void updateVolume(int sound, float volume)
  {
    soundEngine.updateVolume(sound, volume);
  }
}
