// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.g2d.ae (TextureRegion); it keeps its atlas region name for the draw record.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

public class ae {
	p texture;
	int x, y, width, height;
	/** atlas region name (null when not from an atlas) */
	String name;

	ae(p texture, int x, int y, int width, int height, String name) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	/** the whole texture */
	public ae(p texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight(), null);
	}

	public ae(ae region) {
		this(region.texture, region.x, region.y, region.width, region.height, region.name);
	}

	/** a part of region, relative to its top left corner */
	public ae(ae region, int x, int y, int width, int height) {
		this(region.texture, region.x + x, region.y + y, width, height, region.name);
	}

	/** getTexture */
	public p k() {
		return texture;
	}

	/** getRegionWidth */
	public int r() {
		return width;
	}

	/** getRegionHeight */
	public int s() {
		return height;
	}
}
