// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.g2d.z (TextureAtlas.AtlasRegion).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

public class z extends ae {
	/**
	 * Only index is kept; libGDX's AtlasRegion also holds offsets, original size and a rotate
	 * flag, which these regions lack.
	 */
	final int index;

	z(p page, int x, int y, int width, int height, String name, int index) {
		super(page, x, y, width, height, name);
		this.index = index;
	}
}
