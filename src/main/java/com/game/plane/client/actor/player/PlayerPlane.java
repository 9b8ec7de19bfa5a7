/*
 * Runs the one player plane each update: it moves by the drag delta, steps a two-frame animation,
 * fires main shots and assistant missiles on timers, counts the shield down, keeps the
 * invisibility effect in step with InvisibleManager and applies any prop it touches. hurt ends in
 * death at hp 0 until revive. usePower spends a full energy bar on the enemies and the boss. init
 * has to run before update, which reads the stage and frames that init sets.
 */
package com.game.plane.client.actor.player;

import com.app.assets.ResourceManager;
import com.app.engine.core.audio.SoundPlayer;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.math.af;
import com.engine.core.game.entity.Entity;
import com.engine.lib.core.bullet.BulletManager;
import com.engine.lib.core.bullet.ItemManager;
import com.framework.core.game.prop.Prop;
import com.framework.core.game.sprite.animation.AnimationSprite;
import com.game.plane.client.actor.boss.Boss;
import com.game.plane.client.actor.boss.BossSpawner;
import com.game.plane.client.actor.enemy.Enemy;
import com.game.plane.client.actor.enemy.EnemyGroup;
import com.game.plane.client.gamescreen.GameScreen;
import com.game.plane.client.item.AnimationManager;
import com.game.plane.client.item.PropManager;
import com.game.plane.client.item.player.InvisibleManager;

/**
 * The player's plane: follows a drag, fires upwards on its own, picks up props, takes hits, and
 * fires the power when its energy is full. Its effect sprites are hidden children.
 */
public class PlayerPlane extends Entity implements com.badlogic.gdx.d.a.GestureListener {
	static final int MAX_HP = 100;
	static final int MAX_ENERGY = 100;
	/** Updates between two main shots. */
	static final int FIRE_INTERVAL = 8;
	/** Updates between two assistant missiles. */
	static final int MISSILE_INTERVAL = 30;
	/** Distance of an assistant missile from the plane's centre line. */
	static final float MISSILE_OFFSET = 20;
	/** Damage of one assistant missile per assistant level. */
	static final int MISSILE_DAMAGE = 2;
	static final int MAX_STREAMS = 3;
	static final int MAX_WEAPON_LEVEL = 2;
	static final int MAX_ASSISTANT = 2;
	/** Shield time, updates. */
	static final int SHIELD_UPDATES = 300;
	/** Invisibility after a hit, updates. */
	static final int HIT_INVISIBLE = 30;
	/** Invisibility after a revive, updates. */
	static final int REVIVE_INVISIBLE = 120;
	/** Share of max hp an hp prop gives, percent. */
	static final int HP_PROP_PERCENT = 20;
	/** Share of max energy an energy prop gives, percent. */
	static final int ENERGY_PROP_PERCENT = 50;
	/** Damage the power does to every enemy and the boss. */
	static final int POWER_DAMAGE = 50;
	/** Updates per frame of the plane's two-frame animation. */
	static final int FRAME_UPDATES = 6;
	/** Share of the plane's size that can be hit. */
	static final float HIT_SCALE = 0.5f;

	private static PlayerPlane instance;

	public boolean dragging;
	public int lastHp;
	public float lastEnergy;

	private com.badlogic.gdx.e.a.j stage;
	private int playerIndex;
	private ae[] frames;
	private int hp;
	private float energy;
	private boolean dead;
	private int streams, weaponLevel, assistant;
	/**
	 * These are counters in updates: ticks drives the animation, fireTimer and missileTimer space
	 * the shots, shotCount halves the shot sound, and shieldTimer counts the shield down to 0.
	 */
	private int ticks, fireTimer, shotCount, missileTimer, shieldTimer;
	private float startX, startY;
	private AnimationSprite primaryEffect, secondaryEffect, tertiaryEffect, quaternaryEffect;
	/**
	 * Reused by every getBounds call, so a caller holding the result sees it change on the next
	 * call.
	 */
	private af hitBox = new af();

	private PlayerPlane() {
	}

	public static PlayerPlane getInstance() {
		if (instance == null) {
			instance = new PlayerPlane();
		}
		return instance;
	}

	/**
	 * playerIndex is the chosen plane, 0..4.
	 */
	public void init(com.badlogic.gdx.e.a.j stage, int playerIndex) {
		this.stage = stage;
		this.playerIndex = playerIndex;
		frames = ResourceManager.getRegions("player", 2);
		region = frames[0];
		e(region.r(), region.s());
		hp = MAX_HP;
		energy = 0;
		dead = false;
		streams = 1;
		weaponLevel = 0;
		assistant = 0;
		ticks = fireTimer = shotCount = missileTimer = shieldTimer = 0;
		a(true);
		// A new InvisibleManager on each init drops any invisibility left from the previous game.
		InvisibleManager.instance = new InvisibleManager();
	}

	/** x is the centre, y the bottom; kept for revives. */
	public void setStartPosition(float x, float y) {
		startX = x;
		startY = y;
		c(x - l() / 2, y);
	}

	public void setPrimaryEffect(AnimationSprite effect) {
		primaryEffect = attach(effect);
	}

	public AnimationSprite getPrimaryEffect() {
		return primaryEffect;
	}

	public void setSecondaryEffect(AnimationSprite effect) {
		secondaryEffect = attach(effect);
	}

	public AnimationSprite getSecondaryEffect() {
		return secondaryEffect;
	}

	public void setTertiaryEffect(AnimationSprite effect) {
		tertiaryEffect = attach(effect);
	}

	public AnimationSprite getTertiaryEffect() {
		return tertiaryEffect;
	}

	public void setQuaternaryEffect(AnimationSprite effect) {
		quaternaryEffect = attach(effect);
	}

	public AnimationSprite getQuaternaryEffect() {
		return quaternaryEffect;
	}

	private AnimationSprite attach(AnimationSprite effect) {
		effect.setPosition(l() / 2, m() / 2);
		b(effect);
		return effect;
	}

	private void showEffect(AnimationSprite effect) {
		if (effect != null) {
			effect.a(true);
			effect.setActive(true);
			effect.reset();
		}
	}

	private void hideEffect(AnimationSprite effect) {
		if (effect != null) {
			effect.a(false);
			effect.setActive(false);
		}
	}

	public void update() {
		if (dead) {
			return;
		}
		GameScreen screen = GameScreen.instance;
		if (dragging) {
			// scale is GameConfig.screenWidth over com.badlogic.gdx.g.b.c(); with 480 and 960 it
			// is 0.5, so a 40 pixel drag moves the plane 20 units.
			float scale = GameConfig.screenWidth / (float) com.badlogic.gdx.g.b.c();
			float x = j() + (screen.touchX - screen.prevTouchX) * scale;
			// Touch y grows downwards, so the delta is taken as previous minus current, which
			// moves the plane up when the finger moves up.
			float y = k() + (screen.prevTouchY - screen.touchY) * scale;
			// The previous touch is advanced every update, so each update moves the plane only by
			// the drag since the last update.
			screen.prevTouchX = screen.touchX;
			screen.prevTouchY = screen.touchY;
			// Keeps x between 0 and stage.g() - l() and y between 0 and stage.h() - m().
			c(Math.max(0, Math.min(x, stage.g() - l())), Math.max(0, Math.min(y, stage.h() - m())));
		}
		// ++ticks / FRAME_UPDATES changes every 6 updates and % frames.length alternates the two
		// frames: ticks 1 to 5 show frame 0, ticks 6 to 11 frame 1, and ticks 12 to 17 frame 0
		// again.
		region = frames[(++ticks / FRAME_UPDATES) % frames.length];
		float centreX = j() + l() / 2;
		if (++fireTimer >= FIRE_INTERVAL) {
			fireTimer = 0;
			BulletManager.getInstance().fire(centreX, k() + m(), streams, weaponLevel);
			// shotCount++ % 2 == 0 holds on shots 0, 2, 4 and so on, so the shot sound plays for
			// every other shot.
			if (shotCount++ % 2 == 0) {
				SoundPlayer.instance.play(GameScreen.sndShoot, 1.0f);
			}
		}
		if (assistant > 0 && ++missileTimer >= MISSILE_INTERVAL) {
			missileTimer = 0;
			// Level 1 fires one missile left of the centre line, and level 2 adds one on the
			// right. Each does MISSILE_DAMAGE * assistant: 2 at level 1, 4 each at level 2.
			BulletManager.getInstance().fireMissile(centreX - MISSILE_OFFSET, k() + m() / 2,
					MISSILE_DAMAGE * assistant);
			if (assistant > 1) {
				BulletManager.getInstance().fireMissile(centreX + MISSILE_OFFSET, k() + m() / 2,
						MISSILE_DAMAGE * assistant);
			}
			SoundPlayer.instance.play(GameScreen.sndMissile, 1.0f);
		}
		// The > 0 test keeps the timer at 0 when no shield is up. Counting down to 0 hides the
		// shield effect and plays its sound once, 300 updates after startShield.
		if (shieldTimer > 0 && --shieldTimer == 0) {
			hideEffect(primaryEffect);
			SoundPlayer.instance.play(GameScreen.sndShieldDisable, 1.0f);
		}
		InvisibleManager.instance.update();
		// The effect changes only when its state differs from the invisibility, because showEffect
		// resets the animation and would otherwise restart it on every update.
		if (tertiaryEffect != null && tertiaryEffect.i() != InvisibleManager.instance.isActive()) {
			if (InvisibleManager.instance.isActive()) {
				showEffect(tertiaryEffect);
			} else {
				hideEffect(tertiaryEffect);
			}
		}
		// The power and revive effects are one-shot: each is hidden once its animation finishes.
		if (secondaryEffect != null && secondaryEffect.i() && secondaryEffect.isFinished()) {
			hideEffect(secondaryEffect);
		}
		if (quaternaryEffect != null && quaternaryEffect.i() && quaternaryEffect.isFinished()) {
			hideEffect(quaternaryEffect);
		}
		// A touched prop is applied first and its score added after; an unknown type only adds the
		// score.
		Prop prop = PropManager.instance.collect(getBounds());
		if (prop != null) {
			applyProp(prop.getType());
			screen.addScore(prop.getScore());
		}
	}

	private void applyProp(int type) {
		switch (type) {
		case 0:
			addHp(MAX_HP * HP_PROP_PERCENT / 100);
			SoundPlayer.instance.play(GameScreen.sndHp, 1.0f);
			break;
		case 1:
			// The divisor 100f keeps the share a float: 50% of 100 gives 50, so two energy props
			// fill the bar.
			addEnergy(MAX_ENERGY * ENERGY_PROP_PERCENT / 100f);
			SoundPlayer.instance.play(GameScreen.sndPower, 1.0f);
			break;
		case 2:
			streams = Math.min(streams + 1, MAX_STREAMS);
			SoundPlayer.instance.play(GameScreen.sndProps, 1.0f);
			break;
		case 3:
			weaponLevel = Math.min(weaponLevel + 1, MAX_WEAPON_LEVEL);
			SoundPlayer.instance.play(GameScreen.sndProps, 1.0f);
			break;
		case 4:
			assistant = Math.min(assistant + 1, MAX_ASSISTANT);
			SoundPlayer.instance.play(GameScreen.sndAssistantBlue, 1.0f);
			break;
		case 5:
			startShield();
			break;
		}
	}

	/**
	 * Fires the power when the energy bar is full: every enemy and the boss take damage and the
	 * enemy shots vanish.
	 */
	public boolean usePower() {
		// The exact comparison works because addEnergy caps energy at MAX_ENERGY with Math.min, so
		// a full bar holds exactly 100.
		if (dead || energy != MAX_ENERGY) {
			return false;
		}
		energy = 0;
		showEffect(secondaryEffect);
		if (playerIndex == 0) {
			SoundPlayer.instance.play(GameScreen.sndWhitePower, 1.0f);
		} else if (playerIndex == 1) {
			SoundPlayer.instance.play(GameScreen.sndGreenPower, 1.0f);
		} else {
			SoundPlayer.instance.play(GameScreen.sndOtherPower, 1.0f);
		}
		EnemyGroup group = EnemyGroup.getInstance();
		for (int i = 0; i < group.getCount(); i++) {
			Enemy enemy = group.getEnemy(i);
			if (enemy.isActive()) {
				enemy.damage(POWER_DAMAGE);
			}
		}
		Boss boss = BossSpawner.getInstance().getBoss();
		if (boss != null) {
			boss.damage(POWER_DAMAGE);
		}
		ItemManager.getInstance().clearAll();
		return true;
	}

	public boolean isDead() {
		return dead;
	}

	public void revive() {
		hp = MAX_HP;
		dead = false;
		a(true);
		setStartPosition(startX, startY);
		InvisibleManager.instance.addInvisibility(REVIVE_INVISIBLE);
		// -1 lies outside 0 to MAX_ENERGY, so lastEnergy differs from any energy the plane can
		// hold.
		lastEnergy = -1;
		showEffect(quaternaryEffect);
	}

	public void hurt(int damage) {
		// No damage lands while dead, shielded or invisible. Every hit that lands grants 30
		// updates of invisibility, so hits cannot repeat on consecutive updates.
		if (dead || hasShield() || InvisibleManager.instance.isActive()) {
			return;
		}
		// hp is floored at 0, so a 30 damage hit at 20 hp leaves 0 and kills the plane.
		hp = Math.max(0, hp - damage);
		GameScreen.instance.showInjure();
		GameScreen.instance.startShake();
		SoundPlayer.instance.play(GameScreen.sndInjure, 1.0f);
		InvisibleManager.instance.addInvisibility(HIT_INVISIBLE);
		if (hp == 0) {
			dead = true;
			a(false);
			AnimationManager.instance.spawn(j() + l() / 2, k() + m() / 2, 2);
			SoundPlayer.instance.play(GameScreen.sndBigExplosion, 1.0f);
		}
	}

	public void addHp(int amount) {
		hp = Math.min(MAX_HP, hp + amount);
	}

	public void addEnergy(float amount) {
		energy = Math.min(MAX_ENERGY, energy + amount);
	}

	public int getHp() {
		return hp;
	}

	public int getMaxHp() {
		return MAX_HP;
	}

	public float getEnergy() {
		return energy;
	}

	public int getMaxEnergy() {
		return MAX_ENERGY;
	}

	public boolean hasShield() {
		return shieldTimer > 0;
	}

	public void startShield() {
		shieldTimer = SHIELD_UPDATES;
		showEffect(primaryEffect);
		SoundPlayer.instance.play(GameScreen.sndShield, 1.0f);
	}

	/** A small box around the plane's centre. */
	@Override
	public af getBounds() {
		// HIT_SCALE 0.5 halves each side and the inset centres the box. With l() 100 and m() 80
		// the box is 50 by 40, placed 25 and 20 in from j() and k().
		float w = l() * HIT_SCALE;
		float h = m() * HIT_SCALE;
		hitBox.a(j() + (l() - w) / 2, k() + (m() - h) / 2, w, h);
		return hitBox;
	}

	/**
	 * A press of pointer 0 starts a drag from x, y (screen pixels, y down).
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Only pointer 0 starts a drag. The current and previous touch are both set to the press
		// point, so the drag delta starts at zero.
		if (pointer == 0) {
			dragging = true;
			GameScreen.instance.touchX = GameScreen.instance.prevTouchX = (int) x;
			GameScreen.instance.touchY = GameScreen.instance.prevTouchY = (int) y;
		}
		return false;
	}

	@Override
	public void dispose(boolean full) {
		super.dispose(full);
		if (full) {
			instance = null;
			InvisibleManager.instance = null;
		}
	}
}
