package com.hg.framework;

import com.hg.android.cocos2dx.Application;

/** The host activity the framework runs in, for tests. */
public class TestHost extends Application {
}
