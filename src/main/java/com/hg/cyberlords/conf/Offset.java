/*
 * Defines menu icon X and Y offsets, both zero.
 */
package com.hg.cyberlords.conf;

public interface Offset {
	final int MENU_ICON_X = 0;
	final int MENU_ICON_Y = 0;
}
