package com.hg.cyberlords;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void resourcesLoad() {
		assertEquals("com.hg.cyberlordsfree.fileprovider",
			RuntimeEnvironment.getApplication().getString(R.string.contentprovider_authority));
	}
}
