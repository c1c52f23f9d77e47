/*
 * Holds the state constants; GAME is the only one, with value 0.
 */
package com.hg.cyberlords.conf;

/**
 * States
 */
public interface State {
	public static final int GAME = 0;
}
