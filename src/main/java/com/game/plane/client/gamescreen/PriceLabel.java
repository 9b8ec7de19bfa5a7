/*
 * Stores the value's decimal digits and draws them left to right from the label's position.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.b_2;

/**
 * Shows a number with the owner's split digit regions, one digit every 14 px (the twin of
 * ScoreLabel for ArmyScreen).
 */
class PriceLabel extends b_2
{
	char[] digits;

	final ArmyScreen owner;

	PriceLabel(ArmyScreen owner, int value)
	{
		this.owner = owner;
		setValue(value);
	}

	/**
	 * Keeps the decimal chars of a non-negative value, e.g. 400 gives {'4','0','0'}.
	 */
	public void setValue(int value)
	{
		digits = ("" + value).toCharArray();
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.u batch, float parentAlpha)
	{
		// Nothing is drawn once the owner has released its digit regions.
		if (owner.digitRegions != null)
		{
			for (int i = 0, offset = 0; i < digits.length; i++, offset += 14)
			{
				// digitRegions is indexed by digit value, so every char must lie in '0' to '9'.
				// For 250, regions 2, 5 and 0 go at offsets 0, 14 and 28.
				batch.a(owner.digitRegions[digits[i] - '0'], j() + offset, k());
			}
		}
	}
}
