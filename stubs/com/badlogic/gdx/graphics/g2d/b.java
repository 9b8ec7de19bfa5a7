// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.g2d.b (BitmapFont): fixed glyph metrics, no glyphs.
package com.badlogic.gdx.graphics.g2d;

public class b {
	static final float GLYPH_WIDTH = 8, CAP_HEIGHT = 11;

	public b() {
	}

	/** getBounds */
	public f a(String text) {
		f bounds = new f();
		// Each character counts as 8 wide whatever the text, and the height is always 11; libGDX's
		// BitmapFont measures each glyph's own advance instead.
		bounds.a = text == null ? 0 : text.length() * GLYPH_WIDTH;
		bounds.b = CAP_HEIGHT;
		return bounds;
	}

	/** draw(batch, text, x, y): y is the top of the text; recorded as a quoted text line */
	public f a(u batch, String text, float x, float y) {
		f bounds = a(text);
		batch.record("\"" + text + "\"", x, y - bounds.b, bounds.a, bounds.b);
		return bounds;
	}
}
