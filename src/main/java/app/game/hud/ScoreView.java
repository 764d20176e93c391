/*
 * Shows a score as "n/20" in a label that is centered again on a fixed point each time the text
 * changes.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.resources.AppResources;
import util.scene.actions.ActorActions;

public class ScoreView {
    public final Label label;
    public float labelX, labelY;

    public ScoreView(float x, float y, Group parent) {
        labelX = x;
        labelY = y;
        label = new Label("", AppResources.getInstance().skin, "scoreViewLabel");
        setScore(0);
        parent.addActor(label);
    }

    public void setScore(int score) {
        label.setText(score + "/20");
        // Centering runs after setText so that the new text is placed on labelX, labelY.
        ActorActions.centerText(label, labelX, labelY);
    }
}
