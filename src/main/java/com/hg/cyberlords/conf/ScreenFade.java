/*
 * Defines a single screen-fade type id, RECT, with the value 0.
 */
package com.hg.cyberlords.conf;

public interface ScreenFade {
	final int RECT = 0;
}
