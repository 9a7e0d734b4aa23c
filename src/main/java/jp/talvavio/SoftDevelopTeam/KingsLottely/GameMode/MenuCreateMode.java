/*
 * Runs the character-creation menu screen, where the player spends summon points on a normal or a
 * daily lottery and gets a new character. A tap is handled in OnRelease, which only records which
 * button was hit. The next Action call then reads the recorded flag and selection, takes the
 * points, draws a character, starts a gacha effect and saves the player data. Draw paints the
 * background, the status bar and lottery panels, the bottom tab plates, and finally the effects.
 * The animation counter _gameFrm, advanced by Action, drives the bobbing of the help text and the
 * selection arrow.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Data.PlayerInfo;
import Data.SingleCharInfomation;

import Effect.EffectManager;
import Effect.Effect_Gacha;

import Factory.LottelyFactory;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BackFrameParts;
import CyleNor.BaseMenuPlateParts;
import CyleNor.CreateMenuParts;
import CyleNor.LottelyCharParts;
import CyleNor.OtherParts;
import CyleNor.PartsBase;
import CyleNor.PartsFactory;
import CyleNor.StageBackGround;
import CyleNor.StatusParts;

import Utility.DrawUtility;
import Utility.RegionUtility;
import Utility.SwitchNumber;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.TextType;
import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

/**
 * キャラクター作成を行うモード
 */
public class MenuCreateMode extends ModeBase
{
	/**
	 * 画面下のメニューボタン
	 */
	Rect[] _menus =
	{
			new Rect(0, 336, 80, 400),
			new Rect(80, 336, 160, 400),
			new Rect(160, 336, 240, 400),
			new Rect(240, 336, 320, 400)
	};
	/**
	 * 生み出すボタン
	 */
	Rect _createBtn = new Rect(80, 168, 80 + 160, 200 + 32);
	/**
	 * 通常ガチャボタン
	 */
	Rect _normalBtn = new Rect(8, 248, 8 + 144, 248 + 40);
	/**
	 * 日替わりガチャボタン
	 */
	Rect _dailyBtn = new Rect(168, 248, 168 + 144, 248 + 40);
	/**
	 * 選択ボタン
	 */
	SwitchNumber _selectbtn = new SwitchNumber(0);// 0通常 1日替わり
	/**
	 * 外部リソース
	 */
	StageBackGround _backPic;
	/**
	 * Image parts loaded once in the constructor and shared by every draw call; each part set is
	 * drawn from its own _bmpUse bitmap.
	 */
	BaseMenuPlateParts _baseMenu;
	BitmapNumber _bmpNum;
	BackFrameParts _frmParts;
	StatusParts _statusParts;
	CreateMenuParts _createParts;
	OtherParts _otherParts;
	LottelyCharParts _charParts;
	/**
	 * 現在のアニメーションカウント
	 */
	int _gameFrm;
	/**
	 * 生み出しているか
	 */
	boolean _isPushCreate = false;
	/**
	 * Flags and the point of the last create tap; _pushPoint is passed to Effect_Gacha as the
	 * place the effect starts from.
	 */
	boolean _pushfinished = false;
	Point _pushPoint = new Point(0, 0);
	/**
	 * エフェクトクラス
	 */
	EffectManager _manager;

	/**
	 * コンストラクタ
	 * @param nextmode 次のモード
	 * @param resource 外部リソース
	 * @param old 前からの引き継ぎ
	 * @param sysinfo ユーティリティー的な
	 */
	public MenuCreateMode(Gamemode nextmode, Resources resource, Generaldata old, GameSystemInfo sysinfo)
	{
		super(nextmode, resource, old, sysinfo);

		// Background clear colour for this mode; the full-screen picture is drawn over it in
		// DrawBackTitle.
		_BackColor = Color.BLACK;

		_backPic = PartsFactory.GetMenuBackGroundPicture(resource);
		_baseMenu = new BaseMenuPlateParts(resource);
		_bmpNum = new BitmapNumber(GameSystemInfo.DecordResource(resource, R.drawable.systemnumbers));
		_frmParts = new BackFrameParts(resource);
		_statusParts = new StatusParts(resource);
		_createParts = new CreateMenuParts(resource);
		_otherParts = new OtherParts(resource);
		_charParts = new LottelyCharParts(resource);

		// Starts background music track 0, passing the saved on/off setting so that a player who
		// turned music off is respected.
		_GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);
		_manager = new EffectManager();
	}

	@Override
	public void Action(int freamCount)
	{
		// Finished effects are removed before the remaining ones are advanced, so a new gacha
		// effect added later in this frame starts moving from the next frame on.
		_manager.RemoveEffects();
		_manager.StepupEffects();
		_manager.SetSound(_GaneralData._playerHoldData);
		_GaneralData._playerHoldData._pinfo.UpdateSp();
		// Updates the lottery selection each frame before it is read below, so the cost and the
		// lottery kind come from the same selection.
		_selectbtn.CheckAction();
		//召喚制御
		if (_isPushCreate)
		{
			//ちゃんと召喚ポイントから
			//使う
			int usepoint = _selectbtn._nowNum == 0 ? 1 : 3;
			// Cost is 1 point for the normal lottery and 3 for the daily one; with too few points
			// nothing is drawn or charged. Example: with 2 points the daily lottery (3) does
			// nothing, while the normal one leaves 1 point.
			if (usepoint <= _GaneralData._playerHoldData._pinfo._summonpoint)
			{
				//指定したガチャ分喰う
				_GaneralData._playerHoldData._pinfo._summonpoint -= usepoint;
				if (_selectbtn._nowNum == 0)
				{
					//通常ガチャ
					int charid = LottelyFactory.Lottely(_GaneralData._playerHoldData);
					// The character is added first so that GetSingleInfo finds it and IsMaxCards
					// reflects the new count shown by the effect.
					_GaneralData._playerHoldData._pinfo.AddChar(charid);
					SingleCharInfomation getinfo = _GaneralData._playerHoldData._pinfo.GetSingleInfo(charid);
					_manager.AddEffect(new Effect_Gacha(_pushPoint, charid, getinfo.IsMaxCards(), _frmParts, _charParts, _statusParts, _baseText));
					//保存
					_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
				}
				else if (_selectbtn._nowNum == 1)
				{
					//日替わり
					int charid = LottelyFactory.DailyLottely(_GaneralData._playerHoldData);
					_GaneralData._playerHoldData._pinfo.AddChar(charid);
					SingleCharInfomation getinfo = _GaneralData._playerHoldData._pinfo.GetSingleInfo(charid);
					_manager.AddEffect(new Effect_Gacha(_pushPoint, charid, getinfo.IsMaxCards(), _frmParts, _charParts, _statusParts, _baseText));
					
					//保存
					_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
				}
			}

			// Cleared whether or not the draw happened, so one tap never causes more than one
			// draw.
			_isPushCreate = false;
		}
		// The counter runs 0 to 99 and then wraps, so the blink formulas in DrawMenu never work on
		// large values.
		_gameFrm++;
		if (99 < _gameFrm)
			_gameFrm = 0;
	}

	@Override
	public void Draw(Canvas canvas)
	{
		// One Paint is created per frame and shared by every part drawn in this call.
		Paint draw = new Paint();
		DrawBackTitle(canvas, draw);
		DrawMenu(canvas, draw);
		DrawButton(canvas, draw);
		// Effects are drawn last so they cover the menu and the tab plates.
		_manager.DrawEffects(_GaneralData._playerHoldData, _sysInfo, canvas, draw);
	}
	private void DrawTopFrm(Canvas canvas, Paint draw)
	{
		// Top status bar: summon-point gauge, experience gauge and the gold, star and jewel
		// counts.
		FrameBase baseicon = new FrameBase(new Point(0, 0), PartsBase.GetPartsSize(_frmParts.FRM_TOPTITLE), _frmParts.FRM_TOPTITLE);
		baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		
		int ratio = _GaneralData._playerHoldData._pinfo.SpRatio();
		// Gauge width scaled to 136 pixels from a percentage, then clamped. Example: ratio 50
		// gives 68 pixels; ratio 150 gives 204, clamped to 136.
		int w = (int)(136.0 * ratio / 100.0);
		if(136 < w)
			w = 136;
		if(w < 0)
			w = 0;
		// The blue fill starts 4 pixels right of its frame, which is drawn over it afterwards.
		FrameBase summmongage = new FrameBase(new Point(20, 8), new Point(w, 16), _statusParts.GAGE_BLUE);
		summmongage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		FrameBase summmonfrm = new FrameBase(new Point(16, 8), PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
		summmonfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		
		FrameBase spico = new FrameBase(new Point(0, 8), PartsBase.GetPartsSize(_statusParts.TEXT_SP), _statusParts.TEXT_SP);
		spico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		// Maximum points are drawn at x 104 and current points at x 64, either side of the bar
		// text drawn below.
		_bmpNum.DrawSmallNumber(new Point(104, 8), _GaneralData._playerHoldData._pinfo._maxsummonpoint, 0, _sysInfo, canvas, draw, true);
		_bmpNum.DrawSmallNumber(new Point(64, 8), _GaneralData._playerHoldData._pinfo._summonpoint, 0, _sysInfo, canvas, draw, true);
		
		FrameBase textvar = new FrameBase(new Point(72, 8), PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
		textvar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
		// The requirement for the next level is the denominator of the experience ratio.
		long nextexp = PlayerInfo.NextLevelUp(_GaneralData._playerHoldData._pinfo._playerlevel+1);
		double expratio = ((double)_GaneralData._playerHoldData._pinfo._lastexp) / nextexp;
		// The bar shows the remaining share, not the earned share. Example: last exp 30 of 120
		// gives ratio 0.25, width 102 pixels and the number 75; any result outside 0 to 136 is
		// clamped.
		w = (int)(136.0f * (1.0f - expratio));
		if(136 < w)
			w = 136;
		if(w < 0)
			w = 0;
		FrameBase expgage = new FrameBase(new Point(20, 24), new Point(w, 16), _statusParts.GAGE_BLUE);
		expgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		FrameBase expfrm = new FrameBase(new Point(16, 24), PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
		expfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		FrameBase expico = new FrameBase(new Point(0, 24), PartsBase.GetPartsSize(_statusParts.TEXT_EXP), _statusParts.TEXT_EXP);
		expico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(128, 24), (int)((1.0f-expratio)*100), 0, _sysInfo, canvas, draw, true);
		
		FrameBase basegold = new FrameBase(new Point(168, 0), PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
		basegold.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(304, 0), _GaneralData._playerHoldData._pinfo._gold, 0, _sysInfo, canvas, draw, true);
		
		FrameBase basestar = new FrameBase(new Point(168, 16), PartsBase.GetPartsSize(_statusParts.ICON_STAR), _statusParts.ICON_STAR);
		basestar.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(304, 16), _GaneralData._playerHoldData._pinfo._star, 0, _sysInfo, canvas, draw, true);
		
		FrameBase basejewel = new FrameBase(new Point(168, 32), PartsBase.GetPartsSize(_statusParts.ICON_JEWEL), _statusParts.ICON_JEWEL);
		basejewel.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(304, 32), _GaneralData._playerHoldData._pinfo._jewel, 0, _sysInfo, canvas, draw, true);
	}
	private void DrawMenu(Canvas canvas, Paint draw)
	{
		// The status bar is drawn first in the menu so the panels below it are laid out under it.
		DrawTopFrm(canvas, draw);
		Point ptDraw = new Point(_createBtn.left, _createBtn.top);
		
		{
			// 召喚ボタン
			int usepoint = _selectbtn._nowNum == 0 ? 1 : 3;
			boolean nosummon = _GaneralData._playerHoldData._pinfo._summonpoint < usepoint;
			Rect rect = nosummon ? _frmParts.FRM_CREATEPANEL_DISABLE :_frmParts.FRM_CREATEPANEL;
			FrameBase baseBack = new FrameBase(ptDraw, PartsBase.GetPartsSize(rect), rect);
			baseBack.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			// 文字
			FrameBase textCreate = new FrameBase(new Point(ptDraw.x + 24, ptDraw.y + 12), PartsBase.GetPartsSize(_createParts.CREATE_NORMAL), _createParts.CREATE_NORMAL);
			textCreate.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
			//ヘルプ
			if(!nosummon)
			{
				// Help text moves by 2 pixels every 4 frames: frames 0 to 3 give offset 0, frames
				// 4 to 7 give 2, and so on.
				int offsety = ((_gameFrm / 4) % 2) * 2;
				FrameBase txhelp = new FrameBase(new Point(ptDraw.x + 40, ptDraw.y - 24 + offsety), PartsBase.GetPartsSize(_createParts.TEXT_TAPTOCREATE), _createParts.TEXT_TAPTOCREATE);
				txhelp.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
			}
		}
		
		{
			// 通常召喚
			Point ptDraw1 = new Point(_normalBtn.left, _normalBtn.top);
			// Normal lottery panel; the shown cost 1 must match the cost in Action and in the
			// create panel check.
			Rect backpnl = _frmParts.FRM_MENUBTN;
			FrameBase baseBack1 = new FrameBase(ptDraw1, PartsBase.GetPartsSize(backpnl), backpnl);
			baseBack1.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			// 文字
			FrameBase basetext = new FrameBase(new Point(ptDraw1.x + 56, ptDraw1.y + 4), PartsBase.GetPartsSize(_createParts.TEXT_NORMAL_LOTTELY), _createParts.TEXT_NORMAL_LOTTELY);
			basetext.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
			// SP消費
			FrameBase baseSp = new FrameBase(new Point(ptDraw1.x, ptDraw1.y + 24), PartsBase.GetPartsSize(_statusParts.TEXT_SP), _statusParts.TEXT_SP);
			baseSp.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			_bmpNum.DrawNumber(new Point(ptDraw1.x + 40, ptDraw1.y + 24), 1, 0, TextType.small, _sysInfo, canvas, draw, true);
			if (_selectbtn._nowNum == 0)
			{
				// 選択されたら
				int offset = ((_gameFrm / 5) % 2) * 2;
				FrameBase baseSelect = new FrameBase(new Point(ptDraw1.x + 40, ptDraw1.y - 16+offset), PartsBase.GetPartsSize(_createParts.SELECT_ARROW), _createParts.SELECT_ARROW);
				baseSelect.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
			}
		}
		{
			// 日替わり
			Point ptDraw2 = new Point(_dailyBtn.left, _dailyBtn.top);
			// Daily lottery panel; its cost 3 must likewise match the cost used in Action.
			Rect backpnl = _frmParts.FRM_MENUBTN;
			FrameBase baseBack2 = new FrameBase(ptDraw2, PartsBase.GetPartsSize(backpnl), backpnl);
			baseBack2.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			// 文字
			FrameBase basetext = new FrameBase(new Point(ptDraw2.x + 56, ptDraw2.y + 4), PartsBase.GetPartsSize(_createParts.TEXT_DAYLY_LOTTELY), _createParts.TEXT_DAYLY_LOTTELY);
			basetext.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
			//日替わり属性アイコン
			int dayelem = LottelyFactory.DailyElements();
			// Icon size is fixed at 32 by 32 instead of being read from the part rectangle.
			FrameBase baseico = new FrameBase(
					new Point(ptDraw2.x + 8, ptDraw2.y + 4), 
					new Point(32, 32), 
					_statusParts.GetElementIcon(dayelem));
			baseico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			//SP消費
			FrameBase baseSp = new FrameBase(new Point(ptDraw2.x, ptDraw2.y + 24), PartsBase.GetPartsSize(_statusParts.TEXT_SP), _statusParts.TEXT_SP);
			baseSp.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			_bmpNum.DrawNumber(new Point(ptDraw2.x + 40, ptDraw2.y + 24), 3, 0, TextType.small, _sysInfo, canvas, draw, true);
			if (_selectbtn._nowNum == 1)
			{
				// 選択されたら
				int offset = ((_gameFrm / 5) % 2) * 2;
				FrameBase baseSelect = new FrameBase(new Point(ptDraw2.x + 40, ptDraw2.y - 16+offset), PartsBase.GetPartsSize(_createParts.SELECT_ARROW), _createParts.SELECT_ARROW);
				baseSelect.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
			}
		}
		
		// Help plate and text are drawn at the bottom, just above the tab plates that start at y
		// 336.
		FrameBase basehelp = new FrameBase(new Point(0, 296), PartsBase.GetPartsSize(_frmParts.FRM_HELP), _frmParts.FRM_HELP);
		basehelp.draw( _frmParts._bmpUse, _sysInfo, canvas, draw);
		
		DrawUtility.drawText(new Point(20, 312), _baseText.HELP_CREATE, Color.BLACK, 12, _sysInfo, canvas);
		
	}
	/**
	 * 各種情報をまとめたフレーム
	 */
	private void DrawTargetFrm(int num, Canvas canvas, Paint draw)
	{
	}
	/**
	 * タイトル画面背景描画
	 * @param canvas
	 * @param draw
	 */
	private void DrawBackTitle(Canvas canvas, Paint draw)
	{
		// 背景
		FrameBase backGround = new FrameBase(new Point(0, 0), PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE), 
				_backPic.BACK_GROUND_PICTURESIZE);
		// Fills the screen from origin 0,0 with the picture's full size.
		backGround.draw(_backPic._bmpUse, _sysInfo, canvas, draw);
	}
	/**
	 * 画面下のボタン描画
	 * @param canvas
	 * @param draw
	 */
	public void DrawButton(Canvas canvas, Paint draw)
	{
		// Plates are highlighted by comparing the current mode with the same order used in
		// OnRelease: index 0 with MenuCreate, 1 with MenuFarm, 2 with MenuArena, 3 with MenuOther.
		DrawSingleMenu(new Point(_menus[0].left, _menus[0].top), _baseMenu.PLATE_TEXT_BATTLE, canvas, draw, _nowmode == Gamemode.MenuCreate);
		DrawSingleMenu(new Point(_menus[1].left, _menus[1].top), _baseMenu.PLATE_TEXT_BARRACK, canvas, draw, _nowmode == Gamemode.MenuFarm);
		DrawSingleMenu(new Point(_menus[2].left, _menus[2].top), _baseMenu.PLATE_TEXT_SHOP, canvas, draw, _nowmode == Gamemode.MenuArena);
		DrawSingleMenu(new Point(_menus[3].left, _menus[3].top), _baseMenu.PLATE_TEXT_OTHER, canvas, draw, _nowmode == Gamemode.MenuOther);
	}
	/**
	 * 各メニューボタン個別描画
	 * @param posPoint 座標
	 * @param title 描画する文字の領域（0 非選択 1 選択）
	 * @param canvas キャンバス
	 * @param draw ペイント
	 * @param isSelect 選択中か
	 */
	public void DrawSingleMenu(Point posPoint, Rect[] title, Canvas canvas, Paint draw, boolean isSelect)
	{
		// プレートをかく
		FrameBase backPic = new FrameBase(posPoint, PartsBase.GetPartsSize(_baseMenu.PLATE_BACK[0]), _baseMenu.PLATE_BACK[isSelect ? 1 : 0]);
		backPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);
		// The selected plate raises its text by 8 pixels, 16 instead of 24 below the plate top.
		int offset = isSelect ? 16 : 24;
		// 文字を置く
		FrameBase textPic = new FrameBase(new Point(posPoint.x, posPoint.y + offset), PartsBase.GetPartsSize(title[0]), title[isSelect ? 1 : 0]);
		textPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);
	}

	@Override
	protected void OnRelease(MotionEvent event)
	{
		// The screen touch position is converted to game coordinates so it can be checked against
		// the fixed rectangles above.
		Point pt = _sysInfo.GetPosition(event.getX(), event.getY());
		Gamemode[] modestep =
		{
				Gamemode.MenuCreate, Gamemode.MenuFarm, Gamemode.MenuArena, Gamemode.MenuOther,
		};
		// メニューへの遷移
		for (int ichk = 0; ichk < _menus.length; ichk++)
		{
			// The tab of the current mode is skipped, so tapping it does nothing.
			if (modestep[ichk] == _nowmode)
				continue;
			if (RegionUtility.IsPointInRect(pt, _menus[ichk]))
			{
				// Sets sound id 0 for the tap, then switches mode and saves data before the next
				// mode runs.
				_GaneralData._playerHoldData._playsoundID = 0;
				SetNextMode(modestep[ichk]);
				SetChangeMode(true);
				_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
			}
		}
		if (RegionUtility.IsPointInRect(pt, _createBtn))
		{
			// Only records the tap; the draw happens in the next Action so that the point check
			// and charge stay in the frame loop.
			_isPushCreate = true;
			_pushPoint = pt;
		}
		if (RegionUtility.IsPointInRect(pt, _normalBtn))
		{
			_GaneralData._playerHoldData._playsoundID = 0;
			// Selection is only requested here; CheckAction in Action updates it on the next
			// frame.
			_selectbtn.SetNext(0);
		}
		if (RegionUtility.IsPointInRect(pt, _dailyBtn))
		{
			_GaneralData._playerHoldData._playsoundID = 0;
			_selectbtn.SetNext(1);
		}
	}
}
