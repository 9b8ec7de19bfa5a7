/*
 * Singleton that loads prop templates from the "prop" XML asset and spawns them through the base
 * manager. Each template gets its type, probability, frames, score and a limit of -1. spawnProp
 * with a given index always spawns that prop. With -1 it picks a template and spawns it only if
 * that template passes its probability check.
 */
package com.game.plane.client.item;

import com.framework.core.game.prop.BasePropManager;
import com.framework.core.game.prop.Prop;
import com.app.assets.ResourceManager;
import com.framework.core.resource.loader.XmlLoader;
import com.app.engine.util.AssetPaths;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.av;

public class PropManager extends BasePropManager
{
	public static PropManager instance;
	
	private Prop[] props;
	private int propCount;
	
	/**
	 * The capacities matter only on the call that creates the instance; later calls ignore them.
	 */
	public static PropManager getInstance(int instCapacity, int layerCapacity)
	{
		if (instance == null)
		{
			instance = new PropManager(instCapacity, layerCapacity);
		}
		return instance;
	}
	
	private PropManager(int instCapacity, int layerCapacity)
	{
		super(instCapacity, layerCapacity);
		init();
	}

	public boolean spawnProp(float x, float y, int propIndex)
    {
		boolean spawn = true;
		
		// A random prop only spawns if it passes its probability roll
		if (propIndex == -1) {
			propIndex = z.a(0, propCount-1);
		} else
		if (propIndex != -1)
		{
			// Any index other than -1 spawns without a probability check and returns true.
			super.spawn(props[propIndex], x, y);
			return spawn;
		}
		
		Prop prop = props[propIndex];
		// The prop spawns when its probability is at least the drawn value; otherwise nothing
		// spawns and false is returned.
		if (prop.getProbability() >= z.a(1, 100)) 
		{
			super.spawn(prop, x, y);
		}
		else
		{
			spawn = false;
		}
        
        return spawn;
    }

	@Override
    public void dispose(boolean immediately)
    {
		super.dispose(immediately);
    	AssetPaths.disposeAll(props);
		props = null;
		// Cleared last, so the next getInstance creates a fresh manager with the capacities it is
		// given.
		instance = null;
    }
	
	@Override
    protected void init()
    {
		super.init();
		av root = ((XmlLoader)ResourceManager.instance.getAsset("prop")).getRoot();
		// propCount is the number of child elements, and each child's position is its prop index.
		propCount = root.b();
		props = new Prop[propCount];
    	for (int i=0; i<propCount; ++i) 
    	{
    		av propNode = root.a(i);
			props[i] = new Prop(propNode.g("type"), 
				propNode.h("prob"));
			props[i].setFrames(ResourceManager.getRegions(
					propNode.a("url"), 
					propNode.g("fragments")), 
					0);
			props[i].setLimit(-1);
			props[i].setScore(propNode.g("score"));
    	}
    }
}
