/*
 * Runs the battle menu screen: touch releases only record intent in fields (attack tap,
 * special-attack tap, chosen enemy slot), and Action consumes those flags once per frame to
 * resolve hits against the selected enemy, grant gold, stars, experience or jewels, queue effects
 * and save periodically. Draw then updates the enemy list and paints the background, the status
 * gauges, the selected-enemy panel, the five enemy slots, the four menu buttons and finally the
 * effects on top. All game state lives in _GaneralData._playerHoldData, which this class reads and
 * mutates. The counter _gameFrm cycles 0..99 in Action and drives every blinking or bobbing
 * element during drawing.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Data.PlayerInfo;
import Data.SingleEnemydata;

import Effect.EffectAttack;
import Effect.EffectLevelUp;
import Effect.EffectManager;
import Effect.Effect_Search;

import Factory.EnemyFactory;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BackFrameParts;
import CyleNor.BaseMenuPlateParts;
import CyleNor.BattleeffectParts;
import CyleNor.CreateMenuParts;
import CyleNor.LottelyCharParts;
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
/// バトル画面。
/// </summary>
public class MenuBattleMode extends ModeBase {

	/**
	 * The menu buttons form one row starting at y 336, each 80 px wide and 64 px tall, so the four
	 * buttons span x 0..320.
	 */
	static final int BUTTON_TOP = 336;
	static final int BUTTON_WIDTH = 80;
	/**
	 * Index i covers x 80*i..80*(i+1), so index 2 is 160..240. The order must match modestep in
	 * OnRelease and the call order in DrawButton.
	 */
	Rect[] _menus = {
			new Rect(BUTTON_WIDTH * 0, BUTTON_TOP, BUTTON_WIDTH * 1, BUTTON_TOP + 64),
			new Rect(BUTTON_WIDTH * 1, BUTTON_TOP, BUTTON_WIDTH * 2, BUTTON_TOP + 64),
			new Rect(BUTTON_WIDTH * 2, BUTTON_TOP, BUTTON_WIDTH * 3, BUTTON_TOP + 64),
			new Rect(BUTTON_WIDTH * 3, BUTTON_TOP, BUTTON_WIDTH * 4, BUTTON_TOP + 64),
			};

	/**
	 * Five 64x64 slots on the row y 264..328. The slot index is used directly as the index into
	 * _enemydata, both for touch selection and in the drawing loop, so that array needs at least
	 * five entries.
	 */
	Rect[] _enemiesrect = {
			new Rect(0, 264, 64, 328),
			new Rect(64, 264, 128, 328),
			new Rect(128, 264, 192, 328),
			new Rect(192, 264, 256, 328),
			new Rect(256, 264, 320, 328)
	};
	/**
	 * Overlaps _spattackregion on y 128..136 for x 16..80. OnRelease tests the special region
	 * first, so taps there never count as attacks.
	 */
	Rect _attackregion = new Rect(0, 128, 320, 248);
	Rect _spattackregion = new Rect(16, 104, 80,136);
	/**
	 * -1 means no pending selection. OnRelease stores a tapped slot here, and Action copies it
	 * into _selectingEnemyIndex at the start of the next frame.
	 */
	int _nextSelectEnemyIndex = -1;

	/**
	 * Wraps 0..99 in Action. Drawing divides it by 3 or 5 and takes the result mod 2 to toggle
	 * images.
	 */
	int _gameFrm;

	/**
	 * Counts resolved taps in the battle area; once it exceeds 50 (the 51st tap), the data is
	 * saved and the count restarts.
	 */
	int _clickcnt = 0;
	/**
	 * Set by OnRelease and always cleared by Action, so each tap yields at most one attack or
	 * search.
	 */
	boolean _isAttack = false;
	boolean _isPushSP = false;
	StageBackGround _backPic;
	BaseMenuPlateParts _baseMenu;
	BitmapNumber _bmpNum;
	BackFrameParts _frmParts;
	StatusParts _statusParts;
	CreateMenuParts _createParts;
	OtherParts _otherParts;
	LottelyCharParts _charparts;
	BattleeffectParts _battleeffect;
	/**
	 * Owns the queued attack, search and level-up effects; its effect count also throttles attacks
	 * in Action.
	 */
	EffectManager _manager;

	public MenuBattleMode(
			Gamemode gamemode,
			Resources resources,
			Generaldata data,
			GameSystemInfo sysinfo) {
		super(gamemode, resources, data, sysinfo);

		_BackColor = Color.BLACK;
		_backPic = PartsFactory.GetMenuBackGroundPicture(resources);
		_baseMenu = new BaseMenuPlateParts(resources);
		// The number bitmap is shared by this screen's status numbers and by the effects created
		// in Action.
		_bmpNum = new BitmapNumber(GameSystemInfo.DecordResource(resources,R.drawable.systemnumbers));
		_frmParts = new BackFrameParts(resources);
		_statusParts = new StatusParts(resources);
		_createParts = new CreateMenuParts(resources);
		_otherParts = new OtherParts(resources);
		_charparts = new LottelyCharParts(resources);
		_battleeffect = new BattleeffectParts(resources);

		//バトル画面のBGM 0
		_GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);
		//エフェクトを読み込み
		_manager = new EffectManager();
	}

	/// <summary>
	/// パーツの選択等の操作を行います。
	/// </summary>
	public void Action(int freamCount) {
		//いらないエフェクト削除
		_manager.RemoveEffects();
		// Finished effects are removed and the rest stepped before GetEffectNum is read below, so
		// the throttle sees the current count.
		_manager.StepupEffects();

		//sound
		_manager.SetSound(_GaneralData._playerHoldData);

		//条件等を更新
		_GaneralData._playerHoldData._pinfo.UpdateSp();
		// Applying the pending slot before the attack block means an attack resolved this frame
		// hits the newly selected enemy.
		if(_nextSelectEnemyIndex != -1){
			_GaneralData._playerHoldData._selectingEnemyIndex = _nextSelectEnemyIndex;
			_nextSelectEnemyIndex = -1;
		}

		//バトル
		if (_manager.GetEffectNum() < 20) {
			// Attacks resolve only while fewer than 20 effects are queued; otherwise the else
			// branch discards the tap.
			if (_isAttack) {
				_clickcnt++;
				//攻撃
				SingleEnemydata enemy = _GaneralData._playerHoldData._enemydata[_GaneralData._playerHoldData._selectingEnemyIndex];
				//敵生存時
				if (!enemy.IsDead()) {
					//クリック時にカウントする。
					_GaneralData._playerHoldData._pinfo.CountSP();

					// While a special attack is active (_spAttack != -1), a fourth hit of that
					// element is added after the three weakness hits.
					int add = 0;
					//特殊攻撃中時
					if (_GaneralData._playerHoldData._pinfo._spAttack != -1) {
						add = 1;
					}
					//敵に弱点属性の3回攻撃
					long _totaldmg = 0;
					// Filled by index from _weakelement, so that array is expected to hold at most
					// three entries. With fewer, the unused leading slots stay 0 damage.
					long[] _damage = new long[3 + add];
					int[] dmgelement = new int[3 + add];
					for (int ichk = 0; ichk < enemy._weakelement.length; ++ichk) {
						_damage[ichk] = _GaneralData._playerHoldData._pinfo.GetElementDamage(
								enemy._weakelement[ichk]);

						dmgelement[ichk] = enemy._weakelement[ichk];
						// All hits are summed and applied in one Damage call; for example, hits of
						// 100, 200 and 300 plus a special hit of 50 deal 650.
						_totaldmg += _damage[ichk];
					}
					//特殊攻撃時
					if (add == 1) {
						_damage[3] = _GaneralData._playerHoldData._pinfo.GetElementDamage(_GaneralData._playerHoldData._pinfo._spAttack);
						_totaldmg += _damage[3];
						dmgelement[3] = _GaneralData._playerHoldData._pinfo._spAttack;
					}

					// IsDead is checked after this call, so the hit that kills the enemy is the
					// one that earns the stars and experience.
					enemy.Damage(_totaldmg);
					//敵死亡時星を取得
					long star = 0;
					if (enemy.IsDead()) {
						// Stars scale with max life: 25000 gives 25000/10000+1 = 3. The cap of
						// 100000 is reached once max life is at least 999,990,000.
						star = enemy._maxlifepoint / 10000 + 1;
						if(100000 < star){
							star = 100000;
						}
					}

					//経験値を入手
					int exp = 0;
					if (enemy.IsDead()) {
						// Experience is granted only on the killing hit, while gold below is
						// granted on every hit.
						exp = EnemyFactory.GetExp(enemy._enemyId);
					}

					//攻撃時ゴールドを入手
					long gold = _GaneralData._playerHoldData._pinfo.GetGold();
					// AddStar and AddExp are still called with 0 when the enemy survived.
					_GaneralData._playerHoldData._pinfo.AddGold(gold);
					_GaneralData._playerHoldData._pinfo.AddStar(star);
					// The returned value is used as the number of levels gained.
					long lv = _GaneralData._playerHoldData._pinfo.AddExp(exp);
					//攻撃時に攻撃エフェクトを描画
					_manager.AddEffect(new EffectAttack(_battleeffect, _bmpNum, _charparts
							, EnemyFactory.EnemyStageId(enemy._enemyId), _damage, dmgelement, enemy.IsDead(), gold, star, 0));

					// LevelUp runs once per gained level, but only one level-up effect and sound
					// ID 3 are issued, however many levels were gained.
					if (0 < lv) {
						for (int jchk = 0; jchk < lv; ++jchk) {
							_GaneralData._playerHoldData._pinfo.LevelUp();
						}
						_GaneralData._playerHoldData._playsoundID = 3;
						_manager.AddEffect(new EffectLevelUp(new Point(24 * 3, 10 * 3), _statusParts, 0));
					}

					//敵が死んだ場合の変更
					if (enemy.IsDead()) {
						//クリア済みに登録
						_GaneralData._playerHoldData._rec.SetClearStage(enemy._enemyId);
						//撃破ポイントの加算。
						_GaneralData._playerHoldData._rec.SetKillLevel(enemy._enemyId, enemy._eclass);
						//ランダムマス登録
						enemy.Dead();
					}
				}
				//敵が死んでいた場合
				else {
					//宝石を手に入れることが出来る(多少プレイヤーに有利な処理)
					int jewel = 0;
					// (int)(Math.random()*100) ranges over 0..99, and %10 == 1 matches 1, 11, ...,
					// 91, so this gives a 10 in 100 chance of one jewel.
					if ((int) (Math.random() * 100f) % 10 == 1) {
						jewel = 1;
					}
					// Called even when jewel is 0; the search effect shows a jewel only when one
					// was found.
					_GaneralData._playerHoldData._pinfo.AddJewel(jewel);
					//エフェクト登録
					_manager.AddEffect(new Effect_Search(_battleeffect, _bmpNum, _charparts, true, jewel != 0));
				}
				//一定間隔でsave
				if(50 < _clickcnt){
					// Saving through the system editor every 51 taps bounds how much progress is
					// lost between mode-change saves.
					_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
					_clickcnt = 0;
				}
				// Cleared only after the whole tap has been resolved.
				_isAttack = false;
			}
		} else {
			// Taps arriving while 20 or more effects are queued are dropped rather than deferred.
			_isAttack = false;
		}

		//スペシャル攻撃時
		if (_isPushSP) {
			// The special attack starts after this frame's attack, so it first adds its extra hit
			// on the next attack. OnRelease already required CanSpecialAttack before raising the
			// flag.
			_GaneralData._playerHoldData._pinfo.SetSpecialAttack();
			_isPushSP = false;
		}

		_gameFrm++;
		// Wrapping at 100 keeps the divisions by 3 and 5 used in drawing within small ranges.
		if (99 < _gameFrm) {
			_gameFrm = 0;
		}
	}

	/// <summary>
	/// 画面の描画
	/// </summary>
	public void Draw(Canvas canvas) {
		// One Paint is created per frame and passed to every helper. The order matters:
		// UpdateEnemy runs before anything reads _enemydata, the background is painted first, and
		// effects are painted last so they stay on top.
		Paint draw = new Paint();

		//敵の変更
		_GaneralData._playerHoldData.UpdateEnemy();

		//背景の描画
		DrawBackTitle(canvas, draw);

		//情報の描画
		DrawMenu(canvas, draw);

		DrawButton(canvas, draw);



		//エフェクトの描画
		_manager.DrawEffects(_GaneralData._playerHoldData, _sysInfo, canvas, draw);
	}

	private void DrawTopFrm(Canvas canvas,  Paint draw){

		FrameBase baseicon = new FrameBase(new Point(0, 0)
				, PartsBase.GetPartsSize(_frmParts.FRM_TOPTITLE), _frmParts.FRM_TOPTITLE);
		baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

		// SpRatio is treated as a percentage of the 136 px gauge; for example, 50 gives 68 px. The
		// result is clamped to 0..136.
		int spratio = _GaneralData._playerHoldData._pinfo.SpRatio();
		int summonwidth = (int)(136 * spratio / 100.0);
		if(136 < summonwidth){
			summonwidth = 136;
		}
		if(summonwidth < 0){
			summonwidth = 0;
		}
		//summon gage
		FrameBase summmongage = new FrameBase(new Point(20,8)
				, new Point(summonwidth, 16), _statusParts.GAGE_BLUE);
		// The fill is drawn before the frame image so the frame overlays its edges; the same order
		// is used for every gauge here.
		summmongage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		FrameBase summmonfrm = new FrameBase(new Point(16,8)
				, PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
		summmonfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		FrameBase spico = new FrameBase(new Point(0,8)
				, PartsBase.GetPartsSize(_statusParts.TEXT_SP), _statusParts.TEXT_SP);
		spico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		// The maximum is drawn at x 104 and the current value at x 64, with the separator image
		// between them at x 72.
		_bmpNum.DrawSmallNumber(new Point(13 * 8, 8)
				, _GaneralData._playerHoldData._pinfo._maxsummonpoint, 0,_sysInfo, canvas, draw, true);
		_bmpNum.DrawSmallNumber(new Point(8 * 8, 8)
				, _GaneralData._playerHoldData._pinfo._summonpoint, 0,_sysInfo, canvas, draw, true);

		FrameBase textvar = new FrameBase(new Point(9 * 8, 8)
				, PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
		textvar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);


		//新スペシャルアタック
		Point ptdraw = new Point(_spattackregion.left, _spattackregion.top);
		FrameBase icoSp = new FrameBase(new Point(_spattackregion.left,_spattackregion.top)
				, PartsBase.GetPartsSize(_frmParts.FRM_SPPANEL), _frmParts.FRM_SPPANEL);
		icoSp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		// Three states: no special active and ready (blinking READY), not ready (charge gauge), or
		// active (element icon and remaining seconds).
		if (_GaneralData._playerHoldData._pinfo._spAttack == -1) {
			if (_GaneralData._playerHoldData._pinfo.CanSpecialAttack()) {
				// Alternates 0 and 1 every 5 frames to flip between the two READY images.
				int offset = (_gameFrm / 5)%2;
				FrameBase barsp = new FrameBase(new Point(ptdraw.x + 8, ptdraw.y + 8)
						, PartsBase.GetPartsSize(_statusParts.TEXT_READY[offset]), _statusParts.TEXT_READY[offset]);
				barsp.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

			} else {
				// The charge count is scaled out of 1000 onto 56 px; for example, 500 gives 28 px.
				// The result is clamped to 0..56.
				int barwidth = (int)(56 * _GaneralData._playerHoldData._pinfo._spattackcnt / 1000.0);
				if(barwidth < 0){
					barwidth = 0;
				}
				if(56 < barwidth){
					barwidth = 56;
				}
				FrameBase bargage = new FrameBase(new Point(ptdraw.x + 4, ptdraw.y + 8)
						, new Point(barwidth, 16), _statusParts.GAGE_GREEN);
				bargage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				FrameBase barsp = new FrameBase(new Point(ptdraw.x, ptdraw.y + 8)
						, PartsBase.GetPartsSize(_statusParts.SP_GAGE_FRAME_BACK), _statusParts.SP_GAGE_FRAME_BACK);
				barsp.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			}
		} else {
			FrameBase barsp = new FrameBase(new Point(ptdraw.x, ptdraw.y)
					, PartsBase.GetPartsSize(_statusParts.TEXT_SPATK), _statusParts.TEXT_SPATK);
			barsp.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			Rect elmRect = _statusParts.GetElementIcon(_GaneralData._playerHoldData._pinfo._spAttack);
			FrameBase icoem = new FrameBase(new Point(ptdraw.x + 8, ptdraw.y + 16)
					, PartsBase.GetPartsSize(elmRect), elmRect);
			icoem.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			// The remaining time is truncated to whole seconds; 4700 shows as 4.
			_bmpNum.DrawSmallNumber(new Point(ptdraw.x + 40, ptdraw.y + 16)
					, (int) (_GaneralData._playerHoldData._pinfo._spAttackTime / 1000), 0, _sysInfo,canvas, draw, true);
			FrameBase barbx = new FrameBase(new Point(ptdraw.x + 48, ptdraw.y + 24)
					, PartsBase.GetPartsSize(_statusParts.TEXT_SEC), _statusParts.TEXT_SEC);
			barbx.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		}

		long nextexp;
		//Exp
		if (true) {
			// The bar shows 1 - _lastexp/nextexp. With _lastexp 250 and nextexp 1000, the ratio is
			// 0.25, the width is 102 px and the number shown is 75.
			nextexp = PlayerInfo.NextLevelUp(_GaneralData._playerHoldData._pinfo._playerlevel + 1);
			double ratio = _GaneralData._playerHoldData._pinfo._lastexp / (double)nextexp;
			int expwidth = (int)(136 * (1 - ratio));

			if(136 < expwidth){
				expwidth = 136;
			}
			if(expwidth < 0){
				expwidth = 0;
			}
			FrameBase expgage = new FrameBase(new Point(20,24)
					, new Point(expwidth, 16), _statusParts.GAGE_BLUE);
			expgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			FrameBase expfrm = new FrameBase(new Point(16,24)
					, PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
			expfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			FrameBase expico = new FrameBase(new Point(0,24)
					, PartsBase.GetPartsSize(_statusParts.TEXT_EXP), _statusParts.TEXT_EXP);
			expico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			_bmpNum.DrawSmallNumber(new Point(104 + 24, 8 + 16)
					, (int)((1 - ratio) * 100), 0,_sysInfo, canvas, draw, true);
		}

		//Gold
		FrameBase basegold = new FrameBase(new Point(168,0)
				, PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
		basegold.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		// Gold, stars and jewels share one column: icons at x 168, numbers at x 248, rows at y 0,
		// 16 and 32.
		_bmpNum.DrawSmallNumber(new Point(152 + 8 * 12, 0)
				, _GaneralData._playerHoldData._pinfo._gold, 0,_sysInfo, canvas, draw, true);

		//Star
		FrameBase basestar = new FrameBase(new Point(168,16)
				, PartsBase.GetPartsSize(_statusParts.ICON_STAR), _statusParts.ICON_STAR);
		basestar.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(152 + 8 * 12, 16)
				, _GaneralData._playerHoldData._pinfo._star, 0,_sysInfo, canvas, draw, true);

		//Jewel
		FrameBase basejewel = new FrameBase(new Point(168,32)
				, PartsBase.GetPartsSize(_statusParts.ICON_JEWEL), _statusParts.ICON_JEWEL);
		basejewel.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		_bmpNum.DrawSmallNumber(new Point(152 + 8 * 12, 32)
				, _GaneralData._playerHoldData._pinfo._jewel, 0,_sysInfo, canvas, draw, true);
	}

	/// <summary>
	/// 画面描画
	/// </summary>
	private void DrawMenu(Canvas canvas, Paint draw) {
		//上画面のフレーム
		DrawTopFrm(canvas, draw);

		//敵の情報
		SingleEnemydata enemy = _GaneralData._playerHoldData._enemydata[_GaneralData._playerHoldData._selectingEnemyIndex];


		Rect rectcharPic;
		Rect rectcharPic1;
		// Top-left corner of the selected-enemy panel; all of its icons, name, weaknesses and life
		// gauge are placed relative to this point.
		Point ptPos = new Point(2 * 8, 56);
		FrameBase basehelp = new FrameBase(ptPos
				, PartsBase.GetPartsSize(_frmParts.FRM_BONUSPANEL), _frmParts.FRM_BONUSPANEL);
		basehelp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

		// An _enemyId of -1 marks an empty slot. The panel frame is still drawn, but without
		// class, name, weaknesses or life.
		if (enemy._enemyId != -1) {

			//クラス
			if(enemy._eclass == 1){
				FrameBase icoclass = new FrameBase(new Point(ptPos.x, ptPos.y - 8)
						, PartsBase.GetPartsSize(_statusParts.CLASS_SILVER), _statusParts.CLASS_SILVER);
				icoclass.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			}
			if(enemy._eclass == 2){
				FrameBase icoclass = new FrameBase(new Point(ptPos.x, ptPos.y - 8)
						, PartsBase.GetPartsSize(_statusParts.CLASS_GOLD), _statusParts.CLASS_GOLD);
				icoclass.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			}


			//キャラ名
			int charid = EnemyFactory.EnemyStageId(enemy._enemyId);
			DrawUtility.drawText(new Point(ptPos.x + 12, ptPos.y + 20)
					, _baseText.GetCharName(charid), Color.BLACK, 12, _sysInfo,canvas);

			//弱点属性等
			FrameBase icoWeak = new FrameBase(new Point(ptPos.x + 17 * 8, ptPos.y + 8)
					, PartsBase.GetPartsSize(_statusParts.TEXT_WEAKICO), _statusParts.TEXT_WEAKICO);
			icoWeak.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			// Weakness icons start 184 px right of the panel and advance 16 px only for entries
			// that are not -1, so skipped entries leave no gap.
			int elmx = 23 * 8;
			for (int ichk = 0; ichk < enemy._weakelement.length; ++ichk) {
				if (enemy._weakelement[ichk] == -1) {
					continue;
				}
				Rect elmRect = _statusParts.GetElementIcon(enemy._weakelement[ichk]);

				FrameBase icoem = new FrameBase(new Point(ptPos.x + elmx, ptPos.y + 8)
						, PartsBase.GetPartsSize(elmRect), elmRect);
				icoem.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
				elmx += 2 * 8;
			}

			//敵の体力ゲージ描画
			int gagewidth = (int) (232 * enemy._lifepoint / (double)enemy._maxlifepoint);
			if (gagewidth < 0) {
				gagewidth = 0;
			} else if (232 < gagewidth) {
				gagewidth = 232;
			}
			FrameBase dwgage = new FrameBase(new Point(ptPos.x + 44 , ptPos.y + 24)
					, new Point(gagewidth, 16), _statusParts.GAGE_RED);
			dwgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			FrameBase frmgage = new FrameBase(new Point(ptPos.x + 40, ptPos.y + 24)
					, PartsBase.GetPartsSize(_statusParts.EFFECT_FRM_ENEMYLIFE), _statusParts.EFFECT_FRM_ENEMYLIFE);
			frmgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			FrameBase icoLife = new FrameBase(new Point(ptPos.x + 0, ptPos.y + 24)
					, PartsBase.GetPartsSize(_statusParts.TEXT_LIFEICO), _statusParts.TEXT_LIFEICO);
			icoLife.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			_bmpNum.DrawSmallNumber(new Point(ptPos.x + 264, ptPos.y + 32)
					, enemy._lifepoint, 0,_sysInfo,canvas,draw, true);
		}
		//後何秒で消滅
		Point ptlest = new Point(208,104);
		FrameBase icolastback = new FrameBase(new Point(ptlest.x, ptlest.y)
				, PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK), _frmParts.FRM_ATKBACK);
		icolastback.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
		// A live enemy shows its escape countdown and sprite with bobbing tap arrows. An empty
		// slot shows a different label with the same _escapetime seconds and a grave sprite.
		if (enemy._enemyId != -1) {
			FrameBase icolast = new FrameBase(new Point(ptlest.x + 0, ptlest.y + 4)
					, PartsBase.GetPartsSize(_statusParts.TEXT_ESCAPE), _statusParts.TEXT_ESCAPE);
			icolast.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			_bmpNum.DrawSmallNumber(new Point(ptlest.x + 96, ptlest.y + 4)
					, enemy._escapetime / 1000, 0,_sysInfo,canvas,draw, true);
			FrameBase icosec = new FrameBase(new Point(ptlest.x + 96, ptlest.y + 16)
					, PartsBase.GetPartsSize(_statusParts.TEXT_SEC), _statusParts.TEXT_SEC);
			icosec.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

			rectcharPic = _charparts.GetCharPic(EnemyFactory.EnemyStageId(enemy._enemyId));

			FrameBase baseText = new FrameBase(new Point(100,128)
					, _charparts.GetCharDrawSize_Enemy(), rectcharPic);
			baseText.draw(_charparts._bmpUse, _sysInfo, canvas, draw);
			//タップ描画
			int offset = ((_gameFrm / 3) % 2) * 2;
			FrameBase taptoL = new FrameBase(new Point(offset + 8,136)
					, PartsBase.GetPartsSize(_statusParts.TEXT_LEFTTAP), _statusParts.TEXT_LEFTTAP);
			taptoL.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			FrameBase taptoR = new FrameBase(new Point(288 - offset,136)
					, PartsBase.GetPartsSize(_statusParts.TEXT_RIGHTTAP), _statusParts.TEXT_RIGHTTAP);
			taptoR.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
		} else {
			FrameBase icolast = new FrameBase(new Point(ptlest.x + 0, ptlest.y + 4)
					, PartsBase.GetPartsSize(_statusParts.TEXT_LAST), _statusParts.TEXT_LAST);
			icolast.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
			_bmpNum.DrawSmallNumber(new Point(ptlest.x + 96, ptlest.y + 4)
					, enemy._escapetime / 1000, 0,_sysInfo,canvas,draw, true);
			FrameBase icosec = new FrameBase(new Point(ptlest.x + 96, ptlest.y + 16)
					, PartsBase.GetPartsSize(_statusParts.TEXT_SEC), _statusParts.TEXT_SEC);
			icosec.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

			rectcharPic1 = _charparts.GetGrave();

			FrameBase baseText = new FrameBase(new Point(100,128)
					, _charparts.GetCharDrawSize_Enemy(), rectcharPic1);
			baseText.draw(_charparts._bmpUse, _sysInfo, canvas, draw);
		}

		//敵出現マス
		for(int ichk = 0;ichk < _enemiesrect.length;++ichk){
			// The enemy variable is reused here for each slot in turn, so the selected enemy is no
			// longer available after this point.
			enemy = _GaneralData._playerHoldData._enemydata[ichk];

			Point ptdraw = new Point(_enemiesrect[ichk].left, _enemiesrect[ichk].top);


			//クラスに応じた背景パネル
			Rect rectBack = _frmParts.FRM_BIGPANEL[3];
			if(enemy._eclass == 1){
				rectBack = _frmParts.FRM_BIGPANEL[2];
			}
			if(enemy._eclass == 2){
				rectBack = _frmParts.FRM_BIGPANEL[1];
			}

			FrameBase basehelp1 = new FrameBase(ptdraw
					, PartsBase.GetPartsSize(rectBack), rectBack);
			basehelp1.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
			if(enemy._enemyId != -1){
				//敵キャラクター
				rectcharPic = _charparts.GetCharPic(EnemyFactory.EnemyStageId(enemy._enemyId));
				FrameBase baseText = new FrameBase(new Point(ptdraw.x + 12,ptdraw.y)
						, _charparts.GetCharDrawSize(), rectcharPic);
				baseText.draw(_charparts._bmpUse, _sysInfo, canvas, draw);

				//初めての場合
				if(!_GaneralData._playerHoldData._rec.IsCleared(enemy._enemyId)){
					if((_gameFrm / 5) % 2 == 0){
						FrameBase iconew = new FrameBase(new Point(ptdraw.x,ptdraw.y - 8)
								, PartsBase.GetPartsSize(_statusParts.ICON_INFONEW), _statusParts.ICON_INFONEW);
						iconew.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
					}
				}
			}else{
				//墓
				rectcharPic1 = _charparts.GetGrave();
				FrameBase baseText = new FrameBase(new Point(ptdraw.x + 12,ptdraw.y)
						, _charparts.GetCharDrawSize(), rectcharPic1);
				baseText.draw(_charparts._bmpUse, _sysInfo, canvas, draw);
			}

			//ステージ種別
			Rect rect;
			// Kind 0 is labelled main and kind 2 daily; any other value is labelled free, because
			// the second test overrides the first.
			if(enemy._stageKinds == 0){
				rect = _createParts.TEXT_MAIN;
			}else{
				rect = _createParts.TEXT_FREE;
			}
			if(enemy._stageKinds == 2){
				rect = _createParts.TEXT_DAILY;
			}
			FrameBase baseText = new FrameBase(new Point(ptdraw.x + 8,ptdraw.y + 40)
					, PartsBase.GetPartsSize(rect), rect);

			baseText.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
		}
	}

	/// <summary>
	/// 背景の描画
	/// </summary>
	private void DrawBackTitle(Canvas canvas, Paint draw) {
		// Paints the full background image at the origin at its own size, before anything else.
		FrameBase backGround = new FrameBase(new Point(0, 0)
				, PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE), _backPic.BACK_GROUND_PICTURESIZE);
		backGround.draw(_backPic._bmpUse, _sysInfo, canvas, draw);
	}

	/// <summary>
	/// ボタンの描画メソッド。
	/// </summary>
	public void DrawButton(Canvas canvas, Paint draw) {
		// Each button is highlighted when _nowmode equals the mode at the same index of modestep
		// in OnRelease.
		DrawSingleMenu(new Point(_menus[0].left, _menus[0].top),
				_baseMenu.PLATE_TEXT_BATTLE,
				canvas, draw, _nowmode == Gamemode.MenuCreate);
		DrawSingleMenu(new Point(_menus[1].left, _menus[1].top),
				_baseMenu.PLATE_TEXT_BARRACK,
				canvas, draw, _nowmode == Gamemode.MenuFarm);
		DrawSingleMenu(new Point(_menus[2].left, _menus[2].top),
				_baseMenu.PLATE_TEXT_SHOP,
				canvas, draw, _nowmode == Gamemode.MenuArena);
		DrawSingleMenu(new Point(_menus[3].left, _menus[3].top),
				_baseMenu.PLATE_TEXT_OTHER, canvas, draw, _nowmode == Gamemode.MenuOther);
	}

	public void DrawSingleMenu(Point posPoint,
							   Rect[] title,
							   Canvas canvas, Paint draw, boolean isSelect) {

		// Both states take their size from entry 0 and draw entry 1 when selected. The selected
		// label sits 8 px higher (offset 16 instead of 24).
		FrameBase backPic = new FrameBase(posPoint
				, PartsBase.GetPartsSize(_baseMenu.PLATE_BACK[0]), _baseMenu.PLATE_BACK[isSelect ? 1 : 0]);
		backPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);

		int offset = isSelect ? 16 : 24;
		FrameBase textPic = new FrameBase(new Point(posPoint.x, posPoint.y + offset)
				, PartsBase.GetPartsSize(title[0]), title[isSelect ? 1 : 0]);
		textPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);
	}

	/// <summary>
	/// 押された際の動作メソッド。
	/// </summary>
	protected void OnRelease(MotionEvent action) {
		// Raw touch coordinates are converted through GetPosition into the screen space that all
		// the rectangles here use.
		Point pt = _sysInfo.GetPosition(action.getX(),action.getY());

		Gamemode[] modestep = {
				Gamemode.MenuCreate,
				Gamemode.MenuFarm,
				Gamemode.MenuArena,
				Gamemode.MenuOther };

		// The button for the current mode is skipped. Any other hit requests the mode change and
		// saves at once, so progress since the last periodic save is kept.
		for(int ichk = 0;ichk < _menus.length;++ichk){
			if(modestep[ichk] != _nowmode){
				if(RegionUtility.IsPointInRect(pt,_menus[ichk])){
					_GaneralData._playerHoldData._playsoundID = 0;
					SetNextMode(modestep[ichk]);
					SetChangeMode(true);

					//モード変更時の応答で保存
					_GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
				}
			}
		}

		// A slot tap only records the index; Action applies it on the next frame.
		for(int ichk = 0;ichk < _enemiesrect.length;++ichk){
			if(RegionUtility.IsPointInRect(pt,_enemiesrect[ichk])){
				_GaneralData._playerHoldData._playsoundID = 0;
				_nextSelectEnemyIndex = ichk;
			}
		}

		// The special region is tested before the attack region, so the else-if sends a tap in
		// their overlap only to the special attack.
		if(RegionUtility.IsPointInRect(pt,_spattackregion)){
			//特殊攻撃中は選択出来ない。
			if (_GaneralData._playerHoldData._pinfo.CanSpecialAttack()) {
				_isPushSP = true;
			}
		} else if (RegionUtility.IsPointInRect(pt, _attackregion)) {
			_isAttack = true;
		}
	}
}
