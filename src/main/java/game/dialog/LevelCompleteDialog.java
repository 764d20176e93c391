/*
 * Dialog shown after a level is completed, offering the next level or the menu; BaseDialog.result
 * handles both buttons. The message comes from resources at construction time, and show repacks
 * the dialog before calling the base show.
 */
package game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import app.resources.AppResources;

public class LevelCompleteDialog extends BaseDialog {

    public final Label messageLabel;

    public LevelCompleteDialog(Listener listener) {
        super(AppResources.getInstance().strings.get("dialog.success.title"), listener);
        // Only the width grows to 720; the height stays at the base value of 600.
        this.prefWidth = 720;
        AppResources res = AppResources.getInstance();
        Skin skin = res.skin;

        messageLabel = new Label(res.strings.get("dialog.success.text"), skin, "dialogTextStyle");
        messageLabel.setAlignment(Align.center);
        text(messageLabel);
        TextButton nextLevelButton = new TextButton(res.strings.get("dialog.button.nextLevel"), skin, "dialog_ok_btn");
        button(nextLevelButton, ButtonType.NEXT_LEVEL);
        // Each button's text is written to the libGDX application log under the "Dialog" tag.
        Gdx.app.log("Dialog", "Btn added:" + nextLevelButton.getText());

        TextButton menuButton = new TextButton(res.strings.get("dialog.button.menu"), skin, "dialog_ok_btn");
        button(menuButton, ButtonType.MENU);
        Gdx.app.log("Dialog", "Btn added:" + menuButton.getText());

        getContentTable().pad(0);
        pack();
    }

    @Override
    public Dialog show(Stage stage) {
        // Setting the label to its own text leaves the content unchanged. The pack() that follows
        // lays the dialog out again before it appears.
        messageLabel.setText(messageLabel.getText());
        pack();
        return super.show(stage);
    }

}
