/*
 * Handles a "no thanks" answer on the rating page: it logs a button-click analytics event and
 * hides the whole rate dialog.
 */
package game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.launcher.AndroidPlatformServices;

public class RateNoButton extends RateDialog.RateButton {
    public final RateDialog owner;
    public RateNoButton(RateDialog owner, String text, float x, float y, Skin skin) {
        super(text, x, y, skin);
        this.owner = owner;
    }

    @Override
    public void onTap() {
        ((AndroidPlatformServices) owner.game).logEvent("rate_dialog", "btn_click", "ratingNoBtn");
        owner.setVisible(false);
    }
}
