// Stand-in for the obfuscated libGDX type com.badlogic.gdx.utils.v (ObjectMap).
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class v<K, V> {
	private final HashMap<K, V> map = new HashMap<K, V>();

	public v() {
	}

	/** put */
	public V a(K key, V value) {
		// A null key is stored here; libGDX's ObjectMap throws IllegalArgumentException for it.
		return map.put(key, value);
	}

	/** get */
	public V a(K key) {
		return map.get(key);
	}

	/** containsKey */
	public boolean d(K key) {
		return map.containsKey(key);
	}

	/** clear */
	public void a() {
		map.clear();
	}

	/** values */
	public Iterable<V> c() {
		return map.values();
	}
}
