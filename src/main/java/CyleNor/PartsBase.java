/*
 * Base for parts that wrap one bitmap. GetPartsSize turns a rectangle into a width and height
 * point, so the rectangle 0,0,320,400 gives (320, 400).
 */
package CyleNor;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * 部品画像と、その上の矩形を扱う基底クラス
 */
public class PartsBase {
	public Bitmap _bmpUse;

	public PartsBase(Bitmap bmp) {
		_bmpUse = bmp;
	}

	/** 矩形の大きさ(幅, 高さ) */
	public static Point GetPartsSize(Rect rect) {
		return new Point(rect.width(), rect.height());
	}
}
