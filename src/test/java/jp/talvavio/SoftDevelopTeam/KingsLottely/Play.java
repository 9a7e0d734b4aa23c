package jp.talvavio.SoftDevelopTeam.KingsLottely;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game with Robolectric as the Android host (not part of the test suite):
 * mvn -q test -Dtest=Play -Dtaps="160,200 40,360" taps view pixels and writes a frame after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		GameHost host = new GameHost();
		host.frames(25);
		System.out.println(host.save("frame0"));
		// A missing or blank taps property leaves one empty entry, which the loop skips.
		String[] taps = System.getProperty("taps", "").trim().split("\\s+");
		int count = 0;
		for (String tap : taps) {
			if (tap.isEmpty()) {
				continue;
			}
			String[] xy = tap.split(",");
			// Each tap must be "x,y" in view pixels; an entry without a comma throws.
			host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			host.frames(20);
			System.out.println(host.save("frame" + (++count)));
		}
		host.stop();
	}
}
