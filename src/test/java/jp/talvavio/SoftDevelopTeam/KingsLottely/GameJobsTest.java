/*
 * Robolectric tests that drive the whole game through GameHost. Each test starts GameMain and
 * walks from the title to a screen by tapping logical points. It then checks what the game loop
 * produced: player data, saved preferences, drawn pixels, started intents and sounds. Taps are
 * handled in the game's own loop, so each check waits for a condition or a few frames rather than
 * reading at once. Every test ends with stop, which pauses and destroys the activity.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.ViewGroup;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdView;

import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import Data.PlayerInfo;
import Data.SingleEnemydata;
import SoundBox.Soundbox;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

/** Each job of the game, through GameMain and its GameView as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	/**
	 * Logical y of the tab row. Tabs at x 40, 120, 200 and 280 lead to MenuCreate, MenuFarm,
	 * MenuArena and MenuOther.
	 */
	static final int TAB_Y = 370;

	/**
	 * A tap at the title's centre opens MenuCreate, the first tab, so only the other tabs need a
	 * second tap.
	 */
	static GameHost at(Gamemode tab, int x) {
		GameHost host = GameHost.atTitle();
		host.tapTo(160, 200, Gamemode.MenuCreate);
		if (tab != Gamemode.MenuCreate) {
			host.tapTo(x, TAB_Y, tab);
		}
		return host;
	}

	/**
	 * Joins five values into one string, so a single comparison detects a change in any of them.
	 */
	static String rewards(PlayerInfo info) {
		return info._gold + " " + info._star + " " + info._jewel + " " + info._lastexp + " " + info._playerlevel;
	}

	/**
	 * Converts logical to view pixels with the same width-based scale as the game, truncated. For
	 * example, at 640 wide, (160, 200) reads pixel (320, 400).
	 */
	static int pixel(GameHost host, int x, int y) {
		float scale = host.view.getWidth() / 320f;
		return host.frame().getPixel((int) (x * scale), (int) (y * scale));
	}

	@Test
	public void startLaysOutTheGameAndBannerLoadsTheSaveAndFadesTheLogoIntoTheTitle() {
		// Gold 777 is written under the gold key before start-up, so reading it back proves the
		// save is loaded during start-up.
		RuntimeEnvironment.getApplication().getSharedPreferences("DataScores", 0).edit().putLong("phdgd", 777).commit();
		GameHost host = new GameHost();
		assertEquals(Gamemode.Logo, host.mode()._nowmode);
		assertEquals(777, host.data()._pinfo._gold);
		// Sound id 0 is queued, and PlaySound consumes it, leaving -1.
		host.data()._playsoundID = 0;
		host.mode().PlaySound();
		assertEquals(-1, host.data()._playsoundID);
		ViewGroup layout = (ViewGroup) host.view.getParent();
		assertEquals(host.activity.getResources().getDisplayMetrics().widthPixels, host.view.getWidth());
		// The game view takes the full width and 84 percent of the height, truncated. A 50-pixel
		// ad banner is the layout's second child.
		assertEquals((int) (host.activity.getResources().getDisplayMetrics().heightPixels * 0.84), host.view.getHeight());
		assertTrue(layout.getChildAt(1) instanceof AdView);
		assertEquals(50, layout.getChildAt(1).getLayoutParams().height);

		host.waitFor(Gamemode.Title);
		// Once the logo gives way, the drawn title must show this colour at the logical centre.
		assertEquals(Color.rgb(225, 235, 250), pixel(host, 160, 200));
		host.stop();
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void theTitleOpensTheSummonScreenAndTheTabsMoveBetweenScreensAtAnyWidth() {
		GameHost host = GameHost.atTitle();
		// At xhdpi the view is 640 wide (scale 2), and the same logical taps must still reach
		// every tab.
		assertEquals(640, host.view.getWidth());
		host.tapTo(160, 200, Gamemode.MenuCreate);
		host.tapTo(120, TAB_Y, Gamemode.MenuFarm);
		host.tapTo(200, TAB_Y, Gamemode.MenuArena);
		host.tapTo(280, TAB_Y, Gamemode.MenuOther);
		host.tapTo(40, TAB_Y, Gamemode.MenuCreate);
		host.stop();
	}

	@Test
	public void summonSpendsPointsAddsACardAndSavesAndIsRefusedWhenShort() {
		GameHost host = at(Gamemode.MenuCreate, 40);
		PlayerInfo info = host.data()._pinfo;
		// One summon takes a point, 10 to 9, and the new value must also reach the preferences
		// file.
		host.tapLogical(160, 200);
		host.waitFor(() -> info._summonpoint == 9);
		host.waitFor(() -> host.saved().getInt("phddsp", -1) == 9);
		// The test expects GetGold to read 8 after one summon and later keeps its value as the
		// card count.
		assertEquals(8, info.GetGold());

		// This tap switches the summon so that the next one costs three points, 9 to 6.
		host.tapLogical(240, 268);
		host.frames(2);
		host.tapLogical(160, 200);
		host.waitFor(() -> info._summonpoint == 6);
		host.frames(1);
		long cards = info.GetGold();

		// With 2 points the summon is refused: the points and the count stay the same, and the
		// pixel at (84, 172) is grey.
		info._summonpoint = 2;
		host.tapLogical(160, 200);
		host.frames(4);
		assertEquals(2, info._summonpoint);
		assertEquals(cards, info.GetGold());
		assertEquals(Color.rgb(150, 150, 150), pixel(host, 84, 172));
		host.stop();
	}

	@Test
	public void battleTapsDamageTheChosenEnemyPayGoldAndAKillPaysStarsAndExperience() {
		GameHost host = at(Gamemode.MenuFarm, 120);
		PlayerHoldData data = host.data();
		// Tapping (96, 296) selects enemy slot 1, which the loop fills with a living enemy.
		host.tapLogical(96, 296);
		host.waitFor(() -> data._selectingEnemyIndex == 1 && data._enemydata[1]._lifepoint > 0);
		SingleEnemydata enemy = data._enemydata[1];
		long life = enemy._lifepoint;
		// One attack tap pays 7 gold, 100 to 107, and lowers the enemy's life.
		host.tapLogical(160, 200);
		host.waitFor(() -> data._pinfo._gold == 100 + 7);
		host.frames(1);
		assertTrue(enemy._lifepoint < life);

		// With 1 life and 1 experience point left, the next tap kills the enemy and raises the
		// player's level.
		enemy._lifepoint = 1;
		data._pinfo._lastexp = 1;
		int stage = enemy._enemyId;
		// Expected stars are the 5 held, plus one per 10000 of max life, plus 1. For example, max
		// life 25000 gives 5 + 2 + 1 = 8.
		long stars = 5 + enemy._maxlifepoint / 10000 + 1;
		host.tapLogical(160, 200);
		host.waitFor(() -> enemy._enemyId == -1);
		assertEquals(stars, data._pinfo._star);
		assertEquals(2, data._pinfo._playerlevel);
		// The kill also records the stage clear, empties the slot and starts its wait.
		assertTrue(data._rec.IsCleared(stage));
		assertTrue(enemy._escapetime > 0);

		// A full special-attack counter lets the tap at (48, 120) fire it, which resets the
		// counter to 0.
		data._pinfo._spattackcnt = 1000;
		host.tapLogical(48, 120);
		host.waitFor(() -> data._pinfo._spAttack != -1);
		assertEquals(0, data._pinfo._spattackcnt);
		host.stop();
	}

	@Test
	public void shopBuysCardsLevelsAndLimitsWithTheirCurrencyAndRefusesWhenShort() {
		GameHost host = at(Gamemode.MenuArena, 200);
		PlayerInfo info = host.data()._pinfo;
		host.tapLogical(32, 96);
		host.frames(2);
		// With no jewels the buy at (80, 164) is refused, and GetSingleInfo(0) keeps 1 card.
		info._jewel = 0;
		host.tapLogical(80, 164);
		host.frames(3);
		assertEquals(1, info.GetSingleInfo(0)._cards);

		// Each currency buys its own upgrade, each going from 1 to 2: jewels buy a card, stars a
		// level and gold a card level.
		info._jewel = 1000;
		host.tapLogical(80, 164);
		host.waitFor(() -> info.GetSingleInfo(0)._cards == 2);
		assertTrue(info._jewel < 1000);

		info._star = 1000;
		host.tapLogical(240, 164);
		host.waitFor(() -> info.GetSingleInfo(0)._level == 2);
		assertTrue(info._star < 1000);

		info._gold = 100000000L;
		host.tapLogical(240, 212);
		host.waitFor(() -> info.GetSingleInfo(0)._cardslevel == 2);
		assertTrue(info._gold < 100000000L);

		// After one more shop tap, MenuOther must still be reachable from its tab.
		host.tapLogical(80, 212);
		host.frames(2);
		host.tapTo(280, TAB_Y, Gamemode.MenuOther);
		host.stop();
	}

	@Test
	public void otherOpensHelpAndTweetPagesSwitchesSoundAndOpensItsScreens() {
		GameHost host = at(Gamemode.MenuOther, 280);
		// The help button starts a view intent for the help page.
		host.tapLogical(160, 80);
		host.frames(3);
		Intent help = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("http://studio.example/apps/help/index.html", help.getDataString());

		// The tweet button starts a view intent whose text parameter equals the stored _tweettext.
		host.tapLogical(240, 308);
		host.frames(3);
		Intent tweet = shadowOf(host.activity).getNextStartedActivity();
		assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text="));
		assertEquals(host.body()._GeneralData._gameParameter._tweettext, tweet.getData().getQueryParameter("text"));

		// After these two taps, the music and effect flags are both on and music 0 plays. A second
		// music tap turns music off and stops it (-1).
		host.tapLogical(48, 320);
		host.tapLogical(136, 320);
		host.frames(2);
		assertTrue(host.data()._isplayBGM);
		assertTrue(host.data()._isplaySE);
		assertEquals(0, host.body()._GeneralData._SoundBox.GetNowPlayingBGM());
		host.tapLogical(48, 320);
		host.frames(2);
		assertFalse(host.data()._isplayBGM);
		assertEquals(-1, host.body()._GeneralData._SoundBox.GetNowPlayingBGM());

		// On each of these sub-screens, the tap at (40, TAB_Y) leads back to MenuOther.
		host.tapTo(80, 140, Gamemode.MenuBonus);
		host.tapTo(40, TAB_Y, Gamemode.MenuOther);
		host.tapTo(240, 140, Gamemode.MenuDataList);
		host.tapTo(40, TAB_Y, Gamemode.MenuOther);
		host.tapTo(160, 188, Gamemode.MenuNameChange);
		host.stop();
	}

	@Test
	public void aReadyChestOpensForARewardAndStartsItsTimerWhileAppSlotsStayShutUnpaid() {
		GameHost host = at(Gamemode.MenuOther, 280);
		host.tapTo(80, 140, Gamemode.MenuBonus);
		PlayerHoldData data = host.data();
		// The purchase flag reads false here, which the check on box 4 below depends on.
		assertFalse(host.body()._sysInfo.IsPaied());
		String before = rewards(data._pinfo);
		// Claiming ready chest 0 ends its open state, starting its timer, and changes at least one
		// reward value.
		host.tapLogical(40, 88);
		host.waitFor(() -> !data._treasures[0].IsOpen());
		host.frames(2);
		assertNotEquals(before, rewards(data._pinfo));

		assertFalse(data._treasures[4]._isEnable);
		// The tap on disabled box 4 claims nothing, so it stays open.
		host.tapLogical(40, 168);
		host.frames(3);
		assertTrue(data._treasures[4].IsOpen());
		host.stop();
	}

	@Test
	public void exchangeBuysAndSellsStarsForGoldAndIsRefusedWhenShort() {
		GameHost host = at(Gamemode.MenuOther, 280);
		host.tapTo(160, 188, Gamemode.MenuNameChange);
		PlayerInfo info = host.data()._pinfo;
		// With the starting gold the buy is refused, and stars stay at 5.
		host.tapLogical(80, 80);
		host.frames(3);
		assertEquals(5, info._star);

		// A star costs 50000 gold, so 60000 becomes 10000.
		info._gold = 60000;
		host.tapLogical(80, 80);
		host.waitFor(() -> info._star == 6);
		assertEquals(10000, info._gold);

		// This tap switches to selling: one star sells for 1000, taking gold from 10000 to 11000.
		host.tapLogical(240, 288);
		host.frames(2);
		host.tapLogical(80, 80);
		host.waitFor(() -> info._star == 5);
		assertEquals(11000, info._gold);
		host.tapTo(40, TAB_Y, Gamemode.MenuOther);
		host.stop();
	}

	@Test
	public void theDataListShowsDefeatedEnemiesAndOnceAllAreClearedTheAllClearScreen() {
		GameHost host = at(Gamemode.MenuOther, 280);
		PlayerHoldData data = host.data();
		// A kill count of 1 for every target in all three tables is what the list needs before its
		// all-clear button leads on.
		Arrays.fill(data._rec._targetkillcnt_main, 1);
		Arrays.fill(data._rec._targetkillcnt_free, 1);
		Arrays.fill(data._rec._targetkillcnt_daily, 1);
		host.tapTo(240, 140, Gamemode.MenuDataList);
		host.tapLogical(32, 104);
		host.frames(3);
		host.tapLogical(160, 30);
		host.frames(3);
		// The all-clear button opens MenuAllClear, and a tap at the centre returns to the list.
		host.tapTo(160, 272, Gamemode.MenuAllClear);
		host.tapTo(160, 200, Gamemode.MenuDataList);
		host.stop();
	}

	@Test
	public void leavingAScreenAndPausingSaveAndANewStartLoadsWhatWasSaved() {
		GameHost host = at(Gamemode.MenuCreate, 40);
		host.data()._pinfo._gold = 4242;
		// Leaving a screen must save: gold 4242 is in the file right after the switch.
		host.tapTo(120, TAB_Y, Gamemode.MenuFarm);
		assertEquals(4242, host.saved().getLong("phdgd", 0));
		host.data()._pinfo._star = 99;
		// Stars changed after that are saved by the pause in stop, and a new host loads both
		// values.
		host.stop();
		assertEquals(99, host.saved().getLong("phdst", 0));

		GameHost again = new GameHost();
		assertEquals(4242, again.data()._pinfo._gold);
		assertEquals(99, again.data()._pinfo._star);
		again.stop();
	}

	@Test
	public void tapSoundsPlayWhenSeIsOnAndTheMusicPlaysWhenBgmIsOnAndStopsOnPause() throws Exception {
		GameHost host = GameHost.atTitle();
		host.data()._isplayBGM = true;
		host.data()._isplaySE = false;
		host.tapTo(160, 200, Gamemode.MenuCreate);
		// The sound pool is private, so reflection reads it in order to ask Robolectric's shadow
		// what was played.
		Field pool = Soundbox.class.getDeclaredField("_soundPool");
		pool.setAccessible(true);
		ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(host.body()._GeneralData._SoundBox));
		// With effects off the tap plays no decide sound, while music 0 still starts.
		assertFalse(sounds.wasResourcePlayed(R.raw.decide));
		assertEquals(0, host.body()._GeneralData._SoundBox.GetNowPlayingBGM());

		host.data()._isplaySE = true;
		host.tapTo(120, TAB_Y, Gamemode.MenuFarm);
		assertTrue(sounds.wasResourcePlayed(R.raw.decide));

		// Pausing keeps the playing music id in _lastBgm and stops the music; resuming starts it
		// again.
		host.controller.pause();
		assertEquals(0, host.body()._GeneralData._gameParameter._lastBgm);
		assertEquals(-1, host.body()._GeneralData._SoundBox.GetNowPlayingBGM());
		host.controller.resume();
		assertEquals(0, host.body()._GeneralData._SoundBox.GetNowPlayingBGM());
		host.stop();
	}

	@Test
	public void billingReadsTheOwnedItemsOnConnectionAndWithNoServiceNothingIsPaid() {
		GameHost host = new GameHost();
		// Runs queued main-thread work, such as the billing connection, before checking.
		ShadowLooper.idleMainLooper();
		// Without a billing service nothing counts as paid, and WatchPayOption starts no activity.
		assertTrue(host.activity.GetPaidItemList().isEmpty());
		host.activity.WatchPayOption("removead");
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		host.stop();

		IInAppBillingService owned = new OwnedItems();
		// Registers the fake store under the component the game binds to, so the second host's
		// connection receives this binder.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "Billing"), owned.asBinder());
		GameHost paid = new GameHost();
		ShadowLooper.idleMainLooper();
		// The owned-item list read on connection holds the one product id.
		assertEquals(Arrays.asList("removead"), paid.activity.GetPaidItemList());
		paid.stop();
	}

	@Test
	public void externalPagesOpenInAViewIntent() {
		GameHost host = new GameHost();
		// ShowRate and ShowMore each start a view intent for their own page.
		host.activity.ShowRate();
		Intent rate = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("http://market.android.com/details?id=jp.talvavio.SoftDevelopTeam.SlotKingdom", rate.getDataString());
		host.activity.ShowMore();
		assertEquals("http://studio.example/apps/workpage.html", shadowOf(host.activity).getNextStartedActivity().getDataString());
		host.stop();
	}

	/** A store that reports one owned item: a test's own service, handed in by the test alone. */
	static class OwnedItems extends Binder implements IInAppBillingService {
		OwnedItems() {
			// attachInterface makes a local interface lookup return this object, so calls stay in
			// process without parceling.
			attachInterface(this, IInAppBillingService.Stub.DESCRIPTOR);
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
			return new Bundle();
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
			Bundle owned = new Bundle();
			// Response code 0 matches BILLING_RESPONSE_RESULT_OK in ShopUtility. The purchase list
			// holds one JSON entry, whose productId the game collects.
			owned.putInt("RESPONSE_CODE", 0);
			owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST",
					new ArrayList<>(Arrays.asList("{\"productId\":\"removead\"}")));
			return owned;
		}

		@Override
		public IBinder asBinder() {
			// Returning itself lets the same object serve as the binder handed to bindService.
			return this;
		}
	}
}
