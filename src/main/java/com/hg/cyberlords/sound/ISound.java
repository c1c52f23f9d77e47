/*
 * Sound operations addressed by integer sound index; AndroidSound implements them with one
 * MediaPlayer per index.
 */
package com.hg.cyberlords.sound;

public interface ISound {
	
	public void stop(int sound);
	
	public void play(int sound);
	
	public void loadSounds();
	
	public void prefetch(int sound);
	
	public void updateVolume(int sound, float volume);
	
	public void mute();
	
	public void resume();
	
	public void updateOptions();
	
	public void updateOptionsVolume(int option, int value);

}
