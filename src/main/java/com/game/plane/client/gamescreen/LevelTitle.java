/*
 * An actor that draws the stageBg region with a "Level world-level" caption over it. The
 * constructor loads the font and the region and fixes the background at x 0 and 60% of screen
 * height. setLevel builds the caption and its coordinates, and it must run before the first draw,
 * since levelText starts null. release drops the font, region and text, so a later a() would reach
 * a null font.
 */
package com.game.plane.client.gamescreen;

import com.app.assets.ResourceManager;
import com.app.engine.core.config.GameConfig;
import com.app.engine.util.AssetPaths;
import com.app.engine.util.Releasable;
import com.badlogic.gdx.e.a.b_2;

class LevelTitle extends b_2 implements Releasable {
    String levelText;
    final GameScreen owner;
    float textX;
    float textY;
    com.badlogic.gdx.graphics.g2d.b font;
    com.badlogic.gdx.graphics.g2d.ae background;
    com.badlogic.gdx.e.a.b.a backgroundImage;
    float bgX;
    float bgY;

    public LevelTitle(GameScreen gamePlay) {
        super();
        this.font = AssetPaths.createFont();
        this.background = ResourceManager.getRegion("stageBg");
        this.bgX = 0.0F;
        this.bgY = GameConfig.screenHeight * 0.6F;
        this.backgroundImage = new com.badlogic.gdx.e.a.b.a(background);
        this.owner = gamePlay;
        this.backgroundImage.c(this.bgX, this.bgY);
        this.backgroundImage.f(this.backgroundImage.l() / 2, this.backgroundImage.m() / 2);
    }

    public void setLevel(int world, int level) {
        levelText = null;
        levelText = "Level " + world + "-" + level;
        com.badlogic.gdx.graphics.g2d.f layout = this.font.a(levelText);
        // Centres the caption across the screen: a screenWidth of 480 and a layout.a of 120 give
        // textX 180.
        textX = (GameConfig.screenWidth - layout.a) / 2f;
        float padding = (this.background.s() - layout.b) / 2;
        // A background s() of 60 and a layout.b of 20 give padding 20, so with bgY 480, textY is
        // 520.
        textY = this.bgY + layout.b + padding;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.u batch, float parentAlpha) {
        // The image follows this actor's q() and r() on every draw, while the caption stays at the
        // fixed textX and textY.
        this.backgroundImage.g(this.q(), this.r());
        this.backgroundImage.a(batch, parentAlpha);
        this.font.a(batch, this.levelText, this.textX, this.textY);
    }

    @Override
    public void release(boolean force) {
        this.font = null;
        this.background = null;
        this.levelText = null;
    }
}
