package com.hg.framework.manager;

/**
 * Why an ad request failed.
 */
public enum AdError {
	AD_ERROR_UNKNOWN,
	AD_ERROR_INVALID_REQUEST,
	AD_ERROR_NETWORK,
	AD_ERROR_NO_FILL
}
