/*
 * A result screen with a black background whose only input handling sends the game back to the
 * title screen on touch release.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

/**
 * ゲームメインの結果画面
 * タップでタイトルへ戻る。
 */
public class ResultMode extends ModeBase {

	public ResultMode(Gamemode scenemode, Resources resource, Generaldata game, GameSystemInfo sysInfo) {
		super(scenemode, resource, game, sysInfo);
		_BackColor = Color.BLACK;
	}

	@Override
	protected void OnRelease(MotionEvent action) {
		// Title is set as the target first, then SetChangeMode(true) asks for the switch, the same
		// pair of calls TitleMode uses.
		SetNextMode(Gamemode.Title);
		SetChangeMode(true);
	}
}
