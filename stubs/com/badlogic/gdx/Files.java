// Stand-in for libGDX's internal files: reads them from the class path (src/main/assets).
package com.badlogic.gdx;

import java.io.InputStream;

public final class Files {
	private Files() {
	}

	public static boolean exists(String path) {
		return Files.class.getClassLoader().getResource(strip(path)) != null;
	}

	public static InputStream read(String path) {
		InputStream in = Files.class.getClassLoader().getResourceAsStream(strip(path));
		if (in == null) throw new RuntimeException("File not found: " + path + " (Internal)");
		return in;
	}

	private static String strip(String path) {
		return path.startsWith("/") ? path.substring(1) : path;
	}
}
