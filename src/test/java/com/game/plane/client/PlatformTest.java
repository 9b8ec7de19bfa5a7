/*
 * Checks what the game hands to the Android host: the save record in the rms table of the
 * activity's database, the outcome of a coin pack purchase, the billing setup message, the banner
 * and interstitial counts, and the pause, resume and kill counts kept in a_2. Tests reach the menu
 * through Host and read results from SaveData, the database or those counters. Counters are
 * compared before and after, so whatever earlier tests did cancels out.
 */
package com.game.plane.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.badlogic.gdx.math.z;
import com.chartboost.sdk.Chartboost;
import com.framework.core.util.DataCodec;
import com.game.plane.client.billing.IabHelper;
import com.game.plane.client.billing.IabResult;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.GameScreen;
import com.game.plane.client.screen.PlaneGame;
import com.game.plane.client.screen.RewardScreen;
import com.umeng.a.a_2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest
{
	/** A fresh install taken through the day reward to the title menu. */
	private static Host menu()
	{
		return new Host().toMenu();
	}

	/** Menu -> Shop row -> buy on the first coin pack (10000 coins). */
	private static void buyFirstCoinPack(Host host)
	{
		host.tap(240, 555);
		host.frames(30);
		host.tap(395, 225);
		host.frames(10);
	}

	private static SQLiteDatabase database(Host host)
	{
		return host.activity.openOrCreateDatabase("warwings.google", 0, null);
	}

	/** The blob in the table rms, as stored. */
	private static byte[] stored(Host host)
	{
		SQLiteDatabase db = database(host);
		Cursor cursor = db.query("rms", null, null, null, null, null, null);
		// Exactly one row is expected, with the blob in the column called name.
		assertEquals(1, cursor.getCount());
		cursor.moveToNext();
		byte[] blob = cursor.getBlob(cursor.getColumnIndex("name"));
		cursor.close();
		// Cursor and database are closed before returning, so each call opens its own.
		db.close();
		return blob;
	}

	@Test
	public void theSavedRecordSurvivesARestart()
	{
		Host host = new Host();
		// A single frame is enough for the first record to be written, and it must equal the
		// encoded in-memory defaults.
		host.frames(1);
		// The comparison is made in encoded form, so toBytes and the codec are checked together.
		assertArrayEquals(DataCodec.instance.encode(SaveData.toBytes()), stored(host));

		host.toMenu();
		SaveData.unlocks[2] = 1;
		SaveData.flags[0] = 0;
		SaveData.scores[0] = 1234;
		SaveData.playerNames[0] = "ace";
		SaveData.bestTimes[0] = 99;
		SaveData.difficulty = 1;
		// upload writes the record, and the stored blob then matches the encoded bytes of the
		// changed fields.
		SaveData.upload();
		byte[] saved = SaveData.toBytes();
		assertArrayEquals(DataCodec.instance.encode(saved), stored(host));
		int coins = SaveData.saveVersion;
		int[] date = SaveData.expiryDate.clone();

		// Every field is overwritten in memory, so any matching values afterwards must come from
		// the stored record.
		SaveData.saveVersion = 0;
		SaveData.unlocks = new byte[] { 1, 0, 0, 0, 0 };
		SaveData.flags = new byte[] { 1, 1, 1 };
		SaveData.scores = new int[8];
		SaveData.playerNames = new String[8];
		SaveData.bestTimes = new int[8];
		SaveData.expiryDate = new int[] { 2000, 1, 1, 0 };
		SaveData.difficulty = 0;
		// fresh false keeps these overwritten statics and the database, as a restart in the same
		// process would.
		Host again = new Host(false);
		again.seconds(8);
		assertTrue(again.scene() instanceof PlaneGame);
		assertArrayEquals(saved, SaveData.toBytes());
		assertEquals(coins, SaveData.saveVersion);
		assertArrayEquals(date, SaveData.expiryDate);
		assertEquals(1, SaveData.unlocks[2]);
		assertEquals("ace", SaveData.playerNames[0]);
	}

	@Test
	public void aRecordThatCannotBeReadLeavesTheDefaults()
	{
		Host host = menu();
		SQLiteDatabase db = database(host);
		// A two-byte blob replaces the record.
		db.execSQL("UPDATE rms SET name = x'0102'");
		db.close();

		// a new process (fresh statics) over the broken record
		Host again = new Host();
		again.seconds(4);
		// With the unreadable record the defaults stay, so the reward screen shows again and there
		// are no coins.
		assertTrue(again.scene() instanceof RewardScreen);
		assertEquals(0, SaveData.saveVersion);
		assertEquals(2000, SaveData.expiryDate[0]);
	}

	@Test
	public void anUnpaidCoinPackGrantsNothingAndTheShopRestoresItself()
	{
		Host host = menu();
		int coins = SaveData.saveVersion;
		byte[] saved = stored(host);
		buyFirstCoinPack(host);
		// After an unpaid purchase none of the pay, game over or pressed-button regions remain,
		// and btnBack is drawn.
		assertFalse(host.shows("loadingPay"));
		assertFalse(host.shows("gameOverBg"));
		assertFalse(host.shows("btnBuyClick"));
		assertTrue(host.shows("btnBack"));
		assertEquals(coins, SaveData.saveVersion);
		// The stored record is byte for byte the one from before the purchase.
		assertArrayEquals(saved, stored(host));
	}

	@Test
	public void aPaidCoinPackAddsItsCoinsAndIsSaved()
	{
		Host host = menu();
		int coins = SaveData.saveVersion;
		// Cleared so the check below can only see this purchase's event.
		a_2.events.clear();
		// Reset in finally, so a failing purchase cannot leave later tests paid.
		IabHelper.setPaidForTest(true);
		try
		{
			buyFirstCoinPack(host);
		}
		finally
		{
			IabHelper.setPaidForTest(false);
		}
		// The first pack adds 10000, and the record the activity loads equals the current bytes.
		assertEquals(coins + 10000, SaveData.saveVersion);
		assertArrayEquals(SaveData.toBytes(), host.activity.loadRecord());
		assertFalse(host.shows("loadingPay"));
		assertTrue(a_2.events.contains("buyCoin1W"));
	}

	@Test
	public void aFailedBillingSetupIsPrinted()
	{
		// System.out is swapped to capture the message and restored in finally, even if the
		// listener throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			// Built with null, as only the failed result is sent to it.
			new SetupListener(null).onSetupFinished(new IabResult(false, "no service"));
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Problem setting up in-app billing: IabResult: no service"));
	}

	@Test
	public void theBannerShowsOnTheMenuHidesInPlayAndGameOverAsksForAnInterstitial()
	{
		// Seeded with 9 so the unsteered round below plays out the same way each run.
		z.random = new Random(9);
		Chartboost ads = Chartboost.sharedChartboost();
		// Counts are read before and after, so requests made by earlier tests cancel out.
		int asked = ads.interstitialRequests;
		Host host = menu();
		// Reaching the menu asks for one interstitial, and the banner is VISIBLE.
		assertEquals(asked + 1, ads.interstitialRequests);
		assertEquals(View.VISIBLE, host.activity.adView.getVisibility());

		host.tap(240, 485);
		host.frames(30);
		host.tap(400, 750);
		host.frames(30);
		host.tap(400, 760);
		host.seconds(6);
		assertTrue(host.scene() instanceof GameScreen);
		// In the round the banner is INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, host.activity.adView.getVisibility());
		// Up to 6000 frames, about 96 seconds, for the round to end on its own with no steering.
		for (int i = 0; i < 6000 && !host.shows("gameOverPanel"); i++)
		{
			host.frames(1);
		}
		assertTrue(host.shows("gameOverPanel"));
		// Game over asks for exactly one more interstitial.
		assertEquals(asked + 2, ads.interstitialRequests);
	}

	@Test
	public void theActivitysPauseAndResumeReachTheAnalytics()
	{
		Host host = menu();
		int pauses = a_2.pauses;
		int resumes = a_2.resumes;
		// The controller's pause and resume each reach their counter once, and the menu is still
		// drawn afterwards.
		host.controller.pause();
		assertEquals(pauses + 1, a_2.pauses);
		host.controller.resume();
		assertEquals(resumes + 1, a_2.resumes);
		host.frames(2);
		assertTrue(host.shows("menuStart"));
	}

	@Test
	public void backOnTheMenuClosesAnOpenAdFirstThenReportsTheKillAndFinishes()
	{
		Host host = menu();
		int kills = a_2.kills;
		// viewOpen marks an ad as open, so the first back goes to it: no kill is reported and the
		// activity keeps running; the second back reports one kill and finishes.
		Chartboost.sharedChartboost().viewOpen = true;
		host.back();
		assertFalse(host.activity.isFinishing());
		assertEquals(kills, a_2.kills);
		host.back();
		assertEquals(kills + 1, a_2.kills);
		assertTrue(host.activity.isFinishing());
	}
}
