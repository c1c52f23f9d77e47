package com.hg.cyberlords.game;

/**
 * Abstract class for animations that are more complicated than just frames animations.
 */
public abstract class GameObjectFX extends GameObject
{
	public abstract void run();
	
	/**
	 * Current and last animation step, left for subclasses to use.
	 */
	public int animationState, animationStateMax;
}
