/*
 * Stateless static helpers used across the game. They filter asset path lists and load atlases,
 * music and frame animations. They also build and split regions, parse number lists and
 * rectangles, and run small table operations. The rest detach actors held in lists. The helpers
 * that take an array or list change it in place.
 */
package com.app.engine.util;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.z;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a;
import com.badlogic.gdx.utils.av;
import com.framework.core.resource.loader.XmlLoader;

/**
 * Static helpers for asset paths, atlases, regions and small parsing jobs.
 */
public final class AssetPaths {

	private AssetPaths() {}

	/**
	 * Appends to into (a new list when null) every path that starts with prefix and ends with
	 * suffix, skipping those that contain exclude when it is not null, and returns it.
	 */
	public static a<String> collectPaths(a<String> paths, String prefix, String suffix, String exclude, a<String> into) {
		// Passing an existing list appends to it, so several filters can be collected into one
		// list; paths already in it are not checked for duplicates.
		if (into == null) {
			into = new a<String>();
		}
		int size = paths.b;
		for (int i = 0; i < size; i++) {
			String path = paths.a(i);
			// Example: prefix "ui/", suffix ".png" and exclude "_old" keep "ui/a.png" but drop
			// "ui/a_old.png" and "ui/a.jpg".
			if (path.startsWith(prefix) && path.endsWith(suffix)
					&& (exclude == null || path.indexOf(exclude) < 0)) {
				into.a(path);
			}
		}
		return into;
	}

	/** Loads an atlas directly from its internal path. */
	public static x loadAtlas(String path) {
		return new x(path);
	}

	/** A new region copied from the named atlas region. */
	public static ae getRegion(x atlas, String name) {
		return new ae(atlas.a(name));
	}

	/** The named atlas region itself. */
	public static z findRegion(x atlas, String name) {
		return atlas.a(name);
	}

	/** Music from an internal path; the caller plays it. */
	public static com.badlogic.gdx.b.a loadAudio(String path) {
		return new com.badlogic.gdx.b.a(path);
	}

	/**
	 * An animation from a frame-list XML: the root's url names the atlas in the same folder, each
	 * child's text is one frame name, in play order.
	 */
	public static com.badlogic.gdx.graphics.g2d.a_2 loadAnimation(String path, float frameTime) {
		av root = new XmlLoader(path).getRoot();
		// The atlas sits beside the XML: for "anim/boom.xml" the folder is "anim/". A path without
		// "/" gives lastIndexOf -1, so the folder is empty.
		x atlas = loadAtlas(path.substring(0, path.lastIndexOf("/") + 1) + root.a("url"));
		// There is one frame per child of the root, so an XML with no children gives an animation
		// with no frames.
		int count = root.b();
		ae[] frames = new ae[count];
		for (int i = 0; i < count; i++) {
			frames[i] = new ae(atlas.a(root.a(i).c()));
		}
		return new com.badlogic.gdx.graphics.g2d.a_2(frameTime, frames);
	}

	/** The default bitmap font. */
	public static com.badlogic.gdx.graphics.g2d.b createFont() {
		return new com.badlogic.gdx.graphics.g2d.b();
	}

	/** A region of one solid colour (RGBA8888). */
	public static ae createRegion(int width, int height, int rgba) {
		com.badlogic.gdx.graphics.k pixmap = new com.badlogic.gdx.graphics.k(width, height,
				com.badlogic.gdx.graphics.m.RGBA8888);
		pixmap.a(rgba);
		pixmap.a(0, 0, width, height);
		com.badlogic.gdx.graphics.p texture = new com.badlogic.gdx.graphics.p(pixmap);
		pixmap.d();
		return new ae(texture);
	}

	/**
	 * Cuts a strip into cells of cellWidth x cellHeight, left to right when horizontal, else top
	 * to bottom.
	 */
	public static ae[] splitRegion(ae region, int cellWidth, int cellHeight, boolean horizontal) {
		// Integer division drops a partial last cell: region.r() of 100 with cellWidth 32 gives 3
		// cells, and a cell size of 0 throws ArithmeticException.
		int count = horizontal ? region.r() / cellWidth : region.s() / cellHeight;
		ae[] cells = new ae[count];
		for (int i = 0; i < count; i++) {
			if (horizontal) {
				cells[i] = new ae(region, i * cellWidth, 0, cellWidth, cellHeight);
			} else {
				cells[i] = new ae(region, 0, i * cellHeight, cellWidth, cellHeight);
			}
		}
		return cells;
	}

	/** "2,1,2" with separator "," gives {2, 1, 2}. */
	public static int[] split(String text, String separator) {
		// separator is a regular expression, so "|" or "." must be escaped. Trailing empty parts
		// are dropped, and any part that is not a whole number, such as an empty one, makes
		// parseInt throw NumberFormatException.
		String[] parts = text.split(separator);
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i].trim());
		}
		return values;
	}

	/** Position of text in names, or -1. */
	public static int indexOf(String text, String[] names) {
		for (int i = 0; i < names.length; i++) {
			// names must hold no null entry; a null text matches nothing and gives -1.
			if (names[i].equals(text)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Picks a random slot whose value is 0 and marks it 1. Returns -1 when every slot is taken.
	 */
	public static int pickIndex(int[] picks) {
		int free = 0;
		for (int i = 0; i < picks.length; i++) {
			if (picks[i] == 0) {
				free++;
			}
		}
		if (free == 0) {
			return -1;
		}
		// n is the position of the chosen slot among the free ones, from 0 to free - 1.
		int n = com.badlogic.gdx.math.z.a(0, free - 1);
		for (int i = 0; i < picks.length; i++) {
			// n counts down on free slots only, because && skips the decrement on taken ones.
			// Example: picks {1, 0, 0, 1, 0} with n = 1 marks and returns index 2.
			if (picks[i] == 0 && n-- == 0) {
				picks[i] = 1;
				return i;
			}
		}
		return -1;
	}

	/**
	 * Inserts score into the sorted table (highest first when higherFirst, else lowest first); the
	 * entries from its place move down one and the last drops out. Returns the place, or -1 when
	 * the score does not rank.
	 */
	public static int insertRank(int[] scores, int score, boolean higherFirst) {
		for (int i = 0; i < scores.length; i++) {
			if (higherFirst ? score > scores[i] : score < scores[i]) {
				// Example: {50, 30, 10} and 40 with higherFirst match at i = 1. 30 moves to index
				// 2 and 10 drops out, giving {50, 40, 30} and a return of 1. A tie goes after the
				// equal entry, so a score equal to the last one does not rank.
				System.arraycopy(scores, i, scores, i + 1, scores.length - i - 1);
				scores[i] = score;
				return i;
			}
		}
		return -1;
	}

	/** A rectangle from the x, y, width and height attributes. */
	public static af parseRegion(av element) {
		return new af(element.h("x"), element.h("y"), element.h("width"), element.h("height"));
	}

	/**
	 * Empties the list: actors in it leave their parents. The items are not disposed; their
	 * owners do that.
	 */
	public static void disposeAll(Array<?> items) {
		// A null list is ignored, as is a null array in the other version.
		if (items == null) {
			return;
		}
		for (int i = 0; i < items.size; i++) {
			Object item = items.get(i);
			if (item instanceof b_2) {
				((b_2) item).a();
			}
		}
		items.clear();
	}

	/**
	 * Empties the slots: actors in them leave their parents. The items are not disposed; their
	 * owners do that.
	 */
	public static void disposeAll(Object[] items) {
		if (items == null) {
			return;
		}
		for (int i = 0; i < items.length; i++) {
			if (items[i] instanceof b_2) {
				((b_2) items[i]).a();
			}
			// The array keeps its length; every slot ends null, whether it held an actor or not.
			items[i] = null;
		}
	}
}
