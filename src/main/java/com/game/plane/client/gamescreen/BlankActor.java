package com.game.plane.client.gamescreen;

import com.app.engine.util.Releasable;
import com.badlogic.gdx.e.a.b_2;

/**
 * Holds only its GameScreen; release has nothing to free.
 */
class BlankActor extends b_2 implements Releasable {
    final GameScreen owner;

    BlankActor(GameScreen gamePlay) {
        super();
        this.owner = gamePlay;
    }

    @Override
    public void release(boolean force) {
    }
}
