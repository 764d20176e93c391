package game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.launcher.AndroidPlatformServices;

public class FeedbackYesButton extends RateDialog.RateButton {
    public final RateDialog owner;
    public FeedbackYesButton(RateDialog owner, String text, float x, float y, Skin skin) {
        super(text, x, y, skin);
        this.owner = owner;
    }

    @Override
    public void onTap() {
        ((AndroidPlatformServices) owner.game).logEvent("rate_dialog", "btn_click", "feedbackYesBtn");
        owner.setVisible(false);
        // The rate dialog hides first. A separate input dialog then opens on the owner's stage,
        // which must be set.
        new RateDialog.FeedbackInputDialog(owner.game).show(owner.stage);
    }
}
