/*
 * Runs the coin and plane shop popup: it builds a scrollable item list from the shopItem asset,
 * sends a chosen option either to PaySdk or to a local coin check, and applies the result to
 * SaveData. openItem calls startPurchase, and so does update when pendingRefresh and waitingPay
 * are both set. startPurchase picks a payment path by Session.getLevel(). The payment or coin
 * check ends in onResult, which credits coins or unlocks a plane and then calls hide. The static
 * instance field refers to the most recently constructed shop.
 */
package com.game.plane.client.gamescreen;

import com.framework.core.resource.loader.XmlLoader;
import com.app.assets.ResourceManager;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.core.config.GameConfig;
import com.engine.lib.core.anim.actor.AnimatedActor;
import com.app.screen.popup.PopupLayer;
import com.engine.lib.core.display.DigitLabel;
import com.app.engine.util.AssetPaths;
import com.engine.core.util.platform.Session;
import com.app.framework.util.sdk.PaySdk;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.av;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;
import com.game.plane.client.screen.ResultHandler;
import com.game.plane.client.screen.widget.DrainBar;
import com.game.plane.client.screen.widget.NumberLabel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ShopScreen extends PopupLayer implements ResultHandler {
	public static ShopScreen instance;
	boolean enabled;
	/**
	 * When this is set together with waitingPay, the next update clears both flags and starts a
	 * purchase.
	 */
	boolean pendingRefresh;
	/**
	 * Set true by show, hide, onResult and a failed coin check; only update clears it, and only
	 * when it starts a purchase from pendingRefresh.
	 */
	private boolean waitingPay;
	/**
	 * Values 0 to 5 select a coin pack and 6 to 9 a plane; the pay and apply switches all branch
	 * on it.
	 */
	int selectedOption;
	/**
	 * Index into items for the current choice; openItem sets it to planeNumber + 2.
	 */
	int itemIndex;
	PopupLayer previousScreen;
	boolean shopOpen;
	boolean paused;
	private NumberLabel[] items;
	private com.badlogic.gdx.e.a.b.a background;
	com.badlogic.gdx.e.a.b.a backButton;
	com.badlogic.gdx.e.a.b.a backClickButton;
	com.badlogic.gdx.e.a.b.a okButton;
	com.badlogic.gdx.e.a.b.a okClickButton;
	private com.badlogic.gdx.e.a.b.a[] buttons;
	private b_2[] regions;
	private ae[] scoreDigits;
	private com.badlogic.gdx.e.a.b.a overlay;
	private com.badlogic.gdx.e.a.b.a loadingImage;
	private ShopScrollPane scrollPanel;
	private DrainBar itemGroup;
	private DigitLabel coinLabel;
	private com.badlogic.gdx.e.a.b.a notEnoughImage;
	com.badlogic.gdx.e.a.b.a confirmButton;
	com.badlogic.gdx.e.a.b.a confirmClickButton;
	/**
	 * 1 when the item group is taller than the panel, else 0; it decides whether the arrows are
	 * created and updated.
	 */
	private int scrollable;
	private AnimatedActor arrowUpImage;
	private AnimatedActor arrowDownImage;
	/**
	 * Maps an item id from the shopItem asset to a SaveData.unlocks index; 0 marks an id that is
	 * not a plane, and ids must lie in 0 to 9 because the map has ten entries.
	 */
	private int[] planeIndexMap;
	int selectedIndex;
	/**
	 * Sent to PaySdk with every payment; openItem replaces the starting value with the chosen
	 * item's text.
	 */
	String payKey;
	String payData;
	int payState;

	public ShopScreen(BaseScreen game) {
		super(game);
		this.planeIndexMap = new int[]{0, 0, 0, 0, 0, 0, 3, 4, 1, 2};
		this.selectedIndex = -1;
		this.payKey = "000";
		this.payData = "";
		this.payState = 0;
		instance = this;
		// these channels order the plane items differently
		if (Session.getLevel() == 11 || Session.getLevel() == 18 || Session.getLevel() == 12 || Session.getLevel() == 16 || Session.getLevel() == 19 || Session.getLevel() == 20 || Session.getLevel() == 21) {
			this.planeIndexMap = new int[]{0, 0, 0, 0, 0, 0, 1, 2, 3, 4};
		}

		// initUi must run after planeIndexMap has its final value, since buildItems reads it, and
		// before addListeners, which uses buttons that initUi creates.
		this.initUi();
		this.addListeners();
		// Registers this screen, a ResultHandler, with PaySdk under the same "shop" name that
		// enterShopPayment pays with.
		PaySdk.register("shop", this);
	}

	/**
	 * Builds one NumberLabel per entry of the shopItem asset inside itemGroup, which scrollPanel
	 * holds; scoreDigits must already be split, as initUi does before calling this.
	 */
	private void buildItems() throws UnsupportedEncodingException {
		av json = ((XmlLoader) ResourceManager.getAsset("shopItem")).getRoot();
		int count = json.b();
		this.items = new NumberLabel[count];
		int itemX = json.g("itemX");
		int itemHeight = json.g("itemHeight");
		int groupWidth = json.g("groupWidth");
		int groupHeight = json.g("groupHeight");
		int panelHeight = json.g("panelHeight");
		// Example: groupHeight 600 over panelHeight 400 gives 1; an equal or smaller groupHeight
		// gives 0, and then no arrows are made.
		this.scrollable = groupHeight <= panelHeight?0:1;
		this.itemGroup = new DrainBar(itemX, itemHeight, groupWidth, groupHeight);
		this.scrollPanel = new ShopScrollPane(this.itemGroup);
		// The y offset is screenHeight - 170 minus the height shown: with screenHeight 800 and a
		// scrollable panel 400 high, y = 800 - 170 - 400 = 230; a list that does not scroll uses
		// groupHeight instead.
		this.scrollPanel.c(0.0F, (float)(GameConfig.screenHeight - 170 - (this.scrollable == 1?panelHeight:groupHeight)));
		this.scrollPanel.e((float)GameConfig.screenWidth, (float)panelHeight);
		this.getStage().a(this.scrollPanel);
		int i;
		if(this.scrollable != 0) {
			this.arrowUpImage = new AnimatedActor(0.1F, "arrowUp", 2);
			// Both arrows are centered on GameConfig.centerX and placed 2 units clear of the
			// panel, one on each side.
			this.arrowUpImage.c((float)GameConfig.centerX - this.arrowUpImage.l() / 2.0F, this.scrollPanel.k() + this.scrollPanel.m() + 2.0F);
			this.getStage().a(this.arrowUpImage);
			this.arrowDownImage = new AnimatedActor(0.1F, "arrowDown", 2);
			this.arrowDownImage.c((float)GameConfig.centerX - this.arrowDownImage.l() / 2.0F, this.scrollPanel.k() - this.arrowDownImage.m() - 2.0F);
			this.getStage().a(this.arrowDownImage);
		}

		for(i = 0; i < count; ++i) {
			av itemJson = json.a(i);
			int id = itemJson.g("id");
			// payText is read back from ISO-8859-1 bytes as UTF-8
			String payText = new String(itemJson.f("payText").getBytes("iso8859-1"), "utf-8");
			String payCore = itemJson.f("payCore");
			String urlBg = itemJson.f("urlBg");
			int type = itemJson.g("type");
			int money = itemJson.g("money");
			int coin = itemJson.g("coin");
			String urlBtn = itemJson.f("urlBtn");
			String urlBtnClick = itemJson.f("urlBtnClick");
			String urlBtnPay = itemJson.f("urlBtnPay");
			int btnX = itemJson.g("btnX");
			int btnY = itemJson.g("btnY");
			this.items[i] = new NumberLabel(urlBg, type, money, coin, urlBtn, urlBtnClick, urlBtnPay, btnX, btnY);
			NumberLabel item = this.items[i];
			item.setText(payCore);
			item.setFont(this.scoreDigits, 124, 10);
			this.itemGroup.b(item);
			// Ids mapped to 0, the coin packs, always get a BuyButtonListener; a plane whose
			// unlock flag is already 1 gets state 1 and no listener, so no purchase can start from
			// it.
			if(this.planeIndexMap[id] > 0 && SaveData.unlocks[this.planeIndexMap[id]] == 1) {
				item.setState(1);
			} else {
				item.b(new BuyButtonListener(this, id, i, payCore, payText, money, item));
			}
		}

	}

	/**
	 * Runs when a plane costs more than the balance: it applies a(true) and the same two actions
	 * to notEnoughImage and confirmButton, applies a(true) to overlay, and puts the current item
	 * back to state 0.
	 */
	private void showNotEnoughCoin() {
		this.notEnoughImage.a(true);
		this.notEnoughImage.a(com.badlogic.gdx.e.a.a.a.a(0.5F, 0.5F));
		this.notEnoughImage.a(com.badlogic.gdx.e.a.a.a.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.b.F));
		this.confirmButton.a(true);
		this.confirmButton.a(com.badlogic.gdx.e.a.a.a.a(0.5F, 0.5F));
		this.confirmButton.a(com.badlogic.gdx.e.a.a.a.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.b.F));
		this.overlay.a(true);
		this.items[this.itemIndex].setState(0);
	}

	/**
	 * Reverses the a(true) calls made by showNotEnoughCoin and also resets confirmClickButton;
	 * show calls it as well.
	 */
	final void hidePrompts() {
		this.notEnoughImage.a(false);
		this.confirmButton.a(false);
		this.confirmClickButton.a(false);
		this.overlay.a(false);
	}

	/**
	 * Plays the click sound, preferring PlaneGame.mclickSound, then picks a path by level: 2 uses
	 * the lower-case PaySdk keys, the seven listed values send every option as one "shop" payment,
	 * and every other level uses payWithRecharge.
	 */
	private void startPurchase() {
		if(PlaneGame.mclickSound != null) {
			SoundPlayer.play(PlaneGame.mclickSound, 0.5F);
		} else {
			SoundPlayer.play(GameScreen.sndClick, 0.5F);
		}

		switch(Session.getLevel()) {
		case 2:
			this.payWithAlternate();
			break;
		case 11:
		case 12:
		case 16:
		case 18:
		case 19:
		case 20:
		case 21:
			this.enterShopPayment();
			break;
		default:
			this.payWithRecharge();
		}

	}

	private void payWithRecharge() {
		// Options 0 to 5 are coin packs paid through PaySdk, and they set the overlay,
		// loadingImage and backButton until hide or show reverts them. Options 6 to 9 are
		// planes bought with coins.
		if(this.selectedOption <= 5) {
			this.overlay.a(true);
			this.loadingImage.a(true);
			this.backButton.a(false);
		}

		switch(this.selectedOption) {
		case 0:
			PaySdk.pay("buyCoin1W", this.payKey, this.payData, this.payState);
			break;
		case 1:
			PaySdk.pay("buyCoin2W", this.payKey, this.payData, this.payState);
			break;
		case 2:
			PaySdk.pay("buyCoin10W", this.payKey, this.payData, this.payState);
			break;
		case 3:
			PaySdk.pay("buyCoin25W", this.payKey, this.payData, this.payState);
			break;
		case 4:
			PaySdk.pay("buyCoin55W", this.payKey, this.payData, this.payState);
			break;
		case 5:
			PaySdk.pay("buyCoin120W", this.payKey, this.payData, this.payState);
			break;
		case 6:
		case 7:
		case 8:
		case 9:
			// SaveData.saveVersion acts as the coin balance here. With enough coins, the purchase
			// completes locally through onResult(true) and PaySdk is never called.
			if(SaveData.saveVersion >= this.items[this.itemIndex].number) {
				this.onResult(true);
			} else {
				this.waitingPay = true;
				this.showNotEnoughCoin();
			}
			break;
		// Any other option just restores the screen through show.
		default:
			this.show();
		}

	}

	/**
	 * Same flow as payWithRecharge; only the PaySdk key strings for options 0 to 5 differ, being
	 * lower case.
	 */
	private void payWithAlternate() {
		if(this.selectedOption <= 5) {
			this.overlay.a(true);
			this.loadingImage.a(true);
			this.backButton.a(false);
		}

		switch(this.selectedOption) {
		case 0:
			PaySdk.pay("buycoin1w", this.payKey, this.payData, this.payState);
			break;
		case 1:
			PaySdk.pay("buycoin2w", this.payKey, this.payData, this.payState);
			break;
		case 2:
			PaySdk.pay("buycoin10w", this.payKey, this.payData, this.payState);
			break;
		case 3:
			PaySdk.pay("buycoin25w", this.payKey, this.payData, this.payState);
			break;
		case 4:
			PaySdk.pay("buycoin55w", this.payKey, this.payData, this.payState);
			break;
		case 5:
			PaySdk.pay("buycoin120w", this.payKey, this.payData, this.payState);
			break;
		case 6:
		case 7:
		case 8:
		case 9:
			if(SaveData.saveVersion >= this.items[this.itemIndex].number) {
				this.onResult(true);
			} else {
				this.waitingPay = true;
				this.showNotEnoughCoin();
			}
			break;
		default:
			this.show();
		}

	}

	/**
	 * Unlike the option-based paths, this sets overlay, loadingImage and backButton for every
	 * option, marks shopOpen, and sends one "shop" payment whatever selectedOption is.
	 */
	private void enterShopPayment() {
		this.overlay.a(true);
		this.loadingImage.a(true);
		this.backButton.a(false);
		this.shopOpen = true;
		PaySdk.pay("shop", this.payKey, this.payData, this.payState);
	}

	/**
	 * Used by onResult on every level not routed to applyReward. Options 0 to 5 add a fixed
	 * amount, with the char literals adding their numeric values. Options 6 to 9 subtract the
	 * item's number and set one unlock flag, 6 to index 3, 7 to 4, 8 to 1 and 9 to 2, matching the
	 * default planeIndexMap. Any other option changes nothing.
	 */
	private void applyPurchase() {
		switch(this.selectedOption) {
		case 0:
			SaveData.saveVersion = SaveData.saveVersion + '\u2710';
			PaySdk.logEvent("buyCoin1W");
			break;
		case 1:
			SaveData.saveVersion = SaveData.saveVersion + '\u61a8';
			PaySdk.logEvent("buyCoin2W");
			break;
		case 2:
			SaveData.saveVersion = SaveData.saveVersion + 100000;
			PaySdk.logEvent("buyCoin10W");
			break;
		case 3:
			SaveData.saveVersion = SaveData.saveVersion + 250000;
			PaySdk.logEvent("buyCoin25W");
			break;
		case 4:
			SaveData.saveVersion = SaveData.saveVersion + 550000;
			PaySdk.logEvent("buyCoin55W");
			break;
		case 5:
			SaveData.saveVersion = SaveData.saveVersion + 1200000;
			PaySdk.logEvent("buyCoin120W");
			break;
		case 6:
			SaveData.saveVersion -= this.items[this.itemIndex].number;
			SaveData.unlocks[3] = 1;
			PaySdk.logEvent("buyRedPlane");
			break;
		case 7:
			SaveData.saveVersion -= this.items[this.itemIndex].number;
			SaveData.unlocks[4] = 1;
			PaySdk.logEvent("buyPinkPlane");
			break;
		case 8:
			SaveData.saveVersion -= this.items[this.itemIndex].number;
			SaveData.unlocks[1] = 1;
			PaySdk.logEvent("buyGreenPlane");
			break;
		case 9:
			SaveData.saveVersion -= this.items[this.itemIndex].number;
			SaveData.unlocks[2] = 1;
			PaySdk.logEvent("buyBluePlane");
		}

	}

	/**
	 * Used by onResult on levels 11, 12, 16, 19, 20 and 21. It never subtracts coins, credits only
	 * options 0 to 2, and unlocks options 6 to 9 as indices 1 to 4, which matches the alternate
	 * planeIndexMap. It then hides and clears previousScreen.
	 */
	private void applyReward() {
		switch(this.selectedOption) {
		case 0:
			SaveData.saveVersion = SaveData.saveVersion + '\u4e20';
			PaySdk.logEvent("buyCoin2W");
			break;
		case 1:
			SaveData.saveVersion = SaveData.saveVersion + '\uc350';
			PaySdk.logEvent("buyCoin5W");
			break;
		case 2:
			SaveData.saveVersion = SaveData.saveVersion + 90000;
			PaySdk.logEvent("buyCoin9W");
			break;
		case 6:
			SaveData.unlocks[1] = 1;
			PaySdk.logEvent("buyGreenPlane");
			break;
		case 7:
			SaveData.unlocks[2] = 1;
			PaySdk.logEvent("buyBluePlane");
			break;
		case 8:
			SaveData.unlocks[3] = 1;
			PaySdk.logEvent("buyRedPlane");
			break;
		case 9:
			SaveData.unlocks[4] = 1;
			PaySdk.logEvent("buyPinkPlane");
		}

		if(this.previousScreen != null) {
			this.previousScreen.hide();
			this.previousScreen = null;
		}

	}

	/**
	 * Builds every widget once: the active guard is set only at the end, so a later call does
	 * nothing. scoreDigits is split before buildItems uses it, and the overlay, loading and prompt
	 * widgets are added to the stage after the item list.
	 */
	public void initUi() {
		if(!this.active) {
			j shopGroup = this.getStage();
			this.scoreDigits = AssetPaths.splitRegion(ResourceManager.getRegion("shopScore"), 14, 14, true);
			this.background = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("shopBg"));
			shopGroup.a(this.background);
			this.coinLabel = new DigitLabel("coinScore", 12);
			this.coinLabel.b(440.0F);
			this.coinLabel.c((float)(GameConfig.screenHeight - 90));
			this.coinLabel.setAlignment(1);
			this.coinLabel.setRolling(false, 100);
			this.coinLabel.setNumber(SaveData.saveVersion);
			shopGroup.a(this.coinLabel);
			this.backButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnBack"));
			this.backButton.b(0.0F);
			this.backButton.c(0.0F);
			shopGroup.a(this.backButton);
			// okButton and okClickButton exist only on levels 1 and 2, so addListeners and dispose
			// check them for null.
			if(Session.getLevel() == 1 || Session.getLevel() == 2) {
				this.okButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnOK"));
				this.okButton.b(GameConfig.screenWidth - this.okButton.l());
				shopGroup.a(this.okButton);
				this.okClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnOKClick"));
				this.okClickButton.b(this.okButton.j());
				this.okClickButton.a(false);
				shopGroup.a(this.okClickButton);
			}

			this.backClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnBackClick"));
			this.backClickButton.a(false);
			this.backClickButton.c(this.backButton.j(), this.backButton.k());
			shopGroup.a(this.backClickButton);

			// A failure inside buildItems is only printed, and initUi goes on to build the
			// remaining widgets.
			try {
				this.buildItems();
			} catch (IOException e) {
				e.printStackTrace();
			}

			this.overlay = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("gameOverBg"));
			this.overlay.a(false);
			shopGroup.a(this.overlay);
			this.loadingImage = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("loadingPay"));
			this.loadingImage.c(((float)GameConfig.screenWidth - this.loadingImage.l()) / 2.0F, ((float)GameConfig.screenHeight - this.loadingImage.m()) / 2.0F);
			this.loadingImage.a(false);
			shopGroup.a(this.loadingImage);
			this.notEnoughImage = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("notEnoughCoin"));
			this.notEnoughImage.a(false);
			this.notEnoughImage.c(((float)GameConfig.screenWidth - this.notEnoughImage.l()) / 2.0F, ((float)GameConfig.screenHeight - this.notEnoughImage.m()) / 2.0F);
			this.notEnoughImage.f(this.notEnoughImage.l() / 2.0F, this.notEnoughImage.m() / 2.0F);
			shopGroup.a(this.notEnoughImage);
			this.confirmButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnConfirm"));
			this.confirmButton.a(false);
			// confirmButton and confirmClickButton share one position, the centered spot shifted
			// by 40.
			this.confirmButton.c(((float)GameConfig.screenWidth - this.confirmButton.l()) / 2.0F, ((float)GameConfig.screenHeight - this.confirmButton.m()) / 2.0F - 40.0F);
			this.confirmButton.f(this.confirmButton.l() / 2.0F, this.confirmButton.m() / 2.0F);
			shopGroup.a(this.confirmButton);
			this.confirmClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnConfirmClick"));
			this.confirmClickButton.a(false);
			this.confirmClickButton.c(((float)GameConfig.screenWidth - this.confirmClickButton.l()) / 2.0F, ((float)GameConfig.screenHeight - this.confirmClickButton.m()) / 2.0F - 40.0F);
			shopGroup.a(this.confirmClickButton);
			this.active = true;
		}

	}

	/**
	 * Entry point for buying a plane from another screen. Example: planeNumber 1 gives option 6
	 * and item index 3, and payKey becomes that item's text, which buildItems set to its payCore.
	 * previousScreen is kept so that applyReward, or a failure on some levels, can hide it.
	 */
	public void openItem(int planeNumber, PopupLayer previousScreen) {
		this.selectedOption = planeNumber + 5;
		this.itemIndex = planeNumber + 2;
		this.payKey = this.items[this.itemIndex].getText();
		this.previousScreen = previousScreen;
		this.startPurchase();
	}

	@Override
	public void draw(u batch) {
		float delta = com.badlogic.gdx.g.b.e();
		j stage = this.getStage();
		stage.a(delta);
		stage.a();
	}

	@Override
	public void onResult(boolean success) {
		this.waitingPay = true;
		if(!success) {
			this.items[this.itemIndex].setNumber(0);
			// On these channels, a failed payment also closes the calling screen; on all, this one.
			if(Session.getLevel() == 11 || Session.getLevel() == 13 || Session.getLevel() == 18 || Session.getLevel() == 12 || Session.getLevel() == 19 || Session.getLevel() == 20 || Session.getLevel() == 21 || Session.getLevel() == 16) {
				if(this.previousScreen != null) {
					this.previousScreen.hide();
					this.previousScreen = null;
				}

			}
			this.hide();
		} else {
			this.items[this.itemIndex].setNumber(1);
			// These levels use applyReward; every other level, 13 and 18 included, uses
			// applyPurchase.
			if(Session.getLevel() == 11 || Session.getLevel() == 12 || Session.getLevel() == 16 || Session.getLevel() == 19 || Session.getLevel() == 20 || Session.getLevel() == 21) {
				this.applyReward();
			} else {
				this.applyPurchase();
			}

			this.hide();
			this.coinLabel.setNumber(SaveData.saveVersion);
			SaveData.upload();
		}

	}

	/**
	 * Must run after initUi, which creates these buttons; okButton exists only on levels 1 and 2.
	 */
	public void addListeners() {
		this.confirmButton.b(new NoButtonListener(this));
		this.backButton.b(new ShopButtonListener(this));
		if(this.okButton != null) {
			this.okButton.b(new FightButtonListener(this));
		}

	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// okButton, okClickButton and the arrows are optional, hence the null checks;
		// super.dispose runs last, after this class's own widgets.
		this.background.a();
		this.background = null;
		this.backButton.a();
		this.backButton = null;
		this.backClickButton.a();
		this.backClickButton = null;
		if(this.okButton != null) {
			this.okButton.a();
			this.okButton = null;
		}

		if(this.okClickButton != null) {
			this.okClickButton.a();
			this.okClickButton = null;
		}

		AssetPaths.disposeAll(this.buttons);
		this.buttons = null;
		AssetPaths.disposeAll(this.regions);
		this.regions = null;
		AssetPaths.disposeAll(this.scoreDigits);
		this.scoreDigits = null;
		if(this.arrowDownImage != null) {
			this.arrowDownImage.dispose(true);
			this.arrowDownImage = null;
		}

		if(this.arrowUpImage != null) {
			this.arrowUpImage.dispose(true);
			this.arrowUpImage = null;
		}

		super.dispose();
	}

	@Override
	public void show() {
		com.badlogic.gdx.g.d.a(this.getStage());
		this.enabled = true;
		if((Session.getLevel() == 11 || Session.getLevel() == 18 || Session.getLevel() == 19 || Session.getLevel() == 16 || Session.getLevel() == 20 || Session.getLevel() == 21) && this.waitingPay != true) {
			this.items[this.itemIndex].setNumber(0);
		}

		this.waitingPay = true;
		this.coinLabel.setNumber(SaveData.saveVersion);
		this.backButton.a(true);
		this.hidePrompts();
		this.loadingImage.a(false);
		// Only level 13 passes a scene to PaySdk here.
		if(Session.getLevel() == 13) {
			PaySdk.setScene(0);
		}

		System.out.println("[enable]");
	}

	@Override
	public void resize() {
		System.out.println("hide");
	}

	@Override
	public void hide() {
		this.waitingPay = true;
		this.overlay.a(false);
		this.loadingImage.a(false);
		this.backButton.a(true);
		PaySdk.payFinished();
	}

	@Override
	public void update() {
		if(this.waitingPay && this.pendingRefresh) {
			this.waitingPay = false;
			this.pendingRefresh = false;
			this.startPurchase();
		}

		if(this.waitingPay) {
			this.paused = false;
		}

		if(this.scrollable != 0) {
			// The up arrow gets a(false) once scrollY is 0 or less.
			if(this.scrollPanel.getScrollY() <= 0.0F) {
				this.arrowUpImage.a(false);
			} else {
				this.arrowUpImage.a(true);
			}

			// Example: itemGroup.m() of 600 and scrollPanel.m() of 400 give a limit of 200; at a
			// scrollY of 200 or more the down arrow gets a(false).
			if(this.scrollPanel.getScrollY() >= this.itemGroup.m() - this.scrollPanel.m()) {
				this.arrowDownImage.a(false);
			} else {
				this.arrowDownImage.a(true);
			}
		}

	}

	@Override
	public void pause() {
		// Only sets paused; update clears it again whenever waitingPay is set.
		this.paused = true;
		System.out.println("[pause]");
	}
}
