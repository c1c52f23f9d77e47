/*
 * Image group flags, each a distinct power of two, so groups combine by OR: MENU | PLAYER is 40.
 */
package com.hg.cyberlords.conf;

public interface ImageGroup {
	final int ARMAMENT = 1;
	final int SFX = 4;
	final int HEADS = 2;

	final int MENU = 8;
	final int PLAYER = 32;
	final int PORTRAITS = 64;
	
	final int OBJECTS = 16;
	final int TILES = 128;
}
