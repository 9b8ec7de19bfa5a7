// Stand-in for the obfuscated libGDX type com.badlogic.gdx.e.a.b.a (Image).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;

public class a extends b_2 {
	private final ae region;

	/** sized to the region at once */
	public a(ae region) {
		this.region = region;
		if (region != null) e(region.r(), region.s());
	}

	/** draw */
	@Override
	public void a(u batch, float parentAlpha) {
		gdxDrawRegion(batch, region, parentAlpha);
	}
}
