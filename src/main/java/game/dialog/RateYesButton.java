/*
 * Handles an "ok, sure" answer on the rating page. It logs a click, opens the app's store listing,
 * marks the app as rated and hides the rate dialog.
 */
package game.dialog;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.launcher.AndroidPlatformServices;

public class RateYesButton extends RateDialog.RateButton {
    public final RateDialog owner;
    public RateYesButton(RateDialog owner, String text, float x, float y, Skin skin) {
        super(text, x, y, skin);
        this.owner = owner;
    }

    @Override
    public void onTap() {
        ((AndroidPlatformServices) owner.game).logEvent("rate_dialog", "btn_click", "ratingYesBtn");
        // The store page is opened first; only after that is the rating marked and the prompt
        // hidden.
        url();
        ((AndroidPlatformServices) owner.game).markRated();
        owner.setVisible(false);
    }

    private void url() {
        AndroidPlatformServices platform = (AndroidPlatformServices) owner.game;
        // The activity starts an ACTION_VIEW intent for a market-scheme URI, which hands the
        // request to whatever store app handles that scheme.
        platform.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.app")));
    }
}
