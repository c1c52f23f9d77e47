package com.hg.framework;

import static org.junit.Assert.assertEquals;

import com.hg.framework.listener.IMoreGamesBackendListener;
import com.hg.framework.manager.MoreGamesManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleRoutingTest {
	@Test
	public void callReachesTheModulesBackendAndUnknownModuleDoesNothing() {
		final ArrayList<String> played = new ArrayList<String>();
		MoreGamesManager.registerBackendListener(new IMoreGamesBackendListener() {
			@Override
			public void onPlayButtonClicked(String appName) {
				played.add(appName);
			}
		});
		MoreGamesManager.configureModule("RoutedMoreGames", FrameworkWrapperPlatform.Backends.MOREGAMES_BACKEND_DUMMY, new HashMap<String, String>());

		MoreGamesManager.displayMoreGames("UnknownMoreGames");
		MoreGamesManager.displayMoreGames("RoutedMoreGames");

		assertEquals("[RoutedMoreGames]", played.toString());
	}
}
