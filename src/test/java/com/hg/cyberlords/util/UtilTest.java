package com.hg.cyberlords.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the game's calls rely on where a plain library call would throw or differ.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void randomOfNothingIsZero() {
		// WorldStatusManager draws cash with a range of 0 for areas without cash.
		assertEquals(0, Util.random(0));
		assertEquals(0, Util.random(-5));
	}

	@Test
	public void anglesWrapAroundTheCircle() {
		// HeroOptions passes negative angles, GameObject.unstuck angles past 511.
		assertEquals(65536, Util.cosLook(0));
		assertEquals(-65536, Util.sinLook(-128));
		assertEquals(Util.sinLook(100), Util.sinLook(100 + 512 * 3));
	}
}
