/*
 * Moves the screen one page back, then updates navigation and the six buttons.
 */
package app.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PrevPageListener extends ClickListener {
    public final LevelSelectScreen screen;

    public PrevPageListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // No bound check here; the previous button is hidden on page 0, and hidden actors get no
        // touches.
        --screen.page;
        screen.updateNavButtons();
        screen.refreshLevelButtons();
    }
}
