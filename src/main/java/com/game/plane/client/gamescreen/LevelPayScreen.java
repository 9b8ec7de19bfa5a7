/*
 * Builds a pay prompt whose layout depends on Session.getLevel() and reports outcomes through
 * onResult. The constructor lays out actors, binds PayYesListener and PayNoListener to the two
 * buttons, then registers itself with PaySdk under the key "level". PaySdk results and
 * PayYesListener's saved-value shortcut both end in onResult. A confirmed result sets difficulty,
 * uploads SaveData and switches to state 0. Level 11 builds no buttons at all: show() calls
 * PaySdk.pay at once, and a declined result sets pendingStart so that the next update() starts
 * PlaneGame.
 */
package com.game.plane.client.gamescreen;

import com.app.core.scene.BaseScreen;
import com.app.engine.core.ScreenManager;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;
import com.app.assets.ResourceManager;
import com.app.engine.util.AssetPaths;
import com.app.framework.util.sdk.PaySdk;
import com.engine.core.util.platform.Session;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;
import com.game.plane.client.screen.ResultHandler;

public class LevelPayScreen extends PopupLayer implements ResultHandler
{
    /**
     * shown is set by show, resize and onResult; update copies it into ready, and hide clears
     * ready again.
     */
    boolean shown;
    boolean ready;

    /**
     * Filled only on the non-19 branch of createLayout; ScoreLabel reads it and draws nothing
     * while it is null.
     */
    com.badlogic.gdx.graphics.g2d.ae[] digitRegions;

    com.badlogic.gdx.e.a.b.a payInfoLabel;

    com.badlogic.gdx.e.a.b.a payYesLabel;

    com.badlogic.gdx.e.a.b.a payNoLabel;

    /**
     * Passed to PaySdk.pay and shown by ScoreLabel; it stays 4 unless level 20 or 21 raises it to
     * 6.
     */
    int itemCount = 4;

    /**
     * pendingStart is raised by a declined result on level 11, and started keeps update() from
     * starting the game more than once.
     */
    boolean pendingStart = false;
    boolean started = false;

    public LevelPayScreen(BaseScreen screen)
    {
        super(screen);
        createLayout();
        bindListeners();
        // The key "level" must match the first argument of every PaySdk.pay call in showPayPrompt
        // and show.
        PaySdk.register("level", this);
    }

    /**
     * 显示扣点提示
     */
    final void showPayPrompt()
    {
        // Only levels 20, 21, 19 and 11 issue a pay request; on any other level this method does
        // nothing.
        int level = Session.getLevel();
        if (level == 20)
        {
            itemCount = 6;
            PaySdk.pay("level", "8", "激活游戏。只需花费N.NN元，即刻永久畅玩！", itemCount);
        } else if (level == 21)
        {
            itemCount = 6;
            PaySdk.pay("level", "8","激活游戏。只需花费6元，即刻永久畅玩！", itemCount);
        } else if (level == 19)
        {
            PaySdk.pay("level", "005", null, 0);
        } else if (level == 11)
        {
            PaySdk.pay("level", "007", null, 0);
        }
    }

    private void returnToMenu()
    {
        getParentScreen().switchState(0);
    }

    final void startGame()
    {
        // Set before switching screens, because update() calls this while !started &&
        // pendingStart; without it each later update would create another PlaneGame.
        started = true;
        ScreenManager.instance.setActive(false);
        ScreenManager.instance.setScreen(new PlaneGame(), true);
    }

    public void createLayout()
    {
        // Skips the whole build when the inherited active flag is already true.
        if (active)
        {
            return;
        }
        int level = Session.getLevel();
        // On level 11 no actors are built, so payYesLabel and payNoLabel stay null; bindListeners
        // returns on the same level, and the two checks must stay in step.
        if (level == 11)
        {
            return;
        }
        com.badlogic.gdx.e.a.j stage = getStage();
        payInfoLabel = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("levelPayInfo"));
        payInfoLabel.b(GameConfig.centerX - payInfoLabel.l() * 0.5f);
        payInfoLabel.c(GameConfig.centerY - payInfoLabel.m() * 0.5f);
        stage.a(payInfoLabel);

        if (level == 19)
        {
            payYesLabel = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("levelPayInfoYes"));
            payYesLabel.b(payInfoLabel.n() - payYesLabel.l() - 30.0f);
            payYesLabel.c(payInfoLabel.k() + 25.0f);
            stage.a(payYesLabel);

            payNoLabel = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("levelPayInfoNo"));
            payNoLabel.b(payInfoLabel.j() + 30.0f);
            payNoLabel.c(payInfoLabel.k() + 25.0f);
            stage.a(payNoLabel);
        } else
        {
            // The 14 and 14 arguments match the 14 step ScoreLabel advances per glyph, and
            // ScoreLabel indexes this array by digit value.
            digitRegions = AssetPaths.splitRegion(ResourceManager.getRegion("gameSmallScoreGroup"), 14, 14, true);
            if (level == 20)
            {
                itemCount = 6;
            } else if (level == 21)
            {
                itemCount = 6;
            } else if (level == 19)
            {
                itemCount = 4;
            } else if (level == 11)
            {
                itemCount = 4;
            }
            // For example, on level 20 itemCount is 6, so the label holds the single digit '6'.
            ScoreLabel scoreLabel = new ScoreLabel(this, itemCount);
            scoreLabel.c(payInfoLabel.j() + 300.0f, payInfoLabel.k() + 102.0f);
            stage.a(scoreLabel);

            payYesLabel = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnEnable"));
            payYesLabel.b(payInfoLabel.n() - payYesLabel.l());
            payYesLabel.c(payInfoLabel.k() + 15.0f);
            stage.a(payYesLabel);
            
            payNoLabel = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("btnBack"));
            payNoLabel.b(payInfoLabel.j() + 15.0f);
            payNoLabel.c(payInfoLabel.k() + 15.0f);
            stage.a(payNoLabel);
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.u batch)
    {
        float deltaTime = com.badlogic.gdx.g.b.e();
        com.badlogic.gdx.e.a.j stage = getStage();
        stage.a(deltaTime);
        stage.a();
    }

    @Override
    public void onResult(boolean confirmed)
    {
        shown = true;
        // A true value arrives either through the PaySdk registration or straight from
        // PayYesListener's level 19 saved-value path.
        if (confirmed)
        {
            SaveData.difficulty = 1;
            SaveData.upload();
            returnToMenu();
        } else
        {
            // Only level 11 reacts to a declined result, and the game starts on the following
            // update() rather than inside this callback.
            if (Session.getLevel() == 11)
            {
                pendingStart = true;
            }
        }
    }

    public void bindListeners()
    {
        // Mirrors createLayout: on level 11 the labels were never created, so there is nothing to
        // bind.
        if (Session.getLevel() == 11)
        {
            return;
        }
        payYesLabel.b(new PayYesListener(this));

        payNoLabel.b(new PayNoListener(this));
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void show()
    {
        com.badlogic.gdx.g.d.a(getStage());
        shown = true;
        if (Session.getLevel() == 11)
        {
            // Level 11 has no buttons, so the pay request is sent as soon as the popup is shown.
            PaySdk.pay("level", "007", null, 0);
        }
    }

    @Override
    public void resume()
    {

    }

    @Override
    public void resize()
    {
        shown = true;
    }

    @Override
    public void update()
    {
        // ready turns true on the first update after shown is set and stays true until hide()
        // runs.
        if (shown)
        {
            ready = true;
        }
        if (Session.getLevel() == 11)
        {
            if (!started && pendingStart)
            {
                startGame();
            }
        }
    }

    @Override
    public void hide()
    {
        ready = false;
    }
}
