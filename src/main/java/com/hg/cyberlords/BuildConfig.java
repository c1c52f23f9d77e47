package com.hg.cyberlords;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "com.hg.cyberlordsfree";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "googleFree";
    public final static int VERSION_CODE = 12;
    public final static String VERSION_NAME = "1.0.8";
}
