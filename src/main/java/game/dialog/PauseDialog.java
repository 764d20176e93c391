/*
 * Pause menu whose RESUME and MENU buttons BaseDialog.result handles. Below the content it shows
 * sound and music image buttons side by side. Both toggles are public fields and get no listeners
 * in this class.
 */
package game.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.resources.AppResources;

public class PauseDialog extends BaseDialog {
    public ImageButton soundButton;
    public ImageButton musicButton;

    public PauseDialog(Listener listener) {
        super(AppResources.getInstance().strings.get("dialog.pause.title"), listener);
        AppResources res = AppResources.getInstance();
        Skin skin = res.skin;

        TextButton resumeButton = new TextButton(res.strings.get("dialog.button.resume"), skin, "dialog_ok_btn");
        button(resumeButton, ButtonType.RESUME);
        TextButton menuButton = new TextButton(res.strings.get("dialog.button.menu"), skin, "dialog_ok_btn");
        button(menuButton, ButtonType.MENU);

        skin = AppResources.getInstance().skin;

        soundButton = new ImageButton(skin, "sound_btn");
        musicButton = new ImageButton(skin, "music_btn");
        Table table = new Table();
        table.padTop(30);
        table.add(soundButton);
        // An empty actor in a 40-wide cell keeps a gap between the two toggles.
        table.add(new Actor()).width(40);
        table.add(musicButton);
        // The toggle row goes into the content table, which sits above the RESUME and MENU button
        // row.
        getContentTable().add(table);

        pack();

    }

}
