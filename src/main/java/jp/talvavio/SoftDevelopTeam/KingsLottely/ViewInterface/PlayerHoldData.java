/*
 * Holds the player's persistent game state and moves it to and from SharedPreferences, with every
 * key built from a shared head prefix plus a suffix. LoadData reads switches, timestamps, name
 * codes and the selected index, then fills each slot array with new objects that load themselves
 * by index. SaveData writes the same set back through an Editor and commits. UpdateTreasure and
 * UpdateEnemy advance boxes and enemies by the milliseconds elapsed since their stored timestamp,
 * then store the current time. SaveData and both update methods expect the arrays to be filled
 * already, which only LoadData (or TreasureInitalize, for treasures) does.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface;

import Data.AxesInstallInfo;
import Data.BonusTreasureBox;
import Data.PlayerInfo;
import Data.RecordData;
import Data.SingleEnemydata;

import android.content.SharedPreferences;

public class PlayerHoldData {

	public static String HOLDDATA_HEAD = "phd";	
	public static String HOLDDATA_SESWITCH = "swse";
	public static String HOLDDATA_BGMSWITCH = "swbg";
	public static String HOLDDATA_LASTUPDATE_TREASURE = "lstg";
	public static String HOLDDATA_LASTUPDATE_ENEMY = "lsem";
	
	public static String HOLDDANA_NAME = "nm";
	public static String HOLDDANA_SELECTINGINDEX = "sldx";

	public static int _CAPED_MAXLEVEL = 5;
	
	public PlayerHoldData()
	{
		
	}
	
	
	
	public int _playsoundID = -1;
	public boolean _isplaySE = false;
	public boolean _isplayBGM = false;
	public PlayerInfo _pinfo = new PlayerInfo();
	public AxesInstallInfo[]  _installInfo = new AxesInstallInfo[8];
	public BonusTreasureBox[] _treasures = new BonusTreasureBox[12];
	public SingleEnemydata[]  _enemydata = new SingleEnemydata[5];
	/**
	 * -1 marks "never updated"; the update methods replace it with the current time before
	 * measuring elapsed time.
	 */
	public long  _lastupdateTreasure = -1;
	public long  _lastEnemyupdate = -1;
	/**
	 * LoadData falls back to USERNAME_INIT at the same index when a key is missing, so both arrays
	 * must keep the same length.
	 */
	public int[] _userName = {0,23,4,18};
    public int[] USERNAME_INIT = {0,23,4,18};
    public int _selectingEnemyIndex = 0;
	public RecordData  _rec = new RecordData();
	
	public void LoadData(SharedPreferences pref)
	{
		if(pref != null)
		{			
			_isplaySE = pref.getBoolean(HOLDDATA_HEAD + HOLDDATA_SESWITCH,false);
			_isplayBGM = pref.getBoolean(HOLDDATA_HEAD + HOLDDATA_BGMSWITCH, false);
			_lastupdateTreasure = pref.getLong(HOLDDATA_HEAD + HOLDDATA_LASTUPDATE_TREASURE, -1);
			_lastEnemyupdate = pref.getLong(HOLDDATA_HEAD + HOLDDATA_LASTUPDATE_ENEMY, -1);
			_selectingEnemyIndex = pref.getInt(HOLDDATA_HEAD + HOLDDANA_SELECTINGINDEX, 0);
			int ichk = 0;
			for(ichk = 0 ; ichk < _userName.length ; ichk++)
			{
				// Keys append the index, e.g. index 2 gives head + name + "2".
				_userName[ichk] = pref.getInt(HOLDDATA_HEAD + HOLDDANA_NAME + String.valueOf(ichk), USERNAME_INIT[ichk]);				
			}
			
			for(ichk = 0 ; ichk < _installInfo.length ; ichk++)
			{
				_installInfo[ichk] = new AxesInstallInfo();
				_installInfo[ichk].LoadData(pref, ichk);
			}
			
			for(ichk = 0 ; ichk < _treasures.length ; ichk++)
			{
				// The first four boxes (indices 0 to 3) get true and the other eight get false.
				_treasures[ichk] = new BonusTreasureBox(ichk < 4);
				_treasures[ichk].LoadData(pref,ichk);
			}
			for(ichk = 0 ; ichk < _enemydata.length ; ichk++)
			{
				// Stage kind by slot: index 0 gets 0, index 4 gets 2, and indices 1 to 3 keep 1.
				int stgkind = 1;
				if(ichk == 0)
				{
					stgkind = 0;
				}
				else if(ichk == 4)
				{
					stgkind = 2;
				}
				_enemydata[ichk] = new SingleEnemydata(stgkind);
				_enemydata[ichk].LoadData(pref,ichk);
			}
			_rec.LoadData(pref);
			_pinfo.LoadData(pref);
		}
	}
	
	public void SaveData(SharedPreferences.Editor pref)
	{
		pref.putBoolean(HOLDDATA_HEAD + HOLDDATA_SESWITCH, _isplaySE);
		pref.putBoolean(HOLDDATA_HEAD + HOLDDATA_BGMSWITCH, _isplayBGM);
		pref.putLong(HOLDDATA_HEAD + HOLDDATA_LASTUPDATE_TREASURE,_lastupdateTreasure);
		pref.putInt(HOLDDATA_HEAD + HOLDDANA_SELECTINGINDEX,_selectingEnemyIndex);
		pref.putLong(HOLDDATA_HEAD + HOLDDATA_LASTUPDATE_ENEMY,_lastEnemyupdate);
		int ichk = 0;
		for(ichk = 0 ; ichk < _userName.length ; ichk++)
		{
			pref.putInt(HOLDDATA_HEAD + HOLDDANA_NAME + String.valueOf(ichk), _userName[ichk]);						
		}
		for(ichk = 0 ; ichk < _installInfo.length ; ichk++)
		{
			 _installInfo[ichk].SaveData(pref, ichk);
		}
		
		for(ichk = 0 ; ichk < _treasures.length ; ichk++)
		{
			_treasures[ichk].SaveData(pref,ichk);
		}
		for(ichk = 0 ; ichk < _enemydata.length ; ichk++)
		{
			_enemydata[ichk].SaveData(pref,ichk);
		}
		_pinfo.SaveData(pref);
		_rec.SaveData(pref);
		// commit writes the queued edits to storage synchronously.
		pref.commit();
	}
	
	public void UpdateTreasure()
	{
		// On the first call the timestamp is set to now and all boxes are recreated, so the span
		// measured below is about zero.
		if(_lastupdateTreasure == -1)
		{
			_lastupdateTreasure = System.currentTimeMillis();
			TreasureInitalize();
		}
		long checkTime = System.currentTimeMillis();
		long timespan = checkTime - _lastupdateTreasure;
		for(int ichk = 0 ; ichk < _treasures.length ; ichk++)
		{
			_treasures[ichk].Update(timespan);
		}
		// Storing checkTime rather than reading the clock again makes the next span start exactly
		// where this one ended.
		_lastupdateTreasure = checkTime;
	}
	public void UpdateEnemy()
	{
		if(_lastEnemyupdate == -1)
		{
			_lastEnemyupdate = System.currentTimeMillis();
		}		
		long checkTime = System.currentTimeMillis();
		long timespan = checkTime - _lastEnemyupdate;
		for(int ichk = 0 ; ichk < _enemydata.length ; ichk++)
		{
			// Each enemy also receives this holder and its slot index.
			_enemydata[ichk].UpdateTime(timespan,this,ichk);
		}
		_lastEnemyupdate = checkTime;
	}
	public void TreasureInitalize()
	{
		for(int ichk = 0 ; ichk < _treasures.length ; ichk++)
		{
			// Uses the same first-four flag as LoadData but loads no saved state.
			_treasures[ichk] = new BonusTreasureBox(ichk < 4);
		}
	}
}
