/*
 * Hit test of a logical point against a rectangle; Rect.contains excludes the right and bottom
 * edges.
 */
package Utility;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * 当たり判定の共通処理
 */
public class RegionUtility {

	public static boolean IsPointInRect(Point pt, Rect rect) {
		return rect.contains(pt.x, pt.y);
	}
}
