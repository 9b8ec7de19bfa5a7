/*
 * Static gateway from the game to the native Platform object. After setPlatform, payments,
 * records, scores, ads and exit each forward to one Platform method. isCompetitionEnabled answers
 * from Session's channel.
 */
package com.app.framework.util.sdk;

import com.engine.core.util.Callback;
import com.engine.core.util.platform.Session;
import com.framework.core.util.Platform;
import com.game.plane.client.screen.ResultHandler;

/**
 * The game's way to the native platform (the activity): payments, records, scores, ads and exit.
 * Every method is static and forwards to the Platform registered by PaymentPoint3RForeignListener.
 * Entries of other channels' SDKs have no native method here and do nothing.
 */
public class PaySdk {

	/**
	 * Null until setPlatform runs; every forwarding method dereferences it, so calling one earlier
	 * throws NullPointerException.
	 */
	private static Platform platform;

	private static boolean competitionMode;

	public static void setPlatform(Platform p) {
		platform = p;
	}

	/** Starts the payment of a product; the answer reaches the handler registered for it. */
	public static void pay(String product, String code, String data, int n) {
		// The arguments are passed on as given; nothing is checked here.
		platform.purchase(product, code, data, n);
	}

	public static void register(String product, ResultHandler handler) {
		platform.setResultHandler(product, handler);
	}

	public static void logEvent(String id) {
		platform.logEvent(id);
	}

	public static void payFinished() {
		platform.hideProgress();
	}

	/** Page report of the channel 13 SDK; every caller checks that channel first. */
	public static void setScene(int scene) {
	}

	public static void exit() {
		platform.exitGame();
	}

	public static void submitScore(int score) {
		platform.submitScore(score);
	}

	public static void showMore() {
		platform.showMoreGames();
	}

	public static void showRanking() {
		platform.showLeaderboard();
	}

	/** The contest exists on channel 19 only. */
	public static boolean isCompetitionEnabled() {
		// Session must be set first; before that the channel is 0 and this returns false.
		return Session.getLevel() == 19;
	}

	public static void setCompetitionMode(boolean on) {
		competitionMode = on;
	}

	/** A run starts: no banner over the game. */
	public static void onEnterGame() {
		// Pairs with preload: onEnterGame hides the banner, preload shows it.
		platform.hideBanner();
	}

	/** A run ended: an interstitial is shown. */
	public static void onGameOver() {
		platform.showInterstitial();
	}

	public static void saveData(byte[] data) {
		platform.saveRecord(data);
	}

	public static byte[] loadData() {
		return platform.loadRecord();
	}

	/** The menu is up: the banner is shown. */
	public static void preload() {
		platform.showBanner();
	}

	public static void setCallback(Callback callback) {
	}

	public static void setBusy(boolean busy) {
	}

	public static void openHelp() {
	}

	public static void openSettings() {
	}

	public static void confirmPurchase() {
	}

	/**
	 * Classifies a promotion key: 0 accepted, 1 refused, 2 already used. No key service is
	 * reachable, so every key is refused.
	 */
	public static int commandId(String key) {
		// The key is never read, so duplicate or empty keys get the same answer.
		return 1;
	}
}
