/*
 * Represents one enemy slot on a stage route: its id, life, defence, weak elements, defeated class
 * and a countdown timer. Dead and Escape empty the slot by setting the id to -1 and start a
 * respawn timer whose length depends on the route and on the rarity EnemyFactory derives from the
 * enemy's id. UpdateTime counts the timer down and, when it runs out, has EnemyFactory fill the
 * slot with a new enemy for a stage chosen from the player's data, then restarts the timer for
 * that enemy. State is saved and loaded through SharedPreferences with keys numbered by slot
 * index.
 */
package Data;

import Factory.EnemyFactory;

import android.content.SharedPreferences;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

/**
 * とある領域にいるたった1匹の敵です
 */
public class SingleEnemydata
{
	public int _enemyId;//敵の種類です
	public long _lifepoint;//現在の体力です。
	public long _maxlifepoint;//最大体力です。
	/**
	 * Set only by the constructor and not written by SaveData, so it must be given the right route
	 * again when the slot is rebuilt before loading.
	 */
	public int _stageKinds;//ステージの種類です,0はメイン,1はフリー,2はデイリーです
	public int _eclass;//現在の撃破したクラスです

	/**
	 * Three weak-element slots; -1 marks an empty slot.
	 */
	public int[] _weakelement;
	public long _escapetime;
	public long _def;//防御力です

	/**
	 * Countdown lengths, subtracted using the span passed to UpdateTime: main 3,200,000, free
	 * rarities 60,000 / 300,000 / 900,000 / 1,800,000, daily 900,000.
	 */
	static long SPAN_MAIN = 64 * 50 * 1000;
	static long SPAN_FREE_RANK_U = 60 * 1000;
	static long SPAN_FREE_RANK_R = 5 * 60 * 1000;
	static long SPAN_FREE_RANK_S = 15 * 60 * 1000;
	static long SPAN_FREE_RANK_L = 30 * 60 * 1000;
	static long SPAN_DAILY = 15 * 60 * 1000;


	public String ENEMY_PREFIX = "sed";
	public String ENEMY_ID = "id";
	public String ENEMY_LIFE = "lp";
	public String ENEMY_LIFE_MAX = "mlp";
	public String ENEMY_WEAK = "we";
	public String ENEMY_BLOCK = "be";
	public String ENEMY_ESCAPETIME ="ep";
	public String ENEMY_DEF = "df";
	public String ENEMY_CLASS = "cls";


	public SingleEnemydata(int stagekind)
	{
		_stageKinds = stagekind;
		_weakelement = new int[3];
		_weakelement[0] = -1;
		_weakelement[1] = -1;
		_weakelement[2] = -1;

		_escapetime = -1;

		_eclass = 0;
	}

	/**
	 * セーブします。
	 * @param pref
	 * @param index
	 */
	public void SaveData(SharedPreferences.Editor pref, int index)
	{
		// The countdown is stored under the ENEMY_BLOCK suffix ("be"), and LoadData reads it back
		// from that same key.
		String prefix = ENEMY_PREFIX + String.valueOf(index);
		pref.putInt(prefix + ENEMY_ID, _enemyId);
		pref.putLong(prefix + ENEMY_LIFE, _lifepoint);
		pref.putLong(prefix + ENEMY_LIFE_MAX, _maxlifepoint);
		pref.putInt(prefix + ENEMY_CLASS, _eclass);
		for (int ichk = 0; ichk < _weakelement.length; ichk++)
		{
			pref.putInt(prefix + ENEMY_WEAK + String.valueOf(ichk), _weakelement[ichk]);
		}
		pref.putLong(prefix + ENEMY_BLOCK, _escapetime);
		pref.putLong(prefix + ENEMY_DEF, _def);
	}

	public void LoadData(SharedPreferences pref, int index)
	{
		String prefix = ENEMY_PREFIX + String.valueOf(index);
		// A slot that was never saved loads with id -1 and timer -1, so it is empty and the next
		// UpdateTime with any span of 0 or more creates an enemy.
		_enemyId = pref.getInt(prefix + ENEMY_ID, -1);
		_lifepoint = pref.getLong(prefix + ENEMY_LIFE, 0);
		_maxlifepoint = pref.getLong(prefix + ENEMY_LIFE_MAX, 0);
		_eclass = pref.getInt(prefix + ENEMY_CLASS, 0);
		for (int ichk = 0; ichk < _weakelement.length; ichk++)
		{
			_weakelement[ichk] = pref.getInt(prefix + ENEMY_WEAK + String.valueOf(ichk), -1);
		}
		_escapetime = pref.getLong(prefix + ENEMY_BLOCK, -1);
		_def = pref.getLong(prefix + ENEMY_DEF, 0);
	}





	public void AddDamage(long dmg)
	{
		_lifepoint -= dmg;
		if (_lifepoint < 0)
		{
			_lifepoint = 0;
		}
	}

	public boolean IsDead()
	{
		return _lifepoint <= 0;
	}

	public boolean IsEmpty()
	{
		// Dead and Escape set the id to -1 and a fresh load defaults to -1: those slots are empty.
		return (_enemyId == -1);
	}

	public void Dead()
	{
		// Rarity has to be read before the id is cleared on the next line; with -1 the lookup
		// would no longer reflect the defeated enemy.
		int rare = EnemyFactory.EnemyStageId(_enemyId) / 1000;

		_enemyId = -1;
		// Dead resets the defeated class, while Escape leaves it unchanged.
		_eclass = 0;

		if (_stageKinds == 0)
		{
			_escapetime = SPAN_MAIN;
		}
		else if (_stageKinds == 1)
		{
			// Free-route rarity 2, 3 and 4 choose progressively longer waits; 0, 1 and any other
			// value use the shortest.
			switch (rare)
			{
				case 2:
					_escapetime = SPAN_FREE_RANK_R;
					break;
				case 3:
					_escapetime = SPAN_FREE_RANK_S;
					break;
				case 4:
					_escapetime = SPAN_FREE_RANK_L;
					break;
				case 0:
				case 1:
				default:
					_escapetime = SPAN_FREE_RANK_U;
			}

		}
		else
		{
			_escapetime = SPAN_DAILY;
		}
	}

	public void Escape()
	{
		int rare = EnemyFactory.EnemyStageId(_enemyId) / 1000;
		_enemyId = -1;

		if (_stageKinds == 0)
		{
			_escapetime = SPAN_MAIN;
		}
		else if (_stageKinds == 1)
		{
			switch (rare)
			{
				case 2:
					_escapetime = SPAN_FREE_RANK_R;
					break;
				case 3:
					_escapetime = SPAN_FREE_RANK_S;
					break;
				case 4:
					_escapetime = SPAN_FREE_RANK_L;
					break;
				case 0:
				case 1:
				default:
					_escapetime = SPAN_FREE_RANK_U;
			}
		}
		else
		{
			_escapetime = SPAN_DAILY;
		}
	}

	public void SetEscapeTime()
	{
		// Uses the current id, so it must run after a new enemy has been written into this slot.
		int rare = EnemyFactory.EnemyStageId(_enemyId) / 1000;
		if (_stageKinds == 0)
		{
			_escapetime = SPAN_MAIN;
		}
		else if (_stageKinds == 1)
		{
			switch (rare)
			{
				case 2:
					_escapetime = SPAN_FREE_RANK_R;
					break;
				case 3:
					_escapetime = SPAN_FREE_RANK_S;
					break;
				case 4:
					_escapetime = SPAN_FREE_RANK_L;
					break;
				case 0:
				case 1:
				default:
					_escapetime = SPAN_FREE_RANK_U;
			}
		}
		else
		{
			_escapetime = SPAN_DAILY;
		}
	}

	/**
	 * エスケープまでの時間を進め、時間切れなら敵を作り直します
	 */
	public void UpdateTime(long span, PlayerHoldData holdData, int slot)
	{
		// Runs down whichever timer is active; the timer is clamped at 0 once it expires.
		_escapetime -= span;
		if (_escapetime <= 0)
		{
			_escapetime = 0;
			if (IsEmpty())
			{
				// Asks EnemyFactory for a stage for this route and slot, passes whether the player
				// has already cleared that stage, and then times the new enemy by its own rarity.
				int stgID = EnemyFactory.GetCreateEnemyStage(holdData, _stageKinds, slot);
				EnemyFactory.CreateEnemyData(this, stgID, holdData._rec.IsCleared(stgID));
				SetEscapeTime();
			}
			else
			{
				int stgID = EnemyFactory.GetCreateEnemyStage(holdData, _stageKinds, slot);
				EnemyFactory.CreateEnemyData(this, stgID, holdData._rec.IsCleared(stgID));
				SetEscapeTime();
			}
		}
	}

	/**
	 * ダメージを与えて体力を減らします。
	 * @param dmg
	 */
	public void Damage(long dmg)
	{
		// Subtracts the damage and clamps life at 0, the same way as AddDamage.
		_lifepoint -= dmg;
		if (_lifepoint < 0)
		{
			_lifepoint = 0;
		}
	}
}
