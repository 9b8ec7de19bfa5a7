package com.game.plane.client.gamescreen;

import com.app.engine.core.audio.SoundPlayer;
import com.game.plane.client.screen.PlaneGame;

class HelpBackListener extends com.badlogic.gdx.e.a.c.e {
    final HelpPage owner;

    HelpBackListener(HelpPage page) {
        super();
        this.owner = page;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        this.owner.helpBackButtonPressed.a(true);
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        // After super.b and a(false) on the pressed image, plays mclickSound at 0.5 and then calls
        // the parent's onBack. mclickSound is set in PlaneGame.onLoaded and cleared in dispose.
        super.b(event, x, y, pointer, button);
        this.owner.helpBackButtonPressed.a(false);
        SoundPlayer.instance.play(PlaneGame.mclickSound, 0.5f);
        this.owner.getParentScreen().onBack();
    }
}
