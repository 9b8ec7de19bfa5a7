/*
 * Wraps one atlas region for ResourceManager's cache; the constructor sets it once and getRegion
 * returns that same reference.
 */
package com.app.engine.assets.holder;

import com.app.assets.ResourceAsset;
import com.badlogic.gdx.graphics.g2d.ae;

/**
 * One named region of a loaded atlas, as ResourceManager.registerTextures stores it.
 */
public class TextureHolder extends ResourceAsset {

	private ae region;

	public TextureHolder(ae region) {
		this.region = region;
	}

	public ae getRegion() {
		return region;
	}
}
