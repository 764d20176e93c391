/*
 * Opens the privacy policy page in another app when the link label is pressed, and logs that it
 * did.
 */
package app.levelselect;

import android.content.Intent;
import android.net.Uri;

import app.launcher.AndroidPlatformServices;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PrivacyLinkListener extends ClickListener {
    public final LevelSelectScreen screen;

    public PrivacyLinkListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        AndroidPlatformServices aHandler = (AndroidPlatformServices) screen.game.platform;
        Uri address = Uri.parse("https://rabbitgame.example/privacy-policy.html");

        Intent openlinkIntent = new Intent(Intent.ACTION_VIEW, address);

        // resolveActivity returns null when no installed app can view the address, and then
        // nothing opens and nothing is logged.
        if (openlinkIntent.resolveActivity(aHandler.activity.getPackageManager()) != null) {
            aHandler.activity.startActivity(openlinkIntent);
            aHandler.logEvent("Open Privacy Policy url", "Open Privacy Policy url", "Open Privacy Policy url");
        }
        return true;
    }
}
