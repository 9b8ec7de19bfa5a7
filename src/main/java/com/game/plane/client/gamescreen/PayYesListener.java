/*
 * Listener for payYesLabel: b() normally calls showPayPrompt, but on level 19 a
 * SaveData.saveVersion of at least 50000 is charged instead of a payment.
 */
package com.game.plane.client.gamescreen;

import com.engine.core.util.platform.Session;
import com.game.plane.client.data.SaveData;

class PayYesListener extends com.badlogic.gdx.e.a.c.e
{

    final LevelPayScreen screen;

    PayYesListener(LevelPayScreen screen)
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
        if (Session.getLevel() == 19)
        {
            // For example, 62000 becomes 12000 and onResult(true) runs directly, without any
            // PaySdk call.
            if (SaveData.saveVersion >= 50000)
            {
                SaveData.saveVersion -= 50000;
                screen.onResult(true);
                return;
            }
        }
        screen.showPayPrompt();
    }
}
