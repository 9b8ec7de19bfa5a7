/*
 * Cancel-button listener built by MainMenuScreen.buildConfirmDialog; its a() logs "actCancel",
 * calls owner.hideConfirm() and returns true.
 */
package com.game.plane.client.gamescreen;

class CancelListener extends com.badlogic.gdx.e.a.c.e
{

    final MainMenuScreen owner;

    CancelListener(MainMenuScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
    {
        System.out.println("actCancel");
        owner.hideConfirm();
        return true;
    }
}
