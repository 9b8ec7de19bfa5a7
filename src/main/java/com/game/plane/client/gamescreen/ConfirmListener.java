package com.game.plane.client.gamescreen;

import com.app.framework.util.sdk.PaySdk;

/**
 * Acts on touch-down, not release. It hides the dialog before asking PaySdk to confirm the
 * purchase.
 */
class ConfirmListener extends com.badlogic.gdx.e.a.c.e
{

    final MainMenuScreen owner;

    ConfirmListener(MainMenuScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
    {
        System.out.println("actConfirm");
        owner.hideConfirm();
        PaySdk.confirmPurchase();
        return true;
    }
}
