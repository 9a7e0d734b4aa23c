/*
 * Names frame and panel regions of the sheet decoded from the backframe drawable, which is handed
 * to PartsBase. Single fields are one region each; arrays hold same-sized cells in a row, indexed
 * from the left.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class BackFrameParts extends PartsBase{

	public Rect FRM_TOPTITLE = new Rect(0, 0, 320, 48);
	public Rect FRM_HELP = new Rect(0, 48, 320, 80);
	public Rect FRM_CREATEPANEL = new Rect(0, 80, 160, 144);
	/**
	 * Same 160 by 64 size as the enabled panel and placed directly below it, so the two states can
	 * be swapped without moving the draw position.
	 */
	public Rect FRM_CREATEPANEL_DISABLE = new Rect(0, 144, 160, 208);
	public Rect FRM_BONUSPANEL = new Rect(0, 208, 288, 256);
	public Rect FRM_NAMEPANEL = new Rect(224, 80, 320, 104);
	public Rect FRM_MENUBTN = new Rect(0, 256, 144, 296);
	public Rect FRM_MENUBTN_DISABLE = new Rect(144, 256, 288, 296);
	public Rect FRM_SPPANEL = new Rect(0, 296, 64, 328);
	public Rect FRM_SKILLFRM = new Rect(160, 104, 320, 144);
	public Rect FRM_ATKBACK = new Rect(208, 80, 329, 104);

	/**
	 * Four 40 by 40 cells in one row from x 160 to 320 at y 168 to 208.
	 */
	public Rect[] FRM_SMALLPANEL = {
			new Rect(160, 168, 200, 208),
			new Rect(200, 168, 240, 208),
			new Rect(240, 168, 280, 208),
			new Rect(280, 168, 320, 208)
	};
	
	/**
	 * Four 64 by 64 cells in one row starting at x 0, y 296, each shifted 64 pixels right.
	 */
	public Rect[] FRM_BIGPANEL = {
		new Rect(0, 296 , 64, 360),new Rect(64 , 296 , 128, 360),
		new Rect(128 , 296 , 192, 360),new Rect(192 , 296 , 256, 360)
	};
	


	public BackFrameParts(Resources res) {
		super(GameSystemInfo.DecordResource(res, R.drawable.backframe));
	}
}
