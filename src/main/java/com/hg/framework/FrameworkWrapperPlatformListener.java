package com.hg.framework;

/**
 * Marker for listeners that FrameworkWrapperPlatform keeps and calls back.
 */
public interface FrameworkWrapperPlatformListener {
}
