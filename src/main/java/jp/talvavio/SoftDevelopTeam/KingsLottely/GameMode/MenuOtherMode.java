/*
 * Draws the "Other" menu screen and turns taps on it into requests to change screens, toggle sound
 * or show an overlay. Action advances effects, SP and a 0–99 frame counter that Draw uses to
 * animate the BGM/SE plates. Draw paints in order background, status bar and menu panels, bottom
 * tab row, then effects, so each layer covers the previous one. The same Rect fields give both
 * where each button is drawn (left/top) and where taps on it register in OnRelease. OnRelease does
 * not switch screens itself: it sets ModeBase flags and the next mode for the code that runs this
 * screen to act on.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Data.PlayerInfo;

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

/// <summary>
/// "Other" menu screen
/// </summary>
public class MenuOtherMode extends ModeBase {
	// <summary>
	// Frame counter used for plate animation
	// </summary>
	int _gameFrm;

	/**
	 * Full-screen background picture, drawn first on every frame.
	 */
	StageBackGround _backPic;
	
	/**
	 * Sprite source for the bottom tab plates and the animated BGM/SE on/off plates.
	 */
	BaseMenuPlateParts _baseMenu;

	/**
	 * Four bottom tabs, each 80 px wide, spanning x 0–320 at y 336–400. Index order must match the
	 * modestep array in OnRelease and the call order in DrawButton, because index i is both drawn
	 * as and mapped to the same mode.
	 */
	Rect[] _menus = new Rect[] { new Rect(0, 336, 80, 400),
			new Rect(80, 336, 160, 400), new Rect(160, 336, 240, 400),
			new Rect(240, 336, 320, 400) };

	/**
	 * Help panel area; a tap here raises the help flag instead of changing mode.
	 */
	Rect _howtoregion = new Rect(16, 56, 304, 104);
	/**
	 * Bonus button; its left/top also anchor the text sprite at +40/+8.
	 */
	Rect _bonusregion = new Rect(8, 120, 152, 160);
	/**
	 * Data list button; its text sprite sits at +32/+8.
	 */
	Rect _datalistregion = new Rect(168, 120, 312, 160);
	/**
	 * Name change button; its text sprite sits at +24/+12.
	 */
	Rect _changenameregion = new Rect(88, 168, 232, 208);
	/**
	 * Button that raises the show-tweet flag; its text sprite sits at +32/+12.
	 */
	Rect _twitterregion = new Rect(176, 288, 304, 328);
	/**
	 * BGM toggle plate, directly above the leftmost tab.
	 */
	Rect _bgmRegion = new Rect(8, 304, 88, 336);
	/**
	 * SE toggle plate, beside the BGM plate.
	 */
	Rect _seRegion = new Rect(96, 304, 176, 336);

	/**
	 * Bitmap digit renderer used for every number in the status bar.
	 */
	BitmapNumber _bmpNum;

	BackFrameParts _frmParts;

	StatusParts _statusParts;
	
	OtherParts _otherParts;
	
	EffectManager _manager;

	/**
	 * Text built once at construction from the player's gold and element damage; it does not
	 * update while the screen stays open.
	 */
	String _tweetText;

	//-------------------------------------------------------------
	public MenuOtherMode(final Gamemode newmode, final Resources resources, final Generaldata data,
			final GameSystemInfo sysinfo) {
		// The base constructor sets _BackColor to white, so this black assignment must come after
		// super.
		super(newmode, resources, data, sysinfo);
		_BackColor = Color.BLACK;

		_backPic = PartsFactory.GetMenuBackGroundPicture(resources);
		_baseMenu = new BaseMenuPlateParts(resources);

		// The digit sheet is decoded once here and reused on every frame.
		_bmpNum = new BitmapNumber(GameSystemInfo.DecordResource(resources,
				R.drawable.systemnumbers));
		_frmParts = new BackFrameParts(resources);
		_statusParts = new StatusParts(resources);
		_otherParts = new OtherParts(resources);

		// Start BGM
		_GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);

		_manager = new EffectManager();
		
		// The text is stored both locally and in the shared game parameters so code outside this
		// screen can read it.
		_tweetText=_baseText.GetTweetText(_GaneralData._playerHoldData._pinfo.GetGold(), _GaneralData._playerHoldData._pinfo.GetElementDamage(999));
		_GaneralData._gameParameter._tweettext = _tweetText;
	}
	//-----------------------------------------------------------------------
	public void Action(final int freamCount) {
		// Refreshing SP each step keeps the gauge and numbers drawn by DrawTopFrm current.
		_GaneralData._playerHoldData._pinfo.UpdateSp();
		// Finished effects are removed before the survivors are advanced, so no removed effect
		// gets an extra step.
		_manager.RemoveEffects();
		_manager.StepupEffects();
		_gameFrm++;
		// Wraps after 99, giving 100 values. Because 100 is a multiple of the 10-frame plate
		// cycle, the blink stays even across the wrap: frame 99 gives pos 1, then frame 0 gives
		// pos 0.
		if (99 < _gameFrm) {
			_gameFrm = 0;
		}
	}

	public void Draw(final Canvas canvas) {
		// A fresh Paint is created each frame and shared by every draw call in this pass.
		Paint draw = new Paint();
		DrawBackTitle(canvas, draw);
		DrawMenu(canvas, draw);
		DrawButton(canvas, draw);
		// Effects are drawn last so they appear above all menu parts.
		_manager.DrawEffects(_GaneralData._playerHoldData, _sysInfo, canvas, draw);
	}

	// <summary>
	// Top status frame (SP, EXP, gold, star, jewel)
	// </summary>
	// <param name="canvas"></param>
	// <param name="draw"></param>
	private void DrawTopFrm(Canvas canvas, Paint draw) {
		FrameBase baseicon = new FrameBase(new Point(0, 0), PartsBase.GetPartsSize(_frmParts.FRM_TOPTITLE), _frmParts.FRM_TOPTITLE);
		baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

		// SP gauge
		int spratio = _GaneralData._playerHoldData._pinfo.SpRatio();
		// Gauge width is a share of 136 px (8*17). For example, spratio 50 gives 136*50/100.0 = 68
		// px. The clamps below keep a ratio above 100 or below 0 inside 0–136.
		int summonwidth = (int) (8 * 17 * spratio / 100.0);
		if (summonwidth > 8 * 17) {
			summonwidth = 8 * 17;
		}
		if (summonwidth < 0) {
			summonwidth = 0;
		}
		
		// The fill is drawn before its frame at x 16 so the frame overlays the fill's edges; the
		// fill starts at x 20, inside the frame.
		FrameBase summmongage = new FrameBase(new Point(20, 8), new Point(summonwidth, 16), _statusParts.GAGE_BLUE);
		summmongage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		FrameBase summmonfrm = new FrameBase(new Point(16, 8), PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
		summmonfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase spico = new FrameBase(new Point(0, 8), PartsBase.GetPartsSize(_statusParts.TEXT_SP), _statusParts.TEXT_SP);
		spico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		// SP values
		_bmpNum.DrawSmallNumber(new Point(104, 8),
				_GaneralData._playerHoldData._pinfo._maxsummonpoint, 0, _sysInfo, canvas,
				draw, true);
		// The current SP at x 64 and the maximum at x 104 are separated by the bar sprite at x 72.
		_bmpNum.DrawSmallNumber(new Point(64, 8),
				_GaneralData._playerHoldData._pinfo._summonpoint, 0, _sysInfo, canvas, draw,
				true);

		FrameBase textvar = new FrameBase(new Point(72, 8),
				PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
		textvar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);

		// Looks up the level-up threshold for the next level (_playerlevel + 1) and divides
		// _lastexp by it, giving a double ratio.
		long nextexp = PlayerInfo.NextLevelUp(_GaneralData._playerHoldData._pinfo._playerlevel + 1L);
		double ratio = (double) _GaneralData._playerHoldData._pinfo._lastexp / nextexp;

		// EXP gauge
		int expwidth = (int) (8 * 17 * (1.0 - ratio));
		if (expwidth > 8 * 17) {
			expwidth = 8 * 17;
		}
		if (expwidth < 0) {
			expwidth = 0;
		}
		FrameBase expgage = new FrameBase(new Point(20, 24), new Point(expwidth, 16), _statusParts.GAGE_BLUE);
		expgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		FrameBase expfrm = new FrameBase(new Point(16, 24), PartsBase.GetPartsSize(_statusParts.GAGE_FRM),
				_statusParts.GAGE_FRM);
		expfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase expico = new FrameBase(new Point(0, 24), PartsBase.GetPartsSize(_statusParts.TEXT_EXP), _statusParts.TEXT_EXP);
		expico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		// The percentage is truncated toward zero by the int cast; unlike the bar width, it is not
		// clamped.
		_bmpNum.DrawSmallNumber(new Point(128, 24), (int) (100 * (1.0 - ratio)), 0,
				_sysInfo, canvas, draw, true);
		
		// Gold
		FrameBase basegold = new FrameBase(new Point(168, 0), PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
		basegold.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		
		// Gold, star and jewel values are all drawn at x 304, to the right of their icons at x
		// 168, one row of 16 px per value.
		_bmpNum.DrawSmallNumber(new Point(304, 0),
				_GaneralData._playerHoldData._pinfo._gold, 0, _sysInfo, canvas, draw, true);

		// Star
		FrameBase basestar = new FrameBase(new Point(168, 16), PartsBase.GetPartsSize(_statusParts.ICON_STAR), _statusParts.ICON_STAR);
		basestar.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		
		_bmpNum.DrawSmallNumber(new Point(304, 16),
				_GaneralData._playerHoldData._pinfo._star, 0, _sysInfo, canvas, draw, true);

		// Jewel
		FrameBase basejewel = new FrameBase(new Point(168, 32), PartsBase.GetPartsSize(_statusParts.ICON_JEWEL), _statusParts.ICON_JEWEL);
		basejewel.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

		_bmpNum.DrawSmallNumber(new Point(304, 32),
				_GaneralData._playerHoldData._pinfo._jewel, 0, _sysInfo, canvas, draw, true);
	}

	private void DrawMenu(Canvas canvas, Paint draw) {
		// The status bar is drawn first so the panels and buttons below it paint over it wherever
		// they overlap.
		DrawTopFrm(canvas, draw);

		// The help panel and its title sprite share the region's top-left corner; the help string
		// is drawn 24 px right and 32 px down inside it.
		FrameBase baseicon = new FrameBase(new Point(_howtoregion.left, _howtoregion.top), PartsBase.GetPartsSize(_frmParts.FRM_BONUSPANEL), _frmParts.FRM_BONUSPANEL);
		baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase basetx = new FrameBase(new Point(_howtoregion.left, _howtoregion.top), PartsBase.GetPartsSize(_otherParts.TEXT_HOWTO), _otherParts.TEXT_HOWTO);
		basetx.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);
		
		DrawUtility.drawText(new Point(_howtoregion.left + 24, _howtoregion.top + 32), 
				_baseText.HELP_HOWTO, Color.BLACK, 12, _sysInfo, canvas);

		FrameBase baseicon1 = new FrameBase(new Point(_bonusregion.left, _bonusregion.top),
				PartsBase.GetPartsSize(_frmParts.FRM_MENUBTN), _frmParts.FRM_MENUBTN);
		baseicon1.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		
		FrameBase basetx1 = new FrameBase(new Point(_bonusregion.left + 40, _bonusregion.top + 8),
				PartsBase.GetPartsSize(_otherParts.TEXT_BONUS), _otherParts.TEXT_BONUS);
		basetx1.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase baseicon2 = new FrameBase(new Point(_datalistregion.left, _datalistregion.top), 
				PartsBase.GetPartsSize(_frmParts.FRM_MENUBTN), _frmParts.FRM_MENUBTN);
		baseicon2.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		
		FrameBase basetx2 = new FrameBase(new Point(_datalistregion.left + 32, _datalistregion.top + 8),
				PartsBase.GetPartsSize(_otherParts.TEXT_DATALIST), _otherParts.TEXT_DATALIST);
		basetx2.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase baseicon3 = new FrameBase(new Point(_changenameregion.left, _changenameregion.top), PartsBase.GetPartsSize(_frmParts.FRM_MENUBTN), _frmParts.FRM_MENUBTN);
		baseicon3.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		
		FrameBase basetx3 = new FrameBase(new Point(_changenameregion.left + 24, _changenameregion.top + 12), PartsBase.GetPartsSize(_otherParts.TEXT_NAMECHANGE), _otherParts.TEXT_NAMECHANGE);
		basetx3.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);

		FrameBase baseicon4 = new FrameBase(new Point(_twitterregion.left, _twitterregion.top), 
				PartsBase.GetPartsSize(_frmParts.FRM_MENUBTN), _frmParts.FRM_MENUBTN);
		baseicon4.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		
		FrameBase basetx4 = new FrameBase(new Point(_twitterregion.left + 32, _twitterregion.top + 12), PartsBase.GetPartsSize(_otherParts.TEXT_TWEET), _otherParts.TEXT_TWEET);
		basetx4.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);		

		Rect drawRect;
		// Alternate plate picture every 5 frames
		int pos = (_gameFrm / 5) % 2;

		// Which array is used depends on the stored BGM flag, so the plate changes on the next
		// frame after a tap toggles the flag.
		if (_GaneralData._playerHoldData._isplayBGM) {
			drawRect = _baseMenu.BGM_PLATE_ON[pos];
		} else {
			drawRect = _baseMenu.BGM_PLATE_OFF[pos];
		}
		// The size comes from the chosen rectangle itself, so the on and off plates may differ in
		// size.
		FrameBase baseicon5 = new FrameBase(new Point(_bgmRegion.left, _bgmRegion.top), PartsBase.GetPartsSize(drawRect), drawRect);
		baseicon5.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);

		pos = (_gameFrm / 5) % 2;
		if (_GaneralData._playerHoldData._isplaySE) {
			drawRect = _baseMenu.SE_PLATE_ON[pos];
		} else {
			drawRect = _baseMenu.SE_PLATE_OFF[pos];
		}
		FrameBase baseicon6 = new FrameBase(new Point(_seRegion.left, _seRegion.top), PartsBase.GetPartsSize(drawRect), drawRect);
		baseicon6.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);

	}

	// <summary>
	// Draw background
	// </summary>
	// <param name="canvas"></param>
	// <param name="draw"></param>
	private void DrawBackTitle(Canvas canvas, Paint draw) {
		// The background's source rectangle supplies both its size and its sprite area, drawn from
		// 0,0.
		FrameBase backGround = new FrameBase(new Point(0, 0), PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE), _backPic.BACK_GROUND_PICTURESIZE);
		backGround.draw(_backPic._bmpUse, _sysInfo, canvas, draw);
	}

	public void DrawButton(Canvas canvas, Paint draw) {
		// Each tab is highlighted when _nowmode equals the mode at the same index in OnRelease's
		// modestep. On this screen that is normally the fourth tab (MenuOther).
		DrawSingleMenu(new Point(_menus[0].left, _menus[0].top),
				_baseMenu.PLATE_TEXT_BATTLE, canvas, draw,
				_nowmode == Gamemode.MenuCreate);
		DrawSingleMenu(new Point(_menus[1].left, _menus[1].top),
				_baseMenu.PLATE_TEXT_BARRACK, canvas, draw,
				_nowmode == Gamemode.MenuFarm);
		DrawSingleMenu(new Point(_menus[2].left, _menus[2].top),
				_baseMenu.PLATE_TEXT_SHOP, canvas, draw,
				_nowmode == Gamemode.MenuArena);
		DrawSingleMenu(new Point(_menus[3].left, _menus[3].top),
				_baseMenu.PLATE_TEXT_OTHER, canvas, draw,
				_nowmode == Gamemode.MenuOther);
	}

	public void DrawSingleMenu(final Point posPoint, final Rect[] title,
			final Canvas canvas, final Paint draw, final boolean isSelect) {
		// Draws one tab: the background plate, then a text sprite, each chosen from a two-entry
		// array where index 1 is the selected look and index 0 the normal one.
		int offset = 0;

		// The size is always read from PLATE_BACK[0] even when entry 1 is drawn, so both plate
		// entries must be the same size; the same holds for title[0] and title[1] below.
		FrameBase backPic = new FrameBase(posPoint,
				PartsBase.GetPartsSize(_baseMenu.PLATE_BACK[0]),
				_baseMenu.PLATE_BACK[isSelect ? 1 : 0]);
		backPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);

		// Selected tabs place their text 16 px below the tab's top instead of 24, so it sits 8 px
		// higher.
		if (isSelect) {
			offset = 16;
		} else {
			offset = 24;
		}
		FrameBase textPic = new FrameBase(new Point(posPoint.x, posPoint.y
				+ offset), PartsBase.GetPartsSize(title[0]), title[isSelect ? 1
				: 0]);
		textPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);
	}
	
	/************************************************
	// <summary>
	// Handle touch release
	// </summary>
	// <param name="action"></param>
	 ************************************************/
	protected void OnRelease(final MotionEvent action) {
		// The raw touch coordinates are converted by _sysInfo into the same coordinate space as
		// the region rectangles before any hit test.
		final Point pt = _sysInfo.GetPosition(action.getX(), action.getY());

		// Parallel to _menus: index i maps tab i to this mode.
		Gamemode[] modestep = new Gamemode[] { Gamemode.MenuCreate,
				Gamemode.MenuFarm, Gamemode.MenuArena, Gamemode.MenuOther };

		for (int ichk = 0; ichk < _menus.length; ichk++) {
			// Tapping the tab of the current screen is ignored, so it does not save or reload this
			// mode.
			if (modestep[ichk] == _nowmode) {
				continue;
			}
			// The loop does not break, and the checks after it still run, so every region
			// containing the point takes effect in one release.
			if (RegionUtility.IsPointInRect(pt, _menus[ichk])) {
				_GaneralData._playerHoldData._playsoundID = 0;
				SetNextMode(modestep[ichk]);
				SetChangeMode(true);

				// Player data is saved through the editor from _sysInfo before leaving for another
				// tab.
				_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
			}
		}
		// Because this check and the later _bonusregion check both match, a bonus tap saves data,
		// resets _playsoundID and requests MenuBonus.
		if (RegionUtility.IsPointInRect(pt, _bonusregion)) {
			SetNextMode(Gamemode.MenuBonus);
			SetChangeMode(true);
			_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
		}
		if (RegionUtility.IsPointInRect(pt, _howtoregion)) {
			_GaneralData._playerHoldData._playsoundID = 0;
			SetMoreHelp(true);
		}
		
		
		if (RegionUtility.IsPointInRect(pt, _bonusregion)) {
			_GaneralData._playerHoldData._playsoundID = 0;
			SetNextMode(Gamemode.MenuBonus);
			SetChangeMode(true);
		}
		if (RegionUtility.IsPointInRect(pt, _datalistregion)) {
			_GaneralData._playerHoldData._playsoundID = 0;
			SetNextMode(Gamemode.MenuDataList);
			SetChangeMode(true);
		}

		// Flips the stored BGM flag and applies it at once: it starts track 0 when turning on and
		// stops sound when turning off.
		if (RegionUtility.IsPointInRect(pt, _bgmRegion)) {
			_GaneralData._playerHoldData._isplayBGM = !_GaneralData._playerHoldData._isplayBGM;
			if (_GaneralData._playerHoldData._isplayBGM) {
				_GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);
			} else {
				_GaneralData._SoundBox.StopSound();
			}
		}
		// Only the flag is flipped here; no sound call is made.
		if (RegionUtility.IsPointInRect(pt, _seRegion)) {
			_GaneralData._playerHoldData._isplaySE = !_GaneralData._playerHoldData._isplaySE;
		}

		// Raises the show-tweet flag only; the mode stays the same.
		if (RegionUtility.IsPointInRect(pt, _twitterregion)) {
			SetShowTweet(true);
		}
		if (RegionUtility.IsPointInRect(pt, _changenameregion)) {
			_GaneralData._playerHoldData._playsoundID = 0;
			SetNextMode(Gamemode.MenuNameChange);
			SetChangeMode(true);
		}
	}
}
