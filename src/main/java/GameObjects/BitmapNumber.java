/*
 * Draws a long as a row of digit cells cut from one sprite bitmap. The small and big entry points
 * each pick a cell size and a row, then hand off to DrawDigits. DrawDigits turns the value into
 * decimal text, maps each character to a cell and draws that cell through a FrameBase at logical
 * coordinates. The frame uses the system scale, so the digits follow the screen width like every
 * other part.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.TextType;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

/**
 * systemnumbers の数字画像で数値を描く
 * 1段目に小さい数字(8x16)、2段目に大きい数字(16x24)が 0～9、マイナスの順に並ぶ。
 */
public class BitmapNumber {
	static Point SMALL_SIZE = new Point(8, 16);
	static Point BIG_SIZE = new Point(16, 24);
	static int BIG_TOP = 16;
	static int MINUS = 10;

	Bitmap _bmpUse;

	public BitmapNumber(Bitmap bmp) {
		_bmpUse = bmp;
	}

	public void DrawSmallNumber(Point pos, long value, int kind, GameSystemInfo sysinfo, Canvas canvas, Paint paint, boolean isRight) {
		DrawDigits(pos, value, SMALL_SIZE, 0, sysinfo, canvas, paint, isRight);
	}

	public void DrawNumber(Point pos, long value, int kind, TextType type, GameSystemInfo sysinfo, Canvas canvas, Paint paint, boolean isRight) {
		if (type == TextType.small) {
			DrawSmallNumber(pos, value, kind, sysinfo, canvas, paint, isRight);
		} else {
			DrawBigNumber(pos, value, kind, sysinfo, canvas, paint, isRight);
		}
	}

	public void DrawBigNumber(Point pos, long value, int kind, GameSystemInfo sysinfo, Canvas canvas, Paint paint, boolean isRight) {
		DrawDigits(pos, value, BIG_SIZE, BIG_TOP, sysinfo, canvas, paint, isRight);
	}

	/**
	 * isRight が true なら pos は最後の桁の左上、false なら最初の桁の左上
	 */
	private void DrawDigits(Point pos, long value, Point size, int top, GameSystemInfo sysinfo, Canvas canvas, Paint paint, boolean isRight) {
		String text = String.valueOf(value);
		// For right alignment the start moves left by every cell but the last. For example, small
		// 123 with pos.x 100 starts at 100 - 2*8 = 84, so its last digit sits at x 100.
		int left = isRight ? pos.x - (text.length() - 1) * size.x : pos.x;
		for (int ichk = 0; ichk < text.length(); ichk++) {
			char ch = text.charAt(ichk);
			// '-' maps to cell 10, right after the ten digits. A digit maps to its own value, so
			// '7' is cell 7.
			int cell = ch == '-' ? MINUS : ch - '0';
			// The source x steps by the cell width. For example, a big '3' reads x 48 to 64 on
			// rows 16 to 40.
			Rect src = new Rect(cell * size.x, top, (cell + 1) * size.x, top + size.y);
			new FrameBase(new Point(left + ichk * size.x, pos.y), size, src).draw(_bmpUse, sysinfo, canvas, paint);
		}
	}
}
