/*
 * Wraps one loaded audio object for ResourceManager's cache. The constructor used decides the
 * kind: the other field is never assigned, so its getter always returns null.
 */
package com.app.core.assets.holder;

import com.app.assets.ResourceAsset;

/**
 * One loaded music or sound, as ResourceManager.registerAudio stores it. Only one of the two is set.
 */
public class AudioHolder extends ResourceAsset {

	private com.badlogic.gdx.b.a music;
	private com.badlogic.gdx.b.b sound;

	public AudioHolder(com.badlogic.gdx.b.a music) {
		this.music = music;
	}

	public AudioHolder(com.badlogic.gdx.b.b sound) {
		this.sound = sound;
	}

	public com.badlogic.gdx.b.a getMusic() {
		return music;
	}

	public com.badlogic.gdx.b.b getSound() {
		return sound;
	}
}
