/*
 * Single sound player reached through getInstance. Playing goes through the static play and the
 * static enabled flag, so it needs no instance. The sounds list only collects what add gives it.
 */
package com.app.engine.core.audio;

import com.badlogic.gdx.utils.a;
import com.engine.core.util.Disposable;
import com.game.plane.client.data.SaveData;

/**
 * Plays short sounds. enabled is the sound option (SaveData.flags[1]). play is static, so it works
 * through the class and through instance alike.
 */
public class SoundPlayer implements Disposable {

	public static SoundPlayer instance;

	/** sound on; read from SaveData.flags[1] when the player is created */
	public static boolean enabled;

	private a<com.badlogic.gdx.b.b> sounds = new a<com.badlogic.gdx.b.b>();

	private SoundPlayer() {}

	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
			// Read only on first creation; dispose(true) clears instance, so the next getInstance
			// reads SaveData.flags[1] again.
			enabled = SaveData.flags[1] != 0;
		}
		return instance;
	}

	public void add(com.badlogic.gdx.b.b sound) {
		sounds.a(sound);
	}

	/** Plays sound at volume; nothing happens while sound is off or when sound is null. */
	public static void play(com.badlogic.gdx.b.b sound, float volume) {
		if (enabled && sound != null) {
			sound.a(volume);
		}
	}

	/** Forgets every sound; full also drops the instance. */
	@Override
	public void dispose(boolean full) {
		sounds.c();
		if (full) {
			instance = null;
		}
	}
}
