/*
 * Android entry activity that hosts the game's ScreenManager and acts as its Platform, linking
 * game calls to saving, private files, ads, analytics and in-app billing. onCreate must run first:
 * it builds the RecordStore, loads SaveData, starts the game on a SplashScreen, and creates the ad
 * and billing objects the other methods use. A purchase goes from purchase to the billing helper,
 * then through InventoryListener and ConsumeListener, to the ResultHandler set by
 * setResultHandler. onActivityResult passes the purchase activity's result back to the billing
 * helper.
 */
package com.game.plane.client;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.core.scene.BaseScreen;
import com.app.engine.core.ScreenManager;
import com.framework.core.util.PaymentPoint3RForeignListener;
import com.framework.core.util.Platform;
import com.framework.core.util.Player;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.aa;
import com.chartboost.sdk.Chartboost;
import com.game.plane.client.billing.ConsumeFinishedListener;
import com.game.plane.client.billing.IabHelper;
import com.game.plane.client.billing.Inventory;
import com.game.plane.client.billing.QueryInventoryListener;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.ResultHandler;
import com.game.plane.client.screen.SplashScreen;
import com.google.ads.AdView;
import com.tapjoy.TapjoyConnect;
import com.umeng.a.a_2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class StartAppGoogle extends AndroidApplication implements Platform
{
	/**
	 * Set in the constructor so other code can reach the running activity; each new instance
	 * replaces the previous one.
	 */
	public static StartAppGoogle instance;
	
	ScreenManager game;
	RecordStore store;
	ProgressDialog progressDialog;
	aa input;
	
	public StartAppGoogle()
	{
        instance = this;
        input = new aa(this);
	}
	
	@Override
	public void showMessage(int resId) {
	}
	
	@Override
	public void submitScore(int score) {
	}

	@Override
	public void exitGame() {
		System.out.println("onKillProcess");
		a_2.e(this);
		com.badlogic.gdx.g.a.d();
	}

	@Override
	public void showMoreGames() {
	}

	@Override
	public void showLeaderboard() {
	}

	@Override
	public void showAchievements() {
	}
	
	@Override
	public void shareGame() {
	}

	@Override
	public void onBackPressed() {
		// Chartboost gets the back key first; the current screen's onBack runs only when
		// Chartboost does not consume it.
		if (chartboost != null && chartboost.onBackPressed())
        {
            // If a Charboost view exists, close it and return
            return;
        }
		BaseScreen curScreen = game.getCurrentScreen();
		if (curScreen != null)
		{
			curScreen.onBack();
		}
	}
	
	@Override
	public void saveRecord(byte[] record)
	{
		// store is created in onCreate, so saving and loading depend on onCreate having run.
		store.updateBlob(record);
	}

	@Override
	public byte[] loadRecord()
	{
		return store.readBlob();
	}

	@Override
	public FileOutputStream openFileToWrite(String fileName)
	{
		FileOutputStream file;
		try {
			// Mode 0 is Context.MODE_PRIVATE, so the file in the app's private directory is
			// created, or truncated if it exists.
			file = this.openFileOutput(fileName, 0);
		} catch (Exception e) {
			System.out.println("***error in openFileToWrite");
			e.printStackTrace();
			
			// Any failure returns null instead of throwing, so callers must check before writing.
			return null;
		}
		return file;
	}

	@Override
	public FileInputStream openFileToRead(String fileName)
	{
		FileInputStream inputStream;
		try {
			inputStream = openFileInput(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file yields null rather than an exception.
			return null;
		}
		return inputStream;
	}

	@Override
	public int getFileSize(String path)
	{
		return 0;
	}

	@Override
	public boolean fileExists(String fileName)
	{
		try
		{
			// Existence is tested by opening the file and closing it at once; any exception, not
			// only a missing file, counts as not existing.
			openFileInput(fileName).close();
			return true;
		}
		catch (Exception e)
		{
			System.out.println("notFound");
			return false;
		}
		
	}

	
	@Override
    protected void onStart()
    {
		super.onStart();
		// The Chartboost session follows the activity's start and stop; the null checks skip it if
		// Chartboost was never set up.
		if (chartboost != null) {
			chartboost.onStart(this);
	    }
    }

	@Override
    protected void onStop()
    {
		super.onStop();
		if (chartboost != null) {
			chartboost.onStop(this);
	    }
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Registers the payment callbacks for this activity
		new PaymentPoint3RForeignListener(this, 2);
		
		// Built before SaveData.loadQuietly and before any saveRecord or loadRecord call, since
		// those go straight to store.
		store = new RecordStore(this, "warwings.google");
		SaveData.loadQuietly();
		
		game = new ScreenManager();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.i = false;
		config.j = false;
		config.a = false;
		config.l = true;
		a(game, config);
		
		game.setScreen(new SplashScreen(), false);
        
		a_2.c(this);
		a_2.d(this);
		a_2.a(new AnalyticsListener(this));
		a_2.a(this,1);
		
		chartboost = Chartboost.sharedChartboost();
		chartboost.onCreate(this,"YOUR_CHARTBOOST_APP_ID","YOUR_CHARTBOOST_APP_SIGNATURE",
				null);
		chartboost.startSession();
		chartboost.showInterstitial();
		
		TapjoyConnect.requestTapjoyConnect(this,  "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";
        // billingHelper must exist before purchase or onActivityResult is used, since both call it
        // without a null check.
        billingHelper = new IabHelper(this, base64EncodedPublicKey);
        billingHelper.setDebug(true);
        billingHelper.startSetup(new SetupListener(this));
        
        adView = new com.google.ads.AdView(
				this, com.google.ads.AdSize.b, "YOUR_ADMOB_PUBLISHER_ID");
		FrameLayout.LayoutParams params = 
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,  ViewGroup.LayoutParams.FILL_PARENT);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		// Width fills the parent while height is fixed at 100 pixels, anchored top-left as a layer
		// added over the game view.
		params.height = 100;
		getWindow().addContentView(adView, params);
		adView.loadAd(new com.google.ads.AdRequest());
		// The ad loads at once but stays hidden until showBanner makes it visible.
		adView.setVisibility(View.INVISIBLE);
	}

	
	private Chartboost chartboost;
	AdView adView;
	@Override
	public void showBanner()
	{
		// View changes must happen on the UI thread, so the change is posted rather than made on
		// the calling thread.
		runOnUiThread(new ShowAdTask(this));
		
	}
	
	

	@Override
	public void hideBanner()
	{
		runOnUiThread(new HideAdTask(this));
	}
	
	@Override
	public void showInterstitial()
	{
		if (chartboost != null) {
	        // A session is started again before each interstitial request.
	        chartboost.startSession();
			chartboost.showInterstitial();
	    } 
	}
	
	@Override
	public boolean isSignedIn() {
		return false;
	}
	IabHelper billingHelper;
	
	

    boolean verifyInventory(Inventory inventory)
    {
        // The payload is read but not checked; every purchase is accepted
    	inventory.getPayload();

        return true;
    }
    

    /**
     * Both listeners are created once, with the activity, and reused for every purchase; they read
     * resultHandler only when their callbacks arrive, so it must be set before purchase is called.
     */
    QueryInventoryListener inventoryListener = new InventoryListener(this);
    ConsumeFinishedListener consumeListener = new ConsumeListener(this);
    ResultHandler resultHandler;
    
    
	@Override
	public void purchase(String skuKey, String developerPayload, String name, int price)
	{
		System.out.println("sku: "+skuKey);
		
		// 10001 is the request code under which the purchase activity's result returns to
		// onActivityResult.
		billingHelper.purchase(this, skuKey, 10001, inventoryListener, "");
	}
	@Override
	public void setResultHandler(String productName, ResultHandler resultHandler)
	{
		// The product name is ignored; each call replaces the single handler used by every later
		// purchase callback.
		this.resultHandler = resultHandler;
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The billing helper sees each result first; only results it does not handle reach the
		// default handling.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
    public void onResume() {
		 super.onResume();
		 a_2.b(this);
    }
	@Override
    public void onPause() {
		
		 super.onPause();
		 a_2.a(this);
    }
	@Override
	public void setPlayer(Player player) {
		
	}
	@Override
	public void showPopup(boolean isDialog) {
		
	}
	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (chartboost != null) {
			chartboost.onDestroy(this);
		}
		
		System.out.println("onDestroy");
		
		if (billingHelper != null) {
			// The helper is disposed only if it was created, and the field is then cleared.
			billingHelper.dispose();
		}
        billingHelper = null;
		
		// The process exits once cleanup is done, so nothing else runs after onDestroy.
		System.exit(0);
	}
	@Override
	public void logEvent(String pid) {
		a_2.a(this, pid);
	}
	@Override
	public void hideProgress() {
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	  // Past the platform's own handling, configuration changes are ignored
	  super.onConfigurationChanged(newConfig);
	}
}
