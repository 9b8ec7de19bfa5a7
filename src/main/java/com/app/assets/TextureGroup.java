/*
 * Wraps one atlas and, through loadRegions, builds two parallel arrays: names[i] is the key for
 * regions[i], and each region wraps the atlas lookup for that name. ResourceManager reads both
 * arrays to make one TextureHolder per name.
 */
package com.app.assets;

import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.z;
import com.badlogic.gdx.utils.a;

public class TextureGroup extends ResourceAsset {

	/** 生成した順で格納したAtlasの配列 */
	private static a<x> atlases = new a<x>();
	/** このオブジェクトで利用するアトラス */
	private x atlas;
	/** このオブジェクトで利用するリージョンの名前 */
	private String[] names;
	/** このオブジェクトで利用するSpriteの配列 */
	private ae[] regions;
	
	
	public TextureGroup() {}
	
	public TextureGroup(x atlas) {
		this.atlas = atlas;
	}
	
	public static void addAtlas(x atlas) {
		TextureGroup.atlases.a(atlas);
	}
	
	
	public void loadRegions(String[] regionNames) {
		// Each call records the atlas in the shared static list, so calling it twice records it
		// twice, and nothing in this class removes entries.
		addAtlas(atlas);
		
		int size = regionNames.length;
		names = new String[size];
		regions = new ae[size];
		
		for(int i = 0; i < size; i++) {
			names[i] = regionNames[i];
			regions[i] = createRegion(regionNames[i]);
		}
	}
	
	/**
	 * リージョン名の配列を取得する
	 * @return
	 */
	public String[] getNames() {
		return names;
	}

	/**
	 * リージョンを取得する
	 * @param name
	 * @return
	 */
	public z findRegion(String name) {
		return atlas.a(name);
	}
	
	public ae[] getRegions() {
		return regions;
	}
	/**
	 * リージョンを作成する
	 * @param regionName
	 * @return
	 */
	public ae createRegion(String regionName) {
		return new ae(findRegion(regionName));
	}

}
