package com.framework.core.resource.loader;

import com.app.assets.ResourceAsset;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.av;

/**
 * An XML file read from the internal files (the index, image lists, data files), or one element
 * of it.
 */
public class XmlLoader extends ResourceAsset {

	private av root;

	public XmlLoader(String path) {
		this.root = new XmlReader().parse(Files.read(path));
	}

	public XmlLoader(av element) {
		this.root = element;
	}

	public av getRoot() {
		return root;
	}

	public Array<av> getChildren(String name) {
		return root.e(name);
	}

	public String getAttribute(String name) {
		return root.a(name);
	}

	public XmlLoader getChild(int index) {
		return new XmlLoader(root.a(index));
	}

	/** the element's text */
	public String getValue() {
		return root.c();
	}

	/** the first child with that tag, or null */
	public av getElement(String name) {
		int count = root.b();
		for (int i = 0; i < count; i++) {
			av child = root.a(i);
			if (child.a().equals(name)) {
				return child;
			}
		}
		return null;
	}
}
