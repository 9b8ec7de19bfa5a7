/*
 * Records which shop item was chosen: b copies the row's index, cost, name, key and amount into
 * the owning ShopScreen, sets pendingRefresh, asks the purchaser label to update its buttons and
 * plays a click.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.game.plane.client.screen.PlaneGame;
import com.game.plane.client.screen.widget.NumberLabel;

class BuyButtonListener extends com.badlogic.gdx.e.a.c.e
{

	final ShopScreen owner;
	private final int optionIndex;
	private final int cost;
	private final String itemName;
	private final String itemKey;
	private final int amount;
	private final NumberLabel purchaser;

	BuyButtonListener(ShopScreen _owner, int _optionIndex, int _cost, String _itemName, String _itemKey, int 
			_amount, NumberLabel _purchaser)
	{
		super();
		owner = _owner;
		optionIndex = _optionIndex;
		cost = _cost;
		itemName = _itemName;
		itemKey = _itemKey;
		amount = _amount;
		purchaser = _purchaser;
	}

	@Override
	public void b(com.badlogic.gdx.e.a.f event, float x, float y,
			int pointer, int button)
	{
		// Acts only for positive y while owner.paused is false; super.b runs in every case.
		if(y > 0.0F && !owner.paused)
		{
			System.out.println("Click buy");
			owner.selectedOption = optionIndex;
			// itemIndex receives the cost, not the index; the index goes to selectedOption.
			owner.itemIndex = cost;
			owner.pendingRefresh = true;
			owner.payKey = itemName;
			owner.payData = itemKey;
			owner.payState = amount;
			purchaser.updateButtons();
			SoundPlayer.play(PlaneGame.mclickSound, 0.5F);
		}
		super.b(event, x, y, pointer, button);
	}
}
