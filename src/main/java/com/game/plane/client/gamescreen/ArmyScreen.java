/*
 * Lets the player pick priced options and keeps a running coin balance apart from the saved value.
 * The constructor fixes the costs and calls buildUi to create every row, button and dialog widget.
 * It then calls bindListeners, which needs those widgets, and publishes the object through the
 * static instance. score is the shown balance after pending selections and baseScore is the saved
 * value it came from. commitOptions refunds pending selections into score, show rebases both
 * values on a fresh save value, and dispose releases the stage and widgets.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.assets.holder.TextureHolder;
import com.app.assets.ResourceManager;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;
import com.engine.lib.core.display.DigitLabel;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.e.a.b_2;
import com.game.plane.client.data.SaveData;

public class ArmyScreen extends PopupLayer
{

	/**
	 * One row container per entry of optionCosts, indexed the same way as optionCosts,
	 * optionButtons and optionCounts.
	 */
	private b_2 optionSlots[];
	PriceLabel countLabel;
	private com.badlogic.gdx.e.a.b.a armyBg;
	DigitLabel coinLabel;
	/**
	 * Saved total that score was last derived from; baseScore minus score is what pending
	 * selections have taken, and show keeps that gap.
	 */
	private int baseScore;
	int score;
	/**
	 * Selection count per option, allocated lazily by commitOptions with one byte per cost.
	 */
	byte optionCounts[];

	/**
	 * Set as the last step of the constructor and cleared in dispose, so it is null before
	 * construction finishes and after disposal.
	 */
	public static ArmyScreen instance;
	com.badlogic.gdx.e.a.b.a confirmButton;
	/**
	 * True only between showDialog and hideDialog; buildUi starts it false.
	 */
	boolean dialogShown;
	com.badlogic.gdx.e.a.b.a confirmClickButton;
	com.badlogic.gdx.e.a.b.a noButton;
	com.badlogic.gdx.e.a.b.a noClickButton;
	com.badlogic.gdx.graphics.g2d.ae digitRegions[];
	/**
	 * Cost per option index; its length of 7 decides how many rows, option buttons and counts
	 * exist.
	 */
	int optionCosts[];
	private String tempTexts[] = new String[6];
	com.badlogic.gdx.e.a.b.a optionButtons[];
	com.badlogic.gdx.e.a.b.a backButton;
	com.badlogic.gdx.e.a.b.a backClickButton;
	com.badlogic.gdx.e.a.b.a fightButton;
	com.badlogic.gdx.e.a.b.a fightClickButton;
	com.badlogic.gdx.e.a.b.a shopButton;
	com.badlogic.gdx.e.a.b.a shopClickButton;
	private com.badlogic.gdx.e.a.b.a gameOverBg;
	com.badlogic.gdx.e.a.b.a gotoShopButton;
	
	public ArmyScreen(BaseScreen screen)
	{
		super(screen);
		score = 0;
		optionCosts = (new int[] {
			400, 400, 600, 600, 600, 2000, 2000
		});
		// The cost array must exist before buildUi, which sizes every row array from its length,
		// and bindListeners must follow buildUi because it uses the buttons created there.
		buildUi();
		bindListeners();
		instance = this;
	}

	/**
	 * Passes true wherever hideDialog passes false, and sets dialogShown; the three dialog buttons
	 * get identical calls so they stay in step.
	 */
	final void showDialog()
	{
		confirmButton.a(true);
		confirmButton.a(com.badlogic.gdx.e.a.a.a.a(0.5F, 0.5F));
		confirmButton.a(com.badlogic.gdx.e.a.a.a.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.b.F));
		noButton.a(true);
		noButton.a(com.badlogic.gdx.e.a.a.a.a(0.5F, 0.5F));
		noButton.a(com.badlogic.gdx.e.a.a.a.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.b.F));
		gotoShopButton.a(true);
		gotoShopButton.a(com.badlogic.gdx.e.a.a.a.a(0.5F, 0.5F));
		gotoShopButton.a(com.badlogic.gdx.e.a.a.a.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.b.F));
		gameOverBg.a(true);
		dialogShown = true;
	}

	/**
	 * Also covers confirmClickButton and noClickButton, which showDialog never touches, so any
	 * dialog widget left in its true state is reset here.
	 */
	final void hideDialog()
	{
		confirmButton.a(false);
		confirmClickButton.a(false);
		noButton.a(false);
		noClickButton.a(false);
		gotoShopButton.a(false);
		gameOverBg.a(false);
		dialogShown = false;
	}

	/**
	 * The body runs only while active is false and sets active at the end, so a second call does
	 * nothing; score and baseScore both start from SaveData.saveVersion, so nothing is pending at
	 * first.
	 */
	public void buildUi()
	{
		label36:
		{
			if(active)
			{
				break label36;
			}
			com.badlogic.gdx.e.a.j stage = getStage();
			digitRegions = AssetPaths.splitRegion(ResourceManager.getRegion("shopScore"), 14, 14, true);
			armyBg = new com.badlogic.gdx.e.a.b.a(((TextureHolder)ResourceManager.getAsset("armyBaseBg")).getRegion());
			stage.a(armyBg);
			score = SaveData.saveVersion;
			baseScore = SaveData.saveVersion;
			coinLabel = new DigitLabel("coinScore", 12);
			coinLabel.b(440F);
			coinLabel.c((float)(GameConfig.screenHeight - 90));
			coinLabel.setAlignment(1);
			coinLabel.setRolling(true, 100);
			coinLabel.setNumber(score);
			stage.a(coinLabel);
			countLabel = new PriceLabel(this, 0);
			// Rows run top-down: row k uses y = screenHeight - 176 - 67k, so the seventh row (k =
			// 6) uses screenHeight - 578. Each slot gets y - 47 and a height of 47, which leaves
			// 20 between rows.
			int y = GameConfig.screenHeight - 176;
			int count = optionCosts.length;
			optionButtons = new com.badlogic.gdx.e.a.b.a[count];
			optionSlots = new b_2[count];
			int k = 0;
			do
			{
				if(k >= count)
				{
					break;
				}
				optionSlots[k] = new b_2();
				optionSlots[k].b(0.0F, y - 47, GameConfig.screenWidth, 47F);
				stage.a(optionSlots[k]);
				// Each row's price label shows optionCosts[k]; the 47 in its offset is the slot
				// height passed to the slot above.
				PriceLabel priceLabel = new PriceLabel(this, optionCosts[k]);
				priceLabel.e(14F);
				priceLabel.c(330F, optionSlots[k].k() + (47F - priceLabel.m()) / 2.0F + 4F);
				stage.a(priceLabel);
				// The slot and option listeners receive the row index k and the row count, so a
				// handler can map its row back to optionCosts and optionCounts.
				optionSlots[k].b(new SlotListener(this, k, count));
				optionButtons[k] = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnOption"));
				optionButtons[k].c(418F, y - 40);
				optionButtons[k].a(false);
				optionButtons[k].f(optionButtons[k].l() / 2.0F, optionButtons[k].m() / 2.0F);
				stage.a(optionButtons[k]);
				optionButtons[k].b(new OptionListener(this, k, count));
				// Only the last row (index 6, cost 2000) gets minus and plus buttons and the
				// shared countLabel, which commitOptions resets to 0.
				if(k == count - 1)
				{
					com.badlogic.gdx.e.a.b.a plusButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnPlus"));
					com.badlogic.gdx.e.a.b.a minusButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnMinus"));
					minusButton.f(minusButton.l() / 2.0F, minusButton.m() / 2.0F);
					minusButton.e(33F);
					minusButton.c(190F, optionSlots[k].k() + (47F - minusButton.m()) / 2.0F + 4F);
					stage.a(minusButton);
					minusButton.b(new MinusListener(this, minusButton, k));
					countLabel.e(14F);
					countLabel.c(238F, optionSlots[k].k() + (47F - countLabel.m()) / 2.0F + 4F);
					stage.a(countLabel);
					plusButton.f(plusButton.l() / 2.0F, plusButton.m() / 2.0F);
					plusButton.c(270F, minusButton.k());
					stage.a(plusButton);
					plusButton.b(new UpgradeListener(this, k, plusButton));
				}
				y -= 67;
				k++;
			} while(true);
			shopButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnShop"));
			shopButton.b(17F);
			shopButton.c((GameConfig.screenHeight - 630) - shopButton.m());
			stage.a(shopButton);
			// Each Click widget copies its base button's coordinates and starts with false, so the
			// pair shares one spot.
			shopClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnShopClick"));
			shopClickButton.a(false);
			shopClickButton.c(shopButton.j(), shopButton.k());
			stage.a(shopClickButton);
			fightButton = new com.badlogic.gdx.e.a.b.a(((TextureHolder)ResourceManager.getAsset("btnFight")).getRegion());
			fightClickButton = new com.badlogic.gdx.e.a.b.a(((TextureHolder)ResourceManager.getAsset("btnFightClick")).getRegion());
			fightButton.b(GameConfig.screenWidth - fightButton.l());
			fightClickButton.b(fightButton.j());
			fightButton.c(0.0F);
			fightClickButton.c(fightButton.k());
			fightClickButton.a(false);
			stage.a(fightButton);
			stage.a(fightClickButton);
			backButton = new com.badlogic.gdx.e.a.b.a(((TextureHolder)ResourceManager.getAsset("btnBack")).getRegion());
			backClickButton = new com.badlogic.gdx.e.a.b.a(((TextureHolder)ResourceManager.getAsset("btnBackClick")).getRegion());
			backButton.b(0.0F);
			backClickButton.b(backButton.j());
			backButton.c(0.0F);
			backClickButton.c(backButton.k());
			backClickButton.a(false);
			stage.a(backButton);
			stage.a(backClickButton);
			gameOverBg = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("gameOverBg"));
			gameOverBg.a(false);
			stage.a(gameOverBg);
			gotoShopButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("gotoShop"));
			gotoShopButton.c((GameConfig.screenWidth - gotoShopButton.l()) / 2.0F, (GameConfig.screenHeight - gotoShopButton.m()) / 2.0F);
			gotoShopButton.a(false);
			gotoShopButton.f(gotoShopButton.l() / 2.0F, gotoShopButton.m() / 2.0F);
			stage.a(gotoShopButton);
			// gotoShopButton is placed first because confirmButton and noButton are positioned
			// from it with offsets of 40 and 24.
			dialogShown = false;
			confirmButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnConfirm"));
			confirmButton.a(false);
			confirmButton.c((gotoShopButton.j() + gotoShopButton.l()) - confirmButton.l() - 40F, gotoShopButton.k() + 24F);
			confirmButton.f(confirmButton.l() / 2.0F, confirmButton.m() / 2.0F);
			stage.a(confirmButton);
			confirmClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnConfirmClick"));
			confirmClickButton.a(false);
			confirmClickButton.c(confirmButton.j(), confirmButton.k());
			confirmClickButton.f(confirmClickButton.l() / 2.0F, confirmClickButton.m() / 2.0F);
			stage.a(confirmClickButton);
			noButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnNo"));
			noButton.c(gotoShopButton.j() + 40F, gotoShopButton.k() + 24F);
			noButton.a(false);
			stage.a(noButton);
			noClickButton = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnNoClick"));
			noClickButton.a(false);
			noClickButton.c(noButton.j(), noButton.k());
			stage.a(noClickButton);
			// active is set just before commitOptions, which allocates optionCounts here with all
			// zeros, so no refund changes score.
			active = true;
			commitOptions();
		}
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.u batch)
	{
        float delta = com.badlogic.gdx.g.b.e();
        com.badlogic.gdx.e.a.j stage = getStage();
        
        stage.a(delta);
        stage.a();
	}

	/**
	 * Every field used here is created in buildUi; calling this earlier would throw a
	 * NullPointerException.
	 */
	public void bindListeners()
	{
		confirmButton.b(new StartGameListener(this));
		noButton.b(new OptionsListener(this));
		shopButton.b(new ModeSwitchListener(this));
		fightButton.b(new SettlementListener(this));
		backButton.b(new CloseListener(this));
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void dispose()
	{
		// Must run only once: the later loops read optionSlots and optionButtons, which this
		// method sets to null.
		getStage().d();
		int i = 0;
		for(int j = optionSlots.length; i < j; i++)
		{
			optionSlots[i].a();
			optionSlots[i] = null;
		}

		optionSlots = null;
		i = 0;
		for(int l = optionButtons.length; i < l; i++)
		{
			optionButtons[i].a();
			optionButtons[i] = null;
		}

		optionButtons = null;
		coinLabel.dispose(true);
		coinLabel = null;
		armyBg.a();
		armyBg = null;
		fightButton.a();
		fightButton = null;
		fightClickButton.a();
		fightClickButton = null;
		backButton.a();
		backButton = null;
		backClickButton.a();
		backClickButton = null;
		gotoShopButton.a();
		gotoShopButton = null;
		shopButton.a();
		shopButton = null;
		confirmButton.a();
		confirmButton = null;
		noButton.a();
		noButton = null;
		optionCosts = null;
		i = 0;
		for(int i1 = tempTexts.length; i < i1; i++)
		{
			tempTexts[i] = null;
		}

		tempTexts = null;
		optionCounts = null;
		AssetPaths.disposeAll(digitRegions);
		digitRegions = null;
		instance = null;
	}

	@Override
	public void show()
	{
		// Any open dialog is closed and true is passed to the fight and back buttons each time the
		// screen is shown.
		hideDialog();
		fightButton.a(true);
		backButton.a(true);
		// keep the coins spent on pending options deducted from the refreshed total
		int delta = baseScore - score;
		// Example: baseScore 1000 and score 600 give delta 400; if the save now holds 1500,
		// baseScore becomes 1500 and score 1100.
		baseScore = SaveData.saveVersion;
		score = SaveData.saveVersion + -delta;
		// The new score is set while rolling is off, then rolling with 100 is restored for later
		// changes.
		coinLabel.setRolling(false, 1);
		coinLabel.setNumber(score);
		coinLabel.setRolling(true, 100);
		com.badlogic.gdx.g.d.a(getStage());
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void update()
	{
	}

	@Override
	public void resize()
	{
	}

	/**
	 * Valid only after buildUi's row loop, because it reads optionButtons and countLabel by index.
	 */
	public void commitOptions()
	{
		if(optionCounts == null)
		{
			optionCounts = new byte[optionCosts.length];
		}
		// return the coins of still selected options and clear the selection
		int i = 0;
		for(int j = optionCounts.length; i < j; i++)
		{
			if(optionCounts[i] > 0)
			{
				// Example: optionCounts[5] = 2 at cost 2000 returns 4000 to score; zero or
				// negative counts add nothing, but every count is still cleared.
				score += optionCounts[i] * optionCosts[i];
			}
			optionCounts[i] = 0;
			optionButtons[i].a(false);
		}

		countLabel.setValue(0);
	}

}
