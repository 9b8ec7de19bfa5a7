// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.p (Texture): no GL, image files are not decoded.
package com.badlogic.gdx.graphics;

public class p {
	/** stand-in for TextureData */
	public static final class TextureData {
	}

	public final String path;
	private final int width, height;
	private final TextureData data = new TextureData();
	public r minFilter, magFilter;

	/** a texture from an image file; its size is unknown (0) since the file is not decoded */
	public p(String path) {
		this.path = path;
		// The file is never opened, so a missing image passes without error here; libGDX's Texture
		// throws when it cannot load it.
		width = height = 0;
	}

	public p(k pixmap) {
		path = null;
		width = pixmap.b();
		height = pixmap.c();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** setFilter */
	public void a(r min, r mag) {
		minFilter = min;
		magFilter = mag;
	}

	/** getTextureData */
	public TextureData j() {
		return data;
	}

	/** load */
	public void a(TextureData data) {
	}
}
