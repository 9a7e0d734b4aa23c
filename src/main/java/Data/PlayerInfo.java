/*
 * Holds the player's save state: capped currency balances, level and experience, a summon point
 * pool that refills with wall-clock time, a special-attack counter and timer, and five tiers of
 * per-character records. A character is addressed by one integer id whose thousands part picks the
 * tier (0 normal up to 4 legendary) and whose remainder indexes that tier's array; the same scheme
 * is used for preference keys, lookups and the owned list. LoadData fills the five arrays and must
 * run before any character method or SaveData, which writes into the given editor without
 * committing it.
 */
package Data;

import Factory.LottelyFactory;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** プレイヤー情報 */
public class PlayerInfo {
	/** Key Prefix */
	static String DATA_PREFIX = "phd";
	static String DATA_GOLD = "gd";
	static String DATA_STAR = "st";
	static String DATA_JEWEL = "gw";
	static String DATA_SP = "dsp";
	static String DATA_EXP = "lep";
	static String DATA_LV = "plp";
	static String DATA_SPTIME = "lts";
	static String DATA_SPSPAN = "ltp";
	static String DATA_SPATTACKCNT = "scnt";
	static String DATA_SPATTACKTIME = "stm";
	
	/** ゴールド最大値 */
	static long MAX_GOLD = 9999999999L;
	/** スター最大値 */
	static long MAX_STAR = 9999999999L;
	/** ジュエル最大値 */
	static long MAX_JEWEL = 9999999999L;
	/** 召喚ポイント回復にかかる時間 */
	static long SP_SPAN = 60000L;
	/** SpecialAttack発動に必要なカウント数 */
	static int MAX_CNT = 1000;
	
	/** ゴールド所持数 */
	public long _gold;
	/** スター所持数 */
	public long _star;
	/** ジュエル */
	public long _jewel = 0;
	/** プレイヤレベル */
	public long _playerlevel = 1;
	/** プレイヤレベルUP時に必要な経験値量 */
	public long _lastexp = 100;
	/** 現在所持する召喚ポイント */
	public int _summonpoint = 10;
	/** 最大召喚ポイント */
	public int _maxsummonpoint = 10;
	
	/** 召喚ポイントを最後に更新した時刻 */
	public long _lastsptime = -1;
	/** 召喚ポイント回復に繰り越された経過時間 */
	public long _lastspspan = -1;
	/** SPAttackを出すまでのカウント */
	public int _spattackcnt = 0;
	/** SPAttackList */
	public int _spAttack = -1;
	/** SPAttackTime */
	public long _spAttackTime = 0;
	
	/** 通常キャラクタ */
	SingleCharInfomation[] _noarmal = new SingleCharInfomation[SingleCharInfomation.NORMAL_CHARLENGTH];
	/** アンコモンキャラクタ */
	SingleCharInfomation[] _uncommon = new SingleCharInfomation[SingleCharInfomation.UNCOMMON_CHARLENGTH];
	/** レアキャラクタ */
	SingleCharInfomation[] _rare = new SingleCharInfomation[SingleCharInfomation.RARE_CHARLENGTH];
	/** スーパーレアキャラクタ */
	SingleCharInfomation[] _srare = new SingleCharInfomation[SingleCharInfomation.SUPERRARE_CHARLENGTH];
	/** 伝説キャラクタ */
	SingleCharInfomation[] _legend = new SingleCharInfomation[SingleCharInfomation.LEGENDALY_CHARLENGTH];
	
	/** PrefsへDataを保存する */
	public void SaveData(final SharedPreferences.Editor prefs){
		// PLayerData保存
		String sidPrefix = DATA_PREFIX;
		// Only these nine scalars are written; _maxsummonpoint is rebuilt from the level on load,
		// and _spAttack and _spAttackTime stay in memory only.
		prefs.putLong(sidPrefix + DATA_GOLD, _gold);
		prefs.putLong(sidPrefix + DATA_STAR, _star);
		prefs.putLong(sidPrefix + DATA_JEWEL, _jewel);
		prefs.putInt(sidPrefix + DATA_SP, _summonpoint);
		prefs.putLong(sidPrefix + DATA_EXP, _lastexp);
		prefs.putLong(sidPrefix + DATA_LV, _playerlevel);
		prefs.putLong(sidPrefix + DATA_SPTIME, _lastsptime);
		prefs.putLong(sidPrefix + DATA_SPSPAN, _lastspspan);
		prefs.putInt(sidPrefix + DATA_SPATTACKCNT, _spattackcnt);
		
		// 通常キャラクタ
		for (int ii = 0; ii < _noarmal.length; ii++) {
			// Each tier adds its thousands base to the array index to form the save id, so rare
			// index 7 saves as 2007; slots not yet filled by LoadData are null and would throw
			// here.
			_noarmal[ii].SaveData(prefs,ii);
		}
		// アンコモンキャラクタ
		for (int ii = 0; ii < _uncommon.length; ii++) {
			_uncommon[ii].SaveData(prefs,ii + 1000);
		}
		// レア
		for (int ii = 0; ii < _rare.length; ii++) {
			_rare[ii].SaveData(prefs,ii + 2000);
		}
		// スーパーレア
		for (int ii = 0; ii < _srare.length; ii++) {
			_srare[ii].SaveData(prefs,ii + 3000);
		}
		// 伝説
		for (int ii = 0; ii < _legend.length; ii++) {
			_legend[ii].SaveData(prefs,ii + 4000);
		}
	}
	
	/** PrefsからDataを取得する */
	public void LoadData(final SharedPreferences prefs){
		// PLayerData取得
		String sidPrefix = DATA_PREFIX;
		// Defaults for a fresh save: 100 gold, 5 stars, 5 jewels, 10 summon points, level 1.
		_gold = prefs.getLong(sidPrefix + DATA_GOLD, 100);
		_star = prefs.getLong(sidPrefix + DATA_STAR, 5);
		_jewel = prefs.getLong(sidPrefix + DATA_JEWEL, 5);
		_summonpoint = prefs.getInt(sidPrefix + DATA_SP, 10);
		_playerlevel = prefs.getLong(sidPrefix + DATA_LV, 1);
		// The level is read first so the default requirement can derive from it: level 1 gives
		// NextLevelUp(2) = 200.
		_lastexp = prefs.getLong(sidPrefix + DATA_EXP, NextLevelUp(_playerlevel + 1));
		// -1 means no summon point update has happened yet; UpdateSp then starts timing from the
		// current moment.
		_lastsptime = prefs.getLong(sidPrefix + DATA_SPTIME, -1);
		_lastspspan = prefs.getLong(sidPrefix + DATA_SPSPAN, 0);
		_spattackcnt = prefs.getInt(sidPrefix + DATA_SPATTACKCNT, 0);
		// The cap is not stored but rebuilt as level + 10, so level 1 gives 11.
		_maxsummonpoint = (int) _playerlevel + 10;
		
		// 通常キャラクタ
		for (int ii = 0; ii < _noarmal.length; ii++) {
			// Each slot gets a new object before loading, so a repeated LoadData replaces earlier
			// records.
			_noarmal[ii] = new SingleCharInfomation();
			_noarmal[ii].LoadData(prefs,ii);
		}
		// アンコモンキャラクタ
		for (int ii = 0; ii < _uncommon.length; ii++) {
			_uncommon[ii] = new SingleCharInfomation();
			_uncommon[ii].LoadData(prefs,ii + 1000);
		}
		// レアキャラクタ
		for (int ii = 0; ii < _rare.length; ii++) {
			_rare[ii] = new SingleCharInfomation();
			_rare[ii].LoadData(prefs,ii + 2000);
		}
		// スーパーレアキャラクタ
		for (int ii = 0; ii < _srare.length; ii++) {
			_srare[ii] = new SingleCharInfomation();
			_srare[ii].LoadData(prefs,ii + 3000);
		}
		// 伝説
		for (int ii = 0; ii < _legend.length; ii++) {
			_legend[ii] = new SingleCharInfomation();
			_legend[ii].LoadData(prefs,ii + 4000);
		}
	}
	
	/** 一Turn消費 */
	public void CountSP() {
		// The counter advances only while no special attack is active and stops at MAX_CNT, 1000.
		if(_spAttack == -1) {
			_spattackcnt++;
			if(MAX_CNT < _spattackcnt){
				_spattackcnt = MAX_CNT;
			}
		}
	}
	/** スキル実行可能ターン数に到達しているか */
	public boolean CanSpecialAttack(){
		return (_spAttack == -1 && MAX_CNT <= _spattackcnt);
	}
	/** SpecialAttackIDを設定する */
	public void SetSpecialAttack() {
		if(CanSpecialAttack()){
			// カウンターリセット
			_spattackcnt = 0;
			// SpecialAttack発動
			_spAttackTime = 60000L;
			// rnd is 0 to 17; values 0–13 pick attacks 0–6 with two values each, so each is twice
			// as likely as 10, 11, 12 or 13, which get one value each; rnd 9 gives 4.
			int rnd = (int) ((Math.random() * 1000) % 18);
			switch (rnd) {
			case 0:
			case 1:
				_spAttack = 0;
				break;
			case 2:
			case 3:
				_spAttack = 1;
				break;
			case 4:
			case 5:
				_spAttack = 2;
				break;
			case 6:
			case 7:
				_spAttack = 3;
				break;
			case 8:
			case 9:
				_spAttack = 4;
				break;
			case 10:
			case 11:
				_spAttack = 5;
				break;
			case 12:
			case 13:
				_spAttack = 6;
				break;
			case 14:
				_spAttack = 10;
				break;
			case 15:
				_spAttack = 11;
				break;
			case 16:
				_spAttack = 12;
				break;
			case 17:
				_spAttack = 13;
				break;
			}
		}
	}
	
	/** ジュエルを消費できるか
	 * @param cost 消費コスト
	 * @return true = 消費できる
	 * */
	public boolean IsSpendableJewel(long cost){
		return cost <= _jewel;
	}
	/**
	 * ノーチェック コストを消費する
	 * @param cost　消費するコスト
	 */
	public void SpendJewel(long cost){
		// No balance check here; callers test IsSpendableJewel first, or the balance can go
		// negative.
		_jewel -= cost;
	}
	/**
	 * ジュエルを追加する
	 * @param add　加算数値
	 */
	public void AddJewel(long add){
		_jewel += add;
		// Clamped so additions never push the balance past MAX_JEWEL.
		if (MAX_JEWEL < _jewel){
			_jewel = MAX_JEWEL;
		}
	}
	
	/** ゴールドを消費できるか
	 * @param cost 消費コスト
	 * @return true = 消費できる
	 * */
	public boolean IsSpendableGold(long cost){
		return cost <= _gold;
	}
	/**
	 * ノーチェック コストを消費する
	 * @param cost　消費するコスト
	 */
	public void SpendGold(long cost){
		// No balance check; pair with IsSpendableGold.
		_gold -= cost;
	}
	/**
	 * ゴールドを追加する
	 * @param add　加算数値
	 */
	public void AddGold(long add){
		_gold += add;
		if (MAX_GOLD < _gold){
			_gold = MAX_GOLD;
		}
	}
	
	/** スターを消費できるか
	 * @param cost 消費コスト
	 * @return true = 消費できる
	 * */
	public boolean IsSpendableStar(long cost) {
		return cost <= _star;
	}

	/**
	 * ノーチェック コストを消費する
	 * @param cost　消費するコスト
	 */
	public void SpendStar(long cost) {
		// No balance check; pair with IsSpendableStar.
		_star -= cost;
	}

	/**
	 * スターを追加する
	 * @param add　加算数値
	 */
	public void AddStar(long add) {
		_star += add;
		if (MAX_STAR < _star) {
			_star = MAX_STAR;
		}
	}
	
	/** SPを加算する */
	public void UpdateSp(){
		long nowTime = System.currentTimeMillis();
		// ファーストTIME
		if (_lastsptime == -1){
			// On the first call the start time becomes now, so span comes out 0.
			_lastsptime = nowTime;
		}
		
		long span = nowTime - _lastsptime;
		// Time left over from the previous call is carried in _lastspspan: 50,000 ms carried plus
		// 130,000 ms elapsed gives 180,000, the loop adds two points, and 60,000 stays carried
		// because the test is strict.
		long nowspan = span + _lastspspan;
		
		// SPポイント回復
		while(SP_SPAN < nowspan){
			nowspan = nowspan - SP_SPAN;
			// SP回復量
			_summonpoint ++;
			if(_maxsummonpoint < _summonpoint){
				// Points stop at the cap but the loop still consumes the time, so time spent at a
				// full pool does not bank future points.
				_summonpoint = _maxsummonpoint;
			}
		}

		_lastsptime = nowTime;
		_lastspspan = nowspan;
		
		// SpecialAttack
		if(0 < _spAttackTime){
			// The timer uses the raw span, not the carried total, and on reaching zero resets
			// _spAttack to -1 so CountSP resumes counting.
			_spAttackTime -= span;
			if(_spAttackTime <= 0){
				_spAttackTime = 0;
				_spAttack = -1;
			}
		}
	}
	
	/** 召喚ポイントのゲージの割合を出力する*/
	public int SpRatio(){
		// The gauge is the carried time as a percentage of one recovery period, so 30,000 ms gives
		// 50; a full pool shows 100 whatever the carry.
		int ratio = (int) (_lastspspan / (double)SP_SPAN * 100);
		
		if(_maxsummonpoint == _summonpoint){
			ratio = 100;
		} else if(100 < ratio){
			ratio = 100;
		}
		return ratio;
	}

	/** 経験値を加算する 
	 * @param exp 追加するExp
	 * 
	 * @return LevelUpした回数
	 * */
	public long AddExp(long exp){
		// _playerlevel is left unchanged here; the result counts levels gained, and LevelUp raises
		// the level by one per call. Zero or negative exp returns 0 and changes nothing.
		long levelupval = 0;
		// 経験値が追加されている場合のみ
		while(0 < exp){
			// Each time exp covers the remaining requirement, the next requirement is computed for
			// the level reached, e.g. 250 exp at level 1 with 200 remaining gives one level and
			// 250 remaining of 300.
			if(_lastexp <= exp){
				exp = exp - _lastexp;
				levelupval ++;
				_lastexp = NextLevelUp((_playerlevel + levelupval + 1)); 
			}else{
				_lastexp -= exp;
				exp = 0;
			}
		} 
		return levelupval;
		
	}
	public void LevelUp() {
		// Raising the level also sets the summon cap to level + 10 and refills the pool, so going
		// from 4 to 5 gives 15 of 15.
		_playerlevel ++;
		_maxsummonpoint = (int) _playerlevel + 10;
		_summonpoint = _maxsummonpoint;
	}
	
	/**
	 * 次のLevelUp時に必要になる数値を出力する
	 * @param playerlevel プレイヤレベル
	 * @return 必要な経験値量
	 */
	public static long NextLevelUp(long playerlevel){
		// The requirement grows linearly, 100 per level number: NextLevelUp(3) is 300.
		return 100 * playerlevel;
	}
	
	/** 必要なIDのSingleCharInfomationをGetする */
	public SingleCharInfomation GetSingleInfo(int getId) {
		SingleCharInfomation rtnInfomation = null;
		// An id such as 3012 splits into tier 3 and index 12; tiers outside 0–4 return null, and
		// an index past the tier's array throws ArrayIndexOutOfBoundsException.
		int infoId = getId / 1000;
		int subId = getId % 1000;
		switch (infoId) {
		case 0:
			rtnInfomation = _noarmal[subId];
			break;
		case 1:
			rtnInfomation = _uncommon[subId];
			break;
		case 2:
			rtnInfomation = _rare[subId];
			break;
		case 3:
			rtnInfomation = _srare[subId];
			break;
		case 4:
			rtnInfomation = _legend[subId];
			break;
		}
		return rtnInfomation;
	}

	/** 指定したIDのCardをプラスする */
	public void AddChar(int getId) {		
		int infoId = getId / 1000;
		int subId = getId % 1000;
		// -1 is tested by value because Java's % keeps the sign, giving tier 0 and index -1; an
		// index of UNCOMMON_CHARLENGTH or more in any tier also adds nothing.
		if (SingleCharInfomation.UNCOMMON_CHARLENGTH <= subId || getId == -1){
		} else {
			switch (infoId) {
			case 0:
				_noarmal[subId].CardPlus();
				break;
			case 1:
				_uncommon[subId].CardPlus();
				break;
			case 2:
				_rare[subId].CardPlus();
				break;
			case 3:
				_srare[subId].CardPlus();
				break;
			case 4:
				_legend[subId].CardPlus();
				break;
			}
		}
	}
	
	/** 指定したIDのレベルをアップする */
	public void CharLevelUp(int getId){
		int infoId = getId / 1000;
		int subId = getId % 1000;
		// Same id split as GetSingleInfo; tiers outside 0–4 do nothing.
		switch (infoId) {
		case 0:
			_noarmal[subId].LevelUp();
			break;
		case 1:
			_uncommon[subId].LevelUp();
			break;
		case 2:
			_rare[subId].LevelUp();
			break;
		case 3:
			_srare[subId].LevelUp();
			break;
		case 4:
			_legend[subId].LevelUp();
			break;
		}
	}
	
	/**
	 * 所持しているキャラクターリストを返す
	 */
	public int[] GetAllList() {
		// Ids are rebuilt with their tier base, so the result runs in tier order then index order,
		// such as {3, 1000, 4002}; characters with zero cards are left out.
		List<Integer> _rtnList = new ArrayList<Integer>();
		for (int ii = 0; ii < _noarmal.length; ii++) {
			if(0 < _noarmal[ii]._cards){
				_rtnList.add(ii);
			}
		}
		for (int ii = 0; ii < _uncommon.length; ii++) {
			if(0 < _uncommon[ii]._cards){
				_rtnList.add(ii + 1000);
			}
		}
		for (int ii = 0; ii < _rare.length; ii++) {
			if(0 < _rare[ii]._cards){
				_rtnList.add(ii + 2000);
			}
		}
		for (int ii = 0; ii < _srare.length; ii++) {
			if(0 < _srare[ii]._cards){
				_rtnList.add(ii + 3000);
			}
		}
		for (int ii = 0; ii < _legend.length; ii++) {
			if(0 < _legend[ii]._cards){
				_rtnList.add(ii + 4000);
			}
		}

		int[] rtn = new int[_rtnList.size()];
		for (int ii = 0; ii < rtn.length; ii++) {
			rtn[ii] = _rtnList.get(ii);
		}
		return rtn;
	}

	/**
	 * 指定した属性・種別に一致する所持キャラクタの攻撃力合計を返す
	 * @param element 属性または種別 (999:全キャラクタ, -1:なし)
	 * @return 攻撃力合計
	 */
	public long GetElementDamage(int element) {
		long dmg = 0;

		// -1 yields 0; otherwise each owned character adds its attack once if its element or kind
		// equals the argument, or the argument is 999, so matching both still counts once.
		if(element == -1){
			return dmg;
		} else {
			for (int ii = 0; ii < _noarmal.length; ii++) {
				if(0 < _noarmal[ii]._cards){
					if (LottelyFactory.GetCharElement(ii) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii,_noarmal[ii]._cards,_noarmal[ii]._level);
					} else if (LottelyFactory.GetCharKind(ii) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii,_noarmal[ii]._cards,_noarmal[ii]._level);
					} else if(element == 999) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii,_noarmal[ii]._cards,_noarmal[ii]._level);
					}
				}
			}
			for (int ii = 0; ii < _uncommon.length; ii++) {
				if(0 < _uncommon[ii]._cards){
					if (LottelyFactory.GetCharElement(ii + 1000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 1000,_uncommon[ii]._cards,_uncommon[ii]._level);
					} else if (LottelyFactory.GetCharKind(ii + 1000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 1000,_uncommon[ii]._cards,_uncommon[ii]._level);
					}else if(element == 999) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 1000,_uncommon[ii]._cards,_uncommon[ii]._level);
					}
				}
			}
			for (int ii = 0; ii < _rare.length; ii++) {
				if(0 < _rare[ii]._cards){
					if (LottelyFactory.GetCharElement(ii + 2000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 2000,_rare[ii]._cards,_rare[ii]._level);
					} else if (LottelyFactory.GetCharKind(ii + 2000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 2000,_rare[ii]._cards,_rare[ii]._level);
					}else if(element == 999) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 2000,_rare[ii]._cards,_rare[ii]._level);
					}
				}
			}
			for (int ii = 0; ii < _srare.length; ii++) {
				if(0 < _srare[ii]._cards){
					if (LottelyFactory.GetCharElement(ii + 3000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 3000,_srare[ii]._cards,_srare[ii]._level);
					} else if (LottelyFactory.GetCharKind(ii + 3000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 3000,_srare[ii]._cards,_srare[ii]._level);
					}else if(element == 999) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 3000,_srare[ii]._cards,_srare[ii]._level);
					}
				}
			}
			for (int ii = 0; ii < _legend.length; ii++) {
				if(0 < _legend[ii]._cards){
					if (LottelyFactory.GetCharElement(ii + 4000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 4000,_legend[ii]._cards,_legend[ii]._level);
					} else if (LottelyFactory.GetCharKind(ii + 4000) == element) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 4000,_legend[ii]._cards,_legend[ii]._level);
					}else if(element == 999) {
						dmg = dmg + LottelyFactory.GetCharAttack(ii + 4000,_legend[ii]._cards,_legend[ii]._level);
					}
				}
			}
			return dmg;			
		}

	}

	public long GetGold() {
		// The gold for one attack is the total card count across all tiers.
		long gold = 0;
		// Characters with no cards add nothing, so an empty roster gives 0.
		for (int ii = 0; ii < _noarmal.length; ii++) {
			if(0 < _noarmal[ii]._cards){
				gold = gold + _noarmal[ii]._cards;
			}
		}
		for (int ii = 0; ii < _uncommon.length; ii++) {
			if(0 < _uncommon[ii]._cards){
				gold = gold + _uncommon[ii]._cards;
			}
		}
		for (int ii = 0; ii < _rare.length; ii++) {
			if(0 < _rare[ii]._cards){
				gold = gold + _rare[ii]._cards;
			}
		}
		for (int ii = 0; ii < _srare.length; ii++) {
			if(0 < _srare[ii]._cards){
				gold = gold + _srare[ii]._cards;
			}
		}
		for (int ii = 0; ii < _legend.length; ii++) {
			if(0 < _legend[ii]._cards){
				gold = gold + _legend[ii]._cards;
			}
			
		}
		return gold;
	}
}
