/*
 * Wraps the sheet decoded from the lottelychar drawable and maps a character id to its 20 pixel
 * cell. Fixed cells for the grave and secret images sit on row 0.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class LottelyCharParts extends PartsBase {

	public LottelyCharParts(Resources res) {
		super(GameSystemInfo.DecordResource(res, R.drawable.lottelychar));
	}

	/**
	 * 描画サイズを取得
	 *
	 * @return キャラ画像の描画サイズ
	 */
	public Point GetCharDrawSize() {
		return new Point(40, 40);
	}

	public Point GetCharDrawSize_Enemy() {
		return new Point(120, 120);
	}

	public Point GetCharDrawSize_small() {
		return new Point(20, 20);
	}

	/**
	 * Column 7 of row 0, which is x 140 to 160. The secret image is the next cell to the right.
	 */
	public Rect GetGrave() {
		return new Rect(7 * 20, 0, 8 * 20, 20);
	}

	public Rect GetSecret() {
		return new Rect(8 * 20, 0, 9 * 20, 20);
	}

	/**
	 * The thousands part selects the row and the remainder selects the column. For example, 2005
	 * gives row 2 and column 5, which is the region (100, 40, 120, 60).
	 */
	public Rect GetCharPic(int charId) {
		// xpos、ypos を計算
		int rareid = charId / 1000;
		int subid = charId % 1000;
		int xpos = subid;
		int ypos = rareid;

		// 画像上の1マスは20ドット四方
		return new Rect(xpos * 20, ypos * 20, (xpos + 1) * 20,
				(ypos + 1) * 20);
	}
}
