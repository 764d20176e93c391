/*
 * Builds a hidden, fully transparent, centered label inside a parent group and plays it as a
 * one-shot flash that ends by hiding it and running a callback.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import app.resources.AppResources;
import util.scene.actions.ActorActions;

public class FeedbackLabel {
    public Label label;

    public FeedbackLabel(String initialText, String labelStyle, Group parent) {
        label = new Label(initialText, AppResources.getInstance().skin, labelStyle);
        label.setAlignment(Align.center);
        ActorActions.centerText(label, 400, 660);
        label.setVisible(false);
        // Starting both invisible and at alpha zero keeps the label off screen until animate runs.
        label.getColor().a = 0;
        parent.addActor(label);
    }

    public void animate(Runnable hidingRunnable) {
        // Clearing earlier actions lets a new call restart the flash instead of queuing behind one
        // still running; hidingRunnable runs only after the label is hidden again.
        label.clearActions();
        label.addAction(ActorActions.sequence(
                ActorActions.visible(true),
                ActorActions.alpha(1, 0, null),
                ActorActions.alpha(0, 1, null),
                ActorActions.visible(false),
                ActorActions.run(hidingRunnable)
        ));
    }
}
