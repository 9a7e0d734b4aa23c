/*
 * Keeps per-stage progress for three stage routes (main, free and daily) as parallel int arrays of
 * clear counts and kill levels, and saves and loads them through SharedPreferences. Every public
 * method takes a stage id that packs the route into the thousands digit and the array index into
 * the remainder, so 0–9 are main, 1000–1104 free and 2000–2034 daily. SetClearStage and
 * SetKillLevel write progress, and IsCleared, GetKillLevel and GetKillCount read it.
 * GetStageRatio, IsAllClear and GetAllStageCnt summarise the clear-count arrays over all 150
 * stages.
 */
package Data;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * キャラクター以外のレコード系データです。
 */
public class RecordData
{
	/**
	 * Array sizes for the three routes: 10 + 105 + 35 = 150 stages in total, which is the
	 * denominator used by GetStageRatio.
	 */
	public static int MAX_TARGET_MAIN = 10;
	public static int MAX_TARGET_FREE = 105;
	public static int MAX_TARGET_DAILY = 35;

	/**
	 * Keys are prefix + section + stage id, so free stage index 5 is stored as "rcdtsw1005" and
	 * its kill level as "rcdklv1005".
	 */
	public String RECODE_PREFIX = "rcd";
	public String TARGET_PREFIX = "tsw";//攻略済みステージ
	public String KILLLEVEL_PREFIX = "klv";//クリア状況比較
	public String JOBCOUNT_PREFIX = "jsw";//ジョブクリア済み

	/**
	 * Clear counts per stage; any nonzero value means the stage counts as cleared in IsCleared,
	 * GetStageRatio, IsAllClear and GetAllStageCnt.
	 */
	public int[] _targetkillcnt_main = new int[MAX_TARGET_MAIN];//メインルートのクリア状況
	public int[] _targetkillcnt_free = new int[MAX_TARGET_FREE];//フリールートのクリア状況
	public int[] _targetkillcnt_daily = new int[MAX_TARGET_DAILY];//日替わりルートのクリア状況
	/**
	 * Highest enemy class reached per stage; SetKillLevel only ever raises these values.
	 */
	public int[] _killLevel_main = new int[MAX_TARGET_MAIN];//メインルートの攻略状況
	public int[] _killLevel_free = new int[MAX_TARGET_FREE];//フリールートの攻略状況
	public int[] _killLevel_daily = new int[MAX_TARGET_DAILY];//日替わりルートの攻略状況

	/**
	 * セーブです。
	 * @param pref
	 */
	public void SaveData(SharedPreferences.Editor pref)
	{
		// Only queues values on the editor; they are not stored until the caller applies or
		// commits it.
		String prefix = RECODE_PREFIX;

		for (int ichk = 0; ichk < _targetkillcnt_main.length; ichk++)
		{
			pref.putInt(prefix + TARGET_PREFIX + String.valueOf(ichk), _targetkillcnt_main[ichk]);
		}
		for (int ichk = 0; ichk < _targetkillcnt_free.length; ichk++)
		{
			// The +1000 and +2000 offsets make each key match the packed stage id, so free and
			// daily entries never share a key with main entries.
			pref.putInt(prefix + TARGET_PREFIX + String.valueOf(ichk + 1000), _targetkillcnt_free[ichk]);
		}
		for (int ichk = 0; ichk < _targetkillcnt_daily.length; ichk++)
		{
			pref.putInt(prefix + TARGET_PREFIX + String.valueOf(ichk + 2000), _targetkillcnt_daily[ichk]);
		}
		for (int ichk = 0; ichk < _killLevel_main.length; ichk++)
		{
			pref.putInt(prefix + KILLLEVEL_PREFIX + String.valueOf(ichk), _killLevel_main[ichk]);
		}
		for (int ichk = 0; ichk < _targetkillcnt_free.length; ichk++)
		{
			pref.putInt(prefix + KILLLEVEL_PREFIX + String.valueOf(ichk + 1000), _killLevel_free[ichk]);
		}
		for (int ichk = 0; ichk < _targetkillcnt_daily.length; ichk++)
		{
			pref.putInt(prefix + KILLLEVEL_PREFIX + String.valueOf(ichk + 2000), _killLevel_daily[ichk]);
		}
	}


	/**
	 * ロードです。
	 * @param pref
	 */
	public void LoadData(SharedPreferences pref)
	{
		// Uses exactly the keys SaveData writes; any key that is absent loads as 0, meaning not
		// cleared and kill level 0.
		String prefix = RECODE_PREFIX;
		for (int ichk = 0; ichk < _targetkillcnt_main.length; ichk++)
		{
			_targetkillcnt_main[ichk] = pref.getInt(prefix + TARGET_PREFIX + String.valueOf(ichk), 0);
		}
		for (int ichk = 0; ichk < _targetkillcnt_free.length; ichk++)
		{
			_targetkillcnt_free[ichk] = pref.getInt(prefix + TARGET_PREFIX + String.valueOf(ichk + 1000), 0);
		}
		for (int ichk = 0; ichk < _targetkillcnt_daily.length; ichk++)
		{
			_targetkillcnt_daily[ichk] = pref.getInt(prefix + TARGET_PREFIX + String.valueOf(ichk + 2000), 0);
		}
		for (int ichk = 0; ichk < _killLevel_main.length; ichk++)
		{
			_killLevel_main[ichk] = pref.getInt(prefix + KILLLEVEL_PREFIX + String.valueOf(ichk), 0);
		}
		for (int ichk = 0; ichk < _killLevel_free.length; ichk++)
		{
			_killLevel_free[ichk] = pref.getInt(prefix + KILLLEVEL_PREFIX + String.valueOf(ichk + 1000), 0);
		}
		for (int ichk = 0; ichk < _killLevel_daily.length; ichk++)
		{
			_killLevel_daily[ichk] = pref.getInt(prefix + KILLLEVEL_PREFIX + String.valueOf(ichk + 2000), 0);
		}
	}


	/**
	 * 引数のステージをクリア済みにします。
	 * @param stageid
	 */
	public void SetClearStage(int stageid)
	{
		// -1 means no stage and is ignored.
		if (stageid != -1)
		{
			// Decodes the packed id, e.g. 2007 gives kind 2 (daily) and subid 7.
			int stagekind = stageid / 1000;
			int subid = stageid % 1000;
			// A kind other than 0–2 matches no case and changes nothing; a subid past the array
			// length throws ArrayIndexOutOfBoundsException.
			switch (stagekind)
			{
				case 0://main
					_targetkillcnt_main[subid]++;
					break;
				case 1://free
					_targetkillcnt_free[subid]++;
					break;
				case 2://daily
					_targetkillcnt_daily[subid]++;
					break;
			}
		}
	}

	/**
	 * クリアした際のクラスを保存します。
	 * クリア済みフラグと違ってより高いものがあれば更新します
	 * @param stageid
	 * @param enemyclass
	 */
	public void SetKillLevel(int stageid, int enemyclass)
	{
		if (stageid != -1)
		{
			int stagekind = stageid / 1000;
			int subid = stageid % 1000;
			switch (stagekind)
			{
				case 0://main
					// Keeps the maximum, so recording class 2 after class 3 leaves 3 stored.
					if (_killLevel_main[subid] < enemyclass)
					{
						_killLevel_main[subid] = enemyclass;
					}
					break;
				case 1://free
					if (_killLevel_free[subid] < enemyclass)
					{
						_killLevel_free[subid] = enemyclass;
					}
					break;
				case 2://daily
					if (_killLevel_daily[subid] < enemyclass)
					{
						_killLevel_daily[subid] = enemyclass;
					}
					break;
			}
		}
	}

	/**
	 * クリアした際のクラスを返します。
	 * 不正な値の場合は0が返ります
	 * @param stageid
	 * @return
	 */
	public int GetKillLevel(int stageid)
	{
		// Stays 0 for -1 or an unknown route kind.
		int rtn = 0;
		if (stageid != -1)
		{
			int stagekind = stageid / 1000;
			int subid = stageid % 1000;
			switch (stagekind)
			{
				case 0://main
					rtn = _killLevel_main[subid];
					break;
				case 1://free
					rtn = _killLevel_free[subid];
					break;
				case 2://daily
					rtn = _killLevel_daily[subid];
					break;
			}
		}
		return rtn;
	}

	/**
	 * 引数のステージがクリア済みかどうかを返します。
	 * @param stageid
	 * @return
	 */
	public boolean IsCleared(int stageid)
	{
		boolean rtn = false;
		int stagekind = stageid / 1000;
		int subid = stageid % 1000;
		switch (stagekind)
		{
			case 0://main
				if (_targetkillcnt_main[subid] > 0)
				{
					rtn = true;
				}
				break;
			case 1://free
				if (_targetkillcnt_free[subid] > 0)
				{
					rtn = true;
				}
				break;
			case 2://daily
				if (_targetkillcnt_daily[subid] > 0)
				{
					rtn = true;
				}
				break;
		}
		return rtn;
	}


	public int GetKillCount(int stageid)
	{
		int rtn = 0;
		// Rejects every negative id, so the result is 0 rather than an array lookup.
		if (stageid >= 0)
		{
			int stagekind = stageid / 1000;
			int subid = stageid % 1000;
			switch (stagekind)
			{
				case 0://main
					rtn = _targetkillcnt_main[subid];
					break;
				case 1://free
					rtn = _targetkillcnt_free[subid];
					break;
				case 2://daily
					rtn = _targetkillcnt_daily[subid];
					break;
			}
		}

		return rtn;
	}

	/**
	 * 現在の攻略状況を％で返します。
	 * @return
	 */
	public int GetStageRatio()
	{
		int cnt = 0;
		int maxcnt = 0;
		// Counts cleared stages and total stages across all three arrays in the same pass.
		for (int ichk = 0; ichk < _targetkillcnt_main.length; ichk++)
		{
			if (_targetkillcnt_main[ichk] != 0)
			{
				cnt++;
			}
			maxcnt++;
		}

		for (int ichk = 0; ichk < _targetkillcnt_free.length; ichk++)
		{
			if (_targetkillcnt_free[ichk] != 0)
			{
				cnt++;
			}
			maxcnt++;
		}

		for (int ichk = 0; ichk < _targetkillcnt_daily.length; ichk++)
		{
			if (_targetkillcnt_daily[ichk] != 0)
			{
				cnt++;
			}
			maxcnt++;
		}

		// Floating-point division then truncation: with 75 of 150 stages cleared, 0.5 * 100 gives
		// 50, and a fraction such as 33.3 becomes 33.
		return (int)(((double)cnt / maxcnt) * 100);
	}

	/**
	 * 全クリアしてるかどうかを返します。
	 * @return
	 */
	public boolean IsAllClear()
	{
		// Returns false at the first stage with a zero clear count; true only when every stage on
		// every route has been cleared.
		for (int ichk = 0; ichk < _targetkillcnt_main.length; ichk++)
		{
			if (_targetkillcnt_main[ichk] == 0)
			{
				return false;
			}
		}
		for (int ichk = 0; ichk < _targetkillcnt_free.length; ichk++)
		{
			if (_targetkillcnt_free[ichk] == 0)
			{
				return false;
			}
		}
		for (int ichk = 0; ichk < _targetkillcnt_daily.length; ichk++)
		{
			if (_targetkillcnt_daily[ichk] == 0)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * 倒したステージ一覧を返します。
	 * @return
	 */
	public int[] GetAllStageCnt()
	{
		// Builds one entry per stage in the order main, free, daily (150 entries); an uncleared
		// stage gets -1 so that every position still lines up with its stage.
		List<Integer> rtnlist = new ArrayList<Integer>();

		for (int ichk = 0; ichk < _targetkillcnt_main.length; ichk++)
		{
			if (_targetkillcnt_main[ichk] == 0)
			{
				rtnlist.add(-1);
			}
			else
			{
				rtnlist.add(ichk);
			}
		}

		for (int ichk = 0; ichk < _targetkillcnt_free.length; ichk++)
		{
			if (_targetkillcnt_free[ichk] == 0)
			{
				rtnlist.add(-1);
			}
			else
			{
				// Cleared stages report their packed id, e.g. free index 4 becomes 1004.
				rtnlist.add(ichk + 1000);
			}
		}

		for (int ichk = 0; ichk < _targetkillcnt_daily.length; ichk++)
		{
			if (_targetkillcnt_daily[ichk] == 0)
			{
				rtnlist.add(-1);
			}
			else
			{
				rtnlist.add(ichk + 2000);
			}
		}

		// Copies the boxed list into a primitive array for the caller.
		int[] rtn = new int[rtnlist.size()];
		for (int ichk = 0; ichk < rtn.length; ichk++)
		{
			rtn[ichk] = rtnlist.get(ichk);
		}
		return rtn;
	}

}
