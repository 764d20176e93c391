/*
 * Handles clicks on the pause dialog's music button: it turns the button's checked state into the
 * music setting, stores that in the controller's settings, reapplies them to the HUD and saves
 * them through the platform services.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.launcher.AndroidPlatformServices;
import app.game.logic.GameController;

public class MusicToggleListener extends ClickListener {
    public final GameScene screen;

    public MusicToggleListener(GameScene gameScene) {
        super();
        screen = gameScene;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameControl gc = screen.control;
        if (gc != null) {
            // Checked means muted, so enabled is the inverse.
            boolean musicEnabled = !screen.pauseDialog.musicButton.isChecked();
            GameController controller = (GameController) gc;
            controller.settings.musicEnabled = musicEnabled;
            // Passing false for applyMusic means this click never starts music; it can only stop
            // music that is playing.
            controller.hud.applySettings(controller.settings, false);
            ((AndroidPlatformServices) controller.platform).saveSettings(controller.settings);
        }
    }
}
