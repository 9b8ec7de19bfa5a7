// Stand-in for libGDX's Array; the obfuscated build also names it com.badlogic.gdx.utils.a (a subclass here).
package com.badlogic.gdx.utils;

public class Array<T> {
	T[] items;
	/** size; b is the obfuscated name of the same field and always equals it */
	public int size, b;

	public Array() {
		this(16);
	}

	@SuppressWarnings("unchecked")
	public Array(int capacity) {
		items = (T[]) new Object[Math.max(capacity, 1)];
	}

	private void resize(int n) {
		size = b = n;
	}

	public void add(T value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size] = value;
		resize(size + 1);
	}

	public void addAll(Array<? extends T> array) {
		for (int i = 0; i < array.size; i++) add(array.items[i]);
	}

	public T get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		return items[index];
	}

	public T removeIndex(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		T value = items[index];
		System.arraycopy(items, index + 1, items, index, size - index - 1);
		items[size - 1] = null;
		resize(size - 1);
		return value;
	}

	/** removes the first occurrence of value (== when identity, else equals); false when absent */
	public boolean remove(T value, boolean identity) {
		for (int i = 0; i < size; i++) {
			if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) {
				removeIndex(i);
				return true;
			}
		}
		return false;
	}

	public void clear() {
		java.util.Arrays.fill(items, 0, size, null);
		resize(0);
	}

	/** add */
	public void a(T value) {
		add(value);
	}

	/** get */
	public T a(int index) {
		return get(index);
	}

	/** pop */
	public T a() {
		return removeIndex(size - 1);
	}

	/** toArray(type) */
	@SuppressWarnings("unchecked")
	public <V> V[] a(Class<V> type) {
		V[] result = (V[]) java.lang.reflect.Array.newInstance(type, size);
		System.arraycopy(items, 0, result, 0, size);
		return result;
	}

	/** clear */
	public void c() {
		clear();
	}
}
