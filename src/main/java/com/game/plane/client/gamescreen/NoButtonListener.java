/*
 * Closes the owner's prompts: a passes false to confirmButton and true to confirmClickButton and
 * returns the superclass result, and b calls hidePrompts before deferring to the superclass.
 */
package com.game.plane.client.gamescreen;

class NoButtonListener extends com.badlogic.gdx.e.a.c.e
{

	final ShopScreen owner;

	NoButtonListener(ShopScreen screen)
	{
		super();
		owner = screen;
	}

	@Override
	public boolean a(com.badlogic.gdx.e.a.f event, float x, float y,
			int pointer, int button)
	{
		owner.confirmButton.a(false);
		owner.confirmClickButton.a(true);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public void b(com.badlogic.gdx.e.a.f event, float x, float y,
			int pointer, int button)
	{
		owner.hidePrompts();
		super.b(event, x, y, pointer, button);
	}
}
