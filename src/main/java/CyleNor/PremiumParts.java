/*
 * Names regions of the premium screen sheet. Unlike the other parts classes, it takes a bitmap
 * already supplied by the caller instead of decoding a drawable.
 */
package CyleNor;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class PremiumParts extends PartsBase{

	public Rect TEXT_PREMIUM_TITLE = new Rect(0, 0, 168, 24);
	public Rect PREMIUM_BACK = new Rect(0, 24, 320, 56);
	public Rect TEXT_REMOVEAD = new Rect(0, 56, 80, 72);
	public Rect TEXT_THANKS = new Rect(0, 72, 64, 88);
	
	/**
	 * Four 48 by 16 price labels stacked every 16 pixels from y 56 to 120.
	 */
	public Rect TEXT_100 = new Rect(80, 56, 128, 72);
	public Rect TEXT_150 = new Rect(80, 72, 128, 88);
	public Rect TEXT_200 = new Rect(80, 88, 128, 104);
	public Rect TEXT_250 = new Rect(80, 104, 128, 120);
	
	public Rect BTN_BACK = new Rect(128, 56, 224, 96);
	public Rect BTN_BACK_DISABLE = new Rect(224, 56, 320, 96);
	
	
	public PremiumParts(Bitmap bmp) {
		super(bmp);
	}

}
