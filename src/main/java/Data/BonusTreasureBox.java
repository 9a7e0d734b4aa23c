/*
 * Models a timed reward chest: a millisecond countdown that Update drains by elapsed time, and
 * Open, which restarts the countdown and draws a random reward count. LoadData and SaveData
 * persist the enabled flag and the countdown under keys that include the box index.
 */
package Data;

import android.content.SharedPreferences;

/** 時間おまけ宝箱クラス */
public class BonusTreasureBox {
	
	/** Key Prefix */
	static String PREFIX_TREASURE = "tgr";
	static String PREFIX_ENABLE = "enb";
	static String PREFIX_LASTTIME = "ltm";
	
	/** 宝箱を開けることができる時間 */
	int OPEN_TIME = 5400000;
	/** true:利用できる時 */
	public boolean _isEnable = true;	
	/** 宝箱を開けられるようになるまでの残り時間[ms] */
	public long _lastTime = 0;
	
	/** constructor */
	public BonusTreasureBox(boolean enable){
		_isEnable = enable;
	}
	
	/** PrefsからDataを取得する 
	 * @param prefs		プリファレンス
	 * @param boxIndex	ボックスインデックス
	 * */
	public void LoadData(final SharedPreferences prefs, int boxIndex){
		String sidPrefix = PREFIX_TREASURE + String.valueOf(boxIndex);
		
		_isEnable = prefs.getBoolean( sidPrefix + PREFIX_ENABLE, true);
		_lastTime = prefs.getLong( sidPrefix + PREFIX_LASTTIME, 0);
	}
	
	/** PrefsへDataを保存する 
	 * @param prefs		プリファレンス
	 * @param boxIndex	ボックスIndex
	 * */
	public void SaveData(final SharedPreferences.Editor prefs, int boxIndex){
		String sidPrefix = PREFIX_TREASURE + String.valueOf(boxIndex);
		prefs.putBoolean(sidPrefix + PREFIX_ENABLE, _isEnable);
		prefs.putLong(sidPrefix + PREFIX_LASTTIME,_lastTime);
	}

	
	/**
	 * 更新
	 * @param timespan 経過時間[ms]
	 */
	public void Update(long timespan){
		if(!IsOpen()){
			// The countdown only moves while the box is closed and is clamped at zero, so 10,000
			// ms elapsed against 3,000 remaining leaves 0.
			_lastTime -= timespan;
			if(_lastTime < 0){
				_lastTime = 0;
			}
		}
	}
	
	/**
	 * 宝箱を開けられるか
	 * @return 開けられる時true
	 */
	public boolean IsOpen(){
		return (_lastTime <= 0);
	}
	
	/**
	 * 開く時間(sec)を返す
	 * @return 開くまでにかかる時間(秒単位)
	 */
	public int LastTime(){
		// Integer division drops the fraction, so 1,999 ms reports as 1 second.
		return (int)(_lastTime / 1000);
	}
	
	/**
	 * 宝箱を開ける
	 * @return 宝箱中のスター数
	 */
	public int Open(){
		// Open does not test IsOpen; it restarts the countdown at twice OPEN_TIME, 10,800,000 ms.
		_lastTime = OPEN_TIME * 2;
		
		int rtn = 0;
		// star is 0 to 99, mapped to 8 for 0–4, 7 for 5–9, 6 for 10–14, 5 for 15–24, 4 for 25–34,
		// 3 for 35–44, 2 for 45–64, 1 for 65–84 and 0 otherwise.
		int star = (int) (( Math.random() * 1000) % 100);
		
		// ★☆☆☆☆
		if(star < 5) {
			rtn = 8;
		// ★★☆☆☆
		} else if(star < 10){
			rtn = 7;
		// ★★★☆☆
		}else if (star < 15) {
			rtn = 6;
		// ★★★★☆
		}else if (star < 25) {
			rtn = 5;
		// ★★★★★
		}else if (star < 35) {
			rtn = 4;
		// ◆◆◆◆◆
		} else if(star < 45){
			rtn = 3;
		// ◆◆◆◆
		} else if(star < 65){
			rtn = 2;
		// ◆◆◆
		} else if(star < 85){
			rtn = 1;
		// ◆◆
		} else if(star < 85){
			rtn = 1;
		// ◆
		} else {
			rtn = 0;
		}
		
		return rtn;
	}
}
