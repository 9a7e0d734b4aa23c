/*
 * Names menu plate regions of the sheet decoded from the plate drawable. Every field is a
 * two-entry array, so a caller picks a variant with index 0 or 1. For the text plates, index 0 is
 * the left column, x 0 to 80, and index 1 is the right column, x 80 to 160.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class  BaseMenuPlateParts extends PartsBase{

	/**
	 * Two 80 by 64 backs side by side at y 176 to 240.
	 */
	public Rect[] PLATE_BACK = {
			new Rect(0, 176, 80, 240),
			new Rect(80, 176, 160, 240)
	};
	/**
	 * Text plates are 80 by 24 and stack every 24 pixels down the sheet, from battle at y 0 to
	 * empty at y 120.
	 */
	public Rect[] PLATE_TEXT_BATTLE = {
			new Rect(0, 0, 80, 24),
			new Rect(80, 0, 160, 24)
	};
	public Rect[] PLATE_TEXT_BARRACK = {
			new Rect(0, 24, 80, 48),
			new Rect(80, 24, 160, 48)
	};
	public Rect[] PLATE_TEXT_SHOP = {
			new Rect(0, 48, 80, 72),
			new Rect(80, 48, 160, 72)
	};
	public Rect[] PLATE_TEXT_OTHER = {
			new Rect(0, 72, 80, 96),
			new Rect(80, 72, 160, 96)
	};
	public Rect[] PLATE_TEXT_BACK = {
			new Rect(0, 96, 80, 120),
			new Rect(80, 96, 160, 120)
	};
	public Rect[] PLATE_TEXT_EMPTY = {
			new Rect(0, 120, 80, 144),
			new Rect(80, 120, 160, 144)
	};
	/**
	 * Index 0 is y 176 to 208 and index 1 is the cell directly below it, both in the column from x
	 * 160 to 240.
	 */
	public Rect[] SE_PLATE_ON = {
		new Rect(160, 176, 240, 208),
		new Rect(160, 208, 240, 240)	
	};
	/**
	 * Both entries are the same cell, so index 0 and index 1 draw the same thing.
	 */
	public Rect[] SE_PLATE_OFF = {
		new Rect(160, 144, 240, 176),
		new Rect(160, 144, 240, 176)
	};
	public Rect[] BGM_PLATE_ON = {
		new Rect(160, 80, 240, 112),
		new Rect(160, 112, 240, 144)
	};
	public Rect[] BGM_PLATE_OFF = {
		new Rect(160, 48, 240, 80),
		new Rect(160, 48, 240, 80)
	};

	public BaseMenuPlateParts(Resources res) {
		super(GameSystemInfo.DecordResource(res, R.drawable.plate));
	}
}
