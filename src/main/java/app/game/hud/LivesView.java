/*
 * Lays out three heart images in a row centered on (x, y), directly inside the parent group, and
 * keeps them in hearts so GameScene.updateLives can detach and re-add them.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import app.resources.AppResources;

import java.util.ArrayList;

public class LivesView {
    public ArrayList<Image> hearts = new ArrayList<>();

    public Group heartsGroup;

    public LivesView(float x, float y, Group parent) {
        // heartsGroup is the parent itself, not a new group.
        heartsGroup = parent;
        TextureRegion hr = AppResources.getInstance().skin.getRegion("heart");
        float heartWidth = hr.getRegionWidth(),
                heartHeight = hr.getRegionHeight();
        // The start x centers three hearts plus 8 px of gaps. With 40-wide hearts at x=150, the
        // start is 150 - 128/2 = 86, and the hearts land at 86, 130 and 174.
        float heartX = x - (heartWidth * 3 + 8) / 2;
        float heartY = y - heartHeight / 2;
        for (int i = 0; i < 3; i++) {
            Image heartView = new Image(hr);
            heartView.setPosition(heartX, heartY);
            hearts.add(heartView);
            heartX += 4 + heartWidth;
            parent.addActor(heartView);
        }
    }
}
