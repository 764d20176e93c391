/*
 * A panel sized to the "task_place" region that holds a background image and three empty labels
 * for the verb, the person and the verb's translation. The labels are public so other code can
 * fill and place them, and they are added after the background so they draw over it.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import app.resources.AppResources;

public class TaskPlace extends WidgetGroup {
    public final AppResources assets;
    public Label verbLabel, personLabel, verbTranslateLabel;
    public Image background;

    public TaskPlace() {
        assets = AppResources.getInstance();
        TextureRegion region = assets.skin.getRegion("task_place");
        setSize(region.getRegionWidth(), region.getRegionHeight());
        addActor(background = new Image(region));
        addActor(verbLabel = new Label("", assets.skin, "verbTaskLabel"));
        addActor(personLabel = new Label("", assets.skin, "personTaskLabel"));
        addActor(verbTranslateLabel = new Label("", assets.skin, "verbTaskTranslateLabel"));
    }

}
