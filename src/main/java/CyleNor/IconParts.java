/*
 * Holds an app-icon bitmap and its fixed 48x48 source rectangle at the origin.
 */
package CyleNor;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * アプリアイコン画像
 */
public class IconParts extends PartsBase {
	public Rect ICON_SIZE = new Rect(0, 0, 48, 48);

	public IconParts(Bitmap bmp) {
		super(bmp);
	}
}
