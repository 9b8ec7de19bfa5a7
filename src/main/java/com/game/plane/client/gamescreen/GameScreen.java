/*
 * Runs one play session. The constructor records the screen in the static instance and calls
 * initialize, which fetches the shared manager singletons, loads music and sounds, builds the
 * player plane, the HUD stage and the enemy orders, and leaves the camera at zoom 0.5. Each update
 * first plays the zoom-in. It then steps the plane and HUD bars, the wave banner, enemies, enemy
 * bullets, the boss warning and the boss, and finally updateSpawning, which decodes packed order
 * entries into enemies or a boss. Input callbacks track touch positions and fire the stored power
 * on a quick second touch, and static sound handles live until dispose clears them.
 */
package com.game.plane.client.gamescreen;

import com.badlogic.gdx.e.a.b_2;
import com.app.core.scene.BaseScreen;
import com.engine.lib.core.anim.actor.AnimatedActor;
import com.app.engine.core.audio.MusicPlayer;
import com.app.engine.core.audio.SoundPlayer;
import com.engine.lib.core.bullet.BulletManager;
import com.engine.lib.core.bullet.ItemManager;
import com.engine.lib.core.bullet.ProjectilePool;
import com.app.engine.core.config.GameConfig;
import com.engine.lib.core.display.DigitLabel;
import com.engine.lib.core.display.EffectManager;
import com.engine.lib.core.effect.group.EffectsGroup;
import com.engine.core.game.enemy.EnemyFactory;
import com.app.screen.popup.PopupLayer;
import com.engine.lib.core.widget.NumberBar;
import com.app.assets.ResourceManager;
import com.app.engine.assets.holder.TextureHolder;
import com.app.engine.util.AssetPaths;
import com.engine.core.util.platform.Session;
import com.game.plane.client.item.AnimationManager;
import com.game.plane.client.item.BonusManager;
import com.game.plane.client.item.PropManager;
import com.game.plane.client.actor.boss.Boss;
import com.game.plane.client.actor.boss.BossSpawner;
import com.game.plane.client.actor.enemy.Enemy;
import com.game.plane.client.actor.enemy.EnemyGroup;
import com.game.plane.client.actor.enemy.bullet.EnemyBullet;
import com.game.plane.client.actor.enemy.bullet.EnemyBulletPool;
import com.game.plane.client.actor.player.PlayerPlane;
import com.game.plane.client.manager.DataManager;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.score.ScoreManager;

public class GameScreen extends PopupLayer implements com.badlogic.gdx.p {

	/**
	 * Running score. addScore adds to it and pushes the total into scoreLabel, which initHud also
	 * seeds from it.
	 */
	int scoreCount = 0;

	int coinCount = 0;

	PlayerPlane playerPlane;

	EnemyGroup enemyGroup;

	BulletManager bulletManager;

	ItemManager itemManager;

	AnimationManager animationManager;

	EffectManager effectManager;

	MusicPlayer musicPlayer;
	SoundPlayer soundPlayer;

	PropManager propManager;
	DataManager dataManager;

	BonusManager bonusManager;

	ScoreManager scoreManager;

	private EffectsGroup effectsGroup;
	com.badlogic.gdx.e.a.j hudStage;

	/**
	 * Built by initHud and nulled by dispose. addScore checks scoreLabel for null, but addCoins
	 * uses coinLabel directly, so coins may only be added while the HUD exists.
	 */
	public DigitLabel coinLabel, scoreLabel;

	private com.badlogic.gdx.e.a.b.a hpBar;
	private com.badlogic.gdx.e.a.b.a energyBar;
	private NumberBar hpNumber, energyNumber;

	private AnimatedActor coinIcon;

	com.badlogic.gdx.e.a.b.b fpsLabel;

	/**
	 * 使用什么飞机
	 */
	private int playerIndex = 0;

	/**
	 * Counts revives used. It rises when the plane dies while reviveAvailable holds, and
	 * updateDebugText reports it.
	 */
	int deathCount = 0;
	/**
	 * Set by the constructor and cleared by dispose, so between the two it refers to the live
	 * session.
	 */
	public static GameScreen instance;

	private AnimatedActor injureAnim;
	private AnimatedActor injureEffectAnim;

	/**
	 * Set when the plane dies with no revive left. From then on update skips the plane and HUD,
	 * and once the game-over panel shows it stops all further work.
	 */
	boolean gameOver;

	/**
	 * Set to 100 on death and to 0 once the panel shows. Only whether it is zero is read, and zero
	 * makes update return at once.
	 */
	int gameOverDelay;

	com.badlogic.gdx.e.a.b.a gameOverImage;
	GameOverPanel gameOverPanel;
	BlankActor blankActor;

	/**
	 * While true, update counts down waveBannerTimer instead of running enemies, enemy bullets,
	 * the boss, music and spawning.
	 */
	public boolean waveBannerShowing;

	private LevelTitle waveBanner;
	/**
	 * Frames left for the banner: 60 for the first one and 180 for later ones. The banner hides
	 * only once the count drops below zero, so 180 lasts 181 updates.
	 */
	private int waveBannerTimer;

	AnimatedActor shieldIcon;

	/**
	 * Set by initHud when SaveData.buffer[6] is above zero, together with the shield icon and its
	 * countdown.
	 */
	boolean shieldActive = false;

	private com.badlogic.gdx.e.a.b.a pauseButton;

	/**
	 * 游戏开始时是否有双命
	 */
	boolean reviveAvailable;

	/**
	 * The boss being fought. updateSpawning does its work only while this is null or dead, and
	 * dispose drops the reference.
	 */
	private Boss currentBoss;

	private boolean bossActive = false;
	/**
	 * Boss type passed to bossSpawner. It advances after each boss spawned from an order entry and
	 * wraps from 9 back to 0, so it takes ten values.
	 */
	private int bossIndex = 0;
	private boolean warningActive;
	/**
	 * Frames left in the boss warning, started by showWarning at four times
	 * com.badlogic.gdx.g.b.f(). If that returns 60, the count starts at 240, the second warning
	 * fires at 120, the image is switched off at 10, and the boss starts updating at 0.
	 */
	private int warningTimer;

	private com.badlogic.gdx.e.a.b.a warningImage;

	/**
	 * Set by hide and cleared by show. While it is set, update does not call musicPlayer.update.
	 */
	boolean paused = false;
	public static com.badlogic.gdx.b.a bgMusic;

	/**
	 * Set when energy first reaches its maximum and cleared when the power fires or the plane
	 * revives. It keeps updateHud from repeating the ready sound and icon actions while it stays
	 * set.
	 */
	boolean powerReady;

	final int shakeRange = 15;
	// x/y camera offsets for each of the 16 shake steps
	private int[] shakeOffsets = new int[] { 0, shakeRange, 0, 0, 0,
			-shakeRange, 0, 0, -shakeRange, 0, 0, 0, shakeRange, 0, 0, 0, 0,
			shakeRange, 0, 0, 0, -shakeRange, 0, 0, -shakeRange, 0, 0, 0,
			shakeRange, 0, 0, 0 };
	private boolean shaking;
	/**
	 * Index of the next shake step, from 0 to 15. The offsets for step s sit at positions 2s and
	 * 2s + 1.
	 */
	private int shakeStep;
	static StringBuffer statusBuilder = new StringBuffer();
	/**
	 * Loaded and registered with soundPlayer by loadSounds. Because they are static, they stay
	 * reachable through the class until clearSounds nulls them during dispose.
	 */
	public static com.badlogic.gdx.b.b sndShoot;
	public static com.badlogic.gdx.b.b sndShield;
	public static com.badlogic.gdx.b.b[] smallExplosionSounds;
	public static com.badlogic.gdx.b.b sndBigExplosion;
	public static com.badlogic.gdx.b.b sndAssistantBlue;
	public static com.badlogic.gdx.b.b sndHp;
	public static com.badlogic.gdx.b.b sndProps;
	public static com.badlogic.gdx.b.b sndPower;
	public static com.badlogic.gdx.b.b sndInjure;
	public static com.badlogic.gdx.b.b sndShieldDisable;
	public static com.badlogic.gdx.b.b sndPowerStandBy;
	/**
	 * loadSounds loads only one of these three, chosen by playerIndex, and the other two stay null
	 * for the session.
	 */
	public static com.badlogic.gdx.b.b sndGreenPower;
	public static com.badlogic.gdx.b.b sndWhitePower;
	public static com.badlogic.gdx.b.b sndOtherPower;
	public static com.badlogic.gdx.b.b sndMissile;
	public static com.badlogic.gdx.b.b sndWarning;
	public static com.badlogic.gdx.b.b sndHpReply;
	public static com.badlogic.gdx.b.b sndBossDead;
	public static com.badlogic.gdx.b.b sndClick;

	/**
	 * Set to 0 by the four-argument a callback and back to -1 by show.
	 */
	public static int touchPointer = -1;

	public GameScreen(BaseScreen screen, int playerIndex) {
		super(screen);
		instance = this;
		// Must come before initialize: loadSounds chooses the power sound by playerIndex, and
		// initPlayer passes it to the plane.
		this.setPlayerIndex(playerIndex);
		initialize();
		createRestartButton();
	}

	/**
	 * Takes the shared EffectsGroup, resets it, then hands it to the game stage through a.
	 */
	private void initEffects() {

		com.badlogic.gdx.e.a.j stage = getStage();
		effectsGroup = EffectsGroup.getInstance();
		effectsGroup.reset();
		stage.a(effectsGroup);
	}

	/**
	 * Many positions are computed from actors built earlier. The number bars are placed from the
	 * two bars, the coin icon and score label from the bars, and coinLabel and pauseButton from
	 * the coin icon, so the construction order matters. Several actors depend on the level or on
	 * saved data and stay null otherwise, which is why later code checks them before use.
	 */
	private void initHud() {

		// The HUD stage is created only once and reused by later calls. It owns its batch, which
		// its dispose frees.
		if (hudStage == null) {
			hudStage = new com.badlogic.gdx.e.a.j(
					GameConfig.screenWidth,
					GameConfig.screenHeight, true);
		}

		// A value of 1 or 2 creates injureEffectAnim, and 2 also creates injureAnim. Any other
		// value leaves both null, which showInjure, update, updateHud and dispose all check.
		byte sex = SaveData.flags[2];
		if (sex == 1 || sex == 2) {
			injureEffectAnim = new AnimatedActor(0.033333335f, "injureEffect",
					2);
			injureEffectAnim.a(false);
			injureEffectAnim.c(false);
			hudStage.a(injureEffectAnim);
		}

		if (sex == 2) {
			injureAnim = new AnimatedActor(0.1f, "injure", 2);
			injureAnim.a(false);
			injureAnim.c(false);
			hudStage.a(injureAnim);
		}

		hpBar = new com.badlogic.gdx.e.a.b.a(((TextureHolder) ResourceManager
				.getAsset("valueBar")).getRegion());
		hpBar.c(GameConfig.screenHeight
				- hpBar.m());
		hudStage.a(hpBar);
		// energyBar uses the same valueBar region as hpBar. Its first coordinate mirrors from the
		// screenWidth side, and only energyBar receives the f and h(-1) calls.
		energyBar = new com.badlogic.gdx.e.a.b.a(((TextureHolder) ResourceManager
				.getAsset("valueBar")).getRegion());
		energyBar.b(GameConfig.screenWidth
				- energyBar.l());
		energyBar.c(GameConfig.screenHeight
				- energyBar.m());
		energyBar.f(energyBar.l() / 2, energyBar.m() / 2);
		energyBar.h(-1);
		hudStage.a(energyBar);

		// Both number bars run on a 0 to 100 scale: hp starts full at 100, and energy starts at 0
		// with direction 1. updateHud rescales the plane's values onto this scale.
		hpNumber = new NumberBar(
				((TextureHolder) ResourceManager.getAsset("hpValue"))
						.getRegion());
		hpNumber.b(hpBar.j()
				+ hpBar.l());
		hpNumber.c(hpBar.k() + 15);
		hpNumber.setMaxValue(100);
		hpNumber.setValue(100);
		hudStage.a(hpNumber);
		energyNumber = new NumberBar(
				((TextureHolder) ResourceManager
						.getAsset("energyValue")).getRegion());
		energyNumber.b(GameConfig.screenWidth
				- energyBar.l());
		energyNumber.c(energyBar.k()
				+ 15);
		energyNumber.setMaxValue(100);
		energyNumber.setValue(0);
		energyNumber.setDirection(1);
		hudStage.a(energyNumber);

		coinIcon = new AnimatedActor(0.1f, "bigCoin", 4);
		coinIcon.c(hpBar.k()
				- coinIcon.m() - 2);
		hudStage.a(coinIcon);
		// coinLabel holds five digits and scoreLabel ten. Both are seeded from the current totals.
		coinLabel = new DigitLabel("coinScore", 5);
		coinLabel.b(coinIcon.j()
				+ coinIcon.l() + 2);
		coinLabel.c(hpBar.k()
				- coinLabel.m() - 2);
		coinLabel.c(false);
		coinLabel.setRolling(true, 1);
		coinLabel.setNumber(coinCount);
		hudStage.a(coinLabel);

		scoreLabel = new DigitLabel("gameScore", 10);
		scoreLabel.b((float) GameConfig.screenWidth);
		scoreLabel.c(energyBar.k()
				- scoreLabel.m() - 2);
		scoreLabel.setAlignment(1);
		scoreLabel.setRolling(true, 50);
		scoreLabel.c(false);
		scoreLabel.setSpacing(-15);

		scoreLabel.setNumber(scoreCount);
		hudStage.a(scoreLabel);

		// Both power icons start with a(false). updateHud switches them on when energy fills, and
		// the touch callback and the game-over path turn smallPowerIcon off again.
		smallPowerIcon = new AnimatedActor(0.1f, "smallPower", 2);
		smallPowerIcon.b((GameConfig.screenWidth - smallPowerIcon
				.l()) / 2);
		smallPowerIcon.c(GameConfig.screenHeight
				- smallPowerIcon.m() - 5);
		smallPowerIcon.a(false);
		hudStage.a(smallPowerIcon);

		bigPowerIcon = new com.badlogic.gdx.e.a.b.a(ResourceManager
				.getRegion("bigPower"));
		bigPowerIcon.a(false);
		bigPowerIcon.c((GameConfig.screenWidth - bigPowerIcon
						.l()) / 2,
				(GameConfig.screenHeight - bigPowerIcon.m()) / 2);
		bigPowerIcon.f(bigPowerIcon.l() / 2,
				bigPowerIcon.m() / 2);
		hudStage.a(bigPowerIcon);

		com.badlogic.gdx.e.a.b.a blackBg = new com.badlogic.gdx.e.a.b.a(ResourceManager
				.getRegion("blackBg"));
		blackBg.c(GameConfig.screenHeight);
		hudStage.a(blackBg);

		warningImage = new com.badlogic.gdx.e.a.b.a(ResourceManager
				.getRegion("warning"));
		warningImage.c(
				(GameConfig.screenWidth - warningImage.l()) / 2,
				GameConfig.screenHeight * 0.6f
						- warningImage.m() / 2);
		warningImage.a(false);
		warningImage.f(warningImage.l() / 2,
				warningImage.m() / 2);
		hudStage.a(warningImage);

		// Starts with a(false). initEnemyWaves and updateSpawning set its level text and show it
		// between waves.
		waveBanner = new LevelTitle(this);
		waveBanner.a(false);
		hudStage.a(waveBanner);

		if (SaveData.buffer[6] > 0) {
			shieldActive = true;
			// The five frames play 0, 1, 2, 1, 0, reusing the first two regions for the way back.
			com.badlogic.gdx.graphics.g2d.ae[] regions = new com.badlogic.gdx.graphics.g2d.ae[5];
			regions[0] = ResourceManager
					.getRegion("superShiledIcon0");
			regions[1] = ResourceManager
					.getRegion("superShiledIcon1");
			regions[2] = ResourceManager
					.getRegion("superShiledIcon2");
			regions[3] = regions[1];
			regions[4] = regions[0];
			shieldIcon = new AnimatedActor(0.1f, regions);
			shieldIcon.c(10, 10);
			hudStage.a(shieldIcon);

			b_2 countDown = new b_2();
			hudStage.a(countDown);
			countDown.e(80, 80);
			countDown.c(0, 0);
			countDown.b(new CountdownListener(this));
		}

		// Pause and power-touch buttons exist only on levels 11, 18, 19 and 20. On other levels
		// powerTouchButton stays null, so the touch callback, update and updateHud check it first.
		int level = Session.getLevel();

		if (level == 11 || level == 18 || level == 19 || level == 20
				|| level == 20) {

			pauseButton = new com.badlogic.gdx.e.a.b.a(ResourceManager
					.getRegion("gameBtnPause"));
			pauseButton.b(10);
			pauseButton.c(coinIcon.k() - 10 - pauseButton.m());
			hudStage.a(pauseButton);
			pauseButton.b(new PauseButtonListener(this));

			powerTouchButton = new com.badlogic.gdx.e.a.b.a(ResourceManager
					.getRegion("powerTouch"));
			powerTouchButton.f(
					powerTouchButton.l() * .5f,
					powerTouchButton.m() * .5f);
			powerTouchButton.a(false);
			powerTouchButton.b(GameConfig.screenWidth
					- powerTouchButton.l() - 5);
			powerTouchButton.c(5);
			hudStage.a(powerTouchButton);
			powerTouchButton.b(new PauseResumeListener(this));

		}

		// Built for every level, since update and show use these actors without null checks.
		gameOverImage = new com.badlogic.gdx.e.a.b.a(ResourceManager
				.getRegion("gameOverBg"));
		gameOverImage.a(false);
		hudStage.a(gameOverImage);
		gameOverPanel = new GameOverPanel(this);
		hudStage.a(gameOverPanel);

		// Exists only on levels 1 and 2, so dispose checks it for null.
		if (level == 1 || level == 2) {
			blankActor = new BlankActor(this);
			hudStage.a(blankActor);
		}

		// bossPanel is static and created only once, so later sessions on level 11 reuse the same
		// PlayTimer. update reads isFinished from it to end the level.
		if (level == 11) {
			if (bossPanel == null) {
				bossPanel = new PlayTimer(this);
			}
			bossPanel.c(-100, 100);
			hudStage.a(bossPanel);
		}

		// Exists only on level 19. update advances it while the plane lives, and updateDebugText
		// depends on it.
		if (level == 19) {
			playTimer = new PlayTimer(this);
			playTimer.c(-100, -100);
			hudStage.a(playTimer);
		}

	}

	static com.badlogic.gdx.math.ah tmpVector = new com.badlogic.gdx.math.ah();

	/**
	 * Moves the last touch position into prevTouchX and prevTouchY before storing the new one, so
	 * the two pairs hold the latest two positions.
	 */
	@Override
	public boolean a(int screenX, int screenY, int pointer) {

		prevTouchX = touchX;
		prevTouchY = touchY;
		touchX = screenX;
		touchY = screenY;

		return false;
	}

	long lastTouchTime;

	AnimatedActor smallPowerIcon;
	private com.badlogic.gdx.e.a.b.a bigPowerIcon;

	public int prevTouchX;
	public int prevTouchY;
	public int touchX;
	public int touchY;

	com.badlogic.gdx.e.a.b.a powerTouchButton;

	@Override
	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean a(char c) {
		return false;
	}

	/**
	 * lastTouchTime is updated on every touch, whether or not power fired. For touches at 1000 ms
	 * and 1250 ms the gap is 250, below 300, so usePower is tried. The icons and powerReady are
	 * cleared only if it returns true.
	 */
	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {

		touchPointer = 0;

		// a second touch within 300 ms fires the stored power
		long thisTime = System.currentTimeMillis();
		if (thisTime - lastTouchTime < 300L && playerPlane != null
				&& playerPlane.usePower()) {
			smallPowerIcon.a(false);
			powerReady = false;
			if (powerTouchButton != null) {
				powerTouchButton.a(false);
				powerTouchButton.d();
			}
		}
		lastTouchTime = thisTime;

		return false;

	}

	static PlayTimer bossPanel;
	PlayTimer playTimer;

	/**
	 * Only a release of pointer 0 ends dragging on the plane.
	 */
	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		if (pointer == 0) {
			playerPlane.dragging = false;
		}

		return false;
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	com.badlogic.gdx.e.a.b.a restartButton;

	/**
	 * The first coordinate is centerX + (centerX - l()) / 2. With centerX 240 and l() 128 that
	 * gives 240 + 56 = 296, and the second coordinate is 20.
	 */
	public void createRestartButton() {

		restartButton = new com.badlogic.gdx.e.a.b.a(
				AssetPaths.createRegion(128,
						64, -86));

		restartButton.b(
				GameConfig.centerX
						+ (GameConfig.centerX - restartButton
								.l()) / 2);
		restartButton.c(20);
		restartButton.b(new TouchRelayListener(this));

	}

	/**
	 * The batch argument is not used. Both stages receive the same frame delta, the game stage
	 * first, then hudStage.
	 */
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.u batch) {
		com.badlogic.gdx.e.a.j stage = getStage();
		float delta = com.badlogic.gdx.g.b.e();
		stage.a(delta);
		stage.a();
		hudStage.a(delta);
		hudStage.a();
	}

	/**
	 * Goes through MusicPlayer.instance rather than the musicPlayer field, and sets paused so
	 * update stops calling musicPlayer.update.
	 */
	@Override
	public void hide() {
		paused = true;
		MusicPlayer.instance.pause();
	}

	/**
	 * Must run once, after initialize. Most steps call fields without null checks, and clearSounds
	 * disposes and nulls both players. Each manager is disposed before its field is nulled, and
	 * super.dispose runs last. The static bossPanel is left in place for later sessions.
	 */
	@Override
	public void dispose() {

		EnemyFactory.instance.dispose(true);
		effectsGroup.dispose(true);
		effectsGroup = null;
		hudStage.d();
		hudStage = null;
		hpBar = null;
		hpBar = null;
		hpNumber.dispose(true);
		hpNumber = null;
		energyNumber.dispose(true);
		energyNumber = null;
		coinIcon.dispose(true);
		coinIcon = null;
		coinLabel.dispose(true);
		coinLabel = null;
		scoreLabel.dispose(true);
		scoreLabel = null;
		playerPlane.dispose(true);
		playerPlane.a();
		playerPlane = null;
		enemyGroup.dispose(true);
		enemyGroup = null;
		bulletManager.dispose(true);
		bulletManager = null;
		itemManager.dispose(true);
		itemManager = null;
		animationManager.dispose(true);
		animationManager = null;
		effectManager.dispose(true);
		effectManager = null;
		propManager.dispose(true);
		propManager = null;
		dataManager.dispose(true);
		dataManager = null;
		bonusManager.dispose(true);
		bonusManager = null;
		scoreManager.dispose(true);
		scoreManager = null;
		bossSpawner.dispose(true);
		bossSpawner = null;
		enemyBulletPool.dispose(true);
		enemyBulletPool = null;
		instance = null;
		waveNumber = 0;
		enemyIndex = 0;
		if (injureAnim != null) {
			injureAnim.dispose(true);
			injureAnim = null;
		}
		if (injureEffectAnim != null) {
			injureEffectAnim.dispose(true);
			injureEffectAnim = null;
		}

		gameOverPanel.release(true);
		gameOverPanel.a();
		gameOverPanel = null;

		waveBanner.release(true);
		waveBanner.a();
		waveBanner = null;

		if (blankActor != null) {
			blankActor.release(true);
			blankActor.a();
			blankActor = null;
		}

		currentBoss = null;
		clearSounds();

		ProjectilePool.instance.dispose(true);
		super.dispose();

	}

	public int getPlayerIndex() {
		return playerIndex;
	}

	public void setPlayerIndex(int playerIndex) {
		this.playerIndex = playerIndex;
	}

	/**
	 * The null check lets score arrive before initHud or after dispose without touching the label.
	 */
	public void addScore(int score) {
		scoreCount += score;
		if (scoreLabel != null) {
			scoreLabel.setNumber(scoreCount);
		}
	}

	/**
	 * Builds a new input chain on every call: this screen first, then hudStage, then a wrapper
	 * around playerPlane. Coming back to a finished game reopens the panel.
	 */
	@Override
	public void show() {
		paused = false;
		MusicPlayer.instance.resume();
		com.badlogic.gdx.o multiplexer = new com.badlogic.gdx.o();
		multiplexer.a(this);
		multiplexer.a(hudStage);
		multiplexer.a(new com.badlogic.gdx.d.a(playerPlane));
		com.badlogic.gdx.g.d.a(multiplexer);
		if (gameOver) {
			gameOverPanel.show();
		}
		touchPointer = -1;
	}

	public void addCoins(int coins) {
		coinCount += coins;

		coinLabel.setNumber(coinCount);
	}

	/**
	 * pause and resume act on the musicPlayer field and do nothing once dispose has nulled it.
	 */
	@Override
	public void pause() {
		if (musicPlayer != null) {
			musicPlayer.pause();
		}
	}

	/**
	 * playTimer is created only on platform 19, so this needs that platform.
	 */
	public void updateDebugText(int score) {

		// Example: score 1200 after one revive gives "score=1200#times=1", followed directly by
		// the text from playTimer.formatElapsed().
		debugText = "score=" + score + "#times=" + deathCount + playTimer.formatElapsed();

	}

	/**
	 * Nulls the static handles, then disposes both players with false, so both players must still
	 * be set.
	 */
	private void clearSounds() {

		sndProps = null;
		sndPower = null;
		sndInjure = null;
		sndShieldDisable = null;
		sndPowerStandBy = null;

		sndGreenPower = null;
		sndWhitePower = null;
		sndOtherPower = null;
		sndMissile = null;
		sndWarning = null;
		sndHpReply = null;

		sndBossDead = null;
		sndClick = null;

		sndShoot = null;
		sndShield = null;
		smallExplosionSounds = null;
		sndBigExplosion = null;
		sndAssistantBlue = null;
		sndHp = null;

		musicPlayer.dispose(false);
		musicPlayer = null;
		soundPlayer.dispose(false);
		soundPlayer = null;
	}

	@Override
	public void resume() {
		if (musicPlayer != null) {
			musicPlayer.resume();
		}
	}

	/**
	 * Does nothing while a boss is alive. When bossActive is set, it spawns a boss if none exists,
	 * or clears ItemManager and replaces a dead boss. During the tutorial it waits for the hint.
	 * Otherwise, once the enemy group is cleared and spawnDelay has run out, it moves to the next
	 * packed order entry and fills up to three slots from it.
	 */
	public void updateSpawning() {

		if (currentBoss == null || currentBoss.isDead()) {

			if (bossActive) {

				if (currentBoss == null) {
					currentBoss = bossSpawner.spawnBoss(GameConfig.centerX,
							GameConfig.screenHeight + 512, bossIndex);
				} else if (currentBoss.isDead()) {
					System.out.println("*************8");

					ItemManager.instance.recycleAll();
					ItemManager.instance.clearPool();
					ItemManager.instance.clearAll();

					ItemManager.instance.recycleAll();
					ItemManager.instance.clearPool();

					currentBoss.a();
					currentBoss = bossSpawner.spawnBoss(GameConfig.centerX,
							GameConfig.screenHeight + 512, bossIndex);

				}

			} else if (tutorialActive && tutorialHint != null) {
				// When tutorialHint.c().b reaches 0, the parent screen switches to state 3 and the
				// tutorial ends.
				if (tutorialHint.c().b == 0) {
					getParentScreen().switchState(3);
					tutorialActive = false;
				}

			} else if (enemyGroup.isCleared() && --spawnDelay < 0) {
				// spawnDelay counts down only while the group is cleared. A delay of 30 spawns the
				// next entry on the 31st cleared call, when it reaches -1.
				ItemManager.instance.clearAll();
				// Past the last entry, a new order is chosen and the wave number rises.
				// currentWaveLength must already match the current order, as set by loadEnemyOrder.
				if (++enemyIndex >= currentWaveLength) {
					// The new order starts at entry 0, because the increment above has already
					// passed the end.
					enemyIndex = 0;
					waveNumber++;
					currentWave = loadEnemyOrder();

					int level = Session.getLevel();

					// Applies only on levels 21 and 19, at difficulty 0, while tutorialActive
					// holds, and on the first rollover, when waveNumber is 1.
					if ((level == 21 || level == 19)
							&& tutorialActive
							&& waveNumber == 1
							&& SaveData.difficulty == 0) {
						// The tutorial hint returns before the entry is spawned. While the hint
						// exists and tutorialActive holds, the tutorialActive branch above takes
						// precedence over spawning.
						tutorialHint = new b_2();
						tutorialHint.a(com.badlogic.gdx.e.a.a.a.d(2.0f));
						hudStage.a(tutorialHint);
						return;
					}

					// Example: waveNumber 13 shows 2 and 4, since 13 / 10 + 1 = 2 and 13 % 10 + 1
					// = 4.
					waveBanner.setLevel(waveNumber / 10 + 1,
							waveNumber % 10 + 1);
					waveBanner.a(true);

					waveBanner.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
					waveBanner.a(com.badlogic.gdx.e.a.a.a.c(1f, 1f, 0.5f,
							com.badlogic.gdx.math.b.F));

					// 180 frames here, against 60 for the first banner set in initEnemyWaves.
					waveBannerTimer = 180;
					waveBannerShowing = true;

					SoundPlayer.instance.play(sndBossDead, 1.0f);
				}

				// top byte: delay before the next entry; low bytes: enemy type per slot
				spawnDelay = (currentWave[enemyIndex] >> 24) & 0xff;

				// Byte i of the entry, for i from 0 to 2, is the enemy type for slot i, and 255
				// leaves the slot empty. Entry 0x1E0103FF gives delay 30, slot 0 empty, slot 1
				// type 3 and slot 2 type 1. Slots beyond the group's count get a new Enemy, and
				// existing slots are reused.
				for (int i = 0; i < 3; i++) {

					if (i + 1 > enemyGroup.getCount()) {
						int enemyType = (currentWave[enemyIndex] >> (i << 3)) & 0xff;
						if (enemyType != 255) {
							Enemy enemy = new Enemy();
							enemyGroup.add(enemy);
							enemy.init("enemy00",
									enemyType);
							enemy.setSlot(i);
							enemy.start();
						}

					} else {
						int enemyType = (currentWave[enemyIndex] >> (i << 3)) & 0xff;
						if (enemyType != 255) {

							// type 5 marks a boss
							if (enemyType == 5) {

								// Only the reuse branch checks for type 5. It spawns a boss at
								// centerX and screenHeight + 512, starts the warning, and returns,
								// so the later slots of this entry are skipped.
								currentBoss = null;
								currentBoss = bossSpawner.spawnBoss(GameConfig.centerX,
										GameConfig.screenHeight + 512, bossIndex);
								if (++bossIndex > 9) {
									bossIndex = 0;
								}
								showWarning();
								effectsGroup.reset();

								return;

							} else {
								Enemy enemy = enemyGroup.getEnemy(i);

								enemy.init("enemy00",
										enemyType);
								enemy.setSlot(i);
								enemy.start();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Restarts whichever injure animations exist. update and updateHud call a(false) on them again
	 * once they finish.
	 */
	public void showInjure() {
		if (injureAnim != null) {
			injureAnim.restart();
			injureAnim.a(true);
		}
		if (injureEffectAnim != null) {
			injureEffectAnim.restart();
			injureEffectAnim.a(true);
		}
	}

	public void startShake() {
		shaking = true;
		shakeStep = 0;
	}

	/**
	 * Step s adds shakeOffsets[2s] and shakeOffsets[2s + 1] to cameraOrigin, so step 0 gives (0,
	 * 15) and step 2 gives (0, -15). After step 15 the camera goes back to cameraOrigin and
	 * shaking stops.
	 */
	private void shakeCamera() {
		camera.a.a(cameraOrigin.a
				+ shakeOffsets[shakeStep << 1], cameraOrigin.b
				+ shakeOffsets[(shakeStep << 1) + 1], 0);
		if (++shakeStep == 16) {
			shakeStep = 0;
			shaking = false;
			camera.a.a(cameraOrigin);
		}
	}

	/**
	 * Both come from the game stage in initialize. cameraOrigin is the copy of camera.a that
	 * shakeCamera and zoomIn return to.
	 */
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.math.ah cameraOrigin;
	/**
	 * Holds the full gap between centerY and playerPlane.k() until initialize divides it by 80
	 * into the per-step share used by zoomIn.
	 */
	float cameraOffsetY;

	/**
	 * Each call adds 0.00625 to camera.o. Starting from 0.5, that takes 80 calls, matching the 80
	 * shares in cameraOffsetY, so the moves add up to the shift applied in initialize. At 1 or
	 * above, both values are set to their exact targets and zooming ends.
	 */
	public void zoomIn() {
		camera.o = (float) (camera.o + 0.00625);
		camera.a.b(0, cameraOffsetY, 0);

		if (camera.o >= 1) {
			zoomingIn = false;
			camera.o = (1);
			camera.a.a(cameraOrigin);
		}
	}

	/**
	 * Length of currentWave, set by loadEnemyOrder. updateSpawning rolls over when enemyIndex
	 * reaches it.
	 */
	int currentWaveLength;
	/**
	 * Counts order rollovers. It feeds the wave banner text and the tutorial check.
	 */
	public int waveNumber;
	int enemyIndex;
	/**
	 * One packed int array for each order element of the enemyOrder XML, built by initEnemyWaves.
	 */
	com.badlogic.gdx.utils.a<int[]> enemyOrders;
	int[] currentWave;
	int spawnDelay;
	b_2 tutorialHint;

	/**
	 * Starts true and is cleared when the tutorial hint finishes. A hint is created only on levels
	 * 19 and 21.
	 */
	boolean tutorialActive = true;

	BossSpawner bossSpawner;

	EnemyBulletPool enemyBulletPool;
	String debugText;

	/**
	 * While true, update runs zoomIn in place of the plane, HUD, enemies, boss and spawning.
	 */
	private boolean zoomingIn = true;

	public void initialize() {

		gameOver = false;

		com.badlogic.gdx.e.a.j stage = getStage();

		EnemyFactory.getInstance();

		bulletManager = BulletManager.getInstance();
		itemManager = ItemManager.getInstance();

		animationManager = AnimationManager.getInstance();

		effectManager = EffectManager.getInstance();
		propManager = PropManager.getInstance(24, 30);
		dataManager = DataManager.getInstance();
		enemyGroup = EnemyGroup.getInstance();
		bonusManager = BonusManager.getInstance();

		scoreManager = ScoreManager.getInstance();

		bossSpawner = BossSpawner.getInstance();
		enemyBulletPool = EnemyBulletPool.getInstance();

		// loadSounds reads playerIndex, which the constructor sets before this call.
		loadSounds();
		initEffects();

		stage.a(enemyGroup);
		stage.a(bossSpawner);

		stage.a(enemyBulletPool);
		stage.a(dataManager);
		stage.a(bulletManager);

		// initPlayer must follow the animationManager lookup above. It must also precede the camera
		// setup, which reads the plane's position.
		initPlayer();

		stage.a(bonusManager);
		stage.a(itemManager);
		stage.a(effectManager);
		stage.a(propManager);
		stage.a(animationManager);
		stage.a(scoreManager);

		// Must come before initEnemyWaves, which shows the waveBanner built here.
		initHud();

		createRestartButton();

		initEnemyWaves();

		camera = stage.i();

		cameraOrigin = new com.badlogic.gdx.math.ah(camera.a);

		// Example: with centerY 400 and playerPlane.k() 100, the offset is 300. The camera is
		// shifted by -300, and each zoomIn step moves it back by 3.75.
		camera.o = (0.5f);
		cameraOffsetY = GameConfig.centerY
				- playerPlane.k();
		camera.a.b(0, -cameraOffsetY, 0);
		// spread the offset over the 80 zoom-in steps
		cameraOffsetY /= 80;

	}

	private void initPlayer() {

		// Only a saved value of exactly 1 grants the single revive.
		reviveAvailable = SaveData.buffer[5] == 1;

		final com.badlogic.gdx.e.a.j stage = getStage();
		playerPlane = PlayerPlane.getInstance();

		playerPlane.init(stage, playerIndex);

		playerPlane.setStartPosition(GameConfig.centerX, 100);
		stage.a(playerPlane);

		// The four effects come from animationManager entries 5, 4, 9 and 10, and each starts with
		// a(false).
		playerPlane.setPrimaryEffect(animationManager.getAnimation(5));
		playerPlane.getPrimaryEffect().a(false);
		playerPlane
				.setSecondaryEffect(animationManager.getAnimation(4));
		playerPlane.getSecondaryEffect().a(false);

		playerPlane.setQuaternaryEffect(
				animationManager.getAnimation(9));
		playerPlane.getQuaternaryEffect().a(false);
		playerPlane.setTertiaryEffect(
				animationManager.getAnimation(10));
		playerPlane.getTertiaryEffect().a(false);

	}

	private void loadSounds() {
		musicPlayer = MusicPlayer.getInstance();
		// The game music starts here at 0.6. The game-over track is only registered, and every
		// sound loaded below is registered with soundPlayer.
		musicPlayer.setMode(1);
		bgMusic = ResourceManager
				.getMusic("game");
		bgMusic.a(0.6f);

		musicPlayer.add(bgMusic);

		musicPlayer.play(bgMusic);

		com.badlogic.gdx.b.a musicGameOver = ResourceManager
				.getMusic("musicGameOver");
		musicGameOver.a(0.6f);
		musicPlayer.add(musicGameOver);

		soundPlayer = SoundPlayer.getInstance();

		sndShoot = ResourceManager
				.getSound("sndShoot");
		soundPlayer.add(sndShoot);

		sndShield = ResourceManager
				.getSound("shield");
		soundPlayer.add(sndShield);

		sndClick = ResourceManager
				.getSound("sndClick");
		soundPlayer.add(sndClick);

		smallExplosionSounds = new com.badlogic.gdx.b.b[5];
		for (int i = 0; i < 5; i++) {
			smallExplosionSounds[i] = ResourceManager.getSound("smallExplosion"
					+ i);
			soundPlayer.add(smallExplosionSounds[i]);
		}

		sndBigExplosion = ResourceManager
				.getSound("bigExplosion");
		soundPlayer.add(sndBigExplosion);

		sndAssistantBlue = ResourceManager
				.getSound("sndAssitantBlue");
		soundPlayer.add(sndAssistantBlue);

		sndHp = ResourceManager.getSound("sndHp");
		soundPlayer.add(sndHp);

		sndProps = ResourceManager
				.getSound("sndProps");
		soundPlayer.add(sndProps);

		sndPower = ResourceManager
				.getSound("sndPower");
		soundPlayer.add(sndPower);

		sndInjure = ResourceManager
				.getSound("sndInjure");
		soundPlayer.add(sndInjure);

		sndShieldDisable = ResourceManager
				.getSound("sndShieldDisable");
		soundPlayer.add(sndShieldDisable);

		sndPowerStandBy = ResourceManager
				.getSound("sndPowerStandBy");
		soundPlayer.add(sndPowerStandBy);

		// playerIndex 0 loads the white power sound, 1 the green one, and any other value the
		// other one.
		if (playerIndex == 0) {

			sndWhitePower = ResourceManager
					.getSound("sndWhitePower");
			soundPlayer.add(sndWhitePower);

		} else if (playerIndex == 1) {
			sndGreenPower = ResourceManager
					.getSound("sndGreenPower");
			soundPlayer.add(sndGreenPower);
		} else {
			sndOtherPower = ResourceManager
					.getSound("sndOtherPower");
			soundPlayer.add(sndOtherPower);
		}

		sndMissile = ResourceManager
				.getSound("sndMissile");
		soundPlayer.add(sndMissile);

		sndWarning = ResourceManager
				.getSound("sndWarning");
		soundPlayer.add(sndWarning);

		sndHpReply = ResourceManager
				.getSound("sndHpReply");
		soundPlayer.add(sndHpReply);

		sndBossDead = ResourceManager
				.getSound("sndBossDead");
		soundPlayer.add(sndBossDead);

	}

	/**
	 * Per frame, in order: the level 11 exit check, game-over handling, shake, then either the
	 * zoom-in or the plane, HUD, banner, enemies, boss and spawning.
	 */
	@Override
	public void update() {

		if (fpsLabel != null) {
			statusBuilder.setLength(0);
			statusBuilder.append("FPS: ").append(com.badlogic.gdx.g.b.f())
					.append("       ")
					.append(com.badlogic.gdx.g.a.c() >> 10)
					.append("kb");
			fpsLabel.a(statusBuilder.toString());
		}

		int level = Session.getLevel();
		// On level 11, difficulty -1, or difficulty 0 with a finished bossPanel, ends the level.
		// Difficulty is set to -1 and uploaded before switching to state 3, so any later frame
		// takes this exit too.
		if (level == 11) {
			if (SaveData.difficulty == -1
					|| (SaveData.difficulty == 0 && bossPanel != null && bossPanel
							.isFinished())) {

				SaveData.difficulty = -1;
				SaveData.upload();
				getParentScreen().switchState(3);
				return;
			}
		}

		// After death, update keeps running the shake, banner, enemies and boss until
		// gameOverImage.c().b reaches 0. The panel then shows, and gameOverDelay 0 makes every
		// later call return at once.
		if (gameOver) {

			if (gameOverDelay == 0) {
				return;
			}

			if (gameOverImage.c().b == 0) {

				gameOverPanel.show();
				gameOverDelay = 0;

				return;
			}

			// updateHud no longer runs after death, so finished injure animations are switched off
			// here instead.
			if (injureAnim != null) {
				if (injureAnim.i() && injureAnim.isAnimationFinished()) {
					injureAnim.a(false);
				}
			}
			if (injureEffectAnim != null) {
				if (injureEffectAnim.i()
						&& injureEffectAnim.isAnimationFinished()) {
					injureEffectAnim.a(false);
				}
			}

		}

		if (shaking) {
			shakeCamera();
		}

		if (zoomingIn) {

			zoomIn();

		} else {
			if (playerPlane != null
					&& !gameOver) {

				playerPlane.update();

				updateHud();

				// A death while reviveAvailable holds revives the plane and counts in deathCount.
				// The next death ends the game and starts the game-over image actions.
				if (playerPlane.isDead()) {

					if (this.reviveAvailable) {

						deathCount++;

						playerPlane.revive();
						reviveAvailable = false;
						powerReady = false;

					} else {

						gameOver = true;
						gameOverDelay = 100;

						smallPowerIcon.a(false);
						if (powerTouchButton != null) {
							powerTouchButton
									.a(false);
							powerTouchButton.d();
						}

						if (injureAnim != null) {
							injureAnim.a(false);
						}
						if (injureEffectAnim != null) {
							injureEffectAnim.a(false);
						}

						gameOverImage.a(true);
						gameOverImage.a(com.badlogic.gdx.e.a.a.a.a(0f));
						gameOverImage.a(com.badlogic.gdx.e.a.a.a.c(1f, 1f));

					}
				} else if (playTimer != null) {
					// The timer advances only while the plane is alive and the game is running.
					playTimer.addDeltaTime();
				}

			}

			// While the banner shows, its countdown replaces all enemy, boss, music and spawning
			// work.
			if (waveBannerShowing && waveBanner != null) {

				waveBannerTimer--;
				if (waveBannerTimer < 0) {
					waveBannerShowing = false;

					waveBanner.a(false);
				}

			} else {

				if (enemyGroup != null) {
					enemyGroup.update();
				}

				if (enemyBulletPool != null && enemyBulletPool.isEnabled()
						&& enemyBulletPool.hasActive()) {
					enemyBulletPool.update();
				}

				if (currentBoss != null) {

					// In state 1 the boss updates only once warningTimer has counted down to 0. On
					// the way down, the second warning and the switching off of warningImage
					// happen at fixed counts.
					if (currentBoss.getState() == 1) {
						warningTimer--;

						// Half of showWarning's starting count, reached after f() frames if f()
						// keeps the same value.
						if (warningTimer == com.badlogic.gdx.g.b.f() << 1) {
							SoundPlayer.instance.play(sndWarning, 1.0f);

							warningImage
									.a(com.badlogic.gdx.e.a.a.a.c(
											2f,
											2f, 1.5f));
							warningImage
									.a(com.badlogic.gdx.e.a.a.a.c(0f,
											1.5f));

						} else if (warningTimer == 10) {
							warningImage.a(false);

						} else if (warningTimer <= 0) {
							warningTimer = 0;
							currentBoss.update();
						}

					} else {

						if (!currentBoss.isDead()) {
							currentBoss.update();
						}

					}

				}

				if (musicPlayer != null
						&& (!paused)) {
					musicPlayer.update();
				}

				updateSpawning();

			}
		}

	}

	/**
	 * Each bar updates only when the plane's value differs from its cached lastHp or lastEnergy,
	 * and the cache is refreshed afterwards.
	 */
	private void updateHud() {
		if (playerPlane.getHp() != playerPlane.lastHp) {
			int hp = playerPlane.getHp();
			int maxHp = playerPlane.getMaxHp();
			int barMax = hpNumber.getMaxValue();
			// Integer maths truncates. hp 37 of maxHp 50 on a bar of 100 gives 3700 / 50 = 74, and
			// hp 33 of 49 gives 3300 / 49 = 67.
			hpNumber.setValue(hp * barMax / maxHp);
			playerPlane.lastHp = playerPlane.getHp();
		}

		if (playerPlane.getEnergy() != playerPlane.lastEnergy) {
			float energy = playerPlane.getEnergy();
			int maxEnergy = playerPlane.getMaxEnergy();
			// Energy above the maximum leaves the bar as it is, but lastEnergy is still refreshed.
			if (energy <= maxEnergy) {
				int barMax = energyNumber.getMaxValue();
				energyNumber.setValue((int) (barMax * energy / maxEnergy));
				// Only exact equality with maxEnergy triggers the ready state, and powerReady
				// keeps it from repeating until it is cleared.
				if (energy == maxEnergy && !powerReady) {
					smallPowerIcon.a(true);
					if (powerTouchButton != null) {
						powerTouchButton.a(true);
						com.badlogic.gdx.e.a.a.l pulse = com.badlogic.gdx.e.a.a.a.a(
								com.badlogic.gdx.e.a.a.a.c(0.8f, 0.8f, 0.8f),
								com.badlogic.gdx.e.a.a.a.c(1.2f, 1.2f, 0.8f));
						// The two-step pulse action is repeated Integer.MAX_VALUE times.
						powerTouchButton.a(com.badlogic.gdx.e.a.a.a.a(Integer.MAX_VALUE, pulse));
					}
					bigPowerIcon.a(true);
					bigPowerIcon.a(com.badlogic.gdx.e.a.a.a.a(1.0f));
					bigPowerIcon.a(com.badlogic.gdx.e.a.a.a.a(1.0f, 1.0f));
					bigPowerIcon.a(com.badlogic.gdx.e.a.a.a.c(2.0f, 2.0f, 1.0f));
					bigPowerIcon.a(com.badlogic.gdx.e.a.a.a.c(0.1f, 1.0f));
					powerReady = true;
					SoundPlayer.instance.play(sndPowerStandBy, 1.0f);
				}
			}
			playerPlane.lastEnergy = playerPlane.getEnergy();
		}

		if (injureAnim != null && injureAnim.i() && injureAnim.isAnimationFinished()) {
			injureAnim.a(false);
		}
		if (injureEffectAnim != null && injureEffectAnim.i()
				&& injureEffectAnim.isAnimationFinished()) {
			injureEffectAnim.a(false);
		}
		// bigPowerIcon gets a(false) once its c().b reaches 0 after its queued actions.
		if (bigPowerIcon.i() && bigPowerIcon.c().b == 0) {
			bigPowerIcon.a(false);
		}
	}

	/**
	 * Plays the warning sound now; update plays it again when warningTimer reaches half its
	 * starting count.
	 */
	private void showWarning() {

		warningActive = true;
		warningTimer = com.badlogic.gdx.g.b.f() << 2;

		warningImage.a(true);

		SoundPlayer.instance.play(sndWarning, 1.0f);

		warningImage.a(com.badlogic.gdx.e.a.a.a.a(1f));
		warningImage.a(com.badlogic.gdx.e.a.a.a.a(1f, 1f));

	}

	private void initEnemyWaves() {

		// Fifteen enemy bullets are created hidden up front and handed to enemyBulletPool.
		for (int i = 0; i < 15; i++) {
			EnemyBullet bullet = new EnemyBullet();
			bullet.a(false);
			enemyBulletPool.add(bullet);
		}

		// The first banner uses waveNumber + 1 and bossIndex + 1, unlike the later banners in
		// updateSpawning.
		waveBanner.setLevel(waveNumber + 1, bossIndex + 1);
		waveBanner.a(true);

		waveBanner.a(com.badlogic.gdx.e.a.a.a.a(0.5f, 0.5f));
		waveBanner.a(com.badlogic.gdx.e.a.a.a.c(1f, 1f, 0.5f,
				com.badlogic.gdx.math.b.F));

		waveBannerTimer = 60;
		waveBannerShowing = true;

		// Children named order are read from the enemyOrder XML. Each of their children supplies a
		// comma list through c() and a nextDelay value through g.
		com.badlogic.gdx.utils.a orders = ResourceManager
				.getXml("enemyOrder").e("order");
		enemyOrders = new com.badlogic.gdx.utils.a<int[]>(orders.b);
		for (int i = 0, count = orders.b; i < count; i++) {
			com.badlogic.gdx.utils.av order = (com.badlogic.gdx.utils.av) orders.a(i);
			int[] wave = new int[order.b()];
			for (int j = 0, l = order.b(); j < l; j++) {
				com.badlogic.gdx.utils.av wav = order.a(j);
				String enemies = wav.c();
				int nextDelay = wav.g("nextDelay");
				int[] ens = AssetPaths.split(enemies, ",");

				// pack the delay into the top byte and one enemy type per lower byte
				wave[j] = (nextDelay << 24);
				// Types must fit in a byte, and at most three may be listed, since the top byte
				// holds the delay. A shorter list leaves the remaining bytes at 0, which reads as
				// type 0 rather than empty, so an empty slot needs an explicit 255. For example,
				// "255,3,1" with nextDelay 30 packs to 0x1E0103FF.
				for (int k = 0; k < ens.length; k++) {
					wave[j] += (ens[k] << (k << 3));
				}

			}
			enemyOrders.a(wave);
		}

		// Here spawnDelay is still 0 and the group is empty, so the pre-decrement gives -1 and
		// entry 0 spawns at once. updateSpawning then carries on from entry 1.
		if (!bossActive && enemyGroup.getCount() == 0
				&& --spawnDelay < 0) {

			currentWave = loadEnemyOrder();

			spawnDelay = (currentWave[enemyIndex] >> 24) & 0xff;

			for (int i = 0; i < 3; i++) {

				if (i + 1 > enemyGroup.getCount()) {
					int enemyType = (currentWave[enemyIndex] >> (i << 3)) & 0xff;
					if (enemyType != 255) {
						Enemy enemy = new Enemy();
						enemyGroup.add(enemy);
						enemy.init("enemy00",
								enemyType);
						enemy.setSlot(i);
						enemy.start();
					}

				}
			}
		}

	}

	/**
	 * Chooses the order at index z.a(0, enemyOrders.b - 1) and records its length for the rollover
	 * check in updateSpawning.
	 */
	private int[] loadEnemyOrder() {

		int index = com.badlogic.gdx.math.z.a(0,
				enemyOrders.b - 1);

		int[] order = enemyOrders.a(index);
		currentWaveLength = order.length;

		return order;
	}

	@Override
	public void resize() {
	}

}
