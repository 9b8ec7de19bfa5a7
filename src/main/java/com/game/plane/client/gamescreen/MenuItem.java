/*
 * Menu entry group holding a normal image and an optional pressed image as children. showPressed
 * and showNormal toggle the two in opposite directions. MenuItemListener drives the swap, and the
 * constructor's call to resetIcon sets the starting state.
 */
package com.game.plane.client.gamescreen;

import com.app.assets.ResourceManager;

/**
 * 指菜单的一项
 */
class MenuItem extends com.badlogic.gdx.e.a.e
{
    final MainMenuScreen owner;

    com.badlogic.gdx.e.a.b.a icon;
    com.badlogic.gdx.e.a.b.a pressedIcon;

    /**
     * 定义一个菜单，给定图片
     *
     * @param iconName    普通的显示
     * @param pressedName 焦点显示
     */
    public MenuItem(MainMenuScreen owner, String iconName, String pressedName)
    {
        this.owner = owner;
        // Either name may be null; that image is then never built, and every toggle method skips
        // it.
        if (iconName != null)
        {
            icon = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion(iconName));
            b(icon);
        }

        if (pressedName != null)
        {
            pressedIcon = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion(pressedName));
            b(pressedIcon);
        }
        resetIcon();
    }

    /**
     * Same effect as showNormal: icon gets true and pressedIcon gets false.
     */
    public void resetIcon()
    {
        if (icon != null)
        {
            icon.a(true);
        }
        if (pressedIcon != null)
        {
            pressedIcon.a(false);
        }
    }

    public void showPressed()
    {
        if (icon != null)
        {
            icon.a(false);
        }
        if (pressedIcon != null)
        {
            pressedIcon.a(true);
        }
    }

    public void showNormal()
    {
        if (icon != null)
        {
            icon.a(true);
        }
        if (pressedIcon != null)
        {
            pressedIcon.a(false);
        }
    }
}
