/*
 * Runs the game through a Robolectric host. A fresh install first shows the day reward, and its
 * button raises SaveData.saveVersion and leads to the PlaneGame menu. A second start goes straight
 * to PlaneGame and keeps that total. The back key on the menu finishes the activity.
 */
package com.game.plane.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;
import com.game.plane.client.screen.RewardScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void freshInstallReceivesTheDayRewardThenTheSecondStartGoesToTheMenu()
	{
		Host host = new Host();
		host.seconds(4);
		assertTrue(host.scene() instanceof RewardScreen);
		assertTrue(host.shows("btnReceive"));
		int coins = SaveData.saveVersion;
		host.tap(240, 605);
		host.seconds(6);
		assertTrue(host.scene() instanceof PlaneGame);
		assertTrue(host.shows("menuStart"));
		assertTrue(SaveData.saveVersion > coins);
		int paid = SaveData.saveVersion;

		// Zeroing the static value first means the later equality can hold only if the new start
		// reads the stored coins back.
		SaveData.saveVersion = 0;
		Host again = new Host(false);
		again.seconds(8);
		assertTrue(again.scene() instanceof PlaneGame);
		assertEquals(paid, SaveData.saveVersion);
	}

	@Test
	public void backOnTheMenuEndsTheActivity()
	{
		Host host = new Host().toMenu();
		host.back();
		assertTrue(host.activity.isFinishing());
	}
}
