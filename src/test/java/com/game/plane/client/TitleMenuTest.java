/*
 * Drives the title menu through a Robolectric host with taps, drags and keys in screen pixels, and
 * checks each screen by the image regions it draws. Coins are read two ways: from
 * SaveData.saveVersion, and from the digits of the coin label. Army choices move the label at once
 * but reach saveVersion only at Fight. Pack purchases through IabHelper succeed only while
 * setPaidForTest is true, so tests turn it on around a single tap. Persistence is checked by
 * zeroing the static fields and starting a new host, which must restore them.
 */
package com.game.plane.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.app.engine.core.ScreenManager;
import com.game.plane.client.billing.IabHelper;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.GameScreen;
import com.game.plane.client.screen.widget.NumberLabel;

import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The title menu's jobs at 480x800, tapped in screen pixels. Menu rows: start (240, 485), shop
 * 560, help 635, rank 710. Shop at scroll 0: buy buttons at x 395, y 225 + 100 per row (10000 and
 * 25000 coin packs, 100000 pack, red plane 20000, pink plane 30000), back (60, 770), OK (420, 770).
 * Army: option rows at y 200 + 67 per row with their ticks at x 442; the counted row's minus
 * (206, 598) and plus (286, 598); shop (97, 660), back (60, 770), Fight (400, 760).
 */
@RunWith(RobolectricTestRunner.class)
public class TitleMenuTest
{
	@After
	public void unpaid()
	{
		// Runs after every test, a failed one included, so a paid flag left on by a failing
		// assertion cannot let the next test's packs grant coins.
		IabHelper.setPaidForTest(false);
	}

	/** A fresh install past the day reward (200 coins), on the menu. */
	private static Host menu()
	{
		Host host = new Host().toMenu();
		assertTrue(host.shows("menuStart"));
		return host;
	}

	/** From the menu's shop, a paid 25000 coin pack: 25200 coins. */
	private static void buyCoins(Host host)
	{
		host.tap(240, 560);
		IabHelper.setPaidForTest(true);
		// Second row, 225 + 100 = 325, is the 25000 pack; 200 + 25000 = 25200.
		host.tap(395, 325);
		IabHelper.setPaidForTest(false);
		assertEquals(25200, SaveData.saveVersion);
	}

	private static boolean drawn(Host host, String prefix)
	{
		// Matches any line that begins with prefix, so longer region names starting with it also
		// count.
		return host.screen().contains("\n" + prefix);
	}

	private static boolean drawnAt(Host host, String region, int x, int y)
	{
		// The trailing space pins y exactly: asking for y 30 does not match a line whose y is 300.
		return host.screen().contains("\n" + region + " " + x + " " + y + " ");
	}

	/** The coins the coin label shows, read from its digit regions left to right. */
	private static int coinsShown(Host host)
	{
		host.frames(200);
		// Keyed by x so the digits come out left to right whatever order screen() lists them:
		// "coinScore5 280 …" and "coinScore2 300 …" join to "52", which reads as 52.
		TreeMap<Float, String> digits = new TreeMap<Float, String>();
		for (String line : host.screen().split("\n"))
		{
			if (line.startsWith("coinScore"))
			{
				String[] part = line.split(" ");
				// substring(9) drops the nine letters of "coinScore", leaving the digit.
				digits.put(Float.valueOf(part[1]), part[0].substring(9));
			}
		}
		// If no coinScore line is drawn, the joined string is empty and parseInt throws, failing
		// the test.
		return Integer.parseInt(String.join("", digits.values()));
	}

	private static Object gameScene()
	{
		// Prefers the pending screen, so a switch that has been requested but not yet applied
		// already counts.
		Object pending = ScreenManager.instance.getPendingScreen();
		return pending != null ? pending : ScreenManager.instance.getCurrentScreen();
	}

	/** A shop label built without its optional images takes either state in either mode. */
	@Test
	public void aNumberLabelWithoutItsOptionalImagesTakesEveryState()
	{
		menu();
		for (int mode = 0; mode < 2; mode++)
		{
			// All three optional images are null; the test passes if neither setState call throws
			// in either mode.
			NumberLabel label = new NumberLabel("shopItemBg0", mode, 0, 100, null, null, null, 0, 0);
			label.setState(0);
			label.setState(1);
		}
	}

	@Test
	public void menuRowsLookPressedOnTouchDownAndActOnRelease()
	{
		Host host = menu();
		// Touch down alone swaps the start row to its pressed image without acting.
		host.touch(MotionEvent.ACTION_DOWN, 240, 485);
		assertTrue(host.shows("menuStartClick"));
		assertFalse(host.shows("menuStart"));
		// released below the row: only the normal look comes back
		host.touch(MotionEvent.ACTION_UP, 240, 560);
		assertTrue(host.shows("menuStart"));
		assertFalse(host.shows("menuStartClick"));

		host.tap(240, 485);
		assertTrue(host.shows("planeSelectBg"));
		host.back();
		host.tap(240, 560);
		assertTrue(host.shows("shopBg"));
		host.back();
		// Rank leaves the menu in place: menuRank is still shown and the activity does not finish.
		host.tap(240, 710);
		assertTrue(host.shows("menuRank"));
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void planeChoiceSendsALockedPlaneToTheShopAndFliesTheOneBought()
	{
		Host host = menu();
		host.tap(240, 485);
		host.tap(60, 770);
		assertTrue(host.shows("menuStart"));
		host.tap(240, 485);
		// On entry plane 0 is selected and the plane drawn at (92, 300) is locked; tapping it at
		// (162, 430) opens the shop instead of selecting it.
		assertTrue(drawnAt(host, "planeSelected", 15, 480));
		assertTrue(drawnAt(host, "planeLock", 92, 300));
		host.tap(162, 430);
		assertTrue(host.shows("shopBg"));
		IabHelper.setPaidForTest(true);
		// The paid pack gives 25200, enough for the red plane in row 3 (y 525, 20000 coins).
		host.tap(395, 325);
		IabHelper.setPaidForTest(false);
		host.tap(395, 525);
		// OK from a shop opened here returns to plane select, where the lock is gone.
		host.tap(420, 770);
		assertTrue(host.shows("planeSelectBg"));
		assertFalse(drawnAt(host, "planeLock", 92, 300));
		host.tap(162, 430);
		assertTrue(drawnAt(host, "planeSelected", 92, 300));
		host.tap(400, 750);
		assertTrue(host.shows("armyBaseBg"));
		host.tap(400, 760);
		// Index 3 is the plane just bought and chosen, matching unlocks[3] in the shop test.
		assertEquals(3, ((GameScreen) gameScene()).playerIndex);
	}

	@Test
	public void armyBuysOptionsWithTheShownCoinsAndFightStoresThem()
	{
		Host host = menu();
		buyCoins(host);
		host.tap(420, 770);
		assertTrue(host.shows("armyBaseBg"));
		host.tap(240, 200);
		assertTrue(drawnAt(host, "btnOption", 418, 584));
		for (int i = 0; i < 3; i++)
		{
			// Three plus taps and one minus leave a count of 2 on the counted row.
			host.tap(286, 598);
		}
		host.tap(206, 598);
		// 25200 - 400 for the first row - 2 * 2000 for the counted row = 20800 shown, while
		// saveVersion stays at 25200 until Fight.
		assertEquals(25200 - 400 - 2 * 2000, coinsShown(host));
		assertEquals(25200, SaveData.saveVersion);
		host.tap(400, 760);
		// One byte per option row: 1 for the first row taken and 2 for the counted last row; the
		// rows between were not taken.
		assertArrayEquals(new byte[] { 1, 0, 0, 0, 0, 0, 2 }, SaveData.buffer);
		assertEquals(20800, SaveData.saveVersion);
		assertTrue(gameScene() instanceof GameScreen);
		host.controller.pause();
		// Zeroing and restarting proves that the 20800 written at Fight was stored.
		SaveData.saveVersion = 0;
		new Host(false).seconds(8);
		assertEquals(20800, SaveData.saveVersion);
	}

	@Test
	public void armyTakesEachOptionOnceCountsTheLastToNineAndRefundsOnBack()
	{
		Host host = menu();
		buyCoins(host);
		host.tap(420, 770);
		// Row 2 (200 + 2 * 67 = 334) is tapped twice but charged once: 25200 - 600 = 24600.
		host.tap(240, 334);
		host.tap(240, 334);
		assertEquals(24600, coinsShown(host));
		// Its tick at (442, 332) gives the option back, restoring 25200.
		host.tap(442, 332);
		assertEquals(25200, coinsShown(host));
		// Ten plus taps stop at nine: 25200 - 9 * 2000 = 7200.
		for (int i = 0; i < 10; i++)
		{
			host.tap(286, 598);
		}
		assertEquals(25200 - 9 * 2000, coinsShown(host));
		// One minus leaves 8 (9200), then taking row 0 for 400 gives 8800.
		host.tap(206, 598);
		host.tap(240, 200);
		assertEquals(9200 - 400, coinsShown(host));
		// the back key keeps what is taken, the back button gives it all back
		host.back();
		host.tap(400, 750);
		assertEquals(8800, coinsShown(host));
		assertTrue(drawnAt(host, "btnOption", 418, 584));
		// The back button refunds everything: 25200 again, no btnOption drawn, and saveVersion
		// never moved.
		host.tap(60, 770);
		assertTrue(host.shows("planeSelectBg"));
		host.tap(400, 750);
		assertEquals(25200, coinsShown(host));
		assertFalse(host.shows("btnOption"));
		assertEquals(25200, SaveData.saveVersion);
	}

	@Test
	public void tooFewCoinsInTheArmyOfferTheShopWhoseBackReturnsToTheArmy()
	{
		Host host = menu();
		host.tap(240, 485);
		host.tap(400, 750);
		// With only 200 coins, row 0 is refused and after a second the gotoShop offer shows
		// instead of a tick.
		host.tap(240, 200);
		host.seconds(1);
		assertTrue(host.shows("gotoShop"));
		assertFalse(host.shows("btnOption"));
		// (140, 466) closes the offer; (340, 466) follows it to the shop.
		host.tap(140, 466);
		assertFalse(host.shows("gotoShop"));
		host.tap(286, 598);
		host.seconds(1);
		host.tap(340, 466);
		assertTrue(host.shows("shopBg"));
		// Back from a shop opened by the army returns to the army, with the coins still at 200.
		host.tap(60, 770);
		assertTrue(host.shows("armyBaseBg"));
		assertFalse(host.shows("gotoShop"));
		assertEquals(200, coinsShown(host));
	}

	@Test
	public void shopSellsAPlaneForEnoughCoinsAndTheRecordKeepsIt()
	{
		Host host = menu();
		buyCoins(host);
		assertEquals(25200, coinsShown(host));
		// Row 3 is the red plane: 25200 - 20000 = 5200, stored at once together with unlocks[3],
		// with no Fight needed.
		host.tap(395, 525);
		assertEquals(5200, SaveData.saveVersion);
		assertEquals(1, SaveData.unlocks[3]);
		assertTrue(drawnAt(host, "btnBought", 340, 245));
		assertEquals(5200, coinsShown(host));
		host.tap(60, 770);
		assertTrue(host.shows("menuStart"));

		// Zeroing both fields before a restart proves that the purchase was stored.
		SaveData.saveVersion = 0;
		SaveData.unlocks[3] = 0;
		Host again = new Host(false);
		again.seconds(8);
		assertEquals(5200, SaveData.saveVersion);
		assertEquals(1, SaveData.unlocks[3]);
	}

	@Test
	public void shopRefusesAPlaneForTooFewCoinsAndGrantsNothingForAnUnpaidPack()
	{
		Host host = menu();
		host.tap(240, 560);
		// Row 4 (625) is the pink plane at 30000, more than the 200 held.
		host.tap(395, 625);
		host.seconds(1);
		assertTrue(host.shows("notEnoughCoin"));
		host.tap(240, 440);
		assertFalse(host.shows("notEnoughCoin"));
		assertEquals(0, SaveData.unlocks[4]);
		// The row 0 pack with the paid flag off leaves 200 coins and opens neither a payment nor a
		// game-over screen.
		host.tap(395, 225);
		assertEquals(200, SaveData.saveVersion);
		assertFalse(host.shows("loadingPay"));
		assertFalse(host.shows("gameOverBg"));
		assertTrue(host.shows("btnBack"));
		// OK leads to the army even from a shop opened on the menu.
		host.tap(420, 770);
		assertTrue(host.shows("armyBaseBg"));
	}

	@Test
	public void shopListScrollsByDragWithoutBuyingAndItsArrowsFollow()
	{
		Host host = menu();
		host.tap(240, 560);
		assertTrue(drawn(host, "arrowDown"));
		assertFalse(drawn(host, "arrowUp"));
		// A drag that starts on a buy button scrolls instead of buying, so no notEnoughCoin
		// appears; row 5 ends at y 130.
		host.drag(395, 625, 395, 125);
		host.seconds(1);
		assertTrue(drawn(host, "arrowUp"));
		assertFalse(drawn(host, "arrowDown"));
		assertFalse(host.shows("notEnoughCoin"));
		assertTrue(drawnAt(host, "shopItemBg5", 20, 130));
		host.drag(395, 225, 395, 625);
		host.seconds(1);
		assertFalse(drawn(host, "arrowUp"));
		assertTrue(drawnAt(host, "shopItemBg0", 20, 530));
	}

	@Test
	public void helpPageReturnsToTheMenuByItsButtonAndByTheBackKey()
	{
		Host host = menu();
		host.tap(240, 635);
		assertTrue(host.shows("helpBg"));
		// (90, 564) is the help page's own return button.
		host.tap(90, 564);
		assertTrue(host.shows("menuStart"));
		host.tap(240, 635);
		host.back();
		assertTrue(host.shows("menuStart"));
	}

	/** Every state a channel 2 player reaches, left by back; the menu's back exits. */
	private static void backThroughEveryState(Host host, Runnable back)
	{
		host.tap(240, 485);
		back.run();
		assertTrue(host.shows("menuStart"));
		host.tap(240, 485);
		host.tap(400, 750);
		// (97, 660) is the army's shop button; from there, back steps to the army and then to
		// plane select.
		host.tap(97, 660);
		assertTrue(host.shows("shopBg"));
		back.run();
		assertTrue(host.shows("armyBaseBg"));
		back.run();
		assertTrue(host.shows("planeSelectBg"));
		// Whatever this tap opens, one back must leave plane select showing rather than skip to
		// the menu.
		host.tap(240, 250);
		back.run();
		assertTrue(host.shows("planeSelectBg"));
		back.run();
		assertTrue(host.shows("menuStart"));
		host.tap(240, 560);
		back.run();
		assertTrue(host.shows("menuStart"));
		host.tap(240, 635);
		back.run();
		assertTrue(host.shows("menuStart"));
		assertFalse(host.activity.isFinishing());
		back.run();
		// Two frames run before the check, so the exit request has time to reach finish.
		host.frames(2);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void androidBackKeyGoesBackInEveryState()
	{
		Host host = menu();
		backThroughEveryState(host, host::back);
	}

	@Test
	public void stageBackKeyGoesBackOnceInEveryStateAlsoWhenEnteredAgain()
	{
		Host host = menu();
		// One Android back first, so the deleteKey steps below run on screens entered a second
		// time.
		host.tap(240, 485);
		host.back();
		backThroughEveryState(host, host::deleteKey);
	}
}
