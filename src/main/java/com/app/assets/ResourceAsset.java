/*
 * Empty abstract base with no state; subclasses add the value they carry.
 */
package com.app.assets;

/**
 * Base of every value kept in ResourceManager's caches: TextureGroup, TextureHolder, AudioHolder
 * and XmlLoader.
 */
public abstract class ResourceAsset {

	public ResourceAsset() {}
}
