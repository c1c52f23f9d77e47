/*
 * Sound group ids numbered 0 to 4 with no gaps.
 */
package com.hg.cyberlords.conf;

public interface SoundGroup {
	final int INTRO = 0;
	final int MENU_LOOPS = 1;
	final int LOOP_INGAME = 2;
	final int BATTLE = 3;
	final int CASUAL = 4;
}
