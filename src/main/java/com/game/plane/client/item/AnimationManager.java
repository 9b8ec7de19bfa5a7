/*
 * Singleton that loads every animation template from the "animation" XML asset and spawns playing
 * copies of them into the sprite layer. init reads each element's frame timing, frames, looping
 * flag and collision rectangles into animations, indexed by element order. It then fills two pools
 * with ready copies of templates 1 and 0. spawn takes those two from their pools when it can and
 * makes fresh copies for other indices. onFinished removes a finished sprite from the layer and
 * returns types 1 and 0 to their pools, so each pool grows to match peak demand.
 */
package com.game.plane.client.item;

import com.framework.core.game.sprite.animation.AnimationSprite;
import com.framework.core.game.sprite.animation.BaseAnimationManager;
import com.app.assets.ResourceManager;
import com.framework.core.resource.loader.XmlLoader;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.av;

public class AnimationManager extends BaseAnimationManager
{
	/**
	 * Cleared in dispose, so the next getInstance builds a new manager and reloads the assets.
	 */
	public static AnimationManager instance;
	
	private AnimationSprite[] animations;
	private Array<AnimationSprite> firstPool;
	private Array<AnimationSprite> secondPool;
    private int count;
	
	public static AnimationManager getInstance()
	{
		// Created lazily; the first call runs init, which loads all animation assets.
		if (instance == null)
		{
			instance = new AnimationManager();
		}
		return instance;
	}
	
	private AnimationManager()
	{
		init();
	}
	
	public AnimationSprite getAnimation(int index)
	{
		return animations[index];
	}
	
	public void spawn(float x, float y, int vfx)
    {
        // Indices at or above the number of loaded templates are silently ignored.
        if (vfx < count) 
        {
        	AnimationSprite instance;
        	if (vfx == 1)
        	{
        		// An empty pool gets a new sprite, which onFinished then adds to the pool.
        		instance = firstPool.size > 0 ? firstPool.a() : new AnimationSprite(animations[vfx]);
        		instance.setId(vfx);
        		// Reused sprites are reset so they do not carry state over from their previous
        		// run; fresh copies in the last branch get no reset.
        		instance.reset();
        	} else
    		if (vfx == 0) 
        	{
        		instance = secondPool.size > 0 ? secondPool.a() : new AnimationSprite(animations[vfx]);
        		instance.setId(vfx);
        		instance.reset();
        	} else
        	{
        		instance = new AnimationSprite(animations[vfx]);
        		instance.setId(vfx);
        	}
        	
        	instance.setPosition(x, y);
        	getLayer().add(instance);
        	// Added to the layer and activated, so the base manager can later report it to
        	// onFinished.
        	activate(instance);
        }
    }

	public void spawnAt(float x, float y, int vfx, int layer)
    {
        if (vfx < count) 
        {
        	// Always a fresh copy placed on the given layer; sprites made here never come from the
        	// pools.
        	AnimationSprite instance = new AnimationSprite(animations[vfx]);
        	instance.setPosition(x, y);
        	super.addToLayer(instance, layer);
        }
    }
	
	@Override
	public void onFinished(AnimationSprite input)
    {
		// Taken off the layer before pooling, so pooled sprites are off screen while they wait.
		getLayer().remove(input, false);
		input.setActive(false);
		// Sprites of any other id are simply dropped after removal.
		int type = input.getId();
		// Pooled animations go back to their pool for reuse
    	if (type == 1)
    	{
    		firstPool.add(input);
    	} else
		if (type == 0) 
    	{
    		secondPool.add(input);
    	} 
    }

	@Override
    public void dispose(boolean immediately)
    {
		super.dispose(immediately);
    	AssetPaths.disposeAll(animations);
    	animations = null;
    	AssetPaths.disposeAll(firstPool);
    	firstPool = null;
    	AssetPaths.disposeAll(secondPool);
    	secondPool = null;
    	// The static instance is cleared last, so getInstance builds a new manager next time.
    	instance = null;
    }
	
	@Override
    protected void init()
    {
		super.init();
		av root = ((XmlLoader)ResourceManager.instance.getAsset("animation")).getRoot();
    	// count is the number of child elements, and each child's position becomes its animation
    	// index.
    	count = root.b();
    	animations = new AnimationSprite[count];
    	
    	for (int i=0; i<count; ++i) 
    	{
    		av element = root.a(i);
    		// The frame duration is the reciprocal of perMinTimes, so a value of 10 gives 0.1.
    		animations[i] = new AnimationSprite(1.f/(float)element.g("perMinTimes"), 
    				ResourceManager.getRegions(element.a("url"), element.g("fragments")));
    		// Any nonzero loop value turns looping on.
    		animations[i].setLooping((element.g("loop") != 0)?true:false);
    		// Every template gets mode 5 except index 3, which is switched to mode 2 just below.
    		animations[i].setMode(5);
    		animations[i].setId(i);
    		if (i == 3) {
    			animations[i].setMode(2);
			}
    		
    		// Each collideRegion entry becomes one collision rectangle; an element with none gets
    		// an empty array.
    		Array<av> rects = element.e("collideRegion");
    		int size = rects.size;
    		af[] innerCrashRegions = new af[size];
    		for (int m=0; m<size; ++m) 
    		{
    			av rect = rects.a(m);
        		innerCrashRegions[m] = AssetPaths.parseRegion(rect);
    		}
    		animations[i].setCollideRegions(innerCrashRegions);
    	}
    	
    	// Preallocated instances of the two most frequent animations
    	{
    		// 100 copies of template 1 and 30 of template 0 are built up front, so spawn allocates
    		// only once a pool runs dry; this requires the XML to define at least two animations.
    		firstPool = new Array<AnimationSprite>(100); 
    		for(int i=99; i>=0; --i) {
    			firstPool.add(new AnimationSprite(animations[1]));
    		}
    		secondPool = new Array<AnimationSprite>(30); 
			for(int i=29; i>=0; --i) {
				secondPool.add(new AnimationSprite(animations[0]));
			}
    	}
    }
}
