/*
 * A group whose added children are stacked downward from its top edge.
 */
package com.game.plane.client.screen.widget;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e;

// 每加入一个子元素，放在 startX 处并比上一个下移 decrement
public class DrainBar extends e {
    private int startX;
    private int width;
    private int height;
    private int decrement;
    private int remaining;

    public DrainBar(int startX, int decrement, int width, int height) {
        this.startX = startX;
        this.decrement = decrement;
        this.width = width;
        this.height = height;
        this.initBar();
    }

    private void initBar() {
        this.b(0f, 0f, width, height);
        remaining = height;
    }

    @Override
    public void b(b_2 actor) {
        	// With height 300 and decrement 50, the first child gets y 250 and the second gets
        	// 200; remaining keeps falling and can go below 0.
        	remaining -= decrement;
            actor.b(startX);
            actor.c(remaining);
            super.b(actor);
     }
}
