/*
 * Shows one level as a fixed-size button with name and number labels and a lock icon; setLevel
 * rewrites the labels so the screen can reuse the button when the page changes.
 */
package app.levelselect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.torrorel.germanrabbits.game.model.Level;

import app.resources.AppResources;
import util.scene.actions.ActorActions;

public class LevelButton extends WidgetGroup {
    public Level level;
    public final Label nameLabel;
    public final Label numberLabel;
    public final Image lockImage;

    public LevelButton(Level level) {
        this.level = level;

        AppResources res = AppResources.getInstance();
        TextureRegion region = res.skin.getRegion("level_btn");
        // The size comes from the button texture and must be set before setLevel, because setLevel
        // centers both labels using getWidth and getHeight.
        setSize(region.getRegionWidth(), region.getRegionHeight());

        ImageButton btn = new ImageButton(res.skin, "level_btn");
        nameLabel = new Label("", res.skin, "levelBtnTextStyle");
        nameLabel.setAlignment(Align.center);
        numberLabel = new Label("", res.skin, "levelBtnTextStyle");

        btn.addActor(nameLabel);
        btn.addActor(numberLabel);
        setLevel(level);
        this.addActor(btn);

        lockImage = new Image(res.skin.getRegion("lock"));
        // The lock sits at the bottom, 55 units in from the right edge; the screen decides whether
        // it is visible.
        lockImage.setPosition(getWidth() - 55, 0);
        this.addActor(lockImage);
    }

    public void setLevel(Level level) {
        this.level = level;
        int id = level.getId();
        // every sixth id is a test, so shown numbers skip the test entries
        if (level.isTest()) {
            numberLabel.setText("");
            // Subtracts one per preceding test id, so id 11 gives tno 10 and the name "6 - 10
            // test".
            int tno = id - id / 6;
            nameLabel.setText("" + (tno - 4) + " - " + tno + " test");
        } else {
            // The same skip plus one for 1-based numbering: id 7 shows "7." and id 0 shows "1.".
            numberLabel.setText((id - id / 6 + 1) + ".");
            nameLabel.setText(level.getLevelName());
        }
        ActorActions.centerText(nameLabel, getWidth() / 2, getHeight() / 2 - 10);
        ActorActions.centerText(numberLabel, getWidth() / 2, getHeight() / 2 + 30);
    }
}
