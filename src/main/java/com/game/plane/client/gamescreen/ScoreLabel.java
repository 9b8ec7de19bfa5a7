/*
 * Draws an int as a row of digit images from LevelPayScreen.digitRegions; each char minus '0'
 * gives the index, and each glyph is placed 14 further along from j().
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.b_2;

class ScoreLabel extends b_2
{
	char[] digits;
	
    final LevelPayScreen screen;

    public ScoreLabel(LevelPayScreen screen, int score)
    {
        this.screen = screen;
		setValue(score);
    }

    public void setValue(int score)
    {
		digits = ("" + score).toCharArray();
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.u batch, float parentAlpha)
    {
        int offset = 0;
        int len = digits.length;
        if (screen.digitRegions != null)
        {
            for(int i = 0; i < len; i++, offset += 14)
            {
                // For example, the value 12 draws regions 1 and 2 at j() and j() + 14, both at
                // k().
                batch.a(screen.digitRegions[digits[i] - '0'], j() + offset, k());
            }
        }
    }

}
