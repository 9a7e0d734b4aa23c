/*
 * Names battle effect regions of the sheet decoded from the battleeffect drawable. Element icons
 * are computed per call and are not stored.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class BattleeffectParts extends PartsBase {

	public Rect EFFECT_FIRE_PERTICLE = new Rect(0, 0, 16, 16);
	public Rect EFFECT_DMG_TEXT = new Rect(16, 0, 48, 16);
	public Rect EFFECT_STAR_PLUS = new Rect(32, 32, 64, 48);
	public Rect EFFECT_JEWEL_PLUS = new Rect(32, 48, 64, 64);
	public Rect EFFECT_MISS = new Rect(32, 64, 72, 80);

	/**
	 * Two 16 by 16 frames side by side. The silver and gold pairs repeat this layout 16 and 32
	 * pixels lower.
	 */
	public Rect[] EFFECT_BLOSE_COIN = {
			new Rect(0, 32, 16, 48), new Rect(16, 32, 32, 48)
	};

	public Rect[] EFFECT_SILVER_COIN = {
			new Rect(0, 48, 16, 64), new Rect(16, 48, 32, 64)
	};

	public Rect[] EFFECT_GOLD_COIN = {
			new Rect(0, 64, 16, 80), new Rect(16, 64, 32, 80)
	};

	/**
	 * Below 10, the element picks a 16 pixel cell on the row from y 16 to 32. For example, 3 gives
	 * x 48 to 64. Negative values also take this branch and give negative x.
	 */
	public Rect GetElementIcon(int element) {
		if (element < 10) {
			return new Rect(0 + 16 * element, 16, 16 + 16 * element, 32);
		}
		// 10以上の場合
		// From 10 the cells restart at x 112, for example element 11 gives x 128 to 144.
		return new Rect(112 + 16 * (element - 10), 16,
				(128) + 16 * (element - 10), 32);
	}
	
	public BattleeffectParts(Resources res)
	{
		super(GameSystemInfo.DecordResource(res, R.drawable.battleeffect));
	}

}
