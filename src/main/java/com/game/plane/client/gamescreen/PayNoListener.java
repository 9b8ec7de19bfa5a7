/*
 * Listener for LevelPayScreen's payNoLabel: a() returns true, and b() calls startGame, which
 * switches straight to a new PlaneGame.
 */
package com.game.plane.client.gamescreen;

class PayNoListener extends com.badlogic.gdx.e.a.c.e
{

    final LevelPayScreen screen;

    PayNoListener(LevelPayScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
    {
        return true;
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
    {
        screen.startGame();
    }
}
