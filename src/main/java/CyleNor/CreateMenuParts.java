/*
 * Names regions of the sheet decoded from the createmenu drawable: two 112 by 48 create buttons,
 * the lottery labels and arrow beside them, and two label rows below.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class CreateMenuParts extends PartsBase {

	public Rect CREATE_NORMAL = new Rect(0, 0, 112, 48);
	public Rect CREATE_HOT = new Rect(0, 48, 112, 96);
	public Rect TEXT_NORMAL_LOTTELY = new Rect(112, 0, 184, 32);
	public Rect TEXT_DAYLY_LOTTELY = new Rect(112, 32, 184, 64);
	public Rect SELECT_ARROW = new Rect(112, 64, 168, 88);

	/**
	 * Menu labels share the row from y 96 to 120 and have different widths, laid left to right
	 * without gaps.
	 */
	public Rect MENUTEXT_BACK = new Rect(0, 96, 40, 120);
	public Rect MENUTEXT_LEVELUP = new Rect(40, 96, 104, 120);
	public Rect MENUTEXT_BUY = new Rect(104, 96, 136, 120);
	public Rect MENUTEXT_LIMITUP = new Rect(136, 96, 192, 120);

	/**
	 * A second label row from y 120 to 144, continuing left to right from x 0 to 216.
	 */
	public Rect TEXT_MAIN = new Rect(0, 120, 40, 144);
	public Rect TEXT_FREE = new Rect(40, 120, 80, 144);
	public Rect TEXT_DAILY = new Rect(80, 120, 120, 144);
	public Rect TEXT_TAPTOCREATE = new Rect(120, 120, 216, 144);

	public CreateMenuParts(Resources res) {
		super(GameSystemInfo.DecordResource(res, R.drawable.createmenu) );
	}
}
