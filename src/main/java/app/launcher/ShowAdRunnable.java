/*
 * Both branches post the action with Gdx.app.postRunnable, so it runs on the game thread, never on
 * the UI thread that runs this.
 */
package app.launcher;

import com.badlogic.gdx.Gdx;

/**
 * Runs on the UI thread: shows the interstitial, then hands the action back to the game thread
 * once the ad closes, or at once when no ad is loaded.
 */
public class ShowAdRunnable implements Runnable {
    public final AndroidPlatformServices services;
    public final Runnable action;

    public ShowAdRunnable(AndroidPlatformServices services, Runnable action) {
        this.services = services;
        this.action = action;
    }

    @Override
    public void run() {
        // Built once so the ad path and the no-ad path hand the action back the same way.
        Runnable backToGame = () -> Gdx.app.postRunnable(action);
        if (services.interstitial.isLoaded()) {
            services.interstitial.show(backToGame);
        } else {
            backToGame.run();
        }
    }
}
