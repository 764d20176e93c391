/*
 * Pauses the game through the controller as soon as the pause button is pressed.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.game.logic.GameController;

public class PauseButtonListener extends ClickListener {
    public final GameScene screen;

    public PauseButtonListener(GameScene gameScene) {
        this.screen = gameScene;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The pause acts on touch down rather than a full click, and returning true claims the
        // touch. control is cast without a null check, so a GameController must be assigned first.
        GameController c = (GameController) screen.control;
        c.pauseGame();
        return true;
    }
}
