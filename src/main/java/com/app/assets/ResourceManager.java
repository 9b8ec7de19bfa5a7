/*
 * Builds a list of asset paths from an XML index file, registers those files on a global or a
 * per-scene side, and turns them into ResourceAsset entries that are looked up by short keys.
 * initialize reads the index once into paths and registers the global groups. After loading, a
 * preload screen calls registerTextures and registerAudio, which fill globalCache or sceneCache
 * through putAsset. The static accessors all go through the single instance, so getInstance must
 * have run first.
 */
package com.app.assets;

import com.app.core.assets.holder.AudioHolder;
import com.app.engine.assets.holder.TextureHolder;
import com.framework.core.resource.loader.XmlLoader;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.utils.a;
import com.badlogic.gdx.utils.av;
import com.badlogic.gdx.utils.v;

public class ResourceManager {
	/**
	 * Created lazily by getInstance; every static method here reads this field directly and throws
	 * NullPointerException while it is still null.
	 */
	public static ResourceManager instance;
	
	/** AssetManagerを使うか。使わない場合はアトラスを直接読み込む。 */
	public static boolean useManager = true;
	
	/** ゲームのインデックスファイル */
	private String indexPath;
	
	private f globalAssets; // グローバルのテクスチャファイル
	private f sceneAssets; // シーン(画面移動時)毎のテクスチャ
	
	private v<String, ResourceAsset> globalCache; // グローバルの資源をテクスチャ領域名を付けて保持
	private v<String, ResourceAsset> sceneCache; // シーン(画面移動時)毎のテクスチャ
	
	private a<String> paths; // indexファイルで指定されたパスを全て取得する
	
	// Managerを利用しない場合のTextureAtlas格納HashMap
	private v<String, x> atlases;

	/**
	 * Counts every putAsset call on either side; nothing in this class resets it.
	 */
	static int loadCount;
	
	/**
	 * Makes initialize parse the index only once; unloadAll clears it and paths together, so a
	 * later initialize starts again from an empty list.
	 */
	private boolean initialized;
	
	private ResourceManager() {
		globalAssets = new f();
		sceneAssets = new f();
		
		globalCache = new v<String, ResourceAsset>();
		sceneCache = new v<String, ResourceAsset>();
		
		indexPath = "all_resources_path.xml";
		paths = new a<String>();
		
		atlases = new v<String, x>();
	}
	
	public static ResourceManager getInstance() {
		if(instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}
	
	/**
	 * XML要素のツリーからディレクトリパスをひたすら結合する
	 * @param el
	 * @param list
	 * @param parentName
	 * @param sBuffer
	 * @param startName
	 */
	private void collectPaths(av el, a<String> list, String parentName, StringBuffer sBuffer, String startName) {
		// An element with text adds one path, made of the parent prefix, this element's a() and
		// the text, with startName cut off the front. Example: with a() giving "res" for the root
		// and "image" for a child whose text is "bg.ttp", the child gets parentName "res/", builds
		// "res/image/bg.ttp" and stores "image/bg.ttp".
		String text = el.c();
		if(text != null) {
			sBuffer.setLength(0);
			sBuffer.append(parentName).append(el.a()).append("/").append(text);
			list.a(sBuffer.toString().substring(startName.length()));
		}
		if(el.b() > 0) {
			int size = el.b();
			for(int i = 0; i < size; i++) {
				sBuffer.setLength(0);
				sBuffer.append(parentName).append(el.a()).append("/");
				// The prefix is passed as a new String from toString, so the callee can reset the
				// shared buffer without changing the parentName this loop still uses.
				collectPaths(el.a(i), list, sBuffer.toString(), sBuffer, startName);
			}
		}
	}
	
	/**
	 * 指定した数だけ画像を取得していきます
	 * @param textureName
	 * @param size
	 * @return
	 */
	public static TextureHolder[] getHolders(String textureName, int size) {
		TextureHolder[] holders = new TextureHolder[size];
		
		// A single item keeps the name as given, while several get the index appended: "coin" with
		// size 3 looks up "coin0", "coin1" and "coin2". A missing key leaves a null slot.
		if(size == 1) {
			holders[0] = (TextureHolder) instance.getAsset(textureName);
		
		} else {
			for(int i = 0; i < size; i++) {
				holders[i] = (TextureHolder) instance.getAsset(textureName + i);
			}
		}
		
		return holders;
	}
	
	/**
	 * 指定した数だけ画像を取得していきます
	 * @param textureName
	 * @param size
	 * @return
	 */
	public static ae[] getRegions(String textureName, int size) {
		ae[] regions = new ae[size];
		for(int i = 0; i < size; i++) {
			// Here the index is always appended, so size 1 looks up "coin0"; a missing key throws
			// NullPointerException on getRegion.
			regions[i] = ((TextureHolder)instance.getAsset(textureName+i)).getRegion();
		}
		
		return regions;
	}

	/**
	 * 引数で渡されたパス群からファイルを読み込む
	 * @param fileNames
	 */
	private void registerFiles(a<String> fileNames, boolean global) {
		f am;
		if(global) {
			am = globalAssets;
		} else {
			am = this.sceneAssets;
		}
		
		int size = fileNames.b;
		for(int i = 0; i < size; i++) {
			String path = fileNames.a(i);
			
			// With useManager false, the atlas is loaded at once by AssetPaths.loadAtlas and kept
			// in atlases under its path.
			if(path.endsWith(".ttp")) {
				if(useManager) {
					am.b(path, x.class);
				} else {
					atlases.a(path, AssetPaths.loadAtlas(path));
				}
			} else if(path.endsWith(".ogg") || path.endsWith(".wav") || path.endsWith(".mp3")) {
				// Audio is told apart by folder, and files outside audio/music and audio/sound are
				// not registered.
				if(path.startsWith("audio/music")) {
					am.b(path, com.badlogic.gdx.b.a.class);
				} else if(path.startsWith("audio/sound")) {
					am.b(path, com.badlogic.gdx.b.b.class);
				}
				
			} else if(path.endsWith(".xml")) {
				// The key is the file name without folder or extension, so "xml/stage/enemy.xml"
				// gives "enemy". XML files are cached at once, without waiting for loading.
				String key = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
				ResourceManager.instance.putAsset(key, new XmlLoader(path), global);
			} 
		}
	}
	

	/**
	 * タイトル画面など、シーン毎にして登録する場合は、文字列の配列をセットします。
	 * @param fileNames
	 */
	public static void registerLocal(a<String>... fileNames) {
		int size = fileNames.length;
		if(size == 0) {
			return;
		}
		for(int i = 0; i < size; i++) {
			instance.registerFiles(fileNames[i], false);
		}
	}

	/**
	 * 全ファイルの登録をします
	 */
	public void initialize() {
		// Order matters here: the index is read, paths is filled, and only then are global files
		// registered, because registerGlobalFiles selects from paths.
		if(!initialized) {
			av rootTag = new XmlLoader(indexPath).getRoot();
			String startName = rootTag.a() + "/";
			
			collectPaths(rootTag, paths, "", new StringBuffer(), startName);
			
			registerGlobalFiles();
			initialized = true;
			
		}
	}
	
	public static av getXml(String key) {
		XmlLoader xml = (XmlLoader) getAsset(key);
		// A missing key makes getAsset return null, so getRoot throws NullPointerException, and a
		// non-XmlLoader entry throws ClassCastException.
		return xml.getRoot();
	}
	
	public void putAsset(String key, ResourceAsset value, boolean global) {
		if(global) {
			globalCache.a(key, value);
		} else {
			sceneCache.a(key, value);
		}
		
		loadCount++;
	}
	
	public static ResourceAsset getAsset(String key) {
		v<String, ResourceAsset> global = instance.globalCache;
		v<String, ResourceAsset> scene = instance.sceneCache;
		
		// The scene cache is checked first, so a scene entry hides a global entry with the same
		// key.
		if(scene.d(key)) {
			return scene.a(key);
		} else if(global.d(key)) {
			return global.a(key);
		}
		return null;
	}
	

	public static ae getRegion(String key) {
		TextureHolder holder = (TextureHolder) getAsset(key);
		return holder.getRegion();
	}

	/**
	 * アトラス画像からTextureHolderを作成して登録
	 */
	public void registerTextures(a<String> fileNames, boolean global) {
		String[] paths = fileNames.a(String.class);
		int size = paths.length;
		
		f am = null;
		if(global) {
			am = globalAssets;
		} else {
			am = this.sceneAssets;
		}
		
		for(int i = 0  ; i < size ; i++) {
			String path = paths[i];
			// Keeps the descriptor's folder with its slash, so "image/ui/title/title.xml" gives
			// "image/ui/title/", which then prefixes the root's url attribute.
			path = path.substring(0, path.lastIndexOf("/") + 1);
			
			av root = new XmlLoader(paths[i]).getRoot();
			
			String imagePath = path + root.a("url");
			int count = root.b();
			String[] keys = new String[count];
			for(int j = 0; j < count; j++) {
				keys[j] = root.a(j).c();
			}
			
			// A descriptor is skipped unless its image path passes the check on am, or on atlases
			// when useManager is false. registerFiles keyed atlases by their exact .ttp paths, so
			// imagePath must match them exactly.
			if(useManager) {
				if(!am.b(imagePath)) {
					continue;
				}
			} else {
				if(!atlases.d(imagePath)){
					continue;
				}
			}
			
			TextureGroup group = null;
			if(useManager) {
				group = new TextureGroup(am.a(imagePath, x.class));
			} else {
				group = new TextureGroup(atlases.a(imagePath));
			}
			group.loadRegions(keys);
			
			String[] regionNames = group.getNames();
			ae[] regions = group.getRegions();
			int length = regionNames.length;
			// Each region name becomes its own cache key, so region names share one key space with
			// the audio and XML keys.
			for(int j = 0; j < length; j++) {
				putAsset(regionNames[j], new TextureHolder(regions[j]), global);
			}
		}
	}

	public static com.badlogic.gdx.b.a getMusic(String fileName) {
		AudioHolder holder = (AudioHolder) getAsset(fileName);
		return holder.getMusic();
	}

	public static com.badlogic.gdx.b.b getSound(String fileName) {
		AudioHolder holder = (AudioHolder) getAsset(fileName);
		return holder.getSound();
	}

	/**
	 * パスの先頭から処理を分けながら読み込む
	 * @param fileNames
	 */
	public void registerAudio(a<String> fileNames, boolean global) {
		
		String[] paths = fileNames.a(String.class);
		int size = paths.length;
		
		f am = null;
		if(global) {
			am = globalAssets;
		} else {
			am = this.sceneAssets;
		}
		
		for(int i = 0; i < size; i++) {
			if(am.b(paths[i])) {
				String fileName = paths[i].substring(paths[i].lastIndexOf("/") + 1, paths[i].lastIndexOf("."));
				AudioHolder holder = null;
				if(paths[i].startsWith("audio/music")) {
					holder = new AudioHolder(am.a(paths[i], com.badlogic.gdx.b.a.class));
				} else {
					if(paths[i].startsWith("audio/sound")) {
						holder = new AudioHolder(am.a(paths[i], com.badlogic.gdx.b.b.class));
					}
				}
				putAsset(fileName, holder, global);
			}
		}
	}

	public f getGlobalAssets() {
		return globalAssets;
	}
	
	public f getSceneAssets() {
		return sceneAssets;
	}
	
	public static a<String> getPaths() {
		return instance.paths;
	}
	/**
	 * パス一覧とグローバル領域のアセットを破棄する。
	 */
	public void unloadAll() {
		// collectPaths only appends, so without this clear the next initialize would list every
		// path twice.
		paths.c();
		
		// Atlases loaded without the manager are disposed here; the asset manager disposes its own.
		for(x atlas : atlases.c()) {
			atlas.d();
		}
		atlases.a();
		// グローバル領域のアセットを破棄
		globalAssets.e();
		globalCache.a();
		initialized = false;
		System.gc();
	}

	public void unloadScene() {
		// atlases is cleared here too, so atlases loaded without the manager are dropped, even
		// those from global files.
		atlases.a();
		sceneAssets.e();
		// With the scene entries gone, getAsset falls back to global entries under the same keys.
		sceneCache.a();
	}

	/**
	 * ゲーム実行中に毎回必要になるファイル一覧。必要なパスのみ引き抜く
	 */
	public void registerGlobalFiles() {
		a<String> allPaths = getPaths();
		
		// Each group is picked from paths by folder prefix and extension and registered on the
		// global side.
		registerFiles(AssetPaths.collectPaths(allPaths, "image/global", ".ttp", null, null), true);
		
		a<String> imageGame = AssetPaths.collectPaths(allPaths, "image/ui/game", ".ttp", null, null);
		a<String> spriteEnemy = AssetPaths.collectPaths(allPaths, "image/sprite/enemy", ".ttp", null, null);
		a<String> effectGame = AssetPaths.collectPaths(allPaths, "image/effect/game", ".ttp", null, null);
		a<String> bg = AssetPaths.collectPaths(allPaths, "image/bg", ".ttp", null, null);
		registerFiles(imageGame, true);
		registerFiles(spriteEnemy, true);
		registerFiles(effectGame, true);
		registerFiles(bg, true);
		
		a<String> effectTitle = AssetPaths.collectPaths(allPaths, "image/effect/title", ".ttp", null, null);
		a<String> imageTitle = AssetPaths.collectPaths(allPaths, "image/ui/title", ".ttp", null, null);
		registerFiles(effectTitle, true);
		registerFiles(imageTitle, true);
		
		registerFiles(AssetPaths.collectPaths(allPaths, "xml", ".xml", null, null), true);
	}
}
