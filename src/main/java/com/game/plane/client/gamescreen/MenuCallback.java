package com.game.plane.client.gamescreen;

import com.engine.core.util.Callback;

/**
 * Registered once with PaySdk from MainMenuScreen.show(); it holds only the menu reference.
 */
class MenuCallback implements Callback
{

    final MainMenuScreen owner;

    MenuCallback(MainMenuScreen owner)
    {
        this.owner = owner;
    }

}
