/*
 * Tracks one stage slot: its stage id, a cleared flag, and a countdown that refills the slot when
 * it is empty. UpdateStage spends the countdown only while the id is -1, and it also saves and
 * loads these values.
 */
package Data;

import android.content.SharedPreferences;

/**
 * ステージの1枠です
 */
public class SingleStageInfo
{
	int _stageId;
	boolean _isCleared;
	long _lastspan;

	static String STAGE_PREFIX = "stdt";
	static String STAGE_STAGEID = "id";
	static String STAGE_CLEARED = "swc";
	static String STAGE_LASTSPAN = "slpn";
	/**
	 * 10 * 60 * 1000 = 600,000 milliseconds, i.e. ten minutes.
	 */
	static int LEAVE_TIME = 10 * 60 * 1000;//出たきりにするのを何分後にするか


	public SingleStageInfo()
	{
		_stageId = -1;
		_isCleared = false;
		_lastspan = LEAVE_TIME;
	}

	/**
	 * セーブします
	 * @param pref
	 */
	public void SaveData(SharedPreferences.Editor pref, int index)
	{
		String prefix = STAGE_PREFIX + String.valueOf(index);
		pref.putInt(prefix + STAGE_STAGEID, _stageId);
		pref.putBoolean(prefix + STAGE_CLEARED, _isCleared);
		pref.putLong(prefix + STAGE_LASTSPAN, _lastspan);
	}


	/**
	 * ロードです。
	 * @param pref
	 */
	public void LoadData(SharedPreferences pref, int index)
	{
		String prefix = STAGE_PREFIX + String.valueOf(index);

		_stageId = pref.getInt(prefix + STAGE_STAGEID, -1);
		_isCleared = pref.getBoolean(prefix + STAGE_CLEARED, false);
		// A slot that was never saved loads with -1, so its first UpdateStage while empty fills it
		// immediately.
		_lastspan = pref.getLong(prefix + STAGE_LASTSPAN, -1);
	}

	public void UpdateStage(long span)
	{
		// Only an empty slot (-1) counts down; once the countdown drops below 0, the timer resets
		// to LEAVE_TIME and the slot is assigned stage 0.
		if (_stageId == -1)
		{
			_lastspan -= span;
			if (_lastspan < 0)
			{
				_lastspan = LEAVE_TIME;
				_stageId = 0;
			}
		}
	}
}
