/*
 * Runs the all-clear screen. The constructor loads its background picture, starts BGM track 0
 * using the player's _isplayBGM setting, and creates an effect manager. Each Action call updates
 * the player's SP, removes and steps the effects, and advances a frame counter that wraps from 99
 * back to 0. Draw paints the background and then the effects over it. Releasing a touch ends the
 * screen, resets the player's sound ID to 0 and requests the MenuDataList mode.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Effect.EffectManager;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BackFrameParts;
import CyleNor.BaseMenuPlateParts;
import CyleNor.OtherParts;
import CyleNor.PartsBase;
import CyleNor.PartsFactory;
import CyleNor.StageBackGround;
import CyleNor.StatusParts;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

/**
 * 全クリアモード
 *
 */
public class MenuAllClear extends ModeBase{
	StageBackGround _backPic;//背景画像

	BaseMenuPlateParts _baseMenu;//共通メニュー

	int _gameFrm;
	BitmapNumber _bmpNum;

	String _tweetText;

	EffectManager _manager;

	/**
	 * Four 80-pixel-wide cells tile the strip from y 336 to 400 across the 320-wide screen.
	 */
	Rect[] _menus = {
			new Rect(0,336,80,400),
			new Rect(80,336,160,400),
			new Rect(160,336,240,400),
			new Rect(240,336,320,400),
	};

	Rect _howtoregion = new Rect(16,56,304,104);
	Rect _bonusregion = new Rect(8,120,152,160);
	Rect _datalistregion = new Rect(168,120,312,160);
	Rect _changenameregion = new Rect(88,168,232,208);
	Rect _twitterregion = new Rect(176,288,304,328);


	Rect _bgmRegion = new Rect(8,304,88,336);
	Rect _seRegion = new Rect(96,304,176,336);

	BackFrameParts _frmParts;

	StatusParts _statusParts;
	OtherParts _otherParts;

	/**
	 * 全クリアモード初期化
	 * @param scenemode 現在のモード
	 * @param resource コンテキストリソース
	 * @param game コンテキスト
	 * @param sysInfo システム情報
	 */
	public MenuAllClear(Gamemode scenemode, Resources resource, Generaldata game, GameSystemInfo sysInfo) {
		super(scenemode, resource, game, sysInfo);
		_BackColor = Color.BLACK;

		//背景画像取得
		_backPic = PartsFactory.GetAllClearPicture(resource);

		//BGM再生
		_GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);

		_manager = new EffectManager();
	}

	@Override
	protected void OnRelease(MotionEvent action){
		// A release anywhere on screen leaves the mode; the position is still passed to
		// GetPosition first.
		_sysInfo.GetPosition(action.getX(), action.getY());

		_GaneralData._playerHoldData._playsoundID = 0;
		SetNextMode(Gamemode.MenuDataList);
		SetChangeMode(true);
	}

	@Override
	public void Action(int freamCount){
		_GaneralData._playerHoldData._pinfo.UpdateSp();

		_manager.RemoveEffects();
		_manager.StepupEffects();

		_gameFrm++;

		// When the counter reaches 100 it is reset within the same call, so between calls it holds
		// only values from 0 to 99.
		if(99 < _gameFrm){
			_gameFrm = 0;
		}

	}

	@Override
	public void Draw(Canvas canvas) {

		Paint paint = new Paint();

		//タイトル背景画像
		DrawBackTitle(canvas,paint);
		// Effects are drawn after the background so they appear on top of it, and they share the
		// same Paint object.
		_manager.DrawEffects(_GaneralData._playerHoldData,_sysInfo, canvas, paint);

	}

	/*背景画像を描画*/
	private void DrawBackTitle(Canvas canvas,Paint paint){
		//タイトルの背景を描画
		FrameBase titleframe = new FrameBase(
				new Point(0,0),
				PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE),
				_backPic.BACK_GROUND_PICTURESIZE);
		// The frame is rebuilt on every draw. It starts at the origin, and its screen size comes
		// from PartsBase.GetPartsSize of the picture's source rectangle.
		titleframe.draw(_backPic._bmpUse, _sysInfo, canvas, paint);
	}

}
