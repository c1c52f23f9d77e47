/*
 * Gives three vibration lengths, LONG 800, NORMAL 500 and SHORT 100.
 */
package com.hg.cyberlords.conf;

public interface Vibration {
	public final int LONG = 800;
	public final int NORMAL = 500;
	public final int SHORT = 100;
}
