/*
 * The calls the game makes into the native side; only signatures are given here, so each behaviour
 * rests on the implementing activity.
 */
package com.framework.core.util;

import com.game.plane.client.screen.ResultHandler;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * What the game asks of the native side (the activity): storage, payment, ads, scores and exit.
 */
public interface Platform {

	void showMessage(int resId);

	void submitScore(int score);

	void exitGame();

	void showMoreGames();

	void showLeaderboard();

	void showAchievements();

	void shareGame();

	/**
	 * The save record travels as one whole byte array in both directions.
	 */
	void saveRecord(byte[] record);

	byte[] loadRecord();

	FileOutputStream openFileToWrite(String fileName);

	FileInputStream openFileToRead(String fileName);

	/**
	 * The size is an int, so it cannot report lengths above Integer.MAX_VALUE.
	 */
	int getFileSize(String path);

	boolean fileExists(String fileName);

	void showBanner();

	void hideBanner();

	void showInterstitial();

	boolean isSignedIn();

	void purchase(String skuKey, String developerPayload, String name, int price);

	void setResultHandler(String productName, ResultHandler resultHandler);

	void setPlayer(Player player);

	void showPopup(boolean isDialog);

	void logEvent(String pid);

	void hideProgress();
}
