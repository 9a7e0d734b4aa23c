/*
 * Runs a menu screen that lists stage characters in a paged grid of ten cells and opens a detail
 * overlay for a tapped one. Action advances the SP value, the effects and the switch counters once
 * per frame. Draw paints, in order, the background, the status header, the grid or overlay, the
 * bottom plates and the effects. OnRelease turns touches into page changes, an overlay selection
 * or a mode change. Touch handling only calls SetNext on _page, _modeflow and _selectStageID; the
 * drawing code reads _nowNum after CheckAction has run for each of them.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Data.PlayerInfo;
import Data.SingleEnemydata;

import Effect.EffectManager;

import Factory.EnemyFactory;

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
import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

public class CharDataMode  extends ModeBase{
	/**
	 * Four 80-pixel plates along the bottom strip (y 336 to 400); OnRelease hit-tests only index
	 * 0, the back plate.
	 */
	Rect[] _menus = new Rect[]{
			new Rect(0 , 336 , 80 , 400),
			new Rect(80 , 336 , 160 , 400),
			new Rect(160 , 336 , 240 , 400),
			new Rect(240 , 336 , 320 , 400)
	};
	/**
	 * Frame counter that Action wraps from 99 back to 0, so it stays in 0..99.
	 */
	int _gameFrm;
	
	/**
	 * Ten 64x64 grid cells in two rows of five; cell ichk shows stage list entry page*10+ichk, so
	 * the count of ten must match the 10 used for page offsets and _maxpage.
	 */
	Rect[] _singleCharRect = new Rect[]{
			new Rect(0 , 72 , 64 , 136),
			new Rect(64 , 72 , 128 , 136),
			new Rect(128 , 72 , 192 , 136),
			new Rect(192 , 72 , 256 , 136),
			new Rect(256 , 72 , 320 , 136),
			
			new Rect(0 , 136 , 64 , 200),
			new Rect(64 , 136 , 128 , 200),
			new Rect(128 , 136 , 192 , 200),
			new Rect(192 , 136 , 256 , 200),
			new Rect(256 , 136 , 320 , 200)
	};
	
	/**
	 * Touch areas for the next and previous arrows, drawn at these rectangles' top-left corners.
	 */
	Rect _rectNext = new Rect(240,216,320,248);
	Rect _rectPrev = new Rect(0,216,80,248);
	/**
	 * Touch area of the all-clear button, matching the panel drawn at (88,252); it only reacts
	 * while _isAllClear is set.
	 */
	Rect _allclear = new Rect(88,252,232,292);
	/**
	 * Zero-based index of the shown page, from 0 to _maxpage.
	 */
	SwitchNumber _page = new SwitchNumber(0);
	/**
	 * Zero-based last page, (length-1)/10: 25 stages give 2 (three pages), 10 give 0, and an empty
	 * list gives (0-1)/10 = 0 because Java division truncates toward zero.
	 */
	int _maxpage = 0;
	boolean _isAllClear = false;
	
	/**
	 * 0 while browsing the grid, 1 while the detail overlay is open.
	 */
	SwitchNumber _modeflow = new SwitchNumber(0);
	/**
	 * Stage id shown in the overlay; only set together with _modeflow moving to 1.
	 */
	SwitchNumber _selectStageID = new SwitchNumber();
	
	StageBackGround _backPic;
	BaseMenuPlateParts _baseMenu;
	BitmapNumber _bmpNum;
	BackFrameParts _frmParts;
	StatusParts _statusParts;
	LottelyCharParts _charParts;
	OtherParts _otherParts;
	CreateMenuParts _createparts;
	EffectManager _manager;
	int[] _stageList;
	
	/**
	 * Loads every parts sheet once and starts BGM 0 according to the player's BGM flag. The stage
	 * list, page count and all-clear flag are computed here only, so the screen keeps these values
	 * while it lives.
	 */
	public CharDataMode(Gamemode gamemode, Resources r, Generaldata data, GameSystemInfo sysinfo) {
		super(gamemode, r, data, sysinfo);
		
		_BackColor = Color.BLACK;
		
		_backPic = PartsFactory.GetMenuBackGroundPicture(r);
		_baseMenu = new BaseMenuPlateParts(r);
		_bmpNum = new BitmapNumber(GameSystemInfo.DecordResource(r, R.drawable.systemnumbers));
		_frmParts = new BackFrameParts(r);
		_statusParts = new StatusParts(r);
		_charParts = new LottelyCharParts(r);
		_otherParts = new OtherParts(r);
		_createparts = new CreateMenuParts(r);
		
		_GaneralData._SoundBox.BgmPlay(0 , _GaneralData._playerHoldData._isplayBGM);
		
		_manager = new EffectManager();
		_stageList = _GaneralData._playerHoldData._rec.GetAllStageCnt();
		_maxpage = (_stageList.length-1) /10;
		_isAllClear = _GaneralData._playerHoldData._rec.IsAllClear();
	}

	@Override
	public void Action(int freamCount) {
		// Removes finished effects before stepping the rest, so stepping only touches live ones.
		_GaneralData._playerHoldData._pinfo.UpdateSp();
		_manager.RemoveEffects();
		_manager.StepupEffects();
		
		//選択先の設定
		_modeflow.CheckAction();
		_selectStageID.CheckAction();
		
		// Wrap keeps the counter in 0..99.
		_gameFrm ++;
		if( 99 < _gameFrm){ _gameFrm = 0;}
	}

	@Override
	public void Draw(Canvas canvas) {
		// One Paint is shared by all parts drawn this frame. Order matters: the effects come last
		// so they sit above the menu, and the bottom plates are drawn after DrawMenu, so they stay
		// above the overlay's blackout.
		Paint draw = new  Paint();

		DrawBackTitle(canvas,draw);
		DrawMenu(canvas,draw);
		DrawButton(canvas,draw);
		_manager.DrawEffects(_GaneralData._playerHoldData, _sysInfo, canvas, draw);
	}
	
	//トップのフレームを描画
	private void DrawTopFrm(Canvas canvas,Paint draw)
	{
		// Header frame goes first so the gauges, icons and numbers drawn below land on top of it.
		FrameBase baseicon = new FrameBase(new Point(0,0), PartsBase.GetPartsSize(_frmParts.FRM_TOPTITLE), _frmParts.FRM_TOPTITLE);
		baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		
		//SPゲージを描画
		{
			int spratio = _GaneralData._playerHoldData._pinfo.SpRatio();
			
			//ゲージを描画
			int summonwidth =  (int)(136.0 * spratio / 100.0); 
			if(136 < summonwidth){summonwidth = 136;}
			if(summonwidth<0){summonwidth = 0;}
			FrameBase summmongage = new FrameBase(new Point(20,8), new Point(summonwidth, 16) ,_statusParts.GAGE_BLUE);
			summmongage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			
			//ゲージのフレームを描画
			FrameBase summmonfrm = new FrameBase(new Point(16,8), PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
			summmonfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		
			//アイコンを描画
			FrameBase spico = new FrameBase(new Point(0,8), PartsBase.GetPartsSize(_statusParts.TEXT_SP), _statusParts.TEXT_SP);
			spico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			
			// The max goes at x104 and the current value at x64, with the bar glyph at x72 between
			// them.
			_bmpNum.DrawSmallNumber(new Point(104,8), _GaneralData._playerHoldData._pinfo._maxsummonpoint, 0, _sysInfo, canvas, draw, true);
			_bmpNum.DrawSmallNumber(new Point(64,8), _GaneralData._playerHoldData._pinfo._summonpoint, 0, _sysInfo, canvas, draw, true);

			FrameBase textvar = new FrameBase(new Point(72,8), PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
			textvar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
			
		}
		
		//経験値を描画
		{
			// The gauge fills with 1 minus _lastexp over the requirement for level+1. For example,
			// 300 over 1000 gives rate 0.3, width (int)95.2 = 95 and the number 70; the clamps
			// keep the width in 0..136 when rate leaves 0..1.
			long next = PlayerInfo.NextLevelUp(_GaneralData._playerHoldData._pinfo._playerlevel + 1L);
			double rate = _GaneralData._playerHoldData._pinfo._lastexp / (double)next;

			//ゲージを描画
			int expwidth = (int)(136.0* (1.0 - rate)); 
			if(136 < expwidth){expwidth = 136;}
			if(expwidth<0){expwidth = 0;}
			FrameBase expgage = new FrameBase(new Point(20,24), new Point(expwidth, 16) ,_statusParts.GAGE_BLUE);
			expgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			
			//ゲージのフレームを描画
			FrameBase expfrm = new FrameBase(new Point(16,24), PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
			expfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			
			//アイコンを描画
			FrameBase expico = new FrameBase(new Point(0,24), PartsBase.GetPartsSize(_statusParts.TEXT_EXP), _statusParts.TEXT_EXP);
			expico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			
			// The shown percentage is derived from the same rate but not clamped, unlike the bar
			// width.
			_bmpNum.DrawSmallNumber(new Point(128,24), (int)((1.0-rate)*100.0), 0, _sysInfo, canvas, draw, true);
		}
			
			//ゴールドを描画
			{//アイコン
				// Gold, star and jewel rows share x168 for the icon and x304 for the number,
				// stepping down 16 pixels each.
				FrameBase basegold = new FrameBase(new Point(168,0), PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
				basegold.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				_bmpNum.DrawSmallNumber(new Point(304,0), _GaneralData._playerHoldData._pinfo._gold, 0, _sysInfo, canvas, draw, true);
			}
			//スターを描画
			{//アイコン
				FrameBase basestar = new FrameBase(new Point(168,16), PartsBase.GetPartsSize(_statusParts.ICON_STAR), _statusParts.ICON_STAR);
				basestar.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				_bmpNum.DrawSmallNumber(new Point(304,16), _GaneralData._playerHoldData._pinfo._star, 0, _sysInfo, canvas, draw, true);
			}
			//宝石を描画
			{//アイコン
				FrameBase basejewel = new FrameBase(new Point(168,32), PartsBase.GetPartsSize(_statusParts.ICON_JEWEL), _statusParts.ICON_JEWEL);
				basejewel.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				_bmpNum.DrawSmallNumber(new Point(304,32), _GaneralData._playerHoldData._pinfo._jewel, 0, _sysInfo, canvas, draw, true);
			}
	}
	
	
	/**
	 * Draws the header, the grid, the arrows, the help, the page counter, the all-clear button and
	 * the completion ratio, then the overlay when _modeflow is 1.
	 */
	private void DrawMenu(Canvas canvas,Paint draw)
	{
		DrawTopFrm(canvas,draw);
		
		//ページ移動
		_page.CheckAction();
		
		//メニューを描画
		int ichk;
		
		for(ichk = 0 ;ichk < _singleCharRect.length ; ichk ++)
		{
			Point ptStart = new Point(_singleCharRect[ichk].left,_singleCharRect[ichk].top);
			
			// The first list index of this page; e.g. page 2, cell 3 reads entry 23.
			int pageoffset = _page._nowNum * 10;
			// The last page may be partial; cells past the list end draw nothing.
			if(pageoffset + ichk < _stageList.length){
				int stageid = _stageList[pageoffset + ichk];
				
				// An entry of -1 draws a panel with the secret picture and cannot be selected in
				// OnRelease.
				if(stageid != -1){
					int killlevel =  _GaneralData._playerHoldData._rec.GetKillLevel(stageid);
					
					//背景を描画
					Rect rectBack = _frmParts.FRM_BIGPANEL[3];
					// Kill level 1 uses panel 2 and level 2 uses panel 1; any other value keeps
					// panel 3.
					if(killlevel == 1){rectBack = _frmParts.FRM_BIGPANEL[2];}
					if(killlevel == 2){rectBack = _frmParts.FRM_BIGPANEL[1];}
					
					FrameBase baseBack = new FrameBase(ptStart, PartsBase.GetPartsSize(rectBack) ,rectBack);
					baseBack.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
					
					//キャラを描画
	
					Rect rectcharPic = _charParts.GetCharPic(EnemyFactory.EnemyStageId(stageid));
					FrameBase baseText= new FrameBase(new Point(ptStart.x + 12,ptStart.y), _charParts.GetCharDrawSize(), rectcharPic);
					baseText.draw(_charParts._bmpUse, _sysInfo, canvas, draw);
					
					
					//ステージのマーク
					Rect rect;
					// Category comes from the thousands digit: ids 0 to 999 get the main mark,
					// 2000 to 2999 daily, and anything else (e.g. 1500 or 3000) free.
					if(stageid / 1000 == 0 )rect = _createparts.TEXT_MAIN;
					else rect = _createparts.TEXT_FREE;
					if(stageid/ 1000 == 2 )rect = _createparts.TEXT_DAILY;
					FrameBase baseico = new FrameBase(new Point(ptStart.x + 8,ptStart.y + 40), PartsBase.GetPartsSize(rect),rect);
					baseico.draw(_createparts._bmpUse, _sysInfo, canvas, draw);
				}else{
					//番号不明の場合のキャラ
					
					//背景を描画
					Rect rectBack = _frmParts.FRM_BIGPANEL[3];
					
					FrameBase baseBack = new FrameBase(ptStart, PartsBase.GetPartsSize(rectBack) ,rectBack);
					baseBack.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
					
					//キャラを描画
	
					Rect rectcharPic = _charParts.GetSecret();
					FrameBase baseText= new FrameBase(new Point(ptStart.x + 12,ptStart.y), _charParts.GetCharDrawSize(), rectcharPic);
					baseText.draw(_charParts._bmpUse, _sysInfo, canvas, draw);
				}
			}
		}
		
		//次へ戻る
		{
			FrameBase baseprev = new FrameBase(new Point(_rectPrev.left ,_rectPrev.top),PartsBase.GetPartsSize( _assistParts.ICON_PREV), _assistParts.ICON_PREV);
			baseprev.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
			
			FrameBase basenext = new FrameBase(new Point(_rectNext.left ,_rectNext.top),PartsBase.GetPartsSize( _assistParts.ICON_NEXT), _assistParts.ICON_NEXT);
			basenext.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
			
		}
		
		//ヘルプテキスト
		{
			FrameBase basehelp = new FrameBase(new Point(0, 296), PartsBase.GetPartsSize(_frmParts.FRM_HELP), _frmParts.FRM_HELP);
			basehelp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			
			DrawUtility.drawText(new Point(20 , 312), 
					_baseText.HELP_DATA, Color.BLACK, 12, _sysInfo, canvas);
		}
		
		//ページテキスト
		{
			Point ptDraw = new Point(88,208);
			
			FrameBase basehelp = new FrameBase(ptDraw, PartsBase.GetPartsSize(_frmParts.FRM_MENUBTN), _frmParts.FRM_MENUBTN);
			basehelp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			{
				FrameBase txpage = new FrameBase(new Point(ptDraw.x + 8,ptDraw.y + 12), PartsBase.GetPartsSize(_assistParts.TEXT_PAGE), _assistParts.TEXT_PAGE);
				txpage.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
				
				FrameBase txbar = new FrameBase(new Point(ptDraw.x + 80,ptDraw.y + 12), PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
				txbar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
				
				// Both numbers are shown one-based, e.g. page index 0 of _maxpage 2 reads 1 / 3.
				_bmpNum.DrawSmallNumber(new Point(ptDraw.x + 112,ptDraw.y + 12), _maxpage + 1 , 0, _sysInfo, canvas, draw, true);
				_bmpNum.DrawSmallNumber(new Point(ptDraw.x + 72,ptDraw.y + 12), _page._nowNum+1 , 0, _sysInfo, canvas, draw, true);
			}
		}
		
		//全クリアボタン
		
		if(_isAllClear)
		{
			// Same position and panel as the _allclear touch area.
			Point ptDraw = new Point(88,252);
			FrameBase basehelp = new FrameBase(ptDraw, PartsBase.GetPartsSize(_frmParts.FRM_MENUBTN), _frmParts.FRM_MENUBTN);
			basehelp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			{
				FrameBase txbar = new FrameBase(new Point(ptDraw.x + 32,ptDraw.y + 12), PartsBase.GetPartsSize(_otherParts.TEXT_ALLCLEAR), _otherParts.TEXT_ALLCLEAR);
				txbar.draw(_otherParts._bmpUse, _sysInfo, canvas, draw);
			}
		}
		
		//ステージ達成率
		{
			Point ptDraw = new Point(272,252);
			FrameBase basehelp = new FrameBase(ptDraw, PartsBase.GetPartsSize(_frmParts.FRM_SMALLPANEL[3]), _frmParts.FRM_SMALLPANEL[3]);
			basehelp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			{
				_bmpNum.DrawSmallNumber(new Point(ptDraw.x + 24,ptDraw.y + 8), _GaneralData._playerHoldData._rec.GetStageRatio(), 0, _sysInfo, canvas, draw, true);
				FrameBase baseper = new FrameBase(new Point(ptDraw.x + 24,ptDraw.y + 24), PartsBase.GetPartsSize(_statusParts.TEXT_PARCENT), _statusParts.TEXT_PARCENT);
				baseper.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			}
		}
		
		
		// The overlay draws over a darkened screen, while the grid underneath is still painted
		// every frame.
		if(_modeflow._nowNum == 1){
			//画面を暗くする
			DrawBlackOut(canvas);
			
			int stageid = _selectStageID._nowNum;
			// OnRelease never selects -1, so this check only guards the initial value.
			if(stageid != -1){
				
				//キャラ画面
				Point ptDraw = new Point(128,72);
				// The enemy data is rebuilt from the stage id on every frame the overlay is open;
				// the picture and name use the built enemy's id rather than the stage id.
				SingleEnemydata enemy = new SingleEnemydata(0);
				EnemyFactory.CreateEnemyData(enemy, stageid, false);
				int killlevel =  _GaneralData._playerHoldData._rec.GetKillLevel(stageid);
				
				//背景を描画
				Rect rectBack = _frmParts.FRM_BIGPANEL[3];
				if(killlevel == 1){rectBack = _frmParts.FRM_BIGPANEL[2];}
				if(killlevel == 2){rectBack = _frmParts.FRM_BIGPANEL[1];}
				
				FrameBase baseBack = new FrameBase(ptDraw, PartsBase.GetPartsSize(rectBack) ,rectBack);
				baseBack.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
				
				//キャラを描画
				
				Rect rectcharPic = _charParts.GetCharPic(EnemyFactory.EnemyStageId(enemy._enemyId));
				FrameBase baseText= new FrameBase(new Point(ptDraw.x + 12,ptDraw.y + 12), _charParts.GetCharDrawSize(), rectcharPic);
				baseText.draw(_charParts._bmpUse, _sysInfo, canvas, draw);
			
				//説明窓
				//枠描画
				Point ptParam = new Point(16,144);
				FrameBase baseBonus = new FrameBase(ptParam, PartsBase.GetPartsSize(_frmParts.FRM_BONUSPANEL) ,_frmParts.FRM_BONUSPANEL);
				baseBonus.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
				
				DrawUtility.drawText(new Point(ptParam.x+16 , ptParam.y+20), 
						_baseText.GetCharName(EnemyFactory.EnemyStageId(enemy._enemyId)), Color.BLACK, 12, _sysInfo, canvas);
				
				//ライフ　と　特効を描画
				FrameBase baselife = new FrameBase(new Point(ptParam.x+16 , ptParam.y+24), PartsBase.GetPartsSize(_statusParts.TEXT_LIFEICO) ,_statusParts.TEXT_LIFEICO);
				baselife.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				_bmpNum.DrawSmallNumber(new Point(ptParam.x+152,ptParam.y+24), enemy._maxlifepoint, 0, _sysInfo, canvas, draw, true);
				
				FrameBase icoWeak = new FrameBase(new Point(ptParam.x+176 , ptParam.y+24), PartsBase.GetPartsSize(_statusParts.TEXT_WEAKICO) ,_statusParts.TEXT_WEAKICO);
				icoWeak.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				
				// Weak-element icons go left to right from x+224 in 16-pixel steps; -1 slots are
				// skipped without advancing, so the icons leave no gaps.
				int elmx = ptParam.x+224;
				for(ichk = 0 ;ichk < enemy._weakelement.length ; ichk ++){
					
					if(enemy._weakelement[ichk] != -1){
						
						Rect elmRect = _statusParts.GetElementIcon(enemy._weakelement[ichk]);
						FrameBase icoem = new FrameBase(new Point(elmx,ptParam.y+24), PartsBase.GetPartsSize(elmRect), elmRect);
						icoem.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
						
						elmx += 16;
					}
				}
				
				FrameBase icokill = new FrameBase(new Point(ptParam.x+152,ptParam.y+8), PartsBase.GetPartsSize(_statusParts.TEXT_KILLCOUNT), _statusParts.TEXT_KILLCOUNT);
				icokill.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				_bmpNum.DrawSmallNumber(new Point(ptParam.x+264,ptParam.y+8), _GaneralData._playerHoldData._rec.GetKillCount(stageid), 0, _sysInfo, canvas, draw, true);
				
			}
		}
	}	
	
	
	private void DrawBackTitle(Canvas canvas,Paint draw)
	{
		//背景
		FrameBase backGround = new  FrameBase(new Point( 0 ,0),PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE),_backPic.BACK_GROUND_PICTURESIZE);
		
		backGround.draw(_backPic._bmpUse,_sysInfo,canvas,draw);
		
	}
	
	
	/**
	 * A plate counts as selected when the current mode matches it; only the first plate carries
	 * text, and the other three use the empty text.
	 */
	public void DrawButton(Canvas canvas,Paint draw)
	{
		DrawSingleMenu(new Point(_menus[0].left,_menus[0].top) , _baseMenu.PLATE_TEXT_BACK, canvas, draw, _nowmode == Gamemode.MenuCreate);
		DrawSingleMenu(new Point(_menus[1].left,_menus[1].top) , _baseMenu.PLATE_TEXT_EMPTY, canvas, draw, _nowmode == Gamemode.MenuFarm);
		DrawSingleMenu(new Point(_menus[2].left,_menus[2].top) , _baseMenu.PLATE_TEXT_EMPTY, canvas, draw, _nowmode == Gamemode.MenuArena);
		DrawSingleMenu(new Point(_menus[3].left,_menus[3].top) , _baseMenu.PLATE_TEXT_EMPTY, canvas, draw, _nowmode == Gamemode.MenuOther);
	}
	
	
	/**
	 * The plate and text sizes are always taken from index 0 while the image comes from index 1
	 * when selected, so both variants must have the same size. Selected text sits at offset 16
	 * instead of 24.
	 */
	public void DrawSingleMenu(Point posPoint , Rect[] title,Canvas canvas,Paint draw , boolean isSelect)
	{
		//プレートを描画
		{
			FrameBase backPic = new FrameBase(posPoint ,PartsBase.GetPartsSize(_baseMenu.PLATE_BACK[0]),_baseMenu.PLATE_BACK[isSelect ? 1 : 0]);
			backPic.draw(_baseMenu._bmpUse,_sysInfo,canvas,draw);
		}
			{
			//選択状態によって文字の位置が変わる
			int offset=24;
			if(isSelect)offset = 16;
			
			FrameBase textPic = new FrameBase(new Point(posPoint.x ,posPoint.y + offset), PartsBase.GetPartsSize(title[0]), title[isSelect ? 1 : 0]);
			textPic.draw(_baseMenu._bmpUse,_sysInfo,canvas,draw);
		}
		
		
		
	}
	
	
	@Override
	protected void OnRelease(MotionEvent action)
	{
		// Converts the raw touch position into the layout coordinates used by every rectangle
		// here.
		Point pt = _sysInfo.GetPosition( action.getX(), action.getY());
		
		// The back plate leads to MenuOther, and it is ignored when the current mode already is
		// MenuOther.
		Gamemode[] modestep = new Gamemode[]{
				Gamemode.MenuOther
		};
		
		// While browsing, each area is tested independently and only on release; while the overlay
		// is open, any release anywhere closes it.
		if(_modeflow._nowNum == 0){
			if(modestep[0] != _nowmode && RegionUtility.IsPointInRect(pt, _menus[0]))
				{
					_GaneralData._playerHoldData._playsoundID = 0;
					this.SetNextMode(modestep[0]);
					this.SetChangeMode(true);
					
					// Saves player data before leaving, so the next mode starts from stored state.
					_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
					
				}
			
			//次へ
			if( RegionUtility.IsPointInRect( pt ,_rectNext )  ){
				_GaneralData._playerHoldData._playsoundID = 0;
				int nextpage = _page._nowNum;
				nextpage++;
				// Paging wraps: with _maxpage 2, next from page 2 goes to 0, and previous from 0
				// goes to 2.
				if(_maxpage < nextpage){nextpage = 0;}
				_page.SetNext(nextpage);
			}
			
			//戻る
			if(  RegionUtility.IsPointInRect( pt ,_rectPrev )  ){
				_GaneralData._playerHoldData._playsoundID = 0;
				int nextpage = _page._nowNum;
				nextpage--;
				if(nextpage<0){nextpage = _maxpage;}
				_page.SetNext(nextpage);
			}
			
			//全クリア画面へ
			if( _isAllClear &&  RegionUtility.IsPointInRect( pt ,_allclear )  ){
				_GaneralData._playerHoldData._playsoundID = 0;
				this.SetNextMode(Gamemode.MenuAllClear);
				this.SetChangeMode(true);
				
				// The all-clear transition saves data the same way as the back plate.
				_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
				
			}
			
			//選択
			for(int ichk = 0 ;ichk < _singleCharRect.length ; ichk ++)
			{
				// The cells do not overlap, so at most one cell matches a touch.
				if(RegionUtility.IsPointInRect(pt, _singleCharRect[ichk]))
				{
					_GaneralData._playerHoldData._playsoundID = 0;
					int pageoffset = _page._nowNum * 10;
					if(pageoffset + ichk < _stageList.length){
						int stageid = _stageList[pageoffset + ichk];
						if(stageid != -1){
							// Opening the overlay sets both switches; the selected id is taken
							// from the page shown at the moment of the touch.
							_modeflow.SetNext(1);
							_selectStageID.SetNext(stageid);
						}
					}
				}
			}
		}else{
			// Any release while the overlay is open returns to the grid; the touch position is not
			// checked.
			_GaneralData._playerHoldData._playsoundID = 0;
			_modeflow.SetNext(0);
		}
	}
	
}
