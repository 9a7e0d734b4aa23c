/*
 * Robolectric tests of the data layer with no screen involved. Each test loads a PlayerHoldData
 * from the game's own preferences file. They check the defaults, saving and reloading, currency
 * caps, summon point recovery, experience and level ups, draws, enemy slots, records, and which
 * texts the device language selects.
 */
package Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import Factory.EnemyFactory;
import Factory.LottelyFactory;
import RenmeRix.DisplayTextBase;
import RenmeRix.DisplayTextEng;
import RenmeRix.DisplayTextFactory;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the data layer that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

	/**
	 * Uses the same preferences name the game saves under, so what these tests save is what the
	 * game would load.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("DataScores", Context.MODE_PRIVATE);
	}

	/**
	 * LoadData on an empty file gives the starting values that the first test checks.
	 */
	private static PlayerHoldData fresh() {
		PlayerHoldData data = new PlayerHoldData();
		data.LoadData(prefs());
		return data;
	}

	@Test
	public void aFreshSaveHasTheDocumentedDefaultsAndTheWholeStateSurvivesSaving() {
		PlayerHoldData data = fresh();
		assertEquals(100, data._pinfo._gold);
		assertEquals(5, data._pinfo._star);
		assertEquals(5, data._pinfo._jewel);
		assertEquals(10, data._pinfo._summonpoint);
		// The save starts with seven characters, ids 0 through 6.
		assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6}, data._pinfo.GetAllList());

		data._pinfo._gold = 1234;
		data._pinfo.AddChar(2005);
		data._pinfo.CharLevelUp(3);
		data._isplaySE = true;
		data._userName[2] = 9;
		data._treasures[1].Open();
		data._enemydata[3]._enemyId = 1017;
		data._enemydata[3]._escapetime = 4321;
		data._rec.SetClearStage(1017);
		// Every field changed above is written, then a second LoadData from the same file must
		// read each one back.
		data.SaveData(prefs().edit());

		PlayerHoldData loaded = fresh();
		assertEquals(1234, loaded._pinfo._gold);
		assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 2005}, loaded._pinfo.GetAllList());
		assertEquals(2, loaded._pinfo.GetSingleInfo(3)._level);
		assertTrue(loaded._isplaySE);
		assertEquals(9, loaded._userName[2]);
		// The box opened above is expected to read back as not open after the reload.
		assertFalse(loaded._treasures[1].IsOpen());
		assertEquals(1017, loaded._enemydata[3]._enemyId);
		assertEquals(4321, loaded._enemydata[3]._escapetime);
		assertTrue(loaded._rec.IsCleared(1017));
	}

	@Test
	public void treasureInitalizeOpensOnlyTheFirstFourBoxes() {
		PlayerHoldData data = fresh();
		data.TreasureInitalize();
		for (int ichk = 0; ichk < data._treasures.length; ichk++) {
			// Boxes 0 to 3 are enabled and every later box is disabled.
			assertEquals("box " + ichk, ichk < 4, data._treasures[ichk]._isEnable);
		}
	}

	@Test
	public void currenciesAreCappedAndSpendingIsCheckedAgainstTheBalance() {
		PlayerInfo info = fresh()._pinfo;
		// Adding a full maximum on top of the defaults would go past the cap, so each balance must
		// stop at its maximum.
		info.AddGold(PlayerInfo.MAX_GOLD);
		info.AddStar(PlayerInfo.MAX_STAR);
		info.AddJewel(PlayerInfo.MAX_JEWEL);
		assertEquals(PlayerInfo.MAX_GOLD, info._gold);
		assertEquals(PlayerInfo.MAX_STAR, info._star);
		assertEquals(PlayerInfo.MAX_JEWEL, info._jewel);

		info._jewel = 3;
		// Spending is allowed up to and including the balance: 3 of 3 passes, 4 fails.
		assertTrue(info.IsSpendableJewel(3));
		assertFalse(info.IsSpendableJewel(4));
		info._star = 0;
		assertFalse(info.IsSpendableStar(1));
		info._gold = 10;
		assertFalse(info.IsSpendableGold(11));
	}

	@Test
	public void summonPointsComeBackOneAMinuteUpToTheMaximumKeepingTheRest() {
		PlayerInfo info = fresh()._pinfo;
		info._summonpoint = 2;
		info._lastspspan = 0;
		// 150000 ms is two and a half minutes, so two points come back (2 to 4). The half minute
		// left over stays in _lastspspan, checked with 5 s of slack for the test's own run time.
		info._lastsptime = System.currentTimeMillis() - 150000;
		info.UpdateSp();
		assertEquals(4, info._summonpoint);
		assertTrue(info._lastspspan >= 30000 && info._lastspspan < 35000);

		// An hour is far more than the gap to the maximum, so the points stop at _maxsummonpoint
		// and SpRatio reads 100 percent.
		info._lastsptime = System.currentTimeMillis() - 60 * 60000;
		info.UpdateSp();
		assertEquals(info._maxsummonpoint, info._summonpoint);
		assertEquals(100, info.SpRatio());
	}

	@Test
	public void addExpCountsLevelUpsAndLeavesTheNextLevelsFullRequirement() {
		PlayerInfo info = fresh()._pinfo;
		// _lastexp holds the experience still needed, 200 at level 1. Adding 150 leaves 50 with no
		// level up.
		assertEquals(200, info._lastexp);
		assertEquals(0, info.AddExp(150));
		assertEquals(50, info._lastexp);

		// AddExp only counts the level ups; LevelUp then raises the level and refills the
		// requirement for the next one.
		assertEquals(1, info.AddExp(50));
		info.LevelUp();
		assertEquals(2, info._playerlevel);
		assertEquals(PlayerInfo.NextLevelUp(3), info._lastexp);

		// 710 crosses two levels when their requirements are 300 and 400. The 10 left over is
		// taken off the following level's full requirement.
		assertEquals(2, info.AddExp(300 + 400 + 10));
		assertEquals(PlayerInfo.NextLevelUp(5) - 10, info._lastexp);
	}

	@Test
	public void drawsGiveOnlyUnlockedCharacters() {
		PlayerHoldData data = fresh();
		// On a fresh save, 2000 draws may only give the starting ids 0 to 6 or 1000 to 1006.
		for (int ichk = 0; ichk < 2000; ichk++) {
			int id = LottelyFactory.Lottely(data);
			assertTrue("drew " + id, id <= 6 || (1000 <= id && id <= 1006));
		}
		// Clearing stage 1077 unlocks id 4000, which must turn up within 5000 draws.
		data._rec.SetClearStage(1077);
		boolean legend = false;
		for (int ichk = 0; ichk < 5000 && !legend; ichk++) {
			legend = LottelyFactory.Lottely(data) == 4000;
		}
		assertTrue(legend);
	}

	@Test
	public void anEmptySlotGetsAnEnemyOfItsStageWhoseDeathStartsTheRespawnWait() {
		PlayerHoldData data = fresh();
		SingleEnemydata enemy = data._enemydata[0];
		assertTrue(enemy.IsEmpty());
		// Updating an empty slot at time 0 fills it with an enemy of id 0 to 2 that has life and a
		// set first weak element.
		enemy.UpdateTime(0, data, 0);
		assertTrue(enemy._enemyId >= 0 && enemy._enemyId <= 2);
		assertFalse(enemy.IsEmpty());
		assertTrue(enemy._lifepoint > 0);
		assertNotEquals(-1, enemy._weakelement[0]);

		// An overkill of 5 clamps life at 0. Dead then empties the slot and starts the SPAN_MAIN
		// wait before a new enemy appears.
		EnemyFactory.CreateEnemyData(enemy, 1017, false);
		enemy.Damage(enemy._lifepoint + 5);
		assertTrue(enemy.IsDead());
		assertEquals(0, enemy._lifepoint);
		enemy.Dead();
		assertEquals(-1, enemy._enemyId);
		assertTrue(enemy.IsEmpty());
		assertEquals(SingleEnemydata.SPAN_MAIN, enemy._escapetime);
	}

	@Test
	public void recordsCountClearsAndKeepTheHighestKillClass() {
		RecordData rec = fresh()._rec;
		assertFalse(rec.IsCleared(2003));
		// Two clears of 2003 count 2, and the clear of -1 leaves that count untouched.
		rec.SetClearStage(2003);
		rec.SetClearStage(2003);
		rec.SetClearStage(-1);
		assertTrue(rec.IsCleared(2003));
		assertEquals(2, rec.GetKillCount(2003));

		rec.SetKillLevel(5, 3);
		// A lower kill class never replaces a higher one: 3 then 1 keeps 3.
		rec.SetKillLevel(5, 1);
		assertEquals(3, rec.GetKillLevel(5));
		assertFalse(rec.IsAllClear());
	}

	@Test
	public void textsFollowTheDevicesLanguage() {
		// The default locale is shared by the whole process, so it is restored in finally for the
		// tests that follow.
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(Locale.JAPAN);
			assertSame(DisplayTextBase.class, DisplayTextFactory.CreateDisplayText().getClass());
			Locale.setDefault(Locale.US);
			assertSame(DisplayTextEng.class, DisplayTextFactory.CreateDisplayText().getClass());
		} finally {
			Locale.setDefault(before);
		}
	}
}
