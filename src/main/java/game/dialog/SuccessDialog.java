/*
 * Dialog with the all-success message and a single MENU button, which BaseDialog.result handles.
 */
package game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import app.resources.AppResources;

public class SuccessDialog extends BaseDialog {
    public final Label messageLabel;

    public SuccessDialog(Listener listener) {
        super(AppResources.getInstance().strings.get("dialog.success.title"), listener);
        // Only the width grows to 720; the height stays at the base value of 600.
        this.prefWidth = 720;

        AppResources res = AppResources.getInstance();
        Skin skin = res.skin;

        messageLabel = new Label(res.strings.get("dialog.successAll.text"), skin, "dialogTextStyle");
        messageLabel.setAlignment(Align.center);
        text(messageLabel);
        TextButton menuButton = new TextButton(res.strings.get("dialog.button.menu"), skin, "dialog_ok_btn");
        button(menuButton, ButtonType.MENU);

        // Content padding is removed so the message can use the full 720 width.
        getContentTable().pad(0);
    }


}
