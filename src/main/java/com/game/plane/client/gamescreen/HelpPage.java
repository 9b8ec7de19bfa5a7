/*
 * Builds a popup page with a background, a back button and a pressed-look copy of that button,
 * adds them to the page's stage and attaches a HelpBackListener. That listener calls a(true) on
 * helpBackButtonPressed on press. On release it calls a(false), plays the click sound and calls
 * the parent screen's onBack. draw hands the value from com.badlogic.gdx.g.b.e() to stage.a and
 * then calls stage.a(). show passes the stage to com.badlogic.gdx.g.d.a, and dispose releases the
 * three images before the PopupLayer cleanup.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.assets.holder.TextureHolder;
import com.app.assets.ResourceManager;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;
import com.engine.core.util.platform.Session;
import com.app.framework.util.sdk.PaySdk;

public class HelpPage extends PopupLayer {
    private com.badlogic.gdx.e.a.b.a helpBackground;
    private com.badlogic.gdx.e.a.b.a helpBackButton;
    /**
     * Package-private because HelpBackListener calls a(true) and a(false) on it directly.
     */
    com.badlogic.gdx.e.a.b.a helpBackButtonPressed;

    public HelpPage(BaseScreen game) {
        super(game);
        // buildUi has to come first: addBackListener calls b on helpBackButton, which stays null
        // until buildUi runs.
        this.buildUi();
        this.addBackListener();
    }

    public void buildUi() {
        // Guarded by the inherited active flag, which is set at the end, so repeat calls build
        // nothing new.
        if (!this.active) {
            com.badlogic.gdx.e.a.j stage = this.getStage();
            this.helpBackground = new com.badlogic.gdx.e.a.b.a(
                    ((TextureHolder)
                            ResourceManager.getAsset("helpBg")).getRegion());
            stage.a(this.helpBackground);
            this.helpBackButton = new com.badlogic.gdx.e.a.b.a(
                    ((TextureHolder)
                            ResourceManager.getAsset("btnBack")).getRegion());
            this.helpBackButtonPressed = new com.badlogic.gdx.e.a.b.a(
                    ((TextureHolder)
                            ResourceManager.getAsset("btnBackClick")).getRegion());
            this.helpBackButton.b(30.0f);
            // (GameConfig.screenHeight >> 2) + 6: a screenHeight of 800 gives 206.
            this.helpBackButton.c((GameConfig.screenHeight >> 2) + 6);
            // Reads helpBackButton's j() and k() only after the two setters above have run.
            this.helpBackButtonPressed.b(this.helpBackButton.j());
            this.helpBackButtonPressed.c(this.helpBackButton.k());
            this.helpBackButtonPressed.a(false);
            stage.a(this.helpBackButton);
            stage.a(this.helpBackButtonPressed);
            this.active = true;
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.u batch) {
        float delta = com.badlogic.gdx.g.b.e();
        com.badlogic.gdx.e.a.j stage = this.getStage();
        stage.a(delta);
        stage.a();
    }

    @Override
    public void resize() {
    }

    @Override
    public void dispose() {
        // Relies on buildUi having created all three images; the fields end up null afterwards.
        this.helpBackground.a();
        this.helpBackground = null;
        this.helpBackButton.a();
        this.helpBackButton = null;
        this.helpBackButtonPressed.a();
        this.helpBackButtonPressed = null;
        super.dispose();
    }

    @Override
    public void show() {
        com.badlogic.gdx.g.d.a(this.getStage());
        // Channel type 13 also calls PaySdk.setScene(0) every time this page is entered.
        if (Session.getLevel() == 13) {
            PaySdk.setScene(0);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void update() {
    }

    @Override
    public void hide() {
    }

    public void addBackListener() {
        this.helpBackButton.b(new HelpBackListener(this));
    }
}
