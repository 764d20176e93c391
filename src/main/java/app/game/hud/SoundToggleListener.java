/*
 * Handles clicks on the pause dialog's sound button: it turns the button's checked state into the
 * sound setting, stores that in the controller's settings, reapplies them to the HUD and saves
 * them through the platform services.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.launcher.AndroidPlatformServices;
import app.game.logic.GameController;

public class SoundToggleListener extends ClickListener {
    public final GameScene screen;

    public SoundToggleListener(GameScene gameScene) {
        super();
        screen = gameScene;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameControl gc = screen.control;
        if (gc != null) {
            // Checked means muted, so enabled is the inverse.
            boolean soundEnabled = !screen.pauseDialog.soundButton.isChecked();
            GameController controller = (GameController) gc;
            controller.settings.soundEnabled = soundEnabled;
            // With applyMusic false, reapplying settings here also stops any music that is
            // playing.
            controller.hud.applySettings(controller.settings, false);
            ((AndroidPlatformServices) controller.platform).saveSettings(controller.settings);
        }
    }
}
