/*
 * Handles a "yes" answer on the rate dialog's first page: it logs a button-click analytics event
 * and switches its owner to the rating page.
 */
package game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.launcher.AndroidPlatformServices;

public class EnjoyYesButton extends RateDialog.RateButton {
    public final RateDialog owner;
    public EnjoyYesButton(RateDialog owner, String text, float x, float y, Skin skin) {
        super(text, x, y, skin);
        this.owner = owner;
    }

    @Override
    public void onTap() {
        ((AndroidPlatformServices) owner.game).logEvent("rate_dialog", "btn_click", "enjoyingYesBtn");
        owner.showPage(owner.ratePage);
    }
}
