/*
 * Touch listener for a GameOverPanel button. Pressing calls a(true) on noClickButton; releasing
 * calls a(false) on four of the panel's images and a(true) on rebirthButton.
 */
package com.game.plane.client.gamescreen;

class SoundTouchListener extends com.badlogic.gdx.e.a.c.e {
    final GameOverPanel owner;

    SoundTouchListener(GameOverPanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        this.owner.noClickButton.a(true);
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        this.owner.noButton.a(false);
        this.owner.noClickButton.a(false);
        this.owner.shopButton.a(false);
        this.owner.confirmButton.a(false);
        this.owner.rebirthButton.a(true);
        // super.b runs after the image changes here, unlike OptionTouchListener, which calls it
        // first.
        super.b(event, x, y, pointer, button);
    }
}
