/*
 * Moves the screen one page forward, then updates navigation and the six buttons.
 */
package app.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class NextPageListener extends ClickListener {
    public final LevelSelectScreen screen;

    public NextPageListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // No bound check here; the next button is hidden on the last page, and hidden actors get
        // no touches.
        ++screen.page;
        screen.updateNavButtons();
        screen.refreshLevelButtons();
    }
}
