/*
 * Holds six public style fields, one per button state, and has no behavior of its own.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.c.g;

public class ShopButtonStyles {
   public g normalStyle;
   public g downStyle;
   public g checkedStyle;
   public g overStyle;
   public g disabledStyle;
   public g focusedStyle;
}
