/*
 * The title screen. It loads the menu background once, when it is built, and draws it at the
 * origin on every frame. On touch release it queues sound id 0 and asks to move to the summon
 * menu.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import GameObjects.FrameBase;

import CyleNor.PartsBase;
import CyleNor.PartsFactory;
import CyleNor.StageBackGround;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

/**
 * タイトル画面
 * タップで召喚メニューへ進む。
 */
public class TitleMode extends ModeBase {

	StageBackGround _backPic;//背景画像

	public TitleMode(Gamemode scenemode, Resources resource, Generaldata game, GameSystemInfo sysInfo) {
		super(scenemode, resource, game, sysInfo);
		_BackColor = Color.BLACK;

		_backPic = PartsFactory.GetMenuBackGroundPicture(resource);
	}

	@Override
	protected void OnRelease(MotionEvent action) {
		// Sets sound id 0 as the one to play; PlaySound later resets it to -1, as GameJobsTest
		// checks.
		_GaneralData._playerHoldData._playsoundID = 0;
		SetNextMode(Gamemode.MenuCreate);
		SetChangeMode(true);
	}

	@Override
	public void Draw(Canvas canvas) {
		// The frame size equals its source size, so the 320x400 picture maps one logical unit to
		// each image pixel and FrameBase stretches it to the screen width.
		FrameBase titleframe = new FrameBase(new Point(0, 0),
				PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE), _backPic.BACK_GROUND_PICTURESIZE);
		titleframe.draw(_backPic._bmpUse, _sysInfo, canvas, new Paint());
	}
}
