// Stand-in for the obfuscated libGDX type com.badlogic.gdx.graphics.g2d.a_2 (Animation).
package com.badlogic.gdx.graphics.g2d;

public class a_2 {
	private final float frameDuration;
	private final ae[] keyFrames;

	public a_2(float frameDuration, ae... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** getKeyFrame(stateTime, looping) */
	public ae a(float stateTime, boolean looping) {
		int frame = (int) (stateTime / frameDuration);
		frame = looping ? frame % keyFrames.length : Math.min(keyFrames.length - 1, frame);
		// A negative stateTime gives the first frame in this stub, while libGDX indexes the array
		// with the negative number and throws.
		return keyFrames[Math.max(frame, 0)];
	}
}
