/*
 * Wraps the sheet decoded from the devil drawable and works out each character's 20 pixel cell
 * from its id. The sizes returned are draw sizes, separate from the source cell size.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class DevilParts extends PartsBase {

	public DevilParts(Resources res) {
		super(GameSystemInfo.DecordResource(res, R.drawable.devil));
	}

	/**
	 * 構造体を取得
	 *
	 * @return 悪魔画像の構造体
	 */
	public Point GetCharDrawSize() {
		// 80 is four times the 20 pixel source cell.
		return new Point(80, 80);
	}

	public Point GetCharDrawSize_small() {
		return new Point(40, 40);
	}

	/**
	 * Ten cells per row: the ones digit is the column and the rest is the row. For example, 23
	 * gives column 3 and row 2, which is the region (60, 40, 80, 60).
	 */
	public Rect GetCharPic(int charId) {
		// xpos、ypos を計算
		int xpos = charId % 10;
		int ypos = charId / 10;

		// 画像上の1マスは20ドット四方
		return new Rect(xpos * 20, ypos * 20, (xpos + 1) * 20,
				(ypos + 1) * 20);
	}

}
