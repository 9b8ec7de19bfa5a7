/*
 * Gives the about page's back button its pressed look on press. On release it clears that look,
 * plays the click at half volume and leaves through the parent screen's onBack.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.game.plane.client.screen.PlaneGame;

class AboutBackListener extends com.badlogic.gdx.e.a.c.e {
    final AboutPage owner;

    AboutBackListener(AboutPage page) {
        super();
        this.owner = page;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        this.owner.backButtonPressed.a(true);
        // The base a is still called, so its own press handling runs too.
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        super.b(event, x, y, pointer, button);
        this.owner.backButtonPressed.a(false);
        SoundPlayer.play(PlaneGame.mclickSound, 0.5f);
        this.owner.getParentScreen().onBack();
    }
}
