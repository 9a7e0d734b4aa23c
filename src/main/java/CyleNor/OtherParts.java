/*
 * Names regions of the sheet decoded from the otherparts drawable: menu labels in the left column,
 * chests, and a column of treasure labels. GetTreasureItem maps a treasure id to one of those
 * treasure label fields.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class OtherParts extends PartsBase{

	/**
	 * Labels are 80 by 16 and stack every 16 pixels down the left column, from y 0 to 160.
	 */
	public Rect TEXT_HOWTO = new Rect(0, 0, 80, 16);
	public Rect TEXT_BONUS = new Rect(0, 16, 80, 32);
	public Rect TEXT_PREMIUM = new Rect(0, 32, 80, 48);
	public Rect TEXT_DATALIST = new Rect(0, 48, 80, 64);
	public Rect TEXT_NAMECHANGE = new Rect(0, 64, 80, 80);
	public Rect TEXT_TWEET = new Rect(0, 80, 80, 96);
	public Rect TEXT_ALLCLEAR = new Rect(0, 96, 80, 112);
	
	public Rect ICON_STARTOMONEY = new Rect(0, 112, 80, 128);
	public Rect ICON_MONEYTOSTAR= new Rect(0, 128, 80, 144);
	public Rect TEXT_SELECT = new Rect(0, 144, 80, 160);
	
	public Rect TEXT_SEC = new Rect(160, 0, 176, 8);

	/**
	 * Two 40 by 40 cells side by side: closed at x 80 and open at x 120.
	 */
	public Rect CHEST_CLOSE = new Rect(80, 0, 120, 40);
	public Rect CHEST_OPEN = new Rect(120, 0, 160, 40);
	/**
	 * The treasure labels are 48 by 16 each, stacked every 16 pixels in the column from x 80 to
	 * 128, from y 40 down to 200.
	 */
	public Rect BLUE_10 = new Rect(80, 40, 48 + 80, 16 + 40);
	public Rect BLUE_30 = new Rect(80, 56, 48 + 80, 56 + 16);
	public Rect BLUE_50 = new Rect(80, 72, 48 + 80, 88);
	public Rect GREEN_10 = new Rect(80, 88, 48 + 80, 104);
	public Rect GREEN_30 = new Rect(80, 104, 48 + 80, 120);
	public Rect GREEN_50 = new Rect(80, 120, 48 + 80, 136);
	public Rect RED_10 = new Rect(80, 136, 48 + 80, 152);
	public Rect RED_30 = new Rect(80, 152, 48 + 80, 168);
	public Rect RED_50 = new Rect(80, 168, 48 + 80, 184);
	public Rect J_1 = new Rect(80, 184, 48 + 80, 200);
	
	public OtherParts(Resources res) {
		super(GameSystemInfo.DecordResource(res, R.drawable.otherparts));
	}

	/**
	 * Ids 0 to 9 map in field order, from BLUE_10 through J_1. Any other id, including a negative
	 * one, returns BLUE_10, the same as id 0. The field object itself is returned, so changing the
	 * result changes that field.
	 */
	public Rect GetTreasureItem(int treasureID) {
		switch (treasureID) {
		case 0:
			return BLUE_10;
		case 1:
			return BLUE_30;
		case 2:
			return BLUE_50;
		case 3:
			return GREEN_10;
		case 4:
			return GREEN_30;
		case 5:
			return GREEN_50;
		case 6:
			return RED_10;
		case 7:
			return RED_30;
		case 8:
			return RED_50;
		case 9:
			return J_1;
		default:
			return BLUE_10;
		}
	}


}
