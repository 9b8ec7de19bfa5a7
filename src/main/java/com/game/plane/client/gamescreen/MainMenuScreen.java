/*
 * Builds the main menu popup: background, spark effect, a level-dependent logo, a frame and a
 * scrolling column of MenuItem entries read from the "mainMenuItem" XML. Each entry is wired to a
 * MenuItemListener with its row's onClick code. createLayout runs once from the constructor and
 * then sets the inherited active flag, so later calls return at once. On level 13 it also builds a
 * four-actor confirm dialog that MenuItemListener opens through showConfirm and that
 * ConfirmListener and CancelListener close through hideConfirm. show() prepares PaySdk on every
 * entry and registers MenuCallback only on the first; update() toggles the scroll arrows from the
 * pane's scroll position.
 */
package com.game.plane.client.gamescreen;

import com.app.framework.util.sdk.PaySdk;
import com.engine.core.util.platform.Session;
import com.engine.lib.core.anim.actor.AnimatedActor;
import com.engine.core.app.effect.particle.SparkEffect;
import com.app.engine.assets.holder.TextureHolder;
import com.framework.core.resource.loader.XmlLoader;
import com.app.assets.ResourceManager;
import com.app.engine.core.config.GameConfig;
import com.app.core.scene.BaseScreen;
import com.game.plane.client.screen.widget.DrainBar;
import com.app.screen.popup.PopupLayer;
import com.badlogic.gdx.e.a.b_2;

public class MainMenuScreen extends PopupLayer
{
    /**
     * Static, so the PaySdk callback is registered once per process even when the menu is
     * rebuilt.
     */
    static boolean firstEntry = true;

    private com.badlogic.gdx.e.a.b.a titleBg;
    private com.badlogic.gdx.e.a.b.a logo;
    private com.badlogic.gdx.e.a.b.a frame;
    private boolean showing;

    private SparkEffect titleEffect;
    private boolean active2 = true;
    private DrainBar menuLayout;
    private ShopScrollPane menuGroup;
    private AnimatedActor arrowUpImg;
    private AnimatedActor arrowDownImg;
    /**
     * Indexed like the XML rows; a skipped row leaves a null slot, so any code walking this array
     * must check for null.
     */
    private MenuItem[] menuItems;
    /**
     * 1 when panelHeight is smaller than groupHeight, else 0; the arrows are created, and touched
     * by update(), only when it is 1.
     */
    private int scrollable;
    /**
     * confirmBox, confirmButton, cancelButton and dimBg are created only on level 13 and stay null
     * on every other level.
     */
    private com.badlogic.gdx.e.a.b.a confirmBox;
    private b_2 confirmButton;
    private b_2 cancelButton;
    private com.badlogic.gdx.e.a.b.a dimBg;

    public MainMenuScreen(BaseScreen screen)
    {
        super(screen);
        createLayout();
        onEnter();
    }

    /**
     * Each actor is passed false right after creation, so the dialog starts in the same state that
     * hideConfirm leaves it in.
     */
    private void buildConfirmDialog()
    {
        com.badlogic.gdx.e.a.j stage = getStage();
        dimBg = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("gameOverBg"));
        dimBg.a(false);
        stage.a(dimBg);
        
        confirmBox = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("sndConfirm"));
        confirmBox.b((GameConfig.screenWidth - confirmBox.l()) / 2.0f);
        confirmBox.c((GameConfig.screenHeight - confirmBox.m()) / 2.0f);
        confirmBox.a(false);
        confirmBox.f(confirmBox.l() / 2.0f, confirmBox.m() / 2.0f);
        stage.a(confirmBox);
        
        confirmButton = new b_2();
        confirmButton.b(confirmBox.j() + 50.0f, confirmBox.k() + 40.0f, 130.0f, 60.0f);
        confirmButton.a(false);
        stage.a(confirmButton);
        confirmButton.b(new ConfirmListener(this));
        
        cancelButton = new b_2();
        cancelButton.b(confirmBox.j() + 220.0f, confirmBox.k() + 40.0f, 130.0f, 60.0f);
        cancelButton.a(false);
        stage.a(cancelButton);
        cancelButton.b(new CancelListener(this));
    }

    /**
     * Valid only after buildConfirmDialog has run, which happens on level 13 alone; it passes true
     * to all four actors and queues two actions on confirmBox.
     */
    final void showConfirm()
    {
        dimBg.a(true);
        confirmBox.a(true);
        confirmBox.a(com.badlogic.gdx.e.a.a.a.a(0.5f, .5f));
        confirmBox.a(com.badlogic.gdx.e.a.a.a.c(1.0f, 1.0f, 0.3f, com.badlogic.gdx.math.b.F));
        confirmButton.a(true);
        cancelButton.a(true);
    }

    /**
     * Passes false to the same four actors that showConfirm passes true to, restoring their state
     * from buildConfirmDialog.
     */
    final void hideConfirm()
    {
        dimBg.a(false);
        confirmBox.a(false);
        confirmButton.a(false);
        cancelButton.a(false);
    }

    public void createLayout()
    {
        // active is set to true at the end of this method, so the constructor's call builds the
        // layout and any later call returns immediately.
        if (active)
        {
            return;
        }

        com.badlogic.gdx.e.a.j stage = getStage();
        titleBg = new com.badlogic.gdx.e.a.b.a(((TextureHolder) ResourceManager.getAsset("titleBg")).getRegion());
        stage.a(titleBg);

        titleEffect = new SparkEffect();
        stage.a(titleEffect);

        int level = Session.getLevel();
        // Levels 20 and 21 use "newLogo" at GameConfig.logoY; every other level uses "logo", and
        // both are centred horizontally with (screenWidth - l()) / 2.
        if (level != 20 && level != 21)
        {
            logo = new com.badlogic.gdx.e.a.b.a(((TextureHolder) ResourceManager.getAsset("logo")).getRegion());
            logo.b((GameConfig.screenWidth - logo.l()) / 2.0f);
            // These eight levels place the logo at screenHeight minus its m() minus 30; the
            // remaining levels use GameConfig.logoY.
            if (level == 11 || level == 17 || level == 18 || level == 14
                    || level == 12 || level == 10 || level == 16 || level == 19)
            {
                logo.c(GameConfig.screenHeight - logo.m() - 30.0f);
            } else
            {
                logo.c(GameConfig.logoY);
            }
        } else
        {
            logo = new com.badlogic.gdx.e.a.b.a(((TextureHolder) ResourceManager.getAsset("newLogo")).getRegion());
            logo.b((GameConfig.screenWidth - logo.l()) / 2.0f);
            logo.c(GameConfig.logoY);
        }
        stage.a(logo);
        
        frame = new com.badlogic.gdx.e.a.b.a(ResourceManager.getRegion("frame"));
        frame.b((GameConfig.screenWidth - frame.l()) / 2.0f);
        frame.c(10.0f);
        stage.a(frame);
        
        // Root of the "mainMenuItem" XML: b() gives the row count, and the attributes itemX,
        // itemHeight, groupWidth, groupHeight and panelHeight size the list.
        com.badlogic.gdx.utils.av xmlConfig = ((XmlLoader) ResourceManager.getAsset("mainMenuItem")).getRoot();
        int menuCount = xmlConfig.b();
        menuItems = new MenuItem[menuCount];
        int itemX = xmlConfig.g("itemX");
        int itemHeight = xmlConfig.g("itemHeight");
        int width = xmlConfig.g("groupWidth");
        int height = xmlConfig.g("groupHeight");
        int panelHeight = xmlConfig.g("panelHeight");

        // For example, panelHeight 400 with groupHeight 600 gives scrollable 1 and builds both
        // arrows, while 600 with 600 gives 0.
        if (panelHeight < height)
        {
            // Enable scrolling
            scrollable = 1;
        } else
        {
            scrollable = 0;
        }
        menuLayout = new DrainBar(itemX, itemHeight, width, height);
        menuGroup = new ShopScrollPane(menuLayout);
        // The pane sits 50 above frame.k() and receives the full screen width and panelHeight as
        // its size arguments.
        menuGroup.c(0.0f, frame.k() + 50.0f);
        menuGroup.e(GameConfig.screenWidth, panelHeight);
        
        getStage().a(menuGroup);
        
        for(int index = 0; index < menuCount; index++)
        {
            com.badlogic.gdx.utils.av row = xmlConfig.a(index);
            String icon = row.f("urlBtn");
            String pressed = row.f("urlBtnClick");
            int action = row.g("onClick");
            // On level 19 a row with onClick -10 is dropped when PaySdk.isCompetitionEnabled() is
            // false; its menuItems slot stays null and nothing is added to menuLayout.
            if (Session.getLevel() == 19 && action == -10 && !PaySdk.isCompetitionEnabled())
            {
                continue;
            }
            menuItems[index] = new MenuItem(this, icon, pressed);
            MenuItem item = menuItems[index];

            // Items are added to the DrainBar wrapped by the ShopScrollPane; only the pane itself
            // was added to the stage.
            menuLayout.b(item);

            // The listener keeps both the item and its action code, so one object swaps the images
            // and dispatches the click.
            item.b(new MenuItemListener(this, item, action));
        }

        // 上下箭头，用于滚动下提示
        if (scrollable != 0)
        {
            arrowUpImg = new AnimatedActor(0.1f, "arrowUp", 2);
            // The up arrow sits 2 above menuGroup.k() + menuGroup.m(), and the down arrow sits 2
            // below menuGroup.k() minus its own m().
            arrowUpImg.c(GameConfig.centerX - arrowUpImg.l() / 2.0f, menuGroup.k() + menuGroup.m() + 2.0f);
            getStage().a(arrowUpImg);
            
            arrowDownImg = new AnimatedActor(0.1f, "arrowDown", 2);
            arrowDownImg.c(GameConfig.centerX - arrowDownImg.l() / 2.0f, menuGroup.k() - arrowDownImg.m() - 2.0f);
            getStage().a(arrowDownImg);
        }

        // Only level 13 gets the confirm dialog; MenuItemListener opens it for action -2 on the
        // same level.
        if (Session.getLevel() == 13)
        {
            buildConfirmDialog();
        }
        active = true;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.u batch)
    {
        float deltaTime = com.badlogic.gdx.g.b.e();
        com.badlogic.gdx.e.a.j stage = getStage();
        stage.a(deltaTime);
        stage.a();
    }

    public void onEnter()
    {
    }

    @Override
    public void pause()
    {
        showing = false;
    }

    @Override
    public void show()
    {
        com.badlogic.gdx.g.d.a(getStage());
        active2 = true;
        showing = true;
        // dimBg is null outside level 13, hence the check; the other dialog actors are left as
        // they are.
        if (dimBg != null)
        {
            dimBg.a(false);
        }
        if (Session.getLevel() == 13)
        {
            PaySdk.setScene(0);
        }
        PaySdk.preload();
        if (firstEntry)
        {
            PaySdk.setCallback(new MenuCallback(this));
            firstEntry = false;
        }
        // Runs on every show, after preload and after the one-time callback registration.
        PaySdk.setBusy(false);
    }

    @Override
    public void resume()
    {

    }

    @Override
    public void resize()
    {

    }

    @Override
    public void hide()
    {

    }

    @Override
    public void dispose()
    {
        titleBg.a();
        titleBg = null;
        logo.a();
        logo = null;
        frame.a();
        frame = null;
        menuLayout = null;
        menuGroup = null;
        // The arrows exist only when scrollable was 1, so they are checked, while the other image
        // actors are always built by createLayout and released directly.
        if (arrowUpImg != null)
        {
            arrowUpImg.dispose(true);
            arrowUpImg = null;
        }
        if (arrowDownImg != null)
        {
            arrowDownImg.dispose(true);
            arrowDownImg = null;
        }
        menuItems = null;
        titleEffect.dispose(true);
        titleEffect = null;
        // Runs last, after this class has released its own actors.
        super.dispose();
    }

    @Override
    public void update()
    {
        if (titleEffect != null)
        {
            titleEffect.update();
        }
        // Guarded because both arrows are null when scrollable is 0.
        if (scrollable != 0)
        {
            // At scroll 0 the up arrow gets false; for example, with menuLayout.m() at 600 and
            // menuGroup.m() at 400, the down arrow gets false once getScrollY() reaches 200.
            if (menuGroup.getScrollY() <= 0.0f)
            {
                arrowUpImg.a(false);
            } else
            {
                arrowUpImg.a(true);
            }
            if (menuGroup.getScrollY() >= menuLayout.m() - menuGroup.m())
            {
                arrowDownImg.a(false);
            } else
            {
                arrowDownImg.a(true);
            }
        }
    }

    /**
     * Public entry to showConfirm, with the same precondition that level 13 built the dialog.
     */
    public void openConfirm()
    {
        showConfirm();
    }
}
