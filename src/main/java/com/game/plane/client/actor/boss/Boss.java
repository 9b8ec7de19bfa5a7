package com.game.plane.client.actor.boss;

import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import com.engine.core.game.enemy.EnemyFactory;
import com.engine.core.game.enemy.EnemyPlane;
import com.engine.core.game.level.Level;
import com.engine.core.util.Disposable;
import com.engine.lib.core.bullet.ItemManager;
import com.game.plane.client.actor.enemy.Enemy;
import com.game.plane.client.actor.enemy.bullet.EnemyBulletPool;
import com.game.plane.client.actor.player.PlayerPlane;
import com.game.plane.client.gamescreen.GameScreen;
import com.game.plane.client.item.AnimationManager;
import com.game.plane.client.item.BonusManager;
import com.game.plane.client.item.PropManager;

/**
 * A boss built from the level_boss row. State 1 enters from above, 2 fights (sways, fires its
 * parts and aimed shots), 3 is dead. Its position is the plane's origin (centre line x).
 */
public class Boss extends b_2 implements Disposable {
	/** Descent per update while entering. */
	static final float ENTER_SPEED = 4;
	/** Fighting line, as a share of the screen height. */
	static final float FIGHT_LINE = 0.75f;
	/** Sideways sway around the entry x, units. */
	static final float SWAY_RANGE = 100;
	/** Sway phase step per update, radians. */
	static final float SWAY_STEP = 0.02f;
	/** Updates between two volleys of aimed shots. */
	static final int FIRE_INTERVAL = 90;
	/** Speed of an aimed shot, units per update. */
	static final float SHOT_SPEED = 4;
	/** Angle between the three shots of a volley, radians. */
	static final float SHOT_SPREAD = 0.25f;

	private EnemyPlane plane;
	private Level level = new Level();
	private int hp;
	private int state;
	private float centreX;
	private float swayPhase;
	private int fireTimer;
	private af box = new af();

	public Boss() {
	}

	public void init(int index) {
		if (plane != null) {
			plane.dispose(false);
		}
		plane = EnemyFactory.getInstance().createPlane("enemy00", null, level, 5, plane);
		plane.getCollidables();
		hp = plane.getHp() * (index + 1);
		state = 1;
		swayPhase = 0;
		fireTimer = 0;
	}

	public int getState() {
		return state;
	}

	public boolean isDead() {
		return state == 3;
	}

	public void update() {
		if (state == 1) {
			c(k() - ENTER_SPEED);
			if (k() <= GameConfig.screenHeight * FIGHT_LINE) {
				c(GameConfig.screenHeight * FIGHT_LINE);
				centreX = j();
				state = 2;
			}
			return;
		}
		if (state != 2) {
			return;
		}
		swayPhase += SWAY_STEP;
		b(centreX + SWAY_RANGE * (float) Math.sin(swayPhase));
		plane.updateActions();
		PlayerPlane player = PlayerPlane.getInstance();
		af playerBox = player.getBounds();
		if (++fireTimer >= FIRE_INTERVAL) {
			fireTimer = 0;
			float dx = playerBox.a() + playerBox.c() / 2 - j();
			float dy = playerBox.b() + playerBox.d() / 2 - k();
			double angle = Math.atan2(dy, dx);
			for (int i = -1; i <= 1; i++) {
				double a = angle + i * SHOT_SPREAD;
				EnemyBulletPool.getInstance().fire(j(), k(), SHOT_SPEED * (float) Math.cos(a),
						SHOT_SPEED * (float) Math.sin(a));
			}
		}
		hp -= Enemy.collide(this, plane, box);
		if (hp <= 0) {
			die();
		}
	}

	/** Ignored while the boss enters. */
	public void damage(int damage) {
		if (state != 2) {
			return;
		}
		hp -= damage;
		if (hp <= 0) {
			die();
		}
	}

	private void die() {
		state = 3;
		float x = j();
		float y = k();
		PlayerPlane player = PlayerPlane.getInstance();
		AnimationManager.instance.spawn(x, y, 2);
		AnimationManager.instance.spawn(x, y, 3);
		SoundPlayer.instance.play(GameScreen.sndBigExplosion, 1.0f);
		GameScreen.instance.addScore(plane.getScale());
		for (int i = plane.getCoinValue(); i > 0; i--) {
			BonusManager.instance.spawnBonusAt(this, 2, player);
		}
		PropManager.instance.spawnProp(x, y, -1);
		ItemManager.getInstance().clearAll();
		EnemyBulletPool.getInstance().hideAll();
		a();
	}

	@Override
	public void a(u batch, float parentAlpha) {
		if (state != 3) {
			plane.draw(batch, j(), k());
		}
	}

	@Override
	public void dispose(boolean full) {
		if (plane != null) {
			plane.dispose(full);
		}
	}
}
