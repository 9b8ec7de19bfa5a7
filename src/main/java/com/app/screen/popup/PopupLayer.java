package com.app.screen.popup;

import com.app.core.scene.BaseScreen;
import com.app.engine.core.config.GameConfig;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.math.af;

/**
 * <u>ポップアップが描画されるステージを持つクラス</u>
 */
public abstract class PopupLayer implements Popup {
	
	/** ポップアップが次の状態に遷移する時にステージから削除されるか true */
	protected boolean active = false;
	
	/** ポップアップを表示するステージ */
	private j stage;
	
	/** ポップアップを表示する画面クラス */
	private BaseScreen parentScreen;

	/**
	 * Each popup makes its own stage, which owns its batch and disposes it with itself, with the
	 * root rectangle covering the whole stage.
	 */
	private PopupLayer() {
		stage = new j(
				GameConfig.screenWidth, GameConfig.screenHeight, true);
		// ステージ全体を範囲とする矩形をルートに設定する
		stage.j().a(new af(0.0F, 0.0F, stage.g(), stage.h()));
	}

	public PopupLayer(BaseScreen parentScreen) {
		this();
		setParentScreen(parentScreen);
	}

	public void setParentScreen(BaseScreen screen) {
		this.parentScreen = screen;
	}
	
	/**
	 * There is no null check, so a second dispose call fails because stage is already null.
	 */
	public void dispose() {
		stage.e();
		stage.d();
		stage = null;
	}

	public j getStage() {
		return stage;
	}
	
	public BaseScreen getParentScreen() {
		return parentScreen;
	}
}
