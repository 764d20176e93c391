/*
 * Base class for the game's scene2d dialogs. It applies the shared skin style, a centred title,
 * padding and a fixed button height, and it reports fixed preferred sizes. Subclasses add labels
 * and buttons tagged with a ButtonType. When one of those buttons is clicked, the Dialog machinery
 * calls result, which casts the listener to GameScene and reaches the GameController through it.
 * From there it changes the game state, switches screens or hides the banner.
 */
package game.dialog;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.utils.Align;
import com.torrorel.germanrabbits.game.model.Level;

import app.launcher.AndroidPlatformServices;
import app.launcher.RabbitGame;
import app.launcher.ShowAdRunnable;
import app.game.GameScreen;
import app.game.hud.GameScene;
import app.game.logic.GameController;
import app.game.logic.GameState;
import app.game.logic.RestartRunnable;
import app.levelselect.LevelSelectScreen;
import app.resources.AppResources;
import app.settings.GameSettings;

public class BaseDialog extends Dialog {
    /**
     * getPrefWidth and getPrefHeight return these fields as they are, so pack() sizes the dialog
     * to them rather than to its content; a subclass must change them before it calls pack().
     */
    public float prefWidth = 640;
    public float prefHeight = 600;
    public interface Listener {
    }
    public enum ButtonType {
        START, MENU, NEXT_LEVEL, REPLAY, OK, RESUME;
    }
    public Listener listener;


    /**
     * This is assigned in the constructor, which runs before any subclass constructor adds
     * buttons.
     */
    public final float buttonHeight;
    public float padding = 64;

    public BaseDialog(String title, Listener listener) {
        super(title, AppResources.getInstance().skin, "dialogWithShadow");
        this.listener = listener;
        padBottom(64);
        getTitleLabel().setAlignment(Align.center);
        getTitleTable().padTop(64);
        buttonHeight = 96;
        // Table defaults apply only to cells added afterwards; because the base constructor
        // finishes first, every button a subclass adds through button() gets this 96 height.
        getButtonTable().defaults().height(buttonHeight);
    }

    @Override
    public void result(Object object) {
        // The object is the value that was passed to button(). A value that is not a ButtonType,
        // or a listener that is not a GameScene, throws ClassCastException at these casts.
        BaseDialog.ButtonType btn = (BaseDialog.ButtonType)object;
        GameScene scene = (GameScene) listener;
        switch (btn) {
            case START: {
                GameController controller = (GameController) scene.control;
                ((AndroidPlatformServices) controller.platform).hideBanner();
                // Audio preferences stored by the launcher
                SharedPreferences prefs = ((AndroidPlatformServices) controller.game.platform).activity
                        .getSharedPreferences("com.torrorel.germanrabbits.USER_DATA_PREFS", 0);
                // Missing keys default to true, so sound and music start enabled when the launcher
                // has never saved a choice; mode 0 is Android's private mode.
                boolean soundOn = prefs.getBoolean("SOUND_ON", true);
                boolean musicOn = prefs.getBoolean("MUSIC_ON", true);
                GameSettings settings = new GameSettings();
                settings.soundEnabled = soundOn;
                settings.musicEnabled = musicOn;
                controller.settings = settings;
                controller.state = GameState.AWAITING_CATCH;
                // The settings object is stored on the controller and applied to the HUD before
                // the pause button is shown.
                controller.hud.applySettings(settings, true);
                controller.hud.pauseButton.setVisible(true);
                // startTime holds wall-clock milliseconds taken at the moment START is tapped.
                controller.startTime = System.currentTimeMillis();
                break;
            }
            case MENU: {
                GameController controller = (GameController) scene.control;
                ((AndroidPlatformServices) controller.platform).hideBanner();
                RabbitGame game = controller.game;
                int id = controller.level.getId();
                // The level-select screen replaces the game screen and is given the id of the
                // level that was just played.
                game.setScreen(new LevelSelectScreen(game, game.platform, id, true));
                break;
            }
            case NEXT_LEVEL: {
                GameController controller = (GameController) scene.control;
                RabbitGame game = controller.game;
                int nextLevelId = controller.level.getNextLevelId();
                // The next level is looked up by id in game.levels, and a new GameScreen is built
                // for it instead of reusing the current controller.
                Level level = game.levels.get(nextLevelId);
                game.setScreen(new GameScreen(game, level));
                break;
            }
            case REPLAY: {
                GameController controller = (GameController) scene.control;
                RestartRunnable restart = new RestartRunnable(controller);
                AndroidPlatformServices platform = (AndroidPlatformServices) controller.platform;
                // libGDX delivers input on its render thread, so the ad runnable is posted to the
                // Android UI thread. The restart runnable is handed to it rather than run here.
                platform.activity.runOnUiThread(new ShowAdRunnable(platform, restart));
                break;
            }
            case RESUME: {
                GameController controller = (GameController) scene.control;
                // Only a paused game can be resumed
                if (controller.state == GameState.PAUSED) {
                    controller.state = GameState.AWAITING_CATCH;
                    GameScene gameScene = controller.hud;
                    // Music, the pause button and the banner are only touched once the state is
                    // back to AWAITING_CATCH.
                    gameScene.music.startMusic();
                    gameScene.pauseButton.setVisible(true);
                    ((AndroidPlatformServices) controller.platform).hideBanner();
                }
                break;
            }
            // OK gets no action here; InfoDialog overrides result so that its OK button only hides
            // the dialog.
            default:
                break;
        }
    }

    @Override
    public float getPrefWidth() {
        return prefWidth;
    }
    @Override
    public float getPrefHeight() {
        return prefHeight;
    }


}
