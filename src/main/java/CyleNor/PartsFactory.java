/*
 * Builds full-screen StageBackGround pictures straight from drawables through
 * GameSystemInfo.DecordResource, without a parts sheet. Each method is static and creates a new
 * StageBackGround on every call.
 */
package CyleNor;

import android.content.res.Resources;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

/**
 * パーツを取得するためのファクトリクラス
 *
 */
public class PartsFactory {
	

	/*
	以下背景画像はDRAWABLEから読み込み、パーツを使っていない
	*/
	
	public static StageBackGround GetMainBackGroundPicture(Resources res)
	{
		return new StageBackGround(GameSystemInfo.DecordResource(res, R.drawable.backmenu));
	}
	/**
	 * Uses the same backmenu drawable as the main background.
	 */
	public static StageBackGround GetMenuBackGroundPicture(Resources res)
	{
		return new StageBackGround(GameSystemInfo.DecordResource(res, R.drawable.backmenu));
	}
	public static StageBackGround GetAllClearPicture(Resources res)
	{
		return new StageBackGround(GameSystemInfo.DecordResource(res, R.drawable.allclear));
	}
}
