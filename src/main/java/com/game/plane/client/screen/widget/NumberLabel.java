/*
 * A group made of a base image plus optional overlay, shadow and glow images, which also draws a
 * number as a row of digit regions after its children. The constructor fixes the digit string, and
 * setFont supplies the regions and offsets that drawing needs. setState and updateButtons call
 * a(true) or a(false) on the optional images. text is only stored by setText and returned by
 * getText.
 */
package com.game.plane.client.screen.widget;

import com.app.assets.ResourceManager;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;

public class NumberLabel extends e {
    private int mode;
    private int state;
    /**
     * Changing number or defaultNumber later does not change the drawn digits; only setDigits does
     * that.
     */
    public int number;
    public int defaultNumber;
    private String text;
    private char[] digits;
    private ae[] digitRegions;
    private com.badlogic.gdx.e.a.b.a baseImage;
    private com.badlogic.gdx.e.a.b.a overlayImage;
    private com.badlogic.gdx.e.a.b.a shadowImage;
    private com.badlogic.gdx.e.a.b.a glowImage;
    private int digitOffsetX;
    private int digitOffsetY;

    public NumberLabel(String root, int mode, int number0, int number0Def, String overlay0, String shadow0, String glow0, int buttonX, int buttonY) {
        this.mode = mode;
        this.number = number0;
        this.defaultNumber = number0Def;
        // A zero number0 shows the default instead: number0 0 with number0Def 5 gives the digits
        // "5".
        if (number0 == 0)
            this.setDigits(number0Def);
        else
            this.setDigits(number0);
        this.baseImage = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion(root));
        // The base image keeps its own position; the optional images are all placed at buttonX,
        // buttonY.
        b(this.baseImage);
        if (overlay0 != null) {
            this.overlayImage = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion(overlay0));
            this.overlayImage.c(buttonX, buttonY);
            b(this.overlayImage);
        }
        if (shadow0 != null) {
            this.shadowImage = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion(shadow0));
            this.shadowImage.c(buttonX, buttonY);
            this.shadowImage.a(false);
            b(this.shadowImage);
        }
        if (glow0 != null) {
            this.glowImage = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion(glow0));
            this.glowImage.c(buttonX, buttonY);
            this.glowImage.a(false);
            b(this.glowImage);
        }
    }

    public void setState(int state) {
        this.state = state;
        // Each optional image is touched only when the label was built with it.
        if (this.state == 1) {
            if (this.mode == 0) {
                // Only mode 0 in state 1 calls b().c() and then a(true) on the glow image. Every
                // other case calls a(true) on the overlay and a(false) on the shadow and leaves
                // the glow image as it was.
                this.b().c();
                if (this.overlayImage != null) {
                    this.overlayImage.a(false);
                }
                if (this.shadowImage != null) {
                    this.shadowImage.a(false);
                }
                if (this.glowImage != null) {
                    this.glowImage.a(true);
                }
            } else {
                if (overlayImage != null)
                    this.overlayImage.a(true);
                if (shadowImage != null)
                    this.shadowImage.a(false);
            }
        } else {
            if (overlayImage != null)
                this.overlayImage.a(true);
            if (shadowImage != null)
                this.shadowImage.a(false);
        }
    }


    @Override
    public void a(u batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        // Nothing is drawn until setFont has supplied the regions. Each digit picks reg[digit] and
        // moves 14 to the right: the digits "305" with j() 100 and digitOffsetX 10 draw reg[3] at
        // 110, reg[0] at 124 and reg[5] at 138.
        if (digitRegions != null) {
            int px = 0;
            int length = digits.length;
            char[] dig = digits;
            ae[] reg = digitRegions;
            for (int i = 0; i < length; i++) {
                batch.a(reg[(dig[i] - '0')], j() + digitOffsetX + px, k() + digitOffsetY);
                px += 14;
            }
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(ae[] reg, int offsetX, int offsetY) {
        this.digitRegions = reg;
        this.digitOffsetX = offsetX;
        this.digitOffsetY = offsetY;
    }

    /**
     * Despite the name, this only forwards to setState; number and digits stay as they are.
     */
    public void setNumber(int state) {
        this.setState(state);
    }

    public void setDigits(int value) {
        // The value should not be negative: a '-' char would give index -3 in the draw loop.
        this.digits = (value + "").toCharArray();
    }

    public void updateButtons() {
        if (shadowImage != null)
            this.shadowImage.a(true);
        if (overlayImage != null)
            this.overlayImage.a(false);
    }

    public String getText() {
        return text;
    }

}
