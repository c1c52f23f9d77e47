package com.hg.cyberlords;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Runs the program from Main on a landscape screen and writes a PNG of the screen after each step.
 * Not a test (its name does not match the test pattern); README.md gives the command. Steps, in
 * -Dsteps, separated by spaces: wait:MILLIS, tap:X,Y (screen pixels), swipe:X1,Y1,X2,Y2,
 * key:NAME (a KeyEvent KEYCODE_ name without the prefix, e.g. BACK), hold:NAME,MILLIS, leave,
 * return, stick:X,Y,MILLIS (a gamepad stick, axes -1 to 1). PNGs go to -Dout (default target/start). The
 * app's data folder (preferences, saves) is kept in -Ddata (default target/start-data) from one
 * run to the next, so a second run is a restart of the program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

	@Test
	public void run() throws Exception {
		File out = new File(System.getProperty("out", "target/start"));
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		File data = new File(System.getProperty("data", "target/start-data"));
		File appData = RuntimeEnvironment.getApplication().getDataDir();
		copy(data, appData);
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
			} else if (kv[0].equals("swipe")) {
				String[] p = kv[1].split(",");
				host.swipe(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
				host.run(500);
			} else if (kv[0].equals("key")) {
				host.key(KeyEvent.keyCodeFromString("KEYCODE_" + kv[1]));
				host.run(500);
			} else if (kv[0].equals("hold")) {
				String[] p = kv[1].split(",");
				host.hold(KeyEvent.keyCodeFromString("KEYCODE_" + p[0]), Long.parseLong(p[1]));
				host.run(500);
			} else if (kv[0].equals("leave")) {
				host.leave();
			} else if (kv[0].equals("return")) {
				host.comeBack();
				host.run(500);
			} else if (kv[0].equals("stick")) {
				String[] p = kv[1].split(",");
				host.stick(Float.parseFloat(p[0]), Float.parseFloat(p[1]), Long.parseLong(p[2]));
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
			copy(appData, data);
		}
		copy(appData, data);
	}

	private static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdirs();
			for (File f : from.listFiles()) {
				copy(f, new File(to, f.getName()));
			}
		} else if (from.isFile()) {
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
