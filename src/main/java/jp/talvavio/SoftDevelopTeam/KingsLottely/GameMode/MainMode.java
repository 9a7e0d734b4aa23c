/*
 * Runs the main play mode. The constructor loads the stage and menu backgrounds and wraps each one
 * in a 320x400 screen region. The three touch callbacks pass every pointer position to the shared
 * GameSystemInfo. Action hands over to the GameResult mode once _IsNextMode is true.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import GameObjects.FrameBase;

import CyleNor.PartsFactory;
import CyleNor.StageBackGround;
import CyleNor.SystemParts;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

/**
 * ゲームメイン操作モード
 *
 */
public class MainMode extends ModeBase{
	StageBackGround _GameBackGround; //背景
	StageBackGround _GameMenuGround; //メニュー背景

	SystemParts _SysParts;

	int _GameFrame; //現在のフレーム

	/**
	 * Checked on each Action call; while it is false, the mode stays active.
	 */
	boolean _IsNextMode = false;

	FrameBase _BackGroundRegion;
	FrameBase _BackMenuRegion;

	/**
	 * ゲームメインモード構造体
	 * @param scenemode 現在のモード
	 * @param resource コンテキストリソース
	 * @param game コンテキスト
	 * @param sysInfo システム情報
	 */
	public MainMode(Gamemode scenemode, Resources resource,
			Generaldata game, GameSystemInfo sysInfo) {
		super(scenemode, resource, game, sysInfo);
		_BackColor = Color.BLACK;

		//パーツリソース取得
		_GameBackGround = PartsFactory.GetMainBackGroundPicture(resource);
		_GameMenuGround = PartsFactory.GetMenuBackGroundPicture(resource);

		// Both regions start at the screen origin and are 320x400. Their source rectangles come
		// from each background's BACK_GROUND_PICTURESIZE, so the two factory calls above must run
		// first.
		_BackGroundRegion = new FrameBase(new Point(0,0),new Point(320,400),_GameBackGround.BACK_GROUND_PICTURESIZE);
		_BackMenuRegion = new FrameBase(new Point(0,0),new Point(320,400),_GameMenuGround.BACK_GROUND_PICTURESIZE);

	}

	@Override
	protected void OnRelease(MotionEvent action){
		// Each touch phase forwards the raw event coordinates to GetPosition; nothing returned
		// from it is kept here.
		_sysInfo.GetPosition(action.getX(), action.getY());
	}

	@Override
	protected void OnPush(MotionEvent action){
		_sysInfo.GetPosition(action.getX(), action.getY());

	}

	@Override
	protected void OnMove(MotionEvent action){
		_sysInfo.GetPosition(action.getX(), action.getY());

	}

	@Override
	public void Action(int freamCount) {
		// Once the flag is set, the switch request is repeated on every later Action call.
		if(_IsNextMode){
			SetNextMode(Gamemode.GameResult);
			SetChangeMode(true);
		}

	}

	@Override
	public void Draw(Canvas canvas) {
	}

}
