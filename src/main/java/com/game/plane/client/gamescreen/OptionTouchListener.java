/*
 * Touch listener for a GameOverPanel button. Pressing calls a(true) on confirmClickButton;
 * releasing calls a(false) on four of the panel's images and then switchState(2) on the panel
 * owner's parent screen.
 */
package com.game.plane.client.gamescreen;

class OptionTouchListener extends com.badlogic.gdx.e.a.c.e {
    final GameOverPanel owner;

    OptionTouchListener(GameOverPanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        this.owner.confirmClickButton.a(true);
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        super.b(event, x, y, pointer, button);
        this.owner.confirmButton.a(false);
        this.owner.confirmClickButton.a(false);
        this.owner.shopButton.a(false);
        this.owner.noButton.a(false);
        // switchState comes last, after every panel image has been reset.
        this.owner.owner.getParentScreen().switchState(2);
    }
}
