package com.hg.android.CoreTypes;

import java.util.HashMap;

/**
 * A dictionary of named values.
 */
public class NSDictionary extends HashMap<String, Object> {

	public void setObject(String key, Object value) {
		put(key, value);
	}
}
