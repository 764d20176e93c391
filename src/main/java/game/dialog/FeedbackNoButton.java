package game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.launcher.AndroidPlatformServices;

public class FeedbackNoButton extends RateDialog.RateButton {
    public final RateDialog owner;
    public FeedbackNoButton(RateDialog owner, String text, float x, float y, Skin skin) {
        super(text, x, y, skin);
        this.owner = owner;
    }

    @Override
    public void onTap() {
        ((AndroidPlatformServices) owner.game).logEvent("rate_dialog", "btn_click", "feeadbackNoBtn");
        // Closes the dialog without calling markRated, so nothing records a rating or feedback.
        owner.setVisible(false);
    }
}
