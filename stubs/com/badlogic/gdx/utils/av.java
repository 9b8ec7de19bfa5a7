// Stand-in for the obfuscated libGDX type com.badlogic.gdx.utils.av (XmlReader.Element).
package com.badlogic.gdx.utils;

import java.util.LinkedHashMap;

public class av {
	final String name;
	final LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();
	final a<av> children = new a<av>(4);
	String text;

	av(String name) {
		this.name = name;
	}

	/** getName */
	public String a() {
		return name;
	}

	/** getChildCount */
	public int b() {
		return children.size;
	}

	/** getChild */
	public av a(int index) {
		return children.get(index);
	}

	/** getText (null when none) */
	public String c() {
		return text;
	}

	/** getAttribute */
	public String a(String name) {
		String value = attributes.get(name);
		if (value == null) throw new RuntimeException("Element " + this.name + " doesn't have attribute: " + name);
		return value;
	}

	/** getChildrenByName */
	public a<av> e(String name) {
		a<av> result = new a<av>();
		for (int i = 0; i < children.size; i++)
			if (children.get(i).name.equals(name)) result.add(children.get(i));
		return result;
	}

	/** get: the attribute, else the text of the first child with that name */
	public String f(String name) {
		String value = attributes.get(name);
		if (value == null) {
			for (int i = 0; i < children.size && value == null; i++)
				if (children.get(i).name.equals(name)) value = children.get(i).text;
		}
		if (value == null) throw new RuntimeException("Element " + this.name + " doesn't have attribute or child: " + name);
		return value;
	}

	/** getInt */
	public int g(String name) {
		return Integer.parseInt(f(name).trim());
	}

	/** getFloat */
	public float h(String name) {
		return Float.parseFloat(f(name).trim());
	}
}
