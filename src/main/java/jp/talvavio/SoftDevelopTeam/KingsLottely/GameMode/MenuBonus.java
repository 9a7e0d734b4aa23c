/*
 * Runs the bonus menu screen: a 4-by-3 grid of treasure slots under a status bar with SP, EXP,
 * gold, star and jewel readouts, plus four menu buttons along the bottom. Each frame, Action
 * advances the SP value, the effect list and the treasure timers. Draw then paints the background,
 * the status bar and slots, the buttons and finally the effects, so the effects sit on top.
 * OnRelease maps a tap into screen coordinates. A tap on the first button leaves for MenuOther; a
 * tap on a ready chest opens it, pays the reward through TreasureEffect, queues effects and saves
 * the player data.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Data.PlayerInfo;

import Effect.EffectLevelUp;
import Effect.EffectManager;
import Effect.MoveEffect;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BackFrameParts;
import CyleNor.BaseMenuPlateParts;
import CyleNor.IconParts;
import CyleNor.OtherParts;
import CyleNor.PartsBase;
import CyleNor.PartsFactory;
import CyleNor.StageBackGround;
import CyleNor.StatusParts;

import Utility.DrawUtility;
import Utility.RegionUtility;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

public class MenuBonus extends ModeBase
{
	//メニューの描画領域
	Rect[] _menus = {
			new Rect(0 * 80, 336, 1 * 80, 400),
			new Rect(1 * 80, 336, 2 * 80, 400),
			new Rect(2 * 80, 336, 3 * 80, 400),
			new Rect(3 * 80, 336, 4 * 80, 400)
	};

	/**
	 * Twelve 64x64 slot cells on an 80-pixel pitch in three rows starting at y 56, 136 and 216;
	 * index i here is treasure i in the player data, and OnRelease indexes this array with the
	 * treasure count, so there must be no more than twelve treasures.
	 */
	Rect _treasureRegion[] =
		{
		new Rect(8, 56, 72, 120),
		new Rect(88, 56, 152, 120),
		new Rect(168, 56, 232, 120),
		new Rect(248, 56, 312, 120),
		new Rect(8, 136, 72, 200),
		new Rect(88, 136, 152, 200),
		new Rect(168, 136, 232, 200),
		new Rect(248, 136, 312, 200),
		new Rect(8, 216, 72, 280),
		new Rect(88, 216, 152, 280),
		new Rect(168, 216, 232, 280),
		new Rect(248, 216, 312, 280)
		};

	//表示するもの
	StageBackGround _backPic;
	BaseMenuPlateParts _baseMenu;
	BitmapNumber _bmpNum;
	BackFrameParts _frmParts;
	StatusParts _statusParts;

	OtherParts _otherParts;
	/**
	 * Eight icons drawn in slots 4 to 11, where slot i uses _appIcons[i - 4].
	 */
	IconParts[] _appIcons;

	//エフェクトの処理
	EffectManager _manager;
	/**
	 * Frame counter that Action keeps in 0 to 99.
	 */
	int _gameFrm;

	public MenuBonus(Gamemode callmode,Resources r
			,Generaldata data
			, GameSystemInfo info )
	{
		// The base constructor runs first, so the shared player data and system info are ready for
		// the lines below.
		super(callmode,r,data,info);

		_BackColor = Color.BLACK;
		_backPic = PartsFactory.GetMenuBackGroundPicture(r);
		_baseMenu = new BaseMenuPlateParts(r);
		_bmpNum = new BitmapNumber(GameSystemInfo.DecordResource(r, R.drawable.systemnumbers));
		_frmParts = new BackFrameParts(r);
		_statusParts = new StatusParts(r);
		_otherParts = new OtherParts(r);
		// Track 0 is started, with the player's BGM setting passed along.
		_GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);

		_appIcons = new IconParts[] {
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.iconpower)),
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.iconencounter)),
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.iconheap)),
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.iconvictory)),
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.iconbrave)),
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.icononeside)),
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.iconmonster)),
				new IconParts(GameSystemInfo.DecordResource(r, R.drawable.iconunion))
		};

		// The effect manager is built before the first Action or Draw, since both call it on every
		// frame.
		_manager = new EffectManager();

		UpdateInstallData();
	}

	private void UpdateInstallData()
	{
		//インストールデータの同期
		_GaneralData._playerHoldData.UpdateTreasure();
		// Slot 4 + i follows install flag i, so _AppInstalled must have no more than eight entries
		// or the index passes the last slot and the last icon.
		for(int ichk = 0; ichk < _sysInfo._AppInstalled.length; ++ichk)
		{
			// A paid state enables every install-linked slot whatever the install flags say;
			// otherwise a slot is enabled only while its flag is true.
			if(_sysInfo.IsPaied())
			{
				_GaneralData._playerHoldData._treasures[ichk + 4]._isEnable = true;
			}
			else
			{
				_GaneralData._playerHoldData._treasures[ichk + 4]._isEnable = _sysInfo._AppInstalled[ichk];
			}
		}
	}

	@Override
	public void Action(int freamCount)
	{
		_GaneralData._playerHoldData._pinfo.UpdateSp();
		// Finished effects are removed before the rest are stepped, so only live effects advance
		// this frame.
		_manager.RemoveEffects();
		_manager.StepupEffects();
		_GaneralData._playerHoldData.UpdateTreasure();
		_gameFrm++;
		// Example: at 99 the increment gives 100, which resets to 0.
		if(99 < _gameFrm) _gameFrm = 0;
	}

	@Override
	public void Draw(Canvas canvas)
	{
		//ここに描画処理を追加する.
		Paint draw = new Paint();
		// Painter's order: the background goes first and the effects last, so each later layer
		// covers the earlier ones.
		DrawBackTitle(canvas,draw);
		DrawMenu(canvas,draw);
		DrawButton(canvas, draw);

		_manager.DrawEffects(_GaneralData._playerHoldData,_sysInfo,canvas,draw);
	}

	private void DrawTopFrm(Canvas canvas, Paint draw)
	{
		FrameBase baseicon = new FrameBase(
				new Point(0,0),
				PartsBase.GetPartsSize(_frmParts.FRM_TOPTITLE),
				_frmParts.FRM_TOPTITLE);
		baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

		//SPゲージ
		int spratio = _GaneralData._playerHoldData._pinfo.SpRatio();
		// SP ratio is a percent scaled onto the 136-pixel gauge, e.g. 50 gives 68 pixels, and the
		// clamps below keep values outside 0 to 100 inside the frame.
		int summonwidth = (int)(136.0 * spratio / 100.0);
		if(136 < summonwidth) summonwidth = 136;
		if(summonwidth < 0) summonwidth = 0;
		FrameBase summmongage = new FrameBase(
				new Point(20, 8),
				new Point(summonwidth,16),
				_statusParts.GAGE_BLUE);
		summmongage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase summmonfrm = new FrameBase(
				new Point(16, 8),
				PartsBase.GetPartsSize(_statusParts.GAGE_FRM),
				_statusParts.GAGE_FRM);
		summmonfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase spico = new FrameBase(
				new Point(0, 8),
				PartsBase.GetPartsSize(_statusParts.TEXT_SP),
				_statusParts.TEXT_SP);
		spico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(104, 8), _GaneralData._playerHoldData._pinfo._maxsummonpoint, 0, _sysInfo, canvas, draw, true);
		_bmpNum.DrawSmallNumber(new Point(64, 8), _GaneralData._playerHoldData._pinfo._summonpoint, 0, _sysInfo, canvas, draw, true);

		FrameBase textvar = new FrameBase(
				new Point(72, 8),
				PartsBase.GetPartsSize(_assistParts.TEXT_BAR),
				_assistParts.TEXT_BAR);
		textvar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);

		//EXPゲージ
		long nextexp =  PlayerInfo.NextLevelUp(_GaneralData._playerHoldData._pinfo._playerlevel + 1L);
		// Double division, so a nextexp of zero gives infinity or NaN rather than an exception,
		// and the width clamps below then end at 0.
		double ratio = (double)_GaneralData._playerHoldData._pinfo._lastexp / nextexp;
		// The bar shows 1 minus the ratio, e.g. lastexp 25 of nextexp 100 gives ratio 0.25, width
		// 102 and the figure 75 drawn at x 128.
		int expwidth = (int)(136 * (1 - ratio));
		if(136 < expwidth) expwidth = 136;
		if(expwidth < 0) expwidth = 0;
		FrameBase expgage = new FrameBase(
				new Point(20, 24),
				new Point(expwidth,16),
				_statusParts.GAGE_BLUE);
		expgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase expfrm = new FrameBase(
				new Point(16, 24),
				PartsBase.GetPartsSize(_statusParts.GAGE_FRM),
				_statusParts.GAGE_FRM);
		expfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase expico = new FrameBase(
				new Point(0, 24),
				PartsBase.GetPartsSize(_statusParts.TEXT_EXP),
				_statusParts.TEXT_EXP);
		expico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(128, 24), (int)((1 - ratio) * 100), 0, _sysInfo, canvas, draw, true);

		FrameBase basegold = new FrameBase(
				new Point(168, 0),
				PartsBase.GetPartsSize(_statusParts.ICON_GOLD),
				_statusParts.ICON_GOLD);
		basegold.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(304, 0), _GaneralData._playerHoldData._pinfo._gold, 0, _sysInfo, canvas, draw, true);

		FrameBase basestar = new FrameBase(
				new Point(168, 16),
				PartsBase.GetPartsSize(_statusParts.ICON_STAR),
				_statusParts.ICON_STAR);
		basestar.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(304, 16), _GaneralData._playerHoldData._pinfo._star, 0, _sysInfo, canvas, draw, true);

		FrameBase basejewel = new FrameBase(
				new Point(168, 32),
				PartsBase.GetPartsSize(_statusParts.ICON_JEWEL),
				_statusParts.ICON_JEWEL);
		basejewel.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(304, 32), _GaneralData._playerHoldData._pinfo._jewel, 0, _sysInfo, canvas, draw, true);
	}

	private void DrawMenu(Canvas canvas, Paint draw)
	{
		DrawTopFrm(canvas,draw);
		// Each slot is drawn as a panel, then an icon for slots 4 and up, then, if enabled, a
		// chest, plus a countdown for a chest that is not ready.
		for(int ichk = 0; ichk < _treasureRegion.length; ++ichk)
		{
			Rect backRect = _frmParts.FRM_BIGPANEL[3];

			FrameBase baseicon = new FrameBase(
					new Point(_treasureRegion[ichk].left,_treasureRegion[ichk].top),
					PartsBase.GetPartsSize(backRect),
					backRect);
			baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

			// Slots 0 to 3 have no icon; later slots draw theirs at an 8-pixel inset.
			if(4 <= ichk)
			{
				final int index = ichk - 4;
				FrameBase baseapp = new FrameBase(
						new Point(_treasureRegion[ichk].left + 8,_treasureRegion[ichk].top + 8),
						PartsBase.GetPartsSize(_appIcons[index].ICON_SIZE),
						_appIcons[index].ICON_SIZE);
				baseapp.draw(_appIcons[index]._bmpUse, _sysInfo, canvas, draw);
			}

			//無効なボックスは何も出さない.
			if(! _GaneralData._playerHoldData._treasures[ichk]._isEnable) continue;

			boolean isOpen = _GaneralData._playerHoldData._treasures[ichk].IsOpen();

			Rect rect;
			// A chest whose IsOpen is true is the one OnRelease will open on a tap, and it gets no
			// countdown.
			if(isOpen)
			{
				rect = _otherParts.CHEST_CLOSE;
			}
			else
			{
				rect = _otherParts.CHEST_OPEN;
			}
			FrameBase basechest = new FrameBase(
					new Point(_treasureRegion[ichk].left + 12,_treasureRegion[ichk].top + 12),
					PartsBase.GetPartsSize(rect),
					rect);
			basechest.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);

			if(isOpen) continue;

			// LastTime is drawn as a number at offset (36, 44) in the cell, with the seconds label
			// just after it at (44, 52).
			_bmpNum.DrawSmallNumber(
					new Point(_treasureRegion[ichk].left + 36, _treasureRegion[ichk].top  + 44),
					_GaneralData._playerHoldData._treasures[ichk].LastTime(), 0, _sysInfo,
					canvas, draw, true);
			FrameBase basesec = new FrameBase(
					new Point(_treasureRegion[ichk].left + 44, _treasureRegion[ichk].top + 52),
					PartsBase.GetPartsSize(_otherParts.TEXT_SEC),
					_otherParts.TEXT_SEC);
			basesec.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);
		}

		//ヘルプの描画
		FrameBase basehelp = new FrameBase(
				new Point(0,296),
				PartsBase.GetPartsSize(_frmParts.FRM_HELP),
				_frmParts.FRM_HELP);
		basehelp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		// The help panel sits between the slot grid and the buttons that start at y 336.
		DrawUtility.drawText(new Point(20, 312), _baseText.HELP_BONUS, Color.BLACK, 12, _sysInfo, canvas);

	}

	private void DrawBackTitle(Canvas canvas, Paint draw)
	{

		FrameBase baseicon = new FrameBase(
				new Point(0,0),
				PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE),_backPic.BACK_GROUND_PICTURESIZE);
		baseicon.draw(_backPic._bmpUse, _sysInfo, canvas, draw);
	}

	/*共通設定*/
	public long TreasureEffect(int itemID)
	{
		// A double-drop flag doubles every reward, e.g. item 4 then adds 600 EXP instead of 300.
		int ratio = 1;
		if(_sysInfo._isDropx2) ratio = 2;

		// Items 0 to 2 give gold, 3 to 5 EXP, 6 to 8 stars and 9 a jewel; any other ID gives
		// nothing. Only the EXP cases return AddExp's result, which OnRelease reads as a count of
		// level ups; every other path returns 0.
		switch(itemID)
		{
			case 0:
				_GaneralData._playerHoldData._pinfo.AddGold(ratio * 1000);
				break;
			case 1:
				_GaneralData._playerHoldData._pinfo.AddGold(ratio * 5000);
				break;
			case 2:
				_GaneralData._playerHoldData._pinfo.AddGold(ratio * 10000);
				break;
			case 3:
				return _GaneralData._playerHoldData._pinfo.AddExp(ratio * 100);
			case 4:
				return _GaneralData._playerHoldData._pinfo.AddExp(ratio * 300);
			case 5:
				return _GaneralData._playerHoldData._pinfo.AddExp(ratio * 500);
			case 6:
				_GaneralData._playerHoldData._pinfo.AddStar(ratio * 1);
				break;
			case 7:
				_GaneralData._playerHoldData._pinfo.AddStar(ratio * 3);
				break;
			case 8:
				_GaneralData._playerHoldData._pinfo.AddStar(ratio * 5);
				break;
			case 9:
				_GaneralData._playerHoldData._pinfo.AddJewel(ratio * 1);
				break;

			default:
				break;
		}

		return 0;
	}

//=========================================================================================//
	/*ボタンの描画処理*/
	public void DrawButton(Canvas canvas, Paint draw)
	{
		//クリエイト,ファーム,アリーナ,その他
		DrawSingleMenu(new Point(_menus[0].left,_menus[0].top),
				_baseMenu.PLATE_TEXT_BACK,
				canvas,
				draw,
				_nowmode == Gamemode.MenuCreate);

		// Buttons 1 to 3 use the empty text plate, and each is drawn as selected only when the
		// current mode matches its own mode.
		DrawSingleMenu(new Point(_menus[1].left,_menus[1].top),
				_baseMenu.PLATE_TEXT_EMPTY,
				canvas,
				draw,
				_nowmode == Gamemode.MenuFarm);

		DrawSingleMenu(new Point(_menus[2].left,_menus[2].top),
				_baseMenu.PLATE_TEXT_EMPTY,
				canvas,
				draw,
				_nowmode == Gamemode.MenuArena);

		DrawSingleMenu(new Point(_menus[3].left,_menus[3].top),
				_baseMenu.PLATE_TEXT_EMPTY,
				canvas,
				draw,
				_nowmode == Gamemode.MenuOther);
	}

	/**
	 * Both the plate and the title need a two-entry array: entry 1 when selected, entry 0 when
	 * not.
	 */
	public void DrawSingleMenu(Point posPoint,Rect[] title,Canvas canvas,Paint draw,boolean isSelect)
	{
		// The size always comes from entry 0 while the image may come from entry 1, so the two
		// plate images must be the same size.
		FrameBase backPic = new FrameBase(
				posPoint,
				PartsBase.GetPartsSize(_baseMenu.PLATE_BACK[0]),
				_baseMenu.PLATE_BACK[isSelect ? 1 : 0]);
		backPic.draw(_baseMenu._bmpUse, _sysInfo,canvas, draw);

		// A selected button draws its title 8 pixels higher than an unselected one.
		int offset;
		if(isSelect)
		{
			offset = 16;
		}
		else
		{
			offset = 24;
		}

		FrameBase textPic = new FrameBase(
				new Point(posPoint.x, posPoint.y + offset),
				PartsBase.GetPartsSize(title[0]),
				title[isSelect ? 1 : 0]);
		textPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);
	}

//=========================================================================================//
	/*モードリリース時の処理*/
	@Override
	protected void OnRelease(MotionEvent action)
	{
		// Raw touch coordinates are turned into the screen's coordinate space before any hit test
		// against the rectangles.
		Point pt = _sysInfo.GetPosition(action.getX(),action.getY());
		Gamemode[] modestep = {Gamemode.MenuOther};

		// Only the first button reacts here: it sets sound 0, asks for a change to MenuOther and
		// saves the player data before the switch.
		if(RegionUtility.IsPointInRect(pt,_menus[0]))
		{
			_GaneralData._playerHoldData._playsoundID = 0;
			SetNextMode(modestep[0]);
			SetChangeMode(true);
			_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
		}

		//ここで宝箱の処理を処理する.
		for(int ichk = 0; ichk < _GaneralData._playerHoldData._treasures.length; ++ichk)
		{
			// A tap can match only one cell, since the rectangles do not overlap, so at most one
			// chest opens per tap.
			if(RegionUtility.IsPointInRect(pt,_treasureRegion[ichk]))
			{
				if(_GaneralData._playerHoldData._treasures[ichk]._isEnable)
				{
					// A chest opens only when it is both enabled and ready; a tap on any other
					// slot does nothing.
					if(_GaneralData._playerHoldData._treasures[ichk].IsOpen())
					{
						_GaneralData._playerHoldData._playsoundID = 9;
						//宝箱を開けた際のエフェクトの設定.
						int openitem = _GaneralData._playerHoldData._treasures[ichk].Open();
						long lvupnum = TreasureEffect(openitem);

						Rect recteffect = _otherParts.GetTreasureItem(openitem);
						Point size = PartsBase.GetPartsSize(recteffect);
						// The item image rises 72 pixels, from 24 below the cell top to 48 above
						// it, with 10 passed as the move length.
						_manager.AddEffect(new MoveEffect(new Point(_treasureRegion[ichk].left + 8, _treasureRegion[ichk].top + 24),
								new Point(_treasureRegion[ichk].left + 8, _treasureRegion[ichk].top - 48),
								size,10,
								recteffect,
								_otherParts._bmpUse));
						// Each level reported by AddExp gets its own LevelUp call, the level-up
						// sound 3 replaces the chest sound 9, and one level-up effect is placed
						// near the EXP gauge.
						if(0 < lvupnum)
						{
							for(int jchk = 0; jchk < lvupnum; ++jchk)
								_GaneralData._playerHoldData._pinfo.LevelUp();
							_GaneralData._playerHoldData._playsoundID = 3;

							_manager.AddEffect(new EffectLevelUp(
									new Point(72,30),
									_statusParts,0));
						}
						// Saved after the level ups, so they are stored with the reward.
						_GaneralData._playerHoldData.SaveData(_sysInfo._AppEditor);
					}
				}

			}
		}
	}
}
