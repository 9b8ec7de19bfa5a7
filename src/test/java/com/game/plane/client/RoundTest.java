/*
 * Drives whole rounds through Host and checks them on the live game objects: GameScreen.instance
 * for the HUD labels and the music, PlayerPlane for hp, energy and shield, SaveData and the stored
 * record for what exit and game over keep, and region names from the last frame. The helpers chain
 * toArmy, fight and the lane moves. until turns every wait into a bounded frame loop, so a round
 * that goes another way fails with a frame count instead of hanging.
 */
package com.game.plane.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.engine.core.ScreenManager;
import com.badlogic.gdx.graphics.g2d.u;
import com.game.plane.client.actor.player.PlayerPlane;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.gamescreen.GameScreen;
import com.game.plane.client.screen.LoadingScreen;
import com.game.plane.client.screen.PlaneGame;

import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The round's jobs through the game scene as the program joins it: fresh install, reward, menu,
 * Start, OK (plane 0), the army's Fight. The engine's random is seeded, so every run plays alike.
 * The gameplay's double tap reads System.currentTimeMillis; instrumenting its package makes
 * Robolectric answer that from the host's clock, which each frame moves by 16 ms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.game.plane.client.gamescreen")
public class RoundTest
{
	private Host host;

	/** The app's end: the current scene is disposed, and the round's singletons with it. */
	@After
	public void endScene()
	{
		// @After runs even when the test failed, so the next test never starts over the last one's
		// scene.
		ScreenManager.instance.dispose();
	}

	/** A fresh install on the army screen, the saved coins set to coins (0: as the reward left them). */
	private void toArmy(int coins)
	{
		// Seed 1 is set before the install, so the whole run, menu included, draws the same
		// numbers.
		com.badlogic.gdx.math.z.random = new Random(1);
		host = new Host().toMenu();
		// 0 keeps the reward's coins; any positive value replaces them before the army screen
		// opens.
		if (coins > 0)
		{
			SaveData.saveVersion = coins;
		}
		// Start, then OK for plane 0, with ten frames after each.
		host.tap(240, 485);
		host.frames(10);
		host.tap(400, 750);
		host.frames(10);
	}

	/** Fight, the load, the 80 updates of zoom and the 60 of the opening banner. */
	private void fight()
	{
		host.tap(400, 760);
		// The load is over once GameScreen.instance is set, within 100 frames; 141 is 80 + 60 + 1.
		until(() -> GameScreen.instance != null, 100);
		host.frames(141);
	}

	private void round()
	{
		toArmy(0);
		fight();
	}

	/** Runs frames until the condition holds; fails after max frames. */
	private void until(BooleanSupplier condition, int max)
	{
		// The condition is checked before each frame, so one that already holds costs no frames;
		// when it never holds, max frames run and the next check fails: with max 100, the 101st
		// check.
		for (int n = 0; !condition.getAsBoolean(); n++)
		{
			assertTrue("not within " + max + " frames", n < max);
			host.frames(1);
		}
	}

	private static PlayerPlane plane()
	{
		return PlayerPlane.getInstance();
	}

	private static int score()
	{
		return GameScreen.instance.scoreLabel.getScore();
	}

	private static int coins()
	{
		return GameScreen.instance.coinLabel.getScore();
	}

	private int state()
	{
		return ((com.game.plane.client.screen.GameScreen) host.scene()).getState();
	}

	private static com.badlogic.gdx.graphics.j camera()
	{
		return (com.badlogic.gdx.graphics.j) GameScreen.instance.getStage().i();
	}

	/** The width of the last frame's draw of region. */
	private static float width(String region)
	{
		// Reads the fourth field of the first matching line, or 0 when the region was not drawn.
		for (String draw : u.lastFrame())
		{
			if (draw.startsWith(region + " "))
			{
				return Float.parseFloat(draw.split(" ")[3]);
			}
		}
		return 0;
	}

	/** The plane into the left lane at the bottom, and on until its first kill. */
	private void killInTheLeftLane()
	{
		// A flat drag to x 120, then up to 600 frames for the score to rise.
		host.drag(240, 600, 120, 600);
		until(() -> score() > 0, 600);
	}

	/** Up into the left lane's enemies until the plane dies. */
	private void dieInTheLeftLane()
	{
		// Straight up at x 120 until isDead, within 3000 frames.
		host.drag(120, 600, 120, 100);
		until(() -> plane().isDead(), 3000);
	}

	private void assertSaved()
	{
		// The record the activity loads must equal the current SaveData bytes, which shows the
		// last change was saved.
		assertArrayEquals(SaveData.toBytes(), host.activity.loadRecord());
	}

	@Test
	public void fightLoadsThePlaneAndSoundsThenOpensWithZoomBannerAndMusic()
	{
		toArmy(0);
		// The tap shows LoadingScreen first; GameScreen then appears within 100 frames in state 0,
		// with the shoot sound loaded and the music playing.
		host.tap(400, 760);
		assertTrue(host.scene() instanceof LoadingScreen);
		until(() -> GameScreen.instance != null, 100);
		assertEquals(0, state());
		assertNotNull(GameScreen.sndShoot);
		assertTrue(GameScreen.bgMusic.d());
		// The camera field o starts at exactly 0.5, reads exactly 1 after 80 frames, and the
		// quoted Level 1-1 text is drawn.
		assertEquals(0.5f, camera().o, 0);
		host.frames(80);
		assertEquals(1f, camera().o, 0);
		assertTrue(host.shows("\"Level 1-1\""));
		assertTrue(host.shows("player0") || host.shows("player1"));
		// 61 more frames take the banner past its 60 updates.
		host.frames(61);
		assertFalse(host.shows("\"Level 1-1\""));
	}

	@Test
	public void dragMovesThePlaneWhoseShotsKillAndWhoseHitsShowOnTheHud()
	{
		round();
		float y = camera().a.b;
		// The drag ends at x 120, and j() then reads 88, which is 120 minus 32, the same 32 the
		// prop tests add back.
		host.drag(240, 600, 120, 600);
		assertEquals(88, plane().j(), 0);
		assertTrue(host.shows("playerBullet0"));
		// The first hit leaves hp at 90, the next frame draws hpValue 162 wide, and the camera's
		// a.b has moved from its value before the drag.
		until(() -> plane().getHp() < 100, 600);
		assertEquals(90, plane().getHp());
		host.frames(1);
		assertEquals(162, width("hpValue"), 0);
		assertTrue(host.shows("injureEffect0") || host.shows("injureEffect1"));
		assertNotEquals(y, camera().a.b, 0);
		until(() -> score() > 0, 600);
		// At the first kill energy is exactly 10 and an fxBoom frame is drawn one frame later,
		// while the coins are still 0 and come only after.
		assertEquals(10, plane().getEnergy(), 0);
		host.frames(1);
		assertTrue(host.shows("fxBoom0") || host.shows("fxBoom1"));
		assertEquals(0, coins());
		until(() -> coins() > 0, 600);
		// Waits as many frames as the coin count, then looks for the first digit as a coinScore
		// region: 25 coins waits 25 frames and looks for coinScore2.
		host.frames(coins());
		assertTrue(host.shows("coinScore" + String.valueOf(coins()).charAt(0)));
	}

	@Test
	public void backPausesContinueResumesAndExitSavesCoinsAndRankedScore()
	{
		round();
		killInTheLeftLane();
		until(() -> coins() > 0, 600);
		// Taken during the round; exit must add the round's coins to the saved coins and put the
		// score first in the empty table.
		int score = score(), coins = coins(), saved = SaveData.saveVersion;
		host.back();
		assertEquals(1, state());
		assertTrue(host.shows("pausePanel"));
		assertFalse(GameScreen.bgMusic.d());
		// (360, 554) continues and restarts the music, and (120, 554) on the second pause exits.
		host.tap(360, 554);
		assertEquals(0, state());
		assertTrue(GameScreen.bgMusic.d());
		host.back();
		host.tap(120, 554);
		until(() -> host.scene() instanceof PlaneGame, 100);
		assertEquals(saved + coins, SaveData.saveVersion);
		assertEquals(score, SaveData.scores[0]);
		// The first name is a year/month/day string whose month and day may have one or two
		// digits.
		assertTrue(SaveData.playerNames[0].matches("\\d{4}/\\d{1,2}/\\d{1,2}"));
		assertEquals(0, SaveData.bestTimes[0]);
		assertSaved();
	}

	/** The scene startGame builds plays to a game over with a kill. */
	@Test
	public void deathFadesInTheGameOverPanelWhoseOkSavesTheRound()
	{
		round();
		killInTheLeftLane();
		dieInTheLeftLane();
		// Read right after death; gameOverBg shows on the next frame before gameOverPanel, which
		// appears within 100 frames.
		int score = score(), coins = coins(), saved = SaveData.saveVersion;
		host.frames(1);
		assertTrue(host.shows("gameOverBg"));
		assertFalse(host.shows("gameOverPanel"));
		until(() -> host.shows("gameOverPanel"), 100);
		assertTrue(host.shows("btnRebirth"));
		assertTrue(host.shows("gameScore" + String.valueOf(score).charAt(0)));
		// (240, 518) is OK, which saves coins, score and time as exit does.
		host.tap(240, 518);
		until(() -> host.scene() instanceof PlaneGame, 100);
		assertEquals(saved + coins, SaveData.saveVersion);
		assertEquals(score, SaveData.scores[0]);
		assertEquals(0, SaveData.bestTimes[0]);
		assertSaved();
	}

	/** The pause panel shown a second time still answers one stage back key with one step. */
	@Test
	public void theStageBackKeyLeavesThePausePanelShownAgain()
	{
		round();
		// Pause, continue, then pause again, so the panel is showing for the second time when the
		// DEL key arrives.
		host.back();
		host.tap(360, 554);
		host.back();
		assertEquals(1, state());
		host.deleteKey();
		assertEquals(0, state());
	}

	@Test
	public void appPauseInPlayShowsThePausePanelUntilContinue()
	{
		round();
		// App pause pauses the round and stops the music; resume alone leaves both, and only the
		// continue tap restarts them.
		host.controller.pause();
		assertEquals(1, state());
		assertFalse(GameScreen.bgMusic.d());
		host.controller.resume();
		host.frames(30);
		assertEquals(1, state());
		assertTrue(host.shows("pausePanel"));
		assertFalse(GameScreen.bgMusic.d());
		host.tap(360, 554);
		assertEquals(0, state());
		assertTrue(GameScreen.bgMusic.d());
	}

	@Test
	public void rebirthPays3000SavedCoinsAndRevivesUntilTheNextDeath()
	{
		// With 5000 saved coins, the 3000 rebirth leaves 2000, saved at once.
		toArmy(5000);
		fight();
		killInTheLeftLane();
		dieInTheLeftLane();
		until(() -> host.shows("gameOverPanel"), 100);
		host.tap(240, 428);
		assertEquals(2000, SaveData.saveVersion);
		assertSaved();
		host.frames(1);
		// One frame after rebirth the plane is alive at 100 hp and the panel is gone.
		assertFalse(plane().isDead());
		assertEquals(100, plane().getHp());
		assertFalse(host.shows("gameOverPanel"));
		until(() -> plane().isDead(), 3000);
		until(() -> host.shows("gameOverPanel"), 100);
		int coins = coins();
		host.tap(240, 518);
		// The second game over's OK adds the round's coins to the 2000 left after rebirth.
		assertEquals(2000 + coins, SaveData.saveVersion);
	}

	@Test
	public void rebirthWithFewerCoinsOffersTheShopWhoseNoClosesAndConfirmOpens()
	{
		round();
		dieInTheLeftLane();
		until(() -> host.shows("gameOverPanel"), 100);
		int saved = SaveData.saveVersion;
		// With fewer than 3000 saved coins, the rebirth tap opens gotoShop instead of reviving,
		// and the coins stay.
		host.tap(240, 428);
		assertTrue(host.shows("gotoShop"));
		assertFalse(host.shows("btnRebirth"));
		assertTrue(plane().isDead());
		assertEquals(saved, SaveData.saveVersion);
		// (140, 466) closes the dialog; on the second try (340, 466) opens the shop as state 2,
		// whose back at (60, 770) returns to state 0 with the panel and no dialog.
		host.tap(140, 466);
		assertFalse(host.shows("gotoShop"));
		assertTrue(host.shows("btnRebirth"));
		host.tap(240, 428);
		host.tap(340, 466);
		assertEquals(2, state());
		assertTrue(host.shows("shopBg"));
		host.tap(60, 770);
		assertEquals(0, state());
		assertTrue(host.shows("gameOverPanel"));
		assertFalse(host.shows("gotoShop"));
	}

	@Test
	public void armyShieldIsUsedByItsIconAndArmyReviveBringsThePlaneBackOnce()
	{
		// Starting from 9000 coins, the taps at (240, 535) and (286, 598) take two army items for
		// 4000 together, leaving 5000 and setting buffer[5] and buffer[6] to 1.
		toArmy(9000);
		host.tap(240, 535);
		host.tap(286, 598);
		fight();
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 1, 1 }, SaveData.buffer);
		assertEquals(5000, SaveData.saveVersion);
		assertTrue(host.shows("superShiledIcon0") || host.shows("superShiledIcon1") || host.shows("superShiledIcon2"));
		// (40, 760) uses the shield icon: the plane gets a shield, buffer[6] drops to 0 and the
		// icon is gone.
		host.tap(40, 760);
		assertTrue(plane().hasShield());
		assertEquals(0, SaveData.buffer[6]);
		assertFalse(host.shows("superShiledIcon0") || host.shows("superShiledIcon1") || host.shows("superShiledIcon2"));
		dieInTheLeftLane();
		// The first death is taken back by the army revive at 100 hp with j() at 208, which is 240
		// minus 32; the second death ends the round.
		host.frames(1);
		assertFalse(plane().isDead());
		assertEquals(100, plane().getHp());
		assertEquals(208, plane().j(), 0);
		until(() -> plane().isDead(), 3000);
		until(() -> host.shows("gameOverPanel"), 100);
	}

	/** The props a kill may drop, each let fall onto the plane. */
	@Test
	public void propsGiveWhatTheirTypesName()
	{
		round();
		// The drop point is the plane's j() and k() plus 32, so every prop falls onto the plane.
		float x = plane().j() + 32, y = plane().k() + 32;
		// Hurt by 50 from 100 first, so the 70 checked below shows hp being given back.
		plane().hurt(50);
		// Each type must add its own score: type 0 adds 100, and type 5 adds 300.
		int[] scores = { 100, 100, 200, 200, 200, 300 };
		for (int type = 0; type < 6; type++)
		{
			int score = score();
			com.game.plane.client.item.PropManager.instance.spawnProp(x, y, type);
			host.frames(2);
			assertEquals(score + scores[type], score());
		}
		assertEquals(70, plane().getHp());
		assertEquals(50, plane().getEnergy(), 0);
		assertTrue(plane().hasShield());
		host.frames(30);
		// Thirty frames later playerBullet1 and missile are both drawn, with playerBullet1 at two
		// distinct x values.
		assertTrue(host.shows("playerBullet1"));
		assertTrue(host.shows("missile"));
		assertEquals(2, u.lastFrame().stream().filter(d -> d.startsWith("playerBullet1 ")).map(d -> d.split(" ")[1])
				.distinct().count());
	}

	/** A level 3 plane (a body, a wing, a head) has the 16 wide boxes of its head and the head's mirror. */
	@Test
	public void aPlaneLoadsEachPartFromItsOwnGroup()
	{
		round();
		com.badlogic.gdx.utils.Array<com.badlogic.gdx.math.af> boxes = com.engine.core.game.enemy.EnemyFactory.getInstance()
				.createPlane("enemy00", null, new com.engine.core.game.level.Level(), 2, null).getHitBoxes();
		int heads = 0;
		for (int i = 0; i < boxes.size; i++)
		{
			// Boxes whose c() is 16 count as head boxes; 4 boxes with 2 of them pass.
			heads += boxes.get(i).c() == 16 ? 1 : 0;
		}
		assertEquals(4, boxes.size);
		assertEquals(2, heads);
	}

	/** More explosions at once than the pool holds. */
	@Test
	public void explosionsBeyondThePoolStillPlay()
	{
		round();
		// All 31 spawns at (240, 400) must draw in the same frame at 208, 368, that is 32 less on
		// each axis.
		for (int i = 0; i < 31; i++)
		{
			com.game.plane.client.item.AnimationManager.instance.spawn(240, 400, 0);
		}
		host.frames(1);
		assertEquals(31, u.lastFrame().stream().filter(d -> d.startsWith("fxBoom0 208 368 ")).count());
	}

	@Test
	public void aDoubleTapFiresThePowerOnlyWhenTheEnergyIsFull()
	{
		round();
		// After 300 frames the energy prop drops onto the plane, and the two taps at 50 energy
		// leave it at 50.
		host.frames(300);
		float x = plane().j() + 32, y = plane().k() + 32;
		com.game.plane.client.item.PropManager.instance.spawnProp(x, y, 1);
		host.frames(2);
		// Each tap takes four frames, so two taps in a row are 64 ms apart on the host's clock.
		host.tap(240, 600);
		host.tap(240, 600);
		assertEquals(50, plane().getEnergy(), 0);
		com.game.plane.client.item.PropManager.instance.spawnProp(x, y, 1);
		host.frames(30);
		assertTrue(host.shows("smallPower0") || host.shows("smallPower1"));
		assertEquals(180, width("energyValue"), 0);
		int score = score();
		// The 30 frames between the first two taps keep them from counting as a pair; at full
		// energy, 100, the last two, 64 ms apart, fire the power and raise the score.
		host.tap(240, 600);
		host.frames(30);
		host.tap(240, 600);
		assertEquals(100, plane().getEnergy(), 0);
		host.tap(240, 600);
		assertTrue(host.shows("fxPower0") || host.shows("fxPower1"));
		assertFalse(host.shows("smallPower0") || host.shows("smallPower1"));
		assertTrue(score() > score);
	}

	@Test
	public void theBossWaitsBehindItsWarningThenEntersAndItsShotsHurt()
	{
		round();
		com.game.plane.client.actor.boss.BossSpawner spawner = com.game.plane.client.actor.boss.BossSpawner.getInstance();
		// Up to 3000 frames for the boss to appear; warning is drawn, and the boss's k() holds
		// still for 200 frames.
		until(() -> spawner.getBoss() != null, 3000);
		host.frames(1);
		assertTrue(host.shows("warning"));
		float top = spawner.getBoss().k();
		host.frames(200);
		assertEquals(top, spawner.getBoss().k(), 0);
		until(() -> !host.shows("warning"), 100);
		// Once the warning is gone, k() falls below where it waited, the boss reaches state 2, and
		// its shots lower hp within 600 frames.
		until(() -> spawner.getBoss().k() < top, 100);
		until(() -> spawner.getBoss().getState() == 2, 600);
		int hp = plane().getHp();
		until(() -> plane().getHp() < hp, 600);
	}

	/** Channels 11, 18, 19 and 20 give the HUD a pause button and a power button. */
	@Test
	public void theHudPauseAndPowerButtonsWhereTheChannelHasThem()
	{
		toArmy(0);
		// Set on the army screen before Fight, so the round is built for channel 18.
		com.engine.core.util.platform.Session.setLevel(18);
		fight();
		host.tap(42, 112);
		assertEquals(1, state());
		host.tap(360, 544);
		assertEquals(0, state());
		float x = plane().j() + 32, y = plane().k() + 32;
		com.game.plane.client.item.PropManager.instance.spawnProp(x, y, 1);
		com.game.plane.client.item.PropManager.instance.spawnProp(x, y, 1);
		host.frames(30);
		assertTrue(host.shows("powerTouch"));
		// Two energy props show powerTouch; the tap at (427, 747) fires the power and hides it.
		host.tap(427, 747);
		assertTrue(host.shows("fxPower0") || host.shows("fxPower1"));
		assertFalse(host.shows("powerTouch"));
	}

	@Test
	public void aRankedScoreMovesTheLowerRecordsDownAndALowOneIsNotRanked()
	{
		toArmy(0);
		// A table with scores 500 and 100 and zeros after them.
		SaveData.scores = new int[] { 500, 100, 0, 0, 0, 0, 0, 0 };
		SaveData.playerNames = new String[] { "a", "b", "-", "-", "-", "-", "-", "-" };
		SaveData.bestTimes = new int[] { 3, 4, -1, -1, -1, -1, -1, -1 };
		fight();
		killInTheLeftLane();
		int score = score();
		host.back();
		host.tap(120, 554);
		// The new score goes to index 1 and 100, with its name and time, moves to index 2, while
		// index 0 stays.
		assertArrayEquals(new int[] { 500, score, 100, 0, 0, 0, 0, 0 }, SaveData.scores);
		assertEquals("a", SaveData.playerNames[0]);
		assertEquals("b", SaveData.playerNames[2]);
		assertEquals("-", SaveData.playerNames[3]);
		assertArrayEquals(new int[] { 3, 0, 4, -1, -1, -1, -1, -1 }, SaveData.bestTimes);

		// The second round exits without the lane run, and the table stays as it was, with index 3
		// still a dash.
		host.seconds(2);
		host.tap(240, 485);
		host.frames(10);
		host.tap(400, 750);
		host.frames(10);
		fight();
		host.back();
		host.tap(120, 554);
		until(() -> host.scene() instanceof PlaneGame, 100);
		assertArrayEquals(new int[] { 500, score, 100, 0, 0, 0, 0, 0 }, SaveData.scores);
		assertEquals("-", SaveData.playerNames[3]);
		assertSaved();
	}
}
