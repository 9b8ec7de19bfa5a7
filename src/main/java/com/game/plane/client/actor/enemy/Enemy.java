package com.game.plane.client.actor.enemy;

import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.Array;
import com.engine.core.game.enemy.EnemyFactory;
import com.engine.core.game.enemy.EnemyPlane;
import com.engine.core.game.entity.Collidable;
import com.engine.core.game.entity.Entity;
import com.engine.core.game.level.Level;
import com.engine.core.util.Disposable;
import com.engine.lib.core.bullet.BulletManager;
import com.engine.lib.core.bullet.ItemManager;
import com.game.plane.client.actor.player.PlayerPlane;
import com.game.plane.client.gamescreen.GameScreen;
import com.game.plane.client.item.AnimationManager;
import com.game.plane.client.item.BonusManager;
import com.game.plane.client.item.PropManager;

/**
 * One enemy of a wave, in one of three lanes. Its position is the plane's origin (centre line
 * x); it flies down, fires through its plane's actions, and dies or leaves at the bottom.
 */
public class Enemy extends b_2 implements Disposable {
	/** Descent per update. */
	static final float SPEED = 1.5f;
	/** Damage of ramming the player. */
	static final int CONTACT_DAMAGE = 20;
	/** Energy the player gains per kill. */
	static final int KILL_ENERGY = 10;

	private EnemyPlane plane;
	private Level level = new Level();
	private int hp;
	private boolean active;
	private af box = new af();

	public Enemy() {
	}

	/**
	 * type indexes EnemyFactory.LEVEL_NAMES; the plane is rebuilt in place.
	 */
	public void init(String planeFile, int type) {
		if (plane != null) {
			plane.dispose(false);
		}
		plane = EnemyFactory.getInstance().createPlane(planeFile, null, level, type, plane);
		plane.getCollidables();
	}

	public void setSlot(int slot) {
		b(GameConfig.screenWidth * (slot + 1) / 4f);
	}

	public void start() {
		c(GameConfig.screenHeight + plane.getHeight());
		hp = plane.getHp();
		active = true;
		a(true);
	}

	public boolean isActive() {
		return active;
	}

	public void update() {
		if (!active) {
			return;
		}
		c(k() - SPEED);
		plane.updateActions();
		hp -= collide(this, plane, box);
		if (hp <= 0) {
			die();
		} else if (k() + plane.getHeight() < 0) {
			active = false;
			a(false);
		}
	}

	/**
	 * The hits between plane, flown by owner, and the player: the player's shots on its hit boxes
	 * give the damage returned; its own shots and ramming hurt the player. box is scratch space.
	 */
	public static int collide(b_2 owner, EnemyPlane plane, af box) {
		PlayerPlane player = PlayerPlane.getInstance();
		af playerBox = player.getBounds();
		Array<af> boxes = plane.getHitBoxes();
		int damage = 0;
		boolean rammed = false;
		for (int i = 0; i < boxes.size; i++) {
			af b = boxes.get(i);
			box.a(owner.j() + b.a(), owner.k() + b.b(), b.c(), b.d());
			damage += BulletManager.getInstance().hit(box);
			rammed |= Entity.overlaps(box, playerBox);
		}
		Array<Collidable> shots = plane.getCollidables();
		for (int i = 0; i < shots.size; i++) {
			if (Entity.overlaps(shots.get(i).getBounds(), playerBox)) {
				Entity shot = (Entity) shots.get(i);
				player.hurt(shot.getDamage());
				ItemManager.getInstance().recycle(shot);
			}
		}
		if (rammed) {
			player.hurt(CONTACT_DAMAGE);
		}
		return damage;
	}

	public void damage(int damage) {
		if (!active) {
			return;
		}
		hp -= damage;
		if (hp <= 0) {
			die();
		}
	}

	private void die() {
		active = false;
		a(false);
		float x = j();
		float y = k();
		PlayerPlane player = PlayerPlane.getInstance();
		AnimationManager.instance.spawn(x, y, 0);
		SoundPlayer.instance.play(GameScreen.smallExplosionSounds[z.a(0, 4)], 1.0f);
		GameScreen.instance.addScore(plane.getScale());
		if (plane.shouldDropCoins()) {
			for (int i = plane.getCoinValue(); i > 0; i--) {
				BonusManager.instance.spawnBonus(x, y, 0, player);
			}
		}
		if (plane.shouldDropHpReply()) {
			for (int i = plane.getHpReplyAmount(); i > 0; i--) {
				BonusManager.instance.spawnBonus(x, y, 1, player);
			}
		}
		int up = plane.rollUpgrade();
		if (up != -1) {
			PropManager.instance.spawnProp(x, y, up);
		}
		player.addEnergy(KILL_ENERGY);
	}

	@Override
	public void a(u batch, float parentAlpha) {
		if (active) {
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
