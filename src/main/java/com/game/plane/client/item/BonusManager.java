/*
 * Singleton that turns the "bonus" XML into Bonus templates, keeps three pools built from the
 * first three, and spawns bonuses that move toward a target entity. Type or id 0 comes from the
 * coin pool, 2 from the big pool, and any other value from the flash pool, which also blinks and
 * uses scale 1 and speed 0.002 instead of 0.5 and 0.001. When the base manager reports a collected
 * bonus, onCollected applies it by the item's type: coins go to GameScreen, health and
 * invisibility go through InvisibleManager.
 */
package com.game.plane.client.item;

import com.app.engine.core.audio.SoundPlayer;
import com.framework.core.game.bonus.BaseBonusManager;
import com.framework.core.game.bonus.Bonus;
import com.framework.core.game.bonus.BonusPool;
import com.engine.core.game.entity.Entity;
import com.app.assets.ResourceManager;
import com.framework.core.resource.loader.XmlLoader;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.av;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.item.player.InvisibleManager;
import com.game.plane.client.gamescreen.GameScreen;

public class BonusManager extends BaseBonusManager
{
	/**
	 * Cleared in dispose, so getInstance rebuilds the manager, its templates and its pools.
	 */
	public static BonusManager instance;

	private Array<Bonus> bonuses;
	private BonusPool coinBonus;
	private BonusPool flashBonus;
	private BonusPool bigBonus;
	
	public static BonusManager getInstance()
	{
		if (instance == null)
		{
			instance = new BonusManager();
		}
		return instance;
	}
	
	private BonusManager()
	{
		init();
	}
	
	public int getBonusValue(int index)
	{
		// index is the template's position in the XML, the same order init stores them in.
		return bonuses.a(index).getValue();
	}
	
	public void spawnBonus(float x, float y, int type, Entity target)
	{
		Bonus bonus;
		// Defaults for coin and big bonuses; only the flash branch overrides them.
		float scale = 0.5f;
		float speed = 0.001f;
		if (type == 0)
		{
			bonus = coinBonus.obtain();
			bonus.setBlinking(false);
			// Coins move with mode 1 here, whereas spawnBonusAt gives them mode 0.
			bonus.setMoveMode(1);
		} else if (type == 2) {
			bonus = bigBonus.obtain();
			bonus.setBlinking(false);
			bonus.setMoveMode(0);
		} else
		{
			bonus = flashBonus.obtain();
			bonus.setBlinking(true);
			scale = 1.f;
			speed = 0.002f;
			bonus.setMoveMode(1);
		}
		
		
		bonus.setPosition(x, y);
		bonus.setTarget(target);
		bonus.setScale(scale);
		bonus.setSpeed(speed);
		bonus.start();
		// Every setting is applied before start and activate, so the bonus begins with its final
		// position, target, scale and speed.
		activate(bonus);
	}

	@Override
	public void onCollected(Bonus item)
	{
		// Types other than 0, 1 and 2 are collected with no effect.
		switch (item.getType())
		{
			case 0:
				GameScreen.instance.addCoins(item.getValue());
				break;
			case 1:
				int amount = item.getValue();
				// Owning this upgrade raises the restored amount by 20%
				if (SaveData.buffer[1] == 1)
				{
					// The compound assignment multiplies as a double and truncates back to int: 10
					// becomes 12, and 7 becomes 8 from 8.4.
					amount *= 1.2;
				}
				InvisibleManager.instance.restoreHp(amount);
				SoundPlayer.instance.play(GameScreen.sndHpReply, 1.0F);
				break;
			case 2:
				InvisibleManager.instance.addInvisibility(item.getValue());
				break;
		}
		
	}

	
	/**
	 * Works like spawnBonus but takes its position from body; here coins move with mode 0 and
	 * flash bonuses set speed before scale.
	 */
	public void spawnBonusAt(b_2 body, int id, Entity target)
	{
		Bonus instance;
		float scale = 0.5f;
		float speed = 0.001f;
		if (id == 0)
		{
			instance = coinBonus.obtain();
			instance.setBlinking(false);
			instance.setMoveMode(0);
		} else 
		if (id == 2)
		{
			instance = bigBonus.obtain();
			instance.setBlinking(false);
			instance.setMoveMode(0);
		}else
		{
			instance = flashBonus.obtain();
			scale = 1.f;
			speed = 0.002f;
			instance.setMoveMode(1);
			instance.setBlinking(true);
		}
		
		instance.setSpeed(speed);
		instance.setScale(scale);
		instance.setPosition(body.j(), body.k());
		instance.setTarget(target);
		instance.start();
		activate(instance);
	}
	
	@Override
	public void dispose(boolean immediately)
    {
	    // The static instance and the templates are cleared before the base class runs its own
	    // disposal.
	    instance = null;
    	AssetPaths.disposeAll(bonuses);
    	bonuses = null;
		super.dispose(immediately);
    }

	@Override
    protected void init()
    {
		super.init();
    	bonuses = new Array<Bonus>();
    	
    	Array<av> bonusNodes = ((XmlLoader)ResourceManager.instance.getAsset("bonus")).getRoot().e("bonus");
		int count = bonusNodes.size;
		for (int i=0; i<count; i++) 
    	{
    		// Templates are stored in XML order, so index i matches the i-th bonus entry.
    		bonuses.add(new Bonus(bonusNodes.a(i)));
    	}
		{
    		{
    			// The first three templates back the coin, flash and big pools, so the XML must
    			// define at least three bonuses.
    			coinBonus = new BonusPool(bonuses.a(0), 20, 30, false);
    			coinBonus.setOwner(this);
    			super.addPool(coinBonus);
    		}
    		
    		{
    			flashBonus = new BonusPool(bonuses.a(1), 20, 30, true);
    			flashBonus.setOwner(this);
    			super.addPool(flashBonus);
    		}
    		{
    			bigBonus = new BonusPool(bonuses.a(2), 200, 256, false);
    			bigBonus.setOwner(this);
    			super.addPool(bigBonus);
    		}
    	}
    }
}
