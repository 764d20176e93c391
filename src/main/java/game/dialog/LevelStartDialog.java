/*
 * Dialog shown before a level starts, with START and MENU buttons that BaseDialog.result handles.
 * showStart builds the title and body for the given level, repacks the dialog and shows it. It
 * replaces the placeholder title set in the constructor on every call.
 */
package game.dialog;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.torrorel.germanrabbits.game.model.Level;
import com.torrorel.germanrabbits.game.model.Verb;

import app.resources.AppResources;

public class LevelStartDialog extends BaseDialog {

    public final Label messageLabel;

    public LevelStartDialog(Listener listener) {
        super("LEVEL 1", listener);

        AppResources res = AppResources.getInstance();
        Skin skin = res.skin;

        messageLabel = new Label("", skin, "dialogTextStyle");
        messageLabel.setAlignment(Align.center);
        text(messageLabel);
        TextButton okButton = new TextButton(res.strings.get("dialog.button.start"), skin, "dialog_ok_btn");
        button(okButton, ButtonType.START);
        TextButton menuButton = new TextButton(res.strings.get("dialog.button.menu"), skin, "dialog_ok_btn");
        button(menuButton, ButtonType.MENU);
        pack();
    }

    public Dialog showStart(Stage stage, Level level) {
        String body;
        String title;
        AppResources res = AppResources.getInstance();
        // A test level lists all of its verbs, one per line. Other levels present only their first
        // verb, together with its translation.
        if (level.isTest()) {
            title = res.strings.format("dialog.start.titleTest", level.getLevelName());
            String verbList = "";
            for (Verb verb : level.getVerbs()) {
                verbList += "\n" + verb.getVerb();
            }
            body = res.strings.format("dialog.start.textTest", verbList);
        } else {
            int levelId = level.getId();
            // Integer division lowers the shown number by one for each full six in the id. For
            // example, id 0 gives 1, id 5 gives 6, id 6 also gives 6, id 7 gives 7, and id 12
            // gives 11.
            int actualId = levelId - levelId /6 + 1;
            title = res.strings.format("dialog.start.title", actualId);
            // get(0) requires a non-test level to have at least one verb.
            Verb verb = level.getVerbs().get(0);
            body = res.strings.format("dialog.start.text", verb.getVerb(), verb.getTranslation());
        }
        getTitleLabel().setText(title);
        messageLabel.setText(body);
        pack();
        return super.show(stage);
    }
}
