/*
 * Single music player reached through getInstance. setTrack or play choose the current track, and
 * play, pause, resume and stop act on it. update, called each frame, restarts the track in mode 1.
 * The tracks list only collects what add gives it; nothing here plays from it.
 */
package com.app.engine.core.audio;

import com.badlogic.gdx.utils.a;
import com.engine.core.util.Disposable;
import com.game.plane.client.data.SaveData;

/**
 * Plays one music track at a time. enabled is the music option (SaveData.flags[0]); while it is
 * off nothing starts playing.
 */
public class MusicPlayer implements Disposable {

	public static MusicPlayer instance;

	/** music on; read from SaveData.flags[0] when the player is created */
	public static boolean enabled;

	private a<com.badlogic.gdx.b.a> tracks = new a<com.badlogic.gdx.b.a>();
	private com.badlogic.gdx.b.a current;
	/** 1: the current track starts again whenever it has ended */
	private int mode;
	private boolean paused;

	private MusicPlayer() {}

	public static MusicPlayer getInstance() {
		if (instance == null) {
			instance = new MusicPlayer();
			// The option is read only when the instance is first made; after that, only writes to
			// enabled change it.
			enabled = SaveData.flags[0] != 0;
		}
		return instance;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void add(com.badlogic.gdx.b.a music) {
		tracks.a(music);
	}

	/** Makes music the current track and plays it if music is on. */
	public void play(com.badlogic.gdx.b.a music) {
		setTrack(music);
		play();
	}

	/** Makes music the current track; the previous one stops. */
	public void setTrack(com.badlogic.gdx.b.a music) {
		// Setting the same track again does not stop it.
		if (current != null && current != music) {
			current.c();
		}
		current = music;
	}

	/** Plays the current track if music is on. */
	public void play() {
		paused = false;
		if (enabled && current != null) {
			current.a();
		}
	}

	public void stop() {
		if (current != null) {
			current.c();
		}
	}

	public void pause() {
		paused = true;
		if (current != null) {
			current.b();
		}
	}

	public void resume() {
		play();
	}

	/** Called every frame: in mode 1 an ended track starts again. */
	public void update() {
		// paused blocks this restart after pause(); play() and resume() clear it, and dispose
		// resets it.
		if (mode == 1 && enabled && !paused && current != null && !current.d()) {
			current.a();
		}
	}

	/** Stops and forgets every track; full also drops the instance. */
	@Override
	public void dispose(boolean full) {
		stop();
		current = null;
		paused = false;
		tracks.c();
		if (full) {
			// The next getInstance builds a new player and reads SaveData.flags[0] again; with
			// full false the old enabled value stays.
			instance = null;
		}
	}
}
