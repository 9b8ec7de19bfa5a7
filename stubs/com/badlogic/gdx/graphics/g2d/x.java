// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.g2d.x (TextureAtlas): parses the libGDX atlas text (.ttp); page images are not decoded.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.p;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class x {
	private final ArrayList<z> regions = new ArrayList<z>();

	/** loads the atlas text at an internal path; page images are resolved next to it */
	public x(String path) {
		String dir = path.lastIndexOf('/') < 0 ? "" : path.substring(0, path.lastIndexOf('/') + 1);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(Files.read(path), "UTF-8"))) {
			p page = null;
			String regionName = null;
			HashMap<String, String> values = new HashMap<String, String>();
			boolean newPage = true;
			for (String line = in.readLine();; line = in.readLine()) {
				String trimmed = line == null ? "" : line.trim();
				boolean property = trimmed.indexOf(':') >= 0;
				if (regionName != null && !property) {
					addRegion(page, regionName, values, path);
					regionName = null;
				}
				if (line == null) break;
				if (trimmed.length() == 0) {
					newPage = true;
				} else if (newPage) {
					page = new p(dir + trimmed);
					newPage = false;
				} else if (property) {
					// Page properties such as format, filter and repeat arrive while no region is
					// open, so they are dropped; libGDX applies them to the page texture.
					if (regionName != null) values.put(trimmed.substring(0, trimmed.indexOf(':')).trim(),
							trimmed.substring(trimmed.indexOf(':') + 1).trim());
				} else {
					regionName = trimmed;
					values.clear();
				}
			}
		} catch (java.io.IOException e) {
			throw new RuntimeException("Error reading atlas: " + path, e);
		}
	}

	private void addRegion(p page, String name, HashMap<String, String> values, String path) {
		// Only xy, size and index are read; libGDX also applies rotate, orig and offset, so
		// rotated or trimmed regions come out here unrotated and untrimmed.
		String[] xy = tuple(values, "xy", name, path), size = tuple(values, "size", name, path);
		String index = values.get("index");
		regions.add(new z(page, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), Integer.parseInt(size[0]),
				Integer.parseInt(size[1]), name, index == null ? -1 : Integer.parseInt(index)));
	}

	private static String[] tuple(HashMap<String, String> values, String key, String name, String path) {
		String value = values.get(key);
		if (value == null) throw new RuntimeException("Region " + name + " in " + path + " has no " + key);
		String[] parts = value.split(",");
		for (int i = 0; i < parts.length; i++) parts[i] = parts[i].trim();
		return parts;
	}

	/** findRegion: the first region with that name, or null */
	public z a(String name) {
		for (z region : regions) if (region.name.equals(name)) return region;
		return null;
	}

	/** dispose: no page textures are held here */
	public void d() {
	}
}
