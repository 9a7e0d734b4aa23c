/*
 * Names regions of the sheet decoded from the assistparts drawable. The constructor decodes the
 * sheet and passes it to PartsBase. Each public Rect is one region in pixel coordinates: left,
 * top, right, bottom.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class AssistParts extends PartsBase{

	/**
	 * The previous and next icons are 80 by 32 each and sit side by side on the top row, x 0 to
	 * 160.
	 */
	public Rect ICON_PREV = new Rect(0, 0, 80, 32);
	public Rect ICON_NEXT = new Rect(80, 0, 160, 32);
	public Rect TEXT_PAGE = new Rect(0, 32, 40, 48);
	public Rect TEXT_BAR = new Rect(40, 32, 48, 48);
	/**
	 * A 2 by 2 block of 16 pixel cells from x 160 to 192 and y 0 to 32, ordered top-left,
	 * top-right, bottom-left, bottom-right.
	 */
	public Rect[] SELECTFRAME = {
			new Rect(160, 0, 176, 16),new Rect(176, 0, 192, 16),
			new Rect(160, 16, 176, 32),new Rect(176, 16, 192, 32)
	};
	public Rect FILL_BLACK = new Rect(192, 0, 200, 8);
	public Rect TEXT_NOTICE = new Rect(56, 32, 120, 48);
			
	public Rect MSG_BACK_FRM = new Rect(0, 48, 288, 120);
	public Rect TEXT_OK = new Rect(0, 120, 32, 144);
	public Rect TEXT_BACK = new Rect(32, 120, 88, 144);
	public Rect BTN_TEXT_BACK = new Rect(88, 120, 184, 160);
	
	public Rect ARROW_UP = new Rect(200, 0, 232, 32);
	public Rect ARROW_DOWN = new Rect(232, 0, 264, 32);
	public Rect ARROW_LEFT = new Rect(288, 48, 320, 80);
	public Rect ARROW_RIGHT = new Rect(288, 80, 320, 112);
	
	public Rect TEXT_CONNECTING = new Rect(184, 120, 312, 152);
	
	public AssistParts(Resources res) {
		super(GameSystemInfo.DecordResource(res, R.drawable.assistparts));
	}
}
