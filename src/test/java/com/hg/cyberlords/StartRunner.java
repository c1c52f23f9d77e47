package com.hg.cyberlords;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Runs the program from Main on a landscape screen and writes a PNG of the screen after each step.
 * Not a test (its name does not match the test pattern); README.md gives the command. Steps, in
 * -Dsteps, separated by spaces: wait:MILLIS, tap:X,Y (screen pixels), key:NAME (a KeyEvent
 * KEYCODE_ name without the prefix, e.g. BACK). PNGs go to -Dout (default target/start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

	@Test
	public void run() throws Exception {
		File out = new File(System.getProperty("out", "target/start"));
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		Host host = new Host(true);
		host.start();
		host.shot(new File(out, "00-start.png"));
		System.out.println("00 start: " + host.describe());
		int n = 1;
		for (String step : steps) {
			if (step.isEmpty()) {
				continue;
			}
			if (host.ended()) {
				break;
			}
			String[] kv = step.split(":", 2);
			if (kv[0].equals("wait")) {
				host.run(Long.parseLong(kv[1]));
			} else if (kv[0].equals("tap")) {
				String[] xy = kv[1].split(",");
				host.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
				host.run(500);
			} else if (kv[0].equals("key")) {
				host.key(KeyEvent.keyCodeFromString("KEYCODE_" + kv[1]));
				host.run(500);
			} else {
				throw new IllegalArgumentException("unknown step " + step);
			}
			String name = String.format("%02d-%s.png", n, step.replaceAll("[^A-Za-z0-9]+", "_"));
			if (!host.ended()) {
				host.shot(new File(out, name));
			}
			System.out.println(String.format("%02d %s: %s", n, step, host.describe()));
			n++;
		}
	}
}
