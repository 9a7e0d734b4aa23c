// Stand-in for the older ad SDK's banner size (ads are not rebuilt here): a full-width banner, 50 dp high.
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** width in dp */
	public int getWidth() {
		return width;
	}

	/** height in dp */
	public int getHeight() {
		return height;
	}
}
