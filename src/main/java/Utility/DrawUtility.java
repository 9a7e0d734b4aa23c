/*
 * Shared drawing helpers that take logical coordinates and scale them through GameSystemInfo, plus
 * a decimal digit counter.
 */
package Utility;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

/**
 * 文字描画などの共通処理
 */
public class DrawUtility {

	/**
	 * 論理座標の左下(ベースライン)を基点に文字を描く
	 * @param size 論理座標での文字の大きさ
	 */
	public static void drawText(Point pos, String text, int argbColor, int size, GameSystemInfo sysinfo, Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(argbColor);
		paint.setTextSize(size * sysinfo.GetScale());
		// The position and the text size are multiplied by the same scale, so text keeps its
		// logical proportions at any screen width.
		canvas.drawText(text, pos.x * sysinfo.GetScale(), pos.y * sysinfo.GetScale(), paint);
	}

	/**
	 * 10進の桁数(0も1桁)
	 */
	public static int GetDigit(long value) {
		// The sign is dropped, so -305 and 305 both give 3.
		return String.valueOf(Math.abs(value)).length();
	}
}
