/*
 * Holds the full-screen background bitmap and its 320x400 source rectangle, which matches the
 * logical screen size.
 */
package CyleNor;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 画面全体の背景画像
 */
public class StageBackGround extends PartsBase {
	public Rect BACK_GROUND_PICTURESIZE = new Rect(0, 0, 320, 400);

	public StageBackGround(Bitmap bmp) {
		super(bmp);
	}
}
