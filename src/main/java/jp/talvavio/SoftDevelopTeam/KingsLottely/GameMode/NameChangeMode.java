/*
 * Runs an exchange screen where the player buys stars or jewels with gold in one direction and
 * sells them back for gold in the other. OnRelease turns each touch into a pending code in _swBtn
 * (0 to 3 for the star column, 10 to 13 for the jewel column) or a direction in _modeBtn, and the
 * first bottom tab saves and leaves for MenuOther. Action reads those codes each frame, checks the
 * player's balance, moves the currencies, queues a rising effect and clears the code to -1 so a
 * press applies once. Draw paints the background, the status bar, the eight buttons for the
 * current direction, the direction buttons, the tabs and then the effects. The buttons use the
 * same balance checks as Action to decide whether they look disabled.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Data.PlayerInfo;

import Effect.EffectManager;
import Effect.MoveEffect;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BackFrameParts;
import CyleNor.BaseMenuPlateParts;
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
import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

//メニュー画面のモード
public class NameChangeMode extends ModeBase{
	/**
	 * Gold price of one star when buying. Selling returns STAR_RATE / 50, so one star costs 50000
	 * gold but sells for 1000.
	 */
	long STAR_RATE = 50000;
	/**
	 * Gold price of one jewel when buying. Selling returns JEWEL_RATE / 10, so one jewel costs
	 * 10000 gold but sells for 1000.
	 */
	long JEWEL_RATE = 10000;
	/**
	 * Four bottom tabs, each 80 pixels wide and spanning y 336 to 400. Only the first one reacts
	 * in OnRelease.
	 */
	Rect[] _menus = {
			new Rect(0 * 80, 336 , 1 * 80, 400),
			new Rect(1 * 80, 336, 2 * 80, 400),
			new Rect(2 * 80, 336, 3 * 80, 400),
			new Rect(3 * 80, 336, 4 * 80, 400),
	};
	/**
	 * Left column of buttons for 1, 10, 100 and 1000 stars, each 144 wide and 48 tall, starting at
	 * y 56. Index i becomes action code i in OnRelease.
	 */
	Rect[] _starChangeRect = {
			new Rect(8, 48 * 1 + 8 , 152, 48 * 2 + 8),
			new Rect(8, 48 * 2 + 8, 152, 48 * 3 + 8),
			new Rect(8, 48 * 3 + 8, 152, 48 * 4 + 8),
			new Rect(8, 48 * 4 + 8, 152, 48 * 5 + 8),
	};
	/**
	 * Right column for 1, 10, 100 and 1000 jewels, shifted 160 pixels right of the star column.
	 * Index i becomes action code i + 10.
	 */
	Rect[] _jewelChangeRect = {
			new Rect(160 + 8, 48 * 1 + 8 , 160 + 152, 48 * 2 + 8),
			new Rect(160 + 8, 48 * 2 + 8, 160 + 152, 48 * 3 + 8),
			new Rect(160 + 8, 48 * 3 + 8, 160 + 152, 48 * 4 + 8),
			new Rect(160 + 8, 48 * 4 + 8, 160 + 152, 48 * 5 + 8),
	};
	/**
	 * Direction button under the star column that selects mode 0 (buy with gold). It spans y 248
	 * to 296, just below the last star row.
	 */
	Rect _moneytostarsregion = new Rect(8,48 * 5 + 8,152,48 * 6 + 8);
	/**
	 * Direction button under the jewel column that selects mode 1 (sell for gold).
	 */
	Rect _starstomoneyregion = new Rect(160 + 8,48 * 5 + 8,160 + 152,48 * 6 + 8);
	/**
	 * Current direction: 0 buys stars and jewels with gold, 1 sells them for gold. Starts in buy
	 * mode.
	 */
	SwitchNumber _modeBtn = new SwitchNumber(0);
	/**
	 * Pending exchange code written by OnRelease. -1 means nothing is pending, and Action sets it
	 * back to -1 after reading any other value.
	 */
	SwitchNumber _swBtn = new SwitchNumber(-1);
	
	StageBackGround _backPic;
	BaseMenuPlateParts _baseMenu;
	BitmapNumber _bmpNum;
	BackFrameParts _frmParts;
	StatusParts _statusParts;
	OtherParts _otherParts;

	/**
	 * Holds the rising exchange effects. Action prunes and steps them, and Draw paints them after
	 * everything else.
	 */
	EffectManager _manager;
	
	/**
	 * Frame counter that Action wraps to the range 0 to 99. It is used only to blink the SELECT
	 * overlay.
	 */
	int _gameFrm;
	//コンストラクタ
	public NameChangeMode(Gamemode mode,Resources res,Generaldata data,GameSystemInfo sysinfo){
		// The part objects below must all exist before the first Draw, since every draw method
		// reads their bitmaps and rectangles.
		super(mode,res,data,sysinfo);
		_BackColor = Color.BLACK;
		_backPic = PartsFactory.GetMenuBackGroundPicture(res);
		_baseMenu = new BaseMenuPlateParts(res);
		// The numeral bitmap is decoded once here and shared by every number drawn on this screen.
		_bmpNum = new BitmapNumber(GameSystemInfo.DecordResource(res,R.drawable.systemnumbers));
		_frmParts = new BackFrameParts(res);
		_statusParts = new StatusParts(res);
		_otherParts = new OtherParts(res);
		// Starts background track 0, passing along the player's stored BGM switch.
		_GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);
		_manager = new EffectManager();
	}

	//アクション
	@Override
	public void Action(int freamCount) {
		// Old effects are removed and the rest advanced before any new effect is added this frame.
		// An effect queued below is therefore first stepped on the next call.
		_manager.RemoveEffects();
		_manager.StepupEffects();
		// CheckAction runs on both switches before their _nowNum values are read, so any update it
		// makes applies to this frame's exchange.
		_swBtn.CheckAction();
		_modeBtn.CheckAction();
		// Mode 0 branch: gold is spent to gain stars or jewels.
		if(_modeBtn._nowNum == 0)
		{
			if(_swBtn._nowNum != -1)
			{
				switch (_swBtn._nowNum) {
				case 0:
					// Case 0 buys one star for 50000 gold. If the gold check fails, no balance
					// changes, no sound is set and no effect is queued.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(STAR_RATE)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(STAR_RATE);
						_GaneralData._playerHoldData._pinfo.AddStar(1);
						{
							// The effect starts 32 right and 16 below the button's top-left corner
							// and rises 48 pixels. For this button that is (40, 72) to (40, 24).
							Point ptDraw = new Point(_starChangeRect[0].left + 32,_starChangeRect[0].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 1:
					// Ten stars cost STAR_RATE * 10 = 500000 gold.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(STAR_RATE * 10)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(STAR_RATE * 10);
						_GaneralData._playerHoldData._pinfo.AddStar(10);
						{
							Point ptDraw = new Point(_starChangeRect[1].left + 32,_starChangeRect[1].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 2:
					// 100 stars cost 5000000 gold.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(STAR_RATE * 100)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(STAR_RATE * 100);
						_GaneralData._playerHoldData._pinfo.AddStar(100);
						{
							Point ptDraw = new Point(_starChangeRect[2].left + 32,_starChangeRect[2].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 3:
					// 1000 stars cost 50000000 gold. The long arithmetic keeps these products
					// exact.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(STAR_RATE * 1000)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(STAR_RATE * 1000);
						_GaneralData._playerHoldData._pinfo.AddStar(1000);
						{
							Point ptDraw = new Point(_starChangeRect[3].left + 32,_starChangeRect[3].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 10:
					// Codes 10 to 13 come from the jewel column. One jewel costs 10000 gold.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(JEWEL_RATE)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(JEWEL_RATE);
						_GaneralData._playerHoldData._pinfo.AddJewel(1);
						{
							// Jewel effects start in the right column, at (200, 72) for this first
							// button.
							Point ptDraw = new Point(_jewelChangeRect[0].left + 32,_jewelChangeRect[0].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 11:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(JEWEL_RATE * 10)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(JEWEL_RATE * 10);
						_GaneralData._playerHoldData._pinfo.AddJewel(10);
						{
							Point ptDraw = new Point(_jewelChangeRect[1].left + 32,_jewelChangeRect[1].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 12:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(JEWEL_RATE * 100)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(JEWEL_RATE * 100);
						_GaneralData._playerHoldData._pinfo.AddJewel(100);
						{
							Point ptDraw = new Point(_jewelChangeRect[2].left + 32,_jewelChangeRect[2].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;
				case 13:
					// 1000 jewels cost JEWEL_RATE * 1000 = 10000000 gold.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(JEWEL_RATE * 1000)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.SpendGold(JEWEL_RATE * 1000);
						_GaneralData._playerHoldData._pinfo.AddJewel(1000);
						{
							Point ptDraw = new Point(_jewelChangeRect[3].left + 32,_jewelChangeRect[3].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;
				// Any other code changes nothing, but it is still cleared below.
				default:
					break;
				}
				// Clearing the code makes each press take effect once, even though Action runs
				// every frame.
				_swBtn._nowNum = -1;
			}
		}else{
			// Mode 1 branch: stars or jewels are given up for gold, at 1000 gold per unit in both
			// columns.
			if(_swBtn._nowNum != -1)
			{
				switch (_swBtn._nowNum) {
				case 0:
					// Selling checks the star balance, not gold. Gold is added before the stars
					// are spent, and both happen only after the check passes.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableStar(1)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.AddGold(STAR_RATE / 50);
						_GaneralData._playerHoldData._pinfo.SpendStar(1);
						{
							Point ptDraw = new Point(_starChangeRect[0].left + 32,_starChangeRect[0].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 1:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableStar(10)){
						_GaneralData._playerHoldData._playsoundID = 11;
						// Ten stars return 500000 / 50 = 10000 gold. Multiplying before dividing
						// keeps the result a whole number.
						_GaneralData._playerHoldData._pinfo.AddGold(STAR_RATE * 10 / 50);
						_GaneralData._playerHoldData._pinfo.SpendStar(10);
						{
							Point ptDraw = new Point(_starChangeRect[1].left + 32,_starChangeRect[1].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 2:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableStar(100)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.AddGold(STAR_RATE * 100 / 50);
						_GaneralData._playerHoldData._pinfo.SpendStar(100);
						{
							Point ptDraw = new Point(_starChangeRect[2].left + 32,_starChangeRect[2].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 3:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableStar(1000)){
						_GaneralData._playerHoldData._playsoundID = 11;
						// 1000 stars return 50000000 / 50 = 1000000 gold.
						_GaneralData._playerHoldData._pinfo.AddGold(STAR_RATE * 1000 / 50);
						_GaneralData._playerHoldData._pinfo.SpendStar(1000);
						{
							Point ptDraw = new Point(_starChangeRect[3].left + 32,_starChangeRect[3].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

					
				case 10:
					// The jewel sell cases check the jewel balance, then add gold and spend the
					// jewels in that order.
					if(_GaneralData._playerHoldData._pinfo.IsSpendableJewel(1)){
						_GaneralData._playerHoldData._playsoundID = 11;
						// One jewel returns JEWEL_RATE / 10 = 1000 gold.
						_GaneralData._playerHoldData._pinfo.AddGold(JEWEL_RATE / 10);
						_GaneralData._playerHoldData._pinfo.SpendJewel(1);
						{
							Point ptDraw = new Point(_jewelChangeRect[0].left + 32,_jewelChangeRect[0].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 11:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableJewel(10)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.AddGold(JEWEL_RATE * 10 / 10);
						_GaneralData._playerHoldData._pinfo.SpendJewel(10);
						{
							Point ptDraw = new Point(_jewelChangeRect[1].left + 32,_jewelChangeRect[1].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 12:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableJewel(100)){
						_GaneralData._playerHoldData._playsoundID = 11;
						_GaneralData._playerHoldData._pinfo.AddGold(JEWEL_RATE * 100 / 10);
						_GaneralData._playerHoldData._pinfo.SpendJewel(100);
						{
							Point ptDraw = new Point(_jewelChangeRect[2].left + 32,_jewelChangeRect[2].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;

				case 13:
					if(_GaneralData._playerHoldData._pinfo.IsSpendableJewel(1000)){
						_GaneralData._playerHoldData._playsoundID = 11;
						// 1000 jewels return 10000000 / 10 = 1000000 gold.
						_GaneralData._playerHoldData._pinfo.AddGold(JEWEL_RATE * 1000 / 10);
						_GaneralData._playerHoldData._pinfo.SpendJewel(1000);
						{
							Point ptDraw = new Point(_jewelChangeRect[3].left + 32,_jewelChangeRect[3].top + 16);
							_manager.AddEffect(new MoveEffect(ptDraw,new Point(ptDraw.x,ptDraw.y - 48),PartsBase.GetPartsSize(_statusParts.EFFECT_EXCHANGE),5,_statusParts.EFFECT_EXCHANGE,_statusParts._bmpUse));
						}
					}
					break;
					
				default:
					break;
				}
				// Cleared for the same reason as in the buy branch.
				_swBtn._nowNum = -1;
			}
		}
		
		// ゲームフレームが一定数以上であれば0に戻す
	    _gameFrm++;
	    // Wrapping at 100, a multiple of 10, keeps the five-frame on/off blink in step across the
	    // wrap.
	    if (99 < _gameFrm) {
	     _gameFrm = 0;
	    }
	}

	//描画
	@Override
	public void Draw(Canvas canvas) {
		// A new Paint is made for each Draw call and shared by all the drawing below.
		Paint draw = new Paint();
		//背景
		DrawBackTitle(canvas,draw);
		//メニュー
		DrawMenu(canvas,draw);
		//ボタン
		DrawButton(canvas,draw);
		// Effects are drawn last so they appear over the menu and the tabs.
		_manager.DrawEffects(_GaneralData._playerHoldData,_sysInfo, canvas, draw);
	}

	//上枠の表示
	private void DrawTopFrm(Canvas canvas, Paint draw){
		// Draws the top status bar: SP and EXP gauges on the left, and the gold, star and jewel
		// balances on the right.
		FrameBase baseicon = new FrameBase(new Point(0,0),PartsBase.GetPartsSize(_frmParts.FRM_TOPTITLE),_frmParts.FRM_TOPTITLE);
		baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		{
			//SP
			int spratio = _GaneralData._playerHoldData._pinfo.SpRatio();
			// SpRatio is scaled as a percentage of the 136-pixel gauge, so 50 gives 68 pixels. The
			// clamps keep out-of-range ratios within 0 to 136.
			int summonwidth = (int) (136.0 * spratio / 100);
			if (136 < summonwidth) {
				summonwidth = 136;
			}
			if (summonwidth < 0) {
				summonwidth = 0;
			}
			// The gauge fill is drawn before its frame and label, so those are painted over the
			// fill.
			FrameBase summmongage = new FrameBase(new Point(20,8),new Point(summonwidth, 16), _statusParts.GAGE_BLUE);
			summmongage.draw(_statusParts._bmpUse, _sysInfo,canvas,draw);
			FrameBase summmonfrm = new FrameBase(new Point(16,8),PartsBase.GetPartsSize(_statusParts.GAGE_FRM),_statusParts.GAGE_FRM);
			summmonfrm.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
			FrameBase spico = new FrameBase(new Point(0,8),PartsBase.GetPartsSize(_statusParts.TEXT_SP),_statusParts.TEXT_SP);
			spico.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
			// Maximum SP is printed at x 104 and current SP at x 64, with the bar glyph drawn at x
			// 72 between them.
			_bmpNum.DrawSmallNumber(new Point(104,8), _GaneralData._playerHoldData._pinfo._maxsummonpoint, 0,_sysInfo, canvas, draw, true);
			_bmpNum.DrawSmallNumber(new Point(64,8), _GaneralData._playerHoldData._pinfo._summonpoint, 0,_sysInfo, canvas, draw, true);
			FrameBase textvar = new FrameBase(new Point(72, 8),PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
			textvar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
		}
		{
			// The ratio compares the last experience value with the amount NextLevelUp returns for
			// the level after the current one.
			long nextexp = PlayerInfo.NextLevelUp(_GaneralData._playerHoldData._pinfo._playerlevel + 1);
			double ratio = (double)_GaneralData._playerHoldData._pinfo._lastexp / nextexp;// + 1つ先の経験値
			// The gauge shows the remaining part. For example, 250 of 1000 gives a ratio of 0.25
			// and a width of 136 * 0.75 = 102 pixels.
			int expwidth = (int) (136.0 * (1.0 - ratio));// ここにEXPのパーセンテージ
			if (136 < expwidth) {
				expwidth = 136;
			}
			if (expwidth < 0) {
				expwidth = 0;
			}
			FrameBase expgage = new FrameBase(new Point(20,24),new Point(expwidth, 16), _statusParts.GAGE_BLUE);
			expgage.draw(_statusParts._bmpUse, _sysInfo,canvas,draw);
			FrameBase expfrm = new FrameBase(new Point(16,24),PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
			expfrm.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
			FrameBase expico = new FrameBase(new Point(0,24),PartsBase.GetPartsSize(_statusParts.TEXT_EXP), _statusParts.TEXT_EXP);
			expico.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
			// Prints the same remainder as a whole percent, truncated toward zero, so the 0.25
			// example prints 75.
			_bmpNum.DrawSmallNumber(new Point(128, 24), (int) ((1.0 - ratio) * 100), 0,_sysInfo, canvas, draw, true);
		}
		FrameBase basegold = new FrameBase(new Point(168,0),PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
		basegold.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		// Gold, star and jewel balances are stacked at y 0, 16 and 32, with their icons at x 168
		// and their numbers drawn at x 304.
		_bmpNum.DrawSmallNumber(new Point(304,0), _GaneralData._playerHoldData._pinfo._gold, 0,_sysInfo, canvas, draw, true);
		FrameBase basestar = new FrameBase(new Point(168,16),PartsBase.GetPartsSize(_statusParts.ICON_STAR), _statusParts.ICON_STAR);
		basestar.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(304,16), _GaneralData._playerHoldData._pinfo._star, 0,_sysInfo, canvas, draw, true);
		FrameBase basejewel = new FrameBase(new Point(168,32),PartsBase.GetPartsSize(_statusParts.ICON_JEWEL), _statusParts.ICON_JEWEL);
		basejewel.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(304,32), _GaneralData._playerHoldData._pinfo._jewel, 0,_sysInfo, canvas, draw, true);
	}
	//タイトルメニュー部分
	private void DrawMenu(Canvas canvas, Paint draw) {
		//上部ステータスバー
		DrawTopFrm(canvas,draw);
		
		//枠
		if(_modeBtn._nowNum == 0)
		{
			// Mode 0 shows purchase prices. Each button is placed at its rectangle's top-left
			// corner, so it lines up with the touch region OnRelease tests.
			DrawStarButton(new Point(_starChangeRect[0].left,_starChangeRect[0].top),1,canvas,draw);
			DrawStarButton(new Point(_starChangeRect[1].left,_starChangeRect[1].top),10,canvas,draw);
			DrawStarButton(new Point(_starChangeRect[2].left,_starChangeRect[2].top),100,canvas,draw);
			DrawStarButton(new Point(_starChangeRect[3].left,_starChangeRect[3].top),1000,canvas,draw);
			DrawJewelButton(new Point(_jewelChangeRect[0].left,_jewelChangeRect[0].top),1,canvas,draw);
			DrawJewelButton(new Point(_jewelChangeRect[1].left,_jewelChangeRect[1].top),10,canvas,draw);
			DrawJewelButton(new Point(_jewelChangeRect[2].left,_jewelChangeRect[2].top),100,canvas,draw);
			DrawJewelButton(new Point(_jewelChangeRect[3].left,_jewelChangeRect[3].top),1000,canvas,draw);
		}else{
			// Mode 1 shows what each amount sells for, with gold on the top row.
			DrawMStarButton(new Point(_starChangeRect[0].left,_starChangeRect[0].top),1,canvas,draw);
			DrawMStarButton(new Point(_starChangeRect[1].left,_starChangeRect[1].top),10,canvas,draw);
			DrawMStarButton(new Point(_starChangeRect[2].left,_starChangeRect[2].top),100,canvas,draw);
			DrawMStarButton(new Point(_starChangeRect[3].left,_starChangeRect[3].top),1000,canvas,draw);
			DrawMJewelButton(new Point(_jewelChangeRect[0].left,_jewelChangeRect[0].top),1,canvas,draw);
			DrawMJewelButton(new Point(_jewelChangeRect[1].left,_jewelChangeRect[1].top),10,canvas,draw);
			DrawMJewelButton(new Point(_jewelChangeRect[2].left,_jewelChangeRect[2].top),100,canvas,draw);
			DrawMJewelButton(new Point(_jewelChangeRect[3].left,_jewelChangeRect[3].top),1000,canvas,draw);
		}
		
		// 枠
		Rect drawBtn = _frmParts.FRM_MENUBTN;
		// The two direction buttons always use the enabled frame, unlike the exchange buttons.
		FrameBase baseup = new FrameBase(new Point(_moneytostarsregion.left,_moneytostarsregion.top),PartsBase.GetPartsSize(drawBtn),drawBtn);
		baseup.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		// カレンシー
		FrameBase icostar = new FrameBase(new Point(_moneytostarsregion.left + 32,_moneytostarsregion.top + 12),PartsBase.GetPartsSize(_otherParts.ICON_STARTOMONEY), _otherParts.ICON_STARTOMONEY);
		icostar.draw(_otherParts._bmpUse, _sysInfo, canvas,draw);
		// セレクト
		if (_modeBtn._nowNum == 0 && _gameFrm / 5 % 2 == 1) {
			// SELECT blinks over the active direction button. Since _gameFrm runs from 0 to 99, it
			// is drawn for counts 5 to 9, 15 to 19 and so on up to 95 to 99.
			FrameBase icosel = new FrameBase(new Point(_moneytostarsregion.left + 32,_moneytostarsregion.top + 12),PartsBase.GetPartsSize(_otherParts.TEXT_SELECT), _otherParts.TEXT_SELECT);
			icosel.draw(_otherParts._bmpUse, _sysInfo, canvas,draw);
		}
		// 枠
		FrameBase baseup1 = new FrameBase(new Point(_starstomoneyregion.left,_starstomoneyregion.top),PartsBase.GetPartsSize(drawBtn),drawBtn);
		baseup1.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		// カレンシー
		FrameBase icostar1 = new FrameBase(new Point(_starstomoneyregion.left + 32,_starstomoneyregion.top + 12),PartsBase.GetPartsSize(_otherParts.ICON_MONEYTOSTAR), _otherParts.ICON_MONEYTOSTAR);
		icostar1.draw(_otherParts._bmpUse, _sysInfo, canvas,draw);
		// セレクト
		if (_modeBtn._nowNum == 1 && _gameFrm / 5 % 2 == 1) {
			// Same blink, shown over the right-hand button when mode 1 is active.
			FrameBase icosel = new FrameBase(new Point(_starstomoneyregion.left + 32,_starstomoneyregion.top + 12),PartsBase.GetPartsSize(_otherParts.TEXT_SELECT), _otherParts.TEXT_SELECT);
			icosel.draw(_otherParts._bmpUse, _sysInfo, canvas,draw);
		}
		
		// 枠
		FrameBase baseup2 = new FrameBase(new Point(0,296),PartsBase.GetPartsSize(_frmParts.FRM_HELP),_frmParts.FRM_HELP);
		baseup2.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		// Help text is drawn in black at size 12 at (24, 320), inside the help frame that starts
		// at y 296.
		DrawUtility.drawText(new Point(24, 320), _baseText.HELP_CHANGENAME, Color.BLACK, 12, _sysInfo, canvas);
	}
	/**
	 * Buy-mode star button: star count on the top row and gold cost 20 pixels below. The frame is
	 * disabled exactly when the IsSpendableGold check Action uses for the same amount would fail.
	 */
	public void DrawStarButton(Point pt,long star,Canvas canvas, Paint draw){
		// For 10 stars, cost = 50000 * 10 = 500000.
		long cost = STAR_RATE * star;
		Rect rect;
		if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(cost)){
			rect = _frmParts.FRM_MENUBTN;
		}else{
			rect = _frmParts.FRM_MENUBTN_DISABLE;
		}
		// 枠
		FrameBase baseup = new FrameBase(new Point(pt.x,pt.y),PartsBase.GetPartsSize(rect),rect);
		baseup.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		// カレンシー
		FrameBase icostar = new FrameBase(new Point(pt.x + 32,pt.y),PartsBase.GetPartsSize(_statusParts.OBJ_STAR), _statusParts.OBJ_STAR);
		icostar.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 96,pt.y), star, 0, _sysInfo, canvas, draw, true);
		FrameBase icocoin = new FrameBase(new Point(pt.x + 16,pt.y + 20),PartsBase.GetPartsSize(_statusParts.OBJ_GOLD), _statusParts.OBJ_GOLD);
		icocoin.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 128,pt.y + 20), cost, 0, _sysInfo, canvas, draw, true);
	}
	/**
	 * Sell-mode star button. The rows are swapped, so the gold gained is on top and the stars
	 * given up are below. It is enabled when IsSpendableStar passes, the same check Action uses.
	 */
	public void DrawMStarButton(Point pt,long star,Canvas canvas, Paint draw){
		// For 100 stars, 50000 * 100 / 50 = 100000 gold is returned.
		long cost = STAR_RATE * star / 50;
		Rect rect;
		if(_GaneralData._playerHoldData._pinfo.IsSpendableStar(star)){
			rect = _frmParts.FRM_MENUBTN;
		}else{
			rect = _frmParts.FRM_MENUBTN_DISABLE;
		}
		// 枠
		FrameBase baseup = new FrameBase(new Point(pt.x,pt.y),PartsBase.GetPartsSize(rect),rect);
		baseup.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		// カレンシー
		FrameBase icostar = new FrameBase(new Point(pt.x + 32,pt.y + 20),PartsBase.GetPartsSize(_statusParts.OBJ_STAR), _statusParts.OBJ_STAR);
		icostar.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 96,pt.y + 20), star, 0, _sysInfo, canvas, draw, true);
		FrameBase icocoin = new FrameBase(new Point(pt.x + 16,pt.y),PartsBase.GetPartsSize(_statusParts.OBJ_GOLD), _statusParts.OBJ_GOLD);
		icocoin.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 128,pt.y), cost, 0, _sysInfo, canvas, draw, true);
	}
	/**
	 * Sell-mode jewel button, laid out like DrawMStarButton with gold on top and jewels below. It
	 * is enabled by the same IsSpendableJewel check Action uses.
	 */
	public void DrawMJewelButton(Point pt,long jewel,Canvas canvas, Paint draw){
		// For 10 jewels, 10000 * 10 / 10 = 10000 gold is returned.
		long cost = JEWEL_RATE * jewel / 10;
		Rect rect;
		if(_GaneralData._playerHoldData._pinfo.IsSpendableJewel(jewel)){
			rect = _frmParts.FRM_MENUBTN;
		}else{
			rect = _frmParts.FRM_MENUBTN_DISABLE;
		}
		// 枠
		FrameBase baseup = new FrameBase(new Point(pt.x,pt.y),PartsBase.GetPartsSize(rect),rect);
		baseup.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		// カレンシー
		FrameBase icojewel = new FrameBase(new Point(pt.x + 32,pt.y + 20),PartsBase.GetPartsSize(_statusParts.OBJ_JEWEL), _statusParts.OBJ_JEWEL);
		icojewel.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 96,pt.y + 20), jewel, 0, _sysInfo, canvas, draw, true);
		FrameBase icocoin = new FrameBase(new Point(pt.x + 16,pt.y),PartsBase.GetPartsSize(_statusParts.OBJ_GOLD), _statusParts.OBJ_GOLD);
		icocoin.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 128,pt.y), cost, 0, _sysInfo, canvas, draw, true);
	}
	/**
	 * The cost is JEWEL_RATE times the jewel count, so 1000 jewels cost 10000000 gold.
	 */
	public void DrawJewelButton(Point pt,long jewel,Canvas canvas, Paint draw){
		// Buy-mode jewel button mirroring DrawStarButton, with jewels on top and gold 20 pixels
		// below. It is enabled under the same gold check Action applies to that code.
		long cost = JEWEL_RATE * jewel;
		Rect rect;
		if(_GaneralData._playerHoldData._pinfo.IsSpendableGold(cost)){
			rect = _frmParts.FRM_MENUBTN;
		}else{
			rect = _frmParts.FRM_MENUBTN_DISABLE;
		}
		// 枠
		FrameBase baseup = new FrameBase(new Point(pt.x,pt.y),PartsBase.GetPartsSize(rect),rect);
		baseup.draw(_frmParts._bmpUse, _sysInfo, canvas,draw);
		// カレンシー
		FrameBase icojewel = new FrameBase(new Point(pt.x + 32,pt.y),PartsBase.GetPartsSize(_statusParts.OBJ_JEWEL), _statusParts.OBJ_JEWEL);
		icojewel.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 96,pt.y), jewel, 0, _sysInfo, canvas, draw, true);
		FrameBase icocoin = new FrameBase(new Point(pt.x + 16,pt.y + 20),PartsBase.GetPartsSize(_statusParts.OBJ_GOLD), _statusParts.OBJ_GOLD);
		icocoin.draw(_statusParts._bmpUse, _sysInfo, canvas,draw);
		_bmpNum.DrawSmallNumber(new Point(pt.x + 128,pt.y + 20), cost, 0, _sysInfo, canvas, draw, true);
	}
	/**
	 * Paints the full background picture at the origin. It is drawn first so everything else lies
	 * over it.
	 */
	private void DrawBackTitle(Canvas canvas,Paint draw)
	{
		//背景
		FrameBase backGround = new FrameBase(new Point(0,0),PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE),_backPic.BACK_GROUND_PICTURESIZE);
		backGround.draw(_backPic._bmpUse, _sysInfo, canvas,draw);
	}
	/**
	 * Draws the four bottom tabs. Only the first has its own label, and a tab looks selected when
	 * _nowmode equals its matching Gamemode.
	 */
	public void DrawButton(Canvas canvas,Paint draw){
		DrawSingleMenu(new Point(_menus[0].left,_menus[0].top),_baseMenu.PLATE_TEXT_BACK,canvas,draw,_nowmode == Gamemode.MenuCreate);
		DrawSingleMenu(new Point(_menus[1].left,_menus[1].top),_baseMenu.PLATE_TEXT_EMPTY,canvas,draw,_nowmode == Gamemode.MenuFarm);
		DrawSingleMenu(new Point(_menus[2].left,_menus[2].top),_baseMenu.PLATE_TEXT_EMPTY,canvas,draw,_nowmode == Gamemode.MenuArena);
		DrawSingleMenu(new Point(_menus[3].left,_menus[3].top),_baseMenu.PLATE_TEXT_EMPTY,canvas,draw,_nowmode == Gamemode.MenuOther);
	}
	/**
	 * Draws one tab. Plate and label images come from index 1 when selected and index 0 otherwise,
	 * so both arrays need at least two entries, while the sizes always come from index 0.
	 */
	public void DrawSingleMenu(Point posPoint,Rect[] title,Canvas canvas,Paint draw,boolean isSelect){
		FrameBase backPic = new FrameBase(posPoint,PartsBase.GetPartsSize(_baseMenu.PLATE_BACK[0]),_baseMenu.PLATE_BACK[isSelect ? 1 : 0]);
		backPic.draw(_baseMenu._bmpUse, _sysInfo, canvas,draw);
		int offset;
		if(isSelect){
			// A selected label sits 16 pixels down instead of 24, so it rises 8 pixels on its
			// plate.
			offset = 16;
		}else{
			offset = 24;
		}
		FrameBase textPic = new FrameBase(new Point(posPoint.x,posPoint.y + offset),PartsBase.GetPartsSize(title[0]),title[isSelect ? 1 : 0]);
		textPic.draw(_baseMenu._bmpUse, _sysInfo, canvas,draw);
	}
	
	@Override
	protected void OnRelease(MotionEvent action){
		// Converts the raw touch position into the coordinate space the rectangles above use.
		Point pt = _sysInfo.GetPosition(action.getX(), action.getY());
		
		// The first tab leaves this screen: it picks MenuOther as the next mode, requests the
		// change and saves the player data through the editor from _sysInfo.
		if (RegionUtility.IsPointInRect(pt, _menus[0])) {
			_GaneralData._playerHoldData._playsoundID = 0;
			SetNextMode(Gamemode.MenuOther);
			SetChangeMode(true);
			_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
		}
		int ichk;
		// Each hit queues its code with SetNext, and the loops do not stop at the first hit. The
		// star and jewel columns do not overlap horizontally, so one touch cannot match both.
		for(ichk = 0;ichk < _starChangeRect.length;++ichk)
		{
			if (RegionUtility.IsPointInRect(pt, _starChangeRect[ichk])) {
				_swBtn.SetNext(ichk);
			}
		}
		for(ichk = 0;ichk < _jewelChangeRect.length;++ichk)
		{
			if (RegionUtility.IsPointInRect(pt, _jewelChangeRect[ichk])) {
				_swBtn.SetNext(ichk + 10);
			}
		}
		// The direction buttons only change _modeBtn. No exchange happens until a column button is
		// pressed afterward.
		if (RegionUtility.IsPointInRect(pt, _moneytostarsregion)) {
			_modeBtn.SetNext(0);
		}
		if (RegionUtility.IsPointInRect(pt, _starstomoneyregion)) {
			_modeBtn.SetNext(1);
		}
	}

}
