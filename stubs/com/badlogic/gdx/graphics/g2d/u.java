// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.g2d.u (SpriteBatch): draws nothing, records each frame's draws.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class u {
	private static ArrayList<String> current = new ArrayList<String>();
	private static volatile List<String> last = Collections.emptyList();
	private float offsetX, offsetY;

	public u() {
	}

	/**
	 * The size argument is ignored; libGDX's SpriteBatch uses it as the most sprites it batches
	 * before flushing.
	 */
	public u(int size) {
	}

	/** the draws of the last completed frame, one "name x y width height" line each (stage units, y up) */
	public static List<String> lastFrame() {
		return last;
	}

	/** ends a frame: its draws become lastFrame(); called by the frame loop after render */
	public static void frameDone() {
		last = Collections.unmodifiableList(current);
		current = new ArrayList<String>();
	}

	/** moves later draws by (x, y); groups use it for their children */
	public void gdxOffset(float x, float y) {
		offsetX += x;
		offsetY += y;
	}

	void record(String name, float x, float y, float width, float height) {
		if (current.size() >= 100000) current.clear();
		current.add((name == null ? "-" : name) + " " + Math.round(x + offsetX) + " " + Math.round(y + offsetY) + " "
				+ Math.round(width) + " " + Math.round(height));
	}

	/** draw(region, x, y) */
	public void a(ae region, float x, float y) {
		// Draws are recorded even when begin() was never called; libGDX's SpriteBatch throws
		// IllegalStateException for a draw outside begin and end.
		record(region.name, x, y, region.width, region.height);
	}

	/** draw(region, x, y, width, height) */
	public void a(ae region, float x, float y, float width, float height) {
		if (width < 0) {
			x += width;
			width = -width;
		}
		if (height < 0) {
			y += height;
			height = -height;
		}
		record(region.name, x, y, width, height);
	}

	/** begin */
	public void b() {
	}

	/** end */
	public void c() {
	}

	/** dispose */
	public void d() {
	}
}
