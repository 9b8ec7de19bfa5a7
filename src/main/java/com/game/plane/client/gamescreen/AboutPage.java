/*
 * Builds a popup page from three images (a background, a back button and a pressed-look copy of
 * that button), adds them to the page's stage and hooks an AboutBackListener onto the back button.
 * The constructor runs buildUi and then addBackListener. draw hands the value from
 * com.badlogic.gdx.g.b.e() to stage.a and then calls stage.a(). show passes the stage to
 * com.badlogic.gdx.g.d.a, and dispose releases the three images before the PopupLayer cleanup.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.assets.holder.TextureHolder;
import com.app.assets.ResourceManager;
import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.app.screen.popup.PopupLayer;

public class AboutPage extends PopupLayer {
    private com.badlogic.gdx.e.a.b.a aboutBackground;
    private com.badlogic.gdx.e.a.b.a backButton;
    /**
     * Package-private, unlike the other two images, so other classes in this package can reach it.
     */
    com.badlogic.gdx.e.a.b.a backButtonPressed;

    public AboutPage(BaseScreen game) {
        super(game);
        // Must run before addBackListener, which calls b on backButton and would meet a null field
        // otherwise.
        this.buildUi();
        this.addBackListener();
    }

    public void buildUi() {
        // The inherited active flag is set at the end of this block, so later calls add no second
        // set of images.
        if (!this.active) {
            com.badlogic.gdx.e.a.j stage = this.getStage();
            this.aboutBackground = new com.badlogic.gdx.e.a.b.a(
                    ((TextureHolder) ResourceManager.getAsset("aboutBg")).getRegion());
            stage.a(this.aboutBackground);
            this.backButton = new com.badlogic.gdx.e.a.b.a(
                    ((TextureHolder) ResourceManager.getAsset("btnBack")).getRegion());
            this.backButtonPressed = new com.badlogic.gdx.e.a.b.a(
                    ((TextureHolder) ResourceManager.getAsset("btnBackClick")).getRegion());
            this.backButton.b(30.0f);
            // (GameConfig.screenHeight >> 2) + 6: a screenHeight of 800 gives 206.
            this.backButton.c((GameConfig.screenHeight >> 2) + 6);
            // The pressed image copies backButton's j() and k() once, so it has to follow the two
            // setters above.
            this.backButtonPressed.b(this.backButton.j());
            this.backButtonPressed.c(this.backButton.k());
            this.backButtonPressed.a(false);
            stage.a(this.backButton);
            stage.a(this.backButtonPressed);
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
        // Expects the three images that buildUi made and leaves the fields null, so it runs once.
        this.aboutBackground.a();
        this.aboutBackground = null;
        this.backButton.a();
        this.backButton = null;
        this.backButtonPressed.a();
        this.backButtonPressed = null;
        super.dispose();
    }

    @Override
    public void show() {
        com.badlogic.gdx.g.d.a(this.getStage());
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
        this.backButton.b(new AboutBackListener(this));
    }
}
