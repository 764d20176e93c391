/*
 * Generic message dialog with an empty title, no listener and one OK button. showMessage sets the
 * text and shows the dialog, and clicking OK only hides it.
 */
package game.dialog;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import app.resources.AppResources;

public class InfoDialog extends BaseDialog {

    public final Label messageLabel;

    public InfoDialog() {
        // The null listener is never read, because result is overridden below and never reaches
        // BaseDialog's cast to GameScene.
        super("", null);

        AppResources res = AppResources.getInstance();
        Skin skin = res.skin;

        messageLabel = new Label("", skin, "dialogTextStyle");
        messageLabel.setAlignment(Align.center);
        text(messageLabel);
        TextButton okButton = new TextButton(res.strings.get("dialog.button.ok"), skin, "dialog_ok_btn");
        button(okButton, ButtonType.OK);

    }

    @Override
    public void result(Object object) {
        hide();
    }

    /**
     * The label text is replaced on every call, so one instance can show different messages one
     * after another.
     */
    public Dialog showMessage(Stage stage, String msg) {
        messageLabel.setText(msg);
        return super.show(stage);
    }
}
