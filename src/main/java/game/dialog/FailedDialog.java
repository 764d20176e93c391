/*
 * Dialog shown when a level is failed, offering a replay or a return to the menu. The constructor
 * builds an empty message label and two buttons tagged REPLAY and MENU, and BaseDialog.result
 * handles both. showFailure fills in the message for the given level, repacks the dialog and shows
 * it on the stage.
 */
package game.dialog;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.torrorel.germanrabbits.game.model.Level;
import com.torrorel.germanrabbits.game.model.VerbTask;

import java.util.Set;

import app.resources.AppResources;

public class FailedDialog extends BaseDialog {

    public final Label messageLabel;

    public FailedDialog(Listener listener) {
        super(AppResources.getInstance().strings.get("dialog.failed.title"), listener);
        // A 720 by 720 size replaces the base defaults before the first pack().
        this.prefWidth = 720;
        this.prefHeight = 720;

        AppResources res = AppResources.getInstance();
        Skin skin = res.skin;

        messageLabel = new Label("", skin, "dialogTextStyle");
        messageLabel.setAlignment(Align.center);
        text(messageLabel);
        TextButton okButton = new TextButton(res.strings.get("dialog.button.replay"), skin, "dialog_ok_btn");
        button(okButton, ButtonType.REPLAY);
        TextButton menuButton = new TextButton(res.strings.get("dialog.button.menu"), skin, "dialog_ok_btn");
        button(menuButton, ButtonType.MENU);

        // Content padding is removed so the message can use the dialog's fixed width.
        getContentTable().pad(0);
        pack();
    }
    public Dialog showFailure(Stage stage, Level level, Set<VerbTask> failedTasks) {
        AppResources app = AppResources.getInstance();
        String body;
        // A test level shows only its name. Other levels list each failed task.
        if (level.isTest()) {
            body = app.strings.format("dialog.failed.textTest", level.getLevelName());
        } else {
            String list = "";
            for (VerbTask task : failedTasks) {
                // Each entry is a newline, the localized person name, and the verb conjugated for
                // that person. An empty set gives an empty list, and line order follows the set's
                // iterator.
                list += "\n" + app.strings.get(task.getPerson().name()) + " : " + task.getVerb().getConj(task.getPerson());
            }
            body = app.strings.format("dialog.failed.text", list);
        }
        messageLabel.setText(body);
        // The dialog is repacked after the text changes, so its children are laid out again within
        // the fixed preferred size.
        pack();
        return super.show(stage);
    }


}
