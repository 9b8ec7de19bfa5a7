// Stand-in for the obfuscated libGDX type com.badlogic.gdx.a.f (AssetManager): a load queue with progress.
package com.badlogic.gdx.a;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.g2d.x;
import java.util.ArrayDeque;
import java.util.HashMap;

public class f {
	private final ArrayDeque<Object[]> queue = new ArrayDeque<Object[]>();
	private final HashMap<String, Object> assets = new HashMap<String, Object>();
	private int loaded, toLoad;

	public f() {
	}

	/** load: queues path as type */
	public void b(String path, Class<?> type) {
		// Repeated paths are ignored whatever the type; AssetManager counts a reference or throws
		// on a type clash.
		for (Object[] q : queue) if (q[0].equals(path)) return;
		if (assets.containsKey(path)) return;
		queue.add(new Object[] { path, type });
		toLoad++;
	}

	/** update: loads one queued asset; true once the queue is empty */
	public boolean a() {
		Object[] next = queue.poll();
		if (next == null) return true;
		String path = (String) next[0];
		Class<?> type = (Class<?>) next[1];
		Object asset;
		if (type == x.class) asset = new x(path);
		else if (!Files.exists(path)) throw new RuntimeException("File not found: " + path + " (Internal)");
		else if (type == com.badlogic.gdx.b.a.class) asset = new com.badlogic.gdx.b.a(path);
		else if (type == com.badlogic.gdx.b.b.class) asset = new com.badlogic.gdx.b.b(path);
		else throw new RuntimeException("No loader for type: " + type.getName());
		assets.put(path, asset);
		loaded++;
		return queue.isEmpty();
	}

	/** getProgress */
	public float c() {
		return toLoad == 0 ? 1 : Math.min(1, loaded / (float) toLoad);
	}

	/** isLoaded */
	public boolean b(String path) {
		return assets.containsKey(path);
	}

	/** get */
	public <T> T a(String path, Class<T> type) {
		Object asset = assets.get(path);
		if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
		return type.cast(asset);
	}

	/** clear: forgets every asset and the queue */
	public void e() {
		// Only forgets; AssetManager.clear also disposes the assets.
		queue.clear();
		assets.clear();
		loaded = toLoad = 0;
	}
}
