/*
 * Draws one sub-rectangle of a bitmap stretched into a destination box given in logical units,
 * which draw converts to screen pixels with the system scale. When the source runs past the
 * bitmap, only the overlapping part is drawn, into the matching share of the box.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

/**
 * 画像の一部(src)を論理座標の矩形(pos から size)に引き伸ばして描く枠
 */
public class FrameBase {
	Point _pos;
	Point _size;
	Rect _src;

	public FrameBase(Point pos, Point size, Rect src) {
		_pos = pos;
		_size = size;
		_src = src;
	}

	public void draw(Bitmap bmp, GameSystemInfo sysinfo, Canvas canvas, Paint paint) {
		if (bmp == null || _size.x <= 0 || _size.y <= 0 || _src.width() <= 0 || _src.height() <= 0) {
			return;
		}
		// 画像からはみ出した部分は描かず、描画先もその割合だけ縮める
		Rect src = new Rect(_src);
		// intersect clips the copy to the bitmap in place and returns false when nothing overlaps,
		// so a source wholly outside the image draws nothing.
		if (!src.intersect(0, 0, bmp.getWidth(), bmp.getHeight())) {
			return;
		}
		// The ratios use the unclipped source, so a clipped part keeps its place. For example, src
		// 0..40 on a 32-wide bitmap with size 80 gives scalex 2 and a destination of 0..64 at pos
		// 0 and scale 1.
		float scalex = (float) _size.x / _src.width();
		float scaley = (float) _size.y / _src.height();
		float scale = sysinfo.GetScale();
		RectF dst = new RectF(
				(_pos.x + (src.left - _src.left) * scalex) * scale,
				(_pos.y + (src.top - _src.top) * scaley) * scale,
				(_pos.x + (src.right - _src.left) * scalex) * scale,
				(_pos.y + (src.bottom - _src.top) * scaley) * scale);
		canvas.drawBitmap(bmp, src, dst, paint);
	}
}
