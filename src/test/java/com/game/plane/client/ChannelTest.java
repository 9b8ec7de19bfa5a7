/*
 * Each test builds a Host, sets Session's level to a channel number, then taps fixed screen pixels
 * and asserts on the title state, drawn region names, SaveData fields and the platform calls
 * caught by record. The helpers chain: menu gives a Host at the title, play adds start, plane and
 * Fight, and round joins the two. Host restores SaveData for each fresh install but not the sound,
 * music or timer statics, so the tests that change those set them back at their end.
 */
package com.game.plane.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import com.app.engine.core.audio.MusicPlayer;
import com.app.engine.core.audio.SoundPlayer;
import com.app.framework.util.sdk.PaySdk;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.z;
import com.engine.core.util.platform.Session;
import com.framework.core.util.Platform;
import com.game.plane.client.billing.IabHelper;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.GameScreen;
import com.game.plane.client.screen.PlaneGame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Screens of other channels' builds. Each test sets the channel after the activity starts and
 * before the title scene is built, then plays as a player of that channel. The shipped menu has
 * channel 2's rows only, so the states a row -3, -4 or -10 opens (7, 8, -10) are switched to by
 * the test, as those rows' MenuItemListener does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest
{
	/** A seed whose first draw picks the first enemyOrder, the one a fresh player can clear. */
	private static final long ORDER_ONE = 12345;

	/** The platform calls the game made since record(). */
	private final List<String> calls = new ArrayList<String>();

	/** A fresh install of the channel's build, past the day reward, at the title menu. */
	private static Host menu(int channel)
	{
		// The constructor starts the activity, so the level set on the next line lands before
		// toMenu runs the reward and the load.
		Host host = new Host();
		Session.setLevel(channel);
		return host.toMenu();
	}

	/** From the menu: start, the first plane, Fight; the round has opened. */
	private static Host play(Host host)
	{
		// Coordinates are screen pixels with y down from the top; the waits let each scene change
		// settle, three seconds for the round's load.
		host.tap(240, 485);
		host.seconds(1);
		host.tap(400, 750);
		host.seconds(1);
		host.tap(400, 760);
		host.seconds(3);
		return host;
	}

	private static Host round(int channel)
	{
		return play(menu(channel));
	}

	private static PlaneGame title(Host host)
	{
		// The cast throws ClassCastException when the current scene is not a PlaneGame, so a wrong
		// scene fails the test right here.
		return (PlaneGame) host.scene();
	}

	private static int state(Host host)
	{
		return ((GameScreen) host.scene()).getState();
	}

	/** Keeps the activity's calls through PaySdk in calls. */
	private void record(Host host)
	{
		// The proxy logs each method name and then forwards the call to the real activity, so
		// behaviour is unchanged and calls keeps the order of the calls; anything called before
		// record is not kept.
		final Platform real = host.activity;
		PaySdk.setPlatform((Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(),
				new Class<?>[] { Platform.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.invoke(real, args);
				}));
	}


	/** Centre x and bottom y of the lowest drawn region whose name starts with prefix. */
	private static float[] lowest(String prefix)
	{
		// best stays null when no line matches.
		float[] best = null;
		for (String draw : u.lastFrame())
		{
			String[] p = draw.split(" ");
			// Each line is read as name, x, y and width separated by spaces, and only y below 760
			// counts; of two enemyBody draws at y 300 and 120, the one at 120 wins.
			float y = Float.parseFloat(p[2]);
			if (p[0].startsWith(prefix) && y < 760 && (best == null || y < best[1]))
			{
				// The centre is x plus half the width: x 100 and width 64 give 132.
				best = new float[] { Float.parseFloat(p[1]) + Float.parseFloat(p[3]) / 2, y };
			}
		}
		return best;
	}

	/** Holds the plane and steers it under the lowest enemy until the scene leaves play or s seconds pass. */
	private static void fight(Host host, int s)
	{
		float[] plane = lowest("player");
		float x = plane[0];
		// The drawn y is flipped against 800 and 32 is taken off to get the touch y: a plane drawn
		// at y 100 is touched at 668.
		float y = 800 - plane[1] - 32;
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		// s * 15 steps, each a move (two frames, from touch) plus three more frames; the loop
		// stops as soon as the state leaves 0.
		for (int i = 0; i < s * 15 && state(host) == 0; i++)
		{
			float[] enemy = lowest("enemyBody");
			plane = lowest("player");
			if (enemy != null && plane != null)
			{
				// Each step moves at most 8 pixels toward the enemy's centre: 30 apart gives 8,
				// and 5 apart gives 5.
				x += Math.max(-8, Math.min(8, enemy[0] - plane[0]));
			}
			host.touch(MotionEvent.ACTION_MOVE, x, y);
			host.frames(3);
		}
		// Released in every case, including when the loop ends on a state change.
		host.touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void aboutPageOpensOverTheMenuAndBackButtonOrKeyReturns()
	{
		Host host = menu(18);
		title(host).switchState(7);
		host.frames(2);
		assertTrue(host.shows("aboutBg"));
		// The page is left first by its button at (90, 564), then opened again and left by the
		// back key.
		host.tap(90, 564);
		assertEquals(0, title(host).getState());
		assertTrue(host.shows("menuStart"));

		title(host).switchState(7);
		host.back();
		assertEquals(0, title(host).getState());
		// Back from the about page goes to the menu without finishing the activity.
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void promotionKeyStripAsksForAKeyAndShowsTheAnswer()
	{
		Host host = menu(13);
		// saveVersion holds the coins, so an unchanged value shows the refused key paid nothing.
		int coins = SaveData.saveVersion;
		title(host).switchState(8);
		host.frames(2);
		assertTrue(host.shows("promotionBg"));
		host.tap(245, 525);
		// The dialog's view is the EditText, so the key is typed there and sent with the positive
		// button.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("ABCD-1234");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Thirty frames pass before the result is looked for.
		host.frames(30);
		// No key service answers here, so every key is refused.
		assertTrue(host.shows("keyFail"));
		assertEquals(coins, SaveData.saveVersion);
		// The tap at (240, 400) must clear keyFail before the back tap at (60, 770) is tried.
		host.tap(240, 400);
		assertFalse(host.shows("keyFail"));
		host.tap(60, 770);
		assertEquals(0, title(host).getState());
		assertTrue(host.shows("menuStart"));
	}

	@Test
	public void backOnChannel13MenuAsksToConfirmInsteadOfExiting()
	{
		Host host = menu(13);
		// On channel 13, back opens sndConfirm instead of finishing.
		host.back();
		assertTrue(host.shows("sndConfirm"));
		host.tap(325, 450);
		assertFalse(host.shows("sndConfirm"));
		host.back();
		// Thirty frames pass before the dialog's other button, at (155, 450), is tapped; it also
		// keeps the activity and the menu.
		host.frames(30);
		host.tap(155, 450);
		assertFalse(host.shows("sndConfirm"));
		assertFalse(host.activity.isFinishing());
		assertTrue(host.shows("menuStart"));
	}

	private static boolean contestMode() throws Exception
	{
		// The field is private and static, so it is read by reflection with a null target.
		Field field = PaySdk.class.getDeclaredField("competitionMode");
		field.setAccessible(true);
		return field.getBoolean(null);
	}

	@Test
	public void contestStartsThePlaneChoiceInContestModeAndBackLeavesIt() throws Exception
	{
		Host host = menu(19);
		// Recording starts here, so calls holds only what the competition page sets off.
		record(host);
		title(host).switchState(-10);
		host.frames(2);
		assertTrue(host.shows("competitionBg"));
		host.tap(240, 550);
		// Starting from the competition page leads to state 1 with the mode flag set, and back
		// returns to -10, not to the menu.
		assertEquals(1, title(host).getState());
		assertTrue(host.shows("planeSelectBg"));
		assertTrue(contestMode());
		host.back();
		assertEquals(-10, title(host).getState());
		host.tap(240, 620);
		host.tap(240, 690);
		// The two lower taps each reach the platform once, in that order.
		assertEquals("[showLeaderboard, showMoreGames]", calls.toString());
		host.tap(60, 770);
		assertEquals(0, title(host).getState());
		// Leaving for the menu clears the mode flag again.
		assertFalse(contestMode());
	}

	@Test
	public void demoImageIsDrawnOverTheTitleAndTheRound()
	{
		// Channel 10 draws justForDemo on the title and again inside the round.
		Host host = menu(10);
		assertTrue(host.shows("menuStart"));
		assertTrue(host.shows("justForDemo"));
		play(host);
		assertTrue(host.scene() instanceof GameScreen);
		// Either player region may be the one drawn in the sampled frame.
		assertTrue(host.shows("player0") || host.shows("player1"));
		assertTrue(host.shows("justForDemo"));
	}

	@Test
	public void pauseTogglesSwitchMusicAndSoundAndAreSavedWithTheRecord()
	{
		Host host = round(10);
		// In a round, back pauses (state 1) instead of leaving.
		host.back();
		assertEquals(1, state(host));
		// A fresh install starts with both flags at 1, and the taps at (330, 285) and (330, 370)
		// set flags[0] and flags[1] to 0.
		assertTrue(SaveData.flags[0] == 1 && SaveData.flags[1] == 1);
		host.tap(330, 285);
		host.tap(330, 370);
		assertEquals(0, SaveData.flags[0]);
		assertEquals(0, SaveData.flags[1]);
		assertFalse(SoundPlayer.enabled);
		assertFalse(host.shows("btnOption"));
		// After the continue tap at (360, 544) the round music stays off.
		host.tap(360, 544);
		assertEquals(0, state(host));
		assertFalse(com.game.plane.client.gamescreen.GameScreen.bgMusic.d());
		host.back();
		// Turning flags[0] back to 1 starts the round music; it is turned off again before the
		// exit tap, so the title music stays silent.
		host.tap(330, 285);
		assertEquals(1, SaveData.flags[0]);
		assertTrue(com.game.plane.client.gamescreen.GameScreen.bgMusic.d());
		host.tap(330, 285);
		host.tap(120, 544);
		host.seconds(6);
		assertTrue(host.scene() instanceof PlaneGame);
		assertFalse(PlaneGame.titleMusic.d());

		// Set to 1 in memory only; the restart with fresh false reads back the stored 0s, and the
		// title music stays off.
		SaveData.flags[0] = SaveData.flags[1] = 1;
		Host again = new Host(false);
		again.seconds(8);
		assertTrue(again.scene() instanceof PlaneGame);
		assertEquals(0, SaveData.flags[0]);
		assertEquals(0, SaveData.flags[1]);
		assertFalse(PlaneGame.titleMusic.d());
		// SoundPlayer and MusicPlayer outlive the scenes; the next test's fresh install has both on.
		MusicPlayer.enabled = SoundPlayer.enabled = true;
	}

	@Test
	public void tutorialEndOpensLevelPayWhichBillingLeavesLockedAndBackLeaves()
	{
		// The seed is set before the round so its draws start from ORDER_ONE.
		z.random = new Random(ORDER_ONE);
		Host host = round(21);
		// Up to 90 seconds of fighting; state 3 afterwards is the level pay page that opens when
		// the tutorial ends.
		fight(host, 90);
		assertEquals(3, state(host));
		assertTrue(host.shows("levelPayInfo"));
		record(host);
		// The buy tap calls purchase once, and with billing unpaid both the state and the
		// difficulty stay as they were.
		host.tap(380, 475);
		assertEquals("[purchase]", calls.toString());
		assertEquals(3, state(host));
		assertEquals(0, SaveData.difficulty);
		// (115, 475) leaves the page, and six seconds later the title is back.
		host.tap(115, 475);
		host.seconds(6);
		assertTrue(host.scene() instanceof PlaneGame);
	}

	@Test
	public void onChannel19SavedCoinsPayTheLevelInsteadOfBilling()
	{
		z.random = new Random(ORDER_ONE);
		Host host = round(19);
		// The 50000 coins are added inside the round, so they are in SaveData when the level is
		// paid.
		SaveData.saveVersion += 50000;
		int coins = SaveData.saveVersion;
		fight(host, 90);
		assertEquals(3, state(host));
		assertTrue(host.shows("levelPayInfoYes"));
		record(host);
		// On channel 19 this tap saves the record instead of calling purchase, and play goes on at
		// difficulty 1 with the 50000 coins taken.
		host.tap(350, 465);
		assertEquals("[saveRecord]", calls.toString());
		assertEquals(0, state(host));
		assertEquals(1, SaveData.difficulty);
		assertEquals(coins - 50000, SaveData.saveVersion);
	}

	@Test
	public void trialTimerOnChannel11OpensLevelPayWhichOnlyAPaidPurchaseUnlocks() throws Exception
	{
		Host host = round(11);
		record(host);
		// 421 seconds run out the channel 11 trial timer: the game saves, asks for purchase and
		// returns to the title with difficulty -1.
		host.seconds(421);
		assertTrue(host.scene() instanceof PlaneGame);
		assertEquals(-1, SaveData.difficulty);
		assertTrue(calls.toString().startsWith("[saveRecord, purchase,"));
		host.seconds(6);
		// While unpaid, a new start calls purchase again and stays on the title; the count of 2 is
		// the timer's call plus this one.
		play(host);
		assertTrue(host.scene() instanceof PlaneGame);
		assertEquals(2, Collections.frequency(calls, "purchase"));
		host.seconds(6);
		// Paid only around this play, so later tests see billing unpaid again.
		IabHelper.setPaidForTest(true);
		play(host);
		IabHelper.setPaidForTest(false);
		assertEquals(0, state(host));
		assertEquals(1, SaveData.difficulty);
		// The trial timer is static and lasts the process; the next test is a fresh install.
		Field timer = com.game.plane.client.gamescreen.GameScreen.class.getDeclaredField("bossPanel");
		timer.setAccessible(true);
		timer.set(null, null);
	}

	@Test
	public void onChannel11ThePauseButtonOpensTheTogglesAndExitAsksToConfirm()
	{
		Host host = round(11);
		record(host);
		// (42, 112) is the HUD pause button that channel 11 adds.
		host.tap(42, 112);
		assertEquals(1, state(host));
		host.tap(330, 285);
		assertEquals(0, SaveData.flags[0]);
		// Exit asks with sndConfirm here: (325, 450) keeps the pause panel, and (155, 450) leaves
		// after saveRecord.
		host.tap(120, 544);
		assertTrue(host.shows("sndConfirm"));
		host.tap(325, 450);
		assertFalse(host.shows("sndConfirm"));
		assertEquals(1, state(host));
		host.tap(120, 544);
		host.tap(155, 450);
		host.seconds(6);
		assertTrue(host.scene() instanceof PlaneGame);
		assertEquals("saveRecord", calls.get(0));
		// Only music is turned back on; sound was never changed in this test.
		MusicPlayer.enabled = true;
	}
}
