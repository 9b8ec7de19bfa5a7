package com.engine.lib.core.display;

import com.app.assets.ResourceManager;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.u;
import com.engine.core.util.Disposable;

/**
 * Draws a number with the digit regions prefix0..prefix9. While rolling, the shown value steps
 * toward the number set, by step each frame.
 */
public class DigitLabel extends b_2 implements Disposable {

	private ae[] digitRegions;
	private int maxDigits;
	private int number;
	private int shown;
	private boolean rolling;
	private int step;
	/** 1: right edge at x, 0: centred on x, 2: left edge at x */
	private int alignment = 2;
	private int spacing;
	private boolean touchable = true;

	public DigitLabel(String prefix, int maxDigits) {
		this.digitRegions = ResourceManager.getRegions(prefix, 10);
		this.maxDigits = maxDigits;
		e(digitRegions[0].r(), digitRegions[0].s());
	}

	public void setNumber(int number) {
		this.number = number;
		if (!rolling) {
			shown = number;
		}
	}

	public void setRolling(boolean on, int step) {
		this.rolling = on;
		this.step = step;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/** extra pixels between digits (negative ones overlap) */
	public void setSpacing(int px) {
		this.spacing = px;
	}

	/** the number set, whatever is shown yet */
	public int getScore() {
		return number;
	}

	public void c(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (rolling && shown != number) {
			if (shown < number) {
				shown = Math.min(number, shown + step);
			} else {
				shown = Math.max(number, shown - step);
			}
		}
	}

	@Override
	public void a(u batch, float parentAlpha) {
		if (digitRegions == null) {
			return;
		}
		char[] digits = String.valueOf(shown).toCharArray();
		if (digits.length > maxDigits) {
			// more digits than the label holds: show the largest value it can
			digits = new char[maxDigits];
			java.util.Arrays.fill(digits, '9');
		}
		float width = 0;
		for (int i = 0; i < digits.length; i++) {
			width += digitRegions[digits[i] - '0'].r() + (i > 0 ? spacing : 0);
		}
		float px = j();
		if (alignment == 1) {
			px -= width;
		} else if (alignment == 0) {
			px -= width / 2;
		}
		for (int i = 0; i < digits.length; i++) {
			ae region = digitRegions[digits[i] - '0'];
			batch.a(region, px, k());
			px += region.r() + spacing;
		}
	}

	@Override
	public void dispose(boolean full) {
		a();
		digitRegions = null;
	}
}
