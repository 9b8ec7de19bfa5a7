package com.framework.core.game.sprite.animation;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.Array;
import com.engine.core.util.Disposable;

/**
 * Runs animation sprites in three layers, drawn in order. A sprite that finished is handed to
 * onFinished, which takes layer-0 sprites out itself; the other layers drop theirs here.
 */
public abstract class BaseAnimationManager extends b_2 implements Disposable {
	static final int LAYERS = 3;

	private Array<AnimationSprite>[] layers;

	@SuppressWarnings("unchecked")
	protected void init() {
		layers = new Array[LAYERS];
		for (int i = 0; i < LAYERS; i++) {
			layers[i] = new Array<AnimationSprite>();
		}
	}

	public Array<AnimationSprite> getLayer() {
		return layers[0];
	}

	protected void addToLayer(AnimationSprite sprite, int layer) {
		layers[layer].add(sprite);
		activate(sprite);
	}

	protected void activate(AnimationSprite sprite) {
		sprite.setActive(true);
		sprite.reset();
	}

	public abstract void onFinished(AnimationSprite sprite);

	@Override
	public void a(float delta) {
		super.a(delta);
		for (int l = 0; l < LAYERS; l++) {
			Array<AnimationSprite> layer = layers[l];
			for (int i = layer.size - 1; i >= 0; i--) {
				AnimationSprite sprite = layer.get(i);
				sprite.a(delta);
				if (sprite.isFinished()) {
					onFinished(sprite);
					if (l > 0) {
						layer.removeIndex(i);
					}
				}
			}
		}
	}

	@Override
	public void a(u batch, float parentAlpha) {
		for (int l = 0; l < LAYERS; l++) {
			Array<AnimationSprite> layer = layers[l];
			for (int i = 0; i < layer.size; i++) {
				layer.get(i).a(batch, parentAlpha);
			}
		}
	}

	/**
	 * Empties the layers; the subclass clears its own instance.
	 */
	@Override
	public void dispose(boolean full) {
		for (int l = 0; l < LAYERS; l++) {
			layers[l].clear();
		}
	}
}
